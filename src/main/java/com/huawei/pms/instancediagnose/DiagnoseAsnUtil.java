/*
 * Builds consistency-info requests for instance diagnosis and turns the responses into
 * per-instance diagnose items or user dialogs. createViewAbnormalityReq copies the mission,
 * resource type, view struct and row IDs into one request. parseGetViewAbnormalityResp sends each
 * instance's abnormal entries through parseAsnAbnormalInfo, which turns a bit number into a check
 * item and gathers error-code and unsupported-indicator texts into a detail.
 * dealWithAsnRestoreInstInfoRsp reads the success and fail counters from a restore response and
 * shows either a count summary or an error dialog. The counter labels in RESOURCE_MAP are loaded
 * once, when the class is initialized.
 */
package com.huawei.pms.instancediagnose;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.core.util.TEErrorCode;
import com.huawei.core.util.TEOperationShowMgr;
import com.huawei.pms.instancediagnose.model.DiagnoseAbnormalityDetail;
import com.huawei.pms.instancediagnose.model.DiagnoseCheckItem;
import com.huawei.pms.instancediagnose.model.DiagnoseItem;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnAbnormalInfo;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnAbnormalfoList;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnConsistencyInfo;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnConsistencyInfoList;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnErrorCodeList;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnGetConsistencyInfoReq;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnGetConsistencyInfoRsp;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnINameList;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnRestoreInstInfoRsp;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnSLViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValue;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueList;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * This class is used for creating the Asn requests of Instance Diagnose and handling their responses.
 *
 */
public final class DiagnoseAsnUtil {
    /**
     * Name of the success counter in the restore statistics, and the key for that counter in both
     * RESOURCE_MAP and the count map.
     */
    private static final String SUCCESS_NUMBER = "success";

    private static final String FAIL_NUMBER = "fail";

    /**
     * Insertion-ordered map from counter name to its localized label, filled only by the static
     * block and only read afterwards.
     */
    private static final Map<String, String> RESOURCE_MAP = new LinkedHashMap<>();

    static {
        // Labels are looked up from PerfResourceMgr when the class is first initialized, not on
        // each response.
        RESOURCE_MAP.put(SUCCESS_NUMBER, PerfResourceMgr.getInstance().getResString("SUCCESS_COUNT"));
        RESOURCE_MAP.put(FAIL_NUMBER, PerfResourceMgr.getInstance().getResString("FAILED_COUNT"));
    }

    /**
     * Private constructor, because the class only offers static methods.
     */
    private DiagnoseAsnUtil() {
    }

    /**
     * Create view abnormality request.<p>
     * this method is used for creating view abnormality request.
     *
     * @param missionId  Mission ID.
     * @param resTypeId  Resource type ID.
     * @param rowIdList  Instance row IDs.
     * @param viewStruct View struct.
     * @param isRowId    Whether the request is by row ID.
     * @return AsnGetConsistencyInfoReq
     */
    public static AsnGetConsistencyInfoReq createViewAbnormalityReq(int missionId, int resTypeId,
        List<Integer> rowIdList, AsnSViewStruct viewStruct, boolean isRowId) {
        AsnGetConsistencyInfoReq req = new AsnGetConsistencyInfoReq();
        req.setRowID(isRowId);
        req.setAsnMissionID(BigInteger.valueOf(missionId));
        // The view struct is copied field by field into the request's own struct type, so
        // viewStruct must not be null.
        AsnSLViewStruct newAsnSlViewStruct = convertToNewAsnSLViewStruct(viewStruct);
        req.setSlViewInfo(newAsnSlViewStruct);
        req.setAsnResType(BigInteger.valueOf(resTypeId));
        // Each int row ID is widened to BigInteger and added in list order. An empty list gives an
        // empty ID list, and a null list or null element throws NullPointerException.
        rowIdList.forEach(rowId -> req.getAsnInstanceRowIDList().add(BigInteger.valueOf(rowId)));

        return req;
    }

    /**
     * Only the view ID, sequence and view type ID are carried into the new struct.
     */
    private static AsnSLViewStruct convertToNewAsnSLViewStruct(AsnSViewStruct viewStruct) {
        AsnSLViewStruct ansSvStruct = new AsnSLViewStruct();
        ansSvStruct.setIViewID(viewStruct.getViewId());
        ansSvStruct.setISequence(viewStruct.getSequence());
        ansSvStruct.setIViewTypeID(viewStruct.getViewTypeId());
        return ansSvStruct;
    }

