package com.huawei.pms.dq.view.common;

import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.datamodel.DataQueryDataPagingModel;
import com.huawei.pms.dq.datamodel.DataQueryGotoDlgTableModel;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.compare.CompareResourceResultDlg;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * GoToResource dialog box contain all the paging resources with Resource Name.
 * 
 */
public class GoToResourceDialog extends BaseInternalDialog {

    /**
     * Bounds of the fixed-size dialog; the layout at jbInit uses the same 620 x 253.
     */
    private static final long serialVersionUID = 5720831630553744384L;

    private static final int DLG_WIDTH = 620;

    private static final int DLG_HEIGHT = 253;

    private JPanel table_Panel = new JPanel();

    private XYLayout xYLayout1 = new XYLayout();

    private JScrollPane table_ScrollPane1 = new JScrollPane();

    private JButton okBtn = new JButton();

    private JButton cancelBtn = new JButton();

    private JButton upBtn = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect.gif"));

    private JButton downBtn = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));

    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    private ExtendedTable m_DataQueryPagingResultTable = null;

    private DataQueryGotoDlgTableModel m_GotoDialogTableModel = null;

    /**
     * Transient, so it is null after deserialization; every table and OK action reads from it.
     */
    private transient BaseNavigationPanel m_oNavigationPanel = null;
    
    private IDataQueryDataModel cloneDataQueryDataModel = null;

    /**
     * 1-based page chosen with OK; stays 0 unless OK is pressed with one row selected.
     */
    private int goToPage = 0;

    /**
     * Constructor of GoTo Resource dialog box.
     */
    public GoToResourceDialog() {

    }

    /**
     * Constructor of GoTo Resource dialog box.
     * 
     * @param aNavPanel
     *            : BaseNavigationPanel
     */
    public GoToResourceDialog(final BaseNavigationPanel aNavPanel) {
        // This title is replaced by the resource string set in the main constructor.
        this("PerfDataQueryGotoDlg", true, aNavPanel);
    }

    /**
     * Constructor of GoTo Resource dialog box.
     * 
     * @param title
     *            :title name
     * @param modal
     *            : modal
     * @param aNavPanel
     *            : Navigation Panel
     */
    public GoToResourceDialog(final String title, final boolean modal,
            final BaseNavigationPanel aNavPanel) {

        setModal(modal);

        PMSFrameworkUtil.setParentWindow(this);
        setTitle(title);

        m_oNavigationPanel = aNavPanel;
        try {
            // A PerfException from any step is only traced, so the dialog can be left partly
            // built.
            CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
            setResizable(false);
            setTitle(m_ResMgr
                    .getResString("PerfDataQueryGoToResourceDialog.GoToResource"));
            // jbInit must come first: addEvent and setComponentCodes both use the table it
            // creates.
            jbInit();
            addEvent();
            PMSFrameworkUtil.escapeKeyAction(this);
            setComponentCodes();
            pack();
        } catch (PerfException exception) {
            DebugTracer.trace(exception);
        }
    }

    /**
     * This method sets the component name properties of GoTo Resource
     * dialog box for reading through script.
     */
    private void setComponentCodes() {
        table_Panel
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_tablePanel"));
        table_ScrollPane1
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_tableScrollPane1"));
        okBtn
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn"));
        cancelBtn
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_cancelBtn"));
        upBtn
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_upBtn"));
        downBtn
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_downBtn"));
        m_DataQueryPagingResultTable
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_dataQueryPagingResultTable"));
        setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG"));
    }

    /**
     * In this method, used to build the Object using XYlayout.
     * 
     * @throws PerfException
     *             exception Thrown when perfexception occured.
     */
    private void jbInit() throws PerfException {

        getContentPane().setLayout(xYLayout1);
        table_Panel.setBorder(BorderFactory.createEtchedBorder());
        xYLayout1.setWidth(620);
        xYLayout1.setHeight(253);

        /* set OK button text */
        okBtn.setText(m_ResMgr
                .getResString("PerfDataQueryGotoDlg.OK"));

        // The resource key is spelled "Canecl" and must match the resource file as it is.
        cancelBtn.setText(m_ResMgr
                .getResString("PerfDataQueryGotoDlg.Canecl"));

        /* Created table in Dialog box */
        createTable();

        /* Sets the paging resource details in table */
        setTableRowData();
        // createTable must run before setTableRowData, which fills the model created there.
        table_ScrollPane1.setViewportView(m_DataQueryPagingResultTable);
        // Enter triggers OK, which jumps to a page or opens the comparison.
        rootPane.setDefaultButton(okBtn);
        getContentPane().add(table_ScrollPane1, new XYConstraints(10, 10, 600,
                200));
        getContentPane().add(downBtn, new XYConstraints(40, 220, 20, 20));
        getContentPane().add(upBtn, new XYConstraints(10, 220, 20, 20));
        getContentPane().add(okBtn, new XYConstraints(440, 220, 80, 23));
        getContentPane().add(cancelBtn, new XYConstraints(530, 220, 80, 23));
    }

    /**
     * Method used to create Table in GoTo Resource Dialog.
     * 
     * 
     */
    private void createTable() {

        // Get first resource info to decide codes flow
        final IResourceInfo oIRes = m_oNavigationPanel
                .getPagingObj().getPageResources(0).get(0);
        // Only the first resource of the first page decides whether the description column is shown for
        // every row. The first page must hold at least one resource, or get(0) throws.
        final int iResTypeId = oIRes.getResTypeInfo().getResourceTypeId();
        boolean retVal = checkIfInterfaceType(iResTypeId);

        /* String constant to get the resource string */
        final String m_strResourceName = m_ResMgr
                .getResString("PerfDataQueryGotoDlg.ResourceName");
        final String m_strINTERFACE_DESCRIPTION = m_ResMgr
                .getResString("PerfDataQueryGotoDlg.INTERFACE_DESCRIPTION");
        final String m_strPage = m_ResMgr
                .getResString("PerfDataQueryGotoDlg.Page");

        /* Table Title array initialize */
        DebugTracer.trace(1, this.getClass().getName(),
                "createTable", "enter init");

        String[] oColumnCodeArray = {m_strResourceName,
                m_strINTERFACE_DESCRIPTION, m_strPage};

        m_GotoDialogTableModel = new DataQueryGotoDlgTableModel(
                oColumnCodeArray);
        m_DataQueryPagingResultTable = new ExtendedTable(m_GotoDialogTableModel);

        m_DataQueryPagingResultTable.getTableHeader().setReorderingAllowed(
                false);

        final SortButtonRenderer oSortButtonRenderer = new SortButtonRenderer();
        for (int i = 0; i < oColumnCodeArray.length; i++) {
            m_DataQueryPagingResultTable.getColumnModel().getColumn(i)
                    .setHeaderRenderer(oSortButtonRenderer);
            m_DataQueryPagingResultTable.setColumnSortable(i, true);
            if (i == 1) {
                // Hide the interface description column for non-interface resources
                if (!retVal) {
                    // Max width goes to 0 first, so the min, current and preferred widths can
                    // follow it down. Clearing resizable keeps the user from dragging the column
                    // open.
                    m_DataQueryPagingResultTable.getColumnModel().getColumn(i)
                            .setMaxWidth(0);
                    m_DataQueryPagingResultTable.getColumnModel().getColumn(i)
                            .setMinWidth(0);
                    m_DataQueryPagingResultTable.getColumnModel().getColumn(i)
                            .setWidth(0);
                    m_DataQueryPagingResultTable.getColumnModel().getColumn(i)
                            .setPreferredWidth(0);
                    m_DataQueryPagingResultTable.getColumnModel().getColumn(i)
                            .setResizable(false);

                }
            }
        }

        // One click on a header sorts by that column.
        m_DataQueryPagingResultTable.setSortableClickCount(1);
        m_DataQueryPagingResultTable.getTableHeader().setReorderingAllowed(
                false);
        m_DataQueryPagingResultTable
                .setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        m_DataQueryPagingResultTable.repaint();
        DebugTracer.trace(1, this.getClass().getName(),
                "createTable", "CreateTable-Exit");
    }
    
    /**
     * Checks whether the resource type id denotes an interface type.
     */
    private boolean checkIfInterfaceType(int iResTypeId) {
        // Ids listed here show the interface description column; any other id hides it.
        boolean bRetVal = false;
        switch (iResTypeId) {

        case 1005:
        case 1006:
        case 1100:
        case 2004:
            bRetVal = true;
            break;
        default:
            bRetVal = false;
            break;
        }
        return bRetVal;
    }

    /**
     * Method used to set the Table Rows in GoTo Resource Dialog.
     */
    private void setTableRowData() {
        DebugTracer.trace(1, this.getClass().getName(),
                "setTableRowData()", "Enter...");

        // Get the number of pages
        final int iTotlaPages = m_oNavigationPanel.getPagingObj()
                .getTotalPages();

        if (iTotlaPages > 0) {
            List<IResourceInfo> oPageResources = null;
            DataQueryDataPagingModel o_PagingModel = null;

            // First pass gathers every resource so all descriptions are fetched in one call.
            ArrayList<IResourceInfo> alPageResources = new ArrayList<IResourceInfo>();
            for (int iPageNumber = 0; iPageNumber < iTotlaPages; iPageNumber++) {
                oPageResources = m_oNavigationPanel.getPagingObj()
                        .getPageResources(iPageNumber);
                alPageResources.addAll(oPageResources);
            }

            HashMap<String, String> hmResIdInterfaceDesc = PerfDataQueryControllerImpl.getInstance()
                    .getInterfaceDescription(alPageResources);

            // Second pass builds the rows, one per resource, in page order.
            for (int iPageNumber = 0; iPageNumber < iTotlaPages; iPageNumber++) {
                oPageResources = m_oNavigationPanel.getPagingObj()
                        .getPageResources(iPageNumber);
                String interfaceDesc = "";

                for (IResourceInfo oResourceInfo : oPageResources) {
                    // A resource missing from the map gets a null description.
                    interfaceDesc = hmResIdInterfaceDesc.get(oResourceInfo
                            .getResourceIdentifier());

                    o_PagingModel = new DataQueryDataPagingModel();
                    // Page numbers are stored 1-based: the resources at page index 0 show as page
                    // 1.
                    o_PagingModel.setPageNumber(iPageNumber + 1);
                    o_PagingModel.setPerfDQResourceBasicInfo(oResourceInfo);
                    o_PagingModel.setInterfaceDescription(interfaceDesc);
                    // Rows go straight into the data vector with no model event; the repaint below
                    // shows them.
                    ((Vector) m_GotoDialogTableModel.getDataVector()).add(o_PagingModel);
                }
            }

            // Needs at least one row, or this call throws. The selection listener is not yet
            // attached (addEvent runs after jbInit), so the buttons are set explicitly.
            m_DataQueryPagingResultTable.setRowSelectionInterval(0, 0);
            enableAndDisableButtons();
            m_DataQueryPagingResultTable.repaint();
            // With a single page, Down is disabled after the enable pass above has turned it on
            // for row 0.
            if (iTotlaPages == 1) {
                downBtn.setEnabled(false);
            }
        } else {
            m_DataQueryPagingResultTable.repaint();
            DebugTracer.trace(1, this.getClass().getName(),
                    "setTableRowData()", "i_ResourceMapPageIndex is null...");
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "setTableRowData()", "Exit...");
    }

    /**
     * This method is invoked when pressed OK button in GoTo Resource dialog
     * box.
     */
    private void okActionPerformed() {
        /* assign the table model data to vector */
        final Vector<?> i_PagingModelVector = m_GotoDialogTableModel
                .getDataVector();

        /*
         * get the selected row number stored in the array of integers left to
         * right order
         */
        final int[] l_iNoOfRowSelected = m_DataQueryPagingResultTable
                .getSelectedRows();
        // Holds every row's resource in table order.
        List<IResourceInfo> aResList = new ArrayList<IResourceInfo>(i_PagingModelVector.size());
        for (Object pageModel : i_PagingModelVector) {
            aResList.add(((DataQueryDataPagingModel)pageModel).getResourceInfo());
        }
        
        // One row jumps to its page; two rows open a comparison. Any other count does nothing and
        // the dialog stays open.
        if (l_iNoOfRowSelected.length == 1) {
            // Selected view indexes are used directly as positions in the data vector.
            final DataQueryDataPagingModel oDataQueryDataPagingModel = (DataQueryDataPagingModel) i_PagingModelVector
                    .get(l_iNoOfRowSelected[0]);

            // Caller reads this through getGoToPage once the dialog closes.
            final int goToPage = oDataQueryDataPagingModel.getPageNumber();
            setGoToPage(goToPage);

            dispose();
        } else if (l_iNoOfRowSelected.length == 2) {
            DataQueryDataPagingModel oDataQueryDataPagingModel = null;
            List<IResourceInfo> resList = new ArrayList<IResourceInfo>(
                    l_iNoOfRowSelected.length);
            for (final int selIndex : l_iNoOfRowSelected) {
                oDataQueryDataPagingModel = (DataQueryDataPagingModel) i_PagingModelVector
                        .get(selIndex);
                resList.add(oDataQueryDataPagingModel.getResourceInfo());
            }

            // The comparison works on a copy, so setting its resources leaves the result panel's
            // template untouched.
            DataQueryTemplateInfo dqClonedTemplateInfo = cloneTemplateInfo(
                    (DataQueryTemplateInfo) m_oNavigationPanel.getResultTabPanel().getDataQueryDataModel()
                            .getDataQueryTemplateInfo());
            cloneDataQueryDataModel = new DataQueryDataModel(dqClonedTemplateInfo);
            cloneDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().setResourceInfo(resList);
            
            // Show the dialog to view compare resource result
            CompareResourceResultDlg compareDialog = new CompareResourceResultDlg(cloneDataQueryDataModel);
            compareDialog.showDialog();

            dispose();
        }
    }
    
    /**
     * Builds a template for comparing resources. CustomSettings is rebuilt field by field. The
     * indicator config, resource query info and resource granularity map are passed as the same
     * objects. The ResourceConfig is new and empty, so the caller must set the resources.
     */
    private DataQueryTemplateInfo cloneTemplateInfo(DataQueryTemplateInfo dqTemplateInfo) {
        DataQueryTemplateInfo clonedTemplate = new DataQueryTemplateInfo();
        CustomSettings exstSettings = dqTemplateInfo.getCustomSettings();
        CustomSettings customSettings = new CustomSettings();
        customSettings.setEndTime(exstSettings.getEndTime());
        customSettings.setStartTime(exstSettings.getStartTime());
        customSettings.setOperationType(exstSettings.getOperationType());
        customSettings.setGranularity(exstSettings.getGranularity());
        customSettings.setDisplayMode(exstSettings.getDisplayMode());
        customSettings.setTimeBucket(exstSettings.getTimeBucket());
        customSettings.setResGranMap(exstSettings.getResGranMap());
        clonedTemplate.setCustomSettings(customSettings);
        clonedTemplate.setIndicatorConfig(dqTemplateInfo.getIndicatorConfig());
        clonedTemplate.setMultipleYAxis(dqTemplateInfo.isMultipleYAxis());
        clonedTemplate.setTemplateId(dqTemplateInfo.getTemplateId());
        clonedTemplate.setTemplateName(dqTemplateInfo.getTemplateName());
        clonedTemplate.setTemplateType(dqTemplateInfo.getTemplateType());
        clonedTemplate.setResourceQueryInfo(dqTemplateInfo.getResourceQueryInfo());
        ResourceConfig resConfig = new ResourceConfig();
        clonedTemplate.setResourceConfig(resConfig);
        return clonedTemplate;
    }

    /**
     * This method is invoked when pressed Cancel button in GoTo Resource dialog
     * box.
     */
    private void cancelBtnactionPerformed() {
        dispose();
    }

    /**
     * This method is invoked when pressed Up button in GoTo Resource dialog
     * box.
     */
    private void upBtnActionPerformed() {
        // Runs only with one selected row that is not the first; the button states keep it so.
        // Moves the row up by one.
        DebugTracer.trace(1, this.getClass().getName(),
                "upBtn_actionPerformed()", "Enter...");
        DataQueryDataPagingModel o_SelectPagingModel = null;
        DataQueryDataPagingModel o_ForwardPagingModel = null;

        // assign the table model data to vector
        final Vector<DataQueryDataPagingModel> i_DQPagingModelVector = (Vector) m_GotoDialogTableModel
                .getDataVector();

        // get selected row index
        final int i_SelectedRowIndex = m_DataQueryPagingResultTable
                .getSelectedRow();

        // get previous row index
        final int i_PreviousRowIndex = m_DataQueryPagingResultTable
                .getSelectedRow()
                - 1;

        // actual position of selected paging model
        o_SelectPagingModel = i_DQPagingModelVector.get(i_SelectedRowIndex);

        // actual position of previous paging module
        o_ForwardPagingModel = i_DQPagingModelVector.get(i_PreviousRowIndex);

        final int i_SelectPageNumber = o_SelectPagingModel.getPageNumber();
        final int i_ForwardPageNumber = o_ForwardPagingModel.getPageNumber();

        // When the two rows are on different pages, they swap page numbers, so the moved resource
        // takes the page it moves into. Example: row 5 on page 2 rising past row 4 on page 1
        // becomes page 1, and the other row becomes page 2.
        if (i_SelectPageNumber != i_ForwardPageNumber) {
            o_SelectPagingModel.setPageNumber(i_ForwardPageNumber);
            o_ForwardPagingModel.setPageNumber(i_SelectPageNumber);
        }

        // move the selected paging module above the previous row
        i_DQPagingModelVector.add(i_PreviousRowIndex, o_SelectPagingModel);
        // The insert above shifted the selected row down by one. Example: selected 3, previous 2;
        // after the insert at 2 the old row sits at 4.
        i_DQPagingModelVector.remove(i_SelectedRowIndex + 1);

        // Changing the selection fires the listener, which updates Up, Down and OK.
        m_DataQueryPagingResultTable.setRowSelectionInterval(
                i_PreviousRowIndex, i_PreviousRowIndex);
        m_DataQueryPagingResultTable.scrollRectToVisible(m_DataQueryPagingResultTable
                .getCellRect(m_DataQueryPagingResultTable.getSelectedRow(), 0,
                        true));
        m_DataQueryPagingResultTable.repaint();
        DebugTracer.trace(1, this.getClass().getName(),
                "upBtn_actionPerformed()", "Exit...");
    }

    /**
     * This method is invoked when pressed Down button in GoTo Resource dialog
     * box.
     */
    private void downBtnActionPerformed() {
        // Runs only with one selected row that is not the last; the button states keep it so.
        // Moves the row down by one.
        DebugTracer.trace(1, this.getClass().getName(),
                "downBtn_actionPerformed()", "Enter...");
        DataQueryDataPagingModel o_SelectPagingModel = null;
        DataQueryDataPagingModel o_NextPagingModel = null;

        // assign the table model data to vector
        final Vector<DataQueryDataPagingModel> i_DQPagingModelVector = (Vector) m_GotoDialogTableModel
                .getDataVector();

        // get selected row index
        final int i_SelectedRowIndex = m_DataQueryPagingResultTable
                .getSelectedRow();

        // get next row index
        final int i_NextRowIndex = m_DataQueryPagingResultTable
                .getSelectedRow()
                + 1;

        // actual position of selected paging model
        o_SelectPagingModel = i_DQPagingModelVector.get(i_SelectedRowIndex);

        // actual position of next paging module
        o_NextPagingModel = i_DQPagingModelVector.get(i_NextRowIndex);

        final int i_SelectPageNumber = o_SelectPagingModel.getPageNumber();
        final int i_ForwardPageNumber = o_NextPagingModel.getPageNumber();

        // Page numbers are swapped as in the Up action when the rows lie on different pages.
        if (i_SelectPageNumber != i_ForwardPageNumber) {
            o_SelectPagingModel.setPageNumber(i_ForwardPageNumber);
            o_NextPagingModel.setPageNumber(i_SelectPageNumber);
        }

        // move the selected paging module below the next row
        i_DQPagingModelVector.add(i_NextRowIndex + 1, o_SelectPagingModel);
        // The insert went past the selected row, so its index is unchanged. Example: selected 3,
        // next 4: insert at 5, remove 3, and the row ends at 4.
        i_DQPagingModelVector.remove(i_SelectedRowIndex);

        m_DataQueryPagingResultTable.setRowSelectionInterval(i_NextRowIndex,
                i_NextRowIndex);

        m_DataQueryPagingResultTable.scrollRectToVisible(m_DataQueryPagingResultTable
                .getCellRect(m_DataQueryPagingResultTable.getSelectedRow(), 0,
                        true));
        
        m_DataQueryPagingResultTable.repaint();
        DebugTracer.trace(1, this.getClass().getName(),
                "downBtn_actionPerformed()", "Exit...");
    }

    /**
     * This method is invoked when enabling or  disabling Up button or Down
     * button or OK button based on number of rows selected.
     * 
     */
    private void enableAndDisableButtons() {
        /*
         * get the selected row number stored in the array of integers left to
         * right order
         */
        final int[] l_iNoOfRowSelected = m_DataQueryPagingResultTable
                .getSelectedRows();

        // Also called from the selection listener, so it must cope with an empty selection.
        final Vector<?> i_DQPagingModel = m_GotoDialogTableModel
                .getDataVector();

        /*
         * if only a single row exists in the table.
         */
        if (i_DQPagingModel.size() == 1) {
            // With one row, OK is not touched here; only Up and Down are turned off.
            upBtn.setEnabled(false);
            downBtn.setEnabled(false);
        } else {
            // OK needs one row, to jump, or two rows, to compare.
            if ((l_iNoOfRowSelected.length == 1)
                    || (l_iNoOfRowSelected.length == 2)) {
                okBtn.setEnabled(true);
                // comparing two resources is not allowed in display mode 2
                if (m_oNavigationPanel.getDisplayMode() == 2 && l_iNoOfRowSelected.length == 2) {
                    okBtn.setEnabled(false);
                }
            } else {
                okBtn.setEnabled(false);
            }

            // Up and Down move a single row, so any other selection disables both.
            if (l_iNoOfRowSelected.length == 1) {

                final int l_SelectRowIndex = l_iNoOfRowSelected[0];

                /*
                 * checks whether it is top row, if it is top row then Up button
                 * is Disabled and enable the Down button
                 */
                if (l_SelectRowIndex == 0) {
                    upBtn.setEnabled(false);
                    downBtn.setEnabled(true);
                }
                /*
                 * else if it last row, Down button is Disabled and enable the
                 * Up button
                 */
                else if (l_SelectRowIndex == (i_DQPagingModel.size() - 1)) {
                    upBtn.setEnabled(true);
                    downBtn.setEnabled(false);
                }
                /*
                 * else it is a middle row, so enable both the buttons
                 */
                else {
                    upBtn.setEnabled(true);
                    downBtn.setEnabled(true);
                }
            } else {
                upBtn.setEnabled(false);
                downBtn.setEnabled(false);
            }
        }
    }

    /**
     * Method used to add the action listeners to components in this frame.
     * 
     */
    private void addEvent() {
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                okActionPerformed();
            }
        });

        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                cancelBtnactionPerformed();
            }
        });

        upBtn.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                upBtnActionPerformed();
            }
        });

        downBtn.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                downBtnActionPerformed();
            }
        });

        // Every selection change, including the ones made by the move actions, recomputes the
        // button states.
        m_DataQueryPagingResultTable.getSelectionModel()
                .addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(final ListSelectionEvent e) {
                        enableAndDisableButtons();
                    }
                });
    }

    /**
     * Returns the 1-based page of the row chosen with OK, or 0 if none was chosen.
     */
    public int getGoToPage() {
        return goToPage;
    }

    private void setGoToPage(int goToPage) {
        this.goToPage = goToPage;
    }
}
