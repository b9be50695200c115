/*
 * Displays one data monitor template in a modal dialog. It always has a Close button. When the
 * base class flag m_isTemplate is set, it also has Previous and Next buttons that step through the
 * rows of the shared PerfDataMonitorTemplateTablePanel table. Each step reads the table's current
 * selection and row count, moves one row, loads that row's template ID through
 * showNextAndPreTemplate, moves the table selection and re-enables the buttons according to the
 * new position. Pressing Enter or Close disposes the dialog. The Close button is held in a static
 * field, so setCloseBtnFocused acts on the most recently constructed dialog.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class PerfDataMonitorViewDialog extends PerfMonitorTemplateBaseDialog {
    private static final long serialVersionUID = -1162742596649306759L;

    /**
     * Row count read from the table on each Previous or Next step; stays -1 until the first step.
     */
    private int m_TotalRow = -1;

    /**
     * Static, so all instances share it; each initButtons call overwrites it with the newest
     * dialog's Close button.
     */
    private static JButton m_oCloseButton;

    /**
     * Created only in template mode; otherwise it stays null, and addButtonAction and
     * setComponentCodes are never reached for it.
     */
    private JButton m_NxtButton;

    private JButton m_PreButton;

    /**
     * Creates the viewer dialog for a data monitor template.
     *
     * It uses a dialog box to capture UI interactions for the monitoring view
     * features.
     *
     * @throws PerfException
     *             the exception
     */
    public PerfDataMonitorViewDialog(final int atemplateID, final boolean isTemplate, BaseInternalDialog parendDlg)
            throws PerfException {
        // Passes the fixed value 2 with the ID and flag to the base dialog. The base fields used
        // in jbInit, such as m_oMainPanel, m_isTemplate and m_CurrentRow, must be usable once this
        // returns.
        super(2, atemplateID, isTemplate);
        setModal(true);
        // With a parent dialog, modality is tied to that dialog; without one, the framework
        // utility assigns the parent window.
        if (null != parendDlg) {
            setModalParent(parendDlg);
        } else {
            PMSFrameworkUtil.setParentWindow(this);
        }
        jbInit();
    }

    /**
     * Needs at least one dialog to have been constructed; before that the static field is null and
     * this call throws NullPointerException.
     */
    public static void setCloseBtnFocused() {
        m_oCloseButton.requestFocusInWindow();
    }

    /**
     * initButtons must run before addListeners, because the listeners attach to the Close button
     * that initButtons creates.
     */
    private void jbInit() {
        super.setTitle(PerfResourceMgr.getInstance().getResString("VIEW_DATA_MONITOR_TEMPLATE"));
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_VIEW_TEMPLATE_HELP"));
        initButtons();
        addListeners();
    }

    /**
     * Names come from resource strings and are set only in template mode, since they reference the
     * Previous and Next buttons.
     */
    private void setComponentCodes() {
        m_NxtButton.setName(PerfResourceMgr.getInstance().getResString("PMS_DATAMONITOR_VIEWDIALOG_m_NextButton"));
        m_oCloseButton
                .setName(PerfResourceMgr.getInstance().getResString("PMS_DATAMONITOR_VIEWDIALOG_m_oCloseButton"));
        m_PreButton.setName(PerfResourceMgr.getInstance().getResString("PMS_DATAMONITOR_VIEWDIALOG_m_PreButton"));
        this.setName(
                PerfResourceMgr.getInstance().getResString("PMS_DATAMONITOR_VIEWDIALOG"));
    }

    private void addListeners() {
        addKeyListener();
        addActionListeners();
    }

    /**
     * Binds Enter in all three root-pane input-map conditions to one shared action key, so Enter
     * disposes the dialog whichever component holds focus.
     */
    private void addKeyListener() {
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        final Action enterKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 8017784883327305761L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                dispose();
            }
        };
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "enterKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "enterKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_FOCUSED).put(stroke, "enterKeyReleased");
        this.rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);
    }

    private void addActionListeners() {
        m_oCloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                dispose();
            }
        });
    }

    /**
     * Starts from the table's current selection, not from m_CurrentRow, so it stays in step with
     * the table even if the selection changed elsewhere. Example: selection 3 loads row 2, and
     * since 2 > 0 both buttons stay enabled; selection 1 loads row 0 and disables Previous.
     */
    protected void viewPreDataTemplate() {
        m_CurrentRow = PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getSelectedRow();
        m_TotalRow = PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getRowCount();
        m_CurrentRow = m_CurrentRow - 1;
        int iTempID = PerfDataMonitorTemplateTablePanel.getInstance().getMonitorTemplateId(m_CurrentRow);
        PerfDataMonitorTemplateTablePanel.getInstance().setSelection(m_CurrentRow);
        showNextAndPreTemplate(iTempID);
        createButtonPanel();
        // Next is always enabled after a backward step, because the row just left lies after the
        // new one.
        if (0 < m_CurrentRow) {
            m_PreButton.setEnabled(true);
            m_NxtButton.setEnabled(true);
        } else {
            m_PreButton.setEnabled(false);
            m_NxtButton.setEnabled(true);
        }
        m_oCloseButton.grabFocus();
    }

    /**
     * Method to handle the next data template action.
     *
     */
    protected void viewNextDataTemplate() {
        m_CurrentRow = PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getSelectedRow();
        m_TotalRow = PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getRowCount();
        m_CurrentRow = m_CurrentRow + 1;
        int iTempID = PerfDataMonitorTemplateTablePanel.getInstance().getMonitorTemplateId(m_CurrentRow);
        showNextAndPreTemplate(iTempID);
        PerfDataMonitorTemplateTablePanel.getInstance().setSelection(m_CurrentRow);
        createButtonPanel();
        // Relayout and repaint the whole dialog after the displayed template has been replaced.
        super.getContentPane().validate();
        super.repaint();

        if (m_CurrentRow < m_TotalRow - 1) {
            m_NxtButton.setEnabled(true);
            m_PreButton.setEnabled(true);
        } else {
            m_NxtButton.setEnabled(false);
            m_PreButton.setEnabled(true);
        }
        m_oCloseButton.grabFocus();
    }

    /**
     * Builds a new panel and adds the existing Previous and Next buttons to it at column 3, row 0
     * of m_oMainPanel. Adding a component to a new Swing container removes it from its previous
     * parent, so the buttons move into this panel.
     */
    private void createButtonPanel() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.add(this.m_PreButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        buttonPanel.add(this.m_NxtButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        m_oMainPanel.add(buttonPanel, new GridBagConstraints(3, 0, 1, 1, 0.3, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        m_oMainPanel.validate();
        m_oMainPanel.repaint();
        // Refreshes the main panel's look-and-feel delegate after the layout change.
        m_oMainPanel.updateUI();
    }

    private void initButtons() {
        // Records the starting row that the Previous and Next enablement checks below compare
        // against.
        m_CurrentRow = PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getSelectedRow();
        m_oCloseButton = new JButton(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));
        // Buttons are fixed at 85 by 21 pixels by setting identical maximum, minimum and preferred
        // sizes.
        m_oCloseButton.setMaximumSize(new Dimension(85, 21));
        m_oCloseButton.setMinimumSize(new Dimension(85, 21));
        m_oCloseButton.setPreferredSize(new Dimension(85, 21));
        if (m_isTemplate) {
            JPanel buttonPanel = new JPanel();
            buttonPanel.setLayout(new GridBagLayout());
            m_NxtButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_next.gif"));
            m_NxtButton.setToolTipText(PerfResourceMgr.getInstance().getResString("NextButton"));
            m_NxtButton.setEnabled(true);
            m_PreButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_prev.gif"));
            m_PreButton.setToolTipText(PerfResourceMgr.getInstance().getResString("PreviousButton"));
            m_PreButton.setEnabled(true);
            m_NxtButton.setMaximumSize(new Dimension(85, 21));
            m_NxtButton.setMinimumSize(new Dimension(85, 21));
            m_NxtButton.setPreferredSize(new Dimension(85, 21));
            m_PreButton.setMaximumSize(new Dimension(85, 21));
            m_PreButton.setMinimumSize(new Dimension(85, 21));
            m_PreButton.setPreferredSize(new Dimension(85, 21));
            buttonPanel.add(this.m_PreButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
            buttonPanel.add(this.m_NxtButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));

            m_oMainPanel.add(buttonPanel, new GridBagConstraints(3, 0, 1, 1, 0.3, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
            // At row 0 Previous is disabled, and at the last row Next is disabled; a one-row table
            // disables both. With no selection (-1), only an empty table (0 - 1 == -1) disables
            // Next.
            if (0 == m_CurrentRow) {
                m_PreButton.setEnabled(false);
            }
            if (PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getRowCount() - 1 == m_CurrentRow) {
                m_NxtButton.setEnabled(false);
            }
            addButtonAction();
            setComponentCodes();
        }
        // Empty filler spanning columns 0 to 2 with weight 0.9 takes the spare width and pushes
        // Close to column 3 at the right.
        this.getContentPane().add(new JPanel(), new GridBagConstraints(0, 1, 3, 1, 0.9, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        this.getContentPane().add(m_oCloseButton, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
    }

    /**
     * Called only in template mode, after both navigation buttons have been created.
     */
    private void addButtonAction() {
        m_NxtButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                viewNextDataTemplate();
            }
        });
        m_PreButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                viewPreDataTemplate();
            }
        });
    }

}
