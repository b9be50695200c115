/*
 * Shows the schedule policies from the schedule-policy controller in a table and checks the
 * selected policy against the monitoring granularities and dates chosen in the owning dialog. The
 * constructor calls createTable, which builds the model, renderers and editors, loads the rows and
 * binds the Tab key, and then names the components. The owning dialog must call setGranList before
 * any validation, since that sets m_maxGranularity and isDayGranSelected, which
 * checkScheduleValidation, validateForDefaultTime and checkSchedTime read. The index of the
 * selected row is used directly as an index into m_SchedulePolicyList. findSchedulePolicy stores
 * the selected policy and its repeat days in fields that the daily and weekly checks read
 * afterwards, so it has to run before them.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.editor.ScheduleCheckEditor;
import com.huawei.pms.common.renderer.SchPolicyJTableButtonRenderer;
import com.huawei.pms.common.renderer.SchPolicyTableModelRenderer;
import com.huawei.pms.common.renderer.ScheduleCheckRender;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.PerfBulkModifySchedulePolicy;
import com.huawei.pms.schedulepolicy.controller.SchPolicyMgmtController;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.schedulepolicy.view.SchPolicyCreateModifyDialog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Panel showing the schedule policies in a table with a selection column and a modify button column.
 */
public class ScheduleTablePanel extends JPanel
{
    private static final long serialVersionUID = -3859433532398169791L;
    /*
     * Private final variable declarations
     */
    private final static int SELECTION_COLUMN = 0;
    private final static int SCHEDULE_NAME_COLUMN = 1;
    private final static int SCHEDULE_COLUMN = 2;
    /**
     * Read only from the model, in showModifyDlg, to get the schedule ID of the selected row; it
     * is not one of the four header names given in createTable.
     */
    private final static int SCHEDULE_ID_COLUMN = 4;
    /**
     * Also used as a column-model index in setTableProperties, which is why header reordering is
     * turned off.
     */
    private final static int MODIFY_SCHEDULEPOL_COL = 3;
    /*
     * Private primitive declarations.
     */
    private boolean m_IsCellEditable = false;
    /**
     * Largest value TimeUtil.getGranularity returns for the list given to setGranList;
     * checkSchedTime adds it to the current time as minutes.
     */
    private int m_maxGranularity; // To be set from calling class
    /**
     * True when any granularity string passed to setGranList contains "Day"; it turns on the
     * full-day segment check in the validation methods.
     */
    private boolean isDayGranSelected = false; // To be set from calling class
    /*
     * Private References declarations.
     */
    private transient SchePolicyDataModel l_InstanceObjectForDaily;
    /**
     * Repeat days of the last weekly policy found by findSchedulePolicy; checkWeeklyValidation
     * parses each entry as an integer and compares it on the Monday 1 to Sunday 7 scale.
     */
    private String[] m_WeekDays = null;
    private String[] m_MonthDays = null;    
    /**
     * Same order as the table rows; null when the privilege check in populateTableRows fails.
     */
    private transient SchePolicyDataModel[] m_SchedulePolicyList= null;
    private transient PerfResourceMgr m_ResMGR = PerfResourceMgr.getInstance();
    private ExtendedTable m_ScheduleMgmtResultTable = null;
    /**
     * Reset to 0 by unSelectSchedulePolicy; otherwise changed only through its setter.
     */
    private int m_SchedPolicyId ;
    
    
    /**
     * the default dialog type is set to -1.
     */
    private int m_iDlgType =-1;
    /**
     * private object for ScheduleTableListModelclass.
     */
    private ScheduleTableListModel m_ScheduleMgmtResultTableModel = null;
    private JScrollPane m_oTableScrollPane;
    /**
     * Owning dialog; it is cast by type in the Tab action and in setIsModified, and cleared by
     * clearObject.
     */
    private BaseInternalDialog oDialog;

    /**
     * iDlgType 0 marks the instance create dialog, which the Tab action casts to
     * InstanceCreateDialog; 2 marks the view dialog, which hides the modify column.
     */
    public ScheduleTablePanel(int iDlgType,BaseInternalDialog dlg)
    {
        super();
        this.m_iDlgType = iDlgType;
        this.oDialog =dlg;
        createTable();
        // Must run after createTable, because it names the table and scroll pane that createTable
        // creates.
        setComponentCodes();
        
    }

