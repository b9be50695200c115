package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnGetResourceList extends BaseFStructList<AsnGetResource> {
	
	/**
	 * Keep this value unchanged. Java serialization compares it with the value stored in a stream
	 * and rejects a mismatch.
	 */
	private static final long serialVersionUID = 3494206553747435956L;

	/**
	 * default constructor
	 */
	public AsnGetResourceList(){
		//default constructor
	}
	
	/**
	 * Serves as a copy constructor.
	 * @param arg to copy.
	 */
	public AsnGetResourceList(AsnGetResourceList arg){
		this.copy(arg);
	}
	
}
