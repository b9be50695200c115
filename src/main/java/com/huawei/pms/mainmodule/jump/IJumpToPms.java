package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;

/**
 * <p>
 * The Interface IJumpToPms contains the APIs which is used for the jump 
 * PMS Performance Management.
 * </p>
 */
public interface IJumpToPms {
	
	/**
	 * The API createInstance used for jump to create Instance screen in PMS Performance Management.
	 *
	 * @param instanceDetails the instance details
	 */
	void createInstance(JumpToCreateInstanceReq instanceDetails);
	
	/**
	 * The API viewInstance used for Jump to view Instance screen in PMS Performance Management.
	 *
	 * @param instanceDetail the instance detail
	 */
	void viewInstance(JumpToMonitorConfigQueryReq instanceDetail);
	
	/**
	 * The API dataQuery used for Jump to Dataquery screen in PMS Performance Management.
	 *
	 * @param dataqueryResDetails the dataquery res details
	 */
	void dataQuery(JumpToDataQueryReq dataqueryResDetails);
	
	/**
	 * The API realTimeQuery used for Jump to realTimeQuery screen in PMS REaltime Management.
	 *
	 * @param realTimeResDetails the real time res details
	 */
	void realTimeQuery(JumpToPMSRTPMonitoringReq realTimeResDetails);

}
