/*
 * Client-side wrappers that send synchronous requests for logical aggregation resources to the
 * server and turn the replies into model objects. Each operation takes an ASN request from a
 * model, or builds one, and sends it through the shared PerfCommunicateMgmt singleton under its
 * own message head. It then reads the reply's error code and throws a PerfException with a
 * description when the code is nonzero. Except for the indicator query, every operation first
 * calls PerfHandShakeManager.verifyServerStatus. The delete, suspend, resume, add-member and
 * remove-member operations register the caller's listener under a command code, but only after the
 * server accepts the request. The query operations map the reply into lists or models, and the
 * indicator query flattens groups into one entry per indicator.
 */
package com.huawei.pms.logicalagg.controller;

import com.huawei.pms.logicalagg.model.CreateNewLogicalResourceModel;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.model.LogicalResourceModel;
import com.huawei.pms.logicalagg.model.SelectedLogicalResourceModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnAddOrReMoveMemberOfLogicAggResInstReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnAddOrReMoveMemberOfLogicAggResInstResp;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnCreateLogicAggResInstReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnCreateLogicAggResInstResp;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnGetAggregationIndiByResTypeReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnGetAggregationIndiByResTypeResp;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnGetLogicAggResInstReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnGetLogicAggResInstResp;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnLogicAggResInstInfo;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnLogicalAggResInstOperationReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnLogicalAggResInstOperationResp;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnViewMemberOfLogicInstReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnViewMemberOfLogicInstResp;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so instances keep no state between calls; the two indicator methods are
 * static and need no instance.
 */
public class LogicalResourceServerController {

	/**
	 * Fetches the aggregation indicators for one resource type and returns them flattened through
	 * getIndicatorListFromIndicatorGroupInfoResp. Unlike the other operations it skips
	 * verifyServerStatus and sends with sendSynMsgToDmWoWaitCursor. Every failure leaves as a
	 * PerfException built from a message only, so the server's numeric code is not carried by the
	 * exception the caller receives.
	 */
	public static ArrayList<TemplateIndicatorInfo> getAggIndicatorListByResType(
			int aResourceTypeID) throws PerfException {

		DebugTracer.trace(1,"IndicatorSelctionControler",
						"getAggIndicatorListByResType",
						"Enter getAggIndicatorListByResType");

		AsnGetAggregationIndiByResTypeReq oAsnGetAggIndiReq = new AsnGetAggregationIndiByResTypeReq();
		// The int type id is widened to BigInteger because the ASN request field uses that type.
		oAsnGetAggIndiReq.setResTypeID(BigInteger.valueOf(aResourceTypeID));

		AsnGetAggregationIndiByResTypeResp oAsnGetAggIndiResp = new AsnGetAggregationIndiByResTypeResp();

		try {
			PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88e4',
							'\u0bc2', (byte) 5), oAsnGetAggIndiReq,
					oAsnGetAggIndiResp);

