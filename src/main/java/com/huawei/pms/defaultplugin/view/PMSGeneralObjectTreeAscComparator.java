package com.huawei.pms.defaultplugin.view;

import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * <p>
 * Description: This class is a comparator class used for sorting tree nodes in ascending order. <br>
 * </p>
 * <p>
 * This class implements the compare function of the java.util.Comparator interface.<br>
 * </p>
 */
public class PMSGeneralObjectTreeAscComparator implements Comparator<GeneralObjectTreeNodeStruct>, Serializable {
    private static final long serialVersionUID = 4658358448039907324L;

    private transient Collator col = Collator.getInstance();

    /**
     * <p>
     * Constructor <br>
     * </p>
     */
    public PMSGeneralObjectTreeAscComparator() {
        super();
    }

    /**
     * Compares its two arguments for order. Nodes of different node types are ordered by their node type values;
     * nodes of the same type are ordered by their names. Nodes with a null name are placed after named nodes.
     * 
     * @param nodeObj1 [IN] - node1 <br>
     * @param nodeObj2 [IN] - node2 <br>
     * @return int - return a negative integer, zero, or a positive integer as the first node is less than, equal to,
     *         or greater than the second.
     */
    public int compare(GeneralObjectTreeNodeStruct nodeObj1, GeneralObjectTreeNodeStruct nodeObj2) {
        String sLeftName = null;
        String sRightName = null;

        // Node types always stay ascending; only nodes of the same type are ordered by name.
        if (nodeObj1.getNodeType() == nodeObj2.getNodeType()) {
            // Names come from toString, so a change there changes the sort order.
            sLeftName = nodeObj1.toString();
            sRightName = nodeObj2.toString();

            // Nodes with a null name sort after named nodes; two null names are equal.
            if ((null == sLeftName) || (null == sRightName)) {
                return (sLeftName == sRightName) ? 0 : ((null == sLeftName) ? 1 : -1);
            }

            // The comparison uses the collator for the default locale, not String.compareTo.
            return col.compare(sLeftName, sRightName);
        } else if (nodeObj1.getNodeType() < nodeObj2.getNodeType()) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Only default field serialization is used.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        col = Collator.getInstance();
    }
}
