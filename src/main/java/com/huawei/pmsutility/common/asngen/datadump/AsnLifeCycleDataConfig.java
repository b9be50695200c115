/*
 * Life-cycle data configuration made of a target path as raw bytes, a create-path flag, an
 * optional maximum, the list of per-granularity settings, and current and total database sizes. It
 * is carried by the modify request and by the life-cycle response, and its list holds
 * AsnLCGranularityInfo entries.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 该类对应ASN.1生成的类AsnLifeCycleDataConfig。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnLifeCycleDataConfig extends BaseFStruct {
	/**
	 * 存放文件路径
	 */
	private byte[] strPath;

	/**
	 * 是否创建路径
	 */
	private boolean createPath;

	/**
	 * 用户配置的最大颗粒数据
	 */
	@Optional(value = 2, tagClass = 0)
	private BigInteger maxPropData;

	/**
	 * 生命周期数据配置
	 */
	private AsnLCGranularityInfoList lifeCycleConfiglist = new AsnLCGranularityInfoList();

	/**
	 * 当前数据库大小
	 */
	private BigInteger currentDBSize;

	/**
	 * 数据库总大小
	 */
	private BigInteger totalDBSize;

	public AsnLifeCycleDataConfig() {

	}

	public AsnLifeCycleDataConfig(AsnLifeCycleDataConfig arg) {
		copy(arg);
	}

	/**
	 * The path is kept as a byte array with no charset conversion here, and the getter and setter
	 * share the same array reference, so editing it afterwards changes this object.
	 */
	public byte[] getStrPath() {
		return strPath;
	}

	public void setStrPath(byte[] strPath) {
		this.strPath = strPath;
	}

	public boolean isCreatePath() {
		return createPath;
	}

	public void setCreatePath(boolean createPath) {
		this.createPath = createPath;
	}

	/**
	 * maxPropData is the only optional field here and, like the two size fields, it is null until
	 * set.
	 */
	public BigInteger getMaxPropData() {
		return maxPropData;
	}

	public void setMaxPropData(BigInteger maxPropData) {
		this.maxPropData = maxPropData;
	}

	/**
	 * The list starts as a fresh instance, so entries can be added through this getter without
	 * calling the setter first.
	 */
	public AsnLCGranularityInfoList getLifeCycleConfiglist() {
		return lifeCycleConfiglist;
	}

	public void setLifeCycleConfiglist(
			AsnLCGranularityInfoList lifeCycleConfiglist) {
		this.lifeCycleConfiglist = lifeCycleConfiglist;
	}

	public BigInteger getCurrentDBSize() {
		return currentDBSize;
	}

	/**
	 * No relation between currentDBSize and totalDBSize is checked, so either can hold any value,
	 * or null.
	 */
	public void setCurrentDBSize(BigInteger currentDBSize) {
		this.currentDBSize = currentDBSize;
	}

	public BigInteger getTotalDBSize() {
		return totalDBSize;
	}

	public void setTotalDBSize(BigInteger totalDBSize) {
		this.totalDBSize = totalDBSize;
	}

}
