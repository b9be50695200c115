package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetSupportedIndiAndPeriodByResIDResp extends BaseFStruct {

	/**
	 * The two optional tag numbers must stay distinct, so each field can be identified when the
	 * other is absent.
	 */
	@Optional(tagClass = 2,value = 0)
	private AsnPeriodList periodList;
	
	@Optional(tagClass = 2,value = 1)
	private AsnIndicatorList indicatorList;
	
	private AsnErrorResponse errorResponse = new AsnErrorResponse();
	
	/**
	 * model class in order to do object copy.
	 */
	public AsnGetSupportedIndiAndPeriodByResIDResp(){
		//default constructor
	}
	
	/**
	 * Serves as a copy constructor.
	 * @param arg to copy.
	 */
	public AsnGetSupportedIndiAndPeriodByResIDResp(AsnGetSupportedIndiAndPeriodByResIDResp arg){
		this.copy(arg);
	}

	/**
	 * @return the periodList
	 */
	public AsnPeriodList getPeriodList() {
		return periodList;
	}

	/**
	 * @param periodList the periodList to set
	 */
	public void setPeriodList(AsnPeriodList periodList) {
		this.periodList = periodList;
	}

	/**
	 * @return the indicatorList
	 */
	public AsnIndicatorList getIndicatorList() {
		return indicatorList;
	}

	/**
	 * @param indicatorList the indicatorList to set
	 */
	public void setIndicatorList(AsnIndicatorList indicatorList) {
		this.indicatorList = indicatorList;
	}

	/**
	 * @return the errorResponse
	 */
	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	/**
	 * @param errorResponse the errorResponse to set
	 */
	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
	
}
