package com.huawei.pmsutility.trend.model;

import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

import java.util.HashMap;
import java.util.Map;

public class TrendQueryTemplateInfo extends DataQueryTemplateInfo
{
	
	
	
	//this map is used to store the color info for line,no of lines depends on the no of resources taken.
	private Map<IResourceInfo, TrendColorInfo> resTrendColorMap;
	
	//this map is used to store the selected indicator info for corresponding resourceId
	private Map<Integer, IndicatorConditionInfo> resSelectedIndiMap;
	

	
	
	public TrendQueryTemplateInfo() {
		
		super();
		
		// Replaces the base config after super() so indicator lookups use per-resource trend
		// lists.
		indicatorConfig = new TrendIndicatorConfig();
		
		
		// Stored as an ordinal, so reordering the FeatureType constants changes this value.
		featureType = FeatureType.TREND.ordinal();
		
		resTrendColorMap = new HashMap<IResourceInfo, TrendColorInfo>();
		
		resSelectedIndiMap = new HashMap<Integer, IndicatorConditionInfo>();
		
	}

	public TrendColorInfo getTrendColorInfo(IResourceInfo resource)
	{
		// Creates the default colours on first access and stores them, so later calls return the
		// same object and edits to it persist.
		TrendColorInfo trendColorInfo = resTrendColorMap.get(resource);
		
		if(null == trendColorInfo)
		{
			trendColorInfo = new TrendColorInfo();
			
			// add created color info to the resTrendColorMap
			setTrendColor(resource, trendColorInfo);
		}
		
		return trendColorInfo;
	}
	
	public void setTrendColor(IResourceInfo resource, TrendColorInfo trendColorInfo) 
	{
		resTrendColorMap.put(resource,trendColorInfo);
		
	}
	
	/**
	 * Keyed by an Integer id, unlike the colour map, which is keyed by IResourceInfo. Returns null
	 * when nothing has been selected.
	 */
	public IndicatorConditionInfo getSelectedIndiInfo(Integer resource) 
	{
		IndicatorConditionInfo selectedIndiInfo = resSelectedIndiMap.get(resource);
		return selectedIndiInfo;
	}

	
	public void setSelectedIndiInfo(Integer resource,IndicatorConditionInfo selectedIndiInfo)
	{
		resSelectedIndiMap.put(resource,selectedIndiInfo);
	}
    
    /**
     * Neither map is part of equality or the hash; both come only from the base class.
     */
    @Override
    public boolean equals(final Object object) {
    	return super.equals(object);
    }
    
    public int hashCode() 
    {
    	return super.hashCode();
    }
    
}
