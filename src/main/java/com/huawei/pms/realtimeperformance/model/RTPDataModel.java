package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.UserCfgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * Internal data model for holding RTP session information.
 * 
 *  
 * 
 */
public class RTPDataModel {
	/**
	 * static reference to self, enforcing Singleton pattern
	 */
	private static RTPDataModel oInstance = null;
	
	/**
	 * Session info map with primitive session id as key
	 */
	private IntObjectHashMap<RTPSessionInfo> oSessionMap;

	/**
	 * this is the base value from which session id is calculated
	 */
	private int iBaseSessionOffset = -1;

	/**
	 * private constructor for Singleton model class
	 */
	private RTPDataModel() {
		// The map starts empty with no preallocated room. The base offset is fixed here once, so
		// every session id is measured from midnight of the day this instance was built.
		this.oSessionMap = new IntObjectHashMap<RTPSessionInfo>(0);
		setBaseSessionValue();
	} // RTPDataModel

	/**
	 * Returns handle to singleton instance of RTPDataModel
	 * 
	 * @return RTPDataModel handle
	 */
	public static RTPDataModel getInstance() {
		// Created on the first call and reused until cleanUp clears the static reference. The next
		// call after that builds a new instance with a new base offset.
		if (null == oInstance) {
			oInstance = new RTPDataModel();
		}
		return oInstance;
	} // getInstance

	/**
	 * Sets the base session offset value (start of the current day) to be used in calculation of session id
	 */
	private void setBaseSessionValue() {
		Calendar startSessionCal = Calendar.getInstance();
		startSessionCal.set(Calendar.HOUR_OF_DAY, 0);
		startSessionCal.set(Calendar.MINUTE, 0);
		startSessionCal.set(Calendar.SECOND, 0);
		startSessionCal.set(Calendar.MILLISECOND, 0);
		// Local midnight in milliseconds, keeping only the low 32 bits of the long.
		// getNewSessionId subtracts this from the equally truncated current time. In int
		// arithmetic the difference is still exact while the real gap stays below 2^31 ms, about
		// 24.8 days.
		this.iBaseSessionOffset = (int)startSessionCal.getTimeInMillis();
	} // setBaseSessionValue

	/**
	 * Adds session info
	 * 
	 * @param oRTPSession
	 *          session info to be added
	 */
	public void addSession(RTPSessionInfo oRTPSession) {
		if (null != oRTPSession) {
			// put replaces any session already stored under the same id. A null session is
			// ignored.
			this.oSessionMap.put(oRTPSession.getSessionId(), oRTPSession);
		}
	} // addSession

	/**
	 * Clears all session info
	 */
	public void clearAllSessions() {
		this.oSessionMap.clear();
	} // clearAllSessions

	/**
	 * Returns the session of the same resource type containing the given resources
	 * (all of them, or at least one if isOneRes is set), else null.
	 * 
	 * @return a matching session info if exists, else null
	 */
	public RTPSessionInfo getSessionForAttributes(RTPSessionAttributes oSessionAttribs, boolean isOneRes) {

		// A null or empty request never matches, so no scan is done.
		if ((null == oSessionAttribs) || (0 == oSessionAttribs.getResourceCount())) {
			return null;
		}
		int[] arrSessionIds = getAllSessionIds();
		if (0 >= arrSessionIds.length) {
			return null;
		}
		int iResourceTypeId = oSessionAttribs.getResourceTypeId();

		List<RTPSessionResource> oResourceList = oSessionAttribs.getResourceList();

		RTPSessionInfo oSession = null;
		// Ids come back sorted ascending, so when several sessions match, the one with the lowest
		// id wins.
		for (int arrSessionId : arrSessionIds) {
			oSession = this.oSessionMap.get(arrSessionId);
			if ((null != oSession.getSessionAttributes())
					&& (oSession.getSessionAttributes().getResourceTypeId() == iResourceTypeId)) {
				// isOneRes picks the rule: false needs every requested resource in the session,
				// true needs at least one.
				if (!isOneRes && RTPModelUtil.doResourcesExistInSession(oResourceList, oSession)) {
					return oSession;
				} else if (isOneRes && RTPModelUtil.doOneResourcesExistInSession(oResourceList, oSession)) {
					return oSession;
				}
			}
		}

		return null;

	} // getSessionForAttributes

