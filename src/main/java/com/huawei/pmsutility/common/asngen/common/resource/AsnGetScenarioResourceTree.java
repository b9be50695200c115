/*
 * One scenario entry: a name as a byte array and an AsnResourceTypeList. The list is created
 * empty, while the name stays null until set.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetScenarioResourceTree extends BaseFStruct {
    /**
     * Raw bytes with no encoding applied here. getScenarioName returns this same array, so edits
     * to it change the entry.
     */
    private byte[] scenarioName;
    private AsnResourceTypeList resTypeIdList = new AsnResourceTypeList();

    public AsnGetScenarioResourceTree() {
    }

    public AsnGetScenarioResourceTree(AsnGetScenarioResourceTree arg) {
        copy(arg);
    }

    public byte[] getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(byte[] scenarioName) {
        this.scenarioName = scenarioName;
    }

    public AsnResourceTypeList getResTypeIdList() {
        return resTypeIdList;
    }

    public void setResTypeIdList(AsnResourceTypeList resTypeIdList) {
        this.resTypeIdList = resTypeIdList;
    }

}
