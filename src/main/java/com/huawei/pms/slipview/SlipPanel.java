/*
 * Swing panel that lists monitor-instance rows in a slip table and keeps the module's create,
 * modify, delete, save and refresh buttons in step with the selection. getInstance caches one
 * panel per module id. On first use, initSlipTablePanel builds the table pane, query, renderers,
 * listeners and popup menu; later calls only reload columns. initialQueryTableDatas and
 * initialTopoViewSlipTableDatas fill the shared MonitorDataQuery with a command code, resource
 * type and filter lists, then hand a reload to a one-thread executor, which reselects row 0 and
 * recomputes the buttons. Mouse and key events on the table feed setStatus and the per-row checks,
 * and the right button opens the shared popup menu. Module id 1 drives MonitorInstanceButtonPanel
 * and any other id drives PerfTopoViewMgmtButtonPanel.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnFieldType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnFilterConditionType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnLogicType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableFilterConditionList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.cmf.slipwindow.util.SvConstantDef;
import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfBasicTableColumnComparator;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.WindowUtil;
import com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.membermonitorconfiguration.view.NELevelMemberInstanceSlipPanel;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.monitorconfiguration.view.instance.MonitorInstanceButtonPanel;
import com.huawei.pms.slipview.tablecustom.TableCustomizer;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMgmtButtonPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewResTypeButtonPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.renderer.PerfcentageRenderrer;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Panels come only from getInstance, since the constructor is private. Most state is per panel,
 * but the module map and m_oInstance are static and shared by every panel.
 */
public class SlipPanel extends JPanel implements IPMSObjectDeallocator
{

    private static final int ORIGIN_VALUE = -1;
    
    /**
     * table column status index
     */
    private static final int STATUS_INDEX = 0; 
    
    /**
     * table column member index
     */
    private static final int MEMBER_INDEX = 1;
    
    /**
     * table column dlm auto template index
     */
    private static final int DLM_INDEX = 2;
    
    /**
     * table column auto bulk index
     */
    private static final int AUTOBULK_INDEX = 3;
    
    /**
     * value of the ne level column for an NE level instance
     */
    private static final int NE_LEVEL = 2;

    /**
     * Compared case-insensitively with the IS_AUTOMATIC_TASK value, and also used as that value
     * when the column is missing or the cell is null, so such rows count as normal.
     */
    private static final String NORMAL_STR = "Normal";

    /**
     * the string of true
     */
    private static final String TRUE_STR = "true";

    private static final long serialVersionUID = -2857176715400745251L;

    private JPanel m_oMiddlePanel = new JPanel();// middle panel

    private SvTablePanel m_oSVTablePane = null;// south panel

    /**
     * Only ever set to a MonitorDataQuery or to null here; many methods cast it to
     * MonitorDataQuery, so any other IDataQuery would fail those casts.
     */
    private transient IDataQuery m_oQueryInterface = null; // query interface

    /**
     * Tip panel taken from the table pane and handed to the active button panel each time the
     * buttons are refreshed.
     */
    private ExTipInfoPanel m_oJPTip = null;

    private PerfCommunicateMgmt m_oMsgServer = null; // communication interface	

    private SvSortTable m_oSortSupportable; // sort interface

    /**
     * Built by the shared popup operation for the current resource style and rebuilt on each
     * refreshTable; it must exist before setComponentCodes runs or a right-click arrives.
     */
    private JPopupMenu m_oPopuMenu; // rightmouse popup menu

    /**
     * Fetched again from m_oSVTablePane in refreshTable, initSvTablePanel and initSvTable, so it
     * follows the pane's current table.
     */
    private SvTable m_oSVTable = null; // device table

    // MY instance
    private static SlipPanel m_oInstance;

    private BasicTableScrollPane m_oScrollPanel; // scroll panel
    
    /** get popupmenu operator instance */   
    private PopupMenuOperation m_oPopOpr = null;
    
    /**
     * Must stay declared before ABNORMAL_STATUS, because instance field initializers run in order
     * and ABNORMAL_STATUS reads through it.
     */
    private PerfResourceMgr instance = PerfResourceMgr.getInstance();
    
    /**
     * Localized text, resolved once when the panel is built, so the status comparisons in the
     * button checks follow the display language.
     */
    private final String ABNORMAL_STATUS = instance.getResString("Abnormal");

    /**
     * Starts at 0 and is set by initSlipTablePanel. A value of -1 means no concrete resource type;
     * it disables the create button and per-type table customization.
     */
    private int m_resTypeId;

    /**
     * Styles 4, 5 and 7 are treated alike: their alarm column keeps its existing renderer, and
     * handleMultimember reloads their table when it is empty. The style also picks the data
     * converter and the popup menu layout.
     */
    private int m_resStyleId;

    /**
     * Column definitions for the current resource type. They are replaced by refreshTable and
     * initSvTablePanel and edited in place by validateSlipTable.
     */
    private List<BasicTableColumn> tableColumns;
    
    /**
     * All four privilege flags are re-read by checkUserPrivileges, from the constructor and on
     * every updateButtonPnlStatus, so a change of rights shows up on the next selection event.
     */
    private boolean m_hasCreateMonitorPriv = false;
    
    private boolean m_hasModifyMonitorPriv = false;
    
    private boolean m_hasDeleteMonitorPriv = false;

	private boolean m_hasQueryInstancePriv = false;
    
    /**
     * Created by addListener and attached to the scroll viewport. clearTableData detaches it and
     * sets it to null, which makes the next reused initSlipTablePanel create and attach a fresh
     * one.
     */
    private transient MouseAdapter m_oScrollMouseListener;

    /**
     * Set to PRIMARY strength in the constructor, so comparisons ignore case and accent
     * differences: "TRUE" and "true" compare as 0.
     */
    private transient Collator m_oCollator = Collator.getInstance();

    /**
     * A single alarm renderer instance is shared by every matching column; the start-time renderer
     * below is shared the same way.
     */
    private SlipTableAlarmRenderer m_oSlipTableAlarmRenderer = new SlipTableAlarmRenderer();

    private transient TableCellRenderer m_oSlipTableLSTRenderer = new SlipTableLSTRenderer();

    /**
     * Replaced whenever columns are reloaded for a real resource type, and the old customizer is
     * released first.
     */
    private transient TableCustomizer m_oCust = null;

    /**
     * Passed to each new TableCustomizer as the columns it must not customize.
     */
    private List<TableColumn> m_oNonCustCol = new ArrayList<TableColumn>();

    /**
     * A value of 1 selects the monitor-instance button panel; any other value uses the topology
     * view buttons, and 0 also makes refreshTableData check the submap device list.
     */
    private int m_iModuleID = 0;

    /**
     * Holds only the renderer made for the last MONITOR_STATUS or TREND_STATUS column processed.
     */
    private transient SlipTableRenderer m_oMonitorStatus_Render = null;

    /**
     * Static cache keyed by module id and created lazily by getInstance; setToNULL empties it and
     * sets it back to null.
     */
    private static HashMap<Integer, SlipPanel> m_oModuleSpecInstances = null;
    
    /**
     * Set from outside through the setter, and cleared together with the table in clear and
     * setSvObjectToNull.
     */
    private NELevelMemberInstanceSlipPanel m_oDeviceSeriesMemberSlipPanel;
    
    /**
     * Both adapters are kept in fields so that setSvObjectToNull can remove exactly these
     * listeners from the table.
     */
    private transient SlipPanelKeyAdapter oKeyAdapter;
    
    private transient SlipPanelMouseAdapter oMouseAdapter;
    
    /**
     * One worker and a one-slot queue with DiscardOldestPolicy, so at most one refresh runs and
     * one waits. If three refreshes are requested quickly, the first runs, the second is queued,
     * and the third evicts the second.
     */
    private transient ThreadPoolExecutor executorService;
    
    /**
     * True from queryInstanceNeedToSave until restoreInstanceQuery. It is volatile so that a value
     * written on one thread is seen by other threads.
     */
    private volatile boolean isSaveHistory;
    
    /**
     * Reset by updateButtonByInstanceType and set there when a selected row is abnormal or has a
     * dlm value of true; updateButtonPnlStatus then keeps the modify button off.
     */
    private boolean isHaveAbnormalInstance;
   
    /**
     * Get one instance
     * 
     * @return SlipPanel
     */
    public static synchronized SlipPanel getInstance(int moduleID)
    {
        // Synchronized because the lazy map and the shared m_oInstance are both written here.
        if (null == m_oModuleSpecInstances)
        {
            m_oModuleSpecInstances = new HashMap<Integer, SlipPanel>(2);
        }
        // m_oInstance is overwritten on every call, so releaseRes, empty and the -1 case of
        // setNullBYModuleID act on the panel for whichever module was requested last.
        m_oInstance = m_oModuleSpecInstances.get(moduleID);
        if (null == m_oInstance)
        {
            m_oInstance = new SlipPanel(moduleID);
            m_oModuleSpecInstances.put(moduleID, m_oInstance);
            // Registered once, when it is created, so the object destructor can release the panel
            // later.
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_oInstance);
        }

