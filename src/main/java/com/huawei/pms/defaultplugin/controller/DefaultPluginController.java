package com.huawei.pms.defaultplugin.controller;

import com.huawei.pms.common.asngen.defaultplugin.AsnDevIDLst;
import com.huawei.pms.common.asngen.defaultplugin.AsnDevInfo;
import com.huawei.pms.common.asngen.defaultplugin.AsnDevInfoList;
import com.huawei.pms.common.asngen.defaultplugin.AsnDevInfoReq;
import com.huawei.pms.common.asngen.defaultplugin.AsnDevInfoResponse;
import com.huawei.pms.common.asngen.defaultplugin.AsnDevInfoResponseList;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.defaultplugin.view.DefaultPluginCommonUtil;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnDevIdResponse;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetDevIdByIpAddress;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResTypeList;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoReq;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is to retrieve device & resource info from PMS server using
 * PerfCommunicateMgmt class
 * 
 *
 */
public class DefaultPluginController implements IPMSObjectDeallocator
{
    /**
     * Command code for every request sent through sendRequest, which always pairs it with task ID
     * 5.
     */
    private static final int          GET_RESOUCELIST_ID = 32400;

    /**
     * Holds the max member count from the most recent multi-device getResourceInfoList call. That
     * call resets it to 0 first, so it stays 0 if the call throws.
     */
    private int                       iMaxResourceNo;

    /**
     * singleton instance
     */
    private static volatile DefaultPluginController oInstance         = null;
    
    private PerfCommunicateMgmt       m_oCommMgmt                     = null;
    
    private PluginControllerUtil      oPluginUtil                     = null;

    /**
     * Caches the communicator and util singletons. setToNULL clears both, so this instance cannot
     * send after that.
     */
    private DefaultPluginController()
    {
        m_oCommMgmt = PerfCommunicateMgmt.getInstance();
        oPluginUtil = PluginControllerUtil.getInstance();
    }

    /**
     * This method is to get the instance of the class in singleton manner
     * 
     * @return DefaultPluginController instance
     */
    public static synchronized DefaultPluginController getInstance()
    {
        // The check and the creation run under the class lock. Only one instance is created and
        // registered with the destructor until setNull clears it.
        if (null == oInstance)
        {
            oInstance = new DefaultPluginController();
            
            // register the controller object with the object destructor
            PMSObjectDestructor.getInstance().addObjectToDestructor(oInstance);
        }
        return oInstance;
    }

    /**
     * Uses the same class lock as getInstance. The next getInstance after this builds and
     * registers a fresh instance.
     */
    private static synchronized void setNull()
    {
        oInstance = null;
    }

    /**
     * This method is to get the NE information list from the PMS server
     * 
     * @param iUseId user id of MicroView
     * @param oResMainTypeSubType list of restypes for which the NE info is needed
     * @param iResTypeID resource type id
     * @param iCmdCode command code that needs to be mapped for getting TDT info
     * @return List ArrayList of TopoNEInfo objects
     * @exception PluginException if any error occurs
     */
    
