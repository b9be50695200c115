/*
 * An ordered list of AsnAbnormalInfo records on the framework list base; it adds only a serial
 * version and constructors.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAbnormalfoList extends BaseFStructList<AsnAbnormalInfo> {

    private static final long serialVersionUID = 6880235092587843799L;
    
    
    public AsnAbnormalfoList(){}
    
    /**
     * The copy constructor fills the new list from that through the inherited copy.
     */
    public AsnAbnormalfoList(AsnAbnormalfoList that)
    {
        this.copy(that);
    }

}
