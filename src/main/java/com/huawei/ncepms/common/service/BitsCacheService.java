/*
 * Answers whether an indicator group id is a key of a static map loaded through BitsTypeProxy; the
 * map fills lazily on the first lookup and is replaced only when updateCache runs.
 */
package com.huawei.ncepms.common.service;

import com.huawei.ncepms.common.dao.proxy.BitsTypeProxy;

import java.util.Map;

/**
 * 加载开关量指标组ID缓存
 */
public final class BitsCacheService {
	private static Map<Integer, Integer> bitsTypeCache = null;
	
	private BitsCacheService() {	
	}
	
	/**
	 * 数据变更后更新缓存
	 */
	public static void updateCache() {
		bitsTypeCache = BitsTypeProxy.getBitsTypeId();
	}

	public static boolean isBitsType(long indicatorGrpId) {
		if(null == bitsTypeCache) {
			updateCache();
		}
		
		return bitsTypeCache.containsKey((int)indicatorGrpId);
	}
}
