/*
 * Response pairing the configuration key-value list with an operation result. A response built
 * with the no-arg constructor returns non-null from both getters until a setter is passed null.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnGetPmsConfigResp。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnGetPmsConfigResp extends BaseFStruct {
	/**
	 * PMS 配置属性列表（key-val对）
	 */
	private AsnPmsConfigInfoList keyValuelist = new AsnPmsConfigInfoList();
	/**
	 * 操作结果
	 */
	private AsnErrorResponse operResult = new AsnErrorResponse();

	public AsnGetPmsConfigResp() {

	}

	public AsnGetPmsConfigResp(AsnGetPmsConfigResp arg) {
		copy(arg);
	}

	/**
	 * Returns the held list itself, not a copy, so changes made through it show up in this
	 * response.
	 */
	public AsnPmsConfigInfoList getKeyValuelist() {
		return keyValuelist;
	}

	public void setKeyValuelist(AsnPmsConfigInfoList keyValuelist) {
		this.keyValuelist = keyValuelist;
	}

	public AsnErrorResponse getOperResult() {
		return operResult;
	}

	/**
	 * Stores the given result object by reference with no validation.
	 */
	public void setOperResult(AsnErrorResponse operResult) {
		this.operResult = operResult;
	}

}
