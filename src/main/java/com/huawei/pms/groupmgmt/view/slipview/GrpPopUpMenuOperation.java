/*
 * Drives the right-click popup menu of a sliding-view table that lists group member instances. It
 * finds menu items by name, then enables or disables each one from privilege flags, selection
 * count, resource style and resource type id. Subclasses supply popupMenu, svTable, svTablePane
 * and the privilege flags, and initMenuItem must run before the status methods, because they act
 * on the component fields it fills. setMenuItemStatus skips null components, so items absent from
 * a menu are ignored. Selected rows are read back from the table model's AsnRowData to build
 * instance lists, granularity models and resource configs. Server progress notifications update
 * progressDlg, and at completion the group view is refreshed and the listener registered for
 * currentOperType is removed.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.groupmgmt.view.PerfGroupMgmtMultiQueryPanel;
import com.huawei.pms.logicalagg.controller.LogicalResourcesProgrssReceiver;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.model.SelectedLogicalResourceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.slipview.PopupMenuUtil;
import com.huawei.pms.slipview.SubPopupMenuOperation;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.TableColumnModel;

/**
 * Holds the menu components, privilege flags and progress state shared by the concrete popup
 * handlers; subclasses decide what singleSelection enables.
 */
abstract class GrpPopUpMenuOperation
{

    public static final String SIMPLEPATHPOPUPMENU = "grouplistpopup";

    /**
     * Uses the same menu key as SIMPLEPATHPOPUPMENU and SIMPLEPOPUPMENU.
     */
    public static final String MULTIMEMBERPOPUPMENU = "grouplistpopup";

    public static final String MONITORPOPUPCMD = "grouplistcommand";

    public static final String MENUNAME = "GroupInstanceListing";

    /**
     * Progress value at which updateProgressValues treats the operation as complete, closes the
     * dialog and unregisters the progress listener.
     */
    public static final int FINISHED = 100;

    /**
     * The item names from here to COMPONENT_ITEM are looked up in popupMenu by initMenuItem.
     */
    public static final String REALTIME_ITEM = "RealtimeMonitorPopupMenu";

    public static final String HISTORY_ITEM = "ViewHisDataPopupMenu";

    public static final String CURRENT_ITEM = "ViewCurrentDataPopupMenu";

    public static final String RESOURCE_ITEM = "ViewResInfoPopupMenu";

    public static final String INSTANCE_ITEM = "AddInstancePopupMenu";

    public static final String COMPONENT_ITEM = "RemoveInstancePopupMenu";

    public static final int DEFAULT_RESOURCE_TYPE = -1;

    /**
     * Used as the "column not found" marker in getGranularityForSelectedInst, although its name
     * refers to a row.
     */
    public static final int DEFAULT_ROW_INDEX = -1;

    

    static final String SIMPLEPOPUPMENU = "grouplistpopup";
    

    private static final String TCAQ_MENUITEM = "TCAQuerypopup";
    

    /**
     * Selection source for every status decision and for the selected-instance helpers.
     */
    protected BasicTable svTable;

    protected JPopupMenu popupMenu = null;

    /**
     * Its table model supplies the AsnRowData rows; getViewStruct returns null while this is null.
     */
    protected SvTablePanel svTablePane;

    /**
     * Decides which items initMenuItem looks up: style 1 gets all of them, styles 2–5, 7 and 8 get
     * a subset, and any other style gets none. Styles 4 and 5 also never enable the TCA query.
     */
    protected int resStyleId;

    /**
     * Resource type of the listed instances, compared against fixed type ids in
     * updateMenuItemStatus and initMenuItemStatus.
     */
    protected int resTypeId;

    protected boolean hasViewHistoryPriv = false;

    protected boolean hasResDtlPriv = false;

    protected boolean hasRTPPrivilage = false;

    protected boolean hasAddInstPriv = false;

    protected boolean hasRemoveInstancePriv = false;

    protected boolean hasPrivLoggicalAgg = false;

    protected boolean hasPrivAddMemberToLoggicalAgg = false;

    protected boolean hasPrivViewLoggicalAgg = false;

    protected boolean hasPrivDeleteLoggicalAgg = false;

    /**
     * Defaults to true, unlike the other privilege flags, so the TCA query depends only on alarm
     * state unless a subclass clears it.
     */
    protected boolean hasTCAQuerypriv = true;

    protected ArrayList<Integer> granularityList = null;

    protected Component resourceDetails = null;

    protected Component realTimeItem = null;

    protected Component viewLogicalRes = null;

    protected Component deleteLogicalRes = null;

    protected Component suspendLogicalRes = null;

    protected Component resumeLogicalRes = null;

    protected Component addToLogicalGroup = null;

    protected Component addToNewLogicalGroup = null;

    protected Component addToExistingLogicalGroup = null;

    protected Component viewHistoryDataItem = null;

    protected Component viewCurrentDataItem = null;

    protected Component saveItem = null;

    protected Component addInstanceComponent = null;

    protected Component rmInstanceComponent = null;

