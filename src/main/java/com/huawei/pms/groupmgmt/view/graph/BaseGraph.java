/*
 * Abstract base for group performance graphs. initDataModel stores the query, builds a group data
 * model and loads its performance data into protected fields that subclasses read. Subclasses
 * supply the legend, the display, the time bucket and indicator unit behaviour, and the component
 * getters declared by IGroupGraphComponents.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pms.groupmgmt.model.GroupPerfDataModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.group.model.performance.GroupTimeBucket;
import com.huawei.pmsutility.group.model.performance.IGroupPerfDataModel;
import com.huawei.pmsutility.group.model.performance.IQueryInfo;
import com.huawei.pmsutility.group.model.performance.PerformanceData;

import java.util.List;

public abstract class BaseGraph implements IGroupGraphComponents
{
    protected PerformanceData performanceData;

    protected IGroupPerfDataModel dataModel;

    protected IQueryInfo queryInfo;

    /**
     * Each call replaces the model and the data. If getPerfData throws PerfException, queryInfo
     * has already been updated but performanceData keeps its old value.
     */
    public void initDataModel( IQueryInfo query ) throws PerfException
    {
        queryInfo = query;
        dataModel = new GroupPerfDataModel();
        performanceData = dataModel.getPerfData( queryInfo );
    }

    public IQueryInfo getQueryInfo()
    {
        return queryInfo;
    }

    public abstract void initLegendPanel();

    public abstract void initGraphDisplay();

    public abstract void setSelectedTimeBucket( GroupTimeBucket timeBucket );

    public abstract boolean isGraphDataPresent();

    public abstract void setSelectedInidcatorUnit( String indicatorUnit );

    public abstract void setAllowedIndicatorUnits( List< String > unitList );

    public abstract void setAllowedTimeBuckets( List< GroupTimeBucket > unitList );

}
