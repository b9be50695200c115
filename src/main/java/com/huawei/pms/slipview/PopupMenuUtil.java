/*
 * Static helpers behind the instance table's popup menu. Many of them read the selected rows of a
 * sliding-view table in one of two ways: through JTable.getValueAt on view columns looked up by
 * identifier, or through the raw AsnRowData of the SvTableModel, indexed by each
 * BasicTableColumn's sliding-view index. Each such helper reduces the rows to a flag or value that
 * decides whether a menu item is enabled. Other helpers launch the actions behind those items:
 * template, subscription and schedule-policy dialogs, quick create, the fault window and the
 * export dialog. Most of these first check the selection and show an error or information dialog
 * when the check fails. The only shared state is one Collator used for locale-sensitive status
 * comparisons.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.controller.IGroupController;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateModel;
import com.huawei.pms.monitorconfiguration.datamodel.QuickInstanceCreateModelPerResType;
import com.huawei.pms.monitorconfiguration.view.QuickCreateProgressDialog;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.PerfBulkModifySchedulePolicy;
import com.huawei.pms.monitorconfiguration.view.instance.PerfModifyInstanceSubscribeDlg;
import com.huawei.pms.monitorconfiguration.view.template.PerfModifyInstanceTemplateDlg;
import com.huawei.pms.npms.view.ExportToNPMSDialog;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstOperReq;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.swimap.external.ifms.common.filter.FieldFilterInfo;
import com.swimap.external.ifms.ifmsclientmanagement.IfmsClientModuleInterface;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalDialog;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A utility class for PopupMenu
 */
public class PopupMenuUtil {
	
	/**
	 * Shared default-locale Collator. A compare result of 0 is treated as equality for status
	 * cells, so matching follows the locale's collation rules rather than String.equals.
	 */
	public static final Collator m_collator = Collator.getInstance();
	
	/**
	 * View-current-data is supported only when the controller reports support and every selected
	 * row's PERIOD_MINUTES text equals the localized 15Min or 1Day string, ignoring case. With no
	 * rows selected the loop is skipped, and the answer rests on the support check alone.
	 */
	public static boolean supportsViewCurrentData (SvTablePanel oSvTablePane, BasicTable oSlipTable){
		
		int iRows [] = oSlipTable.getSelectedRows();
		String strGranularity = "";
		// getColumnIndex throws IllegalArgumentException when the table has no PERIOD_MINUTES
		// column, and this lookup runs before the support check.
		int typeColumnIndexForGranularity = oSlipTable.getColumnModel().getColumnIndex("PERIOD_MINUTES");
		//Check whether the instances support viewing current data at all
		boolean bSupportsCurrentData = doesInstanceSupportViewCurrentData(oSvTablePane);
		
		if (bSupportsCurrentData == false){
			return false;
		}
		
		//Checking for instances other than 15 min or 1 day granularity
		for(int i=0;i<iRows.length;i++){
			// Compares the cell's rendered text, so the cell must be non-null for toString to
			// work.
			strGranularity = oSlipTable.getValueAt(iRows[i], typeColumnIndexForGranularity).toString();
			if(!(PerfResourceMgr.getInstance().getResString("15Min")
					.equalsIgnoreCase(strGranularity)) && 
					!(PerfResourceMgr.getInstance().getResString("1Day")
							.equalsIgnoreCase(strGranularity))){
				return false;
			}
		}
		return true;
	}
	
	
	
	/**
	 * A non-empty list from the controller means supported. A null list, or a PerfException (which
	 * is traced), gives false, so a failure disables the item instead of propagating.
	 */
	public static boolean doesInstanceSupportViewCurrentData(SvTablePanel oSvTablePane) {
		List<Boolean> enablerList = null;
		try{
			enablerList = ConfigurationMgmtControllerImpl.getInstance().enableViewCurrentDataMenuItem(oSvTablePane);	
		}catch(PerfException e){
			DebugTracer.trace(e);
		}
		return (null != enablerList && 0 != enablerList.size());
		
	}
	
	
	/**
	 * False for resource types the test-path check accepts, true for all others.
	 */
	public static boolean supportsSynchroniseResOper(int iRestypeId) {
		
		if(true == MonitorCfgUtilExt.isTestPathTypeRes(iRestypeId)){
			return false;
		}

		return true;
	}
	
	
	
	
	/**
	 * Matches each entry case-insensitively against three fixed names and returns at the first
	 * hit. An empty list gives false, and a null entry simply fails the matches because the
	 * literal is the receiver.
	 */
	public static boolean isContainsPTN (List<String> tdtNameList){
		
		Iterator<String> itrTDT = tdtNameList.iterator();
		String tdtName = null;
		while(itrTDT.hasNext()){
			tdtName = itrTDT.next();
			if("PTN".equalsIgnoreCase(tdtName)
					||"IP-PTN".equalsIgnoreCase(tdtName) 
					|| "V8PTN".equalsIgnoreCase(tdtName) 
					){
				return true;
			}
		}

		return false;
	}
	
	
	public static boolean isPELinkInstanceExists(
			List<StResource> lstResToConfig) {

		boolean isPELinkExists = false;

		// Looks in each resource's member list for a member with main type 7340557 and sub type 1.
		// The scan stops at the first resource whose member list is null or empty. For example, [A
		// with members, B empty, C with a match] returns false unless A itself matched.
		for(StResource currRes : lstResToConfig) {
			
			List<StResource> subResMemeber = currRes.getResMember();
			
			if(null != subResMemeber && !subResMemeber.isEmpty()) {
				for(StResource subMember : subResMemeber){
					if(7340557 == subMember.getMainType()
							&& 1 == subMember.getSubType()){
						isPELinkExists = true;
						// This break leaves only the member loop; the check below then leaves the
						// resource loop.
						break;
					}
				}
			}
			else {
				break;
			}
			
			if (true == isPELinkExists)
				break;
		}
		
		return isPELinkExists;
	}

	//Methods for enabling or disabling the PM instance for NE level or manual bulk instances
	
