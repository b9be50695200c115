/*
 * Translates data-query messages between their ASN form and the client models, and chooses
 * granularities and time ranges for data-query time buckets. getQueryData passes each query's rows
 * through getPerformanceData, which fills a min/max/average list with one entry per value column.
 * getIndiCondInfoList then attaches that list to indicators by position, so indicator order must
 * match value-column order. populateDataQueryTemplateInfo and getAsnDQTemplateInfo convert
 * templates in the two directions, with getGranularityModel and getStartTimeForRawDataMode
 * deciding the granularity and start time sent. Time buckets are plain ints: 0 is a custom
 * start/end range, and 1, 2, 3, 4, 5, 10, 12 and 13 are the ids that getTimeBucketId and
 * getTimeStamp translate from and to labels.
 */
package com.huawei.pmsutility.dataquery.common;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQQueryCommon;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateInfoResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateNameID;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDeviceDetails;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDeviceDetailsList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryDataList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTimeBucket;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetDevListByRestypeRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByDevIdRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByResourceRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceDataList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValue;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValuesList;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResource;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResourceType;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.ResGrnMap;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfMinMaxData;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.trend.model.TrendQueryTemplateInfo;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and keep no state between calls; the unqualified helpers used here, such
 * as getTimeBucket, getDaysBetween, formatGranularity and convertGranularityToString, are resolved
 * through DataQueryUtilExt.
 */
public class DataQueryUtil extends DataQueryUtilExt {
	
	/**
	 * Used as the starting capacity of the alarm indicator list, and as CAPACITY_ONE - 1, that is
	 * 0, for the indicator list in getIndiCondInfoList.
	 */
	private static final int CAPACITY_ONE = 1;
	
	/**
	 * Index of the first element: getAsnDQTemplateInfo reads the first resource of a resource list
	 * with it, and getAlarmIndicators reads the first extended attribute.
	 */
	private static final int ZERO_INDEX_ELEMENT = 0;
	
	private static final String INDICATOR_DELIM = "@@";

	/**
	 * Turns each AsnQueryData into a PerfQueryData. Each query gets a fresh minMaxDataList.
	 * getPerformanceData grows it to one PerfMinMaxData per value column and folds every row's
	 * numeric values into it. getIndiCondInfoList then hands column i to indicator i. iTimeBucket
	 * is only the fallback for queries whose message carries no time bucket.
	 */
	public static ArrayList<PerfQueryData> getQueryData(AsnQueryDataList queryDataList,
			int iTimeBucket) {

		ArrayList<PerfQueryData> lstPerfData = new ArrayList<PerfQueryData>(0);
		PerfQueryData l_perfQueryData = null;
		AsnPerformanceDataList l_asnPerfDataList = null;
		Iterator<AsnPerformanceData> l_itrAsnPerfData = null;
		AsnPerformanceData asnPerformanceData = null;
		PerformanceData l_perfData = null;
		ArrayList<PerformanceData> l_perfValuesList = null;
		AsnQueryData queryData;
		List<PerfMinMaxData> minMaxDataList = null;
		int numberPerformanceData = 0;
		for (int i = 0; i < queryDataList.size(); i++) {
			queryData = queryDataList.get(i);

			// Recreated for every query rather than once outside the loop; otherwise min, max and
			// average values would mix rows of different queries.
			minMaxDataList = new ArrayList<PerfMinMaxData>();
			numberPerformanceData = 0;
			
			l_perfQueryData = new PerfQueryData();

			l_asnPerfDataList = queryData.getPerfDataList();
			l_itrAsnPerfData = l_asnPerfDataList.iterator();
			l_perfValuesList = new ArrayList<PerformanceData>(0);

			while (l_itrAsnPerfData.hasNext()) {
				// update data from asnQueryData adpt to performancedata adpt
				asnPerformanceData = l_itrAsnPerfData.next();
				l_perfData = getPerformanceData(asnPerformanceData,
						minMaxDataList, numberPerformanceData);
				l_perfValuesList.add(l_perfData);
				numberPerformanceData++;
			}

			// Runs only after all rows are read, so each indicator receives its finished min/max
			// data. The same objects are also put into the PerfQueryData's own map, under the key
			// from PMSUtil.getKeyForIndiPerfMinMaxData.
			l_perfQueryData.setIndicatorList(getIndiCondInfoList(queryData
					.getIndicatorList(), minMaxDataList, l_perfQueryData
					.getMinMaxListForAnIndicator()));
			l_perfQueryData.setPerfDataList(l_perfValuesList);

			// The max and min row lists are converted without updating any statistics; a null
			// list, as left by removeMaxMinList, becomes an empty list.
			l_perfQueryData
					.setMaxPerfDataList(getASNPerfDataList(queryData
							.getPerfMAXDataList()));
			l_perfQueryData
					.setMinPerfDataList(getASNPerfDataList(queryData
							.getPerfMINDataList())); 

			// Example: a message bucket of 3 wins over an iTimeBucket of 0; only a missing bucket
			// falls back to the argument.
			int tempTimeBucketVal = null == queryData
					.getTimeBucket() ? iTimeBucket : queryData
					.getTimeBucket().getValue();

			String strTimeInfo = getTimeBucket(tempTimeBucketVal);

			l_perfQueryData.setStrTimeInfo(strTimeInfo);
			l_perfQueryData.setMinMaxDataList(minMaxDataList);

			// asnPerformanceData holds the last row the loop read, so the attribute list comes
			// from that row; it stays unset while no row has been read at all.
			if (null != asnPerformanceData) {
				l_perfQueryData
						.setAttributeList(PMSUtil
								.getAttributeListFromAsnList(asnPerformanceData
										.getAttributeList()));
			}
			l_perfQueryData
					.setExternalAttrList(PMSUtil
							.getAttributeListFromAsnList(queryData
									.getExternalAttrList()));
			lstPerfData.add(l_perfQueryData);
		}
		return lstPerfData;
	}

	/**
	 * Clears the max and min row lists of every query in place by setting them to null; a later
	 * getQueryData call then gets empty max and min lists from getASNPerfDataList.
	 */
	public static void removeMaxMinList(AsnQueryDataList queryDataList) {
		AsnQueryData queryData = null;
		for (int i = 0; i < queryDataList.size(); i++) {
			queryData = queryDataList.get(i);
			if (null != queryData.getPerfMAXDataList())
				queryData.setPerfMAXDataList(null);
			if (null != queryData.getPerfMINDataList())
				queryData.setPerfMINDataList(null);

		}
	}

	/**
	 * Copies the logic id and name of each resource into a PerfDQResourceBasicInfo. A null or
	 * empty ASN list yields a result holding an empty list, never a null one. The resource type is
	 * not set on the result.
	 */
	public static PerfDQResourceListByResourceType<PerfDQResourceBasicInfo> fillResourceListForSimpleDevice(
			AsnGetResListByDevIdRes asnGetResourceListRes) {
		AsnResourceInfo lAsnResourceInfo = null;
		AsnResourceInfoList oAsnResourceList = null;
		int iSize = 0;
		ArrayList<PerfDQResourceBasicInfo> l_ResourceList = null;
		PerfDQResourceBasicInfo l_ResourceInfo = null;
		PerfDQResourceListByResourceType<PerfDQResourceBasicInfo> l_resourceinfo = new PerfDQResourceListByResourceType<PerfDQResourceBasicInfo>();

		oAsnResourceList = asnGetResourceListRes.getResBasicInfoList();
		l_ResourceList = new ArrayList<PerfDQResourceBasicInfo>(10);

		if (null != oAsnResourceList && 0 < oAsnResourceList.size()) {
			iSize = oAsnResourceList.size();
			for (int i = 0; i < iSize; i++) {
				lAsnResourceInfo = oAsnResourceList.get(i);
				l_ResourceInfo = new PerfDQResourceBasicInfo();
				l_ResourceInfo.setLogicId((lAsnResourceInfo.getLogicId())
						.intValue());
				l_ResourceInfo.setResourceName(PMSUtil
						.bytesConvertString(lAsnResourceInfo.getResourceName()));
				l_ResourceList.add(l_ResourceInfo);
			}
		}

		l_resourceinfo.setResDetailsLst(l_ResourceList);
		return l_resourceinfo;
	}

