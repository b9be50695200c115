/*
 * Declares the history-display settings that ISaveHistoryDisplaySettingPanel writes through
 * updateSettings and shows through populateExistingValues. It repeats several IDispalySettings
 * members under the same names and adds a show max/min/avg flag. The result mode is typed
 * HistoryDataConstants.RESULTMODE instead of int, and there is no save method.
 */
package com.huawei.pmsutility.profile;

import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.util.List;
import java.util.Map;

public interface ISaveHistoryDispalySettings {
	/**
	 * @return Returns the showException.
	 */
	public abstract boolean isShowException();
	/**
	 * @param showException The showException to set.
	 */
	public abstract void setShowException(boolean showException);

	/**
	 * @return Returns showFailureReason.
	 */
	public abstract boolean isShowFailureReason();
	public abstract void setShowFailureReason(boolean showFailureReason);

	public abstract boolean isShowMaxMinAvg();
	public abstract void setShowMaxMinAvg(boolean showFailureReason);
	/**
	 * @return Returns the indicators.
	 */
	public abstract List<TemplateIndicatorInfo> getIndicators();
	
	/**
	 * @param indicators The indicators to set.
	 */
	public abstract void setIndicators(List<TemplateIndicatorInfo> indicators);
	public abstract Map<Integer, List<TemplateIndicatorInfo>> getIndicatorstoSave();
	
	public abstract void setIndicatorstoSave(Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave);
	
	public abstract int getShowMaxAggValue();
	public abstract void setShowMaxAggValue(int showMaxAggValue);
	public abstract int getShowMinAggValue();
	public abstract void setShowMinAggValue(int showMinAggValue);
	public abstract int getSaveStyle();
	public abstract void setSaveStyle(int saveStyle);
	public abstract int getUnitConversionConfig();
	public abstract void setUnitConversionConfig(int unitConversionValue);

	/**
	 * This getter returns RESULTMODE while IDispalySettings.getResultMode returns int. Because the
	 * two share a name and take no parameters, one class cannot implement both interfaces.
	 */
	public abstract HistoryDataConstants.RESULTMODE getResultMode();
	public abstract void setResultMode(HistoryDataConstants.RESULTMODE resultMode);	
	
	public abstract boolean isMergeSameTemplate();
	public abstract void setMergeSameTemplate(boolean isMerge);
	
}
