package com.huawei.pms.customperiod.controller;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;

/**
 * Listener to notify change in CustomPeriod instances.<br>
 */
public interface CustomPeriodNotificnListener {
    /**
     * Called once for each decoded custom-period notification.
     */
    public void onReceiveResourceInfoResp(AsnErrorResponse aCustomPeriodNotificn);
}
