package com.huawei.pms.historydata.model;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.swimap.iview.util.DebugTracer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A process-wide singleton holding the history display and save settings. It registers itself with
 * the PMS destructor, which can discard it and its contents.
 */
public class SaveHistoryProfileSettings implements IPMSObjectDeallocator {

    private static SaveHistoryProfileSettings instance;
    private boolean isShowMaxMinAvg = false;
    private List<TemplateIndicatorInfo> indicators;
    private Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave;
    private HistoryDataConstants.SAVESTYLE saveStyle;
    private int iUnitConversion;
    private HistoryDataConstants.AGGREGATION showMaxAggregation;
    private HistoryDataConstants.AGGREGATION showMinAggregation;
    private HistoryDataConstants.THEME theme;
    private HistoryDataConstants.RESULTMODE resultMode;
    private boolean isMergeSameLine;
    {
        // These defaults apply to every new instance, including one built after setToNULL.
        indicators = new ArrayList<TemplateIndicatorInfo>();
        indicatorstoSave = new HashMap<Integer, List<TemplateIndicatorInfo>>();
        saveStyle = HistoryDataConstants.SAVESTYLE.MULTI_FILE;
        iUnitConversion = 3;
        showMaxAggregation = HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE;
        showMinAggregation = HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE;
        theme = HistoryDataConstants.THEME.MULTI_GRAPH;
        resultMode = HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE;
    }

    /**
     * constructor makes its not allow to create more than one instance of itself...
     */
    private SaveHistoryProfileSettings() {
    }

