/*
 * Renders the cells of a history-data table. getTableCellRendererComponent sets alignment, colours
 * and the focus border, then hands off to setTipText for the cell's text and tooltip. For
 * PerformanceValue cells, setPerfValue first picks the display text: "NA", the raw string, or a
 * unit-converted value. setTipText then picks the tooltip from the error code, the threshold state
 * or that text. The unit settings are read once when the renderer is built. The data-type map is
 * filled by callers through getResDataTypeConfig and is read only for column 2.
 */
package com.huawei.pms.historydata.common;

import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class HistoryTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 7071577915199198993L;

    /**
     * Read once at construction, so a later change to the profile's unit conversion setting is not
     * seen by an existing renderer.
     */
    private boolean isDisplayUnit = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());

    /**
     * A value of zero or below turns unit conversion off in setPerfValue, whatever isDisplayUnit
     * says.
     */
    private int iEnableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();

    /**
     * Maps a unit string to the key passed to getDisplay. A unit with no entry is shown
     * unconverted.
     */
    private HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

    /** Data granularity of the indicator values, keyed by "resource#value". */
    private Map<String, String> resDataTypeConfig = new HashMap<String, String>();

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {

        this.setHorizontalAlignment(SwingConstants.LEFT);
        this.setHorizontalTextPosition(SwingConstants.LEFT);


        // The foreground is reset on every call because setTipText may have turned a previous cell
        // red. Without this, the renderer instance would carry the colour over to the next cell.
        if(isSelected) {
            this.setForeground(Color.white);
            this.setBackground(PerfConstants.TABLE_SELECT_BACKGROUND_COLOR);
        } else {
            this.setForeground(Color.black);
            // Unselected rows alternate: even rows take the table's background and odd rows are
            // white.
            if(row % 2 == 0) {
                this.setBackground(table.getBackground());
            } else {
                this.setBackground(Color.white);
            }
        }
        if(hasFocus) {
            this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        } else {
            this.setBorder(noFocusBorder);
        }

        setTipText(table, value, row, column);

        return this;
    }

    private void setTipText(JTable table, final Object value, int row, int column) {
        if(null != value) {
            if(value instanceof PerformanceValue) {
                PerformanceValue perfVa = (PerformanceValue) value;
                setPerfValue(perfVa);
                // A non-zero error code replaces the value tooltip with an error description. This
                // one code gets a fixed resource string, and every other code is looked up through
                // ErrorCodeReader.
                if(0 != perfVa.getIerrorCode()) {
                     if(perfVa.getIerrorCode() == 1074200737) {
                        this.setToolTipText(PerfResourceMgr.getInstance().getResString("V8NotGetValue"));
                     } else {
                        int iErrorCode = perfVa.getIerrorCode();
                        this.setToolTipText(ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(iErrorCode)) );
                    }
                } else {
                    // Uses the rendered text when it already contains the value's plain form, so a
                    // converted display keeps its full text in the tooltip.
                    String tipText = this.getText().contains(perfVa.toString()) ? this.getText() : perfVa.toString();
                    this.setToolTipText(tipText);
                }
                // This check runs after the error-code branch, so a crossed threshold overrides
                // both the colour and any error tooltip.
                if(perfVa.isThreshHoldCrossed()) {
                    this.setForeground(Color.RED);
                    this.setToolTipText(perfVa.getTooltipText());
                }
            } else {
                this.setText(value.toString());
                this.setToolTipText(value.toString());
            }
            // Runs last among the value checks, so an "NA" cell shows the localized NA tooltip
            // even over a threshold tooltip.
            if("NA".equals(this.getText())) {
                this.setToolTipText(PerfResourceMgr.getInstance().getResString("NEWDQ.NA"));
            }
        } else {
            this.setText(null);
            this.setToolTipText(null);
        }

        // Column 2 adds the data type found under the key "<column 0 value>#<this value>". For
        // example, base tooltip "12" and type "X" give "12,X". With no base tooltip the type alone
        // is used, and with no type the base stays unchanged.
        if(column == 2) {
            String resDataGran = table.getValueAt(row, 0) + "#" + value;
            String dataType = resDataTypeConfig.get(resDataGran);
            String baseTip = this.getToolTipText();
            String tip = baseTip == null ? dataType : baseTip + (dataType == null?"":"," + dataType);
            this.setToolTipText(tip);
        }
    }

    private void setPerfValue(PerformanceValue perfVa) {
        if(null != perfVa.getStrPerfValue() && !perfVa.getStrPerfValue().isEmpty()) {
            if(HistoryDataCommonUtil.isNAValue(perfVa.getStrPerfValue())) {
                this.setText("NA");
                return;
            }
            // Except for data type 12, the string is rewritten in place on the model object
            // through BigDecimal. For example, "007.50" becomes "7.50". Unparsable strings are
            // left as they are and only traced.
            if(12 != perfVa.getIndicatorDataType()) {
                try {
                    perfVa.setStrPerfValue(String.valueOf(new BigDecimal(perfVa.getStrPerfValue())));
                } catch(final NumberFormatException e) {
                    // Can ignore the Exception
                    DebugTracer.trace(1, this.getClass().getName(), "setPerfValue",
                            String.format(Locale.ROOT, "NumberFormatException while parsing the performance data %s", perfVa));
                }
            }

            String strIndiUnit = perfVa.getUnit();

            // For this error code the raw string is shown, skipping formatting and conversion.
            if(perfVa.getIerrorCode() == 1074200737) {
                this.setText(perfVa.getStrPerfValue());
            } else if(!isDisplayUnit || (null == strIndiUnit) || 12 == perfVa.getIndicatorDataType()
                    || iEnableUnitSwitch <= 0 || null == unitsMap.get(strIndiUnit)) {
                // This is the fallback when unit display is off, the unit is null or unmapped, the
                // type is 12, or the unit switch is not positive.
                this.setText(perfVa.toString());
            } else {
                String converted = PerfIndicatorUnitHandler.getInstance().getDisplay(
                        perfVa.getRealValue(), unitsMap.get(strIndiUnit));
                this.setText(converted);
            }
        } else {
            // An empty or null value string skips the NA check and the numeric normalization.
            if(perfVa.getIerrorCode() == 1074200737) {
                this.setText(perfVa.getStrPerfValue());
            } else {
                this.setText(perfVa.toString());
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so entries callers put here are what column 2
     * tooltips read.
     */
    public Map<String, String> getResDataTypeConfig() {
        return resDataTypeConfig;
    }
}