	/**
	 * Returns the lowest-id session of the requested resource type whose resources include the
	 * primary resource's id, else null. Null or empty attributes return null.
	 */
	public RTPSessionInfo getSessionprimaryAttributes(RTPSessionAttributes oSessionAttribs, StResource primaryresource) {

		if ((null == oSessionAttribs) || (0 == oSessionAttribs.getResourceCount())) {
			return null;
		}
		int[] arrSessionIds = getAllSessionIds();
		if (0 >= arrSessionIds.length) {
			return null;
		}
		int iResourceTypeId = oSessionAttribs.getResourceTypeId();

		RTPSessionInfo oSession = null;
		for (int arrSessionId : arrSessionIds) {
			oSession = this.oSessionMap.get(arrSessionId);
			if ((oSession.getSessionAttributes().getResourceTypeId() == iResourceTypeId)
					&& RTPModelUtil.doResourcesExistInPrimarySession(oSession, primaryresource)) {
				return oSession;
			}
		}

		return null;

	} // getSessionprimaryAttributes

	/**
	 * Returns the first resource of the given session that has resource info and is flagged both
	 * compare and selected. Stored sessions are not searched; an empty map only makes the result
	 * null.
	 */
	public StResource doesCompareSessionAttributesExist(RTPSessionInfo sessionAttribs) {

		int[] arrSessionIds = getAllSessionIds();
		if (arrSessionIds.length <= 0) {
			return null;
		}

		List<RTPSessionResource> resourceList = sessionAttribs.getResourceList();
		for (RTPSessionResource resource : resourceList) {
			StResource stResource = resource.getResourceInfo();
			if ((stResource == null) || (!resource.isCompareresource() || !resource.isSelectedresource())) {
				continue;
			}
			return stResource;
		}

		return null;

	} // doesCompareSessionAttributesExist

	/**
	 * update a particular session info of a session id
	 */

	public void updateSessionInfo(RTPSessionInfo oSessionInfo, int iSessionId) {
		// Inserts or replaces under iSessionId. The key is not checked against the session's own
		// id.
		this.oSessionMap.put(iSessionId, oSessionInfo);
	} // updateSessionInfo

	/**
	 * Returns a session info of a particular session id
	 * 
	 * @return a particular session info of a session id
	 */

	public RTPSessionInfo getSessionInfo(int iSessionId) {
		return this.oSessionMap.get(iSessionId);
	} // getSessionInfo

	/**
	 * Removes a session info of a particular session id
	 */

	public void removeSession(int iSessionId) {
		if (this.oSessionMap.containsKey(iSessionId)) {
			this.oSessionMap.remove(iSessionId);
		}
	} // removeSession

	/**
	 * Returns the total resource count of all sessions
	 * 
	 * @return total resource count
	 */
	public int getTotalResourceCount() {
		Iterator<RTPSessionInfo> oSessionItr = this.oSessionMap.iterator();

		int iTotalResourceCount = 0;
		RTPSessionInfo oSession = null;
		while (oSessionItr.hasNext()) {
			oSession = oSessionItr.next();
			if (null != oSession) {
				iTotalResourceCount += oSession.getResourceCount();
			}
		}
		return iTotalResourceCount;
	} // getTotalResourceCount

	/**
	 * Returns the capacity equivalent of the RTP details window
	 * 
	 * @return iResourceWeightCount total RTP capacity
	 */
	public double getRTPWindowCapacity(List<StResource> oResources) {
		// Weighted load of every stored session at its own modularity, plus the resources in
		// oResources at the global RTP granularity. Example: 4 resources at modularity 5 give 12,
		// and 2 new ones at granularity 10 give 3, so the total is 15.0.
		Iterator<RTPSessionInfo> oSessionItr = this.oSessionMap.iterator();
		double iResourceWeightCount = 0;
		RTPSessionInfo session = null;
		while (oSessionItr.hasNext()) {
			session = oSessionItr.next();
			if (session != null) {
				iResourceWeightCount += getResourceWeightCount(session.getSessionAttributes().getModularity(),
						session.getResourceCount());
			}
		}
		iResourceWeightCount += getResourceWeightCount(ProfileSettings.getInstance().getRtpGranularity(), oResources.size());
		return iResourceWeightCount;
	} // getRTPWindowCapacity

