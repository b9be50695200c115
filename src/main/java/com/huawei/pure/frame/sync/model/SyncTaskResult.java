/*
 * Carries the outcome of one sync call: a return code, a message, success and failure counts, and
 * the keys of the records that failed. A new result starts with code "0", an empty message, zero
 * counts and an empty key list, and the setters fill it in.
 */
package com.huawei.pure.frame.sync.model;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 同步接口调用返回值定义
 *
 */
public class SyncTaskResult {
    private String retCode = "0";

    private String message = "";

    private int sucCount;

    private int errCount;

    /**
     * Starts as an empty LinkedList so callers can append failed keys through the getter without a
     * null check; setErrRecordKeys replaces it with the caller's own list.
     */
    private List<Map<String, Object>> errRecordKeys = new LinkedList<>();

    /**
     * 构造函数
     *
     * @param retCode 返回码
     * @param message 消息
     */
    public SyncTaskResult(String retCode, String message) {
        // With this constructor the counts stay at zero and the failed-key list stays empty.
        this.retCode = retCode;
        this.message = message;
    }

    /**
     * 默认构造函数
     */
    public SyncTaskResult() {
    }

    /**
     * 获取成功记录数
     *
     * @return int
     */
    public int getSucCount() {
        return sucCount;
    }

    /**
     * 设置成功记录数
     *
     * @param sucCount int
     */
    public void setSucCount(int sucCount) {
        this.sucCount = sucCount;
    }

    /**
     * 获取失败记录数
     *
     * @return int
     */
    public int getErrCount() {
        return errCount;
    }

    /**
     * 设置失败记录数
     *
     * @param errCount int
     */
    public void setErrCount(int errCount) {
        this.errCount = errCount;
    }

    /**
     * 获取返回code
     *
     * @return String
     */
    public String getRetCode() {
        return retCode;
    }

    /**
     * 设置返回code
     *
     * @param retCode String
     */
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    /**
     * 获取消息
     *
     * @return String
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置消息
     *
     * @param message String
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取失败记录主键
     *
     * @return List
     */
    public List<Map<String, Object>> getErrRecordKeys() {
        // Returns the list itself, so anything the caller adds to it changes this result.
        return errRecordKeys;
    }

    /**
     * 设置失败记录主键
     *
     * @param errRecordKeys List
     */
    public void setErrRecordKeys(List<Map<String, Object>> errRecordKeys) {
        this.errRecordKeys = errRecordKeys;
    }

    @Override
    public String toString() {
        // The failed-record keys are left out; only the code, the message and the two counts are
        // printed.
        final StringBuilder sb = new StringBuilder("SyncTaskResult{");
        sb.append("retCode='").append(retCode).append('\'');
        sb.append(", message='").append(message).append('\'');
        sb.append(", sucCount=").append(sucCount);
        sb.append(", errCount=").append(errCount);
        sb.append('}');
        return sb.toString();
    }
}
