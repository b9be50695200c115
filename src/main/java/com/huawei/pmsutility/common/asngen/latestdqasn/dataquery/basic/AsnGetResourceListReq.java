package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommon;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AnsResTypeFilterInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnSearchModeTypeEnum;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnSearchTypeEnum;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnTopoNodeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Explicit tagging: each tagged field's context tag wraps that field's own encoding rather than
 * replacing it.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetResourceListReq extends BaseFStruct {

	private AsnSViewStruct wndID = new AsnSViewStruct();
	
	private BigInteger queryFlag;
	
	private byte[] strSearchString;
	
	private boolean exact;
	
	private boolean showAllInNE;
	
	private AsnSearchModeTypeEnum searchMode = new AsnSearchModeTypeEnum();
	
	private AsnSearchTypeEnum searchType = new AsnSearchTypeEnum();
	
	private AsnTopoNodeList topoNodeLst = new AsnTopoNodeList();
	
	private AnsResTypeFilterInfoList resTypeInfo = new AnsResTypeFilterInfoList();
	
	private AsnGroupInfoLst groupInfo = new AsnGroupInfoLst();
	
	/**
	 * The only optional field here, under context-specific tag [0] (tag class 2). It starts null
	 * because it has no initializer. Changing the class or number changes the tag the encoding
	 * carries.
	 */
	@Optional(tagClass = 2, value = 0)
	private byte[] searchInResult;
	
	private AsnQueryCommon queryCommon = new AsnQueryCommon();
	
	private AsnPagingInfo pagingInfo = new AsnPagingInfo();
	
	private BigInteger userId;
	
	private AsnFeatureTypeEnum featureType = new AsnFeatureTypeEnum();
	
	/**
     * model class in order to do object copy.
     */
    public AsnGetResourceListReq() {
    	// default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnGetResourceListReq(AsnGetResourceListReq arg) {
    	// Field initializers run before copy, so members that copy does not overwrite keep their
    	// fresh defaults and the booleans stay false.
    	this.copy(arg);
    }

	/**
	 * @return the wndID
	 */
	public AsnSViewStruct getWndID() {
		// Returns the held instance, so changes made through it alter this request directly.
		return wndID;
	}

	/**
	 * @param wndID the wndID to set
	 */
	public void setWndID(AsnSViewStruct wndID) {
		// Accepts null, which replaces the default instance created at construction.
		this.wndID = wndID;
	}

	/**
	 * @return the queryFlag
	 */
	public BigInteger getQueryFlag() {
		return queryFlag;
	}

	/**
	 * @param queryFlag the queryFlag to set
	 */
	public void setQueryFlag(BigInteger queryFlag) {
		this.queryFlag = queryFlag;
	}

	/**
	 * @return the strSearchString
	 */
	public byte[] getStrSearchString() {
		return strSearchString;
	}

	/**
	 * @param strSearchString the strSearchString to set
	 */
	public void setStrSearchString(byte[] strSearchString) {
		// Stores the caller's array, not a copy, so later edits to that array change this request.
		this.strSearchString = strSearchString;
	}

	/**
	 * @return the exact
	 */
	public boolean isExact() {
		return exact;
	}

	/**
	 * @param exact the exact to set
	 */
	public void setExact(boolean exact) {
		this.exact = exact;
	}

	/**
	 * @return the showAllInNE
	 */
	public boolean isShowAllInNE() {
		return showAllInNE;
	}

	/**
	 * @param showAllInNE the showAllInNE to set
	 */
	public void setShowAllInNE(boolean showAllInNE) {
		this.showAllInNE = showAllInNE;
	}

	/**
	 * @return the searchMode
	 */
	public AsnSearchModeTypeEnum getSearchMode() {
		return searchMode;
	}

	/**
	 * @param searchMode the searchMode to set
	 */
	public void setSearchMode(AsnSearchModeTypeEnum searchMode) {
		this.searchMode = searchMode;
	}

	/**
	 * @return the searchType
	 */
	public AsnSearchTypeEnum getSearchType() {
		return searchType;
	}

	/**
	 * @param searchType the searchType to set
	 */
	public void setSearchType(AsnSearchTypeEnum searchType) {
		this.searchType = searchType;
	}

	/**
	 * @return the topoNodeLst
	 */
	public AsnTopoNodeList getTopoNodeLst() {
		return topoNodeLst;
	}

	/**
	 * @param topoNodeLst the topoNodeLst to set
	 */
	public void setTopoNodeLst(AsnTopoNodeList topoNodeLst) {
		this.topoNodeLst = topoNodeLst;
	}

	/**
	 * @return the resTypeInfo
	 */
	public AnsResTypeFilterInfoList getResTypeInfo() {
		return resTypeInfo;
	}

	/**
	 * @param resTypeInfo the resTypeInfo to set
	 */
	public void setResTypeInfo(AnsResTypeFilterInfoList resTypeInfo) {
		this.resTypeInfo = resTypeInfo;
	}

	/**
	 * @return the groupInfo
	 */
	public AsnGroupInfoLst getGroupInfo() {
		return groupInfo;
	}

	/**
	 * @param groupInfo the groupInfo to set
	 */
	public void setGroupInfo(AsnGroupInfoLst groupInfo) {
		this.groupInfo = groupInfo;
	}

	/**
	 * @return the searchInResult
	 */
	public byte[] getSearchInResult() {
		return searchInResult;
	}

	/**
	 * @param searchInResult the searchInResult to set
	 */
	public void setSearchInResult(byte[] searchInResult) {
		this.searchInResult = searchInResult;
	}

	/**
	 * @return the queryCommon
	 */
	public AsnQueryCommon getQueryCommon() {
		return queryCommon;
	}

	/**
	 * @param queryCommon the queryCommon to set
	 */
	public void setQueryCommon(AsnQueryCommon queryCommon) {
		this.queryCommon = queryCommon;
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

	/**
	 * @return the userId
	 */
	public BigInteger getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	/**
	 * @return the featureType
	 */
	public AsnFeatureTypeEnum getFeatureType() {
		return featureType;
	}

	/**
	 * @param featureType the featureType to set
	 */
	public void setFeatureType(AsnFeatureTypeEnum featureType) {
		this.featureType = featureType;
	}

	
}
