/*
 * A BaseFStruct marked @NiClass wrapping one AsnLogicIdList.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* logic ids whose resource ids are asked for
*/
@NiClass
public class AsnGetResIdReq extends BaseFStruct {
    /**
     * Starts as an empty list, so getLogicIdLst is non-null unless setLogicIdLst is given null.
     */
    private AsnLogicIdList logicIdLst = new AsnLogicIdList();

    public AsnGetResIdReq() {

    }

    public AsnGetResIdReq(AsnGetResIdReq arg) {
        // The field initializer runs first, then copy takes state from arg.
        this.copy(arg);
    }

    public AsnLogicIdList getLogicIdLst() {
        return logicIdLst;
    }

    public void setLogicIdLst(AsnLogicIdList logicIdLst) {
        this.logicIdLst = logicIdLst;
    }
}
