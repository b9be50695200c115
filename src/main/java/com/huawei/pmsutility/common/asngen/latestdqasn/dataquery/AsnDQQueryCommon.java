/*
 * Describes one shared query setting: a resource type, the resources it covers, the indicators to
 * fetch, and an optional logic operator that joins those indicators. Tagging is explicit, and only
 * the operator is marked optional. The two lists are created empty with the object, while the
 * identifier and the operator start null. AsnDQQueryCommonList gathers several of these, and
 * AsnDQTemplateInfo holds such a list.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnEnumLogicType;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 公共查询配置信息中未包含时间信息，时间信息在查询模块包含的公共属性中
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDQQueryCommon extends BaseFStruct {

    private BigInteger resourceTypeID;
    private AsnResourceInfoList resourceList = new AsnResourceInfoList();
    /**
     * Marked optional with tag number 0 and tag class 2. It has no default instance, so readers
     * must allow for null.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnEnumLogicType indicatorLogicOperation;
    private AsnIndicatorInfoList indicatorList = new AsnIndicatorInfoList();

    /**
     * default construct
     */
    public AsnDQQueryCommon() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQQueryCommon(final AsnDQQueryCommon src) {
        // Field initialisers have already run when copy(src) is called, so both empty lists exist
        // before the inherited copy starts.
        this.copy(src);
    }

    public BigInteger getResourceTypeID() {
        return resourceTypeID;
    }

    public void setResourceTypeID(BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through it change this query.
     */
    public AsnResourceInfoList getResourceList() {
        return resourceList;
    }

    public void setResourceList(AsnResourceInfoList resourceList) {
        this.resourceList = resourceList;
    }

    public AsnEnumLogicType getIndicatorLogicOperation() {
        return indicatorLogicOperation;
    }

    public void setIndicatorLogicOperation(AsnEnumLogicType indicatorLogicOperation) {
        this.indicatorLogicOperation = indicatorLogicOperation;
    }

    public AsnIndicatorInfoList getIndicatorList() {
        return indicatorList;
    }

    public void setIndicatorList(AsnIndicatorInfoList indicatorList) {
        this.indicatorList = indicatorList;
    }
}
