/*
 * Request struct carrying resTypeID, an AsnSViewStruct and an AsnResInstanceTmplInfoList. The
 * struct and the list start as empty objects, so getters never return null for them unless a
 * setter stored null. resTypeID stays null until set.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResInstanceTmplInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnUpdateResIntanceTCAValueReq extends BaseFStruct {

	private BigInteger resTypeID;
	private AsnSViewStruct slViewInfo = new AsnSViewStruct();
	private AsnResInstanceTmplInfoList templateList = new AsnResInstanceTmplInfoList();

	public AsnUpdateResIntanceTCAValueReq(){
		
	}
	
	/**
	 * Delegates to the copy method inherited from BaseFStruct.
	 */
	public AsnUpdateResIntanceTCAValueReq(AsnUpdateResIntanceTCAValueReq arg){
		this.copy(arg);
	}

	public BigInteger getResTypeID() {
		return resTypeID;
	}

	public AsnSViewStruct getSlViewInfo() {
		return slViewInfo;
	}

	public AsnResInstanceTmplInfoList getTemplateList() {
		return templateList;
	}

	public void setResTypeID(BigInteger resTypeID) {
		this.resTypeID = resTypeID;
	}

	public void setSlViewInfo(AsnSViewStruct slViewInfo) {
		this.slViewInfo = slViewInfo;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it are seen here.
	 */
	public void setTemplateList(AsnResInstanceTmplInfoList templateList) {
		this.templateList = templateList;
	}

	
	
}
