/*
 * Client-side controller that exchanges data monitor template requests with the DM. It fills ASN
 * request objects from UI template models, sends them synchronously through the shared
 * PerfCommunicateMgmt instance, checks the error code in each response and converts the ASN data
 * back into UI models. A single lazily created instance is registered with PMSObjectDestructor,
 * and setToNULL clears both that instance and its communication manager. Most senders write their
 * command code into the shared m_commandCode field just before building the message header, and
 * sendRequest sends whatever code its caller stored there. Several conversions read the node
 * currently selected in PerfResourceTypeTreePanel to decide which indicator groups to drop or
 * which granularity label to show.
 */
package com.huawei.pms.monitortemplate.controller.datamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.common.TemplateAsnUtil;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndiInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndiList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndicator;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateOperationRespList;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnAlarmLevel;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCreateTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnDataTemplateInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnDeleteTemplateRequest;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnGetTemplateDetailsReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTemplateInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnPmsQueryIsAutoTmplExistReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnPmsQueryIsAutoTmplExistResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplatType;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetails;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnViewTemplateRequest;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfoList;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMap;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMapLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMapReq;
import com.huawei.pmsutility.common.asngen.slaparam.AsnIndiGrpTestPathMapRsp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.monitortemplate.data.common.DataThresholdInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.PerfMonitorTemplateIndicatorInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class has different methods to perform core operations related to Data
 * monitor template management.
 */

