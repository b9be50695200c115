package com.huawei.pmsutility.dq.model;

/**
 * This enum will hold the list of features supported by the framework.
 * 
 */
public enum FeatureType{
  /** For Dataquery and Template both. */
  DATAQUERY(0),

  /** TREND. */
  TREND(1),

  /** Group Query */
  GROUP(2),
  /** RAW_DATAQUERY DataQuery external invoke mode.*/
  RAW_DATAQUERY(3);

  /** The value. */
  private int value;

  /**
   * Every value currently equals its ordinal. DataQueryTemplateInfo stores ordinal(), so
   * reordering the constants changes the stored feature type.
   */
  private FeatureType(int arg){
    this.value = arg;
  }

  /**
   * @return int
   */
  public int getValue(){
    return value;
  }
}
