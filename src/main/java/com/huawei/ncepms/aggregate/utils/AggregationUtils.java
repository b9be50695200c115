/*
 * Small static helpers for aggregation: they sort a calculated item into a health state, check an
 * aggregation reference before use, and choose which table types feed an aggregation run at a
 * given source granularity.
 */
package com.huawei.ncepms.aggregate.utils;

import com.huawei.ncepms.aggregate.algorithm.AggHealthCheckItem;
import com.huawei.ncepms.aggregate.algorithm.CalculateItem;
import com.huawei.ncepms.aggregate.algorithm.CalculateItemImpl;
import com.huawei.ncepms.aggregate.model.AggregationRef;
import com.huawei.ncepms.common.constants.CollectionPeriod;
import com.huawei.ncepms.splittable.constants.TableType;

import java.util.HashSet;
import java.util.Set;

public final class AggregationUtils {

    private AggregationUtils() {

    }


    /**
     * Null gives null and a valid item gives VALID. An invalid item gives SNMP_ERROR only when it
     * is a CalculateItemImpl that reports an SNMP error; any other invalid item gives INVALID.
     */
    public static AggHealthCheckItem healthCheck(CalculateItem item){
        if(null == item){
            return null;
        }

        if(item.isValid()){
            return AggHealthCheckItem.VALID;
        }else {
            if(item instanceof CalculateItemImpl){
                CalculateItemImpl itemImpl = (CalculateItemImpl) item;
                if(itemImpl.isSnmpError()){
                    return AggHealthCheckItem.SNMP_ERROR;
                }
            }
            return AggHealthCheckItem.INVALID;
        }
    }

    /**
     * Calling equals on the constant means a null argument simply returns false.
     */
    public static boolean isAllSnmpError(AggHealthCheckItem healthCheckItem){
        return AggHealthCheckItem.SNMP_ERROR.equals(healthCheckItem);
    }
    
    
    /**
     * A null ref is rejected, index 0 is accepted, and total must be at least 1.
     */
    public static void requireValidRef(AggregationRef ref) {
        if (ref == null || ref.getIndex() < 0 || ref.getTotal() <= 0) {
            throw new IllegalArgumentException("Invalid Ref: " + ref);
        }
    }

    /**
     * Granularity is in minutes. A source of 60 or more (for example ONE_DAY, 1440) reads both raw
     * and already aggregated normal tables, while 15 reads only NORMAL_TABLE. Each call returns a
     * new mutable set.
     */
    public static Set<TableType> getAggregateInputTableTypes(int fromGranularity) {
        Set<TableType> tableTypes = new HashSet<>();
        if (fromGranularity >= CollectionPeriod.ONE_HOUR.getValue()) {
            tableTypes.add(TableType.NORMAL_TABLE);
            tableTypes.add(TableType.AGG_NORMAL_TABLE);
        } else {
            tableTypes.add(TableType.NORMAL_TABLE);
        }

        return tableTypes;
    }
}
