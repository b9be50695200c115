/*
 * Sorts legend indicators so that those sharing a unit sit together, ordered by name within each
 * unit, using the default locale's collation.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the indicators of the legend by unit, then by name.
 */
public class IndicatorUnitComparator implements Comparator<RTPIndicatorInfo>, Serializable {
    private static final long serialVersionUID = 5523107151357271530L;

    @Override
    public int compare(RTPIndicatorInfo first, RTPIndicatorInfo second) {
        Collator collator = Collator.getInstance();
        // String.valueOf turns a null unit or name into the text "null", so nulls sort as that
        // word instead of throwing.
        int result = collator.compare(String.valueOf(first.getIndiUnit()), String.valueOf(second.getIndiUnit()));
        if (0 == result) {
            result = collator.compare(String.valueOf(first.getIndiName()), String.valueOf(second.getIndiName()));
        }
        return result;
    }
}
