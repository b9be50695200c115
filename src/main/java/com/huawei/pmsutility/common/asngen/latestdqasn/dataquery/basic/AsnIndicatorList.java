package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnIndicatorList extends BaseFStructList<AsnIndicators> {

	/**
	 * Keep this value unchanged. Java serialization rejects a stream whose stored value differs.
	 */
	private static final long serialVersionUID = -315097028387720580L;

	/**
	 * define AsnIndicatorList 
	 */
	public AsnIndicatorList(){
		//default constructor
	}
	
	/**
	 * Serves as a copy constructor.
	 * @param arg to copy.
	 */
	public AsnIndicatorList(AsnIndicatorList arg){
		this.copy(arg);
	}
}
