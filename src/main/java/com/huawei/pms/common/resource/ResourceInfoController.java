/*
 * Builds resource queries, sends them through the shared communication manager and turns the
 * filled responses into client objects. Each public query fills a request, sends it under its own
 * message head and converts the reply, mostly through getSTResourceList. The indicator-based
 * lookup then regroups the converted resources by the indicator ids that were asked for. Logic ids
 * are mapped to resource id and type, and capability checks copy the request's device fields into
 * a new result. One lazily created instance is registered with the object destructor; setToNULL
 * drops it, so the next getInstance builds a new one.
 */
package com.huawei.pms.common.resource;

import com.huawei.pms.common.util.CapaItem;
import com.huawei.pms.common.util.GetPMSCapaReq;
import com.huawei.pms.faulttopmsjump.model.ResIdIndiId;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetPMSDeviceSupportedReqResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetResourceInfoReq;
import com.huawei.pmsutility.common.asngen.common.resource.AsnIsMainTypeSubTypeSupported;
import com.huawei.pmsutility.common.asngen.common.resource.AsnIsMainTypeSubTypeSupportedList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResourceListResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResIdListReq;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceIdIndicatorId;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceIdIndicatorIdList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetLogicIdResp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResIdReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnLogicIdList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnLogicIdResIdMap;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Resource Related Controller <br>
 */
public class ResourceInfoController implements IPMSObjectDeallocator {
    /**
     * Initial capacity of one for collections.
     */
    private static final int CAPACITY_ONE = 1;

    /**
     * This will return the object of Resource Controller
     */
    private static ResourceInfoController m_oInstance = null;

    /**
     * This is a reference of communication manager which is used to send query to SM.
     */
    private PerfCommunicateMgmt m_oCommMgmt = PerfCommunicateMgmt.getInstance();
    
    /** Delimiter appended after each indicator ID. */
    private static final String INDICATOR_DELIM = "@@";
    
    /**
     * Empty String.
     */
    private static final String EMPTY_STRING = "";
    
