package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResIdList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnGetSupportedIndiAndPeriodByResIDReq extends BaseFStruct {

	private BigInteger resTypeID;
	
	private AsnResIdList resIDList = new AsnResIdList();
	
	/**
	 * model class in order to do object copy.
	 */
	public AsnGetSupportedIndiAndPeriodByResIDReq(){
		//default constructor
	}
	
	/**
	 * Serves as a copy constructor.
	 * @param arg to copy.
	 */
	public AsnGetSupportedIndiAndPeriodByResIDReq(AsnGetSupportedIndiAndPeriodByResIDReq arg){
		this.copy(arg);
	}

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
	 * @return the resIDList
	 */
	public AsnResIdList getResIDList() {
		return resIDList;
	}

	/**
	 * @param resIDList the resIDList to set
	 */
	public void setResIDList(AsnResIdList resIDList) {
		// Accepts null, replacing the default list.
		this.resIDList = resIDList;
	}
	
}
