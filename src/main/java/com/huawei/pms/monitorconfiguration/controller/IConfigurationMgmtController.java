/*
 * Declares the contract a monitor-configuration controller offers to Swing views: building
 * resource panels, creating, testing, modifying, suspending, resuming and deleting monitor
 * instances, and reading templates, granularities, column layouts and SLA parameters and policies.
 * Long-running operations take a progress receiver and a SliderViewStruct or SvTablePanel that
 * names the current selection, and several return an AsnProgressAcknowledgment or int status
 * instead of the final result. Separate remove-listener methods exist for create, quick-create,
 * VPN-member and per-resource-type progress, so receivers are detached by explicit calls. Most
 * methods declare the checked PerfException, so callers must handle it.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.InstIdAndStResource;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.MemberColumnInfo;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateMonitorReq;
import com.huawei.pms.monitorconfiguration.datamodel.SLAParameterPolicyInfo;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationNtfnRecv;
import com.huawei.pms.sla.datamodel.ISLAParentPanel;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnCheckEquivalentInstanceResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReq;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAPara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * 
 * <p>
 * This interface has methods for controlling the monitor configuration.
 * 
 * </p>
 *
 */
public interface IConfigurationMgmtController {
	/**
	 * Interface fields are implicitly public static final, so the modifiers change nothing; the
	 * value is a compile-time constant that the compiler copies into each class reading it, so
	 * changing it means recompiling every such class.
	 */
	public static final int MODIFY_INSTANCE_SUBSCRIPTION = 54155; 

	/**
	 * Receives a caller-built page of resources in subList plus position, scroll count and
	 * first-page flag, so the caller decides the paging and the implementation only renders that
	 * slice.
	 */
	JPanel getResourceInfoPanel(boolean bShouleDisplayCheckBox,
			int resourcePosition, int newScrollCnt,
			ArrayList<StResource> subList,
			boolean bIsFirstPage) throws PerfException;


	/**
	 * Declared without PerfException, so an implementation cannot throw that checked exception
	 * here.
	 */
	JPanel getProcessedResourceInfoPanel();

	/**
	 * Returns the resource selection as a List, while the overloads of getInstanceResources return
	 * the concrete ArrayList type.
	 */
	List<StResource> getSelectedResourceInfo();

	List<StResource> getSelectedLinkInfo();

	/**
	 * The boolean is passed straight through by name to decide whether the selected resource info
	 * held in AbstractResMgmtCntrl is cleared; the acknowledgment is returned while progress goes
	 * to progressReceiver.
	 */
	AsnProgressAcknowledgment deleteMonitoringStatus(
			ResourceTypeInfo aResourceTypeInfo, MonitorStatusReq aMonStatReq,
			InstanceProgressRecv progressReceiver, SliderViewStruct sliderView, boolean bClearSelectedResInfoInAbstractResMgmtCntrl)
			throws PerfException;

	List<MonitorTemplateDetails> getTemplateDetails(int iResourceTypeId, int iTemplateType) throws PerfException;

	/**
	 * Suspend and resume take identical parameters and return an int status, so a caller can
	 * switch between them with one argument list.
	 */
	int suspendMonitoringStatus(int iResourceId, int iResourceTypeId,
			MonitorStatusReq monStatReq,
			InstanceProgressRecv progressReceiver, SliderViewStruct sliderView)  throws PerfException ;

	int resumeMonitoringStatus(int iResourceId, int iResourceTypeId,
			MonitorStatusReq monStatReq,
			InstanceProgressRecv progressReceiver, SliderViewStruct sliderView)  throws PerfException ;

	/**
	 * Detaches the receiver used for instance creation; there is no parameter, so it cannot target
	 * one receiver among several.
	 */
	public void removeCreateProgUpdationListener() throws PerfException;
	public void changeResDisplayType(boolean isDevice);

	public void releasePluginRes();
	
