package com.huawei.pmsutility.dataquery.datamodel;

import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfMinMaxData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * This class is a DTO object for DataQuery charts data
 * 
 * 
 */
public class PerfQueryData
{
    /**
     * List of Indicators 
     */
    protected List<IndicatorConditionInfo> indicatorList = new ArrayList<IndicatorConditionInfo>(0);
    
    /**
     * Resource name
     */
    private String resName = "";
    
    /**
     * List of performanceData
     */
    private List<PerformanceData> perfDataList = new ArrayList<PerformanceData>(0);
    
    /**
     * List of Maximum Performance data
     */
    private List<PerformanceData> maxPerfDataList = new ArrayList<PerformanceData>(0);
    
    /**
     * List of Minimum Performance data
     */
    private List<PerformanceData> minPerfDataList = new ArrayList<PerformanceData>(0);
    
    /**
     * Time Details information
     */
    private String strTime ="";
    
    /**
     * Granularity granularity
     */
    private String granularity = "";
    
    /**
     * List of Min Max Data
     */
    private List<PerfMinMaxData> minMaxDataList = new ArrayList<PerfMinMaxData>();
    
    /**
     * Tree Map object to hold Min Max Data
     */
    private TreeMap<String, PerfMinMaxData> tmMinMaxList = new TreeMap<String, PerfMinMaxData>();
    
    /**
     * Attribute list to hold the attribute info for each timestamp
     */
    private List<FilterComboNameValue> attributeList = null;
    
    /**
     * attribute list to hold external inputs to process ne data. e.g.{isSourceNeIf=1}.
     */
    private List<FilterComboNameValue>  externalAttrList = null;
    

    /**
     * strTime
     * getter method
     * @return strTime
     *            String default value of Time
     */
    public String getStrTimeInfo() 
    {
        // An empty string until setStrTimeInfo is called.
        return strTime;
    }

    /**
     * strTime
     * setter method
     * @param strTime
     *       Time information
     */
    public void setStrTimeInfo(String strTime) 
    {
        this.strTime = strTime;
    }

    /**
     * tmMinMaxList
     * getter method
     * @return tmMinMaxList
     *        minimum and maximum details map
     */
    public TreeMap<String, PerfMinMaxData> getMinMaxListForAnIndicator()
    {
        // Returns the live TreeMap, ordered by its String keys; it is null after setToNull.
        return tmMinMaxList;
    }

    /**
     * tmMinMaxList
     * setter method
     * @param tmMinMaxList
     *        tree map, min max details
     */
    public void setMinMaxListForAnIndicator(TreeMap<String, PerfMinMaxData> tmMinMaxList)
    {
        // Stored by reference, so setToNull will clear this same map.
        this.tmMinMaxList = tmMinMaxList;
    }
    
    /**
     * this method assigns null to the objects so that gc recognizes these object for deletion. 
     */
    public void setToNull()
    {
    	// Each collection is cleared before it is dropped, so anyone still holding it through a
    	// getter sees it emptied too. attributeList, externalAttrList, resName, strTime and
    	// granularity are left as they are.
    	if(null != indicatorList)
    	{
	    	indicatorList.clear();
	    	// After this call, the getters for these six collections return null until new ones
	    	// are set.
	    	indicatorList = null;
    	}
    	if(null != perfDataList)
    	{
	    	perfDataList.clear();
	    	perfDataList =  null;
    	}
    	if(null != maxPerfDataList)
    	{
    		maxPerfDataList.clear();
	    	maxPerfDataList =  null;
    	}
    	if(null != minPerfDataList)
    	{
    		minPerfDataList.clear(); 
	    	minPerfDataList =  null;
    	}
    	if(null != minMaxDataList)
    	{
    		minMaxDataList.clear(); 
	    	minMaxDataList =  null;
    	}
    	if(null != tmMinMaxList)
    	{
    		tmMinMaxList.clear(); 
    		tmMinMaxList =  null;
    	}
    }
    
    /**
     * getResourceName
     * getter method
     * 
     * @return resName
     *        Resource Name
     */
    public String getResourceName()
    {
        return resName;
    }
    
