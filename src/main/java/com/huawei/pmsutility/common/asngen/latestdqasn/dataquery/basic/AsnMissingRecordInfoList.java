package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMissingRecordInfoList extends BaseFStructList<AsnMissingRecordInfo> {

	/**
	 * Keep this value unchanged. Java serialization compares it with the stream's stored value and
	 * rejects a mismatch.
	 */
	private static final long serialVersionUID = 5299885829066306995L;

	/**
     * model class in order to do object copy.
     */
    public AsnMissingRecordInfoList() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnMissingRecordInfoList(AsnMissingRecordInfoList arg) {
        copy(arg);
    }
    
}
