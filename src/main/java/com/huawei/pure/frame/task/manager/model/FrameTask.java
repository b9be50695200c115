/*
 * Holds one task's state on top of the name and type inherited from FrameTaskKey. Each field has a
 * getter and setter that store and return the value exactly as given, with no checks or defaults.
 * toString reads the inherited name and type through getName and getType and adds every field
 * declared here. No call order is needed, and nothing is shared beyond the instance's own fields.
 */
package com.huawei.pure.frame.task.manager.model;

/**
 * Task record. Name and type live in FrameTaskKey, the mapper's primary key, so they are not
 * repeated in this class.
 */
public class FrameTask extends FrameTaskKey {


    private String sid;

    /**
     * Boxed Long and Integer fields stay null until set, so callers unboxing them must check for
     * null first.
     */
    private Long lastExecTime;

    /**
     * The name is spelled nexExecTime here, in both accessors and in the toString label, so a
     * rename must change all of them.
     */
    private Long nexExecTime;

    private String execMessage;

    private String execCode;

    private String perDayHour;

    private String loopType;

    private Integer perHourMin;

    private Integer perLoopVar;

    private String group;

    private String extendData;

    /**
     * Prints every field in full, including execMessage and extendData; unset fields print as
     * null.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and number fields are not. Quotes inside
        // values are not escaped. For example, with only name "a" and type "b" set, the output
        // starts FrameTask{name='a', type='b', sid='null', lastExecTime=null, so an unset string
        // prints the same as the literal text "null".
        return "FrameTask{" +
                "name='" + this.getName() + '\'' +
                ", type='" + this.getType() + "', " +
                "sid='" + sid + '\'' +
                ", lastExecTime=" + lastExecTime +
                ", nexExecTime=" + nexExecTime +
                ", execMessage='" + execMessage + '\'' +
                ", execCode='" + execCode + '\'' +
                ", perDayHour='" + perDayHour + '\'' +
                ", loopType='" + loopType + '\'' +
                ", perHourMin=" + perHourMin +
                ", perLoopVar=" + perLoopVar +
                ", group='" + group + '\'' +
                ", extendData='" + extendData + '\'' +
                '}';
    }

    /**
     * Setters keep the reference they are given. That is enough because String, Long and Integer
     * are immutable.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setLastExecTime(Long lastExecTime) {
        this.lastExecTime = lastExecTime;
    }

    public void setNexExecTime(Long nexExecTime) {
        this.nexExecTime = nexExecTime;
    }

    public void setExecMessage(String execMessage) {
        this.execMessage = execMessage;
    }

    public void setExecCode(String execCode) {
        this.execCode = execCode;
    }

    public void setPerDayHour(String perDayHour) {
        this.perDayHour = perDayHour;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public void setPerHourMin(Integer perHourMin) {
        this.perHourMin = perHourMin;
    }

    public void setPerLoopVar(Integer perLoopVar) {
        this.perLoopVar = perLoopVar;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    /**
     * Getters return the stored value directly, so a field that was never set comes back as null.
     */
    public String getSid() {
        return sid;
    }

    public Long getLastExecTime() {
        return lastExecTime;
    }

    public Long getNexExecTime() {
        return nexExecTime;
    }

    public String getExecMessage() {
        return execMessage;
    }

    public String getExecCode() {
        return execCode;
    }

    public String getPerDayHour() {
        return perDayHour;
    }

    public String getLoopType() {
        return loopType;
    }

    public Integer getPerHourMin() {
        return perHourMin;
    }

    public Integer getPerLoopVar() {
        return perLoopVar;
    }

    public String getGroup() {
        return group;
    }

    public String getExtendData() {
        return extendData;
    }
}
