/*
 * Five-column sortable table for resource statistics. The public column constants are the indices
 * that the panel and the mouse handler use to hide columns and read cells. The constructor sets
 * preferred widths, a fixed row height, single-click sorting on every column, fixed column order
 * and per-column renderers. A header listener shows the name of the column under the pointer as
 * the tooltip.
 */
package com.huawei.pms.common.resourcestatistics.view;

import com.huawei.pms.templatemanagement.common.PerfTableModelRenderer;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

/**
 * 
 * Custom table
 */
public class ResourceStatTable extends ExtendedTable
{
    public static final int RESOURCE_NAME_COLUMN = 0;
    public static final int RESOURCE_COUNT_COLUMN = 1;
    public static final int ER_COUNT_COLUMN = 2;
    public static final int SUBSCRIBE_COUNT_COLUMN = 3;
    public static final int SUBSCRIBE_ER_COUNT_COLUMN = 4;
    
    private static final int RESTYPE_COLUMN_WIDTH = 25;
    private static final int COUNT_COLUMN_WIDTH = 10;
    private static final long serialVersionUID = 3111703175388297614L;

    /**
     * Constructs a resource statistics table
     * 
     * @param model
     *            Table Model
     */
    public ResourceStatTable(SortableTableModel model)
    {
        super(model);
        initTable();
    }
    
    /**
     * Initializes the table
     */
    private void initTable()
    {
        // getColumn throws for an index outside the column model, so the model must supply at
        // least five columns when the table is built.
        TableColumn restypeCol = getColumnModel().getColumn(RESOURCE_NAME_COLUMN);
        // Preferred widths act as proportions between columns: the name column gets 25 and each
        // count column 10, so the name column takes the largest share.
        restypeCol.setPreferredWidth(RESTYPE_COLUMN_WIDTH);
        
        TableColumn resCount = getColumnModel().getColumn(RESOURCE_COUNT_COLUMN);
        resCount.setPreferredWidth(COUNT_COLUMN_WIDTH);

        TableColumn erCount = getColumnModel().getColumn(ER_COUNT_COLUMN);
        erCount.setPreferredWidth(COUNT_COLUMN_WIDTH);

        TableColumn subsCount = getColumnModel().getColumn(SUBSCRIBE_COUNT_COLUMN);
        subsCount.setPreferredWidth(COUNT_COLUMN_WIDTH);

        TableColumn subsErCount = getColumnModel().getColumn(SUBSCRIBE_ER_COUNT_COLUMN);
        subsErCount.setPreferredWidth(COUNT_COLUMN_WIDTH);
        
        setRowHeight(21);
        // A single click on a header sorts, and all five columns are made sortable.
        setSortableClickCount(1);
        setColumnSortable(0, true);
        setColumnSortable(1, true);
        setColumnSortable(2, true);
        setColumnSortable(3, true);
        setColumnSortable(4, true);
        // Column reordering is disabled, so the view order stays the one the index constants and
        // the panel's hide arithmetic assume.
        getTableHeader().setReorderingAllowed(false);
        
        getTableHeader().addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseMoved(MouseEvent ex)
            {
                int oColNum = getColumnModel().getColumnIndexAtX(ex.getX());
                // getColumnIndexAtX returns -1 when the pointer is past the last column, and in
                // that case the previous tooltip is kept.
                if (oColNum > -1)
                {
                    getTableHeader().setToolTipText(
                            getColumnName(oColNum));
                }
            }
        });


        // The name column uses ResourceStatNameRenderer so its StatisticsData cell shows the type
        // name and full-path tooltip, and the four count columns share PerfTableModelRenderer.
        restypeCol.setCellRenderer(new ResourceStatNameRenderer());
        resCount.setCellRenderer(new PerfTableModelRenderer(true));
        erCount.setCellRenderer(new PerfTableModelRenderer(true));
        subsCount.setCellRenderer(new PerfTableModelRenderer(true));
        subsErCount.setCellRenderer(new PerfTableModelRenderer(true));
    }
}