	/**
	 * Returns the capacity equivalent of RTP window when global granularity modified.
	 * 
	 * @return supported RTP capacity with respect to modified global granularity
	 */
	public double getCapModifiGranularity(int sessionId, int newGranularityValue) {
		// Same sum as getRTPWindowCapacity, except the session with sessionId is weighted at
		// newGranularityValue instead of its stored modularity. No extra resources are added.
		double iResourceWeightCount = 0;
		Iterator<RTPSessionInfo> oSessionItr = this.oSessionMap.iterator();
		RTPSessionInfo oSession = null;
		while (oSessionItr.hasNext()) {
			oSession = oSessionItr.next();
			if (null != oSession) {
				if (oSession.getSessionId() == sessionId) {
					iResourceWeightCount += getResourceWeightCount(newGranularityValue, oSession.getResourceCount());
				} else {
					iResourceWeightCount += getResourceWeightCount(oSession.getSessionAttributes().getModularity(),
							oSession.getResourceCount());
				}
			}

		}
		return iResourceWeightCount;
	}

	/**
	 * Returns Supported RTP capacity from server.
	 * 
	 * @return supportedRTPCapacityinminutes supported RPT capacity
	 */

	public int getSupportRTPCapacityFromServer() {
		// Falls back to 30 when the configured value is not an integer. Integer.parseInt also
		// throws NumberFormatException for null, so a missing value also gives 30.
		int supportedRTPCapacityinminutes = 30;
		try {
			supportedRTPCapacityinminutes = Integer.parseInt(UserCfgUtil.getUserCfgValue("EQUIVALENT_RTP_CAPACITY"));
		} catch (NumberFormatException numfe) {
			supportedRTPCapacityinminutes = 30;
		}
		return supportedRTPCapacityinminutes;
	}

	/**
	 * Returns the capacity weight of a session.
	 * 
	 * @param resourceModularity 
	 * 				modularity of session.
	 * @param resourceCount 
	 * 				number of resources in session.
	 * @return weighCount weighted resource count
	 */
	public double getResourceWeightCount(int resourceModularity, int resourceCount) {

		double weighCount = 0;
		// Modularity 5 costs 3 per resource and 10 costs 1.5; every other value costs 1. Example:
		// 4 resources at 10 give 6.0.
		switch (resourceModularity) {
		case 5:
			weighCount = resourceCount * 3;
			break;
		case 10:
			weighCount = resourceCount * 1.5;
			break;
		default:
			weighCount = resourceCount;
			break;
		}
		return weighCount;
	}

	/**
	 * Returns the Number of supported RTP session.
	 * 
	 * @return weighNumber
	 * 				 RPT session count
	 */
	public int getSupportRTPNumber() {
		double weighNumber = 0;
		int rtpCranularity  = ProfileSettings.getInstance().getRtpGranularity();
		double resourceCount = 0;
		Iterator<RTPSessionInfo> oSessionItr = this.oSessionMap.iterator();
		RTPSessionInfo oSession = null;
		double iResourceWeightCount = 0;
		while (oSessionItr.hasNext()) {
			oSession = oSessionItr.next();
			if (null != oSession) {
				iResourceWeightCount +=  getResourceWeightCount(
						oSession.getSessionAttributes().getModularity(), oSession.getResourceCount());
			}

		}
		// Remaining capacity is floored at 0, so an overloaded window reports no room instead of a
		// negative count.
		if(iResourceWeightCount<=getSupportRTPCapacityFromServer()){
			resourceCount = getSupportRTPCapacityFromServer()-iResourceWeightCount;
		}
		else {
			resourceCount =0;
		}
		
		
		// Converts the remaining weight back to a resource count at the global granularity using
		// the same factors as getResourceWeightCount, then truncates. Example: capacity 30, used
		// 12, granularity 5 gives 18 / 3 = 6.
		switch (rtpCranularity) {
		case 5:
			weighNumber = resourceCount / 3;
			break;
		case 10:
			weighNumber = resourceCount / 1.5;
			break;
		default:
			weighNumber = resourceCount;
			break;
		}
		return (int)weighNumber;
	}

