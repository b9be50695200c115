/*
 * Stand-in for the service container's REST error body; not part of the product.
 * The dispatcher writes it as JSON when a resource method fails; callers read it back from an error answer.
 */
package com.huawei.bsp.roa.exceptionFrame;

public class RoaExceptionInfo {
    private String exceptionId;

    private String[] adviceArgs;

    private String[] descArgs;

    private String[] detailArgs;

    private String[] reasonArgs;

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String[] getAdviceArgs() {
        return adviceArgs;
    }

    public void setAdviceArgs(String[] adviceArgs) {
        this.adviceArgs = adviceArgs;
    }

    public String[] getDescArgs() {
        return descArgs;
    }

    public void setDescArgs(String[] descArgs) {
        this.descArgs = descArgs;
    }

    public String[] getDetailArgs() {
        return detailArgs;
    }

    public void setDetailArgs(String[] detailArgs) {
        this.detailArgs = detailArgs;
    }

    public String[] getReasonArgs() {
        return reasonArgs;
    }

    public void setReasonArgs(String[] reasonArgs) {
        this.reasonArgs = reasonArgs;
    }
}
