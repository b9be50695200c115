/*
 * Holds a comparison's two outputs, rows to add and rows to update. Both start as empty
 * SyncDataSet instances rather than null, though the setters accept null.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.model.SyncDataSet;

public class SyncCompareResult {
    private SyncDataSet addData = new SyncDataSet();
    private SyncDataSet updateData = new SyncDataSet();

    public SyncDataSet getAddData() {
        return addData;
    }

    public void setAddData(SyncDataSet addData) {
        this.addData = addData;
    }

    public SyncDataSet getUpdateData() {
        return updateData;
    }

    public void setUpdateData(SyncDataSet updateData) {
        this.updateData = updateData;
    }
}
