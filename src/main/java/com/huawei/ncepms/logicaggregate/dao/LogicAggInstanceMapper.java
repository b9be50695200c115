/*
 * Declares MyBatis queries for logic aggregation objects: the member resources of one logic id,
 * and the monitor instances assigned to one collector, chosen by its index among the total number
 * of collectors.
 */
package com.huawei.ncepms.logicaggregate.dao;

import com.huawei.ncepms.common.model.MonitorInstance;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LogicAggInstanceMapper {
    /**
     * 查询逻辑聚合成员对象信息
     */
    List<PmsResource> queryAggMembersByLogicId(@Param("logicId") long logicId);

    /**
     * 按采集实例号和采集总数查询逻辑聚合对象
     *
     * @param index 当前采集实例号
     * @param total 采集总数
     * @return 当前采集实例对应的逻辑聚合对象
     */
    List<MonitorInstance> queryMonitorAggInstByIndexTotal(@Param("index") int index, @Param("total") int total);
}
