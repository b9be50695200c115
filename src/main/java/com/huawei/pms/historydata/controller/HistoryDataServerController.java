/*
 * Builds ASN request objects for history performance data, sends each one synchronously through
 * PerfCommunicateMgmt.sendSynMsgToDm, checks the error code in the filled response, and turns the
 * response into client models. queryPerformanceData and queryNAData send one template, parse every
 * AsnQueryData through fillPerformanceData and then move KPI indicators to the front with
 * sortForKPIIndicators. getResGranularityList and getDataQueryInstanceIndiListByGranResId form a
 * two-step lookup: the first gives each resource its granularities, the second asks which
 * indicators each resource and granularity pair has. The other methods read and write the profile
 * settings held by ProfileSettings.getInstance(), fetch thresholds and column names, and build one
 * batch request for many sessions.
 */
package com.huawei.pms.historydata.controller;

import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.DataQueryResultModel;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.ExternalResInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.model.ResourceThresholdData;
import com.huawei.pms.historydata.model.SaveHistoryProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.IExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingReq;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingRsp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetIndicatorByResReq;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetIndicatorByResResp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnProfileModuleId;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResIndicator;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResIndicatorList;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResInfo;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResInfoList;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResTypeIDList;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnSetDQUserProfileSettingRsp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDataQueryTemplateInfoLst;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResGranularity;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResInstanceGranReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResInstanceGranRsp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalResInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataListReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGranPeriodList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnLogicIdList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfo;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnGetResIndiThresholdInfoListResp;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnGetResIndiThresholdinfoReq;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnIndiResThresholdInfo;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnIndiThresholdInfo;
import com.huawei.pmsutility.common.asngen.thresholdinfo.AsnResInfoItem;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.GranularityUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;

/**
 * Has no instance fields, only the constants below, so every public method builds its own request
 * and response objects and shares nothing with other calls except the singletons it reads.
 */
public class HistoryDataServerController {

    /**
     * Name of the single external attribute that getDataFromServerInBatch puts in the batch
     * request; its value is ENABLE_VALUE_BYTE when isMergeSameTmpl is true and DISABLE_VALUE_BYTE
     * otherwise.
     */
    private static final byte[] MERGE_SAME_TEMPLATE_ATTR_KEY = PMSUtil.stringConvertBytes("IS_MERGE_SAME_TEMPLATE");

    /**
     * getResGranularityList writes the full request text to the trace only when the resource count
     * is at or below this bound; with 10001 resources the request toString is skipped entirely.
     */
    private static final int MAX_NUM_RES_TO_ASN = 10000;

    private static final byte[] ENABLE_VALUE_BYTE = PMSUtil.stringConvertBytes("1");

    private static final byte[] DISABLE_VALUE_BYTE = PMSUtil.stringConvertBytes("0");

    /**
     * Used as the method label in the entry and exit traces of getResGranularityList.
     */
    private static final String METHOD_NAME = "HistoryDataServerController";

    /**
     * Sends one template query, accepts a zero code or one other code as success, parses the data
     * and returns it with KPI indicators moved first; graphmode only decides, together with the
     * profile flag, whether min/max parsing is used.
     */
    public Vector<IDataQueryResultModel> queryPerformanceData(DataQueryTemplateInfo templateInfo,
            List<PerfIndicatorInfo> kpiIndicatorList, HistoryDataConstants.RESULTMODE graphmode) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Enter queryPerformanceData");

        // A null template is rejected before the server status check, so no traffic is sent for
        // it.
        if (null == templateInfo) {
            throw new PerfException("Object is null");
        }

        // Verifies the status of the server.
        PerfHandShakeManager.getInstance().verifyServerStatus();

        // The request carries the user id and the template's ASN form; that ASN object is then
        // edited in place below, so the edits reach the message that is sent.
        AsnGetPerformanceDataReq oAsnGetPerformanceDataReq = new AsnGetPerformanceDataReq();

