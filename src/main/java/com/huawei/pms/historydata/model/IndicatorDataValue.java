package com.huawei.pms.historydata.model;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the bean class used to store the details of Indicator data values
 * 
 */
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class IndicatorDataValue {

	private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorDataValue.class);

	private String resourceName; // resource name

	private int logicId;

	private String resID;

	/**
	 * Equality and hash code use only the indicator info, so two instances for different resources
	 * or with different values compare equal when they share the indicator.
	 */
	@EqualsAndHashCode.Include
	private PerfIndicatorInfo indicatorInfo;

	/**
	 * Lookups in this list with contains and indexOf match entries by collection time only, since
	 * that is the sole equality field of PerformanceValue.
	 */
	private List<PerformanceValue> perfValue = new ArrayList<>(); // the whole
																	// set of
																	// actual
																	// performance
																	// values

	private List<PerformanceValue> maxPerfValue = new ArrayList<>(); // max of
																		// aggregated
																		// values

	private List<PerformanceValue> minPerfValue = new ArrayList<>(); // min of
																		// aggregated
																		// values

	private PerfMinMaxData minMax; // after calculation, set the min/max values

	private ExternalResInfo externalresInfo;

	/**
	 * Holds a copy made in setMaxMin. findMaxValue may replace it with the aggregated maximum.
	 */
	private PerformanceValue curMax = null;

	/**
	 * Stays null until the first numeric, non-NA value arrives, so "no valid sample" differs from
	 * a sum of zero.
	 */
	private Double sum = null;

	private PerformanceValue curMin = null;

	private PerformanceValue latest = null;

	private ThresholdInfo[] thresholdInfo = null;

	/**
	 * This is the divisor for the average. It grows by one for each value that parses as a number
	 * and is not NA.
	 */
	private int totalValidCollections = 0; // valid collections are those for
											// which a performance value exists

	private List<FilterComboNameValue> attributeList = null;
	
	private List<FilterComboNameValue> externalAttrList = null;

	/**
	 * getter for ExternalResInfo
	 * 
	 * @return ExternalResInfo
	 */
	public ExternalResInfo getExternalResInfo() {
		LOGGER.trace("getExternalResInfo Enters...");
		return externalresInfo;
	}

	/**
	 * setter for ExternalResInfo
	 * 
	 * @param extResInfo
	 *            ExternalResInfo
	 */
	public void setExternalResInfo(ExternalResInfo extResInfo) {
		LOGGER.trace("setExternalResInfo Enters...");
		this.externalresInfo = extResInfo;
	}

	/**
	 * Getter for threshold information of one KPI
	 * 
	 * @return thresholdInfo ThresholdInfo[]
	 */
	public ThresholdInfo[] getThresholdInfo() {
		LOGGER.trace("getThresholdInfo Enters...");
		// Returns a copy, and an empty array when unset, so callers never receive null or the
		// internal array.
		return thresholdInfo == null ? new ThresholdInfo[0] : thresholdInfo.clone();
	}

	/**
	 * Setter for threshold information of one KPI
	 * 
	 * @param thresholdInfos
	 *            ThresholdInfo[]
	 */
	public void setThresholdInfo(ThresholdInfo[] thresholdInfos) {
		LOGGER.trace("setThresholdInfo Enters...");
		// The argument must not be null. Only the array is copied; its elements are shared with
		// the caller.
		this.thresholdInfo = thresholdInfos.clone();
	}

	/**
	 * Getter for maxPerfValue
	 * 
	 * @return maxPerfValue List<PerformanceValue>
	 */
	public List<PerformanceValue> getMaxPerfValues() {
		LOGGER.trace("getMaxPerfValues Enters...");
		return maxPerfValue;
	}

	/**
	 * Getter for minPerfValue
	 * 
	 * @return minPerfValue List<PerformanceValue>
	 */
	public List<PerformanceValue> getMinPerfValues() {
		LOGGER.trace("getMinPerfValues Enters...");
		return minPerfValue;
	}

	/**
	 * Adds a performance value to this bean object's perfValue list
	 * 
	 * @param performanceValue
	 *            PerformanceValue
	 */
	public void addPerfValue(PerformanceValue performanceValue) {
		LOGGER.trace("addPerfValue Enters...");
		// Statistics are updated on every call, including one whose collection time is already in
		// the list.
		setMaxMin(performanceValue);
		updateLatestValue(performanceValue);

		// If error code is present for the performance values, check and change
		// it's status in perfValue
		if (perfValue.contains(performanceValue) && 0 != performanceValue.getIerrorCode()) {
			int index = perfValue.indexOf(performanceValue);
			PerformanceValue existing = perfValue.get(index);
			existing.setIerrorCode(performanceValue.getIerrorCode());
			existing.setStrPerfValue(performanceValue.getStrPerfValue());
		} else
			perfValue.add(performanceValue);
	}

	/**
	 * Set the latest performance value found thus far. This is calculated while
	 * calculating the min and max
	 * 
	 * @param perfLatestValue
	 *            PerformanceValue
	 */
	private void updateLatestValue(PerformanceValue perfLatestValue) {
		LOGGER.trace("updateLatestValue Enters...");
		if (null != perfLatestValue) {
			// Stores a copy, so later changes to the caller's object do not alter the latest
			// value. The real value is taken from the string value.
			PerformanceValue value = new PerformanceValue();
			value.setCollectionTime(perfLatestValue.getCollectionTime());
			value.setIerrorCode(perfLatestValue.getIerrorCode());
			value.setStrPerfValue(perfLatestValue.getStrPerfValue());
			value.setRealValue(perfLatestValue.getStrPerfValue());
			
			if (latest != null) {
				// Only a strictly later time replaces the current value, so on equal times the
				// first value seen is kept.
				if (latest.getCollectionTime().before(perfLatestValue.getCollectionTime()))
					latest = value;
			} else {
				latest = value;
			}
		} else {
			// A null argument clears the latest value.
			latest = null;
		}

	}

	/**
	 * This method is to set Max/Min of Kpi on resource Basis
	 * 
	 * @param perfLatestValue
	 *            PerformanceValue
	 */
	private void setMaxMin(PerformanceValue perfLatestValue) {

		Double vale;
		try {
			//conversion of string to double value
			vale = Double.parseDouble(perfLatestValue.getStrPerfValue());
		} catch (NumberFormatException e) {
			// Non-numeric strings are skipped entirely and count toward neither max, min, sum nor
			// valid collections.
			return;
		}

		// Numeric strings that the NA check flags are also excluded.
		if (!HistoryDataCommonUtil.isNAValue(perfLatestValue.getStrPerfValue())) {
			// Strict comparisons mean a tie keeps the value added first.
			if ((null == curMax) || (vale > curMax.getDoubleValue())) {
				curMax = new PerformanceValue();
				curMax.setCollectionTime(perfLatestValue.getCollectionTime());
				curMax.setStrPerfValue(perfLatestValue.getStrPerfValue());
				curMax.setRealValue(perfLatestValue.getStrPerfValue());
			}

			if ((null == curMin) || (vale < curMin.getDoubleValue())) {
				curMin = new PerformanceValue();
				curMin.setCollectionTime(perfLatestValue.getCollectionTime());
				curMin.setStrPerfValue(perfLatestValue.getStrPerfValue());
				curMin.setRealValue(perfLatestValue.getStrPerfValue());
			}

			if (null == sum) {
				sum = vale;
			} else {
				sum += vale;
			}
			// For "4", "6" and "NA", sum is 10.0 and totalValidCollections is 2, giving an average
			// of 5.0.
			totalValidCollections++;

		}
	}

	/**
	 * findMaxValue method is to calculate Min, Max, Avg and latest values from
	 * the collected IndicatorDataValue.
	 * This method calculates SUM,Max Perf value and min perf value based on from all the Perf elements in the perf
	 * range. Average is calculated based on the valid collections of performance and sum.
	 * Valid collections are those collection instance having some performance value.
	 * This method will have to decide when to take the value from maxdata perf value list and when to calculate
	 * from the performance values collected
	 */
	public void findMaxValue() {
		LOGGER.trace("findMaxValue Enters...");
		// Aggregated min and max override the raw ones only when some were added and the profile
		// enables showing them. Otherwise the values from addPerfValue stand.
		if (isMinMaxDataPresent() && ProfileSettings.getInstance().isShowMinMax()) {
			curMin = HistoryDataCommonUtil.getMinDataForAgg(minPerfValue);
			curMax = HistoryDataCommonUtil.getMaxDataForAgg(maxPerfValue);
		}

		// Replaced on every call. It stays with all fields null when there are no performance
		// values.
		minMax = new PerfMinMaxData();
		// An unset indicator info throws NullPointerException here, after minMax has already been
		// replaced.
		Objects.requireNonNull(indicatorInfo, "indicatorInfo is null in findMaxValue()");
		if (!perfValue.isEmpty()) {

			minMax.setMaxValue(curMax);
			minMax.setMinValue(curMin);

			// A null sum means no valid value arrived, so the average is left unset.
			if (null != sum) {
				PerformanceValue avg = new PerformanceValue();

				if (isMinMaxDataPresent()) {
					// With aggregated data and rateOrCount 1, the sum itself is reported. Sum 10.0
					// over 2 collections gives "10.0" here and "5.0" otherwise.
					switch (indicatorInfo.getRateOrCount()) {
					case 1:
						avg.setStrPerfValue(Double.toString(sum));
						break;
					default:
						// A non-null sum implies at least one valid collection, so the divisor is
						// never zero.
						avg.setStrPerfValue(Double.toString(sum / totalValidCollections));
						break;
					}
				} else {
					avg.setStrPerfValue(Double.toString(sum / totalValidCollections));
				}

				avg.setRealValue(avg.getStrPerfValue());
				minMax.setAvgValue(avg);
			}
			minMax.setLatestValue(latest);
		}
	}

	/**
	 * method to add aggregated max performance values
	 * 
	 * @param performaceValue
	 */
	public void addMaxPerfValue(PerformanceValue performaceValue) {
		LOGGER.trace("addMaxPerfValue Enters...");
		maxPerfValue.add(performaceValue);
	}

	/**
	 * method to add aggregated min performance values
	 * 
	 * @param performaceValue
	 */
	public void addMinPerfValue(PerformanceValue performaceValue) {
		LOGGER.trace("addMinPerfValue Enters...");
		minPerfValue.add(performaceValue);
	}

	/**
	 * Method to find if min max data is present
	 * 
	 * @return true if any aggregated max or min value was added
	 */
	public boolean isMinMaxDataPresent() {
		LOGGER.trace("isMinMaxDataPresent Enters...");
		// True when either aggregated list has entries.
		return !maxPerfValue.isEmpty() || !minPerfValue.isEmpty();
	}

	/**
	 * method to clear objects
	 */
	public void clearObjects() {
		// Only the lists and minMax are reset. curMax, curMin, sum, latest and the valid count
		// keep their values, so later adds accumulate onto them.
		LOGGER.trace("clearObjects Enters...");

		// The null checks are needed because setPerfValue can store null.
		if (null != perfValue) {
			perfValue.clear();
		}

		if (null != maxPerfValue) {
			maxPerfValue.clear();
		}

		if (null != minPerfValue) {
			minPerfValue.clear();
		}

		this.minMax = null;
	}

	/**
	 * Matches the attribute name case-insensitively, and the first match decides. Returns true
	 * only for the value "1", and false when the list is null or has no such attribute.
	 */
	public boolean isSourceNeIf() {
		LOGGER.trace("isSourceNeIf Enters...");
		if (null != externalAttrList) {
			for (FilterComboNameValue attr: externalAttrList) {
				if ("isSourceNeIf".equalsIgnoreCase(attr.getName())) {
					return "1".equals(attr.getValue());
				}
			}
		}
		return false;
	}

	public String getResourceName() {
		return resourceName;
	}

	/**
	 * @param resourceName
	 *            - Resource Name to be assigned to Indicator Data Value
	 */
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public int getLogicId() {
		return logicId;
	}

	/**
	 * @param logicId
	 *            - Resource Logic Id to be assigned to Indicator Data Value
	 */
	public void setLogicId(int logicId) {
		this.logicId = logicId;
	}

	public String getResID() {
		return resID;
	}

	/**
	 * @param resID
	 *            - Resource Id to be assigned to Indicator Data Value
	 */
	public void setResID(String resID) {
		this.resID = resID;
	}

	public PerfIndicatorInfo getIndicatorInfo() {
		return indicatorInfo;
	}

	/**
	 * @param indicatorInfo
	 *            - Indicator Info to be assigned to Indicator Data Value
	 */
	public void setIndicatorInfo(PerfIndicatorInfo indicatorInfo) {
		this.indicatorInfo = indicatorInfo;
	}

	public List<PerformanceValue> getPerfValue() {
		return perfValue;
	}

	/**
	 * @param perfValue
	 *            - List of performance values to be assigned to Indicator Data
	 *            Value
	 */
	public void setPerfValue(List<PerformanceValue> perfValue) {
		this.perfValue = perfValue;
	}

	public PerfMinMaxData getMinMax() {
		return minMax;
	}

	/**
	 * @param minMax
	 *            - PerfMinMaxData to be assigned to Indicator Data Value
	 */
	public void setMinMax(PerfMinMaxData minMax) {
		this.minMax = minMax;
	}

	/**
	 * @return the curMax
	 */
	public PerformanceValue getCurMax() {
		return curMax;
	}

	/**
	 * @return the curMin
	 */
	public PerformanceValue getCurMin() {
		return curMin;
	}

	public List<FilterComboNameValue> getAttributeList() {
		return attributeList;
	}

	/**
	 * @param attributeList
	 *            - List of Attributes to be assigned to Indicator Data Value
	 */
	public void setAttributeList(List<FilterComboNameValue> attributeList) {
		this.attributeList = attributeList;
	}

	public List<FilterComboNameValue> getExternalAttrList() {
		return externalAttrList;
	}

	/**
	 * @param externalAttrList
	 *            - List of external Attributes to be assigned to Indicator Data Value
	 */
	public void setExternalAttrList(List<FilterComboNameValue> externalAttrList) {
		this.externalAttrList = externalAttrList;
	}

}
