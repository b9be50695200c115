/*
 * Holds an indicator group id paired with a list of periods. Only fields and accessors are defined
 * here, and the copy constructor passes arg to the copy method inherited from BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriodList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnIndiGrpPeriodInfo extends BaseFStruct {
    // Member variables:
    private java.math.BigInteger indiGroupId;
    /**
     * The period list starts empty rather than null, while the id stays null until it is set.
     */
    private AsnPmsPeriodList     granularityLst = new AsnPmsPeriodList();
    public AsnIndiGrpPeriodInfo()
    {
    }
    // Copy constructor:
    public AsnIndiGrpPeriodInfo(AsnIndiGrpPeriodInfo arg)
    {
        copy(arg);
    }
    
    public java.math.BigInteger getIndiGroupId()
    {
        return indiGroupId;
    }
    
    public AsnPmsPeriodList getGranularityLst()
    {
        return granularityLst;
    }
    
    public void setIndiGroupId(java.math.BigInteger indiGroupId)
    {
        this.indiGroupId = indiGroupId;
    }
    
    public void setGranularityLst(AsnPmsPeriodList granularityLst)
    {
        this.granularityLst = granularityLst;
    }
    
}
