/*
 * Declares the contract for managing data monitoring templates: fetching them by resource type and
 * a name, creating, modifying and deleting them, and turning ASN.1 operation responses into
 * TemplateOperationResult values. It also covers looking up indicator lists and checking whether a
 * template exists. Implementations also take part in the IPMSObjectDeallocator contract.
 */
package com.huawei.pms.monitortemplate.controller.datamonitortemplate;

import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCreateTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateOperResp;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IPerfDataMonitorTemplateMgmtController extends IPMSObjectDeallocator
{

  public PerfMonitoringTemplateDetails[] getDataMonitorTemplateDetails(int p_iResType,String p_sNativeEmsName) throws PerfException;

  public TemplateOperationResult creatDataMonitorTemplate(PerfMonitoringTemplateDetails p_oTemplateDetails) throws PerfException;

  public TemplateOperationResult modifyDataMonitorTemplate(PerfMonitoringTemplateDetails p_oTemplateDetails) throws PerfException;

  public DataTemplateResModel getIndicatorListforResourceType(int p_iResTypeID) throws PerfException;

  /**
   * Deletion takes an array of template IDs and reports its outcome as DeleteInstanceEvent objects
   * rather than a TemplateOperationResult.
   */
  public DeleteInstanceEvent[] deleteTemplate(int[] iDeleteListtemplateIds) throws PerfException;
  
  public TemplateOperationResult getTemplateOperationResultFromASN(AsnTemplateOperResp p_oAsnTemplateOperResp);
  
  /**
   * Create responses have their own ASN.1 type, separate from the generic operation response
   * above.
   */
  public TemplateOperationResult getCreateTemplateOperationResultFromASN(
      AsnCreateTemplateOperResp p_oCreateTemplateOperResp);
  
  /**
   * Unlike most methods here, this lookup declares no PerfException.
   */
  public HashMap<Integer, List<Integer>> getIndiGrpTestPathMap(int p_iTestPathId);
  
  public DataTemplateResModel getIndicatorList(ArrayList<IResourceInfo> m_oSelNodes,int p_iResType) throws PerfException;
  public boolean isExistTemplate(int p_iResId, int p_iResType, int p_iTemplateId) throws PerfException;
  /**
   * Overload of the single-argument lookup that also takes a template type.
   */
  public DataTemplateResModel getIndicatorListforResourceType(int p_iResType, int p_iTemplateType) throws PerfException;
  
}
