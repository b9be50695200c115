/*
 * Response structure that pairs a member column name list with an operation result, for encoding
 * through the @NiClass annotation and its BaseFStruct parent. Both fields start as empty
 * instances, so the getters return non-null values unless a setter stores null.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetMemberColumnNameInfoResp extends BaseFStruct{
    private AsnGetMemberColumnNameInfoList memberColumnNameInfoList = new AsnGetMemberColumnNameInfoList();
    
    private AsnErrorResponse operResult = new AsnErrorResponse();
    
    public AsnGetMemberColumnNameInfoResp()
    {
        
    }
    /**
     * Field initializers run first; the inherited copy then fills the fields from arg.
     */
    public AsnGetMemberColumnNameInfoResp(AsnGetMemberColumnNameInfoResp arg)
    {
        super();
        copy(arg);
    }
    
    public AsnGetMemberColumnNameInfoList getMemberColumnNameInfoList()
    {
        return memberColumnNameInfoList;
    }
    
    public void setMemberColumnNameInfoList(
            AsnGetMemberColumnNameInfoList memberColumnNameInfoList)
    {
        this.memberColumnNameInfoList = memberColumnNameInfoList;
    }
    
    public AsnErrorResponse getOperResult()
    {
        return operResult;
    }
    
    public void setOperResult(AsnErrorResponse operResult)
    {
        this.operResult = operResult;
    }
    
    
}
