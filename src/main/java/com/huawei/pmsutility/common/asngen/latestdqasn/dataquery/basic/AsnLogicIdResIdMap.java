package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResIdTypeIdInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Pairs a logicId with a resIdTypeIdInfo. logicId starts null, and resIdTypeIdInfo starts as a
 * fresh instance.
 */
@NiClass()
public class AsnLogicIdResIdMap extends BaseFStruct {

	private BigInteger logicId;
	
	private AsnResIdTypeIdInfo resIdTypeIdInfo = new AsnResIdTypeIdInfo();
	
	/**
     * model class in order to do object copy.
     */
    public AsnLogicIdResIdMap() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnLogicIdResIdMap(AsnLogicIdResIdMap arg) {
        // Field initializers run before copy, so resIdTypeIdInfo stays fresh unless copy replaces
        // it.
        copy(arg);
    }

	/**
	 * @return the logicId
	 */
	public BigInteger getLogicId() {
		return logicId;
	}

	/**
	 * @param logicId the logicId to set
	 */
	public void setLogicId(BigInteger logicId) {
		this.logicId = logicId;
	}

	/**
	 * @return the resIdTypeIdInfo
	 */
	public AsnResIdTypeIdInfo getResIdTypeIdInfo() {
		return resIdTypeIdInfo;
	}

	/**
	 * @param resIdTypeIdInfo the resIdTypeIdInfo to set
	 */
	public void setResIdTypeIdInfo(AsnResIdTypeIdInfo resIdTypeIdInfo) {
		this.resIdTypeIdInfo = resIdTypeIdInfo;
	}
	
}
