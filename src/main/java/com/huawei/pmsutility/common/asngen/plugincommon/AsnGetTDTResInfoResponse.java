/*
 * Response structure for resource info queries. It carries the page marks, the list of resource
 * entries, an error response, a final-notification flag and two BigInteger counters. The three
 * object fields are created when the object is built, and the flag defaults to false. Both
 * counters stay null until they are set, so readers of maxMemberCount and totalSize must handle
 * null.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetTDTResInfoResponse extends BaseFStruct {

	private AsnPagePluginMarkList lstPageMark = new AsnPagePluginMarkList();

	private AsnTDTResInfoList resourceInfoList = new AsnTDTResInfoList();

	private AsnErrorResponse errorResponse = new AsnErrorResponse();
	
	/**
	 * The getter is isFinalNotification and the setter is setFinalNotification, because the field
	 * name already starts with is.
	 */
	private boolean isFinalNotification;
	
	private BigInteger maxMemberCount;
	
	private BigInteger totalSize;
	
	
	
	public AsnGetTDTResInfoResponse(){
		
	}
	
	public AsnGetTDTResInfoResponse(AsnGetTDTResInfoResponse arg){
		this.copy(arg);
	}

	public AsnPagePluginMarkList getLstPageMark() {
		return lstPageMark;
	}

	public AsnTDTResInfoList getResourceInfoList() {
		return resourceInfoList;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	public boolean isFinalNotification() {
		return isFinalNotification;
	}

	public BigInteger getMaxMemberCount() {
		return maxMemberCount;
	}

	public BigInteger getTotalSize() {
		return totalSize;
	}

	public void setLstPageMark(AsnPagePluginMarkList lstPageMark) {
		this.lstPageMark = lstPageMark;
	}

	public void setResourceInfoList(AsnTDTResInfoList resourceInfoList) {
		this.resourceInfoList = resourceInfoList;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

	public void setFinalNotification(boolean isFinalNotification) {
		this.isFinalNotification = isFinalNotification;
	}

	public void setMaxMemberCount(BigInteger maxMemberCount) {
		this.maxMemberCount = maxMemberCount;
	}

	public void setTotalSize(BigInteger totalSize) {
		this.totalSize = totalSize;
	}

}
