/*
 * Shows a modal table of schedule policies, leaving out the one whose ID was passed in, and
 * applies the chosen policy to a set of monitor rows. The constructor builds the table, lays it
 * out, wires the buttons and fills the rows, in that order. On OK, each row index is looked up in
 * the caller's map and its monitor is checked against the chosen policy. A day-granularity monitor
 * needs a time segment spanning 00:00 to 23:59, and weekly or monthly policies need their repeat
 * days to fall inside the monitor's date range. The row indexes, the rows that failed and the
 * policy ID then go to the static controller, which does the change and reports which rows
 * succeeded or failed.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.schedulepolicy.controller.ChangeAndCaneclScheduleController;
import com.huawei.pms.schedulepolicy.controller.SchPolicyMgmtController;
import com.huawei.pms.schedulepolicy.data.SchDataMonitorModel;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.schedulepolicy.data.SchedulePolicyTableModel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Dialog for changing the schedule policy of monitors.
 */
public class ChangeScheduleDlg extends BaseInternalDialog {
    private static final long serialVersionUID = 8369718599440058947L;

    /** Data members Declaration Starts here */

    private static ChangeAndCaneclScheduleController oChangeAndCanecl =
            ChangeAndCaneclScheduleController.getInstance();
    private JPanel m_oPanel = new JPanel();
    /**
     * Used both for placing the dialog and as the layout width; the layout height is set
     * separately to 270 in jbInit, not to HEIGHT.
     */
    private static final int WIDTH = 620;
    private static final int HEIGHT = 310;
    private XYLayout xYLayout1 = new XYLayout();
    private JScrollPane m_oTableScrollPane = new JScrollPane();
    /**
     * Created in jbInit, so this stays null until then; addEvent and setComponentCodes must run
     * after jbInit.
     */
    private JButton ok_Btn = null;
    private JButton cancel_Btn = null;
    /**
     * Built in createTable; its model's data vector holds SchePolicyDataModel objects directly,
     * one per row, which ok_BtnAction casts back by selected row index.
     */
    private ExtendedTable m_oScheduleMgmtResultTable = null;
    private SchedulePolicyTableModel m_scheduleMgmtResultTableModel = null;
    /**
     * Keys into g_HashMap for the monitors being changed; rebuilt from the controller's failure
     * list when a change does not fully succeed.
     */
    private int[] rowIndexs = null;
    /**
     * After construction this is the caller's map itself, not a copy, so entries removed in
     * ok_BtnAction are removed from the caller's map too.
     */
    private HashMap<Integer, SchDataMonitorModel> g_HashMap = new HashMap<>(0);
    /** Data members Declaration ends here */
    private transient SliderViewStruct oSliderViewStruct = null;
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * Repeat days of the policy last passed to checkScheduleValidation: weekdays for repeat period
     * 1, month days for period 2. The weekly and monthly checks read these fields, so
     * checkScheduleValidation must set them first.
     */
    private String[] m_WeekDays = null;
    private String[] m_MonthDays = null;

    /**
     * Set for each monitor row in ok_BtnAction from its granularity, and read by
     * checkScheduleValidation to decide whether the all-day segment check applies.
     */
    private boolean m_IsDayGranSelected = false;

    /**
     * ID of the current schedule; populateTableRows leaves the policy with this ID out of the
     * table.
     */
    private int m_ScheduleID = 0;

    /**
     * Constructor definition.
     */
    public ChangeScheduleDlg(SliderViewStruct oSliderViewStruct, int[] rowIndexs, String title,
            HashMap<Integer, SchDataMonitorModel> i_Map, int scheduleID) {
        // Uses the main frame as owner and always opens modal.
        this(FrameworkUtilities.getMainFrame(), title, true, oSliderViewStruct, rowIndexs, i_Map, scheduleID);
        // Runs only after the delegated constructor has fully returned, including its setVisible
        // call, and registers this dialog with the shared controller.
        oChangeAndCanecl.setParentDialog(this);
    }

    /***
     * 
     * @param owner
     *            Frame
     * @param title
     *            Title
     * @param modal
     *            Modal
     * @param oSliderViewStruct
     *            SliderViewStruct
     */

