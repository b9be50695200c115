/*
 * Serves as the abstract base for data-query result panels: it holds the current resource, the
 * custom settings and the data model, and declares the display methods that subclasses implement.
 * Shared helpers search indicator lists by ID, parse a value string by data type, collect distinct
 * indicator units and ask PerfCommonController whether a resource instance exists. clear() drops
 * the three held references.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

public abstract class DataQueryBasePanel extends JPanel
{
    private static final long serialVersionUID = 1779394292917943861L;

    protected IResourceInfo oCurrResInfo = null;
    
    protected CustomSettings oCustomSettings;
    
    protected boolean timeOutOccured = false;
    
    /**
     * data query data model 
     */
    protected IDataQueryDataModel oDataQueryDataModel = null;

    public IResourceInfo getCurrResInfo()
    {
        return oCurrResInfo;
    }
    
    public abstract void createDisplay();
    
    public abstract boolean isChartAvailable();
    
    public abstract void hideCompareOptions();
    
    public abstract void setToNull();
    
    public abstract void setSelectedUnit(String strIndicUnit);
    
    /**
     * Both branches return the field's value, so the result is null whenever the model is unset.
     */
    public IDataQueryDataModel getDataQueryDataModel()
    {
       if(null != oDataQueryDataModel)
       {
           return oDataQueryDataModel;
       }
       else
       {
           return null;
       }
    }

    /**
     * 
     * Check whether data is available or not
     * 
     * @param m_oPerfQueryData
     * @return true if the query data contains a non-empty data list
     */
    protected boolean isDataAvailable(PerfQueryData m_oPerfQueryData)
    {
        // True only for non-null query data whose data list is itself non-null and has at least
        // one entry.
        return ((null != m_oPerfQueryData) && (null != m_oPerfQueryData.getPerfDataList()) && !m_oPerfQueryData.getPerfDataList().isEmpty()) 
                ? true : false;
    }
    
    public CustomSettings getCustomSettings()
    {
        return oCustomSettings;
    }
    
    /**
     * Linear scan that returns the index of the first indicator with a matching ID, or -1 if none
     * matches. Each entry and its getIndicator() must be non-null.
     */
    protected int getIndicatorIndex(List<IndicatorConditionInfo> allIndicatorList, int indiID)
    {
        int indiSize = allIndicatorList.size();
        IndicatorConditionInfo indicatorInfo = null;

        int indiSl = 0;
        int index = -1;

        for (indiSl = 0; indiSl < indiSize; ++indiSl)
        {
            indicatorInfo = allIndicatorList.get(indiSl);

            if (indicatorInfo.getIndicator().getIndiID() == indiID)
            {
                index = indiSl;
                break;
            }
        }
        return index;
    }

    /**
     * Type 1 is parsed by DataQueryUtilExt.getIntValue and every other type as a Double. For
     * example, (2, "3.5") gives 3.5 and (2, "abc") gives null.
     */
    public Number getValueByDataType(int dataType, String value)
    {
        Number returnValue = null;

        switch (dataType)
        {
            case 1:
                // integer data type
                returnValue = DataQueryUtilExt.getIntValue(value);
                break;
            default:
                returnValue = getDoubleValue(value);
                break;
        }

        return returnValue;
    }
    
    /**
     * Returns null for a null string and for any text Double.valueOf rejects, so callers get null
     * instead of an exception.
     */
    private Double getDoubleValue(String value)
    {
        Double doubleValue = null;

        if (null != value)
        {
            try
            {
                doubleValue = Double.valueOf(value);
            }
            catch (NumberFormatException e)
            {
                doubleValue = null;
            }
        }
        return doubleValue;
    }
    
    /**
     * Same scan as getIndicatorIndex, but it returns the entry itself. The found flag is needed
     * because after a loop with no match indicatorInfo still holds the last entry, which must not
     * be returned.
     */
    protected IndicatorConditionInfo getIndicator(List<IndicatorConditionInfo> allIndicatorList, int indiID)
    {
        int indiSize = allIndicatorList.size();
        IndicatorConditionInfo indicatorInfo = null;

        boolean found = false;
        for (int indiSl = 0; indiSl < indiSize; ++indiSl)
        {
            indicatorInfo = allIndicatorList.get(indiSl);

            if (indicatorInfo.getIndicator().getIndiID() == indiID)
            {
                found = true;
                break;
            }
        }

        // Covers an empty list too, where the loop never runs and indicatorInfo is still null.
        if (!found)
        {
            indicatorInfo = null;
        }

        return indicatorInfo;
    }

    
    /*
     * Default implementation Create DataSet. Shall be overidden by the derived
     * classes to put it as per their implementation.
     */
    public void createDataSet()
    {
        // Implementation in sub class
    }
    
    public void resetUserSelection()
    {
        // Implementation in sub class
    }
    

    public abstract void updateDisplay();
    
    public void refreshDataset()
    {
        // Implementation in sub class
    }
    
    public abstract void refreshDisplay();
    
    
    /**
     * A null list gives an empty set. Duplicate units collapse into one entry, and a null unit is
     * added as null.
     */
    protected HashSet<String> prepareIndiUnitList(List<IndicatorConditionInfo> indicatorList)
    {
        HashSet<String> indiUnitSet = new HashSet<String>();
        if (indicatorList != null)
        {
            Iterator<IndicatorConditionInfo> indicatorIterator = null;
            indicatorIterator = indicatorList.iterator();
            IndicatorConditionInfo indiInfo = null;
            String indiUnit = null;
            while (indicatorIterator.hasNext())
            {
                indiInfo = indicatorIterator.next();
                indiUnit = indiInfo.getIndicator().getIndiUnit();
                indiUnitSet.add(indiUnit);

            }
        }
        return indiUnitSet;
    }
    
    /**
     * Only drops references; the data model itself is not told anything.
     */
    public void clear()
    {
        oCurrResInfo = null;
        oCustomSettings = null;
        oDataQueryDataModel = null;
    }
    
    
    /**
     * Returns an indication of whether the given resource instance exists,
     * looked up by its resource identifier and resource type id
     * 
     * @param oResInfo
     * @return true if the resource exists, false otherwise
     */
    public boolean isInstanceExisByResID(IResourceInfo oResInfo)
    {
        // oResInfo and its getResTypeInfo() must both be non-null, because both are read before
        // the controller call.
        return PerfCommonController.getInstance().isInstanceExist(oResInfo.getResourceIdentifier(),
                oResInfo.getResTypeInfo().getResourceTypeId());
    }
}
