package com.huawei.ncepms.common.service.inventory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * Filter instance creator.
 *
 */
public final class SelectFilter {

    /**
     * Json processor.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * These strings are sent as the "operator" value exactly as written, spaces included.
     */
    private static final String OPERATE_EQUAL = "equal";

    private static final String OPERATE_NOT_EQUAL = "not equal";

    private static final String OPERATE_CONTAIN = "contain";

    private static final String OPERATE_NOT_CONTAIN = "not contain";

    private static final String OPERATE_BEGIN_WITH = "begin with";

    private static final String OPERATE_END_WITH = "end with";

    private static final String OPERATE_IS_NULL = "is null";

    private static final String OPERATE_NOT_NULL = "not null";

    private static final String OPERATE_LESS_THAN = "less than";

    private static final String OPERATE_GREATER_THAN = "greater than";

    private static final String OPERATE_IN = "in";

    private static final String OPERATE_NOT_IN = "not in";

    /**
     * Holds the filter state until build converts it to JSON. Each filter is built from its own
     * PropertyFilter instance.
     */
    private final PropertyFilter node;

    private SelectFilter(String name, Object values, String operator) {
        node = new PropertyFilter();
        node.setName(name);
        node.setValue(values);
        node.setOperator(operator);
    }

    /**
     * Create a filter with equal property value.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter equal(String name, String value) {
        // value is not checked. A null value is dropped from the JSON because of NON_NULL on
        // PropertyFilter.
        return new SelectFilter(name, value, OPERATE_EQUAL);
    }

    /**
     * Create a filter with unequal property value.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter notEqual(String name, String value) {
        return new SelectFilter(name, value, OPERATE_NOT_EQUAL);
    }

    /**
     * Create a filter that includes property value.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter contain(String name, String value) {
        return new SelectFilter(name, value, OPERATE_CONTAIN);
    }

    /**
     * Create a filter that does not include property value.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter notContain(String name, String value) {
        return new SelectFilter(name, value, OPERATE_NOT_CONTAIN);
    }

    /**
     * Create a filter that property value begin with the input.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter beginWith(String name, String value) {
        return new SelectFilter(name, value, OPERATE_BEGIN_WITH);
    }

    /**
     * Create a filter that property value end with the input.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter endWith(String name, String value) {
        return new SelectFilter(name, value, OPERATE_END_WITH);
    }

    /**
     * Create a filter whose attribute value is null.
     *
     * @param name property name
     * @return SelectFilter
     */
    public static SelectFilter valueNull(String name) {
        // An empty string is passed rather than null, so the "value" field is still present in the
        // JSON. NON_NULL only drops nulls.
        return new SelectFilter(name, "", OPERATE_IS_NULL);
    }

    /**
     * Create a filter whose attribute value is not null.
     *
     * @param name property name
     * @return SelectFilter
     */
    public static SelectFilter notNull(String name) {
        return new SelectFilter(name, "", OPERATE_NOT_NULL);
    }

    /**
     * Create a filter whose attribute value is less than the input value.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter lessThan(String name, String value) {
        return new SelectFilter(name, value, OPERATE_LESS_THAN);
    }

    /**
     * Create a filter whose attribute value is greater than the input value.
     *
     * @param name property name
     * @param value property value
     * @return SelectFilter
     */
    public static SelectFilter greaterThan(String name, String value) {
        return new SelectFilter(name, value, OPERATE_GREATER_THAN);
    }

    /**
     * Create a filter whose attribute value is one of the input value.
     *
     * @param name property name
     * @param values property values
     * @return SelectFilter
     */
    public static SelectFilter in(String name, List<String> values) {
        // The list is kept as is and serialized as a JSON array.
        return new SelectFilter(name, values, OPERATE_IN);
    }

    /**
     * Create a filter whose attribute value is not one of the input value.
     *
     * @param name property name
     * @param values property values
     * @return SelectFilter
     */
    public static SelectFilter notIn(String name, List<String> values) {
        return new SelectFilter(name, values, OPERATE_NOT_IN);
    }

    /**
     * Build an instance with JsonNode.
     *
     * <p>package access modifier</p>
     *
     * @return the JsonNode instance
     */
    Optional<JsonNode> build() {
        // The constructor always sets node, so only a null or empty name yields empty.
        // InventorySelectorImpl.addFilter then drops the filter.
        if (null == node || StringUtils.isEmpty(node.getName())) {
            return Optional.empty();
        }

        // e.g. equal("name", "test") gives an object with name "test", value "test", operator
        // "equal" and caseSensitive true.
        return Optional.ofNullable(OBJECT_MAPPER.convertValue(node, ObjectNode.class));
    }
}
