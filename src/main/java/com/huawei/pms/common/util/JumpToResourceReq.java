package com.huawei.pms.common.util;

import java.io.Serializable;

/**
 * A jump out to the details of a resource: its main and sub type, its ID and its NE.
 */
public class JumpToResourceReq implements Serializable {
    private static final long serialVersionUID = 1538869236017612245L;

    private int mainType;

    private int subType;

    private String resourceId;

    private int neId;

    public int getMainTye() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }
}
