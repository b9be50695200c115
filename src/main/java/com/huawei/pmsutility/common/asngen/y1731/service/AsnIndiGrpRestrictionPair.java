/*
 * Holds a pair of BigInteger indicator-group IDs. This class sets no ordering, equality or
 * non-null rule between the two values.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiGrpRestrictionPair extends BaseFStruct
{

    private BigInteger indiGrpFirst;
    
    /**
     * The getter and setter keep this field's spelling, getInDiGrpSecond and setInDiGrpSecond, so
     * callers must use those names.
     */
    private BigInteger inDiGrpSecond;
	
   
    public AsnIndiGrpRestrictionPair() {
    }

    public AsnIndiGrpRestrictionPair(AsnIndiGrpRestrictionPair arg) {
        copy(arg);
    }
    
    public BigInteger getIndiGrpFirst() {
		return indiGrpFirst;
	}
	
	
	public BigInteger getInDiGrpSecond() {
		return inDiGrpSecond;
	}
		
	
	public void setIndiGrpFirst(BigInteger indiGrpFirst) {
		this.indiGrpFirst = indiGrpFirst;
	}
	
	
	public void setInDiGrpSecond(BigInteger inDiGrpSecond) {
		this.inDiGrpSecond = inDiGrpSecond;
	}


}