    public ChangeScheduleDlg(Frame owner, String title, boolean modal, SliderViewStruct oSliderViewStruct,
            int[] rowIndexs, HashMap<Integer, SchDataMonitorModel> i_Map, int scheduleID) {
        super();
        this.setModal(modal);
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(title);
        try {
            g_HashMap = i_Map;
            this.oSliderViewStruct = oSliderViewStruct;
            // clone gives the dialog its own array; a null array throws NullPointerException,
            // which the PerfException handler below does not catch.
            this.rowIndexs = rowIndexs.clone();
            m_ScheduleID = scheduleID;
            this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            CommonUtility.setDialogLocation(this, WIDTH, HEIGHT);
            this.setResizable(false);
            // Order matters: createTable builds the table that jbInit puts in the scroll pane,
            // jbInit creates the buttons that addEvent wires, and populateTableRows fills the
            // model that createTable made.
            this.createTable();
            this.jbInit();
            this.addEvent();
            this.populateTableRows();
            PMSFrameworkUtil.escapeKeyAction(this);
            setVisible(true);
            this.pack();
            // Must follow jbInit because it names the scroll pane and buttons that jbInit creates.
            this.setComponentCodes();
        }
        catch (PerfException exception) {
            // Among the calls above only jbInit declares PerfException; it is traced and the
            // dialog is left as far as it got.
            DebugTracer.trace(exception);
        }
    }

    /**
     * Set Component Codes.
     */
    private void setComponentCodes() {
        // Sets component names, not visible text, from resource strings.
        m_oTableScrollPane.setName(m_ResMgr.getResString("PMS_CHANGESCHEDULEDLG_TableScrollPane"));
        ok_Btn.setName(m_ResMgr.getResString("PMS_CHANGESCHEDULEDLG_ok_Btn"));
        cancel_Btn.setName(m_ResMgr.getResString("PMS_CHANGESCHEDULEDLG_cancel_Btn"));
        this.setName(m_ResMgr.getResString("PMS_CHANGESCHEDULEDLG"));
    }

    /*** create table */

    private void createTable() {
        SortButtonRenderer m_oSortButtonRenderer = new SortButtonRenderer();
        DebugTracer.trace(1, this.getClass().getName(),
                "createTable", "enter init");
        // Two columns, so setSizeOnColumnAndRow can rely on columns 0 and 1 existing.
        String[] columnNames = {
                m_ResMgr.getResString("SCHEDULE_NAME"),
                m_ResMgr.getResString("Schedule") };
        m_scheduleMgmtResultTableModel = new SchedulePolicyTableModel(columnNames);
        m_oScheduleMgmtResultTable = new ExtendedTable(m_scheduleMgmtResultTableModel);
        m_oScheduleMgmtResultTable.getTableHeader().setReorderingAllowed(false);

        // Every column gets the sort header renderer and is made sortable; one header click sorts.
        for (int i = 0; i < columnNames.length; i++) {
            m_oScheduleMgmtResultTable.getColumnModel()
                    .getColumn(i).setHeaderRenderer(m_oSortButtonRenderer);
            m_oScheduleMgmtResultTable.setColumnSortable(i, true);
        }

        m_oScheduleMgmtResultTable.setSortableClickCount(1);
        setSizeOnColumnAndRow();
        DefaultListSelectionModel oTaskSelection = new DefaultListSelectionModel();
        // Single selection means ok_BtnAction works with at most one policy.
        oTaskSelection.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_oScheduleMgmtResultTable.setSelectionModel(oTaskSelection);
        m_oScheduleMgmtResultTable.repaint();

        DebugTracer.trace(1, this.getClass().getName(),
                "createTable", "CreateTable-Exit");
    }

    private void jbInit() throws PerfException {
        // XYLayout places children at absolute coordinates: the table panel at (10,10) sized 600
        // by 220, and OK and Cancel, 80 by 20 each, at y 240 with x 440 and 530.
        this.getContentPane().setLayout(xYLayout1);
        m_oPanel.setBorder(BorderFactory.createEtchedBorder());
        xYLayout1.setWidth(WIDTH);
        xYLayout1.setHeight(270);

        ok_Btn = new JButton(m_ResMgr.getResString("OKButton"));
        cancel_Btn = new JButton(m_ResMgr.getResString("CancelButton"));

        // Replaces the scroll pane from the field initializer; setComponentCodes later names this
        // new one.
        m_oTableScrollPane = new JScrollPane();
        m_oTableScrollPane.setViewportView(m_oScheduleMgmtResultTable);

        m_oPanel.setLayout(new BorderLayout());
        m_oPanel.add(m_oTableScrollPane, BorderLayout.CENTER);

        this.getContentPane().add(m_oPanel, new XYConstraints(10, 10, 600, 220));
        this.getContentPane().add(ok_Btn, new XYConstraints(440, 240, 80, 20));
        this.getContentPane().add(cancel_Btn, new XYConstraints(530, 240, 80, 20));
    }

