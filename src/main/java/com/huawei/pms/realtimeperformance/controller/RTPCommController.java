/*
 * Client-side controller for real-time performance (RTP) sessions, kept as one lazily created
 * instance. Synchronous requests fetch indicator groups, indicators and external attributes, and
 * start or update a session. Asynchronous requests stop, suspend or resume sessions. Server
 * notifications arrive through processMessage and are decoded into data or device-error events for
 * the session's monitor panel, with sessions looked up in RTPDataModel by id. The constructor
 * registers the notification listeners, and cleanUp removes the same codes, releases the
 * communication manager and clears the instance so that a later getInstance builds and registers a
 * fresh controller.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.dfw.communicate.MSGListenerAdapter;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnHandShakeReq;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnHandShakeRsp;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnRTPDataRpt;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnRTPResDelRpt;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnSessionDev;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnSessionResDel;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnSessionResDelList;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnStopAllRTPRpt;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPReq;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPRsp;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPStatusReq;
import com.huawei.network.qasn.q_inventory_pms_base.QAsnResIDList;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPCollectorInfo;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPHandShakeTimeSlice;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.RTPFailResultDialog;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.RTPException;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalAttr;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetExternalAttributesReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetExternalAttributesResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnErrInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnErrInfoList;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnGetIndicatorInfoReq;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnGetIndicatorInfoRsp;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnNEProcInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnNEProcInfoLst;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnRTPRequest;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnResIndiInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnResIndiInfoLst;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnStartRTPResponse;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

public class RTPCommController extends AbstractLiteReceiver implements IRTPCommController
{
	private static final int		CLEAR_DATA_VALUE							= 1;             // 清除数据的值

	/** RTP data notification. */
	private static final int		RTP_DATA_NOTIFICATION						= 65597;

	/** Command code for notification of resource deletion for stopping RTP session */
	private static final int		STOP_RTP_SESSION_FOR_RES_DELETION			= 65697;

	/** Command code for stop RTP collection. */
	private static final int		PMS_STOP_RTP_COLLECTION						= 0xD340;

	/** Command code for stop ALL RTP collection. */
	private static final int		PMS_STOP_ALL_RTP_COLLECTION					= 0xD341;

	/** Command code for modify RTP collection. */
	private static final int		PMS_MODIFY_RTP_COLLECTION					= 0xD342;

	/** Command code for suspend RTP collection. */
	private static final int		PMS_SUSPEND_RTP_COLLECTION					= 0xD343;

	/** Command code for resume RTP collection. */
	private static final int		PMS_RESUME_RTP_COLLECTION					= 0xD344;

	/** Instance of the interface. */
	private static IRTPCommController	m_oInstance;

	/** Comm mgmt instance. */
	private PerfCommunicateMgmt		oCommMgmt									= PerfCommunicateMgmt
																						.getInstance();

	/** The listener instance. */
	private MSGListenerAdapter		m_listenerInst;

	// registers various notifications.
	private RTPCommController()
	{
		// RTP data and device related notifications.
		oCommMgmt.addMessageListener(RTP_DATA_NOTIFICATION, this);
		// Codes 122 and 121 are decoded in processMessage as QAsnRTPResDelRpt device
		// notifications, each mapped to its own error code; cleanUp must remove the same set of
		// codes registered here.
		oCommMgmt.addMessageListener(122, this);
		oCommMgmt.addMessageListener(121, this);
		// for listener for resource delete notification.
		oCommMgmt.addMessageListener(STOP_RTP_SESSION_FOR_RES_DELETION, this);

		// The adapter wraps this receiver and is passed as the callback for the asynchronous stop,
		// suspend and resume requests; it is set to null by cleanUp.
		m_listenerInst = new MSGListenerAdapter(this);
	}

	/**
	 * get instance of controller.
	 * 
	 * @return controller instance
	 */
	public static synchronized IRTPCommController getInstance()
	{
		// Lazy creation under the class lock, so concurrent callers share one instance and the
		// constructor registers its listeners only once per lifetime.
		if (null == m_oInstance)
		{
			m_oInstance = new RTPCommController();
			// Registering with the destructor lets the shared teardown reach cleanUp, which
			// unregisters the listeners and resets this reference so the next call creates a new
			// controller.
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_oInstance);
		}
		return m_oInstance;
	}

	/**
	 * Handles device error in session.
	 * 
	 * @param oSessionInfo
	 *            the session
	 * @param oResIDList
	 *            device list
	 * @param iErrorCode
	 *            error code set on the affected resources
	 */
	private static void handleDeviceErrorForSession(RTPSessionInfo oSessionInfo,
			QAsnResIDList oResIDList, final long iErrorCode)
	{
		// Every resource id in the notification is matched against the session; ids the session
		// does not hold are ignored rather than failing the loop.
		int iResIDCount = oResIDList.size();
		QAsnUniResID oResID = null;
		String strResId = null;
		RTPSessionResource oResource = null;

		List<RTPSessionResource> oListDeletedDevice = new ArrayList<RTPSessionResource>(1);
		for (int j = 0; j < iResIDCount; j++)
		{
			oResID = (QAsnUniResID)oResIDList.get(j);
			// FDN bytes are turned into the string form used as the session resource key, which is
			// what getSessionResourceForId matches against.
			strResId = PMSUtil.bytesConvertString(oResID.strFDN);
			oResource = oSessionInfo.getSessionResourceForId(strResId);
			if (null != oResource)
			{
				// The error code is written onto the shared resource object, so the panel and any
				// other holder of the resource see the new state.
				oResource.setErrorCode(iErrorCode);
				oListDeletedDevice.add(oResource);
			}
		}

		// Event type 2 carries the affected resources to the panel; the event is sent even when no
		// id matched, in which case the list is empty.
		RTPEvent delRTPEvent = new RTPEvent(2, oListDeletedDevice);
		RTPMonitorPanel oPanel = oSessionInfo.getRTPPanel();
		oPanel.onRTPEvent(delRTPEvent);
	}

	/**
	 * set NULL methods
	 * 
	 */
	private static synchronized void setNull()
	{
		// Only the static reference is cleared here; listener removal is done by cleanUp before it
		// calls this.
		m_oInstance = null;
	}

	@Override
	public List<RTPIndicatorGroup> getIndicatorListForResType(final int iResType)
			throws PerfException
	{
		// The method fetches indicator groups for one resource type in three steps: it checks the
		// server, sends a blocking request, and converts the response into RTPIndicatorGroup
		// objects.
		DebugTracer.trace(1,
				this.getClass().getName(),
				"getIndicatorListforResourceType",
				"Enter getIndicatorListforResourceType");

		// Check for verifying server is running or not.
		final PerfHandShakeManager l_perfHandShakeManager = PerfHandShakeManager.getInstance();
		// The server-status check runs first, so a stopped server fails here before any request is
		// built or sent.
		l_perfHandShakeManager.verifyServerStatus();

		final AsnResourceType l_AsnResourceType = new AsnResourceType();
		// The int type id is widened to BigInteger, the numeric type used by the ASN request
		// object.
		l_AsnResourceType.setResTypeID(BigInteger.valueOf(iResType));

		// ASN object for the response
		final AsnIndiGroupInfoResp l_AsnIndiGroupInfoResp = new AsnIndiGroupInfoResp();
		DebugTracer.trace("Request: " + l_AsnResourceType.toString() + "cmd code: "
				+ 32275);

		// send the request synchronously
		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead(32275,
				'\u0bc2', (byte) 5), l_AsnResourceType,
				l_AsnIndiGroupInfoResp);

		DebugTracer.trace(l_AsnIndiGroupInfoResp.toString());

		// A non-zero error code becomes a PerfException carrying the code and its looked-up
		// description; for example, code 0 passes while any other value stops before the list is
		// read.
		if (l_AsnIndiGroupInfoResp.getErrorResponse().getErrorCode().intValue() != 0)
		{
			final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					l_AsnIndiGroupInfoResp.getErrorResponse().getErrorCode());
			throw new PerfException(l_AsnIndiGroupInfoResp.getErrorResponse().getErrorCode()
					.intValue(), l_errorMsg);
		}

		DebugTracer.trace(1,
				this.getClass().getName(),
				"getIndicatorListforResourceType",
				"Exit getIndicatorListforResourceType");
		// A successful reply with a null or empty group list is still treated as a failure, so
		// callers never receive an empty list from this method.
		if (null != l_AsnIndiGroupInfoResp.getIndiGroupInfoList()
				&& !l_AsnIndiGroupInfoResp.getIndiGroupInfoList().isEmpty())
		{
			// loop and get indicator list.Here we are getting Indicator group
			// list, It is user to populate indicator group tree
			return RTPCommUtil.getIndicatorGroupListFromAsnTemp(l_AsnIndiGroupInfoResp
					.getIndiGroupInfoList());
		}
		else
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					"NO_RTP_SUPPORTED_INDICATORS"));
		}
	}

	@Override
	public void populateIndicatorListForResources(final int iResTypeId,
			final List<RTPSessionResource> oResources) throws PerfException
	{
		// The method fills indicator data into the caller's resource objects in place and returns
		// nothing; failures surface as PerfException or, for one specific code, as a dialog.
		DebugTracer.trace(1,
				this.getClass().getName(),
				"populateIndicatorListForResources",
				"Enter populateIndicatorListForResources");

		// Check for verifying server is running or not.
		final PerfHandShakeManager l_perfHandShakeManager = PerfHandShakeManager.getInstance();
		l_perfHandShakeManager.verifyServerStatus();

		// The request is built from the type id and the same resource list that is later populated
		// from the response.
		final AsnGetIndicatorInfoReq oGetIndicatorInfoReq = RTPCommUtil.getAsnGetIndicatorInfoReq(
				iResTypeId, oResources);

		AsnGetIndicatorInfoRsp oAsnIndiInfoResp = new AsnGetIndicatorInfoRsp();
		DebugTracer.trace(
				1,
				this.getClass().getName(),
				"populateIndicatorListForResources",
				"Request " + oGetIndicatorInfoReq.toString() + "command code: "
						+ 10865);
		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead(10865,
				'\u0bc2', (byte) 5), oGetIndicatorInfoReq, oAsnIndiInfoResp);
		DebugTracer.trace(
				1,
				this.getClass().getName(),
				"populateIndicatorListForResources",
				"Response " + oAsnIndiInfoResp.toString() + "command code: "
						+ 10865);
		String oErrorMsg = null;
		// The error code selects one of three paths. For 0, the description is traced. For
		// 956303929, an error dialog is shown and processing continues with whatever list came
		// back. For any other code, a PerfException is thrown before any resource is touched.
		if (oAsnIndiInfoResp.getErrorCode().intValue() == 0)
		{
			DebugTracer.trace(ErrorCodeReader.getInstance().getErrorDesc(
					oAsnIndiInfoResp.getErrorCode()));
		}
		else if (oAsnIndiInfoResp.getErrorCode().intValue() == 956303929)
		{
			oErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiInfoResp.getErrorCode());
			CommonUtility.showErrorMsgDlg(oErrorMsg, oAsnIndiInfoResp.getErrorCode().intValue());
		}
		else
		{
			oErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnIndiInfoResp.getErrorCode());
			throw new PerfException(oAsnIndiInfoResp.getErrorCode().intValue(), oErrorMsg);
		}

		// An empty or absent resource-indicator list throws even after a successful code, matching
		// the rule used by getIndicatorListForResType.
		if (null != oAsnIndiInfoResp.getResIndiInfoLst()
				&& 0 != oAsnIndiInfoResp.getResIndiInfoLst().size())
		{
			final AsnResIndiInfoLst oAsnResourceIndicatorList = oAsnIndiInfoResp.getResIndiInfoLst();
			final int iResourceCount = oAsnResourceIndicatorList.size();
			AsnResIndiInfo oAsnResourceInfo = null;
			for (int i = 0; i < iResourceCount; i++)
			{
				oAsnResourceInfo = oAsnResourceIndicatorList.get(i);
				// Each response entry is merged into oResources by the utility, so entries for
				// resources not in the caller's list depend on that utility's matching.
				RTPCommUtil.populateIndicatorsForResourceFromAsn(oAsnResourceInfo, oResources);
			}
			DebugTracer.trace(1,
					this.getClass().getName(),
					"populateIndicatorListForResources",
					"Exit populateIndicatorListForResources");
		}
		else
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					"NO_RTP_SUPPORTED_INDICATORS"));
		}
	}

	/**
	 * The method returns 0 when the collector reports no failed session and -1 on every other
	 * outcome: no communication manager, a send failure, or at least one failed session.
	 */
	@Override
	public int doHandShake(final RTPHandShakeTimeSlice handshakeObj)
	{
		// Sending network command to network management module. but if comm
		// mgmt error occurs then the handshake get
		// failed. So it should not sent message to server one again.
		if (null != oCommMgmt)
		{
			// The message head is addressed to the handshake's collector, so each collector is
			// checked separately.
			final MSGHead oMsgHead = oCommMgmt.getMSGHead(11535897,
					handshakeObj.getCollector());
			final QAsnHandShakeReq oAsnReq = getQAsnHandShakeReq(handshakeObj);
			final QAsnHandShakeRsp oAsnRes = new QAsnHandShakeRsp();

			try
			{
				// The extra argument 60 is passed to this overload of the blocking send; a
				// PerfException from it is caught and reported as -1 instead of being rethrown.
				oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnReq, oAsnRes, 60);
			}
			catch (final PerfException e)
			{
				// The trace records the collector's proc id, module id and handle, so a failed
				// handshake can be tied back to the process that did not answer.
				DebugTracer.trace("HandShake Failed For collector Proc ID"
						+ handshakeObj.getCollector().getProcId() + ",Module ID="
						+ handshakeObj.getCollector().getModuleId() + ",Proc Handle"
						+ handshakeObj.getCollector().getProcHandle() + "Reason"
						+ e.getMessage());
				return -1;
			}

			// to check whether the session is their in the asnResp on the
			// specified session
			return checkResponseResult(oAsnRes, handshakeObj);

		}

		else
		{
			DebugTracer
					.trace("comm mgmt object is null,so can not send message to server side");
			return -1;
		}
	}

	/**
	 *
	 * checkResponseResult
	 * 
	 * @param oAsnRes
	 * @param handshakeObj
	 * @return 0 when no session failed, otherwise -1
	 */
	private int checkResponseResult(final QAsnHandShakeRsp oAsnRes,
			RTPHandShakeTimeSlice handshakeObj)
	{
		// The result starts as success and changes only when the response lists a failed session.
		int result = 0;

		if (!oAsnRes.failedSessionList.isEmpty())
		{
			result = -1;
			// Setting retries to 4 on the time slice is the only side effect of a failed check,
			// and it happens once for the whole list, not once per failed session.
			handshakeObj
					.setRetries(4);
		}

		return result;
	}

	/**
	 * get QasnHandshakereq
	 * 
	 * @param handshakeObj
	 * @return QAsnHandShakeReq
	 */
	private QAsnHandShakeReq getQAsnHandShakeReq(RTPHandShakeTimeSlice handshakeObj)
	{
		final QAsnHandShakeReq req = new QAsnHandShakeReq();
		// One session entry is built for each id in the time slice's set; an empty set yields a
		// request with an empty session list.
		final IntHashSet sessionIdSet = handshakeObj.getSessionIdSet();
		final int[] sessionIdArray = sessionIdSet.toArray();
		for (int sesionid : sessionIdArray)
		{
			final QAsnSessionDev sessionObj = new QAsnSessionDev();
			sessionObj.sessionID = BigInteger.valueOf(sesionid);
			// NE id is always sent as 0 here; only the session id identifies each entry.
			sessionObj.neID = BigInteger.valueOf(0);
			req.sessionList.add(sessionObj);
		}
		return req;
	}

	/**
	 * The method starts a session through a fixed sequence. It validates, sends the request
	 * synchronously, rejects an empty process list, checks the global error response, records the
	 * collectors, and then marks per-resource errors. The order matters: resource error codes
	 * depend on the NE id set built from the collectors.
	 */
	@Override
	public void startRTP(final RTPSessionInfo session) throws PerfException
	{
		final String methodName = "startRTP";
		debugTraceForStartRtp(session, methodName);
		final RTPSessionAttributes oAttributes = session.getSessionAttributes();
		// A session without attributes or with zero resources is rejected before anything is sent.
		if (null == oAttributes || 0 == oAttributes.getResourceCount())
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					"INVALID_SESSION_ERROR"));
		}
		AsnRTPRequest oAsnRTPRequest = getAsnRTPRequest(session, oAttributes);
		AsnStartRTPResponse oAsnStartRTPResponse = new AsnStartRTPResponse();
		AsnNEProcInfoLst oProcessList = getAsnNEProcInfos(methodName, oAsnRTPRequest,
				oAsnStartRTPResponse);
		// A reply with no process entries always ends in an exception: a plain one if there is no
		// error response, or a failure dialog plus the decoded error otherwise.
		handlerNotReceivedAnyResources(oAttributes, oAsnStartRTPResponse, oProcessList);
		int iProcessCount = oProcessList.size();
		AsnNEProcInfo oAsnProcessInfo = null;
		BigInteger erroResp = oAsnStartRTPResponse.getErrorResponse();
		if (null != erroResp)
		{
			String traceMessage = "Error Response Value from the server " + erroResp.intValue();
			DebugTracer.trace(1, this.getClass().getName(), methodName,
					traceMessage);
			// The response is scanned for a process entry whose proc id equals this sentinel
			// value; on a match, that entry's proc handle is read as an error code for the message
			// text instead of as a handle.
			int procIdValue = 0XFFFFF43E;
			for (int i = 0; i < iProcessCount; i++)
			{
				oAsnProcessInfo = oProcessList.get(i);
				if (procIdValue == oAsnProcessInfo.getProcID().intValue())
				{
					String errorMsg = "Error Message from the server: "
							+ ErrorCodeReader.getInstance().getErrorDesc(
									oAsnProcessInfo.getProcHandle());
					String traceMsg = "Proc Id " + oAsnProcessInfo.getProcID().intValue()
							+ " Proc Handle " + oAsnProcessInfo.getProcHandle().intValue();
					DebugTracer.trace(1, this.getClass().getName(),
							methodName, traceMsg);
					DebugTracer.trace(1, this.getClass().getName(),
							methodName, errorMsg);
					RTPFailResultDialog dialog = new RTPFailResultDialog(oAttributes,
							oAsnStartRTPResponse);
					// The failure dialog is shown before the exception is thrown, so the user sees
					// per-resource results even though the caller only receives the RTPException.
					dialog.setVisible(true);
					throw new RTPException(erroResp.intValue(), errorMsg);
				}
			}

			// With an error response but no sentinel entry, a non-zero value aborts the start. A
			// value of 0 falls through, and the collectors are still recorded.
			if (0 != erroResp.intValue())
			{
				String errorMessage = ErrorCodeReader.getInstance().getErrorDesc(erroResp);
				throw new PerfException(erroResp.intValue(), errorMessage);
			}
		}

		// The set gathers the NE id of every returned collector and is filled by
		// handlerCollectorInfo before handlerResourcesForError reads it.
		IntHashSet oNEIdSet = new IntHashSet(0);
		handlerCollectorInfo(session, oProcessList, iProcessCount, oNEIdSet);
		handlerResourcesForError(oAttributes, oAsnStartRTPResponse, oNEIdSet);
		// Per-resource errors from the error list are applied last, so they overwrite the generic
		// code set just before for the same resource.
		startChangeByYang(oAttributes, oAsnStartRTPResponse);

		DebugTracer.trace(1, this.getClass().getName(), methodName,
				"End startRTP");
	}

	private void startChangeByYang(RTPSessionAttributes oAttributes,
			AsnStartRTPResponse oAsnStartRTPResponse)
	{  
		// Each error entry names a resource by object name, and every session resource whose resID
		// equals that name gets the entry's error code.
		AsnErrInfoList lstError = oAsnStartRTPResponse.getErrList();
		if (null != lstError && false == lstError.isEmpty())
		{
			AsnErrInfo error = null;
			for (Iterator<AsnErrInfo> itr = lstError.iterator(); itr.hasNext();)
			{
				error = itr.next();
				String resourceID = null;
				// Entries without an object name leave resourceID null and so match no resource.
				if (error.getObjName() != null)
				{
					resourceID = PMSUtil.bytesConvertString(error.getObjName());
				}

				for (RTPSessionResource oSessionResource : oAttributes.getResourceList())
				{
					StResource resource = oSessionResource.getResourceInfo();
					if (null != resourceID && resourceID.equals(resource.getResID()))
					{
						oSessionResource.setErrorCode(error.getErrCode().longValue());
					}
				}

			}
		}
	}

    /**
     * Only resources whose NE has no collector in the response are marked. Example: collectors are
     * returned for NE 3 and 7, so a resource on NE 9 gets the response's error value and resources
     * on NE 3 or 7 keep theirs.
     */
    private void handlerResourcesForError(final RTPSessionAttributes oAttributes, final AsnStartRTPResponse oAsnStartRTPResponse,final IntHashSet oNEIdSet)
    {
    	// The step runs only when an error response is present; when it is absent, no resource is
    	// marked even if its NE is missing from the set.
    	if(null != oAsnStartRTPResponse.getErrorResponse())
		{
			for (RTPSessionResource oSessionResource : oAttributes.getResourceList())
			{
				if (false == oNEIdSet.contains(oSessionResource.getResourceInfo().getNeID()))
				{
					oSessionResource.setErrorCode(oAsnStartRTPResponse.getErrorResponse().intValue());
				}
			}
		}
	}

	private void handlerCollectorInfo(final RTPSessionInfo oSession, final AsnNEProcInfoLst oProcessList, final int iProcessCount, final IntHashSet oNEIdSet)
	{
		// Each process entry becomes one collector with exactly one NE id, so an NE served by
		// several processes yields several collectors.
		for (int i = 0; i < iProcessCount; i++)
		{
			AsnNEProcInfo oAsnProcessInfo = oProcessList.get(i);
			int neID = oAsnProcessInfo.getNeID().intValue();

			// The NE id is recorded for the later error-marking step as well as attached to the
			// collector.
			oNEIdSet.add(neID);
			// Prepare an RTPCollectorInfo and put into session info
			RTPCollectorInfo oCollectorInfo = new RTPCollectorInfo(oAsnProcessInfo.getProcID()
					.intValue(), oAsnProcessInfo.getProcHandle().intValue());
			int arrNeIds[] = new int[1];
			arrNeIds[0] = oAsnProcessInfo.getNeID().intValue();
			oCollectorInfo.addNEIds(arrNeIds);
			// The collectors added here are what changeOperationState later requires to be
			// non-empty before it sends suspend or resume.
			oSession.addCollectorInfo(oCollectorInfo);
		}
	}

	private void handlerNotReceivedAnyResources(final RTPSessionAttributes oAttributes, final AsnStartRTPResponse oAsnStartRTPResponse, final AsnNEProcInfoLst oProcessList) throws PerfException
	{
		// A null list and an empty list are treated alike; both mean the server started nothing
		// for this request.
		if(null == oProcessList || 0 ==  oProcessList.size())
		{
			BigInteger errorResponse = oAsnStartRTPResponse.getErrorResponse();
			if(null == errorResponse)
			{
				throw new PerfException("errorResponse is null");
			}
			RTPFailResultDialog dialog = new RTPFailResultDialog(oAttributes,
					oAsnStartRTPResponse);
			dialog.setVisible(true);
			String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errorResponse);
			throw new PerfException(errorResponse.intValue(), errorMsg);
		}
	}

	private AsnNEProcInfoLst getAsnNEProcInfos(String methodName, AsnRTPRequest oAsnRTPRequest, AsnStartRTPResponse oAsnStartRTPResponse) throws PerfException
    {
		// the response contains the Proc Info list for all servers.
		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead(35667, '\u0bc2',
				(byte) 23), oAsnRTPRequest, oAsnStartRTPResponse);
		String traceResponseMsg = "Response" + oAsnStartRTPResponse.toString();
		DebugTracer.trace(1, this.getClass().getName(), methodName,
				traceResponseMsg);
		// The status bar is updated only when an error response is present, with that value as the
		// operation result.
		if (null != oAsnStartRTPResponse.getErrorResponse())
		{
			PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(35667,
					oAsnStartRTPResponse.getErrorResponse());
		}

		return oAsnStartRTPResponse.getLstProcInfo();
	}

	private AsnRTPRequest getAsnRTPRequest(final RTPSessionInfo oSession, final RTPSessionAttributes oAttributes)
	{
		AsnRTPRequest oAsnRTPRequest = new AsnRTPRequest();
		// The session id is sent as the request id, which ties later data notifications back to
		// this session through their sessionID field.
		oAsnRTPRequest.setRequestID(BigInteger.valueOf(oSession.getSessionId()));
		// The session's modularity is sent as the collection period.
		oAsnRTPRequest.setPeriod(BigInteger.valueOf(oAttributes.getModularity()));
		oAsnRTPRequest.setAsnResourceIndiInfo(RTPCommUtil.createAsnResourceIndicatorList(
				oAttributes.getResourceTypeId(), oAttributes.getResourceList()));
		return oAsnRTPRequest;
	}

	private void debugTraceForStartRtp(final RTPSessionInfo oSession, final String methodName)
	{
		DebugTracer.trace(1, this.getClass().getName(), methodName,
				"Enter startRTP");
		String traceRtpMsg = "Session info: " + oSession.getSessionId();
		DebugTracer.trace(1, this.getClass().getName(), methodName,
				traceRtpMsg);
	}

	/**
	 * Notification received from server. Processes the notification received.
	 * 
	 * @param oMessagePacket
	 *            the packet containing the notification.
	 */
	@Override
	protected synchronized void processMessage(final MSGPacketExt oMessagePacket)
	{
		DebugTracer.trace(1, this.getClass().getName(), "processMessage",
				"enter processMessage");

		try
		{
			// get the data from the message packet.
			final byte[] oReceivedData = oMessagePacket.getData();
			// Empty payloads are only traced; no command-specific handling runs for them.
			if (null == oReceivedData || 0 == oReceivedData.length)
			{
				DebugTracer.trace(1, this.getClass().getName(),
						"processMessage", "The received data is null");
			}
			else
			{
				// Check for the command type.
				// We here process the RTP data and the resource deletion
				// and device notifications
				switch (oMessagePacket.mheader.cmdCode)
				{
					// Codes 121, 122 and the resource-deletion code decode the same report type
					// and differ only in the error code written onto the affected resources.
					case 121:
					{
						QAsnRTPResDelRpt oResDelNtfn = new QAsnRTPResDelRpt();
						oCommMgmt.decodeAsn1Data(oResDelNtfn, oReceivedData);
						handleDeviceError(oResDelNtfn, 35705L);
						break;
					}
					case 122:
					{
						QAsnRTPResDelRpt oResDelNtfn = new QAsnRTPResDelRpt();
						oCommMgmt.decodeAsn1Data(oResDelNtfn, oReceivedData);
						handleDeviceError(oResDelNtfn, 35706L);
						break;
					}
					case RTP_DATA_NOTIFICATION:
					{
						QAsnRTPDataRpt oResponseData = new QAsnRTPDataRpt();
						oCommMgmt.decodeAsn1Data(oResponseData, oReceivedData);
						DebugTracer.trace(oResponseData.toString());
						handleRTPData(oResponseData);
						break;
					}
					case STOP_RTP_SESSION_FOR_RES_DELETION:
					{
						QAsnRTPResDelRpt oResDelNtfn = new QAsnRTPResDelRpt();
						oCommMgmt.decodeAsn1Data(oResDelNtfn, oReceivedData);
						// The command code itself, widened to long, serves as the error code for
						// resources deleted from the session.
						handleDeviceError(oResDelNtfn, STOP_RTP_SESSION_FOR_RES_DELETION);
						break;
					}
					default:
					{
						DebugTracer.trace(1, this.getClass().getName(),
								"processMessage",
								"Invalid RTP notification received "
										+ oMessagePacket.mheader.cmdCode);
						break;
					}
				}
			}
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(ex);
			DebugTracer.trace(1, this.getClass().getName(),
					"processMessage", "decode failed in message from server in processMessage");
		}

		DebugTracer.trace(1, this.getClass().getName(), "processMessage",
				"exit processMessage");
	}

	/**
	 * Handle RTP data.
	 * 
	 * @param oRTPData
	 *            the data
	 */
	private void handleRTPData(final QAsnRTPDataRpt oRTPData)
	{
		// Null or empty data is dropped before any session lookup.
		if (null == oRTPData || null == oRTPData.resDataList || 0 == oRTPData.resDataList.size())
		{
			return;
		}

		final int iSessionId = oRTPData.sessionID.intValue();// 获得消息中的会话ID
		final RTPDataModel oModel = RTPDataModel.getInstance();
		final RTPSessionInfo oSession = oModel.getSessionInfo(iSessionId);// 根据SessionId获得相应的Sesssion
																			// Information
		if (null == oSession)// 如果从本地表里没有找到该会话，则放弃该数据包
		{
			return;
		}

		// Data for a suspended session is dropped, which keeps the panel still between suspend and
		// resume even if the server keeps sending.
		if (oSession.isSuspended()) // 如果已经设置为将被暂停，也放弃该数据包
		{
			return;
		}

		final List<ResourceIndicatorData> oIndicatorDataList = new ArrayList<ResourceIndicatorData>(
				0);
		final List<StResource> resList = oSession.getStResourceList();
		// for each.resource check for TDT.Here checking for first resource.all
		// the resource will be same TDT only
		if (!resList.isEmpty())
		{
			// Only the first resource's TDT name is checked, because the session's resources are
			// assumed to share one TDT.
			final String strTdtName = resList.get(0).getTDTName();
			boolean isShowPTNAbsData = oSession.getDisplayAttributes().isShowPTNAbsData();
			// PTN handling is used only when the TDT or resource qualifies and the display
			// attribute asks for absolute PTN data; otherwise the plain path handles the same
			// data.
			if ((RTPUtil.validateTdtName(strTdtName) || RTPUtil.isResPresentInConfigFile(resList
					.get(0))) && isShowPTNAbsData)
			{
				RTPCommUtil.populateRTPDataForPTN(oRTPData, oSession, oIndicatorDataList);
			}
			else
			{
				// PTN绝对值不能显示时，将PTN的率值按普通的方式进行处理
				RTPCommUtil.populateRTPData(oRTPData, oSession, oIndicatorDataList);
			}
		}
		// It will be common for rates and normal indicators.here setting the
		// data to Monitor Panel.
		final RTPMonitorPanel oPanel = oSession.getRTPPanel();
		// Event type 0 is the data event. When the session has no resources, it is still sent with
		// an empty list.
		final RTPEvent oEvent = new RTPEvent(0, oIndicatorDataList);

		oPanel.onRTPEvent(oEvent);
	}

	@Override
	public void refreshSessionWithEmptyData(final RTPSessionInfo oSession, final long lTimeInMillis)
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"refreshSessionWithEmptyData", "enter refreshSessionWithEmptyData");
		if (null == oSession)
		{
			return;
		}

		// CLEAR_DATA_VALUE is used here only as the initial capacity; the list stays empty, so the
		// panel receives a data event with no values.
		List<ResourceIndicatorData> oIndicatorDataList = new ArrayList<ResourceIndicatorData>(
				CLEAR_DATA_VALUE);
		final RTPMonitorPanel oPanel = oSession.getRTPPanel();
		// The same event type as live data is used, so the panel handles this empty refresh
		// exactly as an empty data report.
		final RTPEvent oEvent = new RTPEvent(0, oIndicatorDataList);

		oPanel.onRTPEvent(oEvent);
		DebugTracer
				.trace(1, this.getClass().getName(),
						"refreshSessionWithEmptyData", "exit refreshSessionWithEmptyData");
	}

	@Override
	public void updateRTPSession(final int iSessionId, final RTPSessionAttributes oAttributes)
			throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"updateRTPSession", "Enter updateRTPSession");
		if (null == oAttributes)
		{
			return;
		}
		/*复制当前的会话属性及其资源列表*/
		RTPSessionAttributes oNewAttributes = getCurrentRTPAttributes(oAttributes);
		if (0 == oNewAttributes.getResourceCount())
		{
			return;
		}
		QAsnUpdateRTPReq oQAsnUpdateRTPReq = null;
		QAsnUpdateRTPRsp oQAsnUpdateRTPRsp = null;

		oQAsnUpdateRTPReq = new QAsnUpdateRTPReq();
		// clearNEData is 0 unless the attributes ask for a reset, in which case it becomes
		// CLEAR_DATA_VALUE.
		oQAsnUpdateRTPReq.clearNEData = 0;
		if (oNewAttributes.isRTPReset())
		{
			oQAsnUpdateRTPReq.clearNEData = CLEAR_DATA_VALUE;
			// The reset flag is cleared on the copy made above, so the caller's attributes keep
			// their own flag value.
			oNewAttributes.setRTPReset(false);
		}

		int iNewModularity = oNewAttributes.getModularity();
		oQAsnUpdateRTPReq.period = BigInteger.valueOf(iNewModularity);
		oQAsnUpdateRTPReq.sessionID = BigInteger.valueOf(iSessionId);

		final RTPSessionInfo oSession = RTPDataModel.getInstance().getSessionInfo(iSessionId);
		if (null != oSession)
		{
			final RTPSessionAttributes oOldAttributes = oSession.getSessionAttributes();
			int iOldModularity = oOldAttributes.getModularity();
			// An unchanged period is sent as 0. Example: old modularity 5 and new 5 give period 0,
			// while old 5 and new 10 give period 10. If the session is not found locally, the new
			// value is sent.
			if (iOldModularity == iNewModularity)
			{
				oQAsnUpdateRTPReq.period = BigInteger.valueOf(0);
			}
		}
		/*根据属性中的资源类型ID和 资源数量创建资源列表（对于每个资源的ID和NeID）信息，以及 属性列表的禁用列表和采集精度属性信息*/
		oQAsnUpdateRTPReq.oAsnResIndiInfo = RTPCommUtil.createQAsnCollectionResIndiList(
				oNewAttributes.getResourceTypeId(), oNewAttributes.getResourceList());
		oQAsnUpdateRTPRsp = new QAsnUpdateRTPRsp();
		DebugTracer.trace(1, this.getClass().getName(),
				"updateRTPSession ", "Request" + oQAsnUpdateRTPReq.toString());
		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead(PMS_MODIFY_RTP_COLLECTION,
				'\u0bc2', (byte) 23), oQAsnUpdateRTPReq, oQAsnUpdateRTPRsp);
		DebugTracer.trace(1, this.getClass().getName(),
				"updateRTPSession", "Response" + oQAsnUpdateRTPRsp.toString());
		// A non-zero error code from the modify reply is raised as a PerfException with its
		// description.
		if (0 != oQAsnUpdateRTPRsp.errorResponse.errorCode.intValue())
		{
			String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oQAsnUpdateRTPRsp.errorResponse.errorCode);
			throw new PerfException(oQAsnUpdateRTPRsp.errorResponse.errorCode, strErrorMsg);
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"updateRTPSession", "Exit updateRTPSession");
	}

	/**
	 * Copies the given session attributes.
	 * 
	 * @param oModifiedAttributes
	 * @return a copy with its own resource list
	 */
	private RTPSessionAttributes getCurrentRTPAttributes(
			final RTPSessionAttributes oModifiedAttributes)
	{
		// Modularity, resource type and reset flag are copied by value; the new list holds the
		// same RTPSessionResource objects, so error codes set on them are shared with the
		// original.
		RTPSessionAttributes oCurrentRTPSessionAttributes = new RTPSessionAttributes();
		//获得目前采集精度
		oCurrentRTPSessionAttributes.setModularity(oModifiedAttributes.getModularity());
		//获得目前采集资源类型ID
		oCurrentRTPSessionAttributes.setResourceTypeId(oModifiedAttributes.getResourceTypeId());
		//获得目前清除数据标识
		oCurrentRTPSessionAttributes.setRTPReset(oModifiedAttributes.isRTPReset());
		//获得目前属性列表中的所有资源列表
		List<RTPSessionResource> oResList = oModifiedAttributes.getResourceList();
		//声明目前资源列表
		List<RTPSessionResource> oCurrentRtpResList = new ArrayList<RTPSessionResource>(0);
		
		//把所有资源复制到新列表
		for (RTPSessionResource oRes : oResList)
		{
			oCurrentRtpResList.add(oRes);
		}
		oCurrentRTPSessionAttributes.setResourceList(oCurrentRtpResList);
		//返回目前资源属性
		return oCurrentRTPSessionAttributes;
	}

	@Override
	public void stopRTPSession(final int iSessionId)
	{
		DebugTracer.trace(1, this.getClass().getName(), "stopRTPSession",
				"Enter stopRTPSession");
		// An id unknown to the local model is ignored, and no stop request is sent for it.
		final RTPSessionInfo oSession = RTPDataModel.getInstance().getSessionInfo(iSessionId);
		if (null == oSession)
		{
			return;
		}
		stopSessions(new int[]
			{iSessionId});
	}

	@Override
	public void stopAllRTPSessions()
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"stopAllRTPSessions", "Enter stopAllRTPSessions");
		final RTPDataModel oDataModel = RTPDataModel.getInstance();
		// Every locally known session id is collected and stopped in one batch request.
		final int[] arrSessionIds = oDataModel.getAllSessionIds();
		stopSessions(arrSessionIds);
	}

	/**
	 * Removes the sessions locally and asks the server to stop them.
	 * 
	 * @param arrSessionIds
	 *            ids of the sessions.
	 */
	private void stopSessions(final int[] arrSessionIds)
	{
		// An empty id array returns at once, so no empty stop request is sent.
		if (0 >= arrSessionIds.length)
		{
			return;
		}

		final RTPDataModel oDataModel = RTPDataModel.getInstance();
		for (int i = 0; i < arrSessionIds.length; i++)
		{
			RTPSessionInfo oSession = oDataModel.getSessionInfo(arrSessionIds[i]);
			if (null != oSession)
			{
				// Local state is torn down before the server is asked to stop. Once a session is
				// removed from the model, handleRTPData finds no session for any data still
				// arriving for it and drops it.
				oSession.setToNull();
				oDataModel.removeSession(arrSessionIds[i]);
			}
		}

		final QAsnStopAllRTPRpt oQAsnStopAllRTPRptNew = new QAsnStopAllRTPRpt();
		for (int sessionIdIndex = 0; sessionIdIndex < arrSessionIds.length; sessionIdIndex++)
		{
			// Every given id is put in the request, including ids that had no local session.
			oQAsnStopAllRTPRptNew.sessionIDlst.add(BigInteger.valueOf(arrSessionIds[sessionIdIndex]));

		}
		try
		{
			// The stop is sent asynchronously with the listener adapter and 1000 as the extra
			// argument; send errors are only traced because local state is already gone.
			oCommMgmt.sendAsyncMsgToDm(oCommMgmt.getMSGHead(PMS_STOP_ALL_RTP_COLLECTION,
					'\u0bc2', (byte) 23), oQAsnStopAllRTPRptNew, m_listenerInst,
					1000);
		}
		catch (final Exception e)
		{
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"stopAllRTPSessions", "Exit stopAllRTPSessions");
	}

	/**
	 * Handles stop RTP session for resource deletion notification.
	 * 
	 * @param oResDelNtfn
	 *            the device deletion notification object.
	 * @param iErrorCode
	 *            error code set on the affected resources
	 */
	private void handleDeviceError(final QAsnRTPResDelRpt oResDelNtfn, final long iErrorCode)
	{
		// Each entry in the report pairs a session id with resource ids; entries for sessions not
		// in the model are skipped.
		DebugTracer.trace(1, this.getClass().getName(), "handleDeviceError",
				"enter handleDeviceError");
		QAsnSessionResDelList oResourceList = oResDelNtfn.sessionDelList;
		if (null == oResourceList || 0 == oResourceList.size())
		{
			return;
		}

		int iResourceCount = oResourceList.size();
		QAsnSessionResDel oResDelList = null;

		for (int i = 0; i < iResourceCount; i++)
		{
			oResDelList = (QAsnSessionResDel)oResourceList.get(i);
			final QAsnResIDList oResIDList = oResDelList.resList;
			final RTPSessionInfo oSessionInfo = RTPDataModel.getInstance().getSessionInfo(
					oResDelList.sessionID.intValue());
			if (null != oSessionInfo)
			{
				handleDeviceErrorForSession(oSessionInfo, oResIDList, iErrorCode);
			}
		}

		DebugTracer.trace(1, this.getClass().getName(), "handleDeviceError",
				"exit handleDeviceError");
	}

	/**
	 * Only traces the command code and reason.
	 */
	public void timeout(int commandCode, Character reason)
	{

		DebugTracer.trace(1, this.getClass().getName(), "timeout",
				"Here in timeout.. Command code " + commandCode + "... reason " + reason);

	}

	/**
	 * clean up method.
	 * 
	 */
	@Override
	public synchronized void cleanUp()
	{
		// The manager check makes a second cleanUp skip listener removal while still clearing the
		// instance.
		if (null != oCommMgmt)
		{
			removeListener(RTP_DATA_NOTIFICATION);
			removeListener(122);
			removeListener(121);
			removeListener(STOP_RTP_SESSION_FOR_RES_DELETION);
			m_listenerInst = null;
			// After this, methods that use the manager without checking it for null (all but
			// doHandShake) can no longer run on this instance; callers must obtain a new one
			// through getInstance.
			oCommMgmt = null;
		}
		setNull();
	}

	/**
	 * Remove listener to listening for server's notification.
	 * 
	 * @param cmdValue
	 *            notification value
	 */
	private void removeListener(final int cmdValue)
	{
		// The method removes one listener and needs oCommMgmt to be non-null, which cleanUp
		// ensures by calling it inside its null check.
		oCommMgmt.removeMessageListener(cmdValue, this);
	}

	@Override
	public void changeOperationState(final int iSessionId, int iOperState)
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"changeOperationState", "Enter changeOperationState");
		final RTPSessionInfo oSession = RTPDataModel.getInstance().getSessionInfo(iSessionId);
		if (null == oSession)
		{
			return;
		}
		final List<RTPCollectorInfo> oCollectors = oSession.getCollectors();
		// Sessions without collectors are not sent suspend or resume, because no collection
		// process is known for them.
		if (null == oCollectors || true == oCollectors.isEmpty())
		{
			return;
		}

		QAsnUpdateRTPStatusReq asnSusResRTPReq = new QAsnUpdateRTPStatusReq();
		asnSusResRTPReq.sessionID = BigInteger.valueOf(iSessionId);
		asnSusResRTPReq.oOperationStatus = iOperState;
		try
		{
			// The state 0 means suspend; every other value is sent as resume.
			if (iOperState == 0x00)
			{

				oCommMgmt.sendAsyncMsgToDm(oCommMgmt.getMSGHead(PMS_SUSPEND_RTP_COLLECTION,
						'\u0bc2', (byte) 23), asnSusResRTPReq, m_listenerInst,
						1000);

				// The suspended flag changes only after the send returns, so if the send throws,
				// the local flag keeps its old value.
				oSession.setSuspended(true);
			}
			else
			{
				oCommMgmt.sendAsyncMsgToDm(oCommMgmt.getMSGHead(PMS_RESUME_RTP_COLLECTION,
						'\u0bc2', (byte) 23), asnSusResRTPReq, m_listenerInst,
						1000);
				oSession.setSuspended(false);
			}
		}
		catch (final Exception e)
		{
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"changeOperationState", "Exit changeOperationState");
	}

	@Override
	public List<StExtAttrParam> getExternalAttributes(int a_ResTypeID)
	{
		// Both communication failure and a non-zero error code return this empty list; the caller
		// cannot tell these cases from a type that has no attributes.
		List<StExtAttrParam> l_StExtAttrParamLst = new ArrayList<StExtAttrParam>(0);
		final AsnGetExternalAttributesReq oAsnGetExtAttrLstReq = new AsnGetExternalAttributesReq();
		final AsnGetExternalAttributesResp oAsnGetExtAttrLstResp = new AsnGetExternalAttributesResp();

		oAsnGetExtAttrLstReq.setResTypeId(BigInteger.valueOf(a_ResTypeID));

		try
		{
			DebugTracer.trace(1, this.getClass().getName(),
					"getExternalAttributes", "sendSynMsgToDm sent\n " + oAsnGetExtAttrLstReq.toString());
			oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead(32728,
					'\u0bc2', (byte) 5), oAsnGetExtAttrLstReq,
					oAsnGetExtAttrLstResp);
			DebugTracer.trace(1, this.getClass().getName(),
					"getExternalAttributes", "sendSynMsgToDm Received\n " + oAsnGetExtAttrLstResp.toString());
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			return l_StExtAttrParamLst;
		}

		if (oAsnGetExtAttrLstResp.getErrorResponse().getErrorCode().intValue() == 0)
		{
			Iterator<AsnExternalAttr> l_ExtArrList = oAsnGetExtAttrLstResp.getExternalAttrLst()
					.iterator();
			AsnExternalAttr l_AsnExternalAttr = null;
			String l_strName = null;
			while (l_ExtArrList.hasNext())
			{
				l_AsnExternalAttr = l_ExtArrList.next();
				l_strName = PMSUtil.bytesConvertString(l_AsnExternalAttr.getStrAttributeName());
				// Only attribute names are taken from the response; each parameter is created with
				// a null value.
				l_StExtAttrParamLst.add(new StExtAttrParam(l_strName, null));
			}
		}
		return l_StExtAttrParamLst;
	}

	public void setToNULL()
	{
		// Only the singleton reference is cleared. Listeners registered by the constructor stay in
		// place, unlike with cleanUp.
		setNull();
	}

}
