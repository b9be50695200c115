/*
 * Turns a jump request carrying interface pairs into a real-time traffic session and opens its
 * window. handleInternalInfo drives the path: it takes a group label from the first element,
 * flattens the remaining pairs into inbound and outbound resources, resolves their type and checks
 * the server. It then builds attributes and lets initializeAttributes enable one traffic indicator
 * per resource. Next it focuses an equal running session, enforces the 30-resource limit and asks
 * about unsupported resources before runTrafficMonitor starts collection. mapResourceIndicator,
 * filled by initializeAttributes and read by hasFaultResources, is shared state, so that order is
 * required.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.common.util.IStResourcePair;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.huawei.pms.realtimeperformance.view.SelectRTPAttributesDlg;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PDTListener;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.ProfileDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.mdi.WindowState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.JOptionPane;

/**
 * Link Traffic Compare Jump Listener.
 * We need One single instance of this listener program wide. So, we have implemented the singleton pattern.
 *
 */
public class LinkTrafficCompareJumpListener implements PDTListener<IStResourcePair>
{
    private static LinkTrafficCompareJumpListener TCL; // One Instance for one Process basis.
    
    /**
     * Maps each session resource to whether initializeAttributes enabled a supported traffic
     * indicator for it. It stays null until initializeAttributes runs and is replaced on every
     * run, so hasFaultResources must only be called after it.
     */
    private Map<RTPSessionResource, Boolean> mapResourceIndicator = null;

    /**
     * Private Constructor.
     */
    private LinkTrafficCompareJumpListener()
    {
        //Do Nothing.
    }

    /**
     * @return LinkTrafficCompareJumpListener object.
     */
    public static synchronized LinkTrafficCompareJumpListener getInstance()
    {
        // Lazy creation; the method is synchronized so concurrent first calls cannot create two
        // instances.
        if (null == TCL)
        {
            TCL = new LinkTrafficCompareJumpListener();
        }
        return TCL;
    }

    /**
     * @return Resource Type ID Value.
     */
    public int getResTypeIDVal()
    {
        // Always returns 0, independent of any resource passed to the listener.
        return 0;
    }
    
    /**
     * Resolves the resource type id from the first resource only, using its main type, sub type,
     * TDT name, NE id and resource id; the other resources are not consulted.
     */
    private int getResourceType(List<StResource> lsResource)
    {
        int intInMainType = lsResource.get(0).getMainType();
        int intInSubType = lsResource.get(0).getSubType();
        String strInTdtName = lsResource.get(0).getTDTName();
        int intNeId = lsResource.get(0).getNeID();
        int intInResType = 0;
        try
        {
            intInResType = PerfCommonController.getInstance().
                    getResTypeIDFromMainTypeSubTypeAndTDTName(intInMainType, intInSubType, strInTdtName, intNeId, lsResource.get(0).getResID());
            
        }
        catch(PerfException e)
        {
            // The log names handleInternalInfo, the only caller; on failure -1 is returned.
            DebugTracer.trace(this.getClass().getName() + ".handleInternalInfo(List). Exception. " + e.getMessage());
            return -1;
        }
        
        return intInResType;
    }

    /**
     * @param lsObjects List of Objects which are passed on.
     * 
     * @return List of Valid Resources.
     */
    private List<StResource> getValidResourceList(List<Object> lsObjects)
    {
        DebugTracer.trace(1, this.getClass().getName(), "getValidResourceList", "Enter getValidResourceList.");
        
        // Returns null, not an empty list, for null or empty input; handleInternalInfo treats null
        // and empty alike.
        if (null == lsObjects || lsObjects.isEmpty())
        {
            DebugTracer.trace(this.getClass().getName() + ".getValidResourceList(List). List is Null or Empty. Exit " + this.getClass().getName() + ".getValidResourceList(List).");
            return null;
        }
        
        List<IStResourcePair> lsResourcePair = new ArrayList<IStResourcePair>();
        StringBuilder strLogTrace = new StringBuilder();
        for (Object obj : lsObjects)
        {
            // Objects that are not IStResourcePair are traced and skipped rather than failing the
            // whole list.
            if (obj instanceof IStResourcePair)
            {
                lsResourcePair.add( (IStResourcePair) obj);
                // Only pairs with both interfaces set contribute names to the trace.
                if (null != ( (IStResourcePair) obj).getInboundInterface() && null != ( (IStResourcePair) obj).getOutboundInterface())
                {
                    strLogTrace.append("[InBound: ").append( ( (IStResourcePair) obj).getInboundInterface().getResName()).append(", OutBound: ")
                            .append( ( (IStResourcePair) obj).getOutboundInterface().getResName()).append("].");
                }
            }
            else
            {
                DebugTracer.trace(this.getClass().getName() + ".getValidResourceList(List). Invalid Object in List. " + "Exit " + this.getClass().getName()
                        + ".getValidResourceList(List).");
            }
        }
        DebugTracer.trace(this.getClass().getName().concat(".getValidResourceList(List): Valid members: ".concat(strLogTrace.toString())));
        
        
        
        List<StResource> lsResources = new ArrayList<StResource>();
        for (IStResourcePair strp : lsResourcePair)
        {
            // Pairs missing either interface are dropped here. Each kept pair adds inbound then
            // outbound, so two full pairs give [in1, out1, in2, out2] and the result always has an
            // even length.
            if (null != strp && null != strp.getInboundInterface() && null != strp.getOutboundInterface())
            {
                lsResources.add(strp.getInboundInterface());
                lsResources.add(strp.getOutboundInterface());
            }
        }
        
        return lsResources;
    }
    