    /**
     * setResourceName
     * setter method
     * 
     * @param resName
     */
    public void setResourceName(String resName)
    {
        this.resName = resName;
    }
    
    
    /***************************************************************
     * Method : isSourceNeIf
     *         Returns true if the isSourceNeIf flag is found and set.
     * @return   : true if the isSourceNeIf attribute has the value "1"
     *
     ***************************************************************/
    public boolean isSourceNeIf()
    {
       // A null list means the flag is absent, so the result is false.
       if(null != externalAttrList)
       {
           for(FilterComboNameValue attr : externalAttrList)
           {
               // The name matches regardless of case; a null name does not match.
               if("isSourceNeIf".equalsIgnoreCase(attr.getName()))
               {
                   // The first entry with that name decides, and later entries with the same name
                   // are not looked at. The value must be exactly "1", so "true" or " 1" give
                   // false.
                   return "1".equals(attr.getValue());
               }
           }
       }
       return false;
    }

    /**
     * indicatorList
     * getter method
     * 
     * @return indicatorList
     *      Indicator List
     */
    public List<IndicatorConditionInfo> getIndicatorList()
    {
        // Starts as an empty list; the reference is live and becomes null after setToNull.
        return indicatorList;
    }

    
    /**
     * indicatorList
     * setter method
     * 
     * @param indicatorList
     *            Indicator List to set.
     */
    public void setIndicatorList(List<IndicatorConditionInfo> indicatorList)
    {
        this.indicatorList = indicatorList;
    }

    /**
     * getPerfDataList
     * 
     * @return perfDataList
     *            List of PerformanceData
     */
    public List<PerformanceData> getPerfDataList()
    {
        return perfDataList;
    }

    
    /**
     * setPerfDataList
     * 
     * @param perfDataList
     *            List of PerformanceData to set.
     */
    public void setPerfDataList(List<PerformanceData> perfDataList)
    {
        this.perfDataList = perfDataList;
    }

    /**
     * getMaxPerfDataList
     * getter method
     * 
     * @return maxPerfDataList
     *      List of max performanceData
     */
    public List<PerformanceData> getMaxPerfDataList()
    {
        return maxPerfDataList;
    }

    
    /**
     * setMaxPerfDataList
     * setter method
     * 
     * @param maxPerfDataList
     *            List of max performanceData
     */
    public void setMaxPerfDataList(List<PerformanceData> maxPerfDataList)
    {
        this.maxPerfDataList = maxPerfDataList;
    }

    /**
     * getMinPerfDataList
     * getter method
     * 
     * @return minPerfDataList
     *      List of min performanceData
     */
    public List<PerformanceData> getMinPerfDataList()
    {
        return minPerfDataList;
    }

    /**
     * setMinPerfDataList
     * setter method
     * 
     * @param minPerfDataList
     *            List of min performanceData
     */
    public void setMinPerfDataList(List<PerformanceData> minPerfDataList)
    {
        this.minPerfDataList = minPerfDataList;
    }

    /**
     * getGranularity
     * getter method.
     * 
     * @return granularity
     *         granularity.
     */
    public String getGranularity()
    {
        return granularity;
    }

    /**
     * This method sets the Granularity
     * @param granularity
     *            The granularity to set.
     */
    public void setGranularity(String granularity)
    {
        this.granularity = granularity;
    }

    /**
     * minMaxDataList
     * getter method
     * 
     * @return minMaxDataList
     *        list of minimum and maximum value
     */
    public List<PerfMinMaxData> getMinMaxDataList()
    {
        return minMaxDataList;
    }

    /**
     * minMaxDataList
     * setter method
     * 
     * @param minMaxDataList to set
     */
    public void setMinMaxDataList(List<PerfMinMaxData> minMaxDataList)
    {
        this.minMaxDataList = minMaxDataList;
    }

    /**
     * getAttributeList
     * getter method
     * 
     * @return attributeList
     *      List of values
     */
    public List<FilterComboNameValue> getAttributeList()
    {
        // Null by default, unlike the other lists, which start empty; setToNull does not touch it.
        return attributeList;
    }

    /**
     * setAttributeList
     * @param attributeList the attributeList to set
     */
    public void setAttributeList(List<FilterComboNameValue> attributeList)
    {
        this.attributeList = attributeList;
    }

    /**
     * getExternalAttrList
     * getter method
     * @return externalAttrList
     */
    public List<FilterComboNameValue> getExternalAttrList()
    {
        // Null by default; isSourceNeIf reads it and treats null as having no flags.
        return externalAttrList;
    }

    /**
     * setExternalAttrList
     * setter method
     * @param externalAttrList
     *      list of values
     */
    public void setExternalAttrList(List<FilterComboNameValue> externalAttrList)
    {
        this.externalAttrList = externalAttrList;
    }
}
