package com.huawei.pms.common.util;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.io.Serializable;
import java.util.Comparator;

/**
 * This Class holds the comparator for the table columns, ordering them by sequence id.
 * 
 * 
 */
public class PerfBasicTableColumnComparator implements Comparator< BasicTableColumn >, Serializable
{
    private static final long serialVersionUID = 7239920904009850928L;
    protected boolean isAscending;

    /**
     * This Constructor initialises with ascending parameter.
     */
    public PerfBasicTableColumnComparator()
    {
        // The no-argument form sorts ascending.
        this(true);
    }

    /**
     * This Method compares two columns by their sequence id; returns 0 if either is null.
     */
    @Override
    public int compare(BasicTableColumn oFirstObject, BasicTableColumn oSecondObject)
    {
        // A null column on either side compares as equal instead of throwing.
        if ((null == oFirstObject) || (null == oSecondObject))
        {
            return 0;
        }

        BasicTableColumn oFirstValue = oFirstObject;
        BasicTableColumn oSecondValue = oSecondObject;

        Integer s1 = oFirstValue.getiSequenceId();
        Integer s2 = oSecondValue.getiSequenceId();

        int result = 0;

        if (isAscending)
        {
            result = s1.compareTo(s2);
        }
        else
        {
            // Descending order swaps the operands, so equal sequence ids still return 0.
            result = s2.compareTo(s1);
        }
        return result;
    }

    /**
     * This Constructor initialises with ascending parameter.
     * 
     * @param isAscending
     *            true to sort in ascending order.
     */
    public PerfBasicTableColumnComparator(boolean isAscending)
    {
        this.isAscending = isAscending;
    }

}