	/**
	 * Builds the client template from a template response. Feature type 1 selects
	 * TrendQueryTemplateInfo, and any other value selects DataQueryTemplateInfo. Granularity,
	 * start and end time and time bucket go into CustomSettings. The resources of every
	 * query-common block are merged into one ResourceConfig, and each block's indicators are added
	 * as selected under a ResTypeInfo built for that block.
	 */
	public static IDataQueryTemplateInfo populateDataQueryTemplateInfo(
			AsnDQTemplateInfoResp a_AsnDQTemplateInfoResp) {
		AsnDQTemplateInfoResp l_AsnDQTemplateInfoResp = a_AsnDQTemplateInfoResp;
		AsnDQTemplateInfo l_AsnDQTemplateInfo = l_AsnDQTemplateInfoResp
				.getDqTemplateInfo();
		IDataQueryTemplateInfo dataQueryTemplateInfo = null;

		if (1 == l_AsnDQTemplateInfo
				.getFeatureType().getValue()) {
			dataQueryTemplateInfo = new TrendQueryTemplateInfo();
		} else {
			dataQueryTemplateInfo = new DataQueryTemplateInfo();
		}
		AsnDQTemplateNameID l_AsnDQTemplateNameID = l_AsnDQTemplateInfo
				.getTemplateNameID();
		// BigInteger.intValue keeps only the low 32 bits, so an id outside the int range wraps
		// instead of failing.
		int templateId = l_AsnDQTemplateNameID.getTemplateID().intValue();
		String templateName = PMSUtil
				.bytesConvertString(l_AsnDQTemplateNameID.getTemplateName());

		dataQueryTemplateInfo.setTemplateId(templateId);
		dataQueryTemplateInfo.setTemplateName(templateName);

		GranularityModel l_GranularityModel = new GranularityModel();

		l_GranularityModel.setValue(l_AsnDQTemplateInfo.getGranularity()
				.getPeriodValue().intValue());
		l_GranularityModel.setType(l_AsnDQTemplateInfo.getGranularity()
				.getPeriodId().intValue());
		// The display string is derived from the period value alone; the period id only sets the
		// type.
		l_GranularityModel.setStrGran(formatGranularity(l_AsnDQTemplateInfo
				.getGranularity().getPeriodValue().intValue()));

		CustomSettings cs = new CustomSettings();
		cs.setGranularity(l_GranularityModel);
		cs.setStartTime(l_AsnDQTemplateInfo.getStartTime());
		cs.setEndTime(l_AsnDQTemplateInfo.getEndTime());
		cs.setTimeBucket(l_AsnDQTemplateInfo.getTimeBucket().getValue());
		dataQueryTemplateInfo.setCustomSettings(cs);

		IResourceConfig resConfig = new ResourceConfig();

		IIndicatorConfig indicatorConfig = new IndicatorConfig();

		// The ASN lists are iterated as Object, so each element is cast to its ASN class; an
		// element of another class would throw ClassCastException.
		for (Object oAsnDQQueryCommon : l_AsnDQTemplateInfo.getDqCommonList()) {

			for (Object oAsnResourceInfo : ((AsnDQQueryCommon) oAsnDQQueryCommon)
					.getResourceList()) {
				IResourceInfo resInfo = new ResourceInfo();
				AsnResourceInfo lAsnResourceInfo = (AsnResourceInfo) oAsnResourceInfo;
				resInfo.setLogicId(lAsnResourceInfo.getLogicId().intValue());

				resInfo.setResourceName(PMSUtil
						.bytesConvertString(lAsnResourceInfo.getResourceName()));

				ResTypeInfo resTypeInfo = new ResTypeInfo();
				resTypeInfo.setResourceTypeId(lAsnResourceInfo.getResType().getId()
						.intValue());
				resTypeInfo.setResourceTypeName(PMSUtil
						.bytesConvertString(lAsnResourceInfo.getResType().getName()));
				// The style comes from the type id through getResourceTypeStyleID, after the id
				// has been set above.
				resTypeInfo.setResStyle(getResourceTypeStyleID(resTypeInfo
						.getResourceTypeId()));
				resInfo.setResTypeInfo(resTypeInfo);

				DeviceInfo oDeviceInfo = new DeviceInfo();
				oDeviceInfo.setDeviceID(lAsnResourceInfo.getDeviceId()
						.intValue());
				oDeviceInfo.setDeviceName(PMSUtil
						.bytesConvertString(lAsnResourceInfo.getDeviceName()));
				resInfo.setDeviceInfo(oDeviceInfo);
				resConfig.addResource(resInfo);
			}

			// Only the resource type id is set on this ResTypeInfo; its name and style keep their
			// defaults.
			ResTypeInfo resTypeInfo = new ResTypeInfo();
			resTypeInfo.setResourceTypeId(((AsnDQQueryCommon) oAsnDQQueryCommon)
					.getResourceTypeID().intValue());
			for (Object oAsnIndicatorInfo : ((AsnDQQueryCommon) oAsnDQQueryCommon)
					.getIndicatorList()) {
				AsnIndicatorInfo lAsnIndicatorInfo = (AsnIndicatorInfo) oAsnIndicatorInfo;

				IndicatorConditionInfo oIndiInfo = new IndicatorConditionInfo();
				oIndiInfo.setIndicator(populateIndicatorInfo(lAsnIndicatorInfo));
				oIndiInfo.setSelected(true);
				indicatorConfig.addIndicatorInfo(resTypeInfo, oIndiInfo);
			}
		}
		dataQueryTemplateInfo.setResourceConfig(resConfig);
		dataQueryTemplateInfo.setIndicatorConfig(indicatorConfig);
		return dataQueryTemplateInfo;
	}

	/**
	 * Copies id, name, unit and data type. Description, rate/count, feature flag and min/max data
	 * keep their PerfIndicatorInfo defaults. The data type is read without a null check, so the
	 * ASN indicator must carry one.
	 */
	public static PerfIndicatorInfo populateIndicatorInfo(
			AsnIndicatorInfo oAsnIndicatorInfo) {
		PerfIndicatorInfo oPerfIndicatorInfo = null;
		AsnIndiInfo oAsnIndiInfo = null;

		oPerfIndicatorInfo = new PerfIndicatorInfo();
		oAsnIndiInfo = oAsnIndicatorInfo.getIndicatorInfo();

		oPerfIndicatorInfo.setIndiID(oAsnIndiInfo.getIndiID().intValue());
		oPerfIndicatorInfo.setIndiName(PMSUtil.bytesConvertString(oAsnIndiInfo
				.getIndiName()));
		oPerfIndicatorInfo.setIndiUnit(PMSUtil.bytesConvertString(oAsnIndiInfo
				.getIndiUnit()));
		oPerfIndicatorInfo
				.setDataType(oAsnIndiInfo.getDataType().intValue());

		return oPerfIndicatorInfo;

	}

	public static PerfDQTemplateInfo populateTemplateInfo(
			AsnDQTemplateInfoResp a_AsnDQTemplateInfoResp) {
		return null;

	}

	/**
	 * Converts one ASN row and updates the shared per-column statistics: value k of the row
	 * updates minMaxDataList element k. Every value keeps its original string. Only values that
	 * parse as numbers and are not markers enter the statistics.
	 */
	public static PerformanceData getPerformanceData(
			AsnPerformanceData asnPerformanceData,
			List<PerfMinMaxData> minMaxDataList, int numberPerformanceData) {

		PerfMinMaxData perfMinMaxData = null;
		PerfMinMaxData storedPerfMinMaxData = null;
		PerformanceData l_perfData = new PerformanceData();
		l_perfData.setLogicId((asnPerformanceData.getLogicId()).intValue());
		l_perfData
				.setResourceName(PMSUtil
						.bytesConvertString(asnPerformanceData
								.getResourceName()));

		// The row's collection time is filled in by DataQueryUtil2.setCollTime.
		DataQueryUtil2.setCollTime(asnPerformanceData, l_perfData);
		AsnPerformanceValuesList l_asnPerfValueList = asnPerformanceData
				.getPerfValuesList();
		ArrayList<PerformanceValue> oPerformanceValueLst = new ArrayList<PerformanceValue>(
				0);
		PerformanceValue oPerformanceValue = null;
		AsnPerformanceValue oAsnPerformanceValue = null;
		BigDecimal perfValue = null;
		String strValue = null;
		int iSize = l_asnPerfValueList.size();
		for (int iter = 0; iter < iSize; iter++) {
			// Example: a first row with three values grows an empty list to three entries. A later
			// row with four values adds a fourth entry, while a row with two values updates only
			// the first two.
			if (minMaxDataList.size() <= iter) {
				perfMinMaxData = new PerfMinMaxData();
				minMaxDataList.add(perfMinMaxData);
			}

			oAsnPerformanceValue = l_asnPerfValueList
					.get(iter);
			oPerformanceValue = new PerformanceValue();
			oPerformanceValue
					.setStrPerfValue(PMSUtil
							.bytesConvertString(oAsnPerformanceValue
									.getPerfValue()));
			// The row-level offset is repeated on every value of the row as its interval.
			if (null != asnPerformanceData.getOffset()) {
				oPerformanceValue.setInterval(PMSUtil
						.bytesConvertString(asnPerformanceData.getOffset()));
			}

			strValue = PMSUtil.bytesConvertString(oAsnPerformanceValue
					.getPerfValue());

			// Strings matching either numeric marker checked through isAnErrorValue, or equal to
			// "NA", "--" or the empty string, are still shown but get no numeric value, so they
			// stay out of min, max and average.
			if (isAnErrorValue(strValue, -1.879048191E09)
					|| isAnErrorValue(strValue, -1.879048192E09)
					|| strValue.equals("NA") || strValue.equals("--")
					|| (0 == strValue.compareTo(""))) {
				perfValue = null;
			} else {
				// A non-numeric string is logged and treated like a marker, so one bad value does
				// not stop the rest of the row.
				try {
					perfValue = new BigDecimal(strValue);
				} catch (NumberFormatException exception) {
					perfValue = null;
					DebugTracer
							.trace(
									1,
									"DataQueryUtil",
									"getPerformanceData",
									"NumberFormatException while parsing the performance data");
				}
			}

			storedPerfMinMaxData = minMaxDataList.get(iter);

			if (null != perfValue) {
				// Setting the max and min values of indicator
				BigDecimal maxValue = storedPerfMinMaxData.getMaxValue();

				// Comparison goes through doubleValue, so a value equal as a double does not
				// replace the stored one. Example: a stored max of 5 and a value of 7.5 give a max
				// of 7.5, while a value of 5.00 leaves 5 in place.
				if ((null == maxValue)
						|| (maxValue.doubleValue() < perfValue.doubleValue())) {
					storedPerfMinMaxData.setMaxValue(perfValue);
				}

				BigDecimal minValue = storedPerfMinMaxData.getMinValue();

				if ((null == minValue)
						|| (minValue.doubleValue() > perfValue.doubleValue())) {
					storedPerfMinMaxData.setMinValue(perfValue);
				}

				// Only accepted numbers are passed to addAvgData; markers and unparsable strings
				// never reach it.
				storedPerfMinMaxData.addAvgData(perfValue);
			}

			// The failure code is copied whether or not the value parsed.
			if (null != oAsnPerformanceValue.getFailureErrorCode()) {
				oPerformanceValue.setErrorCode((oAsnPerformanceValue
						.getFailureErrorCode()).intValue());
			}

			oPerformanceValueLst.add(oPerformanceValue);
		}
		l_perfData.setPerValueList(oPerformanceValueLst);
		return l_perfData;
	}

