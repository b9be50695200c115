/*
 * Builds a modal search form for device queries from the column keys requested with 1001 that are
 * visible in the given column settings, then turns the entered values into a filter handed to the
 * owning DeviceQueryPanel. The constructor loads conditionList first and calls initialize only
 * when that succeeds. initialize lays out one 32-pixel row per condition and stores each input
 * component in nameValueMap under its key. searchButtonActionPerformed reads those components in
 * conditionList order, drops blank values, builds the filter string for iPmsResTypeId and disposes
 * the dialog. The search button runs that method on the event thread through invokeAndWait from a
 * pool thread while a progress dialog is shown, whereas Enter or F3 in a field call it directly.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Filter dialog for device query. <br>
 * 
 */
public class DeviceFilterDialog extends BaseInternalDialog {
    private static final long serialVersionUID = 6146143510567686709L;

    /**
     * Free-text name condition, always laid out as the first row and sent under the key RES_NAME;
     * a value that is blank after trimming is not sent.
     */
    private JTextField resNameField;

    private JLabel resNameLabel;

    private JPanel filterPanel;

    // save component New added by view.
    private Map<String, JComponent> nameValueMap;

    /**
     * Visible condition keys in the order the server returned them; this order sets both the row
     * order on screen and the order of the name/value pairs sent to the query panel.
     */
    private List<String> conditionList;

    /**
     * Receives the finished filter through setFilterCondition when a search completes.
     */
    private DeviceQueryPanel monitorInstanceQueryPanel;

    /**
     * Resource type id; 7500 removes three columns from the condition list and selects the 7500
     * label prefix, any other value uses the 1001 prefix.
     */
    private int iPmsResTypeId;

    private PluginControllerUtil pluginUtil = PluginControllerUtil.getInstance();

    private PluginResourceMgr resMgr = PluginResourceMgr.getInstance();

    /**
     * One adapter is shared by every IP field; it has to exist before addConditionByList registers
     * it, which initialize ensures by creating it first.
     */
    private transient MouseMotionListener toolTipTextAdapter;

    /**
     * Decides through TableCustomizeUtil.isFieldVisible which condition keys become rows.
     */
    private TableColumnInfo colInfo;

    /**
     * Shared by the event thread and the search worker; the worker's finally step disposes it and
     * sets it back to null on the event thread.
     */
    private BaseInternalDialog progressDialog;

    /**
     * constructor
     * 
     * @param oResTypeInfo  ResourceTypeInfo -- ResourceTypeInfo instance
     * @param aMonitorInstanceQueryPanel DeviceQueryPanel --
     *            DeviceQueryPanel
     * @param colInfo TableColumnInfo
     */
    public DeviceFilterDialog(ResourceTypeInfo oResTypeInfo, DeviceQueryPanel aMonitorInstanceQueryPanel,
            TableColumnInfo colInfo) {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        setResizable(false);
        // Has to be stored before initConditionList runs, because that method filters keys by
        // colInfo.
        this.colInfo = colInfo;
        iPmsResTypeId = oResTypeInfo.getResTypeID();
        monitorInstanceQueryPanel = aMonitorInstanceQueryPanel;
        // get filter condition list.
        boolean isSuccess = initConditionList();
        // On failure the warning is shown and initialize is skipped, so no panel, buttons, title
        // or size are set up for this dialog.
        if (!isSuccess) {
            PluginCommonUtil.showWarningMsgDlg(this, resMgr.getResString("initConditionFailed"));
            return;
        }
        // init dialog;
        initialize();
    }

