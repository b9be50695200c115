/*
 * Holds the AsnModifyMonitorInstanceInfo entries of a batch change and is carried as valueList in
 * AsnModifyMonitorInstanceListReq. The copy constructor passes the source to the inherited copy
 * method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 修改实例列表.
 * 
 *
 */
@NiClass
public class AsnModifyMonitorInstanceInfoList
        extends BaseFStructList<AsnModifyMonitorInstanceInfo> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 4302205649076247527L;

    public AsnModifyMonitorInstanceInfoList() {
        super();
    }

    public AsnModifyMonitorInstanceInfoList(final AsnModifyMonitorInstanceInfoList obj) {
        super();
        this.copy(obj);
    }

}
