package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Pairs one KPI indicator ID with its list of color settings. The list starts empty and indiId
 * stays null until set.
 */
@NiClass
public class AsnKPIColorCfg extends BaseFStruct {

    /**
     * 颜色配置
     */
    private AsnColorCfgLst colorCfg = new AsnColorCfgLst();

    /**
     * KPI指标ID
     */
    private BigInteger indiId;

    /**
     * 默认的构造函数
     */
    public AsnKPIColorCfg() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     */
    public AsnKPIColorCfg(AsnKPIColorCfg arg) {
        super();
        this.copy(arg);
    }

    /**
     * @return the colorCfg
     */
    public AsnColorCfgLst getColorCfg() {
        return colorCfg;
    }

    /**
     * @param colorCfg the colorCfg to set
     */
    public void setColorCfg(AsnColorCfgLst colorCfg) {
        // Stores the given list itself, so later changes by the caller show up here.
        this.colorCfg = colorCfg;
    }

    /**
     * @return the indiId
     */
    public BigInteger getIndiId() {
        return indiId;
    }

    /**
     * @param indiId the indiId to set
     */
    public void setIndiId(BigInteger indiId) {
        this.indiId = indiId;
    }

}
