/*
 * Base class for indicator charts drawn with XChart. It builds the title and legend text for an
 * indicator, formats its values, and turns its performance samples into a date-keyed XYSeries.
 * doFetchSeries does the core work: it gathers samples into a sorted TreeMap, marks gaps longer
 * than the granularity, pads null points toward the query range ends, then converts the map to
 * arrays. fetchThresholdData runs doFetchSeries on synthetic flat indicators from
 * createThresholdIndicator. Every doFetchSeries call names its series from the shared seriesCount
 * and then increments it, so call order decides the series names; subclasses supply createChart,
 * buildSeries and convertToKMG.
 */
package com.huawei.pms.historydata.view.graph.charts;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.model.ExternalResInfo;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerfMinMaxData;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.DynamicThresholdParam;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.Utils;
import org.knowm.xchart.internal.series.Series;

public abstract class IndicatorChartPanel {
    private static final Logger LOGGER = OssLogFactory.getLog(IndicatorChartPanel.class);

    /**
     * fetchThresholdData compares the threshold count with this value; any other positive count
     * draws only the first threshold entry.
     */
    private static final int UPPER_AND_LOWER_THRESHOLDS_BOTH_EXIST = 2;
    /**
     * INT_60 * INT_1000 turns a granularity value into milliseconds, so 5 becomes 300000; INT_1000
     * alone is also the 1000 ms end offset in insertDummyDataAtEnd.
     */
    private static final int INT_60 = 60;
    private static final int INT_1000 = 1000;
    /**
     * Number of decimal places used by getValue when it rounds a plain value.
     */
    private static final int SCALE = 2;
    protected Font font;

    /**
     * Maps an indicator unit string to the code passed to PerfIndicatorUnitHandler.getDisplay in
     * getValue.
     */
    protected HashMap<String, Integer> oUnitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

    /**
     * Used as the name of the next series built by doFetchSeries, then incremented, so series get
     * the names "0", "1", "2" and so on until setSeriesCount resets it.
     */
    private int seriesCount = 0;

    protected abstract void createChart();

    protected abstract void buildSeries();

    protected abstract void convertToKMG();

    /**
     * <p>
     * This method is used to build the graph title
     * </p>
     * 
     * @param indiData
     *            IndicatorDataValue
     * @return String
     */
    protected String getGraphTitle(IndicatorDataValue indiData) {

        // The title is the resource name on its own line(s), followed by the bracketed interface
        // description when there is one; with neither, the result is an empty string.
        StringBuilder titleString = new StringBuilder();

        if (null != indiData.getResourceName()) {

            // Names of 70 characters or more go through formatName; a 150-character name becomes
            // lines of 70, 70 and 10. A name of exactly 70 characters is not split, because
            // formatName only splits while the rest is longer than 70.
            if (indiData.getResourceName().length() >= 70) {
                titleString.append(formatName(indiData.getResourceName(), 70)).append("\n");
            } else {

                titleString.append(indiData.getResourceName()).append("\n");
            }

        }

        ExternalResInfo extResInfo = indiData.getExternalResInfo();

        // The description is left out when it is empty or is the placeholder "--";
        // getInterfaceDescription is expected to return a non-null string here.
        if (null != extResInfo && !extResInfo.getInterfaceDescription().isEmpty()
                && !"--".equals(extResInfo.getInterfaceDescription())) {

            titleString.append("[");

            titleString.append(indiData.getExternalResInfo().getInterfaceDescription());

            titleString.append("]");

        }

        return titleString.toString();

    }

