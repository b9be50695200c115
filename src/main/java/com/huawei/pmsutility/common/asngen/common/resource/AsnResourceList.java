/*
 * Another list of AsnPerfResource elements with the same shape as AsnResMemberList and
 * AsnPerfResourceListResp, but a distinct type with its own serialization id.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResourceList extends BaseFStructList<AsnPerfResource> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -1093659139572249665L;

	/**
	 * 默认构造函数
	 */
	public AsnResourceList() {
	}

	/**
	 * 利用一个AsnResourceList实例构造一个AsnResourceList实例
	 * 
	 * @param asnResourceList
	 *            源AsnResourceList实例
	 */
	public AsnResourceList(AsnResourceList asnResourceList) {
		// Fills this list from the source through the inherited copy method.
		copy(asnResourceList);
	}

}
