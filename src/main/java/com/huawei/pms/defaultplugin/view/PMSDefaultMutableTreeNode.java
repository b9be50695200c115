package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;

import java.text.Collator;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>
 * Tree node holding a submap or an NE, ordered by node type and then by name. <br>
 * </p>
 */
public class PMSDefaultMutableTreeNode extends DefaultMutableTreeNode implements Comparable<PMSDefaultMutableTreeNode> {
    private static final long serialVersionUID = -3445947490766778535L;

    /**
     * One collator, using the default locale, is shared by all nodes.
     */
    private static Collator col = Collator.getInstance();

    /**
     * <p>
     * to identify the type of node.
     * </p>
     */
    private int nodeType = -1;

    /**
     * This stays "" when the user object is neither a SubmapInfo nor an StNEInfo, and for the
     * no-argument constructor.
     */
    private String nodeName = "";

    public PMSDefaultMutableTreeNode(Object userObj, int nodeType) {
        super(userObj);
        if (userObj instanceof SubmapInfo) {
            this.nodeName = ((SubmapInfo) userObj).getSubMapName();
        } else if (userObj instanceof StNEInfo) {
            this.nodeName = ((StNEInfo) userObj).getNeName();
        }
        this.nodeType = nodeType;
    }

    public String getNodeString() {
        return nodeName;
    }

    /**
     * Lower node types sort first. compareTo uses only the type and name, while equals and
     * hashCode use only the user object.
     */
    public int compareTo(PMSDefaultMutableTreeNode o) {
        if (this.getNodeType() == o.getNodeType()) {
            return col.compare(this.getNodeString(), o.getNodeString());
        } else if (this.getNodeType() < o.getNodeType()) {
            return -1;
        } else {
            return 1;
        }
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The node type and name are excluded so that this agrees with equals.
        result = prime * result + ((userObject == null) ? 0 : userObject.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        PMSDefaultMutableTreeNode other = (PMSDefaultMutableTreeNode) obj;
        if (userObject == null) {
            if (other.userObject != null) {
                return false;
            }
        } else if (!userObject.equals(other.userObject)) {
            return false;
        }
        return true;
    }

    /**
     * Type -1 and name "" sort this node before any node with a non-negative type.
     */
    public PMSDefaultMutableTreeNode() {
        super();
    }

    /**
     * <p>
     * to get the node type of the current tree node.
     * </p>
     * 
     * @return int - type of the tree node
     * 
     */
    public int getNodeType() {
        return nodeType;
    }
}
