/*
 * Request struct holding a user ID, a resource type ID, a device list and two optional
 * filter-condition lists, declared with explicit tagging for the framework's struct handling. A
 * caller builds it through the setters, and the copy constructor fills a new request from an
 * existing one. Nothing here validates the values: every field is whatever the setters last
 * stored.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnUnmonitorResourceListReq extends BaseFStruct
{

    private BigInteger userId;

    private BigInteger resTypeId;

    /**
     * Starts as an empty list rather than null, so getDeviceList returns a usable object before
     * any setter runs. setDeviceList replaces this instance, and passing null leaves the field
     * null.
     */
    private AsnDeviceList deviceList = new AsnDeviceList();

    /**
     * Both filter lists have the same type, so their distinct optional values 0 and 1 are what
     * tell them apart. Each stays null until its setter is called.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnTableFilterConditionList filterLst;

    @Optional(value = 1, tagClass = 2)
    private AsnTableFilterConditionList filterInResultLst;

    public AsnUnmonitorResourceListReq() {
    }

    /**
     * Fills this new object from arg by delegating to the inherited copy method.
     */
    public AsnUnmonitorResourceListReq(AsnUnmonitorResourceListReq arg) {
        copy(arg);
    }

    public BigInteger getUserId() {
        return userId;
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public AsnDeviceList getDeviceList() {
        return deviceList;
    }

    public AsnTableFilterConditionList getFilterLst() {
        return filterLst;
    }

    public AsnTableFilterConditionList getFilterInResultLst() {
        return filterInResultLst;
    }

    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    public void setDeviceList(AsnDeviceList deviceList) {
        this.deviceList = deviceList;
    }

    public void setFilterLst(AsnTableFilterConditionList filterLst) {
        this.filterLst = filterLst;
    }

    public void setFilterInResultLst(AsnTableFilterConditionList filterInResultLst) {
        this.filterInResultLst = filterInResultLst;
    }
}
