package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

/**
 * Only indicatorInfo is required and created up front. Operator, value and logic operation are
 * optional under context tags [0], [1] and [2], and they start null.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnIndicatorInfo extends BaseFStruct {
	
	private AsnIndiInfo indicatorInfo = new AsnIndiInfo();
	
	@Optional(tagClass = 2, value = 0)
	private AsnEnumOperatorType indicatorOperation;
	
	/**
	 * Raw bytes. The setter stores the caller's array, not a copy.
	 */
	@Optional(tagClass = 2, value = 1)
	private byte[] indicatorValue;
	
	@Optional(tagClass = 2, value = 2)
	private AsnEnumLogicType indicatorLogicOperation;
	
	/**
     * model class in order to do object copy.
     */
    public AsnIndicatorInfo() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnIndicatorInfo(AsnIndicatorInfo arg) {
        // Field initializers run before copy, so indicatorInfo is a fresh instance unless copy
        // replaces it.
        copy(arg);
    }

	/**
	 * @return the indicatorInfo
	 */
	public AsnIndiInfo getIndicatorInfo() {
		return indicatorInfo;
	}

	/**
	 * @param indicatorInfo the indicatorInfo to set
	 */
	public void setIndicatorInfo(AsnIndiInfo indicatorInfo) {
		this.indicatorInfo = indicatorInfo;
	}

	/**
	 * @return the indicatorOperation
	 */
	public AsnEnumOperatorType getIndicatorOperation() {
		return indicatorOperation;
	}

	/**
	 * @param indicatorOperation the indicatorOperation to set
	 */
	public void setIndicatorOperation(AsnEnumOperatorType indicatorOperation) {
		this.indicatorOperation = indicatorOperation;
	}

	/**
	 * @return the indicatorValue
	 */
	public byte[] getIndicatorValue() {
		return indicatorValue;
	}

	/**
	 * @param indicatorValue the indicatorValue to set
	 */
	public void setIndicatorValue(byte[] indicatorValue) {
		this.indicatorValue = indicatorValue;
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
