/*
 * Request structure that asks for indicators by resource. It pairs a user id with a list of
 * resource descriptions.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetIndicatorByResReq extends BaseFStruct {

    private BigInteger userId;
    /**
     * Starts as an empty list; userId above has no initializer and stays null until set.
     */
    private AsnResInfoList resInfoList =new AsnResInfoList();
	
	public AsnGetIndicatorByResReq() {
		super();
	}
	
	public AsnGetIndicatorByResReq(AsnGetIndicatorByResReq arg) {
		copy(arg);
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public AsnResInfoList getResInfoList() {
		return resInfoList;
	}

	public void setResInfoList(AsnResInfoList resInfoList) {
		this.resInfoList = resInfoList;
	}
	
	
	
}
