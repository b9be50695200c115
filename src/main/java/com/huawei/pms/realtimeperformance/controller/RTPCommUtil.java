package com.huawei.pms.realtimeperformance.controller;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnCollectionResIndiInfo;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnCollectionResIndiList;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnRTPDataRpt;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnResData;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnResDataList;
import com.huawei.network.qasn.q_inventory_pms_base.QAsnResType;
import com.huawei.network.qasn.q_pms_base.QAsnDataIndiConf;
import com.huawei.network.qasn.q_pms_base.QAsnIndiValue;
import com.huawei.network.qasn.q_pms_base.QAsnIndiValueList;
import com.huawei.network.qasn.q_pms_base.QAsnPerfDataIndiGroup;
import com.huawei.network.qasn.q_pms_base.QAsnPerfDataIndiGroupList;
import com.huawei.network.qasn.q_pms_base.QAsnPerfResource;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.PerfValue;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnGetIndicatorInfoReq;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnIndiGrpInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnIndiGrpInfoLst;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnIndiInfoLst;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnRTPRequestInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnRTPRequestInfoLst;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnResIndiInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnResourceInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnResourceInfolst;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * util class used in the RTP controller layer
 * 
 */
public class RTPCommUtil {

	private static final int CAPACITY_ONE = 1;
	private static final int ZERO_INDEX_ELEMENT = 0;
	private static final int THOUSAND_MILLISECONDS = 1000;

	private static final String INDICATOR_DELIM = "@@";

	private static final Map<Integer, Color> oAppliedColor = new HashMap<Integer, Color>(
			10);

	/**
	 * the indicator group template returned from the server will be populated
	 * from the asn format
	 * 
	 * @param oAsnGroupInfoList
	 * @return the list of indicator groups
	 */
	public static List<RTPIndicatorGroup> getIndicatorGroupListFromAsnTemp(
			AsnIndicatorGroupInfoList oAsnGroupInfoList) {
		// Returns null, not an empty list, when the template has no groups, so callers must check
		// for null.
		if ((null != oAsnGroupInfoList) && (0 != oAsnGroupInfoList.size())) {
			int iGroupSize = oAsnGroupInfoList.size();

			List<RTPIndicatorGroup> oIndGrpList = new ArrayList<RTPIndicatorGroup>(
					iGroupSize);

			AsnIndicatorGroup oAsnIndicatorGroup = null;
			RTPIndicatorGroup oIndicatorGroup = null;
			for (int i = 0; i < iGroupSize; i++) {
				oAsnIndicatorGroup = oAsnGroupInfoList
						.get(i);
				int iIndiGroupId = oAsnIndicatorGroup.getIndiGroupID()
						.intValue();
				oIndicatorGroup = new RTPIndicatorGroup(iIndiGroupId);
				oIndicatorGroup.setGroupName(PMSUtil
						.bytesConvertString(oAsnIndicatorGroup
								.getIndiGroupName()));
				oIndicatorGroup.setDescription(PMSUtil
						.bytesConvertString(oAsnIndicatorGroup
								.getDescription()));
				oIndicatorGroup
						.setIndicatorList(getIndicatorListFromAsn(iIndiGroupId,
								oAsnIndicatorGroup.getIndicatorList()));
				oIndGrpList.add(oIndicatorGroup);

			}
			return oIndGrpList;

		} else {
			return null;
		}
	}

	/**
	 * the indicator template returned from the server will be populated from
	 * the asn format
	 * 
	 * @param iIndiGroupId
	 *            - id of the group the indicators belong to
	 * @param oAsnIndiInfoList
	 * @return list of indicator from asn
	 */
	public static List<RTPIndicatorInfo> getIndicatorListFromAsn(
			int iIndiGroupId, AsnIndiInfoList oAsnIndiInfoList) {

		// Returns null, not an empty list, when the group has no indicators.
		if ((null != oAsnIndiInfoList) && (0 != oAsnIndiInfoList.size())) {

			int iIndicatorSize = oAsnIndiInfoList.size();

			List<RTPIndicatorInfo> oIndicatorList = new ArrayList<RTPIndicatorInfo>(
					iIndicatorSize);

			AsnIndiInfo oAsnIndicatorInfo = null;
			RTPIndicatorInfo oIndicatorInfo = null;
			for (int i = 0; i < iIndicatorSize; i++) {
				oAsnIndicatorInfo = oAsnIndiInfoList.get(i);
				oIndicatorInfo = new RTPIndicatorInfo();
				oIndicatorInfo.setIndiID(oAsnIndicatorInfo.getIndiID()
						.intValue());
				oIndicatorInfo.setIndicatorGroupId(iIndiGroupId);
				oIndicatorInfo.setDataType(oAsnIndicatorInfo.getDataType()
						.intValue());
				oIndicatorInfo.setIndidescription(PMSUtil
						.bytesConvertString(oAsnIndicatorInfo.getDescription()));
				if (null != oAsnIndicatorInfo.getIndiUnit()) {
					oIndicatorInfo.setIndiUnit(PMSUtil
							.bytesConvertString(oAsnIndicatorInfo.getIndiUnit()));
				}
				if (null != oAsnIndicatorInfo.getIndiName()) {
					oIndicatorInfo.setIndiName(PMSUtil
							.bytesConvertString(oAsnIndicatorInfo.getIndiName()));
				}
				if (null != oAsnIndicatorInfo.getRateORcount()) {
					oIndicatorInfo.setRateOrCount(oAsnIndicatorInfo
							.getRateORcount().intValue());
				}
				oIndicatorList.add(oIndicatorInfo);
			}
			return oIndicatorList;

		} else {
			return null;
		}

	}

	/**
	 * modeling the asn request for getting the indicator details for the list
	 * of resources
	 * 
	 * @param iResTypeId
	 *            - resource type id
	 * @param oResources
	 *            - list of resources added for monitoring
	 * @return request for fectching indicators
	 */
	public static AsnGetIndicatorInfoReq getAsnGetIndicatorInfoReq(
			int iResTypeId, List<RTPSessionResource> oResources) {

		// create the asn object
		AsnGetIndicatorInfoReq oAsnGetIndicatorInfoReq = new AsnGetIndicatorInfoReq();

		// resource list
		AsnResourceInfolst oResourceList = new AsnResourceInfolst();
		for (RTPSessionResource oResource : oResources) {
			StResource oStResource = oResource.getResourceInfo();
			DebugTracer.trace(1, "RTPCommUtil", "",
					"resID:" + oResource.getResourceInfo().getResID());
			DebugTracer.trace(1, "RTPCommUtil", "",
					"resName:" + oResource.getResourceInfo().getResName());
			DebugTracer.trace(1, "RTPCommUtil", "",
					"TDTName:" + oResource.getResourceInfo().getTDTName());
			DebugTracer.trace(1, "RTPCommUtil", "",
					"mainType:" + oResource.getResourceInfo().getMainType());
			DebugTracer.trace(1, "RTPCommUtil", "",
					"subType:" + oResource.getResourceInfo().getSubType());

			oResourceList.add(RTPCommUtil.getAsnResourceInfo(iResTypeId,
					oStResource));
		}

		// set the resource list to the asn obj
		oAsnGetIndicatorInfoReq.setResourceInfo(oResourceList);

		return oAsnGetIndicatorInfoReq;

	}

