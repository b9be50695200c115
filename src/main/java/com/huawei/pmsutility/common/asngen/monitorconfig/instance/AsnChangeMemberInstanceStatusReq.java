/*
 * Holds a request that changes the status of member instances: a resource type id, a list of
 * instance ids and an optional resource style. It uses explicit tagging under @NiClass. enResStyle
 * alone is marked @Optional, with value 0 and tagClass 2, and it stays null until set. The id list
 * starts as a new empty list, so getInstanceIdLst is non-null by default, while resourceTypeId
 * starts null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnChangeMemberInstanceStatusReq extends BaseFStruct {

    private BigInteger resourceTypeId;

    private AsnPMSIntList instanceIdLst = new AsnPMSIntList();

    @Optional(value = 0, tagClass = 2)
    private AsnResStyleType enResStyle;

    public AsnChangeMemberInstanceStatusReq() {
    }


    public AsnChangeMemberInstanceStatusReq(final AsnChangeMemberInstanceStatusReq arg) {
        copy(arg);
    }

    public BigInteger getResourceTypeId() {
        return resourceTypeId;
    }

    public AsnPMSIntList getInstanceIdLst() {
        return instanceIdLst;
    }

    public AsnResStyleType getEnResStyle() {
        return enResStyle;
    }

    public void setResourceTypeId(BigInteger resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setInstanceIdLst(AsnPMSIntList instanceIdLst) {
        this.instanceIdLst = instanceIdLst;
    }

    public void setEnResStyle(AsnResStyleType enResStyle) {
        this.enResStyle = enResStyle;
    }
}
