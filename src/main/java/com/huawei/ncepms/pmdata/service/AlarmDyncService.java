/*
 * Declares the dynamic threshold check: whether an indicator takes part, and evaluating one
 * reported value against a list of thresholds.
 */
package com.huawei.ncepms.pmdata.service;

import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;
import com.huawei.ncepms.pmdata.pojo.ResDataReport;
import com.huawei.ncepms.pmdata.pojo.TcaThreshold;

import java.util.List;

public interface AlarmDyncService {
    boolean isDyncIndi(Integer indicatorId);

    TcaThreshold doDyncAlarm(ResDataReport resData, IndicatorRecord indiRecord, List<TcaThreshold> thresholds);
}