    /**
     * Returns the single instance of ResourceInfoController.
     */
    public static ResourceInfoController getInstance() {
        // On the first call, or the first call after setToNULL has cleared the field, a new
        // controller is built and registered with the object destructor so that it can be released
        // through setToNULL.
        if (null == m_oInstance) {
            m_oInstance = new ResourceInfoController();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_oInstance);
        }
        return m_oInstance;
    }

    /**
     * This method will set the single instance to null.
     */
    private static void setNull() {
        // Clearing the field makes the next getInstance call build and register a fresh
        // controller.
        m_oInstance = null;
    }
    
    /**
     * This method query the SM for the resource which is passed.
     * 
     * @param resIdList
     *            The resources and indicators for which we need the information.
     * 
     * @return Return of Resource information list.
     * 
     * @throws PerfException
     *             Exception of getting the resourcesdbaccess
     */
    public ArrayList<StResource> getStResourceListFromResIdIndiIdList(List<ResIdIndiId> resIdList)
            throws PerfException {
        // Sends one request entry per resource/indicator pair and converts the reply. It then
        // narrows the result to resources whose id was requested; if none match, the whole
        // converted reply is returned.
        DebugTracer.trace(1,
        		this.getClass().getName(),"ResourceInfoController getStResourceListFromResIdIndiIdList()",
                "Enter getStResourceListFromResIdIndiIdList()");
          
        AsnGetResourceInfoReq oGetResourceInfoReq = new AsnGetResourceInfoReq();
        AsnResourceIdIndicatorIdList oAsnResIdIndiIdList = new AsnResourceIdIndicatorIdList();
        AsnResourceIdIndicatorId oAsnResIdIndiId = null;
        Iterator<ResIdIndiId> itr = resIdList.iterator();
        String resourceID = null;
        ResIdIndiId resIndiId = null;
        String indicatorID = null;
        while(itr.hasNext())
        {
        	// A null entry in resIdList throws NullPointerException here, before any request is
        	// sent.
        	resIndiId = itr.next();
        	resourceID = resIndiId.getResourceId();
        	indicatorID = resIndiId.getIndicatorId();
        	// Indicator ids must be decimal integer strings, because any other value makes
        	// Integer.valueOf throw NumberFormatException and stops the query.
        	Integer indicatorId = Integer.valueOf(indicatorID);

        	oAsnResIdIndiId = new AsnResourceIdIndicatorId();
        	oAsnResIdIndiId.setStrResId(PMSUtil.stringConvertBytes(resourceID));
        	oAsnResIdIndiId.setIndicatorId(BigInteger.valueOf(indicatorId));
        	oAsnResIdIndiIdList.add(oAsnResIdIndiId);
        }
        oGetResourceInfoReq.setResourceIndicatorList(oAsnResIdIndiIdList);
        AsnPerfResourceListResp oAsnPerfResourceListResp = new AsnPerfResourceListResp();
        // Resource info query message
        MSGHead l_msgHead = m_oCommMgmt.getMSGHead(32718, '\u0bc2',
                (byte) 5);
        // The response object goes in empty and is read afterwards, so the communication manager
        // fills it. A failed send throws PerfException out of this method.
        m_oCommMgmt.sendSynMsgToDm(l_msgHead, oGetResourceInfoReq, oAsnPerfResourceListResp);
        ArrayList<StResource> oResList =getSTResourceList(oAsnPerfResourceListResp);
        ArrayList<StResource> oAlarmIndsStResources = getStResourcesWithAlarmIndicators(resIdList,oResList);
        // An empty regrouped list means no returned resource matched a requested id, or nothing
        // was requested. In that case the plain converted list is kept rather than returning
        // nothing.
        if(oAlarmIndsStResources.size()>0)
        {
        	oResList = oAlarmIndsStResources;
        }
        DebugTracer.trace(1, this.getClass().getName(),"ResourceInfoController getStResourceListFromResIdIndiIdList( )",
                "Exit getStResourceListFromResIdIndiIdList( )");
        return oResList;
    }
    
    private ArrayList<StResource> getStResourcesWithAlarmIndicators(List<ResIdIndiId> resIdList,ArrayList<StResource> oResList)
    {
    	ArrayList<StResource> oFinalResList = new ArrayList<StResource>(CAPACITY_ONE);
    	// With no requests an empty list is returned, and the caller then keeps the full reply.
    	if(resIdList.size()>0)
    	{
    		Map<String,Set<String>> oResVsIndMap = new HashMap<String,Set<String>>();
    		Set<String> resourceIDSet = new HashSet<String>(CAPACITY_ONE);
    		for (StResource stResource : oResList) 
    		{
    			for(int i=0;i<resIdList.size();i++)
    			{
    				// Null request entries are skipped. Every matching entry adds its indicator to
    				// the set, and repeated indicators collapse into one.
    				if(null!=resIdList.get(i) && resIdList.get(i).getResourceId().equals(stResource.getResID()))
    				{
    					Set<String> oIndicatorSet = oResVsIndMap.get(stResource.getResID());
    					if(null==oIndicatorSet)
    					{
    						oIndicatorSet = new HashSet<String>(CAPACITY_ONE) ;
    					}
    					
    					oIndicatorSet.add(resIdList.get(i).getIndicatorId());
    					// The set is put back each time, which also stores a newly created set in
    					// the map.
    					oResVsIndMap.put(stResource.getResID(),oIndicatorSet);
    					resourceIDSet.add(stResource.getResID());
    				}
    			}
			}
    		// The output follows HashSet order rather than the reply's order. A resource id that
    		// occurs twice in the reply contributes only its first StResource.
    		for (String reourceID : resourceIDSet) 
    		{
				for (StResource stResource : oResList)
				{
					if(stResource.getResID().equals(reourceID))
					{
						oFinalResList.add(stResource);
						break;
					}
				}
			}
    		StringBuffer alarmsIndicators = null;
    		for (StResource stResource : oFinalResList) 
    		{
    			alarmsIndicators = new StringBuffer(EMPTY_STRING);
    			// Every resource in oFinalResList came from resourceIDSet, which was filled
    			// together with the map, so this lookup always finds a set.
    			Set<String> set = oResVsIndMap.get(stResource.getResID());
    			// Each indicator is followed by the delimiter, so the key always ends with "@@"; a
    			// single indicator "5" gives "5@@".
    			for (String indicator : set) 
    			{
    				alarmsIndicators.append(indicator);
    				alarmsIndicators.append(INDICATOR_DELIM);
				}
    			List<StExtAttrParam> extAttrParamList = new ArrayList<StExtAttrParam>(CAPACITY_ONE);
    			StExtAttrParam stExtAttrParam = new StExtAttrParam();
    			stExtAttrParam.setAttrKey(alarmsIndicators.toString());
    			extAttrParamList.add(stExtAttrParam);
    			// This replaces any extended attribute list on the resource with the single
    			// indicator attribute. The objects are the same ones held in oResList, so the
    			// change shows there as well.
    			stResource.setExtAttrParamList(extAttrParamList);
			}
    	
    	}
   		return oFinalResList;
    }

    /**
     * This method will return the STresource list.
     * 
     * @param asnResp
     * 
     * @return Resource list
     */
    @SuppressWarnings("unchecked")
    private ArrayList<StResource> getSTResourceList(final AsnPerfResourceListResp asnResp) {
        // Copies each reply resource field by field into a new StResource, converting byte arrays
        // to strings and BigIntegers to int. intValue keeps only the low 32 bits of a larger
        // number.
        ArrayList<StResource> resList = new ArrayList<StResource>(asnResp.size());
        Iterator<AsnPerfResource> itr = asnResp.iterator();
        AsnPerfResource asnRes = null;
        StResource res = null;
        while (itr.hasNext()) {
            res = new StResource();
            asnRes = itr.next();
            res.setNeID(asnRes.getNeID().intValue());
            res.setMainType(asnRes.getMainTypeID().intValue());
            res.setSubType(asnRes.getSubTypeID().intValue());
            res.setResID(PMSUtil.bytesConvertString(asnRes.getResID()));
            res.setResName(PMSUtil.bytesConvertString(asnRes.getResName()));
            res.setTDTName(PMSUtil.bytesConvertString(asnRes.getTdtName()));
            res.setResTypeID(asnRes.getResTypeId().intValue());
            // The main resource type id is filled from the same resTypeId field as the resource
            // type id, so the two are equal after conversion.
            res.setMainResTypeID(asnRes.getResTypeId().intValue());
            resList.add(res);
        }

        return resList;
    }

    /**
     * This method query the SM for the resource which is passed in the list example OS resource.
     * 
     * @param oResIdList
     *            The resource for which we need the information.
     * @param iResTypeId
     *            Resource Type ID for which we query
     * @return Return of Resource information list for that particular resource.
     * 
     * @throws PerfException
     *             Exception of getting the resourcesdbaccess
     */
    public List<StResource> getStResourceListFromResourceIdList(List<ResIdTypeIdInfo> oResIdList, int iResTypeId)
            throws PerfException {
        // Queries by a list of resource ids under one resource type id, not by resource/indicator
        // pairs. The converted reply is returned without any indicator regrouping.
        DebugTracer.trace(1,
        		this.getClass().getName(),"ResourceInfoController getStResourceFromResourceId()",
                "Enter getStResourceFromResourceId()");
          
        AsnGetResourceInfoReq oGetResourceInfoReq = new AsnGetResourceInfoReq();
        // The type id applies to the whole request, so every listed id is looked up under it. Only
        // each entry's id string is sent, not its own type id.
        oGetResourceInfoReq.setResourceTypeId(BigInteger.valueOf(iResTypeId));
        AsnResIdListReq oAsnResourceId = new AsnResIdListReq();
        for (ResIdTypeIdInfo oResInfo : oResIdList) {
            oAsnResourceId.add(PMSUtil.stringConvertBytes(oResInfo.getStrResId()));
        }
        oGetResourceInfoReq.setResourceIdList(oAsnResourceId);
        AsnPerfResourceListResp oAsnPerfResourceListResp = new AsnPerfResourceListResp();
        // This uses the same message head as the indicator-based query; only the request contents
        // differ.
        MSGHead l_msgHead = m_oCommMgmt.getMSGHead(32718, '\u0bc2',
                (byte) 5);
        m_oCommMgmt.sendSynMsgToDm(l_msgHead, oGetResourceInfoReq, oAsnPerfResourceListResp);
        ArrayList<StResource> resList = getSTResourceList(oAsnPerfResourceListResp);

        DebugTracer.trace(1, 
        		this.getClass().getName(), "ResourceInfoController getStResourceFromResourceId()",
                "Exit getStResourceFromResourceId()");

        return resList;
    }
    
    /**
     * This method query the SM for the resource which is passed in the list example OS resource.
     * 
     * @param oResIdList
     *            The resource for which we need the information.
     * @param iResTypeId
     *            Resource Type ID for which we query
     * @return Return of Resource information list for that particular resource.
     * 
     * @throws PerfException
     *             Exception of getting the resourcesdbaccess
     */
    public List<StResource> getResourceListFromResourceIdList(List<String> oResIdList, int iResTypeId)
            throws PerfException {
        // Works like getStResourceListFromResourceIdList, except that the ids arrive as plain
        // strings instead of ResIdTypeIdInfo objects.
        DebugTracer.trace(1,
        		this.getClass().getName(),"ResourceInfoController getStResourceFromResourceId()",
                "Enter getStResourceFromResourceId()");
          
        AsnGetResourceInfoReq oGetResourceInfoReq = new AsnGetResourceInfoReq();
        oGetResourceInfoReq.setResourceTypeId(BigInteger.valueOf(iResTypeId));
        AsnResIdListReq oAsnResourceId = new AsnResIdListReq();
        for (String strResId : oResIdList) {
            oAsnResourceId.add(PMSUtil.stringConvertBytes(strResId));
        }
        oGetResourceInfoReq.setResourceIdList(oAsnResourceId);
        AsnPerfResourceListResp oAsnPerfResourceListResp = new AsnPerfResourceListResp();
        MSGHead l_msgHead = m_oCommMgmt.getMSGHead(32718, '\u0bc2',
                (byte) 5);
        m_oCommMgmt.sendSynMsgToDm(l_msgHead, oGetResourceInfoReq, oAsnPerfResourceListResp);
        ArrayList<StResource> resList = getSTResourceList(oAsnPerfResourceListResp);
        DebugTracer.trace(1, 
        		this.getClass().getName(), "ResourceInfoController getStResourceFromResourceId()",
                "Exit getStResourceFromResourceId()");

        return resList;
    }

    /**
     * This methods destroy the controller.
     */
    @Override
    public void setToNULL() {
        // After this call the instance has no communication manager and must not be used for
        // further queries. getInstance will build a new one.
        m_oCommMgmt = null;
        setNull();
    }

    /**
     * This will query the resource ID and resource type ID for each of the given logic IDs.
     * 
     * @param iLogicIdList
     * @return map of logic ID to resource information
     * @throws PerfException
     */
    public Map<Integer, ResIdTypeIdInfo> getResLogicIdMapByLogicIdList(List<Integer> iLogicIdList)
            throws PerfException {
        // iLogicIdList must not be null, since it is traced before any other use.
        DebugTracer.trace(1,
        		this.getClass().getName(), "getResLogicIdMapByLogicIdList", iLogicIdList.toString());
        Map<Integer, ResIdTypeIdInfo> resLogicIdMap = new HashMap<Integer, ResIdTypeIdInfo>();
        
        AsnGetResIdReq oAsnGetResIdReq = new  AsnGetResIdReq();
        AsnLogicIdList oAsnLogicIdList = new AsnLogicIdList();
        for (Integer iLogicId : iLogicIdList) {
          oAsnLogicIdList.add(BigInteger.valueOf(iLogicId));
        }
        oAsnGetResIdReq.setLogicIdLst(oAsnLogicIdList);
        AsnGetLogicIdResp oAsnGetResIdResp = new AsnGetLogicIdResp();
        // The message head here differs from the one used by the resource queries. The reply
        // carries an error response that is checked before its map is read.
        m_oCommMgmt.sendSynMsgToDm(
          m_oCommMgmt.getMSGHead(33210, '\u0bc2',
          (byte) 3),oAsnGetResIdReq, oAsnGetResIdResp);
        DebugTracer.trace(1,
        		this.getClass().getName(), "getResLogicIdMapByLogicIdList", oAsnGetResIdResp.toString());

        // Zero means success. A non-zero code is turned into its description, and that description
        // is then used as a resource key for the exception message.
        if (0 != oAsnGetResIdResp.getErrorResponse().getErrorCode().intValue()) {
            String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
            		oAsnGetResIdResp.getErrorResponse().getErrorCode());
            DebugTracer.trace(1,  this.getClass().getName(),
                    "getResLogicIdMapByLogicIdList", errorMsg);
            throw new PerfException(PerfResourceMgr.getInstance().getResString(errorMsg));
        }
        
        ResIdTypeIdInfo oResIdTypeIdInfo = null;
        
        // Each map entry becomes a ResIdTypeIdInfo keyed by its logic id. A logic id repeated in
        // the reply keeps its last entry, and requested ids missing from the reply are absent from
        // the map.
        for (Object obj : oAsnGetResIdResp
                .getLogidResIdMap().toArray()) {
            oResIdTypeIdInfo = new ResIdTypeIdInfo();
            oResIdTypeIdInfo.setStrResId(PMSUtil.bytesConvertString(((AsnLogicIdResIdMap) obj)
                    .getResIdTypeIdInfo().getStrResourceID()));
            oResIdTypeIdInfo.setIResTypeId(((AsnLogicIdResIdMap) obj)
                    .getResIdTypeIdInfo().getResTypeId().intValue());
            int iLogicId =  ((AsnLogicIdResIdMap) obj).getLogicId().intValue();
            resLogicIdMap.put(iLogicId, oResIdTypeIdInfo);
        }        
        DebugTracer.trace(1,
        		this.getClass().getName(), "getResLogicIdMapByResList"," - Exit");
        return resLogicIdMap;
    }

    /**
     * Method is used to check if device OS version is supported by client application or not.
     *
     * @param aJumpGetPMSDeviceVersionSupportedReq
     *            - Request object.
     *
     * @return - Response for request is device OS version is supported or not.
     *
     * @throws PerfException
     *             Exception while sending message to Datamanagement.
     */
    public GetPMSCapaReq checkIfDeviceVersionIsSupported(
            GetPMSCapaReq aJumpGetPMSDeviceVersionSupportedReq)
            throws PerfException {
        // Sends one capability item per requested main/sub type pair. It returns a new
        // GetPMSCapaReq that repeats the request's device fields with the support flags taken from
        // the reply.
        DebugTracer.trace(1,
        		this.getClass().getName(), "checkIfDeviceVersionIsSupported",
                "Enter checkIfDeviceVersionIsSupported");
        AsnGetPMSDeviceSupportedReqResp oRequest = new AsnGetPMSDeviceSupportedReqResp();
        AsnGetPMSDeviceSupportedReqResp oResponse = new AsnGetPMSDeviceSupportedReqResp();
        oRequest.setDeviceTypeID(BigInteger.valueOf(aJumpGetPMSDeviceVersionSupportedReq
                .getDeviceTypeID()));
        oRequest.setDeviceOSVersion(PMSUtil.stringConvertBytes(aJumpGetPMSDeviceVersionSupportedReq
                .getDeviceOSVersion()));
        oRequest.setDeviceVersionID(BigInteger.valueOf(aJumpGetPMSDeviceVersionSupportedReq
                .getDevVersionID()));
        oRequest.setTdtName(PMSUtil.stringConvertBytes(aJumpGetPMSDeviceVersionSupportedReq
                .getTdtName()));
        AsnIsMainTypeSubTypeSupportedList subTypeSupporteds = new AsnIsMainTypeSubTypeSupportedList();
        List<CapaItem> itemList = aJumpGetPMSDeviceVersionSupportedReq.getCapaItemList();
        for (int i = 0; i < itemList.size(); i++) {
            AsnIsMainTypeSubTypeSupported subTypeSupported = new AsnIsMainTypeSubTypeSupported();
            CapaItem capaItem = itemList.get(i);
            
            subTypeSupported.setSubType(
                    BigInteger.valueOf(capaItem.getSubType()));
            subTypeSupported.setMainType(
                    BigInteger.valueOf(capaItem.getMainType()));
            // Every item is sent marked unsupported; the flags in the reply decide the result.
            subTypeSupported.setSupported(false);
            subTypeSupporteds.add(subTypeSupported);
            
        }
        oRequest.setIsMainTypeSubTypeSupportedList(subTypeSupporteds);
        // A failed send is logged and returns null instead of throwing, so callers must handle
        // null. An error code in a reply that did arrive still throws below.
        try {
            m_oCommMgmt.sendSynMsgToDm(
                    m_oCommMgmt.getMSGHead(32613,
                            '\u0bc2', (byte) 5),
                    oRequest, oResponse);
        } catch (PerfException e) {
            DebugTracer.trace(1,
            		this.getClass().getName(), "checkIfInstanceExist",
                    "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            return null;
        }
        // Unlike the logic-id query, the error description itself becomes the exception message,
        // without a resource lookup.
        if (0 != oResponse.getOperResult().getErrorCode().intValue()) {
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc(
                    oResponse.getOperResult().getErrorCode());
            throw new PerfException(errorDesc);
        }
        // The device type, OS version, version id and name are copied from the request, not from
        // the reply.
        GetPMSCapaReq aJumpGetPMSDeviceVerSupportedResponse = new GetPMSCapaReq();
        aJumpGetPMSDeviceVerSupportedResponse.setDeviceOSVersion(aJumpGetPMSDeviceVersionSupportedReq
                .getDeviceOSVersion());
        aJumpGetPMSDeviceVerSupportedResponse.setDeviceTypeID(aJumpGetPMSDeviceVersionSupportedReq
                .getDeviceTypeID());
        aJumpGetPMSDeviceVerSupportedResponse.setDevVersionID(aJumpGetPMSDeviceVersionSupportedReq
                .getDevVersionID());
        aJumpGetPMSDeviceVerSupportedResponse.setTdtName(aJumpGetPMSDeviceVersionSupportedReq
                .getTdtName());
        
        List<CapaItem> oCapaItemList = new ArrayList<CapaItem>();
        
        AsnIsMainTypeSubTypeSupportedList supportedList = oResponse.getIsMainTypeSubTypeSupportedList();
        // The result's items are built from the reply list, so their count and order follow the
        // reply, not the request.
        for (int i = 0; i < supportedList.size(); i++) {
            CapaItem capaItem = new CapaItem();
            AsnIsMainTypeSubTypeSupported typeSubTypeSupported =supportedList.get(i);
            
            capaItem.setMainType(typeSubTypeSupported.getMainType().intValue());
            capaItem.setSubType(typeSubTypeSupported.getSubType().intValue());
            // The stored flag is the reply's isSupported value in either branch.
            capaItem.setSupported(typeSubTypeSupported.isSupported() ? true : typeSubTypeSupported
                    .isSupported());
            oCapaItemList.add(capaItem);
        }
        aJumpGetPMSDeviceVerSupportedResponse.setCapaItemList(oCapaItemList);
        DebugTracer.trace(1,
        		this.getClass().getName(), "checkIfDeviceVersionIsSupported",
                "Exiting checkIfDeviceVersionIsSupported");
        return aJumpGetPMSDeviceVerSupportedResponse;
    }
  
}
