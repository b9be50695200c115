/*
 * Typed list of AsnPmsConfigName entries, used as the key list of the configuration read request;
 * it adds only constructors and a serial version id to BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnKeyNameList。 调用生成类的方法设置或获取其相应属性。
 *
 */
@NiClass
public class AsnKeyNameList extends BaseFStructList<AsnPmsConfigName> {

	private static final long serialVersionUID = -3647997361336127314L;

	public AsnKeyNameList() {

	}

	/**
	 * Copy constructor that passes arg to the inherited copy method.
	 */
	public AsnKeyNameList(AsnKeyNameList arg) {
		copy(arg);
	}

}
