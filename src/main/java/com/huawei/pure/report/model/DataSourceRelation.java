/*
 * Describes one join between two data sources. ReportPerfMapper fills leftName and rightName with
 * data source aliases, join with "join", and onCondition with an "alias.fk = alias.fk" equality.
 */
package com.huawei.pure.report.model;

/**
 * Class define data source relation.
 */
public class DataSourceRelation {
    private String leftName;
    private String join;
    private String rightName;
    private String onCondition;

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getOnCondition() {
        return onCondition;
    }

    public void setOnCondition(String onCondition) {
        this.onCondition = onCondition;
    }
}
