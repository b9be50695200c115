package com.huawei.ncepms.splittable.utils;

import com.huawei.ncepms.splittable.constants.TableType;

/**
 * Util for {@link TableType}
 */
public final class TableTypeUtil {

    private TableTypeUtil() {
    }

    /**
     * Get the TableType object by its one-based position among the enum constants.
     *
     * @param value one-based position of the enum constant
     * @return the object of TableType
     */
    public static TableType getEnumObject(int value) {
        Class<TableType> className = TableType.class;
        TableType[] ts = className.getEnumConstants();
        // One-based: 1 returns the first constant. 0, or a value above the constant count, throws
        // ArrayIndexOutOfBoundsException. Reordering the enum changes the mapping.
        return ts[value - 1];
    }


}
