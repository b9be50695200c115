/*
 * Lists saved data query templates in a modal dialog and lets the user create, view, edit, delete
 * or apply them. setDataTempl fills the single-column table with TemplateDetAndStat keys and loads
 * each template's details into alTemplateInfo. That list must stay index-aligned with the table
 * rows, because every button handler looks up details by the selected row number. New, View and
 * Edit open a DataQueryTmplMgmtDlg that gets this dialog as its list. OK hands the selected
 * template to the query panel, and Delete sends server-side templates to the controller, drops
 * local ones directly and then shows a result dialog. Button states combine the current selection
 * with three operation privileges read once in initComponents.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.controller.DataQueryCommonOprResp;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.common.BaseQueryPanel;
import com.huawei.pms.dq.view.template.DataQueryTmplMgmtDlg;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * addOrUpdateRow and isViewMode are the IDQTemplateMgmtList overrides this dialog supplies, so a
 * child template dialog holding this instance can change rows and ask which mode it was opened in.
 */
public class DQTemplateMgmtListDlg extends BaseInternalDialog implements
        IDQTemplateMgmtList
{
    private static final long serialVersionUID = 1616411549045248804L;

    // The resource bundles used in the dialog.
    protected PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    // The table listing the template names.
    protected ExtendedTable templateNameTable;

    // Instance of the selected template.
    protected IDataQueryTemplateInfo templateInfo;

    // Detailed information of the listed templates, one entry per table row.
    protected ArrayList<IDataQueryTemplateInfo> alTemplateInfo = new ArrayList<IDataQueryTemplateInfo>();

    /**
     * May be null. okActionPerformed then opens the data query panel and stores it here. The casts
     * in okActionPerformed and editTemplateDetails require it to be a DataQueryQueryPanel.
     */
    protected BaseQueryPanel baseQueryPanel;

    // Indicates if editing is in progress.
    protected boolean isEditMode = false;

    /**
     * Backs templateNameTable. Each row has one cell holding a TemplateDetAndStat, which
     * deleteTemplateDetails and addOrUpdateRow read and replace directly through getDataVector.
     */
    private SortableTableModel templateNameModel;

    private JPanel mainPanel;

    private JButton jbCancel;

    private JButton jbDelete;

    private JButton jbEdit;

    private JButton jbNew;

    private JButton jbOk;

    private JButton jbView;

    private JScrollPane jscrollTempList;

    // Flag to indicate if template is in view mode.
    private boolean isViewMode = false;
    
    /**
     * The three privilege flags are read once in initComponents. The create flag only sets New at
     * startup, while the modify and delete flags are ANDed into the Edit and Delete states every
     * time those buttons are enabled again.
     */
    private boolean createuserRights;
    
    private boolean modifyUserRights;
    
    private boolean deleteUserRights;

    /**
     * Constructor of the template management list dialog
     * 
     * @param parentDlg
     *            : Reference to the parent Dataquery panel
     */
   
    public DQTemplateMgmtListDlg(BaseQueryPanel parentDlg)
    {
        HelpManager
                .getInstance()
                .enableHelpKey(
                        getRootPane(),
                        PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                "Dq_Template_Mgmt_Help"));
        baseQueryPanel = parentDlg;
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        // Builds every component and reads the privileges first, then binds Escape on the root
        // pane so the key closes the dialog.
        initComponents();
        initEscKeyListener(this);
    }

    /**
     * This method initializes the components of the dialog.
     * 
     */
    protected final void initComponents()
    {
        DebugTracer
                .trace(1, this.getClass().getName(),
                        "intializing components", "Enter initComponents");
        mainPanel = new JPanel();
        templateNameModel = new SortableTableModel();
        templateNameTable = new ExtendedTable(templateNameModel);
        templateNameModel.addColumn(resMgr
                .getResString("DATA_QUERY_TEMPLATE_NAME"));

        templateNameTable.getTableHeader().setReorderingAllowed(false);
        // A separate selection model carries the listener that keeps button states in step with
        // the selection. It allows multiple intervals so several templates can be deleted at once.
        DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();
        oTableRowSelection.addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(final ListSelectionEvent evt)
            {
                // enableButtons first sets states from the row count and privileges, and the code
                // below refines them. With more than one row selected, Edit, View and OK are
                // disabled, but Delete keeps the state enableButtons gave it, because delete
                // handles every selected row while the other actions use a single row.
                enableButtons();
                if (templateNameTable.getSelectedRowCount() > 1)
                {
                    jbEdit.setEnabled(false);
                    jbView.setEnabled(false);
                    jbOk.setEnabled(false);
                    return;
                }
                // getSelectedRow gives -1 when nothing is selected, so the else branch disables
                // all four row actions.
                int iSelRow = templateNameTable.getSelectedRow();
                if (0 <= iSelRow)
                {
                    jbEdit.setEnabled(true & modifyUserRights);
                    jbView.setEnabled(true);
                    jbDelete.setEnabled(true & deleteUserRights );
                    jbOk.setEnabled(true);
                }
                else
                {
                    jbEdit.setEnabled(false);
                    jbView.setEnabled(false);
                    jbDelete.setEnabled(false);
                    jbOk.setEnabled(false);
                }
            }
        });
        oTableRowSelection
                .setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        templateNameTable.setSelectionModel(oTableRowSelection);
        templateNameTable
                .setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        jscrollTempList = new JScrollPane();
        jbNew = new JButton();
        jbEdit = new JButton();
        jbDelete = new JButton();
        jbView = new JButton();
        jbOk = new JButton();
        jbCancel = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        initTitle();
        // XYLayout places each component at the absolute x, y, width and height of its
        // XYConstraints. Keeping the dialog non-resizable keeps those fixed positions valid: the
        // list on the left and a column of buttons at x=300.
        setResizable(false);

        mainPanel.setLayout(new XYLayout());

        jscrollTempList.setViewportView(templateNameTable);

        jbNew.setText(resMgr.getResString("NEW_BTN"));
        jbNew.setName("DqTemplateMgmt_List_Dlg_New_Button");
        jbNew.setMnemonic('N');
        jbNew.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                createNewTemplate();
            }
        });

        jbEdit.setText(resMgr.getResString("EDIT"));
        jbEdit.setMnemonic('E');
        jbEdit.setName("DqTemplateMgmt_List_Dlg_Edit_Button");
        jbEdit.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                // Acts on the first selected row only. alTemplateInfo.get works because rows and
                // details share indices.
                editTemplateDetails(alTemplateInfo.get(templateNameTable
                        .getSelectedRow()));
            }
        });

        jbDelete.setText(resMgr.getResString("DELETE"));
        jbDelete.setMnemonic('D');
        jbDelete.setName("DqTemplateMgmt_List_Dlg_Delete_Button");
        jbDelete.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                deleteTemplateDetails();
            }
        });

        jbView.setText(resMgr.getResString("VIEW"));
        jbView.setMnemonic('V');
        jbView.setName("DqTemplateMgmt_List_Dlg_View_Button");
        jbView.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                viewTemplateDetails(alTemplateInfo.get(templateNameTable
                        .getSelectedRow()));
            }
        });

        jbOk.setText(resMgr.getResString("OK"));
        jbOk.setName("DqTemplateMgmt_List_Dlg_Ok_Button");
        jbOk.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                okActionPerformed();
            }
        });

        jbCancel.setText(resMgr.getResString("CANCEL"));
        jbCancel.setName("DqTemplateMgmt_List_Dlg_Cancel_Button");
        jbCancel.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                cancelActionPerformed();
            }
        });
        
        // New depends only on the create privilege. Neither enableButtons nor the selection
        // listener changes it later.
        PerfModule perfModule = PerfModule.getInstance();
        
        createuserRights = perfModule.hasUserOperationPrivilege(32532);
        jbNew.setEnabled(createuserRights);
        
        modifyUserRights = perfModule.hasUserOperationPrivilege(32533);
        jbEdit.setEnabled(modifyUserRights);
        
        deleteUserRights = perfModule.hasUserOperationPrivilege(32534);
        jbDelete.setEnabled(deleteUserRights);

        mainPanel.add(jscrollTempList, new XYConstraints(10, 10, 275, 270));

        mainPanel.add(jbNew, new XYConstraints(300, 10, 80, 20));
        mainPanel.add(jbView, new XYConstraints(300, 40, 80, 20));
        mainPanel.add(jbEdit, new XYConstraints(300, 70, 80, 20));
        mainPanel.add(jbDelete, new XYConstraints(300, 100, 80, 20));
        mainPanel.add(jbOk, new XYConstraints(300, 230, 80, 20));
        mainPanel.add(jbCancel, new XYConstraints(300, 260, 80, 20));

        getContentPane().add(mainPanel);
        CommonUtility.setDialogLocation(this, 400, 325);
        DebugTracer
                .trace(1, this.getClass().getName(),
                        "intializing components", "Exiting initComponents");
    }

    protected void initTitle()
    {
        setTitle(resMgr.getResString("HISTORY_TEMPLATE_DLG_TITLE"));
    }

    /**
     * Runs the same cleanup as Cancel, removing the same module object from the framework and
     * disposing the dialog, but without calling setVisible(false) first.
     */
    static class InitEscKeyListenerAction extends AbstractAction
    {
        private static final long serialVersionUID = 4653985824498466655L;

        BaseInternalDialog dialog;

        InitEscKeyListenerAction(BaseInternalDialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
            PMSFrameworkUtil
                    .removeModuleObject(107);
            dialog.dispose();
        }
    }

    /**
     * Binds Escape in both the WHEN_IN_FOCUSED_WINDOW and WHEN_ANCESTOR_OF_FOCUSED_COMPONENT maps
     * of the root pane to one action key, so Escape closes the dialog whichever component has
     * focus. The dialog is a parameter, so any BaseInternalDialog can receive the binding.
     */
    public final void initEscKeyListener(BaseInternalDialog dialog)
    {
        Action escKeyAction = new InitEscKeyListenerAction(dialog);
        KeyStroke keyStroke = KeyStroke
                .getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        dialog.getRootPane().getInputMap(
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke,
                "escapeKeyReleased");
        dialog.getRootPane().getInputMap(
                javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                keyStroke, "escapeKeyReleased");
        dialog.getRootPane().getActionMap().put("escapeKeyReleased",
                escKeyAction);
    }

    /**
     * Clears the root pane bindings, including the Escape binding, and empties and nulls the table
     * and model. Afterwards every method that touches templateNameTable or templateNameModel
     * throws NullPointerException, so call it only once the dialog is finished with.
     */
    public void setToNull()
    {
        getRootPane().getInputMap(
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        getRootPane().getInputMap(
                javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .clear();
        getRootPane().getActionMap().clear();

        if (null != templateNameModel)
        {
            templateNameModel.clear();
            templateNameModel = null;
        }
        if (null != templateNameTable)
        {
            templateNameTable.clear();
            templateNameTable = null;
        }

    }

    /**
     * This method defines actions for Ok button
     * 
     */
    protected void okActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(), "Ok action",
                "Enter okActionPerformed");
        // With no selection the row is -1, so OK does nothing and the dialog stays open.
        int row = templateNameTable.getSelectedRow();

        if (row != -1)
        {
            templateInfo = alTemplateInfo.get(row);

            /*
             * Get the list of resource config in the selected template.
             */
            List<IResourceInfo> lResConfig = templateInfo.getResourceConfig()
                    .getAllResourceInfo();
            // A template with no resource configuration is not applied. The user is warned with
            // the template's name, the edit dialog opens on the same instance, and this dialog
            // stays open.
            if (!lResConfig.isEmpty())
            {
                // The dialog is hidden and disposed before the template is applied. templateInfo
                // still holds the selection afterwards, so the steps below can use it.
                setVisible(false);
                dispose();

                templateInfo.setTemplateType(1);
                // Without a parent panel, open the data query panel first.
                if (null == baseQueryPanel)
                {
                    // dataQuery opens the data query view. Its panel is then fetched from the main
                    // frame and kept in baseQueryPanel, so later edits and deletes also update its
                    // recent list.
                    PerfMenuItemHandler.getInstance().dataQuery();
                    baseQueryPanel = DataQueryMainFrame
                            .getInstance().getDataQueryPanel();
                }
                ((DataQueryQueryPanel)baseQueryPanel).addTemplateToRecentList(templateInfo);
                // The template is added to the recent list before the query is applied to the
                // panel.
                baseQueryPanel.applyQuery(templateInfo);
                DebugTracer
                        .trace(1, getClass().getName(),
                                "Ok action", "Exit okActionPerformed");
            }
            else
            {
                PerfCommonUtil.showWarningMsgDlg(this, resMgr
                        .getResString("DQ_NO_RES_SELECT_FOR_TMPL")
                        + " "
                        + templateNameTable.getModel().getValueAt(row, 0));
                editTemplateDetails(templateInfo);
            }
        }
    }

    @Override
    public void addOrUpdateRow(int templateId,String templateName, int iStat, boolean isModify)
    {
        // With isModify set, the cell of the currently selected row is replaced, so the caller
        // relies on the edited template's row staying selected; if no row is selected, nothing
        // changes. Otherwise a row is appended. iStat becomes the row's status, where 0 reads as
        // created and 1 as modified. alTemplateInfo is not touched here.
        if (isModify)
        {
            TemplateDetAndStat tempObj = new TemplateDetAndStat(templateId,templateName, iStat);
            int rowIndex = templateNameTable.getSelectedRow();
            if (rowIndex != -1)
            {
                ((Vector)templateNameModel.getDataVector().get(rowIndex)).set(0, tempObj);
            }
        }
        else
        {
            TemplateDetAndStat tempObj = new TemplateDetAndStat(templateId,templateName, iStat);
            templateNameModel.addRow(new Object[]
            { tempObj });
        }

        // Replacing an element of the data vector with Vector.set fires no table model event, so
        // the table and scroll pane are refreshed with updateUI.
        templateNameTable.updateUI();
        jscrollTempList.updateUI();
    }

    @Override
    public void setVisible(boolean boolVal)
    {
        // Each time the dialog is shown, button states are reset from the row count and privileges
        // before any selection event arrives.
        if (boolVal)
        {
            enableButtons();
        }
        super.setVisible(boolVal);
    }

    /**
     * This method defines action for create new template dialog
     * 
     */
    protected void createNewTemplate()
    {
        DebugTracer.trace(1, getClass().getName(), "Ok action",
                "Enter okActionPerformed");
        DataQueryTmplMgmtDlg dataQueryTempMgmtDlg = new DataQueryTmplMgmtDlg(
                true, this);
        // Prepares the child dialog for a new template and shows it. Only when it reports a saved
        // template with non-null details are those details tagged with type 1 and appended to
        // alTemplateInfo. The matching table row has to be appended separately so indices stay
        // aligned.
        dataQueryTempMgmtDlg.newButtonActionPerformed();
        dataQueryTempMgmtDlg.setVisible(true);
        if (dataQueryTempMgmtDlg.isTemplateSaved())
        {
            templateInfo = dataQueryTempMgmtDlg.getSelectedTemplate();
            if (templateInfo != null)
            {
                templateInfo.setTemplateType(1);
                alTemplateInfo.add(templateInfo);
            }
        }
        // The child dialog is released whether or not a template was saved.
        dataQueryTempMgmtDlg.setToNull();
        DebugTracer.trace(1, getClass().getName(), "Ok action",
                "Enter okActionPerformed");
    }

    /**
     * Shows the template management dialog to view the given template.
     */

    private void viewTemplateDetails(IDataQueryTemplateInfo templateInfo)
    {
        DebugTracer.trace(1, getClass().getName(),
                "view template", "Enter viewTemplateDetails");
        // isViewMode is true only around the child dialog's setVisible call. Code that queries
        // this list through isViewMode during that call sees view mode.
        isViewMode = true;
        DataQueryTmplMgmtDlg dataQueryTempMgmtDlg = new DataQueryTmplMgmtDlg(
                true, this);
        dataQueryTempMgmtDlg.setSelectedTemplate(templateInfo);
        dataQueryTempMgmtDlg.loadTemplateDetails();
        dataQueryTempMgmtDlg.viewButtonActionPerformed();
        dataQueryTempMgmtDlg.setVisible(true);
        isViewMode = false;
        dataQueryTempMgmtDlg.setToNull();
        DebugTracer.trace(1, getClass().getName(),
                "view template", "Exit viewTemplateDetails");
    }

    /**
     * To check if edit is in progress or not.
     * 
     */
    public boolean isEditMode()
    {
        return isEditMode;
    }

    @Override
    public boolean isViewMode()
    {
        return isViewMode;
    }

    /**
     * Shows the template management dialog to edit the given template.
     */

    protected void editTemplateDetails(IDataQueryTemplateInfo templateInfo)
    {
        DebugTracer.trace(1, getClass().getName(), "edit template", "Enter editTemplateDetails");
        // Same bracketing as view mode, but on isEditMode. After the child dialog returns, the
        // passed template instance, possibly changed by the child, is pushed to the base panel's
        // recent list. That step is skipped when no panel is attached.
        isEditMode = true;
        DataQueryTmplMgmtDlg dataQueryTempMgmtDlg = new DataQueryTmplMgmtDlg(true, this);
        dataQueryTempMgmtDlg.setSelectedTemplate(templateInfo);
        dataQueryTempMgmtDlg.loadTemplateDetails();
        dataQueryTempMgmtDlg.editButtonActionPerformed();
        dataQueryTempMgmtDlg.setVisible(true);
        isEditMode = false;

        if(null != baseQueryPanel)
        {
            ((DataQueryQueryPanel)baseQueryPanel).updateTemplateChangeToRecentList(templateInfo);
        }
        
        dataQueryTempMgmtDlg.setToNull();
        DebugTracer.trace(1, getClass().getName(), "edit template", "Exit editTemplateDetails");
    }

    /**
     * Deletes the selected templates.
     */
    private void deleteTemplateDetails()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "Delete template", "Enter deleteTemplateDetails");
        int iconfirm = 0;

        iconfirm = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil
                .getMainFrame(), PerfResourceMgr.getInstance().getResString(
                "DeleteDQTmplConfirm"));

        // Only confirmation results other than 1 and -1 go on to deletion.
        if ((1 == iconfirm)
                || (-1 == iconfirm))
        {
            // If user selects "no" or closes the dialog, return; else proceed to delete.
            return;
        }
        int[] iSelTmplForDel = templateNameTable.getSelectedRows();
        int iSize = -1;
        if (null != iSelTmplForDel)
        {
            iSize = iSelTmplForDel.length;
        }
        // Takes a snapshot of the selected templates' details before any entry is removed. The
        // base panel's recent list can then still be updated after alTemplateInfo has shrunk.
        ArrayList<IDataQueryTemplateInfo> oTemplatesToDeleted = new ArrayList<IDataQueryTemplateInfo>(
                iSize);
        // Collect the templates of the selected rows.
        for (int index = iSize - 1; index >= 0; index--)
        {
            int alIndex = iSelTmplForDel[index];
            oTemplatesToDeleted.add(alTemplateInfo.get(alIndex));
        }

        SortableTableModel oResModel = (SortableTableModel)templateNameTable
                .getModel();
        if (0 < iSize)
        {
            // Templates with a negative id exist only locally.
            ArrayList<TemplateKey> toDelLst = new ArrayList<TemplateKey>(0);
            ArrayList<TemplateKey> toDelLocalLst = new ArrayList<TemplateKey>(0);
            TemplateKey tmplKey = null;
            // Keys come from the table cells, not from alTemplateInfo. An id of 0 or more goes to
            // the server list, and id 0 counts as a server template.
            for (int rowNum : iSelTmplForDel)
            {
                tmplKey = (TemplateDetAndStat)((Vector)oResModel.getDataVector().get(rowNum)).get(0);
                if(tmplKey.getTemplateId() >= 0)
                {
                    toDelLst.add(tmplKey);
                }
                else
                {
                    toDelLocalLst.add(tmplKey);
                }
               
            }
            
            // deleteTemplates returns false when both lists are empty or the server call throws.
            // In that case the table, alTemplateInfo and the recent list are left unchanged.
            boolean bDelStatus  = deleteTemplates(toDelLst, toDelLocalLst);
            if (bDelStatus)
            {
                // The entries are removed walking the selected rows from last to first, because
                // getSelectedRows returns indices in ascending order. Removing the higher index
                // first keeps every lower index pointing at the same entry of alTemplateInfo. With
                // rows 1 and 3 selected, removing 3 and then 1 is correct; removing 1 first would
                // shift the old row 3 to index 2.
                for (int index = iSize - 1; index >= 0; index--)
                {
                    alTemplateInfo.remove(iSelTmplForDel[index]);
                }
                // The model removes rows by the same original indices that were used for
                // alTemplateInfo.
                oResModel.removeSelectedRows(iSelTmplForDel);
                // When rows remain, selecting the first row again fires the selection listener,
                // which recomputes the button states.
                if (0 < templateNameTable.getRowCount())
                {
                    templateNameTable.getSelectionModel().setSelectionInterval(0, 0);
                }
                else
                {
                    // With no rows left, enableButtons runs explicitly so Edit, View, Delete and
                    // OK are disabled for a row count of 0.
                    templateNameTable.getSelectionModel().clearSelection();
                    enableButtons();
                }
                templateNameTable.updateUI();

                // Remove the deleted templates from the recent list.
                if (null != baseQueryPanel)
                {
                    // Passes the snapshot taken before removal, because the entries are no longer
                    // in alTemplateInfo.
                    baseQueryPanel.deleteTemplateFromRecentList(oTemplatesToDeleted);
                }
            }
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "Delete template", "Exit deleteTemplateDetails");
    }
    
    /**
     * Returns true whenever at least one list has entries and the server call did not throw, even
     * when individual responses carry error codes. The result dialog has been shown by then. The
     * controller is called only for a non-empty server list, so a local-only delete reports just
     * the built responses.
     */
    public boolean deleteTemplates(ArrayList<TemplateKey> oToBeDeletedList, ArrayList<TemplateKey> toDelLocalLst )
    {
        if ((null != oToBeDeletedList && oToBeDeletedList.size() > 0) || (null != toDelLocalLst && toDelLocalLst.size() > 0) )
        {
            List<DataQueryCommonOprResp> l_delRespList = new ArrayList<DataQueryCommonOprResp>(0);
            if(null != oToBeDeletedList && oToBeDeletedList.size() > 0)
            {
                try
                {
                    l_delRespList = PerfDataQueryControllerImpl.getInstance()
                            .deleteDataQueryTemplates(oToBeDeletedList);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(e);
                    return false;
                }
            }
            String[] strArrDetailTableCol = { resMgr
                    .getResString("DATA_QUERY_TEMPLATE_NAME"),
                    resMgr.getResString("Reason") };
            PMSOperationInfoDlg oPMSOperationInfoDlg = new PMSOperationInfoDlg(
                    this, resMgr.getResString("DELETE_RESULTS"),
                    strArrDetailTableCol);           
            
            
            // Local templates never reach the controller. Each one gets a built response with
            // error code 0, so it appears in the result dialog next to the server responses.
            if(null != toDelLocalLst )
            {
                DataQueryCommonOprResp oprRsp = null;
                ErrorResponseStructure errStruct = null;
                for ( TemplateKey tmplKey : toDelLocalLst )
                {
                    oprRsp = new DataQueryCommonOprResp();
                    errStruct = new ErrorResponseStructure();
                    errStruct.setErrorCode(0);
                    errStruct.setErrorMsg("Success"); //This will be internationalized in populateDeleteResultTable()
                    oprRsp.setPerfDQTemplateNameId(tmplKey);
                    oprRsp.setErrorResponseStructure(errStruct);
                    l_delRespList.add(oprRsp);
                }
            }
            
            populateDeleteResultTable(l_delRespList, oPMSOperationInfoDlg);
            oPMSOperationInfoDlg.setVisible(true);
            // Only the server keys are passed to this static recent-list removal.
            // deleteTemplateDetails separately removes every deleted template, local ones
            // included, from the base panel's list.
            DataQueryQueryPanel.removeTemplateFromRecentList(oToBeDeletedList);
            return true;
        }
        return false;
    }

    /**
     * Populates the detailed information of the delete operation.
     * 
     */
    private void populateDeleteResultTable(
            List<DataQueryCommonOprResp> a_delRespList,
            PMSOperationInfoDlg a_PMSOperationInfoDlg)
    {
        // Each response becomes one detail row. The error code is turned into a BigInteger to look
        // up its description, and that description fills both message columns. The template name
        // comes from the response's key.
        Iterator<DataQueryCommonOprResp> itr = a_delRespList.iterator();
        int l_errorCode = -1;
        String l_msg = null;
        PerfProgressTableData progressData = null;
        String l_templateName = null;
        TemplateKey l_templateNameID = null;
        while (itr.hasNext())
        {
            Object obj = itr.next();
            DataQueryCommonOprResp l_delResponse = (DataQueryCommonOprResp) obj;
            l_errorCode = l_delResponse.getErrorResponseStructure()
                    .getErrorCode();
            l_msg = ErrorCodeReader.getInstance().getErrorDesc(
                    BigInteger.valueOf(l_errorCode));
            l_templateNameID = l_delResponse
                    .getPerfDQTemplateNameId();
            if (null != l_templateNameID)
            {
                l_templateName = l_templateNameID.getTemplateName();
            }
            progressData = new PerfProgressTableData(l_templateName, l_msg,
                    l_msg, l_errorCode);
            a_PMSOperationInfoDlg.addDetailRow(progressData);
        }
    }

    /**
     * Enables the different buttons based on the number of rows in the table.
     * 
     */
    private void enableButtons()
    {
        // Uses only the row count, not the selection. Right after this call, View and OK can be
        // enabled with no row selected until the selection listener refines them. Edit and Delete
        // also need their privileges.
        int l_iRowCount = templateNameTable.getRowCount();

        if (l_iRowCount > 0)
        {
            jbEdit.setEnabled(true & modifyUserRights);
            jbView.setEnabled(true);
            jbDelete.setEnabled(true  & deleteUserRights);
            jbOk.setEnabled(true);
        }
        else
        {
            jbEdit.setEnabled(false);
            jbView.setEnabled(false);
            jbDelete.setEnabled(false);
            jbOk.setEnabled(false);
        }
    }

    /**
     * This method defines behavior of cancel action.
     * 
     */
    private void cancelActionPerformed()
    {
        // Same cleanup as the Escape action, but hides the dialog before disposing it.
        PMSFrameworkUtil.removeModuleObject(107);
        setVisible(false);
        dispose();
    }

    /**
     * Fills the table with the given templates and loads their details.
     * 
     * @param templateNameIdList
     */
    public void setDataTempl(List<TemplateKey> templateNameIdList)
    {
        // An empty list leaves the table, alTemplateInfo and the buttons as they were.
        if (0 < templateNameIdList.size())
        {
            templateNameTable.selectAll();
            // The model and its data vector are emptied before refilling. Each new row starts with
            // status 2, which is neither created nor modified.
            templateNameModel.clear();
            templateNameModel.getDataVector().clear();
            for ( TemplateKey tmplKey : templateNameIdList )
            {
                templateNameModel.addRow(new Object[]{new TemplateDetAndStat(tmplKey.getTemplateId(), tmplKey.getTemplateName())});
                
            }

            int rowCount = templateNameTable.getModel().getRowCount();
            int iRemoved = 0;

            // rowId indexes templateNameIdList, while rowId - iRemoved is that template's current
            // model row. Example: with three templates where the second fails, model row 1 is
            // removed and iRemoved becomes 1. The third template (rowId 2) is now at model row 1
            // and its details become the second entry of alTemplateInfo. A failed template adds no
            // entry, so rows and details stay aligned. alTemplateInfo is appended to, so it lines
            // up with the new rows only when it starts empty.
            for (int rowId = 0; rowId < rowCount; rowId++)
            {
                // A template whose details fail to load is traced and its row removed, and loading
                // continues with the next row.
                try
                {
                    templateInfo = PerfDataQueryControllerImpl.getInstance().
                    				getDataQueryTemplateDetails(templateNameIdList.get(rowId).getTemplateId());
                    alTemplateInfo.add(templateInfo);
                }
                catch (Exception e)
                {
                    DebugTracer.trace(e);
                    templateNameModel.removeSelectedRows(new int[]{rowId - iRemoved});
                    iRemoved++;
                }

            }

            // Clearing and then selecting row 0, when any row remains, fires the selection
            // listener, which enables the buttons for the first template.
            templateNameTable.getSelectionModel().clearSelection();
            // The listener fires on this selection and enables the row actions for the first
            // template. When every load failed, the selection simply stays clear.
            if (0 < templateNameTable.getRowCount())
            {
                templateNameTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }
    }
    
    /**
     * A TemplateKey with an extra status code. Constructors without a status use 2, and isCreated
     * and isModified test for 0 and 1. The cast in deleteTemplateDetails relies on every table
     * cell holding this type.
     */
    static class TemplateDetAndStat extends TemplateKey
    {
        private int iTemplateStat;

        /**
         * Leaves id and name at TemplateKey's defaults and stores only the given status.
         */
        public TemplateDetAndStat(int iTmplStat)
        {
            super();
            iTemplateStat = iTmplStat;
        }

        public TemplateDetAndStat()
        {
            super();
            iTemplateStat = 2;
        }
        /**
         * @param templateId
         * @param templateName
         */
        public TemplateDetAndStat(int templateId,String templateName)
        {
            super(templateId, templateName);
            iTemplateStat = 2;
        }
        
        /**
         * @param templateId
         * @param templateName
         * @param iStat
         */
        public TemplateDetAndStat(int templateId,String templateName, int iStat)
        {
            super(templateId, templateName);
            iTemplateStat = iStat;
        }
        /**
         * @return the tmplStat
         */
        public int getTmplStat()
        {
            return iTemplateStat;
        }
        
        /**
         * @param tmplStat the tmplStat to set
         */
        public void setTmplStat(int tmplStat)
        {
            iTemplateStat = tmplStat;
        }
        
        /**
         * @return  Is the template is newly created.
         */
        public boolean isCreated()
        {
            return (iTemplateStat == 0);
        }
        
        /**
         * @return Is the template modified.
         */
        public boolean isModified()
        {
            return iTemplateStat == 1;
        }
        
    }
    
    

}
