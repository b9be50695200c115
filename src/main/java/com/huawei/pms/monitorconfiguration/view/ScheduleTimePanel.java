/*
 * A Swing panel that edits when a monitoring collection runs: an optional start and end date plus
 * an optional schedule policy picked from a table. initialize builds the widgets, then wires
 * listeners so that checking a date box enables its date chooser and checking the schedule box
 * enables the table. setTimePeriod and setSchedulePolicyCheckBox load saved values, and
 * getDateInfo and getScheduleIdentifier read them back, with fixed far-past and far-future dates
 * standing for an unchecked bound. validateInput checks the dates, in create or modify mode,
 * before the schedule table's own checks. Modify mode compares the entered dates with those last
 * loaded, so setTimePeriod must run first.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.schedulepolicy.view.SchPolicyCreateModifyDialog;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * Holds a date-range box above a schedule-policy box; both are laid out with GridBagLayout in one
 * column.
 */
public class ScheduleTimePanel extends JPanel {

	private static final long serialVersionUID = 4411091719436764344L;
	/**
	 * Owns the policy table; becomes null after clearObject, and nearly every method dereferences
	 * it.
	 */
	protected ScheduleTablePanel m_ScheduleTablePanel;
	protected JCheckBox m_ShcheduleCheckBox = null;
	protected JCheckBox scheduleDisableCheckBox = null;
	protected JButton m_SchPolicyBtn = null;
	private DateChooser m_StartTimePanel;
	private DateChooser m_EndTimePanel;
	private JCheckBox m_startTimeCheckBox;
	private JCheckBox m_endTimeCheckBox;
	private JPanel m_DatePanel;
	private JLabel oNoteLabel = null;
	/**
	 * Transient listener fields are skipped by default serialization, so they are null after
	 * readObject.
	 */
	private transient ItemListener m_CheckBoxListener;
	private transient ActionListener m_StartDateListener;
	private transient ActionListener m_EndDateListener;
	/**
	 * Only written when setSchedulePolicyCheckBox accepts a non-zero id; otherwise it keeps the
	 * int default 0.
	 */
	private int m_scheduleID;
	/**
	 * The start and end dates last passed to setTimePeriod, kept as the same Calendar objects.
	 * Modify validation formats and compares against them to tell which bounds the user changed;
	 * both are null when no period was loaded.
	 */
	private Calendar m_prevStartDate = null;
	private Calendar m_prevEndDate = null;
	/**
	 * Parent dialog used to own and place the policy-creation dialog; cleared by clearObject.
	 */
	private BaseInternalDialog oDialog = null;
	private ResourceTypeInfo resInfo;

	/**
	 * resInfo and oDialog are assigned before initialize because addTimeInfoPnl reads resInfo and
	 * the create-policy listener reads oDialog.
	 */
	public ScheduleTimePanel(int iDlgType, BaseInternalDialog dlg, ResourceTypeInfo resInfo) {
		m_StartTimePanel = null;
		m_EndTimePanel = null;
		m_startTimeCheckBox = null;
		m_endTimeCheckBox = null;
		this.resInfo = resInfo;
		oDialog = dlg;
		initialize(iDlgType, dlg);
	}

	/**
	 * Order matters: addTimeInfoPnl creates every checkbox, chooser and button that the later
	 * steps dereference, and the listeners are attached before the defaults are applied. The
	 * schedule box has just been unchecked, so the first branch runs: the table is disabled and
	 * scheduleDisableCheckBox is checked.
	 */
	public final void initialize(int iDlgType, BaseInternalDialog dlg) {
		setLayout(new GridBagLayout());
		m_ScheduleTablePanel = new ScheduleTablePanel(iDlgType, dlg);
		scheduleDisableCheckBox = new JCheckBox();
		addTimeInfoPnl();
		addCheckBoxListener();
		showSchedulePolicySelected();
		setDefaultSelection();
		addTimePanelListener();
		if (!m_ShcheduleCheckBox.isSelected()) {
			m_ScheduleTablePanel.getScheduleTable().setEnabled(false);
			if (null != scheduleDisableCheckBox) {
				scheduleDisableCheckBox.setSelected(true);
			}
		} else {
			if (m_ShcheduleCheckBox.isSelected()) {
				m_ScheduleTablePanel.getScheduleTable().setEnabled(true);
				if (null != scheduleDisableCheckBox) {
					scheduleDisableCheckBox.setSelected(false);
				}
			}
		}
		setComponentCodes();
	}

	/**
	 * Unchecking a box that is already unchecked fires no item event, so the schedule listener
	 * does not run here. At construction m_scheduleID is still 0, so the table's policy id is
	 * reset to 0.
	 */
	private void showSchedulePolicySelected() {
		/* Adding Privilege Support */
		if (!PerfModule.getInstance().hasUserOperationPrivilege(32261)) {
			m_ShcheduleCheckBox.setEnabled(false);
			m_SchPolicyBtn.setEnabled(false);
		}
		m_ShcheduleCheckBox.setSelected(false);
		setScheduleID(m_scheduleID);
		addTable();
		m_ScheduleTablePanel.getScheduleTable().setEnabled(false);
	}

