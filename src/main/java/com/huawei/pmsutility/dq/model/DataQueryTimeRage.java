package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;

import lombok.Getter;

import java.util.Calendar;

/**
 *
 * time range class.
 *
 */
@Getter
public class DataQueryTimeRage {
	/**
	 * Lombok generates the getters, except getTimeBucket, which is written out below and so
	 * replaces the generated one.
	 */
	private Calendar startTime;

	private Calendar endTime;

	private GranularityModel granularity;

	/**
	 * -1 means no bucket is set, and the getter then derives one from the start and end times. It
	 * equals CustomSettings.RECENT_12_HOUR, so storing that bucket also leads to a derived value.
	 */
	private int timeBucket = -1;

	/**
	 * to get the time bucket
	 * @return timeBucket
	 */
	public int getTimeBucket() {
		if (-1 != timeBucket) {
			return timeBucket;
		} else {
			return HistoryDataTimeUtil.getTimeBucket(startTime, endTime);
		}
	}

	/**
	 * to set the start time
	 * @param startTime
	 */
	public void setStartTime(Calendar startTime) {
		this.startTime = startTime;
	}

	/**
	 * to set the end time
	 * @param endTime
	 */
	public void setEndTime(Calendar endTime) {
		this.endTime = endTime;
	}

	/**
	 * to set the Granularity
	 * @param granularity
	 */
	public void setGranularity(GranularityModel granularity) {
		this.granularity = granularity;
	}

	/**
	 * to set the time bucket
	 * @param timeBucket
	 */
	public void setTimeBucket(int timeBucket) {
		this.timeBucket = timeBucket;
	}

	/**
	 * Constructor
	 */
	public DataQueryTimeRage() {
	}

	/**
  * Constructor
  * @param startTime
  * @param endTime
  * @param granularity
  * @param timeBucket
  */
	public DataQueryTimeRage(Calendar startTime, Calendar endTime, GranularityModel granularity, int timeBucket) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.granularity = granularity;
		this.timeBucket = timeBucket;
	}

}
