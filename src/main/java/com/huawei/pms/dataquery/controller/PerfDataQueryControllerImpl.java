/*
 * Client-side controller for data query: it turns model inputs into ASN request objects, sends
 * them synchronously to the data manager through PerfCommunicateMgmt, and either converts the
 * reply into model lists or throws a PerfException that carries the error description. The work
 * covers resource lookups, indicator and granularity lists, performance and NA data queries,
 * template create, list, view, save and delete, and external attribute lookups. Top-N sorting is
 * the exception: it uses a TECommUtil broadcast request with a response receiver and a progress
 * dialog. Only one instance is shared; getInstance creates it lazily and registers it with
 * PMSObjectDestructor, and setToNULL drops it. Per-instance state is the communication manager, a
 * command code field written before some sends, and a cache of indicator lists keyed by the
 * selected logic ids.
 */
package com.huawei.pms.dataquery.controller;

import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.dq.controller.DataQueryCommonOprResp;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsGetMutlipleGranReq;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsGetMutlipleGranRsp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndiInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResInfoForIndiList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AnsResTypeFilterInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateInfoResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateNameID;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateNameIDList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateOperResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQtemplateIDList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDeleteDQTemplateRequest;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDeleteDQTemplateResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDeleteDQTemplateResultList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryTopNReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryTopNRsp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnSaveDQTemplateInfoReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTopNLogicId;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTopNLogicIdList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnViewDQTemplateRequest;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalAttr;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalAttrList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalResInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalResInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetDQTemplateDetailsReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetDevListByRestypeReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetDevListByRestypeRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetExternalAttributesReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetExternalAttributesResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByDevIdReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByDevIdRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByResourceReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByResourceRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByRestypeReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResListByRestypeRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetSupportedIndiAndPeriodByResIDReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetSupportedIndiAndPeriodByResIDResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnMissingRecordInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnMissingRecordInfoList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResource;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResourceType;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateNameId;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.te.common.communication.TECommHandle;
import com.huawei.te.common.communication.TECommUtil;
import com.huawei.te.common.communication.TEResponseReceiver;
import com.huawei.te.common.neproxy.TEProcID;
import com.huawei.u2000.umcommon.util.progressbactrl.U2kProgressBarMissMgr;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class implements all operations related to data query section such as
 * get resource, get indicator ,query performance data etc.
 */

public class PerfDataQueryControllerImpl implements IPerfDataQueryController, IPMSObjectDeallocator
{
	/**
	 * The single shared instance. getInstance creates it, and setNull clears it when setToNULL
	 * runs, so the next getInstance call builds a fresh controller.
	 */
	private static PerfDataQueryControllerImpl oPerfDataQueryControllerImpl;

	/**
	 * Communication manager used for every synchronous request in this class. setToNULL sets it to
	 * null, so a request sent through this instance after that would throw a NullPointerException.
	 */
	private PerfCommunicateMgmt oCommMgmt;
	/**
	 * Command code written by getIndicatorListforResourceType and getIndicatorList just before
	 * their sends. It is instance state shared by both methods, not a per-call local.
	 */
	private int commandCode;
	/**
	 * Cache of indicator lists keyed by getHashKey's string of sorted logic ids, such as "[3, 7]".
	 * Nothing here removes single entries; only setToNULL drops the whole map. A null value stored
	 * for a key behaves like a miss, because lookups test for non-null.
	 */
	private HashMap<String, List<PerfDataQueryIndicatorInfo>> oResTypeIndiListMap = new HashMap<String, List<PerfDataQueryIndicatorInfo>>();

	/**
	 * Private, so instances come only from getInstance. It picks up the communication manager
	 * singleton once, at construction.
	 */
	private PerfDataQueryControllerImpl()
	{
		oCommMgmt = PerfCommunicateMgmt.getInstance();
	}

	/**
	 * Synchronized so that concurrent first calls create exactly one instance. The new instance is
	 * registered with PMSObjectDestructor as an IPMSObjectDeallocator, which ties it to the
	 * setToNULL cleanup.
	 */
	public static synchronized PerfDataQueryControllerImpl getInstance()
	{
		if (null == oPerfDataQueryControllerImpl)
		{
			oPerfDataQueryControllerImpl = new PerfDataQueryControllerImpl();
			PMSObjectDestructor.getInstance().addObjectToDestructor(oPerfDataQueryControllerImpl);
		}
		return oPerfDataQueryControllerImpl;
	}

	/**
	 * Static and synchronized, so it takes the same class lock as getInstance and clearing the
	 * field cannot interleave with creating it.
	 */
	private static synchronized void setNull()
	{
		oPerfDataQueryControllerImpl = null;
	}

	/**
	 * This class receives the Top N Entity based on Logic Id.
	 */
	private static class QueryTopNReceiver extends TEResponseReceiver
	{

		/**
		 * Holder that checkDataIntegrity fills. getSortedResourceLst reads it directly after send
		 * returns, so the response is read through this field and not through a callback.
		 */
		AsnQueryTopNRsp oAsnQueryTopNRsp = new AsnQueryTopNRsp();

		/**
		 * Copies the current response from commIt into the holder and always reports the data as
		 * intact. messageReceived does nothing, so this copy is the only place the reply is
		 * captured.
		 */
		@Override
		protected boolean checkDataIntegrity() {
			commIt.getCurrRsp(oAsnQueryTopNRsp);
			return true;
		}

		@Override
		protected void messageReceived() {

		}

	}

	/**
	 * It fills PerfDataQueryIndicatorInfo list from indicatorgroup asn.
	 *
	 * @param oAsnIndiListResp
	 *            {@link AsnIndiGroupInfoResp}
	 * @return List of {@link PerfDataQueryIndicatorInfo}
	 */
	private static List<PerfDataQueryIndicatorInfo> getIndicatorListFromAsn(AsnIndiGroupInfoResp oAsnIndiListResp)
	{
		// Groups are read in server order, and the returned list is flat: all indicators of the
		// first kept group, then the next group, and so on.
		AsnIndicatorGroupInfoList oAsnIndicatorList = oAsnIndiListResp.getIndiGroupInfoList();

		AsnIndicatorGroup oAsnIndigroup = null;
		AsnIndiInfoList oAsnIndiList = null;
		AsnIndiInfo oAsnIndiInfo = null;
		// A missing or empty group list yields null, not an empty list. getIndicatorList caches
		// that null, but because its lookup tests for non-null, the next call for the same
		// resources asks the server again.
		if (null == oAsnIndicatorList || 0 == oAsnIndicatorList.size())
		{
			return null;
		}
		else
		{
			List<PerfDataQueryIndicatorInfo> oIndiInfoList = new ArrayList<PerfDataQueryIndicatorInfo>(0);
			int iSize = oAsnIndicatorList.size();
			String strGrpName = null;
			String strGrpDesc = null;

			for (int index = 0; index < iSize; index++)
			{
				oAsnIndigroup = oAsnIndicatorList.get(index);
				// Group name and description arrive as bytes and are converted once per group.
				// Every indicator built from this group is then tagged with them.
				strGrpName = PMSUtil.bytesConvertString(oAsnIndigroup.getIndiGroupName());
				strGrpDesc = PMSUtil.bytesConvertString(oAsnIndigroup.getDescription());
				int iGrpId = oAsnIndigroup.getIndiGroupID().intValue();
				// Stays 0 when the group carries no period support status, so every indicator of
				// that group is built with 0.
				int periodSupportStatus = 0;

				if (oAsnIndigroup.getPeriodSupportStatus() != null)
				{
					periodSupportStatus = oAsnIndigroup.getPeriodSupportStatus().intValue();
				}

				// Group 5213 is dropped whatever node is selected, before the tree selection is
				// even consulted.
				if (iGrpId == 5213)
				{
					continue;
				}
				else
				{
					int iNodeTypeID = -1;

					// Node type of the node currently selected in the resource type tree. It stays
					// -1 when nothing is selected or the lookup throws, which sends the group down
					// the else branch. The result therefore depends on UI selection state at call
					// time, not only on the server reply.
					try
					{
						PerfResourceTypeTreeNode node = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();
						if (node != null)
						{
							iNodeTypeID = node.getNodeTypeId();
						}
					}
					catch (PerfException e)
					{
						DebugTracer.trace(e);
					}

					// When node type 1033 is selected, every group that reached this point,
					// including 852 and 690852, contributes all of its indicators.
					if (iNodeTypeID == 1033)
					{
						// Each indicator is converted by DataQueryASNUtil together with its
						// group's id, name, description and period status.
						oAsnIndiList = oAsnIndigroup.getIndicatorList();
						int iIndiSize = oAsnIndiList.size();
						for (int iIndi = 0; iIndi < iIndiSize; iIndi++)
						{
							oAsnIndiInfo = oAsnIndiList.get(iIndi);
							oIndiInfoList.add(DataQueryASNUtil.getDataQueryIndicatorInfo(oAsnIndiInfo, iGrpId,
									strGrpName, strGrpDesc, periodSupportStatus));
						}
					}
					else
					{
						// These indicator groups are shown only for the
						// selected node type 1033.
						if (iGrpId == 852 || iGrpId == 690852)
						{
							continue;
						}
						// For any other node type, groups 852 and 690852 have already been skipped
						// above. Every other group is converted exactly as in the 1033 branch.
						oAsnIndiList = oAsnIndigroup.getIndicatorList();
						int iIndiSize = oAsnIndiList.size();
						for (int iIndi = 0; iIndi < iIndiSize; iIndi++)
						{
							oAsnIndiInfo = oAsnIndiList.get(iIndi);
							oIndiInfoList.add(DataQueryASNUtil.getDataQueryIndicatorInfo(oAsnIndiInfo, iGrpId,
									strGrpName, strGrpDesc, periodSupportStatus));
						}
					}
				}
			}
			return oIndiInfoList;
		}

	}

