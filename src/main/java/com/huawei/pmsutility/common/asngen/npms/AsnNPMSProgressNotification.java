/*
 * Carries one progress notification: a request ID, a last-packet value, a list of per-item-type
 * counts and, optionally, a list of instance progress entries. The two count lists come from
 * different packages, and only the instance list may be absent, so readers must treat it as
 * nullable while the count list is present by default.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNPMSProgressNotification extends BaseFStruct {

    /**
     * Default constructor.
     */
    public AsnNPMSProgressNotification() {
        super();
    }

    /**
     * Constructor that copies the given object using copy().
     * 
     * @param src The object from which the next instance is to be initialized.
     */
    public AsnNPMSProgressNotification(final AsnNPMSProgressNotification src) {
        copy(src);
    }

    public BigInteger getRequestId() {
        return requestId;
    }

    public BigInteger getLastPacket() {
        return lastPacket;
    }

    public AsnNPMSRespCountList getItemCountLst() {
        return itemCountLst;
    }

    public AsnInstanceProgressInfoList getInstanceIDresIDList() {
        return instanceIDresIDList;
    }

    public void setRequestId(BigInteger requestId) {
        this.requestId = requestId;
    }

    public void setLastPacket(BigInteger lastPacket) {
        this.lastPacket = lastPacket;
    }

    public void setItemCountLst(AsnNPMSRespCountList itemCountLst) {
        this.itemCountLst = itemCountLst;
    }

    public void setInstanceIDresIDList(AsnInstanceProgressInfoList instanceIDresIDList) {
        this.instanceIDresIDList = instanceIDresIDList;
    }

    private BigInteger requestId;

    /**
     * Stored as a BigInteger rather than a boolean; the class gives no meaning to its values and
     * only keeps what setLastPacket passes.
     */
    private BigInteger lastPacket;

    /**
     * Starts as an empty AsnNPMSRespCountList, so getItemCountLst is non-null by default.
     */
    private AsnNPMSRespCountList itemCountLst = new AsnNPMSRespCountList();
    
    @Optional(value = 16, tagClass = 0)  
    private AsnInstanceProgressInfoList  instanceIDresIDList;
}
