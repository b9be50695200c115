/*
 * Modal dialog that lets the user pick a start and an end date-time, checks the range on OK and
 * records whether OK was accepted. The constructor runs jbinit to build the choosers and buttons,
 * then addAction to attach Escape and button handlers to them, so jbinit must come first.
 * okButtonActionPerForm converts both times through switchGMTCalendar, checks each against the
 * bounds in isValidTime, requires the start to be strictly earlier, and limits the span with
 * getDaysBetween. Only a passing check sets bIsOkClicked and hides the dialog, after which callers
 * read isOkClicked and the times. setToNull releases the listeners, key bindings and choosers and
 * disposes the dialog, so the getters must not be used after it.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.datechooser.DateChooser;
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
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class CustomDateTimeDlg extends BaseInternalDialog
{
  private static final long serialVersionUID = 6473498361875958656L;
  private PerfResourceMgr m_ResMgr;

  // fromDate
  private DateChooser m_FromDate;

  // toDate
  private DateChooser m_ToDate;

  // ok button
  private JButton m_OKButton;

  // ok button clicked or not
  private boolean bIsOkClicked;

  // cancel button
  private JButton m_oCancelButton;
  
  private KeyStroke escKeystroke;

  private Action enterKeyAction;
  
  private Action escapeKeyAction;
  /**
   * The listeners are kept in fields so that setToNull can remove the same instances from the
   * buttons.
   */
  private transient ActionListener cancelListener;
  private transient ActionListener okListener;
  
  public CustomDateTimeDlg()
  {
    m_ResMgr = PerfResourceMgr.getInstance();
    // Closing the dialog any way other than a passing OK leaves this false.
    bIsOkClicked = false;

    setModal(true);
    setTitle(m_ResMgr.getResString("CUSTON_DEFINE_TIME"));
    // addAction and setComponentCodes both use the buttons and choosers that jbinit creates;
    // calling them earlier would throw NullPointerException.
    jbinit();
    addAction();
    setResizable(false);

    CommonUtility.setDialogLocation(this, 300, 175);

    setModal(true);

    setComponentCodes();
  }

  private void setComponentCodes()
  {
    // Component names come from resource strings, not from fixed literals.
    m_FromDate.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_fromDate"));
    m_ToDate.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_toDate"));
    m_OKButton
        .setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_oKButton"));
    m_oCancelButton.setName(m_ResMgr
        .getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG_cancelButton"));
    this.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_CUSTOMDEFINE_TIME_DLG"));

  }

  private void jbinit()
  {
    // JPanel to hold the time components
    JPanel l_mainPanel = new JPanel();
    l_mainPanel.setLayout(new GridBagLayout());

    JLabel l_FromLabel = new JLabel(m_ResMgr.getResString("FROM_LABEL") + " :");
    l_FromLabel.setPreferredSize(new Dimension(40, 20));
    l_FromLabel.setMinimumSize(new Dimension(40, 20));

    // from time date chooser
    m_FromDate = new DateChooser((byte) 3);
    m_FromDate.setDSTVisible(false);
    Calendar defVal = m_FromDate.getCalendar(true);
    // The default start is one hour before the chooser's current time. Because the change is made
    // through the lenient HOUR field, an hour value of 0 becomes -1 and rolls back into the
    // previous half-day; for example, 0:30 becomes 23:30 of the day before.
    defVal.set(Calendar.HOUR, defVal.get(Calendar.HOUR) - 1);
    m_FromDate.setCalendar(defVal);
    m_FromDate.setPreferredSize(new Dimension(200, 30));
    m_FromDate.setMinimumSize(new Dimension(200, 30));

    JLabel l_ToLabel = new JLabel(m_ResMgr.getResString("TO_LABEL") + " :");
    l_ToLabel.setPreferredSize(new Dimension(40, 20));
    l_ToLabel.setMinimumSize(new Dimension(40, 20));

    // to date time date chooser
    m_ToDate = new DateChooser((byte) 3);
    m_ToDate.setDSTVisible(false);
    m_ToDate.setPreferredSize(new Dimension(200, 30));
    m_ToDate.setMinimumSize(new Dimension(200, 30));

    m_OKButton = new JButton(m_ResMgr.getResString("OKButton"));
    m_OKButton.setPreferredSize(new Dimension(80, 21));
    m_OKButton.setMinimumSize(new Dimension(80, 21));

    m_oCancelButton = new JButton(m_ResMgr.getResString("CancelButton"));
    m_oCancelButton.setPreferredSize(new Dimension(80, 21));
    m_oCancelButton.setMinimumSize(new Dimension(80, 21));

    l_mainPanel.add(l_FromLabel, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(12, 10, 0, 0), 0, 0));
    l_mainPanel.add(m_FromDate, new GridBagConstraints(1, 0, 2, 1, 1, 1, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(12, -20, 0, 12), 0, 0));

    l_mainPanel.add(l_ToLabel, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(12, 10, 12, 0), 0, 0));
    l_mainPanel.add(m_ToDate, new GridBagConstraints(1, 1, 2, 1, 1, 1, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(5, -20, 0, 12), 0, 0));

       
     // sub panel to hold the buttons
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new GridBagLayout());
    
    buttonPanel.add(m_OKButton, new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(0, 0, 10, 10), 0, 0));
    buttonPanel.add(m_oCancelButton, new GridBagConstraints(2, 0, 1, 1, 1, 1,
        GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 10, 12), 0, 0));
    
    // The button panel spans all three columns of row 2 and sits at the right edge.
    l_mainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 3, 1, 1, 1, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

    // Enter runs the same validation as the OK button.
    enterKeyAction = new AbstractAction()
    {
    private static final long serialVersionUID = 698550762201490353L;

    public void actionPerformed(ActionEvent actionEvent)
    {
      okButtonActionPerForm();
    }
  };

  KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
  // Enter is bound in both the ancestor-of-focused and the in-focused-window maps, so it triggers
  // OK wherever focus is inside the dialog.
  rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterStroke,
    "enterKeyReleased");
  rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(enterStroke, "enterKeyReleased");
  rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);

  add(l_mainPanel);
  }

  public void setToNull()
{
  if(null != m_OKButton)
  {
    m_OKButton.removeActionListener(okListener);
    okListener = null;
  }
  if(null != m_oCancelButton)
  {
    m_oCancelButton.removeActionListener(cancelListener);
    cancelListener = null;
  }
  // Removes the Escape binding that addAction registered.
  rootPane.unregisterKeyboardAction(escKeystroke);
  rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
  rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
  rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
  rootPane.getInputMap().clear();
  rootPane.getActionMap().clear();
  enterKeyAction = null;
  escapeKeyAction = null;
  escKeystroke = null;
  // After this the choosers are null, so getFromTime, getToTime and the setters would throw
  // NullPointerException.
  m_FromDate = null;
  m_ToDate = null;
  removeAll();
  this.dispose();
  
}

  private void addAction()
  {
    escKeystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

    escapeKeyAction = new AbstractAction()
    {
    private static final long serialVersionUID = 7162893753787323950L;

    public void actionPerformed(ActionEvent actionEvent)
    {
      cancelButtonActionPerForm();
    }
  };

  // Escape cancels from anywhere in the window, through the same path as the Cancel button.
  rootPane.registerKeyboardAction(escapeKeyAction, escKeystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

  cancelListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent arg0)
    {
        cancelButtonActionPerForm();
    }
  };
    m_oCancelButton.addActionListener(cancelListener);
    okListener = new ActionListener()
      {
        public void actionPerformed(ActionEvent arg0)
        {
          okButtonActionPerForm();
        }
      };
    m_OKButton.addActionListener(okListener);
  }

  public Calendar getFromTime()
  {
    // Returns the chooser's calendar without the switchGMTCalendar conversion that the OK path
    // applies.
    return m_FromDate.getCalendar(true);
  }

  public void setFromTime(Calendar aCalender)
  {
    m_FromDate.setCalendar(aCalender);
  }

  public Calendar getToTime()
  {
    return m_ToDate.getCalendar(true);
  }

  public void setToTime(Calendar aCalender)
  {
    m_ToDate.setCalendar(aCalender);
  }

  protected void okButtonActionPerForm()
  {
    Calendar oFromTimeCal = m_FromDate.getCalendar(true);
    // The calendar is put in the default zone and then passed through switchGMTCalendar, the same
    // conversion isValidTime applies to its bounds, so both are compared on the same basis.
    oFromTimeCal.setTimeZone(TimeZone.getDefault());
    TimeDateFormatUtil.switchGMTCalendar(oFromTimeCal);
    
    try
    {
      // On failure the message is the start-time prefix plus the exception text, and the dialog
      // stays open with bIsOkClicked unchanged.
      isValidTime(oFromTimeCal);
    }
    catch (PerfException e)
    {
      OptionPane.showMessageDialog(this, m_ResMgr.getResString("CUSTOM_START_TIME")
          + e.getMessage(), m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
      return;
    }
    
    Calendar oToTimeCal = m_ToDate.getCalendar(true);
   oToTimeCal.setTimeZone(TimeZone.getDefault());
   TimeDateFormatUtil.switchGMTCalendar(oToTimeCal);
   
    try
    {
      // The end time is checked against the same bounds, with its own message prefix.
      isValidTime(oToTimeCal);
    }
    catch (PerfException e)
    {
      OptionPane.showMessageDialog(this,
          m_ResMgr.getResString("CUSTOM_END_TIME") + e.getMessage(),
          m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
      return;
    }

  // Equal times are rejected, so the start must be strictly earlier; this also ensures
  // getDaysBetween is never called with a later start year.
  if (oFromTimeCal.equals(oToTimeCal) || oFromTimeCal.after(oToTimeCal))
  {
    OptionPane.showMessageDialog(this, m_ResMgr.getResString("FROM_TIME_GREATER_EARLIER_TOTIME"),
        m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
    return;
  }
  
  // For example, from day 100 of a 365-day year to day 101 of the next year gives 101 - 100 + 365
  // = 366 days, which exceeds 365, so the range is rejected.
  int idaysDiff = getDaysBetween(oFromTimeCal, oToTimeCal);
    // When the years differ, the limit is always 365 days.
    if (oFromTimeCal.get(Calendar.YEAR) != oToTimeCal.get(Calendar.YEAR))
    {
      if (365 < idaysDiff)
      {
        OptionPane.showMessageDialog(this, m_ResMgr.getResString("FROM_TIME_TOTIME_GAP_MORETHAN_1YEAR"),
          m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    else
  {
      // Check whether the year is a leap year; 366 days are then allowed.
      GregorianCalendar oCalendar = new GregorianCalendar();
      int iCurrentYear = oFromTimeCal. get(Calendar.YEAR);

      // Within one year, the leap status of that year decides whether the limit is 365 or 366
      // days.
      boolean bIsLeapYear = oCalendar.isLeapYear(iCurrentYear);
      if (bIsLeapYear)
      {
        if (366 < idaysDiff)
      {
        OptionPane.showMessageDialog(this,
              m_ResMgr.getResString("FROM_TIME_TOTIME_GAP_MORETHAN_1YEAR"),
            m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
        return;
      }
      }
      else
      {
        if (365 < idaysDiff)
        {
          OptionPane.showMessageDialog(this,
              m_ResMgr.getResString("FROM_TIME_TOTIME_GAP_MORETHAN_1YEAR"),
              m_ResMgr.getResString("Error"), JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }

    // This is the only place that sets the flag to true besides setOkClicked. The dialog is
    // hidden, not disposed, so the caller can still read the times.
    bIsOkClicked = true;
    setVisible(false);
  }
  
  protected void cancelButtonActionPerForm()
  {
    bIsOkClicked = false;
    // Hides the dialog with the flag false, so the caller treats the dialog as cancelled.
    setVisible(false);
  }

  private void isValidTime(Calendar aTimePeriod) throws PerfException
  {
    // the earliest allowed time is 1 January 1980
    Calendar minPeriod = Calendar.getInstance();
    // Calendar months are zero-based, so 0 is January. MILLISECOND is not reset and keeps its
    // value from getInstance.
    minPeriod.set(1980, 0, 1, 0, 0, 0);
    TimeDateFormatUtil.switchGMTCalendar(minPeriod);

    // the latest allowed time is the current time

    Calendar maxPeriod = Calendar.getInstance();
    // The upper bound is the current moment, converted the same way as the input.
    TimeDateFormatUtil.switchGMTCalendar(maxPeriod);
    
    // Get the time in milliseconds
    long l_minTimeMilliSecs = minPeriod.getTimeInMillis();

    long l_maxTimeMilliSecs = maxPeriod.getTimeInMillis();
    long l_currentTimeMilliSecs = aTimePeriod.getTimeInMillis();

    // A time before the lower bound fails with InvalidTimeSegment, and a time after now fails with
    // FutureTime; a time equal to either bound passes.
    if (l_minTimeMilliSecs > l_currentTimeMilliSecs)
    {
      throw new PerfException(m_ResMgr.getResString("InvalidTimeSegment"));

    }

    if (l_maxTimeMilliSecs < l_currentTimeMilliSecs)
    {
      throw new PerfException(m_ResMgr.getResString("FutureTime"));

    }
  }

  
  /**
   * get the day distance between two calendars
   * 
   * @param fromTime
   *          , the former calendar
   * @param toTime
   *          , the later calendar
   * @return the day distance, exclude from-day and include to-day, so the return result should be
   *         always bigger than 0.
   */
  public int getDaysBetween(Calendar fromTime, Calendar toTime)
  {
    // Starts from the difference of day-of-year values, which is negative when the end day falls
    // earlier in its year.
    int days = toTime.get(Calendar.DAY_OF_YEAR) - fromTime.get(Calendar.DAY_OF_YEAR);
    int y2 = toTime.get(Calendar.YEAR);
    // Precondition: the start year must not be after the end year, or the loop never reaches y2
    // and does not end.
    if (fromTime.get(Calendar.YEAR) != y2)
    {
      // Cloned so that adding years does not change the caller's calendar.
      fromTime = (Calendar) fromTime.clone();
      do
      {
        // Adds the length of each year from the start year up to the year before the end year. For
        // example, from day 365 of a 365-day year to day 1 of the next: 1 - 365 = -364, plus 365
        // gives 1.
        days += fromTime.getActualMaximum(Calendar.DAY_OF_YEAR);
        fromTime.add(Calendar.YEAR, 1);
      } while (fromTime.get(Calendar.YEAR) != y2);
    }
    return days;
  }
  
  public boolean isOkClicked()
  {
    // True only after a passing OK or setOkClicked(true).
    return bIsOkClicked;
  }

  public void setOkClicked(boolean isOkClicked)
  {
    bIsOkClicked = isOkClicked;
  }

  
}
