package com.huawei.pms.historydata.model;

import com.huawei.pms.templatemanagement.data.ThresholdInfo;

/**
 * This class contains information for threshold KPI. 
 */
public class ResourceThresholdData 
{
	private ThresholdInfo[] tcaDetails;
	
	
	/**
	 * Getter for attribute tcaDetails
	 * 
	 * @return the tcaDetails
	 */
	public ThresholdInfo[] getTcaDetails() {
		// Returns a copy, and an empty array when unset, so callers never get null or the internal
		// array.
		return tcaDetails == null ? new ThresholdInfo[0] : tcaDetails.clone();
	}

	/**
	 * Setter for attribute tcaDetails
	 * 
	 * @param tcaDetails
	 *            the tcaDetails to set
	 */
	public void setTcaDetails(ThresholdInfo[] tcaDetails) {
		// The argument must not be null. The copy is shallow, so the elements stay shared with the
		// caller.
		this.tcaDetails = tcaDetails.clone();
	}
	
	private int indiGrpId;
	
	private int indiID;

	public int getIndiGrpId() {
		return indiGrpId;
	}

	/**
	 * @param indiGrpId - IndiGrpId to be assigned to Resource Threshold Data
	 */
	public void setIndiGrpId(int indiGrpId) {
		this.indiGrpId = indiGrpId;
	}

	public int getIndiID() {
		return indiID;
	}

	/**
	 * @param indiID - IndiId to be assigned to Resource Threshold Data
	 */
	public void setIndiID(int indiID) {
		this.indiID = indiID;
	}
}
