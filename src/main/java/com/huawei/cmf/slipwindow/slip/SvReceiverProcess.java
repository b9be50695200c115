/*
 * Decodes table data-change notifications from message packets and applies them to a panel's
 * SvTable and SvTableModel. For a per-view notification, processResChangeNotiry checks the
 * receiving view id, sorts each change entry into add, delete or update lists, and applies them in
 * that order. For a broadcast, processResBraodCastNotiry checks the view type id and hands the
 * whole notification to one of three abstract hooks chosen by its operation type. A static lock
 * shared by every instance guards model additions and broadcast delete dispatch.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableChangedData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableChangedDataList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableDataChangeNotify;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableDataChangeNotifyBroadcast;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.cmf.slipwindow.util.SvConstantDef;
import com.huawei.cmf.slipwindow.util.SvLog;
import com.huawei.dfw.util.ThreadPool;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultBoundedRangeModel;

public abstract class SvReceiverProcess {
    /**
     * Static, so adds and broadcast deletes in every view, across all subclasses, wait on one
     * another. The deletes and updates done by processResChangeNotiry run without it.
     */
    private static Object lock = new Object();

    /**
     * Table View ID
     */
    protected int         iTableViewId;

    /**
     * Set by processResChangeNotiry after the view id check; the broadcast path uses a local
     * variable of the same name instead.
     */
    protected SvTablePanel svPanel;

    /**
     * @param iViewId 表ID
     */
    public SvReceiverProcess(int iViewId) {
        // Compared with the receiving window's view id of each per-view notification.
        iTableViewId = iViewId;
    }

    /**
     * @param svPanel 数据
     * @param data 通知码流
     * @param bIsInJumToLast 是否进入末行
     */
    protected void processResAdd(SvTablePanel svPanel, List<AsnRowData> data, boolean bIsInJumToLast) {
        // An empty list neither changes the model nor scrolls.
        if (!data.isEmpty()) {
            SvTable oTable = (SvTable) svPanel.getTable();
            SvTableModel oModel = (SvTableModel) oTable.getModel();

            // Only the model change is held under the lock; the scroll that follows runs outside
            // it.
            synchronized (lock) {
                oModel.addRows(data);
            }

            jumpToLast(svPanel, data, bIsInJumToLast);
        }

    }

    /**
     * wether is jump to last row.
     * 
     * @param svPanel 数据
     * @param data 通知码流
     * @param bIsInJumToLast 是否进入末行
     */
    protected void jumpToLast(SvTablePanel svPanel, List<AsnRowData> data, boolean bIsInJumToLast) {
        // Jump to the last row when requested and rows were added.
        if (bIsInJumToLast
                && !data.isEmpty()) {
            // Reached only when the caller asked to jump and at least one row was added.
            svPanel.scrollToEnd();
        }
    }

    /**
     * deal with the data
     * 
     * @param oMsgPacket packet copy
     * @param oSvPanel 数据
     */
    protected final void processResChangeNotiry(MSGPacketExt oMsgPacket,
            SvTablePanel oSvPanel) {
        AsnTableDataChangeNotify oDataChangeNotify = new AsnTableDataChangeNotify();
        // A non-zero return from decoding means failure; the notification is logged and dropped
        // before any state changes.
        int iRet = SvCommonUtil.decodeAsnData(oMsgPacket.getData(),
                oDataChangeNotify);
        if (iRet != 0) {
            SvLog.error("decode AsnData Failed : " + oDataChangeNotify);
            return;
        }

        AsnSViewStruct oRecWndID = oDataChangeNotify
                .getRecWndId();
        AsnSViewStruct oOperWndID = oDataChangeNotify
                .getOperWndId();

        SvLog.info("oRecWndID is " + oRecWndID.getViewId().intValue());
        SvLog.info("oOperWndID is " + oOperWndID.getViewId().intValue());

        // A notification addressed to another view id is ignored, and svPanel keeps its earlier
        // value.
        if (iTableViewId != oRecWndID.getViewId()
                .intValue()) {
            SvLog
                    .info("Received notification for a wrong table, original table ID: "
                            + iTableViewId);
            return;
        }

        svPanel = oSvPanel;

        // A null panel stops processing before any list is built.
        if (null == svPanel) {
            SvLog
                    .info("Received notification for a wrong table, original table ID: NULL");
            return;
        }
        ArrayList<SvRowData> delList = new ArrayList<SvRowData>();
        ArrayList<AsnRowData> addList = new ArrayList<AsnRowData>();
        ArrayList<SvRowData> upgradeList = new ArrayList<SvRowData>();

        AsnTableChangedDataList oResChangeList = oDataChangeNotify
                .getResChangeList();

        // Each entry is classed by its own change type: 0 adds its row data, 1 deletes, and 2
        // updates by row id; other types are skipped. For example, the types [0, 2, 1, 0] give two
        // adds, one update and one delete.
        int iSize = oResChangeList.size();
        for (int i = 0; i < iSize; i++) {
            AsnTableChangedData oData = oResChangeList
                    .get(i);
            int iType = oData.getChangeType().getValue();
            switch (iType) {
                case 0:
                    addList.add(oData.getRowData());
                    break;
                case 1:
                    // Negative row ids are ignored.
                    if (oData.getRowOrInstId().intValue() >= 0) {
                        delList.add(new SvRowData(oData.getRowOrInstId()
                                .intValue(), oData.getRowData()));
                    }
                    break;
                case 2:
                    // Negative row ids are ignored.
                    if (oData.getRowOrInstId().intValue() >= 0) {
                        upgradeList.add(new SvRowData(oData.getRowOrInstId()
                                .intValue(), oData.getRowData()));
                    }
                    break;
            }
        }

        boolean bIsInJumpToLast;

        // Check whether the response message is sent by local process.
        if (oRecWndID.getViewId().intValue() == oOperWndID.getViewId()
                .intValue()) {
            bIsInJumpToLast = true;
        } else {
            bIsInJumpToLast = false;
        }

        // Adds run before deletes and updates, so the row numbers of later entries reach a model
        // that already holds the new rows.
        if (!addList.isEmpty()) {
            SvLog.info("Adding the instances to Table:" + addList.size());
            processResAdd(svPanel, addList, bIsInJumpToLast);
        }

        if (!delList.isEmpty()) {
            SvLog.info("Deleting the instances from Table:" + delList.size());
            processResDelete(svPanel, delList);
        }

        if (!upgradeList.isEmpty()) {
            SvLog.info("Updating the instances from Table:" + upgradeList.size());
            processResUpdate(svPanel, upgradeList);
        }
    }

    /**
     * process result of delete
     * 
     * @param svTablePanel
     * @param deleteDataList
     */
    protected void processResDelete(SvTablePanel svTablePanel,
            List<SvRowData> deleteDataList) {
        // An empty list takes the else branch, which refreshes the whole table instead;
        // processResChangeNotiry itself never passes an empty list.
        if (!deleteDataList.isEmpty()) {
            SvTable oTable = (SvTable) svTablePanel.getTable();
            SvTableModel oModel = (SvTableModel) oTable.getModel();

            int iSize = deleteDataList.size();
            int[] iDelIndex = new int[iSize];

            for (int i = 0; i < iSize; i++) {
                SvRowData oSvRowData = deleteDataList.get(i);
                // Row numbers are copied in list order without sorting, and deleteRows receives
                // them as they come.
                iDelIndex[i] = oSvRowData.getNumber();
            }

            SvScrollPane svScrollPane = (SvScrollPane) svTablePanel.getScrollPane();
            int iValue = 0;
            int iExtent = 0;
            int iMax = 0;
            try {
                // The viewport listener is off while rows are removed and the scroll position is
                // worked out; the finally block restores it even if deleteRows throws, but the
                // range update below is then skipped.
                svScrollPane.removeViewportChangeListener();
                oModel.deleteRows(iDelIndex);

                // A negative row count after deletion triggers a full refresh on the calling
                // thread.
                if (oModel.getRowCount() < 0) {

                    svTablePanel.refreshTableData();

                }

                // move the scroll pane data view to current point
                DebugTracer.trace("Delete Notification in Sliding view for "
                        + iDelIndex.length);

                int iCount = oModel.getRowCount();
                iValue = svScrollPane.getVerticalScrollBar().getValue();
                iExtent = svScrollPane.getVerticalScrollBar().getVisibleAmount();

                int iRowHeight = svTablePanel.getTable().getRowHeight();
                // The new scroll maximum is the content height; for example, 100 rows at 20 px
                // give 2000.
                iMax = iCount * iRowHeight;

                // If the old scroll value now lies past the content, it moves back one local cache
                // size from the end, and never below 0. For example, with 100 rows, a cache size
                // of 30 and 20 px rows, 2500 becomes 1400; with 20 rows the result is negative, so
                // it becomes 0.
                if (iValue > iCount * iRowHeight) {
                    // move scrollbar to the end
                    iValue = ((iCount - SvConstantDef.getLocalCacheSize())
                            * iRowHeight > 0) ? (iCount - SvConstantDef
                            .getLocalCacheSize())
                            * iRowHeight : 0;
                }
            } finally {
                svScrollPane.addViewportChangeListener();
            }
            DefaultBoundedRangeModel oRangeModel = svTablePanel.getSvScrollBar()
                    .getScrollBarModel();
            
            // The minimum is fixed at 0, and the extent is the visible amount read before the
            // change.
            oRangeModel.setRangeProperties(iValue, iExtent, 0, iMax, false);
            if (oTable.getRowCount() > 0) {
                // Collapses the selection to the lead index alone, and only while the table still
                // has rows.
                int latestIndex = oTable.getSelectionModel()
                        .getLeadSelectionIndex();
                oTable.getSelectionModel().setSelectionInterval(latestIndex,
                        latestIndex);
            }
            
            // Runs after every non-empty delete to show the new totals.
            svTablePanel.setTipTotalAndUpdateTime();
        } else {
            // The full refresh is run on the shared thread pool, not on the calling thread.
            ThreadPool.getInstance().execute(svTablePanel::refreshTableData);
            SvLog.info("Refresh table data.");
        }

    }

    /**
     * process result of update
     * 
     * @param svPanel 数据
     * @param updateDataList 更新数据链
     */
    protected void processResUpdate(SvTablePanel svPanel,
            List<SvRowData> updateDataList) {
        if (!updateDataList.isEmpty()) {
            SvTable oTable = (SvTable) svPanel.getTable();
            SvTableModel oModel = (SvTableModel) oTable.getModel();

            int iSize = updateDataList.size();

            for (int i = 0; i < iSize; i++) {
                SvRowData oSvRowData = updateDataList.get(i);
                // Each entry replaces the row at its number with its new object, without the lock
                // and without scrolling.
                oModel.updateRow(oSvRowData.getNumber(), oSvRowData.getObject());
            }
        }
    }

    /**
     * @param oMsgPacket
     * @param oSvPanel
     */
    public void processResBraodCastNotiry(MSGPacketExt oMsgPacket,
            SvTablePanel oSvPanel) {
        AsnTableDataChangeNotifyBroadcast oDataChangeNotify = new AsnTableDataChangeNotifyBroadcast();
        int iRet = SvCommonUtil.decodeAsnData(oMsgPacket.getData(),
                oDataChangeNotify);
        if (iRet != 0) {
            SvLog.error("decode AsnData Failed : " + oDataChangeNotify);
            return;
        }

        AsnSViewStruct oRecWndID = oDataChangeNotify
                .getRecWndId();

        SvLog.info("View type ID received"
                + oRecWndID.getViewTypeId().intValue());
        SvTablePanel svPanel = oSvPanel;

        // Broadcasts are matched by view type id, not by view id; a null panel or a different type
        // is logged as an error and nothing else happens.
        if (null == svPanel
                || oSvPanel.getViewTypeID() != oRecWndID
                        .getViewTypeId().intValue()) {
            SvLog.error("No SvPanel Found for the view type :"
                    + oRecWndID.getViewTypeId().intValue());
        } else {

            // One operation type covers the whole change list here, unlike the per-entry types of
            // processResChangeNotiry; 0 goes to add, 1 to delete under the lock, and 2 to update,
            // while other values dispatch nothing.
            int iOperationType = oDataChangeNotify.getOperationType().getValue();
            int iViewTypeID = oRecWndID.getViewTypeId()
                    .intValue();
            switch (iOperationType) {

                case 0:
                    SvLog.error("Add Operation Size:"
                            + oDataChangeNotify.getResChangeList().size());
                    processResAdd(svPanel, iViewTypeID, oDataChangeNotify);
                    break;
                case 1:
                    synchronized (lock) {
                        SvLog.error("Delete Operation Size:"
                                + oDataChangeNotify.getResChangeList().size());
                        processResDelete(svPanel, iViewTypeID, oDataChangeNotify);
                    }
                    break;
                case 2: {
                    SvLog.error("Modify Operation Size:"
                            + oDataChangeNotify.getResChangeList().size());
                    processResUpdate(svPanel, iViewTypeID, oDataChangeNotify);
                }
            }

            // Logged after every matched broadcast, even one whose operation type dispatched
            // nothing.
            SvTable oTable = (SvTable) svPanel.getTable();

            SvLog.info("Size of SV Table:" + oTable.getRowCount());
        }
    }

    /**
     * @param svPanel
     * @param viewTypeID
     * @param oDataChangeNotify
     */
    public abstract void processResAdd(SvTablePanel svPanel, int viewTypeID,
            AsnTableDataChangeNotifyBroadcast oDataChangeNotify);

    /**
     * @param svPanel
     * @param viewTypeID
     * @param oDataChangeNotify
     */
    public abstract void processResDelete(SvTablePanel svPanel,
            int viewTypeID,
            AsnTableDataChangeNotifyBroadcast oDataChangeNotify);

    /**
     * @param svPanel
     * @param viewTypeID
     * @param oDataChangeNotify
     */
    public abstract void processResUpdate(SvTablePanel svPanel, int viewTypeID,
            AsnTableDataChangeNotifyBroadcast oDataChangeNotify);

}
