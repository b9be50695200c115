package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnLogicIdResIdMapList extends BaseFStructList<AsnLogicIdResIdMap> {

	/**
	 * Keep this value unchanged. Java serialization compares it with the stream's stored value and
	 * rejects a mismatch.
	 */
	private static final long serialVersionUID = -2227019630914420090L;
	
	/**
     * model class in order to do object copy.
     */
    public AsnLogicIdResIdMapList() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnLogicIdResIdMapList(AsnLogicIdResIdMapList arg) {
        copy(arg);
    }
    
}
