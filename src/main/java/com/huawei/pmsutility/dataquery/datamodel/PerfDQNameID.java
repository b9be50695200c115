package com.huawei.pmsutility.dataquery.datamodel;

import java.util.Objects;

/**
 * An ID and its display name, such as a resource type or a tab of the data query screens.
 */
public class PerfDQNameID {
    private int id;

    private String m_Name;

    public PerfDQNameID() {
    }

    public PerfDQNameID(int id, String name) {
        this.id = id;
        this.m_Name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getM_Name() {
        return m_Name;
    }

    public void setM_Name(String name) {
        this.m_Name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PerfDQNameID)) {
            return false;
        }
        PerfDQNameID other = (PerfDQNameID) obj;
        return id == other.id && Objects.equals(m_Name, other.m_Name);
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return m_Name;
    }
}
