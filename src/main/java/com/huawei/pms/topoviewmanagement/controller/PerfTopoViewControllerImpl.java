/*
 * Client-side controller that turns topology-view operations into request objects, sends each one
 * synchronously through the shared PerfCommunicateMgmt instance, and converts the replies into the
 * module's own models. Every public operation follows one pattern: it builds the request, calls
 * sendSynMsgToDm with a header from getMSGHead, reads the error code from the response, and throws
 * a PerfException with the text from ErrorCodeReader when that code is not zero. Private and
 * static helpers do the conversions in both directions: resource type lists, subnet-to-template
 * maps, monitor instance attributes, device lists, and a recursive walk of the subnet tree. A
 * single shared instance is handed out by getInstance. The only state kept between calls is the
 * progress receiver that modifyUpdatedInstanceAttrValue stores and removeListener releases, so
 * removeListener depends on that earlier call.
 */
package com.huawei.pms.topoviewmanagement.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pms.topoviewmanagement.model.PerfUnMonitorResourceDetails;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.PerfSubnetNode;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTreeResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDeatilsInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceResources;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberInstanceDetailsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyMonitorInstanceInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyMonitorInstanceListReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstanceInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstanceInfoList;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnCustResTypeInfo;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnCustResTypeInfoLst;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnDevice;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnDeviceList;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnGetDefaultTemplateReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnGetDefaultTemplateResp;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnGetResTypeIdLstReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnGetSubnetDefaultTmplInfoReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnGetSubnetDefaultTmplInfoResp;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnSetResTypeIdByUserReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnSetResTypeIdByUserRsp;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnSetSubnetDefaultTmplInfoReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnSubnetDefaultInfoList;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnSubnetDefaultTmplInfo;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnTableFilterConditionList;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnUnmonitorResourceListReq;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnUnmonitorResourceListResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ITopoViewController. It holds no per-request data apart from m_oNotifRec, so the one
 * shared object serves every caller of getInstance.
 */
public final class PerfTopoViewControllerImpl implements ITopoViewController
{

	/**
	 * The static object of the class
	 */
	private static transient PerfTopoViewControllerImpl m_TopoViewController = null;

	/**
	 * Every request in this class goes through this one communication manager, fetched when the
	 * controller is built. The same object also keeps the message listener registry used by
	 * modifyUpdatedInstanceAttrValue and removeListener.
	 */
	private final PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();

	/**
	 * Progress receiver from the latest modifyUpdatedInstanceAttrValue call. removeListener calls
	 * removeListener on it and then clears it, so it must be set before removeListener runs.
	 */
	private InstanceProgressRecv m_oNotifRec;

	/**
	 * gives a static instance of the class
	 * 
	 * @return instance of the class
	 */
	public static ITopoViewController getInstance()
	{
		// Created lazily on the first call; later calls return the same object, so the receiver
		// field is shared by everyone holding it.
		if (null == m_TopoViewController)
		{
			m_TopoViewController = new PerfTopoViewControllerImpl();
		}
		return m_TopoViewController;
	}

	/*
	 * Interface to get the default resource tree details during initialization of the tree
	 * 
	 * @param userId Login user id
	 */
	public List<PerfResourceTypeTreeNode> getDefaultResourceTypeByUserID(final int userId) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID", "Entry getDefaultResourceTypeByUserID");
		// The request carries only the user ID. The response object is created up front because
		// sendSynMsgToDm fills it in and the code reads it right after the call returns.
		final AsnGetResTypeIdLstReq asnGetDefaultResTypeReq = new AsnGetResTypeIdLstReq();

		asnGetDefaultResTypeReq.setUserId(BigInteger.valueOf(userId));

		final AsnResourceTreeResp asnGetDefaultResTypeRes = new AsnResourceTreeResp();

		try
		{
			// The reply is read on the next line, so it must be complete when this call returns;
			// transport failures surface as exceptions handled by the catch blocks below.
			commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u88dc', '\u0bc2', (byte) 5),
					asnGetDefaultResTypeReq, asnGetDefaultResTypeRes);