        // Sets the User ID
        oAsnGetPerformanceDataReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));

        // Populates the Asn Parameters
        oAsnGetPerformanceDataReq.setDataQueryTemplate(templateInfo.getASN());

        // 如果是服务端时间, 且值是公共粒度或{"-5":"5分钟粒度的"},时间范围都是通过时间聚合粒度由服务端生成。
        // 那么使用时间范围没有意义，这里把时间范围都设定为空
        boolean usServiceTimezone = DataQueryUtil2.isServerTimeMode();
        // The template is read back from the request, so nulling its times changes what is sent;
        // with a time bucket value of 0 the explicit start and end times are kept even in server
        // time mode.
        if (usServiceTimezone && 0 != oAsnGetPerformanceDataReq.getDataQueryTemplate().getTimeBucket().getValue()) {
            oAsnGetPerformanceDataReq.getDataQueryTemplate().setStartTime(null);
            oAsnGetPerformanceDataReq.getDataQueryTemplate().setEndTime(null);
        }

        AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = new AsnGetPerformanceDataRes();
        // The header is built from two fixed char codes and a byte; the second char code is the
        // same for every request in this class, while the first differs for each kind of request.
        MSGHead msgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u7f19', '\u0bc2', (byte) 3);

        // The call is synchronous and fills the response object in place; a send failure comes
        // back as a PerfException thrown from here, before any error code is read.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(msgHead, oAsnGetPerformanceDataReq,
                oAsnGetPerformanceDataRes);

        int iErrorCode = oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode().intValue();

        // Zero and one further code both count as success and go on to parsing; any other code is
        // shown on the status bar, traced, and thrown as a PerfException carrying the code and the
        // text from ErrorCodeReader.
        if (0 != iErrorCode && 956304205 != iErrorCode) {
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32537,
                    oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());

            DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData",
                    PerfErrorCodes.getErrorMsg(iErrorCode));

            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());
            throw new PerfException(iErrorCode, errorMsg);
        }

        DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Data parsing started....");

        // Min/max parsing is chosen only when the profile flag is set and the mode is the table
        // mode; every other mode gets the full data parse.
        boolean isShowMaxMinAvg = ProfileSettings.getInstance().isShowOnlyMinMaxData()
                && HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == graphmode;
        List<IDataQueryResultModel> perfQueryDataList = fillPerformanceData(oAsnGetPerformanceDataRes, isShowMaxMinAvg);
        DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Data parsing End....");
        // The models returned by fillPerformanceData are reordered in place; the Vector is a new
        // container holding the same model objects.
        Vector<IDataQueryResultModel> sortedIndiactors = sortForKPIIndicators(perfQueryDataList, kpiIndicatorList);
        DebugTracer.trace(1, this.getClass().getName(), "queryPerformanceData", "Exit queryPerformanceData");
        return sortedIndiactors;
    }

    /**
     * 按照kpi指标进行重新排序
     */
    public Vector<IDataQueryResultModel> sortForKPIIndicators(List<IDataQueryResultModel> perfQueryData,
        List<PerfIndicatorInfo> kpiIndicatorList) {
        // For each model, indicator values whose info equals some KPI entry come first, then all
        // the rest; the KPI list only selects and does not set the order. Example: data [A, B, C]
        // and KPI [C, A] give [A, C, B], because the outer loop walks the model's own indicators.
        Vector<IDataQueryResultModel> sortedVector = new Vector<>();
        for (IDataQueryResultModel data : perfQueryData) {
            // With a null KPI list the model is added untouched and setIndicatorData is never
            // called; an empty KPI list still rebuilds the list in its original order.
            if (null != kpiIndicatorList) {
                Vector<IndicatorDataValue> sorted = new Vector<>();
                for (IndicatorDataValue eachIndi : data.getIndicatorData()) {
                    for (PerfIndicatorInfo ini : kpiIndicatorList) {
                        // Both passes check contains, which uses IndicatorDataValue equality, so
                        // two equal values in one model end up only once in the result.
                        if (eachIndi.getIndicatorInfo().equals(ini) && !sorted.contains(eachIndi)) {
                            sorted.add(eachIndi);
                        }
                    }
                }
                for (IndicatorDataValue eachIndi : data.getIndicatorData()) {
                    if (!sorted.contains(eachIndi)) {
                        sorted.add(eachIndi);
                    }
                }
                // Replaces the model's indicator list with the rebuilt Vector, so the caller's
                // model objects change as well as the returned Vector.
                data.setIndicatorData(sorted);
            }
            sortedVector.add(data);
        }
        return sortedVector;
    }

    /**
     * Makes one result model per AsnQueryData in response order, then attaches every external
     * resource entry to every model; a null response or a null query data list gives an empty list
     * rather than an exception.
     */
    public List<IDataQueryResultModel> fillPerformanceData(AsnGetPerformanceDataRes oAsnGetPerformanceDataRes,
            boolean isShowMaxMinAvg) {
        if ((null == oAsnGetPerformanceDataRes) || (null == oAsnGetPerformanceDataRes.getQueryDataList())) {
            DebugTracer.trace(1, this.getClass().getName(), "fillPerformanceData:",
                    "oAsnGetPerformanceDataRes is null");
            return new ArrayList<IDataQueryResultModel>();
        }

        // Number of session parameters obtained
        int iSize = oAsnGetPerformanceDataRes.getQueryDataList().size();

        // Sized to the number of query data entries, since exactly one model is added per entry.
        List<IDataQueryResultModel> perfData = new ArrayList<IDataQueryResultModel>(iSize);
        for (int i = 0; i < iSize; i++) {
            AsnQueryData queryData = oAsnGetPerformanceDataRes.getQueryDataList().get(i);
            DataQueryResultModel resultData = new DataQueryResultModel();
            // Min/max parsing and full parsing read the same AsnQueryData; only the model method
            // used differs.
            if (isShowMaxMinAvg) {
                resultData.getMinMaxDataFromASN(queryData);
            } else {
                resultData.getDataFromASN(queryData);
            }
            perfData.add(resultData);
        }
        // The external resource list is optional; when present, each entry is stored on every
        // model keyed by its logic id, so three models and two entries make six setExternalResInfo
        // calls.
        if (oAsnGetPerformanceDataRes.getExtResInfoList() != null) {
            Iterator<AsnExternalResInfo> iterator = oAsnGetPerformanceDataRes.getExtResInfoList().iterator();
            while (iterator.hasNext()) {
                AsnExternalResInfo resInfo = iterator.next();
                // A missing interface description becomes an empty string, so the stored
                // ExternalResInfo never holds null for it.
                String interfaceDescription = "";
                if (null != resInfo.getInterfaceDescription()) {
                    interfaceDescription = PMSUtil.bytesConvertString(resInfo.getInterfaceDescription());
                }
                boolean isMember = resInfo.isMemberResource();
                ExternalResInfo extResInfo = new ExternalResInfo();
                extResInfo.setInterfaceDescription(interfaceDescription);
                extResInfo.setMemberRes(isMember);
                for (IDataQueryResultModel data : perfData) {
                    // The BigInteger logic id is narrowed with intValue, the same int form used
                    // for logic ids across this class.
                    data.setExternalResInfo(resInfo.getLogicId().intValue(), extResInfo);
                }
            }
        }
        return perfData;
    }

    // This method used to set the Profile Settings from the user
    public void setProfileSettings(IDispalySettings displaySettings, int dqProfileModuleId) throws PerfException {
        // Updates the local profile settings, sends them to the server for the given module id,
        // notifies auto-refresh, and throws on any error code other than zero and one
        // information-only code.
        DebugTracer.trace(1, this.getClass().getName(), "setProfileSettings", "Entry setProfileSettings");

        // Verifies the status of the server.
        PerfHandShakeManager.getInstance().verifyServerStatus();

        // The shared ProfileSettings is updated first and the request is then built from it by
        // getASN, so what is sent is the merged state rather than displaySettings alone.
        ProfileSettings.getInstance().updateProfileSettings(displaySettings);

        AsnSetDQUserProfileSettingRsp oAsnDQUserProfileSettingRsp = new AsnSetDQUserProfileSettingRsp();

        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead('\u81bc', '\u0bc2', (byte) 5),
                ProfileSettings.getInstance().getASN(dqProfileModuleId, PerfModule.getUserId()),
                oAsnDQUserProfileSettingRsp);

        // AutoRefreshController is notified as soon as the send returns, ahead of the error-code
        // check, so it runs whether or not the server accepted the settings.
        AutoRefreshController.getInstance().notifySessionChange();

        int iErrorCode = oAsnDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue();

        // This one code is only traced with the full response text and the method returns
        // normally; any other non-zero code is converted to a PerfException.
        if (956301577L == iErrorCode) {
            DebugTracer.trace(oAsnDQUserProfileSettingRsp.toString());// send to client is only information
        } else if (0 != iErrorCode) {
            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnDQUserProfileSettingRsp.getErrorResponse().getErrorCode());
            throw new PerfException(oAsnDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue(),
                    strErrorMsg);
        }
        DebugTracer.trace(1, this.getClass().getName(), "setProfileSettings", "Exit setProfileSettings");

    }

    /*
     * getProfileSettingesDetails(int : resTypeId) API lists the profile settings for a particular resource type.
     * Only the ResTypeID is set in the request; the module id is left as the common module id. If the request cannot
     * be sent, the current profile settings are returned unchanged.
     */
    public ProfileSettings getProfileSettingesDetails(int resTypeId) throws PerfException {
        // Builds a request for the user with a single resource type id and reads the response into
        // the shared ProfileSettings object.
        DebugTracer.trace(1, this.getClass().getName(), "getProfileSettingesDetails", "Entry getProfileSettingesDetails");

        AsnGetDQUserProfileSettingReq oGetDQUserProfileSettingReq = new AsnGetDQUserProfileSettingReq();
        oGetDQUserProfileSettingReq.setModuleId(new AsnProfileModuleId());

        // Setting the Common Module ID it is being used to list the Profile Settings which takes only ResTypeId as
        // input.
        oGetDQUserProfileSettingReq.getModuleId().setValue(0);

        // Sets the User ID
        oGetDQUserProfileSettingReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        AsnResTypeIDList oResTypeIDList = new AsnResTypeIDList();
        // The list always holds exactly one id, the resTypeId argument.
        oResTypeIDList.add(BigInteger.valueOf(resTypeId));
        oGetDQUserProfileSettingReq.setResourceTypeIDList(oResTypeIDList);
        AsnGetDQUserProfileSettingRsp oGetDQUserProfileSettingRsp = new AsnGetDQUserProfileSettingRsp();

        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                    PerfCommunicateMgmt.getInstance().getMSGHead('\u81bb', '\u0bc2', (byte) 5),
                    oGetDQUserProfileSettingReq, oGetDQUserProfileSettingRsp);
        } catch (PerfException e) {
            DebugTracer.trace(e);
            // On a send failure the settings object is returned without being populated from any
            // response.
            return ProfileSettings.getInstance();
        }

        DebugTracer.trace(1, this.getClass().getName(), "getProfileSettingesDetails()",
                String.format(Locale.ROOT, "oGetDQUserProfileSettingRsp is: %s", oGetDQUserProfileSettingRsp));

        int iErrorCode = oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue();
        // The object returned is the one from ProfileSettings.getInstance(), populated in place
        // rather than built fresh.
        ProfileSettings displayDetails = ProfileSettings.getInstance();

        // This code is traced as an error, yet the response is still loaded into the settings and
        // returned; zero also loads the response, and any other code returns the settings
        // untouched without throwing.
        if (956301577L == iErrorCode) {

            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode());

            DebugTracer.trace(1, this.getClass().getName(), "getProfileSettingsIndiListByResId()",
                    String.format(Locale.ROOT, "Error in Getting Profile Setting Indicators for ResType , errMsg : %s",
                            strErrorMsg));

            displayDetails.populateFromASN(oGetDQUserProfileSettingRsp);
            return displayDetails;

        }

        if (0L == iErrorCode) {
            displayDetails.populateFromASN(oGetDQUserProfileSettingRsp);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getProfileSettingesDetails", "Exit getProfileSettingesDetails");
        return displayDetails;
    }


    /**
     * Gets the column names of the resource type; an empty list if they cannot be read.
     */
    public List<ColumnNameInfo> getColumnInfo(int resourceTypeId) {
        // Reads column names from ConfigurationMgmtControllerImpl and never throws; only
        // PerfException is caught and traced.
        DebugTracer.trace(1, this.getClass().getName(), "getColumnInfo", "Enter getColumnInfo");
        // This empty list is what gets returned when getColumnNameInfo throws, so callers see an
        // empty result instead of an error.
        List<ColumnNameInfo> columnFromServerList = new ArrayList<ColumnNameInfo>(10);

        try {
            columnFromServerList = ConfigurationMgmtControllerImpl.getInstance().getColumnNameInfo(resourceTypeId, true,
                    false);
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "constructColumns ",
                    String.format(Locale.ROOT, "Exception %s", ex));
        }
        DebugTracer.trace(1, this.getClass().getName(), "getColumnInfo", "Exit getColumnInfo");
        return columnFromServerList;
    }

    /**
     * used for get resource with period list pair.
     *
     * @throws PerfException
     */

    public Map<DataQueryResourceInfo, List<GranularityModelExt>> getResGranularityList(
        List<DataQueryResourceInfo> iResInfoList) throws PerfException {
        // Asks the server in one request for the granularities of every given resource and maps
        // each resource to its list; an empty input still sends a request with an empty logic id
        // list.
        DebugTracer.trace(1, this.getClass().getName(), METHOD_NAME, "Entry getResGranularityList");

        AsnResInstanceGranReq lAsnResInstanceGranReq = new AsnResInstanceGranReq();
        lAsnResInstanceGranReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        AsnLogicIdList oAsnLogicIdList = new AsnLogicIdList();
        AsnResInstanceGranRsp lAsnResInstanceGranRsp;
        // Resources that share a logic id, for example different instances, each add that id, so
        // it can appear more than once in the request.
        for (DataQueryResourceInfo iResInfo : iResInfoList) {
            oAsnLogicIdList.add(BigInteger.valueOf(iResInfo.getLogicId()));
        }
        lAsnResInstanceGranReq.setLogicIdList(oAsnLogicIdList);
        lAsnResInstanceGranRsp = new AsnResInstanceGranRsp();
        // Computed once so the request is traced before and after the send under the same size
        // rule.
        boolean isLogAsn = iResInfoList.size() <= MAX_NUM_RES_TO_ASN;
        if (isLogAsn) {
            DebugTracer.trace(1, this.getClass().getName(), "METHOD_NAME",
                String.format(Locale.ROOT, "AsnResInstanceGranReq : %s", lAsnResInstanceGranReq.toString()));
        }
        // A non-zero error code is turned into a PerfException inside the try, so both send
        // failures and server error codes pass through the catch trace and are rethrown unchanged.
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead('\u8159', '\u0bc2', (byte) 5),
                lAsnResInstanceGranReq, lAsnResInstanceGranRsp);
            BigInteger oErrorode = lAsnResInstanceGranRsp.getError().getErrorCode();
            if (0 != oErrorode.intValue()) {

                throw new PerfException(oErrorode.intValue(),
                    ErrorCodeReader.getInstance().getErrorDesc(oErrorode));
            }
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList", "METHOD_NAME");
            throw e;
        }
        if (isLogAsn) {
            DebugTracer.trace(1, this.getClass().getName(), "METHOD_NAME",
                String.format(Locale.ROOT, "AsnResInstanceGranReq : %s", lAsnResInstanceGranReq.toString()));
        }
        // A Hashtable keyed by DataQueryResourceInfo; resources whose logic id is missing from the
        // response get no entry at all.
        Map<DataQueryResourceInfo, List<GranularityModelExt>> resGranMap =
            new Hashtable<DataQueryResourceInfo, List<GranularityModelExt>>();
        int lAsnResInstanceGranRspSize = lAsnResInstanceGranRsp.getGranLst().size();
        // Each response entry is handled on its own by setModelData, which maps all matching
        // resources to one new list.
        for (int i = 0; i < lAsnResInstanceGranRspSize; i++) {
            setModelData(iResInfoList, lAsnResInstanceGranRsp, resGranMap, i);
        }

        DebugTracer.trace(1, this.getClass().getName(), METHOD_NAME, "Exit getResGranularityList");

        return resGranMap;
    }

    /**
     * Turns the i-th response entry into a list of GranularityModelExt and puts that same list
     * instance into the map for every requested resource with the entry's logic id, so resources
     * sharing a logic id share one list object.
     */
    private void setModelData(List<DataQueryResourceInfo> iResInfoList, AsnResInstanceGranRsp lAsnResInstanceGranRsp,
        Map<DataQueryResourceInfo, List<GranularityModelExt>> resGranMap, int i) {
        AsnResGranularity oAsnResGranularity =
            lAsnResInstanceGranRsp.getGranLst().get(i);
        int iLogicId = oAsnResGranularity.getLogicId().intValue();
        AsnGranPeriodList oAsnPmsPeriodList = oAsnResGranularity.getGranularity();
        // Computed once for the whole period list, so every granularity of this resource gets the
        // same tempNameShow flag.
        boolean isGranularityAppearsMultiTimes = isGrnuAppearsMultipleTimes(oAsnResGranularity.getGranularity());
        List<GranularityModelExt> lGranList = new ArrayList<GranularityModelExt>();
        for (AsnPeriod asnPeriod : oAsnPmsPeriodList) {
            AsnPeriod oAsnPeriod = asnPeriod;
            GranularityModelExt granularityModel = new GranularityModelExt();
            granularityModel.setValue(oAsnPeriod.getPeriodValue().intValue());
            granularityModel.setType(oAsnPeriod.getPeriodId().intValue());
            // The display text comes from CustomerPeriodUtil.formatGranularity of the period
            // value, while the type is taken from the period id.
            granularityModel.setStrGran(
                CustomerPeriodUtil.formatGranularity(oAsnPeriod.getPeriodValue().intValue()));
            addExternalAttribute(granularityModel, oAsnPeriod, isGranularityAppearsMultiTimes);
            lGranList.add(granularityModel);
        }
        // Matching is by logic id only; every instance of the same logic id is collected, and
        // instance ids play no part here.
        List<DataQueryResourceInfo> resHavingMoreIns = new ArrayList<DataQueryResourceInfo>();
        for (DataQueryResourceInfo resInfo : iResInfoList) {
            if (resInfo.getLogicId() == iLogicId) {
                resHavingMoreIns.add(resInfo);
            }
        }
        for (DataQueryResourceInfo resInfo : resHavingMoreIns) {
            resGranMap.put(resInfo, lGranList);
        }

    }

    /**
     * Reports whether any period value occurs twice in the list, stopping at the first repeat;
     * values [5, 15, 5] give true after the third item, and [5, 15, 60] give false.
     */
    private boolean isGrnuAppearsMultipleTimes(AsnGranPeriodList granularityLst) {
        boolean isGrnuAppearsMultipleTimes = false;
        int size = granularityLst.size();
        AsnPeriod period;
        Set<Integer> set = new HashSet<Integer>();
        int value = 0;
        for (int i = 0; i < size; i++) {
            period = granularityLst.get(i);
            value = period.getPeriodValue().intValue();
            if (set.contains(value)) {
                isGrnuAppearsMultipleTimes = true;
                break;
            } else {
                set.add(value);
            }
        }
        return isGrnuAppearsMultipleTimes;
    }

    /**
     * Copies each name/value byte pair of the period's external attributes into the model as
     * strings.
     */
    private void addExternalAttribute(GranularityModelExt granularityModel, AsnPeriod asnPeriod,
        boolean isGranularityAppearsMultiTimes) {
        AsnPMSNameAndValueStringList extAttr = asnPeriod.getExtAttr();
        int size = extAttr.size();
        for (int i = 0; i < size; i++) {
            IExtAttrParam oStExtAttrParam = new StExtAttrParam();
            AsnPMSNameAndValueString oAsnPMSNameAndValueString = extAttr.get(i);
            oStExtAttrParam.setAttrKey(PMSUtil.bytesConvertString(oAsnPMSNameAndValueString.getName()));
            oStExtAttrParam.setAttrValue(PMSUtil.bytesConvertString(oAsnPMSNameAndValueString.getValue()));
            // Set inside the loop, so a period with no external attributes leaves tempNameShow at
            // the model's default.
            granularityModel.setTempNameShow(isGranularityAppearsMultiTimes);
            granularityModel.addExtAttribute(oStExtAttrParam);
        }

    }

    /**
     * used for get indicator fords resource with periods
     */
    public Map<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>> getDataQueryInstanceIndiListByGranResId(
        Map<DataQueryResourceInfo, List<GranularityModel>> resGranMap) throws PerfException {
        // Sends one (resource, granularity) item per list element, then pairs each returned
        // indicator set with the next unused granularity of its resource; the lists in resGranMap
        // are consumed while pairing, so the caller's map is changed.
        DebugTracer.trace(1, this.getClass().getName(), "getDataQueryInstanceIndiListByGranResId",
            "Entry getDataQueryInstanceIndiListByGranResId");

        Map<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>> resGranIndiMap =
            new Hashtable<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>>();
        AsnGetIndicatorByResReq oAsnGetIndicatorByResReq = new AsnGetIndicatorByResReq();
        AsnResInfoList oAsnResInfoList = new AsnResInfoList();
        // Within one resource the items go out in list order, which the pairing below depends on;
        // the order across resources does not matter because matching is by logic id and instance.
        for (Map.Entry<DataQueryResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet()) {
            DataQueryResourceInfo iResInfo = entry.getKey();
            for (GranularityModel granModel : entry.getValue()) {
                // A single null granularity aborts the whole call before anything is sent.
                if (null == granModel) {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"));
                }
                AsnResInfo oAsnResInfo = new AsnResInfo();
                oAsnResInfo.setLogicId(BigInteger.valueOf(iResInfo.getLogicId()));
                oAsnResInfo.setResTypeId(BigInteger.valueOf(iResInfo.getResTypeInfo().getResourceTypeId()));
                AsnPmsPeriod oAsnPmsPeriod = new AsnPmsPeriod();
                oAsnPmsPeriod.setPeriodId(BigInteger.valueOf(granModel.getType()));
                oAsnPmsPeriod.setPeriodValue(BigInteger.valueOf(granModel.getValue()));
                oAsnResInfo.setGranularity(oAsnPmsPeriod);
                // Only GranularityModelExt values add the INSTANCE_ID external attribute; a plain
                // GranularityModel sends the item without it.
                addResourceExtAttr(granModel, oAsnResInfo);
                oAsnResInfoList.add(oAsnResInfo);
            }
        }
        oAsnGetIndicatorByResReq.setResInfoList(oAsnResInfoList);
        oAsnGetIndicatorByResReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));
        AsnGetIndicatorByResResp oAsnGetIndicatorByResResp = new AsnGetIndicatorByResResp();
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead('\u8157', '\u0bc2', (byte) 5),
                oAsnGetIndicatorByResReq, oAsnGetIndicatorByResResp);
        } catch (PerfException e) {
            // A send failure is traced and rethrown unchanged.
            DebugTracer.trace(1, this.getClass().getName(), "getProfileSettingsIndiListByResId()",
                "Error in Getting Profile Setting Indicators for ResType");
            throw e;
        }

        // A response without an error code is treated as code 0.
        int iErrorCode = 0;
        if (null != oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode()) {
            iErrorCode = oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode().intValue();
        }

        // This code is only traced and processing continues with whatever indicator list came
        // back; other non-zero codes throw.
        if (956301577L == iErrorCode) {

            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode());

            DebugTracer.trace(1, this.getClass().getName(), "getProfileSettingsIndiListByResId()",
                    String.format(Locale.ROOT, "Error in Getting Profile Setting Indicators for ResType , errMsg : %s",
                            strErrorMsg));

        } else if (0 != iErrorCode) {
            String strErrorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode());
            throw new PerfException(oAsnGetIndicatorByResResp.getErrorResponse().getErrorCode().intValue(), strErrorMsg);
        }

        AsnResIndicatorList resIndicatorList = oAsnGetIndicatorByResResp.getResIndicatorList();
        int resIndiListSize = resIndicatorList.size();
        DebugTracer.trace(1, this.getClass().getName(), "getDataQueryInstanceIndiListByGranResId",
            oAsnGetIndicatorByResResp.toString());
        for (int i = 0; i < resIndiListSize; i++) {
            AsnResIndicator oAsnResIndicator = resIndicatorList.get(i);
            int iResLogicId = oAsnResIndicator.getLogicId().intValue();
            // Finds the requested resource by logic id and, when the result carries one, by
            // instance id.
            DataQueryResourceInfo resourceInfo = getResourceFromMapByLogicId(resGranMap, iResLogicId,
                oAsnResIndicator.getInstanceId());
            List<GranularityModel> listofGran = resGranMap.get(resourceInfo);
            // Results for a resource that is unknown, or whose granularities are all used up, are
            // skipped.
            if (listofGran == null || listofGran.isEmpty()) {
                continue;
            }
            // Results come back in request order, so each one consumes the resource's next granularity.
            updateGranIndiMap(resGranIndiMap, oAsnResIndicator, listofGran.get(0),resourceInfo);
            // Removing the head consumes the granularity. Example: a resource with [15, 60] and
            // two results pairs 15 with the first, 60 with the second, and leaves the list empty.
            listofGran.remove(0);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getDataQueryInstanceIndiListByGranResId",
            "Exit getDataQueryInstanceIndiListByGranResId");

        return resGranIndiMap;

    }

    /**
     * Creates the resource's inner map the first time the resource is seen; a null resource is
     * ignored, and a repeated granularity for the same resource replaces the earlier indicator
     * list.
     */
    private void updateGranIndiMap(
        Map<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>> resGranIndiMap,
        AsnResIndicator oAsnResIndicator, GranularityModel gran,DataQueryResourceInfo resourceInfo) {
        List<TemplateIndicatorInfo> indicators = getIndicators(oAsnResIndicator);
        if (null != resourceInfo && !resGranIndiMap.containsKey(resourceInfo)) {
            Map<GranularityModel, List<TemplateIndicatorInfo>> oGranIndiMap =
                new Hashtable<GranularityModel, List<TemplateIndicatorInfo>>();
            resGranIndiMap.put(resourceInfo, oGranIndiMap);
        }
        if (null != resourceInfo) {
            resGranIndiMap.get(resourceInfo).put(gran, indicators);
        }
    }

    /**
     * Returns the first key with the logic id; a null instanceId matches any instance, otherwise
     * the decimal text of instanceId must equal the resource's instance id, so 7 matches "7" but
     * not "07". Returns null when nothing matches.
     */
    private DataQueryResourceInfo getResourceFromMapByLogicId(
        Map<DataQueryResourceInfo, List<GranularityModel>> resGranMap, int iResLogicId, BigInteger instanceId) {
        Set<DataQueryResourceInfo> keyRes = resGranMap.keySet();
        Iterator<DataQueryResourceInfo> keyItr = keyRes.iterator();
        while (keyItr.hasNext()) {
            DataQueryResourceInfo res = keyItr.next();
            if (res.getLogicId() == iResLogicId) {
                if (null == instanceId) {
                    return res;
                } else if (instanceId.toString().equals(res.getInstanceId())) {
                    return res;
                }
            }
        }
        return null;
    }

    /**
     * Flattens every indicator group of the result into one list, dropping group boundaries; name
     * and unit are always converted, while data type, description and rate-or-count are set only
     * when present.
     */
    private List<TemplateIndicatorInfo> getIndicators(AsnResIndicator oAsnResIndicator) {
        int indiInfoGrpListSize = oAsnResIndicator.getIndiGroupInfoList().size();
        List<TemplateIndicatorInfo> templateIndicatorInfoList = new ArrayList<TemplateIndicatorInfo>(10);
        for (int j = 0; j < indiInfoGrpListSize; j++) {
            AsnIndicatorGroup oAsnIndicators = oAsnResIndicator.getIndiGroupInfoList().get(j);
            AsnIndiInfoList oAsnIndiInfoList = oAsnIndicators.getIndicatorList();
            int indiListSize = oAsnIndiInfoList.size();
            for (int k = 0; k < indiListSize; k++) {
                AsnIndiInfo oAsnIndicatorInfo = oAsnIndiInfoList.get(k);
                int indicatorID = oAsnIndicatorInfo.getIndiID().intValue();
                String indiName = PMSUtil.bytesConvertString(oAsnIndicatorInfo.getIndiName());
                String indiUnit = PMSUtil.bytesConvertString(oAsnIndicatorInfo.getIndiUnit());
                TemplateIndicatorInfo templateIndicatorInfo = new TemplateIndicatorInfo();
                PerfIndicatorInfo perfIndicatorInfo = new PerfIndicatorInfo();
                perfIndicatorInfo.setIndiID(indicatorID);
                perfIndicatorInfo.setIndiName(indiName);
                if (null != oAsnIndicatorInfo.getDataType()) {
                    perfIndicatorInfo.setDataType(oAsnIndicatorInfo.getDataType().intValue());
                }
                perfIndicatorInfo.setIndiUnit(indiUnit);
                if (null != oAsnIndicatorInfo.getDescription()) {
                    perfIndicatorInfo
                            .setIndidescription(PMSUtil.bytesConvertString(oAsnIndicatorInfo.getDescription()));
                }
                if (null != oAsnIndicatorInfo.getRateORcount()) {
                    perfIndicatorInfo.setRateOrCount(oAsnIndicatorInfo.getRateORcount().intValue());
                }
                templateIndicatorInfo.setIndicatorInfo(perfIndicatorInfo);
                templateIndicatorInfoList.add(templateIndicatorInfo);
            }
        }
        return templateIndicatorInfoList;

    }

    /**
     * add resource instanceID in ext Attribute
     */
    private void addResourceExtAttr(GranularityModel granularity, AsnResInfo oAsnResInfo) {
        // Only GranularityModelExt carries external attributes, so other models add nothing to the
        // item.
        if (granularity instanceof GranularityModelExt) {
            GranularityModelExt extGranModel = (GranularityModelExt)granularity;
            IExtAttrParam stExtAttrParam = GranularityUtil.getExtAttribute(extGranModel.getExnAttributes(),
                "INSTANCE_ID");
            addResKeyValueToAsn(oAsnResInfo, stExtAttrParam);
        }
    }

    // add ext attr key value to oAsnResInfo
    private void addResKeyValueToAsn(AsnResInfo oAsnResInfo, IExtAttrParam stExtAttrParam) {
        // A null parameter adds nothing; a parameter with a null key still adds an entry, with
        // name and value left unset.
        if (null != stExtAttrParam) {
            AsnPMSNameAndValueString keyValue = new AsnPMSNameAndValueString();
            String attrKey = stExtAttrParam.getAttrKey();
            if (null != attrKey) {
                keyValue.setName(PMSUtil.stringConvertBytes(stExtAttrParam.getAttrKey()));
                keyValue.setValue(PMSUtil.stringConvertBytes(stExtAttrParam.getAttrValue()));
            }
            oAsnResInfo.getExtAttr().add(keyValue);
        }
    }

    /**
     * used for get Threshold Infor of the resource
     *
     * @throws PerfException
     */

    public Map<Integer, List<ResourceThresholdData>> getThresholdInforForTheResource(DataQueryResourceInfo resInfo,
        GranularityModel gran) throws PerfException {
        // Sends a threshold request for exactly one resource and granularity and returns the
        // parsed thresholds keyed by logic id; a non-zero error code throws before parsing.
        DebugTracer.trace(1, this.getClass().getName(), "getThresholdInforForTheResource",
            "Enter getThresholdInforForTheResource");

        AsnGetResIndiThresholdinfoReq oAsnGetResIndiThresholdinfoReq = new AsnGetResIndiThresholdinfoReq();
        AsnResInfoItem resource = new AsnResInfoItem();
        resource.setLogicID(BigInteger.valueOf(resInfo.getLogicId()));
        // Granularity value goes to the period value and granularity type to the period id, the
        // same mapping used for AsnResInfo in the indicator request.
        AsnPmsPeriod granularity = new AsnPmsPeriod();
        granularity.setPeriodValue(BigInteger.valueOf(gran.getValue()));
        granularity.setPeriodId(BigInteger.valueOf(gran.getType()));
        resource.setGranularity(granularity);
        oAsnGetResIndiThresholdinfoReq.add(resource);
        AsnGetResIndiThresholdInfoListResp oAsnGetResIndiThresholdInfoListResp =
                new AsnGetResIndiThresholdInfoListResp();
        MSGHead msgHead =
                PerfCommunicateMgmt.getInstance().getMSGHead('\u7e92', '\u0bc2', (byte) 5);
        DebugTracer.trace(1, this.getClass().getName(), "getThresholdInforForTheResource", "Sent Req");
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(msgHead, oAsnGetResIndiThresholdinfoReq,
            oAsnGetResIndiThresholdInfoListResp);
        DebugTracer.trace(1, this.getClass().getName(), "getThresholdInforForTheResource", "Rcvd Rsp");
        int iErrorCode = oAsnGetResIndiThresholdInfoListResp.getErrorResponse().getErrorCode().intValue();

        if (0 != iErrorCode) {
            DebugTracer.trace(1, this.getClass().getName(), "getThresholdInforForTheResource",
                PerfErrorCodes.getErrorMsg(iErrorCode));

            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetResIndiThresholdInfoListResp.getErrorResponse().getErrorCode());
            throw new PerfException(iErrorCode, errorMsg);
        }

        DebugTracer.trace(1, this.getClass().getName(), "getThresholdInforForTheResource", "Data parsing started....");

        Map<Integer, List<ResourceThresholdData>> oResTCADetails =
                parseGetTCAAsnResponse(oAsnGetResIndiThresholdInfoListResp);

        DebugTracer.trace(1, this.getClass().getName(), "getThresholdInforForTheResource",
                "Exit getThresholdInforForTheResource");
        return oResTCADetails;
    }

    /**
     * Walks each per-resource entry, throwing on the first non-zero entry error code, which
     * discards anything parsed so far; each indicator becomes a ResourceThresholdData with its
     * thresholds.
     */
    private Map<Integer, List<ResourceThresholdData>> parseGetTCAAsnResponse(
            AsnGetResIndiThresholdInfoListResp oAsnGetResIndiThresholdInfoListResp) throws PerfException {
        DebugTracer.trace(1, "DataQueryASNUtil", "parseGetTCAAsnResponse",
                "Starting to Parse TCA ASN response parseGetTCAAsnResponse");
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        Map<Integer, List<ResourceThresholdData>> oResTCADetails = new HashMap<Integer, List<ResourceThresholdData>>(0);
        List<ResourceThresholdData> templateDetailsList = new ArrayList<ResourceThresholdData>(0);
        for (Object indiResThresholdInfoListObject : oAsnGetResIndiThresholdInfoListResp.getIndiResThresholdInfoList()) {
            AsnIndiResThresholdInfo oAsnIndiResThresholdInfo = (AsnIndiResThresholdInfo) indiResThresholdInfoListObject;
            int iErrorCode = oAsnIndiResThresholdInfo.getErrorResponse().getErrorCode().intValue();
            if (0 != iErrorCode) {
                DebugTracer.trace(1, "DataQueryASNUtil", "parseGetTCAAsnResponse",
                        PerfErrorCodes.getErrorMsg(iErrorCode));
                String errorMsg = ErrorCodeReader.getInstance()
                        .getErrorDesc(oAsnIndiResThresholdInfo.getErrorResponse().getErrorCode());
                throw new PerfException(iErrorCode, errorMsg);
            }

            for (Object indiThresholdInfoObject : oAsnIndiResThresholdInfo.getIndiThresholdInfoList()) {
                AsnIndiThresholdInfo oAsnIndiThresholdInfo = (AsnIndiThresholdInfo) indiThresholdInfoObject;

                ResourceThresholdData templateDetails = new ResourceThresholdData();

                // Setting the Indicator ID
                templateDetails.setIndiID(oAsnIndiThresholdInfo.getIndiID().intValue());

                // Setting the Indicator Group ID
                templateDetails.setIndiGrpId(oAsnIndiThresholdInfo.getIndiGroupID().intValue());

                // Filled by the threshold's position in the list, so with a single threshold the
                // second slot stays null.
                ThresholdInfo[] tcaThesh = new ThresholdInfo[2];
                for (int i = 0; i < oAsnIndiThresholdInfo.getThresholdInfoList().size(); i++) {
                    Object thresholdInfoObject = oAsnIndiThresholdInfo.getThresholdInfoList().get(i);
                    AsnThresholdInfo oAsnThresholdInfo = (AsnThresholdInfo) thresholdInfoObject;

                    // The high flag is fixed when the ThresholdInfo is built; the other fields are
                    // set below.
                    ThresholdInfo oThresholdInfo = new ThresholdInfo(oAsnThresholdInfo.isHigh());
                    /* set if 2 thresholds selected or not */
                    oThresholdInfo.setMonitor(oAsnThresholdInfo.isMonitor());
                    // Setting the Alarm Level
                    switch (oAsnThresholdInfo.getEnAlarmLevel().getValue()) {
                    // Alarm levels 1 to 4 map to the Critical, Major, Minor and Warning resource
                    // strings; any other value gets the Alarm_Type_Not_Set string.
                    case 1:
                        oThresholdInfo.setAlarmLevel(PerfResourceMgr.getInstance().getResString("Critical"));
                        break;
                    case 2:
                        oThresholdInfo.setAlarmLevel(PerfResourceMgr.getInstance().getResString("Major"));
                        break;
                    case 3:
                        oThresholdInfo.setAlarmLevel(PerfResourceMgr.getInstance().getResString("Minor"));
                        break;
                    case 4:
                        oThresholdInfo.setAlarmLevel(PerfResourceMgr.getInstance().getResString("Warning"));
                        break;
                    default:
                        oThresholdInfo.setAlarmLevel(resMgr.getResString("Alarm_Type_Not_Set"));
                        break;
                    }

                    // Setting the Clear Value
                    oThresholdInfo.setClearValue(PMSUtil.bytesConvertString(oAsnThresholdInfo.getClearValue()));
                    // Setting the Trigger Value
                    oThresholdInfo.setTriggerValue(PMSUtil.bytesConvertString(oAsnThresholdInfo.getTriggerValue()));
                    // Setting the isMonitor Value
                    oThresholdInfo.setMonitor(oAsnThresholdInfo.isMonitor());
                    tcaThesh[i] = oThresholdInfo;
                }

                templateDetails.setTcaDetails(tcaThesh);

                templateDetailsList.add(templateDetails);
            }

            oResTCADetails.put(oAsnIndiResThresholdInfo.getLogicID().intValue(), templateDetailsList);
        }
        DebugTracer.trace(1, "DataQueryASNUtil", "parseGetTCAAsnResponse",
                "End of Parse TCA ASN response parseGetTCAAsnResponse");
        return oResTCADetails;
    }

    /**
     * Same flow as queryPerformanceData, with these differences: the template's time range is
     * never cleared, request and response are traced in full, the status bar is always updated,
     * and only code 0 counts as success.
     */
    public Vector<IDataQueryResultModel> queryNAData(DataQueryTemplateInfo templateInfo,
            List<PerfIndicatorInfo> kpiIndicatorList, HistoryDataConstants.RESULTMODE graphmode) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "queryNAData", "Enter queryNAData");

        if (null == templateInfo) {
            throw new PerfException("Object is null");
        }

        // Verifies the status of the server.
        PerfHandShakeManager.getInstance().verifyServerStatus();

        AsnGetPerformanceDataReq oAsnGetPerformanceDataReq = new AsnGetPerformanceDataReq();

        // Sets the User ID
        oAsnGetPerformanceDataReq.setUserId(BigInteger.valueOf(PerfModule.getUserId()));

        // Populates the Asn Parameters
        oAsnGetPerformanceDataReq.setDataQueryTemplate(templateInfo.getASN());
        AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = new AsnGetPerformanceDataRes();
        // The first char code differs from the one queryPerformanceData uses, so the server
        // receives a different request kind for the same request type.
        MSGHead msgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u7f1c', '\u0bc2', (byte) 3);

        DebugTracer.trace(1, this.getClass().getName(), "queryNAData",
                String.format(Locale.ROOT, "Request %s", oAsnGetPerformanceDataReq.toString()));

        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(msgHead, oAsnGetPerformanceDataReq, oAsnGetPerformanceDataRes);

        DebugTracer.trace(1, this.getClass().getName(), "queryNAData",
                String.format(Locale.ROOT, "Response %s", oAsnGetPerformanceDataRes.toString()));

        // The status bar is updated with the code before the error check, so success codes are
        // reported too.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32537,
                oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());

        int iErrorCode = oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode().intValue();

        // Stricter than queryPerformanceData: the extra code that method accepts leads to an
        // exception here.
        if (0 != iErrorCode) {
            DebugTracer.trace(1, this.getClass().getName(), "queryNAData", PerfErrorCodes.getErrorMsg(iErrorCode));

            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());
            throw new PerfException(iErrorCode, errorMsg);
        }

        DebugTracer.trace(1, this.getClass().getName(), "queryNAData", "Data parsing started....\n");

        boolean isShowMaxMinAvg = ProfileSettings.getInstance().isShowOnlyMinMaxData()
                && HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == graphmode;
        List<IDataQueryResultModel> perfQueryData = fillPerformanceData(oAsnGetPerformanceDataRes, isShowMaxMinAvg);

        DebugTracer.trace(1, this.getClass().getName(), "queryNAData", "Data parsing End.... \n");

        DebugTracer.trace(1, this.getClass().getName(), "queryNAData", "Exit queryNAData");
        Vector<IDataQueryResultModel> sortedIndiactors = sortForKPIIndicators(perfQueryData, kpiIndicatorList);
        return sortedIndiactors;
    }

    /**
     * Builds one list request covering every session and returns the raw response without parsing
     * it; time range, time bucket and, in most cases, granularity come from oComboTime and
     * override each session's template.
     */
    public AsnGetPerformanceDataRes getDataFromServerInBatch(List<IDataQuerySession> dqSession, int iResTypeId,
            DataQueryTimeRage oComboTime, boolean isShowMaxMinAvg, boolean isMergeSameTmpl) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getDataFromServerInBatch", "enter getDataFromServerInBatch");
        // One template object is reused for all sessions; setResourceInfo overwrites it each time,
        // so after the loop it carries the last session's resource info when the common list is
        // built.
        DataQueryTemplateInfo template = new DataQueryTemplateInfo();

        template.setTimeRange(oComboTime);
        AsnGetPerformanceDataListReq dataListReq = new AsnGetPerformanceDataListReq();
        dataListReq.setShowOnlyMaxMin(isShowMaxMinAvg);

        // The instance count sent is the number of sessions, one template per session.
        dataListReq.setReqInstanceNUM(BigInteger.valueOf(dqSession.size()));

        // 请求external attr是否合并相同模板
        AsnPMSNameAndValueStringList attrList = new AsnPMSNameAndValueStringList();
        AsnPMSNameAndValueString isMergeSameTmplAttr = new AsnPMSNameAndValueString();
        isMergeSameTmplAttr.setName(MERGE_SAME_TEMPLATE_ATTR_KEY);
        isMergeSameTmplAttr.setValue(isMergeSameTmpl ? ENABLE_VALUE_BYTE : DISABLE_VALUE_BYTE);
        attrList.add(isMergeSameTmplAttr);
        dataListReq.setExternalAttrList(attrList);

        AsnDataQueryTemplateInfoLst queryTemplateInfoList = new AsnDataQueryTemplateInfoLst();

        for (IDataQuerySession idqSession : dqSession) {
            template.setResourceInfo(idqSession.getResourceInfo());
            AsnDQTemplateInfo asnDQTemplete = idqSession.getDqTemplateInfo().getASN();
            // add for time zone mode
            Calendar oTime = oComboTime.getStartTime();
            if (null != oTime) {
                // The calendar is cloned before the GMT conversion, so oComboTime keeps its own
                // start time and each session gets its own converted copy.
                Calendar newStartTime = (Calendar) oTime.clone();
                GeneralTimeConvertService.switch2GMTCalendar(newStartTime);
                asnDQTemplete.setStartTime(newStartTime);
            }
            oTime = oComboTime.getEndTime();
            if (null != oTime) {
                Calendar newEndTime = (Calendar) oTime.clone();
                GeneralTimeConvertService.switch2GMTCalendar(newEndTime);
                asnDQTemplete.setEndTime(newEndTime);
            }
            // The combo time bucket replaces each session's own time bucket.
            asnDQTemplete.getTimeBucket().setValue(oComboTime.getTimeBucket());
            // 如果模板粒度大于60分钟，使用模板粒度，不用所选粒度
            int templateGranlarity = Optional.ofNullable(asnDQTemplete)
                .map(AsnDQTemplateInfo::getGranularity)
                .map(AsnPmsPeriod::getPeriodValue)
                .map(BigInteger::intValue)
                .orElse(5);// 默认5分钟
            // A template granularity above 60 is kept; otherwise the combo granularity, when
            // present, replaces it. Example: template 1440 stays 1440, while template 15 with
            // combo 5 becomes 5. A template without a granularity value counts as 5, so the
            // override applies.
            if (templateGranlarity > 60) {
                DebugTracer.trace(1, "HistoryDataServerController", "getDataFromServerInBatch",
                    "template granlarity bigger than 60, use template");
            } else if (oComboTime.getGranularity() != null) {
                int granularityValue = oComboTime.getGranularity().getValue();
                GranularityModel selectedGran = idqSession.getDqTemplateInfo().getTimeRange().getGranularity();
                asnDQTemplete.getGranularity().setPeriodValue(BigInteger.valueOf(granularityValue));
                // The session's own time-range granularity is also changed, so later reads of the
                // session see the chosen value and its string form.
                selectedGran.setValue(granularityValue);
                selectedGran.setStrGran(DataQueryUtil.convertGranularityToString(granularityValue));
            }
            queryTemplateInfoList.add(asnDQTemplete);
        }
        dataListReq.setDataQueryTemplateList(queryTemplateInfoList);
        // Indicators come from SaveHistoryProfileSettings for this resource type; a type with no
        // entry yields null from the map.
        List<TemplateIndicatorInfo> indicatorList =
                SaveHistoryProfileSettings.getInstance().getIndicatorstoSave().get(iResTypeId);
        dataListReq.setDqCommonList(template.getAsnDQQueryCommonList(indicatorList));

        MSGHead l_msgHead =
                PerfCommunicateMgmt.getInstance().getMSGHead('\ud383', '\u0bc2', (byte) 3);
        AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = new AsnGetPerformanceDataRes();
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(l_msgHead, dataListReq, oAsnGetPerformanceDataRes);
        int iErrorCode = oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode().intValue();

        // Accepts the same two codes as queryPerformanceData; any other code updates the status
        // bar, is traced, and is thrown.
        if (0 != iErrorCode && 956304205 != iErrorCode) {
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32537,
                    oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());

            DebugTracer.trace(1, this.getClass().getName(), "getDataFromServerInBatch",
                    PerfErrorCodes.getErrorMsg(iErrorCode));

            String errorMsg = ErrorCodeReader.getInstance()
                    .getErrorDesc(oAsnGetPerformanceDataRes.getErrorResponse().getErrorCode());
            throw new PerfException(iErrorCode, errorMsg);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getDataFromServerInBatch", "exit getDataFromServerInBatch");
        // The caller gets the unparsed response and can turn it into models with
        // fillPerformanceData.
        return oAsnGetPerformanceDataRes;
    }
}
