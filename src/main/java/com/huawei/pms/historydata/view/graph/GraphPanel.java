/*
 * Fills a panel with either an interactive chart or a no-data message for one indicator or a list
 * of indicators, using the stored time range. Both createGraph variants clear the panel, refresh
 * the help-link mouse adapter, and place a single component in a one-cell GridBagLayout. When data
 * exists, HistoryDataChartUtil builds the chart panel, whose title gets the time description
 * appended and whose selection zoom is enabled. Otherwise an HTML label with a help link is built
 * from the shared helpLinkLabel. setTimeRange must be called before createGraph for the
 * description to contain the time range.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.common.util.ChartTitleUtil;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.HelpLinkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *Generic Graph panel to get the suitable chart based on the no.of indicators
 */
public class GraphPanel extends JPanel {

    private static final long serialVersionUID = 7358273811871167582L;

    private static final int FONT_SIZE = 12;

    /**
     * Stays null while a no-data panel is shown; subclasses test this to decide whether to add
     * controls.
     */
    private ResourceDataXYChartPanel chartPanel;

    private final Dimension chartSize;

    /**
     * One label instance is reused for every no-data message this panel shows.
     */
    private final JLabel helpLinkLabel = new JLabel();

    private transient DataQueryTimeRage timeRange;

    private transient HelpLinkMouseInputAdapter mouseListener;

    /**
     * Constructor which initializes chart size
     * @param chartSize
     */
    public GraphPanel(Dimension chartSize) {
        this.chartSize = chartSize;
    }

