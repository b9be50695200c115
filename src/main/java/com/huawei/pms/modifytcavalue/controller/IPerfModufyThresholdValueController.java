package com.huawei.pms.modifytcavalue.controller;

import com.huawei.pms.modifytcavalue.model.PerfResourceTemplateInfo;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;

import java.util.List;

/**
 * Client-side calls that read the templates of selected resource instances and send changed
 * threshold values back to the server.
 */
public interface IPerfModufyThresholdValueController {
  /**
   * Fetches the resource instances and their templates for the selected rows of a resource type.
   *
   * @param typeID
   * @param rowIdArr
   * @param aSviewStruct
   * @param isMember
   * @return
   */
  public List<PerfResourceTemplateInfo> getResTemplateListByRowID(int typeID, int[] rowIdArr,
      SliderViewStruct aSviewStruct, boolean isMember) throws PerfException;

  /**
   * @param resourceTemplateInfo
   * @param resourceTypeInfo
   * @param sliderViewStruct
   * @param PerfProgressBarRecv
   */
  void updateRespurceTemplateInfo(List<PerfResourceTemplateInfo> resourceTemplateInfo,
      ResourceTypeInfo resourceTypeInfo, SliderViewStruct sliderViewStruct,
      InstanceProgressRecv PerfProgressBarRecv) throws PerfException;

  /**
   * Detaches a progress listener; the code passed must match the one the listener was added under,
   * or it stays attached.
   */
  void removeListener(InstanceProgressRecv listner, int quickModifyTcaUpdateValue)
      throws PerfException;

}
