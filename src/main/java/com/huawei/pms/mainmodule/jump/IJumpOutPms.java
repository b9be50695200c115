package com.huawei.pms.mainmodule.jump;

/**
 * <p>
 * The Interface IJumpOutPms contains the APIs which is used for the jump from 
 * PMSPerformance Management.
 * </p>
 */
public interface IJumpOutPms {

	/**
	 * The API resourceDetails used for Jump from PMS Performance Management to ConfigAdmin Resource Det screen.
	 *
	 * @param jumpResReq the jump res req
	 */
	void resourceDetails(JumpToResourceReqExt jumpResReq);

	/**
	 * Alarm query.
	 *
	 * @param alarmInfo the alarm info used for alarm Query.
	 * @return the int
	 */
	int alarmQuery(final JumpToAlarmQuery alarmInfo);
}