	/**
	 * Returns resource list which are not part of any session
	 * 
	 * @param oResourceList
	 *          complete list of resources in the selected NE
	 * @return list of non-RTP resources
	 */
	public List<StResource> getNonRTPResourceList(List<StResource> oResourceList, int iresTypeID) {
		// With no sessions the result is a new list holding every input resource. Otherwise a
		// resource is left out only when a session of the same type id already holds its id.
		List<StResource> oNonRTPResList = new ArrayList<StResource>(0);

		if (0 == this.oSessionMap.size()) {
			oNonRTPResList.addAll(oResourceList);
			return oNonRTPResList;
		}

		for (StResource oResource : oResourceList) {
			Iterator<RTPSessionInfo> oSessionItr = this.oSessionMap.iterator();
			RTPSessionInfo oSession = null;

			boolean isExist = false;
			while (oSessionItr.hasNext()) {
				oSession = oSessionItr.next();
				if (null == oSession.getSessionAttributes()) {
					continue;
				}
				if (oSession.getSessionAttributes().getResourceTypeId() != iresTypeID) {
					continue;
				}
				if (RTPModelUtil.doesResourceExistInSession(oResource.getResID(), oSession)) {
					isExist = true;
					break;
				}
			}

			if (!isExist) {
				oNonRTPResList.add(oResource);
			}
		}

		return oNonRTPResList;
	} // getNonRTPResourceList

	/**
	 * Returns a new session id
	 * 
	 * @return new session id
	 */
	public int getNewSessionId() {
		int nextSessionId = 1;
		// Both times are cut to int the same way as the base offset, so the id is milliseconds
		// since that midnight. Example: 10:00:00.000 gives 36,000,000. Two calls in the same
		// millisecond return the same id.
		int currTime = (int) System.currentTimeMillis();
		nextSessionId = currTime - this.iBaseSessionOffset;
		return nextSessionId;
	} // getNewSessionId

	/**
	 * Returns all session ids
	 * 
	 * @return int array of session ids
	 */
	public int[] getAllSessionIds() {
		// Sorted ascending so that the searches above scan sessions lowest id first.
		int[] arrSessionIds = new int[this.oSessionMap.size()];
		Iterator<RTPSessionInfo> oSessionItr = this.oSessionMap.iterator();
		RTPSessionInfo oSession = null;
		int i = 0;
		while (oSessionItr.hasNext()) {
			oSession = oSessionItr.next();
			arrSessionIds[i] = oSession.getSessionId();
			i++;
		}
		Arrays.sort(arrSessionIds);
		return arrSessionIds;
	} // getAllSessionIds

	/**
	 * Clean up function for data model
	 */
	public void cleanUp() {
		// After this the map is null and this instance must not be used again. getInstance will
		// build a fresh one.
		if (null != this.oSessionMap) {
			this.oSessionMap.clear();
			this.oSessionMap = null;
		}
		setRtpOInstance(null);

	}

	/**
	 * Instance-level route to the static setter, so callers holding an instance can reset the
	 * singleton.
	 */
	public void setRtpOInstance(RTPDataModel oInstance2) {
		setoInstance(oInstance2);
	}

	public static void setoInstance(RTPDataModel oInstance) {
		RTPDataModel.oInstance = oInstance;
	}

	
	/**
	 * Get session resources of all sessions 
	 * @return resources of all sessions
	 */
	public List<RTPSessionResource> getAllSessionResources(){
		// Flattens the resource lists of all sessions, in the map's iteration order.
		List<RTPSessionResource> lsSessionResources = new ArrayList<RTPSessionResource>();
		
		Iterator<RTPSessionInfo> iterSessInfo = this.oSessionMap.iterator();
		RTPSessionInfo rtpSessInfo = null;
		while (iterSessInfo.hasNext()) {
			rtpSessInfo = iterSessInfo.next();
			lsSessionResources.addAll(rtpSessInfo.getResourceList());
		}
		
		return lsSessionResources;
	}
}
