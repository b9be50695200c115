/*
 * Enumerates the diagnosis check items by numeric code, each paired with a resource key. The
 * localized text for that key is looked up once, at construction, and serves as the item's display
 * string. fromValue maps a code back to its item through a table filled in the static block.
 */
package com.huawei.pms.instancediagnose.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * check item
 *
 */
public enum DiagnoseCheckItem {
    DEV_ADAPT_COMPLETE(0, "DiagnoseCheck.DEV_ADAPT_COMPLETE"),
    OPERATION_TYPE(7, "DiagnoseCheck.OPERATION_TYPE"),
    GET_MIB_STATUS(8, "DiagnoseCheck.GET_MIB_STATUS"),
    NE_ENABLE(16, "DiagnoseCheck.NE_ENABLE"),
    CUSTOM_PERIOD(17, "DiagnoseCheck.CUSTOM_PERIOD"),
    SERVICE_CONFIG(18, "DiagnoseCheck.SERVICE_CONFIG"),
    COLLECT_CONFIG(19, "DiagnoseCheck.COLLECT_CONFIG"),
    EXPORT_INST_STATUS(24, "DiagnoseCheck.EXPORT_INST_STATUS"),
    EXPORT_NE_STATUS(25, "DiagnoseCheck.EXPORT_NE_STATUS"),
    RES_INDEX_STATUS(26, "DiagnoseCheck.RES_INDEX_STATUS");

    private int value;

    private String name;

    private String resourceMsg;

    private static final Map<Integer, DiagnoseCheckItem> VALUE_TO_TYPE = new HashMap<>();

    static {
        // Runs after every constant exists; two constants with the same code would leave only the
        // later one reachable.
        for (DiagnoseCheckItem checkItem : values()) {
            VALUE_TO_TYPE.put(checkItem.getValue(), checkItem);
        }
    }

    private DiagnoseCheckItem(int value, String name) {
        this.value = value;
        this.name = name;
        this.resourceMsg = PerfResourceMgr.getInstance().getResString(this.name);
    }

    /**
     * A null or unmatched value gives an empty Optional; for example, fromValue(9) is empty
     * because no constant uses 9.
     */
    public static Optional<DiagnoseCheckItem> fromValue(Integer value) {
        return Optional.ofNullable(VALUE_TO_TYPE.get(value));
    }

    @Override
    public String toString() {
        return this.getResourceMsg();
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getResourceMsg() {
        return resourceMsg;
    }
}
