/*
 * Carries one row for the threshold-alarm insert of DataTcaMapper.insertAlarmData, which takes a
 * collection of these. Every field is a mutable primitive or String with plain accessors and no
 * checks.
 */
package com.huawei.ncepms.pmdata.pojo;

public class AlarmRecord {
    private int logicId;

    private String resId;

    private int resTypeId;

    private int indiGrpId;

    private int periodMin;

    private int indicatorId;

    private int highOrLow;

    private int alarmLevel;

    /**
     * Sets only the two identifying IDs; resId stays null and every other int stays 0 until its
     * setter is called.
     */
    public AlarmRecord(final int logicId, final int indicatorId) {
        this.logicId = logicId;
        this.indicatorId = indicatorId;
    }

    public int getLogicId() {
        return logicId;
    }

    public String getResId() {
        return resId;
    }

    public int getResTypeId() {
        return resTypeId;
    }

    public int getIndiGrpId() {
        return indiGrpId;
    }

    public int getPeriodMin() {
        return periodMin;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public int getHighOrLow() {
        return highOrLow;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setLogicId(final int logicId) {
        this.logicId = logicId;
    }

    public void setResId(final String resId) {
        this.resId = resId;
    }

    public void setResTypeId(final int resTypeId) {
        this.resTypeId = resTypeId;
    }

    public void setIndiGrpId(final int indiGrpId) {
        this.indiGrpId = indiGrpId;
    }

    public void setPeriodMin(final int periodMin) {
        this.periodMin = periodMin;
    }

    public void setIndicatorId(final int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setHighOrLow(final int highOrLow) {
        this.highOrLow = highOrLow;
    }

    public void setAlarmLevel(final int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * Leaves all fields at their defaults (null resId, zero ints), so every value must come from
     * the setters.
     */
    public AlarmRecord() {
        super();
    }
}
