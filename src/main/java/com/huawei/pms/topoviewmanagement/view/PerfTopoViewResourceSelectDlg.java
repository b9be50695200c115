/*
 * Shows a modal dialog, fixed at 700 by 500, where the user filters a resource-type tree, picks
 * types and saves them for the current user. The constructor stores the caller's list and calls
 * jbInit, which builds a filter row, a PerfTopoViewResourceSelectionPanel seeded with that list
 * and an OK and Cancel row, and binds Escape to cancel. Enter in the filter field clicks the query
 * button, which filters and redraws the tree. OK sends the selection to PerfTopoViewControllerImpl
 * and, only if that succeeds, refills the caller's list and clears isCancelled. Cancel, Escape and
 * the window close button leave isCancelled true.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is to show ResourceSelection Dialog . <br>
 */
public class PerfTopoViewResourceSelectDlg extends BaseInternalDialog {
    private static final long serialVersionUID = -1701337883511211433L;

    /**
     * Cancel button.
     */
    protected JButton m_oCancelButton = null;

    /**
     * Created in createResFilterPanel; the filter field's Enter key clicks it programmatically,
     * which runs filterResTree.
     */
    protected JButton filterButton = null;

    /**
     * cancel clicked check
     */
    boolean isCancelled = true;

    /**
     * Panel contains ResourceType tree.
     */
    private PerfTopoViewResourceSelectionPanel m_oSelectObjectPanel = null;

    /**
     * Resource bundle manager.
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Row holding the filter field and the query button, laid out along the line axis.
     */
    private JPanel m_ResFilterPanel;

    /**
     * Its text is the filter condition that filterResTree reads when the query runs.
     */
    private JTextField m_FilterTextField;

    /**
     * Button panel to show Ok and Cancel button.
     */
    private JPanel m_oButtonPanel;

    /**
     * The caller's list: read as the initial selection and, after a successful OK, cleared and
     * refilled in place, so by then it must be non-null and modifiable.
     */
    private List<PerfResourceTypeTreeNode> m_SelectedDefaultResTypeLst = null;