			// Zero is the only success value; any other code becomes an exception thrown inside
			// this try block.
			if (oAsnGetAggIndiResp.getErrorResponse().getErrorCode()
					.intValue() != 0) {

				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetAggIndiResp.getErrorResponse().getErrorCode());
				throw new PerfException(oAsnGetAggIndiResp.getErrorResponse()
						.getErrorCode().intValue(),
						PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}

		} catch (PerfException e) {
			DebugTracer.trace(e);
			// This handler also catches the exception thrown just above, so that message passes
			// through getResString a second time and the error code from the reply is dropped.
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					e.getMessage()));
		} catch (Exception e) {
			DebugTracer.trace(e);
			// Any other failure, such as a runtime error while sending or decoding, is wrapped
			// with its raw message.
			throw new PerfException(e.getMessage());
		}

		// pump the response to list
		ArrayList<TemplateIndicatorInfo> oIndGrpList = getIndicatorListFromIndicatorGroupInfoResp(
				oAsnGetAggIndiResp, aResourceTypeID);

		DebugTracer.trace(1,"IndicatorSelctionControler",
				"getAggIndicatorListByResType",
				"Exit getAggIndicatorListByResType");

		return oIndGrpList;
	}

	/**
	 * This method will pump the response to list
	 * 
	 * @param oAsnGetAggregationIndiByResTypeResp
	 */
	public static ArrayList<TemplateIndicatorInfo> getIndicatorListFromIndicatorGroupInfoResp(
			AsnGetAggregationIndiByResTypeResp oAsnGetAggregationIndiByResTypeResp,
			int iResTypeId) {

		// Result list, starting at capacity 0 and growing as entries are added. It stays empty
		// when the reply has no groups or only group 5213. For example, groups 10 (3 indicators),
		// 5213 (4) and 20 (2) give 5 entries: the three from group 10, then the two from group 20,
		// in reply order.
		ArrayList<TemplateIndicatorInfo> l_IndicatorInfoList = new ArrayList<TemplateIndicatorInfo>(
				0);

		for (int i = 0; i < oAsnGetAggregationIndiByResTypeResp
				.getIndiGroupInfoList().size(); i++) {

			final AsnIndicatorGroup l_AsnIndicatorGroup = oAsnGetAggregationIndiByResTypeResp
					.getIndiGroupInfoList().get(i);
			// One IndicatorGroupInfo is made per group, and that same object is attached to every
			// entry of the group through setIndiGrpInfo, so a change to it shows in all of them.
			IndicatorGroupInfo group = new IndicatorGroupInfo();
			final String lGroupName = PMSUtil.bytesConvertString(l_AsnIndicatorGroup
					.getIndiGroupName());
			// The group id is read before the skip test, so every group in the reply, including
			// 5213, must carry a non-null id.
			int id = l_AsnIndicatorGroup.getIndiGroupID().intValue();
			// indicator group 5213 is left out of the list
			if(id == 5213)
				continue;
			else{
			group.setIndicatorGrpId(id);
			group.setIndicatorGrpName(lGroupName);
			// When the reply has no group description, the group gets an empty string. Entries
			// copy their group description from the group object, so the entry field is never
			// null, while the PerfIndicatorInfo group description below stays unset in that case.
			if (null != l_AsnIndicatorGroup.getDescription()) {
				group.setIndicatorGrpDesc(PMSUtil.bytesConvertString(l_AsnIndicatorGroup
						.getDescription()));
			} else {
				group.setIndicatorGrpDesc("");
			}
			// Period support is copied only when present; otherwise the group keeps the default
			// value of IndicatorGroupInfo.
			if (null != l_AsnIndicatorGroup.getPeriodSupportStatus()) {
				group.setPeriodSupportStatus(l_AsnIndicatorGroup.getPeriodSupportStatus().intValue());
			}
			// The loop bound calls getIndicatorList again, but elements are read from this local
			// reference, which is the same list object.
			final AsnIndiInfoList l_AsnDataMonitorIndiInfoList = l_AsnIndicatorGroup
					.getIndicatorList();
			for (int k = 0; k < l_AsnIndicatorGroup.getIndicatorList().size(); k++) {

				TemplateIndicatorInfo tempIndiInfo = new TemplateIndicatorInfo();

				// Group id, name and description are repeated on every entry, so callers can read
				// them without going through the group object.
				tempIndiInfo.setIndiGroupID(id);
				tempIndiInfo.setIndiGroupName(lGroupName);
				tempIndiInfo.setIndiGroupDescription(group.getIndicatorGrpDesc());

				final AsnIndiInfo asnIndiInfo = l_AsnDataMonitorIndiInfoList
						.get(k);
				PerfIndicatorInfo perfIndi = new PerfIndicatorInfo();

				// Id, name, description and unit are converted without null checks, so the reply
				// must supply them for every indicator.
				perfIndi.setIndiID(asnIndiInfo.getIndiID().intValue());
				perfIndi.setIndiName(PMSUtil.bytesConvertString(asnIndiInfo
						.getIndiName()));
				perfIndi.setIndidescription(PMSUtil.bytesConvertString(asnIndiInfo
						.getDescription()));
				perfIndi.setIndiUnit(PMSUtil.bytesConvertString(asnIndiInfo.getIndiUnit()));
				if (l_AsnIndicatorGroup.getDescription() != null) {
					perfIndi.setIndiGroupDescription(PMSUtil
							.bytesConvertString(l_AsnIndicatorGroup
									.getDescription()));
				}
				perfIndi.setIndiGrpId(l_AsnIndicatorGroup.getIndiGroupID()
						.intValue());
				perfIndi.setIndiGrpName(PMSUtil
						.bytesConvertString(l_AsnIndicatorGroup
								.getIndiGroupName()));

				// Threshold type, rate-or-count, precision, data type and feature support are
				// optional in the reply and are set only when present, leaving the
				// PerfIndicatorInfo defaults otherwise.
				if (null != asnIndiInfo.getThresholdType())
					perfIndi.setThresholdType(asnIndiInfo.getThresholdType()
							.intValue());
				if (null != asnIndiInfo.getRateORcount())
					perfIndi.setRateOrCount(asnIndiInfo.getRateORcount()
							.intValue());
				if (null != asnIndiInfo.getPrecisionValue())
					perfIndi.setIndicatorPrecision(asnIndiInfo
							.getPrecisionValue().intValue());

				if (null != asnIndiInfo.getDataType())
					perfIndi.setDataType(asnIndiInfo.getDataType().intValue());
				if (null != asnIndiInfo.getFeatureSupported())
					perfIndi.setIsFeatureSupported(asnIndiInfo
							.getFeatureSupported().intValue());

				tempIndiInfo.setIndicatorInfo(perfIndi);
				tempIndiInfo.setIndiGrpInfo(group);

				l_IndicatorInfoList.add(tempIndiInfo);
			}
		}
		}
		return l_IndicatorInfoList;
	}

	/**
	 * Sends a creation request built by the model and returns nothing on success. Unlike the
	 * modifying operations below, it registers no listener. A PerfException from the handshake or
	 * the send is rethrown unchanged.
	 */
	public void createLogicalAggregation(
			CreateNewLogicalResourceModel newLogicalModel) throws PerfException {

		DebugTracer.trace(1, getClass().getName(),
				"createLogicalAggregation",
				"enter into createLogicalAggregation");
		AsnCreateLogicAggResInstReq request = newLogicalModel.getAsn();
		AsnCreateLogicAggResInstResp response = new AsnCreateLogicAggResInstResp();

		try {
			// Called before the send inside the same try block, so if it throws, no request goes
			// out.
			PerfHandShakeManager.getInstance().verifyServerStatus();

			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88cf',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			throw e;
		}

		// The reply must contain an error response with a code; zero means the instance was
		// created.
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "createLogicalAggregation", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			// The trace logs the text from PerfErrorCodes, while the exception carries the
			// ErrorCodeReader description for the same code.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}

		DebugTracer.trace(1,getClass().getName(),
				"createLogicalAggregation",
				"exit from createLogicalAggregation");

	}

	/**
	 * Sends the delete request taken from the model, then registers the model's listener under
	 * command code 35024. A PerfException from the handshake or send is replaced by a new one with
	 * the same code and localized message.
	 */
	public void deleteLogicalResource(SelectedLogicalResourceModel deleteModel)
			throws PerfException {

		DebugTracer.trace(1, getClass().getName(),
				"deleteLogicalResource",
				"enter into deleteLogicalResource");

		AsnLogicalAggResInstOperationReq request = deleteModel.getAsn();
		AsnLogicalAggResInstOperationResp response = new AsnLogicalAggResInstOperationResp();

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();

			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88d0',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(1,getClass().getName(), "deleteLogicalResource", e.getMessage());
			throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
		}
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "deleteLogicalResource", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		// Reached only when the server returned code zero, so a rejected delete registers nothing.
		// The command code is set on the listener before it is added under that same code, so the
		// listener always carries the code it was registered with.
		deleteModel.getListner().setCommandCode(35024);
		PerfCommunicateMgmt.getInstance().addMessageListener(
				35024, deleteModel.getListner());
		DebugTracer.trace(1,getClass().getName(),
				"deleteLogicalResource",
				"exit from deleteLogicalResource");
	}
	
	/**
	 * Same flow as deleteLogicalResource, with its own message head and listener command code
	 * 35025.
	 */
	public void sespendLogicalResource(SelectedLogicalResourceModel sespendModel) throws PerfException {
		
		DebugTracer.trace(1, getClass().getName(),
				"sespendLogicalResource",
				"enter into sespendLogicalResource");

		AsnLogicalAggResInstOperationReq request = sespendModel.getAsn();
		AsnLogicalAggResInstOperationResp response = new AsnLogicalAggResInstOperationResp();

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();

			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88d1',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(1,getClass().getName(), "sespendLogicalResource", e.getMessage());
			throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
		}
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "sespendLogicalResource", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		// Listener registration happens only after a zero error code, keeping the listener's
		// command code equal to the registration key.
		sespendModel.getListner().setCommandCode(35025);
		PerfCommunicateMgmt.getInstance().addMessageListener(
				35025, sespendModel.getListner());			
		DebugTracer.trace(1,getClass().getName(),
				"sespendLogicalResource",
				"exit from sespendLogicalResource");
		
	}
	
