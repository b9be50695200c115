/*
 * Declares the display settings that a profile view reads and writes: indicator colors, flags for
 * exceptions, failure reasons, auto-refresh, grouping, min/max and thresholds, the indicator
 * lists, and a block of real-time settings named Rtp..., including twenty indicator colors. Each
 * value is a get/set pair, with boolean getters named is.... IProfileDisplaySetting panels receive
 * an implementation in populateExistingValues to show current values and in updateSettings to
 * write edited ones. saveProfileSettings is the only member with a throws clause.
 */
package com.huawei.pmsutility.profile;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.awt.Color;
import java.util.List;
import java.util.Map;

/**
 * Template model settings should be implemented by the view - update edit/add
 * template setting, by this interface these view, can update the settings.
 * 
 */
public interface IDispalySettings 
{
	/**
	 * @return Returns the showLatestRecords.
	 */
	public abstract int getResultMode();
	
	/**
	 * @param showLatestRecords The showLatestRecords to set.
	 */
	public abstract void setResultMode(int showLatestRecords);
	
	/**
	 * These are the non-real-time counterparts of the Rtp indicator colors declared further down,
	 * and the two groups have separate accessors.
	 */
	public abstract Color getFirstIndicatorColor();
	public abstract void setFirstIndicatorColor(Color firstIndicatorColor);
	public abstract Color getSecondIndicatorColor();
	public abstract void setSecondIndicatorColor(Color secondIndicatorColor);
	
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
	/**
	 * @return Returns isAutoRefresh.
	 */
	public abstract boolean isAutoRefresh();
	public abstract void setAutoRefresh(boolean isAutoRefresh);
	
	/**
	 * @return Returns the theme.
	 */
	public abstract int getTheme();
	
	/**
	 * @param theme
	 *            The theme to set.
	 */
	public abstract void setTheme(int theme);

	public abstract int getAutoRefteshTimePeriod();

	public abstract void setAutoRefteshTimePeriod(int autoRefteshTimePeriod);

	public abstract boolean isNeedtoGroup();

	public abstract void setNeedtoGroup(boolean needtoGroup);

	/**
	 * @return Returns the indicators.
	 */
	public abstract List<TemplateIndicatorInfo> getIndicators();
	
	/**
	 * @param indicators The indicators to set.
	 */
	public abstract void setIndicators(List<TemplateIndicatorInfo> indicators);
	
	/**
	 * Unlike the flat list from getIndicators, this map groups TemplateIndicatorInfo lists under
	 * Integer keys, and the interface does not define what the keys mean.
	 */
	public abstract Map<Integer, List<TemplateIndicatorInfo>> getIndicatorstoSave();
	
	public abstract void setIndicatorstoSave(Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave);
	
	/**
	 * @return Returns the isMultiYAxis.
	 */
	public abstract boolean isMultiYAxis();
	
	/**
	 * @param isMultiYAxis The isMultiYAxis to set.
	 */
	public abstract void setMultiYAxis(boolean isMultiYAxis);
	
	/**
	 * @return mode
	 */
	public abstract int getRtpDisplayMode();
	/**
	 * The Rtp display mode is a plain int and no constants are declared here, so the implementing
	 * class and the views that read it decide which values are valid.
	 */
	public abstract void setRtpDisplayMode(int mode);
	
	/**
	 * This flag is separate from isShowOnlyMinMaxData near the end, and the interface defines no
	 * link between the two.
	 */
	public abstract boolean isShowMinMax();
	public abstract void setShowMinMax(boolean showMinMax);
	public abstract boolean isShowThreshold();
	public abstract void setShowThreshold(boolean showThreshold);
	public abstract boolean isShowOrder();
	public abstract void setShowOrder(boolean showThreshold);
	/**
	 * Both aggregate values are plain ints with no range given here. The same pair is repeated in
	 * ISaveHistoryDispalySettings, along with save style and unit conversion.
	 */
	public abstract int getShowMaxAggValue();
	public abstract void setShowMaxAggValue(int showMaxAggValue);
	public abstract int getShowMinAggValue();
	public abstract void setShowMinAggValue(int showMinAggValue);
	public abstract int getSaveStyle();
	public abstract void setSaveStyle(int saveStyle);
	public abstract int getUnitConversionConfig();
	public abstract void setUnitConversionConfig(int unitConversionValue);  
	
