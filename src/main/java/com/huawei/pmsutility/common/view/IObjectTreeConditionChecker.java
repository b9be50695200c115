/*
 * Decides whether an object-tree node matches a find condition. The factory picks one of four
 * checkers from the condition's case-sensitive and match-all flags. All four share
 * DefaultConditionChecker's walk over the condition map and differ only in how two strings are
 * compared. accept returns true only if every key in the map passes: a null value passes,
 * submapName is matched as a string on node types 0 and 1, and any other key is compared with the
 * node's property only on node type 2.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.u2000.component.tree.GeneralObjectTreeFindCondition;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public interface IObjectTreeConditionChecker
{
    static class ConditionCheckerFactory
    {
        static IObjectTreeConditionChecker createChecker(GeneralObjectTreeFindCondition oCondition)
        {
            // Both flags give exact equality after trimming, case-sensitive alone gives a
            // substring match, match-all alone gives equalsIgnoreCase, and neither gives a
            // lower-cased substring match.
            if (oCondition.isCaseSensitive && oCondition.isMatchALL)
            {
                return new MatchAllCaseSensitiveConditionChecker();
            }
            else if (oCondition.isCaseSensitive)
            {
                return new CaseSensitiveConditionChecker();
            }
            else if (oCondition.isMatchALL)
            {
                return new MatchAllConditionChecker();
            }
            else
            {
                return new DefaultConditionChecker();
            }
        }
    }
    
    static class DefaultConditionChecker implements IObjectTreeConditionChecker
    {
        @Override
        public boolean accept(GeneralObjectTreeNodeStruct oNodeValue, GeneralObjectTreeFindCondition oCondition)
        {
            // An empty condition map accepts every node; the first key that fails stops the loop
            // and returns false.
            Map<String, Object> cdt = oCondition.getConditions();
            Iterator<String> iter = cdt.keySet().iterator();
            while (iter.hasNext())
            {
                String key = iter.next();
                Object value = cdt.get(key);
                if (!checkCondition(oNodeValue, key, value))
                {
                    return false;
                }
            }
            return true;
        }
        
        private boolean checkCondition(GeneralObjectTreeNodeStruct oNodeValue, String key, Object condition)
        {
            // A null condition value places no constraint on its key.
            if (null == condition)
            {
                return true;
            }
            // A node that already has a value and is flagged as a find target passes every key
            // without its properties being read.
            if (null != oNodeValue.getValue() && oNodeValue.isFindTargetNode())
            {
                return true;
            }
            if ("submapName".equals(key))
            {
                return checkSubmapCondition(oNodeValue, condition);
            }
            // Ordinary keys are compared only on node type 2; a missing property or any other node
            // type fails the key.
            if (oNodeValue.getNodeType() == 2)
            {
                Object propertyValue = oNodeValue.get(key);
                if (propertyValue == null)
                {
                    return false;
                }
                return checkGeneralCondition(propertyValue, condition);
            }
            return false;
        }
        
        private boolean checkSubmapCondition(GeneralObjectTreeNodeStruct oNodeValue, Object condition)
        {
            Object propertyValue = oNodeValue.get("submapName");
            if (null == propertyValue)
            {
                // A node without a submapName property fails, whatever the condition.
                return false;
            }
            if (propertyValue instanceof String && condition instanceof String)
            {
                boolean isSuited = false;
                // Only node types 0 and 1 can pass the submap check; other types return false even
                // when the strings match. Non-string values on either side throw
                // IllegalArgumentException instead of returning false.
                if (oNodeValue.getNodeType() == 1
                    || oNodeValue.getNodeType() == 0)
                {
                    isSuited = checkStringCondition((String)propertyValue, (String)condition);
                }
                return isSuited;
            }
            throw new IllegalArgumentException("type error, key = submapName"
                + " propertyValue = " + propertyValue.getClass().toString() + " condition = "
                + condition.getClass().toString());
        }
        
        private boolean checkGeneralCondition(Object propertyValue, Object condition)
        {
            // Classes must match exactly, so an Integer 5 condition never matches a Long 5
            // property.
            if ((propertyValue.getClass() != condition.getClass()))
            {
                return false;
            }
            if (propertyValue instanceof String)
            {
                return checkStringCondition((String)propertyValue, (String)condition);
            }
            return propertyValue.equals(condition);
        }
        
        protected boolean checkStringCondition(String propertyValue, String condition)
        {
            // Lower-cased substring match in the default locale, with only the condition trimmed:
            // property "Router-A" and condition " router " pass because "router-a" contains
            // "router".
            return -1 != propertyValue.toLowerCase(Locale.getDefault()).indexOf(
                condition.trim().toLowerCase(Locale.getDefault()));
        }
    }
    
    static class CaseSensitiveConditionChecker extends DefaultConditionChecker
    {
        @Override
        protected boolean checkStringCondition(String propertyValue, String condition)
        {
            // Substring match with only the condition trimmed: "Router-A" matches "Rout" but not
            // "rout".
            return propertyValue.indexOf(condition.trim()) != -1;
        }
    }
    
    static class MatchAllConditionChecker extends DefaultConditionChecker
    {
        @Override
        protected boolean checkStringCondition(String propertyValue, String condition)
        {
            // Both sides are trimmed and must be equal ignoring case: " Router " matches "router",
            // but "Router-A" does not.
            return propertyValue.trim().equalsIgnoreCase(condition.trim());
        }
    }
    
    static class MatchAllCaseSensitiveConditionChecker extends DefaultConditionChecker
    {
        @Override
        protected boolean checkStringCondition(String propertyValue, String condition)
        {
            // Both sides are trimmed and compared exactly, so "Router" does not match "router".
            return propertyValue.trim().equals(condition.trim());
        }
    }
    
    public boolean accept(GeneralObjectTreeNodeStruct oNodeValue, GeneralObjectTreeFindCondition oCondition);
}
