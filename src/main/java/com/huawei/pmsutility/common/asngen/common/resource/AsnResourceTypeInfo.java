package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnNameIDList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnRoleList;
import com.huawei.pmsutility.common.asngen.common.instance.AsnNELevelSupport;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 资源类型信息
 * AsnResourceTypeInfo ::= SEQUENCE {
 * resTypeID INTEGER,
 * -- 资源ID号
 * tdtResTypeList AsnTDTResTypeList,
 * --对应于提供网管的T-D-T资源
 * resTypeName VisibleString,
 * --资源类型名
 * resTypeStyle AsnResStyleType,
 * --资源风格
 * clientPlugIn VisibleString, --客户端插件
 * dataQueryPlugin VisibleString, --数据查询
 * lstStDevTypeAndVer AsnStDevTypeAndVerList, --网元类型和版本
 * lstResourceSubTypes AsnNameIDList,
 * --资源子类型列表
 * tdtNameList AsnPMSStringList,
 * --T-D-T名称
 * enNELevelSupport AsnNELevelSupport, --网元级别支持
 * rtpSupported INTEGER, --是否支持实时性能
 * isKPISupported INTEGER, --是否支持KPI监测
 * isUnmonitorSupported INTEGER, --对于资源，是否无需监测
 * isResAggSupported INTEGER, --是否支持资源聚合
 * isHAAPResType INTEGER, --是否HA或AP类型
 * generatePolicy INTEGER OPTIONAL, --生成策略
 * --资源子类型的默认基表策略
 * lstRole AsnRoleList OPTIONAL, --角色列表
 * tmplSuppStyle INTEGER OPTIONAL, --模板是否支持风格和版本号
 * defTmplSuppStyle INTEGER OPTIONAL, --缺省模板是否支持风格和版本号
 * isAdvConfigSupported INTEGER OPTIONAL, --是否支持高级配置
 * isIndiRoleSupported INTEGER OPTIONAL --是否支持角色
 * }
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResourceTypeInfo extends BaseFStruct {

    //AsnInteger resTypeID AsnResourceTypeID
    private BigInteger resTypeID;

    //AsnTDTResTypeList tdtResTypeList
    private AsnTDTResTypeList tdtResTypeList = new AsnTDTResTypeList();

    //VisibleString resTypeName
    private byte[] resTypeName;

    //AsnResStyleType resTypeStyle:
    private AsnResStyleType resTypeStyle = new AsnResStyleType();

    //VisibleString clientPlugIn
    private byte[] clientPlugIn;

    //VisibleString dataQueryPlugin
    private byte[] dataQueryPlugin;

    //AsnStDevTypeAndVerList lstStDevTypeAndVer
    private AsnStDevTypeAndVerList lstStDevTypeAndVer = new AsnStDevTypeAndVerList();

    //AsnNameIDList lstResourceSubTypes
    private AsnNameIDList lstResourceSubTypes = new AsnNameIDList();

    //AsnPMSStringList tdtNameList
    private AsnPMSStringList tdtNameList = new AsnPMSStringList();

    //AsnNELevelSupport enNELevelSupport
    private AsnNELevelSupport enNELevelSupport = new AsnNELevelSupport();

    //AsnInteger rtpSupported
    private BigInteger rtpSupported;

    //AsnInteger isKPISupported
    private BigInteger isKPISupported;

    //AsnInteger isUnmonitorSupported
    private BigInteger isUnmonitorSupported;

    //AsnInteger isResAggSupported
    private BigInteger isResAggSupported;

    //AsnInteger isHAAPResType
    private BigInteger isHAAPResType;

    //   AsnGeneratePolicy         generatePolicy OPTIONAL
    @Optional(value = 0, tagClass = 2)
    private BigInteger generatePolicy;
	
    //   AsnRoleList               lstRole OPTIONAL
    @Optional(value = 1, tagClass = 2)
    private AsnRoleList lstRole;
	
    //   AsnInteger                tmplSuppStyle OPTIONAL
    @Optional(value = 2, tagClass = 2)
    private BigInteger tmplSuppStyle;

    //   AsnInteger                defTmplSuppStyle OPTIONAL
    @Optional(value = 3, tagClass = 2)
    private BigInteger defTmplSuppStyle;

    //   AsnInteger                isAdvConfigSupported OPTIONAL
    @Optional(value = 4, tagClass = 2)
    private BigInteger isAdvConfigSupported;

    //   AsnInteger                isIndiRoleSupported OPTIONAL
    @Optional(value = 5, tagClass = 2)
    private BigInteger isIndiRoleSupported;

    /**
     * List and struct members start as new empty objects, while INTEGER members, VisibleString
     * byte arrays and all six optional members start null.
     */
    public AsnResourceTypeInfo() {
    }

    /**
     * Takes its field values from source through the inherited copy; this class adds no copying of
     * its own.
     */
    public AsnResourceTypeInfo(AsnResourceTypeInfo source) {
        copy(source);
    }

    /**
     * 资源ID号 <br/>
     *
     * @return 资源ID号
     **/
    public BigInteger getResTypeID() {
        // Null until setResTypeID is called.
        return resTypeID;
    }

    /**
     * 资源ID号 <br/>
     *
     * @param resTypeID 资源ID号
     **/
    public void setResTypeID(BigInteger resTypeID) {
        // Stores the value as given; neither this nor any other setter here checks for null or
        // range.
        this.resTypeID = resTypeID;
    }

    /**
     * 对应于提供网管的T-D-T资源 <br/>
     *
     * @return 对应于提供网管的T-D-T资源
     **/
    public AsnTDTResTypeList getTdtResTypeList() {
        // Returns the live list, not a copy; adding entries through it changes this object.
        return tdtResTypeList;
    }

    /**
     * 对应于提供网管的T-D-T资源 <br/>
     *
     * @param tdtResTypeList 对应于提供网管的T-D-T资源
     **/
    public void setTdtResTypeList(AsnTDTResTypeList tdtResTypeList) {
        // Replaces the list built at construction; passing null makes the getter return null, and
        // the same holds for every struct or list setter below.
        this.tdtResTypeList = tdtResTypeList;
    }

    /**
     * 资源类型名 <br/>
     *
     * @return 资源类型名
     **/
    public byte[] getResTypeName() {
        // Returns the stored array itself, so writing into it changes this object.
        return resTypeName;
    }

    /**
     * 资源类型名 <br/>
     *
     * @param resTypeName 资源类型名
     **/
    public void setResTypeName(byte[] resTypeName) {
        // Keeps the caller's array without copying, so later changes by the caller show here;
        // clientPlugIn and dataQueryPlugin behave the same way.
        this.resTypeName = resTypeName;
    }

    /**
     * 资源风格 <br/>
     *
     * @return 资源风格
     **/
    public AsnResStyleType getResTypeStyle() {
        return resTypeStyle;
    }

    /**
     * 资源风格 <br/>
     *
     * @param resTypeStyle 资源风格
     **/
    public void setResTypeStyle(AsnResStyleType resTypeStyle) {
        this.resTypeStyle = resTypeStyle;
    }

    /**
     * 客户端插件 <br/>
     *
     * @return 客户端插件
     **/
    public byte[] getClientPlugIn() {
        return clientPlugIn;
    }

    /**
     * 客户端插件 <br/>
     *
     * @param clientPlugIn 客户端插件
     **/
    public void setClientPlugIn(byte[] clientPlugIn) {
        this.clientPlugIn = clientPlugIn;
    }

    /**
     * 数据查询 <br/>
     *
     * @return 数据查询
     **/
    public byte[] getDataQueryPlugin() {
        return dataQueryPlugin;
    }

    /**
     * 数据查询 <br/>
     *
     * @param dataQueryPlugin 数据查询
     **/
    public void setDataQueryPlugin(byte[] dataQueryPlugin) {
        this.dataQueryPlugin = dataQueryPlugin;
    }

    /**
     * 网元类型和版本 <br/>
     *
     * @return 网元类型和版本
     **/
    public AsnStDevTypeAndVerList getLstStDevTypeAndVer() {
        return lstStDevTypeAndVer;
    }

    /**
     * 网元类型和版本 <br/>
     *
     * @param lstStDevTypeAndVer 网元类型和版本
     **/
    public void setLstStDevTypeAndVer(AsnStDevTypeAndVerList lstStDevTypeAndVer) {
        this.lstStDevTypeAndVer = lstStDevTypeAndVer;
    }

    /**
     * 资源子类型列表 <br/>
     *
     * @return 资源子类型列表
     **/
    public AsnNameIDList getLstResourceSubTypes() {
        return lstResourceSubTypes;
    }

    /**
     * 资源子类型列表 <br/>
     *
     * @param lstResourceSubTypes 资源子类型列表
     **/
    public void setLstResourceSubTypes(AsnNameIDList lstResourceSubTypes) {
        this.lstResourceSubTypes = lstResourceSubTypes;
    }

    /**
     * T-D-T名称 <br/>
     *
     * @return T-D-T名称
     **/
    public AsnPMSStringList getTdtNameList() {
        return tdtNameList;
    }

    /**
     * T-D-T名称 <br/>
     *
     * @param tdtNameList T-D-T名称
     **/
    public void setTdtNameList(AsnPMSStringList tdtNameList) {
        this.tdtNameList = tdtNameList;
    }

    /**
     * 网元级别支持 <br/>
     *
     * @return 网元级别支持
     **/
    public AsnNELevelSupport getEnNELevelSupport() {
        // Never null unless setEnNELevelSupport was given null.
        return enNELevelSupport;
    }

    /**
     * 网元级别支持 <br/>
     *
     * @param enNELevelSupport 网元级别支持
     **/
    public void setEnNELevelSupport(AsnNELevelSupport enNELevelSupport) {
        this.enNELevelSupport = enNELevelSupport;
    }

    /**
     * 是否支持实时性能 <br/>
     *
     * @return 是否支持实时性能
     **/
    public BigInteger getRtpSupported() {
        return rtpSupported;
    }

    /**
     * 是否支持实时性能 <br/>
     *
     * @param rtpSupported 是否支持实时性能
     **/
    public void setRtpSupported(BigInteger rtpSupported) {
        // Flag fields are plain INTEGERs; any value, negative or null included, is accepted as is.
        this.rtpSupported = rtpSupported;
    }

    /**
     * 是否支持KPI监测 <br/>
     *
     * @return 是否支持KPI监测
     **/
    public BigInteger getIsKPISupported() {
        return isKPISupported;
    }

    /**
     * 是否支持KPI监测 <br/>
     *
     * @param isKPISupported 是否支持KPI监测
     **/
    public void setIsKPISupported(BigInteger isKPISupported) {
        this.isKPISupported = isKPISupported;
    }

    /**
     * 对于资源，是否无需监测 <br/>
     *
     * @return 对于资源，是否无需监测
     **/
    public BigInteger getIsUnmonitorSupported() {
        return isUnmonitorSupported;
    }

    /**
     * 对于资源，是否无需监测 <br/>
     *
     * @param isUnmonitorSupported 对于资源，是否无需监测
     **/
    public void setIsUnmonitorSupported(BigInteger isUnmonitorSupported) {
        this.isUnmonitorSupported = isUnmonitorSupported;
    }

    /**
     * 是否支持资源聚合 <br/>
     *
     * @return 是否支持资源聚合
     **/
    public BigInteger getIsResAggSupported() {
        return isResAggSupported;
    }

    /**
     * 是否支持资源聚合 <br/>
     *
     * @param isResAggSupported 是否支持资源聚合
     **/
    public void setIsResAggSupported(BigInteger isResAggSupported) {
        this.isResAggSupported = isResAggSupported;
    }

    /**
     * 是否HA或AP类型 <br/>
     *
     * @return 是否HA或AP类型
     **/
    public BigInteger getIsHAAPResType() {
        return isHAAPResType;
    }

    /**
     * 是否HA或AP类型 <br/>
     *
     * @param isHAAPResType 是否HA或AP类型
     **/
    public void setIsHAAPResType(BigInteger isHAAPResType) {
        this.isHAAPResType = isHAAPResType;
    }

    /**
     * 生成策略 <br/>
     *
     * @return 生成策略
     **/
    public BigInteger getGeneratePolicy() {
        // Optional member with tag value 0; null until set, unlike the mandatory lists.
        return generatePolicy;
    }

    /**
     * 生成策略 <br/>
     *
     * @param generatePolicy 生成策略
     **/
    public void setGeneratePolicy(BigInteger generatePolicy) {
        this.generatePolicy = generatePolicy;
    }

    /**
     * 角色列表
     **/
    public AsnRoleList getLstRole() {
        // Unlike the other lists in this class, lstRole is optional with tag value 1 and starts
        // null, so check for null before iterating.
        return lstRole;
    }

    public void setLstRole(AsnRoleList lstRole) {
        // Passing null leaves the optional role list unset.
        this.lstRole = lstRole;
    }

    /**
     * 模板风格
     **/
    public BigInteger getTmplSuppStyle() {
        // Optional with tag value 2; null until set.
        return tmplSuppStyle;
    }

    public void setTmplSuppStyle(BigInteger tmplSuppStyle) {
        this.tmplSuppStyle = tmplSuppStyle;
    }

    /**
     * 缺省模板风格
     **/
    public BigInteger getDefTmplSuppStyle() {
        // Optional with tag value 3; null until set.
        return defTmplSuppStyle;
    }

    public void setDefTmplSuppStyle(BigInteger defTmplSuppStyle) {
        this.defTmplSuppStyle = defTmplSuppStyle;
    }

    /**
     * 高级属性是否支持
     **/
    public BigInteger getIsAdvConfigSupported() {
        // Optional with tag value 4; null until set.
        return isAdvConfigSupported;
    }

    public void setIsAdvConfigSupported(BigInteger isAdvConfigSupported) {
        this.isAdvConfigSupported = isAdvConfigSupported;
    }

    /**
     * 是否支持角色
     **/
    public BigInteger getIsIndiRoleSupported() {
        // Optional with tag value 5, the last member of the SEQUENCE.
        return isIndiRoleSupported;
    }

    public void setIsIndiRoleSupported(BigInteger isIndiRoleSupported) {
        this.isIndiRoleSupported = isIndiRoleSupported;
    }
}
