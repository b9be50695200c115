/*
 * A response that holds an error block and a list of per-instance consistency results, each
 * pairing an instance name with its abnormal records. Both fields start as fresh objects, so a new
 * response reads back an empty result list and a default error block until setters replace them.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * server 回复客户端一致性检查结果的response
 *
 */
@NiClass
public class AsnGetConsistencyInfoRsp extends BaseFStruct {

    /**错误码*/
    private AsnErrorResponse asnErrorCode = new AsnErrorResponse();
    
    /**
     * Holds one AsnConsistencyInfo per instance and is empty until filled.
     */
    private AsnConsistencyInfoList asnConsistencyInfoList = new AsnConsistencyInfoList();

    public AsnGetConsistencyInfoRsp() {
        super();
    }

    /**
     * The copy constructor delegates to the inherited copy.
     */
    public AsnGetConsistencyInfoRsp(AsnGetConsistencyInfoRsp that) {
        copy(that);
    }
    
    
    public AsnErrorResponse getAsnErrorCode() {
        return asnErrorCode;
    }


    
    public AsnConsistencyInfoList getAsnConsistencyInfoList() {
        return asnConsistencyInfoList;
    }


    
    public void setAsnErrorCode(AsnErrorResponse asnErrorCode) {
        this.asnErrorCode = asnErrorCode;
    }


    
    public void setAsnConsistencyInfoList(AsnConsistencyInfoList asnConsistencyInfoList) {
        this.asnConsistencyInfoList = asnConsistencyInfoList;
    }
    
    
}
