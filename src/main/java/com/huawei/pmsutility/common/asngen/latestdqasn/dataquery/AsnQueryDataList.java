/*
 * Typed list of AsnQueryData elements on the framework's BaseFStructList base, with an empty
 * constructor and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryDataList extends BaseFStructList<AsnQueryData> {

    public AsnQueryDataList() {
    }

    /**
     * AsnQueryDataList 拷贝构造方法
     * 
     * @param arg arg
     **/
    public AsnQueryDataList(AsnQueryDataList arg) {
        // Fills the new list from arg through the inherited copy, so what gets duplicated is
        // whatever that base method copies.
        this.copy(arg);
    }

    private static final long serialVersionUID = 7607013721189048407L;
}
