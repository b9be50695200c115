/*
 * Holds one custom period as a plain mutable record: an ID, the value to apply and the value it
 * replaces. The settings dialog sets the ID to 1 or 2 and fills in both values before sending a
 * list of these to the server.
 */
package com.huawei.pms.customperiod.data;

public class PMSCustomPeriod {

	 private int iCustomPeriodID;
	 private int iCustomPeriodValue;
	 /**
	  * Previous value of the period; the dialog sets it from the value the server returned when
	  * the dialog opened.
	  */
	 private int iOldCustomPeriodValue;

	public PMSCustomPeriod() {

	}

	public int getCustomPeriodID() {
		return iCustomPeriodID;
	}

	public void setCustomPeriodID(final int customPeriodID) {
		iCustomPeriodID = customPeriodID;
	}

	public int getCustomPeriodValue() {
		return iCustomPeriodValue;
	}

	public void setCustomPeriodValue(final int customPeriodValue) {
		iCustomPeriodValue = customPeriodValue;
	}
	
	public int getOldCustomPeriodValue() {
        return iOldCustomPeriodValue;
    }

    public void setOldCustomPeriodValue(final int iOldCustomPeriodValue) {
        this.iOldCustomPeriodValue = iOldCustomPeriodValue;
    }
}
