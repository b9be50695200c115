package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * One request type serves both adding and removing members of a logical aggregation instance. No
 * field here selects between the two.
 */
@NiClass
public class AsnAddOrReMoveMemberOfLogicAggResInstReq extends BaseFStruct {

    /**
     * 用户ID
     */
    private BigInteger userId;

    /**
     * 需要监控的对象的资源类型ID
     */
    private BigInteger resTypeID;

    /**
     * 逻辑聚合资源实例ID
     */
    private BigInteger parentInstID;

    /**
     * 被加入到逻辑聚合资源中的成员的实例ID列表
     */
    private AsnMemberInfoList lstOfMemberInstID = new AsnMemberInfoList();

    /**
     * 默认的构造函数
     */
    public AsnAddOrReMoveMemberOfLogicAggResInstReq() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnAddOrReMoveMemberOfLogicAggResInstReq(AsnAddOrReMoveMemberOfLogicAggResInstReq arg) {
        super();
        this.copy(arg);
    }

    /**
     * @return the userId
     */
    public BigInteger getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    /**
     * @return the resTypeID
     */
    public BigInteger getResTypeID() {
        return resTypeID;
    }

    /**
     * @param resTypeID the resTypeID to set
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * @return the parentInstID
     */
    public BigInteger getParentInstID() {
        // parentInstID identifies the logical aggregation instance that the listed members join or
        // leave.
        return parentInstID;
    }

    /**
     * @param parentInstID the parentInstID to set
     */
    public void setParentInstID(BigInteger parentInstID) {
        this.parentInstID = parentInstID;
    }

    /**
     * @return the lstOfMemberInstID
     */
    public AsnMemberInfoList getLstOfMemberInstID() {
        // Members are listed in an AsnMemberInfoList, the same type AsnLogicAggResInstInfo uses
        // for its members. The list starts empty and this returns that same instance.
        return lstOfMemberInstID;
    }

    /**
     * @param lstOfMemberInstID the lstOfMemberInstID to set
     */
    public void setLstOfMemberInstID(AsnMemberInfoList lstOfMemberInstID) {
        this.lstOfMemberInstID = lstOfMemberInstID;
    }

}
