package com.huawei.pmsutility.group.model;

/**
 * The ID and name of an instance group. Equality and hash use the ID only.
 */
public class GroupKey {
    private final int groupId;

    private final String groupName;

    public GroupKey(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupKey && ((GroupKey) o).groupId == groupId;
    }

    @Override
    public int hashCode() {
        return groupId;
    }

    @Override
    public String toString() {
        return null == groupName ? "" : groupName;
    }
}
