/*
 * Request for instance statistics made of a user id, a view type, an instance type and a filter
 * condition held as raw bytes. The getters return the stored references as they are.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnViewType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnGetInstStatisticsReq extends BaseFStruct {

    public AsnGetInstStatisticsReq() {
    }

    public AsnGetInstStatisticsReq(AsnGetInstStatisticsReq arg) {
        copy(arg);
    }

    public BigInteger getUserId() {
        return userId;
    }

    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    public AsnViewType getViewtype() {
        return viewtype;
    }

    public void setViewtype(AsnViewType viewtype) {
        this.viewtype = viewtype;
    }

    public BigInteger getInstanceType() {
        return instanceType;
    }

    public void setInstanceType(BigInteger instanceType) {
        this.instanceType = instanceType;
    }

    
    public byte[] getFilterConditon() {
        return filterConditon;
    }

    public void setFilterConditon(byte[] filterConditon) {
        this.filterConditon = filterConditon;
    }

    /**
     * viewtype starts as view type 0 and instanceType as zero, so a request that sets neither
     * still carries values. userId and filterConditon start null.
     */
    private   BigInteger userId;
    private   AsnViewType viewtype =  new AsnViewType();
    private   BigInteger instanceType = BigInteger.ZERO;
    /**
     * The array is stored and returned by reference, so changes the caller makes to it after
     * setFilterConditon show through here.
     */
    private    byte[] filterConditon;
}
