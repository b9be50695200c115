/*
 * Shows a modal dialog where the user picks a start and end time for a performance data query,
 * then hands a valid range back to the option panel that opened it. The constructor builds two
 * date choosers and OK/Cancel buttons. It binds Enter to the OK path and Escape to the Cancel
 * path, and names each component from resource strings. On OK, okButtonActionPerForm converts both
 * calendars with switchGMTCalendar, checks each against isValidTime, requires the start to be
 * before the end, and limits the span to about a year. It then calls setCustomTime and disposes.
 * Cancel calls the panel's setTimeAndGrans and disposes.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.common.util.PMSDateChooser;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.OptionPane;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 *    define custom time dialog
 *
 */
public class PerfDataQueryCustomDefineTimeDlg extends BaseInternalDialog
{
    /**
     * serial version id.
     */
    private static final long serialVersionUID = 7604599914657052174L;
    
    /**
     * Width and height passed to CommonUtility.setDialogLocation in the constructor.
     */
    private static final int DLG_WIDTH = 300;
    
    private static final int DLG_HEIGHT = 175;        
         
    /**
     * Resource Manager 
     */
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
    
    /**
     * From date chooser.
     */
    private PMSDateChooser m_FromDate;

    /**
     * To date chooser
     */
    private PMSDateChooser m_ToDate;

    /**
     * Ok button.
     */
    private JButton m_OKButton;

    /**
     * Cancel button
     */
    private JButton m_oCancelButton;

    /**
     *    Parent option panel
     */
    private PerfDataQueryFilterOptionPanel m_optionPanel;

    /**
     * Constructor with parameter
     * @param optionPanel option panel reference
     */
    public PerfDataQueryCustomDefineTimeDlg(PerfDataQueryFilterOptionPanel optionPanel)
    {
        // Modal, so the opener blocks until OK succeeds or the dialog is cancelled.
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        // Kept so OK can pass the chosen range back and Cancel can call setTimeAndGrans. It must
        // not be null, since setComponentCodes and both exit paths dereference it.
        m_optionPanel = optionPanel;
    
        this.setTitle(m_ResMgr.getResString("CUSTON_DEFINE_TIME"));
        
        // Initialize UI controls
        jbinit();    
        
        // Must follow jbinit. It adds listeners to the buttons that jbinit creates and would throw
        // NullPointerException if run first.
        addAction();
        this.setResizable(false);
        
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
        
        this.setModal(true);
        
        
        
        // Set component codes
        setComponentCodes();
        
    }
    
    /**
     * Set component codes
     */
    private void setComponentCodes()
    {
        // Set From Date chooser
        m_FromDate.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_fromDate"));
        
        // Set To Date chooser
        m_ToDate.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_toDate"));
        
        // Set OK Button
        m_OKButton.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_oKButton"));
        
        // Set Cancel Button
        m_oCancelButton.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_cancelButton"));
        
        // Set Option Panel
        m_optionPanel.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_optionPanel"));
        
        // Set Custom Define Time Dialog
        this.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG"));
    }
    
