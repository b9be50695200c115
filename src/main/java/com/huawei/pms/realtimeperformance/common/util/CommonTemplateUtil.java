/*
 * Queries template data from the server over synchronous ASN messages and maps the replies into
 * view objects. getMonitoringTemplateByTemplateId fetches one template through
 * getTemplateInfoAsAsn. getTemplateListByResTypeId fetches all templates for a resource type and
 * converts each with getTemplateFromAsn, which builds its granularity via
 * getGranularityFromAsnPmsPeriod. Both queries build a request, send it so the passed-in response
 * object is filled, report the outcome on the status bar, and then act on the reply. A missing
 * error response gives an empty result, error code 0 counts as success, and any other code throws
 * PerfException. The only shared state is an empty response used as a no-reply marker.
 */
package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pms.realtimeperformance.common.data.CommonTemplateCreateModel;
import com.huawei.pms.realtimeperformance.common.data.CommonTemplateListDetail;
import com.huawei.pms.realtimeperformance.common.data.QueryTemplateDetails;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnGetTemplateDetailsReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetails;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnViewTemplateRequest;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility methods for querying template details from the server.
 */
public final class CommonTemplateUtil {
    /**
     * Empty response returned when the server sends no error response
     */
    private static final AsnCommonTemplateInfoResp ASN_COMMON_TEMPLATE_INFO_RESP
            = new AsnCommonTemplateInfoResp();

    /**
     * Private Constructor
     */
    private CommonTemplateUtil() {
    }

    /**
     * Function returns template details form asn
     *
     * @param templateID
     *            query template details
     * @param templateStyle
     *            PreDefined or Custom
     * @return CommonTemplateCreateModel
     * @throws PerfException
     *             if asn object is not found
     */
    public static CommonTemplateCreateModel getMonitoringTemplateByTemplateId(final int templateID,
            final int templateStyle) throws PerfException {
        DebugTracer.trace(1, CommonTemplateUtil.class.getName(),
                "getMonitoringTemplateByTemplateID", "Enter getMonitoringTemplateByTemplateID with templateID"
                        + String.valueOf(templateID) + "with style" + String.valueOf(templateStyle));
        AsnCommonTemplateInfoResp asResp = getTemplateInfoAsAsn(templateID, templateStyle);
        CommonTemplateCreateModel template = new CommonTemplateCreateModel();
        // When the marker comes back (no error response at all), the model is returned unpopulated
        // rather than raising an error; equals is used to compare against the shared instance.
        if (!ASN_COMMON_TEMPLATE_INFO_RESP.equals(asResp)) {
            template.populateDataFromAsnCommonTemplateInfo(asResp.getTemplateInfo());
        }
        DebugTracer.trace(1, CommonTemplateUtil.class.getName(),
                "getMonitoringTemplateByTemplateID", "Exit getMonitoringTemplateByTemplateID");
        return template;
    }