    @Override
    public void handleInternalInfo(List<IStResourcePair> lsPassedIn)
    {
        // A null or empty jump request is ignored, apart from the trace.
        if (null == lsPassedIn || lsPassedIn.isEmpty())
        {
            DebugTracer.trace(this.getClass().getName().concat(".handleInternalInfo(List). ").concat("Parameter passed in is null or empty, return now"));
            return;
        }
        
        // Copied into a new list so that removing the label element below leaves the caller's list
        // intact, and so that it matches the List<Object> parameter of getValidResourceList.
        List<Object> lsObject = new ArrayList<Object>(lsPassedIn.size());
        for (Object ob : lsPassedIn)
        {
             lsObject.add(ob);
        }
        
        // The first element only supplies the group label and is removed before resources are
        // collected. For [p0, p1, p2] the label is p0's inbound name and the resources come from
        // p1 and p2; a single-element list leaves nothing, and the method returns at the empty
        // check.
        Object obj = lsObject.get(0);
        
        String strGroupLabel = null;
        if (obj instanceof IStResourcePair)
        {
            strGroupLabel = ((IStResourcePair)obj).getInboundInterface().getResName();
        }
        else
        {
            strGroupLabel = PerfResourceMgr.getInstance().getResString("TRUNK_LINK_TITLE");
        }
        lsObject.remove(0);
        
        List<StResource> lsResource = getValidResourceList(lsObject);
        if (null == lsResource || lsResource.isEmpty())
        {
            return;
        }
        // A result of -1 means the type lookup failed, and no session is created.
        int intResourceType = getResourceType(lsResource);
        if (-1 == intResourceType)
        {
            return;
        }
        
        try
        {
            // The server is checked before any session id is taken or attributes are built; on
            // failure the user sees the exception message and nothing is started.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(this.getClass().getName() + ".handleInternalInfo(List). Server is down. Exit " + this.getClass().getName()
                    + ".handleInternalInfo(List).");
            CommonUtility.showErrorMsgDlg(e1.getMessage(), -1);
            return;
        }
        
        RTPSessionAttributes rtpsa = new RTPSessionAttributes();
        rtpsa.setResourceTypeId(intResourceType);
        rtpsa.setStResourceList(lsResource);
        rtpsa.setAutoDispatchLines(true);
        rtpsa.setGroupLabe(strGroupLabel);
        
        int intSessionId = RTPDataModel.getInstance().getNewSessionId();
        RTPSessionInfo rtpSessionInfo = new RTPSessionInfo(intSessionId);
        rtpSessionInfo.setSessionAttributes(rtpsa);
        rtpSessionInfo.getSessionAttributes().setMultiResMode(true);
        // The DST flag records whether the default time zone is in daylight time at the moment the
        // session is created.
        rtpSessionInfo.setDSTEnabledFlag(TimeZone.getDefault().inDaylightTime(Calendar.getInstance().getTime()));
        
        try
        {
            // A failure to load indicators is only traced; initializeAttributes then works with
            // whatever indicator lists the resources have, and an empty list there leads to the
            // attribute selection dialog.
            RTPCommController.getInstance().populateIndicatorListForResources(intResourceType, rtpSessionInfo.getResourceList());
        }
        catch (PerfException e)
        {
            DebugTracer.trace(this.getClass().getName() + ".handleInternalInfo(List). Exception. " + e.getMessage());
        }
        
