package com.huawei.pure.frame.sync.model;

/**
 * 同步表记录类型
 *
 */
public enum SyncChangeType {
    /**
     * 未知
     */
    UNKNOWN,
    /**
     * 表记录添加
     */
    ADD,
    /**
     * 表记录修改
     */
    UPDATE,
    /**
     * 表记录删除
     */
    DELETE,
}
