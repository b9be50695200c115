package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * This class implementation for Custom settings Tab in Create Template wizard.
 *
 */
public class CustomSettings{
  /**
   * Time bucket values.
   */
  public static final int RECENT_12_HOUR     = -1;
  /**
   * The bucket values are not contiguous (-1, 0 to 6, then 10 to 13), so range checks must not
   * assume a sequence. OPERATION_TYPE_HISTORY_DATA shares 0 with CUSTOM but is a different kind of
   * value.
   */
  public static final int CUSTOM          = 0;
  public static final int HOUR            = 1;
  public static final int DAY             = 2;
  public static final int WEEK            = 3;
  public static final int MONTH           = 4;
  public static final int YEAR            = 5;
  public static final int ALL              = 6;
  public static final int BIWEEK          = 10;
  public static final int TRIWEEK         = 11;
  public static final int TWO_HOURS       = 12;
  public static final int TWO_DAYS        = 13;
  public static final int OPERATION_TYPE_HISTORY_DATA = 0;

  /**
   * The default iDisplayMode of 0 equals LINE_MODE.
   */
  public static final int LINE_MODE = 0;
  public static final int BAR_MODE  = 1;
  public static final int TABLE_MODE = 2;
  
  /**
   * This member holds the selected timebucket.
   */
  private int iTimeBucket;

  /**
   * This member holds the selected granularity model.
   */
  private GranularityModel oGranularity = null;

  /**
   * This variable represents start time.
   */
  private Calendar oStartTime = null;

  /**
   * This variable represents end time.
   */
  private Calendar oEndTime = null;

  /**
   * The Data Display mode
   */
  private int iDisplayMode = 0;


  private int iOperationType = OPERATION_TYPE_HISTORY_DATA;
  /** This variable represents the resource to granularity mapping. */
  private Map<IResourceInfo, GranularityModel> resGranMap =
              new HashMap<IResourceInfo, GranularityModel>();

  /**
   * Constructor.
   */
  public CustomSettings(){
    // New settings start with the DAY bucket.
    iTimeBucket = DAY;
  }

  /**
   * @return Returns the Time Bucket set for this template.
   */
  public int getTimeBucket(){
    return iTimeBucket;
  }

  /**
   * To Set the Time Bucket for this template.
   * @param timeBucket
   *            The iTimeBucket to set.
   */
  public void setTimeBucket(int timeBucket){
    iTimeBucket = timeBucket;
    return;
  }

  /**
   * @return Returns the oGranularity.
   */
  public GranularityModel getGranularity(){
    return oGranularity;
  }

  /**
   * @param granularity
   *            The oGranularity to set.
   */
  public void setGranularity(GranularityModel granularity){
    this.oGranularity = granularity;
  }
  
  /**
   * @param iresInfo
   *            the resource the granularity is set for.
   * @param aGranModel
   *            The granularity to set.
   */
  public void setGranularity(IResourceInfo iresInfo, GranularityModel aGranModel){
	// Both branches store aGranModel, so any existing mapping for the resource is always replaced.
	if(!resGranMap.containsKey(iresInfo)) {
		resGranMap.put(iresInfo, aGranModel);
	}else {
		GranularityModel granModel = aGranModel;
		resGranMap.put(iresInfo, granModel);
	}
  }

  /**
   * @return Returns the oStartTime.
   */
  public Calendar getStartTime(){
    return oStartTime;
  }

  /**
   * @param startTime
   *            The oStartTime to set.
   */
  public void setStartTime(Calendar startTime){
    // The instant is copied into a Calendar owned by this object, so later edits to the argument
    // do not reach it. On the first call a null argument still leaves a Calendar set to the
    // current time. After that, null keeps the previous value.
    if (null == this.oStartTime) {
      this.oStartTime = Calendar.getInstance();
    }
    if (null != startTime) {
      this.oStartTime.setTimeInMillis(startTime.getTimeInMillis());
    }
  }

  /**
   * @return Returns the oEndTime.
   */
  public Calendar getEndTime(){
    return oEndTime;
  }

