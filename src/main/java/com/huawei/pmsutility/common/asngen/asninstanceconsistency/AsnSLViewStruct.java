/*
 * Selects a view by sequence step, view id and view type, all held as BigInteger, and is nested in
 * both request types of this package. Each field stays null until its setter is called, because
 * the no-argument constructor sets nothing.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSLViewStruct extends BaseFStruct {
    
    /**
     * A caller starting a new query sets 0 here, then 1 on each later call for the same view.
     */
    private BigInteger iSequence; // [0 If the first getSL viewInfo(), 1 subsequence getSL view info]
    
    private BigInteger iViewID; // viewID of the viewInfo to get
    
    private BigInteger iViewTypeID; // [-1:all views,0:system view,1:public view,3 user view]
    
    
    public AsnSLViewStruct(){}
    
    /**
     * The copy constructor relies on the inherited copy to fill all three fields.
     */
    public AsnSLViewStruct(AsnSLViewStruct that)
    {
        this.copy(that);
    }


    
    public void setISequence(BigInteger iSequence) {
        this.iSequence = iSequence;
    }


    
    public void setIViewID(BigInteger iViewID) {
        this.iViewID = iViewID;
    }


    
    public void setIViewTypeID(BigInteger iViewTypeID) {
        this.iViewTypeID = iViewTypeID;
    }


    
    public BigInteger getISequence() {
        return iSequence;
    }


    
    public BigInteger getIViewID() {
        return iViewID;
    }


    
    public BigInteger getIViewTypeID() {
        return iViewTypeID;
    }
    

}
