package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pms.mainmodule.ClientHostFixture;

/**
 * Points the PM server stand-in at the monitor answers with the given test-resource folders laid over them (a later
 * folder's file replaces an earlier one's), copied into one temporary folder. Call after {@link MonitorClient#open()}.
 */
public final class MonitorAnswers {
    private MonitorAnswers() {
    }

    public static void use(String... overlays) throws Exception {
        String[] all = new String[overlays.length + 1];
        all[0] = "/monitor/pmserver";
        System.arraycopy(overlays, 0, all, 1, overlays.length);
        ClientHostFixture.answerWith(all);
    }
}
