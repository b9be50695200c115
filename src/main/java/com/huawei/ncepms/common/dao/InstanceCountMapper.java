package com.huawei.ncepms.common.dao;

/**
 * 明细（聚合）实例数目查询
 *
 */
public interface InstanceCountMapper {
    /**
     * 查询明细组数目
     *
     * @return 数目
     */
    int countInstances();
}
