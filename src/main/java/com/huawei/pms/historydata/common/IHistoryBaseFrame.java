package com.huawei.pms.historydata.common;

import com.swimap.iview.framework.windowmanagement.ExtendWindow;

/**
 * @see Comment from its
 *      base class{@link com.swimap.iview.framework.windowmanagement.ExtendWindow}
 *      .
 */
public abstract class IHistoryBaseFrame extends ExtendWindow {
    private static final long serialVersionUID = -7058768490533919784L;
    /**
     * Number of currently open sessions; never goes below zero.
     */
    private static int sessionCount = 0;

    /**
     * @return the sessionCount
     */
    public static int getSessionCount() {
        return sessionCount;
    }

    /**
     * increment the session count when new session is created.
     */
    public static void addSessionCount() {
        sessionCount++;
    }

    /**
     * for removing the session count when one session is closed.
     */
    public static void removeSessionCount() {
        // The count is shared by all frames. Extra remove calls stop at zero rather than going
        // negative.
        if (sessionCount > 0) {
            sessionCount--;
        }
    }

}
