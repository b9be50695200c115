/*
 * Builds a batch request that changes several monitor instances of one resource type in a single
 * message. The view info, user ID, ID type, optional resource style and resource type ID frame the
 * call, and valueList carries the AsnModifyMonitorInstanceInfo entries. It is an explicitly tagged
 * BaseFStruct, filled through setters or copied through the copy constructor.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnIDType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 
 * 批量修改监控实例请求定义.
 * 
 *
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnModifyMonitorInstanceListReq extends BaseFStruct {

    /**
     * slViewInfo and idType start as empty objects, so their getters are non-null on a fresh
     * request. userID and resourceTypeID start null until set.
     */
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();

    private BigInteger userID;

    private AsnIDType idType = new AsnIDType();

    /**
     * restyle is the only optional member, tag 0 in class 2, and stays null until setRestyle runs.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnResStyleType restyle;

    private BigInteger resourceTypeID;

    /**
     * Starts as an empty list. The getter returns this stored list itself, so entries put into the
     * returned list belong to this request.
     */
    private AsnModifyMonitorInstanceInfoList valueList =
            new AsnModifyMonitorInstanceInfoList();

    public AsnModifyMonitorInstanceListReq() {
        super();
    }

    public AsnModifyMonitorInstanceListReq(final AsnModifyMonitorInstanceListReq obj) {
        super();
        this.copy(obj);
    }

    public AsnSViewStruct getSlViewInfo() {
        return slViewInfo;
    }

    public void setSlViewInfo(final AsnSViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }

    public BigInteger getUserID() {
        return userID;
    }

    public void setUserID(final BigInteger userID) {
        this.userID = userID;
    }

    public AsnIDType getIdType() {
        return idType;
    }

    public void setIdType(final AsnIDType idType) {
        this.idType = idType;
    }

    public AsnResStyleType getRestyle() {
        return restyle;
    }

    public void setRestyle(final AsnResStyleType restyle) {
        this.restyle = restyle;
    }

    public BigInteger getResourceTypeID() {
        return resourceTypeID;
    }

    public void setResourceTypeID(final BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

    public AsnModifyMonitorInstanceInfoList getValueList() {
        return valueList;
    }

    public void setValueList(final AsnModifyMonitorInstanceInfoList valueList) {
        this.valueList = valueList;
    }

}
