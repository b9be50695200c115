/*
 * Stand-in for the host class com.swimap.external.topo.adapter.message.EmfTopoInterface (client framework, not available here): the topology service (host service "com.swimap.adapter.message.tm").
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.topo.adapter.message;

import javax.swing.tree.DefaultTreeModel;

public interface EmfTopoInterface {
    DefaultTreeModel[] getTopoTreeModel(int[] viewIds);
}
