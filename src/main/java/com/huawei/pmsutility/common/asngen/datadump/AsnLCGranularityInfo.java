/*
 * Per-granularity life-cycle setting made of an optional collection period, day and data counts as
 * BigInteger, two boolean flags for dumping by days and by size, an instance type, and two further
 * counts. Entries of this type fill AsnLCGranularityInfoList, which sits inside
 * AsnLifeCycleDataConfig. All members are plain fields behind accessors that store and return
 * references as given.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.pmsutility.common.asngen.common.AsnCollectPeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 该类对应ASN.1生成的类AsnLCGranularityInfo。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnLCGranularityInfo extends BaseFStruct {

	/**
	 * 颗粒度
	 */
	@Optional(value = 10, tagClass = 0)
	private AsnCollectPeriod granularity;

	/**
	 * 生命周期天数
	*/
	private BigInteger lifeCycleDays;

	/**
	 * 颗粒度数据
	*/
	private BigInteger propdata;

	/**
	 * 标示生成文件是通过生命周期配置条件控制生成
	*/
	private boolean isDumpToFileByDays;

	/**
	 * 标示生成文件是通过数据库存储数量控制生成
	*/
	private boolean isDumpToFileBySize;

	/**
	 * 性能框架，数据配置
	*/
	private AsnInstType instType = new AsnInstType();

	public AsnLCGranularityInfo() {

	}

	public AsnLCGranularityInfo(AsnLCGranularityInfo arg) {
		copy(arg);
	}

	/**
	 * granularity is the only field here marked with the framework's optional annotation, and it
	 * has no initializer, so unlike instType it is null until set.
	 */
	public AsnCollectPeriod getGranularity() {
		return granularity;
	}

	public void setGranularity(AsnCollectPeriod granularity) {
		this.granularity = granularity;
	}

	/**
	 * The BigInteger fields start as null, not zero, so code reading lifeCycleDays, propdata or
	 * the two counts must handle null.
	 */
	public BigInteger getLifeCycleDays() {
		return lifeCycleDays;
	}

	public void setLifeCycleDays(BigInteger lifeCycleDays) {
		this.lifeCycleDays = lifeCycleDays;
	}

	public BigInteger getPropdata() {
		return propdata;
	}

	public void setPropdata(BigInteger propdata) {
		this.propdata = propdata;
	}

	/**
	 * The fields themselves carry the is prefix, and both booleans default to false in a new
	 * instance.
	 */
	public boolean isDumpToFileByDays() {
		return isDumpToFileByDays;
	}

	public void setDumpToFileByDays(boolean isDumpToFileByDays) {
		this.isDumpToFileByDays = isDumpToFileByDays;
	}

	public boolean isDumpToFileBySize() {
		return isDumpToFileBySize;
	}

	public void setDumpToFileBySize(boolean isDumpToFileBySize) {
		this.isDumpToFileBySize = isDumpToFileBySize;
	}

	/**
	 * Returns the eagerly created instance type, whose value is 0 (DATA) until changed.
	 */
	public AsnInstType getInstType() {
		return instType;
	}

	public void setInstType(AsnInstType instType) {
		this.instType = instType;
	}

	/**
	 * These two counts are declared after the accessors but are ordinary instance fields like the
	 * rest, and they also start as null.
	 */
	private BigInteger collectionCount;
	private BigInteger indicatorCount;

	public BigInteger getCollectionCount() {
		return collectionCount;
	}

	public void setCollectionCount(BigInteger collectionCount) {
		this.collectionCount = collectionCount;
	}

	public BigInteger getIndicatorCount() {
		return indicatorCount;
	}

	public void setIndicatorCount(BigInteger indicatorCount) {
		this.indicatorCount = indicatorCount;
	}
}
