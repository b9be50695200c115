/*
 * An ordered list of AsnResourceTree nodes, with parent links held inside each node; it adds only
 * a serialization id and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResourceTreeList extends BaseFStructList<AsnResourceTree> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -243238830250842963L;

	/**
	 * 默认构造函数
	 */
	public AsnResourceTreeList() {
	}

	/**
	 * 利用一个AsnResourceTreeList实例构造一个AsnResourceTreeList实例
	 * 
	 * @param asnResourceTreeList
	 *            源AsnResourceTreeList实例
	 */
	public AsnResourceTreeList(AsnResourceTreeList asnResourceTreeList) {
		// Fills this list from the source through the inherited copy method.
		copy(asnResourceTreeList);
	}

}
