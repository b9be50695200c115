/*
 * Holds one link group as four strings: an id, a name, and the values named cAFDN and cZFDN. The
 * getters and setters are plain and do no checks, so any field stays null until it is set.
 */
package com.huawei.u2020.perfreportwebsite.report.bean;

public class LinkGroupBean {
    private String groupId;
    private String groupName;
    private String cAFDN;
    private String cZFDN;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCAFDN() {
        return cAFDN;
    }

    public String getCZFDN() {
        return cZFDN;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCAFDN(String cAFDN) {
        this.cAFDN = cAFDN;
    }

    public void setCZFDN(String cZFDN) {
        this.cZFDN = cZFDN;
    }

}
