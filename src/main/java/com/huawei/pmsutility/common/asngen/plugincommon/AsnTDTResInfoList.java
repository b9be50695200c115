/*
 * Typed list of AsnTDTResInfo entries on the framework's generic structure list, used as the
 * resource list in AsnGetTDTResInfoResponse; the copy constructor uses the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTDTResInfoList extends BaseFStructList<AsnTDTResInfo> {

	private static final long serialVersionUID = -2350524864095490400L;
	
	public AsnTDTResInfoList(){
		
	}
	
	public AsnTDTResInfoList(AsnTDTResInfoList arg){
		this.copy(arg);
	}

}
