/*
 * Detail record for one member instance. It holds a numeric instance id, a resource type id and
 * two status codes, a resource name and id as bytes, a list of extended name and string value
 * attributes, and an instance name. The class is marked for explicit tagging, and instanceName is
 * the only field with an @Optional marker, using tag value 0. The copy constructor passes the
 * source to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnMemberInstanceDetail extends BaseFStruct {

    public AsnMemberInstanceDetail() {
    }

    public AsnMemberInstanceDetail(AsnMemberInstanceDetail arg) {
        copy(arg);
    }

    public BigInteger getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(BigInteger instanceID) {
        this.instanceID = instanceID;
    }

    public byte[] getResName() {
        return resName;
    }

    public void setResName(byte[] resName) {
        this.resName = resName;
    }

    /**
     * Names and ids are stored as raw byte arrays and returned by reference, so callers see any
     * later change made to the same array.
     */
    public byte[] getResID() {
        return resID;
    }

    public void setResID(byte[] resID) {
        this.resID = resID;
    }

    public BigInteger getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(BigInteger monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public BigInteger getTrendStatus() {
        return trendStatus;
    }

    public void setTrendStatus(BigInteger trendStatus) {
        this.trendStatus = trendStatus;
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    public AsnPMSNameAndValueStringList getExtAttrLst() {
        return extAttrLst;
    }

    public void setExtAttrLst(AsnPMSNameAndValueStringList extAttrLst) {
        this.extAttrLst = extAttrLst;
    }

    public byte[] getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(byte[] instanceName) {
        this.instanceName = instanceName;
    }


    /**
     * Every field except extAttrLst starts null. The attribute list is created empty so it can be
     * filled through its getter.
     */
    private BigInteger instanceID;
    private byte[] resName;
    private byte[] resID;
    private BigInteger monitorStatus;
    private BigInteger trendStatus;
    private BigInteger resTypeId;
    private AsnPMSNameAndValueStringList extAttrLst = new AsnPMSNameAndValueStringList();
    /**
     * Marked optional, so a record may leave it null, and readers of getInstanceName should allow
     * for that.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[]  instanceName;
}
