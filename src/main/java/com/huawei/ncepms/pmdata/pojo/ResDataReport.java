/*
 * Describes one resource's report at one monitor time: its identifiers (resource ID and name,
 * logic ID, resource type, ne ID, template ID, indicator group), its monitor period and instance
 * type, and the list of indicator records. Instances fill ResDatas report lists and the TCA list
 * in DataCache. The all-argument constructor stores the given list reference without copying, so
 * later changes to the caller's list show here.
 */
package com.huawei.ncepms.pmdata.pojo;

import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 资源数据
 */
public class ResDataReport {
    private String resId;

    private String resName;

    /**
     * An int, matching the Integer logic-ID collections taken by the mapper methods such as
     * syncKpiData and queryAlarmData.
     */
    private int logicId;

    private int resTypeId;

    private int neId;

    /**
     * A primitive long, while DataTcaMapper.queryTemplateId returns a boxed Long, so a null result
     * must be handled before it can be set here.
     */
    private long tmplId;

    /**
     * LocalDateTime carries no time zone; the report mapper's syncKpiData takes its collection
     * time as a String, so this value needs formatting before being passed there.
     */
    private LocalDateTime monitorTime;

    private int indiGroupId;

    private int monitorPeriod;

    private int instanceType;

    /**
     * No initializer, so after the no-argument constructor this is null, unlike the collections in
     * ResDatas, which start empty.
     */
    private List<IndicatorRecord> indiRecordLst;

    public String getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }

    public int getLogicId() {
        return logicId;
    }

    public int getResTypeId() {
        return resTypeId;
    }

    public int getNeId() {
        return neId;
    }

    public long getTmplId() {
        return tmplId;
    }

    public LocalDateTime getMonitorTime() {
        return monitorTime;
    }

    public int getIndiGroupId() {
        return indiGroupId;
    }

    public int getMonitorPeriod() {
        return monitorPeriod;
    }

    public int getInstanceType() {
        return instanceType;
    }

    public List<IndicatorRecord> getIndiRecordLst() {
        return indiRecordLst;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setLogicId(int logicId) {
        this.logicId = logicId;
    }

    public void setResTypeId(int resTypeId) {
        this.resTypeId = resTypeId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public void setTmplId(long tmplId) {
        this.tmplId = tmplId;
    }

    public void setMonitorTime(LocalDateTime monitorTime) {
        this.monitorTime = monitorTime;
    }

    public void setIndiGroupId(int indiGroupId) {
        this.indiGroupId = indiGroupId;
    }

    public void setMonitorPeriod(int monitorPeriod) {
        this.monitorPeriod = monitorPeriod;
    }

    public void setInstanceType(int instanceType) {
        this.instanceType = instanceType;
    }

    public void setIndiRecordLst(List<IndicatorRecord> indiRecordLst) {
        this.indiRecordLst = indiRecordLst;
    }

    /**
     * Five of the int parameters sit in a row, so swapping any two of them still compiles and
     * silently stores wrong IDs.
     */
    public ResDataReport(String resId, String resName, int logicId, int resTypeId, int neId, long tmplId,
                         LocalDateTime monitorTime, int indiGroupId, int monitorPeriod, int instanceType,
                         List<IndicatorRecord> indiRecordLst) {
        super();
        this.resId = resId;
        this.resName = resName;
        this.logicId = logicId;
        this.resTypeId = resTypeId;
        this.neId = neId;
        this.tmplId = tmplId;
        this.monitorTime = monitorTime;
        this.indiGroupId = indiGroupId;
        this.monitorPeriod = monitorPeriod;
        this.instanceType = instanceType;
        this.indiRecordLst = indiRecordLst;
    }

    /**
     * Leaves Strings, the time and the record list null and every number 0.
     */
    public ResDataReport() {
        super();
    }
}
