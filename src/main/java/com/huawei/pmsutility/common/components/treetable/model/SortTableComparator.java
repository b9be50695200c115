package com.huawei.pmsutility.common.components.treetable.model;

import java.util.Comparator;

/**
 * Comparator whose column and direction are set before each sort. Callers in this package pass a
 * direction of 1 or -1.
 */
public interface SortTableComparator extends Comparator<Object> {
    /**
     * set sort column
     * 
     * @param column
     *            column
     */
    void setSortColumn(int column);

    /**
     * set direction
     * 
     * @param direction
     *            direction
     */
    void setDirection(int direction);
}
