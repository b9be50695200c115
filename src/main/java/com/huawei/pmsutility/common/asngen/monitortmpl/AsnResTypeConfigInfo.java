/*
 * A @NiClass struct with explicit tagging that describes one resource type. Its required parts are
 * an AsnResourceType and an AsnIndicatorGroupInfoList, which start as new objects. Its optional
 * parts are an AsnMibParamDetail and an AsnFilterLst, which start null until their setters are
 * called. Plain getters and setters give access to all four.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnFilterLst;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

/**
 * 资源类型相关配置信息。
 * 
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResTypeConfigInfo extends BaseFStruct {

    /**
     * 资源类型.
     */
    private AsnResourceType resType = new AsnResourceType();

    /**
     * 指标组列表
     */
    private AsnIndicatorGroupInfoList indiGroupInfoList = new AsnIndicatorGroupInfoList();

    /**
     * MIB参数列表
     */
    @Optional(value = 0, tagClass = 2)
    private AsnMibParamDetail mibParamInfo;

    /**
     * 实例过滤条件
     */
    @Optional(value = 1, tagClass = 2)
    private AsnFilterLst filterList;

    public AsnResTypeConfigInfo(final AsnResTypeConfigInfo arg) {
        super();
        // Passes arg to the inherited copy method after the field initializers have run.
        this.copy(arg);
    }

    public AsnResTypeConfigInfo() {

    }

    public AsnResourceType getResType() {
        return resType;
    }

    public AsnIndicatorGroupInfoList getIndiGroupInfoList() {
        return indiGroupInfoList;
    }

    public AsnMibParamDetail getMibParamInfo() {
        // A new object returns null here until setMibParamInfo is called.
        return mibParamInfo;
    }

    public AsnFilterLst getFilterList() {
        // Like getMibParamInfo, this may return null, since the filter list has no initial value.
        return filterList;
    }

    public void setResType(AsnResourceType resType) {
        this.resType = resType;
    }

    public void setIndiGroupInfoList(AsnIndicatorGroupInfoList indiGroupInfoList) {
        this.indiGroupInfoList = indiGroupInfoList;
    }

    public void setMibParamInfo(AsnMibParamDetail mibParamInfo) {
        this.mibParamInfo = mibParamInfo;
    }

    public void setFilterList(AsnFilterLst filterList) {
        this.filterList = filterList;
    }

}
