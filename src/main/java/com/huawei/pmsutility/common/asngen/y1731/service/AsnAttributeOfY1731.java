/*
 * Describes one Y1731 attribute set. It holds an indicator role ID, a priority, a list of
 * user-configured attributes, a list of attribute rules, and an optional role type. A caller fills
 * the fields with setters, or uses the copy constructor to build one from another instance.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnAttributeOfY1731 extends BaseFStruct
{
    private BigInteger indicatorRoleID;

    private BigInteger priority;

    /**
     * Both attribute lists start empty rather than null, so they can be filled in place. A setter
     * that passes null replaces them with null.
     */
    private AsnUserConfigAttributeOfY1731Lst userConfigAttributeLst = new AsnUserConfigAttributeOfY1731Lst();

    private AsnUserConfigAttributeRuleLst userConfigAttributeRuleLst = new AsnUserConfigAttributeRuleLst();

    /**
     * roleType is the only optional field here and carries optional value 2. Unlike the two lists
     * it has no default, so it reads null until setRoleType is called.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger roleType;


    public AsnAttributeOfY1731() {
    }

    /**
     * Fills this object from arg through the inherited copy method.
     */
    public AsnAttributeOfY1731(AsnAttributeOfY1731 arg) {
        copy(arg);
    }


    public BigInteger getIndicatorRoleID() {
        return indicatorRoleID;
    }

    public BigInteger getPriority() {
        return priority;
    }

    public AsnUserConfigAttributeOfY1731Lst getUserConfigAttributeLst() {
        return userConfigAttributeLst;
    }

    public AsnUserConfigAttributeRuleLst getUserConfigAttributeRuleLst() {
        return userConfigAttributeRuleLst;
    }

    public BigInteger getRoleType() {
        return roleType;
    }

    public void setIndicatorRoleID(BigInteger indicatorRoleID) {
        this.indicatorRoleID = indicatorRoleID;
    }

    public void setPriority(BigInteger priority) {
        this.priority = priority;
    }

    public void setUserConfigAttributeLst(AsnUserConfigAttributeOfY1731Lst userConfigAttributeLst) {
        this.userConfigAttributeLst = userConfigAttributeLst;
    }

    public void setUserConfigAttributeRuleLst(AsnUserConfigAttributeRuleLst userConfigAttributeRuleLst) {
        this.userConfigAttributeRuleLst = userConfigAttributeRuleLst;
    }

    public void setRoleType(BigInteger roleType) {
        this.roleType = roleType;
    }


}
