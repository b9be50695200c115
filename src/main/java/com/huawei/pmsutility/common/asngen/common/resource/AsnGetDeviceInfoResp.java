/*
 * A response with an optional list of device details and an error response, under explicit
 * tagging. The list may be absent, while the error holder starts as an empty instance.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetDeviceInfoResp extends BaseFStruct {

    /**
     * This field is optional tag 0 in class 2 and is left null by default, so callers reading a
     * response must null-check it before iterating.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnDeviceInfoDetailsList deviceInfoList;
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetDeviceInfoResp() {
    }

    public AsnGetDeviceInfoResp(AsnGetDeviceInfoResp arg) {
        copy(arg);
    }

    public AsnDeviceInfoDetailsList getDeviceInfoList() {
        return deviceInfoList;
    }

    public void setDeviceInfoList(AsnDeviceInfoDetailsList deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
