package com.huawei.pms.dataquery.view;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * PerfDQLinkResourceDlg  The class provides the add link resource dialog
 * <p>
 * Design: This Class is responsible for showing the data query link resource dialog
 */

public class PerfDQLinkResourceDlg extends BaseInternalDialog {

    private static final long serialVersionUID = -5104009998473270756L;
    /**
     * Buttons used in this dialog
     */
    private JButton m_clear;
    private JButton m_ok;
    private JButton m_cancel;
    private final PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
    /**
     * This is the content pane used to display the panel
     */
    private JPanel m_contentPane = null;

    /**
     * reference of PerfDataQueryLinkResourcePanel
     */
    private PerfDataQueryLinkResourcePanel m_LinkResPanel = null;

    /**
     * Button panel to hold the buttons
     */

    private JPanel m_buttonPanel;

    /**
     * reference of PerfSimpleDataQueryFilterDlg
     */
    private PerfSimpleDataQueryFilterDlg m_SimpleDataQueryFilterDlg = null;

    /**
     * constructor of PerfDQLinkResourceDlg here we initialize the dialog
     *
     * @param parent
     *            the data query filter dialog owning this dialog
     */
    public PerfDQLinkResourceDlg(PerfSimpleDataQueryFilterDlg parent) {
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_SimpleDataQueryFilterDlg = parent;

        /**
         * m_contentPane is the frame's content pane. It is created without a layout manager.
         *
         */
        m_contentPane = new JPanel(null);
        // This panel belongs to the parent filter dialog and is reused here. Any change made to
        // its table is also seen by the parent.
        m_LinkResPanel = m_SimpleDataQueryFilterDlg.getM_PerfDataQueryLinkResourcePanel();
        // The buttons must exist before updateDialogTitle runs, because that method enables or
        // disables m_clear.
        initButtonPanel();
        m_contentPane.add(m_buttonPanel);
        // The content pane has no layout manager, so every child needs absolute bounds. The table
        // takes the area above the button panel, which starts at y = 305.
        this.m_LinkResPanel.getM_svTablePane().setBounds(10, 10, 500, 285);
        updateDialogTitle();
        m_contentPane.add(this.m_LinkResPanel.getM_svTablePane());
        // This makes the table match the list the parent has already committed. An empty list
        // clears the resources. A non-empty list clears the selections and then selects the listed
        // resources again. A null list leaves the table unchanged.
        if (null != this.m_LinkResPanel.getSelectedResFromList()) {
            int size = this.m_LinkResPanel.getSelectedResFromList().size();
            if (0 == size) {
                // A failed reset is only traced, and the dialog still opens.
                try {
                    this.m_LinkResPanel.clearResources();
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                }
            } else {
                try {
                    this.m_LinkResPanel.clearSelections();
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                }
                this.m_LinkResPanel.setSelectedResource(this.m_LinkResPanel.getSelectedResFromList());
            }
        }
        this.setContentPane(m_contentPane);
        handleEscListener();
        this.setSize(525, 370);
        this.setResizable(false);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setLocationRelativeTo(parent);
        this.setTitle(m_ResMgr.getResString("ADD_RESOURCE"));

    }

    /**
     * initButtonPanel method to create and arrange the buttons in linksource panel
     */

    private void initButtonPanel() {
        m_buttonPanel = new JPanel(null);
        m_buttonPanel.setBounds(10, 305, 520, 330);
        initButtons();
        m_buttonPanel.add(m_clear);
        m_buttonPanel.add(m_ok);
        m_buttonPanel.add(m_cancel);
    }

    /**
     * initButtons method to create and set the size of the button
     */

    private void initButtons() {
        m_clear = new JButton(m_ResMgr.getResString("clear"));
        // This stays disabled until updateDialogTitle sees a selected count above zero.
        m_clear.setEnabled(false);
        m_clear.setMnemonic(KeyEvent.VK_L);
        m_clear.setBounds(250, 2, 80, 21);
        m_clear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                clearActionPerformed();
            }
        });
        m_ok = new JButton(m_ResMgr.getResString("OK_BUTTON"));
        m_ok.setBounds(335, 2, 80, 21);
        m_ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                okActionPerformed();
            }
        });
        m_cancel = new JButton(m_ResMgr.getResString("CANCEL_BUTTON"));
        m_cancel.setBounds(420, 2, 80, 21);
        m_cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelActionPerformed();
            }
        });
    }

    /**
     * This function is used to clear the selected resources
     *
     * @param Nothing
     * @return Nothing
     */
    private void clearActionPerformed() {
        try {
            this.m_LinkResPanel.clearSelections();
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        updateDialogTitle();
    }

    /**
     * This function is used to perform action when we click Cancel Button
     *
     * @param Nothing
     * @return Nothing
     */
    private void cancelActionPerformed() {
        // Cancel does not copy the table selection to the list. The next time the dialog opens,
        // the constructor resets the table from that list.
        this.dispose();
    }

    /**
     * This function is used to populate the selected resources list and close the dialog
     *
     * @param Nothing
     * @return Nothing
     */
    private void okActionPerformed() {
        // The selection is copied to the list first, so the title and the parent's buttons both
        // use the new list.
        this.m_LinkResPanel.populateSelectedList();
        this.m_LinkResPanel.updateResPanelTitle();
        this.m_SimpleDataQueryFilterDlg.enableClearSaveBtnForLink();
        this.dispose();
    }

    /**
     * This method sets the esc event listener
     *
     * @return Nothing
     */
    private void handleEscListener() {

        ActionListener l_actionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                PerfDQLinkResourceDlg.this.dispose();
            }
        };

        KeyStroke l_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Esc close the dialog whichever child has focus. It behaves
        // like Cancel and commits nothing.
        rootPane.registerKeyboardAction(l_actionListener, l_stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * This function is used to display the selected resource count in TitledBorder of the table
     *
     * @param Nothing
     * @return Nothing
     */
    public final void updateDialogTitle() {
        // The border title is the resource text followed by the count, for example the label plus
        // "3".
        TitledBorder l_TitledBorder = BorderFactory.createTitledBorder(m_ResMgr.getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
                + this.m_LinkResPanel.getSelectedResCount());
        this.m_LinkResPanel.getM_svTablePane().setBorder(l_TitledBorder);
        // This is a public method, so the parent may be missing. The constructor always sets it
        // before calling here.
        if (this.m_SimpleDataQueryFilterDlg != null) {
            this.m_SimpleDataQueryFilterDlg.enableClearSaveBtnForLink();
        }
        if (0 == this.m_LinkResPanel.getSelectedResCount()) {
            m_clear.setEnabled(false);
        } else {
            m_clear.setEnabled(true);
        }
    }
}
