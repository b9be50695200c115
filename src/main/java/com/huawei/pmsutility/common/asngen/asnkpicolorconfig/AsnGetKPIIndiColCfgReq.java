/*
 * Request that carries a user ID, a resource type ID and a list of BigInteger indicator IDs. All
 * three are set through the setters. It extends BaseFStruct, whose copy fills one instance from
 * another.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetKPIIndiColCfgReq extends BaseFStruct {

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
    private AsnKPIIndiLst kpiIndiLst = new AsnKPIIndiLst();

    /**
     * 默认的构造函数
     */
    public AsnGetKPIIndiColCfgReq() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     */
    public AsnGetKPIIndiColCfgReq(AsnGetKPIIndiColCfgReq arg) {
        super();
        // Field initializers run after super() and before this line, so copy finds kpiIndiLst
        // already holding an empty list rather than null.
        this.copy(arg);
    }

    /**
     * 获取用户ID
     * 
     * @return userId,用户ID
     */
    public BigInteger getUserId() {
        return userId;
    }

    /**
     * 设置用户ID
     * 
     * @param userId,用户ID
     */
    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    /**
     * 获取资源类型ID
     * 
     * @return resTypeId,资源类型ID
     */
    public BigInteger getResTypeId() {
        return resTypeId;
    }

    /**
     * 设置资源类型ID
     * 
     * @param resTypeId,资源类型ID
     */
    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    /**
     * 获取KPI指标集合
     * 
     * @return kpiIndiLst,KPI指标集合
     */
    public AsnKPIIndiLst getKpiIndiLst() {
        // Returns the live list, not a copy, so adding indicator IDs through it changes this
        // request directly.
        return kpiIndiLst;
    }

    /**
     * 设置KPI指标集合
     * 
     * @param kpiIndiLst,KPI指标集合
     */
    public void setKpiIndiLst(AsnKPIIndiLst kpiIndiLst) {
        this.kpiIndiLst = kpiIndiLst;
    }
}
