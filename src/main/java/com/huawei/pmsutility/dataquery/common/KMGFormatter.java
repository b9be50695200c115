/*
 * Formats double values for display: each value is rendered with the shared decimal format, then
 * either used as is or passed to PerfIndicatorUnitHandler with the divisor for prefixed display.
 * The profile's unit conversion setting decides which.
 */
package com.huawei.pmsutility.dataquery.common;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;

import lombok.EqualsAndHashCode;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Number format that shows values with unit prefixes according to the
 * unit conversion of the profile settings.
 */
@EqualsAndHashCode(callSuper = true)
public class KMGFormatter extends NumberFormat {
	
	private static final long serialVersionUID = 7494728892700160890L;

	/**
	 * The base for the unit prefixes, which the constructor restricts to 1000 or 1024.
	 */
	private final int kDivisor;
	
	/**
	 * Formatter for the numeric part of the displayed value
	 */
	private DecimalFormat floatFormatter = PerfIndicatorUnitHandler.getInstance().getDecimalFormat();

	public KMGFormatter(int kDivisor) throws IllegalArgumentException {

		if ((kDivisor != 1024) && (kDivisor != 1000)) {
			throw new IllegalArgumentException("Parameter kDivisor must be 1000 or " + "1024, but = " + kDivisor);

		}

		this.kDivisor = kDivisor;

	}

	@Override
	public StringBuffer format(double number, StringBuffer result,
			FieldPosition fieldPosition) {

		double newNumber = number;
		String value = floatFormatter.format(newNumber);
		int iVal = ProfileSettings.getInstance().getUnitConversion();
		
		// Settings 0 and 2 append to the caller's buffer. Any other value returns a new buffer
		// holding only the converted text and leaves result unchanged. fieldPosition is not used.
		switch(iVal) {
			case 0:
			case 2:
				return result.append(value);
			default:
				return (new StringBuffer(PerfIndicatorUnitHandler.getInstance().getDisplay(value,kDivisor)));
		}

	}


	@Override
	public StringBuffer format(long number, StringBuffer result,
			FieldPosition fieldPosition) {
		
		return null;
	}


	@Override
	public Number parse(String text, ParsePosition position) {
		
		return null;
	}
}
