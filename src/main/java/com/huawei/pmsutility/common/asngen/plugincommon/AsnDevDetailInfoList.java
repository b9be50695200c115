/*
 * Typed list of AsnDevDetailInfo entries built on the framework's generic structure list; the
 * second constructor fills itself through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevDetailInfoList extends BaseFStructList<AsnDevDetailInfo> {

	private static final long serialVersionUID = -6613799780802137133L;
	
	public AsnDevDetailInfoList(){
		
	}
	
	public AsnDevDetailInfoList(AsnDevDetailInfoList arg){
		this.copy(arg);
	}
}
