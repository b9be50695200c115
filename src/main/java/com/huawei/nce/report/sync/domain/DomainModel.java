/*
 * Carries one demo record: a resource id and type id, a flow direction code and name, average
 * speed, peak bandwidth and a success flag. DomainDataSource parses instances from the source JSON
 * file and turns each one into a field map.
 */
package com.huawei.nce.report.sync.domain;

/**
 * DB model.
 */
public class DomainModel {
    /**
     * resId and resTypeId start as empty strings, so a record whose JSON lacks them still has
     * non-null key values.
     */
    private String resId = "";

    private String resTypeId = "";

    // 流向
    private Integer indicator;

    private String indicatorName;

    // 采样周期内接口平均流入或流出速率
    private Integer avgSpeed;

    // 接口采样周期内接口流入或流出最高带宽
    private Integer maxStream;

    /**
     * A primitive, so it is false when absent from the JSON.
     */
    private boolean success;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(String resTypeId) {
        this.resTypeId = resTypeId;
    }

    public Integer getIndicator() {
        return indicator;
    }

    public void setIndicator(Integer indicator) {
        this.indicator = indicator;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public Integer getMaxStream() {
        return maxStream;
    }

    public void setMaxStream(Integer maxStream) {
        this.maxStream = maxStream;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean successInput) {
        this.success = successInput;
    }

    @Override
    public String toString() {
        // The text starts with DemoModel and leaves out the success flag.
        return "DemoModel{" +
                "resId='" + resId + '\'' +
                ", resTypeId='" + resTypeId + '\'' +
                ", indicator=" + indicator +
                ", indicatorName='" + indicatorName + '\'' +
                ", avgSpeed=" + avgSpeed +
                ", maxStream=" + maxStream +
                '}';
    }
}
