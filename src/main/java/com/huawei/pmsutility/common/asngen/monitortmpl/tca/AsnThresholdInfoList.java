/*
 * Typed BaseFStructList of AsnThresholdInfo, held by the thresholdInfoList field of
 * AsnTCATmplIndiInfo. Its copy constructor uses the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnThresholdInfoList extends BaseFStructList<AsnThresholdInfo>{

	private static final long serialVersionUID = -4435892767090398894L;

	public AsnThresholdInfoList(){
		
	}
	
	public AsnThresholdInfoList(AsnThresholdInfoList arg){
		this.copy(arg);
	}
}