	/**
	 * Converts the ASN indicator list and links each indicator to its statistics by position.
	 * Indicator i gets minMaxDataList element i, or a new empty PerfMinMaxData when there are
	 * fewer columns than indicators, as with a query that returned no rows. Each indicator's
	 * min/max object is also stored in tmMInMaxData; when two indicators produce the same key,
	 * only the later one remains there.
	 */
	public static ArrayList<IndicatorConditionInfo> getIndiCondInfoList(
			AsnIndicatorInfoList a_AsnIndicatorList,
			List<PerfMinMaxData> minMaxDataList,
			TreeMap<String, PerfMinMaxData> tmMInMaxData) {

		AsnIndicatorInfoList l_AsnIndicatorInfoList = a_AsnIndicatorList;
		AsnIndicatorInfo l_AsnIndicatorInfo = null;

		ArrayList<IndicatorConditionInfo> l_indicatorList = new ArrayList<IndicatorConditionInfo>(
				CAPACITY_ONE - 1);
		IndicatorConditionInfo l_IndiConditionInfo = null;
		PerfIndicatorInfo l_PerfIndicatorInfo = null;
		AsnIndiInfo l_AsnIndiInfo = null;

		String strKey = null;

		for (int i = 0; i < l_AsnIndicatorInfoList.size(); i++) {
			l_PerfIndicatorInfo = new PerfIndicatorInfo();
			l_IndiConditionInfo = new IndicatorConditionInfo();
			l_AsnIndicatorInfo = l_AsnIndicatorInfoList
					.get(i);
			l_AsnIndiInfo = l_AsnIndicatorInfo.getIndicatorInfo();
			l_PerfIndicatorInfo.setIndiID(l_AsnIndiInfo.getIndiID().intValue());
			l_PerfIndicatorInfo.setIndiName(PMSUtil
					.bytesConvertString(l_AsnIndiInfo.getIndiName()));
			l_PerfIndicatorInfo.setIndiUnit(PMSUtil
					.bytesConvertString(l_AsnIndiInfo.getIndiUnit()));
			
			// Feature flag, data type, description, rate/count and the indicator value are
			// optional in the message and are copied only when present.
			if(null != l_AsnIndiInfo.getFeatureSupported()){
				l_PerfIndicatorInfo.setIsFeatureSupported(l_AsnIndiInfo.getFeatureSupported().intValue());
			}
			
			
			if (null != l_AsnIndiInfo.getDataType()) {
				l_PerfIndicatorInfo.setDataType(l_AsnIndiInfo.getDataType()
						.intValue());
			}

			if (null != l_AsnIndiInfo.getDescription()) {
				l_PerfIndicatorInfo.setIndidescription(PMSUtil
						.bytesConvertString(l_AsnIndiInfo.getDescription()));
			}
			if (null != l_AsnIndiInfo.getRateORcount()) {
				l_PerfIndicatorInfo.setRateOrCount(l_AsnIndiInfo
						.getRateORcount().intValue());
			}

			l_PerfIndicatorInfo
					.setMinMaxData((i < minMaxDataList.size()) ? minMaxDataList
							.get(i)
							: new PerfMinMaxData());

			l_IndiConditionInfo.setIndicator(l_PerfIndicatorInfo);
			if (null != l_AsnIndicatorInfo.getIndicatorValue()) {
				l_IndiConditionInfo.setValue(PMSUtil
						.bytesConvertString(l_AsnIndicatorInfo
								.getIndicatorValue()));
			}

			// The key combines group id, indicator id and feature flag. The group id is not set in
			// this method, so it is whatever PerfIndicatorInfo holds by default.
			strKey = PMSUtil.getKeyForIndiPerfMinMaxData(l_PerfIndicatorInfo
					.getIndiGrpId(), l_PerfIndicatorInfo.getIndiID(),l_PerfIndicatorInfo.getIsFeatureSupported());
			tmMInMaxData.put(strKey, l_PerfIndicatorInfo.getMinMaxData());
			l_indicatorList.add(l_IndiConditionInfo);

		}
		return l_indicatorList;
	}

	/**
	 * Builds the string of time-bucket label plus granularity string for a resource, with start
	 * and end milliseconds added for a custom range. Buckets 2, -1 and 1 use the configured
	 * granularity, and bucket 0 is decided by the length of the range. Buckets 3, 10 and 4 use the
	 * configured granularity, with the exception described below. Every other bucket uses the
	 * configured granularity where PMSUtil.isPTNOrTransmitTDT is true, and the bucket's default
	 * otherwise.
	 */
	public static String getTimeStampGranularity(CustomSettings customSettings,
			IResourceInfo resource) {
		String m_sTimeStamp = getTimeBucket(customSettings.getTimeBucket());
		StringBuilder granString = new StringBuilder();
		String m_strGran = "";

		if ((2 != customSettings
				.getTimeBucket())
				&& (-1 != customSettings
						.getTimeBucket())
				&& (1 != customSettings
						.getTimeBucket())) {

			// Custom range under 7 days keeps the configured granularity. A longer range of at
			// most one month uses bucket 1's default when the configured value is 60 or less;
			// every other case uses bucket 2's default.
			if (0 == customSettings
					.getTimeBucket()) {
				Calendar startTime = customSettings.getStartTime();
				Calendar endTime = customSettings.getEndTime();
				// Example: a 20-day range with a configured 15 minutes is 7 days or more. If
				// getMonthsBetween gives 1 or less, 15 <= 60 picks bucket 1's default granularity
				// string.
				int daysBetween = getDaysBetween(startTime, endTime);
				if (daysBetween < 7) {// subsequent bucket selection
					m_strGran = customSettings.getGranularity(resource)
							.getStrGran();
				} else {
					int months = DataQueryUtil2.getMonthsBetween(startTime,
							endTime);
					if (months <= 1) {
						if (customSettings.getGranularity(resource).getValue() <= 60) {
							TimeBucketInfo timeBkt = new TimeBucketInfo();
							timeBkt
									.setId(1);
							m_strGran = timeBkt.getDefaultGranularity(timeBkt)
									.getStrGran();
						} else {
							TimeBucketInfo timeBkt = new TimeBucketInfo();
							timeBkt.setId(2);
							m_strGran = timeBkt.getDefaultGranularity(timeBkt)
									.getStrGran();
						}
					} else {

						TimeBucketInfo timeBkt = new TimeBucketInfo();
						timeBkt.setId(2);
						m_strGran = timeBkt.getDefaultGranularity(timeBkt)
								.getStrGran();
					}

				}
			}else if (3 == customSettings
					.getTimeBucket()
					|| 10 == customSettings
							.getTimeBucket()						
					|| 4 == customSettings
							.getTimeBucket()) {
				m_strGran = customSettings.getGranularity(resource)
						.getStrGran();
				// The braceless inner check excludes 3 and 10, so only bucket 4 can get past it.
				// There, a configured granularity other than 1440 is replaced by bucket 4's
				// default, while 1440 keeps the configured string.
				if ((!PMSUtil.isPTNOrTransmitTDT(resource.getTdtName())))
					if ((3 != customSettings
							.getTimeBucket())
							&& (10 != customSettings
									.getTimeBucket())) {
						if (1440 != customSettings
								.getGranularity(resource).getValue()) {
							TimeBucketInfo timeBkt = new TimeBucketInfo();
							timeBkt.setId(customSettings.getTimeBucket());
							m_strGran = timeBkt.getDefaultGranularity(timeBkt)
									.getStrGran();
						} else {
							m_strGran = customSettings.getGranularity(resource)
									.getStrGran();
						}
					}
			} else {
				// Reached for buckets not handled above, for example 5, 12 or 13.
				if((PMSUtil.isPTNOrTransmitTDT(resource.getTdtName()))) {
					m_strGran = customSettings.getGranularity(resource).getStrGran();
				}else {
					TimeBucketInfo timeBkt = new TimeBucketInfo();
					timeBkt.setId(customSettings.getTimeBucket());
					m_strGran = timeBkt.getDefaultGranularity(timeBkt).getStrGran();
				}
			}
		} else {
			m_strGran = customSettings.getGranularity(resource).getStrGran();
		}

		granString.append(m_sTimeStamp).append(m_strGran);

		// Only the custom bucket appends its range. Example: start 1000 and end 5000 ms add
		// 1000#5000 after the label and granularity, so two custom ranges with the same
		// granularity yield different strings.
		if (0 == customSettings.getTimeBucket()) {
			granString.append(customSettings.getStartTime().getTimeInMillis());
			granString.append("#");
			granString.append(customSettings.getEndTime().getTimeInMillis());
    	}
		return granString.toString();
	}

	/**
	 * Label-based variant of getTimeStampGranularity with no custom-range part. "DAY" and "WEEK"
	 * use the configured granularity. Any other label uses the default of the bucket from
	 * getTimeBucketId, unless the configured value is larger. Example: a default of 60 and a
	 * configured 1440 give the 1440 string, while a configured 15 keeps the default.
	 */
	public static String getTimeStampGranByString(String iTimeBktStr,
			IResourceInfo resource, CustomSettings customSettings) {
		StringBuilder granString = new StringBuilder();
		String m_strGran = "";

		if ("DAY".equals(iTimeBktStr) || "WEEK".equals(iTimeBktStr)) {
			m_strGran = customSettings.getGranularity(resource).getStrGran();
		} else {
			TimeBucketInfo timeBkt = new TimeBucketInfo();
			int timeBkdId = getTimeBucketId(iTimeBktStr);
			timeBkt.setId(timeBkdId);
			GranularityModel defaultGranularity = timeBkt
					.getDefaultGranularity(timeBkt);
			
			m_strGran = defaultGranularity.getStrGran();
			GranularityModel granularity = customSettings.getGranularity(resource);
			// a coarser configured granularity takes precedence over the default one
			if(granularity.getValue() > defaultGranularity.getValue()){
				m_strGran = granularity.getStrGran();
			}
		}
		granString.append(iTimeBktStr).append(m_strGran);
		return granString.toString();
	}

	/**
	 * Labels not listed here, null included, return 0, which is also the custom-range bucket
	 * elsewhere in this class.
	 */
	public static int getTimeBucketId(String timeBktStr) {
		int iTimeBucketId = 0;
		if ("DAY".equals(timeBktStr)) {
			iTimeBucketId = 2;
		} else if (PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2HOUR
				.equals(timeBktStr)) {
			iTimeBucketId = 12;
		} else if (PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2DAY
				.equals(timeBktStr)) {
			iTimeBucketId = 13;
		} else if ("WEEK".equals(timeBktStr)) {
			iTimeBucketId = 3;
		} else if ("14 Days".equals(timeBktStr)) {
			iTimeBucketId = 10;
		} else if ("MONTH".equals(timeBktStr)) {
			iTimeBucketId = 4;
		} else if ("YEAR".equals(timeBktStr)) {
			iTimeBucketId = 5;
		}
		return iTimeBucketId;
	}

