/*
 * Reply structure that says whether an instance exists and pairs that flag with an operation
 * result. The copy constructor passes the source to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public  class ASNIsInstanceExists extends BaseFStruct {

    public ASNIsInstanceExists() {
    }

    public ASNIsInstanceExists(ASNIsInstanceExists arg) {
        copy(arg);
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public void setOperResult(AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

    /**
     * The flag is false until setExists runs. operResult starts as a fresh AsnErrorResponse, so
     * getOperResult returns null only if a caller sets it to null.
     */
    private boolean isExists;
    private AsnErrorResponse operResult =  new AsnErrorResponse();
}
