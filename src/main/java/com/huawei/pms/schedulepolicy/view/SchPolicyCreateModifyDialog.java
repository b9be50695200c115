/*
 * Modal dialog that lets the user create or edit a schedule policy: a name, a repeat period
 * (daily, weekly or monthly) with its chosen days, and up to three start/end time segments. The
 * constructor builds every panel and selects daily. Callers then use setIsModify, optionally
 * setValue to load an existing policy, and addListener to register result receivers and start
 * tracking edits; if addListener runs before setValue, loading the days text itself marks the
 * dialog edited. OK runs validateInput, then on the Swing event queue builds a
 * SchePolicyDataModel, sends it to the shared controller and hands the server's copy to each
 * registered SchedulePolicyDlg. Weekly days are shown as localized names but sent as 1–7 indices;
 * monthly days are the numbers 1–31.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfTimeSegmentUtilities;
import com.huawei.pms.common.util.TimeSegment;
import com.huawei.pms.monitorconfiguration.view.ScheduleTablePanel;
import com.huawei.pms.schedulepolicy.controller.SchPolicyMgmtController;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Serves as its own ActionListener: the OK and Cancel buttons, the three period radio buttons and
 * the "..." button all reach actionPerformed, which tells them apart by action command.
 */
public class SchPolicyCreateModifyDialog extends BaseInternalDialog
		implements ActionListener {
	private static final long serialVersionUID = 4622438326437999445L;

	/**
	 * Preferred width of the OK and Cancel buttons and the name field, in pixels.
	 */
	private static final int DIMENSION_WIDTH = 80;
	/**
	 * Preferred height of the same components, in pixels.
	 */
	private static final int DIMENSION_HEIGHT = 21;

	/**
	 * Inset in pixels used around the name row and the buttons.
	 */
	private static final int INSETS_SIZE = 10;

	/**
	 * Value getDayIndex returns when a string matches none of the localized weekday names.
	 */
	private static final String WRONG_WEEKDAY = "-1";

	/**
	 * One controller instance shared by every dialog of this class; the OK worker calls its create
	 * and modify methods.
	 */
	private static SchPolicyMgmtController s_oSchPoMgmntController = SchPolicyMgmtController
			.getInstance();

	private JPanel m_rootPanel;
	private JLabel m_scheduleNameLabel;
	private JTextField m_scheduleNameTxtField;
	private JLabel m_ocompLabel;
	private JRadioButton m_dailyRepeatPeriodButton;
	private JRadioButton m_weeklyRepeatPeriodButton;
	private JRadioButton m_monthlyRepeatPeriodButton;

	/**
	 * Set to true by the key, document and change listeners attached in addListener.
	 * okActionPerformed closes without a server call while this is false and the name is valid. It
	 * is reset after a successful create or modify.
	 */
	private boolean m_valuechanged = false;
	private JPanel m_radioButtonPanel;
	private JLabel m_selectDaysLabel;
	private JTextField m_selectedDaysTextField;
	/**
	 * Components that receive the saved policy; only entries that are SchedulePolicyDlg get
	 * updateRow. addListener skips duplicates.
	 */
	private List<Component> m_oListenerList;

	private JButton m_selectDaysButton;

	/**
	 * Replaced by a new panel in createTimeSegmentsPanel.
	 */
	private JPanel m_timeSegmentsPanel = new JPanel();
	/**
	 * Segment n uses Spinner1 as its start picker and Spinner2 as its end picker. A pair left at
	 * 00:00–00:00 counts as an unused segment.
	 */
	private DateChooser m_timeSegment1Spinner1;
	private DateChooser m_timeSegment1Spinner2;

	private DateChooser m_timeSegment2Spinner1;
	private DateChooser m_timeSegment2Spinner2;
	private DateChooser m_timeSegment3Spinner1;
	private DateChooser m_timeSegment3Spinner2;

	private JButton m_okButton;
	private JButton m_cancelButton;

	/**
	 * Fetched in validateInput. isTimeSegmentValid, isAnySegmentSelected and isTimeSegmentsOverLap
	 * all read it, so they run only after validateInput has set it.
	 */
	private transient PerfTimeSegmentUtilities m_perfTimeSegmentUtils = null;

	/**
	 * End time, in minutes, of each segment isTimeSegmentValid has accepted during one OK press.
	 * It is used to reject a segment that starts exactly where an earlier one ended.
	 * okActionPerformed reallocates it with three slots.
	 */
	private int iTime[];

	/**
	 * Number of segments isTimeSegmentValid has accepted in the current OK press;
	 * okActionPerformed sets it back to 0 first.
	 */
	private int count = 0;

	/**
	 * Localized weekday names of the weekly selection. After the server call they replace the 1–7
	 * indices in the returned policy.
	 */
	private String[] m_UpdateWeekDays = null;

	/**
	 * True only after a create or modify call has succeeded; Cancel sets it to false.
	 */
	private boolean isSchPolicyCreated = false;

	/**
	 * Localized weekday names indexed 0 (Monday) to 6 (Sunday). Day number n maps to index n - 1,
	 * so day 3 is m_weeklyDays[2].
	 */
	private String[] m_weeklyDays = {
			PerfResourceMgr.getInstance().getResString("WEEK_MONDAY"),
			PerfResourceMgr.getInstance().getResString("WEEK_TUESDAY"),
			PerfResourceMgr.getInstance().getResString("WEEK_WEDNESDAY"),
			PerfResourceMgr.getInstance().getResString("WEEK_THURSDAY"),
			PerfResourceMgr.getInstance().getResString("WEEK_FRIDAY"),
			PerfResourceMgr.getInstance().getResString("WEEK_SATURDAY"),
			PerfResourceMgr.getInstance().getResString("WEEK_SUNDAY") };

	/**
	 * Labels for the 31 monthly day choices offered by the days chooser.
	 */
	private String[] m_monthlyDays = { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
			"31" };

	/**
	 * Policy loaded by setValue. When modifying, its schedule ID is copied into the model that is
	 * sent.
	 */
	private transient SchePolicyDataModel m_modifySchPolicy = null;
	/**
	 * Set by setIsModify. It chooses between the create and modify calls and changes how the days
	 * chooser is prepared.
	 */
	private boolean m_isModify = false;

	private transient KeyListener m_keyListener;
	private transient DocumentListener m_docListener;

	private transient ChangeListener m_changeListener;

	/**
	 * Reference to this dialog, used inside inner classes as the owner of message boxes and of the
	 * days chooser.
	 */
	private SchPolicyCreateModifyDialog m_schCreateModifyPolicyDialog;

	/**
	 * Resource manager used by the OK worker for the modify success message.
	 */
	private PerfResourceMgr perfLanguageREsource;
	/**
	 * This object is used to update the modification result of schedule policy
	 */
	private ScheduleTablePanel scheduleTablePanel;

	/**
	 * Fixed height of the dialog; resizing only changes the width.
	 */
	private int constHeight;

	/**
	 * Constructor To create a object of SchPolicyCreateModifyDialog class.
	 * 
	 * @param parentDialog
	 *            Instance of parent Dialog class.
	 * @param aTitle
	 *            Title of SchPolicyCreateModifyDialog dialog.
	 */
	public SchPolicyCreateModifyDialog(BaseInternalDialog parentDialog,
			String aTitle) {
		// The dialog is modal, so opening it blocks input to its parent until it closes.
		setModal(true);

		// Set the parent window handle
		PMSFrameworkUtil.setParentWindow(parentDialog);
		// Starts empty; addListener fills it.
		m_oListenerList = new ArrayList<Component>(2);
		m_schCreateModifyPolicyDialog = this;
		// Builds every component. The fields used below and in addListener exist only after this
		// call.
		jbInit(aTitle);
		// The click fires actionPerformed, which hides the select-days row, so a new policy starts
		// as daily with no day row shown.
		m_dailyRepeatPeriodButton.doClick();
		setModal(true);
		// Assigned after jbInit; only the OK worker reads it, for the modify success message.
		perfLanguageREsource = PerfResourceMgr.getInstance();
	}

	/**
	 * Constructor : To create a object of SchPolicyCreateModifyDialog class.
	 * @param parentDialog
	 *            Instance of parent Dialog class.
	 * @param aTitle
	 *            Title of SchPolicyCreateModifyDialog dialog.
	 * @param scheduleTablePanel
	 * scheduleTablePanel : This object is used to set the modified status
	 */
	public SchPolicyCreateModifyDialog(BaseInternalDialog parentDialog,
			String aTitle, ScheduleTablePanel scheduleTablePanel) {
		this(parentDialog, aTitle);
		// Non-null only when this constructor is used. A successful modify then marks the table
		// panel as modified.
		this.scheduleTablePanel = scheduleTablePanel;
	}

	/**
	 * Adds Component.
	 * 
	 * @param oComp
	 *            Instance of comp class.
	 */
	public void addListener(Component oComp) {
		// Adds a component only if it is not listed yet; the OK worker later walks this list.
		if (!m_oListenerList.contains(oComp)) {
			m_oListenerList.add(oComp);
		}

		// Any key typed in the name field marks the dialog as edited.
		m_keyListener = new KeyListener() {
			@Override
			public void keyTyped(KeyEvent arg0) {
				m_valuechanged = true;
			}

			@Override
			public void keyPressed(KeyEvent arg0) {

			}

			@Override
			public void keyReleased(KeyEvent arg0) {

			}
		};
		m_scheduleNameTxtField.addKeyListener(m_keyListener);

		// The days field is read-only, so its text changes only through setText, from the chooser
		// path, setValue or the radio buttons. An insertion or attribute change marks the dialog
		// edited.
		m_docListener = new DocumentListener() {

			@Override
			public synchronized void changedUpdate(DocumentEvent e) {
				m_valuechanged = true;

			}

			@Override
			public synchronized void insertUpdate(DocumentEvent e) {

				m_valuechanged = true;
			}

			@Override
			public synchronized void removeUpdate(DocumentEvent e) {

			}

		};

		m_selectedDaysTextField.getDocument().addDocumentListener(m_docListener);

		// Shared by the daily radio button and all six time pickers. Any state change marks the
		// dialog edited, including the daily button losing its selection when weekly or monthly is
		// chosen.
		m_changeListener = new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				m_valuechanged = true;
			}

		};
		m_dailyRepeatPeriodButton.addChangeListener(m_changeListener);
		m_timeSegment1Spinner1.addChangeListener(m_changeListener);
		m_timeSegment1Spinner2.addChangeListener(m_changeListener);
		m_timeSegment2Spinner1.addChangeListener(m_changeListener);
		m_timeSegment2Spinner2.addChangeListener(m_changeListener);
		m_timeSegment3Spinner1.addChangeListener(m_changeListener);
		m_timeSegment3Spinner2.addChangeListener(m_changeListener);

	}

	/**
	 * Detaches the listeners that addListener attached, then disposes the dialog. Both OK exits
	 * use it; Cancel and Escape call dispose directly.
	 */
	private void disposedialog() {

		m_scheduleNameTxtField.removeKeyListener(m_keyListener);

		m_selectedDaysTextField.getDocument()
				.removeDocumentListener(m_docListener);

		m_timeSegment1Spinner1.removeChangeListener(m_changeListener);
		m_timeSegment1Spinner2.removeChangeListener(m_changeListener);
		m_timeSegment2Spinner1.removeChangeListener(m_changeListener);
		m_timeSegment2Spinner2.removeChangeListener(m_changeListener);
		m_timeSegment3Spinner1.removeChangeListener(m_changeListener);
		m_timeSegment3Spinner2.removeChangeListener(m_changeListener);

		m_dailyRepeatPeriodButton.removeChangeListener(m_changeListener);

		m_schCreateModifyPolicyDialog.dispose();
	}

	/**
	 * Sets the layout of SchPolicyCreateModifyDialog.
	 * 
	 * @param aTitle
	 *            Title of SchPolicyCreateModifyDialog dialog.
	 */
	private void jbInit(String aTitle) {
		DebugTracer.trace(
				1,
				this.getClass().getName(),
				"jbInit",
				"Entering - jbInit");

		// The caller's title is shown whether the dialog creates or modifies a policy.
		setTitle(aTitle);

		// Initial size in pixels. It also becomes the minimum size, so the dialog can only grow.
		int windth = 415;
		int height = 325;
		setSize(windth, height);
		setMinimumSize(getSize());
		m_rootPanel = new JPanel();

		// Every helper below adds its part to this panel. Rows are placed mostly by large fixed
		// insets rather than by separate grid cells.
		m_rootPanel.setLayout(new GridBagLayout());

		// addButtoonComp also puts m_rootPanel into the content pane, so it runs after the other
		// parts have been added.
		addScheduleNameComp();
		createRepeatPeriodPanel();
		createTimeSegmentsPanel();
		addButtoonComp();
		// To escape from the dialog
		Action escapeKeyAction = new AbstractAction() {
			private static final long serialVersionUID = -4226748788073672816L;

			public void actionPerformed(ActionEvent actionEvent) {
				cancelActionPerformed();
			}
		};

		// Escape is bound in both the focused-window map and the ancestor map, so it runs
		// cancelActionPerformed from any focused child.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
				"escapeKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(stroke, "escapeKeyReleased");
		rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
		// Height captured after setSize. The resize listener forces every resize back to this
		// height, so the user can change only the width.
		constHeight = getHeight();
		ComponentAdapter resizeAdapter = new ComponentAdapter() {

			@Override
			public void componentResized(ComponentEvent e) {
				Component dlg = (Component) e.getSource();
				dlg.setSize(dlg.getWidth(), constHeight);
			}

		};

		addComponentListener(resizeAdapter);
		setResizable(true);

		DebugTracer.trace(
				1,
				this.getClass().getName(),
				"jbInit",
				"Exiting - jbInit");
		// Runs last because it names every control, and all of them must exist by then.
		setComponentCodes();
	}

	private void addButtoonComp() {

		// As the root pane's default button, OK is triggered by Enter anywhere in the dialog.
		m_okButton = new JButton(PerfResourceMgr.getInstance().getResString(
				"OK_BUTTON"));
		// add the default button to the root panel
		rootPane.setDefaultButton(m_okButton);
		// "OK" and "Cancel" are the commands actionPerformed dispatches on.
		m_okButton.setActionCommand("OK");
		m_okButton.addActionListener(this);
		m_okButton.setPreferredSize(new Dimension(DIMENSION_WIDTH,
				DIMENSION_HEIGHT));

		m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString(
				"CANCEL_BUTTON"));
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(this);
		m_cancelButton.setPreferredSize(new Dimension(DIMENSION_WIDTH,DIMENSION_HEIGHT));

		int gridx = 3;
		int buttonInserts = 260;
		// Both buttons share the same bottom-right cell and differ only in their right insets:
		// Cancel sits 10 px from the edge and OK 100 px. With 80-px buttons this leaves a 10-px
		// gap between them.
		m_rootPanel.add(
				m_cancelButton,
				new GridBagConstraints(
						3,
						0,
						0,
						0,
						1.0,
						1.0,
						GridBagConstraints.LAST_LINE_END,
						GridBagConstraints.NONE,
						new Insets(buttonInserts, 0, INSETS_SIZE,
								INSETS_SIZE),
								0,
								0));

		int buttonInsertsRight = 100;
		m_rootPanel.add(
				m_okButton,
				new GridBagConstraints(
						3,
						0,
						0,
						0,
						1.0,
						1.0,
						GridBagConstraints.LAST_LINE_END,
						GridBagConstraints.NONE,
						new Insets(buttonInserts, 0, INSETS_SIZE,
								buttonInsertsRight),
								0,
								0));

		// add the root panel to the dialog's content pane
		this.getContentPane().setLayout(new GridBagLayout());
		// The root panel fills the whole content pane, so the inset-based positions are measured
		// from the dialog's edges.
		this.getContentPane().add(
				m_rootPanel,
				new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
	}

	private void addScheduleNameComp() {
		m_scheduleNameLabel = new JLabel(PerfResourceMgr.getInstance()
				.getResString("SCHEDULE_NAME_LABEL"));

		m_scheduleNameTxtField = PerfCommonUtil.getCustomTextField(60,
				"!@[]\\\"',^*(");
		m_scheduleNameTxtField.setPreferredSize(new Dimension(DIMENSION_WIDTH,
				DIMENSION_HEIGHT));

		// Red asterisk marks the name as required. okActionPerformed's catch handles the
		// validator's empty-name message.
		m_ocompLabel = new JLabel("*");
		m_ocompLabel.setForeground(Color.RED);

		int addWidth = 20;
		// The text field's left inset is the label width plus 20 px, so the field starts just
		// after the label. For example, a 90-px label gives an inset of 110. The field then
		// stretches to 20 px from the right edge.
		int leftInset = m_scheduleNameLabel.getPreferredSize().width + addWidth;

		m_rootPanel.add(
				m_scheduleNameLabel,
				new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(INSETS_SIZE, INSETS_SIZE, 0, 0), 0, 0));
		m_rootPanel.add(
				m_ocompLabel,
				new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
						GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
						new Insets(INSETS_SIZE, 0, 0, INSETS_SIZE), 0, 0));

		int insertsRight = 20;
		m_rootPanel.add(
				m_scheduleNameTxtField,
				new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
						GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
						new Insets(INSETS_SIZE, leftInset, 0, 20), 0, 0));
	}

	/**
	 * Assigns each control, and the dialog itself, a component name looked up from a resource key.
	 */
	private void setComponentCodes() {
		m_cancelButton
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_cancelButton"));
		m_dailyRepeatPeriodButton
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_dailyRepeatPeriodButton"));
		m_monthlyRepeatPeriodButton
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_monthlyRepeatPeriodButton"));

		m_okButton.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_okButton"));
		m_scheduleNameTxtField
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_scheduleNameTxtField"));
		m_selectDaysButton
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_selectDaysButton"));
		m_selectedDaysTextField
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_selectedDaysTextField"));

		m_timeSegment1Spinner1
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_timeSegment1Spinner1"));
		m_timeSegment1Spinner2
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_timeSegment1Spinner2"));
		m_timeSegment2Spinner1
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_timeSegment2Spinner1"));
		m_timeSegment2Spinner2
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_timeSegment2Spinner2"));
		m_timeSegment3Spinner1
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_m_timeSegment3Spinner1"));
		m_timeSegment3Spinner2
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_m_timeSegment3Spinner2"));

		m_weeklyRepeatPeriodButton
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG_weeklyRepeatPeriodButton"));

		setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_CREATE_MODIFY_DLG"));
	}

	/**
	 * Builds the model sent to the server from the current widget state. A new policy gets ID 0. A
	 * modify reuses the ID of the policy passed to setValue, so setValue must have run whenever
	 * m_isModify is true.
	 */
	private SchePolicyDataModel constructSchePolicyModel() {

		SchePolicyDataModel oModifySchedule = new SchePolicyDataModel();
		if (m_isModify) {
			oModifySchedule.setScheduleID(m_modifySchPolicy.getScheduleID());
		} else {
			oModifySchedule.setScheduleID(0);
		}

		oModifySchedule.setScheduleName(m_scheduleNameTxtField.getText().trim());
		// Also sets the repeat period code on the model: 0 for daily, 1 for weekly, 2 for monthly.
		String[] l_repeatDays = setDailyWeakRepeat(oModifySchedule);
		if (m_weeklyRepeatPeriodButton.isSelected()) {
			// Turns the indices back into names so that m_UpdateWeekDays matches what is sent. For
			// example, ["1","3"] becomes the Monday and Wednesday names.
			m_UpdateWeekDays = daysFromIndex(l_repeatDays);
		}
		oModifySchedule.setRepeatDays(l_repeatDays);
		// Each start and end string is the first argument's time. Swapping the arguments for the
		// end keeps the both-zero test symmetric, so an unused 00:00–00:00 segment sends null for
		// both.
		oModifySchedule.setFstStartTimeSegmnt(setTimeValue(
				m_timeSegment1Spinner1, m_timeSegment1Spinner2));
		oModifySchedule.setFstEndTimeSegmnt(setTimeValue(m_timeSegment1Spinner2,m_timeSegment1Spinner1));

		oModifySchedule.setSndStartTimeSegmnt(setTimeValue(
				m_timeSegment2Spinner1, m_timeSegment2Spinner2));
		oModifySchedule.setSndEndTimeSegmnt(setTimeValue(m_timeSegment2Spinner2,m_timeSegment2Spinner1));

		oModifySchedule.setThrdStartTimeSegmnt(setTimeValue(
				m_timeSegment3Spinner1, m_timeSegment3Spinner2));
		oModifySchedule.setThrdEndTimeSegmnt(setTimeValue( m_timeSegment3Spinner2,m_timeSegment3Spinner1));

		return oModifySchedule;
	}

	/**
	 * Maps 1-based weekday numbers to localized names; for example, "7" becomes m_weeklyDays[6],
	 * Sunday. An entry that is not a number from 1 to 7 throws.
	 */
	private String[] daysFromIndex(String days[]) {
		String[] l_weekDays = new String[days.length];

		for (int counter = 0; counter < days.length; counter++) {
			int index = Integer.parseInt(days[counter]);
			l_weekDays[counter] = m_weeklyDays[index - 1];
		}
		return l_weekDays;
	}

	/**
	 * Returns the first picker's time as zero-padded "HH:mm", for example 7:05 gives "07:05". It
	 * returns null only when both pickers read 00:00, so the second picker affects only that case;
	 * a 00:00–23:59 segment still yields "00:00" as its start.
	 */
	public String setTimeValue(DateChooser oTimeSegmentSpinner1,
			DateChooser oTimeSegmentSpinner2) {
		Calendar oCalendar1 = (Calendar) oTimeSegmentSpinner1.getCalendar();
		Calendar oCalendar2 = (Calendar) oTimeSegmentSpinner2.getCalendar();
		int iHour1 = oCalendar1.get(Calendar.HOUR_OF_DAY);
		int iMin1 = oCalendar1.get(Calendar.MINUTE);

		int iHour2 = oCalendar2.get(Calendar.HOUR_OF_DAY);
		int iMin2 = oCalendar2.get(Calendar.MINUTE);

		if ((0 == iHour1) && (0 == iMin1) && (0 == iHour2) && (0 == iMin2)) {
			return null;
		}

		int num = 10;
		String hourStr = (iHour1 < num) ? "0" + iHour1 : Integer
				.toString(iHour1);
		String minStr = (iMin1 < num) ? "0" + iMin1 : Integer.toString(iMin1);

		return (hourStr + ":" + minStr);
	}

	/**
	 * Daily sends the single day "1". Weekly splits the days text on commas and converts the names
	 * to 1–7 in place. Monthly sends the split numbers unchanged. Entries are not trimmed, so the
	 * text must hold no spaces after the commas.
	 */
	private String[] setDailyWeakRepeat(SchePolicyDataModel oModifySchedule) {
		String[] l_repeatDays = null;
		if (m_dailyRepeatPeriodButton.isSelected()) {
			oModifySchedule.setRepeatPeriod(0);
			String[] l_rptDays = new String[1];
			l_rptDays[0] = "1";
			l_repeatDays = l_rptDays;
		} else if (m_weeklyRepeatPeriodButton.isSelected()) {
			oModifySchedule.setRepeatPeriod(1);
			String strRepeatDays = m_selectedDaysTextField.getText();
			l_repeatDays = strRepeatDays.split(",");

			changeFromDaysToIndex(l_repeatDays);

		} else {
			oModifySchedule.setRepeatPeriod(2);
			String strRepeatDays = m_selectedDaysTextField.getText();
			l_repeatDays = strRepeatDays.split(",");
		}
		return l_repeatDays;
	}

	/**
	 * Rewrites each localized weekday name in the array to its number in place; for example, the
	 * Monday and Friday names become ["1","5"]. Strings that match no name are left as they are.
	 */
	void changeFromDaysToIndex(String a_WeekDays[]) {
		for (int i = 0; i < a_WeekDays.length; i++) {
			if (a_WeekDays[i].equalsIgnoreCase(PerfResourceMgr.getInstance()
					.getResString("WEEK_MONDAY"))) {
				a_WeekDays[i] = "1";
			} else if (a_WeekDays[i].equals(PerfResourceMgr.getInstance()
					.getResString("WEEK_TUESDAY"))) {
				a_WeekDays[i] = "2";
			} else if (a_WeekDays[i].equals(PerfResourceMgr.getInstance()
					.getResString("WEEK_WEDNESDAY"))) {
				a_WeekDays[i] = "3";
			} else if (a_WeekDays[i].equals(PerfResourceMgr.getInstance()
					.getResString("WEEK_THURSDAY"))) {
				a_WeekDays[i] = "4";
			} else if (a_WeekDays[i].equals(PerfResourceMgr.getInstance()
					.getResString("WEEK_FRIDAY"))) {
				a_WeekDays[i] = "5";
			} else if (a_WeekDays[i].equals(PerfResourceMgr.getInstance()
					.getResString("WEEK_SATURDAY"))) {
				a_WeekDays[i] = "6";
			} else if (a_WeekDays[i].equals(PerfResourceMgr.getInstance()
					.getResString("WEEK_SUNDAY"))) {
				a_WeekDays[i] = "7";
			}
		}
	}

	/**
	 * Loads a policy into the widgets. Every branch selects daily first, then clicks weekly or
	 * monthly. The click handler empties the days field, which is why the repeat days are written
	 * after it.
	 */
	public void setValue(SchePolicyDataModel aSchPolicy) {
		m_modifySchPolicy = aSchPolicy;
		m_scheduleNameTxtField.setText(aSchPolicy.getScheduleName());

		String[] repeatDays = null;

		if (0 == aSchPolicy.getRepeatPeriod()) {
			m_dailyRepeatPeriodButton.setSelected(true);
		} else if (1 == aSchPolicy.getRepeatPeriod()) {
			m_dailyRepeatPeriodButton.setSelected(true);
			// doClick runs weeklyActionPerformed, which shows the day row and clears its text.
			m_weeklyRepeatPeriodButton.doClick();
			repeatDays = aSchPolicy.getRepeatDays();
		}

		else {
			m_dailyRepeatPeriodButton.setSelected(true);
			m_monthlyRepeatPeriodButton.doClick();
			repeatDays = aSchPolicy.getRepeatDays();
		}
		// Joins the days with commas and cuts the trailing comma, for example ["1","15"] gives
		// "1,15". For weekly policies the entries must be weekday names, because the chooser and
		// setDailyWeakRepeat read the field as names.
		if (null != repeatDays) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < repeatDays.length; i++) {
				builder.append(repeatDays[i]);
				builder.append(',');
			}
			String strrepeatDays = builder.toString();
			// matches("") is true only for an empty string. An empty array therefore skips the
			// cut, which would otherwise fail because there is no comma.
			if (!strrepeatDays.matches("")) {
				strrepeatDays = strrepeatDays.substring(0, strrepeatDays
						.lastIndexOf(","));
			}

			m_selectedDaysTextField.setText(strrepeatDays);
		}

		String strFstStTime = aSchPolicy.getFstStartTimeSegmnt();
		String strFstEndTime = aSchPolicy.getFstEndTimeSegmnt();

		// A segment is loaded only when both its start and end are present; otherwise its pickers
		// keep their construction defaults.
		if ((null != strFstStTime) && (null != strFstEndTime)) {
			Calendar calSchTime = convertStringToCalendar(strFstStTime);
			m_timeSegment1Spinner1.setCalendar(calSchTime);
			calSchTime = convertStringToCalendar(strFstEndTime);
			m_timeSegment1Spinner2.setCalendar(calSchTime);
		}

		strFstStTime = aSchPolicy.getSndStartTimeSegmnt();
		strFstEndTime = aSchPolicy.getSndEndTimeSegmnt();
		if ((null != strFstStTime) && (null != strFstEndTime)) {
			Calendar calSchTime = convertStringToCalendar(strFstStTime);
			m_timeSegment2Spinner1.setCalendar(calSchTime);
			calSchTime = convertStringToCalendar(strFstEndTime);
			m_timeSegment2Spinner2.setCalendar(calSchTime);
		}

		strFstStTime = aSchPolicy.getThrdStartTimeSegmnt();
		strFstEndTime = aSchPolicy.getThrdEndTimeSegmnt();
		if ((null != strFstStTime) && (null != strFstEndTime)) {
			Calendar calSchTime = convertStringToCalendar(strFstStTime);
			m_timeSegment3Spinner1.setCalendar(calSchTime);
			calSchTime = convertStringToCalendar(strFstEndTime);
			m_timeSegment3Spinner2.setCalendar(calSchTime);
		}
	}

	/**
	 * Lays out three rows of start/end pickers at absolute positions 29–30 px apart. By default
	 * segment 1 spans 00:00–23:59, and segments 2 and 3 span 00:00–00:00, which counts as unused.
	 */
	private void createTimeSegmentsPanel() {
		TitledBorder repeatPeriodBorder = new TitledBorder(
				PerfResourceMgr.getInstance().getResString("TIME_SEGMENTS"));

		m_timeSegmentsPanel = new JPanel();
		m_timeSegmentsPanel.setLayout(new XYLayout());
		m_timeSegmentsPanel.setBorder(repeatPeriodBorder);

		JLabel timeSegment1 = new JLabel(
				PerfResourceMgr.getInstance().getResString("1:"));
		String time = "00:00";
		String timeEndForFstSpinner = "23:59";
		String timeEnd = "00:00";

		Calendar calSchTime1 = convertStringToCalendar(time);
		Calendar calSchTime2 = convertStringToCalendar(timeEnd);
		Calendar calSchTimeForFstEndTime = convertStringToCalendar(timeEndForFstSpinner);

		m_timeSegment1Spinner1 = new DateChooser((byte) 6);
		m_timeSegment1Spinner1.setDSTVisible(false);
		m_timeSegment1Spinner1.setCalendar(calSchTime1);

		JLabel rangeLabel1 = new JLabel(
				PerfResourceMgr.getInstance().getResString("--"));

		m_timeSegment1Spinner2 = new DateChooser((byte) 6);
		m_timeSegment1Spinner2.setDSTVisible(false);
		m_timeSegment1Spinner2.setCalendar(calSchTimeForFstEndTime);

		m_timeSegmentsPanel.add(timeSegment1, new XYConstraints(10, 1, 20, 20));
		m_timeSegmentsPanel
				.add(m_timeSegment1Spinner1, new XYConstraints(26, 1, 142, 25));
		m_timeSegmentsPanel
				.add(rangeLabel1, new XYConstraints(186, 1, 20, 20));
		m_timeSegmentsPanel
				.add(m_timeSegment1Spinner2, new XYConstraints(222, 1, 142, 25));

		JLabel timeSegment2 = new JLabel(
				PerfResourceMgr.getInstance().getResString("2:"));

		m_timeSegment2Spinner1 = new DateChooser((byte) 6);
		m_timeSegment2Spinner1.setDSTVisible(false);
		m_timeSegment2Spinner1.setCalendar(calSchTime1);

		JLabel rangeLabel2 = new JLabel(
				PerfResourceMgr.getInstance().getResString("--"));

		m_timeSegment2Spinner2 = new DateChooser((byte) 6);
		m_timeSegment2Spinner2.setDSTVisible(false);
		m_timeSegment2Spinner2.setCalendar(calSchTime2);

		m_timeSegmentsPanel
				.add(timeSegment2, new XYConstraints(10, 30, 20, 20));
		m_timeSegmentsPanel
				.add(m_timeSegment2Spinner1, new XYConstraints(26, 30, 142, 25));
		m_timeSegmentsPanel.add(rangeLabel2,
				new XYConstraints(186, 30, 20, 20));
		m_timeSegmentsPanel.add(m_timeSegment2Spinner2, new XYConstraints(222,
				30, 142, 25));

		JLabel timeSegment3 = new JLabel(
				PerfResourceMgr.getInstance().getResString("3:"));

		m_timeSegment3Spinner1 = new DateChooser((byte) 6);
		m_timeSegment3Spinner1.setDSTVisible(false);
		m_timeSegment3Spinner1.setCalendar(calSchTime1);

		JLabel rangeLabel3 = new JLabel(
				PerfResourceMgr.getInstance().getResString("--"));

		m_timeSegment3Spinner2 = new DateChooser((byte) 6);
		m_timeSegment3Spinner2.setCalendar(calSchTime2);
		m_timeSegment3Spinner2.setDSTVisible(false);

		m_timeSegmentsPanel
				.add(timeSegment3, new XYConstraints(10, 60, 20, 20));
		m_timeSegmentsPanel
				.add(m_timeSegment3Spinner1, new XYConstraints(26, 60, 142, 25));
		m_timeSegmentsPanel.add(rangeLabel3,
				new XYConstraints(186, 60, 20, 20));
		m_timeSegmentsPanel.add(m_timeSegment3Spinner2, new XYConstraints(222,
				60, 142, 25));

		// Placed in grid row 2 with a 140-px top inset, below the repeat-period panel.
		m_rootPanel.add(m_timeSegmentsPanel, new GridBagConstraints(0, 2, 0, 0,
				1.0, 1.0, GridBagConstraints.PAGE_START,
				GridBagConstraints.HORIZONTAL, new Insets(140, 10, 32, 10), 0,
				0));
	}
	/**
	 * The ButtonGroup keeps the three period buttons mutually exclusive, and each one sends its
	 * PerfConstants command to actionPerformed.
	 */
	private void createRepeatPeriodPanel() {
		TitledBorder repeatPeriodBorder = new TitledBorder(
				PerfResourceMgr.getInstance().getResString("Repeat_Period"));

		// create a panel to keep the radio buttons
		m_radioButtonPanel = new JPanel();
		m_radioButtonPanel.setLayout(new XYLayout());
		m_radioButtonPanel.setBorder(repeatPeriodBorder);

		/*
		 * Add the daily, weekly or monthly radio buttons to the RadioButtonPanel
		 * To let the user select any one of the radio button
		 */
		ButtonGroup l_repeatPeriodGrp = new ButtonGroup();

		m_dailyRepeatPeriodButton = new JRadioButton(PerfResourceMgr
				.getInstance().getResString("CONSTDAILY"));
		l_repeatPeriodGrp.add(m_dailyRepeatPeriodButton);
		m_dailyRepeatPeriodButton.setActionCommand(PerfConstants.DAILY);
		m_dailyRepeatPeriodButton.addActionListener(this);
		// the buttons will display in "row" mode
		m_radioButtonPanel.add(m_dailyRepeatPeriodButton, new XYConstraints(15,
				0, 65, 20));

		m_weeklyRepeatPeriodButton = new JRadioButton(PerfResourceMgr
				.getInstance().getResString("CONSTWEEKLY"));
		l_repeatPeriodGrp.add(m_weeklyRepeatPeriodButton);
		m_weeklyRepeatPeriodButton.setActionCommand(PerfConstants.WEEKLY);
		m_weeklyRepeatPeriodButton.addActionListener(this);
		// the buttons will display in "row" mode
		m_radioButtonPanel.add(m_weeklyRepeatPeriodButton, new XYConstraints(
				88, 0, 88, 20));

		m_monthlyRepeatPeriodButton = new JRadioButton(PerfResourceMgr
				.getInstance().getResString("CONSTMONTHLY"));
		l_repeatPeriodGrp.add(m_monthlyRepeatPeriodButton);
		m_monthlyRepeatPeriodButton.setActionCommand(PerfConstants.MONTHLY);
		m_monthlyRepeatPeriodButton.addActionListener(this);
		// the buttons will display in "row" mode
		m_radioButtonPanel.add(m_monthlyRepeatPeriodButton, new XYConstraints(
				178, 0, 100, 20));

		m_selectDaysLabel = new JLabel(PerfResourceMgr.getInstance()
				.getResString("PLEASE_SELECT_DAY(S)"));
		m_selectedDaysTextField = new JTextField();
		// Read-only: days reach this field only through setSelectedDays or setValue.
		m_selectedDaysTextField.setEditable(false);
		// Opens the days chooser through selectDaysActionPerformed.
		m_selectDaysButton = new JButton("...");
		m_selectDaysButton.setActionCommand("...");
		m_selectDaysButton.addActionListener(this);

		m_radioButtonPanel.add(m_selectDaysLabel, new XYConstraints(20, 20,
				250, 20));
		m_radioButtonPanel.add(m_selectedDaysTextField, new XYConstraints(20,
				44, 300, 20));
		m_radioButtonPanel.add(m_selectDaysButton, new XYConstraints(329, 44,
				30, 20));

		// Grid row 1, with a 35-px top inset and a 158-px bottom inset, holds it between the name
		// row and the time segments.
		m_rootPanel.add(
				m_radioButtonPanel,
				new GridBagConstraints(
						0,
						1,
						0,
						0,
						1.0,
						1.0,
						GridBagConstraints.PAGE_START,
						GridBagConstraints.BOTH,
						new Insets(35, 10, 158,
								10),
								0,
								0));

	}
	/**
	 * This method performs the action for the events generated.
	 * 
	 * @param e
	 *            ActionEvent instance.
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// get the action command to determine which action occured
		String l_actionCommand = e.getActionCommand();

		// Dispatches on the command set on each button by the create helpers. An unknown command
		// does nothing.
		if (PerfConstants.DAILY.equals(l_actionCommand)) {
			// It is the daily schedule period
			dailyActionPerformed();
		}

		else if (PerfConstants.WEEKLY.equals(l_actionCommand)) {
			weeklyActionPerformed();
		}

		else if (PerfConstants.MONTHLY.equals(l_actionCommand)) {

			// It is the monthly schedule period
			monthlyActionPerformed();
		}

		else if ("OK".equals(l_actionCommand)) {
			// It is the Ok button action event
			okActionPerformed();
		} else if ("Cancel".equals(l_actionCommand)) {

			// Disposes first; the flag below is still read afterwards through
			// isSchedulePolicyCreated.
			cancelActionPerformed();
			isSchPolicyCreated = false;
		} else if ("...".equals(l_actionCommand)) {

			selectDaysActionPerformed();
		}
	}

	private void selectDaysActionPerformed() {
		// Opens the chooser preloaded from the current field: 7 weekday names in weekly mode, 31
		// numbers in monthly mode. setSelectedDays is the method that writes chosen indices back
		// into the field.
		SchPolicyDaysChooserDialog l_chooserDialog = new SchPolicyDaysChooserDialog(
				m_schCreateModifyPolicyDialog);
		if (!m_isModify) {
			String[] l_arrStringRepeatDays = getSelectedDaysList();

			if (m_weeklyRepeatPeriodButton.isSelected()) {
				// getWeekSelectedDays fills and returns this array. A field holding the Monday and
				// Friday names sets indices 0 and 4.
				boolean[] l_bSelectedDays = new boolean[7];
				l_bSelectedDays = getWeekSelectedDays(l_arrStringRepeatDays,
						l_bSelectedDays);
				l_chooserDialog.initData(m_weeklyDays, l_bSelectedDays);
			}

			else if (m_monthlyRepeatPeriodButton.isSelected()) {
				// A field of "1,15" sets indices 0 and 14.
				boolean[] l_bSelectedDays = new boolean[31];
				l_bSelectedDays = getSelectedDays(l_arrStringRepeatDays,
						l_bSelectedDays);
				l_chooserDialog.initData(m_monthlyDays, l_bSelectedDays);

			}
			l_chooserDialog.setVisible(true);

		} else {
			// Modify mode differs only in this check: when the field holds exactly 31 entries, the
			// chooser's getButtonAll and getButtonOne buttons are disabled.
			String[] l_arrStringRepeatDays = getSelectedDaysList();

			if ((null != l_arrStringRepeatDays)
					&& (31 == l_arrStringRepeatDays.length)) {
				l_chooserDialog.getButtonAll().setEnabled(false);
				l_chooserDialog.getButtonOne().setEnabled(false);
			}

			if (m_weeklyRepeatPeriodButton.isSelected()) {
				boolean[] l_bSelectedDays = new boolean[7];
				l_bSelectedDays = getWeekSelectedDays(l_arrStringRepeatDays,
						l_bSelectedDays);
				l_chooserDialog.initData(m_weeklyDays, l_bSelectedDays);
			}

			else if (m_monthlyRepeatPeriodButton.isSelected()) {
				boolean[] l_bSelectedDays = new boolean[31];
				l_bSelectedDays = getSelectedDays(l_arrStringRepeatDays,
						l_bSelectedDays);
				l_chooserDialog.initData(m_monthlyDays, l_bSelectedDays);
			}
			l_chooserDialog.setVisible(true);

		}
	}

	/**
	 * Marks the given monthly days as selected by setting their respective
	 * boolean value to true.
	 * 
	 * @param selectedDays
	 *            String[] containing the selected days.
	 * @param isSelected
	 *            boolean[] containing monthly days as true or false
	 * @return - boolean [] containing monthly days as true or false
	 */
	public boolean[] getSelectedDays(String selectedDays[],
			boolean isSelected[]) {

		// Each entry must be a number from 1 to the array's length; a non-number throws
		// NumberFormatException. A null array leaves every flag false.
		if (null != selectedDays) {
			int iIndex = 0;
			for (int i = 0; i < selectedDays.length; i++) {
				iIndex = Integer.parseInt(selectedDays[i]);
				isSelected[iIndex - 1] = true;
			}
		}
		return isSelected;
	}

	public boolean[] getWeekSelectedDays(String selectedDays[],
			boolean isSelected[]) {

		// Each entry is a weekday name, converted by getDayIndex without regard to case; for
		// example, the Sunday name sets index 6.
		if (null != selectedDays) {
			int iIndex = 0;
			for (int i = 0; i < selectedDays.length; i++) {
				iIndex = Integer.parseInt(getDayIndex(selectedDays[i]));
				isSelected[iIndex - 1] = true;
			}
		}
		return isSelected;
	}

	/**
	 * Matches against the localized names without regard to case and returns "1" for Monday
	 * through "7" for Sunday, or WRONG_WEEKDAY when nothing matches.
	 */
	private String getDayIndex(String a_WeekDay) {
		if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_MONDAY"))) {
			return "1";
		} else if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_TUESDAY"))) {
			return "2";
		} else if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_WEDNESDAY"))) {
			return "3";
		} else if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_THURSDAY"))) {
			return "4";
		} else if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_FRIDAY"))) {
			return "5";
		} else if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_SATURDAY"))) {
			return "6";
		} else if (a_WeekDay.equalsIgnoreCase(PerfResourceMgr.getInstance()
				.getResString("WEEK_SUNDAY"))) {
			return "7";
		} else {
			return WRONG_WEEKDAY;
		}
	}

	/*
	 * Returns the selected days in the JTextField as array of strings.
	 * @return String[] containing the selected days.
	 */
	public String[] getSelectedDaysList() {
		// Returns null for an empty field; otherwise the comma-split entries, for example "3,10"
		// gives ["3","10"].
		String l_repeatDays = m_selectedDaysTextField.getText();
		String[] l_arrStringRepeatDays = null;
		if ((null != l_repeatDays) && (0 != l_repeatDays.length())) {
			l_arrStringRepeatDays = l_repeatDays.split(",");
		}
		return l_arrStringRepeatDays;

	}

	private void cancelActionPerformed() {
		// Closes without saving and without detaching the edit listeners.
		m_schCreateModifyPolicyDialog.dispose();
	}

	private void okActionPerformed() {
		// Resets the cross-segment state so isTimeSegmentValid starts fresh on each press.
		count = 0;
		iTime = new int[3];

		try {
			// A valid name with no recorded edits closes the dialog without a server call. If
			// validateName throws, the catch below shows its message.
			if (PerfDataValidator.validateName(m_scheduleNameTxtField.getText())) {

				if (!m_valuechanged) {

					disposedialog();
					return;

				}
			}

			// Validate the input values

			if (!validateInput()) {
				// Reached when validateName returns false without throwing; the dialog stays open
				// with no message.
				return;
			}
			// The save runs later on the Swing event thread. Server errors are handled inside the
			// runnable, not by the outer catch.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {

					DebugTracer.trace(
							1,
							this.getClass().getName(),
							"okActionPerformed",
							"PMS Thread --> Enter Schedule policy operation thread");
					// Reads the widget state at the moment the runnable runs.
					SchePolicyDataModel l_createModifyPolicy = constructSchePolicyModel();

					try {
						SchePolicyDataModel l_serverResPolicy = null;

						if (!m_isModify) {
							l_serverResPolicy = s_oSchPoMgmntController
									.createSchedulePolicy(l_createModifyPolicy);
							m_valuechanged = false;
						}

						else {

							l_serverResPolicy = s_oSchPoMgmntController
									.modifySchedulePolicy(l_createModifyPolicy);
							m_valuechanged = false;
							//Need to enable apply button is schedule policy in setup info tab is modified
							//scheduleTablePanel is instantiated if schedule policy is opened from setup info
							if(scheduleTablePanel != null){
								// set is modifies as true
								scheduleTablePanel.setIsModified(true,m_modifySchPolicy);
							}

						}

						/*
						 * Replace the repeat days of a weekly policy with the
						 * week day names
						 */
						if (m_weeklyRepeatPeriodButton.isSelected()) {
							// The returned policy gets the week names collected in
							// m_UpdateWeekDays, so receivers see names rather than indices.
							l_serverResPolicy.setRepeatDays(m_UpdateWeekDays);
						}

						// Passes the saved policy and the modify flag to each registered
						// SchedulePolicyDlg.
						for (Component oComp : m_oListenerList) {

							if (oComp instanceof SchedulePolicyDlg) {
								((SchedulePolicyDlg) oComp).updateRow(
										l_serverResPolicy, m_isModify);
							}
						}

						// Set before disposing, so isSchedulePolicyCreated reports true once the
						// dialog has closed.
						isSchPolicyCreated = true;
						disposedialog();
					}

					catch (PerfException e) {

						// On failure the dialog stays open and shows the message, so the user can
						// correct the input and press OK again.
						CommonUtility.showInformationDlg(
								m_schCreateModifyPolicyDialog, e.getMessage());
						DebugTracer.trace(
								1,
								this.getClass().getName(),
								"okActionPerformed",
								"Error in creating schedule policy");
						return;
					}
					if (m_isModify) {
						// Shown on the active window because this dialog has already been
						// disposed.
						CommonUtility
								.showInformationDlg(
										(InternalFrame) FrameworkUtilities
												.getWindowManager()
												.getActiveWindow(),
										perfLanguageREsource
												.getResString("SCHE_POLI_SUCC_MODI"));
					}

					DebugTracer.trace(
							1,
							this.getClass().getName(),
							"okActionPerformed",
							"PMS Thread --> Exit Schedule policy operation thread");

				}
			});

		} catch (PerfException e) {
			// The empty-name message is replaced by a schedule-specific one. Any other message is
			// treated as a resource key and shown as an error with the exception's code.
			String msg = e.getMessage();
			if (msg.equals(PerfResourceMgr.getInstance().getResString(
					"Name_is_Empty"))) {
				msg = PerfResourceMgr.getInstance().getResString(
						"Schedule_Policy_Name_is_Empty");
				CommonUtility.showInformationDlg(
						m_schCreateModifyPolicyDialog, msg);
			} else {
				msg = PerfResourceMgr.getInstance().getResString(msg);
				CommonUtility.showErrorMsgDlg(m_schCreateModifyPolicyDialog,
						msg, e.getErrorCode());
			}

		}

	}

	/**
	 * Checks, in order: the name, non-empty days for weekly or monthly, at least one segment in
	 * use, each segment's validity, and every pair for overlap. Each failure except a false name
	 * check throws a PerfException carrying a resource message.
	 */
	private boolean validateInput() throws PerfException {

		if (!PerfDataValidator.validateName(m_scheduleNameTxtField.getText())) {

			return false;
		}

		if (m_monthlyRepeatPeriodButton.isSelected()
				|| m_weeklyRepeatPeriodButton.isSelected()) {
			String l_strRepeatDays = m_selectedDaysTextField.getText();
			if ((null == l_strRepeatDays) || (0 == l_strRepeatDays.length())) {
				throw new PerfException(PerfResourceMgr.getInstance()
						.getResString("EMPTY_SELECTED_DAYS"));
			}

		}

		// Check whether at least one time segment is set and the segments are valid
		m_perfTimeSegmentUtils = PerfTimeSegmentUtilities.getInstance();
		TimeSegment l_timeSegment1 = new TimeSegment();
		TimeSegment l_timeSegment2 = new TimeSegment();
		TimeSegment l_timeSegment3 = new TimeSegment();

		Calendar l_calTS1 = m_timeSegment1Spinner1.getCalendar();
		Calendar l_calTS2 = m_timeSegment1Spinner2.getCalendar();
		Calendar l_calTS3 = m_timeSegment2Spinner1.getCalendar();

		// Segment n takes its start from segment n's Spinner1 and its end from its Spinner2.
		l_timeSegment1.setTimeSegStartTime(l_calTS1);
		l_timeSegment1.setEndTime(l_calTS2);
		l_timeSegment2.setTimeSegStartTime(l_calTS3);

		Calendar l_calTS5 = m_timeSegment3Spinner1.getCalendar();
		Calendar l_calTS4 = m_timeSegment2Spinner2.getCalendar();
		Calendar l_calTS6 = m_timeSegment3Spinner2.getCalendar();

		l_timeSegment2.setEndTime(l_calTS4);
		l_timeSegment3.setTimeSegStartTime(l_calTS5);
		l_timeSegment3.setEndTime(l_calTS6);

		TimeSegment arrTimeSegment[] = { l_timeSegment1, l_timeSegment2,
				l_timeSegment3 };

		if (!isAnySegmentSelected(arrTimeSegment)) {

			throw new PerfException(PerfResourceMgr.getInstance()
					.getResString("EMPTY_SELECTED_SEGMENTS"));
		}
		// The && evaluates the segments in order, so count goes from 0 to 1 to 2 as each segment
		// is accepted.
		if (isTimeSegmentValid(l_timeSegment1)
				&& isTimeSegmentValid(l_timeSegment2)
				&& isTimeSegmentValid(l_timeSegment3)) {
			// Each of the three pairs is tested once; the first overlap found throws.
			if (isTimeSegmentsOverLap(l_timeSegment1, l_timeSegment2)) {
				throw new PerfException(PerfResourceMgr.getInstance()
						.getResString("OverLap"));
			} else if (isTimeSegmentsOverLap(l_timeSegment1, l_timeSegment3)) {
				throw new PerfException(PerfResourceMgr.getInstance()
						.getResString("OverLap"));
			} else if (isTimeSegmentsOverLap(l_timeSegment2, l_timeSegment3)) {
				throw new PerfException(PerfResourceMgr.getInstance()
						.getResString("OverLap"));
			}

		} else {
			throw new PerfException(PerfResourceMgr.getInstance()
					.getResString("InvalidTimeSg"));
		}
		return true;
	}

	/**
	 * Converts start and end to minutes since midnight, for example 08:30 gives 510. Accepted
	 * segments record their end in iTime[count]. A later segment starting exactly at a nonzero
	 * earlier end throws OverLap. For example, 08:00–09:00 stores 540, then 09:00–10:00 starts at
	 * 540 and throws. The third segment is also compared with the first's end.
	 */
	private boolean isTimeSegmentValid(TimeSegment segment1) throws PerfException {
		boolean isValid = false;

		String l_firstStartTime = m_perfTimeSegmentUtils.getHourMinStringFromCalendar(segment1.getTimeSegStartTime());
		int l_startTime1 = convertCalendarToInteger(l_firstStartTime);

		String l_firstEndTime = m_perfTimeSegmentUtils.getHourMinStringFromCalendar(segment1.getEndTime());
		int l_endTime1 = convertCalendarToInteger(l_firstEndTime);

		// A nonzero sum means at least one time is set. In that case equal times, such as
		// 09:00–09:00, are rejected, while 00:00–00:00 passes as unused.
		if (l_startTime1 + l_endTime1 > 0) {
			if (l_startTime1 == l_endTime1) {
				return false;
			}
		}
		if(0 > l_startTime1 || 0>l_endTime1){
			return false;
		}
		// A start after the end, for example 22:00–02:00, returns false and ends up as the
		// InvalidTimeSg message.
		if (l_startTime1 <= l_endTime1) {

			if (0 == count) {
				iTime[count] = l_endTime1;
			}

			if (((0 != count) && (iTime[count - 1] == l_startTime1) && (iTime[count - 1] != 0))) {

				throw new PerfException(PerfResourceMgr.getInstance()
						.getResString("OverLap"));
			}

			else if (((2 == count) && (iTime[0] == l_startTime1) && (iTime[0] != 0)))

			{

				throw new PerfException(PerfResourceMgr.getInstance()
						.getResString("OverLap"));

			}

			iTime[count] = l_endTime1;
			count++;

			if (count > 3) {
				count = 0;

			}
			return isValid = true;
		} else {
			return false;
		}

	}

	/**
	 * Looks only at end times and returns true as soon as one is not "00:00". Segment 1's default
	 * end of 23:59 therefore makes this true.
	 */
	private boolean isAnySegmentSelected(TimeSegment[] oSegment) {
		String strEndTime = null;
		TimeSegment oTimeSegment = null;

		int iSize = oSegment.length;

		for (int index = 0; index < iSize; index++) {
			oTimeSegment = oSegment[index];
			strEndTime = m_perfTimeSegmentUtils
					.getHourMinStringFromCalendar(oTimeSegment.getEndTime());
			if ((!"00:00".equals(strEndTime))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares minute values. If segment1 starts no later, the pair overlaps when segment2 starts
	 * before segment1 ends and segment2's end is nonzero. For example, 08:00–10:00 against
	 * 09:00–11:00 gives 540 < 600, so true. The default pair 00:00–23:59 and 00:00–00:00 gives
	 * false because segment2's end is 0.
	 */
	private boolean isTimeSegmentsOverLap(TimeSegment segment1, TimeSegment segment2) {

		String l_firstStartTime = m_perfTimeSegmentUtils.getHourMinStringFromCalendar(segment1.getTimeSegStartTime());
		int l_startTime1 = convertCalendarToInteger(l_firstStartTime);

		String l_firstEndTime = m_perfTimeSegmentUtils.getHourMinStringFromCalendar(segment1.getEndTime());
		int l_endTime1 = convertCalendarToInteger(l_firstEndTime);

		String l_secondStartTime = m_perfTimeSegmentUtils.getHourMinStringFromCalendar(segment2.getTimeSegStartTime());
		int l_startTime2 = convertCalendarToInteger(l_secondStartTime);

		String l_secondEndTime = m_perfTimeSegmentUtils.getHourMinStringFromCalendar(segment2.getEndTime());
		int l_endTime2 = convertCalendarToInteger(l_secondEndTime);

		if (l_startTime1 <= l_startTime2) {
			if (l_startTime2 < l_endTime1 && 0 != l_endTime2) {
				return true;
			}

		} else if (l_startTime1 > l_startTime2) {

			if (l_startTime1 <= l_endTime2) {
				return true;
			} else

			if (l_endTime1 < l_startTime2 || l_endTime1 < l_endTime2) {
				return true;
			}

		} else if (l_startTime1 == l_startTime2) {

			if (l_startTime1 != 0 && l_startTime2 != 0) {

				if (l_startTime2 <= l_endTime1) {
					return true;
				} else

				if (l_endTime1 > l_startTime2 || l_endTime1 > l_endTime2) {
					return true;
				} else if (l_startTime1 <= l_endTime2) {
					return true;
				} else if (l_endTime1 < l_startTime2 || l_endTime1 < l_endTime2) {
					return true;
				}
			}

		}

		return false;
	}

	private void weeklyActionPerformed() {
		// Clears the field because weekly entries are names while monthly entries are numbers.
		setSelectDaysVisible(true);
		m_selectedDaysTextField.setText("");
	}

	/**
	 * Sets the "Select day(s)" label and text field visibility as true/false.
	 * 
	 * @param aVisibility
	 *            visibility parameter.
	 */
	private void setSelectDaysVisible(boolean aVisibility) {
		m_selectDaysLabel.setVisible(aVisibility);
		m_selectedDaysTextField.setVisible(aVisibility);
		m_selectDaysButton.setVisible(aVisibility);
	}

	/**
	 * This method performs the action for the monthly radio button.
	 */
	private void monthlyActionPerformed() {
		setSelectDaysVisible(true);
		m_selectedDaysTextField.setText("");
	}

	/**
	 * This method performs the action for the daily schedule radio button.
	 */
	private void dailyActionPerformed() {
		// Only hides the row. The text stays, but constructSchePolicyModel ignores it in daily
		// mode.
		setSelectDaysVisible(false);
	}

	/**
	 * This method is used to set the selected days in the "selected days"
	 * JTextField.
	 * 
	 * @param aSelectedIndex - int array containing the selected day numbers.
	 */

	public void setSelectedDays(int[] aSelectedIndex) {

		// Weekly mode delegates so that names are written. Otherwise the 1-based numbers are
		// joined, for example [1,15,31] gives "1,15,31".
		if (m_weeklyRepeatPeriodButton.isSelected()) {
			setSelectedDaysForWeek(aSelectedIndex);
			return;
		}

		StringBuffer l_selectedDays = new StringBuffer(10);
		int l_indexSize = aSelectedIndex.length;

		for (int i = 0; i < l_indexSize; i++) {
			l_selectedDays.append(aSelectedIndex[i]);
			if ((l_indexSize - 1) != i) {
				l_selectedDays.append(',');
			}
		}
		m_selectedDaysTextField.setText(l_selectedDays.toString());
	}

	/**
	 * Writes localized names, for example [1,5] gives the Monday and Friday names joined by a
	 * comma, and stores them in m_UpdateWeekDays. Each index must be between 1 and 7.
	 */
	public void setSelectedDaysForWeek(int[] aSelectedIndex) {

		StringBuffer l_selectedDays = new StringBuffer(10);
		int l_indexSize = aSelectedIndex.length;
		m_UpdateWeekDays = new String[aSelectedIndex.length];

		for (int i = 0; i < l_indexSize; i++) {
			m_UpdateWeekDays[i] = m_weeklyDays[aSelectedIndex[i] - 1];

			l_selectedDays.append(m_weeklyDays[aSelectedIndex[i] - 1]);
			if ((l_indexSize - 1) != i) {
				l_selectedDays.append(',');
			}
		}

		m_selectedDaysTextField.setText(l_selectedDays.toString());

	}

	public void setIsModify(boolean aflag) {
		// Binds the help key to the modify or create topic, then stores the mode flag read by OK
		// and the chooser.
		if(aflag){
			HelpManager.getInstance().enableHelpKey(this.getRootPane(),
					PerfHelpFileResourceMgr.getInstance().getHelpResource(
							"MODIFY_SCHEDULE_POLICY"));
		}
		else{
			HelpManager.getInstance().enableHelpKey(this.getRootPane(),
					PerfHelpFileResourceMgr.getInstance().getHelpResource(
							"CREATE_SCHEDULE_POLICY"));
		}
		m_isModify = aflag;
	}

	/**
	 * This method will convert timestring in to calendar object
	 * 
	 * @param strTime
	 *            in HH:MM format
	 * @return calander object represening the same time.
	 */
	public Calendar convertStringToCalendar(String strTime) {
		// Starts from the current date and time and overwrites the hour and minute from character
		// positions 0–1 and 3–4. Input must therefore be "HH:mm" with two-digit fields, for
		// example "07:30". Null returns null, and seconds keep their current value.
		Calendar oCalSchTime = null;

		if (strTime != null) {
			oCalSchTime = new GregorianCalendar();
			String strHour = strTime.substring(0, 2);
			String strMin = strTime.substring(3, 5);
			// For the exact text "12:00 AM" the hour goes into the 12-hour HOUR field instead of
			// HOUR_OF_DAY.
			if (strTime.equalsIgnoreCase("12:00 AM")) {
				oCalSchTime.set(Calendar.HOUR, Integer.parseInt(strHour));
			} else {
				oCalSchTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strHour));
			}
			oCalSchTime.set(Calendar.MINUTE, Integer.parseInt(strMin));

		}
		return oCalSchTime;

	}

	/**
	 * Takes an "HH:mm" string and returns minutes since midnight, for example "13:45" gives
	 * 13*60+45 = 825. Null or blank input gives 0.
	 */
	public int convertCalendarToInteger(String strTime) {
		int l_Time = 0;
		if ((null != strTime) && (0 != strTime.trim().length())) {

			String[] seg1 = strTime.split(":");

			if (seg1.length > 0) {
				l_Time = (Integer.parseInt(seg1[0]) * 60)
						+ Integer.parseInt(seg1[1]);

				return l_Time;
			}
		}
		return l_Time;
	}

	/**
	 * @return the isSchPolicyCreated
	 */
	public boolean isSchedulePolicyCreated() {
		// Read after the dialog closes; it reports whether the last OK reached a successful server
		// call.
		return isSchPolicyCreated;
	}

}
