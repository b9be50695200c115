/*
 * Holds one listener record: a MIB attribute id, an event code and value, a responder attribute
 * id, and an action string with its value, all set and read through plain accessors. The action is
 * stored as text and read back as a number by getActionIntValue, so the string response codes pair
 * with their int twins by digit: an action set to RESPONSE_ACTION_ENABLE ("2") reads back as
 * RESPONSE_ACTION_ENABLE_INT_VALUE (2). equals and hashCode cover all six fields, so records with
 * the same content match in lists and hash-based collections.
 */
package com.huawei.pmsutility.sla;

import com.swimap.iview.util.DebugTracer;

/**
 * Listener for MIB attributes
 */
public class MibAttrListener {
	public static final int REQUEST_ACTION_NONE = 0;
	public static final int REQUEST_ACTION_CLICK = 1;
	public static final int REQUEST_ACTION_CHANGED_VALUE = 2;
	public static final int REQUEST_ACTION_CHOOSE_VALUE = 3;
	public static final int REQUEST_ACTION_INIT_VALUE = 4;

	public static final String RESPONSE_ACTION_NONE = "0";
	public static final String RESPONSE_ACTION_CHANGE_VALUE = "1";
	public static final int RESPONSE_ACTION_CHANGE_VALUE_INT_VALUE = 1;
	public static final String RESPONSE_ACTION_ENABLE = "2";
	public static final int RESPONSE_ACTION_ENABLE_INT_VALUE = 2;
	public static final String RESPONSE_ACTION_DISABLE = "3";
	public static final int RESPONSE_ACTION_DISABLE_INT_VALUE = 3;
	public static final String RESPONSE_ACTION_CHANGE_PATTERN = "4";
	public static final int RESPONSE_ACTION_CHANGE_PATTERN_INT_VALUE = 4;
	public static final String RESPONSE_ACTION_CHANGE_RANGE = "5";
	public static final int RESPONSE_ACTION_CHANGE_RANGE_INT_VALUE = 5;
	public static final String RESPONSE_ACTION_ENABLE_BUTTON = "7";
	public static final int RESPONSE_ACTION_ENABLE_BUTTON_INT_VALUE = 7;
	public static final int RESPONSE_ACTION_EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE_INT_VALUE = 8;
	public static final int RESPONSE_ACTION_REMOVE_ITEM = 9;
	public static final int RESPONSE_ACTION_ADD_ITEM = 10;
	public static final int RESPONSE_ACTION_ENABLE_CHANGE_VALUE = 11;
	public static final int RESPONSE_ACTION_DISABLE_CHANGE_VALUE = 12;

	public static final int RESPONSE_ACTION_DISABLE_SHOW_DEFAULT_INT_VALUE = 13;

	public static final String DISABLE = "0";
	public static final String ENABLE = "1";

	/**
	 * Common attribute indicator
	 */
	private int iMibAttrId;

	private int iEvent;
	private String strEventValue;
	/**
	 * Responder attribute id
	 */
	private int iResponer;
	/**
	 * Kept as text rather than an int, so a non-numeric or null action can be stored;
	 * getActionIntValue is the only place it is read as a number.
	 */
	private String strAction;
	private String strActionValue;

	public int getMibAttrId() {
		return iMibAttrId;
	}

	public void setMibAttrId(int mibId) {
		iMibAttrId = mibId;
	}

	public int getEvent() {
		return iEvent;
	}

	public void setEvent(int event) {
		iEvent = event;
	}

	public String getEventValue() {
		return strEventValue;
	}

	public void setEventValue(String value) {
		strEventValue = value;
	}

	public int getResponerAttrId() {
		return iResponer;
	}

	public void setResponer(int responer) {
		iResponer = responer;
	}

	public String getAction() {
		return strAction;
	}

	public void setAction(String action) {
		strAction = action;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such as
	 * "abc"; that is traced at level 1 and -1 is returned, which a caller cannot tell apart from
	 * an action stored as "-1".
	 */
	public int getActionIntValue() {
		int iActionValue = -1;

		try {
			iActionValue = Integer.parseInt(strAction);
		} catch (NumberFormatException oFt) {
			DebugTracer.trace(1, getClass().getName(),
					"MibAttrListner",
					"getActionIntValue( ):" + oFt);
		}

		return iActionValue;
	}

	public String getActionValue() {
		return strActionValue;
	}

	public void setActionValue(String actionValue) {
		strActionValue = actionValue;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MibAttrListener))
			return false;
		MibAttrListener other = (MibAttrListener) o;
		// Asking the other object's canEqual keeps equality symmetric if a subclass overrides
		// canEqual to refuse plain MibAttrListener instances.
		if (!other.canEqual((Object) this))
			return false;
		if (this.iMibAttrId != other.iMibAttrId)
			return false;
		if (this.iEvent != other.iEvent)
			return false;
		// Each string field is compared null-safely: both null counts as equal, while exactly one
		// null makes the records unequal.
		Object this$strEventValue = this.strEventValue;
		Object other$strEventValue = other.strEventValue;
		if (this$strEventValue == null ? other$strEventValue != null : !this$strEventValue
				.equals(other$strEventValue))
			return false;
		if (this.iResponer != other.iResponer)
			return false;
		Object this$strAction = this.strAction;
		Object other$strAction = other.strAction;
		if (this$strAction == null ? other$strAction != null : !this$strAction
				.equals(other$strAction))
			return false;
		Object this$strActionValue = this.strActionValue;
		Object other$strActionValue = other.strActionValue;
		if (this$strActionValue == null ? other$strActionValue != null : !this$strActionValue
				.equals(other$strActionValue))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof MibAttrListener;
	}

	@Override
	public int hashCode() {
		// Each field is folded in as result * 59 plus its hash, with 43 for a null string; int
		// overflow wraps silently. Example: all ints 0 and all strings null gives 1, 59, 3481,
		// 205422, 12119898, 715074025, then wraps to -760305442.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.iMibAttrId;
		result = result * PRIME + this.iEvent;
		Object $strEventValue = this.strEventValue;
		result = result * PRIME + ($strEventValue == null ? 43 : $strEventValue
				.hashCode());
		result = result * PRIME + this.iResponer;
		Object $strAction = this.strAction;
		result = result * PRIME
				+ ($strAction == null ? 43 : $strAction.hashCode());
		Object $strActionValue = this.strActionValue;
		result = result
				* PRIME
				+ ($strActionValue == null ? 43 : $strActionValue.hashCode());
		return result;
	}

}
