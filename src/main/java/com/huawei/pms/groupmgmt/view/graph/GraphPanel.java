/*
 * Swing panel base for XChart line graphs that holds the chart passed to setChart and lets
 * subclasses recolour one series and repaint; each subclass decides how a SeriesInfo maps to a
 * series.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pmsutility.group.model.performance.SeriesInfo;

import java.awt.Color;

import javax.swing.JPanel;

import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.series.AxesChartSeriesNumericalNoErrorBars;

/*
 * Base for Multi Y Axis graphs
 */
public abstract class GraphPanel extends JPanel
{
    private static final long serialVersionUID = 4774557914259566679L;

    protected XYChart m_chart = null;

    public void setChart( XYChart oChart )
    {
        m_chart = oChart;
    }

    /**
     * Only XYSeries instances are changed, and the series is also enabled so the recoloured line
     * shows; any other series type is ignored and nothing is repainted.
     */
    protected void updateSeriesColor( Color color, AxesChartSeriesNumericalNoErrorBars linePlotSeries )
    {
        if( linePlotSeries instanceof XYSeries )
        {
            linePlotSeries.setLineColor( color );
            linePlotSeries.setEnabled( true );
            repaint();
        }
    }

    public abstract void setColour( SeriesInfo aIndiConditionInfo, Color aColor );

}
