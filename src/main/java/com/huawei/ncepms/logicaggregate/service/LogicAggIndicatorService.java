/*
 * Contract for reading a resource's monitored indicator groups, keyed by Integer, and for turning
 * one indicator group's definitions into parsed aggregation formulas, which can fail in two
 * distinct ways.
 */
package com.huawei.ncepms.logicaggregate.service;

import com.huawei.ncepms.logicaggregate.bean.model.IndicatorFormula;
import com.huawei.ncepms.logicaggregate.bean.pojo.MonitorIndGroupDetail;

import java.util.List;
import java.util.Map;

public interface LogicAggIndicatorService {
    Map<Integer, MonitorIndGroupDetail> getMonitorIndGroupByLogicId(long logicId);

    List<IndicatorFormula> getIndFormulaByGroupId(int indicatorGrpId) throws AggregateNotSupportException, AccessIndicatorException;

}
