/*
 * A request structure holding one BigInteger resource type identifier, which starts null and is
 * read and written through a plain getter and setter; the copy constructor delegates to the
 * inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetSLAparaPolicyReq extends BaseFStruct {

    private BigInteger resourceTypeID;

    public AsnGetSLAparaPolicyReq() {
    }// end

    public AsnGetSLAparaPolicyReq(final AsnGetSLAparaPolicyReq fSrc) {
        copy(fSrc);
    }// end

    public BigInteger getResourceTypeID() {
        return resourceTypeID;
    }

    public void setResourceTypeID(final BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

}
