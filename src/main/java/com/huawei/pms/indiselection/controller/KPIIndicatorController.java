/*
 * Sends a synchronous request that sets the KPI indicator ids for one resource type and turns a
 * non-zero result code into a PerfException. The request carries the current user id, the resource
 * type id and the ids taken from the given indicator list.
 */
package com.huawei.pms.indiselection.controller;

import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.AsnConfigureKpiIndicatorReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.AsnConfigureKpiIndicatorResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.indicator.AsnIndiIdList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.List;

public class KPIIndicatorController {

    /**
     * Returns true on success and throws on any non-zero error code, so callers never receive
     * false. The exception carries the code and the description looked up for it.
     */
    public static boolean setKPIIndicatorsByResTypeId(int resTypeId, List<PerfIndicatorInfo> list) throws PerfException {
        DebugTracer.trace(1, "KPIIndicatorController", "setKPIIndicatorsByResTypeId", "Entered");

        final AsnConfigureKpiIndicatorReq req = new AsnConfigureKpiIndicatorReq();
        req.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
        req.setResourceTypeId(BigInteger.valueOf(resTypeId));
        req.setKpiIndiIdList(getASNInidcatorList(list));
        final AsnConfigureKpiIndicatorResp resp = new AsnConfigureKpiIndicatorResp();

        // The message head is built from fixed command codes and a type byte; sendSynMsgToDm fills
        // resp in place before the result is read.
        final MSGHead oMsgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u88b9', '\u0bc2', (byte) 5);

        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(oMsgHead, req, resp);

        int error = resp.getOperResult().getErrorCode().intValue();
        if ( !(0L == error)) {
            DebugTracer.trace(1, "KPIIndicatorController", "setKPIIndicatorsByResTypeId", "Error in setting KPIIndicators");
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(resp.getOperResult().getErrorCode());
            throw new PerfException(error, l_errorMsg);
        }


        DebugTracer.trace(1, "KPIIndicatorController", "setKPIIndicatorsByResTypeId", "Exit");
        return true;
    }

    /**
     * Keeps the order of the list; an empty list gives an empty id list, and each int id is
     * wrapped with BigInteger.valueOf.
     */
    private static AsnIndiIdList getASNInidcatorList(List<PerfIndicatorInfo> list) {
        AsnIndiIdList asnList = new AsnIndiIdList();

        for (PerfIndicatorInfo inidi : list) {
            asnList.add(BigInteger.valueOf(inidi.getIndiID()));
        }
        return asnList;
    }
}