	/**
	 * Builds the ASN request from a client template. A missing start time is derived from the time
	 * bucket by PerfGraphUtil, and a missing end time becomes the current time; both are cloned
	 * before the GMT switch. Raw-data templates then get the configured granularity and a start
	 * time capped by getStartTimeForRawDataMode.
	 */
	public static AsnDQTemplateInfo getAsnDQTemplateInfo(
			IDataQueryTemplateInfo templateInfo) {
		AsnDQTemplateInfo oAsnDQTemplateInfo = new AsnDQTemplateInfo();
		oAsnDQTemplateInfo.getFeatureType().setValue(
				templateInfo.getFeatureType());

		AsnDQTemplateNameID oAsnDQTemplateNameID = DataQueryUtil2
				.getAsnDQTemplateNameID(templateInfo);
		oAsnDQTemplateInfo.setTemplateNameID(oAsnDQTemplateNameID);

		CustomSettings oCustomSettings = templateInfo.getCustomSettings();

		oAsnDQTemplateInfo.setTimeBucket(DataQueryUtil2.getAsnTimeBucket(oCustomSettings.getTimeBucket()));
		Map<ResTypeInfo, List<IResourceInfo>> resourcesByResType = templateInfo
				.getResourcesByResType();

		List<IResourceInfo> resInfoList = new ArrayList<IResourceInfo>();
		// Each pass overwrites resInfoList, so with several resource types only the list iterated
		// last is used, and which one that is depends on the map's iteration order. The map must
		// hold at least one entry and that last list must be non-empty, or get(0) below throws
		// IndexOutOfBoundsException.
		for (Map.Entry<ResTypeInfo, List<IResourceInfo>> resTypeInfo : resourcesByResType
				.entrySet()) {
			resInfoList = resTypeInfo.getValue();
		}

		IResourceInfo resInfo = resInfoList.get(ZERO_INDEX_ELEMENT);
		oAsnDQTemplateInfo.setGranularity(DataQueryUtil2.getAsnPmsPeriod(getGranularityModel(
				resInfo, oCustomSettings)));
		Calendar oTime = oCustomSettings.getStartTime();
		if (null == oTime) {
			// derive the start time from the selected time bucket
			oTime = PerfGraphUtil
					.getStartTimeBasedOnTimeBucket(oCustomSettings
							.getTimeBucket());
		}
		// Working on a clone keeps the GMT switch off the calendar stored in the custom settings.
		Calendar newStartTime = (Calendar) oTime.clone();
		GeneralTimeConvertService.switch2GMTCalendar(newStartTime);
    	oAsnDQTemplateInfo.setStartTime(newStartTime);
    	oTime = oCustomSettings.getEndTime();
		if (null == oTime) {
			oTime = Calendar.getInstance();
			TimeDateFormatUtil.switchGMTCalendar(oTime);
		}
		Calendar newEndTime = (Calendar) oTime.clone();
		GeneralTimeConvertService.switch2GMTCalendar(newEndTime);
    	oAsnDQTemplateInfo.setEndTime(newEndTime);

		// updateRequest
		if (templateInfo.getFeatureType() == FeatureType.RAW_DATAQUERY.ordinal()) {
			// raw data uses the selected granularity and a limited start time
			oAsnDQTemplateInfo
					.setGranularity(DataQueryUtil2.getAsnPmsPeriod(oCustomSettings.getGranularity(resInfo)));
			// Reads start and end from the custom settings, not the fallbacks computed above, so a
			// raw-data template needs both times set there.
			updateRequestForRawData(oAsnDQTemplateInfo, resInfo,
					oCustomSettings);
		}
		// The query-common blocks are built last, by DataQueryUtil2, from the template.
		oAsnDQTemplateInfo.setDqCommonList(DataQueryUtil2.getAsnDQQueryCommonList(templateInfo));
		return oAsnDQTemplateInfo;
	}

