package com.huawei.pmsutility.dq.common;

import com.huawei.pmsutility.dq.model.IResourceConfig;

/**
 * Generic interface the resource gui is dependent on.<br>
 * - this interface is implemented by all resource selection panels to get
 * the configuration (user's selection)
 *
 */
public interface IResourceSelection{

	/**
	 * Icon paths of the select / deselect buttons.
	 */
	public static final String ADDONE = "pms/ic_select.gif";
	/**
	 * ADDALL, DELONE and DELALL use the same path form as ADDONE. As interface constants they are
	 * inherited by every implementing selection panel.
	 */
	public static final String ADDALL = "pms/ic_select_all.gif";
	public static final String DELONE = "pms/ic_deselect.gif";
	public static final String DELALL = "pms/ic_deselect_all.gif";

/**
 * to return resource configuration (currently selected resources)
 *
 * @return
 */

	public IResourceConfig getResourceConfig();

	 /**
	  * returns true if composite search option is selected.
	  * @return
	  */
	public boolean isCompositeResource();

 	/**
 	 * to return the active resource selection mode.
 	 * @return the search mode
 	 */
    public int getSearchMode();

    /**
     * Returns the ResourceConfig with the parentDevice references set to null.
     *
     * @return ResourceConfig with parent references set to null.
     */
    public IResourceConfig getResourceConfigWithoutParent();
}
