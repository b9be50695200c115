/*
 * Entry points for PM data maintenance: the auto dump, starting, cancelling and polling a prompt
 * dump, total and used database sizes, and announcing that aging is running.
 */
package com.huawei.ncepms.datamaintain.service;

import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpStatus;

public interface DataMaintainService {
    void doAutoDumpTask();

    void doPromptDumpTask(PromptDumpConfig promptDumpConfig);

    void cancelPromptDumpTask();

    PromptDumpStatus getPromptDumpTaskStatus();

    int getTotalDbSize();

    int getCurrentDbSize();

    boolean isPromptDumpRunning();

    boolean isAnnounceAgingSuccessful();



}
