/*
 * Handles server messages for the commands the controller registered this receiver for. A
 * deployment-status message is decoded as a deployment-mode report, which updates the module's
 * NPMS flag and menu items. Any other command's data is decoded as a progress notification and
 * passed to the progress listener. The listener must be set before messages arrive or they are
 * dropped, and the last progress packet releases the stored lock and unregisters the receiver for
 * that command.
 */
package com.huawei.pms.npms.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.network.qasn.m_q_pms_configinfo.QAsnUTrafficDeploymentModeRpt;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.npms.common.INPMSProgressListener;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

/**
 * NPMSInstanceMgmtReceiver will perform the instance operation while communicating with the server.
 * 
 */
public class NPMSInstanceMgmtRecv extends AbstractLiteReceiver
{
	/**
	 * Shared manager that decodes ASN.1 payloads and removes this receiver's registrations.
	 */
	private PerfCommunicateMgmt oCommMgmt = PerfCommunicateMgmt.getInstance();

	private INPMSProgressListener oNPMSOprProgressListener;

	/**
	 * Lock released on the final progress packet; when null, nothing is released.
	 */
	private LockOperationInfo releaseLockInfo;

	protected void processMessage(MSGPacketExt oMmsgpacketext)
	{
		DebugTracer.trace(1, getClass().getName(), "processMessage",
				"enter processMessage");

		try
		{
			// Listener must be initialize before performing callback's.
			if (null == oNPMSOprProgressListener)
			{
				DebugTracer.trace(1, getClass().getName(), "processMessage",
						"Listener is not initialize");
				return;
			}

			byte[] oReceivedData = oMmsgpacketext.getData();
			DebugTracer.trace(1, getClass().getName(), "processMessage",
					"Command code = " + oMmsgpacketext.getCmdCode());

			// A null or empty payload is skipped without unregistering, so the receiver keeps
			// waiting for later packets.
			if ((null != oReceivedData) && (0 != oReceivedData.length))
			{
				// The rollback request also registers this receiver for this command, so the
				// deployment report is handled here; only this command's registration is removed
				// afterwards.
				if (NPMSInstanceMgmtController.CMD_IS_NPMS_DEPLYED == oMmsgpacketext.getCmdCode())
				{
					// npms deployed status.
					QAsnUTrafficDeploymentModeRpt oAsnMisaRaDeployMode = new QAsnUTrafficDeploymentModeRpt();
					oCommMgmt.decodeAsn1Data(oAsnMisaRaDeployMode, oReceivedData);
					PMSUtil.updateNPMSDeployedStatus(oAsnMisaRaDeployMode);
					PerfModule.getInstance().setNpmsDeployed(PMSUtil.queryNPMSDeployed());
					PerfModule.getInstance().handleMisaRaMenuItems();
					oCommMgmt.removeMessageListener(oMmsgpacketext.getCmdCode(), this);
				}
				else
				{
					// for multiple export progress information.
					AsnNPMSProgressNotification oProgressInfo = new AsnNPMSProgressNotification();
					oCommMgmt.decodeAsn1Data(oProgressInfo, oReceivedData);
					oNPMSOprProgressListener.onReceiveProgressData(oProgressInfo);

					// 1 marks the last packet of the progress notifications
					if (1 == oProgressInfo.getLastPacket().intValue())
					{
						// unlock the instance exclusively

						if (null != releaseLockInfo)
						{
							LockOperationUtil.getOrReleaseLock(releaseLockInfo);
						}
						// Removes only this command's registration; other commands still reach
						// this receiver.
						oCommMgmt.removeMessageListener(oMmsgpacketext.getCmdCode(), this);
					}
				}
			}
		}
		catch (PerfException ex)
		{
			// A decode failure is only traced, so the registration and the lock stay in place.
			DebugTracer.trace(1, getClass().getName(), "processMessage",
					"decode failed in message from server in processMessage");
		}
		DebugTracer.trace(1, getClass().getName(), "processMessage",
				"exit processMessage");
	}

	/**
	 * Timeouts neither release the lock nor unregister the receiver.
	 */
	@Override
	public void timeout(int cmdCode, Character key)
	{

	}

	public void removeListener()
	{
		// After this, processMessage returns early for every message, so no lock release or
		// unregister happens.
		oNPMSOprProgressListener = null;
	}

	public void setExportProgressListener(INPMSProgressListener exportProgressListener)
	{
		oNPMSOprProgressListener = exportProgressListener;
	}

	/**
	 * @return the releaseLockInfo
	 */
	public LockOperationInfo getReleaseLockInfo()
	{
		return releaseLockInfo;
	}

	/**
	 * @param releaseLockInfo the releaseLockInfo to set
	 */
	public void setReleaseLockInfo(LockOperationInfo releaseLockInfo)
	{
		this.releaseLockInfo = releaseLockInfo;
	}
}
