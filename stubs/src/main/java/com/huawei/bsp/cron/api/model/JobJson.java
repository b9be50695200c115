/*
 * Stand-in for the host cron service's job description; not part of the product.
 * action: the REST path POSTed when the job fires; time: the cron expression (seconds first, "?" allowed).
 */
package com.huawei.bsp.cron.api.model;

public class JobJson {
    private String action;

    private String description;

    private TriggerType type;

    private PeriodUnit periodUnit;

    private String time;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TriggerType getType() {
        return type;
    }

    public void setType(TriggerType type) {
        this.type = type;
    }

    public PeriodUnit getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(PeriodUnit periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
