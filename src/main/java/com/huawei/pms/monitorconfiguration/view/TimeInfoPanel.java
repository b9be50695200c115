/*
 * Builds a read-only Swing panel that shows a monitor's date range and, when one is assigned, its
 * schedule policy. The constructor lays out a date-range sub-panel, a schedule check box and a
 * time-zone label on a GridBagLayout, and creates every input control disabled, so the panel only
 * displays values. Callers pass data in through setScheduleIdentifier, setSchePolicyDataModel and
 * setTimePeriod. They then call populateScheduledPolicyCheckBox, addScrollPane and
 * populateScheduleTable, which choose between the check box and the policy table and fill the
 * table. The schedule identifier field drives all three of those methods: -1 means not yet set and
 * 0 means no schedule.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.common.DateRangeModel;
import com.huawei.pms.monitorconfiguration.common.MonitorTableCellRender;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * This class is used for Date and Schedule details.
 * 
 */
public class TimeInfoPanel extends JPanel
{
    private static final long serialVersionUID = -5972804078038492645L;
    // First Column is boolean; change this if any other column is boolean.
    private static final int BOOLEAN_COLUMN = 0;
    
    private JCheckBox m_oStartDateCheckBox;//Start date check box.
    
    private JCheckBox m_oEndDateCheckBox;//End date check box.
    
    private JCheckBox m_oScheduleCheckBox;//Schedule check box.
    
    private JTextField m_oStartDateTextField;//Start date text field.
    
    /**
     * Starts at -1, and populateScheduleTable does nothing until it changes. The display methods
     * treat 0 as "no schedule"; any other value is matched against each policy's schedule ID.
     */
    private int m_iScheduleId = -1;//m_iScheduleId(Schedule Identifier).
    
    /**
     * Transient, so defaultWriteObject does not write it; holds the copy made in
     * setSchePolicyDataModel that populateScheduleTable reads rows from.
     */
    private transient SchePolicyDataModel[] m_arrSchedulePolicyModel;//Schedule policy data model.
    
    private transient DateRangeModel m_oDateRangeModel;//Date range model.
    
    private JTextField m_oEndDateTextField;//End date text field.
    
    private JTable m_oScheduleDetailTable;//Schedule detail table.
    
    private JScrollPane m_oScrollPane;//Scroll pane.
    
    private JPanel m_oDateRangePanel;//Date range panel.
    
    /**
     * Assigned by the field initializer when the panel is constructed; transient, so default
     * serialization skips it.
     */
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();//Resource Manager.
    
    private SortableTableModel m_oDetailTableModel;//Detail table model.
    
    /* Array containing columns for table */
    private String[] m_arrCol = { PerfResourceMgr.getInstance().getResString("SCHEDULE_POLICY"),
                                  PerfResourceMgr.getInstance().getResString("SCHEDULE_NAME"),
                                  PerfResourceMgr.getInstance().getResString("SCHEDULE") };
    
    /**
     * Read only by setTimePeriod, so it must be non-null before that method is called.
     */
    private ResourceTypeInfo resInfo;
    
    /**
     * This is a parameterized Constructor which calls the methods
     * to initialize panel, GUI components and add the components.
     */
    public TimeInfoPanel(ResourceTypeInfo resInfo)
    {
        this.resInfo = resInfo;
        // The GridBagLayout must be installed before addComponents passes GridBagConstraints to
        // add.
        initPanel();
        // Creates every component field; addComponents and setComponentCodes both dereference
        // these fields, so this call must come before them.
        initComponents();
        addComponents();
        setComponentCodes();
    }

