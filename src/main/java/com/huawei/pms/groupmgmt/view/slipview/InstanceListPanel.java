/*
 * Shows the instances of one group in an SV table whose columns are loaded from the server for one
 * resource type, and keeps the group button panel and popup menu in step with the table selection.
 * The constructor and reRegisterComponents run initComponents, which creates the query, builds the
 * table panel and its columns, then wires the query, popup menu, mouse, key and Delete-key
 * handling; each step uses fields set by the step before. loadData copies the current filter
 * conditions and the group id into the query and passes the refresh to a one-thread executor,
 * which then selects the first row and updates the remove button. setToNull releases the table,
 * customizer and columns and clears the fields.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pms.common.util.PerfBasicTableColumnComparator;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.view.GroupInstanceButtonPanel;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.groupmgmt.view.PerfGroupMgmtMultiQueryPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.slipview.DataConverterFactory;
import com.huawei.pms.slipview.SlipTableAlarmRenderer;
import com.huawei.pms.slipview.SlipTableLSTRenderer;
import com.huawei.pms.slipview.SlipTableRenderer;
import com.huawei.pms.slipview.SlipTableSelectedAll;
import com.huawei.pms.slipview.SlipViewUtil;
import com.huawei.pms.slipview.tablecustom.TableCustomizer;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.renderer.PerfcentageRenderrer;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.KPIColorInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
* 
* This class shows the instances list of the selected group
*/

public class InstanceListPanel extends JPanel {

    /**
     * 1 as the default value
     */
    public static final int DEFAULT_RESOURCE_TYPE = 1;
    /**
     * 10 as max number of select rows
     */
    public static final int MAST_SELECT_ROW = 10;

    /**
     * 0 as min number of select rows
     */
    public static final int LEST_SELECT_ROW = 0;

    /**
     * 1 to select one row in the table 
     */
    public static final int SELECT_ONE_ROW = 1;

    /**
     * 6 column in SV table 
     */
    public static final int SIX_COLUMN = 6;
    
    /**
	 * 4 column in SV table
	 */
	public static final int FOUR_COLUMN = 4;
    
	/**
	 * 7 column in SV table 
	 */
	public static final int SEVEN_COLUMN = 7;
	
	/**
	 * 5 column in SV table
	 */
	public static final int FIVE_COLUMN = 5;

	private static final long serialVersionUID = 3450734294656231714L;
	
	/**
	 * Menu item IDs that setMenuItemStatus compares against MenuItem.getID() to decide which popup
	 * entries to enable.
	 */
	private static final String VIEW_MENU_ITEM_ID = "View";
    private static final String RTM_MENU_ITEM_ID = "RealTimeMonitoring";
    /**
     * Replaced with a fresh panel on every initComponents call; it holds svTablePane in its center
     * and is itself added to this panel.
     */
    private JPanel mainPanel = new JPanel();
    /**
     * Chosen in initTable from m_resStyleId through DataConverterFactory and handed to
     * svTablePane.
     */
    private transient IDataConverter mInstanceDataConvertor = null;
    private SvTable instanceListTable;
    private SvTablePanel svTablePane = null;
    private transient SvSortInstanceTable sortSupportable;
    /**
     * Sorted column list shared with the TableCustomizer and with validateSlipTable, which edits
     * these column objects in place and re-sorts them.
     */
    private List<BasicTableColumn> tableColumns = null;
    private transient IDataQuery instanceQuery = null;
    private transient PerfCommunicateMgmt msgServer = null;    
    private JPopupMenu popupMenu;
    private PopupMenuOperation popupMenuOperation;
    private BasicTableScrollPane scrollPanel;

    /**
     * Stays -1 only if -1 is passed in; initTable creates a TableCustomizer only when this is not
     * -1.
     */
    private int m_resTypeId = -1;
    private int m_resStyleId = -1;
    /**
     * Used by isInvisibleColumn to compare column names by collation equality for the default
     * locale.
     */
    private transient Collator m_collator = Collator.getInstance();
    private transient TableCellRenderer m_oSlipTableLSTRenderer = new SlipTableLSTRenderer();     
    /**
     * One shared renderer instance is assigned to every ALARM_STATUS column, unlike most other
     * columns, which get a new renderer each time.
     */
    private SlipTableAlarmRenderer m_oSlipTableAlarmRenderer = new SlipTableAlarmRenderer();
    
    private transient TableCustomizer colCustomizer = null;
	
    /**
     * Filled by getBasicTableColumn with each MONITOR_STATUS column and passed to the
     * TableCustomizer as columns the user may not customize.
     */
    private List<TableColumn> nonCustCol = new ArrayList<TableColumn>();
    /**
     * The three adapters are created once; the null checks in addMouseListener keep a rebuild from
     * creating them again.
     */
    private transient SlipMouseAdapter slipMouseAdapter = null;
    private transient InstanceMouseAdapter instanceMouseAdapter = null;
    private transient ScrollMouseAdapter scrollMouseAdapter = null;
    /**
     * Read once in the constructor; reRegisterComponents does not read it again. deleteAction
     * checks it before removing instances.
     */
    private boolean m_hasDeletePriv = false;