    private void setComponentCodes()
    {
        
        // Component names come from resource strings, not literals.
        m_oTableScrollPane.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETABLEPANEL_m_oTableScrollPane"));
        m_ScheduleMgmtResultTable.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETABLEPANEL_m_ScheduleMgmtResultTable"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETABLEPANEL"));
        
    }

    
    
    private void tabKeyAction()
    {
        Action tabKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 5229716552253444181L;

            public void actionPerformed(ActionEvent actionEvent)
            {
                /*
                 * Tab moves the selection to the next row; on the last row the focus goes to the
                 * dialog's Test or OK button.
                 */
                int i = m_ScheduleMgmtResultTable.getSelectedRow();
                // With no selection i is -1, so the first row gets selected. With 3 rows and row 1
                // selected, row 2 is selected; on row 2, the last row, or on an empty table, focus
                // moves to a dialog button instead.
                if (i != m_ScheduleMgmtResultTable.getRowCount() - 1 && m_ScheduleMgmtResultTable.getRowCount() != 0)
                {
                    m_ScheduleMgmtResultTable.setRowSelectionInterval(i + 1, i + 1);
                }
                else
                {
                	// Type 0 casts without a check; other types are cast only after instanceof
                	// tests.
                	if(m_iDlgType == 0) // instance create dialog
                	{
        			   ((InstanceCreateDialog)oDialog).getTestButton().requestFocusInWindow();
                	}
                	else
                	{
                		if(oDialog instanceof ModifyMonitorConfigurationDlg)
                		{
                			((ModifyMonitorConfigurationDlg)oDialog).getOKButton()
                                                                  .requestFocusInWindow();
                		}
        			    // Independent of the test above, so a dialog of neither type gets no focus
        			    // change.
        			    if (oDialog instanceof PerfBulkModifySchedulePolicy){
            			((PerfBulkModifySchedulePolicy)oDialog).getOKButton().requestFocusInWindow();
                		}
                	}
                }
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT keeps the binding active while a cell editor inside
        // the table has focus, and replaces the table's default Tab handling.
        m_ScheduleMgmtResultTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "tabKeyAction");
        m_ScheduleMgmtResultTable.getActionMap().put("tabKeyAction", tabKeyAction);

    }

    public JTable getScheduleTable()
    {

        return m_ScheduleMgmtResultTable;
    }

    /**
     * Order matters: the model must exist before the table, the columns must exist before
     * setTableProperties installs renderers and editors, and the rows load only after that.
     */
    public final void createTable()
    {

        DebugTracer.trace(1,this.getClass().getName(),"createTable","enter init");
        // The blank header belongs to the selection column; the other headers are resource
        // strings.
        String[] columnNames =
        {"  ", m_ResMGR.getInstance().getResString("Schedule_Name"), m_ResMGR.getInstance().getResString("Schedule"),m_ResMGR.getInstance().getResString("MODIFY_SCHEDULE_POLICY") }; 
       m_ScheduleMgmtResultTableModel = new ScheduleTableListModel(columnNames){

			private static final long serialVersionUID = -7121797476757348855L;

			// With m_IsCellEditable true, column 0 or 3 gives true and column 2 gives false; with
			// it false, every cell gives false.
			public boolean isCellEditable(int r, int c){
				
				if(m_IsCellEditable){
					
					if(SELECTION_COLUMN == c || MODIFY_SCHEDULEPOL_COL == c){
						
						return true;
					}else{
						
						return false;
					}
				}else{
					
					return m_IsCellEditable;
				}
			}
        };
        m_ScheduleMgmtResultTable = new ExtendedTable(m_ScheduleMgmtResultTableModel);
        m_ScheduleMgmtResultTable.setRowSelectionAllowed(true);
        /*
         * the table column header cannot be re-ordered.
         */
        m_ScheduleMgmtResultTable.getTableHeader().setResizingAllowed(true);
        // Reordering stays off so the fixed column indexes keep matching view positions.
        m_ScheduleMgmtResultTable.getTableHeader().setReorderingAllowed(false);
        m_ScheduleMgmtResultTable.getTableHeader().setFocusable(false);
        m_ScheduleMgmtResultTable.setFocusable(true);
        m_ScheduleMgmtResultTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Sets the header tooltip to the name of the column under the pointer.
        m_ScheduleMgmtResultTable.getTableHeader().addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseMoved(MouseEvent ex)
            {
                int oColNum = m_ScheduleMgmtResultTable.getColumnModel().getColumnIndexAtX(ex.getX());
                // getColumnIndexAtX returns -1 beyond the last column, and the tooltip is then
                // left unchanged.
                if (oColNum > -1)
                {
                    m_ScheduleMgmtResultTable.getTableHeader().setToolTipText(m_ScheduleMgmtResultTable.getColumnName(oColNum));
                }
            }
        });

        setTableProperties();
        
        setSelectionMode();
        
        populateTableRows();
        
         tabKeyAction();
        m_oTableScrollPane = new JScrollPane();
        m_oTableScrollPane.setViewportView(m_ScheduleMgmtResultTable);
        setLayout(new BorderLayout());
        add(m_oTableScrollPane, BorderLayout.CENTER);
    }


    /**
     * Only stores the flag; the model reads it the next time it is asked whether a cell can be
     * edited.
     */
    public void setEditable(boolean isEditable){
    	this.m_IsCellEditable = isEditable;
    }
    /**
     * This method checks whether a schedule policy is selected in the table
     * 
     * @return true if a schedule policy is selected
     */
    public boolean checkIfSchPolicySelected()
    {

        // Counts all rows, not only selected ones; the loop returns at the first radio button that
        // is selected, and an empty table gives false.
        int numSelectedRows = m_ScheduleMgmtResultTable.getRowCount();
        boolean res = false;
        for (int rowIndex = 0; rowIndex < numSelectedRows; ++rowIndex)
        {
            // Column 0 values must be JRadioButton instances, or the cast throws
            // ClassCastException.
            JRadioButton radioButton = (JRadioButton) m_ScheduleMgmtResultTableModel.getValueAt(rowIndex, SELECTION_COLUMN);
            res = radioButton.isSelected();
            if (res)
            {
                return true;            
            }
        }
        return false;
    }

    /**
     * This method add schedule policy details lists in table
     */
	public void populateTableRows()
    {
        DebugTracer.trace(1,this.getClass().getName(),"populateTableRows of the Table","enter populateTableRows");
        
        try
        {
            SchPolicyMgmtController oSchPolicyMgmtController = SchPolicyMgmtController.getInstance();
            // Without the privilege the list is set to null, so the table is emptied.
            boolean bPrivlage = PerfModule.getInstance().hasUserOperationPrivilege(32261);
            if(!bPrivlage){
               m_SchedulePolicyList= null; 
            }else{
            	m_SchedulePolicyList= oSchPolicyMgmtController.getSchedulePolicyList();
            }
        }
        catch (PerfException e)
        {
            // If fetching fails, the list keeps its earlier value, and the rows below are rebuilt
            // from it.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), e.getMessage(), e.getErrorCode());
        }
        // The radio selection is cleared and every row removed before the rows are added again, so
        // any earlier selection is lost; showModifyDlg restores it afterwards.
        m_ScheduleMgmtResultTableModel.clearButtonSelection();
        m_ScheduleMgmtResultTableModel.getDataVector().removeAllElements();
        m_ScheduleMgmtResultTableModel.addSchedulePolicyDetails(m_SchedulePolicyList, false);
        DebugTracer.trace(1,this.getClass().getName(),"populateTableRows of the Table","Exiting populateTableRows");
    }

    public void unSelectSchedulePolicy(){
        // Turns off schedule selection in the model and resets the stored policy ID to 0.
        m_ScheduleMgmtResultTableModel.clearButtonSelection();
        m_ScheduleMgmtResultTableModel.setM_IsScheduleSelectEnable(false);
        this.m_SchedPolicyId = 0;
    }
    
    private void setSelectionMode(){
        m_ScheduleMgmtResultTable.getTableHeader().setReorderingAllowed(false);
        // Only one row can be selected at a time, which the Tab action relies on when it moves by
        // one row.
        m_ScheduleMgmtResultTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);           
    }
    
    /**
    * This method sets the column sizes, renderers and editors of the table
    */

    private void setTableProperties()
    {
        // Row height 21 px; the selection column stays between 24 and 40 px wide.
        m_ScheduleMgmtResultTable.setRowHeight(21);
        TableColumn col0 = (TableColumn) m_ScheduleMgmtResultTable.getColumnModel().getColumn(0);
        col0.setPreferredWidth(24);
        col0.setMaxWidth(40);
        col0.setMinWidth(24);
        // The editor gets this panel as a reference, and the renderer gets the model.
        ScheduleCheckEditor oRadioEditor = new ScheduleCheckEditor(new JCheckBox(), this);
        col0.setCellEditor(oRadioEditor);        
        col0.setCellRenderer(new ScheduleCheckRender(m_ScheduleMgmtResultTableModel));        
        
        TableColumn col1 = (TableColumn) m_ScheduleMgmtResultTable.getColumnModel().getColumn(1);
        col1.setCellRenderer(new SchPolicyTableModelRenderer());
        TableColumn col2 = (TableColumn) m_ScheduleMgmtResultTable.getColumnModel().getColumn(2);
        col2.setCellRenderer(new SchPolicyTableModelRenderer());
        m_ScheduleMgmtResultTable.getColumnModel().getColumn(MODIFY_SCHEDULEPOL_COL).setCellRenderer(
                new SchPolicyJTableButtonRenderer());
        // The modify column has a button renderer and a JButtonEditor that also gets this panel.
        m_ScheduleMgmtResultTable.getColumnModel().getColumn(MODIFY_SCHEDULEPOL_COL).setCellEditor(new JButtonEditor(new JCheckBox(),this));
        
        // ExtendedTable hides the modify column in the view dialog.
        if(m_iDlgType == 2){ // view instance dialog
           m_ScheduleMgmtResultTable.hideColumn(MODIFY_SCHEDULEPOL_COL);
        }
    }

    /**
     * Repeat period 0, 1 or 2 with day granularity requires a full-day segment; without day
     * granularity it passes. Repeat period 1 also requires the dates to cover the policy's weekdays.
     * No selected row passes; any other repeat period is logged and returns false.
     */
    public boolean checkScheduleValidation(Calendar a_startDate, Calendar a_endDate)
    {
        boolean l_result = false;
        // -1 means no row is selected, and the method then returns true.
        int l_SelectedIndex = findIndexOfSelectedPolicy();
        int l_SelectedPolicy=-1;
        if (-1 != l_SelectedIndex)
        {
            // Besides returning the repeat period, this stores the row's policy in
            // l_InstanceObjectForDaily and, for a weekly policy, its days in m_WeekDays; both are
            // read by the checks below.
            l_SelectedPolicy = findSchedulePolicy(l_SelectedIndex);
            switch (l_SelectedPolicy)
            {
                case 0:
                {
                    if(isDayGranSelected){
                        l_result = checkDailyValidation( l_InstanceObjectForDaily);
                    }
                    else
                    {
                        return true;
                    }
                    break;
                }
                case 1:
                case 2:
                {

                    if(isDayGranSelected){
                        l_result = checkDailyValidation(l_InstanceObjectForDaily);
                        // A weekly policy needs both a full-day segment and weekday coverage; a
                        // monthly policy needs only the full-day segment.
                        return l_result && (2 == l_SelectedPolicy || checkWeeklyValidation(a_startDate, a_endDate));
                    
                    }
                    else
                    {
                        // Without day granularity a monthly policy passes and a weekly one depends
                        // only on its weekdays.
                        return 2 == l_SelectedPolicy || checkWeeklyValidation(a_startDate, a_endDate);
                    }
                    
                }
                default:
                {
                    // l_result is still false here, so an unknown repeat period fails validation.
                    DebugTracer.trace("Error Encountered Default case statementcheckScheduleValidation of class ScheduleTablePanel");
                }
            }
            return l_result;
        }
        return true;
    }
    
    /**
     * This method validate the schedule for instance which has been modified after it is created.
     * 
     *
     * @return boolean true-valid,false-Invalid
     */
    public boolean validateForDefaultTime()
    {
        boolean l_result = false;
        int l_SelectedIndex = findIndexOfSelectedPolicy();
        if (-1 != l_SelectedIndex)
        {
            // Sets the policy directly, without findSchedulePolicy, so m_WeekDays is left as it
            // was and only the full-day check runs, whatever the repeat period.
            l_InstanceObjectForDaily = m_SchedulePolicyList[l_SelectedIndex];
            if(isDayGranSelected){
                 l_result = checkDailyValidation( l_InstanceObjectForDaily);
            }
            else
            {
                return true;
            }
            
            return l_result ;
        
        }
        
        return true;
    }

    /**
     * Needs m_WeekDays to hold the selected weekly policy's days. On failure it shows the
     * WEEKDAYS_ERROR dialog and returns false.
     */
    public boolean checkWeeklyValidation(Calendar startDate, Calendar endDate)
    {
        boolean passed = true;
        // Whole days between the dates; integer division truncates, so 6 days 23 hours gives 6.
        long diff = (endDate.getTime().getTime() - startDate.getTime().getTime()) / (1000 * 60 * 60 * 24);
        // A span of 7 or more days contains every weekday, so it passes without any checks.
        if (diff < (long) 7)
        {
        	// Monday to Sunday followed by Monday to Saturday, so a span that wraps past Sunday
        	// can still be scanned as one run.
        	int[] dayArray={1,2,3,4,5,6,7,1,2,3,4,5,6};
            // remove 1 for simplifying the check,as in startdate calendar week
            // starts on sunday
            int startDateValue = startDate.get(Calendar.DAY_OF_WEEK);
            // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7; subtracting one and turning 0
            // into 7 gives Monday 1 to Sunday 7 for both dates.
            if (0 == --startDateValue)
            {
                startDateValue = 7; // java calendar starting week day with 1.
            }
            int endDateValue = endDate.get(Calendar.DAY_OF_WEEK);
            if (0 == --endDateValue)
            {
                endDateValue = 7; // java calendar starting week day with 1.
            }
            // Every listed weekday must be covered; the first one that isn't stops the loop with
            // passed false. An empty list passes.
            for (int i = 0; i < m_WeekDays.length; i++)
            {
                boolean startDayFound = false;
                boolean endDayNotFound = true; // set to true to do negation, if
                                                // found
                boolean dayExistsBetweenDates = false;
                boolean skipped = false;

            // With equal start and end weekdays, the first match of the end day (at the start
            // itself) is skipped, so the scan runs until the next occurrence, seven entries later.
            if (startDateValue == endDateValue)
            {
                skipped = false;
            }
            else
            {
                skipped = true;
            }
            for (int j = 0; j < dayArray.length; j++)
            {
                if (!startDayFound && dayArray[j] == startDateValue)
                {
                    startDayFound = true;
                }
                       
                    // Once the end day is reached, the scan stops counting, so the end day itself
                    // is not covered. Start Friday 5 and end Monday 1 cover Friday, Saturday and
                    // Sunday, and a policy that lists 1 fails.
                    if (endDayNotFound && dayArray[j] == endDateValue && startDayFound)
                    {
                        if (skipped)
                        {
                            endDayNotFound = false;
                        }
                        else
                        {
                            skipped = true;
                        }
                    }
                    passed = true;
                    // A weekday is covered if it appears at or after the start day while the end
                    // day has not yet been reached.
                    if (startDayFound && endDayNotFound && dayArray[j] == Integer.parseInt(m_WeekDays[i]))
                    {
                        passed = true;
                        dayExistsBetweenDates = true;
                        break;
                    }

                }
                if (!dayExistsBetweenDates)
                {
                    passed = false;
                    break;
                }
            }
        }
        if (!passed)
        {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("WEEKDAYS_ERROR"));
        }
        return passed;

    }

    /**
     * Returns the first row whose radio button is selected, or -1 when none is selected or the
     * table is empty.
     */
    private int findIndexOfSelectedPolicy()
    {
        boolean l_IsSelected = false;
        JRadioButton oButtonObjectCols;
        for (int counter = 0; counter < m_ScheduleMgmtResultTableModel.getRowCount(); counter++)
        {
            oButtonObjectCols = (JRadioButton) m_ScheduleMgmtResultTableModel.getValueAt(counter, 0);
            l_IsSelected = oButtonObjectCols.isSelected();// Get the radio button state 
            if (l_IsSelected)
            {
                return counter;
            }
        }
        return -1;
    }

    public void setGranList(ArrayList<GranularityModel> a_Granlist)
    {
        Iterator<GranularityModel> l_itr = (a_Granlist).iterator();
        // An empty list throws IndexOutOfBoundsException from get(0). A null first entry shows an
        // error and returns before the reset below, so the earlier granularity state stays.
        if(null!=a_Granlist.get(0)){
            m_maxGranularity = TimeUtil.getGranularity(a_Granlist.get(0).getStrGran());
        }
        else
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance().getResString("selectOneGranularity"));
            return;
        }
        // Reset before scanning so that a day granularity from an earlier call does not carry
        // over.
        isDayGranSelected=false; // Reset the value
        GranularityModel l_Gran=null;
        while (l_itr.hasNext())
        {               
            l_Gran = l_itr.next();
            // Any granularity string that contains "Day" turns on the full-day check.
            if (-1 != l_Gran.getStrGran().indexOf("Day"))
            {
                isDayGranSelected = true; // Day Granularity available
            }
            int granularity = TimeUtil.getGranularity(l_Gran.getStrGran());
            // Keeps the largest value; if the first entry gives 15 and a later one 60,
            // m_maxGranularity ends at 60.
            if(m_maxGranularity<granularity)
            {
                m_maxGranularity=granularity;
            }
        }
    }

    /**
     * This method finds the repeat period of the schedule policy in the given row.
     * 
     * @param a_RowIndex :
     *            int row index of the policy
     * @return int 0 daily, 1 weekly, 2 monthly, -1 otherwise
     */
    private int findSchedulePolicy(int a_RowIndex)
    {
        // For periods 0, 1 and 2, stores the row's policy in l_InstanceObjectForDaily; weekly also
        // sets m_WeekDays and monthly sets m_MonthDays. Any other period changes nothing and
        // returns -1.
        int l_SchedulPolicy=m_SchedulePolicyList[a_RowIndex].getRepeatPeriod();
        if (0 == l_SchedulPolicy)
        {
            l_InstanceObjectForDaily = m_SchedulePolicyList[a_RowIndex];
            return 0;// daily Schedule is selected

        }
        else if(1==l_SchedulPolicy)
        {
            l_InstanceObjectForDaily=m_SchedulePolicyList[a_RowIndex];
            m_WeekDays=m_SchedulePolicyList[a_RowIndex].getRepeatDays();
         
            return 1;// weekly Schedule is selected

        } else if(2==l_SchedulPolicy )
        {
            l_InstanceObjectForDaily=m_SchedulePolicyList[a_RowIndex];
            m_MonthDays = m_SchedulePolicyList[a_RowIndex].getRepeatDays();
            return 2; // monthly Schedule is selected
        }
        return -1;
    }

    /**
     * Checks the first, second and third time segments in that order. A segment counts only if its
     * end time is non-null and not "00:00", and it passes when it runs from "00:00" to "23:59".
     * With segments 08:00-12:00 and 00:00-23:59, the second one returns true.
     */
    private boolean checkDailyValidation( SchePolicyDataModel m_oInstanceObject)
    {
        String strdefaultTime = "00:00";

        // equals runs on the literal first, so a null end time gives false there and is then
        // rejected by the null test.
        if ((!strdefaultTime.equals(m_oInstanceObject.getFstEndTimeSegmnt()))&&(null!=m_oInstanceObject.getFstEndTimeSegmnt()))
        {
            String strStartTime = m_oInstanceObject.getFstStartTimeSegmnt();
            String strEndTime = m_oInstanceObject.getFstEndTimeSegmnt();
            if (strStartTime.equals("00:00") && strEndTime.equals("23:59"))
            {
                return true;
            }

        }

        if ((!strdefaultTime.equals(m_oInstanceObject.getSndEndTimeSegmnt()))&&(null!=m_oInstanceObject.getSndEndTimeSegmnt()))
        {
            String strStartTime = m_oInstanceObject.getSndStartTimeSegmnt();
            String strEndTime = m_oInstanceObject.getSndEndTimeSegmnt();
            if (strStartTime.equals("00:00") && strEndTime.equals("23:59"))
            {
                return true;
            }

        }
        if ((!strdefaultTime.equals(m_oInstanceObject.getThrdEndTimeSegmnt()))&&(null!=m_oInstanceObject.getThrdEndTimeSegmnt()))
        {
            String strStartTime = m_oInstanceObject.getThrdStartTimeSegmnt();
            String strEndTime = m_oInstanceObject.getThrdEndTimeSegmnt();
            if (strStartTime.equals("00:00") && strEndTime.equals("23:59"))
            {
                return true;
            }

        }

        // No segment covers the whole day, so an error dialog is shown and the check fails.
        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance().getResString("DAY_AS_GRANULARITY_ERROR"));

        return false;
    }
    
    /**
     * Returns -1 when an active segment of the selected daily policy ends no later than now plus
     * m_maxGranularity minutes; otherwise 0.
     */
    public int checkSchedTime(Calendar instanceStartTime)
    {
        // A start time in the future, no selected row, or a weekly or monthly policy all give 0
        // without checking any segment.
        if (instanceStartTime.getTime().getTime() > Calendar.getInstance().getTime().getTime()) // To given sched time is a future date
        {
            return 0;
        }
        else if (-1 == findIndexOfSelectedPolicy()) // No schedule policy
                                                    // is selected
        {
            return 0;
        }
        else if (findCollectionPeriod()) // Weekly/Monthly
        {
            return 0;
        }
        Calendar sysTime = Calendar.getInstance();      
        // Calendar is lenient by default, so minutes past 59 roll into the next hour: 10:50 plus
        // 15 becomes 11:05.
        sysTime.set(Calendar.MINUTE, sysTime.get(Calendar.MINUTE) + this.m_maxGranularity);  // Add the largest granularity to the current time
        String strdefaultTime = "00:00";
        boolean result = true;
        if ((!strdefaultTime.equals(l_InstanceObjectForDaily.getFstEndTimeSegmnt()))&&(null!=l_InstanceObjectForDaily.getFstEndTimeSegmnt())) 
        { 
            // Each active segment's end time must be strictly after sysTime; with sysTime 11:05,
            // an end of 11:00 returns -1.
            Calendar clientTime = TimeUtil.formCalTime(l_InstanceObjectForDaily.getFstEndTimeSegmnt());
            result = compare(clientTime,sysTime);   
            if (result == false)
                return -1;
        }

        if ((!strdefaultTime.equals(l_InstanceObjectForDaily.getSndEndTimeSegmnt()))&&(null!=l_InstanceObjectForDaily.getSndEndTimeSegmnt()))
        {
            Calendar clientTime = TimeUtil.formCalTime(l_InstanceObjectForDaily.getSndEndTimeSegmnt());
            result = compare(clientTime,sysTime);
            if (result == false)
                return -1;
            
        }
        if ((!strdefaultTime.equals(l_InstanceObjectForDaily.getThrdEndTimeSegmnt()))&&(null!=l_InstanceObjectForDaily.getThrdEndTimeSegmnt()))
        {
            Calendar clientTime = TimeUtil.formCalTime(l_InstanceObjectForDaily.getThrdEndTimeSegmnt());
            result = compare(clientTime,sysTime);
            if (result == false)
                return -1;

        }
        return 0;
        
    }

    /**
     * This method checks if the schedule policy has weekly or monthly collection period..
     * 
     * 
     * @return boolean true if a weekly or monthly policy is selected
     */
    private boolean findCollectionPeriod()
    {
        // Calling findSchedulePolicy here updates l_InstanceObjectForDaily and m_WeekDays or
        // m_MonthDays as a side effect.
        int l_SelectedIndex = findIndexOfSelectedPolicy();
        int l_SelectedPolicy=-1;
        
        if (-1 != l_SelectedIndex)
        {
            l_SelectedPolicy = findSchedulePolicy(l_SelectedIndex);
        }
        
        if( 1==l_SelectedPolicy )
        {
            return true;//weekly Schedule is selected
        }
        else if( 2==l_SelectedPolicy)
        {        
            return true;// monthly Schedule is selected
            
        }
        return false;
    }
    /**
     * True only when clientTime is strictly later; equal instants give false.
     */
    private boolean compare(Calendar clientTime, Calendar sysTime) {
      
       
       if(clientTime.getTime().getTime()>sysTime.getTime().getTime())
       {
           return true;
       }
       return false;
    }
    public void showModifyDlg()
    {
        try
        {
            SchPolicyCreateModifyDialog odial = new SchPolicyCreateModifyDialog(oDialog, m_ResMGR.getInstance().getResString("MODIFY_SCHEDULE_POLICY"));
                       
            odial.setLocationRelativeTo(oDialog);
            odial.setIsModify(true);
            // The list is fetched again, not taken from m_SchedulePolicyList, and the policy is
            // matched by the schedule ID in model column 4 of the selected row.
            SchePolicyDataModel[] oSchPolicyList = SchPolicyMgmtController.getInstance().getSchedulePolicyList();
            int iSelRow = this.m_ScheduleMgmtResultTable.getSelectedRow();
            Integer oSchId = (Integer) this.m_ScheduleMgmtResultTableModel.getValueAt(iSelRow, SCHEDULE_ID_COLUMN);
            for (int i = 0; i < oSchPolicyList.length; i++)
            {
                // If no ID matches, the dialog opens without a value set.
                if (oSchId.intValue() == oSchPolicyList[i].getScheduleID())
                {
                    PerfCommonUtil.convertIndexToDay(oSchPolicyList[i]);
                    odial.setValue(oSchPolicyList[i]);
                    break;
                }
            }
            
            // This panel is registered as a listener of the dialog.
            odial.addListener(this);
            odial.setVisible(true);
            // Rebuilding the rows clears the radio selection, so the button in the same row index
            // is selected again after the call.
            populateTableRows();
            // To keep the selection.
            JRadioButton radioButton = (JRadioButton) this.m_ScheduleMgmtResultTableModel.getValueAt(iSelRow, 0);
            radioButton.setSelected(true);
        }
        catch (PerfException e)
        {
            // A failure while fetching the policies is traced and shown in an error dialog
            // parented to this panel.
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
        }
    }
    
    public void clearObject(){
        // After this, setIsModified does nothing, because instanceof is false for null.
        this.oDialog= null;
    }
    
    public void setIsModified(boolean b,SchePolicyDataModel schPolicy){
        // Forwards only when the owner is a ModifyMonitorConfigurationDlg; with any other owner
        // the call is ignored.
        if(oDialog instanceof ModifyMonitorConfigurationDlg){
            ((ModifyMonitorConfigurationDlg)this.oDialog).setIsModified(b,schPolicy);
        }
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization only, so the transient fields (policy list, resource manager and
        // daily policy) are null after reading.
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
    /**
     * @return the m_SchedPolicyId
     */
    public int getM_SchedPolicyId()
    {
        return m_SchedPolicyId;
    }

    /**
     * @param m_SchedPolicyId the m_SchedPolicyId to set
     */
    public void setM_SchedPolicyId(int m_SchedPolicyId)
    {
        this.m_SchedPolicyId = m_SchedPolicyId;
    }

    /**
     * @return the m_ScheduleMgmtResultTableModel
     */
    public ScheduleTableListModel getM_ScheduleMgmtResultTableModel()
    {
        return m_ScheduleMgmtResultTableModel;
    }

    /**
     * @param m_ScheduleMgmtResultTableModel the m_ScheduleMgmtResultTableModel to set
     */
    public void setM_ScheduleMgmtResultTableModel(ScheduleTableListModel m_ScheduleMgmtResultTableModel)
    {
        // Only the field changes; the table keeps the model it was built with in createTable,
        // while this panel's methods read the new one.
        this.m_ScheduleMgmtResultTableModel = m_ScheduleMgmtResultTableModel;
    }

}
