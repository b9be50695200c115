/*
 * Carries an operation on monitor instances of one resource type, listed by row numbers in
 * rowNumList, for a user within a view. View info, user ID, resource type, row-number list and
 * resource style are always present. ID type, task ID and force-delete value are optional
 * BigInteger fields that stay null until set. It is an explicitly tagged BaseFStruct, filled by
 * setters or copied via the copy constructor.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 
 * 监控实例操作请求定义.
 * 
 *
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnMonitorInstOperReq extends BaseFStruct {

    private AsnSViewStruct slViewInfo = new AsnSViewStruct();

    private BigInteger userID;

    private BigInteger resType;

    /**
     * rowNumList and resStyle start as empty objects, so their getters are non-null on a fresh
     * request. Here resStyle is mandatory, while the same AsnResStyleType is optional in the
     * modify requests.
     */
    private AsnPMSIntList rowNumList = new AsnPMSIntList();

    private AsnResStyleType resStyle = new AsnResStyleType();

    /**
     * idType here is a plain optional BigInteger at tag 0, not the AsnIDType object used by the
     * modify requests.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger idType;

    @Optional(value = 1, tagClass = 2)
    private BigInteger taskID;

    /**
     * forceDelete is an optional number, tag 2 in class 2. This struct puts no limit on its value.
     */
    @Optional(value = 2, tagClass = 2)
    private BigInteger forceDelete;

    public AsnMonitorInstOperReq() {
        super();
    }

    public AsnMonitorInstOperReq(final AsnMonitorInstOperReq obj) {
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

    public BigInteger getResType() {
        return resType;
    }

    public void setResType(final BigInteger resType) {
        this.resType = resType;
    }

    public AsnPMSIntList getRowNumList() {
        return rowNumList;
    }

    public void setRowNumList(final AsnPMSIntList rowNumList) {
        this.rowNumList = rowNumList;
    }

    public AsnResStyleType getResStyle() {
        return resStyle;
    }

    public void setResStyle(final AsnResStyleType resStyle) {
        this.resStyle = resStyle;
    }

    public BigInteger getIdType() {
        return idType;
    }

    public void setIdType(final BigInteger idType) {
        this.idType = idType;
    }

    public BigInteger getTaskID() {
        return taskID;
    }

    public void setTaskID(final BigInteger taskID) {
        this.taskID = taskID;
    }

    public BigInteger getForceDelete() {
        return forceDelete;
    }

    public void setForceDelete(final BigInteger forceDelete) {
        this.forceDelete = forceDelete;
    }

}
