package com.huawei.pms.npms.controller;

import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnExportAllInstReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstOperReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSExportStatusResp;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSStatusResp;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSStopExportStatusResp;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSSynchReq;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSSynchType;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.uflight.util.FrameworkUtilities;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import javax.swing.JOptionPane;

/**
 * It handle the request & response from NPMS Server. Used to convey the method request to Server for perform instance
 * operation. Request send to server like, exportAllInstanceDetails, exportSelectedInstances, exportAllStatus and
 * stopOperationStatus.
 */
public class NPMSInstanceMgmtController
{
	/**
	 * Command codes for the request header. The same codes key the listener registrations, and the
	 * receiver compares against CMD_IS_NPMS_DEPLYED to tell deploy-status reports from progress
	 * notifications.
	 */
	public static final int CMD_IS_NPMS_DEPLYED = 0x88ef;

	public static final int CMD_EXPORT_ALL_INSTANCES = 0x88f0;

	public static final int CMD_EXPORT_SELECTED_INSTANCES = 0x88f1;

	public static final int CMD_EXPORT_ALL_STATUS = 0x88f2;

	public static final int CMD_STOP_OPERATION_STATUS = 0x88f3;

	public static final int CMD_EXPORT_SYNCH_PROGRESS_LST = 0x88f4;

	public static final int CMD_SYNCHRONIZE_INSTANCES = 0x88f5;

	public static final int CMD_ROLLBACK_INSTANCES = 0xd337;

	/**
	 * Returned by every send method when the request or the server reply fails; 0 means the
	 * request was accepted.
	 */
	private static final int COMMUNICATION_FAILED = 1;

	private PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();

	/**
	 * API used to get the NPMS Status.
	 * @return 0 on NPMS not deployed,,1 on deployed Successfully.
	 */
	public int isNPMSDeployed()
	{
		// Stays 0 (not deployed) when the call fails or the response carries no status, so callers
		// cannot tell a failure from a real "not deployed".
		int deployStatus = 0;
		MSGHead l_msgHead = m_commMgmt.getMSGHead(CMD_IS_NPMS_DEPLYED, '\u0bc2', (byte) 5);

		// response from server
		AsnNPMSStatusResp asnIsNPMSDeployedRsp = new AsnNPMSStatusResp();

		// method for communicate to server and got the response from server.
		try
		{
			// send sync message to server.
			m_commMgmt.sendSynMsgToDm(l_msgHead, null, asnIsNPMSDeployedRsp);

			// check for the error occur
			if (0L != asnIsNPMSDeployedRsp.getOperResult().getErrorCode().intValue())
			{
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						asnIsNPMSDeployedRsp.getOperResult().getErrorCode());
				throw new PerfException(asnIsNPMSDeployedRsp.getOperResult().getErrorCode().intValue(),
						PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}
		}
		catch (PerfException e)
		{
			// The error is only traced. Execution falls through to read the status field, which
			// yields 0 unless the response was filled in before the error.
			DebugTracer.trace(e);
		}

		// checking for null
		if (null != asnIsNPMSDeployedRsp.getNpmsDeployedStatus())
		{
			// storing value Problem with Server return value
			deployStatus = asnIsNPMSDeployedRsp.getNpmsDeployedStatus().intValue();
		}
		return deployStatus;
	}

