/*
 * A list of AsnPerfResource records that AsnPerfResource itself holds in resMemList, which makes
 * the resource type recursive.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResMemberList extends BaseFStructList<AsnPerfResource> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -7576362329036821031L;

	/**
	 * 默认构造函数
	 */
	public AsnResMemberList() {
	}

	/**
	 * 利用一个AsnResMemberList实例构造一个AsnResMemberList实例
	 * 
	 * @param asnResMemberList
	 *            源AsnResMemberList实例
	 */
	public AsnResMemberList(AsnResMemberList asnResMemberList) {
		// Fills this list from the source through the inherited copy method.
		copy(asnResMemberList);
	}

}
