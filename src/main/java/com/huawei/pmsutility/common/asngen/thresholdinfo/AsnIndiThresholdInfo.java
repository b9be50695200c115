/*
 * One indicator's thresholds within a resource entry: the indicator group ID, the indicator ID,
 * and an AsnThresholdInfoList from the monitortmpl.tca package. Instances are the elements of
 * AsnIndiThresholdInfoList.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiThresholdInfo extends BaseFStruct {

    /**
     * Both ID fields are null until set; only thresholdInfoList starts as a non-null empty list.
     */
    private BigInteger indiGroupID;
    private BigInteger indiID;
    private AsnThresholdInfoList thresholdInfoList = new AsnThresholdInfoList();

    public AsnIndiThresholdInfo(){
        super();
    }

    public AsnIndiThresholdInfo(AsnIndiThresholdInfo arg){
        super();
        copy(arg);
    }

    public BigInteger getIndiGroupID() {
        return indiGroupID;
    }

    public BigInteger getIndiID() {
        return indiID;
    }

    /**
     * Returns the held list itself, so adding to it changes this entry.
     */
    public AsnThresholdInfoList getThresholdInfoList() {
        return thresholdInfoList;
    }

    public void setIndiGroupID(BigInteger indiGroupID) {
        this.indiGroupID = indiGroupID;
    }

    public void setIndiID(BigInteger indiID) {
        this.indiID = indiID;
    }

    public void setThresholdInfoList(AsnThresholdInfoList thresholdInfoList) {
        this.thresholdInfoList = thresholdInfoList;
    }

}
