/*
 * Describes the progress of one monitor instance as an explicitly tagged BaseFStruct. It holds the
 * instance ID, the resource name, the template ID, an optional template name and an error result.
 * AsnInstanceProgressInfoList collects these entries.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 
 * 实例进度信息定义.
 * 
 *
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnInstanceProgressInfo extends BaseFStruct {

    /**
     * 监控实例ID.
     */
    private BigInteger monInstId;

    /**
     * 实例的资源名称.
     */
    private byte[] resourceName;

    /**
     * 实例的监控模板ID.
     */
    private BigInteger monTmplId;

    /**
     * 实例的监控模板名称.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] monTmplName;

    /**
     * 实例进度信息的错误定义.
     */
    private AsnErrorResponse errorResult = new AsnErrorResponse();

    public AsnInstanceProgressInfo() {
        super();
    }

    /**
     * Starts from the defaults, with errorResult as a fresh AsnErrorResponse, and then passes the
     * source to the inherited copy method.
     */
    public AsnInstanceProgressInfo(final AsnInstanceProgressInfo obj) {
        super();
        this.copy(obj);
    }

    public BigInteger getMonInstId() {
        return monInstId;
    }

    /**
     * Returns the stored array itself, so a caller's change to it shows up in this object. The
     * same holds for getMonTmplName, and the byte[] setters keep the caller's array rather than a
     * copy.
     */
    public byte[] getResourceName() {
        return resourceName;
    }

    public BigInteger getMonTmplId() {
        return monTmplId;
    }

    public byte[] getMonTmplName() {
        return monTmplName;
    }

    /**
     * On a fresh object this is never null, because errorResult is initialized. monInstId,
     * resourceName and monTmplId start null.
     */
    public AsnErrorResponse getErrorResult() {
        return errorResult;
    }

    public void setMonInstId(final BigInteger monInstId) {
        this.monInstId = monInstId;
    }

    public void setResourceName(final byte[] resourceName) {
        this.resourceName = resourceName;
    }

    public void setMonTmplId(final BigInteger monTmplId) {
        this.monTmplId = monTmplId;
    }

    public void setMonTmplName(final byte[] monTmplName) {
        this.monTmplName = monTmplName;
    }

    public void setErrorResult(final AsnErrorResponse errorResult) {
        this.errorResult = errorResult;
    }

}
