/*
 * Holds the reply to a table query as an explicitly tagged structure: a return code that starts as
 * a default instance, plus three optional members for the query result, an extended error code and
 * a list of table entries. Callers fill it through the setters before encoding, or read it through
 * the getters after decoding.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/*
* 查询返回结构
*/
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTableCommonQueryResp extends BaseFStruct {
    private AsnSvErrorCode returnCode = new AsnSvErrorCode();
    /**
     * The three optional members carry tag numbers 0, 1 and 2 in tag class 2 and stay null until a
     * setter fills them.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnQueryCommon queryResult;
    @Optional(value = 1, tagClass = 2)
    private BigInteger errCodeEx;
    @Optional(value = 2, tagClass = 2)
    private AsnTableCommonQueryRespSeqOf databaseLst;

    public AsnTableCommonQueryResp() {
        super();
    }

    /**
     * Builds a new reply from the fields of arg through the inherited copy.
     */
    public AsnTableCommonQueryResp(AsnTableCommonQueryResp arg) {
        super();
        copy(arg);
    }

    public AsnSvErrorCode getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(AsnSvErrorCode returnCode) {
        this.returnCode = returnCode;
    }

    public AsnQueryCommon getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(AsnQueryCommon queryResult) {
        this.queryResult = queryResult;
    }

    public BigInteger getErrCodeEx() {
        return errCodeEx;
    }

    public void setErrCodeEx(BigInteger errCodeEx) {
        this.errCodeEx = errCodeEx;
    }

    public AsnTableCommonQueryRespSeqOf getDatabaseLst() {
        return databaseLst;
    }

    public void setDatabaseLst(AsnTableCommonQueryRespSeqOf databaseLst) {
        this.databaseLst = databaseLst;
    }

}
