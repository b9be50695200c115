/*
 * Extends JumpToResourceReq with a tdtName value that toString reports next to the type, resource
 * and NE values read through the inherited getters.
 */
package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToResourceReq;

public class JumpToResourceReqExt extends JumpToResourceReq {
    private String tdtName;

    @Override
    public String toString() {
        return "JumpToResourceReqExt [tdtName=" + tdtName + ", getMainTye()=" + getMainTye() + ", getSubType()="
                + getSubType() + ", getResourceId()=" + getResourceId() + ", getNeId()=" + getNeId() + "]";
    }

    /**
     * @return the tdtName
     */
    public String getTdtName() {
        return tdtName;
    }

    /**
     * @param tdtName
     *            the tdtName to set
     */
    public void setTdtName(String tdtName) {
        this.tdtName = tdtName;
    }
}
