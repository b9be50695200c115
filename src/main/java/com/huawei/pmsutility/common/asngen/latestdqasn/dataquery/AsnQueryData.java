/*
 * Holds one block of query results for a resource type: the indicators queried and their
 * performance data. When present, it also holds a time bucket, minimum and maximum data lists, and
 * extended name-value attributes. Tagging is explicit, and the four optional fields carry tag
 * numbers 0 to 3 in field order and start null. The indicator list and the main data list are
 * created empty with the object. Results are read and filled through paired getters and setters.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceDataList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnQueryData extends BaseFStruct {

    /**
     * In AsnDQTemplateInfo the time bucket is required and built up front, but here it is optional
     * with tag 0 and null by default.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnTimeBucket timeBucket;
    private BigInteger resourceTypeID;
    private AsnIndicatorInfoList indicatorList = new AsnIndicatorInfoList();
    /**
     * Built up front. The minimum and maximum lists below share its type but are optional and
     * start null, so readers must check them for null.
     */
    private AsnPerformanceDataList perfDataList = new AsnPerformanceDataList();
    @Optional(value = 1, tagClass = 2)
    private AsnPerformanceDataList perfMINDataList;
    @Optional(value = 2, tagClass = 2)
    private AsnPerformanceDataList perfMAXDataList;
    /**
     * Optional with tag 3, holding name and value strings. It stays null unless set.
     */
    @Optional(value = 3, tagClass = 2)
    private AsnPMSNameAndValueStringList externalAttrList;
    /**
     * default construct
     */
    public AsnQueryData() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnQueryData(final AsnQueryData src) {
        // The two required lists exist before copy(src) runs, while the four optional fields are
        // still null at that point.
        this.copy(src);
    }

    public AsnTimeBucket getTimeBucket() {
        return timeBucket;
    }

    public void setTimeBucket(AsnTimeBucket timeBucket) {
        this.timeBucket = timeBucket;
    }

    public BigInteger getResourceTypeID() {
        return resourceTypeID;
    }

    public void setResourceTypeID(BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

    public AsnIndicatorInfoList getIndicatorList() {
        return indicatorList;
    }

    public void setIndicatorList(AsnIndicatorInfoList indicatorList) {
        this.indicatorList = indicatorList;
    }

    public AsnPerformanceDataList getPerfDataList() {
        return perfDataList;
    }

    public void setPerfDataList(AsnPerformanceDataList perfDataList) {
        this.perfDataList = perfDataList;
    }

    public AsnPerformanceDataList getPerfMINDataList() {
        return perfMINDataList;
    }

    public void setPerfMINDataList(AsnPerformanceDataList perfMINDataList) {
        this.perfMINDataList = perfMINDataList;
    }

    public AsnPerformanceDataList getPerfMAXDataList() {
        return perfMAXDataList;
    }

    public void setPerfMAXDataList(AsnPerformanceDataList perfMAXDataList) {
        this.perfMAXDataList = perfMAXDataList;
    }
    public AsnPMSNameAndValueStringList getExternalAttrList() {
        return externalAttrList;
    }
    public void setExternalAttrList(AsnPMSNameAndValueStringList externalAttrList) {
        this.externalAttrList = externalAttrList;
    }
}