	public static boolean isBulkInstance(BasicTable svTable) throws PerfException{
		
		// Starts from true and turns false as soon as any selected row's raw IS_NE_LEVEL integer
		// is 2. Rows with no model value for that field are skipped, so an empty selection yields
		// true.
		DebugTracer.trace(1,"Popupmenutil", "isBulkInstance","Entering isBulkInstance");

		boolean isBulkInst = false;
		AsnValue asVal = null;
		BigInteger oVal = null;
		
		isBulkInst = true;
		
		int allInNEType;
		int[] arrSelectedRows = svTable.getSelectedRows();
		SvTableModel tableModel = (SvTableModel)svTable.getModel();
		
		for (int arrSelectedRow : arrSelectedRows) {

			// Reads the model row directly, passing the view's selected row index to getRow.
			AsnRowData data = (AsnRowData) tableModel.getRow(arrSelectedRow);

			// Maps the view column to its sliding-view index, the position of that field inside
			// AsnRowData. If IS_NE_LEVEL is not a view column, getColumnIndex throws
			// IllegalArgumentException, which is unchecked and not caught here.
			int neLevelInstColIndex = ((BasicTableColumn) svTable.getColumnModel().getColumn(
					svTable.getColumnModel().getColumnIndex("IS_NE_LEVEL"))).getSilidingViewIndex();
			// only read the value if the row data has that column

			asVal = null;

			// A row shorter than the field position leaves asVal null, so the row is skipped
			// instead of being indexed past its end.
			if (data != null && data.size() > neLevelInstColIndex) {
				asVal = data.get(neLevelInstColIndex);
			}
			oVal = null;
			
			if( asVal != null) {
				oVal = asVal.getIval(); 
			}
			
			if(null != oVal) {
				allInNEType = oVal.intValue();
				if(2 == allInNEType){
					isBulkInst = false;
					break; 
				}
			}
		}
		DebugTracer.trace(1,"Popupmenutil", "isBulkInstance","Exiting isBulkInstance");
		return isBulkInst;
	}
	
	
	/**
	 * The result reflects only the last selected row, because each iteration overwrites the flag.
	 * neLevel persists across iterations, so an empty or non-numeric cell reuses the previous
	 * row's value, or 0 for the first row. Example: cells "2" then "" return true; cells "2" then
	 * "1" return false.
	 */
	public static boolean isManualBulkInst(JTable mSvTable) {
		
		DebugTracer.trace(1,"Popupmenutil", "isManualBulkInst","Entering isManualBulkInst");
		
		boolean isManualBulkInst = false;
		int selectedRowCount = mSvTable.getSelectedRowCount();
		if(0 == selectedRowCount){
			return false;
		}
		
		int neLevel = 0;
		int[] selectedRows = mSvTable.getSelectedRows();
		for(int i=0;i<selectedRowCount;i++){
			
			int resNameIndex = mSvTable.getColumnModel().getColumnIndex("IS_NE_LEVEL");
			String neString = mSvTable.getValueAt(selectedRows[i], resNameIndex).toString();
			
			if(!neString.isEmpty()) {
				try {
					// A parse failure is traced and leaves neLevel unchanged.
					neLevel = Integer.parseInt(neString);
				} catch (Exception e) {
					DebugTracer.trace(e);
				}

			}
			
			if (neLevel == 2)
			{
				isManualBulkInst = true;
			}
			else
			{
				isManualBulkInst = false;
			}
		}
		DebugTracer.trace(1,"Popupmenutil", "isManualBulkInst","Exiting isManualBulkInst");
		return isManualBulkInst;
		
	}
	
	/**
	 * True when any selected row's MONITOR_STATUS text collates equal to the localized Terminated
	 * string; false for an empty selection.
	 */
	public static boolean isInstanceTerminated(JTable svTable) {

		DebugTracer.trace(1,"Popupmenutil", "isInstanceTerminated","Entering isInstanceTerminated");
		
		boolean isInstanceTerminated = false;
		int iSelectCount = svTable.getSelectedRowCount();
		if(0 == iSelectCount){
			return false;
		}
		
		int iMonitorStatusCol = svTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
		String strStatus = "";
		int[] selRowArray = svTable.getSelectedRows();
		for(int i=0;i<iSelectCount;i++){
			strStatus = svTable.getValueAt( selRowArray[i], iMonitorStatusCol).toString();
			
			if(0 == m_collator.compare(PerfResourceMgr.getInstance().getResString("Terminated"), strStatus)) {

				isInstanceTerminated = true;
				break;
			}
		}
		DebugTracer.trace(1,"Popupmenutil", "isInstanceTerminated","Exiting isInstanceTerminated");
		return isInstanceTerminated;
		
	}
	
	
	/**
	 * Returns "Normal", "SNMPAuto" or "DLM". The first selected row whose IS_DLM_AUTO_INST text is
	 * SNMPAuto or DLM decides the answer and ends the loop. Normal or any other text leaves
	 * "Normal". Example: rows Normal, DLM, SNMPAuto give "DLM".
	 */
	public static String isDLMAutoInst (JTable svTable){

		DebugTracer.trace(1,"Popupmenutil", "isDLMAutoInst","Entering isDLMAutoInst");

		String isDLMAutoInst = "Normal";

        int selectCount = svTable.getSelectedRowCount();
        if(0 == selectCount){
            return isDLMAutoInst;
        }
        
        int autoBulkColumn = svTable.getColumnModel().getColumnIndex("IS_DLM_AUTO_INST");
        String status = "";
        int[] seleRows = svTable.getSelectedRows();
        for(int i=0;i<selectCount;i++){
            status = svTable.getValueAt( seleRows[i], autoBulkColumn).toString();
            
            if(0 == m_collator.compare("Normal", status)) {

            	isDLMAutoInst = "Normal";
            }
            
            if(0 == m_collator.compare("SNMPAuto", status)) {
            	
            	isDLMAutoInst = "SNMPAuto";
                break;
            }
            
            if(0 == m_collator.compare("DLM", status)) {
            	
            	isDLMAutoInst = "DLM";
                break;
            }
        }
	    DebugTracer.trace(1,"Popupmenutil", "isDLMAutoInst","Exiting isDLMAutoInst");

		return isDLMAutoInst;
		
	}
	
