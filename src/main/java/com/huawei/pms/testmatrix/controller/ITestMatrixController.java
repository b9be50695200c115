package com.huawei.pms.testmatrix.controller;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.testmatrix.datamodel.PerfMatrixValue;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pmsutility.common.PerfException;

import java.util.List;

/**
 * Two ways to choose instances: an explicit list of resource ids, or a group id. For each, one
 * call gets the source and destination devices, and one gets indicator values for a given
 * indicator id and granularity.
 */
public interface ITestMatrixController {

    /**
     * This method will retrieve matrix source and destination device for
     * selected instance.
     * 
     * @param resList
     * @param resourceTypeId
     * @throws PerfException
     * 
     */
    public List<ViewMatrixResInfo> getTestMatrixSourceAndDestinationNEForInstances(List<String> resList, int resourceTypeId) throws PerfException;

    /**
     * This method will retrieve matrix indicator data for selected instance and
     * indicator.
     * 
     * @param resList
     * @param indiId
     * @param granularity
     * @param resourceTypeId
     * @throws PerfException
     * 
     */

    public List<PerfMatrixValue> getTestMatrixIndicatorData(List<StResource> resList, int indiId, int granularity, int resourceTypeId) throws PerfException;

    /**
     * This method will retrieve matrix source and destination device for
     * selected group instance.
     * 
     * @param groupId
     * @param resourceTypeId
     * @throws PerfException
     */

    public List<ViewMatrixResInfo> getTestMatrixSourceAndDestinationNEForGroupInstances(int groupId, int resourceTypeId) throws PerfException;

    /**
     * This method will retrieve matrix indicator data for selected group
     * instance and indicator
     * 
     * @param groupId
     * @param indiId
     * @param granularity
     * @param resourceTypeId
     * @throws PerfException
     */
    public List<PerfMatrixValue> getTestMatrixIndicatorDataForGroup(int groupId, int indiId, int granularity, int resourceTypeId) throws PerfException;

}