	/**
	 * Overwrites the request's granularity with the configured one for resInfo, and its start time
	 * with the capped raw-data start converted to GMT. The end time already set by the caller is
	 * left alone.
	 */
	private static void updateRequestForRawData(
			AsnDQTemplateInfo oAsnDQTemplateInfo, IResourceInfo resInfo,
			CustomSettings oCustomSettings) {
		DebugTracer.trace("updateRequestForRawData Entering");
		GranularityModel granularity = oCustomSettings
				.getGranularity(resInfo);
		AsnPmsPeriod oAsnPmsPeriod = null;
			oAsnPmsPeriod = new AsnPmsPeriod();
			oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(granularity
					.getValue()));
			oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(granularity.getType()));
			oAsnDQTemplateInfo.setGranularity(oAsnPmsPeriod);	
		// getStartTimeForRawDataMode returns a clone, so the GMT switch below does not touch the
		// start time held in the settings.
		Calendar newStartTime = getStartTimeForRawDataMode(oCustomSettings.getStartTime(),oCustomSettings.getEndTime() ,granularity);
		GeneralTimeConvertService.switch2GMTCalendar(newStartTime);
    	oAsnDQTemplateInfo.setStartTime(newStartTime);
		DebugTracer.trace("updateRequestForRawData Exit");
	}

	
	/**
	 * For Raw data mode we will limit the collection to config size. If user requests more than the config size,
	 * the start time is moved forward so that only config size samples remain.
	 * @param startTime 
	 * 
	 * @param granModel
	 *            of the templates
	 * @param endTime 
	 */
	public static Calendar getStartTimeForRawDataMode(Calendar startTime, Calendar endTime,
			GranularityModel granModel) {
		DebugTracer.trace("getStartTimeForRawDataMode Enteringstarttime:"+ startTime.getTime()+"endTime" +endTime.getTime()  +"GranularityModel" +granModel);
		int granValue = 1;
		Calendar newStartTime = (Calendar) startTime.clone();
		if (null != granModel) {
			granValue = granModel.getValue();
		}
		// Expected sample count from whole hours. Example: 48 hours at granularity 15 gives 48 *
		// 60 / 15 = 192. A granularity value of 0 would make this long division throw
		// ArithmeticException, so granModel must carry a positive value when present.
		long predictedCollection = getHoursBetween(startTime, endTime) * 60 / granValue;
		DebugTracer.trace("Number of collection according to the given start time and end time " + predictedCollection);
		// A missing or non-numeric RAW_DATA_NO_SAMPLES falls back to 1440, because
		// Integer.parseInt rejects null with NumberFormatException as well. Values outside 100 to
		// 8000 are also reset to 1440.
		int configNumberOfSample = 1440;
		try {
			String cfgVal = UserCfgUtil
					.getUserCfgValue("RAW_DATA_NO_SAMPLES");
			configNumberOfSample = Integer.parseInt(cfgVal);
		} catch (NumberFormatException e) {
			DebugTracer.trace("Exception while reading the RAW_DATA_NO_SAMPLES taking default " + configNumberOfSample);
		}
		if (configNumberOfSample > 8000 || configNumberOfSample < 100) {
			configNumberOfSample = 1440;
		}
		
		// Example: a 10-day range is 240 hours, which at granularity 1 predicts 14400 samples. The
		// start then moves forward by (14400 - 1440) * 1 = 12960 minutes, leaving the last 24
		// hours. An exact match moves it by 0 minutes, and fewer predicted samples leave the start
		// unchanged.
		if (configNumberOfSample <= predictedCollection) {
			long numberOfMinToReduce = (predictedCollection - configNumberOfSample)* granValue ;
			DebugTracer.trace("numberOfMinToReduce" + numberOfMinToReduce);
			newStartTime.add(Calendar.MINUTE, (int)numberOfMinToReduce);
			DebugTracer.trace("After Start time: " + newStartTime.getTime());
			DebugTracer.trace("End  time: " + endTime.getTime());
		}
		DebugTracer.trace("getStartTimeForRawDataMode Exiting : starttime" + newStartTime.getTime());
		return newStartTime;
	}

	/**
	 * Whole hours from fromTime to toTime, truncated. A difference of one hour or less, or a
	 * negative one, gives 0. Example: 90 minutes gives 1, and exactly 60 minutes gives 0.
	 */
	private static long getHoursBetween(Calendar fromTime, Calendar toTime) {
		long l_FromMilliSec;
		long l_ToMilliSec;
		long l_diffSec;
		long iHourCount = 0;
		l_FromMilliSec = toTime.getTimeInMillis();
		l_ToMilliSec = fromTime.getTimeInMillis();
		l_diffSec = l_FromMilliSec - l_ToMilliSec;
		if (3600000L < l_diffSec) {
			iHourCount = l_diffSec / 3600000L;
		}
		return iHourCount;
	}

	/**
	 * Picks the granularity sent to the server for a time bucket. Buckets 2, -1, 13, 12, 1 and 6,
	 * and custom ranges under 7 days, use the configured granularity. Custom ranges of 7 days or
	 * more switch to 60 minutes when they span at most one month and the configured value is 60 or
	 * less, and to 1440 otherwise, keeping the configured type. Other buckets take
	 * TimeBucketInfo's default for the configured value, but a configured 1440 is kept.
	 */
	public static GranularityModel getGranularityModel(IResourceInfo resInfo,
			CustomSettings oCustomSettings) {

		GranularityModel granularityModel = null;
		if (2 == oCustomSettings
				.getTimeBucket()
				|| -1 == oCustomSettings
				.getTimeBucket()
				|| 13 == oCustomSettings
				.getTimeBucket()
				|| 12 == oCustomSettings
				.getTimeBucket()
				|| 1 == oCustomSettings
				.getTimeBucket()) {

			granularityModel = oCustomSettings.getGranularity(resInfo);

		} else {
			if (0 == oCustomSettings
					.getTimeBucket()) {
				Calendar startTime = oCustomSettings.getStartTime();
				Calendar endTime = oCustomSettings.getEndTime();
				int daysBetween = getDaysBetween(startTime, endTime);
				if (daysBetween >= 7) {
					int months = DataQueryUtil2.getMonthsBetween(startTime,
							endTime);
					GranularityModel currentModel = oCustomSettings
							.getGranularity(resInfo);
					if (months <= 1) {
						if (currentModel.getValue() <= 60) {
							GranularityModel hourGranularityModel = new GranularityModel();
							hourGranularityModel
									.setValue(60);
							hourGranularityModel.setType(currentModel
									.getType());
							// Example: a 10-day custom range with a configured 5-minute
							// granularity yields value 60, the 5-minute model's type and the
							// string from convertGranularityToString(60). The 1440 branches take
							// their string from getStringValue instead.
							hourGranularityModel
									.setStrGran(convertGranularityToString(hourGranularityModel
											.getValue()));
							granularityModel = hourGranularityModel;
						} else {
							GranularityModel hourGranularityModel = new GranularityModel();
							hourGranularityModel
									.setValue(1440);
							hourGranularityModel.setType(currentModel
									.getType());
							hourGranularityModel
									.setStrGran(hourGranularityModel
											.getStringValue());
							granularityModel = hourGranularityModel;
						}
					} else {
						GranularityModel hourGranularityModel = new GranularityModel();
						hourGranularityModel
								.setValue(1440);
						hourGranularityModel.setType(currentModel.getType());
						hourGranularityModel.setStrGran(hourGranularityModel
								.getStringValue());
						granularityModel = hourGranularityModel;
					}

				} else {
					granularityModel = oCustomSettings
							.getGranularity(resInfo);

				}

			} else {
				if (6 == oCustomSettings.getTimeBucket() ) {
					granularityModel = oCustomSettings
							.getGranularity(resInfo);
				} else {
					TimeBucketInfo timeBkt = new TimeBucketInfo();
					timeBkt
							.setId(oCustomSettings.getTimeBucket());
					granularityModel = timeBkt
							.getDefaultGranularity(timeBkt, oCustomSettings
									.getGranularity(resInfo).getValue());
					if (oCustomSettings.getGranularity(resInfo)
							.getValue() == 1440) {
						granularityModel = oCustomSettings
								.getGranularity(resInfo);
					}

				}

			}
		}
		return granularityModel;

	}

	private static AsnResourceInfo getASNResBasicInfo(
			PerfDQResourceBasicInfo resourceBasicInfo) {
		AsnResourceInfo l_asnResBasicInfo = new AsnResourceInfo();

		return l_asnResBasicInfo;
	}

	/**
	 * Earliest collection time among the rows, or null for a null or empty list; ties keep the
	 * earlier row. Every row needs a non-null collection time, since Calendar.compareTo throws
	 * NullPointerException on null.
	 */
	public static Calendar getStartTime(List<PerformanceData> oPerfData) {
		Calendar oCalendar = null;
		Calendar oTemp = null;
		int iSize = 0;

		if (null != oPerfData && oPerfData.size() > 0) {
			iSize = oPerfData.size();
			oCalendar = oPerfData.get(0).getCollectionTime();
			for (int i = 1; i < iSize; i++) {
				oTemp = oPerfData.get(i).getCollectionTime();
				if (oCalendar.compareTo(oTemp) > 0) {
					oCalendar = oTemp;
				}
			}
		}
		return oCalendar;
	}

	/**
	 * Only the custom bucket 0 with a given end time returns that time; every other call returns
	 * the current time switched to GMT.
	 */
	public static Calendar getEndTime(int timeBucket, Calendar edTime) {
		Calendar endTime = null;
		if ((timeBucket == 0)
				&& (edTime != null)) {
			endTime = edTime;
		} else {
			endTime = Calendar.getInstance();
			TimeDateFormatUtil.switchGMTCalendar(endTime);
			endTime.add(Calendar.DATE, 0);
		}
		return endTime;
	}

	/**
	 * Returns the given start time only for bucket 0 when that time is non-null. Otherwise it
	 * returns the current GMT-switched time moved back by the bucket's span: bucket 10 gives now
	 * minus 14 days, and bucket -1 gives now minus 12 hours. Buckets without a case, such as 12,
	 * 13 or 6, and bucket 0 with a null time, get the current time unchanged.
	 */
	public static Calendar getStartTime(int timeBucket, Calendar strtTime) {
		if ((timeBucket == 0)
				&& (strtTime != null)) {
			return strtTime;
		}
		Calendar startTime = Calendar.getInstance();
		TimeDateFormatUtil.switchGMTCalendar(startTime);
		switch (timeBucket) {

		case -1:
			startTime.add(Calendar.HOUR, -12);
			break;

		case 2:
			startTime.add(Calendar.DATE, -1);
			break;

		case 3:
			startTime.add(Calendar.DATE, -7);
			break;

		case 4:
			startTime.add(Calendar.MONTH, -1);
			break;
		case 5:
			startTime.add(Calendar.YEAR, -1);
			break;
		case 1:
			startTime.add(Calendar.HOUR, -1);
			break;

		case 10:
			startTime.add(Calendar.DATE, -14);
			break;

		case 11:
			startTime.add(Calendar.DATE, -21);
			break;
		}

		return startTime;
	}

	/**
	 * Latest collection time among the rows, mirroring getStartTime; null for a null or empty
	 * list, and ties keep the earlier row.
	 */
	public static Calendar getEndTime(List<PerformanceData> oPerfData) {
		Calendar oCalendar = null;
		Calendar oTemp = null;
		int iSize = 0;

		if (null != oPerfData && oPerfData.size() > 0) {
			iSize = oPerfData.size();
			oCalendar = oPerfData.get(0).getCollectionTime();
			for (int i = 1; i < iSize; i++) {
				oTemp = oPerfData.get(i).getCollectionTime();
				if (oCalendar.compareTo(oTemp) < 0) {
					oCalendar = oTemp;
				}
			}
		}
		return oCalendar;
	}

	/**
	 * Returns each value string of the row in order; markers such as "NA" are included, since
	 * nothing is filtered.
	 */
	public static ArrayList<String> getPerformanceValueList(
			PerformanceData oPerformanceData) {
		ArrayList<String> firstResourceVaList = new ArrayList<String>(0);

		List<PerformanceValue> oPerfValueList = oPerformanceData
				.getPerValueList();

		PerformanceValue oPerformanceValue = null;
		int iSize = oPerfValueList.size();
		for (int i = 0; i < iSize; i++) {
			oPerformanceValue = oPerfValueList.get(i);
			firstResourceVaList.add(oPerformanceValue.getStrPerfValue());
		}
		return firstResourceVaList;
	}

	/**
	 * Copies device id and name for the given resource type; a null or empty device list gives a
	 * result with an empty list.
	 */
	public static PerfDQResourceListByResourceType<PerfDQNameID> fillDeviceListForSimpleResource(
			AsnGetDevListByRestypeRes asnGetDeviceListRes) {
		PerfDQResourceListByResourceType<PerfDQNameID> oDeviceListinfo = new PerfDQResourceListByResourceType<PerfDQNameID>();
		oDeviceListinfo.setResourceType(asnGetDeviceListRes.getResTypeID()
				.intValue());

		AsnDeviceDetailsList oDeviceList = asnGetDeviceListRes.getResInfoList();
		AsnDeviceDetails oAsnDeviceInfo = null;
		ArrayList<PerfDQNameID> oDevList = new ArrayList<PerfDQNameID>(10);
		PerfDQNameID oDeviceInfo = null;
		int iSize = 0;

		if (null != oDeviceList && 0 < oDeviceList.size()) {
			iSize = oDeviceList.size();
			for (int i = 0; i < iSize; i++) {
				oAsnDeviceInfo = oDeviceList.get(i);
				oDeviceInfo = new PerfDQNameID();

				oDeviceInfo.setId(oAsnDeviceInfo.getDeviceId().intValue());
				oDeviceInfo.setM_Name(PMSUtil.bytesConvertString(oAsnDeviceInfo
						.getDeviceName()));
				oDevList.add(oDeviceInfo);
			}
		}
		oDeviceListinfo.setResDetailsLst(oDevList);

		return oDeviceListinfo;
	}

	/**
	 * Filters granularities by time index. Index 0 keeps values under 60, and 1 and 2 keep values
	 * up to 1440. For 3, 4 and 10, entries of exactly 1440 are kept until the first value of 60 or
	 * less, whose getMonthlyGranularity result ends the list. For 5, the first value up to 1440
	 * ends the list as getYearlyGranularity. For 8, the first value up to 60 ends the list as
	 * getMonthlyGranularity. Any other index gives an empty list.
	 */
	public static List<GranularityModel> getApplicableGranularities(
			List<GranularityModel> oGranList, int iTimeIndex) {
		ArrayList<GranularityModel> oValidList = new ArrayList<GranularityModel>(
				0);
		GranularityModel oGranularityModel = null;
		for (int i = 0; i < oGranList.size(); i++) {
			oGranularityModel = oGranList.get(i);
			switch (iTimeIndex) {
			case 0: {
				if (oGranularityModel.getValue() < 60) {
					oValidList.add(oGranularityModel);
				}
				break;
			}

			case 1:
			case 2: {
				if (oGranularityModel.getValue() <= 1440) {
					oValidList.add(oGranularityModel);
				}
				break;
			}

			case 3:
			case 4:
			case 10: {
				if (oGranularityModel.getValue() <= 60) {
					// Example: for [1440, 15, 60] and index 4, 1440 is kept first, then 15
					// triggers the early return, so the result is 1440 followed by
					// getMonthlyGranularity(15), and 60 is never examined.
					GranularityModel hourGranularityModel = getMonthlyGranularity(oGranularityModel);
					oValidList.add(hourGranularityModel);
					return oValidList;
				} else {
					if (oGranularityModel.getValue() == 1440) {
						oValidList.add(oGranularityModel);
					}
				}
				break;
			}

			case 5: {
				if (oGranularityModel.getValue() <= 1440) {
					GranularityModel yearlyGranularityModel = getYearlyGranularity(oGranularityModel);
					oValidList.add(yearlyGranularityModel);
					return oValidList;
				}
				break;
			}

			case 8: {
				if (oGranularityModel.getValue() <= 60) {
					GranularityModel hourGranularityModel = getMonthlyGranularity(oGranularityModel);
					oValidList.add(hourGranularityModel);
					return oValidList;
				}
				break;
			}
			}
		}

		return oValidList;
	}

	/**
	 * Same filtering keyed by the PerfDQNameID id, with a different mapping. Ids 1 and 12 keep
	 * values under 60, and 2, 3 and 13 keep values up to 1440. For 4 and 10, entries of 1440 are
	 * kept until the first value of 60 or less ends the list with a new 60-minute model. Id 5
	 * keeps only exactly 1440, and 8 acts like 4 without keeping 1440. Other ids give an empty
	 * list.
	 */
	public static List<GranularityModel> getApplicableGranularities(
			List<GranularityModel> oGranList, PerfDQNameID perfDQNameID) {
		ArrayList<GranularityModel> oValidList = new ArrayList<GranularityModel>(
				0);
		GranularityModel oGranularityModel = null;
		for (int i = 0; i < oGranList.size(); i++) {
			oGranularityModel = oGranList.get(i);
			switch (perfDQNameID.getId()) {
			case 1:
			case 12: {
				if (oGranularityModel.getValue() < 60) {
					oValidList.add(oGranularityModel);
				}
				break;
			}

			case 2:
			case 3:
			case 13: {
				if (oGranularityModel.getValue() <= 1440) {
					oValidList.add(oGranularityModel);
				}
				break;
			}

			case 4:
			case 10: {
				if (oGranularityModel.getValue() <= 60) {
					// The new model takes the source entry's type and its string from
					// convertGranularityToString(60); entries already added, such as an earlier
					// 1440, stay in the result.
					GranularityModel hourGranularityModel = new GranularityModel();
					hourGranularityModel
							.setValue(60);
					hourGranularityModel.setType(oGranularityModel.getType());
					hourGranularityModel
							.setStrGran(convertGranularityToString(hourGranularityModel
									.getValue()));
					oValidList.add(hourGranularityModel);
					return oValidList;
				} else {
					if (oGranularityModel.getValue() == 1440) {
						oValidList.add(oGranularityModel);
					}
				}
				break;
			}

			case 5: {
				if (oGranularityModel.getValue() == 1440) {
					oValidList.add(oGranularityModel);
				}
				break;
			}

			case 8: {
				if (oGranularityModel.getValue() <= 60) {
					GranularityModel hourGranularityModel = new GranularityModel();
					hourGranularityModel
							.setValue(60);
					hourGranularityModel.setType(oGranularityModel.getType());
					hourGranularityModel
							.setStrGran(convertGranularityToString(hourGranularityModel
									.getValue()));
					oValidList.add(hourGranularityModel);
					return oValidList;
				}
				break;
			}
			}
		}

		return oValidList;
	}

	/**
	 * Builds a plain data-query request from a PerfDQTemplateInfo and throws PerfException when it
	 * is null. The template name/ID block is set only when present, and its id only when it is not
	 * -1. Start and end time are copied as given, with no cloning or GMT conversion, and only when
	 * non-null.
	 */
	public static AsnDQTemplateInfo getASNDataQueryTemplateInfo(
			PerfDQTemplateInfo templateInfo) throws PerfException {
		if (null == templateInfo) {
			throw new PerfException("Object is null");
		}
		AsnDQTemplateInfo oAsnDataQueryTmplInfoReq = new AsnDQTemplateInfo();
		oAsnDataQueryTmplInfoReq.getFeatureType().setValue(
				FeatureType.DATAQUERY.ordinal());

		AsnDQTemplateNameID l_templateNameID = new AsnDQTemplateNameID();
		if (null != templateInfo.getPerfDQTemplateNameId()) {
			if (-1 != templateInfo.getPerfDQTemplateNameId().getTemplateId()) {
				l_templateNameID.setTemplateID(BigInteger
						.valueOf(templateInfo.getPerfDQTemplateNameId()
								.getTemplateId()));
			}
			l_templateNameID
					.setTemplateName(PMSUtil.stringConvertBytes(templateInfo
							.getPerfDQTemplateNameId().getDqTemplateName()));

			oAsnDataQueryTmplInfoReq.setTemplateNameID(l_templateNameID);
		}

		AsnTimeBucket l_timeBucket = new AsnTimeBucket();
		l_timeBucket.setValue(templateInfo.getTimeBucket());
		oAsnDataQueryTmplInfoReq.setTimeBucket(l_timeBucket);

		// AsnPmsPeriod

		AsnPmsPeriod l_AsnPmsPeriod = new AsnPmsPeriod();

		l_AsnPmsPeriod.setPeriodValue(BigInteger.valueOf(templateInfo
				.getGranularityPeriod().getValue()));
		l_AsnPmsPeriod.setPeriodId(BigInteger.valueOf(templateInfo
				.getGranularityPeriod().getType()));
		oAsnDataQueryTmplInfoReq.setGranularity(l_AsnPmsPeriod);

		// AsnStartTime

		if (templateInfo.getStartTime() != null) {
			oAsnDataQueryTmplInfoReq.setStartTime(templateInfo.getStartTime());
		}
		// AsnEndTime

		if (templateInfo.getEndTime() != null) {
			oAsnDataQueryTmplInfoReq.setEndTime(templateInfo.getEndTime());
		}

		if (null != templateInfo.getParentResourceInfo()) {
			oAsnDataQueryTmplInfoReq
					.setParentResource(getASNResBasicInfo(templateInfo
							.getParentResourceInfo()));
		}
		return oAsnDataQueryTmplInfoReq;
	}

	/**
	 * Collects the distinct units of the indicators; duplicates collapse, so the set's size counts
	 * units, not indicators.
	 */
	public static Set<String> getIndiUnitSet(
			List<PerfIndicatorInfo> oIndiInfoList) {
		Set<String> oIndiUnitSet = new HashSet<String>(0);

		for (PerfIndicatorInfo oPerfIndicatorInfo : oIndiInfoList) {
			oIndiUnitSet.add(oPerfIndicatorInfo.getIndiUnit());
		}

		return oIndiUnitSet;
	}

	/**
	 * The conversion of the ASN resource list is done by DataQueryUtil2.setResourceInfo; this
	 * method only supplies the target object.
	 */
	public static PerfDQResourceListByResource fillResourceList(
			AsnGetResListByResourceRes oAsnGetResListByResourceId) {
		PerfDQResourceListByResource oResourceListByResource = new PerfDQResourceListByResource();

		DataQueryUtil2.setResourceInfo(oResourceListByResource,
				oAsnGetResListByResourceId.getResInfoList());
		return oResourceListByResource;
	}

	/**
	 * Same delegation for sub-resources, through DataQueryUtil2.setSubResourceInfo, into a list
	 * created with initial capacity 3.
	 */
	public static List<IResourceInfo> fillSubResourceListForCompositeRes(
			AsnGetResListByResourceRes oAsnGetResListByResourceId) {
		List<IResourceInfo> oSubResourceListByResource = new ArrayList<IResourceInfo>(
				3);
		DataQueryUtil2.setSubResourceInfo(oSubResourceListByResource,
				oAsnGetResListByResourceId.getResInfoList());
		return oSubResourceListByResource;
	}

	/**
	 * Populate Resource Granularities
	 * 
	 * @param aResList -
	 *            Resource List
	 * @param aUserId -
	 *            User ID
	 * @return a map consisting of Resource List to Granularities.
	 */
	public static Map<IResourceInfo, List<GranularityModel>> populateResourceGranularities(
			List<IResourceInfo> aResList, int aUserId) {
		// On PerfException this empty Hashtable is what the caller receives, so a failure looks
		// the same as no granularities.
		Map<IResourceInfo, List<GranularityModel>> resGranMap = new Hashtable<IResourceInfo, List<GranularityModel>>();
		try {
			resGranMap = PerfCommonController.getInstance()
					.getResGranularityList(aResList, aUserId);
		} catch (PerfException e) {
			DebugTracer
					.trace(
							1,
							"DataQueryUtil-populateResourceGranularities()",
							"Failed to get Instance Granularities", e
									.getMessage());
		}
		return resGranMap;
	}

	/**
	 * Adds indicators for each resource and granularity returned by PerfCommonController; on
	 * PerfException the empty map leaves indicatorConfig unchanged. Each indicator is added as
	 * selected with the resource's logic id, but only if the resource type has no alarm indicator
	 * list or that list contains the indicator's id. When PMSUtil.isMTNFeatureSupported is true,
	 * max and min copies from addMaxMinIndicator are added according to the profile settings,
	 * without the alarm filter.
	 */
	public static void getInstanceIndicatorsByGranualrity(
			Map<IResourceInfo, List<GranularityModel>> resGranMap,
			IIndicatorConfig indicatorConfig, CustomSettings customSettings,
			int aUserId) {
		Map<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>> iInstanceIndiListByGranResIdMap = new Hashtable<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>>();
		try {
			iInstanceIndiListByGranResIdMap = PerfCommonController.getInstance()
					.getDataQueryInstanceIndiListByGranResId(resGranMap,
							customSettings, aUserId);
		} catch (PerfException e) {
			DebugTracer.trace(1, "DataQueryUtil",
					"Failed to getInstanceIndicatorsByGranualrity", e
							.getMessage());
		}
		Map<GranularityModel, List<TemplateIndicatorInfo>> granIndiList;
		List<TemplateIndicatorInfo> oTemplateIndicatorInfoList = null;
		IndicatorConditionInfo oIndiInfo = null;
		ResGrnMap oResGranMap;
		List<Integer> oAlarmIndicators = null;

		for (Map.Entry<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>> iResInfoIter : iInstanceIndiListByGranResIdMap
				.entrySet()) {
			granIndiList = iResInfoIter.getValue();
			oResGranMap = iResInfoIter.getKey();
			// Parsed once per resource entry; an empty list means every indicator of that resource
			// is accepted.
			oAlarmIndicators = getAlarmIndicators(oResGranMap.getResInfo());

			for (Map.Entry<GranularityModel, List<TemplateIndicatorInfo>> oItr : granIndiList
					.entrySet()) {
				oTemplateIndicatorInfoList = oItr.getValue();

				for (TemplateIndicatorInfo oTmplIndiInfo : oTemplateIndicatorInfoList) {
					oIndiInfo = new IndicatorConditionInfo();
					oIndiInfo.setIndicator(oTmplIndiInfo.getIndicatorInfo());
					oIndiInfo.setSelected(true);
					oIndiInfo.setLogicId(oResGranMap.getResInfo().getLogicId());
					if (oAlarmIndicators.isEmpty()) {
						indicatorConfig.addIndicatorInfo(
								iResInfoIter.getKey().getResInfo(),
								oItr.getKey(), oIndiInfo);
					} else if (oAlarmIndicators.contains(oTmplIndiInfo
							.getIndicatorInfo().getIndiID())) {
						indicatorConfig.addIndicatorInfo(
								iResInfoIter.getKey().getResInfo(),
								oItr.getKey(), oIndiInfo);
					}

					if (PMSUtil.isMTNFeatureSupported()) {

						// The max copy is added when the profile's max aggregation equals
						// MAX_MIN_DATA_ENABLE, and the min copy likewise for min; the two checks
						// are independent.
						if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings
								.getInstance().getShowMaxAggregation()) {
							IndicatorConditionInfo maxIndicatorInfo = addMaxMinIndicator(
									oTmplIndiInfo, true);
							indicatorConfig.addIndicatorInfo(iResInfoIter
									.getKey().getResInfo(), oItr.getKey(),
									maxIndicatorInfo);
						}

						if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings
								.getInstance().getShowMinAggregation()) {
							IndicatorConditionInfo minIndicatorInfo = addMaxMinIndicator(
									oTmplIndiInfo, false);
							indicatorConfig.addIndicatorInfo(iResInfoIter
									.getKey().getResInfo(), oItr.getKey(),
									minIndicatorInfo);
						}
					}
				}
			}

		}

	}

	/**
	 * Removes, in place, every indicator whose feature-supported value is present and nonzero,
	 * which is the flag addMaxMinIndicator sets to 1 or 2; indicators with no value or 0 stay. The
	 * ASN list's iterator must support remove.
	 */
	public static void updateIndicatorMapforMTNfeature(
			AsnQueryDataList queryDataList) {

		AsnQueryData queryData = null;
		AsnIndicatorInfoList selectedIndiInfoList = null;
		for (int i = 0; i < queryDataList.size(); i++) {
			queryData = queryDataList.get(i);
			selectedIndiInfoList = queryData.getIndicatorList();
			AsnIndicatorInfo indicatorInfo;
			for (Iterator<AsnIndicatorInfo> it = selectedIndiInfoList
					.iterator(); it.hasNext();) {
				indicatorInfo = it.next();
				BigInteger featureSupported = indicatorInfo.getIndicatorInfo()
						.getFeatureSupported();
				if (null != featureSupported && 0 != featureSupported.intValue())
					it.remove();
			}

		}
	}

	/**
	 * This method checks whether the selected timebucket is by default
	 * aggregated data or not.
	 * 
	 * @param customSettings
	 * @return true if the selected time bucket is by default aggregated,
	 *         false otherwise
	 */
	public static boolean isAggregatedData(CustomSettings customSettings) {
		int iTimeIndex = customSettings.getTimeBucket();
		boolean isAggregatedData = false;

		// Buckets 3, 4, 10, 5 and 6 count as aggregated; 2, 13, 12, 1 and any unlisted value do
		// not.
		switch (iTimeIndex) {
		case 2:
			isAggregatedData = false;
			break;
		case 3:
			isAggregatedData = true;
			break;
		case 13:
			isAggregatedData = false;
			break;
		case 12:
			isAggregatedData = false;
			break;
		case 1:
			isAggregatedData = false;
			break;
		case 4:
			isAggregatedData = true;
			break;
		case 10:
			isAggregatedData = true;
			break;
		case 5:
			isAggregatedData = true;
			break;
		case 6:
			isAggregatedData = true;
			break;
		case 0: {
			Calendar startTime = customSettings.getStartTime();
			Calendar endTime = customSettings.getEndTime();
			// Example: a range of 7 days gives 7 > 6, so it is aggregated, while 6 days is not.
			// Days here come from HistoryDataTimeUtil.getDaysBetween rather than getDaysBetween.
			int days = HistoryDataTimeUtil.getDaysBetween(startTime, endTime);
			if (days > 6) {
				isAggregatedData = true;
			}
			break;
		}
		default:
			isAggregatedData = false;
			break;
		}

		return isAggregatedData;
	}

	/**
	 * Builds a max copy (isMaxMin true) or a min copy of a template indicator. The copy keeps id,
	 * data type, unit, description and rate/count, and takes its name from
	 * PMSUtil.getMaxMinIndicatorName. It carries feature flag 1 for max or 2 for min, the flag
	 * updateIndicatorMapforMTNfeature removes by. Its logic id is a random number from 0 to 99, so
	 * copies can share a logic id.
	 */
	public static IndicatorConditionInfo addMaxMinIndicator(
			TemplateIndicatorInfo oTmplIndiInfo, boolean isMaxMin) {
		IndicatorConditionInfo oIndiInfo = new IndicatorConditionInfo();
		oIndiInfo.setSelected(oTmplIndiInfo.isSelected());
		oIndiInfo.setLogicId(new SecureRandom().nextInt(100));
		PerfIndicatorInfo orgIndicator = oTmplIndiInfo.getIndicatorInfo();
		PerfIndicatorInfo newPerfIndicatorInfo = new PerfIndicatorInfo();

		// copy old indi info
		newPerfIndicatorInfo.setIndiID(orgIndicator.getIndiID());
		newPerfIndicatorInfo.setIndiName(PMSUtil.getMaxMinIndicatorName(
				orgIndicator.getIndiName(), isMaxMin));
		// set this variable for identification of the max/min aggregated
		// indicator
		if (isMaxMin) {
			newPerfIndicatorInfo
					.setIsFeatureSupported(1);
		} else {
			newPerfIndicatorInfo
					.setIsFeatureSupported(2);
		}
		newPerfIndicatorInfo.setDataType(orgIndicator.getDataType());
		newPerfIndicatorInfo.setIndiUnit(orgIndicator.getIndiUnit());
		newPerfIndicatorInfo.setIndidescription(orgIndicator
				.getIndidescription());
		newPerfIndicatorInfo.setRateOrCount(orgIndicator.getRateOrCount());
		oIndiInfo.setIndicator(newPerfIndicatorInfo);

		return oIndiInfo;
	}

	/**
	 * Reads the allowed indicator ids from the key of the resource type's first extended
	 * attribute. Only a key containing "@@" is split; a single id without the separator gives an
	 * empty list, which means no filter. String.split drops trailing empty parts, so "101@@" gives
	 * [101], and any non-numeric part throws NumberFormatException.
	 */
	private static List<Integer> getAlarmIndicators(IResourceInfo oResourceInfo) {
		List<StExtAttrParam> oExtAttrParamList = oResourceInfo.getResTypeInfo()
				.getExtAttrParamLst();
		List<Integer> oIndiList = new ArrayList<Integer>(
				CAPACITY_ONE);
		if (null != oExtAttrParamList && !oExtAttrParamList.isEmpty()) {
			StExtAttrParam oStExtAttrParam = oExtAttrParamList.get(ZERO_INDEX_ELEMENT);
			String strAttrKey = oStExtAttrParam.getAttrKey();
			if (strAttrKey.contains(INDICATOR_DELIM)) {
				String[] oIndicators = strAttrKey.split(INDICATOR_DELIM);

				for (int i = 0; i < oIndicators.length; i++) {
					oIndiList.add(Integer.parseInt(oIndicators[i]));
				}
			}

		}
		return oIndiList;
	}

	/**
	 * With raw data enabled, returns only granModel. Otherwise, with both times set, a range under
	 * 7 days returns a copy of granList, and a longer one returns a single 60- or 1440-minute
	 * model chosen as in getGranularityModel. If either time is missing, the input list itself is
	 * returned, not a copy.
	 */
	public static List<GranularityModel> getCustomGranulairtyList(
			List<GranularityModel> granList, CustomSettings customSettings,
			GranularityModel granModel) {

		ArrayList<GranularityModel> granulairtModelList = new ArrayList<GranularityModel>();
		if (!PerfGraphUtil.isRawDataEnabled()) {
			Calendar startTime = customSettings.getStartTime();
			Calendar endTime = customSettings.getEndTime();
			if (startTime != null && endTime != null) {
				int days = getDaysBetween(startTime, endTime);
				if (days < 7) {
					granulairtModelList.addAll(granList);
				} else {
					// if the duration is more than one month then 1 day gran only
					int months = DataQueryUtil2.getMonthsBetween(startTime, endTime);
					if (months <= 1) {
						if (granModel.getValue() <= 60) {
							GranularityModel hourGranularityModel = new GranularityModel();
							hourGranularityModel
									.setValue(60);
							hourGranularityModel.setType(granModel.getType());
							hourGranularityModel
									.setStrGran(convertGranularityToString(hourGranularityModel
											.getValue()));
							granulairtModelList.add(hourGranularityModel);
						} else {
							GranularityModel hourGranularityModel = new GranularityModel();
							hourGranularityModel
									.setValue(1440);
							hourGranularityModel.setType(granModel.getType());
							hourGranularityModel
									.setStrGran(hourGranularityModel
											.getStringValue());
							granulairtModelList.add(hourGranularityModel);
						}
					} else {
						GranularityModel hourGranularityModel = new GranularityModel();
						hourGranularityModel
								.setValue(1440);
						hourGranularityModel.setType(granModel.getType());
						hourGranularityModel.setStrGran(hourGranularityModel
								.getStringValue());
						granulairtModelList.add(hourGranularityModel);

					}
				}
				return granulairtModelList;
			}
		} else {
			granulairtModelList.add(granModel);
			return granulairtModelList;
		}
		return granList;
	}

	/**
	 * Without raw data, the list comes from getMonthlyAggrGranularity; with raw data it holds only
	 * granModel.
	 */
	public static List<GranularityModel> getMonthlyGranulairtyList(
			List<GranularityModel> validGranularityLst,
			CustomSettings customSettings, GranularityModel granModel) {
		List<GranularityModel> granList = new ArrayList<GranularityModel>();
		if (!PerfGraphUtil.isRawDataEnabled()) {
			granList = getMonthlyAggrGranularity(validGranularityLst, granModel);
		} else {
			granList.add(granModel);
		}
		return granList;
	}

	/**
	 * Follows the same steps as getMonthlyGranulairtyList, including the same monthly aggregation
	 * helper.
	 */
	public static List<GranularityModel> getYearlyGranulairtyList(
			List<GranularityModel> validGranularityLst,
			CustomSettings customSettings, GranularityModel granModel) {

		List<GranularityModel> granList = new ArrayList<GranularityModel>();
		if (!PerfGraphUtil.isRawDataEnabled()) {
			granList = getMonthlyAggrGranularity(validGranularityLst, granModel);
		} else {
			granList.add(granModel);
		}
		return granList;
	}
	/**
	 * Tells whether strValue equals the numeric marker dErrorCode. For the marker -1.879048191E09,
	 * "NA" in any letter case also counts. Other strings must first contain the pattern, checked
	 * after NFKC normalization. Double.valueOf then parses the original string and compares it
	 * exactly; null, non-matching or unparsable strings give false.
	 */
	public static boolean isAnErrorValue(final String strValue,
			final double dErrorCode) {
		Pattern strInvalidvalue;
		Matcher matcher;
		boolean isInvalidValue = false;
		Double dValue;

		if (null != strValue) {
			if ((0 == Double.compare(
					-1.879048191E09, dErrorCode))
					&& ("NA".equalsIgnoreCase(strValue)))
				return true;

			// The pre-check needs the digits in plain form. Example: "-1879048192" passes and then
			// equals -1.879048192E09, while "-1.879048192E9" has no match and returns false.
			strInvalidvalue = Pattern.compile("-187904819*");
			matcher = strInvalidvalue.matcher(Normalizer.normalize(strValue,
					Normalizer.Form.NFKC));

			if (!matcher.find()) {
				return isInvalidValue;
			}

			try {
				dValue = Double.valueOf(strValue);
			} catch (NumberFormatException oRE) {
				return false;
			}

			if ((0 == Double.compare(dErrorCode, dValue.doubleValue()))) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Converts a max or min row list through DataQueryUtil2.getPerformanceData, which leaves every
	 * min/max statistic alone; null gives an empty list.
	 */
	public static ArrayList<PerformanceData> getASNPerfDataList(
			AsnPerformanceDataList l_asnPerfDataList) {
		ArrayList<PerformanceData> l_perfValuesList = new ArrayList<PerformanceData>(
				0);
		if (l_asnPerfDataList != null) {
			Iterator<AsnPerformanceData> l_itrAsnPerfData = l_asnPerfDataList
					.iterator();
			AsnPerformanceData asnPerformanceData = null;
			PerformanceData l_perfData = null;
			while (l_itrAsnPerfData.hasNext()) {
				// update data from asnQueryData adpt to performancedata adpt
				asnPerformanceData = l_itrAsnPerfData.next();

				l_perfData = DataQueryUtil2.getPerformanceData(asnPerformanceData);
				l_perfValuesList.add(l_perfData);
			}
		}
		return l_perfValuesList;
	}

	/**
	 * Latest row by collection time among indices 1 to size - 2; index 0 and the last index are
	 * never considered, and lists of 2 or fewer rows give null. Example: size 5 compares indices
	 * 1, 2 and 3, and size 3 returns index 1 without comparing.
	 */
	public static PerformanceData getLatestPerfValue(
			List<PerformanceData> oPerfDataList) {
		PerformanceData oPerfData = null;
		if (null != oPerfDataList && oPerfDataList.size() > 2) {
			int iSize = oPerfDataList.size();
			// Taking 1 index as a 0 index placeholder will have min max data
			oPerfData = oPerfDataList.get(1);
			PerformanceData oTemp;
			for (int i = 2; i < iSize - 1; i++) {
				oTemp = oPerfDataList.get(i);
				if (oPerfData.getCollectionTime().compareTo(
						oTemp.getCollectionTime()) < 0) {
					oPerfData = oTemp;
				}
			}
		}

		return oPerfData;
	}

	/**
	 * Localized label for a bucket id; 0 and any id without a case, such as -1 or 6, get the
	 * custom time range label.
	 */
	public static String getTimeStamp(int timeBucketID) {
		String oTimestamp;

		PerfResourceMgr resMger = PerfResourceMgr.getInstance();

		switch (timeBucketID) {
		case 1:
			oTimestamp = resMger.getResString("NEWDQ.RECENT1HR");
			break;
		case 12:
			oTimestamp = resMger.getResString("NEWDQ.RECENT2HR");
			break;
		case 2:
			oTimestamp = resMger.getResString("NEWDQ.RECENT1DAY");
			break;
		case 13:
			oTimestamp = resMger.getResString("NEWDQ.RECENT2DAY");
			break;
		case 3:
			oTimestamp = resMger.getResString("NEWDQ.RECENT1WEEK");
			break;
		case 4:
			oTimestamp = resMger.getResString("NEWDQ.RECENT1MONTH");
			break;
		case 10:
			oTimestamp = resMger.getResString("NEWDQ.RECENT2WEEK");
			break;
		case 5:
			oTimestamp = resMger.getResString("NEWDQ.YEAR");
			break;
		default:
			oTimestamp = resMger.getResString("NEWDQ.CUSTOM_TIMERANGE");
		}
		return oTimestamp;
	}

	/**
	 * If this function returns true, that means system can display maximum and
	 * minimum data aggregation
	 */
	public static boolean doesMinMixDataAggregationExist() {
		boolean isMinMixDataAggregation = true;
		// Both settings must differ from MAX_MIN_AGGR_DISABLE for true; either one disabled gives
		// false.
		if ((HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE == ProfileSettings.getInstance()
				.getShowMaxAggregation())
				|| (HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE == ProfileSettings
						.getInstance().getShowMinAggregation())) {
			isMinMixDataAggregation = false;
		}
		return isMinMixDataAggregation;
	}
	
	/**
	 * Variant of getQueryData for max/min results. Rows go through getPerformanceMinMaxData, so no
	 * statistics are gathered and indicators carry no min/max data. No max/min lists or attributes
	 * are set. The time bucket fallback works as in getQueryData.
	 */
	public static ArrayList<PerfQueryData> getQueryMinMaxData(
			AsnQueryDataList queryDataList, int iTimeBucket) {

		ArrayList<PerfQueryData> lstPerfData = new ArrayList<PerfQueryData>(0);
		PerfQueryData perfQueryData = null;
		AsnPerformanceDataList asnPerfDataList = null;
		Iterator<AsnPerformanceData> itrAsnPerfData = null;
		AsnPerformanceData asnPerformanceData = null;
		PerformanceData l_perfData = null;
		ArrayList<PerformanceData> perfValuesList = null;
		AsnQueryData queryData;

		for (int i = 0; i < queryDataList.size(); i++) {
			queryData = queryDataList.get(i);

			perfQueryData = new PerfQueryData();

			asnPerfDataList = queryData.getPerfDataList();
			itrAsnPerfData = asnPerfDataList.iterator();
			perfValuesList = new ArrayList<PerformanceData>(0);

			while (itrAsnPerfData.hasNext()) {
				// update data from asnQueryData adpt to performancedata adpt
				asnPerformanceData = itrAsnPerfData.next();
				l_perfData = getPerformanceMinMaxData(asnPerformanceData);
				perfValuesList.add(l_perfData);
			}

			perfQueryData.setIndicatorList(getIndiCondInfoListForMinMaxData(queryData
					.getIndicatorList()));
			perfQueryData.setPerfDataList(perfValuesList);
			int tempTimeBucketVal = null == queryData
					.getTimeBucket() ? iTimeBucket : queryData
					.getTimeBucket().getValue();
			String strTimeInfo = getTimeBucket(tempTimeBucketVal);
			perfQueryData.setStrTimeInfo(strTimeInfo);

			lstPerfData.add(perfQueryData);
		}
		return lstPerfData;
	}
	/**
	 * Like getPerformanceData but without parsing or statistics: every value string is kept as is.
	 * Each value's own collection time, when present, is converted by DataQueryUtil2.transTime and
	 * stored as its min/max time.
	 */
	public static PerformanceData getPerformanceMinMaxData(
			AsnPerformanceData asnPerformanceData) {

		PerformanceData perfData = new PerformanceData();
		perfData.setLogicId((asnPerformanceData.getLogicId()).intValue());
		perfData.setResourceName(PMSUtil
				.bytesConvertString(asnPerformanceData
						.getResourceName()));

		DataQueryUtil2.setCollTime(asnPerformanceData, perfData);
		AsnPerformanceValuesList asnPerfValueList = asnPerformanceData
				.getPerfValuesList();
		ArrayList<PerformanceValue> oPerformanceValueLst = new ArrayList<PerformanceValue>(
				0);
		PerformanceValue oPerformanceValue = null;
		AsnPerformanceValue oAsnPerformanceValue = null;

		int iSize = asnPerfValueList.size();

		for (int iter = 0; iter < iSize; iter++) {

			oAsnPerformanceValue = asnPerfValueList
					.get(iter);
			oPerformanceValue = new PerformanceValue();
			oPerformanceValue
					.setStrPerfValue(PMSUtil
							.bytesConvertString(oAsnPerformanceValue
									.getPerfValue()));
			if (null != asnPerformanceData.getOffset()) {
				oPerformanceValue.setInterval(PMSUtil
						.bytesConvertString(asnPerformanceData.getOffset()));
			}

			if (null != oAsnPerformanceValue.getFailureErrorCode()) {
				oPerformanceValue.setErrorCode((oAsnPerformanceValue
						.getFailureErrorCode()).intValue());
			}

			if (null != oAsnPerformanceValue.getCollectionTime()) {
				oPerformanceValue.setMinMaxValueTime(DataQueryUtil2.transTime(oAsnPerformanceValue.getCollectionTime()));
			}
			oPerformanceValueLst.add(oPerformanceValue);
		}
		perfData.setPerValueList(oPerformanceValueLst);
		return perfData;
	}

	/**
	 * Same indicator conversion as getIndiCondInfoList, except that no min/max data is linked and
	 * no key map is filled.
	 */
	public static ArrayList<IndicatorConditionInfo> getIndiCondInfoListForMinMaxData(
			AsnIndicatorInfoList a_AsnIndicatorList) {

		AsnIndicatorInfoList asnIndicatorInfoList = a_AsnIndicatorList;
		AsnIndicatorInfo asnIndicatorInfo = null;

		ArrayList<IndicatorConditionInfo> indicatorList = new ArrayList<IndicatorConditionInfo>(
				0);
		IndicatorConditionInfo indiConditionInfo = null;
		PerfIndicatorInfo perfIndicatorInfo = null;
		AsnIndiInfo asnIndiInfo = null;

		for (int i = 0; i < asnIndicatorInfoList.size(); i++) {
			perfIndicatorInfo = new PerfIndicatorInfo();
			indiConditionInfo = new IndicatorConditionInfo();
			asnIndicatorInfo = asnIndicatorInfoList
					.get(i);
			asnIndiInfo = asnIndicatorInfo.getIndicatorInfo();
			perfIndicatorInfo.setIndiID(asnIndiInfo.getIndiID().intValue());
			perfIndicatorInfo.setIndiName(PMSUtil
					.bytesConvertString(asnIndiInfo.getIndiName()));
			perfIndicatorInfo.setIndiUnit(PMSUtil
					.bytesConvertString(asnIndiInfo.getIndiUnit()));

			if (null != asnIndiInfo.getFeatureSupported()) {
				perfIndicatorInfo.setIsFeatureSupported(asnIndiInfo
						.getFeatureSupported().intValue());
			}

			if (null != asnIndiInfo.getDataType()) {
				perfIndicatorInfo.setDataType(asnIndiInfo.getDataType()
						.intValue());
			}

			if (null != asnIndiInfo.getDescription()) {
				perfIndicatorInfo.setIndidescription(PMSUtil
						.bytesConvertString(asnIndiInfo.getDescription()));
			}
			if (null != asnIndiInfo.getRateORcount()) {
				perfIndicatorInfo.setRateOrCount(asnIndiInfo
						.getRateORcount().intValue());
			}

			indiConditionInfo.setIndicator(perfIndicatorInfo);
			if (null != asnIndicatorInfo.getIndicatorValue()) {
				indiConditionInfo.setValue(PMSUtil
						.bytesConvertString(asnIndicatorInfo
								.getIndicatorValue()));
			}

			indicatorList.add(indiConditionInfo);
		}
		return indicatorList;
	}

}
