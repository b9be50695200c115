package com.huawei.pmsutility.profile;

import com.huawei.pmsutility.customperiod.GranularityUtil;
import com.huawei.pmsutility.dq.event.PMSEvent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * handler for profile notification
 */
public class ProfileNotificationHandler {

	// instance
	private static ProfileNotificationHandler handler = null;

	/**
	 * list to hold the listener
	 */
	private CopyOnWriteArrayList<IProfileInterface> listenerList = new CopyOnWriteArrayList<IProfileInterface>();

	/*
	 * hiding the constructor
	 */
	private ProfileNotificationHandler() {
		super();
	}

	/**
	 * get noti handler object
	 */
	public static ProfileNotificationHandler getInstance() {
		if (null == handler) {
			handler = new ProfileNotificationHandler();
		}

		return handler;
	}

	/**
	 * set null
	 */
	private static void setNull()
	{
		handler = null;
	}


	/**
	 * process and notify the event to the listeners
	 */
	public void handleEvent(PMSEvent perEvent) {

		// The two flags bracket the listener loop: the OK-button flag is true only while listeners
		// are notified, and the upper-limit flag is false both during the loop and after it.
		GranularityUtil.setOperationByPerferSetOkBtn(true);
		GranularityUtil.setRtpNumberUpperLimit(false);

		// iterate through the list and notify the listeners
		for (IProfileInterface listener : listenerList) {
			// listener obj taken from a snapshot of the list

			// check if the object is not null and notify the listener about the
			// events
			if (null != listener) {
				// Listeners are called in the order they were added, and null entries are skipped.
				// A listener added twice is notified twice.
				listener.notifyEvent(perEvent);
			}
		}

		GranularityUtil.setRtpNumberUpperLimit(false);
		GranularityUtil.setOperationByPerferSetOkBtn(false);
	}

	/**
	 * add listener to the handler
	 */
	public void addListener(IProfileInterface listener) {
		listenerList.add(listener);
	}

	/**
	 * remove listener from the listeners list
	 */
	public void removeListener(IProfileInterface listener) {
		// Removes only the first matching entry, so a listener added twice stays registered once.
		listenerList.remove(listener);
	}

	/**
	 * makes the listeners array variable as null
	 */
	public void setToNull() {
		if(null != listenerList) {
			listenerList.clear();
			listenerList = null;
		}

		// Clears the shared instance, so the next getInstance call builds a new handler with an
		// empty list.
		setNull();
	}

}
