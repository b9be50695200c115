/*
 * Shows a modal search dialog with an interface-name field and an IPv4 field. On search it turns
 * the non-empty inputs into one "key=value" list and hands it to the owning
 * LinkSrcinterfaceIPDialog through setFilterButtonCondition. The constructor builds, lays out and
 * shows the dialog from initialize. The search button, Enter or F3 in either field, Cancel and
 * Escape all end in clearObjects, which empties the panels, drops the field references and
 * disposes the window, so one instance serves a single search or cancel.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.external.log.client.util.IPV4TextField;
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/**
 * The UI class of search interface
 *
 */
public class LinkInterfaceFilterDialog extends BaseInternalDialog {

    private static final long serialVersionUID = -1122584827437231333L;

    /**
     * Shared resource lookup; labels, the title, the colon after each label and the separator
     * between filter pairs all come from it.
     */
    private final PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();

    private JTextField m_interfaceNameField;

    private IPV4TextField m_interfaceIPAddressField;

    private JLabel m_interfaceNameLabel;

    private JLabel m_interfaceIPAddressLabel;

    /**
     * Marked transient so that serializing the dialog skips the listener.
     */
    private transient MouseMotionListener toolTipTextAdapter;

    private JPanel filterPanel;

    private JPanel buttonPanel;

    /**
     * Receives the finished filter string; it is only read in searchButtonActionPerformed.
     */
    private LinkSrcinterfaceIPDialog m_oLinkSrcinterfaceIPDialog;

    public LinkInterfaceFilterDialog(LinkSrcinterfaceIPDialog aLinkSrcinterfaceIPDialog) {
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setResizable(false);
        // Stored before initialize because initialize ends by showing the dialog, after which a
        // search can already need the owner.
        m_oLinkSrcinterfaceIPDialog = aLinkSrcinterfaceIPDialog;
        initialize();
    }

    /**
     * Initializes the dialog.
     * 
     * 
     */
    private void initialize() {
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "PMS Thread -->Entering initialize");
        // Creating component
        buttonPanel = new JPanel();
        this.filterPanel = new JPanel();
        this.filterPanel.setLayout(new BorderLayout());
        this.filterPanel.setBorder(new TitledBorder(m_resMgr.getResString("FILTER_CONDITION")));

        // One instance is shared by both text fields, so Enter, F3 and Escape act the same
        // whichever field has focus.
        final KeyAdapter keyListener = new KeyListener();

        // Creating a label
        this.m_interfaceNameLabel = getLabelByStr(m_resMgr.getResString("INTERFACE_NAME"));
        this.m_interfaceNameField = PerfCommonUtil.getNameTextField();
        this.m_interfaceNameField.setBounds(new java.awt.Rectangle(110, 25, 140, 20));
        this.m_interfaceNameField.setCaretPosition(0);
        this.m_interfaceNameField.addKeyListener(keyListener);

        this.m_interfaceIPAddressLabel = getLabelByStr(m_resMgr.getResString("INTERFACE_IP"));
        this.m_interfaceIPAddressField = new IPV4TextField();
        this.m_interfaceIPAddressField.setBounds(new java.awt.Rectangle(110, 25, 140, 20));

        // Only the IP field gets this adapter, so only it shows the range tool tip.
        toolTipTextAdapter = new ToolTipTextAdapter();
        this.m_interfaceIPAddressField.addMouseMotionListener(toolTipTextAdapter);
        this.m_interfaceIPAddressField.addKeyListener(keyListener);

