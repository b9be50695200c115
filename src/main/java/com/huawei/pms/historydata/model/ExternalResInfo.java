/*
 * Carries two values about an external resource: a member flag that defaults to false and a
 * description string that is initialized, not null.
 */
package com.huawei.pms.historydata.model;

public class ExternalResInfo {

	public boolean isMemberRes() {
		return isMemberRes;
	}

	public void setMemberRes(boolean isMemberRes) {
		this.isMemberRes = isMemberRes;
	}

	public String getInterfaceDescription() {
		return sInterfaceDescription;
	}

	public void setInterfaceDescription(String sInterfaceDescription) {
		this.sInterfaceDescription = sInterfaceDescription;
	}

	private boolean isMemberRes;
	private String sInterfaceDescription = "";

}
