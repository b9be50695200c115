/*
 * Returns the analysis reports from a synchronization together with a result code. Both fields are
 * created at construction, so the getters return non-null objects until a setter replaces them.
 * The copy constructor fills a new instance from another through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetSyncAnalysisResp extends BaseFStruct
{

    /** 结果码. */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    /** 分析报告列表. */
    private AsnSyncReportList syncReportList = new AsnSyncReportList();

    public AsnGetSyncAnalysisResp()
    {
        super();
    }

    public AsnGetSyncAnalysisResp(final AsnGetSyncAnalysisResp arg)
    {
        super();
        copy(arg);
    }

    public AsnErrorResponse getOperResult()
    {
        return operResult;
    }

    public AsnSyncReportList getSyncReportList()
    {
        return syncReportList;
    }

    public void setOperResult(final AsnErrorResponse operResult)
    {
        this.operResult = operResult;
    }

    public void setSyncReportList(final AsnSyncReportList syncReportList)
    {
        this.syncReportList = syncReportList;
    }

}
