/*
 * Typed list of AsnLogicAggResInstInfo records, held by AsnGetLogicAggResInstResp. The final on
 * the copy constructor's parameter only stops arg from being reassigned inside the constructor.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLogicAggResInstInfoList extends BaseFStructList<AsnLogicAggResInstInfo> {

    private static final long serialVersionUID = 2965522789799901509L;

    /**
     * 默认的构造函数
     */
    public AsnLogicAggResInstInfoList() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnLogicAggResInstInfoList(final AsnLogicAggResInstInfoList arg) {
        super();
        this.copy(arg);
    }

}