        return m_oInstance;
    }

    /**
     * Constructor
     */
    private SlipPanel(int moduleID)
    {
        DebugTracer.trace(1, getClass().getName(), "SlipPanel ", "Entering SlipPanel");
        try
        {
            // The keep-alive time of 0 does not matter here: core and maximum size are both 1, and
            // the core thread stays alive until nullify shuts the pool down.
            executorService = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingDeque<Runnable>(1));
            executorService.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
            setLayout(new BorderLayout());
            m_iModuleID = moduleID;
            m_oCollator.setStrength(Collator.PRIMARY);
            m_oMiddlePanel.setLayout(new BorderLayout());

            m_oMiddlePanel.setBorder(new EmptyBorder(0, 10, 0, 10));

            // Command code 32545, with the module id as query type until initialQueryTableDatas or
            // initialTopoViewSlipTableDatas overrides it with 1 or 0.
            m_oQueryInterface = new MonitorDataQuery(32545);
            ((MonitorDataQuery)m_oQueryInterface).setQyeryType(m_iModuleID);

            m_oMsgServer = PerfCommunicateMgmt.getInstance();

            m_oPopOpr = PopupMenuOperation.getInstance(1);

            add(m_oMiddlePanel, BorderLayout.CENTER);

            // addListener only builds the viewport listener; initSlipTablePanel attaches it once
            // the scroll pane exists.
            addListener();
            checkUserPrivileges();
            HelpManager.getInstance().enableHelpKey(getRootPane(),
            		PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_INSTANCE_MGMT"));
        }
        catch (Exception ex)
        {
           // Any failure in the block is only traced. The constructor still returns and
           // getInstance caches the panel as far as it got.
           DebugTracer.trace(ex);
        }
        
        DebugTracer.trace(1, getClass().getName(), "SlipPanel ", "Exiting SlipPanel");
    }

	/**
	 * Establishes the association of component objects with THEIR PMS
	 * mechanism.
	 * 
	 */
	private void setComponentCodes() {

		// Needs the scroll pane, table, table pane and popup menu to exist, so initSlipTablePanel
		// calls it only at the end of its first-build path. The first name goes on the shared
		// m_oInstance, and this panel is named the same way at the end.
		m_oInstance.setName(instance.getResString("PMS_SLIPPANEL"));
		m_oScrollPanel.setName(instance.getResString("PMS_SLIPPANEL_m_scrollPanel"));
		m_oSVTable.setName(instance.getResString("PMS_SLIPPANEL_m_svTable"));
		m_oMiddlePanel.setName(instance.getResString("PMS_SLIPPANEL_middlePanel"));
		m_oSVTablePane.setName(instance.getResString("PMS_SLIPPANEL_svTablePane"));
		m_oPopuMenu.setName(instance.getResString("PMS_SLIPPANEL_m_popuMenu"));
		m_oSVTable.getTableHeader().setName(
				instance.getResString("PMS_SLIPPANEL_m_svTable_TableHeader"));
		this.setName(instance.getResString("PMS_SLIPPANEL"));

	}

    /**
     * Getter of data query
     * 
     * @return data query
     */
    public IDataQuery getDataQuery()
    {
        return m_oQueryInterface;
    }

    /**
     * Refresh the query table
     */
    public void refreshTable()
    {
        DebugTracer.trace(1, getClass().getName(), "refreshTable ", "Entering refreshTable");
        // The query is null only after setSvObjectToNull. It is rebuilt here and reconnected by
        // initMonitorQuery before the flag is set.
        if (null == m_oQueryInterface)
        {
            m_oQueryInterface = new MonitorDataQuery(32545);
            /* Init monitor query */
            initMonitorQuery();
        }
        ((MonitorDataQuery)m_oQueryInterface).setQueryFlag(m_resTypeId);

        // Old rows are dropped before the new column list is installed, so no row is ever shown
        // against columns of another resource type.
        tableColumns = SlipViewUtil.getColumnInfo(m_resTypeId);
        m_oSVTablePane.clearTableData();
        m_oSVTablePane.setTableColumn(tableColumns);
        m_oSVTable = (SvTable)m_oSVTablePane.getTable();
        // A type of -1 has no per-type customization, so any earlier customizer is only released
        // and not replaced.
        if (m_resTypeId != -1)
        {
            if (null != m_oCust)
            {
                m_oCust.release();
            }
            m_oCust = new TableCustomizer(m_oSVTablePane, tableColumns, m_resTypeId,
                    PerfUtilConstants.TableType.monitortable.ordinal());
            m_oCust.setNotAllowCustomizedColumns(m_oNonCustCol);
        }
        else if (null != m_oCust)
        {
            m_oCust.release();
        }
        // Sort state from the previous type would point at old columns, so it is cleared.
        m_oSVTable.clearSortingColumn();

        // Renderers and the popup menu depend on the new columns and style, so they come after
        // setTableColumn. The hide steps come last because they act on the installed column model.
        initTableColumnRenderer();

        initPopUpMenu();

        if (!PerfCommonUtil.isShowInstanceFlag())
        {
            hideMisaraInstanceColumn();
        }
        if (!PerfCommonUtil.isShowSubscribeInstanceFlag())
        {
            hideSubcribeInstanceColumn();
        }
        
        // Resource type 30080 loses its granularity column and types 7200 and 7202 their alarm
        // column; initSvTablePanel applies the same rules on first build.
        if (30080 == m_resTypeId)
        {
        	hideGranularityColumn();
        }
        
        if (7200 == m_resTypeId || 7202 == m_resTypeId)
         {
             hideAlarmColumn();
         }
       
        DebugTracer.trace(1, getClass().getName(), "refreshTable ", "Exiting refreshTable");
    }

    /**
     * Hides only the first BasicTableColumn whose identifier contains the given text, so
     * "ALARM_STATUS" also matches a longer identifier that includes it, and later matches stay
     * visible.
     */
    private void hideColumnByIdentifier(String identifierName)
    {
    	Enumeration<TableColumn> allCol = m_oSVTable.getColumnModel().getColumns();
        while (allCol.hasMoreElements())
        {
        	TableColumn column = allCol.nextElement();
        	if (!(column instanceof BasicTableColumn))
            {
                continue;
            }
            BasicTableColumn basicColumn = (BasicTableColumn)column;
            if (!basicColumn.getIdentifier().toString().contains(identifierName))
            {
                continue;
            }
            // Maximum and minimum width must drop to 0 as well, or the layout could widen the
            // column again; setResizable(false) stops the user from dragging it back open.
            column.setPreferredWidth(0);
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setWidth(0);
            column.setResizable(false);
            basicColumn.setVisible(false);
            break;
        }
    }
    private void hideMisaraInstanceColumn()
    {
    	hideColumnByIdentifier("IS_NPMS_INSTANCE");
    }
    
    private void hideSubcribeInstanceColumn()
    {
    	hideColumnByIdentifier("IS_SUBSCRIP_INSTANCE");
    }
    
    private void hideAlarmColumn()
    {
    	hideColumnByIdentifier("ALARM_STATUS");
    }
    
    private void hideGranularityColumn()
    {
        hideColumnByIdentifier("Granularity");
    }

    /**
     * For styles 4, 5 and 7 an empty table triggers a full refreshTable; a table with rows, or any
     * other style, is left alone. m_oSVTable must already be set, which initSlipTablePanel does.
     */
    public void handleMultimember()
    {
        if ((m_resStyleId == 5
        		|| m_resStyleId == 4
        		|| m_resStyleId == 7)
                && m_oSVTable.getRowCount() == 0)
        {
            refreshTable();
        }
    }

	/**
	 * This method iterates through each of the table columns defined for the
	 * selected monitor template and uses instance of customized TableCellRenderer
	 * for each column as per template selected.
	 * 
	 */

    private void initTableColumnRenderer()
    {
    	// Checks run in a fixed priority, so a KPI column (style 3) gets its unit-based renderer
    	// even if its identifier would match a later case. Identifier tests use contains, except
    	// the status list, which needs an exact match.
    	Enumeration<TableColumn> allCol = m_oSVTable.getColumnModel().getColumns();
        while (allCol.hasMoreElements())
        {
        	TableColumn column = allCol.nextElement();
        	if (!(column instanceof BasicTableColumn))
            {
                continue;
            }
            BasicTableColumn basicColumn = (BasicTableColumn)column;
            if (basicColumn.getColumnStyle() == 3)
            {
                setKPICellRenderer(basicColumn);
            }
            else if (basicColumn.getIdentifier().toString().contains("ALARM_STATUS"))
            {
                // For styles 4, 5 and 7 the alarm column keeps whatever renderer it already had.
                if (m_resStyleId != 5
                		&& m_resStyleId != 4
                		&& m_resStyleId != 7)
                {            	
                    basicColumn.setCellRenderer(m_oSlipTableAlarmRenderer);
                }
            }
            else if (basicColumn.getIdentifier().toString().contains("LATEST_START_TIME"))
            {
                basicColumn.setCellRenderer(m_oSlipTableLSTRenderer);
            }
            else if (basicColumn.getIdentifier().toString().contains("MONITOR_STATUS") || basicColumn.getIdentifier().toString().contains("TREND_STATUS"))
            {
                // These two columns are set through the table by view index rather than on the
                // column object. Each gets its own new renderer, and the field keeps only the last
                // one.
                final int index = m_oSVTable.getColumnModel().getColumnIndex(basicColumn.getIdentifier());
                m_oMonitorStatus_Render = null;
                m_oMonitorStatus_Render = new SlipTableRenderer();
                m_oSVTable.setTableCellRendererByColumn(index, m_oMonitorStatus_Render);                
            }
            else if (Arrays.asList("DEV_STATUS", "IF_OPERATOR_STATUS", "IF_ADMIN_STATUS", PerfConstants.ACTIVE_STATUS).contains(basicColumn.getIdentifier().toString()))
            {
            	basicColumn.setCellRenderer(new StatusTableCellRender());
            }
            else
            {
                // Every remaining column falls back to a link renderer.
                basicColumn.setCellRenderer(new LinkTableCellRender());
            }

        }

    }

    /**
     * KPI Column may be of type "Normal" or "percentage". For percentage column
     * set the percentagerenderer.
     * @param basicColumn BasicTableColumn
     */
    private void setKPICellRenderer(BasicTableColumn basicColumn)
    {
        // Only the exact unit "%" gets the percentage renderer, which is given the resource type;
        // any other unit, such as " %", renders as a link.
        if (basicColumn.getIndiUnit().equals("%"))
        {
            basicColumn.setCellRenderer(new PerfcentageRenderrer(m_resTypeId));
        }
        else
        {
            basicColumn.setCellRenderer(new LinkTableCellRender());
        }
    }

    /** This method initializes the SvTablePanel */

    public void initSvTablePanel()
    {
        DebugTracer.trace(1, getClass().getName(), "initSvTablePanel ", "Entering initSvTablePanel");
        // Columns are sorted with PerfBasicTableColumnComparator before the pane is created, so
        // the pane starts in that order.
        tableColumns = SlipViewUtil.getColumnInfo(m_resTypeId);
        final PerfBasicTableColumnComparator comparator = new PerfBasicTableColumnComparator();
        Collections.sort(tableColumns, comparator);
        // The pane is built around the query made in the constructor. Its table, tip panel and
        // scroll pane are read from it afterwards.
        m_oSVTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns, m_oQueryInterface, m_iModuleID, true);

        if (m_resTypeId != -1)
        {
            m_oCust = new TableCustomizer(m_oSVTablePane, tableColumns, m_resTypeId, PerfUtilConstants.TableType.monitortable.ordinal());
            m_oCust.setNotAllowCustomizedColumns(m_oNonCustCol);
        }
        else if (null != m_oCust)
        {
            m_oCust.release();
        }

        // Creates instance of ReceiverProcess to Form the Data
        m_oSVTablePane.setReceiverProcess(new SlipTableReceiverProcess(m_oSVTablePane.getViewID(), m_iModuleID));

        // The converter is chosen from the resource style, not the resource type.
        final IDataConverter dataCoverter = DataConverterFactory.getDataConvertor(m_resStyleId);
        m_oSVTablePane.setDataConverter(dataCoverter);
        // The pane registers with the shared PerfCommunicateMgmt only on this first-build path;
        // refreshTable keeps using the same pane.
        m_oSVTablePane.register(m_oMsgServer);

        m_oSVTable = (SvTable)m_oSVTablePane.getTable();
        if (!PerfCommonUtil.isShowInstanceFlag())
        {
            hideMisaraInstanceColumn();
        }
        if (!PerfCommonUtil.isShowSubscribeInstanceFlag())
        {
            hideSubcribeInstanceColumn();
        }
        
        if (30080 == m_resTypeId)
        {
        	hideGranularityColumn();
        }
        
        if (7200 == m_resTypeId || 7202 == m_resTypeId)
        {
            hideAlarmColumn();
        }
        DebugTracer.trace(1, getClass().getName(), "initSvTablePanel ", "Exiting initSvTablePanel");
    }

    /** This method initializes the query interface. */
    public void initMonitorQuery()
    {
        // Must run after initSvTablePanel, because it gives the query the table pane that
        // initSvTablePanel creates.
        DebugTracer.trace(1, getClass().getName(), "initMonitorQuery ", "Entering initMonitorQuery");
        ((MonitorDataQuery)m_oQueryInterface).setService(m_oMsgServer);
        ((MonitorDataQuery)m_oQueryInterface).setQueryFlag(m_resTypeId);

        // Sets the svtable panel 
        m_oQueryInterface.setSvTablePanel(m_oSVTablePane);

        DebugTracer.trace(1, getClass().getName(), "initMonitorQuery ", "Exiting initMonitorQuery");
    }

    /** This method initializes the table interface */
    public void initSvTable()
    {
        DebugTracer.trace(1, getClass().getName(), "initSvTable ", "Entering initSvTable");
        // Installs renderers, selects row 0 when rows exist, then adds sorting, select-all, and
        // the mouse and key listeners.
        m_oSVTable = (SvTable)m_oSVTablePane.getTable();
        initTableColumnRenderer();
        setFirstRow();
        m_oSortSupportable = new SvSortTable(this);
        m_oSVTable.setSortSupportable(m_oSortSupportable);
        SlipTableSelectedAll l_isSelectAll = new SlipTableSelectedAll(FrameworkUtilities.getMainFrame(), m_oSVTable);
        m_oSVTable.setTableSelectAll(l_isSelectAll);
        this.oMouseAdapter = new SlipPanelMouseAdapter();
        m_oSVTable.addMouseListener(oMouseAdapter);
        this.oKeyAdapter = new SlipPanelKeyAdapter();
        // The header is made focusable, while the key listener itself is on the table body.
        m_oSVTable.getTableHeader().setFocusable(true);
        m_oSVTable.addKeyListener(oKeyAdapter);
        DebugTracer.trace(1, getClass().getName(), "initSvTable ", "Exiting initSvTable");
    }
    
    /**
     * Release refreshes the buttons. A left double-click opens history when every check passes,
     * and any other click goes to the popup handler, which acts only on the right button.
     */
    class SlipPanelMouseAdapter extends MouseAdapter
    {

        /**
         * Mouse Released handler.
         * 
         * @param e MouseEvent
         */
        public void mouseReleased(MouseEvent e)
        {
            // Module 1 uses the monitor-instance buttons; every other module id uses the topology
            // view buttons.
            if (m_iModuleID == 1)
            {
                updateButtonPnlStatus();
            }
            else
            {
                updateTopoViewButtonPnlStatus();
            }
        }
        

        /**
         * Mouse click handler.
         * 
         * @param e MouseEvent
         */
        public void mouseClicked(MouseEvent e)
        {
            if ((2 == e.getClickCount()) && (e.getButton() == MouseEvent.BUTTON1))
            {
                // Without privilege 32537 the double-click does nothing, and no message is shown.
                boolean hasViewHistoryPriv = PerfModule.getInstance().hasUserOperationPrivilege(32537);
                if (!hasViewHistoryPriv)
                {
                    DebugTracer.trace(1, getClass().getName(), "mouseClicked ",
                            "Nothing happen for not support view historical data");
                    return;
                }
                int selectedRows[] = m_oSVTable.getSelectedRows();
                int monitorStatusColIndex = m_oSVTable.getColumnModel().getColumnIndex("MONITOR_STATUS");
                int tmplTypeColumnIndex = m_oSVTable.getColumnModel().getColumnIndex("TMPL_TYPE");
                String monitorTmplType = "";
                String monitorStatus;
                int iTmplType;
                boolean isExportFailed = false;
                boolean isAllTCA = true;
                // isAllTCA stays true only if every selected row's template type maps to id 1.
                // With no row selected the loop is skipped and it stays true, so the not-supported
                // message appears.
                for (int i = 0; i < selectedRows.length; i++)
                {
                    monitorTmplType = m_oSVTable.getValueAt(selectedRows[i], tmplTypeColumnIndex).toString();
                    iTmplType = MonitorTypeQuery.getMonitorTypeId(monitorTmplType);
                    if (1 != iTmplType)
                    {
                        isAllTCA = false;
                        break;
                    }
                }
                // Any selected row whose monitor status is the export-failed constant or
                // "Exporting" blocks the history view.
                for (int i = 0; i < selectedRows.length; i++)
                {
                    monitorStatus = m_oSVTable.getValueAt(selectedRows[i], monitorStatusColIndex).toString();
                    if (monitorStatus.equals(PerfConstants.EXPORTFAILED) || monitorStatus.equals("Exporting"))
                    {
                        isExportFailed = true;
                        break;
                    }
                }
                // Called before isAnyNPMSButNoSubInstance and isNeLevelInstance are read below.
                m_oPopOpr.checkSelectedInstanceType();
                // Checks run in order: all type-1 templates, then export state, then the
                // isAnyNPMSButNoSubInstance flag. Each shows its own message and stops.
                if (isAllTCA)
                {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("DQ_NOT_SUPPORTED"), -1);
                    return;
                }
                else if (isExportFailed)
                {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("DQ_NOT_SUPPORTED_EXPORT_FAILED"), -1);
                    return;
                }
                else if (m_oPopOpr.isAnyNPMSButNoSubInstance)
                {
                    CommonUtility.showErrorMsgDlg(
                            PerfResourceMgr.getInstance().getResString("NPMS_AND_NONSUB_CANT_VIEW_HISTORY"), -1);
                    return;
                }
                // Open the history view unless DT mode is enabled, a global instance of
                // resource type 90174 is selected or an NE level instance is selected
                else if (!PMSFrameworkUtil.isDTEnabled()
                        && (!m_oPopOpr.checkGlobalInst(selectedRows) || m_resTypeId != 90174)
                        && !m_oPopOpr.isNeLevelInstance())
                {
                    PopupMenuOperation.getInstance(1).viewHistoryAction();
                }
                else
                {
                    DebugTracer.trace(1, getClass().getName(), "mouseClicked ",
                            "Nothing happen for not support view historical data");
                    return;
                }
            }
            else
            {
                showPopupOnMouseReleased(e);
            }
        }

    }

    /**
     * Any key release refreshes the buttons. The Delete key also runs the delete action, but only
     * with the delete privilege and at least one selected row.
     */
    class SlipPanelKeyAdapter extends KeyAdapter
    {

        /**
         * return the required input.
         * 
         * @param e KeyEvent
         */
        public void keyReleased(KeyEvent e)
        {
            if (m_iModuleID == 1)
            {
                updateButtonPnlStatus();
            }
            else
            {
                updateTopoViewButtonPnlStatus();
            }

            // Delete key removes the selected instances
            if (e.getKeyCode() == KeyEvent.VK_DELETE)
            {
                if (m_hasDeleteMonitorPriv && (0 != m_oSVTable.getSelectedRowCount()))
                {
                    m_oPopOpr.deleteAction();
                }
            }            

        }
    }

    /** set first row. */
    public void setFirstRow()
    {
        // Selects row 0 only when a table with rows exists; otherwise the selection is left
        // untouched.
        if ((null != m_oSVTable) && (0 < m_oSVTable.getRowCount()))
        {
            m_oSVTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    public int getM_resStyleId()
    {
        return m_resStyleId;
    }

    public void initPopUpMenu()
    {
        DebugTracer.trace(1, getClass().getName(), "initPopUpMenu ", "Entering initPopUpMenu");
        // The popup operation is shared, so table, pane and type are pushed into it before the
        // menu is built for the current style. showPopupOnMouseReleased pushes them again on each
        // right-click.
        m_oPopOpr = PopupMenuOperation.getInstance(1);
        m_oPopOpr.setBasicTable(m_oSVTable);
        m_oPopOpr.setSvPanel(m_oSVTablePane);
        m_oPopOpr.setResTypeId(m_resTypeId);
        m_oPopuMenu = m_oPopOpr.initializePopUpMenu(this.m_resStyleId);
        DebugTracer.trace(1, getClass().getName(), "initPopUpMenu ", "Exiting initPopUpMenu");
    }

    public final void addListener()
    {

        // Only creates the listener; callers attach it to the viewport. A press there gives focus
        // to the table, refreshes the buttons, then lets right-button presses open the popup.
        m_oScrollMouseListener = new MouseAdapter()
        {
        	
            /**
             * Mouse pressed event.
             * 
             * @param e MouseEvent
             */
            public void mousePressed(MouseEvent e)
            {
                // Grab the focus when mouse is pressed
                m_oSVTable.grabFocus();
                if(m_iModuleID == 1){
                	updateButtonPnlStatus();
                }else{
                	updateTopoViewButtonPnlStatus();
                }
                showPopupOnMouseReleased(e);
            }
        };
    }

    /**
     * Public method to initialise the Slip Table Panel.
     * @param aResTypeId int
     * @param aResStyleId int
     */
    public void initSlipTablePanel(int aResTypeId, int aResStyleId)
    {
        DebugTracer.trace(1, getClass().getName(), "initSlipTablePanel ",
                "Entering initSlipTablePanel aResTypeId :" + aResTypeId + " aResStyleId " + aResStyleId);
        
        // A new sequence is chosen only when the type changes. Because m_resTypeId starts at 0,
        // the first call with any other type always sets one.
        boolean changeSequence = false;
        if (this.m_resTypeId != aResTypeId)
        {
        	changeSequence = true;
        }
        this.m_resTypeId = aResTypeId;
        this.m_resStyleId = aResStyleId;

        // When all three are present the panel was built before, so only columns, tip panel,
        // sequence and, if it was dropped, the viewport listener are refreshed. Otherwise the full
        // build below runs.
        if ((null != m_oSVTablePane) && (null != m_oSVTable) && (m_oMiddlePanel.getComponentCount() > 0))
        {
        	refreshTable();
            /* Setting tip label */
            m_oJPTip = m_oSVTablePane.getTipInfoPanel();
            if (m_iModuleID == 1)
            {
                MonitorInstanceButtonPanel.getInstance().addCountDetails(m_oJPTip);
            }
            else
            {
                PerfTopoViewMgmtButtonPanel.getInstance().addCountDetails(m_oJPTip);
            }
            
            if (changeSequence)
            {
	            // Each SecureRandom draw is 0 to 99999, so the sequence lies between 0 and 199998;
	            // for example, draws of 4000 and 51000 give 55000.
	            m_oSVTablePane.setISequence(new SecureRandom().nextInt(100000) + new SecureRandom().nextInt(100000));
            }

            // clearTableData drops the listener, so it is re-created and attached here to make the
            // viewport respond again.
            if (null == m_oScrollMouseListener)
            {
                addListener();
                m_oScrollPanel.getViewport().addMouseListener(m_oScrollMouseListener);
            }
        }
        else
        {
            // Order matters: initSvTablePanel creates the pane that initMonitorQuery, initSvTable
            // and initPopUpMenu all read, and the scroll pane and component names need every
            // earlier part to exist.
            initSvTablePanel();
             
            if (changeSequence)
            {
	            m_oSVTablePane.setISequence(new SecureRandom().nextInt(100000) + new SecureRandom().nextInt(100000));
            }

            initMonitorQuery();

            initSvTable();
            initPopUpMenu();    
            m_oJPTip = m_oSVTablePane.getTipInfoPanel();
            if (m_iModuleID == 1)
            {
                MonitorInstanceButtonPanel.getInstance().addCountDetails(m_oJPTip);
            }
            else
            {
                PerfTopoViewMgmtButtonPanel.getInstance().addCountDetails(m_oJPTip);
            }

            m_oScrollPanel = m_oSVTablePane.getScrollPane();

            // Uses the listener made by the constructor's addListener call.
            m_oScrollPanel.getViewport().addMouseListener(m_oScrollMouseListener);
            m_oMiddlePanel.add(m_oSVTablePane, BorderLayout.CENTER);
            // A fixed 780 by 518 size is set before repaint and validate. setComponentCodes comes
            // last because it names every part just built.
            m_oMiddlePanel.setSize(new Dimension(780, 518));
            m_oMiddlePanel.repaint();
            m_oMiddlePanel.validate();
            setComponentCodes();
        }
        
        
        DebugTracer.trace(1, getClass().getName(), "initSlipTablePanel ", "Exiting initSlipTablePanel");

    }

    /* This method update the Button Panel buttons. */ 
    public boolean updateButtonPnlStatus()
    {
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus ",
                "Entering updateButtonPnlStatus");
        
        // Steps run in order: re-read privileges, reattach the tip panel, run setStatus (which
        // also runs the per-row checks), narrow modify by selection count and template, then force
        // modify off if any abnormal row was found.
        checkUserPrivileges();

        PerfResourceInstanceMgmtButtonPanel mgmtButtonPanel = MonitorInstanceButtonPanel.getInstance();
        m_oJPTip = m_oSVTablePane.getTipInfoPanel();
        MonitorInstanceButtonPanel.getInstance().addCountDetails(m_oJPTip);
        setStatus(mgmtButtonPanel);
        
        int selectedRowCount = 0;
        if (null != m_oSVTable)
        {
            selectedRowCount = m_oSVTable.getSelectedRowCount();
        }
        // With no selection, modify is off. Otherwise it is decided below only for a monitored
        // filter type and a count not above the configured maximum; in every other case the value
        // from setStatus stands.
        if (selectedRowCount <= 0)
        {
        	mgmtButtonPanel.setModifyButtonStatus(false);
    	}
        else if((PerfTopoViewMultiQueryPanel.getInstance().getMonitorType() != FilterConstants.MONITOR_TYPE.UNMONITOR.ordinal())
        		&& (ConfigUtil.getMaxInstanceSelectForModifyTmpl() >= selectedRowCount)) {
        	mgmtButtonPanel.setModifyButtonStatus(m_hasModifyMonitorPriv);
        	// For device-series types the privilege alone decides. Other types also need a
        	// template that is not an auto task and a dlm value other than SNMPAuto.
        	boolean isDeviceSeries = PMSUtil.isDeviceSeries(m_resTypeId);
        	if(!isDeviceSeries){
        		mgmtButtonPanel.setModifyButtonStatus((!PopupMenuUtil.isAutoTaskTemplate(m_oSVTable)) && m_hasModifyMonitorPriv);
	                String strAutobulk = PopupMenuUtil.isDLMAutoInst(m_oSVTable);
	                if (strAutobulk.equalsIgnoreCase("SNMPAuto"))
	                {
	                    mgmtButtonPanel.setModifyButtonStatus(false);
	                }	                        
	              }
	        }       
        
        if (isHaveAbnormalInstance)
        {
            mgmtButtonPanel.setModifyButtonStatus(false);
        }

        // Create needs a real resource type and the create privilege, which overrides the
        // unconditional true set by setStatus.
        mgmtButtonPanel.setCreateButtonStatus((-1 != m_resTypeId) && m_hasCreateMonitorPriv);
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus ",
                "Exiting updateButtonPnlStatus");
        // The return value tells callers whether deletion is allowed: the privilege plus at least
        // one selected row.
        return ((m_hasDeleteMonitorPriv && (null != m_oSVTable) && (0 != m_oSVTable.getSelectedRowCount())));
      

    }
    
	public CheckSameStatus getSelectedInstanceStatus() {
		// Returns null when there is no slider view struct, and an empty CheckSameStatus when the
		// controller throws, so callers must handle both.
		CheckSameStatus checkSameStatus = null;
		SliderViewStruct l_slidView = PopupMenuUtil.getViewStruct();
		int[] iRows = m_oSVTable.getSelectedRows();
		try {
			if (l_slidView != null) {
				checkSameStatus = ConfigurationMgmtControllerImpl.getInstance()
						.checkSelectedRowStatus(m_resTypeId, iRows, l_slidView);
			}

		} catch (PerfException e) {
			DebugTracer.trace("Exception occured during checkSelectedRowStatus,So Returning default status");
			DebugTracer.trace(e);
			// Added to return a default checkSameStatus object with NULL status.
			checkSameStatus = new CheckSameStatus();
		}
		return checkSameStatus;
    }
    
    /**
     * update button by instance type.
     * 
     * @param mgmtButtonPanel PerfResourceInstanceMgmtButtonPanel
     */
    private void updateButtonByInstanceType(PerfResourceInstanceMgmtButtonPanel mgmtButtonPanel, boolean isSingle)
    {
        // Walks the selected rows and lets the two helpers adjust the delete and modify buttons.
        // Each helper returns true once it has settled its button, later rows skip that helper,
        // and the loop stops when both are settled.
        isHaveAbnormalInstance = false;
        // A missing column gives index -1, and getColumnString then supplies the default: a
        // missing status column counts as abnormal, a missing dlm column as true, and a missing
        // auto-task column as normal.
        int statusColumnIndex = PMSUtil.getIndexByColumnIdentifier("MONITOR_STATUS", m_oSVTable);
        int dlmAutoInstColumnIndex = PMSUtil.getIndexByColumnIdentifier("IS_DLM_AUTO_INST", m_oSVTable);
        int autoBulkColumnIndex = PMSUtil.getIndexByColumnIdentifier("IS_AUTOMATIC_TASK", m_oSVTable);
        int neLevelColumnIndex = PMSUtil.getIndexByColumnIdentifier("IS_NE_LEVEL", m_oSVTable);
        String statusStr = "";
        String memberStr = "";
        String dlmStr = "";
        String autoBulkStr = "";
        boolean isNeLevel = false;
        int[] selectedRowArray = m_oSVTable.getSelectedRows();
        boolean isDelBreak = false; 
        boolean isModBreak = false;
        for (int selectedRow : selectedRowArray)
        {
            try
            {
            	statusStr = getColumnString(statusColumnIndex, selectedRow, ABNORMAL_STATUS);
                dlmStr = getColumnString(dlmAutoInstColumnIndex, selectedRow, TRUE_STR);
                autoBulkStr = getColumnString(autoBulkColumnIndex, selectedRow, NORMAL_STR);
                // The NE level cell holds an integer, and a value of 2 marks an NE level row. A
                // non-numeric value throws; the exception is traced and the row is still checked
                // with the values read so far.
                if (neLevelColumnIndex != -1)
                {
                    Object neLevelObj = m_oSVTable.getValueAt(selectedRow, neLevelColumnIndex);
                    if (neLevelObj != null && !neLevelObj.toString().isEmpty())
                    {
                        isNeLevel = NE_LEVEL == Integer.parseInt(neLevelObj.toString());
                    }
                }
            }
            catch (NumberFormatException e)
            {
                DebugTracer.trace(e);
            }
            
            // The order of this array must match STATUS_INDEX, MEMBER_INDEX, DLM_INDEX and
            // AUTOBULK_INDEX.
            String[] stringParam = {statusStr, memberStr, dlmStr, autoBulkStr};
            isDelBreak = isDeleteButtonStatus(mgmtButtonPanel, stringParam, isNeLevel, isDelBreak);
            isModBreak = isModifyButtonStatus(mgmtButtonPanel, isSingle, stringParam, isNeLevel, isModBreak);
            if (isDelBreak && isModBreak)
            {
                break;
            }
        }

    }

	/**
	 * Returns the cell's text, or the given default when the column index is -1 or the cell is
	 * null. An empty string is returned as it is, not replaced.
	 */
	private String getColumnString(int columnIndex, int selectedRow, String str) {
	    String statusStr;
		if (columnIndex != -1)
        {
            Object statusColumnObj = m_oSVTable.getValueAt(selectedRow, columnIndex);
            if (statusColumnObj != null)
            {
                statusStr = statusColumnObj.toString();
            }
            else
            {
            	statusStr = str;
            }
        }
        else
        {
            statusStr = str;
        }
		return statusStr;
	}
	/**
	 * check delete button status
	 * @param buttonPanel
	 * @param stringParam status, member, dlm and auto bulk values of the row
	 * @param isNeLevel
	 * @param isDelBreak
	 * @return whether the delete button status is settled
	 */
	private boolean isDeleteButtonStatus(PerfResourceInstanceMgmtButtonPanel buttonPanel, String[] stringParam, boolean isNeLevel, boolean isDelBreak) {
	    String status = stringParam[STATUS_INDEX];
	    String member = stringParam[MEMBER_INDEX];
	    String dlm = stringParam[DLM_INDEX];
	    String autoBulk = stringParam[AUTOBULK_INDEX];
	    boolean isSetDeleteButtonStatusBreak = isDelBreak;
        // Once delete is settled nothing changes. An abnormal status or a dlm value of true (via
        // the PRIMARY collator, so "TRUE" matches), a dlm of DLM or SNMPAuto, or an NE level row
        // sets delete to the privilege and settles it.
        if (!isDelBreak)
        {
            if (0 == m_oCollator.compare(status, ABNORMAL_STATUS) || 0 == m_oCollator.compare(TRUE_STR, dlm) 
                    || 0 == m_oCollator.compare(TRUE_STR, member))
            {
                buttonPanel.setDeleteButtonStatus(m_hasDeleteMonitorPriv);
                isSetDeleteButtonStatusBreak = true;
            }
            else
            {
                if ("DLM".equalsIgnoreCase(dlm) || "SNMPAuto".equalsIgnoreCase(dlm) || isNeLevel)
                {
                    buttonPanel.setDeleteButtonStatus(m_hasDeleteMonitorPriv);
                    isSetDeleteButtonStatusBreak = true;
                }
                
                else if (NORMAL_STR.equalsIgnoreCase(autoBulk))
                {
                    // A normal auto-task row sets delete to the privilege without settling it, so
                    // later rows can still settle it.
                    buttonPanel.setDeleteButtonStatus(m_hasDeleteMonitorPriv);
                }
                

            }
        }
        return isSetDeleteButtonStatusBreak;
	}

	/**
	 * check modify button status
	 * @param buttonPanel
	 * @param isSingle
	 * @param stringParam status, member, dlm and auto bulk values of the row
	 * @param isNeLevel
	 * @param isModBreak
	 * @return whether the modify button status is settled
	 */
	private boolean isModifyButtonStatus(PerfResourceInstanceMgmtButtonPanel buttonPanel, 
	        boolean isSingle, String[] stringParam, boolean isNeLevel, boolean isModBreak) {
	    String status = stringParam[STATUS_INDEX];
        String member = stringParam[MEMBER_INDEX];
        String dlm = stringParam[DLM_INDEX];
        String autoBulk = stringParam[AUTOBULK_INDEX];
        boolean isSetModifyButtonStatusBreak = isModBreak;
        if (!isModBreak)
        {
            // An abnormal row, or one with a dlm value of true, turns modify off, marks
            // isHaveAbnormalInstance and settles modify; updateButtonPnlStatus reads that flag
            // afterwards.
            if (0 == m_oCollator.compare(status, ABNORMAL_STATUS) || 0 == m_oCollator.compare(TRUE_STR, dlm) 
                    || 0 == m_oCollator.compare(TRUE_STR, member))
            {
                buttonPanel.setModifyButtonStatus(false);
                isHaveAbnormalInstance = true;
                isSetModifyButtonStatusBreak = true;
            }
            // Auto-task values "2" and "3" block modify even when the status is normal; for
            // example, a normal row with auto-task "3" turns modify off and settles it.
            boolean isEqualsAutoBulk = "2".equals(autoBulk) || "3".equals(autoBulk);
            boolean isEqualsDlm = "DLM".equalsIgnoreCase(dlm) || "SNMPAuto".equalsIgnoreCase(dlm);
            if (isEqualsAutoBulk || isEqualsDlm || isNeLevel)
            {
                buttonPanel.setModifyButtonStatus(false);
                isSetModifyButtonStatusBreak = true;
            }
            
            else if (NORMAL_STR.equalsIgnoreCase(autoBulk))
            {
                // For a normal auto-task row, modify follows the privilege and a single selection,
                // so with two rows selected it becomes false.
                buttonPanel.setModifyButtonStatus(m_hasModifyMonitorPriv && isSingle);
            }
        }
        return isSetModifyButtonStatusBreak;
	}

    /**
     * Shows/displays the pop-Up menu on right mouse event.
     * 
     * @param e MouseEvent
     */
    private void showPopupOnMouseReleased(MouseEvent e)
    {
    	DebugTracer.trace(1, getClass().getName(),
				"showPopupOnMouseReleased"
				, "Entering the showPopupOnMouseReleased()");
        // Only the right button acts; other buttons go straight to the exit trace.
        if (0 != (e.getModifiers() & MouseEvent.BUTTON3_MASK)) // Right mouse button click
        {
            if (e.getSource() == m_oSVTable)
            {
                // Find out which row got clicked
                int clickRow = e.getY() / m_oSVTable.getRowHeight();
                // The clicked row is y divided by the row height; for example, y 95 with 20-pixel
                // rows gives row 4. An unselected row replaces the selection, while a row already
                // selected keeps a multi-selection intact.
                if (!m_oSVTable.isRowSelected(clickRow))
                {
                    m_oSVTable.setRowSelectionInterval(clickRow, clickRow);
                }
            }
            else if (e.getSource() == m_oSVTablePane)
            {
                // A click on the pane outside the table clears the selection.
                m_oSVTable.getSelectionModel().clearSelection();
            }

            double mouseClickXLocation = e.getX();
            double mouseClickYLocation = e.getY();
            double panelWidth = m_oSVTablePane.getWidth();
            double popupWidth = m_oPopuMenu.getWidth();
            double popupHeight = m_oPopuMenu.getHeight();
            double halfOfPopupHeight = popupHeight / 2;
            double screenHight = WindowUtil.getScreenSize().getHeight();
            double mouseClickAbsY = e.getYOnScreen();
            // Keeps the menu inside the pane: with a pane width of 800 and a menu width of 150, a
            // click at x 700 is past 650, so the menu opens at 550.
            if (mouseClickXLocation > panelWidth - popupWidth)
            {
                mouseClickXLocation = mouseClickXLocation - popupWidth;
            }
            // Lifts the menu near the screen bottom. On a 1080-pixel screen with a 200-pixel menu,
            // a click at screen y 1000 leaves 80, less than half, so the menu moves up 200; at 900
            // it leaves 180 and moves up 100.
            if (screenHight - mouseClickAbsY < halfOfPopupHeight)
            {
                mouseClickYLocation = mouseClickYLocation - popupHeight;
            }
            else if (screenHight - mouseClickAbsY < popupHeight)
            {
                mouseClickYLocation = mouseClickYLocation - halfOfPopupHeight;
            }
            try
            {
                // The shared popup operation gets this panel's table, pane, type and style before
                // item states are computed. On a PerfException its message, if any, is shown and
                // no menu appears.
                m_oPopOpr.setBasicTable(this.m_oSVTable);
                m_oPopOpr.setSvPanel(this.m_oSVTablePane);
                m_oPopOpr.setResTypeId(m_resTypeId);
                m_oPopOpr.setResStyleID(m_resStyleId);
                m_oPopOpr.setPopupMenuItemStatus();
            }
            catch (PerfException ex)
            {
                DebugTracer.trace(ex);
                if (null != ex.getMessage())
                {
                    CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), ex.getMessage(),
                            ex.getErrorCode());
                }
                return;
            }
            
            // Clicks on the table show the menu on the table; viewport clicks and clicks from any
            // other source show it on the scroll pane.
            if(e.getSource()==m_oScrollPanel.getViewport()){
            	m_oPopuMenu.show(m_oScrollPanel, (int) (mouseClickXLocation), (int) (mouseClickYLocation));
            }
            else
			{
				if (e.getSource() == m_oSVTable) {
					m_oPopuMenu.show(m_oSVTable, (int) (mouseClickXLocation), (int) (mouseClickYLocation));
				} else {
					m_oPopuMenu.show(m_oScrollPanel, (int) (mouseClickXLocation), (int) (mouseClickYLocation));
				}
				DebugTracer.trace("Table." + " mouseClickXLocation, mouseClickYLocation: ["
						+mouseClickXLocation	+ mouseClickYLocation + "]");
			}
        }
        DebugTracer.trace(1, getClass().getName(),
				"showPopupOnMouseReleased"
				, "Exiting the showPopupOnMouseReleased()");
    }

    /**
     * Return the svtable panel.
     * 
     * @return svtablepanel SvTablePanel
     */
    public SvTablePanel getSvTablePanel()
    {
        return m_oSVTablePane;
    }

    /** Clears the table, removes the middle panel components and the tip panel from the button panel. */
    private void clear()
    {
        // Drops rows, calls release(18) on the pane, empties the middle panel, takes tip panels
        // off the monitor button panel and drops the shared popup operation.
        DebugTracer.trace(1, getClass().getName(), "clear ", "Entering clear");

        if (null != m_oSVTablePane)
        {
            m_oSVTablePane.clearTableData();
            m_oSVTablePane.release(18);
            clearDeviceSeriesMemberPanel();
        }

        if (null != m_oMiddlePanel)
        {
            m_oMiddlePanel.removeAll();
            m_oMiddlePanel.repaint();
            m_oMiddlePanel.validate();
        }

        PerfResourceInstanceMgmtButtonPanel jPDown = MonitorInstanceButtonPanel.getInstance();

        if (null != jPDown)
        {
            // Tip panels are searched for only when the button panel holds more than three
            // components.
            if (jPDown.getComponentCount() > 3)
            {
                Component[] comp = jPDown.getComponents();
                for (int i = 0; i < comp.length; i++)
                {
                    if (comp[i] instanceof ExTipInfoPanel)
                    {
                        jPDown.remove(i);
                    }
                }
            }
            jPDown.repaint();
            jPDown.validate();
        }
        if (null != m_oPopOpr)
        {
            m_oPopOpr.setToNULL();
            m_oPopOpr = null;
        }
        DebugTracer.trace(1, getClass().getName(), "clear ", "Exiting clear");
    }

    public void clearTableData()
    {

        // Besides dropping rows, this detaches the viewport listener and sets it to null;
        // initSlipTablePanel re-creates it on the next reuse.
        if (null != m_oSVTablePane)
        {
            m_oSVTablePane.clearTableData();
            m_oScrollPanel.getViewport().removeMouseListener(m_oScrollMouseListener);
            m_oScrollMouseListener = null;
        }
    }

    public void release()
    {
        // Releases only the pane. Unlike clear, it leaves the middle panel, the listeners and the
        // popup operation as they are.
        m_oSVTablePane.release(18);
    }

    /**
     * Set the precison query
     * 
     * @param aResList ArrayList<StResource>
     */
	public void getJumpData(ArrayList<StResource> aResList)
    {
        DebugTracer.trace(1, getClass().getName(), "getJumpData ", "Entering getJumpData");
        // Builds two filter forms from the resource list. One is a RES_ID condition for the server
        // query. The other holds, for each resource with a non-blank name, a RES_NAME "contains"
        // condition joined by OR, stored as the default multi-filter for this type.
        ArrayList<AsnTableCommonFilterCondition> l_filterList = new ArrayList<AsnTableCommonFilterCondition>(10);
        AsnTableCommonFilterCondition l_condition = null;
        TopoViewMonitorFilterCondition defaultfilter = new TopoViewMonitorFilterCondition(m_resTypeId, false);
        List<FilterCondition> listOfFilter = new ArrayList<FilterCondition>();
        
        // A null or empty list still resets the stored filter to an empty one and leaves the query
        // with no filter conditions.
        if (null != aResList && 0 != aResList.size())
        {
            List<String> oResIdList = new ArrayList<String>(1);
            
            for (int i = 0; i < aResList.size(); i++)
            {
                oResIdList.add(aResList.get(i).getResID());
                String resName = aResList.get(i).getResName();
                if(null!=resName && !resName.trim().isEmpty()){
	                FilterCondition resnameFilterCondi = new  FilterCondition();
	                resnameFilterCondi.setaResTypeId(m_resTypeId);
	                resnameFilterCondi.setDisplayValue((aResList.get(i).getResName()));
	                resnameFilterCondi.setValue(aResList.get(i).getResName());
	                ColumnNameInfo columnRes = new ColumnNameInfo();
	                columnRes.setColumnName("RES_NAME");
	                columnRes.setColumnValue(PerfResourceMgr.getInstance().getResString("ResourceName"));
	                resnameFilterCondi.setColumnName(columnRes);
	                MultiFilterOperator logicOperator = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR"),FilterConstants.FILTER_LOGICAL_OP.OR.ordinal());
	                MultiFilterOperator equaloperator = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS"),FilterConstants.FILTER_EQUALITY_OP.CONTAINS.ordinal());
	                resnameFilterCondi.setEqualityOprator(equaloperator);
	                resnameFilterCondi.setLogicalOperator(logicOperator);
	                listOfFilter.add(resnameFilterCondi);
                }
            }
            
            defaultfilter.setListofFilter(listOfFilter);
            
            if (oResIdList.size() != 0)
            {
                l_condition = MonitorInstanceCommonUtil.addFilterList("RES_ID", oResIdList, 0);

                // With more than one id the operator type is set to 7; a single id keeps the value
                // chosen by addFilterList.
                if (1 < oResIdList.size())
                {
                    l_condition.getOperType().setValue(7);
                }
                l_filterList.add(l_condition);
            }
        }
        // The same condition object goes to both the filter store and the query panel.
        PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(defaultfilter);
        PerfMonitorConfigMultiQueryPanel.getInstance().setFilterCondition(defaultfilter);
        
        ((MonitorDataQuery)m_oQueryInterface).setFilterList(l_filterList);
        ((MonitorDataQuery)m_oQueryInterface).setPrecisionQuery(true);
        // Sorting is turned off for the next load, and the query is marked as a precision query.
        m_oSVTablePane.setSortingFlag(false);

        DebugTracer.trace(1, getClass().getName(), "getJumpData ", "Exiting getJumpData");
    }

    public void initialQueryTableDatas(TopoViewMonitorFilterCondition currentFilterCondition)
    {
        DebugTracer.trace(1, getClass().getName(), "initialQueryTableDatas ",
                "Entering initialQueryTableDatas");

        // Without the query privilege nothing changes, not even the buttons.
        if (!m_hasQueryInstancePriv)
        {
            DebugTracer.trace("There is no permission to query data.");
            DebugTracer.trace(1, getClass().getName(), "initialQueryTableDatas ",
                    "Exiting initialQueryTableDatas");
            return;
        }

        ArrayList<AsnTableCommonFilterCondition> l_filterList = null;
        ArrayList<AsnTableCommonFilterCondition> l_filterListInResult = null;

        if (null != currentFilterCondition)
        {
            // Both lists come from the same condition: false gives the main filter and true the
            // in-result filter. A null condition leaves both lists null.
            l_filterList = MonitorInstanceCommonUtil.getQueryConditionList(currentFilterCondition, false);
            l_filterListInResult = MonitorInstanceCommonUtil.getQueryConditionList(currentFilterCondition, true);

        }

        ((MonitorDataQuery)m_oQueryInterface).setCommandCode(32545);
        ((MonitorDataQuery)m_oQueryInterface).setQyeryType(1);
        ((MonitorDataQuery)m_oQueryInterface).setQueryFlag(m_resTypeId);
        ((MonitorDataQuery)m_oQueryInterface).setFilterList(l_filterList);
        ((MonitorDataQuery)m_oQueryInterface).setFilterListInResult(l_filterListInResult);
       
        // Buttons are reset before the asynchronous load, and refreshButton recomputes them once
        // the rows have arrived.
        setDefaultButton();
        
        aysnRefreshTableData();
        
        DebugTracer.trace(1, getClass().getName(), "initialQueryTableDatas ",
                "Exiting initialQueryTableDatas");
    }
    
    protected void aysnRefreshTableData()
    {
        // Runs on the executor thread, not the event thread. The pane is read into a local and
        // null-checked because nullify can clear the field while a task is queued. After loading
        // it selects row 0 and recomputes the buttons.
        executorService.execute(() -> {
            final SvTablePanel pane = SlipPanel.this.m_oSVTablePane;
            if (null != pane)
            {
                pane.setSortingFlag(false);
                pane.refreshTableData();
                SlipPanel.this.setFirstRow();
                SlipPanel.this.refreshButton();
            }
        });
    }

    public void initialTopoViewSlipTableDatas(TopoViewMonitorFilterCondition currentFilterCondition)
    {
        DebugTracer.trace(1, getClass().getName(), "initialTopoViewSlipTableDatas ",
                "Entering initialTopoViewSlipTableDatas");

        if (!m_hasQueryInstancePriv)
        {
            DebugTracer.trace("There is no permission to query data.");
            DebugTracer.trace(1, getClass().getName(), "initialTopoViewSlipTableDatas ",
                    "Exiting initialTopoViewSlipTableDatas");
            return;
        }

        try
        {
        	// With no devices in the selected submap, the table is emptied and the buttons are
        	// refreshed without any query.
        	List<DeviceInfo> deviceList = TopoViewTreePanel.getInstance().getDeviceListForSelectedSubmap();
        	if(null == deviceList || deviceList.isEmpty())
        	{
        		m_oSVTablePane.clearTableData();
        		refreshButton();
        		return;
        	}
        	
            ArrayList<AsnTableCommonFilterCondition> l_filterList = null;
            ArrayList<AsnTableCommonFilterCondition> l_filterListInResult = null;

            if (null != currentFilterCondition)
            {
                l_filterList = MonitorInstanceCommonUtil.getQueryConditionList(currentFilterCondition, false);
                l_filterListInResult = MonitorInstanceCommonUtil.getQueryConditionList(currentFilterCondition, true);
            }

            ((MonitorDataQuery)m_oQueryInterface).setCommandCode(35006);
            ((MonitorDataQuery)m_oQueryInterface).setQyeryType(0);
            ((MonitorDataQuery)m_oQueryInterface).setQueryFlag(PerfTopoViewResTypeButtonPanel.getInstance(0)
                    .getSelectedResTypeID());
            ((MonitorDataQuery)m_oQueryInterface).setSubmapDevList(deviceList);
            ((MonitorDataQuery)m_oQueryInterface).setFilterList(l_filterList);
            ((MonitorDataQuery)m_oQueryInterface).setFilterListInResult(l_filterListInResult);
            // Command 35006, query type 0, the type chosen in the topology type panel and the
            // device list replace whatever the monitor view had set.
            setDefaultButton();
            
            m_oSVTablePane.setSortingFlag(false);
            aysnRefreshTableData();
        }
        catch(PerfException exp)
        {
        	// A PerfException from this block is only traced, and the table keeps its earlier
        	// rows.
        	DebugTracer.trace(exp);
        }
        
        DebugTracer.trace(1, getClass().getName(), "initialQueryTableDatas ",
                "Exiting initialQueryTableDatas");
    }

    public void refreshButton()
    {
        DebugTracer.trace(1, getClass().getName(), "refreshButton ", "Entering refreshButton");
        // An empty table gets default buttons, and a table with rows gets the full selection-based
        // update. In module 1 the save button is on with no rows whenever isMTNAutoCreate is true.
        if (m_iModuleID == 1)
        {
            PerfResourceInstanceMgmtButtonPanel l_buttonPanel = MonitorInstanceButtonPanel.getInstance();
            if (null != m_oSVTablePane)
            {
                // l_selCount is the table's total row count, not the number of selected rows.
                int l_selCount = m_oSVTablePane.getTable().getRowCount();
                if (l_selCount == 0)
                {
                    l_buttonPanel.setCreateButtonStatus((-1 != m_resTypeId) && m_hasCreateMonitorPriv);
                    l_buttonPanel.setModifyButtonStatus(false);
                    l_buttonPanel.setDeleteButtonStatus(false);
                    l_buttonPanel.setSaveButtonStatus(false);
                    if (isMTNAutoCreate())
                    {
                        l_buttonPanel.setSaveButtonStatus(true);
                    }
                    l_buttonPanel.updateUI();
                }
                else
                {
                    updateButtonPnlStatus();
                }
            }
        }
        else
        {
            PerfResourceInstanceMgmtButtonPanel l_buttonPanel = PerfTopoViewMgmtButtonPanel.getInstance();
            int l_selCount = m_oSVTablePane.getTable().getRowCount();
            if (l_selCount == 0)
            {
                l_buttonPanel.setCreateButtonStatus((-1 != m_resTypeId) && m_hasCreateMonitorPriv);
                l_buttonPanel.setSaveButtonStatus(false);
                l_buttonPanel.setRefreshButtonStatus(true);
                l_buttonPanel.setModifyButtonStatus(false);
                l_buttonPanel.updateUI();
            }
            else
            {
                updateTopoViewButtonPnlStatus();
            }
        }
        DebugTracer.trace(1, getClass().getName(), "refreshButton ", "Exiting refreshButton");
    }
    
    private void setDefaultButton()
    {
    	DebugTracer.trace(1, getClass().getName(), "setDefaultButton ", "Entering setDefaultButton");
        // Applies the same defaults as refreshButton's empty-table branch, without looking at the
        // table.
        if (m_iModuleID == 1)
        {
            PerfResourceInstanceMgmtButtonPanel buttonPanel = MonitorInstanceButtonPanel.getInstance();
            buttonPanel.setCreateButtonStatus((-1 != m_resTypeId) && m_hasCreateMonitorPriv);
            buttonPanel.setModifyButtonStatus(false);
            buttonPanel.setDeleteButtonStatus(false);
            buttonPanel.setSaveButtonStatus(false);
            if (isMTNAutoCreate())
            {
                buttonPanel.setSaveButtonStatus(true);
            }
            buttonPanel.updateUI();
        }
        else
        {
            PerfResourceInstanceMgmtButtonPanel buttonPanel = PerfTopoViewMgmtButtonPanel.getInstance();
            buttonPanel.setCreateButtonStatus((-1 != m_resTypeId) && m_hasCreateMonitorPriv);
            buttonPanel.setSaveButtonStatus(false);
            buttonPanel.setRefreshButtonStatus(true);
            buttonPanel.setModifyButtonStatus(false);
            buttonPanel.updateUI();
        }
        DebugTracer.trace(1, getClass().getName(), "setDefaultButton ", "Exiting setDefaultButton");
    }
    
    public void setDeviceSeriesMemberSlipPanel(NELevelMemberInstanceSlipPanel deviceSeriesMemberSlipPanel)
    {
    	m_oDeviceSeriesMemberSlipPanel = deviceSeriesMemberSlipPanel;
    }
    
    public NELevelMemberInstanceSlipPanel getDeviceSeriesMemberSlipPanel()
    {
    	return m_oDeviceSeriesMemberSlipPanel;
    }
   
    public void updateTopoViewButtonPnlStatus()
    {
        DebugTracer.trace(1, getClass().getName(), "updateTopoViewButtonPnlStatus ",
                "Entering updateTopoViewButtonPnlStatus");
        // Only the monitored filter type updates the buttons; for other types they keep their
        // state.
        if (PerfTopoViewMultiQueryPanel.getInstance().getMonitorType() == FilterConstants.MONITOR_TYPE.MONITOR.ordinal())
        {
            PerfResourceInstanceMgmtButtonPanel l_buttonPanel = PerfTopoViewMgmtButtonPanel.getInstance();
            if (null != m_oSVTablePane)
            {
                m_oJPTip = m_oSVTablePane.getTipInfoPanel();
                l_buttonPanel.addCountDetails(m_oJPTip);
            }
            setStatus(l_buttonPanel);
        }
        DebugTracer.trace(1, getClass().getName(), "updateTopoViewButtonPnlStatus ",
                "Exiting updateTopoViewButtonPnlStatus");
    }

    /**
     * update button status.
     * 
     * @param oButtonPanel PerfResourceInstanceMgmtButtonPanel
     */
    private void setStatus(PerfResourceInstanceMgmtButtonPanel oButtonPanel)
    {
        // Starts permissive: create and refresh on, save on when any row exists or auto create is
        // set, delete on for any selection when the privilege is held.
        oButtonPanel.setCreateButtonStatus(true);
        oButtonPanel.setRefreshButtonStatus(true);
        int iSelRowCount = 0;
        int iRowCount = 0;
        if (null != m_oSVTable)
        {
            iSelRowCount = m_oSVTable.getSelectedRowCount();
            iRowCount = m_oSVTable.getRowCount();
        }
        oButtonPanel.setSaveButtonStatus(iRowCount > 0);
        if (isMTNAutoCreate())
        {
            oButtonPanel.setSaveButtonStatus(true);
        }
        oButtonPanel.setDeleteButtonStatus(iSelRowCount > 0 && m_hasDeleteMonitorPriv);
        // Modify and the per-row checks run only for a count from 1 to one below the configured
        // default. With a limit of 100, 99 selected rows are checked, while 100 rows turn modify
        // off.
        if (iSelRowCount > 0 && iSelRowCount < ConfigUtil.getDefaultInstSelcnt())
        {
        	oButtonPanel.setModifyButtonStatus(m_hasModifyMonitorPriv);
            oButtonPanel.setDeleteButtonStatus(m_hasDeleteMonitorPriv);
            // isSingle is true only for exactly one selected row, which the modify check needs.
            updateButtonByInstanceType(oButtonPanel, iSelRowCount==1);
        }
        else
        {
        	oButtonPanel.setModifyButtonStatus(false);
        }
    }

    /**
     * query user's privileges.
     */
    private void checkUserPrivileges()
    {
        DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges",
                "Entering checkUserPrivileges");
       
        // Query, modify and delete use operation codes 32545, 32305 and 32306; create has its own
        // check.
        m_hasQueryInstancePriv = PerfModule.getInstance().hasUserOperationPrivilege(32545);
        m_hasCreateMonitorPriv = PerfModule.getInstance().isPrivToCreateMonitorInstance();
        m_hasModifyMonitorPriv = PerfModule.getInstance().hasUserOperationPrivilege(32305);
        m_hasDeleteMonitorPriv = PerfModule.getInstance().hasUserOperationPrivilege(32306);
        
        DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges",
                "Exiting checkUserPrivileges");
    }

    public void refreshTableData()
    {
        try
        {
        	// Module 0 stops early, emptying the table, when the selected submap has no devices.
        	if (m_iModuleID == 0)
        	{
        		List<DeviceInfo> deviceList = TopoViewTreePanel.getInstance().getDeviceListForSelectedSubmap();
        		if(null != m_oSVTablePane && (null == deviceList || deviceList.isEmpty()))
        		{
        			m_oSVTablePane.clearTableData();
        			refreshButton();
        			return;
        		}
        	}
            // Builds the pane if needed, then reloads rows on the calling thread and restores the
            // previous selection.
            if (null == m_oSVTable)
            {
                if (null == m_oSVTablePane)
                {
                    initSvTablePanel();
                }
                m_oSVTable = (SvTable)m_oSVTablePane.getTable();
            }
            if (null != m_oSVTable)
            {
                int selected = m_oSVTable.getSelectedRow();
                m_oSVTable.refreshTableData();
                reselectPreviousSelection(selected);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
    }

    /**
     * Reselect the previous selection
     * @param selected int
     */
    private void reselectPreviousSelection(int selected)
    {
        if (0 < m_oSVTable.getRowCount())
        {
            // The upper limit is the smaller of the row count and the local cache size. With 50
            // rows and a larger cache, previous row 12 is reselected, while previous row 0, 60 or
            // -1 (no selection) selects row 0.
            int upperLimit = (m_oSVTable.getRowCount() < SvConstantDef.getLocalCacheSize()? m_oSVTable.getRowCount()
                    : SvConstantDef.getLocalCacheSize());
            if (selected > 0 && selected < upperLimit)
            {
                m_oSVTable.getSelectionModel().setSelectionInterval(selected, selected);
            }
            else
            {
                m_oSVTable.getSelectionModel().setSelectionInterval(0, 0);
            }

        }
    }

    /**
     * Refresh the table data and select the instance which is added in group.
     * 
     * @param instanceid int
     */
    @SuppressWarnings("unchecked")
	public void refreshAddToGroup(int instanceid)
    {
        // Reloads rows on the calling thread, then selects the first row whose first field's
        // integer value equals the id; if none matches, row 0 is selected.
        m_oSVTable.refreshTableData();
        boolean isRowSelected = false;
        if (0 < m_oSVTable.getRowCount())
        {
            int noOfRows = m_oSVTable.getRowCount();
            SvTableModel tableModel = (SvTableModel)m_oSVTable.getModel();
            for (int i = 0; i < noOfRows; i++)
            {
                AsnRowData data = (AsnRowData)tableModel.getRow(i);
                if (instanceid == data.get(0).getIval().intValue())
                {
                    m_oSVTable.getSelectionModel().setSelectionInterval(i, i);
                    isRowSelected = true;
                    break;
                }
            }

        }
        if (!isRowSelected)
        {
            m_oSVTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * Getter of resource type id for current instance
     * 
     * @return int The resource type id
     */
    public int getResTypeID()
    {
        return m_resTypeId;
    }

    /** Given for Garbage Collection */
    public static void releaseRes()
    {
        // Acts only on m_oInstance, the panel last returned by getInstance. The pane and table are
        // set to null, so the next initSlipTablePanel takes the full build path.
        if (null != m_oInstance)
        {
            m_oInstance.clear();

            if (null != m_oInstance.m_oSVTablePane)
            {
                m_oInstance.m_oSVTablePane.removeAll();
            }
            m_oInstance.m_oSVTablePane = null;
            m_oInstance.m_oSVTable = null;
        }

    }

    /**
     * Change instance to null.
     */
    public static void empty()
    {
        // Drops only the shared reference. The module map still holds the panel, so getInstance
        // returns it again.
        m_oInstance = null;
    }
    
    public List<BasicTableColumn> getTableColumns()
    {
        return tableColumns;
    }

    public void validateSlipTable(List<BasicTableColumn> basicTableList, int resTypeID)
    {
        // Applies only to the type now shown, and only once the table exists. Columns are matched
        // by indexOf, that is by equals. Visibility, header, width and sequence are copied, with
        // the width also used as preferred width, and the list is re-sorted and reinstalled.
        if (null != m_oSVTable && m_resTypeId == resTypeID)
        {
            for (BasicTableColumn basicTableColumn : basicTableList)
            {
                int index = tableColumns.indexOf(basicTableColumn);
                if (-1 != index)
                {
                    BasicTableColumn basicColumn = tableColumns.get(index);
                    basicColumn.setVisible(basicTableColumn.isVisible());
                    basicColumn.setHeaderValue(basicTableColumn.getHeaderValue());
                    basicColumn.setWidth(basicTableColumn.getWidth());
                    basicColumn.setPreferredWidth(basicTableColumn.getWidth());
                    basicColumn.setiSequenceId(basicTableColumn.getiSequenceId());
                }
            }
            PerfBasicTableColumnComparator comparator = new PerfBasicTableColumnComparator();
            Collections.sort(tableColumns, comparator);
            m_oSVTable.setTableColumn(tableColumns);
            // Renderers are applied again to the reinstalled columns, and the customizer receives
            // the new list.
            initTableColumnRenderer();
            if (null != m_oCust)
            {
                m_oCust.updateMoitorSlipTableColumn(tableColumns);
            }
            // The parent is revalidated when there is one, so the surrounding area picks up the
            // new widths.
            if (null != m_oSVTable.getParent())
            {
                m_oSVTable.getParent().validate();
            }
            else
            {
                m_oSVTable.validate();
            }
        }
    }
    
    public JPopupMenu getPopupMenu()
    {
        return m_oPopuMenu;
    }

    /**
     * Releases the resources held by this panel.
     */
    private void nullify()
    {
        // Visual objects are torn down first, then column lists, customizer, popup operation and
        // renderers. The executor is shut down last: a running or queued refresh still finishes,
        // but no new one starts.
        setSvObjectToNull();

        if (null != m_oScrollPanel)
        {
            m_oScrollPanel.removeAll();
            m_oScrollPanel = null;
        }

        if (null != m_oNonCustCol)
        {
            m_oNonCustCol.clear();
            m_oNonCustCol = null;
        }

        if (null != tableColumns)
        {
            tableColumns.clear();
            tableColumns = null;
        }

        if (null != m_oCust)
        {
            m_oCust.release();
            m_oCust = null;
        }

        if (null != m_oPopOpr)
        {
            m_oPopOpr.setToNULL();
            m_oPopOpr = null;
        }

        // instance and m_oCollator are set to null as well, so the button checks must not run on
        // this panel afterwards.
        instance = null;
        m_oScrollMouseListener = null;
        m_oCollator = null;
        m_oSlipTableAlarmRenderer = null;
        m_oSlipTableLSTRenderer = null;
        if (null != m_oMonitorStatus_Render)
        {
            m_oMonitorStatus_Render = null;
        }
        m_oPopuMenu = null;
        if (null != executorService)
        {
            executorService.shutdown();
        }
    }

    private void setSvObjectToNull()
    {
        // Listeners and actions are removed before each field is set to null, because removing
        // them needs the objects.
        if (null != m_oMiddlePanel)
        {
            m_oMiddlePanel.removeAll();
            m_oMiddlePanel = null;
        }

        if (null != m_oSVTablePane)
        {
            m_oSVTablePane.clearTableData();
            m_oSVTablePane.release(18);
            clearDeviceSeriesMemberPanel();
            m_oSVTablePane.removeAll();
            m_oSVTablePane = null;
        }
        
        if (null != m_oQueryInterface)
        {
            m_oQueryInterface = null;
        }
        
        if (null != m_oJPTip)
        {
            m_oJPTip.removeAll();
            m_oJPTip = null;
        }
        
        if (null != m_oMsgServer)
        {
            m_oMsgServer = null;
        }
        
        if (null != m_oSortSupportable)
        {
            m_oSortSupportable = null;
        }
        
        if (null != m_oSVTable)
        {
            m_oSVTable.removeKeyListener(oKeyAdapter);
            oKeyAdapter = null;
            
            m_oSVTable.removeMouseListener(oMouseAdapter);
            oMouseAdapter = null;
            
            // The context-menu key binding and the "tabKeyAction" entry are removed from the table
            // before it is dropped.
            int keyCode = KeyEvent.VK_CONTEXT_MENU; 
            KeyStroke oPopUpKeyStroke = KeyStroke.getKeyStroke(keyCode, 0);
            m_oSVTable.unregisterKeyboardAction(oPopUpKeyStroke);
            m_oSVTable.getActionMap().remove("tabKeyAction");
            
            m_oSVTable.removeAll();
            m_oSVTable = null;
        }
    }

    /**
     * set to null of all instances
     */
    public void setToNULL()
    {
        // Although it is an instance method, it nullifies every cached panel, this one included,
        // then empties and discards the static map.
        if (null != m_oModuleSpecInstances)
        {
        	Set<Map.Entry<Integer, SlipPanel>> entry = m_oModuleSpecInstances.entrySet();
            if (!(entry.isEmpty()))
            {
            	Iterator<Map.Entry<Integer, SlipPanel>> iterator = entry.iterator();
                while (iterator.hasNext())
                {
                	Map.Entry<Integer, SlipPanel> entry2 = iterator.next();
                    SlipPanel slipPanel = entry2.getValue();
                    slipPanel.nullify();
                    slipPanel = null;
                }
            }
            m_oModuleSpecInstances.clear();
            setModuleSpecInstancesNull();
        }
    }

    /**
     * Set the module instances map to null.
     */
    private static void setModuleSpecInstancesNull()
    {
        m_oModuleSpecInstances = null;
    }

    /**
     * set the perticular module struct to null
     * 
     * @param moduleID int
     */
    public static synchronized void setNullBYModuleID(int moduleID)
    {
        // A real id nullifies and removes just that panel, while -1 tears down every panel through
        // m_oInstance; without a map nothing happens.
        if (null != m_oModuleSpecInstances)
        {
            if (-1 != moduleID)
            {
                SlipPanel instance = m_oModuleSpecInstances.get(moduleID);
                if (null != instance)
                {
                    instance.nullify();
                }
                m_oModuleSpecInstances.remove(moduleID);
                
            }
            else if (null != m_oInstance)
            {
                m_oInstance.setToNULL();
                m_oInstance = null;
            }
        }
    }

    public int getM_ModuleID()
    {
        return m_iModuleID;
    }
    
    public boolean isSameByResType(int resTypeID)
    {
    	boolean isSame = false;
    	if(resTypeID == m_resTypeId)
    	{
    		isSame = true;
    	}
    	return isSame;
    }
    
    private void clearDeviceSeriesMemberPanel()
    {
        if (m_oDeviceSeriesMemberSlipPanel != null)
        {
            m_oDeviceSeriesMemberSlipPanel.clear();
        }
    }
    
    public static boolean isMTNAutoCreate()
    {
        // Reads the user configuration on every call. Only the exact string "1" enables it, so
        // null, "0" or " 1" do not.
        String configValue = UserCfgUtil.getUserCfgValue("ENABLE_MTN_AUTO_CREATE");
        DebugTracer.trace("ENABLE_MTN_AUTO_CREATE from server is " + configValue);
        return "1".equals(configValue);
    }
    
    /**
     * java.io.Serializable
     * 
     * @param out ObjectOutputStream
     * @throws IOException exception
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization: transient fields such as the executor, the adapters and the
        // collator are not written and are null after readObject.
        out.defaultWriteObject();
    }

    /**
     * java.io.Serializable
     * 
     * @param in
     *            ObjectInputStream
     * @throws IOException exception
     * @throws ClassNotFoundException exception
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
    
    @SuppressWarnings("unchecked")
	public void queryInstanceNeedToSave()
    {
    	// The save query runs only while the instance column is shown.
    	if (!PerfCommonUtil.isShowInstanceFlag())
    	{
    		return;
    	}
    	
        DebugTracer.trace(1, getClass().getName(), "queryInstanceNeedToSave",
                "Entering queryInstanceNeedToSave");
        // IS_SUBSCRIP_INSTANCE = 1 is added to the in-result filters for one load on the calling
        // thread, and the old list is restored afterwards. A queued load would run after the
        // restore and miss the added filter.
        AsnTableFilterConditionList oldFilterListInResult = ((MonitorDataQuery)m_oQueryInterface).getFilterListInResult();
        AsnTableCommonFilterCondition filter = constructPmsInstanceFilter(true);
        AsnTableFilterConditionList filterConditions = new AsnTableFilterConditionList(oldFilterListInResult);
        filterConditions.add(filter);
        ((MonitorDataQuery)m_oQueryInterface).setFilterListInResult(filterConditions);
        m_oSVTablePane.refreshTableData();
        // The flag is set after the load and stays set until restoreInstanceQuery clears it.
        setSaveHistory(true);
        ((MonitorDataQuery)m_oQueryInterface).setFilterListInResult(oldFilterListInResult);
        DebugTracer.trace(1, getClass().getName(), "queryInstanceNeedToSave",
                "Exiting queryInstanceNeedToSave");
    }
    
    public void restoreInstanceQuery()
    {      
    	// Reloads with the restored filters on the executor. The flag is cleared at once, before
    	// that load finishes.
    	aysnRefreshTableData();
    	setSaveHistory(false);
    }
    
    private AsnTableCommonFilterCondition constructPmsInstanceFilter(boolean subscribe)
    {
        AsnTableCommonFilterCondition filterCondition = new AsnTableCommonFilterCondition();
        filterCondition.getFieldItem().setName("IS_SUBSCRIP_INSTANCE".getBytes(StandardCharsets.UTF_8));
        filterCondition.getFieldItem().setType(new AsnFieldType(1));
        AsnValue value = new AsnValue();
        // A subscribe value of true matches 1 and false matches 0; the field name is sent as UTF-8
        // bytes.
        value.setIval(subscribe ? BigInteger.ONE : BigInteger.ZERO);
        filterCondition.getValueLst().add(value);
        filterCondition.setOperType(new AsnFilterConditionType(0));
        filterCondition.setLogicOperType(new AsnLogicType(1));
        return filterCondition;
    }
    
    public boolean isSaveHistory()
    {
		return isSaveHistory;
	}

	public void setSaveHistory(boolean saveHistory)
	{
		this.isSaveHistory = saveHistory;
	}
	
}
