/*
 * Timeout limits in minutes and fixed sets of aggregation table types for the aggregation module;
 * both sets are immutable and can be shared freely.
 */
package com.huawei.ncepms.aggregate.utils;

import com.google.common.collect.ImmutableSet;
import com.huawei.ncepms.splittable.constants.TableType;

import java.util.Set;

/**
 * <p>
 * 用于聚合模块的常量定义
 *
 *
 */
public final class AggregateConstants {
    
    public static final int TIME_AGG_TIMEOUT_MINUTES = 60;
    
    public static final int LOGIC_AGG_TIMEOUT_MINUTES = 5;

    
    /**
     * Holds the normal, max and min aggregated table types, so every member of MAX_MIN_TABLE_TYPES
     * is also a member of this set.
     */
    public static final Set<TableType> AGG_TABLE_TYPES;

    
    public static final Set<TableType> MAX_MIN_TABLE_TYPES = new ImmutableSet.Builder<TableType>()
            .add(TableType.AGG_MAX_TABLE)
            .add(TableType.AGG_MIN_TABLE)
            .build();

    static {
        AGG_TABLE_TYPES = new ImmutableSet.Builder<TableType>()
                .add(TableType.AGG_NORMAL_TABLE)
                .add(TableType.AGG_MAX_TABLE)
                .add(TableType.AGG_MIN_TABLE)
                .build();
    }

    private AggregateConstants() {
        
    }
}
