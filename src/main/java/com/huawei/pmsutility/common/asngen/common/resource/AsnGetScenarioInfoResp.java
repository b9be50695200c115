/*
 * A response pairing a list of scenario resource trees with an AsnErrorResponse. Both start as
 * empty instances, so the getters return non-null objects until a setter replaces them.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetScenarioInfoResp extends BaseFStruct {
    /**
     * Its elements are AsnGetScenarioResourceTree entries, each a scenario name with its resource
     * type list.
     */
    private AsnGetScenarioResourceTreeList scenarioList = new AsnGetScenarioResourceTreeList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetScenarioInfoResp() {

    }

    public AsnGetScenarioInfoResp(AsnGetScenarioInfoResp arg) {
        copy(arg);
    }

    public AsnGetScenarioResourceTreeList getScenarioList() {
        return scenarioList;
    }

    public void setScenarioList(AsnGetScenarioResourceTreeList scenarioList) {
        this.scenarioList = scenarioList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