	/**
	 * ConfigurationMgmtControllerUtil.removeReadableCharacters works on this same request type,
	 * stripping commas in place from the first non-null IF_SPEED or IfSpeed extension value of
	 * each resource.
	 */
	AsnProgressAcknowledgment createMonitorConfigInstaces(
			InstanceProgressRecv progressReceiver,
			CreateMonitorInstReqInfo monitorInstances, boolean isListaddFlag)
			throws PerfException;

	/**
	 * Uses TestProgressUpdationNtfnRecv rather than InstanceProgressRecv, so test progress needs a
	 * different receiver type than create progress.
	 */
	public AsnProgressAcknowledgment testMonitorConfigInstaces(TestProgressUpdationNtfnRecv testProgsRecierver,
			CreateMonitorInstReqInfo monitorInstances) throws PerfException;

	/**
	 * modifyMonitorInstance, modifySLAOfMemberMonitorInstance and modifyMonitorInstanceSLA all
	 * take a MonitorInstanceModel and return int, so the method name alone selects the operation.
	 */
	public int modifyMonitorInstance(MonitorInstanceModel monitorInstmodel)throws PerfException;

	public int reApplyDevConfigToInstance(List<Integer> selectedInstances) throws PerfException;

	/**
	 * Returns an int status, whereas bulkModifyInstanceByTemplate below returns nothing.
	 */
	public int modifyBulkInstance(int iTemplId, int iResTypId,MonitorStatusReq monStatReq,
			InstanceProgressRecv progressReceiver,SliderViewStruct sliderView)throws PerfException;

	public MonitorInstanceModel getViewInstanceInfo(SvTablePanel aTablePanel) throws PerfException;

	/**
	 * Declares no checked exception, unlike the policy loader and creator, so failures can surface
	 * only through the int result or unchecked exceptions.
	 */
	public int deleteSLAPolicy(List<SLAParameterPolicyInfo> poilcyInfo);

	public boolean updateResourceForInstance(int iInstanceId, StResource modifyResource,SliderViewStruct sliderView) throws PerfException;
	/**
	 * A method for fetching bulk sla policy and default parameter values with
	 * single request.
	 * 
	 * @param iResTypId
	 * @param mapOfIds a map with instance id related to AsnGetDefaultSLAMibParaReq
	 * @return a map with possible values for the sla name and a map 
	 * of res ids and SLA IBM
	 */
	Map<String,Map<Integer, ISLAMIBParaDataModel>> getDefaultSLAByBatch(int iResTypId, Map<String,AsnGetDefaultSLAMibParaReq> mapOfIds);
	/**
	 * The batch variant just above declares no PerfException while this single-resource form does,
	 * so the two need different error handling at call sites.
	 */
	public Map<Integer, ISLAMIBParaDataModel> getDefaultSlaParam(StResource resource, int iResTypId,
			SrcDestDevId srcDestDevId)throws PerfException;
	
	public List<SLAParameterPolicyInfo> loadSlaParamPolicy(int iResType) throws PerfException;

	public InstIdAndStResource getUsingLinkResInfo(SliderViewStruct sliderView, int iInstanceId,
			int iMappedResourceTypeId)   throws PerfException ;

	/**
	 * Paired with getColumnNameInfoForUnMonitorRes, which takes the same three arguments; the
	 * choice of method, not a flag, picks monitored or unmonitored columns.
	 */
	public  List<ColumnNameInfo>   getColumnNameInfo(int aResTypId, boolean isShowDetailTable, boolean showOnlyOne)   throws PerfException ;
	
	public  List<ColumnNameInfo> getColumnNameInfoForUnMonitorRes(int aResTypId, boolean isShowDetailTable, boolean showOnlyOne)   throws PerfException;
	
	public MenuQueryResp getQueryMenu(List<String> columnNames, String buttonName, String resTypeId,ISLAParentPanel slaPanlHndlr,
			Integer pollingintervel)   throws PerfException ;
													