        // If initializeAttributes throws, the flow stops here.
        int iRetVal = 0;
        try
        {
            // Passing -1 and null makes initializeAttributes use the default modularity and the
            // per-side traffic indicator selection instead of a preset indicator list.
            iRetVal = initializeAttributes(rtpSessionInfo.getSessionAttributes(), -1, null);
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(this.getClass().getName() + ".handleInternalInfo(List). Exception. " + e1.getMessage());
            return;
        }
        // A non-zero code from initializeAttributes, which can come from the selection dialog,
        // aborts before the duplicate check and the limit check.
        if (0 != iRetVal)
        {
            DebugTracer.trace(this.getClass().getName().concat(".handleInternalInfo(List) ").concat(" initializeAttributes failed. return now."));
            return;
        }
        
        rtpSessionInfo.initPerfData(null);
        
        // If a running session has attributes equal to the new ones, that session is focused and
        // the new session is not started.
        RTPSessionInfo rtpSessionInfoMaybeExisted = RTPDataModel.getInstance().getSessionForAttributes(rtpsa, true);
        if ((null != rtpSessionInfoMaybeExisted)
                && (rtpSessionInfo.getSessionAttributes().equals(rtpSessionInfoMaybeExisted.getSessionAttributes())))
        {
            ((RTPManager)RTPManager.getInstance()).focusRTPSession(rtpSessionInfoMaybeExisted, lsResource, intResourceType);
            return;
        }
        
        // The 30-resource limit is checked only when sessions already hold resources. Example: 28
        // running plus 4 new gives 32, above 30, so the request is refused with an information
        // dialog; 26 plus 4 gives exactly 30 and is allowed.
        if (0 != RTPDataModel.getInstance().getTotalResourceCount())
        {
            if ((30 < RTPDataModel.getInstance().getTotalResourceCount() + lsResource.size()))
            {
                // Before the dialog, the names of all running resources and of the new ones are
                // traced.
                StringBuilder strLog = new StringBuilder();
                strLog.append(this.getClass().getName()).append(". ").
                append(RTPDataModel.getInstance().getClass().getName().concat(" already has ").concat(String.valueOf(RTPDataModel.getInstance().getTotalResourceCount())).concat(" resources: "));
                for (RTPSessionResource rtpSR : RTPDataModel.getInstance().getAllSessionResources())
                {
                    strLog.append(rtpSR.getResourceInfo().getResName()).append(". ");
                }
                strLog.append("here comes ").append(String.valueOf(rtpSessionInfo.getResourceList().size())).append(". resource name: ");
                for (RTPSessionResource rtpSR : rtpSessionInfo.getResourceList())
                {
                    strLog.append(rtpSR.getResourceInfo().getResName()).append(". ");
                }
                DebugTracer.trace(strLog.toString());
                
                String str = PerfResourceMgr.getInstance().getResString("RTP_MAX_RESOURCE_COUNT_EXCEEDED") + PerfResourceMgr.getInstance().getResString("Colon") + 30 + PerfResourceMgr.getInstance().getResString("FullStop");
                if (0 < RTPDataModel.getInstance().getTotalResourceCount())
                {
                    str += PerfResourceMgr.getInstance().getResString("PleaseStopRunningRTP") + PerfResourceMgr.getInstance().getResString("FullStop");
                }
                CommonUtility.showInformationDlg(str);
                return;
            }
        }
        
        // Must run after initializeAttributes, which fills the map this check reads; true means
        // the user was told nothing can be monitored, or chose Cancel.
        if (hasFaultResources(lsResource))
        {
            return;
        }
        
