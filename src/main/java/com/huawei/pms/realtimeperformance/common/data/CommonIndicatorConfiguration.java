/*
 * Holds one monitored indicator's settings: its indicator info, an alarm flag, a trend-monitoring
 * flag, and two ThresholdInfo arrays (plain and trend thresholds). The constructor fills both
 * arrays with two default entries, so getThreshold finds a match on a fresh instance. The array
 * getters and setters copy the array itself but share its ThresholdInfo elements. instanceCopy
 * builds a new instance whose indicator info and non-null threshold entries are copies. equals and
 * hashCode look only at the indicator info, so two configurations with different thresholds or
 * flags still compare equal.
 */
package com.huawei.pms.realtimeperformance.common.data;

import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.io.Serializable;

/**
 * 监测指标配置：指标属性、告警标志及阈值数据
 */
public class CommonIndicatorConfiguration implements Serializable{

    /**
     * 序列号
     */
    private static final long serialVersionUID = 6280479510559492437L;
    
    /**
     * Slot count of both threshold arrays: index 0 for high, index 1 for low, as setThreshold
     * writes them.
     */
    private static final int INDEX_TWO = 2;
    
    //监测指标属性
    private PerfIndicatorInfo indiInfo;

    //是否告警
    private boolean isTcaAlarm;

    //阈值数据
    private ThresholdInfo[] thresholdValues;

    //趋势阈值
    private ThresholdInfo[] trendThresholdValues;
    
    //是否是趋势监测
    private boolean isTrendMonitor;

    /**
     * Slot 0 of each array gets a ThresholdInfo built with true and slot 1 one built with false;
     * getThreshold later picks between them through isHigh().
     */
    public CommonIndicatorConfiguration(){
    	this.thresholdValues = new ThresholdInfo[INDEX_TWO];
    	this.trendThresholdValues = new ThresholdInfo[INDEX_TWO];
    	this.indiInfo = new PerfIndicatorInfo();
    	
    	//增加默认阈值为获取阈值方法能正常获取到阈值指标数据
    	thresholdValues[0] = new ThresholdInfo(true);
    	thresholdValues[1] = new ThresholdInfo(false);
    	
    	trendThresholdValues[0] = new ThresholdInfo(true);
    	trendThresholdValues[1] = new ThresholdInfo(false);
    }
    
    /**
     * 获取阈值数据
     * 
     * @return ThresholdInfo[]
     */
    public ThresholdInfo[] getThresholdValues() {
        // Array clone is shallow: the caller may reorder or null slots without touching this
        // object, but changes to a returned ThresholdInfo are shared.
        return thresholdValues.clone();
    }

    /**
     * 设置阈值数据
     * 
     * @param thresholdValues
     */
    public void setThresholdValues(ThresholdInfo[] thresholdValues) {
        // A null argument throws NullPointerException here; the new array's length is kept as
        // given.
        this.thresholdValues = thresholdValues.clone();
    }

    /**
     * Delegates wholly to the indicator info, so a null indiInfo makes this throw.
     */
    public String toString()
    {
        return indiInfo.toString();
    }

    /**
     * 复制实例：复制指标属性、告警标志及阈值数据
     * 
     * @return 新的配置实例
     */
    public CommonIndicatorConfiguration instanceCopy() {
        // Starts from the constructor's defaults, so if the clone check below fails, the copy
        // keeps a fresh empty PerfIndicatorInfo rather than null.
        CommonIndicatorConfiguration instance = new CommonIndicatorConfiguration();
        Object indiInfoObj = CloneUtil.getClone(this.getIndiInfo());
        if (indiInfoObj instanceof PerfIndicatorInfo) {
            instance.setIndiInfo((PerfIndicatorInfo)indiInfoObj);
        }
        instance.setTcaAlarm(this.isTcaAlarm());
        // Fixed at two slots while the loop runs to the source length, so the source array must
        // hold at most two entries; null entries stay null in the copy.
        ThresholdInfo[] threshold = new ThresholdInfo[INDEX_TWO];
        for(int index = 0; index < this.thresholdValues.length; index++){
        	if(this.thresholdValues[index] != null){
        		threshold[index] = this.thresholdValues[index].instanceCopy();
        	}
        }
        
        instance.setThresholdValues(threshold);
        instance.setTrendMonitor(this.isTrendMonitor());
        // Unlike the plain thresholds, this copy is sized to the source array, so any length is
        // carried over.
        ThresholdInfo[] trendThreshold = new ThresholdInfo[this.trendThresholdValues.length];
        for(int index = 0; index < this.trendThresholdValues.length; index++){
        	if(this.trendThresholdValues[index] != null){
        		trendThreshold[index] = this.trendThresholdValues[index].instanceCopy();
        	}
        }
        instance.setTrendThresholdValues(trendThreshold);
        return instance;
    }