	public MenuQueryResp getQueryMenuForInterface(List<String> columnNames, String buttonName, String resTypeId,ISLAParentPanel slaPanelHndlr,
			Integer pollingintervel)   throws PerfException ; 	
	
	public Map<Integer, ISLAMIBParaDataModel> getSLAParaTemplateInfo(int templId,
			int resTypeId, SrcDestDevId srcDestDevId, StResource stResrc)   throws PerfException ;
	
	/**
	 * slaStatistics is a boxed Integer, so a caller may pass null; auto-unboxing it inside an
	 * implementation would throw NullPointerException.
	 */
	public  List<MemberInstanceDetail> getMemberInstanceList(int instId, int iResTypId,   SliderViewStruct aView,
			Integer slaStatistics)   throws PerfException ;
	
	/**
	 * The map groups SLAPara lists under Integer keys, so one call can create a policy that spans
	 * several keys.
	 */
	int createSlaParamPolicy(int resType, String policyName, Map<Integer, List<SLAPara>> mapOfSlaLst)   throws PerfException ;
	
	/**
	 * Returns the Map interface, while getBothSLAParameters below declares the concrete HashMap.
	 */
	public Map<Integer,ISLAMIBParaDataModel> getSLAParameters(int iInstanceId,int iResourceTypeId,SvTablePanel tablePanel)    throws PerfException ;

	public StResource getInstanceResourceInfo(int iResourceId, SliderViewStruct sliderView, int iResourceTypeId, int iTemplateId)    throws PerfException ;
		
	/**
	 * Suspend, delete and resume of member instances share one signature: receiver, selected
	 * instance ids and the member resource type id.
	 */
	public int suspendMemberInstance(InstanceProgressRecv progressReceiver, List<Integer> selectedInstances, int memberResTypeId)    throws PerfException ;

	public int deleteMemberInstance(InstanceProgressRecv progressReceiver, List<Integer> selectedInstances, int memberResTypeId)    throws PerfException ;

	public int resumeMemberInstance(InstanceProgressRecv progressReceiver, List<Integer> selectedInstances, int memberResTypeId)   throws PerfException ;
		
	List<MemberColumnInfo> getMemberColumnNameInfo(int pollingintervel, boolean showDetailTable, boolean showParentRes)
			throws PerfException;

	public  List<StResource> getLinkInfoForVPNs(List<StResource> cachedResInfo,int resId, InstanceProgressRecv progressReceiver)throws PerfException;

	public  String  getPluginName();

	public  boolean   isResourcePreSelectionSupported() ;

	/**
	 * Takes the selected row indexes as an int array, so an empty array is a legal argument that
	 * selects no rows.
	 */
	public CheckSameStatus checkSelectedRowStatus(int iResourceTypeId,int[] selectedRowsIndex, SliderViewStruct sliderView) throws PerfException;

	/**
	 * Overloads the one-argument getViewInstanceInfo with an explicit instance id and a flag for
	 * showing real-time data.
	 */
	public MonitorInstanceModel getViewInstanceInfo(SvTablePanel aTablePanel,int instanceId,boolean isShowRTDataFlag) throws PerfException;

	/**
	 * This method is used to get the vpnName or nediaName like WAN or RAN.
	 */
	String getJumpTDTModuleNameInfo(SliderViewStruct aView, int iResourceTypeId, int instanceId)throws PerfException;

	public Map<Integer,ISLAMIBParaDataModel> getSLAParamForVPNMembers(int iInstanceId,int iResourceTypeId)throws PerfException;

	public int modifySLAOfMemberMonitorInstance(MonitorInstanceModel monitorInstmodel)throws PerfException;

