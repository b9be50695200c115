/*
 * Request for performance data at group level. It names a user, a resource type and a group, picks
 * a time granularity from AsnGroupTimeBucket, and may bound the period with start and end times.
 * Like AsnInstanceInfo, it declares TaggingMode.EXPLICIT, while the other messages here use the
 * plain @NiClass form.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;
import java.util.Calendar;

//组维度性能数据请求
@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnGetPerfDataForGroup extends BaseFStruct {
	private BigInteger userId; // 用户ID
	private BigInteger resTypeId; // 资源类型ID
	private AsnGroupInfo groupInfo = new AsnGroupInfo(); // 组信息
	/**
	 * A new bucket holds 0, which is WEEK, until a value is set.
	 */
	private AsnGroupTimeBucket timeBucket = new AsnGroupTimeBucket(); // 时间粒度
	@Optional(value = 0, tagClass = 2)
	private Calendar startTime; // 开始时间
	@Optional(value = 1, tagClass = 2)
	private Calendar endTime; // 结束时间
	
	public AsnGetPerfDataForGroup() {
		super();
	}

	public AsnGetPerfDataForGroup(AsnGetPerfDataForGroup arg) {
		super();
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public BigInteger getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(BigInteger resTypeId) {
		this.resTypeId = resTypeId;
	}

	public AsnGroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(AsnGroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public AsnGroupTimeBucket getTimeBucket() {
		return timeBucket;
	}

	public void setTimeBucket(AsnGroupTimeBucket timeBucket) {
		this.timeBucket = timeBucket;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public void setStartTime(Calendar startTime) {
		this.startTime = startTime;
	}

	public Calendar getEndTime() {
		return endTime;
	}

	public void setEndTime(Calendar endTime) {
		this.endTime = endTime;
	}

}
