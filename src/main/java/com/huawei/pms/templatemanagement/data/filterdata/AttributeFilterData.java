package com.huawei.pms.templatemanagement.data.filterdata;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Display form of one attribute filter. Its default values render as a single HTML string for
 * tooltips or labels. Each value is shown as an operator name followed by the value, and values
 * are joined by the localized OR word.
 */
public class AttributeFilterData implements Serializable
{
    /**
     * Long Type
     */
    private static final long serialVersionUID = -5299840197752742132L;

    /**
     * 50
     */
    private static final int INT_50 = 50;

    /*attribute related information*/
    /**
     * Variable 'fieldKey' 
     */
    private String fieldKey;
    
    /**
     * Variable 'fieldName' 
     */
    private String fieldName;
    
    /**
     * Variable 'fieldType' 
     */
    private int fieldType;
    
    /**
     * Variable 'fieldOperStyle' 
     */
    private int fieldOperStyle;
    
    /**
     * Variable 'operatorTypeValueList' 
     */
    private List<FilterOperatorTypeValue> operatorTypeValueList;
    
    /**
     * Variable 'toolTipInfo' 
     */
    private String toolTipInfo;
    
    /**
     * Variable 'comboNameValueList' 
     */
    private List<FilterComboNameValue> comboNameValueList;
    
    /**
     * Variable 'defaultValueList' 
     */
    private List<FilterValue> defaultValueList;
    
    @Override
    public String toString()
    {
        StringBuffer filterString = new StringBuffer();

        // Null or empty default values give an empty string, not an empty HTML block.
        if(!CollectionUtils.isEmpty(defaultValueList))
        {
            String orString = PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR");

            // The HTML wrapper lets a Swing component render the font tags; without it they would
            // show as literal text.
            filterString.append("<HTML>");
            List<FilterValue> selectedFilterValues = getDefaultValueList();
            int filterValueListSize = selectedFilterValues.size();
            int type = getFieldType();
            // The operator list must be non-null, because it is iterated for every value.
            List<FilterOperatorTypeValue> operatorValueList = getOperatorTypeValueList();

            int totalFilterStrLength = 0;

            for(int i = 0; i < filterValueListSize; i++)
            {
                FilterValue filterValue = selectedFilterValues.get(i);

                String displayFilterValue = null;

                // type 1 shows the raw value, other types look up the combo display name
                if(type == 1)
                {
                    // Type 1 shows the raw attrValue as is, with no lookup.
                    displayFilterValue = filterValue.getAttrValue();
                }
                else
                {
                    // The combo list must be non-null and attrValue must be non-null. An attrValue
                    // with no matching combo entry displays as an empty string.
                    displayFilterValue = getDisplayValue(getComboNameValueList(), filterValue.getAttrValue());
                }

                String operatroTypeDisply = getDisplayOperatorValue(filterValue, operatorValueList);
                filterString.append("<font color=\"4B0082\">").append(operatroTypeDisply).append(" </font>").append(displayFilterValue);

                // The OR separator goes only between values, so N values get N-1 separators.
                if(i != (filterValueListSize - 1))
                {
                    filterString.append("&nbsp &nbsp <font color=\"8B4513\">").append(orString).append("</font> &nbsp &nbsp");
                    // totalFilterStrLength stays 0 here, so this is the full length of the current
                    // value. A value longer than INT_50 characters pushes the next value onto a
                    // new line.
                    int currentFilterStrlenght = displayFilterValue.length() - totalFilterStrLength;
                    if(currentFilterStrlenght > INT_50)
                    {
                        filterString.append("<br>");
                    }
                }
            }

            filterString.append("</HTML>");
            return filterString.toString();
        }

        return "";
    }

    /**
     * This method is used to getDisplayOperatorValue
     * @param filterValue filterValue
     * @param operatorValueList operatorValueList
     * @return String
     */
    private String getDisplayOperatorValue(FilterValue filterValue, List<FilterOperatorTypeValue> operatorValueList)
    {
        String displayValue = "";

        for(FilterOperatorTypeValue operatorType : operatorValueList)
        {
            if(operatorType.getOperatorValue() == filterValue.getOperatorValue())
            {
                displayValue = operatorType.getOperatorName();
                break;
            }
        }

        return displayValue;
    }

