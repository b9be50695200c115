package com.huawei.pms.slipview;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class to store the filter condition for search
 *
 */
public class MonitorFilterCondition implements Serializable 
{
    private static final long serialVersionUID = -1803723042109263112L;

    /**
     * Attribute for storing the template name.
     */
    private String m_monitorTmplName = "";

    /**
     * Attribute for storing the instance name.
     */
    private String m_instnaceName = "";

    /**
     * Attribute for storing the resource name for search.
     */
    private String m_resName = "";

    /**
     * Attribute for storing the granularity for search
     */
    private int m_granularity = 0;

    /**
     * Attribute for storing type of monitor record
     */
    private int m_monitorType = -1;

    /**
     * Attribute for current selected search condition string
     */
    private String m_conditonStr = null;

    /**
     * Attribute for storing the link attribute name and value
     */
    private transient ArrayList<LinkNameAndValue> m_nameValueList = null;

    /**
    * this is used to create the condition string
    */
    private StringBuffer m_condition = null;

    /*Alarm level*/
    private int m_alarmLevel = -1;

    /* Trend status */
    private int trendStatus = -2;

    /* Monitor status */
    private int monitorStatus = -2;
    /**
     * @return String monitorTemplate name
     */
    public String getMonitorTmplName()
    {
        return m_monitorTmplName;
    }

    /**
     * @param aTemplateName  set value for m_monitorTmplName
     */
    public void setMonitorTmplName(final String aTemplateName)
    {
        m_monitorTmplName = aTemplateName;
    }

    /**
     * @return ArrayList<LinkNameAndValue> value for m_nameValueList
     */
    public ArrayList<LinkNameAndValue> getNameValueList()
    {
        return m_nameValueList;
    }

    /**
     * @param aNameValue set value for m_nameValueList
     */
    public void setNameValueList(final ArrayList<LinkNameAndValue> aNameValue)
    {
        m_nameValueList = aNameValue;
    }

    /**
     * @return String resource name
     */
    public String getResName()
    {
        return m_resName;
    }

    /**
     * @param aResName to be set for resource name
     */
    public void setResName(final String aResName)
    {
        m_resName = aResName;
    }

    /**
     * @return int granularity
     */
    public int getGranularity()
    {
        return m_granularity;
    }

    /**
     * @param aGranularityName set granularity name
     */
    public void setGranularity(final int aGranularityName)
    {
        m_granularity = aGranularityName;
    }

    /**
     * @return int value
     */
    public int getMonitorType()
    {
        return m_monitorType;
    }

    /**
     * @param aMonitorType set the attribute for monitor type
     */
    public void setMonitorType(final int aMonitorType)
    {
        m_monitorType = aMonitorType;
    }

    /**
     * Method to set the selected condition
     */
    public void setConditionStr()
    {
        // Builds the default "All_Records" text only when no text exists yet. Once
        // setConditionStr(int) has run, this call leaves that text unchanged.
        if (m_conditonStr == null)
        {
            m_condition = new StringBuffer(16);
            m_condition.append(PerfResourceMgr.getInstance().getResString(
                    "All_Records"));
            m_conditonStr = m_condition.toString();
        }
    }

