package com.huawei.ncepms.common.service.inventory;

/**
 * 常量类。
 *
 */
public final class InventoryConstants {

    /**
     * Inventory query common root path.
     */
    public static final String INVENTORY_BASE_URL = "/rest/resource/v3/instances/objects/";

    /**
     * FixedNetworkElement Class name in inventory.
     */
    public static final String FIXED_NETWORK_ELEMENT = "FixedNetworkElement";

    /**
     * Default limit for the inventory query.
     */
    public static final int DEFAULT_LIMIT = 1000;

    /**
     * Constant for LOGIC_AND.
     */
    public static final String LOGIC_AND = "and";

    /**
     * Constant for LOGIC_OR.
     */
    public static final String LOGIC_OR = "or";

    /**
     * set limit for query.
     */
    public static final String LIMIT_PARAM = "limit";

    /**
     * Set the orderby for query.
     */
    public static final String ORRDER_BY_PARAM = "orderby";

    /**
     * set the content selector for query.
     */
    public static final String CONTENT_SELECTOR_PARAM = "content-selector";

    /**
     * Set the condition for query.
     */
    public static final String CONDITION_PARAM = "condition";

    /**
     * Node name for Filter.
     */
    public static final String PARA_FILTER = "filter";

    /**
     * Node name for Simple.
     */
    public static final String PARA_SIMPLE = "simple";

    /**
     * Node name for Complex.
     */
    public static final String PARA_COMPLEX = "complex";

    /**
     * Node name for LogOp.
     */
    public static final String PARA_LOGIC_OP = "logOp";

    /**
     * Node name for name.
     */
    public static final String PARA_NAME = "name";

    /**
     * Node name for value.
     */
    public static final String PARA_VALUE = "value";

    /**
     * Node name for operator.
     */
    public static final String PARA_OPERATOR = "operator";

    /**
     * Node name for CanSensitive.
     */
    public static final String PARA_CAN_SENSITIVE = "caseSensitive";

    /**
     * Node name for field.
     */
    public static final String PARA_FIELD = "field";

    /**
     * Node name for asc.
     */
    public static final String PARA_ASC = "asc";

    /**
     * The private constructor keeps this class from being instantiated, since it only holds
     * constants. DEFAULT_LIMIT is both the default limit and the upper cap applied by
     * InventorySelectorImpl.limit. INVENTORY_BASE_URL ends with a slash, so the inventory class
     * name is appended to it directly.
     */
    private InventoryConstants() {
    }
}
