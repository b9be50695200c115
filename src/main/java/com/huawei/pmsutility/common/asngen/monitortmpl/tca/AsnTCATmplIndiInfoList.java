/*
 * Typed BaseFStructList of AsnTCATmplIndiInfo, used as the tcaindiInfoList field of
 * AsnTCATemplateInfo. Its copy constructor hands the work to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTCATmplIndiInfoList extends BaseFStructList<AsnTCATmplIndiInfo> {

	private static final long serialVersionUID = -9156206415190690972L;

	public AsnTCATmplIndiInfoList(){
		
	}
	
	public AsnTCATmplIndiInfoList(AsnTCATmplIndiInfoList arg){
		this.copy(arg);
	}
}
