package com.huawei.pmsutility.common.components.treetable.model;

import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;

/**
 * Orders tree nodes by the model value of one column times the direction (1 ascending, -1
 * descending). It starts ascending on column 0.
 */
public class DefaultSortTableComparator implements SortTableComparator, Serializable {

    private static final long serialVersionUID = 5564662138901878973L;

    private int iDirection = 1;

    private int iSortColumn;

    private AbstractSortTreeTableModel oTreeTableModel;

    public DefaultSortTableComparator(AbstractSortTreeTableModel oTreeTableModel) {
        this.oTreeTableModel = oTreeTableModel;
    }

    /**
     * set sort colum
     * 
     * @param iColumn
     *            column
     */
    @Override
    public void setSortColumn(int iColumn) {
        this.iSortColumn = iColumn;
    }

    /**
     * compare left node and right node
     * 
     * @param oLeftNode
     *            the left node
     * @param oRightNode
     *            the right node
     * @return int result of compare left node and right node
     * 
     */
    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object oLeftNode, Object oRightNode) {
        // A null node counts as equal to anything.
        if (null == oLeftNode || null == oRightNode) {
            return 0;
        }
        int result = 0;
        try {

            Comparable<Object> oLeftValue = (Comparable<Object>) oTreeTableModel.getValueAt(oLeftNode, this.iSortColumn);
            Comparable<Object> oRightValue = (Comparable<Object>) oTreeTableModel.getValueAt(oRightNode, this.iSortColumn);

            // Both values must be Comparable with each other. A null, non-Comparable or mismatched
            // value throws here or in the casts. The exception is traced and the pair counts as
            // equal.
            result = iDirection * (oLeftValue.compareTo(oRightValue));
        } catch (Exception e) {
            DebugTracer.trace(e);
        }

        return result;
    }

    /**
     * set sort direction
     * 
     * @param iDirection
     *            direction
     */
    @Override
    public void setDirection(int iDirection) {
        this.iDirection = iDirection;
    }
}
