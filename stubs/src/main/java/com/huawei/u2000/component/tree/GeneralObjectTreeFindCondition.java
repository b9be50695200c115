/*
 * Stand-in for the host class com.huawei.u2000.component.tree.GeneralObjectTreeFindCondition (client framework, not available here): what an object-tree search looks for: property values, all or any of them.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeneralObjectTreeFindCondition {
    public boolean isCaseSensitive;

    public boolean isMatchALL = true;

    private final Map<String, Object> conditions = new LinkedHashMap<String, Object>();

    public void addConditon(String key, Object value) {
        conditions.put(key, value);
    }

    public Map<String, Object> getConditions() {
        return conditions;
    }

    /** Whether the node's name (key "name") or properties meet the conditions; text matches as a part. */
    boolean matches(GeneralObjectTreeNodeStruct node) {
        boolean any = false;
        for (Map.Entry<String, Object> c : conditions.entrySet()) {
            Object actual = "name".equals(c.getKey()) ? node.getName() : node.get(c.getKey());
            boolean hit;
            if (c.getValue() instanceof String && actual != null) {
                String a = actual.toString();
                String want = (String) c.getValue();
                hit = isCaseSensitive ? a.contains(want) : a.toLowerCase().contains(want.toLowerCase());
            } else {
                hit = actual != null && actual.toString().equals(String.valueOf(c.getValue()));
            }
            if (isMatchALL && !hit) {
                return false;
            }
            any |= hit;
        }
        return isMatchALL || any;
    }
}
