// Stand-in for the NE communication host's Qx description (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

public class Part implements Cloneable {
    private String name;

    private String value;

    public Part(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Part clone() {
        Part copy = new Part(name);
        copy.value = value;
        return copy;
    }
}
