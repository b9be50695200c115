/*
 * Plain mutable holder for one system log record: the operation, its level, a timestamp, the
 * source, the result and free-form detail, each written and read through paired accessors with no
 * checks or conversion.
 */
package com.huawei.ncepms.common.model;

/**
 * 这个类用来封装系统日志的记录信息
 * 
 *
 */
public class SystemLogInfo {
    private String operation;
    private String level;
    /**
     * Held as a primitive long, so a record whose time was never set reads back as 0 rather than
     * null, unlike the String fields.
     */
    private long dateTime;
    private String source;// operation source 
    private String result;// operation result
    private String detail;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getOperation() {
        return operation;
    }

    public String getLevel() {
        return level;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getSource() {
        return source;
    }

    public String getResult() {
        return result;
    }

    public String getDetail() {
        return detail;
    }

}
