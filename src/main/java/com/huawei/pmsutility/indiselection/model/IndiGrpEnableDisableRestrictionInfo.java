package com.huawei.pmsutility.indiselection.model;

import java.util.List;

/**
 * Holds a maximum selection count for indicator groups and a list of per-resource-type
 * restrictions. The setter stores the list reference as passed, so it stays null until set.
 */
public class IndiGrpEnableDisableRestrictionInfo {
    /**
     * Indicator group select maximum number.
     */
    private int indiGrpSelectMax;
    /**
     * Indicator Group List for enable or Disable for different resource type
     * ID.
     */
    private List<ResTypeIndiGrpRestrictionInfo> indiGrpRestrictionLst;

    public int getIndiGrpSelectMax() {
        return indiGrpSelectMax;
    }

    public List<ResTypeIndiGrpRestrictionInfo> getIndiGrpRestrictionLst() {
        return indiGrpRestrictionLst;
    }

    public void setIndiGrpSelectMax(int indiGrpSelectMax) {
        this.indiGrpSelectMax = indiGrpSelectMax;
    }

    public void setIndiGrpRestrictionLst(
            List<ResTypeIndiGrpRestrictionInfo> indiGrpRestrictionLst) {
        this.indiGrpRestrictionLst = indiGrpRestrictionLst;
    }
}
