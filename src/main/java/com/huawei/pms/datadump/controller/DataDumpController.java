/*
 * Converts PM data dump and data life-cycle dialog data into ASN request objects, exchanges them
 * synchronously with the server through the shared communication manager, and maps replies back
 * into dialog data structures. The manual dump flow reads defaults through
 * getdefaultPMdumpconfiguration into setDumpDialogDataToView, then sendDataDumpRequest builds the
 * request with populateAsnPMPromptDataConfig and sends it. The life-cycle flow reads through
 * getLifeCycleConfiguration into setLifeCycleDialogDataToView, then sendLCDataConfigModifyReq
 * builds its request with fillAsnLCDataConfigModifyReq. A granularity of 0 in dialog data stands
 * for an absent granularity field in both directions. Most exchanges report their result code on
 * the status bar.
 */
package com.huawei.pms.datadump.controller;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.datadump.datamodel.DumpPMDataDlgDataStructure;
import com.huawei.pms.datadump.datamodel.DumpTypeInfo;
import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.datamodel.PerfLifeCycleConfigDlgDataStructure;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnCollectPeriod;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.datadump.AsnLCDataConfigModifyReq;
import com.huawei.pmsutility.common.asngen.datadump.AsnLCGranularityInfo;
import com.huawei.pmsutility.common.asngen.datadump.AsnLCGranularityInfoList;
import com.huawei.pmsutility.common.asngen.datadump.AsnLifeCycleConfigResp;
import com.huawei.pmsutility.common.asngen.datadump.AsnLifeCycleDataConfig;
import com.huawei.pmsutility.common.asngen.datadump.AsnManualDataConfigReq;
import com.huawei.pmsutility.common.asngen.datadump.AsnManualDataDump;
import com.huawei.pmsutility.common.asngen.datadump.AsnManualDataDumpConfigResp;
import com.huawei.pmsutility.common.asngen.datadump.AsnManualDataDumpList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lazily created singleton; registering it with the object destructor lets the shared instance be
 * cleared through the IPMSObjectDeallocator contract.
 */
public class DataDumpController implements IPMSObjectDeallocator {
    /**
     * Shared controller; once it is cleared by removeInstance or setToNULL, the next getInstance
     * builds and registers a fresh controller.
     */
    private static DataDumpController instance = null;

    private static final String STR_ENCODING = "UTF-8";

    /**
     * Taken from the communication manager singleton when the controller is built; every request
     * and listener registration in this class goes through it.
     */
    private PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();

    /**
     * Kept private so controllers are only created through getInstance.
     */
    private DataDumpController() {
        super();
        setInstance(this);
    }

    private static void setInstance(final DataDumpController dataDumpController) {
        instance = dataDumpController;
    }

