/*
 * Holds an XChart chart and an XYDataset for a Swing panel, recolours one series of that chart on
 * request, and releases both. Callers hand in the chart and the dataset through the setters.
 * setColour finds a series in the chart's series map by the indicator's time-series id. setToNull
 * drops the chart, empties and drops the dataset, and removes every child component.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Color;

import javax.swing.JPanel;

import org.knowm.xchart.CategorySeries;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

public class GraphPanel extends JPanel
{
	private static final long serialVersionUID = -2799969856373876100L;
	
	protected Chart<? extends Styler, ? extends Series> xChart = null;
	
	protected transient XYDataset dataset;

	public void setDataset(XYDataset oDataset)
	{
		dataset = oDataset;
	}

	public void setChart(Chart<? extends Styler, ? extends Series> oChart)
	{
		xChart = oChart;
	}

	public void setColour(IndicatorConditionInfo oIndiInfo, Color oColor)
	{
		// Requires a chart set through setChart first, since xChart starts as null; the map key is
		// the value of the indicator's time-series id.
		Series oseries = xChart.getSeriesMap().get(oIndiInfo.getTimeSeriesId().getValue());

		if (oseries != null && oColor != null)
		{
			// An XY series gets line and marker colour and a category series gets fill and line
			// colour; a missing series, a null colour or any other series type leaves the chart
			// unchanged.
			if (oseries instanceof XYSeries)
			{
				((XYSeries)oseries).setLineColor(oColor);
				((XYSeries)oseries).setMarkerColor(oColor);
			}
			else if (oseries instanceof CategorySeries)
			{
				oseries.setFillColor(oColor);
				((CategorySeries)oseries).setLineColor(oColor);
			}
		}
	}

	/**
	 * Has no effect in this class.
	 */
	public void setRTPColour(PerfIndicatorInfo oIndiInfo, Color oColor, boolean isUpdateTableColor)
	{
	}

	public void setToNull()
	{
		if (null != xChart)
		{
			xChart = null;
		}
		if (dataset != null)
		{
            // The dataset is emptied before the reference is dropped; both fields are
            // null-checked, so calling setToNull a second time only removes the children again.
            dataset.removeAllSeries();
            dataset = null;
        }
		removeAll();
	}
}
