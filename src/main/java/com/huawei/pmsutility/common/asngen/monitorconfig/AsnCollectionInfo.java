/*
 * Carries the result of a collection query for one call session: the session handle, two optional
 * counts and an error response. The class uses explicit tagging. Only the two counts are marked
 * optional, so they may be absent and then stay null. The error response starts as an empty
 * object, so its getter gives a non-null value unless a caller sets null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnCollectionInfo extends BaseFStruct
{
    /** 调用会话id. */
    private BigInteger procHandle;

    /**
     * Optional field with tag 0 in tag class 2; it has no default, so it stays null when not set.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger noOfCollections;

    /**
     * Optional with tag 1, kept distinct from the tag 0 above so that either count can be left out
     * and the other still matched.
     */
    @Optional(value = 1, tagClass = 2)
    private BigInteger noOfDevices;

    /** 错误结果. */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnCollectionInfo()
    {
        super();
    }

    public AsnCollectionInfo(final AsnCollectionInfo arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getProcHandle()
    {
        return procHandle;
    }

    public BigInteger getNoOfCollections()
    {
        return noOfCollections;
    }

    public BigInteger getNoOfDevices()
    {
        return noOfDevices;
    }

    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }

    public void setProcHandle(final BigInteger procHandle)
    {
        this.procHandle = procHandle;
    }

    public void setNoOfCollections(final BigInteger noOfCollections)
    {
        this.noOfCollections = noOfCollections;
    }

    public void setNoOfDevices(final BigInteger noOfDevices)
    {
        this.noOfDevices = noOfDevices;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }

}
