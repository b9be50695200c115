/*
 * Handles an incoming message by registering the client user with the server, then starting the
 * handshake thread and fetching the supported menu status through the PerfModule singleton, in
 * that order. A failed registration is only traced, so the two later steps still run.
 */
package com.huawei.pms.mainmodule;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPmsUserInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;

public class MainModuleReceiver extends AbstractLiteReceiver
{
 
      
    @Override
    protected void processMessage(MSGPacketExt msgPacketExt)
    {
        DebugTracer.trace(1, this.getClass().getName(), "processMessage", "enter processMessage");
        registerClientUser();
        PerfModule.getInstance().startHandShakeThread();
        PerfModule.getInstance().fetchPmsSupportedMenuStatus();
        DebugTracer.trace(1, this.getClass().getName(), "processMessage", "exit processMessage");
    }

    private void registerClientUser()
    {
        PerfCommunicateMgmt oCommMgmt = PerfCommunicateMgmt.getInstance();

        // Same head arguments as PerfModuleUtil.registerClientUser, so both send the same
        // registration request.
        MSGHead oMsgHead = oCommMgmt.getMSGHead(0x816d, (char) 0x0bc2,
            (byte)4);

        AsnPmsUserInfo oAsnUserInfo = new AsnPmsUserInfo();

        oAsnUserInfo.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));

        // define a variable which to save message of response
        AsnErrorResponse oAsnResponse = new AsnErrorResponse();

        try
        {
            oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnUserInfo, oAsnResponse);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        // A null error code means no response was filled in, for example when the send threw
        // PerfException, which is only traced above. A non-zero code is traced as its error
        // message, and zero passes silently.
        if (null == oAsnResponse.getErrorCode())
        {
            DebugTracer.trace(1, this.getClass().getName(), "initializeProduct", "Failed to get the response");
            return;
        }
        int iErrorCode = oAsnResponse.getErrorCode().intValue();
        if (0 != iErrorCode)
        {
            DebugTracer.trace(1, this.getClass().getName(), "initializeProduct", PerfErrorCodes.getErrorMsg(iErrorCode));
        }
    }

}
