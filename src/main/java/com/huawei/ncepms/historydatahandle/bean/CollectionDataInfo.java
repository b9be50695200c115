/*
 * Holds one collected indicator-group sample mapped to JSON by fastjson. The JSONField names set
 * the JSON keys, so neId is read and written as neID and indiGroupId as indiGroupID.
 */
package com.huawei.ncepms.historydatahandle.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

/**
 * 采集的指标组数据
 */
public class CollectionDataInfo {
    /**
     * 数据采集时间
     */
    @JSONField(name = "collectTime")
    private long collectTime;

    /**
     * 采集数据的网元ID
     */
    @JSONField(name = "neID")
    private int neId;

    /**
     * 采集数据的周期
     */
    @JSONField(name = "period")
    private int period;

    /**
     * 指标组ID
     */
    @JSONField(name = "indiGroupID")
    private int indiGroupId;

    /**
     * 采集数据的资源ID
     */
    @JSONField(name = "resID")
    private String resId;

    /**
     * 实例类型
     */
    @JSONField(name = "instType")
    private int instType = 1;

    /**
     * 采集的数据
     */
    @JSONField(name = "indiValue")
    private Map<String, String> indiValue = new HashMap<>();

    public long getCollectTime() {
        return collectTime;
    }

    public int getNeId() {
        return neId;
    }

    public int getPeriod() {
        return period;
    }

    public int getIndiGroupId() {
        return indiGroupId;
    }

    public String getResId() {
        return resId;
    }

    /**
     * Returns 1 unless setInstType or JSON input supplied another value.
     */
    public int getInstType() {
        return instType;
    }

    /**
     * Returns the stored map itself. It starts as an empty HashMap, so it is non-null unless
     * setIndiValue was given null.
     */
    public Map<String, String> getIndiValue() {
        return indiValue;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setIndiGroupId(int indiGroupId) {
        this.indiGroupId = indiGroupId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setInstType(int instType) {
        this.instType = instType;
    }

    /**
     * Keeps the given map by reference and replaces the default empty one.
     */
    public void setIndiValue(Map<String, String> indiValue) {
        this.indiValue = indiValue;
    }

}
