/*
 * Provides a two-table Swing chooser: an available-resources panel on top, a row of move buttons,
 * and a table of selected resources below. Buttons, double-clicks, and header clicks or the space
 * key lead to moveItems/moveAllRow and removeItems/removeAllRow. These copy row vectors between
 * the available SvTableModel and the selected SortableTableModel, then refresh the selection,
 * button states, the selected-count title and focus. initTable rebuilds the selected table so its
 * column order follows the available table's headers, and only the name, type and the IP column
 * matching searchMode stay visible. getResourceConfig and getSelectedResTypeList read the selected
 * rows back by column label, and a registered listener hears the selected count after each user
 * move.
 */
package com.huawei.pmsutility.monitorconfiguration.slip.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.components.LinkCommonTable;
import com.huawei.pmsutility.common.components.TableComparator;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.QueryDataSelectionListener;
import com.huawei.pmsutility.common.util.UIFactory;
import com.huawei.pmsutility.dq.common.IResourceSelection;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.ReflectionUtilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Resource selection panel used by modelling window, user can select multiple
 * resource using this panel.
 */
public class ResourceSelectionPanel extends JPanel implements IResourceSelection {
    private static final long serialVersionUID = 1826442687391545215L;

    /**
     * Resources handed to the list constructor; the other constructors leave it null, and being
     * transient it is not written out with the panel.
     */
    protected transient List<IResourceInfo> globalResources;

    /**
     * Available-resources panel, replaced by initResourcePanel; its table's header order drives
     * the selected table's column order in initTable.
     */
    protected CompositeResListPanel oResourcePanel = null;

    /**
     * Selected resource table.
     */
    protected ExtendedTable oSelectedTable = null;

    /**
     * Receives the selected row count after moves; set and cleared through the register and remove
     * methods and by setToNull.
     */
    private transient QueryDataSelectionListener listener;

    private JPanel m_oButtonPanel = null;

    /**
     * Model behind the selected table, created once in initSelectedPanel and reused when the
     * selected table is rebuilt, so selected rows survive a search mode change.
     */
    private SortableTableModel m_oSelectedModel = null;

    /**
     * Chooses multiple-interval or single selection in initTable and which branch
     * updateButtonPnlStatus runs; it also gates the create button's visibility.
     */
    private boolean bIsMultiSelect = true;

    private JPanel oSelectedResourcePanel;

    private JButton oAddOneButton;

    private JButton oAddAllButton;

    private JButton oDeleteOneButton;

    private JButton oDeleteAllButton;

    private JButton oCreateButton;

    /**
     * Alias of oSelectedTable, reassigned in initialize and changeSelectedPanel;
     * updateButtonPnlStatus and setDefaultSelectedRow read through it, so it must follow each
     * rebuild.
     */
    private JTable oResTable = null;

    /**
     * Floating tip showing the row position while the selected table's scroll bar is dragged;
     * bound to the frame of the current selected table and recreated when that table is rebuilt.
     */
    private ExTableTipWindow toolTipWindow = null;

    /**
     * Header labels for the selected model in their initial order; initTable later reorders the
     * model's columns to match the available table.
     */
    private Vector<String> oColumns = new Vector<String>(0);

    private transient PluginResourceMgr plugMgr;

    private int iPmsResTypeId;

    /**
     * Vertical scroll bar of the current selected table's scroll pane, replaced with each rebuild;
     * the tip calculation reads its value, maximum and visible amount.
     */
    private JScrollBar vertScrollBar;

    /**
     * Supplies the column header labels, which also serve as keys for finding columns by name in
     * initTable, getResourceConfig and getSelectedResTypeList.
     */
    private transient PerfResourceMgr resMgr;

    /**
     * Search mode keeps the indication of resource search based on IP address.
     */
    private int searchMode;

    /**
     * Maximum number of resources being selected. Default 500.
     */
    private int maxResourceSelection = 500;

    /**
     * Set to each newly built selected table by addSelectedTable, so the getter returns the table
     * currently shown.
     */
    private JTable selectedRTPResTable;

    /**
     * Container id. container used by configure control. 1 for RTP.
     */
    private int containerId = 0;

    /**
     * This row contains default selected resource. When other resources are
     * selected, this resources cannot be removed. This is generally used for
     * RTP.
     */
    private Object[] defaultSelectedResourceRow;

    /**
     * Set product family id.
     * 
     * @param iPmsResTypeId Resource family id. 1030 shows the create button.
     */
    public void setiPmsResTypeId(int iPmsResTypeId) {
        this.iPmsResTypeId = iPmsResTypeId;
        // The button exists only after initButtonPanel, which applies the same visibility rule
        // itself; this keeps a later id change in step.
        if (null != oCreateButton) {
            oCreateButton.setVisible(1030 == iPmsResTypeId && bIsMultiSelect);
        }
    }

    /**
     * Constructor.
     */
    public ResourceSelectionPanel() {
        // Managers come first because initialize reads resource strings from both.
        initMgrs();

        // searchMode stays 0 here, so in initTable neither the device IP nor the interface IP
        // column stays visible.
        initialize();
    }

    /**
     * Constructor for resource selection panel.
     * 
     * @param searchMode Search mode. 1 for device IP, 2 for interface IP.
     */
    public ResourceSelectionPanel(int searchMode) {
        super();

        // Stored before initialize because initTable uses it to decide which IP column stays
        // visible.
        this.searchMode = searchMode;

        initMgrs();

        initialize();
    }

    /**
     * Constructor with the given resources.
     * 
     * @param resources Resources.
     */
    public ResourceSelectionPanel(List<IResourceInfo> resources) {
        super();
        globalResources = resources;

        initMgrs();

        initialize();
    }

    private void initMgrs() {
        resMgr = PerfResourceMgr.getInstance();
        plugMgr = PluginResourceMgr.getInstance();
    }

    /**
     * Initializes the resource, button and selected panels.
     */
    private void initialize() {
        DebugTracer.trace(1, getClass().getName(), "initialize", "Entering initialize");
        // The resource panel must exist before initSelectedPanel, since initTable copies the
        // available table's column headers; the buttons must exist before setComponentCodes names
        // them.
        initResourcePanel();
        initButtonPanel();
        initSelectedPanel();

        // oResTable and the tip window can be set only after the selected table exists;
        // setComponentCodes below names oResTable.
        oResTable = oSelectedTable;
        toolTipWindow = new ExTableTipWindow(JOptionPane.getFrameForComponent(oSelectedTable));

        // Stacked vertically: available panel at child index 0, buttons, then the selected panel;
        // updateResourceSelectionPanel relies on index 0 being the resource panel.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        add(oResourcePanel);
        add(m_oButtonPanel);
        add(oSelectedResourcePanel);
        setComponentCodes();
        DebugTracer.trace(1, getClass().getName(), "initialize", "Exiting initialize");
    }

    /**
     * Update resource selection panel with new searchMode.
     * 
     * @param searchMode Search mode. 1 for device IP, 2 for interface IP.
     */
    public void updateResourceSelectionPanel(int searchMode) {
        this.searchMode = searchMode;
        // Child 0 is the available panel added first in initialize; it is released before being
        // replaced.
        remove(0);
        oResourcePanel.releaseRes();
        initResourcePanel();
        add(oResourcePanel, 0);
        // The selected table is rebuilt so hidden columns follow the new search mode and its
        // column order matches the new available table; the rows stay in the shared model.
        changeSelectedPanel();
        updateUI();
    }

