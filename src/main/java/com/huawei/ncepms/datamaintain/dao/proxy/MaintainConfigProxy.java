/*
 * Static entry points over MaintainConfigMapper, each fetching the mapper from MaintainDaoManager
 * on every call against the default PMS database. Reads return Optional, so callers must handle
 * the empty case. Some reads turn a DataAccessException into an empty result, while getDbPolicy
 * and the two writes let it propagate. Two methods also render the SQL through SQLPrinter for
 * logging.
 */
package com.huawei.ncepms.datamaintain.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.clouddragon.pmsdataservice.model.DBPolicy;
import com.huawei.clouddragon.pmsdataservice.model.LifeCycleConfig;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.datamaintain.dao.MaintainConfigMapper;
import com.huawei.ncepms.datamaintain.dao.MaintainDaoManager;
import com.huawei.ncepms.datamaintain.pojo.IndicatorAndCollCount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.dao.DataAccessException;

public final class MaintainConfigProxy {

	private static final Logger LOGGER = OssLogFactory.getLog(MaintainConfigProxy.class);

	private MaintainConfigProxy() {

	}

	public static Optional<DBPolicy> getDbPolicy() {
		List<DBPolicy> results = MaintainDaoManager.getInstance().getMapper(MaintainConfigMapper.class)
				.getDbPercentAndPath();

		// When several policy rows come back, the last one in list order wins; no rows gives an
		// empty Optional.
		if (!CollectionUtils.isEmpty(results)) {
			return Optional.of(results.get(results.size() - 1));
		}

		return Optional.empty();
	}

	public static Optional<List<LifeCycleConfig>> getLifeCycleConfigs() {

		LOGGER.warn("Get lifeCycle config");
		try {
			List<LifeCycleConfig> lifeCycleConfigs =
					MaintainDaoManager.getInstance().getMapper(MaintainConfigMapper.class).getLifeCycleConfigs();
			return Optional.of(lifeCycleConfigs);
		} catch (DataAccessException e) {
			LOGGER.error("Failed to getLifeCycleConfigs: {}", e.getMessage());
		}
		return Optional.empty();
	}

	public static Optional<IndicatorAndCollCount> getIndicatorAndCollCount(int period) {

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("period", period);
		// The map key must match the mapper's @Param name "period" so SQLPrinter can bind it. The
		// SQL is built and logged at warn level on every call, before the query runs.
		String sql = SQLPrinter.getNamespaceSql(MaintainDaoManager.getInstance().getMapper().getSqlSession(),
				MaintainConfigMapper.class, "getIndicatorAndCollCount", paramMap);
		LOGGER.warn("getIndicatorAndCollCount: {}", sql);

		try {
			Map<String, Object> mapCount =
					MaintainDaoManager.getInstance().getMapper(MaintainConfigMapper.class).getIndicatorAndCollCount(period);

			IndicatorAndCollCount indicatorAndCollCount = new IndicatorAndCollCount();
			// A missing key or a null map gives 0. For example, a row with only
			// NUMBER_OF_INDICATOR=12 yields 0 collections and 12 indicators.
			indicatorAndCollCount
					.setCollectionCount(MapUtils.getInteger(mapCount, "NUMBER_OF_COLLECTION", Integer.valueOf(0)));
			indicatorAndCollCount
					.setIndicatorCount(MapUtils.getInteger(mapCount, "NUMBER_OF_INDICATOR", Integer.valueOf(0)));
			return Optional.of(indicatorAndCollCount);

		} catch (DataAccessException e) {
			LOGGER.error("Failed to getLifeCycleConfigs: {}", e.getMessage());
		}
		return Optional.empty();
	}

	public static void insertOrUpdateLifeCycleConf(LifeCycleConfig lifeCycleConfig) {
		// The SQL is rendered only when debug logging is on, so the extra work is skipped
		// otherwise. The write itself always runs, and its exceptions reach the caller.
		if (LOGGER.isDebugEnabled()) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("lifeCycleConf", lifeCycleConfig);
			String sql = SQLPrinter.getNamespaceSql(MaintainDaoManager.getInstance().getMapper().getSqlSession(),
					MaintainConfigMapper.class, "insertOrUpdateLifeCycleConf", paramMap);
			LOGGER.debug("insertOrUpdateLifeCycleConf: {}", sql);
		}
		MaintainDaoManager.getInstance().getMapper(MaintainConfigMapper.class)
				.insertOrUpdateLifeCycleConf(lifeCycleConfig);
	}

	/**
	 * dbPolicy must be non-null; its percent and path are passed as separate parameters.
	 */
	public static void updateDbPolicy(DBPolicy dbPolicy) {
		MaintainDaoManager.getInstance().getMapper(MaintainConfigMapper.class)
				.updateDbPolicy(dbPolicy.getDbPercent(), dbPolicy.getDumpPath());
	}
}
