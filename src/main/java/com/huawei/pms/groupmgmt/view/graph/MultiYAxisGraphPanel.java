/*
 * Graph panel that recolours a chart series by matching the series id of a SeriesInfo against the
 * names of the series in the chart passed to setChart.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.group.model.performance.SeriesInfo;

import java.awt.Color;
import java.util.Collection;
import java.util.Map;

import org.knowm.xchart.XYSeries;

public class MultiYAxisGraphPanel extends GraphPanel
{
    private static final long serialVersionUID = 460706311214439996L;

    Map< String, XYDataset > dataSets;

    public void setDataset( Map< String, XYDataset > dataSets )
    {
        this.dataSets = dataSets;
    }

    @Override
    public void setColour( SeriesInfo aIndiConditionInfo, Color aColor )
    {
        XYSeries oSeries = findSeries( m_chart.getSeriesMap().values(), aIndiConditionInfo.getSeriesId() );
        if( oSeries != null )
        {
            updateSeriesColor( aColor, oSeries );
        }
    }

    /**
     * Linear scan that returns the first series whose name equals attr, or null when none does.
     */
    private XYSeries findSeries( Collection< XYSeries > list, String attr )
    {
        for( XYSeries series : list )
        {
            if( attr.equals( series.getName() ) )
                return series;
        }
        return null;
    }

}
