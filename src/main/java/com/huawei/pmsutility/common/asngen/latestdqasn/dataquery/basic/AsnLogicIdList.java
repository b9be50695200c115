package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnLogicIdList extends BaseFStructList<BigInteger> {
	
	/**
	 * Elements are plain BigInteger values. Keep this value unchanged, as serialization rejects a
	 * mismatch.
	 */
	private static final long serialVersionUID = 5314448698893081618L;

	/**
	 * default constructor
	 */
	public AsnLogicIdList(){
		//default constructor
	}
	
	/**
	 * Serves as a copy constructor.
	 * @param arg to copy.
	 */
	public AsnLogicIdList(AsnLogicIdList arg){
		this.copy(arg);
	}
}
