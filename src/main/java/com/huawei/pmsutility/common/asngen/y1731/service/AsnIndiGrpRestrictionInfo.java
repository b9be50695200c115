/*
 * Holds the restriction data for one resource type: a BigInteger type ID and a list of
 * indicator-group pairs.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiGrpRestrictionInfo extends BaseFStruct
{

    private BigInteger resTypeID;

    /**
     * Starts empty, so a new instance always has a pair list to add to. resTypeID stays null until
     * it is set.
     */
    private AsnIndiGrpRestrictionPairLst indiGrpRestrictionPairLst = new AsnIndiGrpRestrictionPairLst();

    public AsnIndiGrpRestrictionInfo() {
    }

    public AsnIndiGrpRestrictionInfo(AsnIndiGrpRestrictionInfo arg) {
        copy(arg);
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public AsnIndiGrpRestrictionPairLst getIndiGrpRestrictionPairLst() {
        return indiGrpRestrictionPairLst;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setIndiGrpRestrictionPairLst(AsnIndiGrpRestrictionPairLst indiGrpRestrictionPairLst) {
        this.indiGrpRestrictionPairLst = indiGrpRestrictionPairLst;
    }

}
