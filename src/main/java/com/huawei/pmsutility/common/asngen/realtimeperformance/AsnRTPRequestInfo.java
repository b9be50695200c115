/*
 * One entry of AsnRTPRequestInfoLst, pairing a resource description with the indicator groups
 * requested for it.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTPRequestInfo extends BaseFStruct{

    /**
     * Both fields are pre-built, so getters return objects rather than null and nested values can
     * be filled in place.
     */
    private AsnResourceInfo resourceInfo = new AsnResourceInfo();
    private AsnIndiGrpInfoLst indiGrpInfolst = new AsnIndiGrpInfoLst();

    public AsnRTPRequestInfo(AsnRTPRequestInfo arg) 
    {
        super.copy(arg); 
    }

    public AsnRTPRequestInfo()
    {

    }

    public AsnResourceInfo getResourceInfo ()
    {
		return resourceInfo;
    }

    public AsnIndiGrpInfoLst getIndiGrpInfolst ()
    {
		return indiGrpInfolst;
    }

    public void setResourceInfo(AsnResourceInfo resourceInfo) 
    {
        this.resourceInfo = resourceInfo;
    }

    public void setIndiGrpInfolst(AsnIndiGrpInfoLst indiGrpInfolst) 
    {
        this.indiGrpInfolst = indiGrpInfolst;
    }

}