    /**
     *
     * @return SaveProfileSettings object.
     */
    public static synchronized SaveHistoryProfileSettings getInstance() {
        if (instance == null) {
            instance = new SaveHistoryProfileSettings();

            //register for destructor.
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

    //This method will make the instance of this singleton class to null. This will be called by the destructor.
    private static synchronized void setNull() {
        instance = null;
    }

    /**
     *
     * @param resTypeId : the particular resType Id.
     * @param indicatorLst : Indicators for this Id.
     */
    public void setIndicatorstoSave(int resTypeId, List<TemplateIndicatorInfo> indicatorLst) {
        indicatorstoSave.put(resTypeId, indicatorLst);
    }

    /**
     * set the object to null.
     */
    @Override
    public void setToNULL() {
        // The collections are cleared before the static reference is dropped. Any caller still
        // holding the old instance or its lists sees them empty.
        indicators.clear();
        indicatorstoSave.clear();
        setNull();

    }

    /**
     *
     * @return isShowMaxMinAvg.
     */
    public boolean isShowMaxMinAvg() {
        return isShowMaxMinAvg;
    }

    /**
     *
     * @param isShowMaxMinAvg : The Input that need to be shown in the MaxMinAvg.
     */
    public void setShowMaxMinAvg(boolean isShowMaxMinAvg) {
        this.isShowMaxMinAvg = isShowMaxMinAvg;
    }

    /**
     * @return the UnitConversion
     */
    public int getUnitConversion() {
        return iUnitConversion;
    }

    /**
     * @param iUnitConversion
     * the UnitConversion to set
     */
    public void setUnitConversion(int iUnitConversion) {
        this.iUnitConversion = iUnitConversion;
    }

    /**
     *
     * @return DQSave style
     */
    public int getDQSaveStyle() {
        // SINGLE_FILE maps to 0 and every other style, including the default MULTI_FILE, maps to
        // 1.
        return saveStyle == HistoryDataConstants.SAVESTYLE.SINGLE_FILE ?
                0 : 1;
    }

    /**
     *
     * @return DQ showMaxAggr Value.
     */
    public int getDQshowMaxAggregation() {
        // Only the two MAX_MIN_DATA constants map to 0 and 1. Any other value maps to -1,
        // including the default MAX_MIN_AGGR_DISABLE.
        return showMaxAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE ?
                0 : (showMaxAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE ?
                1 : -1);
    }

    /**
     *
     * @return DQ showminAggr Value.
     */
    public int getDQshowMinAggregation() {
        return showMinAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE ?
                0 : (showMinAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE ?
                1 : -1);
    }

    /**
     * returns the display settings.
     */
    public ISaveHistoryDispalySettings getDisplaySettings() {
        // This is null when the settings class could not be created, and then nothing is copied.
        // Callers must check for null.
        ISaveHistoryDispalySettings displaySeetings = getDispalySettingsObject();

        if (null != displaySeetings) {
            // The live list and map are handed over, not copies.
            displaySeetings.setIndicators(indicators);
            displaySeetings.setIndicatorstoSave(indicatorstoSave);
            displaySeetings.setUnitConversionConfig(iUnitConversion);
            displaySeetings.setShowMaxAggValue(getDQshowMaxAggregation());
            displaySeetings.setShowMinAggValue(getDQshowMinAggregation());
        }

        return displaySeetings;
    }

    /**
     * returns the object of SaveHistoryDispalySettings
     */
    private ISaveHistoryDispalySettings getDispalySettingsObject() {
        try {
            // The class is loaded by name at run time.
            final Class<?> oClassObj =
                    Class.forName("com.huawei.pms.monitorconfiguration.view.SaveHistoryDispalySettings");

            Constructor<?>[] constructor = oClassObj.getConstructors();
            // newInstance is called with no arguments, so the first public constructor must take
            // none. Any failure is traced, reported in an error dialog with code -1, and null is
            // returned.
            return (ISaveHistoryDispalySettings) constructor[0].newInstance();

        } catch (Exception exp) {
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(exp.toString(), -1);
            return null;
        }
    }

    /**
     * @return the resultMode
     */
    public HistoryDataConstants.RESULTMODE getResultMode() {
        // Bar chart mode is not kept together with the MULTI_GRAPH theme. The stored mode itself
        // is reset to table mode, so the change persists after this getter returns.
        if (theme == HistoryDataConstants.THEME.MULTI_GRAPH &&
                resultMode == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE) {

            resultMode = HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE;
        }

        return resultMode;
    }

    /**
     * @param resultMode the resultMode to set
     */
    public void setResultMode(HistoryDataConstants.RESULTMODE resultMode) {
        this.resultMode = resultMode;
    }

    /**
     * @return the isMergeSameLine
     */
    public boolean isMergeSameLine() {
        return isMergeSameLine;
    }

    /**
     * @param isMergeSameLine the isMergeSameLine to set
     */
    public void setMergeSameLine(boolean isMergeSameLine) {
        this.isMergeSameLine = isMergeSameLine;
    }

    /**
     * @return Selected Indicators.
     */
    public List<TemplateIndicatorInfo> getIndicators() {
        // This returns the stored list itself, so changes made by the caller change these
        // settings.
        return indicators;
    }

    /**
     *
     * @param indicators : Indicators
     */
    public void setIndicators(List<TemplateIndicatorInfo> indicators) {
        // This replaces the list reference. setToNULL later clears whichever list is held here.
        this.indicators = indicators;
    }

    /**
     *
     * @return the Map containing selected Indicators.
     *
     */
    public Map<Integer, List<TemplateIndicatorInfo>> getIndicatorstoSave() {
        // This returns the stored map itself. Entries put by setIndicatorstoSave replace any
        // earlier list for the same resource type id.
        return indicatorstoSave;
    }

    /**
     *
     * @return DQ save Style...
     */
    public HistoryDataConstants.SAVESTYLE getSaveStyle() {
        return saveStyle;
    }

    /**
     *
     * @param saveStyle : save style
     */
    public void setSaveStyle(HistoryDataConstants.SAVESTYLE saveStyle) {
        this.saveStyle = saveStyle;
    }

    /**
     * @return the showMaxAggregation
     */
    public HistoryDataConstants.AGGREGATION getShowMaxAggregation() {
        return showMaxAggregation;
    }

    /**
     * @param showMaxAggregation the showMaxAggregation to set
     */
    public void setShowMaxAggregation(HistoryDataConstants.AGGREGATION showMaxAggregation) {
        this.showMaxAggregation = showMaxAggregation;
    }

    /**
     * @return the showMinAggregation
     */
    public HistoryDataConstants.AGGREGATION getShowMinAggregation() {
        return showMinAggregation;
    }

    /**
     * @param showMinAggregation the showMinAggregation to set
     */
    public void setShowMinAggregation(HistoryDataConstants.AGGREGATION showMinAggregation) {
        this.showMinAggregation = showMinAggregation;
    }

    /**
     * @return the theme
     */
    public HistoryDataConstants.THEME getTheme() {
        return theme;
    }

    /**
     * @param theme the theme to set
     */
    public void setTheme(HistoryDataConstants.THEME theme) {
        this.theme = theme;
    }


}
