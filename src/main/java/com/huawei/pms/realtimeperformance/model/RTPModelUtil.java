package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.text.Collator;
import java.util.List;

/**
 * Internal model utility functions
 * 
 *
 */
public class RTPModelUtil {

	/**
	 * Returns if the resource exists in the session
	 * 
	 * @param strResId
	 *          resource id to be checked
	 * @param oRTPSession
	 *          session object
	 * @return true if exists, else false
	 */
	public static boolean doesResourceExistInSession(String strResId, RTPSessionInfo oRTPSession) {
		// A null id or session never matches.
		if ((null == strResId) || (null == oRTPSession)) {
			return false;
		}

		List<RTPSessionResource> oResList = oRTPSession.getResourceList();

		StResource oStResource = null;
		for (RTPSessionResource resourceInfo : oResList) {
			oStResource = resourceInfo.getResourceInfo();
			if (null == oStResource) {
				continue;
			}
			// Matching uses the default-locale Collator, not String.equals. Ids the collator ranks
			// equal count as the same resource.
			Collator oCollator = Collator.getInstance();
			if (oCollator.compare(oStResource.getResID(), strResId) == 0) {
				return true;
			}
		}
		return false;
	} // doesResourceExistInSession

	/**
	 * Returns if the primary resource exists in the session
	 * 
	 * @param oRTPSession
	 *          session object
	 * @param oPrimaryresource
	 *          primary resource to be checked for
	 * @return true if exists, else false
	 */

	public static boolean doResourcesExistInPrimarySession(RTPSessionInfo oRTPSession, StResource oPrimaryresource) {

		if (doesResourceExistInSession(oPrimaryresource.getResID(), oRTPSession)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns if all resources exist in the session
	 * 
	 * @param oResList
	 *          resources to be checked for
	 * @param oRTPSession
	 *          session object
	 * @return true if exists, else false
	 */
	public static boolean doResourcesExistInSession(List<RTPSessionResource> oResList, RTPSessionInfo oRTPSession) {

		// An empty or null request returns false, so it never matches a session.
		if ((null == oResList) || (0 >= oResList.size())) {
			return false;
		}

		StResource oStResource = null;
		for (RTPSessionResource oResource : oResList) {
			oStResource = oResource.getResourceInfo();
			// Stops at the first requested resource the session lacks.
			if ((null == oStResource) || !RTPModelUtil.doesResourceExistInSession(oStResource.getResID(), oRTPSession)) {
				return false;
			}
		}

		return true;
	} // doResourcesExistInSession

	/**
	 * Returns if one resources exist in the session or not
	 * 
	 * @param oResourceList
	 *          resources to be checked for
	 * @param oSession
	 *          session object
	 * @return true if exists, else false
	 */

	public static boolean doOneResourcesExistInSession(List<RTPSessionResource> oResourceList, RTPSessionInfo oSession) {
		if ((null == oResourceList) || (0 >= oResourceList.size())) {
			return false;
		}

		StResource oStResource = null;
		for (RTPSessionResource oResource : oResourceList) {
			oStResource = oResource.getResourceInfo();
			// Stops at the first requested resource the session holds.
			if ((null != oStResource) && RTPModelUtil.doesResourceExistInSession(oStResource.getResID(), oSession)) {
				return true;
			}
		}

		return false;
	} // doOneResourcesExistInSession

}
