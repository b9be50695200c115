/*
 * Declares a two-step alarm flow: reported data is first added to caches, then a timed task turns
 * the accumulated data into alarms.
 */
package com.huawei.ncepms.pmdata.service;

import com.huawei.ncepms.pmdata.pojo.ResDataReport;

import java.util.List;

public interface AlarmInfoService {
    /**
     * 处理侦测性能数据并生成前台告警数据,存入缓存resCache,auditCache
     * @param dataRptLst 性能数据list
     */
    void addTcaResData(List<ResDataReport> dataRptLst);


    /**
     * 将resCache中积累的性能数据进行层级判定生成前台告警
     */
    void timeTaskTca();

}
