/*
 * Holds the fields of a bulk modify request: user, resource type, template, paging view, selected
 * row numbers and an optional backup template. It extends BaseFStruct under @NiClass, and its
 * state is set and read only through plain getters and setters that do no checks. The paging view
 * and row list start as new empty objects, so their getters return non-null until a setter
 * replaces them. The BigInteger fields start null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnBulkModifyReq extends BaseFStruct {
    //用户ID
    private BigInteger userID;
    //资源类型
    private BigInteger resType;
    //模板ID
    private BigInteger templId;
    //分页体现
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();
    //选择的行号
    private AsnPMSIntList rowNumberLst = new AsnPMSIntList();
    //备份模板ID
    @Optional(value = 2, tagClass = 0)
    private BigInteger backupTemplId;

    /**
     * Constructor for a new value.
     */
    public AsnBulkModifyReq() {
    }

    /** Copy constructor. */
    public AsnBulkModifyReq(final AsnBulkModifyReq arg) {
        copy(arg);
    }

    public BigInteger getUserID() {
        return userID;
    }

    public BigInteger getResType() {
        return resType;
    }

    public BigInteger getTemplId() {
        return templId;
    }

    public AsnSViewStruct getSlViewInfo() {
        return slViewInfo;
    }

    public AsnPMSIntList getRowNumberLst() {
        return rowNumberLst;
    }

    public BigInteger getBackupTemplId() {
        return backupTemplId;
    }

    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }

    public void setResType(BigInteger resType) {
        this.resType = resType;
    }

    public void setTemplId(BigInteger templId) {
        this.templId = templId;
    }

    public void setSlViewInfo(AsnSViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }

    /**
     * Stores the given list object itself rather than a copy, so later changes the caller makes to
     * that list show up in this request.
     */
    public void setRowNumberLst(AsnPMSIntList rowNumberLst) {
        this.rowNumberLst = rowNumberLst;
    }

    public void setBackupTemplId(BigInteger backupTemplId) {
        this.backupTemplId = backupTemplId;
    }
}
