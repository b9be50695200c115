/*
 * Holds one threshold side: trigger and clear values as strings, an alarm level, a high/low flag
 * and a monitor flag. A value counts as entered only when it is non-null and non-empty. validate
 * requires both values or neither, validateValues reports whether either is entered, and the
 * setDefault methods fill a value only while it is empty. instanceCopy makes an independent copy,
 * and equals and hashCode both cover all five fields.
 */
package com.huawei.pms.templatemanagement.data;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.Serializable;

public class ThresholdInfo implements Serializable {
    private static final long serialVersionUID = 5826379682510509000L;
    /*
     * trigger value
     */
    private String m_triggerValue;
    /*
     * clear value
     */
    private String m_clearValue;
    /*
     * AlarmLevel
     */
    private String m_AlarmLevel = PerfResourceMgr.getInstance().getResString(
            "Warning");
    /*
     * high or low
     */
    private boolean m_isHigh;
    /*
     * monitor
     */
    private boolean m_isMonitor;

    /**
     * @param isHigh
     *            high or low
     */
    public ThresholdInfo(final boolean isHigh) {
        // Only the high/low flag is set here: both values start null, monitoring starts false, and
        // the alarm level is whatever the resource manager returns for "Warning" when the object
        // is created.
        m_isHigh = isHigh;
    }

    public String getTriggerValue() {
        return m_triggerValue;
    }

    public void setTriggerValue(final String value) {
        m_triggerValue = value;
    }

    public String getClearValue() {
        return m_clearValue;
    }

    public void setClearValue(final String value) {
        m_clearValue = value;
    }

    public String getAlarmLevel() {
        return m_AlarmLevel;
    }

    public void setAlarmLevel(final String alarmLevel) {
        m_AlarmLevel = alarmLevel;
    }

    /**
     * @return boolean
     */
    public boolean isHigh() {
        return m_isHigh;
    }

    public void setHigh(final boolean high) {
        m_isHigh = high;
    }

    /**
     * @return boolean
     */
    public boolean isMonitor() {
        return m_isMonitor;
    }

    public void setMonitor(final boolean monitor) {
        m_isMonitor = monitor;
    }

    /**
     * 作用：1. 本方法用于校验相关阀值值是否正确 包括检验是否只输入了一个值
     * @return boolean
     * @throws PerfException
     *             PerfException
     */
    public boolean validate() throws PerfException {
        // Has three outcomes: both values entered returns true, neither entered returns false, and
        // exactly one entered throws PerfException asking for the missing value, with the message
        // chosen by isHigh. Example: a low entry with trigger "10" and clear "" throws the
        // low-clear message.
        if (null != m_triggerValue && !m_triggerValue.equals("") || null != m_clearValue && !m_clearValue.equals("")) {
            if (null != m_triggerValue && !m_triggerValue.equals("")) {
                if (null != m_clearValue && !m_clearValue.equals("")) {
                    return true;
                } else {
                    if (isHigh()) {
                        throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheHighClearValue"));
                    } else {
                        throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheLowClearValue"));
                    }
                }
            } else {
                if (isHigh()) {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheHighTriggerValue"));
                } else {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheLowTriggerValue"));
                }
            }
        }

        return false;
    }

    /**
     * 作用：1. 本方法用于判断是否配置了值
     * @return boolean
     */
    public boolean validateValues() {
        boolean bRetValue = true;
        // Returns false only when both values are null or empty. A single entered value is enough
        // for true, so unlike validate it does not check that the values come in a pair.
        if ((null == m_triggerValue || m_triggerValue.equals("")) && (null == m_clearValue || m_clearValue.equals(""))) {
            bRetValue = false;
        }
        return bRetValue;
    }

    /**
     * 作用：1. 本方法用于获得一个阈值对象 复制
     * @return ThresholdInfo
     */
    public ThresholdInfo instanceCopy() {
        // Copies all five fields. Strings are immutable, so sharing them still leaves the copy
        // independent. The setHigh call repeats what the constructor has already set.
        final ThresholdInfo instance = new ThresholdInfo(isHigh());
        instance.setAlarmLevel(getAlarmLevel());
        instance.setClearValue(getClearValue());
        instance.setHigh(isHigh());
        instance.setMonitor(isMonitor());
        instance.setTriggerValue(getTriggerValue());
        return instance;
    }

    /**
     * 作用：1. 本方法用于设置缺省的告警值
     * @param strValue strValue
     */
    public void setDefaultClearValue(final String strValue) {
        // Does nothing when the default is null or empty, or when a clear value is already
        // entered, so an existing value is never overwritten.
        if (null == strValue || strValue.isEmpty()) {
            return;
        }

        if (null != m_clearValue && !m_clearValue.isEmpty()) {
            return;
        }

        m_clearValue = strValue;
    }

    /**
     * 作用：1. 本方法用于设置缺省的触发值
     * @param strValue strValue
     */
    public void setDefaultTriggerValue(final String strValue) {
        // Follows the same rule as setDefaultClearValue, applied to the trigger value.
        if (null == strValue || strValue.isEmpty()) {
            return;
        }

        if (null != m_triggerValue && !m_triggerValue.isEmpty()) {
            return;
        }

        m_triggerValue = strValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ThresholdInfo)) {
            return false;
        }
        final ThresholdInfo other = (ThresholdInfo) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$m_triggerValue = this.m_triggerValue;
        final Object other$m_triggerValue = other.m_triggerValue;
        // All five fields take part, the same set that hashCode uses, so two entries that differ
        // only in monitoring are unequal.
        if (this$m_triggerValue == null ? other$m_triggerValue != null : !this$m_triggerValue.equals(other$m_triggerValue)) {
            return false;
        }
        final Object this$m_clearValue = this.m_clearValue;
        final Object other$m_clearValue = other.m_clearValue;
        if (this$m_clearValue == null ? other$m_clearValue != null : !this$m_clearValue.equals(other$m_clearValue)) {
            return false;
        }
        final Object this$m_AlarmLevel = this.m_AlarmLevel;
        final Object other$m_AlarmLevel = other.m_AlarmLevel;
        if (this$m_AlarmLevel == null ? other$m_AlarmLevel != null : !this$m_AlarmLevel.equals(other$m_AlarmLevel)) {
            return false;
        }
        if (this.m_isHigh != other.m_isHigh) {
            return false;
        }
        if (this.m_isMonitor != other.m_isMonitor) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ThresholdInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $m_triggerValue = this.m_triggerValue;
        result = result * PRIME + ($m_triggerValue == null ? 43 : $m_triggerValue.hashCode());
        final Object $m_clearValue = this.m_clearValue;
        result = result * PRIME + ($m_clearValue == null ? 43 : $m_clearValue.hashCode());
        final Object $m_AlarmLevel = this.m_AlarmLevel;
        result = result * PRIME + ($m_AlarmLevel == null ? 43 : $m_AlarmLevel.hashCode());
        // Each boolean adds 79 for true and 97 for false, and each null string adds 43. Example
        // with all three strings null, high and not monitored: 102, 6061, 357642, 21100957, then
        // 1244956560.
        result = result * PRIME + (this.m_isHigh ? 79 : 97);
        result = result * PRIME + (this.m_isMonitor ? 79 : 97);
        return result;
    }

}