    /**
     * set size for column and row.
     */
    private void setSizeOnColumnAndRow() {
        // Needs the two columns made in createTable; both get a preferred width of 200.
        m_oScheduleMgmtResultTable.setRowHeight(21);
        TableColumn col0 = m_oScheduleMgmtResultTable.getColumnModel().getColumn(0);
        TableColumn col1 = m_oScheduleMgmtResultTable.getColumnModel().getColumn(1);
        col0.setPreferredWidth(200);
        col1.setPreferredWidth(200);
    }

    /**
     * ok Button Action
     * 
     * @param e
     *            e
     */
    private void ok_BtnAction(ActionEvent e) {
        try {
            // Selection is single, so this is the one chosen policy. With nothing selected it is
            // -1, and the action returns without doing anything.
            int iselectedRow = m_oScheduleMgmtResultTable.getSelectedRow();
            if (iselectedRow < 0) {
                return;
            }
            // Cast back from the data vector, which populateTableRows filled with policy objects
            // rather than row vectors.
            SchePolicyDataModel l_scheDeleteData =
                    (SchePolicyDataModel) (Object) m_scheduleMgmtResultTableModel.getDataVector()
                            .get(iselectedRow);
            // Collects each row index whose monitor gets false from checkScheduleValidation.
            List<Integer> failList = new ArrayList<>(0);
            for (int i = 0; i < rowIndexs.length; i++) {
                // Every row index must have an entry in the map; a missing key gives null and the
                // next line throws.
                SchDataMonitorModel oSchDataMonitorModel = g_HashMap.get(rowIndexs[i]);
                String l_Gran = oSchDataMonitorModel.getGran();
                // The flag is set for each row, so every row is checked against its own
                // granularity.
                m_IsDayGranSelected = l_Gran.contains("Day");
                boolean isFail =
                        checkScheduleValidation(oSchDataMonitorModel.getStartTime(),
                                oSchDataMonitorModel.getEndTime(), l_scheDeleteData);
                if (!isFail) {
                    failList.add(rowIndexs[i]);
                }
            }
            // The dialog is hidden before the controller runs; the controller then gets every row
            // index, the fail list and the chosen policy ID.
            int iScheDuleID = l_scheDeleteData.getScheduleID();
            setVisible(false);
            boolean isSucceed =
                    oChangeAndCanecl.changeSchedulePolicy(rowIndexs, oSliderViewStruct, iScheDuleID,
                            g_HashMap, failList);
            ArrayList<Integer> m_SucceedList = oChangeAndCanecl.getSucceedList();
            // Slip panel instance 1 is refreshed only when its resource type is non-zero and at
            // least one row succeeded.
            if (SlipPanel.getInstance(1).getResTypeID() != 0
                    && m_SucceedList.size() > 0) {
                SlipPanel.getInstance(1).refreshTableData();
            }
            // On a partial failure, succeeded rows leave the map and rowIndexs is rebuilt from the
            // failure list: if rows 3, 5 and 8 were sent and the controller reports 5 as succeeded
            // and 3 and 8 as failed, key 5 is removed and rowIndexs becomes [3, 8]. The dialog is
            // disposed in both branches.
            if (!isSucceed) {
                for (int i = 0; i < m_SucceedList.size(); i++) {
                    g_HashMap.remove(m_SucceedList.get(i));
                }
                ArrayList<Integer> i_FauluredList = oChangeAndCanecl.getFailureList();
                rowIndexs = new int[i_FauluredList.size()];
                for (int j = 0; j < i_FauluredList.size(); j++) {
                    rowIndexs[j] = i_FauluredList.get(j);
                }
                this.dispose();
            }
            else {
                this.dispose();
            }
        }
        catch (PerfException ex) {
            // A PerfException here is only traced.
            DebugTracer.trace(1, this.getClass().getName(), "ok_BtnAction", "Click OK Button Error");
            DebugTracer.trace(ex.toString());
        }
    }

    /**
     * Close
     * 
     * @param e
     *            e
     */
    private void cancel_BtnAction(ActionEvent e) {

        // Closes without a change; the map and row indexes stay as they were passed in.
        this.dispose();
    }