    /**
     * Registered receiver for add/remove progress; removeListener detaches it and sets it to null.
     */
    protected InstanceProgressRecv progressRecv = null;
    
    /**
     * Must be set before updateProgressValues runs, because that method writes progress and result
     * rows into it.
     */
    protected GroupDeleteProgressDialog progressDlg;
      
    /**
     * Result of the last supportsViewCurrentData check made in initMenuItemStatus.
     */
    protected boolean enableViewCurrDataItem = false;
    
    protected boolean m_bHasViewCurrDataPriv = false;
    
    protected IDataQuery queryInstanceData = null;
    
    /**
     * Selects which message listener removeListener unregisters; while null, removeListener does
     * nothing.
     */
    protected GrpPopUpMenuOperation.OperationType currentOperType;
    
    protected ResourceTypeInfo resInfo;
    
    /**
     * Cache used by getResTypeInfo. A lookup that throws is not stored, so it is retried on the
     * next call.
     */
    protected HashMap<Integer, ResourceTypeInfo> resTypeMap = new HashMap<Integer, ResourceTypeInfo>();

    /**
     * TCA alarm query item, found only for resource style 1.
     */
    private Component queryTCAAlarn;
    

    /**
     * Kind of group membership change in progress, used to pick the message code to unregister.
     */
    protected enum OperationType {
        ADD_RESOURCE_TO_GROUP,
        REMOVE_RESOURCE_FROM_GROUP
    };

    // Updates the menu items when one or more rows are selected.
    protected abstract void singleSelection();
    
    /**
     * Resolves the menu components from popupMenu according to resStyleId, applies localized text
     * to the logical-resource items, and sets the first enable state. Any item not found stays
     * null.
     */
    public void initMenuItem()
    {
        DebugTracer.trace(
                1,
                getClass().getName(),
                "initMenuItem",
                "Entering the initMenuItem()");

        
        // Case 1 resolves every item. The grouped cases resolve only add/remove instance, resource
        // details and history data.
        switch (resStyleId)
        {
        	case 1 :
        		viewLogicalRes = PMSUtil.getMenuItemFromPopupMenu(popupMenu,
                        "ViewLogicalResourcePopupMenu");
            	
            	if(null != viewLogicalRes) {
	                ((JMenuItem) viewLogicalRes).setText(
	                PerfResourceMgr.getInstance().getResString("ViewLogicalResourcePopupMenu"));
            	}

	            deleteLogicalRes = PMSUtil.getMenuItemFromPopupMenu(popupMenu,
	                    "DeleteLogicalResourcePopupMenu");
            	
            	if(null != deleteLogicalRes) {
	                ((JMenuItem) deleteLogicalRes).setText(
	                PerfResourceMgr.getInstance().getResString("DeleteLogicalResourcePopupMenu"));
            	}
            	
	            suspendLogicalRes = PMSUtil.getMenuItemFromPopupMenu(popupMenu,
	                    "SuspendLogicalResourcePopupMenu");
            	
            	if(null != suspendLogicalRes){
            		((JMenuItem) suspendLogicalRes).setText(
            		PerfResourceMgr.getInstance().getResString("SuspendLogicalResourcePopupMenu"));
            	}

                resumeLogicalRes = PMSUtil.getMenuItemFromPopupMenu(popupMenu, "ResumeLogicalResourcePopupMenu");

                if(null != resumeLogicalRes){
                    ((JMenuItem) resumeLogicalRes).setText(
                    PerfResourceMgr.getInstance().getResString("ResumeLogicalResourcePopupMenu"));
                }
                
                // The add-to-logical-group entry is fetched as a submenu, and its new/existing
                // children are fetched through getMenuItemFromMenu.
                addToLogicalGroup = PMSUtil.getMenuFromPopup(popupMenu,"AddToLogicalGroupPopupMenu");

                if(null != addToLogicalGroup){
                	((JMenuItem) addToLogicalGroup).setText(
                			PerfResourceMgr.getInstance().getResString("AddToLogicalGroupPopupMenu"));                			
                }

                addToNewLogicalGroup = PMSUtil.getMenuItemFromMenu(popupMenu,"newLogicalGroupPopupMenu");

                if(null != addToNewLogicalGroup){
                	((JMenuItem) addToNewLogicalGroup).setText(
                			PerfResourceMgr.getInstance().getResString("newLogicalGroupPopupMenu"));                			
                }

                addToExistingLogicalGroup = PMSUtil.getMenuItemFromMenu(popupMenu,"existLogicalGroupPopupMenu");

                if(null != addToExistingLogicalGroup){
                	((JMenuItem) addToExistingLogicalGroup).setText(
                			PerfResourceMgr.getInstance().getResString("existLogicalGroupPopupMenu"));                			
                }

				// These items keep their existing text; only their enabled state is managed later.
				realTimeItem = PMSUtil.getMenuItemFromPopupMenu(popupMenu,REALTIME_ITEM);

		        viewHistoryDataItem = PMSUtil.getMenuItemFromPopupMenu(popupMenu,HISTORY_ITEM);

		        viewCurrentDataItem = PMSUtil.getMenuItemFromPopupMenu(popupMenu,CURRENT_ITEM);
		        
		        resourceDetails = PMSUtil.getMenuItemFromPopupMenu(popupMenu,RESOURCE_ITEM);
				
		        addInstanceComponent = PMSUtil.getMenuItemFromPopupMenu(popupMenu,INSTANCE_ITEM);

		        rmInstanceComponent = PMSUtil.getMenuItemFromPopupMenu(popupMenu,COMPONENT_ITEM);

		        saveItem = PMSUtil.getMenuItemFromPopupMenu(popupMenu,"savereourceInstance");

		        queryTCAAlarn = PMSUtil.getMenuItemFromPopupMenu(popupMenu, TCAQ_MENUITEM);
        		break;
		        
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 7 :
			case 8 :

        		addInstanceComponent = PMSUtil.getMenuItemFromPopupMenu(popupMenu,INSTANCE_ITEM);
        		
		        rmInstanceComponent = PMSUtil.getMenuItemFromPopupMenu(popupMenu,COMPONENT_ITEM);
		        
		        
		        resourceDetails = PMSUtil.getMenuItemFromPopupMenu(popupMenu,RESOURCE_ITEM);
		        
		        viewHistoryDataItem = PMSUtil.getMenuItemFromPopupMenu(popupMenu,HISTORY_ITEM);

				break;
			default :
        		break;
        }
        
        // Add/remove instance depend only on privilege here; updateMenuItemStatus may later
        // disable them for folder groups.
        if(null != addInstanceComponent)
        {
	    	/*This condition is applicable for all resources*/
	        setMenuItemStatus(addInstanceComponent, hasAddInstPriv);
        }
        if(null != rmInstanceComponent)
        {
	        setMenuItemStatus(rmInstanceComponent, hasRemoveInstancePriv);
        }

		// Suspend and resume start hidden, and view/delete logical resource start disabled, until
		// selection handling changes them.
		if(null != suspendLogicalRes)
		suspendLogicalRes.setVisible(false);
		if(null != resumeLogicalRes)
			resumeLogicalRes.setVisible(false);
        if(null != viewLogicalRes)
        	setMenuItemStatus(viewLogicalRes,false);
        if(null != deleteLogicalRes)
        	setMenuItemStatus(deleteLogicalRes,false);
        if(null != queryTCAAlarn){
        	setMenuItemStatus(queryTCAAlarn,false);
        }
        DebugTracer.trace(
                1,
                getClass().getName(),
                "initMenuItem",
                "Exiting the initMenuItem()");
    } 

