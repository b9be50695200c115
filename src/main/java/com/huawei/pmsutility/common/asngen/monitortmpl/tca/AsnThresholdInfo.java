/*
 * Describes one threshold: trigger and clear values as raw byte arrays, an alarm level that starts
 * as an empty AsnAlarmLevel, and two flags that default to false. The byte-array setters keep the
 * caller's array rather than a copy.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pmsutility.common.asngen.monitortmpl.AsnAlarmLevel;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnThresholdInfo extends BaseFStruct {

	private byte[] triggerValue;
	private byte[] clearValue;
	private AsnAlarmLevel enAlarmLevel = new AsnAlarmLevel();
	private boolean isHigh;
	private boolean isMonitor;

	public AsnThresholdInfo(){
		
	}
	
	public AsnThresholdInfo(AsnThresholdInfo arg){
		this.copy(arg);
	}

	public byte[] getTriggerValue() {
		return triggerValue;
	}

	public byte[] getClearValue() {
		return clearValue;
	}

	public AsnAlarmLevel getEnAlarmLevel() {
		return enAlarmLevel;
	}

	/**
	 * The boolean accessors pair isHigh with setHigh and isMonitor with setMonitor, dropping the
	 * "is" prefix on the setters.
	 */
	public boolean isHigh() {
		return isHigh;
	}

	public boolean isMonitor() {
		return isMonitor;
	}

	public void setTriggerValue(byte[] triggerValue) {
		this.triggerValue = triggerValue;
	}

	public void setClearValue(byte[] clearValue) {
		this.clearValue = clearValue;
	}

	public void setEnAlarmLevel(AsnAlarmLevel enAlarmLevel) {
		this.enAlarmLevel = enAlarmLevel;
	}

	public void setHigh(boolean isHigh) {
		this.isHigh = isHigh;
	}

	public void setMonitor(boolean isMonitor) {
		this.isMonitor = isMonitor;
	}

	
}