    /**
     * Check the Monitor valid for given schedule plicy input.
     */
    public boolean checkScheduleValidation(Calendar a_startDate, Calendar a_endDate,
            SchePolicyDataModel l_scheDeleteData) {
        // Gives true when the monitor fits the policy. Period 0 only applies the all-day segment
        // check, and non-day monitors always pass; period 1 adds the weekly check; period 2 adds
        // the monthly check; any other period returns false.
        boolean l_result = false;
        int l_SchedulPolicy = l_scheDeleteData.getRepeatPeriod();
        // The repeat days go into fields because the weekly and monthly checks read them from
        // there, not from the policy.
        if (1 == l_SchedulPolicy) {
            m_WeekDays = l_scheDeleteData.getRepeatDays();
        }
        else if (2 == l_SchedulPolicy) {
            m_MonthDays = l_scheDeleteData.getRepeatDays();
        }
        boolean isRight = false;
        switch (l_SchedulPolicy) {
            case 0:
                if (m_IsDayGranSelected) {
                    l_result = checkDailyValidation(l_scheDeleteData);
                }
                else {
                    return true;
                }
                break;
            case 1:
                // For repeat period 1, the monitor's dates must also cover the configured weekdays.
                if (m_IsDayGranSelected) {
                    l_result = checkDailyValidation(l_scheDeleteData);
                    return l_result && checkWeeklyValidation(a_startDate, a_endDate);
                }
                else {
                    return checkWeeklyValidation(a_startDate, a_endDate);
                }
            case 2:
                if (m_IsDayGranSelected) {
                    l_result = checkDailyValidation(l_scheDeleteData);
                    if (l_result) {
                        isRight = checkMonthlyValidation(a_startDate, a_endDate);
                        return isRight;
                    }
                    else {
                        return false;
                    }
                }
                else {
                    // l_result is still false here, so a non-day monitor under period 2 is judged
                    // by the monthly check alone.
                    if (!l_result) {
                        isRight = checkMonthlyValidation(a_startDate, a_endDate);
                        return isRight;
                    }
                }
                break;
            // Other repeat periods fall through and return the initial false.
            default:
                break;
        }
        return l_result;
    }

