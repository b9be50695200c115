/*
 * Record for one logical aggregation resource instance. It is the payload of
 * AsnCreateLogicAggResInstReq and the element type of AsnLogicAggResInstInfoList. It mixes four
 * BigInteger values (instance, resource type, granularity, template), two raw byte arrays for name
 * and description, and three list members for attributes, member instances and groups. The list
 * members are created empty at construction, while the BigInteger and byte array fields stay null
 * until set.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnLogicAggResInstInfo extends BaseFStruct {

    /**
     * 逻辑聚合资源实例ID
     */
    private BigInteger instID;

    /**
     * 资源类型ID
     */
    private BigInteger resTypeID;

    /**
     * 监控粒度
     */
    private BigInteger granularity;

    /**
     * 资源名称
     */
    private byte[] strResName;

    /**
     * 资源描述
     */
    private byte[] strResDesc;

    /**
     * 资源属性
     */
    private AsnPMSNameAndValueStringList lstResAttr = new AsnPMSNameAndValueStringList();

    /**
     * 加入到逻辑聚合实例资源中成员实例ID及其位置信息列表
     */
    private AsnMemberInfoList lstOfMemberInstID = new AsnMemberInfoList();

    /**
     * 分组信息
     */
    private AsnGroupInfoLst lstOfGroupInfo = new AsnGroupInfoLst();

    /**
     * 模板ID
     */
    private BigInteger templateID;

    /**
     * 默认的构造函数
     */
    public AsnLogicAggResInstInfo() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnLogicAggResInstInfo(AsnLogicAggResInstInfo arg) {
        super();
        // The three list initializers have run before this line, so copy starts with empty lists
        // and with null scalar and byte array fields.
        this.copy(arg);
    }

    /**
     * getInstID
     * 
     * @return BigInteger instID
     */
    public BigInteger getInstID() {
        // Null until set by setInstID or copy.
        return this.instID;
    }

    /**
     * setInstID
     * 
     * @param instID
     *            instID
     */
    public void setInstID(BigInteger instID) {
        this.instID = instID;
    }

    /**
     * getResTypeID
     * 
     * @return BigInteger resTypeID
     */
    public BigInteger getResTypeID() {
        return this.resTypeID;
    }

    /**
     * setResTypeID
     * 
     * @param resTypeID
     *            resTypeID
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * getGranularity
     * 
     * @return BigInteger granularity
     */
    public BigInteger getGranularity() {
        return this.granularity;
    }

    /**
     * setGranularity
     * 
     * @param granularity
     *            granularity
     */
    public void setGranularity(BigInteger granularity) {
        this.granularity = granularity;
    }

    /**
     * getStrResName
     * 
     * @return byte[] strResName
     */
    public byte[] getStrResName() {
        // Returns the stored array itself, so writing into it changes this record. No charset is
        // applied here, so the encoding is up to whoever fills and reads the bytes.
        return this.strResName;
    }

    /**
     * setStrResName
     * 
     * @param strResName
     *            strResName
     */
    public void setStrResName(byte[] strResName) {
        // Keeps the caller's array without copying, so later changes the caller makes to that
        // array show through this record.
        this.strResName = strResName;
    }

    /**
     * getStrResDesc
     * 
     * @return byte[] strResDesc
     */
    public byte[] getStrResDesc() {
        // Like the name, the description array is returned as stored and may be null.
        return this.strResDesc;
    }

    /**
     * setStrResDesc
     * 
     * @param strResDesc
     *            strResDesc
     */
    public void setStrResDesc(byte[] strResDesc) {
        this.strResDesc = strResDesc;
    }

    /**
     * getLstResAttr
     * 
     * @return AsnPMSNameAndValueStringList lstResAttr
     */
    public AsnPMSNameAndValueStringList getLstResAttr() {
        return this.lstResAttr;
    }

    /**
     * setLstResAttr
     * 
     * @param lstResAttr
     *            lstResAttr
     */
    public void setLstResAttr(AsnPMSNameAndValueStringList lstResAttr) {
        this.lstResAttr = lstResAttr;
    }

    /**
     * getLstOfMemberInstID
     * 
     * @return AsnMemberInfoList lstOfMemberInstID
     */
    public AsnMemberInfoList getLstOfMemberInstID() {
        // Returns the live member list, shared with any caller holding it.
        // AsnAddOrReMoveMemberOfLogicAggResInstReq uses the same AsnMemberInfoList type for its
        // member field.
        return this.lstOfMemberInstID;
    }

    /**
     * setLstOfMemberInstID
     * 
     * @param lstOfMemberInstID
     *            lstOfMemberInstID
     */
    public void setLstOfMemberInstID(AsnMemberInfoList lstOfMemberInstID) {
        this.lstOfMemberInstID = lstOfMemberInstID;
    }

    /**
     * getLstOfGroupInfo
     * 
     * @return AsnGroupInfoLst lstOfGroupInfo
     */
    public AsnGroupInfoLst getLstOfGroupInfo() {
        // Returns the group list created at construction unless setLstOfGroupInfo has replaced it.
        return this.lstOfGroupInfo;
    }

    /**
     * setLstOfGroupInfo
     * 
     * @param lstOfGroupInfo
     *            lstOfGroupInfo
     */
    public void setLstOfGroupInfo(AsnGroupInfoLst lstOfGroupInfo) {
        this.lstOfGroupInfo = lstOfGroupInfo;
    }

    /**
     * getTemplateID
     * 
     * @return BigInteger templateID
     */
    public BigInteger getTemplateID() {
        // templateID has no initializer, so this is null until set.
        return this.templateID;
    }

    /**
     * setTemplateID
     * 
     * @param templateID
     *            templateID
     */
    public void setTemplateID(BigInteger templateID) {
        this.templateID = templateID;
    }

}
