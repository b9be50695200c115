/*
 * Builds and holds the filter conditions for a monitor resource view, either given directly or
 * derived from the filter columns of a resource type. When caching is requested, the derived list
 * is shared through two static maps keyed by resTypeId and isUnMonitorType and reused for 60
 * seconds; setListofFilter refreshes the same entry. toString joins the main conditions and, after
 * a labelled separator, the in-result conditions into one text.
 */
package com.huawei.pms.topoviewmanagement.model;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterCommonUtil;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.slipview.MonitorFilterCondition;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopoViewMonitorFilterCondition extends MonitorFilterCondition
{
    private static final long serialVersionUID = 2763629584530829188L;

    // 监控资源过滤条件缓存
    private static Map<String, List<FilterCondition>> filterConMap = new HashMap<String, List<FilterCondition>>();
    
    // 监控资源过滤条件缓存时间记录
    private static Map<String, Long> filterCacheTimeMap = new HashMap<String, Long>();
    
    // 过滤条件缓存时间
    private static final long CACHE_PERIOD_MILLISCOND = 60 * 1000; 
    
    /**
     * Main conditions; stays null if the resource type has no filter columns and nothing is set.
     */
    private List<FilterCondition> listofFilter = null;

    /**
     * Conditions appended after the QUERY_2 label in toString; only the list-based constructor and
     * its setter fill it.
     */
    private List<FilterCondition> listofFilterInResult = null;
    
    /**
     * When true, only columns with query type 1 become default conditions.
     */
    private boolean isUnMonitorType;
    
    private int resTypeId;
    
    /**
     * Only the three-argument constructor sets this and cacheMapKey, so instances from the other
     * constructors never read or write the static caches.
     */
    private boolean isUseCache = false;
    
    /**
     * Example: resTypeId 12 with isUnMonitorType true gives "12_true".
     */
    private String cacheMapKey;

    public TopoViewMonitorFilterCondition(int resTypeId, boolean isUnMonitorType)
    {
    	this.resTypeId = resTypeId;
    	this.isUnMonitorType = isUnMonitorType;
    	populateDefaultFilterCond();
    }
    
    public TopoViewMonitorFilterCondition(int resTypeId, boolean isUnMonitorType, boolean isUseCache)
    {
    	this.resTypeId = resTypeId;
    	this.isUnMonitorType = isUnMonitorType;
    	this.isUseCache = isUseCache;
    	this.cacheMapKey = resTypeId + "_" + isUnMonitorType;
    	populateDefaultFilterCond();
    }

    public TopoViewMonitorFilterCondition(List<FilterCondition> l_listofFilter)
    {
        // Delegates with no in-result conditions.
        this(l_listofFilter, null);
    }

    /**
     * Conditions built this way skip populateDefaultFilterCond and keep the given list itself,
     * without copying it.
     */
    public TopoViewMonitorFilterCondition(List<FilterCondition> l_listofFilter, List<FilterCondition> l_listofFilterInresult)
    {
        listofFilter = l_listofFilter;
        listofFilterInResult = l_listofFilterInresult;
    }
    
    private void populateDefaultFilterCond()
    {
    	if (isUseCache)
    	{
    		// A hit is reused only while its timestamp is no more than 60000 ms old: stored at
    		// time t, it is served at t+60000 and rebuilt at t+60001.
    		List<FilterCondition> filterCondition = filterConMap.get(cacheMapKey);
    		if (filterCondition != null)
    		{
    			Long lastTime = filterCacheTimeMap.get(cacheMapKey);
    			if (null != lastTime)
    			{
    				if (CACHE_PERIOD_MILLISCOND < System.currentTimeMillis()-lastTime)
    				{
    					// The expired entry is removed and control falls through to the rebuild;
    					// the timestamp map is not touched here.
    					filterConMap.remove(cacheMapKey);
    				}
    				else
    				{
	    				// Each instance gets its own list, so adding or removing conditions does
	    				// not change the cached list; the FilterCondition objects themselves are
	    				// shared.
	    				listofFilter = new ArrayList<FilterCondition>(filterCondition.size());
	        			listofFilter.addAll(filterCondition);
	        			return;
    				}
    			}
    		}
    	}
        List<ColumnNameInfo> filtercolumn = PerfMultiFilterCommonUtil.getFilterConditions(resTypeId, isUnMonitorType);
        // An empty column list leaves listofFilter null and stores nothing in the cache.
        if (!filtercolumn.isEmpty())
        {
        	listofFilter = new ArrayList<FilterCondition>(0);
            for (ColumnNameInfo column : filtercolumn)
            {
                // Monitored types keep every non-null filter column; unmonitored types keep only
                // those whose query type is 1.
                if (column != null && column.isFilterCondtion() && (!isUnMonitorType || isUnMonitorType && 1 == column.getQueryType()))
                {
                    FilterCondition filterCondition = makeMultiFiterCondition(column);
                    listofFilter.add(filterCondition);
                }
            }
            if (isUseCache)
            {
            	// The cache holds this instance's own list, so later edits to it through
            	// getListofFilter show in the cached entry.
            	filterConMap.put(cacheMapKey, listofFilter);
            	filterCacheTimeMap.put(cacheMapKey, System.currentTimeMillis());
            }
        }
    }

    private FilterCondition makeMultiFiterCondition(ColumnNameInfo column)
    {
        // Every condition starts as AND with CONTAINS; the column type then chooses the default
        // value and display text.
        FilterCondition filterCondition = new FilterCondition();

        MultiFilterOperator logicOperator = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_AND"), FilterConstants.FILTER_LOGICAL_OP.AND.ordinal());
        MultiFilterOperator equaloperator = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS"), FilterConstants.FILTER_EQUALITY_OP.CONTAINS.ordinal());

        Object value = null;
        String disvalue = "";

        // Types 0 and 1 are checked first, so a speed column of type 0 or 1 still gets the "*"
        // CONTAINS condition rather than the equality one.
        if (1 == column.getColumnType() || 0 == column.getColumnType())
        {
        	value = String.valueOf("*");
        	disvalue = "*";
        }
		else if ((column.getColumnName().contains("IF_SPEED"))||(column.getColumnName().contains("IfSpeed")))
        {
				// Speed columns switch to the integer EQUAL operator with an empty value, while
				// the display still shows "*".
				equaloperator = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("="), FilterConstants.INT_FILTER_EQUALITY_OP.EQUAL.ordinal());
        		value = "";
        		disvalue = "*";
    	}
		else
        {
            if (2 == column.getColumnType())
            {
                // Type 2 uses -1 as the value, shown as the localized ALL text.
                value = -1;
                disvalue = PerfResourceMgr.getInstance().getResString("ALL");
            }
            else if (3 == column.getColumnType())
            {
                // A null value here means setValue is skipped below, so only the display text is
                // filled in.
                value = null;
                disvalue = "*.*.*.*";
            }
            else
            {
                value = null;
                disvalue = "*";
            }
        }
        filterCondition.setEqualityOprator(equaloperator);
        filterCondition.setLogicalOperator(logicOperator);
        filterCondition.setColumnName(column);
        if (value != null)
        {
            filterCondition.setValue(value);
        }
        filterCondition.setDisplayValue(disvalue);
        return filterCondition;
    }

    /**
     * With caching on, the given list and the current time replace the shared entry, so instances
     * built with the same key in the next 60 seconds receive a copy of it.
     */
    public void setListofFilter(List<FilterCondition> listofFilter)
    {
        this.listofFilter = listofFilter;
        if (isUseCache)
        {
        	filterConMap.put(cacheMapKey, listofFilter);
        	filterCacheTimeMap.put(cacheMapKey, System.currentTimeMillis());
        }
    }

    @Override
    public String toString()
    {
        StringBuffer bufffilter = new StringBuffer();
        if ((listofFilter == null || listofFilter.size() <= 0) && (listofFilterInResult == null || listofFilterInResult.size() <= 0))
        {
            // A condition without filters has no condition text unless one was set.
            return null == super.toString() ? "" : super.toString();
        }

        String strfilter = null;
        if (listofFilter != null && listofFilter.size() > 0)
        {
            // Condition texts are concatenated with no separator of their own; for the first one
            // every " && " and " || " is removed, not just a leading one.
            for (int i = 0; i < listofFilter.size(); i++)
            {
                strfilter = listofFilter.get(i).toString();
                if (i == 0)
                {
                    strfilter = strfilter.replace(" && ", "");
                    strfilter = strfilter.replace(" || ", "");
                }
                bufffilter.append(strfilter);
            }
        }

        if (listofFilterInResult != null && listofFilterInResult.size() > 0)
        {
            // Example: with no main conditions and one in-result condition, the result begins with
            // ";" followed by the QUERY_2 text and ":".
            bufffilter.append(';');
            bufffilter.append(PerfResourceMgr.getInstance().getResString("QUERY_2"));
            bufffilter.append(':');
            for (int i = 0; i < listofFilterInResult.size(); i++)
            {
                strfilter = listofFilterInResult.get(i).toString();
                if (0 == i)
                {
                    strfilter = strfilter.replace(" && ", "");
                    strfilter = strfilter.replace(" || ", "");
                }
                bufffilter.append(strfilter);
            }
        }
        return bufffilter.toString();
    }

    /**
     * @return 返回 listofFilter
     */
    public List<FilterCondition> getListofFilter()
    {
        return listofFilter;
    }

	public List<FilterCondition> getListofFilterInResult()
	{
	    return listofFilterInResult;
	}

	public void setListofFilterInResult(List<FilterCondition> l_listofFilterInResult)
	{
	    // Unlike setListofFilter, this never touches the cache.
	    this.listofFilterInResult = l_listofFilterInResult;
	}
}
