package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnViewDQTemplateRequest extends BaseFStruct {

	/**
	 * Null until setTemplateID is called; the setter accepts null too, with no check.
	 */
	private BigInteger templateID;

	public AsnViewDQTemplateRequest() {
	}

	/**
	 * AsnViewDQTemplateRequest 拷贝构造方法
	 * 
	 * @param arg
	 *            arg
	 **/
	public AsnViewDQTemplateRequest(final AsnViewDQTemplateRequest arg) {
		// 使用参数arg拷贝构造自身属性
		this.copy(arg);
	}

	/**
	 * @return the templateID
	 */
	public BigInteger getTemplateID() {
		return templateID;
	}

	/**
	 * @param templateID
	 *            the templateID to set
	 */
	public void setTemplateID(BigInteger templateID) {
		this.templateID = templateID;
	}

}
