/*
 * Manual dump configuration made of a target path as raw bytes, an optional end time, a
 * create-path flag, and a list of AsnManualDataDump entries. It is carried by the manual
 * configuration request and response.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.util.Calendar;

/**
 * 该类对应ASN.1生成的类AsnManualDataDumpConfig。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnManualDataDumpConfig extends BaseFStruct {
	/**
	 * 文件存放路径
	 */
	private byte[] strPath;
	/**
	 * 存储数据结束时间
	 */
	@Optional(value = 23, tagClass = 0)
	private Calendar strEndTime;
	/**
	 * 是否创建路径
	 */
	private boolean createPath;

	/**
	 * 性能框架各种数据类型
	 */
	private AsnManualDataDumpList dumpconfigInfo = new AsnManualDataDumpList();

	public AsnManualDataDumpConfig() {

	}

	public AsnManualDataDumpConfig(AsnManualDataDumpConfig arg) {
		copy(arg);
	}

	/**
	 * The path array is shared with callers rather than copied, and it is null until set.
	 */
	public byte[] getStrPath() {
		return strPath;
	}

	public void setStrPath(byte[] strPath) {
		this.strPath = strPath;
	}

	/**
	 * strEndTime is optional and has no initializer, so it is null until set, and the Calendar is
	 * stored by reference, so later changes to it show through.
	 */
	public Calendar getStrEndTime() {
		return strEndTime;
	}

	public void setStrEndTime(Calendar strEndTime) {
		this.strEndTime = strEndTime;
	}

	public boolean isCreatePath() {
		return createPath;
	}

	public void setCreatePath(boolean createPath) {
		this.createPath = createPath;
	}

	/**
	 * Returns the eagerly created list of entries, each of which pairs a period with a dump mode
	 * and an instance type.
	 */
	public AsnManualDataDumpList getDumpconfigInfo() {
		return dumpconfigInfo;
	}

	public void setDumpconfigInfo(AsnManualDataDumpList dumpconfigInfo) {
		this.dumpconfigInfo = dumpconfigInfo;
	}

}
