/*
 * Builds a Swing filter panel where the user picks a data source, a time range and a granularity
 * for a performance data query, and turns those choices into a QueryTimeBucketObject and
 * granularity text for callers. The granularity choices are loaded once, at construction, either
 * from the jump listener's list or from the server for the given resource type. Each change of the
 * time combo then refills the granularity combo with the subset that suits that range. Selecting
 * the custom entry opens a dialog, and a period passed to setCustomTime picks the subset from the
 * period's length. Combo listeners share state with the public setters: selGran carries the last
 * granularity across refills, isModify suppresses the dialog during programmatic selection, and
 * timeIndex and collecTime hold what setTimeAndGrans and setTimeBucket reapply.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.dataquery.common.QueryTimeBucketObject;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Time indexes 0 to 6 include a 12-hour range that the time combo does not list, so getTimeIndex
 * and getComboIndex convert between combo positions and indexes. The static recenetCustomTime
 * field is shared by every instance of the panel.
 */
public class PerfDataQueryFilterOptionPanel extends JPanel
{
    /** Timer */
    public static final int RECENT_1_HOUR_INDEX         = 0;

    /** Timer */
    public static final int RECENT_12_HOUR_INDEX        = 1;

    /** Timer */
    public static final int RECENT_1_DAY_INDEX          = 2;

    /** Timer */
    public static final int RECENT_1_WEEK_INDEX         = 3;

    /** Timer */
    public static final int RECENT_1_MONTH_INDEX        = 4;

    /** Timer */
    public static final int RECENT_1_YEAR_INDEX         = 5;

    /** Timer */
    public static final int RECENT_CUSTOM_DEFINE_INDEX  = 6;

    /** Default serial versinon ID */
    private static final long serialVersionUID = -8600793334228217875L;

    /** Custom timer */
    private static String recenetCustomTime = null;

    /** JLabel Object */
    private JLabel dataPersistentLabel;

    /**
     * JComboBox<String> object
     * For the data item, comboBox to choose data persistence.
     */
    private JComboBox<String> dataPersistentComboBox;

    /** JLabel Object */
    private JLabel timeLabel;

    /** JComboBox<String> object */
    private JComboBox<String> timeComboBox;

    /** JLabel Object */
    private JLabel granularityLabel;

    /** JComboBox<GranularityModel> object */
    private JComboBox<GranularityModel> granularityComboBox;

    /** Filter Button Panel */
    private PerfDataQueryFilterButtonPanel filterButtonPanel = null;

    /** boolean Value */
    private boolean isModify;

    /** Time object */
    private transient QueryTimeBucketObject collecTime = new QueryTimeBucketObject();

    /** Granularity Value List */
    private List<Integer> iGranList;

    /** Granularity list from the server */
    private List<StGranularity> lstStGranularity;

    /** Granularity String List */
    private List<GranularityModel> strGranList = new ArrayList<GranularityModel>(0);

    /** bundle object */
    private transient PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /** int Value */
    private int timeIndex;

    /** int Value */
    private final int resourceTypeId;

    /** String Value */
    private String selGran;
    /** Collator Object */
    private final transient Collator collator = Collator.getInstance();

    /**
     * Constructor PerfDataQueryFilterOptionPanel class 
     *
     * @param       a_ResourceTypeId int value
     *      
     */
    public PerfDataQueryFilterOptionPanel(int a_ResourceTypeId) throws PerfException
    {
        // Stored first because getGranularityFromServer queries by this resource type.
        this.resourceTypeId = a_ResourceTypeId;
        // Granularities must be loaded before jbinit, because selecting the default time entry
        // there fires timeComboItemListener, which already fills the granularity combo from
        // strGranList.
        getGranularityList();
        jbinit();
        // Runs after jbinit because it names components that jbinit creates.
        setComponentCodes();
    }

    /**
    *
    * @param       fromTime Calendar Object
    * @param       toTime Calendar Object
    * @return      int value
    */
   public static int getDaysBetween(Calendar fromTime, Calendar toTime)
   {
       // Difference of day-of-year numbers, ignoring the year; for example, from day 364 of a
       // 365-day year to day 2 of the next year gives 2 - 364 = -362.
       int days = toTime.get(Calendar.DAY_OF_YEAR)
           - fromTime.get(Calendar.DAY_OF_YEAR);
       int y2 = toTime.get(Calendar.YEAR);

       if (fromTime.get(Calendar.YEAR) != y2)
       {
           // Works on a clone so the caller's fromTime is not moved by the year additions below.
           fromTime = (Calendar) fromTime.clone();

           // Adds the length of each year from fromTime's year up to the year before toTime's;
           // getActualMaximum makes leap years count 366, and in the example adding 365 gives 3.
           // The loop only steps forward, so fromTime's year is expected to be no later than
           // toTime's.
           do
           {
               // add the number of days of the current year
               days += fromTime.getActualMaximum(Calendar.DAY_OF_YEAR);
               fromTime.add(Calendar.YEAR, 1);
           }
           while (fromTime.get(Calendar.YEAR) != y2);
       }

       return days;
   }

