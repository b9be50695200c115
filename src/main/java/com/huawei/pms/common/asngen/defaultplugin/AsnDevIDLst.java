/*
 * A BigInteger list built on BaseFStructList, with a no-argument constructor and one that fills
 * the new list through the inherited copy.
 */
package com.huawei.pms.common.asngen.defaultplugin;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/*
* 设备ID列表
*/
@NiClass
public class AsnDevIDLst extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 1L;

    public AsnDevIDLst() {
        super();
    }

    public AsnDevIDLst(AsnDevIDLst arg) {
        super();
        copy(arg);
    }
}
