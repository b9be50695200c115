/*
 * Holds a request that creates a monitor instance. It carries the paging view, user, an optional
 * schedule id, start and end dates, an optional resource type list, the resources, the template
 * list, groups, resource style, and several flags and ids. It uses explicit tagging under
 * @NiClass. scheduleId, resTypeList and hasService are marked @Optional with values 0, 1 and 2.
 * Nested structures start as new empty objects and the dates start at construction time, so their
 * getters are non-null by default. The BigInteger ids and resTypeList start null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResTypeList;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTmplInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnCreateMonitorInstanceReq extends BaseFStruct {
    //分页
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();
    //用户ID
    private BigInteger userID;
    //策略ID
    @Optional(value = 0, tagClass = 2)
    private BigInteger scheduleId;
    //开始时间
    private Calendar startDate = new GregorianCalendar();
    //结束时间
    private Calendar endDate = new GregorianCalendar();
    //资源基本类型
    @Optional(value = 1, tagClass = 2)
    private AsnTDTResTypeList resTypeList;
    //资源实例的对象列表
    private AsnResourceList resourceInfoLst = new AsnResourceList();
    //监测指标列表(策略)监测指标集的资源ID
    private AsnTmplInfoList tmplInfoList = new AsnTmplInfoList();
    //是不是批量策略
    private boolean gerneral;
    //资源类型
    private BigInteger resTypeID;
    //通用资源样式
    private AsnResStyleType resStyle = new AsnResStyleType();
    //分组列表
    private AsnGroupInfoLst groupLst = new AsnGroupInfoLst();
    //服务拓扑
    @Optional(value = 2, tagClass = 2)
    private boolean hasService;
    private boolean _hasService = false;
    //标识是否是NPMS实例
    private BigInteger isNPMSInstance;
    //是否是subscribe实例
    public BigInteger isSubscribeInstance;

    public AsnCreateMonitorInstanceReq() {
    }

    public AsnCreateMonitorInstanceReq(final AsnCreateMonitorInstanceReq arg) {
        copy(arg);
    }

    public AsnSViewStruct getSlViewInfo() {
        return slViewInfo;
    }

    public BigInteger getUserID() {
        return userID;
    }

    public BigInteger getScheduleId() {
        return scheduleId;
    }

    /**
     * new GregorianCalendar() takes the current time in the default time zone, so both dates equal
     * the moment the request was built until setStartDate or setEndDate replaces them.
     */
    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public AsnTDTResTypeList getResTypeList() {
        return resTypeList;
    }

    public AsnResourceList getResourceInfoLst() {
        return resourceInfoLst;
    }

    public AsnTmplInfoList getTmplInfoList() {
        return tmplInfoList;
    }

    /**
     * gerneral starts false, and nothing else in this class reads or derives it.
     */
    public boolean isGerneral() {
        return gerneral;
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public AsnResStyleType getResStyle() {
        return resStyle;
    }

    public AsnGroupInfoLst getGroupLst() {
        return groupLst;
    }

    public boolean isHasService() {
        return hasService;
    }

    public boolean is_hasService() {
        return _hasService;
    }

    public BigInteger getIsNPMSInstance() {
        return isNPMSInstance;
    }

    public BigInteger getIsSubscribeInstance() {
        return isSubscribeInstance;
    }

    public void setSlViewInfo(AsnSViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }

    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }

    public void setScheduleId(BigInteger scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Keeps the caller's Calendar object, and Calendar is mutable, so later changes to it by the
     * caller alter this request's date.
     */
    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setResTypeList(AsnTDTResTypeList resTypeList) {
        this.resTypeList = resTypeList;
    }

    public void setResourceInfoLst(AsnResourceList resourceInfoLst) {
        this.resourceInfoLst = resourceInfoLst;
    }

    public void setTmplInfoList(AsnTmplInfoList tmplInfoList) {
        this.tmplInfoList = tmplInfoList;
    }

    public void setGerneral(boolean gerneral) {
        this.gerneral = gerneral;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setResStyle(AsnResStyleType resStyle) {
        this.resStyle = resStyle;
    }

    public void setGroupLst(AsnGroupInfoLst groupLst) {
        this.groupLst = groupLst;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
    }

    public void set_hasService(boolean _hasService) {
        this._hasService = _hasService;
    }

    public void setIsNPMSInstance(BigInteger isNPMSInstance) {
        this.isNPMSInstance = isNPMSInstance;
    }

    /**
     * The field is also public, so it can be written directly as well as through this setter; both
     * paths change the same value.
     */
    public void setIsSubscribeInstance(BigInteger isSubscribeInstance) {
        this.isSubscribeInstance = isSubscribeInstance;
    }
}
