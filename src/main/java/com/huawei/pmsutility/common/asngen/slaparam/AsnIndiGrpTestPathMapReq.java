/*
 * Request that carries a single resource type ID and pairs with AsnIndiGrpTestPathMapRsp. The ID
 * stays null until setResTypeId is called, and the setter accepts any value, null included.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取入的资源类型
 * */
@NiClass
public class AsnIndiGrpTestPathMapReq extends BaseFStruct {

    /** 资源类型ID*/
    private BigInteger resTypeId;

    public AsnIndiGrpTestPathMapReq() {
    }

    public AsnIndiGrpTestPathMapReq(AsnIndiGrpTestPathMapReq pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

}