    /**
     * This method sets the component names.
     */
    private void setComponentCodes()
    {
        // Sets each component's name, not its visible text, from resource keys.
        dataPersistentLabel.setName(resMgr
                .getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL_dataPersistentLabel"));
        dataPersistentComboBox
                .setName(resMgr.getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL_dataPersistentComboBox"));
        timeLabel.setName(resMgr.getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL_timeLabel"));
        timeComboBox.setName(resMgr.getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL_timeComboBox"));
        granularityLabel.setName(resMgr.getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL_granularityLabel"));
        granularityComboBox.setName(resMgr.getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL_granularityComboBox"));
        setName(resMgr.getResString("PMS_PERF_DATAQUERY_FILTER_OPTION_PANEL"));
    }

    /**
     * Initialization of all components of this panel 
     * This method is called by constructor of this class.
     */
    private void jbinit()
    {
        // Etched border with a white highlight and a grey shadow, wrapped in a titled border that
        // takes its title from resources.
        Border l_optionBorder = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        TitledBorder l_optionBorderTitle = BorderFactory.createTitledBorder(
                l_optionBorder, resMgr.getResString
                        ("QUERYOPTION_PANEL_BORDER_TITLE"));
        this.setLayout(new GridBagLayout());
        
        //Set size for the PetailPanel
        this.setSize(700,100);
        this.setBorder(l_optionBorderTitle);
        
        //For the data item, comboBox to choose data persistence.
        createDataPersistentComponent();
        //Query granularity options
        createGranularityComponent();
        //Query time options
        createTimeComponent();
        addComponentToMainPanel();

        // Runs last, once both combos are filled and wired, because it drives the time combo and
        // reads the refilled granularity combo.
        updateGranularityForJump();

    }

    /**
     * Add component to main panel.
     *
     * @return void
     */
    private void  addComponentToMainPanel()
    {
        // All six components sit in grid row 0, columns 0 to 5. The top insets of -10 pull the row
        // up inside the titled border, and the left inset of 140 before the time label and the
        // right inset of 120 after the granularity combo spread the row out.
        add(dataPersistentLabel, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(-10  , 12, 0, 12), 0, 0));
        add(dataPersistentComboBox, new GridBagConstraints(1, 0, 2, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-10, 12, 0, 12), 0, 0));
        add(timeLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(-10, 140, 0, 0), 0, 0));
        add(timeComboBox, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-10, 10, 0, 11), 0, 0));
        add(granularityLabel, new GridBagConstraints(4, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(-10, 0, 0, 0), 0, 0));
        add(granularityComboBox, new GridBagConstraints(5, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-10, 0, 0, 120), 0, 0));
    }

    /**
     * Query granularity options
     *
     * @return void
     */
    private void createGranularityComponent()
    {
        granularityLabel = new JLabel(resMgr.getResString
                ("GRANULARITY_LABEL") + " :");
        
        granularityLabel.setPreferredSize(new Dimension(80, 21));
        granularityLabel.setMinimumSize(new Dimension(80, 21));
        
        // Starts empty; items are added only by addToGranularityComboBox.
        granularityComboBox = new JComboBox<GranularityModel>();
        granularityComboBox.setPreferredSize(new Dimension(100, 21));
        granularityComboBox.setMinimumSize(new Dimension(100, 21));
        // gransComboItemListener is an instance field initialized before the constructor body
        // runs, so it is already set here; it fires whenever the selection changes, including
        // during refills.
        granularityComboBox.addActionListener(gransComboItemListener);
    }

    /**
     * Query time options
     *
     * @return void
     */
    private void createTimeComponent()
    {
        //Query time options and set default value
        timeLabel = new JLabel(resMgr.getResString("TIME_LABEL") + " :");
        
        timeLabel.setPreferredSize(new Dimension(40, 21));
        timeLabel.setMinimumSize(new Dimension(40, 21));
        // The combo has six entries at positions 0 to 5 and no 12-hour entry, which is why
        // getTimeIndex is applied to every selected position.
        timeComboBox = new JComboBox<String>();
        timeComboBox.setPreferredSize(new Dimension(125, 21));
        timeComboBox.setMinimumSize(new Dimension(125, 21));
        // Item order must match the time indexes after conversion: position 0 is 1 hour, position
        // 1 is 1 day (index 2), and so on up to position 4 for 1 year (index 5).
        timeComboBox.addItem(resMgr.getResString("RECENT_1_HOUR_TIME"));
        timeComboBox.addItem(resMgr.getResString("RECENT_1_DAY_TIME"));
        timeComboBox.addItem(resMgr.getResString("RECENT_1_WEEK_TIME"));
        timeComboBox.addItem(resMgr.getResString("RECENT_1_MONTH_TIME"));
        timeComboBox.addItem(resMgr.getResString("RECENT_1_YEAR_TIME"));
        // The custom entry must stay last, at position 5, so that getTimeIndex maps it to
        // RECENT_CUSTOM_DEFINE_INDEX (5 + 1 = 6).
        timeComboBox.addItem(resMgr.getResString("RECENT_CUSTOM_DEFINE_TIME"));
        //Change select option of time for selecting granularity
        timeComboBox.addActionListener(timeComboItemListener);
        
        //Set default selected value is hour.
        timeComboBox.setSelectedIndex(0);
    }