        // Button
        JButton searchButton = new JButton(m_resMgr.getResString("SearchButton"));
        JButton cancelButton = new JButton(m_resMgr.getResString("CancelButton"));
        searchButton.setMaximumSize(new Dimension(80, 21));
        searchButton.setMinimumSize(new Dimension(80, 21));
        searchButton.setPreferredSize(new Dimension(80, 21));
        searchButton.setMnemonic(KeyEvent.VK_C);

        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));

        filterPanel.setLayout(new XYLayout());
        // Worked layout: the name row sits at y 12, the IP row at 12 + 12 + 20 = 44, axisY then
        // becomes 74, the buttons are given y 109, and the final axisY of 74 + 12 + 20 + 35 = 141
        // makes the dialog 325 by 181.
        int axisY = 12; // Starting Y Position
        int pnlHlpr = 12; // Heigth

        filterPanel.add(m_interfaceNameLabel, new XYConstraints(12, 12, 110, 20));
        filterPanel.add(m_interfaceNameField, new XYConstraints(140, 12, 140, 20));

        axisY += pnlHlpr + 20;
        filterPanel.add(m_interfaceIPAddressLabel, new XYConstraints(12, axisY, 110, 20));
        filterPanel.add(m_interfaceIPAddressField, new XYConstraints(140, axisY, 140, 20));

        axisY += 30;

        buttonPanel.add(searchButton, new XYConstraints(110, axisY + 35, 80, 20));
        buttonPanel.add(cancelButton, new XYConstraints(212, axisY + 35, 80, 20));

        axisY += pnlHlpr + 20 + 35;
        this.setSize(325, axisY + 40);
        // Dispatches on the action command that is set on each button below; the comparison
        // ignores case, and any other command does nothing.
        ActionListener listener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getActionCommand().equalsIgnoreCase("search")) {
                    searchButtonActionPerformed();
                } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
                    cancelButtonActionPerformed();
                }

            }
        };

        searchButton.addActionListener(listener);
        cancelButton.addActionListener(listener);

        searchButton.setActionCommand("search");
        cancelButton.setActionCommand("cancel");

        this.setLayout(new BorderLayout());
        this.getContentPane().add(filterPanel, BorderLayout.CENTER);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        this.setTitle(m_resMgr.getResString("SearchTitle"));
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Centres the dialog, which is why the size must be set first; on a 1920 by 1080 screen a
        // 325 by 181 dialog lands at (797, 449).
        int x = (screenSize.width - this.getWidth()) / 2;
        int y = (screenSize.height - this.getHeight()) / 2;
        this.setLocation(x, y);

        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 6072918708832597096L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };

        // Escape is bound in both input maps under one action name, so it cancels whether focus is
        // on a child component or anywhere else in the window.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Registers a help key on the root pane that opens the help resource looked up under the
        // given key.
        HelpManager.getInstance().enableHelpKey(this.rootPane,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        searchButton.setName(m_resMgr.getResString("PMS_DEVICEFILTERDIALOG_searchButton"));
        cancelButton.setName(m_resMgr.getResString("PMS_DEVICEFILTERDIALOG_cancelButton"));
        setComponentCodes();
        // Shown only after every listener, key binding and component name is in place.
        this.setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "initialize ", "PMS Thread -->Exiting initialize");
    }

    /**
     * Sets the IP-range tool tip on each mouse move over an IPV4TextField and keeps the last such
     * field; being static, it holds no reference to the dialog.
     */
    static class ToolTipTextAdapter extends MouseMotionAdapter {
        IPV4TextField m_neIPAddressField = null;

        @Override
        public void mouseMoved(MouseEvent ex) {

            Component comp = ex.getComponent();
            if (comp instanceof IPV4TextField) {
                m_neIPAddressField = (IPV4TextField) ex.getComponent();
                m_neIPAddressField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
            }
        }

    }

    /**
     * Sets the component names.
     * 
     * 
     */
    private void setComponentCodes() {
        DebugTracer.trace(1, this.getClass().getName(), "setComponentCodes ", "Entering setComponentCodes");

        filterPanel.setName("PMS_DEVICEFILTERDIALOG_m_FilterPanel");
        m_interfaceNameField.setName(m_resMgr.getResString("PMS_DEVICEFILTERDIALOG_m_interfaceNameField"));
        m_interfaceIPAddressField.setName(m_resMgr.getResString("PMS_DEVICEFILTERDIALOG_m_FilterPanel"));
        this.setName(m_resMgr.getResString("PMS_DEVICEFILTERDIALOG"));

        DebugTracer.trace(1, this.getClass().getName(), "setComponentCodes ", "Exiting setComponentCodes");
    }

    /**
     * Creates a label showing the given text followed by a colon.
     * 
     * @param aColumnName
     *            Label text, also used as tool tip
     * @return the created label
     */
    public JLabel getLabelByStr(String aColumnName) {
        // The tool tip gets the bare text while the visible text gets the colon resource string
        // appended, for example "Name" plus the colon string.
        JLabel l_label = new JLabel();
        l_label.setToolTipText(aColumnName);
        String l_labelName = aColumnName + m_resMgr.getResString("colon");
        l_label.setText(l_labelName);
        return l_label;
    }

    /**
     * Performs cancel button function.
     * 
     * 
     */
    public void cancelButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "PMS Thread -->Entering cancelButtonActionPerformed");
        // Closes without calling the owner, so the owner's current filter stays as it was.
        clearObjects();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
                "PMS Thread -->Entering cancelButtonActionPerformed");
    }

    /**
     * Performs search operation.
     * 
     * 
     */
    public void searchButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "PMS Thread -->Entering searchButtonActionPerformed");
        String value = null;
        String key = null;

        StringBuffer strFilterCondition = new StringBuffer();

        // The keys written into the filter are the same resource strings used for the labels.
        key = m_resMgr.getResString("INTERFACE_NAME");
        // Trimmed, so a name made only of spaces adds no condition.
        value = m_interfaceNameField.getText().trim();

        if (value.length() > 0) {
            formFilterCondition(strFilterCondition, key, value);
        }

        key = m_resMgr.getResString("INTERFACE_IP");
        value = m_interfaceIPAddressField.getIP();
        // An empty IP field yields an empty string here, which adds no condition.
        value = processIPAddress(value);
        if (value.length() > 0) {
            formFilterCondition(strFilterCondition, key, value);
        }
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "PMS Thread -->Exit searchButtonActionPerformed : Search Condition ==" + strFilterCondition.toString());
        // Called even when both fields are empty, in which case the owner receives an empty
        // string; the fields are read before clearObjects discards them.
        m_oLinkSrcinterfaceIPDialog.setFilterButtonCondition(strFilterCondition.toString());
        clearObjects();
        DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
                "PMS Thread -->Exiting searchButtonActionPerformed");
    }

    /**
     * Joins the non-empty parts of the IP address with dots.
     * 
     * @param value
     *            IP address text
     * @return the processed IP address
     */
    private String processIPAddress(String value) {
        String[] ipAddress = value.split("\\.");
        StringBuffer result = new StringBuffer();
        int iplength = ipAddress.length;
        for (int i = 0; i < iplength; i++) {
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
     * Forms a string for the search conditions.
     * 
     * 
     * @param strBuff
     *            Filter string buffer
     * @param strKey
     *            Key value
     * @param strValue
     *            Value
     * 
     * @return StringBuffer : Filter String buffer
     */
    private StringBuffer formFilterCondition(StringBuffer strBuff, String strKey, String strValue) {
        DebugTracer.trace(1, this.getClass().getName(), "formFilterCondition ",
                "PMS Thread -->Entering formFilterCondition");
        // Every pair ends with the separator, the last one included, so a key K and a value V
        // append "K=V" followed by the comma resource string.
        String strSeperator = PluginResourceMgr.getInstance().getResString("comma");
        String strEqual = "=";
        strBuff.append(strKey);
        strBuff.append(strEqual);
        strBuff.append(strValue);
        strBuff.append(strSeperator);

        DebugTracer.trace(1, this.getClass().getName(), "formFilterCondition ",
                "PMS Thread -->Exiting formFilterCondition " + strBuff);
        return strBuff;
    }

    /**
     * Clear the Objects.
     * 
     * 
     */
    public void clearObjects() {

        // The null checks let this run again after the panels are gone, for example when more than
        // one Escape handler fires; only dispose is repeated then.
        if (null != filterPanel) {
            filterPanel.removeAll();

            filterPanel = null;
        }

        if (null != buttonPanel) {
            buttonPanel.removeAll();
            buttonPanel = null;
        }

        m_interfaceNameField = null;
        m_interfaceIPAddressField = null;
        this.dispose();
    }

    /**
     * A non-static inner class so that it can call the dialog's search and clear methods directly.
     */
    private class KeyListener extends KeyAdapter {
        @Override
        public void keyReleased(KeyEvent event) {
            /**
             * If Enter/F3 is pressed, then perform Seach action. If Esc is pressed, the dialog would be closed. Else,
             * Nothing is done.
             */
            if (event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_F3) {
                searchButtonActionPerformed();
            }
            if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                clearObjects();
            }
        }
    }

}
