package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

// 资源类型相关的t-d-t
// AsnTDTResType ::= SEQUENCE {
// mainType INTEGER, -- 资源类型主项
// subType INTEGER, -- 资源类型子项
// resTypeID AsnExpandAttr-ResTypeID OPTIONAL -- 资源ID号
// }
@NiClass
public class AsnTDTResType extends BaseFStruct {

    private BigInteger mainType;

    private BigInteger subType;

    /**
     * Only optional member; tag value 2 equals its zero-based position as the third SEQUENCE
     * element, and it uses tagClass 0 in a class with the default tagging mode.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger resTypeID;

    public AsnTDTResType() {
    }

    public AsnTDTResType(AsnTDTResType source) {
        copy(source);
    }

    /**
     * 资源类型主项 <br/>
     *
     * @return 资源类型主项
     **/
    public BigInteger getMainType() {
        return mainType;
    }

    /**
     * 资源类型主项 <br/>
     *
     * @param mainType 资源类型主项
     **/
    public void setMainType(BigInteger mainType) {
        this.mainType = mainType;
    }

    /**
     * 资源类型子项 <br/>
     *
     * @return 资源类型子项
     **/
    public BigInteger getSubType() {
        return subType;
    }

    /**
     * 资源类型子项 <br/>
     *
     * @param subType 资源类型子项
     **/
    public void setSubType(BigInteger subType) {
        this.subType = subType;
    }

    /**
     * 资源ID号 <br/>
     *
     * @return 资源ID号
     **/
    public BigInteger getResTypeID() {
        // Returns null when resTypeID was never set.
        return resTypeID;
    }

    /**
     * 资源ID号 <br/>
     *
     * @param resTypeID 资源ID号
     **/
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }
}
