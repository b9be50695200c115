/*
 * Holds the colors for drawing one high and one low trend line; a new instance starts with black
 * for high and RGB (201,201,0) for low, and the setters replace either one.
 */
package com.huawei.pmsutility.trend.model;

import java.awt.Color;

public class TrendColorInfo
{
	private Color highTrendColor;
	private Color lowTrendColor;
	
	//Default colors of the high and low trend lines
	public TrendColorInfo()
	{
		highTrendColor = new Color(0,0,0);
		lowTrendColor = new Color(201,201,0);
	}
	public Color getHighTrendColor() 
	{
		return highTrendColor;
	}
	public Color getLowTrendColor() 
	{
		return lowTrendColor;
	}
	public void setHighTrendColor(Color highTrendColor) 
	{
		this.highTrendColor = highTrendColor;
	}
	public void setLowTrendColor(Color lowTrendColor)
	{
		this.lowTrendColor = lowTrendColor;
	}
	
}
