/*
 * Shows one indicator, or a group of indicators, over four recent periods (day, week, month and
 * year) as charts in a two-by-two grid inside a resizable dialog. Each constructor titles and
 * sizes the dialog and fills the result panel with four named "loading" placeholders. It then
 * submits four DataFetcher tasks, for time buckets 2 to 5, to the shared ThreadPool. Each fetcher
 * builds a query template from the session of the (first) indicator's logic id and queries the
 * server off the event thread. When data comes back, it posts to the Swing event thread a step
 * that swaps its placeholder for a GraphBasePanel and enables Save and Print. Fetchers finish in
 * any order, and a bucket that returns no data keeps its placeholder.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * History data Four time bucket query result panel
 */
public class HistoryDataShowAllPanel extends HistoryDataIndicatorResultPanel {

    private static final long serialVersionUID = 3515130307653803117L;

    /**
     * constructor with parameter
     *
     * @param baseDailog base dialog
     * @param indiDataValue indiData
     */
    public HistoryDataShowAllPanel(HistoryDataDailog baseDailog,
            IndicatorDataValue indiDataValue) {
        super(baseDailog);
        // The single title argument reads "resource name - indicator" and fills the
        // NEWDQ.QUERY_ALL_DATA_TITLE pattern.
        Object[] arrObjPattern = { indiDataValue.getResourceName() + " - " //$NON-NLS-1$
                + indiDataValue.getIndicatorInfo() };
        baseDailog.setTitle(MessageFormat.format(PerfResourceMgr.getInstance()
                .getResString("NEWDQ.QUERY_ALL_DATA_TITLE"), arrObjPattern)); //$NON-NLS-1$
        enableHelp(baseDailog);
        Dimension screenSize = ConfigUtil.getScreenSize();
        // The dialog is 50 pixels narrower and 200 pixels shorter than the screen; resetDialogSize
        // applies the same formula.
        this.baseDailog.setSize(new Dimension(screenSize.width - 50, screenSize.height - 200));
        this.baseDailog.setResizable(true);
        // shown the panel containing waiting label
        populateDefaultData();
        getAllResultPanel(indiDataValue);
    }

