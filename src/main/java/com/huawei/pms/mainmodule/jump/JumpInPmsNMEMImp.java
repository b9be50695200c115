package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.mainmodule.PerfModule;
import com.swimap.iview.util.DebugTracer;

/**
 * <p>
 * The Class JumpInPmsNMEMImp capable of holding APIs where the Jump 
 * requests is initiated by PMS and done through EM U2000.
 * </p>
 */
public class JumpInPmsNMEMImp extends JumpInStandAloneImp {
	
	/**
	 * The API createInstance is used to initiate the request from
	 * PMS to EMS performance management.
	 *
	 * @param instanceDetails the instance details is the data which will be sent 
	 * for the Jump to create Instance.
	 */
	@Override
	public void createInstance(JumpToCreateInstanceReq instanceDetails) {
		// Only the NMEM subtype is passed on. Any other request, including null, is logged and no
		// jump happens.
		if (instanceDetails instanceof JumpToNMEMCreateInstanceReq) {
			DebugTracer.trace("createInstance Jump Request:" + instanceDetails);
			super.createInstance(instanceDetails);
		} else {
			DebugTracer.traceWarning("Invalid input for createInstance Jump Request:");
		}
	}
	
	/**
	 * The API viewInstance is used to initiate the request from
	 * PMS to EMS performance management.
	 *
	 * @param instanceDetail the instance detail is the data which will be sent 
	 * for the Jump to view Instance.
	 */
	@Override
	public void viewInstance(JumpToMonitorConfigQueryReq instanceDetail) {
		// The input must be a JumpToNMEMMonitorConfigQueryReq, or the view-instance jump is
		// skipped.
		if (instanceDetail instanceof JumpToNMEMMonitorConfigQueryReq) {
			DebugTracer.trace("view Instance Jump Request:" + instanceDetail);
			super.viewInstance(instanceDetail);
		} else {
			DebugTracer.traceWarning("Invalid input for viewinstance Jump Request:");
		}
	}
	
	/**
	 * The API dataQuery is used to initiate the request from
	 * PMS to EMS performance management.
	 *
	 * @param dataqueryResDetails the dataquery res details is the data which will be sent 
	 * for the Jump to Dataquery.
	 */
	@Override
	public void dataQuery(JumpToDataQueryReq dataqueryResDetails) {
		DebugTracer.trace("dataquery Jump Request:" + dataqueryResDetails);
		/*
		 * flag is used to differentiate between normal UI and Dataquery jump from outside
		 */
		PerfModule instance = PerfModule.getInstance();
		instance.setBJumpToDataQueryFromOutside(true);
		/*
		 * Calling from JUMP means from E2E
		 */
		instance.setJumpFromE2E(true);
		// super.dataQuery itself sets the outside flag and clears it when it finishes. After it
		// returns, only the E2E flag is still true until it is reset below.
		if (dataqueryResDetails instanceof JumpToNMEMDataQueryReqExt) {
			super.dataQuery(dataqueryResDetails);
		} else {
			DebugTracer.traceWarning("Invalid input for dataquery Jump Request:");
		}
		/*
		 * reseting the flag back...
		 */
		instance.setJumpFromE2E(false);
		instance.setBJumpToDataQueryFromOutside(false);
	}
	
	/**
	 * The API realTimeQuery is used to initiate the request from
	 * PMS to EMS performance management.
	 *
	 * @param realTimeResDetails the real time res details is the data which will be sent 
	 * for the Jump to realTimeQuery.
	 */
	@Override
	public void realTimeQuery(JumpToPMSRTPMonitoringReq realTimeResDetails) {
		DebugTracer.trace("realtime Jump Request:" + realTimeResDetails);
		// Only JumpToNMEMRTPMonitoringReq is accepted. Anything else is logged and no real-time
		// jump happens.
		if (realTimeResDetails instanceof JumpToNMEMRTPMonitoringReq) {
			super.realTimeQuery(realTimeResDetails);
		} else {
			DebugTracer.traceWarning("Invalid input for realtime Jump Request:");
		}
	}
}