	/**
	 * Sets the enable state of the data, details, realtime and TCA items from privileges and from
	 * the resource types of the currently selected rows.
	 */
	public void initMenuItemStatus() 
    {
    	boolean isRTPSupport = true;
		// Collected before any status change; a row whose type cannot be read contributes 0.
		int [] selectedResTypeId = getSelectedResourceTypeID1(svTable.getSelectedRows());
    	DebugTracer.trace(
                1,
                getClass().getName(),
                "initMenuItemStatus",
                "Entering the initMenuItemStatus()");
    	
        if(null != viewHistoryDataItem)
        {	
        	setMenuItemStatus(viewHistoryDataItem, hasViewHistoryPriv);
            
            // When DT mode is enabled, history data is disabled even if the privilege is held.
            if(PMSFrameworkUtil.isDTEnabled())
            {
            	setMenuItemStatus(viewHistoryDataItem, false);
            }
		}
        
        if(null != viewCurrentDataItem)
        {
        	// View current data needs both table support and the privilege; without support it is
        	// disabled whatever the privilege.
        	enableViewCurrDataItem = PopupMenuUtil.supportsViewCurrentData(svTablePane, svTable);
            if(enableViewCurrDataItem)
            	setMenuItemStatus(viewCurrentDataItem, m_bHasViewCurrDataPriv);
            else
            	setMenuItemStatus(viewCurrentDataItem, false);
        }
        
        // Resource details is disabled for styles 2, 7 and 8 and for type 1202, and otherwise
        // follows hasResDtlPriv.
        if(2 != resStyleId && 1202 != resTypeId
        		&& 7 != resStyleId && 8 != resStyleId)
		{
            setMenuItemStatus(resourceDetails,hasResDtlPriv);
        }
        else
        {
        	setMenuItemStatus(resourceDetails,false);
        }
        if(realTimeItem!=null)
        {
            // First check whether the Realtime Privilege is available or not.
            // If the privilege is available, make this menu item enable.
        	setMenuItemStatus(realTimeItem, hasRTPPrivilage);
        }
        
        // Any selected row with type 1036, 691035 or 1035 stops realtime support. For example,
        // selected types [1000, 1035] give isRTPSupport false, so realtime is disabled even with
        // the privilege.
        for(int i= 0;i< selectedResTypeId.length;i++)
        {
            if((selectedResTypeId[i] == 1036) || (selectedResTypeId[i] == 691035)||(selectedResTypeId[i] == 1035))
            {
            	isRTPSupport = false;
            	break;
            }
        }          
        
        // Overrides the privilege-only setting above with the combined support and privilege
        // result.
        setMenuItemStatus(realTimeItem, (isRTPSupport && hasRTPPrivilage));
        
//        Disable the TCA Alarm Query if the Selected Devices does not have TCA alarms.
        boolean isAlarmEnabled = isTCAAlarmEnabled();
        // The TCA query needs an alarm-bearing selected row as well as the privilege.
        setMenuItemStatus(queryTCAAlarn, (isAlarmEnabled && hasTCAQuerypriv));
        
        DebugTracer.trace(
                1,
                getClass().getName(),
                "initMenuItemStatus",
                "Exiting the initMenuItemStatus()");
        
    }
    
