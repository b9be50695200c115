package com.huawei.pmsutility.common.resourcetree;

import java.io.Serializable;

/**
 * A role of an access device series (an ID and its name), as listed for a resource type.
 * Equality is the role ID.
 */
public class RoleInfo implements Serializable {
    private static final long serialVersionUID = 3060417016151262035L;

    private int roleId;

    private String roleName;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoleInfo && ((RoleInfo) obj).roleId == roleId;
    }

    @Override
    public int hashCode() {
        return roleId;
    }

    @Override
    public String toString() {
        return null == roleName ? "" : roleName;
    }
}
