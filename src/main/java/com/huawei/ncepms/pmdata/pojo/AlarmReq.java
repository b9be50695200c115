/*
 * Alarm request bean whose fields are read and written only through plain accessors with no
 * validation. A new instance starts with four defaults (the group ID constant, clear category 1,
 * and fixed origin system and origin system type strings); every other object field starts null
 * and the two long times start at 0. Any setter may overwrite a default, including with null for
 * the boxed and String fields.
 */
package com.huawei.ncepms.pmdata.pojo;

public class AlarmReq {


    /**
     * Each new instance copies this value into alarmGroupId when it is constructed;
     * setAlarmGroupId changes only that instance, never this constant.
     */
    private static final int ALARM_GROUP_ID = 268382464;
    private String nativeMeDn;
    private String nativeMoDn;
    private Integer category;
    /**
     * Boxed Integer, so setAlarmGroupId(null) removes the default and getAlarmGroupId then returns
     * null.
     */
    private Integer alarmGroupId = ALARM_GROUP_ID;
    /**
     * Kept as a String, while AlarmClear holds its alarmId as a Long.
     */
    private String alarmId;
    private Integer eventType;
    private Integer severity;
    /**
     * reasonId is a boxed Long with no default, so it stays null until set.
     */
    private Long  reasonId;
    private String moi;
    private String mergeKey;
    private String subCsn;
    private String alarmName;
    private String backedupOnSource;
    /**
     * Starts at 1, unlike category, severity and eventType, which start null.
     */
    private Integer clearCategory = 1;
    /**
     * A String here, while AlarmClear holds deviceTypeId as an int, so the two cannot be assigned
     * to each other directly.
     */
    private String  deviceTypeId;
    private String additionalInformation;
    /**
     * occurUtc and clearTime are primitive longs, so they read 0 rather than null when never set
     * and cannot signal absence.
     */
    private long occurUtc;
    private long clearTime;
    /**
     * originSystem and originSystemType keep these fixed strings unless their setters replace
     * them.
     */
    private String originSystem = "100";
    private String originSystemType = "Fixed Network";
    private String probableCause;
    /**
     * No default, so it stays null until setClearMatchStrategy is called.
     */
    private Integer clearMatchStrategy;


    /**
     * getNativeMeDn
     *
     * @return native ME DN
     */
    public String getNativeMeDn() {
        return nativeMeDn;
    }

    /**
     * @return binded mo instance
     */
    public String getNativeMoDn() {
        return nativeMoDn;
    }

    /**
     * @return Category
     */
    public Integer getCategory() {
        return category;
    }

    /**
     * @return Alarm group Id
     */
    public Integer getAlarmGroupId() {
        return alarmGroupId;
    }

    /**
     * @return  Alarm Id
     */
    public String getAlarmId() {
        return alarmId;
    }

    /**
     * @return Event type
     */
    public Integer getEventType() {
        return eventType;
    }

    /**
     * @return Severity
     */
    public Integer getSeverity() {
        return severity;
    }

    /**
     * @return Reason ID
     */
    public Long getReasonId() {
        return reasonId;
    }

    /**
     * @return MOI
     */
    public String getMoi() {
        return moi;
    }

    /**
     * @return Merge key
     */
    public String getMergeKey() {
        return mergeKey;
    }

    public String getSubCsn() {
        return subCsn;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getBackedupOnSource() {
        return backedupOnSource;
    }

    public Integer getClearCategory() {
        return clearCategory;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public long getOccurUtc() {
        return occurUtc;
    }

    public long getClearTime() {
        return clearTime;
    }

    public String getOriginSystem() {
        return originSystem;
    }

    public String getOriginSystemType() {
        return originSystemType;
    }

    public String getProbableCause() {
        return probableCause;
    }

    public Integer getClearMatchStrategy() {
        return clearMatchStrategy;
    }

    public void setNativeMeDn(String nativeMeDn) {
        this.nativeMeDn = nativeMeDn;
    }

    public void setNativeMoDn(String nativeMoDn) {
        this.nativeMoDn = nativeMoDn;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    /**
     * Overwrites the group ID copied from ALARM_GROUP_ID for this instance only.
     */
    public void setAlarmGroupId(Integer alarmGroupId) {
        this.alarmGroupId = alarmGroupId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    public void setReasonId(Long reasonId) {
        this.reasonId = reasonId;
    }

    public void setMoi(String moi) {
        this.moi = moi;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public void setSubCsn(String subCsn) {
        this.subCsn = subCsn;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setBackedupOnSource(String backedupOnSource) {
        this.backedupOnSource = backedupOnSource;
    }

    public void setClearCategory(Integer clearCategory) {
        this.clearCategory = clearCategory;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setOccurUtc(long occurUtc) {
        this.occurUtc = occurUtc;
    }

    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }

    public void setOriginSystem(String originSystem) {
        this.originSystem = originSystem;
    }

    public void setOriginSystemType(String originSystemType) {
        this.originSystemType = originSystemType;
    }

    public void setProbableCause(String probableCause) {
        this.probableCause = probableCause;
    }

    public void setClearMatchStrategy(Integer clearMatchStrategy) {
        this.clearMatchStrategy = clearMatchStrategy;
    }
}
