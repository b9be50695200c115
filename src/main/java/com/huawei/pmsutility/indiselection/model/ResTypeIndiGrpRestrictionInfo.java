package com.huawei.pmsutility.indiselection.model;

import java.util.List;

/**
 * Links one resource type ID to its list of indicator group pairs. The list reference is stored as
 * passed and is null until set.
 */
public class ResTypeIndiGrpRestrictionInfo {

    /**
     * Resource Type ID.
     */
    private int resTypeID;
    /**
     * Indicator Group List for enable or Disable for different resource type
     * ID.
     */
    private List<IndiGrpRestrictionPair> indiGrpRestrictionPairLst;

    public int getResTypeID() {
        return resTypeID;
    }

    public List<IndiGrpRestrictionPair> getIndiGrpRestrictionPairLst() {
        return indiGrpRestrictionPairLst;
    }

    public void setResTypeID(int resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setIndiGrpRestrictionPairLst(
            List<IndiGrpRestrictionPair> indiGrpRestrictionPairLst) {
        this.indiGrpRestrictionPairLst = indiGrpRestrictionPairLst;
    }

}
