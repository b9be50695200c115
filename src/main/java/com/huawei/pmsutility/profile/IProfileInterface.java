/*
 * Declares a single callback through which an implementer receives PMSEvent notifications.
 */
package com.huawei.pmsutility.profile;

import com.huawei.pmsutility.dq.event.PMSEvent;

public interface IProfileInterface 
{

	void notifyEvent(PMSEvent evt);
}