    /**
     * Synchronized so concurrent first calls cannot build two controllers; registration with the
     * destructor happens only on the call that creates one, so each instance is registered once.
     */
    public static synchronized DataDumpController getInstance() {
        if (instance == null) {
            instance = new DataDumpController();
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

    /**
     * Removes the Instance.
     */
    public static void removeInstance() {
        // Drops the shared reference; the controller object itself is not otherwise torn down
        // here.
        instance = null;
    }

    private static void setNull() {
        instance = null;
    }

    /**
     * This method is used to get default PM Data Dump configuration
     *
     * @return the manual data dump configuration response
     */
    public AsnManualDataDumpConfigResp getdefaultPMdumpconfiguration()
            throws PerfException {
        DebugTracer.trace(
                1,
                getClass().getName(),
                "DataAdmin DataDumpController",
                "getdefaultPMdumpconfiguration");
        // Empty reply object that sendSynMsgToDm fills in place; it is returned even when its
        // operation result is missing.
        AsnManualDataDumpConfigResp asnPMPrompDialogData = new AsnManualDataDumpConfigResp();
        // Read in the finally block to tell a send that threw apart from one that completed.
        boolean bSent = false;

        // Verify if the server is alive and kicking before initiating the get data dump request 
        try {
            // A failed server check here only shows an error dialog; execution still continues to
            // the request below.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException ex) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), PerfResourceMgr.getInstance()
                    .getResString(ex.getMessage()), ex.getErrorCode());
        }
        try {
            // Synchronous request with no body (null); the reply is decoded into
            // asnPMPrompDialogData, and the message head uses the same second char code and byte 3
            // as the other requests in this class.
            commMgmt.sendSynMsgToDm(commMgmt
                            .getMSGHead(
                                    '\u7f5d',
                                    '\u0bc2',
                                    (byte) 3), null,
                    asnPMPrompDialogData);
            bSent = true;
        } catch (PerfException e) {
            PerfCommonUtil.getInstance().trace(e);
            // Rethrows with the same error code and localized message after the trace, so callers
            // see the original code.
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        } finally {
            // Runs on both success and failure: a send that threw or a reply without an operation
            // result shows -1 under 32605, otherwise the reply's own error code is shown.
            if (!bSent || null == asnPMPrompDialogData.getOperResult()) {

                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                        32605, BigInteger.valueOf((-1)));
            } else {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                        32605, asnPMPrompDialogData.getOperResult().getErrorCode());
            }
        }
        DebugTracer.trace(
                1,
                getClass().getName(),
                "DataAdmin DataDumpController",
                "exit getdefaultPMdumpconfiguration");
        return asnPMPrompDialogData;
    }

    /**
     * This method populates the PM Data dump dialog view data structure.
     *
     * @return the filled dialog data structure
     * @throws PerfException
     */
    public DumpPMDataDlgDataStructure setDumpDialogDataToView() throws PerfException {
        DumpPMDataDlgDataStructure oDumpDlgData = new DumpPMDataDlgDataStructure();
        DumpTypeInfo oDumpTypeInfo = null;
        // Any PerfException from the exchange propagates unchanged, so no dialog data is built.
        AsnManualDataDumpConfigResp oDumpConfigResp = getdefaultPMdumpconfiguration();
        int nGranularity = 0;
        // A non-zero reply code is turned into a PerfException whose message is looked up from
        // that code, e.g. code 5 raises PerfException(5, PerfErrorCodes.getErrorMsg(5)).
        if (oDumpConfigResp.getOperResult().getErrorCode().intValue() != 0) {
            String strErrorCode = PerfErrorCodes.getErrorMsg(oDumpConfigResp.getOperResult()
                    .getErrorCode().intValue());
            throw new PerfException(oDumpConfigResp.getOperResult().getErrorCode().intValue(),
                    strErrorCode);
        }
        // Populate the view
        String serverPath = PMSUtil
                .bytesConvertString(oDumpConfigResp.getAsnPMPromptDataConfig().getStrPath());
        oDumpDlgData.setServerPath(serverPath);
        AsnManualDataDumpList oDumpList = oDumpConfigResp.getAsnPMPromptDataConfig()
                .getDumpconfigInfo();
        ArrayList<DumpTypeInfo> i_DumpTypeInfoList = new ArrayList<DumpTypeInfo>(0);

        // Read once before the loop, so every entry in this call is filtered against the same
        // setting.
        boolean isTrendEnable = PerfModule.getInstance().isTrendEnabled();
        int iSize = oDumpList.size();
        for (int i = 0; i < iSize; i++) {
            AsnManualDataDump oAsnManualDataDump = oDumpList.get(i);
            oDumpTypeInfo = new DumpTypeInfo();
            oDumpTypeInfo.setDumpType(oAsnManualDataDump.getDumptype().getValue());
            oDumpTypeInfo.setInstanceType(oAsnManualDataDump.getInstType().getValue());
            // A missing granularity becomes 0, which populateAsnPMPromptDataConfig later maps back
            // to an absent field.
            if (null != (oAsnManualDataDump.getGranularity())) {
                nGranularity = oAsnManualDataDump.getGranularity().getValue();
                oDumpTypeInfo.setGranularity(nGranularity);

            } else {
                oDumpTypeInfo.setGranularity(0);
            }
            // Trend instances are only shown when trend is enabled
            if (isTrendEnable || oDumpTypeInfo.getInstanceType() != 2) {
                // With trend disabled, an entry of instance type 2 is dropped, while every other
                // type is kept regardless of the setting.
                i_DumpTypeInfoList.add(oDumpTypeInfo);
            }
        }
        oDumpDlgData.setDumpTypeInfoList(i_DumpTypeInfoList);
        return oDumpDlgData;
    }

    /**
     * <p>This method is used to populate AsnPMPromptDataConfig.</p>
     *
     * @param dumpPMDialogData : Filled data structure containing dialog elements
     * @return the manual data dump request
     */
    public AsnManualDataConfigReq populateAsnPMPromptDataConfig(
            DumpPMDataDlgDataStructure dumpPMDialogData) {

        DebugTracer.trace(1, getClass().getName(), "DataAdmin DataDumpController",
                "enter populateAsnPMPromptDataConfig");
        AsnManualDataConfigReq asnPMPromptDialogData = new AsnManualDataConfigReq();

        try {
            // Path is sent as UTF-8 bytes; the Java platform is required to support UTF-8, so the
            // fallback below only runs if that lookup fails.
            asnPMPromptDialogData.getDumpconfigInfo().setStrPath(
                    dumpPMDialogData.getPath().getBytes(STR_ENCODING));
        } catch (UnsupportedEncodingException e) {
            asnPMPromptDialogData.getDumpconfigInfo().setStrPath(
                    PMSUtil
                            .stringConvertBytes(dumpPMDialogData.getPath()));
        }

        // Clear the time of day of the end time, keeping only the date
        dumpPMDialogData.getEndTime().set(Calendar.HOUR_OF_DAY, 0);
        // These calls change the Calendar held by the caller's dialog data, not a copy, so the
        // caller sees the truncated time afterwards.
        dumpPMDialogData.getEndTime().set(Calendar.MINUTE, 0);
        dumpPMDialogData.getEndTime().set(Calendar.SECOND, 0);

        // Must follow the truncation so the request carries the start of the chosen day, e.g.
        // 14:35:20 becomes 00:00:00 apart from milliseconds.
        fillEndTime(dumpPMDialogData, asnPMPromptDialogData);

        List<DumpTypeInfo> aDumpTypeInfoList = dumpPMDialogData.getDumpTypeInfoList();

        AsnManualDataDumpList oAsnManualDataDumpList =
                new AsnManualDataDumpList();
        AsnManualDataDump oAsnManualDataDump;
        oAsnManualDataDump = null;
        DumpTypeInfo oDumpTypeInfo = null;
        Integer iGran = null;
        int instType;
        // One dialog entry yields at most one request entry; entries flagged as no-dump add
        // nothing, so the request list can be shorter than the dialog list or empty.
        for (int i = 0; i < aDumpTypeInfoList.size(); i++) {
            oDumpTypeInfo = aDumpTypeInfoList.get(i);
            oAsnManualDataDump = new AsnManualDataDump();

            // Non-dumpable instance types are left out of the dump
            if (!oDumpTypeInfo.isNoDump()) {
                oAsnManualDataDump.getDumptype().setValue(oDumpTypeInfo.getDumpType());
                // A fresh period object is attached first so getGranularity below has something to
                // set; it is replaced by null when the granularity is 0.
                oAsnManualDataDump.setGranularity(new AsnCollectPeriod());
                instType = oDumpTypeInfo.getInstanceType();
                oAsnManualDataDump.getInstType().setValue(instType);

                iGran = oDumpTypeInfo.getGranularity();
                // Granularity 0 means no granularity is sent, e.g. 0 gives a null field, while 15
                // gives a period with value 15.
                if (0 == iGran.intValue()) {
                    oAsnManualDataDump.setGranularity(null);
                } else {
                    oAsnManualDataDump.getGranularity().setValue(oDumpTypeInfo.getGranularity());
                }
                oAsnManualDataDumpList.add(oAsnManualDataDump);
            }

        }
        asnPMPromptDialogData.getDumpconfigInfo().setDumpconfigInfo(oAsnManualDataDumpList);

        DebugTracer.trace(1, getClass().getName(), "DataAdmin DataDumpController",
                "exit populateAsnPMPromptDataConfig");
        return asnPMPromptDialogData;
    }

    /**
     * Copies the create-path flag and the end time into the request, converting the time with two
     * helpers in sequence.
     */
    private void fillEndTime(DumpPMDataDlgDataStructure dumpPMDialogData,
                             AsnManualDataConfigReq asnPMPromptDialogData) {
        Calendar endTime = dumpPMDialogData.getEndTime();
        asnPMPromptDialogData.getDumpconfigInfo().setCreatePath(dumpPMDialogData.getbCreatePath());
        // Applied to the dialog's own Calendar object, not a copy.
        TimeDateFormatUtil.switchGMTCalendar(endTime);
        // The second conversion works on a clone, so whatever it changes does not reach the
        // dialog's Calendar, and the request holds the clone.
        Calendar newEndTime = (Calendar) endTime.clone();
        GeneralTimeConvertService.switch2GMTCalendar(newEndTime);
        asnPMPromptDialogData.getDumpconfigInfo().setStrEndTime(newEndTime);
    }

    /**
     * This method initiate a data dump request
     *
     * @param dumpPMData: PM Data Dump dialog box Data
     * @throws PerfException
     */
    public BigInteger sendDataDumpRequest(DumpPMDataDlgDataStructure dumpPMData,
                                           DataDumpRecv updateRecv) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin ",
                "enter sendDataDumpRequest");
        // Registered before the request is built and sent so progress messages for this dump can
        // reach updateRecv; the registration stays in place after this method returns.
        commMgmt.addMessageListener('\u7d01', updateRecv);
        AsnManualDataConfigReq asnPMPromptDialogData = populateAsnPMPromptDataConfig(dumpPMData);

        AsnErrorResponse receivedData = new AsnErrorResponse();

        // Verify if the server is alive and kicking before initiating the start data dump request 
        PerfHandShakeManager.getInstance().verifyServerStatus();
        commMgmt
                .sendSynMsgToDm(
                        commMgmt.getMSGHead('\u7f5b', '\u0bc2',
                                (byte) 3),
                        asnPMPromptDialogData, receivedData);
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin ",
                "exit sendDataDumpRequest");
        // Returns the server's error code as decoded; this method does not update the status bar.
        return receivedData.getErrorCode();
    }

    /**
     * <p>This method is used to fill data for
     * AsnLCDataConfigModifyReq.</p>
     *
     * @param oDialogData
     * @return
     */
    public AsnLCDataConfigModifyReq fillAsnLCDataConfigModifyReq(
            final PerfLifeCycleConfigDlgDataStructure oDialogData) {
        AsnLCDataConfigModifyReq oModifyReq = new AsnLCDataConfigModifyReq();
        AsnLifeCycleDataConfig oLifeCycleDataConfig = new AsnLifeCycleDataConfig();

        try {
            // Same UTF-8 conversion and fallback as the manual dump path.
            oLifeCycleDataConfig.setStrPath(oDialogData.getServerPath().getBytes(
                    STR_ENCODING));
        } catch (UnsupportedEncodingException e) {
            oLifeCycleDataConfig.setStrPath(
                    PMSUtil.stringConvertBytes(oDialogData
                            .getServerPath()));
        }

        // Int dialog values are widened to BigInteger for the ASN fields, which never loses
        // precision.
        oLifeCycleDataConfig.setMaxPropData(BigInteger.valueOf(oDialogData.getMaxDiskSizePercent()));
        oLifeCycleDataConfig.setCreatePath(oDialogData.getbCreatePath());
        oLifeCycleDataConfig.setCurrentDBSize(BigInteger.valueOf(oDialogData.getCurrentDBSize()));
        oLifeCycleDataConfig.setTotalDBSize(BigInteger.valueOf(oDialogData.getTotalDBSize()));
        AsnLCGranularityInfoList oAsnLCGranularityInfoList = new AsnLCGranularityInfoList();
        LCBaseGranInfo oLCBaseGranInfo = null;
        AsnLCGranularityInfo oAsnLCGranularityInfo = null;
        int iGran;
        int instType;
        // The dialog list is fetched again on each pass; the request keeps the dialog's entry
        // order.
        for (int i = 0; i < oDialogData.getLCBaseGranInfoList().size(); i++) {
            oAsnLCGranularityInfo = new AsnLCGranularityInfo();
            oLCBaseGranInfo = oDialogData.getLCBaseGranInfoList().get(i);
            oAsnLCGranularityInfo.setGranularity(new AsnCollectPeriod());
            iGran = oLCBaseGranInfo.getGranularity();
            // Granularity 0 becomes an absent field, the reverse of setLifeCycleDialogDataToView,
            // which turns an absent field into 0.
            if (0 == iGran) {
                oAsnLCGranularityInfo.setGranularity(null);
            } else {
                oAsnLCGranularityInfo.getGranularity().setValue(iGran);
            }
            oAsnLCGranularityInfo.setPropdata(BigInteger.valueOf(oLCBaseGranInfo.getProportion()));
            oAsnLCGranularityInfo.setLifeCycleDays(BigInteger.valueOf(oLCBaseGranInfo.getLifeCycleDays()));
            oAsnLCGranularityInfo.setDumpToFileByDays(oLCBaseGranInfo.isDumptoFileByDays());
            oAsnLCGranularityInfo.setDumpToFileBySize(oLCBaseGranInfo.isDumptoFileBySize());
            instType = oLCBaseGranInfo.getInstanceType();
            oAsnLCGranularityInfo.getInstType().setValue(instType);

            oAsnLCGranularityInfo.setCollectionCount(BigInteger.valueOf(oLCBaseGranInfo.getCollectionCount()));
            oAsnLCGranularityInfo.setIndicatorCount(BigInteger.valueOf(oLCBaseGranInfo.getIndicatorCount()));
            oAsnLCGranularityInfoList.add(oAsnLCGranularityInfo);
        }
        oLifeCycleDataConfig.setLifeCycleConfiglist(oAsnLCGranularityInfoList);
        oModifyReq.setAsnPMPromptDataConfig(oLifeCycleDataConfig);
        return oModifyReq;
    }

    /**
     * <p>This method is used to send Modify Request for background
     * DataLifecycle.</p>
     *
     * @return
     */
    public BigInteger sendLCDataConfigModifyReq(final PerfLifeCycleConfigDlgDataStructure oDialogData)
            throws PerfException {
        BigInteger result = null;
        AsnLCDataConfigModifyReq oModifyReq = fillAsnLCDataConfigModifyReq(oDialogData);
        AsnErrorResponse oAsnErrorResponse = new AsnErrorResponse();
        // A failed server check propagates before anything is sent.
        PerfHandShakeManager.getInstance().verifyServerStatus();
        commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u7f5c', '\u0bc2',
                (byte) 3), oModifyReq, oAsnErrorResponse);
        result = oAsnErrorResponse.getErrorCode();
        // Reached only if the send returned normally; a thrown PerfException leaves the status bar
        // untouched and reaches the caller.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                32604, result);
        return result;
    }

    /**
     * <p>This Function is used to set the data to be presented in the LifeCycle configuration dialog.
     * It gets data from the server and populates the dialog data structure.</p>
     */
    public PerfLifeCycleConfigDlgDataStructure setLifeCycleDialogDataToView()
            throws PerfException {
        PerfLifeCycleConfigDlgDataStructure oDlgDataStructure =
                new PerfLifeCycleConfigDlgDataStructure();
        // getLifeCycleConfiguration throws on any non-zero reply code, so the reply read below
        // always carries code 0.
        AsnLifeCycleConfigResp aLCPolicyRespMsg = getLifeCycleConfiguration();

        // Populate the view
        oDlgDataStructure.setServerPath(PMSUtil.bytesConvertString(aLCPolicyRespMsg
                .getLifeCycleDataConfig().getStrPath()));
        // BigInteger.intValue keeps only the low 32 bits, so server values outside the int range
        // arrive changed.
        oDlgDataStructure.setMaxDiskSizePercent(aLCPolicyRespMsg.getLifeCycleDataConfig().
                getMaxPropData().intValue());
        oDlgDataStructure.setCurrentDBSize(aLCPolicyRespMsg.getLifeCycleDataConfig().getCurrentDBSize().intValue());
        oDlgDataStructure.setTotalDBSize(aLCPolicyRespMsg.getLifeCycleDataConfig().getTotalDBSize().intValue());

        ArrayList<LCBaseGranInfo> oLCBaseGranInfoList = new ArrayList<LCBaseGranInfo>(0);
        AsnLCGranularityInfoList oBaseInfoList = aLCPolicyRespMsg.getLifeCycleDataConfig()
                .getLifeCycleConfiglist();
        LCBaseGranInfo oLCBaseGranInfo = null;
        boolean isTrendEnable = PerfModule.getInstance().isTrendEnabled();
        int iSize = oBaseInfoList.size();
        for (int i = 0; i < iSize; i++) {
            AsnLCGranularityInfo oAsnLCGranularityInfo =
                    oBaseInfoList.get(i);
            oLCBaseGranInfo = new LCBaseGranInfo();

            int i_Gran = -1;
            // A missing granularity becomes 0 so the modify request sends it back as an absent
            // field.
            if (null != oAsnLCGranularityInfo.getGranularity()) {
                i_Gran = oAsnLCGranularityInfo.getGranularity().getValue();
            } else {
                i_Gran = 0;
            }
            int nLifeCycleDays = oAsnLCGranularityInfo.getLifeCycleDays().intValue();
            int i_Proportion = oAsnLCGranularityInfo.getPropdata().intValue();
            boolean isDumpToFileByDays = oAsnLCGranularityInfo.isDumpToFileByDays();
            boolean isDumpToFileBySize = oAsnLCGranularityInfo.isDumpToFileBySize();

            oLCBaseGranInfo.setInstanceType(oAsnLCGranularityInfo.getInstType().getValue());
            oLCBaseGranInfo.setGranularity(i_Gran);
            oLCBaseGranInfo.setLifeCycleDays(nLifeCycleDays);
            oLCBaseGranInfo.setProportion(i_Proportion);
            oLCBaseGranInfo.setIsDumptoFileByDays(isDumpToFileByDays);
            oLCBaseGranInfo.setIsDumptoFileBySize(isDumpToFileBySize);
            oLCBaseGranInfo.setCollectionCount(oAsnLCGranularityInfo.getCollectionCount().intValue());
            oLCBaseGranInfo.setIndicatorCount(oAsnLCGranularityInfo.getIndicatorCount().intValue());
            // Trend instances are only shown when trend is enabled
            if (isTrendEnable || oLCBaseGranInfo.getInstanceType() != 2) {
                // With trend disabled, entries of instance type 2 are left out, so a later modify
                // request built from this dialog data does not include them.
                oLCBaseGranInfoList.add(oLCBaseGranInfo);
            }
        }

        oDlgDataStructure.setLCBaseGranInfoList(oLCBaseGranInfoList);
        return oDlgDataStructure;
    }

    /**
     * <p>This method is used to get default configuration for data life cycle
     * dump</p>
     *
     * @return
     */
    public AsnLifeCycleConfigResp getLifeCycleConfiguration() throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin ",
                "enter getDefaultDataLifeCycleDumpConfiguration");
        AsnLifeCycleConfigResp oAsnLifeCycleConfigResp = new AsnLifeCycleConfigResp();
        try {
            // Synchronous request with no body; the reply is decoded into oAsnLifeCycleConfigResp.
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u7f5a', '\u0bc2',
                    (byte) 3), null,
                    oAsnLifeCycleConfigResp);
        } catch (PerfException e) {
            // Trace the cause, then rethrow with the same code and localized message.
            DebugTracer.trace(e);
            throw new PerfException(e.getErrorCode(), e.getLocalizedMessage());
        } finally {
            // The status bar shows the reply code under 32602, or -1 when no operation result was
            // decoded, and this happens before the error check below.
            if ((null != oAsnLifeCycleConfigResp) && (null != oAsnLifeCycleConfigResp.getOperResult())) {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                        32602,
                        oAsnLifeCycleConfigResp.getOperResult().getErrorCode());
            } else {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                        32602, BigInteger.valueOf(-1));
            }
        }
        // A non-zero reply code becomes a PerfException whose message is looked up from that code.
        if (oAsnLifeCycleConfigResp.getOperResult().getErrorCode().intValue() != 0) {
            String strErrorMsg =
                    PerfErrorCodes.getErrorMsg(oAsnLifeCycleConfigResp
                            .getOperResult().getErrorCode().intValue());
            throw new PerfException(oAsnLifeCycleConfigResp.getOperResult().getErrorCode().intValue(), strErrorMsg);
        }
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin ",
                "exit getDefaultDataLifeCycleDumpConfiguration");
        return oAsnLifeCycleConfigResp;
    }

    /**
     * Sets the instance to NULL
     */
    public void setToNULL() {
        // Same effect as removeInstance.
        setNull();
    }

    /**
     * Returns false unconditionally; no state of the controller affects it.
     */
    public boolean isSupportDump2File() {
        return false;
    }
}
