package com.huawei.pmsutility.sla;

import java.util.List;

/**
 * MIB attributes action management interface
 */
public interface IMibAttrListenerMgr {
	/**
	 * Add listener
	 * 
	 * @param oListener listener to add
	 */
	void addMibAttrListener(MibAttrListener oListener);

	/**
	 * get attribute action listeners
	 * 
	 * @param iMibAttr MIB attribute id
	 * @return listeners of the attribute
	 */
	List<MibAttrListener> getMibAttrListeners(int iMibAttr);

	/**
	 * Client side initial values reset
	 */
	void clear();

}
