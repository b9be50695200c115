/*
 * Reports the sync outcome for one resource as a BaseFStruct with explicit tagging: identifiers
 * and type data, a sync result, an error response, a name, an analysis result, and a list of
 * further reports. Because syncReportList holds AsnSyncReport entries, reports can nest inside
 * reports. Only syncReportList is created up front. Every other field, including the two enum-like
 * results, stays null until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnSyncReport extends BaseFStruct
{
    
    @Optional(value = 0, tagClass = 2)
    private BigInteger resTypeId;
    
    private byte[] resID;
    
    @Optional(value = 1, tagClass = 2)
    private BigInteger resMainType;

    @Optional(value = 2, tagClass = 2)
    private BigInteger resSubType;

    @Optional(value = 3, tagClass = 2)
    private byte[] resTDTName;

    @Optional(value = 4, tagClass = 2)
    private BigInteger neID;

    @Optional(value = 5, tagClass = 2)
    private AsnSyncResultEnum enSyncResultEnum;

    @Optional(value = 16, tagClass = 0)
    private AsnErrorResponse errorResult;

    private byte[] resName;

    @Optional(value = 6, tagClass = 2)
    private AsnAnalysisResultEnum enAnalysisResultEnum;

    /**
     * Created empty for every report, so each new report also allocates a nested list, and
     * getSyncReportList returns null only if the setter stored null.
     */
    private AsnSyncReportList syncReportList = new AsnSyncReportList();

    public AsnSyncReport()
    {
    }

    /**
     * Copies arg through the inherited copy method.
     */
    public AsnSyncReport(AsnSyncReport arg)
    {
        copy(arg);
    }

    public BigInteger getResTypeId()
    {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    public byte[] getResID()
    {
        return resID;
    }

    public void setResID(byte[] resID)
    {
        this.resID = resID;
    }

    public BigInteger getResMainType()
    {
        return resMainType;
    }

    public void setResMainType(BigInteger resMainType)
    {
        this.resMainType = resMainType;
    }

    public BigInteger getResSubType()
    {
        return resSubType;
    }

    public void setResSubType(BigInteger resSubType)
    {
        this.resSubType = resSubType;
    }

    public byte[] getResTDTName()
    {
        return resTDTName;
    }

    public void setResTDTName(byte[] resTDTName)
    {
        this.resTDTName = resTDTName;
    }

    public BigInteger getNeID()
    {
        return neID;
    }

    public void setNeID(BigInteger neID)
    {
        this.neID = neID;
    }

    /**
     * Returns null on a fresh report, not an AsnSyncResultEnum holding NOCHANGE, so callers must
     * check for null before calling getValue.
     */
    public AsnSyncResultEnum getEnSyncResultEnum()
    {
        return enSyncResultEnum;
    }

    public void setEnSyncResultEnum(AsnSyncResultEnum enSyncResultEnum)
    {
        this.enSyncResultEnum = enSyncResultEnum;
    }

    public AsnErrorResponse getErrorResult()
    {
        return errorResult;
    }

    public void setErrorResult(AsnErrorResponse errorResult)
    {
        this.errorResult = errorResult;
    }

    public byte[] getResName()
    {
        return resName;
    }

    public void setResName(byte[] resName)
    {
        this.resName = resName;
    }

    public AsnAnalysisResultEnum getEnAnalysisResultEnum()
    {
        return enAnalysisResultEnum;
    }

    public void setEnAnalysisResultEnum(AsnAnalysisResultEnum enAnalysisResultEnum)
    {
        this.enAnalysisResultEnum = enAnalysisResultEnum;
    }

    public AsnSyncReportList getSyncReportList()
    {
        return syncReportList;
    }

    public void setSyncReportList(AsnSyncReportList syncReportList)
    {
        this.syncReportList = syncReportList;
    }
}
