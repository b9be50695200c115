/*
 * Carries one change notification as two plain strings, the update type and the change data text,
 * with no parsing or checks on either value.
 */
package com.huawei.pure.common.rhm.msg;

/**
 * 变更通知: 变更类型(add/update/move/delete)及变更数据(对象的JSON数组文本)
 */
public class Notification {
    private String updateType;

    private String changeData;

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getChangeData() {
        return changeData;
    }

    public void setChangeData(String changeData) {
        this.changeData = changeData;
    }
}
