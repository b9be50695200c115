/*
 * Builds a Swing panel in which the user picks device resources. The upper table lists available
 * resources and the lower table lists chosen ones, with buttons and double-clicks moving rows
 * between them. initServicePlugin is the entry point. It stores the user and resource type, builds
 * the column list and then the widgets, and then either preloads a given selection and fetches
 * resources on a pool thread behind a progress dialog, or opens the query panel's filter dialog.
 * initResInfo sends one or two requests with this panel as listener. onReceiveResourceInfoResp
 * appends each response batch to m_resContentList, and waitOn polls until the receiver reports its
 * final notification. In both tables, column 0 holds the StResource object itself and the
 * remaining columns follow m_columnKeyList in order, so initColumnInfo must run before any table
 * is built.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.common.view.TestPathResPanel;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.testpathplugin.model.ThirdPartyResInfo;
import com.huawei.pms.testpathplugin.util.TestPathPluginUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.renderer.BitsPerSecRenderer;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.common.view.PMSTable;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Plays two roles: a client plug-in panel that the host asks for a selection through
 * getSelectedResourceList, and a resource-info listener whose onReceiveResourceInfoResp receives
 * the server's response batches for the requests sent in initResInfo.
 */
public class DeviceResourceSelectionPanel extends JPanel implements IClientPlugin, PluginResInfoListener
{

    private static final long serialVersionUID = -1894497234840256255L;

    /**
     * Receiver of the request in flight. initResInfo replaces it for each request, waitOn polls
     * its final-notification flag, and release detaches and nulls it, which also ends any waitOn
     * loop still running.
     */
    private PluginResourceInfoRecv m_ResInfoRecv;

    // To display resource information
    private JPanel m_resourcePanel = null;

    // To display button panel
    private JPanel m_buttonPanel = null;

    // Resource Table Model
    private DefaultTableModel m_resourceModel = null;

    // Selected Resource Table Model
    private DefaultTableModel m_selectedModel = null;

    /**
     * Resources destined for the available table. onReceiveResourceInfoResp appends to it without
     * a null check, removeSameRes takes already-selected entries out of it, and
     * addToSelectedResTable rewrites its contents in place.
     */
    private List<StResource> m_resContentList = null;

    /**
     * Last resource that removeSameRes took out of the fetched list. updateResource compares a
     * single preselected resource against it and puts it back into the selected table.
     */
    private StResource m_oSelectedResource;

    /**
     * One result object shared by every call to getSelectedResourceList. Each call resets its
     * global flag and replaces its resource list, so callers receive the same instance each time.
     */
    private StResourceAndNE oSelectedResOrNE = new StResourceAndNE();

    // To check whether to add one or more elements to selected table
    private boolean bIsMultiSelect = true;

    /**
     * Holds the selected table's scroll pane in the upper grid row and the selected-count label in
     * the row below, laid out by initSelectedPanel.
     */
    private JPanel m_selectedResourcePanel;

    // To add a single Resource to the Selected Resource Table
    private JButton m_addOneButton;

    // To add all the Resources to Selected Resource Table
    private JButton m_addAllButton;

    // To remove one Resource from Selected Resource Table
    private JButton m_deleteOneButton;

    // To remove all the Resources from Selected Resource Table
    private JButton m_deleteAllButton;

    // To create third party device

    private JButton m_createButton;

    // to store the user id
    private int iUserId;

    /**
     * Available-resources table. It uses a read-only ResourceTableModel. Double-clicking a row
     * here adds it to the selection.
     */
    private PMSTable m_resTable = null;

    /**
     * Selected-resources table. Column 0 of each row is read back as StResource by
     * getSelectedResourceList, initResInfo and btCreate_actionPerformed.
     */
    private PMSTable oSelectedTable = null;

    /**
     * Display header names. The first entry is the RES_NAME label and the rest follow
     * m_columnKeyList one to one, so its size is the key count plus one. moveItems copies exactly
     * this many cells per row.
     */
    private Vector<String> columns = new Vector<String>(0);

    /**
     * Row vector rebuilt on every addRowData call, so each row added to a model is a separate
     * vector.
     */
    private Vector<Object> m_tableData;

    /**
     * Query panel placed above the available table. It is built with this panel and the resource
     * type info, and receives the column keys as link columns.
     */
    private DeviceQueryPanel m_queryPnl;

    /**
     * stores the column names to be fetched from agent
     */
    private List<String> m_columnKeyList;

    /* Resource Manager for Plug-in */
    private PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();

    /* Resource Manager for PMS */
    private PerfResourceMgr m_oPerfResMgr = PerfResourceMgr.getInstance();

    // store the PMS resource type id
    private int iPmsResTypeId;

    private PluginControllerUtil m_pluginUtil = PluginControllerUtil.getInstance();

    // list used for storing selected resources

    private List<StResource> m_tempListSelectedResources;

    /**
     * Looked up in initServicePlugin before initialize runs. Its type ID selects the upper and
     * lower table customization files.
     */
    private ResourceTypeInfo m_oResourceTypeInfo;

    /**
     * Created on the first Create click and reused afterwards. Later clicks clear its add-resource
     * panel instead of building a new dialog.
     */
    private ThirdPartySelectDialog m_thirdPartyDevSelDialog = null;

    // progress dialog shown while the resource information is fetched
    private BaseInternalDialog progressDialog;
    
    // The listener on the tables which is used to update the resource count labels.
    private transient TableModelListener selectedTableModelListner;
    
    /**
     * Shows the available-row count. The shared table model listener rewrites it whenever the
     * available model changes.
     */
    private JLabel m_oResCountLabel = new JLabel("");
    
    /**
     * Only read for the count label's initial text. No code here assigns it, so the label starts
     * at zero.
     */
    private int totalResCount = 0;
    
    /**
     * Shows the selected-row count. initSelectedPanel sets it once and the shared table model
     * listener keeps it up to date.
     */
    private JLabel selectedLabel = new JLabel("");

    /**
     * <p>
     * Title: getPreResourceGenPanel
     * </p>
     * <p>
     * Description: A preSelectpanel for the resource selection, not provided here
     * </p>
     * @return : JPanel
     * @throws :
     */
    public JPanel getPreResourceGenPanel()
    {
        // Returns null because no pre-selection step exists, which matches
        // isResPreSelectionSupported returning false.
        return null;
    }

