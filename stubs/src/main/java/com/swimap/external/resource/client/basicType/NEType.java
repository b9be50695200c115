/*
 * Stand-in for the host class com.swimap.external.resource.client.basicType.NEType (client framework, not available here): a network element type of the resource service.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.resource.client.basicType;

import javax.swing.Icon;

public class NEType {
    private final Icon treeIcon;

    public NEType(Icon treeIcon) {
        this.treeIcon = treeIcon;
    }

    public Icon getTreeIcon() {
        return treeIcon;
    }
}