   // update the menu item status depend on the selection status
    public void updateMenuItemStatus() throws PerfException
    {
    	DebugTracer.trace(1, getClass().getName(), "updateMenuItemStatus","Entering the updateMenuItemStatus()");
    	// The count chooses between the no-selection defaults and the subclass's selection
    	// handling; the rules after that only disable items.
    	int l_selectCount  = svTable.getSelectedRowCount();
    	
        if(0 == l_selectCount)
        {   	
        	noSelection();
        }
//    	One or more rows selected
        else if(l_selectCount>=1 )
        {                    
            singleSelection();
        }
        
         // Group tree instance 2's selected group: for a folder, members cannot be added or
         // removed whatever the selection.
         GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
         if(null != groupInfoModel && GroupType.FOLDER.equals(groupInfoModel.getGroupType()))
         {
        	 setMenuItemStatus(addInstanceComponent, false);
        	 setMenuItemStatus(rmInstanceComponent, false);
         }
        
        if((l_selectCount  >= 1))
        {
        	// Test-path types hide resource details, and also realtime except for type 7500.
        	if(MonitorCfgUtilExt.isTestPathTypeRes(resTypeId))
        	{
        		setMenuItemStatus(resourceDetails, false);
        		if(resTypeId != 7500)
        		{
        			setMenuItemStatus(realTimeItem,false);
        		}
        	}
            
            // The listed types lose both details and realtime. Any other type loses only details
            // when more than one row is selected; for example, three selected rows of type 1000
            // disable details but leave realtime as it was.
            switch(resTypeId)
            {
            	case 1044:
            	case 1105:
            	case 30005:
            	case 30006:
            	case 30050:
            	case 40006:
            	case 40007:
            	case 40008:
					setMenuItemStatus(resourceDetails, false);
					setMenuItemStatus(realTimeItem, false);
					break;
				default:
					if(l_selectCount > 1)
					{
						setMenuItemStatus(resourceDetails, false);
					}
            }
            
            //Disable resource details and RealTime options for external network resource
            if((1031 == resTypeId)||
            		(1030 == resTypeId))
            {
            	// Types 1031 and 1030 lose details and realtime for a selection of any size.
            	setMenuItemStatus(resourceDetails, false);
				setMenuItemStatus(realTimeItem, false);
            }
            
        }

        //Disable resource soft link for assured service
        if(resTypeId >= 2048 && resTypeId <= 2053)
        {
        	// Applied even with no selection: for example, resTypeId 2050 disables details and
        	// realtime whatever singleSelection set.
        	setMenuItemStatus(resourceDetails, false);
        	setMenuItemStatus(realTimeItem, false);
        }

         //Disable RealTime options for Test path, 
        if(resTypeId == 1036 || resTypeId == 1035)
        {
        	// Types 1036 and 1035 never enable realtime, whatever the selection.
        	setMenuItemStatus(realTimeItem, false);
        }
        
    }
    
    /**
     * Central enable helper; a null item is skipped, so callers need not check whether a menu
     * contained the item.
     */
    protected void setMenuItemStatus(Component oItem, boolean status)
    {
    	if (null != oItem)  
    	oItem.setEnabled(status);
    }

    /**
     * Resets the menu for an empty selection: every row-specific action is disabled and only
     * adding instances stays available.
     */
    private void noSelection()
    {
    	setMenuItemStatus(viewLogicalRes, false);
        setMenuItemStatus(deleteLogicalRes, false);
        setMenuItemStatus(suspendLogicalRes, false);
        setMenuItemStatus(resumeLogicalRes, false);
        setMenuItemStatus(addToLogicalGroup, false);
        setMenuItemStatus(resourceDetails, false);
        setMenuItemStatus(realTimeItem,false);
        // Looked up on each call rather than cached in a field.
        Component saveSelectedItem = PMSUtil.getMenuItemFromMenu(popupMenu,"SaveSelectedItemPopupMenu");
        if(null != saveSelectedItem){
            setMenuItemStatus(saveSelectedItem, false);
        }
    	// Saving all instances stays enabled while the table has rows, even with nothing selected.
    	if(0 == svTable.getRowCount()) {
    		setMenuItemStatus(saveItem, false);
    	}
    	setMenuItemStatus(viewHistoryDataItem, false);
    	setMenuItemStatus(rmInstanceComponent, false);
    	setMenuItemStatus(addInstanceComponent, true);
    	setMenuItemStatus(viewCurrentDataItem, false);
    	
        setMenuItemStatus(rmInstanceComponent, false);
        // This later call decides the final state, so adding instances follows hasAddInstPriv
        // rather than the unconditional true above.
        setMenuItemStatus(addInstanceComponent, hasAddInstPriv);
     
        setMenuItemStatus(queryTCAAlarn, false);
    }

