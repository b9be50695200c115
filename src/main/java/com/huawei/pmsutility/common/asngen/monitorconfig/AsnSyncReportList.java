/*
 * Typed list of AsnSyncReport entries; AsnSyncReport also uses it to hold nested reports.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSyncReportList extends BaseFStructList<AsnSyncReport>
{
    /**
     * Changing this value makes lists serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 4438908499976939152L;

    public AsnSyncReportList()
    {
    }

    public AsnSyncReportList(AsnSyncReportList arg)
    {
        copy(arg);
    }

}
