/*
 * Builds a row of New, Modify, Delete and Apply buttons with a record-count label, shown above
 * either a data monitor template table or a TCA monitor template table, as chosen by the
 * constructor flag. Each button runs a data-template action in this class or the matching action
 * on the TCAMonitorResultPanel singleton, depending on that flag. setButtonState works out each
 * button's enabled state from the selected resource-type tree node, the table's row and selection
 * counts, user operation privileges and whether any selected template is system defined.
 * updateInfoStatus rewrites the label. The constructor registers the panel with the table panel
 * for its mode, and setToNULL detaches listeners and child components. Create and modify show a
 * dialog; once setVisible returns, they unregister it and clear the shared SLA model caches.
 */
package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.DataMonitorPanelFactory;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfDataMonitorTemplateTablePanel;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfMonitorTemplateCreateDialog;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfMonitorTemplateModifyDialog;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.TCAMonitorResultPanel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.sla.model.MibAttrListenerMgr;
import com.huawei.pmsutility.sla.model.MibAttrVerifyRuleMgr;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class PerfBaseFrameButtonPanel extends JPanel {
    private static final long serialVersionUID = 3710374872086602901L;

    /**
     * Model column index that setApplyButtonState reads to get the auto-task flag of the selected
     * row; it is only read when the selected node's resource type id is 90122.
     */
    private static final int AUTOTASK_COLUMN = 5;

    /**
     * Error code checked in clearData: when the modify dialog fails with this code, the data
     * template table is cleaned up after the error is shown.
     */
    private static final int TEMPLATE_DELETE_FAIL = 956302088;

    /**
     * Message type passed to OptionPane.showConfirmDialog when modifyDataMonitorTemplate asks for
     * confirmation.
     */
    private static final int MESSAGE_TYPE = 3;

    /**
     * The constructor sets this to PRIMARY strength, so isSystemDefined ignores case differences
     * when it compares cell text with "System Define".
     */
    private final transient Collator m_collator = Collator.getInstance();

    /**
     * The final true makes the stroke fire on key release; it is bound with WHEN_IN_FOCUSED_WINDOW
     * in registerKeyBoardActions.
     */
    KeyStroke ALT_NKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK, true);

    KeyStroke ALT_MKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.ALT_MASK, true);

    private transient PerfResourceMgr m_ResMgr = null;

    private JButton m_NewButton;

    private JButton m_ModifyButton;

    private JButton m_DeleteButton;

    private JLabel m_oTableInfoLabel;

    /**
     * Set once in the constructor; every listener and state helper branches on it at call time to
     * choose data-template or TCA behaviour.
     */
    private boolean isDataMonitorTemplate;

    private JButton m_ApplyButton;

    private char NEW_BUTTON_MNEMONIC = 'C';

    private char MODIFY_BUTTON_MNEMONIC = 'M';

    private char DELETE_BUTTON_MNEMONIC = 'D';

    private char APPLY_BUTTON_MNEMONIC = 'A';

    /**
     * Kept only when the panel is built for data templates with a
     * PerfDataMonitorTemplateTablePanel; setButtonState treats null as "read the TCA table" and
     * setToNULL tears it down when present.
     */
    private PerfDataMonitorTemplateTablePanel oDatamonitorTablePanel = null;

    /**
     * The listeners are held in fields so setToNULL can remove the same instances that
     * addActionListener attached.
     */
    private transient ActionListener applyBtnListener = null;

    private transient ActionListener newBtnListener = null;

    private transient ActionListener delBtnListener = null;

    private transient ActionListener modifyBtnListener = null;

    private transient ActionListener altNkeyhandler = new ALTNKeyHandlerActionListener();

    private transient ActionListener altMkeyhandler = new ALTMKeyHandlerActionListener();

    /**
     * Dispatches on the action commands "create", "Modify", "Delete" and "ApplyTo" to the same
     * actions the button listeners run; any other command does nothing.
     */
    private transient ActionListener oActionListener = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
            String l_actionCommand = e.getActionCommand();
            if ("create".equals(l_actionCommand)) {
                if (isDataMonitorTemplate) {
                    createNewDataMonitorTemplate();
                } else {
                    TCAMonitorResultPanel.getInstance().newPopupMenuAction();
                }
            } else if ("Modify".equals(l_actionCommand)) {
                if (isDataMonitorTemplate) {
                    modifyDataMonitorTemplate();
                } else {
                    TCAMonitorResultPanel.getInstance().modifyPopupMenuAction();
                }
            } else if ("Delete".equals(l_actionCommand)) {
                if (isDataMonitorTemplate) {
                    deleteDataMonitorTemplate();
                } else {
                    deleteNewTCAMonitorTemplate();
                }
            } else if ("ApplyTo".equals(l_actionCommand)) {
                if (isDataMonitorTemplate) {
                    applyToDataMonitorTemplate();
                } else {
                    TCAMonitorResultPanel.getInstance().applyToPopupMenuAction();
                }
            }
        }
    };

    /**
     * The call order matters: initMgrs sets m_ResMgr, which initButtons needs for labels; the
     * buttons must exist before addButtons lays them out and before setButtonState,
     * addActionListener and setComponentCodes use them. aDialog is kept only when isDataMonitor is
     * true and it is a PerfDataMonitorTemplateTablePanel.
     */
    public PerfBaseFrameButtonPanel(final boolean isDataMonitor, final JComponent aDialog) {
        isDataMonitorTemplate = isDataMonitor;

        if (isDataMonitorTemplate && aDialog instanceof PerfDataMonitorTemplateTablePanel) {
            oDatamonitorTablePanel = (PerfDataMonitorTemplateTablePanel) aDialog;
        }
        m_collator.setStrength(Collator.PRIMARY);
        initMgrs();
        initPanel();
        initButtons();
        addButtons();
        setButtonState();
        addActionListener();
        // Registers with the singleton table panel for this mode; setToNULL only undoes the TCA
        // registration.
        if (!isDataMonitor) {
            TCAMonitorResultPanel.getInstance().addListeners(this);
        } else {
            PerfDataMonitorTemplateTablePanel.getInstance().addListeners(this);
        }
        setComponentCodes();
        // In data mode updateInfoStatus dereferences oDatamonitorTablePanel, so that mode needs
        // aDialog to be the table panel.
        updateInfoStatus();
    }

    /**
     * Names each button and the panel with its resource text plus "_data" or "_tca", so the data
     * and TCA copies of the panel get different component names; for example resource text "Apply"
     * becomes "Apply_tca".
     */
    private void setComponentCodes() {
        String strData = "tca";
        if (isDataMonitorTemplate) {
            strData = "data";
        }
        m_ApplyButton.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_ApplyButton")
                + "_" + strData);
        m_DeleteButton.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_DeleteButton")
                + "_" + strData);
        m_ModifyButton.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton")
                + "_" + strData);
        m_NewButton.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_NewButton") + "_"
                + strData);
        setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL") + "_" + strData);
    }

    private void initMgrs() {
        m_ResMgr = PerfResourceMgr.getInstance();
    }

    /**
     * Setting minimum, maximum and preferred sizes to the same value fixes New and Apply at 95x21
     * and Modify and Delete at 85x21. The layout is one GridBag row: label in column 0, a strut in
     * column 1, buttons in columns 2 to 5.
     */
    private void addButtons() {
        m_NewButton.setMaximumSize(new Dimension(95, 21));
        m_NewButton.setMinimumSize(new Dimension(95, 21));
        m_NewButton.setPreferredSize(new Dimension(95, 21));
        m_ModifyButton.setMaximumSize(new Dimension(85, 21));
        m_ModifyButton.setMinimumSize(new Dimension(85, 21));
        m_ModifyButton.setPreferredSize(new Dimension(85, 21));
        m_DeleteButton.setMaximumSize(new Dimension(85, 21));
        m_DeleteButton.setMinimumSize(new Dimension(85, 21));
        m_DeleteButton.setPreferredSize(new Dimension(85, 21));
        m_ApplyButton.setMaximumSize(new Dimension(95, 21));
        m_ApplyButton.setMinimumSize(new Dimension(95, 21));
        m_ApplyButton.setPreferredSize(new Dimension(95, 21));

        this.setLayout(new GridBagLayout());
        this.add(m_oTableInfoLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 12, 2, 12), 0, 0));
        // This strut is the only cell with weightx 1.0, so it takes all spare width and pushes the
        // buttons to the right edge.
        this.add(Box.createVerticalStrut(2), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(7, 0, 2, 0), 0, 0));
        this.add(m_NewButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(1, 4, 2, 0), 0, 0));
        this.add(m_ModifyButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(1, 4, 2, 0), 0, 0));
        this.add(m_DeleteButton, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(1, 4, 2, 0), 0, 0));
        this.add(m_ApplyButton, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(1, 4, 2, 12), 0, 0));
        // Caps the panel height at 21 so a box-style parent does not stretch it vertically.
        this.setMaximumSize(new Dimension(1700, 21));
    }

    private void initButtons() {
        m_oTableInfoLabel = new JLabel();
        // The New label is padded with spaces on both sides to widen its text inside the
        // fixed-width button.
        m_NewButton = new JButton(' ' + m_ResMgr.getResString("newButton") + "  ");
        setFocusable(true);
        m_ModifyButton = new JButton(m_ResMgr.getResString("modifyButton"));
        m_DeleteButton = new JButton(m_ResMgr.getResString("deleteButton"));
        m_ApplyButton = new JButton(m_ResMgr.getResString("applyButton"));
        // Mnemonics give Alt+C, Alt+M, Alt+D and Alt+A for the four buttons.
        m_NewButton.setMnemonic(NEW_BUTTON_MNEMONIC);
        m_ModifyButton.setMnemonic(MODIFY_BUTTON_MNEMONIC);
        m_DeleteButton.setMnemonic(DELETE_BUTTON_MNEMONIC);
        m_ApplyButton.setMnemonic(APPLY_BUTTON_MNEMONIC);
    }

    private void initPanel() {

    }

    /**
     * Each listener tests isDataMonitorTemplate when the event fires, not when it is built. The
     * constructor calls this once; each call attaches another set of listeners, and setToNULL
     * removes only the set held in the fields.
     */
    public final void addActionListener() {
        applyBtnListener = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {

                if (isDataMonitorTemplate) {
                    applyToDataMonitorTemplate();
                } else {
                    TCAMonitorResultPanel.getInstance().applyToPopupMenuAction();
                }
            }
        };
        newBtnListener = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                if (isDataMonitorTemplate) {
                    createNewDataMonitorTemplate();
                } else {
                    TCAMonitorResultPanel.getInstance().newPopupMenuAction();
                }

            }
        };
        modifyBtnListener = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                if (isDataMonitorTemplate) {
                    modifyDataMonitorTemplate();
                } else {
                    TCAMonitorResultPanel.getInstance().modifyPopupMenuAction();
                }

            }
        };
        delBtnListener = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                if (isDataMonitorTemplate) {
                    deleteDataMonitorTemplate();
                } else {
                    deleteNewTCAMonitorTemplate();
                }
            }
        };

        m_NewButton.addActionListener(newBtnListener);
        m_ModifyButton.addActionListener(modifyBtnListener);
        m_DeleteButton.addActionListener(delBtnListener);
        m_ApplyButton.addActionListener(applyBtnListener);
        registerKeyBoardActions();
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW fires the Alt+N and Alt+M handlers whenever the window holding this
     * panel has focus; the handlers pick their target by the module's active window id, not by
     * this panel's mode.
     */
    private void registerKeyBoardActions() {
        registerKeyboardAction(altNkeyhandler, ALT_NKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        registerKeyboardAction(altMkeyhandler, ALT_MKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * A PerfException from the server check or from building the dialog shows an error against the
     * data table panel and skips the rest. The dialog is registered with DataMonitorPanelFactory
     * and IndicatorSelectionHandler before it is shown, and the cleanup below runs as soon as
     * setVisible returns.
     */
    public void createNewDataMonitorTemplate() {
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();

            PerfMonitorTemplateCreateDialog oDlg = new PerfMonitorTemplateCreateDialog();
            DataMonitorPanelFactory.addListener(oDlg);

            IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(oDlg);

            oDlg.setVisible(true);
            IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(oDlg);
            DataMonitorPanelFactory.removeListener(oDlg);
            IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(oDlg);
            // removeAllListener clears every indicator selection listener, not only this dialog.
            IndicatorSelectionHandler.getInstance().removeAllListener();

            // Resets the factory singleton so state from this dialog does not carry into the next
            // one.
            DataMonitorPanelFactory.getInstance().setToNULL();

            oDlg.setToNull();
            oDlg = null;
            // The SLA data model map, verify rules and MIB attribute listeners are shared
            // singletons; clearing them leaves the next create or modify dialog starting empty.
            SLADataModelMap.getInstance().clearHashMap();
            MibAttrVerifyRuleMgr.getInstance().clear();
            MibAttrListenerMgr.getInstance().clear();
        }
        catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(PerfDataMonitorTemplateTablePanel.getInstance(), e.getMessage(), e
                    .getErrorCode());
        }

    }

    /**
     * If the tree lookup throws, it only traces and returns, and the buttons keep their previous
     * states. If the node does not support instances, all four buttons are disabled. Otherwise it
     * reads the row count from the TCA table when oDatamonitorTablePanel is null, or else from the
     * data table, then lets the per-button helpers decide. The last check disables all four in TCA
     * mode for node type ids 2048 to 2053 and BITS resource types.
     */
    public final void setButtonState() {
        PerfResourceTypeTreeNode l_SelectedNode = null;
        try {
            l_SelectedNode = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();
        }
        catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "setPopupMenuStatus", e.getMessage());
            return;
        }
        boolean isEnable = CommonUtility.isNodeSupportsInstance(l_SelectedNode);
        if (!isEnable) {
            m_NewButton.setEnabled(false);
            m_ModifyButton.setEnabled(false);
            m_DeleteButton.setEnabled(false);
            m_ApplyButton.setEnabled(false);
            DebugTracer.trace(1, this.getClass().getName(), "Parent node is selected",
                    "Exiting setPopupMenuStatus popup is null ");
            return;
        }
        int irowNo = 0;
        if (null == oDatamonitorTablePanel) {
            irowNo = TCAMonitorResultPanel.getInstance().getTemplateTable().getRowCount();
        } else {
            irowNo = oDatamonitorTablePanel.getInstancetable().getRowCount();
        }
        // Presets for a non-empty table; the helpers below set each button again.
        if (0 < irowNo) {
            m_NewButton.setEnabled(true);
            m_ModifyButton.setEnabled(false);
            m_DeleteButton.setEnabled(false);
            m_ApplyButton.setEnabled(true);
        }
        // Holds the number of selected rows, not a row index: 0 with no selection, which the
        // helpers compare with 1 or 0.
        int iSelectedRow = -1;
        if (null == oDatamonitorTablePanel) {
            iSelectedRow = TCAMonitorResultPanel.getInstance().getTemplateTable().getSelectedRowCount();
        } else {
            iSelectedRow = oDatamonitorTablePanel.getInstancetable().getSelectedRowCount();
        }
        setNewButtonState();
        setDeleteButtonState(iSelectedRow);
        setModifyButtonState(iSelectedRow);
        setApplyButtonState(iSelectedRow);

        // The range is inclusive and only applies in TCA mode; for example node type 2050, or any
        // BITS type, disables all four buttons even when the user holds every privilege.
        if ((((l_SelectedNode.getNodeTypeId() >= 2048) && (l_SelectedNode.getNodeTypeId() <= 2053)) || DataQueryBITSUtil
                .isBITSResourceType(l_SelectedNode.getNodeTypeId()))
                && !isDataMonitorTemplate) {
            m_NewButton.setEnabled(false);
            m_ModifyButton.setEnabled(false);
            m_DeleteButton.setEnabled(false);
            m_ApplyButton.setEnabled(false);
        }
    }

    /**
     * Apply is enabled only with the create-instance privilege and exactly one selected row. For
     * resource type 90122 it reads the selected row's auto-task cell and disables Apply when that
     * cell matches the IS_AUTO_TASK text ignoring case. A PerfException from the tree or
     * controller lookup is only traced, and Apply stays enabled.
     */
    private void setApplyButtonState(final int selectedRow) {
        // This empty-table check reads the singleton data table, not oDatamonitorTablePanel.
        if ((PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getRowCount() <= 0)
                && isDataMonitorTemplate) {
            m_ApplyButton.setEnabled(false);
            return;
        }
        if (PerfModule.getInstance().isPrivToCreateMonitorInstance() && selectedRow == 1) {
            m_ApplyButton.setEnabled(true);
            ExtendedTable table;
            if (isDataMonitorTemplate && (oDatamonitorTablePanel != null)) {
                table = oDatamonitorTablePanel.getInstancetable();
            } else {
                table = TCAMonitorResultPanel.getInstance().getTemplateTable();
            }

            try {
                int nodeTypeId = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
                ResourceTypeInfo resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(nodeTypeId);
                if (resourceTypeInfo.getResTypeID() == 90122) {
                    int rowCount = table.getSelectedRow();
                    String autoFlag = (String) table.getModel().getValueAt(rowCount, AUTOTASK_COLUMN);
                    if (autoFlag.equalsIgnoreCase(PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK"))) {
                        m_ApplyButton.setEnabled(false);
                    } else {
                        m_ApplyButton.setEnabled(true);
                    }
                }
            }
            catch (PerfException e) {
                DebugTracer.trace(e);
            }
        } else {
            m_ApplyButton.setEnabled(false);
        }
    }

    /**
     * Modify needs exactly one selected row, no system-defined template among the selection, and
     * privilege 32292 in data mode or 32293 in TCA mode; otherwise helperModifyBtnState decides.
     * In data mode an empty global data table disables it and returns early. The last check
     * disables it in TCA mode whenever the global TCA table has more than one selected row.
     */
    private void setModifyButtonState(final int iSelectedRow) {
        PMSGlobalObjMgr globalMgr = PMSGlobalObjMgr.getInstance();
        PerfDataMonitorTemplateTablePanel tablePanel = globalMgr.getDataTemplateTablePanel();
        if (null != tablePanel) {
            if (0 >= tablePanel.getInstancetable().getRowCount()) {
                if (isDataMonitorTemplate) {
                    m_ModifyButton.setEnabled(false);
                    return;
                }
            } else if (tablePanel.getInstancetable().getSelectedRowCount() > 1) {
                m_ModifyButton.setEnabled(false);
            }
        }
        boolean bSystemDefined = checkIfSysDefined();
        if (!isDataMonitorTemplate && PerfModule.getInstance().hasUserOperationPrivilege(32293)
                && (1 == iSelectedRow) && !bSystemDefined) {
            m_ModifyButton.setEnabled(true);
        } else if (isDataMonitorTemplate && PerfModule.getInstance().hasUserOperationPrivilege(32292)
                && (1 == iSelectedRow) && !bSystemDefined) {
            m_ModifyButton.setEnabled(true);
        } else {
            helperModifyBtnState(iSelectedRow, bSystemDefined);
        }
        if (!isDataMonitorTemplate
                && (PMSGlobalObjMgr.getInstance().getTCAMonitorPanel().getTemplateTable().getSelectedRowCount() > 1)) {
            m_ModifyButton.setEnabled(false);
        }
    }

    /**
     * Enables Modify only for exactly one selected, non-system-defined row when the user holds
     * both privileges of the pair for the mode (32288 and 32292 for data, 32289 and 32293 for
     * TCA); every other case disables it.
     */
    private void helperModifyBtnState(final int iSelectedRow, final boolean bSystemDefined) {
        if (!bSystemDefined && isDataMonitorTemplate
                && PerfModule.getInstance().hasUserOperationPrivilege(32288)
                && PerfModule.getInstance().hasUserOperationPrivilege(32292) && (1 == iSelectedRow)) {
            m_ModifyButton.setEnabled(true);
        } else if (!bSystemDefined && !isDataMonitorTemplate
                && PerfModule.getInstance().hasUserOperationPrivilege(32289)
                && PerfModule.getInstance().hasUserOperationPrivilege(32293) && (1 == iSelectedRow)) {
            m_ModifyButton.setEnabled(true);
        } else {
            m_ModifyButton.setEnabled(false);
        }
    }

    /**
     * Unlike Modify, Delete allows any non-zero selection count, so several rows can be deleted at
     * once. It needs privilege 32295 in TCA mode or 32294 in data mode, and it is disabled when
     * any selected template is system defined. In data mode an empty singleton data table disables
     * it first.
     */
    private void setDeleteButtonState(final int iSelectedRow) {
        boolean bSysDefined = false;
        if ((0 >= PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getRowCount())
                && isDataMonitorTemplate) {
            m_DeleteButton.setEnabled(false);
            return;
        }
        if (!isDataMonitorTemplate && PerfModule.getInstance().hasUserOperationPrivilege(32295)
                && (0 != iSelectedRow)) {
            bSysDefined = checkIfSysDefined();
            if (bSysDefined) {
                m_DeleteButton.setEnabled(false);
                return;
            } else {
                m_DeleteButton.setEnabled(true);
            }
        } else if (isDataMonitorTemplate && PerfModule.getInstance().hasUserOperationPrivilege(32294)
                && (0 != iSelectedRow)) {
            bSysDefined = checkIfSysDefined();
            if (bSysDefined) {
                m_DeleteButton.setEnabled(false);
                return;
            } else {
                m_DeleteButton.setEnabled(true);
            }
        } else {
            m_DeleteButton.setEnabled(false);
        }

    }

    /**
     * Returns true as soon as one selected row is system defined; no selection gives false. The
     * TCA path asks TCAMonitorResultPanel by row index. The data path reads each row's template id
     * from the column whose identifier is the DATAMONITOR_TEMPLATE_ID text, skips null ids, and
     * asks the table panel by id. It returns false when rows are selected but
     * oDatamonitorTablePanel is null.
     */
    private boolean checkIfSysDefined() {
        boolean bSysDefined = false;
        if (!isDataMonitorTemplate) {
            int[] arrRows = TCAMonitorResultPanel.getInstance().getTemplateTable().getSelectedRows();
            int iSelectedRow = arrRows.length;
            for (int index = 0; index < iSelectedRow; index++) {
                bSysDefined = TCAMonitorResultPanel.getInstance().isSystemDefined(arrRows[index]);
                if (bSysDefined) {
                    return bSysDefined;
                }
            }
        } else {
            int[] arrRows = PerfDataMonitorTemplateTablePanel.getInstance().getInstancetable().getSelectedRows();
            int iSelectedRow = arrRows.length;
            for (int index = 0; index < iSelectedRow; index++) {
                if (oDatamonitorTablePanel == null) {
                    DebugTracer.trace("the oDatamonitorTablePanel is null.");
                    return false;
                }
                // TableColumnModel.getColumnIndex throws IllegalArgumentException when no column
                // has this identifier, so the column header must match the resource text exactly.
                Integer oId = (Integer) oDatamonitorTablePanel.getInstancetable().getModel().getValueAt(
                        arrRows[index],
                        oDatamonitorTablePanel.getTableRef().getColumnModel().getColumnIndex(
                                m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID")));
                if (null != oId) {
                    bSysDefined = oDatamonitorTablePanel.isSystemDefined(oId);
                    if (bSysDefined) {
                        break;
                    }
                }
            }
        }
        return bSysDefined;
    }

    /**
     * Depends only on the privilege for the mode (32290 data, 32291 TCA), not on the table or
     * selection.
     */
    private void setNewButtonState() {
        if (isDataMonitorTemplate && PerfModule.getInstance().hasUserOperationPrivilege(32290)) {
            m_NewButton.setEnabled(true);
        } else if (!isDataMonitorTemplate && PerfModule.getInstance().hasUserOperationPrivilege(32291)) {
            m_NewButton.setEnabled(true);
        } else {
            m_NewButton.setEnabled(false);
        }
    }

    /**
     * A failed server check shows an error and returns. Only the first selected template id is
     * checked with the controller. If that check throws, ENABLE_MODIFY_TEMPLATE set to "0" shows
     * the error and aborts; any other setting asks for confirmation, and only Yes continues. On
     * that exception path isUsedForInstance is cleared before the dialog opens. An empty selection
     * skips the check, and clearData then does nothing.
     */
    public void modifyDataMonitorTemplate() {
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(PerfDataMonitorTemplateTablePanel.getInstance(), e.getMessage(), e
                    .getErrorCode());
            return;
        }
        boolean isModifyPossible = true;
        boolean isUsedForInstance = true;
        int[] arrId = PerfDataMonitorTemplateTablePanel.getInstance().getTemplateIdOfSelectedRows();
        try {
            if (arrId.length > 0) {
                isModifyPossible = PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(arrId[0]);
            }
        }
        catch (PerfException e1) {
            // String.valueOf(0) is "0", so this compares the user configuration value with the
            // text "0".
            if (String.valueOf(0).equals(UserCfgUtil.getUserCfgValue("ENABLE_MODIFY_TEMPLATE"))) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e1.getMessage());
                isModifyPossible = false;
            } else {
                ImageIcon oIcon = new ImageIcon(CommStyleManager
                        .getURLFromJar("common/imap12/images/crisisconfirm.png"));

                int iResult = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), e1.getMessage(),
                        PerfResourceMgr.getInstance().getResString("WARNING_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION,
                        MESSAGE_TYPE, oIcon);
                if (iResult != JOptionPane.YES_OPTION) {
                    isModifyPossible = false;
                }
            }
            isUsedForInstance = false;
        }

        if (!isModifyPossible) {
            DebugTracer.trace(1, this.getClass().getName(), "modifyDataMonitorTemplate",
                    "Exit modifyDataMonitorTemplate()");
            return;
        }

        clearData(arrId, isUsedForInstance);
    }

    /**
     * Opens the modify dialog only when exactly one id is given; zero or several ids do nothing.
     * After setVisible returns, it unregisters the dialog and clears the shared SLA caches, the
     * same cleanup as the create path. A PerfException shows an error; with code
     * TEMPLATE_DELETE_FAIL it also cleans up the data template table.
     */
    private void clearData(final int[] arrId, final boolean isUsedForInstance) {
        if (1 == arrId.length) {
			try {
				PerfMonitorTemplateModifyDialog oTempModifyDlg = new PerfMonitorTemplateModifyDialog(arrId[0],
						isUsedForInstance);
				IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(oTempModifyDlg);
				DataMonitorPanelFactory.addListener(oTempModifyDlg);
				oTempModifyDlg.setVisible(true);
				IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(oTempModifyDlg);
				DataMonitorPanelFactory.removeListener(oTempModifyDlg);
				SLADataModelMap.getInstance().clearHashMap();
				MibAttrVerifyRuleMgr.getInstance().clear();
				MibAttrListenerMgr.getInstance().clear();
				oTempModifyDlg.setToNULL();
			}
			catch (PerfException e) {
				CommonUtility.showErrorMsgDlg(PerfDataMonitorTemplateTablePanel.getInstance(), e.getMessage(),
						e.getErrorCode());
				if (TEMPLATE_DELETE_FAIL == e.getErrorCode()) {
					PerfDataMonitorTemplateTablePanel.getInstance().cleanUpDataTemplateTable();
				}
			}
        }
    }

    /**
     * Returns false as soon as a given row is not reported as system defined; an empty array or
     * rows that all read as system defined give true. For example, with rows {0, 3} where row 3
     * holds other text, the result is false.
     */
    public boolean checkIfDeletePossible(final int[] selectedIndices) {
        boolean result = true;
        for (int index : selectedIndices) {
            if (!isSystemDefined(index)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Reads model column 2 of the singleton data table; with PRIMARY collator strength, "system
     * define" also counts as a match.
     */
    public boolean isSystemDefined(final int row) {
        String isSysDefined = (String) PerfDataMonitorTemplateTablePanel.getInstance().getTable().getModel()
                .getValueAt(row, 2);
        return (0 == m_collator.compare("System Define", isSysDefined)) ? true : false;
    }

    /**
     * Deletion is done by the table panel singleton; focus goes back to it afterwards so the
     * keyboard keeps working on the table.
     */
    public void deleteDataMonitorTemplate() {
        PerfDataMonitorTemplateTablePanel.getInstance().deleteAction();
        PerfDataMonitorTemplateTablePanel.getInstance().grabFocus();
    }

    public void deleteNewTCAMonitorTemplate() {
        TCAMonitorResultPanel.getInstance().deletePopupMenuAction();
        TCAMonitorResultPanel.getInstance().grabFocus();
    }

    /**
     * If module 100 is visible, it asks for confirmation with the INSTANCE_CREATION_IN_PROGRESS
     * message; OK hides and re-shows the existing InstanceCreateDialog. Either answer returns
     * without creating anything. Otherwise it records the selected tree node's type, switches to
     * monitor configuration, selects that type again in the tree, and runs an InstanceCreateDialog
     * with the first selected template as default. Every exception is only traced, including the
     * index error that arrId[0] throws on an empty selection.
     */
    public void applyToDataMonitorTemplate() {
        if (PMSFrameworkUtil.isModuleVisible(100)) {
            String szTitle = PerfResourceMgr.getInstance().getResString("ConfirmMessage");
            int result = javax.swing.JOptionPane.showConfirmDialog(null, PerfResourceMgr.getInstance().getResString(
                    "INSTANCE_CREATION_IN_PROGRESS"), szTitle, javax.swing.JOptionPane.OK_CANCEL_OPTION);
            if (result == javax.swing.JOptionPane.OK_OPTION) {
                InstanceCreateDialog crtDlg = (InstanceCreateDialog) PMSFrameworkUtil
                        .getModuleObject(100);
                crtDlg.setVisible(false);
                crtDlg.setVisible(true);
            }
            return;
        }
        int[] arrId = PerfDataMonitorTemplateTablePanel.getInstance().getTemplateIdOfSelectedRows();
        
        int l_resType = -1;

        try {
            PerfResourceTypeTreePanel l_PerfResourceTypeTree = PerfResourceTypeTreePanel.getInstance();
            PerfResourceTypeTreeNode l_PerfResourceTypeNode = l_PerfResourceTypeTree.getTheSelectedNode();
            l_resType = l_PerfResourceTypeNode.getNodeTypeId();
            PerfMenuItemHandler.getInstance().monitorConfiguration();
            // Selects the node of the recorded type again after the switch; a false return is only
            // traced and the dialog is still built.
            if (!l_PerfResourceTypeTree.setTheNodeSelectionByResourceTypeID(l_resType)) {
                DebugTracer
                        .trace(
                                1,
                                this.getClass().getName(),
                                "handleInternalInfo",
                                "Exception exception, No such Resource Type found in PerfResourceTypeTreePanel, please check if \"select top 10 * from PMS_RESTYPE_TREE where NODE_ID = "
                                        + l_resType + "\" have any result");
            }
            
    
            // initialize, clearObjects and dispose run in sequence here, so the dialog's work is
            // done inside initialize, and its resources are released before this method returns.
            InstanceCreateDialog l_instDlg = new InstanceCreateDialog(l_resType);
            l_instDlg.setDefaultTmpl(arrId[0]);
            l_instDlg.initialize();
            l_instDlg.clearObjects();
            l_instDlg.dispose();
        }
        catch (PerfException e) {			
            DebugTracer.trace(e);
            
        }
        catch (Exception e) {
        	DebugTracer.trace(e);
        	
        }
    }

    /**
     * Builds the label text from resource strings. With a selection it shows the 1-based index of
     * the first selected row, the selected count and the total: rows 3 to 5 selected out of 20
     * give 4, 3 and 20. A -1 from getSelectedRow for no selection becomes 0, so only the total
     * part is shown.
     */
    public final void updateInfoStatus() {
        final StringBuffer oTableInfo = new StringBuffer(0);
        ExtendedTable oTable = null;
        if (isDataMonitorTemplate) {
            oTable = oDatamonitorTablePanel.getInstancetable();
        } else {
            oTable = TCAMonitorResultPanel.getInstance().getTemplateTable();
        }
        final int iRowCount = oTable.getRowCount();
        final int iSeletedRow = oTable.getSelectedRow() + 1;
        final int iSelectedRowCount = oTable.getSelectedRowCount();
        if (0 != iSeletedRow) {
            oTableInfo.append(m_ResMgr.getResString("BUTTON_NO_OF_SELECTED_RECORD"));
            oTableInfo.append(iSeletedRow);
            oTableInfo.append(m_ResMgr.getResString("BUTTON_TOTAL_UNIT"));
            oTableInfo.append(m_ResMgr.getResString("DouHao"));
            oTableInfo.append(m_ResMgr.getResString("BUTTON_TOTAL_NO_OF_SELECTED_RECORDS"));
            oTableInfo.append(iSelectedRowCount);
            oTableInfo.append(m_ResMgr.getResString("BUTTON_TOTAL_UNIT"));
            oTableInfo.append(m_ResMgr.getResString("DouHao"));
        }
        oTableInfo.append(m_ResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS"));
        oTableInfo.append(iRowCount);
        oTableInfo.append(m_ResMgr.getResString("BUTTON_TOTAL_UNIT"));
        m_oTableInfoLabel.setText(oTableInfo.toString());
    }

    public void grabFocused() {
    }

    /**
     * Removes the four button listeners and drops the handler references. In data mode with a
     * table panel it also tears that panel down; in TCA mode it unregisters from
     * TCAMonitorResultPanel. Finally it removes every child component.
     */
    public void setToNULL() {
        m_NewButton.removeActionListener(newBtnListener);
        m_DeleteButton.removeActionListener(delBtnListener);
        m_ApplyButton.removeActionListener(applyBtnListener);
        m_ModifyButton.removeActionListener(modifyBtnListener);

        altNkeyhandler = null;
        altMkeyhandler = null;
        newBtnListener = null;
        delBtnListener = null;
        applyBtnListener = null;
        modifyBtnListener = null;

        if (oDatamonitorTablePanel != null) {
            oDatamonitorTablePanel.setToNULL();
            oDatamonitorTablePanel.removeAll();
        }

        if (!isDataMonitorTemplate) {
            TCAMonitorResultPanel.getInstance().removeListeners(this);
        }

        this.removeAll();

    }

    /**
     * Default serialization only; transient fields such as the collator, resource manager and
     * listeners are not written and are null after readObject.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Static, so it holds no reference to any panel; it calls the table singleton for the active
     * window, and any id other than 0 or 1 does nothing.
     */
    static class ALTNKeyHandlerActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent actionEvent) {

            // window id 0: TCA monitor template, 1: data monitor template
            switch (PerfModule.getInstance().getActiveWindowId()) {
                case 0:
                    TCAMonitorResultPanel.getInstance().newPopupMenuAction();
                    break;
                case 1:
                    PerfDataMonitorTemplateTablePanel.getInstance().newAction();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Same dispatch as the Alt+N handler, but it runs the modify action: id 0 goes to
     * TCAMonitorResultPanel, id 1 goes to the data template table panel, and any other id does
     * nothing.
     */
    static class ALTMKeyHandlerActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent actionEvent) {

            switch (PerfModule.getInstance().getActiveWindowId()) {
                case 0:
                    TCAMonitorResultPanel.getInstance().modifyPopupMenuAction();
                    break;
                case 1:
                    PerfDataMonitorTemplateTablePanel.getInstance().modifyAction();
                    break;
                default:
                    break;
            }

        }
    }
}
