package com.huawei.pmsutility.sla.model;

import java.io.Serializable;
import java.util.List;

public interface IMibAttrVerifyRuleMgr extends Serializable
{
	
	/**
	 * Returns the number of rules held, over all table ids.
	 */
	int getNumberOfRules();
	
	void addRule(IMibAttrVerifyRule oMibAttrVerifyRule);
	
	List<IMibAttrVerifyRule> getRules();
	
	void clear();
}
