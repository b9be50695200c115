/*
 * Request struct that wraps one AsnDQTemplateInfo, which callers read and replace through the
 * getter and setter.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSaveDQTemplateInfoReq extends BaseFStruct {

	/**
	 * Starts as a fresh empty instance, so the getter returns non-null until a setter passes null.
	 */
	private AsnDQTemplateInfo dqTemplateInfo = new AsnDQTemplateInfo();

	public AsnSaveDQTemplateInfoReq() {
	}

	/**
	 * AsnSaveDQTemplateInfoReq 拷贝构造方法
	 * 
	 * @param arg
	 *            arg
	 **/
	public AsnSaveDQTemplateInfoReq(final AsnSaveDQTemplateInfoReq arg) {
		// 使用参数arg拷贝构造自身属性
		this.copy(arg);
	}

	/**
	 * @return the dqTemplateInfo
	 */
	public AsnDQTemplateInfo getDqTemplateInfo() {
		// Returns the held object itself, so a caller's edits change this request directly.
		return dqTemplateInfo;
	}

	/**
	 * @param dqTemplateInfo
	 *            the dqTemplateInfo to set
	 */
	public void setDqTemplateInfo(AsnDQTemplateInfo dqTemplateInfo) {
		// Stores the given reference as it is, so the request and the caller share one object.
		this.dqTemplateInfo = dqTemplateInfo;
	}

}
