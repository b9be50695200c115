/*
 * Ordered list of display-setting entries, each pairing a property code with a value. The
 * get-profile response and the set-profile request both carry this type.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDisplaySettingList extends BaseFStructList<AsnDisplaySetting>      
{	
	/**
	 * Serialization version identifier for this list class.
	 */
	private static final long serialVersionUID = -6895839504831283905L;

	public AsnDisplaySettingList() {
		super();
	}

	public AsnDisplaySettingList(AsnDisplaySettingList arg) {
		copy(arg);
	}
}