    /**
     * Returns one type id per selected row, read from row-data column 1. A row that is null, has
     * fewer than two values or has a null cell leaves 0 in its slot; selected rows [3, 7] give an
     * array of length 2.
     */
    private int[] getSelectedResourceTypeID1(int[] iRow)
	{
		int[] resourceTypeId = new int[iRow.length];
		SvTableModel tableModel = (SvTableModel) svTablePane.getTable()
				.getModel();
		AsnRowData rowData;
		AsnValue resTypeVal;

		for (int i = 0; i < iRow.length; i++)
		{
			rowData = (AsnRowData) tableModel.getRow(iRow[i]);
			if (rowData != null && rowData.size() > 1)
			{
				resTypeVal = rowData.get(1);

				if (resTypeVal != null)
				{
					resourceTypeId[i] = resTypeVal.getIval().intValue();
				}
			}
		}
		return resourceTypeId;
	}
	
	/**
	 * Copies the sequence and view id of the table panel's ASN view struct into a
	 * SliderViewStruct; returns null when there is no panel.
	 */
	public SliderViewStruct getViewStruct()
    {
        DebugTracer.trace(
                1,
                getClass().getName(),
                "SliderViewStruct",
                "Entering SliderViewStruct");
        
        SliderViewStruct l_viewStruct = null;
        if(null !=svTablePane)
        {
            AsnSViewStruct aViewStruct = svTablePane.getAsnSviewStruct();           
            l_viewStruct = new  SliderViewStruct();
            
            l_viewStruct.setISequence(aViewStruct.getSequence().intValue());
            l_viewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }
        
        DebugTracer.trace(
                1,
                getClass().getName(),
                "SliderViewStruct",
                "Exiting SliderViewStruct");
        
        return l_viewStruct;
    }
	
	/**
     * 
     * Description - This method retrieves the List of selected instance's granularity from Table.Used
     *               to get the Instance Granularity while Add the Instance(s) to Group
     * 
     * @param lstResToConfig ArrayList<StResource>
     * @return ArrayList
     */
    protected ArrayList<GranularityModel> getSelectedInstanceGranularity(ArrayList<StResource> lstResToConfig)
    {
        DebugTracer.trace(
                1,
                getClass().getName(),
                "getSelectedInstanceGranularity",
                "Enter getSelectedInstanceGranularity");
        //Get selected rows granularity values and templatename
        int iNoOfResources = lstResToConfig.size(); 
        // One label per resource, in the same order as lstResToConfig.
        ArrayList<GranularityModel> granModelList = new ArrayList<GranularityModel>(iNoOfResources);
        
        List<Integer> iGranList = new ArrayList<Integer>(iNoOfResources);
        String templateName = "";
        String granString = "";
        GranularityModel oGranularityModel = null;
        int iGranularity = -1;
            for (int i = 0; i < iNoOfResources; i++)
            {       
                oGranularityModel = new GranularityModel();
                iGranularity =  -1;
                // The Granularity attribute must parse as an integer; a non-numeric value throws
                // NumberFormatException, which this method does not catch.
                iGranularity = Integer.parseInt(SubPopupMenuOperation.getStrExtAttrValue("Granularity",lstResToConfig.get(i)));
                iGranList.add(iGranularity);
                
                granString = CustomerPeriodUtil.formatGranularity(iGranularity);
                templateName = SubPopupMenuOperation.getStrExtAttrValue("MONITOR_TMPL_NAME", lstResToConfig.get(i));
                // The label is the formatted granularity followed by the monitor template name in
                // parentheses, for example "<formatted>(tmplA)".
                oGranularityModel.setStrGran(granString+"("+templateName+")");
                granModelList.add(oGranularityModel);
                DebugTracer.trace(
                        1,
                        getClass().getName(),
                        "l_granularity",
                        iGranList+"");
            }

            DebugTracer.trace(
                    1,
                    getClass().getName(),
                    "getSelectedInstanceGranularity",
                    "Exit getSelectedInstanceGranularity");
        return granModelList;
        
    }
    
    /**
     * 
     * Description - This method formats the List from Table. Used
     *               to get the Selected List of Resources for the Add to Group
     * 
     * @return List<LogicalAggResource>
     */
    