	/**
	 * True when any selected RES_NAME contains both "All" and "in the NE", checked as
	 * case-sensitive substrings (for example "All ports in the NE"). The flag can only end true by
	 * breaking on such a match.
	 */
	public static boolean isNELevel(BasicTable svTable) {

		DebugTracer.trace(1,"Popupmenutil", "isNELevel","Entering isNELevel");
		
		boolean isNELevelInstance = false;
		int selectCount = svTable.getSelectedRowCount();
		if(0 == selectCount){
			return false;
		}
		
		String resName = null;
		int[] seleRows = svTable.getSelectedRows();
		for(int i=0;i<selectCount;i++){
			int resNameIndex = svTable.getColumnModel().getColumnIndex("RES_NAME");
			resName = svTable.getValueAt( seleRows[i], resNameIndex).toString();
			if(true == resName.contains("All") && true == resName.contains("in the NE")) {
				isNELevelInstance = true;
				break;
			}
			else {
				isNELevelInstance = false;
			}
		}
		DebugTracer.trace(1,"Popupmenutil", "isNELevel","Exiting isNELevel");
		return isNELevelInstance;
	}
	
	/**
	 * Asks the resource-type view for its selected tree node, passing -1, and returns that node's
	 * NE-level TCA flag. No selected node, or any exception, yields false, with only the message
	 * traced.
	 */
	public static boolean isNELevelTCA() {
		
		boolean isNELevelTCA = false;
		PerfResourceTypeTreeNode treeNode;
		try {
			treeNode = ResourceTypeViewFactory.getInstance().getSelectedResourceType(-1);
			if( null != treeNode ) {
				isNELevelTCA = treeNode.isNELevelTCA();
			}
		} catch (Exception e1) {
			DebugTracer.trace(e1.getMessage());
		} 

		return isNELevelTCA;
	}

	
	/**
	 * True as soon as any selected IS_AUTOMATIC_TASK text is exactly "2" or "3". A null cell keeps
	 * the previous row's text (empty for the first row), which had already failed to match, so a
	 * null cell never matches on its own.
	 */
	public static boolean isAutoTaskTemplate (BasicTable svTable){

		DebugTracer.trace(1,"Popupmenutil", "isAutoTaskTemplate","Entering isAutoTaskTemplate");

		boolean isAutoTaskTemplate = false;

        int selectCount = svTable.getSelectedRowCount();
        if(0 == selectCount){
            return false;
        }
        
        // The bare block below only scopes its locals; it has no condition.
        int iAutoTaskInstColumn = svTable.getColumnModel().getColumnIndex("IS_AUTOMATIC_TASK");
        {
	        String status = "";
	        int[] seleRows = svTable.getSelectedRows();
	        for(int i=0;i<selectCount;i++){
	        	if(svTable.getValueAt( seleRows[i], iAutoTaskInstColumn) != null) {
	        		status = svTable.getValueAt( seleRows[i], iAutoTaskInstColumn).toString();
	        	}
	        	if(status.equals("2") || status.equals("3"))
	        	{
	        		isAutoTaskTemplate = true;
	        		break;
	        	}
	        	else
	        	{
	        		isAutoTaskTemplate = false;
	        	}
	        }
        }
	    DebugTracer.trace(1,"Popupmenutil", "isAutoTaskTemplate","Exiting isAutoTaskTemplate");

		return isAutoTaskTemplate;
		
	}

	/**
	 * True when any selected IS_MEMBER cell's text collates equal to "true"; an empty selection
	 * gives false. Cells must be non-null, since toString is called on them.
	 */
	public static boolean isMemberOfDeviceSeries(BasicTable svTable) {

		DebugTracer.trace(1,"Popupmenutil", "isMemberOfDeviceSeries","Entering isMemberOfDeviceSeries");

		boolean isMemberForDevice = false;

		int selectCount = svTable.getSelectedRowCount();
		if (0 == selectCount) {
			return false;
		}

		int member = svTable.getColumnModel().getColumnIndex("IS_MEMBER");
		String status = "";
		int[] seleRows = svTable.getSelectedRows();
		for (int i = 0; i < selectCount; i++) {
			status = svTable.getValueAt(seleRows[i], member).toString();

			if (0 == m_collator.compare("true", status)) {
				isMemberForDevice = true;
				break;
			} else {
				isMemberForDevice = false;
			}
		}
		DebugTracer.trace(1,"Popupmenutil", "isMemberOfDeviceSeries","Exiting isMemberOfDeviceSeries");
		return isMemberForDevice;

	}
	
	/**
	 * Appends to the caller's lists in the order the parameters appear on the resource:
	 * GRANULARITY values parsed to int, MONITOR_TMPL_NAME values as text, with keys matched
	 * case-insensitively. A non-numeric granularity makes Integer.parseInt throw
	 * NumberFormatException out of this method, possibly after earlier values were already
	 * appended.
	 */
	public static void setExtrAttrParamList(List<Integer> iGranList,List<String> templateNameList,StResource resource){
		
		StExtAttrParam lStExtAttrParam;
		
		for(int j=0;j<resource.getExtAttrParamList().size();j++){
			lStExtAttrParam = resource.getExtAttrParamList().get(j);
			if(lStExtAttrParam.getAttrKey().equalsIgnoreCase("GRANULARITY")){
				iGranList.add(Integer.parseInt(lStExtAttrParam.getAttrValue()));
			}
			if(lStExtAttrParam.getAttrKey().equalsIgnoreCase("MONITOR_TMPL_NAME")){
				templateNameList.add(lStExtAttrParam.getAttrValue());
			}
		}
		
	}
	
	/**
	 * Reorders the resources to follow resIDList. For each ID, the first resource with an equal
	 * ResID that is not already in the result is taken. Resources whose ID is absent are dropped,
	 * and a repeated ID can pick a later duplicate resource. Example: IDs [b, a] with resources
	 * [a1, b1] give [b1, a1]. Cost grows with IDs times resources, plus the linear contains check.
	 */
	public static ArrayList<StResource> makeSequence(ArrayList<StResource> resourceList, List<String> resIDList){
		ArrayList<StResource> oResourceList = new ArrayList<StResource>(0);
		
		for(int i=0;i<resIDList.size();i++){
			for(int j=0;j<resourceList.size();j++){
				if(resIDList.get(i).equals(resourceList.get(j).getResID()))
					if(!oResourceList.contains(resourceList.get(j))){
						oResourceList.add(resourceList.get(j));
						break;
				}
			}
		}
		return oResourceList;
	}
	
	
	/**
	 * Returns the value of the first parameter whose key equals strName exactly (case-sensitive).
	 * When no key matches, or the matching value is null, the name itself is returned; for
	 * example, asking for an absent "X" returns "X".
	 */
	public static String getStrExtAttrValue(String strName, StResource oStResource){
		List<StExtAttrParam> stExtAttrParamList;
		StExtAttrParam oStExtAttrParam;
		String strParamValue = null;
		
		stExtAttrParamList = oStResource.getExtAttrParamList();
		
		for(int i=0; i<stExtAttrParamList.size(); i++){
			
			oStExtAttrParam = stExtAttrParamList.get(i);
			if(oStExtAttrParam.getAttrKey().equals(strName)){
				strParamValue = oStExtAttrParam.getAttrValue();
				break;
			}
		}
		if(null != strParamValue){
			return strParamValue;
		}
		return strName;
		
	}
	
