package com.huawei.pmsutility.dq.model;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This class is Model class which holds resource, indicator, customsettings
 * model.
 *  
 */
public class DataQueryTemplateInfo extends IDataQueryTemplateInfo{
  /**
   * Holds the custom settings for hldtemplate
   */
  protected CustomSettings customSettings;

  /**
   * Holds the indicatorInfo information
   */
  protected IIndicatorConfig indicatorConfig = null;

  /**
   * Holds the resource info for Dq and Trend
   */
  protected IResourceConfig resourceConfig = null;

  /** Holds the statistical query information */
  protected ResourceQueryInfo resQueryInfo = null;

  /**
   * Constructor.
   */
  public DataQueryTemplateInfo(){
    // All four parts are created non-null here. equals dereferences each of them, so they are
    // expected to stay non-null.
    super();
    this.customSettings = new CustomSettings();
    this.indicatorConfig = new IndicatorConfig();
    this.resourceConfig = new ResourceConfig();
    this.resQueryInfo = new ResourceQueryInfo();
    // The stored value is the ordinal, not getValue(). Both are 0 for DATAQUERY.
    this.featureType = FeatureType.DATAQUERY.ordinal();
  }

  /**
   * The custom settings.
   * 
   * @return custom settings as per requirement
   */
  public CustomSettings getCustomSettings(){
    return customSettings;
  }

  /**
   * The custom settings.
   * 
   * @param oCustomSettings
   *            as per requirement
   */
  @ Override
  public void setCustomSettings(CustomSettings oCustomSettings){
    this.customSettings = oCustomSettings;
    return;
  }

  /**
   * 
   * The indicator config.
   * 
   * @return
   */
  @SuppressWarnings("unchecked")
  public IIndicatorConfig getIndicatorConfig(){
    return indicatorConfig;
  }

  /**
   * The indicator config.
   * 
   * @param indiConfig
   */
  @ Override
  public void setIndicatorConfig(IIndicatorConfig indiConfig){
    this.indicatorConfig = indiConfig;
    return;
  }

  /**
   * Method to getResourceInfo
   * 
   * @return the resQueryInfo
   */
  public ResourceQueryInfo getResourceQueryInfo(){
    return resQueryInfo;
  }

  /**
   * Method to set resourceQueryInfo
   * 
   * @param resourceQueryInfo
   *            the resourceQueryInfo to set
   */
  public void setResourceQueryInfo(ResourceQueryInfo resourceQueryInfo){
    this.resQueryInfo = resourceQueryInfo;
  }

  /**
   * Gets the resources by res type from the resource config.
   * 
   * @return the resources by res type
   */
  @ SuppressWarnings("unchecked")
  public Map<ResTypeInfo, List<IResourceInfo>> getResourcesByResType(){
    // An empty Hashtable is returned when there is no resource config. Otherwise the config's own
    // map is returned.
    Map<ResTypeInfo, List<IResourceInfo>> oResTable = new Hashtable<ResTypeInfo, List<IResourceInfo>>();
    if(null != this.resourceConfig){
      oResTable = this.resourceConfig.getResourcesByResType();
    }
    return oResTable;
  }
  
  @Override
  @ SuppressWarnings("unchecked")
  public IResourceConfig getResourceConfig(){
    return resourceConfig;
  }

  @ Override
  public void setResourceConfig(IResourceConfig resConfig){
    this.resourceConfig = resConfig;
    return;
  }

  /**
   * Overridden the default to string method to get the template name.
   * 
   * @see java.lang.Object#toString()
   */
  public String toString(){
    return getTemplateName();
  }

  @Override
  public void clearData(){
    // The contents are emptied but the four objects are kept, and null parts are skipped. The
    // event handler is detached last.
    if(null != this.customSettings){
      this.customSettings.clearMap();
    }
    if(null != this.indicatorConfig){
      this.indicatorConfig.setToNull();
    }
    if(null != this.resourceConfig){
      this.resourceConfig.setToNull();
    }
    if(null != this.resQueryInfo){
      this.resQueryInfo.setToNull();
    }
    setEventHandler(null);
  }

  @Override
  public boolean equals(Object o){
    if(this == o)
      return true;
    if((o == null) || (getClass() != o.getClass()))
      return false;
    // The superclass state must match as well as the four parts below.
    if(!super.equals(o))
      return false;
    DataQueryTemplateInfo that = (DataQueryTemplateInfo)o;
    // CustomSettings does not override equals, so templates compare equal only when they share the
    // same CustomSettings instance.
    return customSettings.equals(that.customSettings) &&
           indicatorConfig.equals(that.indicatorConfig) &&
           resourceConfig.equals(that.resourceConfig) &&
           resQueryInfo.equals(that.resQueryInfo);
  }

  @Override
  public int hashCode(){
    // The hash uses the same fields as equals, so equal templates hash alike.
    return Objects.hash(super.hashCode(),customSettings,indicatorConfig,resourceConfig,resQueryInfo);
  }
}
