/*
 * Orders progress-table rows by one text column chosen by index, collating lower-cased strings
 * with the default-locale Collator. compare looks up the column value in both rows and treats the
 * pair as equal when either row is null or either value is not a String. Otherwise it collates the
 * two strings and flips the sign for descending order.
 */
package com.huawei.pms.common.util;

import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

public class PerfProgressTableComparator implements Comparator<PerfProgressTableData>, Serializable
{

    private static final int RES_COL = 0;

    private static final int DETAIL_COL = 1;

    private static final int HELP_LINK_COL = 2;

    private static final long serialVersionUID = 1338104913614744633L;

    /**
     * Chooses the sign of nonzero results.
     */
    protected boolean isAscending;

    /**
     * 0 reads getResName, 1 getResult and 2 getHelpLinkStr; any other index yields '' for both
     * rows, so every pair compares equal.
     */
    private int columnIndex;

    private Collator m_collator = Collator.getInstance();

    public PerfProgressTableComparator(int colIndex, boolean isAscending)
    {
        this.columnIndex = colIndex;
        this.isAscending = isAscending;
    }

    @Override
    public int compare(PerfProgressTableData oFirstObject, PerfProgressTableData oSecondObject)
    {

        if (null == oFirstObject || null == oSecondObject)
        {
            return 0;
        }

        Object oFirstValue = getValueForColumnIndex(oFirstObject, columnIndex);
        Object oSecondValue = getValueForColumnIndex(oSecondObject, columnIndex);

        // A null value fails instanceof too, so a row lacking the value sorts as equal to every
        // other row.
        if (!(oFirstValue instanceof String && oSecondValue instanceof String))
        {
            return 0;
        }
        int iReturnValue = 0;
        iReturnValue = compareString(oFirstValue, oSecondValue);
        return iReturnValue;
    }

    private int compareString(Object oFirstValue, Object oSecondValue)
    {

        {
            // Both sides are lower-cased with the ResourceMng locale first. Example: 'abc' against
            // 'ABD' compares 'abc' with 'abd', which is negative in ascending order and positive
            // in descending order.
            int iReturnValue = m_collator.compare(((String) oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()), oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));

            if (iReturnValue != 0)
            {
                iReturnValue = isAscending == true ? iReturnValue : iReturnValue * (-1);
            }

            return iReturnValue;
        }
    }

    private Object getValueForColumnIndex(PerfProgressTableData dataObject, int iColIndex)
    {

        if (null == dataObject)
        {
            return "";
        }
        switch (iColIndex)
        {
            case RES_COL:
                return dataObject.getResName();
            case DETAIL_COL:
                return dataObject.getResult();
            case HELP_LINK_COL:
                return dataObject.getHelpLinkStr();
            default:
                return "";
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
