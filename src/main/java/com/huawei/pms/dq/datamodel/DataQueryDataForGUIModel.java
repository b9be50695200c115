package com.huawei.pms.dq.datamodel;

import com.huawei.pms.dq.view.table.DataQueryPanelForFailure;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;

import java.util.Calendar;
import java.util.List;

/**
 * DataQueryDataForGUIModel. Stores resource name, Queried
 * performance data, collection time and Granularity information.
 *
 */
public class DataQueryDataForGUIModel {


    /**
     * resources Name.
     */
    private String m_resName = null;

    /**
     * Queried Performance Data.
     */
    private PerformanceData m_PerformanceData = null;

    /**
     * Collection Time.
     */
    private Calendar m_CollectTime = null;
    
    /**
     * Time Interval.
     */
    private String m_Granularity = null;
    
    /**
     * Panel shown for this entry when its query failed. It is released in setToNull.
     */
    private DataQueryPanelForFailure m_failurePanel = null;
    
    /**
     * List of Attribute values
     */
    private List<String> attributeValue = null;
    
    
    /**
     * Indicator Name.
     */
    private String indicatorName = null;

    /**
     * returns resource name.
     *
     * @return m_resName.
     */
    public String getResourceName() {
        return m_resName;
    }


    /**
     * set resource name.
     *
     * @param strResName .
     */
    public void setResourceName(String strResName) {
        this.m_resName = strResName;
    }

    /**
     * returns m_PerformanceData.
     *
     * @return PerformanceData.
     */
    public PerformanceData getPerformanceData() {
        return m_PerformanceData;
    }


    /**
     * sets PerformanceData.
     *
     * @param oPerformanceData .
     */
    public void setPerformanceData(PerformanceData oPerformanceData) {
        this.m_PerformanceData = oPerformanceData;
    }

    /**
     * returns collection time.
     *
     * @return Calendar.
     */
    public Calendar getCollectionTime() {
        return m_CollectTime;
    }


    /**
     * sets collection time.
     *
     * @param calendarCollectTime .
     */
    public void setCollectionTime(Calendar calendarCollectTime) {
        this.m_CollectTime = calendarCollectTime;
    }


    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Components that render this object show the resource name, which is null until
        // setResourceName is called.
        return m_resName;
    }


    /**
     * @return failurePanel
     */
    public DataQueryPanelForFailure getFailurePanel() {
        return m_failurePanel;
    }


    /**
     * @param failurePanel the failurePanel to set
     */
    public void setFailurePanel(DataQueryPanelForFailure failurePanel) {
        this.m_failurePanel = failurePanel;
    }


	/**
	 * @return granularity
	 */
	public String getGranularity() {
		return m_Granularity;
	}


	/**
	 * @param granularity the granularity to set
	 */
	public void setGranularity(String granularity) {
		this.m_Granularity = granularity;
	}


	/**
	 * @return Indicator Name
	 */
	public String getIndName() {
		return indicatorName;
	}


	/**
	 * Set Indicator Name
	 * @param indName
	 */
	public void setIndName(String indName) {
		this.indicatorName = indName;
	}
	
    /**
     * Releases all held data, including the failure panel.
     */
    public void setToNull() {
        // Every field is reset, so the object must be filled again before reuse.
        m_PerformanceData = null;
        m_CollectTime = null;
        m_Granularity = null;
        m_resName = null;
        indicatorName = null;
        if (null != m_failurePanel) {
            // Lets the failure panel release its own data before the reference is dropped.
            m_failurePanel.setToNull();
            m_failurePanel = null;
        }
        // Only the reference is dropped. The caller's list is not cleared.
        attributeValue = null;
    }


	/**
	 * Get Attribute values
	 * @return attribute values
	 */
	public List<String> getAttributeValue() {
		return attributeValue;
	}


	/**
	 * Set Attribute values
	 * @param attributeValue
	 */
	public void setAttributeValue(List<String> attributeValue) {
		this.attributeValue = attributeValue;
	}
}
