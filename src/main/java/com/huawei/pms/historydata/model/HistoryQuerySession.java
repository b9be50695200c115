/*
 * Groups several per-resource query sessions under one randomly chosen id, tied to a
 * HistoryDataBaseFrame. Callers add sessions with addResourceSession, and the other methods scan
 * that shared LinkedList in insertion order: counting distinct resources, resetting results for a
 * new time range, finding a session by resource, or reporting whether any data exists.
 * clearMemoryIfLimitCrossed reads the frame's selected session to decide which loaded result it
 * can drop. Equality and hashCode depend only on the session id.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.util.DebugTracer;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * @description This class represent model type of History Data for each session
 */
@SuppressWarnings("PMD")
public class HistoryQuerySession {

    /**
     * Final and initialized at construction, so this list is never null; clearObjects empties it
     * rather than replacing it.
     */
    private final List<IDataQuerySession> resourceSession = new LinkedList<IDataQuerySession>();
    private HistoryDataBaseFrame frame;

    private int sessionId = -1;

    public HistoryQuerySession() {
        // The id is drawn from 0 to 99999 at construction and has no setter; equals and hashCode
        // rely on it alone.
        sessionId = new SecureRandom().nextInt(100000);
    }

    @Override
    public String toString() {
        StringBuilder toStringValue = new StringBuilder("DataQuery Session ID=");
        toStringValue.append(sessionId);
        toStringValue.append(resourceSession);
        return toStringValue.toString();
    }

    public void addResourceSession(IDataQuerySession session) {
        resourceSession.add(session);
    }

    public void handleRefreseforAllResource(DataQueryTimeRage timeRange) {

        List<IDataQuerySession> resourceSessionList = getResourceSessionList();
        for (IDataQuerySession resData : resourceSessionList) {
            // Nulling the result before setting the new time range discards stale data, so
            // isDataPresent reports false for these sessions until they are queried again.
            resData.setQueryResult(null);
            resData.getDqTemplateInfo().setSelectedTimeRange(timeRange);
        }
    }

    public List<IDataQuerySession> getResourceSessionList() {
        return resourceSession;
    }

    /**
     * Counts distinct non-null resource IDs; for example, three sessions with IDs A, A and B give
     * 2, and a session with a null ID is not counted.
     */
    public int getSessionResourceSize() {

        String resourceID = null;
        HashSet<String> uniqResSession = new HashSet<String>();
        for (IDataQuerySession resSession : resourceSession) {
            resourceID = resSession.getDqTemplateInfo().getResourceInfo().getResID();
            if (resourceID != null) {
                uniqResSession.add(resourceID);
            }
        }

        return uniqResSession.size();
    }

    /**
     * @description Counts the sessions whose resource style is neither 5 nor 7.
     */
    public int getSimpleResourceListSize() {
        int count = 0;
        for (IDataQuerySession dataQuerySession : resourceSession) {
            // Every session must return non-null resource and type info, or this chain throws
            // NullPointerException.
            int resStyle = dataQuerySession.getResourceInfo().getResTypeInfo().getResStyle();
            // 5 and 7 represents Simple Aggregation Resource and IPTN
            if (resStyle != 5 && resStyle != 7) {
                count++;
            }
        }

        return count;
    }

    /**
     * @description This method is added to clear result set so that GC will be invoked on it
     */
    public void clearObjects() {
        if (null != resourceSession) {
            resourceSession.clear();
        }
    }

