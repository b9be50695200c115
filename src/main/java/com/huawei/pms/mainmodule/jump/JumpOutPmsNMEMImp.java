package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.u2000.framework.is.messaging.exception.IsMessagingException;
import com.swimap.iview.util.DebugTracer;

/**
 * <p>
 * The Class JumpOutPmsNMEMImp contains the APIs which is used for the jump from 
 * PMSPerformance Management to NM U2000.
 * </p>
 */
public class JumpOutPmsNMEMImp extends JumpOutStandAloneImp {

	/**
	 * The API resourceDetails used to jump from PMS Performance Management to ConfigAsmin 
	 * Resourse details screen.
	 *
	 * @param jumpResReq the jump res req
	 */
	@Override
	public void resourceDetails(JumpToResourceReqExt jumpResReq) {
		DebugTracer.trace(1, getClass().getName(), "JumpOutPmsNMEMImp", "Enter - resourceDetails");
		DebugTracer.trace("ResourceDetails Jump Request:" + jumpResReq);
		// Build the config admin resource details URL for the NE.
		String strURL = "ui/cfg/v2/nes/{ne_id}/viewresource/p?&main_type={main_type_id}&sub_type={sub_type_id}&fdn={fdn}";
		// Each placeholder is filled by literal text replacement with no encoding. For example, ne
		// id 12 gives "ui/cfg/v2/nes/12/viewresource/...".
		strURL = strURL.replace("{ne_id}", String.valueOf(jumpResReq.getNeId()));
		strURL = strURL.replace("{main_type_id}", String.valueOf(jumpResReq.getMainTye()));
		strURL = strURL.replace("{sub_type_id}", String.valueOf(jumpResReq.getSubType()));
		// A null resource id makes String.replace throw here.
		strURL = strURL.replace("{fdn}", jumpResReq.getResourceId());
		DebugTracer.trace("ResourceDetails Jump Request:" + "cmd" + strURL);
		DebugTracer.trace("URL :" + strURL);
		DebugTracer.trace("Dev ID :" + jumpResReq.getNeId());
		try {
			// The NE id is passed both in the URL and as the target of the request. A messaging
			// failure is only logged, and the caller gets no error.
			PerfModule.getInstance().getIsSessionProxy(true).sendReqMessage(strURL, jumpResReq.getNeId());
		} catch (IsMessagingException e) {
			DebugTracer.traceError("Jump operation NM to EM failed :" + e.getLocalizedMessage());
		}
		DebugTracer.trace(1, getClass().getName(), "JumpOutPmsNMEMImp", "Exit - resourceDetails");
	}
}
