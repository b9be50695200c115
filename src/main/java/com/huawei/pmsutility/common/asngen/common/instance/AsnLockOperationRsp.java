/*
 * A BaseFStruct marked @NiClass that pairs an AsnErrorResponse result with a BigInteger index.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/*
* result of a lock operation and the index it returns
*/
@NiClass
public class AsnLockOperationRsp extends BaseFStruct {
    /**
     * Starts as a fresh AsnErrorResponse, so getResult is non-null until setResult stores null.
     */
    private AsnErrorResponse result = new AsnErrorResponse();

    /**
     * Null until set; no range is enforced.
     */
    private BigInteger index;

    public AsnLockOperationRsp() {

    }

    public AsnLockOperationRsp(AsnLockOperationRsp arg) {
        // The field initializer runs first, then copy takes its state from arg.
        this.copy(arg);
    }

    public AsnErrorResponse getResult() {
        return result;
    }

    public void setResult(AsnErrorResponse result) {
        this.result = result;
    }

    public BigInteger getIndex() {
        return index;
    }

    public void setIndex(BigInteger index) {
        this.index = index;
    }
}