/**
 * Same flow as deleteLogicalResource, with its own message head and listener command code 35026.
 */
public void resumeLogicalResource(SelectedLogicalResourceModel resumeModel) throws PerfException {
		
		DebugTracer.trace(1, getClass().getName(),
				"resumeLogicalResource",
				"enter into resumeLogicalResource");

		AsnLogicalAggResInstOperationReq request = resumeModel.getAsn();
		AsnLogicalAggResInstOperationResp response = new AsnLogicalAggResInstOperationResp();

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();

			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88d2',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(1,getClass().getName(), "resumeLogicalResource", e.getMessage());
			throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
		}
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "resumeLogicalResource", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		// As in the other modifying operations, a failed request returns through the exception
		// above and never reaches this registration.
		resumeModel.getListner().setCommandCode(35026);
		PerfCommunicateMgmt.getInstance().addMessageListener(
				35026, resumeModel.getListner());			
		DebugTracer.trace(1,getClass().getName(),
				"resumeLogicalResource",
				"exit from resumeLogicalResource");
		
	}

	/**
	 * Add the selected resources to an existing logical resource
	 * @param addModel
	 * @throws PerfException
	 */
	public void addToExistingLogicalAggregation(LogicalResourceModel addModel) throws PerfException {
		
		DebugTracer.trace(1, getClass().getName(),
				"addToExistingLogicalAggregation",
				"enter into addToExistingLogicalAggregation");
		
		// Add and remove both build their request with getAddOrRemoveMemberAsn; only the message
		// head sent with it tells the server which action to apply.
		AsnAddOrReMoveMemberOfLogicAggResInstReq request = addModel.getAddOrRemoveMemberAsn();
		AsnAddOrReMoveMemberOfLogicAggResInstResp response = new AsnAddOrReMoveMemberOfLogicAggResInstResp();
		
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88d4',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			throw e;
		}
		
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,this.getClass().getName(), "addToExistingLogicalAggregation", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		
		// The listener is registered under 35028 only after the server accepts the added members.
		addModel.getListner().setCommandCode(35028);
		PerfCommunicateMgmt.getInstance().addMessageListener(
			35028, addModel.getListner());
		DebugTracer.trace(1,getClass().getName(),
				"addToExistingLogicalAggregation","exit from addToExistingLogicalAggregation");
	}
	
	/**
	 * Queries the logical instances of one resource type at the given granularity and returns one
	 * LogicalAggResource per instance in the reply, in reply order. The list is empty, not null,
	 * when the server returns none. Exceptions from the handshake or send are rethrown unchanged.
	 */
	public List<LogicalAggResource> getLogicalResourceListByResourceType(GranularityModel gran, ResourceTypeInfo resInfo)
			throws PerfException {

		DebugTracer.trace(1, getClass().getName(),
				"getLogicalResourceListByResourceType",
				"enter into getLogicalResourceListByResourceType");

		List<LogicalAggResource> listOfResource = new ArrayList<LogicalAggResource>();
		AsnGetLogicAggResInstReq request = new AsnGetLogicAggResInstReq();
		request.setResTypeID(BigInteger.valueOf(resInfo.getResTypeID()));
		// The granularity is sent as its numeric value from GranularityModel.getValue.
		request.setGranularity(BigInteger.valueOf(gran.getValue()));
		AsnGetLogicAggResInstResp response = new AsnGetLogicAggResInstResp();
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();

			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88ce',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			throw e;
		}
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "getLogicalResourceListByResourceType", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}

		// Size is read once; the loop indexes the reply list directly by position.
		int size = response.getLstOfLogicAggResInst().size();

		for (int i = 0; i < size; i++) {

			LogicalAggResource logcalRes = new LogicalAggResource();

			// Every entry receives the same ResourceTypeInfo object passed by the caller, and is
			// then filled from its own ASN element.
			logcalRes.setResInfo(resInfo);
			logcalRes.populateFromASN(response
					.getLstOfLogicAggResInst().get(i));

			listOfResource.add(logcalRes);
		}

		DebugTracer.trace(1, getClass().getName(),
				"getLogicalResourceListByResourceType",
				"exit from getLogicalResourceListByResourceType");
		
		return listOfResource;
	}
	
	/**
	 * Fetches the members of one selected instance using the model's view request and returns a
	 * new LogicalResourceModel built from the reply. Being read-only, it registers no listener. A
	 * PerfException from the handshake or send is rewrapped with its code and localized message.
	 */
	public LogicalResourceModel viewLogicalResource(SelectedLogicalResourceModel viewModel)
			throws PerfException {
			
		DebugTracer.trace(1, getClass().getName(),
				"viewLogicalResource",
				"enter into viewLogicalResource");

		AsnViewMemberOfLogicInstReq request = viewModel.getAsnForView();
		AsnViewMemberOfLogicInstResp response = new AsnViewMemberOfLogicInstResp();
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();

			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88d3',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(1,getClass().getName(), "viewLogicalResource", e.getMessage());
			throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
		}
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "viewLogicalResource", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}

		DebugTracer.trace(1, getClass().getName(),
				"viewLogicalResource",
				"exit from viewLogicalResource");
		// The exit trace above is logged before the result is built. Resource info is copied from
		// the selected model first, and the reply contents are filled in after it.
		LogicalResourceModel resInfo = new LogicalResourceModel();
		resInfo.setResInfo(viewModel.getResInfo());
		resInfo.populateFromASN(response);
		
		return resInfo;
	}

	
	/**
	 * remove member from logical resource
	 * @param viewModel
	 * @throws PerfException
	 */
	public void removeMemeberFormLogicalResource(LogicalResourceModel viewModel) throws PerfException {
			
		DebugTracer.trace(1, getClass().getName(),
				"removeMemeberFormLogicalResource",
				"enter into removeMemeberFormLogicalResource");
		// Uses the same request builder as addToExistingLogicalAggregation, so the model's current
		// member selection decides what is removed; exceptions from the handshake or send are
		// rethrown unchanged.
		AsnAddOrReMoveMemberOfLogicAggResInstReq request = viewModel.getAddOrRemoveMemberAsn();
		AsnAddOrReMoveMemberOfLogicAggResInstResp response = new AsnAddOrReMoveMemberOfLogicAggResInstResp();
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
					PerfCommunicateMgmt.getInstance().getMSGHead(
							'\u88d5',
							'\u0bc2', (byte) 5),
					request, response);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			throw e;
		}
		
		// A nonzero code stops the method here, so no listener is registered for a rejected
		// removal.
		int l_iErrorCode = response.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode) {
			DebugTracer.trace(1,
					this.getClass().getName(), "removeMemeberFormLogicalResource", 
					PerfErrorCodes.getErrorMsg(l_iErrorCode));
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		
		// The listener is registered under 35029 once the server has accepted the removal, with
		// its command code set first to match the registration key.
		viewModel.getListner().setCommandCode(35029);
		PerfCommunicateMgmt.getInstance().addMessageListener(
				35029, viewModel.getListner());
		DebugTracer.trace(1,getClass().getName(),
				"removeMemeberFormLogicalResource","exit from removeMemeberFormLogicalResource");
	}
	
	
}
