/*
 * Checks that appendTdTInfoFromChildToParent, given the top-level list, copies a child's TDT names
 * into a parent whose own list was never set. A parent with one child that holds PTN and ACCESS
 * ends up with exactly those two names, in the child's order.
 */
package com.huawei.pmsutility.common.resourcetree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The resource-type setting dialog merges each child's TDT names into its parent.
 */
class ResourceUtilTest {
    @Test
    void aParentWithoutTdtNamesTakesItsChildsNames() {
        PerfResourceMainTypeAndSubTypes child = new PerfResourceMainTypeAndSubTypes();
        child.getMainType().setM_tdtNameList(new ArrayList<>(Arrays.asList("PTN", "ACCESS")));
        PerfResourceMainTypeAndSubTypes parent = new PerfResourceMainTypeAndSubTypes();
        parent.getSubTypes().add(child);

        ResourceUtil.appendTdTInfoFromChildToParent(Collections.singletonList(parent));

        assertEquals(Arrays.asList("PTN", "ACCESS"), parent.getMainType().getM_tdtNameList());
    }
}