	/**
	 * Gives each component a name taken from the resource bundle, so tools that look components up
	 * by name can find them; the components must already exist.
	 */
	private void setComponentCodes() {
		m_DatePanel.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_DatePanel"));
		m_endTimeCheckBox.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_endTimeCheckBox"));
		m_EndTimePanel.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_EndTimePanel"));
		m_ScheduleTablePanel
				.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_ScheduleTablePanel"));
		m_ShcheduleCheckBox
				.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_ShcheduleCheckBox"));
		scheduleDisableCheckBox.setName(
				PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_scheduleDisableCheckBox"));
		m_SchPolicyBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_SchPolicyBtn"));
		m_startTimeCheckBox
				.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_startTimeCheckBox"));
		m_StartTimePanel.setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL_m_StartTimePanel"));
		setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULETIMEPANEL"));
	}

	/**
	 * Both date bounds start out unchecked, which getDateInfo turns into its fixed default dates.
	 */
	private void setDefaultSelection() {
		m_startTimeCheckBox.setSelected(false);
		m_endTimeCheckBox.setSelected(false);
	}

	/**
	 * Typing in a date text field checks its box and goes through the same path as checking the
	 * box, so the chooser is enabled and set to the current date. Clicks on the chooser's child
	 * components 1 and 2 only check the box, and only while the chooser is enabled.
	 */
	private void addTimePanelListener() {
		KeyListener startTimePanelListener = new KeyAdapter() {
			public void keyTyped(KeyEvent event) {
				m_startTimeCheckBox.setSelected(true);
				startDateCheckBoxPerformed(true);
			}
		};
		m_StartTimePanel.getTextField().addKeyListener(startTimePanelListener);
		KeyListener endTimePanelListener = new KeyAdapter() {
			public void keyTyped(KeyEvent event) {
				m_endTimeCheckBox.setSelected(true);
				endDateCheckBoxPerformed(true);
			}
		};
		m_EndTimePanel.getTextField().addKeyListener(endTimePanelListener);
		m_StartTimePanel.getComponent(1).addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (null != m_StartTimePanel && m_StartTimePanel.isEnabled()) {
					m_startTimeCheckBox.setSelected(true);
				}
			}

		});
		m_StartTimePanel.getComponent(2).addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (null != m_StartTimePanel && m_StartTimePanel.isEnabled()) {
					m_startTimeCheckBox.setSelected(true);
				}
			}

		});
		m_EndTimePanel.getComponent(1).addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (null != m_EndTimePanel && m_EndTimePanel.isEnabled()) {
					m_endTimeCheckBox.setSelected(true);;
				}
			}

		});
		m_EndTimePanel.getComponent(2).addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (null != m_EndTimePanel && m_EndTimePanel.isEnabled()) {
					m_endTimeCheckBox.setSelected(true);;
				}
			}

		});

	}

	/**
	 * An unchecked start becomes 30 December 1979 00:00:00 and an unchecked end becomes 30
	 * December 2037 00:00:00, with months counted from 0 so 11 is December. A checked start is
	 * moved to 00:00:00 and a checked end to 23:59:59 of the chosen day, so the range covers whole
	 * days. For example, choosing 5 March to 7 March gives 5 March 00:00:00 through 7 March
	 * 23:59:59.
	 */
	public CollectionPeriod getDateInfo() {
		CollectionPeriod collectPeriod = new CollectionPeriod();
		Calendar l_startCalendar;
		if (!m_startTimeCheckBox.isSelected()) {
			l_startCalendar = Calendar.getInstance();
			l_startCalendar.clear();
			l_startCalendar.set(1979, 11, 30, 0, 0, 0);
		} else {
			l_startCalendar = m_StartTimePanel.getCalendar(true);
			// Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
			l_startCalendar.set(11, 0);
			l_startCalendar.set(12, 0);
			l_startCalendar.set(13, 0);
		}
		Calendar l_endCalendar;
		if (!m_endTimeCheckBox.isSelected()) {
			l_endCalendar = Calendar.getInstance();
			l_endCalendar.clear();
			l_endCalendar.set(2037, 11, 30, 0, 0, 0);
		} else {
			l_endCalendar = m_EndTimePanel.getCalendar(true);
			l_endCalendar.set(11, 23);
			l_endCalendar.set(12, 59);
			l_endCalendar.set(13, 59);
		}
		collectPeriod.setStartDate(l_startCalendar);
		collectPeriod.setEndDate(l_endCalendar);
		return collectPeriod;
	}

	/**
	 * Sets only the choosers; the date checkboxes and the previous dates used by modify validation
	 * are left unchanged.
	 */
	public void setDateInfo(CollectionPeriod a_CollectPeriod) {
		m_StartTimePanel.setCalendar(a_CollectPeriod.getStartDate());
		m_EndTimePanel.setCalendar(a_CollectPeriod.getEndDate());
	}

	/**
	 * Scans the table model, where column 4 holds each row's policy id as an Integer and column 0
	 * its JRadioButton. Each matching row gets its radio selected and becomes the table's row
	 * selection, so with duplicate ids the last match stays selected.
	 */
	public void setSchedulePolicyCheckBox(int a_ScheduleId) {
		int l_NumOfRows = m_ScheduleTablePanel.getM_ScheduleMgmtResultTableModel().getRowCount();
		for (int l_Counter = 0; l_Counter < l_NumOfRows; l_Counter++) {
			int l_SchedPolicyId = ((Integer) m_ScheduleTablePanel.getM_ScheduleMgmtResultTableModel()
					.getValueAt(l_Counter, 4)).intValue();
			if (a_ScheduleId == l_SchedPolicyId) {
				JRadioButton radioButton = (JRadioButton) m_ScheduleTablePanel.getM_ScheduleMgmtResultTableModel()
						.getValueAt(l_Counter, 0);
				radioButton.setSelected(true);
				m_ScheduleTablePanel.getScheduleTable().setRowSelectionInterval(l_Counter, l_Counter);
			}
		}
		// A non-zero id is stored and ticks the schedule box unless DataQueryBITSUtil reports the
		// resource type as BITS. setSelected fires the item listener, which enables the table, or
		// shows the "none available" message and unticks the box again when the table has no rows.
		if ((0 != a_ScheduleId) && !DataQueryBITSUtil.isBITSResourceType(resInfo.getResTypeID())) {
			m_scheduleID = a_ScheduleId;
			m_ShcheduleCheckBox.setSelected(true);
			m_ScheduleTablePanel.setM_SchedPolicyId(a_ScheduleId);
			this.addTable();
		}
	}

	/**
	 * Returns 0 when no policy row is chosen, so 0 means "no schedule policy" to callers.
	 */
	public int getScheduleIdentifier() {
		if (!m_ScheduleTablePanel.checkIfSchPolicySelected()) {
			return 0;
		}
		return m_ScheduleTablePanel.getM_ScheduleMgmtResultTableModel().getSelectedSchedulePolicy();
	}

	public void setScheduleID(int a_scheduleID) {
		m_ScheduleTablePanel.setM_SchedPolicyId(a_scheduleID);
	}

	public void unSelectSchedule() {
		m_ScheduleTablePanel.unSelectSchedulePolicy();
	}

	/**
	 * Both null clears both bounds and the previous dates. When exactly one is null, nothing is
	 * changed. A start on or before 30 December 1981 is shown as an unchecked bound, so
	 * getDateInfo's 1979 default round-trips as "no start". An end within one second of 30
	 * December 2037 or later is likewise shown as "no end".
	 */
	public void setTimePeriod(Calendar a_startDate, Calendar a_endDate, int iZoneOffset) {
		// Resource style type 5 marks a logical parent, whose start time is shifted by the default
		// zone's raw offset before display.
		boolean isLogicalParent = resInfo.getResStyleType() == 5;
		if ((null == a_startDate) && (null == a_endDate)) {
			m_startTimeCheckBox.setSelected(false);
			m_StartTimePanel.setCalendar(null);
			m_endTimeCheckBox.setSelected(false);
			m_EndTimePanel.setCalendar(null);
			m_prevStartDate = null;
			m_prevEndDate = null;
		} else {
			Calendar minTime = Calendar.getInstance();
			minTime.clear();
			minTime.set(1981, 11, 30);
			if ((null != a_startDate) && (null != a_endDate)) {
				if (a_startDate.getTime().getTime() <= minTime.getTime().getTime()) {
					m_StartTimePanel.setCalendar(null);
					m_startTimeCheckBox.setSelected(false);
					m_StartTimePanel.getTextField().setText(m_StartTimePanel.getTextField().getText());
				} else {
					long time = a_startDate.getTimeInMillis();
					if (isLogicalParent) {
						time += TimeZone.getDefault().getRawOffset();
					}
					// This changes the caller's Calendar, which is then also stored as
					// m_prevStartDate.
					a_startDate.setTimeInMillis(time);
					m_startTimeCheckBox.setSelected(true);
					m_StartTimePanel.setCalendar(a_startDate);
				}

				Calendar maxTime = Calendar.getInstance();
				maxTime.clear();
				maxTime.set(2037, 11, 30);
				if (a_endDate.getTime().getTime() >= maxTime.getTime().getTime() - 1000) {
					m_EndTimePanel.setCalendar(null);
					m_endTimeCheckBox.setSelected(false);
				} else {
					a_endDate.setTimeInMillis(a_endDate.getTimeInMillis() );
					m_endTimeCheckBox.setSelected(true);
					m_EndTimePanel.setCalendar(a_endDate);
				}
				// These are the caller's own Calendar objects, so later changes to them also
				// change what modify validation compares against.
				m_prevStartDate = a_startDate;
				m_prevEndDate = a_endDate;
			}
		}
	}

	/**
	 * Both choosers start disabled and empty and are limited to the years 1980 to 2037; checking a
	 * date box is what enables a chooser.
	 */
	private void addTimeInfoPnl() {
		JLabel suggestionLabel = new JLabel(PerfResourceMgr.getInstance().getResString("DateRangePanelSuggestion"));
		m_DatePanel = new JPanel();
		m_DatePanel.setLayout(new GridBagLayout());
		m_StartTimePanel = new DateChooser((byte) 2);
		m_StartTimePanel.setEnabled(false);
		m_StartTimePanel.setYearRange(1980, 2037);
		m_startTimeCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("StartDate"));
		m_endTimeCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("EndDate"));
		if ((null != m_startTimeCheckBox) && !m_startTimeCheckBox.isSelected()) {
			m_StartTimePanel.setCalendar(null);
		}

		m_StartTimePanel.getTextField().setText(m_StartTimePanel.getTextField().getText());
		m_StartTimePanel.setPreferredSize(new Dimension(200, 21));
		m_StartTimePanel.setMinimumSize(new Dimension(200, 21));
		m_StartTimePanel.setMaximumSize(new Dimension(200, 21));
		m_EndTimePanel = new DateChooser((byte) 2);
		m_EndTimePanel.setEnabled(false);
		m_EndTimePanel.setYearRange(1980, 2037);
		if ((null != m_endTimeCheckBox) && !m_endTimeCheckBox.isSelected()) {
			m_EndTimePanel.setCalendar(null);
		}
		m_EndTimePanel.getTextField().setText(m_EndTimePanel.getTextField().getText());
		m_EndTimePanel.setPreferredSize(new Dimension(200, 21));
		m_EndTimePanel.setMinimumSize(new Dimension(200, 21));
		m_EndTimePanel.setMaximumSize(new Dimension(200, 21));
		m_ShcheduleCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("SchedulePolicy"));
		m_ShcheduleCheckBox.setBounds(new Rectangle(0, 65, 21, 21));
		m_SchPolicyBtn = new JButton(PerfResourceMgr.getInstance().getResString("CREATE_NEW_SCHEDULE_POLICY"));
		// createSchPolicyListner is a field initializer, and field initializers run before the
		// constructor body, so it is already set when it is attached here.
		m_SchPolicyBtn.addActionListener(createSchPolicyListner);
		m_SchPolicyBtn.setMnemonic('C');
		TitledBorder periodTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(),
				PerfResourceMgr.getInstance().getResString("DateRange"));
		m_DatePanel.setBorder(periodTitledBorder);
		// The suggestion spans both columns at the top; anchor 18 is NORTHWEST and fill 2 is
		// HORIZONTAL.
		m_DatePanel.add(suggestionLabel,
				new GridBagConstraints(0, 0, 2, 1, 1.0D, 0.0D, 18, 2, new Insets(0, 5, 10, 0), 0, 0));
		JPanel startDatePanel = new JPanel(new GridBagLayout());
		startDatePanel.add(m_startTimeCheckBox,
				new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0));
		startDatePanel.add(m_StartTimePanel,
				new GridBagConstraints(2, 0, 1, 1, 1.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 4), 0, 0));
		JPanel endDatePanel = new JPanel(new GridBagLayout());
		endDatePanel.add(m_endTimeCheckBox,
				new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 13, 2, new Insets(0, 0, 0, 0), 0, 0));
		endDatePanel.add(m_EndTimePanel,
				new GridBagConstraints(2, 0, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(0, 0, 0, 0), 0, 0));
		// The start group sits in column 0 anchored WEST (17) and the end group in column 1
		// anchored EAST (13); both grow horizontally.
		m_DatePanel.add(startDatePanel,
				new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0));
		m_DatePanel.add(endDatePanel,
				new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(0, 0, 0, 0), 0, 0));

		oNoteLabel = new JLabel(PerfResourceMgr.getInstance().getResString("PTN_NOTE"));
		// The date box has weighty 0, so extra vertical space goes to the schedule box added by
		// addComponents.
		add(m_DatePanel,
				new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 1, new Insets(7, 0, 10, 0), 0, 0));
		addComponents();
		/* Adding Privilege Support for creating Schedule Policy */
		boolean hasUserOperationPrivilege = PerfModule.getInstance().hasUserOperationPrivilege(32258);
		m_SchPolicyBtn.setEnabled(hasUserOperationPrivilege);
		// For BITS resource types, schedule policies cannot be chosen or created from this panel.
		if ((null != resInfo) && DataQueryBITSUtil.isBITSResourceType(resInfo.getResTypeID())) {
			m_ShcheduleCheckBox.setEnabled(false);
			m_SchPolicyBtn.setEnabled(false);
		} else {
			if ((null != resInfo) && DataQueryBITSUtil.isBITSResourceType(resInfo.getResTypeID())) {
				m_ShcheduleCheckBox.setSelected(false);
				m_ShcheduleCheckBox.setEnabled(false);
				m_SchPolicyBtn.setEnabled(false);
			}
		}
	}

	/**
	 * Protected so a subclass can lay out the schedule area differently. Row 0 holds the checkbox
	 * at line start (21), a filler panel and the button at line end (22). Row 1 holds the table
	 * across all three columns with weighty 0.9, and row 2 holds the note.
	 */
	protected void addComponents() {
		JPanel o_shedulePanel = new JPanel();
		o_shedulePanel.setLayout(new GridBagLayout());
		o_shedulePanel.add(m_ShcheduleCheckBox, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 21, 1,
				new Insets(10, 10, 10, 0), 0, -5));
		o_shedulePanel.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 1,
				new Insets(10, 10, 10, 0), 10, -5));
		o_shedulePanel.add(m_SchPolicyBtn, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 22, 1,
				new Insets(10, 10, 10, 10), 0, -5));
		o_shedulePanel.add(m_ScheduleTablePanel, new GridBagConstraints(0, 1, 3, 1, 1.0D, 0.9D, 10, 1,
				new Insets(0, 10, 10, 10), 0, -5));
		o_shedulePanel.add(oNoteLabel,
				new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D, 21, 1, new Insets(10, 10, 10, 0), 0, 0));

		o_shedulePanel.setBorder(BorderFactory.createEtchedBorder());
		add(o_shedulePanel,
				new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 0, 10, 0), 0, 0));
		boolean hasUserOperationPrivilege = PerfModule.getInstance().hasUserOperationPrivilege(32258);
		m_SchPolicyBtn.setEnabled(hasUserOperationPrivilege);
	}

	/**
	 * Empty hook called by the item listener only when the schedule box becomes checked;
	 * subclasses override it to react.
	 */
	protected void schedulePolicyCheckBoxSelected(boolean isselected) {
	}

	/**
	 * For a click on a Swing checkbox the item event is delivered before the action event. So
	 * schedulePolicyCheckBoxPerformed has already enabled or disabled the table when
	 * updatePreviousSelection checks it. A programmatic setSelected fires only the item listener.
	 */
	private void addCheckBoxListener() {
		m_CheckBoxListener = new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				// State 1 is ItemEvent.SELECTED.
				boolean isSelected = evt.getStateChange() == 1;
				schedulePolicyCheckBoxPerformed(isSelected);
				if (isSelected) {
					schedulePolicyCheckBoxSelected(isSelected);
				}
			}
		};
		m_ShcheduleCheckBox.addItemListener(m_CheckBoxListener);
		m_StartDateListener = new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				startDateCheckBoxPerformed(m_startTimeCheckBox.isSelected());
			}
		};
		m_ShcheduleCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				shcheduleCheckBoxActionPerformed();
			}
		});
		m_startTimeCheckBox.addActionListener(m_StartDateListener);
		m_EndDateListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				endDateCheckBoxPerformed(m_endTimeCheckBox.isSelected());
			}
		};
		m_endTimeCheckBox.addActionListener(m_EndDateListener);
	}

	/**
	 * Checking the box enables the chooser and sets it to the current date, discarding any earlier
	 * value. Unchecking disables and empties it.
	 */
	private void endDateCheckBoxPerformed(boolean isSelected) {
		m_EndTimePanel.setEnabled(isSelected);
		if (isSelected) {
			m_EndTimePanel.setCalendar(Calendar.getInstance());
		} else {
			m_EndTimePanel.setCalendar(null);
			m_EndTimePanel.getTextField().setText(m_EndTimePanel.getTextField().getText());
		}
	}

	private void startDateCheckBoxPerformed(boolean isSelected) {
		m_StartTimePanel.setEnabled(isSelected);
		if (isSelected) {
			m_StartTimePanel.setCalendar(Calendar.getInstance());
		} else {
			m_StartTimePanel.setCalendar(null);
			m_StartTimePanel.getTextField().setText(m_StartTimePanel.getTextField().getText());
		}
	}

	/**
	 * When checked with an empty table, the message is shown and the box is unticked again. That
	 * fires this method with false, which disables and clears the table, so the later action
	 * listener sees a disabled table and does nothing.
	 */
	private void schedulePolicyCheckBoxPerformed(boolean isSelected) {
		if (isSelected) {
			int iNoOfrows = m_ScheduleTablePanel.getScheduleTable().getRowCount();
			m_ScheduleTablePanel.setEditable(true);
			m_ScheduleTablePanel.getM_ScheduleMgmtResultTableModel().setM_IsScheduleSelectEnable(true);
			m_ScheduleTablePanel.getScheduleTable().setEnabled(true);
			if (0 == iNoOfrows) {
				CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("NO_SCHEDULE_POLICY_AVAILABLE_TO_SELECT"));
				m_ShcheduleCheckBox.setSelected(false);
			}
		} else {
			// Unchecking resets the policy id to 0 and clears both the radio choice and the row
			// selection.
			setScheduleID(0);
			unSelectSchedule();
			m_ScheduleTablePanel.setEditable(false);
			m_ScheduleTablePanel.getScheduleTable().setEnabled(false);
			m_ScheduleTablePanel.getScheduleTable().clearSelection();
		}
	}

	public void shcheduleCheckBoxActionPerformed() {
		updatePreviousSelection();
	}

	/**
	 * Acts only while the table is enabled, and expects at least one row then. It selects the
	 * radio button in the last row and scrolls that row into view.
	 */
	protected void updatePreviousSelection() {
		if (m_ScheduleTablePanel.getScheduleTable().isEnabled()) {
			int l_NumOfRows = m_ScheduleTablePanel.getM_ScheduleMgmtResultTableModel().getRowCount();
			JRadioButton radioButtonvalue = (JRadioButton) m_ScheduleTablePanel
					.getM_ScheduleMgmtResultTableModel().getValueAt(l_NumOfRows - 1, 0);
			radioButtonvalue.setSelected(true);
			m_ScheduleTablePanel.getScheduleTable().scrollRectToVisible(m_ScheduleTablePanel.getScheduleTable()
					.getCellRect(m_ScheduleTablePanel.getScheduleTable().getRowCount() - 1, 0, true));
			m_ScheduleTablePanel.repaint();
		}
	}

	private void addTable() {
		updateUI();
		repaint();
	}

	/**
	 * Opens the policy-creation dialog owned by and centred on oDialog, which is also registered
	 * as its listener. Once setVisible returns, the table is reloaded whether or not a policy was
	 * made. A new policy ticks the schedule box, which enables the table, and the last row is then
	 * selected.
	 */
	private transient ActionListener createSchPolicyListner = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			boolean isCreated = false;
			SchPolicyCreateModifyDialog oDlg = new SchPolicyCreateModifyDialog(oDialog,
					PerfResourceMgr.getInstance().getResString("CREATE_NEW_SCHEDULE_POLICY"));
			oDlg.setIsModify(false);
			oDlg.setLocationRelativeTo(oDialog);
			oDlg.addListener(oDialog);
			oDlg.setVisible(true);
			if (oDlg.isSchedulePolicyCreated()) {
				isCreated = true;
			}
			getM_ScheduleTablePanel().populateTableRows();
			if (isCreated) {
				m_ShcheduleCheckBox.setSelected(true);
			}
			updatePreviousSelection();
		}
	};

	/**
	 * Returns 0 when valid and -1 after showing an error and focusing the offending chooser. With
	 * no box checked it returns 0, and an end without a start is rejected. A start alone must not
	 * be before today at 00:00:00. With both set, the start must not be before today, the end must
	 * not be before the start, and the end must not be before today.
	 */
	public int validate(Calendar startDate, Calendar endDate) {
		// The current time with hour, minute and second set to zero, used as the earliest allowed
		// date.
		Calendar todayStartTime = Calendar.getInstance();
		todayStartTime.set(11, 0);
		todayStartTime.set(12, 0);
		todayStartTime.set(13, 0);
		if ((!m_startTimeCheckBox.isSelected()) && (!m_endTimeCheckBox.isSelected())) {
			return 0;
		}
        if ((m_endTimeCheckBox.isSelected()) && (!m_startTimeCheckBox.isSelected())) {
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
                .getMainFrame(), PerfResourceMgr.getInstance().getResString("SELECTSTARTDATE"));
        	
        	  return -1;
        }
		  if ((m_startTimeCheckBox.isSelected()) && (!m_endTimeCheckBox.isSelected())) {
			  if (startDate.getTime().getTime() < todayStartTime.getTime().getTime()) {
					CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
	                .getMainFrame(), PerfResourceMgr.getInstance().getResString("Start_Date_earlier_than_present_date"));
	        		 m_StartTimePanel.requestFocus();
	                return -1;
		        }
	    	  else {
	        	return 0;
	    	}
	    } 
		
		if (startDate.getTime().getTime() < todayStartTime.getTime().getTime()) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
                .getMainFrame(), PerfResourceMgr.getInstance().getResString("Start_Date_earlier_than_present_date"));
        		 m_StartTimePanel.requestFocus();
                return -1;
	        }
		if (endDate.getTime().getTime() < startDate.getTime().getTime()) {
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
            .getMainFrame(), PerfResourceMgr.getInstance().getResString("endDateEarlierStartDate"));
    		 m_EndTimePanel.requestFocus();
            return -1;
         }
		if (endDate.getTime().getTime() < todayStartTime.getTime().getTime()) {
			CommonUtility.showErrorMsgDlg (PMSFrameworkUtil.getMainFrame(), 
				PerfResourceMgr.getInstance().getResString("startDateLaterThanEndDate"));
    		 m_EndTimePanel.requestFocus();
    		 return -1;
		}
		return 0;
	}

	/**
	 * Dates are compared as formatted strings with those last passed to setTimePeriod, so an
	 * unchanged saved range can still be accepted. If neither date changed, each is checked by
	 * calendar day against today. Otherwise oneDateMismatch checks whichever date changed, the
	 * end's day must not precede the start's when the end is checked, and datesNotEqual checks the
	 * case where both changed. Returns 0 or -1 like validate.
	 */
	public int validateForModify(Calendar startDate, Calendar endDate) {
		Calendar todayStartTime = Calendar.getInstance();
		todayStartTime.set(11, 0);
		todayStartTime.set(12, 0);
		todayStartTime.set(13, 0);
		if ((!m_startTimeCheckBox.isSelected()) && (!m_endTimeCheckBox.isSelected())) {
			return 0;
		}
		String a_startDate = TimeDateFormatUtil.getFormatDate(startDate);
		String a_endDate = TimeDateFormatUtil.getFormatDate(endDate);
		String a_prevStartDate = TimeDateFormatUtil.getFormatDate(m_prevStartDate);
		String a_prevEndDate = TimeDateFormatUtil.getFormatDate(m_prevEndDate);
		if ((m_endTimeCheckBox.isSelected()) && (!m_startTimeCheckBox.isSelected())) {
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString("SELECTSTARTDATE"));

			return -1;
		}
		if ((a_startDate.equals(a_prevStartDate)) && (a_endDate.equals(a_prevEndDate))) {
			// isLessThanCurrentDate is true only when the first date's day is strictly before the
			// second's, so a start dated today passes.
			if (isLessThanCurrentDate(startDate, todayStartTime)) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("Start_Date_earlier_than_present_date"));
				m_StartTimePanel.requestFocus();
				return -1;
			}
			if (isLessThanCurrentDate(endDate, todayStartTime)) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("End date earlier than start date"));
				m_EndTimePanel.requestFocus();
				return -1;
			}
			return 0;
		}
		if (0 != oneDateMismatch(startDate, endDate)) {
			return -1;
		}
		if (m_endTimeCheckBox.isSelected()) {
			if (isLessThanCurrentDate(endDate, startDate)) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("endDateEarlierStartDate"));
				m_EndTimePanel.requestFocus();
				return -1;
			}
		}
		if (0 != datesNotEqual(startDate, endDate)) {
			return -1;
		}
		return 0;
	}

	/**
	 * Compares year (field 1), month (2) and day of month (5) only, ignoring the time of day. It
	 * returns true exactly when the first date falls on an earlier day than the second. For
	 * example, 3 May against 4 May gives true, and 4 May 23:00 against 4 May 08:00 gives false.
	 */
	private boolean isLessThanCurrentDate(Calendar startDate, Calendar currentDate) {
		boolean isGreater = true;
		if (startDate.get(1) > currentDate.get(1)) {
			isGreater = false;
		} else {
			if (startDate.get(1) == currentDate.get(1)) {
				if (startDate.get(2) > currentDate.get(2)) {
					isGreater = false;
				} else {
					if (startDate.get(2) == currentDate.get(2)) {
						if (startDate.get(5) >= currentDate.get(5))
							isGreater = false;
					}
				}
			}
		}
		return isGreater;
	}

	/**
	 * Returns 0 or -1. A changed start must not be before today at 00:00:00. An end is checked the
	 * same way only when the start is unchanged, the end box is checked and the end changed.
	 */
	private int oneDateMismatch(Calendar startDate, Calendar endDate) {
		Calendar todayStartTime = Calendar.getInstance();
		todayStartTime.set(11, 0);
		todayStartTime.set(12, 0);
		todayStartTime.set(13, 0);
		String a_startDate = TimeDateFormatUtil.getFormatDate(startDate);
		String a_endDate = TimeDateFormatUtil.getFormatDate(endDate);
		String a_prevStartDate = TimeDateFormatUtil.getFormatDate(m_prevStartDate);
		String a_prevEndDate = TimeDateFormatUtil.getFormatDate(m_prevEndDate);
		if (!a_startDate.equals(a_prevStartDate)) {
			if (startDate.getTime().getTime() < todayStartTime.getTime().getTime()) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("Start_Date_earlier_than_present_date"));
				m_StartTimePanel.requestFocus();
				return -1;
			}
		} else {
			if ((m_endTimeCheckBox.isSelected()) && (!a_endDate.equals(a_prevEndDate))) {
				if (endDate.getTime().getTime() < todayStartTime.getTime().getTime()) {
					CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
							PerfResourceMgr.getInstance().getResString("endDateEarlierStartDate"));
					m_EndTimePanel.requestFocus();
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Applies only when both the start and end text differ from the previous dates. Both must be
	 * on or after today at 00:00:00, and when the end is checked the start must not be later than
	 * the end. Returns 0 or -1.
	 */
	private int datesNotEqual(Calendar startDate, Calendar endDate) {
		Calendar todayStartTime = Calendar.getInstance();
		todayStartTime.set(11, 0);
		todayStartTime.set(12, 0);
		todayStartTime.set(13, 0);
		String a_startDate = TimeDateFormatUtil.getFormatDate(startDate);
		String a_endDate = TimeDateFormatUtil.getFormatDate(endDate);
		String a_prevStartDate = TimeDateFormatUtil.getFormatDate(m_prevStartDate);
		String a_prevEndDate = TimeDateFormatUtil.getFormatDate(m_prevEndDate);
		long oStartTime = startDate.getTime().getTime();
		long oEndTime = endDate.getTime().getTime();
		long oTodayStartTime = todayStartTime.getTime().getTime();
		if ((!a_startDate.equals(a_prevStartDate)) && (!a_endDate.equals(a_prevEndDate))) {
			if (oStartTime < oTodayStartTime) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("Start_Date_earlier_than_present_date"));
				m_StartTimePanel.requestFocus();
				return -1;
			}
			if (oEndTime < oTodayStartTime) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("startDateLaterThanEndDate"));
				m_EndTimePanel.requestFocus();
				return -1;
			}
			if ((m_endTimeCheckBox.isSelected()) && (oStartTime > oEndTime)) {
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("startDateLaterEndDate"));
				m_StartTimePanel.requestFocus();
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Date validation runs first and a failure returns -1 at once. With the schedule box checked,
	 * a missing bound makes the table's default-time check set the result. When the end box is
	 * checked, the table's schedule check against both chooser dates then decides it: -1 on
	 * failure, 0 otherwise.
	 */
	public int validateInput(boolean isModify) {
		int l_result = 0;
		if (isModify) {
			if (-1 == validateForModify(m_StartTimePanel.getCalendar(), m_EndTimePanel.getCalendar())) {
				l_result = -1;
				return l_result;
			}
		} else {
			if (-1 == validate(m_StartTimePanel.getCalendar(), m_EndTimePanel.getCalendar())) {
				l_result = -1;
				return l_result;
			}
		}
		if (m_ShcheduleCheckBox.isSelected()) {
			if ((!isStartTimeCheckBoxSelected()) || (!isEndTimeCheckBoxSelected())) {
				if (!m_ScheduleTablePanel.validateForDefaultTime())
					l_result = -1;
				else
					l_result = 0;
			}
			if (isEndTimeCheckBoxSelected()) {
				if (!m_ScheduleTablePanel.checkScheduleValidation(m_StartTimePanel.getCalendar(), m_EndTimePanel
						.getCalendar())) {
					return -1;
				}
				l_result = 0;
			}
		}
		return l_result;
	}

	private boolean isEndTimeCheckBoxSelected() {
		return m_endTimeCheckBox.isSelected();
	}

	private boolean isStartTimeCheckBoxSelected() {
		return m_startTimeCheckBox.isSelected();
	}

	public ScheduleTablePanel getTablePanel() {
		return m_ScheduleTablePanel;
	}

	public boolean isScheduleChkBoxSelected() {
		return m_ShcheduleCheckBox.isSelected();
	}

	public void disableSchPolicy() {
		m_ShcheduleCheckBox.setEnabled(false);
		m_SchPolicyBtn.setEnabled(false);
		oNoteLabel.setEnabled(false);
	}

	/**
	 * After this, m_ScheduleTablePanel is null and most methods would fail, so call it only when
	 * the panel is being discarded.
	 */
	public void clearObject() {
		if (null != m_ScheduleTablePanel) {
			m_ScheduleTablePanel.clearObject();
			m_ScheduleTablePanel = null;
		}
		oDialog = null;
	}

	/**
	 * Returns false only when the schedule box and both date boxes are all unchecked.
	 */
	public boolean isChangeTimeInfo() {
		boolean bRetValue = true;
		if ((!m_ShcheduleCheckBox.isSelected()) && (!m_startTimeCheckBox.isSelected())
				&& (!m_endTimeCheckBox.isSelected())) {
			bRetValue = false;
		}
		return bRetValue;
	}

	/**
	 * Unticking fires the item listener, which resets the policy id and disables the table.
	 */
	public void disableAllPolicy() {
		m_ShcheduleCheckBox.setSelected(false);
	}

	/**
	 * Disables the boxes and choosers but keeps their checked state and dates, so getDateInfo
	 * still reports them.
	 */
	public void disableDatePanel() {
		m_startTimeCheckBox.setEnabled(false);
		m_endTimeCheckBox.setEnabled(false);
		m_StartTimePanel.setEnabled(false);
		m_EndTimePanel.setEnabled(false);
	}

	public void disableTablePanel() {
		m_ScheduleTablePanel.getScheduleTable().setEnabled(false);
	}

	/**
	 * Default serialization only; the transient listeners are neither written nor restored.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
	
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    	in.defaultReadObject();
    }

	public ScheduleTablePanel getM_ScheduleTablePanel() {
		return m_ScheduleTablePanel;
	}
}
