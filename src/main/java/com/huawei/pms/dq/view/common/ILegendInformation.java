package com.huawei.pms.dq.view.common;

import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

import java.awt.Color;

/**
 * 
 * Interface to mark context menu actions on legend.
 *
 */
public interface ILegendInformation {
	
	/**
	 * Function to get indicator condition info from row
	 * 
	 * @param index
	 * @return
	 */
	public IndicatorConditionInfo getIndiforRow(int index);

	/**
	 * Function to set a color for indicator
	 * @param row
	 * @param column
	 * @param indicatorId
	 * @param color
	 */
	public void setColor(final int row, final int column,
			final int indicatorId, final Color color);

	/**
	 * Function to draw area chart for selected indicator
	 * @param indicatorId
	 * @param color
	 */
	public void drawAreaChartForSelectedIndicator(final int indicatorId,
			final Color color);

}
