/*
 * Describes a data query template: an optional name-and-identifier, a time bucket, optional
 * granularity, optional start and end times, an optional parent resource, a list of shared query
 * settings and a feature type. Tagging is explicit, and the five optional fields carry tag numbers
 * 0 to 4 in field order and start null. The time bucket, query list and feature type are created
 * with the object, so they are not null by default. Callers read or replace each part through
 * paired getters and setters.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnFeatureTypeEnum;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.util.Calendar;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDQTemplateInfo extends BaseFStruct {

    /**
     * Optional with tag 0 and starts null, so callers must check it before reading its identifier
     * or name.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnDQTemplateNameID templateNameID;
    private AsnTimeBucket timeBucket = new AsnTimeBucket();
    @Optional(value = 1, tagClass = 2)
    private AsnPmsPeriod granularity;
    /**
     * The getters return the stored Calendar objects themselves, so changing a returned Calendar
     * alters this template's start or end time directly.
     */
    @Optional(value = 2, tagClass = 2)
    private Calendar startTime;
    @Optional(value = 3, tagClass = 2)
    private Calendar endTime;
    @Optional(value = 4, tagClass = 2)
    private AsnResourceInfo parentResource;
    /**
     * Created empty. Each element is an AsnDQQueryCommon with its own resource type, resource list
     * and indicator list.
     */
    private AsnDQQueryCommonList dqCommonList = new AsnDQQueryCommonList();
    private AsnFeatureTypeEnum featureType = new AsnFeatureTypeEnum();
    
    /**
     * default construct
     */
    public AsnDQTemplateInfo() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQTemplateInfo(final AsnDQTemplateInfo src) {
        // copy(src) runs after the field initialisers, so the three required parts already exist
        // and the five optional ones are still null when the inherited copy begins.
        this.copy(src);
    }
    public AsnDQTemplateNameID getTemplateNameID()
    {
        return templateNameID;
    }

    public void setTemplateNameID(AsnDQTemplateNameID templateNameID)
    {
        this.templateNameID = templateNameID;
    }

    public AsnTimeBucket getTimeBucket()
    {
        return timeBucket;
    }

    public void setTimeBucket(AsnTimeBucket timeBucket)
    {
        this.timeBucket = timeBucket;
    }

    public AsnPmsPeriod getGranularity()
    {
        return granularity;
    }

    public void setGranularity(AsnPmsPeriod granularity)
    {
        this.granularity = granularity;
    }

    public Calendar getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Calendar startTime)
    {
        this.startTime = startTime;
    }

    public Calendar getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Calendar endTime)
    {
        this.endTime = endTime;
    }

    public AsnResourceInfo getParentResource()
    {
        return parentResource;
    }

    public void setParentResource(AsnResourceInfo parentResource)
    {
        this.parentResource = parentResource;
    }

    public AsnDQQueryCommonList getDqCommonList()
    {
        return dqCommonList;
    }

    public void setDqCommonList(AsnDQQueryCommonList dqCommonList)
    {
        this.dqCommonList = dqCommonList;
    }

    public AsnFeatureTypeEnum getFeatureType() {
        return featureType;
    }

    public void setFeatureType(AsnFeatureTypeEnum featureType) {
        this.featureType = featureType;
    }
}
