package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Pairs a record count with a resource ID. Both fields start null, so the getters return null
 * until set.
 */
@NiClass()
public class AsnMissingRecordInfo extends BaseFStruct {

	private BigInteger recordCount;
	
	private byte[] resourceID;
	
	/**
     * model class in order to do object copy.
     */
    public AsnMissingRecordInfo() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnMissingRecordInfo(AsnMissingRecordInfo arg) {
        copy(arg);
    }

	/**
	 * @return the recordCount
	 */
	public BigInteger getRecordCount() {
		return recordCount;
	}

	/**
	 * @param recordCount the recordCount to set
	 */
	public void setRecordCount(BigInteger recordCount) {
		this.recordCount = recordCount;
	}

	/**
	 * @return the resourceID
	 */
	public byte[] getResourceID() {
		return resourceID;
	}

	/**
	 * @param resourceID the resourceID to set
	 */
	public void setResourceID(byte[] resourceID) {
		// Stores the caller's array, not a copy.
		this.resourceID = resourceID;
	}
	
}
