package com.huawei.pms.templatemanagement.data.filterdata;

import java.io.Serializable;

/**
 * An item of a filter value combo box: the name shown and the value sent.
 */
public class FilterComboNameValue implements Serializable {
    private static final long serialVersionUID = 6215874339127708160L;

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

    @Override
    public String toString() {
        return name;
    }
}
