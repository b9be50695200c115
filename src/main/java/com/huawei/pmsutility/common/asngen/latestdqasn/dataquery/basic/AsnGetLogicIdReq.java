/*
 * Request structure that wraps one AsnResIdTypeIdInfoList, built when the request is created, so
 * callers can fill it through the getter without calling the setter first.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResIdTypeIdInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetLogicIdReq extends BaseFStruct {
    /**
     * 性能数据的资源ID列表
     * 
     */
    private AsnResIdTypeIdInfoList resInfoLst = new AsnResIdTypeIdInfoList();

    public AsnGetLogicIdReq() {
    }

    public AsnGetLogicIdReq(AsnGetLogicIdReq arg) {
        super();
        copy(arg);
    }

    /**
     * 性能数据的资源ID列表
     * 
     */
    public AsnResIdTypeIdInfoList getResInfoLst() {
        return resInfoLst;
    }

    /**
     * 性能数据的资源ID列表
     * 
     */
    public void setResInfoLst(AsnResIdTypeIdInfoList resInfoLst) {
        // Swaps in the given list object; the earlier one is dropped, not merged.
        this.resInfoLst = resInfoLst;
    }

}