			// A non-zero code means the server rejected the request. The code is looked up in
			// ErrorCodeReader for its text, the request and response are traced, and a
			// PerfException carrying both code and text is thrown.
			final int errorCode = asnGetDefaultResTypeRes.getErrorResponse().getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnGetDefaultResTypeRes.getErrorResponse().getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
						"Server Returning ErrorCode while user based resource type : ErrorCode" + errorCode + "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
						"Request is :" + asnGetDefaultResTypeReq.toString());
				DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
						"Response :" + asnGetDefaultResTypeRes.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			// Reached both by PerfExceptions from the transport and by the one thrown above for a
			// non-zero code, so a server error is traced here a second time and then rethrown
			// unchanged.
			DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
					"Exception in sending message to server to get pms supported NEs");
			DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
					"Request is :" + asnGetDefaultResTypeReq.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			// Any other failure, including a runtime error while reading the response, loses its
			// original type. It is rethrown as a PerfException with the fixed key
			// FAILED_TO_INITIATE_TOPO_TREE, and the cause survives only in the trace.
			DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
					"Exception in sending message to server to get pms supported NEs");
			DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID",
					"Request is :" + asnGetDefaultResTypeReq.toString());
			DebugTracer.trace(e);
			throw new PerfException("FAILED_TO_INITIATE_TOPO_TREE");
		}

		// Reached only after a zero error code; CommonUtility turns the reply's resource tree list
		// into the tree nodes returned to the caller.
		final List<PerfResourceTypeTreeNode> defaultResInfo = CommonUtility.getResourceInfo(asnGetDefaultResTypeRes.getResourceTreeInfoList());
		DebugTracer.trace(1, this.getClass().getName(), "getDefaultResourceTypeByUserID", "Leaving  getDefaultResourceTypeByUserID");
		return defaultResInfo;

	}

	/*
	 * Interface to update the default resource tree details during close of the tree
	 * 
	 * @param userId Login user id
	 * 
	 * @param selectedNodeList Selected Resource Type List
	 */
	public void updateResTypeDetailsByUserID(final List<PerfResourceTypeTreeNode> selectedNodeList, final int userId) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID", "Entry updateResTypeDetailsByUserID");
		final AsnSetResTypeIdByUserReq asnSetDefaultResTypeReq = new AsnSetResTypeIdByUserReq();

		// The user ID is widened to BigInteger as the request field requires; the resource type
		// list is attached once the loop below has filled it.
		asnSetDefaultResTypeReq.setUserId(BigInteger.valueOf(userId));
		final AsnCustResTypeInfoLst asnResTypeList = new AsnCustResTypeInfoLst();

		// The list must not be null, and an empty list sends a request with no resource types.
		// Position in the list becomes the sequence ID: nodes [A, B, C] give sequence 0, 1, 2,
		// with only A flagged as the default.
		final int size = selectedNodeList.size();
		PerfResourceTypeTreeNode resTypeNodeInfo = null;
		for (int i = 0; i < size; i++)
		{
			resTypeNodeInfo = selectedNodeList.get(i);
			final AsnCustResTypeInfo asnRestypeInfo = new AsnCustResTypeInfo();
			asnRestypeInfo.setResTypeId(BigInteger.valueOf(resTypeNodeInfo.getNodeTypeId()));
			asnRestypeInfo.setSequenceId(BigInteger.valueOf(i));
			// the first selected resource type is the default one
			if (0 == i)
			{
				asnRestypeInfo.setDefaultValue(true);
			}
			else
			{
				asnRestypeInfo.setDefaultValue(false);
			}
			// Entries are appended in loop order, so the list sent matches the caller's order one
			// to one.
			asnResTypeList.add(asnRestypeInfo);
		}
		asnSetDefaultResTypeReq.setResTypeIdList(asnResTypeList);

		final AsnSetResTypeIdByUserRsp asnSetDefaultResTypeRes = new AsnSetResTypeIdByUserRsp();
		try
		{
			// The reply type here has its own error response, read the same way as in
			// getDefaultResourceTypeByUserID.
			commMgmt.sendSynMsgToDm(
					commMgmt.getMSGHead('\u88dd', '\u0bc2', (byte) 5),
					asnSetDefaultResTypeReq, asnSetDefaultResTypeRes);

			final int errorCode = asnSetDefaultResTypeRes.getErrorResponse().getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnSetDefaultResTypeRes.getErrorResponse().getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID",
						"Server Returning ErrorCode while updating the resource type id by user id : ErrorCode" + errorCode + "Error Message : "
								+ l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID",
						"Request is :" + asnSetDefaultResTypeReq.toString());
				DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID",
						"Response :" + asnSetDefaultResTypeRes.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			// This trace is written under the name PerfCommonController rather than this class's
			// name, so a search of the trace for this method's failures needs both names.
			DebugTracer.trace(1, "PerfCommonController", "updateResTypeDetailsByUserID",
					"Exception in sending message to server to get pms supported NEs");
			DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID",
					"Request is :" + asnSetDefaultResTypeReq.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			// Non-PerfException failures are wrapped with the same FAILED_TO_INITIATE_TOPO_TREE
			// key as in getDefaultResourceTypeByUserID, so the key alone does not tell the caller
			// which of the two calls failed.
			DebugTracer.trace(1, "PerfCommonController", "updateResTypeDetailsByUserID",
					"Exception in sending message to server to get pms supported NEs");
			DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID",
					"Request is :" + asnSetDefaultResTypeReq.toString());
			DebugTracer.trace(e);
			throw new PerfException("FAILED_TO_INITIATE_TOPO_TREE");
		}
		DebugTracer.trace(1, this.getClass().getName(), "updateResTypeDetailsByUserID", "Leaving  updateResTypeDetailsByUserID");
	}

	/*
	 * Gets subnet template details by resource type id
	 * 
	 * @param restypeID Resource type ID
	 */
	public Map<String, CommonTemplateListDetail> subnetTemplateDetailsByResType(final int resTypeID) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType", "Entry subnetTemplateDetailsByResType");
		// The map is filled only after a successful reply, and it is returned even when it stays
		// empty.
		final Map<String, CommonTemplateListDetail> seubnetTmplMap = new HashMap<String, CommonTemplateListDetail>();
		final AsnGetSubnetDefaultTmplInfoReq request = new AsnGetSubnetDefaultTmplInfoReq();
		// The resource type ID is the only input to the request. It is also copied into every
		// returned template detail by populatemapFromAsn.
		request.setResTypeId(BigInteger.valueOf(resTypeID));
		final AsnGetSubnetDefaultTmplInfoResp response = new AsnGetSubnetDefaultTmplInfoResp();
		try
		{
			commMgmt.sendSynMsgToDm(
					commMgmt.getMSGHead('\u88c2', '\u0bc2', (byte) 5), request,
					response);

			final int errorCode = response.getErrorResponse().getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType",
						"Server Returning ErrorCode while getting the subnet Template details by resource Type ID: ErrorCode" + errorCode
								+ "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType", "Request is :" + request.toString());
				DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType", "Response :" + response.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			DebugTracer.trace(1, "PerfCommonController", "subnetTemplateDetailsByResType",
					"PerfException in sending message to server to get subnet template details by restype ID");
			DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			DebugTracer.trace(1, "PerfCommonController", "subnetTemplateDetailsByResType",
					"Exception in sending message to server to get subnet template details by restype ID");
			DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType", "Request is :" + request.toString());
			DebugTracer.trace(e);
			// Wrapped failures keep only the original exception's message. Its type is lost, and
			// getMessage may be null for some exceptions.
			throw new PerfException(e.getMessage());
		}

		// An absent or empty list in the reply leaves the returned map empty rather than raising
		// an error.
		populatemapFromAsn(seubnetTmplMap, response.getSubnetTmplInfolist(), resTypeID);
		DebugTracer.trace(1, this.getClass().getName(), "subnetTemplateDetailsByResType", "Exist subnetTemplateDetailsByResType");
		return seubnetTmplMap;
	}

	/**
	 * populates the subnet map object from asn object
	 * 
	 * @param seubnetTmplMap subnet map
	 * @param subnetTmplInfolist subnet list info
	 * @param resTypeID resource type id
	 */
	public static void populatemapFromAsn(final Map<String, CommonTemplateListDetail> seubnetTmplMap,
			final AsnSubnetDefaultInfoList subnetTmplInfolist, final int resTypeID)
	{
		// A null or empty list leaves the caller's map untouched; the method never clears entries
		// that are already there.
		if ((null != subnetTmplInfolist) && (0 < subnetTmplInfolist.size()))
		{
			final int iSize = subnetTmplInfolist.size();
			for (int i = 0; i < iSize; i++)
			{
				final AsnSubnetDefaultTmplInfo asnSubnetDefaultTmplInfo = subnetTmplInfolist.get(i);
				// Keys are the submap IDs decoded from bytes, so a duplicate ID overwrites the
				// earlier entry. For example, entries (S1, 10), (S2, 12), (S1, 15) leave S1 mapped
				// to 15 and S2 mapped to 12.
				final String strSubnetID = PMSUtil.bytesConvertString(asnSubnetDefaultTmplInfo.getStrSubmapID());
				final int templateID = asnSubnetDefaultTmplInfo.getTemplId().intValue();
				final CommonTemplateListDetail templDetals = new CommonTemplateListDetail();
				templDetals.setTemplateID(templateID);
				// Only the submap ID and template ID are read from the reply. The name is set
				// blank, and the resource type is the value passed in, not one read from the
				// reply.
				templDetals.setTemplateName("");
				templDetals.setResTypeId(resTypeID);
				seubnetTmplMap.put(strSubnetID, templDetals);
			}
		}

	}

	/**
	 * Set the selected subnet template by resource type id
	 * 
	 * @param rootNode root node
	 * @param resTypeID resource type id
	 */
	public void setSubnetTemplateDetails(final PerfSubnetNode rootNode, final int resTypeID) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails", "Entry setSubnetTemplateDetails");
		final AsnSetSubnetDefaultTmplInfoReq request = new AsnSetSubnetDefaultTmplInfoReq();
		request.setResTypeId(BigInteger.valueOf(resTypeID));
		// The empty list is attached before populateRequestObject runs, because that helper
		// appends through request.getSubnetTmplInfolist(), which returns this list.
		final AsnSubnetDefaultInfoList asnSubnetInfoList = new AsnSubnetDefaultInfoList();
		request.setSubnetTmplInfolist(asnSubnetInfoList);

		// Flattens the whole subnet tree into the request, one entry per node, before anything is
		// sent.
		populateRequestObject(request, rootNode);
		// This request's reply is a bare error response, so its code is read directly rather than
		// through getErrorResponse as in the other calls.
		final AsnErrorResponse errorResp = new AsnErrorResponse();
		try
		{
			commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u88de', '\u0bc2', (byte) 5),
					request, errorResp);

			final int errorCode = errorResp.getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errorResp.getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails",
						"Server Returning ErrorCode while setting the subnet Template details by resource Type ID: ErrorCode" + errorCode
								+ "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails", "Request is :" + request.toString());
				DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails", "Response :" + errorResp.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			DebugTracer.trace(1, "PerfCommonController", "setSubnetTemplateDetails",
					"PerfException in sending message to server to set subnet template details by restype ID");
			DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			DebugTracer.trace(1, "PerfCommonController", "setSubnetTemplateDetails",
					"Exception in sending message to server to set subnet template details by restype ID");
			DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw new PerfException(e.getMessage());
		}
		DebugTracer.trace(1, this.getClass().getName(), "setSubnetTemplateDetails", "Exist setSubnetTemplateDetails");
	}

	/**
	 * Gets the instance details by row id
	 * 
	 * @param rowIds instance row ids
	 * 
	 * @param iResTypeID the resTypeID
	 * 
	 * @param isMember is member flag
	 */
	public List<PerfMonitorInstanceInfo> getModiFyInstanceDetailsByRowID(final int[] rowIds, final int iResTypeID,
			final SliderViewStruct aSviewStruct, final boolean isMember) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID", "Entry getModiFyInstanceDetailsByRowID");
		final ArrayList<PerfMonitorInstanceInfo> oInstanceList = new ArrayList<PerfMonitorInstanceInfo>();
		final AsnGetInstanceResources oAsnRequest = new AsnGetInstanceResources();
		final AsnGetInstanceDeatilsInfoResp oAsnResponse = new AsnGetInstanceDeatilsInfoResp();

		// The resource type applies to every ID in the request; there is no per-row type.
		oAsnRequest.setResTypeID(BigInteger.valueOf(iResTypeID));
		AsnGetMemberInstanceDetailsReq oInstID = null;

		// The array must not be null. Each row ID becomes one entry in array order: {7, 9} gives
		// two entries with instance IDs 7 and 9, and an empty array sends an empty list.
		for (int i = 0; i < rowIds.length; i++)
		{
			oInstID = new AsnGetMemberInstanceDetailsReq();
			oInstID.setInstanceId(BigInteger.valueOf(rowIds[i]));
			oAsnRequest.getInstanceIDList().add(oInstID);
		}

		// id type: 1 for member ids, 0 for instance ids
		if (isMember)
		{
			oAsnRequest.setIdType(BigInteger.valueOf(1L));
		}
		else
		{
			oAsnRequest.setIdType(BigInteger.valueOf(0L));
		}
		// The slider view must not be null, because getAsnSViewStruct reads from it without a
		// check.
		oAsnRequest.setSlViewInfo(getAsnSViewStruct(aSviewStruct));
		try
		{
			commMgmt.sendSynMsgToDm(
					commMgmt.getMSGHead('\u88c5', '\u0bc2', (byte) 5), oAsnRequest,
					oAsnResponse);

			final int errorCode = oAsnResponse.getErrorResponse().getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnResponse.getErrorResponse().getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID",
						"Server Returning ErrorCode while getting Instance deatils : ErrorCode" + errorCode + "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID", "Request is :" + oAsnRequest.toString());
				DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID", "Response :" + oAsnResponse.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			DebugTracer.trace(1, "PerfCommonController", "getModiFyInstanceDetailsByRowID",
					"PerfException in sending message to server to get the instance deatils by row ID");
			DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID", "Request is :" + oAsnRequest.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			DebugTracer.trace(1, "PerfCommonController", "getModiFyInstanceDetailsByRowID",
					"Exception in sending message to server to get the instance deatils by row ID");
			DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID", "Request is :" + oAsnRequest.toString());
			DebugTracer.trace(e);
			throw new PerfException(e.getMessage());
		}
		// The result is built only from the reply, so instances the server does not return are
		// missing and the list size can differ from rowIds.length.
		getInstanceDetails(oAsnResponse.getInstanceInfoList(), oInstanceList);
		DebugTracer.trace(1, this.getClass().getName(), "getModiFyInstanceDetailsByRowID", "Exist getModiFyInstanceDetailsByRowID");
		return oInstanceList;
	}

	/**
	 * converts pmuitil sliderviewstruct to asn object
	 * 
	 * @param aSviewStruct slider view InfoS
	 * 
	 * @return asiViewObject
	 */
	private AsnSViewStruct getAsnSViewStruct(final SliderViewStruct aSviewStruct)
	{

		// Only the sequence and the view ID are carried over; nothing else from SliderViewStruct
		// is sent.
		final AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
		l_AsnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
		l_AsnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
		return l_AsnViewStruct;
	}

	/**
	 * Modifies the updated instance details
	 * 
	 * @param slidingViewinfo the sliding view info object
	 * @param modifyInstanceDtlsList self update tables changed details
	 */
	public void modifyUpdatedInstanceAttrValue(final List<PerfMonitorInstanceInfo> modifyInstanceDtlsList, final SliderViewStruct slidingViewinfo,
			final ResourceTypeInfo resourceTypeInfo, final InstanceProgressRecv aNotifRec) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue", "Entry modifyUpdatedInstanceAttrValue");
		final AsnModifyMonitorInstanceListReq request = new AsnModifyMonitorInstanceListReq();
		// The ID type is fixed at 1 here, whereas getModiFyInstanceDetailsByRowID picks 1 or 0
		// from its isMember flag.
		request.getIdType().setValue(1);
		request.setResourceTypeID(BigInteger.valueOf(resourceTypeInfo.getResTypeID()));
		final AsnResStyleType asnResStyleType = new AsnResStyleType();
		// Both the resource type ID and the style are taken from resourceTypeInfo, which therefore
		// must not be null.
		asnResStyleType.setValue(resourceTypeInfo.getResStyleType());
		request.setRestyle(asnResStyleType);

		// The user ID comes from BasePerfModule, not from a parameter, so it is the logged-in
		// session's user.
		request.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

		request.setSlViewInfo(getAsnSViewStruct(slidingViewinfo));

		// Stored so that removeListener can later tell this receiver to remove itself and then
		// clear the field.
		m_oNotifRec = aNotifRec;
		// Registered before the request is sent, so the receiver is in place for messages under
		// 35014 that arrive while or after the server handles the change. This method does not
		// unregister it on success or failure; that is left to removeListener.
		commMgmt.addMessageListener(35014, aNotifRec);

		// Copies the instance IDs and their editable columns into the request's value list. This
		// must happen before the send below, because the request is sent as built.
		fillrequestObject(modifyInstanceDtlsList, request);

		final AsnErrorResponse response = new AsnErrorResponse();
		try
		{
			commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u88c6', '\u0bc2', (byte) 5),
					request, response);

			// Only the error code is checked; a zero code ends the method without any further data
			// being read.
			final int errorCode = response.getErrorCode().intValue();
			if (0 != errorCode)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue",
						"Server Returning ErrorCode while updating the self modify column : ErrorCode" + errorCode + "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue", "Request is :" + request.toString());
				DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue", "Response :" + response.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			DebugTracer.trace(1, "PerfCommonController", "modifyUpdatedInstanceAttrValue",
					"PerfException in sending message to server to update the modify column values");
			DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			DebugTracer.trace(1, "PerfCommonController", "modifyUpdatedInstanceAttrValue",
					"Exception in sending message to server to update the modify column values");
			DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw new PerfException(e.getMessage());
		}
		DebugTracer.trace(1, this.getClass().getName(), "modifyUpdatedInstanceAttrValue", "Exit modifyUpdatedInstanceAttrValue");
	}

	/**
	 * Fills the request object
	 * 
	 * @param modifyInstanceDtlsList instance details for modification
	 * @param request request object
	 */
	private void fillrequestObject(final List<PerfMonitorInstanceInfo> modifyInstanceDtlsList, final AsnModifyMonitorInstanceListReq request)
	{
		// A null or empty list leaves the value list empty, and the request then carries no
		// instances.
		if ((null != modifyInstanceDtlsList) && (0 < modifyInstanceDtlsList.size()))
		{
			for (final PerfMonitorInstanceInfo perfModifyInstanceDeatils : modifyInstanceDtlsList)
			{
				final AsnModifyMonitorInstanceInfo asnModifyMonitorInstanceInfo = new AsnModifyMonitorInstanceInfo();
				// The instance ID is copied as-is; instances are not checked for duplicate IDs.
				asnModifyMonitorInstanceInfo.setInstanceId(BigInteger.valueOf(perfModifyInstanceDeatils.getInstanceID()));

				final List<PerfAttributeInfo> attrList = perfModifyInstanceDeatils.getAttributeList();

				// only the modifiable columns are sent
				for (final PerfAttributeInfo perfAttributeInfo : attrList)
				{
					// The match is exact and case-sensitive. For attributes INSTANCE_NAME, STATUS
					// and VAR_COLUMN_1, only the first and the last are sent as name/value pairs.
					if (perfAttributeInfo.getAttrName().equals("INSTANCE_NAME")
							|| perfAttributeInfo.getAttrName().equals("VAR_COLUMN_1"))
					{
						final AsnPMSNameAndValueString asnPMSNameAndValueString = new AsnPMSNameAndValueString();
						asnPMSNameAndValueString.setName(PMSUtil.stringConvertBytes(perfAttributeInfo.getAttrName()));
						asnPMSNameAndValueString.setValue(PMSUtil.stringConvertBytes(perfAttributeInfo.getAttrValue()));
						asnModifyMonitorInstanceInfo.getLstColumnPara().add(asnPMSNameAndValueString);
					}
				}
				// The instance is added even when no attribute matched, so it reaches the server
				// with an empty column list.
				request.getValueList().add(asnModifyMonitorInstanceInfo);
			}
		}
	}

	/**
	 * Converts asn object to pmsuitl instance info object
	 * 
	 * @param asnInstanceInfoList asn instance forme of instance info
	 * @param instanceList list the converted instances are added to
	 */
	private void getInstanceDetails(final AsnMonitorInstanceInfoList asnInstanceInfoList, final ArrayList<PerfMonitorInstanceInfo> instanceList)
	{
		// A null or empty list adds nothing, and entries already in the caller's list are kept.
		if ((null != asnInstanceInfoList) && (0 < asnInstanceInfoList.size()))
		{
			final int iSize = asnInstanceInfoList.size();
			for (int i = 0; i < iSize; i++)
			{
				final PerfMonitorInstanceInfo instanceDetails = new PerfMonitorInstanceInfo();
				final AsnMonitorInstanceInfo asnMonitorInstanceInfo = asnInstanceInfoList.get(i);
				// The BigInteger instance ID is narrowed with intValue, so only its low 32 bits
				// survive.
				instanceDetails.setInstanceID(asnMonitorInstanceInfo.getInstanceID().intValue());
				// Resource details are converted by CommonUtility from the reply's resource info
				// for the same entry.
				final StResource stResourceInfo = CommonUtility.getResByAsnTDTResInfo(asnMonitorInstanceInfo.getResourceInfo());
				instanceDetails.setResourceInfo(stResourceInfo);
				// Attributes are appended to the list the new PerfMonitorInstanceInfo already
				// holds, in reply order.
				getInstanceAttributeValues(asnMonitorInstanceInfo.getLstColumnPara(), instanceDetails.getAttributeList());
				// Output order follows the reply's order, not the order of the requested row IDs.
				instanceList.add(instanceDetails);
			}
		}
	}

	/**
	 * converts asn object into pmsutil object
	 * 
	 * @param lstColumnPara asn parma list
	 * @param attributeList attr list
	 */
	private void getInstanceAttributeValues(final AsnPMSNameAndValueStringList lstColumnPara, final List<PerfAttributeInfo> attributeList)
	{
		// A null or empty column list adds no attributes and leaves the target list as it was.
		if ((null != lstColumnPara) && (0 < lstColumnPara.size()))
		{
			final int iSize = lstColumnPara.size();
			for (int i = 0; i < iSize; i++)
			{
				final AsnPMSNameAndValueString asnPMSNameAndValueString = lstColumnPara.get(i);
				// A null name or value becomes an empty string rather than causing the pair to be
				// skipped, so every column in the reply yields one attribute.
				final String attrName = (asnPMSNameAndValueString.getName() != null) ? PMSUtil.bytesConvertString(asnPMSNameAndValueString.getName())
						: "";
				final String attrValue = (asnPMSNameAndValueString.getValue() != null) ? PMSUtil.bytesConvertString(asnPMSNameAndValueString.getValue())
						: "";
				final PerfAttributeInfo perfAttributeInfo = new PerfAttributeInfo(attrName, attrValue);
				attributeList.add(perfAttributeInfo);
			}
		}
	}

	/**
	 * populated the request object
	 * 
	 * @param request request object
	 * 
	 * @param rootNode root node
	 */
	private void populateRequestObject(final AsnSetSubnetDefaultTmplInfoReq request, final PerfSubnetNode rootNode)
	{
		// A null root adds nothing, so setSubnetTemplateDetails then sends an empty list.
		if (null != rootNode)
		{
			final AsnSubnetDefaultTmplInfo asnSubnetInfo = new AsnSubnetDefaultTmplInfo();
			// The node's submap and template info must both be non-null, since they are read here
			// without a check.
			asnSubnetInfo.setStrSubmapID(PMSUtil.stringConvertBytes(rootNode.getSubmap().getSubMapIdentifier()));
			asnSubnetInfo.setTemplId(BigInteger.valueOf(rootNode.getTemplateInfo().getTemplateID()));
			// A parent is appended before its children (pre-order). A root R with children A
			// (which has child A1) and B yields the order R, A, A1, B.
			request.getSubnetTmplInfolist().add(asnSubnetInfo);

			if ((null != rootNode.getChildren()) && (0 < rootNode.getChildren().size()))
			{
				for (int i = 0; i < rootNode.getChildren().size(); i++)
				{
					// Every child is cast to PerfSubnetNode, so any other node type in the tree
					// fails with a ClassCastException. Recursion depth equals tree depth.
					populateRequestObject(request, (PerfSubnetNode) rootNode.getChildren().get(i));
				}
			}
		}
	}

	/**
	 * Gets the unmonitor resource details by resource type id
	 * 
	 * @param resType resource type id
	 * @param submapDevList device list for UN retrive
	 * @param currentFilterCondition on the basis so the filter condition fetchs the data from model
	 * @return resource details
	 */
	public PerfUnMonitorResourceDetails getUnMonitorResourceByResTypeID(final int resType, final List<DeviceInfo> submapDevList,
			final TopoViewMonitorFilterCondition currentFilterCondition) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID", "Entry getUnMonitorResourceByResTypeID");
		final AsnUnmonitorResourceListReq request = new AsnUnmonitorResourceListReq();

		// The user ID is taken from the session through BasePerfModule, not from the caller.
		final int userID = BasePerfModule.getUserId();

		request.setUserId(BigInteger.valueOf(userID));
		request.setResTypeId(BigInteger.valueOf(resType));
		// The device list is set on the request only when submapDevList has entries.
		fillDeviceListBySubmap(submapDevList, request);

		// The same filter condition is turned into two lists. With the flag false it becomes the
		// main filter list; with the flag true it becomes the filter-in-result list.
		final ArrayList<AsnTableCommonFilterCondition> l_filterList = MonitorInstanceCommonUtil.getQueryConditionList(currentFilterCondition, false);
		final ArrayList<AsnTableCommonFilterCondition> l_filterListInResult = MonitorInstanceCommonUtil.getQueryConditionList(currentFilterCondition,
				true);
		final AsnTableFilterConditionList asnFilterList = new AsnTableFilterConditionList();
		asnFilterList.addAll(l_filterList);
		final AsnTableFilterConditionList asnFilterInResultList = new AsnTableFilterConditionList();
		asnFilterInResultList.addAll(l_filterListInResult);

		request.setFilterLst(asnFilterList);
		request.setFilterInResultLst(asnFilterInResultList);

		final AsnUnmonitorResourceListResp response = new AsnUnmonitorResourceListResp();
		try
		{
			commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(35016, '\u0bc2', (byte) 5),
					request, response);

			final int errorCode = response.getErrorResponse().getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID",
						"Server Returning ErrorCode while getting unmonitored resource  : ErrorCode" + errorCode + "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID", "Request is :" + request.toString());
				DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID", "Response :" + response.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			DebugTracer.trace(1, "PerfCommonController", "getUnMonitorResourceByResTypeID",
					"PerfException in sending message to server to get the un monitored resources");
			DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			DebugTracer.trace(1, "PerfCommonController", "getUnMonitorResourceByResTypeID",
					"Exception in sending message to server to  get the un monitored resources");
			DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw new PerfException(e.getMessage());
		}
		final PerfUnMonitorResourceDetails resourceDetails = new PerfUnMonitorResourceDetails();

		// Resources are converted only after a zero error code, in reply order.
		final List<StResource> resourceList = CommonUtility.getResListFromAsnTDTResInoList(response.getResourceInfoList());
		resourceDetails.setResList(resourceList);
		// The single hasMoreResources number drives both fields. For example, 0 gives false and 0,
		// 250 gives true and 250, and a negative value gives false with that negative number.
		resourceDetails.setHasMoreRes((0 < response.getHasMoreResources().intValue()) ? true : false);
		// The same count is stored as the maximum record fetch as well as being used for the flag
		// above.
		resourceDetails.setMaxRecordFetch(response.getHasMoreResources().intValue());
		resourceDetails.setResTypeID(resType);
		DebugTracer.trace(1, this.getClass().getName(), "getUnMonitorResourceByResTypeID", "Exit getUnMonitorResourceByResTypeID");

		return resourceDetails;

	}

	/**
	 * Fills the device list
	 * 
	 * @param submapDevList device list of the submap
	 * @param request request object
	 */
	private void fillDeviceListBySubmap(final List<DeviceInfo> submapDevList, final AsnUnmonitorResourceListReq request)
	{
		final AsnDeviceList asnDeviceList = new AsnDeviceList();
		// setDeviceList is called only for a non-null, non-empty list; otherwise the request keeps
		// whatever device list it was built with.
		if ((null != submapDevList) && (0 != submapDevList.size()))
		{
			final int size = submapDevList.size();
			for (int i = 0; i < size; i++)
			{
				final DeviceInfo devInfo = submapDevList.get(i);
				final AsnDevice asndev = new AsnDevice();
				// Each device contributes its ID and type ID, widened to BigInteger, in list
				// order.
				asndev.setNeID(BigInteger.valueOf(devInfo.getDeviceID()));
				asndev.setNeTypeID(BigInteger.valueOf(devInfo.getDeviceTypeID()));
				asnDeviceList.add(asndev);
			}

			request.setDeviceList(asnDeviceList);
		}
	}

	/**
	 * Gets the template id of the selected submaps
	 * 
	 * @param selSubmapList selected node list
	 * @param restypeid the restype id
	 */
	public int getTemplateIDBySubmapID(final List<String> selSubmapList, final int resTypeID) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID", "Entry getTemplateIDBySubmapID");
		final AsnGetDefaultTemplateReq request = new AsnGetDefaultTemplateReq();
		request.setResTypeID(BigInteger.valueOf(resTypeID));
		String strSubmap = "";
		// The list must not be null. Submap IDs are converted to bytes in list order, and an empty
		// list sends a request with no submaps.
		for (int i = 0; i < selSubmapList.size(); i++)
		{
			strSubmap = selSubmapList.get(i);
			request.getStrSubmapIDList().add(PMSUtil.stringConvertBytes(strSubmap));
		}

		final AsnGetDefaultTemplateResp response = new AsnGetDefaultTemplateResp();
		try
		{
			// The reply carries one template ID plus an error response, and is read only after
			// this call returns.
			commMgmt.sendSynMsgToDm(
					commMgmt.getMSGHead(35019, '\u0bc2', (byte) 5), request,
					response);

			final int errorCode = response.getErrorResponse().getErrorCode().intValue();
			if (errorCode != 0)
			{
				final String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());

				DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID",
						"Server Returning ErrorCode while getting template id by submap ID  : ErrorCode" + errorCode + "Error Message : " + l_errorMsg);
				DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID", "Request is :" + request.toString());
				DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID", "Response :" + response.toString());
				throw new PerfException(errorCode, l_errorMsg);
			}
		}
		catch (final PerfException e)
		{
			DebugTracer.trace(1, "PerfCommonController", "getTemplateIDBySubmapID",
					"PerfException in sending message to get template id by submap ID");
			DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw e;

		}
		catch (final Exception e)
		{
			DebugTracer.trace(1, "PerfCommonController", "getTemplateIDBySubmapID",
					"Exception in sending message to server to  get template id by submap ID");
			DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID", "Request is :" + request.toString());
			DebugTracer.trace(e);
			throw new PerfException(e.getMessage());
		}
		DebugTracer.trace(1, this.getClass().getName(), "getTemplateIDBySubmapID", "Exiting getTemplateIDBySubmapID");
		// One template ID is returned for the whole selection, read only after a zero error code.
		return response.getTemplId().intValue();
	}

	/**
	 * Removes the message listener
	 * 
	 */
	public void removeListener(final int iCmdCode, final InstanceProgressRecv oProgressRecv)
	{
		// The code and receiver passed in decide what is unregistered; they are not compared with
		// the 35014 and receiver registered by modifyUpdatedInstanceAttrValue.
		commMgmt.removeMessageListener(iCmdCode, oProgressRecv);
		// The stored receiver is used without a null check, so a modifyUpdatedInstanceAttrValue
		// call must come first. Clearing the field afterwards means the next call needs a fresh
		// one.
		m_oNotifRec.removeListener();
		m_oNotifRec = null;

	}
}
