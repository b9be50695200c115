package com.huawei.pms.defaultplugin.view;

import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * <p>
 * Title: TreeNodeStructReverseComparator
 * </p>
 * <p>
 * Description: This class is a comparator class used for sorting tree nodes by node type, with names of the same
 * node type in reverse order.
 * </p>
 * <p>
 * This class implements the compare function of the java.util.Comparator interface.
 * </p>
 */
public class TreeNodeStructReverseComparator implements Comparator<GeneralObjectTreeNodeStruct>, Serializable {
    private static final long serialVersionUID = -5323549903348607304L;

    /**
     * One collator, using the default locale, is shared by all instances.
     */
    private static Collator col = Collator.getInstance();

    public TreeNodeStructReverseComparator() {
        super();
    }

    /**
     * <p>
     * Compares its two arguments for order.
     * </p>
     * <p>
     * If node types of the two nodes are different, they are compared using their node type values. Nodes of the same
     * type are compared by their names in reverse order. Nodes with a null name are placed after named nodes of the
     * same type.
     * </p>
     * 
     * @param nodeObj1 [IN] - node1
     * @param nodeObj2 [IN] - node2
     * @return int - return a negative integer, zero, or a positive integer as the first node is to be placed before,
     *         together with, or after the second.
     */
    public int compare(GeneralObjectTreeNodeStruct nodeObj1, GeneralObjectTreeNodeStruct nodeObj2) {
        String sLeftName = null;
        String sRightName = null;

        // Node types stay in ascending order; only names within a type are reversed.
        if (nodeObj1.getNodeType() == nodeObj2.getNodeType()) {
            sLeftName = nodeObj1.toString();
            sRightName = nodeObj2.toString();

            // Nodes with a null name sort after named nodes; two null names are equal.
            if ((null == sLeftName) || (null == sRightName)) {
                return (sLeftName == sRightName) ? 0 : ((null == sLeftName) ? 1 : -1);
            }

            // Swapping the arguments reverses the order, so "b" sorts before "a".
            return col.compare(sRightName, sLeftName);
        } else if (nodeObj1.getNodeType() < nodeObj2.getNodeType()) {
            return -1;
        } else {
            return 1;
        }
    }
}
