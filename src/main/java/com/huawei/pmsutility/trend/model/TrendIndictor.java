/*
 * An indicator condition that also carries optional low and high trend values, each a Double that
 * may be null. Equality and hashing start from the parent class's versions and then add both trend
 * values.
 */
package com.huawei.pmsutility.trend.model;

import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

public class TrendIndictor extends IndicatorConditionInfo
{
	private Double lowTrend;
	private Double highTrend;
	
	public Double getLowTrend()
	{
		return lowTrend;
	}
	public Double getHighTrend()
	{
		return highTrend;
		
	}
	public void setLowTrend(Double lowTrend)
	{
		this.lowTrend=lowTrend;
	}
	public void setHighTrend(Double highTrend)
	{
		this.highTrend=highTrend;
	}
	public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TrendIndictor)) {
            return false;
        }
        final TrendIndictor other = (TrendIndictor)o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass narrows it.
        if (!other.canEqual((Object)this)) {
            return false;
        }
        // Parent fields must match first; the trend values are then compared with Double.equals,
        // where two nulls match, NaN equals NaN and 0.0 differs from -0.0.
        if (!super.equals(o)) {
            return false;
        }
        final Object lowTrend = this.getLowTrend();
        final Object otherLowTrend = other.getLowTrend();
        if (lowTrend == null) {
            if (otherLowTrend != null) {
                return false;
            }
        }else if (!lowTrend.equals(otherLowTrend)) {
            return false;
        }
        final Object highTrend = this.getHighTrend();
        final Object otherHighTrend = other.getHighTrend();
        if (highTrend == null) {
            if (otherHighTrend != null) {
                return false;
            }
        }
        else if(!highTrend.equals(otherHighTrend)) {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof TrendIndictor;
    }
    
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the parent hash so it agrees with equals; with parent hash h and both trends
        // null the result is (h*59+43)*59+43.
        int result = super.hashCode();
        final Object lowTrend = this.getLowTrend();
        result = result * 59 + ((lowTrend == null) ? 43 : lowTrend.hashCode());
        final Object highTrend = this.getHighTrend();
        result = result * 59 + ((highTrend == null) ? 43 : highTrend.hashCode());
        return result;
    }
}
