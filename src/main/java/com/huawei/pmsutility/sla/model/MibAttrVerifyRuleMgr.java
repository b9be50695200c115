/*
 * Stores verification rules per MIB table id in one shared manager from getInstance. addRule files
 * a rule in its table's list, getRules() flattens all the lists, and getNumberOfRules counts that
 * flattened list. clear empties the table and drops the shared instance, so the next getInstance
 * builds a fresh one.
 */
package com.huawei.pmsutility.sla.model;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class MibAttrVerifyRuleMgr implements IMibAttrVerifyRuleMgr
{
	
    private static final long serialVersionUID = -8922813526989072445L;
    
    private static MibAttrVerifyRuleMgr oMibAttrVerifyRuleMgr = null;
	
	/**
	 * Maps a table id to its rules in insertion order; duplicates are kept because lists are used.
	 */
	private final Hashtable<Integer, List<IMibAttrVerifyRule>> oMIBRuleTable = new Hashtable<Integer, List<IMibAttrVerifyRule>>(10);
	
    private MibAttrVerifyRuleMgr()
    {
        
    }
	
	public static MibAttrVerifyRuleMgr getInstance()
    {
        if(null == oMibAttrVerifyRuleMgr)
        {
            oMibAttrVerifyRuleMgr = new MibAttrVerifyRuleMgr();
        }
    
        return oMibAttrVerifyRuleMgr;
    }
	
	private static void setNull()
    {
        oMibAttrVerifyRuleMgr = null;
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addRule(IMibAttrVerifyRule oMibAttrVerifyRule)
    {
        // getRules(int) returns null for an id not seen before, which triggers list creation.
        List<IMibAttrVerifyRule> oRuleLst = getRules(oMibAttrVerifyRule.getMibTableId());
        if(null == oRuleLst)
        {
            oRuleLst = new ArrayList<IMibAttrVerifyRule>(10);
            oMIBRuleTable.put(oMibAttrVerifyRule.getMibTableId(), oRuleLst);
        }
        oRuleLst.add(oMibAttrVerifyRule);
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getNumberOfRules()
    {
        // Builds the combined list just to count it, so the cost grows with the number of rules.
        return getRules().size();
    }
     
	/**
	 * Returns the stored list itself, or null when the id has no rules.
	 */
	public List<IMibAttrVerifyRule> getRules(int iMIBTableID)
	{
		return oMIBRuleTable.get(Integer.valueOf(iMIBTableID));
	}
     
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IMibAttrVerifyRule> getRules()
    {
        List<IMibAttrVerifyRule> oList = new ArrayList<IMibAttrVerifyRule>(10);
        
        Set<Integer> keySet = oMIBRuleTable.keySet();
        
        // Hashtable key order is not fixed, so the order of rules across tables may vary; within
        // one table it is insertion order.
        for(Integer element : keySet)
        {
            List<IMibAttrVerifyRule> oTempList = getRules(element);
            oList.addAll(oTempList);
        }
        return oList;
    }
        
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear()
    {
    	if(null != oMIBRuleTable)
    	{
    		oMIBRuleTable.clear();
    	}
    	
    	// After this, a caller still holding the old manager works on an instance that getInstance
    	// no longer returns.
    	setNull();
    }
     
}
