package com.huawei.pms.sla.datamodel;

/**
 * Registers and unregisters listeners for SLA parameter change events.
 */
public interface ISLAParamChangeManager 
{
	/**
	 * 
	 * @param oIParamChange
	 * <p>Add a Listener of the SLA Parameter change event
	 */
	void addSLAParamChangeListener(ISLAParamChangeListener oIParamChange);
	
	/**
	 * 
	 * @param oIParamChange
	 * <p>Remove a Listener
	 */
	void removeSLAParamChangeListerner(ISLAParamChangeListener oIParamChange);
}