    /**
     * This method is used to getDisplayValue
     * @param comboNameValueList comboNameValueList
     * @param comboValue comboValue
     * @return String
     */
    private String getDisplayValue(List<FilterComboNameValue> comboNameValueList, String comboValue)
    {
        String displayValue = "";

        for(FilterComboNameValue nameValuePair : comboNameValueList)
        {
            if(comboValue.equals(nameValuePair.getValue()))
            {
                displayValue = nameValuePair.getName();
                break;
            }
        }

        return displayValue;
    }

    /**
     * get fieldKey 
     *
     * @return fieldKey
     */
    public String getFieldKey()
    {
        return fieldKey;
    }
    
    /**
     * get fieldName 
     *
     * @return fieldName
     */
    public String getFieldName()
    {
        return fieldName;
    }
    
    /**
     * get fieldType 
     *
     * @return fieldType
     */
    public int getFieldType()
    {
        return fieldType;
    }
    
    /**
     * get fieldOperStyle 
     *
     * @return fieldOperStyle
     */
    public int getFieldOperStyle()
    {
        return fieldOperStyle;
    }
    
    /**
     * get operatorTypeValueList 
     *
     * @return operatorTypeValueList
     */
    public List<FilterOperatorTypeValue> getOperatorTypeValueList()
    {
        return operatorTypeValueList;
    }
    
    /**
     * get toolTipInfo 
     *
     * @return toolTipInfo
     */
    public String getToolTipInfo()
    {
        return toolTipInfo;
    }
    
    /**
     * get comboNameValueList 
     *
     * @return comboNameValueList
     */
    public List<FilterComboNameValue> getComboNameValueList()
    {
        return comboNameValueList;
    }    
    
    /**
     * get default value list 
     * 
     * @return defaultValueList
     */
    public List<FilterValue> getDefaultValueList()
    {
        return defaultValueList;
    }

    /**
     * set fieldKey 
     *
     * @param fieldKey
     *     fieldKey to set
     */
    public void setFieldKey(String fieldKey)
    {
        this.fieldKey = fieldKey;
    }
    
    /**
     * set fieldName 
     *
     * @param fieldName
     *     fieldName to set
     */
    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }
    
    /**
     * set fieldType 
     *
     * @param fieldType
     *     fieldType to set
     */
    public void setFieldType(int fieldType)
    {
        this.fieldType = fieldType;
    }
    
    /**
     * set fieldOperStyle 
     *
     * @param fieldOperStyle
     *     fieldOperStyle to set
     */
    public void setFieldOperStyle(int fieldOperStyle)
    {
        this.fieldOperStyle = fieldOperStyle;
    }
    
    /**
     * set operatorTypeValueList 
     *
     * @param operatorTypeValueList
     *     operatorTypeValueList to set
     */
    public void setOperatorTypeValueList(List<FilterOperatorTypeValue> operatorTypeValueList)
    {
        this.operatorTypeValueList = operatorTypeValueList;
    }
    
    /**
     * set toolTipInfo 
     *
     * @param toolTipInfo
     *     toolTipInfo to set
     */
    public void setToolTipInfo(String toolTipInfo)
    {
        this.toolTipInfo = toolTipInfo;
    }        

    /**
     * set comboNameValueList 
     *
     * @param comboNameValueList
     *     comboNameValueList to set
     */
    public void setComboNameValueList(List<FilterComboNameValue> comboNameValueList)
    {
        this.comboNameValueList = comboNameValueList;
    }
    
    /**
     * set default value list 
     *
     * @param defaultValueList
     *     the filter list
     */
    public void setDefaultValueList(List<FilterValue> defaultValueList)
    {
        this.defaultValueList = defaultValueList;
    }    
}