	public InstIdAndStResource getUsingLinkResInfoByInstId(SliderViewStruct sliderView, int iResourceId,
			int iResourceTypeId) throws PerfException;
	/**
	 * To Get Templates IDs From Both Templates
	 * @param templateDetails
	 * @return List of ints
	 * @throws PerfException
	 */
	List<Integer> getMemberTempIDs(List<MonitorTemplateDetails> templateDetails)throws PerfException;
	/**
	 * Return the List of Enable test path Types for the reousrcetype
	 * @param resourceType
	 * @param testPathTypes
	 * @return List<Integer>
	 * @throws PerfException
	 */
	public List<Integer> getEnabledTestPathTypeLst(int resourceType,List<Integer> testPathTypes) throws PerfException;
	/**
	 * <p>
	 * This method will return the Maximum number pf VPN Members in a VPN instance.
	 * </p>
	 * @return iMaxMembLim 
	 */
	public int getMaxVPNMemberCount();
	/**
	 * <p>
	 * This method will set the Maximum number pf VPN Members in a VPN instance.
	 * </p>
	 * @param  iMaxMembLim 
	 */
	public void setMaxVPNMemberCount(int iMaxMembLim);
	/**
	 * Remove the Progress Listener for the Get VPN Member List
	 * @throws PerfException
	 */
	public void removeGetVPNMemberListener() throws PerfException;
	/**
	 * @param resTypeId
	 * @return
	 * @throws PerfException
	 * 
	 * Method to get the granularity list for monitor instances from ResTypeMonGranMap
	 * 
	 */
	List<StGranularity> getGranulartyListForMonitorInstance(int resTypeId) throws PerfException;

	/**
	 * This method will return monitored instance  or un monitored resources  and supported granularity for row selection
     *@param resTypeId - Res id
	 * @throws PerfException 
	 */
	List<StGranularity> getGranulartyListForFilter(int resTypeId) throws PerfException;
	 /**
	 * *This method returns a AsnCreateMonitorInstanceReq from  a table panel
	 * @param tablePanel
	 * @return
	 * @throws PerfException
	 */
	public AsnCreateMonitorInstanceReq getCreateMonitorInstanceReqFromServer(SvTablePanel tablePanel) throws PerfException;

	/**
	 * Returns one Boolean per menu decision rather than a single flag, so callers read results by
	 * list position.
	 */
	public List<Boolean> enableViewCurrentDataMenuItem(SvTablePanel tablePanel)   throws PerfException ;
	
    /**
     * One of five getInstanceResources overloads; they share the first two parameters and differ
     * in whether a SliderViewStruct, a single row, a row array or a FeatureType follows.
     */
    public ArrayList<StResource> getInstanceResources(int[] selectedInstances,
    		int resourceTypeId , int[] resourceSelectedRows, FeatureType openNewdplyFTname )throws PerfException;

	public List<StGranularity> getGranulartyListByTemplId(int templateId) throws PerfException;

	public List<List<String>> getUnsupportedIndicatorList(int iSelectResType,	int iTemplId)throws PerfException;
	