    /**
     * init ConditionList
     * 
     * @return true if success others return false
     */
    private boolean initConditionList() {
        DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
                "Entering the initConditionList");
        // init variable
        List<PluginColumnNameInfo> oColumns = null;
        ArrayList<String> oListColumnKeys = null;
        // get filter column list
        conditionList = new ArrayList<String>();
        try {
            // The column list is always requested with type 1001, also when iPmsResTypeId is 7500;
            // only the removals below differ.
            oColumns = pluginUtil.getPluginColumnNameInfo(1001, false, true);

            if (7500 == iPmsResTypeId) {
                // One probe object is reused by renaming it before each removal;
                // List.remove(Object) drops the first element equal to the probe and leaves the
                // list unchanged when none matches.
                PluginColumnNameInfo oSubnetName = new PluginColumnNameInfo();
                oSubnetName.setColumnName("DEV_STATUS");
                oColumns.remove(oSubnetName);
                oSubnetName.setColumnName("DEV_SUBMAP");
                oColumns.remove(oSubnetName);
                oSubnetName.setColumnName("DEV_ALIAS");
                oColumns.remove(oSubnetName);
            }

            oListColumnKeys = pluginUtil.getPluginColumnKey(oColumns);
            // A null or empty key list counts as failure, so the constructor shows the init
            // warning instead of an empty form.
            if (null == oListColumnKeys || 0 == oListColumnKeys.size()) {
                return false;
            }

            for (int i = 0; i < oListColumnKeys.size(); i++) {

                // Keys hidden by the column settings are dropped; if none are visible the method
                // still returns true and the form holds only the name row.
                if (TableCustomizeUtil.isFieldVisible(oListColumnKeys.get(i), colInfo)) {
                    conditionList.add(oListColumnKeys.get(i));
                }

            }

        } catch (PluginException pluginExp) {
            // Shows the error code carried by the exception, and returning false makes the
            // constructor skip initialize.
            PluginCommonUtil.showErrorMsgDlg(getParent().getParent().getParent(), "Failed to get link condition list info. ",
                    pluginExp.getErrorCode());
            return false;
        }
        DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
                "Exiting the initConditionList ");
        return true;
    }

    /**
     * ToolTipTextAdapter
     * 
     * <br>
     * 
     */
    static class ToolTipTextAdapter extends MouseMotionAdapter {
        /**
         * Holds the most recently hovered IP field, since one adapter instance serves all of them.
         */
        IPV4TextField ipField = null;

        public void mouseMoved(MouseEvent ex) {
            Component comp = ex.getComponent();
            // Events from any other component are ignored; the range tooltip is set again on each
            // mouse move over an IP field.
            if (comp instanceof IPV4TextField) {
                ipField = (IPV4TextField) ex.getComponent();
                ipField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
            }
        }
    }

    /**
     * init filter dialog
     */
    public final void initialize() {
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Entering initialize");

        // init tooltiptext
        toolTipTextAdapter = new ToolTipTextAdapter();

        // definition variable
        filterPanel = new JPanel();

        // init Lable
        resNameLabel = getLabelByStr("RES_NAME");

        resNameField = PerfCommonUtil.getNameTextField();
        resNameField.setBounds(new Rectangle(110, 17, 191, 20));
        resNameField.setCaretPosition(0);
        // Enter or F3 in this field start a search at once and Escape closes the dialog; see
        // KeyListener.
        resNameField.addKeyListener(new KeyListener());

        // button
        final JButton searchButton = new JButton(resMgr.getResString("SearchButton"));
        JButton cancelButton = new JButton(resMgr.getResString("CancelButton"));

        // init button size
        searchButton.setMaximumSize(new Dimension(80, 21));
        searchButton.setMinimumSize(new Dimension(80, 21));
        searchButton.setPreferredSize(new Dimension(80, 21));
        searchButton.setMnemonic(KeyEvent.VK_C);
        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));

        filterPanel.setLayout(new XYLayout());

        // The name row sits at y = 12, the same value used as the start ordinate for the condition
        // rows.
        filterPanel.add(resNameLabel, new XYConstraints(12, 12, 110, 20));

        filterPanel.add(resNameField, new XYConstraints(114, 12, 191, 20));

        // Condition rows start one row below 12; the returned value is the ordinate of the last
        // row, or 12 when there are no conditions.
        int axisY = 12;
        // add condition
        axisY = addConditionByList(axisY, conditionList);

        // add button
        axisY = axisY + 12 + 20;
        // The buttons go one 32-pixel row below the last condition; with two conditions the rows
        // are at 44 and 76 and the buttons at 108.
        filterPanel.add(searchButton, new XYConstraints(158, axisY, 73, 20));
        // Cancel sits 77 pixels to the right; with a width of 73 that leaves a 4-pixel gap.
        filterPanel.add(cancelButton, new XYConstraints(158 + 77, axisY, 73, 20));

        // set dialog size
        axisY = axisY + 12 + 20 + 35;
        // Width is fixed at 325; height follows the row count, for two conditions 108 + 12 + 20 +
        // 35 = 175, plus 5 gives 180.
        setSize(325, axisY + 5);

        // create action listener
        ActionListener l_listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Commands are compared case-insensitively against the values set with
                // setActionCommand below.
                if (e.getActionCommand().equalsIgnoreCase("search")) {
                    // Disabled so a second search cannot start while one is running; only the
                    // failure path enables it again, since success disposes the dialog.
                    searchButton.setEnabled(false);
                    // Created before the worker is submitted, so the worker's later cleanup always
                    // finds a dialog to hide and dispose.
                    progressDialog = new TestpathPluginProgressDlg(PerfResourceMgr.getInstance().getResString("GET_RES_INFO_FROM_SERVER"));
                    Runnable runnable = new Runnable() {
                        public void run() {
                            DebugTracer.trace(1, this.getClass().getName(), "searchaction ",
                                    "PMS Thread -->Enter - Search action thread");
                            try {
                                // The search runs on the EDT while this pool thread waits. On
                                // success it disposes this dialog itself.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        searchButtonActionPerformed();
                                    }
                                });
                            }catch (Exception exception) {
                                // invokeAndWait reports a failure thrown inside
                                // searchButtonActionPerformed by throwing here, so the dialog
                                // stays open with its inputs intact.
                                DebugTracer.trace(" set progress bar invisible");
                                // This task is queued before the one from the finally block, so
                                // the progress dialog is hidden and the button enabled again
                                // before the progress dialog is disposed.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        progressDialog.setVisible(false);
                                        searchButton.setEnabled(true);
                                        CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"), -1);
                                    }
                                });
                                DebugTracer.trace("An exception occurred while getting resource information \n  "  + exception);
                                DebugTracer.trace(exception);
                            } finally {
                                DebugTracer.trace(" In Finally block .... set progress bar invisible ");
                                // Runs on success and failure alike; the progress dialog is
                                // disposed on the event thread rather than on this pool thread.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        progressDialog.setVisible(false);
                                        progressDialog.dispose();
                                        progressDialog = null;
                                    }
                                });
                            }

                            DebugTracer.trace(1, this.getClass().getName(), "searchaction ",
                                    "PMS Thread -->Exit - Search action thread ");
                        }
                    };
                    ThreadPool oPool = ThreadPool.getInstance();
                    // The search leaves the event thread at once here; the actual work comes back
                    // to it through invokeAndWait.
                    oPool.execute(runnable);
                    // Shown after the worker is submitted; the worker's finally task hides and
                    // disposes it.
                    progressDialog.setVisible(true);
                } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
                    cancelButtonActionPerformed();
                }
            }
        };
        setTitle(resMgr.getResString("SearchTitle"));

        // add button listener
        searchButton.addActionListener(l_listener);
        cancelButton.addActionListener(l_listener);
        // These command strings have to match the ones tested in the listener, or the click does
        // nothing.
        searchButton.setActionCommand("search");
        setLayout(new BorderLayout());
        cancelButton.setActionCommand("cancel");

        // add Panel
        getContentPane().add(filterPanel, BorderLayout.CENTER);

        // set location on computer screen
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension oScreenSize = toolkit.getScreenSize();
        // Centres the dialog, which needs the size set above; a 1920 by 1080 screen and a 325 by
        // 180 dialog give x = 797 and y = 450.
        int x = (oScreenSize.width - getWidth()) / 2;
        int y = (oScreenSize.height - getHeight()) / 2;
        setLocation(x, y);

        // close the dialog on escape
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -1435586556110305798L;
            public void actionPerformed(ActionEvent actionEvent) {
                // Escape closes the dialog without passing any filter to the query panel.
                cancelButtonActionPerformed();
            }
        };
        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The same stroke is bound in both input maps so Escape reaches escapeKeyAction whether
        // focus is inside a child or anywhere in the window.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Connects the help key of this root pane to the instance management help topic.
        HelpManager.getInstance().enableHelpKey(rootPane, PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));

        // Closing through the window frame releases the dialog just as Cancel does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        searchButton.setName(resMgr.getResString("PMS_TESTFILTERDIALOG_searchButton"));

        cancelButton.setName(resMgr.getResString("PMS_TESTFILTERDIALOG_cancelButton"));

        setComponentCodes();
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Exiting initialize");
        setComponentCodes();
    }

    /**
     * setComponentCodes
     */
    private void setComponentCodes() {
        // Needs filterPanel and resNameField to exist, so it can only run after initialize has
        // built them.
        filterPanel.setName(resMgr.getResString("PMS_TESTFILTERDIALOG_m_FilterPanel"));

        resNameField.setName(resMgr.getResString("PMS_TESTFILTERDIALOG_m_resNameField"));

        setName(resMgr.getResString("PMS_TESTFILTERDIALOG"));

    }

    /**
     * create label
     * 
     * @param aColumnKey String -- column key
     * @return column JLabel
     */
    public JLabel getLabelByStr(String aColumnKey) {
        JLabel l_label = new JLabel();
        String strName = resMgr.getResString(aColumnKey);
        // The tooltip shows the bare resource text while the label text adds the colon resource
        // after it.
        l_label.setToolTipText(strName);
        String l_labelName = strName + resMgr.getResString("colon");
        l_label.setText(l_labelName);
        return l_label;
    }

    /**
     * add condition into dialog by specific condition list.
     * 
     * @param axisY --
     *            start height
     * @param aConditionList
     *            List<String> -- condition name list
     * @return y -- last ordinate
     */
    public int addConditionByList(int axisY, List<String> aConditionList) {
        DebugTracer.trace(1, this.getClass().getName(), "addConditionByList ",
                "Exiting addConditionByList");

        // One listener instance is shared by every condition field.
        KeyAdapter l_keyListener = new KeyListener();
        XYConstraints constr = null;
        // I_north postion
        int labelY = axisY;

        JLabel l_conditionLable = null;

        String l_conditionKey = "";

        // save component New added by view.
        nameValueMap = new HashMap<String, JComponent>();
        String l_colName = "";

        JComponent l_conditionField = null;
        String l_underscore = "_";
        String strName = "";
        String l_resKey = "";
        // Each pass adds one label and one input component at the same ordinate and records the
        // component in nameValueMap.
        for (int i = 0; i < aConditionList.size(); i++) {
            l_conditionLable = new JLabel();
            l_conditionKey = aConditionList.get(i);
            // get column display name
            l_resKey = new StringBuffer(0).append(iPmsResTypeId).append(l_underscore).append(l_conditionKey).toString();
            // Display names use the prefix 7500 or 1001, so type 7500 with key DEV_IP looks up
            // 7500_DEV_IP and any other type looks up 1001_DEV_IP.
            if (7500 == iPmsResTypeId) {
                strName = resMgr.getResString(7500 + l_underscore + l_conditionKey);
            } else {
                strName = resMgr.getResString(1001 + l_underscore + l_conditionKey);
            }

            l_colName = strName + resMgr.getResString("colon");
            l_conditionLable.setToolTipText(strName);
            l_conditionLable.setText(l_colName);

            // create text field by key
            if (isIPV4AddressFiled(l_conditionKey)) {
                // IP fields also get the shared adapter that supplies their range tooltip.
                IPV4TextField ipField = new IPV4TextField();
                ipField.addMouseMotionListener(toolTipTextAdapter);
                l_conditionField = ipField;

            } else if (l_resKey.endsWith("ACT_STATE")) {
                l_conditionField = PluginCommonUtil.initActiveState();
                l_conditionField.setBounds(new Rectangle(114, 17, 191, 20));
            } else if (l_resKey.endsWith("DEV_STATUS")) {
                l_conditionField = PluginCommonUtil.initDevStatus();

            } else {
                l_conditionField = PerfCommonUtil.getSimpleLimitTextField();
            }
            // Every kind of field receives these same bounds, whichever branch created it.
            l_conditionField.setBounds(new Rectangle(110, 17, 191, 20));
            // Enter or F3 start a search at once and Escape closes the dialog, as in KeyListener.
            l_conditionField.addKeyListener(l_keyListener);
            // The suffix is the row index, so names are unique within one dialog.
            l_conditionField.setName("conditionFiled" + i);
            // A repeated key would replace the earlier entry, so the search would read only the
            // later component, although both rows would be shown.
            nameValueMap.put(l_conditionKey, l_conditionField);

            constr = new XYConstraints();
            constr.setX(12);
            constr.setWidth(110);
            constr.setHeight(20);
            // Each row moves down 32 pixels (12 gap plus 20 height) before it is placed, so a
            // start of 12 gives rows at 44, 76, 108.
            labelY = labelY + 12 + 20;
            constr.setY(labelY);

            filterPanel.add(l_conditionLable, constr);

            // The field sits at x = 114, four pixels right of where the 110-wide label ends.
            constr = new XYConstraints();
            constr.setX(114);
            constr.setWidth(191);
            constr.setHeight(20);
            constr.setY(labelY);

            filterPanel.add(l_conditionField, constr);
        }

        DebugTracer.trace(1, this.getClass().getName(), "addConditionByList ",
                "Exiting addConditionByList");
        // The ordinate of the last row placed, or the start value unchanged when the list is
        // empty.
        return labelY;
    }

    /**
     * set the visibility of the given dialog
     * 
     * @param oDialog BaseInternalDialog -- dialog
     * @param isVisible boolean -- visibility
     */
    protected void setDialogVisible(BaseInternalDialog oDialog, boolean isVisible) {
        oDialog.setVisible(isVisible);
        // The close operation is set after the visibility change, so closing the window frame
        // disposes the dialog.
        oDialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * search button event.
     */
    public void searchButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Entering searchButtonActionPerformed ");
        // define string variant
        String strValue = null;
        String strKey;
        ArrayList<PluginNameAndValue> l_nameValueList = new ArrayList<PluginNameAndValue>();
        // get value from resource name
        PluginNameAndValue l_nameValue = new PluginNameAndValue();
        strKey = "RES_NAME";
        // Values are compared and sent trimmed; RES_NAME is sent only when something remains after
        // trimming.
        strValue = resNameField.getText();
        // ResName length should not be zero
        if (strValue.trim().length() != 0) {
            l_nameValue.setPluginColumnName(strKey);
            l_nameValue.setPluginColumnValue(strValue.trim());
            l_nameValueList.add(l_nameValue);
        }

        // get value from all other
        for (int i = 0; i < conditionList.size(); i++) {
            // Walks the keys in conditionList order, so the pairs reach the filter in screen order
            // after the optional RES_NAME pair.
            strKey = conditionList.get(i);
            if (nameValueMap.get(strKey) instanceof JTextField) {
                // get value from text field
                strValue = ((JTextField) nameValueMap.get(strKey)).getText();
            } else if (nameValueMap.get(strKey) instanceof IPV4TextField) {
                // get value from text field
                strValue = ((IPV4TextField) nameValueMap.get(strKey)).getIP();
                // Empty parts of the IP are removed before the value is used; see
                // processIPAddress.
                strValue = processIPAddress(strValue);

            } else if (strKey.endsWith("DEV_STATUS") && (nameValueMap.get(strKey) instanceof JComboBox)) {
                Object selctedItem = ((JComboBox) nameValueMap.get(strKey)).getSelectedItem();
                if (selctedItem instanceof CodeValue) {
                    // Sends the numeric code of the selected entry as a decimal string rather than
                    // its display text.
                    strValue = Integer.toString(((CodeValue) selctedItem).getCode());
                }
            } else if (nameValueMap.get(strKey) instanceof JComboBox) {
                // get value from ComboBox filed
                strValue = ((JComboBox) nameValueMap.get(strKey)).getSelectedItem().toString().trim();
            }

            // Blank values are skipped, and each kept value gets a fresh pair object.
            if (strValue.trim().length() != 0) {
                l_nameValue = new PluginNameAndValue();
                l_nameValue.setPluginColumnName(strKey);
                l_nameValue.setPluginColumnValue(strValue.trim());
                l_nameValueList.add(l_nameValue);
            }
        }
        // build the condition name value list
        PluginNameAndValueList l_conditionNameValue = new PluginNameAndValueList();
        l_conditionNameValue.setNameValueList(l_nameValueList);
        // contruct componet map
        l_conditionNameValue.setComponetMap(nameValueMap);
        // construct query filter string
        l_conditionNameValue.constructFilterStr(iPmsResTypeId);
        l_conditionNameValue.setComponetMap(null);
        monitorInstanceQueryPanel.setFilterCondition(l_conditionNameValue);
        // Closing here ends a successful search; the search worker then disposes the progress
        // dialog.
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Exiting searchButtonActionPerformed");
    }

    /**
     * validate query string with syntex is valid or not.
     * 
     * @param aConditonStr
     *            String query filter string
     * @return boolean valid:true others:false
     */
    public boolean isValitate(String aConditonStr) {
        boolean l_validate = false;
        // do common validate
        try {
            // An exception from validateName is logged and treated as an invalid string.
            l_validate = PluginCommonUtil.validateName(aConditonStr);
        } catch (PluginException ex) {
            DebugTracer.trace(ex);
        }
        if (!l_validate) {
            return false;
        }

        // A second check runs only after the name check passes, and it gets this dialog as its
        // owner.
        boolean isValidStart = PluginCommonUtil.isValidSqlString(this, aConditonStr);
        if (!isValidStart) {
            return false;
        }

        return true;
    }

    /**
     * validateChar -- validate a char
     * 
     * @param aChar
     *            char -- char
     * @param aIndex
     *            int -- char index
     * @param length
     *            int -- string length
     * @return boolean validate result
     */
    public boolean validateChar(char aChar, int aIndex, int length) {
        // validate
        if (('A' <= aChar && 'Z' >= aChar) || ('a' <= aChar && 'z' >= aChar) || ('0' <= aChar && '9' >= aChar)
                || aChar == '.') {
            // Letters, digits and the dot are allowed at any position.
            return true;
        }
        // if index of '*' is the first character or last character
        else if (aChar == '*' && (0 == aIndex || (length - 1) == aIndex)) {
            // '*' is allowed only as the first or last character; for "*abc" it is at index 0 and
            // allowed, for "ab*c" it is at index 2 and rejected.
            return true;
        }
        // Any other character shows a warning over the main frame before false is returned.
        showMessageDialog(FrameworkUtilities.getMainFrame(), "The String should not contain invalid character. ");
        return false;
    }

    /**
     * show message dialog
     * 
     * @param oComp
     *            JFrame -- component
     * @param strMessage
     *            String -- message
     */
    protected void showMessageDialog(JFrame oComp, String strMessage) {
        PluginCommonUtil.showWarningMsgDlg(oComp, strMessage);
    }

    /**
     * cancel event.
     */
    public void cancelButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed ");
        // Closes without calling setFilterCondition, so the query panel keeps its previous filter.
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed ");
    }

    /**
     * KeyListener
     * 
     */
    private class KeyListener extends KeyAdapter {
        public void keyReleased(KeyEvent oKeyEvent) {
            // Runs the search directly on the event thread, without the progress dialog and
            // without disabling the search button.
            if (oKeyEvent.getKeyCode() == KeyEvent.VK_ENTER || oKeyEvent.getKeyCode() == KeyEvent.VK_F3) {
                searchButtonActionPerformed();
            }
            if (oKeyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // Disposes the dialog directly, without going through cancelButtonActionPerformed.
                dispose();
            }
        }
    }

    /**
     * isIPV4AddressFiled
     * 
     * @param strResKey -- condition key
     * @return true if ipv4 address
     */
    private boolean isIPV4AddressFiled(String strResKey) {
        boolean isIPV4AddField = false;
        // Matches keys that contain IP and end in V4, such as DEV_IPV4; keys containing DEV_IP,
        // such as DEV_IP_ADDR, match in the branch below, while IPV6 matches neither.
        if (strResKey.contains("IP") && strResKey.endsWith("V4")) {
            isIPV4AddField = true;
        } else if (strResKey.contains("DEV_IP")) {
            isIPV4AddField = true;
        }
        return isIPV4AddField;
    }

    /**
     * processIPAddress -- process the ip addrss string, skipping empty octets
     * 
     * @param value --
     *            ip string
     * @return resulting IP string
     */
    private String processIPAddress(String value) {
        // String.split drops trailing empty parts, so "10.1.2." splits into three parts while
        // ".1.2.3" keeps a leading empty one.
        String[] ipAddress = value.split("\\.");
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < ipAddress.length; i++) {
            if (ipAddress[i].trim().length() > 0) {
                result.append(ipAddress[i]);
                // A dot follows every kept part except the one at index 3; "10.1..5" gives
                // "10.1.5", ".1.2.3" gives "1.2.3" and "10.1.2." gives "10.1.2." because its last
                // part sits at index 2.
                if (i != 3) {
                    result.append('.');
                }
            }
        }
        return result.toString();
    }
}
