package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * The Class JumpToNMEMDataQueryReqExt extends JumpToDataQueryReq and is used to create
 * the objects for the History data Query like creating POJO classes which will be populated
 * with data that will be sent to SC performance Management for jump.
 * </p>
 */
public class JumpToNMEMDataQueryReqExt extends JumpToDataQueryReq{

	/**
	 * The url input is provided by the caller either from Urlinput constructor or map constructor.
	 */
	private final String urlInput;
	
	/**
	 * Instantiates a new jump to nmem data query req ext.
	 *
	 * @param urlInput the url input
	 */
	public JumpToNMEMDataQueryReqExt(String urlInput) {
		// urlInput is set first, because the parse below reads the field rather than the
		// parameter.
		this.urlInput = urlInput;
		covertInputToJumpObject();
	}
	
	/**
	 * The API covertInputToJumpObject used to reads the input data with respect to &.
	 */
	private void covertInputToJumpObject() {
		// The prefix must be the history-performance path. Parameters are split on "&".
		Map<String, String> urlData = PMSNMEMParseUtil.getURLData(urlInput, "ui/pm/v2/historyperf/p?", "&");
		// false is passed here, unlike create-instance, which passes true.
		ArrayList<StResource> stResList = PMSNMEMParseUtil.getResList(urlData, false);
		setResourceList(stResList);
	}
	
	/**
	 * Instantiates a new jump to nmem data query req ext.
	 *
	 * @param oMap the o map
	 */
	public JumpToNMEMDataQueryReqExt(Map<String, String> oMap) {
		// This path builds the resource list straight from the map. urlInput stays null and shows
		// as null in toString.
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
		return "JumpToNMEMDataQueryReqExt(urlInput=" + urlInput + ")";
	}
}
