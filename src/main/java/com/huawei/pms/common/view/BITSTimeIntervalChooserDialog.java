package com.huawei.pms.common.view;

import com.huawei.pms.common.util.BITSResourceTimeComboBox;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/********************************************************************************************************************************************************************
 * !
 * This class is created for picking up the time interval from the user for displaying the
 * calendar and time in the user defined interval
 ||##|| */
public class BITSTimeIntervalChooserDialog extends BaseInternalDialog {
    /**
     * To make BITSTimeIntervalChooserDialog Serializable
     */
    private static final long serialVersionUID = -7883896255997853376L;
    private DateChooser m_dateChooser = null;
    private JComboBox<String> m_hourCombo;
    private JRadioButton m_minute_15_radiobtn;
    private JRadioButton m_minute_30_radiobtn;
    private JRadioButton m_minute_45_radiobtn;
    private JRadioButton m_minute_00_radiobtn;
    private int iChartType;
    private JPanel oIntervalSelectionPanel;
    private JPanel oButtonPanel;
    private ArrayList<String> oComboBoxTimeList = new ArrayList<String>();
    private Calendar oCurrentTime;
    private String strSelectedTime;
    private BITSResourceTimeComboBox oBITSTimeCombobox;

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Constructor which can be used to show the user interface
     *        before performing any operation which is using time interval
     * @parameter : int, BITSResourceTimeComboBox oBITSTimeCombobox
     * @return :
     * @exception : None ||##|| */
    public BITSTimeIntervalChooserDialog(int aChartType,
            BITSResourceTimeComboBox oBITSTimeCombobox) {
    	DebugTracer.trace(1,this.getClass().getName(), "BITSTimeIntervalChooserDialog Constructor", "Entering ..... " + aChartType);
        // Set the mode of the dialog and the private member of chart type
        // set as passed argument to pick up data from user
        setModal(true);
        this.oBITSTimeCombobox = oBITSTimeCombobox;
        oCurrentTime = Calendar.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        iChartType = aChartType;
        // Must run before initialize, which builds the hour model from oComboBoxTimeList. Calling
        // it a second time would add the 24 hours again.
        constructTimeList();
        // initialize ends by calling setVisible, so the chart type, current time and hour list
        // must all be set before this call. setResizable is set first so it applies while shown.
        this.setResizable(false);
        initialize();
    	DebugTracer.trace(1,this.getClass().getName(), "BITSTimeIntervalChooserDialog Constructor", "Entering ..... " + aChartType);
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Builds the dialog components, lays them out and shows the dialog
     * @parameter : None
     * @return :
     * @exception : None ||##|| */
    private void initialize() {
    	DebugTracer.trace(1,this.getClass().getName(), "initialize ", "Entering initialize");
        oButtonPanel = new JPanel();
        oIntervalSelectionPanel = new JPanel();
        oIntervalSelectionPanel.setLayout(new BorderLayout());
        oIntervalSelectionPanel.setBorder(new TitledBorder(
                PerfResourceMgr.getInstance().getResString("INTERVAL_SELECTION")));

        /*
         * date label is added
         */
        JLabel oDateLabel = getLabelByStr(PerfResourceMgr.getInstance()
                .getResString("DATE"));
        /*
         * Date chooser is added which will take input from the user to select
         * the date.
         */
        m_dateChooser = new DateChooser((byte) 2);
        m_dateChooser.remove(4);
        // The year range is set before setCalendar, so today's date is applied against the limited
        // range.
        setYearLimit();
        m_dateChooser.setCalendar(Calendar.getInstance());
        m_dateChooser.getTextField().setText(m_dateChooser.getTextField().getText());
        m_dateChooser.setToolTipText(m_dateChooser.getText());
        /*
         * hour label is added
         */
        JLabel oHourLabel = getLabelByStr(PerfResourceMgr.getInstance()
                .getResString("HOUR"));
        /*
         * Combo box for the hour is added
         */
        DefaultComboBoxModel<String> hourModel = new DefaultComboBoxModel<String>(
                oComboBoxTimeList.toArray(new String[0]));
        m_hourCombo = new JComboBox<String>();
        m_hourCombo.setModel(hourModel);
        m_hourCombo.setSelectedIndex(0);
        /*
         * Minute label is added
         */
        JLabel oMinuteLabel = getLabelByStr(PerfResourceMgr.getInstance()
                .getResString("MIN"));

        /*
         * 15 minute radio button added
         */
        m_minute_15_radiobtn = new JRadioButton(":15");
        m_minute_15_radiobtn.setActionCommand(":15");
        /*
         * 30 minute radio button added
         */
        m_minute_30_radiobtn = new JRadioButton(":30");
        m_minute_30_radiobtn.setActionCommand(":30");
        /*
         * 45 minute radio button added
         */
        m_minute_45_radiobtn = new JRadioButton(":45");
        m_minute_45_radiobtn.setActionCommand(":45");
        /*
         * 00 minute radio button added which are mutually exclusive
         */
        m_minute_00_radiobtn = new JRadioButton(":00");
        m_minute_00_radiobtn.setActionCommand(":00");
        m_minute_00_radiobtn.setSelected(true);
        // Must match the button selected just above. RadioListener only updates this field when a
        // button fires, so without this line an untouched dialog would have no minute to parse.
        strSelectedTime = "00";
        // The group keeps exactly one minute button selected at a time.
        ButtonGroup minBtnGroup = new ButtonGroup();
        minBtnGroup.add(m_minute_00_radiobtn);
        minBtnGroup.add(m_minute_15_radiobtn);
        minBtnGroup.add(m_minute_30_radiobtn);
        minBtnGroup.add(m_minute_45_radiobtn);
        // One listener instance serves all four buttons.
        RadioListener oRadioListener = new RadioListener();
        m_minute_00_radiobtn.addActionListener(oRadioListener);
        m_minute_15_radiobtn.addActionListener(oRadioListener);
        m_minute_30_radiobtn.addActionListener(oRadioListener);
        m_minute_45_radiobtn.addActionListener(oRadioListener);
        /*
         * Search and cancel buttons are created for the button panel
         */
        JButton searchButton = new JButton(PerfResourceMgr.getInstance()
                .getResString("SearchButton"));
        JButton cancelButton = new JButton(PerfResourceMgr.getInstance()
                .getResString("CancelButton"));
        searchButton.setMaximumSize(new Dimension(80, 21));
        searchButton.setMinimumSize(new Dimension(80, 21));
        searchButton.setPreferredSize(new Dimension(80, 21));
        searchButton.setMnemonic(KeyEvent.VK_C);
        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));
        /*
         * Adding an xylayout to the interval selection panel
         */
        oIntervalSelectionPanel.setLayout(new XYLayout());
        // Each row sits 32 px below the last (12 gap + 20 height). Date is at 12, hour at 44 and
        // minutes at 76. The buttons then go at 106 + 35 = 141, and the last value is 173.
        int axisY = 12;
        /*
         * Location of the various component with respect to the xylayout
         */
        oIntervalSelectionPanel.add(oDateLabel, new XYConstraints(12, 12, 110,
                20));
        oIntervalSelectionPanel.add(m_dateChooser, new XYConstraints(100, 12,
                170, 25));
        axisY = (axisY + 12 + 20);
        oIntervalSelectionPanel.add(oHourLabel, new XYConstraints(12, axisY,
                110, 20));
        oIntervalSelectionPanel.add(m_hourCombo, new XYConstraints(100, axisY,
                140, 20));
        axisY = (axisY + 12 + 20);
        oIntervalSelectionPanel.add(oMinuteLabel, new XYConstraints(12, axisY,
                90, 20));
        oIntervalSelectionPanel.add(m_minute_00_radiobtn, new XYConstraints(100, axisY,
                50, 20));
        oIntervalSelectionPanel.add(m_minute_15_radiobtn, new XYConstraints(150, axisY,
                50, 20));
        oIntervalSelectionPanel.add(m_minute_30_radiobtn, new XYConstraints(200, axisY,
                50, 20));
        oIntervalSelectionPanel.add(m_minute_45_radiobtn, new XYConstraints(250, axisY,
                50, 20));
        axisY += 30;
        oButtonPanel.add(searchButton,
                new XYConstraints(110, (axisY + 35), 80, 20));
        oButtonPanel.add(cancelButton, new XYConstraints(212, (axisY + 35),
                80, 20));
        axisY = (axisY + 12 + 20 + 35);
        // With axisY at 173 the dialog is 325 x 213.
        setSize(325, (axisY + 40));
        /*
         * When ever the button clicked respective action is performed
         */
        ActionListener oListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The commands are compared case-insensitively and are read at click time, so
                // setting them after the listener is added below still works.
                if (e.getActionCommand().equalsIgnoreCase("search")) {
                    okButtonActionPerformed();
                } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
                    cancelButtonActionPerformed();
                }
            }
        };
        /*
         * Adding action listener for the calling action listener instance when
         * ever user presses the button.
         */
        searchButton.addActionListener(oListener);
        cancelButton.addActionListener(oListener);
        searchButton.setActionCommand("search");
        cancelButton.setActionCommand("cancel");
        setLayout(new BorderLayout());
        getContentPane().add(oIntervalSelectionPanel, BorderLayout.CENTER);
        getContentPane().add(oButtonPanel, BorderLayout.SOUTH);
        setTitle(PerfResourceMgr.getInstance().getResString("SELECT_TIME"));
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Centres the dialog on the screen. On a 1920-px-wide screen x = (1920 - 325) / 2 = 797.
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, y);
        
        /* 
		 * Creating the Escape Key action
		 */
		Action escapeKeyAction = new AbstractAction() {
		  private static final long serialVersionUID = -6426655065282617192L;
		  public void actionPerformed(ActionEvent actionEvent) {
		    cancelButtonActionPerformed();
		  }
		};
		
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
		// Escape is bound in both maps so it cancels whether focus is in a child component or only
		// in the window.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,"escapeKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
		rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
		//Function to set timechooser component unique name
		searchButton.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTIMESELCTION_searchButton"));
		cancelButton.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTIMESELCTION_cancelButton"));
		setDateToolTip();
		setComponentCodes();
	        // Shown last, after the components, size, location and key bindings are all in place.
	        setVisible(true);
    	DebugTracer.trace(1,this.getClass().getName(), "initialize ", "Exiting initialize");
    }
    
  //Function to set timechooser component unique name
    private void setComponentCodes()
    {
    	DebugTracer.trace(1,this.getClass().getName(), "setComponentCodes ", "Entering setComponentCodes");
        m_dateChooser.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTimeChooserDlg_m_dateChooser"));
        m_hourCombo.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTimeChooserDlg_m_hourCombo"));
        m_minute_00_radiobtn.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTimeChooserDlg_m_minute_00_radiobtn"));
        m_minute_15_radiobtn.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTimeChooserDlg_m_minute_15_radiobtn"));
        m_minute_30_radiobtn.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTimeChooserDlg_m_minute_30_radiobtn"));
        m_minute_45_radiobtn.setName(PerfResourceMgr.getInstance().getResString("PMS_BITSTimeChooserDlg_m_minute_45_radiobtn"));
    	DebugTracer.trace(1,this.getClass().getName(), "setComponentCodes ", "Exiting setComponentCodes");
    }
    /***************************************************************************************************************************************************
     * !
     * 
     * @brief :Function to set the date chooser tool tip to the displayed date
     * @parameter : None
     * @return : None
     * @exception : None ||##|| */
    private void setDateToolTip() {
        m_dateChooser.setToolTipText(m_dateChooser.getText());
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Sets the date range in date chooser
     * @parameter : None
     * @return : None
     * @exception : None ||##|| */
    private void setYearLimit() {
    	DebugTracer.trace(1,this.getClass().getName(), "setYearLimit ", "Entering setYearLimit");
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        // In January (MONTH 0), a window of up to 30 days back can reach into the previous year.
        // The range then spans year Y-1 to Y, and otherwise Y to Y.
        if (0 == Calendar.getInstance().get(Calendar.MONTH)) {
            endYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        }
        m_dateChooser.setYearRange(endYear, Calendar.getInstance().get(Calendar.YEAR));
    	DebugTracer.trace(1,this.getClass().getName(), "setYearLimit ", "Exiting setYearLimit");
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief :Returns a collection period starting at midnight of the chosen date
     * @parameter : None
     * @return : CollectionPeriod
     * @exception : None ||##|| */
    public CollectionPeriod getDateInfo() {
        CollectionPeriod collectPeriod = new CollectionPeriod();
        Calendar oStartCalendar = m_dateChooser.getCalendar(true);
        // Only the date part of the choice is kept. Hour, minute and second are reset to zero.
        oStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        oStartCalendar.set(Calendar.MINUTE, 0);
        oStartCalendar.set(Calendar.SECOND, 0);
        collectPeriod.setStartDate(oStartCalendar);
        return collectPeriod;
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Set the date
     * @parameter : CollectionPeriod
     * @return : None
     * @exception : None ||##|| */
    public void setDateInfo(CollectionPeriod oCollectPeriod) {
        // The period and its start date must be non-null.
        m_dateChooser.setCalendar(oCollectPeriod.getStartDate());
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Sets the time period selected and the offset specified
     * @parameter : Calendar oStartDate, Calendar oEndDate, int iZoneOffset
     * @return : None
     * @exception : None ||##|| */
    public void setTimePeriod(Calendar oStartDate,
            Calendar oEndDate,
            int iZoneOffset) {
        // Cleared fields give midnight local time of the date below. Start dates on or before it
        // count as unset, and the chooser keeps its current date.
        Calendar minTime = Calendar.getInstance();
        minTime.clear();
        minTime.set(1981, Calendar.DECEMBER, 30);
        if (oStartDate.getTime().getTime() <= minTime.getTime().getTime()) {
            /*
             * If the start date itself is less than the set min date than no
             * need to add offset
             */
            m_dateChooser.getTextField().setText(m_dateChooser.getTextField().getText());
        } else {
            /*
             * add the offset to the start date and display the received date.
             * as set by the user.
             */
            oStartDate.setTimeInMillis(oStartDate.getTimeInMillis()
                    + iZoneOffset * 60L * 1000L);
            m_dateChooser.setCalendar(oStartDate);
        }
    }

    /*******************************************************************************************************************************************************
     * !
     * Name: getLabelByStr
     * Parameter: String aColumnName
     * Description: Form the label with tooltip
     * Return Value: JLabel
     ||##|| */
    private JLabel getLabelByStr(String aColumnName) {
    	DebugTracer.trace(1,this.getClass().getName(), "getLabelByStr ", "Entering getLabelByStr");
        JLabel oLabel = new JLabel();
        /*
         * Sets the tool tip text and set the label text
         */
        oLabel.setToolTipText(aColumnName);
        // The label text gets the colon resource appended, while the tooltip keeps the bare text.
        String oLabelName = aColumnName
                + PerfResourceMgr.getInstance().getResString("colon");
        oLabel.setText(oLabelName);
    	DebugTracer.trace(1,this.getClass().getName(), "getLabelByStr ", "Exiting getLabelByStr");
        return oLabel;
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Cancels the function procedures and closes the time chooser
     * @parameter : None
     * @return : None
     * @exception : None ||##|| */
    private void cancelButtonActionPerformed() {
    	DebugTracer.trace(1,this.getClass().getName(), "cancelButtonActionPerformed ", "Entering cancelButtonActionPerformed");
        // Cancel and Escape both move the caller's combo to index 9 before closing. Closing from
        // the title bar goes through DISPOSE_ON_CLOSE and does not call this.
        oBITSTimeCombobox.setSelectedIndex(9);
        dispose();
    	DebugTracer.trace(1,this.getClass().getName(), "cancelButtonActionPerformed ", "Entering cancelButtonActionPerformed");
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @Description: Ok button is performed for the respective action
     * @parameter : None
     * @return : None
     * @exception : None ||##|| */
    private void okButtonActionPerformed() {
    	DebugTracer.trace(1,this.getClass().getName(), "okButtonActionPerformed ", "Entering okButtonActionPerformed");
        String strDate = m_dateChooser.getText();
        // Never null, because index 0 is selected when the combo is built.
        String strHour = m_hourCombo.getSelectedItem().toString();
        String strMin = strSelectedTime;
        Calendar selectedTime = formCalenderObject(strDate, strHour, strMin);
        // On -1 an error has already been shown and the dialog stays open for another choice.
        int success = validateTime(selectedTime);
        if (success == 0) {
            String strSelectedInterval = formSelectedInterval(selectedTime);
            // The caller gets both the formatted text and the Calendar.
            oBITSTimeCombobox.setSelectedInterval(strSelectedInterval,
                    selectedTime);
            dispose();
        }
    	DebugTracer.trace(1,this.getClass().getName(), "okButtonActionPerformed ", "Entering okButtonActionPerformed");
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Forms the calendar object
     * @parameter : String date, String hour, String min
     * @return : Calendar
     * @exception : None ||##|| */
    private Calendar formCalenderObject(String date, String hour, String min) {
    	DebugTracer.trace(1,this.getClass().getName(), "formCalenderObject ", "Entering formCalenderObject-- > date " + date + ".. hour " + hour
                + "... min " + min);
        Calendar now = Calendar.getInstance();
        // The chooser text is read as month/day/year split on "/". For example "03/07/<year>"
        // gives month index 2 and day 7. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] dateElements = date.split("/");
        // Seconds are forced to 0, but MILLISECOND keeps the value from Calendar.getInstance(), so
        // the result carries the current milliseconds into the comparison in validateTime.
        now.set(Integer.parseInt(dateElements[2]), Integer
                .parseInt(dateElements[0])
                - 1, Integer.parseInt(dateElements[1]), Integer
                .parseInt(hour), Integer.parseInt(min), 0);
    	DebugTracer.trace(1,this.getClass().getName(), "formCalenderObject ", "Exiting formCalenderObject");
        return now;
    }

    /*******************************************************************************************************************************************************
     * !
     * 
     * @brief : Forms the interval String in the combo box
     * @parameter : Calendar selectedTime
     * @return : String
     * @exception : None ||##|| */
    private String formSelectedInterval(Calendar selectedTime) {
    	DebugTracer.trace(1,this.getClass().getName(), "formSelectedInterval ", "Entering formSelectedInterval-- ");
        String selectedTimeInterval = "";
        // Day first with 24-hour time and seconds always zero. For example, hour 9 at minute :15
        // ends in "09:15:00".
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        selectedTimeInterval = dateformat.format(selectedTime.getTime());
    	DebugTracer.trace(1,this.getClass().getName(), "formSelectedInterval ", "Entering formSelectedInterval " + selectedTimeInterval);
        return selectedTimeInterval;
    }

    /*** ************************************************************************************************************************************************* !
     * 
     * @brief : Forms the collection of 24 hours and store it in the array list
     * @parameter : None
     * @return : None
     * @exception : None ||##|| */
    private void constructTimeList() {
        // Hours 0 to 23. Hour 0 is shown as "00" and the others without padding ("1" to "23").
        // Both forms parse to the same int.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                // Replacing 0 to 00 for hour
                oComboBoxTimeList.add("00");
            } else {
                oComboBoxTimeList.add(String.valueOf(i));
            }
        }
    }

    /*** ************************************************************************************************************************************************* !
     * 
     * @brief : Moves the given time back by the period allowed for the chart type
     * @parameter : Calendar currTime
     * @return : Calendar (1 day, 7 days or 30 days back)
     * @exception : None ||##|| */
    private Calendar getDayLimit(Calendar currTime) {
    	DebugTracer.trace(1,this.getClass().getName(), "getDayLimit ", "Entering getDayLimit == " + iChartType);
        // allowedTime is the same object as currTime, so the add calls below move the caller's
        // Calendar; validateTime passes a clone so oCurrentTime keeps the time the dialog opened.
        // For chart type 2 it goes back 1 day, for 3 back 7 days, for 4, 5 or 6 back 30 days, and
        // for any other value it is returned unmoved.
        Calendar allowedTime = currTime;
        long timeLimit = 0L;
        if (2 == iChartType)
        {
            // For Daily chart (1 day minus current time)
            allowedTime.add(Calendar.DATE, -1);
        } else if (3 == iChartType) {
            // For Weekly chart(7 days minus current time)
            allowedTime.add(Calendar.DATE, -7);
        } else if (4 == iChartType
                || 5 == iChartType
                || 6 == iChartType) {
            // For Monthly/Year chart(30 days minus current time)
            allowedTime.add(Calendar.DATE, -30);
        }
    	DebugTracer.trace(1,this.getClass().getName(), "getDayLimit ", "Exiting getDayLimit == " + timeLimit);
        return allowedTime;
    }

    /*** ************************************************************************************************************************************************* !
     * 
     * @brief : Validates the time which is selected by the user: it must not be later than
     *        the current time nor earlier than the limit allowed for the chart type
     * @parameter : Calendar selectedTime
     * @return : int (0 if valid, -1 otherwise)
     * @exception : None ||##|| */
    private int validateTime(Calendar selectedTime) {
    	DebugTracer.trace(1,this.getClass().getName(), "validateTime ", "Entering validateTime");
        Calendar selectedDate = selectedTime;
        // Must stay a clone: getDayLimit changes the Calendar it gets, and without the copy the
        // upper bound below would also move back.
        Calendar currentLimit = (Calendar) oCurrentTime.clone();
        currentLimit = getDayLimit(currentLimit);
        // The upper bound is the time the dialog was constructed, not the time OK is pressed. A
        // time equal to it passes, and anything later is rejected with the dialog left open.
        if (oCurrentTime.getTime().getTime() < selectedDate.getTime().getTime()) {
            CommonUtility
                    .showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            PerfResourceMgr.getInstance()
                                    .getResString("Selected time should be less than the current time"));
            m_dateChooser.requestFocus();
            return -1;
        } else if (currentLimit.getTime().getTime() > selectedDate.getTime().getTime()) {
            // For a chart type outside 2 to 6 the key is an empty string.
            String strErrorMsg = getErrorMessage();
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(strErrorMsg));
            m_dateChooser.requestFocus();
            return -1;
        }
        return 0;
    }

    private String getErrorMessage() {
        String strErrorMsg = "";
        if (2 == iChartType) {
            // Display message for Daily Chart
            strErrorMsg = "For Daily chart only last day interval can select";
        } else if (3 == iChartType) {
            // Display message for Weekly Chart
            strErrorMsg = "For Weekly chart only last seven day interval can select";
        } else if (4 == iChartType
                || 5 == iChartType
                || 6 == iChartType) {
            // Display message for Monthly/Yearly Chart
            strErrorMsg = "For Monthly/Yearly chart only last 30 days interval can select";
        }
        return strErrorMsg;
    }

    /***************************************************************************************************************************************************
     * !
     * 
     * @Description: This inner classes is used to perform the actions when user select any radio button
     * @parameter : NA
     * @exception : NA ||##|| */
    private class RadioListener implements ActionListener {
        public void actionPerformed(final ActionEvent e) {
            // Drops the leading colon of the action command, so ":15" becomes "15". Action
            // commands must therefore be a colon followed by digits, because formCalenderObject
            // parses the rest with Integer.parseInt.
            strSelectedTime = e.getActionCommand().substring(1);
        }
    }
}
