/*
 * A response that pairs an AsnTDTPluginInfoList with an AsnErrorResponse. Both are created empty
 * at construction, so readers can call the getters without null checks unless a setter has
 * replaced either one with null.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnTDTPluginInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsngetTDTPluginInfoListResp extends BaseFStruct {

    private AsnTDTPluginInfoList tdtPluginInfoList = new AsnTDTPluginInfoList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsngetTDTPluginInfoListResp() {

    }

    public AsngetTDTPluginInfoListResp(AsngetTDTPluginInfoListResp arg) {
        copy(arg);
    }

    /**
     * Returns the held list itself, so changes made through the returned object alter this
     * response.
     */
    public AsnTDTPluginInfoList getTdtPluginInfoList() {
        return tdtPluginInfoList;
    }

    public void setTdtPluginInfoList(AsnTDTPluginInfoList tdtPluginInfoList) {
        this.tdtPluginInfoList = tdtPluginInfoList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * There is no null check, so passing null makes getErrorResponse return null afterwards.
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
