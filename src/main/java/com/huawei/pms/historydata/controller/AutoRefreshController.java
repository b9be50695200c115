package com.huawei.pms.historydata.controller;

import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Queries the data of every open data query window again at the refresh period (minutes) of the
 * profile, while auto refresh is on and a window is open. The timer runs on the event dispatch
 * thread.
 */
public final class AutoRefreshController implements IAutoRefreshController {
    private static final int MILLIS_PER_MINUTE = 60 * 1000;

    private static final AutoRefreshController INSTANCE = new AutoRefreshController();

    private Timer timer;

    private AutoRefreshController() {
    }

    public static AutoRefreshController getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void reStartAutoRefresh() {
        stopAutoRefresh();
        notifySessionChange();
    }

    @Override
    public synchronized void stopAutoRefresh() {
        if (null != timer) {
            timer.stop();
            timer = null;
        }
    }

    /**
     * Starts the refresh when a window is open and auto refresh is on, and stops it otherwise.
     */
    @Override
    public synchronized void notifySessionChange() {
        boolean refresh = ProfileSettings.getInstance().isAutoRefresh()
                && 0 < HistoryDataManager.getInstance().getCurrentSessionSize();
        if (!refresh) {
            stopAutoRefresh();
        } else if (null == timer) {
            int delay = Math.max(1, ProfileSettings.getInstance().getAutoRefteshTimePeriod()) * MILLIS_PER_MINUTE;
            timer = new Timer(delay, e -> refreshAll());
            timer.start();
        }
    }

    private void refreshAll() {
        HistoryDataManager manager = HistoryDataManager.getInstance();
        for (HistoryQuerySession session : new ArrayList<HistoryQuerySession>(manager.getSessionList())) {
            List<IDataQuerySession> resourceSessions = new ArrayList<IDataQuerySession>(session.getResourceSessionList());
            for (IDataQuerySession resourceSession : resourceSessions) {
                manager.updateSingleResourceSession(session, resourceSession, true);
            }
        }
    }
}
