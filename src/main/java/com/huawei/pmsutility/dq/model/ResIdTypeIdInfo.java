package com.huawei.pmsutility.dq.model;

public class ResIdTypeIdInfo {

	private int iResTypeId;
	private String strResId;

	public ResIdTypeIdInfo() {
		// -1 marks an unset resource type id
		iResTypeId = -1;
		// Starts empty rather than null, so the getter returns null only after setStrResId(null).
		strResId = "";
	}

	/**
	 * @return the iResTypeId
	 */
	public int getIResTypeId() {
		return iResTypeId;
	}

	/**
	 * @param iResTypeId
	 *            the iResTypeId to set
	 */
	public void setIResTypeId(int iResTypeId) {
		this.iResTypeId = iResTypeId;
	}

	/**
	 * @return the strResId
	 */
	public String getStrResId() {
		return strResId;
	}

	/**
	 * @param strResId
	 *            the strResId to set
	 */
	public void setStrResId(String strResId) {
		this.strResId = strResId;
	}
}
