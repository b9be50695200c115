package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnIndicatorInfoList extends BaseFStructList<AsnIndicatorInfo> {

	/**
	 * Keep this value unchanged. Java serialization compares it with the stream's stored value and
	 * rejects a mismatch.
	 */
	private static final long serialVersionUID = -7210961292943970520L;
	
	/**
     * model class in order to do object copy.
     */
    public AsnIndicatorInfoList() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnIndicatorInfoList(AsnIndicatorInfoList arg) {
        copy(arg);
    }
	
}
