/*
 * A @NiClass list of AsnResTypeIndiGroup entries built on BaseFStructList. It has an empty
 * constructor and one that passes another list to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 保存资源类型及指标组周期.
 * 
 */
@NiClass
public class AsnResTypeIndiGroupLst extends
        BaseFStructList<AsnResTypeIndiGroup> {

    private static final long serialVersionUID = 2197020558821791576L;

    public AsnResTypeIndiGroupLst(final AsnResTypeIndiGroupLst arg) {
        super();
        this.copy(arg);
    }

    public AsnResTypeIndiGroupLst() {

    }
}
