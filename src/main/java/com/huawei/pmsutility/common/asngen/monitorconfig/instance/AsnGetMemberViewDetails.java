package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetMemberViewDetails extends BaseFStruct{
	/**
	 * Neither ID has a default; both are null on a new object until set.
	 */
	private BigInteger  resTypeID;   //--AsnResourceTypeID
	private BigInteger  instanceID;   //--AsnResourceInstanceID
	
	
	/**
	 * @return the resTypeID
	 */
	public BigInteger getResTypeID() {
		return resTypeID;
	}


	/**
	 * @param resTypeID the resTypeID to set
	 */
	public void setResTypeID(BigInteger resTypeID) {
		this.resTypeID = resTypeID;
	}


	/**
	 * @param instanceID the instanceID to set
	 */
	public void setInstanceID(BigInteger instanceID) {
		this.instanceID = instanceID;
	}


	/**
	 * @return the instanceID
	 */
	public BigInteger getInstanceID() {
		return instanceID;
	}

	/**
	 * @param arg
	 */
	public AsnGetMemberViewDetails(AsnGetMemberViewDetails arg) {
		super();
		// Fills this object from arg through the inherited copy.
		this.copy(arg);
	}


	public AsnGetMemberViewDetails() {
		super();
	}

}
