/*
 * A list type whose elements are AsnPerfResource records; it adds only a serialization id and a
 * copy constructor to the inherited list behaviour.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPerfResourceListResp extends BaseFStructList<AsnPerfResource> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -7578310306078276653L;

	/**
	 * 默认构造函数
	 */
	public AsnPerfResourceListResp() {
	}

	/**
	 * 利用一个AsnPerfResourceListResp实例构造一个AsnPerfResourceListResp实例
	 * 
	 * @param asnPerfResourceListResp
	 *            源AsnPerfResourceListResp实例
	 */
	public AsnPerfResourceListResp(
			AsnPerfResourceListResp asnPerfResourceListResp) {
		// Fills this list from the source through the inherited copy method.
		copy(asnPerfResourceListResp);
	}

}
