/*
 * One indicator entry tied to a resource. It holds the resource's logic id, an optional
 * granularity, an optional instance id and the indicator groups for that resource.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResIndicator extends BaseFStruct {

    /**
     * No initializer, so it stays null until setLogicId is called.
     */
    private BigInteger logicId; 
    
    /**
     * Tag 0 in tagClass 2. It has no initializer, so it is null unless setGranularity is called.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnPmsPeriod granularity;
    
	/**
	 * Tag 1, in the same tag class as granularity, so the two optional fields carry different tag
	 * numbers. It is null until set.
	 */
	@Optional(value = 1, tagClass = 2)
    private BigInteger instanceId;
	
    /**
     * Starts as an empty list, so getIndiGroupInfoList returns non-null unless a setter passes
     * null.
     */
    private AsnIndicatorGroupInfoList indiGroupInfoList = new AsnIndicatorGroupInfoList();
	
	public AsnResIndicator() {
		super();
	}
	
	public AsnResIndicator(AsnResIndicator arg) {
		copy(arg);
	}
	
	public BigInteger getLogicId() {
		return logicId;
	}

	public void setLogicId(BigInteger logicId) {
		this.logicId = logicId;
	}

	public AsnPmsPeriod getGranularity() {
		return granularity;
	}

	public void setGranularity(AsnPmsPeriod granularity) {
		this.granularity = granularity;
	}

	public BigInteger getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(BigInteger instanceId) {
		this.instanceId = instanceId;
	}

	public AsnIndicatorGroupInfoList getIndiGroupInfoList() {
		return indiGroupInfoList;
	}

	public void setIndiGroupInfoList(AsnIndicatorGroupInfoList indiGroupInfoList) {
		this.indiGroupInfoList = indiGroupInfoList;
	}

	
}
