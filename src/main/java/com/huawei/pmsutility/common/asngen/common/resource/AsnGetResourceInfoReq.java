/*
 * A request with three optional parts under explicit tagging: a resource type id (tag 0), an
 * indicator list (tag 1) and a resource id list (tag 2), all in class 2.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetResourceInfoReq extends BaseFStruct {

    /**
     * None of the three fields is initialized, so any part left unset stays null, and a caller
     * sets only the parts it wants to send.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger resourceTypeId;

    @Optional(value = 1, tagClass = 2)
    private AsnResourceIdIndicatorIdList resourceIndicatorList;

    @Optional(value = 2, tagClass = 2)
    private AsnResIdListReq resourceIdList;

    public AsnGetResourceInfoReq() {

    }

    public AsnGetResourceInfoReq(AsnGetResourceInfoReq arg) {
        copy(arg);
    }

    public BigInteger getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(BigInteger resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    /**
     * Returns the held list itself or null; no empty list is substituted.
     */
    public AsnResourceIdIndicatorIdList getResourceIndicatorList() {
        return resourceIndicatorList;
    }

    public void setResourceIndicatorList(AsnResourceIdIndicatorIdList resourceIndicatorList) {
        this.resourceIndicatorList = resourceIndicatorList;
    }

    public AsnResIdListReq getResourceIdList() {
        return resourceIdList;
    }

    public void setResourceIdList(AsnResIdListReq resourceIdList) {
        this.resourceIdList = resourceIdList;
    }

}
