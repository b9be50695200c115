/*
 * Shows a GroupManagementPanel with OK and Cancel buttons so the user can choose groups for group
 * instances. The constructor builds the components and, when asked, preloads the groups the first
 * instance already belongs to through GroupControllerImpl. It then selects an initial tree node.
 * OK copies the checked nodes from CheckBoxGroupTreeFactory into selectedGroupInfoList and sets
 * ifOKClicked, while Cancel and Escape close without touching either. Both button paths dispose
 * the dialog and clear GroupTreeFactory's tree, and callers then read the outcome through the
 * getters. setToNull detaches the listeners and the keyboard actions.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.view.tree.CheckBoxGroupTreeFactory;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pms.monitorconfiguration.view.GroupManagementPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Dialog for selecting the groups an instance belongs to. The group tree is
 * shown together with an OK and a Cancel button.
 */
public class InstanceGroupSelectionDialog extends BaseInternalDialog
        implements ActionListener
{
    private static final long serialVersionUID = 2747677572953133174L;
    private JPanel mainPanel;
    private PerfResourceMgr resMgr;
    private GroupManagementPanel grpMgmtPanel;
    private List<GroupInstanceInfo> instanceInfos;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Starts as the list given to the constructor and is replaced only when OK is pressed, so
     * after a cancel getOnlyNewlySelectedGroups still returns the constructor's list.
     */
    private List<GroupInfoModel> selectedGroupInfoList;
    /**
     * Groups the first instance is already saved in; it stays null unless needRemoveGroups is true
     * and the lookup returns a list.
     */
    private List<GroupInfoModel> selectedGroupList;
    private JPanel buttonPanel;
    /**
     * Passed to GroupManagementPanel; the value 1 also decides whether a null lookup result
     * disables OK.
     */
    private int leafNodeType;
    /**
     * Changed only by okActionPerformed and setIfOKClicked.
     */
    private boolean ifOKClicked;
    private Action escapeKeyAction;

    /**
     * The constructor for this class, which is invoked to initialize the
     * instances of this class. 
     * @param instanceInfos the list of the instances information
     * @param leafNodeType the leaf node type of the selected network
     * elements
     * @param selectedGroups the list of the selected groups
     * @param needRemoveGroups indicates whether the groups already configured
     * for the instance are loaded and selected
     */
    public InstanceGroupSelectionDialog(List<GroupInstanceInfo> instanceInfos,
            int leafNodeType, List<GroupInfoModel> selectedGroups,
            boolean needRemoveGroups)
    {
        resMgr = PerfResourceMgr.getInstance();
        this.instanceInfos = instanceInfos;
        this.leafNodeType = leafNodeType;
        this.selectedGroupInfoList = selectedGroups;
        // The fields above must be set first, because jbinit reads leafNodeType. jbinit catches
        // PerfException, so grpMgmtPanel or okButton may be null, which the preload check guards
        // against.
        jbinit();
        if (needRemoveGroups && null != grpMgmtPanel && null != okButton)
        {
            this.addComponentCodes();
        }
        this.setResizable(true);
        // Runs after any preload. It only chooses the tree's selected node and leaves the OK
        // button's state unchanged.
        setOKButtonStatus(selectedGroups);
    }

    /**
     * default tree selection rule
     * @param selectedGroups
     */

    private void setOKButtonStatus(final List<GroupInfoModel> selectedGroups)
    {
        boolean checked = false;

        if (null != grpMgmtPanel)
        {
            final GroupTree gtree = grpMgmtPanel.getgTree();
            if (null != gtree)
            {
                // select the first given group, otherwise the default node
                if (null != selectedGroups && !selectedGroups.isEmpty())
                {
                    checked = gtree.setSelectedNode(selectedGroups.get(0));
                }
                if (!checked)
                {
                    gtree.setDefaultSelected();
                }
            }
        }
    }

    /**
     * Initializes the GUI components of this dialog
     */
    private void jbinit()
    {
        this.setTitle(resMgr.getResString("TITLE_ADD_TO_GROUP_DLG"));
        mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        this.setMinimumSize(new Dimension(350, 350));
        this.setSize(350, 350);

        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        // Must follow the creation of mainPanel, because the Escape action is also registered on
        // mainPanel.
        initEscKeyListener();
        try
        {
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            // If this throws PerfException, the catch skips creating both buttons, leaving
            // okButton and cancelButton null and an empty mainPanel in the dialog.
            grpMgmtPanel = new GroupManagementPanel(
                    11, this,
                    leafNodeType);
            grpMgmtPanel.setBorder(BorderFactory.createEmptyBorder());
            mainPanel.add(grpMgmtPanel, new GridBagConstraints(0, 0, 1, 1, 1.0,
                    1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                    new Insets(5, 5, 0, 5),
                    5,
                    5));
            okButton = new JButton(resMgr.getResString("OK_Button"));
            okButton.setName(resMgr
                    .getResString("PMS_INSTEANCECREATEGroup_OKButton"));

            okButton.setMinimumSize(new Dimension(80, 21));
            okButton.setPreferredSize(new Dimension(80, 21));
            okButton.setMaximumSize(new Dimension(80, 21));
            okButton.addActionListener(this);
            okButton.setActionCommand("OK_Button");
            // OK starts disabled and nothing in this class enables it; getOkButtonComponent gives
            // callers the button.
            okButton.setEnabled(false);
            cancelButton = new JButton(resMgr.getResString("CANCEL_Button"));
            cancelButton.setName(resMgr
                    .getResString("PMS_INSTEANCECREATEGroup_CancelButton"));

            cancelButton.setActionCommand("CANCEL_Button");
            cancelButton.setMinimumSize(new Dimension(100, 21));
            cancelButton.setPreferredSize(new Dimension(100, 21));
            cancelButton.setMaximumSize(
                    new Dimension(100, 21));
            cancelButton.addActionListener(this);
            buttonPanel = new JPanel();
            buttonPanel.setLayout(new GridBagLayout());
            // OK sits in column 1, a 20-pixel strut in column 2 and Cancel in column 3.
            buttonPanel.add(okButton, new GridBagConstraints(
                    1,
                    0,
                    1,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.EAST,
                    GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5),
                    0,
                    0));
            buttonPanel.add(Box.createHorizontalStrut(20), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            buttonPanel.add(cancelButton, new GridBagConstraints(
                    3,
                    0,
                    1,
                    1,
                    0.0,
                    0.0,
                    GridBagConstraints.EAST,
                    GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5),
                    0,
                    0));
            // Row 1, anchored east below the group panel, with no stretch.
            mainPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 0.0,
                    0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5),
                    0,
                    0));
        }
        catch (PerfException pe)
        {
            DebugTracer.trace(pe);
        }

        this.add(mainPanel);
    }

    /**
     * Setting the instance information to corresponding panels
     */
    private void addComponentCodes()
    {

        getGroupInstanceDetail();
        if (null != selectedGroupList)
        {
            // Copied so the panel holds a separate list from the one getSavedGroupForInstanceList
            // returns.
            List<GroupInfoModel> selectedGroups = new ArrayList<GroupInfoModel>(
                    selectedGroupList);
            grpMgmtPanel.setSelectedGroups(selectedGroups);
            grpMgmtPanel
                    .updateSelectedNodes(0);
        }
    }

    /**
     * Gets the groups the first instance already belongs to.
     */
    private void getGroupInstanceDetail()
    {

        GroupInstanceInfo groupInstanceInfo = null;
        // Only the first instance is looked up. With a null or empty list nothing happens and
        // selectedGroupList stays null.
        if (null != instanceInfos && !instanceInfos.isEmpty())
        {
            groupInstanceInfo = instanceInfos.get(0);
            try
            {
                selectedGroupList = GroupControllerImpl.getInstance()
                        .getGroupListByInstanceId(groupInstanceInfo);
                // A null result disables OK only when leafNodeType is 1. A PerfException also
                // disables it, but only for error code 956301577; other errors are just traced and
                // may leave selectedGroupList null.
                if (null == selectedGroupList
                        && leafNodeType == 1)
                {
                    okButton.setEnabled(false);
                }
            }
            catch (PerfException e)
            {
                DebugTracer.trace(1, getClass()
                        .getName(), "getGroupInstanceDetail", e.getMessage());
                final long exceptionCode = e.getErrorCode();

                if (956301577L == exceptionCode)
                {
                    okButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * Init the key listener
     */
    private void initEscKeyListener()
    {
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -379424253262794306L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButtonActionPerformed();
            }
        };
        // Registered twice: on the root pane for focus anywhere in the window, and on mainPanel
        // for when it has focus. Both lead to cancelButtonActionPerformed.
        this.rootPane.registerKeyboardAction(escapeKeyAction, stroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.mainPanel.registerKeyboardAction(escapeKeyAction, stroke,
                JComponent.WHEN_FOCUSED);
    }

    /**
     * Actions to be performed when the cancel button is pressed.
     */
    protected void cancelButtonActionPerformed()
    {
        // Leaves ifOKClicked and selectedGroupInfoList as they were, so callers see the pre-dialog
        // state.
        this.setVisible(false);
        this.dispose();
        GroupTreeFactory.getInstance().clearTree();
    }

    /**
     * Invoked when an action occurs.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        String l_command = e.getActionCommand();
        // The commands match the action commands set in jbinit; any other command is ignored.
        if ("OK_Button".equals(l_command))
        {
            okActionPerformed();
        }
        else if ("CANCEL_Button".equals(l_command))
        {
            cancelButtonActionPerformed();
        }
    }

    /**
     * Performs the operation associated with OK button.
     */
    private void okActionPerformed()
    {
        DebugTracer.trace(1,
                this.getClass().getName(), "okActionPerformed",
                "Entering okActionPerformed");
        ifOKClicked = true;
        final CheckBoxGroupTreeFactory aCheckBoxGroupTreeFactory = CheckBoxGroupTreeFactory
                .getInstance();
        // A new list is made from the factory's selected nodes, so later changes to the factory's
        // selection do not alter the result.
        selectedGroupInfoList = new ArrayList<GroupInfoModel>(
                aCheckBoxGroupTreeFactory.getSelectedNodes());
        DebugTracer.trace(1,
                this.getClass().getName(), "okActionPerformed",
                "Exiting okActionPerformed");
        this.setVisible(false);
        this.dispose();
        // Done after dispose, as in the cancel path, so the tree is cleared whichever button
        // closes the dialog.
        GroupTreeFactory.getInstance().clearTree();
    }

    /**
     * Get the list of groups selected in the dialog
     * @return a list of group information
     */
    public List<GroupInfoModel> getOnlyNewlySelectedGroups()
    {
        return selectedGroupInfoList;
    }

    /**
     * Indicates whether the dialog has been closed by pressing the OK button
     * @return the ifOKClicked
     */
    public boolean isOKClicked()
    {
        return ifOKClicked;
    }

    /**
     * Get the list of groups which the instance is already configed
     * @return the selectedGroupList a list of groups
     */
    public List<GroupInfoModel> getSavedGroupForInstanceList()
    {
        // May be null when no preload ran or the lookup failed.
        return selectedGroupList;
    }

    /**
     * Get the returned okButton component
     * @return okButton
     */
    public JButton getOkButtonComponent()
    {
        return okButton;
    }

    public void setToNull()
    {
        // Each part is checked for null because jbinit can stop before the buttons or the panel
        // exist.
        if (null != okButton)
        {
            okButton.removeActionListener(this);

        }
        if (null != cancelButton)
        {
            cancelButton.removeActionListener(this);
        }
        if (null != grpMgmtPanel)
        {
            grpMgmtPanel.setToNull();
            grpMgmtPanel.removeAll();
            grpMgmtPanel = null;
        }
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Removes the Escape stroke from both components it was registered on in
        // initEscKeyListener.
        this.rootPane.unregisterKeyboardAction(stroke);
        this.mainPanel.unregisterKeyboardAction(stroke);
        escapeKeyAction = null;
    }

    public List<GroupInfoModel> getSelectedGroupInfoList()
    {
        return selectedGroupInfoList;
    }

    public void setIfOKClicked(boolean ifOKClicked)
    {
        this.ifOKClicked = ifOKClicked;
    }

}
