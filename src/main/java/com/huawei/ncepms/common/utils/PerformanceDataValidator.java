/*
 * Static checks on performance data: one spots indicator values equal to or near a fixed error
 * marker, and the other accepts an output Record only when its key fields are filled in.
 */
package com.huawei.ncepms.common.utils;

import com.huawei.ncepms.aggregate.model.Record;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

public final class PerformanceDataValidator {

	private static final double NUMBER_COMPARE_NUMBER = 2.0D;

	private PerformanceDataValidator() {

	}

	public static boolean isPerfDataSnmpError(Object indicatorValue) {

		if (indicatorValue == null) {
			return false;
		}

		// Checks for an exact text match first. Otherwise the value is parsed and accepted within
		// 2.0 of the marker: -1879048190.5 gives |0.5| <= 2 and returns true, while non-numeric
		// text such as "abc" returns false.
		if ("-1879048191".equals(String.valueOf(indicatorValue))) {
			return true;
		}

		boolean isSnmpError;

		try {
			double doubleValue = Double.parseDouble(String.valueOf(indicatorValue));
			isSnmpError = Math.abs(doubleValue + 1879048191) <= NUMBER_COMPARE_NUMBER;
		} catch (NumberFormatException e) {
			isSnmpError = false;
		}
		return isSnmpError;
	}

	public static boolean isValidOutputRecord(Record outputRecord) {

		// Rejects null ids, type, group or period, an empty collect time, and a null or empty
		// indicator map.
		if (outputRecord == null || outputRecord.getResLogicId() == null || outputRecord.getTableType() == null
				|| outputRecord.getIndicatorGroupId() == null || outputRecord.getPeriod() == null
				|| StringUtils.isEmpty(outputRecord.getCollectTime())
				|| !MapUtils.isNotEmpty(outputRecord.getIndicatorData())) {
			return false;
		}
		return true;
	}
}
