/*
 * Describes one SLA MIB attribute for display and editing: its identity and text, value bounds and
 * pattern, current and default values, allowed enum values, role and control type. Text values are
 * raw byte arrays and numeric codes are BigIntegers, and this class interprets none of them.
 * Accessors store and return references without copying or validation. The class uses explicit
 * tagging, and only strAppName and lstCondition carry the optional mark, with tags 0 and 1 of tag
 * class 2.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * SLA attribute
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnSLAAttrPara extends BaseFStruct {

    /** 属性id */
    private BigInteger attrID;
    /** 属性名字 */
    private byte[] strName;
    /** 属性描述 */
    private byte[] strDescr;
    /** 属性数据类型 */
    private BigInteger dataType;
    /** 属性最大值 */
    private byte[] strMaxValue;
    /** 属性最小值 */
    private byte[] strMinValue;
    /** 属性正则表达式 */
    private byte[] strRegEx;
    /** 是否可更改 */
    private BigInteger isEditable;
    /** 属性值 */
    private byte[] strValue;
    /** 属性缺省值 */
    private byte[] strDefaultValue;
    /** 属性值枚举列表 */
    private AsnMibLeafEnumLst lstValueEnum = new AsnMibLeafEnumLst();
    /** 1: normal 2: Target 3:rowstate */
    private AsnSLAEnumAttrRole mibType = new AsnSLAEnumAttrRole();
    /** 控件类型 */
    private BigInteger controlType;
    /** 能力，实现这个能力的app名字 */
    @Optional(value = 0, tagClass = 2)
    private byte[] strAppName;
    /** 条件 */
    @Optional(value = 1, tagClass = 2)
    private AsnPMSStringList lstCondition;
    /** 资源键名 */
    private byte[] strResKeyName;
    public AsnSLAAttrPara() {
    }

    /**
     * The copy constructor delegates to the inherited copy method; it assigns no fields itself.
     */
    public AsnSLAAttrPara(AsnSLAAttrPara pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getAttrID() {
        return attrID;
    }

    public byte[] getStrName() {
        return strName;
    }

    public byte[] getStrDescr() {
        return strDescr;
    }

    /**
     * The data type code is returned as stored; nothing in this class ties it to how the
     * byte-array values are read.
     */
    public BigInteger getDataType() {
        return dataType;
    }

    /**
     * The bound is returned as the bytes given; this class never compares strValue against it.
     */
    public byte[] getStrMaxValue() {
        return strMaxValue;
    }

    public byte[] getStrMinValue() {
        return strMinValue;
    }

    public byte[] getStrRegEx() {
        return strRegEx;
    }

    /**
     * Any BigInteger can be stored here, not only two flag values, since setIsEditable does not
     * check it.
     */
    public BigInteger getIsEditable() {
        return isEditable;
    }

    public byte[] getStrValue() {
        return strValue;
    }

    public byte[] getStrDefaultValue() {
        return strDefaultValue;
    }

    /**
     * Returns the list created at construction unless it was replaced, so it is non-null unless
     * setLstValueEnum was given null.
     */
    public AsnMibLeafEnumLst getLstValueEnum() {
        return lstValueEnum;
    }

    /**
     * On a fresh instance the role object holds 0, which equals none of the AsnSLAEnumAttrRole
     * constants 1 to 6.
     */
    public AsnSLAEnumAttrRole getMibType() {
        return mibType;
    }

    public BigInteger getControlType() {
        return controlType;
    }

    /**
     * Null unless set, because this optional field has no initializer.
     */
    public byte[] getStrAppName() {
        return strAppName;
    }

    /**
     * Unlike lstValueEnum, this optional list has no initializer and stays null until
     * setLstCondition is called.
     */
    public AsnPMSStringList getLstCondition() {
        return lstCondition;
    }

    public byte[] getStrResKeyName() {
        return strResKeyName;
    }

    public void setAttrID(BigInteger attrID) {
        this.attrID = attrID;
    }

    public void setStrName(byte[] strName) {
        this.strName = strName;
    }

    public void setStrDescr(byte[] strDescr) {
        this.strDescr = strDescr;
    }

    public void setDataType(BigInteger dataType) {
        this.dataType = dataType;
    }

    public void setStrMaxValue(byte[] strMaxValue) {
        this.strMaxValue = strMaxValue;
    }

    public void setStrMinValue(byte[] strMinValue) {
        this.strMinValue = strMinValue;
    }

    public void setStrRegEx(byte[] strRegEx) {
        this.strRegEx = strRegEx;
    }

    public void setIsEditable(BigInteger isEditable) {
        this.isEditable = isEditable;
    }

    public void setStrValue(byte[] strValue) {
        this.strValue = strValue;
    }

    public void setStrDefaultValue(byte[] strDefaultValue) {
        this.strDefaultValue = strDefaultValue;
    }

    public void setLstValueEnum(AsnMibLeafEnumLst lstValueEnum) {
        this.lstValueEnum = lstValueEnum;
    }

    /**
     * Replaces the role object itself; to change only the code, call setValue on the role returned
     * by getMibType instead.
     */
    public void setMibType(AsnSLAEnumAttrRole mibType) {
        this.mibType = mibType;
    }

    public void setControlType(BigInteger controlType) {
        this.controlType = controlType;
    }

    public void setStrAppName(byte[] strAppName) {
        this.strAppName = strAppName;
    }

    public void setLstCondition(AsnPMSStringList lstCondition) {
        this.lstCondition = lstCondition;
    }

    public void setStrResKeyName(byte[] strResKeyName) {
        this.strResKeyName = strResKeyName;
    }
    

}
