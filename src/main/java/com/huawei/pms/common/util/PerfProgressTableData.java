package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * This POJO holds the data to be display in the progress dialog. This holds the
 * resource name, error code, failure reason and Success/failure as String.
 */
@Getter
@Setter
@NoArgsConstructor
@EqualsAndHashCode(exclude = "helpLinkStr")
public class PerfProgressTableData implements Serializable {
    private static final long serialVersionUID = 5354824221393469779L;
    private String resName = "";
    private String result = "";
    private String failureReason = "";
    private int errorCode = 0;
    private String helpLinkStr;

    /**
     * The result is derived from the error code.
     *
     * @param resName resource name
     * @param result result text, replaced by Success/Failed
     * @param failureReason failure reason
     * @param errorCode error code, 0 for success
     */
    public PerfProgressTableData(String resName, String result, String failureReason, int errorCode) {
        this.resName = resName;
        this.result = result;
        this.failureReason = failureReason;
        this.errorCode = errorCode;
        // The result argument is always replaced here: error code 0 gives the localized "Success"
        // text and any other value gives "Failed". The given failure reason is kept as passed.
        if (0 == this.errorCode) {
            this.result = PerfResourceMgr.getInstance().getResString("Success");
        } else {
            this.result = PerfResourceMgr.getInstance().getResString("Failed");
        }
    }

    /**
     * Result and failure reason are derived from the error code.
     *
     * @param resName resource name
     * @param errorCode error code, 0 for success
     */
    public PerfProgressTableData(String resName, int errorCode) {
        this.resName = resName;
        this.errorCode = errorCode;

        if (0 == this.errorCode) {
            this.result = PerfResourceMgr.getInstance().getResString("Success");
            // On success the failure reason column shows the same "Success" text as the result.
            this.failureReason = PerfResourceMgr.getInstance().getResString("Success");
        } else {
            this.result = PerfResourceMgr.getInstance().getResString("Failed");
            // A nonzero code is widened to BigInteger for the error description lookup.
            this.failureReason = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(errorCode));
        }
    }

    /**
     * returns the summary message
     *
     * @return the summary message
     */
    public String getSummary() {
        StringBuilder stringBuilder = new StringBuilder("");
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

        final String equalChar = "=";
        stringBuilder.append(resMgr.getResString("MOName")).append(equalChar).append(resName);
        stringBuilder.append("\t");
        stringBuilder.append(resMgr.getResString("ERROR_CODE")).append(equalChar).append(errorCode);
        stringBuilder.append("\t");

        // The reason label is added only for failures. Error code 5 gives
        // "MOName=r1\tERROR_CODE=5\tFAILURE_REASON=reason\t", while 0 gives
        // "...ERROR_CODE=0\tSuccess\t".
        if (errorCode != 0) {
            stringBuilder.append(resMgr.getResString("FAILURE_REASON")).append(equalChar);
        }

        stringBuilder.append(failureReason);
        stringBuilder.append("\t");
        return stringBuilder.toString();
    }
}
