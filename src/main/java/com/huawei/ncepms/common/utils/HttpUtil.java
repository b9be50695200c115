/*
 * Helpers for calls made through the platform REST client. They hand out a client wrapped in
 * RestAdapter, build request parameters that carry a JSON Content-Type header and optionally a raw
 * body, and turn a failed response into a ServiceException. A typical sequence is to build the
 * parameters, send them through the proxy, then pass the response to wrapException. The class
 * holds no state and cannot be instantiated.
 */
package com.huawei.ncepms.common.utils;

import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.exceptionFrame.RoaExceptionInfo;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.ncepms.utils.JsonUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Http Util
 */
public final class HttpUtil {

	public static final String MEDIA_TYPE_JSON = "application/json";

	public static final String CONTENT_TYPE_HEADER = "Content-Type";

	public static final int HTTP_SUCCESS = 200;

	private HttpUtil() {

	}

	public static Restful getRestfulProxy() {
		// Creates a new adapter around the RestfulFactory instance on every call.
		return new RestAdapter(RestfulFactory.getRestInstance());
	}

	/**
	 * <p> Function: </p>
	 * Set Content-Type http header to "application/json"
	 * 
	 * @return rest request parameters
	 */
	public static RestfulParametes getRestfulParametes() {
		RestfulParametes restfulParametes = new RestfulParametes();
		restfulParametes.putHttpContextHeader(CONTENT_TYPE_HEADER, MEDIA_TYPE_JSON);
		return restfulParametes;
	}

	/**
	 * Builds on the JSON-header parameters, so the raw body is sent with the application/json
	 * Content-Type.
	 */
	public static RestfulParametes getRestfulParametes(String rawData) {
		RestfulParametes restfulParametes = getRestfulParametes();
		restfulParametes.setRawData(rawData);
		return restfulParametes;
	}

	/**
	 * rest接口异常包装方法
	 * 
	 * @param rsp rest response
	 * 
	 * @throws ServiceException if the response status is not successful
	 * 
	 */
	public static void wrapException(RestfulResponse rsp) throws ServiceException {
		// Only status 200 counts as success, so a 201 or 204 also throws; a null response passes
		// silently. Example: a 500 with an empty body throws ServiceException "empty response". A
		// non-empty body is parsed as RoaExceptionInfo, and its exception id and four argument
		// groups are carried into the thrown exception together with the status.
		if (null != rsp && HTTP_SUCCESS != rsp.getStatus()) {
			if (StringUtils.isEmpty(rsp.getResponseContent())) {
				throw new ServiceException("empty response");
			}
			RoaExceptionInfo roaEx;
			roaEx = JsonUtil.fromJson(rsp.getResponseContent(), RoaExceptionInfo.class);
			ExceptionArgs exceptionArgs = new ExceptionArgs();
			exceptionArgs.setAdviceArgs(roaEx.getAdviceArgs());
			exceptionArgs.setDescArgs(roaEx.getDescArgs());
			exceptionArgs.setDetailArgs(roaEx.getDetailArgs());
			exceptionArgs.setReasonArgs(roaEx.getReasonArgs());
			throw new ServiceException(roaEx.getExceptionId(), rsp.getStatus(), exceptionArgs);
		}
	}
}