	/**
	 * API used to check the all instances exporting are Idle.
	 * @return 0 on not exporting,,1 on Exporting is still running.
	 */
	public int isInstancesExporting()
	{
		// Stays 0 (idle) when the response carries no status; a failed call reports 1 (running).
		int exportingAllStatus = 0;

		MSGHead l_msgHead = m_commMgmt.getMSGHead(CMD_EXPORT_ALL_STATUS, '\u0bc2', (byte) 5);

		// response from server
		AsnNPMSExportStatusResp asnExportStatusRsp = new AsnNPMSExportStatusResp();

		// method for communicate to server and got the response from server.
		try
		{
			// send sync message to server.
			m_commMgmt.sendSynMsgToDm(l_msgHead, null, asnExportStatusRsp);

			// check for the error occur
			if (0L != asnExportStatusRsp.getOperResult().getErrorCode().intValue())
			{
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						asnExportStatusRsp.getOperResult().getErrorCode());
				throw new PerfException(asnExportStatusRsp.getOperResult().getErrorCode().intValue(),
						PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}
		}
		catch (PerfException e)
		{
			// The error is traced and reported as still running, so no new export is started.
			DebugTracer.trace(e);
			return 1;
		}

		// checking for null
		if (null != asnExportStatusRsp.getNpmsExportStatus())
		{
			// storing value Problem with Server return value
			exportingAllStatus = asnExportStatusRsp.getNpmsExportStatus().intValue();
		}

		return exportingAllStatus;

	}

	/**
	 * API used to check exporting operation is stopped.
	 * @return 0 on not exporting,,1 on Exporting is still running.
	 */
	public int isInstancesExportingStop()
	{
		// Stays 0 when the response carries no status; a failed call reports 1 (not stopped).
		int npmsStopExportStatus = 0;

		MSGHead l_msgHead = m_commMgmt.getMSGHead(CMD_STOP_OPERATION_STATUS, '\u0bc2', (byte) 5);

		// response from server
		AsnNPMSStopExportStatusResp asnExportStopStatusRsp = new AsnNPMSStopExportStatusResp();

		// method for communicate to server and got the response from server.
		try
		{
			// send sync message to server.
			m_commMgmt.sendSynMsgToDm(l_msgHead, null, asnExportStopStatusRsp);

			// check for the error occur
			if (0L != asnExportStopStatusRsp.getOperResult().getErrorCode().intValue())
			{
				String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						asnExportStopStatusRsp.getOperResult().getErrorCode());
				throw new PerfException(asnExportStopStatusRsp.getOperResult().getErrorCode().intValue(),
						PerfResourceMgr.getInstance().getResString(l_errorMsg));
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			return 1;
		}

		// checking for null
		if (null != asnExportStopStatusRsp.getNpmsStopExportStatus())
		{
			// storing value Problem with Server return value
			npmsStopExportStatus = asnExportStopStatusRsp.getNpmsStopExportStatus().intValue();
		}

		return npmsStopExportStatus;

	}