	/**
	 * this method used to populate the asn obj to the model obj
	 * 
	 * @param oAsnResourceInfo
	 * @param oModelResourceList
	 * @throws PerfException
	 */
	public static void populateIndicatorsForResourceFromAsn(
			AsnResIndiInfo oAsnResourceInfo,
			List<RTPSessionResource> oModelResourceList) throws PerfException {
		String strAsnResId = PMSUtil.bytesConvertString(oAsnResourceInfo
				.getResID());
		int oModelResourceCount = oModelResourceList.size();
		RTPSessionResource oModelResource = null;

		for (int j = 0; j < oModelResourceCount; j++) {
			oModelResource = oModelResourceList.get(j);
			StResource oresourceInfo = oModelResource.getResourceInfo();
			Collator oCollator = Collator.getInstance();
			// The ids are matched with a Collator for the default locale rather than with equals.
			// Every matching model resource receives its own freshly built groups, filtered by its
			// alarm indicators.
			if (0 == oCollator.compare(strAsnResId, oresourceInfo.getResID())) {
				if (null == oAsnResourceInfo.getIndiGrpInfolst()
						|| 0 == oAsnResourceInfo.getIndiGrpInfolst().size()) {
					throw new PerfException(PerfResourceMgr.getInstance()
							.getResString("NO_INDICATORS_AVAILABLE_FOR")
							+ oresourceInfo.getResName());
				}
				List<RTPIndicatorGroup> oIndiGroups = populateIndiGroupsFromAsn(oAsnResourceInfo
						.getIndiGrpInfolst());
				setAlarmIndicatorsForResource(oModelResource, oIndiGroups);
			} else if (CAPACITY_ONE == oModelResourceCount) {
				DebugTracer.trace(1,
						"RTPCommUtil",
						"coming to the mocked flow",
						"E2E fix");

				if (null == oAsnResourceInfo.getIndiGrpInfolst()
						|| 0 == oAsnResourceInfo.getIndiGrpInfolst().size()) {
					throw new PerfException(PerfResourceMgr.getInstance()
							.getResString("NO_INDICATORS_AVAILABLE_FOR")
							+ oresourceInfo.getResName());
				}
				List<RTPIndicatorGroup> oIndiGroups = populateIndiGroupsFromAsn(oAsnResourceInfo
						.getIndiGrpInfolst());
				oModelResource.setIndicatorList(oIndiGroups);
				DebugTracer.trace(1,
						"RTPCommUtil",
						"coming to the mocked flow",
						"set the indicators");
			}

		}
	}

	/**
	 * modify the indicator groups and set the indicator list accordingly in the
	 * resource model
	 * 
	 * @param oModelResource
	 * @param oIndiGroups
	 */
	private static void setAlarmIndicatorsForResource(
			RTPSessionResource oModelResource,
			List<RTPIndicatorGroup> oIndiGroups) {
		List<Integer> oAlarmIndicators = RTPCommUtil
				.getAlarmIndicators(oModelResource.getResourceInfo());

		List<RTPIndicatorGroup> oTempIndicatorGroup = new ArrayList<RTPIndicatorGroup>(
				CAPACITY_ONE);

		/*
		 * Set the Selected indicator to the appropriate indicator group, the
		 * indicator list not containing the selected indicator will be deleted.
		 */
		if (!oAlarmIndicators.isEmpty()) {
			/*
			 * iterate through the indicator group list and match the indicator
			 * id from the list to get the appropriate indicator group and set
			 * the indicator in the indicator list accordingly, if the indicator
			 * id not found in the group the group will be deleted
			 */
			boolean isGrpFound = false;
			for (RTPIndicatorGroup oRtpIndicatorGroup : oIndiGroups) {
				// Only the first group holding any alarm indicator is kept. Alarm indicators in
				// later groups are dropped. If no group holds one, the resource gets an empty
				// group list.
				if (!isGrpFound) { // only the first matching group is taken
					List<RTPIndicatorInfo> oIndiList = oRtpIndicatorGroup
							.getIndicatorList();
					for (RTPIndicatorInfo oRtpIndicatorInfo : oIndiList) {
						if (oAlarmIndicators.contains(oRtpIndicatorInfo
								.getIndiID())) {
							oTempIndicatorGroup.add(oRtpIndicatorGroup);
							isGrpFound = true;
							break;
						}
					}
				}
			}
			// the inner list remove the indicators which are not required
			for (RTPIndicatorGroup oRtpIndicatorGroup : oTempIndicatorGroup) {
				List<RTPIndicatorInfo> oTempIndiList = new ArrayList<RTPIndicatorInfo>(
						CAPACITY_ONE);
				List<RTPIndicatorInfo> oActualIndiList = oRtpIndicatorGroup
						.getIndicatorList();
				for (RTPIndicatorInfo oRtpIndicatorInfo : oActualIndiList) {
					if (oAlarmIndicators.contains(oRtpIndicatorInfo
							.getIndiID())) {
						oTempIndiList.add(oRtpIndicatorInfo);
					}
				}
				// This replaces the indicator list on the group object that came in through
				// oIndiGroups, so that caller's list now sees the trimmed group.
				oRtpIndicatorGroup.setIndicatorList(oTempIndiList);

			}

			// set the group list with modifiedgroups
			oModelResource.setIndicatorList(oTempIndicatorGroup);
		} else {

			oModelResource.setIndicatorList(oIndiGroups);
		}
	}

