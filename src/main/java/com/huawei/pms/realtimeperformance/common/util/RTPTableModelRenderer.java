/*
 * Renders performance table cells as new opaque labels that take the table's normal or selection
 * colours. Column 0 holds a collection time in seconds and is shown as a formatted time. Other
 * columns hold measurement values, which are normalized and, when unit formatting is on and the
 * column's unit is known, formatted through the unit handler. The column-to-unit map given at
 * construction decides which unit each column uses.
 */
package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RTPTableModelRenderer implements TableCellRenderer {

    protected Map<Integer, String> mColumnUnit = new HashMap<Integer, String>();

    /**
     * The map is stored by reference with column indices as keys, so later changes by the caller
     * change how cells render.
     */
    public RTPTableModelRenderer(Map<Integer, String> columnUnit) {
        mColumnUnit = columnUnit;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean isFocus, int row, int column) {

        JLabel oLabel = new JLabel();
        oLabel.setOpaque(true);

        if (isSelected) {
            oLabel.setBackground(table.getSelectionBackground());
            oLabel.setForeground(Color.white);
        } else {
            oLabel.setForeground(table.getForeground());
            oLabel.setBackground(table.getBackground());
        }

        boolean bEnabled = true;

        oLabel.setEnabled(bEnabled);

        // A null cell still returns a label with the selection or table colours applied, but with
        // no text.
        if (value == null)
            return oLabel;

        Object val = value;
        String strDisValue = val.toString();

        if (column == 0) {
            long collectTime = 0;
            try {
               collectTime = Long.parseLong(strDisValue);
               // Seconds become milliseconds, so "60" becomes 60000; if parsing fails, collectTime
               // stays 0 and the time for zero milliseconds is shown.
               collectTime = collectTime * 1000;
                 /*0-base time is 1970 */
            }
            catch(NumberFormatException e)
            {
                final String strMessage = "Exception while parsing the collection time : "+ strDisValue;
                DebugTracer.trace(1, this.getClass().getName(), "getConvertSize", strMessage);
            }
            strDisValue = CommonUtility.getStringTime(collectTime);
            val=strDisValue;
        } else {
            // Any text containing "E", such as "1.5E3", is shown unchanged and skips unit
            // formatting.
            if (strDisValue.contains("E")) {
               strDisValue = val.toString();
            }
            else if (!"--".equals(value))

            strDisValue = getKMGDisplayString(column, val, strDisValue);
          else
          {
            // The "--" placeholder is displayed as is, without any number parsing.
            strDisValue="--";
          }
        }
        oLabel.setText(strDisValue);
        String tipText = strDisValue;
        // When formatting changed the text so that it no longer contains the raw value, the
        // tooltip shows the raw value instead.
        if (!strDisValue.contains(val.toString()))
            tipText = val.toString();
        oLabel.setToolTipText(tipText);
        return oLabel;
    }

     /**
     * Parse value as KMG
     *
     * @param column track which column in table
     * @param val the values to be parsed
     * @param strDisValue the display string
     * @return parsed string
     */

    private String getKMGDisplayString(int column, Object val, String strDisValue)
    {
        try
        {
            // A valid number is rewritten in BigDecimal form; invalid text is logged and kept as
            // it was.
            BigDecimal big = new BigDecimal(strDisValue);
            strDisValue= big.toString();
          }
        catch (NumberFormatException e)
        {
          final String strMessage = "NumberFormatException while parsing the performance data " + strDisValue;
         DebugTracer.trace(1, this.getClass().getName(), "getTableCellRendererComponent", strMessage);
        }
        PerfIndicatorUnitHandler unitHandler =PerfIndicatorUnitHandler.getInstance();
        HashMap<String, Integer> oUnitsMap =PerfIndicatorUnitHandler.getInstance().getUnitsMap();
        String strIndiUnit = mColumnUnit.get(column);

        // Formatting needs a positive enable flag and a units-map entry for this column's unit,
        // and it is given the raw value text together with that unit's integer code.
        if ((unitHandler.getEnableUnitFormat() > 0) && oUnitsMap.get(strIndiUnit) != null)
        {
            strDisValue = unitHandler.getDisplay(val.toString(), oUnitsMap.get(strIndiUnit).intValue());
        }
        return strDisValue;
    }


}
