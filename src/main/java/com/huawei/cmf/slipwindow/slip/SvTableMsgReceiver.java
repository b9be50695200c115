/*
 * Receives asynchronous messages for one slip table panel and dispatches them on the header
 * command code. Progress notices are handled here. They are accepted only when their view id and
 * sequence match those stored by setAsnSViewStruct and the panel's view id, and they then grow the
 * table model's logical row count. Two other codes are forwarded to an SvReceiverProcess if one
 * has been set. Progress notices are ignored while no view id or sequence has been stored.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewIndexLoadProgress;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.cmf.slipwindow.util.SvLog;
import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.swimap.iview.communicate.MSGPacketExt;

import java.math.BigInteger;

public final class SvTableMsgReceiver extends AbstractLiteReceiver {
    /**
     * Stays null until setSvReceiverProcess is called, and the forwarded codes are dropped while
     * it is null.
     */
    private SvReceiverProcess mReceiverProc = null;

    /**
     * Identifies the current query, so progress notices for older queries can be recognised and
     * discarded.
     */
    private AsnSViewStruct mSViewStruct = new AsnSViewStruct();

    private SvTablePanel mSvPanel = null;

    /**
     * This is the constructor.
     * 
     * @param tablePanel
     *            the {@code SvTablePanel}
     */
    protected SvTableMsgReceiver(SvTablePanel tablePanel) {
        mSvPanel = tablePanel;
    }

    protected void processMessage(MSGPacketExt msgPacket) {

        if ((msgPacket == null) || (msgPacket.mheader == null)) {
            SvLog.error("msgPacket or msgpacket.mheader is null");
            return;
        }
        int iCode = msgPacket.mheader.cmdCode;
        // Code 54053 is only logged, and unknown codes are ignored.
        switch (iCode) {
        case 54050:
            SvLog.info("recieve progress notify message cmdcode:" + iCode);
            processProgressNotiry(msgPacket);
            break;
        case 35045:
            SvLog.info("Recieved braod cast Notification with cmdCode :" + iCode);
            if (null != mReceiverProc) {
                mReceiverProc.processResBraodCastNotiry(msgPacket, mSvPanel);
            }
            break;

        case 54051:
            SvLog.info("recieve resource change message cmdcode:" + iCode);
            if (null != mReceiverProc) {
                mReceiverProc.processResChangeNotiry(msgPacket, mSvPanel);
            }
            break;

        case 54053:
            SvLog.info("recieve resource change error notify message cmdcode:" + iCode);
            break;

        default:
            break;
        }
    }

    /**
     * @param msgPacket
     *            message packet
     */
    protected final void processProgressNotiry(MSGPacketExt msgPacket) {
        AsnSViewIndexLoadProgress asnLoadProgressNotify = new AsnSViewIndexLoadProgress();
        // A non-zero result means decoding failed, and the notice is dropped.
        int iRet = SvCommonUtil.decodeAsnData(msgPacket.getData(), asnLoadProgressNotify);
        if (iRet != 0) {
            SvLog.error("decode AsnData Failed : " + asnLoadProgressNotify);
            return;
        }
        if ((null == mSViewStruct.getViewId()) || (null == mSViewStruct.getSequence())) {
            return;
        }

        // A sequence from an earlier refresh does not match, so late notices from a replaced query
        // cannot change the row count.
        if ((mSViewStruct.getViewId().intValue() != asnLoadProgressNotify.getWndId().getViewId().intValue()
                || (mSViewStruct.getSequence().intValue() != asnLoadProgressNotify.getWndId().getSequence().intValue()))) {
            return;
        }
        if ((null == mSvPanel) || (mSvPanel.getViewID() != asnLoadProgressNotify.getWndId().getViewId().intValue())) {
            return;
        }
        SvTable svTable = (SvTable) mSvPanel.getTable();
        SvTableModel tableModel = (SvTableModel) svTable.getModel();

        int iPreCount = tableModel.getRowCount();
        int iProgress = asnLoadProgressNotify.getProgress().intValue();
        // Progress is treated as the loaded row total and only ever raises it; for example 500
        // rows with progress 800 sets the count to 800 and fires an insert of rows 500 to 799.
        if (iProgress <= iPreCount) {
            return;
        }

        tableModel.setRowCount(iProgress);
        tableModel.fireTableRowsInserted(iPreCount, iProgress - 1);

    }

    /**
     * @param iSequence
     *            the sequence of the data
     * @param iViewID
     *            the iviewId of the data
     */
    protected void setAsnSViewStruct(int iSequence, int iViewID) {
        // Called with a new sequence on each refresh, which replaces the filter used for progress
        // notices.
        mSViewStruct.setSequence(BigInteger.valueOf(iSequence));
        mSViewStruct.setViewId(BigInteger.valueOf(iViewID));
    }

    /**
     * @param receiverProc
     *            the {@code SvReceiverProcess}
     */
    protected void setSvReceiverProcess(SvReceiverProcess receiverProc) {
        mReceiverProc = receiverProc;
    }

    public void timeout(int timeoutType, Character timeoutKey) {

    }
}
