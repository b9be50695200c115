/*
 * Request structure carrying a user ID and a resource type, both as BigInteger. Both fields stay
 * null until their setters are called, and the copy constructor hands the work to the inherited
 * copy.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLinkDevListReq extends BaseFStruct{

	private BigInteger userID;

	private BigInteger resType;

	public AsnGetLinkDevListReq(){
		
	}
	
	public AsnGetLinkDevListReq(AsnGetLinkDevListReq arg){
		this.copy(arg);
	}

	public BigInteger getUserID() {
		return userID;
	}

	public BigInteger getResType() {
		return resType;
	}

	public void setUserID(BigInteger userID) {
		this.userID = userID;
	}

	public void setResType(BigInteger resType) {
		this.resType = resType;
	}
	
	
	
}
