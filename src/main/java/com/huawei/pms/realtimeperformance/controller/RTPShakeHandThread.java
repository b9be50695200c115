/*
 * Runs one shared background task that periodically handshakes with each collector used by active
 * real-time sessions. The static addSession and removeSession methods, synchronized on the class,
 * create the single instance on first use, register it for destruction and start it on the thread
 * pool. They keep one time slice per collector, tracking the session ids and NE ids that depend on
 * it. run loops over a copy of the list, handshakes every slice whose time has come, then sleeps
 * until the earliest slice, which is at index 0 because the list is kept sorted by time. Each
 * handshake moves its slice 60 seconds ahead. The instance disposes itself and clears the static
 * reference once its list empties, so the next addSession starts a new one.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPCollectorInfo;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPHandShakeTimeSlice;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.collections.api.iterator.MutableIntIterator;
import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

public class RTPShakeHandThread implements Runnable, IPMSObjectDeallocator {

  /**
   * A Vector, so single operations are synchronized; compound steps also lock the list itself.
   * dispose sets it to null, which ends run's loop.
   */
  private List<RTPHandShakeTimeSlice> oTimesliceList = new Vector<RTPHandShakeTimeSlice>(0);
  private IRTPCommController oComController;
  /**
   * Shared instance: null until the first addSession, and null again after dispose.
   */
  private static RTPShakeHandThread oRTPShakeHandInstance = null;

  private RTPShakeHandThread() {
    oComController = RTPCommController.getInstance();
  }

  public static synchronized void addSession(int iSessionId, List<RTPCollectorInfo> oCollectorList, Calendar oSessionStartTime) {
    if (null == oRTPShakeHandInstance) {
      oRTPShakeHandInstance = new RTPShakeHandThread();
      PMSObjectDestructor.getInstance().addObjectToDestructor(oRTPShakeHandInstance);
      // The first session is added before execute, so run starts with a non-empty list and does
      // not exit immediately.
      oRTPShakeHandInstance.addSessionToMap(iSessionId, oCollectorList, oSessionStartTime);
      ThreadPool.getInstance().execute(oRTPShakeHandInstance);
    } else {
      oRTPShakeHandInstance.addSessionToMap(iSessionId, oCollectorList, oSessionStartTime);
    }
  }

  public static synchronized void removeSession(int iSessionId) {
    if (null != oRTPShakeHandInstance) {
      oRTPShakeHandInstance.removeSessionFromMap(iSessionId);
    }
  }

  /**
   * Safe Sleep
   * 
   * @param millis
   */
  private static void doSleep(long millis) {
    // An interrupt only ends the sleep early and is logged; the run loop then simply continues.
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      DebugTracer.trace("RTP HandShake Sleep is INTERRUPTED");
    }
  }

  /**
   * Disposes the shared instance; the emptied list stops run at its next loop check.
   */
  public static synchronized void removeAllSession() {
    if (null != oRTPShakeHandInstance) {
      oRTPShakeHandInstance.dispose();
    }
  }

  private void addSessionToMap(int sessionId, List<RTPCollectorInfo> oCollectorList, Calendar oSessionStartTime) {
    // A null collector list or null start time adds nothing.
    if (null == oCollectorList || null == oSessionStartTime) {
      return;
    }
    RTPHandShakeTimeSlice oTimeSlice;
    for (RTPCollectorInfo oCollector : oCollectorList) {
      // Collectors are matched with equals, so sessions that share a collector share one slice,
      // which keeps the start time of the first session that created it.
      oTimeSlice = getTimeSliceForCollector(oCollector);
      if (null == oTimeSlice) {
        // Create a new time slice for that collector
        oTimeSlice = new RTPHandShakeTimeSlice((Calendar) oSessionStartTime.clone(), oCollector);
        addTimeSlice(oTimeSlice);
      }
      oTimeSlice.addSessionId(sessionId);
      // NE ids accumulate across sessions; removing a session takes out only its session id, not
      // its NE ids.
      oTimeSlice.addNEIdSet(oCollector.getNEIds());
    }
  }

  /**
   * Linear search by equals; returns null when no slice has this collector.
   */
  private RTPHandShakeTimeSlice getTimeSliceForCollector(RTPCollectorInfo oCollector) {
    for (RTPHandShakeTimeSlice oTimeSlice : oTimesliceList) {
      if (null != oTimeSlice.getCollector() && oTimeSlice.getCollector().equals(oCollector)) {
        return oTimeSlice;
      }
    }
    return null;
  }

  private void removeSessionFromMap(int sessionId) {
    int timeSliceCount = oTimesliceList.size();
    RTPHandShakeTimeSlice oTimeSlice = null;
    // Walks backwards because removeTimeSlice may shrink the list during the loop, and this keeps
    // the remaining indices valid.
    for (int i = timeSliceCount - 1; i >= 0; i--) {
      oTimeSlice = oTimesliceList.get(i);
      IntHashSet oSessionSet = oTimeSlice.getSessionIdSet();
      if (oSessionSet.contains(sessionId)) {
        oSessionSet.remove(sessionId);
        // A slice is dropped once no session needs it; dropping the last slice disposes the whole
        // instance.
        if (0 == oSessionSet.size()) {
          removeTimeSlice(oTimeSlice);
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    RTPHandShakeTimeSlice oSlice = null;
    RTPHandShakeTimeSlice firstSlice = null;
    Calendar oCurrTime = null;
    List<RTPHandShakeTimeSlice> tmpTimeliceList;
    // The loop ends once dispose has set the list to null or the list is empty.
    while (null != oTimesliceList && !oTimesliceList.isEmpty()) {// NOPMD
      try {
        // Working on a copy lets handshakes remove and re-insert slices in oTimesliceList without
        // disturbing this iteration.
        tmpTimeliceList = new ArrayList<RTPHandShakeTimeSlice>();
        tmpTimeliceList.addAll(oTimesliceList);
        for (Iterator<RTPHandShakeTimeSlice> iter = tmpTimeliceList.iterator(); iter.hasNext();) {
          oSlice = iter.next();
          if (null != oSlice) {
            oCurrTime = Calendar.getInstance();
            // A slice is due when the current time is at or after the slice's time.
            if (0 <= oCurrTime.compareTo(oSlice.getTime())) {
              doHandShake(oSlice);
            }
          }
        }
        firstSlice = getNextTimeSlice();
        // For example, a first slice due at 10:00:30 and checked at 10:00:05 gives a 25000 ms
        // sleep; a slice that is already due gives zero or less, and there is no sleep.
        long lTimeToSleep = firstSlice.getTime().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        if (0 < lTimeToSleep) {
          doSleep(lTimeToSleep);
        }
      } catch (Exception ex) {
        // Any exception disposes the instance, so the loop ends at its next check.
        dispose();
        DebugTracer.traceWarning(ex.getMessage());
      }
    }
    // Disposing after the loop also clears the shared reference when the loop ended without an
    // exception.
    dispose();
  }

  private void doHandShake(RTPHandShakeTimeSlice oSlice) {
    // Does nothing, not even moving the slice's time, when PerfCommunicateMgmt has no instance.
    if (null != PerfCommunicateMgmt.getInstance()) {
      // A result of 0 means the collector answered and resets the retry count. Any other result
      // counts as a failure: with more than 3 retries already, the sessions' resources are marked
      // down and the slice is dropped; a result of 3 drops the slice with retries reset. Starting
      // from 0 retries, a collector that keeps failing with another result is marked down on its
      // fifth failing handshake.
      int iCollectorUp = oComController.doHandShake(oSlice);
      if (0 == iCollectorUp) {
        oSlice.setRetries(0);
      } else {
        if (3 < oSlice.getRetries()) {
          setCollectorDownStatusOnResources(oSlice);
          removeTimeSlice(oSlice);
          return;
        } else if (3 == iCollectorUp) {
          oSlice.setRetries(0);
          removeTimeSlice(oSlice);
        } else {
          oSlice.setRetries(oSlice.getRetries() + 1);
        }
      }
      // The class lock stops dispose from nulling the list between the null check and the remove.
      synchronized (RTPShakeHandThread.class) {
        // Re-inserted so that the list stays sorted by time.
        boolean bListed = null != oTimesliceList && oTimesliceList.remove(oSlice);
        // The time moves 60 seconds ahead even for a slice that was already removed; bListed then
        // keeps that slice out of the list.
        oSlice.getTime().add(Calendar.SECOND, 60);
        if (bListed) {
          addTimeSlice(oSlice);
        }
      }
    }
  }

  /**
   * For each session that depends on the slice, sets error code 11 on its resources under each of
   * the collector's NEs, then sends event 4 to that session's monitor panel.
   */
  private void setCollectorDownStatusOnResources(RTPHandShakeTimeSlice oSlice) {
    int[] arrNEId = oSlice.getNEIdSet().toArray();
    IntHashSet oSessionIdSet = oSlice.getSessionIdSet();
    MutableIntIterator oIterator = oSessionIdSet.intIterator();
    RTPEvent oEvent = null;
    int iSessionId;
    RTPSessionInfo oSessionInfo = null;
    List<RTPSessionResource> sessionResList;
    while (oIterator.hasNext()) {
      iSessionId = oIterator.next();
      // Each session id in the slice must still have session info in the data model.
      oSessionInfo = RTPDataModel.getInstance().getSessionInfo(iSessionId);
      RTPSessionAttributes sessionAttributes = oSessionInfo.getSessionAttributes();
      int iLength = arrNEId.length;
      for (int index = 0; index < iLength; index++) {
        sessionResList = sessionAttributes.getResourcesForNE(arrNEId[index]);
        for (RTPSessionResource oResource : sessionResList) {
          oResource.setErrorCode(11L);
        }
      }
      RTPMonitorPanel oRTPMonitorPanel = oSessionInfo.getRTPPanel();
      oEvent = new RTPEvent(4, null);
      oRTPMonitorPanel.onRTPEvent(oEvent);
    }
  }

  /**
   * Takes the class lock before the list lock, the same order used when addTimeSlice runs under
   * the class lock, so the two locks are never taken in opposite orders.
   */
  private void removeTimeSlice(RTPHandShakeTimeSlice oSlice) {
    synchronized (RTPShakeHandThread.class) {
      synchronized (oTimesliceList) {
        oTimesliceList.remove(oSlice);
        // Emptying the list disposes the whole instance, not just this slice.
        if (oTimesliceList.isEmpty()) {
          dispose();
        }
      }
    }
  }

  /**
   * Gets the earliest time slice in the list without removing it.
   * 
   * @return The first time slice of the sorted list.
   */
  private RTPHandShakeTimeSlice getNextTimeSlice() {
    RTPHandShakeTimeSlice oSlice;
    synchronized (oTimesliceList) {
      // On an empty list, get(0) throws, and run's catch handles that by disposing.
      oSlice = oTimesliceList.get(0);
    }
    return oSlice;
  }

  /**
   * Adds a time slice to the list, keeping it sorted by time
   * 
   * @param oVal
   */
  public void addTimeSlice(RTPHandShakeTimeSlice oVal) {

    synchronized (oTimesliceList) {
      // Inserts before the first slice with a strictly later time, so equal times keep insertion
      // order. For example, slices at 10, 20, 20 and 30 seconds receive a new 20-second slice at
      // index 3.
      int i = 0;
      int index = oTimesliceList.size();
      for (i = 0; i < index; i++) {
        if (oVal.getTime().getTimeInMillis() < oTimesliceList.get(i).getTime().getTimeInMillis()) {
          index = i;
          break;
        }
      }
      oTimesliceList.add(index, oVal);
    }

  }

  /**
   * Clears the time slice list and releases the shared instance
   */
  public void dispose() {
    // Uses the same class lock as addSession and removeSession, so a session cannot be added while
    // the list is being cleared.
    synchronized (RTPShakeHandThread.class) {
      if (null != oTimesliceList) {
        oTimesliceList.clear();
        oTimesliceList = null;
      }
      // Clears the static reference only when it still points to this object, so disposing an old
      // instance cannot drop a newer one.
      if (this == oRTPShakeHandInstance) {
        setRtpShakeHandInstance(null);
      }
      oComController = null;
    }
  }

  /**
   * set the shared rtp instance
   */
  public void setRtpShakeHandInstance(RTPShakeHandThread oRTPShakeHandInstance) {
    setRtpInstance(oRTPShakeHandInstance);
  }

  /**
   * @param oRTPShakeHandInstance the oRTPShakeHandInstance to set
   */
  static public void setRtpInstance(RTPShakeHandThread oRTPShakeHandInstance) {
    RTPShakeHandThread.oRTPShakeHandInstance = oRTPShakeHandInstance;
  }

  /**
   * Disposes whichever instance is currently shared, which is not necessarily this one.
   */
  public void setToNULL() {
    if (null != oRTPShakeHandInstance) {
      oRTPShakeHandInstance.dispose();
    }
  }
}
