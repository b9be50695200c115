/*
 * A list of error codes held as BigInteger values, used by AsnAbnormalInfo for each abnormal
 * record; it adds nothing but constructors to its framework list base.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnErrorCodeList extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 5924517562272696062L;
    
    public AsnErrorCodeList()
    {
        super();
    }
    
    /**
     * The copy constructor fills this list from that via the inherited copy.
     */
    public AsnErrorCodeList(AsnErrorCodeList that)
    {
        this.copy(that);
    }

}