	/**
	 * True for every style type other than 1, 4, 5 and 7.
	 */
	public static boolean isSupportsSLA(int resTypeID,int m_resStyleType) {
		
		boolean bRetValue = false;
		
		if (1 != m_resStyleType
				&& 4 != m_resStyleType
				&& 7 != m_resStyleType
				&& 5 != m_resStyleType)
			bRetValue = true;

		return bRetValue;
	}
	
	/**
	 * Disabled for resource types the BITS check accepts. Otherwise enabled when the group tree
	 * holds at least one non-folder group at any depth. A PerfException from these checks
	 * propagates to the caller.
	 */
	public static boolean checkIfGrpMenuCanBeEnabled(int resTypeID) throws PerfException {
		
		boolean isEnable = false;
		
		if(!DataQueryBITSUtil.isBITSResourceType(resTypeID)){
			IGroupController groupController = GroupControllerImpl.getInstance();
			List<GroupInfoModel> oChildNodes = new ArrayList<GroupInfoModel>(0);
			getChildGrpNodeList(groupController.getGroupTree() , oChildNodes);
			isEnable = oChildNodes.size()>0;	
			return isEnable;
		}
		return isEnable;
	}
	
	/**
	 * Depth-first walk: folders are descended into but not added, and every other node is appended
	 * without visiting its own children, so the list ends up in tree order.
	 */
	private static void getChildGrpNodeList( GroupInfoModel root , List<GroupInfoModel> oChildNodes) {

		for (GroupInfoModel oModel : root.getChildNodes()) {

			if (GroupType.FOLDER == oModel.getGroupType()) {

				getChildGrpNodeList(oModel, oChildNodes);
			} else {

				oChildNodes.add(oModel);
			}

		}
	}
	
