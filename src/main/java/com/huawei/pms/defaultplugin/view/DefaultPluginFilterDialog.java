/*
 * A modal Swing dialog that collects filter conditions for one resource type and hands them to a
 * DefaultPluginQueryPanel. The constructor first loads the visible filterable column keys into
 * oConditionList. It then lays out a resource-name field, one input per condition key and an
 * optional monitor combo box. Each input is chosen from the pattern of its resource key and stored
 * in nameValueMap under that key. On search, searchButtonActionPerformed walks oConditionList,
 * reads each mapped input by its component type, normalizes address and code values and drops
 * blanks, then passes the result to the query panel before disposing. Enter or F3 in an input, the
 * Escape key and the two buttons all lead to the same search or cancel paths.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.multifilter.common.MultiFilterIfSpeedField;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.PerfConstants;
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
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.commstyle.commini.AreaDescContainer;
import com.swimap.iview.commstyle.commini.CommStyleInfo;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.commstyle.commini.DescContainer;
import com.swimap.iview.templates.textfield.MACAddressTextField;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Raw JComboBox casts and the raw combo built from a CodeValue model need these suppressions.
 * Every input row is positioned by accumulated top insets rather than by grid cells, so row order
 * equals the order of oConditionList.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DefaultPluginFilterDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = -126869007519109052L;
    // Index of the last group in a dotted IPv4 address (groups 0 to 3); getProcessedValue writes
    // no separator after this index.
    private static final int IPV4COUNT = 3;
    // Index of the last of the eight IPv6 groups, used the same way as IPV4COUNT.
    private static final int IPV6COUNT = 7;
    // Index of the last of the six MAC address groups, used the same way as IPV4COUNT.
    private static final int MACCOUNT = 5;
    private static final String DOTSEPERATOR = ".";
    private static final String COLONSEPERATOR = ":";
    private final transient PluginControllerUtil oPluginUtil = PluginControllerUtil.getInstance();
    private final PluginResourceMgr oResMgr = PluginResourceMgr.getInstance();

    // A single instance is shared by every plain text condition field, so it must not keep
    // per-field state beyond the component it last handled.
    private transient MouseMotionAdapter oToolTipAdapter;

    // Shared by all IPv4, IPv6 and MAC inputs; it picks the range hint from the concrete class of
    // the component under the mouse.
    private transient MouseMotionListener oToolTipTextAdapter;
    private JTextField oResourceNameField;
    private JComboBox<String> oMonitorComboBox;
    private JPanel oFilterPanel;
    // Maps each condition key to its input. addConditionByList rebuilds it, and the search reads
    // it back with the same keys, so a key repeated in oConditionList keeps only its last input.
    private Map<String, JComponent> nameValueMap;
    // Keys of the visible filter columns, in display order. Search iterates this list, not the
    // map, so the output order follows the column order.
    private List<String> oConditionList;
    private final DefaultPluginQueryPanel oDefaultQueryPanel;
    private final ResourceTypeInfo oResTypeInfo;
    private final TableColumnInfo oColInfo;
    // Window height captured once after sizing; the resize listener forces the dialog back to it
    // so that only the width can change.
    private int constHeight;

    public DefaultPluginFilterDialog(ResourceTypeInfo oResTypeInfo, DefaultPluginQueryPanel aDefaultQueryPanel,
            TableColumnInfo oColInfo)
    {
        // Modal, so input to the owner windows is blocked until the dialog is disposed by search,
        // cancel, Escape or close.
        this.setModal(true);

        PMSFrameworkUtil.setParentWindow(this);

        // Resizing stays off while the size is computed in initialize, which turns it back on
        // after fixing the minimum size and constHeight.
        setResizable(false);
        this.oResTypeInfo = oResTypeInfo;
        oDefaultQueryPanel = aDefaultQueryPanel;
        this.oColInfo = oColInfo;
        // initConditionList must run before initialize, because addConditionByList builds one row
        // per list entry. Its boolean result is not checked: on failure the dialog is still built,
        // with no condition rows if the column lookup failed.
        initConditionList();
        initialize();
    }

    // Fetches the column info for the resource type, turns it into column keys and keeps only the
    // keys visible in oColInfo. Returns false when there are no keys or when the plugin lookup
    // throws; in that case an error dialog is shown and oConditionList stays as far as it was
    // filled.
    private boolean initConditionList()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
                "Entering the initConditionList");
        List<PluginColumnNameInfo> oColumnList = null;
        List<String> oColumnKeyList = null;
        oConditionList = new ArrayList<String>();
        try
        {
            // The list is created before the try block, so callers never see a null oConditionList
            // even when this lookup throws.
            oColumnList = oPluginUtil.getPluginColumnNameInfo(oResTypeInfo.getResTypeID(), false, true);
            oColumnKeyList = oPluginUtil.getPluginColumnKey(oColumnList);
            if (null == oColumnKeyList || oColumnKeyList.isEmpty())
            {
                return false;
            }
            int iSize = oColumnKeyList.size();
            for (int i = 0; i < iSize; i++)
            {
                if (TableCustomizeUtil.isFieldVisible(oColumnKeyList.get(i), oColInfo))
                {
                    // skip the PortSpeed column for resource type 90002
                    if (!(90002 == oResTypeInfo.getResTypeID()
                            && oColumnKeyList.get(i).equals("PortSpeed")))
                    {
                        oConditionList.add(oColumnKeyList.get(i));

                    }
                }
            }
        }
        catch (PluginException e)
        {
            // The error dialog is placed relative to the component three levels up the parent
            // chain, and it carries the exception's error code.
            PluginCommonUtil.showErrorMsgDlg(getParent().getParent().getParent(),
                    "Failed to get link condition list info.", e.getErrorCode());
            return false;
        }
        DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
                "Exiting the initConditionList");
        return true;

    }

    // On each mouse move over a plain text field, copies the current text into the tooltip so that
    // values too long for the field can still be read. When the text is empty the tooltip is left
    // as it was.
    static class InnerMouseMotionAdapter extends MouseMotionAdapter
    {
        JTextField oTextField;

        @Override
        public void mouseMoved(MouseEvent ex)
        {
            oTextField = (JTextField) ex.getComponent();
            if (oTextField.getText().length() != 0)
            {
                oTextField.setToolTipText(oTextField.getText());
            }
        }

    }

    // Shows the allowed input range as a tooltip for address fields. IPv4 and MAC fields get a
    // fixed resource text. IPv6 fields choose a resource key from the mode the field reports:
    // modes 0, 1 and 2 each have their own key, and any other mode falls back to the IPv4 range
    // text.
    static class Inner2MouseMotionAdapter extends MouseMotionAdapter
    {
        IPv6TextField oIPV6Field;
        IPV4TextField oIPField;
        MACAddressTextField macAddres;

        @Override
        public void mouseMoved(MouseEvent ex)
        {
            String strToolTipText;
            Component oComp = ex.getComponent();
            if (oComp instanceof IPV4TextField)
            {
                oIPField = (IPV4TextField) ex.getComponent();
                oIPField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
            }
            else if (oComp instanceof IPv6TextField)
            {
                oIPV6Field = (IPv6TextField) oComp;
                int iAddrMode = oIPV6Field.getAddressMode();
                switch (iAddrMode)
                {
                case 0:
                    strToolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_1";
                    break;
                case 1:
                    strToolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_2";
                    break;
                case 2:
                    strToolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_3";
                    break;
                default:
                    strToolTipText = "RANGE_OF_IP_FIELD";
                    break;
                }
                oIPV6Field.setToolTipText(PerfResourceMgr.getInstance().getResString(strToolTipText));
            }
            else if (oComp instanceof MACAddressTextField)
            {
                macAddres = (MACAddressTextField) ex.getComponent();
                macAddres.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_MAC_FIELD"));
            }
        }

    }

    // Builds the panel top to bottom while keeping a running vertical offset iAxisY. For example,
    // three plain text conditions move it from 10 to 100 (30 per row), a visible monitor row makes
    // it 130, the button row makes it 161, and the extra 97 gives a window height of 258. A long
    // list is capped at 470, and the scroll pane around the panel takes the overflow.
    private void initialize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Entering initialize");
        oFilterPanel = new JPanel();
        oToolTipAdapter = new InnerMouseMotionAdapter();
        oToolTipTextAdapter = new Inner2MouseMotionAdapter();

        oResourceNameField = PerfCommonUtil.getNameTextField();
        oResourceNameField.setBounds(new Rectangle(110, 25, 191, 20));
        oResourceNameField.setCaretPosition(0);
        // One key listener is shared by the name field and the monitor combo; addConditionByList
        // makes a separate instance for the condition inputs.
        KeyAdapter oKeyListener = new KeyListener();
        oResourceNameField.addKeyListener(oKeyListener);

        JLabel oMonitoredLabel = getLabelByStr(oResMgr.getResString("IS_MONITOR"));
        oMonitorComboBox = initIsMonitored();
        oMonitorComboBox.setBounds(new Rectangle(140, 17, 191, 20));
        oMonitorComboBox.addKeyListener(oKeyListener);

        JButton oSearchButton = new JButton(oResMgr.getResString("SearchButton"));
        oSearchButton.setMnemonic(KeyEvent.VK_C);
        oFilterPanel.setLayout(new GridBagLayout());
        JLabel oResourceNameLabel = getLabelByStr(oResMgr.getResString("RES_NAME"));
        // Labels are anchored north-west with a left inset of 10, and inputs north-east with a
        // left inset of 230 and horizontal fill, so every input starts right of the label column
        // and stretches with the dialog width.
        oFilterPanel.add(oResourceNameLabel, new GridBagConstraints(0, 0, 0, 0, 1d, 1d, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 5), 0, 0));

        oResourceNameField.setPreferredSize(new Dimension(80, 20));
        oFilterPanel.add(oResourceNameField, new GridBagConstraints(1, 0, 0, 0, 1.0d, 1.0d, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 230, 0, 10), 0, 0));
        // Starts at the same top inset as the name row, so the first condition row lands one
        // row-step below it.
        int iAxisY = 10;
        // The returned offset is the top inset of the last condition row, so the monitor row and
        // the buttons continue below it.
        iAxisY = addConditionByList(iAxisY, oConditionList);

        // The monitor controls are always created, but they are only added when the IS_MONITOR
        // column is visible; search still reads the combo either way.
        if (TableCustomizeUtil.isFieldVisible("IS_MONITOR", oColInfo))
        {
            // Adds a 10 pixel gap plus the 20 pixel row height, the same step that plain condition
            // rows use.
            iAxisY = iAxisY + 10 + 20;
            oFilterPanel.add(oMonitoredLabel, new GridBagConstraints(0, 1, 0, 0, 1d, 1d, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(iAxisY, 10, 0, 5), 0, 0));
            oMonitorComboBox.setPreferredSize(new Dimension(80, 20));
            oFilterPanel.add(oMonitorComboBox, new GridBagConstraints(1, 1, 0, 0, 1d, 1d, GridBagConstraints.NORTHEAST,
                    GridBagConstraints.HORIZONTAL, new Insets(iAxisY, 230, 0, 10), 0, 0));
        }

        oSearchButton.setPreferredSize(new Dimension(80, 21));
        JButton oCancelButton = new JButton(oResMgr.getResString("CancelButton"));
        oCancelButton.setPreferredSize(new Dimension(80, 21));
        iAxisY = iAxisY + 20 + 10 + 1;
        // Both buttons share one anchor at the bottom-right corner; a right inset of 100 for
        // Search and 10 for Cancel places Search to the left of Cancel.
        oFilterPanel.add(oSearchButton, new GridBagConstraints(0, 2, 0, 0, 1.0d, 1.0d, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.NONE, new Insets(iAxisY, 0, 10, 100), 0, 0));
        oFilterPanel.add(oCancelButton, new GridBagConstraints(0, 2, 0, 0, 1.0d, 1.0d, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.NONE, new Insets(iAxisY, 0, 10, 10), 0, 0));
        // A fixed 97 pixels is added to the content offset to get the window height.
        iAxisY += 97;

        // Caps the window height at 470; for example an offset of 610 from twenty rows gives 470,
        // and the rest is reached by scrolling.
        int fixIAxisY = iAxisY > 470 ? 470 : iAxisY;
        this.setSize(new Dimension(700, fixIAxisY));

        // The minimum size is taken from the computed size before resizing is enabled, so the
        // dialog can never shrink below its first layout.
        this.setMinimumSize(getSize());
        this.constHeight = getHeight();
        this.setResizable(true);
        ActionListener oListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The command strings compared here are assigned to the buttons just below, and
                // the comparison ignores case.
                if (e.getActionCommand().equalsIgnoreCase("search"))
                {
                    searchButtonActionPerformed();
                }
                else if (e.getActionCommand().equalsIgnoreCase("cancel"))
                {
                    cancelButtonActionPerformed();
                }
            }
        };
        oSearchButton.addActionListener(oListener);
        oCancelButton.addActionListener(oListener);

        oSearchButton.setActionCommand("search");
        oCancelButton.setActionCommand("cancel");

        this.setLayout(new GridBagLayout());

        // The filter panel sits inside a scroll pane that fills the content pane, so rows beyond
        // the capped height stay reachable.
        JScrollPane scrollPane = new JScrollPane(oFilterPanel);
        scrollPane.setSize(new Dimension(700, fixIAxisY));

        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        this.getContentPane().add(scrollPane, new GridBagConstraints(0, 0, 0, 0, 1.0d, 1.0d, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        this.setTitle(oResMgr.getResString("SearchTitle"));

        Toolkit oToolkit = Toolkit.getDefaultToolkit();
        Dimension oScreenSize = oToolkit.getScreenSize();
        // Centers the dialog on the screen, then shifts it 50 pixels right and 45 pixels up.
        int x = (oScreenSize.width - this.getWidth()) / 2;
        int y = (oScreenSize.height - this.getHeight()) / 2;

        this.setLocation(x + 50, y - 45);

        // Escape is bound on the root pane, both for a focused descendant and for the window as a
        // whole, so it cancels wherever the focus is. Inputs that carry KeyListener also dispose
        // on Escape themselves.
        Action oEscapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -3810250373939181153L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", oEscapeKeyAction);
        // Connects the platform help key on the root pane to the help resource registered under
        // INSTANCE_MGMT.
        HelpManager.getInstance().enableHelpKey(this.rootPane,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        oSearchButton.setName(oResMgr.getResString("PMS_LINKFILTERDIALOG_searchButton"));
        oCancelButton.setName(oResMgr.getResString("PMS_LINKFILTERDIALOG_cancelButton"));

        // keep the dialog height fixed; only the width follows resizing
        ComponentAdapter resizeAdapter = new ComponentAdapter()
        {

            @Override
            public void componentResized(ComponentEvent e)
            {
                Component dlg = (Component) e.getSource();
                // constHeight was recorded before this listener was added, so the height enforced
                // here is the one from the first layout.
                dlg.setSize(dlg.getWidth(), constHeight);
            }
        };
        this.addComponentListener(resizeAdapter);

        setComponentCodes();
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Exiting initialize");
        setComponentCodes();
    }

    // Gives the panel, the fields and the dialog component names; all but the panel take their
    // names from resource strings.
    private void setComponentCodes()
    {

        oFilterPanel.setName("PMS_DEFAULTFILTERDIALOG_m_FilterPanel");
        oResourceNameField.setName(oResMgr.getResString("PMS_DEFAULTFILTERDIALOG_m_resNameField"));
        oMonitorComboBox.setName(oResMgr.getResString("PMS_DEFAULTFILTERDIALOG_m_isMonitorComboBox"));
        this.setName(oResMgr.getResString("PMS_DEFAULTFILTERDIALOG"));
    }

    // The tooltip holds the bare text while the label text adds the localized colon, so a name of
    // Name gives a label of Name followed by that colon.
    private JLabel getLabelByStr(String strColumnName)
    {
        JLabel oLabel = new JLabel();
        oLabel.setToolTipText(strColumnName);
        String strLabelName = strColumnName + oResMgr.getResString("colon");
        oLabel.setText(strLabelName);
        return oLabel;
    }

    // Adds one label and one input row per condition key and fills nameValueMap. The input type is
    // picked from the resource key, built as the type ID, an underscore and the column key; for
    // type 123 and key IF_MAC the key is 123_IF_MAC. The branch order matters: IPv4, IPv6, MAC,
    // interface class, active state and service status are tested first, then admin and operator
    // status, speed, port mode, port role, extension-attribute combos, and finally plain text.
    // Returns the top inset of the last row.
    private int addConditionByList(int iAxisY, List<String> conditionList)
    {
        KeyAdapter oKeyListener = new KeyListener();
        // Style file whose first area descriptor supplies the code lists for extension-attribute
        // combo boxes.
        String strFilePath = ConfigurationInfo.getInstance().getPMSStylePath() + "conf" + File.separatorChar + "pm"
                + File.separatorChar + "AccessExtAttributes";

        CommStyleInfo oInfo = CommStyleManager.getInstance().getCommonStyleFileByPath(strFilePath);
        AreaDescContainer oAreaDesc = null;
        // When the style file cannot be loaded, oAreaDesc stays null and extension-attribute keys
        // fall through to plain text fields.
        if (null != oInfo)
        {
            oAreaDesc = oInfo.getAreaDescContainer(0);
            DebugTracer.trace(1, this.getClass().getName(), "addConditionByList ", String
                    .format(Locale.ROOT, "strFilePath = %s CommStyleInfo = %s oAreaDesc = %s", strFilePath, oInfo, oAreaDesc));
        }
        else
        {
            DebugTracer.trace(1, this.getClass().getName(), "addConditionByList ", "oInfo is null");
        }

        int iLabelY = iAxisY;
        JLabel oConditionLable = null;
        String oConditionKey = "";
        // A fresh map is created on every call, so only the inputs built here are reachable from
        // search.
        nameValueMap = new HashMap<String, JComponent>();

        String strCondition = "";
        String strResKey = "";
        String strName = "";

        int iSize = conditionList.size();
        for (int i = 0; i < iSize; i++)
        {
            oConditionLable = new JLabel();
            oConditionKey = conditionList.get(i);
            // The same typed key serves as the resource key for the label text and as the pattern
            // tested by every branch below.
            strResKey = new StringBuilder().append(oResTypeInfo.getResTypeID()).append('_').append(oConditionKey).toString();
            strName = PluginResourceMgr.getInstance().getResString(strResKey);
            strCondition = strName.trim() + PerfResourceMgr.getInstance().getResString("colon");
            // RunStatus is looked up by its bare column key, while every other key is looked up by
            // its typed resource key.
            boolean isAccessExtAttrType = "RunStatus".equals(oConditionKey) ? PMSUtil.isAccessExtAttrType(oConditionKey) : PMSUtil.isAccessExtAttrType(strResKey);
            oConditionLable.setText(strCondition);
            oConditionLable.setToolTipText(strName);

            JComponent o =null;
            int height = 20;
            // isIPV4AddressFiled is tested before the IPv6 branch, so a key that matches both of
            // them gets an IPv4 field.
            if (isIPV4AddressFiled(strResKey))
            {
                IPV4TextField oIPField = new IPV4TextField();
                oIPField.addMouseMotionListener(oToolTipTextAdapter);
                o = oIPField;
            }
            else if (strResKey.contains("IP") && strResKey.endsWith("V6"))
            {
                // The IPv6 field is given modes 0 and 2; Inner2MouseMotionAdapter later builds its
                // hint from whichever mode the field reports.
                int[] ai = new int[2];
                ai[0] = 0;
                ai[1] = 2;

                IPv6TextField oIPField = new IPv6TextField("", true, ai);
                oIPField.addMouseMotionListener(oToolTipTextAdapter);
                o = oIPField;
                // IPv6 rows are 25 pixels tall, so this row steps the offset by 35 instead of 30.
                height = 25;
            }
            else if (strResKey.contains("IF_MAC"))
            {
                MACAddressTextField oMACAddress = new MACAddressTextField();

                oMACAddress.setSeparator(':');
                oMACAddress.addMouseMotionListener(oToolTipTextAdapter);
                // The field's current address is passed through getDefaultMACAddress, which turns
                // an empty or all-zero value into the blank mask that search later treats as no
                // condition.
                oMACAddress.setMACAddress(getDefaultMACAddress(oMACAddress.getMACAddress()));
                oMACAddress.addMouseMotionListener(oToolTipTextAdapter);
                o = oMACAddress;
            }

            else if (strResKey.indexOf("IF_CLASS") != -1)
            {
                o = initInterfaceClass();
            }
            else if (strResKey.endsWith("ACT_STATE"))
            {
                o = PluginCommonUtil.initActiveState();
            }
            else if (strResKey.endsWith("SERVICE_STATUS"))
            {
                o = initServiceStatus();
            }
            else if ((!oConditionKey.equals("IF_ADMIN_STATUS"))
                    && (!oConditionKey.equals("IF_OPERATOR_STATUS")))
            {
                // The dedicated speed field is only used when PMSUtil reports unit-suffix support;
                // otherwise speed keys fall through to the checks below and usually end as plain
                // text.
                if ((oConditionKey.equals("IF_SPEED") || oConditionKey.equals("IfSpeed")) && PMSUtil.isKMGSupported())
                {
                    o = new MultiFilterIfSpeedField();
                }
                else
                {
                    if (strResKey.endsWith("PORT_MODE"))
                    {
                        o = initPortModeStatus(strResKey);
                    }
                    else if (strResKey.endsWith("PORT_ROLE"))
                    {
                        o = initPortRoleStatus(strResKey);
                    }

                    else if (isAccessExtAttrType && null != oAreaDesc)
                    {
                        DefaultComboBoxModel<CodeValue> oModel = new DefaultComboBoxModel<CodeValue>();
                        DescContainer[] oDescContainer = oAreaDesc.getDescContainer();

                        for (DescContainer oDescObj : oDescContainer)
                        {
                            if ((Integer.parseInt(oDescObj.getDescName()) == oResTypeInfo.getResTypeID()
                                    || String.valueOf(90122)
                                    .equals(oDescObj.getDescName()))
                                    && 0 == oModel.getSize())
                            {
                                oModel = TableCustomizeUtil.populateModel(oConditionKey, oModel,
                                        oDescObj.getDescContainer());
                            }
                        }

                        o = new JComboBox(oModel);
                    }
                    else
                    {
                        // Plain text fields share the text tooltip adapter, so their tooltip shows
                        // the typed value.
                        JTextField oTextField = PerfCommonUtil.getSimpleLimitTextField();
                        oTextField.addMouseMotionListener(oToolTipAdapter);
                        o = oTextField;
                    }
                }
            }
            else
            {
                o = PluginCommonUtil.initAdminOrOperatorStatus();
            }
            o.addKeyListener(oKeyListener);
            // Components are named conditionFiled plus the row index, which keeps the names unique
            // even when two keys share a label.
            o.setName(("conditionFiled") + i);
            nameValueMap.put(oConditionKey, o);
            // Each row moves down by a 10 pixel gap plus its height, so with a starting value of
            // 10 the first plain row sits at 40 and the second at 70.
            iLabelY = iLabelY + 10 + height;
            oFilterPanel.add(oConditionLable, new GridBagConstraints(0, 2, 0, 0, 1.0d, 1.0d, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(iLabelY, 10, 10, 10), 0, 0));
            // IPv4 and IPv6 fields keep their own preferred size; all other inputs are forced to
            // 80 by 20 and then widened by the horizontal fill.
            if (!(isIPV4AddressFiled(strResKey) || (strResKey.contains("IP") && strResKey.endsWith("V6"))))
            {
                o.setPreferredSize(new Dimension(80, 20));
            }
            oFilterPanel.add((Component) o, new GridBagConstraints(0, 2, 0, 0, 1d, 1d, GridBagConstraints.NORTHEAST,
                    GridBagConstraints.HORIZONTAL, new Insets(iLabelY, 230, 10, 10), 0, 0));

        }

        return iLabelY;
    }

    // Maps an empty or all-zero MAC value to the blank mask with colon separators. Any other
    // non-null value has its colons replaced by dashes, so AA:BB becomes AA-BB. Null stays null.
    private String getDefaultMACAddress(String strValue)
    {
        String tempStr = strValue;
        if (null != tempStr && (tempStr.equals("") || "00:00:00:00:00:00".equals(tempStr) || "00-00-00-00-00-00".equals(tempStr)))
        {
            tempStr = "  :  :  :  :  :  ";
            return tempStr;
        }
        if (null != tempStr)
        {
            tempStr = tempStr.replaceAll(":", "-");
            return tempStr;
        }

        return null;
    }

    // Three-entry interface class combo with the first entry selected; search sends the text of
    // the selected item.
    private JComboBox<String> initInterfaceClass()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initInterfaceClass ", "Entering initInterfaceClass");
        final JComboBox<String> oIfClassComboBox = new JComboBox<String>();
        oIfClassComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
        oIfClassComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"));
        oIfClassComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB"));
        oIfClassComboBox.setSelectedIndex(0);
        DebugTracer.trace(1, this.getClass().getName(), "initInterfaceClass ", "Exiting initInterfaceClass");
        return oIfClassComboBox;
    }

    // Service status combo offering ALL, yes and no, with ALL selected; the selected text is what
    // search sends.
    private JComboBox<String> initServiceStatus()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initServiceStatus ", "Entering initServiceStatus");
        final JComboBox<String> oHasServicecombo = new JComboBox<String>();
        oHasServicecombo.addItem(PerfResourceMgr.getInstance().getResString("ALL"));
        oHasServicecombo.addItem(PerfResourceMgr.getInstance().getResString("HAS_SERVICE_YES"));
        oHasServicecombo.addItem(PerfResourceMgr.getInstance().getResString("HAS_SERVICE_NO"));
        oHasServicecombo.setSelectedIndex(0);
        DebugTracer.trace(1, this.getClass().getName(), "initServiceStatus ", "Exiting initServiceStatus");
        return oHasServicecombo;
    }

    // Takes the type ID from the part of the key before the first underscore, which
    // addConditionByList always includes. It then reads a comma-separated list from the resource
    // named after that ID and PORT_MODE. A list of 1,3 yields ALL followed by the PORT_MODE_1 and
    // PORT_MODE_3 texts. An empty list leaves only ALL.
    private JComboBox<String> initPortModeStatus(String strResKey)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initServiceStatus ", "Entering initPortModeStatus");
        final JComboBox<String> oHasPortModecombo = new JComboBox<String>();

        String strResTypeID = strResKey.substring(0, strResKey.indexOf('_'));
        String strItemsToAdd = PerfResourceMgr.getInstance().getResString(strResTypeID + "_PORT_MODE");
        StringTokenizer strToken = new StringTokenizer(strItemsToAdd, ",");
        oHasPortModecombo.addItem(PerfResourceMgr.getInstance().getResString("ALL"));

        while (strToken.hasMoreTokens())
        {
            String strItem = PerfResourceMgr.getInstance().getResString("PORT_MODE_" + strToken.nextToken());
            oHasPortModecombo.addItem(strItem);
        }
        return oHasPortModecombo;
    }

    // Builds the same kind of list as initPortModeStatus, but only tokens 1 and 2 are translated
    // through PORT_ROLE resources, and any other token is added as written. For example 1,2,5
    // yields ALL, the two role texts and 5.
    private JComboBox<String> initPortRoleStatus(String strResKey)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initPortRoleStatus ", "Entering initPortRoleStatus");
        String strResTypeID = strResKey.substring(0, strResKey.indexOf('_'));
        String strItemsToAdd = PerfResourceMgr.getInstance().getResString(strResTypeID + "_PORT_ROLE");
        StringTokenizer strToken = new StringTokenizer(strItemsToAdd, ",");
        final JComboBox<String> portRoleComBo = new JComboBox<String>();

        portRoleComBo.addItem(PerfResourceMgr.getInstance().getResString("ALL"));
        String strItem = "";
        while (strToken.hasMoreTokens())
        {
            String nextToken = strToken.nextToken();
            switch (nextToken)
            {
            case "1":
                strItem = PerfResourceMgr.getInstance().getResString(("PORT_ROLE_" + 1));
                break;
            case "2":
                strItem = PerfResourceMgr.getInstance().getResString(("PORT_ROLE_" + 2));
                break;
            default:
                strItem = nextToken;
                break;

            }

            portRoleComBo.addItem(strItem);
        }
        return portRoleComBo;

    }

    // Every combo starts with an entry from the empty resource key and a NONE entry, and index 0
    // is selected. PTN resources and style type 5 also get DATA, TCA and BOTH. Other style types
    // add entries through the switch: 1, 2, 3, 6 and 8 get DATA and BOTH; 4 gets DATA, TCA and
    // BOTH; 7 gets DATA, plus BOTH only for type 60011. Any other style keeps only the two base
    // entries.
    private JComboBox<String> initIsMonitored()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ", "Entering initIsMonitored");
        final JComboBox<String> oIfIsMonitoredComboBox = new JComboBox<String>();

        oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
        oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE"));
        if (PluginCommonUtil.isPTNRes(oResTypeInfo) || oResTypeInfo.getResStyleType() == 5)
        {
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
            oIfIsMonitoredComboBox.setSelectedIndex(0);
            DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ", "Exiting initIsMonitored");
            return oIfIsMonitoredComboBox;
        }
        switch (oResTypeInfo.getResStyleType())
        {
        case 1:
        case 2:
        case 3:
        case 6:
        case 8:
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
            break;
        case 4:
        case 5:
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
            break;
        case 7:
            oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
            if (oResTypeInfo.getResTypeID() == 60011)
            {
                oIfIsMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
            }
            break;
        default:
            break;

        }

        oIfIsMonitoredComboBox.setSelectedIndex(0);
        DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ", "Exiting initIsMonitored");
        return oIfIsMonitoredComboBox;
    }

    // Enter or F3 runs the search and Escape disposes the dialog. Both checks run on every key
    // release, but the key codes are different, so one key release triggers at most one of them.
    private class KeyListener extends KeyAdapter
    {
        @Override
        public void keyReleased(KeyEvent oEvent)
        {
            if (oEvent.getKeyCode() == KeyEvent.VK_ENTER || oEvent.getKeyCode() == KeyEvent.VK_F3)
            {
                searchButtonActionPerformed();
            }
            if (oEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                dispose();
            }

        }
    }

    // Runs the filter only when the query panel has a resource selected; otherwise it shows a
    // message and closes without setting a filter. Conditions are gathered in a fixed order:
    // resource name, monitor state, then each key of oConditionList. Only values that are not
    // blank after trimming are added, and they are added in trimmed form. The list is passed to
    // the panel and the dialog is disposed.
    private void searchButtonActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Entering searchButtonActionPerformed");

        if (!oDefaultQueryPanel.isResSelected())
        {
            CommonUtility.showMessage(this,
                    PerfResourceMgr.getInstance().getResString("PLEASE_SELECT_ATLEAST_ONE_DEVICE"),
                    1);
            dispose();
            return;
        }

        ArrayList<PluginNameAndValue> oNameValueList = new ArrayList<PluginNameAndValue>();
        PluginNameAndValue oNameValue = null;
        String strKey = "RES_NAME";
        String strValue = oResourceNameField.getText();
        if (0 != strValue.trim().length())
        {
            oNameValue = new PluginNameAndValue();
            oNameValue.setPluginColumnName(strKey);
            oNameValue.setPluginColumnValue(strValue.trim());
            oNameValueList.add(oNameValue);
        }

        strKey = "IS_MONITOR";
        // The combo always holds at least two items with index 0 selected, so the selected item is
        // not null here.
        strValue = oMonitorComboBox.getSelectedItem().toString();
        if (0 != strValue.trim().length())
        {
            oNameValue = new PluginNameAndValue();
            oNameValue.setPluginColumnName(strKey);
            oNameValue.setPluginColumnValue(strValue.trim());
            oNameValueList.add(oNameValue);
        }

        int iSize = oConditionList.size();
        for (int i = 0; i < iSize; i++)
        {
            strKey = oConditionList.get(i);
            JComponent oComponent = nameValueMap.get(strKey);
            if (oComponent instanceof IPV4TextField)
            {
                strValue = ((IPV4TextField) oComponent).getIP();
                // processIPAddress drops blank octets and rejoins the rest, so a partly filled
                // address still produces a prefix.
                strValue = processIPAddress(strValue);
            }
            else if (oComponent instanceof IPv6TextField)
            {
                // get address by ignoring spaces
                strValue = ((IPv6TextField) oComponent).getText().trim().replaceAll(" ", "");
                if (((IPv6TextField) oComponent).isEmpty())
                {
                    strValue = "";
                }
                else
                {
                    strValue = processIPV6Address(strValue);
                }
            }
            else if (oComponent instanceof JComboBox)
            {
                Object oVal = ((JComboBox) oComponent).getSelectedItem();
                // CodeValue items send their numeric code, with text-based exceptions tested in
                // this order: ALL becomes -2, the unknown filter value becomes -1 for types 90046
                // and 90070, Unknown becomes 0 and Down becomes -1. A CodeValue with an empty
                // value takes the toString path instead.
                if ((oVal instanceof CodeValue) && !((CodeValue) oVal).getValue().isEmpty())
                {
                    strValue = String.valueOf(((CodeValue) oVal).getCode());
                    if (PerfResourceMgr.getInstance().getResString("ALL").equals(((CodeValue) oVal).getValue()))
                    {
                        strValue = String.valueOf(-2);
                    }
                    else if ((90046 == oResTypeInfo.getResTypeID()
                            || 90070 == oResTypeInfo.getResTypeID())
                            && PerfConstants.UNKNOWN_FILTER.equals(((CodeValue) oVal).getValue()))
                    {
                        strValue = String.valueOf(-1);
                    }
                    else if (PerfResourceMgr.getInstance().getResString(PerfConstants.UNKNOWN)
                            .equals(((CodeValue) oVal).getValue()))
                    {
                        strValue = String.valueOf(0);
                    }
                    else if (PerfResourceMgr.getInstance().getResString(PerfConstants.DOWN)
                            .equals(((CodeValue) oVal).getValue()))
                    {
                        strValue = String.valueOf(-1);
                    }
                }
                else
                {
                    // String combos send the selected text as it is, and a combo with no selection
                    // sends an empty string, which is then skipped.
                    strValue = null == oVal ? "" : oVal.toString();
                }
            }
            else if (oComponent instanceof MACAddressTextField)
            {
                strValue = ((MACAddressTextField) oComponent).getMACAddress();
                // The blank mask set at build time means the user entered nothing, so it becomes
                // an empty string and no condition is added.
                if ("  :  :  :  :  :  ".equals(strValue))
                {
                    strValue = "";
                }
                else
                {
                    strValue = processMACAddress(strValue);
                }
            }
            else if (oComponent instanceof MultiFilterIfSpeedField)
            {
                strValue = ((MultiFilterIfSpeedField) oComponent).getValue();
            }
            else
            {
                // Any input not matched above is read as a JTextField.
                strValue = ((JTextField) oComponent).getText();
            }
            if (0 != strValue.trim().length())
            {
                oNameValue = new PluginNameAndValue();
                oNameValue.setPluginColumnName(strKey);
                oNameValue.setPluginColumnValue(strValue.trim());
                oNameValueList.add(oNameValue);
            }
        }

        PluginNameAndValueList oConditionNameValue = new PluginNameAndValueList();
        oConditionNameValue.setNameValueList(oNameValueList);
        // The component map is attached only while constructFilterStr runs, and is cleared again
        // before the list is handed to the query panel.
        oConditionNameValue.setComponetMap(nameValueMap);
        oConditionNameValue.constructFilterStr(oResTypeInfo.getResTypeID());
        oConditionNameValue.setComponetMap(null);
        oDefaultQueryPanel.setFilterCondition(oConditionNameValue);
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "Exiting searchButtonActionPerformed");
    }

    // Splits on literal dots (the regex escapes the dot) and rejoins through getProcessedValue.
    private String processIPAddress(String strValue)
    {
        String[] ipAddress = strValue.split("\\.");
        return getProcessedValue(ipAddress, DOTSEPERATOR, IPV4COUNT);
    }

    // Splits on colons; group index 5 is the last one that gets no separator after it.
    private String processMACAddress(String strValue)
    {
        String[] ipAddress = strValue.split("\\:");
        return getProcessedValue(ipAddress, COLONSEPERATOR, MACCOUNT);
    }

    // Receives the address with spaces already removed by the caller, and splits it into colon
    // groups up to index 7.
    private String processIPV6Address(String strValue)
    {
        String[] ipAddress = strValue.split("\\:");
        return getProcessedValue(ipAddress, COLONSEPERATOR, IPV6COUNT);
    }

    // Rebuilds an address from its groups and drops blank ones, adding the separator after each
    // kept group unless its index equals iCount. For example 10.1..5 gives 10.1.5, but 10.1 gives
    // 10.1. with a trailing dot because index 1 is not 3. A MAC of AA:BB followed by four blank
    // groups gives AA:BB: in the same way.
    private String getProcessedValue(String[] ipAddress, String strSeperator, int iCount)
    {
        StringBuffer strResult = new StringBuffer();
        for (int i = 0; i < ipAddress.length; i++)
        {
            if (ipAddress[i].trim().length() > 0)
            {
                strResult.append(ipAddress[i]);
                if (i != iCount)
                {
                    strResult.append(strSeperator);
                }
            }
        }
        return strResult.toString();
    }

    // Closes the dialog without changing the query panel's filter; this is shared by the Cancel
    // button and the Escape action.
    public void cancelButtonActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed");
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed");
    }

    // Treats a key as IPv4 when it contains IP and ends with V4, contains DevIPAddr or IfIPAddr,
    // or ends with DEV_IP; for example 123_DevIPAddr matches. Both the input choice and the
    // preferred-size rule in addConditionByList use this test.
    private boolean isIPV4AddressFiled(String strResKey)
    {
        boolean isIPV4Field = false;
        if (strResKey.contains("IP") && strResKey.endsWith("V4"))
        {
            isIPV4Field = true;
        }
        else if (strResKey.contains("DevIPAddr") || strResKey.contains("IfIPAddr"))
        {
            isIPV4Field = true;
        }
        else if (strResKey.endsWith("DEV_IP"))
        {
            isIPV4Field = true;
        }
        return isIPV4Field;
    }

}
