package com.huawei.pure.frame.sync.api;

/**
 * <p>SyncTargetDataOperator interface.</p>
 */
public interface SyncTargetDataOperator extends SyncTargetDataDeleter, SyncTargetDataBaseOperator {
}
