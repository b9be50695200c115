/*
 * Receives server messages for monitor configuration, decodes their ASN.1 payload through the
 * shared PerfCommunicateMgmt, and hands the result to whichever listeners are registered.
 * processMessage picks a handler by command code. KPI color updates refresh the KPIColorInfo
 * cache. Unmonitor-resource operations go to an IUnMonitorResourceOperationListener, and save
 * responses and progress notifications go to one InstanceProgressListener. Each listener slot
 * holds a single object, so registering a listener replaces the previous one. When a release lock
 * is set, a progress notification that reaches 100 releases it through LockOperationUtil.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.topoviewmanagement.view.IUnMonitorResourceOperationListener;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnColorCfg;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnColorCfgLst;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnKPIColorCfg;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnKPIColorCfgLst;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnSetKPIIndiColCfgReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnUnMonitorResourceOperations;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.KPIColorInfo;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * receiver class to get the response information for progress data response from server.
 * To get the progress for instance status information, 
 * To decode the data and for processing the message
 * Update the decoded to UI
 */

public class InstanceProgressRecv extends AbstractLiteReceiver {

    /**
     * Holds the most recent VPN member response decoded for a LinkAndSLAPanel listener; each such
     * message replaces it with a new object.
     */
    AsnGetVpnMemberInfoResp oAsnGetVpnMemberInfoResp = null;

    /**
     * Holds the most recent progress notification decoded for any listener that is not a
     * LinkAndSLAPanel, including no listener at all; each message replaces it.
     */
    AsnInstanceProgressNotification oProgressInfo = null;

    private PerfCommunicateMgmt oCommMgmt = PerfCommunicateMgmt.getInstance();

    private InstanceProgressListener oInstanceProgressListener;

    private IUnMonitorResourceOperationListener oUnmonitorOprListener;
    
	/**
	 * Set from outside through setReleaseLockInfo; while it is null, progress messages never
	 * release a lock.
	 */
	private LockOperationInfo releaseLockInfo = null;

    /**
     * Dispatches the received message to its handler by command code.
     * 
     * @param oPacketExt 
     */

    protected void processMessage(MSGPacketExt oPacketExt) {
        DebugTracer.trace(1, getClass().getName(), "processMessage", "enter processMessage");
        DebugTracer.trace(1, getClass().getName(), "onReceiveSaveResourceInfo",
                "Message Received from Server for save");
        // Only a PerfException is caught and traced here. Runtime exceptions, such as a
        // NumberFormatException from the color text parsing, leave this method.
        try {
            switch (oPacketExt.mheader.cmdCode) {
            case 35041:
                updateIndicatorColoMap(oPacketExt);
                break;

            // Code 35018 feeds the same bytes to two decoders, first as an unmonitor operation and
            // then as a progress notification. If the first decode throws, the second never runs.
            case 35018:
                handleUnmonitorResOperation(oPacketExt);
                handleInstanceProgressNotification(oPacketExt);
                break;
            case 35033:
            case 35034:
                handSaveResourceInstanceInfoData(oPacketExt);
                break;
            // Every other code is treated as a progress notification, including 32304 and 32306,
            // which are checked later for lock release.
            default:
                handleInstanceProgressNotification(oPacketExt);
                break;
            }
        } catch (PerfException ex) {
            DebugTracer.trace(1, getClass().getName(), "processMessage",
                    "decode failed in message from server in processMessage");
        }
        DebugTracer.trace(1, getClass().getName(), "processMessage", "exit processMessage");
    }

    /**
     * Decodes an unmonitored resource operation and forwards it to the unmonitor listener.
     * 
     * @param oPacketExt
     * @throws PerfException
     */

    private void handleUnmonitorResOperation(MSGPacketExt oPacketExt) throws PerfException {
        byte[] oReceivedData = oPacketExt.getData();
        // A null or empty payload is ignored silently and nothing is decoded.
        if (null != oReceivedData && 0 != oReceivedData.length) {
            AsnUnMonitorResourceOperations oQueryResp = new AsnUnMonitorResourceOperations();

            oCommMgmt.decodeAsn1Data(oQueryResp, oReceivedData);
            // The payload is decoded even when no listener is registered, and the result is then
            // dropped.
            if (null != oUnmonitorOprListener) {
                // Only operation types 0 and 1 reach the listener; any other value matches no case
                // and is dropped.
                int iOprType = oQueryResp.getOperationType().getValue();
                int resType = oQueryResp.getResourceTypeID().intValue();
                List<StResource> oResList = CommonUtility.getResourceFromAsnResourceList(oQueryResp.getLstResourceInfo());
                boolean isFinished = oQueryResp.isFinish();

                // 0: add, 1: delete
                switch (iOprType) {
                case 0:
                    oUnmonitorOprListener.addResource(resType, oResList, isFinished);
                    break;
                case 1:
                    oUnmonitorOprListener.deleteResourc(resType, oResList, isFinished);
                    break;
                }
            }

        }
    }

