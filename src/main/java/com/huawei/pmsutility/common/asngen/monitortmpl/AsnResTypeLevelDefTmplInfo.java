/*
 * A @NiClass struct with explicit tagging for one resource type's default template entry. It holds
 * a required resource type ID and two optional BigInteger values, isExist and tmplID, each with a
 * getter and a setter.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 设定资源类型级别的缺省模板。 资源类别级别的缺省模板
 * 
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResTypeLevelDefTmplInfo extends BaseFStruct {

    private BigInteger resTypeID;

    @Optional(value = 0, tagClass = 2)
    private BigInteger isExist;

    @Optional(value = 1, tagClass = 2)
    private BigInteger tmplID;

    public AsnResTypeLevelDefTmplInfo(final AsnResTypeLevelDefTmplInfo arg) {
        super();
        // Passes arg to the inherited copy method.
        this.copy(arg);
    }

    public AsnResTypeLevelDefTmplInfo() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getResTypeID() {
        return resTypeID;
    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getIsExist() {
        return isExist;
    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getTmplID() {
        return tmplID;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setIsExist(BigInteger isExist) {
        this.isExist = isExist;
    }

    public void setTmplID(BigInteger tmplID) {
        this.tmplID = tmplID;
    }
}
