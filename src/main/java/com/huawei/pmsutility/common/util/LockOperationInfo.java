package com.huawei.pmsutility.common.util;

/**
 * A lock request of LockOperationUtil: the index of the lock, the number of instances it covers
 * and the type of operation being locked.
 */
public class LockOperationInfo {
    private Integer index;

    private Integer number;

    private Integer operateType;

    public LockOperationInfo(int index, int number, int operateType) {
        this.index = index;
        this.number = number;
        this.operateType = operateType;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }
}