    /**
     * Decodes the save response and forwards it to the progress listener.
     * 
     * @param oPacketExt
     * @throws PerfException
     */

    private void handSaveResourceInstanceInfoData(MSGPacketExt oPacketExt) throws PerfException {

        byte[] oReceivedData = oPacketExt.getData();

        if (null != oReceivedData && 0 != oReceivedData.length) {
            AsnTableCommonQueryResp oQueryResp = new AsnTableCommonQueryResp();

            oCommMgmt.decodeAsn1Data(oQueryResp, oReceivedData);

            // Without a registered listener the decoded save response is discarded.
            if (null != oInstanceProgressListener) {
                oInstanceProgressListener.onReceiveSaveResourceInfo(oQueryResp);
            }
        }

    }

    /**
     * To decode the data and for processing the message
     * Update the decoded to UI
     * @param oPacketExt 
     
     * @throws PerfException
     */

    private void handleInstanceProgressNotification(MSGPacketExt oPacketExt) throws PerfException {

        byte[] oReceivedData = oPacketExt.getData();

        if (null != oReceivedData && 0 != oReceivedData.length) {
            // The listener's concrete type picks the decoder. A LinkAndSLAPanel gets a VPN member
            // response; anything else, including null, gets a progress notification. With a null
            // listener the notification is still decoded and stored in oProgressInfo but not
            // delivered.
            if (oInstanceProgressListener instanceof LinkAndSLAPanel) {
                oAsnGetVpnMemberInfoResp = new AsnGetVpnMemberInfoResp();
                oCommMgmt.decodeAsn1Data(oAsnGetVpnMemberInfoResp, oReceivedData);
                oInstanceProgressListener.onReceiveLinkResp(oAsnGetVpnMemberInfoResp);
            } else
            {
                oProgressInfo = new AsnInstanceProgressNotification();

                oCommMgmt.decodeAsn1Data(oProgressInfo, oReceivedData);
                if (null != oInstanceProgressListener)
                {
                    oInstanceProgressListener.onReceiveProgressData(oProgressInfo);
                    if(null != releaseLockInfo){
                    	// progress stays 0 unless the command code and payload below set it, and
                    	// only an exact 100 releases the lock. Example: code 32304 with aggregate
                    	// progress 100 releases. Code 32306 with progress 100 but a non-empty
                    	// instance ID list leaves 0 and keeps the lock. Code 35018 never releases.
                    	int progress = 0;
                    	 if (32306 == oPacketExt.mheader.cmdCode) {
                             if (null != oProgressInfo.getProgress()
                                 && oProgressInfo.getInstanceIDresIDList().size() == 0) {
                            	 progress = oProgressInfo.getProgress().intValue();
                             }
                         } else if (32304 == oPacketExt.mheader.cmdCode) {
                        	 if (null != oProgressInfo.getAggProgress()) {
                            	 progress = oProgressInfo.getAggProgress().intValue();
                             }
                         }
                    	 if(100 == progress){
                    		 // The lock is released after the listener has seen the notification.
                    		 // releaseLockInfo is not cleared here, so a later message at 100
                    		 // calls getOrReleaseLock again with the same info.
                    		 LockOperationUtil.getOrReleaseLock(releaseLockInfo);
                    	 }
                    }
                }
            }
        }
    }

    public void timeout(int iTimeoutId, Character cKey) {
        
    }

    /**
     * register the listener
     * 
     * @param oProgressUpdateListener
     */
    public void addListener(InstanceProgressListener oProgressUpdateListener) {
        // Replaces any previously registered listener, so only one listener receives callbacks.
        oInstanceProgressListener = oProgressUpdateListener;
    }

    public void removeListener() {
        oInstanceProgressListener = null;
    }

