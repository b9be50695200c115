/*
 * Typed list of AsnTmplInfo entries. It can be built empty or filled from another list through the
 * inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTmplInfoList extends BaseFStructList<AsnTmplInfo> {
	private static final long serialVersionUID = -709394253411084668L;

	public AsnTmplInfoList() {

	}

	public AsnTmplInfoList(final AsnTmplInfoList arg) {
		copy(arg);
	}

}
