package com.huawei.pms.realtimeperformance.model;

import java.util.Calendar;

import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

/**
 * Instances of this class represent a handshake time slice with a future time
 * reference, along with the collector, session ids and NE ids for
 * effecting the next handshake in a time slice.
 * 
 */
public class RTPHandShakeTimeSlice {

	/**
	 * The Calendar is kept as given, not copied, so later changes by the caller show up here.
	 */
	private Calendar m_iTime;
	private RTPCollectorInfo collectorInfo;
	private final IntHashSet sessionIdSet;
	private final IntHashSet neIdList;

	private int iNoOfRetries = 0;

	public RTPHandShakeTimeSlice(Calendar calendar, RTPCollectorInfo collector) {
		m_iTime = calendar;
		collectorInfo = collector;
		sessionIdSet = new IntHashSet(1);
		neIdList = new IntHashSet(1);
	} // RTPHandShakeTimeSlice


	public Calendar getTime() {
		return m_iTime;
	}

	
	public void setTime(Calendar value) {
		m_iTime = value;
	}

	
	public RTPCollectorInfo getCollector() {
		return collectorInfo;
	}

	
	public void setCollector(RTPCollectorInfo oCollector) {
		this.collectorInfo = oCollector;
	}

	
	/**
	 * Set semantics: adding an id twice keeps one entry.
	 */
	public void addSessionId(int sessionId) {
		sessionIdSet.add(sessionId);
	}

	
	public void removeSessionId(int sessionId) {
		sessionIdSet.remove(sessionId);
	}

	
	/**
	 * A slice with no session ids left has nothing to hand-shake for.
	 */
	public boolean hasAnySession() {
		return sessionIdSet.size() > 0;
	}

	
	public int getRetries() {
		return iNoOfRetries;
	}
	
	
	public void setRetries(int iRetries) {
		iNoOfRetries = iRetries;
	}
	
	
	public IntHashSet getNEIdSet() {
		return neIdList;
	}
	
	
	/**
	 * Adds every id in the array. Duplicates of ids already present are dropped.
	 */
	public void addNEIdSet(int[] oIdSet) {
		neIdList.addAll(oIdSet);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// Equality uses only the collector. Two slices for the same collector are equal even if
		// their times, sessions or NE ids differ, so a hash set holds at most one slice per
		// collector.
		if (o == this)
			return true;
		if (!(o instanceof RTPHandShakeTimeSlice))
			return false;
		RTPHandShakeTimeSlice other = (RTPHandShakeTimeSlice) o;
		if (!other.canEqual((Object) this))
			return false;
		Object this$collectorInfo = getCollectorInfo();
		Object other$collectorInfo = other.getCollectorInfo();
		if (this$collectorInfo == null ? other$collectorInfo != null : !this$collectorInfo
				.equals(other$collectorInfo))
			return false;
		return true;
	}

	/**
	 * A subclass can override this to refuse equality with plain instances, keeping equals
	 * symmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof RTPHandShakeTimeSlice;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash uses only the collector, matching equals. A null collector hashes as 43.
		int PRIME = 59;
		int result = 1;
		Object $collectorInfo = getCollectorInfo();
		result = result * PRIME + ($collectorInfo == null ? 43 : $collectorInfo.hashCode());
		return result;
	}

	
	public RTPCollectorInfo getCollectorInfo() {
		return collectorInfo;
	}

	
	public void setCollectorInfo(RTPCollectorInfo collectorInfo) {
		this.collectorInfo = collectorInfo;
	}

	
	public IntHashSet getSessionIdSet() {
		return sessionIdSet;
	}
	
}
