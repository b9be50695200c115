// Stand-in for the NE communication host's Qx description (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

public class Input {
    private Part[] part;

    public Input(Part[] part) {
        this.part = part;
    }

    public Part[] getPart() {
        return part;
    }

    /**
     * The value of the named part, or null.
     */
    public String getValue(String name) {
        for (Part p : part) {
            if (p.getName().equals(name)) {
                return p.getValue();
            }
        }
        return null;
    }
}
