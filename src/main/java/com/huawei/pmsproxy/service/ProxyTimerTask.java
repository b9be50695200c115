/*
 * Runnable that names its thread, calls ProxyCache.cleanUnuseConnectNe, and logs the outcome so no
 * Exception escapes run.
 */
package com.huawei.pmsproxy.service;

import com.huawei.pmsproxy.cache.ProxyCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxyTimerTask implements Runnable {
	private static final Logger LOGGER = LoggerFactory.getLogger(ProxyTimerTask.class);

	@Override
	public void run() {
		Thread.currentThread().setName("ProxyTimerTask");
		boolean success = false;
		try {
			LOGGER.debug("ProxyTimerTask start.");

			ProxyCache.cleanUnuseConnectNe();
			success = true;
		} catch (Exception e) {
			LOGGER.error("ProxyTimerTask ex.", e);
		}finally{
			// success is set only after the call returns, so an Error that bypasses the catch
			// still logs a failure here.
			if(!success){
				LOGGER.error("ProxyTimerTask error.");
			}
			else {
				LOGGER.debug("ProxyTimerTask end.");
			}
		}
	}
}