    /**
     * Parse get view abnormality response.<p>
     * this method is used for parsing get view abnormality response.
     *
     * @param resp AsnGetConsistencyInfoRsp
     * @return abnormal items by instance name
     */
    public static Map<String, List<DiagnoseItem>> parseGetViewAbnormalityResp(AsnGetConsistencyInfoRsp resp) {
        DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "parseGetViewAbnormalityResp", "Enter");
        Map<String, List<DiagnoseItem>> instanceMap = new HashMap<>();
        AsnConsistencyInfoList consistencyInfoList = resp.getAsnConsistencyInfoList();
        for (AsnConsistencyInfo info : consistencyInfoList) {
            byte[] insName = info.getAsnInstanceName();
            // An entry without a name is skipped, because the name is the map key.
            if (ArrayUtils.isEmpty(insName)) {
                DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "parseGetViewAbnormalityResp",
                    "Instance Name is Empty!");
                continue;
            }

            // If two entries share an instance name, put replaces the earlier item list with the
            // later non-empty one.
            String instanceName = PMSUtil.convertToString(insName);
            AsnAbnormalfoList abnormalInfos = info.getAsnAbnormalfoList();
            if (CollectionUtils.isEmpty(abnormalInfos)) {
                continue;
            }

            List<DiagnoseItem> instAbnormalLst = new ArrayList<>();
            for (AsnAbnormalInfo abInfo : abnormalInfos) {
                // An entry that fails to parse comes back empty and is dropped. Every other entry
                // is stamped with the instance name before it is collected.
                Optional<DiagnoseItem> item = parseAsnAbnormalInfo(abInfo);
                item.ifPresent(ele -> {
                    ele.setInstanceName(instanceName);
                    instAbnormalLst.add(ele);
                });
            }
            // Only instances with at least one parsed item get a key, so an instance whose entries
            // all failed is absent rather than mapped to an empty list.
            if (CollectionUtils.isNotEmpty(instAbnormalLst)) {
                instanceMap.put(instanceName, instAbnormalLst);
            }
        }
        DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "parseGetViewAbnormalityResp", "End");
        return instanceMap;
    }

    /**
     * The check item comes from the bit number, and the detail lines come first from error codes,
     * then from unsupported indicator names. The result is empty only when an
     * IllegalArgumentException is thrown inside the try block.
     */
    private static Optional<DiagnoseItem> parseAsnAbnormalInfo(AsnAbnormalInfo abnormalInfo) {
        DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "parseAsnAbnormalInfo",
            "Enter parseAsnAbnormalInfo");
        try {
            DiagnoseItem diagnoseItem = new DiagnoseItem();
            // A null bit number, like an unknown one, leaves the check item unset.
            Optional<BigInteger> bitNum = Optional.ofNullable(abnormalInfo.getAsnBitNum());
            // Each code goes through DiagnoseErrorCodeHandler. Codes it drops (null, 0, 2, or no
            // description) add no line, and the others add "code: description"; for example, 503
            // adds "503: " followed by the localized 503 text.
            AsnErrorCodeList errorCodeList = abnormalInfo.getAsnErrorCodeList();
            Optional<DiagnoseCheckItem> checkItem =
                bitNum.map(BigInteger::intValue).flatMap(DiagnoseCheckItem::fromValue);

            checkItem.ifPresent(diagnoseItem::setCheckItem);
            // check item detail
            DiagnoseAbnormalityDetail detail = new DiagnoseAbnormalityDetail();
            // for errorCode
            errorCodeList.forEach(
                code -> DiagnoseErrorCodeHandler.getInstance().handleErrorCode(code).ifPresent(err -> detail.addDetail(
                    code.intValue() + ": " + err)));

            // for unSupported indicators
            Optional<AsnINameList> indicatorList =
                Optional.ofNullable(abnormalInfo.getAsnNotSupportINameList());
            // A missing name list adds no detail lines, but the item is still returned.
            if (indicatorList.isPresent()) {
                AsnINameList indNameLst = indicatorList.get();
                // The set removes repeated names, so names A, A, B give two lines: "label: A" and
                // "label: B". Empty names are skipped.
                Set<String> indNameSets = new HashSet<>();
                for (int i = 0; i < indNameLst.size(); i++) {
                    String indName = PMSUtil.convertToString(indNameLst.get(i));
                    if (StringUtils.isNotEmpty(indName) && !indNameSets.contains(indName)) {
                        String indMsg = PerfResourceMgr.getInstance()
                            .getResString("Diagnose.Query.Result.UnsupportedIndicator");
                        indMsg = indMsg + ": " + indName;
                        detail.addDetail(indMsg);
                        indNameSets.add(indName);
                    }
                }
            }
            diagnoseItem.setDetail(detail);
            DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "parseAsnAbnormalInfo",
                "End parseAsnAbnormalInfo");
            return Optional.of(diagnoseItem);
        } catch (IllegalArgumentException e) {
            DebugTracer.trace(2, DiagnoseAsnUtil.class.getName(), "parseAsnAbnormalInfo", e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * This method is used for handle rsp of reset instance consistency
     * 
     * @param resp AsnRestoreInstInfoRsp
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static void dealWithAsnRestoreInstInfoRsp(AsnRestoreInstInfoRsp resp) {
        // A missing error response and a response with a null code both end in the NullErrorCode
        // message.
        Optional<AsnErrorResponse> errorResponse = Optional.ofNullable(resp.getErrorResponse());
        DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "dealWithAsnRestoreInstInfoRsp",
            "Enter dealWithAsnRestoreInstInfoRsp");

        String errorMsg = null;
        if (errorResponse.isPresent()) {
            BigInteger errCode = errorResponse.get().getErrorCode();
            // Code 0 means the restore request succeeded, and the statistics are then shown as
            // counts.
            if (errCode != null && errCode.intValue() == 0L) {
                AsnPMSNameAndValueList valueList = resp.getRestoreResultStatics();
                // Success without statistics is reported as a failed operation and returns early,
                // skipping the error dialog check and the end trace.
                if (valueList.isEmpty()) {
                    TEOperationShowMgr.showOperationInternalDlg(null, TEErrorCode.TE_RESULT_FAILED);
                    return;
                }

                Map<String, Integer> resultMap = new LinkedHashMap<>();
                // Both counters start at 0, so the message always shows both, even when the
                // response omits one of them.
                resultMap.put(SUCCESS_NUMBER, 0);
                resultMap.put(FAIL_NUMBER, 0);
                for (AsnPMSNameAndValue asnPMSNameAndValue : valueList) {
                    String name = PMSUtil.convertToString(asnPMSNameAndValue.getName());
                    // Names other than the two counters are ignored. A repeated name keeps its
                    // last value, and a null value counts as 0.
                    if (!SUCCESS_NUMBER.equals(name) && !FAIL_NUMBER.equals(name)) {
                        continue;
                    }
                    int value = Optional.ofNullable(asnPMSNameAndValue.getValue())
                                        .map(BigInteger::intValue)
                                        .orElse(0);
                    resultMap.put(name, value);
                }
                DebugTracer.trace(MessageFormat.format("result count: {0}", resultMap));
                // Statistics of success=5 and fail=1 produce "<success label>: 5, <failed label>:
                // 1".
                String retMsg = RESOURCE_MAP.get(SUCCESS_NUMBER) + ": " + resultMap.get(SUCCESS_NUMBER) + ", "
                    + RESOURCE_MAP.get(FAIL_NUMBER) + ": " + resultMap.get(FAIL_NUMBER);
                CommonUtility.showInformationDlg(retMsg);
            } else if (errCode != null) {
                // A non-zero code is turned into text directly by ErrorCodeReader, so
                // DiagnoseErrorCodeHandler's own texts and its dropping of code 2 do not apply
                // here.
                errorMsg = ErrorCodeReader.getInstance().getErrorDesc(errCode);
            } else {
                errorMsg = PerfResourceMgr.getInstance().getResString("Diagnose.Response.NullErrorCode");
            }
        } else {
            errorMsg = PerfResourceMgr.getInstance().getResString("Diagnose.Response.NullErrorCode");
        }

        // errorMsg stays null on the success path, so only the error branches reach the dialog,
        // and an empty description shows nothing.
        if (StringUtils.isNotEmpty(errorMsg)) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), errorMsg);
        }
        DebugTracer.trace(1, DiagnoseAsnUtil.class.getName(), "dealWithAsnRestoreInstInfoRsp",
            "End dealWithAsnRestoreInstInfoRsp");
    }
}
