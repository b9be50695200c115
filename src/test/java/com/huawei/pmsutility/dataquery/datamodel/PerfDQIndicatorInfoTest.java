/*
 * Checks that two entries for indicator 1001 are equal in a HashSet even though their operators
 * and values differ. A stored entry with operator 0 and no value must be found when looking up
 * operator 2 and value 80, so equals and hashCode must both ignore those fields.
 */
package com.huawei.pmsutility.dataquery.datamodel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

/**
 * A query's indicator entry is the same entry whatever its condition (operator, value, selection).
 */
class PerfDQIndicatorInfoTest {
    private static PerfDQIndicatorInfo entry(int operator, String value) {
        PerfIndicatorInfo indicator = new PerfIndicatorInfo();
        indicator.setIndiID(1001);
        PerfDQIndicatorInfo info = new PerfDQIndicatorInfo();
        info.setIndicator(indicator);
        info.setOperator(operator);
        info.setValue(value);
        return info;
    }

    @Test
    void anEntryWithAnotherConditionIsFoundInAHashSet() {
        assertTrue(new HashSet<>(Collections.singleton(entry(0, null))).contains(entry(2, "80")));
    }
}
