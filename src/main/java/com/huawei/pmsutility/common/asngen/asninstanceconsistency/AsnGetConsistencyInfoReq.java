/*
 * A request for consistency information made of a mission id, a resource type, a row-id flag, a
 * view selection held in AsnSLViewStruct and a list of instance row ids. Every member is a plain
 * field with a setter and getter, and no logic links one field to another.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetConsistencyInfoReq extends BaseFStruct {

    /**
     * Both BigInteger fields are null until set, and nothing here checks their range.
     */
    private BigInteger asnMissionID;

    private BigInteger asnResType;

    /**
     * Defaults to false and is accessed through isRowID and setRowID, so the accessor names differ
     * from the field's own name.
     */
    private boolean isRowID;


    /**
     * The nested view struct and the row-id list start as fresh empty objects, so a new request
     * never returns null from their getters unless a setter passes null.
     */
    private AsnSLViewStruct slViewInfo = new AsnSLViewStruct();


    private AsnPMSIntList asnInstanceRowIDList = new AsnPMSIntList();


    public AsnGetConsistencyInfoReq() {
        super();
    }


    /**
     * The copy constructor fills every field through the inherited copy.
     */
    public AsnGetConsistencyInfoReq(AsnGetConsistencyInfoReq that) {
        this.copy(that);
    }


    public void setAsnMissionID(BigInteger asnMissionID) {
        this.asnMissionID = asnMissionID;
    }


    public void setAsnResType(BigInteger asnResType) {
        this.asnResType = asnResType;
    }
    
    public void setRowID(boolean rowID) {
        isRowID = rowID;
    }
    
    
    public void setSlViewInfo(AsnSLViewStruct slViewInfo) {
        this.slViewInfo = slViewInfo;
    }
    
    
    public void setAsnInstanceRowIDList(AsnPMSIntList asnInstanceRowIDList) {
        this.asnInstanceRowIDList = asnInstanceRowIDList;
    }


    public BigInteger getAsnMissionID() {
        return asnMissionID;
    }


    public BigInteger getAsnResType() {
        return asnResType;
    }
    
    
    public boolean isRowID() {
        return isRowID;
    }

    
    public AsnSLViewStruct getSlViewInfo() {
        return slViewInfo;
    }


    
    public AsnPMSIntList getAsnInstanceRowIDList() {
        return asnInstanceRowIDList;
    }


}
