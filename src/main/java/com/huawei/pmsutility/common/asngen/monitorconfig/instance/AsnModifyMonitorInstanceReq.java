/*
 * Carries a request to change one monitor instance, named by id and idType, for userID within
 * slViewInfo. The view, user, ID, ID type and group list are always present. The other eleven
 * settings are optional: resource style, schedule, template, start and end dates, template type,
 * collection period, SLA parameters, name, remarks and extended resource attributes. Each optional
 * field has no initializer, so an unset one stays null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnIDType;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTemplateType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * 
 * 修改监控实例请求定义.
 * 
 *
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnModifyMonitorInstanceReq extends BaseFStruct {

    /**
     * slViewInfo, idType and groupLst start as empty objects, so their getters return non-null
     * values on a fresh request. userID and id start null.
     */
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();

    private BigInteger userID;

    private BigInteger id;

    private AsnIDType idType = new AsnIDType();

    /**
     * The optional fields carry tag numbers 0 to 10 in tag class 2. Each number is used once, and
     * the numbers rise in declaration order. The mandatory groupLst sits between tags 9 and 10
     * with no tag of its own.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnResStyleType resStyle;

    @Optional(value = 1, tagClass = 2)
    private BigInteger scheduleId;

    @Optional(value = 2, tagClass = 2)
    private BigInteger templateId;

    /**
     * startDate and endDate keep the caller's Calendar objects as given. A later change to a
     * Calendar that was passed in, or to one returned by a getter, alters this request.
     */
    @Optional(value = 3, tagClass = 2)
    private Calendar startDate;

    @Optional(value = 4, tagClass = 2)
    private Calendar endDate;

    @Optional(value = 5, tagClass = 2)
    private AsnTemplateType tmplType;

    @Optional(value = 6, tagClass = 2)
    private AsnPmsPeriod collectPeriod;

    @Optional(value = 7, tagClass = 2)
    private AsnTestPathTypeSLAParamLst slaParaLst;

    /**
     * instanceName and remarks are raw byte arrays. They are stored and returned as the same array
     * references, with no copying or character decoding here.
     */
    @Optional(value = 8, tagClass = 2)
    private byte[] instanceName;

    @Optional(value = 9, tagClass = 2)
    private byte[] remarks;

    /**
     * groupLst is the only mandatory member after the optional block. It starts empty, so leaving
     * it untouched gives an empty list rather than null.
     */
    private AsnGroupInfoLst groupLst = new AsnGroupInfoLst();

    /**
     * resExtAttrList is optional with tag 10 and, unlike groupLst, stays null until set.
     */
    @Optional(value = 10, tagClass = 2)
    private AsnPMSNameAndValueStringList resExtAttrList;

    public AsnModifyMonitorInstanceReq() {
        super();
    }

    /**
     * Starts with the default field values and then passes the source to the inherited copy
     * method.
     */
    public AsnModifyMonitorInstanceReq(final AsnModifyMonitorInstanceReq obj) {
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

    public BigInteger getId() {
        return id;
    }

    public void setId(final BigInteger id) {
        this.id = id;
    }

    public AsnIDType getIdType() {
        return idType;
    }

    public void setIdType(final AsnIDType idType) {
        this.idType = idType;
    }

    public AsnResStyleType getResStyle() {
        return resStyle;
    }

    public void setResStyle(final AsnResStyleType resStyle) {
        this.resStyle = resStyle;
    }

    public BigInteger getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(final BigInteger scheduleId) {
        this.scheduleId = scheduleId;
    }

    public BigInteger getTemplateId() {
        return templateId;
    }

    public void setTemplateId(final BigInteger templateId) {
        this.templateId = templateId;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(final Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(final Calendar endDate) {
        this.endDate = endDate;
    }

    public AsnTemplateType getTmplType() {
        return tmplType;
    }

    public void setTmplType(final AsnTemplateType tmplType) {
        this.tmplType = tmplType;
    }

    public AsnPmsPeriod getCollectPeriod() {
        return collectPeriod;
    }

    public void setCollectPeriod(final AsnPmsPeriod collectPeriod) {
        this.collectPeriod = collectPeriod;
    }

    public AsnTestPathTypeSLAParamLst getSlaParaLst() {
        return slaParaLst;
    }

    public void setSlaParaLst(final AsnTestPathTypeSLAParamLst slaParaLst) {
        this.slaParaLst = slaParaLst;
    }

    public byte[] getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(final byte[] instanceName) {
        this.instanceName = instanceName;
    }

    public byte[] getRemarks() {
        return remarks;
    }

    public void setRemarks(final byte[] remarks) {
        this.remarks = remarks;
    }

    public AsnGroupInfoLst getGroupLst() {
        return groupLst;
    }

    public void setGroupLst(final AsnGroupInfoLst groupLst) {
        this.groupLst = groupLst;
    }

    public AsnPMSNameAndValueStringList getResExtAttrList() {
        return resExtAttrList;
    }

    public void setResExtAttrList(final AsnPMSNameAndValueStringList resExtAttrList) {
        this.resExtAttrList = resExtAttrList;
    }

}
