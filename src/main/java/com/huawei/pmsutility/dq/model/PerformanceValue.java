/*
 * PerformanceValue holds one measured performance value as a string, along with an error code,
 * optional unit-switched display text, threshold info, an interval and a min/max time. toString
 * shows the unit-switched text only when unit formatting was enabled at construction and that text
 * has been set. compareTo pads every digit run in the raw values to a fixed width before a locale
 * collator compares them, so that numbers inside text are ordered by size. equals and hashCode use
 * only the raw value and the error code.
 */
package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.text.Collator;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

public class PerformanceValue implements Comparable<Object> {

	private String strPerfValue;
	private int ierrorCode;
	@Setter
	@Getter
	private String unitSwitch;
	private int enableUnitSwitch;
	@Setter
	@Getter
	private Boolean exceptionData = false;
	@Setter
	private transient ThresholdInfo thresholdInfo;
	@Getter
	private String interval;

	@Getter
	@Setter
	private Calendar minMaxValueTime = null;

	public PerformanceValue() {
		// The unit-format flag is copied into this object once. Later changes to the handler's
		// setting do not affect values that already exist.
		enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
	}

	public int getErrorCode() {
		return ierrorCode;
	}

	public void setErrorCode(int ierrorCode) {
		this.ierrorCode = ierrorCode;
	}
	/**
	 * @return the thresholdInfo
	 */
	public ThresholdInfo getThresholdInfo() {
		return thresholdInfo;
	}

	@Override
	public String toString() {
		// Falls back to the raw value, which may be null, when unit formatting is off or no
		// unit-switched text was set.
		if (this.enableUnitSwitch > 0 && null != this.unitSwitch) {
			return this.unitSwitch;
		} else {
			return this.strPerfValue;
		}
	}

	@Override
	public int compareTo(final Object obj) {
		int iReturnValue = 0;
		Object oFirstValue = null;
		Object oSecondValue = null;
		// An argument of another type fails at this cast. A null argument passes the cast, skips
		// the branch, and the method returns 0.
		PerformanceValue oPerformanceValue = (PerformanceValue) obj;
		if (obj instanceof PerformanceValue) {
			oFirstValue = getStrPerfValue();
			oSecondValue = oPerformanceValue.getStrPerfValue();
			iReturnValue = compareByNumberAndString((String) oFirstValue,
					(String) oSecondValue);
		}
		return iReturnValue;
	}

	protected int compareByNumberAndString(final String oFirstValue,
			final String oSecondValue) {
		String strFirstValue = updateNumberString(oFirstValue);
		String strSecondValue = updateNumberString(oSecondValue);
		// Both padded strings are lowercased in the locale from ResourceMng and then compared by
		// the default-locale Collator. For example, "  9" sorts before " 10" because the extra
		// leading space comes first.
		int iReturnValue = Collator.getInstance().compare(
				strFirstValue.toLowerCase(ResourceMng.getInstance().getLocale()),
				strSecondValue.toLowerCase(ResourceMng.getInstance().getLocale()));
		return iReturnValue;
	}

	protected String updateNumberString(final String str) {
		// Fill in space with digit to make the NUMBER compare work as String
		// compare
		String strDigitsPattern = "([0-9]+)(\\.[0-9]+)?";
		String strSpace = " ";
		int iDigitsWidth = 20;
		Pattern oPattern = Pattern.compile(strDigitsPattern);
		Matcher oMatcher = oPattern.matcher(Normalizer.normalize(str,
				Normalizer.Form.NFKC));
		StringBuffer strBuf = new StringBuffer();
		while (oMatcher.find()) {
			// Each digit run is left-padded with spaces to 20 characters, so "12" becomes 18
			// spaces then "12". Runs of 20 or more digits stay as they are, and in "1.5" only
			// the integer part is padded while the fraction is kept as it is.
			String strReplace = setStringToFitWidth(oMatcher.group(1),
					strSpace, iDigitsWidth)
					+ (oMatcher.group(2) == null ? "" : oMatcher.group(2));
			// The replacement holds only spaces, digits and a point, so appendReplacement finds
			// no group references in it.
			oMatcher.appendReplacement(strBuf, strReplace);
		}
		// Copies the text after the last digit run, or the whole string if there were no digits.
		oMatcher.appendTail(strBuf);
		return strBuf.toString();
	}

	private String setStringToFitWidth(final String str, final String strTag,
			final int iLength) {
		// Strings already at or over the width come back unchanged.
		if (str.length() < iLength) {
			int len = iLength - str.length();
			StringBuilder strSpace = new StringBuilder();
			for (int i = 0; i < len; i++) {
				strSpace.append(strTag);
			}
			return strSpace.toString() + str;
		}
		return str;
	}

	public String getMinMaxValueTimeStr() {
		String strMinMaxValueTime = CommonUtility
				.getStringTime(getMinMaxValueTime());
		return strMinMaxValueTime;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PerformanceValue))
			return false;
		final PerformanceValue other = (PerformanceValue) o;
		// canEqual lets a subclass refuse equality, so a.equals(b) and b.equals(a) agree.
		if (!other.canEqual((Object) this))
			return false;
		final Object this$strPerfValue = this.getStrPerfValue();
		final Object other$strPerfValue = other.getStrPerfValue();
		if (this$strPerfValue == null ? other$strPerfValue != null
				: !this$strPerfValue.equals(other$strPerfValue))
			return false;
		if (this.ierrorCode != other.ierrorCode)
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof PerformanceValue;
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals checks, using 43 for a null value. This keeps
		// equal objects' hashes equal. The unit text, threshold, interval and time are ignored.
		final int PRIME = 59;
		int result = 1;
		final Object $strPerfValue = this.getStrPerfValue();
		result = result * PRIME
				+ ($strPerfValue == null ? 43 : $strPerfValue.hashCode());
		result = result * PRIME + this.ierrorCode;
		return result;
	}

	/**
	 * @return the strPerfValue
	 */
	public String getStrPerfValue() {
		return strPerfValue;
	}

	/**
	 * @param strPerfValue the strPerfValue to set
	 */
	public void setStrPerfValue(String strPerfValue) {
		this.strPerfValue = strPerfValue;
	}

	/**
	 * @param interval
	 *            the interval value to set
	 */
	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getInterval() {
		return interval;
	}
}