	/**
	 * reads the indicator ids from the key of the first extended attribute,
	 * separated by the indicator delimiter
	 * 
	 * @param oResourceInfo
	 * @return list of indicator ids
	 */
	private static List<Integer> getAlarmIndicators(StResource oResourceInfo) {

		List<StExtAttrParam> oExtAttrParameterList = oResourceInfo.getExtAttrParamList();

		List<Integer> oIndiList = new ArrayList<Integer>(CAPACITY_ONE);
		if (null != oExtAttrParameterList && !oExtAttrParameterList.isEmpty()) {
			// Only the first extended attribute is read. Any further attributes are ignored.
			StExtAttrParam stExtAttrParam = oExtAttrParameterList
					.get(ZERO_INDEX_ELEMENT);

			String strAttrKey = stExtAttrParam.getAttrKey();
			// A key without the delimiter yields an empty list, and then all groups are kept
			// unfiltered. Example: "101@@102" gives [101, 102]. A trailing "@@" is dropped by
			// split. A non-numeric part, including an empty leading part, makes parseInt throw
			// NumberFormatException.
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
	 * poplates the indicator groups from asn obj
	 * 
	 * @param oIndiGrpInfolst
	 * @return list of indicator groups
	 * @throws PerfException
	 */
	private static List<RTPIndicatorGroup> populateIndiGroupsFromAsn(
			AsnIndiGrpInfoLst oIndiGrpInfolst) throws PerfException {
		int iGroupCount = oIndiGrpInfolst.size();

		List<RTPIndicatorGroup> oModelIndiGrp = new ArrayList<RTPIndicatorGroup>(
				iGroupCount);
		AsnIndiGrpInfo oAsnIndiGrpInfo = null;

		RTPIndicatorGroup oModelIndiGroup = null;
		for (int i = 0; i < iGroupCount; i++) {
			oAsnIndiGrpInfo = oIndiGrpInfolst.get(i);
			int iIndicatorGrpId = oAsnIndiGrpInfo.getIndiGrpID().intValue();
			oModelIndiGroup = new RTPIndicatorGroup(iIndicatorGrpId);
			oModelIndiGroup.setIndicatorList(populateIndicatorsFromAsn(
					iIndicatorGrpId, oAsnIndiGrpInfo.getIndiInfolst()));
			if (null != oAsnIndiGrpInfo.getIndiGrpName()) {
				oModelIndiGroup.setGroupName(PMSUtil
						.bytesConvertString(oAsnIndiGrpInfo.getIndiGrpName()));
			}
			if (null != oAsnIndiGrpInfo.getIndiDesc()) {
				oModelIndiGroup.setDescription(PMSUtil
						.bytesConvertString(oAsnIndiGrpInfo.getIndiDesc()));
			}
			oModelIndiGrp.add(oModelIndiGroup);
		}
		return oModelIndiGrp;
	}

	/**
	 * poplates the indicator list from asn obj
	 * 
	 * @param iIndicatorGroupId
	 * @param oAsnIndiInfolst
	 * @return list of indicators
	 */
	private static List<RTPIndicatorInfo> populateIndicatorsFromAsn(
			int iIndicatorGroupId, AsnIndiInfoLst oAsnIndiInfolst) {

		List<RTPIndicatorInfo> oModelIndicatorList = new ArrayList<RTPIndicatorInfo>(
				0);
		// An empty or missing list gives an empty list, never null. The template converters above
		// return null in that case instead.
		if ((null == oAsnIndiInfolst) || (0 == oAsnIndiInfolst.size())) {
			return oModelIndicatorList;
		}
		int iIndicatorCount = oAsnIndiInfolst.size();
		AsnIndiInfo oAsnIndiInfo = null;

		RTPIndicatorInfo oModelIndiInfo = null;
		for (int i = 0; i < iIndicatorCount; i++) {
			oAsnIndiInfo = oAsnIndiInfolst.get(i);
			oModelIndiInfo = new RTPIndicatorInfo();
			oModelIndiInfo.setIndiID(oAsnIndiInfo.getIndiID().intValue());
			oModelIndiInfo.setIndicatorGroupId(iIndicatorGroupId);
			oModelIndiInfo.setIndiGrpId(iIndicatorGroupId);
			// The unit is converted without a null check, unlike the other optional fields below.
			oModelIndiInfo.setIndiUnit(PMSUtil
					.bytesConvertString(oAsnIndiInfo.getIndiUnit()));
			if (null != oAsnIndiInfo.getIndiName()) {

				oModelIndiInfo.setIndiName(PMSUtil
						.bytesConvertString(oAsnIndiInfo.getIndiName()));
			}
			if (null != oAsnIndiInfo.getDescription()) {
				oModelIndiInfo.setIndidescription(PMSUtil
						.bytesConvertString(oAsnIndiInfo.getDescription()));
			}
			if (null != oAsnIndiInfo.getDataType()) {
				oModelIndiInfo.setDataType(oAsnIndiInfo.getDataType()
						.intValue());
			}
			if (null != oAsnIndiInfo.getRateORcount()) {
				oModelIndiInfo.setRateOrCount(oAsnIndiInfo.getRateORcount()
						.intValue());
			}
			if (oAsnIndiInfo.isDefaultRTPEnabled()) {
				oModelIndiInfo.setDefaultRTPEnabled(true);
				// An indicator that is enabled for RTP by default also starts out selected.
				oModelIndiInfo.setSelected(true);// enabling it indefaultMode
			}
			if (null != oAsnIndiInfo.getPrecisionValue()) {
				oModelIndiInfo.setIndicatorPrecision(oAsnIndiInfo
						.getPrecisionValue().intValue());
			}
			oModelIndicatorList.add(oModelIndiInfo);
		}
		return oModelIndicatorList;
	}

	/**
	 * creates the asn indicator list and resource info for fetching the data
	 * resources
	 * 
	 * @param iResTypeId
	 *            - resource type id
	 * @param oResourceList
	 * @return list of resources with their selected indicator groups
	 */
	public static QAsnCollectionResIndiList createQAsnCollectionResIndiList(
			int iResTypeId, List<RTPSessionResource> oResourceList) {

		QAsnCollectionResIndiList oQAsnCollectionResIndiList = new QAsnCollectionResIndiList();

		QAsnCollectionResIndiInfo oAsnCollectionResIndiInfo = null;

		for (RTPSessionResource oModelResource : oResourceList) {

			oAsnCollectionResIndiInfo = new QAsnCollectionResIndiInfo();
			oAsnCollectionResIndiInfo.resourceInfo = createAsnResourceInfo(
					iResTypeId, oModelResource.getResourceInfo());

			oAsnCollectionResIndiInfo.indiGroupList = createAsnIndiGrpList(oModelResource
					.getIndicatorList());

			oQAsnCollectionResIndiList.add(oAsnCollectionResIndiInfo);
		}
		return oQAsnCollectionResIndiList;
	}

	/**
	 * creates the asn request info list for the resources and their selected
	 * indicators
	 * 
	 * @param iResTypeId
	 *            - resource type id
	 * @param oResourceList
	 * @return list of request info
	 */
	public static AsnRTPRequestInfoLst createAsnResourceIndicatorList(
			int iResTypeId, List<RTPSessionResource> oResourceList) {

		// create the list of AsnRTPRequestInfo
		AsnRTPRequestInfoLst oAsnRTPRequestInfoLst = new AsnRTPRequestInfoLst();

		AsnRTPRequestInfo oAsnRTPRequestInfo = null;

		for (RTPSessionResource oModelResource : oResourceList) {
			// populate the asn information out of RTPSession Resource
			oAsnRTPRequestInfo = new AsnRTPRequestInfo();
			oAsnRTPRequestInfo
					.setResourceInfo(getAsnResourceInfo(iResTypeId,
							oModelResource.getResourceInfo()));
			oAsnRTPRequestInfo
					.setIndiGrpInfolst(getAsnIndiGrpInfoLst(oModelResource
							.getIndicatorList()));

			oAsnRTPRequestInfoLst.add(oAsnRTPRequestInfo);
		}
		return oAsnRTPRequestInfoLst;
	}

	/**
	 * builds the asn indicator groups from the groups having selected
	 * indicators
	 * 
	 * @param oIndicatorList
	 * @return asn indicator group list
	 */
	private static AsnIndiGrpInfoLst getAsnIndiGrpInfoLst(
			List<RTPIndicatorGroup> oIndicatorList) {

		AsnIndiGrpInfoLst oAsnIndiGrpInfoLst = new AsnIndiGrpInfoLst();

		AsnIndiGrpInfo oAsnIndiGrpInfo = null;

		for (RTPIndicatorGroup oModelIndiGroup : oIndicatorList) {

			List<RTPIndicatorInfo> oSelectedIndicators = oModelIndiGroup
					.getSelectedIndicators();
			// Groups without selected indicators are left out, so the request can be empty when
			// nothing is selected. Only the id and unit of each indicator are sent.
			if (null != oSelectedIndicators && !oSelectedIndicators.isEmpty()) {
				oAsnIndiGrpInfo = new AsnIndiGrpInfo();
				oAsnIndiGrpInfo.setIndiGrpID(BigInteger
						.valueOf(oModelIndiGroup.getGroupId()));

				AsnIndiInfo oAsnIndiInfo = null;
				for (RTPIndicatorInfo oModelIndicator : oSelectedIndicators) {
					oAsnIndiInfo = new AsnIndiInfo();
					oAsnIndiInfo.setIndiID(BigInteger.valueOf(oModelIndicator
							.getIndiID()));
					oAsnIndiInfo.setIndiUnit(PMSUtil
							.stringConvertBytes(oModelIndicator.getIndiUnit()));

					oAsnIndiGrpInfo.getIndiInfolst().add(oAsnIndiInfo);
				}
				oAsnIndiGrpInfoLst.add(oAsnIndiGrpInfo);
			}
		}
		return oAsnIndiGrpInfoLst;
	}

	/**
	 * builds the asn perf data indicator groups from the groups having
	 * selected indicators
	 * 
	 * @param oIndicatorList
	 * @return asn perf data indicator group list
	 */
	private static QAsnPerfDataIndiGroupList createAsnIndiGrpList(
			List<RTPIndicatorGroup> oIndicatorList) {
		QAsnPerfDataIndiGroupList oAsnPerfDataIndiGroupList = new QAsnPerfDataIndiGroupList();

		QAsnPerfDataIndiGroup oAsnPerfDataIndiGroup = null;

		for (RTPIndicatorGroup oModelIndiGroup : oIndicatorList) {

			List<RTPIndicatorInfo> oSelectedIndicators = oModelIndiGroup
					.getSelectedIndicators();
			// Groups without selected indicators are left out. Only indicator ids are sent.
			if (null != oSelectedIndicators && !oSelectedIndicators.isEmpty()) {
				oAsnPerfDataIndiGroup = new QAsnPerfDataIndiGroup();
				oAsnPerfDataIndiGroup.indiGroupID = oModelIndiGroup
						.getGroupId();

				QAsnDataIndiConf oAsnDataIndiConf = null;
				for (RTPIndicatorInfo oModelIndicator : oSelectedIndicators) {
					oAsnDataIndiConf = new QAsnDataIndiConf();
					oAsnDataIndiConf.indicatorId = oModelIndicator.getIndiID();

					oAsnPerfDataIndiGroup.indiConfList.add(oAsnDataIndiConf);
				}
				oAsnPerfDataIndiGroupList.add(oAsnPerfDataIndiGroup);
			}
		}

		return oAsnPerfDataIndiGroupList;
	}

	/**
	 * 
	 * create and populate asn fields from the resource info
	 * 
	 * @param iResTypeId
	 *            - resource type id
	 * @param oStResourceInfo
	 * @return asn resource info
	 */
	private static QAsnPerfResource createAsnResourceInfo(int iResTypeId,
			StResource oStResourceInfo) {

		QAsnPerfResource oAsnResourceInfo = new QAsnPerfResource();
		oAsnResourceInfo.neID = oStResourceInfo.getNeID();

		QAsnUniResID oResid = new QAsnUniResID();
		oResid.strFDN = PMSUtil.stringConvertBytes(oStResourceInfo.getResID());
		// The MOC is always sent as the bytes of an empty string. Only the FDN and the NE id
		// identify the resource.
		oResid.strMOC = PMSUtil.stringConvertBytes("");
		oResid.neID = oStResourceInfo.getNeID();

		oAsnResourceInfo.resID = oResid;

		oAsnResourceInfo.resName = PMSUtil.stringConvertBytes(oStResourceInfo
				.getResName());
		/*
		 * In some cases TDT name will be empty. So we have to handle here.
		 */
		if (null != oStResourceInfo.getTDTName()) {
			oAsnResourceInfo.tdtName = PMSUtil
					.stringConvertBytes(oStResourceInfo.getTDTName());
		} else {
			oAsnResourceInfo.tdtName = PMSUtil.stringConvertBytes("");
		}
		QAsnResType resType = new QAsnResType();
		resType.resMainType = oStResourceInfo.getMainType();
		resType.resSubType = oStResourceInfo.getSubType();

		oAsnResourceInfo.resType = resType;

		return oAsnResourceInfo;

	}

	/**
	 * populates the asn resource info from the resource info
	 * 
	 * @param iResTypeId
	 *            - resource type id
	 * @param oStResourceInfo
	 *            - the resource info
	 * @return AsnResourceInfo - resource details populated from the user
	 *         selected list
	 */
	private static AsnResourceInfo getAsnResourceInfo(int iResTypeId,
			StResource oStResourceInfo) {

		// create the asn object
		AsnResourceInfo oAsnResourceInfo = new AsnResourceInfo();

		// set the detail from provided StResource
		oAsnResourceInfo.setNeID(BigInteger.valueOf(oStResourceInfo.getNeID()));
		oAsnResourceInfo.setResID(PMSUtil.stringConvertBytes(oStResourceInfo
				.getResID()));
		oAsnResourceInfo.setResTypeID(BigInteger.valueOf(iResTypeId));
		oAsnResourceInfo.setMainTypeId(BigInteger.valueOf(oStResourceInfo
				.getMainType()));
		oAsnResourceInfo.setSubTypeId(BigInteger.valueOf(oStResourceInfo
				.getSubType()));
		oAsnResourceInfo.setResName(PMSUtil.stringConvertBytes(oStResourceInfo
				.getResName()));

		/*
		 * In some cases TDT name will be empty. So we have to handle here.
		 */
		if (null != oStResourceInfo.getTDTName()) {
			oAsnResourceInfo.setTdtName(PMSUtil
					.stringConvertBytes(oStResourceInfo.getTDTName()));
		} else {
			oAsnResourceInfo.setTdtName(PMSUtil.stringConvertBytes(""));
		}

		oAsnResourceInfo.setInstanceType(BigInteger.valueOf(oStResourceInfo
				.getMonitoringType()));

		return oAsnResourceInfo;
	}

	/**
	 * 
	 * @param oResourceData
	 * @param oQResId
	 * @param oSession
	 * @return true if there is any error in the response for performance data
	 */
	public static boolean checkControllerData(QAsnResData oResourceData,
			QAsnUniResID oQResId, RTPSessionInfo oSession) {

		String strResId = PMSUtil.bytesConvertString(oQResId.strFDN);
		int error = oSession.getSessionResourceForId(strResId).getIndiCollectionStatus();

		// This returns true only when the stored collection status is -1 and the report carries a
		// non-zero error code. In that case the resource's error code is set and the monitor panel
		// is notified. A zero error code while the status is not -1 writes 0 into the resource's
		// error code.
		if (-1 == error) {
			if (0 != oResourceData.errorResponse.errorCode.intValue()) {
				// error from m-q pms, send the error to the pms client
				sentCollectorStatus(
						oResourceData.errorResponse.errorCode
								.longValue(), oSession, oQResId);
				return true;
			}
		} else {
			if (0 == oResourceData.errorResponse.errorCode
					.intValue()) {
				// no error from m-q pms, update the error code in the session model
				updateErrorInModel(oResourceData.errorResponse.errorCode
						.longValue(), oSession, oQResId);
			}
		}

		return false;
	}

	/**
	 * @param errorCode
	 * @param oSession
	 * @param oQResId
	 */
	private static void sentCollectorStatus(long errorCode,
			RTPSessionInfo oSession, QAsnUniResID oQResId) {
		updateErrorInModel(errorCode, oSession, oQResId);
		RTPMonitorPanel oMonitorPanel = oSession.getRTPPanel();
		RTPEvent oEvent = new RTPEvent(4, null);
		oMonitorPanel.onRTPEvent(oEvent);
	}

	/**
	 * @param errorCode
	 * @param oSession
	 * @param oQResId
	 */
	private static void updateErrorInModel(long errorCode,
			RTPSessionInfo oSession, QAsnUniResID oQResId) {
		String strResId = PMSUtil.bytesConvertString(oQResId.strFDN);
		RTPSessionResource oResource = oSession
				.getSessionResourceForId(strResId);
		if (null != strResId) {
			if (strResId.equals(oResource.getResourceInfo()
					.getResID())) {
				oResource.setErrorCode(errorCode);
			}
		}
	}


	/**
	 * 
	 * this method populates model from asn object for ptn
	 * 
	 * @param oResponseData
	 *            : the server response containing all the other info other than
	 *            the actual value details
	 * @param session
	 *            - session under the which the data is to be updated
	 * @param indicatorDataList
	 *            - receives the indicator values fed into the session
	 */
	@SuppressWarnings("unused")
	public static void populateRTPDataForPTN(QAsnRTPDataRpt oResponseData,
			RTPSessionInfo session, List<ResourceIndicatorData> indicatorDataList) {

		QAsnResDataList oResourceList = oResponseData.resDataList;
		int iResCount = oResourceList.size();

		QAsnResData oResourceData = null;

		ResourceIndicatorData oNotifyIndiData = null;
		List<RTPIndicatorInfo> rtpIndicatorInfoList = null;

		int iResIndiCount = 0; // capacity of resource indicator

		PerfConstants.ValueMode valueMode = session.getDisplayAttributes().getValueMode();

		RTPSessionAttributes oSessionAttr = session.getSessionAttributes();
		SimpleDateFormat dateFormat = null;
		Calendar oCal = Calendar.getInstance();

		for (int i = 0; i < iResCount; i++) {
			boolean isErrorOnData = false;
			oResourceData = (QAsnResData) oResourceList.get(i);

			QAsnUniResID oQResId = oResourceData.resourceID;
			String strResId = PMSUtil.bytesConvertString(oQResId.strFDN);

			int status = oResourceData.errorResponse.errorCode
				.intValue() == 0 ? 0 : -1;

			RTPSessionResource sessionResource =
				oSessionAttr.getSessionResourceForId(strResId);
			// The collection status must be written before checkControllerData, because that
			// method reads it back to decide whether to notify the panel.
			sessionResource.setIndiCollectionStatus(oResourceData.indiGrpID
				.intValue(), status);

			if (checkControllerData(oResourceData, oQResId,
				session)) {
				isErrorOnData = true;
			}
			rtpIndicatorInfoList = sessionResource.getSelectedIndicators();
			iResIndiCount = rtpIndicatorInfoList.size();
			oNotifyIndiData = new ResourceIndicatorData(strResId, oSessionAttr
				.getBufferSize(), oSessionAttr.getModularity(),
				iResIndiCount);
			oNotifyIndiData.setResTypeID(sessionResource.getResourceInfo().getResTypeID());
			oNotifyIndiData.setErrorCode(oResourceData.errorResponse.errorCode.intValue());

			oResourceData = (QAsnResData) oResourceList.get(i);

			ResourceIndicatorData oIndiData = session.getPerfDataForResource(strResId);
			/*
			 * Put new ResourceIndicatorData in Session if key does not exist.
			 * The same resource id may appear several times in the report
			 * list, so it is checked every time.
			 */
			if (null == oIndiData) {
				oIndiData = new ResourceIndicatorData(strResId, oSessionAttr
					.getBufferSize(), oSessionAttr.getModularity(),
					iResIndiCount);
				oIndiData.setResTypeID(sessionResource.getResourceInfo().getResTypeID());
				// A new data object starts its previous collection time at the moment it is
				// created. The first rate calculation measures from that point.
				oIndiData.setPrevCollectionTime(Calendar.getInstance()
					.getTimeInMillis());
				session.setIndicatorDataForResource(oIndiData, strResId);
			}

			QAsnIndiValueList oIndiValueList = oResourceData.indiValueList;
			// With no values, a non-zero error is recorded as a single value against the indicator
			// group. The session's data object itself is then handed to the listener. With no
			// values and no error, nothing is added for this resource. In both cases the value
			// loop below is skipped.
			if (null == oIndiValueList || 0 == oIndiValueList.size()) {
                                // no values for the resource: record the error as a value of the group
				if (0 != oResourceData.errorResponse.errorCode.intValue()) {
                                        PerfValue oPerfValue = new PerfValue();
					Calendar oUTCTime = getCalendarFromQAsnDateTimeType(oResourceData.dataCollectionTime);
                                        oPerfValue.setErrorCode(oResourceData.errorResponse.errorCode.intValue());
                                        GeneralTimeConvertService.switch2LocalCalendar(oUTCTime);
                                        oPerfValue.setCollectionTime(oUTCTime.getTimeInMillis());

                                        oIndiData.setErrorCode(oResourceData.errorResponse.errorCode.intValue());

					int granularity = oSessionAttr.getModularity();
					oIndiData
						.addPerfValueForIndicatorGroup(
							oResourceData.indiGrpID.intValue(),
							oPerfValue, granularity, rtpIndicatorInfoList);

					oNotifyIndiData = oIndiData;
					indicatorDataList.add(oNotifyIndiData);

                                        oIndiData.setPrevPerfValueForIndicators(oResourceData.indiGrpID.intValue());
				}

				isErrorOnData = true;
			}
			// A report that carries values but also an error flagged by checkControllerData is
			// skipped here, so none of its values are stored.
			if (!isErrorOnData) {
				int iIndicatorGrpId = oResourceData.indiGrpID.intValue();
				int iIndicatorCount = oIndiValueList.size();

				PerfValue oPerfVal = null;
				dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				for (int j = 0; j < iIndicatorCount; j++) {
					oPerfVal = new PerfValue();

					Calendar oUTCTime = getCalendarFromQAsnDateTimeType(oResourceData.dataCollectionTime);
					GeneralTimeConvertService.switch2LocalCalendar(oUTCTime);

					oPerfVal.setCollectionTime(oUTCTime.getTimeInMillis());
					oPerfVal.setErrorCode(oResourceData.errorResponse.errorCode.intValue());

					QAsnIndiValue oIndiValue = (QAsnIndiValue) oIndiValueList
						.get(j);

					String indiValueStr =
						PMSUtil.bytesConvertString(oIndiValue.indiValue)
					    .intern();

					int indicatorId = oIndiValue.indiID;

					int indiDataType =
						getIndiDataTypeFormIndiList(rtpIndicatorInfoList,
							indicatorId);

					if (DataQueryUtil2.isScientificData(indiValueStr,
						indiDataType)) {
						indiValueStr =
							DataQueryUtil2.transToScientific(indiValueStr);
					}

					oPerfVal.setValue(indiValueStr);

					oCal.setTimeInMillis(oPerfVal.getCollectionTime());
					DebugTracer.trace(1,
						"RTPCommUtil",
						"populateRTPDataForPTN",
						"Perf Value recieved for Indicator Id "
							+ indicatorId
							+ " on collection time "
							+ dateFormat.format(new Date(oPerfVal
								.getCollectionTime())) + " is "
							+ oPerfVal.getValue());
					List<PerfValue> prevValues;

					prevValues =
						oIndiData.getPrevPerfValuesForIndicator(indicatorId,
							iIndicatorGrpId);
					if (null == prevValues) {
						// if the val is null then init PerfData
						oIndiData.initPerfData(indicatorId, iIndicatorGrpId);
						// this is for initial previous Date for PTN type
						prevValues =
							oIndiData.getPrevPerfValuesForIndicator(
								indicatorId, iIndicatorGrpId);
					}
					// A previous collection time of 0 is replaced with the current time, so the
					// first rate interval is measured from now.
					if (0 == oIndiData.getPrevCollectionTime()) {
						oIndiData.setPrevCollectionTime(Calendar.getInstance()
							.getTimeInMillis());
					}

					List<PerfValue> copiedNewInsertList = null;
					// init PerfData BECAUSE We add New Elements to PerfValueList
					oNotifyIndiData.initPerfData(indicatorId, iIndicatorGrpId);
					boolean isCounterIndiType =
						isCounterDataType(session, indicatorId);
					int index =
						getIndexToAdd(rtpIndicatorInfoList, indicatorId);

					if (isCounterIndiType) {

						// An empty previous list means this is the first sample of a counter
						// indicator. No difference can be formed yet, so the plotted value is null
						// and only the raw reading is kept for the next report.
						if (prevValues.isEmpty()) {
							// initial data, to keep the previous data
							PerfValue copiedValue = new PerfValue();
							copiedValue.setCollectionTime(oPerfVal.getCollectionTime());
							copiedValue.setValue(oPerfVal.getValue());
							copiedValue.setErrorCode(oPerfVal.getErrorCode());

							oPerfVal.setValue(null);

							List<PerfValue> newInsertList =
								oIndiData.addPerfValue(indicatorId,
									iIndicatorGrpId, oPerfVal, index);

							copiedNewInsertList =
								copyForPreviousValues(copiedValue);

							oNotifyIndiData.addPerfValueList(indicatorId,
								iIndicatorGrpId, newInsertList);
						} else {
							/*
							 * Difference New and old value, to keep the
							 * previous data
							 */
							PerfValue copiedValue = new PerfValue();

							copiedValue.setCollectionTime(oPerfVal.getCollectionTime());
							copiedValue.setValue(oPerfVal.getValue());
							copiedValue.setErrorCode(oPerfVal.getErrorCode());

							DebugTracer
								.trace("RTPCommUtil iIndicatorId :" + indicatorId + " New "
								 	+ oPerfVal.getValue() + "Old "
								 	+ prevValues.get(0).getValue());
							// Only the first stored previous value is used. Both readings are cut
							// to whole numbers before subtracting. Example: new "12.7" and old
							// "3.2" give 12 - 3 = 9, returned as "9.00".
							Object differenceValue = getDifferenceData(oPerfVal, prevValues);

							// update perf data after difference of prev and
							// current
							oPerfVal.setValue(differenceValue);

							// calculation for rate value of diff data
							if (PerfConstants.ValueMode.RATE_VALUE == valueMode) {
								// The rate uses the time between this value and the previous
								// report's collection time. That time is only moved forward after
								// all indicators of the report are handled, so every indicator in
								// one report is divided by the same interval.
								getRateValue(oIndiData, oPerfVal, differenceValue);
							} else {
								// KEEP UNMODIFIED DIFFERENCE DATA
								DebugTracer.trace(" RTP Difference data");
							}

							List<PerfValue> newInsertList =
								oIndiData.addPerfValue(indicatorId,
									iIndicatorGrpId, oPerfVal, index);

							copiedNewInsertList = copyForPreviousValues(copiedValue);

							oNotifyIndiData.addPerfValueList(indicatorId,
								iIndicatorGrpId, newInsertList);
						}
						// The raw reading, not the difference or rate, is stored as the previous
						// value. The next report's difference is taken against it, so storing the
						// converted value would make every later difference wrong.
						oIndiData.addPrevValueList(indicatorId,
							iIndicatorGrpId, copiedNewInsertList);
						DebugTracer.trace("Keeping Previous Data Accumlated :" + indicatorId + "  newInsertList :");
					} else {
						List<PerfValue> newInsertList =
							oIndiData.addPerfValue(indicatorId,
								iIndicatorGrpId, oPerfVal, index);
						oNotifyIndiData.addPerfValueList(indicatorId,
							iIndicatorGrpId, newInsertList);
						oIndiData.addPrevValueList(indicatorId,
							iIndicatorGrpId, newInsertList);
						DebugTracer.trace("Keeping Previous Data Normal :" + indicatorId
							+ "  newInsertList :");
					}
				}
				// This records the collection time of the last value in this report. The next
				// report's rate calculation depends on it. The time is the same for all values of
				// one report, because each value is built from the same dataCollectionTime.
				if (null != oPerfVal) {
					oIndiData.setPrevCollectionTime(oPerfVal.getCollectionTime());
				}
				indicatorDataList.add(oNotifyIndiData);
			}
		}
		// This resets the shared calendar that was only used for the trace output.
		oCal.clear();
	}

	/**
	 * PTN RTP: this will calculate rate value from the difference value
	 * 
	 * @param oIndiData
	 * @param oPerfValue
	 * @param oDifferenceValue
	 */
	private static void getRateValue(ResourceIndicatorData oIndiData,
		PerfValue oPerfValue, Object oDifferenceValue) {
		Long oCollTimeDiff =
			RTPUtil.getCollectionTimeDifference(oPerfValue
			    .getCollectionTime(), oIndiData
			    .getPrevCollectionTime());		
		// need to call function to calculate indi value
		int iCollTimeDiff = oCollTimeDiff.intValue();
		Object oAccumulateValue =
			RTPUtil.calculateIndiValueFromPTNFormula(oDifferenceValue,
			    iCollTimeDiff);
		try {
			// The accumulated value must be a String. The interval is cut to an int before the
			// formula is applied.
			BigDecimal bdAvgValue =
				new BigDecimal(
					Double.parseDouble((String) oAccumulateValue));
			// Example: 3.14159 is rounded half up to "3.14".
			bdAvgValue = bdAvgValue.setScale(2, BigDecimal.ROUND_HALF_UP);
			/*
			 * a negative average value is set as null
			 */
			if (bdAvgValue.compareTo(BigDecimal.ZERO) < 0) {
				oPerfValue.setValue(null);
			} else {
				oPerfValue.setValue(bdAvgValue.toString());
			}
		} catch (NumberFormatException oE) {
			oPerfValue.setValue(oDifferenceValue);
		}
	}

	/**
	 * this method will copy the perfData for previous values
	 * 
	 * @param oOriginalValue
	 * @return list of PerfValues
	 */
	private static List<PerfValue> copyForPreviousValues(
		PerfValue oOriginalValue) {
		// A null original gives an empty list rather than a list holding an empty value.
		int iListSize = 1;
		List<PerfValue> oCopyValues = new ArrayList<PerfValue>(iListSize);
		PerfValue oCopiedValue = new PerfValue();

		if (null != oOriginalValue) {
			oCopiedValue.setCollectionTime(oOriginalValue.getCollectionTime());
			oCopiedValue.setErrorCode(oOriginalValue.getErrorCode());
			oCopiedValue.setValue(oOriginalValue.getValue());
			oCopyValues.add(oCopiedValue);
		}
		return oCopyValues;
	}

	/**
	 * this method will calculate the difference value between the old and
	 * current
	 * 
	 * @param oNewVal
	 * @param prevRTPData
	 * @return difference value
	 */
	private static Object getDifferenceData(PerfValue oNewVal,
		List<PerfValue> prevRTPData) {

		String strNewval = (String) oNewVal.getValue();
		Double oNewIVal = Double.parseDouble(strNewval);
		PerfValue oOldVal = prevRTPData.get(ZERO_INDEX_ELEMENT);
		String strOldval = (String) oOldVal.getValue();
		Double oOldIVal = Double.parseDouble(strOldval);
		// The readings must be numeric strings. parseDouble throws on null or on text that is not
		// a number.
		long difference = (oNewIVal.longValue() - oOldIVal.longValue());

		try {
			BigDecimal bdAvgValue = new BigDecimal(difference);
			bdAvgValue = bdAvgValue.setScale(2, BigDecimal.ROUND_HALF_UP);
			return bdAvgValue.toString();
		} catch (NumberFormatException oE) {
			return String.valueOf(difference);
		}
	}

	/**
	 * check the Indi is counter type or not
	 * 
	 * @param oSessionInfo
	 * @param iIndicatorId
	 * @return if found is countertype then true
	 */
	private static boolean isCounterDataType(RTPSessionInfo oSessionInfo,
		int iIndicatorId) {

		boolean isCounterTypeIndicator = false;

		List<IndicatorResourceMapInfo> oIndiList =
			RTPUtil.getIndicatorResourceMapLst(oSessionInfo);
		Iterator<IndicatorResourceMapInfo> oItr = oIndiList.iterator();
		while (oItr.hasNext()) {
			IndicatorResourceMapInfo oIndiResInfo = oItr.next();
			int iSessionIndiId = oIndiResInfo.getIndiID();
			if (iIndicatorId == iSessionIndiId) {
				int iRateCountVal = oIndiResInfo.getRateOrCount();
				// 8 marks a counter type indicator
				if (iRateCountVal == 8) {
					isCounterTypeIndicator = true;
				} else {
					isCounterTypeIndicator = false;
				}
				break;
			}
		}
		return isCounterTypeIndicator;
	}

	/**
	 * 
	 * this method populates model from asn object
	 * 
	 * @param oResponseData
	 *            : the server response containing all the other info other than
	 *            the actual value details
	 * @param session
	 *            - session under the which the data is to be updated
	 * @param indicatorDataList
	 *            - receives the indicator values fed into the session
	 */
	public static void populateRTPData(QAsnRTPDataRpt oResponseData,
		RTPSessionInfo session, List<ResourceIndicatorData> indicatorDataList) {

		QAsnResDataList oResList = oResponseData.resDataList;
		int iResCount = oResList.size();

		QAsnResData oResData = null;
		ResourceIndicatorData oNotifyIndicatorData = null;

		RTPSessionAttributes oSessionAttribute =
			session.getSessionAttributes();
		int resIndiCount = 0; // capacity of resource indicator
		List<RTPIndicatorInfo> rtpIndicatorInfoList = null;
		for (int i = 0; i < iResCount; i++) {
			oResData = (QAsnResData) oResList.get(i);

			int status = oResData.errorResponse.errorCode
				.intValue() == 0 ? 0 : -1;

			QAsnIndiValueList indiValueList = oResData.indiValueList;
			QAsnUniResID oQResId = oResData.resourceID;
			String strResId = PMSUtil.bytesConvertString(oQResId.strFDN);

			RTPSessionResource sessionResource =
				oSessionAttribute.getSessionResourceForId(strResId);
			sessionResource.setIndiCollectionStatus(oResData.indiGrpID
				.intValue(), status);

			// When checkControllerData reports an error, the resource is skipped completely. No
			// session data is created for it and nothing is added to the output list.
			if (checkControllerData(oResData, oQResId, session)) {
				continue;
			}
			rtpIndicatorInfoList = sessionResource.getSelectedIndicators();
			resIndiCount = rtpIndicatorInfoList.size();
			oNotifyIndicatorData = new ResourceIndicatorData(strResId, oSessionAttribute.getBufferSize(),
			    oSessionAttribute.getModularity(),
			    resIndiCount);
			oNotifyIndicatorData.setResTypeID(sessionResource.getResourceInfo().getResTypeID());
			oNotifyIndicatorData.setErrorCode(oResData.errorResponse.errorCode.intValue());
			oNotifyIndicatorData.setIndiGrpID(oResData.indiGrpID.intValue());

			oResData = (QAsnResData) oResList.get(i);

			ResourceIndicatorData indiData =
				session.getPerfDataForResource(strResId);
			/*
			 * Put new ResourceIndicatorData in Session if key does not exist.
			 * The same resource id may appear several times in the report
			 * list, so it is checked every time.
			 */
			if (null == indiData) {
				indiData = new ResourceIndicatorData(strResId, oSessionAttribute.getBufferSize(),
				    oSessionAttribute.getModularity(),
				    resIndiCount);
				indiData.setResTypeID(sessionResource.getResourceInfo().getResTypeID());
				session.setIndicatorDataForResource(indiData, strResId);
			}

			// Session data for the resource has already been created at this point, even though a
			// report without values adds nothing else.
			if (null == indiValueList || 0 == indiValueList.size()) {
				continue;
			}

			int indicatorGroupId = oResData.indiGrpID.intValue();
			int indicatorCount = indiValueList.size();

			PerfValue perfValue = null;
			SimpleDateFormat dateFormat =
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			for (int j = 0; j < indicatorCount; j++) {
				QAsnIndiValue indiValue =
					(QAsnIndiValue) indiValueList.get(j);
				int indicatorId = indiValue.indiID;

				perfValue = new PerfValue();

				Calendar oUTCTime = getCalendarFromQAsnDateTimeType(oResData.dataCollectionTime);
				GeneralTimeConvertService.switch2LocalCalendar(oUTCTime);

				perfValue.setCollectionTime(oUTCTime.getTimeInMillis());
				perfValue.setErrorCode(oResData.errorResponse.errorCode.intValue());

				String indiValueStr =
					PMSUtil.bytesConvertString(indiValue.indiValue)
				    .intern();
				int indiDataType =
					getIndiDataTypeFormIndiList(rtpIndicatorInfoList,
					    indicatorId);
				if (DataQueryUtil2.isScientificData(indiValueStr,
					indiDataType)) {
					indiValueStr =
						DataQueryUtil2.transToScientific(indiValueStr);
				}
				perfValue.setValue(indiValueStr);

				Calendar oCal = Calendar.getInstance();
				oCal.setTimeInMillis(perfValue.getCollectionTime());

				List<RTPIndicatorInfo> selectedIndicators = oSessionAttribute
					.getSessionResourceForId(strResId)
					.getSelectedIndicators();

				int index = getIndexToAdd(selectedIndicators, indicatorId);
				/*
				 * Adding the time offset to the plotting point of the RTP data
				 * according to the indicator's position
				 */
				int offsetTime = ((index - 1) * oSessionAttribute.getModularity() * THOUSAND_MILLISECONDS) / 20;
				perfValue.setCollectionTimeOffset(perfValue
					.getCollectionTime()
					+ offsetTime);

				DebugTracer.trace(1,
				    "RTPCommUtil",
				    "populateRTPData", "Perf Value recieved for Indicator Id "
				        + indicatorId + " on collection time "
				        + dateFormat.format(new Date(perfValue
				            .getCollectionTime())) + " is "
				        + perfValue.getValue() + ", and the index is "
				        + index);

				List<PerfValue> newInsertList = indiData.addPerfValue(
						indicatorId, indicatorGroupId, perfValue, index);
				oNotifyIndicatorData.initPerfData(indicatorId, indicatorGroupId);
				oNotifyIndicatorData.addPerfValueList(indicatorId, indicatorGroupId,newInsertList);

				indiData.setPrevCollectionTime(oUTCTime.getTimeInMillis());
				indiData.addPrevValueList(indicatorId, indicatorGroupId,
					newInsertList);
			}
			indicatorDataList.add(oNotifyIndicatorData);
		}
	}

	/**
	 * returns the one-based position of the indicator in the list, or 1 if
	 * it is not found
	 * 
	 * @param oList
	 * @param iIndiID
	 * @return position of the indicator
	 */
	private static int getIndexToAdd(List<RTPIndicatorInfo> oList, int iIndiID) {

		int iSize = oList.size();
		// An indicator not in the list gets position 1. It then shares the slot and time offset of
		// the first indicator.
		int iIndex = CAPACITY_ONE;
		for (int i = 0; i < iSize; i++) {
			RTPIndicatorInfo oIndiInfo = oList.get(i);
			if (oIndiInfo.getIndiID() == iIndiID) {
				iIndex = i + 1;
				break;
			}
		}
		return iIndex;
	}

	/**
	 * converts the asn date time to a GMT calendar
	 * 
	 * @param oTime
	 * @return the calendar
	 */
	private static Calendar getCalendarFromQAsnDateTimeType(
		QAsnDateTimeType oTime) {
		int SECONDS_DELIMETER = 1000;		
		int SIXTY_SECONDS = 60;

		// The fields are read as GMT. Callers convert the result to local time with
		// switch2LocalCalendar before using the milliseconds.
		Calendar oCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

		int iYear = oTime.sYear;
		// A year of zero or less keeps the current year from Calendar.getInstance.
		if (0 < iYear) {
			oCal.set(Calendar.YEAR, iYear);
		}
		// The asn month is one-based and Calendar months are zero-based. Example: cMonth 3 becomes
		// Calendar.MARCH, which has the value 2.
		oCal.set(Calendar.MONTH, oTime.cMonth - 1);
		oCal.set(Calendar.DATE, oTime.cDay);
		oCal.set(Calendar.DAY_OF_MONTH, oTime.cDay);
		oCal.set(Calendar.HOUR, oTime.cHour);
		oCal.set(Calendar.HOUR_OF_DAY, oTime.cHour);
		oCal.set(Calendar.MINUTE, oTime.cMinute);

		if (SIXTY_SECONDS < oTime.cSecond) {
			// a seconds value above sixty is taken as milliseconds
			DebugTracer.trace("PTN RTP Seconds Value : " + oTime.cSecond);
			// Example: cSecond 45500 becomes second 45 and millisecond 500. A value of exactly 60
			// takes the other branch, and the lenient Calendar rolls it into the next minute.
			oCal.set(Calendar.SECOND, oTime.cSecond / SECONDS_DELIMETER);
			oCal.set(Calendar.MILLISECOND, oTime.cSecond % SECONDS_DELIMETER);
		} else {
			oCal.set(Calendar.SECOND, oTime.cSecond);
		}

		return oCal;
	}
	
    /**
     * Description : Get the indicators matching the given unit; all of
     * them when the unit is the all-units or no-unit value
     * @param oRTPIndicatorinfoLst
     * @param strIndicUnit
     * @param aSessionInfo
     * @return the matching indicators
     */
    public static  List<RTPIndicatorInfo> getSelectedCounterTypeRTPInfoBasedOnUnit(
	    List<RTPIndicatorInfo> oRTPIndicatorinfoLst,
	    String strIndicUnit,RTPSessionInfo aSessionInfo) {
	List<RTPIndicatorInfo> oRTPIndiinfoLst = 
	    new ArrayList<RTPIndicatorInfo>(ZERO_INDEX_ELEMENT);
        // Every indicator must have a non-null unit, or the equals call throws. Passing the
        // all-units or no-unit value returns every indicator.
        for (RTPIndicatorInfo oRTPInfo:oRTPIndicatorinfoLst) {
            if (oRTPInfo.getIndiUnit().equals(strIndicUnit) 
        	    || strIndicUnit.equals(PerfConstants.ALL_INDI_UNIT) 
        	    || strIndicUnit.equals(PerfConstants.NO_UNIT)) {
        	oRTPIndiinfoLst.add(oRTPInfo);
            }
        }
	return oRTPIndiinfoLst;
    }
    
    /**
     * This method gives the global set of colors applied in the RTP Graph.
     * @return the oAppliedColor 
     */
    public static Map<Integer, Color> getAppliedColor() {
	// This is one static map shared by every caller in the JVM. It is returned directly, so
	// changes made by one session are seen by all.
	return oAppliedColor;
    }
    
    /**
     * 
     * Method description:check if current client is dt client or not.
     * @return true if the lctflag system property is true
     */
    public static boolean isDTClient() {
        boolean isDTClient = false;
        String strLctParam = System.getProperty("lctflag");
        // Boolean.valueOf ignores case, so "TRUE" also counts. A missing property or any other
        // value gives false.
        if (null != strLctParam && Boolean.valueOf(strLctParam)) {
            isDTClient = true;
        }
        return isDTClient;
    }
    
	/**
	 * get the corresponding value in RTPIndicatorInfo by indiId
	 * 
	 * @param oList
	 * @param iIndiID
	 * @return the value in RTPIndicatorInfo
	 */
	private static int getIndiDataTypeFormIndiList(
	    List<RTPIndicatorInfo> oList, int iIndiID) {

		// An indicator not in the list gets data type 0.
		int indiDataType = 0;
		for (RTPIndicatorInfo oIndiInfo : oList) {
			if (oIndiInfo.getIndiID() == iIndiID) {
				indiDataType = oIndiInfo.getDataType();
				break;
			}
		}

		return indiDataType;
	}

}