    public HistoryDataShowAllPanel(HistoryDataDailog oBasedialog,
            List<IndicatorDataValue> oListIndiData) {
        super(oBasedialog);

        // The "AND" pattern joins the first element's "resource - indicator" text with the second
        // element's indicator, so the list needs at least two elements; any beyond the second are
        // left out of the title.
        Object[] oArrObjPattern = { MessageFormat.format(PerfResourceMgr.getInstance()
                .getResString("AND"), oListIndiData.get(0).getResourceName() //$NON-NLS-1$
                + " - " + oListIndiData.get(0).getIndicatorInfo(), //$NON-NLS-1$
                oListIndiData.get(1).getIndicatorInfo()) };
        oBasedialog
                .setTitle(MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                        "NEWDQ.QUERY_ALL_DATA_TITLE"), oArrObjPattern)); //$NON-NLS-1$
        enableHelp(oBasedialog);
        Dimension oScreenSize = ConfigUtil.getScreenSize();
        baseDailog.setSize(new Dimension(oScreenSize.width - 50, oScreenSize.height - 200));
        baseDailog.setResizable(true);

        populateDefaultData();
        getAllResultPanel(oListIndiData);
    }

    /**
     * show dialog with loading .....
     */
    private void populateDefaultData() {
        // With two rows set, GridLayout derives the column count from the component count, so the
        // four placeholders form two rows of two, filled left to right in add order.
        resultPanel.setLayout(new GridLayout(2, 1));
        int index = 0;
        int x = 0;
        int y = 0;
        // The same getChartSize(4) size is used for the charts in getGraphBasePanel, so a
        // placeholder is capped at the size of the chart that replaces it.
        Dimension size = HistoryDataCommonUtil.getChartSize(4);
        // One pass per time bucket; pass i names its placeholder String.valueOf(i), which is the
        // index DataFetcher.run assigns to buckets 2 to 5.
        for (int i = 0; i < 4; i++) {
            // One constraints object serves twice: first for the label inside the placeholder,
            // then, after being reset, for the placeholder's cell. This works because
            // GridBagLayout keeps its own copy when a component is added.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 0.5;
            gridBagConstraints.weighty = 0.5;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);

            // The wait ...

            gridBagConstraints.fill = GridBagConstraints.CENTER;
            StringBuffer nodataLabel = new StringBuffer();
            nodataLabel.append("<HTML><CENTER>");//$NON-NLS-1$
            nodataLabel.append(PerfResourceMgr.getInstance().getResString("BROWSE_DQ_PROGRESS_INFO")); //$NON-NLS-1$
            nodataLabel.append("</CENTER></HTML>");//$NON-NLS-1$
            JLabel lbl = new JLabel(nodataLabel.toString());
            JPanel loadingPanel = new JPanel(new GridBagLayout());
            loadingPanel.add(lbl, gridBagConstraints);
            loadingPanel.setMaximumSize(size);

            // The cells are traced per index. Index 0 stays at (0,0). For index 1 the else-if sets
            // x to 1 and the next check pins (1,0). For index 2 the even test gives (0,1). For
            // index 3 the else-if gives (1,1). These match the cells buidData uses for buckets 2,
            // 3, 4 and 5.
            if (index > 0 && index % 2 == 0) {
                y++;
                x = 0;

            }
            else if (index > 0) {
                x = 1;
            }

            if (index == 1) {
                x = 1;
                y = 0;
            }

            gridBagConstraints.gridx = x;
            gridBagConstraints.gridy = y;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 0.5;
            gridBagConstraints.weighty = 0.5;
            gridBagConstraints.insets = new Insets(0, 0, 10, 0);

            loadingPanel.setBorder(BorderFactory.createTitledBorder("")); //$NON-NLS-1$
            // This name is the key buidData matches when it removes the placeholder for a finished
            // bucket.
            loadingPanel.setName(String.valueOf(index));
            resultPanel.add(loadingPanel, gridBagConstraints);

            index++;
        }

        // The panel itself uses GridBagLayout (see initPanel). The results go in row 1 and stretch
        // with the dialog; the button panel sits in row 2, right-aligned.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.add(resultPanel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.add(buttonPanel, gridBagConstraints);
    }

    /**
     * get the result
     *
     * @param listIndiData
     */
    private void getAllResultPanel(List<IndicatorDataValue> listIndiData) {
        // Buckets 2, 3, 4 and 5 stand for day, week, month and year. The four tasks run
        // concurrently on the shared pool, and this method returns without waiting for them.
        ThreadPool threadPool = ThreadPool.getInstance();

        // Execute all threads: day, week, month and year time buckets
        threadPool.execute(new DataFetcher(listIndiData,
                2));

        threadPool.execute(new DataFetcher(listIndiData,
                3));

        threadPool.execute(new DataFetcher(listIndiData,
                4));

        threadPool.execute(new DataFetcher(listIndiData,
                5));
    }

    /**
     * getAllResultPanel
     *
     * @param indidata
     *            IndicatorDataValue
     */
    private void getAllResultPanel(IndicatorDataValue indidata) {
        // Same as the list overload, but each fetcher gets the single indicator and therefore runs
        // the non-group path.
        ThreadPool threadPool = ThreadPool.getInstance();

        // Execute all threads: day, week, month and year time buckets
        threadPool.execute(new DataFetcher(indidata,
                2));

        threadPool.execute(new DataFetcher(indidata,
                3));

        threadPool.execute(new DataFetcher(indidata,
                4));

        threadPool.execute(new DataFetcher(indidata,
                5));
    }

    /**
     * Query data from server for one time range
     *
     * @param indidata
     *            IndicatorDataValue
     * @param timeRange
     *            DataQueryTimeRage
     * @return List<IDataQueryResultModel>
     * @throws PerfException
     */
    private List<IDataQueryResultModel> queryDataFromserver(
            IndicatorDataValue indidata, DataQueryTimeRage timeRange) throws PerfException {
        // Builds the same one-indicator template as HistoryDataIndicatorResultUtility, except that
        // the time range is the caller's bucket range rather than the session's.
        HistoryDataManager manger = HistoryDataManager.getInstance();
        HistoryDataServerController historyServer = new HistoryDataServerController();

        IDataQuerySession manager = manger.getSession(indidata.getLogicId());
        // A missing session is raised as PerfException; DataFetcher.run catches it and ends,
        // leaving the placeholder in place.
        if (null == manager) {
            DebugTracer.trace("the session is null."); //$NON-NLS-1$
            throw new PerfException("session is null.");
        }

        // 设置查询模板
        DataQueryTemplateInfo compareTemplate = new DataQueryTemplateInfo();
        compareTemplate.setResourceInfo(manager.getResourceInfo());
        compareTemplate.setTimeRange(timeRange);

        List<TemplateIndicatorInfo> allIndicators = new ArrayList<TemplateIndicatorInfo>();

        TemplateIndicatorInfo indicToCompare = new TemplateIndicatorInfo();
        indicToCompare.setIndicatorInfo(indidata.getIndicatorInfo());
        allIndicators.add(indicToCompare);

        compareTemplate.setInidicatorsForQuery(allIndicators);

        GranularityModel iGranularity = manager.getDqTemplateInfo().getGranularity();
        compareTemplate.setGranularity(iGranularity);

        List<IDataQueryResultModel> resultModel = null;
        try {
            // Unlike queryCompareResults, this passes the session's result mode. A failed query is
            // only traced, so the method then returns null, which run treats the same as no data.
            resultModel = historyServer.queryPerformanceData(compareTemplate,
                    null, manager.getResultMode());
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return resultModel;
    }

    /**
     * Query data from server
     *
     * @param listIndiData
     *            List<IndicatorDataValue>
     * @param timeRange
     *            DataQueryTimeRage
     * @return List<IDataQueryResultModel>
     */
    private List<IDataQueryResultModel> queryDataFromserver(
            List<IndicatorDataValue> listIndiData, DataQueryTimeRage timeRange) {
        // Group variant. The session comes from the first element's logic id, and every element's
        // indicator goes into one template, so the server returns them together.
        HistoryDataManager manger = HistoryDataManager.getInstance();
        HistoryDataServerController historyServer = new HistoryDataServerController();

        IDataQuerySession session = manger.getSession(listIndiData.get(0).getLogicId());

        DataQueryTemplateInfo compareTemplate = new DataQueryTemplateInfo();
        // A missing session yields an empty list here, where the single variant throws. A failed
        // query yields null. In both cases run draws nothing for this bucket.
        if (null == session) {
            DebugTracer.trace("the session is null."); //$NON-NLS-1$
            return new ArrayList<IDataQueryResultModel>();
        }
        // 设置查询模板
        compareTemplate.setResourceInfo(session.getResourceInfo());
        compareTemplate.setTimeRange(timeRange);

        List<TemplateIndicatorInfo> listoFIndi = new ArrayList<TemplateIndicatorInfo>(
                listIndiData.size());

        for (IndicatorDataValue eIndi : listIndiData) {
            TemplateIndicatorInfo inidi = new TemplateIndicatorInfo();
            inidi.setIndicatorInfo(eIndi.getIndicatorInfo());
            listoFIndi.add(inidi);
        }

        compareTemplate.setInidicatorsForQuery(listoFIndi);

        GranularityModel iGranularity = session.getDqTemplateInfo().getGranularity();

        compareTemplate.setGranularity(iGranularity);

        List<IDataQueryResultModel> resultModel = null;
        try {
            resultModel = historyServer.queryPerformanceData(compareTemplate,
                    null, session.getResultMode());
            return resultModel;
        } catch (PerfException e) {
            DebugTracer.trace(e);
            return null;
        }
    }

    /**
     * initiate panel
     *
     */
    @Override
    protected void initPanel() {
        super.initPanel();
        setLayout(new GridBagLayout());
    }

    /**
     * Get the timeRange for description
     *
     * @param timeRange
     *            DataQueryTimeRage
     * @param timeBucket
     *            int
     * @return DataQueryTimeRage
     */
    private DataQueryTimeRage getTimeRangeForDesc(
            DataQueryTimeRage timeRange, int timeBucket) {
        // Builds the range shown with a chart. Start and end are cloned so that later Calendar
        // edits never touch the query's range objects; bucket and granularity are copied across.
        DataQueryTimeRage oAllTime = new DataQueryTimeRage();
        oAllTime.setTimeBucket(timeBucket);
        oAllTime.setStartTime((Calendar) timeRange.getStartTime().clone());

        oAllTime.setEndTime((Calendar) timeRange.getEndTime().clone());
        oAllTime.setGranularity(timeRange.getGranularity());

        // For buckets 3, 4 and 5 the start is rebuilt as the end moved back one week, one month or
        // one year. Bucket 2, or any other value, keeps the start of the query range.
        switch (timeBucket) {
            case 3:// week
                Calendar oStart = (Calendar) timeRange.getEndTime().clone();
                // Adding -1 to WEEK_OF_MONTH moves the date back seven days, even across a month
                // boundary.
                oStart.add(Calendar.WEEK_OF_MONTH, -1);
                oAllTime.setStartTime(oStart);
                break;
            case 4:// month
                Calendar oStartMon = (Calendar) timeRange.getEndTime()
                        .clone();
                oStartMon.add(Calendar.MONTH, -1);
                oAllTime.setStartTime(oStartMon);
                break;
            case 5:// year
                Calendar oStartYear = (Calendar) timeRange.getEndTime()
                        .clone();
                oStartYear.add(Calendar.YEAR, -1);
                oAllTime.setStartTime(oStartYear);
                break;
            default:
                break;

        }

        return oAllTime;

    }

    /**
     * Binds the help topic looked up under "NEW_DATA_QUERY" to the dialog, so both constructors
     * open the same help page.
     */
    private void enableHelp(HistoryDataDailog baseDialog) {
        String strKey = PerfHelpFileResourceMgr.getInstance().getHelpResource(
                "NEW_DATA_QUERY");
        HelpManager.getInstance().enableHelpKey(baseDialog, strKey);

    }

    /**
     * Reapplies the constructors' size (screen minus 50 by screen minus 200); validate lays the
     * dialog out again at the new size.
     */
    @Override
    public void resetDialogSize() {
        Dimension oScreenSize = ConfigUtil.getScreenSize();
        baseDailog.setSize(new Dimension(oScreenSize.width - 50, oScreenSize.height - 200));
        baseDailog.validate();
    }

    /**
     * One fetcher serves one time bucket. run queries on a pool thread and stores the result in
     * resultModel, and buidData later reads it on the event thread to draw the chart.
     */
    class DataFetcher implements Runnable {
        private IndicatorDataValue indiData;

        private List<IndicatorDataValue> listIndiData;

        private int timeBucket;

        /**
         * Written in run before buidData is posted; buidData only runs when this is non-null and
         * non-empty.
         */
        private List<IDataQueryResultModel> resultModel = null;

        /**
         * 是否组比较
         */
        private boolean groupInd = false;

        /**
         * Single-indicator fetcher: groupInd false selects the indicator overload of
         * queryDataFromserver and a one-indicator chart.
         */
        public DataFetcher(IndicatorDataValue indiData, int timeBucket) {
            this.indiData = indiData;
            this.timeBucket = timeBucket;
            groupInd = false;
        }

        /**
         * Group fetcher: groupInd true sends the whole list in one query and draws all returned
         * indicators in one chart.
         */
        public DataFetcher(List<IndicatorDataValue> listIndiData, int timeBucket) {
            this.listIndiData = listIndiData;
            this.timeBucket = timeBucket;
            groupInd = true;
        }

        @Override
        public void run() {
            DebugTracer.trace(Thread.currentThread().getName().concat(" Started ")); //$NON-NLS-1$
            // Defaults to the recent one-day range with index -1; a bucket outside 2 to 5 keeps
            // these values.
            DataQueryTimeRage timeRange = HistoryDataTimeUtil
                    .getRecent1DayTimeRange();
            timeRange.setTimeBucket(timeBucket);
            int index = -1;
            // day
            if (2 == timeBucket) {
                timeRange = HistoryDataTimeUtil.getRecent1DayTimeRange();
                timeRange.setTimeBucket(timeBucket);
                index = 0;
            }

            // week
            if (3 == timeBucket) {
                timeRange = HistoryDataTimeUtil.getRecent1WeekTimeRange();
                timeRange.setTimeBucket(timeBucket);
                index = 1;
            }

            // month
            if (4 == timeBucket) {
                timeRange = HistoryDataTimeUtil.getRecent1MonthTimeRange();
                timeRange.setTimeBucket(timeBucket);
                index = 2;
            }

            // year
            if (5 == timeBucket) {
                timeRange = HistoryDataTimeUtil.getRecent1YearTimeRange();
                timeRange.setTimeBucket(timeBucket);
                index = 3;
            }

            // PerfException can only come from the single path (no session). The group path
            // reports a missing session or a failure through its return value.
            if (!groupInd) {// 非组比较
                try {
                    resultModel = queryDataFromserver(indiData, timeRange);
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                    return;
                }
            }
            else {
                resultModel = queryDataFromserver(listIndiData, timeRange);
            }

            // Null or empty results post nothing, so that cell keeps showing the loading text.
            if (null != resultModel && !resultModel.isEmpty()) {
                // Final copies are needed because the anonymous Runnable can only capture
                // effectively final locals; buidData then runs on the event thread.
                final DataQueryTimeRage range = timeRange;
                final int cell = index;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        buidData(range, cell);
                    }
                });
            }
        }

        /**
         * 构造数据
         *
         * @param timeRange
         *            DataQueryTimeRage
         * @param index
         */
        private void buidData(DataQueryTimeRage timeRange, int index) {
            // Only the first result model is drawn; any further models in the list are ignored.
            IDataQueryResultModel model = resultModel
                    .get(0);
            GraphBasePanel graphPanel = null;
            graphPanel = getGraphBasePanel(timeRange, model);

            // Several fetchers may finish in any order; each replaces its cells on the event
            // thread, one at a time.
            synchronized (resultPanel) {
                // Removes the component whose name equals this fetcher's index, which is the
                // placeholder added under that name in populateDefaultData.
                if (resultPanel.getComponents().length > 0) {
                    for (int i = 0; i < resultPanel.getComponents().length; i++) {

                        if (null != resultPanel
                                .getComponents()[i].getName()) {
                            if (resultPanel.getComponents()[i].getName()
                                    .equals(String.valueOf(index))) {
                                resultPanel
                                        .remove(resultPanel.getComponents()[i]);
                            }
                        }
                    }
                }
                // Registers the chart with the result panel under this bucket, before it is placed
                // in the grid.
                resultPanel.addGraphList(graphPanel, timeBucket);
                graphPanel.setBorder(BorderFactory.createTitledBorder("")); //$NON-NLS-1$

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 0.5;
                gridBagConstraints.weighty = 0.5;
                gridBagConstraints.insets = new Insets(0, 0, 10, 0);
                // The cell per bucket is 2 at (0,0), 3 at (1,0), 4 at (0,1) and 5 at (1,1),
                // matching the placeholder positions.
                if (2 == timeBucket) {
                    gridBagConstraints.gridx = 0;
                    gridBagConstraints.gridy = 0;
                }

                if (3 == timeBucket) {
                    gridBagConstraints.gridx = 1;
                    gridBagConstraints.gridy = 0;
                }

                if (4 == timeBucket) {
                    gridBagConstraints.gridx = 0;
                    gridBagConstraints.gridy = 1;
                }

                if (5 == timeBucket) {
                    gridBagConstraints.gridx = 1;
                    gridBagConstraints.gridy = 1;
                }
                // Inserting at position index puts the chart where its placeholder stood, and the
                // GridLayout fills cells in component order.
                resultPanel.add(graphPanel, gridBagConstraints, index);
                resultPanel.revalidate();
                resultPanel.repaint();
            }
            // 启用保存按钮
            if (!butSave.isEnabled()) {
                // 同时设置打印按钮
                butSave.setEnabled(resultPanel.hasDatatoSave());
                // Once Save is enabled, later fetchers skip this block; until then both buttons
                // follow hasDatatoSave after each chart is added.
                butPrint.setEnabled(resultPanel.hasDatatoSave());
            }
            // Since buidData runs inside invokeLater, the name traced here is the event thread's,
            // not the pool thread's that logged "Started".
            DebugTracer.trace(Thread.currentThread().getName().concat(" End ")); //$NON-NLS-1$
        }

        /**
         * 获得GraphBasePanel对象
         *
         * @param timeRange
         *            DataQueryTimeRage
         * @param model
         *            IDataQueryResultModel
         * @return GraphBasePanel
         */
        private GraphBasePanel getGraphBasePanel(DataQueryTimeRage timeRange,
                IDataQueryResultModel model) {
            // Single mode charts the first indicator value of the model. Group mode passes the
            // model's whole indicator list. Both use the size for four charts and a description
            // range from getTimeRangeForDesc.
            GraphBasePanel oGraphBasePanel;
            if (!groupInd) {

                IndicatorDataValue oIndicatorDataValue = model
                        .getIndicatorData().get(0);

                oGraphBasePanel = new GraphBasePanel(oIndicatorDataValue,
                        HistoryDataCommonUtil
                                .getChartSize(4),
                        getTimeRangeForDesc(timeRange, timeBucket));

            }
            else {
                oGraphBasePanel = new GraphBasePanel(model.getIndicatorData(),
                        HistoryDataCommonUtil
                                .getChartSize(4),
                        getTimeRangeForDesc(timeRange, timeBucket));
            }
            return oGraphBasePanel;
        }
    }

}
