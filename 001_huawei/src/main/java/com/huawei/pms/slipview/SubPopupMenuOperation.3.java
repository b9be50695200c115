package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.jump.JumpFactory;
import com.huawei.pms.mainmodule.jump.JumpToResourceReqExt;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;
import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Base for the slider-table popup actions. svTable, iResTypeId, oResStyleId and oResourceTypeInfo
 * must be set before an action runs, because the actions read them without null checks.
 */
public abstract class SubPopupMenuOperation implements InstanceProgressListener, IPMSObjectDeallocator, ICommandProcessor,
IPMSEventListener{
	
    /** Object holding the slider table information */
    protected BasicTable svTable;
    /**
     * Store This Resource tyep id
     * */
    protected int iResTypeId;
    /** Holds the resource style of the object */
    protected int oResStyleId;
    /** Component used for the resource details */
    protected Component resourceDetails = null;
    /**
	 * Represents the ResourceType Info object.
	 */
	protected ResourceTypeInfo oResourceTypeInfo = null;
	
	public void resourceDetails() {
        { // DM_TRACE_ENTER_METHOD_1
        	DebugTracer.trace( 1,
        			this.getClass().getName(),
        			"resourceDetailsAction",
        			"Entering resourceDetailsAction" );
        }
        // Get the instance information
        SliderViewStruct oSlViewStruct = getViewStruct();
        final int iRow = svTable.getSelectedRow();
        StResource oStResource = null;
        String strJumpTDT = null;
        try {
            {
                //Get the resource details from the controller.
                oStResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo( iRow, oSlViewStruct,
                        iResTypeId, -1  );
            
                if ( null != oStResource ) {
                	
                	// MBGPL3VPN resources are refused before any device lookup.
                	if (oStResource.getResID().contains("MBGPL3VPN")) {
                		OptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), 
                				PerfResourceMgr.getInstance().getResString("SHOW_RESOURCE_NOT_SUPPORTED_FOR_MBGP_L3VPN"));
                		return;
                	}
                	
                	// The device-type check runs only when oResStyleId is neither 5 nor 4. Only
                	// the first DeviceInfo returned for the resource's NE id is checked.
                	if (!((5 == oResStyleId) || (4 == oResStyleId))) {
                		List<Integer> oDeviceIDList= new ArrayList<Integer>();
                		oDeviceIDList.add(oStResource.getNeID());
                		List<DeviceInfo> oDeviceInfoList= CommonController.getInstance()
                				.getDeviceInfoByDeviceIDList(oDeviceIDList);
						if (!oDeviceInfoList.isEmpty()) {
							DeviceInfo oDevInfo = oDeviceInfoList.get(0);
							if (null != oDevInfo) {
								// third-party device types
								if (256 == oDevInfo.getDeviceTypeID()
									|| 9999 == oDevInfo.getDeviceTypeID()) {
									PerfCommonUtil.showErrorMsgDlg(
										PMSFrameworkUtil.getMainFrame(),
										PerfResourceMgr.getInstance().getResString("SHOW_RESOURCE_NOT_SUPPORTED_FOR_3RD_PARTY_DEVICES"));
                                    return;
                                }
                            }
                        }
                    }
                    strJumpTDT = ConfigurationMgmtControllerImpl.getInstance().getJumpTDTModuleNameInfo( oSlViewStruct,
                            iRow, iResTypeId );

                    { // DM_TRACE_INT_1
                    
                    	DebugTracer.trace( 1, this.getClass().getName(), "resTypeId",
                    			String.format(Locale.ROOT,"ResTypeId %s", iResTypeId));
                    }

                    // test path resources only show the instance name
                    if ( !MonitorCfgUtilExt.isTestPathTypeRes(iResTypeId)) {

                    	this.jumpToResourceTDT( oStResource, strJumpTDT );
                    } else {
                        // Test path resources show their instance name in a dialog instead of
                        // jumping, and a blank name is reported as an error.
                        if (strJumpTDT.trim().isEmpty()) {
                            PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance()
                                	.getResString("ERROR_DEVICE_NQA_INSTANCE_NAME"));
                            return;
                        }
                        OptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance()
                            .getResString("DEVICE_NQA_INSTANCE_NAME")+ strJumpTDT);

                }

            }
        }
        } catch ( PerfException e ) {
            { // DM_TRACE_EXCP (type 1)
                DebugTracer.trace( 1, this.getClass().getName(), "resourceDetailsAction",
                        "Failed to get main type subtype info" );
                PerfCommonUtil.showErrorMsgDlg( PMSFrameworkUtil.getMainFrame(), e.getMessage() );
            }
               
            return;
        }
        
        {
        	DebugTracer.trace( 1, this.getClass().getName(), "resourceDetailsAction",
                    "Exiting resourceDetailsAction" );
        }
    }
	
	 /**
     * This method will process the resource-details action request for a resource
     *
     * @param oStResource
     *            resource
     * @param strJumptTDT
     *            TDT name to jump to
     */
    public void jumpToResourceTDT( final StResource oStResource, final String strJumptTDT) {

        // Copies main type, subtype, NE id, resource id and TDT name into the request. The success
        // status is set after the jump call returns.
        final JumpToResourceReqExt oJumpToResourceReq = new JumpToResourceReqExt();
        oJumpToResourceReq.setMainType( oStResource.getMainType() );
        { // DM_TRACE_INT_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getMainType( )",
                    String.valueOf( oStResource.getMainType() ) );
        }
        oJumpToResourceReq.setSubType( oStResource.getSubType() );
        { // DM_TRACE_INT_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getSubType( )",
                    String.valueOf( oStResource.getSubType() ) );
        }
        // for these resource types the NE id is taken from the resource id
        if (90164 == iResTypeId
            || 90163 == iResTypeId) {
		    String resourceId = oStResource.getResID();
            // The NE id is the value after "=" in the first comma-separated part of the resource
            // id. For example, "NE=123,PORT=5" gives NE id 123.
            String[] splitComma = resourceId.split(",");
            String splitEqual = splitComma[0];
            String[] neID = splitEqual.split("=");
            try{
                // A non-numeric value shows the parse error and ends the jump, so no request is
                // sent and no success status is set.
                oStResource.setNeID(Integer.parseInt(neID[1]));
            } catch (NumberFormatException e) {
                { // DM_TRACE_EXCP (type 1)
                    DebugTracer.trace( 1,
                        this.getClass().getName(),
                        "jumpToResourceTDT",
                        "Failed to Jump" );
                        PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage() );
                } // DM_TRACE_EXCP (type 1)
                return;
            }
            oJumpToResourceReq.setNeId( oStResource.getNeID() );
        } else {
            oJumpToResourceReq.setNeId( oStResource.getNeID() );
        }

        { // DM_TRACE_INT_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getNeID( )",
                    String.valueOf( oStResource.getNeID() ) );
        }

        oJumpToResourceReq.setResourceId( oStResource.getResID() );

        { // DM_TRACE_STRING_1
            DebugTracer.trace( 1, this.getClass().getName(), "oStResource.getResID( )",
                    oStResource.getResID() );
        }

        oJumpToResourceReq.setTdtName( strJumptTDT );

        { // DM_TRACE_STRING_1
            DebugTracer.trace( 1, this.getClass().getName(), "TDT name", strJumptTDT );
        }


        // The jump handler is chosen from the resource itself.
        JumpFactory.getJumpOutInstance( oStResource ).resourceDetails( oJumpToResourceReq );
        
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(35665,
                PerfConstants.SUCCESS_MESSAGE);

    }

    /**
     * . This method is the call back function has been invoked when view history
     * action is clicked .
     */
    public void viewHistoryAction() {
    	// Locale.US keeps the trace timestamp independent of the user locale.
    	SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss S",Locale.US);
        final String msg = "Entering viewHistoryAction : "
            + dateformat.format(Calendar.getInstance().getTime());
        { // DM_TRACE_ENTER_METHOD_1
            DebugTracer.trace( 1, this.getClass().getName(), "viewHistoryAction", msg );
        }
        // Set before any check, so the early returns below leave it true.
        PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(true);
        // Returns before the wait cursor is set, so no cursor reset is needed here.
        final boolean needToNotConfig = isNMPSErrorStateMsgNeedToBeShown();
         if (needToNotConfig) {
             CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                 PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
             return;
        }
         PMSFrameworkUtil.setWaitCursor();
        int[] selectRow = null;
        if ( null != svTable.getSelectedRows() ) {
            // The selection is cloned so later table changes cannot alter the rows used below.
            selectRow = svTable.getSelectedRows().clone();
        }
        int iLen = 0;
        if ( null != selectRow ) {
            iLen = selectRow.length;
        }
        if ( 0 >= iLen ) {
        	 // The wait cursor must be restored on this early return.
        	 PMSFrameworkUtil.setDefaultCursor();
             PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                 PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"));
            return;
        }
        final int iColIndex = svTable.getColumnModel().getColumnIndex( "IS_MEMBER" );
        // IS_MEMBER is read from the first selected row. If that cell holds a String, the last
        // selected row is used instead, and the result must then be a Boolean for the cast below.
        Object oObj = svTable.getValueAt( selectRow[0], iColIndex );
        if ( oObj instanceof String ) {
            oObj = svTable.getValueAt( selectRow[iLen - 1], iColIndex );
        }
        final boolean isMemberCopy = (Boolean)oObj;
        List<Integer> selRowList = new ArrayList<Integer>(10);
        for ( int i = 0; i < iLen; i++ ) {
            final int tmplTypeColIndex = svTable.getColumnModel().getColumnIndex(
                "TMPL_TYPE" );
            final String monitorType = svTable.getValueAt( selectRow[i], tmplTypeColIndex ).toString();
            int iTmplType = MonitorTypeQuery.getMonitorTypeId( monitorType );
            // Rows whose monitor type id is 1 are left out of filterRow. The lock count below
            // still uses every selected row.
            if (iTmplType != 1) {
                selRowList.add(selectRow[i]);
            }
        }
        int[] filterRow = new int[selRowList.size()];
        for (int i = 0; i < selRowList.size(); i++) {
            filterRow[i] = selRowList.get(i);
        }
        SliderViewStruct viewStruct = getViewStruct();
        ArrayList<StResource> lstResToConfig = null;
        // Only if we selected composite instance and
        // it contains component instances, we try to get
        // resources for each component instance. Otherwise,
        // the resources of the simple instances are fetched.
        boolean isComposite = false;
        // The composite lookup is used only for resource styles 5, 4 or 7 and only when the row is
        // not a member copy.
        if (((oResourceTypeInfo.getResStyleType() == 5)
                || (oResourceTypeInfo.getResStyleType() == 4)
                || oResourceTypeInfo.getResStyleType()
                        == 7)&&(!isMemberCopy)) {
            isComposite = true;
            lstResToConfig = getResourcesForCompositeInstance( viewStruct, filterRow, iResTypeId );
        }
        else {
              lstResToConfig = getResourcesForSimpleInstance(filterRow, iResTypeId );
        }

        final JumpToDataQueryReq jumpToDataQueryReq = new JumpToDataQueryReq();
        jumpToDataQueryReq.setResourceList(lstResToConfig);
        jumpToDataQueryReq.setLstGranularity(getSelectedInstanceGranularity(lstResToConfig,
            oResourceTypeInfo));
        // This copy must come after getSelectedInstanceGranularity, because that call replaces
        // oGranModelList. For non-PTN or null type info the copy is empty.
        ArrayList<GranularityModel> granList = new ArrayList<GranularityModel>( oGranModelList);
        jumpToDataQueryReq.setGranularityModelList(granList);
        List<JumpToDataQueryReq> list = new ArrayList<JumpToDataQueryReq>(10);
        list.add( jumpToDataQueryReq);
        String massege = "After query and the result resource size is "
            + lstResToConfig.size() + ", and select row length after fileter is " + filterRow.length;
        DebugTracer.trace( 1, this.getClass().getName(), "viewHistoryAction", massege );
        PerfDataQueryJumpListener listener = PerfDataQueryJumpListener.getInstance();
        // NE level means the selected rows expanded into more resources than rows. For example, 2
        // filtered rows giving 5 resources turn it on; 2 rows giving 2 resources leave it off.
        listener.setNELevel(lstResToConfig.size() > filterRow.length);
        int  index = 0;
        // Counted over all selected rows, not the filtered ones.
        int npmsInstanceNumber = this.getNpmsInstanceNumberForView(selectRow);
        // A lock is taken only when NPMS instances are among the selected rows. A result of -1
        // ends the action before any jump.
        if (0 != npmsInstanceNumber) {
            LockOperationInfo info = new LockOperationInfo(index, npmsInstanceNumber, 
                4);
            index =LockOperationUtil.getOrReleaseLock(info);
            if (index == -1) {
                return;
            }
        }
        // In this mode the request is handed over through PerfModule flags set around the jump,
        // and the lock is released with a count of 0. The early return skips the exit trace and
        // leaves the monitor-config jump flag set.
        if (PerfResourceMgr.getInstance().getResString("DATAQUERYMODULE").equals("SHANGHAIDQ")) {
            PerfModule.getInstance().setJumpToDataQuery(true);
            PerfModule.getInstance().setDqJumpRequest(jumpToDataQueryReq);
            int needToLockNumber = this.getNeedToLockNumber();
            this.jumpToDataQuery(needToLockNumber, list);
            PerfModule.getInstance().setJumpToDataQuery(false);
            if (0 != npmsInstanceNumber) {
                LockOperationInfo info = new LockOperationInfo(index, 0, 
                    4);
                LockOperationUtil.getOrReleaseLock(info);
            }
            return;
        }
        else {
            // A simple selection where each row gave at most one resource goes through PerfModule.
            // Composite or expanded selections are passed to the listener as a list.
            if (!isComposite && (lstResToConfig.size() <= filterRow.length)) {
                PerfModule.getInstance().setJumpToDataQuery(true);
                PerfModule.getInstance().setDqJumpRequest(jumpToDataQueryReq);
            }
            else {
                PerfDataQueryJumpListener.getInstance().handleInternalInfo( list );
            }
            // All jump flags are cleared again so later data-query openings are not treated as
            // jumps from monitor configuration.
            PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
            listener.setNELevel(false);
            PerfModule.getInstance().setJumpToDataQuery(false);
        }
        { // DM_TRACE_EXIT_METHOD_1
            DebugTracer.trace( 1, this.getClass().getName(), "viewHistoryAction",
                "Exiting viewHistoryAction" );
        }
    }  

    /**
     * Rebuilt by each granularity method call and read by viewHistoryAction right after.
     */
    private List<GranularityModel> oGranModelList = null;

    /**
     * Returns one granularity per resource and fills oGranModelList with one label per resource.
     * It returns empty lists unless the TDT name list holds IP-PTN, TRANSMIT or TRANSMISSION.
     */
    public ArrayList<Integer> getSelectedInstanceGranularity( List<StResource> lstResToConfig,
            ResourceTypeInfo resourceTypeInfo ) {
            ArrayList<Integer> grans = new ArrayList<Integer>();
            // Reset before the early returns, so callers never see labels from an earlier call.
            oGranModelList = new ArrayList<GranularityModel>();
        { // DM_TRACE_ENTER_METHOD_1
            DebugTracer.trace( 1, this.getClass().getName(), "getSelectedInstanceGranularity",
                    "Enter getSelectedInstanceGranularity" );
        }
                   if (resourceTypeInfo == null)
                	   return grans;
              if(!(resourceTypeInfo.getTdtNameList().contains("IP-PTN")||resourceTypeInfo.getTdtNameList().contains("TRANSMIT") ||resourceTypeInfo.getTdtNameList().contains("TRANSMISSION")))
                  return grans;
             else
                       DebugTracer
                             .trace(new PerfException("PTN Domain so, we should continue to get Granularity"));
                       int iNoOfResources = lstResToConfig.size();
                       String strGran = null;
                        List<Integer> iGranList = new ArrayList<Integer>(iNoOfResources);
                       String templateName ="";
                       String granString = "";
                       GranularityModel oGranularityModel = null;
                       int iGranularity =-1;
                       for (int i = 0; i < iNoOfResources; i++) {
                        oGranularityModel = new GranularityModel();
                              // Each resource must carry a numeric Granularity attribute, because
                              // parseInt receives the lookup result directly.
                              iGranularity = Integer.parseInt(getStrExtAttrValue("Granularity",lstResToConfig.get(i)));
                              iGranList.add(iGranularity);
                              granString = CustomerPeriodUtil.formatGranularity(iGranularity);
                              templateName =  getStrExtAttrValue("MONITOR_TMPL_NAME",lstResToConfig.get(i));
                           // Label format is the formatted granularity followed by the template
                           // name in parentheses.
                           oGranularityModel.setStrGran(granString+"("+templateName+")");
                            oGranModelList.add(oGranularityModel);
                              DebugTracer.trace(1, this.getClass().getName(),
                                             "l_granularity", iGranList.toString());
                          strGran = CustomerPeriodUtil.formatGranularity(iGranularity);
                 }
                DebugTracer.trace(1,this.getClass()
                             .getName(), "resTypeGrans", strGran);
        int iSize = iGranList.size();
        List<StGranularity> stGranularity = new ArrayList<StGranularity>(iSize);
        StGranularity stGranularityy = null;
        for (int i = 0; i < iSize; i++) {        
               stGranularityy = new StGranularity();
               stGranularityy.setGranValue(iGranList.get(i));
                 stGranularity.add(stGranularityy);
             }
        // With fewer granularities than resources, the first one is repeated for every resource.
        // Otherwise they are matched by index.
        if(stGranularity.size()<lstResToConfig.size())
        {
               for (int i = 0; i < lstResToConfig.size(); i++) {
                    grans.add(stGranularity.get(0).getGranValue());
             }
        }
        else{
       for (int i = 0; i < lstResToConfig.size(); i++) {
              grans.add(stGranularity.get(i).getGranValue());
       }
        }
        {
		       DebugTracer.trace(1, this.getClass().getName(),
		       "getSelectedInstanceGranularity", "Exit getSelectedInstanceGranularity");
        }
        return grans;
 }
    
  
  
 /**
  * Keys match case-insensitively and the first match wins. When no key matches, or the value is
  * null, the key name itself is returned, so callers cannot tell a missing attribute from one
  * whose value equals its name.
  */
 public static String getStrExtAttrValue( String strName,StResource oStResource) {
	
    List<StExtAttrParam> stExtAttrParamList =
    oStResource.getExtAttrParamList();
    StExtAttrParam oStExtAttrParam = null;
    String strParamValue = null;
    for ( int i = 0; i < stExtAttrParamList.size(); i++ ) {
    oStExtAttrParam = stExtAttrParamList.get( i );
      if ( oStExtAttrParam.getAttrKey().equalsIgnoreCase( strName )) {
             strParamValue = oStExtAttrParam.getAttrValue();
             break;
        } 
    }
   if (null != strParamValue)
        return strParamValue;
  else
     return strName;	
}  

