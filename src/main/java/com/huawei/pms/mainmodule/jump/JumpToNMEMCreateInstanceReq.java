package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * The Class JumpToNMEMCreateInstanceReq extends JumpToCreateInstanceReq and is used to create
 * the objects for the Monitor configuration like creating POJO classes which will be populated
 * with data that will be sent to SC performance Management for jump.
 * </p>
 */
public class JumpToNMEMCreateInstanceReq extends JumpToCreateInstanceReq {
	
	/**
	 * The url input is provided eitherwise from Urlinput constructor or map constructor.
	 */
	private final String urlInput;
	
	/**
	 * Instantiates a new jump to nmem create instance req.
	 *
	 * @param urlInput the url input
	 */
	public JumpToNMEMCreateInstanceReq(String urlInput) {
		// urlInput must be assigned before parsing, because covertInputToJumpObject reads this
		// field.
		this.urlInput = urlInput;
		covertInputToJumpObject();
	}
	
	/**
	 * The API covertInputToJumpObject used to reads the input data with respect to &.
	 */
	private void covertInputToJumpObject() {
		// Only text after the create-instance prefix is split on "&". A URL for another screen
		// will not match this prefix.
		Map<String, String> urlData = PMSNMEMParseUtil.getURLData(urlInput, "ui/pm/v2/createinstance/p?", "&");
		// true is passed only by this create-instance request. The other NMEM requests pass false.
		ArrayList<StResource> stResList = PMSNMEMParseUtil.getResList(urlData, true);
		setResourceList(stResList);
	}

	/**
	 * Instantiates a new jump to nmem create instance req.
	 *
	 * @param oMap the o map
	 */
	public JumpToNMEMCreateInstanceReq(Map<String, String> oMap) {
		// The map form skips URL parsing, so toString then shows urlInput=null.
		this.urlInput = null;
		ArrayList<StResource> stResList = PMSNMEMParseUtil.getResList(oMap, true);
		setResourceList(stResList);
	}

	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		return "JumpToNMEMCreateInstanceReq(urlInput=" + urlInput + ")";
	}
}