    protected List<LogicalAggResource> getSelectedInstance()
    {
        // Builds one LogicalAggResource per selected row, all sharing resInfo, with that row's
        // granularity and instance id.
        int[] arrSelectedRows = svTable.getSelectedRows();
        List<LogicalAggResource> instanceInfos = new ArrayList<LogicalAggResource>(arrSelectedRows.length);
        LogicalAggResource instanceInfo = null;
        for(int i=0;i<arrSelectedRows.length;i++)
        {
            instanceInfo = new LogicalAggResource();
            // May set a null granularity when the table has no PERIOD_MINUTES column.
            instanceInfo.setGranularity(getGranularityForSelectedInst(arrSelectedRows[i]));
            instanceInfo.setResInfo(resInfo);
            instanceInfo.setInstanceId(getSelectedInstanceID(arrSelectedRows[i]));
            instanceInfos.add(instanceInfo);
        }
        return instanceInfos;
    }
    
    /**
     * Reads the granularity of one row from the PERIOD_MINUTES column; returns null when that
     * column is absent.
     */
    protected GranularityModel getGranularityForSelectedInst(int iRow)
    {
        // get the column Model
        TableColumnModel oColumnModel = svTable.getColumnModel();
        int iGransColIndex = DEFAULT_ROW_INDEX;
        int granValue = 0;
        
        /*
         * Get the column index of the PERIOD_MINUTES column from the
         * table. 
         */
        
        try
        {
            // TableColumnModel.getColumnIndex throws IllegalArgumentException for an unknown
            // identifier, which this catch turns into the not-found marker.
            iGransColIndex = oColumnModel.getColumnIndex("PERIOD_MINUTES");
        }
        catch (Exception exp)
        {
            DebugTracer.trace(exp);
            DebugTracer
                    .trace("Exception occured during fetching the granularity from the table row : thus assigning the default index");
            iGransColIndex = DEFAULT_ROW_INDEX;
        }

        //Return null if no column is available in table for granularity 
        if(DEFAULT_ROW_INDEX == iGransColIndex)
        {
            return null;
        }
        
        final SvTableModel oTableModel = (SvTableModel)svTablePane.getTable().getModel();
        // Get column corresponding to Granularity
        BasicTableColumn tableColumn = (BasicTableColumn)oColumnModel.getColumn(iGransColIndex);
        AsnRowData oRowData= (AsnRowData)oTableModel.getRow(iRow);
        if(null != oRowData)
        {
            // The row data is indexed by the column's sliding-view index, not by its position in
            // the column model, because displayed column order can differ from the row-data order.
            AsnValue value = oRowData.get( tableColumn.getSilidingViewIndex() );
            if (null != value)
                granValue = value.getIval().intValue();
        }
        GranularityModel gran = new GranularityModel();
        // A missing row or cell leaves the value 0; the type is always set to 0.
        gran.setValue(granValue);
        gran.setType(0);
        return gran;
    }
    