    /**
     * Method to set the selected condition
     * @param aResTypeId resource type id
     */
    public void setConditionStr(final int aResTypeId)
    {
    	// Each call starts a fresh buffer and drops the earlier text. appendStr writes into this
    	// buffer, so it may only be called after one of the setConditionStr overloads has created
    	// it, because m_condition starts out null.
    	m_condition = new StringBuffer(16);    
        
        String l_comma = PerfResourceMgr.getInstance().getResString("comma");        
        String l_equalSign = PerfResourceMgr.getInstance().getResString("EqualSign");
        String l_comStr = null;
        // Null or empty names produce no segment.
        if (null != m_resName && !m_resName.isEmpty())
        {
            appendStr("RES_NAME", m_resName);            
        }
        if (null != m_instnaceName && !m_instnaceName.isEmpty())
        {
            appendStr("INSTANCE_NAME", m_instnaceName);
        }
        if (null != m_monitorTmplName && !m_monitorTmplName.isEmpty())
        {
            appendStr("MONITOR_TMPL_NAME", m_monitorTmplName);
        }

        PerfResourceMgr resManger = PerfResourceMgr.getInstance();
        // Must come after the buffer is created, since it appends through appendStr. Its segment
        // lands after the name segments and before the link attributes.
        setAlarmStatus(aResTypeId, resManger);   

        // m_nameValueList is transient, so it is null after deserialization, and the link
        // attribute segments are then skipped.
        if(null != m_nameValueList && 0 != m_nameValueList.size())
        {
            for(int i = 0 ; i < m_nameValueList.size() ; i++)
            {
                // The label key is "<resTypeId>_<linkColumnName>", looked up in the attribute
                // resources. For example, type 7 with column "port" gives "7_port".
                l_comStr = PmsResAttrManager.getInstance().getResString(new StringBuffer().
                        append(aResTypeId).append("_").append(m_nameValueList.get(i).getLinkColumnName()).toString());            
                m_condition.append(l_comStr);            
                m_condition.append(l_equalSign);
                m_condition.append(m_nameValueList.get(i).getLinkColumnValue());                
                m_condition.append(l_comma);
                m_condition.append(" ");
            }
        }        
                
        l_comStr = PerfResourceMgr.getInstance().getResString("PERIOD_MINUTES");
        m_condition.append(l_comStr);
        m_condition.append(l_equalSign);                         
        m_condition.append(CustomerPeriodUtil.formatGranularity(m_granularity));
        m_condition.append(l_comma);
        m_condition.append(" ");

        l_comStr = PerfResourceMgr.getInstance().getResString("MONITOR_STATUS");
        m_condition.append(l_comStr);
        m_condition.append(l_equalSign);
        // Unlike the other segments, the monitor status value is followed by a space but no comma.
        // When trend is hidden the text therefore ends with the status value and a space.
        setInstanceStatus(resManger);
        m_condition.append(" ");
        
        setTrendStatus(aResTypeId, l_comma, l_equalSign, resManger);           
        // With only m_resName set to "r1" and every other field at its default, the text is:
        // resource label, equal sign, "r1", comma, space; then the alarm label with the select-all
        // text; then the period label with the formatted granularity; then the monitor status
        // label with the "All" text and a trailing space.
        m_conditonStr = m_condition.toString();
    }

    /**
     * Method to set the alarm status
     * @param aResTypeId : The resource type ID
     * @param resManger  : The resource manager instance
     */
	private void setAlarmStatus(final int aResTypeId,
			PerfResourceMgr resManger) {
		// A PerfException is only traced. The alarm segment is then absent and the rest of the
		// text is still built.
		try 
        {
			ResourceTypeInfo resTypeInfo  = PerfCommonController.getInstance().getResourceTypeInfo(aResTypeId);
            // alarm status is not shown for resource style type 5
            if( resTypeInfo.getResStyleType() !=5)
            {
	        	// Level -1, the default, shows the select-all text. Level 0 or any value outside
	        	// 1..4 adds no alarm segment at all.
	        	switch (m_alarmLevel)
		        {
			        case 1:
			        {
			        	appendStr("ALARM_STATUS", resManger.getResString("CRITICAL"));
			            break;
			        }
			        
			        case 2:
			        {
			        	appendStr("ALARM_STATUS", resManger.getResString("MAJOR"));
			            break;
			        }
		
			        case 3:
			        {
			        	appendStr("ALARM_STATUS", resManger.getResString("MINOR"));
			            break;
			        }
		
			        case 4:
			        {
			        	appendStr("ALARM_STATUS", resManger.getResString("WARNING"));
			            break;
			        }
		
			        case -1:
			        {
			        	appendStr("ALARM_STATUS", resManger.getResString("SELECT_ALL"));
			        	break;
			        }
		
			        default:
			        {
			            break;
			        }
		        }
            }
        }
        catch (PerfException e)
		{
            DebugTracer.trace("setConditionStr--> Exceptions while getting the resource type info "+e);
        }
	}

