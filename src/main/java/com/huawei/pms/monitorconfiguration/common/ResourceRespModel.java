/*
 * Plain holder for two result lists, one of resource main and sub types and one of device types
 * with versions. Both start as null until set, and the getters hand back the stored list objects
 * themselves.
 */
package com.huawei.pms.monitorconfiguration.common;

import java.util.ArrayList;

public class ResourceRespModel {
    /**
     * Null until setM_resMainTypeSubType is called, so callers of the getter must handle null.
     */
    private ArrayList<StResType> m_resMainTypeSubType = null;
    private ArrayList<StDevTypeAndVer> m_lstDevTypeAndVersion = null;

    /**
     * @return arraylist of StResType
     */
    public ArrayList<StResType> getM_resMainTypeSubType() {
        return m_resMainTypeSubType;
    }

    /**
     * @return arraylist of StDevTypeAndVer
     */
    public ArrayList<StDevTypeAndVer> getM_lstDevTypeAndVersion() {
        return m_lstDevTypeAndVersion;
    }

    /**
     * @param mResMainTypeSubType set mResMainTypeSubType
     */
    public void setM_resMainTypeSubType(ArrayList<StResType> mResMainTypeSubType) {
        this.m_resMainTypeSubType = mResMainTypeSubType;
    }

    /**
     * @param mLstDevTypeAndVersion set mLstDevTypeAndVersion
     */
    public void setM_lstDevTypeAndVersion(ArrayList<StDevTypeAndVer> mLstDevTypeAndVersion) {
        this.m_lstDevTypeAndVersion = mLstDevTypeAndVersion;
    }

}
