package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 根据监控任务获取需要关联监控模板的资源返回对象。
 * 
 */
@NiClass
public class AsnResInstanceTmplInfoList extends
        BaseFStructList<AsnResInstanceTmplInfo> {

    /**
     * Fixed so that serialized instances stay compatible; changing it breaks Java deserialization
     * of existing data.
     */
    private static final long serialVersionUID = 6932453866436319208L;

    public AsnResInstanceTmplInfoList(final AsnResInstanceTmplInfoList arg) {
        super();
        this.copy(arg);
    }

    public AsnResInstanceTmplInfoList() {

    }
}
