package com.huawei.pmsutility.group.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * A group is known by its id: a renamed copy of a selected group is the same group.
 */
class GroupInfoModelTest {
    @Test
    void aSelectedGroupIsFoundByItsIdAfterARename() {
        GroupInfoModel group = new GroupInfoModel();
        group.setGroupId(7);
        group.setGroupName("Backbone routers");
        Set<GroupInfoModel> selected = new HashSet<GroupInfoModel>();
        selected.add(group);

        group.setGroupName("Core routers");

        assertTrue(selected.remove(group));
    }
}
