package com.huawei.pure.frame.sync.model;

import com.huawei.pure.sdk.exception.CommRetCode;

/**
 * 同步返回值
 *
 */
public interface SyncRetCode extends CommRetCode {
}
