/*
 * Builds the editable trend indicator grid: nine columns, which are a trend check box, indicator
 * name and group, then for the high side a trigger value, a monitor check box and an alarm level,
 * followed by the same three for the low side. The constructor creates the alarm combo boxes,
 * keeps the model, sets column widths and then installs renderers and editors, and the value
 * editors need both the table and the model. validateParam walks the model's indicator list and
 * reports the first trend-monitored indicator whose high or low trigger value is empty or outside
 * 0.01 to 100.
 */
package com.huawei.pms.monitortemplate.view.trend;

import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.common.view.PerfAlarmComboBox;
import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.monitortemplate.data.common.TrendIndicatorValueEditor;
import com.huawei.pms.monitortemplate.data.common.TrendIndicatorValueRenderer;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class TrendIndicatorTable extends ExtendedTable
{
    private static final long serialVersionUID = 8433804100902734937L;
    private PerfAlarmComboBox m_HighAlarmComboBox;
    private PerfAlarmComboBox m_LowAlarmComboBox;
    private TrendIndicatorValueEditor m_HighTriggerTrendIndicatorValueEditor;
    private TrendIndicatorValueEditor m_LowTriggerTrendIndicatorValueEditor;
    private TrendIndicatorTableModel m_oIndicatorTableModel;
    private boolean isViewMode = false;

    /**
     * constructor
     *
     * @param oIndiTableModel
     * @param isViewMode
     */
    public TrendIndicatorTable(TrendIndicatorTableModel oIndiTableModel, boolean isViewMode)
    {
        super(oIndiTableModel);
        // This flag must be set before setcolumnRenderers, which passes it to every check box
        // renderer.
        this.isViewMode = isViewMode;
        jbinitialize();
        // The model must be stored after jbinitialize and before setcolumnRenderers, because the
        // two value editors created there receive this field and would otherwise get null.
        m_oIndicatorTableModel = oIndiTableModel;
        setColumnRowsize();
        setcolumnRenderers();

        setRowSelectionAllowed(true);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setScrolls(true);
        setAutoscrolls(true);
        getTableHeader().setReorderingAllowed(false);
        setName("Indicator_Table");
    }

    public final void jbinitialize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");

        // The editors for alarm columns 5 and 8 are built from these combo boxes, so they have to
        // exist before setcolumnRenderers runs.
        m_HighAlarmComboBox = new PerfAlarmComboBox();
        m_LowAlarmComboBox = new PerfAlarmComboBox();

        m_HighAlarmComboBox.setName("IndicatorTable_HighAlarm");
        m_LowAlarmComboBox.setName("IndicatorTable_LowAlarm");

        DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
    }

    /**
     * Sets the Column width for the indicator table
     */
    public final void setColumnRowsize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize",
                "Enter setColumnRowsize");
        // Column 1 ends up 220 wide, because setcolumnRenderers runs after this method and
        // overrides this value.
        getColumnModel().getColumn(0).setPreferredWidth(20);
        getColumnModel().getColumn(1).setPreferredWidth(100);
        getColumnModel().getColumn(2).setPreferredWidth(100);
        getColumnModel().getColumn(4).setPreferredWidth(120);
        getColumnModel().getColumn(5).setPreferredWidth(120);
        getColumnModel().getColumn(7).setPreferredWidth(120);
        getColumnModel().getColumn(8).setPreferredWidth(120);
        setRowHeight(21);
        DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize",
                "Exit setColumnRowsize");
    }

    /**
     * Sets the cell editor and rendering the indicator table
     */
    public final void setcolumnRenderers()
    {
        DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers",
                "Enter setcolumnRenderers");
        TableColumn oColTrend = getColumnModel().getColumn(0);
        oColTrend.setCellRenderer(new PerfJcheckBoxRenderer(isViewMode));
        oColTrend.setCellEditor(getDefaultEditor(Boolean.class));

        // A separate combo box supplies the list of alarm levels, and the same vector is handed to
        // both alarm-column renderers, so edited and displayed cells offer the same choices.
        final Vector<String> oItemVec = (new PerfAlarmComboBox()).getItems();

        TableColumn oColIsHighMonitor = getColumnModel().getColumn(4);
        oColIsHighMonitor.setCellRenderer(new PerfJcheckBoxRenderer(isViewMode));
        oColIsHighMonitor.setCellEditor(getDefaultEditor(Boolean.class));

        TableColumn oIndiName = getColumnModel().getColumn(1);
        oIndiName.setCellRenderer(new PerfTableModelRenderer());
        oIndiName.setResizable(true);
        oIndiName.setPreferredWidth(220);

        TableColumn oIndiGrp = getColumnModel().getColumn(2);
        oIndiGrp.setCellRenderer(new PerfTableModelRenderer());

        TableColumn col_isLowMonitor = getColumnModel().getColumn(7);
        col_isLowMonitor.setCellRenderer(new PerfJcheckBoxRenderer(isViewMode));
        col_isLowMonitor.setCellEditor(getDefaultEditor(Boolean.class));

        // In each alarm column, editing uses the field's combo box and display uses
        // TrendComboBoxRenderer, which hides the combo while the matching monitor box in column 7
        // or 4 is unticked.
        getColumnModel().getColumn(8).setCellEditor(new DefaultCellEditor(m_LowAlarmComboBox));
        getColumnModel().getColumn(8)
                .setCellRenderer(new TrendComboBoxRenderer(oItemVec));

        getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(m_HighAlarmComboBox));
        getColumnModel().getColumn(5)
                .setCellRenderer(new TrendComboBoxRenderer(oItemVec));

        // The high and low trigger columns get two separate editor instances, so an edit in one
        // column does not share editor state with the other.
        m_HighTriggerTrendIndicatorValueEditor = new TrendIndicatorValueEditor(this, m_oIndicatorTableModel);
        m_LowTriggerTrendIndicatorValueEditor = new TrendIndicatorValueEditor(this, m_oIndicatorTableModel);

        // columns 3 and 6 hold the high and low trigger values
        getColumnModel().getColumn(3).setCellEditor(m_HighTriggerTrendIndicatorValueEditor);
        getColumnModel().getColumn(3)
                .setCellRenderer(new TrendIndicatorValueRenderer());

        getColumnModel().getColumn(6).setCellEditor(m_LowTriggerTrendIndicatorValueEditor);
        getColumnModel().getColumn(6)
                .setCellRenderer(new TrendIndicatorValueRenderer());

        DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers",
                "Exit setcolumnRenderers");
    }

    /**
     * Sets the focus on highthreshold and lowthreshold editor table cell
     *
     * @param iRow
     * @param iCol
     */
    public void setFocus(int iRow, int iCol)
    {
        // iCol must be 3 or 6, the only columns whose editor is a TrendIndicatorValueEditor; any
        // other column makes the cast below fail. The cell is selected and put into editing before
        // the editor is asked to take focus.
        changeSelection(iRow, iCol, false, false);
        editCellAt(iRow, iCol);
        ((TrendIndicatorValueEditor) getColumnModel().getColumn(iCol).getCellEditor()).setFocus();
    }

    /**
     * Returns tool tip for indicator name, group, High/low threshold value cell
     */
    @Override
    public String getToolTipText(MouseEvent event)
    {
        int col = 0;
        String toolTip;
        int row = 0;

        col = columnAtPoint(event.getPoint());
        row = rowAtPoint(event.getPoint());
        toolTip = null;
        // Name and group cells show their full model text as the tooltip, which helps when a
        // column is too narrow to show the whole text.
        if (col == 1 || col == 2)
        {
            toolTip = getModel().getValueAt(row, col).toString();
        }
        else if ((col == 3) || (col == 6))
        {
            // Trigger value tooltips are produced by a new TrendIndicatorValueRenderer for that
            // cell; every other column returns null, so it shows no tooltip.
            TrendIndicatorValueRenderer lPerfIndicatorValueRenderer = new TrendIndicatorValueRenderer();
            toolTip = lPerfIndicatorValueRenderer.getTooltipText(this, row, col);
        }
        else
        {
            toolTip = null;
        }
        return toolTip;
    }

    /**
     * Gets the low trigger editor
     *
     * @return
     */
    public AbstractCellEditor getM_LowTriggerTrendIndicatorValueEditor()
    {
        // Returns the same editor instance that setcolumnRenderers installed on column 6.
        return m_LowTriggerTrendIndicatorValueEditor;
    }

    /**
     * Gets the m_HighTriggerIndicatorValueEditor
     *
     * @return
     */
    public TrendIndicatorValueEditor getM_HighTriggerTrendIndicatorValueEditor()
    {
        // Returns the same editor instance that setcolumnRenderers installed on column 3.
        return m_HighTriggerTrendIndicatorValueEditor;
    }

    /**
     * validate paramters for high trigger base value and low trigger base value
     *
     * @return
     */
    public ErrorResponseStructure validateParam()
    {
        ErrorResponseStructure errResp = new ErrorResponseStructure();
        // Error code 0 means every checked indicator passed; any failure sets it to 1 and stores a
        // message of the form indicator name, a space, the trigger label, then the formatted
        // resource text.
        errResp.setErrorCode(0);

        // Passes a single space as argument 0 to the NotEmpty and AlarmMonitorNotInRange patterns.
        Object[] strformat =
        { " " };

        List<TemplateIndicatorInfo> listIndi = m_oIndicatorTableModel.getIndicatorList();

        for (TemplateIndicatorInfo templateIndicatorInfo : listIndi)
        {
            // Every entry in the model's list must be a DataTemplateIndicatorInfo, because the
            // cast is made without a check.
            DataTemplateIndicatorInfo indiInfo = (DataTemplateIndicatorInfo) templateIndicatorInfo;
            // Indicators without trend monitoring are skipped entirely; for the rest, the checks
            // run in this order: high empty, high range, low empty, low range.
            if (indiInfo.isTrendMonitor())
            {
                if ((indiInfo.getHighThresholdInfo().getM_triggerValue() == null)
                        || (indiInfo.getHighThresholdInfo().getM_triggerValue().isEmpty()))
                {
                    errResp.setErrorCode(1);
                    errResp.setErrorMsg(templateIndicatorInfo.getIndicatorInfo().getIndiName()
                            + " "
                            + PerfResourceMgr.getInstance().getResString("Hightrigger")
                            + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
                    // Each break stops at the first failure, so only one message is ever returned,
                    // even when several indicators are invalid.
                    break;
                }
                // A trigger value that is not numeric makes Float.parseFloat throw
                // NumberFormatException, which leaves this method instead of producing an error
                // response.
                float highTriggerValue = Float.parseFloat(indiInfo.getHighThresholdInfo().getM_triggerValue());
                // trigger values must lie in [0.01, 100]
                if ((highTriggerValue < 0.01F)
                        || (highTriggerValue > 100.0F))
                {
                    errResp.setErrorCode(1);
                    errResp.setErrorMsg(templateIndicatorInfo.getIndicatorInfo().getIndiName()
                            + " "
                            + PerfResourceMgr.getInstance().getResString("Hightrigger")
                            + MessageFormat.format(PerfResourceMgr.getInstance().getResString("AlarmMonitorNotInRange"), strformat));
                    break;
                }
                if ((indiInfo.getLowThresholdInfo().getM_triggerValue() == null)
                        || (indiInfo.getLowThresholdInfo().getM_triggerValue().isEmpty()))
                {
                    errResp.setErrorCode(1);
                    errResp.setErrorMsg(templateIndicatorInfo.getIndicatorInfo().getIndiName()
                            + " "
                            + PerfResourceMgr.getInstance().getResString("Lowtrigger")
                            + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
                    break;
                }
                float lowTriggerValue = Float.parseFloat(indiInfo.getLowThresholdInfo().getM_triggerValue());
                // The bounds are inclusive, so "0.01" and "100" pass, while "0.005" and "100.5"
                // fail with the not-in-range message.
                if ((lowTriggerValue < 0.01F)
                        || (lowTriggerValue > 100.0F))
                {
                    errResp.setErrorCode(1);
                    errResp.setErrorMsg(templateIndicatorInfo.getIndicatorInfo().getIndiName()
                            + " "
                            + PerfResourceMgr.getInstance().getResString("Lowtrigger")
                            + MessageFormat.format(PerfResourceMgr.getInstance().getResString("AlarmMonitorNotInRange"), strformat));
                    break;
                }
            }
        }
        return errResp;
    }
}