    /**
     * This method sets codes of the components.
     */
    private void setComponentCodes()
    {
        // Each component gets a name looked up from the resource bundle, so components can be
        // found by name rather than by reference.
        m_oDateRangePanel.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oDateRangePanel"));
        m_oEndDateCheckBox.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oEndDateCheckBox"));
        m_oEndDateTextField.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oEndDateTextField"));
        m_oScheduleCheckBox.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oScheduleCheckBox"));
        m_oScheduleDetailTable.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oScheduleDetailTable"));
        m_oScrollPane.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oScrollPane"));
        m_oStartDateCheckBox.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oStartDateCheckBox"));
        m_oStartDateTextField.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_TIMEINFOPANEL_m_oStartDateTextField"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_TIMEINFOPANEL"));
    }

    /**
     * This method stores date range model.
     */
    public void setDateRangeModel(DateRangeModel oDateRangeModel)
    {
        m_oDateRangeModel = oDateRangeModel;
    }

    /**
     * This method sets schedule identifier.
     * 
     * @param iScheduleId.
     */
    public void setScheduleIdentifier(int iScheduleId)
    {
        m_iScheduleId = iScheduleId;
    }

    /**
     * This method sets schedule policy data model.
     * 
     * @param arrSchePolicyDataModel.
     *            Array of Schedule policy data model.
     */
    public void setSchePolicyDataModel(SchePolicyDataModel[] arrSchePolicyDataModel)
    {
        // A null argument keeps the previous array. Cloning copies only the array, so the
        // SchePolicyDataModel elements are still shared with the caller.
        if (arrSchePolicyDataModel != null)
        m_arrSchedulePolicyModel = arrSchePolicyDataModel
                    .clone();
    }

    /**
     * This method initializes required components.
     */
    private void initComponents()
    {
        // The table is built before the scroll pane because initScrollPane puts the existing table
        // into the scroll pane's viewport.
        initDateRangePanel();
        initScheduledPolicyCheckBox();
        initScheduleDetailTable();
        initScrollPane();
    }

    /**
     * This method initializes required scroll pane.
     */
    private void initScrollPane()
    {
        m_oScrollPane = new JScrollPane();
        // Minimum size equals preferred size, so GridBagLayout will not shrink the pane below
        // 625x280 when space is tight.
        m_oScrollPane.setPreferredSize(new Dimension(625, 280));
        m_oScrollPane.setMinimumSize(new Dimension(625, 280));
        m_oScrollPane.getViewport().add(m_oScheduleDetailTable);
        m_oScrollPane.setBorder(BorderFactory.createTitledBorder(
                    m_oResMgr.getResString("SchedulePolicy")));
    }
    /**
     * This class extends Sortable table model to use methods isCellEditable
     * and getColumnClass.
     */
    static class SortableScheduleDetailTableModel extends SortableTableModel
    {
        private static final long serialVersionUID = 6387047567705455436L;

        /**
         * Table model used by the schedule table: no cell can be edited, and column 0 reports
         * Boolean so the selection flag is drawn as a check box.
         */
        SortableScheduleDetailTableModel(Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }
        
        /**
         * This method does not allow to edit the table.
         * 
         * @param int row int col
         * @return boolean.
         */
        public boolean isCellEditable(int row, int col)
        {
            // Always false, so no cell can be edited, whatever the table's enabled state.
            return false;
        }
        
        /**
         * This method returns cell class type.
         * 
         * @param int index.
         * @return Class.
         */
        public Class<?> getColumnClass(int index)
        {
            // JTable picks its default renderer from this class: column 0 gets the Boolean
            // check-box renderer, which matches the Boolean value populateScheduleTable puts in
            // that column. Every other column is treated as text.
            return (index == BOOLEAN_COLUMN) ? Boolean.class
                    : String.class;
        }
    }

    /**
     * This method initializes required Schedule Detail Table.
     */
    private void initScheduleDetailTable()
    {
        // Starts with zero rows; only populateScheduleTable adds rows.
        m_oDetailTableModel = 
            new SortableScheduleDetailTableModel(m_arrCol, 0);
        m_oScheduleDetailTable = new ExtendedTable(m_oDetailTableModel);
        m_oScheduleDetailTable.setUI(new SwimapTableUI());
        // Column 0 holds only a check mark, so it is kept narrow.
        m_oScheduleDetailTable.getColumnModel().getColumn(0).setPreferredWidth(20);
        int columnCount = m_oScheduleDetailTable.getColumnCount();
        MonitorTableCellRender render=new MonitorTableCellRender();
        // Starts at 1 so column 0 keeps the Boolean check-box renderer and only the text columns
        // use the custom renderer.
        for (int i = 1; i < columnCount; i++)
        {
            m_oScheduleDetailTable.getColumnModel().getColumn(i).setCellRenderer(render);
        }
        m_oScheduleDetailTable.setRowHeight(21);
        m_oScheduleDetailTable.setOpaque(true);
        m_oScheduleDetailTable.setFocusable(true);
        m_oScheduleDetailTable.getTableHeader().setReorderingAllowed(false);
        // A disabled table ignores mouse and keyboard selection, so the table only displays rows.
        m_oScheduleDetailTable.setEnabled(false);
    }

    /*
     * This method initializes Schedule Check Box.
     */
    private void initScheduledPolicyCheckBox()
    {
        m_oScheduleCheckBox = new JCheckBox(m_oResMgr
                .getResString("SCHEDULED_POLICY"));
        m_oScheduleCheckBox.setPreferredSize(new Dimension(180, 20));
        m_oScheduleCheckBox.setMinimumSize(new Dimension(120, 20));
        m_oScheduleCheckBox.setEnabled(false);
    }
    
    /*
     * This method populates Schedule Check Box.
     */    
    public void populateScheduledPolicyCheckBox()
    {
        // Any nonzero identifier, including the initial -1, selects and shows the check box and
        // the scroll pane; only 0 hides both. For example, ID 7 shows them and ID 0 hides them.
        if( 0 != m_iScheduleId )
        {
            m_oScheduleCheckBox.setSelected(true);
            m_oScheduleCheckBox.setVisible(true);
            m_oScrollPane.setVisible(true);
        }
        else
        {
            m_oScheduleCheckBox.setSelected(false);
            m_oScheduleCheckBox.setVisible(false);
            m_oScrollPane.setVisible(false);
        }
    }

    /**
     * This method adds components on GUI.
     */
    private void addComponents()
    {
        // Grid rows are date range (row 0), schedule check box (row 1) and time-zone label (row
        // 2). The negative top inset of -50 moves each of the first two components 50 pixels up
        // from its cell.
        add(m_oDateRangePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(-50, 12, 0, 12), 0, 0));
        add(m_oScheduleCheckBox, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    new Insets(-50, 15, 0, 12), 0, 0));
        addTimeZoneLabel();

    }
    /**
     * This adds the time zone label to the panel.
     * 
     */
    private void addTimeZoneLabel()
    {
        JLabel l_TimeZoneLabel = new JLabel(PerfResourceMgr.getInstance()
                .getResString("DATE_TIME_ASPER_NETIMEZONE"));
        l_TimeZoneLabel.setPreferredSize(new Dimension(270, 21));
        add(l_TimeZoneLabel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                new Insets(0, 12, 12, 12), 0, 0));
    }

    /**
     * This method is used to add the scroll pane.
     */
    public void addScrollPane()
    {
        // Only a real identifier (neither 0 nor -1) replaces the check box in cell (0,1) with the
        // policy scroll pane. Otherwise the check box is put back with the same constraints
        // addComponents gave it. Re-adding a component that already belongs to this container
        // moves it, so calling this more than once does not create duplicates.
        if( 0 != m_iScheduleId && -1 != m_iScheduleId )
        {
            remove(m_oScheduleCheckBox);
            add(m_oScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        new Insets(-20, 12, -120, 0), 0, 0));
        }
        else
        {
            remove(m_oScheduleCheckBox);
            add(m_oScheduleCheckBox, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                     new Insets(-50, 15, 0, 12), 0, 0));            
        }
    }

    /*
     * This method initialize Date Range Panel.
     */
    private void initDateRangePanel()
    {
        // Minimum size equals preferred size, so the bordered date-range box stays 594x67.
        m_oDateRangePanel = new JPanel();
        m_oDateRangePanel.setBorder(BorderFactory.createTitledBorder(m_oResMgr
                .getResString("DATE_RANGE_TITLE")));
        m_oDateRangePanel.setPreferredSize(new Dimension(594, 67));
        m_oDateRangePanel.setMinimumSize(new Dimension(594, 67));
        m_oDateRangePanel.setLayout(new GridBagLayout());
        initDateRangePanelComponents();
    }

    /**
     * This method calls the three method to initialize and add components to Date range panel.
     */
    private void initDateRangePanelComponents()
    {
        // The order matters: align and add both dereference the check boxes and text fields, which
        // only the create step assigns.
        createDateRangePanelComponents();
        alignDateRangePanelComponents();
        addComponentsInDateRangePanel();
    }

    /**
     * This method adds components in Date range panel.
     */
    private void addComponentsInDateRangePanel()
    {
        // Each check box and its text field share a sub-panel. The start pair goes in column 0 and
        // the end pair in column 1 of the date-range panel; both have weightx 1.0, so they split
        // any extra width.
        JPanel startDatePanel = new JPanel(new GridBagLayout());
        startDatePanel.add(m_oStartDateCheckBox, new GridBagConstraints(0, 0,
                    1, 1, 0.0D, 0.0D, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(0, 12, 5, 0), 0, 0));
        startDatePanel.add(m_oStartDateTextField, new GridBagConstraints(1, 0,
                    1, 1, 1.0D, 1.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 12), 0, 0));
        JPanel endDatePanel = new JPanel(new GridBagLayout());
        endDatePanel.add(m_oEndDateCheckBox, new GridBagConstraints(0, 0, 1, 1,
                    1.0D, 1.0D, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(0, 12, 5, 0), 0, 0));
        endDatePanel.add(m_oEndDateTextField, new GridBagConstraints(1, 0, 1,
                    1, 1.0D, 1.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 12), 0, 0));
        m_oDateRangePanel.add(startDatePanel, new GridBagConstraints(0, 0, 1,
                    1, 1.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_oDateRangePanel.add(endDatePanel, new GridBagConstraints(1, 0, 1, 1,
                    1.0D, 0.0D, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * This method applies various setters to set and define the components.
     */
    private void alignDateRangePanelComponents()
    {
        m_oStartDateCheckBox.setPreferredSize(new Dimension(81, 20));
        m_oStartDateCheckBox.setMinimumSize(new Dimension(81, 20));
        m_oStartDateTextField.setPreferredSize(new Dimension(100, 20));
        m_oStartDateTextField.setMinimumSize(new Dimension(100, 20));
        m_oEndDateCheckBox.setPreferredSize(new Dimension(78, 20));
        m_oEndDateCheckBox.setMinimumSize(new Dimension(78, 20));
        m_oEndDateTextField.setPreferredSize(new Dimension(100, 20));
        m_oEndDateTextField.setMinimumSize(new Dimension(100, 20));
    }

    /**
     * This method creates required components for Date range panel.
     */
    private void createDateRangePanelComponents()
    {
        initDateRangeCheckBox();
        initDateRangeFields();
    }

    /**
     * This method initializes Start Date Text Field and End Date Text Field.
     */
    private void initDateRangeFields()
    {
        // Created disabled; setTimePeriod writes their text, and the user cannot edit them.
        m_oStartDateTextField = new JTextField();
        m_oStartDateTextField.setEnabled(false);
        m_oEndDateTextField = new JTextField();
        m_oEndDateTextField.setEnabled(false);
    }

    /**
     * This method sets Start and End date Text Field on the basis of the
     * passed start and end dates.
     * 
     * @param a_startDate Calendar 
     * @param a_endDate Calendar 
     * @param izoneOffset zone offset (not used)
     */
    public void setTimePeriod(Calendar a_startDate, Calendar a_endDate , int izoneOffset)
    {
        // Lower bound for a start date. clear() zeroes every field, including the time of day and
        // milliseconds, so the bound falls exactly at midnight in the default zone. Month index 11
        // is the twelfth month, because Calendar months start at 0.
        Calendar minTime = Calendar.getInstance();
        minTime.clear();
        minTime.set(1981, 11, 30);     
        // Resource style type 5 denotes a logical parent
        boolean isLogicalParent = (resInfo.getResStyleType() == 5)?true:false;
		// A start at or before the lower bound counts as "no start date": the check box is cleared
		// and a blank date placeholder is shown.
		if (a_startDate.getTime().getTime() <= minTime.getTime().getTime())
		{
		    m_oStartDateCheckBox.setSelected(false);
		    m_oStartDateTextField.setText(" /  / ");	        
		}
		else
		{
		    // For a logical parent (resource style type 5), the local machine's raw zone offset is
		    // added. The raw offset ignores daylight saving, and the result is written back into
		    // the caller's Calendar. Example: with a +2 hour offset, a start that reads 23:00
		    // becomes 01:00 of the next day, so the field shows the next day's date.
		    long time = a_startDate.getTimeInMillis();
		    //If it is logical parent , the GMT offset will be of those of local machine
		    if(isLogicalParent){
			time+=TimeZone.getDefault().getRawOffset();
		    }
		    a_startDate.setTimeInMillis(time);
		    m_oStartDateCheckBox.setSelected(true);
		    m_oStartDateTextField.setText(getDateString(a_startDate));
		}
        // Upper bound for an end date, built the same way as the lower bound and set to midnight.
        Calendar maxTime = Calendar.getInstance();

        maxTime.clear();
        maxTime.set(2037, 11, 30, 0, 0, 0);
        
        // The end date is shown only when a start date was shown and the end is more than one
        // second (1000 ms) before the upper bound. So an end exactly one second before the bound,
        // or any end when there is no start date, shows the placeholder.
        if ((m_oStartDateCheckBox.isSelected())
                && a_endDate.getTime().getTime() < (maxTime.getTime().getTime() - 1000))
        {
        	a_endDate.setTimeInMillis(a_endDate.getTimeInMillis());
        	m_oEndDateCheckBox.setSelected(true);
            m_oEndDateTextField.setText(getDateString(a_endDate));
        }
        else
        {
            m_oEndDateCheckBox.setSelected(false);
            m_oEndDateTextField.setText(" /  / ");
        }

    }

    
    /**
     * This method returns the Date Object in toString format with locale specific. 
     * @param date
     * @return the formatted date string
     */
    private String getDateString(Calendar date)
    {
        // Only year, month and day are copied into a new calendar in the default zone. Its hour
        // and minute stay at the current time, which shows up only if the configured pattern
        // prints a time. The pattern is read from CommonUtility on every call, and a new
        // SimpleDateFormat is built each time.
        Calendar locDate = new GregorianCalendar();
        locDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date
                .get(Calendar.DATE));

        String localeDateFormat = CommonUtility.getDateFromat();
        SimpleDateFormat dateFormat = new SimpleDateFormat(localeDateFormat);
        String dateStr = dateFormat.format(locDate.getTime());

        return dateStr;
    }

    /**
     * This method initializes Date Range Check Box.
     */
    private void initDateRangeCheckBox()
    {
        // Both check boxes are created disabled; setTimePeriod sets their selected state to show
        // whether each date exists.
        m_oStartDateCheckBox = new JCheckBox(m_oResMgr
                .getResString("START_DATE"));
        m_oStartDateCheckBox.setEnabled(false);
        m_oEndDateCheckBox = new JCheckBox(m_oResMgr.getResString("END_DATE"));
        m_oEndDateCheckBox.setEnabled(false);
    }

    /**
     * This method sets layout and bounds of panel
     */
    private void initPanel()
    {
        setLayout(new GridBagLayout());
        // setBounds affects size only when the parent container has no layout manager; otherwise
        // the parent's layout overrides it.
        setBounds(0, 0, 675, 442);
    }

    /**
     * This method use to get the policy day details for each schedule. 
     * 
     * @param oModel SchePolicyDataModel 
     * @return String String
     */
    public String getPolicyDayDetails(SchePolicyDataModel oModel)
    {
        // Builds the text for the schedule column. A repeat period of 0, 1 or 2 gives a daily,
        // weekly or monthly label, and any other value gives no label. Up to three time segments
        // are then appended. Example: weekly with repeat days {"2","4"} and a first segment
        // 08:00-12:00 gives "<weekly>-[<day 1>,<day 3>]1[08:00-12:00]".
        DebugTracer.trace(1, this.getClass().getName(),
                "getting the policy date", "enter getPolicyDayDetails");
        int l_WeekDay = 0;
        StringBuffer l_strPolicyDays = new StringBuffer(10);
        if (0 == oModel.getRepeatPeriod())
        {
            l_strPolicyDays
                    .append(m_oResMgr.getResString("DAILY_POLICY"));
            l_strPolicyDays.append("-");
        }
        else if (1 == oModel.getRepeatPeriod())
        {
            l_strPolicyDays
                    .append(m_oResMgr.getResString("WEEKLY_POLICY"));
            l_strPolicyDays.append("-");
            l_strPolicyDays.append("[");
            String[] strRepeatDays = oModel.getRepeatDays();
            int i = 0;
            for (i = 0; i < strRepeatDays.length; i++)
            {
                // Weekly repeat days arrive as 1-based numeric strings and are shifted to the
                // 0-based index PerfConstants.getDay takes; "1" becomes 0. A non-numeric entry
                // throws NumberFormatException, which is not caught here.
                l_WeekDay = Integer.parseInt(strRepeatDays[i]) - 1;
                l_strPolicyDays.append(PerfConstants.getDay(l_WeekDay));
                if (i < strRepeatDays.length - 1)
                {
                    l_strPolicyDays.append(",");
                }
            }
            l_strPolicyDays.append("]");
        }
        else if (2 == oModel.getRepeatPeriod())
        {
            l_strPolicyDays
                    .append(m_oResMgr.getResString("MONTHLY_POLICY"));
            l_strPolicyDays.append("-");
            l_strPolicyDays.append("[");
            String[] strRepeatDays = oModel.getRepeatDays();
            int i = 0;
            for (i = 0; i < strRepeatDays.length; i++)
            {
                // Monthly repeat days are copied as given, separated by commas.
                l_strPolicyDays.append(strRepeatDays[i]);
                if (i < strRepeatDays.length - 1)
                {
                    l_strPolicyDays.append(",");
                }
            }
            l_strPolicyDays.append("]");
        }
        String strdefaultTime = "00:00";
        // A segment is skipped when its end time is null or "00:00". Calling equals on the literal
        // means a null end does not throw. The first segment has no leading dash, while the second
        // and third are prefixed "-2[" and "-3[".
        if (!strdefaultTime.equals(oModel.getFstEndTimeSegmnt())
                && null != oModel.getFstEndTimeSegmnt())
        {
            String strStartTime = oModel.getFstStartTimeSegmnt();
            String strEndTime = oModel.getFstEndTimeSegmnt();
            l_strPolicyDays.append("1[");
            l_strPolicyDays.append(strStartTime);
            l_strPolicyDays.append("-");
            l_strPolicyDays.append(strEndTime);
            l_strPolicyDays.append("]");

        }
        if (!strdefaultTime.equals(oModel.getSndEndTimeSegmnt())
                && null != oModel.getSndEndTimeSegmnt())
        {
            String strStartTime = oModel.getSndStartTimeSegmnt();
            String strEndTime = oModel.getSndEndTimeSegmnt();
            l_strPolicyDays.append("-2[");
            l_strPolicyDays.append(strStartTime);
            l_strPolicyDays.append("-");
            l_strPolicyDays.append(strEndTime);
            l_strPolicyDays.append("]");

        }
        if (!strdefaultTime.equals(oModel.getThrdEndTimeSegmnt())
                && null != oModel.getThrdEndTimeSegmnt())
        {
            String strStartTime = oModel.getThrdStartTimeSegmnt();
            String strEndTime = oModel.getThrdEndTimeSegmnt();
            l_strPolicyDays.append("-3[");
            l_strPolicyDays.append(strStartTime);
            l_strPolicyDays.append("-");
            l_strPolicyDays.append(strEndTime);
            l_strPolicyDays.append("]");

        }
        DebugTracer.trace(1, this.getClass().getName(),
                "getting the policy date", "Exting getPolicyDayDetails");
        return l_strPolicyDays.toString();      

    }
    
    /*
     * This method is used to populate schedule table.
     */
    public void populateScheduleTable()
    {
        // With the initial -1 identifier the method returns at once and leaves any existing rows
        // in place.
        if( -1 != m_iScheduleId )
        {
            if( null != m_oDetailTableModel )
            {
                // Clearing the data vector directly sends no table event, so fireTableDataChanged
                // is needed to make the table drop the old rows.
                m_oDetailTableModel.getDataVector().clear();
                m_oDetailTableModel.fireTableDataChanged();
            }
            
            // With no policy array the table is left empty, not refilled.
            if( null == m_arrSchedulePolicyModel )
            {
                return;
            }
            int iSize = m_arrSchedulePolicyModel.length;
            
            for (int index = 0; index < iSize; index++)
            {
                SchePolicyDataModel oModel = m_arrSchedulePolicyModel[index];
                int iScheduleId = oModel.getScheduleID();
                boolean bSelectedPolicy = false;
                // Every policy whose ID matches adds a row, so duplicates are kept. Example: IDs
                // {3,5,3} with identifier 3 give two rows.
                if( iScheduleId == m_iScheduleId )
                {
                    bSelectedPolicy = true;
                    String strScheduleName = oModel.getScheduleName();
                    String strPolicyDetails = getPolicyDayDetails(oModel);
                    Vector<Object> oRowVec = new Vector<Object>(0);
                    // The autoboxed Boolean matches the Boolean class that getColumnClass reports
                    // for column 0.
                    oRowVec.add(bSelectedPolicy);
                    oRowVec.add(strScheduleName);
                    oRowVec.add(strPolicyDetails);
                    if(null == m_oDetailTableModel)
                    {
                    	DebugTracer.trace("the m_oDetailTableModel is null.");
                    	return;
                    }
                    m_oDetailTableModel.addRow(oRowVec);
                }
            }
        }
    }

    /**
     * Writes the serializable state of this object.
     * 
     * @param out
     *            - ObjectOutputStream
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes only the non-transient fields; the schedule policy array, date range model and
        // resource manager are not written.
        out.defaultWriteObject();
    }

    /**
     * Reconstitutes the objects of this class from an input stream.
     * 
     * @param in
     *            -ObjectInputStream
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Restores only the fields defaultWriteObject wrote. Transient fields come back null,
        // because field initializers do not run during deserialization.
        in.defaultReadObject();
    }

};
