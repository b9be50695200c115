/*
 * Shows the same indicator data for two user-chosen time segments next to each other so they can
 * be compared. A constructor takes either one indicator or a list of indicators, and only the
 * matching field is set. It seeds the two pairs of date choosers from the query session's template
 * and a derived compare range. It then runs one query per segment on a shared template and passes
 * the resulting graph panels to the inherited result panel. The two range combo boxes share one
 * item listener that fills and locks the choosers for preset ranges, and the query button reruns
 * both queries from the current chooser values.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel used to compare data of two time segments.
 */
public class HistoryDataComparePanel extends HistoryDataIndicatorResultPanel
{

    private static final long serialVersionUID = 5828545059247591057L;

    /**
     * Passed to getChartSize when each graph is built, so the chart is sized for two segments.
     */
    private static final int NUM_2 = 2;

    /**
     * One listener instance is shared by both range combo boxes; it tells them apart by the event
     * source. Being transient, it is null again after deserialization.
     */
    private transient ItemListener itemListener;

    /**
     * Set only by the single-indicator constructor. Whether this or listIndiData is non-null
     * decides which getResuiltPanels overload runs.
     */
    private transient IndicatorDataValue indiData;

    /**
     * Set only by the list constructor. That constructor reads elements 0 and 1, so the list must
     * hold at least two.
     */
    private transient List<IndicatorDataValue> listIndiData;

    /**
     * Segment one uses startdateChoose1 and enddateChooser1, and segment two uses
     * startdateChooser2 and endDateChooser2. The queries read these four choosers directly, so
     * their values are the query input.
     */
    private DateChooser enddateChooser1;

    private DateChooser startdateChooser2;

    private DateChooser startdateChoose1;

    private DateChooser endDateChooser2;

    private JPanel queryPanel;

    private JButton butQuery;

    private JLabel lblTimeRange1;

    private JLabel lblTimeRange2;

    private JComboBox<PerfDQNameID> comboTimearange1;

    private JComboBox<PerfDQNameID> comboTimeaRange2;

    private JLabel lblStartTime1;

    private JLabel lblStartTime2;

    private JLabel lblEndtime1;

    private JLabel lblendtime2;

    /**
     * @param basedialog HistoryDataDailog
     * @param indiData IndicatorDataValue
     */
    public HistoryDataComparePanel(HistoryDataDailog basedialog,
            IndicatorDataValue indiData)
    {
        // Every component field used below is created only in initComponents, so that method must
        // have run by the time the body touches the choosers and combos.
        super(basedialog);
        this.indiData = indiData;
        // MessageFormat gets a single argument of the form "resource - indicator" for the title
        // pattern.
        Object[] objarr = {indiData.getResourceName() + " - "
                + indiData.getIndicatorInfo() };

        basedialog.setTitle(MessageFormat.format(PerfResourceMgr.getInstance()
                .getResString("NEWDQ.COMPARE_TITLE"), objarr));

        //add help context
        this.enableHelp(basedialog);

        Dimension screenSize = ConfigUtil.getScreenSize();

        // Keeps 80% of the screen width and 70% of its height. On a 1000x800 screen, 1000 - 200 =
        // 800 and 800 - 240 = 560, so the dialog is 800x560.
        this.baseDailog.setSize(new Dimension(screenSize.width
                - (int) (0.2 * screenSize.width), screenSize.height
                - (int) (0.3 * screenSize.height)));
        // The listener is registered before the defaults are populated here. Any combo index
        // change made by pouplateTime therefore already fires it and disables the choosers for a
        // preset range; pouplateTime then sets the calendars itself right after each selection.
        this.initActionListners();
        this.addActionListners();
        this.pouplateDefaultData();
        this.populateDefaultQueryData();
        // Save and print are enabled only if the first query produced data to save.
        this.butSave.setEnabled(resultPanel.hasDatatoSave());
        this.butPrint.setEnabled(resultPanel.hasDatatoSave());
    }
    /**
     * Builds a comparison of several indicators, one combined graph per segment, instead of one
     * graph per indicator.
     */
    public HistoryDataComparePanel(HistoryDataDailog basedialog,
            List<IndicatorDataValue> indiData)
    {
        super(basedialog);
        this.listIndiData = indiData;

        // Uses the resource name of the first indicator and joins the first two indicator names
        // with " And "; any further list elements do not appear in the title.
        Object[] objarr = {indiData.get(0).getResourceName() + " - "
                + indiData.get(0).getIndicatorInfo() + " And " + indiData.get(1).getIndicatorInfo()};

        basedialog.setTitle(MessageFormat.format(PerfResourceMgr.getInstance()
                .getResString("NEWDQ.COMPARE_TITLE"), objarr));

        //add help context
        this.enableHelp(basedialog);

        Dimension screenSize = ConfigUtil.getScreenSize();

        this.baseDailog.setSize(new Dimension(screenSize.width
                - (int) (0.2 * screenSize.width), screenSize.height
                - (int) (0.3 * screenSize.height)));
        this.initActionListners();
        this.pouplateDefaultData();
        this.populateDefaultQueryData();
        // Registered after the defaults are populated, so selecting the combo indexes during setup
        // does not fire the listener and the choosers stay editable.
        this.addActionListners();
        this.butSave.setEnabled(resultPanel.hasDatatoSave());
        this.butPrint.setEnabled(resultPanel.hasDatatoSave());
    }

