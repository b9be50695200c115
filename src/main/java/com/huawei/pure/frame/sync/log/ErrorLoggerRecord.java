package com.huawei.pure.frame.sync.log;

/**
 * 表记录级日志内容
 *
 */
public class ErrorLoggerRecord extends ErrorLoggerRecordKey {
    /**
     * The boxed fields stay null until set, so callers must check retryCount and timeStamp for
     * null before unboxing.
     */
    private Integer retryCount;
    private String message;
    private Long timeStamp;
    private String attributes;
    private String keyJson;

    /**
     * 构造函数
     *
     * @param errorLoggerRecordKey 错误记录信息主键
     */
    public ErrorLoggerRecord(ErrorLoggerRecordKey errorLoggerRecordKey) {
        // Only the task name and logic id are copied from the key. componentType and keyJson stay
        // null.
        super(errorLoggerRecordKey.getTaskName(), errorLoggerRecordKey.getLogicId());
    }

    /**
     * 构造函数
     *
     * @param taskName 任务名
     * @param logicId  逻辑id
     * @param keyJson  主键内容
     */
    public ErrorLoggerRecord(String taskName, String logicId, String keyJson) {
        super(taskName, logicId);
        this.keyJson = keyJson;
    }

    /**
     * 构造函数
     *
     * @param taskName      任务名
     * @param logicId       逻辑id
     * @param componentType 组件类型
     * @param keyJson       主键内容
     */
    public ErrorLoggerRecord(String taskName, String logicId, String componentType, String keyJson) {
        super(taskName, logicId, componentType);
        this.keyJson = keyJson;
    }

    /**
     * 默认构造函数
     */
    public ErrorLoggerRecord() {
    }

    /**
     * 获取重试次数
     *
     * @return Integer
     */
    public Integer getRetryCount() {
        return retryCount;
    }

    /**
     * 设置重试次数
     *
     * @param retryCount Integer
     */
    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * 获取错误原因
     *
     * @return String
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置错误原因
     *
     * @param message String
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取时间戳
     *
     * @return Long
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    /**
     * 设置时间戳
     *
     * @param timeStamp Long
     */
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * 获取属性
     *
     * @return String
     */
    public String getAttributes() {
        return attributes;
    }

    /**
     * 设置属性
     *
     * @param attributes String
     */
    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    /**
     * 获取主键内容
     *
     * @return String
     */
    public String getKeyJson() {
        return keyJson;
    }

    /**
     * 设置主键内容
     *
     * @param keyJson String
     */
    public void setKeyJson(String keyJson) {
        this.keyJson = keyJson;
    }

    @Override
    public String toString() {
        // The key part is whatever super.toString() gives. ErrorLoggerRecordKey does not override
        // it, so this is the default class-name-and-hash text, not the task name or logic id.
        // keyJson is not printed.
        String keyStr = super.toString();

        StringBuilder sb = new StringBuilder(keyStr);
        sb.append(" ErrorLoggerRecord{");
        sb.append("retryCount=").append(retryCount);
        sb.append(", message='").append(message).append('\'');
        sb.append(", timeStamp=").append(timeStamp);
        sb.append(", attribute='").append(attributes).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
