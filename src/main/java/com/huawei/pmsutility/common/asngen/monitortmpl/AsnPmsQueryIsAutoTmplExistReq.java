/*
 * A @NiClass request struct holding a resource type ID, a template type and an optional role ID,
 * all BigInteger. It has plain getters and setters and a constructor that takes another instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 查询资源实例是否存在自定义模板。 查询资源实例是否存在自定义模板
 * 
 */
@NiClass
public class AsnPmsQueryIsAutoTmplExistReq extends BaseFStruct {

    private BigInteger resTypeID;

    private BigInteger tmplType;

    /** 角色ID. */
    @Optional(value = 2, tagClass = 0)
    private BigInteger roleId;

    public AsnPmsQueryIsAutoTmplExistReq(
            final AsnPmsQueryIsAutoTmplExistReq arg) {
        super();
        // Passes arg to the inherited copy method, so what is taken over is decided by
        // BaseFStruct.
        this.copy(arg);
    }

    public AsnPmsQueryIsAutoTmplExistReq() {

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
    public BigInteger getTmplType() {
        return tmplType;
    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getRoleId() {
        return roleId;
    }

    /**
     * set方法。
     *
     * @param resTypeID 资源类型ID
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * set方法。
     *
     * @param tmplType 模板类型
     */
    public void setTmplType(BigInteger tmplType) {
        this.tmplType = tmplType;
    }

    /**
     * set方法。
     *
     * @param roleId 角色ID
     */
    public void setRoleId(BigInteger roleId) {
        this.roleId = roleId;
    }
}
