package com.huawei.ncepms.common.model;

/**
 * Codes are strings, so compare with equals, not ==; instantiation is blocked.
 */
public final class CmdExecRetCode {

    private CmdExecRetCode() {
        // do nothing here
    }

    /**
     * ERROR ：操作执行失败
     */
    public static final String ERROR = "-1";

    /**
     * TIME_OUT ：读数据超时
     */
    public static final String TIME_OUT = "10001";
}
