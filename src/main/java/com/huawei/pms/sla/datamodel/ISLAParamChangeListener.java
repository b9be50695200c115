package com.huawei.pms.sla.datamodel;

/**
 * 
 * <p>This is the listener interface for the SLA Parameter change event on UI
 *
 */
public interface ISLAParamChangeListener 
{
	/**
	 * Called once for each change event the manager sends out.
	 */
	void notifyEvent(SLAParamChangeEvent oEvent);
}