    /**
     * Method to set Trend status
     * @param aResTypeId  : Resource type ID
     * @param l_comma     : String comma
     * @param l_equalSign : String equal sign
     * @param resManger   : Resource manager instance
     */
	private void setTrendStatus(final int aResTypeId, String l_comma,
			String l_equalSign, PerfResourceMgr resManger) {
		// The trend segment opens with its own comma because the monitor status segment ends
		// without one. It is added only when trend is enabled and the type id is neither 0 nor
		// 90122.
		if(PerfModule.getInstance().isTrendEnabled() && aResTypeId != 0 && aResTypeId != 90122)
		{
			m_condition.append(l_comma);
			String l_comStr = PerfResourceMgr.getInstance().getResString("TREND_STATUS");
			m_condition.append(l_comStr);
			m_condition.append(l_equalSign);
			// The default -2 and any value other than 1, 0 or -1 show "All".
			switch(trendStatus)
			{
			case 1:
                m_condition.append(resManger.getResString("TREND_RUNNING"));
                break;
			case 0:
                m_condition.append(resManger.getResString("TREND_SUSPENDED"));
                break;
			case -1:
                m_condition.append(resManger.getResString("None"));
                break;    
			default:
                m_condition.append(resManger.getResString("All"));
			}
		}
	}
    
   /**
    * Method to appendString to current condition(tool tip)
    * 
    * @param aColumnKey The column key
    * @param aValue       The value 
    */
    public void appendStr(String aColumnKey,String aValue)
    {
		// Separators and the label are re-read on every call. Each segment is label, equal sign,
		// value, comma and a space. For example, "Name=abc, " when the resources resolve to
		// "Name", "=" and ",".
		String l_comma = PerfResourceMgr.getInstance().getResString("comma");        
        String l_equalSign = PerfResourceMgr.getInstance().getResString("EqualSign");
        String l_comStr = PerfResourceMgr.getInstance().getResString(aColumnKey);
        m_condition.append(l_comStr);            
        m_condition.append(l_equalSign);
        m_condition.append(aValue);                
        m_condition.append(l_comma);
        m_condition.append(" ");
    }

    /**
     * Method to get the current selected Condition string
     * 
     * @return String m_conditonStr string
     */
    @Override
	public String toString()
    {
        // Null until one of the setConditionStr overloads has run.
        return m_conditonStr;
    }

	/**
	 * @return the m_alarmLevel
	 */
	public int getAlarmLevel() 
	{
		return m_alarmLevel;
	}

	/**
	 * @param mAlarmLevel the m_alarmLevel to set
	 */
	public void setAlarmLevel(final int mAlarmLevel) 
	{
		m_alarmLevel = mAlarmLevel;
	}
	
	/**
     * @return String instance name
     */
    public String getInstanceName()
    {
        return m_instnaceName;
    }

    /**
     * @param text instance name
     */
    public void setInstanceName(final String text)
    {
        m_instnaceName = text;
    }

    /**
     * @return the value of trendStatus
     */
    public int getTrendStatus()
    {
        return trendStatus;
    }

    /**
     * @param trendStatus : The trendStatus to set
     */
    public void setTrendStatus(final int trendStatus) 
    {
        this.trendStatus = trendStatus;
    }

    public int getMonitorStatus() 
    {
        return monitorStatus;
    }

    public void setMonitorStatus(final int monitorStatus) 
    {
        this.monitorStatus = monitorStatus;
    }
    
    
    private void setInstanceStatus(PerfResourceMgr resManger) {
        // The default -2 and any value not listed, such as 7, 8 or 9, show "All".
        switch(monitorStatus)
        {
        case 0:
            m_condition.append(resManger.getResString("Not Started"));
            break;
        case 1:
            m_condition.append(resManger.getResString("Running"));
            break;    
        case 2:
            m_condition.append(resManger.getResString("Suspended"));
            break;
        case 3:
            m_condition.append(resManger.getResString("Terminated"));
            break;  
        case 4:
            m_condition.append(resManger.getResString("PartRun"));
            break;  
        case 5:
            m_condition.append(resManger.getResString("Deleted"));
            break;  
        case 6:
            m_condition.append(resManger.getResString("Abnormal"));
            break;
        case 10:
            m_condition.append(resManger.getResString("Unknown"));
            break;
        default:
            m_condition.append(resManger.getResString("All"));
        }
    }
    
}
