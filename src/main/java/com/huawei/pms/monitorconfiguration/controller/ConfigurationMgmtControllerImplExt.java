/*
 * Builds server requests for monitor-instance screens from table selections, slider view state and
 * resource type ids, sends each one synchronously through m_commMgmt, and turns the filled
 * response into client models or a PerfException. Most methods follow the same order: build the
 * ASN request, sometimes verify server status or register an InstanceProgressRecv under a progress
 * code, send, then read the response error code and throw when it is non-zero. Several progress
 * operations return the acknowledged request id, or -1 when no good acknowledgment came back, and
 * store their receiver in m_oNotifRec so removeQuickCreateProgressListener can detach it later.
 * Only getGranulartyListForMonitorInstance keeps results, in the shared PerfCommonDataModel cache
 * keyed by resource type.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorStatusReq;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.MemberColumnInfo;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateMonitorReq;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnGetMemberColumnNameInfoResp;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsGetMutlipleGranReq;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsGetMutlipleGranRsp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetColumnNameInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetEnabledTestPathTypeLst;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetEnabledTestPathTypeLstRsp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTmplInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsReqList;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsRsp;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.ASNGetUnsupportedIndicatorsRspList;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnBulkModifyReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnBulkModifySchedulePolicyReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnChangeMemberInstanceStatusReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCheckInstStatusReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCheckInstStatusResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDetailsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceDetailsResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceInfoByRowIdResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetInstanceResources;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemResTypeIDByInstIDReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemResTypeIDByInstIDResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemResTypeIDByInstIDRespSeqOf;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberInstanceDetailsReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberInstanceInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnGetMemberViewDetails;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnSubscriptionModifyReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGrpPeriodInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGrpPeriodInfoLst;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGrpPeriodMapResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeIndiGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeIndiGroupLst;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfCommonDataModel;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the base controller's server calls. Every request goes through the inherited
 * m_commMgmt, and progress receivers are shared with the base class through m_oNotifRec and
 * removeListener.
 */
public class ConfigurationMgmtControllerImplExt extends ConfigurationMgmtControllerImpl {
    /**
     * m_clientPlugin is an inherited field that may be unset; in that case preselection is
     * reported as unsupported rather than failing, so callers always get a boolean.
     */
    @Override
    public boolean isResourcePreSelectionSupported() {
        if (null != m_clientPlugin) {
            return m_clientPlugin.isResPreSelectionSupported();
        } else {
            return false;
        }
    }

    /**
     * This method would get the instance details of the selected instance
     *
     * @param svTablePanel
     *            SvTablePanel
     * @return MonitorInstanceModel of the selected instance
     */
    @Override
    public MonitorInstanceModel getViewInstanceInfo(SvTablePanel svTablePanel) throws PerfException {
        // The slider view struct identifies which server-side view the selected row index belongs
        // to; when the panel has none, an empty AsnSViewStruct with no sequence or view id is
        // sent.
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePanel);
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();

        if (viewStruct != null) {
            l_AsnViewStruct.setSequence(BigInteger.valueOf(viewStruct.getISequence()));
            l_AsnViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        }

        // The selected row index, not an instance id, is sent as the row number, so the request
        // only identifies an instance together with the view struct and resource type set below.
        int a_rowId = svTablePanel.getTable().getSelectedRow();
        AsnGetInstanceDetailsReq oAsnReq = new AsnGetInstanceDetailsReq();

        oAsnReq.setRowNumber(BigInteger.valueOf(a_rowId));
        oAsnReq.setSlViewInfo(l_AsnViewStruct);

        // A failure to read the selected resource type is not caught here and propagates to the
        // caller, unlike in enableViewCurrentDataMenuItem and
        // getCreateMonitorInstanceReqFromServer.
        int l_ResourceTypeId = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
        oAsnReq.setResType(BigInteger.valueOf(l_ResourceTypeId));

        AsnGetInstanceDetailsResp oAsnRsp = new AsnGetInstanceDetailsResp();

