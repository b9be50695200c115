/*
 * Indicator group record: a BigInteger group id, an optional name and description as bytes, and a
 * nested AsnIndiInfoLst of indicator entries. Explicit tagging is set on the class annotation, and
 * the two optional members use tag values 0 and 1. Instances are the elements of
 * AsnIndiGrpInfoLst, which both AsnRTPRequestInfo and AsnResIndiInfo hold.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnIndiGrpInfo extends BaseFStruct  {

    private java.math.BigInteger indiGrpID;
    @Optional(value = 0, tagClass = 2)
    private byte[] indiGrpName;
    @Optional(value = 1, tagClass = 2)
    private byte[] indiDesc;
    /**
     * Pre-built as an empty list, so callers can append indicator entries through getIndiInfolst
     * without first calling setIndiInfolst.
     */
    private AsnIndiInfoLst indiInfolst = new AsnIndiInfoLst();

    public AsnIndiGrpInfo()
    {

    }

    public AsnIndiGrpInfo(AsnIndiGrpInfo arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getIndiGrpID ()
    {
		return indiGrpID;
    }

    public byte[] getIndiGrpName ()
    {
		return indiGrpName;
    }

    public byte[] getIndiDesc ()
    {
		return indiDesc;
    }

    public AsnIndiInfoLst getIndiInfolst ()
    {
		return indiInfolst;
    }

    public void setIndiGrpID(java.math.BigInteger indiGrpID) 
    {
        this.indiGrpID = indiGrpID;
    }

    public void setIndiGrpName(byte[] indiGrpName) 
    {
        this.indiGrpName = indiGrpName;
    }

    public void setIndiDesc(byte[] indiDesc) 
    {
        this.indiDesc = indiDesc;
    }

    public void setIndiInfolst(AsnIndiInfoLst indiInfolst) 
    {
        this.indiInfolst = indiInfolst;
    }

}
