/*
 * Converts ASN filter structures into the view's filter data objects, producing one
 * AttributeFilterData per AsnFilter. getAttributeFilterList walks the incoming list in order. For
 * each entry it calls three private helpers, which build the combo name/value list, the default
 * filter values and the operator types. Byte-array fields become strings through
 * PMSUtil.bytesConvertString. The class holds no state, and every method builds and returns a
 * fresh list.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterOperatorTypeValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterValue;
import com.huawei.pmsutility.common.asngen.common.AsnFilter;
import com.huawei.pmsutility.common.asngen.common.AsnFilterLst;
import com.huawei.pmsutility.common.asngen.common.AsnFilterValue;
import com.huawei.pmsutility.common.asngen.common.AsnFilterValueLst;
import com.huawei.pmsutility.common.asngen.common.AsnNameValue;
import com.huawei.pmsutility.common.asngen.common.AsnNameValueLst;
import com.huawei.pmsutility.common.asngen.common.AsnOperTypeValueLst;
import com.huawei.pmsutility.common.asngen.common.AsnOperValue;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.List;

public class NELevelTemplateUtility
{
    

    /**
     * Returns an empty list when filterList is null. Otherwise the result has exactly
     * filterList.size() entries, in the same order. The capacity 5 is only an initial size hint
     * and does not limit the count.
     */
    public static List<AttributeFilterData> getAttributeFilterList(AsnFilterLst filterList)
    {
        List<AttributeFilterData> attributeFilterList = new ArrayList<AttributeFilterData>(5);
        if(null!=filterList)
        {
            int attrFilterListSize = filterList.size();
            for(int i = 0; i < attrFilterListSize; ++i)
            {
                AsnFilter asnAttrbuteFilterInfo = filterList.get(i);
                AttributeFilterData attrFilter = new AttributeFilterData();
                // Enum entries feed the combo choices. A null enum list yields an empty combo list
                // rather than null.
                attrFilter.setComboNameValueList(populateFilterComboNameValueList(asnAttrbuteFilterInfo.getFieldEnum()));
                List<FilterValue> defaultFilterValues = populateDefaultFieldValues(asnAttrbuteFilterInfo.getDeffieldValues());
                attrFilter.setDefaultValueList(defaultFilterValues);
                attrFilter.setFieldKey(PMSUtil.bytesConvertString(asnAttrbuteFilterInfo.getFieldKey()));
                attrFilter.setFieldName(PMSUtil.bytesConvertString(asnAttrbuteFilterInfo.getFieldName()));
                // Style and type arrive as numeric wrappers and are stored as plain ints via
                // intValue().
                attrFilter.setFieldOperStyle(asnAttrbuteFilterInfo.getFieldOperStyle().intValue());
                attrFilter.setFieldType(asnAttrbuteFilterInfo.getFieldType().intValue());
                attrFilter.setOperatorTypeValueList(populateOperatorTypeValueList(asnAttrbuteFilterInfo.getFieldOperType()));
                // The field description, not the field name, becomes the tooltip text.
                attrFilter.setToolTipInfo(PMSUtil.bytesConvertString(asnAttrbuteFilterInfo.getFieldDesc()));
                attributeFilterList.add(attrFilter);
            }
        }
        return attributeFilterList;
    }

    /**
     * Maps each operator entry to a name string and an int value, keeping order. fieldOperTypeList
     * must not be null, since size() is called on it without a check.
     */
    private static List<FilterOperatorTypeValue> populateOperatorTypeValueList(AsnOperTypeValueLst fieldOperTypeList)
    {
        List<FilterOperatorTypeValue> filterOperatorTypeValueList = new ArrayList<FilterOperatorTypeValue>(2);
        int operatorTypeListSize = fieldOperTypeList.size();
        for(int i = 0; i < operatorTypeListSize; ++i)
        {
            AsnOperValue asnOperTypeValue = fieldOperTypeList.get(i);
            FilterOperatorTypeValue operatorTypeValue = new FilterOperatorTypeValue();
            operatorTypeValue.setOperatorName(PMSUtil.bytesConvertString(asnOperTypeValue.getName()));
            operatorTypeValue.setOperatorValue(asnOperTypeValue.getValue().intValue());
            filterOperatorTypeValueList.add(operatorTypeValue);
        }
        return filterOperatorTypeValueList;
    }

    /**
     * Each default value keeps its attribute text and operator code. A null list yields an empty
     * ArrayList rather than null.
     */
    private static List<FilterValue> populateDefaultFieldValues(AsnFilterValueLst asnDeffieldValueList)
    {
        List<FilterValue> defaultFilterValueList = new ArrayList<FilterValue>(2);
        if (asnDeffieldValueList != null)
        {
            int defaultFieldListSize = asnDeffieldValueList.size();
            for(int i=0; i < defaultFieldListSize; ++i)
            {
                AsnFilterValue asnFilterValue = asnDeffieldValueList.get(i);
                FilterValue defaultFilterValue = new FilterValue();
                defaultFilterValue.setAttrValue(PMSUtil.bytesConvertString(asnFilterValue.getAttrValue()));
                defaultFilterValue.setOperatorValue(asnFilterValue.getOperValue().intValue());
                defaultFilterValueList.add(defaultFilterValue);
            }
        }
        return defaultFilterValueList;
    }

    /**
     * Both the display name and the value of each enum entry are converted to strings. The
     * capacity 2 is only a sizing hint.
     */
    private static List<FilterComboNameValue> populateFilterComboNameValueList(AsnNameValueLst fieldEnumList)
    {
        List<FilterComboNameValue> filterComboNameValueList = new ArrayList<FilterComboNameValue>(2);
        if(fieldEnumList != null)
        {
            int comboEntriesListSize = fieldEnumList.size();
            for(int i = 0; i < comboEntriesListSize; ++i)
            {
                AsnNameValue asnNameValue = fieldEnumList.get(i);
                FilterComboNameValue  filterComboNameValue = new FilterComboNameValue();
                filterComboNameValue.setName(PMSUtil.bytesConvertString(asnNameValue.getName()));
                filterComboNameValue.setValue(PMSUtil.bytesConvertString(asnNameValue.getValue()));
                filterComboNameValueList.add(filterComboNameValue);
            }
        }
        return filterComboNameValueList;
    }
}
