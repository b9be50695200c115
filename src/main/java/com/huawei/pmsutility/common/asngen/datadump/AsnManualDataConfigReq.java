/*
 * Request that wraps one manual dump configuration, created eagerly so callers can fill in the
 * path, end time and dump list through getDumpconfigInfo.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnManualDataConfigReq。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnManualDataConfigReq extends BaseFStruct {
	/**
	 * 手动存储文件配置
	 */
	private AsnManualDataDumpConfig dumpconfigInfo = new AsnManualDataDumpConfig();

	public AsnManualDataConfigReq() {

	}

	public AsnManualDataConfigReq(AsnManualDataConfigReq arg) {
		copy(arg);
	}

	public AsnManualDataDumpConfig getDumpconfigInfo() {
		return dumpconfigInfo;
	}

	/**
	 * The same field name, dumpconfigInfo, appears inside AsnManualDataDumpConfig with a list
	 * type, while here it holds the whole configuration and is swapped by reference.
	 */
	public void setDumpconfigInfo(AsnManualDataDumpConfig dumpconfigInfo) {
		this.dumpconfigInfo = dumpconfigInfo;
	}

}
