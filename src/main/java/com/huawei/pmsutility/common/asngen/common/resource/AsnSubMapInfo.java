package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 设备子图
 * SubMapInfo ::= SEQUENCE
 * {
 * strSubMapID AsnMapID,//子图ID
 * strSubMapName VisibleString,//子图名
 * subMapTypeID AsnMapTypeID,//map type
 * strParentSubMapID AsnMapID ::= OPTIONAL,
 * asnSubMapLst AsnSubMapInfoLst ::= OPTIONAL,//子图列表
 * deviceIDLst AsnDevIDLst ::= OPTIONAL//设备列表
 * }
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnSubMapInfo extends BaseFStruct {

    /**
     * The three mandatory members start null as well; the no-arg constructor creates no objects.
     */
    private byte[] strSubMapID;

    private byte[] strSubMapName;

    private BigInteger subMapTypeID;

    /**
     * Optional members carry tag values 0 to 2 in declaration order and stay null until set.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] strParentSubMapID;

    /**
     * Each element is itself an AsnSubMapInfo, so sub-maps can nest to any depth; nothing here
     * links a child to its parent, strParentSubMapID has to be set by the caller.
     */
    @Optional(value = 1, tagClass = 2)
    private AsnSubMapInfoLst asnSubMapLst;

    @Optional(value = 2, tagClass = 2)
    private AsnDevIDLst deviceIDLst;

    public AsnSubMapInfo(){}

    public AsnSubMapInfo(AsnSubMapInfo source) {
        copy(source);
    }

    /**
     * 子图ID <br/>
     *
     * @return 子图ID
     **/
    public byte[] getStrSubMapID() {
        return strSubMapID;
    }

    /**
     * 子图ID <br/>
     *
     * @param strSubMapID 子图ID
     **/
    public void setStrSubMapID(byte[] strSubMapID) {
        this.strSubMapID = strSubMapID;
    }

    /**
     * 子图名 <br/>
     *
     * @return 子图名
     **/
    public byte[] getStrSubMapName() {
        return strSubMapName;
    }

    /**
     * 子图名 <br/>
     *
     * @param strSubMapName 子图名
     **/
    public void setStrSubMapName(byte[] strSubMapName) {
        this.strSubMapName = strSubMapName;
    }

    /**
     * map type <br/>
     *
     * @return map type
     **/
    public BigInteger getSubMapTypeID() {
        return subMapTypeID;
    }

    /**
     * map type <br/>
     *
     * @param subMapTypeID map type
     **/
    public void setSubMapTypeID(BigInteger subMapTypeID) {
        this.subMapTypeID = subMapTypeID;
    }

    /**
     * 获取parentSubMapID
     *
     * @return 返回parentSubMapID
     **/
    public byte[] getStrParentSubMapID() {
        return this.strParentSubMapID;
    }

    /**
     * 设置parentSubMapID
     *
     * @param strParentSubMapID 对strParentSubMapID进行赋值
     **/
    public void setStrParentSubMapID(final byte[] strParentSubMapID) {
        this.strParentSubMapID = strParentSubMapID;
    }

    /**
     * 获取asnSubMapLst
     *
     * @return 返回asnSubMapLst
     **/
    public AsnSubMapInfoLst getAsnSubMapLst() {
        // Returns null when no sub-map list was set, so check before iterating.
        return this.asnSubMapLst;
    }

    /**
     * 设置asnSubMapLst
     *
     * @param asnSubMapLst 对asnSubMapLst进行赋值
     **/
    public void setAsnSubMapLst(final AsnSubMapInfoLst asnSubMapLst) {
        this.asnSubMapLst = asnSubMapLst;
    }

    /**
     * 获取deviceIDLst
     *
     * @return 返回deviceIDLst
     **/
    public AsnDevIDLst getDeviceIDLst() {
        // Returns null when no device list was set.
        return this.deviceIDLst;
    }

    /**
     * 设置deviceIDLst
     *
     * @param deviceIDLst 对deviceIDLst进行赋值
     **/
    public void setDeviceIDLst(final AsnDevIDLst deviceIDLst) {
        this.deviceIDLst = deviceIDLst;
    }
}
