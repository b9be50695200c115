package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.instance.AsnLockOperationReq;
import com.huawei.pmsutility.common.asngen.common.instance.AsnLockOperationRsp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * LockOperationUtil class to handle lock operation related util methods
 * 
 */
public class LockOperationUtil {

	
	private static PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
	
	private static final Integer OPERATION_TYPE = 2;

	/**
	 * 
	 * @param info
	 *            LockOperationInfo
	 * @return the index of the lock response, or -1 if the user quits after an error or the
	 *         resent request cannot be sent
	 * 
	 */
	public static int getOrReleaseLock(LockOperationInfo info) {
		// The index of the response, unless the error branch below replaces it with -1 or with
		// the index of the resent request.
		int nIndex = 0;
		AsnLockOperationRsp asnLockOperationRsp = sendMessage(info);
		int nResultCode = asnLockOperationRsp.getResult().getErrorCode().intValue();
		nIndex = asnLockOperationRsp.getIndex().intValue();
        
		if (0 != nResultCode) {
			String strErr = PerfErrorCodes.getErrorMsg(nResultCode);
			DebugTracer.trace(1, "LockOperationUtil", "getOrReleaseLock", strErr);
			// Converts the value to whole minutes, rounding up: 120 gives 2, 121 gives 3.
			int nMillisToMins = (nIndex % 60) == 0 ? (nIndex / 60) : ((nIndex / 60) + 1);
			strErr += PerfResourceMgr.getInstance().getResString("NEED_TO_WAIT") + " " + nMillisToMins + " "
					+ PerfResourceMgr.getInstance().getResString("Minute");
			// -1 is returned whenever the user does not choose the first button.
			nIndex = -1;
			
			Object[] buttons = new Object[]{oResMgr.getResString("SYNCH_INSTANCE_CONTINUE_BUTTON"),oResMgr.getResString("SYNCH_INSTANCE_QUIT_BUTTON")};
			int overAllResponse = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),strErr, buttons);
			if(overAllResponse == JOptionPane.OK_OPTION)
			{
				// The request sent next carries OPERATION_TYPE in its index field, not the value
				// the caller supplied.
				info.setIndex(OPERATION_TYPE);
				AsnLockOperationRsp asnUnLockOperationRsp = sendMessage(info);
				nIndex = asnUnLockOperationRsp.getIndex().intValue();
				
			}
			
		}
		DebugTracer.trace(1, "LockOperationUtil", "getOrReleaseLock", "Exit getOrReleaseLock");
		return nIndex;
	}

	/**
	 * Sends one synchronous lock request built from the index, number and operate type in info.
	 */
	private static AsnLockOperationRsp sendMessage(LockOperationInfo info) {
		DebugTracer.trace(1, "pms.LockOperationUtil", "sendMessage", "Enter getOrReleaseLock");
		AsnLockOperationReq asnLockOperationReq = new AsnLockOperationReq();
		// Each field is read through intValue(), so it must be set on info before the call.
		asnLockOperationReq.setIndex(BigInteger.valueOf(info.getIndex().intValue()));
		asnLockOperationReq.setNumber(BigInteger.valueOf(info.getNumber().intValue()));
		asnLockOperationReq.setOperateType(BigInteger.valueOf(info.getOperateType().intValue()));
       
		AsnLockOperationRsp asnLockOperationRsp = new AsnLockOperationRsp();
		PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
		MSGHead oMsgHead = null;
			oMsgHead = commMgmt.getMSGHead('\ud384', '\u0bc2', (byte) 5);
			try {
				commMgmt.sendSynMsgToDm(oMsgHead, asnLockOperationReq, asnLockOperationRsp);
			} catch (PerfException e) {
				DebugTracer.trace(1, "pms.LockOperationUtil", "sendMessage", "Exception in sending request to lock or release ");
				DebugTracer.trace(1, "pms.LockOperationUtil", "sendMessage", String.format(Locale.ROOT, "Request : %s", asnLockOperationReq.toString()));
				DebugTracer.trace(e);
				// A failed send never throws to the caller; it returns a response that carries the
				// error code of the failure and the index -1 of a lock not obtained.
				asnLockOperationRsp.getResult().setErrorCode(BigInteger.valueOf(e.getErrorCode()));
				asnLockOperationRsp.setIndex(BigInteger.valueOf(-1));
				return asnLockOperationRsp;
			}
			return asnLockOperationRsp;
	}
}