    public List<TopoNeInfo> getNEInfoList(int iUseId, List<StResType> oResMainTypeSubType, int iResTypeID, int iCmdCode) throws PluginException
    {
        DebugTracer.trace(1, this.getClass().getName(), "DefaultPluginController", "Enter getNEInfoList");
        AsnGetTDTResInfoReq oAsnResReq = oPluginUtil.getAsnGetTDTResInfoReq(iUseId, oResMainTypeSubType, iResTypeID);
        AsnDevInfoResponseList oAsnDeviceInfoResp = new AsnDevInfoResponseList();
        // The task ID is cast to byte in the message head, so only the low 8 bits travel. For
        // example, 300 becomes 44.
        int iTaskID = PMSUtil.getTaskId(iCmdCode);
        try
        {
        	m_oCommMgmt.sendSynMsgToDm(m_oCommMgmt.getMSGHead(iCmdCode, '\u0bc2',
                    (byte) iTaskID), oAsnResReq, oAsnDeviceInfoResp);
		}
		catch (PerfException e)
		{
		    DebugTracer.trace(1, this.getClass().getName(), "getNEInfoList", "DefaultPluginController");
		    throw new PluginException(e.getMessage());
		}
        catch (Throwable e)
        {
            DebugTracer.trace(e);
            throw new PluginException(PerfResourceMgr.getInstance().getResString("ErrorInGettingTemplateInfo"));
        }
        
        Iterator<?> oItr = oAsnDeviceInfoResp.iterator();
        // An empty list is returned when the response holds no devices.
        ArrayList<TopoNeInfo> oDeviceInfoList = new ArrayList<TopoNeInfo>(1);

        while(oItr.hasNext())
        {
            AsnDevInfoResponse oDevRes = (AsnDevInfoResponse)oItr.next();
            AsnDevInfoList oAsnDeviceInfoList = oDevRes.getDeviceInfoList();
            Iterator<?> oDevItr = oAsnDeviceInfoList.iterator();
            while(oDevItr.hasNext())
            {
                AsnDevInfo oAsnDeviceInfo = (AsnDevInfo)oDevItr.next();
                // intValue keeps only the low 32 bits of the BigInteger, so larger IDs wrap.
                int iDeviceID = oAsnDeviceInfo.getDeviceID().intValue();
                String strDeviceName = PMSUtil.bytesConvertString(oAsnDeviceInfo.getDeviceName());
                String strDeviceIP = PMSUtil.bytesConvertString(oAsnDeviceInfo.getDeviceIPAddr());
                // Entries with device ID 0 are left out of the result.
                if(0 == iDeviceID)
                {
                    continue;
                }
                TopoNeInfo oDeviceInfo = new TopoNeInfo();
                oDeviceInfo.setNeId(iDeviceID);
                oDeviceInfo.setNeName(strDeviceName);
                oDeviceInfo.setNEIP(strDeviceIP);
                // A missing container ID is stored as -1.
                if(oAsnDeviceInfo.getContainerID() != null)
                oDeviceInfo.setContainerId(oAsnDeviceInfo.getContainerID().intValue());
                else
                	oDeviceInfo.setContainerId(-1);
                
                oDeviceInfoList.add(oDeviceInfo);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "DefaultPluginController", "Exit getNEInfoList");
        return oDeviceInfoList;
    }

    /**
     * This method is to get the resource information list from the PMS server
     * 
     * @param aUseId user id
     * @param a_DeviceID device id to get resourceinfo
     * @param resMainTypeSubType resource types
     * @param aResTypeID resource type id
     * @return resource ArrayList of StResource objects
     * @throws PluginException if any error occurs
     */
    
    public List<StResource> getResourceInfoList(int aUseId,
            int a_DeviceID, List<StResType> resMainTypeSubType, int aResTypeID) throws PluginException
    {
        DebugTracer.trace(1, this.getClass().getName(), "DefaultPluginController", "Enter getResourceInfoList");

        //To fetch information from DMU we have to give ne info
        AsnDevInfoReq l_AsnGetResourceInfo = new AsnDevInfoReq();
        AsnDevIDLst l_AsnDevIDList = new AsnDevIDLst();
        l_AsnDevIDList.add(BigInteger.valueOf(a_DeviceID));
        l_AsnGetResourceInfo.setDeviceIDLst(l_AsnDevIDList);

        l_AsnGetResourceInfo.setUseID(BigInteger.valueOf(aUseId));
        
        AsnTDTResTypeList l_asnResList = oPluginUtil.getTDTResTypeList(resMainTypeSubType,aResTypeID);
        l_AsnGetResourceInfo.setResType(l_asnResList);

        AsnGetTDTResInfoResponse l_AsnResourceInfoResp = new AsnGetTDTResInfoResponse();
        // A PluginException from sendRequest already carries the server error code and is rethrown
        // unchanged. Other exceptions become a message without a code.
        try
        {
            sendRequest(l_AsnGetResourceInfo, l_AsnResourceInfoResp);
        }
        catch (PluginException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoVector", "DefaultPluginController");                        
            throw e;
        }
        catch (Exception e)
        {
            DebugTracer.trace(e);                
            throw new PluginException(PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
        }

        ArrayList<StResource> l_ResourceInfoList = oPluginUtil.getResListByAsn(l_AsnResourceInfoResp);

        DebugTracer.trace(1, this.getClass().getName(), "DefaultPluginController", "Exit getResourceInfoList");

        return l_ResourceInfoList;
    }

    /**
     * Any non-zero server error code is a failure here. This includes codes that the multi-device
     * getResourceInfoList treats as partial success.
     */
    private void sendRequest(AsnDevInfoReq l_AsnGetResourceInfo,
            AsnGetTDTResInfoResponse l_AsnResourceInfoResp) throws PerfException, PluginException 
    {
        m_oCommMgmt.sendSynMsgToDm(m_oCommMgmt.getMSGHead(GET_RESOUCELIST_ID, '\u0bc2', (byte) 5), l_AsnGetResourceInfo,
            l_AsnResourceInfoResp);
        if(l_AsnResourceInfoResp.getErrorResponse().getErrorCode().intValue() != 0)
        {
            throw new PluginException(l_AsnResourceInfoResp.getErrorResponse().getErrorCode().intValue(), 
                    PluginResourceMgr.getInstance().getResString("getResourceInfoVector"));
        }
    }

    /**
     * Get the resource list for the given devices. 
     *
     * @param aUseId login user ID
     * @param oDeviceIDList the list of devices
     * @param oResMainTypeSubType the list of main type resource id
     * @param iResTypeID the resource type
     * @param oFilterList the list of plugin filters
     * @param oPluginResourceInfoRecv the receiver
     * @param iCommandCode the message command code
     * @return ArrayList the return array list of StResource 
     * @throws PluginException plugin exception
     */
    public ArrayList<StResource> getResourceInfoList(int aUseId, 
            List<Integer> oDeviceIDList, 
            List<StResType> oResMainTypeSubType,
            int iResTypeID, 
            PluginNameAndValueList oFilterList,
            PluginResourceInfoRecv oPluginResourceInfoRecv,
            int iCommandCode) throws PluginException
    {
        DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList", "Enter getResourceInfoList");

        // Checked before the listener is registered, because the failure paths below call
        // removeListener on this receiver.
        if (null == oPluginResourceInfoRecv)
        {
            DebugTracer.trace(3, this.getClass().getName(),
                    "getResourceInfoList", "Exit getResourceInfoList for input invalid");
            throw new PluginException(-1, PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
        }
        //To fetch information from DMU we have to device ne info
        AsnDevInfoReq oAsnGetResourceInfo = new AsnDevInfoReq();
        AsnDevIDLst oAsnDevIDList = new AsnDevIDLst();
        // oDeviceIDList must not be null, and a null element fails when unboxed. An empty list
        // sends a request with no device IDs.
        int iDeviceIDListSize = oDeviceIDList.size();
        
        for (int i = 0; i < iDeviceIDListSize; i++)
        {
            oAsnDevIDList.add(BigInteger.valueOf(
                    oDeviceIDList.get(i)));
        }
        oAsnGetResourceInfo.setUseID(BigInteger.valueOf(aUseId));
        AsnTDTResTypeList oAsnResList = oPluginUtil.getTDTResTypeList(oResMainTypeSubType,iResTypeID);
        oAsnGetResourceInfo.setResType(oAsnResList);
        oAsnGetResourceInfo.setDeviceIDLst(oAsnDevIDList);
        // Without filters no filter list is set. SUBMAP_NAME entries are always dropped by
        // getNameValueAsn.
        if (null != oFilterList)
        {
            AsnPMSNameAndValueStringList oAsnNameValueList = getNameValueAsn(oFilterList);
            oAsnGetResourceInfo.setFilterList(oAsnNameValueList);
        }
        // adds the listener to the list
        m_oCommMgmt.addMessageListener(iCommandCode, oPluginResourceInfoRecv);
        AsnGetTDTResInfoResponse oAsnResourceInfoResp = new AsnGetTDTResInfoResponse();
        // Reset before sending, so a failed request leaves 0 rather than the previous call's
        // count.
        iMaxResourceNo = 0;
        // Getting the taskId using message code
        int iTaskID = PMSUtil.getTaskId(iCommandCode);
        try
        {
            m_oCommMgmt.sendSynMsgToDm(m_oCommMgmt.getMSGHead(iCommandCode, '\u0bc2',
                    (byte) iTaskID), oAsnGetResourceInfo, oAsnResourceInfoResp);
            // This error code counts as partial success. Processing continues and the receiver is
            // flagged.
            if(oAsnResourceInfoResp.getErrorResponse().getErrorCode().intValue() == 956303929)
            {
                DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoVector", PluginResourceMgr.getInstance().getResString("PartialFailedInitResInfo"));
                oPluginResourceInfoRecv.setPartialSuccess(true);
            }
            else if(oAsnResourceInfoResp.getErrorResponse().getErrorCode().intValue() != 0)
            {
                DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoVector", "DefaultPluginController");
                if(oAsnResourceInfoResp.getResourceInfoList().isEmpty() && oAsnResourceInfoResp.isFinalNotification())
                {
                    // The listener is removed before throwing, so a failed request leaves no
                    // receiver registered for this command code.
                    oPluginResourceInfoRecv.removeListener();
                    throw new PluginException(oAsnResourceInfoResp.getErrorResponse().getErrorCode().intValue(), PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
                }
                else
                {
                    oPluginResourceInfoRecv.setPartialSuccess(true);
                }
            }
        }
        catch (PerfException e)
        {
            // On a communication failure the listener is removed and the PerfException error code
            // is kept in the PluginException.
            oPluginResourceInfoRecv.removeListener();
            DebugTracer.trace(e);
            throw new PluginException(e.getErrorCode(), PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
        }

        // Reached only after success or partial success.
        iMaxResourceNo = oAsnResourceInfoResp.getMaxMemberCount().intValue();
        ArrayList<StResource> oResourceInfoList = null;
        oResourceInfoList = oPluginUtil.getResListByAsn(oAsnResourceInfoResp);
        // The sync response is marked as processed before the final flag is set. The final flag is
        // set only when the server marks this response as the last one.
        oPluginResourceInfoRecv.setIsSyncResponseProcessed(true);
        //If this is the last response, we can send the notification now itself
        if(oAsnResourceInfoResp.isFinalNotification())
        {
            oPluginResourceInfoRecv.setFinalNotification(true);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList", "Exit getResourceInfoList with size "+oResourceInfoList.size());

        return oResourceInfoList;
    }
    
    
    /**
     * @return Returns the maximum resource number.
     */
    
    public int getMaxResourceNo()
    {
        // Value from the last multi-device getResourceInfoList call, or 0 if that call failed.
        return iMaxResourceNo;
    }
    /**
     * @param iMaxResourceNo The maximum resource number to set.
     */
    
    public void setMaxResourceNo(int iMaxResourceNo)
    {
        this.iMaxResourceNo = iMaxResourceNo;
    }
    
    /**
     * This method is called to convert the plugin name value list to
     * asnNameValue list
     * @param aFilterList the plugin filter list
     * @return the asn name value list, without the submap name entries
     */
    
    public AsnPMSNameAndValueStringList getNameValueAsn(
            PluginNameAndValueList aFilterList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "getNameValueAsn", "Entering getNameValueAsn");    
        AsnPMSNameAndValueStringList l_asnNameValueList = new AsnPMSNameAndValueStringList();

        // A null or empty filter list yields an empty ASN list, never null.
        if ((null != aFilterList)
                && (0 != aFilterList
                        .getNameValueList().size()))
        {
            ArrayList<PluginNameAndValue> l_nameValueList = aFilterList
                    .getNameValueList();
            PluginNameAndValue l_nameValue = null;
            AsnPMSNameAndValueString l_asnNameValue = null;
            int l_nameValueListSize = l_nameValueList.size();

            for (int i = 0; i < l_nameValueListSize; i++)
            {
                l_nameValue = l_nameValueList.get(i);
                
                // SUBMAP_NAME is matched case-insensitively, and such entries are not sent.
                // Putting the constant first means a null column name does not throw here.
                if (!"SUBMAP_NAME".equalsIgnoreCase(l_nameValue.getPluginColumnName()))
                {
                    l_asnNameValue = new AsnPMSNameAndValueString();

                    l_asnNameValue.setName(PMSUtil.stringConvertBytes(l_nameValue
                            .getPluginColumnName()));

                    l_asnNameValue.setValue(PMSUtil.stringConvertBytes(l_nameValue
                            .getPluginColumnValue()));

                    l_asnNameValueList.add(l_asnNameValue);
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getNameValueAsn", "Exiting getNameValueAsn");    
        return l_asnNameValueList;
    }
    
    
    /**
     * Get Device ID with Device IP Address
     * @param strIP device IP address
     * @return iDeviceId the device id, 0 if it could not be fetched
     */
    public int getDevIdFromServer(String strIP)
    {
        AsnGetDevIdByIpAddress oAsnGetDevID = new AsnGetDevIdByIpAddress();
        oAsnGetDevID.setStrDevIP(PMSUtil.stringConvertBytes(strIP));
        
        AsnDevIdResponse oResponse = new AsnDevIdResponse();
        // 0 means no ID was obtained. It is returned both on a communication failure and on a
        // non-zero server error code.
        int iDeviceId = 0;
        try
        {
            // Task ID 5, the same as sendRequest.
            m_oCommMgmt.sendSynMsgToDm(m_oCommMgmt.getMSGHead('\u7f25', '\u0bc2', (byte) 5), oAsnGetDevID, oResponse);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getDevIdFromServer", "DefaultPluginController");
            DebugTracer.trace(e);
            return 0;
        }
        
        if(oResponse.getErrorResponse().getErrorCode().intValue() != 0)
        {
            iDeviceId = 0;
        }
        else
        {
            iDeviceId = oResponse.getDevId().intValue();
        }
        return iDeviceId;
    }
    
    
    /**
     * fetch the device monitor status .
     * 
     * @param neList the NEs whose monitor status is to be set
     * @param resMainSubType resource types
     * @param resTypeId resource type id
     * @return the given NE list with the monitor status set
     * @throws PluginException if the status cannot be fetched
     */
    
    public List<TopoNeInfo> getMonitorStatusFromServer(List<TopoNeInfo> neList, List<StResType> resMainSubType,
            int resTypeId) throws PluginException
    {
        DebugTracer.trace(1, this.getClass().getName(), "DefaultPluginController",
                "Enter getMonitorStatusFromServer");
        
        // To fetch information from DMU we have to give ne info
        AsnDevInfoReq asnDevInfoReq = new AsnDevInfoReq();
        AsnDevIDLst asnDevIDList = new AsnDevIDLst();
        // One device ID per NE, in list order. neList must not be null.
        neList.forEach(ne -> asnDevIDList.add(BigInteger.valueOf(ne.getNeId())));
        asnDevInfoReq.setDeviceIDLst(asnDevIDList);
        asnDevInfoReq.setUseID(BigInteger.valueOf(CommonUtility.getUserId()));
        AsnTDTResTypeList asnTDTResTypeList = oPluginUtil.getTDTResTypeList(resMainSubType, resTypeId);
        asnDevInfoReq.setResType(asnTDTResTypeList);
        asnDevInfoReq.setResStyle(BigInteger.valueOf(7L));

        AsnGetTDTResInfoResponse asnResourceInfoResp = new AsnGetTDTResInfoResponse();
        try
        {
            sendRequest(asnDevInfoReq, asnResourceInfoResp);
        }
        catch (PluginException | PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getMonitorStatusFromServer",
                    "failed to  get Monitor Status From Server ");
            throw new PluginException(PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
        }
        for (AsnTDTResInfo asnTDTResInfo : asnResourceInfoResp.getResourceInfoList())
        {
            int neId = asnTDTResInfo.getNeID().intValue();
            // A missing monitored flag is converted as 0.
            int monitored = 0;
            if (null != asnTDTResInfo.getIsMonitored())
                monitored = asnTDTResInfo.getIsMonitored().getValue();
            // Copied into an effectively final local so the lambda below can capture it.
            int finalIsMonitored = monitored;
            // Every NE with a matching ID is updated, so duplicates all get the status. NEs absent
            // from the response keep their current status. The given list is changed in place and
            // returned.
            neList.forEach(ne -> {
                if (ne.getNeId() == neId)
                    ne.setMonitorStatus(DefaultPluginCommonUtil.convertMonitorStatus(String.valueOf(finalIsMonitored)));
            });
        }
        DebugTracer.trace(1, this.getClass().getName(), "DefaultPluginController",
                "Exit getMonitorStatusFromServer");
        return neList;
    }

	public void setToNULL()
    {
        // Clears the singleton first, so a later getInstance creates a new controller instead of
        // returning this one.
        setNull();
        
        m_oCommMgmt = null;
        oPluginUtil = null;
    }
}
