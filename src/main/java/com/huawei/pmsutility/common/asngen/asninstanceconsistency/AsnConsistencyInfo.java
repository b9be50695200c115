/*
 * Pairs an instance name, held as raw bytes, with the list of abnormal records found for it. It is
 * the element type of AsnConsistencyInfoList, so one response can carry results for several
 * instances.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConsistencyInfo extends BaseFStruct{
    
    /**
     * Null until set, and the setter stores the caller's array reference as is, so later changes
     * to that array show through.
     */
    private byte[] asnInstanceName;
    
    /**
     * Initialized empty, so a new instance returns a usable list from getAsnAbnormalfoList.
     */
    private AsnAbnormalfoList asnAbnormalfoList = new AsnAbnormalfoList();
    
    
    public AsnConsistencyInfo()
    {
        super();
    }
    
    
    public AsnConsistencyInfo(AsnConsistencyInfo that)
    {
        this.copy(that);
    }
    
    
    public byte[] getAsnInstanceName() {
        return asnInstanceName;
    }
    
    
    public AsnAbnormalfoList getAsnAbnormalfoList() {
        return asnAbnormalfoList;
    }

    
    public void setAsnInstanceName(byte[] asnInstanceName) {
        this.asnInstanceName = asnInstanceName;
    }


    
    public void setAsnAbnormalfoList(AsnAbnormalfoList asnAbnormalfoList) {
        this.asnAbnormalfoList = asnAbnormalfoList;
    }
    
    
}
