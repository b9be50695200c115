/*
 * Request naming which PMS configuration keys to read; the key list is a fresh instance, so
 * callers can add names through getKeylist without calling the setter.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnGetPmsConfigReq。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnGetPmsConfigReq extends BaseFStruct {
	/**
	 * PMS 配置属性名列表
	 */
	private AsnKeyNameList keylist = new AsnKeyNameList();

	public AsnGetPmsConfigReq() {

	}

	public AsnGetPmsConfigReq(AsnGetPmsConfigReq arg) {
		copy(arg);
	}

	public AsnKeyNameList getKeylist() {
		return keylist;
	}

	/**
	 * Replaces the list reference itself, so names added to the old list afterwards are not sent.
	 */
	public void setKeylist(AsnKeyNameList keylist) {
		this.keylist = keylist;
	}

}