    public void addUnmonitorListener(IUnMonitorResourceOperationListener oUnmonitorOprListener) {
        this.oUnmonitorOprListener = oUnmonitorOprListener;
    }

    public void removeUnMonitorListener() {
        oUnmonitorOprListener = null;
    }
    
    private void updateIndicatorColoMap(MSGPacketExt oPacketExt)
    throws PerfException
    {

        byte[] iReceivedData = oPacketExt.getData();

        if (null != iReceivedData && 0 != iReceivedData.length)
        {
            AsnSetKPIIndiColCfgReq oQueryResp = new AsnSetKPIIndiColCfgReq();
            oCommMgmt.decodeAsn1Data(oQueryResp, iReceivedData);
            int iUserID = oQueryResp.getUserId().intValue();
            int iResTypeID = oQueryResp.getResTypeId().intValue();
            // Color configurations sent for other users are ignored. Only the current user's map
            // is refreshed, keyed by the resource type ID.
            if (BasePerfModule.getUserId() == iUserID)
            {

                List<ColorConfigurationModel> oColorConfIndiList = getKpiIndiListFromResponse(oQueryResp
                        .getKpiIndiLst());

                KPIColorInfo.getInstance().refreshIndicatorColorMap(iResTypeID, oColorConfIndiList);
            }
        }
    }

    private List<ColorConfigurationModel> getKpiIndiListFromResponse(AsnKPIColorCfgLst oList)
    {
        // Builds one model per KPI entry, in the order received. An empty list yields an empty
        // result, which is still passed to refreshIndicatorColorMap.
        List<ColorConfigurationModel> oColorConfigModel = new ArrayList<>(0);

        for (int i = 0; i < oList.size(); i++)
        {
            ColorConfigurationModel oColorConfigurationModel = new ColorConfigurationModel();

            AsnKPIColorCfg oAsnKPIColorCfgLst = oList.get(i);
            AsnColorCfgLst oAsnColorCfgLst = oAsnKPIColorCfgLst.getColorCfg();

            
            int iIndiId = oAsnKPIColorCfgLst.getIndiId().intValue();

            oColorConfigurationModel.setIndicatorId(iIndiId);
            oColorConfigurationModel.setRowsValues(getRowsValuesFromColorCfgLst(oAsnColorCfgLst));

            oColorConfigModel.add(oColorConfigurationModel);
        }
        return oColorConfigModel;
    }

    private ColorConfigurationRowModel[] getRowsValuesFromColorCfgLst(AsnColorCfgLst oColorCfgLst)
    {
        // The array has three fixed slots that match the list positions; with fewer entries the
        // remaining slots stay null.
        ColorConfigurationRowModel[] oRowValues = new ColorConfigurationRowModel[3];

        int iColorCfgListSize = oColorCfgLst.size();
        for (int i = 0; i < iColorCfgListSize; i++)
        {
            AsnColorCfg oAsnColorCfg = oColorCfgLst.get(i);

            String strHighValue = PMSUtil.bytesConvertString(oAsnColorCfg.getHighValue());
            String strLowValue = PMSUtil.bytesConvertString(oAsnColorCfg.getLowValue());

            // Thresholds arrive as decimal text and are truncated toward zero: "12.9" becomes 12
            // and "-3.7" becomes -3.
            double dHighValue = (Double.parseDouble(strHighValue));
            int iHigh = ((int) dHighValue);
            double dLowValue = Double.parseDouble(strLowValue);
            int iLow = ((int) dLowValue);
            ColorConfigurationRowModel oRowVal = new ColorConfigurationRowModel();
            oRowVal.setHighValue(iHigh);
            oRowVal.setLowValue(iLow);

            // The color arrives as hexadecimal text and is parsed as an RGB int. For example,
            // "FF0000" gives 16711680, which is opaque red; Color(int) ignores any bits above the
            // low 24.
            oRowVal.setSelectedColor(new Color(Integer.parseInt(PMSUtil.bytesConvertString(oAsnColorCfg
                    .getColorValue()), 16)));

            oRowValues[i] = oRowVal;
        }
        return oRowValues;
    }

	public LockOperationInfo getReleaseLockInfo() {
		return releaseLockInfo;
	}

	/**
	 * Setting this arms lock release on the next progress notification that reaches 100; passing
	 * null disarms it.
	 */
	public void setReleaseLockInfo(LockOperationInfo releaseLockInfo) {
		this.releaseLockInfo = releaseLockInfo;
	}

}