    /**
     * 获取高阈值或低阈值，未找到时返回null
     * 
     * @param hightThreshold
     * @return ThresholdInfo
     */
    public ThresholdInfo getThreshold(boolean hightThreshold) {
    	// Linear scan returning the first non-null entry whose isHigh() equals the argument; null
    	// if none matches, e.g. after setThreshold(null, true) with no other high entry.
    	ThresholdInfo thresholdInfo = null;
    	for(ThresholdInfo thresholdValue : thresholdValues){
    		if(thresholdValue != null){
    			if(hightThreshold == thresholdValue.isHigh()){
    				thresholdInfo = thresholdValue;
    				break;
    			}
    		}
    	}
        return thresholdInfo;
    }

    /**
     * 设置阈值：高阈值放在下标0，低阈值放在下标1
     * 
     * @param threshold
     * @param isHighThreshold
     */
    public void setThreshold(ThresholdInfo threshold, boolean isHighThreshold) {
    	// Writes straight into the internal array, so it requires at least two slots, which a
    	// shorter array passed to setThresholdValues would break.
    	if(isHighThreshold){
    		thresholdValues[0] = threshold;
    	}else{
    		thresholdValues[1] = threshold;
    	}
    }

    public ThresholdInfo[] getTrendThresholdValues() {
        return trendThresholdValues.clone();
    }

    public void setTrendThresholdValues(ThresholdInfo[] trendThresholdValues) {
        this.trendThresholdValues = trendThresholdValues.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CommonIndicatorConfiguration))
            return false;
        CommonIndicatorConfiguration other = (CommonIndicatorConfiguration) o;
        // Asking the other side too keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this))
            return false;
        // Only indiInfo decides equality; flags and thresholds are ignored, matching hashCode.
        Object this$indiInfo = this.getIndiInfo();
        Object other$indiInfo = other.getIndiInfo();
        if (this$indiInfo == null ? other$indiInfo != null : !this$indiInfo.equals(other$indiInfo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommonIndicatorConfiguration;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $indiInfo = this.getIndiInfo();
        // For a null indiInfo this gives 1 * 59 + 43 = 102; otherwise 59 plus the info's hash.
        result = result * PRIME + ($indiInfo == null ? 43 : $indiInfo.hashCode());
        return result;
    }

    /**
     * 设置监测指标对象
     * @param indiInfo
     */
    public void setIndiInfo(PerfIndicatorInfo indiInfo) {
        this.indiInfo = indiInfo;
    }

    /**
     * 获取监测指标对象
     * @return PerfIndicatorInfo
     */
    public PerfIndicatorInfo getIndiInfo() {
        return indiInfo;
    }

    /**
     * 获取是否是TCA告警
     * @return boolean
     */
    public boolean isTcaAlarm() {
        return isTcaAlarm;
    }

    /**
     * 设置是否是TCA告警
     * @param isTcaAlarm
     */
    public void setTcaAlarm(boolean isTcaAlarm) {
        this.isTcaAlarm = isTcaAlarm;
    }
    
    /**
     * 设置是否是趋势监测指标
     * 
     * @param trendMonitor
     */
    public void setTrendMonitor(boolean trendMonitor)
    {
        this.isTrendMonitor = trendMonitor;
    }
    
    /**
     * 判断监测指标是否是趋势监测指标
     * 
     * @return boolean
     */
    public boolean isTrendMonitor()
    {
        return isTrendMonitor;
    }
}