    /**
     * The time combo box has no 12-hour entry, so its positions after the first are one below the
     * time indexes.
     */
    private static int getTimeIndex(int iComboIndex)
    {
        // For example, position 3 (1 month) maps to index 4, while -1 (no selection) stays -1.
        return (iComboIndex <= RECENT_1_HOUR_INDEX) ? iComboIndex : iComboIndex + 1;
    }

    /**
     * Inverse of getTimeIndex: indexes 0 and 1 both map to position 0, since the 12-hour range
     * shows as the 1-hour entry, and higher indexes move down one, so 6 (custom) becomes 5.
     */
    private static int getComboIndex(int iTimeIndex)
    {
        return (iTimeIndex <= RECENT_12_HOUR_INDEX) ? RECENT_1_HOUR_INDEX : iTimeIndex - 1;
    }

    /**
     * For the data item ,comboBox need to choose data persistence.
     *
     * @return void
     */
    private void createDataPersistentComponent()
    {
        dataPersistentLabel = new JLabel(resMgr
                .getResString("DATA_PERSISTENT_LABEL") + " :");
        dataPersistentLabel.setPreferredSize(new Dimension(100, 21));
        dataPersistentLabel.setMinimumSize(new Dimension(100, 21));
        dataPersistentComboBox = new JComboBox<String>();
        dataPersistentComboBox.setPreferredSize(new Dimension(100, 21));
        dataPersistentComboBox.setMinimumSize(new Dimension(100, 21));
        // Two fixed entries; getSelectedDataPersistent returns the display text of the selected
        // one.
        dataPersistentComboBox.addItem(resMgr.getResString("NMS_DATA_ITEM"));
        dataPersistentComboBox.addItem(resMgr.getResString("DEVICE_DATA_ITEM"));
    }

    /**
     * Shows the save button when the filter is not being created.
     *
     * @return void
     */
    private void changeSaveButtonState()
    {
        // filterButtonPanel stays null until setM_filterButtonPanel is called, yet the combo
        // listeners already fire during construction, so the null check is needed.
        if (null != filterButtonPanel && !filterButtonPanel.isCreate())
        {
            filterButtonPanel.setVisibleForSaveButton(true);
        }
    }

    /**
     * Update granularity JComboBox by selection of time JComboBox.
     *
     * @return void
     */
    private void updateGranularityComboBox(int iIndex)
    {
        List<GranularityModel> oValidGranularityLst = null;
        oValidGranularityLst = getApplicableGranularities(iIndex);
        // selGran is read before the refill and passed as a parameter, because the refill fires
        // gransComboItemListener, which overwrites selGran with whatever item is selected at that
        // moment.
        addToGranularityComboBox(oValidGranularityLst, selGran);

    }

    /**
     * get the applicable granularities through selected running time
     *
     * @param iTime int value
     * @return List<GranularityModel> value
     */
    private List<GranularityModel> getApplicableGranularities(int iTime)
    {
        // Keeps the order of strGranList and filters each model's value against fixed thresholds
        // for each time index.
        List<GranularityModel> oValidList = new ArrayList<GranularityModel>(0);
        for (GranularityModel oGranularityModel : strGranList)
        {

            // With values 5, 15, 60 and 1440: 1 hour keeps 5 and 15; 12 hours and 1 day keep 5, 15
            // and 60; 1 week keeps values of 1440 and above; 1 month and 1 year keep only 1440.
            // The custom index falls to default and gives an empty list.
            switch (iTime)
            {
                case RECENT_1_HOUR_INDEX:

                    if (oGranularityModel.getValue() < 60)
                    {
                        oValidList.add(oGranularityModel);
                    }

                    break;
                case RECENT_1_DAY_INDEX:
                case RECENT_12_HOUR_INDEX:

                    if (oGranularityModel.getValue() < 1440)
                    {
                        oValidList.add(oGranularityModel);
                    }

                    break;
                case RECENT_1_WEEK_INDEX:

                    if (oGranularityModel.getValue() >= 1440)
                    {
                        oValidList.add(oGranularityModel);
                    }

                    break;
                case RECENT_1_MONTH_INDEX:
                case RECENT_1_YEAR_INDEX:

                    if (oGranularityModel.getValue() == 1440)
                    {
                        oValidList.add(oGranularityModel);
                    }

                    break;
                default:
                    break;
            }

        }

        return oValidList;
    }