public class PerfDataMonitorTemplateMgmtController implements
		IPerfDataMonitorTemplateMgmtController {

	/**
	 * Communication manager behind every DM request. It is assigned once in the constructor and
	 * nulled by setToNULL, after which this instance can no longer send anything.
	 */
	private PerfCommunicateMgmt m_commMgmt = null;

	/**
	 * Command code of the request being built. Each request method assigns it before calling
	 * getMSGHead, where it is cast to char. sendRequest reads it rather than taking a parameter,
	 * so callers must set it before calling sendRequest.
	 */
	private int m_commandCode;

	/**
	 * Cached resource type info for getDataMonitorViewModifyDetails. It is reused while the
	 * selected tree node keeps the same type ID and fetched again when that ID changes.
	 */
	private ResourceTypeInfo m_ResourceTypeInfo = null;
	/**
	 * private instance of the class for singleton implementation.
	 */
	private static IPerfDataMonitorTemplateMgmtController m_DataMtrControllerInstance = null;

	/**
	 * constructor
	 */
	private PerfDataMonitorTemplateMgmtController() {
		// Bound once here, so every request from this instance goes through the same manager.
		m_commMgmt = PerfCommunicateMgmt.getInstance();
	}

	/**
	 * static method to return the instance of the class.
	 */
	public static IPerfDataMonitorTemplateMgmtController getInstance() {
		// The first call creates the instance and registers it with PMSObjectDestructor. Later
		// calls return that same object until setNull clears the field.
		if (null == m_DataMtrControllerInstance) {
			m_DataMtrControllerInstance = new PerfDataMonitorTemplateMgmtController();
			PMSObjectDestructor.getInstance().addObjectToDestructor(
					m_DataMtrControllerInstance);
		}
		return m_DataMtrControllerInstance;
	}

	/**
	 * static method to set the instance of the class to null.
	 */
	private static void setNull() {
		// After this, the next getInstance call builds and registers a new instance.
		m_DataMtrControllerInstance = null;

	}

	/**
	 * this method is to fill the Monitoring template indicator list from
	 * indicator group information/list received from the DM.
	 * 
	 * @param l_AsnIndiGroupInfoResp
	 *            indicator group info response as received from the DM.
	 * @return Arraylist of indicator information to be populated into the UI.
	 */
	public ArrayList<PerfMonitorTemplateIndicatorInfo> getMoniTmplIndicatorListFromIndicatorGroupInfoResp(
			AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp) {
		// Converts the DM response into UI rows group by group, in the order the groups arrive.
		// The input is consumed: each converted indicator is removed from its group's indicator
		// list, and each converted group is removed from the response's group list. The same
		// response object therefore cannot be converted a second time. Groups with ID 5213 are
		// always left out, and group 80356 is left out unless the selected tree node's type is
		// 78001.
		ArrayList<PerfMonitorTemplateIndicatorInfo> l_IndicatorInfoList = new ArrayList<PerfMonitorTemplateIndicatorInfo>(
				0);
		AsnIndiInfoList l_AsnDataMonitorIndiInfoList = null;
		/*************************************
		 * Get Main resouce Info
		 ************************************/
		int mainResTypeID = -1;
		// If reading the selected node throws, mainResTypeID stays -1, so group 80356 is still
		// excluded.
		try {
			mainResTypeID = PerfResourceTypeTreePanel.getInstance()
					.getTheSelectedNode().getNodeTypeId();
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		/*************************************
		 * To sort by GroupName
		 ************************************/
		int iSize = l_AsnIndiGroupInfoResp.getIndiGroupInfoList().size();
		/*************************************
		 * To sort by GroupName and create a string list
		 ************************************/
		ArrayList<String> l_GroupList = new ArrayList<String>(iSize);
		// Group names are recorded before anything is removed. The outer loop below can therefore
		// still visit every original name while groups are being removed from the response.
		for (int i = 0; i < iSize; i++) {
			AsnIndicatorGroup tempAsnIndicatorGroup = l_AsnIndiGroupInfoResp
					.getIndiGroupInfoList().get(i);
			// Names are compared as converted strings, so two groups whose names convert to the
			// same text count as the same name.
			String lGroupName = PMSUtil.bytesConvertString(tempAsnIndicatorGroup
					.getIndiGroupName());
			l_GroupList.add(lGroupName);
		}

		// For each recorded name, the inner loop takes the first remaining group with that name
		// that passes the ID filter, converts it and removes it. With duplicate names, that
		// removal lets the next turn for the same name match the next such group. A filtered group
		// is skipped but stays in the response list.
		for (int k = 0; k < l_GroupList.size(); k++) {
			/*************************************
			 * finding out the group name from list and store the tempList
			 ************************************/
			for (int i = 0; i < l_AsnIndiGroupInfoResp.getIndiGroupInfoList()
					.size(); i++) {
				AsnIndicatorGroup oAsnIndicatorGroup = l_AsnIndiGroupInfoResp
						.getIndiGroupInfoList().get(i);
				int id = oAsnIndicatorGroup.getIndiGroupID().intValue();
				// Example: with selected node type 12000, a group with ID 80356 is skipped, while
				// with node type 78001 it is kept. ID 5213 is skipped for every node type, and so
				// is any group whose name differs from the current one.
				if ((mainResTypeID != 78001
						&& id == 80356)
						|| (id == 5213)
						|| (!(PMSUtil.bytesConvertString(oAsnIndicatorGroup
								.getIndiGroupName()).equals(l_GroupList.get(k)))))
					continue;
				l_AsnDataMonitorIndiInfoList = oAsnIndicatorGroup
						.getIndicatorList();
				/*************************************
				 * To sort tempList by Indicator Name and generating sorted
				 * string
				 ************************************/
				iSize = l_AsnDataMonitorIndiInfoList.size();
				// Indicator names are recorded in response order. The paired loops below then emit
				// one row per recorded name, so the rows keep the response's indicator order.
				ArrayList<String> l_sortIndiList = new ArrayList<String>(iSize);
				for (int m = 0; m < iSize; m++) {
					AsnIndiInfo l_tempindicatorInfo = l_AsnDataMonitorIndiInfoList
							.get(m);
					l_sortIndiList.add(PMSUtil
							.bytesConvertString(l_tempindicatorInfo
									.getIndiName()));
				}

				/*************************************
				 * To replace the sorted group list with tempList
				 ************************************/
				for (int n = 0; n < l_sortIndiList.size(); n++) {
					// Scans from the start of the shrinking list each time. The first indicator
					// whose name matches the current recorded name is the one converted.
					for (int j = 0; j < l_AsnDataMonitorIndiInfoList.size(); j++) {
						AsnIndiInfo oAsnIndiInfo = l_AsnDataMonitorIndiInfoList
								.get(j);

						if (!(PMSUtil.bytesConvertString(
								oAsnIndiInfo.getIndiName()).equals(l_sortIndiList.get(n))))
							continue;

						// Each row repeats its group's ID, name and description, so the UI can
						// show the indicator together with its group.
						PerfMonitorTemplateIndicatorInfo l_DataMonitorTemplateIndicatorInfo = new PerfMonitorTemplateIndicatorInfo();
						l_DataMonitorTemplateIndicatorInfo
								.setIndiGroupID(oAsnIndicatorGroup
										.getIndiGroupID().intValue());
						l_DataMonitorTemplateIndicatorInfo
								.setIndiGroupName(PMSUtil
										.bytesConvertString(oAsnIndicatorGroup
												.getIndiGroupName()));

						l_DataMonitorTemplateIndicatorInfo
								.setIndiGroupDescription(PMSUtil
										.bytesConvertString(oAsnIndicatorGroup
												.getDescription()));
						oAsnIndiInfo = l_AsnDataMonitorIndiInfoList
								.get(j);
						// ID, rate-or-count and the default RTP flag are read without null checks,
						// so the response must carry them for every indicator.
						l_DataMonitorTemplateIndicatorInfo.getIndicatorInfo()
								.setIndiID(oAsnIndiInfo.getIndiID().intValue());
						l_DataMonitorTemplateIndicatorInfo
								.getIndicatorInfo().setIndiName(
										PMSUtil.bytesConvertString(oAsnIndiInfo
												.getIndiName()));
						l_DataMonitorTemplateIndicatorInfo
								.getIndicatorInfo().setIndidescription(
										PMSUtil.bytesConvertString(oAsnIndiInfo
												.getDescription()));
						l_DataMonitorTemplateIndicatorInfo
								.getIndicatorInfo().setIndiUnit(
										PMSUtil.bytesConvertString(oAsnIndiInfo
												.getIndiUnit()));
						l_DataMonitorTemplateIndicatorInfo.getIndicatorInfo()
								.setRateOrCount(
										oAsnIndiInfo.getRateORcount().intValue());

						l_DataMonitorTemplateIndicatorInfo.getIndicatorInfo()
								.setRTPEnabled(oAsnIndiInfo.isDefaultRTPEnabled());
						// The feature-supported flag is optional in the response. When it is
						// absent, the row keeps the default of a new
						// PerfMonitorTemplateIndicatorInfo.
						if (null != oAsnIndiInfo.getFeatureSupported()) {
							l_DataMonitorTemplateIndicatorInfo
									.getIndicatorInfo()
									.setIsFeatureSupported(
											oAsnIndiInfo.getFeatureSupported()
													.intValue());
						}
						l_IndicatorInfoList
								.add(l_DataMonitorTemplateIndicatorInfo);
						// Removing index j and then breaking is consistent because the inner loop
						// restarts from 0 for the next name. A repeated indicator name then
						// matches the next indicator that carries it.
						l_AsnDataMonitorIndiInfoList.remove(j);
						break;
					}
				}
				// Removing the group and breaking ends the scan for this name, and the outer loop
				// moves on to the next recorded name.
				l_AsnIndiGroupInfoResp.getIndiGroupInfoList().remove(i);
				break;

			}
		}

		return l_IndicatorInfoList;

	}

	/**
	 * This method is to fill the template indicator list from indicator group
	 * information/list received from the DM.
	 * 
	 * @param l_AsnIndiGroupInfoResp
	 *            indicator group info response as received from the DM.
	 * @return Arraylist of indicator information to be populated into the UI.
	 */
	public ArrayList<PerfMonitorTemplateIndicatorInfo> getKeyIndicatorListFromIndicatorGroupInfoResp(
			AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp) {
		// Same consuming group-by-group conversion as
		// getMoniTmplIndicatorListFromIndicatorGroupInfoResp, removing matched indicators and
		// groups from the response. Here only group 5213 is excluded and the selected tree node is
		// not read. Each row also carries the indicator data type and precision, but not the
		// indicator description or the feature-supported flag.
		ArrayList<PerfMonitorTemplateIndicatorInfo> l_IndicatorInfoList = new ArrayList<PerfMonitorTemplateIndicatorInfo>(
				0);
		AsnIndiInfoList oAsnDataMonitorIndicatorInfoList = null;

		/*************************************
		 * To sort by GroupName
		 ************************************/
		int iSize = l_AsnIndiGroupInfoResp.getIndiGroupInfoList().size();
		/*************************************
		 * To sort by GroupName and create a string list
		 ************************************/
		ArrayList<String> l_GroupList = new ArrayList<String>(iSize);
		for (int i = 0; i < iSize; i++) {
			AsnIndicatorGroup tempAsnIndicatorGroup = l_AsnIndiGroupInfoResp
					.getIndiGroupInfoList().get(i);
			String lGroupName = PMSUtil.bytesConvertString(tempAsnIndicatorGroup
					.getIndiGroupName());
			l_GroupList.add(lGroupName);
		}

		for (int k = 0; k < l_GroupList.size(); k++) {
			/*************************************
			 * finding out the group name from list and store the tempList
			 ************************************/
			for (int i = 0; i < l_AsnIndiGroupInfoResp.getIndiGroupInfoList()
					.size(); i++) {
				AsnIndicatorGroup oAsnIndicGroup = l_AsnIndiGroupInfoResp
						.getIndiGroupInfoList().get(i);
				int id = oAsnIndicGroup.getIndiGroupID().intValue();
				// Unlike the monitoring variant, group 80356 is kept here whatever node is
				// selected.
				if (id == 5213
				|| (!(PMSUtil.bytesConvertString(oAsnIndicGroup
						.getIndiGroupName()).equals(l_GroupList.get(k)))))
					continue;
				oAsnDataMonitorIndicatorInfoList = oAsnIndicGroup
						.getIndicatorList();
				/*************************************
				 * To sort tempList by Indicator Name and generating sorted
				 * string
				 ************************************/
				iSize = oAsnDataMonitorIndicatorInfoList.size();
				ArrayList<String> l_sortIndiList = new ArrayList<String>(iSize);
				for (int m = 0; m < iSize; m++) {
					AsnIndiInfo l_tempindicatorInfo = oAsnDataMonitorIndicatorInfoList
							.get(m);
					l_sortIndiList.add(PMSUtil
							.bytesConvertString(l_tempindicatorInfo
									.getIndiName()));
				}
				/*************************************
				 * To replace the sorted group list with tempList
				 ************************************/
				for (int n = 0; n < l_sortIndiList.size(); n++) {
					// The first remaining indicator with the current recorded name is converted
					// and then removed, so repeated names map to successive indicators.
					for (int j = 0; j < oAsnDataMonitorIndicatorInfoList.size(); j++) {
						AsnIndiInfo oAsnIndicatorInfo = oAsnDataMonitorIndicatorInfoList
								.get(j);

						if (!(PMSUtil.bytesConvertString(
								oAsnIndicatorInfo.getIndiName()).equals(l_sortIndiList
								.get(n))))
							continue;

						PerfMonitorTemplateIndicatorInfo l_DataMonitorTemplateIndiInfo = new PerfMonitorTemplateIndicatorInfo();
						l_DataMonitorTemplateIndiInfo
								.setIndiGroupID(oAsnIndicGroup.getIndiGroupID()
										.intValue());
						l_DataMonitorTemplateIndiInfo
								.setIndiGroupName(PMSUtil
										.bytesConvertString(oAsnIndicGroup
												.getIndiGroupName()));
						l_DataMonitorTemplateIndiInfo
								.setIndiGroupDescription(PMSUtil
										.bytesConvertString(oAsnIndicGroup
												.getDescription()));
						oAsnIndicatorInfo = oAsnDataMonitorIndicatorInfoList
								.get(j);
						l_DataMonitorTemplateIndiInfo
								.getIndicatorInfo()
								.setIndiID(
										oAsnIndicatorInfo.getIndiID().intValue());
						// Data type and precision are converted with intValue without a null
						// check, so every indicator in the response must provide them.
						l_DataMonitorTemplateIndiInfo
								.getIndicatorInfo()
								.setDataType(
										oAsnIndicatorInfo.getDataType()
												.intValue());
						l_DataMonitorTemplateIndiInfo
								.getIndicatorInfo()
								.setIndiName(
										PMSUtil
												.bytesConvertString(oAsnIndicatorInfo
														.getIndiName()));
						l_DataMonitorTemplateIndiInfo
								.getIndicatorInfo().setIndiUnit(
										PMSUtil.bytesConvertString(oAsnIndicatorInfo
												.getIndiUnit()));
						l_DataMonitorTemplateIndiInfo.getIndicatorInfo()
								.setRateOrCount(
										oAsnIndicatorInfo.getRateORcount()
												.intValue());
						l_DataMonitorTemplateIndiInfo.getIndicatorInfo()
								.setRTPEnabled(
										oAsnIndicatorInfo.isDefaultRTPEnabled());
						l_DataMonitorTemplateIndiInfo
								.getIndicatorInfo()
								.setIndicatorPrecision(
										oAsnIndicatorInfo.getPrecisionValue()
												.intValue());
						l_IndicatorInfoList.add(l_DataMonitorTemplateIndiInfo);
						oAsnDataMonitorIndicatorInfoList.remove(j);
						break;
					}
				}
				// The matched group leaves the response list, so a later recorded name with the
				// same text picks the next group of that name.
				l_AsnIndiGroupInfoResp.getIndiGroupInfoList().remove(i);
				break;
			}
		}

		return l_IndicatorInfoList;

	}

	/**
	 * This method gets the Monitoring template details from the DM.
	 * 
	 * @param aResourceType
	 *            resource type of the templates.
	 * @param queryCondition
	 *            query string with all the conditions specified by the user.
	 * @return Monitoring template details.
	 * @throws PerfException
	 */
	@Override
	public PerfMonitoringTemplateDetails[] getDataMonitorTemplateDetails(
			int aResourceType, String queryCondition) throws PerfException {

		// create the request
		AsnGetTemplateDetailsReq oGetIndicatorReq = new AsnGetTemplateDetailsReq();
		oGetIndicatorReq.setResourceTypeID(java.math.BigInteger
				.valueOf(aResourceType));

		// add query string if not null
		oGetIndicatorReq.setQueryCondition(null);
		// A null query leaves the condition unset in the request. Only a non-null string is
		// converted to bytes and sent.
		if (null != queryCondition) {
			oGetIndicatorReq.setQueryCondition(PMSUtil
					.stringConvertBytes(queryCondition));
		}

		// The response object is filled in place by sendSynMsgToDm, which is why it is created
		// before the call.
		AsnTemplateDetailsResp oAsnDataMonitorTemplates = new AsnTemplateDetailsResp();
		PerfMonitoringTemplateDetails[] oDatamonitortemlates = null;
		// create the communication header
		MSGHead l_msgHead = m_commMgmt.getMSGHead(
				'\u7e20',
				'\u0bc2',
				(byte) 5);
		// get the datamonitor template details.
		m_commMgmt.sendSynMsgToDm(l_msgHead, oGetIndicatorReq,
				oAsnDataMonitorTemplates);
		// Error code 0 means success. The list is then converted entry by entry with
		// getTemplateFromAsn, keeping the DM's order, so an empty list yields an empty array
		// rather than null.
		if (0 == (oAsnDataMonitorTemplates
				.getErrorResponse().getErrorCode().intValue())) {
			AsnTemplateDetailList oTempLateList = oAsnDataMonitorTemplates
					.getAsnTmplDetailList();
			int iSize = oTempLateList.size();
			oDatamonitortemlates = new PerfMonitoringTemplateDetails[iSize];
			AsnTemplateDetails oDataMtrTemplate = null;
			for (int i = 0; i < iSize; ++i) {
				oDataMtrTemplate = oTempLateList.get(i);
				oDatamonitortemlates[i] = getTemplateFromAsn(oDataMtrTemplate);
			}
			return oDatamonitortemlates;

		}

		// Any non-zero code is mapped to a description key by ErrorCodeReader, localised through
		// PerfResourceMgr and thrown together with the numeric code.
		String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
				oAsnDataMonitorTemplates.getErrorResponse().getErrorCode());

		throw new PerfException(oAsnDataMonitorTemplates.getErrorResponse()
				.getErrorCode().intValue(), PerfResourceMgr.getInstance()
				.getResString(l_errorMsg));
	}

	/**
	 * Creates a data monitor template at the DM.
	 * 
	 * @param aPerfMonitoringTemplateDetails
	 *            monitoring template details to be added.
	 * @throws PerfException
	 *             if an erro occurs.
	 */
	@Override
	public TemplateOperationResult creatDataMonitorTemplate(
			PerfMonitoringTemplateDetails aPerfMonitoringTemplateDetails)
			throws PerfException {
		// The server status is verified before the request is built, so a failing check stops the
		// method before anything is sent.
		DebugTracer.trace(1, this.getClass().getName(),
				"createTemplate", "Enter createTemplate");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		// Passing false means no member template IDs are written, which is the create form of the
		// request.
		AsnMonitorTemplateInfo asnMonitorTemplateInfo = fillASNCreateModifyRequest(
				aPerfMonitoringTemplateDetails, false);

		AsnCreateTemplateOperResp asnCreateTemplateOperResp = new AsnCreateTemplateOperResp();
		// Stored in the shared field and cast to char when the message header is built.
		m_commandCode = 32290;
		try {
			DebugTracer.trace(1, this.getClass()
					.getName(), "createTemplate",
					"SendReq " + asnMonitorTemplateInfo.toString());
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(
					(char) m_commandCode,
					'\u0bc2',
					(byte) 5),
					asnMonitorTemplateInfo, asnCreateTemplateOperResp);
			DebugTracer.trace(1, this.getClass()
					.getName(), "createTemplate",
					"Receive Resp " + asnCreateTemplateOperResp.toString());
			// Any non-zero code ends in a PerfException carrying that code. The code compared
			// below gets a fixed resource message instead of the ErrorCodeReader description.
			if (asnCreateTemplateOperResp.getErrorResponse().getErrorCode()
					.intValue() != 0) {
				String lErrorMsg = null;
				if (asnCreateTemplateOperResp.getErrorResponse()
						.getErrorCode().intValue() == 956304107) {
					lErrorMsg = PerfResourceMgr.getInstance().getResString(
							"TEMPLATE_INDIGRP_DOESNOT_SUPPORT");

					throw new PerfException(asnCreateTemplateOperResp
							.getErrorResponse().getErrorCode().intValue(),
							PerfResourceMgr.getInstance().getResString(
									lErrorMsg));
				} else {
					lErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
							asnCreateTemplateOperResp.getErrorResponse()
									.getErrorCode());
					throw new PerfException(asnCreateTemplateOperResp
							.getErrorResponse().getErrorCode().intValue(),
							PerfResourceMgr.getInstance().getResString(
									lErrorMsg));
				}

			}
		} catch (PerfException e) {
			// PerfExceptions raised above pass through unchanged. Any other exception is traced
			// and rethrown as a PerfException whose text is looked up from the exception message.
			throw e;
		} catch (Exception e) {
			DebugTracer.trace(e);
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					e.getMessage()));
		}
		// Reached only when the error code is 0, so the returned result always reports success.
		// The template ID and style come from the create response.
		TemplateOperationResult templateOprResult = getCreateTemplateOperationResultFromASN(asnCreateTemplateOperResp);
		// check if modify is possible for template just created.
		aPerfMonitoringTemplateDetails
				.setM_isModifyEnable(PerfTCAMonitorTemplateController
						.getInstance().checkIfModifyPossibleForTemplate(
								asnCreateTemplateOperResp.getTemplateID().intValue()));
		// The passed-in details object has also been updated: its modify-enable flag now reflects
		// the ID of the template just created.
		DebugTracer.trace(1, this.getClass().getName(),
				"createTemplate", "Exiting createTemplate");
		return templateOprResult;
	}

	/**
	 * This method deletes the templates as specified from the DM. It shows an
	 * error dialog if the request failed and returns a delete instance event
	 * for every template in the response.
	 * 
	 * @param arrIDs
	 *            array of template ID's to be deleted.
	 * @throws PerfException
	 */
	@Override
	public DeleteInstanceEvent[] deleteTemplate(int[] arrIDs)
			throws PerfException {
		// Sends one delete request for all given IDs, with the template style taken from the
		// resource type of the node selected in the tree. A failed request shows an error dialog
		// but does not throw. The method then still builds one DeleteInstanceEvent per entry in
		// the response list, each carrying that template's ID and its own error code.
		AsnDeleteTemplateRequest l_AsnDeleteDataMonitorTemplateRequest = new AsnDeleteTemplateRequest();
		ASNDeleteTemplateResponse oAsnDelResp = new ASNDeleteTemplateResponse();
		int iSize = arrIDs.length;

		AsnResStyleType l_AsnResStyleType = new AsnResStyleType();

		// A node must be selected, because its type decides the style for every template in this
		// request.
		int iNodeTypeID = PerfResourceTypeTreePanel.getInstance()
				.getTheSelectedNode().getNodeTypeId();
		ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance()
				.getResourceTypeInfo(iNodeTypeID);
		l_AsnResStyleType.setValue(oResourceTypeInfo.getResStyleType());
		l_AsnDeleteDataMonitorTemplateRequest.setTemplateStyle(l_AsnResStyleType);

		m_commandCode = 32294;

		// IDs are added in array order. An empty array sends a request with an empty ID list.
		for (int index = 0; index < iSize; ++index) {
			l_AsnDeleteDataMonitorTemplateRequest.getTemplateIDList().add(
					BigInteger.valueOf(arrIDs[index]));
		}

		m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) m_commandCode,
				'\u0bc2',
				(byte) 5),
				l_AsnDeleteDataMonitorTemplateRequest, oAsnDelResp);

		// Overall failure is only shown to the user, not thrown. Callers learn the outcome from
		// the per-template error codes in the returned events.
		if (0 != oAsnDelResp.getErrorResponse().getErrorCode().intValue()) {
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnDelResp.getErrorResponse().getErrorCode());

			CommonUtility.showErrorMsgDlg(l_errorMsg, oAsnDelResp
							.getErrorResponse().getErrorCode().intValue());

		}
		
		ASNDeleteTemplateOperationRespList oAsnResponseList = oAsnDelResp
				.getTemplateOperRespList();
		// The returned array is sized by the response list, not by arrIDs, so its length follows
		// what the DM reported.
		iSize = oAsnResponseList.size();
		DeleteInstanceEvent[] l_DeleteEventInfo = new DeleteInstanceEvent[iSize];

		AsnTemplateOperResp oAsnTemplateOperResp = null;
		for (int index = 0; index < iSize; ++index) {
			l_DeleteEventInfo[index] = new DeleteInstanceEvent();
			oAsnTemplateOperResp = oAsnResponseList
					.get(index);
			l_DeleteEventInfo[index].setMonitorInstanceIdntifier(oAsnTemplateOperResp.getTemplateID().intValue());
			l_DeleteEventInfo[index].setErrorCode(oAsnTemplateOperResp.getErrorResponse().getErrorCode().intValue());
		}

		return l_DeleteEventInfo;
	}

	/**
	 * This method modifies the template as specified from the DM.
	 * 
	 * @param aPerfMonitoringTemplateDetails
	 *            specifies the details of the template. this object contains
	 *            the only the the modifiable values to be passed here.
	 * @throws PerfException
	 */
	@Override
	public TemplateOperationResult modifyDataMonitorTemplate(
			PerfMonitoringTemplateDetails aPerfMonitoringTemplateDetails)
			throws PerfException {
		// Same flow as create, with three differences: the request is filled with isModifyReq
		// true, the top-level template ID is set, and the result is built from a plain
		// AsnTemplateOperResp, which carries no template style.
		DebugTracer.trace(1, this.getClass().getName(),
				"modifyTemplate", "Enter createTemplate");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnMonitorTemplateInfo l_AsnTemplateDetails = fillASNCreateModifyRequest(
				aPerfMonitoringTemplateDetails, true);
		// Set after filling because fillASNCreateModifyRequest writes template IDs only into the
		// member entries.
		l_AsnTemplateDetails.setTemplateID(BigInteger
				.valueOf(aPerfMonitoringTemplateDetails.getTemplateID()));

		AsnTemplateOperResp l_AsnTemplateOperResp = new AsnTemplateOperResp();
		m_commandCode = 32292;
		try {
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(
					(char) m_commandCode,
					'\u0bc2',
					(byte) 5),
					l_AsnTemplateDetails, l_AsnTemplateOperResp);
			// Both branches choose a message and then share a single throw, so any non-zero code
			// leaves the method as a PerfException with that code.
			if (l_AsnTemplateOperResp.getErrorResponse().getErrorCode()
					.intValue() != 0) {
				String l_errorMsg = null;
				if (l_AsnTemplateOperResp.getErrorResponse().getErrorCode()
						.intValue() == 956304107) {
					l_errorMsg = PerfResourceMgr.getInstance().getResString(
							"TEMPLATE_INDIGRP_DOESNOT_SUPPORT");
				} else {
					l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
							l_AsnTemplateOperResp.getErrorResponse()
									.getErrorCode());
				}
				throw new PerfException(l_AsnTemplateOperResp
						.getErrorResponse().getErrorCode().intValue(),
						PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}
		} catch (PerfException e) {
			throw e;
		} catch (Exception e) {
			DebugTracer.trace(e);
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					e.getMessage()));
		}

		// Reached only when the error code is 0.
		TemplateOperationResult templateOperationResult = getTemplateOperationResultFromASN(l_AsnTemplateOperResp);
		DebugTracer.trace(1, this.getClass().getName(),
				"createTemplate", "Exiting createTemplate");
		return templateOperationResult;
	}

	/**
	 * This method is to fill the ASN request for create and modify request for
	 * datamonitor template.
	 * 
	 * @param aPerfMonitoringTemplateDetails
	 *            monitoring template details as provided by user in UI.
	 * @param isModifyReq
	 *            whether create or modify request is being filled.
	 * @return filled ASN request object.
	 */
	public AsnMonitorTemplateInfo fillASNCreateModifyRequest(
			PerfMonitoringTemplateDetails aPerfMonitoringTemplateDetails,
			boolean isModifyReq) {
		// Builds the top-level ASN template plus one member entry per item of
		// getTemplateDetailsList. Each member carries its own resource type, optional granularity,
		// name, user ID, indicator list and SLA parameters. Member template IDs are written only
		// when isModifyReq is true. The user ID for the top level and for every member comes from
		// PerfModule.
		AsnMonitorTemplateInfo l_AsnMonitorTemplateInfo = new AsnMonitorTemplateInfo();
		l_AsnMonitorTemplateInfo.setResTypeID(BigInteger
				.valueOf(aPerfMonitoringTemplateDetails.getResTypeID()));
		l_AsnMonitorTemplateInfo
				.setTemplateName(PMSUtil.stringConvertBytes(aPerfMonitoringTemplateDetails
						.getTemplateName()));
		AsnTemplatType oAsnTemplateType = new AsnTemplatType();
		oAsnTemplateType
				.setValue(1);
		l_AsnMonitorTemplateInfo.setTemplateType(oAsnTemplateType);
		AsnResStyleType oAsnResStyleType = new AsnResStyleType();
		oAsnResStyleType.setValue(aPerfMonitoringTemplateDetails.getStyle());
		l_AsnMonitorTemplateInfo
				.setUserID(BigInteger.valueOf(PerfModule.getUserId()));
		l_AsnMonitorTemplateInfo.setTemplateStyle(oAsnResStyleType);
		l_AsnMonitorTemplateInfo
				.setMonitorIndiInfoList(getTmplIndiInfoList(aPerfMonitoringTemplateDetails));
		// The numeric isAutoTask value is sent as the autotemplate field.
		l_AsnMonitorTemplateInfo
				.setAutotemplate(BigInteger
						.valueOf(aPerfMonitoringTemplateDetails
								.isAutoTask()));

		GranularityModel granularityModel = aPerfMonitoringTemplateDetails
				.getGranularity();
		// Granularity is optional; without a model the field stays unset in the request.
		if (null != granularityModel) {
			l_AsnMonitorTemplateInfo.setGranularity(BigInteger
					.valueOf(granularityModel.getValue()));
		}
		AsnMonitorTmplList oAsnMonitorTmplList = new AsnMonitorTmplList();
		// member templates, each with its own indicators and SLA parameters
		AsnMonitorTemplateInfo oAsnMonitorTemplateInfo = null;
		List<?> oPerfMonitoringTemplateDetailsList = aPerfMonitoringTemplateDetails
				.getTemplateDetailsList();
		PerfMonitoringTemplateDetails oTmplDetails = null;
		// The member list must be non-null, since size is called on it directly. An empty list
		// sends an empty member list.
		int iTmplListSize = oPerfMonitoringTemplateDetailsList.size();
		for (int index = 0; index < iTmplListSize; index++) {
			// Entries are cast to PerfMonitoringTemplateDetails, so the list must hold only that
			// type.
			oTmplDetails = (PerfMonitoringTemplateDetails) oPerfMonitoringTemplateDetailsList
					.get(index);
			oAsnMonitorTemplateInfo = new AsnMonitorTemplateInfo();
			if (isModifyReq) {
				oAsnMonitorTemplateInfo.setTemplateID(BigInteger
						.valueOf(oTmplDetails.getTemplateID()));
			}
			oAsnMonitorTemplateInfo
					.setResTypeID(BigInteger.valueOf(oTmplDetails
							.getResTypeID()));
			if (null != oTmplDetails.getGranularity()) {
				oAsnMonitorTemplateInfo.setGranularity(BigInteger
						.valueOf(oTmplDetails.getGranularity().getValue()));
			}
			oAsnMonitorTemplateInfo.setTemplateName(PMSUtil
					.stringConvertBytes(oTmplDetails.getTemplateName()));

			oAsnMonitorTemplateInfo.setUserID(BigInteger
					.valueOf(PerfModule.getUserId()));
			oAsnMonitorTemplateInfo
					.setMonitorIndiInfoList(getTmplIndiInfoList(oTmplDetails));
			// SLA parameters are built per member from that member's own test ID map.
			oAsnMonitorTemplateInfo.setSlaParaLst(TemplateAsnUtil
					.getSLAParaList(oTmplDetails.getTestIdMap()));

			oAsnMonitorTmplList.add(oAsnMonitorTemplateInfo);
		}

		l_AsnMonitorTemplateInfo.setMonitorTmplMemberList(oAsnMonitorTmplList);
		// The top level also gets SLA parameters, built from its own test ID map.
		l_AsnMonitorTemplateInfo.setSlaParaLst(TemplateAsnUtil
				.getSLAParaList(aPerfMonitoringTemplateDetails.getTestIdMap()));

		// This later assignment decides the type that is sent: 0 replaces the value set near the
		// start of this method.
		AsnTemplatType l_AsnTemplatType = new AsnTemplatType();
		l_AsnTemplatType.setValue(0);
		l_AsnMonitorTemplateInfo.setTemplateType(l_AsnTemplatType);
		// A negative role ID means no role, and the field is left unset.
		if(aPerfMonitoringTemplateDetails.getRoleId() >= 0){
		    l_AsnMonitorTemplateInfo .setRoleId(BigInteger.valueOf(aPerfMonitoringTemplateDetails.getRoleId()));
		}
		return l_AsnMonitorTemplateInfo;
	}

	/**
	 * This method is to fill the indicator information for the template.
	 * 
	 * @param oTemplateDetails
	 *            generic template information.
	 */
	private AsnMonitorTmplIndiInfoList getTmplIndiInfoList(
			PerfMonitoringTemplateDetails oTemplateDetails) {
		int iSize = 0;
		List<DataTemplateIndicatorInfo> liDataTempIndiInfo = oTemplateDetails
				.getTemplateIndicatorInfo();
		// A null indicator list is treated as empty and produces an empty ASN list.
		if (null != liDataTempIndiInfo) {
			iSize = liDataTempIndiInfo.size();
		}

		DataTemplateIndicatorInfo oPerfMonitorTemplateIndicatorInfo = null;
		AsnIndiInfo oAsnIndiInfo = null;
		AsnMonitorTmplIndiInfo oAsnMonitorTmplIndiInfo = null;
		AsnMonitorTmplIndiInfoList oAsnMonitorTmplIndiInfoList = new AsnMonitorTmplIndiInfoList();
		// Each UI indicator becomes one ASN entry carrying its group ID, group name, monitor flag,
		// period status, indicator ID and feature-supported flag. The group description and
		// indicator unit are always sent empty.
		for (int i = 0; i < iSize; i++) {
			oAsnMonitorTmplIndiInfo = new AsnMonitorTmplIndiInfo();
			oPerfMonitorTemplateIndicatorInfo = oTemplateDetails
					.getTemplateIndicatorInfo().get(i);
			oAsnMonitorTmplIndiInfo.setIndiGroupID(BigInteger
					.valueOf(oPerfMonitorTemplateIndicatorInfo
							.getIndicatorGrpInfo().getIndicatorGrpId()));

			oAsnMonitorTmplIndiInfo.setIndiGroupName(PMSUtil
					.stringConvertBytes(oPerfMonitorTemplateIndicatorInfo
							.getIndicatorGrpInfo().getIndicatorGrpName()));

			oAsnMonitorTmplIndiInfo.setGroupDescription(PMSUtil
					.stringConvertBytes(""));

			oAsnMonitorTmplIndiInfo
					.setMonitor(oPerfMonitorTemplateIndicatorInfo.isMonitor());

			oAsnMonitorTmplIndiInfo.setPeriodStatus(BigInteger
					.valueOf(oPerfMonitorTemplateIndicatorInfo
							.getIndicatorGrpInfo().getPeriodSupportStatus()));
			oAsnIndiInfo = new AsnIndiInfo();
			oAsnIndiInfo.setIndiID(BigInteger
					.valueOf(oPerfMonitorTemplateIndicatorInfo
							.getIndicatorInfo().getIndiID()));

			oAsnIndiInfo.setIndiUnit(PMSUtil.stringConvertBytes(""));

			oAsnIndiInfo
					.setFeatureSupported(BigInteger
							.valueOf(oPerfMonitorTemplateIndicatorInfo
									.getIndicatorInfo()
									.getIsFeatureSupported()));

			oAsnMonitorTmplIndiInfo.setIndiInfo(oAsnIndiInfo);
			// Threshold Info
			AsnThresholdInfo l_AsnThresholdInfo = null;
			// Thresholds are sent only for trend-monitored indicators, and then always as two
			// entries: the high one first, then the low one. Indicators without trend monitoring
			// keep an empty threshold list. When trend monitoring is on, both high and low
			// threshold info must be non-null.
			if (oPerfMonitorTemplateIndicatorInfo.isTrendMonitor()) {
				l_AsnThresholdInfo = new AsnThresholdInfo();
				l_AsnThresholdInfo
						.setHigh(oPerfMonitorTemplateIndicatorInfo
								.getHighThresholdInfo().getM_isHigh());
				l_AsnThresholdInfo.setClearValue(PMSUtil
						.stringConvertBytes(oPerfMonitorTemplateIndicatorInfo
								.getHighThresholdInfo().getM_triggerValue()));
				l_AsnThresholdInfo.setTriggerValue(PMSUtil
						.stringConvertBytes(oPerfMonitorTemplateIndicatorInfo
								.getHighThresholdInfo().getM_triggerValue()));

				l_AsnThresholdInfo
						.setMonitor(oPerfMonitorTemplateIndicatorInfo
								.getHighThresholdInfo().getM_isMonitor());
				// An alarm level is attached only when this threshold is monitored; otherwise the
				// entry carries no level.
				if (oPerfMonitorTemplateIndicatorInfo.getHighThresholdInfo()
								.getM_isMonitor()) {
					AsnAlarmLevel l_AsnHighAlarmLevel = PerfTCAMonitorTemplateController
							.getAlarmLevel(oPerfMonitorTemplateIndicatorInfo
									.getHighThresholdInfo()
									.getM_AlarmLevel());
					l_AsnThresholdInfo.setEnAlarmLevel(l_AsnHighAlarmLevel);

				}

				oAsnMonitorTmplIndiInfo.getThresholdInfoList().add(
						l_AsnThresholdInfo);
				// A fresh object for the low threshold, so the high entry already added to the
				// list is left unchanged.
				l_AsnThresholdInfo = new AsnThresholdInfo();

				if (oPerfMonitorTemplateIndicatorInfo.getLowThresholdInfo()
						.getM_isMonitor()) {
					AsnAlarmLevel l_AsnlowAlarmLevel = PerfTCAMonitorTemplateController
							.getAlarmLevel(oPerfMonitorTemplateIndicatorInfo
									.getLowThresholdInfo().getM_AlarmLevel());
					l_AsnThresholdInfo.setEnAlarmLevel(l_AsnlowAlarmLevel);
				}
				l_AsnThresholdInfo
						.setClearValue(PMSUtil
								.stringConvertBytes(oPerfMonitorTemplateIndicatorInfo
										.getLowThresholdInfo()
										.getM_triggerValue()));
				l_AsnThresholdInfo.setTriggerValue(PMSUtil
						.stringConvertBytes(oPerfMonitorTemplateIndicatorInfo
								.getLowThresholdInfo().getM_triggerValue()));
				l_AsnThresholdInfo
						.setHigh(oPerfMonitorTemplateIndicatorInfo
								.getLowThresholdInfo().getM_isHigh());
				l_AsnThresholdInfo
						.setMonitor(oPerfMonitorTemplateIndicatorInfo
								.getLowThresholdInfo().getM_isMonitor());
				oAsnMonitorTmplIndiInfo.getThresholdInfoList().add(
						l_AsnThresholdInfo);

			}
			// Added even when no thresholds were filled, so the output has exactly one entry per
			// input indicator.
			oAsnMonitorTmplIndiInfoList.add(oAsnMonitorTmplIndiInfo);
		}

		return oAsnMonitorTmplIndiInfoList;
	}

	/**
	 * This method is to fill the template information into perfMonitoring
	 * template data object,as asn template details.
	 * 
	 * @param aDataMtrTmpl
	 *            monitoring template details at asn layer.
	 * @return Template information at UI.
	 */
	public PerfMonitoringTemplateDetails getTemplateFromAsn(
			AsnTemplateDetails aDataMtrTmpl) {
		// Converts one summary entry from the DM list into a UI model holding ID, name,
		// system-defined flag, modify-enable flag, usage flag, style, resource type, granularity
		// and auto task.
		PerfMonitoringTemplateDetails oDatamtrtemplateDetals = new PerfMonitoringTemplateDetails();
		oDatamtrtemplateDetals
				.setTemplateID(aDataMtrTmpl.getTemplateID().intValue());
		oDatamtrtemplateDetals
				.setTemplateName((PMSUtil.bytesConvertString(aDataMtrTmpl
						.getTemplateName())));
		oDatamtrtemplateDetals.setSystemDefined(aDataMtrTmpl
				.getIsSystemDefined().intValue());
		try {
			// The modify-enable flag is requested from PerfTCAMonitorTemplateController for each
			// template. If that lookup throws, the error is only traced and the flag keeps its
			// default.
			oDatamtrtemplateDetals
					.setM_isModifyEnable(PerfTCAMonitorTemplateController
							.getInstance()
							.checkIfModifyPossibleForTemplate(
									aDataMtrTmpl.getTemplateID().intValue()));
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		oDatamtrtemplateDetals.setIsUsedInAllRes(aDataMtrTmpl.isUsedInAllRes());
		// Style and resource type are optional in the response; missing ones keep the defaults of
		// a new PerfMonitoringTemplateDetails.
		if (null != aDataMtrTmpl.getTemplateStyle()) {
			oDatamtrtemplateDetals.setStyle(aDataMtrTmpl.getTemplateStyle()
					.getValue());
		}
		if (null != aDataMtrTmpl.getResTypeID()) {
			oDatamtrtemplateDetals.setResTypeID(aDataMtrTmpl.getResTypeID()
					.intValue());
		}
		
		// A granularity model is always attached, even when the response has none, so callers of
		// this method never get a null granularity. Type, value and label are filled only from the
		// parts present. For example, a period value without a period ID sets the value and its
		// formatted label but leaves the type at its default.
		GranularityModel gm = new GranularityModel();
		
		if(aDataMtrTmpl.getGranularity()!=null ){
			if(aDataMtrTmpl.getGranularity().getPeriodId()!=null){
				gm.setType(aDataMtrTmpl.getGranularity().getPeriodId().intValue());
			}
			if(aDataMtrTmpl.getGranularity().getPeriodValue()!=null){
				gm.setValue(aDataMtrTmpl.getGranularity().getPeriodValue()
						.intValue());
				gm.setStrGran(CustomerPeriodUtil.formatGranularity(
										aDataMtrTmpl.getGranularity().getPeriodValue()
												.intValue()));
				 
			}
		}
		oDatamtrtemplateDetals.setGranularity(gm);
		// Auto task is converted without a null check, so every summary entry must carry it.
		oDatamtrtemplateDetals.setAutoTask(aDataMtrTmpl.getAutoTask()
				.intValue());
		return oDatamtrtemplateDetals;

	}

	/**
	 * this function is to get indicator list for create template/modify
	 * template scheduled task on resource type.
	 * 
	 * @param aResourceTypeID
	 *            resource type Id for which indicator list is required.
	 * @return indicatorInformation for a resource type.
	 * @throws PerfException
	 */
	@Override
	public DataTemplateResModel getIndicatorListforResourceType(
			int aResourceTypeID) throws PerfException {
		// Fetches the indicator groups of one resource type and flattens them with
		// getIndicatorListFromIndicatorGroupInfoResp. The list is then handed to
		// CommonUtility.filterIndicatorGrp with the selected node's type and the requested type,
		// and stored. The SLA path map comes from the MIB parameter info of the same response. A
		// tree node must be selected when this runs.
		DebugTracer.trace(1, this.getClass().getName(),
				"getIndicatorListforResourceType",
				"Enter getIndicatorListforResourceType");
		AsnResourceType l_AsnResourceType = new AsnResourceType();
		l_AsnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
		// to get the group list from DM..
		AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
		// Must be set before sendRequest, which builds the message header from this field.
		m_commandCode = 32275;
		sendRequest(l_AsnResourceType, oAsnIndiGroupInfoResponse);
		DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
		oDataTemplateResModel.setResType(aResourceTypeID);
		ArrayList<TemplateIndicatorInfo> oIndGrpList = getIndicatorListFromIndicatorGroupInfoResp(
				oAsnIndiGroupInfoResponse, aResourceTypeID);
		//filter according to mainResource Type
		int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().
				getTheSelectedNode().getNodeTypeId();
		CommonUtility.filterIndicatorGrp(oIndGrpList,iNodeTypeID,aResourceTypeID);
		oDataTemplateResModel.setSlaPathMap(CommonUtility.
				getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse
				.getMibParamInfo()));
		oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
		DebugTracer.trace(1, this.getClass().getName(),
				"getIndicatorListforResourceType",
				"Exit getIndicatorListforResourceType");
		return oDataTemplateResModel;
	}

	
	/**
	 * Sends without the wait cursor. Any failure, including the PerfException raised inside for a
	 * non-zero code, lands in the generic handler. There it is traced and replaced by a new
	 * PerfException built only from the message text, without the numeric code.
	 */
	private void sendRequest(AsnResourceType l_AsnResourceType,
			AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse) throws PerfException {
		
		try {
			//Send the request
			m_commMgmt.sendSynMsgToDmWoWaitCursor(m_commMgmt.getMSGHead((char)m_commandCode,
					'\u0bc2',
					(byte) 5), l_AsnResourceType, oAsnIndiGroupInfoResponse);
			//if error throw an exception with the error description.
			if(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue() != 0) {
				// The code's description is localised here, and then looked up once more by the
				// handler below from the exception message.
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode());
				throw new PerfException(oAsnIndiGroupInfoResponse.getErrorResponse().getErrorCode().intValue(), 
						PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}
		} catch ( Exception e ) {
			DebugTracer.trace(e);
			throw new PerfException(PerfResourceMgr.getInstance().getResString(e.getMessage()));
		}
		
	}

	/**
	 * This function is to get the Indicator information from the asn indicator
	 * group info response.
	 * 
	 * @param l_AsnIndiGroupInfoResp
	 *            asn indicator group information response
	 * @param iResTypeId
	 *            resource type Id for which indicatorList is to be fetched
	 * @return Indicator and indicator group information from asn indicator
	 *         group info response.
	 */
	public ArrayList<TemplateIndicatorInfo> getIndicatorListFromIndicatorGroupInfoResp(
			AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp, int iResTypeId) {
		// Flattens every kept group into one DataTemplateIndicatorInfo per indicator, in response
		// order, without modifying the response. Groups are dropped by the same ID rules as in
		// getMoniTmplIndicatorListFromIndicatorGroupInfoResp. If no node is selected or reading it
		// fails, mainResTypeID stays -1 and group 80356 is dropped.
		ArrayList<TemplateIndicatorInfo> l_IndicatorInfoList = new ArrayList<TemplateIndicatorInfo>(
				0);
		AsnIndiInfoList l_AsnDataMonitorIndiInfoList = null;
		
		/*************************************
		 * Get Main resouce Info
		 ************************************/
		//To get the resource type 
		int mainResTypeID = -1;
		try {
			PerfResourceTypeTreeNode treeNode =PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();
			if(treeNode!=null)
				mainResTypeID =treeNode.getNodeTypeId();
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		
		int i;
		for (i = 0; i < l_AsnIndiGroupInfoResp.getIndiGroupInfoList().size(); i++) {
			AsnIndicatorGroup l_AsnIndicatorGroup = l_AsnIndiGroupInfoResp
					.getIndiGroupInfoList().get(i);
			int id = l_AsnIndicatorGroup.getIndiGroupID().intValue();
			// Example: selected node type 78001 keeps group 80356, while type -1 or any other type
			// skips it. Group 5213 is skipped in every case.
			if((mainResTypeID != 78001 && id == 80356)
					|| (id == 5213)
					){
				continue;
			}
			
			l_AsnDataMonitorIndiInfoList = l_AsnIndicatorGroup.getIndicatorList();
			// Every indicator of a kept group produces one row unless the resource-type rule below
			// excludes it.
			for (int j = 0; j < l_AsnDataMonitorIndiInfoList.size(); j++) {
				AsnIndiInfo l_AsnIndiInfo = l_AsnDataMonitorIndiInfoList
						.get(j);
				// indicator 803 is only taken for resource type 1043, indicator 802 only for 1005.
				if((l_AsnIndiInfo.getIndiID().intValue() == 803 &&
						l_AsnIndicatorGroup.getIndiGroupID().intValue() == 803 &&
								 1043 !=  iResTypeId)
					|| (l_AsnIndiInfo.getIndiID().intValue() == 802 &&
							l_AsnIndicatorGroup.getIndiGroupID().intValue() == 802 &&
									 1005 !=  iResTypeId)){
					//nothing do.
				}else{
					// Each row repeats the group's ID, name and description, so one flat list can
					// later be regrouped by group ID.
					DataTemplateIndicatorInfo l_DataMonitorTemplateIndicatorInfo = new DataTemplateIndicatorInfo();
					l_DataMonitorTemplateIndicatorInfo
							.setIndiGroupID(l_AsnIndicatorGroup.getIndiGroupID()
									.intValue());
					l_DataMonitorTemplateIndicatorInfo
							.setIndiGroupName(PMSUtil
									.bytesConvertString(l_AsnIndicatorGroup
											.getIndiGroupName()));
					l_DataMonitorTemplateIndicatorInfo
							.setIndiGroupDescription(PMSUtil
									.bytesConvertString(l_AsnIndicatorGroup
											.getDescription()));
					// period support status of the indicator group
					if(null != l_AsnIndicatorGroup
							.getPeriodSupportStatus()){
						// The period support status is copied both to the row and to its group
						// info, and only when present. When absent, both keep their defaults.
						l_DataMonitorTemplateIndicatorInfo
						.setPeriodSupportStatus(l_AsnIndicatorGroup
								.getPeriodSupportStatus().intValue());
						l_DataMonitorTemplateIndicatorInfo.getIndicatorGrpInfo()
						.setPeriodSupportStatus(l_AsnIndicatorGroup
								.getPeriodSupportStatus().intValue());
					}
					l_DataMonitorTemplateIndicatorInfo
							.getIndicatorInfo().setIndiID(
									l_AsnIndiInfo.getIndiID().intValue());
					l_DataMonitorTemplateIndicatorInfo
							.getIndicatorInfo().setIndiName(
									PMSUtil.bytesConvertString(l_AsnIndiInfo
											.getIndiName()));
					l_DataMonitorTemplateIndicatorInfo
							.getIndicatorInfo().setIndidescription(
									PMSUtil.bytesConvertString(l_AsnIndiInfo
											.getDescription()));
					l_DataMonitorTemplateIndicatorInfo.getIndicatorInfo()
						   .setIndiUnit(
									PMSUtil.bytesConvertString(l_AsnIndiInfo
											.getIndiUnit()));
					// The feature-supported flag is optional; when absent, the row keeps its
					// default.
					if(null != l_AsnIndiInfo.getFeatureSupported()){
						l_DataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIsFeatureSupported(l_AsnIndiInfo.getFeatureSupported().intValue());
					}
					l_IndicatorInfoList
							.add(l_DataMonitorTemplateIndicatorInfo);

				}

			}

		}
		return l_IndicatorInfoList;
	}

	/**
	 * This method gets the Monitoring template details ftom the DM for modify
	 * request.
	 * 
	 * @param iMonitorId
	 *            monitor ID for which templateDetails to be fetched.
	 * @param iStyle
	 *            monitor style.
	 * @return Monitoring template details.
	 * @throws PerfException
	 */
	public PerfMonitoringTemplateDetails getDataMonitorViewModifyDetails(
			int iMonitorId, int iStyle) throws PerfException {
		// Fetches the full definition of one template for viewing or modifying and rebuilds the UI
		// model. That covers the top-level name and ID, optional granularity and auto task, the
		// member templates with their own indicators, the top-level indicators, the SLA data of
		// each level and the optional role ID. A non-zero error code throws before anything is
		// converted.
		AsnViewTemplateRequest oAsnViewReq = new AsnViewTemplateRequest();
		oAsnViewReq.setTemplateID(BigInteger.valueOf(iMonitorId));
		oAsnViewReq.getTemplateStyle().setValue(iStyle);
		AsnDataTemplateInfoResp oAsnRsp = new AsnDataTemplateInfoResp();
		m_commandCode = 32296;
		m_commMgmt.sendSynMsgToDmWoWaitCursor(m_commMgmt.getMSGHead(
				(char) m_commandCode,
				'\u0bc2',
				(byte) 5), oAsnViewReq, oAsnRsp);
		if (0 != oAsnRsp.getErrorResponse().getErrorCode()
				.intValue()) {
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnRsp.getErrorResponse().getErrorCode());
			throw new PerfException(oAsnRsp.getErrorResponse().getErrorCode()
					.intValue(), PerfResourceMgr.getInstance().getResString(
					l_errorMsg));
		}
		PerfMonitoringTemplateDetails oPerfMonitoringTemplateDetails = new PerfMonitoringTemplateDetails();
		AsnMonitorTemplateInfo oAsnMonitorTmplInfo = oAsnRsp
				.getMonitorTmplInfo();
		String strTmplName = PMSUtil.bytesConvertString(oAsnMonitorTmplInfo
				.getTemplateName());
		oPerfMonitoringTemplateDetails.setTemplateName(strTmplName);
		oPerfMonitoringTemplateDetails.setTemplateID(oAsnMonitorTmplInfo
				.getTemplateID().intValue());
		AsnMonitorTmplIndiInfoList oIndiInfoList = oAsnMonitorTmplInfo
				.getMonitorIndiInfoList();
		AsnMonitorTmplList oAsnMonitorTmplList = oAsnMonitorTmplInfo
				.getMonitorTmplMemberList();
		// Granularity is converted only when present. Its label depends on the resource type of
		// the selected tree node, not on the template.
		if (null != oAsnMonitorTmplInfo.getGranularity()) {
			GranularityModel granularityModel = new GranularityModel();
			granularityModel.setValue(oAsnMonitorTmplInfo.getGranularity()
					.intValue());
			int l_ResTypeID = PerfResourceTypeTreePanel.getInstance()
					.getTheSelectedNode().getNodeTypeId();
			// The cached type info is fetched again only when it is missing or when the selected
			// node's type ID differs from the cached one.
			if(null == m_ResourceTypeInfo || l_ResTypeID != m_ResourceTypeInfo.getResTypeID()){
				 m_ResourceTypeInfo = PerfCommonController
				.getInstance().getResourceTypeInfo(
								l_ResTypeID);
			}
			// For types 30001 to 30033, 30047 or 30050, or when the tdt name list contains any of
			// the three names, the label is formatted from -1 while the numeric value is still
			// kept. Example: type 30010 uses -1, while type 30040 uses the stored granularity
			// unless its names match.
			if (((30001 <= l_ResTypeID && 
					30033 >= l_ResTypeID) || l_ResTypeID == 30047
					|| l_ResTypeID == 30050) 
					|| m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")
					|| m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION")
					|| m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN")){
				granularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(-1));
			}else{
			granularityModel.setStrGran(CustomerPeriodUtil
					.formatGranularity(oAsnMonitorTmplInfo
							.getGranularity().intValue()));
			}
			oPerfMonitoringTemplateDetails.setGranularity(granularityModel);

		}
		// Auto task is optional here, unlike in getTemplateFromAsn.
		if (null != oAsnMonitorTmplInfo.getAutotemplate()) {
			oPerfMonitoringTemplateDetails.setAutoTask(oAsnMonitorTmplInfo
					.getAutotemplate().intValue());
		}
		AsnMonitorTemplateInfo oAsnSubTmplInfo = null;
		/***********************************
		 * to hold the already selected Indicator count information geted from
		 * the userid field
		 ************************************/
		oPerfMonitoringTemplateDetails.setSelectedIndiCount(oAsnMonitorTmplInfo
				.getUserID().intValue());
		PerfMonitoringTemplateDetails oSubTemplateDetails = null;
		// Each member is marked as not system defined and gets its own resource type, style, ID,
		// indicator list, optional granularity and SLA map. The member granularity holds only a
		// value, with no label. The member's userID field also carries its selected indicator
		// count.
		for (int index = 0; index < oAsnMonitorTmplList.size(); index++) {
			oAsnSubTmplInfo = (AsnMonitorTemplateInfo) oAsnMonitorTmplList
					.get(index);
			oSubTemplateDetails = new PerfMonitoringTemplateDetails();
			oSubTemplateDetails.setSystemDefined(0);
			oSubTemplateDetails
					.setResTypeID(oAsnSubTmplInfo.getResTypeID().intValue());
			oSubTemplateDetails.setStyle(oAsnSubTmplInfo.getTemplateStyle()
					.getValue());
			oSubTemplateDetails
					.setTemplateID(oAsnSubTmplInfo.getTemplateID().intValue());
			// Member indicators go through the same conversion as the top-level ones, so the
			// monitor flag and threshold handling are identical for both.
			oSubTemplateDetails
					.setTemplateIndicatorInfo(getIndicatorInfoList(oAsnSubTmplInfo
							.getMonitorIndiInfoList()));
			if(null != oAsnSubTmplInfo.getGranularity()){
				GranularityModel gm = new GranularityModel();
				gm.setValue(oAsnSubTmplInfo.getGranularity().intValue());
				oSubTemplateDetails.setGranularity(gm);
			}
			oSubTemplateDetails
					.setTestIdMap(CommonUtility
							.getSLAMIBParaDataModel(oAsnSubTmplInfo
									.getMibParamDetail()));
			oSubTemplateDetails.setSelectedIndiCount(oAsnSubTmplInfo.getUserID()
					.intValue());
			oPerfMonitoringTemplateDetails
					.addTemplateDetailsInList(oSubTemplateDetails);
		}
		// The top-level indicators are converted from the list read before the member loop. Only
		// the member entries are wrapped in their own sub-template models.
		oPerfMonitoringTemplateDetails
				.setTemplateIndicatorInfo(getIndicatorInfoList(oIndiInfoList));
		// sla param fill..
		oPerfMonitoringTemplateDetails.setTestIdMap(CommonUtility
				.getSLAMIBParaDataModel(oAsnRsp.getMonitorTmplInfo()
						.getMibParamDetail()));
		// The role ID is optional; without it the model keeps its default.
		if(oAsnMonitorTmplInfo.getRoleId() != null){
		    oPerfMonitoringTemplateDetails.setRoleId(oAsnMonitorTmplInfo.getRoleId().intValue());
		}
		return oPerfMonitoringTemplateDetails;

	}

	/**
	 * This method fills the asn indicator information from the Monitoring
	 * template to generic structure.
	 * 
	 * @param oIndiInfoList
	 *            ASN indicator information list at asn level for a datamoitor
	 *            template.
	 * @return array list of PerfMonitorTmplIndiInfo.
	 */
	private ArrayList<DataTemplateIndicatorInfo> getIndicatorInfoList(
			AsnMonitorTmplIndiInfoList oIndiInfoList) {
		// Converts each ASN template indicator into a DataTemplateIndicatorInfo and marks every
		// one as monitored. Trend monitoring is switched on whenever the indicator carries at
		// least one threshold. An empty input gives an empty list.
		ArrayList<DataTemplateIndicatorInfo> oPerfMonitorTmplIndiInfoList = new ArrayList<DataTemplateIndicatorInfo>(
				0);
		int iSize = oIndiInfoList.size();
		AsnMonitorTmplIndiInfo oAsnMonitorTmplIndiInfo = null;
		AsnIndiInfo oAsnIndiInfo = null;
		DataTemplateIndicatorInfo oPerfMonitorTmplIndiInfo = null;
		PerfIndicatorInfo oPerfIndicatorInfo = null;
		String strGrpName = null;
		int iGrpId = -1;
		boolean bIsMonitor = false;
		String strIndiName = null;
		for (int index = 0; index < iSize; index++) {
			oPerfMonitorTmplIndiInfo = new DataTemplateIndicatorInfo();
			oPerfIndicatorInfo = new PerfIndicatorInfo();
			oAsnMonitorTmplIndiInfo = oIndiInfoList
					.get(index);
			strGrpName = PMSUtil.bytesConvertString(oAsnMonitorTmplIndiInfo
					.getIndiGroupName());
			bIsMonitor = true;
			oAsnIndiInfo = oAsnMonitorTmplIndiInfo.getIndiInfo();
			strIndiName = "";
			// Name and description become empty strings when absent. The unit, group description
			// and period status are converted without null checks.
			if(null != oAsnIndiInfo.getIndiName()){
				strIndiName = PMSUtil.bytesConvertString(oAsnIndiInfo.getIndiName());
			}
			oPerfIndicatorInfo.setIndiName(strIndiName);
			int iIndiId = oAsnIndiInfo.getIndiID().intValue();
			oPerfIndicatorInfo.setIndiID(iIndiId);
			iGrpId = oAsnMonitorTmplIndiInfo.getIndiGroupID().intValue();
			if (null != oAsnIndiInfo.getDescription()) {
				oPerfIndicatorInfo.setIndidescription(PMSUtil
						.bytesConvertString(oAsnIndiInfo.getDescription()));
			} else {
				oPerfIndicatorInfo.setIndidescription("");
			}
			// The indicator ID is set a second time with the same value, so the result is
			// unchanged.
			oPerfIndicatorInfo.setIndiID(iIndiId);
			oPerfMonitorTmplIndiInfo.setMonitor(bIsMonitor);
			oPerfMonitorTmplIndiInfo.setIndiGroupID(iGrpId);
			oPerfIndicatorInfo.setIndiUnit(PMSUtil
					.bytesConvertString(oAsnIndiInfo.getIndiUnit()));
			if(null != oAsnIndiInfo.getFeatureSupported()){
			    oPerfIndicatorInfo.setIsFeatureSupported(oAsnIndiInfo.getFeatureSupported().intValue()); 
			}
			oPerfMonitorTmplIndiInfo.setIndiGroupDescription(PMSUtil
					.bytesConvertString(oAsnMonitorTmplIndiInfo
							.getGroupDescription()));
			oPerfMonitorTmplIndiInfo.setIndiGroupName(strGrpName);
			oPerfMonitorTmplIndiInfo.setIndicatorInfo(oPerfIndicatorInfo);
			oPerfMonitorTmplIndiInfo
					.setPeriodSupportStatus(oAsnMonitorTmplIndiInfo
							.getPeriodStatus().intValue());
			// Threshold info
			if (!(oAsnMonitorTmplIndiInfo.getThresholdInfoList().isEmpty()))
				oPerfMonitorTmplIndiInfo.setTrendMonitor(true);
			AsnThresholdInfoList l_AsnThresholdInfoList = oAsnMonitorTmplIndiInfo
					.getThresholdInfoList();
			/*
			 * Each threshold entry is stored as high or low threshold
			 * information depending on its high flag.
			 */
			for (int j = 0; j < l_AsnThresholdInfoList.size(); j++) {
				AsnThresholdInfo o_AsnThresholdInfo = l_AsnThresholdInfoList
						.get(j);

				ThresholdInfo l_TmpThresholdInfo = new DataThresholdInfo(o_AsnThresholdInfo
						.isHigh());

				AsnAlarmLevel oAsnAlarmLevel = o_AsnThresholdInfo
						.getEnAlarmLevel();

				l_TmpThresholdInfo
						.setM_AlarmLevel(PerfTCAMonitorTemplateController
								.getAlarmLevelfromASN(oAsnAlarmLevel.getValue()));

				// Clear and trigger values come back as strings converted from the response bytes.
				l_TmpThresholdInfo.setM_clearValue(PMSUtil
						.bytesConvertString(o_AsnThresholdInfo.getClearValue()));
				l_TmpThresholdInfo.setM_isHigh(o_AsnThresholdInfo.isHigh());
				l_TmpThresholdInfo.setM_isMonitor(o_AsnThresholdInfo
						.isMonitor());
				l_TmpThresholdInfo.setM_triggerValue(PMSUtil
						.bytesConvertString(o_AsnThresholdInfo
								.getTriggerValue()));

				// The high flag picks the slot. If more than one entry of the same kind arrives,
				// the later one replaces the earlier.
				if (o_AsnThresholdInfo.isHigh()) {
					oPerfMonitorTmplIndiInfo
							.setHighThresholdInfo(l_TmpThresholdInfo);

				} else {
					oPerfMonitorTmplIndiInfo
							.setLowThresholdInfo(l_TmpThresholdInfo);

				}
			}
			oPerfMonitorTmplIndiInfoList.add(oPerfMonitorTmplIndiInfo);
		}
		return oPerfMonitorTmplIndiInfoList;
	}

	/**
	 * This method to get the ASN template operation result from common
	 * TemplateOperationResult it returns after create and modify operation for
	 * a template.
	 * 
	 * @return TemplateOperationResult
	 */
	@Override
	public TemplateOperationResult getTemplateOperationResultFromASN(
			AsnTemplateOperResp l_AsnTemplateOperResp) {
		// Copies the template ID, error code and reason text into a TemplateOperationResult. No
		// template style is set, unlike in getCreateTemplateOperationResultFromASN.
		DebugTracer.trace(1, this.getClass().getName(),
				"getTemplateOperationResultFromASN",
				"Enter getTemplateOperationResultFromASN");
		TemplateOperationResult templateOperationResult = new TemplateOperationResult();
		templateOperationResult.setTemplateID(l_AsnTemplateOperResp
				.getTemplateID().intValue());
		templateOperationResult.getTemplateResult().setErrorCode(
				l_AsnTemplateOperResp.getErrorResponse().getErrorCode()
						.intValue());
		templateOperationResult.getTemplateResult().setErrorMsg(
				PMSUtil.bytesConvertString(l_AsnTemplateOperResp
						.getErrorResponse().getReason()));
		DebugTracer.trace(1, this.getClass().getName(),
				"getTemplateOperationResultFromASN",
				"Exiting getTemplateOperationResultFromASN");
		return templateOperationResult;
	}

	/**
	 * This method to get the ASN template operation result from common
	 * TemplateOperationResult it returns after create and modify operation for
	 * a template.
	 * 
	 * @return TemplateOperationResult
	 */
	@Override
	public TemplateOperationResult getCreateTemplateOperationResultFromASN(
			AsnCreateTemplateOperResp l_AsnTemplateOperResp) {
		// Same copy as getTemplateOperationResultFromASN, plus the template style, which the
		// create response must carry.
		DebugTracer.trace(1, this.getClass().getName(),
				"getTemplateOperationResultFromASN",
				"Enter getTemplateOperationResultFromASN");
		TemplateOperationResult templateCreateOperationResult = new TemplateOperationResult();
		templateCreateOperationResult.setTemplateID(l_AsnTemplateOperResp
				.getTemplateID().intValue());
		templateCreateOperationResult.getTemplateResult().setErrorCode(
				l_AsnTemplateOperResp.getErrorResponse().getErrorCode()
						.intValue());
		templateCreateOperationResult.getTemplateResult().setErrorMsg(
				PMSUtil.bytesConvertString(l_AsnTemplateOperResp
						.getErrorResponse().getReason()));
		templateCreateOperationResult.setTemplateStyle(l_AsnTemplateOperResp
				.getTemplateStyle().getValue());
		DebugTracer.trace(1, this.getClass().getName(),
				"getTemplateOperationResultFromASN",
				"Exiting getTemplateOperationResultFromASN");
		return templateCreateOperationResult;
	}

	/**
	 * Requests the mapping between indicator groups and test paths for a resource type and returns
	 * it keyed by test path type. Any PerfException, including the one raised here for a non-zero
	 * code, is traced and turned into an empty map. An empty map is therefore returned both on
	 * failure and when the type has no mappings.
	 */
	@Override
	public HashMap<Integer, List<Integer>> getIndiGrpTestPathMap(int iResTypeId) {
		DebugTracer.trace(1, this.getClass().getName(),
				"getIndiGrpTestPathMap", "Enter getIndiGrpTestPathMap");
		AsnIndiGrpTestPathMapReq oAsnReq = new AsnIndiGrpTestPathMapReq();
		oAsnReq.setResTypeId(BigInteger.valueOf(iResTypeId));
		m_commandCode = 32799;
		AsnIndiGrpTestPathMapRsp oAsnRsp = new AsnIndiGrpTestPathMapRsp();
		try {
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(
					(char) m_commandCode,
					'\u0bc2',
					(byte) 5), oAsnReq, oAsnRsp);
			if (0 != oAsnRsp.getResponse().getErrorCode()
					.intValue()) {
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						oAsnRsp.getResponse().getErrorCode());
				throw new PerfException(oAsnRsp.getResponse().getErrorCode()
						.intValue(), PerfResourceMgr.getInstance()
						.getResString(l_errorMsg));
			}
		} catch (PerfException e) {
			/*
			 * do nothing as empty map will be sent, so that MIB paramters would
			 * not be displayed.
			 */
			DebugTracer
					.trace("exception occured at PerfDataMonitorTemplateMgmtController.getIndiGrpTestPathMap");
			return new HashMap<Integer, List<Integer>>(0);
		}
		return getMapFromAsn(oAsnRsp.getIndiGrpTestPathMapLst());
	}

	/**
	 * Groups the indicator group IDs under their test path type, keeping response order in each
	 * list. Example: entries (path 1, group 10), (path 1, group 11), (path 2, group 10) give {1:
	 * [10, 11], 2: [10]}. Duplicate pairs are kept twice.
	 */
	private HashMap<Integer, List<Integer>> getMapFromAsn(
			AsnIndiGrpTestPathMapLst oAsnindiGrpTestPathMapLst) {
		HashMap<Integer, List<Integer>> oMap = new HashMap<Integer, List<Integer>>(
				0);
		List<Integer> indiIdList = null;
		AsnIndiGrpTestPathMap oIndiGrpTestPathMap = null;
		int iSize = oAsnindiGrpTestPathMapLst.size();
		int iPathId = -1;

		for (int index = 0; index < iSize; index++) {
			oIndiGrpTestPathMap = oAsnindiGrpTestPathMapLst
					.get(index);
			iPathId = oIndiGrpTestPathMap.getTestPathTypeId().intValue();
			// The first entry for a path creates a one-element list; later entries for that path
			// append to it.
			if (oMap.containsKey(iPathId)) {
				List<Integer> indigrpIdList = oMap.get(iPathId);
				indigrpIdList.add(oIndiGrpTestPathMap.getIndicatorGrp()
						.intValue());
			} else {
				indiIdList = new ArrayList<Integer>(1);
				indiIdList.add(oIndiGrpTestPathMap.getIndicatorGrp().intValue());
				oMap.put(iPathId, indiIdList);
			}
		}
		return oMap;
	}

	/**
	 * Asks for the indicator groups of the selected resources, using the longer
	 * PerfConstants.TIMEOUTPERIOD. A null or empty selection returns null without contacting the
	 * DM. Failures throw with the ErrorCodeReader text directly, not localised through
	 * PerfResourceMgr. Unlike getIndicatorListforResourceType, no tree-node filtering or SLA map
	 * is applied.
	 */
	@Override
	public DataTemplateResModel getIndicatorList(
			ArrayList<IResourceInfo> oSelectedResList, int iResTypeID)
			throws PerfException {
		if (null != oSelectedResList && 0 != oSelectedResList.size()) {
			AsnIndiGroupInfoResp oAsnIndiListResp = new AsnIndiGroupInfoResp();
			AsnResInfoForIndiList oResInfoList = getAsnResInfo(oSelectedResList);

			AsnResInfoForIndiInfo oAsnResInfoForIndiReq = new AsnResInfoForIndiInfo();

			oAsnResInfoForIndiReq.setLstResInfo(oResInfoList);
			oAsnResInfoForIndiReq.setResTypeId(BigInteger
					.valueOf(iResTypeID));
			m_commandCode = 32675;
			m_commMgmt
					.sendSynMsgToDm(m_commMgmt.getMSGHead(
							(char) m_commandCode,
							'\u0bc2',
							(byte) 5),
							oAsnResInfoForIndiReq, oAsnIndiListResp,
							PerfConstants.TIMEOUTPERIOD);
			if (0 != oAsnIndiListResp.getErrorResponse()
					.getErrorCode().intValue()) {
				String strErrorMsg = ErrorCodeReader
						.getInstance()
						.getErrorDesc(
								oAsnIndiListResp.getErrorResponse()
										.getErrorCode());
				// on error 956304177 the request is retried with the second command code
				if(956304177 != oAsnIndiListResp.
						getErrorResponse().getErrorCode().intValue()){
					throw new PerfException(oAsnIndiListResp.getErrorResponse()
							.getErrorCode().intValue(), strErrorMsg);
				}
				// A fresh response object keeps fields left by the failed attempt out of the
				// second result.
				oAsnIndiListResp = new AsnIndiGroupInfoResp();
				m_commandCode = 35044;
				m_commMgmt
						.sendSynMsgToDm(m_commMgmt.getMSGHead(
								(char) m_commandCode,
								'\u0bc2',
								(byte) 5),
								oAsnResInfoForIndiReq, oAsnIndiListResp,
								PerfConstants.TIMEOUTPERIOD);
				// If the second attempt also fails, its own code and description are thrown and no
				// further attempt is made.
				if (0 != oAsnIndiListResp
						.getErrorResponse().getErrorCode().intValue()) {
					String strErrorMsgHaap = ErrorCodeReader
							.getInstance().getErrorDesc(
									oAsnIndiListResp
											.getErrorResponse()
											.getErrorCode());
					throw new PerfException(oAsnIndiListResp
							.getErrorResponse().getErrorCode()
							.intValue(), strErrorMsgHaap);
				}
			}
			// Reached after the first attempt succeeds, or after the second does following the
			// special error code.
			ArrayList<TemplateIndicatorInfo> oIndGrpList = getIndicatorListFromIndicatorGroupInfoResp(
					oAsnIndiListResp, iResTypeID);
			DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
			oDataTemplateResModel.setResType(iResTypeID);
			oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
			DebugTracer.trace(1, this.getClass()
					.getName(), "getIndicatorListforResourceType",
					"Exit getIndicatorListforResourceType");
			return oDataTemplateResModel;
		}
		return null;
	}

	/**
	 * @param oSelectedResList
	 *            Arraylist which contains the details of resource selected.
	 * @return asn resource Info List.
	 */
	private AsnResInfoForIndiList getAsnResInfo(
			ArrayList<IResourceInfo> oSelectedResList) {
		// Builds one ASN entry per selected resource, carrying its logic ID and name, in list
		// order.
		AsnResInfoForIndicator oAsnResInfo = null;

		AsnResInfoForIndiList oAsnResInfoList = new AsnResInfoForIndiList();

		for (IResourceInfo oResDetails : oSelectedResList) {
			oAsnResInfo = new AsnResInfoForIndicator();
			oAsnResInfo.setLogicId(BigInteger.valueOf(oResDetails
					.getLogicId()));
			oAsnResInfo.setResourceName(PMSUtil.stringConvertBytes(oResDetails
					.getResourceName()));
			oAsnResInfoList.add(oAsnResInfo);
		}
		return oAsnResInfoList;
	}

	/**
	 * Delegates to checkTemplate and returns its answer unchanged.
	 */
	@Override
	public boolean isExistTemplate(int resTypeID, int tmplType,int roleID) throws PerfException{
		boolean isExist = checkTemplate(resTypeID, tmplType,roleID);
		return isExist;
	}

	private boolean checkTemplate(int resTypeID, int tmplType,int roleId)
			throws PerfException {

		// The command code is passed directly here rather than through m_commandCode, so the field
		// keeps its last value. A negative roleId leaves the role unset. A non-zero error code is
		// traced and thrown; otherwise an isExist of 0 gives false and any other value gives true.
		AsnPmsQueryIsAutoTmplExistResp rep = new AsnPmsQueryIsAutoTmplExistResp();
		AsnPmsQueryIsAutoTmplExistReq req = new AsnPmsQueryIsAutoTmplExistReq();
		req.setResTypeID(BigInteger.valueOf(resTypeID));
		req.setTmplType(BigInteger.valueOf(tmplType));
		if(roleId >= 0){
		req.setRoleId(BigInteger.valueOf(roleId));
		}
		
		m_commMgmt.sendSynMsgToDm(m_commMgmt
				.getMSGHead(
						33023,
						'\u0bc2',
						(byte) 5), req, rep);
		if (0 != rep.getErrorResponse().getErrorCode()
				.intValue()) {
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					rep.getErrorResponse().getErrorCode());
			DebugTracer.trace(1, this.getClass()
					.getName(), "Check template is exist", "Throwing error"
					+ l_errorMsg);
			throw new PerfException(rep.getErrorResponse().getErrorCode()
					.intValue(), PerfResourceMgr.getInstance().getResString(
					l_errorMsg));
		}

		int isExist = rep.getIsExist().intValue();
		if (0 != isExist) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same steps as the single-argument getIndicatorListforResourceType, with a different command
	 * code and the device role added when roleId is not negative. It also needs a selected tree
	 * node for filtering.
	 */
	@Override
	public DataTemplateResModel getIndicatorListforResourceType(
			int resTypeId,int roleId) throws PerfException {
		DebugTracer.trace(1, this.getClass().getName(),
				"getIndicatorListforResourceType",
				"Enter getIndicatorListforResourceType");
		AsnResourceType l_AsnResourceType = new AsnResourceType();
		l_AsnResourceType.setResTypeID(BigInteger.valueOf(resTypeId));
		if(roleId >= 0){
		l_AsnResourceType.setDeviceRole(BigInteger.valueOf(roleId));
		}
		// to get the group list from DM..
		AsnIndiGroupInfoResp oAsnIndiGroupInfoResponse = new AsnIndiGroupInfoResp();
		m_commandCode = 33132;
		sendRequest(l_AsnResourceType, oAsnIndiGroupInfoResponse);
		DataTemplateResModel oDataTemplateResModel = new DataTemplateResModel();
		oDataTemplateResModel.setResType(resTypeId);
		ArrayList<TemplateIndicatorInfo> oIndGrpList = getIndicatorListFromIndicatorGroupInfoResp(
				oAsnIndiGroupInfoResponse, resTypeId);
		//filter according to mainResource Type
		int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().
				getTheSelectedNode().getNodeTypeId();
		CommonUtility.filterIndicatorGrp(oIndGrpList,iNodeTypeID,resTypeId);
		oDataTemplateResModel.setSlaPathMap(CommonUtility.
				getSLAMIBParaDataModel(oAsnIndiGroupInfoResponse
				.getMibParamInfo()));
		oDataTemplateResModel.setIndicatorGrpLst(oIndGrpList);
		DebugTracer.trace(1, this.getClass().getName(),
				"getIndicatorListforResourceType",
				"Exit getIndicatorListforResourceType");
		return oDataTemplateResModel;

	}
	
	/**
	 * Clears the singleton and this instance's communication manager. The cleared instance can no
	 * longer send requests, and the next getInstance call creates a fresh one.
	 */
	public void setToNULL(){
		setNull();
		m_commMgmt = null;
	}
}
