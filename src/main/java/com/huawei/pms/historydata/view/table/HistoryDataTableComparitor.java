/*
 * Orders table rows, each a Vector, by the value in one column, for sorting the table model.
 * String cells are compared as dates when both parse, and otherwise as lower-cased text through a
 * Collator. PerformanceValue cells are compared as numbers unless either one holds NA, "--" or an
 * empty string, in which case their text is collated. The ascending flag reverses each result.
 */
package com.huawei.pms.historydata.view.table;

import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Vector;

/**
 * <p>Title: History Data Query </p>
 * <p>Description: History table comparitor </p>
 */
@SuppressWarnings("serial")
public class HistoryDataTableComparitor implements Comparator<Object>, Serializable 
{
    /**
     * the serial Verion UID
     */
    private static final long serialVersionUID = -7438890827599330333L;
    
    /**
     * Index into each row Vector of the column being sorted.
     */
    protected int iColumnIndex;

    protected boolean bIsAscending;

    /**
     *构造方法
     *
     * @param iColIndex iColIndex
     * @param iAscending iAscending
     */
    public HistoryDataTableComparitor(int iColIndex, boolean iAscending)
    {
        this.iColumnIndex = iColIndex;
        this.bIsAscending = iAscending;
    }
    
    /**
     * 
     * 功能描述: compare(first,second)
     * 实现逻辑描述
     * 
     * @param oFirstObject 值1
     * @param oSecondObject 值2
     * @return  整型
     */
    public int compare(Object oFirstObject, Object oSecondObject) 
    {
        // If either row is null, the pair counts as equal.
        if (null != oFirstObject && null != oSecondObject)
        {
            Object oFirstValue = ((Vector<?>) oFirstObject).get(this.iColumnIndex);
            Object oSecondValue = ((Vector<?>) oSecondObject).get(this.iColumnIndex);
            // 2个值均为字符串类型
            if (oFirstValue instanceof String && oSecondValue instanceof String) 
            {
                int iReturnValue = 0;
                iReturnValue = compareString(oFirstValue, oSecondValue);
                return iReturnValue;
            }
            
            // 2个值均为PerformanceValue对象
            if (oFirstValue instanceof PerformanceValue && oSecondValue instanceof PerformanceValue)
            {
                // 将2个对象实例化
                PerformanceValue oValue1 = (PerformanceValue) oFirstValue;
                PerformanceValue oValue2 = (PerformanceValue) oSecondValue;
                //若任一指标值为NA、--或空，按字符串比较
                if (oValue1.getStrPerfValue().equals("NA") 
                        || oValue1.getStrPerfValue().equals("--")
                        || oValue2.getStrPerfValue().equals("NA") 
                        || oValue2.getStrPerfValue().equals("--")
                        || oValue1.getStrPerfValue().isEmpty() 
                        || oValue2.getStrPerfValue().isEmpty())
                {
                    // 获取指标的字符串
                    String value1 = oValue1.getStrPerfValue();
                    String value2 = oValue2.getStrPerfValue();
                    
                    // 对value1 和value2进行大小的比较
                    int compareTo = Collator.getInstance().compare(value1, value2);
                    // Ascending keeps the collator's natural order of the two strings; descending
                    // swaps the arguments.
                    if (!bIsAscending)
                    {
                        // 对value1 和value2进行大小的比较
                        compareTo = Collator.getInstance().compare(value2, value1);
                    }
                    return compareTo;
                }
                
                /*  实例化value1 和value2   */
                Double s1 = Double.parseDouble(oValue1.getRealValue());
                // Both real values must parse as doubles; text that is not a number makes
                // parseDouble throw NumberFormatException.
                Double s2 = Double.parseDouble(oValue2.getRealValue());
                
                // 对value1 和value2 进行大小的比较
                int result = s2.compareTo(s1);
                // With the ascending flag set, the result stays s2.compareTo(s1): for 5 and 7 that
                // gives 1, so the row holding 7 sorts before the row holding 5. Clearing the flag
                // gives the opposite order.
                if(!bIsAscending)
                {
                    // 对value1 和value2 进行大小的比较
                    result = s1.compareTo(s2);
                }
                return result ;
                
            }
            // Mixed or other value types (a granularity, a missing value) are compared by their
            // text, so that compare(b,a) is the opposite of compare(a,b).
            return compareString(String.valueOf(oFirstValue), String.valueOf(oSecondValue));
        }
        else
        {
            return 0;
        }
    }
    /**
     * 比较oFirstValue和oSecondValue
     * @param oFirstValue 值1
     * @param oSecondValue 值2
     * @return 整型值
     */
    private int compareString(Object oFirstValue, Object oSecondValue)
    {
        int iReturnValue = 0;
        // 用格式化的方式将时间转为long型值
        Long oFirstValueTime = HistoryDataTimeUtil.stringDateToLong((String) oFirstValue);
        // The date order is used only when neither value equals
        // HistoryDataTimeUtil.DATE_PARSE_FALIED after conversion; otherwise both values are
        // collated as lower-cased text in the resource locale.
        Long oSecondValueTime =HistoryDataTimeUtil.stringDateToLong((String) oSecondValue);
        
        // 如果两个值均能解析为时间
        if (HistoryDataTimeUtil.DATE_PARSE_FALIED.longValue() != oFirstValueTime.longValue()
                && HistoryDataTimeUtil.DATE_PARSE_FALIED.longValue() != oSecondValueTime.longValue())
        {
            // Comparing second against first puts later times before earlier ones when ascending.
            iReturnValue = oSecondValueTime.compareTo(oFirstValueTime);
            
        }
        else
        {
            // 用Collator按小写字符串比较
            iReturnValue = Collator.getInstance().compare(
                    ((String) oSecondValue).toLowerCase(ResourceMng.getInstance().getLocale()), 
                    oFirstValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
        }
        // The text branch also compares second against first: for "b" against "a", the collator
        // gives a negative result, so "b" sorts first when ascending. The flag is applied once
        // here, after either comparison.
        iReturnValue = bIsAscending ? iReturnValue : iReturnValue * -1;
        return iReturnValue; 
    }
}
