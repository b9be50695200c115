/*
 * A modal dialog in which the user picks resources from a check-box tree and then confirms with
 * OK, discards with Cancel, or empties the selection with Clear. The constructor stores the
 * selection panel and the tree, binds the keyboard, builds the layout, and enables the buttons
 * according to whether the panel is empty. The panel reports count changes through
 * updateSelectedResCount, which refreshes the border title and the Clear button. Whichever filter
 * dialog opened this one, simple or VPN, is notified so it can enable its own buttons. OK and
 * Enter commit the selection to the panel, Escape and Cancel dispose without committing, and every
 * exit path disposes the dialog.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.common.resourcetree.NodeSelectionListener;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;

/**
 * 该类是资源选择窗口, 它由选择资源的面板和三个按钮组成. 其中按钮分别是确定, 取消, 清除按钮
 */
public class PerfDataQuerySelResDlg extends BaseInternalDialog
        implements ActionListener {

    private static final long serialVersionUID = -128005248793076447L;

    /**
     * Static, so every instance shares it. Each jbinit run replaces it through setClearButton,
     * which means getClearButton and setTitle always act on the button of the most recently built
     * dialog.
     */
    private static JButton clearButton = null;

    private static final PerfResourceMgr resMgr = PerfResourceMgr
            .getInstance();

    /**
     * Holds the chosen resources and may be null. Every use in this class is guarded by a null
     * check.
     */
    PerfDataQueryResourceSelePanel resSelPanel = null;

    /**
     * At most one of this field and vpnParentDialog is set, chosen by the instanceof test in the
     * constructor. Any other dialog type leaves both null, and then no parent is notified.
     */
    PerfSimpleDataQueryFilterDlg m_SimpleParentDialog = null;
    
    PerfVPNDataQueryFilterDlg vpnParentDialog = null;

    private JButton okButton = null;

    private JButton canceButton = null;

    private TitledBorder oSelectResSelectionBorder = null;

    private JTree resSelectionTree = null;
    
    private JPanel selectedResPanel = null;

    /**
     * 已选择资源数量
     */
    private int iSelectedIndiCunt = 0;

    /**
     * 
     * 构造函数
     * 
     * @throws PerfException
     * @param aFilterDlg
     * @param aResSelPanel
     * @param aResSelTree
     */
    public PerfDataQuerySelResDlg(BaseInternalDialog aFilterDlg,
            PerfDataQueryResourceSelePanel aResSelPanel, JTree aResSelTree)
            throws PerfException {
        // The order matters here. The tree is assigned before the key bindings because the Space
        // binding is registered on the tree itself. jbinit creates the buttons, so it runs before
        // they are enabled or named.
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        resSelPanel = aResSelPanel;
        if (resSelPanel != null) {
            resSelPanel.getSelectedResources();
        }
        resSelectionTree = aResSelTree;

        // If aResSelTree is null, registering the Space binding on it fails, so callers must pass
        // a tree.
        addKeyListenersInTree();

        this.setTitle(resMgr.getResString("ADD_RESOURCE"));

        // Creates the three buttons and places the tree in a scroll pane. The enablement checks
        // and setComponentCodes below depend on these components already existing.
        jbinit();

        if (aFilterDlg instanceof PerfSimpleDataQueryFilterDlg) {
            m_SimpleParentDialog = (PerfSimpleDataQueryFilterDlg) aFilterDlg;
        } else if (aFilterDlg instanceof PerfVPNDataQueryFilterDlg) {
            vpnParentDialog = (PerfVPNDataQueryFilterDlg) aFilterDlg;
        }

        if (null != resSelPanel) {
            if (null != okButton) {
                // An empty panel disables both OK and Clear. A non-empty one enables only OK, and
                // Clear keeps the default enabled state it had when it was created.
                if (true == resSelPanel.isEmpty()) {
                    okButton.setEnabled(false);
                    clearButton.setEnabled(false);
                } else {
                    okButton.setEnabled(true);
                }
            }
        }

        // 设置组件名称
        setComponentCodes();
        // Centers the dialog over the filter dialog that opened it, or on screen when that dialog
        // is null.
        setLocationRelativeTo(aFilterDlg);
    }

    /**
     * 获取清除按钮
     * 
     * @return JButton
     */
    public static JButton getClearButton() {
        // Returns the shared static button, which belongs to whichever dialog instance was built
        // last.
        return clearButton;
    }

    /**
     * 处理键盘事件
     */
    private void addKeyListenersInTree() {
        // The modifier value 1 is InputEvent.SHIFT_MASK, so Shift+Right expands and Shift+Left
        // collapses. These bindings sit on the root pane, so they work wherever focus is in the
        // window.
        KeyStroke oRightKeySroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_RIGHT, 1);
        rootPane.registerKeyboardAction(expandNode(), oRightKeySroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke oLeftKeySroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_LEFT, 1);
        rootPane.registerKeyboardAction(collapseNode(), oLeftKeySroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke oSpaceKeySroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_SPACE, 0);
        // Space is bound on the tree and fires only while the tree itself has focus.
        resSelectionTree.registerKeyboardAction(changeSelection(),
                oSpaceKeySroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * 处理space键
     * 
     * @return ActionListener
     */
    private ActionListener changeSelection() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent oEvent) {
                // With no selected tree row, the Space key does nothing.
                TreePath oSelectedPath = resSelectionTree.getSelectionPath();
                if (null == oSelectedPath) {
                    return;
                }
                PerfCheckNode oNode = (PerfCheckNode) oSelectedPath
                        .getLastPathComponent();

                // A leaf is handed to NodeSelectionListener in key-event mode so that it handles
                // the leaf the same way a mouse click would, before its check state is toggled
                // here.
                if (0 == oNode.getChildCount()) {

                    NodeSelectionListener oNodeSelectionListener = new NodeSelectionListener(
                            resSelectionTree, resSelPanel);
                    oNodeSelectionListener.setKeyEvent(true);
                    oNodeSelectionListener.expandOrCollapsePath(oSelectedPath);

                }

                // Toggles the node, then repairs the state one level up and one level down from
                // it.
                oNode.setSelected(!oNode.isSelected());

                PerfCheckNode oParentNode = (PerfCheckNode) oNode
                        .getParent();

                int iParentsChild = (null == oParentNode) ? 0 : oParentNode
                        .getChildCount();

                PerfCheckNode oChildNode = null;

                // The parent is cleared first and then re-checked only if any child is selected
                // after the toggle. Example: with two unchecked siblings, Space on the first
                // checks it and the parent. A second Space unchecks it, the loop finds no checked
                // child, and the parent stays unchecked.
                if (null != oParentNode) {
                    oParentNode.setSelected(false);
                }

                for (int i = 0; i < iParentsChild; i++) {
                    oChildNode = (PerfCheckNode) oParentNode.getChildAt(i);

                    if (oChildNode.isSelected()) {
                        oParentNode.setSelected(true);
                        break;
                    }
                }

                // Pushes the node's new state to its direct children only; grandchildren keep
                // their own state.
                int iChildCount = oNode.getChildCount();

                for (int i = 0; i < iChildCount; i++) {
                    oChildNode = (PerfCheckNode) oNode.getChildAt(i);

                    oChildNode.setSelected(oNode.isSelected());

                }

                // Forces the tree to repaint so the changed check boxes show at once.
                resSelectionTree.updateUI();
            }
        };
    }

    /**
     * 处理left key
     * 
     * @return ActionListener
     */
    private ActionListener collapseNode() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TreePath oSelectedPath = resSelectionTree.getSelectionPath();
                if (null != oSelectedPath) {
                    resSelectionTree.collapsePath(oSelectedPath);
                }

            }
        };
    }

    /**
     * 处理right key
     * 
     * @return ActionListener
     */
    private ActionListener expandNode() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TreePath oSelectedPath = resSelectionTree.getSelectionPath();
                if (null == oSelectedPath) {
                    return;
                }
                PerfCheckNode oNode = (PerfCheckNode) oSelectedPath
                        .getLastPathComponent();
                // Nodes with children are expanded directly. A leaf cannot expand, so it goes
                // through NodeSelectionListener, which decides between expanding and collapsing.
                if (0 != oNode.getChildCount()) {

                    resSelectionTree.expandPath(oSelectedPath);
                } else {
                    NodeSelectionListener oNodeSelectionListener = new NodeSelectionListener(
                            resSelectionTree, resSelPanel);
                    oNodeSelectionListener.setKeyEvent(true);
                    oNodeSelectionListener.expandOrCollapsePath(oSelectedPath);
                }
            }
        };

    }

    /**
     * 设置组件名称
     */
    private void setComponentCodes() {
        // Names come from resource strings and presumably let components be found by name. The OK
        // button and the tree are null-checked, while Cancel and Clear are assumed to exist after
        // jbinit.
        if (null != okButton) {
            okButton.setName(resMgr
                    .getResString("PerfDataQuerySelResDlg_ok_button"));
        }
        canceButton.setName(resMgr
                .getResString("PerfDataQuerySelResDlg_cancel_button"));
        clearButton.setName(resMgr
                .getResString("PerfDataQuerySelResDlg_clear_button"));
        if (null != resSelectionTree) {
            resSelectionTree
                    .setName(resMgr
                            .getResString("PerfDataQuerySelResDlg_select_resource_tree"));
        }
        setName(resMgr.getResString("PerfDataQuerySelResDlg"));
    }

    /**
     * 初始化窗口
     */
    private void jbinit() {

        // XYLayout places children at absolute pixel positions, so the fixed 500x400 size and the
        // resizable flag turned off at the end keep every constraint below inside the window.
        setLayout(new XYLayout());

        setSize(500, 400);

        // 确定按钮
        okButton = new JButton(resMgr.getResString("OK_BUTTON"));
        okButton.addActionListener(this);
        okButton.setActionCommand("ok");

        // 取消按钮
        canceButton = new JButton(resMgr.getResString("CANCEL_BUTTON"));
        canceButton.addActionListener(this);
        canceButton.setActionCommand("cancel");

        // 清除按钮
        setClearButton();
        clearButton.addActionListener(this);
        clearButton.setActionCommand("clear");
        clearButton.setMnemonic(KeyEvent.VK_L);

        // Escape is put in both the ancestor-of-focused and the in-focused-window input maps, so
        // it cancels no matter which component has focus. Enter below is handled the same way and
        // runs okActionPerformed, matching the OK button.
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelActionPerformed();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        Action enterKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                okActionPerformed();
            }
        };
        KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(enterStroke, "enterKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(enterStroke, "enterKeyReleased");
        rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);

        JScrollPane l_scrollPane = new JScrollPane(resSelectionTree);
        selectedResPanel = new JPanel();
        selectedResPanel.setLayout(new XYLayout());
        // The title is the localized label followed by the count, which starts at 0. setTitle(int)
        // rebuilds this border whenever the count changes.
        oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr
                .getInstance()
                .getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
                + iSelectedIndiCunt);
        selectedResPanel.setBorder(oSelectResSelectionBorder);
        // The scroll pane sits at 10,5 with size 440x270 inside the panel, and the panel sits at
        // 10,10 with size 470x315 in the content pane. The buttons row starts at y 330, below it.
        selectedResPanel.add(l_scrollPane, new XYConstraints(10, 5, 440, 270));

        this.getContentPane().add(selectedResPanel,
                new XYConstraints(10, 10, 470, 315));

        // 按钮面板
        JPanel l_buttonPanel = new JPanel();
        l_buttonPanel.setLayout(new XYLayout());
        l_buttonPanel.add(clearButton, new XYConstraints(210, 0, 80, 21));
        l_buttonPanel.add(okButton, new XYConstraints(300, 0, 80, 21));
        l_buttonPanel.add(canceButton, new XYConstraints(390, 0, 80, 21));

        l_buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 0));
        this.getContentPane().add(l_buttonPanel,
                new XYConstraints(10, 330, 480, 45));
        // Avoid changing the size of the window
        this.setResizable(false);

    }

    /**
     * 设置清除按钮
     */
    private static void setClearButton() {
        // Replaces the shared static button. Any listeners or names on the previous instance's
        // button stay with that old object.
        clearButton = new JButton(resMgr.getResString("clear"));
    }

    /**
     * according to the user's behavior to invoke the corresponding method
     * 
     * @param event
     *            ActionEvent
     */
    public void actionPerformed(ActionEvent event) {
        String l_command = event.getActionCommand();
        // The commands compared here are the ones set in jbinit. An unknown command falls through
        // and is ignored.
        if (l_command.equals("ok")) {
            okActionPerformed();
        } else if (l_command.equals("cancel")) {
            cancelActionPerformed();
        } else if (l_command.equals("clear")) {
            clearActionPerformed();
        }
    }

    /**
     * 更新选定资源计数
     * 
     * @param count
     */
    public void updateSelectedResCount(int count) {
        setTitle(count);
    }

    /**
     * 更新窗口标题 根据count数判断清除按钮的状态
     * 
     * @param count
     *            int
     */
    public void setTitle(int count) {
        // A count of 0 disables Clear, and any other count, including a negative one, enables it.
        if (0 == count) {
            clearButton.setEnabled(false);
        } else {
            clearButton.setEnabled(true);
        }
        // The parent is notified on every count change, including a drop to 0.
        if (m_SimpleParentDialog != null) {
            m_SimpleParentDialog.enableClearSaveBtn();
        } else if (vpnParentDialog != null) {
            vpnParentDialog.enableClearBtn();
        }
        iSelectedIndiCunt = count;
        // A new border is built each time rather than re-titling the old one. Example: a count of
        // 3 gives the title label followed by "3".
        oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr
                .getInstance()
                .getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
                + iSelectedIndiCunt);
        selectedResPanel.setBorder(oSelectResSelectionBorder);
    }

    /**
     * 清除按钮调用该函数
     */
    private void clearActionPerformed() {
        // The count and button state reset first; the panel is cleared only when one was given.
        setTitle(0);

        // The count and the Clear button are reset even when no panel was given; only the panel's
        // own data depends on it.
        if (null != resSelPanel) {
            resSelPanel.clearSelectedInfo(true);
        }

    }

    /**
     * 取消按钮调用该函数
     */
    private void cancelActionPerformed() {
        // Closes the dialog without calling updateSelectedTree, so the selection is not committed.
        dispose();
    }

    /**
     * 确定按钮调用该函数
     */
    public void okActionPerformed() {
        if (null != resSelPanel) {
            // Passes null to updateSelectedTree to commit the current selection in the panel.
            resSelPanel.updateSelectedTree(null);
        }
        // 当选择资源时，表格panel面板清除按钮和保存按钮的状态由禁用状态切换为可用状态
        if (m_SimpleParentDialog != null) {
            m_SimpleParentDialog.enableClearSaveBtn();
        } else if (vpnParentDialog != null) {
            vpnParentDialog.enableClearBtn();
        }

        // Only the VPN filter dialog also gets its filter button state refreshed, in addition to
        // the clear-button notification above.
        if (null != vpnParentDialog) {
            vpnParentDialog.changeFilterButtonStatus();
        }
        dispose();
    }
}
