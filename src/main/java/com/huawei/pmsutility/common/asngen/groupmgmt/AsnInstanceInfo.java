/*
 * Identifies one measured instance by logical ID, resource type ID and granularity, with an
 * instance ID that may be left out. It is the element type of AsnInstanceInfoLst and declares
 * TaggingMode.EXPLICIT.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

// 实例信息
@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnInstanceInfo extends BaseFStruct {
	private BigInteger logicId;//逻辑ID
	private BigInteger resTypeId;//资源类型ID
	private BigInteger granularity;//粒度
	@Optional(value = 0, tagClass = 2)
	private BigInteger instanceId;//实例ID

	public AsnInstanceInfo() {
		super();
	}

	public AsnInstanceInfo(AsnInstanceInfo arg) {
		super();
		copy(arg);
	}

	public BigInteger getLogicId() {
		return logicId;
	}

	public void setLogicId(BigInteger logicId) {
		this.logicId = logicId;
	}

	public BigInteger getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(BigInteger resTypeId) {
		this.resTypeId = resTypeId;
	}

	public BigInteger getGranularity() {
		return granularity;
	}

	public void setGranularity(BigInteger granularity) {
		this.granularity = granularity;
	}

	public BigInteger getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(BigInteger instanceId) {
		this.instanceId = instanceId;
	}

}
