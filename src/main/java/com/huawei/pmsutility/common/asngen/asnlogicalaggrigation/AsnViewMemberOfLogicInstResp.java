/*
 * Reply to the member-view request. It carries the logical aggregation instance, an error response
 * and a list of tables. The first two start as empty objects. databaseLst is the only field here
 * marked with the framework's Optional annotation (tag 16, tagClass 0), and it stays null until
 * set. Readers must therefore handle a reply that has no table list.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 逻辑聚合资源下实例视图回复
 *
 * <pre>
 * TS_ViewMemberOfLogicInstResp ::= STRUCT
 * { 
 * logicAggResInst             TS_LogicAggResInstInfo,
 * errorResponse               TS_ErrorResponse,
 * databaseLst                 TS_ViewMemberOfLogicInstRespSeqOf   OPTIONAL
 * }
 */
@NiClass
public class AsnViewMemberOfLogicInstResp extends BaseFStruct
{
    /**
     * 表示虚拟资源实例ID
     */
    private AsnLogicAggResInstInfo logicAggResInst = new AsnLogicAggResInstInfo();   // TS_LogicAggResInstInfo,
    /**
     * Error code and reason for the request; created empty, so it is non-null on a fresh reply.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();   // TS_ErrorResponse,
    /**
     * 数据库表列表
     */
    @Optional(value = 16, tagClass = 0)
    private AsnViewMemberOfLogicInstRespSeqOf databaseLst;   // TS_ViewMemberOfLogicInstRespSeqOf
    
    /**
     * 构造函数
     */
    public AsnViewMemberOfLogicInstResp() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnViewMemberOfLogicInstResp(final AsnViewMemberOfLogicInstResp other) 
    {
        copy(other);
    }

    /**
     * 表示虚拟资源实例ID
     */
    public AsnLogicAggResInstInfo getLogicAggResInst() 
    {
        return logicAggResInst;
    }

    public void setLogicAggResInst(final AsnLogicAggResInstInfo logicAggResInst) 
    {
        this.logicAggResInst = logicAggResInst;
    }

    public AsnErrorResponse getErrorResponse() 
    {
        return errorResponse;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) 
    {
        this.errorResponse = errorResponse;
    }

    /**
     * 数据库表列表
     */
    public AsnViewMemberOfLogicInstRespSeqOf getDatabaseLst() 
    {
        // Returns null when no table list was set, unlike the other getters in this reply.
        return databaseLst;
    }

    public void setDatabaseLst(final AsnViewMemberOfLogicInstRespSeqOf databaseLst) 
    {
        this.databaseLst = databaseLst;
    }
}
