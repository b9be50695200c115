/*
 * Declares a list of BigInteger values that serves as the device ID lists in the disconnect
 * request and response structs.
 */
package com.huawei.pmsproxy.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * PMS Int32 List
 */
@NiClass
public class AsnPMSIntList extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = -3223266178916621090L;
    
    public AsnPMSIntList()
    {
        super();
    }
    
    public  AsnPMSIntList(final AsnPMSIntList arg)
    {
        // Fills this list from arg through the base-class copy.
        copy(arg);
    }
}
