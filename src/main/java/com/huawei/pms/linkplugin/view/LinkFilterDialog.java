/*
 * Builds a modal search dialog that collects filter conditions for the resources of one resource
 * type and passes them to a LinkQueryPanel. The constructor reads the visible column keys for the
 * type into conditionList. It then lays out one labelled input per key, picking each component
 * type from the key, and keeps each input in nameValueMap. On Search, getPluginFilter reads every
 * input into name/value pairs; if the source/sink NE and service name checks pass, the dialog
 * closes and a modal ProgressDialog starts a worker thread that builds the filter string and hands
 * it to the query panel. Enter or F3 in a field runs that last step directly, while Escape, Cancel
 * or the close button only dispose the dialog.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.multifilter.common.MultiFilterIfSpeedField;
import com.huawei.pms.common.multifilter.common.NeSelectField;
import com.huawei.pms.common.multifilter.common.ServiceNameField;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.configuration.ConfigurationInfo;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.commstyle.commini.AreaDescContainer;
import com.swimap.iview.commstyle.commini.CommStyleInfo;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.commstyle.commini.DescContainer;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * The class is used to set search conditions for resource.
 */
public class LinkFilterDialog extends BaseInternalDialog {
    private static final long serialVersionUID = 5426202804904300265L;

    /**
     * Width shared by every input, both in the setBounds calls and in the XYConstraints used to
     * place inputs in filterPanel.
     */
    private static final int CONDITION_FILED_WIDTH = 191;

    // search text field height
    private static final int CONDITION_FILED_HEIGHT = 25;

    // search text field x_position
    private static final int CONDITION_FILED_X1 = 120;

    /**
     * Used only in setBounds calls on condition fields; their position in filterPanel comes from
     * CONDITION_FILED_X1 in the XYConstraints.
     */
    private static final int CONDITION_FILED_X = 141;

    /**
     * Used only in setBounds calls; row positions come from the XYConstraints built in getAxisY
     * and addConditionByList.
     */
    private static final int CONDITION_FILED_Y = 17;

    // search label width
    private static final int CONDITION_LABEL_WIDTH = 120;

    // search label height
    private static final int CONDITION_LABEL_HEIGHT = 25;

    // search label x_position
    private static final int CONDITION_LABEL_X = 8;

    // search label y_position
    private static final int CONDITION_LABEL_Y = 12;

    /**
     * Controller used to read the plugin column definitions of the resource type.
     */
    private final transient PluginControllerUtil pluginUtil = PluginControllerUtil.getInstance();

    /**
     * Supplies the localized texts for labels, buttons, title and component names.
     */
    private final PluginResourceMgr resMgr = PluginResourceMgr.getInstance();

    /**
     * One instance is shared by the device-name and default text condition fields, and shows their
     * full text as a tooltip.
     */
    private transient MouseMotionAdapter toolTipAdapter;

    /**
     * One instance is shared by all IPv4 and IPv6 condition fields to show the allowed-range
     * tooltip.
     */
    private transient MouseMotionListener toolTipTextAdapter;

    /**
     * First row of the dialog; its text always goes out under the key RES_NAME.
     */
    private JTextField resNameField;

    private JLabel resNameLabel;

    /**
     * Holds all labels, inputs and buttons at absolute XYConstraints positions, and is the only
     * content of the dialog's center.
     */
    private JPanel filterPanel;

    /**
     * Maps each condition key to its input; rebuilt by addConditionByList and read by
     * getPluginFilter, so each key in conditionList has an entry once the dialog is built. A
     * repeated key would keep only its last component.
     */
    private Map<String, JComponent> nameValueMap;

    /**
     * Visible column keys in the order the controller returned them; created before any lookup, so
     * it is never null, only empty.
     */
    private List<String> conditionList;

    /**
     * Receives the finished filter in searchButtonActionPerformed.
     */
    private LinkQueryPanel oMonitorInstanceQueryPanel;

    /**
     * Its selection is always read into the IS_MONITOR condition, even when colInfo hides
     * IS_MONITOR and the row is not added.
     */
    private JComboBox<String> monitorComboBox;

    /**
     * Set on the event thread when Search passes its checks; the worker's cleanup hides and
     * disposes it, then sets it back to null.
     */
    private BaseInternalDialog progressDialog;

    private ResourceTypeInfo resTypeInfo;

    /**
     * Column visibility settings; they decide which condition rows appear and whether the
     * IS_MONITOR row does.
     */
    private TableColumnInfo colInfo;

