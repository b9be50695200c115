package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Request that writes color settings. Unlike the get request, its kpiIndiLst carries full color
 * configurations, not just indicator IDs.
 */
@NiClass
public class AsnSetKPIIndiColCfgReq extends BaseFStruct {

    /**
     * 用户ID
     */
    private BigInteger userId;

    /**
     * 资源类型ID
     */
    private BigInteger resTypeId;

    /**
     * KPI指标集合
     */
    private AsnKPIColorCfgLst kpiIndiLst = new AsnKPIColorCfgLst();

    /**
     * 默认的构造函数
     */
    public AsnSetKPIIndiColCfgReq() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     */
    public AsnSetKPIIndiColCfgReq(AsnSetKPIIndiColCfgReq arg) {
        super();
        // Field initializers have already run here, so the empty default list exists when copy is
        // applied.
        this.copy(arg);
    }

    /**
     * @return the userId
     */
    public BigInteger getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    /**
     * @return the resTypeId
     */
    public BigInteger getResTypeId() {
        return resTypeId;
    }

    /**
     * @param resTypeId the resTypeId to set
     */
    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    /**
     * @return the kpiIndiLst
     */
    public AsnKPIColorCfgLst getKpiIndiLst() {
        return kpiIndiLst;
    }

    /**
     * @param kpiIndiLst the kpiIndiLst to set
     */
    public void setKpiIndiLst(AsnKPIColorCfgLst kpiIndiLst) {
        // A null argument replaces the empty default, so getKpiIndiLst would then return null.
        this.kpiIndiLst = kpiIndiLst;
    }

}
