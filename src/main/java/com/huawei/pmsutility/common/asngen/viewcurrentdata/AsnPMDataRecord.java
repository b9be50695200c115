/*
 * Holds one indicator group: the group name as raw bytes and the AsnIndiInfoList of indicators
 * that belong to it.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMDataRecord extends BaseFStruct
{
    private  byte[] indicatorGrpName;
    /**
     * Starts as an empty list, so a new record has a non-null indicator list even before any
     * setter is called. The group name stays null until it is set.
     */
    private AsnIndiInfoList indiInfoList=new AsnIndiInfoList();

    public AsnPMDataRecord()
    {

    }

    public AsnPMDataRecord(AsnPMDataRecord arg)
    {
        copy(arg);
    }

    public byte[] getIndicatorGrpName() {
        return this.indicatorGrpName;
    }

    public AsnIndiInfoList getIndiInfoList() {
        return this.indiInfoList;
    }

    public void setIndicatorGrpName(byte[] indicatorGrpName) {
        this.indicatorGrpName = indicatorGrpName;
    }

    public void setIndiInfoList(AsnIndiInfoList indiInfoList) {
        this.indiInfoList = indiInfoList;
    }



}
