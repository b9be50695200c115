/*
 * Holds the settings for one history-data query and turns them into an AsnDQTemplateInfo request
 * through getASN. The settings are a resource, a time range, a granularity and three candidate
 * indicator lists. getASN sets the time bucket, the period and GMT-converted start and end times,
 * then adds one common query block. That block takes its resource entry from resourceInfo and its
 * indicators from the first non-empty list among template settings, profile settings and query
 * indicators. In raw-data mode getASN switches featureType and overwrites the period and start
 * time. clearData sets timeRange to null, so setTimeRange must be called again before getASN or
 * setSelectedTimeRange.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQQueryCommon;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQQueryCommonList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTimeBucket;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class DataQueryTemplateInfo {

	/**
	 * Optional. When it is null, the request carries one empty resource entry and no resource type
	 * ID.
	 */
	private DataQueryResourceInfo resourceInfo;

	/**
	 * Starts empty and is filled in place by setSelectedTimeRange. setTimeRange replaces the
	 * object and clearData sets it to null.
	 */
	private DataQueryTimeRage timeRange = new DataQueryTimeRage();

	/**
	 * Lowest-priority indicator list. getASN uses it only when both templateSettingIndicators and
	 * profileSettingIndicators are null or empty.
	 */
	private List<TemplateIndicatorInfo> inidicatorsForQuery = new ArrayList<TemplateIndicatorInfo>();

	private List<TemplateIndicatorInfo> profileSettingIndicators = new ArrayList<TemplateIndicatorInfo>();

	/**
	 * Highest-priority indicator list. When it is non-empty, it alone supplies the request's
	 * indicators.
	 */
	private List<TemplateIndicatorInfo> templateSettingIndicators = new ArrayList<TemplateIndicatorInfo>();

	/**
	 * Recommended granularity, kept apart from timeRange's own. getAsnPmsPeriod falls back to it,
	 * and raw-data mode sends it as the period.
	 */
	private GranularityModel granularity;

	private int templateType = 0;

	/**
	 * Its ordinal is written into the request. getASN changes it to RAW_DATAQUERY in raw-data mode
	 * and nothing here sets it back.
	 */
	private FeatureType featureType = FeatureType.DATAQUERY;

	private String templateName;

	public int getTempalteType() {
		return templateType;
	}

	public void setTempalteType(int templateType) {
		this.templateType = templateType;
	}

	/**
	 * Copies the fields into the held timeRange instead of keeping the caller's object. The copied
	 * granularity is then replaced: with null in raw-data mode, otherwise with the granularity of
	 * the range HistoryDataTimeUtil derives from the time bucket. It stays as copied only when
	 * that lookup returns null.
	 */
	public void setSelectedTimeRange(DataQueryTimeRage timeRange) {
		this.timeRange.setEndTime(timeRange.getEndTime());
		this.timeRange.setStartTime(timeRange.getStartTime());
		this.timeRange.setTimeBucket(timeRange.getTimeBucket());
		this.timeRange.setGranularity(timeRange.getGranularity());
		if (PerfGraphUtil.isRawDataEnabled()) {
			this.timeRange.setGranularity(null);
		} else {
			DataQueryTimeRage tempTimeRange = HistoryDataTimeUtil.getTimeRangeByTimeBucket(timeRange.getTimeBucket());
			if (null != tempTimeRange) {

				this.timeRange.setGranularity(tempTimeRange.getGranularity());
			}
		}

	}

	public AsnDQTemplateInfo getASN() {
		AsnDQTemplateInfo oAsnDQTemplateInfo = new AsnDQTemplateInfo();

		oAsnDQTemplateInfo.setTemplateNameID(null);

		AsnTimeBucket oAsnTimeBucket = new AsnTimeBucket();
		oAsnTimeBucket.setValue(timeRange.getTimeBucket());

		oAsnDQTemplateInfo.setTimeBucket(oAsnTimeBucket);

		// getAsnPmsPeriod may also write the recommended granularity into timeRange. It returns
		// null when no recommended granularity is known.
		oAsnDQTemplateInfo.setGranularity(getAsnPmsPeriod());

		/**
		 * GMT setting
		 */
		Calendar oTime = timeRange.getStartTime();
		// Start and end are cloned before GMT conversion so the held Calendars keep local time. A
		// null time leaves that request field unset.
		if (null != oTime) {
			final Calendar newStartTime = (Calendar) oTime.clone();
			GeneralTimeConvertService.switch2GMTCalendar(newStartTime);
			oAsnDQTemplateInfo.setStartTime(newStartTime);
		}

		oTime = timeRange.getEndTime();
		if (null != oTime) {
			final Calendar newEndTime = (Calendar) oTime.clone();
			GeneralTimeConvertService.switch2GMTCalendar(newEndTime);
			oAsnDQTemplateInfo.setEndTime(newEndTime);
		}

		oAsnDQTemplateInfo.setDqCommonList(getAsnDQQueryCommon());

		// Runs after the steps above so the raw-data period and start time override them.
		if (PerfGraphUtil.isRawDataEnabled()) {
			DebugTracer.trace(" RAW_DATAMODE_ENABLED  = Yes ");
			featureType = FeatureType.RAW_DATAQUERY;
			updateRequestForRawData(oAsnDQTemplateInfo);
		}
		// The enum ordinal, not its name, is sent, so the order of the FeatureType constants fixes
		// the value in the request.
		oAsnDQTemplateInfo.getFeatureType().setValue(featureType.ordinal());
		return oAsnDQTemplateInfo;
	}
	
	/**
	 * Update period and start time for raw data mode
	 * @param oAsnDQTemplateInfo - ASN object
	 */
	private void updateRequestForRawData(AsnDQTemplateInfo oAsnDQTemplateInfo) {
		DebugTracer.trace("updateRequestForRawData Entering");
		// A period is always set, left empty when granularity is null, and replaces whatever
		// getAsnPmsPeriod produced.
		AsnPmsPeriod asnPmsPeriod = new AsnPmsPeriod();
		if (granularity != null) {
			asnPmsPeriod.setPeriodValue(BigInteger.valueOf(granularity.getValue()));
			asnPmsPeriod.setPeriodId(BigInteger.valueOf(granularity.getType()));
		}
		oAsnDQTemplateInfo.setGranularity(asnPmsPeriod);
		
		// The start time is recomputed from both ends of the range and the granularity, then
		// converted to GMT. The end time stays as getASN set it.
		final Calendar newStartTime = DataQueryUtil.getStartTimeForRawDataMode(timeRange.getStartTime(),timeRange.getEndTime(),granularity);
		GeneralTimeConvertService.switch2GMTCalendar(newStartTime);
		oAsnDQTemplateInfo.setStartTime(newStartTime);
		DebugTracer.trace("updateRequestForRawData Exit");

	}

	/**
	 * creates common query object
	 */
	private AsnDQQueryCommonList getAsnDQQueryCommon() {
		final AsnDQQueryCommon asnDqQueryCommon = new AsnDQQueryCommon();
		// Without resourceInfo no resource type ID is set, but the resource list still gets one
		// empty entry.
		if (resourceInfo != null) {
			asnDqQueryCommon.setResourceTypeID(BigInteger.valueOf(resourceInfo.getResTypeInfo().getResourceTypeId()));
		}
		asnDqQueryCommon.setResourceList(getAsnResourceInfoList());
		asnDqQueryCommon.setIndicatorList(getAsnIndicatorInfoList());
		// The returned list holds exactly one common query block.
		final AsnDQQueryCommonList asnDqQueryCommonList = new AsnDQQueryCommonList();
		asnDqQueryCommonList.add(asnDqQueryCommon);
		return asnDqQueryCommonList;
	}

	/**
	 * return ASN Indicator list
	 */
	private AsnIndicatorInfoList getAsnIndicatorInfoList() {
		final AsnIndicatorInfoList oAsnIndicatorInfoList = new AsnIndicatorInfoList();
		// One source is chosen by priority, and lists are never merged. Example: template list
		// empty and profile list with two entries gives the two profile indicators; both empty
		// falls through to inidicatorsForQuery.
		if ((null == templateSettingIndicators) || (templateSettingIndicators.size() <= 0)) {
			if ((null == profileSettingIndicators) || (profileSettingIndicators.size() <= 0)) {
				// inidicatorsForQuery is iterated without a null check, so it must be non-null
				// when both other lists are empty.
				iterateAndgetAsnIndicatorInfoList(inidicatorsForQuery, oAsnIndicatorInfoList);

			} else {
				for (final TemplateIndicatorInfo pIndi : profileSettingIndicators) {
					oAsnIndicatorInfoList.add(getAsnIndicatorInfo(pIndi.getIndicatorInfo()));
				}

			}
		} else {
			iterateAndgetAsnIndicatorInfoList(templateSettingIndicators, oAsnIndicatorInfoList);
		}

		return oAsnIndicatorInfoList;
	}

	/**
	 * Builds the common query from a caller's indicator list instead of the held ones. For a null
	 * or empty list it returns a list with no query block at all, whereas getAsnDQQueryCommon
	 * always adds one.
	 */
	public AsnDQQueryCommonList getAsnDQQueryCommonList(List<TemplateIndicatorInfo> indicatorList) {
		final AsnDQQueryCommonList asnDqQueryCommonList = new AsnDQQueryCommonList();
		if ((null != indicatorList) && (indicatorList.size() > 0)) {
			final AsnDQQueryCommon asnDqQueryCommon = new AsnDQQueryCommon();
			if (resourceInfo != null) {
				asnDqQueryCommon
						.setResourceTypeID(BigInteger.valueOf(resourceInfo.getResTypeInfo().getResourceTypeId()));
			}
			asnDqQueryCommon.setResourceList(getAsnResourceInfoList());
			asnDqQueryCommon.setIndicatorList(getProfileIndicatorInfo(indicatorList));
			asnDqQueryCommonList.add(asnDqQueryCommon);
		}
		return asnDqQueryCommonList;
	}

	/**
	 * Converts entries in list order. Null or empty input gives an empty list.
	 */
	public AsnIndicatorInfoList getProfileIndicatorInfo(List<TemplateIndicatorInfo> indicatorList) {
		final AsnIndicatorInfoList oAsnIndicatorInfoList = new AsnIndicatorInfoList();
		if ((null != indicatorList) && (indicatorList.size() > 0)) {
			for (final TemplateIndicatorInfo pIndi : indicatorList) {
				oAsnIndicatorInfoList.add(getAsnIndicatorInfo(pIndi.getIndicatorInfo()));
			}
		} else {
			return oAsnIndicatorInfoList;
		}

		return oAsnIndicatorInfoList;
	}

	private void iterateAndgetAsnIndicatorInfoList(List<TemplateIndicatorInfo> indicatorList,
			AsnIndicatorInfoList oAsnIndicatorInfoList) {

		for (final TemplateIndicatorInfo oIndicatorConditionInfo : indicatorList) {
			oAsnIndicatorInfoList.add(getAsnIndicatorInfo(oIndicatorConditionInfo.getIndicatorInfo()));
		}
	}

	/**
	 * ID, data type, rate-or-count and precision are always copied. Name, description and unit are
	 * converted to bytes only when non-null, otherwise left unset.
	 */
	private AsnIndicatorInfo getAsnIndicatorInfo(PerfIndicatorInfo perfIndicatorInfo) {
		final AsnIndicatorInfo oAsnIndicatorInfo = new AsnIndicatorInfo();
		final AsnIndiInfo oAsnIndiInfo = new AsnIndiInfo();
		oAsnIndiInfo.setIndiID(BigInteger.valueOf(perfIndicatorInfo.getIndiID()));
		if (null != perfIndicatorInfo.getIndiName()) {
			oAsnIndiInfo.setIndiName(PMSUtil.stringConvertBytes(perfIndicatorInfo.getIndiName()));
		}
		if (null != perfIndicatorInfo.getIndidescription()) {
			oAsnIndiInfo.setDescription(PMSUtil.stringConvertBytes(perfIndicatorInfo.getIndidescription()));
		}
		if (null != perfIndicatorInfo.getIndiUnit()) {
			oAsnIndiInfo.setIndiUnit(PMSUtil.stringConvertBytes(perfIndicatorInfo.getIndiUnit()));
		}
		oAsnIndiInfo.setDataType(BigInteger.valueOf(perfIndicatorInfo.getDataType()));
		oAsnIndiInfo.setRateORcount(BigInteger.valueOf(perfIndicatorInfo.getRateOrCount()));
		oAsnIndiInfo.setPrecisionValue(BigInteger.valueOf(perfIndicatorInfo.getIndicatorPrecision()));
		oAsnIndicatorInfo.setIndicatorInfo(oAsnIndiInfo);
		return oAsnIndicatorInfo;
	}

	/**
	 * return ASN Resource info list
	 */
	private AsnResourceInfoList getAsnResourceInfoList() {
		final AsnResourceInfoList oAsnResourceInfoList = new AsnResourceInfoList();
		oAsnResourceInfoList.add(getAsnResourceInfo());
		return oAsnResourceInfoList;
	}

	private AsnResourceInfo getAsnResourceInfo() {
		final AsnResourceInfo oAsnResourceInfo = new AsnResourceInfo();
		// A missing resource still yields an entry, which keeps the resource list at exactly one
		// element.
		if(resourceInfo == null){
			return oAsnResourceInfo;
		}
		Objects.requireNonNull(resourceInfo, "resourceInfo is null in getAsnResourceInfo");
		oAsnResourceInfo.setLogicId(BigInteger.valueOf(resourceInfo.getLogicId()));

		final String strValue = resourceInfo.getResName();
		if (strValue != null) {
			oAsnResourceInfo.setResourceName(PMSUtil.stringConvertBytes(strValue));
		}

		final DeviceInfo deviceInfo = resourceInfo.getDeviceInfo();
		// Device ID and name are set only when a device is attached.
		if (null != deviceInfo) {
			oAsnResourceInfo.setDeviceId(BigInteger.valueOf(deviceInfo.getDeviceID()));

			final String strdeviceName = deviceInfo.getDeviceName();
			if (strdeviceName != null) {
				oAsnResourceInfo.setDeviceName(PMSUtil.stringConvertBytes(strdeviceName));
			}
		}

		// The resource type is attached only when the resource has a name. A nameless resource
		// keeps its logic ID and device but gets no type.
		if (null != strValue) {

			oAsnResourceInfo.setResType(getAsnNameID(resourceInfo.getResTypeInfo()));
		}
		return oAsnResourceInfo;
	}

	private AsnNameID getAsnNameID(ResTypeInfo resTypeInfo) {
		final AsnNameID oAsnNameID = new AsnNameID();

		oAsnNameID.setId(BigInteger.valueOf(resTypeInfo.getResourceTypeId()));
		final String strResTypeName = resTypeInfo.getResourceTypeName();
		if (strResTypeName != null) {
			oAsnNameID.setName(PMSUtil.stringConvertBytes(strResTypeName));
		}

		return oAsnNameID;
	}

	/**
	 * Picks the period to send. The range's own granularity wins only when it and the recommended
	 * granularity are both set and the recommended value is not 1440. Otherwise the recommended
	 * one is sent and written back into timeRange. Example: range 15 with recommended 60 sends 15;
	 * recommended 1440 sends 1440 and overwrites the range; no recommended granularity returns
	 * null.
	 */
	private AsnPmsPeriod getAsnPmsPeriod() {
		AsnPmsPeriod oAsnPmsPeriod = null;
		final GranularityModel oGranularityModel = timeRange.getGranularity();
		if ((null != oGranularityModel) && (null != granularity) && (granularity.getValue() != 1440)) {
			oAsnPmsPeriod = new AsnPmsPeriod();
			oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(oGranularityModel.getValue()));
			oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(oGranularityModel.getType()));
		} else if (null != granularity) {
			final GranularityModel oRecommendedGranularity = granularity;
			timeRange.setGranularity(oRecommendedGranularity);
			oAsnPmsPeriod = new AsnPmsPeriod();
			oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(oRecommendedGranularity.getValue()));
			oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(oRecommendedGranularity.getType()));
		}
		return oAsnPmsPeriod;
	}

	/**
	 * Also drops resourceInfo, which clearData keeps.
	 */
	public void clearObjects() {
		clearData();
		resourceInfo = null;
	}

	/**
	 * The lists are emptied in place, so callers still holding them through the getters see them
	 * empty.
	 */
	public void clearData() {
		timeRange = null;
		granularity = null;

		if (profileSettingIndicators != null) {
			profileSettingIndicators.clear();
		}
		if (inidicatorsForQuery != null) {
			inidicatorsForQuery.clear();
		}
		if (templateSettingIndicators != null) {
			templateSettingIndicators.clear();
		}
	}

	/**
	 * Compares only resourceInfo, inidicatorsForQuery and granularity. The time range, the other
	 * indicator lists, template name, type and feature type are ignored. canEqual lets a subclass
	 * refuse equality from either side.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof DataQueryTemplateInfo)) {
			return false;
		}
		final DataQueryTemplateInfo other = (DataQueryTemplateInfo) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$resourceInfo = getResourceInfo();
		final Object other$resourceInfo = other.getResourceInfo();
		if (this$resourceInfo == null) {
			if (other$resourceInfo != null) {
				return false;
			}
		} else if (!this$resourceInfo.equals(other$resourceInfo)) {
			return false;
		}

		final Object this$inidicatorsForQuery = getInidicatorsForQuery();
		final Object other$inidicatorsForQuery = other.getInidicatorsForQuery();
		if (this$inidicatorsForQuery == null) {
			if (other$inidicatorsForQuery != null) {
				return false;
			}
		} else if (!this$inidicatorsForQuery.equals(other$inidicatorsForQuery)) {
			return false;
		}
		final Object this$granularity = getGranularity();
		final Object other$granularity = other.getGranularity();
		if (this$granularity == null) {
			if (other$granularity != null) {
				return false;
			}
		} else if (!this$granularity.equals(other$granularity)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DataQueryTemplateInfo;
	}

	/**
	 * Hashes the same three fields as equals, using multiplier 59 and 43 for null. The hash
	 * changes whenever inidicatorsForQuery is edited, since that list is mutable.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $resourceInfo = getResourceInfo();
		result = result * PRIME + ($resourceInfo == null ? 43 : $resourceInfo.hashCode());
		final Object $inidicatorsForQuery = getInidicatorsForQuery();
		result = result * PRIME + ($inidicatorsForQuery == null ? 43 : $inidicatorsForQuery.hashCode());
		final Object $granularity = getGranularity();
		result = result * PRIME + ($granularity == null ? 43 : $granularity.hashCode());

		return result;
	}

	public DataQueryResourceInfo getResourceInfo() {
		return resourceInfo;
	}

	public void setResourceInfo(final DataQueryResourceInfo resourceInfo) {
		this.resourceInfo = resourceInfo;
	}

	public DataQueryTimeRage getTimeRange() {
		return timeRange;
	}

	/**
	 * Keeps the caller's object itself, unlike setSelectedTimeRange. Later getASN calls may write
	 * a granularity into it.
	 */
	public void setTimeRange(final DataQueryTimeRage timeRange) {
		this.timeRange = timeRange;
	}

	public List<TemplateIndicatorInfo> getInidicatorsForQuery() {
		return inidicatorsForQuery;
	}

	public void setInidicatorsForQuery(final List<TemplateIndicatorInfo> inidicatorsForQuery) {
		this.inidicatorsForQuery = inidicatorsForQuery;
	}

	public List<TemplateIndicatorInfo> getProfileSettingIndicators() {
		return profileSettingIndicators;
	}

	public void setProfileSettingIndicators(final List<TemplateIndicatorInfo> profileSettingIndicators) {
		this.profileSettingIndicators = profileSettingIndicators;
	}

	public List<TemplateIndicatorInfo> getTemplateSettingIndicators() {
		return templateSettingIndicators;
	}

	public void setTemplateSettingIndicators(final List<TemplateIndicatorInfo> templateSettingIndicators) {
		this.templateSettingIndicators = templateSettingIndicators;
	}

	public GranularityModel getGranularity() {
		return granularity;
	}

	public void setGranularity(final GranularityModel granularity) {
		this.granularity = granularity;
	}

	public FeatureType getFeatureType() {
		return featureType;
	}

	public void setFeatureType(final FeatureType featureType) {
		this.featureType = featureType;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}


}
