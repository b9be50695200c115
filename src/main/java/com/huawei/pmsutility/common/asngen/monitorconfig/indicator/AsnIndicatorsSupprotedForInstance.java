/*
 * Pairs one resource ID, held as raw bytes, with the indicator group list that resource supports.
 * The group list starts empty and non-null, while the resource ID stays null until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN数据结构:   网元ASNIndicatorsSupprotedForInstance.
 * <p>
 */
@NiClass
public class AsnIndicatorsSupprotedForInstance extends BaseFStruct{

    private AsnIndicatorGroupInfoList indiGroupList = new AsnIndicatorGroupInfoList();
    /**
     * Stored by reference, so later changes to the passed array show through getResourceID.
     */
    private byte[] resourceID;
    
    /**
     * 默认构造函数.
     * <p>
     */
    public AsnIndicatorsSupprotedForInstance() {
        
    }
    
    /**
     * 拷贝构造函数.
     * <p>
     * @param arg AsnIndicatorsSupprotedForInstance的引用
     */
    public AsnIndicatorsSupprotedForInstance(final AsnIndicatorsSupprotedForInstance arg) {
        copy(arg);
    }

    /**
     * 获取 指标组别List .
     * <p>
     * @return 指标组别List
     */
    public AsnIndicatorGroupInfoList getIndiGroupList() {
        return indiGroupList;
    }

    public byte[] getResourceID() {
		return resourceID;
	}

	public void setResourceID(byte[] resourceID) {
		this.resourceID = resourceID;
	}

	/**
     * 设置 指标组别List .
     * <p>
     * @param indiGroupList 指标组别List
     */
    public void setIndiGroupList(AsnIndicatorGroupInfoList indiGroupList) {
        // Replaces the default empty list. Passing null makes getIndiGroupList return null.
        this.indiGroupList = indiGroupList;
    }
   
    
}
