/*
 * Typed list of AsnSyncResInfo entries; AsnSynchronizeResourceReq carries one as its list of
 * resources.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSyncResInfoList extends BaseFStructList<AsnSyncResInfo>
{
    
    /**
     * Altering this value breaks the reading of lists serialized earlier.
     */
    private static final long serialVersionUID = 245792546071806485L;

    public AsnSyncResInfoList()
    {
    }

    public AsnSyncResInfoList(AsnSyncResInfoList arg)
    {
        copy(arg);
    }

}
