/*
 * Describes one threshold indicator: a numeric id, a group id and a data type, plus its name and
 * its minimum and maximum bounds stored as raw byte arrays. The class only stores these values,
 * and the copy constructor defers to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnHAAPThresholdIndi extends BaseFStruct {

    public AsnHAAPThresholdIndi() {
    }

    public AsnHAAPThresholdIndi(AsnHAAPThresholdIndi arg) {
        copy(arg);
    }

    public BigInteger getIndiID() {
        return indiID;
    }

    public void setIndiID(BigInteger indiID) {
        this.indiID = indiID;
    }

    public BigInteger getIndiGrpID() {
        return indiGrpID;
    }

    public void setIndiGrpID(BigInteger indiGrpID) {
        this.indiGrpID = indiGrpID;
    }

    public BigInteger getDataType() {
        return dataType;
    }

    public void setDataType(BigInteger dataType) {
        this.dataType = dataType;
    }


    public byte[] getIndiName() {
        return indiName;
    }

    public void setIndiName(byte[] indiName) {
        this.indiName = indiName;
    }

    /**
     * The bounds are kept as bytes, not numbers, so this class performs no comparison or range
     * check between the minimum and the maximum.
     */
    public byte[] getMinVal() {
        return minVal;
    }

    public void setMinVal(byte[] minVal) {
        this.minVal = minVal;
    }

    public byte[] getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(byte[] maxVal) {
        this.maxVal = maxVal;
    }

    /**
     * Every field starts null, and nothing here fills in defaults.
     */
    private   BigInteger indiID;
    private   BigInteger indiGrpID;
    private   BigInteger dataType;
    private byte[] indiName;
    private byte[] minVal;
    private byte[] maxVal;
}
