/*
 * An ordered list type of AsnResInfoForIndicator entries, used as the list inside
 * AsnResInfoForIndiInfo; it adds only a serialization id and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResInfoForIndiList extends
		BaseFStructList<AsnResInfoForIndicator> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = 9087296796693694667L;

	/**
	 * 默认构造函数
	 */
	public AsnResInfoForIndiList() {
	}

	/**
	 * 利用一个AsnResInfoForIndiList实例构造一个AsnResInfoForIndiList实例
	 * 
	 * @param asnResInfoForIndiList
	 *            源AsnResInfoForIndiList实例
	 */
	public AsnResInfoForIndiList(AsnResInfoForIndiList asnResInfoForIndiList) {
		// Fills this list from the source through the inherited copy method.
		copy(asnResInfoForIndiList);
	}

}