    /**
     * Passes when any of the three time segments runs exactly from 00:00 to 23:59; a segment whose
     * end is null or 00:00 is skipped. For example, segments 08:00 to 18:00 and 00:00 to 23:59
     * pass on the second, while a lone 00:00 to 23:00 fails. Matches are exact string comparisons.
     */
    private boolean checkDailyValidation(SchePolicyDataModel m_oInstanceObject) {
        String strdefaultTime = "00:00";
        String strendTime = "23:59";
        // The equals call is made on the constant, so it is null-safe; the null test then skips a
        // missing end.
        if (!strdefaultTime.equals(m_oInstanceObject.getFstEndTimeSegmnt())
                && null != m_oInstanceObject.getFstEndTimeSegmnt()) {
            String strStartTime = m_oInstanceObject.getFstStartTimeSegmnt();
            String strEndTime = m_oInstanceObject.getFstEndTimeSegmnt();
            if (strStartTime.equals(strdefaultTime) && strEndTime.equals(strendTime)) {
                return true;
            }
        }
        if (!strdefaultTime.equals(m_oInstanceObject.getSndEndTimeSegmnt())
                && null != m_oInstanceObject.getSndEndTimeSegmnt()) {
            String strStartTime = m_oInstanceObject.getSndStartTimeSegmnt();
            String strEndTime = m_oInstanceObject.getSndEndTimeSegmnt();
            if (strStartTime.equals(strdefaultTime) && strEndTime.equals(strendTime)) {
                return true;
            }
        }
        if (!strdefaultTime.equals(m_oInstanceObject.getThrdEndTimeSegmnt())
                && null != m_oInstanceObject.getThrdEndTimeSegmnt()) {
            String strStartTime = m_oInstanceObject.getThrdStartTimeSegmnt();
            String strEndTime = m_oInstanceObject.getThrdEndTimeSegmnt();
            if (strStartTime.equals(strdefaultTime) && strEndTime.equals(strendTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check the Monitor valid for given weekly pattern.
     * 
     * @param startDate
     *            Start Date
     * @param endDate
     *            End Date
     * @return Returns true if the Schedule is applicable for given sub monitour durations
     */

    public boolean checkWeeklyValidation(Calendar startDate, Calendar endDate) {

        // Starts true, so a range of seven or more whole days passes without looking at the
        // weekdays.
        boolean bPassed = true;

        // assuming endDate is greater than startDate.
        if (((endDate.getTime().getTime() - startDate.getTime().getTime())
                / (24 * 60 * 60 * 1000)) < 7) {
            // One week followed by six more days, so scanning forward from any start day reaches
            // any end day without wrapping.
            int[] iDayArray = { 1, 2, 3, 4, 5, 6, 7, 1, 2, 3, 4, 5, 6 };

            // Calendar numbers Sunday as 1; decrementing and mapping 0 to 7 gives Monday 1 through
            // Sunday 7, the numbering used in iDayArray.
            int iStartDateValue = startDate.get(Calendar.DAY_OF_WEEK);
            if (0 == --iStartDateValue) {
                iStartDateValue = 7;
            }

            int iEndDateValue = endDate.get(Calendar.DAY_OF_WEEK);
            if (0 == --iEndDateValue) {
                iEndDateValue = 7;
            }

            // checking weekday's in the given date time range are included in the configured weekdays
            // for the schedule.
            for (int i = 0; i < m_WeekDays.length; i++) {
                // For each configured weekday the scan marks a window from the start day up to,
                // but not including, the end day. Example: start Friday (5), end Monday (1) covers
                // 5, 6 and 7, so a configured Monday fails.
                boolean startDayFound = false;
                boolean endDayNotFound = true;
                boolean dayExistsBetweenDates = false;
                boolean skipped = false;

                // When start and end share a weekday, the first match of the end day, at the start
                // position itself, only flips skipped; the window then spans seven entries, so any
                // configured weekday passes.
                if (iStartDateValue == iEndDateValue) {
                    skipped = false;
                }
                else {
                    skipped = true;
                }

                for (int j = 0; j < iDayArray.length; j++) {
                    // searching for start day
                    if (!startDayFound && iDayArray[j] == iStartDateValue) {
                        startDayFound = true;
                    }
                    // searching for End day after start day is Found
                    if (endDayNotFound && iDayArray[j] == iEndDateValue && startDayFound) {
                        if (skipped) {
                            endDayNotFound = false;
                        }
                        else {
                            skipped = true;
                        }
                    }
                    bPassed = true;
                    // The end-day test runs before this one in the same pass, so the end day is
                    // never counted; each configured day is parsed with Integer.parseInt and must
                    // be a numeric string.
                    if (startDayFound && endDayNotFound
                            && iDayArray[j] == Integer.parseInt(m_WeekDays[i])) {
                        bPassed = true;
                        dayExistsBetweenDates = true;
                        break;
                    }
                }
                // The first configured weekday outside the window fails the whole check; an empty
                // weekday list passes.
                if (!dayExistsBetweenDates) {
                    bPassed = false;
                    return bPassed;
                }
            }
        }
        return bPassed;
    }

    /**
     * Check the Monitor valid for given monthly pattern.
     */
    private boolean checkMonthlyValidation(Calendar startDate, Calendar endDate) {
        DebugTracer.trace(1, this.getClass().getName(), "checkMonthlyValidation",
                "Entering checkMonthlyValidation");

        boolean passed = true;
        int size = m_MonthDays.length;

        // Moves the passed start calendar forward one day in place, so the caller's object changes
        // and the first monitored date drops out of the range.
        startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) + 1);

        // Ranges of 31 or more whole days pass without checks; shorter ones must contain every
        // configured day of month.
        if (((endDate.getTime().getTime() - startDate.getTime().getTime())
                / (24 * 60 * 60 * 1000)) < 31) {
            Vector<Integer> daysBetweenDates = getDaysBetweenDates(startDate, endDate);
            int totalAvaliableDays = daysBetweenDates.size();
            // checking date's in the given local time time range are included in the configured
            // Month
            // days for the schedule.
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < totalAvaliableDays; j++) {
                    Integer avaliableDay = daysBetweenDates.get(j);
                    // Integer compared with int unboxes, so this is a numeric comparison; passed
                    // ends true once the configured day is found anywhere in the list.
                    if (avaliableDay == Integer.parseInt(m_MonthDays[i])) {
                        passed = true;
                        break;
                    }
                    else {
                        passed = false;
                    }
                }
                // The first configured day missing from the list fails the check; an empty
                // month-day list passes.
                if (!passed) {
                    return passed;
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "checkMonthlyValidation",
                "Leaving checkMonthlyValidation");
        return passed;
    }

    /**
     * Get days between the given start date and end Date.
     **/

    private Vector<Integer> getDaysBetweenDates(Calendar startDate, Calendar endDate) {

        // The second entry of each row is how many days the else branch below adds for that month
        // index once the day reaches 29; February's entry is 0 because its own branch handles it.
        int[][] monthandExdays = { { 0, 3 }, { 1, 0 }, { 2, 3 }, { 3, 2 }, { 4, 3 }, { 5, 2 },
                { 6, 3 }, { 7, 3 }, { 8, 2 }, { 9, 3 }, { 10, 2 }, { 11, 3 } };
        Vector<Integer> days = new Vector<>(0);
        int startDateMonth = startDate.get(Calendar.MONTH);
        int endDateMonth = endDate.get(Calendar.MONTH);
        int startDateDay = startDate.get(Calendar.DATE);
        int endDateDay = endDate.get(Calendar.DATE);
        int year = startDate.get(Calendar.YEAR);
        boolean isLeapYear = false;
        boolean allDayNotFound = true;
        // Calculating whether it's a leap Year or NOt.
        if (year % 4 == 0) {
            isLeapYear = true;
        }
        // Equal start and end give a one-element list.
        if (startDateDay == endDateDay && startDateMonth == endDateMonth) {
            days.add(startDateDay);
            return days;
        }
        // Walks forward a day at a time, adding days of month until the end day and month are met.
        // Example: start 27 January, end 2 February yields 27 and 28, then 29, 30 and 31 from the
        // month table, then 1 and 2.
        while (allDayNotFound) {
            if (startDateDay == endDateDay && startDateMonth == endDateMonth) {
                days.add(startDateDay);
                allDayNotFound = false;
                continue;
            }
            if (startDateDay < 29) {
                days.add(startDateDay);
                startDateDay++;
                continue;
            }
            else if (startDateMonth == 1) {
                // In February, day 29 is added only in a leap year, then the walk moves to 1
                // March.
                if (isLeapYear) {
                    days.add(startDateDay);
                }
                startDateDay = 1;
                startDateMonth++;
                continue;
            }
            else {
                // Adds up to the month's extra-day count starting from the current day, stopping
                // early when the end is reached.
                for (int i = 0; i < monthandExdays[startDateMonth][1]; i++) {
                    days.add(startDateDay);
                    if (startDateDay == endDateDay && startDateMonth == endDateMonth) {
                        allDayNotFound = false;
                        break;
                    }
                    startDateDay++;
                }
            }
            if (allDayNotFound) {
                startDateDay = 1;
                // December, index 11, wraps to January, index 0.
                if (startDateMonth == 11) {
                    startDateMonth = 0;
                }
                else {
                    startDateMonth = startDateMonth + 1;
                }
            }
        }

        return days;
    }

    /* Populate the table with all schedule policies except the current one */
    private void populateTableRows() {

        DebugTracer.trace(1, this.getClass().getName(),
                "populateTableRows of the Table", "enter populateTableRows");

        SchPolicyMgmtController oSchPolicyMgmtController =
                SchPolicyMgmtController.getInstance();
        SchePolicyDataModel[] l_SchedulePolicyList = null;

        try {

            l_SchedulePolicyList = oSchPolicyMgmtController.getSchedulePolicyList();

        }
        catch (PerfException e) {
            // On failure the error is shown with the desktop pane's first component as parent, and
            // the list stays null so no rows are added.
            CommonUtility.showErrorMsgDlg(
                    FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    e.getMessage(), e.getErrorCode());
        }

        if (null != l_SchedulePolicyList && 0 != l_SchedulePolicyList.length) {
            int iSize = l_SchedulePolicyList.length;
            for (int i = 0; i < iSize; i++) {
                // Every policy except the current one is added; the row is the policy object
                // itself, added through a raw Vector cast.
                if (m_ScheduleID != l_SchedulePolicyList[i].getScheduleID()) {
                    ((Vector) m_scheduleMgmtResultTableModel.getDataVector()).add(l_SchedulePolicyList[i]);
                }
            }
        }

        // Redraws the table and scroll pane after rows were added straight to the model's data
        // vector.
        m_oScheduleMgmtResultTable.updateUI();
        m_oTableScrollPane.updateUI();

        DebugTracer.trace(1, this.getClass().getName(),
                "populateTableRows of the Table", "Exiting populateTableRows");
    }

    /***
     * Adding Action To components
     */
    private void addEvent() {
        // Both buttons delegate to private handlers; this needs the buttons that jbInit creates.
        ok_Btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ok_BtnAction(e);
            }
        });

        cancel_Btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel_BtnAction(e);
            }
        });
    }

}
