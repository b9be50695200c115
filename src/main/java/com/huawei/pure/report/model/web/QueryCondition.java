/*
 * Groups everything a report query sends: global conditions, the target object id, a row limit,
 * periods, a date range and sort entries. Fields that are never set keep the defaults declared
 * here.
 */
package com.huawei.pure.report.model.web;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class QueryCondition {
    /**
     * Row limit used when no recordNum is supplied, so a freshly built condition asks for 20000
     * records.
     */
    private static final int DEFAULT_RECORD_NUM = 20000;
    /**
     * The field and the getter both carry the name "gCondition", because Jackson's default name
     * for getGCondition would be all lower case.
     */
    @JsonProperty("gCondition")
    private List<GCondition> globalCondition;

    @JsonProperty("res_obj_id")
    private String resObjId = "null";
    private int recordNum = DEFAULT_RECORD_NUM;
    /**
     * Stays null until set; with JsonUtil's mapper a null list is left out of the output.
     */
    private List<String> period;

    @JsonProperty("date_from")
    private String dateFrom;

    @JsonProperty("date_to")
    private String dateTo;

    private List<Orders> orders;

    public QueryCondition() {
    }

    public void setGCondition(List<GCondition> gCondition) {
        globalCondition = gCondition;
    }

    @JsonProperty("gCondition")
    public List<GCondition> getGCondition() {
        return globalCondition;
    }

    public void setResObjId(String resObjId) {
        this.resObjId = resObjId;
    }

    public String getResObjId() {
        return resObjId;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setPeriod(List<String> period) {
        this.period = period;
    }

    public List<String> getPeriod() {
        return period;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }

    public List<Orders> getOrders() {
        return orders;
    }

}
