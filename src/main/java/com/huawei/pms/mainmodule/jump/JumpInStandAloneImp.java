package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.MonitorConfigJumpListener;
import com.huawei.pms.monitorconfiguration.view.instance.CreateInstanceJumpListener;
import com.huawei.pms.realtimeperformance.controller.RTPJumpListener;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.List;
import java.util.Vector;

/**
 * <p>
 * The Class JumpInStandAloneImp capable of holding APIs where the Jump 
 * requests is initiated by PMS and done through SC U2000.
 * </p>
 */
public class JumpInStandAloneImp implements IJumpToPms {
	/**
	 * The API createInstance is used to initiate the request from
	 * PMS to create Instance screen in PMS performance management.
	 *
	 * @param instanceDetails the instance details is the data which will be sed 
	 * for the Jump to create Instance.
	 */
	@Override
	public void createInstance(JumpToCreateInstanceReq instanceDetails) {
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Enter - createInstance");
		// The listeners take a list, so the single request is wrapped in a one-element Vector.
		List<JumpToCreateInstanceReq> list = new Vector<JumpToCreateInstanceReq>();
		list.add(instanceDetails);
		/*
		 * This flag used to differentiate between the normal create Instance apply flow.
		 */
		PerfModule.getInstance().setJumptoCreateFromOther(true);
		PerfModule.getInstance().setJumpToCreateInstance(true);
		CreateInstanceJumpListener.getInstance().handleInternalInfo(list);
		/*
		 * setting the flag back!!!!
		 */
		PerfModule.getInstance().setJumpToCreateInstance(false);
		PerfModule.getInstance().setJumptoCreateFromOther(false);
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Exit - createInstance");
	}
	
	/**
	 * The API viewInstance is used to initiate the request from
	 * PMS to view Instance screen in PMS performance management.
	 *
	 * @param instanceDetail the instance detail is the data which will be sent 
	 * for the Jump to view Instance.
	 */
	@Override
	public void viewInstance(JumpToMonitorConfigQueryReq instanceDetail) {
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Enter - viewInstance");
		List<JumpToMonitorConfigQueryReq> vector = new Vector<JumpToMonitorConfigQueryReq>();
		vector.add(instanceDetail);
		// The wait cursor covers only the listener call and is restored right after it.
		PMSFrameworkUtil.setWaitCursor();
		MonitorConfigJumpListener.getInstance().handleInternalInfo(vector);
		PMSFrameworkUtil.setDefaultCursor();
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Exit - viewInstance");
	}
	
	
	/**
	 * The API dataQuery is used to initiate the request from
	 * PMS to Dataquery screen in PMS performance management.
	 *
	 * @param dataqueryResDetails the dataquery res details is the data which will be sent 
	 * for the Jump to Dataquery.
	 */
	@Override
	public void dataQuery(JumpToDataQueryReq dataqueryResDetails) {
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Enter - dataQuery");
		List<JumpToDataQueryReq> jumpToDataQueryReqVector = new Vector<JumpToDataQueryReq>();
		// The outside flag is raised before the listener runs and cleared after it. The NMEM
		// subclass wraps this call in the same flag, so the flag is already false by the time the
		// subclass resets it.
		PerfModule.getInstance().setBJumpToDataQueryFromOutside(true);
		jumpToDataQueryReqVector.add(dataqueryResDetails);
		PMSFrameworkUtil.setWaitCursor();
		PerfDataQueryJumpListener.getInstance().handleInternalInfo(jumpToDataQueryReqVector);
		PMSFrameworkUtil.setDefaultCursor();
		PerfModule.getInstance().setBJumpToDataQueryFromOutside(false);
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Exit - dataQuery");
	}
	
	/**
	 * The API realTimeQuery is used to initiate the request from
	 * PMS to realTimeQuery screen in PMS performance management.
	 *
	 * @param realTimeResDetails the real time res details is the data which will be sent 
	 * for the Jump to realTimeQuery.
	 */
	@Override
	public void realTimeQuery(JumpToPMSRTPMonitoringReq realTimeResDetails) {
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Enter - realTimeQuery");
		// This is a one-element Vector, the same as the other jumps, because RTPJumpListener takes
		// a list.
		List<JumpToPMSRTPMonitoringReq> list = new Vector<JumpToPMSRTPMonitoringReq>();
		list.add(realTimeResDetails);
		PMSFrameworkUtil.setWaitCursor();
		RTPJumpListener.getInstance().handleInternalInfo(list);
		PMSFrameworkUtil.setDefaultCursor();
		DebugTracer.trace(1, getClass().getName(), "JumpInStandAloneImp", "Exit - realTimeQuery");
	}
}
