/*
 * Declares a periodic KPI task and the handling of history data grouped by partition.
 */
package com.huawei.ncepms.pmdata.service;

import com.huawei.ncepms.pmdata.pojo.ResDatas;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;

import java.util.Map;

public interface DataReportService {
    void timeTaskKpi();
    void hisDataProcess(Map<PartitionInfo, ResDatas> map);
}
