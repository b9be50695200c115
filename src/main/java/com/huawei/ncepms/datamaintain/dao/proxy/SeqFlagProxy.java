/*
 * Keeps markers and counters for aging and data split as string rows through MaintainResultMapper,
 * fetching the mapper on each call. Running markers are fixed keys that are announced, counted and
 * deleted. Totals are stored as a prefix followed by a decimal number, and any old row is deleted
 * before a new one is written. Most methods log database errors and fall back to a default, so a
 * failed read looks like not running, zero, or the default size.
 */
package com.huawei.ncepms.datamaintain.dao.proxy;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.datamaintain.dao.MaintainDaoManager;
import com.huawei.ncepms.datamaintain.dao.MaintainResultMapper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.dao.DataAccessException;

/**
 * sequence flag proxy
 * 
 */
public final class SeqFlagProxy {

	private static final Logger LOGGER = OssLogFactory.getLog(SeqFlagProxy.class);

	private static final String KEY_AGE_RUNNING = "age_running";

	private static final String KEY_SPLIT_RUNNING = "split_running";

	private static final String PREFIX_AGE_TARGET = "age_target_";

	private static final String PREFIX_AGE_COMPLETED = "age_completed_";
	
	/**
	 * Returned by getMaxPmDataDbSize when the stored value is absent or cannot be read.
	 */
	private static final int DEFAULT_DB_SIZE = 100000;

	private SeqFlagProxy() {

	}

	/**
	 * Check if aging is running.
	 *
	 * @return true: running; false: not running.
	 */
	public static boolean isAgeRunning() {

		try {
			int countResult = MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class)
					.ageRunningCount(KEY_AGE_RUNNING);
			// A count of one or more means running; a database error is logged and yields false,
			// the same result as not running.
			return countResult >= 1;
		} catch (DataAccessException e) {
			LOGGER.warn("Get {} status error occurred: {}", KEY_AGE_RUNNING, e.getMessage());
		}

		return false;
	}

	/**
	 * Set aging task status stop
	 */
	public static void setAgingStatusStop() {

		setSeqStatusStop(KEY_AGE_RUNNING);
	}

	/**
	 * Set split task status stop
	 */
	public static void setSplitStatusStop() {

		setSeqStatusStop(KEY_SPLIT_RUNNING);
	}

	private static void setSeqStatusStop(String seq) {

		try {
			// The age and split keys both go through the same delete statement; only the key
			// differs.
			MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class).deleteAgeRunning(seq);
		} catch (DataAccessException e) {
			LOGGER.warn("delete {} record error occurred: {}", seq, e.getMessage());
		}
	}

	/**
	 * Announce to db that age is started
	 */
	public static void announceAgeRunning() {

		announceStatus(KEY_AGE_RUNNING);
	}

	/**
	 * Announce to db that data split is started
	 */
	public static void announceSplitRunning() {

		announceStatus(KEY_SPLIT_RUNNING);
	}

	private static void announceStatus(String seq) {

		// Unlike the stop and read methods, this method does not catch database errors, so they
		// reach the caller.
		MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class).announceAgeRunning(seq);
	}

	/**
	 * 老化总数
	 *
	 * @return the age target
	 */
	public static long getAgeTarget() {

		try {
			String ageTargetStr = MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class)
					.getAgeTarget(PREFIX_AGE_TARGET);
			// Null or empty text means no target was stored and gives 0.
			if (StringUtils.isEmpty(ageTargetStr)) {
				return 0l;
			}
			// The text must be a plain decimal number; a parse failure is caught by the Throwable
			// handler below and also gives 0.
			return Long.parseLong(ageTargetStr);

		} catch (Throwable e) {
			LOGGER.warn("Get age target error occurred: {}", e.getMessage());
		}
		return 0l;
	}

	/**
	 * 记录老化总数
	 *
	 * @param ageTotal the total number of need aged
	 */
	public static void insertAgeTarget(long ageTotal) {

		// Deleting first keeps a single target row. A failed delete is only logged, and the insert
		// still runs. Example: 1500 is written as age_target_1500.
		deleteAgeTarget();
		try {
			MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class)
					.insertAgeTarget(PREFIX_AGE_TARGET + ageTotal);
		} catch (DataAccessException e) {
			LOGGER.error("Insert age target error occurred: {}", e.getMessage());
		}
	}

	/**
	 * 删除表SEQUENCE_FLAG中老化总数数据
	 */
	public static void deleteAgeTarget() {

		try {
			MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class).deleteAgeTarget(PREFIX_AGE_TARGET);
		} catch (DataAccessException e) {
			LOGGER.warn("delete age target error occurred: {}", e.getMessage());
		}
	}

	/**
	 * 已老化总数
	 *
	 * @return ageCompleted the number of data aged
	 */
	public static long getAgeCompleted() {

		// Starts at 0 and stays 0 when the stored text is null, empty or fails to parse.
		long ageCompleted = 0l;

		try {
			String ageCompletedStr = MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class)
					.getAgeCompleted(PREFIX_AGE_COMPLETED);
			if (!StringUtils.isEmpty(ageCompletedStr)) {
				ageCompleted = Long.parseLong(ageCompletedStr);
			}

		} catch (Throwable e) {
			LOGGER.warn("Get age completed error occurred: {}", e.getMessage());
		}

		return ageCompleted;
	}

	/**
	 * 记录已老化总数
	 *
	 * @param ageCompleted the total of data aged
	 */
	public static void insertAgeCompleted(long ageCompleted) {

		// Same delete-then-insert order as insertAgeTarget; for example, 320 is written as
		// age_completed_320.
		deleteAgeCompleted();

		try {
			MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class)
					.insertAgeCompleted(PREFIX_AGE_COMPLETED + ageCompleted);
		} catch (DataAccessException e) {
			LOGGER.error("Insert age completed error occurred: {}", e.getMessage());
		}

	}

	/**
	 * 删除表SEQUENCE_FLAG中记录过的老化总数
	 */
	public static void deleteAgeCompleted() {

		try {
			MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class)
					.deleteAgeCompleted(PREFIX_AGE_COMPLETED);
		} catch (DataAccessException e) {
			LOGGER.warn("delete age completed record error occurred: {}", e.getMessage());
		}
	}

	public static int getMaxPmDataDbSize() {
		Integer result = null;
		try {
			result = MaintainDaoManager.getInstance().getMapper(MaintainResultMapper.class).getMaxPmDataDbSize();
		} catch (DataAccessException e) {
			LOGGER.warn("Get MAX_PMDATADB_SIZE from db failed: {}", e.getMessage());
		}
		// A null from the query or a database error gives DEFAULT_DB_SIZE, 100000; otherwise the
		// stored Integer is unboxed.
		return result == null ? DEFAULT_DB_SIZE : result;
	}
}