    /**
     * Returns the instance id stored in column 0 of the given model row.
     */
    protected int getSelectedInstanceID(int iRow)
    {
        int instanceId = -1;
        SvTableModel tableModel  = (SvTableModel)svTablePane.getTable().getModel();
    
        AsnRowData rowData = (AsnRowData)tableModel.getRow( iRow );
        AsnValue instanceVal = rowData.get( 0 );
        instanceId = instanceVal.getIval().intValue();
        
        return instanceId;
    }
    
    
    /**
     * Bundles the resource info, receiver, view struct, selected row indices and the currently
     * selected group into one model for the logical-resource operations.
     */
    protected SelectedLogicalResourceModel getSelectedInstanceList(LogicalResourcesProgrssReceiver listner)
    {
        DebugTracer.trace(
                1,
                getClass().getName(),
                "getSelectedInstanceList",
                "Entering getSelectedInstanceList");
        
        SelectedLogicalResourceModel model = new SelectedLogicalResourceModel();
        model.setResInfo(resInfo);
        model.setListner(listner);
        model.setSlidingViewStruct(getViewStruct());
        model.setSlectedInstance(svTable.getSelectedRows());
        model.setGroupInfo(GroupViewTreePanel.getInstance(2).getSelectedGroupModel());
        DebugTracer.trace(
                1,
                getClass().getName(),
                "getSelectedInstanceList",
                "Exiting getSelectedInstanceList");
        return model;
    }
    
    
    /**
     * Applies one server progress notification: it advances the dialog and, at FINISHED, closes
     * it, refreshes the group view, unregisters the listener and updates resource statistics. It
     * then adds one result row per instance in the notification.
     */
    protected void updateProgressValues(AsnInstanceProgressNotification a_ProgressNotification)
    {
        if (null == a_ProgressNotification)
        {
            DebugTracer.trace("updateProgressValues input parameter is null");
            return;
        }
        
        int l_ProgressVal = a_ProgressNotification.getProgress().intValue();
        boolean bOpresult = a_ProgressNotification.isOperResult();
        // Progress is shown only while the notification reports no overall result. Reaching
        // FINISHED flips the local flag to true, so the rows added below are marked as a finished
        // operation.
        if(!bOpresult)
        {
            progressDlg.setProgressValue(l_ProgressVal);
            if(FINISHED == l_ProgressVal)
            {
            	bOpresult = true;
                progressDlg.closeBtn();
                // Refresh and cleanup failures are only traced, so the dialog is already closed
                // even if they fail.
                try
                {
                	PerfGroupMgmtMultiQueryPanel.getInstance().refreshGroupView();
                	removeListener();
                    ResourceStatController.getController().update();
                }
                catch (Exception e)
                {
                    DebugTracer.trace(e);
                }

            }
        }

        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = a_ProgressNotification.getInstanceIDresIDList();
        AsnInstanceProgressInfo l_asnMonitorConfOpResult = null;
        
        String strResourceName = "";
        
        Iterator<AsnInstanceProgressInfo> itr = oAsnInstanceProgressInfoList.iterator();
        
        while(itr.hasNext())
        {
            
            l_asnMonitorConfOpResult = itr.next();
             
            strResourceName = PMSUtil.bytesConvertString(l_asnMonitorConfOpResult.getResourceName());
          
            String l_errorMsg = "";
            int errorcode = l_asnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();
            
           // Error code 0 and this one specific code both show the localized success text; any
           // other code is looked up through ErrorCodeReader.
           if(0 == errorcode ||
                   956303929 == errorcode)
            {
               l_errorMsg = PerfResourceMgr.getInstance().getResString("Success");
               
               
            }
            else
            {
               l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnMonitorConfOpResult.getErrorResult().getErrorCode());
               
            }

           // The same message fills both text fields of the progress row.
           PerfProgressTableData progressData = new PerfProgressTableData(strResourceName, l_errorMsg, l_errorMsg,errorcode);
        	   
            progressDlg.updateProgressTable(progressData,bOpresult );
            	
        }
        
        
        DebugTracer.trace(
                1,
                getClass().getName(),
                "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }
    
    /**
     * Builds an IResourceConfig from the given resources, attaching each one's logic id and type
     * info. Any exception during the lookups returns null instead of a partial config.
     */
    public IResourceConfig getResourceConfig(List<StResource> stResourceList)
    {
    	DebugTracer.trace(1,getClass().getName(),"getResourceConfig"," - Enter");
    	IResourceConfig oResConfig = new ResourceConfig();
    	try
    	
    	{
    		Map<String,Integer> oMapResLogicId = PerfCommonController.getInstance().getResLogicIdMapByResList(
    		stResourceList, -1);
    		StringBuffer oBuffer = null;
    		int iLogicId = -1;
    		IResourceInfo oResInfo = null;
    		for(StResource res : stResourceList)
    		{
    			oBuffer = new StringBuffer();
    			oBuffer.append(res.getResID());
    			oBuffer.append(res.getMainType());
    			oBuffer.append(res.getSubType());
    			
    			// The map key is resource id, main type and sub type concatenated as strings; for
    			// example, id 12, main type 3 and sub type 4 give the key "1234".
    			iLogicId = oMapResLogicId.get(oBuffer.toString());
    			oResInfo = getResourceInfo(res, iLogicId, getResTypeInfo(res.getResTypeID()));
    			 oResConfig.addResource(oResInfo);
    		}
    			DebugTracer.trace(1,getClass().getName(),"getResourceConfig"," - Exit 1");
    			return oResConfig;
    	}
    	catch (Exception e)
    	{
    		DebugTracer.trace(1,getClass().getName(),"getResourceConfig",e.getMessage());
    		DebugTracer.trace(1,getClass().getName(),"getResourceConfig"," - Exit 2");
    		return null;
    	}
    }
    
    /**
     * Returns cached type info or fetches it and stores it. A PerfException is traced and null is
     * returned without caching.
     */
    private ResourceTypeInfo getResTypeInfo(int resTypeID) 
    {
	    ResourceTypeInfo l_ResourceTypeInfo = null;
	    try 
	    {
	    	if(resTypeMap.containsKey(resTypeID))
	    	{
	    		l_ResourceTypeInfo = resTypeMap.get(resTypeID);
	    	}
	    	else
	    	{
		    	l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
		    	resTypeMap.put(resTypeID, l_ResourceTypeInfo);
	    	}
	    }
	    catch (PerfException e) 
	    {
	        DebugTracer.trace(e);
	    }
	    return l_ResourceTypeInfo;
    }
    
    /**
     * Maps one StResource to a ResourceInfo. If no type info is passed, it fetches it again; if
     * that also fails, the type id, type name and RTP support are left unset.
     */
    private IResourceInfo getResourceInfo( StResource res,int logicId,ResourceTypeInfo l_ResourceTypeInfo)
    {
    	IResourceInfo resInfo = null;
        int l_ResTypeId = res.getResTypeID();
        if(null == l_ResourceTypeInfo)
        {
        	try 
        	{
				l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(l_ResTypeId);
			}
        	catch (PerfException e) 
        	{
				DebugTracer.trace(e);
			}
        }
        resInfo = new ResourceInfo();
        resInfo.setLogicId(logicId);
        resInfo.setResourceIdentifier(res.getResID());
        resInfo.setResourceName(res.getResName());
		resInfo.setTdtName(res.getTDTName());
		ResTypeInfo resTypeInfo = new ResTypeInfo();
		// The main resource type id comes from the resource itself, so it is set even when type
		// info is unavailable.
		resTypeInfo.setMainResTypeID(res.getMainResTypeID());
		
		if(null != l_ResourceTypeInfo)
		{
			resTypeInfo.setResourceTypeId(l_ResourceTypeInfo.getResTypeID());
			resTypeInfo.setResourceTypeName(l_ResourceTypeInfo.getResTypeName());
			resInfo.setIsRTPSupport(l_ResourceTypeInfo.getIsRTPSupport());
		}
		
        resInfo.setResTypeInfo(resTypeInfo);
		DeviceInfo devInfo = new DeviceInfo();
		// Only the NE id is carried into the device info.
		devInfo.setDeviceID(res.getNeID());
		resInfo.setDeviceInfo(devInfo);
		return resInfo;
    }
    /**
     * Unregisters progressRecv from the message code that matches currentOperType (33020 for add,
     * 33021 for remove), detaches it and clears the field. Errors are traced and not rethrown.
     */
    public void removeListener() 
	{
		DebugTracer.trace(1, getClass().getName(), "removeListener", "Entering removeListener");		
		PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
		try 
		{
			if (null == currentOperType) 
			{
				return;
			}
			switch (currentOperType) 
			{
			case ADD_RESOURCE_TO_GROUP:
				commMgmt.removeMessageListener(
						33020, progressRecv);
				break;
			case REMOVE_RESOURCE_FROM_GROUP:
				commMgmt.removeMessageListener(
						33021, progressRecv);
				break;
			default:
                break;
			}		
			// Runs for both operation types after the code-specific unregistration.
			progressRecv.removeListener();
			progressRecv = null;
		} 
		catch (Exception e) 
		{
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, getClass().getName(), "removeListener", "Exiting removeListener");
	}
    
    /**
     * Asks the configuration controller for the resources behind the selected rows of the given
     * type. Failure is traced and returns an empty list.
     */
    protected ArrayList< StResource> getResourcesForSimpleInstance(int resTypeID)
    {
    	
    	ArrayList< StResource> oResourceList = new ArrayList<StResource>(0);
    	
    	//Get the Instance Id's for selected rows
    	int[] arrInsID = svTable.getSelectedRows();
    	// Get the View Struct 
    	SliderViewStruct viewStruct = getViewStruct();
    	// Prepare the resource List
    	try
        {
    		
    		// Receives the selected row indices together with the view struct, which the
    		// controller uses to resolve them.
    		oResourceList = ConfigurationMgmtControllerImpl.getInstance().getInstanceResources(arrInsID, resTypeID, viewStruct);
    		
            
        }

        catch(PerfException pf)
        {
            DebugTracer.trace(1,this.getClass().getName(), "Data Query operation", 
                    "Failed to get resource list from server");
            DebugTracer.trace(pf);
           
            return oResourceList;
        }
        
        return oResourceList;
    }
    
    /**
     * True when at least one selected row has an alarm status code above 0 other than 8; styles 4
     * and 5 always return false.
     */
    protected boolean isTCAAlarmEnabled(){
    	
    	boolean enableTCAAlarm = false;
    	
    	if(resStyleId == 5 || resStyleId == 4)
    	{
    		return enableTCAAlarm;
    	}
    	
    	int [] selectedRows = svTable.getSelectedRows();
    	CodeValue alarmCode = null;
    	int iAlarmCode = 0;
    	int alarmStatusIndex = svTable.getColumnModel().getColumnIndex("ALARM_STATUS");
    	for(int i=0;i<selectedRows.length;i++){
    		iAlarmCode = 0;
    		try
    		{
    			// A null cell counts as -1, and a read failure leaves 0; neither enables the
    			// query.
    			alarmCode =  (CodeValue)svTable.getValueAt(selectedRows[i],alarmStatusIndex);
    			iAlarmCode = (null != alarmCode)?alarmCode.getCode(): -1;
    			
    		}
    		catch (NumberFormatException e)
    		{
    			DebugTracer.trace(1,this.getClass().getName(), "isTCAAlarmEnabled", 
                    "NumberFormatException While Parsing the Table data");
    		} 
    		catch(Exception exp)
    		{
    			DebugTracer.trace(1,this.getClass().getName(), "isTCAAlarmEnabled", 
                	"Exception While Parsing the Table data");
    		}
    		// The first qualifying row ends the scan; for example, codes [0, 8, 3] enable the
    		// query on the third row.
    		if(iAlarmCode > 0 && iAlarmCode != 8)
    		{
    			enableTCAAlarm = true;
    			break;
    		}
    	}
    	return enableTCAAlarm;
    }
}
