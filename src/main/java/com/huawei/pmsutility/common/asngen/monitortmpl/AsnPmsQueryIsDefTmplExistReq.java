/*
 * A @NiClass request struct holding one AsnPMSIntList of resource type IDs. It has a getter, a
 * setter and a constructor that takes another instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询资源实例是否存在缺省模板。 查询资源实例是否存在缺省模板
 * 
 */
@NiClass
public class AsnPmsQueryIsDefTmplExistReq extends BaseFStruct {

    /**
     * Created as a new object so callers can fill it through the getter without calling the setter
     * first.
     */
    private AsnPMSIntList resTypeIDList = new AsnPMSIntList();

    public AsnPmsQueryIsDefTmplExistReq(final AsnPmsQueryIsDefTmplExistReq arg) {
        super();
        this.copy(arg);
    }

    public AsnPmsQueryIsDefTmplExistReq() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public AsnPMSIntList getResTypeIDList() {
        return resTypeIDList;
    }

    /**
     * set方法。
     *
     * @param resTypeIDList resTypeIDList
     */
    public void setResTypeIDList(AsnPMSIntList resTypeIDList) {
        this.resTypeIDList = resTypeIDList;
    }
}
