/*
 * An ordered list of AsnResourceIdIndicatorId pairs, each a byte-array resource id with a
 * big-integer indicator id; it adds only a serialization id and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResourceIdIndicatorIdList extends
		BaseFStructList<AsnResourceIdIndicatorId> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -1632453840963289128L;

	/**
	 * 默认构造函数
	 */
	public AsnResourceIdIndicatorIdList() {
	}

	/**
	 * 利用一个AsnResourceIdIndicatorIdList实例构造一个AsnResourceIdIndicatorIdList实例
	 * 
	 * @param asnResourceIdIndicatorIdList
	 *            源AsnResourceIdIndicatorIdList实例
	 */
	public AsnResourceIdIndicatorIdList(
			AsnResourceIdIndicatorIdList asnResourceIdIndicatorIdList) {
		// Fills this list from the source through the inherited copy method.
		copy(asnResourceIdIndicatorIdList);
	}

}