/**
 * Takes granularities from the selected table rows rather than from the resources' attributes, so
 * the row count and the resource count can differ.
 */
public ArrayList<Integer> getViewMatrixSelectedInstanceGranularity( List<StResource> lstResToConfig) {
       ArrayList<Integer> grans = new ArrayList<Integer>();
       oGranModelList = new ArrayList<GranularityModel>();
{
   DebugTracer.trace(1, this.getClass()
           .getName(), "getViewMatrixSelectedInstanceGranularity", "Enter getViewMatrixSelectedInstanceGranularity");
}
       // Row indices must address the model rows, because they are passed to tableModel.getRow.
       int[] arrInsID = svTable.getSelectedRows();
       SvTableModel  tableModel = (SvTableModel) svTable.getModel();
       String strGran = null;
       List<Integer> iGranList = new ArrayList<Integer>();
       String templateName ="";
       String granString = "";
       if ( arrInsID.length > 0 ) {
    	   GranularityModel oGranularityModel = null;
    	   int iGranularity =-1;
           for ( int i = 0; i < arrInsID.length; i++ ) {
        	   oGranularityModel = new GranularityModel();
        	   iGranularity =-1;
               int granularityIndex = svTable.getColumnModel()
                   .getColumnIndex("PERIOD_MINUTES");
               BasicTableColumn granColumn = (BasicTableColumn)svTable.getColumnModel()
            		   .getColumn(granularityIndex);
               int templateNameIndex = svTable.getColumnModel()
                   .getColumnIndex("MONITOR_TMPL_NAME");
               
               AsnRowData rowData = (AsnRowData)tableModel.getRow(arrInsID[i]);
               // Cells are read through each column's sliding-view index into the ASN row data,
               // not through the table column position.
               AsnValue value = (AsnValue) rowData.get( 
               granColumn.getSilidingViewIndex());
               // A missing integer value counts as granularity 0.
               iGranularity = (null == value.getIval()) ? 0 :value.getIval();
               iGranList.add(iGranularity);
               granString = CustomerPeriodUtil.formatGranularity(iGranularity);
               BasicTableColumn templateColumn = (BasicTableColumn)svTable.getColumnModel()
            		   .getColumn(templateNameIndex);
               value = (AsnValue) rowData.get( 
                   templateColumn.getSilidingViewIndex());
               // Template names are stored as bytes and decoded as UTF-8. A missing value gives an
               // empty name.
               templateName = (null == value.getSval()) ? "" : new String(value.getSval(), StandardCharsets.UTF_8);
               oGranularityModel.setStrGran(granString+"("+templateName+")");
               oGranModelList.add(oGranularityModel);
                     DebugTracer.trace(1, this.getClass().getName(),
                                    "l_granularity", iGranList.toString());
            strGran = CustomerPeriodUtil.formatGranularity(iGranularity);
      }
      DebugTracer.trace(1,this.getClass()
                    .getName(), "resTypeGrans", strGran);
       }
       int iSize = iGranList.size();
       List<StGranularity> stGranularity = new ArrayList<StGranularity>(iSize);
       StGranularity stGranularityy = null;
       for (int i = 0; i < iSize; i++) {        
    	   stGranularityy = new StGranularity();
    	   stGranularityy.setGranValue(iGranList.get(i));
    	   stGranularity.add(stGranularityy);
              DebugTracer
              .trace(new PerfException("GranularityNotFound"));
          }
       // For example, 2 selected rows and 5 resources give 5 copies of the first row's
       // granularity.
       if(stGranularity.size()<lstResToConfig.size())
       {
           for (int i = 0; i < lstResToConfig.size(); i++) {
               grans.add(stGranularity.get(0).getGranValue());
         }
       }
       else{
      for (int i = 0; i < lstResToConfig.size(); i++) {
         grans.add(stGranularity.get(i).getGranValue());
      }
       }
       {
              DebugTracer.trace(1, this.getClass().getName(),
              "getViewMatrixSelectedInstanceGranularity", "Exit getViewMatrixSelectedInstanceGranularity");
       }
       return grans;
}
    /**
     * Method to fetch resource list from NPMS server for <code>Instances</code>.
     * 
     * @param arrInsID
     *            instance indices in slider table
     * @param resTypeID
     *            resource type ID
     * @return returns list of resources retrieved from server
     */
    private ArrayList<StResource> getResourcesForSimpleInstance( final int[] arrInsID,
            final int resTypeID ) {
        // On a PerfException the empty list is returned, not null, so callers can call size() on
        // the result.
        ArrayList<StResource> oResourceList = new ArrayList<StResource>( 0 );
        SliderViewStruct viewStruct = getViewStruct();
        try {
            oResourceList = ConfigurationMgmtControllerImpl.getInstance()
                    .getInstanceResources(arrInsID, resTypeID, viewStruct);
        } catch (PerfException exception) {
            { // DM_TRACE_EXCP (type 1)
                DebugTracer.trace( 1, this.getClass()
                		.getName(), "Data Query operation",
                        "Failed to get resource list from server" );
            }
        }
        return oResourceList;
    }
}
