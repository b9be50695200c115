/*
 * Answer to a member-instance query, pairing a list of member instance details with an error
 * response. Both fields start as empty objects, so a fresh instance already has values to fill.
 * Any encoding comes from the @NiClass annotation and the BaseFStruct superclass, not from code
 * here.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.instance.AsnMemberInstanceDetailLst;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetMemberInstanceInfoResp extends BaseFStruct{
	/**
	 * Getters return this live object, so entries added through getMemberLst change this response
	 * directly.
	 */
	private AsnMemberInstanceDetailLst memberLst      = new AsnMemberInstanceDetailLst();  //-- AsnMemberInstanceDetailLst
	private AsnErrorResponse             result        = new AsnErrorResponse();   //-- AsnErrorResponse
	
	
	
	
	
	/**
	 * @return the memberLst
	 */
	public AsnMemberInstanceDetailLst getMemberLst() {
		return memberLst;
	}

	/**
	 * @return the result
	 */
	public AsnErrorResponse getResult() {
		return result;
	}

	/**
	 * @param memberLst the memberLst to set
	 */
	public void setMemberLst(AsnMemberInstanceDetailLst memberLst) {
		this.memberLst = memberLst;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(AsnErrorResponse result) {
		this.result = result;
	}

	/**
	 * @param arg
	 */
	public AsnGetMemberInstanceInfoResp(AsnGetMemberInstanceInfoResp arg) {
		super();
		// What gets copied, and how deeply, is decided by the inherited copy method.
		this.copy(arg);
	}
	
	
	public AsnGetMemberInstanceInfoResp() {
		super();
	}

	
}
