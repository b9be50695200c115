/*
 * Holds a display mode paired with the panel that shows it; a plain holder with no logic, so both
 * fields stay null or zero until set.
 */
package com.huawei.pms.dataquery.datamodel;

import com.huawei.pms.dataquery.view.IPerfDataQueryDisplayPanelInterface;

public class PerfDisplayPanelSet {

	private int displayMode;

	private IPerfDataQueryDisplayPanelInterface displayPanel;

	public int getDisplayMode() {
		return displayMode;
	}

	public IPerfDataQueryDisplayPanelInterface getDisplayPanel() {
		return displayPanel;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public void setDisplayPanel(IPerfDataQueryDisplayPanelInterface displayPanel) {
		this.displayPanel = displayPanel;
	}

}
