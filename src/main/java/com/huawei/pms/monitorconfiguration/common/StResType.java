package com.huawei.pms.monitorconfiguration.common;

import java.io.Serializable;

/**
 * A resource type as a main type and sub type pair; -1 as sub type stands for all sub types.
 */
public class StResType implements Serializable {
    private static final long serialVersionUID = 4410263520175837761L;

    private int mainTypeId;

    private int subTypeId;

    public int getMainTypeId() {
        return mainTypeId;
    }

    public void setMainTypeId(int mainTypeId) {
        this.mainTypeId = mainTypeId;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }
}
