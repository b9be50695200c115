/*
 * Modal dialog that finds text in the component it was opened for: the resource tree of a resource
 * selection panel, or the list of an indicator, PTN selected resource or link resource panel. Each
 * Search click carries on from the previous hit, using counters kept in fields between clicks: a
 * pre-order row number for the tree and a next start index for lists. Any edit of the search text
 * resets those counters through the document listener, so the next click starts from the top.
 * Cancel, Escape and closing the frame all take one path, which ends search mode on the indicator
 * panel, clears the text and the panel's last clicked point, and disposes the dialog.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This class will provide search capability in the Data Query Template Filter Dialogs. It is a Dialog for performing search operation in the resource tree and in the
 * resource and indicator lists of Data Query Template Dialog
 */

public class PerfDQSearchDlg extends BaseInternalDialog {

    private static final long serialVersionUID = 993434285713681365L;
    /**
     * Collator for the default locale; a tree node also matches when it compares equal to the
     * criterion under the locale's rules, even if the substring test fails.
     */
    transient private final Collator collator = Collator.getInstance();
    /**
     * Component for Search Button
     */
    private JButton oSearchBtn;

    private JButton oCancelBtn;

    /**
     * Text field for entering the name of node.
     */
    private JTextField oSearchField;

    /**
     * Label for Search Text field
     */
    private JLabel oSearchLabel;
    /**
     * Component which is calling search dialog
     */
    private Component oComp;
    /**
     * Field indicating the index of Currently Selected Row
     */
    private int iCurrentlySelectedIndex = 0;
    /**
     * Row number for displaying search result
     */
    private int iSelectedIndex = 0;
    /**
     * Row number for keeping track of traversal
     */
    private int iCurrentRowIndex = 0;
    /**
     * Resource selection tree to be searched
     */
    private JTree oResourceTree;
    /**
     * Boolean field indicating whether a matching node was found in the tree
     */
    private boolean bIsNodeFind = false;

    /**
     * Set only when the dialog was opened for an indicator panel; used to turn that panel's search
     * mode on while its list is searched and off again on cancel.
     */
    private PerfDataQuerySelectIndiPanel indiPanel = null;

