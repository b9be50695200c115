/*
 * Holds one resource type ID and a list of submap IDs, each a byte array held in
 * AsnGetDefaultTemplateReqSeqOf.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnGetDefaultTemplateReq extends BaseFStruct {

    /**
     * Null until setResTypeID is called, whereas the submap list starts as an empty list.
     */
    private BigInteger resTypeID;
    private AsnGetDefaultTemplateReqSeqOf strSubmapIDList = new AsnGetDefaultTemplateReqSeqOf();

    public AsnGetDefaultTemplateReq() {
        super();
    }
    
    public AsnGetDefaultTemplateReq(AsnGetDefaultTemplateReq arg){
        super();
        copy(arg);
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public AsnGetDefaultTemplateReqSeqOf getStrSubmapIDList() {
        return strSubmapIDList;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * Keeps the given list reference, so later changes made through the caller's reference show up
     * here.
     */
    public void setStrSubmapIDList(AsnGetDefaultTemplateReqSeqOf strSubmapIDList) {
        this.strSubmapIDList = strSubmapIDList;
    }

    
    
    
}
