/*
 * Response for a manual dump configuration, returning that configuration and an operation result.
 * Both are created eagerly and exposed through accessors that share references with the caller.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnManualDataDumpConfigResp。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnManualDataDumpConfigResp extends BaseFStruct {
    /**
     * 存盘数据配置描述
     */
    private AsnManualDataDumpConfig asnPMPromptDataConfig = new AsnManualDataDumpConfig();
    /**
     * 操作结果
     */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    public AsnManualDataDumpConfigResp() {

    }

    public AsnManualDataDumpConfigResp(AsnManualDataDumpConfigResp arg) {
        copy(arg);
    }

    /**
     * Returns the held AsnManualDataDumpConfig, the same type the manual configuration request
     * wraps, so one object can be read from a request and placed into a response.
     */
    public AsnManualDataDumpConfig getAsnPMPromptDataConfig() {
        return asnPMPromptDataConfig;
    }

    /**
     * Stores whatever reference is passed, including null, so the getter then returns null.
     */
    public void setAsnPMPromptDataConfig(
            AsnManualDataDumpConfig asnPMPromptDataConfig) {
        this.asnPMPromptDataConfig = asnPMPromptDataConfig;
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public void setOperResult(AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

}
