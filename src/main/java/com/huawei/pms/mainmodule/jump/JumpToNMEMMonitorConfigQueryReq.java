package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * The Class JumpToNMEMMonitorConfigQueryReq extends JumpToMonitorConfigQueryReq and is used to create
 * the objects for the Monitor configuration like creating POJO classes which will be populated
 * with data that will be sent to SC performance Management for jump.
 * </p>
 */
public class JumpToNMEMMonitorConfigQueryReq extends JumpToMonitorConfigQueryReq {
	
	/**
	 * The url input is provided either from Urlinput constructor or map constructor.
	 */
	private final String urlInput;
	
	/**
	 * Instantiates a new jump to nmem monitor config query req.
	 *
	 * @param urlInput the url input
	 */
	public JumpToNMEMMonitorConfigQueryReq(String urlInput) {
		// The field has to be assigned before covertInputToJumpObject runs, because that method
		// reads the field.
		this.urlInput = urlInput;
		covertInputToJumpObject();
	}
	
	/**
	 * The API covertInputToJumpObject used to reads the input data with respect to &.
	 */
	private void covertInputToJumpObject() {
		// The prefix is the view-monitor-config path. Only text after it is split on "&" into
		// key/value pairs.
		Map<String, String> urlData = PMSNMEMParseUtil.getURLData(urlInput, "ui/pm/v2/viewmonitorconfig/p?", "&");
		// false is passed here. Only the create-instance request uses true.
		ArrayList<StResource> stResList = PMSNMEMParseUtil.getResList(urlData, false);
		setResourceList(stResList);
	}
	
	/**
	 * Instantiates a new jump to nmem monitor config query req.
	 *
	 * @param oMap the o map
	 */
	public JumpToNMEMMonitorConfigQueryReq(Map<String, String> oMap) {
		// The map constructor leaves urlInput null, so toString shows urlInput=null for requests
		// built this way.
		this.urlInput = null;
		ArrayList<StResource> stResList = PMSNMEMParseUtil.getResList(oMap, false);
		setResourceList(stResList);
	}

	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		return "JumpToNMEMMonitorConfigQueryReq(urlInput=" + urlInput + ")";
	}


}