    /**
     * Update granularity JComboBox by jump from monitor config
     *
     * @return void
     */
    private void updateGranularityForJump()
    {
        // Acts only when the jump to the data query comes from the monitor configuration;
        // otherwise the default 1-hour selection stays.
        if (PerfModule.getInstance().isJumpToDataQuery()
                && PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig())
        {
            // Granularity text of the selected instance, compared as text with each model's
            // getStrGran.
            String grnaularity = PopupMenuOperation.getInstance(1)
                    .getSelectedInstanceGranularity();
            boolean isGranularityFound = false;
            // Tries the time options in combo order and stops at the first whose subset contains
            // that text, so the shortest matching range wins. Each setSelectedIndex also fires
            // timeComboItemListener, and if nothing matches, the loop ends on the custom entry,
            // whose selection lets that listener open the custom time dialog.
            for (int j = 0; j < timeComboBox.getItemCount()
                    && !isGranularityFound; j++)
            {
                timeComboBox.setSelectedIndex(j);
                // Refills explicitly with the converted index so the inner search reads the subset
                // for position j.
                updateGranularityComboBox(getTimeIndex(j));
                
                for (int i = 0; i < granularityComboBox.getItemCount(); i++)
                {
                    GranularityModel l_granularity = granularityComboBox
                            .getItemAt(i);
                    // Collator comparison follows the default locale's collation rules rather than
                    // String.equals.
                    if (0 == collator.compare(l_granularity.getStrGran(), grnaularity))
                    {
                        granularityComboBox.setSelectedIndex(i);
                        isGranularityFound = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Display time range in PerfDataQueryCustomDefineTimeDlg
     * Invoke this method when timeComboBox selected RECENT_CUSTOM_DEFINE_TIME.
     *
     * @return void
     */
    protected void createCustomTime()
    {
        PerfDataQueryCustomDefineTimeDlg oCustomTimeDlg = new PerfDataQueryCustomDefineTimeDlg(
                this);
        oCustomTimeDlg.setVisible(true);
    }

    /**
     * automatically set the granularity when user select the relative time
     * conditions
     *
     * @return void
     */
    private void setGranulatiryForCustomTiem()
    {

        //If start time and end time are same-day

        if ((collecTime.getPriodTime().getStartDate().get(Calendar.YEAR) == collecTime
                .getPriodTime().getEndDate().get(Calendar.YEAR))
                && (collecTime.getPriodTime().getStartDate().get(
                        Calendar.DAY_OF_YEAR) == collecTime.getPriodTime()
                        .getEndDate().get(Calendar.DAY_OF_YEAR)))
        {
            // set the custom period time at the time set according to the
            // different time period
            int iHour = geHourBetween();

            // In the same-day branch, geHourBetween returns 0 for gaps of one hour or less, so 1
            // to 24 means more than an hour; for example, 09:00 to 15:30 gives 6 and selects the
            // 12-hour subset.
            if ((1 <= iHour) && (24 >= iHour))
            {
                // This branch leaves recenetCustomTime as it was.
                updateGranularityComboBox(RECENT_12_HOUR_INDEX);

            }
            else
            {
                // For example, 09:00 to 09:45 gives 0 and selects the 1-hour subset.
                updateGranularityComboBox(RECENT_1_HOUR_INDEX);
                setRecenetCustomTime("RECENT_1_HOUR_TIME");
            }
        }
        else
        {
            // set the custom period time at the time set according to the
            // different time period
            int days = PerfDataQueryFilterOptionPanel.getDaysBetween(
                    collecTime.getPriodTime().getStartDate(), collecTime
                            .getPriodTime().getEndDate());

            // Multi-day periods are measured in calendar days, not elapsed time: day 10 to day 20
            // gives 10 and the 1-week subset, while 30 or more gives the 1-month subset, which
            // holds only the value 1440.
            if (30 <= days)
            {
                updateGranularityComboBox(RECENT_1_MONTH_INDEX);
                // Written directly here, while the 1-hour branch uses setRecenetCustomTime; both
                // write the same static field.
                recenetCustomTime = "RECENT_1_MONTH_TIME";

            }
            else if (7 <= days)
            {
                updateGranularityComboBox(RECENT_1_WEEK_INDEX);
                recenetCustomTime = "RECENT_1_WEEK_TIME";

            }
            else
            {
                // Fewer than 7 days, including a span that crosses midnight by minutes, selects
                // the 1-day subset.
                updateGranularityComboBox(RECENT_1_DAY_INDEX);
                recenetCustomTime = "RECENT_1_DAY_TIME";

            }

        }
    }

    /**
     * Set the resource key of the recent custom time
     *
     * @param recent1Hour resource key
     *      
     */
    private static void setRecenetCustomTime(String recent1Hour)
    {

        // Static, so the value is visible to every panel instance through getRecentCustomTime.
        recenetCustomTime = recent1Hour;
    }

    /**
     * caculate time duration
     *
     * @return int value
     */
    private int geHourBetween()
    {
        // Counts whole hours between start and end, truncated, and stays 0 unless the gap exceeds
        // one hour: 5400000 ms gives 1, and exactly 3600000 gives 0.
        int iHourCount = 0;

        long l_FromMilliSec = collecTime.getPriodTime().getStartDate()
                .getTimeInMillis();
        long l_ToMilliSec = collecTime.getPriodTime().getEndDate()
                .getTimeInMillis();
        long l_diffSec = l_ToMilliSec - l_FromMilliSec;

        // 3600000 milliseconds in one hour
        if (3600000L < l_diffSec)
        {
            // The int cast applies to the millisecond difference before the division; the only
            // caller uses this for same-day periods, whose difference fits in an int.
            iHourCount = (int) l_diffSec
                    / 3600000;

        }

        return iHourCount;

    }

    /**
     * Add granularity to JComboBox by selection of time filter
     * 
     * @param oValidGranularityLst
     * @param selected
     */
    private void addToGranularityComboBox(
            List<GranularityModel> oValidGranularityLst, String selected)
    {
        // A null selection becomes empty text so the collator comparison below never receives
        // null.
        if (null == selected)
        {
            selected = "";
        }
        // Clearing the combo and adding its first item both change the selection and fire
        // gransComboItemListener; its item-count check covers the moment the combo is empty.
        granularityComboBox.removeAllItems();
        boolean flag = false;
        // An empty list leaves the combo empty with nothing selected, as happens for the custom
        // index.
        if (null != oValidGranularityLst && !oValidGranularityLst.isEmpty())
        {
            int iSize = oValidGranularityLst.size();
            for (int i = 0; i < iSize; i++)
            {
                granularityComboBox.addItem(oValidGranularityLst.get(i));
                // Restores the previous granularity when its text matches, so switching ranges
                // keeps the user's choice wherever the new subset allows it.
                if (0 == collator.compare(oValidGranularityLst.get(i).getStrGran(),
                        selected))
                {
                	granularityComboBox.setSelectedItem(oValidGranularityLst.get(i));
                    flag = true;
                }
            }
            // The fallback uses the combo position, not the time index: positions 0 to 2 (1 hour,
            // 1 day, 1 week) select the FIFTEENMIN entry if present; otherwise the selection made
            // when the first item was added stays.
            if (!flag && timeComboBox.getSelectedIndex() < 3)
            {
                for (int j = 0; j < iSize; j++)
                {
                    if (oValidGranularityLst.get(j).getStrGran().equals(PerfConstants.FIFTEENMIN))
                    {
                        granularityComboBox.setSelectedItem(oValidGranularityLst.get(j));
                    }
                }
            }
        }
    }

    /**
     * Set custom time
     *
     * @param fromTimeCal Calendar Object
     * @param toTimeCal Calendar object
     * @return void
     */
    public void setCustomTime(Calendar fromTimeCal, Calendar toTimeCal)
    {
        // Builds the period from the two calendars and stores it in collecTime, which
        // getSelectedTime returns for the custom range.
        CollectionPeriod l_calPeriod = new CollectionPeriod();
        l_calPeriod.setStartDate(fromTimeCal);
        l_calPeriod.setEndDate(toTimeCal);
        collecTime.setPriodTime(l_calPeriod);
        // Index and text come from the current combo selection, normally the custom entry at this
        // point, so the index is 6.
        collecTime.setTimeIndex(getTimeIndex(timeComboBox.getSelectedIndex()));
        collecTime.setTimeValue((String) timeComboBox.getSelectedItem());
        // Then narrows the granularity combo to suit the period's length.
        setGranulatiryForCustomTiem();
    }
    
    /**
     * For action for timeComboBox, chosen time changes the drop-down list granularity options.
     */
    private transient ActionListener timeComboItemListener = new ActionListener()
    {


        @Override
        public void actionPerformed(ActionEvent event)
        {
            // Converted to the time index scale, so custom is 6.
            int iTimeIndex = getTimeIndex(timeComboBox.getSelectedIndex());

            String strSelectedObject = (String) timeComboBox
                    .getSelectedItem();

            // Custom is recognized either by its index or by matching the custom entry's text.
            if ((RECENT_CUSTOM_DEFINE_INDEX == iTimeIndex)
                    || (0 == collator
                            .compare(resMgr
                                            .getResString("RECENT_CUSTOM_DEFINE_TIME"),
                                    strSelectedObject)))
            {
                // isModify is true only inside setSelectedTime, so a programmatic selection of the
                // custom entry does not open the dialog. In the custom case the granularity combo
                // is left for setCustomTime, setTimeBucket or setTimeAndGrans to refill.
                if (!isModify)
                {
                    createCustomTime();
                }
            }
            else
            {
                // Refills the granularity subset for the new range, keeping selGran when it still
                // fits.
                updateGranularityComboBox(iTimeIndex);
            }
          
            

            // Runs for every time change, custom or not.
            changeSaveButtonState();

            
            

        }

    };

    /**
     * For action for granularityComboBox for current selection options!
     */
    private transient ActionListener gransComboItemListener = new ActionListener()
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // Any granularity change shows the save button when the filter is not being created.
            changeSaveButtonState();

            // Refills fire this listener while the combo is empty and nothing is selected; the
            // count check avoids using that null selection.
            if (0 != granularityComboBox.getItemCount())
            {
                GranularityModel oGranularityModel = (GranularityModel) granularityComboBox
                        .getSelectedItem();
                // Remembered so the next refill can restore it and getTimePeriodForJumpData can
                // read it.
                selGran = oGranularityModel.getStrGran();
            }
            
            
        }

    };

    /**
     * Get custom timer
     *
     * @return String
     */
    public String getRecentCustomTime()
    {

        // Null until a custom period sets it; a same-day period of more than one hour keeps the
        // previous value.
        return recenetCustomTime;
    }

    /**
     * persistent data Item of data query of comboBox items Choose
     * 
     * @return persistent data Item of data query
     */
    public String getSelectedDataPersistent()
    {

        return (String) dataPersistentComboBox.getSelectedItem();
    }

    /**
     * Builds the time bucket for the selected time option.
     *
     * @return selected time bucket
     */
    public QueryTimeBucketObject getSelectedTime()
    {
        // The period ends now and starts now minus the chosen range; switchGMTCalendar is applied
        // to both calendars before the offset.
        int iIndex = getTimeIndex(timeComboBox.getSelectedIndex());
        CollectionPeriod l_ColleTime = new CollectionPeriod();
        Calendar endTime = new GregorianCalendar();
        TimeDateFormatUtil.switchGMTCalendar(endTime);

        l_ColleTime.setEndDate(endTime);

        Calendar startTime = new GregorianCalendar();
        TimeDateFormatUtil.switchGMTCalendar(startTime);

        switch (iIndex)
        {
            case RECENT_1_HOUR_INDEX:
                startTime.add(Calendar.HOUR, -1);
                l_ColleTime.setStartDate(startTime);

                return getTimePeriod(l_ColleTime, RECENT_1_HOUR_INDEX,
                        "RECENT_1_HOUR_TIME");

            case RECENT_1_DAY_INDEX:
                startTime.add(Calendar.DAY_OF_YEAR, -1);
                l_ColleTime.setStartDate(startTime);

                return getTimePeriod(l_ColleTime, RECENT_1_DAY_INDEX,
                        "RECENT_1_DAY_TIME");

            case RECENT_1_WEEK_INDEX:
                startTime.add(Calendar.DAY_OF_YEAR, -7);
                l_ColleTime.setStartDate(startTime);

                return getTimePeriod(l_ColleTime, RECENT_1_WEEK_INDEX,
                        "RECENT_1_WEEK_TIME");

            case RECENT_1_MONTH_INDEX:
                // A month counts as 30 days and a year as 365 days, stepped back by DAY_OF_YEAR.
                startTime.add(Calendar.DAY_OF_YEAR, -30);
                l_ColleTime.setStartDate(startTime);

                return getTimePeriod(l_ColleTime, RECENT_1_MONTH_INDEX,
                        "RECENT_1_MONTH_TIME");

            case RECENT_1_YEAR_INDEX:
                startTime.add(Calendar.DAY_OF_YEAR, -365);
                l_ColleTime.setStartDate(startTime);

                return getTimePeriod(l_ColleTime, RECENT_1_YEAR_INDEX,
                        "RECENT_1_YEAR_TIME");

            case RECENT_CUSTOM_DEFINE_INDEX:
                // For the custom range, collecTime itself is returned after its index and text are
                // updated, so callers share that object with this panel.
                collecTime.setTimeIndex(iIndex);
                collecTime.setTimeValue((String) timeComboBox.getSelectedItem());
                return collecTime;

            default:
                // Reached when nothing is selected (index -1); the 12-hour index never comes from
                // the combo.
                return null;

        }

    }

    /**
     * Selects the time option and updates the granularities.
     *
     * @param aIndex time index
     */
    public void setSelectedTime(int aIndex)
    {
        // isModify stays true while the combo changes so timeComboItemListener does not open the
        // custom dialog.
        isModify = true;
        // Stored for setTimeAndGrans and setTimeBucket.
        timeIndex = aIndex;
        // Selecting fires timeComboItemListener, which refills the granularities for the combo's
        // own range.
        timeComboBox.setSelectedIndex(getComboIndex(timeIndex));

        if (RECENT_CUSTOM_DEFINE_INDEX != timeIndex)
        {
            // Refills again with the stored index, which differs from the combo's for 12 hours:
            // aIndex 1 shows the 1-hour entry, so the listener first fills values below 60, then
            // this call fills values below 1440.
            updateGranularityComboBox(timeIndex);

        }

        // Reset so that a user's later selection of the custom entry opens the dialog.
        isModify = false;

    }

    /**
     * Returns the resource key of the period for the given time index.
     *
     * @param index time index
     * @return resource key, empty if none
     */
    public String getSelectedPeriod(int index)
    {

        // Returns resource keys, not display text; the 12-hour index, the custom index and any
        // other value give empty text.
        switch (index)
        {
            case RECENT_1_HOUR_INDEX:
                return "RECENT_1_HOUR_TIME";

            case RECENT_1_DAY_INDEX:
                return "RECENT_1_DAY_TIME";

            case RECENT_1_WEEK_INDEX:
                return "RECENT_1_WEEK_TIME";

            case RECENT_1_MONTH_INDEX:
                return "RECENT_1_MONTH_TIME";

            case RECENT_1_YEAR_INDEX:
                return "RECENT_1_YEAR_TIME";

            default:
                return "";
        }

    }
    
    /**
     * Moves the start time back by an offset depending on the selected granularity.
     *
     * @param startTime start time
     * @return the adjusted start time
     */
    public Calendar getTimePeriodForJumpData(Calendar startTime)
    {
          // Requires selGran to be set by an earlier granularity selection, and changes and
          // returns the same Calendar it receives. The offsets are 500, 1000, 1500 and 3000
          // minutes, 100 hours or 100 days; any other granularity text leaves startTime unchanged.
          if (selGran.equals(PerfConstants.FIVEMIN))
          {
              int l_offset = 500;
              startTime.add(Calendar.MINUTE,- l_offset );
          }
          else if (selGran.equals(PerfConstants.TENMIN))
          {
              int l_offset = 1000;
              startTime.add(Calendar.MINUTE,- l_offset );
          }
          else if (selGran.equals(PerfConstants.FIFTEENMIN))
          {
              int l_offset = 1500;
              startTime.add(Calendar.MINUTE,- l_offset );
          }
          else if (selGran.equals(PerfConstants.THIRTYMIN))
          {
              int l_offset = 3000;
              startTime.add(Calendar.MINUTE,- l_offset );
          }
          else if (selGran.equals(PerfConstants.ONEHOUR))
          {
              int l_offset = 100;
              startTime.add(Calendar.HOUR_OF_DAY,- l_offset );
          }
          else if (selGran.equals(PerfConstants.DAILY))
          {
              int l_offset = 100;
              startTime.add(Calendar.DAY_OF_YEAR,- l_offset );
          }
          return startTime;
    }

    /**
     * Builds a time bucket for the given period.
     *
     * @param colleTime
     * @param selectedtimeindex
     * @param strSelectedtime
     * @return time bucket
     */
    private QueryTimeBucketObject getTimePeriod(
            CollectionPeriod colleTime, int selectedtimeindex,
            String strSelectedtime)
    {
        // Returns a new bucket on each call, unlike the custom case in getSelectedTime.
        QueryTimeBucketObject l_TimePeriod = new QueryTimeBucketObject();
        l_TimePeriod.setPriodTime(colleTime);
        
        // An index of 7 is stored as the 1-hour index; getSelectedTime passes only 0, 2, 3, 4 and
        // 5.
        if (7 == selectedtimeindex)
        {
            selectedtimeindex = RECENT_1_HOUR_INDEX;
        }

        l_TimePeriod.setTimeIndex(selectedtimeindex);
        // The time value is the localized text for the key, the same text the time combo shows for
        // that entry.
        l_TimePeriod.setTimeValue(resMgr.getResString(strSelectedtime));

        return l_TimePeriod;

    }

    /**
     * Returns the selected granularity text.
     *
     * @return selected granularity, or null if none
     */
    public String getSelectedGranularity()
    {
        GranularityModel selGranularity = (GranularityModel) granularityComboBox.getSelectedItem();

        // Null when the combo is empty, as for the custom range before a period is set.
        return (null == selGranularity) ? null : selGranularity.getStrGran();

    }
    
    /**
     * Returns the selected granularity.
     *
     * @return selected granularity
     */
    public GranularityModel getSelectedGransIndex()
    {
        GranularityModel selGranularity = (GranularityModel)granularityComboBox.getSelectedItem();

        return selGranularity;
    }

    /**
     * Selects the granularity with the given value.
     *
     * @param iGransValue
     */
    public void setGranularity(GranularityModel iGransValue)
    {

        GranularityModel selGranularity = null;

        // Matches by numeric value, not by text or identity.
        for (int i = 0; i < granularityComboBox.getItemCount(); i++)
        {
             selGranularity = granularityComboBox.getItemAt(i);

            if (selGranularity.getValue() == iGransValue.getValue())
            {
                 break;
            }

        }

        // If no value matches, the loop ends on the last item and that item is selected; an empty
        // combo selects null.
        granularityComboBox.setSelectedItem(selGranularity);
        
        
    }

    /**
     * Sets the time bucket.
     *
     * @param aTimeBucket
     */
    public void setTimeBucket(QueryTimeBucketObject aTimeBucket)
    {
        // Replaces collecTime, so the custom case of getSelectedTime returns this bucket.
        collecTime = aTimeBucket;

        // Uses timeIndex from the last setSelectedTime, so call that first when restoring a custom
        // period; the bucket must then hold a period with a start and an end.
        if (RECENT_CUSTOM_DEFINE_INDEX == timeIndex)
        {
            setGranulatiryForCustomTiem();

        }

    }

    /**
     * Hides the data persistence components and positions the others.
     */
    public void formatPanel()
    {
      // Hides the persistence pair and gives the other four components explicit bounds.
      dataPersistentLabel.setVisible(false);
      dataPersistentComboBox.setVisible(false);
      timeLabel.setBounds(new Rectangle(160, 30, 40,21));
      timeComboBox.setBounds(new Rectangle(205, 30, 125,21));
      granularityLabel.setBounds(new Rectangle(360, 30, 80,21));
      granularityComboBox.setBounds(new Rectangle(445, 30, 100,21));
      
    }

    /**
     * Reapplies the stored time index and its granularities.
     */
    public void setTimeAndGrans()
    {

        // Unlike setSelectedTime, this does not set isModify, so selecting the custom entry lets
        // timeComboItemListener open the custom time dialog before the granularities are
        // recomputed from collecTime.
        timeComboBox.setSelectedIndex(getComboIndex(timeIndex));

        if (RECENT_CUSTOM_DEFINE_INDEX != timeIndex)
        {
            // Same double refill as in setSelectedTime for the 12-hour index.
            updateGranularityComboBox(timeIndex);

        }
        else
        {
            // Requires collecTime to hold a period with start and end dates.
            setGranulatiryForCustomTiem();
            
        }

    }

    /**
     * Sets the filter button panel.
     *
     * @param buttonPanel
     */
    public void setM_filterButtonPanel(PerfDataQueryFilterButtonPanel buttonPanel)
    {
        // Until this is set, changeSaveButtonState does nothing.
        this.filterButtonPanel = buttonPanel;
    }
    
    /**
     * Loads the granularity list.
     *
     * @throws PerfException
     */
    private void getGranularityList() throws PerfException
    {

            //Jump from real-time data to historical data query
            if (PerfModule.getInstance().isJumpToDataQuery())
            {
                PerfDataQueryJumpListener listener = PerfDataQueryJumpListener.getInstance();
                

               // In a jump, granularities come as integers from the jump listener when it has any;
               // otherwise, and outside a jump, they come from the server.
               List<Integer> lstGranularity = listener.getLstGranularity();
               
                if (null != lstGranularity && !lstGranularity.isEmpty())
                {
                    // The listener's list is kept as is in iGranList, and each value becomes a
                    // model with formatted text, in list order.
                    iGranList = lstGranularity;
                    GranularityModel oGranularityModel = null;
                    for (int i = 0, iGranSize = iGranList.size(); i < iGranSize; i++)
                    {
                        oGranularityModel = new GranularityModel();
                        oGranularityModel.setValue(iGranList.get(i));
                        oGranularityModel.setStrGran(CustomerPeriodUtil
                                .formatGranularity(iGranList.get(i)));
                        // Unlike the server path, zero values are not skipped here.
                        strGranList.add(oGranularityModel);
                    }
                }
                else
                {
                            getGranularityFromServer();
                }
            }
            else
            {
                
                getGranularityFromServer();
            }

    }

    /**
     * Loads the granularity list from the server.
     *
     * @throws PerfException
     */
    private void getGranularityFromServer() throws PerfException
    {
        // Fetches by resourceTypeId, which the constructor sets before this runs.
        lstStGranularity = PerfDataQueryControllerImpl.getInstance()
                .getGranulartyListForDataQuery(resourceTypeId);        

        GranularityModel oGranularityModel = null;

        for (StGranularity stGranularity : lstStGranularity)
        {
            // Zero granularity values are dropped, so they never appear in the combo.
            if (0 == stGranularity.getGranValue())
            {
                continue;

            }

            oGranularityModel = new GranularityModel();
            oGranularityModel.setValue(stGranularity.getGranValue());
            oGranularityModel.setStrGran(CustomerPeriodUtil
                    .formatGranularity(stGranularity.getGranValue()));
            // Appends, so strGranList keeps the server's order, which the combo reuses after
            // filtering.
            strGranList.add(oGranularityModel);

        }

    }
    /**
     * Default serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes only the non-transient fields; resMgr, collator, collecTime and the two listeners
        // are transient and are not written.
        out.defaultWriteObject();
    }

    /**
     * Default deserialization.
     */
    private void readObject(ObjectInputStream in)throws IOException,
    	ClassNotFoundException
    {
        // Reads back the non-transient fields; this call does not restore the transient ones.
        in.defaultReadObject();
    }
}
