/*
 * Reports the outcome of a task as a return code and message; a result built with the no-argument
 * constructor reports success with an empty message.
 */
package com.huawei.pure.frame.task.manager;

/**
 * 任务执行结果: 返回码("0"为成功)和消息
 */
public class FrameTaskResult {
    private String retCode = "0";

    private String message = "";

    public FrameTaskResult() {
    }

    public FrameTaskResult(String retCode, String message) {
        this.retCode = retCode;
        this.message = message;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Renders, for example, FrameTaskResult{retCode='0', message=''} for a default result.
        return "FrameTaskResult{retCode='" + retCode + "', message='" + message + "'}";
    }
}
