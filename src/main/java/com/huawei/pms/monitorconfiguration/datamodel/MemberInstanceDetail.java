/*
 * Plain holder for one member instance: its ID, the resource name, ID and type, monitor and trend
 * status codes, the instance name and a list of extended attributes. Jackson maps each property by
 * its bean name, except the resource ID.
 */
package com.huawei.pms.monitorconfiguration.datamodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;

import java.util.List;

/**
 * This Class holds member instance details.
 */
public class MemberInstanceDetail {

	private int memberInstanceID;

	private String resName;

	/**
	 * Bound to the JSON key resID rather than resId; the setter carries the same annotation, and
	 * Jackson also applies it when writing through getResId.
	 */
	@JsonProperty("resID")
	private String resId;

	private int resTypeId;

	private int monitorStatus;

	private int trendStatus;

	private String instanceName;

	private List<StExtAttrParam> extAttrLst;

	public int getMemberInstanceID() {
		return memberInstanceID;
	}

	public String getResName() {
		return resName;
	}

	public String getResId() {
		return resId;
	}

	public int getResTypeId() {
		return resTypeId;
	}

	public int getMonitorStatus() {
		return monitorStatus;
	}

	public int getTrendStatus() {
		return trendStatus;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public List<StExtAttrParam> getExtAttrLst() {
		return extAttrLst;
	}

	/**
	 * @param memberInstanceID
	 */
	public void setMemberInstanceID(final int memberInstanceID) {
		this.memberInstanceID = memberInstanceID;
	}

	/**
	 * @param resName
	 */
	public void setResName(final String resName) {
		this.resName = resName;
	}

	/**
	 * @param resId
	 */
	@JsonProperty("resID")
	public void setResId(final String resId) {
		this.resId = resId;
	}

	/**
	 * @param resTypeId
	 */
	public void setResTypeId(final int resTypeId) {
		this.resTypeId = resTypeId;
	}

	/**
	 * @param monitorStatus
	 */
	public void setMonitorStatus(final int monitorStatus) {
		this.monitorStatus = monitorStatus;
	}

	/**
	 * @param trendStatus
	 */
	public void setTrendStatus(final int trendStatus) {
		this.trendStatus = trendStatus;
	}

	/**
	 * @param instanceName
	 */
	public void setInstanceName(final String instanceName) {
		this.instanceName = instanceName;
	}

	/**
	 * @param extAttrLst
	 */
	public void setExtAttrLst(final List<StExtAttrParam> extAttrLst) {
		// Stores the caller's list itself, so later changes to that list show through
		// getExtAttrLst.
		this.extAttrLst = extAttrLst;
	}

}
