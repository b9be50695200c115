/*
 * Ordered list of AsnPMSNameAndValue entries for framework encoding; the copy constructor starts
 * empty, then fills itself from arg through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMSNameAndValueList extends BaseFStructList<AsnPMSNameAndValue> {

    private static final long serialVersionUID = -5213227630696631306L;
    
    public AsnPMSNameAndValueList()
    {
        super();
    }
    
    public AsnPMSNameAndValueList(AsnPMSNameAndValueList arg)
    {
        super();
        copy(arg);
    }

}
