/*
 * Holds two static boolean flags, each with a getter and setter, plus a lookup that finds an
 * extended attribute by key in a set. Both flags start false and are shared by every caller in the
 * JVM, so each read returns whatever the last setter call stored. The lookup compares keys with a
 * locale-sensitive Collator and returns the first match the set's iterator yields.
 */
package com.huawei.pmsutility.customperiod;

import com.huawei.pms.monitorconfiguration.common.IExtAttrParam;

import java.text.Collator;
import java.util.Iterator;
import java.util.Set;

public class GranularityUtil
{
    /**
     * Stays false until setRtpNumberUpperLimit is called.
     */
    private static boolean isRtpNumberUpperLimit = false;
    
    private static boolean operationByPerferSetOkBtn = false;
    
    /**
     * 是否超过规定的每个对象能显示的RTP的数量
     * 
     * @return
     */
    public static boolean isRtpNumberUpperLimit()
    {
        return isRtpNumberUpperLimit;
    }
    
    /**
     * 设置是超过规定的每个对象能显示的RTP的数量
     * 
     * @param isRtpNumberUpperLimit
     */
    public static void setRtpNumberUpperLimit(boolean isRtpNumberUpperLimit)
    {
        GranularityUtil.isRtpNumberUpperLimit = isRtpNumberUpperLimit;
    }
    
    /**
     * 是否通过属性设置的确定来改变粒度参数的跟踪项
     * 
     * @return
     */
    public static boolean isOperationByPerferSetOkBtn()
    {
        return operationByPerferSetOkBtn;
    }
    
    /**
     * 设置是否通过属性设置的确定来改变粒度参数的跟踪项
     * 
     * @param isoperationByPerferSetOkBtn
     */
    public static void setOperationByPerferSetOkBtn(boolean isoperationByPerferSetOkBtn)
    {
        operationByPerferSetOkBtn = isoperationByPerferSetOkBtn;
    }
    
    /**
     * 获取扩展属性值
     * 
     * @param resExtAttriParamSet
     * @param attributeKey
     * @return
     */
    public static IExtAttrParam getExtAttribute(Set<IExtAttrParam> resExtAttriParamSet, String attributeKey)
    {
        // The result stays null when the key is null or when no entry matches. A null set with a
        // non-null key throws NullPointerException at iterator().
        IExtAttrParam stExtAttrParam = null;
        IExtAttrParam tempStExtAttrParam = null;
        
        if (null != attributeKey)
        {
            // Collator equality follows the default locale's rules, so keys that differ only in
            // ways that collator ignores still match.
            Collator collator = Collator.getInstance();
            
            Iterator<IExtAttrParam> iterator = resExtAttriParamSet.iterator();
            while (iterator.hasNext())
            {
                tempStExtAttrParam = iterator.next();
                // The loop stops at the first match, so if several keys compare equal, the set's
                // iteration order decides which entry is returned.
                if (collator.equals(tempStExtAttrParam.getAttrKey(), attributeKey))
                {
                    stExtAttrParam = tempStExtAttrParam;
                    break;
                }
            }
        }
        
        return stExtAttrParam;
    }
}
