/*
 * Declares the contract for TCA monitor templates: creating, modifying and deleting them, and
 * querying TCA details for selected resources. It also covers fetching template details for a
 * given operation, checking whether a template may be modified, and loading indicator lists per
 * resource type. Every method declared here can throw PerfException.
 */
package com.huawei.pms.monitortemplate.controller.tcamonitortemplate;

import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceTCADetails;

import java.util.List;
import java.util.Map;

public interface IPerfTCAMonitorTemplateController extends IPMSObjectDeallocator
{
   

  public TemplateOperationResult createTemplate(TCATemplateDetails p_oTCATemplateDetails)throws PerfException;

  public TemplateOperationResult modifyTemplate(TCATemplateDetails p_oTCATemplateDetails) throws PerfException;

  /**
   * Unlike the data template contract, deletion here also needs the resource type.
   */
  public DeleteInstanceEvent[] deleteTemplate(int[] iDeleteListtemplateIds,int p_iResType)  throws PerfException;

  /**
   * Results come grouped under Integer keys, each holding a list of ResourceTCADetails, filtered
   * by the given custom settings.
   */
  public Map<Integer, List<ResourceTCADetails>> queryTCADetails(List<IResourceInfo> p_odSelNodeList, CustomSettings csCustom) throws PerfException;
  
  public TCATemplateDetails getModifyViewTemplateDetails(int p_oTemplateID,  int eTemplateOperation)throws PerfException;
  
  public boolean checkIfModifyPossible(int p_oTemplateID)throws PerfException;
  
  public boolean checkIfModifyPossibleForTemplate(int p_iTemplateID)throws PerfException;
  
  public TCATemplateResModel getIndicatorListforTCAResourceType(int p_iResourceTypeId) throws PerfException;
  
  /**
   * Overload that also takes p_iProtType.
   */
  public TCATemplateResModel getIndicatorListforTCAResourceType(int p_iResourceTypeId, int p_iProtType) throws PerfException;
}
