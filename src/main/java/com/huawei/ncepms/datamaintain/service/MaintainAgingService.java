/*
 * Aging operations that maintenance delegates to: aging by time, aging by a percentage, and
 * running a configured prompt dump.
 */
package com.huawei.ncepms.datamaintain.service;

import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;

import java.time.LocalDateTime;

public interface MaintainAgingService {
    void agingTablesByTime(LocalDateTime nowId);

    void agingTablesByRatio(LocalDateTime nowId, int agePercent);

    void executePromptDump(PromptDumpConfig promptDumpConfig);


}
