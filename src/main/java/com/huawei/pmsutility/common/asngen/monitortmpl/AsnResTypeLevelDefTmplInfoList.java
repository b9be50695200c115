/*
 * A @NiClass list of AsnResTypeLevelDefTmplInfo entries built on BaseFStructList. It has an empty
 * constructor and one that passes another list to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设定资源类型级别的缺省模板。 资源类别级别的缺省模板
 * 
 */
@NiClass
public class AsnResTypeLevelDefTmplInfoList extends
        BaseFStructList<AsnResTypeLevelDefTmplInfo> {

    private static final long serialVersionUID = -859377046621892648L;

    public AsnResTypeLevelDefTmplInfoList(final AsnResTypeLevelDefTmplInfoList arg) {
        super();
        this.copy(arg);
    }

    public AsnResTypeLevelDefTmplInfoList() {

    }
}
