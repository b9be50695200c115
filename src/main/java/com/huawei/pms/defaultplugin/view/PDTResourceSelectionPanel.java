/*
 * Builds a resource picker: a device tree on the left chooses NEs, the upper table lists their
 * resources fetched from the server, and buttons or double-clicks move rows into a lower selected
 * table capped at iMaxResCount. initInventoryPlugin must run first; it loads column headers and
 * the device list, then builds every component under a modal waiting dialog. Both table models
 * share one listener that refreshes the count labels and selects row 0 after each change.
 * changeResDisplayType rebuilds both tables for a global view whose rows are whole NEs, or back
 * again. Query results stream through onReceiveResourceInfoResp into oAllResourceList while
 * setResListFromServer waits for the final reply.
 */
package com.huawei.pms.defaultplugin.view;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.defaultplugin.common.DefaultTableCellRender;
import com.huawei.pms.defaultplugin.common.PDTRenderer;
import com.huawei.pms.defaultplugin.controller.DefaultPluginController;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.components.TableComparator;
import com.huawei.pmsutility.common.renderer.BitsPerSecRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.common.util.TypeConverterUtil;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.common.view.InternalInformationDialog;
import com.huawei.pmsutility.common.view.PMSTable;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.huawei.u2000.component.impl.WaitingDialog;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.lookandfeel.SwimapMetalSplitPaneUI;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.bubble.BubbleComponent;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.ReflectionUtilities;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.commons.collections4.CollectionUtils;
import org.eclipse.collections.api.iterator.MutableIntIterator;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * Resource selection panel for performance default plugin
 */
public class PDTResourceSelectionPanel extends JPanel implements IClientPlugin, PluginResInfoListener {
    private static final long serialVersionUID = 1L;
    /**
     * Initial divider position in pixels for the split pane, applied again by
     * generalActionPerformed when the device tree comes back.
     */
    private static final int SPLIT_PANEL_DIVIDER_LOCATION = 260;
    /**
     * Width and trailing gap handed to the GroupLayout that initialize builds just before it
     * installs a GridBagLayout in its place.
     */
    private static final int HORIZONTAL_GROUP_COMPONENT_PERF = 400;
    private static final int VERTICAL_GROUP_GAP_PERF = 198;

    /**
     * Divider width in the per-resource view; globalActionPerformed sets 15 instead.
     */
    private static final int SPLIT_PANEL_DIVIDER_SIZE = 8;
    /**
     * Shared width for the split pane, the button strip and the selected panel, so the three grid
     * rows line up.
     */
    private static final int BUTTON_PANEL_WIDTH = 490;

    /**
     * Small counts used as grid columns, insets and, in initGlobalTableColId, as offsets from the
     * last column.
     */
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;
    private static final int FIVE = 5;
    private static final int TEN = 10;

    /**
     * Resource keys for the selected-count label, which always reads the SELECTED_RESOURCE text,
     * the row count, the MAXIMUM_ALLOWED text, then iMaxResCount.
     */
    private static final String STR_SELECTED_RESOURCE = "SELECTED_RESOURCE";

    private static final String STR_MAXIMUM_ALLOWED = "MAXIMUM_ALLOWED";

    /**
     * Prefix key for the total-rows label of the upper table.
     */
    private static final String STR_BUTTON_TOTAL_NO_OF_RECORDS = "BUTTON_TOTAL_NO_OF_RECORDS";

    /**
     * Name of the upper table; moveOneRow compares table names against it to decide whether
     * oResContentList loses or regains a resource, and oSortedColumnMap uses it as a key.
     */
    private static final String STR_RES_TABLE = "resTable";

    /**
     * Floating tip that shows the approximate row position while the upper table's vertical
     * scrollbar is dragged.
     */
    private ExTableTipWindow oTipWnd;

    /**
     * Receiver of streamed resource replies; setResListFromServer makes a new one for every query
     * and waitOn polls it until the final notification.
     */
    private PluginResourceInfoRecv oResInfoRecv;

    /**
     * Single renderer instance shared by every column that is not a status column.
     */
    private final DefaultTableCellRender oResRender = new DefaultTableCellRender();

    /**
     * Left tree; initDevicePanel picks the multi-select submap tree or the plain submap tree
     * according to isMultiSelectionTree.
     */
    private DeviceTreePanel oDeviceTreePanel;

    private JPanel oResourcePanel;
    private JPanel oButtonPanel;
    private JSplitPane oSplitPane;

    /**
     * List model and list that get a PDTRenderer in initSelectedPanel; moveSelectedRes sets the
     * list's selected index to each matched upper row.
     */
    private final DefaultListModel<Object> oSelectedListModel = new DefaultListModel<>();
    private final JList<Object> oSelectedList = new JList<>();

    /**
     * True while the global view is shown, where each row stands for a whole NE rather than one
     * resource; only changeResDisplayType changes it.
     */
    private boolean isGlobal;

    /**
     * NEs offered in the tree; fetched once while still null and narrowed to the selected submap,
     * later replaced by changeResDisplayType with monitor status filled in.
     */
    private List<TopoNeInfo> oDevContentList;
    /**
     * Upper and lower table models; both view switches replace them, so the shared listener
     * compares event sources against these fields.
     */
    private DefaultTableModel oResourceModel;

    private DefaultTableModel oSelectedTableModel;
    /**
     * Every resource returned by the last query; a Vector, whose methods are synchronized, since
     * both the controller call and onReceiveResourceInfoResp append to it. addNEGlobalData also
     * appends one entry per NE.
     */
    private final List<StResource> oAllResourceList = new Vector<>();

    /**
     * Working copy of the resources for the upper table; addDataToTableModel empties it after
     * turning it into rows, clearResourceInfo sets it to null, and moveOneRow removes or re-adds
     * entries.
     */
    private List<StResource> oResContentList = new ArrayList<>(0);

    /**
     * Reused result object returned by getSelectedResourceList; its lists are reset on each call.
     */
    private StResourceAndNE oSelectedResOrNE = new StResourceAndNE();

    /**
     * Main and sub resource types; the first entry supplies the type ids stamped on NE rows in the
     * global view, or -1 when the list is null or empty.
     */
    private List<StResType> oResourceMainSubType;

    /**
     * True gives multiple-interval selection and loads every resource; false gives single
     * selection, loads only the first resource and lets at most one be selected.
     */
    private boolean isMultiSelect = true;

    private JPanel oSelectedResourcePanel;

    private JButton oAddOneButton;
    private JButton oAddAllButton;
    private JButton oDeleteOneButton;
    private JButton oDeleteAllButton;

  
    /**
     * User id passed with every resource query.
     */
    private int iUserId;

    private PMSTable oResTable;

    private PMSTable oSelectedTable;

    /**
     * Column headers shared by both per-resource models: resource name, one header per entry of
     * oColumnKeyList, then IS_MONITOR, so there are always two more headers than keys.
     */
    private final Vector<String> oColumnVectors = new Vector<>(1);

    /**
     * Row under construction in addRowData; fillIsMonitorCell appends the last cell to it, so it
     * must run after the key columns are added.
     */
    private Vector<Object> oTableData;

    private final transient PluginResourceMgr oResMgr = PluginResourceMgr.getInstance();

    private final transient PerfResourceMgr oPerfResMgr = PerfResourceMgr.getInstance();

    /**
     * Column keys in table order: key i belongs to column i + 1 because column 0 holds the
     * resource itself.
     */
    private ArrayList<String> oColumnKeyList;

    private JScrollPane oSelPanel;

    /**
     * PMS resource type id, -1 until initInventoryPlugin stores the caller's value.
     */
    private int iPMSResTypeId = -1;

    private final transient PluginControllerUtil oPluginUtil = PluginControllerUtil.getInstance();

    private JScrollPane oResScrollPanel;

    /**
     * Last sorted view column per table name; initTable stores -1, meaning nothing sorted, and
     * sortTable does nothing while the entry is -1.
     */
    private final HashMap<String, Integer> oSortedColumnMap = new HashMap<>();

    /**
     * NE ids of the last resource query; rows moved back into the upper table are only kept when
     * their NE id is in this list.
     */
    private final List<Integer> oSelectedNEIdList = new ArrayList<>(0);

    private ResourceTypeInfo oResourceTypeInfo;

    private DefaultPluginQueryPanel oDefaultQueryPanel;

    /**
     * Paging strip under the upper table, created only when isMultiSelectionTree is true and null
     * otherwise, so uses check for null or for that flag.
     */
    private PerfResourcePaginationPanel oPaginationPanel;

    /**
     * True when any TDT name of the resource type is listed in the
     * RES_TREE_MULTI_SELECT_SUPPORTED_TDT user setting.
     */
    private boolean isMultiSelectionTree;

    /**
     * Resources the caller asked to preselect; addSelectedRes consumes them and replaces the field
     * with an empty list.
     */
    private List<StResource> oSelectedResListFromJump = new ArrayList<>(0);

    /**
     * One listener registered on every upper and lower model; release removes it.
     */
    private transient TableModelListener oSelectedTableModelListner;

    private final JLabel oResCountLabel = new JLabel("");
    private final JLabel oSelectedLabel = new JLabel("");

    /**
     * Cap on rows in the lower table; set only through initMaxResSelection, which both view
     * switches call, and 0 until then.
     */
    private int iMaxResCount;
    /**
     * When true, adding also stops once the target holds as many rows as the integer in the
     * PTNSelction resource string.
     */
    private boolean isPtnTransmit;
    private transient MouseListener oMouseListener;
    private transient MouseMotionListener oMouseMotionListener;

    /**
     * True only while a delete handler runs; it makes the move code drop rows whose resource id is
     * not in the current query result instead of returning them to the upper table.
     */
    private boolean isDeselectOperation;

    /**
     * Balloon anchored on the pagination count label, shown when a query returned resources but
     * all of them were already in the lower table.
     */
    private BubbleComponent oBalloonToolTip;

    /**
     * NE id lists per submap name; getSubmapList hands out a deep copy rather than this map.
     */
    private final Map<String, ArrayList<Integer>> oSubmapNEIdListMap = new HashMap<>();

    /**
     * When the global aui2laf flag is on, the split pane keeps its default UI instead of the
     * custom metal split pane UI.
     */
    private final boolean aui2LafFlag = UIManager.getBoolean("global.aui2laf.enabled");

    /**
     * Result of getSupportNeTreeMap: the SUPPORT_NE_LIST entry becomes oDevContentList and
     * SUPPORT_NE_TREE feeds the multi-select tree.
     */
    private Map<String, Object> neTreeMap = new HashMap<>();

    /**
     * Default constructor for this class..
     */
    public PDTResourceSelectionPanel() {
        // Only the result flag is set here; nothing is built until initInventoryPlugin runs.
        oSelectedResOrNE.setGlobal(false);

    }

    /**
     * Builds all components; oResourceTypeInfo, oColumnVectors and oDevContentList must already be
     * loaded, because the tables, the query panel and the tree read them.
     */
    private void initialize() {
        DebugTracer.trace(1, getClass().getName(), "initialize", "Entering initialize");
        // The listener must exist before the models are created so both can register it.
        initalizeTableModelListner();
        checkForMultiSelection();

        // The resource panel is built before the device panel because it creates oPaginationPanel,
        // which the multi-select tree receives.
        initResourcePanel();
        initButtonPanel();
        initSelectedPanel();
        initDevicePanel();

        // The balloon is created here so hideBalloonToolTip, called during every later reload, has
        // an object to test.
        oBalloonToolTip = new BubbleComponent();
        oBalloonToolTip.setBubbleText(PerfResourceMgr.getInstance().getResString("ALL_RESOURCES_SELECTED_BELOW"));

        oSplitPane = new JSplitPane();
        oSplitPane.setLeftComponent(oDeviceTreePanel);
        oSplitPane.setRightComponent(oResourcePanel);
        oSplitPane.setDividerLocation(SPLIT_PANEL_DIVIDER_LOCATION);
        // The custom divider UI is installed only when the aui2laf look and feel is off.
        if (!aui2LafFlag) {
            SwimapMetalSplitPaneUI oUI = new SwimapMetalSplitPaneUI();

            oSplitPane.setUI(oUI);
        }

        oSplitPane.setOneTouchExpandable(true);
        oSplitPane.setDividerSize(SPLIT_PANEL_DIVIDER_SIZE);

        // The GroupLayout set up below is superseded by the GridBagLayout installed right after
        // it; the three set calls then place split pane, buttons and selected panel in grid rows
        // 0, 1 and 2.
        GroupLayout oLayout = new GroupLayout(this);
        this.setLayout(oLayout);
        oLayout.setHorizontalGroup(oLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(oSplitPane, GroupLayout.DEFAULT_SIZE,
            HORIZONTAL_GROUP_COMPONENT_PERF, Short.MAX_VALUE));

        oLayout.setVerticalGroup(oLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
            oLayout.createSequentialGroup().addComponent(oSplitPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(VERTICAL_GROUP_GAP_PERF, Short.MAX_VALUE)));

        this.setLayout(new GridBagLayout());
        setSplitPanel();
        setButtonPanel();
        setSelectedResourcePanel();
        setComponentCodes();
        DebugTracer.trace(1, getClass().getName(), "initialize", "Exiting initialize");
    }

