/*
 * Wraps a single AsnResourceInstanceList as a request struct. Its NiClass annotation, unlike the
 * explicitly tagged structs beside it, names no tagging mode.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 监控实例请求定义.
 * 
 *
 */
@NiClass
public class AsnInstanceReq extends BaseFStruct {

    /**
     * Starts as an empty list object, so the getter is non-null until a setter passes null.
     */
    private AsnResourceInstanceList resourceInstanceList = new AsnResourceInstanceList();

    public AsnInstanceReq() {
        super();
    }

    public AsnInstanceReq(final AsnInstanceReq obj) {
        super();
        this.copy(obj);
    }

    public AsnResourceInstanceList getResourceInstanceList() {
        return resourceInstanceList;
    }

    public void setResourceInstanceList(final AsnResourceInstanceList resourceInstanceList) {
        this.resourceInstanceList = resourceInstanceList;
    }

}
