/*
 * Request message wrapping a single resource info list as its only field.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIndicatorInfoReq extends BaseFStruct {
    /**
     * Pre-built as an empty list, so getResourceInfo returns an object rather than null until a
     * null is set.
     */
    private AsnResourceInfolst resourceInfo = new AsnResourceInfolst();

    public AsnGetIndicatorInfoReq()
    {

    }

    public AsnGetIndicatorInfoReq(AsnGetIndicatorInfoReq arg) 
    {
        super.copy(arg); 
    }

    public AsnResourceInfolst getResourceInfo ()
    {
		return resourceInfo;
    }

    public void setResourceInfo(AsnResourceInfolst resourceInfo) 
    {
        this.resourceInfo = resourceInfo;
    }

}
