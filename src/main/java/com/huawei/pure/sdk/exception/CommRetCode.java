/*
 * Shared string constants for result and error ids: "0" and "-1" for plain success and failure,
 * and dotted keys for specific failure kinds.
 */
package com.huawei.pure.sdk.exception;

public interface CommRetCode {

    String SUCCESS = "0";
    String ERROR = "-1";
    String SYSTEM_INTERNAL_ERR = "system.internal.err";
    String NULL_INPUT = "null.input";
    String INVALID_INPUT = "invalid.input";
    String TIME_OUT = "time.out";
    String CREATE_INSTANCE_FAILED = "create.instance.failed";

    /************************* file operator *******************/
    String FILE_OPERA_ERROR = "file.opera.error";

    /************************* sql operator *******************/
    String SQL_OPERA_ERROR = "sql.opera.error";

    String TASK_IS_RUNNING = "task.is.running";
}
