/*
 * Modify request that wraps a single life-cycle data configuration. That object is created
 * eagerly, so a caller can fill it in through the getter.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnLCDataConfigModifyReq。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnLCDataConfigModifyReq extends BaseFStruct {
	/**
	 * 生命周期数据配置请求描述信息
	 */
	private AsnLifeCycleDataConfig asnPMPromptDataConfig = new AsnLifeCycleDataConfig();

	public AsnLCDataConfigModifyReq() {

	}

	public AsnLCDataConfigModifyReq(AsnLCDataConfigModifyReq arg) {
		copy(arg);
	}

	public AsnLifeCycleDataConfig getAsnPMPromptDataConfig() {
		return asnPMPromptDataConfig;
	}

	/**
	 * Replaces the wrapped object by reference, so a reference obtained earlier from the getter
	 * then points at an instance this request no longer holds.
	 */
	public void setAsnPMPromptDataConfig(
			AsnLifeCycleDataConfig asnPMPromptDataConfig) {
		this.asnPMPromptDataConfig = asnPMPromptDataConfig;
	}

}
