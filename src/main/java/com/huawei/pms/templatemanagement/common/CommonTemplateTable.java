/*
 * Sets up a Swing table of indicator threshold rows with nine columns at fixed positions: name,
 * group, a checkbox column, high trigger, high clear and high alarm level, then low trigger, low
 * clear and low alarm level. The constructor first sizes the columns and then installs renderers
 * and editors. View type 2 gives the alarm-level columns display-only renderers; any other view
 * type gives them combo-box renderers and editors. Cell tooltips come from the indicator object
 * held in column 0 of the row under the pointer. changeSelection starts editing at once in any
 * column rendered by a PerfComboBoxRenderer.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.util.PerfCheckBoxEditor;
import com.huawei.pms.common.view.PerfAlarmComboBox;
import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.common.view.PerfComboBoxRenderer;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.DefaultCellEditor;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CommonTemplateTable extends ExtendedTable
{
    /**
     * Column positions shared by the sizing, renderer, editor and tooltip code; they match the
     * column model as built, before the user drags any header.
     */
    public static final int COL_HIGHTRIGGER = 3;

    public static final int COLUMN_HIGHALARMLEVEL = 5;

    public static final int COL_LOWTRIGGER = 6;

    public static final int COLUMN_LOWALARMLEVEL = 8;

    private static final int COL_INDICATORNAME = 0;

    private static final int COL_INDICATORGROUP = 1;

    private static final int COL_IS_TCA = 2;

    private static final int COL_HIGHCLEAR = 4;

    private static final int COL_LOWCLEAR = 7;

    private static final int INDICATOR_NAME_COL_WIDTH = 160;

    private static final long serialVersionUID = 7356393562160618986L;

    /**
     * A value of 2 selects read-only rendering; it is read only by setcolumnRenderers.
     */
    private int viewType = 0;

    /**
     * @param a_IndiTableModel the model holding the indicator rows
     * @param viewType the view mode; 2 shows the table read-only
     */
    public CommonTemplateTable(CommonTemplateTableModel a_IndiTableModel, int viewType)
    {
        super(a_IndiTableModel);
        // Must be assigned before setcolumnRenderers runs, because that method branches on
        // viewType.
        this.viewType = viewType;

        // Widths must be set before the renderers; setcolumnRenderers then raises the name and
        // group columns from 150 to 160.
        setColumnRowsize();

        setcolumnRenderers();

        setRowSelectionAllowed(true);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        setScrolls(false);
        setAutoscrolls(false);

        // Headers can be dragged, so after a drag the on-screen column order no longer follows the
        // position constants.
        getTableHeader().setReorderingAllowed(true);
        setTableWidthAutoResizeCount(1);
        setName("Indicator_Table");
    }

    /**
     * Gives each of the nine columns a preferred width and fixes the row height at 21 pixels; the
     * table's resize mode decides the final widths.
     */
    public final void setColumnRowsize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize", "Enter setColumnRowsize");

        getColumnModel().getColumn(CommonTemplateTable.COL_INDICATORNAME).setPreferredWidth(150);
        getColumnModel().getColumn(CommonTemplateTable.COL_INDICATORGROUP).setPreferredWidth(150);
        getColumnModel().getColumn(CommonTemplateTable.COL_IS_TCA).setPreferredWidth(70);
        getColumnModel().getColumn(CommonTemplateTable.COL_HIGHTRIGGER).setPreferredWidth(80);
        getColumnModel().getColumn(CommonTemplateTable.COL_HIGHCLEAR).setPreferredWidth(80);
        getColumnModel().getColumn(CommonTemplateTable.COLUMN_HIGHALARMLEVEL).setPreferredWidth(100);
        getColumnModel().getColumn(CommonTemplateTable.COL_LOWTRIGGER).setPreferredWidth(80);
        getColumnModel().getColumn(CommonTemplateTable.COL_LOWCLEAR).setPreferredWidth(80);
        getColumnModel().getColumn(CommonTemplateTable.COLUMN_LOWALARMLEVEL).setPreferredWidth(100);
        // Set row height
        setRowHeight(21);

        DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize", "Exit setColumnRowsize");

    }

    public final void setcolumnRenderers()
    {
        DebugTracer
                .trace(1, this.getClass().getName(), "setcolumnRenderers", "Enter setcolumnRenderers");

        // Only the name and group columns sort, and a single header click is enough.
        setColumnSortable(CommonTemplateTable.COL_INDICATORNAME, true);
        setColumnSortable(CommonTemplateTable.COL_INDICATORGROUP, true);
        setSortableClickCount(1);

        getTableHeader().addMouseMotionListener(new MouseMotionAdapter()
        {
            @Override
            public void mouseMoved(final MouseEvent ex)
            {
                // Show the name of the header column under the mouse as tooltip
                final int l_iColNum = getColumnModel().getColumnIndexAtX(ex.getX());

                // getColumnIndexAtX returns -1 past the last column; the header tooltip then keeps
                // its previous text.
                if (l_iColNum > -1)
                {
                    getTableHeader().setToolTipText(getColumnName(l_iColNum));
                }

                // column not found, do nothing
            }
        });

        TableColumn oIndiName = getColumnModel().getColumn(CommonTemplateTable.COL_INDICATORNAME);
        oIndiName.setCellRenderer(new PerfTableModelRenderer(false));
        oIndiName.setResizable(true);
        oIndiName.setPreferredWidth(INDICATOR_NAME_COL_WIDTH);

        TableColumn oIndiGrp = getColumnModel().getColumn(CommonTemplateTable.COL_INDICATORGROUP);
        oIndiGrp.setCellRenderer(new PerfTableModelRenderer(false));
        oIndiGrp.setResizable(true);
        oIndiGrp.setPreferredWidth(INDICATOR_NAME_COL_WIDTH);

        getColumnModel().getColumn(CommonTemplateTable.COL_IS_TCA).setCellRenderer(
                new PerfJcheckBoxRenderer());
        // In read-only mode the checkbox renderer is switched to view mode and the alarm levels
        // get plain renderers with no combo editor. The checkbox and threshold editors below are
        // still installed in both modes.
        if (2 == viewType)
        {
            ((PerfJcheckBoxRenderer) getColumnModel().getColumn(CommonTemplateTable.COL_IS_TCA)
                    .getCellRenderer()).setViewMode(true);
            getColumnModel().getColumn(CommonTemplateTable.COLUMN_LOWALARMLEVEL).setCellRenderer(
                    new PerfTableModelRenderer(false));
            getColumnModel().getColumn(CommonTemplateTable.COLUMN_HIGHALARMLEVEL).setCellRenderer(
                    new PerfTableModelRenderer(false));
        }
        else
        {
            // Each alarm-level column gets its own PerfAlarmComboBox instances for renderer items
            // and editor. This renderer type is also what changeSelection tests to start editing.
            getColumnModel().getColumn(CommonTemplateTable.COLUMN_LOWALARMLEVEL).setCellRenderer(
                    new PerfComboBoxRenderer(new PerfAlarmComboBox().getItems()));
            getColumnModel().getColumn(CommonTemplateTable.COLUMN_HIGHALARMLEVEL).setCellRenderer(
                    new PerfComboBoxRenderer(new PerfAlarmComboBox().getItems()));
            getColumnModel().getColumn(CommonTemplateTable.COLUMN_LOWALARMLEVEL).setCellEditor(
                    new DefaultCellEditor(new PerfAlarmComboBox()));
            getColumnModel().getColumn(CommonTemplateTable.COLUMN_HIGHALARMLEVEL).setCellEditor(
                    new DefaultCellEditor(new PerfAlarmComboBox()));
        }
        getColumnModel().getColumn(CommonTemplateTable.COL_HIGHTRIGGER).setCellRenderer(
                new PerfIndicatorValueRenderer());
        getColumnModel().getColumn(CommonTemplateTable.COL_HIGHCLEAR).setCellRenderer(
                new PerfIndicatorValueRenderer());
        getColumnModel().getColumn(CommonTemplateTable.COL_LOWTRIGGER).setCellRenderer(
                new PerfIndicatorValueRenderer());
        getColumnModel().getColumn(CommonTemplateTable.COL_LOWCLEAR).setCellRenderer(
                new PerfIndicatorValueRenderer());

        getColumnModel().getColumn(CommonTemplateTable.COL_IS_TCA).setCellEditor(
                new PerfCheckBoxEditor());
        getColumnModel().getColumn(CommonTemplateTable.COL_HIGHTRIGGER).setCellEditor(
                new PerfIndicatorValueEditor());
        getColumnModel().getColumn(CommonTemplateTable.COL_HIGHCLEAR).setCellEditor(
                new PerfIndicatorValueEditor());
        getColumnModel().getColumn(CommonTemplateTable.COL_LOWTRIGGER).setCellEditor(
                new PerfIndicatorValueEditor());
        getColumnModel().getColumn(CommonTemplateTable.COL_LOWCLEAR).setCellEditor(
                new PerfIndicatorValueEditor());

        DebugTracer
                .trace(1, this.getClass().getName(), "setcolumnRenderers", "Exit setcolumnRenderers");
    }

    /**
     * Returns the indicator description, group name or value range for the cell under the mouse.
     * 
     * @param event
     * @return the tooltip text, or null
     */
    @Override
    public String getToolTipText(final MouseEvent event)
    {
        // Result is null for the checkbox and alarm-level columns, and for name or group when the
        // row holds no indicator.
        String toolTip = null;
        final int col = columnAtPoint(event.getPoint());

        final int row = rowAtPoint(event.getPoint());
        // The indicator always comes from model column 0 of the hovered row, whatever column the
        // pointer is on, and must be a PerfIndicatorInfo for the cast to succeed.
        final PerfIndicatorInfo indicator = (PerfIndicatorInfo) getModel().getValueAt(row,
                CommonTemplateTable.COL_INDICATORNAME);

        if (null != indicator && col == CommonTemplateTable.COL_INDICATORNAME)
        {
            toolTip = indicator.getIndidescription();
        }
        else if (null != indicator && col == CommonTemplateTable.COL_INDICATORGROUP)
        {
            toolTip = indicator.getIndiGrpName();
        }
        else if ((col == CommonTemplateTable.COL_HIGHTRIGGER || col == CommonTemplateTable.COL_HIGHCLEAR
                || col == CommonTemplateTable.COL_LOWTRIGGER || col == CommonTemplateTable.COL_LOWCLEAR))
        {
            // A null indicator is passed on here, and getTooltipText returns null for it. A "%"
            // unit gives "0-100"; data type 4 without that unit gives "-2147483648-2147483647".
            toolTip = CommonValueEditingUtil.getTooltipText(indicator);
        }
        else
        {
            toolTip = null;
        }
        return toolTip;
    }

    @Override
    public void changeSelection(final int row, final int column, final boolean toggle,
            final boolean extend)
    {
        // The renderer is read from the column under the selected cell. Only the alarm-level
        // columns outside view type 2 carry a PerfComboBoxRenderer.
        final TableCellRenderer rederer = this.getColumnModel().getColumn(column)
                .getCellRenderer();
        super.changeSelection(row, column, toggle, extend);
        // combo box cells start editing as soon as they are selected
        if (rederer instanceof PerfComboBoxRenderer)
        {
            // editCellAt returns false for a non-editable cell, and then focus is left unchanged.
            // On success, focus goes to the combo editor so keys reach it directly.
            if (this.editCellAt(row, column))
            {
                final Component editor = this.getEditorComponent();
                editor.requestFocusInWindow();
            }
        }
    }
}
