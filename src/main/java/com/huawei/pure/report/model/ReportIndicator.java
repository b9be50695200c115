/*
 * A report indicator row that links a report-side indicator to a performance indicator through
 * perfIndicatorId. ReportPerfMapper uses that link to look up PerfIndicator records. It also
 * copies indicatorId, dataType, displayName and visible into a WebIndicator.
 */
package com.huawei.pure.report.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class define report indicator relation.
 */
public class ReportIndicator {
    private String indicatorId;
    private String indicatorGrpId;
    private int dataType;
    private boolean visible;
    private String displayName;
    private String perfIndicatorId;
    private String webIndicatorId;
    /**
     * Jackson reads and writes this field under the JSON name "dataunit". Its default is the
     * four-letter string "null", not a Java null reference.
     */
    @JsonProperty("dataunit")
    private String dataUnit = "null";

    public String getDataUnit() {
        return dataUnit;
    }

    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    public String getWebIndicatorId() {
        return webIndicatorId;
    }

    public void setWebIndicatorId(String webIndicatorId) {
        this.webIndicatorId = webIndicatorId;
    }

    public String getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(String indicatorId) {
        this.indicatorId = indicatorId;
    }

    public String getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public void setIndicatorGrpId(String indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPerfIndicatorId() {
        return perfIndicatorId;
    }

    public void setPerfIndicatorId(String perfIndicatorId) {
        this.perfIndicatorId = perfIndicatorId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visibleIn) {
        this.visible = visibleIn;
    }

    @Override
    public String toString() {
        // The output is labelled ReportIndicatorRecord and leaves out dataType, visible and
        // dataUnit.
        return "ReportIndicatorRecord{" +
                "indicatorId='" + indicatorId + '\'' +
                ", indicatorGrpId='" + indicatorGrpId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", perfIndicatorId='" + perfIndicatorId + '\'' +
                ", webIndicatorId='" + webIndicatorId + '\'' +
                '}';
    }
}
