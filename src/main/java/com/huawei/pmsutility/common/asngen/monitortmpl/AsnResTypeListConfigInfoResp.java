/*
 * A @NiClass response struct holding an AsnErrorResponse and an AsnResTypeListConfigInfo list,
 * both created as new objects. It has getters, setters and a constructor that takes another
 * instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取自定义模板资源类型相关配置信息 返回错误码信息
 * 
 */
@NiClass
public class AsnResTypeListConfigInfoResp extends BaseFStruct {

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    private AsnResTypeListConfigInfo resTypeListConfigInfo = new AsnResTypeListConfigInfo();

    public AsnResTypeListConfigInfoResp(final AsnResTypeListConfigInfoResp arg) {
        super();
        // Passes arg to the inherited copy method after both fields hold new objects.
        this.copy(arg);
    }

    public AsnResTypeListConfigInfoResp() {

    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public AsnResTypeListConfigInfo getResTypeListConfigInfo() {
        // Returns the held list itself, so entries added through it show in the response.
        return resTypeListConfigInfo;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setResTypeListConfigInfo(
            AsnResTypeListConfigInfo resTypeListConfigInfo) {
        this.resTypeListConfigInfo = resTypeListConfigInfo;
    }
}
