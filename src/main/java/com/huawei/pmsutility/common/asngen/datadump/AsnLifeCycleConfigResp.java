/*
 * Response returning a life-cycle data configuration together with the operation result. Both
 * start as fresh instances and are read and replaced through plain accessors that do no
 * validation.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnLifeCycleConfigResp。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnLifeCycleConfigResp extends BaseFStruct {
	/**
	 * 生命周期数据配置回应请求
	 */
	private AsnLifeCycleDataConfig lifeCycleDataConfig = new AsnLifeCycleDataConfig();
	/**
	 * 操作结果
	 */
	private AsnErrorResponse operResult = new AsnErrorResponse();

	public AsnLifeCycleConfigResp() {

	}

	public AsnLifeCycleConfigResp(AsnLifeCycleConfigResp arg) {
		copy(arg);
	}

	/**
	 * Returns the held configuration object itself, so changes to its path, flags or granularity
	 * list alter this response.
	 */
	public AsnLifeCycleDataConfig getLifeCycleDataConfig() {
		return lifeCycleDataConfig;
	}

	public void setLifeCycleDataConfig(
			AsnLifeCycleDataConfig lifeCycleDataConfig) {
		this.lifeCycleDataConfig = lifeCycleDataConfig;
	}

	public AsnErrorResponse getOperResult() {
		return operResult;
	}

	/**
	 * Stores the given result by reference, and null is accepted.
	 */
	public void setOperResult(AsnErrorResponse operResult) {
		this.operResult = operResult;
	}

}
