/*
 * Serializable bean that a sender fills before jumping into data query. The three lists start
 * empty, and each getter returns its stored list itself, so callers may fill it in place.
 */
package com.huawei.pms.common.util;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A jump into data query: the resources to query, with the granularities (in minutes) of the instances and, for PTN resources, the granularity models to preselect.
 */
public class JumpToDataQueryReq implements Serializable {
    /**
     * Changing this value makes requests serialized before the change fail to read.
     */
    private static final long serialVersionUID = 4431874059512318520L;

    private ArrayList<StResource> resourceList = new ArrayList<StResource>();

    /**
     * Holds plain minute counts, unlike the StGranularity list that the instance creation request
     * takes.
     */
    private ArrayList<Integer> lstGranularity = new ArrayList<Integer>();

    private ArrayList<GranularityModel> granularityModelList = new ArrayList<GranularityModel>();

    public ArrayList<StResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(ArrayList<StResource> resourceList) {
        this.resourceList = resourceList;
    }

    public ArrayList<Integer> getLstGranularity() {
        return lstGranularity;
    }

    public void setLstGranularity(ArrayList<Integer> lstGranularity) {
        this.lstGranularity = lstGranularity;
    }

    public ArrayList<GranularityModel> getGranularityModelList() {
        return granularityModelList;
    }

    /**
     * Stores the given list itself, so passing null makes the getter return null.
     */
    public void setGranularityModelList(ArrayList<GranularityModel> granularityModelList) {
        this.granularityModelList = granularityModelList;
    }
}
