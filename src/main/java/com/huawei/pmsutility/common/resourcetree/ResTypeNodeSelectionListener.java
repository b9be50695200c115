/*
 * Callback contract whose single method receives a PMSEvent notification.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.dq.event.PMSEvent;

public interface ResTypeNodeSelectionListener
{
    public void notifyResNodeSelected(PMSEvent oPMSEvent);
}
