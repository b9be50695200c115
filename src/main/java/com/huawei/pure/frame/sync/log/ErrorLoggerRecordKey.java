package com.huawei.pure.frame.sync.log;

/**
 * 错误记录日志主键
 *
 */
public class ErrorLoggerRecordKey {
    /**
     * Any field may be null. The one-argument and default constructors leave logicId and
     * componentType unset, and the setters take any value. There is no equals or hashCode, so two
     * keys holding the same values are still distinct map keys.
     */
    private String taskName;
    private String logicId;
    private String componentType;

    /**
     * 构造函数
     *
     * @param taskName 任务名
     */
    public ErrorLoggerRecordKey(String taskName) {
        this.taskName = taskName;
    }

    /**
     * 构造函数
     *
     * @param taskName 任务名
     * @param logicId  逻辑id
     */
    public ErrorLoggerRecordKey(String taskName, String logicId) {
        this.taskName = taskName;
        this.logicId = logicId;
    }

    /**
     * 构造函数
     *
     * @param taskName      任务名
     * @param logicId       逻辑id
     * @param componentType 组件类型
     */
    public ErrorLoggerRecordKey(String taskName, String logicId, String componentType) {
        this.taskName = taskName;
        this.logicId = logicId;
        this.componentType = componentType;
    }

    /**
     * 默认构造函数
     */
    public ErrorLoggerRecordKey() {
    }

    /**
     * 获取任务名
     *
     * @return String
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * 设置任务名
     *
     * @param taskName String
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * 获取逻辑id
     *
     * @return String
     */
    public String getLogicId() {
        return logicId;
    }

    /**
     * 设置逻辑id
     *
     * @param logicId String
     */
    public void setLogicId(String logicId) {
        this.logicId = logicId;
    }

    /**
     * 获取组件类型
     *
     * @return String
     */
    public String getComponentType() {
        return componentType;
    }

    /**
     * 设置组件类型
     *
     * @param componentType String
     */
    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }
}