    /**
     * constructor for Search Dialog
     *
     * @param oComponent
     */
    public PerfDQSearchDlg(java.awt.Component oComponent) {
        super();

        // The component must not be null, because setComponentCodes calls setName on it and would
        // throw a NullPointerException.
        oComp = oComponent;
        if (oComp instanceof PerfDataQuerySelectIndiPanel) {
            indiPanel = (PerfDataQuerySelectIndiPanel) oComp;
        } else if (oComp instanceof PerfDataQueryResourceSelePanel) {
            // Also fetched again by searchInTree on each click, so the tree the panel holds at
            // search time is the one searched.
            oResourceTree = ((PerfDataQueryResourceSelePanel) oComp).getM_SelectedResourceTree();

        }
        // jbinit must run first, because setComponentCodes names the buttons, field and label that
        // jbinit creates.
        this.jbinit();
        setComponentCodes();

        // Closing the frame takes the same path as Cancel and Escape, so the counters and the
        // panel state are reset however the dialog is left.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent event) {
                cancelBtnActionPerformed();
            }
        });
    }

    /**
     * This function will set the component codes for the search dialog
     */
    private void setComponentCodes() {
        oSearchBtn.setName(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_SEARCH_DLG_searchBtn"));

        oCancelBtn.setName(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_SEARCH_DLG_cancelBtn"));

        oSearchField.setName(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_SEARCH_DLG_searchField"));

        oSearchLabel.setName(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_SEARCH_DLG_searchLabel"));

        // The calling component's own name is overwritten here as well, not just the dialog's
        // parts.
        this.oComp.setName(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_SEARCH_DLG_comp"));

        this.setName(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_SEARCH_DLG"));

    }

    /**
     * This function will initialize the components
     */
    private void jbinit() {
        oSearchBtn = new JButton();
        oSearchBtn.setText(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("DATA_QUERY_SEARCH_BUTTON"));
        oSearchBtn.setPreferredSize(new Dimension(80, 20));
        oSearchBtn.setMinimumSize(new Dimension(80, 20));
        oSearchBtn.setMnemonic('S');

        oCancelBtn = new JButton();
        oCancelBtn.setText(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("DATA_QUERY_CANCEL_BUTTON"));
        oCancelBtn.setPreferredSize(new Dimension(80, 20));
        oCancelBtn.setMinimumSize(new Dimension(80, 20));

        oSearchField = new JTextField();

        oSearchLabel = new JLabel();
        oSearchLabel.setPreferredSize(new Dimension(50, 20));
        oSearchLabel.setMinimumSize(new Dimension(50, 20));

        oSearchField.setPreferredSize(new Dimension(190, 20));
        oSearchField.setMinimumSize(new Dimension(190, 20));
        // The listener resets every traversal counter on any text change, so a new criterion
        // always starts from the first tree row or list element.
        oSearchField.getDocument().addDocumentListener(new SearchDocumentListener());

        oSearchLabel.setText(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("SEARCH_LABEL"));
        this.setLayout(new GridBagLayout());

        this.setSize(350, 120);
        this.setResizable(false);
        com.huawei.pmsutility.common.util.PMSFrameworkUtil.setParentWindow(this);
        this.setModal(true);
        this.getContentPane().add(oSearchLabel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        this.getContentPane().add(oSearchBtn,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(-22, 0, 0, 12), 0, 0));
        this.setLocationRelativeTo(oComp);
        this.getContentPane().add(oCancelBtn,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-22, 0, 0, 12), 0, 0));
        this.getContentPane().add(oSearchField,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, -110, 0, 12), 0, 0));
        this.setTitle(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("SEARCH_TITLE"));
        // This later call with null wins over the earlier one, so the dialog ends up centred on
        // the screen rather than on the calling component.
        this.setLocationRelativeTo(null);

        handleEscapeBtnAction();

        registerActionListener();
    }

    /**
     * This function will handle action of Escape Key
     */
    private void handleEscapeBtnAction() {
        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child of the dialog has focus.
        rootPane.registerKeyboardAction(this.getEscBtnActionListener(), oEscKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * This function will return ESC button action listener
     *
     * @return Esc Btn Action Listener Object
     */
    private ActionListener getEscBtnActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtnActionPerformed();
            }
        };
    }

    /**
     * This function register all the event listeners to all the component
     */
    private void registerActionListener() {

        oSearchBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent oEvent) {
                searchBtnActionPerformed();
            }
        });

        oCancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtnActionPerformed();
            }
        });
    }

    /**
     * This function is used to perform action when we click Search Button
     */
    private void searchBtnActionPerformed() {

        // The tree search serves the resource selection panel and the list search serves the other
        // three panel types; for a component of any other type the click does nothing.
        String strSearchCriteria = oSearchField.getText();

        if (oComp instanceof PerfDataQueryResourceSelePanel) {
            searchInTree(strSearchCriteria);
        }
        if (oComp instanceof PerfDataQueryPTNSelResPanel) {
            searchInList(strSearchCriteria);
        }
        if (oComp instanceof PerfDataQuerySelectIndiPanel) {
            searchInList(strSearchCriteria);
        }
        if (oComp instanceof PerfDataQueryLinkResourcePanel) {
            searchInList(strSearchCriteria);
        }
    }

    /**
     * This function will search the selection criteria in the Resource Tree
     *
     * @param strSearchCriteria
     */
    private void searchInTree(String strSearchCriteria) {
        oResourceTree = ((PerfDataQueryResourceSelePanel) oComp).getM_SelectedResourceTree();

        // With no tree the method returns silently, without the no-result message.
        if (null == oResourceTree) {
            return;
        }
        // The walk starts at the root's children, so the root node itself is never matched.
        DefaultMutableTreeNode oRootNode = (DefaultMutableTreeNode) (oResourceTree.getModel()).getRoot();
        findNode(oRootNode, strSearchCriteria);

        // The row counter restarts for the next click, but iSelectedIndex is kept, so the next
        // walk skips every hit at or before the last reported row; after a walk with no hit it
        // stays put and further clicks keep showing the message until the text is edited.
        iCurrentRowIndex = 0;
        if (!bIsNodeFind) {
            CommonUtility.showInformationDlg(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("NO_RESULT_FOUND"));
        }
        bIsNodeFind = false;
    }

    /**
     * This function will search a oNode having the search criteria in its label
     *
     * @param oNode
     * @param strSearchCriteria
     */
    private void findNode(DefaultMutableTreeNode oNode, String strSearchCriteria) {

        TreeModel oTreeModel = oResourceTree.getModel();
        int iChildCount = oTreeModel.getChildCount(oNode);
        DefaultMutableTreeNode oChildNode = null;
        TreePath oTreePath = null;
        String strNodeValue = "";
        // Once a match is found, this return and the loop condition unwind every ancestor's loop
        // without visiting more nodes.
        if (bIsNodeFind) {
            return;
        }
        // Pre-order walk over all model nodes, expanded or not; iCurrentRowIndex numbers each
        // visited node 1, 2, 3 and so on.
        for (int index = 0; index < iChildCount && !bIsNodeFind; index++) {
            iCurrentRowIndex++;
            oChildNode = (DefaultMutableTreeNode) oTreeModel.getChild(oNode, index);
            strNodeValue = oChildNode.toString();
            oTreePath = new TreePath(oChildNode.getPath());
            // A node matches on a plain substring test or on collator equality; an empty criterion
            // matches every node because contains of an empty string is true.
            if (strNodeValue.contains(strSearchCriteria) || (0 == collator.compare(strNodeValue, strSearchCriteria))) {
                // already reported in a previous search, keep looking below it
                if (!(iSelectedIndex < iCurrentRowIndex || 0 == iSelectedIndex)) {
                    findNode(oChildNode, strSearchCriteria);
                    continue;
                }
                // Example: the root has children A (row 1, match) and B (row 2), and B has child
                // B1 (row 3, match). First click: iSelectedIndex is 0, so A is selected and it
                // becomes 1. Second click: A at row 1 is not past 1, so its children are searched
                // and the walk moves on to B1 at row 3, which is selected and it becomes 3. Third
                // click finds nothing past row 3 and shows the message.
                iSelectedIndex = iCurrentRowIndex;
                bIsNodeFind = true;
                oResourceTree.setSelectionPath(oTreePath);
                oResourceTree.setExpandsSelectedPaths(true);

                break;
            } else {
                // A non-matching node always has its subtree searched, and every row in it is
                // counted.
                findNode(oChildNode, strSearchCriteria);
            }
        }
    }

    /**
     * This function will search the selection criteria in the list of the indicator, PTN selected resource or link resource panel
     *
     * @param strSearchCriteria
     */
    private void searchInList(String strSearchCriteria) {
        // An empty placeholder replaced for the three supported panel types; for any other type
        // the loop below sees size 0 and does nothing.
        JList<?> oList = new JList<Object>();

        if (oComp instanceof PerfDataQuerySelectIndiPanel) {
            oList = ((PerfDataQuerySelectIndiPanel) oComp).getM_IndicatorList();
            // Search mode stays on for the indicator panel until cancelBtnActionPerformed turns it
            // off.
            indiPanel.setSerachMode(true);
        }

        else if (oComp instanceof PerfDataQueryPTNSelResPanel) {
            oList = ((PerfDataQueryPTNSelResPanel) oComp).getResourcelist();
        }

        else if (oComp instanceof PerfDataQueryLinkResourcePanel) {
            oList = ((PerfDataQueryLinkResourcePanel) oComp).getM_SelectedList();
        }

        ListModel<?> oListModel = (ListModel<?>) oList.getModel();

        int iListSize = oListModel.getSize();

        // The scan resumes at iCurrentlySelectedIndex, one past the last hit, so repeated clicks
        // step through the matches. Example: list cpu, cpu2, mem and criterion cpu; click one
        // selects index 0 and sets the pointer to 1, click two selects index 1 and sets it to 2,
        // click three reaches mem at the last index and shows the message.
        for (int index = iCurrentlySelectedIndex; index < iListSize; index++) {
            String strCompValue = oListModel.getElementAt(index).toString();
            // A case-sensitive substring test only; the collator is not used for lists.
            if (strCompValue.contains(strSearchCriteria)) {
                iCurrentlySelectedIndex = index + 1;
                oList.ensureIndexIsVisible(index);
                oList.setSelectedIndex(index);
                break;
            }
            // The message appears only when the scan reaches the last index without a hit; if the
            // start index is already at or past the size, for example after the last element was a
            // hit or for an empty list, the loop does not run and nothing is shown.
            if (index == iListSize - 1) {
                CommonUtility.showInformationDlg(com.huawei.pmsutility.common.util.PerfResourceMgr.getInstance().getResString("NO_RESULT_FOUND"));
            }
        }
    }

    /**
     * This function will handle action of Cancel Button
     */
    private void cancelBtnActionPerformed() {
        if (null != indiPanel) {
            indiPanel.setSerachMode(false);
        }
        // Clearing the text also fires removeUpdate when the field was not empty, which resets the
        // tree counters as well.
        iCurrentlySelectedIndex = 0;
        oSearchField.setText("");
        this.resetPointsInPanel();
        this.dispose();
    }

    /**
     * Clears the last clicked point kept by a resource selection or indicator panel; other panel
     * types are left unchanged.
     */
    private void resetPointsInPanel() {
        if (oComp instanceof PerfDataQueryResourceSelePanel) {
            ((PerfDataQueryResourceSelePanel) oComp).setM_PointLastClicked(null);
        }

        if (oComp instanceof PerfDataQuerySelectIndiPanel) {
            ((PerfDataQuerySelectIndiPanel) oComp).setM_PointLastClicked(null);
        }
    }

    /**
     * This class will implement DocumentListener and provide default methods.
     */
    class SearchDocumentListener implements DocumentListener {
        /**
         * All three callbacks reset the same four counters, so inserting, removing or changing
         * attributes of the text each restart both searches from the top.
         */
        public void changedUpdate(DocumentEvent event) {
            iCurrentlySelectedIndex = 0;
            iCurrentRowIndex = 0;
            bIsNodeFind = false;
            iSelectedIndex = 0;
        }

        public void insertUpdate(DocumentEvent event) {
            iCurrentlySelectedIndex = 0;
            iCurrentRowIndex = 0;
            bIsNodeFind = false;
            iSelectedIndex = 0;
        }

        public void removeUpdate(DocumentEvent event) {
            iCurrentlySelectedIndex = 0;
            iCurrentRowIndex = 0;
            bIsNodeFind = false;
            iSelectedIndex = 0;
        }
    }

}
