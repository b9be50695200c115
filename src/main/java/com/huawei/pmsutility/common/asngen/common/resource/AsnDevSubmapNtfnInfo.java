/*
 * A notification entry with two optional parts, device info and sub-map info. It is declared under
 * explicit tagging, with tag numbers 0 and 1 in tag class 2.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDevSubmapNtfnInfo extends BaseFStruct {
    /**
     * Optional fields get no initializer, so either may be null and callers must check before use.
     * Set only the parts that are present.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnSubmapDevInfo deviceInfo;
    @Optional(value = 1, tagClass = 2)
    private AsnSubMapInfo asnDCSubMapInfo;

    public AsnDevSubmapNtfnInfo() {
    }

    public AsnDevSubmapNtfnInfo(AsnDevSubmapNtfnInfo arg) {
        copy(arg);
    }

    public AsnSubmapDevInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(AsnSubmapDevInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public AsnSubMapInfo getAsnDCSubMapInfo() {
        return asnDCSubMapInfo;
    }

    public void setAsnDCSubMapInfo(AsnSubMapInfo asnDCSubMapInfo) {
        this.asnDCSubMapInfo = asnDCSubMapInfo;
    }

}
