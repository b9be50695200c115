package com.huawei.pms.defaultplugin.view;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * DefaultMutableTreeNodeReverseComparator class.When nodeType is equal, descending sort tree.
 *
 */
public class DefaultMutableTreeNodeReverseComparator implements Comparator<PMSDefaultMutableTreeNode>, Serializable
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6523705785477477812L;

    private static Collator col = Collator.getInstance();

    /**
     * Compare two PMSDefaultMutableTreeNode.
     * 
     * @param o1
     *            PMSDefaultMutableTreeNode
     * @param o2
     *            PMSDefaultMutableTreeNode
     * @return The integer value is returned.
     */
    @Override
    public int compare(final PMSDefaultMutableTreeNode o1, final PMSDefaultMutableTreeNode o2)
    {
        // Nodes of the same type sort by name in reverse locale order; nodes of different types
        // sort by ascending node type.
        if (o1.getNodeType() == o2.getNodeType())
        {
            return col.compare(o2.getNodeString(), o1.getNodeString());
        }
        // This never returns 0 for different types, so a name tie only counts as equal within one
        // type.
        return o1.getNodeType() < o2.getNodeType() ? -1 : 1;
    }
}