    /**
     * Fields are assigned before initConditionList and initialize because both read resTypeInfo
     * and colInfo, and initialize lays out rows from the list that initConditionList fills.
     */
    public LinkFilterDialog(ResourceTypeInfo oResTypeInfo, LinkQueryPanel aMonitorInstanceQueryPanel,
            TableColumnInfo colInfo) {
        super();
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setResizable(false);
        this.resTypeInfo = oResTypeInfo;
        this.colInfo = colInfo;
        this.oMonitorInstanceQueryPanel = aMonitorInstanceQueryPanel;
        initConditionList();
        initialize();
    }

    /**
     * Keeps the controller's column keys that colInfo marks visible, in the controller's order.
     * Returns false when there are no keys, or after showing an error when PluginException is
     * thrown; the constructor continues either way.
     */
    private boolean initConditionList() {
        DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
                "Entering the initConditionList");
        // Created before the lookup, so later loops over conditionList still work when this method
        // returns early.
        conditionList = new ArrayList<String>();
        try {
            List<PluginColumnNameInfo> columns = pluginUtil.getPluginColumnNameInfo(resTypeInfo.getResTypeID(), false,
                    true, true);
            ArrayList<String> columnKeyList = pluginUtil.getPluginColumnKey(columns);
            // With no keys, no condition rows are built and the dialog shows only the name and
            // IS_MONITOR inputs.
            if (columnKeyList == null || columnKeyList.isEmpty()) {
                return false;
            }
            for (String columnKey : columnKeyList) {
                // Hidden keys get no row and are never read, so they never appear in the filter.
                if (TableCustomizeUtil.isFieldVisible(columnKey, colInfo)) {
                    conditionList.add(columnKey);
                }
            }
        } catch (PluginException e) {
            PluginCommonUtil.showErrorMsgDlg(this.getParent().getParent().getParent(),
                    "Failed to get link condition list info.", e.getErrorCode());
            return false;
        }
        DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
                "Exiting the initConditionList");

        return true;
    }

    /**
     * Shows a text field's whole content as its tooltip on hover. Empty text leaves any earlier
     * tooltip in place. One instance serves several fields because it only remembers the last
     * field hovered.
     */
    static class InnerMouseMotionAdapter extends MouseMotionAdapter {
        JTextField textField;

        @Override
        public void mouseMoved(MouseEvent event) {
            // Registered only on fields returned as JTextField, so this cast holds.
            textField = (JTextField) event.getComponent();
            if (textField.getText().length() != 0) {
                textField.setToolTipText(textField.getText());
            }
        }
    }

    /**
     * Gives every hovered IP field the same range hint from the resource bundle, whatever the
     * field contains.
     */
    static class InnerMouseMotionAdapter2 extends MouseMotionAdapter {
        JComponent ipField;

        @Override
        public void mouseMoved(MouseEvent event) {
            // The hovered component is an IPv4 or IPv6 address field.
            ipField = (JComponent) event.getComponent();
            ipField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
        }
    }

    /**
     * Order matters here: initTools creates the panel and inputs that getAxisY places, and setSize
     * runs before initButton so initRootPane centers the dialog at its final size.
     */
    private void initialize() {
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Entering initialize");

        initTools();

        JLabel monitoredLabel = getLabelByStr(resMgr.getResString("IS_MONITOR"));

        JButton searchButton = new JButton(resMgr.getResString("SearchButton"));
        searchButton.setMnemonic('C');

        // axisY is the y of the last row placed: the IS_MONITOR row when shown, else the last
        // condition row, else the name row.
        int axisY = getAxisY(monitoredLabel);

        // Buttons sit 35 px below the last row; Search is at x 156 and is 74 px wide, so Cancel at
        // 236 leaves a 6 px gap.
        filterPanel.add(searchButton, new XYConstraints(156, axisY + 35, 74, 20));

        JButton cancelButton = new JButton(resMgr.getResString("CancelButton"));

        filterPanel.add(cancelButton, new XYConstraints(236, axisY + 35, 74, 20));

        // Worked example: name row at 12, two condition rows at 49 and 86, IS_MONITOR at 118;
        // buttons go at 153, axisY becomes 185 and the dialog is 327 by 220.
        axisY += 12 + 20 + 35;

        setSize(327, axisY + 35);
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Blank values are kept here, so an empty NE list or service name still reaches
                // getCheckSourceAndSinkNeTip and produces its tip.
                if (e.getActionCommand().equalsIgnoreCase("search")) {
                    List<PluginNameAndValue> filterNameValue = getPluginFilter(false);
                    String tip = getCheckSourceAndSinkNeTip(filterNameValue);
                    // An empty tip means all checks passed. The button is disabled and this dialog
                    // disposed before the progress dialog appears; the ProgressDialog constructor
                    // starts the thread that runs the search.
                    if (tip.isEmpty()) {
                        searchButton.setEnabled(false);
                        dispose();
                        progressDialog = new ProgressDialog(
                                PerfResourceMgr.getInstance().getResString("GET_RES_INFO_FROM_SERVER"));
                        progressDialog.setVisible(true);
                    } else {
                        // The dialog stays open with its inputs unchanged so the user can correct
                        // them.
                        CommonUtility.showInformationDlg(LinkFilterDialog.this, tip);
                    }
                } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
                    cancelButtonActionPerformed();
                }

            }
        };

        initButton(searchButton, cancelButton, listener);
    }

    /**
     * The action commands set here are the strings the shared listener compares, ignoring case;
     * changing one without the other breaks its button.
     */
    private void initButton(JButton searchButton, JButton cancelButton, ActionListener listener) {
        searchButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
        searchButton.setActionCommand("search");
        cancelButton.setActionCommand("cancel");

        setLayout(new BorderLayout());
        this.getContentPane().add(filterPanel, BorderLayout.CENTER);
        this.setTitle(resMgr.getResString("SearchTitle"));

        initRootPane();
        HelpManager.getInstance().enableHelpKey(this.rootPane,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));

        searchButton.setName(resMgr.getResString("PMS_LINKFILTERDIALOG_searchButton"));
        cancelButton.setName(resMgr.getResString("PMS_LINKFILTERDIALOG_cancelButton"));
        setComponentCodes();
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Exiting initialize");
    }

    /**
     * Switches filterPanel to XYLayout and puts the name row at y 12 with the condition rows below
     * it. If colInfo shows IS_MONITOR, that row goes 32 px lower. Returns the y of the last row
     * placed.
     */
    private int getAxisY(JLabel monitoredLabel) {
        filterPanel.setLayout(new XYLayout());

        filterPanel.add(resNameLabel, new XYConstraints(CONDITION_LABEL_X, CONDITION_LABEL_Y, 110, 20));
        filterPanel.add(resNameField, new XYConstraints(CONDITION_FILED_X1, CONDITION_LABEL_Y, CONDITION_FILED_WIDTH,
                20));

        int axisY = CONDITION_LABEL_Y;
        axisY = addConditionByList(axisY, conditionList);

        if (TableCustomizeUtil.isFieldVisible("IS_MONITOR", colInfo)) {
            // This row steps 12 + 20 = 32 px, while condition rows step 12 + 25 = 37 px.
            axisY += 12 + 20;
            filterPanel.add(monitoredLabel, new XYConstraints(CONDITION_LABEL_X, axisY, 110, 20));
            filterPanel.add(monitorComboBox,
                    new XYConstraints(CONDITION_FILED_X1, axisY, CONDITION_FILED_WIDTH, 20));
        }
        return axisY;
    }

    /**
     * Creates the panel, both shared tooltip adapters, the name row and the IS_MONITOR box; the
     * adapters must exist before addConditionByList attaches them to fields.
     */
    private void initTools() {
        filterPanel = new JPanel();
        toolTipAdapter = new InnerMouseMotionAdapter();
        toolTipTextAdapter = new InnerMouseMotionAdapter2();

        String resName = PluginCommonUtil.getResColumnNameByResTypeID(resTypeInfo.getResTypeID());
        resNameLabel = getLabelByStr(resName);
        resNameField = PerfCommonUtil.getNameTextField();

        resNameField.setBounds(new Rectangle(110, CONDITION_FILED_Y, CONDITION_FILED_WIDTH, 20));
        resNameField.setCaretPosition(0);

        // One KeyListener instance serves the name field and the IS_MONITOR box;
        // addConditionByList makes another for the condition fields.
        KeyAdapter keyListener = new KeyListener();

        resNameField.addKeyListener(keyListener);

        monitorComboBox = initIsMonitored();
        monitorComboBox.setBounds(new Rectangle(110, CONDITION_FILED_Y, CONDITION_FILED_WIDTH, 20));
        monitorComboBox.addKeyListener(keyListener);
    }

    /**
     * Centers the dialog from its current size. Example: a 327 by 220 dialog on a 1920 by 1080
     * screen goes to (796, 430), integer division dropping the half pixel.
     */
    private void initRootPane() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        final int two = 2;
        int x = (screenSize.width - this.getWidth()) / two;
        int y = (screenSize.height - this.getHeight()) / two;

        this.setLocation(x, y);

        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -7593937287843263483L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is bound both for focused descendants and for the whole focused window, so it
        // cancels wherever focus is.
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Closing from the title bar disposes the dialog rather than hiding it.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    private void setComponentCodes() {
        filterPanel.setName(resMgr.getResString("PMS_LINKFILTERDIALOG_m_FilterPanel"));
        resNameField.setName(resMgr.getResString("PMS_LINKFILTERDIALOG_m_resNameField"));
        this.setName(resMgr.getResString("PMS_LINKFILTERDIALOG"));
    }

    /**
     * Get search label by string
     *
     * @param aColumnName column name
     *            label name
     * @return Label
     */
    public JLabel getLabelByStr(String aColumnName) {
        JLabel label = new JLabel();
        label.setToolTipText(aColumnName);
        String labelName = aColumnName + resMgr.getResString("colon");
        label.setText(labelName);
        return label;
    }

    /**
     * Add the search condition fields of the given list to the filter panel
     *
     * @param axisY
     *            y position to start from
     * @param aConditionList
     *            condition column keys
     * @return int The y position of the last condition row
     */
    public int addConditionByList(int axisY, List<String> aConditionList) {
        JLabel conditionLable;
        // A fresh listener shared by all condition fields created in this call.
        KeyAdapter keyListener = new KeyListener();
        // Loads the AccessExtAttributes style file and uses only its first area container. When no
        // style info comes back, oAreaDesc stays null and access extension keys fall back to plain
        // text fields.
        String strFilePath = ConfigurationInfo.getInstance().getPMSStylePath() + "conf" + File.separatorChar + "pm"
                + File.separatorChar + "AccessExtAttributes";

        CommStyleInfo oInfo = CommStyleManager.getInstance().getCommonStyleFileByPath(strFilePath);
        AreaDescContainer oAreaDesc = null;

        if (null != oInfo) {
            oAreaDesc = oInfo.getAreaDescContainer(0);
            String traceMessage = "strFilePath = " + strFilePath + "CommStyleInfo = " + oInfo + " oAreaDesc = "
                    + oAreaDesc;
            DebugTracer.trace(1, this.getClass().getName(), "addConditionByList ", traceMessage);
        } else {
            DebugTracer.trace(1, this.getClass().getName(), "addConditionByList ", "oInfo is null");
        }

        int iSize = aConditionList.size();
        int labelY = axisY;
        int labelHeight = CONDITION_LABEL_HEIGHT;
        // Replaced on every call, so it holds only the keys passed in; getPluginFilter expects it
        // to cover all of conditionList.
        nameValueMap = new HashMap<String, JComponent>(iSize);
        for (int i = 0; i < iSize; i++) {
            conditionLable = new JLabel();
            String conditionKey = aConditionList.get(i);
            // Label text and the access extension check use the key prefixed with the type id, as
            // in <type id>_LINK_SPEED; RunStatus alone is checked without the prefix.
            String resKey = resTypeInfo.getResTypeID() + "_" + conditionKey;
            String strName = PluginResourceMgr.getInstance().getResString(resKey);
            String conditionStr = strName + PerfResourceMgr.getInstance().getResString("colon");
            boolean isAccessExtAttrType;
            if ("RunStatus".equals(conditionKey)) {
                isAccessExtAttrType = PMSUtil.isAccessExtAttrType(conditionKey);
            } else {
                isAccessExtAttrType = PMSUtil.isAccessExtAttrType(resKey);
            }
            conditionLable.setText(conditionStr);
            conditionLable.setToolTipText(strName);
            JComponent oConditionField = getConditionField(keyListener, oAreaDesc, conditionKey, isAccessExtAttrType);
            oConditionField.setBounds(new Rectangle(CONDITION_FILED_X, CONDITION_FILED_Y, CONDITION_FILED_WIDTH,
                    CONDITION_FILED_HEIGHT));
            oConditionField.addKeyListener(keyListener);
            // Names follow list order, e.g. conditionFiled0 for the first key.
            oConditionField.setName("conditionFiled" + i);
            nameValueMap.put(conditionKey, oConditionField);

            XYConstraints constr = new XYConstraints();
            constr.setX(CONDITION_LABEL_X);
            constr.setWidth(CONDITION_LABEL_WIDTH);
            constr.setHeight(labelHeight);
            // Each row moves down 12 + 25 = 37 px before placement, so from a start of 12 the rows
            // land at 49, 86, 123 and so on; label and field share the row's y.
            labelY += CONDITION_LABEL_Y + labelHeight;
            constr.setY(labelY);
            filterPanel.add(conditionLable, constr);

            constr = new XYConstraints();
            constr.setX(CONDITION_FILED_X1);
            constr.setWidth(CONDITION_FILED_WIDTH);
            constr.setHeight(CONDITION_FILED_HEIGHT);
            constr.setY(labelY);

            filterPanel.add(oConditionField, constr);
        }
        // Returns the y of the last row, or the start value unchanged when the list is empty.
        return labelY;
    }

    /**
     * Picks the input type from the key, first match winning. Keys containing IP that end in V4 or
     * V6 get address fields; keys ending in ACT_STATE, DEV_STATUS and the two interface status
     * keys get status widgets; all other keys go to getSecondPartConditionField.
     */
    private JComponent getConditionField(KeyAdapter keyListener, AreaDescContainer oAreaDesc, String conditionKey,
            boolean isAccessExtAttrType) {
        JComponent oComponent;
        if (conditionKey.contains("IP") && conditionKey.endsWith("V4")) {
            IPV4TextField ipField = new IPV4TextField();
            ipField.addMouseMotionListener(toolTipTextAdapter);
            oComponent = ipField;
        } else if (conditionKey.contains("IP") && conditionKey.endsWith("V6")) {
            IPv6TextField ipField = new IPv6TextField();
            ipField.setAddressMode(3);
            ipField.addMouseMotionListener(toolTipTextAdapter);
            oComponent = ipField;
        } else if (conditionKey.endsWith("ACT_STATE")) {
            oComponent = PluginCommonUtil.initActiveState();
            oComponent.setBounds(new Rectangle(CONDITION_FILED_X, CONDITION_FILED_Y, CONDITION_FILED_WIDTH,
                    CONDITION_FILED_HEIGHT));
            oComponent.addKeyListener(keyListener);
        } else if (conditionKey.equals("DEV_STATUS")) {
            oComponent = PluginCommonUtil.initDevStatus();
        } else if (conditionKey.equals("IF_ADMIN_STATUS") || conditionKey.equals("IF_OPERATOR_STATUS")) {
            oComponent = PluginCommonUtil.initAdminOrOperatorStatus();
        } else {
            oComponent = getSecondPartConditionField(oAreaDesc, conditionKey, isAccessExtAttrType);
        }
        return oComponent;
    }

    /**
     * Device-name keys get a search text field, and LINK_SPEED gets a speed field only when
     * isKMGSupported is true. NE list and service name keys get their own selectors. Other keys
     * get a code list combo box when the key is an access extension attribute and the style file
     * loaded, and a length-limited text field otherwise.
     */
    private JComponent getSecondPartConditionField(AreaDescContainer oAreaDesc, String conditionKey,
            boolean isAccessExtAttrType) {
        JComponent oComponent;
        if (conditionKey.contains("SRC_DEV_NAME") || conditionKey.contains("DEST_DEV_NAME")) {
            JTextField textField = PerfCommonUtil.getSearchTextField();
            textField.addMouseMotionListener(toolTipAdapter);
            oComponent = textField;
        } else if (conditionKey.equals("LINK_SPEED") && PMSUtil.isKMGSupported()) {
            oComponent = new MultiFilterIfSpeedField();
        } else if ("SRC_NELIST".equals(conditionKey) || "SNK_NELIST".equals(conditionKey)) {
            oComponent = new NeSelectField();
        } else if ("SERVICE_NAME".equals(conditionKey)) {
            oComponent = new ServiceNameField();
        } else {
            if (isAccessExtAttrType && oAreaDesc != null) {
                oComponent = getAccessExAttrConditionField(oAreaDesc, conditionKey);
            } else {
                oComponent = getDefaultConditionField();
            }
        }

        return oComponent;
    }

    /**
     * Fills a combo box from the first desc container whose name equals the type id or 90122; the
     * getSize check keeps later matches from refilling a model that already has items. parseInt
     * runs on every container name, so each must be an integer. With no match the box is empty.
     */
    private JComponent getAccessExAttrConditionField(AreaDescContainer oAreaDesc, String conditionKey) {
        JComponent oConditionField;
        DefaultComboBoxModel<CodeValue> oModel = new DefaultComboBoxModel<CodeValue>();
        DescContainer[] oDescContainer = oAreaDesc.getDescContainer();
        for (DescContainer oDescObj : oDescContainer) {
            if ((Integer.parseInt(oDescObj.getDescName()) == resTypeInfo.getResTypeID()
                    || String.valueOf(90122).equals(oDescObj.getDescName()))
                    && oModel.getSize() == 0) {
                oModel = TableCustomizeUtil.populateModel(conditionKey, oModel, oDescObj.getDescContainer());
            }
        }
        oConditionField = new JComboBox<CodeValue>(oModel);
        return oConditionField;
    }

    /**
     * Fallback input: a length-limited text field with the full-text tooltip.
     */
    private JComponent getDefaultConditionField() {
        JComponent oConditionField;
        JTextField textField = PerfCommonUtil.getSimpleLimitTextField();
        textField.addMouseMotionListener(toolTipAdapter);
        oConditionField = textField;
        return oConditionField;
    }

    /**
     * set dialog visible method
     *
     * @param oComp
     *            dialog to show or hide
     * @param isVisible
     *            whether the dialog is visible
     */
    protected void setDialogVisible(BaseInternalDialog oComp, boolean isVisible) {
        oComp.setVisible(isVisible);
        oComp.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * deal with the ActionEvent when the button of "search" clicked
     *
     */
    public void searchButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Entering searchButtonActionPerformed");
        PluginNameAndValueList conditionNameValue = new PluginNameAndValueList();

        // Blank values are dropped here, so only filled conditions reach the filter string; the
        // cast holds because getPluginFilter always creates an ArrayList.
        conditionNameValue.setNameValueList((ArrayList<PluginNameAndValue>) getPluginFilter(true));
        // The component map is attached only while constructFilterStr runs and is set to null
        // before the list leaves the dialog.
        conditionNameValue.setComponetMap(nameValueMap);

        // Access resource types build their filter with the fixed id 90122, the same id
        // getAccessExAttrConditionField accepts; other types use their own id.
        if (TableCustomizeUtil.isResTypeOfACCESS(resTypeInfo)) {
            conditionNameValue.constructFilterStr(90122);
        } else {
            conditionNameValue.constructFilterStr(resTypeInfo.getResTypeID());
        }

        conditionNameValue.setComponetMap(null);
        oMonitorInstanceQueryPanel.setFilterCondition(conditionNameValue);

        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Exiting searchButtonActionPerformed");
    }

    /**
     * Reads inputs in a fixed order: RES_NAME, then each key of conditionList, then IS_MONITOR.
     * With isFilterEmptyCondition false every pair is kept, blank ones too, which the pre-search
     * checks need; with true, blank values are skipped. IPv4 values pass through processIPAddress,
     * combo boxes through getComboBoxValue, custom fields give their own value, and any other
     * component is read as a JTextField.
     */
    private List<PluginNameAndValue> getPluginFilter(boolean isFilterEmptyCondition) {
        String value = null;
        List<PluginNameAndValue> nameValueList = new ArrayList<PluginNameAndValue>();
        // res name
        String key = "RES_NAME";
        value = resNameField.getText();
        addPluginNameValue(nameValueList, key, value, isFilterEmptyCondition);
        // condition filed
        for (String item : conditionList) {
            key = item;
            JComponent componet = nameValueMap.get(key);

            if (componet instanceof IPV4TextField) {
                value = ((IPV4TextField) componet).getIP();
                value = processIPAddress(value);
            } else if (componet instanceof JComboBox) {
                value = getComboBoxValue((JComboBox<Object>) componet, key);
            } else if (componet instanceof MultiFilterIfSpeedField) {
                value = ((MultiFilterIfSpeedField) componet).getValue();
            } else if (componet instanceof NeSelectField) {
                value = ((NeSelectField) componet).getNeIds();
            } else if (componet instanceof ServiceNameField) {
                value = ((ServiceNameField) componet).getServiceName();
            } else {
                value = ((JTextField) componet).getText();
            }
            addPluginNameValue(nameValueList, key, value, isFilterEmptyCondition);
        }

        key = "IS_MONITOR";
        // The box always has a selection, because initIsMonitored selects index 0 on every path.
        value = monitorComboBox.getSelectedItem().toString();
        addPluginNameValue(nameValueList, key, value, isFilterEmptyCondition);
        return nameValueList;
    }

    /**
     * The value is stored trimmed, but the skip test uses StringUtils.isBlank on the untrimmed
     * text, which also treats whitespace-only text as blank. value must not be null, because trim
     * runs first.
     */
    private void addPluginNameValue(List<PluginNameAndValue> nameValueList, String key, String value,
            boolean isFilterEmptyCondition) {
        PluginNameAndValue nameValue = new PluginNameAndValue();
        nameValue.setPluginColumnName(key);
        nameValue.setPluginColumnValue(value.trim());
        if (isFilterEmptyCondition && StringUtils.isBlank(value)) {
            return;
        }
        nameValueList.add(nameValue);
    }

    /**
     * Returns the selected item's code as text when its value text is non-empty; code 3 gives "3".
     * For keys ending in ACT_STATE, code -1 becomes -2 and -2 becomes empty, so -1 goes to "-2"
     * and then to "", and both mean no condition.
     */
    private String getComboBoxValue(JComboBox<Object> comboBox, String key) {
        String value = null;
        // A null selection passes this cast and takes the else branch, giving "".
        CodeValue selectedvalue = (CodeValue) comboBox.getSelectedItem();
        if (selectedvalue instanceof CodeValue && (!selectedvalue.getValue().isEmpty())) {
            value = String.valueOf(selectedvalue.getCode());
            if (key.endsWith("ACT_STATE")) {
                if (String.valueOf(-1).equals(value)) {
                    value = String.valueOf(-2);
                }
                if (value.equals("-2")) {
                    value = "";
                }
            }
        } else {
            // An item whose value text is empty falls back to its toString form. An empty combo
            // box gives "".
            value = selectedvalue == null ? "" : selectedvalue.toString();
        }
        return value;
    }

    /**
     * Returns the tip for the first failed check, or an empty string when all pass. SRC_NELIST and
     * SNK_NELIST must each be non-blank and hold at most 10 semicolon-separated ids, so eleven ids
     * a;b;…;k fail. SERVICE_NAME must be non-blank. Other keys are skipped, and checks follow the
     * order getPluginFilter produced.
     */
    private String getCheckSourceAndSinkNeTip(List<PluginNameAndValue> nameValueList) {
        String tip = "";
        for (PluginNameAndValue nameValue : nameValueList) {
            String conditionValue = nameValue.getPluginColumnValue();
            String conditionName = nameValue.getPluginColumnName();
            if ("SRC_NELIST".equals(conditionName) || "SNK_NELIST".equals(conditionName)) {
                if (checkTrimEmpty(conditionValue)) {
                    // Tip keys are built from the condition name, e.g. SRC_NELIST_ONE_NE_AT_LEAST.
                    tip = PerfResourceMgr.getInstance().getResString(conditionName + "_ONE_NE_AT_LEAST");
                }
                // The size check runs only when the list was not blank, so the empty-list tip is
                // never replaced.
                if (tip.isEmpty()) {
                    // split drops trailing empty strings, so "a;b;" counts as 2 ids.
                    if (conditionValue.trim().split(";").length > 10) {
                        tip = PerfResourceMgr.getInstance().getResString(conditionName + "_NE_EXCEED_LIMIT");
                    }
                }
            } else if ("SERVICE_NAME".equals(conditionName)) {
                if (checkTrimEmpty(conditionValue)) {
                    tip = PerfResourceMgr.getInstance().getResString("SERVICE_NAME_CANNOT_BE_EMPTY");
                }
            } else {
                continue;
            }
            if (!tip.isEmpty()) {
                break;
            }
        }
        return tip;
    }

    private String processIPAddress(String value) {
        String[] ipAddress = value.split("\\.");
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < ipAddress.length; i++) {
            if (ipAddress[i].trim().length() > 0) {
                result.append(ipAddress[i]);
                if (i != 3) {
                    result.append('.');
                }
            }
        }
        return result.toString();
    }

    /**
     * check whether the condition is a valid name and a valid SQL string
     *
     * @param aConditonStr
     *            condition
     * @return true if correct ,false otherwise
     */
    public boolean isValitate(String aConditonStr) {
        boolean validate = false;
        try {
            validate = PluginCommonUtil.validateName(aConditonStr);
        } catch (PluginException ex) {
            DebugTracer.trace(ex);
        }
        if (!validate) {
            return false;
        } else {
            return PluginCommonUtil.isValidSqlString(this, aConditonStr);
        }
    }

    /**
     * show warning dialog
     *
     * @param oComp
     *            the parent frame the warning dialog showed
     * @param strMessage
     *            warning message
     */
    protected void showMessageDialog(final JFrame oComp, final String strMessage) {
        PluginCommonUtil.showWarningMsgDlg(oComp, strMessage);
    }

    /**
     * dispose the current window
     *
     */
    public void cancelButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed");
        this.dispose();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed");
    }

    /**
     * Initiate the GUI of is monitored combo box
     *
     * @return JComboBox The is monitored combo box
     */
    public JComboBox<String> initIsMonitored() {
        DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ",
                "Entering initIsMonitored");
        JComboBox<String> ifIsMonitoredComboBox = new JComboBox<String>();

        ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
        ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE"));

        if (resTypeInfo.getResStyleType() == 7) {
            switch (resTypeInfo.getDeviceSeriesTemplateType()) {
                case 1:
                    ifIsMonitoredComboBox
                            .addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                    break;
                case 2:
                    ifIsMonitoredComboBox
                            .addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    break;
                case 6:
                    ifIsMonitoredComboBox
                            .addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
                    ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                    break;
                default:
                    break;
            }
        } else if (PluginCommonUtil.isPTNRes(resTypeInfo) || resTypeInfo.getResStyleType() == 5) {
            // add "data", "tca" and "both" items
            ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
            ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
            ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
            ifIsMonitoredComboBox.setSelectedIndex(0);

            DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ",
                    "Exiting initIsMonitored");
            return ifIsMonitoredComboBox;
        } else {
            switch (resTypeInfo.getResStyleType()) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 8:
                    ifIsMonitoredComboBox
                            .addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                    break;
                case 4:
                case 5:
                    // add "data", "tca" and "both" items
                    ifIsMonitoredComboBox
                            .addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
                    ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
                    ifIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
                    break;
                default:
                    break;
            }
        }
        ifIsMonitoredComboBox.setSelectedIndex(0);
        DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ", "Exiting initIsMonitored");
        return ifIsMonitoredComboBox;
    }

    /**
     * Check the sting is empty after trim.
     * 
     * @param str
     *            string to check
     * @return true if the string is empty
     */
    private boolean checkTrimEmpty(String str) {
        if (str == null) { //if str is null
            return true;
        }
        for (int i = 0; i < str.length(); i++) { //iterate str
            if (!Character.isWhitespace(str.charAt(i))) { //if not empty
                return false;
            }
        }
        return true;
    }

    /**
     * Added to the name field, the IS_MONITOR box and every condition field. On key release, Enter
     * or F3 runs searchButtonActionPerformed on the event thread without the progress dialog, and
     * Escape disposes the dialog.
     */
    private class KeyListener extends KeyAdapter {
        @Override
        public void keyReleased(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_F3) {
                searchButtonActionPerformed();
            }

            if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                dispose();
            }
        }
    }

    /**
     * Get Resource lists
     */
    class GetResourceList implements Runnable {
        /**
         * Runs the search and hides the progress dialog afterwards
         */
        public void run() {
            // Runs on the thread started by ProgressDialog, so the search work stays off the event
            // thread while the modal progress dialog shows; Swing changes are queued with
            // invokeLater.
            DebugTracer.trace(1, this.getClass().getName(), "search action ",
                    "PMS Thread -->Entering searchButtonActionPerformed thread");

            try {
                searchButtonActionPerformed();

            } catch (Exception e) {
                // On failure, the progress dialog is hidden and an error is shown on the event
                // thread, then this dialog is disposed. The finally block queues its own cleanup
                // after this one, and invokeLater runs them in that order.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        DebugTracer.trace(1, this.getClass().getName(), "search action ",
                                "PMS Thread -->Entering progress dialog visible false thread");
                        progressDialog.setVisible(false);
                        CommonUtility.showErrorMsgDlg(
                                PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"), 0);

                        DebugTracer.trace(1, this.getClass().getName(), "search action ",
                                "PMS Thread -->Exiting progress dialog visible false thread");
                    }
                });
                DebugTracer.trace(
                        " An exception occurred while getting resource information\n " + e);
                DebugTracer.trace(e);
                cancelButtonActionPerformed();
            } finally {
                // Queued whatever the outcome: it hides and disposes the progress dialog and
                // clears the field, so progressDialog is null again after each search.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        DebugTracer.trace(1, this.getClass().getName(), "search action ",
                                "PMS Thread -->Entering progress dialog visible false thread");
                        progressDialog.setVisible(false);
                        progressDialog.dispose();
                        progressDialog = null;
                        DebugTracer.trace(1, this.getClass().getName(), "search action ",
                                "PMS Thread -->Exiting progress dialog visible false thread");
                    }
                });
            }
            DebugTracer.trace(1, this.getClass().getName(), "search action ",
                    "PMS Thread -->Exiting searchButtonActionPerformed thread");
        }
    }

    /**
     * Modal, closable dialog showing an animated icon and the task text while the worker runs. Its
     * constructor starts the worker before the caller shows it, so the search may already be under
     * way when setVisible(true) is reached.
     */
    private class ProgressDialog extends BaseInternalDialog {
        private static final long serialVersionUID = 7548584269900665933L;

        private ResourceMng oIconResource = ResourceMng.getInstance();

        private JLabel oProgressLbl = null;

        ProgressDialog(String process) {
            super();
            setModal(true);
            setClosable(true);
            PMSFrameworkUtil.setSeparate(this);
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            initProgressDialog(process);
            // Starting the worker here means each new ProgressDialog runs exactly one search.
            getResourceList();
        }

        /**
         * Initialize the progress dialog.
         */
        public void initProgressDialog(String process) {
            ImageIcon oProgressIcon = (ImageIcon) oIconResource.getIconDirect("pms/commonProgress.gif");
            oProgressLbl = new JLabel(oProgressIcon);
            // The border title reads as the task text, a comma, then the localized please-wait
            // text.
            oProgressLbl.setBorder(BorderFactory.createTitledBorder(
                    process + "," + PerfResourceMgr.getInstance().getResString("PLEASE_WAIT")));
            setTitle(PerfResourceMgr.getInstance().getResString("BROWSE_DQ_PROGRESS_TITLE"));
            getContentPane().setLayout(new GridBagLayout());
            getContentPane().add(oProgressLbl, new GridBagConstraints(0, 1, 2, 1, 1.0, .5, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 5, 5), 0, 0));
            getContentPane().add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, .5, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(3, 2, 5, 5), 0, 0));
            setSize(490, 100);
            setResizable(false);
        }

        /**
         * Perform the specified processing for the progress dialog
         *
         * @param progressBar
         *            the progress bar dialog
         */
        public void perform(IProgressBarDlg progressBar) {

        }

        /**
         * Get the Resource list from the server.
         */
        public void getResourceList() {
            // A new thread per search that nothing joins; results reach the UI only through the
            // query panel and the queued cleanup.
            Thread thread = new Thread(new GetResourceList());
            thread.start();
        }
    }
}
