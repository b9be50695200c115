package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

/**
 * resourceList and pagingInfo are optional and start null. Only errorResponse is created up front,
 * so callers must null-check the other two.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetResourceListResp extends BaseFStruct {

	@Optional(tagClass = 2, value = 0)
	private AsnGetResourceList resourceList;
	
	private AsnErrorResponse errorResponse = new AsnErrorResponse();
	  
	/**
	 * Unlike resourceList's context tag [0], this uses tag class 0 with number 16, which ASN.1
	 * assigns to the universal SEQUENCE tag.
	 */
	@Optional(tagClass = 0, value = 16)
	private AsnPagingInfo pagingInfo;
	
	/**
     * model class in order to do object copy.
     */
    public AsnGetResourceListResp() {
    	//defult constructor
    }
    
    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnGetResourceListResp(AsnGetResourceListResp arg) {
        copy(arg);
    }

	/**
	 * @return the resourceList
	 */
	public AsnGetResourceList getResourceList() {
		return resourceList;
	}

	/**
	 * @param resourceList the resourceList to set
	 */
	public void setResourceList(AsnGetResourceList resourceList) {
		this.resourceList = resourceList;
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

	/**
	 * @return the pagingInfo
	 */
	public AsnPagingInfo getPagingInfo() {
		return pagingInfo;
	}

	/**
	 * @param pagingInfo the pagingInfo to set
	 */
	public void setPagingInfo(AsnPagingInfo pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	 
}
