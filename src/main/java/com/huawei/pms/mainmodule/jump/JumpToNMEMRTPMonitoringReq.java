package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * The Class JumpToNMEMRTPMonitoringReq extends JumpToPMSRTPMonitoringReq and is used to create
 * the objects for the real-time monitoring like creating POJO classes which will be populated
 * with data that will be sent to SC performance Management for jump.
 * </p>
 */
public class JumpToNMEMRTPMonitoringReq extends JumpToPMSRTPMonitoringReq {
	
	/**
	 * The url input is provided eitherwise from Urlinput constructor or map constructor.
	 */
	private final String urlInput;
	
	/**
	 * Instantiates a new jump to nmem rtp monitoring req.
	 *
	 * @param urlInput the url input
	 */
	public JumpToNMEMRTPMonitoringReq(String urlInput) {
		// urlInput is set before parsing because covertInputToJumpObject reads the field, not the
		// argument.
		this.urlInput = urlInput;
		covertInputToJumpObject();
	}
	
	/**
	 * The API covertInputToJumpObject used to reads the input data with respect to &.
	 */
	private void covertInputToJumpObject() {
		// The prefix is the real-time performance path. Parameters are split on "&".
		Map<String, String> urlData = PMSNMEMParseUtil.getURLData(urlInput, "ui/pm/v2/realtimeperf/p?", "&");
		// false is passed here, the same as for the history and view requests. Only
		// create-instance passes true.
		ArrayList<StResource> stResList = PMSNMEMParseUtil.getResList(urlData, false);
		setResourceList(stResList);
	}
	
	/**
	 * Instantiates a new jump to nmem rtp monitoring req.
	 *
	 * @param oMap the o map
	 */
	public JumpToNMEMRTPMonitoringReq(Map<String, String> oMap) {
		// No URL is parsed here. urlInput is null, and toString prints it as null.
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
		return "JumpToNMEMRTPMonitoringReq(urlInput=" + urlInput + ")";
	}


}
