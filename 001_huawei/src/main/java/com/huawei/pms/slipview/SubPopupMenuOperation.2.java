package com.huawei.pms.slipview;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import com.huawei.pms.monitorconfiguration.view.UpdateResourceDialog;
import com.huawei.pms.monitorconfiguration.view.ViewMonitorConfigDlg;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.viewcurrentdata.view.ViewCurrentDataDlg;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.swimap.external.ifms.common.filter.FieldFilterInfo;
import com.swimap.external.ifms.ifmsclientmanagement.IfmsClientModuleInterface;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalDialog;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;

/**
 * Base for the popup-menu actions on the slip view table. Each action reads the current selection
 * from svTable and the type ids set through setResTypeId and setResStyleID.
 */
public abstract class SubPopupMenuOperation implements InstanceProgressListener,
        IPMSObjectDeallocator, ICommandProcessor, IPMSEventListener
{
    protected BasicTable svTable;

    protected SvTablePanel oSVTablePane;

    protected int iResTypeId;

    protected int oResStyleId;

    protected boolean hasDeleteMonitorPriv = true;
    
	private int[] mRow;
    
    /**
     * Instance of ConfigurationMgmtControllerImpl
     */
    protected IConfigurationMgmtController monitorConfigController;
    
    /**
     * Resource type info of the current resource type
     */
    protected ResourceTypeInfo oResourceTypeInfo = null;    
    
    /**
     * Sets the Resource Type Id for futuse use 
     * @param aResTypeId
     *          Resource Type Id
     */
    public void setResTypeId(int aResTypeId)
    {
        // Type info is reloaded only when the id changes, so repeating the same id keeps the
        // cached oResourceTypeInfo and oResStyleId.
        if(iResTypeId != aResTypeId)
        {
            iResTypeId = aResTypeId;
            // For -1 the id is stored, but oResourceTypeInfo and oResStyleId still hold the
            // previous type's values.
            if(-1 != aResTypeId)
            {
                try
                {
                    /*
                     * Get the ResourceTypeInfo for the selected Resource type ID
                     */
                    oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);
                    // This overwrites any style id set earlier through setResStyleID. Calling
                    // setResStyleID after this call is the only way to keep a different style.
                    oResStyleId = oResourceTypeInfo.getResStyleType();
                }
                catch(PerfException e)
                {
                	// On failure iResTypeId is already updated while oResourceTypeInfo still
                	// describes the previous type.
                	DebugTracer.trace(e);
                }
            }
        }
    }

    /**
     * Sets the Resource Style ID for futuse use 
     * @param iResStyleId
     *          Resource Style ID
     */
    public void setResStyleID(int iResStyleId)
    {
        oResStyleId = iResStyleId;
    }

    /**
     * Action Method for opening the Create Monitor Instance Dialog
     */
    public void newAction()
    {
    	String msg = "Entering newAction, hashCode is "+hashCode();
    	DebugTracer.trace(1, this.getClass().getName(), "newAction", msg);
    	
    	// Only NO_OPTION aborts; any other dialog result continues to creation.
    	if (iResTypeId == 7500 && PerfModule.getInstance().isNpmsDeployed())
    	{
            int result =CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CREATE_TWAP_INSTANCE_WARNING") );
            if(result == JOptionPane.NO_OPTION)
            {
                return;											
            }
		}  
    	
        boolean isInstanceCreateDlg = false;
        try
        {
            // Checked before any dialog opens; an unreachable server ends in the PerfException
            // handler below.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            SliderViewStruct viewStruct = this.getViewStruct();
            InternalFrame parentInternalFrame =
                    (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();
            // Assumes the active window is an InternalFrame. A null modal child fails the
            // instanceof test and counts as not an InstanceCreateDialog.
            InternalDialog child = (InternalDialog) parentInternalFrame.getModalChild();
            if(child instanceof InstanceCreateDialog)
            {
                isInstanceCreateDlg = true;
            }
            /*
             * Remove the child dialog, telling whether it is an InstanceCreateDialog
             */
            PMSFrameworkUtil.removeChildDialog(isInstanceCreateDlg);
            InstanceCreateDialog lcreatDlg = new InstanceCreateDialog(viewStruct, iResTypeId, oResStyleId);
            lcreatDlg.initialize();
            // The dialog is cleared and disposed as soon as initialize returns, so lcreatDlg must
            // not be used afterwards.
            lcreatDlg.clearObjects();
            lcreatDlg.dispose();
        }
        catch(PerfException e)
        {
            // Exceptions without a message are dropped without telling the user.
            if ((e.getMessage()) != null) {
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
            }
        }
        finally
        {
            /*
             * Remove module object to reset its state and release the resources
             */
            if(PMSFrameworkUtil.isModuleVisible(100))
            {
                // Runs after success or failure, but not when the user declined the confirmation,
                // since that returns before the try block.
                PMSFrameworkUtil.removeModuleObject(100);
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "newAction", "Exiting newAction");    	
    }

    /**
     * Action Method for opening the Modify Monitor Instance Dialog
     */
    public void modifyAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "modifyAction", "Entering modifyAction");
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();

            int[] iRows = svTable.getSelectedRows();
            // An empty selection shows an error. A selection of more than one row does nothing.
            if(iRows.length <= 0)
            {
                CommonUtility
                        .showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                                "ModifyOneInfo"));
                return;
            }
            else if(iRows.length == 1)
            {
                // Uses oResourceTypeInfo, which is loaded only by setResTypeId with an id other
                // than -1, not the ids held in iResTypeId and oResStyleId.
                new ModifyMonitorConfigurationDlg(oSVTablePane, oResourceTypeInfo.getResTypeID(), oResourceTypeInfo
                        .getResStyleType());
            }
        }
        catch(PerfException e)
        {
        	DebugTracer.trace(e);
            if(null != e.getMessage())
            {
                CommonUtility.showModalErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(), 0);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "modifyAction", "Exiting modifyAction");
    }

    /**
     * Action method for opening the View Monitor Instance Dialog
     */
    public void viewAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "viewAction", "Entering viewAction");
        
        // Checked before the server is contacted.
        if (isNMPSErrorStateMsgNeedToBeShown())
        {
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
        	return;
        }
        
        try
        {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            new ViewMonitorConfigDlg(oSVTablePane, oResourceTypeInfo);
        }
        catch(PerfException e)
        {
            if(null != e.getMessage())
            {
                CommonUtility.showErrorMsgDlg(e.getMessage(), -1);
            }
        	DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass().getName(), "viewAction", "Exiting viewAction");
    }

    /**
     * Action method for opening the Update Resource Dialog
     */
    public void updateAction()
    {
        // Updating resources requires the delete privilege flag, which defaults to true.
        if (hasDeleteMonitorPriv) 
		{
			new UpdateResourceDialog(oSVTablePane, iResTypeId, oResStyleId);
		}
		else
		{
			CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("UPDATE_RESOURCE_ACTION_WITHOUT_DELETE"));
		}
    }

    /**
     * Action method for synchronizing the selected resources
     */
    public void syncResAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "syncResAction", "Entering syncResAction");

        int index = 0; 
        LockOperationInfo releaseLockInfo = null;
        // A lock is requested only when instances need locking. Otherwise releaseLockInfo stays
        // null.
        int npmsInstanceNumber = this.getNeedToLockNumber(); 
        if (0 != npmsInstanceNumber) { 
           LockOperationInfo info = new LockOperationInfo(index, npmsInstanceNumber, 7);
           index = LockOperationUtil.getOrReleaseLock(info);    
           // -1 means the lock was not obtained, and the action ends without synchronizing.
           if (-1 == index) {
               return; 
           }
           // Carries the index returned by the lock call so the same lock can be released after
           // synchronization.
           releaseLockInfo = new LockOperationInfo(index, npmsInstanceNumber, 7);
        }
		List<PerfSynchResourceInfo> synchResInfoList = getResourcelistForTaskSynch();
		// The list is empty only when no row is selected. Otherwise it holds exactly one request.
		if (0 != synchResInfoList.size()) {
			this.startSynchronizeResources(synchResInfoList, releaseLockInfo);
		}
        DebugTracer.trace(1, this.getClass().getName(), "syncResAction", "Exiting syncResAction");
    }

    /**
     * Method to get the selected resources for sending request to server.
     * @return list of PerfSynchResourceInfo, empty if no resource is selected
     */
	private List<PerfSynchResourceInfo> getResourcelistForTaskSynch()
    {
	    DebugTracer.trace(1, this.getClass().getName(), "getResourcelistForTaskSynch", "Entering getResourcelistForTaskSynch");
	    int[] arrSelectedRows = svTable.getSelectedRows();
	    List<PerfSynchResourceInfo> synchResInfoList = new ArrayList<PerfSynchResourceInfo>();
		// An empty selection yields an empty list after the error message.
		if (0 == arrSelectedRows.length)
		{
			CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(
					"NO_RESOURCE_SELECTED_FOR_SYNCH"), -1);
			return synchResInfoList;
		}
		
		PMSFrameworkUtil.setWaitCursor();  
		SliderViewStruct viewStruct = this.getViewStruct();
		ArrayList<Integer> selectedRowIds = new ArrayList<Integer>(arrSelectedRows.length);
		for(int element : arrSelectedRows)
		{
			selectedRowIds.add(element);
		}
		PerfSynchResourceInfo synchResInfo = new PerfSynchResourceInfo();
		synchResInfo.setResTypeID(iResTypeId);	
		synchResInfo.setTaskTypeID(0);
		synchResInfo.setResStyleTypeID(oResStyleId);
		synchResInfo.setSlidingViewInfo(viewStruct);
		synchResInfo.setSychResRowIds(selectedRowIds);
		synchResInfo.setUserId(PerfModule.getUserId());	
		synchResInfo.setSynchType(1);
		StResource stResoure = new StResource();		
		// The name is "SynchTask", an underscore and the current time to the millisecond, so two
		// requests in the same millisecond get the same name.
		stResoure.setResName("SynchTask" + getCurrentTimeStamp());
		synchResInfo.setParentRes(stResoure);
		synchResInfoList.add(synchResInfo);
		DebugTracer.trace(1, this.getClass().getName(), "getResourcelistForSynch", "Exiting getResourcelistForSynch");	    
		return synchResInfoList;
    }
		
    private String getCurrentTimeStamp()
    {
    	 String format = CommonUtility.getFormatInMilliSecondPattern();
    	 SimpleDateFormat formatter = new SimpleDateFormat(format);
    	 return "_" + formatter.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * Action method for starting Real Time Monitor Session
     */
    public void realTimeMonitorAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction",
                "Entering realTimeMonitorAction");
       
		int[] iRows = svTable.getSelectedRows();
		// The limit and the message argument must stay equal. The check runs before the wait
		// cursor is set.
		if (10000 < iRows.length)
		{
			CommonUtility.showErrorMsgDlg(
					MessageFormat.format(PerfResourceMgr.getInstance().getResString("INSTANCE_COUNT_EXCEEDED"),
							String.valueOf(10000)), -1);
			return;
		}
        	
        try
        {
            /*
             * Set a Wait Cursor in MainFrame to avoid premature actions
             */
            PMSFrameworkUtil.setWaitCursor();            
            // Same selection as iRows, read again inside the try so failures reach the handlers.
            int[] arrSelectedRows = svTable.getSelectedRows();
            int[] arrTmplType = new int[arrSelectedRows.length];            
            // Columns are found by identifier, not position. An absent identifier throws
            // IllegalArgumentException, which reaches the RuntimeException handler below.
            int typeColumnIndex = svTable.getColumnModel().getColumnIndex("TMPL_TYPE");
            int resIdColumnIndex = svTable.getColumnModel().getColumnIndex("RES_ID");
            Map<String, Boolean> enableViewHistoryMap = new HashMap<String, Boolean>(arrSelectedRows.length);
            for(int i = 0; i < arrSelectedRows.length; i++)
            {
            	String monitorType = svTable.getValueAt(arrSelectedRows[i], typeColumnIndex).toString();
            	String resId = svTable.getValueAt(arrSelectedRows[i], resIdColumnIndex).toString();
                arrTmplType[i] = MonitorTypeQuery.getMonitorTypeId(monitorType);
                // True when the subscribe flag is off, otherwise only for subscribed instances.
                // Rows sharing a resource ID keep the last row's value.
                enableViewHistoryMap.put(resId, (!PerfCommonUtil.isShowSubscribeInstanceFlag() || isSubscribeInstance(arrSelectedRows[i])));
            }

            SliderViewStruct viewStruct = this.getViewStruct();

            DebugTracer.trace("End fill instance ID of selected  resources");

            /*
             * Get all the sub instances of selected resources
             */
            List<StResource> oStResourceList = 
            	ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(arrSelectedRows, iResTypeId, viewStruct, arrTmplType);
            
            DebugTracer.trace("End send request for selected resources");
            
            // Remove duplicate entries of selected + subinstances resources.
            List<StResource> oDistinctResourceList = new ArrayList<StResource>(0);

            for (StResource oResource : oStResourceList) 
            {            
                // The resource is searched using the equals method of the resource object.
                if (!oDistinctResourceList.contains(oResource))
                { 
                	// Every returned resource's ID must be a key put in enableViewHistoryMap from
                	// the selected rows, or unboxing the lookup fails.
                	setEnableViewHistoryAttr(oResource, enableViewHistoryMap.get(oResource.getResID()).booleanValue());
                	oDistinctResourceList.add(oResource); 
                } 
                else
                { 
                	// A duplicate is not added again. The first occurrence is kept and its
                	// monitoring type set to 0, so the view-history attribute is added once per
                	// distinct resource.
                	oDistinctResourceList.get(oDistinctResourceList.indexOf(oResource)).setMonitoringType(0); 
                }
            }
              
            DebugTracer.trace("Start rtp session for selected resources");
            RTPManager.getInstance().startRTPSession(iResTypeId, oDistinctResourceList);
            DebugTracer.trace("End RTP session for selected resources");
        }
        catch(PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction",
                    "Failed to get resource info");
            // The error dialog is parented on the first component of the desktop pane.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), e
                    .getMessage(), e.getErrorCode());
        }
        catch(RuntimeException e)
        {
        	DebugTracer.trace(1, this.getClass().getName(), "realTimeMonitorAction", e.getMessage());
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), 
        			PerfResourceMgr.getInstance().getResString("PMS_RUNTIME_ERROR"));
        }
        finally
        {
            /*
             * Reset the Wait Cursor
             */
            PMSFrameworkUtil.setDefaultCursor();
        }
    }
    
    private void setEnableViewHistoryAttr(StResource resource, boolean enable)
    {
    	List<StExtAttrParam> extAttrParamList = resource.getExtAttrParamList();
    	StExtAttrParam viewHistoryData = new StExtAttrParam("ENABLE_VIEW_HISTORY_DATA", String.valueOf(enable));
    	// A resource without a list gets a new one holding just this attribute.
    	if(null == extAttrParamList)
    	{
    	    List<StExtAttrParam> extAttrParams = new ArrayList<StExtAttrParam>(1);
    	    extAttrParams.add(viewHistoryData);
    	    resource.setExtAttrParamList(extAttrParams);
    	}
    	else
    	{
    	    // Appends without replacing, so calling this twice on one resource leaves two
    	    // ENABLE_VIEW_HISTORY_DATA entries.
    	    extAttrParamList.add(viewHistoryData);
    	}
    }

    /**
     * View Current Data Action Method, opens the View Current Data Dialog for the selected instance
     */
    public void viewCurrentDataAction()
    {
        DebugTracer.trace(1, this.getClass().getName(), "viewCurrentDataAction",
                "Entering viewCurrentDataAction");
        // The field is overwritten with the shared controller on every call.
        monitorConfigController = ConfigurationMgmtControllerImpl.getInstance();
        AsnCreateMonitorInstanceReq createReq = null;

        try
        {
            // The server request comes first, so a failure shows the error and no dialog opens.
            createReq = monitorConfigController.getCreateMonitorInstanceReqFromServer(oSVTablePane);

            new ViewCurrentDataDlg(createReq);
        }
        catch(PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getMonitorInstanceDetailsFromServer", e
                    .getMessage());
            CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), e.getMessage(), e.getErrorCode());
        }
    }
    
    /**
	 * Open the alarm management interface for querying tca alarms.
	 * 
	 */
	public void tcaquery()
	{
		DebugTracer.trace(1, this.getClass().getName(), "tcaQuery", "Enter tcaQuery");

		int[] selectedRows = svTable.getSelectedRows();

		// Keeps this selection in mRow; it is used for the NE-level lookup below.
		mRow = svTable.getSelectedRows();
		SliderViewStruct sViewStruct = getViewStruct();
		boolean isNELevel = PopupMenuUtil.isNELevel(svTable);
		// Construct a string which identifies the opening alarms interface from
		// resource management module.
		StringBuffer frameFlagbuffer = new StringBuffer();
		int size = selectedRows.length;
		for (int i = 0; i < size; i++)
		{
			// Columns 4 and 2 are read from the model by fixed position. Name and ID are joined
			// without a separator, so "inst" with "17" gives "inst17".
			String instanceName = svTable.getModel().getValueAt(selectedRows[i], 4).toString();
			String resId = svTable.getModel().getValueAt(selectedRows[i], 2).toString();
			frameFlagbuffer.append(instanceName).append(resId);
		}
		String frameFlag = frameFlagbuffer.toString();

		try
		{
			List<String> strArrList;
			// Get ancestor resources' resource id list.
			if (isNELevel)
			{
				List<StResource> resList = getResourcesForSimpleInstance(mRow, iResTypeId);
				strArrList = PerfCommonUtil.getInstance().getAlarmStringForNELevelInstance(oSVTablePane, resList,
						oResourceTypeInfo.getResTypeID());
			}
			else
			{
				strArrList = PerfCommonUtil.getInstance().getAlarmStringResourceID(selectedRows, sViewStruct,
						oResourceTypeInfo.getResTypeID(), null);
			}

			// Remove the duplicate ancestor resource id.
			HashSet<String> set = new HashSet<String>(strArrList);
			strArrList.clear();
			strArrList.addAll(set);

			// The size should be the double of the actual size of selected
			// resource.
			int listsize = strArrList.size();
			// Each distinct id appears twice, plain in the first half and prefixed in the second.
			// For example, 3 ids give 6 entries: ids at 0..2 and prefixed ids at 3..5.
			String[] strArr = new String[listsize * 2];

			for (int i = 0; i < listsize; i++)
			{
				strArr[i] = strArrList.get(i);
				strArr[listsize + i] = "OS=1,PROC=3010," + strArr[i];
			}

			// The CRITERION filter refers to the other filters by their setName values, so
			// renaming a filter means changing the criterion string as well.
			FieldFilterInfo[] filterCons = new FieldFilterInfo[5];
			FieldFilterInfo filterCon0 = new FieldFilterInfo();
			filterCon0.setName("severity");
			filterCon0.setField("severity");
			filterCon0.setOp("IN");
			filterCon0.setValueSet(new String[] { "1", 
								"2",
								"3",
								"4"});

			FieldFilterInfo filterCon1 = new FieldFilterInfo();
			filterCon1.setName("functionType");
			filterCon1.setField("functionType");
			filterCon1.setOp("IN");
			filterCon1.setValueSet(new String[] { "2", 
								"5",
								"8", 
								"9",
								"10", 
								"15" });

			FieldFilterInfo filterCon2 = new FieldFilterInfo();
			filterCon2.setName("ProductAlarmResource");
			filterCon2.setField("moDn");
			filterCon2.setOp("IN");
			filterCon2.setValueSet(strArr);

			FieldFilterInfo filterCon3 = new FieldFilterInfo();
			filterCon3.setName("moi");
			filterCon3.setField("moi");
			filterCon3.setOp("LIKE");
			filterCon3.setValueSet(new String[] { PerfResourceMgr.getInstance().getResString("GRANULARITY_FOR_ALARM"),
					PerfResourceMgr.getInstance().getResString("INDICATOR_FOR_ALARM") });

			FieldFilterInfo filterCon4 = new FieldFilterInfo();
			filterCon4.setName("CRITERION");
			filterCon4.setField("CRITERION");
			filterCon4.setOp("EQ");
			filterCon4.setValueSet(new String[] { "functionType AND ProductAlarmResource AND severity AND moi" });

			filterCons[0] = filterCon0;
			filterCons[1] = filterCon1;
			filterCons[2] = filterCon2;
			filterCons[3] = filterCon3;
			filterCons[4] = filterCon4;

			// Assumes the "Fault" reference implements IfmsClientModuleInterface.
			IfmsClientModuleInterface ifmsInstance = (IfmsClientModuleInterface) PerfModule.getInstance().getLocalReference("Fault");
			ifmsInstance.getIfmsClientInterface().getIfmsFunctionInterface().openFaultWindow("Fault",
					PerfResourceMgr.getInstance().getResString("VIEW_TCA_ALARM"), frameFlag, null, filterCons);
		}
		catch (PerfException e)
		{
			// Failures here are only traced; the user sees no message.
			DebugTracer.trace(e);
		}
		catch (ModuleManagementException e)
		{
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, this.getClass().getName(), "tcaQuery", "Exit tcaQuery");
	}
}
