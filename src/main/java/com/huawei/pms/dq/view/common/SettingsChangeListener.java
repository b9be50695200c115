package com.huawei.pms.dq.view.common;

/**
 * Panels register a listener here and are told through the notify methods when indicators,
 * granularity or time range change.
 */
public interface SettingsChangeListener {

	/**
	 * Function to register the settings change listener to the panels
	 * (GraphTabPanel and TablePanel), when created.
	 * 
	 * @param settingsChangeListener
	 */
	public void registerForSettingsChange(
			final SettingsChangeListener settingsChangeListener);
	
	/**
	 * Function to notify the listeners of an Indicator change.
	 */
	public void notifyIndicatorChange();
	
	/**
	 * Function to notify the listeners of an Granularity change.
	 */
	public void notifyGranularityChange();
	
	/**
	 * Function to notify the listeners of an Time Range change.
	 */
	public void notifyTimeChange();
	

}
