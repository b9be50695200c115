/*
 * Holds one indicator role: its id, priority, role type, and two lists of user config attributes
 * and rules. Because equals and hashCode ignore priority and both lists, roles that differ only in
 * those collapse to one entry in sets and maps.
 */
package com.huawei.pms.indiselection.model;

import java.util.ArrayList;
import java.util.List;

public class IndicatorRoleAttribute  {
    private int indicatorRoleID = 0;
    private int priority;
    private int roleType;
    private List<IndicatorRoleUserConfigAttr> userConfigAttrLst;
    private List<IndicatorUserConfigAttrRule> userConfigAttrRuleLst;


    /**
     * Role type values; the constructor's default of -1 matches neither and marks the type as
     * unset.
     */
    public static final int INDI_ROLE_TYPE_CONFIG = 0;
    public static final int INDI_THRESHOLD_TYPE_CONFIG = 1;

    public IndicatorRoleAttribute() {
        // Both lists start empty with room for 3 entries, so their getters return non-null until a
        // setter stores null.
        userConfigAttrLst = new ArrayList<IndicatorRoleUserConfigAttr>(3);
        userConfigAttrRuleLst = new ArrayList<IndicatorUserConfigAttrRule>(3);
        roleType = -1;
    }

    public List<IndicatorUserConfigAttrRule>  getUserConfigAttrRuleList() {
        return userConfigAttrRuleLst;
    }

    // Equality is based on the role id and role type only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IndicatorRoleAttribute)) {
            return false;
        }
        IndicatorRoleAttribute other = (IndicatorRoleAttribute) o;
        // Asking the other object lets a subclass that overrides canEqual refuse equality with a
        // base instance, so equals stays symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getIndicatorRoleID() != other.getIndicatorRoleID()) {
            return false;
        }
        if (getRoleType() != other.getRoleType()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof IndicatorRoleAttribute;
    }

    @Override
    public int hashCode() {
        // Id 7 with role type 0 gives (1*59 + 7)*59 + 0 = 3894.
        final int prime = 59;
        int result = 1;
        result = result * prime + getIndicatorRoleID();
        result = result * prime + getRoleType();
        return result;
    }

    public void setIndicatorRoleID(int indicatorRoleID) {
        this.indicatorRoleID = indicatorRoleID;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setUserConfigAttrLst(List<IndicatorRoleUserConfigAttr> userConfigAttrLst) {
        this.userConfigAttrLst = userConfigAttrLst;
    }

    public void setUserConfigAttrRuleLst(List<IndicatorUserConfigAttrRule> userConfigAttrRuleLst) {
        this.userConfigAttrRuleLst = userConfigAttrRuleLst;
    }

    public int getIndicatorRoleID() {
        return indicatorRoleID;
    }

    public int getPriority() {
        return priority;
    }

    public int getRoleType() {
        return roleType;
    }

    public List<IndicatorRoleUserConfigAttr> getUserConfigAttrLst() {
        return userConfigAttrLst;
    }
}
