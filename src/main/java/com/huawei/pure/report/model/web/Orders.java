/*
 * Holds one sort entry for a report query, giving an indicator id under "i_id", a sort order and a
 * resource type under "restypeid".
 */
package com.huawei.pure.report.model.web;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Orders
{
    @JsonProperty("i_id")
    private String indicatorId;
    /**
     * Unannotated, so it binds to the JSON key "order" as given, with no check of its value.
     */
    private String order;

    @JsonProperty("restypeid")
    private String resTypeId;

    public Orders() {
    }

    public void setIndicatorId(String indicatorId) {
        this.indicatorId = indicatorId;
    }

    public String getIndicatorId() {
        return indicatorId;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setResTypeId(String resTypeId) {
        this.resTypeId = resTypeId;
    }

    public String getResTypeId() {
        return resTypeId;
    }

}
