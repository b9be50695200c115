/*
 * Response structure for a single-template data query that bundles the query data, an error
 * response, a list of external resource entries and a list of records lacking performance data.
 * All four fields are built with the response, so a fresh instance returns a non-null object from
 * each getter. Nothing in the class links the fields to one another, so the code that fills it
 * decides which to populate.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryDataList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPerformanceDataRes extends BaseFStruct {
    /**
     * 数据查询（一个查询模板）
     * 
     */
    private AsnQueryDataList queryDataList = new AsnQueryDataList();

    /**
     * 查询出错，出错信息
     * 
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * 外部资源列表
     * 
     */
    private AsnExternalResInfoList extResInfoList = new AsnExternalResInfoList();

    /**
     * 无性能数据记录列表
     * 
     */
    private AsnMissingRecordInfoList missingRecordInfoList = new AsnMissingRecordInfoList();

    /**
     * Leaves each of the four nested objects as its own newly built instance, none shared with
     * another response.
     */
    public AsnGetPerformanceDataRes() {
    }

    public AsnGetPerformanceDataRes(AsnGetPerformanceDataRes arg) {
        super();
        copy(arg);
    }

    /**
     * 数据查询（一个查询模板）
     * 
     */
    public AsnQueryDataList getQueryDataList() {
        // Returns the live list rather than a copy.
        return queryDataList;
    }

    /**
     * 数据查询（一个查询模板）
     * 
     */
    public void setQueryDataList(AsnQueryDataList queryDataList) {
        this.queryDataList = queryDataList;
    }

    /**
     * 查询出错，出错信息
     * 
     */
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * 查询出错，出错信息
     * 
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * 外部资源列表
     * 
     */
    public AsnExternalResInfoList getExtResInfoList() {
        // Returns the stored AsnExternalResInfoList itself, so entries added through it become
        // part of this response.
        return extResInfoList;
    }

    /**
     * 外部资源列表
     * 
     */
    public void setExtResInfoList(AsnExternalResInfoList extResInfoList) {
        this.extResInfoList = extResInfoList;
    }

    /**
     * 无性能数据记录列表
     * 
     */
    public AsnMissingRecordInfoList getMissingRecordInfoList() {
        return missingRecordInfoList;
    }

    /**
     * 无性能数据记录列表
     * 
     */
    public void setMissingRecordInfoList(AsnMissingRecordInfoList missingRecordInfoList) {
        // Stores the given list as is, so passing null makes getMissingRecordInfoList return null
        // afterwards.
        this.missingRecordInfoList = missingRecordInfoList;
    }

}
