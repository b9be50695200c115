/*
 * Builds and runs one history data-query window for a HistoryQuerySession, with a query panel at
 * the top and a result panel below. The result panel is a single-graph or a multi-graph variant,
 * chosen from the profile theme when the window is built and rebuilt whenever the theme changes.
 * Panel events reach onEvent through a per-frame event handler shared with both panels. Profile
 * changes arrive through notifyEvent, and each event type is sent on to the panels, the
 * HistoryDataManager singleton or the save-all flow. The constructor counts the frame against a
 * global limit, windowPreClose tears down panels, listeners and session data, and windowClosed
 * releases the count.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.saveall.controller.SaveAllController;
import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pms.historydata.common.HistoryDataAdopter;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.IHistoryBaseFrame;
import com.huawei.pms.historydata.controller.AutoRefreshController;
import com.huawei.pms.historydata.controller.HistoryDataController;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.saveall.HistoryDataSaveAllProgessDlg;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.huawei.pmsutility.dq.event.PMSDefaultEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.huawei.pmsutility.profile.ProfileNotificationHandler;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class HistoryDataBaseFrame extends IHistoryBaseFrame implements IPMSEventListener, IProfileInterface {

    private static final long serialVersionUID = -3811422484303526525L;

    /**
     * Lower result area. Its concrete type is HistoryDataSingleResultBasePanel under the
     * SINGLE_GRAPH theme and HistoryDataResultBasePanel otherwise, and many branches below test
     * for it with instanceof. It is replaced in handleThemeChange and set to null in
     * windowPreClose.
     */
    private IHistoryDataResultBasePanel resultBasepanel;

    /**
     * Query panel placed at PAGE_START. Its public lock decides in windowPreClose whether the
     * event handler may be detached.
     */
    private HistoryDataQueryPanel baseResultPanel;

    /**
     * Injected through setController and used only in windowPreClose to remove this frame's
     * session. The other code calls HistoryDataManager.getInstance() directly.
     */
    private HistoryDataManager historyDataManager;

    private HistoryQuerySession session;

    /**
     * Template built from the session only when the single-graph panel is created. Save-all
     * outside the MULTI_GRAPH theme reads it.
     */
    private IDataQueryTemplateInfo dqTemplateSession;

    /**
     * Created per frame and handed to both panels, so events they fire come back to onEvent. It is
     * transient, so it is not serialized with the frame.
     */
    private transient IPMSEventHandler eventHandler = new PMSDefaultEventHandler();

    private Box oBox;

    private JScrollPane oScrollPane;

    /**
     * Theme in force when the result panel was last built. notifyEvent compares it with the
     * profile to detect a theme switch.
     */
    private HistoryDataConstants.THEME currentTheme;

    /**
     * When nonzero, a save-all first asks LockOperationUtil for a lock with this number. Zero
     * skips locking entirely.
     */
    private int needToLockNumber;

    public HistoryDataBaseFrame(final HistoryQuerySession session, final int needToLockNumber, final boolean isPerfSaveAll) throws PerfException {
        this.session = session;
        this.needToLockNumber = needToLockNumber;
        // The limit is checked before any listener is registered or session count added. A
        // rejected frame is cleaned up through windowPreClose and is never counted.
        if (getSessionCount() >= HistoryDataCommonUtil.getMaxAlowedDqFrames()) {
            windowPreClose();
            throw new PerfException(PerfResourceMgr.getInstance().getResString("NEWDQ.MAX_DQ_REACHED"));
        }
        // Frames built for a save-all register no listeners, so they ignore panel events and
        // profile notifications.
        if (!isPerfSaveAll) {
            eventHandler.addListener(this);
            ProfileNotificationHandler.getInstance().addListener(this);
        }
        setTitle(PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME_TITLE") + " : " + this.session.getFirstResource().getResourceInfo().getResName());
        setLayout(new BorderLayout());
        this.currentTheme = ProfileSettings.getInstance().getTheme();
        baseResultPanel = new HistoryDataQueryPanel(this.session.getFirstResource(), session, eventHandler);
        baseResultPanel.setName("com.huawei.pms.historydata.view.HistoryDataBaseFrame.baseResultPanel");
        // Single-graph mode works on a template derived from the first resource. Multi-graph mode
        // lets the result panel pick a selected session, and the title and query panel follow that
        // choice.
        if(ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.SINGLE_GRAPH) {
            dqTemplateSession = HistoryDataAdopter.getDqTempInfoFromSession(session, this.session.getFirstResource());
            resultBasepanel = new HistoryDataSingleResultBasePanel(dqTemplateSession, eventHandler);
            baseResultPanel.updateButtonStatus();
        } else {
            resultBasepanel = new HistoryDataResultBasePanel(session, eventHandler);
            if (resultBasepanel.getSelectedSession() != null) {
                setTitle(PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME_TITLE") + " : " + resultBasepanel.getSelectedSession().getResourceInfo().getResName());
            }
            baseResultPanel.updateSession(resultBasepanel.getSelectedSession());
        }

        // The result panel goes into a vertical box in the CENTER region. The same layout steps
        // are repeated in handleThemeChange.
        oBox = Box.createVerticalBox();
        oScrollPane = new JScrollPane();
        oScrollPane.setViewportView(resultBasepanel);
        oScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        oBox.add(resultBasepanel);
        this.add(oBox, BorderLayout.CENTER);
        this.add(baseResultPanel, BorderLayout.PAGE_START);
        // The count is incremented last, only after construction succeeds. windowClosed reverses
        // it.
        addSessionCount();
    }

    /**
     * Handles DQ auto refresh by triggering a refresh of the query panel.
     */
    public void autoRefresh() {
        // Does nothing once windowPreClose has set the query panel to null. A refresh fired by a
        // timer after close is therefore harmless here.
        if (null != baseResultPanel) {
            DebugTracer.trace(" Auto refresh  Started");
            // The true argument marks the refresh as automatic.
            baseResultPanel.refreshActionPerformed(true);
            DebugTracer.trace("-------- Auto refresh  End-------");
        }
    }

    @Override
    public final boolean windowPreClose() {
        // Teardown order: result panel, manager session, profile listener, then query panel and
        // event handler, and finally the session, template and Swing containers in nullifyObject.
        super.windowPreClose();
        DebugTracer.trace(1, this.getClass().getName(), "windowPreClose", "enter windowPreClose");
        if (null != resultBasepanel) {
            resultBasepanel.clearObjects();
            resultBasepanel = null;
        }
        if(null != historyDataManager) {
            historyDataManager.removeSession(session);
            historyDataManager = null;
        }
        ProfileNotificationHandler.getInstance().removeListener(this);
        if (null != baseResultPanel) {
            // tryLock does not block. If another thread holds the query panel lock, the frame
            // stays registered on the event handler and the handler is kept, but the panels are
            // still cleared below.
            boolean lockvalue = baseResultPanel.lock.tryLock();
            if (lockvalue) {
                if (null != eventHandler) {
                    DebugTracer.trace(1, this.getClass().getName(), "clear eventHandler windowPreClose", "clear eventHandler windowPreClose lockvalue" + lockvalue);
                    eventHandler.removeListener(this);
                    eventHandler = null;
                }
                baseResultPanel.lock.unlock();
            }
            baseResultPanel.clearObjects();
            baseResultPanel = null;
            nullifyObject();
            DebugTracer.trace(1, this.getClass().getName(), "windowPreClose", "Exit windowPreClose");
        }
        // Returns true on every path.
        return true;
    }

    /**
     * Releases data held by the session and template, then detaches all child components. It is
     * called only from windowPreClose after the panels are gone.
     */
    private void nullifyObject() {
        if(null != session) {
            session.clearObjects();
            session = null;
        }
        if (null != dqTemplateSession) {
            dqTemplateSession.clearData();
            dqTemplateSession = null;
        }
        if(null != oBox) {
            oBox.removeAll();
            oBox = null;
        }
        if(null != oScrollPane) {
            oScrollPane.removeAll();
            oScrollPane = null;
        }
        this.removeAll();
    }

    /**
     * Pairs with the addSessionCount at the end of the constructor, freeing a slot for another
     * data-query frame.
     */
    public void windowClosed() {
        removeSessionCount();
    }

    /**
     * Declared static so the queued task holds only the root pane and not the frame. When run, it
     * binds the data-query help topic to the help key.
     */
    static class InvokeLaterRunnable implements Runnable {
        JRootPane rootPane;

        InvokeLaterRunnable(final JRootPane rootPane) {
            this.rootPane = rootPane;
        }

        @Override
        public void run() {
            HelpManager.getInstance().enableHelpKey(rootPane, PerfHelpFileResourceMgr.getInstance().getHelpResource("NEW_DATA_QUERY"));
        }
    }

    public void windowActivated() {
        DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "enter windowActivated");
        JRootPane rootPane = getRootPane();
        // The help binding is queued on the Swing event thread instead of running inside the
        // activation callback.
        SwingUtilities.invokeLater(new InvokeLaterRunnable(rootPane));
        DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "Exit windowActivated");
    }

    public void setController(final HistoryDataManager historyDataManager) {
        this.historyDataManager = historyDataManager;
    }

    /**
     * Throws once the frame has been closed, because resultBasepanel is null after windowPreClose.
     */
    public IDataQuerySession getSelectedSession() {
        if (resultBasepanel == null){
            throw new IllegalArgumentException("resultBasepanel is Empty!");
        }
        return resultBasepanel.getSelectedSession();
    }

    public IDataQuerySession getLastSelectedSession(){
        return resultBasepanel.getLastSelectedSession();
    }

    /**
     * Reloads data for querySession and pushes it into both panels. The optional flag marks an
     * auto refresh.
     */
    public void updateResult(final IDataQuerySession querySession,boolean ... isAutoRefreshDQ) {
        // The multi-graph panel, or any panel when only min/max data is shown, gets a fresh query.
        // Otherwise the single-graph panel only rebuilds its template from the frame session.
        if ((resultBasepanel instanceof HistoryDataResultBasePanel) || ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
            boolean isAutoRefresh = false;
            // Only the first vararg is read. For example, updateResult(s) gives false, and
            // updateResult(s, true) gives true.
            if(null !=isAutoRefreshDQ && 0 <isAutoRefreshDQ.length){
               isAutoRefresh = isAutoRefreshDQ[0];
            }
            try {
                new HistoryDataController().queryAgain(querySession);
            } catch (final PerfException e) {
                DebugTracer.trace(e);
                // A failed auto refresh stops the auto-refresh timer before the error dialog, so
                // the failure is not repeated on each tick. The return leaves both panels
                // unchanged.
                if(isAutoRefresh) {
                    AutoRefreshController.getInstance().stopAutoRefresh();
                }
                CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                return;
            }
            // Memory is trimmed only after a successful query.
            session.clearMemoryIfLimitCrossed();
        }else if(resultBasepanel instanceof HistoryDataSingleResultBasePanel) {
            ((HistoryDataSingleResultBasePanel) resultBasepanel).updateTempalte(session);
        }

        // Both panels are updated on every path that reaches here, including the single-graph
        // path.
        baseResultPanel.updateSession(querySession);
        resultBasepanel.updateSession(querySession);
    }

    /**
     * The title follows the resource only for the multi-graph panel. A single-graph frame keeps
     * the title set at construction.
     */
    public void setFrameTitle(final String resName) {
        if (resultBasepanel instanceof HistoryDataResultBasePanel) {
            setTitle(PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME_TITLE") + " : " + resName);
        }
    }

    public void onEvent(final PMSEvent oEvent) {
        if (oEvent == null || oEvent.getSource() == null) {
            return;
        }
        // Dynamic configuration is reset both before and after handling, so each event starts and
        // ends from the defaults.
        DynamicConfigManager.getInstance().resetDefault();
        IDataQuerySession resDataSession = null;
        // Some events carry a template, a Boolean or a list instead of a session, and
        // resDataSession then stays null. The isDqSessionExist checks turn that into a trace
        // instead of a failed call.
        if (oEvent.getSource() instanceof IDataQuerySession) {
            resDataSession = (IDataQuerySession) oEvent.getSource();
        }
        switch (oEvent.getEventType()) {
            // Reloads the single resource session, but only for the multi-graph panel.
            case 2:
                if (resultBasepanel instanceof HistoryDataResultBasePanel) {
                    if (isDqSessionExist(resDataSession)) {
                        HistoryDataManager.getInstance().updateSingleResourceSession(session, resDataSession);
                    }
                }
                break;
            case 9:
                if (isDqSessionExist(resDataSession)) {
                    resultBasepanel.printPreview(resDataSession);
                }
                break;
            case 10:
                try {
                    if (isDqSessionExist(resDataSession)) {
                        resultBasepanel.saveActionPerformed(resDataSession);
                    }
                } catch (final Exception exp) {
                    DebugTracer.trace(exp);
                }
                break;
            // For example, with needToLockNumber 3 the request is LockOperationInfo(0, 3, 6). A
            // returned index of -1 abandons the save. Any other index becomes release info (index,
            // 0, 6), which dqSaveAllAction or the save-all code uses to free the lock.
            case 11:
                LockOperationInfo releaseLockInfo = null;
                int index = 0;
                if (0 != needToLockNumber) {
                    LockOperationInfo info = new LockOperationInfo(index, needToLockNumber, 6);
                    index = LockOperationUtil.getOrReleaseLock(info);
                    // -1 means the lock could not be obtained
                    if (-1 == index) {
                        return;
                    }
                    releaseLockInfo = new LockOperationInfo(index, 0, 6);
                }
                dqSaveAllAction(resDataSession, releaseLockInfo);
                break;
            case 12:
                if (isDqSessionExist(resDataSession)) {
                    // By operator precedence, a reload happens when the result mode setting equals
                    // 2, or when the panel is multi-graph and the session has no query result yet.
                    if (2 == ProfileSettings.getInstance().getDqResultMode() || (resultBasepanel instanceof HistoryDataResultBasePanel) && (resDataSession != null) && (null == resDataSession.getQueryResult())) {
                        HistoryDataManager.getInstance().updateSingleResourceSession(session, resDataSession);
                    }
                    // Under MULTI_GRAPH, the new result mode is copied to every resource session
                    // of the frame, so all graphs switch together.
                    if (ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.MULTI_GRAPH) {
                        final List<IDataQuerySession> oList = session.getResourceSessionList();
                        Iterator<IDataQuerySession> oItr = oList.iterator();
                        while (oItr.hasNext()) {
                            final IDataQuerySession oSession = oItr.next();
                            if (resDataSession != null) {
                                oSession.setResultMode(resDataSession.getResultMode());
                            }
                        }
                    }
                    resultBasepanel.resultModeChanged(resDataSession);
                }
                break;
            case 14:
                if (isDqSessionExist(resDataSession)) {
                    HistoryDataManager.getInstance().updateSingleResourceSession(session, resDataSession);
                }
                break;
            case 15:
                // Retitles the frame, then moves both panels to the newly chosen resource.
                if (resDataSession != null) {
                    setFrameTitle(resDataSession.getResourceInfo().getResName());
                    resultBasepanel.resourceChanged(resDataSession);
                    baseResultPanel.updateSession(resDataSession);
                } else {
                    DebugTracer.trace("the IDataQuerySession is null!");
                }
                break;
            case 16:
                // The source is cast to a template without a type check, and a new data-query
                // session is started from it.
                final IDataQueryTemplateInfo tempalte = (IDataQueryTemplateInfo) oEvent.getSource();
                HistoryDataManager.getInstance().startDatQuerySession(tempalte);
                break;
            case 17:
                if (isDqSessionExist(resDataSession)) {
                    resultBasepanel.rtpActionPerformed(resDataSession);
                }
                break;
            case 18:
                // The source Boolean is passed on unchanged to the query panel.
                if (null != baseResultPanel && null != oEvent.getSource()) {
                    baseResultPanel.handleDataPresentOrNotEvent((Boolean) oEvent.getSource());
                }
                break;
            case 19:
                // Cases 19, 20, 22 and 23 keep the query panel's recent-template list in step,
                // each casting the source to the type that list operation expects.
                baseResultPanel.removeTemplateFromRecentList((List<TemplateKey>) oEvent.getSource());
                break;
            case 20:
                baseResultPanel.addTemplateToRecentList((IDataQueryTemplateInfo) oEvent.getSource());
                break;
            case 22:
                baseResultPanel.deleteTemplateFromRecentList((List<IDataQueryTemplateInfo>) oEvent.getSource());
                break;
            case 23:
                baseResultPanel.updateTemplateChangeToRecentList((IDataQueryTemplateInfo) oEvent.getSource());
                break;
            case 24:
                // After a tab change, the RTP button's state follows whether the current result
                // panel supports RTP.
                baseResultPanel.handleTabChangeEvent((List<DataQueryResourceInfo>) oEvent.getSource());
                if (null != resultBasepanel) {
                    if (resultBasepanel.isRTPSupported()) {
                        baseResultPanel.updateRTPButtonStatus(true);
                    } else {
                        baseResultPanel.updateRTPButtonStatus(false);
                    }
                }
                break;
            case 25:
                // Cases 25 and 26 run the same steps and differ only in the final flag, false here
                // for a manual refresh of all resources. The multi-graph panel applies the event's
                // time range to every resource, while the single-graph panel only refreshes the
                // time fields.
                if (resDataSession != null) {
                    if (resultBasepanel instanceof HistoryDataResultBasePanel) {
                        final DataQueryTimeRage timeRange = resDataSession.getDqTemplateInfo().getTimeRange();
                        session.handleRefreseforAllResource(timeRange);
                    } else {
                        baseResultPanel.updateTime();
                    }
                    // refresh all, not triggered by auto refresh
                    HistoryDataManager.getInstance().updateSingleResourceSession(session, resDataSession, false);
                } else {
                    DebugTracer.trace("the IDataQuerySession is null!");
                }
                break;
            case 26:
                if (resDataSession != null) {
                    if (resultBasepanel instanceof HistoryDataResultBasePanel) {
                        final DataQueryTimeRage timeRange = resDataSession.getDqTemplateInfo().getTimeRange();
                        session.handleRefreseforAllResource(timeRange);
                    } else {
                        baseResultPanel.updateTime();
                    }
                    // refresh all, triggered by auto refresh
                    HistoryDataManager.getInstance().updateSingleResourceSession(session, resDataSession, true);
                } else {
                    DebugTracer.trace("the IDataQuerySession is null!");
                }
                break;

            default:
                DebugTracer.trace("Un known Event");
        }
        DynamicConfigManager.getInstance().resetDefault();
    }

    /**
     * Reports whether the session is non-null and traces the null case.
     */
    private boolean isDqSessionExist(IDataQuerySession dataQuerySession) {
        if (dataQuerySession == null) {
            DebugTracer.trace("the IDataQuerySession is null!");
            return false;
        }
        return true;
    }

    /**
     * Saves every resource of the frame. It uses the progress dialog under MULTI_GRAPH, and
     * otherwise the SaveAllController with grouped resource lists. releaseLockInfo is either
     * handed on to those savers or released here.
     */
    private void dqSaveAllAction(final IDataQuerySession resDataSession, final LockOperationInfo releaseLockInfo) {
        if (ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.MULTI_GRAPH) {
            // A null resDataSession falls through to the lock release below without saving.
            if(isDqSessionExist(resDataSession)) {
                // The save-all dialog needs the history session that owns the resource session.
                // When none is found, nothing is saved, a trace is written and the lock taken for
                // the save is released below.
                HistoryQuerySession hisSession = HistoryDataManager.getInstance().getHistorySessionByResourceSession(resDataSession);
                if (null != hisSession) {
                    new HistoryDataSaveAllProgessDlg(hisSession, releaseLockInfo);
                    return;
                } else {
                    DebugTracer.trace(4, this.getClass().getName(), "dqSaveAllAction", "Failed to get the HistoryQuerySession!!!");
                }
            }
            // Lock release on the paths where no dialog took ownership of releaseLockInfo.
            if (null != releaseLockInfo) {
                LockOperationUtil.getOrReleaseLock(releaseLockInfo);
            }
        } else {
            DataQueryResultTabPanel resultTabPanel;
            List<IResourceInfo> resList;
            // When the user setting is "1", the template's resource list is replaced with the
            // result tab's sorted list, so the save follows the displayed order.
            if ("1".equals(UserCfgUtil.getUserCfgValue("IS_DISPLAY_TOPN_INSTANCE"))) {
                resultTabPanel = resultBasepanel.getDataQueryResultTabPanel();
                if (null != resultTabPanel) {
                    resList = resultTabPanel.getResSortList();
                    if (null != resList) {
                        DebugTracer.trace(1, this.getClass().getName(), "dqSaveAllAction", "IS_DISPLAY_TOPN_INSTANCE is open, update ResourceInfo List");
                        dqTemplateSession.getResourceConfig().setResourceInfo(resList);
                    }
                }
            }
            // Resource sessions are grouped for CSV output. Same-line merging depends on the
            // resource type, and template merging depends on whether the save style is a single
            // file. resNameMap is filled during grouping and passed on to the saver.
            List<IDataQuerySession> resSessionList = session.getResourceSessionList();
            int resTypeId = HistoryDataCommonUtil.getResTypeIdFromSessionLst(resSessionList);
            boolean isMergeSameLine4Composite = DataQueryUtil2.isMergeSameLine4Composite(resTypeId, "csv", null);
            boolean isMergeSameTmpl = DataQueryUtil2.isMergeSameTmpl("csv", HistoryDataConstants.SAVESTYLE.SINGLE_FILE == ProfileSettings.getInstance().getSaveStyle(), null);
            Map<String, String> resNameMap = new HashMap<String, String>();
            Map<String, List<List<IDataQuerySession>>> groupSessnMap = HistoryDataCommonUtil.processForSameLineAndTmplMerge(isMergeSameLine4Composite,
                    isMergeSameTmpl, resSessionList, resNameMap);
            Map<String, List<List<IResourceInfo>>> grpResInfoDataMap = HistoryDataAdopter.transferDq2ResInfoMap(groupSessnMap);
            // The session grouping is no longer needed once it has been turned into resource-info
            // groups.
            groupSessnMap.clear();
            new SaveAllController().saveall(dqTemplateSession, releaseLockInfo, grpResInfoDataMap, resNameMap);
        }
    }

    public int getModuleId() {
        // Always reports module id 0.
        return 0;
    }

    public void notifyEvent(PMSEvent event) {
        if (null == event || null == event.getSource()) {
            return;
        }
        // Only type 8 events whose source is a display-settings object are handled. Every other
        // notification is ignored.
        if (8 == event.getEventType() && event.getSource() instanceof IDispalySettings) {
            if (!currentTheme.equals(ProfileSettings.getInstance().getTheme())) {
                handleThemeChange(ProfileSettings.getInstance().getTheme());
                // Every listener is removed from the shared handler and this frame is then
                // re-added, so after a theme switch the frame itself is still registered.
                eventHandler.removeAllListeners();
                eventHandler.addListener(this);
            } else {
                // The theme is unchanged, so only the settings are reapplied. The single-graph
                // panel rebuilds its template from the session, while the multi-graph panel
                // re-queries the currently selected session.
                if (resultBasepanel instanceof HistoryDataSingleResultBasePanel) {
                    baseResultPanel.updateProfileSettings();
                    HistoryDataManager.getInstance().updateAllResourceSession();
                    ((HistoryDataSingleResultBasePanel) resultBasepanel).updateTempalte(session);
                    resultBasepanel.updateSession(null);
                } else {
                    HistoryDataManager.getInstance().updateAllResourceSession();
                    IDataQuerySession selectedSession = getSelectedSession();
                    if (selectedSession == null) {
                        DebugTracer.trace("the selectedSession is null.");
                        return;
                    }
                    updateResult(selectedSession);
                }
            }
        }
    }

    /**
     * Swaps the result panel for the other theme's variant and rebuilds the center layout.
     * currentTheme is set first, before the new panel is built.
     */
    private void handleThemeChange(final HistoryDataConstants.THEME theme) {
        currentTheme = theme;
        IDataQuerySession res = null;
        // Only the multi-graph panel has a selected session to carry over. In other cases res
        // stays null when the single-graph template is derived.
        if (resultBasepanel instanceof HistoryDataResultBasePanel) {
            res = resultBasepanel.getSelectedSession();
        }
        if (null != resultBasepanel) {
            resultBasepanel.clearObjects();
        }
        HistoryDataManager.getInstance().updateAllResourceSession();

        if (theme == HistoryDataConstants.THEME.SINGLE_GRAPH) {
            dqTemplateSession = HistoryDataAdopter.getDqTempInfoFromSession(session, res);
            resultBasepanel = new HistoryDataSingleResultBasePanel(dqTemplateSession, eventHandler);
        } else {
            try {
                resultBasepanel = new HistoryDataResultBasePanel(session, eventHandler);
            } catch (PerfException e) {
                DebugTracer.trace(e);
                PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.toString());
                return;
            }
        }
        baseResultPanel.updateProfileSettings();
        baseResultPanel.updateSession(session.getFirstResource());
        // The old box is removed before the new one is added to the CENTER region.
        if (null != oBox) {
            this.remove(oBox);
        }
        oBox = Box.createVerticalBox();
        oScrollPane = new JScrollPane();
        oScrollPane.setViewportView(resultBasepanel);
        oScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        oBox.add(resultBasepanel);
        this.add(oBox, BorderLayout.CENTER);
    }

    public IPMSEventHandler getEventHandler(){
        return  eventHandler;
    }
}
