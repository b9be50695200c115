/*
 * A @NiClass struct that ties a resource instance ID to an AsnTDTResInfo and an
 * AsnCommonTemplateInfo. It has getters, setters and a constructor that passes another instance to
 * the inherited copy method. The two nested objects start as new instances, while the ID starts
 * null.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 根据监控任务获取需要关联监控模板的资源返回对象。
 * 
 */
@NiClass
public class AsnResInstanceTmplInfo extends BaseFStruct {

    // 资源实例ID
    private BigInteger intanceID;

    // 资源实例基础信息
    private AsnTDTResInfo resourceInfo = new AsnTDTResInfo();

    // 监控模板信息
    private AsnCommonTemplateInfo templateInfo = new AsnCommonTemplateInfo();

    public AsnResInstanceTmplInfo(final AsnResInstanceTmplInfo arg) {
        super();
        // Runs after super() and the field initializers, so copy works on an object whose nested
        // fields already hold new instances.
        this.copy(arg);
    }

    public AsnResInstanceTmplInfo() {

    }

    /**
     * get方法。
     *
     * @return 返回值
     */
    public BigInteger getIntanceID() {
        return intanceID;
    }

    /**
     * get方法。
     *
     * @return 返回值
     */
    public AsnTDTResInfo getResourceInfo() {
        // Returns the held object itself, so edits made through it change this struct.
        return resourceInfo;
    }

    /**
     * get方法。
     *
     * @return 返回值
     */
    public AsnCommonTemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    /**
     * set方法。
     *
     * @param intanceID intanceID
     */
    public void setIntanceID(BigInteger intanceID) {
        this.intanceID = intanceID;
    }

    /**
     * set方法。
     *
     * @param resourceInfo resourceInfo
     */
    public void setResourceInfo(AsnTDTResInfo resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    /**
     * set方法。
     *
     * @param templateInfo templateInfo
     */
    public void setTemplateInfo(AsnCommonTemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

}
