/*
 * A request wrapper holding one AsnTDTPluginInfoList. The list field starts as an empty instance,
 * so getTdtPluginInfoList returns a non-null list unless a caller sets it to null.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnTDTPluginInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsngetTDTPluginInfoListReq extends BaseFStruct {

    private AsnTDTPluginInfoList tdtPluginInfoList = new AsnTDTPluginInfoList();

    public AsngetTDTPluginInfoListReq() {

    }

    /**
     * The field initializer runs before copy(arg), so the field already holds a fresh list when
     * the inherited copy begins.
     */
    public AsngetTDTPluginInfoListReq(AsngetTDTPluginInfoListReq arg) {
        copy(arg);
    }

    public AsnTDTPluginInfoList getTdtPluginInfoList() {
        return tdtPluginInfoList;
    }

    public void setTdtPluginInfoList(AsnTDTPluginInfoList tdtPluginInfoList) {
        this.tdtPluginInfoList = tdtPluginInfoList;
    }

}