    private void setSplitPanel() {
        // Row 0 takes full weight in both directions; the internal vertical padding of -5 trims
        // the preferred height.
        this.add(oSplitPane, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(5, TEN, TWO, TEN), 0,
            -5));
        oSplitPane.setPreferredSize(new Dimension(BUTTON_PANEL_WIDTH, 210));
        oSplitPane.setMinimumSize(new Dimension(BUTTON_PANEL_WIDTH, 210));
    }

    private void setSelectedResourcePanel() {
        // Row 2, weight 1 both ways, so the selected panel grows together with the split pane.
        this.add(oSelectedResourcePanel, new GridBagConstraints(0, TWO, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, TEN, 0, TEN),
            0, -5));
        oSelectedResourcePanel.setPreferredSize(new Dimension(BUTTON_PANEL_WIDTH, 140));
        oSelectedResourcePanel.setMinimumSize(new Dimension(BUTTON_PANEL_WIDTH, 140));
    }

    private void setButtonPanel() {
        // Row 1 has vertical weight 0.2 but stays 25 pixels high through equal minimum, preferred
        // and maximum sizes.
        this.add(oButtonPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0.2, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(THREE, 0, 0, 0), 0,
            -5));
        oButtonPanel.setPreferredSize(new Dimension(BUTTON_PANEL_WIDTH, 25));
        oButtonPanel.setMinimumSize(new Dimension(BUTTON_PANEL_WIDTH, 25));
        oButtonPanel.setMaximumSize(new Dimension(BUTTON_PANEL_WIDTH, 25));
    }

    private void initalizeTableModelListner() {
        // Serves both tables and tells them apart by comparing the event source with the current
        // model fields, so events from a model already replaced by a view switch match neither
        // branch.
        oSelectedTableModelListner = new TableModelListener() {

            public void tableChanged(TableModelEvent oEvent) {
                if (oEvent.getSource().equals(oSelectedTableModel)) {
                    // With 3 selected rows and a cap of 100, the label reads the SELECTED_RESOURCE
                    // text, 3, the MAXIMUM_ALLOWED text, then 100.
                    oSelectedLabel.setText(
                        oPerfResMgr.getResString(STR_SELECTED_RESOURCE) + oSelectedTable.getRowCount() + oPerfResMgr.getResString(STR_MAXIMUM_ALLOWED) + iMaxResCount);
                    // Any change to a non-empty table reselects row 0, so earlier selections do
                    // not survive a model change.
                    if (0 != oSelectedTable.getRowCount()) {
                        oSelectedTable.setRowSelectionInterval(0, 0);
                    }
                } else if (oEvent.getSource().equals(oResourceModel)) {

                    oResCountLabel.setText(oPerfResMgr.getResString(STR_BUTTON_TOTAL_NO_OF_RECORDS) + oResTable.getRowCount());
                    // The paging strip's counter tracks the visible row count of the upper table.
                    if (null != oPaginationPanel) {
                        oPaginationPanel.updateCount(oResTable.getRowCount());
                    }

                    if (0 != oResTable.getRowCount()) {
                        oResTable.setRowSelectionInterval(0, 0);
                    }
                }
            }
        };
    }

    private void checkForMultiSelection() {
        // Scans the TDT names of the resource type and stops at the first one the user setting
        // lists; oResourceTypeInfo must be loaded before this runs.
        isMultiSelectionTree = false;
        List<String> oTDTNameList = oResourceTypeInfo.getTdtNameList();
        int iSize = oTDTNameList.size();
        String strTDTName;

        for (int i = 0; i < iSize; i++) {

            strTDTName = oTDTNameList.get(i);
            strTDTName = strTDTName.toLowerCase(ResourceMng.getInstance().getLocale());
            if (isMultiSelectionTreeSupported(strTDTName)) {
                isMultiSelectionTree = true;
                break;
            }
        }
    }

    private boolean isMultiSelectionTreeSupported(String strTDTName) {
        boolean isSupported = false;
        // The setting is read again for each TDT name being tested.
        String configTDTName = UserCfgUtil.getUserCfgValue("RES_TREE_MULTI_SELECT_SUPPORTED_TDT");
        DebugTracer.trace(String.format(Locale.ROOT, "get RES_TREE_MULTI_SELECT_SUPPORTED_TDT from server %s", configTDTName));
        if (null != configTDTName && !"".equals(configTDTName)) {
            // The value is a comma-separated list; entries are trimmed and compared ignoring case,
            // so a setting of a, B accepts the names a and b.
            String[] configTDTNameArr = configTDTName.split(",");
            for (String tdtName : configTDTNameArr) {
                if (tdtName.trim().equalsIgnoreCase(strTDTName)) {
                    isSupported = true;
                    break;
                }
            }
        }
        return isSupported;
    }

    /**
     * Inventory function to set focus.
     */
    public void setFocus() {
        oDeviceTreePanel.setFocus();
    }

    /**
     * Set component code
     */
    private void setComponentCodes() {
        // Gives the main components names taken from resource keys; the rest of initialize must
        // already have created every component named here.
        PluginResourceMgr oInstance = PluginResourceMgr.getInstance();

        oAddAllButton.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_addAllButton"));

        oAddOneButton.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_addOneButton"));

        oButtonPanel.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_buttonPanel"));

        oSplitPane.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_centerPanel"));

        oDeleteAllButton.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_deleteAllButton"));

        oResourcePanel.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_resourcePanel"));

        oSelectedResourcePanel.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_selectedResourcePanel"));

        oSelectedLabel.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_selectedLabel"));

        oResCountLabel.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION_m_totalLabel"));

        this.setName(oInstance.getResString("PMS_PDTRESOURCESELECTION"));

        oDeviceTreePanel.setName(PluginResourceMgr.getInstance().getResString("PMS_PDTRESOURCESELECTION_m_devicePanel"));
    }

    private void initDevicePanel() {
        DebugTracer.trace(1, getClass().getName(), "initDevicePanel", "Entering initDevicePanel");
        // The multi-select tree also receives the paging strip and the SUPPORT_NE_TREE structure
        // from neTreeMap; the plain tree gets only this panel and the device list.
        if (isMultiSelectionTree) {
            oDeviceTreePanel = new PDTDeviceSubmapMultiSelectTreePanel(this, oDevContentList, oPaginationPanel, (GeneralObjectTreeNodeStruct) neTreeMap.get("SUPPORT_NE_TREE"));
        } else {
            oDeviceTreePanel = new PDTDeviceSubmapTreePanel(this, oDevContentList);
        }
        oDeviceTreePanel.setResTypeID(iPMSResTypeId);
        oDeviceTreePanel.setBorder(BorderFactory.createTitledBorder(oResMgr.getResString("DeviceInfoTitle")));
        DebugTracer.trace(1, getClass().getName(), "initDevicePanel", "Exiting initDevicePanel");
    }

     /**
      * Read-only model whose column classes follow the value type found in row 0.
      */
     static class InnerDefaultTableModel extends DefaultTableModel {

        private static final long serialVersionUID = 618654015118129337L;

        InnerDefaultTableModel(Vector<String> columnNames, int rowCount) {
            super(columnNames, rowCount);
        }

        @Override
        public Class<?> getColumnClass(int column) {
            Class<?> returnClass;
            // When row 0 holds a StResource in a column, that class is reported; a null in row 0
            // or a column outside the range gives Object.
            if (column >= 0 && column < getColumnCount() && null != getValueAt(0, column)) {
                returnClass = getValueAt(0, column).getClass();
            } else {
                returnClass = Object.class;
            }
            return returnClass;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // No cell can be edited; rows change only through the move methods.
            return false;
        }
    }

    /**
     * Builds the upper panel: query panel on top, scrolled resource table in the centre and, with
     * a multi-select tree, the paging strip at the bottom.
     */
    private void initResourcePanel() {
        DebugTracer.trace(1, getClass().getName(), "initResourcePanel", "Entering initResourcePanel");
        oResourcePanel = new JPanel();
        oResourcePanel.setLayout(new BorderLayout());
        oResourcePanel.setBorder(BorderFactory.createTitledBorder(oResMgr.getResString("AvailableResTitle")));
        oResourceModel = new InnerDefaultTableModel(oColumnVectors, 0);
        // Registering the shared listener keeps the total-rows label and the paging count in step
        // with this model.
        oResourceModel.addTableModelListener(oSelectedTableModelListner);
        oResTable = initTable(oResourceModel, true, STR_RES_TABLE);
        // Column identifiers are set before the renderers because initTableCellRenderer chooses
        // renderers by identifier.
        initTableColId(oResTable);
        initTableCellRenderer(oResTable);
        initTableHeaderRenderer(oResTable);
        oResTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        oResTable.setShowHorizontalLines(false);
        initTableHeaderActionListener(oResTable);
        oResScrollPanel = new JScrollPane(oResTable);
        oResScrollPanel.setPreferredSize(new Dimension(240, 230));
        oResScrollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        DefaultPluginCommonUtil.fitColumnWidth(oResTable, oResScrollPanel);
        // The saved column layout comes from a per-resource-type file that differs between the
        // general and global views.
        String filePath = getUpperTableFilePath();
        TableCustomizeUtil.customizeTable(filePath, oResTable);
        oDefaultQueryPanel = new DefaultPluginQueryPanel(this, oResourceTypeInfo);
        oResourcePanel.add(oDefaultQueryPanel, BorderLayout.NORTH);
        oResourcePanel.add(oResScrollPanel, BorderLayout.CENTER);
        // The tip window is owned by the frame containing the table.
        oTipWnd = new ExTableTipWindow(JOptionPane.getFrameForComponent(oResTable));
        // Releasing the scrollbar hides the position tip.
        oMouseListener = new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent me) {
                oTipWnd.setVisible(false);
            }
        };
        oResScrollPanel.getVerticalScrollBar().addMouseListener(oMouseListener);
        oMouseMotionListener = new MouseMotionListener() {

            public void mouseDragged(MouseEvent oEvent) {
                // Row height is the divisor, so every row is taken to have the same height.
                int iTableHeight = oResTable.getRowHeight();

                // Converts scrollbar pixels to rows. With row height 20, value 400 and maximum
                // 2000, start is 20 and max 100; 20 is not over 50, so row 20 is shown. At value
                // 1200 start is 60, past half, so the visible rows (200 / 20 = 10) are added and
                // 70 is shown.
                int iStart = oResScrollPanel.getVerticalScrollBar().getValue() / iTableHeight;

                int iMax = oResScrollPanel.getVerticalScrollBar().getMaximum() / iTableHeight;

                if (iStart > iMax / 2) {
                    int iVisible = oResScrollPanel.getVerticalScrollBar().getVisibleAmount() / iTableHeight;
                    iStart = iStart + iVisible;
                }

                oTipWnd.setShowTip(SvCommonUtil.constTipInfo(iStart, oResTable.getRowCount()));

                if (!oTipWnd.isShowing()) {
                    int xPos;
                    int yPos;

                    // The tip is placed on screen to the left of the scrollbar, its right edge at
                    // the bar's left edge and level with the bar's top.
                    Point oPoint = oResScrollPanel.getVerticalScrollBar().getLocationOnScreen();
                    xPos = (int) oPoint.getX();
                    yPos = (int) oPoint.getY();

                    int iPos = xPos - (int) oTipWnd.getSize().getWidth();

                    oTipWnd.setLocation(iPos, yPos);
                    oTipWnd.setVisible(true);
                }
            }

            public void mouseMoved(MouseEvent e) {
            }
        };
        oResScrollPanel.getVerticalScrollBar().addMouseMotionListener(oMouseMotionListener);

        // The paging strip starts disabled and is shared with the query panel so filtering and
        // paging act on the same data.
        if (isMultiSelectionTree) {
            oPaginationPanel = new PerfResourcePaginationPanel(this);
            oPaginationPanel.disableComponent();
            oDefaultQueryPanel.setPagiNationPanel(oPaginationPanel);
            oResourcePanel.add(oPaginationPanel, BorderLayout.SOUTH);
        }

        DebugTracer.trace(1, getClass().getName(), "initResourcePanel", "Exiting initResourcePanel");
    }

    private void initTableCellRenderer(JTable oTable) {

        // Columns whose identifier names a device, interface or activity status use the status
        // renderer; all others share oResRender.
        int iColumnCount = oTable.getColumnCount();
        TableColumn oTblColumn = null;
        for (int i = 0; i < iColumnCount; i++) {

            oTblColumn = oTable.getColumnModel().getColumn(i);

            String strColIdentifier = oTblColumn.getIdentifier().toString();
            if ("DEV_STATUS".equals(strColIdentifier) || "IF_OPERATOR_STATUS".equals(strColIdentifier) || "IF_ADMIN_STATUS".equals(strColIdentifier) || "ACT_STATE".equals(strColIdentifier)) {
                oTblColumn.setCellRenderer(new StatusTableCellRender());
            } else {
                oTblColumn.setCellRenderer(oResRender);
            }
        }

        // Then any speed column gets the bits-per-second renderer; the index is offset by one for
        // the resource column, so keys [A, IF_SPEED] put it on column 2.
        int iIndex = -1;
        for (Object oColumnKey : oColumnKeyList) {
            iIndex++;
            if (oColumnKey.toString().equals("IF_SPEED") || oColumnKey.toString().equals("IfSpeed")) {

                oTable.getColumnModel().getColumn(iIndex + 1).setCellRenderer(new BitsPerSecRenderer());
            }
        }
    }

    private void initTableHeaderRenderer(PMSTable oTable) {

        TableCellRenderer oHeadRender = null;
        // One SortButtonRenderer serves every header cell of the table; sortTable later reads the
        // sort state from the header renderer of the clicked column.
        SortButtonRenderer oSortButtonRendererObj = new SortButtonRenderer();

        int iColumnCount = oTable.getColumnCount();
        TableColumn oTblColumn = null;
        for (int index = 0; index < iColumnCount; index++) {

            oTblColumn = oTable.getColumnModel().getColumn(index);
            oHeadRender = oSortButtonRendererObj;
            oTblColumn.setHeaderRenderer(oHeadRender);
        }
    }

    private void initSelectedPanel() {
        // Builds the lower panel the same way as the upper one, with its own saved layout file and
        // the selected-count label under the table.
        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");
        oSelectedResourcePanel = new JPanel();
        oSelectedResourcePanel.setBorder(BorderFactory.createTitledBorder(oResMgr.getResString("SelectedResTitle")));
        oSelectedTableModel = new InnerDefaultTableModel(oColumnVectors, 0);
        oSelectedTableModel.addTableModelListener(oSelectedTableModelListner);
        oSelectedTable = initTable(oSelectedTableModel, false, "SelectedTable");
        initTableColId(oSelectedTable);
        initTableCellRenderer(oSelectedTable);
        initTableHeaderRenderer(oSelectedTable);
        oSelectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        oSelectedTable.setShowHorizontalLines(false);
        initTableHeaderActionListener(oSelectedTable);
        oSelPanel = new JScrollPane(oSelectedTable);
        oSelPanel.setPreferredSize(new Dimension(240, 150));
        oSelPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        DefaultPluginCommonUtil.fitSelectedColumnWidth(oSelectedTable, oSelPanel);

        String strFilePath = getLowerTableFilePath();
        TableCustomizeUtil.customizeTable(strFilePath, oSelectedTable);
        // iMaxResCount shows 0 here unless initMaxResSelection ran earlier.
        oSelectedLabel
            .setText(oPerfResMgr.getResString(STR_SELECTED_RESOURCE) + oSelectedTable.getRowCount() + oPerfResMgr.getResString(STR_MAXIMUM_ALLOWED) + iMaxResCount);
        oSelectedResourcePanel.setLayout(new GridBagLayout());
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.fill = GridBagConstraints.BOTH;
        oGridBagConstraints.weightx = 1.0;
        oGridBagConstraints.weighty = 1.0;
        oGridBagConstraints.insets = new Insets(FOUR, TEN, FOUR, TEN);
        oSelectedResourcePanel.add(oSelPanel, oGridBagConstraints);
        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 1;
        oGridBagConstraints.anchor = GridBagConstraints.LINE_END;
        oGridBagConstraints.insets = new Insets(FOUR, 0, FOUR, TEN);
        oSelectedResourcePanel.add(oSelectedLabel, oGridBagConstraints);
        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");

        oSelectedList.setModel(oSelectedListModel);
        oSelectedList.setName("selList");
        oSelectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        PDTRenderer<Object> pdtRenderer= new PDTRenderer<>();
        oSelectedList.setCellRenderer(pdtRenderer);
        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");
    }

    private PMSTable initTable(DefaultTableModel oTableModel, boolean bIsResourceTable, String strTableName) {
        // Creates a table with movable header columns and a selection mode from isMultiSelect,
        // wires header tooltip, header sort click and double-click moves, and resets the table's
        // sort entry.
        DebugTracer.trace(1, getClass().getName(), "initTable", "Exiting initTable");
        PMSTable oTable;
        oTable = new PMSTable(oTableModel);

        oTable.getTableHeader().setReorderingAllowed(true);

        oTable.getTableHeader().setFocusable(true);
        if (isMultiSelect) {
            oTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            oTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        oTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        setHeaderListners(oTable);
        initMouseAdapter(oTable, bIsResourceTable);
        oTable.setName(strTableName);

        // Recreating a table under the same name forgets its last sorted column.
        oSortedColumnMap.put(strTableName, -1);
        DebugTracer.trace(1, getClass().getName(), "initTable", "Exiting initTable");
        return oTable;
    }

    private void initMouseAdapter(final JTable oTable, final boolean bIsResourceTable) {
        // A double-click moves the highlighted rows: out of the upper table when bIsResourceTable
        // is true, out of the lower one otherwise.
        oTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent oEvent) {
                if (2 == oEvent.getClickCount()) {

                    // Row index and count are read before the move changes them.
                    int iSelectedRow = oTable.getSelectedRow();
                    int iRowCount = oTable.getRowCount();

                    if (bIsResourceTable) {
                        btAddOneActionPerformed();
                    } else {
                        btDeleteOneActionPerformed();
                    }

                    // Unless the clicked row was the last, the same index is reselected after the
                    // move, which is the row that followed it. With 5 rows and row 2 chosen, the
                    // old row 3 becomes selected; with row 4 chosen the move's own row-0 selection
                    // stays.
                    if (iSelectedRow < iRowCount - 1) {
                        oTable.getSelectionModel().setSelectionInterval(iSelectedRow, iSelectedRow);
                    }
                }
            }
        });

    }

    private void setHeaderListners(JTable oTable) {
        // Hovering the header shows the column name as tooltip; clicking it sorts.
        oTable.getTableHeader().addMouseMotionListener(new MouseAdatpterListener(oTable));
        oTable.getTableHeader().addMouseListener(new TableHeaderMouseListner(oTable));

    }

    private void initButtonPanel() {
        // Lays the four move buttons out in grid columns 1 to 4 (delete one, delete all, add one,
        // add all) between empty labels in columns 0 and 5 that take the spare width.
        DebugTracer.trace(1, getClass().getName(), "initButtonPanel", "Entering initButtonPanel");
        oButtonPanel = new JPanel();
        oButtonPanel.setLayout(new GridBagLayout());
        int iTotalResCount = 0;

        // The total-rows label starts at 0 before any query.
        oResCountLabel.setText(oPerfResMgr.getResString(STR_BUTTON_TOTAL_NO_OF_RECORDS) + iTotalResCount);

        initDeleteOneButton();
        initDeleteAllButton();
        initAddOneButton();
        initAddAllButton();

        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.anchor = GridBagConstraints.LINE_START;
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.weightx = 0.7;
        oGridBagConstraints.insets = new Insets(FOUR, TEN, FOUR, 0);
        oButtonPanel.add(new JLabel(), oGridBagConstraints);
        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = FIVE;
        oGridBagConstraints.anchor = GridBagConstraints.LINE_END;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.insets = new Insets(FOUR, 0, FOUR, TEN);
        oGridBagConstraints.weightx = 0.5;
        oButtonPanel.add(new JLabel(""), oGridBagConstraints);
        DebugTracer.trace(1, getClass().getName(), "initButtonPanel", "Exiting initButtonPanel");
    }

    private void initAddAllButton() {
        oAddAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select_all.gif"));
        oAddAllButton.setPreferredSize(new Dimension(50, 20));
        oAddAllButton.setMinimumSize(new Dimension(50, 20));
        // All four buttons start disabled; updateButtonPnlStatus enables them once rows exist, and
        // each shares a listener that dispatches on the action command.
        oAddAllButton.setEnabled(false);
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = THREE + 1;
        oGridBagConstraints.gridy = 0;
        oButtonPanel.add(oAddAllButton, oGridBagConstraints);

        oAddAllButton.setActionCommand("addAll");
        oAddAllButton.addActionListener(getButtonPanelListener());
    }

    private void initAddOneButton() {
        oAddOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));
        oAddOneButton.setPreferredSize(new Dimension(50, 20));
        oAddOneButton.setMinimumSize(new Dimension(50, 20));
        oAddOneButton.setEnabled(false);
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.insets = new Insets(FOUR, 0, FOUR, FOUR);
        oGridBagConstraints.gridx = THREE;
        oGridBagConstraints.gridy = 0;
        oButtonPanel.add(oAddOneButton, oGridBagConstraints);

        oAddOneButton.setActionCommand("addOne");
        oAddOneButton.addActionListener(getButtonPanelListener());
    }

    private void initDeleteAllButton() {
        oDeleteAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect_all.gif"));
        oDeleteAllButton.setPreferredSize(new Dimension(50, 20));
        oDeleteAllButton.setMinimumSize(new Dimension(50, 20));
        oDeleteAllButton.setEnabled(false);
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.insets = new Insets(FOUR, FOUR, FOUR, FOUR);
        oGridBagConstraints.gridx = TWO;
        oGridBagConstraints.gridy = 0;
        oButtonPanel.add(oDeleteAllButton, oGridBagConstraints);

        oDeleteAllButton.setActionCommand("delAll");
        oDeleteAllButton.addActionListener(getButtonPanelListener());
    }

    private void initDeleteOneButton() {
        oDeleteOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect.gif"));
        oDeleteOneButton.setPreferredSize(new Dimension(50, 20));
        oDeleteOneButton.setMinimumSize(new Dimension(50, 20));
        oDeleteOneButton.setEnabled(false);
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 1;
        oGridBagConstraints.gridy = 0;
        oButtonPanel.add(oDeleteOneButton, oGridBagConstraints);
        oDeleteOneButton.setActionCommand("delOne");
        oDeleteOneButton.addActionListener(getButtonPanelListener());
    }

    private ActionListener getButtonPanelListener() {
        // Dispatches on the action command, ignoring case; each command matches exactly one of the
        // four tests.
        return event -> {

            if (event.getActionCommand().equalsIgnoreCase("addAll")) {
                btAddAllActionPerformed();
            }

            if (event.getActionCommand().equalsIgnoreCase("addOne")) {
                btAddOneActionPerformed();
            }

            if (event.getActionCommand().equalsIgnoreCase("delAll")) {
                btDeleteAllActionPerformed();
            }

            if (event.getActionCommand().equalsIgnoreCase("delOne")) {
                btDeleteOneActionPerformed();
            }

            // After any move, the filter is enabled again while paging navigation is active,
            // overriding updateButtonPnlStatus, which may have disabled it.
            if (null != oPaginationPanel && oPaginationPanel.isNavigationEnabled()) {
                oDefaultQueryPanel.enableFilter();
            }
        };
    }

    private boolean initDevInfo() throws PluginException {
        // Fills oDevContentList under a waiting dialog; when no NE remains it tells the user and
        // returns false, which makes initInventoryPlugin return null.
        String methodName = "initDevInfo";
        DebugTracer.trace(1, getClass().getName(), methodName, "Entering initDevInfo");
        initDevInfoByWaitingDialog();

        if (CollectionUtils.isEmpty(oDevContentList)) {
            DebugTracer.trace(1, getClass().getName(), methodName, "Failed to get the device list by resource info!");
            InternalInformationDialog infoDialog = new InternalInformationDialog(oResMgr.getResString("NoResouceInfo"));
            infoDialog.showMe();
            return false;
        }

        DebugTracer.trace(1, getClass().getName(), methodName,
            String.format(Locale.ROOT, "Number of resource returned from server  %s for  restype  %s", oDevContentList == null ? 0 : oDevContentList.size(), iPMSResTypeId));
        DebugTracer.trace(1, getClass().getName(), methodName, "Exiting initDevInfo");
        return true;
    }

    private void initDevInfoByWaitingDialog() {
        // Runs under the waiting dialog. The list is fetched only while null; when the current
        // resource view is the topology tree, it is then cut down to NEs of the selected submap.
        WaitingDialog.Processor processor = waitingDialog -> {
            if (oDevContentList == null) {
                neTreeMap = DefaultPluginCommonUtil.getSupportNeTreeMap(oResourceTypeInfo);
                Object neListObj = neTreeMap.get("SUPPORT_NE_LIST");
                oDevContentList = TypeConverterUtil.getList(neListObj, TopoNeInfo.class);
            }
            if (CollectionUtils.isNotEmpty(oDevContentList)) {
                IResourceView oTreeViewPanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(-1);
                if (oTreeViewPanel instanceof TopoViewTreePanel) {
                    TopoViewTreePanel oTopoViewTreePanel = (TopoViewTreePanel) oTreeViewPanel;
                    List<DeviceInfo> oSubmapDevList = oTopoViewTreePanel.getDeviceListForSelectedSubmap();
                    List<TopoNeInfo> tempResList = new ArrayList<>(0);
                    // Each NE is tested with a DeviceInfo carrying only its id, so matching
                    // depends on DeviceInfo.equals. If the submap has no devices, tempResList
                    // stays empty and the list ends up empty.
                    if (null != oSubmapDevList && !oSubmapDevList.isEmpty()) {
                        for (TopoNeInfo stNEInfo : oDevContentList) {
                            DeviceInfo devInfo = new DeviceInfo();
                            devInfo.setDeviceID(stNEInfo.getNeId());
                            if (oSubmapDevList.contains(devInfo)) {
                                tempResList.add(stNEInfo);
                            }

                        }
                    }
                    // The list is changed in place rather than replaced.
                    oDevContentList.clear();
                    oDevContentList.addAll(tempResList);
                }
            }

            return null;

        };
        WaitingDialog dlg = new WaitingDialog(PMSFrameworkUtil.getMainFrame(), processor, oPerfResMgr.getResString("WaitingDlg_Query"), true);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setLocationRelativeTo(this);
        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        // The dialog is application-modal, so setVisible(true) does not return until it is closed.
        dlg.setVisible(true);
    }

    protected void initResInfo(List<Integer> oDevIdList, PluginNameAndValueList oFilterList) {
        // Loads resources for the given NEs: fetch from the server, copy, drop those already in
        // the lower table, fill the upper table, refresh buttons, then remember the NE ids for
        // later move checks.
        DebugTracer.trace(1, getClass().getName(), "initResInfo", "Entering initResInfo");
        if (oFilterList == null) {
            // With no filter, the combo is reset to its first item while its action listener is
            // detached, so the reset does not fire that listener.
            oDefaultQueryPanel.removeFilterComboActionLister();
            oDefaultQueryPanel.m_comBoxFilter.setSelectedIndex(0);
            oDefaultQueryPanel.addFilterComboActionLister();
        }

        setResListFromServer(oDevIdList, oFilterList);
        PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        oResContentList = new ArrayList<StResource>(oAllResourceList);
        // Measured before already-selected resources are removed: true with an empty list after
        // filtering means everything found is already selected, which shows the balloon.
        boolean bIsShowBubbleToolTip = !oResContentList.isEmpty();

        filterSelectedResources();

        addAvailableResourcesToTableModel(bIsShowBubbleToolTip);
        updateButtonPnlStatus();
        updateTableUI();

        // The NE ids are recorded last; moveItems and moveAllRow only return rows to the upper
        // table when their NE is in this list.
        addSelectedNE(oDevIdList);
        DebugTracer.trace(1, getClass().getName(), "initResInfo", "Exiting initResInfo");
    }

    private void waitOn() {
        // Polls once a second until the receiver reports its final notification; there is no
        // timeout, and an interrupt ends the wait with a trace.
        try {
            while (null != oResInfoRecv && !oResInfoRecv.isFinalNotificationRecieved()) {
                TimeUnit.MILLISECONDS.sleep(1000L);
            }
        } catch (InterruptedException e) {
            DebugTracer.trace(3, getClass().getName(), "waitOn", String.format(Locale.ROOT, "Exception on wait method - %s", e.getMessage()));
        }
    }

    protected void addSelectedNE(List<Integer> oDevIdList) {
        // Replaces the list contents with the given ids.
        oSelectedNEIdList.clear();
        oSelectedNEIdList.addAll(oDevIdList);
    }

    protected void populateTableData(List<StResource> allResourceList, List<Integer> oDevIdList) {
        // Same flow as initResInfo for a list supplied by the caller instead of a server query,
        // ending with a resort of the upper table by its last sorted column.
        PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        removeAllDataFromTable(oResTable);
        oResContentList = new ArrayList<StResource>(allResourceList);
        boolean bIsShowBubbleToolTip = !oResContentList.isEmpty();

        filterSelectedResources();

        addAvailableResourcesToTableModel(bIsShowBubbleToolTip);

        updateButtonPnlStatus();
        addSelectedNE(oDevIdList);
        oResTable.updateUI();

        // Passing false makes sortTable invert the header renderer's state before sorting and
        // leave the header highlight untouched.
        sortTable(oResTable, false);
    }

    private void filterSelectedResources() {
        // For each lower row, removes the first resource with the same resource id from
        // oResContentList; column 0 of every row holds the StResource.
        int iSelectedRow = oSelectedTableModel.getRowCount();
        StResource oRes = null;

        for (int i = 0; i < iSelectedRow; i++) {
            oRes = (StResource) oSelectedTableModel.getValueAt(i, 0);

            String strRestID = oRes.getResID();

            removeSameRes(strRestID);
        }
    }

    protected void clearResourceInfo() {
        // Empties the upper table and disables the add buttons; delete buttons are disabled only
        // when the lower table is empty as well.
        removeAllDataFromTable(oResTable);
        oResTable.removeAll();
        // Code reading oResContentList must handle null after this; removeSameRes and
        // addAvailableResourcesToTableModel check for it.
        oResContentList = null;

        oAddAllButton.setEnabled(false);
        oAddOneButton.setEnabled(false);

        // The filter stays usable while the tree selection is a non-empty list of NEs.
        if (oDeviceTreePanel.getSelectedNodeInfo() instanceof List) {
            List<?> listNEInfo = (List<?>) oDeviceTreePanel.getSelectedNodeInfo();
            if (listNEInfo != null && 0 != listNEInfo.size()) {
                oDefaultQueryPanel.enableFilter();
            }
        }

        if (null != oSelectedTableModel && 0 == oSelectedTableModel.getRowCount()) {
            oDeleteAllButton.setEnabled(false);
            oDeleteOneButton.setEnabled(false);
        }
    }

    private void addAvailableResourcesToTableModel(boolean bIsShowBubbleToolTip) {
        // The balloon is hidden first and may be shown again below when the result is empty.
        hideBalloonToolTip();

        if (isGlobal) {

            // The global view rebuilds only when the row count differs from the NE count. With 10
            // NEs and 10 rows nothing happens; with 7 rows the table is rebuilt, again skipping
            // NEs already selected.
            int iTableRowCnt = ((DefaultTableModel) oResTable.getModel()).getDataVector().size();
            int iTotalResCnt = oDevContentList.size();

            if (iTableRowCnt != iTotalResCnt) {
                // Clearing the data vector directly fires no event; addRow fires an insert for
                // each new row.
                @SuppressWarnings("unchecked")
                Vector<Vector<?>> oVec = (Vector) ((DefaultTableModel) oResTable.getModel()).getDataVector();
                oVec.clear();
                DefaultTableModel model = (DefaultTableModel) oResTable.getModel();
                addNEGlobalData(model);
                oResTable.repaint();
            }
        } else {
            if (null != oResContentList && !oResContentList.isEmpty()) {
                @SuppressWarnings("unchecked")
                Vector<Vector<?>> oVector = (Vector) ((DefaultTableModel) oResTable.getModel()).getDataVector();
                oVector.clear();
                DefaultTableModel model = (DefaultTableModel) oResTable.getModel();
                addDataToTableModel(model, oResContentList);
                // Scrolls back to the top for the new result.
                oResScrollPanel.getVerticalScrollBar().setValue(0);
                setDefaultSelectedRow();
            } else {
                // Empty result: the table is cleared, its scrollbar hidden and the balloon shown
                // if the server had returned anything.
                removeAllDataFromTable(oResTable);
                oResTable.clearSelection();
                oResTable.updateUI();
                oResScrollPanel.getVerticalScrollBar().setVisible(false);
                showBubbleToolTip(bIsShowBubbleToolTip);
            }
        }
    }

    private void showBubbleToolTip(boolean bIsShowBubbleToolTip) {
        // Shown only with a paging strip, whose count label it points at, and only when not
        // already showing.
        if (bIsShowBubbleToolTip && !oBalloonToolTip.isBubbleComponentShowing() && null != oPaginationPanel) {
            oBalloonToolTip.showBubble(oPaginationPanel.getResourceCountLabel());
            oBalloonToolTip.setVisible(true);
        }

    }

    protected void hideBalloonToolTip() {
        if (oBalloonToolTip.isBubbleComponentShowing()) {
            oBalloonToolTip.setVisible(false);
        }
    }

    private void setResListFromServer(List<Integer> oDevIdList, PluginNameAndValueList oFilterList) {

        // Clears oAllResourceList, registers a fresh receiver with this panel as listener, asks
        // the controller for the resources, then waits for the final notification while
        // onReceiveResourceInfoResp appends further results.
        DebugTracer.trace(1, getClass().getName(), "setResListFromServer", "Entering setResListFromServer");

        oAllResourceList.clear();
        // The same command code goes to the query and to removeListener, so the finally block
        // undoes exactly this registration.
        int cmdCode = 32400;
        oResInfoRecv = new PluginResourceInfoRecv();
        oResInfoRecv.addListener(this);
        try {
            oAllResourceList
                .addAll(DefaultPluginController.getInstance().getResourceInfoList(iUserId, oDevIdList, oResourceMainSubType, iPMSResTypeId, oFilterList, oResInfoRecv, cmdCode));
            waitOn();
        } catch (PluginException e) {
            DebugTracer.trace(e.toString());
            PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), getErrorMsg(e), e.getErrorCode());

        } finally {
            // Runs whether the query succeeded or failed.
            PluginCommonUtil.removeListener(oResInfoRecv, cmdCode);
        }
        DebugTracer.trace(1, getClass().getName(), "setResListFromServer",
            String.format(Locale.ROOT, "Exiting setResListFromServer. The resource size of NE List %s is %s", oDevIdList, oAllResourceList.size()));
    }

    private String getErrorMsg(PluginException oExp) {
        // Two-line message: the generic failure text, then the FAIL_REASON text, a colon and the
        // description looked up for the exception's error code.
        StringBuilder oMsg = new StringBuilder();
        oMsg.append(oResMgr.getResString("FailedInitResInfo"));
        String separator = System.getProperty("line.separator");

        oMsg.append(separator).append(oResMgr.getResString("FAIL_REASON")).append(" : ").append(ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(oExp.getErrorCode())));
        return oMsg.toString();
    }

   /**
    * Read-only model for the global view, built from an array of headers; column classes follow
    * row 0 as in InnerDefaultTableModel.
    */
   static class InnerTDefaultTableModel extends DefaultTableModel {

        private static final long serialVersionUID = -3445991387132132170L;

        InnerTDefaultTableModel(Object[] toArray, int i) {
            super(toArray, i);
        }

        @Override
        public Class<?> getColumnClass(int iColumn) {
            Class<?> oReturnValue;
            if (iColumn >= 0 && iColumn < getColumnCount() && null != getValueAt(0, iColumn)) {
                oReturnValue = getValueAt(0, iColumn).getClass();
            } else {
                oReturnValue = Object.class;
            }

            return oReturnValue;

        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }

    private void globalActionPerformed() {
        // Switches to the global view: cap from MAX_INSTANCE_FOR_NEGLOBAL, four NE columns, new
        // models and tables swapped into the existing scroll panes, and the tree and paging strip
        // taken out of the split pane.
        int iMaxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_NEGLOBAL");
        initMaxResSelection(iMaxSelection);
        DebugTracer.trace(1, getClass().getName(), "globalActionPerformed", "Entering globalActionPerformed");
        Vector<String> oCol = new Vector<>();
        oCol.add(PerfResourceMgr.getInstance().getResString("RESOURCE_NAME"));
        oCol.add(PerfResourceMgr.getInstance().getResString("NE_NAME_HEADER"));
        oCol.add(PerfResourceMgr.getInstance().getResString("SUBMAP_NAME"));
        oCol.add(PerfResourceMgr.getInstance().getResString("MONITORED_STATUS"));
        // The upper model is filled from oDevContentList before its table exists.
        oResourceModel = new InnerTDefaultTableModel(oCol.toArray(), 0);

        oResourceModel.addTableModelListener(oSelectedTableModelListner);
        addNEGlobalData(oResourceModel);
        // The old table leaves the viewport before the new one is added, so only one view is
        // shown.
        oResScrollPanel.getViewport().remove(oResTable);

        oResTable = initTable(oResourceModel, true, STR_RES_TABLE);
        // Global tables get identifiers for the four NE columns instead of resource column keys.
        initGlobalTableColId(oResTable);
        oResCountLabel.setText(oPerfResMgr.getResString(STR_BUTTON_TOTAL_NO_OF_RECORDS) + oResTable.getRowCount());
        oResTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        oResScrollPanel.getViewport().add(oResTable);
        DefaultPluginCommonUtil.fitSelectedColumnWidth(oResTable, oResScrollPanel);
        oResTable.validate();

        String strFilePath = getUpperTableFilePath();
        TableCustomizeUtil.customizeTable(strFilePath, oResTable);

        if (0 != oResTable.getRowCount()) {
            oResTable.setRowSelectionInterval(0, 0);
        }
        // The lower model starts empty; earlier selections are not carried into the global view.
        oSelectedTableModel = new InnerTDefaultTableModel(oCol.toArray(), 0);

        oSelectedTableModel.addTableModelListener(oSelectedTableModelListner);
        oSelPanel.getViewport().remove(oSelectedTable);

        oSelectedTable = initTable(oSelectedTableModel, false, "SelectedTable");
        initGlobalTableColId(oSelectedTable);
        oSelectedLabel
            .setText(oPerfResMgr.getResString(STR_SELECTED_RESOURCE) + oSelectedTable.getRowCount() + oPerfResMgr.getResString(STR_MAXIMUM_ALLOWED) + iMaxResCount);

        oSelectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        oSelPanel.getViewport().add(oSelectedTable);
        DefaultPluginCommonUtil.fitSelectedColumnWidth(oSelectedTable, oSelPanel);
        strFilePath = getLowerTableFilePath();
        TableCustomizeUtil.customizeTable(strFilePath, oSelectedTable);

        // Removing all components drops the device tree; only the resource panel is put back, on
        // the right.
        oSplitPane.removeAll();
        int iComponentCount = oResourcePanel.getComponentCount();
        // When present, the paging strip is the third child of the resource panel, after the query
        // panel and the scroll pane; three children with the strip at index 2 means it is removed.
        if (iComponentCount > TWO && oResourcePanel.getComponent(TWO) instanceof PerfResourcePaginationPanel) {
            oResourcePanel.remove(TWO);
        }
        oSplitPane.setRightComponent(oResourcePanel);

        oSplitPane.setDividerSize(15);

        updateButtonPnlStatus();
        DebugTracer.trace(1, getClass().getName(), "globalActionPerformed", "Exiting globalActionPerformed");
    }

    /**
     * Parses a filter such as headerA=abc;headerB=x into four values. A segment belongs to a
     * column when it contains that column's localized header, and its value is everything after
     * the first equals sign. Columns with no segment keep the empty string, which matches every
     * NE.
     */
    protected void filterNEGlobalData(String strFilterCondition) {
        String strFilterResName = "";
        String strFilterIP= "";
        String filterSubnetName = "";
        String filterMonitor = "";
        String[] strFilterArr =strFilterCondition.split(";");

        for (String s : strFilterArr) {
            if (s.contains(PerfResourceMgr.getInstance().getResString("RESOURCE_NAME"))) {
                strFilterResName=s.substring(s.indexOf("=")+1);
            }

            if (s.contains(PerfResourceMgr.getInstance().getResString("NE_NAME_HEADER"))) {
                strFilterIP=s.substring(s.indexOf("=")+1);
            }

            if (s.indexOf(PerfResourceMgr.getInstance().getResString("SUBMAP_NAME"))!=-1) {
                filterSubnetName =s.substring(s.indexOf("=")+1);
            }

            if (s.indexOf(PerfResourceMgr.getInstance().getResString("MONITORED_STATUS"))!=-1) {
                filterMonitor =s.substring(s.indexOf("=")+1);
            }
        }
        // After rebuilding, row 0 is selected so the add buttons reflect the new rows.
        filterNEGlobalAction(strFilterResName, strFilterIP, filterSubnetName, filterMonitor);
        oResTable.clearSelection();
        if (0 < oResTable.getRowCount()) {
            oResTable.setRowSelectionInterval(0, 0);
        }

        updateButtonPnlStatus();
        oResTable.updateUI();
    }

    private void filterNEGlobalAction(String strResName, String strIP, String subnetName, String monitorStatus) {
        // Rebuilds the upper rows from all NEs, keeping those whose name, IP and subnet contain
        // the filter strings and whose monitor status equals the filter or the filter is empty,
        // and skipping NEs already in the lower table.
        DefaultTableModel oResModel = (DefaultTableModel) oResTable.getModel();

        // Cleared without an event; filterNEGlobalData calls updateUI afterwards.
        oResModel.getDataVector().clear();

        if (null != oDevContentList) {
            int iMainType = -1;
            int iSubType = -1;

            if (null != oResourceMainSubType && !oResourceMainSubType.isEmpty()) {
                StResType oResType = oResourceMainSubType.get(0);
                iMainType = oResType.getMainTypeId();
                iSubType = oResType.getSubTypeId();
            }
            Vector<Object> oRowData;
            StResource oResource ;
            TopoNeInfo topoNeInfo;
            for (int i=0; i< oDevContentList.size();i++) {
                oRowData = new Vector<>();
                topoNeInfo = oDevContentList.get(i);

                // Unlike addNEGlobalData, NEs are not de-duplicated by id here and nothing is
                // appended to oAllResourceList.
                boolean isContains = topoNeInfo.getNeName().contains(strResName) && topoNeInfo.getNEIP().contains(strIP) &&
                        topoNeInfo.getSubnetName().contains(subnetName);
                if (isContains && (topoNeInfo.getMonitorStatus().equals(monitorStatus) || monitorStatus.isEmpty())) {
                    oResource = new StResource();
                    oResource.setResName(topoNeInfo.getNeName());
                    oResource.setNeID(topoNeInfo.getNeId());
                    oResource.setMainType(iMainType);
                    oResource.setSubType(iSubType);
                    oRowData.add(oResource);
                    oRowData.add(topoNeInfo.getNEIP());
                    oRowData.add(topoNeInfo.getSubnetName());
                    oRowData.add(topoNeInfo.getMonitorStatus());

                    if (!isAlreadySelected(oResource)) {
                        oResModel.addRow(oRowData);
                    }
                }
            }
        }
    }

    private void addNEGlobalData(DefaultTableModel oResDataModel) {
        // Adds one row per distinct NE id: a StResource named after the NE with its id and the
        // first main and sub type, then IP, subnet name and monitor status.
        if (null != oDevContentList) {
            int iDevSize = oDevContentList.size();
            Vector<Object> oRowData = null;
            ArrayList<Integer> oData = new ArrayList<>();
            StResource oResource = null;
            TopoNeInfo oStNEInfo = null;

            int iMainType = -1;
            int iSubType = -1;

            if (null != oResourceMainSubType && !oResourceMainSubType.isEmpty()) {
                StResType oStResType = oResourceMainSubType.get(0);
                iMainType = oStResType.getMainTypeId();
                iSubType = oStResType.getSubTypeId();
            }

            for (int i = 0; i < iDevSize; i++) {
                oRowData = new Vector<>();
                oStNEInfo = oDevContentList.get(i);
                int iNEID = oStNEInfo.getNeId();
                // NE ids [5, 7, 5] give rows for 5 and 7 only; the ids seen are kept in an
                // ArrayList, so each check scans all earlier ids.
                if (!oData.contains(iNEID)) {
                    oData.add(iNEID);
                    oResource = new StResource();
                    oResource.setResName(oStNEInfo.getNeName());
                    oResource.setNeID(iNEID);
                    oResource.setMainType(iMainType);
                    oResource.setSubType(iSubType);

                    // Each distinct NE is appended to oAllResourceList on every call, including
                    // NEs already in the lower table.
                    oAllResourceList.add(oResource);

                    oRowData.add(oResource);
                    oRowData.add(oStNEInfo.getNEIP());
                    oRowData.add(oStNEInfo.getSubnetName());
                    oRowData.add(oStNEInfo.getMonitorStatus());

                    // Already-selected NEs are left out of the upper table.
                    if (!isAlreadySelected(oResource)) {
                        oResDataModel.addRow(oRowData);
                    }
                }
                oResource = null;
                oRowData = null;
            }
        }
    }

    private boolean isAlreadySelected(StResource oRes) {
        // Matches by resource name only against column 0 of the lower table, so two NEs with the
        // same name count as one; an empty lower table returns false at once.
        @SuppressWarnings("unchecked")
        Vector<Vector<?>> oSelected = (Vector) ((DefaultTableModel) oSelectedTable.getModel()).getDataVector();
        if (oSelected.isEmpty()) {
            return false;
        }
        for (Vector<?> objects : oSelected) {
            StResource oStRes = (StResource) objects.get(0);
            if (oStRes.getResName().equals(oRes.getResName())) {
                return true;
            }
        }
        return false;
    }

     /**
      * Read-only model for the per-resource view after a switch back; it keeps the Object column
      * classes of DefaultTableModel.
      */
     static class Inner3DefaultTableModel extends DefaultTableModel {

        private static final long serialVersionUID = -3445991387132132170L;

        Inner3DefaultTableModel(Object[] toArray, int i) {
            super(toArray, i);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }

    private void generalActionPerformed() {
        // Restores the per-resource view: cap from MAX_INSTANCE_FOR_INTERFACE, new models from
        // oColumnVectors, renderers, the device tree and, with a multi-select tree, the paging
        // strip.
        DebugTracer.trace(1, getClass().getName(), "generalActionPerformed", "Entering generalActionPerformed");
        int iMaxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_INTERFACE");

        initMaxResSelection(iMaxSelection);

        oResourceModel = new Inner3DefaultTableModel(oColumnVectors.toArray(), 0);
        oResourceModel.addTableModelListener(oSelectedTableModelListner);
        oResScrollPanel.getViewport().remove(oResTable);

        oResTable = initTable(oResourceModel, true, STR_RES_TABLE);
        initTableColId(oResTable);
        oResCountLabel.setText(oPerfResMgr.getResString(STR_BUTTON_TOTAL_NO_OF_RECORDS) + oResTable.getRowCount());
        oResScrollPanel.getViewport().add(oResTable);
        oResTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        initTableCellRenderer(oResTable);
        initTableHeaderRenderer(oResTable);
        DefaultPluginCommonUtil.fitColumnWidth(oResTable, oResScrollPanel);

        String strFilePath = getUpperTableFilePath();
        TableCustomizeUtil.customizeTable(strFilePath, oResTable);
        oSelectedTableModel = new Inner3DefaultTableModel(oColumnVectors.toArray(), 0);
        oSelectedTableModel.addTableModelListener(oSelectedTableModelListner);
        oSelPanel.getViewport().remove(oSelectedTable);
        oSelectedTable = initTable(oSelectedTableModel, false, "SelectedTable");
        initTableColId(oSelectedTable);
        oResCountLabel.setText(oPerfResMgr.getResString(STR_BUTTON_TOTAL_NO_OF_RECORDS) + oResTable.getRowCount());
        oSelectedLabel
            .setText(oPerfResMgr.getResString(STR_SELECTED_RESOURCE) + oSelectedTable.getRowCount() + oPerfResMgr.getResString(STR_MAXIMUM_ALLOWED) + iMaxResCount);

        oSelPanel.getViewport().add(oSelectedTable);
        initTableCellRenderer(oSelectedTable);
        initTableHeaderRenderer(oSelectedTable);
        // Notifies the tree of a selection change once both new tables are in place.
        oDeviceTreePanel.deviceSelectionChange();
        oSelectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        DefaultPluginCommonUtil.fitSelectedColumnWidth(oSelectedTable, oSelPanel);
        strFilePath = getLowerTableFilePath();
        TableCustomizeUtil.customizeTable(strFilePath, oSelectedTable);

        oDeviceTreePanel.setVisible(true);

        // The split pane is emptied and refilled so the tree returns on the left.
        oSplitPane.removeAll();

        if (isMultiSelectionTree) {
            // The strip removed by globalActionPerformed goes back into the south slot, disabled.
            oPaginationPanel.disableComponent();
            oDefaultQueryPanel.setPagiNationPanel(oPaginationPanel);
            oResourcePanel.add(oPaginationPanel, BorderLayout.SOUTH);
        }

        oSplitPane.setLeftComponent(oDeviceTreePanel);

        oSplitPane.setRightComponent(oResourcePanel);
        oSplitPane.setOneTouchExpandable(true);
        oSplitPane.setDividerSize(SPLIT_PANEL_DIVIDER_SIZE);

        if (!aui2LafFlag) {
            SwimapMetalSplitPaneUI oUI = new SwimapMetalSplitPaneUI();

            oSplitPane.setUI(oUI);
        }
        oSplitPane.setDividerLocation(SPLIT_PANEL_DIVIDER_LOCATION);
        DebugTracer.trace(1, getClass().getName(), "generalActionPerformed", "Exiting generalActionPerformed");
    }

    private void removeSameRes(String strResID) {
        // Removes only the first entry with the given id; stopping right after the removal avoids
        // walking shifted indices. A null list or null id does nothing.
        String strID = "";
        if (null != oResContentList && null != strResID) {
            for (int i = 0; i < oResContentList.size(); i++) {
                strID = oResContentList.get(i).getResID();
                if (strResID.equals(strID)) {
                    oResContentList.remove(i);
                    break;
                }
            }
        }
    }

    private void initColumnInfo() throws PluginException {
        // Builds oColumnKeyList and the headers for the resource type; the DEV_SUBMAP column is
        // removed by equality with an info object carrying only that name, so removal depends on
        // PluginColumnNameInfo.equals.
        List<PluginColumnNameInfo> oColumns = null;
        oColumnKeyList = null;
        oColumns = oPluginUtil.getPluginColumnNameInfo(iPMSResTypeId, false, true);
        PluginColumnNameInfo oSubnetName = new PluginColumnNameInfo();
        oSubnetName.setColumnName("DEV_SUBMAP");
        oColumns.remove(oSubnetName);
        oColumnKeyList = oPluginUtil.getPluginColumnKey(oColumns);
        String strResName = PluginCommonUtil.getResColumnNameByResTypeID(iPMSResTypeId);
        // Headers are appended without clearing the vector first.
        oColumnVectors.addElement(strResName);
        if (null != oColumnKeyList) {
            int iSize = oColumnKeyList.size();
            for (int i = 0; i < iSize; i++) {
                // Header text comes from a key made of the type id, an underscore and the column
                // key; type 12 with key IF_SPEED looks up 12_IF_SPEED.
                oColumnVectors.addElement(PluginResourceMgr.getInstance().getResString(iPMSResTypeId + "_" + oColumnKeyList.get(i)));
            }
        }
        oColumnVectors.addElement(PluginResourceMgr.getInstance().getResString("IS_MONITOR"));
    }

    private void addDataToTableModel(DefaultTableModel oModel, List<StResource> oList) {
        // Adds rows for the list (all of them in multi-select mode, only the first otherwise),
        // then empties the list passed in, selects row 0 and refreshes the buttons. Null or empty
        // input does nothing.
        if (null != oModel && null != oList && !oList.isEmpty()) {
            List<StResource> oContentList = oList;
            int iCount = oContentList.size();
            if (isMultiSelect) {
                for (int i = 0; i < iCount; i++) {
                    addRowData(oModel, oContentList.get(i));
                }
            } else {
                addRowData(oModel, oContentList.get(0));
            }
            // Called with oResContentList, this leaves that field empty once the rows exist.
            oContentList.clear();
            setDefaultSelectedRow();
            updateButtonPnlStatus();
        }
    }

    private void removeAllDataFromTable(JTable oTable) {
        @SuppressWarnings("unchecked")
        DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
        // Data is cleared first and one data-changed event follows, which makes the shared
        // listener update the count labels.
        oModel.getDataVector().removeAllElements();
        oModel.fireTableDataChanged();
    }

    /**
     * Row layout: the StResource in column 0, one value per column key from getColumnValueByStRes
     * (null for keys it lacks), then the monitor cell; when that map is null no row is added.
     */
    private void addRowData(DefaultTableModel oModel, StResource oList) {

        if (null == oList) {
            DebugTracer.trace(1, getClass().getName(), "addRowData", "Returning from addRowData as resourcelist is null");
            return;
        }

        StResource oContentList = oList;
        oTableData = new Vector<>();
        oTableData.addElement(oContentList);

        Map<String, String> oMap = DefaultPluginCommonUtil.getColumnValueByStRes(oContentList);
        if (null != oMap) {
            int iSize = oColumnKeyList.size();

            Object oValue = null;
            for (int i = 0; i < iSize; i++) {
                oValue = oMap.get(oColumnKeyList.get(i));
                oTableData.addElement(oValue);
            }
            fillIsMonitorCell(oContentList.getIsMonitorValue());
            oModel.addRow(oTableData);
        }
    }

    /**
     * deleting all the selected row from the selected resource table to the resource table
     */
    protected void btDeleteAllActionPerformed() {

        // The deselect flag is raised for the duration so rows return only if they belong to the
        // current query result.
        isDeselectOperation = true;
        hideBalloonToolTip();
        // Global view: every lower row goes back to the upper model in bulk, the lower vector is
        // cleared and both tables are refreshed; the deselect filter does not apply here.
        if (isGlobal) {
            // Here oFromModel is the upper model and receives the rows; oToModel is the lower one
            // being emptied.
            DefaultTableModel oFromModel = (DefaultTableModel) oResTable.getModel();

            DefaultTableModel oToModel = (DefaultTableModel) oSelectedTable.getModel();

            @SuppressWarnings("unchecked")
            Vector<Vector<?>> oToVec = (Vector) oToModel.getDataVector();

            if (null != oToVec) {
                addRows(oFromModel, oToVec);
                oToVec.clear();
            }

            oFromModel.fireTableDataChanged();
            oResTable.updateUI();
            oResTable.repaint();

            oToModel.fireTableDataChanged();
            oSelectedTable.updateUI();
            oSelectedTable.repaint();

            setDefaultSelectedRow();
            updateButtonPnlStatus();
            isDeselectOperation = false;
            return;
        }

        // Per-resource view: move all rows back, then resort the upper table by its last sorted
        // column.
        moveItems(oSelectedTable, oResTable, true, true);
        oSelectedTableModel = (DefaultTableModel) oSelectedTable.getModel();

        oResourceModel = (DefaultTableModel) oResTable.getModel();
        sortTable(oResTable, false);
        isDeselectOperation = false;
    }

    /**
     * deleting one row from the selectedTableSelection
     */
    protected void btDeleteOneActionPerformed() {
        boolean bRemoveAll = false;
        isDeselectOperation = true;
        // bRemoveAll is set only when the lower table is empty and every upper row is highlighted.
        if (0 == oSelectedTable.getRowCount() && oResTable.getSelectedRowCount() == oResTable.getRowCount()) {
            bRemoveAll = true;
        }
        moveItems(oSelectedTable, oResTable, bRemoveAll, true);
        oSelectedTableModel = (DefaultTableModel) oSelectedTable.getModel();

        oResourceModel = (DefaultTableModel) oResTable.getModel();
        sortTable(oResTable, false);
        isDeselectOperation = false;
        hideBalloonToolTip();
    }

    /**
     * adding every resorces from the Available tableresource table to the selected Resoucre table
     */
    protected void btAddAllActionPerformed() {
        // Adding everything would give this many selected rows.
        int iTotalRowCount = oSelectedTable.getRowCount() + oResTable.getRowCount();

        // Over the cap the user is warned and only the remaining room is filled. With cap 100, 90
        // selected and 30 available, 10 rows move; with no room left the count is 0 or less and
        // nothing moves.
        if (iTotalRowCount > iMaxResCount) {
            String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("MAX_RESOURCE_SELECTION_EXCEEDED"), iMaxResCount);
            CommonUtility.showErrorMsgDlg(strMsg, -1);

            int iMovableResCount = iMaxResCount - oSelectedTable.getRowCount();
            moveItems(oResTable, oSelectedTable, iMovableResCount);
            oSelectedTableModel = (DefaultTableModel) oSelectedTable.getModel();
            oResourceModel = (DefaultTableModel) oResTable.getModel();
            return;
        }
        if (isGlobal) {
            DefaultTableModel oFromModel = (DefaultTableModel) oResTable.getModel();

            DefaultTableModel oToModel = (DefaultTableModel) oSelectedTable.getModel();
            @SuppressWarnings("unchecked")
            Vector<Vector<?>> oFromVec = (Vector) oFromModel.getDataVector();
            Vector<Object> addVec = new Vector<>();
            // Global path within the cap: the first min(size, cap) rows are copied, appended to
            // the lower model, then each is removed from the upper model by equality.
            if (null != oFromVec && oToModel.getDataVector().size() < iMaxResCount) {
                int iCounter = iMaxResCount;
                if (oFromVec.size() < iMaxResCount) {
                    iCounter = oFromVec.size();
                }
                for (int i = 0; i < iCounter; i++) {
                    addVec.add(oFromVec.get(i));
                }
                addRows(oToModel, addVec);
                // remove added item in from table
                for (int i = 0; i < addVec.size(); i++) {
                    for (int k = 0; k < oFromVec.size(); k++) {
                        if (addVec.get(i).equals(oFromVec.get(k))) {
                            oFromModel.removeRow(k);
                        }
                    }
                }
            }

            oFromModel.fireTableDataChanged();
            oResTable.updateUI();
            oResTable.repaint();

            oToModel.fireTableDataChanged();
            oSelectedTable.updateUI();
            oSelectedTable.repaint();

            setDefaultSelectedRow();
            updateButtonPnlStatus();
            return;
        }

        if (!isMultiSelect) {
            int iSltRowCount = oSelectedTable.getRowCount();

            // Single-select mode refuses to add when one resource is already selected.
            if (1 == iSltRowCount) {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), PluginResourceMgr.getInstance().getResString("SelectOneResInfo"));
                return;
            }
        }

        // Per-resource add-all goes through moveAllRow, which applies the global cap and the PTN
        // limit row by row.
        moveItems(oResTable, oSelectedTable, true, false);
        oSelectedTableModel = (DefaultTableModel) oSelectedTable.getModel();

        oResourceModel = (DefaultTableModel) oResTable.getModel();
        sortTable(oSelectedTable, false);
    }

    /**
     * adding one row from the available device table to the selected devcie table
     */
    protected void btAddOneActionPerformed() {
        // The cap is checked against the rows highlighted in the upper table. With cap 50, 48
        // selected and 5 highlighted, 53 exceeds 50, so the user is warned and 2 rows move through
        // the count-based moveItems.
        int iTotalRowCount = oSelectedTable.getRowCount() + oResTable.getSelectedRowCount();

        if (iTotalRowCount > iMaxResCount) {

            String strMaxErrMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("MAX_RESOURCE_SELECTION_EXCEEDED"), iMaxResCount);

            CommonUtility.showErrorMsgDlg(strMaxErrMsg, -1);

            int iMovableResCount = iMaxResCount - oSelectedTable.getRowCount();

            moveItems(oResTable, oSelectedTable, iMovableResCount);
            oSelectedTableModel = (DefaultTableModel) oSelectedTable.getModel();
            oResourceModel = (DefaultTableModel) oResTable.getModel();
            return;
        }

        if (!isMultiSelect) {
            int iSltRowCount = oSelectedTable.getRowCount();

            if (1 == iSltRowCount) {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), PluginResourceMgr.getInstance().getResString("SelectOneResInfo"));
                return;
            }
        }

        boolean bAddAll = false;
        // When nothing is selected yet and every upper row is highlighted, the add is treated as
        // add-all.
        if (0 == oSelectedTable.getRowCount() && oResTable.getSelectedRowCount() == oResTable.getRowCount()) {
            bAddAll = true;

            // The global view moves all rows in bulk here, provided the lower table is below the
            // cap.
            if (isGlobal) {
                DefaultTableModel oFromTable = (DefaultTableModel) oResTable.getModel();
                DefaultTableModel oToTable = (DefaultTableModel) oSelectedTable.getModel();
                @SuppressWarnings("unchecked")
                Vector<Vector<?>> oFromVec = (Vector) oFromTable.getDataVector();
                Vector<Object> oAddVec = new Vector<>();

                if (null != oFromVec && oToTable.getDataVector().size() < iMaxResCount) {
                    int iSize = oFromVec.size();
                    for (int i = 0; i < iSize; i++) {
                        oAddVec.add(oFromVec.get(i));
                    }

                    addRows(oToTable, oAddVec);
                    // remove added item in from table
                    int iAddVecSize = oAddVec.size();
                    for (int i = 0; i < iAddVecSize; i++) {
                        for (int k = 0; k < oFromVec.size(); k++) {
                            if (oAddVec.get(i).equals(oFromVec.get(k))) {
                                oFromTable.removeRow(k);
                            }
                        }
                    }
                }

                oFromTable.fireTableDataChanged();
                oResTable.updateUI();
                oResTable.repaint();

                oToTable.fireTableDataChanged();
                oSelectedTable.updateUI();
                oSelectedTable.repaint();
                setDefaultSelectedRow();
                updateButtonPnlStatus();
                return;
            }
        }

        // Other cases move the highlighted rows, then resort the lower table by its last sorted
        // column.
        moveItems(oResTable, oSelectedTable, bAddAll, false);
        oSelectedTableModel = (DefaultTableModel) oSelectedTable.getModel();

        oResourceModel = (DefaultTableModel) oResTable.getModel();

        sortTable(oSelectedTable, false);
    }

    private void setDefaultSelectedRow(JTable oTable) {
        // Selects row 0 when the table has rows; an empty table is left alone.
        int iResSize = oTable.getRowCount();

        if (0 < iResSize) {
            oTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    private void setDefaultSelectedRow() {
        // Lower table first, then upper.
        setDefaultSelectedRow(oSelectedTable);
        setDefaultSelectedRow(oResTable);
    }

    private void moveItems(JTable oFromTable, JTable oToTable, int iMovableResCount) {
        // Moves the first iMovableResCount rows of the source by position, whichever rows are
        // highlighted; a count of 0 or less moves nothing but still refreshes selection, buttons
        // and focus.
        DebugTracer.trace(1, getClass().getName(), "addSelectedItems", "Entering addSelectedItems");

        if (iMovableResCount > 0) {
            DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();

            DefaultTableModel oToModel = (DefaultTableModel) oToTable.getModel();

            // Rows are read from a shallow clone of the data vector, so indices keep pointing at
            // the original rows while the live vector shrinks.
            @SuppressWarnings("unchecked")
            Vector<Vector<?>> oTotalData = (Vector<Vector<?>>) oFromModel.getDataVector().clone();

            // Walking from the last index down means each remove(j) leaves lower indices
            // unchanged. With a count of 3 the target receives rows 2, 1, 0 in that order.
            for (int j = iMovableResCount - 1; j >= 0; j--) {
                Vector<?> oRow = oTotalData.get(j);
                // Rows go straight into the data vectors; events are fired afterwards on the upper
                // and lower models, whichever tables were passed in.
                oToModel.getDataVector().add(oRow);
                oFromModel.getDataVector().remove(j);
            }

            ((DefaultTableModel) oResTable.getModel()).fireTableDataChanged();
            oResTable.updateUI();
            oResTable.repaint();

            ((DefaultTableModel) oSelectedTable.getModel()).fireTableDataChanged();
            oSelectedTable.updateUI();
            oSelectedTable.repaint();

        }
        setDefaultSelectedRow();

        updateButtonPnlStatus();
        setFocusAfterResourceSelection(oFromTable);
        DebugTracer.trace(1, getClass().getName(), "addSelectedItems", "Exiting addSelectedItems");
    }

    /**
     * Moves the selected rows, or all rows, from one table to the other
     * 
     * @param oFromResTable
     * @param oToResTable
     * @param isAddAll
     * @param isDelete
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void moveItems(JTable oFromResTable, JTable oToResTable, boolean isAddAll, boolean isDelete) {

        // Add-all and delete-all go to moveAllRow under a wait cursor and skip the per-row logic
        // below.
        if (isAddAll) {
            PMSFrameworkUtil.setWaitCursor();
            moveAllRow(oFromResTable, oToResTable, isDelete);
            PMSFrameworkUtil.setDefaultCursor();
            setDefaultSelectedRow();
            updateButtonPnlStatus();
            setFocusAfterResourceSelection(oFromResTable);
            return;
        }
        List<String> oResIDList = new ArrayList<>();
        // On delete, the ids of the current query result are gathered: from the paging strip when
        // the multi-select tree holds any, otherwise from oAllResourceList.
        if (isDeselectOperation) {
            List<StResource> oTotalResourceList;
            if (isMultiSelectionTree && oPaginationPanel.getTotalResourceList().size() > 0) {
                oTotalResourceList = oPaginationPanel.getTotalResourceList();
            } else {
                oTotalResourceList = oAllResourceList;
            }
            for (StResource stResource : oTotalResourceList) {
                oResIDList.add(stResource.getResID());
            }

        }
        // Indices of the highlighted rows, used directly to index the source model's data vector.
        int[] iSelectArr = oFromResTable.getSelectedRows();
        if (oFromResTable.getSelectedRowCount() > 0) {
            DefaultTableModel oFromModel = (DefaultTableModel) oFromResTable.getModel();
            DefaultTableModel oToTableModel = (DefaultTableModel) oToResTable.getModel();

            // Check max selected value not exceed if it is global
            int iSelectedresCount = oToTableModel.getRowCount();
            // When adding in the global view with the lower table already full, nothing changes
            // and the method returns before the selection and button refresh at its end.
            if (!isDelete) {
                if (isGlobal && iSelectedresCount >= iMaxResCount) {
                    return;
                }
            }

            List<Integer> oSelIndex = new ArrayList<>();
            boolean flag = false;
            Vector<Object> oAddVec = new Vector<>();
            Vector<?> oRow;
            StResource oResourceTobeMoved;
            Vector<Vector<?>> oTotalData = (Vector<Vector<?>>) (Vector) oFromModel.getDataVector();

            // Adding stops at the global cap or, with isPtnTransmit, at the PTN limit; rows after
            // the stop stay in the source, because only processed indices go into oSelIndex.
            for (int k : iSelectArr) {
                if (!isDelete) {
                    if (isGlobal && iSelectedresCount >= iMaxResCount) {
                        break;
                    } else if (isPtnTransmit && isMaxLimitReached(iSelectedresCount)) {
                        flag = true;
                        break;
                    }
                }
                oSelIndex.add(k);
                iSelectedresCount++;
                oRow = oTotalData.get(k);
                // A row reaches the target when the target is the lower table, in the global view,
                // or when its NE was part of the last query. Moving a resource of NE 7 back after
                // a query on NEs 3 and 5 removes it from the lower table without adding it to the
                // upper one.
                oResourceTobeMoved = (StResource) oRow.get(0);
                // Checking for selecting n/e from the same device in case of focus is in general view..
                if (!oResTable.equals(oToResTable) || isGlobal || oSelectedNEIdList.contains(oResourceTobeMoved.getNeID())) {
                    boolean isAddreq = true;
                    // On delete, rows outside the current query result are likewise dropped rather
                    // than returned.
                    if (isDeselectOperation) {
                        isAddreq = checkForAdd(oResourceTobeMoved, oResIDList);
                    }
                    if (isAddreq) {
                        oAddVec.add(oRow);
                    }
                }
            }
            if (!oAddVec.isEmpty()) {
                addRows(oToTableModel, oAddVec);
            }
            // Row objects are captured before removal, because each removeRow shifts later
            // indices.
            Vector<?>[] oAll = new Vector[oSelIndex.size()];
            for (int i = 0; i < oSelIndex.size(); i++) {
                oAll[i] = oTotalData.get(oSelIndex.get(i));
            }
            // The PTN message is checked against the target after the rows were appended.
            showMsg(oToTableModel, flag);
           int fromTableIndex;
            // remove added item in from table
            for (Vector<?> objects : oAll) {
                // Each captured row is removed wherever an equal row vector sits in the source.
                for (fromTableIndex = 0; fromTableIndex < oFromModel.getDataVector().size(); fromTableIndex++) {
                    if (objects.equals(oFromModel.getDataVector().get(fromTableIndex))) {
                        oFromModel.removeRow(fromTableIndex);
                    }
                }
            }

            oToTableModel.fireTableDataChanged();
            oToResTable.updateUI();
            oToResTable.repaint();
            oFromModel.fireTableDataChanged();
            oFromResTable.updateUI();
            oFromResTable.repaint();
        }
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        setFocusAfterResourceSelection(oFromResTable);
        DebugTracer.trace(1, getClass().getName(), "addSelectedItems", "Exiting addSelectedItems");
    }

    private void addRows(DefaultTableModel oToModel, Vector<?> oAddVec) {
        // Appends rows straight to the data vector without firing events; every caller fires
        // fireTableDataChanged afterwards.
        for (Object object : oAddVec) {
            ((Vector) oToModel.getDataVector()).add(object);
        }
    }

    /**
     * Checks the availability of the selected element in the list
     */

    private boolean checkForAdd(StResource oResourceTobeMoved, List<String> oResIDList) {
        // True when the resource id is one of the current query result ids.
        boolean isAddreq = false;
        if (oResIDList.contains(oResourceTobeMoved.getResID())) {
            isAddreq = true;
        }
        return isAddreq;
    }

    private void updateButtonPnlStatus() {
        // Syncs button and filter state with the tables; with no highlighted upper row but rows
        // present, row 0 is selected first so the add buttons can be enabled.
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus", "Entering updateButtonPnlStatus");
        int iSelectedCount = 0;
        int iResRowCount = 0;

        iSelectedCount = oSelectedTable.getRowCount();
        iResRowCount = oResTable.getSelectedRowCount();

        if (0 == iResRowCount) {
            if (0 < oResTable.getRowCount()) {
                oResTable.setRowSelectionInterval(0, 0);
                iResRowCount = oResTable.getSelectedRowCount();
            }
        }

        if (isMultiSelect) {
            if (0 == iResRowCount) {
                // The filter is disabled only when the combo's selected item has empty text;
                // requireNonNull throws when the combo has no selected item.
                String selectedItem = Objects.requireNonNull(oDefaultQueryPanel.m_comBoxFilter.getSelectedItem()).toString();
                if (selectedItem.length() == 0) {
                    oDefaultQueryPanel.disableFilter();
                }
                oAddAllButton.setEnabled(false);
                oAddOneButton.setEnabled(false);
            } else {
                oDefaultQueryPanel.enableFilter();
                oAddAllButton.setEnabled(true);
                oAddOneButton.setEnabled(true);
            }

            if (0 == iSelectedCount) {
                oDeleteAllButton.setEnabled(false);
                oDeleteOneButton.setEnabled(false);
            } else {
                oDeleteOneButton.setEnabled(true);
                // A non-empty lower table also gets its row 0 selected here.
                oSelectedTable.setRowSelectionInterval(0, 0);

                oDeleteAllButton.setEnabled(true);
            }
        } else {
            // Single-select mode: with exactly one selected resource only delete-one is enabled,
            // otherwise only add-one; add-all and delete-all keep their state.
            if (1 == iSelectedCount) {
                oDeleteOneButton.setEnabled(true);
                oAddOneButton.setEnabled(false);
            } else {
                oDeleteOneButton.setEnabled(false);
                oAddOneButton.setEnabled(true);
            }
        }
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus", "Exiting updateButtonPnlStatus");
    }

    private void moveOneRow(JTable oFromTable, JTable oToTable, int iRowNumber, boolean isAdd) {
        // Moves one row by index, copying cell values column by column; used when preselecting
        // resources.
        List<Object> oRowData = new ArrayList<>(1);
        DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();

        DefaultTableModel oToModel = (DefaultTableModel) oToTable.getModel();

        int iColCount = oFromModel.getColumnCount();

        for (int i = 0; i < iColCount; i++) {
            oRowData.add(oFromModel.getValueAt(iRowNumber, i));
        }

        StResource oRes = (StResource) oFromModel.getValueAt(iRowNumber, 0);
        boolean isSame = isSelectedSameDev(oRes);
        // The row reaches the target when isAdd is true or when its NE is the one selected in the
        // tree; otherwise it is only removed from the source.
        if (isAdd || isSame) {
            oToModel.addRow(oRowData.toArray());
        }

        oFromModel.removeRow(iRowNumber);
        // Moving out of the upper table removes the resource from oResContentList; moving out of
        // the lower table puts it back only for the tree's current NE.
        if (oFromTable.getName().equals(STR_RES_TABLE)) {
            oResContentList.remove(oRes);
        } else {
            if (isSame) {
                oResContentList.add(oRes);
            }
        }

        oFromModel.fireTableDataChanged();
        oFromTable.updateUI();
        oFromTable.repaint();

        oToModel.fireTableDataChanged();
        oToTable.updateUI();
        oToTable.repaint();
    }

    private void moveAllRow(JTable oFromTable, JTable oToTable, boolean isDelete) {
        // Moves every source row, subject to the global cap and PTN limit when adding, and to the
        // NE and query-result checks when returning rows to the upper table.
        DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();

        DefaultTableModel oToModel = (DefaultTableModel) oToTable.getModel();

        int iSelResCount = oToModel.getRowCount();
        // Adding in the global view with the lower table full returns without changes or events.
        if (!isDelete) {
            if (isGlobal) {
                if (iSelResCount >= iMaxResCount) {
                    return;
                }
            }
        }

        int oToTableRowCount = iSelResCount;
        @SuppressWarnings("unchecked")
        Vector<Vector<?>> oTotalData = (Vector<Vector<?>>) (Vector) oFromModel.getDataVector();

        Vector<Object> oAddVec = new Vector<>();
        StResource oResource;
        Vector<?> oRow;
        List<String> oResIDList = new ArrayList<>();
        // On delete, the query-result ids come from the paging strip in multi-select tree mode,
        // otherwise from oAllResourceList.
        if (isDeselectOperation) {
            // check from the pagination panel or oAllResourceList
            List<StResource> oTotalResourceList;
            if (isMultiSelectionTree) {
                oTotalResourceList = oPaginationPanel.getTotalResourceList();
            } else {
                oTotalResourceList = oAllResourceList;
            }
            // The id list is built only when the upper table already has rows or the lower table
            // holds more rows than the result list. With 5 lower rows, 0 upper rows and 10 results
            // the list stays empty, and an empty list lets every row through.
            if (oToTableRowCount > 0 || oTotalData.size() > oTotalResourceList.size()) {
                for (StResource stResource : oTotalResourceList) {
                    oResIDList.add(stResource.getResID());
                }
            }

        }
        int iRowCount = oFromModel.getRowCount();
        boolean bFlag = false;

        for (int j = 0; j < iRowCount; j++) {
            oRow = oTotalData.get(j);
            if (!isDelete) {
                if (isGlobal && iSelResCount >= iMaxResCount) {
                    break;
                } else if (isPtnTransmit && isMaxLimitReached(iSelResCount)) {
                    bFlag = true;
                    break;
                }
            }
            iSelResCount++;
            oResource = (StResource) oRow.get(0);
            // Rows going to the upper table are kept only when their NE was part of the last
            // query; unlike moveItems, the global view is not exempted.
            if (!oResTable.equals(oToTable) || oSelectedNEIdList.contains(oResource.getNeID())) {
                boolean isAddReqFlag = true;
                if (isDeselectOperation && !oResIDList.isEmpty()) {
                    isAddReqFlag = checkForAdd(oResource, oResIDList);
                }
                if (isAddReqFlag) {
                    oAddVec.add(oRow);
                }
            }
        }
        if (!oAddVec.isEmpty()) {
            // Deleting clears the whole lower table, including rows that were not returned to the
            // upper table; adding removes only the moved rows, each by its first equal occurrence.
            if (isDelete) {
                oFromModel.getDataVector().clear();
            } else {
                for (Object object : oAddVec) {
                    oFromModel.getDataVector().remove(object);
                }
            }

            addRows(oToModel, oAddVec);
        } else {
            if (isDelete) {
                oFromModel.getDataVector().clear();
            }

        }
        showMsg(oToModel, bFlag);
        oFromModel.fireTableDataChanged();
        oFromTable.updateUI();
        oFromTable.repaint();

        oToModel.fireTableDataChanged();
        oToTable.updateUI();
        oToTable.repaint();
    }

    protected boolean isMaxLimitReached(int iSelectedresCount) {
        // The limit is parsed from the PTNSelction resource string on every call; Integer.parseInt
        // throws NumberFormatException when it is not a whole number.
        return iSelectedresCount >= Integer.parseInt(PerfResourceMgr.getInstance().getResString("PTNSelction"));
    }

    protected void showMsg() {
        CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString("PTNSelExcep"));
    }

    protected void showMsg(DefaultTableModel oFromModel, boolean bFlag) {
        // Shows the message only when a move stopped at the limit and the target holds at least
        // as many rows as the limit.
        if (oFromModel.getRowCount() >= Integer.parseInt(PerfResourceMgr.getInstance().getResString("PTNSelction")) && bFlag) {
            showMsg();
        }
    }

    private boolean isSelectedSameDev(StResource oRes) {
        // True only when the tree selection is a single StNEInfo whose NE id equals the
        // resource's; a list selection from the multi-select tree gives false.
        Object oSelectedNode = oDeviceTreePanel.getSelectedNodeInfo();

        if (!(oSelectedNode instanceof StNEInfo)) {
            return false;
        }
        StNEInfo oNe = (StNEInfo) oSelectedNode;

        int iNeID = oNe.getNeId();
        int iResNeId = oRes.getNeID();
        return iResNeId == iNeID;
    }

    /**
     * Used to initialize the plugin. used by client
     * 
     * @param bIsMultiSelect to set whether it is multiselection panel or not.
     * @param oSelectedResList this is the list whihc should be highlighted in the resource table and entire device and resource list will be sent by server
     */

    public JPanel initInventoryPlugin(int iUseId, int iPMSResType, ArrayList<StResType> oResMainSubType, boolean bIsMultiSelect, ArrayList<StResource> oSelectedResList,
        ArrayList<StDevTypeAndVer> oStNETypeAndVer) {
        // Entry point: stores the user and type ids, loads type info, column headers and devices,
        // then builds the panel. Returns this on success and null when any step fails or
        // oResMainSubType is null.
        DebugTracer.trace(1, getClass().getName(), "initInvertoryPlugin", "Entering initInvertoryPlugin");
        iUserId = iUseId;

        iPMSResTypeId = iPMSResType;
        try {
            oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iPMSResTypeId);
        } catch (PerfException e) {
            DebugTracer.trace(e);
            return null;
        }
        // bIsMultiSelect is applied only on this branch.
        if (null != oResMainSubType) {
            oResourceMainSubType = oResMainSubType;

            isMultiSelect = bIsMultiSelect;
            boolean bIsInitDevSuccess;
            try {
                // Column info must be loaded before initialize, which builds the models from
                // oColumnVectors.
                initColumnInfo();
                bIsInitDevSuccess = false;
            } catch (PluginException e) {
                DebugTracer.trace(String.format(Locale.ROOT, "Failed to init column info, the reason is %s", e.getMessage()));
                PluginCommonUtil.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
                return null;
            }

            try {
                bIsInitDevSuccess = initDevInfo();
            } catch (PluginException e) {
                DebugTracer.trace(String.format(Locale.ROOT, "Failed to init device info, the reason is %s", e.getMessage()));
                PluginCommonUtil.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
                return null;
            }
            if (!bIsInitDevSuccess) {
                return null;
            }
            // iMaxResCount is not set here; it keeps its value until initMaxResSelection or a view
            // switch sets it.
            initPanel(oSelectedResList);
            DebugTracer.trace(1, getClass().getName(), "initInvertoryPlugin", "Exiting initInvertoryPlugin");
            return this;

        } else {
            DebugTracer.trace(1, getClass().getName(), "initInvertoryPlugin", "The resource type infomation is null");
        }
        return null;
    }

    private void initPanel(List<StResource> oSelectedResList) {
        // initialize runs as the waiting dialog's processor; the modal dialog blocks here until it
        // is closed.
        WaitingDialog.Processor processor = waitingDialog -> {
            initialize();
            return null;
        };
        WaitingDialog dlg = new WaitingDialog(PMSFrameworkUtil.getMainFrame(), processor, oPerfResMgr.getResString("WaitingDlg_Query"), true);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setLocationRelativeTo(this);
        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dlg.setVisible(true);

        final List<StResource> oselectedResList = oSelectedResList;
        // Kept so addSelectedRes can apply the same preselection later.
        oSelectedResListFromJump = oSelectedResList;
        // Preselection is queued on the event thread, so it runs after the events already pending;
        // single-select panels skip it.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                if (isMultiSelect && null != oselectedResList) {
                    selectResourcesInPanel(oselectedResList);
                }

                oResTable.updateUI();
            }
        });
    }

    protected List<StResType> getResMainSubType() {
        return oResourceMainSubType;
    }

    protected void setResMainSubType(List<StResType> oMainSubType) {
        this.oResourceMainSubType = oMainSubType;
    }

    protected int getUseId() {
        return iUserId;
    }

    protected void setUseId(int id) {
        this.iUserId = id;
    }

    protected int getPmsResTypeId() {
        return iPMSResTypeId;
    }

    protected void setPmsResTypeId(int resTypeId) {
        this.iPMSResTypeId = resTypeId;
    }

    private void selectResourcesInPanel(List<StResource> oSelectedResList) {
        // Groups the requested resources by NE id and copies the ids into an array.
        IntObjectHashMap<List<StResource>> oDeviceResourceMapping = DefaultPluginCommonUtil.getResourceToDeviceMapping(oSelectedResList);
        int iDeviceCounter;
        int[] arrDeviceIds = new int[oDeviceResourceMapping.size()];
        MutableIntIterator deviceIdItr = oDeviceResourceMapping.keySet().intIterator();
        iDeviceCounter = 0;
        while (deviceIdItr.hasNext()) {
            arrDeviceIds[iDeviceCounter] = deviceIdItr.next();
            iDeviceCounter++;
        }
        // Multi-select tree: every NE node is selected, then after a 1500 ms pause with a wait
        // cursor the tree's add action loads their resources.
        if (oDeviceTreePanel instanceof PDTDeviceSubmapMultiSelectTreePanel) {
            for (int arrDeviceId : arrDeviceIds) {
                oDeviceTreePanel.selectNodeForDevice(arrDeviceId);
            }

            try {
                DebugTracer.trace("Sleep while getting resources Jump ....");
                PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                Thread.sleep(1500L);
                DebugTracer.trace("got up and start getting resources...");
                PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            } catch (InterruptedException e) {
                PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
                DebugTracer.trace("Not able to sleep while getting resources..");
            }
            ((PDTDeviceSubmapMultiSelectTreePanel) oDeviceTreePanel).addResButtonActionPerformed();

        } else {
            // Plain tree: each NE node is selected in turn and its resources are moved from the
            // upper table by resource id.
            for (int arrDeviceId : arrDeviceIds) {
                List<StResource> oResList = new ArrayList<>();
                oResList.addAll(oDeviceResourceMapping.get(arrDeviceId));
                oDeviceTreePanel.selectNodeForDevice(arrDeviceId);
                moveSelectedRes(oResList);
            }
        }
        updateButtonPnlStatus();
    }

    private void moveSelectedRes(List<StResource> oResourceList) {
        // For each requested resource, searches the upper table by resource id and moves the first
        // match; the row count is read again after each resource because a move shrinks the table.
        // Resources not found are skipped.
        StResource oStTmpResource = null;
        int iRowCnt = oResTable.getModel().getRowCount();
        for (StResource oStResource : oResourceList) {
            for (int j = 0; j < iRowCnt; j++) {
                oStTmpResource = (StResource) oResTable.getModel().getValueAt(j, 0);
                if (oStTmpResource.getResID().equals(oStResource.getResID())) {
                    oSelectedList.setSelectedIndex(j);
                    moveOneRow(oResTable, oSelectedTable, j, true);
                    break;
                }
            }
            iRowCnt = oResTable.getModel().getRowCount();
        }
    }

    private void selectResourcesInPanelForJump(List<StResource> oSelectedResList, Map<Integer, List<StResource>> allResMap) {
        // The map is only traced; the method selects all NE nodes first and then moves every
        // requested resource in one pass.
        if (allResMap != null && !allResMap.isEmpty()) {
            String traceMsg = "selectResourcesInPanelForJump allResMap size " + allResMap.size();
            DebugTracer.trace(traceMsg);
        }
        IntObjectHashMap<List<StResource>> oDeviceResourceMapping = DefaultPluginCommonUtil.getResourceToDeviceMapping(oSelectedResList);
        int iDeviceCounter;
        int[] arrDeviceIds = new int[oDeviceResourceMapping.size()];
        MutableIntIterator deviceIdItr = oDeviceResourceMapping.keySet().intIterator();
        iDeviceCounter = 0;
        while (deviceIdItr.hasNext()) {
            arrDeviceIds[iDeviceCounter] = deviceIdItr.next();
            iDeviceCounter++;
        }
        for (int arrDeviceId : arrDeviceIds) {
            oDeviceTreePanel.selectNodeForDevice(arrDeviceId);
        }
        moveSelectedRes(oSelectedResList);
        updateButtonPnlStatus();
    }

    public JPanel initServicePlugin(int iUseId, int iPMSResType, ArrayList<StResType> oResMainSubType, boolean bIsMultiSelect, ArrayList<StResource> oSelectedResList) {
        // Returns the panel without initializing it.
        return this;

    }

    public void initMaxResSelection(int iMaxResSelection) {
        // Sets the cap checked by every add path; both view switches overwrite it with their own
        // configured maximum.
        iMaxResCount = iMaxResSelection;
    }

    public StResourceAndNE getSelectedResourceList() {
        // Returns null after a warning when nothing is selected; otherwise fills the shared
        // oSelectedResOrNE with the lower table's resources and a null NE list.
        DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList", "Entering getSelectedResourceList");
        int iSelectedCount = 0;
        iSelectedCount = oSelectedTable.getRowCount();

        hideBalloonToolTip();
        if (0 == iSelectedCount) {
            PluginCommonUtil.showWarningMsgDlg(this, oResMgr.getResString("selectNothing"));
            DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
            return null;
        }

        ArrayList<StResource> oSelectedContentList = new ArrayList<>(1);
        oSelectedResOrNE.setNEList(null);
        oSelectedResOrNE.setResList(null);
        StResource oResInfo = null;

        for (int i = 0; i < iSelectedCount; i++) {
            oResInfo = (StResource) oSelectedTable.getModel().getValueAt(i, 0);
            // A missing TDT name is filled with the first TDT name of the resource type, changing
            // the StResource objects held in the lower table.
            if (null == oResInfo.getTDTName() || oResInfo.getTDTName().isEmpty()) {
                oResInfo.setTDTName(oResourceTypeInfo.getTdtNameList().get(0));
            }
            oSelectedContentList.add(oResInfo);
        }

        oSelectedResOrNE.setResList(oSelectedContentList);
        DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
        return oSelectedResOrNE;
    }

    public void changeResDisplayType(boolean bIsGlobal) {
        // No-op when the requested view is already shown; the global switch first fetches monitor
        // statuses and restores the flag if that fails.
        DebugTracer.trace(1, getClass().getName(), "changeResDisplayType", "Entering changeResDisplayType");
        if (isGlobal == bIsGlobal) {
            return;
        }

        isGlobal = bIsGlobal;

        if (bIsGlobal) {
            try {
                // The device list is replaced by the controller's result, which the global rows
                // read.
                oDevContentList = DefaultPluginController.getInstance().getMonitorStatusFromServer(oDevContentList, oResourceMainSubType, iPMSResTypeId);
            } catch (PluginException e) {

                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
                isGlobal = !bIsGlobal;
                return;
            }
            globalActionPerformed();
        } else {
            generalActionPerformed();
        }

        // Filter items are cleared after either switch, since the columns changed.
        oDefaultQueryPanel.removeFilterItems();
        updateUI();
        DebugTracer.trace(1, getClass().getName(), "changeResDisplayType", "Exiting changeResDisplayType");
    }

    protected DefaultPluginQueryPanel getDefaultQueryPanel() {
        return oDefaultQueryPanel;
    }

    protected void setDefaultQueryPanel(DefaultPluginQueryPanel defaultQueryPanel) {
        this.oDefaultQueryPanel = defaultQueryPanel;
    }

    /**
     * Header mouse listener that reacts only to clicks, sorting by the column under the pointer.
     */
    @SuppressWarnings("unchecked")
    public class TableHeaderMouseListner implements MouseListener {
        private final JTable oTable;

        public TableHeaderMouseListner(JTable aTable) {
            oTable = aTable;
        }

        public void mouseClicked(MouseEvent e) {
            tableHeaderMousePressed(e, oTable);
        }

        public void mouseEntered(MouseEvent arg0) {
        }

        public void mouseExited(MouseEvent arg0) {
        }

        public void mousePressed(MouseEvent arg0) {
        }

        public void mouseReleased(MouseEvent arg0) {

        }
    }

    private void tableHeaderMousePressed(MouseEvent oEvent, JTable oTable) {
        // Clicks while the header shows a resize cursor come from dragging a column border and do
        // not sort.
        if (oTable.getTableHeader().getCursor().getType() == Cursor.W_RESIZE_CURSOR || oTable.getTableHeader().getCursor().getType() == Cursor.E_RESIZE_CURSOR) {
            return;
        }

        // columnAtPoint gives a view index; sortTable converts it to a model index.
        int iActualCol = oTable.getTableHeader().columnAtPoint(oEvent.getPoint());

        oSortedColumnMap.put(oTable.getName(), iActualCol);
        sortTable(oTable, true);
        return;

    }

    private void sortTable(JTable oTable, boolean bTableHeaderClicked) {
        // Every table built by initTable has an entry here.
        int iSortedColumn = oSortedColumnMap.get(oTable.getName());

        if (-1 != iSortedColumn) {
            // The header renderer of that column carries the current sort state; a state of 1
            // makes bSortState true.
            TableCellRenderer oHeadRender = oTable.getColumnModel().getColumn(iSortedColumn).getHeaderRenderer();
            int iCol = oTable.convertColumnIndexToModel(iSortedColumn);
            SortButtonRenderer oSortRenderer = (SortButtonRenderer) oHeadRender;
            boolean bSortState = oSortRenderer.getState(iCol) == 1;
            // When not triggered by a header click, the state is inverted before the comparator is
            // built.
            if (!bTableHeaderClicked) {
                bSortState = !bSortState;
            }

            TableComparator<Object> oComparator = new TableComparator(bSortState, iCol, true);
            @SuppressWarnings("unchecked")
            Vector<Vector<?>> tableData = (Vector) ((DefaultTableModel) oTable.getModel()).getDataVector();
            // Sorting reorders the data vector in place and a data-changed event follows, which
            // also reselects row 0 through the shared listener.
            Collections.sort(tableData, oComparator);

            ((DefaultTableModel) oTable.getModel()).fireTableDataChanged();

            // Only header clicks move the sort highlight to the column and repaint the header.
            if (bTableHeaderClicked) {
                oSortRenderer.setSelectedColumn(iCol);
                oTable.repaint();
                oSortRenderer.repaint();
                oTable.getTableHeader().repaint();
            }
        }
    }

    public void release() {
        // Detaches the shared listener and scrollbar listeners, clears the paging strip, query
        // panel and tree, and drops the references to them.
        if (null != oResourceModel) {
            oResourceModel.removeTableModelListener(oSelectedTableModelListner);
        }
        if (null != oSelectedTableModel) {
            oSelectedTableModel.removeTableModelListener(oSelectedTableModelListner);
            oSelectedTableModel = null;
        }

        if (null != oResScrollPanel) {
            oResScrollPanel.getVerticalScrollBar().removeMouseListener(oMouseListener);
            oResScrollPanel.getVerticalScrollBar().removeMouseMotionListener(oMouseMotionListener);
        }

        if (null != oSelectedResOrNE) {
            oSelectedResOrNE = null;
        }

        if (null != oPaginationPanel) {
            oPaginationPanel.clearObject();
            oPaginationPanel.removeAll();
            oPaginationPanel = null;
        }
        if (null != oDefaultQueryPanel) {
            oDefaultQueryPanel.removeAll();
            oDefaultQueryPanel = null;
        }

        if (oDeviceTreePanel instanceof PDTDeviceSubmapMultiSelectTreePanel) {
            ((PDTDeviceSubmapMultiSelectTreePanel) oDeviceTreePanel).clearList();
            oDeviceTreePanel.removeAll();
        }

        oDeviceTreePanel = null;

        oSelectedTableModelListner = null;
        neTreeMap = null;
    }

    public JPanel getPreResourceGenPanel() {
        return null;
    }

    public boolean isResPreSelectionSupported() {
        return false;
    }

    public void onReceiveResourceInfoResp(AsnGetTDTResInfoResponse oAsnResourceInfoResp) {
        // Receiver callback: a null response only resets the cursor; otherwise the decoded
        // resources are appended to oAllResourceList while setResListFromServer is still waiting.
        if (null == oAsnResourceInfoResp) {
            DebugTracer.trace(1, getClass().getName(), "onReceiveResourceInfoResp", "Null Response from server..");
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            return;
        }

        ArrayList<StResource> oStResourceInfoList = oPluginUtil.getResListByAsn(oAsnResourceInfoResp);
        if (null != oStResourceInfoList) {
            DebugTracer.trace(1, getClass().getName(), "onReceiveResourceInfoResp", String.format(Locale.ROOT, "Received %s resources from Server", oStResourceInfoList.size()));
            oAllResourceList.addAll(oStResourceInfoList);
        }

        // The final notification is only traced here; waitOn ends through the receiver's own
        // isFinalNotificationRecieved.
        if (oAsnResourceInfoResp.isFinalNotification()) {
            DebugTracer.trace(1, getClass().getName(), "onReceiveResourceInfoResp", "Final notification from server received");
        }
    }

    private void fillIsMonitorCell(int iIsMonitor) {
        // Maps monitor codes 0 to 3 to the none, data, TCA and both texts; any other code shows
        // --. The cell is appended to oTableData, so it is always the last column.
        switch (iIsMonitor) {
            case 0:
                oTableData.addElement(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE"));
                break;
            case 1:
                oTableData.addElement(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                break;
            case 2:
                oTableData.addElement(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
                break;
            case 3:
                oTableData.addElement(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                break;
            default:
                oTableData.addElement("--");
                break;

        }
    }

    protected void updateTableUI() {
        oResTable.updateUI();
    }

    protected boolean getIsGlobal() {
        return isGlobal;
    }

    protected void addSelectedRes(Map<Integer, List<StResource>> pagingMap) {
        // Applies the stored preselection once, then replaces it with an empty list so a second
        // call moves nothing.
        String traceMsg = " Entering  addSelectedRes {} " + oSelectedResListFromJump;
        DebugTracer.trace(1,getClass().getName(),"addSelectedRes" ,traceMsg);
        selectResourcesInPanelForJump(oSelectedResListFromJump, pagingMap);
        oSelectedResListFromJump = new ArrayList<>();
        DebugTracer.trace(1,getClass().getName(),"addSelectedRes" ," Exiting  addSelectedRes ");
    }

    private void initTableColId(JTable oTable) {
        // Column 0 becomes RES_NAME, the last IS_MONITOR, and column i in between takes key i - 1:
        // four columns with keys [A, B] give RES_NAME, A, B, IS_MONITOR.
        if (oTable != null) {
            int iColumnCount = oTable.getColumnCount();
            TableColumn oTblColumn = null;

            for (int i = 0; i < iColumnCount; i++) {

                oTblColumn = oTable.getColumnModel().getColumn(i);
                if (i == 0) {
                    oTblColumn.setIdentifier("RES_NAME");
                } else {
                    if (i == iColumnCount - 1) {
                        oTblColumn.setIdentifier("IS_MONITOR");
                    } else {
                        if (oColumnKeyList != null) {
                            oTblColumn.setIdentifier(oColumnKeyList.get(i - 1));
                        }
                    }
                }

            }
        }
    }

    private void initGlobalTableColId(JTable oTable) {
        // For the four global columns the identifiers are RESOURCE_NAME, NE_NAME_HEADER,
        // SUBMAP_NAME and MONITORED_STATUS, counted from both ends.
        if (oTable != null) {
            int columnCount = oTable.getColumnCount();
            TableColumn oTblColumn = null;
            for (int i = 0; i < columnCount; i++) {
                oTblColumn = oTable.getColumnModel().getColumn(i);
                if (i == 0) {
                    oTblColumn.setIdentifier("RESOURCE_NAME");
                } else if (i == columnCount - THREE) {
                    oTblColumn.setIdentifier("NE_NAME_HEADER");
                } else if (i == columnCount - TWO) {
                    oTblColumn.setIdentifier("SUBMAP_NAME");
                } else if (i == columnCount - 1) {
                    oTblColumn.setIdentifier("MONITORED_STATUS");
                }
            }
        }
    }

    protected TableColumnInfo getColumnInfo() {
        // Reads the saved column layout of the upper table for the current view.
        TableColumnInfo oColInfo = null;
        String strFilePath = getUpperTableFilePath();
        oColInfo = TableCustomizeUtil.readTableColumnInfo(strFilePath);
        return oColInfo;
    }

    private String getUpperTableFilePath() {
        // File names combine the type id with pdtupper, or pdtGlobalupper in the global view, so
        // each view keeps its own layout.
        String strFilePath = TableCustomizeUtil.getFilePathName(oResourceTypeInfo.getResTypeID(), "pdtupper");
        if (isGlobal) {
            strFilePath = TableCustomizeUtil.getFilePathName(oResourceTypeInfo.getResTypeID(), "pdtGlobalupper");
        }
        return strFilePath;
    }

    private String getLowerTableFilePath() {
        // Lower-table counterpart using pdtlower and pdtGloballower.
        String strFilePath = TableCustomizeUtil.getFilePathName(oResourceTypeInfo.getResTypeID(), "pdtlower");
        if (isGlobal) {
            strFilePath = TableCustomizeUtil.getFilePathName(oResourceTypeInfo.getResTypeID(), "pdtGloballower");
        }
        return strFilePath;
    }

    protected DeviceTreePanel getDeviceTreePanel() {
        return oDeviceTreePanel;
    }

    protected List<StResource> getSelectedResListFromJump() {
        return oSelectedResListFromJump;
    }

    protected Map<String, ArrayList<Integer>> getSubmapList() {
        // Deep-copies the map and converts the copy through Jackson to the declared generic type.
        Object cloneObj = CloneUtil.getClone(oSubmapNEIdListMap);
        return (Map) TypeConverterUtil.getTypeObject(cloneObj, new MapTypeReference());
    }

     /**
      * Captures the generic map type for that conversion.
      */
     private static class MapTypeReference extends TypeReference<Map<String, ArrayList<Integer>>> {
    }

    private void setFocusAfterResourceSelection(JTable fromTable) {
        // Once the source table is empty, focus goes to add-one and then to delete-one when
        // enabled, so it ends on delete-one whenever that button is available.
        int rowCount = fromTable.getModel().getRowCount();
        if (0 == rowCount) {
            oAddOneButton.requestFocus();
            if (oDeleteOneButton.isEnabled()) {
                oDeleteOneButton.requestFocus();
            }
        }
    }

    public List<Integer> getSelectedDevIDList() {
        // With the multi-select tree the NEs come from its current selection; otherwise the plugin
        // utility supplies the list.
        List<Integer> oSelectedNEIDList;
        if (oDeviceTreePanel instanceof PDTDeviceSubmapMultiSelectTreePanel) {
            PDTDeviceSubmapMultiSelectTreePanel deviceTreePanel = (PDTDeviceSubmapMultiSelectTreePanel) oDeviceTreePanel;
            oSelectedNEIDList = deviceTreePanel.getSelectedNEs(deviceTreePanel.getSelectedNodeInfo());
        } else {
            oSelectedNEIDList = oPluginUtil.getSelectedDevIDList();
        }

        return oSelectedNEIDList;
    }

    public PluginNameAndValueList getFilterCondition() {
        return oDefaultQueryPanel.getFilterCondition();
    }

    private void initTableHeaderActionListener(PMSTable table) {

        KeyListener listener = new KeyListener() {

            public void keyReleased(KeyEvent evt) {

            }

            public void keyPressed(KeyEvent evt) {
                JTableHeader header = (JTableHeader) evt.getSource();

                int col = (Integer) ReflectionUtilities.getFieldByObject(header.getUI(), "selectedColumnIndex");

                if (KeyEvent.VK_SPACE == evt.getKeyCode()) {

                    oSortedColumnMap.put(header.getTable().getName(), col);
                    sortTable(header.getTable(), true);

                }

            }

            public void keyTyped(KeyEvent evt) {

            }
        };

        table.getTableHeader().addKeyListener(listener);
    }

    public void setAvlTableHeaderListener(KeyListener avlTableHeaderListener) {
        // NOT USED

    }

    public void setSelTableHeaderListener(KeyListener selTableHeaderListener) {
        // NOT USED
    }
    private static class MouseAdatpterListener extends MouseMotionAdapter {
        /**
         * Shows the name of the column under the pointer as header tooltip; -1 past the last
         * column leaves the tooltip unchanged.
         */
        private JTable aTable;

        public void mouseMoved(MouseEvent ex) {
            int oColNum = aTable.getColumnModel().getColumnIndexAtX(ex.getX());
            if (oColNum > -1) {
                aTable.getTableHeader().setToolTipText(aTable.getColumnName(oColNum));
            }
        }

        public MouseAdatpterListener(JTable aTable) {
            this.aTable = aTable;

        }

    }

    /**
     * Default serialization; transient fields such as the resource managers and listeners come
     * back null after reading, since field initializers do not run on deserialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    
}
