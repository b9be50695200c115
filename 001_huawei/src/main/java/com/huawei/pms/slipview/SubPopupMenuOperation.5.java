package com.huawei.pms.slipview;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.testmatrix.datamodel.IndicatorThresholdDataModel;
import com.huawei.pms.testmatrix.datamodel.MatrixDeviceDataModel;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pms.testmatrix.util.TestMatrixIndicatorUtil;
import com.huawei.pms.testmatrix.view.MatrixIndicatorSettingDlg;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicators;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.util.DebugTracer;
import java.awt.Component;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.swing.SwingUtilities;

/**
 * Base for popup-menu actions on monitored instances. Each action keeps its progress receiver,
 * dialog and request ID in shared fields, so a new action replaces the state of the previous one.
 */
public abstract class SubPopupMenuOperation implements InstanceProgressListener,
        IPMSObjectDeallocator,ICommandProcessor,IPMSEventListener
{
	
	public enum OperationType{
		SUSPEND_MONITORING,RESUME_MONITORING ,DELETE_MONITORING
		,RESUME_MEMBER_MONITORING , SUSPEND_MEMBER_MONITORING,BULK_MODIFY 
		, SAVE_INSTANCERESOURCE_DATA,ADD_INSTANCE_TO_GROUP, EXPORT_INSTANCE
		, DELETE_MEMBER_MONITORING
	}
	/**
	 * Maps a progress request ID to a two-element list: the resource type ID, then an operation
	 * code.
	 */
	protected Map<Integer, List<Integer>> oDelResOperationMap = new HashMap<Integer, List<Integer>>();
	protected PerfResourceMgr oResMgr=PerfResourceMgr.getInstance();
	/**
	 * A LinkedHashMap, so resource IDs keep their insertion order.
	 */
	private LinkedHashMap<String,ArrayList<PerfDQIndicators>>resourceIDSupportedIndicatorsMap=new LinkedHashMap<String, ArrayList<PerfDQIndicators>>();

	
	
	/**
	* @param iRows
	* @return true	if not successfully.
	*/
	private boolean postCheckInDeletion(int[] iRows) {
		//*****************step 1: check if the client Handshake with server.******************
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			// Only an exception with a message stops the action here; the same rule applies in
			// every handshake check in this class.
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(),e.getErrorCode());
				return true;
			}
		}
		
		//******************* step 2: check selected instance is null ******************
		if (null == iRows || 0 == iRows.length)
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("DeleteOneInfo"));
			return true;
		}
		// Instances being exported cannot be deleted.
		if (isNMPSErrorStateMsgNeedToBeShown())
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
			return true;
		}
		return false;
	}
	
	protected OperationType oCurrentOperType;
	protected ProgressDlg oProgressDlg;
	protected BasicTable svTable;
	protected SvTablePanel oSVTablePane;
	protected InstanceProgressRecv oProgressRecv = null;
	protected int iResTypeId; 			
	protected int oResStyleId;
	private int[] mRow;
	protected Component visualPath = null;
	protected ResourceTypeInfo oResourceTypeInfo = null;
	/*
	 * Progress Id
	 */
	protected int iProgressReqID = -1;

	/**
	 * View deployment path of the selected instances
	 */
	public void visualPath()
	{
		DebugTracer.trace(1, this.getClass().getName(), "visualPath",
				String.format(Locale.ROOT, "Entering visualPath, iResTypeId= %s",iResTypeId));
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch (PerfException ex) {
			if (null != ex.getMessage()) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), ex.getMessage(),ex.getErrorCode());
                return;
			}
		}
			
		int[] selecteRows=svTable.getSelectedRows();
		if (selecteRows.length == 0)
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("TIP_MUST_SELECT_ONE")); 
			return ;
		}
		
		// If the controller throws, the list stays null and jumpTovisualPath only traces it.
		List<StResource> resourceList = null;
		try {
			resourceList = ConfigurationMgmtControllerImpl.getInstance()
					.getInstanceResources(selecteRows, iResTypeId, getViewStruct());
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		jumpTovisualPath(resourceList);
		
		DebugTracer.trace(1, this.getClass().getName(), "visualPath", "Exiting visualPath");
	}
	/**
	 * Sends the resource IDs of the given resources to the path viewer module.
	 * @param resourceList
	 */
	private void jumpTovisualPath(List<StResource> resourceList)
	{
		
		

		if (resourceList != null && !resourceList.isEmpty()) {
			List<String> list = new ArrayList<String>(resourceList.size());
			for (StResource st : resourceList)
			{
				list.add(st.getResID());
				DebugTracer.trace(1, this.getClass().getName(), "jumpTovisualPath",
						String.format(Locale.ROOT, "add: resID= %s", st.getResID()));
			}
			
			Map<String, Object> data = new HashMap<String, Object>();;
			data.put("IP_FPFLOW_FDN", list);
			

			// The main type and subtype come from the first resource only, so all resources in one
			// message are sent as that type.
			data.put("MAIN_TYPE", resourceList.get(0).getMainType());
			data.put("SUB_TYPE", resourceList.get(0).getSubType());
			
			InternalLocalMsg msg = new InternalLocalMsg();
			msg.ID = 576145;
			msg.sendModule = "pms";
			msg.data = data;

			// The message goes to the "pathviewer" module carrying the resource IDs under
			// "IP_FPFLOW_FDN".
			PerfModule.getInstance().sendEvent("pathviewer", msg);
		} else
		{
			DebugTracer.trace(2, this.getClass().getName(), "jumpTovisualPath", "resourceList invalid");
		}
	}
	
	/**
	 * Records the delete operation details for the current progress request
	 */
	private void setDeleteOprObj() {
		
		// Call this only after iProgressReqID holds the current request. The entry is keyed by
		// that ID and replaces any earlier entry with the same key.
		ArrayList<Integer> operDetails = new ArrayList<Integer>(2);
		operDetails.add(iResTypeId);
		
		operDetails.add(Integer.valueOf(32306));
		this.oDelResOperationMap.put(Integer.valueOf(this.iProgressReqID), operDetails);
	}
	
	/**
	 * Each int in iRows becomes one monitor ID, in order, with duplicates kept. A null array
	 * throws before any request is built.
	 */
	public MonitorStatusReq setStausReq(int[] iRows)
	{
		DebugTracer.trace(1, this.getClass().getName(), "getStausReq", "Entering getStausReq");
		ArrayList<Integer> rowIndexs = new ArrayList<Integer>(iRows.length);
		for (int element : iRows) {
			rowIndexs.add(Integer.valueOf(element));
		}
		MonitorStatusReq monitorStatusReq =new MonitorStatusReq();
		monitorStatusReq.setMonitorIds(rowIndexs);
		DebugTracer.trace(1, this.getClass().getName(), "getStausReq", "Exiting getStausReq");
		return  monitorStatusReq;
	}

	/**
	 * Method to perform suspend action on selected resource/instance for monitoring.
	 *
	 */
	public void suspendMemberInstanceAction(List<Integer> instanceList, int typeId)
	{		
		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Entering suspendAction");
		
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(),e.getErrorCode());
				return ;
			}
		}
		
		
		oCurrentOperType=OperationType.SUSPEND_MEMBER_MONITORING;
		oProgressRecv=new InstanceProgressRecv();
		oProgressDlg=new ProgressDlg();            	
		oProgressDlg.initDlg(oResMgr.getResString("SuspendProgressTitle"));
		try 
		{		
			// The receiver is registered before the request is sent. The dialog is queued on the
			// event thread, so it appears only after this handler returns.
			oProgressRecv.addListener(this);
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					oProgressDlg.setVisible(true);
				}
			});
			int reqID = ConfigurationMgmtControllerImpl.getInstance().suspendMemberInstance(oProgressRecv, instanceList, typeId);
			// This is set only when the request succeeds. On failure the ID from the previous
			// action remains.
			this.iProgressReqID = reqID;
		}
		catch (PerfException oEx) 
		{
			DebugTracer.trace(oEx);
		}

		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Exiting suspendAction");
	}
	
	/**
	 * Method to perform delete action on selected resource/instance for monitoring.
	 *
	 */
	public void deleteMemberInstanceAction(List<Integer> instanceList, int resTypeID)
	{		
		DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstanceAction", "Entering deleteMemberInstanceAction");
		
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage());
				return ;
			}
		}
		
		int option = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
				PerfResourceMgr.getInstance().getResString("DeleteConfirm"));
		
	
		// Only option 0 from the warning dialog counts as confirmation. Any other choice ends the
		// method without changes.
		if (option == 0) {
			oCurrentOperType = OperationType.DELETE_MEMBER_MONITORING;
			oProgressRecv = new InstanceProgressRecv();
			oProgressDlg = new ProgressDlg();
			oProgressDlg.initDlg(oResMgr.getResString("DeleteProgressTitle"));
			
			try {
				oProgressRecv.addListener(this);
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{

						oProgressDlg.setVisible(true);
					}
				});
				int reqID = ConfigurationMgmtControllerImpl.getInstance()
						.deleteMemberInstance(oProgressRecv, instanceList, resTypeID);

				this.iProgressReqID = reqID;
			} catch (PerfException e) {
				// On failure the receiver is unregistered from message 54031 so it gets no further
				// callbacks.
				PerfCommunicateMgmt.getInstance().removeMessageListener(54031, oProgressRecv);
				DebugTracer.trace(e);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstanceAction", "Exiting deleteMemberInstanceAction");
	}

	/**
	 * Method to perform resume action on selected resource/instance for monitoring.
	 *
	 */
	public void resumeMemberInstanceAction(List<Integer> instanceList, int resTypeId)
	{		
		DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstanceAction", "Entering suspendAction");
		
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();	
		}catch (PerfException e) {
			if (null != e.getMessage())
			{
				CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(),e.getErrorCode());
	            return ;
			}
		}
		
		oCurrentOperType=OperationType.RESUME_MEMBER_MONITORING;
		oProgressRecv=new InstanceProgressRecv();
		oProgressDlg=new ProgressDlg();            	
		oProgressDlg.initDlg(oResMgr.getResString("ResumeProgressTitle"));
		
		createProgressReqID(instanceList, resTypeId);
		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Exiting suspendAction");
	}
	/**
	 * @param instanceList
	 * @param resTypeId
	 */
	private void createProgressReqID(List<Integer> instanceList, int resTypeId) {
		try 
		{		
			oProgressRecv.addListener(this);
			// Unlike suspend and delete, this sends the request before queueing the dialog.
			int reqID = ConfigurationMgmtControllerImpl.getInstance().resumeMemberInstance(oProgressRecv, instanceList, resTypeId);
			this.iProgressReqID = reqID;
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// Finish starting the dialog.
					oProgressDlg.setVisible(true);
				}
			});
		} 
		catch (PerfException oEx) 
		{
			DebugTracer.trace(oEx);
		}

		DebugTracer.trace(1, this.getClass().getName(), "suspendAction", "Exiting suspendAction");
	}
	
	/**
	 * Opens the matrix indicator setting dialog for the selected instances.
	 */
	public void viewVPNMatrixAction() 
	{
		DebugTracer.trace(1, this.getClass().getName(), "viewVPNMatrixAction",
		"Entering viewVPNMatrixAction");			
		try
		{
			int resourceTypeId=iResTypeId;			
			mRow = svTable.getSelectedRows();
			SliderViewStruct viewStruct = getViewStruct();
			List<StResource> stResources = null;
			mRow = svTable.getSelectedRows();
			SvTableModel tableModel = (SvTableModel)svTable.getModel();			
			// mRow and arrInsID both hold the current selection, so index i refers to the same row
			// in each.
			int[] arrInsID  = svTable.getSelectedRows();
			List<Integer> instanceIdList = new ArrayList<Integer>(arrInsID.length);
			AsnValue idValue;
			for (int i = 0; i < arrInsID.length; i++)
			{
				AsnRowData data = (AsnRowData)tableModel.getRow(mRow[i]);			
				// Column 0 of each row holds the instance ID. A null value is recorded as 0.
				idValue = (AsnValue)(data.get(0));		
				instanceIdList.add(null != idValue.getIval()? idValue.getIval().intValue(): 0 );
				
			} 
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resourceTypeId);
			// Resource style type 5 resolves resources through the composite-instance path.
			if(oResourceTypeInfo.getResStyleType()==5)
			{
				 stResources = getResourcesForCompositeInstance(viewStruct, mRow, resourceTypeId);
			}
			else
			{			
				stResources = getResourcesForSimpleInstance(mRow, resourceTypeId);	
			}
			// Resource type 1032 needs at least one PE link instance before the matrix can be
			// shown.
			if(oResourceTypeInfo.getResTypeID()==1032 && !PopupMenuUtil.isPELinkInstanceExists(stResources))
			{
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("VPNMATRIX_NO_PELINK"),-1);
				return ;
			}
			List<String>resourceIds = new ArrayList<String>();
			for(StResource resourceInfo:stResources)
			{
				resourceIds.add(resourceInfo.getResID());
			}	
			ArrayList<Integer>granList = getViewMatrixSelectedInstanceGranularity(stResources);
			// Duplicate granularities are removed through a HashSet, so the order of granList is
			// not kept. For example, [5, 15, 5] becomes two entries.
			Set<Integer> granSet = new HashSet<Integer>(granList);
			granList = new ArrayList<Integer>(granSet);
			MatrixDeviceDataModel matrixModel= new MatrixDeviceDataModel();
			IndicatorThresholdDataModel settingsData =new IndicatorThresholdDataModel();
			settingsData.setResourceTypeId(resourceTypeId);
			settingsData.setGranList(granList);
			List<ViewMatrixResInfo> matrixResNEInfo;
			try{
				matrixResNEInfo =matrixModel.getTestMatrixSourceAndDestinationNEForInstances(resourceIds,settingsData.getResourceTypeId());
				// A null result is only traced. The dialog is still opened with a null resource
				// list.
				if (matrixResNEInfo == null )
				    DebugTracer.traceError("matrixResNEInfo is null in viewVPNMatrixAction");
			}
			catch (PerfException e) {
				DebugTracer.trace(e);
				DebugTracer.trace(PerfResourceMgr.getInstance().getResString("VIEW_MATRIX_ERROR").concat(e.getMessage()));
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("VIEW_MATRIX_ERROR") + ": " + e.getMessage(), -1);
                return;
			}
			try {
				if (matrixResNEInfo != null)
					 TestMatrixIndicatorUtil.checkForMoreThan20Device(matrixResNEInfo);
				else
					DebugTracer.traceError("matrixResNEInfo is null in viewVPNMatrixAction");
			} 
			catch(PerfException exp)
			{
				PerfCommonUtil.showWarningMsgDlg(exp.getMessage());
				return;
			}
			List<PerfIndicatorInfo>indiInfo = TestMatrixIndicatorUtil.getTestMatrixIndicatorsOftheSelectedInstance(resourceTypeId,oResourceTypeInfo,svTable,oResStyleId,oSVTablePane);
			 List<PerfIndicatorInfo> indicatorInfoList = new ArrayList<PerfIndicatorInfo>(indiInfo.size());
				for (PerfIndicatorInfo indicator : indiInfo) 
				{
					indicatorInfoList.add(indicator);					
				}
			settingsData.setIndicatorInfoList(indicatorInfoList);
			settingsData.setFromGroup(false);	
			settingsData.setResListReqToGetDataFromServer(stResources);
			settingsData.setSelectedInstanceIdList(instanceIdList);
			settingsData.setCachedValue(false);
			settingsData.setResourceList(matrixResNEInfo);		
			MatrixIndicatorSettingDlg dlg=new MatrixIndicatorSettingDlg(settingsData, false);
			dlg.setVisible(true);

		}catch (PerfException e){
			DebugTracer.trace(1, this.getClass().getName(), "viewVPNMatrixAction",
			"exception in viewVPNMatrixAction");
		}
		DebugTracer.trace(1, this.getClass().getName(), "viewVPNMatrixAction",
		"Exit viewVPNMatrixAction");
	}
	/* (non-Javadoc)
	 * @see com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener#onReceiveLinkResp(com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp)
	 */
	@Override
	public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {
		
	}
	/**
	 * Returns the live field, so changes made by the caller affect this object. The declared type
	 * is HashMap, but insertion order is kept.
	 */
	public HashMap<String, ArrayList<PerfDQIndicators>> getResourceIDSupportedIndicatorsMap() 
	{
		return resourceIDSupportedIndicatorsMap;

	}

	public void setResourceIDSupportedIndicatorsMap(
			LinkedHashMap<String, ArrayList<PerfDQIndicators>> resourceIDSupportedIndicatorsMap) {
		this.resourceIDSupportedIndicatorsMap = resourceIDSupportedIndicatorsMap;
	}
	private boolean isSaveSelected = false;
	public void saveSelected() 
	{
		// The flag stays set while saveAll builds the query request. If saveAll returns earlier,
		// the flag stays true for the next call.
		isSaveSelected = true;
		saveAll();
	}

	public void saveAll()
	{
		DebugTracer.trace(1, getClass().getName(), "saveAll", "Enter saveAll");

		int iViewIndex = -1;

		IResourceView oSelectedTreePanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(-1);
		
		// View index 0 means the topology tree is selected; 1 means any other view.
		if (oSelectedTreePanel instanceof TopoViewTreePanel)
			iViewIndex = 0;
		else
			iViewIndex = 1;

		if (isNMPSErrorStateMsgNeedToBeShown())
		{
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
			return;
		}
		try
		{
			// The dynamic configuration is reset both before the save and in the finally block, so
			// it is left at defaults on every exit path.
			DynamicConfigManager.getInstance().resetDefault();
			PerfSaveInstanceInfoProgressDlg oSavedlg = getPerfSaveInstanceInfoProgressDlg(iViewIndex);
			int option =oSavedlg.saveAll();
			// A result of 1 means the user cancelled the save dialog.
			if( option == 1)
			{
				DebugTracer.trace(1, getClass().getName(), "saveAll", "Leaving saveAll due cancelled");
				return;
			}
			oProgressRecv = new InstanceProgressRecv();
			// The receiver and the dialog are linked in both directions before the request is
			// sent, so progress reaches the dialog.
			oProgressRecv.addListener(oSavedlg);
			oSavedlg.setProgressListener(oProgressRecv);
			AsnTableCommonQueryReq oQueryReq = getAsnTableCommonQueryReq(oSelectedTreePanel); 
			// The flag is cleared only after the query request has been built, so that request
			// reflects the saveSelected choice.
			isSaveSelected = false;
			ConfigurationMgmtControllerImpl.getInstance().getResourceInstanceInfo(oQueryReq,oProgressRecv);
			oSavedlg.setVisible(true);
		}
		catch (IOException | PerfException exp)
		{
			DebugTracer.trace(1, getClass().getName(), "Exception",
					"Exception Occured in getting the submap Name from the topo tree");
			DebugTracer.trace(exp);
			oProgressRecv.removeListener();
			CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage());
		}
		finally {
			DynamicConfigManager.getInstance().resetDefault();
		}
		DebugTracer.trace(1, getClass().getName(), "saveAll", "Exiting saveAll");
		// The receiver is detached only after the dialog call returns.
		oProgressRecv.removeListener();
	}
}