    /**
     *     Initialize UI controls
     */
    private void jbinit()
    {
        // Builds a three-row grid: From label and chooser, To label and chooser, then the OK and
        // Cancel buttons.
        JPanel l_mainPanel = new JPanel();
        l_mainPanel.setLayout(new GridBagLayout());
       
        JLabel l_FromLabel = new JLabel(m_ResMgr.getResString("FROM_LABEL") + " :");
        l_FromLabel.setPreferredSize(new Dimension(40,20));
        l_FromLabel.setMinimumSize(new Dimension(40,20));        
        m_FromDate = new PMSDateChooser();
        
        //设定初始时间为(系统时间 - 1)
        Calendar defVal = m_FromDate.getCalendar(true);
        // Calendar.HOUR is the 12-hour field. On a lenient calendar, setting it to -1 at hour 0
        // rolls back into the previous half-day. For example, 00:30 becomes 23:30 of the prior
        // day, so the start still moves back one hour.
        defVal.set(Calendar.HOUR, defVal.get(Calendar.HOUR)- 1);
        // Written back so the shifted value shows in the chooser, whether or not getCalendar
        // handed out a separate object.
        m_FromDate.setCalendar(defVal);
        m_FromDate.setPreferredSize(new Dimension(200,30));
        m_FromDate.setMinimumSize(new Dimension(200,30));
        
        JLabel l_ToLabel = new JLabel(m_ResMgr.getResString("TO_LABEL") + " :");
        l_ToLabel.setPreferredSize(new Dimension(40,20));
        l_ToLabel.setMinimumSize(new Dimension(40,20));
        // No offset is applied here, unlike the From chooser.
        m_ToDate = new PMSDateChooser();
        m_ToDate.setPreferredSize(new Dimension(200,30));
        m_ToDate.setMinimumSize(new Dimension(200,30));
        
        m_OKButton = new JButton(m_ResMgr.getResString("OKButton"));
        m_OKButton.setPreferredSize(new Dimension(80,21));
        m_OKButton.setMinimumSize(new Dimension(80,21));

        m_oCancelButton = new JButton(m_ResMgr.getResString("CancelButton"));
        m_oCancelButton.setPreferredSize(new Dimension(80,21));
        m_oCancelButton.setMinimumSize(new Dimension(80,21));
                 
        l_mainPanel.add(l_FromLabel, new GridBagConstraints(0, 0,1,1,1.0,1.0, GridBagConstraints.CENTER,
                                                              GridBagConstraints.NONE,
                                                              new Insets(12, 0, 0, 0), 0,0));
        
        l_mainPanel.add(m_FromDate, new GridBagConstraints(1, 0,1,1,1.0,1.0, GridBagConstraints.WEST,
                                                             GridBagConstraints.NONE,
                                                             new Insets(12, -10, 0, 12), 0,0));
        
        l_mainPanel.add(l_ToLabel, new GridBagConstraints(0, 1,1,1,1.0,1.0, GridBagConstraints.CENTER,
                                                            GridBagConstraints.CENTER,
                                                            new Insets(12,12,12,12), 0, 0));
                   
        l_mainPanel.add(m_ToDate, new GridBagConstraints(1, 1,1,1,1.0,1.0, GridBagConstraints.CENTER,
                                                           GridBagConstraints.WEST,
                                                           new Insets(5,-34,0,12), 0, 0));

        l_mainPanel.add(m_OKButton, new GridBagConstraints(0, 2,1,1,1.0,1.0, GridBagConstraints.EAST,
                                                              GridBagConstraints.NONE,
                                                              new Insets(0, 0, 12, -65), 0,0));
        
        l_mainPanel.add(m_oCancelButton, new GridBagConstraints(1, 2,1,1,1.0,1.0, GridBagConstraints.EAST,
                                                                   GridBagConstraints.NONE,
                                                                   new Insets(0, 0, 12, 55), 0,0));

       // Create an action
        Action enterKeyAction = new AbstractAction()
        {    
            /**
             * serial version id.
             */
            private static final long serialVersionUID = -7703558849628962372L;

            /**
             * Action Performed here
             * 
             * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Enter runs exactly the same validation and exit path as clicking OK.
                okButtonActionPerForm();
            }
        };
        
        KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0) ;
        
        // Registered under both the ancestor-of-focused and in-focused-window conditions so Enter
        // reaches the action wherever focus sits in the dialog. Both conditions map to one
        // action-map key.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                                         .put(enterStroke,"enterKeyReleased");
        
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(enterStroke,"enterKeyReleased") ;
        
        // The key string only links the input maps to this action; it must match the name used in
        // both put calls above.
        rootPane.getActionMap().put("enterKeyReleased",enterKeyAction);
           
        this.add(l_mainPanel);
    }
    
    
    /**
     * Add actions
     */
    private void addAction()
    {
        // Make an Escape Key
        KeyStroke stroke = KeyStroke.getKeyStroke(
                            KeyEvent.VK_ESCAPE, 0);

        // Create an action
        Action escapeKeyAction = new AbstractAction()
        {
            /**
            * serial version id
            */
            private static final long serialVersionUID = -4336476866317334010L;

            /**
             * Action Performerd here
             * (non-Javadoc)
             * @see javax.swing.AbstractAction#actionPerformed
             *                                    (java.awt.event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Escape takes the Cancel path, so it also triggers setTimeAndGrans on the option
                // panel.
                cancelButtonActionPerForm();
            }
        };        
        
        // put an action to a key
        rootPane.registerKeyboardAction(escapeKeyAction, stroke, 
                                 JComponent.WHEN_IN_FOCUSED_WINDOW);          
       
        m_oCancelButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                cancelButtonActionPerForm();
            }
        });
        
        m_OKButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                okButtonActionPerForm();
            }        
        });        
    }

    /**
     * Action performed on ok button click 
     */
    protected void okButtonActionPerForm()
    {
        // Get From Time Calendar
        Calendar fromTimeCal = m_FromDate.getCalendar(true);
        
        // Conversion happens before validation. isValidTime and the ordering check therefore
        // compare the converted values, and these same objects are later passed to setCustomTime.
        TimeDateFormatUtil.switchGMTCalendar(fromTimeCal);
        
        //判断所选时段是否在正常范围之内
        try
        {
            // The start is checked before the end is read. A failure shows one error, prefixed
            // with the CUSTOM_START_TIME text, and returns while the dialog stays open for
            // correction.
            isValidTime(fromTimeCal);
        }
        catch(PerfException e)
        {
            OptionPane.showMessageDialog(this,m_ResMgr.getResString("CUSTOM_START_TIME")+e.getMessage(),
                                         m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Get To Time Calendar
        Calendar toTimeCal = m_ToDate.getCalendar(true);
        
        TimeDateFormatUtil.switchGMTCalendar(toTimeCal);
        
        //判断所选时段是否再正常范围之内
        try
        {
            // Same check for the end time, with the message prefixed by the CUSTOM_END_TIME text
            // instead.
            isValidTime(toTimeCal);
        }
        catch(PerfException e)
        {
            OptionPane.showMessageDialog(this,m_ResMgr.getResString("CUSTOM_END_TIME")+e.getMessage(),
                                         m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Rejects both an empty range and a reversed one, because from must be strictly earlier
        // than to.
        if(fromTimeCal.equals(toTimeCal) || fromTimeCal.after(toTimeCal))
        {
            OptionPane.showMessageDialog(this, m_ResMgr.getResString("FROM_TIME_GREATER_EARLIER_TOTIME"),
                                         m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
            return;
        }
              
        // The day count comes from the option panel's static helper and drives both span checks
        // below.
        int idaysDiff = PerfDataQueryFilterOptionPanel.getDaysBetween(fromTimeCal, toTimeCal);
        
        int iFromYearVal = fromTimeCal.get(Calendar.YEAR);
        int iToYearVal = toTimeCal.get(Calendar.YEAR);
        
		 // A range crossing a year boundary is always capped at 365 days, whereas the same-year
		 // path in checkDate allows 366 in a leap year. For example, a difference of 366 is
		 // rejected here but would pass checkDate for 2024.
		 if(iFromYearVal != iToYearVal)
        {
            //跨年份判断
            //跨年时，开始时间和结束时间至少相差一天，最多相差一年
            //一年一定包含365天，此处也不考虑一年有366天的情况
            if(365 < idaysDiff)
            {
                OptionPane.showMessageDialog(this, m_ResMgr.getResString("FROM_TIME_TOTIME_GAP_MORETHAN_1YEAR"),
                                             m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        else
        {
            // checkDate shows its own error message, so a true result only needs to abort before
            // the panel is updated.
            if(checkDate(fromTimeCal,idaysDiff)){return;}

        }
        
        // Reached only when every check passed. The panel receives the converted calendars, and
        // the dialog closes.
        m_optionPanel.setCustomTime(fromTimeCal, toTimeCal);
        this.dispose();
    }
    
    /**
     * 两个时间在同一年时，判断两个时间是否相差不满一年
     * @param fromTimeCal Calendar
     * @param idaysDiff int
     * @return boolean
     */
    private boolean checkDate(Calendar fromTimeCal,int idaysDiff)
    {
       // This instance is used only for its isLeapYear method; its own date plays no part.
       GregorianCalendar l_gc = new GregorianCalendar();
       int currentYear = fromTimeCal.get(Calendar.YEAR);
       
       // Check Current year
       final boolean isLeapYear = l_gc.isLeapYear(currentYear);
       // Leap years allow a difference of 366 days, and other years allow 365. In 2024, 366 passes
       // and 367 fails; in 2023, 366 fails. The method returns true after showing the error, and
       // false when the span fits.
       if(isLeapYear)
       {
           if(366 < idaysDiff)
           {
               OptionPane.showMessageDialog(this, m_ResMgr.getResString("FROM_TIME_TOTIME_GAP_MORETHAN_1YEAR"),
                                            m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
               return true;
           }
       }
       else
       {
           if(365 < idaysDiff)
            {
                OptionPane.showMessageDialog(this, m_ResMgr.getResString("FROM_TIME_TOTIME_GAP_MORETHAN_1YEAR"),
                                             m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
                return true;
            }
       }
       return false;
    }
    
    /**
     * Cancel button action
     */
    protected void cancelButtonActionPerForm() 
    {
        // Cancel does not leave the panel as it was: it calls setTimeAndGrans before closing, and
        // the Escape key and Cancel button both land here.
        this.m_optionPanel.setTimeAndGrans();
        this.dispose();
    }

    /**
     * To judge the time interval if valid
     * @param aTimePeriod to judge time
     * @throws PerfException Exception while checking validity of time
     */
    private void isValidTime(Calendar aTimePeriod) throws PerfException
    {
        // Minimum defined Time 
        Calendar minPeriod = Calendar.getInstance();
        // The lower bound is 1 January 1980 at midnight in the default time zone. The month
        // argument 0 means January because Calendar months are zero-based.
        minPeriod.set(1980,0, 1, 0, 0, 0);
        
        // Maximum defined Time     
        Calendar maxPeriod = Calendar.getInstance();
           
        long l_minTimeMilliSecs = minPeriod.getTimeInMillis();
        // The upper bound is the moment of this call, so any time later than now counts as a
        // future time.
        long l_maxTimeMilliSecs = maxPeriod.getTimeInMillis();
        long l_currentTimeMilliSecs = aTimePeriod.getTimeInMillis();
                
        // Both bounds are inclusive, so a value equal to either limit passes. A time before 1980
        // throws with the InvalidTimeSegment text, and a time after now throws with the FutureTime
        // text. The caller catches the exception and shows its message.
        if(l_minTimeMilliSecs > l_currentTimeMilliSecs)
        {
            throw new PerfException(m_ResMgr.getResString("InvalidTimeSegment"));
        }
        
        if(l_maxTimeMilliSecs < l_currentTimeMilliSecs)
        {
            throw new PerfException(m_ResMgr.getResString("FutureTime"));
        }
    }
}
