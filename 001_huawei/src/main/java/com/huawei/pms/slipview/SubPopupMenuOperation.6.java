package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnDevice;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnDeviceList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommon;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommonSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonSortStrategy;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableFilterConditionList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableSortStrategyList;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.PerfInstanceSelfAttributeModifyDlg;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.PerfSubnetDefaultTemplateDialog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import java.awt.Component;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class SubPopupMenuOperation implements InstanceProgressListener, IPMSObjectDeallocator, ICommandProcessor , IPMSEventListener
{

    /**
     * Sort list of strategy
     */
    private AsnTableSortStrategyList oSortStrategyList = new AsnTableSortStrategyList();

    protected PerfResourceMgr       oResMgr = PerfResourceMgr.getInstance();

    /**
     * Basic table of this panel
     */
    protected BasicTable            svTable;

    /**
     * Current sliding view panel
     */
    protected SvTablePanel          oSVTablePane;

    /**
     * Resource type id
     */
    protected int                   iResTypeId;

    /**
     * Resource style id
     */
    protected int                   oResStyleId ;

    protected Component                  telnetItem=null;

    protected ResourceTypeInfo                oResourceTypeInfo = null;

    /**
     * Chooses between saving only the selected rows and saving all; it drives both the row list
     * sent and the dialog title.
     */
    private boolean isSaveSelected = false;

    /**
     * Builds the common table query request from the current view, filters and sorting
     * @param oSelectedTreePanel the selected resource tree view
     * @return the query request
     * @throws PerfException 
     */
    private AsnTableCommonQueryReq getAsnTableCommonQueryReq(final IResourceView oSelectedTreePanel) throws PerfException
    {
        AsnTableCommonQueryReq queryReq = new AsnTableCommonQueryReq();
        queryReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        queryReq.setWndId(oSVTablePane.getAsnSviewStruct());
        queryReq.setQueryFlag(BigInteger.valueOf(iResTypeId));
        SvQueryCommonData oQueryCommonData = oSVTablePane.getCommonQuery();
        AsnQueryCommon asnQueryCommon = getAsnQueryCommon(oQueryCommonData);
        queryReq.setQueryCommon(asnQueryCommon);

        ArrayList<AsnTableCommonFilterCondition> oFilterList = null;
        ArrayList<AsnTableCommonFilterCondition> oFilterListInResult = null;
        TopoViewMonitorFilterCondition oCurrentFilter = null;

        // The topo tree uses the topo query panel's filter plus the submap devices; any other view
        // uses the monitor configuration panel's filter.
        if(oSelectedTreePanel instanceof TopoViewTreePanel)
        {
            oCurrentFilter = PerfTopoViewMultiQueryPanel.getInstance().getCurrentFilterCondition();

            List<DeviceInfo> oDevInfoList = TopoViewTreePanel.getInstance().getDeviceListForSelectedSubmap();

            AsnDeviceList oAsnDeviceList = new AsnDeviceList();
            // The device list is set only when the selected submap has devices; otherwise the
            // request has no device list.
            if(!CollectionUtils.isEmpty(oDevInfoList))
            {
                AsnDevice oAsndev;
                DeviceInfo oDevInfo;
                int iSize = oDevInfoList.size();
                for(int i= 0; i < iSize; i++)
                {
                    oDevInfo = oDevInfoList.get(i);
                    oAsndev = new AsnDevice();
                    oAsndev.setNeID(BigInteger.valueOf(oDevInfo.getDeviceID()));
                    oAsndev.setNeTypeID(BigInteger.valueOf(oDevInfo.getDeviceTypeID()));
                    oAsnDeviceList.add(oAsndev);
                }
                queryReq.setDeviceList(oAsnDeviceList);
            }
        }
        else
        {
            oCurrentFilter = PerfMonitorConfigMultiQueryPanel.getInstance().getCurrentFilterCondition();
        }

        if(null != oCurrentFilter)
        {
            oFilterList = MonitorInstanceCommonUtil.getQueryConditionList(oCurrentFilter,false);
            oFilterListInResult = MonitorInstanceCommonUtil.getQueryConditionList(oCurrentFilter,true);
        }
        // Both filter lists are set on the request only when a filter condition exists; otherwise
        // the request carries no filter lists at all.
        if(null != oFilterList && null != oFilterListInResult)
        {
            // When the current filter yields only in-result conditions, they are moved into the
            // main filter list and the in-result list is emptied, so the request never has an
            // empty main list next to a non-empty in-result list.
            if(0 == oFilterList.size() && 0 != oFilterListInResult.size())
            {
                oFilterList.addAll(oFilterListInResult);
                oFilterListInResult.clear();
            }
            queryReq.setFilterLst(new AsnTableFilterConditionList());
            queryReq.getFilterLst().addAll(oFilterList);
            queryReq.setFilterInResultLst(new AsnTableFilterConditionList());
            queryReq.getFilterInResultLst().addAll(oFilterListInResult);
        }

        // With no common query data there are no sorting columns, which falls back to the
        // instance-id sort.
        List<BasicTableColumn> oColumnLst = null != oQueryCommonData?this.oSVTablePane.getCommonQuery().getSortingColumns():null;
        setSortStrategy(oColumnLst);
        queryReq.setSortStrategyLst(oSortStrategyList);
        return queryReq;
    }

    /**
     * Fills the total row count and, when saving only the selection, the selected rows
     * @param oQueryCommonData
     * @return the common query, or null if there is none
     */
    private AsnQueryCommon getAsnQueryCommon( SvQueryCommonData oQueryCommonData )
    {
        AsnQueryCommon asnQueryCommon = null;

        if ( oQueryCommonData != null )
        {
            asnQueryCommon = oQueryCommonData.getAsnQueryCommon();
        }
        int[] iRows = svTable.getSelectedRows();
        
        if ( asnQueryCommon != null )
        {
            int iTotalRows = oSVTablePane.getTipInfoPanel().getTotalRow();
            asnQueryCommon.setTotalCount( BigInteger.valueOf( iTotalRows ) );
            
            if ( isSaveSelected )
            {
                // The row list is sent only when fewer rows are selected than the total, so
                // selecting every row is treated as saving all. With nothing selected and a
                // non-zero total, an empty row list is still set.
                if ( ( iRows.length < iTotalRows ) )
                {
                    asnQueryCommon.setRowList( new AsnQueryCommonSeqOf() );
                    for ( int i : iRows )
                    {
                        asnQueryCommon.getRowList().add( BigInteger.valueOf( i ) );
                    }
                }
            }
        }
        return asnQueryCommon;
    }

    /**
     * Creates the progress dialog for saving instance information
     * @param iViewIndex
     * @return the save dialog
     * @throws PerfException
     */
    private PerfSaveInstanceInfoProgressDlg getPerfSaveInstanceInfoProgressDlg(int iViewIndex) throws PerfException
    {
        ResourceTypeInfo oResInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);
        // The default file name is replaced by the submap name when topo is enabled, and restored
        // if reading the submap name fails.
        String strName = PerfResourceMgr.getInstance().getImageName("NEW_XLS_FILENAME");
        if (ResourceTypeViewFactory.getInstance().isTopoEnabled())
        {
            try
            {
                strName = TopoViewTreePanel.getInstance().getSubmapName();
            }
            catch (PerfException exp)
            {
                DebugTracer.trace(1,this.getClass().getName(), "Exception", "Exception Occured in getting the submap Name from the topo tree");
                DebugTracer.trace(exp);
                strName = PerfResourceMgr.getInstance().getImageName("NEW_XLS_FILENAME");
            }
        }
        String strTitle = oResMgr.getResString("SaveAllPopupMenu");
        if (isSaveSelected)
        {
            strTitle = oResMgr.getResString("SaveSelectedItemPopupMenu");
        }
        PerfSaveInstanceInfoProgressDlg saveDlg = new PerfSaveInstanceInfoProgressDlg(oResInfo, svTable, strName, strTitle, iViewIndex);
        return saveDlg;
    }

    /**
     * Set query sort strategy
     * @param oAsnSortStrategyLst
     */
    private void setSortStrategy(List<BasicTableColumn> oAsnSortStrategyLst)
    {
        DebugTracer.trace(1,this.getClass().getName(), "setSortStrategy", "Entering setSortStrategy()");
        // The strategy list is a field reused on every query and handed to the request as is, so
        // it must be cleared or entries from earlier queries would pile up.
        oSortStrategyList.clear();

          if(null == oAsnSortStrategyLst)
          {
              setSortStrategeyByInstanceID();
              return;
          }

          int iSort = -1;
          for(int i = 0; i < oAsnSortStrategyLst.size(); i++)
          {
              BasicTableColumn column = oAsnSortStrategyLst.get(i);
              AsnTableCommonSortStrategy sortStrategy = new AsnTableCommonSortStrategy();
              // Only the first column's sort order is read; every later column reuses it. For
              // example, columns A descending and B ascending both go out with A's order.
              if(0 == i)
              {
                  iSort = column.getSortOrder();
              }
              sortStrategy.getOrder().setValue(iSort);

              // Style 3 columns sort by "I" plus the KPI indicator id, e.g. id 1234 gives "I1234".
              // Any other column's identifier must be a String, or the cast throws
              // ClassCastException.
              if(column.getColumnStyle() == 3)
              {
                    sortStrategy.setStrField(("I" + column.getKPIIndicatorId()).getBytes(StandardCharsets.UTF_8));
              }
              else
              {
                    sortStrategy.setStrField(((String)column.getIdentifier()).getBytes(StandardCharsets.UTF_8));
              }
              oSortStrategyList.add(sortStrategy);
          }

          //instance id need to be added
          if(oSortStrategyList.size() > 0)
          {
              AsnTableCommonSortStrategy sortStrategy = new AsnTableCommonSortStrategy();
              BasicTableColumn column = oAsnSortStrategyLst.get(0);
              sortStrategy.getOrder().setValue(column.getSortOrder());
              sortStrategy.setStrField("MONITOR_INST_ID".getBytes(StandardCharsets.UTF_8));
              oSortStrategyList.add(sortStrategy);
          }
          DebugTracer.trace(1,this.getClass().getName(), "setSortStrategy", "Exiting setSortStrategy()");
    }

    /**
     * Default sorting by monitor instance id
     */
    private void setSortStrategeyByInstanceID()
    {
        DebugTracer.trace(1,this.getClass().getName(), "set SortStrategey By Instance id during the create instance flow", "Entering setSortStrategeyByCreationTime()");
        // Fixed order value used for the default instance-id sort when no sorting columns are
        // known.
        int iSort =  9;
        AsnTableCommonSortStrategy oSortStrategyInst = new AsnTableCommonSortStrategy();
        oSortStrategyInst.getOrder().setValue(iSort);
        oSortStrategyInst.setStrField("MONITOR_INST_ID".getBytes(StandardCharsets.UTF_8));
        oSortStrategyList.add(oSortStrategyInst);
        DebugTracer.trace(1,this.getClass().getName(), "set SortStrategey By Instance id during the create instance flowe", "Exiting setSortStrategeyByCreationTime()");
    }

    public void telnetAction(){
    	//	send a telnet logon request for each distinct NE of the selected rows
		DebugTracer.trace(1,this.getClass().getName(), "telnetAction", "Entering telnetAction");     
		// One message object is reused for every send, with only its data replaced.
		InternalLocalMsg oMsg = new InternalLocalMsg();
		SliderViewStruct sViewStruct = getViewStruct();
		int[] arrSelectedRows  = svTable.getSelectedRows();
		ArrayList<Integer> selectedNeid=new ArrayList<Integer>();
		StResource  stResource=null;
		String jumptOTDT=null;
		oMsg.ID = 35009;
		oMsg.sendModule = "pms";
        int maxnumsessions =  PerfCommonUtil.getInstance().getMaxAlowedTelnetSessions();
        
		for(int i= 0; i<arrSelectedRows.length;i++){
			// The limit counts selected rows, not distinct NEs, so rows sharing an NE still use it
			// up. With a limit of 3 and rows on NEs 1, 1, 2, 3, only NEs 1 and 2 are sent. A limit
			// of 0 sends nothing.
			if(i==maxnumsessions){
				break;
			}
			// A failure on any row stops the whole action; events already sent for earlier rows
			// are not undone.
			try{
				stResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(arrSelectedRows[i],sViewStruct, iResTypeId,-1);
				jumptOTDT =	"IPDomianTopoModule";
				DebugTracer.trace(1,this.getClass().getName(), "resTypeId", String.valueOf(iResTypeId));
			} catch(PerfException e){
				DebugTracer.trace(1,this.getClass().getName(), "telnetAction", "Failed to get Resource info");
				PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
				return;
			}	
			
			int neID=stResource.getNeID();
			// Each NE is sent once; the int is boxed, so contains compares by value.
			if(!selectedNeid.contains(neID)){
				selectedNeid.add(neID);
				oMsg.data = neID;
				DebugTracer.trace(1,this.getClass().getName(), "jumptOTDT", jumptOTDT);
				DebugTracer.trace(1,this.getClass().getName(), "oMsg.data", oMsg.data.toString());
				PerfModule.getInstance().sendEvent(jumptOTDT, oMsg);
			}
		}
		DebugTracer.trace(1,this.getClass().getName(), "telnetAction", "Exiting telnetAction");     
	}
	private void settelnetItemStatus(){
		// telnet is disabled for resource types 77002/77003, style 5, and IP-PTN instances
        if ((iResTypeId != 77002)
                && (iResTypeId != 77003)
                && (oResStyleId != 5)) {
        	int[] arrSelectedRows  = svTable.getSelectedRows();
        	int tdtNameColumnIndex = svTable.getColumnModel().getColumnIndex("TDT_NAME");
        	// Needs at least one selected row; with none, index 0 throws
        	// ArrayIndexOutOfBoundsException. Only the first selected row's TDT_NAME is checked.
        	String tdtName=svTable.getValueAt(arrSelectedRows[0], tdtNameColumnIndex).toString();
        	if (tdtName.equals("IP-PTN")) {
				setMenuItemStatus(telnetItem, false);
			}
			return;
		}
        // This method only ever disables the telnet item; it never enables it.
        setMenuItemStatus(telnetItem, false);
	}
    /*
     * Open the subnet default template setting dialog
     *
     * @param resTypeInfo
     * @param isTopoView
     */
    public void setDefaultTemplate(ResourceTypeInfo resTypeInfo, boolean isTopoView)
    {
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Enter setDefaultTemplate");
        PerfSubnetDefaultTemplateDialog subnetSetDlg = null;
        try
        {
            subnetSetDlg = new PerfSubnetDefaultTemplateDialog(resTypeInfo, isTopoView);
            subnetSetDlg.setVisible(true);
        }
        catch (PerfException exp)
        {
            DebugTracer.trace(1,this.getClass().getName(), "Exception Occured during openign the sebnet template setting dialog", "setDefaultTemplate");
            CommonUtility.showErrorMsgDlg(
                    FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), exp.getMessage(),
                    exp.getErrorCode());
            return;
        }
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Exist setDefaultTemplate");
    }

    /**
     * Open the subnet default template setting dialog for the current resource type
     */
    public void setDefaultTemplate()
    {
        int selectedIndex = ResourceTypeViewFactory.getInstance().getSelectedTreeIndex(-1);
        // Tree index 0 is the topo view.
        boolean isTopoView = selectedIndex == 0?true:false;
         setDefaultTemplate(oResourceTypeInfo, isTopoView);
    }


    public void selfDefinedAttribute()
    {
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Enter setDefaultTemplate");
        // This check runs before any dialog work; when it applies, nothing else is done.
        if(isNMPSErrorStateMsgNeedToBeShown())
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }
        PerfInstanceSelfAttributeModifyDlg selfAttributeModiDlg = null;
		try
		{
			BasicTableModel tableModel = (BasicTableModel) svTable.getModel();
			final List<BasicTableColumn> tableColumnList = tableModel.getColumnInfo();
			final List<BasicTableColumn> modifyDlgShowColList = new ArrayList<BasicTableColumn>(2);
			int insertIndex = 0;
			// Columns that cannot be modified are placed first, in table order, followed by the
			// modifiable ones. For A(mod), B, C(mod), D this gives B, D, A, C.
			for (BasicTableColumn basicTableColumn : tableColumnList)
			{
				if (basicTableColumn.isShowModifyDlg())
				{
					if (!basicTableColumn.isModify())
					{
						modifyDlgShowColList.add(insertIndex, basicTableColumn);
						insertIndex ++;
					}
					else
					{
						modifyDlgShowColList.add(basicTableColumn);
					}
				}
			}

			int[] rowID = svTable.getSelectedRows();
			if (null == rowID || 0 == rowID.length)
			{
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("MODIFY_THRESHOLD_VALUE_OPERATIONS"));
				return;
			}
			// More than 100 selected rows raises a PerfException, which the catch below turns into
			// an error dialog, so no instance details are fetched.
			if(100 < rowID.length)
			{
				throw  new PerfException(PerfResourceMgr.getInstance().getResString("MAXIMUN_100_INSTANCE_CAN_BE_AT_ONCE"));
			}
			SliderViewStruct viewStruct = getViewStruct();
			List<PerfMonitorInstanceInfo> modifyInstanceDtlsList = PerfTopoViewControllerImpl.getInstance().getModiFyInstanceDetailsByRowID(
					rowID, iResTypeId, viewStruct, false);
			selfAttributeModiDlg = new PerfInstanceSelfAttributeModifyDlg(oResourceTypeInfo, modifyDlgShowColList, viewStruct);
			selfAttributeModiDlg.populateInstanceTable(modifyInstanceDtlsList);
			selfAttributeModiDlg.setVisible(true);
		}
        catch (PerfException exp)
        {
            DebugTracer.trace(1,this.getClass().getName(), "Exception Occured during openign the instance's self attribute modify dialog", "selfDefinedAttribute");
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),  exp.getMessage(),
                    exp.getErrorCode());
            return;
        }
        DebugTracer.trace(1,this.getClass().getName(), "setDefaultTemplate", "Exist setDefaultTemplate");
    }
}
