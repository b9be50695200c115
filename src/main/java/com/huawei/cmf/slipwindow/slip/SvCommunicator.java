package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnCommonType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewRequest;
import com.huawei.cmf.slipwindow.face.IMsgService;
import com.huawei.cmf.slipwindow.util.SvLog;
import com.swimap.iview.communicate.MSGSyncReceiver;
import com.swimap.iview.util.DebugTracer;

/**
 * Binds one SvTablePanel to the message service: registers its receiver for notifications and
 * sends the unregister request for the slip instance.
 */
public class SvCommunicator {
	private IMsgService iMsgService = null;
	private SvTableMsgReceiver mMsgReceiver = null;

	private SvTablePanel mSvPanel = null;

	public SvCommunicator(SvTablePanel oSvPanel) {
		// Create the Msg Receiver and initialize it with the lite receiver and
		// DataChangeNotificatior
		mMsgReceiver = new SvTableMsgReceiver(oSvPanel);
		// The receiver process keeps the panel's view id, so change notifications for other view
		// ids are dropped.
		mMsgReceiver.setSvReceiverProcess(new SvReceiverProcessAdapt(
				oSvPanel.getViewID()));

		mSvPanel = oSvPanel;
	}

	protected SvTableMsgReceiver getSvTableMsgReceiver() {
		return mMsgReceiver;
	}

	/**
	 * This method sends the provided IMSGService reference to create
	 * subscription for the view which needs data synchronization
	 * 
	 * 
	 * @param oIMsgService
	 *            The IMSGService Reference obtained by the application for
	 *            getting data changes notification from the view
	 */
	protected void registerAsynMessage(final IMsgService oIMsgService) {
		this.iMsgService = oIMsgService;
		if (null != iMsgService) {
			// A receiver registered before is taken off first, so it listens once to each id.
			removeGlobalListener();
			iMsgService.addMessageListener(54050,
					mMsgReceiver);

			iMsgService.addMessageListener(
					54051, mMsgReceiver);

			iMsgService.addMessageListener(
					35045, mMsgReceiver);

			SvLog.info("register slip progress, view id : "
					+ mSvPanel.getViewID());
		} else {
			// With a null service nothing is registered and iMsgService stays null.
			DebugTracer
					.trace(
							1,
							"SvCommunicator",
							"registerAsynMessage",
							"Enter-registerAsynMessage -- Her ethe iMsg Service is NULL");
		}

	}

	/**
	 * This method only logs the unregistration of the view when a message
	 * service has been registered.
	 * 
	 * @see SvCommunicator#registerAsynMessage(IMsgService)
	 */
	protected void unregisterAsynMessage() {
		// Only logs; the listeners stay registered until unregisterSlipInstance removes them.
		if (null == iMsgService) {
			return;
		}

		SvLog.info("unregister slip progress, view id : "
				+ mSvPanel.getViewID());
	}

	/**
	 * Unregister the slip .
	 * 
	 * @param iTaskID
	 *            : task id
	 */
	protected void unregisterSlipInstance(final int iTaskID) {
		// Without a service from registerAsynMessage there is nothing to remove and nothing to
		// send the request with.
		if (null == iMsgService) {
			return;
		}
		AsnSViewRequest oReq = new AsnSViewRequest();
		oReq.setType(new AsnCommonType(7));

		oReq.setWndId(mSvPanel.getAsnSviewStruct());

		MSGSyncReceiver oSyncReceiver = new MSGSyncReceiver();

		// remove mMsgReceiver from listener;
		removeGlobalListener();

		// Sent after the listeners are removed, so mMsgReceiver gets no notifications for this
		// view while it is torn down.
		iMsgService.sendMessage(iTaskID, 54052, oReq,
				oSyncReceiver, 0);

		SvLog.info("unregister slip, view id : " + mSvPanel.getViewID()
				+ " ,SeqID=" + oReq.getWndId().getSequence().toString());

	}

	/**
	 * Needs iMsgService to be non-null; removes the receiver from the three ids registered in
	 * registerAsynMessage.
	 */
	private void removeGlobalListener() {
		iMsgService.removeMessageListener(
				35045, mMsgReceiver);

		iMsgService.removeMessageListener(54050,
				mMsgReceiver);

		iMsgService.removeMessageListener(
				54051, mMsgReceiver);
	}
}
