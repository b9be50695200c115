/*
 * Models one performance record in a framework structure with explicit tagging: a numeric id, a
 * resource name as raw bytes, a collection time, a list of AsnPerformanceValue entries and two
 * optional fields. Getters return the live field objects, so changes made through them alter this
 * record directly, such as adding values to the list.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 
 * AsnPerformanceData
 * 
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnPerformanceData extends BaseFStruct {
    private BigInteger logicId;
    private byte[] resourceName;
    /**
     * Defaults to a GregorianCalendar taken at construction. A record whose time is never set
     * therefore reports the moment it was created, in the default time zone, rather than null.
     */
    private Calendar collectionTime = new GregorianCalendar();
    private AsnPerformanceValuesList perfValuesList = new AsnPerformanceValuesList();
    /**
     * Optional members start null, unlike collectionTime and perfValuesList, which start non-null.
     */
    @Optional(value = 0, tagClass = 2)  
    private byte[] offset;
    @Optional(value = 1, tagClass = 2)    
    private AsnPMSNameAndValueStringList attributeList;

    public AsnPerformanceData() {
        super();
    }

    public AsnPerformanceData(AsnPerformanceData arg) {
        this.copy(arg);
    }

    public BigInteger getLogicId() {
        return logicId;
    }

    public void setLogicId(BigInteger logicId) {
        this.logicId = logicId;
    }

    public byte[] getResourceName() {
        return resourceName;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show up in this record.
     */
    public void setResourceName(byte[] resourceName) {
        this.resourceName = resourceName;
    }

    public Calendar getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(Calendar collectionTime) {
        this.collectionTime = collectionTime;
    }

    public AsnPerformanceValuesList getPerfValuesList() {
        return perfValuesList;
    }

    public void setPerfValuesList(AsnPerformanceValuesList perfValuesList) {
        this.perfValuesList = perfValuesList;
    }

    public byte[] getOffset() {
        return offset;
    }

    public void setOffset(byte[] offset) {
        this.offset = offset;
    }

    public AsnPMSNameAndValueStringList getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(AsnPMSNameAndValueStringList attributeList) {
        this.attributeList = attributeList;
    }

}
