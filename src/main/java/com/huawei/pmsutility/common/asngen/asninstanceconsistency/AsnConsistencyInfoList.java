/*
 * A list of per-instance consistency results and the payload list of AsnGetConsistencyInfoRsp; it
 * adds only a serial version and constructors.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConsistencyInfoList extends BaseFStructList<AsnConsistencyInfo> {

    private static final long serialVersionUID = -4555315532823895635L;
    
    public AsnConsistencyInfoList(){}
    
    /**
     * The copy constructor relies on the inherited copy to fill the list from that.
     */
    public AsnConsistencyInfoList(AsnConsistencyInfoList that)
    {
        this.copy(that);
    }

}
