/*
 * Request structure for one data query that pairs a BigInteger user ID with a single
 * AsnDQTemplateInfo template rather than a list.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQTemplateInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetPerformanceDataReq extends BaseFStruct {
    /**
     * 用户ID，用于数据查询
     * 
     */
    private BigInteger userId;

    /**
     * 数据查询模板信息
     * 
     */
    private AsnDQTemplateInfo dataQueryTemplate = new AsnDQTemplateInfo();

    /**
     * Builds the template object up front so it can be filled through getDataQueryTemplate, while
     * userId stays null until it is set.
     */
    public AsnGetPerformanceDataReq() {
    }

    public AsnGetPerformanceDataReq(AsnGetPerformanceDataReq arg) {
        super();
        copy(arg);
    }

    /**
     * 用户ID，用于数据查询
     * 
     */
    public BigInteger getUserId() {
        return userId;
    }

    /**
     * 用户ID，用于数据查询
     * 
     */
    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    /**
     * 数据查询模板信息
     * 
     */
    public AsnDQTemplateInfo getDataQueryTemplate() {
        // Returns the held template itself, so changes made through it alter this request.
        return dataQueryTemplate;
    }

    /**
     * 数据查询模板信息
     * 
     */
    public void setDataQueryTemplate(AsnDQTemplateInfo dataQueryTemplate) {
        this.dataQueryTemplate = dataQueryTemplate;
    }

}
