package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSvErrorCode;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @see AsnGetMemResTypeIDByInstIDReq
 * 
 * AsnGetMemResTypeIDByInstIDResp ::= SEQUENCE{
 * 		lstResTypeId AsnGetMemResTypeIDByInstIDRespSeqOf,
 * 		errorCode	 AsnSvErrorCode
 * }
 */
@NiClass
public class AsnGetMemResTypeIDByInstIDResp extends BaseFStruct{
	/**
	 * Both fields start as new objects, so a fresh response already holds an empty type ID list
	 * and a newly built error code.
	 */
	private AsnGetMemResTypeIDByInstIDRespSeqOf lstResTypeId = new AsnGetMemResTypeIDByInstIDRespSeqOf();
	private AsnSvErrorCode errorCode = new AsnSvErrorCode();

	public AsnGetMemResTypeIDByInstIDResp() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetMemResTypeIDByInstIDResp(AsnGetMemResTypeIDByInstIDResp arg) {
		super();
		this.copy(arg);
	}

	/**
	 * @return the lstResTypeId
	 */
	public AsnGetMemResTypeIDByInstIDRespSeqOf getLstResTypeId() {
		return lstResTypeId;
	}

	/**
	 * @return the errorCode
	 */
	public AsnSvErrorCode getErrorCode() {
		return errorCode;
	}

	/**
	 * @param lstResTypeId the lstResTypeId to set
	 */
	public void setLstResTypeId(
			AsnGetMemResTypeIDByInstIDRespSeqOf lstResTypeId) {
		this.lstResTypeId = lstResTypeId;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(AsnSvErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	
	
}