		/**
		 * With getInstanceResources(ids, type, null) the three-argument overloads taking
		 * SliderViewStruct and int[] both apply, so such a call does not compile without a cast.
		 */
		public ArrayList<StResource> getInstanceResources(int[] selectedInstances,int resourceTypeId ,
	       SliderViewStruct sliderView, int[] resourceSelectedRows)throws PerfException;
		/**
		 * Declares no PerfException, so the answer cannot be reported as that checked failure.
		 */
		public boolean isSupportNELevelActiveInterfaceCreate(int resourceTypeId);
	/**
	 * This method will the get the granularity list mapped to the all (both default templ and cust templ)
	 * indicators associated with all the templates. the iternary mapped to indicator group and then res types(at page level).
	 * 
	 * @param iResTypId
	 * @return 
	 * @throws PerfException
	 */
	public Map<Integer, Map<Integer, List<StGranularity>>> getGranularityListForIndiGroupAndResType(int iResTypId) throws PerfException;


/**
 * Takes the same resource type id and returns the same list type as
 * getGranulartyListForMonitorInstance, so the two are interchangeable at call sites.
 */
public List<StGranularity> getGranulartyListForMonitorInstanceNonCached(int resTypeId)
		throws PerfException;

/**
 * Returns void, so the query request and progListner are the caller's only link to this call's
 * outcome.
 */
public void getResourceInstanceInfo(AsnTableCommonQueryReq aAsnResTableQueryReq,
		InstanceProgressRecv progListner) throws PerfException;

/**
 * Overloaded by a QuickCreateMonitorReq form; passing a null second argument matches both and will
 * not compile without a cast.
 */
public AsnProgressAcknowledgment quickcreateMonitorConfigInstaces(
		InstanceProgressRecv progressReceiver,
		CreateMonitorInstReqInfo createMonitorInstReqInfo) throws PerfException;


/**
 * Remove the listener from the agent server side.
 * @throws PerfException 
 */
public void removeQuickCreateProgressListener(int instanceId) throws PerfException;

/**
 * Unlike modifyBulkInstance, this form also takes a single instance id and a table panel and
 * returns no status.
 */
public void bulkModifyInstanceByTemplate(int iTemplId, int iResTypId,int iInstanceId, 
		InstanceProgressRecv progressReceiver, SvTablePanel tablePanel)  throws PerfException;


public void modifyInstanceSubscription(int selectedInstance , int resourceTypeId, AsnResStyleType resourceType,
		SvTablePanel aPanel , List<Integer> selectedInstances,InstanceProgressRecv progLsnr) throws PerfException ;

public ArrayList<StResource> getInstanceResources(int[] selectedInstances,
	int resourceTypeId ,SliderViewStruct sliderView)throws PerfException;

public ArrayList<StResource> getInstanceResources(int[] selectedInstances,
		int resourceTypeId ,SliderViewStruct sliderView, int resourceSelectedRow)throws PerfException;

public ArrayList<StResource> getInstanceResources(int[] selectedInstances,
		int resourceTypeId , int[] resourceSelectedRows)throws PerfException;


/**
 * installStat is a plain int passed alongside the selected row indexes and the table panel.
 */
public void bulkModifySchedulePolicy(MonitorInstanceModel monitorInstmodel, ResourceTypeInfo aResourceTypeInfo,
		SvTablePanel tablePanel, int[] selectedRows,InstanceProgressRecv progressReceiver, int installStat) throws PerfException;

/**
 * Detaches a receiver for one resource type, unlike removeCreateProgUpdationListener, which takes
 * no arguments.
 */
public void removeListener(InstanceProgressRecv progressReceiver, int iResourceTypeId)throws PerfException;

public Map<Integer,Integer> getTemplateListofInstance(SvTablePanel tablePanel) throws PerfException ;

public AsnProgressAcknowledgment quickcreateMonitorConfigInstaces(
		InstanceProgressRecv progressReceiver,
		QuickCreateMonitorReq quickCreateMonitorReq)throws PerfException;

public int modifyMonitorInstanceSLA(MonitorInstanceModel monitorInstmodel)throws PerfException;

/**
 * Declaring HashMap instead of Map ties every implementation to that concrete class.
 */
public HashMap<Integer,ISLAMIBParaDataModel> getBothSLAParameters(int iInstanceId,int iResourceTypeId,SvTablePanel tablePanel)    throws PerfException ;

/**
 * Named as the counterpart of getSLAParamForVPNMembers, with the same parameters and return type.
 */
public Map<Integer,ISLAMIBParaDataModel> getBothSLAParamForVPNMembers(int iInstanceId,int iResourceTypeId)throws PerfException;

public List<Integer> getDeviceSeriesMemberResTypeIDs(int instanceId) throws PerfException;

public  AsnCheckEquivalentInstanceResp checkEquivalentInstance(CreateMonitorInstReqInfo monitorInstances) throws PerfException;

/**
 * Declares no exception and takes no arguments, so it can be called on any path, including error
 * handling.
 */
public void setToNULL();
	
}
