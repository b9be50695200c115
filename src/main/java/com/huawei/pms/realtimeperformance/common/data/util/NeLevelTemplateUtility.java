/*
 * Translates filter definitions received as ASN lists into AttributeFilterData objects for
 * template filtering. getAttributeFilterList walks the filter list and builds one
 * AttributeFilterData per entry. It copies the scalar fields itself and hands its three nested
 * lists to private helpers: combo name/value pairs, default values and operator type/value pairs.
 * Byte fields become Strings through PMSUtil.bytesConvertString and numeric fields are narrowed
 * with intValue. Output order matches input order, and the class keeps no state.
 */
package com.huawei.pms.realtimeperformance.common.data.util;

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

/**
 * Utility class to populate the attribute filter data from the ASN filter list.
 */
public final class NeLevelTemplateUtility {
    /**
     * To make constructor private as an Utility Class
     */
    private NeLevelTemplateUtility() {
    }

    /**
     * Populates the AttributeFilterLst from AsnAttributeFilterLst
     *
     * @param filterList
     *            vector of AsnAttributeFilter object
     * @return filterDataList vector of AttributeFilterData
     */
    public static List<AttributeFilterData> getAttributeFilterList(final AsnFilterLst filterList) {
        final int initialCapacity = 5;
        final List<AttributeFilterData> attributeFilterList = new ArrayList<AttributeFilterData>(initialCapacity);
        // A null filter list yields an empty, mutable list rather than an exception, so callers
        // can always iterate the result.
        if (filterList == null) {
            return attributeFilterList;
        }
        for (Object localAnalyzerfilter : filterList) {
            // Every element must be an AsnFilter; any other type throws ClassCastException.
            final AsnFilter asnAttrbuteFilterInfo = (AsnFilter) localAnalyzerfilter;
            AttributeFilterData attrFilter = new AttributeFilterData();
            // The combo helper tolerates a null enum list and then yields an empty list, so a
            // filter with no enumerated choices still gets a non-null combo list.
            attrFilter.setComboNameValueList(populateFilterComboNameValueList(asnAttrbuteFilterInfo.getFieldEnum()));
            List<FilterValue> defaultFilterValues = populateDefaultFieldValues(
                    asnAttrbuteFilterInfo.getDeffieldValues());
            attrFilter.setDefaultValueList(defaultFilterValues);
            // Key, name and tooltip text are all decoded from byte arrays; the tooltip comes from
            // the field description.
            attrFilter.setFieldKey(PMSUtil.bytesConvertString(asnAttrbuteFilterInfo.getFieldKey()));
            attrFilter.setFieldName(PMSUtil.bytesConvertString(asnAttrbuteFilterInfo.getFieldName()));
            // Operation style and field type are read without null checks, so both must be present
            // in every filter or intValue throws NullPointerException.
            attrFilter.setFieldOperStyle(asnAttrbuteFilterInfo.getFieldOperStyle().intValue());
            attrFilter.setFieldType(asnAttrbuteFilterInfo.getFieldType().intValue());
            // The operator helper, unlike the other two, does not check for null, so each filter
            // must carry an operator type list.
            attrFilter.setOperatorTypeValueList(populateOperatorTypeValueList(asnAttrbuteFilterInfo.getFieldOperType()));
            attrFilter.setToolTipInfo(PMSUtil.bytesConvertString(asnAttrbuteFilterInfo.getFieldDesc()));
            attributeFilterList.add(attrFilter);
        }
        return attributeFilterList;
    }

    /**
     * Populates operator value type list
     *
     * @param fieldOperTypeList
     *            AsnOperTypeValueLst list of AsnOperTypeValue objects
     * @return operator value type list
     */
    private static List<FilterOperatorTypeValue> populateOperatorTypeValueList(
            final AsnOperTypeValueLst fieldOperTypeList) {
        final int initialCapacity = 2;
        final List<FilterOperatorTypeValue> filterOperatorTypeValueList = new ArrayList<FilterOperatorTypeValue>(
                initialCapacity);
        // Each AsnOperValue becomes one FilterOperatorTypeValue holding its decoded name and
        // integer value; an empty list gives an empty result.
        for (Object operatorTypeVal : fieldOperTypeList) {
            final AsnOperValue asnOperTypeValue = (AsnOperValue) operatorTypeVal;
            final FilterOperatorTypeValue operatorTypeValue = new FilterOperatorTypeValue();
            operatorTypeValue.setOperatorName(PMSUtil.bytesConvertString(asnOperTypeValue.getName()));
            operatorTypeValue.setOperatorValue(asnOperTypeValue.getValue().intValue());
            filterOperatorTypeValueList.add(operatorTypeValue);
        }
        return filterOperatorTypeValueList;
    }

    /**
     * Populate default field values
     *
     * @param asnDeffieldValueList
     *            vector of AsnDefaultFilterValue objects
     * @return defaultFilterValueList vector of FilterValue objects
     */
    private static List<FilterValue> populateDefaultFieldValues(final AsnFilterValueLst asnDeffieldValueList) {
        final int initialCapacity = 2;
        final List<FilterValue> defaultFilterValueList = new ArrayList<FilterValue>(initialCapacity);
        // Null means no default values were sent and produces an empty list.
        if (asnDeffieldValueList != null) {
            for (Object defFieldValues : asnDeffieldValueList) {
                final AsnFilterValue asnFilterValue = (AsnFilterValue) defFieldValues;
                final FilterValue defaultFilterValue = new FilterValue();
                defaultFilterValue.setAttrValue(PMSUtil.bytesConvertString(asnFilterValue.getAttrValue()));
                // The operator value is required for each default value; its intValue is taken
                // without a null check.
                defaultFilterValue.setOperatorValue(asnFilterValue.getOperValue().intValue());
                defaultFilterValueList.add(defaultFilterValue);
            }
        }
        return defaultFilterValueList;
    }

    /**
     * Populates the combo Filter node details list from vector of
     * AsnNameValue objects
     *
     * @param fieldEnumList
     *            AsnNameValueLst is asn vector of AsnNameValue objects
     * @return filterComboNameValueList vector of FilterComboNameValue objects
     */
    private static List<FilterComboNameValue> populateFilterComboNameValueList(final AsnNameValueLst fieldEnumList) {
        final int initialCapacity = 2;
        final List<FilterComboNameValue> filterComboNameValueList = new ArrayList<FilterComboNameValue>(
                initialCapacity);
        // A null enumeration list means the field has no combo choices and yields an empty list.
        if (fieldEnumList != null) {
            for (Object filterNameValue : fieldEnumList) {
                final AsnNameValue asnNameValue = (AsnNameValue) filterNameValue;
                final FilterComboNameValue filterComboNameValue = new FilterComboNameValue();
                filterComboNameValue.setName(PMSUtil.bytesConvertString(asnNameValue.getName()));
                // Both name and value are decoded from bytes to Strings, so a combo entry keeps
                // its value as text rather than as a number.
                filterComboNameValue.setValue(PMSUtil.bytesConvertString(asnNameValue.getValue()));
                filterComboNameValueList.add(filterComboNameValue);
            }
        }
        return filterComboNameValueList;
    }
}
