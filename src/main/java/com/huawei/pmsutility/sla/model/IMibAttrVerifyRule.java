/*
 * A serializable rule that pairs a MIB table id with a rule string.
 */
package com.huawei.pmsutility.sla.model;

import java.io.Serializable;

public interface IMibAttrVerifyRule extends Serializable
{
	
	int getMibTableId();
	
	void setMibTableId(int tableId);
	
	String getRule();
	
	void setRule(String value);
}