    /**
     * @description Clears the memory if memory count exceeds a certain limit.
     */
    public void clearMemoryIfLimitCrossed() {
        // Counts the sessions holding a non-empty result; a null result and an empty vector are
        // both treated as no data.
        int count = 0;
        int iSize = resourceSession.size();
        // Calculate the number of resources for which data is present
        for (int i = 0; i < iSize; i++) {
            // Assumes every element is a DataQueySession; any other IDataQuerySession
            // implementation raises ClassCastException here.
            DataQueySession eacSession = (DataQueySession) resourceSession.get(i);
            if (null != eacSession.getQueryResult() && eacSession.getQueryResult().size() > 0) {
                count++;
            }
        }
        // If the count exceeds a particular value, the data of the session, which
        // is not at a focus is set to null and
        // garbage collector is called on it.
        if (count > 20) {
            // Trace level 1 logs the list size and loaded count before one result is released.
            DebugTracer
                    .trace(1, getClass().getName(), "clearMemoryIfLimitCrossed", //$NON-NLS-1$
                            "ResourceSession.size() is " + iSize + ", and the count with data is " + count + ". Thus it exceed the limitation " + 20); //$NON-NLS-1$
            DataQueySession removeData = null;
            ListIterator<IDataQuerySession> listItr = resourceSession.listIterator();
            while (listItr.hasNext()) {
                DataQueySession eacSession = (DataQueySession) listItr.next();

                // A session is a candidate only when a frame is set and has a selected session
                // different from it; with no frame or no selection, nothing is released.
                if (frame != null && frame.getSelectedSession() != null && !frame.getSelectedSession().equals(eacSession)) {
                    if (null != eacSession.getQueryResult() && eacSession.getQueryResult().size() > 0) {
                        removeData = eacSession;
                        // Stops at the first candidate, so each call frees at most one result; for
                        // example, 22 loaded sessions drop to 21, and the next call drops another.
                        break;
                    }
                }

            }
            if (null != removeData) {
                removeData.setQueryResult(null);

            }
            return;

        }
    }

    /**
     * @description Returns the session whose resource info equals the given node, or null.
     */
    public IDataQuerySession getDataQuerySession(DataQueryResourceInfo node) {
        // Compares each resource info with equals, so the first matching session in insertion
        // order is returned.
        ListIterator<IDataQuerySession> listItr = resourceSession.listIterator();
        while (listItr.hasNext()) {
            DataQueySession eacSession = (DataQueySession) listItr.next();

            if (eacSession.getResourceInfo().equals(node)) {
                return eacSession;
            }

        }
        return null;
    }

    /**
     * Stops at the first session that reports data; an empty list gives false.
     */
    public boolean isDataPresent() {
        boolean bDataPresnt = false;
        int resSessionSize = getResourceSessionList().size();
        for (int i = 0; i < resSessionSize; i++) {
            if (getResourceSessionList().get(i).isDataPresent()) {
                bDataPresnt = true;
                break;
            }
        }
        return bDataPresnt;
    }

    /**
     * Prefers the first session whose member list exists and is empty; if there is none, it falls
     * back to the first session in the list, and returns null only when the list is empty.
     */
    public IDataQuerySession getFirstResource() {
        for (IDataQuerySession res : resourceSession) {
            if (null != res.getResourceInfo().getResDQMember()) {
                if (res.getResourceInfo().getResDQMember().isEmpty()) {
                    return res;
                }
            }
        }

        if (!resourceSession.isEmpty()) {
            return resourceSession.get(0);
        }

        return null;
    }

    // Lombok-style equality on the session id
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof HistoryQuerySession))
            return false;
        final HistoryQuerySession other = (HistoryQuerySession) o;
        if (!other.canEqual((Object) this))
            return false;
        // Two instances with the same session id count as equal even if they hold different
        // resource lists.
        if (this.getSessionId() != other.getSessionId())
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HistoryQuerySession;
    }

    @Override
    public int hashCode() {
        // The hash is 59 + sessionId, which keeps it consistent with equals.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSessionId();
        return result;
    }

    public HistoryDataBaseFrame getFrame() {
        return frame;
    }

    /**
     * The frame is read only by clearMemoryIfLimitCrossed, which uses it to protect the selected
     * session's data.
     */
    public void setFrame(HistoryDataBaseFrame frame) {
        this.frame = frame;
    }

    public int getSessionId() {
        return sessionId;
    }
}
