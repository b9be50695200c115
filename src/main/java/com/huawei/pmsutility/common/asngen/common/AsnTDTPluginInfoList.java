/*
 * Ordered list of AsnTDTPluginInfo entries for framework encoding; the copy constructor starts
 * empty, then fills itself from arg through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTDTPluginInfoList extends BaseFStructList<AsnTDTPluginInfo> {

    private static final long serialVersionUID = 1201240650578117667L;
    
    public AsnTDTPluginInfoList()
    {
        super();
    }
    
    public AsnTDTPluginInfoList(AsnTDTPluginInfoList arg)
    {
        super();
        copy(arg);
    }

}
