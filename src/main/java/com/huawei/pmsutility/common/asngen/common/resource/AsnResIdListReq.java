/*
 * A list type whose elements are raw byte arrays rather than structured records; it adds only a
 * serialization id and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResIdListReq extends BaseFStructList<byte[]> {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -7020253721225475396L;

	/**
	 * 默认构造函数
	 */
	public AsnResIdListReq() {
	}

	/**
	 * 利用一个AsnResIdListReq实例构造一个AsnResIdListReq实例
	 * 
	 * @param asnResIdListReq
	 *            源AsnResIdListReq实例
	 */
	public AsnResIdListReq(AsnResIdListReq asnResIdListReq) {
		// Fills this list from the source through the inherited copy; if the byte arrays are
		// shared, a write into one shows in both lists.
		copy(asnResIdListReq);
	}

}
