package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

/**
 * indicatorInfoList starts as a fresh list. resType and indicatorLogicOperation are optional under
 * context tags [0] and [1], and they start null.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnIndicators extends BaseFStruct {

	private AsnIndicatorInfoList indicatorInfoList = new AsnIndicatorInfoList();
	
	@Optional(tagClass = 2, value = 0)
	private AsnNameID resType;
	
	/**
	 * Reusing number [1] from AsnIndicatorInfo is allowed, because context tags only need to be
	 * distinct within one type.
	 */
	@Optional(tagClass = 2, value = 1)
	private AsnEnumLogicType indicatorLogicOperation;
	
	/**
     * model class in order to do object copy.
     */
    public AsnIndicators() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnIndicators(AsnIndicators arg) {
        copy(arg);
    }

	/**
	 * @return the indicatorInfoList
	 */
	public AsnIndicatorInfoList getIndicatorInfoList() {
		return indicatorInfoList;
	}

	/**
	 * @param indicatorInfoList the indicatorInfoList to set
	 */
	public void setIndicatorInfoList(AsnIndicatorInfoList indicatorInfoList) {
		this.indicatorInfoList = indicatorInfoList;
	}

	/**
	 * @return the resType
	 */
	public AsnNameID getResType() {
		return resType;
	}

	/**
	 * @param resType the resType to set
	 */
	public void setResType(AsnNameID resType) {
		this.resType = resType;
	}

	/**
	 * @return the indicatorLogicOperation
	 */
	public AsnEnumLogicType getIndicatorLogicOperation() {
		return indicatorLogicOperation;
	}

	/**
	 * @param indicatorLogicOperation the indicatorLogicOperation to set
	 */
	public void setIndicatorLogicOperation(
			AsnEnumLogicType indicatorLogicOperation) {
		this.indicatorLogicOperation = indicatorLogicOperation;
	}
	
}
