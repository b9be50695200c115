/*
 * Holds one failure record: when it was auto-created, the resource and instance names as raw
 * bytes, the error result, and an optional list of unsupported indicator names. It uses explicit
 * tagging under @NiClass. Only unsupportedIndicatorNames is marked @Optional, with value 0 and
 * tagClass 2, and it stays null until its setter is called.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.AsnUnsupportedIndicatorNameList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.util.Calendar;
import java.util.GregorianCalendar;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnFailureRecord extends BaseFStruct {

    /**
     * Defaults to the current time at construction, in the default time zone.
     */
    private Calendar autoCreatedTime = new GregorianCalendar();
    /**
     * Both name arrays start null. Their setters and getters pass the same array object, so writes
     * to it on either side are shared.
     */
    private byte[] resourceName;
    private byte[] instanceName;
    /**
     * Starts as a new empty response, so getErrorResult is non-null unless setErrorResult is given
     * null.
     */
    private AsnErrorResponse errorResult = new AsnErrorResponse();
    @Optional(value = 0, tagClass = 2)
    private AsnUnsupportedIndicatorNameList unsupportedIndicatorNames;

    public AsnFailureRecord() {
    }

    public AsnFailureRecord(AsnFailureRecord arg) {
        copy(arg);
    }

    public Calendar getAutoCreatedTime() {
        return autoCreatedTime;
    }

    public byte[] getResourceName() {
        return resourceName;
    }

    public byte[] getInstanceName() {
        return instanceName;
    }

    public AsnErrorResponse getErrorResult() {
        return errorResult;
    }

    public AsnUnsupportedIndicatorNameList getUnsupportedIndicatorNames() {
        return unsupportedIndicatorNames;
    }

    public void setAutoCreatedTime(Calendar autoCreatedTime) {
        this.autoCreatedTime = autoCreatedTime;
    }

    public void setResourceName(byte[] resourceName) {
        this.resourceName = resourceName;
    }

    public void setInstanceName(byte[] instanceName) {
        this.instanceName = instanceName;
    }

    public void setErrorResult(AsnErrorResponse errorResult) {
        this.errorResult = errorResult;
    }

    public void setUnsupportedIndicatorNames(AsnUnsupportedIndicatorNameList unsupportedIndicatorNames) {
        this.unsupportedIndicatorNames = unsupportedIndicatorNames;
    }

}