    private void addActionListners()
    {
        this.comboTimearange1.addItemListener(itemListener);
        this.comboTimeaRange2.addItemListener(itemListener);
    }

    /**
     * Copies the time ranges of the graph panels back into the choosers. Panel 0 sets segment one,
     * and every later panel with a non-null range overwrites segment two, so the last such panel
     * wins. This depends on getResuiltPanels listing all first-segment panels before the
     * second-segment ones.
     */
    private void populateDefaultQueryData()
    {

        List<GraphBasePanel> lst = resultPanel.getGraphPanel();
        GraphBasePanel basePanel;
        int size = lst.size();
        DataQueryTimeRage timerange;

        for (int i = 0; i < size; i++)
        {
            basePanel = lst.get(i);
            timerange = basePanel.getTimeRange();

            if (0 == i && null != timerange)
            {
                startdateChoose1.setCalendar(timerange.getStartTime());
                enddateChooser1.setCalendar(timerange.getEndTime());
            }
            else if (null != timerange)
            {
                startdateChooser2.setCalendar(timerange.getStartTime());
                endDateChooser2.setCalendar(timerange.getEndTime());
            }
        }

    }

    private void initActionListners()
    {
        // JComboBox fires an ItemEvent for the deselected item and again for the selected one. The
        // handler runs for both, but it always reads the current selection, so the second run
        // gives the same result.
        this.itemListener = new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                DataQueryTimeRage timerange = null;
                if (e.getSource().equals(comboTimearange1))
                {
                    timerange = HistoryDataComparePanel.this
                            .timeRangeItemChanged(comboTimearange1);
                    // A preset range fills both choosers and locks them. The custom entry yields
                    // null, which unlocks the choosers and leaves their dates as they are for the
                    // user to edit.
                    if (null != timerange)
                    {
                        startdateChoose1.setCalendar(timerange.getStartTime());
                        enddateChooser1.setCalendar(timerange.getEndTime());
                        startdateChoose1.setEnabled(false);
                        enddateChooser1.setEnabled(false);
                    }
                    else
                    {
                        startdateChoose1.setEnabled(true);
                        enddateChooser1.setEnabled(true);
                    }

                }
                if (e.getSource().equals(comboTimeaRange2))
                {
                    timerange = HistoryDataComparePanel.this
                            .timeRangeItemChanged(comboTimeaRange2);
                    if (null != timerange)
                    {
                        startdateChooser2.setCalendar(timerange.getStartTime());
                        endDateChooser2.setCalendar(timerange.getEndTime());
                        startdateChooser2.setEnabled(false);
                        endDateChooser2.setEnabled(false);
                    }
                    else
                    {
                        startdateChooser2.setEnabled(true);
                        endDateChooser2.setEnabled(true);
                    }

                }

            }
        };

    }

    /**
     * Maps the selected entry's id to a fresh range that ends now, for example id 12 to the
     * recent-two-hour range. The ids must match those added in initComponents. Id 0 (custom) and
     * any unknown id return null, which the listener treats as custom input.
     */
    private DataQueryTimeRage timeRangeItemChanged(
            JComboBox<PerfDQNameID> comboTimeRange)
    {

        PerfDQNameID endTimeRange = (PerfDQNameID) comboTimeRange
                .getSelectedItem();
        DataQueryTimeRage newtime = null;
        if (1 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent1HourTimeRange();
        }
        else if (12 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent2HourTimeRange();
        }
        else if (2 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent1DayTimeRange();
        }
        else if (13 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent2DayTimeRange();
        }
        else if (3 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent1WeekTimeRange();
        }
        else if (10 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent2WeekTimeRange();
        }
        else if (4 == endTimeRange.getId())
        {
            newtime = HistoryDataTimeUtil.getRecent1MonthTimeRange();
        }
        else if(5==endTimeRange.getId()){
            newtime=HistoryDataTimeUtil.getRecent1YearTimeRange();
        }
        else
        {
            newtime = null;
        }

        return newtime;
    }

    private void pouplateDefaultData()
    {
        // The time must be filled in first, because setPanelListElements runs the queries from the
        // chooser values.
        this.pouplateTime();
        this.setPanelListElements();

        GridBagConstraints gbc = new GridBagConstraints();

        // Row 2 puts the inherited button panel below the result panel (row 1) and the query panel
        // (row 0).
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 0.5;
        gbc.anchor = GridBagConstraints.EAST;

        gbc.insets = new Insets(0, 0, 0, 0);
        this.add(buttonPanel, gbc);

    }

    private void setPanelListElements()
    {
        List<GraphBasePanel> panellist = null;

        // The single indicator is checked first. If both fields were null, panellist stays null
        // and nothing is added.
        if (null != indiData)
        {
            panellist = this.getResuiltPanels(indiData);
        }
        else if (null != listIndiData)
        {
            panellist = this.getResuiltPanels(listIndiData);
        }

        // A null or empty result, which means a failed validation or query, passes nothing to
        // resultPanel. It is still re-added to the layout below.
        if (null != panellist && panellist.size() > 0)
        {
            resultPanel.addResultPanels(panellist);
        }

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.BOTH;

        gbc.anchor = GridBagConstraints.NORTHWEST;
        // This runs again on every refresh. Swing's add first removes a component from its current
        // parent, so the result panel is re-placed rather than duplicated in the layout.
        this.add(resultPanel, gbc);
    }

    private void pouplateTime()
    {
        IDataQuerySession querySession = null;
        if (null != indiData)
        {

            // The session is found by logic id; for a list, the first indicator's id stands for
            // all of them.
            querySession = HistoryDataManager.getInstance()
                    .getSession(indiData.getLogicId());
        }
        else if (null != listIndiData)
        {

            querySession = HistoryDataManager.getInstance()
                    .getSession(listIndiData.get(0).getLogicId());
        }
        // With no session, the choosers and combos keep whatever values initComponents gave them.
        if (null != querySession)
        {
            DataQueryTimeRage timerange1 = querySession.getDqTemplateInfo()
                    .getTimeRange();

            // Segment two is derived from segment one by the time utility, so both segments start
            // out related.
            DataQueryTimeRage timerange2 = HistoryDataTimeUtil
                    .getDefaultCompareTime(timerange1);

            // The index returned for the range's bucket must lie within the nine entries that
            // initComponents adds to each combo.
            comboTimearange1.setSelectedIndex(HistoryDataTimeUtil
                    .getIndexBasedonBucket(timerange1));
            startdateChoose1.setCalendar(timerange1.getStartTime());
            enddateChooser1.setCalendar(timerange1.getEndTime());
            comboTimeaRange2.setSelectedIndex(HistoryDataTimeUtil
                    .getIndexBasedonBucket(timerange2));
            startdateChooser2.setCalendar(timerange2.getStartTime());
            endDateChooser2.setCalendar(timerange2.getEndTime());

        }
    }

    /**
     * Queries both time segments and builds one graph per indicator and segment.
     */
    private List<GraphBasePanel> getResuiltPanels(IndicatorDataValue indiData2)
    {

        List<IDataQueryResultModel> dataModel = null;

        try
        {
            // Validating both segments before building any range means invalid input shows a
            // message and returns null before a query is sent.
            this.validateTimeSegments();

            DataQueryTemplateInfo dqTemplate = HistoryDataIndicatorResultUtility
                    .getDataQueryTemplate(indiData2);

            DataQueryTimeRage range1 = HistoryDataTimeUtil
                    .getTimeRangeBasedOnCustomTime(startdateChoose1
                            .getCalendar(), enddateChooser1.getCalendar());

            DataQueryTimeRage range2 = HistoryDataTimeUtil
                    .getTimeRangeBasedOnCustomTime(startdateChooser2
                            .getCalendar(), endDateChooser2.getCalendar());

            // Both ranges are set to bucket 0 before querying, the same id the custom combo entry
            // carries.
            range1.setTimeBucket(0);
            range2.setTimeBucket(0);

            HistoryDataTimeUtil.validateQueryTime(startdateChoose1
                    .getCalendar(), enddateChooser1.getCalendar());

            HistoryDataTimeUtil.validateQueryTime(startdateChooser2
                    .getCalendar(), endDateChooser2.getCalendar());

            // One template object is reused for both segments: it is queried with range1, then its
            // range is replaced by range2 before the second query.
            dqTemplate.setTimeRange(range1);

            try
            {

                dataModel = HistoryDataIndicatorResultUtility
                        .queryCompareResults(dqTemplate);

            }
            catch (PerfException ee)
            {
                // A failed query is traced and reported. On this first query dataModel is still
                // null, so the check below returns null.
                DebugTracer.trace(ee);
                CommonUtility.showErrorMsgDlg(ee.getMessage(), -1);
             
            }

            if (dataModel == null || dataModel.isEmpty())
            {
                return null;
            }

            // Only the first result model is used; it gives one graph per indicator it contains.
            IDataQueryResultModel model = dataModel.get(0);

            List<GraphBasePanel> panellist = new ArrayList<GraphBasePanel>();
            for (IndicatorDataValue indi : model.getIndicatorData())
            {
                GraphBasePanel graphPanel = new GraphBasePanel(indi,
                        HistoryDataCommonUtil.getChartSize(NUM_2), range1);

                panellist.add(graphPanel);
            }

            dqTemplate.setTimeRange(range2);

            try
            {

                dataModel = HistoryDataIndicatorResultUtility
                        .queryCompareResults(dqTemplate);

            }
            catch (PerfException ee)
            {
                DebugTracer.trace(ee);
                CommonUtility.showErrorMsgDlg(ee.getMessage(), -1);
                // A failure on the second segment drops the first segment's panels as well; the
                // method returns null, not a half-filled list.
                return null;
            }

            if (dataModel.isEmpty() || dataModel.get(0) == null)
            {
                return null;
            }

            model = dataModel.get(0);
            for (IndicatorDataValue indi : model.getIndicatorData())
            {
                GraphBasePanel graphPanel = new GraphBasePanel(indi,
                        HistoryDataCommonUtil.getChartSize(NUM_2), range2);

                panellist.add(graphPanel);
            }

            return panellist;

        }
        catch (PerfException ee)
        {
            CommonUtility.showErrorMsgDlg(ee.getMessage(), -1);

            return null;
        }
    }

    /**
     * Queries both time segments and builds one combined graph per segment.
     */
    private List<GraphBasePanel> getResuiltPanels(
            List<IndicatorDataValue> indiData2)
    {

        List<GraphBasePanel> panellist;
        GraphBasePanel graphPanel;
        try
        {
            // Validation failures are reported and end the method here, before the template is
            // built or either range is computed.
            this.validateTimeSegments();

        }
        catch (PerfException ee)
        {
            CommonUtility.showErrorMsgDlg(ee.getMessage(), -1);

            return null;
        }
        DataQueryTemplateInfo dqTemplate = HistoryDataIndicatorResultUtility
                .getDataQueryTemplate(indiData2);

        DataQueryTimeRage range1 = HistoryDataTimeUtil
                .getTimeRangeBasedOnCustomTime(startdateChoose1.getCalendar(),
                        enddateChooser1.getCalendar());

        DataQueryTimeRage range2 = HistoryDataTimeUtil
                .getTimeRangeBasedOnCustomTime(startdateChooser2.getCalendar(),
                        endDateChooser2.getCalendar());
        range1.setTimeBucket(0);
        range2.setTimeBucket(0);
        Vector<IDataQueryResultModel> dataModel = null;

        dqTemplate.setTimeRange(range1);

        try
        {

            dataModel = HistoryDataIndicatorResultUtility
                    .queryCompareResults(dqTemplate);

        }
        catch (PerfException ee)
        {
            DebugTracer.trace(ee);
            CommonUtility.showErrorMsgDlg(ee.getMessage(), -1);
           
        }

        // A failed first query leaves dataModel null, which ends the method here.
        if (dataModel == null || dataModel.isEmpty())
        {
            return null;
        }

        IDataQueryResultModel model = dataModel.get(0);
        panellist = new ArrayList<GraphBasePanel>();
        // The whole indicator list of the first model goes into one GraphBasePanel, so each
        // segment becomes one combined chart.
        graphPanel = new GraphBasePanel(model.getIndicatorData(),
                HistoryDataCommonUtil.getChartSize(NUM_2), range1);

        panellist.add(graphPanel);

        dqTemplate.setTimeRange(range2);

        try
        {

            dataModel = HistoryDataIndicatorResultUtility
                    .queryCompareResults(dqTemplate);

        }
        catch (PerfException ee)
        {
            DebugTracer.trace(ee);
            CommonUtility.showErrorMsgDlg(ee.getMessage(), -1);
            return null;
        }

        if (dataModel.isEmpty())
        {
            return null;
        }

        model = dataModel.get(0);

        // At this point the template's range is range2, set just before the second query, so this
        // panel is tied to segment two.
        graphPanel = new GraphBasePanel(model.getIndicatorData(),
                HistoryDataCommonUtil.getChartSize(NUM_2), dqTemplate
                        .getTimeRange());

        panellist.add(graphPanel);

        return panellist;
    }

    /**
     * The segments are checked in order. A failure in segment one throws before segment two is
     * checked.
     */
    private void validateTimeSegments() throws PerfException
    {
        HistoryDataTimeUtil.validateQueryTime(startdateChoose1.getCalendar(),
                enddateChooser1.getCalendar());

        HistoryDataTimeUtil.validateQueryTime(startdateChooser2.getCalendar(),
                endDateChooser2.getCalendar());
    }

    @Override
    protected void closeActionPerformed()
    {
        super.closeActionPerformed();
        // Mirrors addActionlistners: the query button is added there and removed here, so the
        // panel stops reacting to it after close.
        this.butQuery.removeActionListener(this);

    }

    @Override
    protected void addActionlistners()
    {
        super.addActionlistners();
        this.butQuery.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The superclass handles its own buttons first; only events from the query button lead on
        // to a new query.
        super.actionPerformed(e);
        if (e.getSource().equals(this.butQuery))
        {
            this.queryActionPerfomed();
        }
    }

    private void queryActionPerfomed()
    {

        // Reruns both queries with the current chooser values and refreshes the results, then
        // updates save and print to match.
        this.setPanelListElements();
        this.butSave.setEnabled(resultPanel.hasDatatoSave());
        this.butPrint.setEnabled(resultPanel.hasDatatoSave());
    }

    @Override
    protected void initComponents()
    {
        super.initComponents();
        PerfResourceMgr mgr = PerfResourceMgr.getInstance();
        this.queryPanel = new JPanel();
        // Each component gets a fixed name built from the class and field name, unique within the
        // panel.
        this.queryPanel
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.queryPanel");
        lblTimeRange1 = new JLabel(mgr.getResString("NEWDQ.TIMERANGE1"));
        this.lblTimeRange1
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.lblTimeRange1");
        lblTimeRange2 = new JLabel(mgr.getResString("NEWDQ.TIMERANGE2"));
        this.lblTimeRange2
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.lblTimeRange2");
        this.comboTimearange1 = new JComboBox<PerfDQNameID>();
        this.comboTimearange1
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.comboTimearange1");
        this.comboTimeaRange2 = new JComboBox<PerfDQNameID>();
        this.comboTimeaRange2
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.comboTimeaRange2");
        lblStartTime1 = new JLabel(mgr.getResString("NEWDQ.StartTime"));
        this.lblStartTime1
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.lblStartTime1");
        lblStartTime2 = new JLabel(mgr.getResString("NEWDQ.StartTime"));
        this.lblStartTime2
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.lblStartTime2");
        this.lblEndtime1 = new JLabel(mgr.getResString("NEWDQ.Endtime"));
        this.lblEndtime1
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.lblEndtime1");
        lblendtime2 = new JLabel(mgr.getResString("NEWDQ.Endtime"));
        this.lblendtime2
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.lblendtime2");
        this.butQuery = new JButton(mgr.getResString("NEWDQ.Refresh"));
        this.butQuery
                .setName("com.huawei.pms.historydata.view.graph.HistoryDataComparePanel.butQuery");
        this.enddateChooser1 = new DateChooser((byte) 5);
        this.endDateChooser2 = new DateChooser((byte) 5);
        this.startdateChoose1 = new DateChooser((byte) 5);
        this.startdateChooser2 = new DateChooser((byte) 5);
        // The DST display is hidden on all four choosers.
        startdateChoose1.setDSTVisible(false);
        startdateChooser2.setDSTVisible(false);
        enddateChooser1.setDSTVisible(false);
        endDateChooser2.setDSTVisible(false);
        // All four choosers share a preferred and minimum size of 165x25, so the layout does not
        // shrink them below that.
        this.startdateChoose1.setPreferredSize(new Dimension(165, 25));
        this.startdateChoose1.setMinimumSize(new Dimension(165, 25));
        this.startdateChooser2.setPreferredSize(new Dimension(165, 25));
        this.startdateChooser2.setMinimumSize(new Dimension(165, 25));
        this.enddateChooser1.setPreferredSize(new Dimension(165, 25));
        this.enddateChooser1.setMinimumSize(new Dimension(165, 25));
        this.endDateChooser2.setPreferredSize(new Dimension(165, 25));
        this.endDateChooser2.setMinimumSize(new Dimension(165, 25));

        this.butQuery.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.butQuery.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        this.butQuery.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        // The order of these nine entries sets the combo indexes used by getIndexBasedonBucket,
        // and their ids are the ones timeRangeItemChanged maps. The custom entry, id 0, is last at
        // index 8.
        this.comboTimearange1.addItem(new PerfDQNameID(1, mgr
                .getResString("NEWDQ.RECENT1HR")));
        comboTimearange1.addItem(new PerfDQNameID(12, mgr
                .getResString("NEWDQ.RECENT2HR")));
        this.comboTimearange1.addItem(new PerfDQNameID(2, mgr
                .getResString("NEWDQ.RECENT1DAY")));
        this.comboTimearange1.addItem(new PerfDQNameID(13, mgr
                .getResString("NEWDQ.RECENT2DAY")));
        this.comboTimearange1.addItem(new PerfDQNameID(3, mgr
                .getResString("NEWDQ.RECENT1WEEK")));
        this.comboTimearange1.addItem(new PerfDQNameID(10, mgr
                .getResString("NEWDQ.RECENT2WEEK")));
        this.comboTimearange1.addItem(new PerfDQNameID(4, mgr
                .getResString("NEWDQ.RECENT1MONTH")));
        this.comboTimearange1.addItem(new PerfDQNameID(5, mgr
                .getResString("RECENT_1_YEAR_TIME")));
        this.comboTimearange1.addItem(new PerfDQNameID(0, mgr
                .getResString("NEWDQ.CUSTOM_TIMERANGE")));

        // The second combo gets the same nine entries in the same order, so both segments offer
        // the same choices and index mapping.
        this.comboTimeaRange2.addItem(new PerfDQNameID(1, mgr
                .getResString("NEWDQ.RECENT1HR")));
        comboTimeaRange2.addItem(new PerfDQNameID(12, mgr
                .getResString("NEWDQ.RECENT2HR")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(2, mgr
                .getResString("NEWDQ.RECENT1DAY")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(13, mgr
                .getResString("NEWDQ.RECENT2DAY")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(3, mgr
                .getResString("NEWDQ.RECENT1WEEK")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(10, mgr
                .getResString("NEWDQ.RECENT2WEEK")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(4, mgr
                .getResString("NEWDQ.RECENT1MONTH")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(5, mgr
                .getResString("RECENT_1_YEAR_TIME")));
        this.comboTimeaRange2.addItem(new PerfDQNameID(0, mgr
                .getResString("NEWDQ.CUSTOM_TIMERANGE")));

    }

    @Override
    protected void initPanel()
    {

        // The query panel is a grid of two rows, one per segment. Its columns hold the segment
        // label, range combo, start label, start chooser, end label and end chooser, and column 6
        // of row two holds the query button.
        this.setLayout(new GridBagLayout());
        this.queryPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 4, 4);
        this.queryPanel.add(lblTimeRange1, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 10, 4);
        this.queryPanel.add(lblTimeRange2, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 4, 4);
        this.queryPanel.add(comboTimearange1, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 10, 4);
        this.queryPanel.add(comboTimeaRange2, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The extra left inset of 50 separates the range combo from the start and end time fields.
        gbc.insets = new Insets(10, 50, 4, 4);
        this.queryPanel.add(lblStartTime1, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 50, 10, 4);
        this.queryPanel.add(lblStartTime2, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 3;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 4, 4);
        this.queryPanel.add(startdateChoose1, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 3;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 10, 4);
        this.queryPanel.add(startdateChooser2, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 4;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 4, 4);
        this.queryPanel.add(lblEndtime1, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 4;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 10, 4);
        this.queryPanel.add(lblendtime2, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 5;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(10, 0, 4, 4);
        this.queryPanel.add(enddateChooser1, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 5;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 10, 4);
        this.queryPanel.add(endDateChooser2, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 6;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 10, 10, 4);
        // The query button sits only in the second row, after segment two's end chooser.
        this.queryPanel.add(butQuery, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The query panel takes row 0 of this panel, above the result and button rows added later.
        this.add(queryPanel, gbc);

        // Called after the query panel is placed, so what the superclass adds comes after it.
        super.initPanel();
    }

    /**
     * Enable help
     * @param baseDialog HistoryDataDailog
     */
    private void enableHelp(HistoryDataDailog baseDialog)
    {
        // Links the dialog to the help entry looked up under the NEW_DATA_QUERY key.
        HelpManager helpManager = HelpManager.getInstance();
        String helpKey = PerfHelpFileResourceMgr.getInstance().getHelpResource(
                "NEW_DATA_QUERY");
        helpManager.enableHelpKey(baseDialog, helpKey);

    }

    @Override
    public void resetDialogSize()
    {
        // Uses the same 80% width and 70% height as the constructors, then validates the dialog so
        // its layout is redone at the new size.
        Dimension screenSize = ConfigUtil.getScreenSize();

        this.baseDailog.setSize(new Dimension(screenSize.width
                - (int) (0.2 * screenSize.width), screenSize.height
                - (int) (0.3 * screenSize.height)));

        this.baseDailog.validate();
    }
    
    /**
     * Uses default serialization only. The transient listener and indicator fields are not written
     * and are null after readObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in)  throws IOException,ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
