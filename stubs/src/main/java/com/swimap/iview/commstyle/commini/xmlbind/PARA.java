/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.xmlbind.PARA (client framework, not available here): a named value of a style file.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini.xmlbind;

public class PARA {
    private String name;

    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
