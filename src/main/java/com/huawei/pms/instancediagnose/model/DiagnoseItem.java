/*
 * Plain holder for one diagnosis result row: an instance name that defaults to the empty string,
 * plus a check item and an abnormality detail, which stay null unless set. DiagnoseTableModel
 * turns each item into a row, and DiagnoseTable rebuilds an item from the selected row.
 */
package com.huawei.pms.instancediagnose.model;

public class DiagnoseItem {
    // 实例名称
    private String instanceName = "";
    // 检查项目类型
    private DiagnoseCheckItem checkItem;
    // 异常详情
    private DiagnoseAbnormalityDetail detail;

    public String getInstanceName() {
        return instanceName;
    }

    public DiagnoseCheckItem getCheckItem() {
        return checkItem;
    }

    public DiagnoseAbnormalityDetail getDetail() {
        return detail;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setCheckItem(DiagnoseCheckItem checkItem) {
        this.checkItem = checkItem;
    }

    public void setDetail(DiagnoseAbnormalityDetail detail) {
        this.detail = detail;
    }

    public DiagnoseItem() {

    }

    public DiagnoseItem(String instanceName, DiagnoseCheckItem checkItem, DiagnoseAbnormalityDetail detail) {
        this.instanceName = instanceName;
        this.checkItem = checkItem;
        this.detail = detail;
    }
}
