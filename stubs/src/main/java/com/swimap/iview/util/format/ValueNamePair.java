/*
 * Stand-in for the host class com.swimap.iview.util.format.ValueNamePair (client framework, not available here): a setting value with its name.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.format;

public class ValueNamePair {
    private final int value;

    private final String name;

    public ValueNamePair(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
