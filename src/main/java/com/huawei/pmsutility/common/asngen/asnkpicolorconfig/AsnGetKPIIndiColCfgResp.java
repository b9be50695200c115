/*
 * Response that pairs an AsnErrorResponse with a list of AsnKPIColorCfg entries, each joining an
 * indicator ID to its color list. Both fields start as empty objects, so a freshly constructed
 * response returns non-null values from both getters until a setter stores null.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetKPIIndiColCfgResp extends BaseFStruct {

    /**
     * 错误信息
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * KPI颜色集合信息
     */
    private AsnKPIColorCfgLst kpiIndiLst = new AsnKPIColorCfgLst();

    /**
     * 默认的构造函数
     */
    public AsnGetKPIIndiColCfgResp() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值
     */
    public AsnGetKPIIndiColCfgResp(AsnGetKPIIndiColCfgResp arg) {
        super();
        this.copy(arg);
    }

    /**
     * @return the errorResponse
     */
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * @param errorResponse the errorResponse to set
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * @return the kpiIndiLst
     */
    public AsnKPIColorCfgLst getKpiIndiLst() {
        // Despite its name, kpiIndiLst holds color configurations, not the bare indicator IDs used
        // in the request.
        return kpiIndiLst;
    }

    /**
     * @param kpiIndiLst the kpiIndiLst to set
     */
    public void setKpiIndiLst(AsnKPIColorCfgLst kpiIndiLst) {
        this.kpiIndiLst = kpiIndiLst;
    }

}
