/*
 * Holds one filter condition: an operator, a value, lists of operator-type and combo name-value
 * entries, a field name and a field type. Lombok generates setters for all fields and getters for
 * all but fieldName; equals and hashCode use only the operator and value, so conditions differing
 * elsewhere compare equal.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterOperatorTypeValue;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Setter
@EqualsAndHashCode(of = {"equalityOprator", "value"})
public class FilterCondition implements Serializable  {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -9189898591021375688L;
    /**
     * Equality operator. =,!= etc.
     */
    @Getter
    private MultiFilterOperator equalityOprator;
    /**
     * Value for the condition.
     */
    @Getter
    private Object value;

    @Getter
    private List<FilterOperatorTypeValue> operatorTypeValueList;

    @Getter
    private List<FilterComboNameValue> comboNameValueList;

    private String fieldName;

    /**
     * Is this filter condition is based on the native or calculated fields.
     */
    @Getter
    private int fieldType;
}
