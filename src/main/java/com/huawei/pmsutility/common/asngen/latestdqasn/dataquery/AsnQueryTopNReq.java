/*
 * Holds the fields of a top-N query request as one framework struct: a mission, a granularity, a
 * time bucket, start and end times, an indicator id, a feature type and a list of logical ids.
 * Callers fill it through the setters. The getters hand back the stored objects themselves, so
 * changing a returned object changes the request.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnFeatureTypeEnum;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;

@NiClass
public class AsnQueryTopNReq extends BaseFStruct {

	/**
	 * The three BigInteger fields start as null and stay null until a setter or the copy
	 * constructor fills them.
	 */
	private BigInteger missionID;
	private BigInteger granularity;
	/**
	 * The nested structs start as fresh empty instances, so their getters return non-null until a
	 * setter passes null.
	 */
	private AsnTimeBucket timeBucket = new AsnTimeBucket();
	/**
	 * Each calendar starts as a new GregorianCalendar, which holds the current time in the default
	 * zone until a setter replaces it.
	 */
	private Calendar startTime = new GregorianCalendar();
	private Calendar endTime = new GregorianCalendar();
	private BigInteger indiID;
	private AsnFeatureTypeEnum featureType = new AsnFeatureTypeEnum();
	private AsnTopNLogicIdList logicIDList = new AsnTopNLogicIdList();
	
	public AsnQueryTopNReq(){
    }
    /**
     * Fills every field from arg through the inherited copy instead of assigning them one by one
     * here.
     */
    public AsnQueryTopNReq(final AsnQueryTopNReq arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }
    public BigInteger getMissionID() {
        return missionID;
    }
    public void setMissionID(BigInteger arg) {
        missionID = arg;
    }
    public BigInteger getGranularity() {
        return granularity;
    }
    public void setGranularity(BigInteger arg) {
        granularity = arg;
    }
    public AsnTimeBucket getTimeBucket() {
        return timeBucket;
    }
    public void setTimeBucket(AsnTimeBucket arg) {
        timeBucket = arg;
    }
    public Calendar getStartTime() {
        return startTime;
    }
    /**
     * Stores the caller's Calendar reference without copying it, so later changes to that object
     * show up in this request.
     */
    public void setStartTime(Calendar arg) {
        startTime = arg;
    }
    public Calendar getEndTime() {
        return endTime;
    }
    public void setEndTime(Calendar arg) {
        endTime = arg;
    }
    public BigInteger getIndiID() {
        return indiID;
    }
    public void setIndiID(BigInteger arg) {
        indiID = arg;
    }
    public AsnFeatureTypeEnum getFeatureType() {
        return featureType;
    }
    public void setFeatureType(AsnFeatureTypeEnum arg) {
        featureType = arg;
    }
    public AsnTopNLogicIdList getLogicIDList() {
        return logicIDList;
    }
    public void setLogicIDList(AsnTopNLogicIdList arg) {
        logicIDList = arg;
    }
}
