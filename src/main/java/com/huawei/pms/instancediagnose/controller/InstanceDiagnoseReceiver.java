/*
 * Collects the reply for one diagnosis exchange. The base receiver's hook is overridden so that
 * the reply is decoded into one of two preallocated response objects, chosen by the current
 * command code. DiagnoseController creates a new receiver per request and reads the reply through
 * the matching getter.
 */
package com.huawei.pms.instancediagnose.controller;

import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnGetConsistencyInfoRsp;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnRestoreInstInfoRsp;
import com.huawei.te.common.communication.TEResponseReceiver;
import com.swimap.iview.util.DebugTracer;

import java.text.MessageFormat;

public class InstanceDiagnoseReceiver extends TEResponseReceiver {

    /**
     * Created eagerly so the getter never returns null, even when the exchange carried the other
     * command code.
     */
    private AsnGetConsistencyInfoRsp asnGetConsistencyInfoRsp = new AsnGetConsistencyInfoRsp();

    private AsnRestoreInstInfoRsp asnRestoreInstInfoRsp = new AsnRestoreInstInfoRsp();

    @Override
    protected boolean checkDataIntegrity() {
        final String methodName = "checkDataIntegrity";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Enter");
        int response = 0;
        int cmdCode = commIt.getCurrCmdCode();
        // 54159 and 54158 are the query and restore codes sent by DiagnoseController; any other
        // code is only traced and neither response is filled. The result of getCurrRsp is only
        // traced, and true is returned in every case.
        if (cmdCode == 54159) {
            response = commIt.getCurrRsp(asnGetConsistencyInfoRsp);
        } else if (cmdCode == 54158) {
            response = commIt.getCurrRsp(asnRestoreInstInfoRsp);
        } else {
            DebugTracer.trace("Error: PMS.UnsupportedCmd");
        }
        DebugTracer.trace(1, this.getClass().getName(), methodName, MessageFormat
                .format("CmdCode: {0}, response: {1}", cmdCode, response));
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Exit");
        return true;
    }

    @Override
    protected void messageReceived() {
        final String methodName = "messageReceived";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Enter");
        DebugTracer.trace(String.valueOf(commIt.getCurrCmdCode()));
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Exit");
    }

    public AsnGetConsistencyInfoRsp getAsnGetConsistencyInfoRsp() {
        return asnGetConsistencyInfoRsp;
    }

    public AsnRestoreInstInfoRsp getAsnRestoreInstInfoRsp() {
        return asnRestoreInstInfoRsp;
    }
}
