/*
 * Struct that wraps a single BigInteger logical id and serves as the element type of
 * AsnTopNLogicIdList.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTopNLogicId extends BaseFStruct {
	
	/**
	 * Starts null until it is set or copied in.
	 */
	private BigInteger logicID;
	
	public AsnTopNLogicId(){
    }
	
	public AsnTopNLogicId(final AsnTopNLogicId arg){
		// Takes the logical id from arg through the inherited copy.
		this.copy(arg);
	}

	/**
	 * @return the logicID
	 */
	public BigInteger getLogicID() {
		return logicID;
	}

	/**
	 * @param logicID the logicID to set
	 */
	public void setLogicID(BigInteger logicID) {
		this.logicID = logicID;
	}
	
}
