/*
 * A request for resource instance templates that combines an AsnSViewStruct view value, a
 * BigInteger resource type identifier and a list of row identifiers.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetResInstanceTmplReq extends BaseFStruct {

    private AsnSViewStruct slViewInfo; // < SEQ
                                       // com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct
                                       // >

    private BigInteger resTypeID; // < BIG_INT >

    private AsnPMSIntList rowIDList; // < SWITCH
                                     // com.huawei.pmsutility.common.asngen.common.AsnPMSIntList
                                     // >

    {
        // The view structure and row list get empty defaults here, but resTypeID has none and
        // stays null until setResTypeID is called.
        slViewInfo = new AsnSViewStruct();

        rowIDList = new AsnPMSIntList();

    }

    public AsnGetResInstanceTmplReq() {
    }

    public AsnGetResInstanceTmplReq(final AsnGetResInstanceTmplReq fSrc) {
        // The initializer runs first, so the two defaults exist before the inherited copy reads
        // from fSrc.
        copy(fSrc);
    }

    public AsnSViewStruct getSlViewInfo() {
        return this.slViewInfo;
    }

    public BigInteger getResTypeID() {
        return this.resTypeID;
    }

    public AsnPMSIntList getRowIDList() {
        return this.rowIDList;
    }

    public void setSlViewInfo(final AsnSViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }

    public void setResTypeID(final BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * Stores the given list by reference; passing null makes getRowIDList return null.
     */
    public void setRowIDList(final AsnPMSIntList rowIDList) {
        this.rowIDList = rowIDList;
    }

}// end
