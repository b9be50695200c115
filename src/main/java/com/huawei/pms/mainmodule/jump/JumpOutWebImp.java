package com.huawei.pms.mainmodule.jump;

import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.util.DebugTracer;

/**
 * <p>
 * The Class JumpOutWebImp Capable of holding all jump request's which based on Web.
 * </p>
 */
public class JumpOutWebImp implements IJumpOutPms {
	
	/**
	 * The external ER host URL prefix.
	 */
	private static final String ERHOST = "https://" + CloudSopEnv.getExternalERHost();
	
	/**
	 * The dynamic tunnel url suffix.
	 */
	private static final String DYNAMIC_TUNNEL_URL_SUFFIX = "/vpnfulfillmentwebsite/mplstunnel/tunnel/management/index.html?";
	
	/**
	 * The API isResTDTBasedOnWeb is used check whether the TDT is the web based dynamic tunnel or not based on ID.
	 *
	 * @param mainTye the main tye
	 * @return true, if is web
	 */
	public static boolean isResTDTBasedOnWeb(int mainTye) {
		// The main types accepted here must match the cases handled in resourceDetails. Otherwise
		// the factory picks this class, and resourceDetails only logs the request.
		DebugTracer.trace(1, "JumpOutWebImp", "isResTDTBasedOnWeb", "Entring isResTDTBasedOnWeb()");
		switch (mainTye) {
		// dynamic tunnel
		case 7340567:{
			return true;
		}
		default:{
			DebugTracer.trace(1, "JumpOutWebImp", "isResTDTBasedOnWeb", "the TDT(mainType:" + mainTye + ") is not based on Web");
			return false;
		}}		
	}

	
	/**
	 * The API resourceDetails has switch case statement which will based on the TDT jumps the data
	 * to that particular methods.
	 *
	 * @param jumpResReq the jump res req
	 */
	@Override
	public void resourceDetails(final JumpToResourceReqExt jumpResReq) {
		DebugTracer.trace(1, this.getClass().getName(), "resourceDetails", "Entring resourceDetails()");
		// The same main type as in isResTDTBasedOnWeb selects the dynamic tunnel jump. Any other
		// type is traced and ignored.
		switch (jumpResReq.getMainTye()) {
		// dynamic tunnel
		case 7340567:{
			resDetailToDynamicTunnel(jumpResReq);
			break;
		}
		default:{
			DebugTracer.trace(3, this.getClass().getName(), "resourceDetails", "the resrouce TDT is not belongs to web TDT range");
			break;
		}}
		DebugTracer.trace(1, this.getClass().getName(), "resourceDetails", "Exiting resourceDetails()");

	}

	@Override
        public int alarmQuery(JumpToAlarmQuery alarmInfo) {
            return 0;
        }
	
	/**
	 * The API resDetailToDynamicTunnel used for Resource Details Jump from PMS Performance Management to Dynamic Tunnel.
	 *
	 * @param jumpToResourceReq the jump to resource req
	 */
	public void resDetailToDynamicTunnel(final JumpToResourceReqExt jumpToResourceReq) {
		DebugTracer.trace(1, this.getClass().getName(), "resDetailToDynamicTunnel", "Entring resDetailToDynamicTunnel()");
		String url = ERHOST + DYNAMIC_TUNNEL_URL_SUFFIX + jumpToResourceReq.getResourceId();
		DebugTracer.trace(1, this.getClass().getName(), "resDetailToDynamicTunnel", "The url is:" + url);
		// The URL is handed to the web socket proxy, and no result comes back to the caller.
		WebSocketProxyImpl.getInstance().sendJump2WebMsg(url);
		DebugTracer.trace(1, this.getClass().getName(), "resDetailToDynamicTunnel", "Exiting resDetailToDynamicTunnel()");
	}
}
