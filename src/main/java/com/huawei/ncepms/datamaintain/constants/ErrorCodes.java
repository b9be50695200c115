/*
 * Integer result codes for data maintenance: 0 means success and each failure case has its own
 * fixed non-zero code; the private constructor keeps the holder from being instantiated.
 */
package com.huawei.ncepms.datamaintain.constants;

/**
 * 错误码
 */
public final class ErrorCodes {

	/**
	 * 处理成功
	 */
	public static final int PMS_SVR_SUCCESS = 0;

	/**
	 * 老化时间超过db中记录的上限
	 */
	public static final int PMS_TREND_AUTODUMP_LIFECYCLE_DAYS_LIMIT_CROSSED = 956304207;

	/**
	 * NCE-Agent@NCE-MA@agent所在服务器上性能数据转储路径不存在
	 */
	public static final int PMS_DIR_NOT_EXISTS = 956303898;

	/**
	 * 数据库操作失败
	 */
	public static final int PMS_DB_FAILURE = 956301576;

	/**
	 * 已经有其它转储任务运行
	 */
	public static final int PMS_ANOTHER_DUMP_TASK_RUNNING = 956303909;

	private ErrorCodes() {
	}
}
