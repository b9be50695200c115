/*
 * Client-side gateway that turns device and plugin queries into synchronous request/response
 * exchanges with the server through the shared communication manager. Each public query builds an
 * ASN request, sends it with a message head chosen per operation, and checks the numeric error
 * code in the response before mapping the response lists into DeviceInfo objects or a module name
 * string. A non-zero error code becomes a PerfException carrying that code and its description
 * from the error-code reader. One instance serves all callers and is created on the first
 * getInstance call. The last method reads a user setting only after confirming the server is
 * reachable.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnTDTPluginInfo;
import com.huawei.pmsutility.common.asngen.common.instance.AsngetTDTPluginInfoListReq;
import com.huawei.pmsutility.common.asngen.common.instance.AsngetTDTPluginInfoListResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnDeviceInfoDetails;
import com.huawei.pmsutility.common.asngen.common.resource.AsnDeviceInfoDetailsList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetDeviceInfoReq;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetDeviceInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnDevice;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnDeviceList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetSupportedNEListReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetSupportedNEListRsp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps no per-call state, only the communication manager reference, so the single instance can
 * serve every query.
 */
public class CommonController
{
    /**
     * Set once in the private constructor from the manager's own getInstance, so every request
     * goes through that shared channel.
     */
    private PerfCommunicateMgmt commMgmt = null;
    /**
     * Created by the first getInstance call and then reused; nothing in this class resets it.
     */
    private static CommonController commonControllerInst = null;

    /**
     * User setting value that turns the IP domain/subnet list on; any other value leaves it off.
     */
    private static final String DISPLAY_IP_DOMAIN_SUBNET_LIST = "1";
    
    private CommonController()
    {
        this.commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * This method is used to get the object instance
     * @return CommonController object
     */
    public static CommonController getInstance()
    {
        // The first call creates the instance, and later calls return that same object.
        if (null == commonControllerInst)
        {
            commonControllerInst = new CommonController();
        } // end of if(NULL==commonControllerInst)

        return commonControllerInst;
    } // end of method

    /**
     * This method is used to get list of DeviceInfo by Device ID List
     * @return List of DeviceInfo
     */
    public List<DeviceInfo> getDeviceInfoByDeviceIDList(List<Integer> deviceIDList) throws PerfException
    {
        final String methodName = "getDeviceInfoByDeviceIDList";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Enter");

        AsnGetDeviceInfoReq asnGetDeviceInfoReq = new AsnGetDeviceInfoReq();
        // Each Integer is widened to BigInteger for the request. A null list or a null element
        // throws NullPointerException here, outside the try below, so it reaches the caller as is
        // rather than as a PerfException.
        for (Integer integer : deviceIDList)
        {
            asnGetDeviceInfoReq.getDevIDList().add(BigInteger.valueOf(integer));
        }
        
        // The empty response is filled in by sendSynMsgToDm, and its fields are read only after
        // that call returns.
        AsnGetDeviceInfoResp asnGetDeviceInfoResp = new AsnGetDeviceInfoResp();
        try
        {
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u99c1', '\u0bc2', (byte) 5),
                    asnGetDeviceInfoReq, asnGetDeviceInfoResp);
            // The server's code arrives as a BigInteger and is narrowed to int; zero means
            // success, and any other value aborts the query before the response lists are read.
            final int errorCode = (int)(asnGetDeviceInfoResp).getErrorResponse().getErrorCode().longValue();
            if (errorCode != 0)
            {
                final String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnGetDeviceInfoResp.getErrorResponse().getErrorCode());
                String message = "Server Returning ErrorCode while getting device info by device id list: ErrorCode" + errorCode + "Error Msg :" + errorMsg;
                DebugTracer.trace(1, this.getClass().getName(), methodName, message);
                // This PerfException is caught by the first handler below, traced, and rethrown
                // unchanged, so the server's code and description reach the caller.
                throw new PerfException(errorCode, errorMsg);
            }
        }
        catch (final PerfException exp)
        {
            DebugTracer.trace(1, this.getClass().getName(), methodName, "exception happens");
            DebugTracer.trace(exp);
            throw exp;
        }
        catch (final Throwable exc)
        {
            DebugTracer.trace(1, this.getClass().getName(), methodName, "error happens");
            DebugTracer.trace(exc);
            throw new PerfException("FAILED_TO_INITIATE_TOPO_TREE");
        }
        finally
        {
            final String msg = "The Request device id list size:" + asnGetDeviceInfoReq.getDevIDList().size();
            DebugTracer.trace(1, this.getClass().getName(), methodName, msg);
        }

        // Built only after a zero error code; an empty device list in the response gives an empty
        // result, not null.
        ArrayList<DeviceInfo> devInfoList = new ArrayList<>(0);
        
        AsnDeviceInfoDetailsList asnDevlist = asnGetDeviceInfoResp.getDeviceInfoList();

