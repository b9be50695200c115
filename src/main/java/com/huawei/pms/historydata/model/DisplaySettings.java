/*
 * Holds the display preferences for history data charts as a mutable bean behind IDispalySettings,
 * with defaults set by the field initializers. Most members only store and return a value.
 * saveProfileSettings is the one method with behaviour: it hands this whole object to a new
 * HistoryDataServerController twice. The indicator list and map are returned and stored by
 * reference, so a caller that changes them changes this object's state directly.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.IDispalySettings;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplaySettings implements IDispalySettings {
	/**
	 * Interface-level settings start with explicit defaults, so a fresh object is usable before
	 * any profile is loaded.
	 */
	private int resultMode = 0;
	/**
	 * Default first indicator color is RGB (83, 169, 255), and the second is RGB (222, 87, 22);
	 * setters accept any Color, including null.
	 */
	private Color firstIndicatorColor = new Color(83, 169, 255);
	private Color secondIndicatorColor = new Color(222, 87, 22);
	private boolean isShowException = true;
	private boolean isShowFailureReason = true;
	private boolean isAutoRefresh = false;
	private int theme = 0;
	/**
	 * Starts at -1 while isAutoRefresh starts false; no setter here checks that the two agree.
	 */
	private int autoRefteshTimePeriod = -1;
	private boolean isNeedtoGroup = true;

	/**
	 * Starts as an empty list rather than null, but setIndicators can replace it with any
	 * reference, including null.
	 */
	private List<TemplateIndicatorInfo> indicators = new ArrayList<>();
	/**
	 * Keyed by an Integer; this class never reads or fills the map itself.
	 */
	private Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave = new HashMap<>();

	private boolean isMultiYAxis = true;
	private int saveStyle = 1;
	/**
	 * Default of 3 is read and written only through getUnitConversionConfig and
	 * setUnitConversionConfig.
	 */
	private int iUnitConversion = 3;
	/**
	 * Has no initializer, so it reads as 0 until set.
	 */
	private int rtpDisplayMode;
	private boolean isShowMinMax = false;
	private boolean isShowThreshold = false;
	private boolean isShowOrder = false;
	/**
	 * Both aggregate limits start at -1; the setters store any int without a range check.
	 */
	private int showMaxAggValue = -1;
	private int showMinAggValue = -1;
	private int areaIndi = 1;
	private boolean isShowOnlyMinMaxData = false;
	private boolean isDynamicYAxis = false;

	/**
	 * The rtp settings have no initializers, so granularity is 0, the grid flag is false and the
	 * background color is null on a new object.
	 */
	private int rtpGranularity;
	private boolean rtpShowGrid;
	private Color rtpBackGroundColor;

	/**
	 * Twenty per-indicator rtp colors, declared out of numeric order; each starts null and has its
	 * own getter and setter pair further down.
	 */
	private Color rtpThirdIndColor;
	private Color rtpTenthIndColor;
	private Color rtpSixthIndColor;
	private Color rtpSeventhIndColor;
	private Color rtpSecondIndColor;
	private Color rtpNinethIndColor;
	private Color rtpFourthIndColor;
	private Color rtpFifthIndColor;
	private Color rtpEighthIndColor;
	private Color rtpFirstIndColor;
	private Color rtpEleventhIndColor;
	private Color rtpTwelfthIndColor;
	private Color rtpThirteenthIndColor;
	private Color rtpFourteenthIndColor;
	private Color rtpFifteenthIndColor;
	private Color rtpSixteenthIndColor;
	private Color rtpSeventeenthIndColor;
	private Color rtpEighteenthIndColor;
	private Color rtpNineteenthIndColor;
	private Color rtpTwentiethIndColor;
	/**
	 * Defaults to false because it has no initializer.
	 */
	private boolean isMergeSameTemplate;

	public int getRtpGranularity() {
		return rtpGranularity;
	}

	public void setRtpGranularity(int rtpGranularity) {
		this.rtpGranularity = rtpGranularity;
	}

	public boolean isRtpShowGrid() {
		return rtpShowGrid;
	}

	public void setRtpShowGrid(boolean rtpShowGrid) {
		this.rtpShowGrid = rtpShowGrid;
	}

	/**
	 * Returns null unless setRtpBackGroundColor has been called.
	 */
	public Color getRtpBackGroundColor() {
		return rtpBackGroundColor;
	}

	public void setRtpBackGroundColor(Color rtpBackGroundColor) {
		this.rtpBackGroundColor = rtpBackGroundColor;
	}

	public Color getRtpEighthIndicatorColor() {
		return rtpEighthIndColor;
	}

	public void setRtpEighthIndicatorColor(Color eighthIndColor) {
		this.rtpEighthIndColor = eighthIndColor;
	}

	public Color getRtpFifthIndicatorColor() {
		return rtpFifthIndColor;
	}

	public void setRtpFifthIndicatorColor(Color fifthIndColor) {
		this.rtpFifthIndColor = fifthIndColor;
	}

	/**
	 * Like every rtp indicator color getter, returns null until the matching setter runs.
	 */
	public Color getRtpFirstIndicatorColor() {
		return rtpFirstIndColor;
	}

	public void setRtpFirstIndicatorColor(Color firstIndColor) {
		this.rtpFirstIndColor = firstIndColor;
	}

	public Color getRtpFourthIndicatorColor() {
		return rtpFourthIndColor;
	}

	public void setRtpFourthIndicatorColor(Color fourthIndColor) {
		this.rtpFourthIndColor = fourthIndColor;
	}

	public Color getRtpNinethIndicatorColor() {
		return rtpNinethIndColor;
	}

	public void setRtpNinethIndicatorColor(Color ninethIndColor) {
		this.rtpNinethIndColor = ninethIndColor;
	}

	public Color getRtpSecondIndicatorColor() {
		return rtpSecondIndColor;
	}

	public void setRtpSecondIndicatorColor(Color secondIndColor) {
		this.rtpSecondIndColor = secondIndColor;
	}

	public Color getRtpSeventhIndicatorColor() {
		return rtpSeventhIndColor;
	}

	public void setRtpSeventhIndicatorColor(Color seventhIndColor) {
		this.rtpSeventhIndColor = seventhIndColor;
	}

	public Color getRtpSixthIndicatorColor() {
		return rtpSixthIndColor;
	}

	public void setRtpSixthIndicatorColor(Color sixthIndColor) {
		this.rtpSixthIndColor = sixthIndColor;
	}

	public Color getRtpTenthIndicatorColor() {
		return rtpTenthIndColor;
	}

	public void setRtpTenthIndicatorColor(Color tenthIndColor) {
		this.rtpTenthIndColor = tenthIndColor;
	}

	public Color getRtpThirdIndicatorColor() {
		return rtpThirdIndColor;
	}

	public void setRtpThirdIndicatorColor(Color thirdIndColor) {
		this.rtpThirdIndColor = thirdIndColor;
	}

	@Override
	public int getResultMode() {
		return resultMode;
	}

	@Override
	public void setResultMode(int resultMode) {
		this.resultMode = resultMode;
	}

	@Override
	public Color getFirstIndicatorColor() {
		return firstIndicatorColor;
	}

	@Override
	public void setFirstIndicatorColor(Color firstIndicatorColor) {
		this.firstIndicatorColor = firstIndicatorColor;
	}

	@Override
	public Color getSecondIndicatorColor() {
		return secondIndicatorColor;
	}

	@Override
	public void setSecondIndicatorColor(Color secondIndicatorColor) {
		this.secondIndicatorColor = secondIndicatorColor;
	}

	@Override
	public boolean isShowException() {
		return isShowException;
	}

	@Override
	public void setShowException(boolean isShowException) {
		this.isShowException = isShowException;
	}

	@Override
	public boolean isShowFailureReason() {
		return isShowFailureReason;
	}

	@Override
	public void setShowFailureReason(boolean isShowFailureReason) {
		this.isShowFailureReason = isShowFailureReason;
	}

	@Override
	public boolean isAutoRefresh() {
		return isAutoRefresh;
	}

	@Override
	public void setAutoRefresh(boolean isAutoRefresh) {
		this.isAutoRefresh = isAutoRefresh;
	}

	@Override
	public int getTheme() {
		return theme;
	}

	@Override
	public void setTheme(int theme) {
		this.theme = theme;
	}

	@Override
	public int getAutoRefteshTimePeriod() {
		// Returns whatever was stored, -1 on a fresh object.
		return autoRefteshTimePeriod;
	}

	@Override
	public void setAutoRefteshTimePeriod(int autoRefteshTimePeriod) {
		this.autoRefteshTimePeriod = autoRefteshTimePeriod;
	}

	@Override
	public boolean isNeedtoGroup() {
		return isNeedtoGroup;
	}

	@Override
	public void setNeedtoGroup(boolean isNeedtoGroup) {
		this.isNeedtoGroup = isNeedtoGroup;
	}

	/**
	 * Returns the live list, not a copy, so additions by the caller appear in later calls.
	 */
	public List<TemplateIndicatorInfo> getIndicators() {
		return indicators;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through this object.
	 */
	public void setIndicators(List<TemplateIndicatorInfo> indicators) {
		this.indicators = indicators;
	}

	/**
	 * Returns the live map, so callers can add entries without calling the setter.
	 */
	public Map<Integer, List<TemplateIndicatorInfo>> getIndicatorstoSave() {
		return indicatorstoSave;
	}

	public void setIndicatorstoSave(Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave) {
		this.indicatorstoSave = indicatorstoSave;
	}

	@Override
	public boolean isMultiYAxis() {
		return isMultiYAxis;
	}

	@Override
	public void setMultiYAxis(boolean isMultiYAxis) {
		this.isMultiYAxis = isMultiYAxis;
	}

	/**
	 * Not part of the interface overrides; reads 0 until set.
	 */
	public int getRtpDisplayMode() {
		return rtpDisplayMode;
	}

	public void setRtpDisplayMode(int rtpDisplayMode) {
		this.rtpDisplayMode = rtpDisplayMode;
	}

	@Override
	public boolean isShowMinMax() {
		return isShowMinMax;
	}

	@Override
	public void setShowMinMax(boolean isShowMinMax) {
		this.isShowMinMax = isShowMinMax;
	}

	@Override
	public boolean isShowThreshold() {
		return isShowThreshold;
	}

	@Override
	public void setShowThreshold(boolean isShowThreshold) {
		this.isShowThreshold = isShowThreshold;
	}

	@Override
	public boolean isShowOrder() {
		return isShowOrder;
	}

	@Override
	public void setShowOrder(boolean isShowOrder) {
		this.isShowOrder = isShowOrder;
	}

	@Override
	public int getSaveStyle() {
		return saveStyle;
	}

	@Override
	public void setSaveStyle(int saveStyle) {
		this.saveStyle = saveStyle;
	}

	@Override
	public int getShowMaxAggValue() {
		return showMaxAggValue;
	}

	@Override
	public void setShowMaxAggValue(int showMaxAggValue) {
		this.showMaxAggValue = showMaxAggValue;
	}

	@Override
	public int getShowMinAggValue() {
		return showMinAggValue;
	}

	@Override
	public void setShowMinAggValue(int showMinAggValue) {
		this.showMinAggValue = showMinAggValue;
	}

	@Override
	public int getAreaIndi() {
		return areaIndi;
	}

	@Override
	public void setAreaIndi(int areaIndi) {
		this.areaIndi = areaIndi;
	}

	/**
	 * @description this method call a central method which saves the setting.
	 * @throws PerfException
	 */
	public void saveProfileSettings() throws PerfException {
		// A new controller is created on each call, so no controller state carries over between
		// saves.
		HistoryDataServerController serverController = new HistoryDataServerController();

		// Saves with 0 first and then with 1. If the first call throws PerfException, the second
		// never runs and the exception reaches the caller.
		serverController.setProfileSettings(this, 0);
		serverController.setProfileSettings(this, 1);

	}

	@Override
	public boolean isDynamicYAxis() {
		return isDynamicYAxis;
	}

	@Override
	public void setDynamicYAxis(boolean isDynamicYAxis) {
		this.isDynamicYAxis = isDynamicYAxis;
	}
	
	@Override
	public int getUnitConversionConfig(){
		return iUnitConversion;
	}
	
	@Override
	public void setUnitConversionConfig(int _iUnitConversion){
		// Plain assignment works without this because the parameter name differs from the field
		// name.
		iUnitConversion = _iUnitConversion;
	}

	public Color getRtpEleventhIndicatorColor() {
		return rtpEleventhIndColor;
	}

	/**
	 * Setter name uses the short "Ind" form but pairs with getRtpEleventhIndicatorColor.
	 */
	public void setRtpEleventhIndColor(Color rtpEleventhIndColor) {
		this.rtpEleventhIndColor = rtpEleventhIndColor;
	}
	 
	public Color getRtpTwelfthIndicatorColor() {
		return rtpTwelfthIndColor;
	}

	/**
	 * The parameter name says "Other", but the value goes into the twelfth indicator color.
	 */
	public void setRtpTwelfthIndicatorColor(Color rtpOtherIndColor) {
		this.rtpTwelfthIndColor = rtpOtherIndColor;
	}
	
	public Color getRtpThirteenthIndicatorColor() {
		return rtpThirteenthIndColor;
	}

	public void setRtpThirteenthIndicatorColor(Color rtpThirteenthIndColor) {
		this.rtpThirteenthIndColor = rtpThirteenthIndColor;
	}
	
	public Color getRtpFourteenthIndicatorColor() {
		return rtpFourteenthIndColor;
	}

	public void setRtpFourteenthIndicatorColor(Color rtpFourteenthIndColor) {
		this.rtpFourteenthIndColor = rtpFourteenthIndColor;
	}
	
	public Color getRtpFifteenthIndicatorColor() {
		return rtpFifteenthIndColor;
	}

	public void setRtpFifteenthIndicatorColor(Color rtpFifteenthIndColor) {
		this.rtpFifteenthIndColor = rtpFifteenthIndColor;
	}
    public Color getRtpSixteenthIndicatorColor() {
		return rtpSixteenthIndColor;
	}

	public void setRtpSixteenthIndicatorColor(Color rtpSixteenthIndColor) {
		this.rtpSixteenthIndColor = rtpSixteenthIndColor;
	}
	
	public Color getRtpSeventeenthIndicatorColor() {
		return rtpSeventeenthIndColor;
	}

	public void setRtpSeventeenthIndicatorColor(Color rtpSeventeenthIndColor) {
		this.rtpSeventeenthIndColor = rtpSeventeenthIndColor;
	}
	
	public Color getRtpEighteenthIndicatorColor() {
		return rtpEighteenthIndColor;
	}

	public void setRtpEighteenthIndicatorColor(Color rtpEighteenthIndColor) {
		this.rtpEighteenthIndColor = rtpEighteenthIndColor;
	}
	
	public Color getRtpNineteenthIndicatorColor() {
		return rtpNineteenthIndColor;
	}

	public void setRtpNineteenthIndicatorColor(Color rtpNineteenthIndColor) {
		this.rtpNineteenthIndColor = rtpNineteenthIndColor;
	}
	
	public Color getRtpTwentiethIndicatorColor() {
		return rtpTwentiethIndColor;
	}

	public void setRtpTwentiethIndicatorColor(Color rtpTwentiethIndColor) {
		this.rtpTwentiethIndColor = rtpTwentiethIndColor;
	}

	/**
	 * @return the isShowOnlyMinMaxData
	 */
	@Override
	public boolean isShowOnlyMinMaxData() {
		return isShowOnlyMinMaxData;
	}

	/**
	 * @param isShowminMaxData
	 *            the isShowOnlyMinMaxData to set
	 */
	@Override
	public void setShowOnlyMinMaxData(boolean isShowminMaxData) {
		// Stores the parameter into isShowOnlyMinMaxData, which is separate from the isShowMinMax
		// flag.
		this.isShowOnlyMinMaxData = isShowminMaxData;
	}

	@Override
	public boolean isMergeSameTemplate() {
		return isMergeSameTemplate;
	}

	@Override
	public void setMergeSameTemplate(boolean isMergeSameTemplate) {
		// Backs isMergeSameTemplate, which is false until this setter runs.
		this.isMergeSameTemplate = isMergeSameTemplate;
		
	}

}
