package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 获取逻辑聚合资源实例指标值请求定义
 *
 */
@NiClass
public class AsnLogicalAggResInstOperationReq extends BaseFStruct {

    /**
     * sview信息
     */
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();

    /**
     * 用户ID
     */
    private BigInteger userID;

    /**
     * 被监控对象的资源类型ID
     */
    private BigInteger resTypeID;

    /**
     * 需要获取实例指标值的逻辑资源实例信息分组
     */
    private AsnGroupInfo groupInfo = new AsnGroupInfo();

    /**
     * 虚实行类型
     */
    private BigInteger svRowNumType;

    /**
     * 逻辑聚合资源实例在SView中的行号列表
     */
    private AsnPMSIntList lstOfSvRowNum = new AsnPMSIntList();

    /**
     * 资源的类型
     */
    private AsnResStyleType resStyleType = new AsnResStyleType();

    /**
     * 默认构造函数
     */
    public AsnLogicalAggResInstOperationReq() {
        // Four of the seven fields start as empty instances. userID, resTypeID and svRowNumType
        // stay null until set.
        super();
    }

    /**
     * 深度赋值函数
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnLogicalAggResInstOperationReq(AsnLogicalAggResInstOperationReq arg) {
        super();
        // The four default instances already exist when copy is applied.
        this.copy(arg);
    }

    /**
     * Getter method for the property <tt>slViewInfo</tt>
     * 
     * @return Returns the slViewInfo.
     */
    public AsnSViewStruct getSlViewInfo() {
        return slViewInfo;
    }

    /**
     * Setter method for the property <tt>slViewInfo</tt>
     * 
     * @param slViewInfo
     *            Sets the slViewInfo.
     */
    public void setSlViewInfo(AsnSViewStruct slViewInfo) {
        // The sview structure comes from the com.huawei.cmf.slipwindow package, not this one.
        // Replacing it with null makes getSlViewInfo return null.
        this.slViewInfo = slViewInfo;
    }

    /**
     * Getter method for the property <tt>userID</tt>
     * 
     * @return Returns the userID.
     */
    public BigInteger getUserID() {
        return userID;
    }

    /**
     * Setter method for the property <tt>userID</tt>
     * 
     * @param userID
     *            Sets the userID.
     */
    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }

    /**
     * Getter method for the property <tt>resTypeID</tt>
     * 
     * @return Returns the resTypeID.
     */
    public BigInteger getResTypeID() {
        return resTypeID;
    }

    /**
     * Setter method for the property <tt>resTypeID</tt>
     * 
     * @param resTypeID
     *            Sets the resTypeID.
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * Getter method for the property <tt>groupInfo</tt>
     * 
     * @return Returns the groupInfo.
     */
    public AsnGroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * Setter method for the property <tt>groupInfo</tt>
     * 
     * @param groupInfo
     *            Sets the groupInfo.
     */
    public void setGroupInfo(AsnGroupInfo groupInfo) {
        // Only one group is carried here, unlike the group list held by AsnLogicAggResInstInfo.
        this.groupInfo = groupInfo;
    }

    /**
     * Getter method for the property <tt>svRowNumType</tt>
     * 
     * @return Returns the svRowNumType.
     */
    public BigInteger getSvRowNumType() {
        return svRowNumType;
    }

    /**
     * Setter method for the property <tt>svRowNumType</tt>
     * 
     * @param svRowNumType
     *            Sets the svRowNumType.
     */
    public void setSvRowNumType(BigInteger svRowNumType) {
        // svRowNumType is a bare BigInteger with no range check, and its values are not defined in
        // this class.
        this.svRowNumType = svRowNumType;
    }

    /**
     * Getter method for the property <tt>lstOfSvRowNum</tt>
     * 
     * @return Returns the lstOfSvRowNum.
     */
    public AsnPMSIntList getLstOfSvRowNum() {
        // The row-number list starts empty and this returns the same instance each time, so
        // callers can add to it directly.
        return lstOfSvRowNum;
    }

    /**
     * Setter method for the property <tt>lstOfSvRowNum</tt>
     * 
     * @param lstOfSvRowNum
     *            Sets the lstOfSvRowNum.
     */
    public void setLstOfSvRowNum(AsnPMSIntList lstOfSvRowNum) {
        // Replaces that instance. A null argument leaves getLstOfSvRowNum returning null.
        this.lstOfSvRowNum = lstOfSvRowNum;
    }

    /**
     * Getter method for the property <tt>resStyleType</tt>
     * 
     * @return Returns the resStyleType.
     */
    public AsnResStyleType getResStyleType() {
        return resStyleType;
    }

    /**
     * Setter method for the property <tt>resStyleType</tt>
     * 
     * @param resStyleType
     *            Sets the resStyleType.
     */
    public void setResStyleType(AsnResStyleType resStyleType) {
        // resStyleType is an AsnResStyleType structure, not a BigInteger code like resTypeID. The
        // two are set separately.
        this.resStyleType = resStyleType;
    }

}
