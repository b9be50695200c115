/*
 * Runnable that repeatedly sends the current user ID to the server as a handshake. Each cycle
 * sends the request, then reads HANDSHAKE_PERIOD from the resource configuration and sleeps that
 * many milliseconds. The loop has no exit condition, and an interrupt during the sleep is only
 * traced, so the loop carries on.
 */
package com.huawei.pms.mainmodule;

import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPmsUserInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;

public class UserNotificationHandShake implements Runnable
{

    /**
     * Sleep time in milliseconds, read again every cycle so a configuration change applies to the
     * next pause. A non-integer value makes parseInt throw NumberFormatException, which ends run.
     */
    private  int iHandShakePeriod;

    private static void doSleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            DebugTracer.trace("User ID notification handShake sleep is INTERRUPTED");
        }

    }
    public void run()
    {

    	while(true)
    	{
    	 	doHandShake();
    	 	this.iHandShakePeriod = Integer.parseInt(PerfResourceConfMgr.getInstance().getResString("HANDSHAKE_PERIOD"));
            doSleep(this.iHandShakePeriod);
    	}

    }
    private void doHandShake(){
		PerfCommunicateMgmt commMgmt=PerfCommunicateMgmt.getInstance();

		MSGHead l_msgHead=commMgmt.getMSGHead(0x81c2,(char)0x0bc2,(byte)4);

		AsnPmsUserInfo asnUserInfo= new AsnPmsUserInfo();
		// With no PerfModule instance, the cycle sends nothing and goes straight to the sleep.
		if(null == PerfModule.getInstance()){
			return;
		}
		asnUserInfo.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));

		//define a variable which to save message of response
		AsnErrorResponse asnResponse = new AsnErrorResponse();

		try
		{
			// Unlike the other senders in this module, this uses sendSynMsgToDmWoWaitCursor. A
			// PerfException is traced and leaves the error code null, which the check below skips.
			commMgmt.sendSynMsgToDmWoWaitCursor(l_msgHead, asnUserInfo, asnResponse);
		}
		catch(PerfException  e)
		{
		     DebugTracer.trace(e);
		}

		if(null!=asnResponse.getErrorCode())
		{
			int l_iErrorCode=asnResponse.getErrorCode().intValue();

			// A non-zero code is traced as its error message and the loop continues with the next
			// cycle.
			if(0!=l_iErrorCode)
			{
				DebugTracer.trace(1,this.getClass().getName(),"initializeProduct",PerfErrorCodes.getErrorMsg(l_iErrorCode));
			}
		}
	}


}
