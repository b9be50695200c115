/*
 * Orders threshold-table rows by resource name, but only for column 0. Names are lower-cased with
 * the ResourceMng locale and compared with the default-locale Collator, and the sign is flipped
 * for descending order. Any other column, a null row or a row without resource info compares as
 * equal.
 */
package com.huawei.pms.modifytcavalue.view;

import com.huawei.pms.modifytcavalue.model.PerfResourceTableData;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

public class PerfThresholdTableComparator implements Comparator<PerfResourceTableData>,Serializable {

    private static final long serialVersionUID = -6208526222207054029L;
    protected boolean m_bIsAscending;
    /**
     * Collator.getInstance uses the default locale, which can differ from the locale used for
     * lower-casing.
     */
    private Collator m_collator = Collator.getInstance();
    private int colIndex = -1;

    public PerfThresholdTableComparator(int colIndex, boolean isAscending) {
        super();
        this.colIndex = colIndex;
        m_bIsAscending = isAscending;
    }

    @Override
    public int compare(PerfResourceTableData oFirstObject, PerfResourceTableData oSecondObject) {
        // only the resource name column is compared
        if (colIndex != 0) {
            return 0;
        }
        if (null == oFirstObject || null == oSecondObject) {
            return 0;
        }
        StResource oFirstRes = oFirstObject.getResourInfo();
        StResource oSecondRes = oSecondObject.getResourInfo();
        if (null != oFirstRes && null != oSecondRes) {
            int iReturnValue = 0;
            iReturnValue = compareString(oFirstRes.getResName(), oSecondRes.getResName());
            return iReturnValue;
        }
        return 0;
    }

    private int compareString(Object oFirstValue, Object oSecondValue) {
        // For example, "abc" against "ABD" lower-cases to "abc" and "abd", which gives a negative
        // result, and a descending comparator turns it positive. The first name is cast to String,
        // while the second goes through toString.
        int iReturnValue = m_collator.compare(((String) oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()),
                oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
        iReturnValue = (m_bIsAscending ? iReturnValue : (iReturnValue * -1));
        return iReturnValue;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

}