  /**
   * @param endTime
   *            The oEndTime to set.
   */
  public void setEndTime(Calendar endTime){
    // Same copy rule as setStartTime: the first call with null leaves the current time, and later
    // nulls keep the previous value.
    if (null == this.oEndTime) {
      this.oEndTime = Calendar.getInstance();
    }
    if (null != endTime) {
      this.oEndTime.setTimeInMillis(endTime.getTimeInMillis());
    }
  }

  /**
   * @return Returns the iDisplayMode.
   */
  public int getDisplayMode(){
    return iDisplayMode;
  }

  /**
   * @param displayMode
   *            The iDisplayMode to set.
   */
  public void setDisplayMode(int displayMode){
    this.iDisplayMode = displayMode;
  }

  /**
   * @return the iOperationType
   */
  public int getOperationType(){
    return iOperationType;
  }

  /**
   * @param operationType
   *            the iOperationType to set
   */
  public void setOperationType(int operationType){
    this.iOperationType = operationType;
  }

/**
 * Maps the granularity to the resource.
 * 
 * @param oResInfo
 * @param oGranModel
 * @param isHistoryFlow
 */
  public void addResGran(IResourceInfo oResInfo, GranularityModel oGranModel, boolean isHistoryFlow) {
    
    // A mapping is written when the resource has none yet, or always in the history flow. Outside
    // that flow, the first granularity registered for a resource wins.
    if(!resGranMap.containsKey(oResInfo) || (isHistoryFlow)) {
      resGranMap.put(oResInfo, oGranModel);
    }
    
    if(isPTNRes(oResInfo)) {
      GranularityModel oTempGranModel = this.resGranMap.get(oResInfo);
      
      if(!oTempGranModel.equals(oGranModel) && 
          (null != oGranModel.getStrGran()) && isHistoryFlow) {
        resGranMap.put(oResInfo, oGranModel);
      }
    }
  }
  
  /**
   * Checks whether the resource is a PTN / transmission resource.
   * 
   * @param iresInfo
   * @return true if the resource is a PTN resource
   */
  public boolean isPTNRes(IResourceInfo iresInfo) {
    
    // A null resource is never treated as PTN.
    if(null == iresInfo) {
      return false;
    }
    // Without a TDT name the result is false even for a matching type id. With one, getResTypeInfo
    // must not be null. The ids match 30001 to 30033 inclusive, 71001 or 71002. The name checks
    // are case-sensitive substring matches.
    if(null != iresInfo.getTdtName()) {
      return ((30001 <= iresInfo.getResTypeInfo().getResourceTypeId() && 
          30033 >= iresInfo.getResTypeInfo().getResourceTypeId()) ||
          71001 == iresInfo.getResTypeInfo().getResourceTypeId() ||
          71002 == iresInfo.getResTypeInfo().getResourceTypeId() ||
          iresInfo.getTdtName().contains("TRANSMIT") || 
          iresInfo.getTdtName().contains("IP-PTN") ||
          iresInfo.getTdtName().contains("TRANSMISSION") ||
          iresInfo.getTdtName().contains("V8PTN"));
    }
    return false;
  }
  
  /**
   * Returns the granularity mapped to the resource, or the default granularity.
   * 
   * @param iresInfo
   * @return the granularity
   */
  public GranularityModel getGranularity(IResourceInfo iresInfo){
    // The fallback is the shared granularity, which may be null.
    if(resGranMap.containsKey(iresInfo)) {
      return resGranMap.get(iresInfo);
    }
    return getGranularity();
  }
  
  /**
   * @return ResGranMap
   */
  public final Map<IResourceInfo, GranularityModel> getResGranMap(){
    // This returns the live map, so changes made by callers affect lookups here.
    return resGranMap;
  }
  
  /**
   * null is accepted here, and clearMap guards against it.
   */
  public final void setResGranMap(Map<IResourceInfo, GranularityModel> resGranMap){
    this.resGranMap = resGranMap;
  }

  public void clearMap(){
	  if(null != resGranMap){
		  resGranMap.clear();
	  }
  } 
  /**
   * This accesses the same field as getTimeBucket and setTimeBucket.
   */
  public int getiTimeBucket() {
		return iTimeBucket;
	}

	public void setiTimeBucket(int iTimeBucket) {
		this.iTimeBucket = iTimeBucket;
	}
	
	
}
