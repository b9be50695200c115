/*
 * Request structure for a performance data query that bundles a template list, a list of common
 * query parameters, an instance count, a max-min flag and external attributes. The two lists are
 * built with the request. reqInstanceNUM starts null, isShowOnlyMaxMin starts false and
 * externalAttrList starts null. Only externalAttrList carries @Optional, and unlike the two lists
 * it is not built with the request.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDQQueryCommonList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDataQueryTemplateInfoLst;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetPerformanceDataListReq extends BaseFStruct {
    /**
     * 与性能模板列表一一对应的实例请求数
     * 
     */
    private BigInteger reqInstanceNUM;

    /**
     * 实时数才有该参数,如果值为true返回最大最小值，false则返回历史值
     * 
     */
    private boolean isShowOnlyMaxMin;

    /**
     * 数据查询（支持在一个请求中包含多个数据查询模板）
     * 
     */
    private AsnDataQueryTemplateInfoLst dataQueryTemplateList = new AsnDataQueryTemplateInfoLst();

    /**
     * 数据查询数据通用参数
     * 
     */
    private AsnDQQueryCommonList dqCommonList = new AsnDQQueryCommonList();

    /**
     * 外部属性列表
     * 
     */
    @Optional(value = 0, tagClass = 2)
    private AsnPMSNameAndValueStringList externalAttrList;

    /**
     * Builds the two lists at once, while the count, the flag and the external attribute list keep
     * their Java defaults of null, false and null.
     */
    public AsnGetPerformanceDataListReq() {
    }

    public AsnGetPerformanceDataListReq(AsnGetPerformanceDataListReq arg) {
        super();
        copy(arg);
    }

    /**
     * 与性能模板列表一一对应的实例请求数
     * 
     */
    public BigInteger getReqInstanceNUM() {
        return reqInstanceNUM;
    }

    /**
     * 与性能模板列表一一对应的实例请求数
     * 
     */
    public void setReqInstanceNUM(BigInteger reqInstanceNUM) {
        // Takes any BigInteger, including null or a value that does not match the number of
        // templates in dataQueryTemplateList, and nothing here checks it.
        this.reqInstanceNUM = reqInstanceNUM;
    }

    /**
     * 实时数才有该参数,如果值为true返回最大最小值，false则返回历史值
     * 
     */
    public boolean isShowOnlyMaxMin() {
        return isShowOnlyMaxMin;
    }

    /**
     * 实时数才有该参数,如果值为true返回最大最小值，false则返回历史值
     * 
     */
    public void setShowOnlyMaxMin(boolean isShowOnlyMaxMin) {
        this.isShowOnlyMaxMin = isShowOnlyMaxMin;
    }

    /**
     * 数据查询（支持在一个请求中包含多个数据查询模板）
     * 
     */
    public AsnDataQueryTemplateInfoLst getDataQueryTemplateList() {
        return dataQueryTemplateList;
    }

    /**
     * 数据查询（支持在一个请求中包含多个数据查询模板）
     * 
     */
    public void setDataQueryTemplateList(AsnDataQueryTemplateInfoLst dataQueryTemplateList) {
        this.dataQueryTemplateList = dataQueryTemplateList;
    }

    /**
     * 数据查询数据通用参数
     * 
     */
    public AsnDQQueryCommonList getDqCommonList() {
        return dqCommonList;
    }

    /**
     * 数据查询数据通用参数
     * 
     */
    public void setDqCommonList(AsnDQQueryCommonList dqCommonList) {
        this.dqCommonList = dqCommonList;
    }

    /**
     * 外部属性列表
     * 
     */
    public AsnPMSNameAndValueStringList getExternalAttrList() {
        // Returns null until setExternalAttrList is called, unlike the list getters above, so
        // callers must check it before use.
        return externalAttrList;
    }

    /**
     * 外部属性列表
     * 
     */
    public void setExternalAttrList(AsnPMSNameAndValueStringList externalAttrList) {
        this.externalAttrList = externalAttrList;
    }

}
