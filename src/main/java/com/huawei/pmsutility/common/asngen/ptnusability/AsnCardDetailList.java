/*
 * Named list type whose elements are AsnCardDetails records. AsnDeviceCardListResp holds one as
 * its optional card list, and all list behaviour is inherited from BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCardDetailList extends BaseFStructList<AsnCardDetails> {
    private static final long serialVersionUID = -7208756513527912748L;

    public AsnCardDetailList()
    {

    }

    /**
     * Copy constructor: this class copies no fields itself and leaves that work to the inherited
     * copy method.
     */
    public AsnCardDetailList(AsnCardDetailList arg) 
    {
        super.copy(arg); 
    }

}
