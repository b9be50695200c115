/*
 * Holds a bulk request that changes the schedule policy of selected rows: user, resource type, an
 * optional schedule id, optional start and end dates, the paging view, the row numbers and the
 * policy state. It uses explicit tagging under @NiClass. Only ischeduleId, startDate and endDate
 * are marked @Optional, with values 0, 1 and 2 and tagClass 2. Those three and the two BigInteger
 * fields start null, while the view, row list and policy state start as new empty objects.
 * Accessors store and return references with no checks.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnSchedulePolicyState;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;
import java.util.Calendar;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnBulkModifySchedulePolicyReq extends BaseFStruct {
    //用户ID
    private BigInteger userID;
    //资源类型
    private BigInteger resType;
    //策略标识
    @Optional(value = 0, tagClass = 2)
    private BigInteger ischeduleId;
    //开始时间
    @Optional(value = 1, tagClass = 2)
    private Calendar startDate;
    //结束时间
    @Optional(value = 2, tagClass = 2)
    private Calendar endDate;
    //分页体现
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();
    //选择的行号
    private AsnPMSIntList rowNumberLst = new AsnPMSIntList();
    //采集开关
    private AsnSchedulePolicyState schedPolicyState = new AsnSchedulePolicyState();

    /**
     * Constructor for a new value.
     */
    public AsnBulkModifySchedulePolicyReq() {
    }

    /** Copy constructor. */
    public AsnBulkModifySchedulePolicyReq(final AsnBulkModifySchedulePolicyReq arg) {
        copy(arg);
    }

    public BigInteger getUserID() {
        return userID;
    }

    public BigInteger getResType() {
        return resType;
    }

    public BigInteger getIscheduleId() {
        return ischeduleId;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public AsnSViewStruct getSlViewInfo() {
        return slViewInfo;
    }

    public AsnPMSIntList getRowNumberLst() {
        return rowNumberLst;
    }

    public AsnSchedulePolicyState getSchedPolicyState() {
        return schedPolicyState;
    }

    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }

    public void setResType(BigInteger resType) {
        this.resType = resType;
    }

    public void setIscheduleId(BigInteger ischeduleId) {
        this.ischeduleId = ischeduleId;
    }

    /**
     * Calendar is mutable and this setter keeps the caller's object, so changing that Calendar
     * after setStartDate also changes this request; setEndDate behaves the same way.
     */
    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setSlViewInfo(AsnSViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }

    public void setRowNumberLst(AsnPMSIntList rowNumberLst) {
        this.rowNumberLst = rowNumberLst;
    }

    /**
     * Passing null here leaves getSchedPolicyState returning null, since nothing restores the
     * initial instance.
     */
    public void setSchedPolicyState(AsnSchedulePolicyState schedPolicyState) {
        this.schedPolicyState = schedPolicyState;
    }
}