    private void changeSelectedPanel() {
        oSelectedResourcePanel.removeAll();
        addSelectedTable();
        oResTable = oSelectedTable;
        // The old tip window was tied to the previous table's frame, so it is disposed and a new
        // one made.
        toolTipWindow.dispose();
        toolTipWindow = new ExTableTipWindow(JOptionPane.getFrameForComponent(oSelectedTable));
        oSelectedResourcePanel.updateUI();
    }

    /**
     * Set component names.
     */
    private void setComponentCodes() {
        // Names come from resource strings, so every button, panel and oResTable must already be
        // built when this runs.
        oAddAllButton.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_addAllButton"));
        oAddOneButton.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton"));
        m_oButtonPanel.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_buttonPanel"));
        oDeleteAllButton.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_deleteAllButton"));
        oDeleteOneButton.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_deleteOneButton"));
        oResourcePanel.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_resourcePanel"));
        oResTable.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_resTable"));
        oSelectedResourcePanel.setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedResourcePanel"));
        setName(plugMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL"));
    }

    /**
     * Set resource table selection mode.
     * 
     * @param a_iSelMode Selection mode.
     */
    public void setTableSelectionMode(int a_iSelMode) {
        oResourcePanel.setTableSelectionMode(a_iSelMode);
    }

    /**
     * Initializes the available resource panel.
     */
    protected void initResourcePanel() {
        DebugTracer.trace(1, getClass().getName(), "initResourcePanel", "Entering initResourcePanel");
        oResourcePanel = new CompositeResListPanel(this, false);
        oResourcePanel.setName("ResourceSelectionPanel_m_oResourcePanel");

        // The titled border uses the available-resources label; the selected panel's title, by
        // contrast, is rewritten with a count on each button update.
        oResourcePanel.setBorder(BorderFactory.createTitledBorder(plugMgr.getResString("AvailableResTitle")));

        // Attaches header-click sorting, space-key sorting and double-click-to-add to the new
        // available table.
        initResourceTableListener();
        DebugTracer.trace(1, getClass().getName(), "initResourcePanel", "Exiting initResourcePanel");
    }

    /**
     * Get resource sv table panel.
     * 
     * @return SvTablePanel.
     */
    public SvTablePanel getSvTablePanel() {
        return oResourcePanel.getSvTablePanel();
    }

    /**
     * Get the search mode to find out whether it is device or interface ip.
     * 
     * @return search mode 1 for device IP 2 for interface IP
     */
    public int getSearchMode() {
        return searchMode;
    }

    /**
     * Initializes the selected resource panel.
     */
    private void initSelectedPanel() {
        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");

        oSelectedResourcePanel = new JPanel();
        oSelectedResourcePanel.setBorder(BorderFactory.createTitledBorder(plugMgr.getResString("SelectedResTitle")));
        oSelectedResourcePanel.setLayout(new BorderLayout());

        // These labels are also the lookup keys for hiding columns, reading cells in
        // getResourceConfig and finding the type column in getSelectedResTypeList.
        oColumns.add(resMgr.getResString("RES_NAME"));
        oColumns.add(resMgr.getResString("RESOURCE_TYPE_NAME"));
        oColumns.add(resMgr.getResString("COMPOSITE_SELECT"));
        oColumns.add(resMgr.getResString("LOGIC_ID"));
        oColumns.add(resMgr.getResString("RESTYPE_ID"));
        oColumns.add(PerfConstants.DEVICE_IP_LABEL);
        oColumns.add(PerfConstants.INTERFACE_IP_LABEL);
        oColumns.add("TDT_NAME");

        // The model starts with no rows; initTable looks up each available-table header among
        // these names to reorder the columns.
        m_oSelectedModel = new InnerSortableTableModel(oColumns.toArray(), 0);

        addSelectedTable();

        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");
    }

    /**
     * Add table.
     */
    private void addSelectedTable() {
        // false marks this as the selected table, so double-clicks remove rows and sorting uses
        // the SortableTableModel path.
        oSelectedTable = initTable(m_oSelectedModel, false);
        setSelectedRTPResTable(oSelectedTable);
        oSelectedResourcePanel.setName("ResourceSelectionPanel_m_oSelectedResourcePanel");

        JScrollPane l_selPanel = new JScrollPane(oSelectedTable);
        l_selPanel.setSize(500, 192);

        vertScrollBar = l_selPanel.getVerticalScrollBar();

        // Dragging the thumb refreshes the row-position tip.
        vertScrollBar.addMouseMotionListener(new MouseMotionListener() {
            public void mouseDragged(MouseEvent e) {
                displayScrollTipInfo();
            }

            public void mouseMoved(MouseEvent e) {
            }
        });

        vertScrollBar.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                // The block increment is set to one visible page whenever the pointer enters, so
                // clicking the track scrolls a full view.
                vertScrollBar.setBlockIncrement(vertScrollBar.getVisibleAmount());
            }

            public void mouseReleased(MouseEvent e) {
                // Releasing the mouse hides the tip.
                jScrollBar_mouseRelsased(e);
            }
        });

        l_selPanel.setName("ResourceSelectionPanel_l_selPanel");
        oSelectedResourcePanel.add(l_selPanel, BorderLayout.CENTER);
    }

    private void jScrollBar_mouseRelsased(MouseEvent e) {

        toolTipWindow.setVisible(false);

    }

    private void displayScrollTipInfo() {

        // Positions are counted in rows: pixel values divided by row height. Example with height
        // 16: value 320 and maximum 1600 give start 20 of 100, and 20 is not past half, so it
        // stays 20. Value 960 gives 60, past 50, so the visible rows (160 / 16 = 10) are added,
        // giving 70, the last visible row.
        int iTableHeight = oSelectedTable.getRowHeight();
        int iStart = vertScrollBar.getValue() / iTableHeight;
        int iMax = vertScrollBar.getMaximum() / iTableHeight;
        if (iStart > iMax / 2) {
            int iVisible = vertScrollBar.getVisibleAmount() / iTableHeight;
            iStart += iVisible;
        }
        toolTipWindow.setShowTip(SvCommonUtil.constTipInfo(iStart, iMax));
        // Placed once per drag, to the left of the scroll bar: the bar's screen x minus the tip
        // width, at the bar's top.
        if (!toolTipWindow.isShowing()) {
            Point point = vertScrollBar.getLocationOnScreen();
            int xPos = point.x;
            int yPos = point.y;
            int iPos = xPos - (int)toolTipWindow.getSize().getWidth();

            toolTipWindow.setAlwaysOnTop(true);
            toolTipWindow.setLocation(iPos, yPos);
            toolTipWindow.setVisible(true);
        }

    }

    private ExtendedTable initTable(SortableTableModel aTableModel, boolean bIsResourceTable) {
        DebugTracer.trace(1, getClass().getName(), "initTable", "Enter initTable");

        // Collects the available table's header labels in display order; they become the model's
        // new column order.
        Enumeration<TableColumn> tableEnum = oResourcePanel.getSvTablePanel().getTable().getColumnModel().getColumns();

        Vector<String> nColumns = new Vector<String>(0);

        while (tableEnum.hasMoreElements()) {
            TableColumn oTableColumn = tableEnum.nextElement();
            nColumns.add((String)oTableColumn.getHeaderValue());
        }

        String[] oldColumns = aTableModel.getColumnsName();

        // Maps each header to its index among the model's current columns; headers with no match
        // are not put in the map.
        Map<String, Integer> columnIndexMap = new HashMap<String, Integer>();

        for (String column : nColumns) {
            for (int i = 0; i < oldColumns.length; i++) {
                if (oldColumns[i].equals(column)) {
                    columnIndexMap.put(column, i);
                    break;
                }
            }
        }

        Vector<?> oRowData = aTableModel.getDataVector();
        Vector<Vector<Object>> nRowData = new Vector<Vector<Object>>(0);

        // Rebuilds each row in the new order. Example: old columns A, B, C and headers C, A, B
        // turn row a, b, c into c, a, b. At first build the model has no rows, so only the columns
        // change.
        for (int i = 0; i < oRowData.size(); i++) {
            Vector<?> oData = (Vector<?>)oRowData.get(i);
            Vector<Object> nData = new Vector<Object>(oData.size());

            for (int j = 0; j < oData.size(); j++) {
                String coluName = nColumns.get(j);
                nData.add(oData.get(columnIndexMap.get(coluName).intValue()));
            }
            nRowData.add(nData);
        }
        aTableModel.setDataVector(nRowData, nColumns);

        ExtendedTable aTable = new LinkCommonTable(aTableModel);

        LinkTableCellRender l_resRender = new LinkTableCellRender();
        int columnCount = aTable.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            TableColumn tableColumn = aTable.getColumnModel().getColumn(i);
            tableColumn.setCellRenderer(l_resRender);
            aTable.setColumnSortable(i, true);
            String oIdentifier = (String)tableColumn.getHeaderValue();
            // Only resource name, resource type, and the device IP column in search mode 1 or the
            // interface IP column in mode 2 stay visible; every other column is shrunk to zero
            // width and fixed, keeping its data for lookups.
            if (!resMgr.getResString("RES_NAME").equals(oIdentifier)
                && !resMgr.getResString("RESOURCE_TYPE_NAME").equals(oIdentifier)
                && !(PerfConstants.DEVICE_IP_LABEL.equals(oIdentifier) && 1 == searchMode)
                && !(PerfConstants.INTERFACE_IP_LABEL.equals(oIdentifier) && 2 == searchMode)) {
                tableColumn.setMaxWidth(0);
                tableColumn.setMinWidth(0);
                tableColumn.setWidth(0);
                tableColumn.setPreferredWidth(0);
                tableColumn.setResizable(false);
            }
        }

        aTable.getTableHeader().setReorderingAllowed(false);

        if (bIsMultiSelect) {
            aTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        else {
            aTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        // set tool tip txt.
        setHeaderToolTipTxt(aTable);

        // Header clicks and the space key sort the table; double-clicks move rows to the other
        // table.
        initTableListener(aTable, bIsResourceTable);

        aTable.setRowHeight(16);
        DebugTracer.trace(1, getClass().getName(), "initTable", "Exiting initTable");
        return (ExtendedTable)aTable;
    }

    private void initTableListener(JTable aTable, final boolean isResourceTable) {
        // All three listeners carry isResourceTable, which decides whether sorting treats the
        // model as an SvTableModel and whether a double-click adds or removes.
        aTable.getTableHeader().addMouseListener(new TableHeaderMouseAdapter(aTable, isResourceTable));

        aTable.getTableHeader().addKeyListener(getTableHeaderKeyListener(isResourceTable));

        aTable.addMouseListener(new TableMouseAdapter(aTable, isResourceTable));
    }

    /**
     * Forwards header clicks to tableHeaderMousePressed with the table it was made for.
     */
    private class TableHeaderMouseAdapter extends MouseAdapter {
        private JTable table;
        private boolean isResourceTable;

        private TableHeaderMouseAdapter(JTable aTable, boolean isResourceTable) {
            this.table = aTable;
            this.isResourceTable = isResourceTable;
        }

        public void mouseClicked(MouseEvent e) {
            tableHeaderMousePressed(e, table, isResourceTable);
        }
    }

    /**
     * Double-click handler: moves its table's selection to the other table, then selects the same
     * row index again so the following row is ready.
     */
    private class TableMouseAdapter extends MouseAdapter {
        private JTable table;
        private boolean isResourceTable;

        // CHECKSTYLE:OFF, Thr:1
        public void mouseClicked(MouseEvent e) {
            if (2 == e.getClickCount()) {
                // Index and count are taken before the move. Example: 5 rows, row 2
                // double-clicked; after the move row 2 is selected again, now the row that
                // followed. For row 4, 4 < 4 fails and nothing is reselected.
                int iSelectedRow = table.getSelectedRow();
                int iRowCount = table.getRowCount();

                // double click on the row, makes it entered into the next
                // table.
                if (isResourceTable) {
                    onAddOneactionPerformed();
                }
                else {
                    onDeleteOneActionPerformed();
                }
                // CHECKSTYLE:OFF, Thr:1
                if (iSelectedRow < iRowCount - 1) {
                    table.getSelectionModel().setSelectionInterval(iSelectedRow, iSelectedRow);
                }

                notifyReload();
            }
        }
        // CHECKSTYLE:ON

        private TableMouseAdapter(JTable table, boolean isResourceTable) {
            this.table = table;
            this.isResourceTable = isResourceTable;
        }

    }

    private void initResourceTableListener() {
        if (null != oResourcePanel && null != oResourcePanel.getTable()) {
            initTableListener(oResourcePanel.getTable(), true);
        }
    }

    /**
     * Sorts on the space key (key code 32) by the header column that currently has keyboard focus.
     */
    private KeyListener getTableHeaderKeyListener(final boolean isResourceTable) {
        KeyListener listener = new KeyListener() {

            public void keyPressed(KeyEvent evt) {
                JTableHeader header = (JTableHeader)evt.getSource();
                // The focused column index is read reflectively from the header UI's
                // selectedColumnIndex field.
                int col = ((Integer)ReflectionUtilities.getFieldByObject(header.getUI(), "selectedColumnIndex"))
                    .intValue();
                // CHECKSTYLE:OFF, Thr:1
                if (32 == evt.getKeyCode()) {
                    sortTable(header.getTable(), col, isResourceTable);
                }
                // CHECKSTYLE:ON
            }

            public void keyReleased(KeyEvent evt) {
                return;
            }

            public void keyTyped(KeyEvent evt) {
                return;
            }
        };
        return listener;
    }

    /**
     * Set tool tip for header.
     * 
     * @param aTable Table.
     */
    public void setHeaderToolTipTxt(JTable aTable) {
        // The motion listener sets the header tooltip to the column name under the pointer; each
        // call adds one more listener.
        aTable.getTableHeader().addMouseMotionListener(new MouseAdapterListener(aTable));

    }

    /**
     * Initializes the button panel.
     */
    private void initButtonPanel() {

        DebugTracer.trace(1, getClass().getName(), "initButtonPanel", "Entering initButtonPanel");

        m_oButtonPanel = new JPanel();
        // The four move buttons start disabled; updateButtonPnlStatus enables them once the row
        // counts are known.
        oAddOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));
        oAddAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select_all.gif"));
        oDeleteOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect.gif"));
        oDeleteAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect_all.gif"));
        oCreateButton = UIFactory.newButton(plugMgr.getResString("CREATE_BUTTON"), null, "create", null);

        oAddAllButton.setEnabled(false);
        oDeleteAllButton.setEnabled(false);
        oAddOneButton.setEnabled(false);
        oDeleteOneButton.setEnabled(false);
        // create button for links
        oCreateButton.setEnabled(true);
        oCreateButton.setMnemonic('C');

        m_oButtonPanel.setLayout(new GridBagLayout());
        // Grid row: create button in cell 0, a stretching filler, the four move buttons 6 pixels
        // apart, then another stretching filler, which keeps the move buttons centred.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 0, 0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
        // add link create button to the resource selection panel.

        m_oButtonPanel.add(oCreateButton, c);
        oCreateButton.setVisible(1030 == iPmsResTypeId && bIsMultiSelect);
        // The create button always holds the first cell, shown or hidden, so the other cells keep
        // their columns.
        c.gridx++;
        c.weightx = 1;
        m_oButtonPanel.add(new JPanel(), c);

        c.insets = new Insets(0, 6, 0, 0);
        c.weightx = 0;
        c.gridx++;
        m_oButtonPanel.add(oDeleteOneButton, c);
        c.gridx++;
        m_oButtonPanel.add(oDeleteAllButton, c);
        c.gridx++;
        m_oButtonPanel.add(oAddOneButton, c);
        c.gridx++;
        m_oButtonPanel.add(oAddAllButton, c);
        c.gridx++;
        c.weightx = 1;
        m_oButtonPanel.add(new JPanel(), c);

        // Commands are matched case-insensitively in the shared listener below; create matches
        // none of them, so it only triggers notifyReload.
        oAddAllButton.setActionCommand("addAll");
        oAddOneButton.setActionCommand("addOne");
        oDeleteAllButton.setActionCommand("delAll");
        oDeleteOneButton.setActionCommand("delOne");
        oCreateButton.setActionCommand("create");

        ActionListener l_listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DebugTracer.trace(1, "ResourceSelectionPanel", "l_listener.actionPerformed", e.getActionCommand());
                if (e.getActionCommand().equalsIgnoreCase("addAll")) {
                    btAddAllActionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("addOne")) {
                    onAddOneactionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("delAll")) {
                    btDeleteAllActionPerformed();
                }
                if (e.getActionCommand().equalsIgnoreCase("delOne")) {
                    onDeleteOneActionPerformed();
                }

                // Runs after every button, create included, so the listener hears the current
                // selected count.
                notifyReload();

            }
        };
        oDeleteAllButton.addActionListener(l_listener);
        oDeleteOneButton.addActionListener(l_listener);
        oAddAllButton.addActionListener(l_listener);
        oAddOneButton.addActionListener(l_listener);
        oCreateButton.addActionListener(l_listener);

        DebugTracer.trace(1, getClass().getName(), "initButtonPanel", "Exiting initButtonPanel");
    }

    private void btDeleteAllActionPerformed() {
        DebugTracer
            .trace(1, getClass().getName(), "btDeleteAll_actionPerformed", "Entering btDeleteAll_actionPerformed");
        // Moves every selected row back except the default row; the model field is then re-read
        // from oResTable so it follows the table currently shown.
        removeItems(oResourcePanel.getTable(), oSelectedTable, true);
        m_oSelectedModel = (SortableTableModel)oResTable.getModel();
        DebugTracer.trace(1, getClass().getName(), "btDeleteAll_actionPerformed", "Exiting btDeleteAll_actionPerformed");
    }

    private void onDeleteOneActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btDeleteOne_actionPerformed", "Entering btDeleteOne_actionPerformed");
        boolean b_RemoveAll = false;
        // Taken as a remove-all when the available table is empty and every selected row is
        // highlighted, which uses the removeAllRow path.
        if (0 == oResourcePanel.getTable().getRowCount()
            && oSelectedTable.getSelectedRowCount() == oSelectedTable.getRowCount()) {
            b_RemoveAll = true;
        }
        removeItems(oResourcePanel.getTable(), oSelectedTable, b_RemoveAll);
        DebugTracer.trace(1, getClass().getName(), "btDeleteOne_actionPerformed", "Exiting btDeleteOne_actionPerformed");
    }

    private void btAddAllActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btAddAll_actionPerformed", "Entering btAddAll_actionPerformed");

        // In single selection mode, an available table holding exactly one row shows the
        // select-one message instead of moving anything.
        if (!bIsMultiSelect) {
            int l_sltRowCount = oResourcePanel.getTable().getRowCount();
            if (1 == l_sltRowCount) {

                CommonUtility.showMessage(this, plugMgr.getResString("SelectOneResInfo"), 0);
                return;
            }
        }
        moveItems(oResourcePanel.getTable(), oSelectedTable, true);

        DebugTracer.trace(1, getClass().getName(), "btAddAll_actionPerformed", "Exiting btAddAll_actionPerformed");
    }

    private void onAddOneactionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btAddOne_actionPerformed", "Entering btAddOne_actionPerformed");

        if (!bIsMultiSelect) {
            int l_sltRowCount = oResourcePanel.getTable().getRowCount();
            if (1 == l_sltRowCount) {
                CommonUtility.showMessage(this, plugMgr.getResString("SelectOneResInfo"), 0);

                return;
            }

        }
        boolean b_AddAll = false;
        if (0 == oResourcePanel.getTable().getRowCount()
            && oResourcePanel.getTable().getSelectedRowCount() == oResourcePanel.getTable().getRowCount()) {
            b_AddAll = true;
        }
        moveItems(oResourcePanel.getTable(), oSelectedTable, b_AddAll);
        DebugTracer.trace(1, getClass().getName(), "btAddOne_actionPerformed", "Exiting btAddOne_actionPerformed");
    }

    private void setDefaultSelectedRow(JTable table) {
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow", "Entering setDefaultSelectedRow");
        // Selects row 0 when the table has rows; an empty table is left untouched.
        int l_resSize = table.getRowCount();
        if (0 < l_resSize) {
            table.getSelectionModel().setSelectionInterval(0, 0);
        }
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow", "Exiting setDefaultSelectedRow");
    }

    /**
     * Set default selected row.
     */
    public void setDefaultSelectedRow() {
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow", "Entering setDefaultSelectedRow");
        // Applied to both tables after each move, so keyboard actions have a row to act on.
        setDefaultSelectedRow(oResourcePanel.getTable());
        setDefaultSelectedRow(oResTable);
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow", "Exiting setDefaultSelectedRow");
    }

    /**
     * Select row at 'selectRow' - 1 position in the 'AvailableResourcTable'.
     * 
     * @param selectRow position next to the row selected in the
     *            'AvailableResourcTable'
     * */
    public void setSelectedRowForAvailableResTable(int selectRow) {

        // CHECKSTYLE:OFF, Thr:2
        if (--selectRow < 0) {
            // The argument is first decremented, then clamped into the table. Example with 3 rows:
            // 5 becomes 4, past the end, so row 2 is chosen; 0 becomes -1 and is raised to 0.
            selectRow = 0;
        }
        else if (selectRow >= oResourcePanel.getTable().getRowCount()) {
            selectRow = oResourcePanel.getTable().getRowCount() - 1;
        }
        // CHECKSTYLE:ON
        oResourcePanel.getTable().getSelectionModel().setSelectionInterval(selectRow, selectRow);
    }

    private void moveItems(JTable fromTable, JTable toTable, boolean isAddAll) {
        DebugTracer.trace(1, getClass().getName(), "addSelectedItems", "Entering addSelectedItems");

        // Add-all path: moveAllRow does the copying and enforces its own caps, then selection,
        // buttons and focus are refreshed.
        if (isAddAll) {
            moveAllRow(fromTable, toTable);
            setDefaultSelectedRow();
            updateButtonPnlStatus();
            setFocusAfterResourceSelection(fromTable);
            return;
        }
        SortableTableModel oToModel = (SortableTableModel)toTable.getModel();
        boolean proceed = true;
        // In container 1 the selected table may hold at most 10 rows once the current selection is
        // added; isSelectionValid sums the existing and highlighted counts.
        if (1 == containerId) {
            proceed = isSelectionValid(oSelectedTable, oResourcePanel.getTable().getSelectedRowCount());
        }
        if (!proceed) {
            CommonUtility.showMessage(this, resMgr.getResString("RTP_COMP_SEL_RES_MSG"), 2);
            return;
        }
        int iToModelSize = oToModel.getDataVector().size();
        // Nothing is added when the selected model already holds exactly 200 rows.
        if (200 == iToModelSize) {
            String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                "MAX_RESOURCE_SELECTION_EXCEEDED"), Integer.valueOf(200));
            CommonUtility.showErrorMsgDlg(strMsg, -1);
            return;
        }

        // The largest selected index is remembered for reselection afterwards. Example: rows 3 and
        // 7 are highlighted and both move out; the selection then goes to index 6, which is the
        // row that followed row 7, since row 3 also left.
        int[] select = fromTable.getSelectedRows();

        // Maintain the row number .
        int fromSelectRow = -1;

        if (select.length > 1) {
            List<Integer> fromSelectRowLst = new ArrayList<Integer>(select.length);

            // CHECKSTYLE:OFF, Thr:1
            for (int currRow : select) {
                fromSelectRowLst.add(Integer.valueOf(currRow));
            }
            // CHECKSTYLE:ON

            Collections.sort(fromSelectRowLst);

            fromSelectRow = fromSelectRowLst.get(fromSelectRowLst.size() - 1).intValue();

        }
        else if (select.length == 1) {
            fromSelectRow = select[0];
        }

        if (fromTable.getSelectedRowCount() > 0) {

            SvTableModel fromModel = (SvTableModel)fromTable.getModel();

            SortableTableModel toModel = (SortableTableModel)toTable.getModel();

            Vector<Vector<Object>> oAddVec = new Vector<Vector<Object>>();
            List<Integer> addedRows = new ArrayList<Integer>();
            // CHECKSTYLE:OFF, Thr:1
            for (int j = select.length - 1; j >= 0; j--) {
                // Walks the selection from the highest index down, so added rows arrive in reverse
                // table order; rows whose first cell is an empty string stay put and are not
                // recorded.
                Vector<Object> v = new Vector<Object>();
                // Rows with an empty first cell are skipped.
                boolean proceedResource = !"".equals(fromModel.getValueAt(select[j], 0));
                if (proceedResource) {
                    addedRows.add(Integer.valueOf(select[j]));
                    List<BasicTableColumn> oColumn = fromModel.getColumnInfo();

                    for (int i = 0; i < oColumn.size(); i++) {
                        Object identifier = oColumn.get(i).getIdentifier();
                        // Empty IP cells are stored as "--" in the selected table; other cells are
                        // copied as the same objects.
                        if (PerfConstants.DEVICE_IP_LABEL.equals(identifier)
                            || PerfConstants.INTERFACE_IP_LABEL.equals(identifier)) {
                            String tableValue = fromModel.getValueAt(select[j], i).toString();
                            v.add(tableValue.isEmpty() ? "--" : tableValue);
                        }
                        else {
                            v.add(fromModel.getValueAt(select[j], i));
                        }
                    }
                    oAddVec.add(v);
                    // Stops once the selected model would reach 200. Example: with 195 rows
                    // already selected and 10 highlighted, the loop stops after 5 copies and the
                    // other 5 stay in the available table.
                    if (200 == oAddVec.size() + iToModelSize) {
                        break;
                    }
                }
            }
            // CHECKSTYLE:ON
            fromTable.clearSelection();

            // CHECKSTYLE:OFF, Thr:1
            int[] rowsToDelete = new int[addedRows.size()];
            // Only the copied rows are deleted from the source, so skipped and uncopied rows
            // remain there.
            for (int i = 0; i < addedRows.size(); i++) {
                rowsToDelete[i] = addedRows.get(i).intValue();
            }
            // CHECKSTYLE:ON
            toModel.addRows(oAddVec);
            fromModel.deleteRows(rowsToDelete);

            // Update the table.
            fromModel.fireTableDataChanged();
        }

        // cause the selected item for select res table depends on the sort of
        // this table
        setDefaultSelectedRow();
        // fromSelectRow is -1 when nothing was highlighted; the decrement and clamp turn that into
        // row 0.
        setSelectedRowForAvailableResTable(fromSelectRow);

        updateButtonPnlStatus();
        setFocusAfterResourceSelection(fromTable);
        DebugTracer.trace(1, getClass().getName(), "addSelectedItems", "Exiting addSelectedItems");

    }

    /**
     * Show the maximum limit warning.
     * */
    protected void showMsg() {
        CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
            "RES_QUERY_MAX_200_WARNING"));
    }

    private void removeItems(JTable fromTable, JTable toTable, boolean isAddAll) {
        DebugTracer.trace(1, getClass().getName(), "removeItems", "Entering removeItems");

        // Remove-all path; focus is not moved here, unlike the single-row path below.
        if (isAddAll) {

            removeAllRow(fromTable, toTable);
            setDefaultSelectedRow();
            updateButtonPnlStatus();

            return;
        }

        int[] select = toTable.getSelectedRows();

        if (toTable.getSelectedRowCount() > 0) {

            SvTableModel fromModel = (SvTableModel)fromTable.getModel();

            SortableTableModel toModel = (SortableTableModel)toTable.getModel();

            Vector<?> oTotalData = toModel.getDataVector();

            Vector<Vector<?>> add = new Vector<Vector<?>>();
            int index = -1;

            // reverse loop.
            // CHECKSTYLE:OFF, Thr:1
            for (int j = select.length - 1; j >= 0; j--) {
                // Reverse walk over the highlighted selected rows: the row whose fourth cell is
                // the same object as the default row's fourth cell is held back, and every other
                // row is queued for the available model.
                Vector<?> v = (Vector<?>)oTotalData.get(select[j]);
                if (null != defaultSelectedResourceRow && defaultSelectedResourceRow[3] == v.get(3)) {
                    index = j;
                }
                else {
                    add.add(v);
                }
            }
            // CHECKSTYLE:ON

            fromModel.addRows(add);
            if (-1 < index) {
                // The held-back row's position is dropped from the indices to remove. Example:
                // selection 1, 4, 6 with the default row at 4 (loop position 1) leaves 1, 6.
                int[] modifiedSelect = new int[select.length - 1];
                int j = 0;
                // CHECKSTYLE:OFF, Thr:1
                for (int i = 0; i < select.length; i++) {
                    if (index != i) {
                        modifiedSelect[j] = select[i];
                        j++;
                    }
                }
                select = modifiedSelect;
            }
            toModel.removeModelRows(select);
        }

        // cause the selected item for select res table depends on the sort of
        // this table
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        // The focus check uses the selected table here, since rows left that table.
        setFocusAfterResourceSelection(toTable);

        DebugTracer.trace(1, getClass().getName(), "removeItems", "Exiting removeItems");

    }

    private void removeAllRow(JTable oFromTable, JTable oToTable) {

        DebugTracer.trace(1, getClass().getName(), "removeAllRow", "Entering removeAllRow");

        SvTableModel oFromModel = (SvTableModel)oFromTable.getModel(); // available
                                                                       // res
        // table
        SortableTableModel oToModel = (SortableTableModel)oToTable.getModel(); // select
                                                                               // res
        // table

        Vector<?> oTotalData = oToModel.getDataVector();

        Vector<Vector<?>> oAddVec = new Vector<Vector<?>>();

        // Selecting all yields every row index for the removal below.
        oToTable.selectAll();
        int[] all = oToTable.getSelectedRows();

        // reverse loop
        for (int j = oToModel.getRowCount() - 1; j >= 0; j--) {
            // Every row except the default row is queued for the available model.
            Vector<?> v = (Vector<?>)oTotalData.get(j);
            if (null == defaultSelectedResourceRow || defaultSelectedResourceRow[3] != v.get(3)) {
                oAddVec.add(v);
            }
        }

        // add;
        oFromModel.addRows(oAddVec);

        // All rows are removed, then the default row, if set, is added back at the end, so it
        // stays in the selected table.
        oToModel.removeModelRows(all);

        if (null != defaultSelectedResourceRow) {
            oToModel.addRow(defaultSelectedResourceRow);
        }

        DebugTracer.trace(1, getClass().getName(), "removeAllRow", "Exiting removeAllRow");

    }

    public void updateButtonPnlStatus() {
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus", "Entering updateButtonPnlStatus");

        // The title shows the selected table's row count after the selected-title label, for
        // example the label followed by " 3".
        int l_selectedCount = oResTable.getRowCount();

        updateSelectedResTitle(l_selectedCount);

        int l_resRowCount = oResourcePanel.getTable().getRowCount();

        // Multiple selection: the add buttons follow whether anything is available, and the delete
        // buttons follow whether anything is selected.
        if (bIsMultiSelect) // Multiple selections.
        {
            if (0 == l_resRowCount) {
                oAddOneButton.setEnabled(false);
                oAddAllButton.setEnabled(false);
            }
            else {
                oAddOneButton.setEnabled(true);
                oAddAllButton.setEnabled(true);
            }// while the available resources has resource
            if (0 == l_selectedCount) {
                oDeleteOneButton.setEnabled(false);
                oDeleteAllButton.setEnabled(false);
            }
            else {
                oDeleteOneButton.setEnabled(true);
                oDeleteAllButton.setEnabled(true);
            }

        }
        else {
            // Single selection: one selected row disables add-one and enables both deletes; any
            // other count does the reverse. The add-all button is not changed in this mode.
            if (1 == l_selectedCount) {
                oAddOneButton.setEnabled(false);
                oDeleteOneButton.setEnabled(true);
                oDeleteAllButton.setEnabled(true);
            }
            else {
                oAddOneButton.setEnabled(true);
                oDeleteOneButton.setEnabled(false);
                oDeleteAllButton.setEnabled(false);
            }
        } // Single selections.

        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus", "Exiting updateButtonPnlStatus");

    }

    private void updateSelectedResTitle(int selectedRowCount) {
        oSelectedResourcePanel.setBorder(BorderFactory.createTitledBorder(plugMgr.getResString("SelectedResTitle")
            + " " + selectedRowCount)); // modify the Border of the Selected
        // table
    }

    private void moveAllRow(JTable oFromTable, JTable oToTable) {
        DebugTracer.trace(1, getClass().getName(), "moveAllRow", "Entering moveAllRow");
        SvTableModel oFromModel = (SvTableModel)oFromTable.getModel(); // available
                                                                       // res
        // table
        SortableTableModel oToModel = (SortableTableModel)oToTable.getModel(); // select
                                                                               // res
        // table

        if (1 == containerId && 10 == oToModel.getDataVector().size()) {
            // Container 1 already holding 10 rows: nothing is moved.
            CommonUtility.showMessage(this, resMgr.getResString("RTP_COMP_SEL_RES_MSG"), 2);

            return;
        }
        if (200 == oToModel.getDataVector().size()) {
            String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                "MAX_RESOURCE_SELECTION_EXCEEDED"), Integer.valueOf(200));
            CommonUtility.showErrorMsgDlg(strMsg, -1);

            return;
        }
        // The existing selected rows are saved, as a shallow copy of the row list, so the new rows
        // can be placed ahead of them.
        Vector<?> oVec = new Vector<Vector<?>>();
        if (0 != oToModel.getRowCount()) {
            oVec = (Vector<?>)oToModel.getDataVector().clone();

        }

        Vector<Vector<Object>> oAddVec = new Vector<Vector<Object>>();
        oFromTable.selectAll(); // select all the rows
        List<Integer> selIndex = new ArrayList<Integer>();
        // reverse loop
        outer: for (int j = oFromModel.getRowCount() - 1; j >= 0; j--) {
            // Each row with a non-empty first cell is copied with empty IP cells shown as "--";
            // rows with an empty first cell are skipped and do not count toward the cap.
            Vector<Object> v = new Vector<Object>();

            if (!oFromModel.getValueAt(j, 0).equals("")) {
                List<BasicTableColumn> ocolumn = oFromModel.getColumnInfo();

                for (int i = 0; i < oFromModel.getColumnInfo().size(); i++) {
                    Object identifier = ocolumn.get(i).getIdentifier();
                    if (PerfConstants.DEVICE_IP_LABEL.equals(identifier)
                        || PerfConstants.INTERFACE_IP_LABEL.equals(identifier)) {
                        String tableValue = oFromModel.getValueAt(j, i).toString();
                        v.add(tableValue.isEmpty() ? "--" : tableValue);
                    }
                    else {
                        v.add(oFromModel.getValueAt(j, i));
                    }
                }

                // only for rtp , support at most 10 resources.
                if (1 == containerId && oVec.size() + oAddVec.size() < 10) {
                    // The cap counts existing plus new rows: 10 in container 1, 200 otherwise.
                    // Example: 198 existing rows and 5 available give 2 added rows, then the loop
                    // ends.
                    oAddVec.add(v);
                }
                else if (1 != containerId && oVec.size() + oAddVec.size() < 200) {
                    oAddVec.add(v);
                }
                else {
                    break outer;
                }
                // Only copied rows are recorded, so deleteRows leaves the rest in the available
                // table.
                selIndex.add(Integer.valueOf(j));
            }
        }

        // CHECKSTYLE:OFF, Thr:1
        int[] all = new int[selIndex.size()];
        for (int i = 0; i < selIndex.size(); i++) {
            all[i] = selIndex.get(i).intValue();
        }

        // The model is emptied and refilled: new rows first, in reverse available order, then the
        // saved rows.
        oToModel.getDataVector().clear();
        // CHECKSTYLE:ON
        oToModel.addRows(oAddVec);

        oToModel.addRows(oVec);

        oFromModel.deleteRows(all);

        DebugTracer.trace(1, getClass().getName(), "moveAllRow", "Exiting moveAllRow");
    }

    protected boolean isMaxLimitReached(int selectedresCount) {

        // True at 200 or more selected resources.
        if (selectedresCount >= 200) {
            return true;
        }

        return false;
    }

    protected void showMsg(SvTableModel oFromModel, boolean flag) {

        // Warns when the source model holds more than 200 rows or when the caller forces it with
        // flag.
        if (oFromModel.getRowCount() > 200 || flag) {

            showMsg();
        }

    }

    /**
     * Get resource configuration.
     * 
     * @param blnAddParent Add parent resource automatically or not.
     * @return Resource configuration.
     */
    public IResourceConfig getResourceConfig(boolean blnAddParent) {
        IResourceConfig resourceConfig = new ResourceConfig();
        // A selected table that is not built, or is empty, gives an empty configuration.
        if (null == oSelectedTable) {
            return resourceConfig;
        }
        int rowCount = oSelectedTable.getRowCount();
        if (0 == rowCount) {
            return resourceConfig;
        }
        try {
            // These hold the last values read; each row overwrites whichever of these columns it
            // has.
            int lISelResTypeID = 0;
            int lILogicID = 0;
            String lStrResTypeName = null;
            String lStrResName = null;
            String lStrTDTName = null;

            for (int i = 0; i < rowCount; i++) {
                // Cells are picked by header label, so hidden columns still supply the logic id,
                // type id and names; the logic id and type id cells must hold BigInteger values
                // for the casts.
                for (int j = 0; j < oSelectedTable.getColumnCount(); j++) {
                    Object oValue = oSelectedTable.getValueAt(i, j);
                    String oColumnName = oSelectedTable.getColumnName(j);
                    if (resMgr.getResString("RES_NAME").equals(oColumnName)) {
                        lStrResName = (String)oValue;
                    }
                    else if (resMgr.getResString("RESOURCE_TYPE_NAME").equals(oColumnName)) {
                        lStrResTypeName = (String)oValue;
                    }
                    else if (resMgr.getResString("LOGIC_ID").equals(oColumnName)) {
                        lILogicID = ((BigInteger)oValue).intValue();
                    }
                    else if (resMgr.getResString("RESTYPE_ID").equals(oColumnName)) {
                        lISelResTypeID = ((BigInteger)oValue).intValue();
                    }
                    else if (resMgr.getResString("TDT_NAME").equals(oColumnName)) {
                        lStrTDTName = (String)oValue;
                    }
                }

                // The type info supplies both the style tested below and the RTP support flag set
                // on the row's resource.
                ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    lISelResTypeID);

                int resStyle = oResourceTypeInfo.getResStyleType();

                // Styles 4, 5 and 7 have member resources.
                if (5 == resStyle || 4 == resStyle || 7 == resStyle) {
                    try {
                        List<IResourceInfo> subResInfoList = PerfCommonController.getInstance()
                            .getSubResourcesByResLogicId(lILogicID);
                        // Member resources already in the configuration are skipped; each new one
                        // records the parent's type id as its main type, plus its own type's
                        // style.
                        for (IResourceInfo subResInfo : subResInfoList) {
                            if (resourceConfig.getAllResourceInfo().contains(subResInfo)) {
                                continue;
                            }
                            subResInfo.getResTypeInfo().setMainResTypeID(lISelResTypeID);

                            subResInfo.getResTypeInfo().setResStyle(
                                PerfCommonController.getInstance()
                                    .getResourceTypeInfo(subResInfo.getResTypeInfo().getResourceTypeId())
                                    .getResStyleType());

                            resourceConfig.addResource(subResInfo);
                        }
                    }
                    catch (PerfException perf) {
                        // A failed member lookup is traced, and the row still goes on to the
                        // parent handling.
                        DebugTracer.trace("NO MEMBER RES ARE THERE");
                        DebugTracer.trace(perf);
                    }
                }
                IResourceInfo resourceInfo = new ResourceInfo();
                resourceInfo.setLogicId(lILogicID);
                resourceInfo.setResourceName(lStrResName);
                resourceInfo.setTdtName(lStrTDTName);
                // Set RTP support.
                resourceInfo.setIsRTPSupport(oResourceTypeInfo.getIsRTPSupport());

                ResTypeInfo resTypeInfo = resourceInfo.getResTypeInfo();
                resTypeInfo.setResourceTypeId(lISelResTypeID);
                resTypeInfo.setResourceTypeName(lStrResTypeName);

                if (5 == resStyle || 4 == resStyle || 7 == resStyle) {
                    resTypeInfo.setResStyle(PerfCommonController.getInstance().getResourceTypeInfo(lISelResTypeID)
                        .getResStyleType());
                    // Parent rows of these styles are added only when blnAddParent is true; rows
                    // of any other style are always added.
                    if (blnAddParent) {
                        resourceConfig.addResource(resourceInfo);
                    }
                }
                else {
                    resourceConfig.addResource(resourceInfo);
                }
            }
        }
        catch (PerfException e) {
            // A PerfException from a type lookup ends the loop; rows read so far stay in the
            // returned configuration.
            DebugTracer.trace(e);
        }
        return resourceConfig;
    }

    /**
     * Get resource type list resource id list.
     * 
     * @return A set of selected resource type list.
     */
    public Set<Integer> getSelectedResTypeList() {
        DebugTracer.trace(1, getClass().getName(), "getSelectedResTypeList", "Entering getSelectedResTypeList");

        // LinkedHashSet drops repeated type ids and keeps first-seen order. Example: types 10, 20,
        // 10 give {10, 20}.
        Set<Integer> integers = new LinkedHashSet<Integer>(0);

        int rowCount = oSelectedTable.getRowCount();
        // An empty selection returns null and warns the user, except in container 1; callers must
        // handle null.
        if (0 == rowCount) {
            if (1 != containerId) {
                CommonUtility.showWarningMsgDlg(this, plugMgr.getResString("selectNothing"));
            }
            DebugTracer.trace(1, getClass().getName(), "getSelectedResTypeList", "Exiting getSelectedResTypeList");
            return null;
        }

        // Falls back to column 0 when no header matches the type id label.
        int resTypeIndex = 0;
        // CHECKSTYLE:OFF, Thr:1
        for (int index = 0; index < oSelectedTable.getColumns().size(); index++) {
            if (resMgr.getResString("RESTYPE_ID").equals(oSelectedTable.getColumnName(index))) {
                resTypeIndex = index;
                break;
            }
        }

        for (int i = 0; i < rowCount; i++) {
            Integer iSelResTypeID = Integer.valueOf(((BigInteger)oSelectedTable.getValueAt(i, resTypeIndex)).intValue());

            integers.add(iSelResTypeID);
        }
        // CHECKSTYLE:ON
        DebugTracer.trace(1, getClass().getName(), "getSelectedResTypeList", "Exiting getSelectedResTypeList");
        return integers;
    }

    /**
     * Set resource query information.
     * 
     * @param a_ResourceQueryInfo Resource query info.
     */
    public void setResourceQueryInfo(ResourceQueryInfo a_ResourceQueryInfo) {
        oResourcePanel.setResourceQueryInfo(a_ResourceQueryInfo);
        // When the query yields exactly one available row and nothing is selected yet, that row is
        // moved automatically. The listener is then notified with true, unlike the false sent
        // after user moves.
        if (1 == oResourcePanel.getTable().getRowCount() && oSelectedTable.getRowCount() == 0
            && null != a_ResourceQueryInfo) {
            moveItems(oResourcePanel.getTable(), oSelectedTable, true);
            if (oSelectedTable.getModel() != null && listener != null) {
                listener.notifyResourceSelection(oSelectedTable.getModel().getRowCount(), true);
            }

        }
        // CHECKSTYLE:OFF, Thr:1
        oResourcePanel.updateUI();
        // CHECKSTYLE:ON
        updateButtonPnlStatus();
    }

    /*
     * Set resource query information without moving any resource.
     */
    protected void setResourceQueryInfo(ResourceQueryInfo a_ResourceQueryInfo, boolean isAddtoGroup) {
        // Loads the query like the public method but never auto-moves a lone row; the boolean is
        // not read.
        oResourcePanel.setResourceQueryInfo(a_ResourceQueryInfo);
        // CHECKSTYLE:OFF, Thr:1
        oResourcePanel.updateUI();
        // CHECKSTYLE:ON
        updateButtonPnlStatus();
    }

    private void tableHeaderMousePressed(MouseEvent oEvent, JTable oTable, boolean isResourceTable) {

        // columns AtPoint
        int iActualCol = oTable.getTableHeader().columnAtPoint(oEvent.getPoint());
        // Clicks outside any column give -1 and are ignored.
        if (iActualCol < 0) {
            return;
        }

        sortTable(oTable, iActualCol, isResourceTable);

    }

    private void sortTable(JTable oTable, int iActualCol, boolean isResource) {
        TableCellRenderer oHeadRender = oTable.getColumnModel().getColumn(iActualCol)
            .getHeaderRenderer();

        // The column's header renderer must be a SortButtonRenderer, or this cast fails.
        SortButtonRenderer oSortRenderer = (SortButtonRenderer)oHeadRender;

        int iCol = oTable.convertColumnIndexToModel(iActualCol);

        // bSortState is true when the renderer reports state 1 for the model column; it and the
        // model index configure the comparator.
        boolean bSortState = (1 == oSortRenderer.getState(iCol)) ? true : false;

        TableComparator<Object> oComparator = new TableComparator<Object>(bSortState, iCol, false);

        List<?> oTableData;

        if (isResource) {
            // Available-table rows are sorted in the SvTableModel's local data, which is written
            // back with setLocalData; any other model is left unsorted.
            boolean isSvTable = SvTableModel.class.isInstance(oTable.getModel());
            if (!isSvTable) {
                DebugTracer.trace(1, getClass().getName(), "sortTable", "For resource table, only sort for SvTable!");
                return;
            }
            oTableData = (((SvTableModel)oTable.getModel()).getLocalData());
            oTableData.sort(oComparator);
        }
        else {
            // Selected-table rows are sorted in place in the data vector, and a data-change event
            // then redraws the table.
            SortableTableModel sortableModel = (SortableTableModel)oTable.getModel();
            oTableData = sortableModel.getDataVector();
            oTableData.sort(oComparator);
            sortableModel.fireTableDataChanged();
        }

        if (isResource) {
            ((SvTableModel)oTable.getModel()).setLocalData(oTableData);
        }

        // The renderer is told which column was sorted before the table, renderer and header are
        // repainted.
        oSortRenderer.setSelectedColumn(iCol);
        oTable.repaint();
        oSortRenderer.repaint();
        oTable.getTableHeader().repaint();
    }

    /**
     * Class for ToolTip.
     */
    private static class MouseAdapterListener extends MouseMotionAdapter {
        private JTable aTable;

        private MouseAdapterListener(JTable aTable) {
            this.aTable = aTable;
        }

        public void mouseMoved(MouseEvent ex) {
            // Finds the column under the pointer from its x position; -1 outside any column leaves
            // the tooltip unchanged.
            int oColNum = aTable.getColumnModel().getColumnIndexAtX(ex.getX());
            if (oColNum > -1) {
                aTable.getTableHeader().setToolTipText(aTable.getColumnName(oColNum));
            }

        }
    }

    /**
     * If is composite resource or not.
     * 
     * @return False
     */
    public boolean isCompositeResource() {
        return false;
    }

    /**
     * Only one listener is held; registering replaces the previous one.
     */
    public void registerResourceSelectionListner(QueryDataSelectionListener listener) {
        this.listener = listener;
    }

    public void removeResourceSelectionListner() {
        listener = null;
    }

    public void notifyReload() {
        // Sends the current selected count with false; nothing happens until a listener is
        // registered.
        if (oSelectedTable.getModel() != null && listener != null) {
            listener.notifyResourceSelection(oSelectedTable.getModel().getRowCount(), false);
        }
    }

    public int getSelectedResCount() {
        int selectedResCnt = 0;
        if (oSelectedTable.getModel() != null) {
            selectedResCnt = oSelectedTable.getModel().getRowCount();
        }
        return selectedResCnt;
    }

    public void setToNull() {

        // Releases the available panel and drops the table and listener references; methods that
        // read oSelectedTable or oResourcePanel would then throw, so the panel must not be used
        // afterwards.
        if (null != oResourcePanel) {
            oResourcePanel.releaseRes();
            oResourcePanel = null;
        }

        oSelectedTable = null;
        oResTable = null;

        listener = null;

        removeAll();
    }

    /**
     * Selected-table model whose cells are never editable.
     */
    static class InnerSortableTableModel extends SortableTableModel {

        private static final long serialVersionUID = 1756958859876239878L;

        InnerSortableTableModel(Object[] toArray, int i) {
            super(toArray, i);
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }

    public IResourceConfig getResourceConfig() {
        // Passes false, so parent rows of member-bearing styles are left out and only their
        // members are returned.
        return getResourceConfig(false);
    }

    public IResourceConfig getResourceConfigWithoutParent() {
        // Passes true, so parent rows of those styles are included along with their members.
        return getResourceConfig(true);
    }

    /**
     * Get the maximum resource selection.
     * 
     * @return Maximum resource selection.
     */
    public int getMaxResourceSelection() {
        return maxResourceSelection;
    }

    /**
     * Set maximum resource selection.
     * 
     * @param maxResourceSelection Maximum resource selection.
     */
    public void setMaxResourceSelection(int maxResourceSelection) {
        this.maxResourceSelection = maxResourceSelection;
    }

    /**
     * Get selected resource RTP table.
     * 
     * @return JTable.
     */
    public JTable getSelectedRTPResTable() {
        return selectedRTPResTable;
    }

    /**
     * Set selected resource RTP Table.
     * 
     * @param selectedRTPResTable Selected resource RTP table.
     */
    public void setSelectedRTPResTable(JTable selectedRTPResTable) {
        this.selectedRTPResTable = selectedRTPResTable;
    }

    private boolean isSelectionValid(JTable toTable, int selectCount) {
        // Valid when existing rows plus the new selection come to 10 or fewer. Example: 8 selected
        // plus 3 highlighted is 11, which is refused.
        int totalCount = toTable.getRowCount() + selectCount;
        return 10 >= totalCount;
    }

    /**
     * Container id indicating what is present in this page- i.e RTP or Modeling
     * page.
     * 
     * @param containerId 1 for RTP.
     */
    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Set the default selected resource row.
     * 
     * @param defaultSelectedRow Row to be selected.
     */
    public void setDefaultSelectedResourceRow(Object[] defaultSelectedRow) {
        // Stores a copy of the array, not of its elements; removal compares element 3 of this copy
        // by identity. A null argument throws.
        defaultSelectedResourceRow = defaultSelectedRow.clone();
    }

    private void setFocusAfterResourceSelection(JTable fromTable) {
        // Acts only when the source table has emptied: focus goes to add-one, then to delete-one
        // if that button is enabled, so it lands on a usable button.
        int rowCount = fromTable.getModel().getRowCount();
        if (0 == rowCount) {
            oAddOneButton.requestFocus();
            if (oDeleteOneButton.isEnabled()) {
                oDeleteOneButton.requestFocus();
            }
        }
    }

    // CHECKSTYLE:OFF, Thr:1
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default serialization; the transient managers, listener and resources come back null
        // after readObject.
        out.defaultWriteObject();
    }

    // CHECKSTYLE:ON
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