        for (AsnDeviceInfoDetails asnDevinfo : asnDevlist)
        {
            final DeviceInfo devInfo = new DeviceInfo();
            // Numeric fields use BigInteger.intValue, which keeps only the low 32 bits; name and
            // IP are decoded from bytes by PMSUtil; the response order is kept.
            devInfo.setDeviceID(asnDevinfo.getDevID().intValue());
            devInfo.setDeviceTypeID(asnDevinfo.getDevTypeID().intValue());
            devInfo.setDevTypeVerID(asnDevinfo.getDevVerID().intValue());
            devInfo.setDeviceName(PMSUtil.bytesConvertString(asnDevinfo.getStrDevName()));
            devInfo.setDeviceIP(PMSUtil.bytesConvertString(asnDevinfo.getStrDevIP()));

            devInfoList.add(devInfo);
        }

        DebugTracer.trace(1, this.getClass().getName(), methodName, "Leaving getDeviceInfoByDeviceIDList");
        return devInfoList;
    }
    
    /**
     * This method is used to get Module name By ResourceType And TDTName
     * @throws PerfException
     */
    public String moduleNameByResTyANDTDTName(final int resouceTypeID, final String strTDTName) throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), CommonController.class.getSimpleName(), "Entry ModuleNameByResTyANDTDTName");
        AsnTDTPluginInfo asnTDTPluginInfo = new AsnTDTPluginInfo();

        // The request carries a single plugin entry holding the resource type and the TDT name
        // encoded to bytes.
        asnTDTPluginInfo.setResourceTypeId(BigInteger.valueOf(resouceTypeID));
        asnTDTPluginInfo.setTdtName(PMSUtil.stringConvertBytes(strTDTName));
        AsngetTDTPluginInfoListReq request = new AsngetTDTPluginInfoListReq();
        request.getTdtPluginInfoList().add(asnTDTPluginInfo);
        AsngetTDTPluginInfoListResp response = new AsngetTDTPluginInfoListResp();
        try
        {
            this.commMgmt.sendSynMsgToDm(this.commMgmt.getMSGHead('\u88d7', '\u0bc2',
                    (byte) 5), request, response);

            int errorCode = (int) response.getErrorResponse().getErrorCode().longValue();
            if (errorCode != 0)
            {
                String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(response.getErrorResponse().getErrorCode());
                DebugTracer.trace(1, CommonController.class.getSimpleName(), "ModuleNameByResTyANDTDTName",
                        "Server Returning ErrorCode while getting the module name by restype and TDT Name: ErrorCode" + errorCode + "Error Msg :" + l_errorMsg);
                throw new PerfException(errorCode, l_errorMsg);
            }
        }
        catch (PerfException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Other failures are wrapped using only their message text, and the caught exception
            // is not attached as a cause.
            throw new PerfException(e.getMessage());
        }
        finally
        {
            // Traces the full request after every attempt, whether it succeeded or failed.
            DebugTracer.trace(1, CommonController.class.getSimpleName(), "ModuleNameByResTyANDTDTName",
                    "PerfException in sending message to server while getting the module name by restype and TDT Name" + request.toString());
        }

        // Returned unchanged when no response entry matches, for example when the plugin list
        // comes back empty.
        String strModuleName = "WINDOW_JUMP_FROM_PMS";
        for (int i = 0; i < response.getTdtPluginInfoList().size(); i++)
        {
            AsnTDTPluginInfo tDTPluginInfo = response.getTdtPluginInfoList().get(i);
            // An entry counts only if both its resource type and its decoded TDT name equal the
            // inputs, and the first such entry wins; e.g. asking for type 12 and name "X", an
            // entry (12, "Y") is skipped and (12, "X") supplies the module name.
            if ((tDTPluginInfo.getResourceTypeId().intValue() == resouceTypeID) && (PMSUtil.bytesConvertString(tDTPluginInfo.getTdtName()).equals(strTDTName)))
            {
                strModuleName = PMSUtil.bytesConvertString(tDTPluginInfo.getWndJmpPMS());
                break;
            }
        }
        DebugTracer.trace(1, getClass().getName(), CommonController.class.getSimpleName(), "Leaving ModuleNameByResTyANDTDTName");
        return strModuleName;
    }

    /**
     * This method is used to get user supported nes
     * @throws PerfException
     */
    public Set<DeviceInfo> getUserSupportedNEs(List<DeviceInfo> topoDevicelist, int userID) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), CommonController.class.getSimpleName(), "Entry getUserSupportedNEs");
        // A null list is rejected before any server call, while an empty list is still sent to the
        // server.
        if (topoDevicelist == null)
        {
            throw new PerfException("FAILED_TO_INITIATE_TOPO_TREE");
        }
        // Only the ID and type ID of each topology device are sent, together with the user ID.
        final AsnDeviceList deviceList = this.generateDeviceInfo(topoDevicelist);
        AsnGetSupportedNEListReq asnGetSupportedListReq = this.generateAsnGetSupportedListReq(deviceList, userID);
        AsnGetSupportedNEListRsp asnGetSupportedListResp = new AsnGetSupportedNEListRsp();
        try
        {
            this.commMgmt.sendSynMsgToDm(
                    this.commMgmt.getMSGHead('\u88df', '\u0bc2', (byte) 5),
                    asnGetSupportedListReq, asnGetSupportedListResp);
            final int errorCode = (int) asnGetSupportedListResp.getErrorResponse().getErrorCode().longValue();
            if (errorCode != 0)
            {
                final String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnGetSupportedListResp.getErrorResponse().getErrorCode());
                final String traceMsg = "Server Returning ErrorCode while getting PMS Supported NEs : ErrorCode" + errorCode + "Error Msg :" + errorMsg;
                DebugTracer.trace(1, CommonController.class.getSimpleName(), "getUserSupportedNEs", traceMsg);

                throw new PerfException(errorCode, errorMsg);
            }
        }
        catch (PerfException exception)
        {
            // Trace the failure, then pass it on to the caller
            DebugTracer.trace(1, CommonController.class.getSimpleName(), "getUserSupportedNEs",
                    "Exception in sending message to server to get pms supported NEs");
            throw exception;
        }

        // Copies the helper's set into a new HashSet, which is the object returned to the caller.
        Set<DeviceInfo> supportedDevSet = new HashSet<>(10);
        supportedDevSet.addAll(this.generateDeviceSet(asnGetSupportedListResp));

        DebugTracer.trace(1, this.getClass().getName(), CommonController.class.getSimpleName(), "Leaving getUserSupportedNEs");
        return supportedDevSet;
    }

    /**
     * This is helper method to generate AsnGetSupportedNEListReq
     */
    private AsnGetSupportedNEListReq generateAsnGetSupportedListReq(AsnDeviceList deviceList, int userID)
    {
        // Wraps the device list and the user ID, widened to BigInteger, into one request.
        AsnGetSupportedNEListReq distack = new AsnGetSupportedNEListReq();
        distack.setDeviceList(deviceList);
        distack.setUserId(BigInteger.valueOf(userID));
        return distack;
    }

    /**
     * This method is used to generate AsnDeviceList
     */
    private AsnDeviceList generateDeviceInfo(List<DeviceInfo> topoDevicelist)
    {
        final AsnDeviceList deviceList = new AsnDeviceList();
        // Maps each DeviceInfo to an AsnDevice in list order; device name, IP and version are not
        // sent.
        deviceList.addAll(topoDevicelist.stream().map(deviceInfo -> {
            AsnDevice devInfo = new AsnDevice();
            devInfo.setNeID(BigInteger.valueOf(deviceInfo.getDeviceID()));
            devInfo.setNeTypeID(BigInteger.valueOf(deviceInfo.getDeviceTypeID()));
            return devInfo;
        }).collect(Collectors.toList()));
        return deviceList;
    }

    /**
     * This method is used to generate SupportiveDevice DeviceInfo Set
     */
    private Set<DeviceInfo> generateDeviceSet(AsnGetSupportedNEListRsp asnGetSupportedListResp)
    {
        int capicity = 10;
        Set<DeviceInfo> supportedDevSet = new HashSet<>(capicity);
        AsnDeviceList asnDevlist = asnGetSupportedListResp.getDeviceList();
        
        // Each returned NE becomes a DeviceInfo with only the ID and type ID set, so name and IP
        // stay unset. Entries that DeviceInfo's equals treats as the same collapse into one set
        // element.
        supportedDevSet.addAll(asnDevlist.stream()
        .map(info -> {
            final DeviceInfo devInfo = new DeviceInfo();
            devInfo.setDeviceID(info.getNeID().intValue());
            devInfo.setDeviceTypeID(info.getNeTypeID().intValue());
            return devInfo;
        }).collect(Collectors.toSet()));
        return supportedDevSet;
    }
    
    /**
     * This method is used to check whether to display Ip address Domain or Subnet
     * list 
     */
    public boolean isDisplayIpDomainSubnetList()
    {
        DebugTracer.trace(1, "ResourceViewFactory", "isDisplayIpDomainSubnetList", "Enter isDisplayIpDomainSubnetList");
        
        boolean isDisplayIpDomainSubnetList = false;
        
        String isDisplayIpDomainSubnetListStatus = "";
        try
        {
            // If the server check fails, the failure is traced and the method returns false
            // without reading the user setting.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch (PerfException exp)
        {
            DebugTracer.trace(exp);
            return isDisplayIpDomainSubnetList;
        }

        isDisplayIpDomainSubnetListStatus = UserCfgUtil.getUserCfgValue("IS_DISPLAY_IPDOMAIN_SUBNET_LIST");
        // Only an exact match with the constant turns the list on; any other stored value returns
        // false.
        if (isDisplayIpDomainSubnetListStatus.equals(DISPLAY_IP_DOMAIN_SUBNET_LIST))
        {
            isDisplayIpDomainSubnetList = true;
        }
        
        DebugTracer.trace(1, "ResourceViewFactory", "isDisplayIpDomainSubnetList", "Exit-isDisplayIpDomainSubnetList");
        
        return isDisplayIpDomainSubnetList;
    }
}