	/**
	 * Get the area indicator to display.
	 */
	public int getAreaIndi();
	
	/**
	 * set the value to be display in the area
	 * 
	 * @param areaIndi
	 */
	public void setAreaIndi(final int areaIndi);
	
	/**
	 * A failed save surfaces as PerfException, so callers must catch or rethrow it.
	 */
	public abstract void saveProfileSettings() throws PerfException;

	public abstract int getRtpGranularity();
	public abstract void setRtpGranularity(int adjustValue);
	
	public abstract boolean isRtpShowGrid();
	public abstract void setRtpShowGrid(boolean value);
	
	public abstract Color getRtpBackGroundColor();
	public abstract void setRtpBackGroundColor(Color color);

	/**
	 * Twenty Rtp indicator colors follow, first through twentieth, each as its own get/set pair
	 * rather than an indexed accessor. Code that walks them by position must call each method by
	 * name.
	 */
	public abstract Color getRtpFirstIndicatorColor();
	public abstract void setRtpFirstIndicatorColor(Color color);

	public abstract Color getRtpSecondIndicatorColor();
	public abstract void setRtpSecondIndicatorColor(Color color);
	
	public abstract Color getRtpThirdIndicatorColor();
	public abstract void setRtpThirdIndicatorColor(Color color);
	
	public abstract Color getRtpFourthIndicatorColor();
	public abstract void setRtpFourthIndicatorColor(Color color);

	public abstract Color getRtpFifthIndicatorColor();
	public abstract void setRtpFifthIndicatorColor(Color color);

	public abstract Color getRtpSixthIndicatorColor();
	public abstract void setRtpSixthIndicatorColor(Color color);
	
	public abstract Color getRtpSeventhIndicatorColor();
	public abstract void setRtpSeventhIndicatorColor(Color color);

	public abstract Color getRtpEighthIndicatorColor();
	public abstract void setRtpEighthIndicatorColor(Color color);
	
	public abstract Color getRtpNinethIndicatorColor();
	public abstract void setRtpNinethIndicatorColor(Color color);
	
	public abstract Color getRtpTenthIndicatorColor();
	public abstract void setRtpTenthIndicatorColor(Color color);
	
	public abstract Color getRtpEleventhIndicatorColor();
	/**
	 * This setter is named setRtpEleventhIndColor rather than following the ...IndicatorColor
	 * pattern of its neighbours, so implementations and callers must use this exact name.
	 */
	public abstract void setRtpEleventhIndColor(Color color);

	public abstract Color getRtpTwelfthIndicatorColor();
	public abstract void setRtpTwelfthIndicatorColor(Color color);

	public abstract Color getRtpThirteenthIndicatorColor();
	public abstract void setRtpThirteenthIndicatorColor(Color color);
	
	public abstract Color getRtpFourteenthIndicatorColor();
	public abstract void setRtpFourteenthIndicatorColor(Color color);

	public abstract Color getRtpFifteenthIndicatorColor();
	public abstract void setRtpFifteenthIndicatorColor(Color color);
	
	public abstract Color getRtpSixteenthIndicatorColor();
	public abstract void setRtpSixteenthIndicatorColor(Color color);
	
	public abstract Color getRtpSeventeenthIndicatorColor();
	public abstract void setRtpSeventeenthIndicatorColor(Color color);

	public abstract Color getRtpEighteenthIndicatorColor();
	public abstract void setRtpEighteenthIndicatorColor(Color color);
	
	public abstract Color getRtpNineteenthIndicatorColor();
	public abstract void setRtpNineteenthIndicatorColor(Color color);
	
	public abstract Color getRtpTwentiethIndicatorColor();
	public abstract void setRtpTwentiethIndicatorColor(Color color);
	
	/**
	 * The dynamic Y axis is its own flag, apart from isMultiYAxis above.
	 */
	public abstract boolean isDynamicYAxis();
	public abstract void setDynamicYAxis(boolean dynamicYAxis);
	public abstract boolean isShowOnlyMinMaxData();
	public abstract void setShowOnlyMinMaxData(boolean showOnlyMinMaxData);
	
	/**
	 * This pair is also declared in ISaveHistoryDispalySettings with the same signatures, so one
	 * method pair covers both interfaces.
	 */
	public abstract boolean isMergeSameTemplate();
	public abstract void setMergeSameTemplate(boolean isMerge);
	
}
