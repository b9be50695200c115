package com.huawei.pms.realtimeperformance.model;

/***
 * A RTP session data type which extends RTPSession. 
 * This class holds RTP session id, along with reference of detailed
 * session information data(RTPSessionInfo) 
 */
public class RTPExtendedSession extends RTPSession {

	/**
	 * Detailed info for this session. It is null until setSessionInfo is called.
	 */
	private RTPSessionInfo m_SessionInfo;
	
	public RTPSessionInfo getSessionInfo() {
		return m_SessionInfo;
	}

	
	public void setSessionInfo(RTPSessionInfo oSessionInfo) {
		this.m_SessionInfo = oSessionInfo;
	}
}