    /**
     * Creates Chartpanel depend on if
     * 1)Min,Max,Average Indicator
     * 2)Normal Indicator
     * 3)Indicator without data
     * @param indiData
     */
    public void createGraph(IndicatorDataValue indiData) {
        // A single cell with fill BOTH and non-zero weights makes the chart or message take all of
        // the panel's space.
        setLayout(new GridBagLayout());
        GridBagConstraints oGridBagConstraint = new GridBagConstraints();
        oGridBagConstraint.gridx = 0;
        oGridBagConstraint.gridy = 0;
        oGridBagConstraint.fill = GridBagConstraints.BOTH;
        oGridBagConstraint.weightx = 0.5;
        oGridBagConstraint.weighty = 0.5;
        oGridBagConstraint.insets = new Insets(0, 0, 0, 0);

        // Clearing first lets a repeated call replace the previous chart instead of adding a
        // second one.
        removeAll();
        addMouseListerForHelpLink(); // to add help link in case of no data
        // The min/max chart is used only when the indicator carries min/max data and the profile
        // setting enables it; otherwise the plain line chart is built.
        if (0 != indiData.getPerfValue().size()) {
            if (indiData.isMinMaxDataPresent() && ProfileSettings.getInstance().isShowMinMax()) {
                chartPanel = HistoryDataChartUtil.getMinMaxChart(indiData, timeRange);
            } else {
                chartPanel = HistoryDataChartUtil.getChart(indiData, timeRange);
            }

            Font font = null;
            // The title font follows the locale: one font for locales whose country code contains
            // "CN", another for all other locales, both plain at FONT_SIZE.
            if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
                font = new Font("microsoft yahei", Font.PLAIN, FONT_SIZE);
            } else {
                font = new Font("HuaweiSans", Font.PLAIN, FONT_SIZE); 
            }

            chartPanel.getChart().getStyler().setChartTitleFont(font);
            String chartTitle = ChartTitleUtil.getChartTitle(chartPanel.getChart().getTitle());
            StringBuilder titleBuilder = new StringBuilder(chartTitle);
            // For example, a title of "CPU" becomes "CPU (<start> - <end> - <bucket>)"; with no
            // time range it becomes "CPU ()".
            titleBuilder.append(" (").append(getDescrText()).append(')');
            chartPanel.getChart().setTitle(titleBuilder.toString());
            chartPanel.getChart().getStyler().setToolTipsEnabled(true);
            // Selection zoom is set up here, before the panel is shown, because GraphBasePanel's
            // zoom buttons forward their events to that handler.
            chartPanel.initSelectionZoom();

            add(chartPanel, oGridBagConstraint);
        } else {
            JPanel nodataPanel = getjPanel(indiData, oGridBagConstraint);
            // The helper changed fill on the shared constraints object, so it is set back to BOTH
            // before the no-data panel is added.
            oGridBagConstraint.fill = GridBagConstraints.BOTH;
            add(nodataPanel, oGridBagConstraint);
        }
    }

    /**
     * Creates Chartpanel depend on if
     * 1)Multiple Indicators
     * 2)Multiple Indicators without data
     * @param indiData
     */
    public void createGraph(List<IndicatorDataValue> indiData) {
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);

        removeAll();
        addMouseListerForHelpLink(); // to add help link in case of no data

        // A chart is built when any indicator has values; an empty list throws in the no-data branch.
        boolean hasData = false;
        // The loop stops at the first indicator with values; one non-empty indicator is enough to
        // draw the combined chart.
        for (IndicatorDataValue value : indiData) {
            if (0 != value.getPerfValue().size()) {
                hasData = true;
                break;
            }
        }
        if (hasData) {
            chartPanel = HistoryDataChartUtil.getChart(indiData, timeRange);

            Font font;
            if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
                font = new Font("microsoft yahei", Font.PLAIN, FONT_SIZE);
            } else {
                font = new Font("HuaweiSans", Font.PLAIN, FONT_SIZE); 
            }

            String chartTitle = ChartTitleUtil.getChartTitle(chartPanel.getChart().getTitle());
            StringBuilder titleBuilder = new StringBuilder(chartTitle);
            titleBuilder.append(" (").append(getDescrText()).append(')');
            chartPanel.getChart().setTitle(titleBuilder.toString());
            chartPanel.getChart().getStyler().setChartTitleFont(font);
            chartPanel.getChart().getStyler().setToolTipsEnabled(true);
            chartPanel.initSelectionZoom();

            add(chartPanel, gridBagConstraints);
        } else {
            // The message names only the first two indicators, so this branch reads indices 0 and
            // 1.
            JPanel nodataPanel = getJPanelOfMultipleIndicators(indiData, gridBagConstraints);
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            add(nodataPanel, gridBagConstraints);
        }
    }

    /**
     * Panel to be displayed for indicator without data
     * @param indiData
     * @param oGridBagConstraint
     * @return
     */
    private JPanel getjPanel(IndicatorDataValue indiData, GridBagConstraints oGridBagConstraint) {
        JPanel nodataPanel = new JPanel();
        nodataPanel.setLayout(new GridBagLayout());
        // These constraints are also used to place helpLinkLabel inside nodataPanel just below.
        oGridBagConstraint.fill = GridBagConstraints.CENTER;

        String indicatorInfo = CommonUtility.normalizeResourceName(indiData.getIndicatorInfo().toString());
        String brStr = "<br>";
        // Line breaks are HTML tags, so the label shows three lines: the no-data text, the
        // indicator name and the time description.
        StringBuffer nodataLabel = new StringBuffer();
        nodataLabel.append(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")).append(brStr)
                .append(indicatorInfo).append(brStr).append(getDescrText());
        // The arguments are passed as one Object array in a fixed order: the panel, the current
        // mouse adapter, the label, the message, the help-link text, a numeric value and a flag.
        HelpLinkUtil.setMessageWithHelpLink(new Object[] {
                nodataPanel,
                mouseListener,
                helpLinkLabel,
                nodataLabel.toString(),
                PerfResourceMgr.getInstance().getResString("NO_DATA_POSSIBLE_CAUSES"),
                1074200739,
                true });

        nodataPanel.add(helpLinkLabel, oGridBagConstraint);
        // Capped at the chart size so the message panel does not grow past the area a chart would
        // use.
        nodataPanel.setMaximumSize(chartSize);
        return nodataPanel;
    }

    /**
     * Panel to be displayed for multiple indicators without data
     * @param indiData
     * @param gridBagConstraints
     * @return
     */
    private JPanel getJPanelOfMultipleIndicators(List<IndicatorDataValue> indiData,
            GridBagConstraints gridBagConstraints) {
        JPanel nodataPanel = new JPanel();
        nodataPanel.setLayout(new GridBagLayout());
        gridBagConstraints.fill = GridBagConstraints.CENTER;
        String firstIndicator = CommonUtility.normalizeResourceName(indiData.get(0).getIndicatorInfo().toString());
        String secondIndicator = CommonUtility.normalizeResourceName(indiData.get(1).getIndicatorInfo().toString());
        StringBuffer nodataLabel = new StringBuffer();
        String brStr = "<br>";
        // Gives the no-data text, the first indicator, an "&" line, the second indicator and the
        // time description, each on its own line.
        nodataLabel.append(PerfResourceMgr.getInstance().getResString("NEWDQ.NODATA")).append(brStr)
                .append(firstIndicator).append("<br>& <br>").append(secondIndicator).append(brStr)
                .append(getDescrText());
        HelpLinkUtil.setMessageWithHelpLink(new Object[] {
                nodataPanel,
                mouseListener,
                helpLinkLabel,
                nodataLabel.toString(),
                PerfResourceMgr.getInstance().getResString("NO_DATA_POSSIBLE_CAUSES"),
                1074200739,
                true });

        nodataPanel.add(helpLinkLabel, gridBagConstraints);
        nodataPanel.setMaximumSize(chartSize);
        return nodataPanel;
    }

    /**
     * To get chart description
     * @return
     */
    private String getDescrText() {
        // A missing range yields an empty description and a trace entry instead of an exception.
        if (timeRange == null) {
            DebugTracer.trace("timeRange is null"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
        // get time range details
        Calendar startTime = timeRange.getStartTime();
        Calendar endTime = timeRange.getEndTime();
        // The bucket label comes from the granularity that HistoryDataTimeUtil derives for this
        // start/end span, not from a stored setting.
        String timeStamp = DataQueryUtil
                .getTimeStamp(HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(startTime, endTime).getTimeBucket());

        StringBuilder restunString = new StringBuilder();
        // The result has the form "<formatted start> - <formatted end> - <bucket label>".
        restunString.append(TimeDateFormatUtil.getFormatDateTime(startTime)).append(" - ") //$NON-NLS-1$
                .append(TimeDateFormatUtil.getFormatDateTime(endTime)).append(" - ") //$NON-NLS-1$
                .append(timeStamp);

        return restunString.toString();
    }

    /**
     * @return DataQueryTimeRage
     */
    public DataQueryTimeRage getTimeRange() {
        return timeRange;
    }

    /**
     * @param timeRange
     */
    public void setTimeRange(DataQueryTimeRage timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * To add MouseListener for HelpLink in case of indicator without data.
     */
    private void addMouseListerForHelpLink() {
        // The previous adapter's motion listener is removed so hover tracking goes to the adapter
        // created for this call.
        if (mouseListener != null) {
            helpLinkLabel.removeMouseMotionListener(mouseListener);
        }
        mouseListener = new HelpLinkMouseInputAdapter(this);
        // A click listener is added only when the label has none yet, so repeated createGraph
        // calls do not stack click handlers.
        if (helpLinkLabel.getMouseListeners() == null || helpLinkLabel.getMouseListeners().length == 0)
            helpLinkLabel.addMouseListener(mouseListener);
        helpLinkLabel.addMouseMotionListener(mouseListener);
    }

    /**
     * @return ResourceDataXYChartPanel
     */
    public ResourceDataXYChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * @param chartPanel
     */
    public void setChartPanel(ResourceDataXYChartPanel chartPanel) {
        this.chartPanel = chartPanel;
    }
}
