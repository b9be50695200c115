/*
 * Request structure holding one BigInteger resource type ID, spelled resTypeId here, in a @NiClass
 * structure built on BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetExternalAttributesReq extends BaseFStruct {
    /**
     * 资源类型ID
     * 
     */
    private BigInteger resTypeId;

    /**
     * resTypeId starts null and is set only through setResTypeId or the copy constructor.
     */
    public AsnGetExternalAttributesReq() {
    }

    public AsnGetExternalAttributesReq(AsnGetExternalAttributesReq arg) {
        super();
        copy(arg);
    }

    /**
     * 资源类型ID
     * 
     */
    public BigInteger getResTypeId() {
        return resTypeId;
    }

    /**
     * 资源类型ID
     * 
     */
    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

}
