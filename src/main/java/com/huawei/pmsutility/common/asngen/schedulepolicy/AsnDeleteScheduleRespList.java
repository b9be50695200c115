/*
 * Declares a framework-annotated list whose elements are AsnSchedulePolicyResp structs, each
 * pairing a schedule ID with a result.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteScheduleRespList extends BaseFStructList<AsnSchedulePolicyResp>
{

    private static final long serialVersionUID = 7406580825807240987L;

    public AsnDeleteScheduleRespList()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnDeleteScheduleRespList(final AsnDeleteScheduleRespList copy)
    {
        this.copy(copy);
    }
}
