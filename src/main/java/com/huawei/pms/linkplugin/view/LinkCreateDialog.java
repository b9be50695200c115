/*
 * Builds a modal-style Swing dialog where the user picks one device from a left table and one from
 * a right table, optionally chooses an interface on each, names the link, and hands the result to
 * a LinkResourcePanel. The constructor builds every panel, then loads both device lists from the
 * server into two model pairs per side: a full snapshot model and a displayed model that the
 * filter code rebuilds from it. Chosen interfaces are written into the displayed rows and cached
 * by device id so filtering can restore them. A table-selection listener keeps the default link
 * name current. OK or Apply validates the input and submits the link, and getCreatedLinkResource
 * turns the current selection into an StResource.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.defaultplugin.controller.DefaultPluginController;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnDevDetailInfo;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetLinkDevListResp;
import com.huawei.pmsutility.common.components.LinkCommonTable;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.UIFactory;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.lang3.StringUtils;

/**
 * The dialog is used to create a new link between a left and a right device.
 */
public class LinkCreateDialog extends CommonDialog implements ActionListener {

    private static final long serialVersionUID = -3666843161247805964L;

    /**
     * Column index that holds the DeviceObjectWraper in every device row. Rows are always laid out
     * as type, wrapper, IP, interface name, and getLeftDevice, getRightDevice and both filters
     * read the device back from this column.
     */
    static final int OBJ_POS = 1;

    /**
     * Type string stamped on devices added through addButtonActionPerformed. The right-side
     * interface listener compares it ignoring case to pick the extra subtypes, while
     * actionPerformed compares it with exact case to decide whether the name may be edited.
     */
    static final String THIRD_PART_DEVICE_TYPE = "3rd-party";

    /**
     * Main type id placed in every interface query that the two device-panel listeners build.
     */
    private static final int INTERFACE_MAINTYPE = 6;

    /**
     * Subtype sent with INTERFACE_MAINTYPE for ordinary devices. Third-party devices send it as
     * the last of their three subtypes.
     */
    private static final int INTERFACE_SUBTYPE = -1;

    /**
     * Extra subtype queried only for third-party right-side devices; it is sent together with
     * THIRD_PARTY_SUBTYPE_2.
     */
    private static final int THIRD_PARTY_SUBTYPE_1 = 256;

    private static final int THIRD_PARTY_SUBTYPE_2 = 9999;

    /**
     * Default resource type id for interface queries. The left listener swaps it for another id
     * when the device type matches one specific string, and the right listener always uses it.
     */
    private static final int INTERFACE_RESOURCETYPE = 1005;

    /**
     * Cap on the number of entries that setFilterCondition keeps in each filter combo box.
     */
    private static final int MAXSIZE = 10;

    /**
     * Index of the interface-name column. It is the only editable column, and its cell editor
     * opens the interface selection.
     */
    private static final int INTERFACE_COLUMN_NO = 3;

    private static final int INSET_Y_DEFAULT = 6;

    private static final int INSET_X_DEFAULT = 12;

    private static final int WEIGHTY_DEFAULT = 10;

    private static final int UI_WIDTH_DEFAULT = 620;

    private static final int UI_HEIGHT_DEFAULT = 620;

    /**
     * Minimum width given to the right table's interface column after newDeviceTable has pinned
     * the column.
     */
    private static final int MIN_WIDTH = 215;

    /**
     * Width that newDeviceTable pins every ordinary column to, by setting min, max and width to
     * this value.
     */
    private static final int DEVICE_MIN_WIDTH = 120;

    /**
     * Wider pinned width for the column at MODIFY_COL.
     */
    private static final int DEVICE_MIN_WIDTH_THREE = 300;

    /**
     * Size given to the scroll panes before layout, so that fitColumnWidth has a non-zero width to
     * divide.
     */
    private static final int SCROLL_PANEL_WIDTH = 471;

    private static final int SCROLL_PANEL_HEIGHT = 260;

    /**
     * Resource type id passed to getLinkDevList when initDeviceList loads both device lists.
     */
    private static final int LPLINK_RES_TYPE_ID = 1030;

    private static final int FOUR = 4;

    private static final int THREE = 3;

    /**
     * Column whose sorting newDeviceTable turns off and which gets the wider width. It is the same
     * index as INTERFACE_COLUMN_NO.
     */
    private static final int MODIFY_COL = 3;

    /**
     * Used both as the IP column index when rows are updated and as the divisor that halves widths
     * in fitColumnWidth.
     */
    private static final int TWO = 2;

    private static final int TWO_HUNDREDS = 200;

    private static final int TWENTY = 20;

    private static final int BUTTON_HEIGHT = 21;

    /**
     * Padding added to each measured header text width in fitColumnWidth.
     */
    private static final int HEADER_WIDTH = 26;

    /**
     * okButtonActionPerformed rejects a trimmed link name longer than this many characters.
     */
    private static final int LINK_NAME_LENGTH = 255;

    private static final int ADD_BUTTON_MAX_WIDTH = 240;

    private static final int ADD_BUTTON_PREFERRED_WIDTH = 160;

    private static final int APPLY_BUTTON_MAX_WIDTH = 120;

    private static final int APPLY_BUTTON_PREFERRED_WIDTH = 90;

    private static final String KEY_DEV_TYPE = "DEV_TYPE";

    private static final String KEY_DEV_NAME = "DEV_NAME";

    private static final String KEY_DEV_IP = "DEV_IP";

    private static final String KEY_INTERFACE_NAME = "INTERFACE_NAME";

    private static final String KEY_FILTER_BUTTON = "FILTERBUTTON";

    /**
     * Singleton helper used only in initDeviceList to fetch the two device lists.
     */
    private final PluginControllerUtil pluginUtil = PluginControllerUtil.getInstance();

    /**
     * User id passed to every server query made from this dialog.
     */
    private int iUserId;

    /**
     * Full, unfiltered copy of the left rows, filled once by initDeviceList. leftNEFilterImpl
     * always reads from it, so a narrower filter can later be replaced by a wider one.
     */
    private DeviceTableModel filterLeftDeviceTableModel;

    private DeviceTableModel filterRightDeviceTableModel;

    /**
     * Rows actually shown in the left table. Filtering rebuilds this model, and interface
     * selection edits it in place.
     */
    private DeviceTableModel leftDeviceTableModel;

    private DeviceTableModel rightDeviceTableModel;

    private LinkCommonTable leftDeviceTable;

    private LinkCommonTable rightDeviceTable;

    private JPanel leftDevicePanel;

    private JPanel rightDevicePanel;

    private JButton addButton;

    private JButton applyButton;

    private JPanel buttonPanel;

    private JPanel linkNamePanel;

    private JPanel leftFilterPanel;

    private JPanel rightFilterPanel;

    /**
     * Both filter-panel builders reassign this field, so once construction is done it refers to
     * the right panel's label.
     */
    private JLabel filtLabel;

    /**
     * Holds the filter conditions used most recently. Index 0 is the empty condition seeded at
     * construction, and setFilterCondition inserts newer entries at index 1.
     */
    private final JComboBox<String> leftFilterComBox = new JComboBox<>();

    private final JComboBox<String> rightFilterComBox = new JComboBox<>();

    private JButton leftFiltBtn;

    private JButton rightFiltBtn;

    /**
     * Server response holding both device lists. It is null when the fetch failed. The filter code
     * restores unfiltered tables from it, and addButtonActionPerformed appends new third-party
     * devices to its right list.
     */
    private AsnGetLinkDevListResp resp;

    /**
     * Receives this dialog in okButtonActionPerformed. A return value of 0 from that call is
     * reported to the user as a link that was already added.
     */
    private LinkResourcePanel linkResSelPanel;

    /**
     * Editable link name. It is overwritten with getDefaultLinkName whenever the selection or an
     * interface changes.
     */
    private JTextField linkName;

    /**
     * Stays true during construction, so combo selections fired while the filter panels are being
     * set up only update the combos and do not filter the tables. The constructor clears it after
     * the data is loaded.
     */
    private boolean isFirstTime = true;

    /**
     * @value this map stores the device ID as key and "interface IP,interface name" as value
     */
    private final Map<Integer, String> leftNEInterfaceMap = new HashMap<>();

    /**
     * Same "IP,interface name" format as leftNEInterfaceMap, keyed by device id. The right
     * interface listener writes it and rightNEFilterImpl reads it.
     */
    private final Map<Integer, String> rightNEInterfaceMap = new HashMap<>();

