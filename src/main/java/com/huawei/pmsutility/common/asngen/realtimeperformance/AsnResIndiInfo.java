/*
 * Record pairing a resource id held as raw bytes with the list of indicator groups for that
 * resource. The group list starts empty, while resID stays null until set.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResIndiInfo extends BaseFStruct  {

    private byte[] resID;
    private AsnIndiGrpInfoLst indiGrpInfolst = new AsnIndiGrpInfoLst();

    public AsnResIndiInfo(AsnResIndiInfo arg) 
    {
        super.copy(arg); 
    }

    public AsnResIndiInfo()
    {

    }

    public byte[] getResID ()
    {
		return resID;
    }

    public AsnIndiGrpInfoLst getIndiGrpInfolst ()
    {
		return indiGrpInfolst;
    }

    /**
     * Keeps the caller's array by reference, so later edits to that array change this record's
     * resource id.
     */
    public void setResID(byte[] resID) 
    {
        this.resID = resID;
    }

    public void setIndiGrpInfolst(AsnIndiGrpInfoLst indiGrpInfolst) 
    {
        this.indiGrpInfolst = indiGrpInfolst;
    }

}
