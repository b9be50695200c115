/*
 * Describes one resource in an indicator-by-resource request: its type id, an optional
 * granularity, its logic id and a list of extra name and value attributes.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResInfo extends BaseFStruct {

	/**
	 * No initializer; it stays null until setResTypeId is called, and so does logicId below.
	 */
	private BigInteger resTypeId;
	
    /**
     * Tag 0 in tagClass 2 under this class's EXPLICIT tagging. It is null unless setGranularity is
     * called.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnPmsPeriod granularity; 
    
    private BigInteger logicId; 
    
    /**
     * Starts as an empty name and value list, so the extra attributes are never null unless a
     * setter passes null.
     */
    private AsnPMSNameAndValueStringList extAttr = new AsnPMSNameAndValueStringList();
	
	public AsnResInfo() {
		super(); 
	}
	
	public AsnResInfo(AsnResInfo arg) {
		copy(arg);
	}

	public BigInteger getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(BigInteger resTypeId) {
		this.resTypeId = resTypeId;
	}

	public AsnPmsPeriod getGranularity() {
		return granularity;
	}

	public void setGranularity(AsnPmsPeriod granularity) {
		this.granularity = granularity;
	}

	public BigInteger getLogicId() {
		return logicId;
	}

	public void setLogicId(BigInteger logicId) {
		this.logicId = logicId;
	}

	public AsnPMSNameAndValueStringList getExtAttr() {
		return extAttr;
	}

	public void setExtAttr(AsnPMSNameAndValueStringList extAttr) {
		this.extAttr = extAttr;
	}
	
	
}