    /**
     * Order matters here. initUI creates every table, initDeviceList fills those tables, and
     * isFirstTime is cleared only afterwards, so combo events during setup never trigger
     * filtering. linkResSelPanel is assigned after initUI because it is used only when OK or Apply
     * is pressed.
     */
    public LinkCreateDialog(int userid, LinkResourcePanel aLinkResSelPanel) {
        iUserId = userid;
        initUI();
        linkResSelPanel = aLinkResSelPanel;
        setResizable(true);
        initDeviceList();
        isFirstTime = false;
    }

    private void initUI() {
        DebugTracer.trace(1, getClass().getName(), "initUI", "Entering initUI");
        // initButtonPanel must run first because wrapRightPanelWithScrollPane places addButton.
        // initLinkNamePanel runs last because its default name reads both device tables.
        initButtonPanel();
        initLeftDevicePanel();
        initRightDevicePanel();
        initLinkNamePanel();
        Container rootPane = getContentPane();
        rootPane.setLayout(new GridBagLayout());
        // c starts at gridy 0, but each add is preceded by an increment, so the four panels occupy
        // rows 1 to 4 and row 0 stays empty.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(INSET_Y_DEFAULT, INSET_X_DEFAULT, INSET_Y_DEFAULT, INSET_X_DEFAULT), 0,
            0);

        // The two device panels share extra vertical space equally through weight 10. The name row
        // and button row have weight 0, so they keep their preferred height when the dialog is
        // resized.
        c.weighty = WEIGHTY_DEFAULT;
        c.gridy++;
        rootPane.add(leftDevicePanel, c);

        c.gridy++;
        c.weighty = WEIGHTY_DEFAULT;
        rootPane.add(rightDevicePanel, c);

        c.gridy++;
        c.weighty = 0;
        rootPane.add(linkNamePanel, c);

        c.gridy++;
        c.weighty = 0;
        rootPane.add(buttonPanel, c);
        // Runs after every panel, table and filter button exists, because it names them.
        setComponentCodes();
        setTitle(str("PMS_LinkCreateDialog_Title"));
        setSize(UI_WIDTH_DEFAULT, UI_HEIGHT_DEFAULT);
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
            PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_LINK"));

