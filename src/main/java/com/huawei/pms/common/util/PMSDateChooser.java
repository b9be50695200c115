/*
 * Extends a date chooser so that each edit typed into its text field is checked against the year's
 * daylight-saving start. A time on the DST start hour is stored and redrawn through a deferred
 * update. Text that yields no calendar is replaced by the last accepted one. Every constructor
 * runs jbInit, which limits the year range and attaches the document listener. valueChanged keeps
 * m_prevCalendar as the last stored value. After setToNull detaches and drops everything, no
 * method that uses the field or m_instance can run.
 */
package com.huawei.pms.common.util;

import com.swimap.imap12.util.dateChooser.InmDateChooser;
import com.swimap.iview.util.DebugTracer;

import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PMSDateChooser extends InmDateChooser
{

	private static final long serialVersionUID = 6765993144209584413L;
	/**
	 * Field initializers run after the superclass constructor returns, so this captures the text
	 * field the parent built. jbInit then attaches its listener to that field.
	 */
	private JTextField m_timeTextField = super.getTextField();
	/**
	 * The last calendar stored from the field. It starts at construction time, so a failed read
	 * before any valid entry restores that moment.
	 */
	private Calendar m_prevCalendar = Calendar.getInstance();
	/**
	 * Reference to this instance, used inside the anonymous Runnables. setToNull clears it.
	 */
	private PMSDateChooser m_instance = this;
	/**
	 * Marked transient, so the listener is not serialized with the component.
	 */
	private transient DocumentListener m_docListener = null;

	/**
	 * Constructor.
	 * 
	 * @param style byte
	 * @param enabled boolean
	 */
	public PMSDateChooser(byte style, boolean enabled)
	{
		super(style, enabled);
		jbInit();
	}

	/**
	 * Constructor.
	 * 
	 * @param style byte
	 * @param enabled boolean
	 * @param calendar Calendar
	 */
	public PMSDateChooser(byte style, Calendar calendar, boolean enabled)
	{
		super(style, calendar, enabled);
		jbInit();
	}

	/**
	 * Constructor.
	 * 
	 * @param style byte
	 * @param calendar Calendar
	 */
	public PMSDateChooser(byte style, Calendar calendar)
	{
		super(style, calendar);
		jbInit();
	}

	/**
	 * Constructor.
	 */
	public PMSDateChooser()
	{
		super();
		jbInit();
	}

	/**
	 * Constructor.
	 * 
	 * @param enabled boolean
	 */
	public PMSDateChooser(boolean enabled)
	{
		super(enabled);
		jbInit();
	}

	/**
	 * Constructor.
	 * 
	 * @param style byte
	 */
	public PMSDateChooser(byte style)
	{

		super(style);
		jbInit();
	}

	private void jbInit()
	{
		// The year bounds are given to the parent before the listener is attached.
		setYearRange(1980, 2037);

		// Inserts and attribute changes trigger validation, but removals do nothing. So deleting
		// text leaves m_prevCalendar unchanged until something is typed.
		m_docListener = new DocumentListener()
		{
			/*
			 * (non-Javadoc)
			 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.
			 * event.DocumentEvent)
			 */
			@Override
			public synchronized void changedUpdate(DocumentEvent e)
			{
				valueChanged();
			}

			/*
			 * (non-Javadoc)
			 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.
			 * event.DocumentEvent)
			 */
			@Override
			public synchronized void insertUpdate(DocumentEvent e)
			{
				valueChanged();
			}

			/*
			 * (non-Javadoc)
			 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.
			 * event.DocumentEvent)
			 */
			@Override
			public synchronized void removeUpdate(DocumentEvent arg0)
			{
			}
		};
		// Attached to the field's document, so setCalendar calls that rewrite the text would fire
		// it too. For that reason the deferred redraws detach it first.
		m_timeTextField.getDocument().addDocumentListener(m_docListener);
	}

	private void valueChanged()
	{
		DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser",
				"Enter " + "valueChanged");
		// A null result goes to the else branch, which restores the last stored calendar.
		Calendar time = getCalendar(true);
		// The caret is restored one past its current position after the redraw. For example, a
		// caret at 5 is put back at 6.
		int cursorPosition = m_timeTextField.getCaretPosition() + 1;
		if (null != time)
		{
			time.setTimeZone(TimeZone.getDefault());
			// A valid time is only recorded, and the field text is left untouched.
			if (isSelectedCalendarValid(time))
			{
				m_prevCalendar.setTime(time.getTime());
				return;
			} else
			{
				time.setTime(time.getTime());
				final Calendar tempTime = time;

				// A time on the DST start hour is re-set from its own millis, stored as the
				// previous value and redrawn later.
				m_prevCalendar.setTime(tempTime.getTime());
				final Calendar dispTime = tempTime;
				final int pos = cursorPosition;
				// Re-display without re-triggering this listener
				SwingUtilities.invokeLater(new Runnable()
				{

					@Override
					public void run()
					{
						// Swing forbids changing a document from inside its own listener callback.
						// So the redraw runs later through invokeLater, with the listener removed
						// around setCalendar to avoid re-entering valueChanged.
						m_timeTextField.getDocument().removeDocumentListener(m_docListener);
						m_instance.setCalendar(dispTime);
						m_timeTextField.getDocument().addDocumentListener(m_docListener);
						m_timeTextField.setCaretPosition(pos);
					}
				});

			}
		} else
		{
			// This shares the m_prevCalendar object itself, so the redraw shows whatever it holds
			// when the Runnable runs.
			final Calendar tempTime = m_prevCalendar;

			final int pos = cursorPosition;
			// Restore the last valid calendar without re-triggering this listener
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					m_timeTextField.getDocument().removeDocumentListener(m_docListener);
					m_instance.setCalendar(tempTime);
					m_timeTextField.getDocument().addDocumentListener(m_docListener);
					m_timeTextField.setCaretPosition(pos);
				}
			});
		}
		DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser", "Exit " + "valueChanged");
	}

	/**
	 * Applies the dialog's choice to the field, then returns the calendar read back from the field
	 * in the default time zone, not the dialog's own object. It returns null when the dialog gives
	 * no calendar.
	 */
	@Override
	public Calendar popupTimeChooseDlg()
	{
		DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser",
				"Enter " + "popupTimeChooseDlg");
		Calendar temp = super.popupTimeChooseDlg();
		if (null != temp)
		{
			m_instance.setCalendar(temp);
			Calendar time = getCalendar(true);
			time.setTimeZone(TimeZone.getDefault());
			time.setTime(time.getTime());
			DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser",
					"Exit " + "popupTimeChooseDlg");
			return time;
		}

		DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser",
				"No Calendar selected Exit " + "popupTimeChooseDlg");
		return null;
	}

	/**
	 * Returns false only when the year has a DST rule and the month, day and hour all equal the
	 * rule's start. For example, with a start of month 2, day 10, hour 2, MONTH 2, DATE 10,
	 * HOUR_OF_DAY 2 is rejected, while hour 3 passes.
	 */
	private boolean isSelectedCalendarValid(Calendar calendar)
	{
		DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser",
				"Checking " + "isSelectedCalendarValid");
		DSTOperationsManager dstRule = DSTOperationsManager.getInstance();
		boolean isDST = dstRule.dSTRuleForYear(calendar.get(Calendar.YEAR));
		if (isDST)
		{
			// The argument is replaced by a fresh read of the field. So only the year comes from
			// the zone-adjusted calendar passed in.
			calendar = getCalendar(true);
			if (calendar.get(Calendar.MONTH) != dstRule.getdstStartMonth())
			{
				return true;
			}
			if (calendar.get(Calendar.DATE) != dstRule.getdstStartDayForYear())
			{
				return true;
			}
			if (calendar.get(Calendar.HOUR_OF_DAY) != dstRule.getdstStartHour())
			{
				return true;
			}
			DebugTracer.trace(1, getClass().getName(), "IPMSDateChooser", "Exit "
					+ "Time Invalid");
			return false;
		}
		return true;
	}

	/**
	 * Detaches the listener before nulling the field, so no later edit reaches valueChanged. The
	 * calendar, the listener and the self-reference are also dropped.
	 */
	public void setToNull()
	{
		if (null != m_timeTextField)
		{
			m_timeTextField.getDocument().removeDocumentListener(m_docListener);
			m_timeTextField.removeNotify();
			m_timeTextField.removeAll();
			m_timeTextField = null;
		}

		if (null != m_prevCalendar)
		{
			m_prevCalendar.clear();
			m_prevCalendar = null;
		}
		removeAll();
		m_docListener = null;
		m_instance = null;
	}

}
