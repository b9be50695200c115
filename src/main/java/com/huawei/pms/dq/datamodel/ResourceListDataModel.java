package com.huawei.pms.dq.datamodel;

import com.huawei.pmsutility.dq.model.IResourceInfo;

import lombok.EqualsAndHashCode;

/**
 * Equality and hash use only resourceInfo, so the selection flag never affects set or map lookups;
 * don't change resourceInfo while the object is stored in one.
 */
@EqualsAndHashCode(of = "resourceInfo")
public class ResourceListDataModel {

	private boolean ifSelected;
	private IResourceInfo resourceInfo;

	/**
	 * @return the ifSelected
	 */
	public final boolean isSelected() {
		return ifSelected;
	}

	/**
	 * @param isSelected
	 *            the isSelected to set
	 */
	public final void setSelected(final boolean isSelected) {
		ifSelected = isSelected;
	}

	/**
	 * @return the resourceInfo
	 */
	public final IResourceInfo getResourceInfo() {
		return resourceInfo;
	}

	/**
	 * @param resourceInfo
	 *            the resourceInfo to set
	 */
	public final void setResourceInfo(final IResourceInfo resourceInfo) {
		this.resourceInfo = resourceInfo;
	}
}
