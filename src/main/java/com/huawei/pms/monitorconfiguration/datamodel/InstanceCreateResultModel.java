/*
 * Carries the outcome of creating one instance: resource and template names and IDs, a reason, a
 * detailed message, an error code and a failure reason. Identity rests on instanceId alone, so
 * results with equal IDs but different messages compare equal and collapse to one entry in a hash
 * set.
 */
package com.huawei.pms.monitorconfiguration.datamodel;

public class InstanceCreateResultModel {

    private String resName;
    private String tmplName;
    private String reason;
    private int templateId;
    private int instanceId;
    private String detailedMessage;
    private int errorCode;
    private String failureReason;

    public InstanceCreateResultModel() {

    }

    @Override
    public String toString() {
        // Gives the detailed message, which is null until it is set.
        return detailedMessage;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstanceCreateResultModel)) {
            return false;
        }
        InstanceCreateResultModel other = (InstanceCreateResultModel) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality in
        // both directions.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (getInstanceId() != other.getInstanceId()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InstanceCreateResultModel;
    }

    @Override
    public int hashCode() {
        // The hash follows equals and uses only instanceId: ID 7 gives 1 * 59 + 7 = 66.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + getInstanceId();
        return result;
    }

    public String getResName() {
        return this.resName;
    }

    public String getTmplName() {
        return this.tmplName;
    }

    public String getReason() {
        return this.reason;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public int getInstanceId() {
        return this.instanceId;
    }

    public String getDetailedMessage() {
        return this.detailedMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getFailureReason() {
        return this.failureReason;
    }

    public void setResName(final String resName) {
        this.resName = resName;
    }

    public void setTmplName(final String tmplName) {
        this.tmplName = tmplName;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setTemplateId(final int templateId) {
        this.templateId = templateId;
    }

    public void setInstanceId(final int instanceId) {
        this.instanceId = instanceId;
    }

    public void setDetailedMessage(final String detailedMessage) {
        this.detailedMessage = detailedMessage;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFailureReason(final String failureReason) {
        this.failureReason = failureReason;
    }
}