        // Sending the message to server
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(32307, '\u0BC2', (byte) 5), oAsnReq, oAsnRsp);

        // Any non-zero server error code is turned into a PerfException carrying that code, with
        // its description looked up by ErrorCodeReader and then localized through PerfResourceMgr.
        if (0 != oAsnRsp.getAsnOperResult().getErrorCode().intValue()) {
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnRsp.getAsnOperResult().getErrorCode());
            l_errorMsg = PerfResourceMgr.getInstance().getResString(l_errorMsg);
            throw new PerfException(oAsnRsp.getAsnOperResult().getErrorCode().intValue(), l_errorMsg);
        }

        // Only a response with error code 0 reaches the conversion into a MonitorInstanceModel.
        return MonitorCfgUtilExt.getInstanceInfoFromAsn(oAsnRsp);
    }

    /**
     * To enable/disable current data menu items
     */
    @Override
    public ArrayList<Boolean> enableViewCurrentDataMenuItem(SvTablePanel svTablePanel) throws PerfException {
        // Builds the same view struct as getViewInstanceInfo; with no slider view the struct is
        // sent without sequence or view id.
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePanel);
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();

        if (viewStruct != null) {
            l_AsnViewStruct.setSequence(BigInteger.valueOf(viewStruct.getISequence()));
            l_AsnViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        }

        // The resource type defaults to 0 if the selected type cannot be read; that failure is
        // only traced, so the row requests still go out with type 0.
        int l_ResourceTypeId = 0;
        try {
            l_ResourceTypeId = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
        } catch (Exception e) {
            DebugTracer.trace(e);
        }

        // Each selected row is queried separately, so the number of server round trips equals the
        // selection size.
        int[] selectedRows = svTablePanel.getTable().getSelectedRows();
        int row;
        int numberOfSelection = selectedRows.length;

        // More than ten selected rows gives an empty list without contacting the server; for
        // example 11 rows return a list of size 0.
        if (numberOfSelection > 10) {
            return new ArrayList<Boolean>(0);
        } else {
            // One response object is reused for every row; each checkAsnGetInstanceInfo call
            // refills it before isSupportCurrentData is read.
            ArrayList<Boolean> isSupportCurrentDataList = new ArrayList<Boolean>();
            AsnGetInstanceDetailsResp oAsnRsp = new AsnGetInstanceDetailsResp();
            for (int i = 0; i < selectedRows.length; i++) {
                row = selectedRows[i];
                checkAsnGetInstanceInfo(l_AsnViewStruct, l_ResourceTypeId, oAsnRsp, row);
                // Only rows that support current data add an entry, so the list holds only true
                // values and its size is the count of supporting rows; for three rows where two
                // support it, the result is [true, true].
                if (oAsnRsp.isSupportCurrentData()) {
                    isSupportCurrentDataList.add(oAsnRsp.isSupportCurrentData());
                }
            }
            // A row whose request fails with a non-zero error code throws out of
            // checkAsnGetInstanceInfo, so no partial list is returned in that case.
            return isSupportCurrentDataList;
        }
    }

    /**
     * Requests the instance details of the given row and fills them into the given response
     */
    private void checkAsnGetInstanceInfo(AsnSViewStruct l_AsnViewStruct, int l_ResourceTypeId, AsnGetInstanceDetailsResp oAsnRsp,
                                         int row) throws PerfException {
        // Builds a single-row instance-details request from the given view struct, resource type
        // and row, and fills the caller-supplied response so the caller can read its fields after
        // the call.
        AsnGetInstanceDetailsReq oAsnReq;// Sending the message to server
        oAsnReq = new AsnGetInstanceDetailsReq();
        oAsnReq.setResType(BigInteger.valueOf(l_ResourceTypeId));
        oAsnReq.setRowNumber(BigInteger.valueOf(row));
        oAsnReq.setSlViewInfo(l_AsnViewStruct);
        // A transport failure from sendSynMsgToDm is only traced here; the error-code check that
        // follows then decides from whatever the response holds whether to throw.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(32307, '\u0BC2', (byte) 5), oAsnReq,
                                      oAsnRsp);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        // A non-zero error code becomes a PerfException with the localized description, which
        // aborts the caller's row loop.
        if (0 != oAsnRsp.getAsnOperResult().getErrorCode().intValue()) {
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnRsp.getAsnOperResult().getErrorCode());
            l_errorMsg = PerfResourceMgr.getInstance().getResString(l_errorMsg);
            throw new PerfException(oAsnRsp.getAsnOperResult().getErrorCode().intValue(), l_errorMsg);
        }
    }

    /**
     * Rebuilds a create-instance request from the rows currently selected in the table, fetching
     * each row's instance details and resource data from the server so the request carries one
     * resource and one template entry per selected row.
     */
    @Override
    public AsnCreateMonitorInstanceReq getCreateMonitorInstanceReqFromServer(SvTablePanel a_SvTablePanel) throws PerfException {
        // We need to generate the request
        AsnCreateMonitorInstanceReq asnCreateMonitorReq = new AsnCreateMonitorInstanceReq();

        // -1 marks the IS_NPMS_INSTANCE column as absent; it stays -1 when the panel has no table.
        int is_NpmsColumnIndex = -1;
        String isNPMSInstance = "";
        BasicTable m_svTable = a_SvTablePanel.getTable();
        if (null != m_svTable) {
            // The column is looked up by its identifier in the column model, so the value is found
            // regardless of where the column is displayed.
            is_NpmsColumnIndex = m_svTable.getColumnModel().getColumnIndex("IS_NPMS_INSTANCE");
        }

        // With the column present, the cell of the single selected row is read as a String;
        // without it the localized OPTION_NO text is used, which later sets the NPMS flag to 0.
        if (-1 != is_NpmsColumnIndex) {
            isNPMSInstance = (String) m_svTable.getValueAt(m_svTable.getSelectedRow(), is_NpmsColumnIndex);
        } else {
            isNPMSInstance = PerfResourceMgr.getInstance().getResString("OPTION_NO");
        }

        // The user id comes from BasePerfModule, the same source used by checkSelectedRowStatus
        // and bulkModifyInstanceByTemplate.
        asnCreateMonitorReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

        // By default we make this as a general request
        asnCreateMonitorReq.setGerneral(true);

        // Setting the start date long time ago
        Calendar l_startCalendar = Calendar.getInstance();

        // clear() resets every Calendar field including milliseconds, so only the fields set next
        // define the start time; Calendar months are zero-based, so 11 is the twelfth month.
        l_startCalendar.clear();
        l_startCalendar.set(1979, 11, 30, 0, 0, 0);

        // set the end time
        asnCreateMonitorReq.setEndDate(PerfConstants.getEndTime());
        // The end date comes from PerfConstants.getEndTime() while the start is the fixed early
        // calendar value, giving the instance a wide validity window.
        asnCreateMonitorReq.setStartDate(l_startCalendar);

        // Setting the slider view structure
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(a_SvTablePanel);
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();

        // Without a slider view struct the request carries an empty view struct; later calls in
        // the row loop still pass viewStruct itself.
        if (viewStruct != null) {
            l_AsnViewStruct.setSequence(BigInteger.valueOf(viewStruct.getISequence()));
            l_AsnViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        }
        asnCreateMonitorReq.setSlViewInfo(l_AsnViewStruct);

        // The NPMS flag is 1 only when the cell text equals the localized OPTION_YES string
        // exactly; any other text, including OPTION_NO, gives 0.
        if (isNPMSInstance.equals(PerfResourceMgr.getInstance().getResString("OPTION_YES"))) {
            asnCreateMonitorReq.setIsNPMSInstance(BigInteger.valueOf((long) (1)));
        } else {
            asnCreateMonitorReq.setIsNPMSInstance(BigInteger.valueOf((long) (0)));
        }

        // Resource type defaults to 0 if lookup fails; the failure is only traced, and then
        // neither resource style nor resource type id is set on the request.
        int l_ResourceTypeId = 0;
        try {
            l_ResourceTypeId = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);

            ResourceTypeInfo l_resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(l_ResourceTypeId);
            // The resource style is copied from the cached ResourceTypeInfo of the selected type
            // into the request's existing style object.
            asnCreateMonitorReq.getResStyle().setValue(l_resTypeInfo.getResStyleType());
            asnCreateMonitorReq.setResTypeID(BigInteger.valueOf(l_ResourceTypeId));
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // Each selected row adds exactly one entry to the resource list and one to the template
        // list, keeping the two lists index-aligned.
        int[] selectedRows = a_SvTablePanel.getTable().getSelectedRows();

        int row;
        AsnGetInstanceDetailsResp oAsnRsp = new AsnGetInstanceDetailsResp();

        for (int i = 0; i < selectedRows.length; i++) {
            row = selectedRows[i];
            // The shared response is refilled for this row; a server error for any row throws and
            // abandons the whole request.
            checkAsnGetInstanceInfo(l_AsnViewStruct, l_ResourceTypeId, oAsnRsp, row);
            // getInstanceResourceInfo reads the view struct without a null check, so rows can only
            // be processed when the panel has a slider view struct.
            StResource stRes = getInstanceResourceInfo(row, viewStruct, l_ResourceTypeId, oAsnRsp.getMonitorInstId().intValue());
            AsnPerfResource asnRes = new AsnPerfResource();

            // convert to Asn Perf resource
            asnRes.setMainTypeID(BigInteger.valueOf((long) (stRes.getMainType())));
            asnRes.setSubTypeID(BigInteger.valueOf((long) (stRes.getSubType())));
            asnRes.setNeID(BigInteger.valueOf((long) (stRes.getNeID())));
            // Resource id, name and TDT name are encoded as UTF-8 bytes, so all three must be
            // non-null in the StResource returned for the row.
            asnRes.setResID(stRes.getResID().getBytes(StandardCharsets.UTF_8));
            asnRes.setResName(stRes.getResName().getBytes(StandardCharsets.UTF_8));
            asnRes.setTdtName(stRes.getTDTName().getBytes(StandardCharsets.UTF_8));
            // Add the resource to the reource list
            asnCreateMonitorReq.getResourceInfoLst().add(asnRes);

            // Add to the asn template info for each instance
            AsnTmplInfo asnTmplInfo = new AsnTmplInfo();
            // Template id and template granularity are taken from the same row's instance-details
            // response, matching the resource added just above.
            asnTmplInfo.setTmplID(oAsnRsp.getTempleId());
            asnTmplInfo.setPmsPeriod(oAsnRsp.getTemplGran());

            // add to the asn create monitor instance request
            asnCreateMonitorReq.getTmplInfoList().add(asnTmplInfo);
        }

        // The request is only built here and returned; nothing is sent to create an instance.
        return asnCreateMonitorReq;
    }

    /**
     * Variant that lets the caller pass the row or instance id directly instead of reading the
     * table selection, and converts the response field by field into a MonitorInstanceModel.
     */
    @Override
    public MonitorInstanceModel getViewInstanceInfo(SvTablePanel svTablePanel, int requestID, boolean isInstanceType) throws PerfException {
        MonitorInstanceModel viewInstanceInfo = new MonitorInstanceModel();
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePanel);
        AsnSViewStruct asnViewStruct = new AsnSViewStruct();

        if (viewStruct != null) {
            asnViewStruct.setSequence(BigInteger.valueOf(viewStruct.getISequence()));
            asnViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        }
        // requestID is always sent as the row number; when isInstanceType is true the same value
        // is also sent as the instance id.
        int rowId = requestID;
        AsnGetInstanceDetailsReq asnReq = new AsnGetInstanceDetailsReq();
        asnReq.setRowNumber(BigInteger.valueOf(rowId));
        asnReq.setSlViewInfo(asnViewStruct);
        if (isInstanceType) {
            asnReq.setInstanceID(BigInteger.valueOf(rowId));
        }
        int resourceTypeId = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
        asnReq.setResType(BigInteger.valueOf(resourceTypeId));
        AsnGetInstanceDetailsResp asnRsp = new AsnGetInstanceDetailsResp();
        // Request and response are traced in full around the send to help match what the server
        // returned.
        String msg = "Sent Req \n" + asnReq.toString();
        DebugTracer.trace(1, this.getClass().getName(), "getViewInstanceInfo", msg);
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(32307, '\u0BC2', (byte) 5), asnReq, asnRsp);
        String message = "Rcvd rsp \n" + asnRsp.toString();
        DebugTracer.trace(1, this.getClass().getName(), "getViewInstanceInfo", message);

        // A non-zero error code throws with the localized description; no model is returned in
        // that case.
        if (0 != asnRsp.getAsnOperResult().getErrorCode().intValue()) {
            String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnRsp.getAsnOperResult().getErrorCode());
            throw new PerfException(asnRsp.getAsnOperResult().getErrorCode().intValue(),PerfResourceMgr.getInstance()
                    .getResString(errorMsg));
        }

        viewInstanceInfo.setTemplateIdntfier(asnRsp.getTempleId().intValue());
        viewInstanceInfo.setInstanceID(asnRsp.getMonitorInstId().intValue());

        // A missing schedule id maps to 0 in the model rather than leaving it unset.
        if (null != asnRsp.getScheduleId()) {
            viewInstanceInfo.setScheduleID(asnRsp.getScheduleId().intValue());
        } else {
            viewInstanceInfo.setScheduleID(0);
        }

        // The granularity model takes its value from periodValue and its type from periodId; its
        // display text is formatted from the period value alone.
        GranularityModel garGranularityModel = new GranularityModel();
        garGranularityModel.setValue(asnRsp.getTemplGran().getPeriodValue().intValue());
        garGranularityModel.setType(asnRsp.getTemplGran().getPeriodId().intValue());
        garGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(asnRsp.getTemplGran().getPeriodValue().intValue()));
        viewInstanceInfo.setGranularity(garGranularityModel);

        // The resource name is decoded as UTF-8 without a null check, while the instance name
        // below is only decoded when present.
        viewInstanceInfo.setResName(new String(asnRsp.getResourceName(), StandardCharsets.UTF_8));
        viewInstanceInfo.setAuto(asnRsp.getAutoInstance().intValue());
        viewInstanceInfo.setNELevel(asnRsp.isNeLevel());

        if (null != asnRsp.getInstanceName()) {
            viewInstanceInfo.setInstanceName(new String(asnRsp.getInstanceName(), StandardCharsets.UTF_8));
        }

        viewInstanceInfo.setStartDate(asnRsp.getStartDate());
        viewInstanceInfo.setEndDate(asnRsp.getEndDate());
        // Start date, end date and zone offset are copied unchanged from the response.
        viewInstanceInfo.setZoneOffset(asnRsp.getZoneOffset().intValue());
        AsnGroupInfoLst asnGroupList = asnRsp.getGroupLst();

        // Groups are set on the model only when the response carries a group list; otherwise the
        // model's selected group list is left as is.
        if (null != asnGroupList) {
            int groupSize = asnGroupList.size();
            AsnGroupInfo asnGrpInfo = null;
            List<GroupInfoModel> groupModelList = new ArrayList<GroupInfoModel>(groupSize);
            GroupInfoModel aGroupInfoModel = null;

            for (int i = 0; i < groupSize; i++) {
                asnGrpInfo = asnGroupList.get(i);
                aGroupInfoModel = new GroupInfoModel();
                aGroupInfoModel.setGroupId(asnGrpInfo.getGroupId().longValue());
                aGroupInfoModel.setGroupName(new String(asnGrpInfo.getGroupName(), StandardCharsets.UTF_8));
                // Every group from the response is marked as a plain GROUP and as selected, since
                // these are the groups the instance already belongs to.
                aGroupInfoModel.setGroupType(GroupType.GROUP);
                aGroupInfoModel.setSelected(true);
                aGroupInfoModel.setLayer(asnGrpInfo.getLayer().longValue());
                aGroupInfoModel.setLayerCode(new String(asnGrpInfo.getLayerCode(), StandardCharsets.UTF_8));
                groupModelList.add(aGroupInfoModel);
            }

            viewInstanceInfo.setSelectedGroupList(groupModelList);
        }

        return viewInstanceInfo;
    }

    /**
     * To get the granularities for the given template id.
     * @param templId
     *            - Template Id
     * @return List of StGranularity
     */
    @Override
    public List<StGranularity> getGranulartyListByTemplId(int templId) throws PerfException {
        // Starts as an empty list so a server error code yields an empty result rather than null.
        List<StGranularity> oStGranularityLst = new ArrayList<StGranularity>(0);
        // Object Defn
        AsnPmsGetMutlipleGranRsp oAsnPmsGetMutlipleGranRsp = new AsnPmsGetMutlipleGranRsp();

        // Send the Request to server
        AsnPmsGetMutlipleGranReq oAsnPmsGetMutlipleGranReq = new AsnPmsGetMutlipleGranReq();
        // The template id is sent in the request's resource-type field; the message header differs
        // from the resource-type granularity calls below.
        oAsnPmsGetMutlipleGranReq.setResTypeId(BigInteger.valueOf(templId));

        // A send failure is traced and rethrown unchanged.
        try {
            // send the request to the server
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7FF2', '\u0BC2', (byte) 5),
                                      oAsnPmsGetMutlipleGranReq, oAsnPmsGetMutlipleGranRsp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForMonitorInstance",
                              "sendSynMsgToDm command failed");
            throw (e);
        }

        // Granularity List
        if (0 == oAsnPmsGetMutlipleGranRsp.getError().getErrorCode().intValue()) {
            // Only a zero error code fills the list; any other code returns the empty list without
            // an exception.
            oStGranularityLst = CustomerPeriodUtil.getStGranularity(oAsnPmsGetMutlipleGranRsp.getLstGran());
        }

        return oStGranularityLst;
    }

    /**
     * Gets the Unsupported Indicator list and the failed indicator group names from server.
     *
     * @param templateId
     *            Template Id
     * @param instanceID
     *            Instance Id
     * @return List UnSupported Indicator List
     * @exception PerfException
     *                Exception
     */
    @Override
    public List<List<String>> getUnsupportedIndicatorList(int templateId, int instanceID) throws PerfException {
        // The result always has two entries: unsupported indicator names first, failed indicator
        // group names second.
        List<List<String>> indicatorsList = new ArrayList<List<String>>();
        List<String> failedIndicatorGroupNameList = new ArrayList<String>();
        List<String> indicatorNameList = new ArrayList<String>();
        DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList", "Enter-getUnsupportedIndicatorList");
        ASNGetUnsupportedIndicatorsReq oASNGetUnsupportedIndicatorsReq = new ASNGetUnsupportedIndicatorsReq();
        oASNGetUnsupportedIndicatorsReq.setMonitorInstId(BigInteger.valueOf(instanceID));
        oASNGetUnsupportedIndicatorsReq.setTemplID(BigInteger.valueOf(templateId));
        ASNGetUnsupportedIndicatorsReqList asnGetUnsupportedIndicatorsReqList = new ASNGetUnsupportedIndicatorsReqList();
        // The request list carries exactly one item, so only one response entry is expected back.
        asnGetUnsupportedIndicatorsReqList.add(oASNGetUnsupportedIndicatorsReq);
        ASNGetUnsupportedIndicatorsRspList list = new ASNGetUnsupportedIndicatorsRspList();

        try {
            // Server status is verified before sending; a failure there, like a send failure, is
            // traced and rethrown.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E91', '\u0BC2', (byte) 5),
                                      asnGetUnsupportedIndicatorsReqList, list);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList",
                              "sendSynMsgToDm command failed");
            DebugTracer.trace(e);
            throw (e);
        }

        // An empty response list is treated as an error because index 0 is read next.
        if (list.isEmpty()) {
            DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList", "list empty");
            throw new PerfException("list empty");
        }

        // Only the first response entry is used, matching the single request item.
        ASNGetUnsupportedIndicatorsRsp oASNGetUnsupportedIndicatorsRsp = list.get(0);
        BigInteger errorCode = oASNGetUnsupportedIndicatorsRsp.getError().getErrorCode();

        // A missing error code counts as success; only a present non-zero code throws, with the
        // description from ErrorCodeReader.
        if ((null != errorCode) && (0 != errorCode.intValue())) {
            DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList",
                              PerfErrorCodes.getErrorMsg(errorCode.intValue()));
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errorCode);
            throw new PerfException(errorCode.intValue(),l_errorMsg);
        }

        // Indicator names are optional in the response; when absent the empty list created at the
        // start is kept.
        if (null != oASNGetUnsupportedIndicatorsRsp.getIndicatorNames()) {
            int iSize = oASNGetUnsupportedIndicatorsRsp.getIndicatorNames().size();
            indicatorNameList = new ArrayList<String>(iSize);

            for (int i = 0; i < iSize; i++) {
                byte[] bits = oASNGetUnsupportedIndicatorsRsp.getIndicatorNames().get(i);
                indicatorNameList.add(PMSUtil.convertToString(bits));
            }
        }

        // Failed group names are handled the same way: absent means an empty list, present means
        // each byte array is converted to text.
        if (null != oASNGetUnsupportedIndicatorsRsp.getFailedIndiGroupNames()) {
            int iSize = oASNGetUnsupportedIndicatorsRsp.getFailedIndiGroupNames().size();
            failedIndicatorGroupNameList = new ArrayList<String>(iSize);

            for (int i = 0; i < iSize; i++) {
                byte[] bits = oASNGetUnsupportedIndicatorsRsp.getFailedIndiGroupNames().get(i);
                failedIndicatorGroupNameList.add(PMSUtil.convertToString(bits));
            }
        }

        // The order of these two adds defines the result layout that callers index into.
        indicatorsList.add(indicatorNameList);
        indicatorsList.add(failedIndicatorGroupNameList);
        DebugTracer.trace(1, this.getClass().getName(), "getUnsupportedIndicatorList", "Exit-getUnsupportedIndicatorList");
        return indicatorsList;
    }

    /**
     * To get the Granularity List for the given resource type. The cached list is returned when present.
     *
     * @return List of StGranularity
     */
    @Override
    public List<StGranularity> getGranulartyListForMonitorInstance(int aResTypeID) throws PerfException {
        // Get the Granularity structure from the data model, if present return the same
        PerfCommonDataModel l_perfCommonDataModel = PerfCommonDataModel.getInstance();
        // The shared data model is checked first, keyed by resource type id; any non-null list,
        // even an empty one, counts as cached and skips the server.
        List<StGranularity> oStGranularityLst = l_perfCommonDataModel.getGranInfo(aResTypeID);

        // Only an absent entry triggers a server request.
        if (null == oStGranularityLst) {
            // Object Defn
            AsnPmsGetMutlipleGranRsp oAsnPmsGetMutlipleGranRsp = new AsnPmsGetMutlipleGranRsp();
            // Send the Request to server
            AsnPmsGetMutlipleGranReq oAsnPmsGetMutlipleGranReq = new AsnPmsGetMutlipleGranReq();
            oAsnPmsGetMutlipleGranReq.setResTypeId(BigInteger.valueOf(aResTypeID));

            try {
                // send the request to the server
                m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u00F0', '\u0BC2', (byte) 5),
                                          oAsnPmsGetMutlipleGranReq, oAsnPmsGetMutlipleGranRsp);
            } catch (PerfException e) {
                DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForMonitorInstance",
                                  "sendSynMsgToDm command failed");
                throw (e);
            }

            // Granularity List
            if (0 == oAsnPmsGetMutlipleGranRsp.getError().getErrorCode().intValue()) {
                // A successful result is both returned and stored, so the next call for the same
                // resource type is served from memory.
                oStGranularityLst = CustomerPeriodUtil.getStGranularity(oAsnPmsGetMutlipleGranRsp.getLstGran());
                // Error responses are not cached, so a later call retries the server.
                l_perfCommonDataModel.putGranInfo(aResTypeID, oStGranularityLst);
            }
        }

        // When nothing was cached and the server reported an error, null is returned, since no
        // list is created on that path.
        return oStGranularityLst;
    }

    /**
     * Same server request as getGranulartyListForMonitorInstance, but it neither reads nor updates
     * the shared cache, so it always reflects the server's current answer.
     */
    @Override
    public List<StGranularity> getGranulartyListForMonitorInstanceNonCached(int aResTypeID) throws PerfException {
        // Starts empty so a server error code returns an empty list instead of null.
        List<StGranularity> oStGranularityLst = new ArrayList<StGranularity>();
        AsnPmsGetMutlipleGranRsp oAsnPmsGetMutlipleGranRsp = new AsnPmsGetMutlipleGranRsp();
        // Send the Request to server
        AsnPmsGetMutlipleGranReq oAsnPmsGetMutlipleGranReq = new AsnPmsGetMutlipleGranReq();
        oAsnPmsGetMutlipleGranReq.setResTypeId(BigInteger.valueOf(aResTypeID));

        try {
            // send the request to the server
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u00F0', '\u0BC2', (byte) 5),
                                      oAsnPmsGetMutlipleGranReq, oAsnPmsGetMutlipleGranRsp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForMonitorInstance",
                              "sendSynMsgToDm command failed");
            throw (e);
        }

        // Granularity List
        if (0 == oAsnPmsGetMutlipleGranRsp.getError().getErrorCode().intValue()) {
            // Only a zero error code replaces the empty list.
            oStGranularityLst = CustomerPeriodUtil.getStGranularity(oAsnPmsGetMutlipleGranRsp.getLstGran());
        }

        return oStGranularityLst;
    }

    /**
     * To get the Granularity list for the given resource Type Id used by the filter
     *
     * @param aResTypeID
     *            - Resource Type Id
     * @return List of StGranularity
     * @exception PerfException
     *                PerfException
     */
    @Override
    public List<StGranularity> getGranulartyListForFilter(int aResTypeID) throws PerfException {
        // Empty list by default; a non-zero error code is not thrown but returns this empty list.
        List<StGranularity> oStGranularityLst = new ArrayList<StGranularity>(0);
        // Object Defn
        AsnPmsGetMutlipleGranRsp oAsnPmsGetMutlipleGranRsp = new AsnPmsGetMutlipleGranRsp();
        // Send the Request to server
        AsnPmsGetMutlipleGranReq oAsnPmsGetMutlipleGranReq = new AsnPmsGetMutlipleGranReq();
        // Uses a different message header from the monitor-instance granularity calls although the
        // request type is the same.
        oAsnPmsGetMutlipleGranReq.setResTypeId(BigInteger.valueOf(aResTypeID));

        try {
            // send the request to the server
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u8160', '\u0BC2', (byte) 5),
                                      oAsnPmsGetMutlipleGranReq, oAsnPmsGetMutlipleGranRsp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForMonitorInstance",
                              "sendSynMsgToDm command failed");
            throw (e);
        }

        // Granularity List
        if (0 == oAsnPmsGetMutlipleGranRsp.getError().getErrorCode().intValue()) {
            // Converts the server's granularity list only when the error code is 0.
            oStGranularityLst = CustomerPeriodUtil.getStGranularity(oAsnPmsGetMutlipleGranRsp.getLstGran());
        }

        return oStGranularityLst;
    }

    /**
     * Send the request to Server for getting the enabled test path type list based on these
     *
     * 1> User ID 2> Resource Type ID 3> Standard Template IDs
     *
     *
     * @param resTypeId
     *            Resource Type Id
     * @param selTempList
     *            List of Selected Template Types
     * @return List Integer
     * @exception PerfException
     *                Exception
     */
    @Override
    public List<Integer> getEnabledTestPathTypeLst(int resTypeId, List<Integer> selTempList) throws PerfException {
        // Collects the test path types enabled for a resource type and a set of selected
        // templates; the request itself is built by MonitorCfgAsnUtil.
        DebugTracer.trace(1, this.getClass().getName(), "getEnabledTestPathTypeLst", "Entering getEnabledTestPathTypeLst");
        // Generate the Request
        AsnGetEnabledTestPathTypeLst oAsnGetEnabledTestPathTypeLst = MonitorCfgAsnUtil.populateEnabledTestPathAsnLst(resTypeId,
                                                                                                                     selTempList);
        // Getting the response from the server
        AsnGetEnabledTestPathTypeLstRsp oAsnGetEnabledTestPathTypeLstRsp = new AsnGetEnabledTestPathTypeLstRsp();

        // A send failure replaces the original exception with a localized ENABLED_TESTPATH_ERROR
        // message; the original is only traced.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E8A', '\u0BC2', (byte) 5),
                                      oAsnGetEnabledTestPathTypeLst, oAsnGetEnabledTestPathTypeLstRsp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getMemberTempIDs", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            throw new PerfException(PerfResourceMgr.getInstance().getResString("ENABLED_TESTPATH_ERROR"));
        }

        // These two error codes give an empty list instead of an exception
        if ((956301340 == oAsnGetEnabledTestPathTypeLstRsp.getResponse()
                    .getErrorCode().intValue()) ||
                (956301577 ==
                 oAsnGetEnabledTestPathTypeLstRsp.getResponse().getErrorCode().intValue())) {
            // These two specific codes count as an empty result rather than a failure, so callers
            // get an empty list and no exception.
            return new ArrayList<Integer>();
        } else if (0 != oAsnGetEnabledTestPathTypeLstRsp.getResponse().getErrorCode().intValue()) {
            // Any other non-zero code throws with its code and localized description.
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetEnabledTestPathTypeLstRsp.getResponse().getErrorCode());
            throw new PerfException(oAsnGetEnabledTestPathTypeLstRsp.getResponse().getErrorCode().intValue(),
                                    PerfResourceMgr.getInstance().getResString(l_errorMsg));
        } else {
            // On success each value of the integer list is narrowed with intValue, so values
            // beyond int range keep only their low 32 bits.
            AsnPMSIntList oAsnPMSIntList = oAsnGetEnabledTestPathTypeLstRsp.getLstSelectedTestPathTypes();

            ArrayList<Integer> oSelectedList = new ArrayList<Integer>(oAsnPMSIntList.size());

            for (int i = 0; i < oAsnPMSIntList.size(); i++) {
                oSelectedList.add(Integer.valueOf(oAsnPMSIntList.get(i).intValue()));
            }

            DebugTracer.trace(1, this.getClass().getName(), "getEnabledTestPathTypeLst",
                              "Exiting getEnabledTestPathTypeLst");
            return oSelectedList;
        }
    }

    /**
     * get the Instance resource details.
     *
     * @param rowIndex
     *            row index of selected instance
     * @param aSviewStruct
     *            Slider view struct
     * @param aResID
     *            Resource Type Id
     * @param instanceID
     *            Resource instance ID
     * @return StResource - resource details of the instance
     * @exception PerfException
     *                Exception
     */
    @Override
    public StResource getInstanceResourceInfo(int rowIndex, SliderViewStruct aSviewStruct, int aResID, int instanceID)
            throws PerfException {
        // Server status is verified first and its failure propagates before any request is built.
        DebugTracer.trace(1, this.getClass().getName(), "getInstanceResourceInfo", "enter getInstanceResourceInfo()");
        PerfHandShakeManager.getInstance().verifyServerStatus();

        StResource stResource = new StResource();
        // Create the Request to Get the Instance resource info
        AsnGetInstanceDetailsReq asnGetInstanceDetailsReq = new AsnGetInstanceDetailsReq();
        AsnGetInstanceInfoByRowIdResp asnGetInstanceInfoByRowIdResp = new AsnGetInstanceInfoByRowIdResp();
        // Both the row number and the instance id are sent, together with the view struct and
        // resource type.
        asnGetInstanceDetailsReq.setRowNumber(BigInteger.valueOf(rowIndex));

        // Populate Slider View Struct
        AsnSViewStruct asnViewStruct = new AsnSViewStruct();
        // aSviewStruct is dereferenced without a null check, so callers must pass a view struct.
        asnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
        asnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
        asnGetInstanceDetailsReq.setSlViewInfo(asnViewStruct);
        asnGetInstanceDetailsReq.setResType(BigInteger.valueOf(aResID));
        asnGetInstanceDetailsReq.setInstanceID(BigInteger.valueOf(instanceID));
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E64', '\u0BC2', (byte) 5),
                                  asnGetInstanceDetailsReq, asnGetInstanceInfoByRowIdResp);

        // Error text here comes from PerfErrorCodes and is then localized, unlike the
        // ErrorCodeReader lookup used by getViewInstanceInfo.
        if (0 != asnGetInstanceInfoByRowIdResp.getResponse().getErrorCode().intValue()) {
            String errorMsg = PerfErrorCodes.getErrorMsg(asnGetInstanceInfoByRowIdResp.getResponse().getErrorCode().intValue());
            throw new PerfException(asnGetInstanceInfoByRowIdResp.getResponse().getErrorCode().intValue(),PerfResourceMgr
                    .getInstance().getResString(errorMsg));
        }

        stResource.setMainType(asnGetInstanceInfoByRowIdResp.getMainTypeID().intValue());
        stResource.setSubType(asnGetInstanceInfoByRowIdResp.getSubTypeID().intValue());
        // Resource id, resource name and TDT name are decoded from UTF-8 bytes.
        stResource.setResID(new String(asnGetInstanceInfoByRowIdResp.getResourceID(), StandardCharsets.UTF_8));
        stResource.setNeID(asnGetInstanceInfoByRowIdResp.getNeID().intValue());
        stResource.setResName(new String(asnGetInstanceInfoByRowIdResp.getResourceName(), StandardCharsets.UTF_8));
        stResource.setTDTName(new String(asnGetInstanceInfoByRowIdResp.getTdtName(), StandardCharsets.UTF_8));

        // The granularity string is passed as a single extended attribute with key GRANULARITY, so
        // the result's attribute list always has one entry.
        List<StExtAttrParam> listOfParam = new ArrayList<StExtAttrParam>();
        StExtAttrParam extParam = new StExtAttrParam();
        extParam.setAttrKey("GRANULARITY");
        extParam.setAttrValue(new String(asnGetInstanceInfoByRowIdResp.getStrGranularity(), StandardCharsets.UTF_8));
        listOfParam.add(extParam);
        stResource.setExtAttrParamList(listOfParam);
        DebugTracer.trace(1, this.getClass().getName(), "getInstanceResourceInfo", "Exit from getInstanceResourceInfo()");
        return stResource;
    }

    /**
     * This method will get the Instance resource informations.
     *
     * @param arrInstanceIDs
     *            instances of the selected resource type
     * @param iResTypeID
     *            Resource Type Id
     * @param monitorType
     *            for getting the member in stance details
     * @param type
     *            feature type selecting the command code
     * @return List of StResource
     * @exception PerfException
     *                PerfException
     */
    @Override
    public ArrayList<StResource> getInstanceResources(int[] arrInstanceIDs, int iResTypeID, int[] monitorType, FeatureType type)
            throws PerfException {
        // Builds one member-instance entry per instance id, sends them in one request and converts
        // the returned resource list.
        final AsnGetInstanceResources oAsnReq = new AsnGetInstanceResources();
        AsnGetTDTResInfoResponse oAsnResponse = new AsnGetTDTResInfoResponse();

        oAsnReq.setResTypeID(BigInteger.valueOf(iResTypeID));

        AsnGetMemberInstanceDetailsReq oInstDetailReq = null;

        // For each index i, monitorType[i] is read when monitorType is non-null, so it must then
        // have at least as many entries as arrInstanceIDs.
        for (int i = 0; i < arrInstanceIDs.length; i++) {
            oInstDetailReq = new AsnGetMemberInstanceDetailsReq();
            oInstDetailReq.setInstanceId(BigInteger.valueOf(arrInstanceIDs[i]));

            if (null != monitorType) {
                oInstDetailReq.setInstanceType(BigInteger.valueOf(monitorType[i]));
            }

            oAsnReq.getInstanceIDList().add(oInstDetailReq);
        }

        // In this file idType 1 accompanies lists of instance ids sent without a view struct,
        // while 0 accompanies row numbers sent with a slider view struct.
        oAsnReq.setIdType(BigInteger.valueOf(1L));

        // TREND selects a different message header; every other FeatureType, and a null type,
        // keeps the default.
        char commandCode = '\u7E16';
        if (FeatureType.TREND == type) {
            commandCode = '\u816B';
        }

        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(commandCode, '\u0BC2', (byte) 5), oAsnReq, oAsnResponse);

        // A non-zero error code throws with the localized PerfErrorCodes message.
        if (0 != oAsnResponse.getErrorResponse().getErrorCode().intValue()) {
            String strErrMessage = PerfErrorCodes.getErrorMsg(oAsnResponse.getErrorResponse().getErrorCode().intValue());
            throw new PerfException(oAsnResponse.getErrorResponse().getErrorCode().intValue(),PerfResourceMgr.getInstance()
                    .getResString(strErrMessage));
        }

        // The resource type id is passed along so the conversion can associate each returned
        // resource with it.
        return MonitorCfgUtilExt.getInstanceResource(oAsnResponse.getResourceInfoList(), iResTypeID);
    }

    /**
     * This method will get the Instance resource informations.
     *
     * @param rowIds
     *            unique identifier of the instance
     * @param iResTypeID
     *            Resource Type Id
     * @param oSviewStruct
     *            Slider View Struct
     * @param tmplType
     *            for getting the member in stance details
     * @return List of StResource
     * @exception PerfException
     *                PerfException
     */
    @Override
    public ArrayList<StResource> getInstanceResources(int[] rowIds, int iResTypeID, SliderViewStruct oSviewStruct, int[] tmplType)
            throws PerfException {
        // Row-number variant: each entry carries a row id and its template type, and the request
        // includes the slider view struct so the server can resolve rows.
        final AsnGetInstanceResources oAsnRequest = new AsnGetInstanceResources();
        AsnGetTDTResInfoResponse oAsnResponse = new AsnGetTDTResInfoResponse();

        oAsnRequest.setResTypeID(BigInteger.valueOf(iResTypeID));

        AsnGetMemberInstanceDetailsReq oInstID = null;

        // tmplType is indexed for every row without a null check, so it must be non-null and at
        // least as long as rowIds.
        for (int i = 0; i < rowIds.length; i++) {
            oInstID = new AsnGetMemberInstanceDetailsReq();
            oInstID.setInstanceId(BigInteger.valueOf(rowIds[i]));
            oInstID.setInstanceType(BigInteger.valueOf(tmplType[i]));
            oAsnRequest.getInstanceIDList().add(oInstID);
        }

        // idType 0 marks the ids as row numbers within the view given below.
        oAsnRequest.setIdType(BigInteger.valueOf(0L));

        // oSviewStruct must be non-null because its sequence and view id are read directly.
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
        l_AsnViewStruct.setSequence(BigInteger.valueOf(oSviewStruct.getISequence()));
        l_AsnViewStruct.setViewId(BigInteger.valueOf(oSviewStruct.getIViewID()));
        oAsnRequest.setSlViewInfo(l_AsnViewStruct);

        // Always uses the default header; there is no TREND switch in this overload.
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E16', '\u0BC2', (byte) 5), oAsnRequest,
                                  oAsnResponse);

        if (0 != oAsnResponse.getErrorResponse().getErrorCode().intValue()) {
            String strErrorMsg = PerfErrorCodes.getErrorMsg(oAsnResponse.getErrorResponse().getErrorCode().intValue());
            throw new PerfException(oAsnResponse.getErrorResponse().getErrorCode().intValue(),PerfResourceMgr.getInstance()
                    .getResString(strErrorMsg));
        }

        // Only a zero error code reaches the conversion.
        return MonitorCfgUtilExt.getInstanceResource(oAsnResponse.getResourceInfoList(), iResTypeID);
    }

    /**
     * To get the Indicator Name and Indicator Group name for the Member Instances.
     *
     * @param resourceTypeId
     *            Resource Type Id
     * @param isInstanceTable
     *            is Instance Table Column
     * @param isQueryCondition
     *            Is Query Condition
     * @return List<MemberColumnInfo> List of Member Column Names
     * @exception PerfException
     *                PerfException
     */
    @Override
    public List<MemberColumnInfo> getMemberColumnNameInfo(int resourceTypeId, boolean isInstanceTable, boolean isQueryCondition)
            throws PerfException {
        // Asks the server for member column names for one resource type; failures are traced and
        // still produce a converted, possibly empty, column list instead of an exception.
        DebugTracer.trace(1, this.getClass().getName(), "getMemberColumnNameInfo", "enter getMemberColumnNameInfo");

        // The instance-table and query-condition flags and the current user id shape which columns
        // the server returns.
        AsnGetColumnNameInfoReq oAsnGetColumnNameInfoReq = new AsnGetColumnNameInfoReq();
        oAsnGetColumnNameInfoReq.setResourceTypeId(BigInteger.valueOf(resourceTypeId));
        oAsnGetColumnNameInfoReq.setInstanceTable(isInstanceTable);
        oAsnGetColumnNameInfoReq.setQueryCondition(isQueryCondition);
        oAsnGetColumnNameInfoReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

        AsnGetMemberColumnNameInfoResp oAsnGetMemberColumnNameInfoResp = new AsnGetMemberColumnNameInfoResp();

        // A failed server status check is only traced and the request is still sent.
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "getMemberColumnNameInfo", "ServiceQualityProcessingFailed");
        }

        // The local constant is narrowed to char for the message header; this call and
        // getResourceInstanceInfo pass 18 as the last header value where most calls pass 5.
        int GETMEMBERCOLUMNNAMEDETAIL = 32595;

        try {
            // A non-zero error code is turned into a PerfException inside the try, so it is caught
            // just below and only traced.
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead((char) (GETMEMBERCOLUMNNAMEDETAIL),
                                                             '\u0BC2', (byte) 18), oAsnGetColumnNameInfoReq, oAsnGetMemberColumnNameInfoResp);

            if (0 != oAsnGetMemberColumnNameInfoResp.getOperResult().getErrorCode().intValue()) {
                throw new PerfException(oAsnGetMemberColumnNameInfoResp.getOperResult().getErrorCode().intValue(), null);
            }
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceDetailInfo", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
        }

        // Conversion runs whatever the outcome of the send, so callers cannot tell a failure from
        // an empty result.
        List<MemberColumnInfo> colInfoLst = MonitorCfgAsnUtil.getMemberColumnNameInfoLst(oAsnGetMemberColumnNameInfoResp);
        DebugTracer.trace(1, this.getClass().getName(), "getMemberColumnNameInfo", "Exiting getMemberColumnNameInfo");
        return colInfoLst;
    }

    /**
     * This API is used to suspend member instance
     */
    @Override
    public int suspendMemberInstance(InstanceProgressRecv mRecv, List<Integer> instanceIdLst, int resTypeID) throws PerfException {
        // Registers the progress receiver, sends the status-change request and returns the
        // acknowledged request id.
        DebugTracer.trace(1, this.getClass().getName(), "suspendMemberInstance", "enter suspendMemberInstance");
        // The same request builder serves suspend, delete and resume; only the message header and
        // progress listener code differ.
        AsnChangeMemberInstanceStatusReq l_AsnChangeMemberInstanceStatusReq = MonitorCfgAsnUtil
                .getAsnChangeMemberInstanceStatusReq(instanceIdLst, resTypeID);

        AsnProgressAcknowledgment asnProgressRes = new AsnProgressAcknowledgment();

        // If the status check throws, the listener registration in the same try is skipped; the
        // failure is only traced and the request is still sent.
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            PerfCommunicateMgmt.getInstance().addMessageListener(32360, mRecv);
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "suspendMemberInstance", "ServiceQualityProcessingFailed");
        }

        // A send failure is traced and rethrown, so -1 is never returned for a transport error
        // here.
        try {
            DebugTracer.trace(1, this.getClass().getName(), "suspendMemberInstance",
                              "Request " + l_AsnChangeMemberInstanceStatusReq.toString());
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E68', '\u0BC2', (byte) 5),
                                      l_AsnChangeMemberInstanceStatusReq, asnProgressRes);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "suspendMemberInstance", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            throw (e);
        }

        // -1 means no usable acknowledgment; it is returned when the response is missing or has a
        // non-zero error code.
        int reqID = -1;

        // after getting ack set the request Id
        if ((null != asnProgressRes.getResponse()) && (0 == asnProgressRes.getResponse().getErrorCode().intValue())) {
            // The request id lets the caller match later progress messages delivered to mRecv.
            reqID = asnProgressRes.getRequestId().intValue();
        }

        DebugTracer.trace(1, this.getClass().getName(), "suspendMemberInstance", "Exiting suspendMemberInstance");
        return reqID;
    }

    /**
     * This API is used to delete member instance
     */
    @Override
    public int deleteMemberInstance(InstanceProgressRecv mRecv, List<Integer> instanceIdLst, int resTypeID) throws PerfException {
        // Same flow as suspendMemberInstance with the delete header and its own progress listener
        // code.
        DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstance", "enter deleteMemberInstance");
        AsnChangeMemberInstanceStatusReq l_AsnChangeMemberInstanceStatusReq = MonitorCfgAsnUtil
                .getAsnChangeMemberInstanceStatusReq(instanceIdLst, resTypeID);

        AsnProgressAcknowledgment asnProgressRes = new AsnProgressAcknowledgment();

        // A status-check failure skips listener registration and is only traced.
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            PerfCommunicateMgmt.getInstance().addMessageListener(54031, mRecv);
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstance", "deleteMemberInstance Failed");
        }

        try {
            DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstance",
                              "Request " + l_AsnChangeMemberInstanceStatusReq.toString());
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\uD30F', '\u0BC2', (byte) 5),
                                      l_AsnChangeMemberInstanceStatusReq, asnProgressRes);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstance", "sendSynMsgToDm command failed");
            // Unlike resume, a failed delete send is rethrown to the caller.
            throw (e);
        }

        // Returns -1 when the acknowledgment is missing or reports an error.
        int reqID = -1;

        // A zero error code is required before the request id is read.
        if ((null != asnProgressRes.getResponse()) && (0 == asnProgressRes.getResponse().getErrorCode().intValue())) {
            reqID = asnProgressRes.getRequestId().intValue();
        }

        DebugTracer.trace(1, this.getClass().getName(), "deleteMemberInstance", "Exiting deleteMemberInstance");
        return reqID;
    }

    /**
     * This API is used to activate the member instance(resume the members of a resource type instance on NE)
     */
    @Override
    public int resumeMemberInstance(InstanceProgressRecv mRecv, List<Integer> instanceIdLst, int resTypeID) throws PerfException {
        // Same flow as suspendMemberInstance, but a send failure is swallowed, so the caller sees
        // -1 rather than an exception.
        DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstance", "enter resumeMemberInstance");
        AsnChangeMemberInstanceStatusReq oAsnChangeMemberInstanceStatusReq = MonitorCfgAsnUtil
                .getAsnChangeMemberInstanceStatusReq(instanceIdLst, resTypeID);
        AsnProgressAcknowledgment asnProgressRes = new AsnProgressAcknowledgment();

        // register for the progress recveiver to wait for the ack
        try {
            // Registration is skipped when the status check throws; that failure is only traced.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            PerfCommunicateMgmt.getInstance().addMessageListener(32359, mRecv);
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstance", "resumeMemberInstance");
        }

        DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstance",
                          "Request " + oAsnChangeMemberInstanceStatusReq.toString());

        // Send failures are only traced; the acknowledgment then decides the returned id.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E67', '\u0BC2', (byte) 5),
                                      oAsnChangeMemberInstanceStatusReq, asnProgressRes);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstance", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
        }

        // For example, a failed send leaves no response object in the acknowledgment, so the
        // method returns -1.
        int reqID = -1;

        // after getting ack set the request Id
        if ((null != asnProgressRes.getResponse()) && (0 == asnProgressRes.getResponse().getErrorCode().intValue())) {
            reqID = asnProgressRes.getRequestId().intValue();
        }

        DebugTracer.trace(1, this.getClass().getName(), "resumeMemberInstance", "Exiting resumeMemberInstance");
        return reqID;
    }

    /**
     * This method would get the template details for the selected resource type id
     *
     * @param aCommandCode
     *            ICT or Standard
     * @param aResTypeID
     *            Resource Type ID
     * @return aTemList List of MonitorTemplateDetails
     * @exception PerfException
     *                Exception
     */
    @Override
    public List<MonitorTemplateDetails> getTemplateDetails(int aCommandCode, int aResTypeID) throws PerfException {
        // Server status is verified before the request and any failure propagates.
        DebugTracer.trace(1, this.getClass().getName(), "getTemplateDetails", "ENTRY-getTemplateDetails()");
        PerfHandShakeManager.getInstance().verifyServerStatus();

        AsnResourceType asnResourceType = new AsnResourceType();
        asnResourceType.setResTypeID(BigInteger.valueOf(aResTypeID));
        AsnTemplateDetailsResp asnTemplateDetailsResp = new AsnTemplateDetailsResp();
        int commandCode = 0;

        // aCommandCode 0 selects 32288; any other value, such as 1 or -1, selects 32289.
        if (0 == aCommandCode) {
            commandCode = 32288;
        } else {
            commandCode = 32289;
        }

        // The chosen code is narrowed to char for the message header.
        MSGHead msgHead = m_commMgmt.getMSGHead((char) commandCode, '\u0BC2', (byte) 5);
        m_commMgmt.sendSynMsgToDm(msgHead, asnResourceType, asnTemplateDetailsResp);
        int errorCode = asnTemplateDetailsResp.getErrorResponse().getErrorCode().intValue();

        // A non-zero error code throws with the localized description from ErrorCodeReader.
        if ((0 != errorCode)) {
            DebugTracer.trace(1, this.getClass().getName(), "getTemplateDetails",
                              "Error in Getting the template details from the server");
            String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(asnTemplateDetailsResp.getErrorResponse().getErrorCode());
            throw new PerfException(errorCode,PerfResourceMgr.getInstance().getResString(errorMsg));
        } else if (0 == asnTemplateDetailsResp.getAsnTmplDetailList().size()) {
            // An empty template list returns null, not an empty list, so callers must check for
            // null.
            return null;
        }

        // The resource type id is passed to the model builder along with the response.
        List<MonitorTemplateDetails> monitorTmplDetailsList = MonitorCfgUtilExt.createTempDetailsModel(asnTemplateDetailsResp, aResTypeID);
        DebugTracer.trace(1, this.getClass().getName(), "getTemplateDetails", "EXIT-getTemplateDetails()");
        return monitorTmplDetailsList;
    }

    /**
     * This method would check the following conditions for the selected list of instance in a table panel.
     *
     * (a) If all the instance selected are in same granularity (b) If all the instance selected are having same status. (c) If the selected list is can be
     * deleted
     *
     * @param aResTypeId
     *            Resource Type Id
     * @param aRowList
     *            List of Row Number
     * @param aSviewStruct
     *            Slider view struct
     * @return CheckSameStatus
     * @exception PerfException
     *                Exception
     */
    @Override
    public CheckSameStatus checkSelectedRowStatus(int aResTypeId, int[] aRowList, SliderViewStruct aSviewStruct) throws PerfException {
        // Sends the selected row numbers in one request and copies the server's yes/no answers
        // into a CheckSameStatus.
        DebugTracer.trace(1, this.getClass().getName(), "checkSelectedRowStatus", "Entering checkSelectedRowStatus");

        AsnCheckInstStatusReq l_asnStatusReq = new AsnCheckInstStatusReq();
        l_asnStatusReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
        l_asnStatusReq.setResType(BigInteger.valueOf(aResTypeId));

        // Generate ASN View Structure
        AsnSViewStruct l_asnViewStruct = new AsnSViewStruct();
        // aSviewStruct must be non-null; it is read without a check.
        l_asnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
        l_asnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
        l_asnStatusReq.setSlViewInfo(l_asnViewStruct);

        AsnPMSIntList l_asnList = new AsnPMSIntList();

        // A null row array sends an empty row list instead of failing.
        if (null != aRowList) {
            for (int i = 0; i < aRowList.length; i++) {
                l_asnList.add(BigInteger.valueOf(aRowList[i]));
            }
        }

        l_asnStatusReq.setRowNumberLst(l_asnList);

        AsnCheckInstStatusResp l_asnStatusResq = new AsnCheckInstStatusResp();

        // On send failure the request is traced for diagnosis and the exception rethrown.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7F55', '\u0BC2', (byte) 5),
                                      l_asnStatusReq, l_asnStatusResq);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceDetailInfo", "sendSynMsgToDm command failed");
            DebugTracer.trace(1, this.getClass().getName(), "checkSelectedRowStatus", "Request " + l_asnStatusReq.toString());
            DebugTracer.trace(e.toString());
            throw (e);
        }

        // Check the error code
        if (0 != l_asnStatusResq.getResponse().getErrorCode().intValue()) {
            // A non-zero code throws with no message text, only the code.
            throw new PerfException(l_asnStatusResq.getResponse().getErrorCode().intValue(),null);
        }

        DebugTracer.trace("Selected Instance Status Received from Server : " + l_asnStatusResq.toString());
        // Seven flags are copied as they are: same status, same trend status, deletable, same
        // granularity, trend status, bulk-modify support and TCA-modify support.
        CheckSameStatus status = new CheckSameStatus();
        status.setSameStatus(l_asnStatusResq.isSameStatus());
        status.setSameTrendStatus(l_asnStatusResq.isTrendSameStatus());
        status.setCanDel(l_asnStatusResq.isCanDeleteStatus());
        status.setSameGranularity(l_asnStatusResq.isSameGran());
        status.setTrendStatus(l_asnStatusResq.isTrendStatus());
        status.setBulkModifySupports(l_asnStatusResq.isBulkModifySupported());
        status.setModTCASupports(l_asnStatusResq.isModifyTCAValue());
        DebugTracer.trace(1, this.getClass().getName(), "checkSelectedRowStatus", "Exiting checkSelectedRowStatus");
        return status;
    }

    /**
     * This will get the resource instance info list.
     *
     * @param queryReq
     *            Asn Table Common Query Request
     * @param progressRecv
     *            Instance Progress Receiver
     * @exception PerfException
     *                PerfException
     */
    @Override
    public void getResourceInstanceInfo(AsnTableCommonQueryReq queryReq, InstanceProgressRecv progressRecv) throws PerfException {
        // Registers progressRecv for progress messages, then sends the query with the standard
        // timeout.
        DebugTracer.trace(1, this.getClass().getName(), "getResourceInstanceInfo", "Entry getResourceInstanceInfo");

        // A failed status check skips listener registration and is only traced.
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            PerfCommunicateMgmt.getInstance().addMessageListener(35033, progressRecv);
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceInstanceInfo", "Leaving getResourceInstanceInfo");
            DebugTracer.trace(ex.toString());
        }

        // The synchronous reply is read only as an AsnErrorResponse and the method returns
        // nothing, so anything further reaches the caller only through progressRecv.
        final AsnErrorResponse errorCode = new AsnErrorResponse();

        // Any exception, not only PerfException, is caught and rethrown as a PerfException
        // carrying just the message.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u88D9', '\u0BC2', (byte) 18),
                                      queryReq, errorCode, PerfConstants.TIMEOUTPERIOD);
        } catch (final Exception e) {
            DebugTracer.trace(1, "PerfCommonController", "getResourceInstanceInfo",
                              "Exception in sending request to get the resource details for save");
            DebugTracer.trace(1, "PerfCommonController", "getResourceInstanceInfo", "Request :" + queryReq.toString());
            DebugTracer.trace(e);
            throw new PerfException(e.getMessage());
        }

        // A non-zero code throws with the ErrorCodeReader description but without the code itself.
        if (0 != errorCode.getErrorCode().intValue()) {
            throw new PerfException(ErrorCodeReader.getInstance().getErrorDesc(errorCode.getErrorCode()));
        }

        DebugTracer.trace(1, this.getClass().getName(), "getResourceInstanceInfo", "Leaving getResourceInstanceInfo");
    }

    /**
     * This will call the bulk modify service of template. After the template is send server will send response by using the progress acknowledgment object.
     *
     * @param resTypeId
     *            Resource Type ID
     * @param templateId
     *            At least one template ID is required to be modified
     * @param statusReq
     *            monitor status request
     * @param progressRecv
     *            InstanceProgressRecv
     * @param sliderViewStruct
     *            SliderViewStruct
     * @return request id, or -1 if no valid acknowledgment was received
     * @exception PerfException
     *                exception
     */
    @Override
    public int modifyBulkInstance(int resTypeId, int templateId, MonitorStatusReq statusReq, InstanceProgressRecv progressRecv,
                                  SliderViewStruct sliderViewStruct) throws PerfException {
        // The request is built from the inherited m_iUserId rather than
        // BasePerfModule.getUserId(); the progress receiver is registered before sending.
        DebugTracer.trace(1, this.getClass().getName(), "modifyBulkInstance", "Exiting modifyBulkInstance");

        // Prepare request
        AsnBulkModifyReq l_modifyInstReq = MonitorCfgAsnUtil.getAsnBulkModifyReq(resTypeId, templateId, statusReq, m_iUserId, sliderViewStruct);

        // Message Listener
        PerfCommunicateMgmt.getInstance().addMessageListener(32556, progressRecv);
        // The header is built separately from the listener registration just above.
        MSGHead l_msgHead = m_commMgmt.getMSGHead('\u7F2C', '\u0BC2',
                                                  (byte) 5);

        DebugTracer.trace(1, this.getClass().getName(), "modifyBulkInstance ",
                          "Sending asn :- " + l_modifyInstReq.toString());
        // Response
        AsnProgressAcknowledgment asnProgressRes = new AsnProgressAcknowledgment();

        // Send failures are only traced, so the caller learns of them only through the -1 return.
        try {
            m_commMgmt.sendSynMsgToDm(l_msgHead, l_modifyInstReq, asnProgressRes);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "suspendMonitoringStatus", "ServiceQualityProcessingFailed");
            DebugTracer.trace(e.toString());
        }

        // -1 unless the acknowledgment exists with a zero error code, in which case its request id
        // is returned.
        int reqID = -1;

        // after getting ack set the request Id
        if ((null != asnProgressRes.getResponse()) && (0 == asnProgressRes.getResponse().getErrorCode().intValue())) {
            reqID = asnProgressRes.getRequestId().intValue();
        }

        return reqID;
    }

    /**
     * This will create the monitor instance(s) based on the input data.
     *
     * @param quickcreateNotify
     *            InstanceProgressRecv
     * @param aMonitorInstances
     *            CreateMonitorInstReqInfo
     * @return AsnProgressAcknowledgment
     * @exception PerfException
     *                PerfException
     */
    @Override
    public AsnProgressAcknowledgment quickcreateMonitorConfigInstaces(InstanceProgressRecv quickcreateNotify,
                                                                      CreateMonitorInstReqInfo aMonitorInstances) throws PerfException {
        // Server status is verified first, and a failure propagates before any input check.
        DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces",
                          "Entering quickcreateMonitorConfigInstaces");
        PerfHandShakeManager.getInstance().verifyServerStatus();

        // A null request info is rejected before any listener is registered.
        if (null == aMonitorInstances) {
            DebugTracer.trace(1, this.getClass().getName(), "MonitorConfigurationController ",
                              "Invalid Input - Resource deataild list is NULL");
            throw new PerfException("Invalid Input for quick create");
        }

        // Stored so removeQuickCreateProgressListener can later detach this receiver.
        m_oNotifRec = quickcreateNotify;

        // Add to listener
        m_commMgmt.addMessageListener(35017, quickcreateNotify);
        // The acknowledgment is returned to the caller as is; its error code is not checked here.
        AsnProgressAcknowledgment l_asnCreateProgressResult = new AsnProgressAcknowledgment();

        // Send it to DM layer
        AsnCreateMonitorInstanceReq l_asnCreateMonitorInstReq = populateCreateMonitorInstancesASN(aMonitorInstances);
        // The request is built by populateCreateMonitorInstancesASN before the header is created.
        MSGHead l_msgHead = m_commMgmt.getMSGHead('\u88C9', '\u0BC2', (byte) 5);

        // Quick create is given twice the standard timeout.
        try {
            m_commMgmt.sendSynMsgToDm(l_msgHead, l_asnCreateMonitorInstReq, l_asnCreateProgressResult, PerfConstants.TIMEOUTPERIOD * 2);
        } catch (PerfException exp) {
            DebugTracer.trace("Exception occured during the sending message for quick create request" + exp.getMessage());
            DebugTracer.trace("Quick Request Object : " + l_asnCreateMonitorInstReq.toString());
            DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces",
                              "Exiting quickcreateMonitorConfigInstaces");
            throw exp;
        } finally {
            // Runs on success and failure: the status bar shows the server's error code when a
            // response exists, otherwise -1.
            if ((null != l_asnCreateProgressResult) && (null != l_asnCreateProgressResult.getResponse())) {
                PerfStatusBarManager
                        .getInstance()
                        .setStatusBarWithOperationResult(32304,
                                                         l_asnCreateProgressResult.getResponse().getErrorCode());
                DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces ",
                                  "Received asn :- " + l_asnCreateProgressResult.toString());
            } else {
                // -1 marks that no response arrived, for example after a send exception.
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(32304, BigInteger.valueOf((long) (-1)));
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces",
                          "Exiting quickcreateMonitorConfigInstaces");
        return l_asnCreateProgressResult;
    }

    /**
     * This will remove the Quickcreate progress listener for a particular command code
     *
     * @param cmdCode
     *            int command code
     * @exception PerfException
     *                PerfException
     */
    @Override
    public void removeQuickCreateProgressListener(int cmdCode) throws PerfException {
        // Uses the receiver stored by the last call that set m_oNotifRec, so the quick-create,
        // bulk-modify, subscription and schedule-policy calls all overwrite the receiver this
        // removes.
        removeListener(m_oNotifRec, cmdCode);
    }

    /**
     * This method will modify the resource template id
     *
     * @param templateID
     *            Template ID
     * @param backupTempalteId
     *            Backup Template Id
     * @param resTypeID
     *            Resource Type ID
     * @param progressRecv
     *            InstanceProgressRecv
     * @param svTablePane
     *            SvTablePanel
     * @exception PerfException
     *                PerfException
     */
    @Override
    public void bulkModifyInstanceByTemplate(int templateID, int backupTempalteId, int resTypeID, InstanceProgressRecv progressRecv,
                                             SvTablePanel svTablePane) throws PerfException {
        // Server status is verified before anything else and its failure propagates.
        DebugTracer.trace(1, this.getClass().getName(), "bulkModifyInstanceByTemplate",
                          "Entering bulkModifyInstanceByTemplate");
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // The receiver is stored even when the request is rejected below for having no selected
        // rows.
        m_oNotifRec = progressRecv;

        // The same code is used both for the progress listener and for the message header.
        int bulkChangeTemplate = 32556;

        // The table's selected row indexes are sent as row numbers.
        int[] memberInstanceIDs = svTablePane.getTable().getSelectedRows();

        AsnBulkModifyReq request = new AsnBulkModifyReq();
        request.setResType(BigInteger.valueOf(resTypeID));
        request.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
        request.setTemplId(BigInteger.valueOf(templateID));

        // The backup template is sent only when positive; for example 0 or -1 leaves it unset.
        if (backupTempalteId > 0) {
            // set the backup template id if any
            request.setBackupTemplId(BigInteger.valueOf(backupTempalteId));
        }

        // Only an error code is read back from the server.
        AsnErrorResponse errorCode = new AsnErrorResponse();

        SliderViewStruct l_viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePane);
        request.setSlViewInfo(getAsnSViewStruct(l_viewStruct));

        // With no selected rows nothing is registered or sent and INVALIDREQUEST is thrown.
        if ((null != memberInstanceIDs) && (0 < memberInstanceIDs.length)) {
            for (int i = 0; i < memberInstanceIDs.length; i++) {
                request.getRowNumberLst().add(BigInteger.valueOf(memberInstanceIDs[i]));
            }

            // The listener is registered only once there is something to send.
            m_commMgmt.addMessageListener(bulkChangeTemplate, progressRecv);

            MSGHead l_msgHead = m_commMgmt.getMSGHead((char) bulkChangeTemplate, '\u0BC2', (byte) 5);

            try {
                // Twice the standard timeout is used for this bulk change.
                m_commMgmt.sendSynMsgToDm(l_msgHead, request, errorCode, PerfConstants.TIMEOUTPERIOD * 2);
            } catch (Exception exp) {
                DebugTracer.trace("Exception occured during the sending message for modify instances by template ID" + exp.getMessage());
                DebugTracer.trace("Quick Request Object : " + request.toString());
                DebugTracer.trace(1, this.getClass().getName(), "bulkModifyInstanceByTemplate",
                                  "Exiting bulkModifyInstanceByTemplate");
                // A send failure sets the status bar to -1 before being rethrown as a
                // PerfException with the original message.
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(bulkChangeTemplate, BigInteger.valueOf((long) (-1)));
                throw new PerfException(exp.getMessage());
            }

            // A non-zero code throws with the ErrorCodeReader description.
            if (0 != errorCode.getErrorCode().intValue()) {
                throw new PerfException(ErrorCodeReader.getInstance().getErrorDesc(errorCode.getErrorCode()));
            }

            DebugTracer.trace(1, this.getClass().getName(), "bulkModifyInstanceByTemplate",
                              "Exiting bulkModifyInstanceByTemplate");
        } else {
            // Reached when the table has no selection.
            throw new PerfException(PerfResourceMgr.getInstance().getResString("INVALIDREQUEST"));
        }
    }

    /**
     * This method will modify the instance subscription.
     *
     * @param resTypeID
     *            Resource Type ID
     * @param iOperationType
     *            Operation Type
     * @param oResStyle
     *            Asn Resource Style Type
     * @param svTablePanel
     *            SvTablePanel
     * @param sendInstanceLst
     *            List of Send Instance List
     * @param progressRecv
     *            InstanceProgressRecv
     * @exception PerfException
     *                PerfException
     */
    @Override
    public void modifyInstanceSubscription(int resTypeID, int iOperationType, AsnResStyleType oResStyle, SvTablePanel svTablePanel,
                                           List<Integer> sendInstanceLst, InstanceProgressRecv progressRecv) throws PerfException {
        // Validates the server, stores the receiver, builds a subscription-change request from the
        // given rows and sends it with a progress listener.
        DebugTracer.trace(1, this.getClass().getName(), "modifyInstanceSubscription", "Entering modifyInstanceSubscription");
        DebugTracer.trace(1, this.getClass().getName(), "modifyInstanceSubscription", "Operation type is : " + iOperationType);

        PerfHandShakeManager.getInstance().verifyServerStatus();
        // Stored before the row check, so it is replaced even if the request is rejected.
        m_oNotifRec = progressRecv;

        // The same code serves as listener code and message header.
        int cmdCode = 54155;

        AsnSubscriptionModifyReq request = new AsnSubscriptionModifyReq();

        // Fields are set directly; the user id here comes from PerfModule.getUserId() rather than
        // BasePerfModule.
        request.userID = BigInteger.valueOf(PerfModule.getUserId());
        request.resType = BigInteger.valueOf(resTypeID);
        request.iOperationType = BigInteger.valueOf(iOperationType);
        request.resStyle = oResStyle;

        // populate slider view struct
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePanel);
        // A null view struct from the panel is passed to getAsnSViewStruct as is.
        request.slViewInfo = getAsnSViewStruct(viewStruct);

        // A null or empty row list is rejected with INVALIDREQUEST before any listener is
        // registered.
        if ((null != sendInstanceLst) && (0 < sendInstanceLst.size())) {
            for (Integer rowIndex : sendInstanceLst) {
                request.rowNumberLst.add(BigInteger.valueOf(rowIndex.intValue()));
            }

            // The reply is read as a progress acknowledgment whose response holds the error code.
            AsnProgressAcknowledgment errorCode = new AsnProgressAcknowledgment();
            m_commMgmt.addMessageListener(cmdCode, progressRecv);
            MSGHead l_msgHead = m_commMgmt.getMSGHead((char) cmdCode, '\u0BC2', (byte) 5);

            try {
                // Twice the standard timeout; any exception sets the status bar to -1 and is
                // rethrown as a PerfException.
                m_commMgmt.sendSynMsgToDm(l_msgHead, request, errorCode, PerfConstants.TIMEOUTPERIOD * 2);
            } catch (Exception exp) {
                DebugTracer.trace("Exception occured during the sending message for modifying instances subscription" +
                                  exp.getMessage());
                DebugTracer.trace(1, this.getClass().getName(), "modifyInstanceSubscription",
                                  "Exiting modifyInstanceSubscription for exception");
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(cmdCode, BigInteger.valueOf((long) (-1)));
                throw new PerfException(exp.getMessage());
            }

            // Throws only when both the response and its code are present and the code is
            // non-zero; a missing response counts as success.
            if (((null != errorCode.getResponse()) && (null != errorCode.getResponse().getErrorCode())) &&
                    (0 != errorCode.getResponse().getErrorCode().intValue())) {
                DebugTracer.trace(1, this.getClass().getName(), "modifyInstanceSubscription",
                                  "Return ErrorCode is not valid");
                throw new PerfException(ErrorCodeReader.getInstance().getErrorDesc(errorCode.getResponse().getErrorCode()));
            }

            DebugTracer.trace(1, this.getClass().getName(), "modifyInstanceSubscription", "Exiting modifyInstanceSubscription");
        } else {
            // Reached when no rows were passed.
            throw new PerfException(PerfResourceMgr.getInstance().getResString("INVALIDREQUEST"));
        }
    }

    /**
     * Get the indicator group's Granularity list.
     *
     * @param resTypeId
     *            Resource Type Id
     * @return Map<Integer, Map<Integer, List < StGranularity>>> Indicator Group Granualirty list
     * @exception PerfException
     *                PerfException
     */
    @Override
    public Map<Integer, Map<Integer, List<StGranularity>>> getGranularityListForIndiGroupAndResType(int resTypeId)
            throws PerfException {
        // Result maps resource type id to a map of indicator group id to its granularities; an
        // error code returns the empty outer map.
        Map<Integer, Map<Integer, List<StGranularity>>> resTypeGranularityMap = new HashMap<Integer, Map<Integer, List<StGranularity>>>(30);
        // Object Defn
        AsnIndiGrpPeriodMapResp oAsnPmsGetMutlipleGranRsp = new AsnIndiGrpPeriodMapResp();

        // Send the Request to server
        AsnResourceType l_resTypeInfoReq = new AsnResourceType();
        // The single resource type id is sent; the reply may contain entries for several resource
        // types.
        l_resTypeInfoReq.setResTypeID(BigInteger.valueOf(resTypeId));

        try {
            // send the request to the server
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7FF3', '\u0BC2', (byte) 5),
                                      l_resTypeInfoReq, oAsnPmsGetMutlipleGranRsp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getGranulartyListForMonitorInstance",
                              "sendSynMsgToDm command failed");
            throw (e);
        }

        // Granularity List
        if (0 == oAsnPmsGetMutlipleGranRsp.getErrorResponse().getErrorCode().intValue()) {
            // Response to the client
            AsnResTypeIndiGroupLst resTypeIndiGrpLst = oAsnPmsGetMutlipleGranRsp.getResTypeIndiGrpList();

            // Each response entry becomes one inner map; a repeated resource type id replaces the
            // earlier entry.
            for (int k = 0; k < resTypeIndiGrpLst.size(); k++) {
                BigInteger resType = resTypeIndiGrpLst.get(k).getResTypeID();
                AsnIndiGrpPeriodInfoLst granList = resTypeIndiGrpLst.get(k).getIndGrpPeriodLst();
                Map<Integer, List<StGranularity>> stGranLst = new HashMap<Integer, List<StGranularity>>(20);
                int i;
                AsnIndiGrpPeriodInfo granInfo;

                // A repeated indicator group id within one resource type keeps only the last list;
                // for group 7 appearing twice, the second list wins.
                for (i = 0; i < granList.size(); i++) {
                    granInfo = granList.get(i);
                    stGranLst.put(granInfo.getIndiGroupId().intValue(),
                                  CustomerPeriodUtil.getStGranularity(granInfo.getGranularityLst()));
                }

                // The key is the resource type reported in the response, not necessarily the one
                // requested.
                resTypeGranularityMap.put(resType.intValue(), stGranLst);
            }
        }

        return resTypeGranularityMap;
    }

    /**
     * This method will get the Instance resource informations.
     *
     * @param rowIds
     *            unique identifier of the instance
     * @param iResTypeID
     *            Resource Type Id
     * @param aSviewStruct
     *            Slider View Struct
     * @return List of StResource
     * @exception PerfException
     *                PerfException
     */
    @Override
    public ArrayList<StResource> getInstanceResources(int[] rowIds, int iResTypeID, SliderViewStruct aSviewStruct) throws PerfException {
        // Row-number variant without instance types; each entry carries only the row id.
        final AsnGetInstanceResources oAsnRequest = new AsnGetInstanceResources();
        final AsnGetTDTResInfoResponse oAsnResponse = new AsnGetTDTResInfoResponse();
        oAsnRequest.setResTypeID(BigInteger.valueOf(iResTypeID));

        AsnGetMemberInstanceDetailsReq oInstID = null;

        // Only the instance id field is set for each entry; no instance type is sent.
        for (int i = 0; i < rowIds.length; i++) {
            oInstID = new AsnGetMemberInstanceDetailsReq();
            oInstID.setInstanceId(BigInteger.valueOf(rowIds[i]));
            oAsnRequest.getInstanceIDList().add(oInstID);
        }

        // idType 0 marks the ids as rows within the given view; aSviewStruct must be non-null.
        oAsnRequest.setIdType(BigInteger.valueOf(0L));
        final AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
        l_AsnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
        l_AsnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
        oAsnRequest.setSlViewInfo(l_AsnViewStruct);

        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E16', '\u0BC2', (byte) 5), oAsnRequest,
                                  oAsnResponse);

        if (0 != oAsnResponse.getErrorResponse().getErrorCode().intValue()) {
            final String strErrorMsg = PerfErrorCodes.getErrorMsg(oAsnResponse.getErrorResponse().getErrorCode().intValue());
            throw new PerfException(oAsnResponse.getErrorResponse().getErrorCode().intValue(),PerfResourceMgr.getInstance()
                    .getResString(strErrorMsg));
        }

        // Only a zero error code reaches the conversion.
        return MonitorCfgUtilExt.getInstanceResource(oAsnResponse.getResourceInfoList(), iResTypeID);
    }

    /**
     * This method will get the Instance resource informations for the given row instance type.
     *
     * @param rowIds
     *            unique identifier of the instance
     * @param iResTypeId
     *            Resource Type Id
     * @param aSviewStruct
     *            Slider View Struct
     * @param rowInstanceType
     *            row instance type
     * @return List of StResource
     * @exception PerfException
     *                PerfException
     */
    @Override
    public ArrayList<StResource> getInstanceResources(final int[] rowIds, final int iResTypeId, final SliderViewStruct aSviewStruct,
                                                      final int rowInstanceType) throws PerfException {
        // Same as the three-argument row variant except that the caller chooses the id type.
        final AsnGetInstanceResources asnRequest = new AsnGetInstanceResources();
        final AsnGetTDTResInfoResponse asnResponse = new AsnGetTDTResInfoResponse();
        asnRequest.setResTypeID(BigInteger.valueOf(iResTypeId));

        AsnGetMemberInstanceDetailsReq instanceId = null;

        for (int i = 0; i < rowIds.length; i++) {
            instanceId = new AsnGetMemberInstanceDetailsReq();
            instanceId.setInstanceId(BigInteger.valueOf(rowIds[i]));
            asnRequest.getInstanceIDList().add(instanceId);
        }

        // rowInstanceType is sent as the id type, so the caller decides whether the ids are read
        // as rows or as instance ids.
        asnRequest.setIdType(BigInteger.valueOf(rowInstanceType));
        final AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();
        l_AsnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
        l_AsnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
        asnRequest.setSlViewInfo(l_AsnViewStruct);
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E16', '\u0BC2', (byte) 5), asnRequest,
                                  asnResponse);

        if (0 != asnResponse.getErrorResponse().getErrorCode().intValue()) {
            String strErrorMsg = PerfErrorCodes.getErrorMsg(asnResponse.getErrorResponse().getErrorCode().intValue());
            throw new PerfException(asnResponse.getErrorResponse().getErrorCode().intValue(),PerfResourceMgr.getInstance()
                    .getResString(strErrorMsg));
        }

        return MonitorCfgUtilExt.getInstanceResource(asnResponse.getResourceInfoList(), iResTypeId);
    }

    /**
     * This method will get the Instance resource informations.
     *
     * @param arrInstanceIDs
     *            for getting the member instance details
     * @param iResTypeID
     *            Resource Type Id
     * @param monitorType
     *            for getting the member in stance details
     * @return List of StResource
     * @exception PerfException
     *                PerfException
     */
    @Override
    public ArrayList<StResource> getInstanceResources(final int[] arrInstanceIDs, final int iResTypeID, final int[] monitorType)
            throws PerfException {
        // Instance-id variant without a feature type; it always uses the default header.
        final AsnGetInstanceResources oAsnRequest = new AsnGetInstanceResources();
        final AsnGetTDTResInfoResponse oAsnResponse = new AsnGetTDTResInfoResponse();

        oAsnRequest.setResTypeID(BigInteger.valueOf(iResTypeID));

        AsnGetMemberInstanceDetailsReq oInstID = null;

        for (int i = 0; i < arrInstanceIDs.length; i++) {
            oInstID = new AsnGetMemberInstanceDetailsReq();
            oInstID.setInstanceId(BigInteger.valueOf(arrInstanceIDs[i]));

            // Instance types are set only for a non-null, non-empty array, which must then be at
            // least as long as arrInstanceIDs.
            if ((null != monitorType) && (0 != monitorType.length)) {
                oInstID.setInstanceType(BigInteger.valueOf(monitorType[i]));
            }

            oAsnRequest.getInstanceIDList().add(oInstID);
        }

        // idType 1 marks these as instance ids; no view struct is sent.
        oAsnRequest.setIdType(BigInteger.valueOf(1L));

        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7E16', '\u0BC2', (byte) 5), oAsnRequest,
                                  oAsnResponse);

        if (0 != oAsnResponse.getErrorResponse().getErrorCode().intValue()) {
            String strErrorMsg = PerfErrorCodes.getErrorMsg(oAsnResponse.getErrorResponse().getErrorCode().intValue());
            throw new PerfException(oAsnResponse.getErrorResponse().getErrorCode().intValue(),PerfResourceMgr.getInstance()
                    .getResString(strErrorMsg));
        }

        return MonitorCfgUtilExt.getInstanceResource(oAsnResponse.getResourceInfoList(), iResTypeID);
    }

    /**
     * This method is to modify bulk instance the monitoring period
     *
     * @param intanceTimeInfo
     *            start/end date and schedule id to set
     * @param resourceTypeInfo
     *            Resource type info
     * @param svTablePane
     *            SvTablePanel
     * @param selectedRows
     *            Selected row numbers
     * @param progressRecv
     *            InstanceProgressRecv
     * @param flag
     *            for check Schedule policy
     * @exception PerfException
     *                PerfException
     */
    @Override
    public void bulkModifySchedulePolicy(MonitorInstanceModel intanceTimeInfo, ResourceTypeInfo resourceTypeInfo,
                                         SvTablePanel svTablePane, int[] selectedRows, InstanceProgressRecv progressRecv, int flag)
            throws PerfException {
        // Server status is verified before registration and its failure propagates.
        DebugTracer.trace(1, this.getClass().getName(), "bulkModifySchedulePolicy",
                          "Entering bulkModifySchedulePolicy");
        PerfHandShakeManager.getInstance().verifyServerStatus();
        m_oNotifRec = progressRecv;
        int modifyBulkInstanceSchedPolicy = 33135;
        // The listener is registered before the row check, so it stays registered even when
        // INVALIDREQUEST is thrown; removeListener with the same code detaches it.
        m_commMgmt.addMessageListener(modifyBulkInstanceSchedPolicy, progressRecv);

        AsnBulkModifySchedulePolicyReq request = new AsnBulkModifySchedulePolicyReq();

        // A null resource type info sends -1 as the resource type.
        if (null != resourceTypeInfo) {
            request.setResType(BigInteger.valueOf(resourceTypeInfo.getResTypeID()));
        } else {
            request.setResType(BigInteger.valueOf((long) (-1)));
        }

        request.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

        SliderViewStruct l_viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePane);
        request.setSlViewInfo(getAsnSViewStruct(l_viewStruct));

        // An empty or null selection is rejected with INVALIDREQUEST.
        if ((null != selectedRows) && (0 < selectedRows.length)) {
            for (int i = 0; i < selectedRows.length; i++) {
                request.getRowNumberLst().add(BigInteger.valueOf(selectedRows[i]));
            }

            // Start and end dates are sent only when set on the model.
            if (null != intanceTimeInfo.getStartDate()) {
                request.setStartDate(intanceTimeInfo.getStartDate());
            }

            if (null != intanceTimeInfo.getEndDate()) {
                request.setEndDate(intanceTimeInfo.getEndDate());
            }

            // With one row the schedule id is always sent, even 0; with several rows it is sent
            // only when non-zero, so 0 leaves each instance's schedule unchanged in the request.
            if (1 == selectedRows.length) {
                request.setIscheduleId(BigInteger.valueOf(intanceTimeInfo.getScheduleID()));
            } else if (0 != intanceTimeInfo.getScheduleID()) {
                request.setIscheduleId(BigInteger.valueOf(intanceTimeInfo.getScheduleID()));
            }

            // The flag is passed straight into the schedule policy state.
            request.getSchedPolicyState().setValue(flag);
            MSGHead l_msgHead = m_commMgmt.getMSGHead(modifyBulkInstanceSchedPolicy, '\u0BC2', (byte) 5);

            try {
                // No response object is passed, so no server error code is read; success is
                // assumed once the send returns.
                m_commMgmt.sendSynMsgToDm(l_msgHead, request, null, PerfConstants.TIMEOUTPERIOD * 2);
            } catch (PerfException exp) {
                // PerfException is rethrown unchanged without touching the status bar.
                throw exp;
            } catch (Exception exp) {
                DebugTracer.trace("PerfException occured during the sending message for bulk modify schedule policy");
                DebugTracer.trace(1, this.getClass().getName(), "bulkModifySchedulePolicy",
                                  "Exiting bulkModifySchedulePolicy");
                // Other exceptions set the status bar to -1 under code 32556 and are wrapped in a
                // PerfException.
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32556, BigInteger.valueOf((long) (-1)));
                throw new PerfException(exp.getMessage());
            }

            // After a send that did not throw, the status bar shows 0 under code 32556.
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32556, BigInteger.valueOf((long) (0)));
            DebugTracer.trace(1, this.getClass().getName(), "bulkModifySchedulePolicy",
                              "Exiting bulkModifySchedulePolicy");
        } else {
            // Reached when no rows were selected.
            throw new PerfException(PerfResourceMgr.getInstance().getResString("INVALIDREQUEST"));
        }
    }

    /**
     * To check whether active interface creation is allwed from the NE level
     *
     * @param resTypeId resource type id
     * @return true if allowed
     */
    @Override
    public boolean isSupportNELevelActiveInterfaceCreate(int resTypeId) {
        boolean isSupportNELevelActiveInterfaceCreate = false;

        // Only resource types 1005, 1006 and 2004 allow it; for example 1005 returns true and 1007
        // returns false.
        switch (resTypeId) {
        case 1005:
        case 1006:
        case 2004:
            isSupportNELevelActiveInterfaceCreate = true;
            break;

        default:
            isSupportNELevelActiveInterfaceCreate = false;
            break;
        }

        return isSupportNELevelActiveInterfaceCreate;
    }

    /**
     * This method will remove the progressrecevier object from the message listener.
     *
     * @param instanceProgressRecv
     *            InstanceProgressRecv
     * @param commandCode
     *            command code
     * @exception PerfException
     *                PerfException
     */
    @Override
    public void removeListener(InstanceProgressRecv instanceProgressRecv, int commandCode) throws PerfException {
        // Delegates unchanged to the base class implementation.
        super.removeListener(instanceProgressRecv, commandCode);
    }

    /**
     * Returns the list of templates of all the instances selected In case of multiple selection only those instances having unique template id will be sent
     *
     * @param a_SvTablePanel
     *            SvTablePanel
     * @return Map<Integer,Integer> row number against template id of all the selected rows
     * @throws PerfException
     */
    @Override
    public Map<Integer, Integer> getTemplateListofInstance(SvTablePanel a_SvTablePanel) throws PerfException {
        // Setting the slider view structure
        SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(a_SvTablePanel);
        // Same view struct handling as the other selection-based methods.
        AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();

        if (viewStruct != null) {
            l_AsnViewStruct.setSequence(BigInteger.valueOf(viewStruct.getISequence()));
            l_AsnViewStruct.setViewId(BigInteger.valueOf(viewStruct.getIViewID()));
        }

        int l_ResourceTypeId = 0;

        try {
            // The resource type here comes from the resource type tree panel rather than
            // ResourceTypeViewFactory; a failure is traced and 0 is used.
            l_ResourceTypeId = PerfResourceTypeTreePanel.getInstance().getSelectedNodeResourceTypeId();
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // Each selected row is queried separately through checkAsnGetInstanceInfo, which throws on
        // a server error.
        int[] selectedRows = a_SvTablePanel.getTable().getSelectedRows();
        int row;
        Map<Integer, Integer> templateList = new HashMap<Integer, Integer>();
        AsnGetInstanceDetailsResp oAsnRsp = new AsnGetInstanceDetailsResp();

        for (int i = 0; i < selectedRows.length; i++) {
            row = selectedRows[i];
            // The shared response is refilled for this row before its template id is read.
            checkAsnGetInstanceInfo(l_AsnViewStruct, l_ResourceTypeId, oAsnRsp, row);
            int templateid = oAsnRsp.getTempleId().intValue();

            // A row is kept only if its template has not been seen, so the first row per template
            // wins; rows 2, 5 and 7 with templates 10, 10 and 12 give {2=10, 7=12}.
            if (!templateList.containsValue(templateid)) {
                templateList.put(Integer.valueOf(row), Integer.valueOf(templateid));
            }
        }

        // The map is keyed by row, so each template id appears at most once among its values.
        return templateList;
    }

    /**
     * modify the Automatic instance Modifies a SLA monitor instance
     *
     * @param aMonitorInst
     *            MonitorInstanceModel
     * @return int - error codes
     * @exception PerfException
     *                PerfException
     */
    @Override
    public int modifyMonitorInstanceSLA(MonitorInstanceModel aMonitorInst) throws PerfException {
        // Null input is rejected before a request is built.
        DebugTracer.trace(1, this.getClass().getName(), "modifyMonitorInstanceSLA", "Exiting modifyMonitorInstanceSLA");

        if (null == aMonitorInst) {
            DebugTracer.trace(1, this.getClass().getName(), "modifyMonitorInstanceSLA", "Invalid input - null instance");
            throw new PerfException("Invalid input - null instance");
        }

        // generate ASN request
        AsnModifyMonitorInstanceReq l_modifyInstReq = MonitorCfgAsnUtil.populateModifyInstanceASNReq(aMonitorInst);
        // Only an error code is read back.
        AsnErrorResponse l_modifyInstRes = new AsnErrorResponse();
        MSGHead l_msgHead = m_commMgmt.getMSGHead('\u88EB', '\u0BC2', (byte) 5);
        DebugTracer.trace(1, this.getClass().getName(), "modifyMonitorInstanceSLA ",
                          "Sending asn :- " + l_modifyInstReq.toString());
        // Send failures are not caught here and propagate.
        m_commMgmt.sendSynMsgToDm(l_msgHead, l_modifyInstReq, l_modifyInstRes);
        DebugTracer.trace(1, this.getClass().getName(), "modifyMonitorInstanceSLA ",
                          "Received asn :- " + l_modifyInstRes.toString());
        // The status bar shows the server's result code whether it is zero or not.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32305,
                                                                           l_modifyInstRes.getErrorCode());
        // The error code is returned rather than thrown, so callers must check for non-zero.
        int l_iErrorCode = l_modifyInstRes.getErrorCode().intValue();
        return l_iErrorCode;
    }

    /**
     * get the SLA parameter data
     *
     * @param m_resTypeID
     *            Resource Type ID
     * @param m_iInstanceID
     *            Instance ID
     *
     * @return Map<Integer,ISLAMIBParaDataModel>
     * @exception PerfException
     *                PerfException
     */
    @Override
    public Map<Integer, ISLAMIBParaDataModel> getBothSLAParamForVPNMembers(int m_resTypeID, int m_iInstanceID) throws PerfException {
        // Send the Request and Get the Response from the Server
        final AsnGetMemberViewDetails oAsnGetMemberViewDetails = new AsnGetMemberViewDetails();
        // Requests SLA parameters for one instance of the given resource type.
        oAsnGetMemberViewDetails.setInstanceID(BigInteger.valueOf(m_iInstanceID));
        oAsnGetMemberViewDetails.setResTypeID(BigInteger.valueOf(m_resTypeID));

        AsnGetSLAMibParaResp oAsnGetSlaMibParaResp = new AsnGetSLAMibParaResp();

        // Send failures are only traced; the error-code check below then decides whether to throw.
        try {
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u88F9', '\u0BC2', (byte) 5),
                                      oAsnGetMemberViewDetails, oAsnGetSlaMibParaResp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceDetailInfo", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
        }

        // A non-zero code throws with the localized PerfErrorCodes message but without the code
        // itself.
        if (0 != oAsnGetSlaMibParaResp.getResponse().getErrorCode().intValue()) {
            final String l_errorMsg = PerfErrorCodes.getErrorMsg(oAsnGetSlaMibParaResp.getResponse().getErrorCode().intValue());
            throw new PerfException(PerfResourceMgr.getInstance().getResString(l_errorMsg));
        }

        // Converts the response's parameter info into a map of SLA parameter models.
        return MonitorCfgUtil.getSLAMIBParaDataModel(oAsnGetSlaMibParaResp.getMibParamInfo());
    }

    /**
     * This will create the monitor instances.
     *
     * @param quickcreateNotify
     *            instance quick progress receiver
     * @param createMonitorInstReqInfo
     *            quick create monitor request
     * @return AsnProgressAcknowledgment progress acknowledgment
     * @throws PerfException
     *             exception
     */
    @Override
    public AsnProgressAcknowledgment quickcreateMonitorConfigInstaces(InstanceProgressRecv quickcreateNotify,
                                                                      QuickCreateMonitorReq createMonitorInstReqInfo) throws PerfException {
        // Same flow as the CreateMonitorInstReqInfo variant, but the request object builds its own
        // ASN request and a different listener code and header are used.
        DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces",
                          "Entering quickcreateMonitorConfigInstaces");
        PerfHandShakeManager.getInstance().verifyServerStatus();

        if (null == createMonitorInstReqInfo) {
            DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces ",
                              "Invalid Input - Resource deataild list is NULL");
            throw new PerfException("Invalid Input for quick create");
        }

        // Stored so removeQuickCreateProgressListener can detach this receiver later.
        m_oNotifRec = quickcreateNotify;

        // Add to listener
        m_commMgmt.addMessageListener(55555, quickcreateNotify);
        // Returned to the caller without checking its error code.
        AsnProgressAcknowledgment oAsnCreateProgressResult = new AsnProgressAcknowledgment();

        // Send it to DM layer
        AsnInstanceReq l_AsnInstanceReq = createMonitorInstReqInfo.getASNRequest();
        // The request comes from createMonitorInstReqInfo.getASNRequest() just above.
        MSGHead l_msgHead = m_commMgmt.getMSGHead('\uD903', '\u0BC2', (byte) 5);

        try {
            // Twice the standard timeout; a send failure is traced with the request and rethrown.
            m_commMgmt.sendSynMsgToDm(l_msgHead, l_AsnInstanceReq, oAsnCreateProgressResult, PerfConstants.TIMEOUTPERIOD * 2);
        } catch (PerfException exp) {
            DebugTracer.trace("Exception occured during the sending message for quick create request" + exp.getMessage());
            DebugTracer.trace("Quick Request Object : " + l_AsnInstanceReq.toString());
            DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces",
                              "Exiting quickcreateMonitorConfigInstaces");
            throw exp;
        } finally {
            // The status bar is always updated: the response code when present, otherwise -1.
            if ((null != oAsnCreateProgressResult) && (null != oAsnCreateProgressResult.getResponse())) {
                PerfStatusBarManager
                        .getInstance()
                        .setStatusBarWithOperationResult(32304,
                                                         oAsnCreateProgressResult.getResponse().getErrorCode());
                DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces ",
                                  "Received asn :- " + oAsnCreateProgressResult.toString());
            } else {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(32304, BigInteger.valueOf((long) (-1)));
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "quickcreateMonitorConfigInstaces",
                          "Exiting quickcreateMonitorConfigInstaces");
        return oAsnCreateProgressResult;
    }

    /***
     * This method sends the request to server to get the member resource type ids of the instance. For a device series instance this will get back
     * the list of member resource type ids; for other resource types it will be only the respective resource type ids. If the server returns an error
     * code, a PerfException is raised to the caller
     *
     * @param parentInstanceID
     *            parent instance id
     * @return List of Integer The member resource type ids or resource type id of the instance
     * @throws PerfException
     *             if the service fails
     */
    @Override
    public List<Integer> getDeviceSeriesMemberResTypeIDs(int parentInstanceID) throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getDeviceSeriesMemberResTypeIDs",
                          "Enter getDeviceSeriesMemberResTypeIDs");
        // Filled only on success; an error code throws before anything is added.
        List<Integer> memberResTypeIDs = new ArrayList<Integer>(3);
        // generate the ASN request based on the instance id
        AsnGetMemResTypeIDByInstIDReq asnParentInstanceIDReq = new AsnGetMemResTypeIDByInstIDReq();
        asnParentInstanceIDReq.setParentInstID(BigInteger.valueOf(parentInstanceID));
        AsnGetMemResTypeIDByInstIDResp asnMemberResTypeRes = new AsnGetMemResTypeIDByInstIDResp();
        // The request carries only the parent instance id.
        MSGHead l_msgHead = m_commMgmt.getMSGHead('\uD31B', '\u0BC2', (byte) 5);

        try {
            // Sent with the standard timeout; a failure is traced and rethrown.
            m_commMgmt.sendSynMsgToDm(l_msgHead, asnParentInstanceIDReq, asnMemberResTypeRes, PerfConstants.TIMEOUTPERIOD);
        } catch (PerfException exp) {
            DebugTracer.trace(1, this.getClass().getName(), "getDeviceSeriesMemberResTypeIDs",
                              "Exception while getting member resource type info" + exp.getMessage());
            throw exp;
        }

        // The error code here is read through getValue() instead of as a BigInteger.
        if (0 != asnMemberResTypeRes.getErrorCode().getValue()) {
            final String l_errorMsg = PerfErrorCodes.getErrorMsg(asnMemberResTypeRes.getErrorCode().getValue());
            throw new PerfException(asnMemberResTypeRes.getErrorCode().getValue(),PerfResourceMgr.getInstance().getResString(l_errorMsg));
        } else {
            // On success every returned id is appended in response order.
            populateMemberResTypeIDList(memberResTypeIDs, asnMemberResTypeRes);
        }

        DebugTracer.trace(1, this.getClass().getName(), "getDeviceSeriesMemberResTypeIDs",
                          "Exit getDeviceSeriesMemberResTypeIDs" + memberResTypeIDs);
        return memberResTypeIDs;

    }

    /**
     * This method plucks the list of member resource type IDs of a device series instance from the response received
     *
     * @param memberResTypeIDs
     *            list of Integers
     * @param asnMemberResTypeRes
     *            ASN resource information received from server
     */
    private void populateMemberResTypeIDList(List<Integer> memberResTypeIDs, AsnGetMemResTypeIDByInstIDResp asnMemberResTypeRes) {
        // Reads the id sequence from the response and appends each entry to the caller's list.
        AsnGetMemResTypeIDByInstIDRespSeqOf resTypeIDList = asnMemberResTypeRes.getLstResTypeId();

        // The sequence is iterated as plain objects and each one is cast to BigInteger before
        // narrowing to int, so any other element type throws ClassCastException.
        for (Object resTypeID : resTypeIDList) {
            memberResTypeIDs.add(Integer.valueOf(((BigInteger) resTypeID).intValue()));
        }
    }

    /**
     * This method will get the Member Instance details.
     *
     * @param rowNumber
     *            Row Number
     * @param resType
     *            Resource Type
     * @param viewStruct
     *            Slider View Struct
     * @param instanceID
     *            unique identifier of the instance
     * @return List of MemberInstanceDetail
     * @exception PerfException
     *                PerfException
     */
    @Override
    public List<MemberInstanceDetail> getMemberInstanceList(int rowNumber, int resType, SliderViewStruct viewStruct, Integer instanceID)
            throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "getMemberInstanceList", "enter getMemberInstanceList");
        // The request also carries the inherited oCurrentFilterCondition, so the returned members
        // follow the currently active filter.
        AsnGetInstanceDetailsReq oAsnGetInstanceDetailsReq = MonitorCfgAsnUtil.getAsnGetInstanceDetailsReq(rowNumber, resType, viewStruct,
                                                                                                            instanceID, oCurrentFilterCondition);

        AsnGetMemberInstanceInfoResp oAsnGetMemberInstanceInfoResp = new AsnGetMemberInstanceInfoResp();

        // A failed status check is only traced and the request is still sent.
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "getMemberInstanceList", "ServiceQualityProcessingFailed");
        }

        // Send failures are traced and swallowed; the error-code check below then decides whether
        // to throw.
        try {
            DebugTracer.trace(1, this.getClass().getName(), "getMemberInstanceList",
                              "Sent Req :-\n" + oAsnGetInstanceDetailsReq.toString());
            m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\u7F52', '\u0BC2', (byte) 5),
                                      oAsnGetInstanceDetailsReq, oAsnGetMemberInstanceInfoResp);
            DebugTracer.trace(1, this.getClass().getName(), "getMemberInstanceList",
                              "Recv Rsp :-\n" + oAsnGetMemberInstanceInfoResp.toString());
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getMemberInstanceList", "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
        }

        // A non-zero code throws with the ErrorCodeReader description, which here is not passed
        // through PerfResourceMgr.
        if (0 != oAsnGetMemberInstanceInfoResp.getResult().getErrorCode().intValue()) {
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnGetMemberInstanceInfoResp.getResult().getErrorCode());
            throw new PerfException(oAsnGetMemberInstanceInfoResp.getResult().getErrorCode().intValue(), l_errorMsg);
        }

        // Converts the response's member list into MemberInstanceDetail models.
        List<MemberInstanceDetail> memberLst = MonitorCfgAsnUtil.getMemberLst(oAsnGetMemberInstanceInfoResp.getMemberLst());
        DebugTracer.trace(1, this.getClass().getName(), "getMemberInstanceList", "Exiting getMemberInstanceList");
        return memberLst;
    }
}
