package com.huawei.pms.monitortemplate.data.tcamonitortemplate;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Vector;

/**
 * Compares two objects. Also this class is used for template sorting
 * functionality.
 * 
 */

public class TCATemplateComparator implements Comparator<Object>, Serializable {

    private static final long serialVersionUID = 5180595038263517487L;

    /**
     * Collator for the default locale, created along with the instance. It is transient, so
     * serialization does not write it.
     */
    private transient Collator m_collator = Collator.getInstance();

    protected int m_iColumnIndex;

    protected boolean m_bIsAscending;

    /**
     * iCurrentColumn selects the element of each row Vector to compare. It must be a valid index
     * for every row, or Vector.get throws.
     */
    public TCATemplateComparator(final int iCurrentColumn, final boolean isAscending) {
        m_iColumnIndex = iCurrentColumn;
        m_bIsAscending = isAscending;
    }

    @Override
    public int compare(final Object oFirstObject, final Object oSecondObject) {
        // Null arguments, non-Vector rows, and cells whose types differ or are not handled below
        // all compare as equal (0).
        if (null != oFirstObject && null != oSecondObject) {
            if (oFirstObject instanceof Vector && oSecondObject instanceof Vector) {
                final Vector<?> oFstVec = (Vector<?>)oFirstObject;
                final Vector<?> oSecondVec = (Vector<?>)oSecondObject;
                final Object oFirstValue = getValueForColumnIndex(oFstVec, m_iColumnIndex);
                final Object oSecondValue = getValueForColumnIndex(oSecondVec, m_iColumnIndex);
                if (oFirstValue instanceof GranularityModel && oSecondValue instanceof GranularityModel) {
                    int iReturnValue = 0;
                    iReturnValue = compareGranularity(((GranularityModel)oFirstValue).getValue(),
                            ((GranularityModel)oSecondValue).getValue());
                    if (m_bIsAscending) {
                        return iReturnValue;
                    }
                    return -(iReturnValue);
                }
                else if (oFirstValue instanceof PerfIndicatorInfo && oSecondValue instanceof PerfIndicatorInfo) {
                    int iReturnValue = 0;
                    iReturnValue = compareString(oFirstValue.toString(), oSecondValue.toString());
                    if (m_bIsAscending) {
                        return iReturnValue;
                    }
                    return -(iReturnValue);
                }
                else if (oFirstValue instanceof String && oSecondValue instanceof String) {
                    int iReturnValue = 0;
                    iReturnValue = compareString(oFirstValue, oSecondValue);
                    if (m_bIsAscending) {
                        return iReturnValue;
                    }
                    return -(iReturnValue);
                }
                else {
                    return 0;
                }
            }
            return 0;
        }
        return 0;

    }

    /**
     * 
     * Method compares strings
     * 
     * @param oFirstValue
     *            object
     * @param oSecondValue
     *            object
     * @return comparison result
     */
    private int compareString(final Object oFirstValue, final Object oSecondValue) {
        // The first value is compared to the second, so with m_bIsAscending true the result
        // follows collation order. Both strings are first lowercased in the ResourceMng
        // locale, so case is ignored.
        final int iReturnValue =
                m_collator.compare(((String)oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()),
                        oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
        return iReturnValue;
    }

    private int compareGranularity(final int oFirstValue, final int oSecondValue) {
        int iReturnValue = -1;
        // First minus second: first 15 and second 60 give -45, which puts the smaller value first
        // when ascending. Equal values give 0.
        iReturnValue = (oFirstValue) - (oSecondValue);
        return iReturnValue;
    }

    /**
     * 
     * returns value for column value
     * 
     * @param oObj
     *            is an object instance
     * @param iColIndex
     *            column index
     * @return value at the column index
     */
    private Object getValueForColumnIndex(final Vector<?> oObj, final int iColIndex) {

        return oObj.get(iColIndex);
    }

    /**
     * Only the column index and the direction flag are written.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        m_collator = Collator.getInstance();

    }
}
