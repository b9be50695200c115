package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnGranPeriodList extends BaseFStructList<AsnPeriod> {

	/**
	 * Keep this value unchanged. Java serialization rejects a stream whose stored value differs.
	 */
	private static final long serialVersionUID = -5925452239534659247L;

	/**
	 * define AsnGranPeriodList 
	 */
	public AsnGranPeriodList(){
		//default constructor
	}
	
	/**
	 * Serves as a copy constructor.
	 * @param arg to copy.
	 */
	public AsnGranPeriodList(AsnGranPeriodList arg){
		this.copy(arg);
	}
}
