/*
 * Request carrying only a synchronization type, an AsnNPMSSynchType held in a BaseFStruct marked
 * @NiClass.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNPMSSynchReq extends BaseFStruct {

    public AsnNPMSSynchReq() {
        super();
    }

    public AsnNPMSSynchReq(final AsnNPMSSynchReq src) {
        copy(src);
    }

    public AsnNPMSSynchType getSynchType() {
        return synchType;
    }

    public void setSynchType(AsnNPMSSynchType synchType) {
        this.synchType = synchType;
    }

    /**
     * Starts as a new AsnNPMSSynchType, so getSynchType is non-null unless setSynchType stores
     * null.
     */
    private AsnNPMSSynchType synchType = new AsnNPMSSynchType();
}
