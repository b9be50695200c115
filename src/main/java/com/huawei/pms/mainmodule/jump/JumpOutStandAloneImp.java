package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.external.ifms.ifmsclientmanagement.IfmsClientModuleInterface;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

/**
 * <p>
 * The Class JumpOutStandAloneImp contains the APIs which is used for the jump from 
 * PMSPerformance Management to SC U2000.
 * </p>
 */
public class JumpOutStandAloneImp implements IJumpOutPms {
	/**
	 * The API resourceDetails used for Jump from PMS Performance Management to ConfigAdmin Resource Det screen.
	 *
	 * @param jumpResReq the jump res req
	 */
	@Override
	public void resourceDetails(JumpToResourceReqExt jumpResReq) {
		DebugTracer.trace(1, getClass().getName(), "JumpOutStandAloneImp", "Enter - resourceDetails");
		InternalLocalMsg oMsg = new InternalLocalMsg();
		// The request object itself is the payload, with no conversion.
		oMsg.data = jumpResReq;
		// config admin resource details jump message
		oMsg.ID = 35665;
		oMsg.sendModule = "pms";
		// The event is routed to the module named by the request's TDT name.
		PerfModule.getInstance().sendEvent(jumpResReq.getTdtName(), oMsg);
		DebugTracer.trace(1, getClass().getName(), "JumpOutStandAloneImp", "Enter - resourceDetails");
	}
	
	/**
	 * The API alarmQuery is used to initiate the request from
	 * PMS to openFaultWindow in fault management.
	 *
	 * @param alarmInfo the alarm info is the data which will be sent 
	 * for the alarmQuery.
	 * @return 0 on success, -1 if the fault module is not available
	 */
	@Override
	public int alarmQuery(JumpToAlarmQuery alarmInfo) {
		DebugTracer.trace(1, getClass().getName(), "JumpOutStandAloneImp", "Enter - JumpToAlarmQuery");
		// The code stays 0 unless the "Fault" module lookup throws ModuleManagementException.
		// Other runtime exceptions propagate to the caller.
		int returnCode = 0;
		try{
			// This relies on the "Fault" local reference implementing IfmsClientModuleInterface.
			IfmsClientModuleInterface ifmsInstance = (IfmsClientModuleInterface)PerfModule.getInstance().getLocalReference("Fault");
			ifmsInstance.getIfmsClientInterface().getIfmsFunctionInterface()
			.openFaultWindow("Fault",
					PerfResourceMgr.getInstance().getResString("VIEW_TCA_ALARM"),
					alarmInfo.getFlag(),
					null,
					alarmInfo.getFilterCons());		
		} catch(ModuleManagementException e){
			DebugTracer.traceWarning("ModuleManagemenetException:" + e.getMessage());
			// -1 tells the caller the fault window could not be opened.
			returnCode = -1;
		}		
		DebugTracer.trace(1, getClass().getName(), "JumpOutStandAloneImp", "Enter - JumpToAlarmQuery");
		return returnCode;
	}
	

}
