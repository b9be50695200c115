package com.huawei.pms.common.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class represents the Time Segment of a time span. It includes the start
 * time and end time of a time segment.
 */
public class TimeSegment {
	/**
	 * The start time of a time segment.
	 */
	private Calendar m_startTime = new GregorianCalendar();

	/**
	 * The end time of a time segment.
	 */
	private Calendar m_endTime = new GregorianCalendar();

	/**
	 * To get the start time of a time segment.
	 * 
	 * @return The reference to the Calendar object which represents the start
	 *         time of a time segment.
	 */
	public Calendar getTimeSegStartTime() {
		// This returns the stored Calendar itself, so changes made by the caller also change this
		// segment.
		return m_startTime;
	}

	/**
	 * To set the start time of a time segment.
	 * 
	 * @param m_startTime
	 *            The reference to the Calendar object which represents the
	 *            start time of a time segment.
	 */
	public void setTimeSegStartTime(Calendar m_startTime) {
		// The reference is kept as given, with no copy and no null check, so later changes to the
		// argument show up here.
		this.m_startTime = m_startTime;
	}

	/**
	 * To get the end time of a time segment.
	 * 
	 * @return The reference to the Calendar object which represents the end time
	 *         of a time segment.
	 */
	public Calendar getEndTime() {
		return m_endTime;
	}

	/**
	 * To set the end time of a time segment.
	 * 
	 * @param m_endTime
	 *            The reference to the Calendar object which represents the end
	 *            time of a time segment.
	 */
	public void setEndTime(Calendar m_endTime) {
		// The reference is kept as given. Both fields start as the time at construction, so an
		// unset end equals the start.
		this.m_endTime = m_endTime;
	}
}