    /**
     * One worker thread and a queue of capacity one, so at most one refresh runs and at most one
     * waits.
     */
    private transient ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque<Runnable>(1));

    /**
     * Sets the rejection policy before any refresh can be queued, stores the resource type and
     * style that initComponents reads, then builds the UI and enables the help key.
     */
    public InstanceListPanel(int resTypeID, int resStyleId){
    	
    	// With DiscardOldestPolicy a new refresh replaces the waiting one: if three refreshes
    	// arrive while one is running, the second is queued, the third evicts it, and only the
    	// third runs next.
    	executorService.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
    	msgServer = PerfCommunicateMgmt.getInstance();
        m_resTypeId = resTypeID;
        m_resStyleId = resStyleId;
        
        // Privilege 32306 is checked once here and stored in m_hasDeletePriv.
        m_hasDeletePriv = PerfModule.getInstance().hasUserOperationPrivilege(32306);
        initComponents();
        initHelpMgr();
       
    }

    /**
     * removeAll detaches the old mainPanel before initComponents builds a new one. The existing
     * svTablePane is reused and cleared in initTable, and initHelpMgr is not called again.
     */
    public void reRegisterComponents(int restypeId, int resStyleId) {
        removeAll();
        m_resTypeId = restypeId;
        m_resStyleId = resStyleId;
        initComponents();
                
    }

	
	/**
    *
    * This is a initialize pop up menu
    *
    */
   
    private void initPopUpMenu() {
        DebugTracer.trace(1, this.getClass().getName(), "initPopUpMenu ",
        		"Entering initPopUpMenu");
        // PopupMenuOperation is a shared instance; these setters overwrite its table, panel, query
        // and resource type, so the popup acts on whichever panel initialized it last.
        popupMenuOperation = PopupMenuOperation.getInstance();
        popupMenuOperation.setBasicTable(instanceListTable);
        popupMenuOperation.setSvPanel(svTablePane);
        popupMenuOperation.setQuery(instanceQuery);
        popupMenuOperation.setResrcTypeId(m_resTypeId);
        // Builds the menu from the operation configured just above, so it must come after the
        // setters.
        popupMenu = popupMenuOperation.initializePopUpMenu(1);
        DebugTracer.trace(1, this.getClass().getName(), "initPopUpMenu ",
        		"Exiting initPopUpMenu");
       
    }
    
    /**
     *
     * This will initializes the components on the panel
     * 
     *
     */

    private void initComponents() {
        // The query is created before initTable because initTable passes it to the SV table panel;
        // initInstanceQuery then needs the panel that initTable creates.
        mainPanel = new JPanel();
        instanceQuery = new InstanceQuery();

        initTable();
        initInstanceQuery();
        // The popup menu, mouse and key listeners all use instanceListTable and scrollPanel, which
        // initTable assigns, so they must follow it.
        initPopUpMenu();
        addMouseListener();
        addKeyBoardListner();
        setPreferredSize(new Dimension(818, 516)); 
        instanceListTable.setVisible(true);
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setPreferredSize(new Dimension(818, 516)); 
        mainPanel.add(svTablePane, BorderLayout.CENTER);   
        svTablePane.setVisible(true);
        // Binds the Delete key once the table exists; it re-reads the table from svTablePane.
        slipTableDeletekeyAction();
        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
        
    }

    /**
     * This will initializes the columns of SV Table 
     */

    private void initTable() {
        tableColumns = new ArrayList<BasicTableColumn>();
        // constructColumns fetches and sorts the column info, and getColumns wraps each entry into
        // a BasicTableColumn with its visibility rules applied.
        tableColumns = getColumns(constructColumns(), m_resTypeId);

        /*
        * Sorting the columns in custom sequence.
        */
        PerfBasicTableColumnComparator comparator = new PerfBasicTableColumnComparator(true);
        // Puts the columns into the sequence order the comparator defines before they reach the
        // table panel and customizer.
        Collections.sort(tableColumns, comparator);

        mInstanceDataConvertor = DataConverterFactory.getDataConvertor(m_resStyleId);
        // The first build creates the panel through the factory. A rebuild keeps the same panel
        // but clears its data and swaps in the new columns and query, so listeners attached to it
        // stay in place.
        if(null == svTablePane)
        {
        	svTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns, instanceQuery , 2);
        }else{
        	svTablePane.clearTableData();
        	svTablePane.setTableColumn(tableColumns);
        	svTablePane.setDataQuery(instanceQuery);
        }
    	
    	if(m_resTypeId != -1){
    		// Releases the previous customizer before replacing it, so a rebuild leaves only one
    		// customizer attached to the panel.
    		if(null != colCustomizer){
    			colCustomizer.release();
    		}
    	    colCustomizer = new TableCustomizer(svTablePane, tableColumns , m_resTypeId , PerfUtilConstants.TableType.monitortable.ordinal());
    	    colCustomizer.setNotAllowCustomizedColumns(nonCustCol);
    	}else{
    		// With no resource type the old customizer is released, but the field keeps the
    		// released object.
    		if(null != colCustomizer)
    			colCustomizer.release();
    	}
    	
    	// Sums two values in [0, 100000), giving a sequence number in [0, 199998]; for example
    	// 41000 + 73000 gives 114000.
    	svTablePane.setISequence((new SecureRandom().nextInt(100000)) + (new SecureRandom().nextInt(100000)));
        // The receiver is bound to this panel's view ID, so replies are routed to this table.
        svTablePane.setReceiverProcess(new InstanceListReceiverProcess(svTablePane.getViewID()));
    	svTablePane.setDataConverter(mInstanceDataConvertor);
    	// The table comes from the panel after the columns, query and converter have been set on
    	// it.
    	instanceListTable = (SvTable) svTablePane.getTable();
        
    	sortSupportable = new SvSortInstanceTable(this);
    	instanceListTable.setSortSupportable(sortSupportable);
    	
        instanceListTable.setName(PerfResourceMgr.getInstance().getResString("PMS_GROUP_INSTANCE_LISTING_TABLE"));
        SlipTableSelectedAll isSelectAll = new SlipTableSelectedAll(FrameworkUtilities.getMainFrame(),
                instanceListTable);
        instanceListTable.setTableSelectAll(isSelectAll);
        
        scrollPanel = svTablePane.getScrollPane();
        // Drops any sort column left from a previous build so the rebuilt table starts unsorted.
        instanceListTable.clearSortingColumn();
        // Renderers are assigned after the columns are in the column model, because
        // initTableColumnRenderer walks that model.
        initTableColumnRenderer();
        
        // Adds this panel's tip area to the shared button panel.
        GroupInstanceButtonPanel.getInstance().addSlipViewTip(svTablePane.getTipInfoPanel());
		  
        // The IS_NPMS_INSTANCE and IS_SUBSCRIP_INSTANCE columns stay in the model but are hidden
        // when the matching display flags are off.
        if( !PerfCommonUtil.isShowInstanceFlag() ){ 
        	hideColumnByIdentifier("IS_NPMS_INSTANCE");
		}

        if(!PerfCommonUtil.isShowSubscribeInstanceFlag()){	
        	hideColumnByIdentifier("IS_SUBSCRIP_INSTANCE");
        }
    }

    /**
     * Must run after initComponents, since it casts instanceQuery to InstanceQuery and refreshes
     * svTablePane.
     */
    public void loadData(int groupId) {
    	
    	PerfGroupMgmtMultiQueryPanel queryPane = PerfGroupMgmtMultiQueryPanel.getInstance();
        
        ArrayList<AsnTableCommonFilterCondition> l_filterList = null;
        // The same current condition is converted twice, with false and with true, into the two
        // filter lists the query holds.
        l_filterList = MonitorInstanceCommonUtil.getQueryConditionList(queryPane.getCurrentFilterCondition(), false);
        ArrayList<AsnTableCommonFilterCondition> l_filterListInResult = null;
        l_filterListInResult = MonitorInstanceCommonUtil.getQueryConditionList(
                queryPane.getCurrentFilterCondition(), true);
        ((InstanceQuery) instanceQuery).setFilterList(l_filterList);
        ((InstanceQuery) instanceQuery).setFilterListInResult(l_filterListInResult);
        ((InstanceQuery) instanceQuery).setQueryFlag(groupId);
        ((InstanceQuery) instanceQuery).setIsecondaryQueryFlag(m_resTypeId);
        // Turns off the sorting flag before the refresh.
        svTablePane.setSortingFlag(false);  
        aysnRefreshTableData();
	}
	
	/**
     * Do table refresh in asyn
     */
    protected void aysnRefreshTableData() {
    	// Runs on the executor thread, so a burst of loadData or refreshTableData calls collapses
    	// to at most one running and one pending refresh; the first row is selected and the remove
    	// button updated only after the data is refreshed.
    	executorService.execute(() -> {
    			svTablePane.refreshTableData();
                setFirstRow();
                setRemoveButtonStatus();
    	});
	}

	/**
     * This will constructs the columns of SV Table
     * 
     * @return ArrayList of BasicTableColumn 
     */

    private ArrayList<BasicTableColumn> getColumns(List<ColumnNameInfo> columnNameList, int m_resTypeId) {
        DebugTracer.trace(1, this.getClass().getName(), "getColumns ",
        		"Entering getColumns");
        // A null column list gives an empty result; otherwise one column per entry is produced, in
        // input order.
        ArrayList<BasicTableColumn> arraylist = new ArrayList<BasicTableColumn>(10);
        int size = 0;
        if (null != columnNameList) {
            size = columnNameList.size();
        }

        for (int i = 0; i < size; i++) {
            BasicTableColumn column = getBasicTableColumn(columnNameList.get(i), m_resTypeId);

            arraylist.add(column);           
        }
        DebugTracer.trace(1, this.getClass().getName(), "getColumns ",
        		"Exiting getColumns");
        return arraylist;
    }
    
    /**
     * This will constructs the column info for SV Table
     * 
     * @return List of column info 
     */
    private List<ColumnNameInfo> constructColumns() {
        DebugTracer.trace(1, this.getClass().getName(), "constructColumns ",
        		"Entering constructColumns");
        
        // If the server call throws PerfException, only a trace is written and this empty list is
        // used, so the table ends up with no columns.
        List<ColumnNameInfo> l_columnListFromServer = new ArrayList<ColumnNameInfo>(10);
		try {
			l_columnListFromServer = ConfigurationMgmtControllerImpl.getInstance().getColumnNameInfo(m_resTypeId,
					true,false);
		} catch (PerfException ex) {
	        DebugTracer.trace(1, this.getClass().getName(), "constructColumns ",
	        		"Exception" + ex);
		}
		
        // Column names are updated for this resource type before sorting, so the sort sees the
        // updated entries.
        CommonUtility.updateColumnName(l_columnListFromServer, m_resTypeId);
        
        DebugTracer.trace(1, this.getClass().getName(), "constructColumns ",
        		"Exiting constructColumns");
        
        // Sorts by the natural order of ColumnNameInfo.
        Collections.sort(l_columnListFromServer);
        // KPI colours are cached here, before initTableColumnRenderer assigns renderers to style-3
        // columns.
        getKPIColorInfo(m_resTypeId, l_columnListFromServer);
        
        return l_columnListFromServer;
    }

    
    /**
     * Collects the indicator IDs of style-3 columns that the KPIColorInfo cache does not yet hold
     * for this resource type, fetches their colour settings in one call, and stores them in the
     * cache.
     */
    private void getKPIColorInfo(int resTypeId, List<ColumnNameInfo> list_columnfromServer) {
    	KPIColorInfo kpiColorinfo = KPIColorInfo.getInstance();
    	List<Integer> indiList = new ArrayList<Integer>(0);
    	
    	for(ColumnNameInfo  colInfo : list_columnfromServer) {
    		int indiId = colInfo.getKPIIndicatorId();
    		if((colInfo.getColumnStyle() == 3) && (!kpiColorinfo.isKPIIndicatorExists(indiId, resTypeId)))
    			indiList.add(indiId);
    	}
    	// When every indicator is already cached, no colour request is made.
    	if(!indiList.isEmpty())
    	{
    		List<ColorConfigurationModel> colorConfList = kpiColorinfo.getColorConfInfo(resTypeId, indiList);
    		kpiColorinfo.updateColorInfoMap(resTypeId, colorConfList);
    	}
	}

	/**
     * This method refresh  the table data based on query condition
     * 
     *
     */

    public void refreshTableData() {
        aysnRefreshTableData();
    }
                
    
    /**
     * This will returns the column info 
     * 
     * @return BasicTableColumn which contains column info
     */
    private BasicTableColumn getBasicTableColumn(ColumnNameInfo columnNameInfo, int m_resTypeId) {
        // Each column starts from the shared column factory; the checks below can only hide it,
        // never add it or remove it from the model.
        BasicTableColumn basicTableColumn = CommonUtility.getBasicTableColumn(columnNameInfo);

        String strColumnName = columnNameInfo.getColumnName();

        // Hidden columns are still added to the model, so their values stay in the row data and
        // can be read by index, as getSelectedInstances does for IS_MEMBER and LOGIC_ID.
        if (columnNameInfo.getIsAlwayHidden()) {
            basicTableColumn.setAddToModel(true);
            basicTableColumn.setVisible(false);
        }
        // ALARM_STATUS, CREATE_TIME and LATEST_START_TIME are hidden only for resource styles 5, 4
        // and 7; for any other style they keep their own visibility.
        if (isInvisibleColumn(strColumnName, "ALARM_STATUS")) {
        	if (isInvisibleResStyleID(m_resStyleId)) {
                basicTableColumn.setAddToModel(true);
                basicTableColumn.setVisible(false);
        	} 
            
        }

        if (isInvisibleColumn(strColumnName, "CREATE_TIME")) {
        	if (isInvisibleResStyleID(m_resStyleId)) {
	            basicTableColumn.setAddToModel(true);
	            basicTableColumn.setVisible(false);
        	} 
        }
        if (isInvisibleColumn(strColumnName, "LATEST_START_TIME")) {
        	if (isInvisibleResStyleID(m_resStyleId)) {
	            basicTableColumn.setAddToModel(true);
	            basicTableColumn.setVisible(false);
        	} 
        }
        
        // TREND_STATUS is hidden when SlipViewUtil does not report the resource type as a trend
        // type.
        if (isInvisibleColumn(strColumnName, "TREND_STATUS")) {
            if (!SlipViewUtil.isTrendResourceType(m_resTypeId)) {
                basicTableColumn.setAddToModel(true);
                basicTableColumn.setVisible(false);
            }
        }

        // Unlike the checks above, this is an exact String.equals match. nonCustCol is not cleared
        // here, so each rebuild adds to it.
        if (strColumnName.equals("MONITOR_STATUS")) {
            nonCustCol.add(basicTableColumn);
        }
        
        return basicTableColumn;
    }

    /**
     * Despite its name, this only checks whether the two names are equal under m_collator; it
     * returns true when compare gives 0.
     */
    private boolean isInvisibleColumn(String strColumnName,String constString) {
		return 0 == m_collator.compare(strColumnName,constString );
	}
    
    private boolean isInvisibleResStyleID(int resStyleId) {
		// Styles 5, 4 and 7 are also the styles for which initTableColumnRenderer leaves
		// ALARM_STATUS without the alarm renderer.
		return (resStyleId == 5 
                || resStyleId == 4
                || resStyleId == 7);
	}
    
    /**
     * This will selects the first row of the SV Table 
     * 
     */

    public void setFirstRow() {
        // Does nothing while the table is missing or empty; otherwise it selects only row 0 and
        // replaces any earlier selection.
        if (null != instanceListTable && 0 < instanceListTable.getRowCount()) {
            instanceListTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    private void initInstanceQuery() {
        DebugTracer.trace(1, this.getClass().getName(), "InstanceQuery ",
        		"Entering initInstanceQuery");
        // The query must know the panel that shows its results, and the resource type is set as
        // its secondary flag before the panel registers with the message server.
        instanceQuery.setSvTablePanel(svTablePane);

        ((InstanceQuery) instanceQuery).setIsecondaryQueryFlag(m_resTypeId);
        svTablePane.register(msgServer);
        DebugTracer.trace(1, this.getClass().getName(), "InstanceQuery ",
        		"Exiting initInstanceQuery");
        
    }
   
    /**
     * This will set the cell renderers of the SV Table columns 
     */    

    private void initTableColumnRenderer() {
        // The first matching branch wins: style-3 columns are handled before any identifier check,
        // so a style-3 column named like ALARM_STATUS still gets the KPI renderer.
        Enumeration<TableColumn> allCol = instanceListTable.getColumnModel().getColumns();

        while (allCol.hasMoreElements()) {
            TableColumn column = allCol.nextElement();
            // Columns that are not BasicTableColumn keep whatever renderer they already have.
            if (column instanceof BasicTableColumn) {
                BasicTableColumn basicColumn = ((BasicTableColumn) column);
                if(basicColumn.getColumnStyle() == 3)
                {
                	// A KPI column whose unit is exactly "%" gets a percentage renderer for this
                	// resource type; any other unit gets a link renderer.
                	if (basicColumn.getIndiUnit().equals("%")) {
                        basicColumn.setCellRenderer(new PerfcentageRenderrer(m_resTypeId));
                    } else {
                    	basicColumn.setCellRenderer(new LinkTableCellRender());
                    }
                }
                else if (basicColumn.getIdentifier().toString().contains("ALARM_STATUS")) {
                	if (m_resStyleId != 5 && m_resStyleId != 4
                            && m_resStyleId != 7) {
                		basicColumn.setCellRenderer(m_oSlipTableAlarmRenderer); 
                    }
                } else if (basicColumn.getIdentifier().toString().contains("LATEST_START_TIME")) {
                    // Set the cell renderer for the latest start time column
                    basicColumn.setCellRenderer(m_oSlipTableLSTRenderer);
                } else if (basicColumn.getIdentifier().toString().contains("MONITOR_STATUS")
                        || basicColumn.getIdentifier().toString().contains("TREND_STATUS")) {
                    // These two columns get their renderer through the table by column index
                    // instead of on the column object.
                    int index = instanceListTable.getColumnModel()
                            .getColumnIndex(basicColumn.getIdentifier());

                    /*
                     * Monitor and trend status columns use the slip table renderer.
                     */
                    instanceListTable.setTableCellRendererByColumn(index, new SlipTableRenderer());
                } else if (basicColumn.getIdentifier().toString().equals("DEV_STATUS")
                        || basicColumn.getIdentifier().toString().equals("IF_OPERATOR_STATUS")
                        || basicColumn.getIdentifier().toString().equals("IF_ADMIN_STATUS")) {

                    // Exact equals matches for the three status columns, which share the status
                    // renderer type.
                    basicColumn.setCellRenderer(new StatusTableCellRender());
                }
                else {
                    // Every remaining BasicTableColumn gets a link renderer.
                    basicColumn.setCellRenderer(new LinkTableCellRender());
                }
            }
        }

    }

    public SvTablePanel getSvTablePanel() {
        return svTablePane;
    }

    /**
     * Builds one GroupInstanceInfo per selected row. The instance ID is the first value of the
     * row, IS_MEMBER equal to 1 marks the instance as a member, and the LOGIC_ID value is read
     * from its column.
     */
    public List<GroupInstanceInfo> getSelectedInstances() {

        DebugTracer.trace(1, InstanceListPanel.class.getSimpleName(),
        		"getSelectedInstances", "Enter-getSelectedInstances");
        /*
         * It will store the instance IDs of the instance selected from the svTablePane
         */

        List<GroupInstanceInfo> instances = new ArrayList<GroupInstanceInfo>();
        AsnRowData rowData;
        AsnValue asnVal;
        int member;
        int logicId;

        BasicTableColumn basicColumn;
        boolean isMember;

        // The selected row indices are passed straight to the model's getRow.
        int[] selectedRows = svTablePane.getTable().getSelectedRows();
        SvTableModel tableModel = (SvTableModel) svTablePane.getTable().getModel();

        for (int selectedRow : selectedRows) {

            rowData = (AsnRowData) tableModel.getRow(selectedRow);
            if (rowData != null) {
                asnVal = rowData.get(0);
                // A null integer value becomes 0, so a row with no ID yields instance ID 0.
                int instanceId = (null != asnVal.getIval()) ? asnVal.getIval().intValue() : 0;
                // Read the membership flag of the instance
                member = 0;
                isMember = false;
                // If the table has no IS_MEMBER column, every instance is reported as a
                // non-member.
                basicColumn = getColumnByIndentifier("IS_MEMBER");
				if (null != basicColumn) {
                    asnVal = rowData.get(basicColumn.getSilidingViewIndex());
					member = (null != asnVal.getIval() ) ? asnVal.getIval().intValue() : 0;
                    isMember = (member == 1) ? true : false;

                }
                // To get the Instance Logic id
                logicId = -1;
                // An instance is added only when a LOGIC_ID column exists; without it the result
                // is empty even with rows selected. For example, with 3 rows selected and no
                // LOGIC_ID column, an empty list is returned.
                basicColumn = getColumnByIndentifier("LOGIC_ID");
				if (null != basicColumn) {
                    asnVal = rowData.get(basicColumn.getSilidingViewIndex());
					logicId = (null != asnVal.getIval()) ? asnVal.getIval().intValue() : 0;
                    GroupInstanceInfo instanceInfo = new GroupInstanceInfo();
                    instanceInfo.setInstanceId(instanceId);
                    instanceInfo.setResourceTypeId(m_resTypeId);
                    instanceInfo.setLogicId(logicId);
                    instanceInfo.setMember(isMember);
                    instances.add(instanceInfo);
                }
            }
        }
        DebugTracer.trace(1, InstanceListPanel.class.getSimpleName(),
        		"getSelectedInstances", "Exit-getSelectedInstances");
        /*
         * This will returns the list of instances selected
         */
        return instances;
    }

    /**
     * Looks the identifier up in the current column model and returns that column, or null when
     * the identifier is absent.
     */
    public BasicTableColumn getColumnByIndentifier(String strIdentifier) {
        // Take the column model from the sliding view
        TableColumnModel columnModel = instanceListTable.getColumnModel();
        int index = -1;
        try {
            // Get the index of the column as per the sliding view
            index = columnModel.getColumnIndex(strIdentifier);
        } catch (Exception exp) {
            // The column is not in the sliding view column model; log the exception
            DebugTracer.trace(exp);

            // Log the error for the same.
            DebugTracer.trace("Exception occured during fetching column info of : "
                    + strIdentifier + " : from sliding view column model : thus assigning " + "the default index");

            // Assign the default index instead of propagating the exception
            index = -1;
        }

        // No column found with the given identifier
        if (-1 == index) {
            return null;
        }
        // The cast assumes every column in this model is a BasicTableColumn.
        BasicTableColumn GransColumn = (BasicTableColumn) columnModel.getColumn(index);
        return GransColumn;
    }

    private void addMouseListener() {

        DebugTracer.trace(1, this.getClass().getName(), "InstanceListPanel",
        		"enter addMouseListener()");
        // svTablePane is reused across rebuilds, so creating this adapter only once keeps a second
        // listener off the panel.
        if(null == slipMouseAdapter){
        	slipMouseAdapter = new SlipMouseAdapter();
        	svTablePane.addMouseListener(slipMouseAdapter);
        }
        
        if(null == instanceMouseAdapter){
        	instanceMouseAdapter = new InstanceMouseAdapter();
        	instanceListTable.addMouseListener(new InstanceMouseAdapter());
        }
        
        if(null == scrollMouseAdapter){
        	scrollMouseAdapter = new ScrollMouseAdapter();
        	scrollPanel.getViewport().addMouseListener(new ScrollMouseAdapter());
        }
    }

    /**
    * This will enables the remove button in the slave panel for group type
    **/
   public void setRemoveButtonStatus() {       
       // The selected group comes from the group tree panel; the remove button is enabled only
       // when rows are selected and that group's type is GroupType.GROUP.
       GroupInfoModel model = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
       int noOfSelectedRows = instanceListTable.getSelectedRows().length;
       int irowCount = instanceListTable.getRowCount();

       if (noOfSelectedRows > 0 && model.getGroupType().equals(GroupType.GROUP)) {
           GroupInstanceButtonPanel.getInstance().setRemoveButtonEnabled(true);
       } else {
           GroupInstanceButtonPanel.getInstance().setRemoveButtonEnabled(false);

       }
       // The save button depends only on the table having at least one row, not on the selection.
       GroupInstanceButtonPanel.getInstance().setEnableSaveBtn((irowCount > 0));

   }
	
   
   /**
    * This enables the Menu Item of the Group Panel
    */ 
    private void setMenuItemStatus(boolean showdisable) {
        // Enables popup items from the current selection size: the item with RTM_MENU_ITEM_ID
        // needs 1 to 10 rows, showdisable true and privilege 35667; the item with
        // VIEW_MENU_ITEM_ID needs exactly one row and showdisable true.
        Component[] arrCom = popupMenu.getComponents();
        int iSelectedRowCount = instanceListTable.getSelectedRowCount();
        
        for (Component oComp : arrCom) {
            // Processing stops at the first component that is not a MenuItem, so items after it
            // keep their current state.
            if (!(oComp instanceof MenuItem))
                return;
            
            MenuItem oMenuItem = (MenuItem) oComp;            
            
            if (oMenuItem.getID().equals(RTM_MENU_ITEM_ID)) {
            	// For example, 11 selected rows disable the item even for a user with the
            	// privilege, and so do 0 rows.
            	if (iSelectedRowCount <= MAST_SELECT_ROW && iSelectedRowCount > LEST_SELECT_ROW) {                  
                    oMenuItem.setEnabled(showdisable && checkUserPrivilegesForRTP());
                } else {
                    oMenuItem.setEnabled(false);
                }
            }
            if (oMenuItem.getID().equals(VIEW_MENU_ITEM_ID)) {
                if (SELECT_ONE_ROW == iSelectedRowCount) {
                    oMenuItem.setEnabled(showdisable);
                } else {
                    oMenuItem.setEnabled(false);
                }
            }
        }
    }

    /**
     * Acts only when the right button is in the event modifiers. It selects the clicked row if
     * needed, moves the menu so it fits in the panel, refreshes item states and shows the menu on
     * the component that got the event.
     */
    private void showPopupOnMouseReleased(MouseEvent mouseEvent) {
        DebugTracer.trace(1, this.getClass().getName(), "TCA Alarm Result table panel",
        		"Entering the showPopupOnMouseReleased()");
        if (0 != (mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK)) {
            
            if (mouseEvent.getSource() == instanceListTable) {
                // The row is derived from the y position and a fixed row height: with rows 20
                // pixels high, a click at y=85 selects row 4. A right click on an unselected row
                // replaces the selection, while a click on a selected row keeps a multi-row
                // selection.
                int clickRow = mouseEvent.getY() / (instanceListTable.getRowHeight());
                if (!(instanceListTable.isRowSelected(clickRow))) {
                	instanceListTable.setRowSelectionInterval(clickRow, clickRow);
                }

            }

            double mouseClickXLocation = mouseEvent.getX();
            double mouseClickYLocation = mouseEvent.getY();
            double panelWidth = getWidth();
            double panelHeight = getHeight();
            double popupWidth = popupMenu.getWidth();
            double popupHeight = popupMenu.getHeight();            
            // The menu flips to the left or upward when it would pass the panel edge; for example,
            // with a width of 818, a menu 150 wide and x=700, since 700 > 668, the menu is shown
            // at x=550.
            if (mouseClickXLocation > (panelWidth - popupWidth)) {
                mouseClickXLocation = mouseClickXLocation - popupWidth;
            }
            if (mouseClickYLocation > (panelHeight - popupHeight)) {
                mouseClickYLocation = mouseClickYLocation - popupHeight;
            }
            
            try{
            	// If updating the item states fails, the exception is only traced and the menu is
            	// still shown.
            	popupMenuOperation.setPopupMenuItemStatus();
            }catch(PerfException e){
            	DebugTracer.trace(e);
            }         
            
            
            // A press on the panel outside the table clears the selection before the menu appears,
            // so the menu then reflects an empty selection.
            if (mouseEvent.getSource() == svTablePane)
            {
            	instanceListTable.getSelectionModel().clearSelection();
                popupMenu.show(svTablePane, (int) mouseClickXLocation, (int) mouseClickYLocation);
            }
            else if(mouseEvent.getSource() == scrollPanel.getViewport())
            {
            	popupMenu.show(scrollPanel, (int) mouseClickXLocation, (int) mouseClickYLocation);
            }
            else {
                popupMenu.show(instanceListTable, (int) mouseClickXLocation, (int) mouseClickYLocation);
             }

            
            
        }

    }
    
    /**
    *
    * This method checks the user privileges 
    *
    */
    private boolean checkUserPrivilegesForRTP() {
        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges",
        		"Entering checkUserPrivileges");
        PerfModule oPerfModule = PerfModule.getInstance();
        boolean m_bHasRTPPrivilage = false;
        // Privilege 35667 is one of the conditions for enabling the item with RTM_MENU_ITEM_ID.
        m_bHasRTPPrivilage = oPerfModule.hasUserOperationPrivilege(35667);

        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges",
        		"Exiting checkUserPrivileges");
        return m_bHasRTPPrivilage;
    }
    
	public final void initHelpMgr() {
        // Binds the help key on this panel's root pane to the group-creation help resource.
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("HELP_GRP_CREATE_GROUP"));
    }

	public SvTable getInstanceTable() {
		return instanceListTable;
	}
	
	/**
	 * Releases the table panel, customizer and column lists and clears the fields; after this call
	 * the panel cannot be rebuilt or refreshed, because later calls would use the cleared fields.
	 */
	public void setToNull(){
		if(null != mainPanel){
			mainPanel.removeAll();
			mainPanel = null;
		}
		if(null != instanceListTable){
			instanceListTable.removeAll();
			instanceListTable = null;
		}
		if(null != svTablePane){
			// The panel's data is cleared before it is released and emptied.
			svTablePane.clearTableData();
			svTablePane.release(18);
			svTablePane.removeAll();
			svTablePane = null;
		}
		if(null != tableColumns){
			tableColumns.clear();
			tableColumns = null;
		}
		if(null != scrollPanel){
			scrollPanel.removeAll();
			scrollPanel = null;
		}
		if(null != colCustomizer){
			colCustomizer.release();
			colCustomizer = null;
		}
		if(null != nonCustCol){
			nonCustCol.clear();
			nonCustCol = null;
		}
		sortSupportable = null;    
		mInstanceDataConvertor = null;
    	
    	instanceQuery = null;
    	msgServer = null;
	
		popupMenu = null;
		popupMenuOperation = null;
		m_collator = null;
		m_oSlipTableLSTRenderer = null;
		m_oSlipTableAlarmRenderer = null;    
	    
	}

	/**
	 * Applies column settings only when the table exists and the resource type matches. Matching
	 * columns take the visibility, header, width and sequence of the incoming columns; the list is
	 * then re-sorted and pushed back to the table.
	 */
	public void validateSlipTable(List<BasicTableColumn> listBasicTableColumn, int resType) {
		if(null != instanceListTable && m_resTypeId == resType){

			for (BasicTableColumn basicTableColumn : listBasicTableColumn) {
				// Columns are matched with indexOf, which uses BasicTableColumn's equals; incoming
				// columns with no match are ignored.
				int index = tableColumns.indexOf(basicTableColumn);
				if (-1 != index) {
					BasicTableColumn basicColumn = tableColumns.get(index);
					basicColumn.setVisible(basicTableColumn.isVisible());    	    	
					basicColumn.setHeaderValue(basicTableColumn.getHeaderValue());
					basicColumn.setWidth(basicTableColumn.getWidth());
					// The preferred width is set along with the width so that later layout passes
					// keep the new width.
					basicColumn.setPreferredWidth(basicTableColumn.getWidth());
					basicColumn.setiSequenceId(basicTableColumn.getiSequenceId());
				}
			}
			 PerfBasicTableColumnComparator comparator = new PerfBasicTableColumnComparator();
		     Collections.sort(tableColumns,comparator);
			// Resetting the table columns can replace renderers, so renderers are assigned again
			// right after.
			instanceListTable.setTableColumn(tableColumns);
			initTableColumnRenderer();
			// The customizer receives the re-sorted list so its view matches the table.
			if(null != colCustomizer)
				colCustomizer.updateMoitorSlipTableColumn(tableColumns);
			// Revalidates the parent, such as the viewport, when there is one, so the new column
			// layout is laid out.
			if(null != instanceListTable.getParent())
				instanceListTable.getParent().validate();
			else
				instanceListTable.validate();
		}
	}
	
	private void addKeyBoardListner() {
		instanceListTable.addKeyListener(new InstanceKeyAdapter());
	}

	private static class InstanceKeyAdapter extends KeyAdapter {
        @Override
        public void keyReleased(KeyEvent e) {
        }
	}
    
	/**
	 * Removes the selected instances from the group only for users with the delete privilege and
	 * only when at least one row is selected; otherwise the key press does nothing.
	 */
	private void deleteAction() {
		/** When user has no delete privilege, delete action should be ignored. */
		if (m_hasDeletePriv && instanceListTable.getSelectedRowCount() != 0) {
			popupMenuOperation.removeInstancesFromGroup();
		}
	}

	private void slipTableDeletekeyAction() {
		instanceListTable = (SvTable) svTablePane.getTable();

		/** Added action to handle for delete key pressed event */
		Action deleteKeyAction = new AbstractAction() {
			private static final long serialVersionUID = -2140542378729050917L;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				deleteAction();
			}
		};

		// The Delete key with no modifiers is bound with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so it
		// also fires while focus is in a child of the table.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		/** Registering delete Key listener to the table. */
		instanceListTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "deleteKeyAction");
		/** Mapping the delete Key listener to the deleteKeyAction */
		instanceListTable.getActionMap().put("deleteKeyAction", deleteKeyAction);
	}
    
     public void updateSvPanel() {
        if (null != svTablePane) {
            // Calls updateUI on the table panel to reapply the look and feel, and does nothing
            // once setToNull has cleared the panel.
            svTablePane.updateUI();
        }
    }
    
	 /**
	  * Attached to svTablePane, so presses outside the table rows disable selection-based items
	  * (showdisable false) before any popup is shown.
	  */
	 private class SlipMouseAdapter extends MouseAdapter
	 {
			@Override
            public void mousePressed(MouseEvent e) {
				setMenuItemStatus(false);
				showPopupOnMouseReleased(e);
			}
	 }
	 
	 /**
	  * Attached to the table itself. Left and right presses update the remove button, and a right
	  * press also enables items and shows the popup.
	  */
	 private class InstanceMouseAdapter extends MouseAdapter
	 {
			@Override
            public void mousePressed(MouseEvent e) {
	            // If Right Clicked Then Select The Row At The Position Where
	            // Clicked
	            if (MouseEvent.BUTTON3 == e.getButton()) {
	                setRemoveButtonStatus();
	                setMenuItemStatus(true);
	                showPopupOnMouseReleased(e);
	            }else if (MouseEvent.BUTTON1 == e.getButton()) {    				
	                setRemoveButtonStatus();    				
	            }    			
	        }

			@Override
            public void mouseReleased(MouseEvent e) {
				// After a release the remove button is updated only when rows are still selected.
				if (MouseEvent.BUTTON1 == e.getButton()) {
	    			 if(instanceListTable.getSelectedRowCount()>0)
	    				 setRemoveButtonStatus();
	    		} else if (MouseEvent.BUTTON3 == e.getButton()) {
	                if (instanceListTable.getSelectedRowCount() > 0) {
	                    setRemoveButtonStatus();
	                }
	    		}
	    	}
			
			/**
			 * A left double click opens history data when the user has privilege 32537 and the
			 * subscription check passes. Any other click is passed to showPopupOnMouseReleased,
			 * which ignores non-right-button events.
			 */
			@Override
            public void mouseClicked(MouseEvent e) {
				// If double-clicked, show the history data
				// else
				// 		show the popup menu

				if (2 == e.getClickCount() && e.getButton() == MouseEvent.BUTTON1) {
                    boolean hasViewHistoryPriv = PerfModule.getInstance().hasUserOperationPrivilege(
                    		32537);
	                if (!hasViewHistoryPriv) {
                        return; // Do nothing
	                }
	                
                    // History data cannot be viewed unless all selected instances are subscribed.
					if (PerfModule.getInstance().isDeployAnalyzer() && !popupMenuOperation.isAllSelectedSubscribed()) {
                        CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(
                                "NPMS_AND_NONSUB_CANT_VIEW_HISTORY"), -1);
	                    return;
	                }

				// check if it is single tmpl
                    int iSelectedRow = svTablePane.getTable().getSelectedRow();
                    int iStatusIndex = svTablePane.getTable().getColumnModel().getColumnIndex(
                            "MONITOR_STATUS");
                    String strStatus = svTablePane.getTable().getValueAt(iSelectedRow, iStatusIndex).toString();
                int iStatus = MonitorTypeQuery.getStatusVal(strStatus);

                    int iTypeColumnIndex = svTablePane.getTable().getColumnModel()
                            .getColumnIndex("TMPL_TYPE");
					String strMonitorType = svTablePane.getTable().getValueAt(iSelectedRow, iTypeColumnIndex)
                            .toString();
                int iTmplType = MonitorTypeQuery.getMonitorTypeId(strMonitorType);

                // History is opened when the template type is not 1 and the DT check is off, and
                // also, as a separate check, when the status code is 0.
                if ((iTmplType != 1 && !PMSFrameworkUtil.isDTEnabled())) {
                    PopupMenuOperation.getInstance().viewHistoryData();
                }
                if (0 == iStatus) {
					PopupMenuOperation.getInstance().viewHistoryData();
			   	}
			} else {
					showPopupOnMouseReleased(e);
			}
			
		}    		
	 } 
	 
	 /**
	  * Attached to the scroll viewport, so a press in the empty area below the rows updates the
	  * remove button and shows the popup with items enabled from the current selection.
	  */
	 private class ScrollMouseAdapter extends MouseAdapter
	 {
			@Override
            public void mousePressed(MouseEvent e) {
				setRemoveButtonStatus();
				setMenuItemStatus(true);
				showPopupOnMouseReleased(e);
			}    		
	 }
	 /**
	  * Only default serialization is done, so after readObject the transient fields, including
	  * executorService, m_collator and the query, are null.
	  */
	 private void writeObject(ObjectOutputStream out) throws IOException {
         out.defaultWriteObject();
     }

	 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
         in.defaultReadObject();
     }
	
	/**
	 * Hides the first column whose identifier contains the given name by setting its preferred
	 * width to 0, making it non-resizable and marking it invisible; the column stays in the model.
	 */
	private void hideColumnByIdentifier(String identifierName) {
		  if (instanceListTable != null && instanceListTable.getColumnModel() != null) {
			   Enumeration<TableColumn> allCol = instanceListTable.getColumnModel().getColumns();
			   while (allCol.hasMoreElements()) {
					 TableColumn column = allCol.nextElement();
					 if (column instanceof BasicTableColumn) {
						   BasicTableColumn basicColumn = (BasicTableColumn) column;
						   if (basicColumn.getIdentifier().toString().contains(identifierName)) {
							   column.setPreferredWidth(0);
							   column.setResizable(false);
							   basicColumn.setVisible(false);
							   break;
						   }
					 } else {
						   // The loop stops at the first column that is not a BasicTableColumn, so
						   // columns after it are not checked.
						   DebugTracer.trace(1, this.getClass().getName(), "hideColumnByIdentifier",
								   "column instanceof BasicTableColumn" + " fail");
						   break;
					 }
			   }
		  } else {
			   DebugTracer.trace(1, this.getClass().getName(), "hideColumnByIdentifier",
					   "instanceListTable is null");
		  }
	}	 
}
