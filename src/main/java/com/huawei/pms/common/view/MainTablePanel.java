/*
 * Shows a non-editable, sortable table inside a scroll pane and tells registered
 * ITableSelectionListener objects about selection and button state. The constructor builds the
 * model first, then the table over it, then the renderers and scroll pane, which both read the
 * table, so that order must be kept. Listeners receive toggleButtonState(false) whenever a settled
 * selection becomes empty, and setButtonState() whenever a caller asks for it. Delete
 * notifications remove rows whose id column matches the deleted id, but only among the selected
 * rows. Subclasses can react to sorting through onSort.
 */
package com.huawei.pms.common.view;

import com.huawei.pms.common.util.ITableSelectionListener;
import com.huawei.pms.common.util.ITableSelectionNotifer;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitorconfiguration.common.IMonitorConfigListener;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MainTablePanel extends JPanel implements ITableSelectionNotifer, IMonitorConfigListener
{
    private static final long serialVersionUID = 7715428632328495264L;

    private SortableTableModel m_oTableModel;

    private JScrollPane m_oScrollPane;

    private ExtendedTable m_oTable;

    /**
     * Registered listeners in the order they were added; this is a list, so a listener added twice
     * gets each notification twice.
     */
    private transient List<ITableSelectionListener> selectionListeners;

    /**
     * Model column read as an Integer id when matching deleted instances.
     */
    private static final int ID_COLUMN = 0;

    public MainTablePanel(final String[] arrColName)
    {
        initPanel();
        initModel(arrColName);
        initTable();
        initTableRenderer();
        initScrollPane();
        addComponent();

    }

    private void addComponent()
    {
        add(m_oScrollPane);
    }

    private void initPanel()
    {
        setLayout(new GridLayout());
        // Created here, before initTable attaches the selection listener, so that listener never
        // iterates a null list.
        selectionListeners = new ArrayList<ITableSelectionListener>(0);

    }

    private void initScrollPane()
    {
        m_oScrollPane = new JScrollPane(m_oTable);
        m_oScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    }

    /**
     * Initialization of table renderer
     */
    private void initTableRenderer()
    {
        PerfTableModelRenderer renderer = new PerfTableModelRenderer();

        // The column count comes from the column names given to the model. One shared renderer is
        // set on each column, and columns added later would not get it.
        int colCount = m_oTable.getColumnCount();
        for (int index = 0; index < colCount; index++)
        {
            m_oTable.getColumnModel().getColumn(index).setCellRenderer(renderer);
        }
    }

    /**
     * Initialization of the table
     */
    private void initTable()
    {
        // Creation object and createing a table with Table model object
        m_oTable = new ExtendedTable(m_oTableModel);

        m_oTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Sort on a single click of the header
        m_oTable.setSortableClickCount(1);

        // Setting the Row Height of the Table
        m_oTable.setRowHeight(21);

        // Setting the Table header Reordering allowed is false
        m_oTable.getTableHeader().setReorderingAllowed(false);

        // To disable the buttons when the table selection becomes empty.
        m_oTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // Skips events fired while the user is still dragging the selection, so listeners
                // hear only the settled state. A non-empty selection sends nothing here.
                if (!e.getValueIsAdjusting())
                {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (lsm.isSelectionEmpty())
                    {
                        for (ITableSelectionListener selectionListener : selectionListeners)
                        {
                            ITableSelectionListener listener = selectionListener;
                            {
                                listener.toggleButtonState(false);
                            }
                        }
                    }
                    DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree",
                            "Resource Type Not Found");
                }
            }
        });
    }

    /**
     * sets columns index to be sortable or not
     *
     * @param row
     * @param isSortable
     */
    public void setColumnSortable(final int row, final boolean isSortable)
    {
        // The index is passed on as a column index, whatever the parameter name says.
        m_oTable.setColumnSortable(row, isSortable);
    }

    public ExtendedTable getTable()
    {
        return this.m_oTable;
    }

    private void initModel(final String[] arrColName)
    {
        // Creating the table model
        m_oTableModel = new SortableTableModel(arrColName, 0)
        {
            private static final long serialVersionUID = -1511597154698100157L;

            @Override
            public boolean isCellEditable(final int r, final int c)
            {
                // Every cell is read-only, whatever the row or column.
                return false;
            }

            @Override
            public void sortByColumn(final int column, final boolean ascending)
            {
                super.sortByColumn(column, ascending);
                // onSort runs after the superclass sort, so an override sees the rows already in
                // their new order.
                onSort();
            }
        };
    }

    /**
     * Empty hook called after each header sort; subclasses override it.
     */
    protected void onSort()
    {

    }

    @Override
    public void addListener(ITableSelectionListener listener)
    {
        selectionListeners.add( listener);

    }

    @Override
    public void removeListener(ITableSelectionListener listener)
    {
        // List.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        selectionListeners.remove(listener);

    }

    public void setButtonState()
    {

        for (ITableSelectionListener listener : selectionListeners)
        {
            listener.setButtonState();
        }
    }

    @Override
    public void onInstanceDeleteNotification(final DeleteInstanceEvent event)
    {
        // Id of the deleted monitor instance, compared with the ID_COLUMN value of each selected
        // row.
        int rowId = event.getMonitorInstanceIdntifier();

        int[] selectedRows = m_oTable.getSelectedRows();
        int id = -1;

        // Walks the selected rows from last to first so that removing a row does not shift the
        // indices of selected rows still to be checked. For selected rows 2 and 5, row 5 goes
        // first and row 2 keeps its index.
        for (int i = selectedRows.length - 1; i >= 0; i--)
        {
            int selectedRow = selectedRows[i];
            // The cast needs ID_COLUMN to hold Integer values; any other type there throws
            // ClassCastException.
            id = (Integer) m_oTableModel.getValueAt(selectedRow, ID_COLUMN);

            if (rowId == id)
            {
                m_oTableModel.removeRow(selectedRow);
            }
        }

        m_oTable.updateUI();

    }
}
