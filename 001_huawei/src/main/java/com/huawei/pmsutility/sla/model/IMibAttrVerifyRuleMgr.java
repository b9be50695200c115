package com.huawei.pmsutility.sla.model;

import java.io.Serializable;
import java.util.List;

public interface IMibAttrVerifyRuleMgr extends Serializable
{
	
	/**
	 * In MibAttrVerifyRuleMgr this counts distinct table ids, not individual rules.
	 */
	int getNumberOfRules();
	
	void addRule(IMibAttrVerifyRule oMibAttrVerifyRule);
	
	List<IMibAttrVerifyRule> getRules();
	
	void clear();
}
