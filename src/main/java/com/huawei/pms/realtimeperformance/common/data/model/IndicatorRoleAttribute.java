package com.huawei.pms.realtimeperformance.common.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator Role Attribute Data Model: Key{indicatorRoleId, roleType}
 *
 */

public class IndicatorRoleAttribute {
    
    /** attribute : indicator role ID */
    private int indicatorRoleId;
    
    /** attribute : priority */
    private int priority;
    
    /**
     * attribute : indicator role type; <br>
     * 0 - Indicator Selection Role <br>
     * 1 - Indicator Threshold Configuration Role <br>
     */
    private int roleType;
    
    /** attribute : IndicatorRoleUserConfigAttr */
    private List<IndicatorRoleUserConfigAttr> userConfigAttrLst;
    
    /** attribute : IndicatorUserConfigAttrRule */
    private List<IndicatorUserConfigAttrRule> userConfigAttrRuleLst;
    
    /** Initial capacity of the user configured attribute lists */
    private static final int INITIAL_CAPACITY = 3;
    
    /** Indicator role Type as 0 represent Indicator selection */
    public static final int INDI_ROLE_TYPE_CONFIG = 0;
    
    /** Indicator role Type as 1 represent Indicator Threshold Config */
    public static final int INDI_THRESHOLD_TYPE_CONFIG = 1;
    
    /**
     * Default Constructor
     */
    public IndicatorRoleAttribute() {
        // The lists start empty, so the getters return null only if a setter was given null.
        userConfigAttrLst = new ArrayList<IndicatorRoleUserConfigAttr>(INITIAL_CAPACITY);
        userConfigAttrRuleLst = new ArrayList<IndicatorUserConfigAttrRule>(INITIAL_CAPACITY);
        // -1 marks the role type as not set, distinct from INDI_ROLE_TYPE_CONFIG (0) and
        // INDI_THRESHOLD_TYPE_CONFIG (1). Because equals uses it, a role with no type differs from
        // the same ID with type 0.
        roleType = -1;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof IndicatorRoleAttribute))
            return false;
        IndicatorRoleAttribute other = (IndicatorRoleAttribute)o;
        if (!other.canEqual(this))
            return false;
        // Identity is the role ID plus the role type. Priority and both lists are ignored.
        if (getIndicatorRoleId() != other.getIndicatorRoleId())
            return false;
        if (getRoleType() != other.getRoleType())
            return false;
        return true;
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof IndicatorRoleAttribute;
    }
    
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // For example, ID 5 with role type 1 gives (1 * 59 + 5) * 59 + 1 = 3777.
        result = result * 59 + getIndicatorRoleId();
        result = result * 59 + getRoleType();
        return result;
    }
    
    /**
     * @param indicatorRoleId the indicatorRoleId to set
     */
    public void setIndicatorRoleId(int indicatorRoleId) {
        this.indicatorRoleId = indicatorRoleId;
    }
    
    /**
     * @param priority the priority to set
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    /**
     * @param roleType the roleType to set
     */
    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
    
    /**
     * @param userConfigAttrLst the userConfigAttrLst to set
     */
    public void setUserConfigAttrLst(List<IndicatorRoleUserConfigAttr> userConfigAttrLst) {
        // Stores the caller's list reference, so later changes to that list show up here.
        this.userConfigAttrLst = userConfigAttrLst;
    }
    
    /**
     * @return the indicatorRoleId
     */
    public int getIndicatorRoleId() {
        return indicatorRoleId;
    }
    
    /**
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }
    
    /**
     * @return the roleType
     */
    public int getRoleType() {
        return roleType;
    }
    
    /**
     * @return the userConfigAttrLst
     */
    public List<IndicatorRoleUserConfigAttr> getUserConfigAttrLst() {
        return userConfigAttrLst;
    }
    
    /**
     * @return the userConfigAttrRuleLst
     */
    public List<IndicatorUserConfigAttrRule> getUserConfigAttrRuleLst() {
        return userConfigAttrRuleLst;
    }
    
    /**
     * @param userConfigAttrRuleLst the userConfigAttrRuleLst to set
     */
    public void setUserConfigAttrRuleLst(List<IndicatorUserConfigAttrRule> userConfigAttrRuleLst) {
        this.userConfigAttrRuleLst = userConfigAttrRuleLst;
    }
    
}
