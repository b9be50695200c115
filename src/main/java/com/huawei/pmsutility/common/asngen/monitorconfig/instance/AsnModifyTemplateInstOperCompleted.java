/*
 * Reports the outcome of a template-level change to monitor instances. It holds the template name,
 * four counts (succeeded, failed, created, deleted), four matching lists of instance names, an
 * optional backup template name and an error response. It is an explicitly tagged BaseFStruct
 * filled by setters. Each count and its name list are separate fields, so nothing here keeps a
 * count equal to the size of its list.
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
 * 模板实例操作完成定义.
 * 
 *
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnModifyTemplateInstOperCompleted extends BaseFStruct {

    /**
     * templateName and the four counts have no initializer and stay null until set. A count left
     * null is not the same as a count of zero.
     */
    private byte[] templateName;

    private BigInteger modifySuccessInstanceCount;

    private BigInteger modifyFailedInstanceCount;

    private BigInteger modifyCreatedInstanceCount;

    private BigInteger modifyDeletedInstanceCount;

    /**
     * The four name lists start empty, so their getters return non-null values unless a setter
     * passes null. Each getter returns the stored list itself, so a caller can fill a list through
     * it.
     */
    private AsnInstanceNameLst successInstanceNames = new AsnInstanceNameLst();

    private AsnInstanceNameLst failedInstanceNames = new AsnInstanceNameLst();

    private AsnInstanceNameLst createdInstanceNames = new AsnInstanceNameLst();

    private AsnInstanceNameLst deletedInstanceNames = new AsnInstanceNameLst();

    /**
     * backupTemplateName is the only optional member, tag 0 in class 2, and stays null until set.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] backupTemplateName;

    /**
     * errorResponse starts as a fresh AsnErrorResponse and so is non-null unless a setter passes
     * null.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnModifyTemplateInstOperCompleted() {
        super();
    }

    public AsnModifyTemplateInstOperCompleted(final AsnModifyTemplateInstOperCompleted obj) {
        super();
        this.copy(obj);
    }

    public byte[] getTemplateName() {
        return templateName;
    }

    public void setTemplateName(final byte[] templateName) {
        this.templateName = templateName;
    }

    public BigInteger getModifySuccessInstanceCount() {
        return modifySuccessInstanceCount;
    }

    /**
     * Stores the count as given, with no range check and no link to successInstanceNames.
     */
    public void setModifySuccessInstanceCount(final BigInteger modifySuccessInstanceCount) {
        this.modifySuccessInstanceCount = modifySuccessInstanceCount;
    }

    public BigInteger getModifyFailedInstanceCount() {
        return modifyFailedInstanceCount;
    }

    public void setModifyFailedInstanceCount(final BigInteger modifyFailedInstanceCount) {
        this.modifyFailedInstanceCount = modifyFailedInstanceCount;
    }

    public BigInteger getModifyCreatedInstanceCount() {
        return modifyCreatedInstanceCount;
    }

    public void setModifyCreatedInstanceCount(final BigInteger modifyCreatedInstanceCount) {
        this.modifyCreatedInstanceCount = modifyCreatedInstanceCount;
    }

    public BigInteger getModifyDeletedInstanceCount() {
        return modifyDeletedInstanceCount;
    }

    public void setModifyDeletedInstanceCount(final BigInteger modifyDeletedInstanceCount) {
        this.modifyDeletedInstanceCount = modifyDeletedInstanceCount;
    }

    public AsnInstanceNameLst getSuccessInstanceNames() {
        return successInstanceNames;
    }

    public void setSuccessInstanceNames(final AsnInstanceNameLst successInstanceNames) {
        this.successInstanceNames = successInstanceNames;
    }

    public AsnInstanceNameLst getFailedInstanceNames() {
        return failedInstanceNames;
    }

    public void setFailedInstanceNames(final AsnInstanceNameLst failedInstanceNames) {
        this.failedInstanceNames = failedInstanceNames;
    }

    public AsnInstanceNameLst getCreatedInstanceNames() {
        return createdInstanceNames;
    }

    public void setCreatedInstanceNames(final AsnInstanceNameLst createdInstanceNames) {
        this.createdInstanceNames = createdInstanceNames;
    }

    public AsnInstanceNameLst getDeletedInstanceNames() {
        return deletedInstanceNames;
    }

    public void setDeletedInstanceNames(final AsnInstanceNameLst deletedInstanceNames) {
        this.deletedInstanceNames = deletedInstanceNames;
    }

    public byte[] getBackupTemplateName() {
        return backupTemplateName;
    }

    public void setBackupTemplateName(final byte[] backupTemplateName) {
        this.backupTemplateName = backupTemplateName;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