	/**
	 * Sends the resource type id as a BigInteger and checks the reply's error code. A non-zero
	 * code is turned into a PerfException carrying the description from ErrorCodeReader.
	 */
	@Override
	public PerfDQResourceListByResourceType<PerfDQResourceDetails> getResourcesByResourceTypeId(int iResourceTypeId)
			throws PerfException
	{
		DebugTracer.trace(1, getClass().getName(), "PerfDataQueryControllerImpl", "Enter getResourcesByResourceTypeId");

		AsnGetResListByRestypeRes oAsnGetResListByResTypeIdRes = new AsnGetResListByRestypeRes();

		AsnGetResListByRestypeReq oAsnGetResListByResTypeIdReq = new AsnGetResListByRestypeReq();

		// Server status is verified before the request objects are sent.
		PerfHandShakeManager.getInstance().verifyServerStatus();

		oAsnGetResListByResTypeIdReq.setResTypeID(BigInteger.valueOf(iResourceTypeId));

		MSGHead oMsgHead = oCommMgmt.getMSGHead('\u7e37', '\u0bc2', (byte) 5);
		// PerfException is thrown
		oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnGetResListByResTypeIdReq, oAsnGetResListByResTypeIdRes);

		// The int code is compared with 0L, which widens it to long. Any non-zero code takes the
		// throw path.
		int iErrorCode = oAsnGetResListByResTypeIdRes.getErrorResponse().getErrorCode().intValue();
		if (0L != iErrorCode)
		{
			DebugTracer.trace(1, "PerfCommonController", "modifyMonitorInstance",
					"Error in modifying monitor instance");

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnGetResListByResTypeIdRes.getErrorResponse().getErrorCode());
			throw new PerfException(iErrorCode, l_errorMsg);
		}
		DebugTracer.trace(1, getClass().getName(), "PerfModule", "Exit getResourcesByResourceTypeId");
		return null;
	}

	/**
	 * Sending and the error check are delegated to getSubResourcesByResLogicIdExtracted. Only a
	 * successful reply reaches DataQueryUtil.fillResourceList for conversion.
	 */
	@Override
	public PerfDQResourceListByResource getResourcesByResouceId(int iLogicId) throws PerfException
	{
		DebugTracer.trace(1, getClass().getName(), "PerfDataQueryControllerImpl",
				"Enter getResourcesByResouceId");

		AsnGetResListByResourceRes oAsnGetResListByResourceIdRes = getSubResourcesByResLogicIdExtracted(iLogicId);
		PerfDQResourceListByResource oResourceListByResource = DataQueryUtil.fillResourceList(oAsnGetResListByResourceIdRes);
		DebugTracer.trace(1, getClass().getName(), "PerfModule", "Exit getResourcesByResouceId");
		return oResourceListByResource;
	}

	/**
	 * This method sorts and gets the List of IRsource from the List of respIDList
	 * @param dataQueryTemplateInfo is the TemplateInfo object
	 * @param resList List of ResourceIDs
	 * @param indiID
	 * @param resGran
	 * @return List<IResourceInfo> -list of IResource
	 * @throws PerfException
	 */
	public List<IResourceInfo> getSortedResourceLst(IDataQueryTemplateInfo dataQueryTemplateInfo, List<IResourceInfo> resList, int indiID, int resGran) throws PerfException
	{
		// One mission id is allocated per call. The same id goes into the request and into the
		// progress dialog registration, which links the dialog to this request.
		int missionID = U2kProgressBarMissMgr.allocmissionID();
		DebugTracer.trace(1, getClass().getName(), "getSortedResourceLst", "Enter getSortedResourceLst missionID is : " + missionID);
		PerfHandShakeManager.getInstance().verifyServerStatus();

		AsnQueryTopNReq oAsnQueryTopNReq = new AsnQueryTopNReq();

		oAsnQueryTopNReq.setMissionID(BigInteger.valueOf(missionID));

		// The time bucket comes from the template's custom settings. It is also used below to
		// derive a start time when none is set.
		oAsnQueryTopNReq.getTimeBucket().setValue(dataQueryTemplateInfo.getCustomSettings().getTimeBucket());

		oAsnQueryTopNReq.setGranularity(BigInteger.valueOf(resGran));

		AsnTopNLogicIdList oAsnResLogicIdList = new AsnTopNLogicIdList();
		AsnTopNLogicId oAsnResLogicId = null;

		// One AsnTopNLogicId is added per input resource, in input order. A resource listed twice
		// in resList is sent twice.
		for (IResourceInfo oResource : resList)
		{
			oAsnResLogicId = new AsnTopNLogicId();
			oAsnResLogicId.setLogicID(BigInteger.valueOf(oResource.getLogicId()));
			oAsnResLogicIdList.add(oAsnResLogicId);
		}
		oAsnQueryTopNReq.setLogicIDList(oAsnResLogicIdList);

		// In raw data mode the caller's template is changed in place. That feature type is copied
		// into the request further down, so the change outlives this call.
		if (PerfGraphUtil.isRawDataEnabled())
		{
			// if raw data enabled then Feature type should be RAWDATAQUERY
			DebugTracer.trace(" RAW_DATAMODE_ENABLED  = Yes ");
			dataQueryTemplateInfo.setFeatureType(FeatureType.RAW_DATAQUERY.ordinal());
		}

		oAsnQueryTopNReq.setIndiID(BigInteger.valueOf(indiID));

		// A missing start time is derived from the time bucket through PerfGraphUtil. A missing
		// end time becomes the current time. Both values are converted by timeSwitchtoGMT, which
		// works on clones.
		Calendar oTime = dataQueryTemplateInfo.getCustomSettings().getStartTime();
		if (null == oTime)
		{
			oTime = PerfGraphUtil.getStartTimeBasedOnTimeBucket(dataQueryTemplateInfo.getCustomSettings().getTimeBucket());
		}
		oAsnQueryTopNReq.setStartTime(timeSwitchtoGMT(oTime));

		oTime = dataQueryTemplateInfo.getCustomSettings().getEndTime();
		if (null == oTime)
		{
			oTime = Calendar.getInstance();
		}
		oAsnQueryTopNReq.setEndTime(timeSwitchtoGMT(oTime));
		oAsnQueryTopNReq.getFeatureType().setValue(dataQueryTemplateInfo.getFeatureType());

		QueryTopNReceiver receiver = new QueryTopNReceiver();
		TEProcID procID = new TEProcID();
		procID.setProcID('\u0bc2');
		TECommHandle commHandle = TECommUtil.getBroadcastComm_Request(oAsnQueryTopNReq, receiver, procID,
				54152);
		commHandle.regProgressBarDlg(FrameworkUtilities.getCurrentActiveFrame(), PerfResourceMgr.getInstance().getResString("GET_SORTED_RESOURCE_LIST"), missionID, 0);
		// send is given the single value 300. When it returns, the receiver's holder has been
		// filled by checkDataIntegrity.
		commHandle.send(new int[] { 300 });

		AsnQueryTopNRsp oAsnQueryTopNRsp = receiver.oAsnQueryTopNRsp;

		AsnTopNLogicId logicID = null;

		List<IResourceInfo> oReslist = new ArrayList<IResourceInfo>(0);

		// The result follows the server's order of logic ids. For example, with inputs A(1), B(2),
		// C(3) and a reply of [3, 1], the result is [C, A]; B is left out because the server did
		// not return it. Every input resource matching a returned id is added, so duplicates in
		// either list produce repeated entries.
		AsnTopNLogicIdList logicIDList = oAsnQueryTopNRsp.getLogicIDList();
		if (logicIDList.size() != 0)
		{
			for (int i = 0; i < logicIDList.size(); i++)
			{
				logicID = logicIDList.get(i);

				for (IResourceInfo oResource : resList)
				{
					if (logicID.getLogicID().intValue() == oResource.getLogicId())
					{
						oReslist.add(oResource);
					}
				}
			}
		}
		else
		{
			// An empty reply returns the caller's own list object unchanged, not a copy.
			oReslist = resList;
			DebugTracer.trace(1, getClass().getName(), "it will not sort .", "reason is  get resList failed !");
		}

		DebugTracer.trace(1, getClass().getName(), "getSortedResourceLst", "Exit getSortedResourceLst missionID is : " + missionID);

		return oReslist;
	}

	/**
	 * The input is cloned so that switch2GMTCalendar changes only the copy and the caller's
	 * Calendar keeps its local time. A null argument throws a NullPointerException at clone.
	 */
	public Calendar timeSwitchtoGMT(Calendar oTime)
	{
		Calendar newTime = (Calendar) oTime.clone();
		GeneralTimeConvertService.switch2GMTCalendar(newTime);
		return newTime;
	}

	/**
	 * This method extracts the SubResource by the Resource Logic Id.
	 *
	 * @param iLogicId
	 *            is of type Integer.
	 */
	private AsnGetResListByResourceRes getSubResourcesByResLogicIdExtracted(int iLogicId) throws PerfException
	{

		// Shared by getResourcesByResouceId. It verifies the server, sends the logic id, and
		// returns the raw reply only when its error code is 0.
		PerfHandShakeManager.getInstance().verifyServerStatus();

		AsnGetResListByResourceRes oAsnGetResListByResourceIdRes = new AsnGetResListByResourceRes();

		AsnGetResListByResourceReq oAsnGetResListByResourceReq = new AsnGetResListByResourceReq();

		oAsnGetResListByResourceReq.setLogicId(BigInteger.valueOf(iLogicId));

		MSGHead oMsgHead = oCommMgmt.getMSGHead('\u7f11', '\u0bc2', (byte) 3);
		// exception is thrown
		oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnGetResListByResourceReq, oAsnGetResListByResourceIdRes);

		// A non-zero code throws a PerfException with the ErrorCodeReader description, so callers
		// never see a failed reply.
		int iErrorCode = oAsnGetResListByResourceIdRes.getErrorResponse().getErrorCode().intValue();
		if (0L != iErrorCode)
		{
			DebugTracer.trace(1, "PerfDataQueryControllerImpl", "getResourcesByResouceId",
					"Error in getResourcesByResouceId");

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnGetResListByResourceIdRes.getErrorResponse().getErrorCode());
			throw new PerfException(iErrorCode, l_errorMsg);
		}

		return oAsnGetResListByResourceIdRes;
	}

	/**
	 * Implementation of api method to get the SubResources for VPN member
	 * Resources.
	 *
	 * @param vpnService
	 *            -Vpn Service to be Queried on.
	 * @param aResTypeId
	 * @return PerfDQResourceListByResource
	 */
	@Override
	public PerfDQResourceListByResource getVPNMemberResources(List<StResource> vpnService, int aResTypeId)
			throws PerfException
	{

		DebugTracer.trace(1, getClass().getName(), "PerfDataQueryControllerImpl",
				"Enter getResourcesByResouceId");

		PerfHandShakeManager.getInstance().verifyServerStatus();

		AsnGetResListByResourceRes oAsnGetResListByResourceIdRes = new AsnGetResListByResourceRes();

		AsnGetVpnMemberInfoReq l_AsnGetVpnMemberInfoReq = new AsnGetVpnMemberInfoReq();
		// The VPN service list is converted by MonitorCfgAsnUtil. The request also carries the
		// resource type id and the current user id from BasePerfModule.
		l_AsnGetVpnMemberInfoReq.setLsResourceInfo(MonitorCfgAsnUtil.populateVPNdetails(vpnService));
		l_AsnGetVpnMemberInfoReq.setResTypeId(BigInteger.valueOf(aResTypeId));
		l_AsnGetVpnMemberInfoReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

		MSGHead oMsgHead = oCommMgmt.getMSGHead('\u7f1a', '\u0bc2', (byte) 3);

		// The reply uses the same response type as the sub-resource query, so
		// DataQueryUtil.fillResourceList converts both in the same way.
		oCommMgmt.sendSynMsgToDm(oMsgHead, l_AsnGetVpnMemberInfoReq, oAsnGetResListByResourceIdRes);

		int iErrorCode = oAsnGetResListByResourceIdRes.getErrorResponse().getErrorCode().intValue();
		if (0L != iErrorCode)
		{
			DebugTracer.trace(1, "PerfDataQueryControllerImpl", "modifyMonitorInstance",
					"Error in modifying monitor instance");

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnGetResListByResourceIdRes.getErrorResponse().getErrorCode());
			throw new PerfException(iErrorCode, l_errorMsg);
		}

		PerfDQResourceListByResource oResourceListByResource = DataQueryUtil.fillResourceList(oAsnGetResListByResourceIdRes);
		DebugTracer.trace(1, getClass().getName(), "PerfModule", "Exit getResourcesByResouceId");

		return oResourceListByResource;

	}

	/**
	 * Sends the resource type id and hands the reply directly to
	 * DataQueryUtil.fillDeviceListForSimpleResource.
	 */
	@Override
	public PerfDQResourceListByResourceType<PerfDQNameID> getDeviceListForSipmleResouce(int iResourceId)
			throws PerfException
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnGetDevListByRestypeReq oAsnGetDeviceListReq = new AsnGetDevListByRestypeReq();
		AsnGetDevListByRestypeRes oAsnGetDeviceListRes = new AsnGetDevListByRestypeRes();

		oAsnGetDeviceListReq.setResTypeID(BigInteger.valueOf(iResourceId));
		MSGHead oMsgHead = oCommMgmt.getMSGHead('\u7f12', '\u0bc2', (byte) 3);
		// exception is thrown
		oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnGetDeviceListReq, oAsnGetDeviceListRes);

		PerfDQResourceListByResourceType<PerfDQNameID> oDeviceListForSimpleResource = DataQueryUtil
				.fillDeviceListForSimpleResource(oAsnGetDeviceListRes);
		return oDeviceListForSimpleResource;
	}

	/**
	 * The request carries both the resource type id and the device id. A non-zero error code
	 * throws before any conversion; otherwise DataQueryUtil builds the basic-info list.
	 */
	@Override
	public PerfDQResourceListByResourceType<PerfDQResourceBasicInfo> getResourceListForSimpleDevice(int iResourceId,
			int DeviceID) throws PerfException
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnGetResListByDevIdReq oAsnGetResourceListReq = new AsnGetResListByDevIdReq();
		AsnGetResListByDevIdRes oAsnGetResourceListRes = new AsnGetResListByDevIdRes();

		oAsnGetResourceListReq.setResTypeID(BigInteger.valueOf(iResourceId));
		oAsnGetResourceListReq.setDevID(BigInteger.valueOf(DeviceID));
		MSGHead oMsgHead = oCommMgmt.getMSGHead('\u7f13', '\u0bc2', (byte) 3);
		// exception is thrown
		oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnGetResourceListReq, oAsnGetResourceListRes);
		int iErrorCode = oAsnGetResourceListRes.getErrorResponse().getErrorCode().intValue();
		if (0L != iErrorCode)
		{
			DebugTracer.trace(1, "PerfCommonController", "modifyMonitorInstance",
					"Error in modifying monitor instance");
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnGetResourceListRes.getErrorResponse().getErrorCode());
			throw new PerfException(iErrorCode, l_errorMsg);
		}

		PerfDQResourceListByResourceType<PerfDQResourceBasicInfo> oResourceListForSimpleDevice = DataQueryUtil
				.fillResourceListForSimpleDevice(oAsnGetResourceListRes);
		return oResourceListForSimpleDevice;
	}

	@Override
	@SuppressWarnings({ "unlikely-arg-type", "unused" })
	public List<PerfDataQueryIndicatorInfo> getIndicatorListforResourceType(int aResourceTypeID) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType", "Enter getIndicatorListforResourceType");

		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType",
				" aResourceTypeID  " + aResourceTypeID);

		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnResourceType asnResourceType = new AsnResourceType();

		asnResourceType.setResTypeID(BigInteger.valueOf(aResourceTypeID));
		AsnIndiGroupInfoResp asnIndiGroupInfoResp = new AsnIndiGroupInfoResp();

		// The command code is stored in the shared field and cast to char for the header.
		// getIndicatorList overwrites the same field with its own code.
		commandCode = 32275;

		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType",
				" Send Req \n " + asnResourceType.toString());

		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead((char) commandCode,
				'\u0bc2', (byte) 5), asnResourceType, asnIndiGroupInfoResp);

		if ((asnIndiGroupInfoResp.getErrorResponse() == null)
				|| (asnIndiGroupInfoResp.getErrorResponse().getErrorCode() == null))
		{
			DebugTracer.trace(1, this.getClass().getName(),
					"after getting the response getIndicatorListforResourceType", " null field in response structure  ");

		}

		if (asnIndiGroupInfoResp.getErrorResponse().getErrorCode().intValue() != 0L)
		{
			String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					asnIndiGroupInfoResp.getErrorResponse().getErrorCode());
			throw new PerfException(asnIndiGroupInfoResp.getErrorResponse().getErrorCode().intValue(), errorMsg);
		}

		HashMap<Integer, List<PerfDataQueryIndicatorInfo>> integerListHashMap = new HashMap<Integer, List<PerfDataQueryIndicatorInfo>>();

		if (null != integerListHashMap.get(aResourceTypeID))
		{
			return integerListHashMap.get(aResourceTypeID);
		}

		// The indicator groups in the reply are converted by
		// DataQueryASNUtil.getDataQueryIndictorInfos. This path applies no tree-selection
		// filtering, unlike getIndicatorListFromAsn.
		ArrayList<PerfDataQueryIndicatorInfo> dataQueryIndictorInfos = DataQueryASNUtil
				.getDataQueryIndictorInfos(asnIndiGroupInfoResp);

		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorListforResourceType", "Exit getIndicatorListforResourceType");
		integerListHashMap.put(aResourceTypeID, dataQueryIndictorInfos);

		return integerListHashMap.get(aResourceTypeID);

	}

	/**
	 * Queries the performance data for the given template.
	 *
	 * @param templateInfo
	 *            the data query template
	 */
	@Override
	public List<PerfQueryData> queryPerformanceData(IDataQueryTemplateInfo templateInfo) throws PerfException
	{
		DebugTracer.trace(1, getClass().getName(), "queryPerformanceData", "Enter queryPerformanceData");

		// A null template fails fast, before any server check or request is made.
		if (null == templateInfo)
		{
			throw new PerfException("Object is null");
		}

		ArrayList<PerfQueryData> l_perfQueryData;
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnGetPerformanceDataReq oAsnGetPerformanceDataReq = new AsnGetPerformanceDataReq();
		// The time bucket is read once here. It is used for the server-time decision, the NA
		// record keys, and parsing.
		int selTimeBucket = templateInfo.getCustomSettings().getTimeBucket();

		// Pass user id in request.
		oAsnGetPerformanceDataReq.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));
		if (PerfGraphUtil.isRawDataEnabled())
		{
			// if raw data enabled then Feature type should be RAWDATAQUERY
			DebugTracer.trace(" RAW_DATAMODE_ENABLED  = Yes ");
			templateInfo.setFeatureType(FeatureType.RAW_DATAQUERY.ordinal());
		}

		// The template is converted after the raw data switch, so in raw data mode the request
		// carries the raw data feature type.
		oAsnGetPerformanceDataReq.setDataQueryTemplate(DataQueryUtil.getAsnDQTemplateInfo(templateInfo));

		boolean usServiceTimezone = DataQueryUtil2.isServerTimeMode();
		// In server time mode, with a non-zero time bucket and no comparison request, the
		// request's start and end times are cleared and only the bucket goes out. A bucket of 0 or
		// a comparison request keeps the explicit times.
		if (usServiceTimezone && 0 != selTimeBucket && !templateInfo.getResourceQueryInfo().isCompareRequest())
		{
			oAsnGetPerformanceDataReq.getDataQueryTemplate().setStartTime(null);
			oAsnGetPerformanceDataReq.getDataQueryTemplate().setEndTime(null);
		}
		AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = new AsnGetPerformanceDataRes();

		MSGHead l_msgHead = oCommMgmt.getMSGHead('\u7f19', '\u0bc2', (byte) 3);

		try
		{
			oCommMgmt.sendSynMsgToDm(l_msgHead, oAsnGetPerformanceDataReq, oAsnGetPerformanceDataRes);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			// Only a timeout is reported to the caller
			if (Collator.getInstance().compare(
					e.getLocalizedMessage(),
					PerfResourceMgr.getInstance().getResString("RequestTimedOut")) == 0)
				throw new PerfException(PerfResourceMgr.getInstance().getResString("RequestTimedOut"));

		}
		DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Response Received");
		// Besides 0, the code 956304205 is let through without throwing. It is still passed to
		// setErrorCodeForNoMendReasonTable at the end.
		int l_iErrorCode = oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode().intValue();

		if (0 != l_iErrorCode
				&& 956304205 != l_iErrorCode)
		{
			// The status bar is updated only on this failure path, with operation code 32537.
			// queryNAData updates it on every reply.
			PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
					32537,
					oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());

			DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData",
					PerfErrorCodes.getErrorMsg(l_iErrorCode));

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());

			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		// The first configured resource decides the MTN handling. An empty resource list throws an
		// IndexOutOfBoundsException here.
		IResourceInfo currResInfo = templateInfo.getResourceConfig().getAllResourceInfo().get(0);

		// With the MTN feature on and a non-BITS resource type, the indicator map is updated only
		// for non-aggregated data, while the max/min lists are removed in both cases.
		if (PMSUtil.isMTNFeatureSupported() && !DataQueryBITSUtil.isBITSResourceType(currResInfo.getResTypeInfo().getResourceTypeId()))
		{
			if (!DataQueryUtil.isAggregatedData(templateInfo.getCustomSettings()))
			{
				DataQueryUtil.updateIndicatorMapforMTNfeature(oAsnGetPerformanceDataRes.getQueryDataList());
			}
			DataQueryUtil.removeMaxMinList(oAsnGetPerformanceDataRes.getQueryDataList());
		}

		// Missing record counts and external resource info are recorded on the template before
		// parsing, so they are available once the data is returned.
		checkNADataAvailable(templateInfo, selTimeBucket, oAsnGetPerformanceDataRes.getMissingRecordInfoList());
		setExternalResourceInfoList(templateInfo, oAsnGetPerformanceDataRes.getExtResInfoList());
		DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Data parsing started....");

		// Based on the display mode the corresponding points will be obtained
		if (2 == templateInfo.getCustomSettings().getDisplayMode()
				&& ProfileSettings.getInstance().isShowOnlyMinMaxData())
			l_perfQueryData = DataQueryUtil.getQueryMinMaxData(oAsnGetPerformanceDataRes.getQueryDataList(),
					templateInfo.getCustomSettings().getTimeBucket());
		else
			l_perfQueryData = DataQueryUtil.getQueryData(oAsnGetPerformanceDataRes.getQueryDataList(),
					templateInfo.getCustomSettings().getTimeBucket());
		// Stores the reply's error code on the template. On this path the code is 0 or 956304205.
		templateInfo.setErrorCodeForNoMendReasonTable(oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode()
				.intValue());
		DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Data parsing End and exit....");
		return l_perfQueryData;
	}

	/**
	 * Queries the NA data for the given template.
	 *
	 * @param templateInfo
	 *            the data query template
	 */
	public List<PerfQueryData> queryNAData(IDataQueryTemplateInfo templateInfo) throws PerfException
	{
		// Follows the same flow as queryPerformanceData, with four differences. It does not apply
		// the raw data feature switch. It reads the time bucket from the built request and ignores
		// the comparison flag. It lets every send failure propagate. It always parses with
		// getQueryData.
		DebugTracer.trace(1, getClass().getName(), "queryNAData", "Enter queryNAData");

		if (null == templateInfo)
		{
			throw new PerfException("Object is null");
		}

		ArrayList<PerfQueryData> l_perfQueryData = null;
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnGetPerformanceDataReq oAsnGetPerformanceDataReq = new AsnGetPerformanceDataReq();

		oAsnGetPerformanceDataReq.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));
		oAsnGetPerformanceDataReq.setDataQueryTemplate(DataQueryUtil.getAsnDQTemplateInfo(templateInfo));

		boolean usServiceTimezone = DataQueryUtil2.isServerTimeMode();
		// The time bucket is read from the ASN template built above, not from the custom settings.
		// Because there is no comparison check, times are cleared for every non-zero bucket in
		// server time mode.
		if (usServiceTimezone && 0 != oAsnGetPerformanceDataReq.getDataQueryTemplate().getTimeBucket().getValue())
		{
			oAsnGetPerformanceDataReq.getDataQueryTemplate().setStartTime(null);
			oAsnGetPerformanceDataReq.getDataQueryTemplate().setEndTime(null);
		}

		AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = new AsnGetPerformanceDataRes();

		MSGHead l_msgHead = oCommMgmt.getMSGHead('\u7f1c', '\u0bc2', (byte) 3);

		DebugTracer.trace(0, this.getClass().getName(), "queryNAData", "Request "
				+ oAsnGetPerformanceDataReq.toString());

		oCommMgmt.sendSynMsgToDm(l_msgHead, oAsnGetPerformanceDataReq, oAsnGetPerformanceDataRes);

		DebugTracer.trace(0, this.getClass().getName(), "queryNAData", "Response "
				+ oAsnGetPerformanceDataRes.toString());

		// The status bar is set before the error check, so it shows the result of successful
		// queries too.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
				32537,
				oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());
		int l_iErrorCode = oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode)
		{
			DebugTracer.trace(1, this.getClass().getName(), "queryNAData",
					PerfErrorCodes.getErrorMsg(l_iErrorCode));

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());

			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		DebugTracer.trace(1, this.getClass().getName(), "queryNAData", "Data parsing started....");
		l_perfQueryData = DataQueryUtil.getQueryData(oAsnGetPerformanceDataRes.getQueryDataList(), templateInfo
				.getCustomSettings().getTimeBucket());
		DebugTracer.trace(1, this.getClass().getName(), "queryNAData", "Data parsing End and exit....");
		return l_perfQueryData;
	}

	/**
	 * Each missing-record entry is stored under the key resource id + "_" + timeBucket. For
	 * example, resource "R1" with bucket 3 and count 12 becomes "R1_3" mapped to 12. Entries that
	 * are not AsnMissingRecordInfo are ignored.
	 */
	private void checkNADataAvailable(IDataQueryTemplateInfo templateInfo, int timeBucket,
			AsnMissingRecordInfoList missingRecordInfoList)
	{
		// Response has InfoList(List of Resources) for Each Resource
		for (Object info : missingRecordInfoList)
		{
			if (info instanceof AsnMissingRecordInfo)
			{
				AsnMissingRecordInfo asnInfo = (AsnMissingRecordInfo) info;

				String resId = PMSUtil.bytesConvertString(asnInfo.getResourceID());
				Integer iRecordCount = asnInfo.getRecordCount().intValue();
				templateInfo.getResourceConfig().addNADataRecordsForResources(resId + "_" + timeBucket, iRecordCount);
			}
		}
		return;
	}

	/**
	 * Sets externalResourceInfoList for all resources in query template
	 *
	 * @param templateInfo
	 * @param extResInfoList
	 */
	private void setExternalResourceInfoList(IDataQueryTemplateInfo templateInfo,
			AsnExternalResInfoList extResInfoList)
	{
		// A null list adds nothing. For each entry, a two-element list of [interface description,
		// member flag] is stored under its logic id, with an empty string when no description was
		// sent.
		if (extResInfoList != null)
		{
			Iterator<AsnExternalResInfo> iterator = extResInfoList.iterator();
			while (iterator.hasNext())
			{
				AsnExternalResInfo resInfo = iterator.next();

				String interfaceDescription = "";
				if (null != resInfo.getInterfaceDescription())
				{
					interfaceDescription = PMSUtil.bytesConvertString(resInfo.getInterfaceDescription());
				}

				boolean isMember = resInfo.isMemberResource();
				List<Object> alResInfo = new ArrayList<Object>(2);
				alResInfo.add(interfaceDescription);
				alResInfo.add(Boolean.valueOf(isMember));
				templateInfo.getResourceConfig().addExternalResourceInfo(resInfo.getLogicId().intValue(), alResInfo);
			}
		}
	}

	/**
	 * Creates or modifies the data query template.
	 *
	 * @param templateInfo
	 * @param isModify
	 * @throws PerfException
	 */
	public TemplateKey templateInfoCreateModify(IDataQueryTemplateInfo templateInfo, boolean isModify)
			throws PerfException
	{
		// Builds the ASN template from the model and chooses the create or modify command. It
		// returns a TemplateKey holding only the id the server reports.
		DebugTracer.trace(1, this.getClass().getName(), "templateInfoCreateModify",
				"Enter templateInfoCreateModify");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnSaveDQTemplateInfoReq oAsnSaveDQTemplateInfoReq = new AsnSaveDQTemplateInfoReq();
		oAsnSaveDQTemplateInfoReq.setDqTemplateInfo(DataQueryUtil.getAsnDQTemplateInfo(templateInfo));
		AsnDQTemplateOperResp oAsnDQTemplateOperResp = new AsnDQTemplateOperResp();

		// The create code is the default, and isModify switches to the modify code.
		// saveOrSaveAsDataQueryTemplateInfo picks between the same two codes, with save-as
		// matching create.
		char cmdCode = '\u7f14';
		if (isModify)
		{
			cmdCode = '\u7f15';
		}

		MSGHead l_msgHead = oCommMgmt.getMSGHead(cmdCode, '\u0bc2',
				(byte) 3);

		DebugTracer.trace(1, this.getClass().getName(), "templateInfoCreateModify",
				"Sent Req \n" + oAsnSaveDQTemplateInfoReq.toString());
		oCommMgmt.sendSynMsgToDm(l_msgHead, oAsnSaveDQTemplateInfoReq, oAsnDQTemplateOperResp);

		DebugTracer.trace(1, this.getClass().getName(), "templateInfoCreateModify",
				"Rcvd resp \n" + oAsnDQTemplateOperResp.toString());

		// The status bar gets the same command code that was sent, together with the reply's error
		// code, before the error check runs.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(cmdCode,
				oAsnDQTemplateOperResp.getErrorResponse().getErrorCode());

		int l_iErrorCode = oAsnDQTemplateOperResp.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode)
		{

			DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData",
					PerfErrorCodes.getErrorMsg(l_iErrorCode));

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnDQTemplateOperResp.getErrorResponse().getErrorCode());

			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		TemplateKey tmpKey = new TemplateKey();
		tmpKey.setTemplateId(oAsnDQTemplateOperResp.getTemplateID().intValue());
		DebugTracer.trace(1, this.getClass().getName(), "templateInfoCreateModify",
				"Exit templateInfoCreateModify");
		return tmpKey;
	}

	/**
	 * This method retrieves list of Template from DB
	 *
	 */
	@Override
	public List<TemplateKey> getDataQueryTemplateList() throws PerfException
	{
		// Sends a null request body. It uses the same command code as the overload taking a
		// resource type id, which sends a request with that id.
		DebugTracer.trace(1, getClass().getName(), "getDataQueryTemplateList",
				"Enter getDataQueryTemplateList");

		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnDQTemplateDetailsResp oAsnDQTemplateDetailsResp = new AsnDQTemplateDetailsResp();

		char cmdCode = '\u7f17';

		MSGHead l_msgHead = oCommMgmt.getMSGHead(cmdCode, '\u0bc2',
				(byte) 3);

		oCommMgmt.sendSynMsgToDm(l_msgHead, null, oAsnDQTemplateDetailsResp);

		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(cmdCode,
				oAsnDQTemplateDetailsResp.getErrorResponse().getErrorCode());

		int l_iErrorCode = oAsnDQTemplateDetailsResp.getErrorResponse().getErrorCode().intValue();

		List<TemplateKey> templateList = null;

		if (0 != l_iErrorCode)
		{

			DebugTracer.trace(1, getClass().getName(), "getDataQueryTemplateList",
					PerfErrorCodes.getErrorMsg(l_iErrorCode));

			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnDQTemplateDetailsResp.getErrorResponse().getErrorCode());

			throw new PerfException(l_iErrorCode, l_errorMsg);
		}
		else
		{
			templateList = new ArrayList<TemplateKey>(0);
			// Each entry is cast to AsnDQTemplateNameID and becomes a TemplateKey holding id and
			// name, in server order. An empty reply gives an empty list, not null.
			for (Object tmplNameId : oAsnDQTemplateDetailsResp.getDqTemplateList())
			{
				AsnDQTemplateNameID oAsnDQTemplateNameID = (AsnDQTemplateNameID) tmplNameId;
				TemplateKey lTemplateKey = new TemplateKey(oAsnDQTemplateNameID.getTemplateID().intValue(),
						PMSUtil.bytesConvertString(oAsnDQTemplateNameID.getTemplateName()));
				templateList.add(lTemplateKey);
			}
		}

		DebugTracer.trace(1, getClass().getName(), "getDataQueryTemplateList",
				"Exit getDataQueryTemplateList");
		return templateList;
	}

	/**
	 * This method saves or does saveAs the template info depending on the
	 * command code
	 *
	 */
	@Override
	public boolean saveOrSaveAsDataQueryTemplateInfo(PerfDQTemplateInfo templateInfo, boolean isSaveAs)
			throws PerfException
	{
		DebugTracer.trace(1, getClass().getName(), "saveOrSaveAsDataQueryTemplateInfo",
				"Exit saveOrSaveAsDataQueryTemplateInfo");
		PerfHandShakeManager.getInstance().verifyServerStatus();
		boolean l_result = false;
		AsnSaveDQTemplateInfoReq l_asnSaveOrSaveasTempInfoReq = new AsnSaveDQTemplateInfoReq();
		// This overload converts a PerfDQTemplateInfo with getASNDataQueryTemplateInfo.
		// templateInfoCreateModify converts an IDataQueryTemplateInfo with getAsnDQTemplateInfo.
		l_asnSaveOrSaveasTempInfoReq.setDqTemplateInfo(DataQueryUtil.getASNDataQueryTemplateInfo(templateInfo));
		AsnDQTemplateOperResp l_asnDQTemplateOperRes = new AsnDQTemplateOperResp();
		char l_commandcode;

		if (isSaveAs)
			l_commandcode = '\u7f14';
		else
			l_commandcode = '\u7f15';
		MSGHead l_msgHead = oCommMgmt.getMSGHead(l_commandcode, '\u0bc2',
				(byte) 3);

		DebugTracer.trace(1, getClass().getName(), "saveOrSaveAsDataQueryTemplateInfo",
				"Sending asn :-\n" + l_asnSaveOrSaveasTempInfoReq.toString());

		oCommMgmt.sendSynMsgToDm(l_msgHead, l_asnSaveOrSaveasTempInfoReq, l_asnDQTemplateOperRes);

		DebugTracer.trace(1, getClass().getName(), "saveOrSaveAsDataQueryTemplateInfo",
				"Received asn :-\n" + l_asnDQTemplateOperRes.toString());

		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(l_commandcode,
				l_asnDQTemplateOperRes.getErrorResponse().getErrorCode());

		int l_iErrorCode = l_asnDQTemplateOperRes.getErrorResponse().getErrorCode().intValue();
		// The result is false only on this path, which then throws. The method therefore returns
		// true or throws a PerfException.
		if (0 != l_iErrorCode)
		{
			l_result = false;

			DebugTracer.trace(1, getClass().getName(), "saveOrSaveAsDataQueryTemplateInfo",
					PerfErrorCodes.getErrorMsg(l_iErrorCode));

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					l_asnDQTemplateOperRes.getErrorResponse().getErrorCode());

			throw new PerfException(l_iErrorCode, l_errorMsg);

		}
		else
		{
			l_result = true;
			// Only save-as writes the server's new template id back into the caller's name-id
			// object. A plain save keeps the existing id.
			if (isSaveAs)
				templateInfo.getPerfDQTemplateNameId().setTemplateId(
						l_asnDQTemplateOperRes.getTemplateID().intValue());
		}

		DebugTracer.trace(1, getClass().getName(), "saveOrSaveAsDataQueryTemplateInfo",
				"Exit saveOrSaveAsDataQueryTemplateInfo");
		return l_result;
	}

	/**
	 * This method deletes the template info
	 */
	public List<DataQueryCommonOprResp> deleteDataQueryTemplates(List<TemplateKey> toBeDel) throws PerfException
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnDeleteDQTemplateRequest l_AsnDeleteDQTemplateRequest = new AsnDeleteDQTemplateRequest();
		AsnDeleteDQTemplateResponse l_AsnDeleteDQTemplateResponse = new AsnDeleteDQTemplateResponse();
		AsnDQtemplateIDList l_AsnDQtemplateIDList = new AsnDQtemplateIDList();
		/**
		 * Add template ID list
		 */

		TemplateKey l_dqTempID = null;
		// Template ids are sent in the caller's list order, one BigInteger per key, with
		// duplicates kept.
		for (Iterator<TemplateKey> itr = toBeDel.iterator(); itr.hasNext();)
		{
			l_dqTempID = itr.next();
			int value = l_dqTempID.getTemplateId();
			l_AsnDQtemplateIDList.add(BigInteger.valueOf(value));

		}

		l_AsnDeleteDQTemplateRequest.setTemplateIDList(l_AsnDQtemplateIDList);
		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead('\u7f16',
				'\u0bc2', (byte) 3), l_AsnDeleteDQTemplateRequest,
				l_AsnDeleteDQTemplateResponse);
		// The overall result is shown with operation code 32534. A non-zero overall code throws
		// with the PerfErrorCodes message, not the ErrorCodeReader description used elsewhere.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32534,
				l_AsnDeleteDQTemplateResponse.getErrorResponse().getErrorCode());
		int respVal = l_AsnDeleteDQTemplateResponse.getErrorResponse().getErrorCode().intValue();

		if (0L != respVal)
		{
			throw new PerfException(respVal, PerfErrorCodes.getErrorMsg(respVal));

		}

		/**
		 * Extract from ASN objects
		 */

		AsnDeleteDQTemplateResultList l_AsnDeleteDQTemplateResultList = l_AsnDeleteDQTemplateResponse
				.getTemplateOperRespList();

		int l_ErrorCode = -1;
		int l_TemplateId = -1;
		String l_reason = null;
		AsnDQTemplateOperResp l_AsnDQTemplateOperResp = null;
		DataQueryCommonOprResp l_PerfCommonResponse = null;

		// hold errorstruct and AsnDQTemplateOperResp
		ArrayList<DataQueryCommonOprResp> l_TemplateRespList = new ArrayList<DataQueryCommonOprResp>(0);
		ErrorResponseStructure l_ErrorResponseStructure = null;
		// Each per-template result becomes a DataQueryCommonOprResp holding its own error code and
		// reason text, plus the key from toBeDel matched by id. This way partial failures are
		// reported per template.
		for (Object obj : l_AsnDeleteDQTemplateResultList)
		{
			l_AsnDQTemplateOperResp = (AsnDQTemplateOperResp) obj;
			AsnErrorResponse l_AsnErrorResponse = l_AsnDQTemplateOperResp.getErrorResponse();
			l_ErrorCode = l_AsnErrorResponse.getErrorCode().intValue();
			l_reason = PMSUtil.bytesConvertString(l_AsnErrorResponse.getReason());

			l_ErrorResponseStructure = new ErrorResponseStructure();
			l_ErrorResponseStructure.setErrorCode(l_ErrorCode);
			l_ErrorResponseStructure.setErrorMsg(l_reason);
			l_PerfCommonResponse = new DataQueryCommonOprResp();
			l_PerfCommonResponse.setErrorResponseStructure(l_ErrorResponseStructure);

			l_TemplateId = l_AsnDQTemplateOperResp.getTemplateID().intValue();

			// find out the templatename from the ID
			TemplateKey l_TemplateNameId = getTempNameFromID(toBeDel, l_TemplateId);
			l_PerfCommonResponse.setPerfDQTemplateNameId(l_TemplateNameId);

			l_TemplateRespList.add(l_PerfCommonResponse);

		}
		return l_TemplateRespList;
	}

	/**
	 * this method returns the TemplateName given the template ID
	 *
	 * @param a_toBeDeletedList
	 * @param a_Id
	 * @return
	 */
	private TemplateKey getTempNameFromID(List<TemplateKey> a_toBeDeletedList, int a_Id)
	{
		// Linear search by id. If no key matches, the loop ends on the last key and that key is
		// returned; an empty list returns null. For example, keys [4, 9] searched for 7 return the
		// key with id 9.
		TemplateKey l_PerfDQTemplateNameId = null;
		int l_tempId = -1;
		for (Iterator<TemplateKey> itr = a_toBeDeletedList.iterator(); itr.hasNext();)
		{
			l_PerfDQTemplateNameId = itr.next();
			l_tempId = l_PerfDQTemplateNameId.getTemplateId();
			if (l_tempId == a_Id)
			{
				break;
			}
		}
		return l_PerfDQTemplateNameId;
	}

	/**
	 * Sends the template id and sets the status bar with operation code 32536. A non-zero code
	 * throws; otherwise DataQueryUtil.populateDataQueryTemplateInfo builds the full template
	 * model.
	 */
	@Override
	public IDataQueryTemplateInfo getDataQueryTemplateDetails(int a_TemplateID) throws PerfException
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnViewDQTemplateRequest l_AsnViewDQTemplateRequest = new AsnViewDQTemplateRequest();

		l_AsnViewDQTemplateRequest.setTemplateID(BigInteger.valueOf(a_TemplateID));

		AsnDQTemplateInfoResp l_AsnDQTemplateInfoResp = new AsnDQTemplateInfoResp();
		IDataQueryTemplateInfo l_DataQueryTemplateInfo = null;

		DebugTracer.trace(1, getClass().getName(), "getDataQueryTemplateDetails",
				"Sent Req :-\n" + l_AsnViewDQTemplateRequest.toString());

		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead('\u7f18',
				'\u0bc2', (byte) 3), l_AsnViewDQTemplateRequest,
				l_AsnDQTemplateInfoResp);

		DebugTracer.trace(1, getClass().getName(), "getDataQueryTemplateDetails",
				"Rcvd rsp :-0 \n " + l_AsnDQTemplateInfoResp.toString());

		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32536,
				l_AsnDQTemplateInfoResp.getErrorResponse().getErrorCode());

		int respVal = l_AsnDQTemplateInfoResp.getErrorResponse().getErrorCode().intValue();
		if (0L != respVal)
		{
			// Get the error description for the error code received from
			// the mediator.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					l_AsnDQTemplateInfoResp.getErrorResponse().getErrorCode());
			throw new PerfException(respVal, l_errorMsg);

		}
		else
		{
			// Template info
			l_DataQueryTemplateInfo = DataQueryUtil.populateDataQueryTemplateInfo(l_AsnDQTemplateInfoResp);
		}

		return l_DataQueryTemplateInfo;
	}

	// This method gets the DataQueryTemplate on the basis of
	// ResourceTypeID
	public List<PerfDQTemplateNameId> getDataQueryTemplateList(int a_ResourceTypeId) throws PerfException
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnGetDQTemplateDetailsReq l_AsnGetTemplateDetailsReq = new AsnGetDQTemplateDetailsReq();
		AsnDQTemplateDetailsResp l_AsnTemplateDetailsResp = new AsnDQTemplateDetailsResp();

		// Set the resource type id
		l_AsnGetTemplateDetailsReq.setResourceTypeID(BigInteger.valueOf(a_ResourceTypeId));
		// The list starts empty, so a successful reply with no templates returns an empty list.
		List<PerfDQTemplateNameId> l_TemplateList = new ArrayList<PerfDQTemplateNameId>(0);

		oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead('\u7f17',
				'\u0bc2', (byte) 3), l_AsnGetTemplateDetailsReq,
				l_AsnTemplateDetailsResp);

		// Operation code 32535 is used for the status bar, while the request goes out under the
		// plain template-list command code.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
				32535,
				l_AsnTemplateDetailsResp.getErrorResponse().getErrorCode());
		int respVal = l_AsnTemplateDetailsResp.getErrorResponse().getErrorCode().intValue();

		if (0L != respVal)
		{
			// Get the error description for the error code received from
			// the mediator.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					l_AsnTemplateDetailsResp.getErrorResponse().getErrorCode());
			throw new PerfException(respVal, l_errorMsg);
		}
		else
		{

			AsnDQTemplateNameIDList l_AsnAsnDQTemplateNameIDList = l_AsnTemplateDetailsResp.getDqTemplateList();

			int templateId = -1;
			String templateName = null;
			PerfDQTemplateNameId l_PerfDQTemplateBasicInfo = null;
			// Each entry becomes a PerfDQTemplateNameId holding id and name, in the order the
			// server lists them.
			for (Object obj : l_AsnAsnDQTemplateNameIDList)
			{

				AsnDQTemplateNameID l_AsnDQTemplateNameID = (AsnDQTemplateNameID) obj;
				templateId = l_AsnDQTemplateNameID.getTemplateID().intValue();
				templateName = PMSUtil.bytesConvertString(l_AsnDQTemplateNameID.getTemplateName());

				l_PerfDQTemplateBasicInfo = new PerfDQTemplateNameId(templateId, templateName);

				l_TemplateList.add(l_PerfDQTemplateBasicInfo);
			}

		}
		return l_TemplateList;
	}

	/**
	 * Gets the indicator list for the selected resources, using a cache keyed
	 * by the sorted logic ids.
	 *
	 * @param oSelectedResList
	 *            is a parameter of type List<PerfDQResourceBasicInfo>.
	 * @param iResTypeID
	 *            is a parameter of type int.
	 * @return List
	 */
	public List<PerfDataQueryIndicatorInfo> getIndicatorList(List<PerfDQResourceBasicInfo> oSelectedResList,
			int iResTypeID) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorList", "Entered getIndicatorList");

		// A null or empty selection returns null without contacting the server.
		if (null == oSelectedResList || true == oSelectedResList.isEmpty())
		{
			return null;
		}

		String resListHashKey = getHashKey(oSelectedResList);
		// Check for existence in cache
		if (null != oResTypeIndiListMap.get(resListHashKey))
		{
			return oResTypeIndiListMap.get(resListHashKey);
		}
		AsnResInfoForIndiList oResInfoList = DataQueryASNUtil.getAsnResInfo(oSelectedResList);

		AsnResInfoForIndiInfo oAsnResInfoForIndiReq = new AsnResInfoForIndiInfo();
		oAsnResInfoForIndiReq.setLstResInfo(oResInfoList);
		// The request carries the per-resource info from DataQueryASNUtil and the resource type
		// id. The cache key, however, uses logic ids only.
		oAsnResInfoForIndiReq.setResTypeId(BigInteger.valueOf(iResTypeID));

		AsnIndiGroupInfoResp oAsnIndiListResp = new AsnIndiGroupInfoResp();
		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorList", "5");
		commandCode = 32675;

		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorList", "Sent Req \n"
				+ oAsnResInfoForIndiReq.toString());

		// Unlike the other synchronous requests here, this one passes an explicit timeout,
		// PerfConstants.TIMEOUTPERIOD.
		oCommMgmt.sendSynMsgToDm(
				oCommMgmt.getMSGHead((char) commandCode, '\u0bc2', (byte) 5),
				oAsnResInfoForIndiReq, oAsnIndiListResp, PerfConstants.TIMEOUTPERIOD);

		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorList", "Recvd Rsp from server\n");
		if (0L != oAsnIndiListResp.getErrorResponse().getErrorCode().intValue())
		{
			// Will display the error.
			String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					oAsnIndiListResp.getErrorResponse().getErrorCode());

			throw new PerfException(oAsnIndiListResp.getErrorResponse().getErrorCode().intValue(), strErrorMsg);
		}

		// Convert received asn to model
		// Add the received IndiList to cache
		oResTypeIndiListMap.put(resListHashKey, getIndicatorListFromAsn(oAsnIndiListResp));
		DebugTracer.trace(1, this.getClass().getName(), "getIndicatorList", "Exiting getIndicatorList");
		return oResTypeIndiListMap.get(resListHashKey);
	}

	private String getHashKey(List<PerfDQResourceBasicInfo> selectedResList)
	{
		// Builds an order-independent key: [7, 3] and [3, 7] both give "[3, 7]". Duplicates are
		// kept, so [3, 3] gives "[3, 3]", which differs from "[3]". The resource type id is not
		// part of the key.
		ArrayList<Integer> sortedLogicIDs = new ArrayList<Integer>(selectedResList.size());
		for (PerfDQResourceBasicInfo selectedResource : selectedResList)
		{
			sortedLogicIDs.add(Integer.valueOf(selectedResource.getLogicId()));
		}
		Collections.sort(sortedLogicIDs);
		return sortedLogicIDs.toString();
	}

	/**
	 * Sends the resource type id without a server status check. A send failure is only traced, and
	 * the list stays empty unless the reply's error code is 0.
	 */
	@Override
	public List<StGranularity> getGranulartyListForDataQuery(int aResTypeID) throws PerfException
	{

		List<StGranularity> oStGranularityLst = new ArrayList<StGranularity>(0);

		AsnPmsGetMutlipleGranRsp oAsnPmsGetMutlipleGranRsp = new AsnPmsGetMutlipleGranRsp();
		AsnPmsGetMutlipleGranReq oAsnPmsGetMutlipleGranReq = new AsnPmsGetMutlipleGranReq();
		oAsnPmsGetMutlipleGranReq.setResTypeId(BigInteger.valueOf(aResTypeID));

		try
		{
			oCommMgmt.sendSynMsgToDm(
					oCommMgmt.getMSGHead('\u00f1',
							'\u0bc2', (byte) 5),
					oAsnPmsGetMutlipleGranReq, oAsnPmsGetMutlipleGranRsp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForMonitorInstance",
					"sendSynMsgToDm command failed");
			DebugTracer.trace(e.toString());
		}

		if (0 == oAsnPmsGetMutlipleGranRsp.getError().getErrorCode().intValue())
		{
			// On success, the empty default list is replaced by CustomerPeriodUtil's conversion of
			// the reply's granularity list. Each entry is then traced.
			oStGranularityLst = CustomerPeriodUtil.getStGranularity(oAsnPmsGetMutlipleGranRsp.getLstGran());

			for (int i = 0; i < oStGranularityLst.size(); i++)
			{
				DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForDataQuery",
						"oStGranularity" + oStGranularityLst.get(i));
			}
		}
		return oStGranularityLst;

	}

	/**
	 * Drops the communication manager and the indicator cache, then clears the static instance, so
	 * the next getInstance creates a new controller.
	 */
	public void setToNULL()
	{
		oCommMgmt = null;
		oResTypeIndiListMap = null;
		PerfDataQueryControllerImpl.setNull();
	}

	@Override
	public List<StExtAttrParam> getExternalAttributes(int a_ResTypeID)
	{
		// The returned list is never null. Callers get an empty list when the send fails or the
		// reply reports an error.
		List<StExtAttrParam> l_StExtAttrParamLst = new ArrayList<StExtAttrParam>(0);
		AsnGetExternalAttributesReq oAsnGetExtAttrLstReq = new AsnGetExternalAttributesReq();
		AsnGetExternalAttributesResp oAsnGetExtAttrLstResp = new AsnGetExternalAttributesResp();

		oAsnGetExtAttrLstReq.setResTypeId(BigInteger.valueOf(a_ResTypeID));

		try
		{
			DebugTracer.trace(1, this.getClass().getName(), "getExternalAttributes",
					"sendSynMsgToDm sent\n " + oAsnGetExtAttrLstReq.toString());
			oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead('\u7fd8',
					'\u0bc2', (byte) 5), oAsnGetExtAttrLstReq,
					oAsnGetExtAttrLstResp);
			DebugTracer.trace(1, this.getClass().getName(), "getExternalAttributes",
					"sendSynMsgToDm Received\n " + oAsnGetExtAttrLstResp.toString());
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			return l_StExtAttrParamLst;
		}

		// A non-zero code yields an empty list, as does a failed send, which is traced and not rethrown.
		if (oAsnGetExtAttrLstResp.getErrorResponse().getErrorCode().intValue() == 0)
		{
			// Each external attribute contributes its name, converted from bytes, in server order.
			Iterator<AsnExternalAttr> l_ExtArrList = oAsnGetExtAttrLstResp.getExternalAttrLst().iterator();
			AsnExternalAttr l_AsnExternalAttr = null;
			String l_strName = null;
			while (l_ExtArrList.hasNext())
			{
				l_AsnExternalAttr = l_ExtArrList.next();
				l_strName = PMSUtil.bytesConvertString(l_AsnExternalAttr.getStrAttributeName());
				// Only the attribute name is used; the value is passed as null
				l_StExtAttrParamLst.add(new StExtAttrParam(l_strName, null));
			}
		}
		return l_StExtAttrParamLst;
	}

	@Override
	public AsnGetSupportedIndiAndPeriodByResIDResp getSupportedIndiAndPeriodByResID(
			List<PerfDQResourceDetails> resList, int resourceTypeId) throws PerfException
	{
		DebugTracer.trace(1, getClass().getName(), "getSupportedIndiAndPeriodByResID",
				"Enter getSupportedIndiAndPeriodByResID");

		AsnGetSupportedIndiAndPeriodByResIDReq l_AsnGetRequest = new AsnGetSupportedIndiAndPeriodByResIDReq();

		l_AsnGetRequest.setResTypeID(BigInteger.valueOf(resourceTypeId));

		// Flattens the basic-info lists of every resource detail into one list of resource-id
		// bytes. For example, two details with 2 and 1 basic infos give 3 ids, in nested order.
		int nsize = resList.size();

		for (int i = 0; i < nsize; i++)
		{
			List<PerfDQResourceBasicInfo> l_BasicResList = resList.get(i).getResBasicInfoList();
			for (int j = 0; j < l_BasicResList.size(); j++)
				l_AsnGetRequest.getResIDList().add(
						PMSUtil.stringConvertBytes(l_BasicResList.get(j).getResourceId()));
		}

		AsnGetSupportedIndiAndPeriodByResIDResp l_GetResponse = new AsnGetSupportedIndiAndPeriodByResIDResp();

		MSGHead l_msgHead = oCommMgmt.getMSGHead('\u8020',
				'\u0bc2', (byte) 5);

		// No server status check comes first. A non-zero code throws; otherwise the raw ASN reply
		// is returned without conversion.
		oCommMgmt.sendSynMsgToDm(l_msgHead, l_AsnGetRequest, l_GetResponse);

		int l_iErrorCode = l_GetResponse.getErrorResponse().getErrorCode().intValue();
		if (0 != l_iErrorCode)
		{

			DebugTracer.trace(1, getClass().getName(), "getSupportedIndiAndPeriodByResID",
					PerfErrorCodes.getErrorMsg(l_iErrorCode));

			// Get the error description for the error code received from the
			// data manager.
			String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
					l_GetResponse.getErrorResponse().getErrorCode());

			throw new PerfException(l_iErrorCode, l_errorMsg);
		}

		DebugTracer.trace(1, getClass().getName(), "getSupportedIndiAndPeriodByResID",
				"Exit getSupportedIndiAndPeriodByResID");
		return l_GetResponse;
	}

	public HashMap<String, String> getInterfaceDescription(ArrayList<IResourceInfo> alPageResources)
	{

		DebugTracer.trace(1, getClass().getName(), "getInterfaceDescription",
				"Entry getInterfaceDescription");
		// The resource type id comes from the first resource, so every page resource is assumed to
		// share it. An empty list throws an IndexOutOfBoundsException.
		int resTypeId = alPageResources.get(0).getResTypeInfo().getResourceTypeId();

		AnsResTypeFilterInfo resTypeFilterReq = new AnsResTypeFilterInfo();
		resTypeFilterReq.setResTypeID(BigInteger.valueOf(resTypeId));
		resTypeFilterReq.setExternalAttrlst(new AsnExternalAttrList());
		for (IResourceInfo iResourceInfo : alPageResources)
		{
			AsnExternalAttr extAttr = new AsnExternalAttr();
			// Here either resource info or resource logic id will be present in
			// IResourceInfo
			String resId = iResourceInfo.getResourceIdentifier();
			// When the resource has no identifier of its own, it is looked up by logic id. A
			// resource still lacking one is skipped, so the request can hold fewer names than
			// resources.
			if (resId == null)
			{
				resId = getResourceIdentifier(iResourceInfo.getLogicId());
			}
			if (resId == null)
			{
				continue;
			}
			extAttr.setStrAttributeName(PMSUtil.stringConvertBytes(resId));
			resTypeFilterReq.getExternalAttrlst().add(extAttr);
		}

		AsnGetExternalAttributesResp resExtAttrResp = new AsnGetExternalAttributesResp();
		try
		{
			// A send failure is only traced. The conversion below still runs on the response
			// object as it stands.
			oCommMgmt.sendSynMsgToDm(oCommMgmt.getMSGHead('\u7fcd',
					'\u0bc2', (byte) 5), resTypeFilterReq,
					resExtAttrResp);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
		HashMap<String, String> hmResIdInterfaceDesc = convertAsnInterfaceDescription(resExtAttrResp);

		DebugTracer.trace(1, getClass().getName(), "getInterfaceDescription",
				"Exit getInterfaceDescription");
		return hmResIdInterfaceDesc;
	}

	/**
	 * Looks up the resource identifier for the given logic id.
	 *
	 * @param l_iLogicID
	 * @return
	 */
	private String getResourceIdentifier(int l_iLogicID)
	{
		// Resolves a single logic id through a one-element list. A lookup failure is traced and
		// leaves the map empty, which makes the result null.
		List<Integer> logicIdList = new ArrayList<Integer>();
		Map<Integer, ResIdTypeIdInfo> logicResId = new HashMap<Integer, ResIdTypeIdInfo>();
		logicIdList.add(Integer.valueOf(l_iLogicID));
		try
		{
			logicResId = ResourceInfoController.getInstance().getResLogicIdMapByLogicIdList(logicIdList);
		}
		catch (PerfException exception)
		{
			DebugTracer.trace(exception);
		}
		ResIdTypeIdInfo resIdTypeInfo = logicResId.get(Integer.valueOf(l_iLogicID));
		return null == resIdTypeInfo ? null : resIdTypeInfo.getStrResId();
	}

	/**
	 * Converts the external attribute response into a map of resource id to
	 * interface description.
	 *
	 * @param resExtAttrResp
	 * @return
	 */
	private HashMap<String, String> convertAsnInterfaceDescription(AsnGetExternalAttributesResp resExtAttrResp)
	{
		HashMap<String, String> hmResIdInterfaceDesc = new HashMap<String, String>();
		// Maps each returned attribute name, which is the resource id sent in the request, to its
		// value. A non-zero error code gives an empty map. With duplicate names the later entry
		// wins, and non-AsnExternalAttr entries are skipped.
		if (null != resExtAttrResp)
		{
			AsnErrorResponse errorResp = resExtAttrResp.getErrorResponse();
			int iErrorCode = errorResp.getErrorCode().intValue();
			if (iErrorCode == 0)
			{
				AsnExternalAttrList extAttrList = resExtAttrResp.getExternalAttrLst();
				for (Object extAttr : extAttrList)
				{
					if (extAttr instanceof AsnExternalAttr)
					{
						AsnExternalAttr asnExtAttr = (AsnExternalAttr) extAttr;
						hmResIdInterfaceDesc.put(
								PMSUtil.bytesConvertString(asnExtAttr.getStrAttributeName()),
								PMSUtil.bytesConvertString(asnExtAttr.getStrAttributeValue()));
					}
				}
			}
			else
			{
				DebugTracer.trace("Error from server");
			}
		}
		return hmResIdInterfaceDesc;
	}
}