	/**
	 * This API used to convey the server to perform instances exporting.
	 * @param oAsnExportReq The request to server for export.
	 * @param oNpmsInstMgmtRecv NPMSInstanceMgmtReceiver object.
	 * @param releaseLockInfo lock to release when the request fails, may be null.
	 * @return the exporting status 1 => operation failed.Notification Listener is not register.
	 */
	public int sendExportInstancesRequest(AsnExportAllInstReq oAsnExportReq, NPMSInstanceMgmtRecv oNpmsInstMgmtRecv,
			LockOperationInfo releaseLockInfo)
	{
		DebugTracer.trace(1, getClass().getName(),
				"NPMS.sendExportInstancesRequest", "enter sendExportInstancesRequest");

		// Registered before the request is sent, so progress notifications that follow the
		// synchronous acknowledgment reach the receiver. The receiver unregisters itself after the
		// last packet.
		m_commMgmt.addMessageListener(CMD_EXPORT_ALL_INSTANCES, oNpmsInstMgmtRecv);

		// response from server
		AsnProgressAcknowledgment receivedData = new AsnProgressAcknowledgment();

		try
		{
			// send the message to DM.
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(CMD_EXPORT_ALL_INSTANCES, '\u0bc2', (byte) 5),
					oAsnExportReq, receivedData);

			// A non-zero server error code is turned into a PerfException, so server-reported
			// errors and transport failures share one failure path.
			if (0 != receivedData.getResponse().getErrorCode().intValue())
			{
				String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						receivedData.getResponse().getErrorCode());
				// getting error message from resource bundle using error code.
				throw new PerfException(receivedData.getResponse().getErrorCode().intValue(), PerfResourceMgr
						.getInstance().getResString(errorMsg));
			}
		}
		catch (PerfException e)
		{
			// Trace the message
			if (null != releaseLockInfo)
			{
				// On failure the caller's lock is released here. On success it stays held until
				// the receiver sees the last progress packet, and only if the receiver was given
				// the lock info.
				LockOperationUtil.getOrReleaseLock(releaseLockInfo);
			}
			DebugTracer.trace(e);
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), e.getMessage());
			// The listener registered above is removed on this path.
			m_commMgmt.removeMessageListener(CMD_EXPORT_ALL_INSTANCES, oNpmsInstMgmtRecv);
			return COMMUNICATION_FAILED;
		}
		DebugTracer.trace(1, getClass().getName(), "NPMS.sendExportInstancesRequest",
				"exit sendExportInstancesRequest");
		return 0;
	}

	/**
	 * This API used to convey the server to perform instances exporting.
	 * @param instReq The request bridge between network element & server.
	 * @return the exporting status 1 => operation failed.Notification Listener is not register.
	 */
	public int exportSelectedInstances(AsnMonitorInstOperReq instReq, NPMSInstanceMgmtRecv npmsInstanceMgmtRecv)
	{
		DebugTracer.trace(1, getClass().getName(),
				"NPMS.exportSelectedInstances", "enter exportSelectedInstances");

		// Registered before sending, for the same reason as in sendExportInstancesRequest. This
		// method takes no lock info, so nothing is released on failure.
		m_commMgmt.addMessageListener(CMD_EXPORT_SELECTED_INSTANCES, npmsInstanceMgmtRecv);

		// response from server
		AsnProgressAcknowledgment receivedData = new AsnProgressAcknowledgment();

		try
		{
			// send the message to DM.
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(CMD_EXPORT_SELECTED_INSTANCES, '\u0bc2', (byte) 5),
					instReq, receivedData);

			if (0 != receivedData.getResponse().getErrorCode().intValue())
			{
				String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						receivedData.getResponse().getErrorCode());
				// getting error message from resource bundle using error code.
				throw new PerfException(receivedData.getResponse().getErrorCode().intValue(), PerfResourceMgr
						.getInstance().getResString(errorMsg));
			}
		}
		catch (PerfException e)
		{
			// Trace the message
			DebugTracer.trace(e);

			// Show the message to user
			JOptionPane.showMessageDialog(FrameworkUtilities.getMainFrame(), e.getMessage());
			m_commMgmt.removeMessageListener(CMD_EXPORT_SELECTED_INSTANCES, npmsInstanceMgmtRecv);

			return COMMUNICATION_FAILED;
		}
		DebugTracer.trace(1, getClass().getName(), "NPMS.exportSelectedInstances",
				"exit exportSelectedInstances");
		return 0;
	}

	/**
	 * This API used to convey the server for perform instances Synchronizing. request to server and
	 * response listener.
	 * @param synchType teh request to server for instances synchronize.
	 * @param oNpmsInstMgmtRecv NPMSInstanceMgmtReceiver object.
	 * @return the synchronize status 1 => operation failed.
	 */
	public int sendSynchInstancesRequest(int synchType, NPMSInstanceMgmtRecv oNpmsInstMgmtRecv,
			LockOperationInfo releaseLockInfo)
	{
		DebugTracer.trace(1, getClass().getName(),
				"NPMS.sendSynchInstancesRequest", "enter sendSynchInstancesRequest");

		// Set synchronize type
		AsnNPMSSynchType asnSynchType = new AsnNPMSSynchType();
		// The plain int is wrapped in the ASN type. The server interprets the value; it is not
		// checked here.
		asnSynchType.setValue(synchType);

		AsnNPMSSynchReq synchReq = new AsnNPMSSynchReq();
		synchReq.setSynchType(asnSynchType);

		// response from server
		m_commMgmt.addMessageListener(CMD_SYNCHRONIZE_INSTANCES, oNpmsInstMgmtRecv);

		AsnProgressAcknowledgment receivedData = new AsnProgressAcknowledgment();
		MSGHead msgHead;

		try
		{
			// Runs inside the try, so any PerfException it raises takes the same failure path:
			// lock released, dialog shown, 1 returned.
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// send the request to server for synchronize instances.
			msgHead = m_commMgmt.getMSGHead(CMD_SYNCHRONIZE_INSTANCES, '\u0bc2', (byte) 5);
			m_commMgmt.sendSynMsgToDm(msgHead, synchReq, receivedData);

			if (0 != receivedData.getResponse().getErrorCode().intValue())
			{
				String errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						receivedData.getResponse().getErrorCode());
				// getting error message from resource bundle using error code.
				throw new PerfException(receivedData.getResponse().getErrorCode().intValue(), PerfResourceMgr
						.getInstance().getResString(errorMsg));
			}
		}
		catch (PerfException e)
		{
			// Trace the message
			if (null != releaseLockInfo)
			{
				// Releases the caller's lock only when the request fails; on success the receiver
				// releases it after the last packet.
				LockOperationUtil.getOrReleaseLock(releaseLockInfo);
			}
			DebugTracer.trace(e);

			// Show the message to user
			JOptionPane.showMessageDialog(FrameworkUtilities.getMainFrame(), e.getMessage());
			m_commMgmt.removeMessageListener(CMD_SYNCHRONIZE_INSTANCES, oNpmsInstMgmtRecv);
			return COMMUNICATION_FAILED;
		}
		DebugTracer.trace(1, getClass().getName(),
				"NPMS.sendSynchInstancesRequest", "exit sendSynchInstancesRequest");

		return 0;
	}

	/**
	 * This API used to convey the server for perform instances Rollback.
	 * @param oNpmsInstMgmtRecv NPMSInstanceMgmtReceiver object.
	 * @return 0 on success, 1 => operation failed.
	 */
	public int sendRollbackInstancesRequest(NPMSInstanceMgmtRecv oNpmsInstMgmtRecv)
	{

		DebugTracer.trace(1, getClass().getName(),
				"NPMS.sendRollbackInstancesRequest", "enter sendRollbackInstancesRequest");

		// The rollback listener receives the progress notifications for this request.
		m_commMgmt.addMessageListener(CMD_ROLLBACK_INSTANCES, oNpmsInstMgmtRecv);
		// The same receiver also takes the deploy-status report. It updates the deployed status
		// and menu items, then unregisters itself from that code only.
		m_commMgmt.addMessageListener(CMD_IS_NPMS_DEPLYED, oNpmsInstMgmtRecv);

		AsnProgressAcknowledgment oReceivedData = new AsnProgressAcknowledgment();

		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
			m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead(CMD_ROLLBACK_INSTANCES, '\u0bc2', (byte) 5),
					null, oReceivedData);

			if ((0 != oReceivedData.getResponse().getErrorCode().intValue()))
			{
				String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						oReceivedData.getResponse().getErrorCode());
				throw new PerfException(oReceivedData.getResponse().getErrorCode().intValue(), PerfResourceMgr
						.getInstance().getResString(strErrorMsg));
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			CommonUtility.showMessage(FrameworkUtilities.getMainFrame(), e.getMessage(),
					JOptionPane.ERROR_MESSAGE);
			// Both the rollback and the CMD_IS_NPMS_DEPLYED registrations are removed.
			m_commMgmt.removeMessageListener(CMD_ROLLBACK_INSTANCES, oNpmsInstMgmtRecv);
			m_commMgmt.removeMessageListener(CMD_IS_NPMS_DEPLYED, oNpmsInstMgmtRecv);

			return COMMUNICATION_FAILED;
		}
		DebugTracer.trace(1, getClass().getName(),
				"NPMS.sendRollbackInstancesRequest", "exit sendRollbackInstancesRequest");
		return 0;
	}
}
