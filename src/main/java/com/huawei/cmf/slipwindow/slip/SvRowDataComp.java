/*
 * Orders SvRowData by row number, ascending or descending as fixed by the constructor, and can be
 * serialized along with whatever holds it.
 */
package com.huawei.cmf.slipwindow.slip;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator used while sorting.
 * 
 */
public final class SvRowDataComp
        implements 
            Comparator<SvRowData>,
            Serializable {
    private static final long serialVersionUID      = -5972458403679726498L;

    private boolean           bAscending            = true;

    /**
     * @param ascending true to sort by ascending row number
     */
    public SvRowDataComp(boolean ascending) {
        this.bAscending = ascending;
    }

    @Override
    public int compare(SvRowData obj1, SvRowData obj2) {
        // A null on either side compares as equal, so null entries keep no set order against the
        // others.
        if (obj1 == null || obj2 == null)
            return 0;

            int i1 = obj1.getNumber();
            int i2 = obj2.getNumber();

            if (bAscending){
                // For example, rows 3 and 7 give -4 ascending and 4 descending; the plain
                // subtraction gives the right sign only while the difference fits in an int.
                return i1 - i2;
           } else{
                return i2 - i1;
           }
       
    }

}