	/*
	 * This method invokes an instance template modification dialog 
	 */
	public static void modifyInstanceTemplate(SvTablePanel svTablePanel, ResourceTypeInfo resTypeInfo, boolean isMember,int lockInstanceNumber){
		// Any exception, including one from dialog construction, is shown as an error message on
		// the main frame and traced instead of propagating.
		try{
			// Returns without opening the dialog when the selection is empty or above the
			// configured maximum; the check shows its own message.
			if(!checkSelectionForModifyTemplate(svTablePanel))
				return;
			
			PerfModifyInstanceTemplateDlg modifyTemplateDlg = new PerfModifyInstanceTemplateDlg(resTypeInfo, svTablePanel, isMember,lockInstanceNumber);
			modifyTemplateDlg.setVisible(true);
		}catch(Exception exp){
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), exp.getMessage());
			DebugTracer.trace(exp);
		}
	}
	
	/*
	 * This method invokes an instance subscription modification dialog
	 */
	public static void modifyInstanceSubscription(SvTablePanel svTablePanel, ResourceTypeInfo resTypeInfo,boolean isMember, List<Integer> selectedNPMSInstance,int operationType){
		
		// The count checked is the size of the passed instance list, not the table selection; an
		// empty list shows the ModifyOneInfo error and returns.
		if(!checkSelectionForSubscription(selectedNPMSInstance.size()))
			return;
		PerfModifyInstanceSubscribeDlg subscribeProgress =  new PerfModifyInstanceSubscribeDlg(resTypeInfo, svTablePanel,
				selectedNPMSInstance,operationType);
		subscribeProgress.modifySubscription();
	}
	
	
	/*
	 * This method checks the selection count for modify Subscription
	 */
	private static boolean checkSelectionForSubscription(int subscribableInsCnt){
		// Shows the error dialog itself, so callers only need to return on false.
		if (subscribableInsCnt <= 0)
		{
			 CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("ModifyOneInfo"));
			 return false;
		}else{
			return true;			
		}
	}
	
	/**
	 * Checks that at least one instance and not more than the configured maximum are selected
	 * 
	 * @param svTablePanel
	 * @return true if the selection is valid
	 */
	private static boolean checkSelectionForModifyTemplate(SvTablePanel svTablePanel){
		JTable instanceTable = svTablePanel.getTable();
		int rowCnt = instanceTable.getSelectedRowCount();
		if (rowCnt <= 0)
		{
			 CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("ModifyOneInfo"));
			 return false;
		}
		// Upper bound comes from configuration: exactly the maximum is allowed, and one more shows
		// the limit message. That message text comes from a fixed resource key regardless of the
		// configured value.
		int maxCntForModifyTmpl = ConfigUtil.getMaxInstanceSelectForModifyTmpl();
		if(maxCntForModifyTmpl < rowCnt) {
			CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("BULK_MODIFY_INSTANCE_LIMITS_200"));
			return false;
			
		}
		
		return true;
	}
	

	
	/**
	 * Uses the same selection bounds as template modification. Exceptions are shown with
	 * exp.toString(), which includes the exception class, whereas modifyInstanceTemplate shows
	 * getMessage().
	 */
	public static void bulkModifySchPolicy(SvTablePanel svTablePanel,ResourceTypeInfo resInfo){
		try{
			if(!PopupMenuUtil.checkSelectionForModifyTemplate(svTablePanel))
				return;
			
			PerfBulkModifySchedulePolicy modifySchedulePolicyDlg = new PerfBulkModifySchedulePolicy(resInfo,svTablePanel);
			modifySchedulePolicyDlg.setVisible(true);
		}catch (Exception exp) {
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), exp.toString());
			DebugTracer.trace(exp);
		}
	}
	
	/**
	 * Reads the status cell of the row at position selectCount-1 in the selection array and, if
	 * its text is empty, falls back to the first selected row. selectCount must be between 1 and
	 * the number of selected rows. Example: selection [3,7,9] with selectCount 3 reads row 9, then
	 * row 3 if row 9's status is blank.
	 */
	public static String getInstanceStatus(JTable instanceTable, int selectCount, int statusColumn){
		
		String status = "";
		int[] seleRows = instanceTable.getSelectedRows();
		status = instanceTable.getValueAt( seleRows[selectCount-1], statusColumn).toString();
		if (0 == status.length()) {
			status = instanceTable.getValueAt( seleRows[0], statusColumn).toString();
		}
		return status;
	}
	
	/**
	 * @return Brings the current viewStruct
	 */
	public static SliderViewStruct getViewStruct() {

		SvTablePanel svTablePanel = null;
		DebugTracer.trace(1,
				"PopupMenuUtil",
				"SliderViewStruct",
				"Entering SliderViewStruct");

		SliderViewStruct sliderViewStruct = null;
		// Takes the table panel of SlipPanel instance 1; with no panel the method returns null
		// rather than an empty struct.
		svTablePanel = SlipPanel.getInstance(1).getSvTablePanel();
		if(null != svTablePanel){
			sliderViewStruct = new SliderViewStruct();
			AsnSViewStruct aViewStruct = svTablePanel.getAsnSviewStruct();
			// Copies the sequence and view ID from the ASN view struct, narrowing each BigInteger
			// with intValue, which keeps only the low 32 bits of larger values.
			sliderViewStruct.setISequence(aViewStruct.getSequence().intValue());
			sliderViewStruct.setIViewID(aViewStruct.getViewId().intValue());
		}

		DebugTracer.trace(1,
				"PopupMenuUtil",
				"SliderViewStruct",
				"Exiting SliderViewStruct");

		return sliderViewStruct;
	}
	
	/**
	 * Invokes Quick Create wizard 
	 * @param quickCreateModel
	 * @param resTypeID
	 */
	public static void quickCreate(QuickCreateModel quickCreateModel, int resTypeID){
		DebugTracer.trace(1,"PopUpMenuUtil", "quickCreate", "Enter the quickCreate()");
		boolean isQuickCreateProgressDlg = false;
		try {
			// Server status is verified before any window change, so a PerfException here leaves
			// existing dialogs open. That exception, like any later PerfException, is shown with
			// its error code, and the method returns.
			PerfHandShakeManager.getInstance().verifyServerStatus();
			getViewStruct();
			// check if any dialog exists
			InternalFrame parentInternalFrame= (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();
			InternalDialog child = (InternalDialog) parentInternalFrame.getModalChild();
			if (child instanceof QuickCreateProgressDialog)
			{
				isQuickCreateProgressDlg = true;
			}
			// Remove the open child/modal dialog, telling whether it is a
			// quick create progress dialog
			PMSFrameworkUtil.removeChildDialog(isQuickCreateProgressDlg);
			// populate the respective default templateId for every resource type
			populateDefaultTemplateInfo(quickCreateModel);
			// The model must have its default template IDs filled in before the progress dialog is
			// built from it.
			new QuickCreateProgressDialog(quickCreateModel, resTypeID);
		}catch(PerfException exp){
			CommonUtility.showErrorMsgDlg(exp.getMessage(), exp.getErrorCode());
			DebugTracer.trace(exp);
			return;
		}
		DebugTracer.trace(1,"PopUpMenuUtil", "quickCreate", "Exiting the quickCreate()");
	}
	
	/**
	 * Retrieves the default template for every selected resource type 
	 * @param quickCreateModel contains all the data for the resource selected
	 */
	private static void populateDefaultTemplateInfo(QuickCreateModel quickCreateModel) {
		DebugTracer.trace(1,"PopUpMenuUtil", "populateDefaultTemplateInfo", "Enter the populateDefaultTemplateInfo()");
		CommonTemplateController controller = new CommonTemplateController();
		List<DefaultTempResModel> resp = null;
		try {
			// A failed lookup is traced and leaves every resource type's default template unset.
			resp = controller.isDefaultTemplateExists(quickCreateModel.getResTypes());
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		// Map keyed by resource type ID. Each response entry writes its template ID into the
		// matching per-type model, and entries for types not in the map are ignored.
		HashMap<Integer, QuickInstanceCreateModelPerResType> mapResTypeResList = quickCreateModel.getMapResTypeCreateModel();
		if (null != resp) {
			for (DefaultTempResModel isDefaultTempExistsResp : resp) {
				int resType = isDefaultTempExistsResp.getResTypeId();
				QuickInstanceCreateModelPerResType resTypeCreateModel = mapResTypeResList.get(resType);
				if(null != resTypeCreateModel) {
					resTypeCreateModel.setDefaultTmplId(isDefaultTempExistsResp.getTemplateId());
				}
			}
		}
		DebugTracer.trace(1,"PopUpMenuUtil", "populateDefaultTemplateInfo", "Exit the populateDefaultTemplateInfo()");
	}

	/**
	 * Sets CE and PE links related information in Quick Create Model
	 * @param quickCreateModel
	 */
	public static void initPECELinkRequiredForQuickCreate(QuickCreateModel quickCreateModel, int mResTypeID) throws PerfException {
		DebugTracer.trace(1,"PopUpMenuUtil", "initPECELinkRequiredForQuickCreate","Enter the initPECELinkRequiredForQuickCreate()");
	    // Only the per-type model stored under key 1032 is examined; without it, nothing is set.
	    // The resource type info is fetched first, so a PerfException from that lookup propagates
	    // even when the key is absent.
	    QuickInstanceCreateModelPerResType objQuickInst = quickCreateModel.getMapResTypeCreateModel().get(1032);
	    ResourceTypeInfo resInfo = PerfCommonController.getInstance().getResourceTypeInfo(mResTypeID);
	    if(null != objQuickInst) {
	    	int templateId = objQuickInst.getDefaultTmplId();
	    	// -1 marks no default template. In that case the required-link setting is skipped, but
	    	// the link presence checks below still run.
	    	if(templateId != -1){
	    		MonitorInstanceCommonUtil.getInstance().setPECELinkRequiredOrNot(quickCreateModel, templateId,resInfo.getResStyleType()); 
	    	}
	    	
	    	List<StResource> resourceList = objQuickInst.getResourceList();
	    	// The two link queries differ only in the resource type ID pair passed. Each flag is
	    	// only ever set to true here, so a model already flagged stays flagged.
	    	List<StResource> ceLinks = MonitorInstanceCommonUtil.getInstance().getVPNLinksForQuick(1032, null, resourceList, new int[]{3010, 693010});
	    	if(!ceLinks.isEmpty()) {
	    		quickCreateModel.setCELinkResourcePresentOrNot(true);
	    	}
	    	
	    	List<StResource> peLinks = MonitorInstanceCommonUtil.getInstance().getVPNLinksForQuick(1032, null, resourceList, new int[]{1044, 691044});
	    	if(!peLinks.isEmpty()) {
	    		quickCreateModel.setPELinkResourcePresentOrNot(true);
	    	}
	    }
	    DebugTracer.trace(1,"PopUpMenuUtil", "initPECELinkRequiredForQuickCreate", "Exit the initPECELinkRequiredForQuickCreate()");	
	}

	/**
	 * gets the selected instance details from the sv table.
	 * 
	 * @param svTable
	 * @param resourceTypeInfo
	 * @param svTablePane
	 * @return
	 */
	public static List<LogicalAggResource> getSelectedInstance(BasicTable svTable , ResourceTypeInfo resourceTypeInfo, SvTablePanel svTablePane){
		
		// One result per selected row, in selection order; the granularity may be null when the
		// table has no PERIOD_MINUTES column.
		int[] arrSelectedRows = svTable.getSelectedRows();
		LogicalAggResource instanceInfo = null;
		List<LogicalAggResource> instanceInfos = new ArrayList<LogicalAggResource>(arrSelectedRows.length);

		for (int i = 0; i < arrSelectedRows.length; i++) {

			instanceInfo = new LogicalAggResource();
			instanceInfo.setGranularity(getGranularityForSelectedInst(
					arrSelectedRows[i], svTable , svTablePane));
			instanceInfo.setResInfo(resourceTypeInfo);
			instanceInfo.setInstanceId(getSelectedInstanceID(arrSelectedRows[i], svTablePane));
			instanceInfos.add(instanceInfo);
		}

		return instanceInfos;
	
	}

	/**
	 * To get the selected instance Id from the sv table
	 * 
	 * @param iRow
	 *            - Selected row
	 * @return - returns instance ID
	 */
	public static int getSelectedInstanceID(int iRow, SvTablePanel svTablePane) {

		int instanceId = -1;
		
		// The instance ID is the integer at field position 0 of the model row, whatever columns
		// are visible. A null integer value gives 0, so the initial -1 is never returned.
		SvTableModel tableModel = (SvTableModel) svTablePane.getTable().getModel();
		AsnRowData rowData = (AsnRowData) tableModel.getRow(iRow);
		AsnValue instanceVal = rowData.get(0);
		instanceId = null != instanceVal.getIval() ? instanceVal.getIval().intValue() : 0;
		
		return instanceId;
	}


	/**
	 * To get the Monitoring granularity for the selected instance.
	 * 
	 * @param iRow
	 * @param svTablePane
	 * @param svTable
	 * 
	 * @return gran - Granularity Model
	 */
	public static GranularityModel getGranularityForSelectedInst(int iRow,
			BasicTable svTable, SvTablePanel svTablePane) {

		TableColumnModel columnModel = svTable.getColumnModel();

		int gransColIndex = -1;

		// getColumnIndex throws for a missing identifier; here any exception is traced and turned
		// into -1, which makes the method return null.
		try {
			gransColIndex = columnModel.getColumnIndex("PERIOD_MINUTES");
		} catch (Exception exp) {
			DebugTracer.trace(exp);
			String message = "Exception occured during fetching the granularity from the table row : thus assigning the default index" ;
			DebugTracer.trace(message);
			gransColIndex = -1;
		}

		if (-1 == gransColIndex) {
			return null;
		}

		SvTableModel tableModel = (SvTableModel) svTablePane.getTable().getModel();
		BasicTableColumn basicTableColumn = (BasicTableColumn) columnModel.getColumn(gransColIndex);
		AsnRowData rowData = (AsnRowData) tableModel.getRow(iRow);
		// The column's sliding-view index locates the field in the raw row, and a null integer
		// value becomes granularity 0.
		AsnValue value = rowData.get(basicTableColumn.getSilidingViewIndex());
		int granValue = null != value.getIval() ? value.getIval().intValue() : 0;

		GranularityModel gran = new GranularityModel();
		gran.setValue(granValue);
		// The type is fixed at 0; only the value comes from the row.
		gran.setType(0);
		
		return gran;

	}
	
	/**
	 * set the resource detail status
	 * 
	 * @param svTable
	 * @param resourceDetails
	 */
	public static void setResourceDetailStatus(BasicTable svTable, Component resourceDetails) {

        // get the column index of DEV_TYPE
        int typeColumnIndex = -1;
        // Looks for a column whose toString() equals DEV_TYPE before resolving its index by
        // identifier, so getColumnIndex is called only when that scan found a column.
        Enumeration<TableColumn> tableColumn = svTable.getColumnModel().getColumns();
        while (tableColumn.hasMoreElements()) {
           
            TableColumn tmpTable = tableColumn.nextElement();               
            if ("DEV_TYPE".equals(tmpTable.toString())) {

                typeColumnIndex = svTable.getColumnModel().getColumnIndex("DEV_TYPE");
                break;
            }
        }
        // if index of DEV_TYPE column not found then enable the resource details
        // menu item
        if (-1 == typeColumnIndex) {
        	
        	// Without the column the item is enabled, and the trace records that the index could
        	// not be found.
        	if(null != resourceDetails) {
        		resourceDetails.setEnabled(true);
        	}
            
            DebugTracer.trace(1, "PopUpMenuUtil", "setResourceDetailStatus", "setResourceDetailStatus failed, because can not get the column index." );
            return;
        }
        
        
        // get the resource type is 3rd Party or native
        String resourceType = svTable.getValueAt( svTable.getSelectedRow(), typeColumnIndex).toString();

        // Only the lead selected row (getSelectedRow) is checked. A 3rd-Party value disables the
        // item, and any other value leaves its enabled state as it was.
        if ("3rd-Party".equals(resourceType)) {
            
        	if(null != resourceDetails) {
        		resourceDetails.setEnabled(false);
        	}
        }
    }
	
	
	/**
	 * Enabled only when no selected IS_AUTOMATIC_TASK text is exactly "2"; the first such row
	 * disables it and ends the loop. An empty selection gives false. A null cell keeps the
	 * previous row's text, which is empty for the first row and counts as enabling.
	 */
	public static boolean getSyncStatusBasedOnAutoTaskColumn(BasicTable svTable) {

		DebugTracer.trace(1,"Popupmenutil",
				"getSyncStatusBasedOnAutoTaskColumn",
				"Entering getSyncStatusBasedOnAutoTaskColumn");

		boolean isSyncMenuToBeEnable = false;

		int selectCount = svTable.getSelectedRowCount();
		if (0 == selectCount) {
			return false;
		}

		int iAutoTaskInstColumn = svTable.getColumnModel().getColumnIndex(
				"IS_AUTOMATIC_TASK");
		String status = "";
		int[] seleRows = svTable.getSelectedRows();
		for (int i = 0; i < selectCount; i++) {
			
			if (svTable.getValueAt(seleRows[i], iAutoTaskInstColumn) != null) {
				
				status = svTable.getValueAt(seleRows[i], iAutoTaskInstColumn)
						.toString();
			}
			if (status.equals("2")) {
				isSyncMenuToBeEnable = false;
				break;
			} else {
				isSyncMenuToBeEnable = true;
			}
		}
		DebugTracer.trace(1,"Popupmenutil",
				"getSyncStatusBasedOnAutoTaskColumn",
				"Exiting getSyncStatusBasedOnAutoTaskColumn");

		return isSyncMenuToBeEnable;

	}
	
	/**
	 * Returns 1 for an empty selection. Otherwise it returns the parsed IS_NE_LEVEL of the last
	 * selected row, where an empty or non-numeric cell keeps the previous row's number and the
	 * first row starts from 0. Example: selected cells "2" then "abc" return 2.
	 */
	public static int getIsNELevelColumnValue(BasicTable table) {

		DebugTracer.trace(1, "Popupmenutil", "getIsNELevelColumnValue",
				"Entering getIsNELevelColumnValue");

		int selectedRowCount = table.getSelectedRowCount();
		if (0 == selectedRowCount) {
			return 1;
		}

		int neLevel = 0;
		int[] selectedRows = table.getSelectedRows();
		for (int i = 0; i < selectedRowCount; i++) {

			int resNameIndex = table.getColumnModel().getColumnIndex("IS_NE_LEVEL");
			String neString = table.getValueAt(selectedRows[i], resNameIndex).toString();

			if (!neString.isEmpty()) {
				try {
					neLevel = Integer.parseInt(neString);
				} catch (Exception e) {
					DebugTracer.trace(e);
				}
			}
		}
		DebugTracer.trace(1, "Popupmenutil", "getIsNELevelColumnValue",
				"Exiting getIsNELevelColumnValue");
		return neLevel;

	}
	
	/**
	 * gets the value of the given column for the given row of the sv table.
	 * 
	 * @param iRow
	 * @param svTable
	 * @param strColIndex
	 * @return
	 */
	public static String getSelColValueFromSvtable(int iRow, BasicTable svTable,
			String strColIndex) {

		TableColumnModel columnModel = svTable.getColumnModel();

		int nameColIndex = -1;

		try {
			// Only ArrayIndexOutOfBoundsException and IllegalArgumentException are caught, and
			// either makes the method return null.
			nameColIndex = columnModel.getColumnIndex(strColIndex);
		} catch (ArrayIndexOutOfBoundsException | IllegalArgumentException exp) {
			String methodName = "getSelInstanceNameFromSvtable";
			String traceMsg = "Exception occured during fetching the Instance from the sv SV table row : thus assigning the default index" ;
			DebugTracer.trace(4,"PopupMenuUtil", methodName,traceMsg);

			DebugTracer.trace(exp);
			nameColIndex = -1;
		}

		if (-1 == nameColIndex) {
			return null;
		}

		// Reads the raw model row through the view column's sliding-view index and decodes its
		// byte value as UTF-8; a null byte value returns null.
		SvTableModel tableModel = (SvTableModel) svTable.getModel();
		BasicTableColumn gransColumn = (BasicTableColumn) columnModel.getColumn(nameColIndex);
		AsnRowData rowData = (AsnRowData) tableModel.getRow(iRow);
		AsnValue value = rowData.get(gransColumn.getSilidingViewIndex());
		String strColvalue = null;
		strColvalue = null != value.getSval() ? new String(
				value.getSval(), StandardCharsets.UTF_8) : null;

		return strColvalue;
	}
	
	/**
	 * Sends fault request
	 * 
	 * @param strArrList
	 * @param frameFlag
	 */
	public static void sendRequestToFault(List<String> strArrList, String frameFlag) {
		// Builds the moDn values. The first half of strArr holds the IDs as given; the second half
		// holds the same IDs with a prefix chosen by whether a StResource carrying that ID is
		// logical. Example: IDs [A, B] where only B is logical give [A, B, "OS=1,PROC=3010,A",
		// "OS=1,PROC=4014,B"].
		String strPrefixLogicalRes = new StringBuffer("OS=1,").append("PROC=4014,").toString();
		int iListsize = strArrList.size();
		String[] strArr;
		strArr = new String[iListsize * 2];
		StResource oResource = null;
		for (int i = 0; i < iListsize; i++) {
			strArr[i] = strArrList.get(i);
			// A fresh StResource holding only the ID is built so that isLogicalRes can classify
			// it.
			oResource = new StResource();
			oResource.setResID(strArr[i]);
			if (CommonUtility.isLogicalRes(oResource)) {
				strArr[iListsize + i] = strPrefixLogicalRes + strArr[i];
			} else {
				strArr[iListsize + i] = "OS=1,PROC=3010," + strArr[i];
			}
		}
		// Five filters: severity, function type, the moDn list, a LIKE match on two localized
		// strings, and a CRITERION entry that joins the first four by AND, referring to them by
		// their setName values.
		FieldFilterInfo[] oFilterInfoArray = new FieldFilterInfo[5];
		FieldFilterInfo oFilterInfo0 = new FieldFilterInfo();
		oFilterInfo0.setName("severity");
		oFilterInfo0.setField("severity");
		oFilterInfo0.setOp("IN");
		oFilterInfo0.setValueSet(new String[] { "1", "2", "3", "4" });

		FieldFilterInfo oFilterInfo1 = new FieldFilterInfo();
		oFilterInfo1.setName("functionType");
		oFilterInfo1.setField("functionType");
		oFilterInfo1.setOp("IN");
		oFilterInfo1.setValueSet(new String[] { "2", "5", "8", "9", "10", "15" });

		FieldFilterInfo oFilterInfo2 = new FieldFilterInfo();
		oFilterInfo2.setName("ProductAlarmResource");
		oFilterInfo2.setField("moDn");
		oFilterInfo2.setOp("IN");
		oFilterInfo2.setValueSet(strArr);

		FieldFilterInfo oFilterInfo3 = new FieldFilterInfo();
		oFilterInfo3.setName("moi");
		oFilterInfo3.setField("moi");
		oFilterInfo3.setOp("LIKE");
		oFilterInfo3.setValueSet(new String[] {
				PerfResourceMgr.getInstance().getResString("GRANULARITY_FOR_ALARM"),
				PerfResourceMgr.getInstance().getResString("INDICATOR_FOR_ALARM") });

		FieldFilterInfo oFilterInfo4 = new FieldFilterInfo();
		oFilterInfo4.setName("CRITERION");
		oFilterInfo4.setField("CRITERION");
		oFilterInfo4.setOp("EQ");
		oFilterInfo4.setValueSet(new String[] { "functionType AND "
				+ "ProductAlarmResource AND " + "severity AND " + "moi" });

		oFilterInfoArray[0] = oFilterInfo0;
		oFilterInfoArray[1] = oFilterInfo1;
		oFilterInfoArray[2] = oFilterInfo2;
		oFilterInfoArray[3] = oFilterInfo3;
		oFilterInfoArray[4] = oFilterInfo4;

		try {
			// The Fault module reference is cast to the client interface. A
			// ModuleManagementException is only traced, so no window opens and no error is shown
			// to the user.
			IfmsClientModuleInterface ifmsInstance = (IfmsClientModuleInterface) PerfModule.getInstance().getLocalReference("Fault");
			ifmsInstance.getIfmsClientInterface().getIfmsFunctionInterface().openFaultWindow("Fault", PerfResourceMgr
							.getInstance().getResString("VIEW_TCA_ALARM"),
					frameFlag, null, oFilterInfoArray);

		} catch (ModuleManagementException e) {
			DebugTracer.trace(1, "PopupMenuUtil","sendRequestToFault", "Exception Occured during sending request to fault");
			DebugTracer.trace(e);
		}
	}
	
	/**
	 * Method to export selected instances to NPMS
	 * 
	 * @param oMonitorStatusReq
	 */
	public static void exportSelectedInsToNPMS(MonitorStatusReq oMonitorStatusReq,SliderViewStruct viewStruct,int iResTypeId,int oResStyleId,int npmsInstanceNumber) {

		DebugTracer.trace(1, "PopupMenuUtil", "exportSelectedInsToNPMS", "Entering exportSelectedInsToNPMS");

		AsnMonitorInstOperReq oASNExportReq = null;
		// When module 110 is not visible, a new export dialog is created and driven through
		// confirm, request building, lock and export. Otherwise the existing module object is only
		// shown again.
		if (!PMSFrameworkUtil.isModuleVisible(110)) 
		{
			ExportToNPMSDialog exportDlg = new ExportToNPMSDialog();
			ExportToNPMSDialog.centerLocate(exportDlg);
			exportDlg.toFront();
			exportDlg.setSelected(true);
			// If the dialog reports an operation in progress, confirmation and export are skipped
			// and the dialog is just shown.
			if (!exportDlg.getIsOperationDoing()) 
			{
				int result = JOptionPane.NO_OPTION;

				String message = PerfResourceMgr.getInstance()
						.getResString("SynchOrExportAllConfirmMsg");
				result = JOptionPane.showConfirmDialog(exportDlg,
						message, PerfResourceMgr.getInstance()
						.getResString("ConfirmMessage"),
						JOptionPane.YES_NO_OPTION);

				// Any answer but Yes, including closing the confirm box, disposes the dialog and
				// returns.
				if (JOptionPane.YES_OPTION != result) 
				{
					exportDlg.dispose();
					return;
				}
				boolean needSubscribe = false;
				DebugTracer.trace(1, "PopupMenuUtil",
						"exportSelectedInsToNPMS", "exportToNPMS");
				try {
					// The request is built before any lock is taken, so a failure here only needs
					// the dialog disposed.
					oASNExportReq = MonitorCfgAsnUtil.getAsnMonitorInstOperReq(iResTypeId, oResStyleId, oMonitorStatusReq, PerfModule.getUserId(), viewStruct);
				} catch (PerfException e) {
					DebugTracer.trace(e);
					exportDlg.dispose();
					return;
				}
				
				int index=0;
				LockOperationInfo releaseLockInfo = null;
				// A lock is requested only when npmsInstanceNumber is nonzero, and
				// getOrReleaseLock returns -1 on failure. The returned index goes into a second
				// LockOperationInfo handed to the dialog, so the lock can be released later.
				if(0 != npmsInstanceNumber){
					LockOperationInfo info =new LockOperationInfo(index, npmsInstanceNumber, 5);	
					index =LockOperationUtil.getOrReleaseLock(info);
					if (-1 == index) {
						exportDlg.dispose();
						return;
					}
					releaseLockInfo = new LockOperationInfo(index, npmsInstanceNumber, 5);
					exportDlg.setReleaseLockInfo(releaseLockInfo);
				}
				
				try 
				{					
					exportDlg .exportSelectedData(oASNExportReq);	
				}
				catch (PerfException e) {
					// On export failure the dialog is disposed, and the lock, if one was taken, is
					// released with the same info that was given to the dialog.
					DebugTracer.trace(1,"PopupMenuUtil","exportSelecteInsToNPMS", e.getMessage());
					exportDlg.dispose();
					if(null != releaseLockInfo)
					{
						LockOperationUtil.getOrReleaseLock(releaseLockInfo);
					}
					return;
				}
			}
			// The dialog is made visible only when isNPMSDeployedInNMEM is false; otherwise it
			// stays hidden.
			if (!PerfModule.getInstance().isNPMSDeployedInNMEM()) 
			{
				exportDlg.setVisible(true);
			}

		} else {
			// Reuses the dialog registered as module 110, without confirmation, request building
			// or locking.
			ExportToNPMSDialog exportDlg = (ExportToNPMSDialog) PMSFrameworkUtil
					.getModuleObject(110);
			if (!PerfModule.getInstance().isNPMSDeployedInNMEM()) {
				exportDlg.setVisible(true);
			}
		}

		DebugTracer.trace(1, "PopupMenuUtil", "exportSelectedInsToNPMS", "Exiting exportSelectedInsToNPMS");
	}


}
