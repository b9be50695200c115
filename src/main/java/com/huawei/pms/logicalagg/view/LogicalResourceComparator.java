/*
 * Orders rows of logical-resource cells for a sortable table, always by the one column given at
 * construction. getValue turns each cell into text, and the column then picks one of three
 * orderings: numeric for style-3 or interface-speed columns, address order for columns whose
 * identifier contains IP, and locale collation for all others. Descending order comes from
 * reversing the ascending result, and a null row makes the pair compare equal.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.util.PerfCommonUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.Comparator;

public class LogicalResourceComparator implements Comparator<AsnRowData>, Serializable {
    private static final long serialVersionUID = -7272740045790672892L;
    /**
     * Supplies the sliding-view index of the compared cells and the style and identifier that
     * choose the ordering; it is not changed after construction.
     */
    private BasicTableColumn column;
    private boolean isAscnding;

    /**
     * Constructor
     *
     * @param column  BasicTableColumn
     * @param isAscnding isAscending
     */
    public LogicalResourceComparator(BasicTableColumn column, boolean isAscnding) {
        this.column = column;
        this.isAscnding = isAscnding;
    }

    /**
     * This method is used for comparison
     *
     * @param oFirsttRow  first data
     * @param oSecondRow second data
     * @return int comaparison value
     */
    @Override
    public int compare(AsnRowData oFirsttRow, AsnRowData oSecondRow) {

        if (null == oFirsttRow || null == oSecondRow) {
            return 0;
        }
        if (oFirsttRow instanceof AsnRowData && oSecondRow instanceof AsnRowData) {
            // Both cells are read from the same position, the column's sliding-view index, in each
            // row.
            AsnValue firstValue = oFirsttRow.get(column.getSilidingViewIndex());
            AsnValue secValue = oSecondRow.get(column.getSilidingViewIndex());

            // Cell text is parsed as a double, so a string cell that is not numeric throws
            // NumberFormatException. A pair with an empty cell falls through to the comparisons
            // below.
            if ((3 == column.getColumnStyle()||column.getIdentifier().toString().contains("IF_SPEED")||column.getIdentifier().toString().contains("IfSpeed"))
                    && !getValue(firstValue).isEmpty() && !getValue(secValue).isEmpty()) {
                // numeric comparison
                Double dFirst = Double.parseDouble(getValue(firstValue));
                Double dSec = Double.parseDouble(getValue(secValue));
                int result = dFirst.compareTo(dSec);
                // Descending swaps the operands instead of negating, so 2.0 against 10.0 gives -1
                // ascending and 1 descending.
                if (!isAscnding) {
                    result = dSec.compareTo(dFirst);
                }
                return result;
            } else if (column.getIdentifier().toString().contains("IP") && !"IS_SUBSCRIP_INSTANCE".equals(column.getIdentifier().toString())) {
                // Address columns are those whose identifier contains IP; IS_SUBSCRIP_INSTANCE is
                // excluded because its name contains IP inside SUBSCRIP.
                String oFirstValue = getValue(firstValue);
                String oSecondValue = getValue(secValue);
                if (oFirstValue == null || oSecondValue == null) {
                    int iReturnValue = Collator.getInstance().compare(getValue(firstValue), getValue(secValue));
                    iReturnValue = isAscnding ? iReturnValue : iReturnValue * -1;
                    return iReturnValue;
                }
                    String strFirstValue = oFirstValue;
                    String strSecondValue = oSecondValue;
                    // Empty addresses go after all filled ones when ascending and before them when
                    // descending; two empty cells are equal.
                    if (strFirstValue.isEmpty() && strSecondValue.isEmpty()) {
                        return 0;
                    } else if (strFirstValue.isEmpty() && !strSecondValue.isEmpty()) {
                        return isAscnding ? 1 : -1;
                    } else if (!strFirstValue.isEmpty() && strSecondValue.isEmpty()) {
                        return isAscnding ? -1 : 1;
                    }

                    // With both addresses present, the order comes from
                    // PerfCommonUtil.sortIPV4Address, and the sign is flipped for descending.
                    int iReturnValue = PerfCommonUtil.sortIPV4Address(oFirstValue, oSecondValue);
                    iReturnValue = isAscnding ? iReturnValue : iReturnValue * -1;
                    return iReturnValue;

            } else {
                // Other columns compare the text with the default-locale Collator, so digits are
                // not read as numbers: "10" sorts before "9".
                int iReturnValue = Collator.getInstance().compare(getValue(firstValue), getValue(secValue));
                iReturnValue = isAscnding ? iReturnValue : iReturnValue * -1;
                return iReturnValue;
            }
        }

        return 0;
    }

    /**
     * Turns a cell into text from the first set field in the order integer, double, byte string,
     * boolean; for example an integer 42 gives "42" even if other fields are also set.
     */
    private String getValue(AsnValue secValue) {
        if (secValue.getIval() != null) {
            int l_monitorType = null == secValue.getIval() ? 0 : secValue.getIval().intValue();
            return Integer.toString(l_monitorType);
        } else if (secValue.getDval() != null) {
            return (null == secValue.getDval()) ? "0" : secValue.getDval().toString();
        } else if (secValue.getSval() != null) {
            return (null == secValue.getSval()) ? "" : new String(secValue.getSval(), StandardCharsets.UTF_8);
        } else {
            // With no integer, double or bytes, the boolean flag gives "1" or "0", which the
            // numeric path reads as 1.0 or 0.0.
            return secValue.is_bval() ? "1" : "0";
        }

    }

}
