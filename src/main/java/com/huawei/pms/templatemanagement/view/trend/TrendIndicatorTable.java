/*
 * Builds the trend indicator table on an extended table and checks the trend trigger values held
 * in its model. The constructor creates the two alarm combo boxes, sets column widths, then
 * installs a renderer and editor per column. Renderer setup passes m_oIndicatorTableModel to the
 * trigger editors, so the model field must be assigned before setcolumnRenderers runs. Columns 0,
 * 4 and 7 are check boxes, 1 and 2 show name and group, 3 and 6 the high and low trigger values, 5
 * and 8 the high and low alarms. changeSelection opens the alarm combo boxes on selection, and
 * validateParam walks the model's indicator list.
 */
package com.huawei.pms.templatemanagement.view.trend;

import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.common.view.PerfAlarmComboBox;
import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.templatemanagement.common.TrendIndicatorValueEditor;
import com.huawei.pms.templatemanagement.common.TrendIndicatorValueRenderer;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table for displaying trend Indicators.
 * 
 */
public class TrendIndicatorTable extends ExtendedTable
{
    private static final long serialVersionUID = 4070900245088517767L;

    /**
     * Field m_HighAlarmComboBox
     */
    private PerfAlarmComboBox m_HighAlarmComboBox;

    /**
     * Field m_LowAlarmComboBox
     */
    private PerfAlarmComboBox m_LowAlarmComboBox;

    /**
     * Field m_HighTriggerTrendIndicatorValueEditor
     */
    private TrendIndicatorValueEditor m_HighTriggerTrendIndicatorValueEditor;

    /**
     * Field m_LowTriggerTrendIndicatorValueEditor
     */
    private TrendIndicatorValueEditor m_LowTriggerTrendIndicatorValueEditor;

    /**
     * Field m_oIndicatorTableModel
     */
    private TrendIndicatorTableModel m_oIndicatorTableModel;

    /**
     * When true, the table is shown in view mode.
     */
    private boolean isViewMode = false;

    /**
     * Constructor TrendIndicatorTable
     * 
     * @param a_IndiTableModel a_IndiTableModel
     * @param isViewMode whether the table is shown in view mode
     */
    public TrendIndicatorTable(TrendIndicatorTableModel a_IndiTableModel,boolean isViewMode) {
        super(a_IndiTableModel);
        this.isViewMode = isViewMode;
        // Must run before setcolumnRenderers, whose alarm editors wrap the combo boxes created
        // here.
        jbinitialize();
        // Assigned before setcolumnRenderers, which hands this model to both trigger value
        // editors.
        m_oIndicatorTableModel = a_IndiTableModel;
        setColumnRowsize();
        setcolumnRenderers();
        setRowSelectionAllowed(true);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setScrolls(true);
        setAutoscrolls(true);
        getTableHeader().setReorderingAllowed(false);
        // With automatic resizing off, the preferred widths below are kept and the table scrolls
        // sideways instead of squeezing columns.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setName("Indicator_Table");
    }

    /**
     * This method is used for initializing members.
     */
    public final void jbinitialize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");
        m_HighAlarmComboBox = new PerfAlarmComboBox();
        m_LowAlarmComboBox = new PerfAlarmComboBox();

