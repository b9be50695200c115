/*
 * Stand-in for the host class com.swimap.external.ifms.common.filter.FieldFilterInfo (client framework, not available here): one field filter of an alarm window.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.ifms.common.filter;

public class FieldFilterInfo {
    private String name;

    private String field;

    private String op;

    private String[] valueSet;

    public void setName(String name) {
        this.name = name;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setValueSet(String[] valueSet) {
        this.valueSet = valueSet.clone();
    }

    @Override
    public String toString() {
        return name + ": " + field + " " + op + " " + java.util.Arrays.toString(valueSet);
    }
}
