/*
 * Holds a response made of an error response, a view type, a list of resource-type values and two
 * optional capacity numbers, as a BaseFStruct marked for explicit tagging. Callers fill it through
 * the setters, or copy another response through the copy constructor, which starts from the
 * defaults and then passes the source to the inherited copy method. The getters return the stored
 * objects themselves, not copies.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnViewType;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnPMSResTypeAndERValueList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * 
 * 资源类型实例个数响应.
 * 
 *
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnInstStatisticsERResp extends BaseFStruct {

    /**
     * The three mandatory members start as fresh empty objects, so their getters return non-null
     * values unless a setter or copy replaces them with null.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    private AsnViewType viewtype = new AsnViewType();

    private AsnPMSResTypeAndERValueList resTypeInstCount = new AsnPMSResTypeAndERValueList();

    /**
     * Both capacities are optional, tagged 0 and 1 in tag class 2, and have no initializer, so
     * each stays null until its setter runs.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger snmpCapacity;

    @Optional(value = 1, tagClass = 2)
    private BigInteger bulkCapacity;

    public AsnInstStatisticsERResp() {
        super();
    }

    public AsnInstStatisticsERResp(final AsnInstStatisticsERResp obj) {
        super();
        this.copy(obj);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public AsnViewType getViewtype() {
        return viewtype;
    }

    public AsnPMSResTypeAndERValueList getResTypeInstCount() {
        return resTypeInstCount;
    }

    public BigInteger getSnmpCapacity() {
        return snmpCapacity;
    }

    public BigInteger getBulkCapacity() {
        return bulkCapacity;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setViewtype(final AsnViewType viewtype) {
        this.viewtype = viewtype;
    }

    public void setResTypeInstCount(final AsnPMSResTypeAndERValueList resTypeInstCount) {
        this.resTypeInstCount = resTypeInstCount;
    }

    public void setSnmpCapacity(final BigInteger snmpCapacity) {
        this.snmpCapacity = snmpCapacity;
    }

    public void setBulkCapacity(final BigInteger bulkCapacity) {
        this.bulkCapacity = bulkCapacity;
    }

}
