/*
 * A list of AsnGetScenarioResourceTree entries, serving as the scenarioList of
 * AsnGetScenarioInfoResp, with an empty constructor and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetScenarioResourceTreeList extends BaseFStructList<AsnGetScenarioResourceTree> {
    private static final long serialVersionUID = 4098713092477424340L;

    public AsnGetScenarioResourceTreeList() {

    }

    public AsnGetScenarioResourceTreeList(AsnGetScenarioResourceTreeList arg) {
        copy(arg);
    }
}