    /**
     * Function returns template details form asn
     *
     * @param templateID
     *            query template details
     * @param templateStyle
     *            PreDefined or Custom
     * @return AsnCommonTemplateInfoResp
     * @throws PerfException
     *             if asn object is not found
     */
    private static AsnCommonTemplateInfoResp getTemplateInfoAsAsn(final int templateID, final int templateStyle)
            throws PerfException {
        // Negative IDs are rejected locally with a fixed error code before any message is sent;
        // zero and positive IDs go to the server.
        if (templateID < 0) {
            final int errorCode = 0x39000303;
            // The error text is resolved in two steps: ErrorCodeReader maps the code to a
            // description string, which PerfResourceMgr.getResString then turns into the message;
            // server error codes below follow the same pattern.
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(errorCode));
            throw new PerfException(errorCode, PerfResourceMgr.getInstance().getResString(errorDesc));
        }
        AsnViewTemplateRequest asnViewReq = new AsnViewTemplateRequest();
        asnViewReq.setTemplateID(BigInteger.valueOf(templateID));
        // The style is written into the object returned by getTemplateStyle, so the request must
        // already hold a non-null style instance.
        asnViewReq.getTemplateStyle().setValue(templateStyle);
        AsnCommonTemplateInfoResp asResp = new AsnCommonTemplateInfoResp();
        // The send call writes the reply into asResp, which is why the empty response object is
        // created first.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor(
                PerfCommunicateMgmt.getInstance().getMSGHead((char) 0x7e28, (char) 0xbc2,
                        (byte) 5), asnViewReq, asResp);
        // With no error response the status bar is given -1 and the shared marker is returned
        // instead of the reply.
        if (asResp.getErrorResponse() == null) {
            PerfStatusBarManager.getInstance()
                    .setStatusBarWithOperationResult(32296,
                            BigInteger.valueOf(-1));
            return ASN_COMMON_TEMPLATE_INFO_RESP;
        } else {
            // The status bar is updated with the server's code before success is decided, so both
            // 0 and failing codes are reported there.
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                    32296, asResp.getErrorResponse().getErrorCode());

            // Only code 0 counts as success; any other value, including negative ones, becomes a
            // PerfException carrying that code.
            if (asResp.getErrorResponse().getErrorCode().intValue() != 0) {
                String errorDesc = ErrorCodeReader.getInstance()
                        .getErrorDesc(asResp.getErrorResponse().getErrorCode());
                throw new PerfException(asResp.getErrorResponse().getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(errorDesc));
            } else {
                return asResp;
            }
        }
    }

    /**
     * Returns the templates for the respective Resource Type Id
     *
     * @param queryDetails
     *            PMSQueryDetails Contains Resource Type and Query Condition
     * @return list of CommonTemplateListDetail objects
     * @throws PerfException
     *             if no asn object is found
     */
    public static List<CommonTemplateListDetail> getTemplateListByResTypeId(final QueryTemplateDetails queryDetails)
            throws PerfException {
        debugTrace("Enter getTemplateListByResTypeId");
        // A null query sends nothing and returns the immutable empty list, as does the
        // no-error-response case below, while the success path returns a mutable ArrayList;
        // callers must not add to the result unless they know which path ran.
        if (queryDetails == null) {
            return Collections.emptyList();
        }
        AsnGetTemplateDetailsReq asnGetIndicatorReq = new AsnGetTemplateDetailsReq();
        asnGetIndicatorReq.setResourceTypeID(BigInteger.valueOf(queryDetails.getResourceType()));
        asnGetIndicatorReq.setQueryCondition(null);
        asnGetIndicatorReq.setQueryCondition(PMSUtil.stringConvertBytes(queryDetails.getQueryCondition()));
        AsnTemplateDetailsResp asnDataMonitorTemplates = new AsnTemplateDetailsResp();
        MSGHead msgHead;
        msgHead = PerfCommunicateMgmt.getInstance().getMSGHead((char) 0x7e20, (char) 0xbc2, (byte) 5);
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(msgHead, asnGetIndicatorReq, asnDataMonitorTemplates);
        // The try wraps only the status-bar updates: an IllegalArgumentException from them is
        // traced and processing continues to the error-code check.
        try {
            if (asnDataMonitorTemplates.getErrorResponse() == null) {
                PerfStatusBarManager.getInstance()
                        .setStatusBarWithOperationResult(32288, BigInteger.valueOf(-1));
                return Collections.emptyList();
            } else {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32288,
                        asnDataMonitorTemplates.getErrorResponse().getErrorCode());
            }
        } catch (IllegalArgumentException e) {
            debugTrace("Exception while getting PerfStatusBarManager");
        }
        List<CommonTemplateListDetail> monitortemlates = new ArrayList<CommonTemplateListDetail>();
        CommonTemplateListDetail commonTemplateDetails;
        if (asnDataMonitorTemplates.getErrorResponse().getErrorCode().intValue() == 0) {
            AsnTemplateDetailList asnTempLateList = asnDataMonitorTemplates.getAsnTmplDetailList();
            // The template list is iterated directly, so a successful reply must carry a non-null
            // list, and each element must be an AsnTemplateDetails.
            for (Object asnTemplates : asnTempLateList) {
                AsnTemplateDetails asnTemplateDetails = (AsnTemplateDetails) asnTemplates;
                // auto task type 5 is skipped
                if (asnTemplateDetails.getAutoTask().intValue() != 5) {
                    // Templates whose auto task value is 5 are dropped and the rest keep server
                    // order; for auto task values 0, 5 and 1 the result holds two entries.
                    commonTemplateDetails = getTemplateFromAsn(asnTemplateDetails);
                    monitortemlates.add(commonTemplateDetails);
                }
            }
            debugTrace("Exit getTemplateListByResTypeId");
            return monitortemlates;
        } else {
            String errorDesc = ErrorCodeReader.getInstance()
                    .getErrorDesc(asnDataMonitorTemplates.getErrorResponse().getErrorCode());
            throw new PerfException(asnDataMonitorTemplates.getErrorResponse().getErrorCode().intValue(),
                    PerfResourceMgr.getInstance().getResString(errorDesc));
        }
    }

    /**
     * log trace utility
     *
     * @param traceMsg
     *            message to be written to log
     */
    private static void debugTrace(final String traceMsg) {
        // The method name is fixed to getTemplateListByResTypeId, matching its only callers, so
        // all three trace points appear under that name.
        DebugTracer.trace(1, CommonTemplateUtil.class.getName(), "getTemplateListByResTypeId",
                traceMsg);
    }

    /**
     * Returns the template VO object from ASN object
     *
     * @param asnDataMtrTmpl
     *            ASN object
     * @return commonTemplateDetails Template VO object
     */
    public static CommonTemplateListDetail getTemplateFromAsn(final AsnTemplateDetails asnDataMtrTmpl) {
        DebugTracer.trace(1, CommonTemplateUtil.class.getName(), "getTemplateFromAsn",
                "Enter getTemplateFromAsn");
        CommonTemplateListDetail commonTemplateDetails = new CommonTemplateListDetail();
        // Template ID, name, system-defined flag and auto task are read without null checks and
        // must be present; the optional fields below are checked and, when null, leave the model's
        // default in place.
        commonTemplateDetails.setTemplateId(asnDataMtrTmpl.getTemplateID().intValue());
        commonTemplateDetails.setTemplateName(PMSUtil.bytesConvertString(asnDataMtrTmpl.getTemplateName()));
        commonTemplateDetails.setSystemDefinedFlag(asnDataMtrTmpl.getIsSystemDefined().intValue());
        commonTemplateDetails.setUsedInAllRes(asnDataMtrTmpl.isUsedInAllRes());
        if (asnDataMtrTmpl.getTemplateStyle() != null) {
            commonTemplateDetails.setTemplateStyle(asnDataMtrTmpl.getTemplateStyle().getValue());
        }
        if (asnDataMtrTmpl.getResTypeID() != null) {
            commonTemplateDetails.setResTypeId(asnDataMtrTmpl.getResTypeID().intValue());
        }
        commonTemplateDetails.setAutoFlag(asnDataMtrTmpl.getAutoTask().intValue());
        if (asnDataMtrTmpl.getDefTemplateSupported() != null) {
            commonTemplateDetails.setDefaultFlag(asnDataMtrTmpl.getDefTemplateSupported().intValue());
        }
        // Granularity is always set, even when the reply carries no period, because the helper
        // maps a null period to type 0 and value 0.
        commonTemplateDetails.setGranularity(getGranularityFromAsnPmsPeriod(asnDataMtrTmpl.getGranularity()));
        if (asnDataMtrTmpl.getTemplateType() != null) {
            commonTemplateDetails.setTemplateType(asnDataMtrTmpl.getTemplateType().getValue());
        }
        DebugTracer.trace(1, CommonTemplateUtil.class.getName(), "getTemplateFromAsn",
                "Exit getTemplateFromAsn");
        return commonTemplateDetails;
    }

    /**
     * Returns the GranularityModel VO from AsnPmsPeriod ASN object
     *
     * @param asnPeriod
     *            ASN object
     * @return VO object GranularityModel
     */
    private static GranularityModel getGranularityFromAsnPmsPeriod(final AsnPmsPeriod asnPeriod) {
        GranularityModel granModel = new GranularityModel();

        if (asnPeriod != null) {
            // A period value of 0 forces type 0 regardless of the period ID, so a missing period
            // and a zero period produce the same model; the period value itself must be non-null
            // when a period is present.
            if (asnPeriod.getPeriodValue().intValue() == 0) {
                granModel.setType(0);
                granModel.setValue(0);
            } else {
                // Otherwise value and type are copied as given: period value 15 with period ID 2
                // gives value 15 and type 2.
                granModel.setValue(asnPeriod.getPeriodValue().intValue());
                granModel.setType(asnPeriod.getPeriodId().intValue());
            }
        } else {
            granModel.setType(0);
            granModel.setValue(0);
        }
        // The display string comes from the value alone, not the type, via
        // CustomerPeriodUtil.formatGranularity; in the zero case it formats 0.
        granModel.setStrGran(CustomerPeriodUtil.formatGranularity(granModel.getValue()));
        return granModel;
    }
}
