package com.huawei.pms.dataquery.bits;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The data of one collection time of a resource in a BITS chart: the time, the resource and its
 * indicators with their values.
 */
public class PerformanceData {
    private Calendar collectionTime;

    private String resID;

    private String strName;

    private List<PerfIndicatorInfo> indiList = new ArrayList<PerfIndicatorInfo>();

    public Calendar getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(Calendar collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public List<PerfIndicatorInfo> getIndiList() {
        return indiList;
    }

    public void setIndiList(List<PerfIndicatorInfo> indiList) {
        this.indiList = indiList;
    }
}