    public IndicatorChartPanel() {
        // The bold font is picked from the locale's country: 13 pt "microsoft yahei" when it
        // contains "CN", otherwise 14 pt "HuaweiSans".
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            font = new Font("microsoft yahei", Font.BOLD, 13);
        } else {
            int fontSize = 14;
            font = new Font("HuaweiSans", Font.BOLD, fontSize);
        }
        LOGGER.info("IndicatorChartPanel {}", font);
    }

    private void addSeriesCount() {
        seriesCount++;
    }

    /**
     * Builds one legend line from the indicator's min/max summary, which must not be null. Latest,
     * max, min and average are each formatted by getValue with the same unit and KMG settings, and
     * each label comes from the resource bundle.
     */
    protected String getTimeSeriesText(IndicatorDataValue indiData) {

        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

        PerfMinMaxData minMax = indiData.getMinMax();

        String indicatorUnit = indiData.getIndicatorInfo().getIndiUnit();

        int indicatorDataType = indiData.getIndicatorInfo().getDataType();

        boolean isKMGSupported = HistoryDataCommonUtil.isIndicatorSupportKMG(indiData.getIndicatorInfo());

        PerformanceValue performanceValue = minMax.getLatestValue();

        // Latest
        String latest = getLatestLabelBasedonRateorCount(indiData) +

                getValue(performanceValue, isKMGSupported, indicatorUnit, indicatorDataType) + "   ";

        // Max
        String max = resMgr.getResString("NEWDQ.MAX") + getValue(minMax.getMaxValue(), isKMGSupported, indicatorUnit,
                indicatorDataType) + "   ";

        // Min
        String min = resMgr.getResString("NEWDQ.MIN") + getValue(minMax.getMinValue(), isKMGSupported, indicatorUnit,
                indicatorDataType) + "   ";

        // Avg
        String avg = getAvgLabelBasedOnRateOrCount(indiData)
                + getValue(minMax.getAvgValue(), isKMGSupported, indicatorUnit, indicatorDataType);

        // The widths are minimums: each field is left-justified and padded with spaces but never
        // cut short. The first field is the indicator info object's string form.
        String formatter = "%-15s%-10s%-10s%-10s%-10s";
        return String.format(formatter, indiData.getIndicatorInfo(), latest, max, min, avg);

    }

    /**
     * Starts with the high or low trigger label and appends the trigger value. A value without a
     * decimal point gets ".00", so "80" shows as 80.00, while "80.5" stays as it is.
     */
    protected String getThresholdSeriesText(ThresholdInfo thresholdInfo) {

        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

        String thresholdValue = thresholdInfo.getTriggerValue();

        String thresholdSeriesText = "";

        if (thresholdInfo.isHigh()) {
            thresholdSeriesText = resMgr.getResString("NEWDQ.HIGHTHRESHOLDTRIGGER");

        } else {

            thresholdSeriesText = resMgr.getResString("NEWDQ.LOWTHRESHOLDTRIGGER");

        }

        thresholdSeriesText = thresholdSeriesText + thresholdValue;

        if (!thresholdValue.contains(".")) {
            thresholdSeriesText = thresholdSeriesText + ".00";
        }

        return thresholdSeriesText;
    }

    protected String getLatestLabelBasedonRateorCount(IndicatorDataValue indiData) {
        // With min/max data present, rateOrCount 1 selects the "latest sum" label and every other
        // value the "latest average" label; without it the plain "latest" label is used.
        if (indiData.isMinMaxDataPresent()) {
            switch (indiData.getIndicatorInfo().getRateOrCount()) {
            case 1:
                return PerfResourceMgr.getInstance().getResString("NEWDQ.LATESTSUM");
            default:
                return PerfResourceMgr.getInstance().getResString("NEWDQ.LATESTAVG");
            }

        }

        return PerfResourceMgr.getInstance().getResString("NEWDQ.LATEST");
    }

    protected String getAvgLabelBasedOnRateOrCount(IndicatorDataValue indiData) {

        // Works like getLatestLabelBasedonRateorCount, but without min/max data it still falls
        // back to the average label.
        if (indiData.isMinMaxDataPresent()) {
            switch (indiData.getIndicatorInfo().getRateOrCount()) {
            case 1:
                return PerfResourceMgr.getInstance().getResString("NEWDQ.SUM");
            default:
                return PerfResourceMgr.getInstance().getResString("NEWDQ.AVG");
            }

        }

        return PerfResourceMgr.getInstance().getResString("NEWDQ.AVG");

    }

    /**
     * Returns "--" for a null value, an NA or empty string value, or a value with no double.
     * Otherwise there are three cases: KMG unit display through PerfIndicatorUnitHandler, when the
     * indicator supports KMG and the profile's unit conversion enables it; scientific notation for
     * data type 12; or rounding to SCALE places.
     */
    protected String getValue(PerformanceValue value, boolean isKMGSupported, String indicatorUnit,
            int indicatorDataType) {
        BigDecimal bdValue = null;
        StringBuilder resultString = new StringBuilder();

        boolean isUnitDisplaySelected = PMSUtil
                .isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());

        if (null != value && !HistoryDataCommonUtil.isNAValue(value.getStrPerfValue())
                && !value.getStrPerfValue().isEmpty()) {
            if (null == value.getDoubleValue()) {
                return resultString.append("--").toString();
            }

            if (isKMGSupported && isUnitDisplaySelected) {
                String kmgFormatValue = PerfIndicatorUnitHandler.getInstance()
                        .getDisplay(value.toString(), oUnitsMap.get(indicatorUnit));
                resultString.append(kmgFormatValue);

            } else {

                if (12 == indicatorDataType) {
                    resultString.append(DataQueryUtil2.transToScientific(value.getDoubleValue()));
                } else {

                    // new BigDecimal(double) keeps the exact binary value before rounding half-up.
                    // So 3.14159 gives "3.14", but 2.675 gives "2.67", because its binary form is
                    // slightly below 2.675.
                    bdValue = new BigDecimal(value.getDoubleValue()).setScale(SCALE, BigDecimal.ROUND_HALF_UP);

                    resultString.append(bdValue.toPlainString());
                }

            }

        } else {
            resultString.append("--");
        }

        return resultString.toString();
    }

    /**
     * Parses the real value as the y value for a point. A null sample, an NA value, or text that
     * is not a number all give null.
     */
    protected Double getDataValueforGraph(PerformanceValue perfValue) {

        Double val = null;

        if (perfValue == null) {
            return val;
        }

        if (!HistoryDataCommonUtil.isNAValue(perfValue.getRealValue())) {
            try {

                val = Double.parseDouble(perfValue.getRealValue());
            } catch (NumberFormatException nfe) {
                val = null;
            }
        }

        return val;
    }

    /**
     * Scans the max or min list for the first entry whose collection time equals the sample's and
     * returns it, or null when the list is null or nothing matches. Calendar.equals also compares
     * calendar settings such as time zone, not only the instant.
     */
    protected PerformanceValue getMinMaxValueBasedonColletionTime(IndicatorDataValue eachindi,
            PerformanceValue perfValue, boolean isMax) {
        List<PerformanceValue> maxMinList = null;
        if (isMax) {
            maxMinList = eachindi.getMaxPerfValues();
        } else {
            maxMinList = eachindi.getMinPerfValues();
        }

        if (null == maxMinList) {
            return null;
        }

        for (PerformanceValue eachMaxValue : maxMinList) {
            if (eachMaxValue.getCollectionTime().equals(perfValue.getCollectionTime())) {
                return eachMaxValue;

            }
        }

        return null;

    }

    /**
     * Cuts the name into chunks of len characters joined by newlines, so "abcdefg" with len 3
     * becomes "abc\ndef\ng".
     */
    private String formatName(String resourceName, int len) {
        StringBuffer resName = new StringBuffer();
        while (resourceName.length() > len) {
            String res1 = resourceName.substring(0, len);
            resName = resName.append(res1).append("\n");
            resourceName = resourceName.substring(len);
        }
        resName = resName.append(resourceName);
        return resName.toString();
    }

    /**
     * Builds a flat series: one point per sample of the source indicator, at the same collection
     * time, each holding the threshold trigger string as both its display value and real value.
     * The indicator info object is shared with the source; no other fields are set.
     */
    protected IndicatorDataValue createThresholdIndicator(IndicatorDataValue indi, ThresholdInfo thresholdInfo) {

        IndicatorDataValue newIndidata = new IndicatorDataValue();

        List<PerformanceValue> list = new ArrayList<>(indi.getPerfValue().size());
        PerformanceValue performanceValue;

        for (PerformanceValue perfValue : indi.getPerfValue()) {
            performanceValue = new PerformanceValue();
            performanceValue.setCollectionTime(perfValue.getCollectionTime());
            performanceValue.setStrPerfValue(thresholdInfo.getTriggerValue());
            performanceValue.setRealValue(thresholdInfo.getTriggerValue());
            list.add(performanceValue);
        }
        newIndidata.setPerfValue(list);
        newIndidata.setIndicatorInfo(indi.getIndicatorInfo());

        return newIndidata;
    }

    protected XYSeries doFetchSeries(IndicatorDataValue indi, DataQueryTimeRage timeRange, boolean isSingleIndiChart,
            boolean isAreaIndi) {

        TreeMap<Date, Double> seriesData = new TreeMap<>();

        PerformanceValue nextPerfValue;

        HistoryDataCommonUtil.isIndicatorSupportKMG(indi.getIndicatorInfo());

        PerformanceValue perfValue;

        Calendar startTime = timeRange.getStartTime();

        Calendar endTime = timeRange.getEndTime();

        // Gaps are measured in milliseconds; a granularity value of 15 gives 900000.
        int granValue = timeRange.getGranularity().getValue() * INT_60 * INT_1000;

        List<PerformanceValue> eachPerfValueList = indi.getPerfValue();

        Calendar currColTime;

        Double val;

        if (null != eachPerfValueList) {
            // A user setting of "1" turns off gap marking, so consecutive samples are always
            // joined whatever their spacing.
            boolean isInstanceDrawConnect = "1".equals(UserCfgUtil.getUserCfgValue("INSTANCE_DRAW_FORMAT"));
            for (int i = 0; i < eachPerfValueList.size(); i++) {
                perfValue = eachPerfValueList.get(i);

                currColTime = perfValue.getCollectionTime();
                val = getDataValueforGraph(perfValue);

                // In show-only-min-max mode this adds nothing, so the map stays empty and the
                // start and end padding below also does nothing, since it needs a non-empty map.
                setSeriesData(seriesData, currColTime, val);

                // if it has next element, then check interval between the two, if mis-match is greater than
                // granularity insert a gap value in between
                if (!isInstanceDrawConnect && i < eachPerfValueList.size() - 1
                        && !ProfileSettings.getInstance().isShowOnlyMinMaxData()) {

                    nextPerfValue = eachPerfValueList.get(i + 1);

                    // With granularity 5 and samples at 10:00 and 10:12, the interval is 720000
                    // ms, which exceeds 300000. One gap point is then placed at 10:05.
                    long timeInterval = nextPerfValue.getCollectionTime().getTimeInMillis()
                            - perfValue.getCollectionTime().getTimeInMillis();
                    if (timeInterval > granValue) {
                        setSeriesData(isSingleIndiChart, isAreaIndi, seriesData, granValue, currColTime);

                    }
                } else {
                    // Reached whenever the gap check is skipped: with the draw setting on, at the
                    // last sample, or in min-max-only mode.
                    DebugTracer.trace(1, getClass().getName(), "buildSeries",
                            "INSTANCE_DRAW_FORMAT is open ,connect");
                }

            }
        }

        // If the start time and end time is not matching then fill null
        if (null != startTime && isStartTimeLessThanFirstSample(startTime, indi)) {
            insertDummyDataAtStart(seriesData, startTime, isSingleIndiChart);
        }

        if (null != endTime && isEndTimeMoreThanLastSample(endTime, indi)) {

            insertDummyDataAtEnd(seriesData, endTime, isSingleIndiChart);

        }

        if (PerfGraphUtil.isDummyDataModeEnabled()) {
            DataQueryUtilExt.fillDataForSecondPeriod(seriesData, timeRange.getStartTime(), timeRange.getEndTime(),
                    timeRange.getGranularity().getValue());
        }

        // TreeMap keys come out in ascending order, so the x values are sorted by time and the y
        // values stay aligned with them.
        List<Date> xData = new ArrayList<>(seriesData.keySet());
        List<Double> yData = new ArrayList<>(seriesData.values());

        // The series is named from the current count before addSeriesCount runs, so the first call
        // on a new panel yields "0".
        XYSeries series = new XYSeries(Integer.toString(getSeriesCount()),
                Utils.getDoubleArrayFromDateList(xData), Utils.getDoubleArrayFromNumberList(yData), null,
                Series.DataType.Date);

        addSeriesCount();
        return series;

    }

    /**
     * Skips the point entirely in show-only-min-max mode; a null value is stored as a null y
     * value.
     */
    public void setSeriesData(Map<Date, Double> seriesData, Calendar currColTime, Double val) {
        if (!ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
            seriesData.put(currColTime.getTime(), val);
        }
    }

    public void setSeriesData(boolean isSingleIndiChart, boolean isAreaIndi, Map<Date, Double> seriesData, int granValue,
            Calendar currColTime) {
        // Cloned because currColTime is the sample's own Calendar, and adding to it would move the
        // real sample's time.
        Calendar nextColTime = (Calendar) currColTime.clone();

        nextColTime.add(Calendar.MILLISECOND, granValue);

        // On multi-indicator area charts the gap point is 0.0; on all other charts it is NaN.
        if (!isSingleIndiChart && isAreaIndi) {
            seriesData.put(nextColTime.getTime(), 0.0);

        } else {
            seriesData.put(nextColTime.getTime(), Double.NaN);
        }
    }

    /**
     * True only when the list has a first sample with a collection time strictly after startTime;
     * the list itself must not be null.
     */
    public boolean isStartTimeLessThanFirstSample(Calendar startTime, IndicatorDataValue indiValue) {

        return (null != indiValue && !indiValue.getPerfValue().isEmpty()
                && null != indiValue.getPerfValue().get(0)
                && null != indiValue.getPerfValue().get(0).getCollectionTime()
                && (indiValue.getPerfValue().get(0).getCollectionTime().compareTo(startTime) > 0));

    }

    /**
     * True only when the last sample has a collection time and endTime is strictly after it; an
     * empty list gives false.
     */
    public boolean isEndTimeMoreThanLastSample(Calendar endTime, IndicatorDataValue indiValue) {

        if (null != indiValue) {
            List<PerformanceValue> perfValueList = indiValue.getPerfValue();
            if (!perfValueList.isEmpty() && null != perfValueList.get(perfValueList.size() - 1)) {
                Calendar lastCollectionTime = perfValueList.get(perfValueList.size() - 1).getCollectionTime();

                return null != lastCollectionTime && endTime.compareTo(lastCollectionTime) > 0;
            }

        }
        return false;
    }

    protected void insertDummyDataAtStart(TreeMap<Date, Double> seriesData, Calendar startTime,
            boolean isSingleIndiChart) {

        // With a first sample at 10:00:00.000, multi-indicator charts get a null at 09:59:59.990
        // plus a null at the range start; single-indicator charts get only the range-start null.
        if (seriesData != null && !seriesData.isEmpty()) {

            Date firstDataItem = seriesData.firstKey();

            if (firstDataItem != null) {
                long startTimePeriod = firstDataItem.getTime();
                Calendar startPoint = Calendar.getInstance();
                startPoint.setTimeInMillis(startTimePeriod);

                // a null point just before the first sample keeps it from being joined to the start point
                Calendar secondTimeSample = (Calendar) startPoint.clone();

                secondTimeSample.add(Calendar.MILLISECOND, -10);

                if (!isSingleIndiChart) {
                    seriesData.put(secondTimeSample.getTime(), null);

                }

                seriesData.put(startTime.getTime(), null);
            }

        }

    }

    /**
     * Mirrors insertDummyDataAtStart at the end of the range, but the extra multi-indicator null
     * goes 1000 ms after the last key, so 10:55:00 gives 10:55:01, followed by a null at endTime.
     */
    protected void insertDummyDataAtEnd(TreeMap<Date, Double> seriesData, Calendar endTime, boolean isSingleIndiChart) {

        if (seriesData != null && !seriesData.isEmpty()) {

            Date lastDataItem = seriesData.lastKey();

            if (lastDataItem != null) {
                long endTimePeriod = lastDataItem.getTime();
                Calendar endPoint = Calendar.getInstance();
                endPoint.setTimeInMillis(endTimePeriod);

                Calendar clonedEndTime = (Calendar) endPoint.clone();

                clonedEndTime.add(Calendar.MILLISECOND, INT_1000);

                if (!isSingleIndiChart) {
                    seriesData.put(clonedEndTime.getTime(), null);
                }

                seriesData.put(endTime.getTime(), null);
            }

        }

    }

    /**
     * Returns null when thresholds are hidden in the profile, when thresholdSize is zero or less,
     * or when the indicator is in the dynamic threshold list. Otherwise it returns one or two flat
     * series built through doFetchSeries, and each one takes the next seriesCount name.
     */
    protected List<XYSeries> fetchThresholdData(IndicatorDataValue indi, int thresholdSize,
            DataQueryTimeRage timeRange) {

        if (ProfileSettings.getInstance().isShowThreshold() && thresholdSize > 0) {

            DynamicThresholdParam dynamicParam = DataQueryASNUtil.getDynamicThresholdParam();

            if (null != dynamicParam && dynamicParam.isSupportDynamicTCA()
                    && dynamicParam.getIndicatorList().contains(indi.getIndicatorInfo().getIndiID())) {

                DebugTracer.trace(1, getClass().getName(), "createThresholdDataset",
                        "This is dynamic thread indicator and ignore the thread line draw.");
                return null;

            }

            List<XYSeries> seriesList = new ArrayList<>();

            if (thresholdSize == UPPER_AND_LOWER_THRESHOLDS_BOTH_EXIST) {

                ThresholdInfo firstThresholdInfo = indi.getThresholdInfo()[0];

                ThresholdInfo secondThresholdInfo = indi.getThresholdInfo()[1];

                XYSeries thresholdSeries;

                // The high threshold's series is always added first: the first entry if it is
                // high, otherwise the second.
                if (firstThresholdInfo.isHigh()) {

                    thresholdSeries = doFetchSeries(createThresholdIndicator(indi, firstThresholdInfo), timeRange,
                            false, false);
                    seriesList.add(thresholdSeries);

                    thresholdSeries = doFetchSeries(createThresholdIndicator(indi, secondThresholdInfo), timeRange,
                            false, false);
                    seriesList.add(thresholdSeries);

                } else {

                    thresholdSeries = doFetchSeries(createThresholdIndicator(indi, secondThresholdInfo), timeRange,
                            false, false);
                    seriesList.add(thresholdSeries);

                    thresholdSeries = doFetchSeries(createThresholdIndicator(indi, firstThresholdInfo), timeRange,
                            false, false);
                    seriesList.add(thresholdSeries);

                }

            } else {

                // Any positive size other than 2, including 1, draws only index 0 of the threshold
                // array.
                ThresholdInfo firstThresholdInfo = indi.getThresholdInfo()[0];

                XYSeries thresholdSeries = doFetchSeries(createThresholdIndicator(indi, firstThresholdInfo), timeRange,
                        false, false);
                seriesList.add(thresholdSeries);
            }

            return seriesList;

        } else {
            DebugTracer.trace(0, getClass().getName(), "createThresholdDataset",
                    "Not need to show threshold.");
            return null;
        }

    }

    public int getSeriesCount() {
        return seriesCount;
    }

    /**
     * Lets a caller reset the naming counter, for example to 0 before rebuilding all series.
     */
    public void setSeriesCount(int seriesCount) {
        this.seriesCount = seriesCount;
    }

}
