package com.huawei.pms.advancedsynchronization.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Each state carries a fixed integer, so forValue can map the integer back to the state.
 */
public enum SynchStatesEnum {
	/** Synchronisation succeeded on the resource. */
	SYNCHSUCCESS(0),
	/** Synchronisation failed on the resource. */
	SYNCHFAILED(1),
	/** Synchronisation partially successful on the member resource. */
	SYNCHPARTIALYSUCCESS(2),
	/** Synchronisation for resource is in the duplicate state. */
	DUPLICATERES(3),
	/** Synchronisation for resource is in the waiting state. */
	SYNCHWAITING(4),
	/** Synchronisation for resource is in the running state. */
	SYNCHRUNNING(5),
	/** Synchronisation for resource is completed. */
	SYNCHFINISHED(6),
	/** Synchronisation is cancelled for the resource. */
	SYNCHCANCELLED(7),
	/** Resource is newly added after the synchronisation */
	RESCREATED(8),
	/** Resource is deleted after the synchronisation */
	RESDELETED(9),
	/** Resource info is updated after the synchronisation */
	RESUPDATED(10),
	/** Resource info is not changed after the synchronisation */
	RESNOCHANGE(11),
	/** Synchronisation is being cancelled for the resource. */
	SYNCHCANCELLING(12),
	INVALIDSTATE(-1);

	private int enValue;
	/**
	 * Filled by the static block after all constants exist. If two constants shared a value, only
	 * the later one would be kept.
	 */
	private static final Map<Integer, SynchStatesEnum> typeByValue = new HashMap<>();

	/** Synchronisation state elements. */
	SynchStatesEnum(int enValue) {
		this.enValue = enValue;
	}

	static {
		for (final SynchStatesEnum enumType : values()) {
			typeByValue.put(enumType.enValue, enumType);
		}
	}

	/**
	 * Get the enumaration of a synchronisation states.
	 * 
	 * @param enumValue
	 *            integer value of the enumaration.
	 * @return matched enumaration for the integer value.
	 */
	public static SynchStatesEnum forValue(int enumValue) {
		// Returns null for a value with no constant, such as 13. A value of -1 gives INVALIDSTATE.
		return typeByValue.get(enumValue);
	}
}
