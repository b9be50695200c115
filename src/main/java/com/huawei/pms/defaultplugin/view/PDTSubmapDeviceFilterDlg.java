/*
 * Builds a modal search dialog where the user picks whether to filter by device name or by submap
 * name, types a value, and gets a filled-in criteria object handed to the subclass through
 * handleFilterAction. The constructor clones the given criteria, and initialize then runs a fixed
 * sequence: fill the combo, create the value field, preselect from the criteria, create the
 * buttons, lay them out and set up the dialog. Search runs from the Search button or Enter. Cancel
 * runs from the Cancel button or Escape, and disposes the dialog.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * <p>
 * This class provides appropriate functionality for creating a search dialog. <br>
 * </p>
 */
public abstract class PDTSubmapDeviceFilterDlg extends BaseInternalDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Created by a field initializer, so it exists before the constructor body runs;
     * createFilterValue attaches it to whichever value field ends up in use.
     */
    MouseMotionAdapter toolTipAdapter = new InitMotionAdapter();

    private JLabel m_filterTypeLable = new JLabel();

    private JComboBox<String> m_filterTypeCombo = new JComboBox<String>();

    private JLabel m_filterValueLable = new JLabel();

    private JTextField m_FilterValueField = PerfCommonUtil.getSimpleLimitTextField();

    /**
     * Holds the copy made in the constructor, not the caller's object; each search overwrites both
     * of its name fields before calling handleFilterAction.
     */
    private DeviceSubmapFilterCriteria m_oFilterCriteria;

    private PerfResourceMgr m_resMgr;

    /**
     * Dispatches on the action commands set in createButtons, ignoring case; any other command
     * does nothing.
     */
    ActionListener l_ButtonListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equalsIgnoreCase("search")) {
                searchButtonActionPerformed();
            } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
                cancelButtonActionPerformed();
            }

        }
    };

    private JButton m_oSearchButton;

    private JButton m_oCancelButton;

    /**
     * <p>
     * Constructor <br>
     * </p>
     * 
     * @param oFilterCriteria filter criteria <br>
     */
    public PDTSubmapDeviceFilterDlg(DeviceSubmapFilterCriteria oFilterCriteria) {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_resMgr = PerfResourceMgr.getInstance();

        // Must be assigned before initialize, because createFilterValue and initializeComboValue
        // read the device and submap names from it.
        m_oFilterCriteria = (DeviceSubmapFilterCriteria) CloneUtil.getClone(oFilterCriteria);
        initialize();
    }

    private void initialize() {
        DebugTracer.trace(1, getClass().getName(), "initialize ", "Entering initialize");

        // The combo must be filled before initializeComboValue selects an item.
        createFilterTypeCombo();

        // May replace the value field, so it runs before initializeComboValue writes text into the
        // field and before addFields adds the field to the panel.
        createFilterValue();
        initializeComboValue();
        // The buttons must exist before addFields places them and initDialog sets the Search label
        // and mnemonic.
        createButtons();

        addFields();
        initDialog();
        // Matches the 400x140 size set in addFields; the height also stays at 140 through
        // InitResizeAdapter.
        this.setMinimumSize(new Dimension(400, 140));
        this.setResizable(true);
        DebugTracer.trace(1, getClass().getName(), "initialize ", "Exiting initialize");
    }

    /**
     * Method used to do the initial setup of the dialog.
     * 
     */
    private void initDialog() {
        this.setTitle(m_resMgr.getResString("SearchDlgTitle"));

        // Initialize Search button
        m_oSearchButton.setText(m_resMgr.getResString("SearchButton"));
        m_oSearchButton.setMnemonic(KeyEvent.VK_S);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // For a 1920x1080 screen the dialog's top-left corner lands at (480, 270).
        int x = screenSize.width / 4; // a quarter of the screen width
        int y = screenSize.height / 4; // a quarter of the screen height
        this.setLocation(x, y);

        // Register ESCAPE Key
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 5334256156368881175L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke oEscStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is mapped in both the focused-ancestor and whole-window input maps to one action
        // key, which the action map resolves to escapeKeyAction.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oEscStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oEscStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Register ENTER KEY
        KeyStroke oEnterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        Action oEnterKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -4272460286201983746L;

            public void actionPerformed(ActionEvent actionEvent) {
                // doClick fires the button's "search" command through l_ButtonListener, so Enter
                // follows the same path as a mouse click.
                m_oSearchButton.doClick();
            }
        };
        rootPane.registerKeyboardAction(oEnterKeyAction, oEnterStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Closing from the title bar disposes the dialog without calling handleFilterAction, the
        // same as Cancel.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        ComponentAdapter resizeAdapter = new InitResizeAdapter();
        this.addComponentListener(resizeAdapter);

    }

    /**
     * Keeps the dialog height fixed when it is resized.
     */
    static class InitResizeAdapter extends ComponentAdapter {

        public void componentResized(ComponentEvent e) {
            Component dlg = (Component) e.getSource();
            // Only the width survives a resize; dragging to 600x300 leaves 600x140. The resize
            // event fired by this setSize finds the height already at 140.
            dlg.setSize(dlg.getWidth(), 140);
        }
    }

    private void addFields() {
        JPanel l_filterPanel = new JPanel();
        l_filterPanel.setLayout(new GridBagLayout());
        // Labels go in column 0 and inputs in column 1, rows 0 and 1; the large left inset of 85
        // on the inputs keeps them clear of the labels.
        l_filterPanel.add(m_filterTypeLable, new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 5), 0, 0));

        m_filterTypeCombo.setPreferredSize(new Dimension(80, 22));
        l_filterPanel.add(m_filterTypeCombo, new GridBagConstraints(1, 0, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 85, 0, 10), 0, 0));

        l_filterPanel.add(m_filterValueLable, new GridBagConstraints(0, 1, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));

        m_FilterValueField.setPreferredSize(new Dimension(80, 20));
        l_filterPanel.add(m_FilterValueField, new GridBagConstraints(1, 1, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 85, 0, 10), 0, 0));

        // Both buttons share cell (0, 2) anchored to the bottom-right; the right insets of 100 for
        // Search and 10 for Cancel place Search to the left of Cancel.
        l_filterPanel.add(m_oSearchButton, new GridBagConstraints(0, 2, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.LAST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 10, 100), 0, 0));

        l_filterPanel.add(m_oCancelButton, new GridBagConstraints(0, 2, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.LAST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 10, 10), 0, 0));

        this.setSize(new Dimension(400, 140));
        this.setLayout(new BorderLayout());
        getContentPane().add(l_filterPanel, BorderLayout.CENTER);
    }

    private void createButtons() {
        m_oSearchButton = new JButton(PerfResourceMgr.getInstance().getResString("SearchButton"));
        m_oCancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));

        // Add SearchButton
        m_oSearchButton.setMaximumSize(new Dimension(80, 21));
        m_oSearchButton.setMinimumSize(new Dimension(80, 21));
        m_oSearchButton.setPreferredSize(new Dimension(80, 21));
        m_oSearchButton.setMnemonic('S');
        m_oSearchButton.addActionListener(l_ButtonListener);
        // These command strings must match the ones tested in l_ButtonListener.
        m_oSearchButton.setActionCommand("search");


        // Add Cancel Button
        m_oCancelButton.setMaximumSize(new Dimension(80, 21));
        m_oCancelButton.setMinimumSize(new Dimension(80, 21));
        m_oCancelButton.setPreferredSize(new Dimension(80, 21));
        m_oCancelButton.addActionListener(l_ButtonListener);
        m_oCancelButton.setActionCommand("cancel");
    }

    private void createFilterTypeCombo() {
        m_filterTypeLable.setText(m_resMgr.getResString("FILTER_TYPE") + " : ");

        // The order of the items fixes the indices used by initializeComboValue: 0 is device name
        // and 1 is submap name.
        m_filterTypeCombo.addItem(m_resMgr.getResString("DEVICE_NAME"));
        m_filterTypeCombo.addItem(m_resMgr.getResString("SUBMAP_NAME"));
    }

    private void initializeComboValue() {
        // If both names are set, the submap block runs second and wins. If neither is set, the
        // combo keeps its first item and the field keeps its initial empty text.
        if (null != m_oFilterCriteria.getDeviceName()) {
            m_filterTypeCombo.setSelectedIndex(0);
            m_FilterValueField.setText(m_oFilterCriteria.getDeviceName());
        }
        if (null != m_oFilterCriteria.getSubMapName()) {
            m_filterTypeCombo.setSelectedIndex(1);
            m_FilterValueField.setText(m_oFilterCriteria.getSubMapName());
        }

        // The listener is added only after the preselection, so setSelectedIndex above does not
        // clear the text just loaded.
        m_filterTypeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Any change of filter type empties the value, so a value typed for one type is
                // not carried over to the other.
                m_FilterValueField.setText("");
            }
        });

    }

    private void createFilterValue() {
        m_filterValueLable.setText(m_resMgr.getResString("FILTER_VALUE") + " : ");

        // A submap filter gets the field from getLongSearchTextField instead. Because this runs
        // before the listener and layout steps, the replacement field is the one that gets the
        // tool-tip listener and is shown.
        if (null != m_oFilterCriteria.getSubMapName()) {
            m_FilterValueField = PerfCommonUtil.getLongSearchTextField();
        }

        m_FilterValueField.addMouseMotionListener(toolTipAdapter);

    }

    /**
     * <p>
     * This method is called when the button Cancel is pressed, it will close the dialog. <br>
     * </p>
     * 
     */

    private void cancelButtonActionPerformed() {

        // Dispose only; the criteria is not passed to handleFilterAction.
        this.dispose();

    }

    /**
     * <p>
     * This method is called when the button Search is pressed, it fills the filter criteria from the trimmed filter
     * value for the selected filter type and passes it on to {@link #handleFilterAction}. <br>
     * </p>
     */
    private void searchButtonActionPerformed() {

        DebugTracer.trace(1, getClass().getName(), "searchButtonActionPerformed",
                "Entering searchButtonActionPerformed");

        // The combo always has two items and a selection, so getSelectedItem is not null here.
        String strFilterType = m_filterTypeCombo.getSelectedItem().toString();
        String strFilterValue = m_FilterValueField.getText().trim();
        // Writes the trimmed text back so the field shows exactly the value that was searched.
        m_FilterValueField.setText(strFilterValue);

        // A blank or all-space entry becomes null, which clears that name in the criteria.
        if ("".equals(strFilterValue)) {
            strFilterValue = null;
        }

        // The selection is matched against the resource text, and the other name is nulled, so at
        // most one name is set. For example, choosing the submap entry with "  core " yields
        // submapName "core" and deviceName null.
        if (strFilterType.equals(m_resMgr.getResString("DEVICE_NAME"))) {
            m_oFilterCriteria.setDeviceName(strFilterValue);
            m_oFilterCriteria.setSubMapName(null);
        }

        if (strFilterType.equals(m_resMgr.getResString("SUBMAP_NAME"))) {
            m_oFilterCriteria.setSubMapName(strFilterValue);
            m_oFilterCriteria.setDeviceName(null);
        }

        // The dialog is not disposed here; it stays open after a search.
        handleFilterAction(m_oFilterCriteria);
        DebugTracer.trace(1, getClass().getName(), "searchButtonActionPerformed",
                "Exiting searchButtonActionPerformed");

    }

    /**
     * <p>
     * This method is called when the search is performed, it will notify the implementation to actually perform the
     * filter based on the values in the filter panel. <br>
     * </p>
     */
    public abstract void handleFilterAction(DeviceSubmapFilterCriteria DeviceSubmapFilterCriteria);

    /**
     * Shows the text of a non-empty text field as its tool tip.
     */
    static class InitMotionAdapter extends MouseMotionAdapter {

        /**
         * Reassigned on every mouse move to the component that sent the event.
         */
        JTextField textField = null;

        public void mouseMoved(MouseEvent ex) {
            textField = (JTextField) ex.getComponent();
            if (0 != textField.getText().length()) {
                // Copies the current text into the tool tip on each move, so the whole value can
                // be read by hovering.
                textField.setToolTipText(textField.getText());
            }
        }
    }

}
