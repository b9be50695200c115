/*
 * Reply to a column name query. It pairs the list of column descriptions with an error response
 * that tells whether the query succeeded.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetColumnNameInfoResp extends BaseFStruct
{

    /**
     * 表中每一列的名字信息
     */
    private AsnColumnNameInfoList columnNameInfoList = new AsnColumnNameInfoList();

    /**
     * 获取查询视图信息是否成功
     */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    public AsnGetColumnNameInfoResp()
    {

    }

    public AsnGetColumnNameInfoResp(final AsnGetColumnNameInfoResp other)
    {
        copy(other);
    }

    /**
     * Both fields start as empty objects, so a fresh reply returns non-null values from both
     * getters. An errorCode of 0 in operResult means success.
     */
    public AsnColumnNameInfoList getColumnNameInfoList()
    {
        return columnNameInfoList;
    }

    public void setColumnNameInfoList(AsnColumnNameInfoList columnNameInfoList)
    {
        this.columnNameInfoList = columnNameInfoList;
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
