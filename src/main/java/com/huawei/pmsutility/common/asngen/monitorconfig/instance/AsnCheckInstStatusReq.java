/*
 * Holds a request that checks the status of selected instances, with the user, resource type,
 * paging view and chosen row numbers. It is a @NiClass BaseFStruct with no @Optional fields and
 * only plain accessors.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCheckInstStatusReq extends BaseFStruct {
    
    //用户ID
    private BigInteger userID;
    
    //资源类型
    private BigInteger resType;
    
    //分页标识
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();
    
    //选择的行号
    private AsnPMSIntList rowNumberLst = new AsnPMSIntList();
    
    /**
     * Constructor for a new value.
     */
    public AsnCheckInstStatusReq() {
    }
    
    /** Copy constructor. */
    public AsnCheckInstStatusReq(final AsnCheckInstStatusReq arg) {
        copy(arg);
    }

    public BigInteger getUserID() {
        return userID;
    }


    public BigInteger getResType() {
        return resType;
    }


    /**
     * The view starts as a new empty object, so this returns non-null unless setSlViewInfo was
     * given null.
     */
    public AsnSViewStruct getSlViewInfo() {
        return slViewInfo;
    }


    public AsnPMSIntList getRowNumberLst() {
        return rowNumberLst;
    }


    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }


    public void setResType(BigInteger resType) {
        this.resType = resType;
    }


    public void setSlViewInfo(AsnSViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }


    /**
     * Keeps the caller's list object, not a copy, so both sides see later edits to it.
     */
    public void setRowNumberLst(AsnPMSIntList rowNumberLst) {
        this.rowNumberLst = rowNumberLst;
    }
}
