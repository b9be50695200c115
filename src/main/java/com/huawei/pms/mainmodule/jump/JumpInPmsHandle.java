package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.JSONParser;
import com.huawei.u2000.framework.websocket.messaging.IWebSocketReqMsgHandler;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.util.DebugTracer;

/**
 * <p>
 * The Class JumpInPmsHandle will be called from Jump.js when clients sends a request to 
 * do any action based on what kind of message the Jump.js will route the messages to 
 * this file. Accordingly the data will be converted from string and will be send
 * to respective methods using POJO classes.
 * </p>
 */
public class JumpInPmsHandle implements IWebSocketReqMsgHandler {
	
	/**
	 * The API handleRequestMessage is the starting point for Jump and starts execution once Jump.js 
     * fetches clients message and calls this API method and passes the message sent by client.
	 * @param message
	 */
	@Override
	public void handleRequestMessage(final String message) {
		DebugTracer.trace(1, this.getClass().getName(), "handleRequestMessage", "Entering handleRequestMessage()");
		// Null or empty messages are dropped before any parsing, and nothing is dispatched.
		if (null == message || message.isEmpty()) {
		    DebugTracer.trace(3, this.getClass().getName(), "handleRequestMessage()", "message is null");
		    return;
		}
		String msg = message;
		// skip past the "data" key to the start of its escaped JSON payload
		int beginIndex = msg.indexOf("data") + 7;
		// This assumes "data" is the last field and its value is a quoted, escaped JSON string.
		// For {"data":"{\"ID\":1}"}, indexOf("data")+7 lands on the inner '{' (index 9).
		// lastIndexOf("}")-1 is the closing quote (index 19), which substring excludes, leaving
		// {\"ID\":1}.
		int endIndex = msg.lastIndexOf("}") - 1;
		if (beginIndex < 7 || endIndex < beginIndex) {
		    DebugTracer.trace(3, this.getClass().getName(), "handleRequestMessage()", "message has no data payload");
		    return;
		}
		msg = msg.substring(beginIndex, endIndex);
		// Only escaped quotes are undone, which gives {"ID":1} for the example above. Any other
		// escape sequence is left as it is.
		msg = msg.replace("\\\"", "\"");
		processEvent(msg);
        DebugTracer.trace(1, this.getClass().getName(), "handleRequestMessage", "Exiting handleRequestMessage()");
	}
	
	/**
	 * The API processEvent takes the data from handleRequestMessage and converts to POJO 
	 * class InternalLocalMsg by using API getInternalLocalMsg.
	 * @param message
	 */
	public void processEvent(final String message) {
		DebugTracer.trace(1, this.getClass().getName(), "processEvent", "Entering processEvent()");
		InternalLocalMsg msg = null;
		// A parse failure is only traced, and no event reaches PerfModule.
		try {
			 msg = getInternalLocalMsg(message);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			return;
		}
		// This runs even when the ID was unknown and data was set to null.
		PerfModule.getInstance().processEvent(msg);
		DebugTracer.trace(1, this.getClass().getName(), "processEvent", "Exiting processEvent()");
	}
	
	/**
	 * The API getInternalLocalMsg will convert the data to POJO class InternalLocalMsg and finally returns the POJO Object.
	 * @param message
	 * @return
	 * @throws PerfException
	 */
	public InternalLocalMsg getInternalLocalMsg(final String message) throws PerfException {
		DebugTracer.trace(1, this.getClass().getName(), "getInternalLocalMsg", "Entering getInternalLocalMsg()");
		// The generic parse leaves data untyped. The next line swaps it for the request class
		// chosen by ID.
		InternalLocalMsg msg = (InternalLocalMsg) JSONParser.jsonConvertObject(message, InternalLocalMsg.class);
		msg.data = getMSGData(msg);
		DebugTracer.trace(1, this.getClass().getName(), "getInternalLocalMsg", "Exiting getInternalLocalMsg()");
	    return msg;
	}
	
	/**
	 * The API getMSGData switches the ID of the InternalLocalMsg and converts the data to various POJO classes
	 * and ID passed does not match it will return null.
	 * @param msg
	 * @return
	 */
	private Object getMSGData(final InternalLocalMsg msg) {
		DebugTracer.trace(1, this.getClass().getName(), "getMSGData", "Entering getMSGData()");
		// IDs 32304 and 35080 both yield a JumpToCreateInstanceReq. Any ID not listed here gives
		// null data.
		switch (msg.ID) {
			// create instance
			case 32304: {
				return JSONParser.mapConvertObject(msg.data, JumpToCreateInstanceReq.class);
			}
			// dynamic create instance
			case 35080: {
				return JSONParser.mapConvertObject(msg.data, JumpToCreateInstanceReq.class);
			}
			
			// view instance
			case 32545: {
				return JSONParser.mapConvertObject(msg.data, JumpToMonitorConfigQueryReq.class);
			}
			// history data query
			case 32537: {
				return JSONParser.mapConvertObject(msg.data, JumpToDataQueryReq.class);
			}
			// real-time query
			case 35667: {
				return JSONParser.mapConvertObject(msg.data, JumpToPMSRTPMonitoringReq.class);
			}
			default: {
				DebugTracer.trace(3, this.getClass().getName(), "getMSGData", "Invalid ID!!!");
				// Null is returned instead of throwing, so the message is still forwarded with
				// empty data.
				return null;
			}
		}
	}
}