        DebugTracer.trace(1, getClass().getName(), "initUI", "Exiting initUI");
    }

    private void initLeftFilterPanel() {
        // Picking an item makes it the current condition. The tooltip shows the full text, and
        // setLeftFilterButtonCondition moves the item within the recent list and, once
        // construction is over, filters the left table.
        leftFilterComBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent arg0) {
                String tipTxt = leftFilterComBox.getSelectedItem().toString();
                // set tip text: can show all text
                leftFilterComBox.setToolTipText(tipTxt);
                setLeftFilterButtonCondition(tipTxt);
            }
        });

        leftFilterPanel = new JPanel();
        filtLabel = new JLabel(str("FILTER_CRITERIA"));
        ActionListener filterListener = new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent arg0) {
                // Panel type 1 tells the filter dialog that it serves the left table.
                int panelType = 1;
                openFilterDialog(panelType);
            }
        };
        // The button is created before the combo gets its first item, because the combo's listener
        // reaches leftFiltBtn through setLeftFilterButtonCondition.
        leftFiltBtn = UIFactory.newButton(str(KEY_FILTER_BUTTON), str(KEY_FILTER_BUTTON), "FILTER", filterListener);
        leftFilterComBox.setEditable(false);
        leftFilterComBox.setName(PluginResourceMgr.getInstance().getResString("PMS_LINKQUERYPANEL_m_leftFilterComBox"));
        // Seeds index 0 with the empty condition. Later conditions are inserted at index 1, so
        // this entry stays first.
        setFilterCondition("", leftFilterComBox);
        leftFilterPanel.setLayout(new GridBagLayout());

        // The label has weight 0, the combo gets weightx 2 so it takes the free width, and the
        // filter button is reset to weight 0 at the right end.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 0, 0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(INSET_Y_DEFAULT, 4, INSET_Y_DEFAULT, 0), 0, 0);
        leftFilterPanel.add(filtLabel, c);
        c.weightx = TWO;
        c.gridx++;
        leftFilterPanel.add(leftFilterComBox, c);
        c.gridx++;
        c.weightx = 0;
        leftFilterPanel.add(leftFiltBtn, c);
    }

    private void initRightFilterPanel() {
        // Mirror of the left combo listener. It routes the chosen text through
        // setRightFilterButtonCondition.
        rightFilterComBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent arg0) {
                String tipTxt = rightFilterComBox.getSelectedItem().toString();
                rightFilterComBox.setToolTipText(tipTxt);
                setRightFilterButtonCondition(tipTxt);
            }
        });
        rightFilterComBox.setEditable(false);
        rightFilterComBox.setName(PluginResourceMgr.getInstance().getResString("PMS_LINKQUERYPANEL_m_rightFilterComBox"));
        rightFilterPanel = new JPanel();
        filtLabel = new JLabel(str("FILTER_CRITERIA"));
        ActionListener filterListener = new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent arg0) {
                DebugTracer.trace(1, getClass().getName(), "openFilterDlg ",
                        "Entering initRightFilterPanel");
                // Panel type 2 tells the filter dialog that it serves the right table.
                int panelType = 2;
                openFilterDialog(panelType);
                DebugTracer.trace(1, getClass().getName(), "openFilterDlg ", "Exiting initRightFilterPanel");
            }
        };
        // Created before setFilterCondition seeds the combo, for the same reason as leftFiltBtn.
        rightFiltBtn = UIFactory.newButton(str(KEY_FILTER_BUTTON), str(KEY_FILTER_BUTTON), "FILTER", filterListener);
        setFilterCondition("", rightFilterComBox);
        rightFilterPanel.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 0, 0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(INSET_Y_DEFAULT, 4, INSET_Y_DEFAULT, 0), 0, 0);
        rightFilterPanel.add(filtLabel, c);
        c.weightx = TWO;
        c.gridx++;
        rightFilterPanel.add(rightFilterComBox, c);
        c.gridx++;
        c.weightx = 0;
        rightFilterPanel.add(rightFiltBtn, c);
    }

    private void initLeftDevicePanel() {
        // Runs from the interface column's cell editor. It queries the interfaces of the selected
        // left device, lets the user pick one, and writes the choice back into that row, the cache
        // and the link name.
        ActionListener leftDeviceListener = e -> {
            List<StResType> oResMainSubType = new ArrayList<>();
            StResType oStResTypel = new StResType();
            oStResTypel.setMainTypeId(INTERFACE_MAINTYPE);
            oStResTypel.setSubTypeId(INTERFACE_SUBTYPE);
            oResMainSubType.add(oStResTypel);

            int iRow = leftDeviceTable.getSelectedRow();
            // With no row selected, only the link name is refreshed at the end.
            if (iRow >= 0) {
                AsnDevDetailInfo oDevice = getLeftDevice(iRow);

                String strDevName = PMSUtil.bytesConvertString(oDevice.getDevName());
                String strDevType = PMSUtil.bytesConvertString(oDevice.getDevType());
                String strIntfName = "";

                // The wait cursor covers the server call. getResListFromServer returns an empty
                // list on failure, which skips the picker entirely.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                int iResTypeID = INTERFACE_RESOURCETYPE;
                // One specific device type string uses its own resource type id; every other type
                // keeps INTERFACE_RESOURCETYPE.
                if ("PTN 6900".equals(strDevType)) {
                    iResTypeID = 691005;
                }
                List<StResource> oResContentList = getResListFromServer(oDevice.getDevID().intValue(), oResMainSubType,
                        iResTypeID);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                if (!oResContentList.isEmpty()) {
                    LinkSrcinterfaceIPDialog oDialog = new LinkSrcinterfaceIPDialog(
                            str("SELECT_LEFT_IP"), oResContentList);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    oDialog.setVisible(true);
                    // The code treats the picker's isValid() result as confirmation. If the user
                    // does not confirm, the row is left unchanged.
                    if (oDialog.isValid()) {
                        String strDevIP = oDialog.getSelectedInterface();
                        strIntfName = oDialog.getSelectedInterfaceName();

                        // The device's IP is overwritten with the IP of the chosen interface, so
                        // the link name and getCreatedLinkResource use the interface IP. The name
                        // is written back unchanged.
                        oDevice.setDevName(PMSUtil.stringConvertBytes(strDevName));
                        oDevice.setDevIP(PMSUtil.stringConvertBytes(strDevIP));

                        // Caches "IP,name" by device id, so that leftNEFilterImpl can restore the
                        // chosen interface after a filter rebuilds the rows.
                        leftNEInterfaceMap.put(oDevice.getDevID().intValue(), strDevIP + "," + strIntfName);
                        // A fresh wrapper replaces the object cell, and columns 2 and 3 receive
                        // the interface IP and name.
                        leftDeviceTableModel.setValueAt(new DeviceObjectWraper(oDevice), iRow, OBJ_POS);
                        leftDeviceTableModel.setValueAt(strDevIP, iRow, TWO);
                        leftDeviceTableModel.setValueAt(strIntfName, iRow, INTERFACE_COLUMN_NO);
                        // Ends the edit that the cell editor opened on the interface cell, after
                        // the new values have been written.
                        leftDeviceTable
                                .getColumnModel()
                                .getColumn(INTERFACE_COLUMN_NO)
                                .getCellEditor()
                                .stopCellEditing();

                        // Enabled because a new selection now exists that can be applied.
                        applyButton.setEnabled(true);
                    }
                }
            }
            // Refreshed after every attempt, whether or not an interface was confirmed.
            linkName.setText(getDefaultLinkName());
        };

        // The displayed model and the snapshot model share the same four columns. initDeviceList
        // fills both.
        leftDeviceTableModel = getDeviceTableModel();
        filterLeftDeviceTableModel = getDeviceTableModel();
        leftDeviceTable = newDeviceTable(leftDeviceTableModel);
        // Keeps the default link name and the Apply button in step with row selection.
        leftDeviceTable.getSelectionModel().addListSelectionListener(new TabelSelListener());

        // The same DeviceTableCellEditor instance renders and edits the interface column, and the
        // listener above is its action.
        leftDeviceTableModel.setColumnEditable(INTERFACE_COLUMN_NO, true);
        DeviceTableCellEditor cellEditor = new DeviceTableCellEditor(leftDeviceListener);
        TableColumn oColumn = leftDeviceTable.getColumnModel().getColumn(INTERFACE_COLUMN_NO);
        oColumn.setCellRenderer(cellEditor);
        oColumn.setCellEditor(cellEditor);
        oColumn.setMinWidth(TWO_HUNDREDS);
        leftDevicePanel = wrapLeftPanelWithScrollPane(leftDeviceTable, str("LEFT_DEVICE"));
        // Single selection means each side has at most one chosen device. getDefaultLinkName and
        // getCreatedLinkResource read that one device.
        leftDeviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    private DeviceTableModel getDeviceTableModel() {
        // Header texts come from resource keys, in row order: type, name, IP, interface. Each call
        // returns a new model.
        String[] columnNameList = { str(KEY_DEV_TYPE), str(KEY_DEV_NAME),
                str(KEY_DEV_IP), str(KEY_INTERFACE_NAME) };

        return new DeviceTableModel(columnNameList);
    }

    /**
     * This method to get all the resource list from server
     * 
     * @param aDevID
     *            device id
     * @param mainSubType
     *            device maintype and subtype
     * @param aDevTypeID
     *            device type id
     * @return resource info list from server
     */
    public List<StResource> getResListFromServer(int aDevID, List<StResType> mainSubType, int aDevTypeID) {
        DebugTracer.trace(1, getClass().getName(), "getResListFromServer",
                "Entering getResListFromServer");

        // Stays the returned empty list when the server call fails, after an error dialog on the
        // main frame, so callers receive an empty list in that case.
        List<StResource> oResContentList = new ArrayList<>(1);

        try {
            oResContentList = DefaultPluginController.getInstance().getResourceInfoList(iUserId, aDevID, mainSubType,
                    aDevTypeID);
        } catch (PluginException e) {
            DebugTracer.trace(e.toString());
            PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), str("FailedInitResInfo"));
        }

        DebugTracer.trace(1, getClass().getName(), "getResListFromServer",
                "Exiting getResListFromServer");

        return oResContentList;
    }

    private void initRightDevicePanel() {
        // Unlike the left listener, this one picks subtypes from the device type, always uses
        // INTERFACE_RESOURCETYPE, and opens the picker even when the list is empty.
        ActionListener rightDeviceListener = e -> {
            List<StResType> oResMainSubType = new ArrayList<>();
            int row = rightDeviceTable.getSelectedRow();
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            if (row >= 0) {
                AsnDevDetailInfo device = getRightDevice(row);
                String deviceType = PMSUtil.bytesConvertString(device.getDevType());
                // Third-party devices, matched ignoring case, are queried with three subtypes: the
                // two third-party ones, then the ordinary one.
                if (THIRD_PART_DEVICE_TYPE.equalsIgnoreCase(deviceType)) {
                    StResType stResType1 = new StResType();
                    stResType1.setMainTypeId(INTERFACE_MAINTYPE);
                    stResType1.setSubTypeId(THIRD_PARTY_SUBTYPE_1);
                    oResMainSubType.add(stResType1);

                    StResType stResType2 = new StResType();
                    stResType2.setMainTypeId(INTERFACE_MAINTYPE);
                    stResType2.setSubTypeId(THIRD_PARTY_SUBTYPE_2);
                    oResMainSubType.add(stResType2);

                    StResType stResType3 = new StResType();
                    stResType3.setMainTypeId(INTERFACE_MAINTYPE);
                    stResType3.setSubTypeId(INTERFACE_SUBTYPE);
                    oResMainSubType.add(stResType3);
                } else {
                    StResType oStResTypel = new StResType();
                    oStResTypel.setMainTypeId(INTERFACE_MAINTYPE);
                    oStResTypel.setSubTypeId(INTERFACE_SUBTYPE);
                    oResMainSubType.add(oStResTypel);
                }

                String deviceName = PMSUtil.bytesConvertString(device.getDevName());
                String strIntfName = "";

                List<StResource> oResContentList = getResListFromServer(device.getDevID().intValue(), oResMainSubType,
                        INTERFACE_RESOURCETYPE);
                // The picker is shown even when no interfaces came back.
                LinkSrcinterfaceIPDialog dialog = new LinkSrcinterfaceIPDialog(str("SELECT_RIGHT_IP"), oResContentList);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                dialog.setVisible(true);

                if (dialog.isValid()) {
                    String deviceIP = dialog.getSelectedInterface();
                    // As on the left, the device's IP becomes the chosen interface IP and the name
                    // is written back unchanged.
                    device.setDevName(PMSUtil.stringConvertBytes(deviceName));
                    device.setDevIP(PMSUtil.stringConvertBytes(deviceIP));
                    strIntfName = dialog.getSelectedInterfaceName();

                    // Caches "IP,name" by device id for rightNEFilterImpl.
                    rightNEInterfaceMap.put(device.getDevID().intValue(), deviceIP + "," + strIntfName);
                    rightDeviceTableModel.setValueAt(new DeviceObjectWraper(device), row, OBJ_POS);
                    rightDeviceTableModel.setValueAt(deviceIP, row, TWO);
                    rightDeviceTableModel.setValueAt(strIntfName, row, INTERFACE_COLUMN_NO);
                    // Ends the edit on the interface cell after the row has been updated.
                    rightDeviceTable.getColumnModel().getColumn(INTERFACE_COLUMN_NO).getCellEditor().stopCellEditing();
                    applyButton.setEnabled(true);
                }
            }
            linkName.setText(getDefaultLinkName());
        };
        rightDeviceTableModel = getDeviceTableModel();
        filterRightDeviceTableModel = getDeviceTableModel();
        rightDeviceTable = newDeviceTable(rightDeviceTableModel);
        rightDeviceTable.getSelectionModel().addListSelectionListener(new TabelSelListener());

        rightDeviceTableModel.setColumnEditable(INTERFACE_COLUMN_NO, true);
        DeviceTableCellEditor cellEditor = new DeviceTableCellEditor(rightDeviceListener);
        TableColumn column = rightDeviceTable.getColumnModel().getColumn(INTERFACE_COLUMN_NO);

        column.setCellEditor(cellEditor);
        column.setCellRenderer(cellEditor);
        column.setMinWidth(MIN_WIDTH);
        rightDevicePanel = wrapRightPanelWithScrollPane(rightDeviceTable, str("RIGHT_DEVICE"));
        rightDeviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    }

    /**
     * Every column gets the shared renderer and is made sortable, then pinned by setting equal min
     * and max widths. The MODIFY_COL column is pinned wider and not sortable. Header reordering is
     * off because the code fetches columns by fixed view index, for example INTERFACE_COLUMN_NO.
     */
    private LinkCommonTable newDeviceTable(SortableTableModel model) {
        LinkCommonTable deviceTable = new LinkCommonTable(model);
        LinkTableCellRender resRender = new LinkTableCellRender();

        int columnCount = deviceTable.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            deviceTable.getColumnModel().getColumn(i).setCellRenderer(resRender);
            deviceTable.setColumnSortable(i, true);
            // Setting min and max to the same value pins the width, and TableColumn clamps any
            // later preferred width into that range.
            deviceTable.getColumnModel().getColumn(i).setWidth(DEVICE_MIN_WIDTH);
            deviceTable.getColumnModel().getColumn(i).setMinWidth(DEVICE_MIN_WIDTH);
            deviceTable.getColumnModel().getColumn(i).setMaxWidth(DEVICE_MIN_WIDTH);
            if (MODIFY_COL == i) {
                deviceTable.setColumnSortable(i, false);
                deviceTable.getColumnModel().getColumn(i).setWidth(DEVICE_MIN_WIDTH_THREE);
                deviceTable.getColumnModel().getColumn(i).setMinWidth(DEVICE_MIN_WIDTH_THREE);
                deviceTable.getColumnModel().getColumn(i).setMaxWidth(DEVICE_MIN_WIDTH_THREE);
            }
        }
        deviceTable.getTableHeader().setReorderingAllowed(false);
        // With auto-resize off, the pinned widths are kept and the scroll pane scrolls
        // horizontally instead of squeezing the columns.
        deviceTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        return deviceTable;
    }

    private JPanel wrapLeftPanelWithScrollPane(JTable table, String borderName) {
        JScrollPane scrollPanel = new JScrollPane(table);
        scrollPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Sized before fitColumnWidth, because fitColumnWidth reads the scroll pane's width and
        // the pane has not been laid out yet.
        scrollPanel.setSize(SCROLL_PANEL_WIDTH, SCROLL_PANEL_HEIGHT);
        fitColumnWidth(table, scrollPanel);

        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        // The left filter panel is built here so that it sits above the table inside the titled
        // border.
        initLeftFilterPanel();
        pane.add(leftFilterPanel, BorderLayout.NORTH);
        pane.add(scrollPanel, BorderLayout.CENTER);
        pane.setBorder(new TitledBorder(borderName));

        return pane;
    }

    private JPanel wrapRightPanelWithScrollPane(JTable table, String borderName) {
        JScrollPane scrollPanel = new JScrollPane(table);
        scrollPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPanel.setSize(SCROLL_PANEL_WIDTH, SCROLL_PANEL_HEIGHT);
        fitColumnWidth(table, scrollPanel);

        JPanel pane = new JPanel();
        pane.setLayout(new BorderLayout());
        // Same layout as the left side, plus a bottom row that holds addButton, which
        // initButtonPanel must already have created.
        initRightFilterPanel();
        pane.add(rightFilterPanel, BorderLayout.NORTH);
        pane.add(scrollPanel, BorderLayout.CENTER);

        JPanel jButtonPanel = new JPanel();
        jButtonPanel.setLayout(new BorderLayout());
        // Empty panels above and below the add button give it vertical spacing inside the
        // BorderLayout.
        jButtonPanel.add(new JPanel(), BorderLayout.NORTH);
        jButtonPanel.add(addButton, BorderLayout.EAST);
        jButtonPanel.add(new JPanel(), BorderLayout.SOUTH);
        pane.add(jButtonPanel, BorderLayout.SOUTH);
        pane.setBorder(new TitledBorder(borderName));
        return pane;
    }

    protected void initButtonPanel() {
        // One listener serves every button and dispatches on the action command, ignoring case. OK
        // and Apply share okButtonActionPerformed and differ only in the label they pass.
        ActionListener listener = e -> {
            DebugTracer.trace(1, "LinkCreateDialog", "l_listener.actionPerformed", e.getActionCommand());
            if (e.getActionCommand().equalsIgnoreCase("ADD")) {
                addButtonActionPerformed();
            } else if (e.getActionCommand().equalsIgnoreCase("DELETE")) {
                deleteButtonActionPerformed();
            } else if (e.getActionCommand().equalsIgnoreCase("OK")) {
                okButtonActionPerformed("OK");
            } else if (e.getActionCommand().equalsIgnoreCase("CANCEL")) {
                cancelButtonActionPerformed();
            } else if (e.getActionCommand().equalsIgnoreCase("APPLY")) {
                applyButtonActionPerformed();
            }
        };

        // The add button is placed in the right device panel by wrapRightPanelWithScrollPane, not
        // in this panel.
        addButton = UIFactory.newButton(str("ADD_THIRD_PART_DEVICE_BUTTON"), str("PMS_LinkCreateDialog_m_createButton"), "ADD",
            listener);
        addButton.setMnemonic(KeyEvent.VK_A);
        applyButton = UIFactory.newButton(str("APPLY_BUTTON"), str("PMS_LinkCreateDialog_m_createButton"), "APPLY", listener);

        addButton.setMaximumSize(new Dimension(ADD_BUTTON_MAX_WIDTH, BUTTON_HEIGHT));
        addButton.setPreferredSize(new Dimension(ADD_BUTTON_PREFERRED_WIDTH, BUTTON_HEIGHT));

        applyButton.setMaximumSize(new Dimension(APPLY_BUTTON_MAX_WIDTH, BUTTON_HEIGHT));
        applyButton.setPreferredSize(new Dimension(APPLY_BUTTON_PREFERRED_WIDTH, BUTTON_HEIGHT));

        buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 0, 0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(INSET_Y_DEFAULT, 4, INSET_Y_DEFAULT, 0), 0, 0);
        // gridx advances to 2 before the filler panel is added. The filler's weightx 1 pushes OK,
        // Cancel and Apply to the right edge.
        c.weightx = 0;
        c.gridx++;
        c.weightx = 1;
        c.gridx++;
        buttonPanel.add(new JPanel(), c);

        c.weightx = 0;
        c.gridx++;
        JButton okButton = UIFactory.newButton(str("OK_BUTTON"), str("PMS_LinkCreateDialog_m_createButton"), "OK", listener);
        buttonPanel.add(okButton, c);
        c.gridx++;
        JButton cancelButton = UIFactory.newButton(str("CANCEL_BUTTON"), str("PMS_LinkCreateDialog_m_cancelButton"), "CANCEL", listener);
        buttonPanel.add(cancelButton, c);
        c.gridx++;
        buttonPanel.add(applyButton, c);
    }

    private void initLinkNamePanel() {
        linkNamePanel = new JPanel();
        linkNamePanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 0, 0, 0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(INSET_Y_DEFAULT, 4, INSET_Y_DEFAULT, 0), 0, 0);
        JLabel linkNameLbl = new JLabel(str("LINK_NAME"));
        linkNamePanel.add(linkNameLbl, c);

        // At this point the tables have no rows, so the initial default name is the empty string.
        linkName = new JTextField();
        linkName.setText(getDefaultLinkName());
        linkName.setPreferredSize(new Dimension(TWO_HUNDREDS, TWENTY));

        c.weightx = 1;
        c.gridx++;
        linkNamePanel.add(linkName, c);
    }

    /**
     * To get Default Link Name set when selected device is being changed.
     * 
     */
    private String getDefaultLinkName() {
        // Builds "leftName(leftIP)_leftIf:rightName(rightIP)_rightIf", where each "_interface"
        // part appears only when that interface is non-empty. For example, left A with IP x and
        // interface p1, and right B with IP y and no interface, gives "A(x)_p1:B(y)". The result
        // is empty unless both tables have rows and a selection.
        StringBuilder strLinkBuilder = new StringBuilder();
        String leftNEInterface = "";
        String rightNEInterface = "";

        int leftIndex = leftDeviceTable.getSelectionModel().getMaxSelectionIndex();
        int rightIndex = rightDeviceTable.getSelectionModel().getMaxSelectionIndex();

        if ((leftDeviceTable.getRowCount() > 0) && (rightDeviceTable.getRowCount() > 0) && (leftIndex >= 0)
            && (rightIndex >= 0)) {
            // The interface text is read through the table, while the left device is read from the
            // model at the same index.
            leftNEInterface = (String) leftDeviceTable.getValueAt(leftIndex, INTERFACE_COLUMN_NO);
            rightNEInterface = (String) rightDeviceTable.getValueAt(rightIndex, INTERFACE_COLUMN_NO);
            DeviceObjectWraper leftWraper = (DeviceObjectWraper) leftDeviceTableModel.getValueAt(leftIndex, OBJ_POS);
            AsnDevDetailInfo leftDevice = leftWraper.getDevice();
            AsnDevDetailInfo rigthDevice = getRightDevice(rightIndex);

            String rightDeviceName = PMSUtil.bytesConvertString(rigthDevice.getDevName());
            String rightDeviceIP = PMSUtil.bytesConvertString(rigthDevice.getDevIP());
            String leftDeviceName = PMSUtil.bytesConvertString(leftDevice.getDevName());
            String leftDeviceIP = PMSUtil.bytesConvertString(leftDevice.getDevIP());

            strLinkBuilder.append(leftDeviceName).append("(").append(leftDeviceIP).append(")");

            if (!StringUtils.isEmpty(leftNEInterface)) {
                strLinkBuilder.append("_");
                strLinkBuilder.append(leftNEInterface);
            }
            strLinkBuilder.append(":").append(rightDeviceName).append("(").append(rightDeviceIP).append(")");
            if (!StringUtils.isEmpty(rightNEInterface)) {
                strLinkBuilder.append("_").append(rightNEInterface);
            }

        }
        return strLinkBuilder.toString();
    }

    protected void cancelButtonActionPerformed() {
        // Both selections are cleared before the dialog is hidden. The dialog is then disposed, so
        // it is not reused.
        leftDeviceTable.getSelectionModel().clearSelection();
        rightDeviceTable.getSelectionModel().clearSelection();
        setVisible(false);
        dispose();
    }

    @Override
    protected void escButtonActionPerformed() {
        // Escape behaves exactly like Cancel.
        cancelButtonActionPerformed();
    }

    protected void applyButtonActionPerformed() {
        // Runs the same validation and submission as OK, but the "apply" label keeps the dialog
        // open.
        okButtonActionPerformed("apply");
    }

    /**
     * Add a third-party device in the right panel.
     * 
     */
    protected void addButtonActionPerformed() {
        // Opens a device editor. On confirmation it creates a third-party device with the entered
        // name and IP, gets its id from the server by IP, and appends a row to the right tables
        // unless a row with the same IP already exists.
        DeviceEditDialog dialog = new DeviceEditDialog(str("ADD_THIRD_PART_DEVICE"));
        HelpManager.getInstance().enableHelpKey(dialog, PerfHelpFileResourceMgr.getInstance().getHelpResource("THIRD_PARTY_LINK"));
        dialog.setVisible(true);

        if (dialog.isValid()) {
            String deviceName = dialog.getDeviceName();
            AsnDevDetailInfo device = new AsnDevDetailInfo();
            DeviceObjectWraper rightWraper = new DeviceObjectWraper(device);
            device.setDevType(PMSUtil.stringConvertBytes(THIRD_PART_DEVICE_TYPE));
            device.setDevName(PMSUtil.stringConvertBytes(deviceName));
            String deviceIP = dialog.getDeviceIP();
            device.setDevIP(PMSUtil.stringConvertBytes(deviceIP));
            device.setDevID(BigInteger.valueOf(getDevIdFromServer(deviceIP)));
            // The duplicate check compares IP bytes only. A match shows an error over the add
            // dialog and adds nothing.
            if (getRightDeviceRowIndex(device) < 0) {
                Vector<Object> row = new Vector<>();
                row.add(THIRD_PART_DEVICE_TYPE);
                row.add(rightWraper);
                row.add(deviceIP);
                row.add("");
                // The new row goes at the end of the displayed model, and at the same index in the
                // snapshot model.
                int newRow = rightDeviceTableModel.getRowCount();
                rightDeviceTableModel.insertRow(newRow, row);
                filterRightDeviceTableModel.insertRow(newRow, row);
                // Added to the response list as well, so clearing the right filter later restores
                // this device.
                if (null != resp) {
                    resp.getRightDevInfoList().add(device);
                }
                // The existing selection is re-applied, then the new row is added. Under this
                // table's single-selection mode, adding an interval replaces the selection, so the
                // new row ends up selected.
                int[] selcedRow = rightDeviceTable.getSelectedRows();

                for (int i = 0; i < selcedRow.length; i++) {
                    if (0 == i) {
                        rightDeviceTable.setRowSelectionInterval(selcedRow[i], selcedRow[i]);
                    } else {
                        rightDeviceTable.addRowSelectionInterval(selcedRow[i], selcedRow[i]);
                    }
                }
                rightDeviceTable.addRowSelectionInterval(newRow, newRow);
            } else {
                CommonUtility.showErrorMsgDlg(dialog, PluginResourceMgr.getInstance().getResString("THIRD_PARTYDEVICE_EXISTS"));
            }

        }
        // Refreshed whether or not a device was added.
        linkName.setText(getDefaultLinkName());
    }

    /**
     * Get the device id from server.
     * 
     */
    public int getDevIdFromServer(String strIP) {
        // Thin wrapper that asks the server for the id matching the IP; the starting value of 0 is
        // always overwritten by that call.
        DebugTracer.trace(1, getClass().getName(), "getDevIdFromServer", "Entering getDevIdFromServer");
        int iDevId = 0;
        iDevId = DefaultPluginController.getInstance().getDevIdFromServer(strIP);
        DebugTracer.trace(1, getClass().getName(), "getDevIdFromServer", "Exiting getDevIdFromServer");
        return iDevId;
    }

    private void deleteButtonActionPerformed() {
        // Only the displayed right model loses the rows. The snapshot model and resp are
        // untouched, so clearing the filter brings those devices back.
        int[] iRightSelRows = rightDeviceTable.getSelectedRows();
        rightDeviceTableModel.removeSelectedRows(iRightSelRows);
        // Refresh both tables after the rows are removed.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "deleteButtonActionPerformed",
                        " PMS Thread -->Entering updating device resource table thread");
                rightDeviceTable.updateUI();
                leftDeviceTable.updateUI();
                DebugTracer.trace(1, getClass().getName(), "deleteButtonActionPerformed",
                        " PMS Thread -->Exiting updating device resource table thread");
            }
        });
        
        // With no rows left, Apply is disabled; otherwise the first row is selected.
        if (0 == rightDeviceTable.getRowCount()) {
            applyButton.setEnabled(false);
        } else {
            rightDeviceTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    private int getRightDeviceRowIndex(AsnDevDetailInfo device) {
        // Linear scan returning the first row whose device IP bytes equal the given device's IP
        // bytes, or -1 when none match.
        int result = -1;
        int len = rightDeviceTableModel.getRowCount();
        AsnDevDetailInfo deviceInRightTable;
        for (int i = 0; i < len; i++) {
            deviceInRightTable = getRightDevice(i);
            if (Arrays.equals(device.getDevIP(), deviceInRightTable.getDevIP())) {
                result = i;
                break;
            }
        }
        return result;
    }

    protected void okButtonActionPerformed(String strButton) {

        // Disabled before validation, so a failed check also leaves it disabled until
        // TabelSelListener re-enables it on the next selection change.
        applyButton.setEnabled(false);
        String strLinkName = linkName.getText().trim();
        // Link name should not be empty
        if (strLinkName.length() == 0) {
            PluginCommonUtil.showErrorMsgDlg(this, str("LinkName_Shouldnot_Empty"));
            return;
        }
        // For example, a 256-character name is rejected and a 255-character name passes.
        if (strLinkName.length() > LINK_NAME_LENGTH) {
            PluginCommonUtil.showErrorMsgDlg(this, str("LinkName_Shouldnot_Exceed255"));
            return;
        }

        int i = leftDeviceTable.getSelectionModel().getMaxSelectionIndex();
        // The left check also bounds the index by the row count. The right check only requires
        // that some row is selected.
        if (i < 0 || i >= leftDeviceTable.getRowCount()) {
            PluginCommonUtil.showErrorMsgDlg(this, str("Prompt_select_leftdevice"));
            return;
        }

        i = rightDeviceTable.getSelectionModel().getMaxSelectionIndex();
        if (i < 0) {
            PluginCommonUtil.showErrorMsgDlg(this, str("Prompt_select_rightdevice"));
            return;
        }


        // Hands this dialog to the link panel. A result of 0 shows the "already added" error and
        // leaves the dialog open.
        i = linkResSelPanel.addThirdPartLinkResourceSelectedPanel(this);
        if(i == 0)
        {
            PluginCommonUtil.showErrorMsgDlg(this,str("LINK_ALREADY_ADDED"));
            return;
        }
        // Only the "OK" label closes the dialog; "apply" from applyButtonActionPerformed keeps it
        // open for another link.
        if ("OK".equals(strButton)) {
            setVisible(false);
            dispose();
        }

    }

    protected void setComponentCodes() {

        // Component names come from resource keys. The left and right combos are named separately
        // in the filter-panel builders.
        leftDevicePanel.setName(str("PMS_LinkCreateDialog_m_leftDevicePanel"));
        rightDevicePanel.setName(str("PMS_LinkCreateDialog_m_rightDevicePanel"));
        leftDeviceTable.setName(str("PMS_LinkCreateDialog_m_leftDeviceTable"));
        rightDeviceTable.setName(str("PMS_LinkCreateDialog_m_rightDeviceTable"));
        leftFiltBtn.setName(str("PMS_LinkCreateDialog_m_leftFiltBtn"));
        rightFiltBtn.setName(str("PMS_LinkCreateDialog_m_rightFiltBtn"));
        buttonPanel.setName(str("PMS_LinkCreateDialog_m_buttonPanel"));
        setName(str("PMS_LinkCreateDialog"));
    }

    protected void fitColumnWidth(JTable aTable, JScrollPane verScrollBar) {
        // First sets every column to its header text width plus HEADER_WIDTH, then gives any width
        // left over, split in half, to the two middle columns. For example, with four headers
        // measuring 50, 60, 40 and 80, the widths become 76, 86, 66 and 106, for a total of 334. A
        // width of 471 leaves 137, so columns 2 and 1 each get 68 more: 134 and 154.
        DebugTracer.trace(1, getClass().getName(), "fitColumnWidth", "Entering fitColumnWidth");
        TableColumnModel columnModel = aTable.getColumnModel();

        // The parameter is the scroll pane itself, and its width is the size set just before this
        // call.
        int tableWidth = verScrollBar.getWidth();
        int iBarWidth = verScrollBar.getVerticalScrollBar().getWidth();
        int count = columnModel.getColumnCount();
        // A single column takes the full width, minus the vertical bar's width when that is
        // non-zero.
        if (count == 1) {
            TableColumn column = columnModel.getColumn(0);
            // Leave room for the vertical scroll bar when it is shown.
            if (0 != iBarWidth) {
                column.setPreferredWidth(tableWidth - iBarWidth);
            } else {
                column.setPreferredWidth(tableWidth);
            }
            return;
        }

        // first pass, compute fixed columns in order to find the amount of space
        // left
        int colLen = 0;
        int headerWidth = 0;
        int totalLen = 0;
        // Header texts are measured with the look and feel's Label.font.
        FontMetrics fontMetrics = getFontMetrics(UIManager.getFont("Label.font"));
        Enumeration<TableColumn> e = columnModel.getColumns();
        while (e.hasMoreElements()) {
            TableColumn column = e.nextElement();
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());

            headerWidth = colLen + HEADER_WIDTH;
            totalLen += headerWidth;
            column.setPreferredWidth(headerWidth);
        }

        // second pass: split the remaining space between the two middle columns

        if (tableWidth > totalLen) {
            int leftWidth = tableWidth - totalLen;
            // For four columns, count / 2 is 2, so the IP column and the name column before it
            // receive the extra space.
            TableColumn column = columnModel.getColumn(count / TWO);
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
            headerWidth = colLen + HEADER_WIDTH;
            column.setPreferredWidth(headerWidth + (leftWidth / TWO));
            // do the column before it
            column = columnModel.getColumn((count / TWO) - 1);
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
            headerWidth = colLen + HEADER_WIDTH;
            column.setPreferredWidth(headerWidth + (leftWidth / TWO));
        }

        DebugTracer.trace(1, getClass().getName(), "fitColumnWidth", "Exiting fitColumnWidth");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int row = rightDeviceTable.getSelectedRow();
        if (row >= 0) {
            AsnDevDetailInfo device = getRightDevice(row);
            String deviceType = PMSUtil.bytesConvertString(device.getDevType());
            String deviceName = PMSUtil.bytesConvertString(device.getDevName());
            String deviceIP = PMSUtil.bytesConvertString(device.getDevIP());

            DeviceEditDialog dialog = new DeviceEditDialog(str("MODIFY_RIGHT_DEVICE"));
            dialog.setDeviceName(deviceName);
            dialog.setDeviceIP(deviceIP);

            // Only devices whose type is exactly THIRD_PART_DEVICE_TYPE keep an editable name. The
            // IP is always editable.
            if (!THIRD_PART_DEVICE_TYPE.equals(deviceType)) {
                dialog.setDeviceNameEditable(false);
            }
            dialog.setVisible(true);

            if (dialog.isValid()) {
                deviceName = dialog.getDeviceName();
                deviceIP = dialog.getDeviceIP();
                device.setDevName(PMSUtil.stringConvertBytes(deviceName));
                device.setDevIP(PMSUtil.stringConvertBytes(deviceIP));
                // A new wrapper and a new IP cell are written. The interface cell and
                // rightNEInterfaceMap are left as they were.
                rightDeviceTableModel.setValueAt(new DeviceObjectWraper(device), row, OBJ_POS);
                rightDeviceTableModel.setValueAt(deviceIP, row, TWO);
            }
        }
    }

    private AsnDevDetailInfo getRightDevice(int row) {
        // The row index is used on the model directly, and the cast relies on every row builder
        // here putting a DeviceObjectWraper at OBJ_POS.
        DeviceObjectWraper rightWraper = (DeviceObjectWraper) rightDeviceTableModel.getValueAt(row, OBJ_POS);
        return rightWraper.getDevice();
    }

    private AsnDevDetailInfo getLeftDevice(int row) {
        DeviceObjectWraper leftWrapper = (DeviceObjectWraper) leftDeviceTableModel.getValueAt(row, OBJ_POS);
        return leftWrapper.getDevice();
    }

    /**
     * Initialize device list, get data from server.
     */
    private void initDeviceList() {
        try {
            // On failure an error dialog is shown and both tables stay empty, with resp left null;
            // the filter restore and addButtonActionPerformed check for that null.
            resp = pluginUtil.getLinkDevList(iUserId, LPLINK_RES_TYPE_ID);
        } catch (PluginException e) {
            DebugTracer.trace(e.getMessage());
            PluginCommonUtil.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
            DebugTracer.trace(1, getClass().getName(), "initDevice", "Exiting initDevice");
            return;
        }
        // Each snapshot model and its interface cache are cleared before being refilled. The
        // displayed models are only appended to, since this runs once from the constructor.
        filterLeftDeviceTableModel.clear();
        // Clear all interface info of left NEs
        leftNEInterfaceMap.clear();
        for (Object obj : resp.getLeftDevInfoList()) {
            AsnDevDetailInfo device = (AsnDevDetailInfo)obj;
            Vector<Object> row = new Vector<>();
            row.add(PMSUtil.bytesConvertString(device.getDevType()));
            row.add(new DeviceObjectWraper(device));
            row.add(PMSUtil.bytesConvertString(device.getDevIP()));
            row.add("");
            // The same row Vector is passed to both the displayed model and the snapshot model.
            leftDeviceTableModel.addRow(row);
            filterLeftDeviceTableModel.addRow(row);
        }

        filterRightDeviceTableModel.clear();
        //Clear all cached interface info of right NEs
        rightNEInterfaceMap.clear();
        for (Object obj : resp.getRightDevInfoList()) {
            AsnDevDetailInfo device = (AsnDevDetailInfo)obj;
            Vector<Object> row = new Vector<>();
            row.add(PMSUtil.bytesConvertString(device.getDevType()));
            row.add(new DeviceObjectWraper(device));
            row.add(PMSUtil.bytesConvertString(device.getDevIP()));
            row.add("");
            rightDeviceTableModel.addRow(row);
            filterRightDeviceTableModel.addRow(row);
            // Selects the first right row on each pass, which fires TabelSelListener and enables
            // Apply. The left side starts with no selection, so the default name stays empty until
            // a left row is chosen.
            rightDeviceTable.getSelectionModel().setSelectionInterval(0, 0);
        }
        linkName.setText(getDefaultLinkName());

    }

    /**
     * get the created link resources
     */
    public Collection<StResource> getCreatedLinkResource() {
        // Returns a set with one StResource built from the selected left and right rows, or an
        // empty set when either side has no selection.
        Collection<StResource> result = new HashSet<>();
        ListSelectionModel lsm = leftDeviceTable.getSelectionModel();

        int i = lsm.getMaxSelectionIndex();
        String leftNEInterface = "";
        String rightNEInterface = "";
        if (i >= 0 && i < leftDeviceTableModel.getRowCount()) {
            DeviceObjectWraper leftWraper = (DeviceObjectWraper) leftDeviceTableModel.getValueAt(i, OBJ_POS);
            AsnDevDetailInfo leftDevice = leftWraper.getDevice();
            String leftDeviceID = leftDevice.getDevID().toString();
            String leftDeviceName = PMSUtil.bytesConvertString(leftDevice.getDevName());
            String leftDeviceIP = PMSUtil.bytesConvertString(leftDevice.getDevIP());
            leftNEInterface = (String) leftDeviceTable.getValueAt(i, INTERFACE_COLUMN_NO);

            i = rightDeviceTable.getSelectedRow();
            if (i >= 0) {
                AsnDevDetailInfo rigthDevice = getRightDevice(i);
                String rightDeviceName = PMSUtil.bytesConvertString(rigthDevice.getDevName());
                String rightDeviceIP = PMSUtil.bytesConvertString(rigthDevice.getDevIP());
                rightNEInterface = (String) rightDeviceTable.getValueAt(i, INTERFACE_COLUMN_NO);
                StResource resource = new StResource();
                // The id joins the left id, left IP, right IP and right name with ":". For
                // example, id 7, IPs a and b, and name R give "7:a:b:R". The IPs may be interface
                // IPs when interfaces were chosen.
                resource.setResID(leftDeviceID +  ":" + leftDeviceIP + ":" + rightDeviceIP + ":" + rightDeviceName);
                resource.setResName(linkName.getText());
                resource.setNeID(leftDevice.getDevID().intValue());
                // The TDT name, main type and subtype are fixed values for every resource built
                // here.
                resource.setTDTName("CMF");
                resource.setMainType(111111);
                resource.setSubType(1);

                ArrayList<StExtAttrParam> aExtAttrParamInfo = new ArrayList<>();
                // The key follows the address form of the selected right device's IP.
                if (rightDeviceIP.contains(":")) {
                    aExtAttrParamInfo.add(new StExtAttrParam("DST_IP_V6", rightDeviceIP));
                } else {
                    aExtAttrParamInfo.add(new StExtAttrParam("DST_IP_V4", rightDeviceIP));
                }
                aExtAttrParamInfo.add(new StExtAttrParam("SRC_DEV_NAME", leftDeviceName));
                aExtAttrParamInfo.add(new StExtAttrParam("DEST_DEV_NAME", PMSUtil.bytesConvertString(rigthDevice
                        .getDevName())));
                // An interface value is the empty string when none was chosen for that row.
                aExtAttrParamInfo.add(new StExtAttrParam("SRC_INTERFACE_NAME", leftNEInterface));
                aExtAttrParamInfo.add(new StExtAttrParam("DEST_INTERFACE_NAME", rightNEInterface));
                resource.setExtAttrParamList(aExtAttrParamInfo);
                result.add(resource);
            }
        }
        return result;
    }

    /**
     * Instantiate a filter Dialog.
     */
    private void openFilterDialog(int panelType) {
        // Panel type 1 or 2 tells the filter dialog which side it serves. No reference to the
        // dialog is kept.
        DebugTracer.trace(1, getClass().getName(), "openFilterDialog ", "Entering openFilterDialog");
        new DeviceFilterDialog(panelType, this);
        DebugTracer.trace(1, getClass().getName(), "openFilterDialog ", "Exiting openFilterDialog");
    }

    /**
     * To set filter condition.
     * 
     * @param strFilterCondition
     */
    public void setFilterCondition(String strFilterCondition, JComboBox<String> filterComBox) {
        // Keeps a recent-conditions list. A condition already present is just selected. A new one
        // is inserted at index 1, below the seeded entry at index 0, after dropping index 9 when
        // the list is full. For example, "" plus c1 to c9 (ten items) with a new c10 becomes "",
        // c10, c1 to c8. A null condition selects index 0.
        DebugTracer.trace(1, getClass().getName(), "setFilterCondition ", "Entering setFilterCondition");
        JComboBox<String> filterCombo = filterComBox;
        if (null != strFilterCondition) {
            int count = filterCombo.getItemCount();
            if (0 == count) {
                // With an empty combo, the first condition goes to index 0. This is how the empty
                // seed condition gets there during construction.
                filterCombo.insertItemAt(strFilterCondition, 0);
                filterCombo.setSelectedItem(strFilterCondition);
                return;
            }
            boolean isContainElem = false;
            for (int i = 0; i < count; i++) {
                String nameValueList = filterCombo.getItemAt(i);
                if (strFilterCondition.equals(nameValueList)) {
                    filterCombo.setSelectedIndex(i);
                    isContainElem = true;
                    break;
                }
            }
            // if it isnot in FilterCombBox, then add it to combox
            if (!isContainElem) {
                if (count >= MAXSIZE) {
                    filterCombo.removeItemAt(MAXSIZE - 1);
                }
                filterCombo.insertItemAt(strFilterCondition, 1);
                filterCombo.setSelectedItem(strFilterCondition);
            }
            filterCombo.updateUI();
        } else {
            filterCombo.setSelectedIndex(0);
        }
        DebugTracer.trace(1, getClass().getName(), "setFilterCondition ", "Exiting setFilterCondition");
    }

    /**
     * To set filter button condition.
     * 
     * @param strFilterCondition
     */
    public void setLeftFilterButtonCondition(String strFilterCondition) {
        // The combo is always updated, but the table is filtered only after construction, when
        // isFirstTime is false.
        setFilterCondition(strFilterCondition, leftFilterComBox);
        leftFiltBtn.updateUI();
        if(!isFirstTime)
        {
           filterLeftNEPanel(strFilterCondition);
        }
    }

    /**
     * To set filter button condition.
     * 
     * @param strFilterCondition
     */
    public void setRightFilterButtonCondition(String strFilterCondition) {
        // Same guard as the left side, so setup-time combo events leave the right table alone.
        setFilterCondition(strFilterCondition, rightFilterComBox);
        rightFiltBtn.updateUI();
        if(!isFirstTime)
        {
            filterRightNEPanel(strFilterCondition);
        }
    }

    /**
     * To filter left net element
     * 
     * @param strFilterCondition
     */
    private void filterLeftNEPanel(String strFilterCondition) {
        // Parses "key=value" items separated by the resource string "comma". Keys are matched
        // against the localized texts for DEV_TYPE, DEV_NAME and DEV_IP, and other keys are
        // ignored. Missing criteria stay null, which leftNEFilterImpl treats as match-all. An
        // empty condition instead rebuilds the table from resp.
        String[] filterConditionList = null;
        String strDevType = null;
        String strDevName = null;
        String strDevIP = null;
        HashMap<String, String> keyValueMap = null;
        PluginResourceMgr resMgr = PluginResourceMgr.getInstance();
        if (!StringUtils.isEmpty(strFilterCondition)) {
            filterConditionList = strFilterCondition.split(PluginResourceMgr.getInstance().getResString("comma")); 
        }
        if (null != filterConditionList && filterConditionList.length > 0) {
            keyValueMap = getKeyList(filterConditionList);
        }
        if (null != keyValueMap && !keyValueMap.isEmpty()) {
            if (keyValueMap.containsKey(resMgr.getResString("DEV_TYPE"))) {
                strDevType = keyValueMap.get(resMgr.getResString("DEV_TYPE"));
            }
            if (keyValueMap.containsKey(resMgr.getResString("DEV_NAME"))) {
                strDevName = keyValueMap.get(resMgr.getResString("DEV_NAME"));
            }
            if (keyValueMap.containsKey(resMgr.getResString("DEV_IP"))) {
                strDevIP = keyValueMap.get(resMgr.getResString("DEV_IP"));
            }

            leftNEFilterImpl(strDevType, strDevName, strDevIP);
            leftDeviceTable.updateUI();

        } else {
            // Restores every left device from the response. Interface cells come back blank and
            // the selection is cleared.
            leftDeviceTableModel.clear();
            leftDeviceTable.getSelectionModel().clearSelection();
            leftDeviceTableModel.getDataVector().removeAllElements();
            if (null != resp) {
                for (Object obj : resp.getLeftDevInfoList()) {
                    AsnDevDetailInfo device = (AsnDevDetailInfo)obj;
                    Vector<Object> row = new Vector<>();
                    row.add(PMSUtil.bytesConvertString(device.getDevType()));
                    row.add(new DeviceObjectWraper(device));
                    row.add(PMSUtil.bytesConvertString(device.getDevIP()));
                    row.add("");
                    leftDeviceTableModel.addRow(row);
                }
            }
            leftDeviceTable.updateUI();
        }
    }

    /**
     * To filter right Net Element
     * 
     * @param strFilterCondition
     */
    private void filterRightNEPanel(String strFilterCondition) {
        // Same parsing as the left side, but missing criteria default to the empty string.
        // Matching in rightNEFilterImpl ignores case.
        String[] filterConditionList = null;
        String strDevType = "";
        String strDevName = "";
        String strDevIP = "";
        Map<String, String> keyValueMap = null;
        PluginResourceMgr resMgr = PluginResourceMgr.getInstance();
        if (!StringUtils.isEmpty(strFilterCondition)) {
            filterConditionList = strFilterCondition.split(PluginResourceMgr.getInstance().getResString("comma")); 
        }
        if (null != filterConditionList && filterConditionList.length > 0) {
            keyValueMap = getKeyList(filterConditionList);
        }
        if (null != keyValueMap && !keyValueMap.isEmpty()) {
            if (keyValueMap.containsKey(resMgr.getResString("DEV_TYPE"))) {
                strDevType = keyValueMap.get(resMgr.getResString("DEV_TYPE"));
            }
            if (keyValueMap.containsKey(resMgr.getResString("DEV_NAME"))) {
                strDevName = keyValueMap.get(resMgr.getResString("DEV_NAME"));
            }
            if (keyValueMap.containsKey(resMgr.getResString("DEV_IP"))) {
                strDevIP = keyValueMap.get(resMgr.getResString("DEV_IP"));
            }

            rightNEFilterImpl(strDevType, strDevName, strDevIP);
            rightDeviceTable.updateUI();
        } else {
            // Restores every right device from the response, including added third-party ones,
            // with blank interface cells and no selection.
            rightDeviceTableModel.clear();
            rightDeviceTable.getSelectionModel().clearSelection();
            rightDeviceTableModel.getDataVector().removeAllElements();
            if (null != resp) {
                for (Object obj : resp.getRightDevInfoList()) {
                    AsnDevDetailInfo device = (AsnDevDetailInfo)obj;
                    Vector<Object> row = new Vector<>();
                    row.add(PMSUtil.bytesConvertString(device.getDevType()));
                    row.add(new DeviceObjectWraper(device));
                    row.add(PMSUtil.bytesConvertString(device.getDevIP()));
                    row.add("");
                    rightDeviceTableModel.addRow(row);
                }
            }
            rightDeviceTable.updateUI();
        }
    }

    /**
     * To get Key Value List.
     * 
     * @param filterConditionList
     * @return HashMap
     */
    private HashMap<String, String> getKeyList(String[] filterConditionList) {
        // Splits each item at "=" and keeps the first part as key and the second as value. A later
        // item with the same key overwrites an earlier one. For example, "a=b=c" stores key a with
        // value b.
        HashMap<String, String> keyValueMap = new HashMap<>();
        int condLength = filterConditionList.length;
        for (int i = 0; i < condLength; i++) {
            String[] keyValueList = filterConditionList[i].split("=");
            keyValueMap.put(keyValueList[0], keyValueList[1]);
        }
        return keyValueMap;
    }

    /**
     * To filter data form table by Device type,device name and device IP.
     * 
     * @param strDevType
     * @param strDevName
     * @param strDevIP
     */
    private void leftNEFilterImpl(String strDevType, String strDevName, String strDevIP) {
        // set parameter value
        String tempDevType = strDevType;
        // Null or empty criteria become "", and since any string contains "", that criterion
        // matches every row.
        if ((null == tempDevType) || (0 == tempDevType.length())) {
            tempDevType = "";
        }
        String tempDevName = strDevName;
        if ((null == tempDevName) || (0 == tempDevName.length())) {
            tempDevName = "";
        }
        String tempDevIP = strDevIP;
        if ((null == tempDevIP) || (0 == tempDevIP.length())) {
            tempDevIP = "";
        }

        // Always reads the full snapshot, not the currently shown rows, so a wider filter can
        // restore rows that a previous filter hid.
        Vector<?> oDataVector = filterLeftDeviceTableModel.getDataVector();
        Vector<Vector<Object>> filteredVector = new Vector<>();
        for (Object obj : oDataVector) {
            Vector<?> device = (Vector<?>)obj;
            String resDevType = (String)device.get(0);
            DeviceObjectWraper asndevice = (DeviceObjectWraper)device.get(1);
            String resDevName = asndevice.toString();
            String resDevIP = (String)device.get(2);
            String strInterface = (String)device.get(INTERFACE_COLUMN_NO);
            // Overlays the cached interface IP and name, because snapshot rows still hold the
            // original IP and a blank interface.
            if (leftNEInterfaceMap.containsKey(asndevice.getDevice().getDevID().intValue())) {
                String ifDetails = leftNEInterfaceMap.get(asndevice.getDevice().getDevID().intValue());
                String[] ifInfo = ifDetails.split(",");
                if (ifInfo.length > 1) {
                    resDevIP = ifInfo[0];
                    strInterface = ifInfo[1];
                }
            }
            // Matching is case-sensitive substring matching on all three fields. For example, name
            // "core" with empty type and IP keeps only rows whose name contains "core".
            if (resDevType.contains(tempDevType) && resDevName.contains(tempDevName) && resDevIP.contains(tempDevIP)) {
                Vector<Object> row = new Vector<>();
                row.add(resDevType);
                row.add(asndevice);
                row.add(resDevIP);
                row.add(strInterface);
                filteredVector.add(row);
            }
        }
        // The matching rows replace the displayed model, and the first row is selected.
        leftDeviceTableModel.clear();
        leftDeviceTable.getSelectionModel().clearSelection();
        leftDeviceTableModel.getDataVector().removeAllElements();
        leftDeviceTableModel.addRows(filteredVector);
        leftDeviceTable.getSelectionModel().setSelectionInterval(0, 0);

    }

    /**
     * To filter data form table by Device type,device name and device IP.
     * 
     * @param strDevType
     * @param strDevName
     * @param strDevIP
     */
    private void rightNEFilterImpl(String strDevType, String strDevName, String strDevIP) {

        // set parameter value
        String tempDevType = strDevType;
        // Same normalisation as the left side; empty criteria match every row.
        if ((null == tempDevType) || (0 == tempDevType.length())) {
            tempDevType = "";
        }
        String tempDevName = strDevName;
        if ((null == tempDevName) || (0 == tempDevName.length())) {
            tempDevName = "";
        }
        String tempDevIP = strDevIP;
        if ((null == tempDevIP) || (0 == tempDevIP.length())) {
            tempDevIP = "";
        }
        Vector<?> oDataVector = filterRightDeviceTableModel.getDataVector();

        Vector<Vector<Object>> filteredVector = new Vector<>();
        for (Object obj : oDataVector) {
            Vector<?> device = (Vector<?>)obj;
            String resDevType = (String)device.get(0);
            DeviceObjectWraper asndevice = (DeviceObjectWraper)device.get(1);
            String resDevName = asndevice.toString();
            String resDevIP = (String)device.get(2);
            String strInterface = (String)device.get(INTERFACE_COLUMN_NO);
            // Restores the interface IP and name cached by the right listener.
            if (rightNEInterfaceMap.containsKey(asndevice.getDevice().getDevID().intValue())) {
                String ifDetails = rightNEInterfaceMap.get(asndevice.getDevice().getDevID().intValue());
                String[] ifInfo = ifDetails.split(",");
                if (ifInfo.length > 1) {
                    resDevIP = ifInfo[0];
                    strInterface = ifInfo[1];
                }
            }

            // compare table data and parameter value.
            if (resDevType.toLowerCase(Locale.ROOT).contains(tempDevType.toLowerCase(Locale.ROOT)) && 
                    resDevName.toLowerCase(Locale.ROOT).contains(tempDevName.toLowerCase(Locale.ROOT)) && 
                    resDevIP.toLowerCase(Locale.ROOT).contains(tempDevIP.toLowerCase(Locale.ROOT))) {
                Vector<Object> row = new Vector<>();
                row.add(resDevType);
                row.add(asndevice);
                row.add(resDevIP);
                row.add(strInterface);
                filteredVector.add(row);
            }
        }
        // Replaces the displayed rows and selects the first one.
        rightDeviceTableModel.clear();
        rightDeviceTable.getSelectionModel().clearSelection();
        rightDeviceTableModel.getDataVector().removeAllElements();
        rightDeviceTableModel.addRows(filteredVector);
        rightDeviceTable.getSelectionModel().setSelectionInterval(0, 0);

    }

    /**
     * table row selection listener.
     * 
     */
    class TabelSelListener implements ListSelectionListener {


        /**
         * Shared by both tables, so a selection change on either side refreshes the link name.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Apply is enabled on every event, including while the selection is still adjusting.
            // The name is regenerated only once the change settles.
            applyButton.setEnabled(true);
            if (!e.getValueIsAdjusting()) {
                linkName.setText(getDefaultLinkName());
            }
        }
    }
}
