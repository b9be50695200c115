/*
 * Request structure naming a user and a resource type, together with the KPI indicator IDs to
 * configure for them.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfigureKpiIndicatorReq extends BaseFStruct {

    /**
     * Both IDs stay null until set, since neither constructor assigns them directly.
     */
    private BigInteger userID;
    private BigInteger resourceTypeId;
    /**
     * Starts as an empty list, so entries can be added through getKpiIndiIdList without a null
     * check. setKpiIndiIdList can still replace it with null.
     */
    private AsnIndiIdList kpiIndiIdList = new AsnIndiIdList();

    /**
     * 默认构造函数.
     * <p>
     */
    public AsnConfigureKpiIndicatorReq(){
    
    }
    /**
     * 拷贝构造函数.
     * <p>
     * @param arg AsnConfigureKpiIndicatorReq的引用
     */
    public AsnConfigureKpiIndicatorReq(final AsnConfigureKpiIndicatorReq arg) {
        copy(arg);
    }
    
	public BigInteger getUserID() {
		return userID;
	}
	public BigInteger getResourceTypeId() {
		return resourceTypeId;
	}
	public AsnIndiIdList getKpiIndiIdList() {
		return kpiIndiIdList;
	}
	public void setUserID(BigInteger userID) {
		this.userID = userID;
	}
	public void setResourceTypeId(BigInteger resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}
	public void setKpiIndiIdList(AsnIndiIdList kpiIndiIdList) {
		this.kpiIndiIdList = kpiIndiIdList;
	}
}