        m_HighAlarmComboBox.setName("IndicatorTable_HighAlarm");
        m_LowAlarmComboBox.setName("IndicatorTable_LowAlarm");
        DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
    }

    /**
     * Method to set the Table Column Size.
     */
    public final void setColumnRowsize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize", "Enter setColumnRowsize");
        // Assumes the model has at least nine columns; column 1's width is later raised to 220 by
        // setcolumnRenderers.
        getColumnModel().getColumn(0).setPreferredWidth(20);
        getColumnModel().getColumn(1).setPreferredWidth(120);
        getColumnModel().getColumn(2).setPreferredWidth(120);
        getColumnModel().getColumn(4).setPreferredWidth(50);
        getColumnModel().getColumn(3).setPreferredWidth(120);
        getColumnModel().getColumn(5).setPreferredWidth(120);
        getColumnModel().getColumn(7).setPreferredWidth(50);
        getColumnModel().getColumn(6).setPreferredWidth(120);
        getColumnModel().getColumn(8).setPreferredWidth(120);
        setRowHeight(21);
        DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize", "Exit setColumnRowsize");
    }

    /**
     * Method to set the Renders.
     */
    public final void setcolumnRenderers()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers", "Enter setcolumnRenderers");

        // To add render for check box
        TableColumn col_trend = getColumnModel().getColumn(0);
        // The check box renderer receives the view mode flag, so its look can differ when the
        // table is read-only.
        col_trend.setCellRenderer(new PerfJcheckBoxRenderer(isViewMode));
        // The table's default Boolean editor toggles the model value on click.
        col_trend.setCellEditor(getDefaultEditor(Boolean.class));

        // Items for the alarm combo box renderers
        final PerfAlarmComboBox oModel = new PerfAlarmComboBox();
        final Vector<String> oItemVec = oModel.getItems();

        // To add render for check box
        TableColumn col_isHighMonitor = getColumnModel().getColumn(4);
        // Column 4 is the high monitor flag that TrendComboBoxRenderer reads when drawing column
        // 5.
        col_isHighMonitor.setCellRenderer(new PerfJcheckBoxRenderer(isViewMode));
        col_isHighMonitor.setCellEditor(getDefaultEditor(Boolean.class));

        // Setting Indicator Name Renderer
        final TableColumn oIndiName = getColumnModel().getColumn(1);
        oIndiName.setCellRenderer(new PerfTableModelRenderer());
        oIndiName.setResizable(true);
        oIndiName.setPreferredWidth(220);

        // Setting Indicator Group Renderer
        final TableColumn oIndiGrp = getColumnModel().getColumn(2);
        oIndiGrp.setCellRenderer(new PerfTableModelRenderer());

        // To add render for check box
        TableColumn col_isLowMonitor = getColumnModel().getColumn(7);
        // Column 7 is the low monitor flag that TrendComboBoxRenderer reads when drawing column 8.
        col_isLowMonitor.setCellRenderer(new PerfJcheckBoxRenderer(isViewMode));
        col_isLowMonitor.setCellEditor(getDefaultEditor(Boolean.class));

        // In view mode the alarm columns get plain text renderers and no combo box editor is
        // installed here.
        if (isViewMode)
        {
            // Setting Alarm Renderers
            final TableColumn colLowAlarm = getColumnModel().getColumn(8);
            colLowAlarm.setCellRenderer(new PerfTableModelRenderer(false));

            final TableColumn colHighAlarm = getColumnModel().getColumn(5);
            colHighAlarm.setCellRenderer(new PerfTableModelRenderer(false));
        }
        else
        {
            // Setting Alarm Editors
            final TableColumn colLowAlarm = getColumnModel().getColumn(8);
            // The editor uses the combo box built in jbinitialize while the renderer draws from
            // the shared item list; installing a TrendComboBoxRenderer here also makes
            // changeSelection start editing this column on selection.
            colLowAlarm.setCellEditor(new DefaultCellEditor(m_LowAlarmComboBox));
            colLowAlarm.setCellRenderer(new TrendComboBoxRenderer(oItemVec));

            final TableColumn colHighAlarm = getColumnModel().getColumn(5);
            colHighAlarm.setCellEditor(new DefaultCellEditor(m_HighAlarmComboBox));
            colHighAlarm.setCellRenderer(new TrendComboBoxRenderer(oItemVec));
        }

        // Separate editor instances keep the high and low trigger columns from sharing edit state.
        m_HighTriggerTrendIndicatorValueEditor = new TrendIndicatorValueEditor(this, m_oIndicatorTableModel);
        m_LowTriggerTrendIndicatorValueEditor = new TrendIndicatorValueEditor(this, m_oIndicatorTableModel);

        // Setting High Trigger Editor
        final TableColumn colHighTrigVal = getColumnModel().getColumn(3);
        colHighTrigVal.setCellEditor(m_HighTriggerTrendIndicatorValueEditor);
        colHighTrigVal.setCellRenderer(new TrendIndicatorValueRenderer());

        // setting Low Trigger
        final TableColumn colLowTrigVal = getColumnModel().getColumn(6);
        colLowTrigVal.setCellEditor(m_LowTriggerTrendIndicatorValueEditor);
        colLowTrigVal.setCellRenderer(new TrendIndicatorValueRenderer());
        DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers", "Exit setcolumnRenderers");
    }

    /**
     * To set the focus to the corresponding cell
     * 
     * @param row
     * @param col
     */
    public void setFocus(final int row, final int col)
    {

        // Selects the cell, starts editing it, then focuses the editor; the cast below requires
        // the column's editor to be a TrendIndicatorValueEditor, which holds only for columns 3
        // and 6.
        changeSelection(row, col, false, false);
        editCellAt(row, col);
        ((TrendIndicatorValueEditor)getColumnModel().getColumn(col).getCellEditor()).setFocus();

    }

    /**
     * Returns the tool tip text.
     * 
     * @param event the Mouse Event type object
     * 
     * @see javax.swing.JTable#getToolTipText(java.awt.event.MouseEvent)
     * 
     * @return java.lang.String Returns the tool tip text
     */
    @Override
    public String getToolTipText(final MouseEvent event)
    {
        String toolTip = null;

        // The column and row under the pointer decide which tooltip, if any, is shown.
        final int col = columnAtPoint(event.getPoint());

        final int row = rowAtPoint(event.getPoint());

        switch (col)
        {
            case 1:
            case 2:
            {
                // Name and group columns show their full text, which can be wider than the column.
                toolTip = getModel().getValueAt(row, col).toString();
                break;
            }
            case 3:
            case 6:
            {
                final TrendIndicatorValueRenderer lPerfIndicatorValueRenderer = new TrendIndicatorValueRenderer();

                // Trigger columns build a fresh renderer only to compute the tooltip text for this
                // row and column.
                toolTip = lPerfIndicatorValueRenderer.getTooltipText(this, row, col);
                break;
            }
            default:
            {
                // Every other column, including the check box and alarm columns, has no tooltip.
                toolTip = null;
                break;
            }
        }

        return toolTip;

    }

    /**
     * Returns the low trigger value editor.
     * 
     * @return m_LowTriggerTrendIndicatorValueEditor
     */
    public AbstractCellEditor getM_LowTriggerTrendIndicatorValueEditor()
    {
        // The low trigger editor is exposed as an AbstractCellEditor, while the high one keeps its
        // concrete type.
        return m_LowTriggerTrendIndicatorValueEditor;
    }

    /**
     * This method is used to validate the trigger values of the trend monitored indicators.
     * 
     * @return the Error Code if not successful.
     */
    public ErrorResponseStructure validateParam()
    {
        // Error code 0 means every trend-monitored indicator passed; the first failure sets code 1
        // with a message naming the indicator and which trigger failed.
        ErrorResponseStructure errResp = new ErrorResponseStructure();
        errResp.setErrorCode(0);
        float lowTriggerValue = 0.0F;
        float highTriggerValue = 0.0F;
        List<CommonIndicatorConfiguration> listIndi = m_oIndicatorTableModel.getIndicatorList();
        for (CommonIndicatorConfiguration templateIndicatorInfo : listIndi)
        {
            CommonIndicatorConfiguration indiInfo = templateIndicatorInfo;
            // Indicators without trend monitoring are not checked at all.
            if (!indiInfo.isTrendMonitor())
            {
                continue;
            }
            // Threshold index 0 holds the high trigger and index 1 the low trigger.
            if (null != indiInfo.getTrendThresholdValues())
            {
                if (indiInfo.getTrendThresholdValues()[0].getTriggerValue() == null
                        || indiInfo.getTrendThresholdValues()[0].getTriggerValue().isEmpty())
                {
                    // The single blank argument fills the placeholder in the resource message.
                    Object[] strformat =
                    {
                        " "
                    };
                    errResp.setErrorCode(1);
                    errResp.setErrorMsg(templateIndicatorInfo.getIndiInfo().getIndiName()
                            + " "
                            + PerfResourceMgr.getInstance().getResString("Hightrigger")
                            + MessageFormat.format(
                                    PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
                    return errResp;
                }
                else
                {
                    // Allowed range is 0.01 to 100 inclusive; for example "150" parses to 150.0,
                    // exceeds 100 and yields the out-of-range message.
                    highTriggerValue = Float.parseFloat(indiInfo.getTrendThresholdValues()[0].getTriggerValue());
                    if (0.01F > highTriggerValue || 100 < highTriggerValue)
                    {
                        Object[] strformat =
                        {
                            " "
                        };
                        errResp.setErrorCode(1);
                        errResp.setErrorMsg(templateIndicatorInfo.getIndiInfo().getIndiName()
                                + " "
                                + PerfResourceMgr.getInstance().getResString("Hightrigger")
                                + MessageFormat.format(
                                        PerfResourceMgr.getInstance().getResString("AlarmMonitorNotInRange"), strformat));
                        return errResp;
                    }
                }
            }

            // Without threshold values there is no low trigger to check, so the loop moves to the
            // next indicator.
            if (null == indiInfo.getTrendThresholdValues())
            {
                continue;
            }
            if (indiInfo.getTrendThresholdValues()[1].getTriggerValue() == null
                    || indiInfo.getTrendThresholdValues()[1].getTriggerValue().isEmpty()

            )
            {
                Object[] strformat =
                {
                    " "
                };
                errResp.setErrorCode(1);
                errResp.setErrorMsg(templateIndicatorInfo.getIndiInfo().getIndiName()
                        + " "
                        + PerfResourceMgr.getInstance().getResString("Lowtrigger")
                        + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
                // Leaving the loop reaches the return below with the error already set, the same
                // outcome as the early return used for high trigger errors.
                break;
            }
            else
            {
                lowTriggerValue = Float.parseFloat(indiInfo.getTrendThresholdValues()[1].getTriggerValue());
                // Same 0.01 to 100 range as the high trigger; for example "0.005" is below 0.01
                // and is rejected.
                if (0.01F > lowTriggerValue || 100 < lowTriggerValue)
                {
                    Object[] strformat =
                    {
                        " "
                    };
                    errResp.setErrorCode(1);
                    errResp.setErrorMsg(templateIndicatorInfo.getIndiInfo().getIndiName()
                            + " "
                            + PerfResourceMgr.getInstance().getResString("Lowtrigger")
                            + MessageFormat.format(PerfResourceMgr.getInstance().getResString("AlarmMonitorNotInRange"),
                                    strformat));
                    break;
                }
            }

        }
        // Still holds code 0 when the list has no trend-monitored indicators or all of them pass.
        return errResp;
    }

    /**
     * Changes which cells are selected.
     *
     * @param row the index of the row to select
     * @param column the index of the column to select
     * @param toggle if <code>false</code>, deselect all cells
     * @param extend if <code>true</code>, extend the current selection
     */
    @Override
    public void changeSelection(int row, int column, boolean toggle, boolean extend)
    {
        // The selection is updated first so editing starts on the newly selected cell.
        super.changeSelection(row, column, toggle, extend);

        // Start editing combo box cells right away
        TableCellRenderer rederer = getColumnModel().getColumn(column)
                .getCellRenderer();
        // Only the alarm columns outside view mode use TrendComboBoxRenderer, so selecting one of
        // those cells opens its combo box editor at once; editCellAt returns false when the cell
        // cannot be edited, and no focus request follows.
        if ((rederer instanceof TrendComboBoxRenderer)
                && this.editCellAt(row, column))
        {
            Component editor = this.getEditorComponent();
            editor.requestFocusInWindow();
        }
    }

    /**
     * Returns the high trigger value editor.
     * 
     * @return m_HighTriggerTrendIndicatorValueEditor
     */
    public TrendIndicatorValueEditor getM_HighTriggerTrendIndicatorValueEditor()
    {
        // Returned with its concrete type, unlike the low trigger getter.
        return m_HighTriggerTrendIndicatorValueEditor;
    }
}
