/*
 * Converts monitor status, trend, monitor type, granularity and alarm severity codes to localized
 * display strings and back, with all text coming from PerfResourceMgr.getResString. Two static
 * caches are filled lazily on a miss: statusMap maps translated status text to an icon, and
 * monitorStatusMap maps status codes to translated names. The reverse lookups getStatusVal and
 * getStatusTrend translate each known resource key and compare it with the given text through
 * isMatched. The filter-index methods turn list positions into status or trend codes, using -1 and
 * -2 as the extra results.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.text.Collator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class MonitorTypeQuery
{
	/**
	 * Returned by getStatusVal and looked up by getStatus for the PENDINGDELETION_STATUS key.
	 */
	public static final int PENDING_DELETION=29;
    /**
     * The *_STATUS strings are resource keys, not display text; only their getResString
     * translations are stored, compared and returned by the methods below.
     */
    public static final String RUNNING_STATUS = "Running";

    public static final String SUSPENDED_STATUS = "Suspended";

    public static final String EXCEPTION_STATUS = "Exception";

    public static final String EXPORTING_STATUS = "Exporting";

    public static final String TERMINATED_STATUS = "Terminated";

    public static final String NOTSTARTED_STATUS = "Notstarted";

    public static final String PARTRUM_STATUS = "PartRun";

    public static final String UNKONWN_STATUS = "Unknown";

    public static final String ABNORMAL_STATUS = "Abnormal";

    public static final String V5V8ABNORMAL_STATUS = "V5V8Abnormal";
    
    public static final String V5V8NOTSUPPORT_STATUS = "V5V8NotSupport";

    public static final String DELTED_STATUS = "Deleted";
    public static final String PENDINGDELETION_STATUS= "PendingDeletion";
    
    /**
     * Monitor status codes; getStatus maps each one back to the translation of one of the *_STATUS
     * keys.
     */
    public static final int    RUNNING = 1;

    /**
     * getStatus shows V5V8_RUNNING and V5V8_SUSPENDED with the same names as RUNNING and
     * SUSPENDED, while getStatusVal can return only V5V8_ABNORMAL and V5V8_NOTSUPPORT of this
     * group.
     */
    public static final int V5V8_RUNNING = 25;
    
    public static final int V5V8_SUSPENDED = 26;
    
    public static final int V5V8_ABNORMAL = 27;
    
    public static final int V5V8_NOTSUPPORT = 28;

    public static final int    SUSPENDED = 2;

    public static final int    TERMINATED = 3;

    public static final int    NOTSTARTED = 0;

    public static final int    PARTIALLYRUNNING = 4;

    public static final int    DELETED = 5;

    public static final int EXPORTING = 7;
    
    public static final int    EXCEPTION = 8;
    
    public static final int UNKNOWN = 10;
    public static final int ABNORMAL = 6;
    /**
     * Trend codes are a separate value space: TREND_RUNNING is 2, the same as SUSPENDED, so a
     * value must go to the method for its kind (getTrendStatus rather than getStatus).
     */
    public static final int TREND_RUNNING = 2;
    public static final int TREND_SUSPEND = 1;
    public static final int NO_TREND = 0;
    /**
     * Combined export codes: getStatus shows every EXPORTING_* code with the Exporting name and
     * every EXPORT_FAILED_* code with the Exception name.
     */
    public static final int EXPORTING_RUNNING = 11;
    public static final int EXPORT_FAILED_RUNNING = 12;
    public static final int EXPORTING_SUSPENDED = 13;
    public static final int EXPORT_FAILED_SUSPENDED = 14;
    public static final int EXPORTING_NOTSTARTED = 15;
    public static final int EXPORT_FAILED_NOTSTARTED = 16;
 
    public static final int EXPORTING_TERMINATED = 18;
    public static final int EXPORT_FAILED_TERMINATED = 19;
    public static final int EXPORTING_PARTIALLY_RUNNING = 20;
    public static final int EXPORT_FAILED_PARTIALLY_RUNNING = 21;
    
    /**
	 * Cache of status icons keyed by translated status string
	 */
	private static Map<String, Icon> statusMap = new HashMap<String, Icon>();
	/**
	 * Code-to-name cache filled by getStatus; several codes share one name, so it cannot be
	 * inverted to recover a single code.
	 */
	private static Map<Integer, String> monitorStatusMap = new HashMap<Integer, String>();
	
	/**
	 * function to get the Status Icon based on the strStatus provided
	 * @param strStatus
	 * @return ICON
	 */
	public static Icon getStatusIcon(String strStatus)
    {
        // A hit returns at once; on a miss every entry is translated and stored again, then the
        // lookup is repeated.
        Icon icon = statusMap.get(strStatus);
        if (icon != null)
        {
            return icon;
        }

        // Keys are translated strings, so callers must pass text produced by getResString, for
        // example a result of getStatus.
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        ResourceMng iconResource = ResourceMng.getInstance();

        statusMap.put(resMgr.getResString(RUNNING_STATUS), iconResource.getIconDirect("pms/running.gif"));
        statusMap.put(resMgr.getResString(SUSPENDED_STATUS), iconResource.getIconDirect("pms/suspend.gif"));

        // The two trend labels reuse the running and suspend icons, so a trend column can share
        // this lookup.
        statusMap.put(resMgr.getResString("TREND_RUNNING"), iconResource.getIconDirect("pms/running.gif"));
        statusMap.put(resMgr.getResString("TREND_SUSPENDED"), iconResource.getIconDirect("pms/suspend.gif"));

        statusMap.put(resMgr.getResString(TERMINATED_STATUS), iconResource.getIconDirect("pms/terminate.gif"));

        statusMap.put(resMgr.getResString(NOTSTARTED_STATUS), iconResource.getIconDirect("pms/notstart.gif"));

        statusMap.put(resMgr.getResString(PARTRUM_STATUS), iconResource.getIconDirect("pms/partially.gif"));

        statusMap.put(resMgr.getResString(UNKONWN_STATUS), iconResource.getIconDirect("pms/unknown.gif"));

        statusMap.put(resMgr.getResString(ABNORMAL_STATUS), iconResource.getIconDirect("pms/abnormal.gif"));

        statusMap.put(resMgr.getResString(EXCEPTION_STATUS), iconResource.getIconDirect("pms/exception.gif"));
        
        // V5V8 abnormal, V5V8 not-supported and Deleted all reuse the unknown icon.
        statusMap.put(resMgr.getResString(V5V8ABNORMAL_STATUS), iconResource.getIconDirect("pms/unknown.gif"));

        statusMap.put(resMgr.getResString(V5V8NOTSUPPORT_STATUS), iconResource.getIconDirect("pms/unknown.gif"));
        
        statusMap.put(resMgr.getResString(EXPORTING_STATUS), iconResource.getIconDirect("pms/export.gif"));
        statusMap.put(resMgr.getResString(DELTED_STATUS), iconResource.getIconDirect("pms/unknown.gif"));
        statusMap.put(resMgr.getResString(PENDINGDELETION_STATUS), iconResource.getIconDirect("pms/pendingdeletion.gif"));
        // Null when strStatus equals none of the translated keys, including a null strStatus.
        return statusMap.get(strStatus);
    }
	
	
	/**
     * isMonitorStatusMatched: checks whether strStatus equals the translation of the given status key.
     * 
     * @param strStatus
     *            - strStatus.
     * @param monitorStatus
     *            - status resource key.
     * @return - boolean.
     */
    private static boolean isMonitorStatusMatched(String strStatus, String monitorStatus)
    {
        // Translate the key first so the comparison is between two display strings.
        String strStatusVal = PerfResourceMgr.getInstance().getResString(monitorStatus);
        return isMatched(strStatus, strStatusVal);
    }
    
    /**
     * getStatusVal: Return the status value for a translated status string, else return -1.
     * 
     * @param strStatus
     *            - strStatus.
     * @return - int.
     */
    public static int getStatusVal(String strStatus)
    {
        // Checks run in this order and the first match wins; a string equal to the translation of
        // "Running" returns RUNNING (1), and a null or unmatched string falls through to -1.
        if (isMonitorStatusMatched(strStatus, RUNNING_STATUS))
        {
            return RUNNING;
        }
        else if (isMonitorStatusMatched(strStatus, SUSPENDED_STATUS))
        {
            return SUSPENDED;
        }
        else if (isMonitorStatusMatched(strStatus, TERMINATED_STATUS))
        {
            return TERMINATED;
        }
        else if (isMonitorStatusMatched(strStatus, NOTSTARTED_STATUS))
        {
            return NOTSTARTED;
        }
        else if (isMonitorStatusMatched(strStatus, PARTRUM_STATUS))
        {
            return PARTIALLYRUNNING;
        }
        else if (isMonitorStatusMatched(strStatus, DELTED_STATUS))
        {
            return DELETED;
        }
        else if (isMonitorStatusMatched(strStatus, ABNORMAL_STATUS))
        {
            return ABNORMAL;
        }
        else if (isMonitorStatusMatched(strStatus, UNKONWN_STATUS))
        {
            return UNKNOWN;
        }
        else if (isMonitorStatusMatched(strStatus, EXPORTING_STATUS))
        {
            return EXPORTING;
        }
        else if (isMonitorStatusMatched(strStatus, EXCEPTION_STATUS))
        {
            return EXCEPTION;
        }
        else if (isMonitorStatusMatched(strStatus, V5V8ABNORMAL_STATUS))
        {
            return V5V8_ABNORMAL;
        }
        else if (isMonitorStatusMatched(strStatus, V5V8NOTSUPPORT_STATUS))
        {
            return V5V8_NOTSUPPORT;
        }
        else if (isMonitorStatusMatched(strStatus, PENDINGDELETION_STATUS))
        {
            // Returns 29, the only code outside the 0 to 28 range used by the other statuses.
            return PENDING_DELETION;
        } 
        else
        {
            return -1;
        }
    }
	
	 /** 
	   * getStatusTrend: Return the trend value for a translated trend status, else return -1. 
	   * 
	   * @param  strStatus
	   *            - strStatus.
	   * @return - int.
	   */
    public static int getStatusTrend(String strStatus)
    {
        // A match on the running trend label returns 2 and one on the suspended label returns 1;
        // NO_TREND (0) is never returned, and anything else gives -1.
        String strStatusVal = PerfResourceMgr.getInstance().getResString("TREND_RUNNING");
        boolean bMatch = isMatched(strStatus, strStatusVal);
        if (bMatch)
        {
            return TREND_RUNNING;
        }
        else
        {
            strStatusVal = PerfResourceMgr.getInstance().getResString("TREND_SUSPENDED");
            bMatch = isMatched(strStatus, strStatusVal);
            if (bMatch)
            {
                return TREND_SUSPEND;
            }
        }
        return -1;
    }

    /**
     * function to provide the support for comparing status
     * @param strStatus
     * @param strStatusVal
     * @return result true/false
     */
	private static boolean isMatched(String strStatus, String strStatusVal)
    {
        // Collator.getInstance uses the default locale, so equality follows that locale's
        // collation rules rather than String.equals; a null on either side returns false before
        // comparing.
        Collator collator = Collator.getInstance();
        if (null != strStatusVal && null != strStatus)
        {
            return collator.compare(strStatus, strStatusVal) == 0;
        }

        return false;
    }

	
	/** 
	   * gets the status based on the constants on the monitoringstatus list
	   * 
	   * @param  monitorStatus
	   * @return - String.
	   */
    public static String getStatus(int monitorStatus)
    {
        // A hit returns at once; a code with no entry, such as 9 or 17, causes a full refill and
        // then yields "".
        String monitorStatusName = monitorStatusMap.get(monitorStatus);
        if (monitorStatusName != null)
        {
            return monitorStatusName;
        }

        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        monitorStatusMap.put(RUNNING, resMgr.getResString(RUNNING_STATUS));
        // V5V8 running and suspended share the plain running and suspended names, so the result
        // cannot tell them apart.
        monitorStatusMap.put(V5V8_RUNNING, resMgr.getResString(RUNNING_STATUS));
        monitorStatusMap.put(SUSPENDED, resMgr.getResString(SUSPENDED_STATUS));
        monitorStatusMap.put(V5V8_SUSPENDED, resMgr.getResString(SUSPENDED_STATUS));
        monitorStatusMap.put(TERMINATED, resMgr.getResString(TERMINATED_STATUS));
        monitorStatusMap.put(NOTSTARTED, resMgr.getResString(NOTSTARTED_STATUS));
        monitorStatusMap.put(PARTIALLYRUNNING, resMgr.getResString(PARTRUM_STATUS));
        monitorStatusMap.put(DELETED, resMgr.getResString(DELTED_STATUS));
        monitorStatusMap.put(UNKNOWN, resMgr.getResString(UNKONWN_STATUS));
        monitorStatusMap.put(ABNORMAL, resMgr.getResString(ABNORMAL_STATUS));
        monitorStatusMap.put(V5V8_ABNORMAL, resMgr.getResString(V5V8ABNORMAL_STATUS));
        monitorStatusMap.put(V5V8_NOTSUPPORT, resMgr.getResString(V5V8NOTSUPPORT_STATUS));
        monitorStatusMap.put(EXPORTING, resMgr.getResString(EXPORTING_STATUS));
        monitorStatusMap.put(EXPORTING_RUNNING, resMgr.getResString(EXPORTING_STATUS));
        monitorStatusMap.put(EXPORTING_SUSPENDED, resMgr.getResString(EXPORTING_STATUS));
        monitorStatusMap.put(EXPORTING_NOTSTARTED, resMgr.getResString(EXPORTING_STATUS));
        monitorStatusMap.put(EXPORTING_TERMINATED, resMgr.getResString(EXPORTING_STATUS));
        monitorStatusMap.put(EXPORTING_PARTIALLY_RUNNING, resMgr.getResString(EXPORTING_STATUS));
        monitorStatusMap.put(EXCEPTION, resMgr.getResString(EXCEPTION_STATUS));
        monitorStatusMap.put(EXPORT_FAILED_RUNNING, resMgr.getResString(EXCEPTION_STATUS));
        monitorStatusMap.put(EXPORT_FAILED_SUSPENDED, resMgr.getResString(EXCEPTION_STATUS));
        monitorStatusMap.put(EXPORT_FAILED_NOTSTARTED, resMgr.getResString(EXCEPTION_STATUS));
        monitorStatusMap.put(EXPORT_FAILED_TERMINATED, resMgr.getResString(EXCEPTION_STATUS));
        monitorStatusMap.put(EXPORT_FAILED_PARTIALLY_RUNNING, resMgr.getResString(EXCEPTION_STATUS));
        monitorStatusMap.put(PENDING_DELETION,resMgr.getResString(PENDINGDELETION_STATUS));
        // Returns an empty string rather than null for an unmapped code, so callers can display
        // the result directly.
        return monitorStatusMap.get(monitorStatus) != null ? monitorStatusMap.get(monitorStatus) : "";

    }
	    
	/*
     * This function returns the trend status string for the given trend index
     */
    public static String getTrendStatus(int aIndex)
    {
        // Turns a value from getStatusTrend into text, for example 2 gives the TREND_RUNNING
        // label; NO_TREND and any other value both give "--".
        switch (aIndex)
        {
            case TREND_RUNNING:
                return PerfResourceMgr.getInstance().getResString("TREND_RUNNING");
            case TREND_SUSPEND:
                return PerfResourceMgr.getInstance().getResString("TREND_SUSPENDED");
            case NO_TREND:
                return "--";
            default:
                return "--";
        }
    }

    /*
     * This function returns the trend string for filter index
     */
    public static String getFilterTrendString(int aIndex)
    {
        // Unlike getTrendStatus, NO_TREND gives the translated "None" label and every other value
        // gives "All", suiting a filter list.
        switch (aIndex)
        {
            case TREND_RUNNING:
                return PerfResourceMgr.getInstance().getResString("TREND_RUNNING");
            case TREND_SUSPEND:
                return PerfResourceMgr.getInstance().getResString("TREND_SUSPENDED");
            case NO_TREND:
                return PerfResourceMgr.getInstance().getResString("None");
            default:
                return PerfResourceMgr.getInstance().getResString("All");
        }
    }
    
    /**
     * Passes 0, 1 and 2 through unchanged and returns -1 for any other id, for example 5 gives -1.
     */
    public static int getMonitorType(int aTypeId)
    {
        int l_monitorTypeValue = -1;
        
        switch (aTypeId)
        {
            case 0:
                l_monitorTypeValue = 0;
                break;

            case 1:
                l_monitorTypeValue = 1;
                break;

            case 2:
                l_monitorTypeValue = 2;
                break;

            default:
                l_monitorTypeValue = -1;
                break;
        }
        
        return l_monitorTypeValue;
    }

    /**
     * Keyed by minutes: 5, 10, 15, 30, 60, 1440 (24 times 60) and 10080 (7 times 1440) give the
     * PerfConstants labels, 0 gives the "All" filter label, and any other value gives "".
     */
    public static String getGranulay( int m_graId)
    {
        switch( m_graId )
        {
        case 5:
        	return PerfConstants.FIVEMIN;
        case 10:
        	 return PerfConstants.TENMIN;
        case 15:
        	return PerfConstants.FIFTEENMIN;
        case 30:
        	return PerfConstants.THIRTYMIN;
        case 60:
        	 return PerfConstants.ONEHOUR;
        case 1440:
        	 return PerfConstants.DAILY;
        case 10080:
        	return PerfConstants.WEEKLY;
        case 0:
        	 return PerfResourceMgr.getInstance().getResString("All");
        default:
        	 return "";   
        }
    }
    
    /*
     * This function returns the monitor type string
     */
    public static String getMonitorTypeStr(int index)
    {
        // Index 2 gives the "All" filter label here, while getMonitorTypeStr1 gives the "Data and
        // TCA" label for the same index.
        switch (index)
        {
            case 0:
                return PerfResourceMgr.getInstance().getResString("DataMonitor");
            case 1:
                return PerfResourceMgr.getInstance().getResString("TCAMonitor");
            case 2:
                return PerfResourceMgr.getInstance().getResString("All");
            default:
                return "";
        }
    }
    /**
     * Same mapping as getMonitorTypeStr except for index 2; unknown indexes give "".
     */
    public static String getMonitorTypeStr1(int index)
    {
        switch (index)
        {
            case 0:
                return PerfResourceMgr.getInstance().getResString("DataMonitor");
            case 1:
                return PerfResourceMgr.getInstance().getResString("TCAMonitor");
            case 2:
                return PerfResourceMgr.getInstance().getResString("Data and TCA");
            default:
                return "";
        }
    }
    

    /**
     * Uses substring tests with TCA checked first, so text containing both labels returns 1; text
     * with neither returns 2, which getMonitorTypeStr shows as "All"; a null aTypeStr throws
     * NullPointerException.
     */
    public static int getMonitorTypeId(String aTypeStr)
    {
        
        if (aTypeStr.indexOf(PerfResourceMgr.getInstance().getResString("TCAMonitor")) >= 0)
        {
            return 1;
        }
        else if (aTypeStr.indexOf(PerfResourceMgr.getInstance().getResString("DataMonitor")) >= 0)
        {
            return 0;
        }
        
        return 2;
        
    }
    
    /**
     * Filter index 1 gives 1 (the TREND_SUSPEND value), 2 gives NO_TREND (0), 3 gives -1, and
     * every other index, including 0, gives -2.
     */
    public static int getTrendStatusType(int filterIndex)
    {
        int l_monitorTypeValue = -2;
        
        switch (filterIndex)
        {
            case 1:
                l_monitorTypeValue = 1;
                break;

            case 2:
                l_monitorTypeValue = NO_TREND;
                break;

            case 3:
                l_monitorTypeValue = -1;
                break;

            default:
                l_monitorTypeValue = -2;
                break;
        }
        
        return l_monitorTypeValue;
    }
    
    
    /**
     * Codes 1 to 4 get the translated Critical, Major, Minor and Warning labels; any other code
     * keeps its number with "--" as text, so a new CodeValue is returned in every case.
     */
    public static CodeValue getAlarmType(int code)
    {
        CodeValue alarmCode = null;
        PerfResourceMgr resManager = PerfResourceMgr.getInstance();
        switch (code)
        {
            case 1:
                alarmCode = new CodeValue(code, resManager
                        .getResString("Critical"));
                return alarmCode;
            case 2:
                alarmCode = new CodeValue(code, resManager
                        .getResString("Major"));
                return alarmCode;
            case 3:
                alarmCode = new CodeValue(code, resManager
                        .getResString("Minor"));
                return alarmCode;
            case 4:
                alarmCode = new CodeValue(code, resManager
                        .getResString("Warning"));
                return alarmCode;
            default:
                alarmCode = new CodeValue(code, "--");
                return alarmCode;
        }

    }
    

    /**
     * Filter index 0 gives -1 and indexes 1 to 8 give status codes, for example 6 gives DELETED
     * (5) and 7 gives UNKNOWN (10); any other index gives -2, and the exporting, exception, V5V8
     * and pending-deletion codes are not reachable here.
     */
    public static int getmonitorStatusType(int monitoringStatusIndex)
    {
        int l_monitorTypeValue = -2;
        switch (monitoringStatusIndex)
        {
            case 0:
                l_monitorTypeValue = -1;
                break;

            case 1:
                l_monitorTypeValue =  RUNNING;
                break;

            case 2:
                l_monitorTypeValue = SUSPENDED;
                break;

            case 3:
                l_monitorTypeValue = TERMINATED;
                break;

            case 4:
                l_monitorTypeValue = NOTSTARTED;
                break;

            case 5:
                l_monitorTypeValue = PARTIALLYRUNNING;
                break;

            case 6:
                l_monitorTypeValue = DELETED;
                break;
    
            case 7:
                l_monitorTypeValue = UNKNOWN;
                break;
                
            case 8:
                l_monitorTypeValue = ABNORMAL;
                break;
                
            default:
                l_monitorTypeValue = -2;
                break;
        }
        
        return l_monitorTypeValue;
    }
}