    /**
     * PerfTopoViewResourceSelectDlg constructor
     * 
     * @param defaultResTypeLst list of default resource type nodes
     * @throws PerfException for PerfException
     */
    public PerfTopoViewResourceSelectDlg(List<PerfResourceTypeTreeNode> defaultResTypeLst) throws PerfException {

        this.setModal(true);

        PMSFrameworkUtil.setParentWindow(this);

        this.setSize(700, 500);
        this.setTitle(m_oResMgr.getResString("TOPOVIEW_RESOURCETREE_SEARCHDIALOG"));
        // Stored before jbInit because createResourceSelectionPanel passes it to the selection
        // panel.
        this.m_SelectedDefaultResTypeLst = defaultResTypeLst;
        jbInit();
        this.setResizable(false);

        this.setModal(true);

        // Closing with the window button disposes the dialog without touching isCancelled, which
        // is still true from its initial value.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Binds this dialog's help key to the help resource stored under
        // TOPOVIEW_RESOURCETREE_SEARCHDLG.
        HelpManager.getInstance().enableHelpKey(
                this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "TOPOVIEW_RESOURCETREE_SEARCHDLG"));
    }

    /**
     * To initialize the dialog component.<br>
     * 
     * @throws PerfException
     */
    final void jbInit() throws PerfException {
        // The three create calls run before the add calls because they fill the fields those calls
        // use.
        JPanel l_oMainPanel = new JPanel();

        l_oMainPanel.setLayout(new GridBagLayout());

        // To the create the Filter panel.
        createResFilterPanel();
        // To create the Resourcetype Selection Panel.
        createResourceSelectionPanel();

        // To create the Button Panel.
        createButtonPanel();

        // Weighty values of 0.01, 0.98 and 0.01 give nearly all extra height to the tree row,
        // while the filter and button rows stretch only horizontally.
        l_oMainPanel.add(m_ResFilterPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 6), 0, 0));
        l_oMainPanel.add(m_oSelectObjectPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.98, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 0), 0, 0));
        l_oMainPanel.add(m_oButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.01, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 10, 4, 6), 0, 0));
        this.getContentPane().add(l_oMainPanel);

        // Escape closes the dialog the way Cancel does; the null event is fine because
        // cancelButtonactionPerformed never reads its argument.
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonactionPerformed(null);
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Registered in both the focused-ancestor map and the focused-window map, so Escape
        // reaches the action wherever focus is inside the dialog.
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased"); //$NON-NLS-1$
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased"); //$NON-NLS-1$
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction); //$NON-NLS-1$
    }

    
    /**
     * Method to create the Resource Type Tree selection panel.<br>
     * 
     * @throws PerfException for PerfException
     */
    private void createResourceSelectionPanel() throws PerfException {
        // A PerfException from the panel propagates through jbInit and out of the constructor.
        this.m_oSelectObjectPanel = new PerfTopoViewResourceSelectionPanel(this.m_SelectedDefaultResTypeLst);

    }

    /**
     * Method to createButtonPanel The Button panel to show Ok and Cancel button.<br>
     */
    private void createButtonPanel() {
        this.m_oButtonPanel = new JPanel();
        JButton l_oOKButton = new JButton();

        l_oOKButton.setText(this.m_oResMgr.getResString("OKButton")); //$NON-NLS-1$
        l_oOKButton.requestFocus();

        l_oOKButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                oKButtonactionPerformed();

            }
        });

        this.m_oCancelButton = new JButton();
        this.m_oCancelButton.setText(this.m_oResMgr.getResString("cancelButton")); //$NON-NLS-1$

        this.m_oCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButtonactionPerformed(e);
            }
        });

        // Right-aligned flow row; both buttons get the same fixed PerfConstants 80 size by setting
        // all three size hints.
        this.m_oButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        l_oOKButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        l_oOKButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        l_oOKButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.m_oButtonPanel.add(l_oOKButton);
        this.m_oCancelButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.m_oCancelButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.m_oCancelButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.m_oButtonPanel.add(this.m_oCancelButton);
    }

    /**
     * creating a filter panel to filter the resource tree.<br>
     */
    private void createResFilterPanel() {
        this.m_ResFilterPanel = new JPanel();
        this.m_ResFilterPanel.setLayout(new BoxLayout(this.m_ResFilterPanel, BoxLayout.LINE_AXIS));
        this.m_FilterTextField = new JTextField();
        this.m_FilterTextField.setPreferredSize(new Dimension(185, 21));
        // The maximum size stops BoxLayout from stretching the field across the row.
        this.m_FilterTextField.setMaximumSize(new Dimension(185, 21));
        this.m_FilterTextField.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            // Enter is handled on key release and simply clicks filterButton, so the search runs
            // through the same listener as a mouse click.
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    PerfTopoViewResourceSelectDlg.this.filterButton.doClick();
                }

            }

            public void keyTyped(KeyEvent e) {

            }
        });
        this.filterButton = new JButton(this.m_oResMgr.getResString("DQ_QUERY"));
        this.filterButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.filterButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.filterButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.filterButton.setMnemonic('Q');
        this.filterButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PerfTopoViewResourceSelectDlg.this.filterResTree();
            }
        });

        this.m_ResFilterPanel.add(this.m_FilterTextField);
        this.m_ResFilterPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        this.m_ResFilterPanel.add(this.filterButton);
    }

    /**
     * provides sub tree for matching res types from tree.<br>
     */
    public void filterResTree() {
        // Guards against a call made before the selection panel is built.
        if (null != this.m_oSelectObjectPanel) {
            String filterCondition = this.m_FilterTextField.getText();
            DefaultMutableTreeNode rootNode = this.m_oSelectObjectPanel.getTreeRootNode();
            // Resets the panel's leaf-present flag before each pass, then filters from the tree
            // root with the field text and redraws the tree.
            this.m_oSelectObjectPanel.setIsleafPresent(false);
            this.m_oSelectObjectPanel.filteResourceTypeTree(filterCondition, rootNode);
            this.m_oSelectObjectPanel.updateResourceTypeTree();
        }
    }

    /**
     * OK button clicked.<br>
     */
    void oKButtonactionPerformed() {
        List<PerfResourceTypeTreeNode> selectedNodeList = this.m_oSelectObjectPanel.getSelectedResourceList();
        // An empty selection shows an error and keeps the dialog open without saving.
        if (0 == selectedNodeList.size()) {
            CommonUtility.showErrorMsgDlg(this, this.m_oResMgr.getResString("SELECTED_RESOURCE_LIST_SHOULDNOT_BE_EMPTY"));
            return;
        }

        try {
            // Saves the selection under the current user's id through the controller singleton.
            PerfTopoViewControllerImpl.getInstance().updateResTypeDetailsByUserID(selectedNodeList,
                    CommonUtility.getUserId());
        } catch (PerfException exp) {
            // On failure the error is shown over the desktop pane's first component and the method
            // returns early, leaving the caller's list, the flag and the dialog as they were.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    exp.getMessage(), exp.getErrorCode());
            return;
        }

        // Refilled in place rather than replaced, so the list object the caller passed in carries
        // the new selection.
        this.m_SelectedDefaultResTypeLst.clear();
        this.m_SelectedDefaultResTypeLst.addAll(selectedNodeList);
        // Within this class the flag is made false only here, after a successful save.
        this.setCancelled(false);
        dispose();
    }

    /**
     * Cancel button clicked.<br>
     * 
     * @param e ActionEvent
     */
    private void cancelButtonactionPerformed(ActionEvent e) {
        // Used by the Cancel button and the Escape action; the event argument is not read.
        this.setCancelled(true);
        dispose();
    }

    /**
     * To know, button is canceled or not.<br>
     * 
     * @return boolean
     */
    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * To set ,button is canceled or not.<br>
     * 
     * @param isCancelled boolean
     */
    public void setCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }
}
