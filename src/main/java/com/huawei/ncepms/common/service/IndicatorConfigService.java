package com.huawei.ncepms.common.service;

import com.huawei.ncepms.aggregate.pojo.Indicator;

import java.util.Optional;
import java.util.Set;

/**
 * Indicator Config Services
 */
public interface IndicatorConfigService {

    /**
     * Get Indicators By DevTypeId
     *
     * @param devTypeId Device type id
     * @return Indicator set
     */
    Set<Indicator> getIndicators(int devTypeId);

    /**
     * Get IndicatorIdList By DevTypeId
     * @param devTypeId DeviceType id
     * @return Set of IndicatorId
     */
    Set<Integer> getIndicatorIdList(int devTypeId);

    /**
     * Get IndicatorGrpId By DevTypeId
     *
     * @param devTypeId Device type id
     * @return Group id
     */
    Optional<Integer> getIndicatorGrpId(int devTypeId);
}
