package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResInstanceGranRsp extends BaseFStruct {

    /**
     * granLst and error both start as empty objects, so a fresh response has no nulls; only the
     * setters can introduce one.
     */
    private AsnResGranularityList granLst = new AsnResGranularityList();
    private AsnErrorResponse error = new AsnErrorResponse();

    /**
     * AsnResInstanceGranRsp 构造方法
     *
     **/
    public AsnResInstanceGranRsp() {

    }

    /**
     * AsnResInstanceGranRsp 拷贝构造方法
     * 
     * @param arg arg
     **/
    public AsnResInstanceGranRsp(final AsnResInstanceGranRsp arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }
    /**
     * @return the granLst
     */
    public AsnResGranularityList getGranLst() {
        return granLst;
    }
    /**
     * @param granLst the granLst to set
     */
    public void setGranLst(AsnResGranularityList granLst) {
        // Stores the list itself; changes made to it afterwards appear in this response.
        this.granLst = granLst;
    }
    /**
     * @return the error
     */
    public AsnErrorResponse getError() {
        return error;
    }
    /**
     * @param error the error to set
     */
    public void setError(AsnErrorResponse error) {
        this.error = error;
    }
}
