/*
 * Models one side of a threshold, high or low, as string trigger and clear values plus an alarm
 * level and a monitor switch. validate checks that the two values are set together. instanceCopy
 * builds a separate copy through the setters, and equals and hashCode compare all five fields, so
 * a copy equals its source. The alarm level starts as the resource string looked up under the key
 * Warning when each instance is created.
 */
package com.huawei.pms.realtimeperformance.common.data;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class ThresholdInfo implements Serializable {
    /**
     * Keeping this number fixed lets previously serialized instances be read back after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 5826379682510509000L;
    
    /**
     * Looked up once per instance at construction; the stored string does not follow later changes
     * in the resource lookup.
     */
    private String alarmLevel = PerfResourceMgr.getInstance().getResString("Warning");
    
    private boolean isHigh;
    
    private boolean isMonitor;
    
    private String triggerValue;
    
    private String clearValue;
    
    /**
     * Constructor
     */
    public ThresholdInfo(boolean isHigh) {
        this.isHigh = isHigh;
    }
    
    /**
     * validate the threshold value in data model
     * 
     * @return false if both values are empty, true if both are set
     * @throws PerfException if only one of the values is set
     */
    public boolean validate() throws PerfException {
        boolean valid = false;
        // StringUtils.isEmpty treats null and "" alike, so an untouched object returns false here
        // instead of throwing; whitespace such as " " counts as set.
        if(StringUtils.isEmpty(triggerValue) && StringUtils.isEmpty(clearValue)) {
            return false;
        }
        // From here exactly one value is present. The message names the missing value and uses
        // isHigh to pick the high or low wording: triggerValue "80" with clearValue null on a high
        // threshold throws the high clear-value message.
        if(StringUtils.isEmpty(triggerValue)) {
            if(isHigh()){
                throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheHighTriggerValue"));
            }else{
                throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheLowTriggerValue"));
            }
        } else if(StringUtils.isEmpty(clearValue)) {
            if(isHigh()){
                throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheHighClearValue"));
            }else{
                throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheLowClearValue"));
            }
        } else {
            // Only presence is checked; the values are not parsed or compared with each other.
            valid = true;
        }
        return valid;
    }
    
    public ThresholdInfo instanceCopy() {
        // Strings are immutable, so sharing their references still leaves the copy unaffected by
        // later setter calls on the source.
        ThresholdInfo clone = new ThresholdInfo(isHigh());
        clone.setAlarmLevel(getAlarmLevel());
        clone.setClearValue(getClearValue());
        clone.setHigh(isHigh());
        clone.setMonitor(isMonitor());
        clone.setTriggerValue(getTriggerValue());
        return clone;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ThresholdInfo))
            return false;
        ThresholdInfo other = (ThresholdInfo)o;
        // The reverse canEqual call keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual(this))
            return false;
        Object this$triggerValue = getTriggerValue(), other$triggerValue = other.getTriggerValue();
        if ((this$triggerValue == null) ? (other$triggerValue != null) : !this$triggerValue.equals(other$triggerValue))
            return false;
        Object this$clearValue = getClearValue(), other$clearValue = other.getClearValue();
        if ((this$clearValue == null) ? (other$clearValue != null) : !this$clearValue.equals(other$clearValue))
            return false;
        Object this$alarmLevel = getAlarmLevel(), other$alarmLevel = other.getAlarmLevel();
        if ((this$alarmLevel == null) ? (other$alarmLevel != null) : !this$alarmLevel.equals(other$alarmLevel))
            return false;
        if (isHigh() != other.isHigh())
            return false;
        if (isMonitor() != other.isMonitor())
            return false;
        return true;
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof ThresholdInfo;
    }
    
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $triggerValue = getTriggerValue();
        result = result * 59 + (($triggerValue == null) ? 43 : $triggerValue.hashCode());
        Object $clearValue = getClearValue();
        result = result * 59 + (($clearValue == null) ? 43 : $clearValue.hashCode());
        Object $alarmLevel = getAlarmLevel();
        result = result * 59 + (($alarmLevel == null) ? 43 : $alarmLevel.hashCode());
        // Booleans contribute 79 or 97 instead of 1 or 0, so a high and a low threshold with
        // identical strings still hash apart; the int arithmetic wraps silently on overflow.
        result = result * 59 + (isHigh() ? 79 : 97);
        result = result * 59 + (isMonitor() ? 79 : 97);
        return result;
    }
    
    /**
     * get Trigger Value
     * 
     * @return triggerValue
     */
    public String getTriggerValue() {
        return triggerValue;
    }
    
    /**
     * set Trigger Value
     * 
     * @param triggerValue
     */
    public void setTriggerValue(final String triggerValue) {
        this.triggerValue = triggerValue;
    }
    
    /**
     * get Clear Value
     * 
     * @return the clearValue
     */
    public String getClearValue() {
        return clearValue;
    }
    
    /**
     * set Clear Value
     * 
     * @param clearValue
     */
    public void setClearValue(final String clearValue) {
        this.clearValue = clearValue;
    }
    
    public String getAlarmLevel() {
        return alarmLevel;
    }
    
    public void setAlarmLevel(final String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }
    
    public boolean isHigh() {
        return isHigh;
    }
    
    public void setHigh(final boolean isHigh) {
        this.isHigh = isHigh;
    }
    
    public boolean isMonitor() {
        return isMonitor;
    }
    
    public void setMonitor(final boolean isMonitor) {
        this.isMonitor = isMonitor;
    }
    
}
