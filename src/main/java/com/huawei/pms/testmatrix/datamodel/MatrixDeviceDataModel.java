/*
 * Thin data-model layer that forwards test-matrix device and group indicator queries to the shared
 * controller singleton. It returns the controller's lists and lets any PerfException pass through
 * unchanged.
 */
package com.huawei.pms.testmatrix.datamodel;

import com.huawei.pms.testmatrix.controller.ITestMatrixController;
import com.huawei.pms.testmatrix.controller.TestMatrixControllerImpl;
import com.huawei.pmsutility.common.PerfException;

import java.util.List;

public class MatrixDeviceDataModel {

    /**
     * Excluded from Java serialization and assigned only in the constructor.
     */
    private transient ITestMatrixController m_controller;

    public MatrixDeviceDataModel() {
        // Every instance shares the same singleton controller, and through it the same
        // communication manager.
        m_controller = TestMatrixControllerImpl.getInstance();
    }

    public List<ViewMatrixResInfo> getTestMatrixSourceAndDestinationNEForInstances(List<String> resList, int resourceTypeId) throws PerfException {
        return m_controller.getTestMatrixSourceAndDestinationNEForInstances(resList, resourceTypeId);
    }

    public List<ViewMatrixResInfo> getTestMatrixSourceAndDestinationNEForGroupInstances(int groupId, int resourceTypeId) throws PerfException {
        return m_controller.getTestMatrixSourceAndDestinationNEForGroupInstances(groupId, resourceTypeId);
    }

    public List<PerfMatrixValue> getTestMatrixIndicatorDataForGroup(int groupId, int indiId, int granularity, int resourceTypeId) throws PerfException {
        return m_controller.getTestMatrixIndicatorDataForGroup(groupId, indiId, granularity, resourceTypeId);
    }

}
