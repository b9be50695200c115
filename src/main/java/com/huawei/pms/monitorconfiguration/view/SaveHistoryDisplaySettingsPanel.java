/*
 * Builds a Swing panel that edits the display settings saved with a history query: a preset or
 * custom time range, result mode, save style, unit conversion, optional max/min aggregate flags
 * and two table options. The constructor builds the time-range controls first, then lays out the
 * remaining controls, and only then creates and attaches the listeners. populateExistingValues
 * copies a settings object into the controls, and getDispalaySettings writes the controls back
 * into one. The listeners keep the two table options mutually exclusive and clear the cached
 * oTimeRange when a date is edited, so queryActionPerformed rebuilds the range from the date
 * choosers.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.help.HelpDialogManager;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;
import com.huawei.u2000.framework.resource.FrameworkResource;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputAdapter;

public final class SaveHistoryDisplaySettingsPanel extends ISaveHistoryDisplaySettingPanel
{

	private static final long serialVersionUID = -1779231772281355665L;
	private JPanel basicSettingsPanel;
	private JLabel oUnitConversion;
	private JCheckBox oSaveInKMGUnit;
	private JCheckBox checkShowMaxMinAvg;
	private JLabel lblSaveStyle;
	private JComboBox<String> comboSaveStyle;
	private JCheckBox checkMaxAggrValue;
	private JCheckBox checkMinAggValue;
	private JPanel tableSettings;
    /**
     * Shared by the result-mode combo and both table-option checkboxes, and it branches on the
     * event source. Transient fields like this one are skipped by Java serialization.
     */
    private transient ActionListener actionlistner;
    /**
     * The result-mode listener writes into this object, so populateExistingValues or
     * getDispalaySettings must have stored it before the user changes comboResMode.
     */
    private transient ISaveHistoryDispalySettings displaySettings = null;
    private JComboBox<PerfDQNameID> oComboTimeRange;
    private DateChooser oEndDateChooser;
    private JLabel oLblEndTime;
    private JLabel oLblStartTime;
    private JLabel oLblTimeRange;
    private DateChooser oStartDateChooser;
    /**
     * Non-null while a preset range is in force; null means the range must be rebuilt from the
     * date choosers. It is null after construction and after any date edit.
     */
    private transient DataQueryTimeRage oTimeRange = null;
	private transient ItemListener oItemlistner;
	private transient ChangeListener oChangeListner;
	private JLabel lblResultMode;
	private JComboBox<String> comboResMode;
	private JCheckBox mergeSameTemplate;
	private JLabel helpLabel;
	private JPanel onlyMinMaxPanel;
    private transient MouseInputAdapter mouseListener;
	
	 /**
	  * Order matters: initActionListner must run before addActionListner, or null listeners would
	  * be registered. Listeners are attached last, so the calendars seeded in initButtonPanel do
	  * not fire oChangeListner.
	  */
	 public SaveHistoryDisplaySettingsPanel()
	  {
	    initalizePanel();
	    initComponents();
	    initActionListner();
	    addActionListner();
	    setComponentsNames();
	  }
	
	 /**
	  * Creates the time-range combo and date choosers, then enables the choosers only if the
	  * selected item is the custom range, which it is not at this point.
	  */
	 private void initalizePanel()
	  {
	    initButtonPanel();
	    updateButtonStatus();
	  }
	
	/**
	 * Fills the controls from stored settings and keeps the reference for later listener use.
	 */
	@Override
	public void populateExistingValues(ISaveHistoryDispalySettings displaySettings)
	{
		// Assigned before any combo change, because setSelectedIndex on comboResMode fires the
		// action listener, which calls setResultMode on this field.
		this.displaySettings = displaySettings;
		// Table mode maps to index 0 and any other non-null mode maps to index 1. A null mode
		// leaves the current selection unchanged.
		if (null != displaySettings.getResultMode()) {
			this.comboResMode.setSelectedIndex(HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == displaySettings.getResultMode() ? 0 : 1);
		}
		// Selects the stored result mode, if any, in comboResMode; index 0 is table mode, any other
		// index forces the min/max option off and disabled.
		if (0 != this.comboResMode.getSelectedIndex()) {
		    this.checkShowMaxMinAvg.setEnabled(false);
		    this.checkShowMaxMinAvg.setSelected(false);
		} else {
		    this.checkShowMaxMinAvg.setEnabled(true);
		    this.checkShowMaxMinAvg.setSelected(displaySettings.isShowMaxMinAvg());
		}
	    // A save style of 0 selects index 0 and any other value selects index 1. For example, a
	    // stored 2 is shown as index 1 and written back later as 1.
	    if (displaySettings.getSaveStyle() == 0) {
	      this.comboSaveStyle.setSelectedIndex(0);
	    }
	    else {
	      this.comboSaveStyle.setSelectedIndex(1);
	    }
	    // The box is cleared first, so any value that PMSUtil.isSaveUnitSupported rejects leaves
	    // it unchecked.
	    int iUnitConversion = displaySettings.getUnitConversionConfig();
	    this.oSaveInKMGUnit.setSelected(false);
	    // one more settings to support saving in original unit
	    if (PMSUtil.isSaveUnitSupported(iUnitConversion)) {
	    this.oSaveInKMGUnit.setSelected(true);
	    }
	    // The aggregate boxes are only loaded when the feature is on. Otherwise they stay hidden
	    // and unchecked, and getDispalaySettings writes 0 for both.
	    if (PMSUtil.isMTNFeatureSupported()) {
	      addMinMaxfeature();
	    }
	    // setSelected fires item and change events but not action events, so this does not trigger
	    // the mutual-exclusion logic in actionlistner.
	    this.mergeSameTemplate.setSelected(displaySettings.isMergeSameTemplate());
	}
	/**
	 * Gives the time-range widgets fixed component names, which lets other code look them up by
	 * name.
	 */
	private void setComponentsNames(){
	    this.oComboTimeRange.setName("com.huawei.pms.monitorconfiguration.view.comboTimeRange");
	    this.oEndDateChooser.setName("com.huawei.pms.monitorconfiguration.view.endDateChooser");
	    this.oLblEndTime.setName("com.huawei.pms.monitorconfiguration.view.lblEndTime");
	    this.oLblStartTime.setName("com.huawei.pms.monitorconfiguration.view.lblStartTime");
	    this.oLblTimeRange.setName("com.huawei.pms.monitorconfiguration.view.lblTimeRange");
	    this.oStartDateChooser.setName("com.huawei.pms.monitorconfiguration.view.startDateChooser");
	}

	/**
	 * Only a stored value of exactly 1 checks a box; 0 or any other value leaves it unchecked.
	 */
	private void addMinMaxfeature()
	{
		if (this.displaySettings.getShowMaxAggValue() == 1) {
		    this.checkMaxAggrValue.setSelected(true);
		}
		else {
		    this.checkMaxAggrValue.setSelected(false);
		}
		if (this.displaySettings.getShowMinAggValue() == 1) {
		    this.checkMinAggValue.setSelected(true);
		}
		else{
		    this.checkMinAggValue.setSelected(false);
		}
		
	}
	
	/**
	 * Registers the listeners created by initActionListner. The help label gets the same adapter
	 * as both a mouse listener and a motion listener.
	 */
	private void addActionListner(){
	    this.oComboTimeRange.addItemListener(this.oItemlistner);
	    this.oEndDateChooser.addChangeListener(this.oChangeListner);
	    this.oStartDateChooser.addChangeListener(this.oChangeListner);
	    this.comboResMode.addActionListener(this.actionlistner);
	    this.checkShowMaxMinAvg.addActionListener(this.actionlistner);
	    this.mergeSameTemplate.addActionListener(this.actionlistner);
        helpLabel.addMouseListener(mouseListener);
        helpLabel.addMouseMotionListener(mouseListener);
	}
	
	/**
	 * initialize must run first because every later step uses the components it creates. The basic
	 * panel goes into row 0 and the table-settings panel into row 1.
	 */
	private void initComponents()
	  {
	    initialize();
	    loadMaxMinDisplay();
	    setLayout(new GridBagLayout());
	    initBasicSettingPanel();
	    this.tableSettings.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("NEWDQ." + "TABLETITLE")));
	    this.tableSettings.setLayout(new GridBagLayout());
		// Anchor 21 is GridBagConstraints.WEST and fill 2 is HORIZONTAL, so the two table options
		// sit side by side, left-aligned.
		this.tableSettings.add(onlyMinMaxPanel, new GridBagConstraints(0, 0, 1, 1, 0.2D, 0.0D, 21, 2, new Insets(10, 10, 4, 0), 0, 0));
		this.tableSettings.add(mergeSameTemplate, new GridBagConstraints(1, 0, 1, 1, 0.2D, 0.0D, 21, 2, new Insets(10, 10, 4, 0), 0, 0));
		  
	    add(this.tableSettings, new GridBagConstraints(0, 1, 1, 1, 0.5D, 0.5D, 21, 2, new Insets(0, 0, 0, 0), 0, 0));
	  }
	
	/**
	 * Builds a four-row grid: the time range and dates, the aggregate flags, the result mode, then
	 * the save style and unit conversion.
	 */
	private void initBasicSettingPanel()
	  {
	    this.basicSettingsPanel.setLayout(new GridBagLayout());
	    this.basicSettingsPanel.add(this.oComboTimeRange, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
	    // Anchor 13 is EAST, so labels hug the date chooser to their right.
	    this.basicSettingsPanel.add(this.oLblStartTime, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.25D, 13, 0, new Insets(10, 10, 0, 0), 0, 0));
	    this.basicSettingsPanel.add(this.oStartDateChooser, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
	    this.basicSettingsPanel.add(this.oLblEndTime, new GridBagConstraints(3, 0, 1, 1, 0.0D, 0.25D, 13, 0, new Insets(10, 0, 0, 0), 0, 0));
	    this.basicSettingsPanel.add(this.oEndDateChooser, new GridBagConstraints(4, 0, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
	    // This empty panel takes weightx 1.0 and so absorbs all extra width, keeping the real
	    // controls packed to the left.
	    this.basicSettingsPanel.add(new JPanel(), new GridBagConstraints(5, 0, 1, 1, 1.0D, 0.25D, 21, 0, new Insets(10, 0, 0, 0), 0, 0));
	    
		//MTN Feature
	    this.basicSettingsPanel.add(this.checkMaxAggrValue, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
		this.basicSettingsPanel.add(this.checkMinAggValue, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
		
	    this.basicSettingsPanel.add(this.lblResultMode, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
	    this.basicSettingsPanel.add(this.comboResMode, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 0, 0), 0, 0));
	    this.basicSettingsPanel.add(new JPanel(), new GridBagConstraints(2, 2, 3, 1, 1.0D, 0.25D, 21, 0, new Insets(10, 0, 10, 0), 0, 0));
	    this.basicSettingsPanel.add(this.lblSaveStyle, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 10, 0), 0, 0));
	    this.basicSettingsPanel.add(this.comboSaveStyle, new GridBagConstraints(1, 3, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 10, 0), 0, 0));
	    this.basicSettingsPanel.add(this.oUnitConversion, new GridBagConstraints(2, 3, 1, 1, 0.0D, 0.25D, 13, 0, new Insets(10, 10, 10, 0), 0, 0));
	    this.basicSettingsPanel.add(this.oSaveInKMGUnit, new GridBagConstraints(3, 3, 1, 1, 0.0D, 0.25D, 21, 0, new Insets(10, 10, 10, 0), 0, 0));
	    // Anchor 18 is NORTHWEST with horizontal fill, pinning the basic panel to the top of this
	    // panel.
	    add(this.basicSettingsPanel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(10, 0, 0, 0), 0, 0));
	}
	
	/**
	 * Creates every control outside the time-range group. Labels and combo entries come from
	 * resource keys.
	 */
	private void initialize()
	  {
	    PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
	    this.basicSettingsPanel = new JPanel();
	    this.basicSettingsPanel.setBorder(BorderFactory.createTitledBorder(resMgr.getResString("NEWDQ.DQSETTINGS")));
	    this.lblResultMode = new JLabel(resMgr.getResString("NEWDQ.RESMODELBL"));
	    this.comboResMode = new JComboBox<String>();
	
	    // Entry order defines the index mapping used everywhere else: index 0 is table and index 1
	    // is graph.
	    this.comboResMode.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("NEWDQ.TABLE"), resMgr.getResString("NEWDQ.GRAPH") }));
	    this.lblSaveStyle = new JLabel(resMgr.getResString("NEWDQ.SAVESTYLE"));
	    this.comboSaveStyle = new JComboBox<String>();
	    this.comboSaveStyle.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("NEWDQ.SINGLEFILE"), resMgr.getResString("NEWDQ.MULTIFILE") }));
	    //MTN Feature
	    this.checkMaxAggrValue = new JCheckBox(resMgr.getResString("NEWDQ.SHOWMAXAGGVALUE"));
	    this.checkMinAggValue = new JCheckBox(resMgr.getResString("NEWDQ.SHOWMINAGGVALUE"));
	    // end of MTN feature

	    this.oUnitConversion = new JLabel(resMgr.getResString("NEWDQ.UNITCONVR"));
	    this.oSaveInKMGUnit = new JCheckBox(resMgr.getResString("NEWDQ.SAVERAWDATA"));
	    // Checked by default, so a fresh panel reports unit conversion 2 until
	    // populateExistingValues runs.
	    this.oSaveInKMGUnit.setSelected(true);
	    this.tableSettings = new JPanel();
	    this.checkShowMaxMinAvg = new JCheckBox(resMgr.getResString("NEWDQ.SHOWONLYMINMAX"));
	    this.checkShowMaxMinAvg.setMnemonic('M');

		this.mergeSameTemplate = new JCheckBox(resMgr.getResString("NEWDQ.MERGE_SAME_TEMPLATE"));
		// The icon is loaded from the classpath; getResource returns null if the path is absent.
		this.helpLabel = new JLabel(new ImageIcon(getClass().getResource("/com/huawei/u2000/framework/help/help.gif")));
		this.helpLabel.setToolTipText(FrameworkResource.getString("help"));

		// FlowLayout alignment 0 is LEFT with no horizontal gap, grouping the min/max checkbox and
		// its help icon in one grid cell.
		this.onlyMinMaxPanel = new JPanel(new FlowLayout(0,0,5));
		onlyMinMaxPanel.add(this.checkShowMaxMinAvg);
		onlyMinMaxPanel.add(this.helpLabel);
	}
	
	/**
	 * Hides the aggregate checkboxes when the feature is unsupported; hidden components take no
	 * space in GridBagLayout.
	 */
	private void loadMaxMinDisplay()
	{
	    if (!PMSUtil.isMTNFeatureSupported())
	    {
	      this.checkMaxAggrValue.setVisible(false);
	      this.checkMinAggValue.setVisible(false);
	    }
	}
	
	/**
	 * Drops references held by this panel; listeners stay registered on their components.
	 */
	public void clearObject() {
		this.actionlistner = null;
		this.displaySettings = null;
		this.actionlistner = null;
		this.basicSettingsPanel = null;
	}

	/**
	 * Writes the current control state into the given settings and also keeps it as the panel's
	 * displaySettings.
	 */
	public void getDispalaySettings(ISaveHistoryDispalySettings displaySettings) {
		this.displaySettings = displaySettings;
		displaySettings.setResultMode(getResultModeByComboxIndex(this.comboResMode.getSelectedIndex()));
	    displaySettings.setShowMaxMinAvg(this.checkShowMaxMinAvg.isSelected());
		//MTN feature
	    displaySettings.setShowMaxAggValue((this.checkMaxAggrValue.isSelected() == true) ? 1 : 0);
	    // Checked maps to 1 and unchecked maps to 0, the same values addMinMaxfeature reads back.
	    displaySettings.setShowMinAggValue((this.checkMinAggValue.isSelected() == true) ? 1 : 0);


	    // The save style is written as the raw combo index, 0 or 1.
	    displaySettings.setSaveStyle(this.comboSaveStyle.getSelectedIndex());
	    displaySettings.setUnitConversionConfig(getUnitConversionSetting());
	    displaySettings.setMergeSameTemplate(this.mergeSameTemplate.isSelected());
	}
	
	/**
	 * Returns 2 when save-in-unit is checked and 0 otherwise.
	 */
	private int getUnitConversionSetting()
	{
		int iVal = 3;
		boolean isSaveUnitSelected = this.oSaveInKMGUnit.isSelected();
		if(!isSaveUnitSelected){
			iVal = 0;
		}
		else {
			iVal = 2;
		}
		return iVal;
	}
    /**
     * Creates the action, item, change and mouse listeners. These are only attached afterwards, by
     * addActionListner.
     */
    private void initActionListner()
    {
        this.actionlistner = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                Object source = e.getSource();
                if (null == source) {
                    return;
                }
                // The result mode is pushed into displaySettings immediately, not only when
                // getDispalaySettings runs.
                if (source.equals(comboResMode)) {
                    displaySettings.setResultMode(getResultModeByComboxIndex(comboResMode.getSelectedIndex()));
                    // Compares the selected text with the first combo entry, so this is true for
                    // graph mode. Both table options are then cleared and locked, and switching
                    // back only re-enables them.
                    if (!PerfResourceMgr.getInstance().getResString("NEWDQ.TABLE").equals(comboResMode.getSelectedItem())) {
                        checkShowMaxMinAvg.setSelected(false);
                        checkShowMaxMinAvg.setEnabled(false);
                        mergeSameTemplate.setSelected(false);
                        mergeSameTemplate.setEnabled(false);
                    } else {
                        checkShowMaxMinAvg.setEnabled(true);
                        mergeSameTemplate.setEnabled(true);
                    }
                } else if (source.equals(checkShowMaxMinAvg)) {
                    // Each click on this box, whether checking or unchecking, opens the help
                    // dialog before the exclusion rule is applied.
                    HelpDialogManager.getInstance().showHelp(PMSFrameworkUtil.getMainFrame());
                    if (checkShowMaxMinAvg.isSelected()) {
                        mergeSameTemplate.setSelected(false);
                        mergeSameTemplate.setEnabled(false);
                    } else {
                        mergeSameTemplate.setEnabled(true);
                    }
                } else if (source.equals(mergeSameTemplate)) {
                    // Mirror of the rule above: merge and min/max-only cannot both be selected, so
                    // checking one disables the other.
                    if (mergeSameTemplate.isSelected()) {
                        checkShowMaxMinAvg.setSelected(false);
                        checkShowMaxMinAvg.setEnabled(false);
                    } else {
                        checkShowMaxMinAvg.setEnabled(true);
                    }
                }

            }

        };

        // JComboBox fires DESELECTED for the old item and SELECTED for the new one; only the
        // latter is handled, so each change runs timeRangeItemChanged once.
        this.oItemlistner = new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e)
            {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                if (e.getSource().equals(oComboTimeRange)) {
                    timeRangeItemChanged();
                }
            }
        };

        // Any edit to either date discards the preset range, so the next query or lookup builds a
        // custom range from the choosers.
        this.oChangeListner = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e)
            {
                oTimeRange = null;
            }
        };
        this.mouseListener = new InitActionMouseInputAdapter();
    }

    /**
     * Opens help on a single left click on the help icon; double clicks and other buttons are
     * ignored.
     */
    static class InitActionMouseInputAdapter extends MouseInputAdapter {

        @Override
        public void mouseClicked(final MouseEvent event)
        {
            if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 1) {
                HelpDialogManager.getInstance().showHelp(PMSFrameworkUtil.getMainFrame());
            }
        }

    }

    /**
     * Resolves the preset range for the newly selected bucket and shows it in the date choosers.
     */
    private void timeRangeItemChanged()
    {
        PerfModule.getInstance().setJumpToDataQuery(false);
        this.oTimeRange = getSelectedTimeRage();

        if (null != this.oTimeRange) {
            // The change listener is detached while the calendars are set, because otherwise it
            // would fire and immediately null the range just stored.
            this.oEndDateChooser.removeChangeListener(this.oChangeListner);
            this.oStartDateChooser.removeChangeListener(this.oChangeListner);

            oStartDateChooser.setCalendar(this.oTimeRange.getStartTime());
            oEndDateChooser.setCalendar(this.oTimeRange.getEndTime());

            this.oEndDateChooser.addChangeListener(this.oChangeListner);
            this.oStartDateChooser.addChangeListener(this.oChangeListner);

            // Re-selects the combo entry that HistoryDataTimeUtil maps the range's bucket to,
            // keeping the combo consistent with oTimeRange.
            this.oComboTimeRange.setSelectedIndex(HistoryDataTimeUtil
                .getIndexBasedonBucket(this.oTimeRange));

        }
        updateButtonStatus();

    }

    /**
     * Disables both choosers, then re-enables them only when the custom entry is selected.
     */
    private void updateButtonStatus()
    {
        this.oEndDateChooser.setEnabled(false);
        this.oStartDateChooser.setEnabled(false);
        this.oComboTimeRange.setEnabled(true);

        getSelectedItem();
    }

    private void getSelectedItem()
    {

        PerfDQNameID selectedItem = (PerfDQNameID)this.oComboTimeRange.getSelectedItem();
        // The match is by display name against the custom-range resource string, not by id.
        if (selectedItem.getM_Name().equals(
            PerfResourceMgr.getInstance().getResString("NEWDQ.CUSTOM_TIMERANGE"))) {
            this.oStartDateChooser.setEnabled(true);
            this.oEndDateChooser.setEnabled(true);
        } else {
            this.oStartDateChooser.setEnabled(false);
            this.oEndDateChooser.setEnabled(false);
        }

    }

    /**
     * Maps the selected entry's id through HistoryDataTimeUtil; getSelectComboTimeRange treats a
     * null result as the custom case.
     */
    private DataQueryTimeRage getSelectedTimeRage()
    {
        PerfDQNameID selectedItem = (PerfDQNameID)this.oComboTimeRange.getSelectedItem();

        return HistoryDataTimeUtil.getTimeRangeByTimeBucket(selectedItem.getId());
    }

    private void initButtonPanel()
    {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        this.oLblTimeRange = new JLabel(resMgr.getResString("NEWDQ.TimeRange"));
        this.oComboTimeRange = new JComboBox<PerfDQNameID>();
        this.oLblStartTime = new JLabel(resMgr.getResString("NEWDQ.StartTime"));
        this.oLblEndTime = new JLabel(resMgr.getResString("NEWDQ.Endtime"));
        // The date choosers are configured without a visible DST control and with a fixed 150 by
        // 21 preferred size.
        this.oStartDateChooser = new DateChooser((byte)5);
        this.oStartDateChooser.setDSTVisible(false);
        this.oStartDateChooser.setPreferredSize(new Dimension(150, 21));
        this.oEndDateChooser = new DateChooser((byte)5);
        this.oEndDateChooser.setDSTVisible(false);
        this.oEndDateChooser.setPreferredSize(new Dimension(150, 21));

        // ids are the time bucket codes used by HistoryDataTimeUtil; 0 is the custom range
        this.oComboTimeRange.removeAllItems();
        this.oComboTimeRange.addItem(
            new PerfDQNameID(1, resMgr.getResString("NEWDQ.RECENT1HR")));
        this.oComboTimeRange.addItem(new PerfDQNameID(12, resMgr.getResString("NEWDQ.RECENT2HR")));
        this.oComboTimeRange.addItem(new PerfDQNameID(2, resMgr.getResString("NEWDQ.RECENT1DAY")));
        this.oComboTimeRange.addItem(new PerfDQNameID(13, resMgr.getResString("NEWDQ.RECENT2DAY")));
        this.oComboTimeRange.addItem(new PerfDQNameID(3, resMgr.getResString("NEWDQ.RECENT1WEEK")));
        this.oComboTimeRange.addItem(new PerfDQNameID(10, resMgr.getResString("NEWDQ.RECENT2WEEK")));
        
        this.oComboTimeRange.addItem(new PerfDQNameID(4, resMgr.getResString("NEWDQ.RECENT1MONTH")));
        this.oComboTimeRange.addItem(new PerfDQNameID(5, resMgr.getResString("RECENT_1_YEAR_TIME")));
        
        this.oComboTimeRange.addItem(
            new PerfDQNameID(0, resMgr.getResString("NEWDQ.CUSTOM_TIMERANGE")));
        // Adding to an empty combo selects the first entry, so the choosers start with the range
        // for id 1 when one is returned.
        if (null != getSelectedTimeRage()) {
            this.oStartDateChooser
                .setCalendar(getSelectedTimeRage().getStartTime());
            this.oEndDateChooser
                .setCalendar(getSelectedTimeRage().getEndTime());
        }
        
        setSizeforButtons();
    }

	/**
	 * Uses the cached preset range if present; otherwise builds one from the choosers, then
	 * re-syncs the combo to its bucket.
	 */
	@Override
	public void queryActionPerformed() throws PerfException
    {
        if (null == this.oTimeRange) {
            Calendar startTime = this.oStartDateChooser.getCalendar();
            Calendar endTime = this.oEndDateChooser.getCalendar();
            // Field 13 is Calendar.SECOND, so the start time drops its seconds while the end time
            // keeps them.
            startTime.clear(13);
            // Each endpoint that falls in daylight time in the default zone is moved back one
            // hour. For example, a DST start of 10:30:45 becomes 09:30:00.
            boolean isStartTimeDST = TimeZone.getDefault().
                inDaylightTime(startTime.getTime());
            boolean isEndTimeDST = TimeZone.getDefault().
                inDaylightTime(endTime.getTime());
            // If Day light savings auto adjustment is set then time will be
            // 1 hour ahead
            if (isStartTimeDST) {
            	startTime.add(Calendar.HOUR, -1);
            }
            if (isEndTimeDST) {
            	endTime.add(Calendar.HOUR, -1);
            }
            
            // A PerfException here propagates to the caller and leaves oTimeRange null, so the
            // next query tries again.
            HistoryDataTimeUtil.validateQueryTime(startTime, endTime);

            // The custom range is cached and tagged with the selected entry's id, which is
            // normally 0 for the custom range.
            this.oTimeRange = HistoryDataTimeUtil.
                getTimeRangeBasedOnCustomTime(startTime, endTime);
            PerfDQNameID timeBucket = (PerfDQNameID)this.oComboTimeRange.getSelectedItem();
            this.oTimeRange.setTimeBucket(timeBucket.getId());
        }

        this.oComboTimeRange.setSelectedIndex(HistoryDataTimeUtil.
            getIndexBasedonBucket(this.oTimeRange));
    }

    /**
     * Returns the preset range for the selected entry, or a range built from the choosers when the
     * preset lookup returns null.
     */
    public DataQueryTimeRage getSelectComboTimeRange()
    {
        DataQueryTimeRage timeRage = getSelectedTimeRage();
        if (timeRage != null) {
            return timeRage;
        }
        return getDataQueryTimeRageForCustom();

    }

    public boolean isSaveInKMGUnit()
    {
        return this.oSaveInKMGUnit.isSelected();
    }

    /**
     * Applies the same seconds clearing and DST shift as queryActionPerformed, but does not cache
     * the result in oTimeRange.
     */
    public DataQueryTimeRage getDataQueryTimeRageForCustom()
    {
        Calendar startTime = this.oStartDateChooser.getCalendar();
        Calendar endTime = this.oEndDateChooser.getCalendar();
        startTime.clear(13);
        boolean isStartTimeDST = TimeZone.getDefault().
            inDaylightTime(startTime.getTime());
        boolean isEndTimeDST = TimeZone.getDefault().
            inDaylightTime(endTime.getTime());
        // If Day light savings auto adjustment is set then time will be
        // 1 hour ahead
        if (isStartTimeDST) {
            startTime.add(Calendar.HOUR, -1);
        }
        if (isEndTimeDST) {
            endTime.add(Calendar.HOUR, -1);
        }
        
        // Unlike queryActionPerformed, a validation failure is only traced and the range is still
        // built and returned.
        try {
            HistoryDataTimeUtil.validateQueryTime(startTime, endTime);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

         DataQueryTimeRage timeRage = HistoryDataTimeUtil.
            getTimeRangeBasedOnCustomTime(startTime, endTime);
         PerfDQNameID timeBucket = (PerfDQNameID)this.oComboTimeRange.getSelectedItem();
         timeRage.setTimeBucket(timeBucket.getId());
         return timeRage;
    }
    /**
     * Setting the preferred, maximum and minimum size to the same constant keeps layouts from
     * resizing the combo.
     */
    private void setSizeforButtons()
    {
        this.oComboTimeRange.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        this.oComboTimeRange.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        this.oComboTimeRange.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
    }

    /**
     * Settings are read only through getDispalaySettings; this override leaves the controls and
     * displaySettings unchanged.
     */
    @Override
    public void updateSettings(ISaveHistoryDispalySettings displaySettings)
    {
        // Do nothing
    }

    /**
     * Detaches the listeners added by addActionListner, nulls them and removes all child
     * components. The help label's mouse listeners remain attached.
     */
    @Override
    public void clearObjects()
    {
        DebugTracer.trace(1,
            this.getClass().getName(), "clearObjects","enter clearObjects");

        this.oComboTimeRange.removeItemListener(this.oItemlistner);
        this.oEndDateChooser.removeChangeListener(this.oChangeListner);
        this.oStartDateChooser.removeChangeListener(this.oChangeListner);
        this.comboResMode.removeActionListener(this.actionlistner);
        this.checkShowMaxMinAvg.removeActionListener(this.actionlistner);
        this.mergeSameTemplate.removeActionListener(this.actionlistner);
        this.oChangeListner = null;
        this.oItemlistner = null;
        this.actionlistner = null;
        removeAll();
        DebugTracer.trace(1,
            this.getClass().getName(), "clearObjects","Exit clearObjects");

    }
/**
 * Index 0 maps to table mode and every other index to line-chart mode, matching the order of the
 * comboResMode entries.
 */
private HistoryDataConstants.RESULTMODE getResultModeByComboxIndex(int comboxIndex){
  if(0 == comboxIndex) return HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE;
  else return HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE;
}
}
