/*
 * A list of names stored as byte arrays, which AsnAbnormalInfo uses for its optional
 * unsupported-name list; only constructors are added.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnINameList extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = -200827940768557771L;

    
    public AsnINameList(){}
    
    /**
     * The copy constructor fills the new list through the inherited copy.
     */
    public AsnINameList(AsnINameList that)
    {
        this.copy(that);
    }
}
