/*
 * A @NiClass list of AsnMonitorTmplIndiInfo entries built on BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 监控周期管理查询展开实例获取监控指标组监控指标信息返回对象。
 * 
 */
@NiClass
public class AsnMonitorTmplIndiInfoList extends
        BaseFStructList<AsnMonitorTmplIndiInfo> {

    private static final long serialVersionUID = 5122828920616983172L;

    public AsnMonitorTmplIndiInfoList() {

    }

    public AsnMonitorTmplIndiInfoList(AsnMonitorTmplIndiInfoList arg) {
        super();
        // Fills the new list by passing arg to the inherited copy method, so how entries are taken
        // over is decided by BaseFStructList.
        this.copy(arg);
    }
}
