/*
 * Shows link resources in a read-only table in the top half of a vertical split pane, with an SLA
 * parameter panel in the bottom half that follows the table selection. constructTable is the entry
 * point. It loads the resources, and for VPN-style types (style 4 or 5) swaps them for member
 * links, which may keep arriving later through onReceiveLinkResp. It can batch-request default SLA
 * parameters, drops SLA data for resources no longer listed, builds the column and row grid, then
 * creates the table and panels. Row positions in m_oResList match table rows, and getResDetails
 * and setSLAParameters rely on that. The isValueChanged flag mutes the selection listener while
 * rows arrive asynchronously.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTableCellRender;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.sla.util.SlaAsnUtil;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReq;
import com.huawei.pmsutility.common.renderer.BitsPerSecRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import org.apache.commons.collections4.CollectionUtils;

public class LinkAndSLAPanel extends JPanel implements
        InstanceProgressListener
{

	private static final long serialVersionUID = -8093601932649987548L;
    
    /**
     * Fallback cap on the member count, used when the MAX_INSTANCE_FOR_VPN_MEMBER configuration
     * string does not parse as an integer.
     */
    private static final int MAX_SUPPORT_INSTANCE_FOR_VPN_MEMBER=20000;

	/**
	 * Resource type chosen by the caller. For style 4 or 5 types it is the VPN main type, and each
	 * row's own type is derived from the row's resource.
	 */
	private final int m_resTypeID;

	private final transient PerfResourceMgr oResMgr = PerfResourceMgr
	        .getInstance();
	
	/**
	 * Assigned in populateLinkDetails from the controller singleton; onReceiveLinkResp and
	 * handlingExceptions rely on it being set there first.
	 */
	private transient IConfigurationMgmtController m_controller = null;
	
	private JTable mLinkTable = null;
	
	private SLAParamPanel m_slaParamPanel = null;
	

	/**
	 * Rows shown in the link table. Index i here is used directly as table row i, so the list and
	 * the model must be appended together, as onReceiveLinkResp does.
	 */
	private List< StResource > m_oResList = null;
	
	/**
	 * The resource list from the previous constructTable call; checkAlreadyExists uses it to drop
	 * SLA models of resources that have disappeared.
	 */
	private List<StResource> m_oPrevResList = null;

    /**
     * Row-by-column cell values, allocated with maxMemberCount rows. That can be more than the
     * resources present now, which leaves room for VPN members delivered later.
     */
    private Object[][] data = null;
	
	/**
	 * Internal column keys used to look up row values; entry 0 is the localized resource-name
	 * label.
	 */
	private String[] m_columnNames = null;
    /**
     * Localized header texts, parallel to m_columnNames; a null value here makes constructTable
     * fail.
     */
    private String[] tableColName;
	
	/**
	 * Template IDs handed to SLAParamPanel whenever the SLA panel is rebuilt or reset.
	 */
	private ArrayList<Integer> m_selectedTempList;
	
	private JSplitPane splitPane;
	
	private JLabel m_oTableInfoLabel;

	/**
	 * Row indices recorded on each handled selection change; the list class ignores repeats.
	 */
	private ArrayList<Integer> selectedlinklist=null;

	private List<ColumnNameInfo> l_columnNameInfo = null;

	/**
	 * Column count, including the leading name column.
	 */
	private int l_inoOfColumns;
	
	/**
	 * Row capacity for data: the resource count before filtering, or the VPN member count reported
	 * by the controller.
	 */
	private int maxMemberCount;
    /**
     * Non-null only while VPN members are being fetched asynchronously; each path that ends the
     * fetch detaches it and sets it back to null.
     */
    private InstanceProgressRecv m_createNotify = null;
	
	/**
	 * Set to false while onReceiveLinkResp writes rows, so selection events raised by those writes
	 * do not rebuild the SLA panel.
	 */
	private boolean isValueChanged = true;
	
	private transient ListSelectionListenerclass l_ListSelectionListenerclass;

	
	//Flag is added to identify the click event of Next Button Event in Instance Dialog 
	private boolean isSLApanelNextBtnClicked = false;
	
	/**
	 * Last row whose selection was handled without error; it is reselected when handling a new
	 * selection throws.
	 */
	private int selectLinkRow = 0;
	
	/**
	 * In quick create the resource list must be supplied through setResourceList before
	 * constructTable, and selection changes update the SLA panel tabs instead of the instance
	 * dialog.
	 */
	private boolean isQuickCreate;
	
    private ResourceTypeInfo m_ResourceTypeInfo = null;
    
    /**
     * Sets the header tooltip to the full name of the column under the pointer, because narrow
     * columns can cut the header text.
     */
    private transient MouseMotionAdapter mouserListner = new MouseMotionAdapter()
    {
    	@Override
    	public void mouseMoved(MouseEvent ex)
    	{
    		int oColNum = mLinkTable.getColumnModel().getColumnIndexAtX(ex.getX());
            
    		// getColumnIndexAtX returns -1 when the pointer is past the last column, so the
    		// tooltip is left unchanged there.
    		if(oColNum>-1)
    		{
    			mLinkTable.getTableHeader().setToolTipText(mLinkTable.getColumnName(oColNum));
    		}
    	}
    	
    };
	
	/**
	 * Only records settings and looks up the type info; the table is built later by
	 * constructTable.
	 */
	public LinkAndSLAPanel( int resTypeId,boolean isQuickCreate)
                throws PerfException
	{
		m_resTypeID = resTypeId;
		
		this.isQuickCreate = isQuickCreate;
		
		// The duplicate-rejecting list subclass keeps each selected row index only once.
		selectedlinklist= new LinkAndSlaPanelList() ;
		selectedlinklist.clear();
		
		m_ResourceTypeInfo = PerfCommonController
                .getInstance().getResourceTypeInfo(m_resTypeID);
	}
	
	/**
	 * The steps run in a fixed order: load rows, fetch SLA defaults, prune stale models, build the
	 * column names and data grid, build the table, then the panels. initLinkTable needs
	 * tableColName and data from setColumnDetails, and setDefaultSelection needs both the table
	 * and the listener.
	 */
	public void constructTable(boolean isNextFlow) throws PerfException
	{
	    setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
	    DebugTracer
		.trace(
			1,
			getClass ().getName (),
			"constructTable",
			"Entering into constructTable()");
	    m_oTableInfoLabel = new JLabel();
		// Clears earlier children so the method can be called again to rebuild the panel; the info
		// label created above is added back at the end.
		removeAll();
		populateLinkDetails();
		
		if (isNextFlow)
		{
			// Only the "next" flow fetches default SLA parameters for all rows in one batch.
			getSLAForLinks();
		}
		
		if (null != m_oPrevResList)
		{
			checkAlreadyExists();
		}
		
		setColumnDetails();
		if (null == tableColName)
		{
			throw new PerfException("Failed to get the column name info!");
		}
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		initLinkTable();
		// Recorded only after the table is built, so the next rebuild compares against the rows
		// actually shown.
		m_oPrevResList = m_oResList;
		initPanels();
		splitPane.setOneTouchExpandable(true);
		// Selects row 0 without firing the listener, so building the table does not also load the
		// SLA panel.
		setDefaultSelection();
		setComponentCodes();
		add(m_oTableInfoLabel);
		updateInfoStatus();
		
		DebugTracer
		.trace(
			1,
			getClass ().getName (),
			"constructTable",
			"Exiting the constructTable()");

	}
	
	/**
	 * Collects one default-SLA request per distinct source/destination/resource key, clears the
	 * shared SLA data map, then requests data for all keys at once. It does nothing on a null or
	 * empty list.
	 */
	private void getSLAForLinks() throws PerfException {
		if (null == m_oResList || 0 == m_oResList.size())
		{
			return;
		}
		
		HashMap<String, AsnGetDefaultSLAMibParaReq> oResourceSLAReqMap =
		    new HashMap<String, AsnGetDefaultSLAMibParaReq>(0);
		
		for (StResource oResource : m_oResList)
		{
			addGetSLAReqForResource(oResourceSLAReqMap, oResource);
		}
		
		// Clearing first discards data models left over from earlier resource sets before the new
		// batch is loaded.
		SLADataModelMap.getInstance().clearHashMap();
		SLADataModelMap.getInstance().getSLAData(m_resTypeID, oResourceSLAReqMap);
	    
	}
	
	private void addGetSLAReqForResource(
	    HashMap<String, AsnGetDefaultSLAMibParaReq> oResourceSLAReqMap,
	    StResource oResource) throws PerfException
	{
	    int iResourceType = 
	        PerfCommonController.getInstance()
	            .getResTypeIDFromMainTypeSubTypeAndTDTName(oResource);
	    int iSourceDevId = oResource.getNeID();
	    int iDestinationId = getDestinationId(oResource);
	    
	    // Requests are keyed by source NE, destination NE and resource ID. When two resources
	    // share a key, only the first one's request is kept.
	    String strKey = new SlaAsnUtil().getSLAParamKey(iSourceDevId, iDestinationId, oResource.getResID());
	    
	    if (null == oResourceSLAReqMap.get(strKey))
	    {
	        oResourceSLAReqMap.put(
	            strKey,
	            MonitorCfgAsnUtil.getGetDefaultSLAReq(
	                oResource,
	                iResourceType,
	                iSourceDevId,
	                iDestinationId));
	    }
	}
	
	/**
	 * Reads the destination NE ID from the resource's column values. It returns -1 when there are
	 * no extended attributes, no destination entry, or a non-numeric value.
	 */
	private int getDestinationId(StResource oStResource)
	{
	    MonitorInstanceCommonUtil oMonitorInstanceCommonUtil =
	        MonitorInstanceCommonUtil.getInstance();
	    
	    if (null == oStResource.getExtAttrParamList())
	    {
	        return -1;
	    }
	    
	    String strValue = 
	        oMonitorInstanceCommonUtil.getColumnValueByStRes(
	            oStResource).get(PerfConstants.DESTINATION_NE_ID);
	    
	    if (null != strValue)
	    {
	        try
	        {
	            return Integer.parseInt(strValue);
	        }
	        catch (NumberFormatException e)
	        {
	            DebugTracer.trace(e);
	    		return -1;
	        }
	    }
	    
	    return -1;
	}
	
	/**
	 * Builds the status line under the table. Example: 10 rows with rows 2 to 4 selected gives
	 * selected record 3, 3 selected, 10 in total. When nothing is selected, getSelectedRow is -1
	 * and the +1 makes it 0, so only the total part is written.
	 */
	private void updateInfoStatus() {
		int iRowCount = 0;
		
		int iSeletedRow = 0;
		
		int iSelectedRowCount = 0;
		
		StringBuffer oTableInfo = new StringBuffer(0);
		
		if (null != mLinkTable)
		{
			iRowCount = this.mLinkTable.getRowCount();
			
			iSeletedRow = this.mLinkTable.getSelectedRow() + 1;
			
			iSelectedRowCount = this.mLinkTable.getSelectedRowCount(); 
		}
		
		if (0 != iSeletedRow)
		{
			oTableInfo.append(oResMgr.getResString("BUTTON_NO_OF_SELECTED_RECORD"));
			oTableInfo.append(iSeletedRow);
			oTableInfo.append(oResMgr.getResString("BUTTON_TOTAL_UNIT"));
			oTableInfo.append(oResMgr.getResString("DouHao"));
			
			oTableInfo.append(oResMgr.getResString("BUTTON_TOTAL_NO_OF_SELECTED_RECORDS"));
			oTableInfo.append(iSelectedRowCount);
			oTableInfo.append(oResMgr.getResString("BUTTON_TOTAL_UNIT"));
			oTableInfo.append(oResMgr.getResString("DouHao"));
		}
		
		oTableInfo.append(oResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS"));
		oTableInfo.append(iRowCount);
		oTableInfo.append(oResMgr.getResString("BUTTON_TOTAL_UNIT"));
		
		m_oTableInfoLabel.setText(oTableInfo.toString());
	}

	/**
	 * Replaces any earlier template selection with this single template's ID.
	 */
	public void setSelectedTemplateId(CommonTemplateListDetail oSelectedTemplates) 
	{
		m_selectedTempList = new ArrayList<Integer>();
		m_selectedTempList.add(oSelectedTemplates.getTemplateID());
	}

	/**
	 * Replaces the template selection with the IDs in list order; an empty input leaves an empty
	 * list.
	 */
	public void setSelectedTemplateIds(List <CommonTemplateListDetail> oSelectedTemplates) 
	{
		int iSize = oSelectedTemplates.size();
		
		m_selectedTempList = new ArrayList<Integer>(iSize);
		for(int i = 0; i < iSize; i++)
			m_selectedTempList.add(oSelectedTemplates.get(i).getTemplateID());
	}


	/**
	 * A null argument keeps the previous list; otherwise the IDs are copied into a new list, so
	 * later changes to the argument do not reach this panel.
	 */
	public void setTemplateIdForVPN(ArrayList<Integer> oMemberTempIds) {
		if ( null == oMemberTempIds ){
			return;
		}
		
		Iterator<Integer> itr = oMemberTempIds.iterator();
		
		m_selectedTempList = new ArrayList<Integer>(oMemberTempIds.size());
		
		while (itr.hasNext())
		{
			m_selectedTempList.add(itr.next());
		}
	}
	
	/**
	 * Component names come from resource strings, so they can be located by name, for example by
	 * UI automation.
	 */
	private void setComponentCodes()
	{
		mLinkTable.setName(oResMgr.getResString("PMS_LINKSLAPANEL_m_oLinkTable"));
	    m_slaParamPanel.setName(oResMgr.getResString("PMS_LINKSLAPANEL_m_slaParamPanel"));
	    setName(oResMgr.getResString("PMS_LINKSLAPANEL"));
	    
	}
	
	/**
	 * For each previous resource, scans the current list for an equal resource ID. If none matches
	 * and a shared SLA model exists for it, that model is removed. Cost is previous size times
	 * current size.
	 */
	private void checkAlreadyExists() {
		for (int i=0; i < m_oPrevResList.size();i++)
		{
			boolean isExists = false;
			for (int j=0; j< m_oResList.size(); j++)
			{
				if (m_oPrevResList.get(i).getResID().equals(m_oResList.get(j).getResID()))
				{
					isExists=true;
					break;
				}
			}
			Map <Integer, ISLAMIBParaDataModel> oSLAMIBParaDataModel = SLADataModelMap.getInstance().getSLAMibDataModel(m_oPrevResList.get(i).getResID());
			if (!isExists && null != oSLAMIBParaDataModel)
			{
				SLADataModelMap.getInstance().removeFromDataModel(m_oPrevResList.get(i).getResID());
			}
		}
	}

	

	/**
	 * For style 4 or 5 types, m_oResList ends up holding VPN member links rather than the selected
	 * VPNs. IP-PTN entries are filtered out both before and after that swap.
	 */
	private void populateLinkDetails() throws PerfException 

	{
	    
	    m_controller = ConfigurationMgmtControllerImpl.getInstance();		
		
		if (!isQuickCreate) 
		{
			//First time loading of NE Details
			m_oResList = m_controller.getSelectedResourceInfo();
			
		} 
		
		// Taken before removeNonSLAResources, so the grid capacity counts IP-PTN entries that are
		// removed next.
		maxMemberCount = m_oResList.size();
		
		removeNonSLAResources();
		
		List <StResource> linkInfoListForVPN = null;
		
		if (5 == m_ResourceTypeInfo.getResStyleType() || 4 == m_ResourceTypeInfo.getResStyleType())
		{// when m_resTypeID is VPN
		    linkInfoListForVPN = m_controller.getSelectedLinkInfo();
		    
		    // Links already chosen through the controller are used as they are. Otherwise a
		    // receiver is registered and the fetch starts; more members may then arrive through
		    // onReceiveLinkResp, and the controller's maximum member count sizes the grid.
		    if(CollectionUtils.isNotEmpty(linkInfoListForVPN)) 
		    {
		        maxMemberCount = linkInfoListForVPN.size();
		    }
		    else 
		    {
		        
		        try 
		        {
		            m_createNotify = new InstanceProgressRecv();
		            m_createNotify.addListener(this);

		            linkInfoListForVPN = m_controller.getLinkInfoForVPNs(m_oResList, m_resTypeID, m_createNotify);
		            maxMemberCount = m_controller.getMaxVPNMemberCount();
		        } 
		        catch(PerfException e) 
		        {
		        	// On failure the listeners are detached. A timeout message is rethrown. For
		        	// other failures the list is typically still null, so handlingExceptions below
		        	// throws Link_details_not_available.
		        	m_controller.removeGetVPNMemberListener();
		            m_createNotify.removeListener();
		            m_createNotify = null;
		            if ( e.getMessage().equals(PerfResourceMgr.getInstance().getResString("GET_MEMBER_FAILED")))
		    		{	
		    		DebugTracer.trace(1,
	                        getClass().getName(), "getLinkDetails",
	    					"Failed to get Link Details for VPNs from PMS server because time out");
		    		throw new PerfException(PerfResourceMgr.getInstance().getResString("GET_MEMBER_FAILED")); 
		    		}
		            else
		            {
		                DebugTracer.trace(1,
		                        getClass().getName(), "getLinkDetails",
		    					"Failed to get Link Details for VPNs from PMS server");
		            }
		        }
		    }
	        
	        handlingExceptions(linkInfoListForVPN);
	        
	        // The member links become the table rows, and IP-PTN links are filtered out of them
	        // too.
	        m_oResList = linkInfoListForVPN;
	        removeNonSLAResources();
	    }
	}

    /**
     * Validates the VPN member result. It throws when maxMemberCount exceeds the configured cap:
     * with a cap of 500 and 600 members, the message is formatted with 500. It also throws when
     * the list is null or empty, detaching any pending receiver first, and for style 5 it passes
     * an error code.
     */
    private void handlingExceptions(List<StResource> resourceList) throws PerfException
    {
        
        int maxSupportMemberCount = 0;
        
        try
        {
            maxSupportMemberCount = Integer.parseInt(PerfResourceConfMgr.getInstance().getResString("MAX_INSTANCE_FOR_VPN_MEMBER"));
        }
        catch (NumberFormatException e)
        {
            maxSupportMemberCount = MAX_SUPPORT_INSTANCE_FOR_VPN_MEMBER;
        }
        
        // Strictly greater, so a count equal to the cap is accepted.
        if(maxMemberCount>maxSupportMemberCount) 
        {
            String pattern = PerfResourceMgr.getInstance().getResString("MAX_RESOURCE_SELECTION_EXCEEDED");
            throw new PerfException(MessageFormat.format(pattern, maxSupportMemberCount));
        }
        if(CollectionUtils.isEmpty(resourceList)){
            if(m_ResourceTypeInfo.getResStyleType() == 5){
                m_controller.removeGetVPNMemberListener();
                if(m_createNotify!=null){
                    m_createNotify.removeListener();
                    m_createNotify = null;
                }
                throw new PerfException(956303899,PerfResourceMgr.getInstance().getResString("Link_details_not_available")); 
            }else{
                m_controller.removeGetVPNMemberListener();
                if(null!=m_createNotify){
                    m_createNotify.removeListener();
                    m_createNotify = null;
                }
                throw new PerfException(PerfResourceMgr.getInstance().getResString("Link_details_not_available"));
            }
        }
    }
	/**
	 * For VPN styles, the first non-null subtype whose own style is 2, 3, 4 or 8 supplies the
	 * columns, and subTypeID keeps that subtype for the header prefix. On a lookup failure or with
	 * no column info it returns without setting names or data, which leaves tableColName null on a
	 * first build.
	 */
	private void setColumnDetails() 
	{
		MonitorInstanceCommonUtil oMonitorInstanceCommonUtil =  MonitorInstanceCommonUtil.getInstance();
		int subTypeID = 0 ;
		try {
			//fetching subtype id for VPNs.
	         int resStyleType = m_ResourceTypeInfo.getResStyleType(); 
	         if ( 5 == resStyleType  || 4 == resStyleType)
	         {
	             for (ResSubTypeInfo subTypeInfoList : m_ResourceTypeInfo.getResSubTypeInfoList()) 
	             {
	                 if (null == subTypeInfoList)
	                 {
	                     continue;
	                 }
	                 subTypeID = subTypeInfoList.getSubTypeId();
	                 ResourceTypeInfo l_subResourceTypeInfo =  PerfCommonController.getInstance().getResourceTypeInfo(subTypeID);
	                 int subResStyleType = l_subResourceTypeInfo.getResStyleType();
	                 if (2 == subResStyleType || 3 == subResStyleType || 4 == subResStyleType || 8 == subResStyleType)
	                 {
	                     l_columnNameInfo = oMonitorInstanceCommonUtil.constructColumns(subTypeID, false,true);
	                     break;
	                 }
	             }
	         }
	         else
	         {
	             l_columnNameInfo = oMonitorInstanceCommonUtil
	                     .constructColumns(m_resTypeID, false,true);
	         }
        } catch (PerfException e1) {
            DebugTracer.trace(4, getClass().getName(),
                    "setColumnDetails", e1.getMessage());
            return;
        }
        if (null == l_columnNameInfo) 
        {
			DebugTracer.trace(3, getClass().getName(),
					"setColumnDetails", "Failed to get the column name info!");
			return;
        }
        setColumnNamesAndValues(l_columnNameInfo,m_ResourceTypeInfo,subTypeID);
	}
	
	private void setColumnNamesAndValues(List<ColumnNameInfo> l_columnNameInfo, ResourceTypeInfo l_ResourceTypeInfo,int subTypeID)
	{
        // One column per key, plus the name column in front: 3 keys give 4 columns.
        ArrayList <String> l_columnList = MonitorInstanceCommonUtil.getInstance().getColumnKey(l_columnNameInfo);
        l_inoOfColumns = l_columnList.size()+1;
        m_columnNames= new String[l_inoOfColumns];
        tableColName= new String[l_inoOfColumns];

        m_columnNames[0]=oResMgr.getResString("RES_NAME");
        tableColName[0] = m_columnNames[0];
        
        PmsResAttrManager l_resAttr = PmsResAttrManager.getInstance();
        String colNamePrefix;
        if( 5 == l_ResourceTypeInfo.getResStyleType() || 4 == l_ResourceTypeInfo.getResStyleType())
        {// when m_resTypeID is VPN
            // Header lookup key. For example, subtype 1234 and key "X" look up "1234_X" in the
            // attribute resources.
            colNamePrefix = subTypeID+"_";
        }
        else
        {
            colNamePrefix = m_resTypeID+"_";
        }
        for (int i=1; i< l_inoOfColumns; i++)
        {
            m_columnNames[i] = l_columnList.get(i-1);
            tableColName[i] = l_resAttr.getResString(colNamePrefix+m_columnNames[i]);
        }
        // Rows from m_oResList.size() up to maxMemberCount stay null until onReceiveLinkResp fills
        // them.
        data = new Object[maxMemberCount][l_inoOfColumns];
        for(int j=0; j<m_oResList.size();j++)
        {
            Map<String, String> l_rowData = MonitorInstanceCommonUtil.getInstance().getColumnValueByStRes(m_oResList.get(j));	
            for(int k=0; k<l_inoOfColumns; k++)
            {
                if (k==0)
                {
                     data[j][k] = m_oResList.get(j).getResName();
                }
                else
                {
                    data[j][k] = l_rowData.get(m_columnNames[k]);
                }
            }
        }
	}
	
	/**
	 * Builds the table with no rows and then adds the data grid in one call. Each column gets a
	 * renderer chosen from its header text: "Operating Status" (ignoring case) gets the status
	 * renderer, headers containing "bit/s" get the bits-per-second renderer, and all others share
	 * one MonitorTableCellRender.
	 */
	private void initLinkTable() throws PerfException 
	{
		
		// Cells are read-only through this model subclass.
		SortableTableModel linkTableModel = new InitLinkSortableTableModel(tableColName, 0);
		
		if (null!=data)
		{
			linkTableModel.addRows(data);
		}
				
		mLinkTable = new ExtendedTable(linkTableModel);
		mLinkTable.setUI(new SwimapTableUI());
		mLinkTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		setColumnSize();
		mLinkTable.getTableHeader().setResizingAllowed(true);
		mLinkTable.getTableHeader().setReorderingAllowed(false);
	    mLinkTable.setFocusable(true); 
	    mLinkTable.requestFocusInWindow();
	    
	    l_ListSelectionListenerclass = new ListSelectionListenerclass();
		// Kept in a field so setDefaultSelection can detach and reattach the same instance.
		mLinkTable.getSelectionModel().addListSelectionListener(l_ListSelectionListenerclass);

        
    	int columnCount = mLinkTable.getColumnCount();   
        
        MonitorTableCellRender render = new MonitorTableCellRender(); 
        
        for (int i=0; i < columnCount; i++)
        {
        	if(mLinkTable.getColumnModel().getColumn(i).getIdentifier().toString().equalsIgnoreCase("Operating Status"))
            {
               mLinkTable.getColumnModel().getColumn(i).setCellRenderer(new StatusTableCellRender());
            }
           
        	else if (mLinkTable.getColumnModel().getColumn(i).getIdentifier().toString().contains("bit/s") ) 
            {
               mLinkTable.getColumnModel().getColumn(i).setCellRenderer(new BitsPerSecRenderer());
            }
        	else{
               mLinkTable.getColumnModel().getColumn(i).setCellRenderer(render);
            }
        }

       mLinkTable.getTableHeader().addMouseMotionListener(mouserListner);
        
		mLinkTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		JScrollPane linkScrollPane = new JScrollPane(mLinkTable);
		linkScrollPane.setBorder(new TitledBorder(PerfResourceMgr.getInstance().getResString("SelectLink")));
		splitPane.setTopComponent(linkScrollPane);
		
		// In the dialog flow, focus moves to the Next button of the dialog registered as module
		// 100, if that dialog is present.
		if(!isQuickCreate)
		{
			//Focus To NextButton 
			InstanceCreateDialog instanceCreateDialog = (InstanceCreateDialog) PMSFrameworkUtil.getModuleObject(100);
			if (null != instanceCreateDialog)
			{
				instanceCreateDialog.setNextBtnInFocus();
			}
		}
	}

	

	/**
	 * Gives every column the same preferred width. For example, 3 columns get 490 / 3 = 163 pixels
	 * each, and 4 or more get 150 each.
	 */
	private void setColumnSize()
    {
		
		int numtableColName = tableColName.length;
		int PANEL_LENGTH = 490;
		int columnSize = getColumnSize(numtableColName,PANEL_LENGTH);
		TableColumn col ;
        
		for (int columnNumber = 0; columnNumber < tableColName.length; columnNumber++) 
        {  
			col = mLinkTable.getColumnModel().getColumn(columnNumber);
            col.setPreferredWidth(columnSize);  
        }  

    }

	private void setDefaultSelection() 
	{
		if (mLinkTable.getRowCount() > 0)
		{
			// The listener is detached so selecting row 0 here does not rebuild the SLA panel or
			// report errors.
			mLinkTable.getSelectionModel().removeListSelectionListener(l_ListSelectionListenerclass);
	        mLinkTable.getSelectionModel().setSelectionInterval(0,0);
	        mLinkTable.getSelectionModel().addListSelectionListener(l_ListSelectionListenerclass);
		}
	}
	
	

	/**
	 * While isValueChanged is true, refreshes the status line, rebuilds the SLA panel from all
	 * selected rows, enables paths once the panel is initialized, and records the row. It then
	 * updates the tab states and remembers the row as the last good one.
	 */
	private class ListSelectionListenerclass implements
	        ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent arg0)
		{
			try {
				if(isValueChanged){
					
				
					updateInfoStatus();
	                setSLAParameters(mLinkTable.getSelectedRows());
	                if(m_slaParamPanel.isSLAParaInitialized()){
	                    m_slaParamPanel.enableSelectedPaths();
	                }
	                
					// getSelectedRow gives the first selected index, or -1 for an empty selection,
					// and that value is recorded as well.
					selectedlinklist.add(mLinkTable.getSelectedRow());
					
	                if (isQuickCreate)
	                {
	                	getSLAPanel().enableComponentsInTabs();
	                }
	                else
	                {
	                ((InstanceCreateDialog)PMSFrameworkUtil.getModuleObject(100)).setTabComponentStateForSLA();
	                }
	                selectLinkRow = mLinkTable.getSelectedRow();
				}
				
			} catch (PerfException e) {
				// An unsupported-device-version error is shown only before Next was clicked; after
				// that, the dialog's own messages take over. Every other error is always shown.
				if(e.getMessage().equals(PerfResourceMgr.getInstance().getResString("DEVICE_VERSION_NOT_SUPPORT_SLA")))
				{
					//Show error message only when Next Button is not clicked
					//Else error message is displayed as per conditions (Means messages for dialog closing will be displayed)
					if(!isSLApanelNextBtnClicked)
					{
						CommonUtility.showErrorMsgDlg(e.getMessage(), -1);
					}
				}
				else
					CommonUtility.showErrorMsgDlg(e.getMessage(), -1);
				
				// Reselecting the last good row fires valueChanged again, which reloads the SLA
				// panel for that row.
				mLinkTable.getSelectionModel().setSelectionInterval(selectLinkRow,selectLinkRow);
				mLinkTable.scrollRectToVisible(mLinkTable.getCellRect(selectLinkRow, 0, true));
			}
			
			// Focus goes back to the table in both the success and the error path.
			mLinkTable.requestFocusInWindow();
		}

	}
	
	/**
	 * Returns null for an index outside the list, including -1, so callers can skip such rows.
	 */
	public StResource getResDetails(int iRowId)
	{
	    StResource l_StResource = null;
	    
	    if (iRowId > -1 && iRowId < m_oResList.size())
	    {
	    	l_StResource = m_oResList.get(iRowId) ;
	    }
	    
	    return l_StResource;
	}
	
	/**
	 * Saves the current panel's edits before replacing its content. The selected rows are mapped
	 * to resources, and the SLA type of the first resource is used for the whole batch. An empty
	 * selection only resets the template list.
	 */
	public void setSLAParameters(int[] arrRows) throws PerfException 
	{
	    
		// saving value before creating a new panel
		m_slaParamPanel.updateDataModel();

		// Array list to pass to SLAParamPanel
		List<StResource> oResList = new ArrayList<StResource>(1);

		// Selected row indices are used directly as positions in m_oResList; blank rows are skipped.
		for (int i = 0; i < arrRows.length; i++)
		{
			StResource oSelectedRes = getResDetails(arrRows[i]);
			if (null != oSelectedRes)
			{
				oResList.add(oSelectedRes);
			}
		}

		// If nothing is selected, Use default panel
		if (!oResList.isEmpty())
		{
            try
            {
            	int resTypeForSLA = getResTypeForSLA(oResList.get(0));
            	
            	m_slaParamPanel.createSlaPanel(oResList, resTypeForSLA,null, m_selectedTempList);
                m_slaParamPanel.setMainResTypeID(m_resTypeID);
                m_slaParamPanel.updateUI();
            }
            catch (PerfException e1)
            {
                DebugTracer.trace(1, getClass().getName(),
                        "getIndicatorPanel", e1.getMessage());
                // Rethrown with the message only, so the selection listener can match it against
                // known texts.
                throw new PerfException(e1.getMessage());
            } 
		}
		else
		{
            m_slaParamPanel.setSelectedTemplateList(m_selectedTempList);
            m_slaParamPanel.updateUI();
		}
	
	}
	
	/**
	 * Non-VPN panels use their own type; VPN panels derive the type of each member from its main
	 * type, subtype and TDT name.
	 */
	public int getResTypeForSLA(StResource resInfo) throws PerfException
	{
		int l_resTypeID = -1;
		
		if (m_ResourceTypeInfo.getResStyleType() != 5 &&
            4 != m_ResourceTypeInfo.getResStyleType())
		{// when m_resTypeID is not VPN
			l_resTypeID = m_resTypeID;
		}
		//This if else will return the resource type for VPN Member according to type displayed in the table
		else
		{
			l_resTypeID =  PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(resInfo);
		}
		
		return l_resTypeID;
	}
	
	
	/**
	 * The divider is placed at 245 pixels from the top, giving the table that height.
	 */
	private void initPanels()
	{
		initSlaPanel();
		m_slaParamPanel.setBorder(new TitledBorder(PerfResourceMgr.getInstance().getResString("Parameters")));
		splitPane.setBottomComponent(m_slaParamPanel);
		add(splitPane);
		int  iDevLoc = 245;
		splitPane.setDividerLocation(iDevLoc);
	}
	
	public void initSlaPanel()
	{

		// Created once; later rebuilds reuse the same panel, so its state survives constructTable
		// calls.
		if (null == m_slaParamPanel)
		{
			m_slaParamPanel = new SLAParamPanel( m_resTypeID);
		}
	}
	
    

   
	public SLAParamPanel getSLAPanel() 
	{
		
	    return m_slaParamPanel;
	}

	

	public JTable getLinkTable()
	{
		return mLinkTable;
	}

	

	/**
	 * Shares the panel length among fewer than 4 columns, and otherwise uses 150. With 0 columns
	 * the integer division throws ArithmeticException, and 150 is returned.
	 */
	private int getColumnSize(int numColumn, int panelLength)
	{
		int defaultColumnSize = 150;
		if (numColumn < 4)
		{
			try
			{
				return panelLength / numColumn;
			}
			catch (ArithmeticException ex)
			{
				return defaultColumnSize;
			}
		}
		else
			return defaultColumnSize;
	}

	

	/**
	 * @return the m_oLinkTable
	 */
	public JTable getM_oLinkTable() {
		return mLinkTable;
	}

	/**
	 * @param linkTable the m_oLinkTable to set
	 */
	public void setM_oLinkTable(JTable linkTable) {
		mLinkTable = linkTable;
	}

	/**
	 * @return the m_resTypeID
	 */
	public int getResTypeID() {
		return m_resTypeID;
	}

	/**
	 * @return isSLApanelNextBtnClicked
	 */
	public boolean isSLApanelNextBtnClicked() {
		return isSLApanelNextBtnClicked;
	}

	public void setSLApanelNextBtnClicked(boolean isSLApanelNextBtnClicked) {
		this.isSLApanelNextBtnClicked = isSLApanelNextBtnClicked;
	}


    /**
     * Appends arriving VPN member links to m_oResList and writes their cells into data and into
     * the table model at the rows after the existing ones. On the final notification it restores
     * the cursor and detaches the listeners. The selection listener stays muted throughout.
     */
    public void onReceiveLinkResp(
        AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp)
    {
        DebugTracer
    	.trace(
    		1,
    		getClass ().getName (),
    		"LinkAndSLAPanel",
    		"Entering onReceiveLinkResp");
        
        isValueChanged = false;
        
        // A null response changes nothing and unmutes the listener right away.
        if (null == asnGetVpnMemberInfoResp)
        {
            isValueChanged = true;
            
            DebugTracer
        	.trace(
        		1,
        		getClass ().getName (),
        		"LinkAndSLAPanel",
        		"Null Response from server");
            
            return;
        }
        
        if (asnGetVpnMemberInfoResp.isFinalNotification())
        {
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            try
            {
            	m_controller.removeGetVPNMemberListener();
                m_createNotify.removeListener();
                m_createNotify = null;
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e.getMessage());
            }
        }
        
        ArrayList<StResource> linkInfoList = null;
        
        linkInfoList= 
            MonitorCfgAsnUtil.getLinkInfoFromASN(
                asnGetVpnMemberInfoResp.getLinkMemberDetailLst());
        
        // Example: with 40 rows present and 25 links arriving, the new links take rows 40 to 64 of
        // both the list and the grid.
        int listsize = m_oResList.size();
        m_oResList.addAll(listsize,linkInfoList);

        int i = listsize;
        for(int j=0; j<linkInfoList.size();j++,i++)
        {
            MonitorInstanceCommonUtil oMonitorInstanceCommonUtil =  MonitorInstanceCommonUtil.getInstance();            
            HashMap<String ,String> rowData = oMonitorInstanceCommonUtil.getColumnValueByStRes(linkInfoList.get(j));
            
            for (int k=0; k<l_inoOfColumns; k++)
            {
                if (k==0)
                {
                     data[i][k] = linkInfoList.get(j).getResName();
                }
                else
                {
                    // A resource without column values shows empty cells instead of lookups.
                    data[i][k] = (rowData==null)?"":rowData.get(m_columnNames[k]);
                }
                if (null != mLinkTable)
                {
                    ((SortableTableModel)mLinkTable.getModel()).setValueAt(data[i][k],i,k);
                }
            }
        }
        if (null != mLinkTable)
        {
            mLinkTable.updateUI();
        }
        
        isValueChanged = true;
        
        DebugTracer
    	.trace(
    		1,
    		getClass ().getName (),
    		"LinkAndSLAPanel",
    		"Exiting onReceiveLinkResp");
    }

    /**
     * Progress notifications are not used by this panel.
     */
    @Override
    public void onReceiveProgressData(
        AsnInstanceProgressNotification progressNotification)
    {
        
    }

    /**
     * Delegates to the SLA panel, which must already exist.
     */
    public boolean isSLAPanelInitialized()
    {
        return m_slaParamPanel
            .isSLAParaInitialized();
    }

    public void setSLAPanelInitialized(boolean flag)
    {
         m_slaParamPanel.setSLAParaInitialized(flag);
    }
    
    /**
    * This method will remove the StResource instance whose TDT-Name is IP-PTN
    */
    private void  removeNonSLAResources() 
    {
            //Removes the IP-PTN resources since SLA will not be available
        Iterator<StResource> l_ItrResourceList = m_oResList.iterator();
        StResource oStResource = null;
        
        while(l_ItrResourceList.hasNext())
        {
           oStResource = l_ItrResourceList.next();
          
           // Case-insensitive match; removing through the iterator edits m_oResList in place while
           // it is being walked.
           if("IP-PTN".equalsIgnoreCase(oStResource.getTDTName()))
           {
               l_ItrResourceList.remove();
           }
        }

    }


    public ListSelectionListenerclass getL_ListSelectionListenerclass()
    {
        return l_ListSelectionListenerclass;
    }


    /**
     * Path enabling is skipped until the SLA panel reports that it is initialized.
     */
    public void enableSLASelectedPaths()  throws PerfException
    {
        if(m_slaParamPanel.isSLAParaInitialized())
        {
            m_slaParamPanel.enableSelectedPaths();
        }
    }
    
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp asn)
    {
        
    }

	public List<StResource> getResourceList()
	{
		return m_oResList;
	}
	
	/**
	 * In quick create this must be called before constructTable, because populateLinkDetails then
	 * uses the list as is.
	 */
	public void setResourceList(List<StResource> resList)
	{
		m_oResList = resList;
	}

    /**
     * For each table row, fetches the shared SLA model map for the resource, its derived SLA type
     * and its source/destination IDs, then initializes the attributes of enabled test paths. It
     * stops at the first row that has no resource, and a failed type lookup continues with -1.
     */
    public void intializeDataModelForAllResource()
    {
        JTable oLinkTable = getLinkTable();
        int iRowCount = oLinkTable.getRowCount();
        
        for (int i = 0; i < iRowCount; i++)
        {
           StResource resInfo = getResDetails(i);
           MonitorInstanceCommonUtil oMonitorInstanceCommonUtil = MonitorInstanceCommonUtil.getInstance();
             if(resInfo == null)
             {
                 DebugTracer.trace("the resInfo is null.");
                 return;
             }
             
             SrcDestDevId m_oSrcDestDevId = 
                 oMonitorInstanceCommonUtil.getSourceAndDestinationId(
                     resInfo);
             
               
             int resType = -1;
             try
             {
                resType = getResTypeForSLA(resInfo);
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
             
           
             
               Map <Integer,ISLAMIBParaDataModel> m_oResModel = SLADataModelMap.getInstance().getSLAMibDataModel(resInfo, resType, m_oSrcDestDevId);
               //intializing Datamodel.
                 if(checkIfIntializationReq(resType, resInfo))
                 {
                     intializeSlaModel(m_oResModel, resType, resInfo);
                 }
        }
    }
    
    /**
     * Only models whose key appears in the SLA panel's test-path list for this panel's resource
     * type are initialized.
     */
    private void intializeSlaModel(Map<Integer, ISLAMIBParaDataModel> resModel,int resType,StResource resInfo)
    {
        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = resModel.entrySet();
        Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> itr = entrySet.iterator();
        Map.Entry<Integer, ISLAMIBParaDataModel>  entry;
        Map<Integer, List<Integer>> resTypeTestPathMap=getSLAPanel().getTestPathMap();
        List<Integer> testPathList=resTypeTestPathMap.get(getResTypeID());
        ISLAMIBParaDataModel slaModel=null;
        
        boolean reqVal;
        while(itr.hasNext())
        {
            entry = itr.next();

            reqVal=testPathList.contains(entry.getKey());
            
            if(reqVal)
            {
                slaModel=entry.getValue();
                intialize(slaModel, resInfo, resType);
            }
        }
        
    }
    
    /**
     * The TDT name selects the edit-mode variant: 1 for "CMF", 2 for "IP Common", 0 for anything
     * else. Each attribute first gets its edit mode and then its value from the resource.
     */
    private void intialize(ISLAMIBParaDataModel slaModel,StResource resInfo ,int resType)
    {
        List<SLAMibParamAttr> attrList=slaModel.getAllSLAParaAttribute();
        SLAMibParamAttr mibParamAttr=null;
        Iterator<SLAMibParamAttr> itr=null;
        int tdtNameType=0;
        if(attrList.size() >0)
        {
          if ( "CMF".equals(resInfo.getTDTName()))
          {
            tdtNameType = 1;
          }
          else if ("IP Common".equals(resInfo.getTDTName()))
          {
              tdtNameType = 2;
          }
            
            itr= attrList.iterator();
            while(itr.hasNext())
            {   
                mibParamAttr=itr.next();
                mibParamAttr.intializeEditMode(tdtNameType,resInfo.getMainType(),resType);
                mibParamAttr.intializeValue(resInfo);
                
            }
        }
    }
    
    /**
     * Returns false only for third-party resources of type 1016 or 1017; every other case needs
     * initialization.
     */
    private boolean checkIfIntializationReq(int resTypeID,StResource resInfo)
    {
        if(1016 == resTypeID  || 1017 == resTypeID)
        {
            if(resInfo.isThirdParty())
            {
                return false;
            }
        }
        return true;
        
    }
    
    /**
     * The main type is set first, because the panel's test-path lookup uses it.
     */
    public void getEnablesTestPaths() throws PerfException
    {
        SLAParamPanel paramPanel=getSLAPanel();
        if(paramPanel != null)
        {
            paramPanel.setMainResTypeID(m_resTypeID);
            paramPanel.getEnabledTestPaths();
        }
        
    }
    
	/**
	 * Stores a copy, so later changes to the argument do not affect this panel.
	 */
	public void setM_selectedTempList(ArrayList<Integer> mSelectedTempList) {
		m_selectedTempList = new ArrayList<Integer>();
		m_selectedTempList.addAll(mSelectedTempList);
	}
	
	/**
	 * Default serialization only; after deserialization the transient fields, including the
	 * controller and the resource manager, come back null.
	 */
	private void writeObject ( ObjectOutputStream out ) throws IOException
	{
		out.defaultWriteObject () ;
	}
	
	private void readObject ( ObjectInputStream in ) throws IOException,
            ClassNotFoundException
	{
		in.defaultReadObject () ;
		
		
	}


	/**
	 * @return the m_slaParamPanel
	 */
	public SLAParamPanel getM_slaParamPanel() {
		return m_slaParamPanel;
	}


	/**
	 * @param mSlaParamPanel the m_slaParamPanel to set
	 */
	public void setM_slaParamPanel(SLAParamPanel mSlaParamPanel) {
		m_slaParamPanel = mSlaParamPanel;
	}


	/**
	 * @return the m_oResList
	 */
	public List<StResource> getM_oResList() {
		return m_oResList;
	}


	/**
	 * @param list the m_oResList to set
	 */
	public void setM_oResList(List<StResource> list) {
		m_oResList = list;
	}




	/**
	 * @return the m_selectedTempList
	 */
	public ArrayList<Integer> getM_selectedTempList() {
		return m_selectedTempList;
	}

	/**
	 * @return the selectedlinklist
	 */
	public ArrayList<Integer> getSelectedlinklist() {
		return selectedlinklist;
	}

	/**
	 * @param selectedlinklist the selectedlinklist to set
	 */
	public void setSelectedlinklist(ArrayList<Integer> selectedlinklist) {
		this.selectedlinklist = selectedlinklist;
	}

	/**
	 * Read-only table model: every cell reports as not editable.
	 */
	static class InitLinkSortableTableModel extends SortableTableModel {
		
		
		private static final long serialVersionUID = 4074421419082585104L;

		InitLinkSortableTableModel(Object[] columnNames, int rowCount) {
			super(columnNames, rowCount);
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
    
	// Keeps each row index only once
	static class LinkAndSlaPanelList extends ArrayList<Integer>{
	  
            private static final long serialVersionUID = 3557865731469135944L;

            @Override
            public boolean add(Integer e) {
                // The contains check is a linear scan; a repeated index returns false without
                // being added.
                if(super.contains(e)){
                    return false;
                }
                return super.add(e);
            }}

}