        runTrafficMonitor(rtpSessionInfo, intResourceType);
    }

    /**
     * Run Traffic Monitor.
     * 
     * @param rtpSessionInfo RTPSessionInfo.
     * @param intResourceType Integer - The Resource Type ID.
     */
    private void runTrafficMonitor(RTPSessionInfo rtpSessionInfo, int intResourceType)
    {
        // On a startRTP failure nothing else happens: no handshake registration, no window and no
        // entry in the data model.
        try
        {
            RTPCommController.getInstance().startRTP(rtpSessionInfo);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(this.getClass().getName() + ".handleInternalInfo(List). Exception. " + e.getMessage());
            return;
        }
        
        // Registered for handshakes only after startRTP succeeded above.
        RTPShakeHandThread.addSession(rtpSessionInfo.getSessionId(), rtpSessionInfo.getCollectors(), Calendar.getInstance());
        
        // The main panel is created for the resource type; because isReAlign is false here, the
        // panel is registered with the window manager, raised and maximized.
        RTPMonitorDetailsPanel oPanel = rtpSessionInfo.getMainPanel(intResourceType, true);
        
        boolean isReAlign = false;
        if (!isReAlign)
        {
            PMSFrameworkUtil.getWindowManager().registerWindowEX(oPanel);
            oPanel.toFront();
            oPanel.setWindowState(WindowState.MAX_STATE);
        }
        else
        {
            oPanel.setWindowState(WindowState.ICON_STATE);
        }
        
        // The session is added to RTPDataModel only after a successful start.
        RTPDataModel.getInstance().addSession(rtpSessionInfo);
        
        RTPMonitorPanel monitorPanel = rtpSessionInfo.getRTPPanel();
        // Without stored display preferences the method returns here; the session keeps running,
        // but its panel is not given RTP settings.
        IDispalySettings oDispSettings = ProfileDialog.getRtpPreferenceSettingFromDB();
        if (oDispSettings == null)
        {
            DebugTracer.trace(1, LinkTrafficCompareJumpListener.class.getName(), "getRtpPreferenceSettingFromDB():", "oDispSettings is NULL");
            return;
        }
        
        // The session's modularity, when not -1, overrides the stored granularity before the
        // settings are pushed to the monitor panel.
        int iModularity = rtpSessionInfo.getSessionAttributes().getModularity();
        if (-1 != iModularity)
        {
            oDispSettings.setRtpGranularity(iModularity);
        }
        monitorPanel.updateSessionRTPSettings(oDispSettings, true);
        
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", "Exit handleInternalInfo");
    }

    /**
     * check wether has fault resource.
     * 
     * @param lsResource resources
     * @return true,if has fault resource;otherwise, false.
     */
    private boolean hasFaultResources(List<StResource> lsResource)
    {
        // Collects every resource that initializeAttributes left marked false, meaning no
        // supported traffic indicator was enabled for it.
        Iterator<Map.Entry<RTPSessionResource, Boolean>> iterator = mapResourceIndicator.entrySet().iterator();
        List<RTPSessionResource> lsSessionResourceFailed = new ArrayList<RTPSessionResource>();
        while (iterator.hasNext())
        {
            Map.Entry<RTPSessionResource, Boolean> entry = iterator.next();
            if (!entry.getValue())
            {
                lsSessionResourceFailed.add(entry.getKey());
            }
        }
        
        if (!lsSessionResourceFailed.isEmpty())
        {
            StringBuilder strResourcesName = new StringBuilder();
            for (RTPSessionResource rtpSessionResource : lsSessionResourceFailed)
            {
                strResourcesName.append("<br />").append(rtpSessionResource.getResourceInfo().getResName());
            }
            StringBuilder strMessage = new StringBuilder();
            // Compares the failed session resources with the flattened StResource list. Example: 4
            // resources with 4 failures shows a message and stops; with 1 failure the user is
            // asked to confirm, where Cancel stops and OK continues.
            if (lsSessionResourceFailed.size() >= lsResource.size())
            {
                // The unsupported resource names are inserted into the localized message through
                // its format placeholder.
                strMessage.append(String.format(PerfResourceMgr.getInstance().getResString("NoResourceSupportTrafficIndicator"), strResourcesName.toString()));
                JOptionPane.showMessageDialog(null,
                        strMessage.toString());
                return true;
            }
            else
            {
                strMessage.append(String.format(PerfResourceMgr.getInstance().getResString("ResourcesBelowDoNotSupportTrafficIndicator"), strResourcesName.toString()));
                if (JOptionPane.CANCEL_OPTION == JOptionPane.showConfirmDialog(null, strMessage.toString(), PerfResourceMgr.getInstance().getResString("Prompt"),
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * @param oSessionAttributes The Session Attributes. 
     * @param iModularity The Modularity.
     * @param indiList Pre-Selected Indicators. 
     * 
     * @return Integer - Return Code.
     * @throws PerfException perf Exception
     */
    private int initializeAttributes(RTPSessionAttributes oSessionAttributes, int iModularity, List<RTPIndicatorGroup> indiList) throws PerfException
    {
        // -1 picks the entry at index 1 of RTPUtil's modularity list, so that list needs at least
        // two entries; any other value is used as given.
        if (-1 == iModularity)
        {
            oSessionAttributes.setModularity(RTPUtil.getModulartiyList().get(1).intValue());
        }
        else
        {
            oSessionAttributes.setModularity(iModularity);
        }

        List<RTPSessionResource> oResourceList = oSessionAttributes.getResourceList();
        boolean bUnSelectedResourceExists = false;

        DebugTracer.trace(this.getClass().getName().concat(". Resource Count: ").concat(String.valueOf(oResourceList.size())));
        // A fresh map replaces any earlier one, so the results of a previous request never reach
        // hasFaultResources.
        mapResourceIndicator = new HashMap<RTPSessionResource, Boolean>();
        for (int i = 0; i < oResourceList.size(); i++)
        {
            //We mark all the sessions as not support in default.
            mapResourceIndicator.put(oResourceList.get(i), false);
            
            List<RTPIndicatorInfo> oSelectedIndicatorList = oResourceList.get(i).getIndicators();
            
            // A non-empty preset list is applied to every resource as is, and the resource stays
            // marked unsupported; a resource with no indicators instead leads to the selection
            // dialog after the loop.
            if ((null != indiList) && (!indiList.isEmpty()))
            {
                oResourceList.get(i).setIndicatorList(indiList);
            }
            else if (oSelectedIndicatorList.isEmpty())
            {
                bUnSelectedResourceExists = true;
            }
            else
            {
                DebugTracer.trace(this.getClass().getName().concat(". Real Time Performance. Resource: ").concat(oResourceList.get(i).getResourceInfo().getResID()).concat(". Name: ").concat(oResourceList.get(i).getResourceInfo().getResName()));
                
                StringBuilder strBuild = new StringBuilder();
                
                for (RTPIndicatorInfo rtpii : oSelectedIndicatorList)
                {
                    strBuild.append("[").append(rtpii.getIndiID()).append(", ").append(rtpii.getIndiName()).append("]. ");
                    // Only indicators of group 27 or 690027 can end up enabled; every other
                    // indicator is cleared. Example: a resource at index 0 with 486 and 487 in
                    // group 27 gets 487 enabled and 486 cleared, while at index 1 the opposite
                    // happens.
                    if (27 == rtpii.getIndicatorGroupId() ||
                            690027 == rtpii.getIndicatorGroupId())
                    {
                        // Resources alternate inbound/outbound; each side enables one indicator of the group.
                        if (0 == i % 2)
                        {
                            if (487 == rtpii.getIndiID() ||
                                    690487 == rtpii.getIndiID())
                            {
                                rtpii.setSelected(true);
                                rtpii.setRTPEnabled(true);
                                rtpii.setDefaultRTPEnabled(true);
                                
                                // Marks the resource as supported, which keeps hasFaultResources
                                // from listing it.
                                mapResourceIndicator.remove(oResourceList.get(i));
                                mapResourceIndicator.put(oResourceList.get(i), true);
                            }
                            else
                            {
                                rtpii.setSelected(false);
                                rtpii.setRTPEnabled(false);
                                rtpii.setDefaultRTPEnabled(false);
                            }
                        }
                        else
                        {
                            if (486 == rtpii.getIndiID() ||
                                    690486 == rtpii.getIndiID())
                            {
                                rtpii.setSelected(true);
                                rtpii.setRTPEnabled(true);
                                rtpii.setDefaultRTPEnabled(true);
                                
                                mapResourceIndicator.remove(oResourceList.get(i));
                                mapResourceIndicator.put(oResourceList.get(i), true);
                            }
                            else
                            {
                                rtpii.setDefaultRTPEnabled(false);
                                rtpii.setRTPEnabled(false);
                                rtpii.setSelected(false);
                            }
                        }
                    }
                    else
                    {
                        rtpii.setDefaultRTPEnabled(false);
                        rtpii.setRTPEnabled(false);
                        rtpii.setSelected(false);
                    }
                }
                
                DebugTracer.trace(this.getClass().getName().concat(". Supprted Real Time Performance Indicator: ").concat(strBuild.toString()));
            }
        }

        // When any resource had no indicators, the dialog's return value becomes this method's
        // return code, and handleInternalInfo stops on anything but 0; otherwise 0 is returned.
        if (bUnSelectedResourceExists)
        {
            SelectRTPAttributesDlg oConfigureDlg = new SelectRTPAttributesDlg(oSessionAttributes);
            oConfigureDlg.setTitle(PerfResourceMgr.getInstance().getResString("CONFIGURE_RTP_DLG_TITLE"));
            return oConfigureDlg.showPopup();
        }
        else
        {
            return 0;
        }
    }
}