    /**
     * <p>
     * Title: initialize
     * </p>
     * <p>
     * Description: Initialize all the panels and Buttons
     * </p>
     * @return : void
     * @throws :
     */
    private void initialize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initialize",
                "Entering initialize");
        
        // Initialize all the table model listeners.
        initalizeTableModelListner();
        
        // The shared listener must already exist here, because initResourcePanel and
        // initSelectedPanel register it on their new models. Registering a still-null listener
        // would leave both count labels frozen.
        initResourcePanel();

        initButtonPanel();

        initSelectedPanel();

        // The query panel is created after the tables, and it needs m_columnKeyList, which
        // initColumnInfo has filled before initialize is called.
        m_queryPnl = new DeviceQueryPanel(this, m_oResourceTypeInfo);
        m_queryPnl.setLinkColumnKey(m_columnKeyList);

        setLayout(new GridBagLayout());

        // Grid rows from top to bottom: query panel in row 0, available table in row 1, buttons in
        // row 2, selected table in row 3. Only row 3 has weighty 1, so extra height goes to the
        // selected table, while row 1 grows only in width.
        add(m_queryPnl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.BOTH, new Insets(5, 10, 0, 0), 0, -5));
        m_queryPnl.setPreferredSize(new java.awt.Dimension(500, 30));

        add(m_resourcePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH,
                new Insets(4, 10, 10, 10), 0, -5));
        m_resourcePanel.setPreferredSize(new java.awt.Dimension(625, 200));
        m_resourcePanel.setMinimumSize(new java.awt.Dimension(485, 200));

        // The button row spans two grid columns and has zero weights, so it keeps its preferred
        // height of 31 while the tables resize.
        add(m_buttonPanel, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
                java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH,
                new Insets(0, 5, 5, 10), 0, -5));
        m_buttonPanel.setPreferredSize(new java.awt.Dimension(625, 31));
        m_buttonPanel.setMinimumSize(new java.awt.Dimension(485, 31));

        add(m_selectedResourcePanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH,
                new Insets(0, 10, 4, 10), 0, -5));

        m_selectedResourcePanel.setPreferredSize(new java.awt.Dimension(625, 192));
        m_selectedResourcePanel.setMinimumSize(new java.awt.Dimension(485, 192));

        // Must stay last, because it names every button, panel, table and label created above.
        // Called any earlier, it would dereference fields that are still null.
        setComponentCodes();

        DebugTracer.trace(1, this.getClass().getName(), "initialize",
                "Exiting initialize");
    }
    
    
    /**
     * Builds one listener shared by both table models. It tells them apart by event source and
     * rewrites the matching count label after every row insert, removal or full data change.
     */
    private void initalizeTableModelListner() {
    	/*
    	 * Table Model listener, when the table changes, need to update the count in the label
    	 * of the component.
    	 */
		selectedTableModelListner = new TableModelListener() {
			public void tableChanged(TableModelEvent e) 
			{
				// Counts are read from the JTables rather than from the models. The tables exist
				// by the time any row event fires, because models only change after initialize has
				// wrapped them.
				if(e.getSource().equals(m_selectedModel)){
					selectedLabel.setText(m_oPerfResMgr.getResString("SELECTED_RESOURCE")+oSelectedTable.getRowCount());
				}else if(e.getSource().equals(m_resourceModel)){
					m_oResCountLabel.setText(m_oPerfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")+ m_resTable.getRowCount());
				}
			}
		};
    }

    /**
     * <p>
     * Title: setComponentCodes
     * </p>
     * <p>
     * Description: Setting the names of the components
     * </p>
     * @return : void
     * @throws :
     */
    private void setComponentCodes()
    {
        // Each component gets a name looked up from the plug-in resource bundle under a fixed key.
        // Components can then be found by name without holding references to these fields.
        m_addAllButton.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_addAllButton"));
        m_addOneButton.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_addOneButton"));
        m_buttonPanel.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_buttonPanel"));
        m_deleteAllButton.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_deleteAllButton"));
        m_deleteOneButton.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_deleteOneButton"));
        m_createButton.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_createButton"));
        m_queryPnl.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_queryPnl"));
        m_resourcePanel.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_resourcePanel"));
        m_resTable.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_resTable"));
        m_selectedResourcePanel.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_selectedResourcePanel"));
        oSelectedTable.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_selectedTable"));
        selectedLabel.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_selectedLabel"));
        m_oResCountLabel.setName(m_resMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_totalLabel"));
    }

    /** <p>
     * Title: initResourcePanel
     * </p>
     * <p>
     * Description: To initialize the resourcePanel with all the available data
     * </p>
     * @return : void
     * @throws : */
    public void initResourcePanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initResourcePanel",
                "Entering initResourcePanel");

        // Initializing the m_resourcePanel
        m_resourcePanel = new JPanel();
        m_resourcePanel.setLayout(new BorderLayout());
        m_resourcePanel.setBorder(BorderFactory.createTitledBorder(m_resMgr
                .getResString("AvailableResTitle")));

        // The model takes its headers from columns, so initColumnInfo must already have filled
        // that vector. An empty vector would give a table with no columns.
        m_resourceModel = new ResourceTableModel(columns.toArray(), 0);
        m_resourceModel.addTableModelListener(selectedTableModelListner);		
        // initTable reads bIsMultiSelect to choose the selection mode, so initServicePlugin sets
        // that flag before calling initialize.
        m_resTable = initTable(m_resourceModel);
        // Set col id
        initTableColId(m_resTable);

        // Status renderers are chosen by column identifier, which initTableColId has just set.
        // Swapping these two calls would leave every column with the default identifier and no
        // status renderer.
        setTableCellRenderer(m_resTable);

        // The header renderer needs to be customized
        setTableHeaderRenderer(m_resTable);

        // set the auto resize mode for table column widths is off
        m_resTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        JScrollPane l_resPanel = new JScrollPane(m_resTable);

        // The scroll pane has not been laid out yet, so its width and its scrollbar width are both
        // zero here. Only the header-text-based widths take effect.
        fitColumnWidth(m_resTable, l_resPanel);

        String filePath = getUpperTableFilePath();
        
        // The customization file is applied after renderers and widths are set, so whatever it
        // changes is not overwritten later in this method.
        TableCustomizeUtil.customizeTable(filePath, m_resTable);

        m_resourcePanel.add(l_resPanel, BorderLayout.CENTER);

        DebugTracer.trace(1, this.getClass().getName(), "initResourcePanel",
                "Exiting initResourcePanel");
    }

    /**
     * Read-only model for the available table. isCellEditable returns false for every cell, so
     * double-clicks reach the move handler instead of starting an edit.
     */
    static class ResourceTableModel extends DefaultTableModel
    {

        private static final long serialVersionUID = -6054010343204926859L;

        public ResourceTableModel(Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }

        @Override
        public boolean isCellEditable(int row, int column)
        {
            return false;// make all cells uneditable

        }
    }

    public void setFocus()
    {
        // A refused focus request is only traced, and callers are not told about it.
        boolean bln = m_resTable.requestFocusInWindow();

        if (!bln)
        {
            DebugTracer.trace("set focus on table failed");
        }
    }

    /** A table model is empty for initialization of the selected table.
     */
    static class InitTableModel  extends DefaultTableModel
    {
        private static final long serialVersionUID = -439608422829983598L;

        public InitTableModel(Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }

        @Override
        public boolean isCellEditable(int row, int column)
        {
            return false;// make all cells uneditable

        }
    }
    /** <p>
     * Title: initSelectedPanel
     * </p>
     * <p>
     * Description: To initialize the initSelectedPanel of the UI
     * </p>
     * @return : void
     * @throws : */
    public void initSelectedPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initSelectedPanel",
                "Exiting initSelectedPanel");

        // Initializing m_selectedResourcePanel
        m_selectedResourcePanel = new JPanel();

        m_selectedResourcePanel.setBorder(BorderFactory.createTitledBorder(m_resMgr
                .getResString("SelectedResTitle")));

        // Starts empty with the same headers as the available model, so moveItems and moveAllRow
        // can shift rows between the two models cell for cell.
        m_selectedModel = new InitTableModel(columns.toArray(), 0);
        m_selectedModel.addTableModelListener(selectedTableModelListner);
        oSelectedTable = initTable(m_selectedModel);
        // Set col id
        initTableColId(oSelectedTable);

        setTableCellRenderer(oSelectedTable);

        // The header renderer needs to be customized
        setTableHeaderRenderer(oSelectedTable);

        JScrollPane l_selPanel = new JScrollPane(oSelectedTable);

        fitColumnWidth(oSelectedTable, l_selPanel);     
        
        String filePath = getLowerTableFilePath();
        
        TableCustomizeUtil.customizeTable(filePath, oSelectedTable);
        
        // Shows the initial count, which is zero because the model was just created empty. Later
        // counts come from the shared listener.
        selectedLabel.setText(m_oPerfResMgr.getResString("SELECTED_RESOURCE")+oSelectedTable.getRowCount());           
        
        /*
         * Using Grid Bag layout for showing the selected resources on top and the label below.
         */
        m_selectedResourcePanel.setLayout(new java.awt.GridBagLayout());
        // The scroll pane fills row 0 with both weights set to 1. The count label below it gets no
        // weight and sits at the line end.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.insets = new java.awt.Insets(4, 10, 4, 10);
        m_selectedResourcePanel.add(l_selPanel, gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 10);
        m_selectedResourcePanel.add(selectedLabel, gridBagConstraints);

        DebugTracer.trace(1, this.getClass().getName(), "initSelectedPanel",
                "Exiting initSelectedPanel");
    }

    /** <p>
     * Title: initTable
     * </p>
     * <p>
     * Description: To initialize the table
     * </p>
     * @param aTableModel , DefaultTableModel
     * @return : PMSTable
     * @throws : */
    private PMSTable initTable(DefaultTableModel aTableModel)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initTable",
                "Exiting initTable");
        // Both tables are built here with the same settings. The caller passes the model, and the
        // model's class decides editability.
        PMSTable aTable = new PMSTable(aTableModel);
        // Users may drag columns into a new order. Row copies use model column indices, so a
        // reordered header does not change what is copied.
        aTable.getTableHeader().setReorderingAllowed(true);
        if (bIsMultiSelect)
        {
            aTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        else
        {
            aTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        aTable.setShowHorizontalLines(false);
        // The header listeners and the double-click handler are attached here, so every table
        // built through initTable gets them.
        setHeaderListners(aTable);
        initMouseAdapter(aTable);
        DebugTracer.trace(1, this.getClass().getName(), "initTable",
                "Exiting initTable");
        return aTable;
    }

    /**
     * 
     * <p>
     * Title: initMouseAdapter
     * </p>
     * <p>
     * Description: Adds the Mouse Adapter listener
     * </p>
     * @param aTable : JTable
     * @return : void
     * @throws :
     */
    private void initMouseAdapter(final JTable aTable)
    {
        aTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A double-click acts like the single-move buttons: on the available table it runs
                // the add handler, and on the selected table the delete handler.
                if (2 == e.getClickCount())
                {
                    // The row index and count are captured before the move, because the move
                    // resets selection to row 0 through setDefaultSelectedRow.
                    int iSelectedRow = aTable.getSelectedRow();
                    int iRowCount = aTable.getRowCount();
                    if (aTable == m_resTable)
                    {
                        btAddOne_actionPerformed();
                    }
                    else
                    {
                        btDeleteOne_actionPerformed();
                    }
                    // Reselects the same index, which after the move holds the next row. Example:
                    // with 5 rows, double-clicking row 2 leaves 4 rows and selects the former row
                    // 3. Double-clicking row 4 fails the check 4 < 4, so selection stays on row 0.
                    if (iSelectedRow < iRowCount - 1)
                    {
                        aTable.getSelectionModel().setSelectionInterval(iSelectedRow, iSelectedRow);
                    }
                }
            }

        });
    }

    /**
     * 
     * <p>
     * Title: setTableCellRenderer
     * </p>
     * <p>
     * Description: Set renderers for all columns
     * </p>
     * @param table : JTable
     * @return : void
     * @throws :
     */
    private void setTableCellRenderer(JTable table)
    {
        // Status columns each get their own StatusTableCellRender. Every other column shares one
        // LinkTableCellRender instance.
        int columnCount = table.getColumnCount();
        LinkTableCellRender l_resRender = new LinkTableCellRender();
        for (int i = 0; i < columnCount; i++)
        {
            TableColumn tblColumn = table.getColumnModel().getColumn(i);
            String strColIdentifier = tblColumn.getIdentifier().toString();
            if ("DEV_STATUS".equals(strColIdentifier)
                    || "IF_OPERATOR_STATUS".equals(strColIdentifier)
                    || "IF_ADMIN_STATUS".equals(strColIdentifier)
                    || "ACT_STATE".equals(strColIdentifier))
            {
                tblColumn.setCellRenderer(new StatusTableCellRender());
            }
            else
            {
                tblColumn.setCellRenderer(l_resRender);
            }

        }

        // Add BitsPersec format for interface speed column(s)
        int index = -1;
        // Switches speed columns to a bits-per-second renderer after the first loop has run, so it
        // replaces the link renderer there. The key at list position i sits in column i + 1
        // because column 0 is the resource name. Example: keys [DEV_NAME, IF_SPEED] put IF_SPEED
        // in column 2.
        for (Object o : m_columnKeyList)
        {
            index++;
            if (o.toString().equals("IF_SPEED") || o.toString().equals("IfSpeed"))
            {
                table.getColumnModel().getColumn(index + 1).setCellRenderer(new BitsPerSecRenderer());
            }
        }
    }

    /** <p>
     * Title: fitColumnWidth
     * </p>
     * <p>
     * Description: This method is used to fit column width to more suitable value
     * </p>
     * @param aTable , JTable
     * @param verScrollBar , JScrollPane
     * @return : void
     * @throws : */
    protected void fitColumnWidth(JTable aTable, JScrollPane verScrollBar)
    {
        DebugTracer.trace(1, this.getClass().getName(), "fitColumnWidth",
                "Entering fitColumnWidth");
        TableColumnModel columnModel = aTable.getColumnModel();
        int tableWidth = verScrollBar.getWidth();
        int colLen = 0;
        int headerWidth = 0;
        int totalLen = 0;
        // Text widths are measured with the look-and-feel label font, not the table's own font.
        FontMetrics fontMetrics = getFontMetrics(UIManager.getFont("Label.font"));

        // Retrieve the width of vertical scrollbar when it shows
        int iBarWidth = verScrollBar.getVerticalScrollBar().getWidth();
        int count = columnModel.getColumnCount();
        // A single column takes the whole viewport width, minus the vertical scrollbar's width
        // when that bar has one, and the method returns early.
        if (count == 1)
        {
            TableColumn column = columnModel.getColumn(0);
            if (0 != iBarWidth)
            {
                column.setPreferredWidth(tableWidth - iBarWidth);
            }
            else
            {
                column.setPreferredWidth(tableWidth);
            }

            return;
        }

        Enumeration e = columnModel.getColumns();
        while (e.hasMoreElements())
        {
            TableColumn column = (TableColumn) e.nextElement();
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
            // Each column's preferred width is its header text width plus 48 pixels of fixed
            // padding (8+8+18+6+8). Example: a 60-pixel header gets 108.
            headerWidth = colLen + 8 + 8 + 18 + 6 + 8;
            totalLen += headerWidth;
            column.setPreferredWidth(headerWidth);
        }
        // Spare width is split evenly between the two middle columns, count/2 and count/2-1.
        // Example: 5 columns, viewport 700, total 500: leftWidth 200, so columns 2 and 1 each gain
        // 100. Column count/2 restarts from its text width plus 26 rather than plus 48.
        if (tableWidth > totalLen)
        {
            int leftWidth = tableWidth - totalLen;
            TableColumn column = columnModel.getColumn(count / 2);
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
            headerWidth = colLen + 26;
            column.setPreferredWidth(headerWidth + leftWidth / 2);

            column = columnModel.getColumn(count / 2 - 1);
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
            headerWidth = colLen + 8 + 8 + 18 + 6 + 8;
            column.setPreferredWidth(headerWidth + leftWidth / 2);

        }
        DebugTracer.trace(1, this.getClass().getName(), "fitColumnWidth",
                "Exiting fitColumnWidth");
    }

    /**
     * <p>
     * Title: setHeaderListners
     * </p>
     * <p>
     * Description: Sets up the listeners for the Table Header
     * </p>
     * @param aTable : JTable
     * @return : void
     * @throws :
     */
    public void setHeaderListners(JTable aTable)
    {
        // The motion listener puts the name of the column under the mouse into the header tooltip.
        aTable.getTableHeader().addMouseMotionListener(new MouseAdatpterListener(aTable));
        aTable.getTableHeader().addMouseListener(new TableHeaderMouseListner(aTable));
    }

    /**
     * 
     * <p>
     * Title: initButtonPanel
     * </p>
     * <p>
     * Description: To initialize the buttons
     * </p>
     * @return : void
     * @throws :
     */
    private void initButtonPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initButtonPanel",
                "Entering initButtonPanel");

        m_buttonPanel = new JPanel();
        // The four move buttons show only icons. Their text-free identity for lookups comes from
        // setComponentCodes.
        m_addOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));

        m_addAllButton = new JButton(
                ResourceMng.getInstance().getIconDirect("pms/ic_select_all.gif"));

        m_deleteOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect.gif"));

        m_deleteAllButton = new JButton(ResourceMng.getInstance()
                .getIconDirect("pms/ic_deselect_all.gif"));

        m_createButton = new JButton(m_resMgr.getResString("THIRD_PRTY_DEV")); //$NON-NLS-1$

        m_oResCountLabel.setText(m_oPerfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")
				+ totalResCount);

        // All move buttons start disabled. updateButtonPnlStatus enables them once rows are
        // selected.
        m_addAllButton.setEnabled(false);
        m_deleteAllButton.setEnabled(false);
        m_addOneButton.setEnabled(false);
        m_deleteOneButton.setEnabled(false);
        // enable "Create" button only for the resource types 1021, 1016 and 1017
        if (1021 == iPmsResTypeId
                || 1016 == iPmsResTypeId
                || 1017 == iPmsResTypeId)
        {
            m_createButton.setEnabled(true);
        }
        else
        {
            m_createButton.setEnabled(false);
        }
        // Alt+T triggers the Create button when it is enabled.
        m_createButton.setMnemonic('T');

        // Create sits in grid column 0 and the count label in column 5, each with weightx 0.5.
        // That pushes the four move buttons, ordered delete one, delete all, add one, add all, to
        // the middle.
        m_buttonPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        m_buttonPanel.add(m_deleteOneButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        m_buttonPanel.add(m_deleteAllButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 4);
        m_buttonPanel.add(m_addOneButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        m_buttonPanel.add(m_addAllButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(4, 10, 4, 0);
        m_buttonPanel.add(m_createButton, gridBagConstraints);
        // Not Supported
		if(7500 == iPmsResTypeId)
		{
			m_createButton.setEnabled(false);
		}

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 10);
        m_buttonPanel.add(m_oResCountLabel, gridBagConstraints);

        m_addAllButton.setActionCommand("addAll");
        m_addOneButton.setActionCommand("addOne");
        m_deleteAllButton.setActionCommand("delAll");
        m_deleteOneButton.setActionCommand("delOne");
        m_createButton.setActionCommand("create");

        // One listener serves all five buttons and dispatches on the action command. The commands
        // are distinct, so exactly one branch matches per event.
        ActionListener l_listener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                DebugTracer.trace(1, "DeviceResourceSelectionPanel",
                        "l_listener.actionPerformed", e.getActionCommand());
                if (e.getActionCommand().equalsIgnoreCase("addAll"))
                {
                    btAddAll_actionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("addOne"))
                {
                    btAddOne_actionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("delAll"))
                {
                    btDeleteAll_actionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("delOne"))
                {
                    btDeleteOne_actionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("create"))
                {
                    btCreate_actionPerformed();
                }

            }
        };

        m_deleteAllButton.addActionListener(l_listener);
        m_deleteOneButton.addActionListener(l_listener);
        m_addAllButton.addActionListener(l_listener);
        m_addOneButton.addActionListener(l_listener);
        m_createButton.addActionListener(l_listener);

        DebugTracer.trace(1, this.getClass().getName(), "initButtonPanel",
                "Exiting initButtonPanel");
    }

    /** <p>
     *Title: initResInfo
     * </p>
     * <p>
     * Description: To initialize the resource information
     * </p>
     * @param oPluginNameValueList , PluginNameAndValueList
     * @param isFilter , boolean
     * @return : boolean
     * @throws : */
    public boolean initResInfo(PluginNameAndValueList oPluginNameValueList, boolean isFilter)
    {

        DebugTracer.trace(1, this.getClass().getName(), "initResInfo",
                "Entering initResInfo");
        // Set to a fresh list before any request goes out, because onReceiveResourceInfoResp
        // appends to this field without checking for null.
        m_resContentList = new ArrayList<StResource>(0);

        // The same variable serves for sending the request and for removing the listener
        // afterwards, so both always use the same code.
        int iCommandCode = 32277;

        if (7500 == iPmsResTypeId)
        {
            iCommandCode = 11537596;
        }

        try
        {
            // A new receiver per request, with this panel as listener, so waitOn sees only that
            // request's final-notification flag.
            m_ResInfoRecv = new PluginResourceInfoRecv();
            m_ResInfoRecv.addListener(this);

            if (7500 == iPmsResTypeId)
            {
                List<StResType> oResMainSubType = TestPathPluginUtil
                        .getMainTypeSubTypesForQuery(iPmsResTypeId);
                // Resource type 7500 is queried once, with its own main and subtypes and its own
                // command code.
                m_resContentList = m_pluginUtil.getResourceInfoList(iUserId, oResMainSubType,
                        oPluginNameValueList, 7500, m_ResInfoRecv,
                        this, iCommandCode);
                // Blocks the calling thread in one-second polls until the final notification
                // arrives. That is why initServicePlugin runs initResInfo on a pool thread rather
                // than on the event thread.
                waitOn();
            }
            else
            {
                List<StResType> oResMainSubType = TestPathPluginUtil
                        .getMainTypeSubTypesForQuery(iPmsResTypeId);
                // Other types are queried twice: first with their own main and subtypes under type
                // 1001, then with the subtypes of 691001, whose result is appended to the list.
                m_resContentList = m_pluginUtil.getResourceInfoList(iUserId, oResMainSubType,
                        oPluginNameValueList, 1001,
                        m_ResInfoRecv, this, iCommandCode);
                waitOn();

                // The first receiver is detached and replaced before the second query. Otherwise
                // waitOn would see the first receiver's flag, already final, and return before the
                // second response arrived.
                PluginCommonUtil.removeListener(m_ResInfoRecv, iCommandCode);
                m_ResInfoRecv = new PluginResourceInfoRecv();
                m_ResInfoRecv.addListener(this);
                List<StResType> resMainSubTypeLstForPTN69 = TestPathPluginUtil
                        .getMainTypeSubTypesForQuery(691001);
                m_resContentList.addAll(m_pluginUtil.getResourceInfoList(iUserId,
                        resMainSubTypeLstForPTN69, oPluginNameValueList,
                        691001, m_ResInfoRecv, this, iCommandCode));
                waitOn();
            }
        }
        catch (PluginException e)
        {
            DebugTracer.trace(e.getMessage());
            String strMessage = e.getMessage();
            // A blank exception message falls back to the FailedInitResInfo text, so the error
            // dialog never shows an empty message.
            if (null == strMessage || "".equals(strMessage))
            {
                strMessage = m_resMgr.getResString("FailedInitResInfo");
            }
            PluginCommonUtil.showErrorMsgDlg(this, strMessage, e.getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(), "initResInfo",
                    "Exiting initResInfo");
            return false;
        }
        finally
        {
            // Runs on success and on failure, detaching whichever receiver was current when the
            // method left the try block.
            PluginCommonUtil.removeListener(m_ResInfoRecv, iCommandCode);
        }

        if (null != m_resContentList && !m_resContentList.isEmpty())
        {
            if (null != oPluginNameValueList)
            {
                // Only the first SUBMAP_NAME entry of the filter is applied. Its value narrows the
                // fetched list in place.
                List<PluginNameAndValue> oNameValueList = oPluginNameValueList.getNameValueList();
                int iListSize = oNameValueList.size();
                for (int i = 0; i < iListSize; i++)
                {
                    if ("SUBMAP_NAME".equalsIgnoreCase(oNameValueList.get(i).getPluginColumnName()))
                    {
                        TestPathPluginUtil.filterBySubmap(oNameValueList.get(i).getPluginColumnValue(), m_resContentList);
                        break;
                    }
                }
            }
            // Rows already in the selected table are taken out of the fetched list and collected
            // in m_tempListSelectedResources, so no resource appears in both tables. That list is
            // rebuilt only when the selected table has rows; otherwise it keeps its previous
            // contents.
            int iSelectedRow = oSelectedTable.getRowCount();
            DefaultTableModel oTableModel = (DefaultTableModel) oSelectedTable.getModel();
            if (0 != iSelectedRow)
            {
                m_tempListSelectedResources = new ArrayList<StResource>();
                for (int i = 0; i < iSelectedRow; i++)
                {
                    StResource oRes = (StResource) oTableModel.getValueAt(i, 0);
                    // Resources with extended attributes are matched by those attributes; all
                    // others are matched by resource ID.
                    if (null != oRes.getExtAttrParamList() && !oRes.getExtAttrParamList().isEmpty())
                    {
                        removeSameRes(oRes);
                    }
                    else
                    {
                        String strRestId = oRes.getResID();
                        removeSameRes(strRestId);
                    }
                }
            }

            // A true result here means there is nothing to show: no resources left, no filter, and
            // nothing selected. In that case the user is told and the tables stay as they were.
            if (checkResAvailability(isFilter))
            {
                CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(),
                        m_resMgr.getResString("NoResouceInfo"));
                return false;
            }
            // First moves resources that sit on devices of the submap chosen in the topology tree
            // into the selected table. Then the remainder replaces the available table's rows.
            addToSelectedResTable();
            addDataForTable(m_resTable, m_resContentList);
            // Enabling Add All here is provisional. updateButtonPnlStatus runs at the end and
            // resets it from the actual row selection.
            if (bIsMultiSelect)
            {
                m_addAllButton.setEnabled(true);
            }
        }
        else
        {
            // An empty result without a filter is reported as no resources and returns false. With
            // a filter, the available table is emptied so the previous result does not remain.
            if (!isFilter)
            {
                CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(),
                        PluginResourceMgr.getInstance().getResString("NoResouceInfo"));
                return false;
            }
            else
            {
                removeAllDataFromTable(m_resTable);
            }
        }
        // Rows are selected before buttons are updated, because updateButtonPnlStatus decides on
        // selected-row counts.
        setDefaultSelectedRow();
        updateButtonPnlStatus();

        DebugTracer.trace(1, this.getClass().getName(), "initResInfo",
                "Exiting initResInfo");
        return true;
    }

    // Polls until the final notification of the current request has been received
    private void waitOn()
    {
        try
        {
            // The loop also stops when the receiver field becomes null, which release does. An
            // interruption stops the polling and is only traced, so the caller continues with
            // whatever has arrived.
            while (null != m_ResInfoRecv && !m_ResInfoRecv.isFinalNotificationRecieved())
            {
                TimeUnit.MILLISECONDS.sleep(1000L);
            }

        }
        catch (InterruptedException e)
        {
            DebugTracer.trace(3, this.getClass().getName(), "waitOn",
                    "Exception on wait method - " + e.getMessage());
        }
    }

    private boolean checkResAvailability(boolean isFilter)
    {
        // Example: an empty list with isFilter false and 0 selected rows gives true. The same
        // empty list with one selected row gives false, because the user still has a choice to
        // confirm.
        return (null == m_resContentList || 0 == m_resContentList.size()) && !isFilter
                && m_selectedModel.getRowCount() == 0;
    }

    /**
     * 
     * <p>
     * Title: removeSameRes
     * </p>
     * <p>
     * Description: Method will avoid the duplicates
     * </p>
     * @param aResId : StResource
     * @return : void
     * @throws :
     */
    private void removeSameRes(StResource aResId)
    {
        if (null != m_resContentList)
        {
            for (int m = 0; m < m_resContentList.size(); m++)
            {
                StResource oStResource = m_resContentList.get(m);

                // The first match is recorded as m_oSelectedResource, moved to
                // m_tempListSelectedResources and removed from the list. The loop then breaks, so
                // a removal never shifts an index still to be visited.
                if (aResId.isExtAttriEqual(oStResource))
                {
                    m_oSelectedResource = oStResource;
                    m_tempListSelectedResources.add(m_resContentList.get(m));
                    m_resContentList.remove(m);
                    DebugTracer.trace(1, this.getClass().getName(),
                            "removeSameRes", "Remove same resource for " + oStResource.getResID());
                    break;
                }
            }
        }
    }

    /**
     * 
     * <p>
     * Title: removeRowData
     * </p>
     * <p>
     * Description: Remove same resource information from the given table model.
     * </p>
     * @param model : DefaultTableModel
     * @param res : StResource
     * @return : void
     * @throws :
     */
    private void removeRowData(DefaultTableModel model, StResource res)
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeRowData",
                "Entering removeRowData");

        // A null resource is ignored. Otherwise the row is found by resource ID, and an index of
        // -1 means the model has no such row.
        if (null == res)
        {
            return;
        }

        int rowIndex = TestPathPluginUtil.getIndex(model, res.getResID());

        if (rowIndex != -1)
        {
            model.removeRow(rowIndex);
        }

        DebugTracer.trace(1, this.getClass().getName(), "removeRowData",
                "Exiting removeRowData");
    }

    /**
     * 
     * <p>
     * Title: removeSameRes
     * </p>
     * <p>
     * Description: Method will avoid the duplicates
     * </p>
     * @param aResId : String
     * @return : void
     * @throws :
     */
    private void removeSameRes(String aResId)
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeSameRes",
                "Entering removeSameRes");

        String l_resId = "";
        if (null != m_resContentList)
        {
            for (int m = 0; m < m_resContentList.size(); m++)
            {
                l_resId = m_resContentList.get(m).getResID();
                // Calls equals on the passed ID, so the ID must not be null. Like the
                // attribute-based overload, only the first matching entry is moved.
                if (aResId.equals(l_resId))
                {
                    m_oSelectedResource = m_resContentList.get(m);
                    m_tempListSelectedResources.add(m_resContentList.get(m));

                    m_resContentList.remove(m);
                    break;
                }
            }
        }
    }

    /** <p>
     * 
     * Title: initColumnInfo
     * </p>
     * <p>
     * Description: To initialize the columnNameInfo
     * </p>
     * @return : void
     * @throws : PluginException */
    private void initColumnInfo() throws PluginException
    {
        DebugTracer.trace(1, this.getClass().getName(), "initColumnInfo",
                "Entering initColumnInfo");

        List<PluginColumnNameInfo> l_columns = null;
        // Cleared first, so if the column fetch throws, the key list stays null rather than
        // keeping an older value.
        m_columnKeyList = null;

        // Column definitions are fetched for type 1001 whatever the panel's own type is. Type 7500
        // then drops three of them.
        l_columns = m_pluginUtil.getPluginColumnNameInfo(
                1001, false, true);

        if (7500 == iPmsResTypeId)
        {
            // One probe object is reused, with its column name changed before each remove call. An
            // entry is removed only if it compares equal to the probe.
            PluginColumnNameInfo oSubnetName = new PluginColumnNameInfo();
            oSubnetName.setColumnName("DEV_STATUS");
            l_columns.remove(oSubnetName);
            oSubnetName.setColumnName("DEV_SUBMAP");
            l_columns.remove(oSubnetName);
            oSubnetName.setColumnName("DEV_ALIAS");
            l_columns.remove(oSubnetName);
        }

        m_columnKeyList = m_pluginUtil.getPluginColumnKey(l_columns);

        String l_resName = m_resMgr.getResString("RES_NAME");
        // The resource name is the first header, matching column 0, which holds the StResource
        // object in every row.
        columns.addElement(l_resName);

        String l_underscore = "_";
        if (null != m_columnKeyList)
        {
            for (int i = 0; i < m_columnKeyList.size(); i++)
            {
                if (7500 == iPmsResTypeId)
                {
                    // Header text comes from the bundle key "<type>_<column key>". Example: key
                    // IF_SPEED under a non-7500 type looks up "1001_IF_SPEED". The vector is
                    // appended to and never cleared, so this method runs once per panel.
                    columns.addElement(m_resMgr.getResString(7500
                            + l_underscore + m_columnKeyList.get(i)));

                }
                else
                {
                    columns.addElement(m_resMgr.getResString(1001
                            + l_underscore + m_columnKeyList.get(i)));
                }
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "initColumnInfo",
                "Exiting initColumnInfo");
    }

    /** <p>
     * Title: addDataForTable
     * </p>
     * <p>
     * Description: To add the data to the table
     * </p>
     * @param aTable , JTable
     * @param aList , List
     * @return : void
     * @throws : */
    private void addDataForTable(JTable aTable, List<StResource> aList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable",
                "Entering addDataForTable");

        List<StResource> l_contentList = aList;
        int l_count = l_contentList.size();
        DefaultTableModel l_model = (DefaultTableModel) aTable.getModel();
        // Replaces rather than appends. Existing rows are removed first, so the table ends up
        // showing exactly the accepted entries of aList.
        removeAllDataFromTable(aTable);

        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable",
                "Now table mode row size is " + l_model.getRowCount()
                        + ", and need process size is " + l_count);

        for (int i = 0; i < l_count; i++)
        {
            StResource strResource = l_contentList.get(i);

            // Null entries are skipped. So is a V8PTN device when the resource type is 1014. Both
            // cases are only traced.
            if (null != strResource
                    && !(1014 == iPmsResTypeId && "V8PTN".equals(strResource
                            .getTDTName())))
            {
                addRowData(l_model, strResource);
            }
            else
            {
                DebugTracer.trace(2, this.getClass().getName(), "addDataForTable",
                        "The resource is null or not support, and ignored. " + strResource);
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable",
                "After process table mode row size is " + l_model.getRowCount());

        setDefaultSelectedRow();
        updateButtonPnlStatus();

        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable",
                "Exiting addDataForTable");
    }

    /** <p>
     * Title: addDataForSelectedTable
     * </p>
     * <p>
     * Description: To append the data to the table
     * </p>
     * @param aTable , JTable
     * @param aList , List
     * @return : void
     * @throws : */
    private void addDataForSelectedTable(JTable aTable, List<StResource> aList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable",
                "Entering addDataForTable");

        List<StResource> l_contentList = aList;
        int l_count = l_contentList.size();
        DefaultTableModel l_model = (DefaultTableModel) aTable.getModel();
        // Appends to the rows already present, without clearing and without the null or V8PTN
        // filtering that addDataForTable applies.
        for (int i = 0; i < l_count; i++)
        {
            addRowData(l_model, l_contentList.get(i));
        }

        setDefaultSelectedRow();
        updateButtonPnlStatus();

        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable",
                "Exiting addDataForTable");
    }

    /**
     * 
     * <p>
     * Title: removeAllDataFromTable
     * </p>
     * <p>
     * Description: removeAllTables
     * </p>
     * @param aTable : JTable
     * @return : void
     * @throws :
     */
    private void removeAllDataFromTable(JTable aTable)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "removeAllDataFromTable", "Entering removeAllDataFromTable");

        DefaultTableModel l_model = (DefaultTableModel) aTable.getModel();
        int l_rowCount = aTable.getRowCount();
        // Removes from the last row to the first, so each index is still valid when it is removed.
        // Each removal fires an event that updates the count label.
        for (int i = l_rowCount - 1; i >= 0; i--)
        {
            l_model.removeRow(i);
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "removeAllDataFromTable", "Exiting removeAllDataFromTable");
    }

    /**
     * 
     * <p>
     * Title: addRowData
     * </p>
     * <p>
     * Description: Add resource data to Table
     * </p>
     * @param model : DefaultTableModel
     * @param aList : StResource
     * @return : void
     * @throws :
     */
    private void addRowData(DefaultTableModel model, StResource aList)
    {
        if (null == aList)
            return;

        StResource l_contentList = aList;

        m_tableData = new Vector<Object>(0);
        // Column 0 holds the StResource itself, which later code casts back from the model.
        m_tableData.addElement(l_contentList);

        HashMap<String, String> map = TestPathPluginUtil.getColValueByStRes(l_contentList);
        if (null != map)
        {
            // One cell per column key, in key order. A key missing from the map yields a null
            // cell. A null map adds no key cells at all.
            for (int i = 0; i < m_columnKeyList.size(); i++)
            {
                String value = map.get(m_columnKeyList.get(i));
                m_tableData.addElement(value);
            }
        }
        m_tableData.addElement(PerfResourceMgr.getInstance().getResString("PHYSICAL_SUBMAP_NAME"));
        model.addRow(m_tableData);
    }

    /**
     * <p>
     * Title: btDeleteAll_actionPerformed
     * </p>
     * <p>
     * Description: To delete all the selected resources in the
     * SelectedResTable
     * </p>
     * @return : void
     * @throws :
     */
    private void btDeleteAll_actionPerformed()

    {
        DebugTracer.trace(1, this.getClass().getName(),
                "btDeleteAll_actionPerformed", "Entering btDeleteAll_actionPerformed");

        // Moves every selected-table row back to the available table in one bulk step, whatever
        // rows are highlighted.
        moveItems(oSelectedTable, m_resTable, true);

        DebugTracer.trace(1, this.getClass().getName(),
                "btDeleteAll_actionPerformed", "Exiting btDeleteAll_actionPerformed");
    }

    /**
     * <p>
     * Title: btDeleteOne_actionPerformed
     * </p>
     * <p>
     * Description: To delete a Resoure in the selected table
     * </p>
     * @return : void
     * @throws :
     */
    private void btDeleteOne_actionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "btDeleteOne_actionPerformed", "Entering btDeleteOne_actionPerformed");

        boolean b_RemoveAll = false;
        
        // Move all rows at once when the selected table is empty and every available row is selected.
        if ((0 == oSelectedTable.getRowCount()) && (m_resTable.getSelectedRowCount() == m_resTable.getRowCount()))
        {
        	b_RemoveAll = true;
        }
        
        // When the flag is false, only the rows highlighted in the selected table move back.
        moveItems(oSelectedTable, m_resTable, b_RemoveAll);

        DebugTracer.trace(1, this.getClass().getName(),
                "btDeleteOne_actionPerformed", "Exiting btDeleteOne_actionPerformed");
    }

    /**
     * <p>
     * Title: btAddAll_actionPerformed
     * </p>
     * <p>
     * Description: To add all the selected resources in the SelectedResTable
     * </p>
     * @return : void
     * @throws :
     */
    private void btAddAll_actionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "btAddAll_actionPerformed", "Entering btAddAll_actionPerformed");

        // In single-select mode, a selection that already holds one row blocks the add with an
        // error, and nothing moves.
        if (!bIsMultiSelect)
        {
            int l_sltRowCount = oSelectedTable.getRowCount();
            if (1 == l_sltRowCount)
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                        m_resMgr.getResString("SelectOneResInfo"));
                return;
            }
        }

        moveItems(m_resTable, oSelectedTable, true);

        DebugTracer.trace(1, this.getClass().getName(),
                "btAddAll_actionPerformed", "Exiting btAddAll_actionPerformed");
    }

    /**
     * <p>
     * Title: btAddOne_actionPerformed
     * </p>
     * <p>
     * Description: To add a single resource to the SelectedResTable
     * </p>
     * @return : void
     * @throws :
     */
    private void btAddOne_actionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "btAddOne_actionPerformed", "Entering btAddOne_actionPerformed");
        if (!bIsMultiSelect)
        {
            int l_sltRowCount = oSelectedTable.getRowCount();
            if (1 == l_sltRowCount)
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                        m_resMgr.getResString("SelectOneResInfo"));
                return;
            }
        }

        boolean b_AddAll = false;
        // Example: the selected table is empty and all 3 available rows are highlighted. The bulk
        // move in moveAllRow then replaces copying row by row.
        if (0 == oSelectedTable.getRowCount()
                && (m_resTable.getSelectedRowCount() == m_resTable.getRowCount()))
        {
            b_AddAll = true;
        }
        
        moveItems(m_resTable, oSelectedTable, b_AddAll);

        DebugTracer.trace(1, this.getClass().getName(), "btAddOne_actionPerformed",
                "Exiting btAddOne_actionPerformed");
    }

    /**
     * <p>
     * Title: btCreate_actionPerformed
     * </p>
     * <p>
     * Description: To create the third party device
     * </p>
     * @return : void
     * @throws :
     */
    private void btCreate_actionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "btCreate_actionPerformed", "Entering btCreate_actionPerformed");

        if (m_thirdPartyDevSelDialog == null)
        {
            m_thirdPartyDevSelDialog = new ThirdPartySelectDialog(FrameworkUtilities.getMainFrame(),
                    true, true);
        }
        else
        {
            m_thirdPartyDevSelDialog.clearAddResPanel();
        }

        // The result collections are read as soon as setVisible returns.
        m_thirdPartyDevSelDialog.setVisible(true);

        Collection<ThirdPartyResInfo> createdResources = m_thirdPartyDevSelDialog
                .getCreatedResources();
        Collection<ThirdPartyResInfo> deletedResources = m_thirdPartyDevSelDialog
                .getDeletedResources();

        // Snapshots the column-0 objects of both tables. contains matches a converted third-party
        // resource only if StResource's equals and hashCode treat it as equal to the stored
        // object.
        HashSet<Object> existedSelResourceSet = new HashSet<Object>();

        DefaultTableModel selectedModel = (DefaultTableModel) oSelectedTable.getModel();
        int len = selectedModel.getRowCount();

        for (int i = 0; i < len; i++)
        {
            Object obj = selectedModel.getValueAt(i, 0);
            existedSelResourceSet.add(obj);
        }

        HashSet<Object> existedResourceSet = new HashSet<Object>();

        DefaultTableModel resModel = (DefaultTableModel) m_resTable.getModel();
        int len1 = resModel.getRowCount();

        for (int i = 0; i < len1; i++)
        {
            Object obj = resModel.getValueAt(i, 0);
            existedResourceSet.add(obj);
        }

        // The converter is given the current column keys, so the converted resources fill the same
        // columns as fetched ones.
        TestPathPluginUtil testUtil = new TestPathPluginUtil();
        testUtil.setColKeyList(m_columnKeyList);

        Iterator<ThirdPartyResInfo> it = createdResources.iterator();

        while (it.hasNext())
        {
            ThirdPartyResInfo currResource = it.next();
            StResource thirdPartyStRes = testUtil.convertThirdPartDevToStRes(
                    currResource, true);
            // if the resource is selected and was moved to m_resourceModel, it
            // needs to be removed from m_resourceModel, and added to
            // m_selectedModel
            if (existedResourceSet.contains(thirdPartyStRes) && currResource.isItemSelected())
            {
                removeRowData(resModel, thirdPartyStRes);
                addRowData(selectedModel, thirdPartyStRes);
            }
            // if the resource is selected and was not moved to m_resourceModel,
            // we only need to add it to m_selectedModel
            else if (!existedSelResourceSet.contains(thirdPartyStRes) && currResource.isItemSelected())
            {
                addRowData(selectedModel, thirdPartyStRes);
            }
            // if the resource is unselected, we only need to remove it
            // from m_selectedModel(if it is in it)
            else if (existedSelResourceSet.contains(thirdPartyStRes) && !currResource.isItemSelected())
            {
                removeRowData(selectedModel, thirdPartyStRes);
            }
            // if the resource is not in m_resourceModel and not
            // unselected,
            // we don't do any thing
        }

        // Deleted resources are only taken out of the selected table. One still listed in the
        // available table stays there.
        it = deletedResources.iterator();
        while (it.hasNext())
        {
            ThirdPartyResInfo currResource = it.next();
            StResource thirdPartyStRes = testUtil.convertThirdPartDevToStRes(currResource, true);
            // a deleted resource that is selected is removed from m_selectedModel
            if (currResource.isItemSelected())
            {
                removeRowData(selectedModel, thirdPartyStRes);
            }
        }
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        DebugTracer.trace(1, this.getClass().getName(),
                "btCreate_actionPerformed", "Exiting btCreate_actionPerformed");
    }

    /**
     * 
     * <p>
     * Title: setDefaultSelectedRow
     * </p>
     * <p>
     * Description: To Set Default Selected Row
     * </p>
     * @param table : JTable
     * @return : void
     * @throws :
     */
    private void setDefaultSelectedRow(JTable table)
    {
        int l_resSize = table.getRowCount();
        if (0 < l_resSize)
        {
            // Selecting the first row keeps a non-empty table with a selected row, which enables
            // its buttons through updateButtonPnlStatus.
            table.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * <p>
     * Title: setDefaultSelectedRow
     * </p>
     * <p>
     * Description: To Set Default Selected Row
     * </p>
     * @return : void
     * @throws :
     */
    private void setDefaultSelectedRow()
    {
        // Called before each updateButtonPnlStatus, because button states depend on selected rows,
        // not on how many rows a table has.
        setDefaultSelectedRow(oSelectedTable);
        setDefaultSelectedRow(m_resTable);
    }

    /**
     * <p>
     * Title: moveItems
     * </p>
     * <p>
     * Description: To move data between selected table and resource table
     * </p>
     * @param fromTable : JTable
     * @param toTable : JTable
     * @param isAddAll : boolean
     * @return : void
     * @throws :
     */
    private void moveItems(JTable fromTable, JTable toTable, boolean isAddAll)
    {
        if (isAddAll)
        {
            // The bulk path moves whole row vectors at once. It still resets selection, buttons
            // and focus, then returns.
            moveAllRow(fromTable, toTable);
            setDefaultSelectedRow();
            updateButtonPnlStatus();
            setFocusAfterResourceSelection(fromTable);
            return;
        }

        int[] select = fromTable.getSelectedRows();
        if (fromTable.getSelectedRowCount() > 0)
        {
            DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();
            DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
            // All highlighted rows are copied first, in ascending index order, reading model
            // columns 0 to columns.size()-1.
            for (int j = 0; j <= select.length - 1; j++)
            {
                ArrayList<Object> oRowData = new ArrayList<Object>(0);
                for (int iColIndex = 0; iColIndex < columns.size(); iColIndex++)
                {
                    oRowData.add(fromModel.getValueAt(select[j], iColIndex));
                }
                toModel.addRow(oRowData.toArray());
            }

            // Removal runs from the highest index down so earlier removals do not shift the rows
            // still to be removed. Example: with rows [1, 3] highlighted, row 3 goes before row 1.
            for (int j = select.length - 1; j >= 0; j--)
            {
                fromModel.removeRow(select[j]);
            }
        }
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        setFocusAfterResourceSelection(fromTable);
    }

    /**
     * <p>
     * Title: updateButtonPnlStatus
     * </p>
     * <p>
     * Description: To update the button panel status
     * </p>
     * @return : void
     * @throws :
     */
    private void updateButtonPnlStatus()
    {
        // Both values are counts of highlighted rows, not of all rows. A table with rows but
        // nothing highlighted disables its buttons.
        int l_selectedCount = oSelectedTable.getSelectedRowCount();
        int l_resRowCount = m_resTable.getSelectedRowCount();

        if (bIsMultiSelect)
        {
            // Multi-select: the add pair follows the available table's selection, and the delete
            // pair follows the selected table's selection.
            if (0 == l_resRowCount)
            {
                m_addOneButton.setEnabled(false);
                m_addAllButton.setEnabled(false);
            }
            else
            {
                m_addOneButton.setEnabled(true);
                m_addAllButton.setEnabled(true);
            }
            if (0 == l_selectedCount)
            {
                m_deleteOneButton.setEnabled(false);
                m_deleteAllButton.setEnabled(false);
            }
            else
            {
                m_deleteOneButton.setEnabled(true);
                m_deleteAllButton.setEnabled(true);
            }
        }
        // single select
        else
        {
            // Single-select: exactly one highlighted selected row turns add off and delete on;
            // otherwise it is the reverse. Add All is not touched in this mode and keeps its last
            // state.
            if (l_selectedCount == 1)
            {
                m_addOneButton.setEnabled(false);
                m_deleteOneButton.setEnabled(true);
                m_deleteAllButton.setEnabled(true);
            }
            else
            {
                m_addOneButton.setEnabled(true);
                m_deleteOneButton.setEnabled(false);
                m_deleteAllButton.setEnabled(false);
            }
        }
    }

    /**
     * 
     * <p>
     * Title: moveAllRow
     * </p>
     * <p>
     * Description: Move the all row data from one table to another
     * </p>
     * @param oFromTable
     * @param oToTable
     * @return : void
     * @throws :
     */
    private void moveAllRow(JTable oFromTable, JTable oToTable)
    {
        DebugTracer.trace(1, this.getClass().getName(), "moveAllRow",
                "Entering moveAllRow");

        DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();
        DefaultTableModel oToModel = (DefaultTableModel) oToTable.getModel();

        if (0 != oFromModel.getDataVector().size())
        {
            // Clones the source row list so the same row vectors can be appended to the target.
            // The source list is then cleared directly.
            Vector<?> oFromVec = (Vector<?>) oFromModel.getDataVector().clone();
            ((Vector) oToModel.getDataVector()).addAll(oFromVec);
            oFromModel.getDataVector().clear();
        }

        // The data vectors were changed without model events, so both models fire a full data
        // change. That is what updates the count labels and redraws the rows.
        oToModel.fireTableDataChanged();

        oToTable.updateUI();
        oToTable.repaint();

        oFromModel.fireTableDataChanged();
        oFromTable.updateUI();
        oFromTable.repaint();

        DebugTracer.trace(1, this.getClass().getName(), "moveAllRow",
                "Exiting moveAllRow");
    }

    /**
     * <p>
     * Title: initInventoryPlugin
     * </p>
     * <p>
     * Description:
     * </p>
     * @param aUseId : int
     * @param pmsResType : int
     * @param aResMainSubType : ArrayList<StResType>
     * @param aIsMultiSelect : boolean
     * @param aSelectedResList : ArrayList<StResource>
     * @param aStNETypeAndVer : ArrayList<StDevTypeAndVer>
     * @return : JPanel
     * @throws :
     */
    public JPanel initInventoryPlugin(int aUseId,int pmsResType, ArrayList<StResType> aResMainSubType,
            boolean aIsMultiSelect, ArrayList<StResource> aSelectedResList,
            ArrayList<StDevTypeAndVer> aStNETypeAndVer)
    {
        // Returns this panel unbuilt, without storing the arguments. The tables and buttons exist
        // only after initServicePlugin.
        return this;
    }

    /**
     * <p>
     * Title: initServicePlugin
     * </p>
     * <p>
     * Description:
     * </p>
     * @param aUseId : int
     * @param pmsResType : int
     * @param aResMainSubType : ArrayList<StResType>
     * @param aIsMultiSelect : boolean
     * @param aSelectedResList : ArrayList<StResource>
     * @return : JPanel
     * @throws :
     */
    public JPanel initServicePlugin(int aUseId, int pmsResType, ArrayList<StResType> aResMainSubType,
            boolean aIsMultiSelect, final ArrayList<StResource> aSelectedResList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initServicePlugin",
                "Entering initServicePlugin");

        // The user ID is passed with every resource request, and the type ID selects query types,
        // columns, buttons and customization files.
        iUserId = aUseId;
        iPmsResTypeId = pmsResType;

        try
        {
            // If this lookup fails no panel is built. initialize reads its type ID to find the
            // table customization files.
            m_oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    iPmsResTypeId);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            return null;
        }
        // A null type list aborts with null before any widget is built.
        if (null == aResMainSubType)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "initInvertoryPlugin", "The resource type infomation is null");
            return null;
        }

        // Must be set before initialize, because initTable and the move handlers read this flag.
        bIsMultiSelect = aIsMultiSelect;

        try
        {
            // The columns must exist before initialize builds the tables. A failure here reports
            // the server as unreachable and returns null.
            initColumnInfo();
        }
        catch (PluginException e)
        {
            DebugTracer.trace(e);
            PluginCommonUtil.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "ServerNotReachable"));
            return null;
        }

        initialize();

        if (null != aSelectedResList && !aSelectedResList.isEmpty())
        {
            // The caller's selection is shown at once. A fetch then fills the available table, and
            // updateSelectedResourceInfo swaps in the fetched versions of the selected resources.
            addDataForTable(oSelectedTable, aSelectedResList);
            SwingUtilities.invokeLater(new Runnable()
            {

                @Override
                public void run()
                {
                    DebugTracer.trace(1, getClass().getName(), "initServicePlugin ",
                            "PMS Thread -->Enter - creating the test path plugin progress thread");
                    // The dialog is created on the event thread, and every later access to the
                    // progressDialog field also happens inside event-thread runnables.
                    progressDialog = new TestpathPluginProgressDlg(
                            PerfResourceMgr.getInstance().getResString("GET_RES_INFO_FROM_SERVER"));
                    Runnable runnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            DebugTracer
                                    .trace(
                                            1,
                                            getClass().getName(),
                                            "initServicePlugin ",
                                            "PMS Thread -->Enter - initialing the resource info thread");
                            boolean l_success;
                            try
                            {
                                // Called with no filter, so an empty result shows the no-resources
                                // message and returns false. The early return still runs the
                                // finally block that closes the dialog.
                                l_success = initResInfo(null, false);
                                if (!l_success)
                                {
                                    DebugTracer
                                            .trace(
                                                    1,
                                                    getClass().getName(),
                                                    "initServicePlugin",
                                                    "Not Success initServicePlugin");
                                    return;
                                }
                                // The table update is queued before the finally block's close
                                // runnable, so it runs first on the event thread.
                                SwingUtilities.invokeLater(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        updateSelectedResourceInfo(aSelectedResList);
                                    }
                                });
                            }
                            catch (Exception exception)
                            {
                                // On an exception, the dialog is hidden and the error shown first.
                                // The close runnable queued in finally then disposes it and clears
                                // the field.
                                SwingUtilities.invokeLater(new Runnable()
                                {

                                    @Override
                                    public void run()
                                    {
                                        progressDialog.setVisible(false);
                                        CommonUtility.showErrorMsgDlg(PerfResourceMgr
                                                .getInstance().getResString("OPERATION_FAILED"), -1);
                                    }

                                });
                                DebugTracer
                                        .trace(" An exception occurred while getting resource information\n "
                                                + exception);
                                DebugTracer.trace(exception);
                            }
                            finally
                            {
                                SwingUtilities.invokeLater(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        progressDialog.setVisible(false);
                                        progressDialog.dispose();
                                        progressDialog = null;
                                    }
                                });
                            }
                            DebugTracer
                                    .trace(
                                            1,
                                            getClass().getName(),
                                            "initServicePlugin ",
                                            "PMS Thread -->Exit - initialing the resource info thread");
                        }
                    };
                    ThreadPool pool = ThreadPool.getInstance();
                    // The fetch is queued on the shared pool before the dialog is shown.
                    // initResInfo blocks in waitOn on that pool thread, not on the event thread.
                    pool.execute(runnable);
                    progressDialog.setVisible(true);
                    DebugTracer
                            .trace(
                                    1,
                                    getClass().getName(),
                                    "initServicePlugin ",
                                    "PMS Thread -->Exit - creating the test path plugin progress thread");
                }
            });
        }
        else
        {
            // Without a preselection, no fetch starts here. Outside hub mode, the filter dialog
            // opens on the event thread, except for types 1028 and 2003.
            if (!PMSUtil.getIsHub())
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        DebugTracer
                                .trace(
                                        1,
                                        getClass().getName(),
                                        "initServicePlugin ",
                                        "PMS Thread -->Enter - openFilterDlg thread");
                        if (iPmsResTypeId != 1028
                                && iPmsResTypeId != 2003)
                        {
                            m_queryPnl.openFilterDlg();
                        }
                        DebugTracer
                                .trace(
                                        1,
                                        getClass().getName(),
                                        "initServicePlugin ",
                                        "PMS Thread -->Exit - openFilterDlg thread");
                    }
                });
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "initServicePlugin",
                "Exiting initServicePlugin");
        return this;
    }

    /** <p>
     * Title: updateSelectedResourceInfo
     * </p>
     * <p>
     * Description: To update the selected resource info
     * </p>
     * @param aSelectedResList , List
     * @return : void
     * @throws : */
    private void updateSelectedResourceInfo(List<StResource> aSelectedResList)
    {
        // Pairs each preselected resource with the fetched ones that initResInfo took out of the
        // list, matching by resource ID or, failing that, by extended attributes. If either list
        // is empty, the tables are left alone.
        ArrayList<StResource> SelectedResList = new ArrayList<StResource>();
        if (null != aSelectedResList && !aSelectedResList.isEmpty()
                && m_tempListSelectedResources != null && !m_tempListSelectedResources.isEmpty())
        {
            int iSize = aSelectedResList.size();
            for (int i = 0; i < iSize; i++)
            {
                int iLen = m_tempListSelectedResources.size();
                for (int j = 0; j < iLen; j++)
                {
                    if (aSelectedResList.get(i).getResID().equals(
                            m_tempListSelectedResources.get(j).getResID()))
                    {
                        SelectedResList.add(m_tempListSelectedResources.get(j));
                    }
                    else if (aSelectedResList.get(i).isExtAttriEqual(
                            m_tempListSelectedResources.get(j)))
                    {
                        SelectedResList.add(m_tempListSelectedResources.get(j));
                    }
                }
            }

            // Both tables are refilled. The available table gets the remaining fetched list, and
            // the selected table gets the fetched versions of the caller's selection.
            addDataForTable(m_resTable, m_resContentList);
            addDataForTable(oSelectedTable, SelectedResList);
        }
        updateResource(SelectedResList);
    }

    /**
     * 
     * <p>
     * Title: updateResource
     * </p>
     * <p>
     * Description: To update the resource
     * </p>
     * @param selectedResList
     * @return : void
     * @throws :
     */
    private void updateResource(ArrayList<StResource> selectedResList)
    {
        // Applies only when exactly one resource is selected and its extended attributes match
        // m_oSelectedResource. The passed list is then cleared and refilled with that resource,
        // which replaces the selected table's content.
        if (null != m_oSelectedResource && null != selectedResList && 1 == selectedResList.size()
                && selectedResList.get(0).isExtAttriEqual(m_oSelectedResource))
        {
            selectedResList.clear();
            selectedResList.add(m_oSelectedResource);
            addDataForTable(oSelectedTable, selectedResList);
        }
    }

    /**
     * 
     * <p>
     * Title: addToSelectedResTable
     * </p>
     * <p>
     * Description: add the resource to the selected resource table
     * </p>
     * @return : void
     * @throws :
     */
    private void addToSelectedResTable()
    {
        // Asks the tree factory for the selected tree panel with argument -1. Nothing changes
        // unless that panel is a topology view.
        IResourceView treeViewPanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(
                -1);
        List<DeviceInfo> submapDevList = null;
        if (treeViewPanel instanceof TopoViewTreePanel)
        {
            TopoViewTreePanel topoViewTreePanel = (TopoViewTreePanel) treeViewPanel;
            submapDevList = topoViewTreePanel.getDeviceListForSelectedSubmap();
            List<StResource> tempResList = new ArrayList<StResource>(0);
            List<StResource> tempResContentList = new ArrayList<StResource>(0);
            if (null != submapDevList && 0 < submapDevList.size())
            {
                for (StResource stResource : m_resContentList)
                {
                    // A probe DeviceInfo carrying only the resource's NE ID is tested against the
                    // submap's device list. A hit puts the resource in the selected table, a miss
                    // keeps it available.
                    DeviceInfo devInfo = new DeviceInfo();
                    devInfo.setDeviceID(stResource.getNeID());
                    if (submapDevList.contains(devInfo))
                    {
                        tempResList.add(stResource);
                    }
                    else
                    {
                        tempResContentList.add(stResource);
                    }
                }
            }
            else
            {
                // With no devices in the selected submap, every fetched resource stays available.
                tempResContentList.addAll(m_resContentList);
            }
            addDataForSelectedTable(oSelectedTable, tempResList);
            // The fetched list keeps its identity and only its contents are replaced, so any
            // holder of this list object sees the trimmed list.
            m_resContentList.clear();
            m_resContentList.addAll(tempResContentList);
            tempResContentList.clear();
        }
    }

    /**
     * <p>
     * Title: getSelectedResourceList
     * </p>
     * <p>
     * Description:
     * </p>
     * @return : StResourceAndNE
     * @throws :
     */
    public StResourceAndNE getSelectedResourceList()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "getSelectedResourceList", "Entering getSelectedResourceList");

        int iSelectedCount = oSelectedTable.getRowCount();
        DefaultTableModel oTableModel = (DefaultTableModel) oSelectedTable.getModel();
        oSelectedResOrNE.setGlobal(false);

        // An empty selection warns the user and returns null, so callers must handle null.
        if (0 == iSelectedCount)
        {
            PluginCommonUtil.showWarningMsgDlg(this, m_resMgr.getResString("selectNothing"));
            DebugTracer.trace(1, this.getClass().getName(),
                    "getSelectedResourceList", "Exiting getSelectedResourceList");
            return null;
        }

        else if (1 == iSelectedCount)
        {
            // A single resource is refused with a warning when a test generation policy is enabled
            // for the type, except for type 7500.
            if (TestPathResPanel.isTestGenerationPolicyEnabled(iPmsResTypeId)
                    && 7500 != iPmsResTypeId)
            {
                PluginCommonUtil.showWarningMsgDlg(this, m_resMgr
                        .getResString("TEST_PATH_MULTI_RES_VALIDATION"));
                DebugTracer.trace(1, this.getClass().getName(),
                        "getSelectedResourceList", "Exiting getSelectedResourceList");
                return null;
            }
            ArrayList<StResource> oSelectedContentList = new ArrayList<StResource>(0);
            for (int i = 0; i < iSelectedCount; i++)
            {
                StResource oResInfo = (StResource) oTableModel.getValueAt(i, 0);
                oSelectedContentList.add(oResInfo);
            }
            oSelectedResOrNE.setResList(oSelectedContentList);
            DebugTracer.trace(1, this.getClass().getName(),
                    "getSelectedResourceList", "Exiting getSelectedResourceList");
            return oSelectedResOrNE;
        }
        else
        // more than one selected row
        {
            // Each selected row's column-0 StResource is collected in table order into the shared
            // result object.
            ArrayList<StResource> oSelectedContentList = new ArrayList<StResource>(0);
            for (int i = 0; i < iSelectedCount; i++)
            {
                StResource oResInfo = (StResource) oTableModel.getValueAt(i, 0);
                oSelectedContentList.add(oResInfo);
            }
            oSelectedResOrNE.setResList(oSelectedContentList);

            DebugTracer.trace(1, this.getClass().getName(),
                    "getSelectedResourceList", "Exiting getSelectedResourceList");

            return oSelectedResOrNE;
        }

    }

    /**
     * <p>
     * Title: changeResDisplayType
     * </p>
     * <p>
     * Description:
     * </p>
     * @param aIsGlobal : boolean
     * @return : void
     * @throws :
     */
    public void changeResDisplayType(boolean aIsGlobal)
    {
    }

    /**
     * <p>
     * Title: release
     * </p>
     * <p>
     * Description: Release the resources
     * </p>
     * @return : void
     * @throws :
     */
    public void release()
    {
        // Detaching and nulling the receiver also lets a running waitOn loop exit. After release,
        // m_pluginUtil is null, so the panel must not be used for further queries.
        if (null != m_ResInfoRecv)
        {
            m_ResInfoRecv.removeListener();
            m_ResInfoRecv = null;
        }

        TestPathPluginUtil.clearPathResourceMap();
        m_pluginUtil = null;
        if (null != m_queryPnl)
        {
            m_queryPnl.removeAll();
            m_queryPnl = null;
        }
        m_thirdPartyDevSelDialog = null;
    }

    /**
     * <p>
     * Title: isResPreSelectionSupported
     * </p>
     * <p>
     * Description:
     * </p>
     * @return : boolean
     * @throws :
     */
    public boolean isResPreSelectionSupported()
    {
        // No pre-selection step is offered, which matches getPreResourceGenPanel returning null.
        return false;
    }

    public Vector<String> getColumnInfo()
    {
        // Returns the live header vector, so changes made by a caller show up in this panel too.
        return columns;
    }
    
	public List<String> getColumnKeyList() 
	{
		// Returns the live key list used for column identifiers, row layout and speed renderers.
		return m_columnKeyList;
	}

    /**
     * <p>
     * Title: onReceiveResourceInfoResp
     * </p>
     * <p>
     * Description:
     * </p>
     * @param asnResourceInfoResp : AsnGetTDTResInfoResponse
     * @return : void
     * @throws :
     */
    public void onReceiveResourceInfoResp(AsnGetTDTResInfoResponse asnResourceInfoResp)
    {
        // A null response restores the default cursor and ends handling without touching the list.
        if (null == asnResourceInfoResp)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "onReceiveResourceInfoResp", "Null Response from server");
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            return;
        }

        ArrayList<StResource> l_ResourceInfoList = null;
        // Call the asn parsing here to get Resource info data..
        l_ResourceInfoList = PluginControllerUtil.getInstance().getResListByAsn(
                asnResourceInfoResp);

        if (null != l_ResourceInfoList)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "onReceiveResourceInfoResp", "Received " + l_ResourceInfoList.size()
                            + " resources from Server");
            // Batches are appended in arrival order to the list that initResInfo prepared before
            // sending.
            m_resContentList.addAll(l_ResourceInfoList);
        }

        // Only traced here. waitOn detects completion through the receiver's own flag.
        if (true == asnResourceInfoResp.isFinalNotification())
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "onReceiveResourceInfoResp", "Final notification from server received");
        }
    }

    /**
     * <p>
     * Title: initMaxResSelection
     * </p>
     * <p>
     * Description:
     * </p>
     * @param maxResSelection : int
     * @return : void
     * @throws :
     */
    public void initMaxResSelection(int maxResSelection)
    {
    }

    /**
     * 
     * <p>
     * Title: initTableColId
     * </p>
     * <p>
     * Description: Set col id in table header
     * </p>
     * 
     * @param table
     * @return : void
     * @throws :
     */
    private void initTableColId(JTable table)
    {
        if (table != null)
        {
            int columnCount = table.getColumnCount();
            for (int i = 0; i < columnCount; i++)
            {
                TableColumn tblColumn = table.getColumnModel().getColumn(i);

                // Column 0 gets the RES_NAME identifier and column i gets key i-1. Example: keys
                // [DEV_STATUS] make column 1's identifier DEV_STATUS, which setTableCellRenderer
                // then matches for a status renderer.
                if (i == 0)
                {
                    tblColumn.setIdentifier("RES_NAME");
                }
                else
                {
                    if (m_columnKeyList != null)
                    {
                        tblColumn.setIdentifier(m_columnKeyList.get(i - 1));
                    }
                }
            }
        }
    }
    
	/**
	 * Get the table column info data from the file.
	 * @return
	 */
	public TableColumnInfo getCustColumnInfo()
	{
		TableColumnInfo colInfo = null;

		String filePath = getUpperTableFilePath();

		// Reads the saved column layout of the upper table only. The lower table's file is used
		// only while it is being built.
		colInfo = TableCustomizeUtil.readTableColumnInfo(filePath);

		return colInfo;
	}

	/**
	 * Get the upper table column path information file path .
	 * @return the File Absolute path directory
	 */
	private String getUpperTableFilePath() {
		// The path depends on the type ID and the "testlinkupper" tag, so m_oResourceTypeInfo must
		// be set before this runs.
		String filePath = TableCustomizeUtil.getFilePathName(m_oResourceTypeInfo.getResTypeID(),"testlinkupper");
		return filePath;
	}
	/**
	 * Get the lower table column path information file path . 
	 * @return
	 */
	private String getLowerTableFilePath()
	{
		// Same lookup as the upper path, with the "testlinklower" tag, for the selected table.
		String filePath = TableCustomizeUtil.getFilePathName(m_oResourceTypeInfo.getResTypeID(),"testlinklower");
		return filePath;
	}

    /**
     * 
     * <p>Title: setTableHeaderRenderer</p>
     * <p>Description: Set the renderers for the table header</p>
     * @param oTable
     * @return : void
     * @throws :
     */
    private void setTableHeaderRenderer(JTable oTable)
    {
        // One sort-button renderer instance is shared by every header column of the table.
        SortButtonRenderer oSortRenderer = new SortButtonRenderer();
        int columnCount = oTable.getColumnCount();
        for (int i = 0; i < columnCount; i++)
        {
            TableColumn tblColumn = oTable.getColumnModel().getColumn(i);
            tblColumn.setHeaderRenderer(oSortRenderer);
        }
    }

    /** <p>
     * Title: setFocusAfterResourceSelection
     * </p>
     * <p>
     * Description:
     * </p>
     * @param fromTable
     * @return : void
     * @throws : */
    private void setFocusAfterResourceSelection(JTable fromTable)
    {
        int rowCount = fromTable.getModel().getRowCount();
        // Acts only when the source table has been emptied. Focus goes to Add One, then moves to
        // Delete One if that button is enabled, so it lands on the button that can still act.
        if (0 == rowCount)
        {
            m_addOneButton.requestFocus();
            if (m_deleteOneButton.isEnabled())
            {
                m_deleteOneButton.requestFocus();
            }
        }
    }
    
    /**
     * MouseAdatpterListener
     * 
     */
    public static class MouseAdatpterListener extends MouseMotionAdapter
    {
        private JTable aTable;
        
        public void mouseMoved(MouseEvent ex)
        {
            // getColumnIndexAtX returns -1 past the last column, and then the previous tooltip is
            // left unchanged.
            int oColNum = aTable.getColumnModel().getColumnIndexAtX(ex.getX());
            if (oColNum > -1)
            {
                aTable.getTableHeader().setToolTipText(aTable.getColumnName(oColNum));
            }
        }
        public MouseAdatpterListener(JTable aTable)
        {
            // Keeps the table whose header this listener watches, so each table gets its own
            // instance.
            this.aTable = aTable;
        }
    }
    
}
