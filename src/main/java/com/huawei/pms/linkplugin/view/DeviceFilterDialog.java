package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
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

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class DeviceFilterDialog extends BaseInternalDialog
{

    private static final long serialVersionUID = 1L;

    private static final int X = 110;

    private static final int Y = 25;

    private static final int WIDTH = 290;

    private static final int HEIGHT = 20;

    private static final int X1 = 110;

    private static final int Y1 = 25;

    private static final int WIDTH1 = 290;

    private static final int HEIGHT1 = 20;

    private static final int X2 = 110;

    private static final int Y2 = 25;

    private static final int WIDTH2 = 290;

    private static final int HEIGHT2 = 25;

    private static final int WIDTH3 = 80;

    private static final int HEIGHT3 = 21;

    private static final int AXIS_Y = 12;

    private static final int X_VAL = 12;

    private static final int Y_VAL = 12;

    private static final int WIDTH_VAL = 110;

    private static final int HEIGHT4 = 20;

    private static final int X_VAL2 = 140;

    private static final int Y_VAL1 = 12;

    private static final int WIDTH_VAL1 = 290;

    private static final int HEIGHT5 = 20;

    private static final int INT_30 = 30;

    private static final int INT_35 = 35;

    private static final int X_VAL1 = 212;

    private static final int WIDTH4 = 475;

    private static final int INT_40 = 40;

    private final PluginResourceMgr oResMgr = PluginResourceMgr.getInstance();

    private JTextField oNETypeField;

    private JTextField oNENameField;

    private IPv6TextField oNEIPAddressField;

    private JLabel oNETypeLabel;

    private JLabel oNENameLabel;

    private JLabel oNEIPAddressLabel;

    /**
     * Marked transient because MouseMotionAdapter is not Serializable.
     */
    private transient MouseMotionListener oToolTipTextAdapter;

    private int iPanelType;

    private JPanel oFilterPanel;

    private JPanel oButtonPanel;

    private LinkCreateDialog oLinkCreateDialog;

    public DeviceFilterDialog(final int aPanelType, final LinkCreateDialog aLinkCreateDialog)
    {
        super();
        setModal(true);

        iPanelType = aPanelType;

        PMSFrameworkUtil.setParentWindow(this);

        setResizable(false);

        oLinkCreateDialog = aLinkCreateDialog;

        // initialize() ends with setVisible(true), so iPanelType and oLinkCreateDialog, which the
        // search handler reads, must be assigned before this call.
        initialize();
    }

    /**
     * Sets the IP range tooltip whenever the mouse moves over an IPv6TextField and ignores events
     * from other components. Being static, it holds no reference to the dialog.
     */
    static class InnerMouseMotionAdapter extends MouseMotionAdapter
    {

        @Override
        public void mouseMoved(final MouseEvent event)
        {
            Component comp = event.getComponent();
            if (comp instanceof IPv6TextField)
            {
                oNeIPAddressField = (IPv6TextField) comp;
                oNeIPAddressField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
            }
        }

        IPv6TextField oNeIPAddressField;
    }

    private void initialize()
    {
        DebugTracer.trace(1, getClass().getName(), "initialize ", "Entering initialize");

        oButtonPanel = new JPanel();
        oFilterPanel = new JPanel();
        oFilterPanel.setLayout(new BorderLayout());
        oFilterPanel.setBorder(new TitledBorder(oResMgr.getResString("FILTER_CONDITION")));

        // NE Type
        oNETypeLabel = getLabelByStr(oResMgr.getResString("DEV_TYPE"));

        oNETypeField = PerfCommonUtil.getNameTextField();
        oNETypeField.setBounds(new Rectangle(X, Y, WIDTH, HEIGHT));
        oNETypeField.setCaretPosition(0);
        // One listener instance is shared by all three input fields, so Enter, F3 and Escape
        // behave the same in each.
        KeyAdapter keyListener = new KeyListener();
        oNETypeField.addKeyListener(keyListener);

        // NE Name
        oNENameLabel = getLabelByStr(oResMgr.getResString("DEV_NAME"));
        oNENameField = PerfCommonUtil.getNameTextField();
        oNENameField.setBounds(new Rectangle(X1, Y1, WIDTH1, HEIGHT1));
        oNENameField.setCaretPosition(0);

        // Key Listener
        oNENameField.addKeyListener(keyListener);

        // These are the address modes offered by the IP field. Mode 3 is the one
        // searchButtonActionPerformed reads as IPv4.
        int[] addressModes =
            {0, 3};
        oNEIPAddressField = new IPv6TextField("", true, addressModes);
        oNEIPAddressField.setBounds(new Rectangle(X2, Y2, WIDTH2, HEIGHT2));

        // NEIPAddress
        oNEIPAddressLabel = getLabelByStr(oResMgr.getResString("DEV_IP"));

        oToolTipTextAdapter = new InnerMouseMotionAdapter();
        oNEIPAddressField.addKeyListener(keyListener);
        oNEIPAddressField.addMouseMotionListener(oToolTipTextAdapter);

        JButton searchButton = new JButton(oResMgr.getResString("SearchButton"));
        searchButton.setMaximumSize(new Dimension(WIDTH3, HEIGHT3));
        searchButton.setMinimumSize(new Dimension(WIDTH3, HEIGHT3));
        searchButton.setPreferredSize(new Dimension(WIDTH3, HEIGHT3));
        searchButton.setMnemonic(KeyEvent.VK_C);

        JButton cancelButton = new JButton(oResMgr.getResString("CancelButton"));
        cancelButton.setMaximumSize(new Dimension(WIDTH3, HEIGHT3));
        cancelButton.setMinimumSize(new Dimension(WIDTH3, HEIGHT3));
        cancelButton.setPreferredSize(new Dimension(WIDTH3, HEIGHT3));

        oFilterPanel.setLayout(new XYLayout());
        int axisY = AXIS_Y;
        oFilterPanel.add(oNETypeLabel, new XYConstraints(X_VAL, Y_VAL, WIDTH_VAL, HEIGHT4));
        oFilterPanel.add(oNETypeField, new XYConstraints(X_VAL2, Y_VAL1, WIDTH_VAL1, HEIGHT5));

        // Each row sits X_VAL + HEIGHT5 = 12 + 20 = 32 pixels below the previous one, which puts
        // the rows at y = 12, 44 and 76.
        axisY = axisY + X_VAL + HEIGHT5;
        oFilterPanel.add(oNENameLabel, new XYConstraints(X_VAL, axisY, WIDTH_VAL, HEIGHT4));
        oFilterPanel.add(oNENameField, new XYConstraints(X_VAL2, axisY, WIDTH_VAL1, HEIGHT5));

        axisY = axisY + X_VAL + HEIGHT5;
        oFilterPanel.add(oNEIPAddressLabel, new XYConstraints(X_VAL, axisY, WIDTH_VAL, HEIGHT4));
        oFilterPanel.add(oNEIPAddressField, new XYConstraints(X_VAL2, axisY, WIDTH_VAL1, HEIGHT2));

        axisY += INT_30;

        oButtonPanel.add(searchButton, new XYConstraints(X, axisY + INT_35, WIDTH3, HEIGHT5));
        oButtonPanel.add(cancelButton, new XYConstraints(X_VAL1, axisY + INT_35, WIDTH3, HEIGHT5));

        // axisY is 106 before this line and becomes 106 + 12 + 20 + 35 = 173, so the dialog ends
        // up 475 by 213 pixels.
        axisY = axisY + X_VAL + HEIGHT5 + INT_35;
        setSize(WIDTH4, axisY + INT_40);

        ActionListener oActListener = new ActionListener() {
            public void actionPerformed(final ActionEvent event)
            {
                if (event.getActionCommand().equalsIgnoreCase("search"))
                {
                    searchButtonActionPerformed();
                }
                else if (event.getActionCommand().equalsIgnoreCase("cancel"))
                {
                    cancelButtonActionPerformed();
                }
            }
        };
        searchButton.addActionListener(oActListener);
        cancelButton.addActionListener(oActListener);

        setLayout(new BorderLayout());
        // The shared listener matches these strings case-insensitively. Without them, the action
        // command would default to the localized button text and neither branch would run.
        cancelButton.setActionCommand("cancel");
        searchButton.setActionCommand("search");

        getContentPane().add(oFilterPanel, BorderLayout.CENTER);
        getContentPane().add(oButtonPanel, BorderLayout.SOUTH);

        // Setting Title
        setTitle(oResMgr.getResString("SearchTitle"));

        // Centring uses the size set above, so setSize must come first. Example: a 1920x1080
        // screen and a 475x213 dialog give x = 722 and y = 433.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width - this.getWidth()) / 2;
        int y = (screenSize.height - this.getHeight()) / 2;
        this.setLocation(x, y);

        /*
         * Adding Escape key handling for the Dialog.
         */
        Action escapeKeyAction = new AbstractAction() {

            public void actionPerformed(final ActionEvent oActionEvent)
            {
                cancelButtonActionPerformed();
            }

            private static final long serialVersionUID = 5956966480746647735L;
        };

        KeyStroke oKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Conditions 1 (ancestor of the focused component) and 2 (focused window) both map Escape
        // to the cancel action, so Escape closes the dialog whichever child has focus.
        rootPane.getInputMap(1).put(oKeyStroke, "escapeKeyReleased");

        rootPane.getInputMap(2).put(oKeyStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        HelpManager.getInstance().enableHelpKey(rootPane,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        searchButton.setName(oResMgr.getResString("PMS_DEVICEFILTERDIALOG_searchButton"));
        cancelButton.setName(oResMgr.getResString("PMS_DEVICEFILTERDIALOG_cancelButton"));
        setComponentCodes();
        setVisible(true);

        DebugTracer.trace(1, getClass().getName(), "initialize ", "Exiting initialize");

    }

    private void setComponentCodes()
    {
        DebugTracer.trace(1, getClass().getName(), "setComponentCodes ",
                "Entering setComponentCodes");

        oFilterPanel.setName("PMS_DEVICEFILTERDIALOG_m_FilterPanel");
        oNETypeField.setName(oResMgr.getResString("PMS_DEVICEFILTERDIALOG_m_neTypeField"));
        oNENameField.setName(oResMgr.getResString("PMS_DEVICEFILTERDIALOG_m_neNameField"));
        oNEIPAddressField.setName(oResMgr.getResString("PMS_DEVICEFILTERDIALOG_m_FilterPanel"));

        setName(oResMgr.getResString("PMS_DEVICEFILTERDIALOG"));
        DebugTracer.trace(1, getClass().getName(), "setComponentCodes ",
                "Exiting setComponentCodes");

    }

    /**
     * <p>
     * getLabelByStr
     * </p>
     * 
     * @param strColumnName label string name
     * @return JLabel
     */
    private JLabel getLabelByStr(final String strColumnName)
    {
        // The tooltip keeps the bare text, while the visible label has the localized colon
        // appended.
        JLabel olabel = new JLabel();
        olabel.setToolTipText(strColumnName);
        String l_labelName = strColumnName + oResMgr.getResString("colon");
        olabel.setText(l_labelName);
        return olabel;
    }

    /**
     * <h3>
     * Function : cancelButtonActionPerformed
     * </h3>
     * <p>
     * <b>Description : </b> Method which gets called on cancel button action perfomed.
     * </p>
     * 
     * 
     */
    private void cancelButtonActionPerformed()
    {
        // Cancel only disposes the dialog and sends no filter condition back to oLinkCreateDialog.
        DebugTracer.trace(1, getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed");

        clearObjects();

        DebugTracer.trace(1, getClass().getName(), "cancelButtonActionPerformed ",
                "Entering cancelButtonActionPerformed");
    }

    /**
     * <h3>
     * Function : searchButtonActionPerformed
     * </h3>
     * <p>
     * <b>Description : </b> Method which gets called on and search button action performed.Form the . Condition that
     * should be filled It set to set to table for filtering
     * </p>
     * @see #cancelButtonActionPerformed()
     */
    private void searchButtonActionPerformed()
    {
        // Builds a condition from the non-empty fields, passes it to the left or right side of
        // oLinkCreateDialog, then disposes the dialog. If every field is empty, an empty string is
        // still passed on.
        DebugTracer.trace(1, getClass().getName(), "searchButtonActionPerformed ",
                "Entering searchButtonActionPerformed");
        String value = null;
        String key = null;

        StringBuffer strFilterCondition = new StringBuffer();

        key = oResMgr.getResString("DEV_TYPE");
        value = oNETypeField.getText().trim();

        if (value.length() > 0)
        {
            formFilterCondition(strFilterCondition, key, value);
        }

        key = oResMgr.getResString("DEV_NAME");
        value = oNENameField.getText().trim();

        if (value.length() > 0)
        {
            formFilterCondition(strFilterCondition, key, value);
        }

        key = oResMgr.getResString("DEV_IP");
        // Mode 3 reads the IPv4 value from the field. Every other mode takes the trimmed text and
        // goes through the colon-splitting path.
        boolean isIPv4 = 3 == oNEIPAddressField.getAddressMode();
        if (isIPv4)
        {
            value = oNEIPAddressField.getIPv4Address(true, false);
        }
        else
        {
            value = oNEIPAddressField.getText().trim();
        }

        if (isIPv4)
        {
            value = processIP4Address(value);
        }
        else
        {
            value = processIP6Address(value);
        }

        // The address helpers return an empty string when no segment holds text, so an IP field
        // without digits adds nothing to the condition.
        if (value.length() > 0)
        {
            formFilterCondition(strFilterCondition, key, value);
        }

        DebugTracer.trace(1, getClass().getName(), "searchButtonActionPerformed ",
                "Exit searchButtonActionPerformed : Search Condition ==" + strFilterCondition.toString());

        // Panel type 1 sends the condition to the left filter. Any other value sends it to the
        // right.
        if (1 == iPanelType)
        {
            oLinkCreateDialog.setLeftFilterButtonCondition(strFilterCondition.toString());
        }
        else
        {
            oLinkCreateDialog.setRightFilterButtonCondition(strFilterCondition.toString());
        }

        // Disposes the dialog and nulls its fields, so each instance serves a single search.
        clearObjects();
    }

    /**
     * <h3>
     * Function : processIP4Address
     * </h3>
     * <p>
     * <b>Description : </b> This function converts the given IP4Address string to a pre-defined form.This function is
     * necessary because user may input the IPAddress in partial form like 192.168.86.50,192.168.086.50.before making it
     * as a Filter condition the object name to be matched with string taken from IPv6TextField which will be in form
     * "192.168.86.50" the object name to be passed is "192.168.86.50".So before passing it we should construct it
     * </p>
     * 
     * @param value input ip4Address
     * @return IpAddress which have .(dot) as seperator
     * @see java.lang.String#split(String regex)
     * @see java.lang.StringBuffer#StringBuffer()
     * @see java.lang.StringBuffer#append(String value)
     *      <p>
     */
    private String processIP4Address(final String value)
    {
        // Splits on literal dots and keeps only non-blank segments, which are appended untrimmed.
        // An empty string yields one empty segment and so an empty result.
        String[] oIpAddress = value.split("\\.");
        StringBuffer strBufResult = new StringBuffer();
        int iplength = oIpAddress.length;

        for (int i = 0; i < iplength; i++)
        {
            if (oIpAddress[i].trim().length() > 0)
            {
                strBufResult.append(oIpAddress[i]);

                if (i != 3)
                {
                    strBufResult.append('.');
                }
            }
        }
        return "" + strBufResult;
    }

    /**
     * <h3>
     * Function : processIP6Address
     * </h3>
     * <p>
     * <b>Description : </b> This function converts the given IPv6 address string, split at its colons, to a
     * pre-defined form before making it a Filter condition.
     * </p>
     * 
     * 
     * @param value input ip6Address
     * @return IpAddress which have .(dot) as seperator
     * @see #processIP4Address(String value)
     */
    private String processIP6Address(final String value)
    {
        // Follows the same rules as processIP4Address, but splits on colons and rejoins with dots.
        // Example: "fe80::1" splits into "fe80", "" and "1" and returns "fe80.1.".
        String[] oIpAddress = value.split("\\:");
        StringBuffer strBufResult = new StringBuffer();
        int iplength = oIpAddress.length;

        for (int i = 0; i < iplength; i++)
        {
            if (oIpAddress[i].trim().length() > 0)
            {
                strBufResult.append(oIpAddress[i]);

                if (i != 3)
                {
                    strBufResult.append('.');
                }
            }
        }
        return "" + strBufResult;
    }

    /**
     * <h3>
     * Function : formFilterCondition
     * </h3>
     * <p>
     * <b>Description : </b>: This function form the condition as a String. This string will be passed back on the
     * FIlter button action performed. The Condition will be set to table model used for sorting. This condition is
     * string.The Condition is of the form where key is object1 & value is object2 Condition will be Like "object1=
     * object2,object1= object2,object1= object2,...."
     * </p>
     * 
     * 
     * @param strBuffer the input condition String
     * @param strKey object name used for filtering
     * @param strValue object Value used for filtering
     * @return strBuffer the input String with key and value filter condition appended
     *         <p>
     * @see java.lang.StringBuffer#append(String value)
     * @see java.lang.StringBuffer#StringBuffer()
     */
    private StringBuffer formFilterCondition(final StringBuffer strBuffer, final String strKey, final String strValue)
    {
        String strSeperator = PluginResourceMgr.getInstance().getResString("comma");
        String strEqual = "=";

        // Every pair ends with the localized comma, including the last one. Example: with the
        // comma resource set to ",", type "A" and name "B" give "key1=A,key2=B,".
        strBuffer.append(strKey);
        strBuffer.append(strEqual);
        strBuffer.append(strValue);
        strBuffer.append(strSeperator);

        return strBuffer;
    }

    /**
     * <h3>
     * Function : clearObjects
     * </h3>
     * <p>
     * <b>Description : </b> Method which clear objects on filter and cancel button.
     * </p>
     * 
     * 
     * @see java.awt.Window#dispose()
     * 
     */
    private void clearObjects()
    {

        // The null checks let this run more than once, since both the field key listener and the
        // root-pane Escape binding can reach it.
        if (null != oFilterPanel)
        {
            oFilterPanel.removeAll();
            oFilterPanel = null;
        }

        if (null != oButtonPanel)
        {
            oButtonPanel.removeAll();
            oButtonPanel = null;
        }
        oNETypeField = null;
        oNEIPAddressField = null;
        oNENameField = null;

        dispose();
    }

    private class KeyListener extends KeyAdapter
    {

        public void keyReleased(final KeyEvent keyEvent)
        {
            // Acts on key release: Enter or F3 runs the search, and Escape closes the dialog
            // without sending a condition.
            if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER) || (keyEvent.getKeyCode() == KeyEvent.VK_F3))
            {
                // search

                DebugTracer.trace(" Commented for Now, need to be handled ");

                searchButtonActionPerformed();
            }
            if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                // close
                clearObjects();
            }
        }
    }
}
