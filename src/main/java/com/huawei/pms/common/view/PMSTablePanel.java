/*
 * Displays rows of PerfProgressTableData in a sortable table whose last column carries help-link
 * text. Nothing is built until init runs. init extends the caller's column names with a help
 * column, then creates the model through the overridable getTableModle, then the table, renderers
 * and scroll pane. updateProgressTable fills in each row's help text from its error code, appends
 * the row straight into the model's data vector and schedules a refresh on the Swing event thread.
 * releaseRes empties that vector.
 */
package com.huawei.pms.common.view;

import java.util.Vector;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.util.PerfProgressTableModel;
import com.huawei.pmsutility.common.renderer.ProgressDataRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.resource.HelpIdResource;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

/**
 * Table panel that displays progress information with a help link column
 */
public class PMSTablePanel extends JPanel
{
    private static final long serialVersionUID = 5536965591758046769L;

    /** This variable stores the references Table data */
    protected ExtendedTable oDetailTable;

    /** This variable stores the references Table data */
    protected SortableTableModel oTableModel;

    /** Stores the Column details of the table */
    protected String[] oColNames;

    /** To Display the ScrollPanes */
    private JScrollPane oDetailTableScrollPane;

    /**
     * Must run once before the other methods, because the table, model and scroll pane fields stay
     * null until then. The column names must be copied before initTable, because both the model
     * and the renderer loop read oColNames.
     */
    public void init(String[] arrColNames)
    {
        copyColumnNames(arrColNames);
        setLayout(new BorderLayout());
        initTable();
        initDetailTableScrollPane();
        addComponents();
    }

    private void copyColumnNames(String[] arrColNames)
    {
        // One slot longer than the input: for names {A, B}, oColNames becomes {A, B, help-link
        // label}, which gives three columns.
        oColNames = new String[arrColNames.length + 1];
        for (int i = 0; i < arrColNames.length; i++)
        {
            oColNames[i] = arrColNames[i];
        }

        oColNames[arrColNames.length] = PerfResourceMgr.getInstance().getResString("HELP_INFO_LINK");
    }

    /**
     * 
     * Sets the Table renders for the Progress Bar.
     * 
     */

    protected void setTableRendererandEditor()
    {
        // One renderer instance serves every column and also listens to mouse clicks and motion on
        // the table.
        ProgressDataRenderer renderer = new ProgressDataRenderer(oDetailTable);
        oDetailTable.addMouseListener(renderer);
        oDetailTable.addMouseMotionListener(renderer);
        // Loops over oColNames, so the model must expose at least that many columns; the default
        // model is built from the same array.
        for (int i = 0; i < oColNames.length; i++)
        {
            int colIndex = i;
            oDetailTable.getColumnModel().getColumn(colIndex).setCellRenderer(renderer);
        }
    }

    private void initTable()
    {

        // Subclasses can supply another PerfProgressTableModel by overriding getTableModle, which
        // runs after oColNames is set.
        oTableModel = getTableModle();
        oDetailTable = new ExtendedTable(oTableModel);
        oDetailTable.setName("Pms_Detail_Table");
        setTableRendererandEditor();
        for (int i = 0; i < oColNames.length; i++)
        {
            oDetailTable.setColumnSortable(i, true);
        }

        oDetailTable.setSortableClickCount(1);
        oDetailTable.setRowHeight(21);
        oDetailTable.setFocusable(true);
        oDetailTable.setRowSelectionAllowed(true);
        oDetailTable.getTableHeader().setReorderingAllowed(false);
        oDetailTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    protected PerfProgressTableModel getTableModle()
    {

        return new PerfProgressTableModel(oColNames);
    }

    private void initDetailTableScrollPane()
    {
        oDetailTableScrollPane = new JScrollPane(oDetailTable);
        oDetailTableScrollPane.setName("PMS_ScrollPane");
        oDetailTableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    private void addComponents()
    {
        add(oDetailTableScrollPane, BorderLayout.CENTER);
    }

    public void updateUI()
    {
        // Validation and repaint are queued on the event dispatch thread, so a call from a worker
        // thread does not touch Swing components directly.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                DebugTracer.trace(1, getClass().getName(), "updateUI ",
                        "PMS Thread --> Enter updating the table panel thread");

                validate();
                oDetailTable.repaint();
                oDetailTableScrollPane.repaint();

                DebugTracer.trace(1, getClass().getName(), "updateUI ",
                        "PMS Thread --> Exit updating the table panel thread");
            }
        });
    }

    /**
     * 
     * 
     * Add the report data into the table internal datamodel.
     * 
     * @param tableData
     * @return if the model has been successfully updated or not
     */
    public boolean updateProgressTable(PerfProgressTableData tableData)
    {
        boolean bStatus = false;

        // Help text is set before the row is added, so the row never appears without it.
        updateHelpLinkInfo(tableData);

        ((Vector) oTableModel.getDataVector()).add(tableData);

        // The result is true whenever the method returns normally.
        bStatus = true;
        // Rows added to the data vector this way fire no model events, so the table is refreshed
        // explicitly afterwards.
        refreshTable();
        return bStatus;

    }

    /**
     * 
     * Updates the Help Link information
     * 
     * @param tableData
     *            - Table data Object
     * @see PerfProgressTableData
     */
    protected void updateHelpLinkInfo(PerfProgressTableData tableData)
    {

        int errorCode = tableData.getErrorCode();

        // Error code 0 ends with the detailed-info label, since the second call replaces the dash.
        // A non-zero code gets that label only when HelpIdResource returns a non-blank help id,
        // and a dash otherwise.
        if (0 == errorCode)
        {
            tableData.setHelpLinkStr("--");
            tableData.setHelpLinkStr(PerfResourceMgr.getInstance().getResString("DETAILED_INFO_LINK"));
        }
        else
        {
            String strHelpId = HelpIdResource.getHelpID(errorCode);

            if (null != strHelpId && !strHelpId.trim().isEmpty())
            {
                tableData.setHelpLinkStr(PerfResourceMgr.getInstance().getResString("DETAILED_INFO_LINK"));
            }
            else
            {
                tableData.setHelpLinkStr("--");
            }

        }
    }

    /**
     * Queued on the event thread for the same reason as updateUI; subclasses can call it after
     * changing data.
     */
    protected void refreshTable()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                oDetailTable.updateUI();
            }
        });

    }

    /**
     * Clears the table data.
     */
    public void releaseRes()
    {
        // Does nothing before init, while the model is still null. After init it empties the data
        // vector without firing model events.
        if (null != oTableModel)
        {
            oTableModel.getDataVector().clear();
        }
    }

}
