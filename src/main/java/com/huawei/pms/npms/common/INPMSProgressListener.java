package com.huawei.pms.npms.common;

import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;

/**
 * This interface receive progress data from service.
 * 
 *
 */
public interface INPMSProgressListener
{

    /**
     * parse AsnNPMSProgessNotification data and show on GUI.
     * @param asnProgressNotification
     */
    void onReceiveProgressData(AsnNPMSProgressNotification asnProgressNotification);
}
