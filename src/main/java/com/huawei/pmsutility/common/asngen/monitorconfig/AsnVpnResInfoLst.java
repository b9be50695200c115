/*
 * Typed list of AsnVpnResourceInfo entries. The copy constructor fills a new list from arg through
 * the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVpnResInfoLst extends BaseFStructList<AsnVpnResourceInfo> {
	private static final long serialVersionUID = 5156407875155544375L;

    public AsnVpnResInfoLst() {

    }

    public AsnVpnResInfoLst(final AsnVpnResInfoLst arg) {
        copy(arg);
    }
    
}
