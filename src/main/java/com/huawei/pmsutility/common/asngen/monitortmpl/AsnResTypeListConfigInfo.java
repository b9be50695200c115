/*
 * A @NiClass list of AsnResTypeConfigInfo entries built on BaseFStructList. It has an empty
 * constructor and one that passes another list to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取自定义模板资源类型相关配置信息 返回资源类型相关配置信息集合。
 * 
 */
@NiClass
public class AsnResTypeListConfigInfo extends
        BaseFStructList<AsnResTypeConfigInfo> {

    private static final long serialVersionUID = -385719590344070068L;

    public AsnResTypeListConfigInfo(final AsnResTypeListConfigInfo arg) {
        super();
        this.copy(arg);
    }

    public AsnResTypeListConfigInfo() {

    }
}
