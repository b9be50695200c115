/*
 * Builds the request parameters of an inventory query through a fluent, mutable builder. Each
 * addFilter call appends one group to the "complex" array of the filter node; a group is a
 * "simple" array of filter JSON joined by its own logic op. The op set by and()/or() joins the
 * groups, and the last call wins. getParams runs every registered builder and puts each non-empty
 * result under its parameter name: condition, content-selector, limit and orderby. All query state
 * lives in per-instance fields that are mutated in place.
 */
package com.huawei.ncepms.common.service.inventory;

import static com.huawei.ncepms.common.service.inventory.InventoryConstants.CONDITION_PARAM;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.CONTENT_SELECTOR_PARAM;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.DEFAULT_LIMIT;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.LIMIT_PARAM;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.LOGIC_AND;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.LOGIC_OR;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.ORRDER_BY_PARAM;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.PARA_ASC;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.PARA_COMPLEX;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.PARA_FIELD;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.PARA_FILTER;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.PARA_LOGIC_OP;
import static com.huawei.ncepms.common.service.inventory.InventoryConstants.PARA_SIMPLE;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * Build an inventory selector.
 *
 */
public class InventorySelectorImpl implements InventorySelector {

    private static final Logger LOGGER = OssLogFactory.getLogger(InventorySelectorImpl.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Static registry shared by all instances. The LinkedHashMap fixes the order in which builders
     * run, though their results land in a HashMap.
     */
    private static final Map<String, ParamCreator> BUILD_MAP = new LinkedHashMap<>();

    private String invClass = "";

    private final ArrayNode selections = OBJECT_MAPPER.createArrayNode();

    /**
     * Starts at DEFAULT_LIMIT (1000), so the limit parameter is present even when limit() is never
     * called.
     */
    private String numLimit = String.valueOf(DEFAULT_LIMIT);

    private final ObjectNode filterNode = OBJECT_MAPPER.createObjectNode();

    /**
     * Joins the filter groups and is read only when the condition is built.
     */
    private String filtersLogicOp = LOGIC_AND;

    private final ObjectNode condition = OBJECT_MAPPER.createObjectNode();

    private final ObjectNode orderByNode = OBJECT_MAPPER.createObjectNode();

    /**
     * Registers the builder of each request parameter.
     */
    static {
        // References to private instance methods fit ParamCreator because the selector instance
        // becomes the method's receiver.
        BUILD_MAP.put(CONDITION_PARAM, InventorySelectorImpl::buildCondition);
        BUILD_MAP.put(CONTENT_SELECTOR_PARAM, InventorySelectorImpl::buildSelections);
        BUILD_MAP.put(LIMIT_PARAM, InventorySelectorImpl::buildLimit);
        BUILD_MAP.put(ORRDER_BY_PARAM, InventorySelectorImpl::buildOrderBy);
    }

    @Override
    public String getInvClass() {
        return invClass;
    }

    @Override
    public InventorySelector setInvClass(String invClazz) {
        this.invClass = invClazz;
        return this;
    }

    @Override
    public InventorySelector addSelection(List<String> selectList) {
        // Each name is appended as a JSON string; duplicates are kept.
        selectList.forEach(selections::add);
        return this;
    }

    @Override
    public InventorySelector addFilter(String logicOp, SelectFilter... filter) {
        List<JsonNode> nodes = new ArrayList<>();
        // Filters whose build() is empty, such as those with no name, are dropped silently. The
        // group is still added even if every filter was dropped, leaving an empty simple array.
        Arrays.stream(filter).forEach(ft -> {
            Optional<JsonNode> filterJson = ft.build();
            filterJson.ifPresent(nodes::add);
        });
        addSimpleFilters(logicOp, nodes);
        return this;
    }

    @Override
    public InventorySelector addFilter(SelectFilter filter) {
        // A single filter becomes its own group with op "and".
        return addFilter(LOGIC_AND, filter);
    }

    @Override
    public InventorySelector and() {
        // Only sets a field that is read at build time, so its place in the chain does not matter.
        // In the interface's example, .and() followed by .or() leaves "or" joining all groups.
        filtersLogicOp = LOGIC_AND;
        return this;
    }

    @Override
    public InventorySelector or() {
        filtersLogicOp = LOGIC_OR;
        return this;
    }

    private void addSimpleFilters(String logicOp, List<JsonNode> node) {
        // The complex array is created on the first group and reused for each later one.
        if (!filterNode.has(PARA_COMPLEX)) {
            ArrayNode complexArray = OBJECT_MAPPER.createArrayNode();
            filterNode.set(PARA_COMPLEX, complexArray);
        }
        ObjectNode singleComplex = OBJECT_MAPPER.createObjectNode();
        ArrayNode simpleArray = OBJECT_MAPPER.createArrayNode();
        node.forEach(simpleArray::add);

        singleComplex.set(PARA_SIMPLE, simpleArray);
        // Each group has the shape {"simple":[{...},...],"logOp":"and"} and is appended after
        // earlier groups.
        singleComplex.put(PARA_LOGIC_OP, logicOp);
        ((ArrayNode) filterNode.get(PARA_COMPLEX)).add(singleComplex);
    }

    @Override
    public InventorySelector limit(int limit) {
        // Values above the default are capped: limit(5000) stores "1000" while limit(50) stores
        // "50". Zero and negative values are stored unchanged.
        if (limit > DEFAULT_LIMIT) {
            numLimit = String.valueOf(DEFAULT_LIMIT);
        } else {
            numLimit = String.valueOf(limit);
        }
        return this;
    }

    @Override
    public InventorySelector orderBy(String name, boolean ascending) {
        // An empty name leaves any earlier ordering in place. Later calls overwrite field and asc,
        // so only one ordering is kept.
        if (StringUtils.isEmpty(name)) {
            return this;
        }
        orderByNode.put(PARA_FIELD, name);
        orderByNode.put(PARA_ASC, ascending);
        return this;
    }

    @Override
    public Map<String, String> getParams() throws ServiceException {
        Map<String, String> paraMap = new HashMap<>();
        for (Map.Entry<String, ParamCreator> entry : BUILD_MAP.entrySet()) {
            // A builder that throws ServiceException aborts the whole map, so no partial
            // parameters are returned.
            Optional<String> value = entry.getValue().create(this);
            value.ifPresent(valStr -> paraMap.put(entry.getKey(), valStr));
        }

        return paraMap;
    }

    /**
     * Build query condition.
     *
     * @return string format of request condition
     */
    private Optional<String> buildCondition() throws ServiceException {
        // The condition is always produced: with no filters it is {"filter":{"logOp":"and"}}. Each
        // getParams call rewrites logOp on the same shared node.
        filterNode.put(PARA_LOGIC_OP, filtersLogicOp);
        condition.set(PARA_FILTER, filterNode);
        try {
            return Optional.ofNullable(OBJECT_MAPPER.writeValueAsString(condition));
        } catch (JsonProcessingException e) {
            throw new ServiceException("Building condition failed", e);
        }
    }

    private Optional<String> buildLimit() {
        return Optional.ofNullable(numLimit);
    }

    private Optional<String> buildSelections() {
        // An empty selection omits the content-selector parameter.
        if (selections.isEmpty()) {
            return Optional.empty();
        }

        try {
            return Optional.ofNullable(OBJECT_MAPPER.writeValueAsString(selections));
        } catch (JsonProcessingException e) {
            // Unlike the condition, a serialisation failure here is logged and the parameter
            // omitted rather than thrown.
            LOGGER.error("Error in build selections, error message: {}", e.getMessage());
            LOGGER.error("Using default: all columns will be queried");
            return Optional.empty();
        }
    }

    private Optional<String> buildOrderBy() {
        // For example, orderBy("name", true) gives {"field":"name","asc":true}, and no call leaves
        // the parameter out.
        return orderByNode.isEmpty() ? Optional.empty() : Optional.ofNullable(orderByNode.toString());
    }

    @Override
    public String toString() {
        // The text shows class, selection, filter node and limit; the ordering and the op joining
        // the groups are not included.
        String comma = ", ";
        return new StringBuilder()
                .append("invClass: ").append(invClass).append(comma)
                .append("selection: ").append(selections.toString()).append(comma)
                .append("filter: ").append(filterNode.toString()).append(comma)
                .append("limit: ").append(numLimit).toString();
    }

    /**
     * Create the value of parameter.
     */
    @FunctionalInterface
    interface ParamCreator {
        /**
         * Create the value of parameter.
         *
         * @param selectorImpl instance of inventory selector implements
         * @return the parameter value
         * @throws ServiceException service exception
         */
        Optional<String> create(InventorySelectorImpl selectorImpl) throws ServiceException;
    }
}
