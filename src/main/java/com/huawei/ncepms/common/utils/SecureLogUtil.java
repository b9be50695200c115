/*
 * Sends a system log entry to the platform audit REST endpoint. The SystemLogInfo is serialized to
 * JSON with Jackson and posted as the request body. Any failure is only logged, so callers never
 * see an exception. The public constants are the level and result strings used to fill in log
 * entries.
 */
package com.huawei.ncepms.common.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.biz.rest.RestAdapter;
import com.huawei.bsp.biz.rest.RestfulBackendProxy;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.ncepms.common.model.SystemLogInfo;

import java.io.IOException;

/**
 * <p>
 * 安全日志类
 * </p>
 * 
 */
public final class SecureLogUtil {

	/**
	 * 日志事件级别 - 警告
	 */
	public static final String LOG_LEVEL_WARNING = "WARNING";

	/**
	 * 日志事件级别 - 一般
	 */
	public static final String LOG_LEVEL_MINOR = "MINOR";

	/**
	 * 日志事件级别 - 重要
	 */
	public static final String LOG_LEVEL_RISK = "RISK";

	/**
	 * 日志事件结果 - sucessful
	 */
	public static final String LOG_RESULT_SUCCESSFUL = "SUCCESSFUL";

	/**
	 * 日志事件结果 - failure
	 */
	public static final String LOG_RESULT_FAILURE = "FAILURE";

	/**
	 * 日志事件结果 - 部分成功
	 */
	public static final String LOG_RESULT_PARTIAL_SUCCESS = "PARTIAL_SUCCESS";

	private static final Logger LOGGER = OssLogFactory.getLog(SecureLogUtil.class);

	private static final String GET_GRPC_INFO_URL = "/rest/plat/audit/v1/systemlogs";

	private static final int HTTP_CODE_SUCCESS = 200;

	private static final int HTTP_CODE_CREATED = 201;

	private SecureLogUtil() {
	}

	/**
	 * 调用公共服务组件rest，记录系统日志
	 * 
	 * @param systemLogInfo 系统日志内容
	 */
	public static void writeSystemLog(SystemLogInfo systemLogInfo) {
		RestfulParametes restParameters = new RestfulParametes();
		try {
			// 设置rest请求的content-type为json
			restParameters.putHttpContextHeader(HttpUtil.CONTENT_TYPE_HEADER,
					HttpUtil.MEDIA_TYPE_JSON + ";charset=UTF-8");

			// 设置rest请求body内容
			ObjectMapper objectMapper = new ObjectMapper();
			// The object is serialized twice, once for this warn-level log line and once for the
			// request body. A serialization error in either call jumps to the IOException handler
			// before any request is sent.
			LOGGER.warn(objectMapper.writeValueAsString(systemLogInfo));
			restParameters.setRawData(objectMapper.writeValueAsString(systemLogInfo));

			// 发送rest请求
			RestfulResponse restRsp =
					new RestAdapter(RestfulBackendProxy.getRestful()).post(GET_GRPC_INFO_URL, restParameters);

			// Both 200 and 201 count as success; any other status is logged with its code and is
			// not retried.
			if (HTTP_CODE_SUCCESS != restRsp.getStatus() && HTTP_CODE_CREATED != restRsp.getStatus()) {
				LOGGER.error("writeOperationLog, post failed, status: {}", restRsp.getStatus());
			}
		} catch (IOException e) {
			// Jackson's JsonProcessingException extends IOException, so serialization failures end
			// up here.
			LOGGER.error("writeSystemLog, serilize log fail： {}", e.getMessage());
		} catch (ServiceException e) {
			LOGGER.error("writeSystemLog, exception when call rest:", e);
		}
	}
}
