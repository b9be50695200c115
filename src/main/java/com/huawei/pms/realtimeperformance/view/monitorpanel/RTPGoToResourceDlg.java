/*
 * A modal dialog that lists resource page entries in a two-column table of resource name and page
 * number. The user can sort the table, move the selected entry up or down one row, and press OK to
 * write the new order back to the paging model passed in and jump the navigation panel to the
 * chosen page. The rows are filled from the clone returned by CloneUtil, and later edits are made
 * to the table model's data vector. The paging model passed in is written only in
 * okActionPerformed. A selection listener keeps the Up, Down and OK buttons in step with the
 * current selection and row count.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.realtimeperformance.model.RTPResourcePageInfo;
import com.huawei.pms.realtimeperformance.model.RTPResourcePagingModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is the Goto Resource Dialog implementation class
 */
public class RTPGoToResourceDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = 56380230249888749L;

    /**
     * Used for both the dialog's screen placement and the XYLayout size; addComponents places
     * every control inside this 620 by 253 area.
     */
    private static final int DLG_WIDTH = 620;

    private static final int DLG_HEIGHT = 253;

    // JPanel For Jtable
    private JPanel table_Panel = new JPanel();

    // XYLayout for container
    private XYLayout m_oXYLayout1 = new XYLayout();

    // JSCroll pane to contain JTable
    private JScrollPane m_oScrollPane1 = new JScrollPane();

    // Button to Submit the Action
    private JButton m_oOkBtn = new JButton();

    // Button to Cancel the Dialog
    private JButton m_oCancelBtn = new JButton();

    /**
     * The Up and Down buttons carry only an icon and no text, and each is laid out as a 20 by 20
     * square below the table.
     */
    private JButton m_oUpBtn = new JButton(ResourceMng.getInstance()
            .getIconDirect("pms/ic_deselect.gif")); //$NON-NLS-1$

    private JButton m_oDownBtn = new JButton(ResourceMng.getInstance()
            .getIconDirect("pms/ic_select.gif")); //$NON-NLS-1$

    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * Stays null until createTable runs inside jbInit, so any code that uses the table must run
     * after jbInit.
     */
    private ExtendedTable m_DataQueryPagingResultTable = null;

    /**
     * Its data vector holds RTPResourcePageInfo objects directly as rows, which the model's
     * getValueAt reads; the up, down and OK handlers all work on that same vector.
     */
    private RTPGotoResourceTableModel m_GotoDialogTableModel = null;

    /**
     * Receives the chosen page in okActionPerformed.
     */
    private RTPNavigationPanel m_oNavigationPanel;

    /**
     * Source of the table rows and of the page count checked in setTableRowData.
     */
    private RTPResourcePagingModel m_oClonedPagingModel;

    /**
     * Written only when OK is pressed, so Cancel or Escape leaves it unchanged.
     */
    private RTPResourcePagingModel m_oOriginalPagingModel;

    /**
     * Constructor.
     *
     * @param oRTPNavigationPanel RTPNavigationPanel
     * @param oPagingModel RTPResourcePagingModel
     */
    public RTPGoToResourceDlg(RTPNavigationPanel oRTPNavigationPanel,
            RTPResourcePagingModel oPagingModel)
    {
        super();
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_oNavigationPanel = oRTPNavigationPanel;
        m_oOriginalPagingModel = oPagingModel;
        m_oClonedPagingModel = (RTPResourcePagingModel)CloneUtil
                .getClone(oPagingModel);
        try
        {
            CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);

            this.setResizable(false);
            this.setTitle(m_ResMgr.getResString("PerfDataQueryGoToResourceDialog.GoToResource")); //$NON-NLS-1$
            // jbInit fills the table and selects row 0 before addEvent attaches the selection
            // listener, so that first selection does not run enableAndDisableButtons; the initial
            // button states come from the explicit setEnabled calls instead.
            jbInit();
            addEvent();
            PMSFrameworkUtil.escapeKeyAction(this);
            // Must follow jbInit, because it names the table, which is null until createTable has
            // run.
            setComponentCodes();
            pack();

        }
        catch (PerfException exception)
        {
            // A PerfException thrown by jbInit is only traced, and the steps after the throwing
            // call are skipped.
            DebugTracer.trace(exception);
        }
    }

    /**
     * Set names for the components
     */
    private void setComponentCodes()
    {
        // JPanel For Jtable
        table_Panel.setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_tablePanel")); //$NON-NLS-1$

        // JSCroll pane to contain JTable
        m_oScrollPane1
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_tableScrollPane1")); //$NON-NLS-1$

        // Button to Submit the Action
        m_oOkBtn.setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn")); //$NON-NLS-1$

        // Button to Cancel the Dialog
        m_oCancelBtn
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_cancelBtn")); //$NON-NLS-1$

        // Button to Up
        m_oUpBtn.setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_upBtn")); //$NON-NLS-1$

        // Button to Down
        m_oDownBtn
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_downBtn")); //$NON-NLS-1$

        // Dereferences the table, which is why this method is called only after jbInit.
        m_DataQueryPagingResultTable
                .setName(m_ResMgr
                        .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_dataQueryPagingResultTable")); //$NON-NLS-1$

        // Dialog GOTO Resource
        this.setName(m_ResMgr
                .getResString("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG")); //$NON-NLS-1$
    }

    /**
     * Initialize the component.
     *
     * @throws PerfException For PerfException
     */
    private void jbInit() throws PerfException
    {
        getContentPane().setLayout(m_oXYLayout1);
        table_Panel.setBorder(BorderFactory.createEtchedBorder());
        m_oXYLayout1.setWidth(DLG_WIDTH);
        m_oXYLayout1.setHeight(DLG_HEIGHT);
        m_oOkBtn.setText(m_ResMgr.getResString("PerfDataQueryGotoDlg.OK")); //$NON-NLS-1$
        m_oCancelBtn.setText(m_ResMgr
                .getResString("PerfDataQueryGotoDlg.Canecl")); //$NON-NLS-1$
        createTable();

        setTableRowData();

        m_oScrollPane1.setViewportView(m_DataQueryPagingResultTable);

        // Pressing Enter in the dialog fires the OK button.
        this.rootPane.setDefaultButton(m_oOkBtn);

        addComponents();

        // Up starts disabled because the initial selection is row 0, which has no row above it;
        // Down is set in setTableRowData.
        m_oUpBtn.setEnabled(false);
    }

    /**
     * Method that adds the other components to the UI Screen.
     */
    private void addComponents()
    {
        // XYConstraints take x, y, width and height. The table fills the top, and the buttons
        // share the row at y 220.
        getContentPane().add(m_oScrollPane1, new XYConstraints(10, 10, 600, 200));
        getContentPane().add(m_oDownBtn, new XYConstraints(40, 220, 20, 20));
        getContentPane().add(m_oUpBtn, new XYConstraints(10, 220, 20, 20));
        getContentPane().add(m_oOkBtn, new XYConstraints(440, 220, 80, 23));
        getContentPane().add(m_oCancelBtn, new XYConstraints(530, 220, 80, 23));
    }

    /**
     * Method that creates the Jtable.
     *
     * 1. Initialize the RTPGotoResourceTableModel and the ExtendedTable.
     * 2. Setup the UI.
     */
    private void createTable()
    {
        DebugTracer.trace(
                1,
                this.getClass().getName(),
                "createTable", "enter init"); //$NON-NLS-1$ //$NON-NLS-2$
        String columnNames[] = new String[] {
                m_ResMgr.getResString("PerfDataQueryGotoDlg.ResourceName"), //$NON-NLS-1$
                m_ResMgr.getResString("PerfDataQueryGotoDlg.Page") };//$NON-NLS-1$

        // The model starts with zero rows; setTableRowData fills it afterwards.
        m_GotoDialogTableModel = new RTPGotoResourceTableModel(columnNames);

        m_DataQueryPagingResultTable = new ExtendedTable(m_GotoDialogTableModel);
        m_DataQueryPagingResultTable.getTableHeader().setReorderingAllowed(
                false);

        // With single selection, getSelectedRows returns at most one index, which the OK and move
        // handlers rely on.
        m_DataQueryPagingResultTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        // Sorting
        for (int i = 0; i < columnNames.length; i++)
        {
            // One click on either header sorts that column. Sorting reorders the data vector
            // itself through the model's sort, so OK applies the sorted order as the new resource
            // order.
            m_DataQueryPagingResultTable.setColumnSortable(i, true);
        }
        m_DataQueryPagingResultTable.setSortableClickCount(1);
        m_DataQueryPagingResultTable.repaint();
        DebugTracer.trace(
                1,
                this.getClass().getName(),
                "createTable", "CreateTable-Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * This method is to setup the table data.
     */
    protected void setTableRowData()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "setTableRowData()", "Enter..."); //$NON-NLS-1$ //$NON-NLS-2$
        int iPageCount = m_oClonedPagingModel.getPageCount();
        // With zero pages, no rows are added, nothing is selected and Down is disabled, so the
        // move buttons stay disabled until a selection change occurs.
        if (0 == iPageCount)
        {
            m_oDownBtn.setEnabled(false);
            m_DataQueryPagingResultTable.repaint();
            DebugTracer.trace(
                    1,
                    this.getClass().getName(),
                    "setTableRowData()", "i_ResourceMapPageIndex is null..."); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        else
        {
            // Row 0 is selected before the rows are appended, so a non-empty table opens with its
            // first entry selected.
            m_DataQueryPagingResultTable.getSelectionModel()
                    .setSelectionInterval(0, 0);
        }

        List<RTPResourcePageInfo> oResPages = m_oClonedPagingModel
                .getAllResourcePages();
        // This check uses the row count. The selection listener may change
        // Down again later.
        if (oResPages.size() == 1)
        {
            m_oDownBtn.setEnabled(false);
        }

        // Each page info object is appended straight into the raw data vector. This fires no table
        // model event, which is why the table is repainted afterwards.
        for (RTPResourcePageInfo oResPage : oResPages)
        {
            ((Vector) m_GotoDialogTableModel.getDataVector()).add(oResPage);
        }
        m_DataQueryPagingResultTable.repaint();

        DebugTracer.trace(1, this.getClass().getName(),
                "setTableRowData()", "Exit..."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Applies the resource order and navigates to the page of the selected resource.
     */
    protected void okActionPerformed()
    {
        // The clone's page list is written to the paging model passed in before the selection is
        // checked, so this write happens even when nothing is selected.
        m_oOriginalPagingModel.updatePagingModel(m_oClonedPagingModel
                .getAllResourcePages());
        int[] l_iNoOfRowSelected = m_DataQueryPagingResultTable
                .getSelectedRows();

        // With single selection, this fails only when no row is selected; in that case the dialog
        // stays open.
        if (l_iNoOfRowSelected.length == 1)
        {
            Vector<RTPResourcePageInfo> i_PagingModelVector = (Vector) m_GotoDialogTableModel
                    .getDataVector();
            // The table's current row order, after any moves or sorts, is written over the clone's
            // order.
            m_oOriginalPagingModel.updatePagingModel(i_PagingModelVector);
            RTPResourcePageInfo oPageInfo = i_PagingModelVector
                    .get(l_iNoOfRowSelected[0]);
            int i_PageNumber = oPageInfo.getPageNumber();
            // The row's page number is passed less one; for example, a row on page 3 passes 2.
            m_oNavigationPanel.updatePageNumberBySelectResPageNumber(i_PageNumber - 1);
            dispose();
        }
    }

    /**
     * Closes the dialog.
     */
    private void cancelBtnActionPerformed()
    {
        dispose();
    }

    /**
     * This method is used for moving the selected row up.
     */
    private void upBtnActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "upBtn_actionPerformed()", "Enter..."); //$NON-NLS-1$ //$NON-NLS-2$
        RTPResourcePageInfo o_SelectPagingModel = null;
        RTPResourcePageInfo o_ForwardPagingModel = null;
        Vector<RTPResourcePageInfo> i_DQPagingModelVector = (Vector) m_GotoDialogTableModel
                .getDataVector();
        // Requires a selected row at index 1 or more. enableAndDisableButtons keeps Up disabled on
        // row 0 and when nothing is selected, so get is not called with a negative index.
        int i_SelectedRowIndex = m_DataQueryPagingResultTable.getSelectedRow();
        int i_PreviousRowIndex = m_DataQueryPagingResultTable.getSelectedRow() - 1;
        o_SelectPagingModel = i_DQPagingModelVector.get(i_SelectedRowIndex);
        o_ForwardPagingModel = i_DQPagingModelVector.get(i_PreviousRowIndex);
        int i_SelectPageNumber = o_SelectPagingModel.getPageNumber();
        int i_ForwardPageNumber = o_ForwardPagingModel.getPageNumber();
        // Page numbers stay tied to positions while the resources move. For example, with rows A
        // on page 1 and B on page 2 and B selected, B gets page 1 and A gets page 2.
        if (i_SelectPageNumber != i_ForwardPageNumber)
        {
            o_SelectPagingModel.setPageNumber(i_ForwardPageNumber);
            o_ForwardPagingModel.setPageNumber(i_SelectPageNumber);
        }
        // Inserting at the previous index shifts the selected entry one place down, so its old
        // copy sits at the selected index plus one. For example, [A, B] becomes [B, A, B], and
        // removing index 2 leaves [B, A].
        i_DQPagingModelVector.add(i_PreviousRowIndex, o_SelectPagingModel);
        i_DQPagingModelVector.remove(i_SelectedRowIndex + 1);
        // Changing the selection fires the selection listener, which recomputes the button states
        // for the new position.
        m_DataQueryPagingResultTable.setRowSelectionInterval(i_PreviousRowIndex,
                i_PreviousRowIndex);
        m_DataQueryPagingResultTable.repaint();

        DebugTracer.trace(1, this.getClass().getName(),
                "upBtn_actionPerformed()", "Exit..."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * This method is used for moving the selected row down.
     */
    private void downBtnActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "downBtn_actionPerformed()", "Enter..."); //$NON-NLS-1$ //$NON-NLS-2$
        RTPResourcePageInfo o_SelectPagingModel = null;
        RTPResourcePageInfo o_NextPagingModel = null;
        Vector<RTPResourcePageInfo> i_DQPagingModelVector = (Vector) m_GotoDialogTableModel
                .getDataVector();

        int i_SelectedRowIndex = m_DataQueryPagingResultTable.getSelectedRow();
        // Requires a row below the selection. enableAndDisableButtons disables Down on the last
        // row and when nothing is selected.
        int i_NextRowIndex = m_DataQueryPagingResultTable.getSelectedRow() + 1;
        o_SelectPagingModel = i_DQPagingModelVector.get(i_SelectedRowIndex);
        o_NextPagingModel = i_DQPagingModelVector.get(i_NextRowIndex);
        int i_SelectPageNumber = o_SelectPagingModel.getPageNumber();
        int i_ForwardPageNumber = o_NextPagingModel.getPageNumber();
        if (i_SelectPageNumber != i_ForwardPageNumber)
        {
            o_SelectPagingModel.setPageNumber(i_ForwardPageNumber);
            o_NextPagingModel.setPageNumber(i_SelectPageNumber);
        }
        // Inserting after the next row and then removing the original index moves the entry down
        // by one. For example, with A selected, [A, B] becomes [A, B, A], and removing index 0
        // leaves [B, A], with A now at index 1.
        i_DQPagingModelVector.add(i_NextRowIndex + 1, o_SelectPagingModel);
        i_DQPagingModelVector.remove(i_SelectedRowIndex);
        m_DataQueryPagingResultTable.setRowSelectionInterval(i_NextRowIndex,
                i_NextRowIndex);
        m_DataQueryPagingResultTable.repaint();
        DebugTracer.trace(1, this.getClass().getName(),
                "downBtn_actionPerformed()", "Exit..."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * This method is used for checks number of row present in the table,if one number of row then up
     * down button is disabled or if more than one number of row then up down button is enabled.
     *
     */
    private void enableAndDisableButtons()
    {
        int[] l_iNoOfRowSelected = m_DataQueryPagingResultTable
                .getSelectedRows();
        Vector<RTPResourcePageInfo> i_DQPagingModel = (Vector) m_GotoDialogTableModel
                .getDataVector();
        // With one row there is nowhere to move, so both move buttons are disabled; the OK
        // button's state is not changed in this case.
        if (i_DQPagingModel.size() == 1)
        {
            m_oUpBtn.setEnabled(false);
            m_oDownBtn.setEnabled(false);
        }
        else
        {

            // OK is enabled only when a row is selected, because okActionPerformed acts only on a
            // single selection.
            if ((l_iNoOfRowSelected.length == 1)
                    || (l_iNoOfRowSelected.length == 2))
            {
                m_oOkBtn.setEnabled(true);

            }

            else
            {
                m_oOkBtn.setEnabled(false);

            }
            if (l_iNoOfRowSelected.length == 1)
            {
                int l_SelectRowIndex = l_iNoOfRowSelected[0];
                // The first row cannot move up and the last row cannot move down, so these two
                // rules give the move handlers a valid neighbor index.
                if (l_SelectRowIndex == 0)
                {
                    m_oUpBtn.setEnabled(false);
                    m_oDownBtn.setEnabled(true);
                }
                else if (l_SelectRowIndex == (i_DQPagingModel.size() - 1))
                {
                    m_oUpBtn.setEnabled(true);
                    m_oDownBtn.setEnabled(false);
                }
                else
                {
                    m_oUpBtn.setEnabled(true);
                    m_oDownBtn.setEnabled(true);

                }
            }
            else
            {
                // With no selection, both move buttons are disabled, since getSelectedRow would
                // return -1.
                m_oUpBtn.setEnabled(false);
                m_oDownBtn.setEnabled(false);
            }
        }

    }

    /**
     * Adding the button events to UI components.
     *
     */
    private void addEvent()
    {
        m_oOkBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(
                    final java.awt.event.ActionEvent evt)
            {
                okActionPerformed();
            }

        });
        m_oCancelBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(
                    final java.awt.event.ActionEvent evt)
            {
                cancelBtnActionPerformed();
            }

        });
        m_oUpBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(
                    final java.awt.event.ActionEvent evt)
            {
                upBtnActionPerformed();
            }

        });
        m_oDownBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(
                    final java.awt.event.ActionEvent evt)
            {
                downBtnActionPerformed();
            }

        });

        // The listener runs on every selection change, including those made by the move handlers,
        // so the buttons always reflect the current row and row count.
        m_DataQueryPagingResultTable.getSelectionModel()
                .addListSelectionListener(new ListSelectionListener()
                {

                    public void valueChanged(final ListSelectionEvent evt)
                    {
                        enableAndDisableButtons();

                    }
                });
    }

}
