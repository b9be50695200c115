/*
 * Swing panel for editing how query results are shown: theme, result mode, auto refresh, save
 * style, unit conversion, graph colours and options, and table options. populateExistingValues
 * copies an IDispalySettings object into the controls, and updateDispalaySettings writes the
 * controls back into one. Between those calls, a single shared ActionListener keeps dependent
 * controls enabled or disabled, opens colour choosers and rebuilds the result mode list when the
 * theme changes. The displaySettings field is shared state: the combo box branches of that
 * listener read and write its result mode, so it has to be set before any of those combo boxes
 * fire. The constructor builds the components before it creates and registers the listeners.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pmsutility.common.help.HelpDialogManager;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.IProfileDisplaySetting;
import com.huawei.u2000.framework.resource.FrameworkResource;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * Settings panel that plugs into the IProfileDisplaySetting contract; the two overrides at the end
 * are left empty, and the real traffic goes through populateExistingValues and
 * updateDispalaySettings.
 */
public final class ProfileDisplaySettingsPanel extends IProfileDisplaySetting
{
    /**
     * Theme combo indexes: 0 is the first entry (NEWDQ.ALLINDICATOR) and 1 the second
     * (NEWDQ.SINGLEINDICATOR); they are written to and read from the settings object as the theme
     * value.
     */
    private static final int RES_THEME_INDEX = 0;
    private static final int INDI_THEME_INDEX = 1;
    /**
     * Stored as the max/min aggregate flag when its checkbox is hidden, so 0 and 1 keep meaning
     * "unchecked" and "checked" only while the option is shown.
     */
    private static final int MAX_MIN_AGGR_DISABLE = 2;

    private static final long serialVersionUID = -3830137818009740787L;
    /**
     * Resource key whose text enableDisableTableSettings compares with the selected result mode
     * item to decide whether table mode is active.
     */
    private static final String STR_KEY = "NEWDQ.TABLE";
    private JPanel basicSettingsPanel;
    private JButton butIndicator1;
    private JButton butIndicator2;
    private JCheckBox checkMinMax;
    private JCheckBox checkBoxAutoRefresh;
    private JLabel oUnitConversion;
    private JCheckBox oSaveInKMGUnit;
    private JCheckBox oDisplayKMGUnit;
    private JComboBox<String> comboAutoRefTime;
    private JCheckBox checkFailureReason;
    private JCheckBox checkGropuIndi;
    private JCheckBox checkShowException;
    private JCheckBox checkOnlyMinMax;
    private JComboBox<String> comboResMode;
    private JComboBox<String> comboThemeMode;
    private JLabel themesMode;
    private JLabel lblSaveStyle;
    private JComboBox<String> comboSaveStyle;
    private JCheckBox checkMultiYAxis;
    private JCheckBox checkThreshold;
    private JCheckBox showOrder;
    private JCheckBox checkMaxAggrValue;
    private JCheckBox checkMinAggValue;
    private JCheckBox oCheckDynamicYAxis;
    private JPanel graphSettings;
    private JLabel lblIndicator1;
    private JLabel lblIndicator2;
    private JComboBox<String> comboAreaIndicator;
    private JLabel lblAreaIndicator;
    private JLabel lblResultMode;
    private JPanel tableSettings;
    /**
     * One listener instance is shared by every button, checkbox and combo box, and also serves as
     * the OK listener of the colour dialogs.
     */
    private transient ActionListener actionlistner;
    private JColorChooser colorChooser;
    /**
     * Last settings object given to populateExistingValues or updateDispalaySettings; the result
     * mode combo branch of the listener writes into it, so it must be non-null before either combo
     * box fires.
     */
    private transient IDispalySettings displaySettings = null;
    /**
     * Read once from user configuration; it decides whether the showOrder checkbox is placed in
     * the graph panel at all.
     */
    private boolean isShowOrder = false;
    private JCheckBox mergeSameTemplate;
    private JLabel helpLabel;
    private JPanel onlyMinMaxPanel;
    private transient MouseInputAdapter mouseListener;
    
    /**
     * The order matters: isShowOrder must be known before the graph layout is built, and the
     * components must exist before the listener is created and attached to them.
     */
    public ProfileDisplaySettingsPanel()
    {
        super();
        setShowOrder();
        initComponents();
        initActionListner();
        addActionListner();
    }
    
    /**
     * The order checkbox is enabled only when the user configuration value for
     * IS_DISPLAY_TOPN_INSTANCE is exactly "1"; a missing or other value hides it.
     */
    private void setShowOrder()
    {
        isShowOrder = "1".equals(UserCfgUtil.getUserCfgValue("IS_DISPLAY_TOPN_INSTANCE"));
    }

    /**
     * Copies a settings object into the controls. Selecting an index on a JComboBox fires its
     * action listeners, and the listeners are already registered here, so the theme selection
     * below runs updateDisplayModeCombo and the graph enable logic as a side effect.
     */
    public void populateExistingValues(IDispalySettings displaySettings)
    {
        // Must come first, because the theme selection below triggers updateDisplayModeCombo,
        // which reads the result mode from this object.
        this.displaySettings = displaySettings;
        // Any theme value other than 0 is treated as the indicator theme, so an out-of-range value
        // such as 5 selects index 1.
        if(displaySettings.getTheme() == RES_THEME_INDEX){
            comboThemeMode.setSelectedIndex(RES_THEME_INDEX);
        }else{
            comboThemeMode.setSelectedIndex(INDI_THEME_INDEX);
        }
        checkBoxAutoRefresh.setSelected(displaySettings.isAutoRefresh());
        // The refresh period combo is usable only while auto refresh is on; the checkbox branch of
        // the listener keeps it that way afterwards.
        comboAutoRefTime.setEnabled(displaySettings.isAutoRefresh());
        // An unknown stored period maps to index 0, so for example 45 shows as the first entry (5
        // minutes).
        comboAutoRefTime.setSelectedIndex(getIndexBasedOnTime(displaySettings.getAutoRefteshTimePeriod()));
        checkGropuIndi.setSelected(displaySettings.isNeedtoGroup());
        iniDisplayTableCheckBox(displaySettings);
        butIndicator1.setBackground(displaySettings.getFirstIndicatorColor());
        butIndicator2.setBackground(displaySettings.getSecondIndicatorColor());
        // Save style 0 selects the first entry (single file); every other value selects the
        // second.
        if(displaySettings.getSaveStyle() == 0){
            comboSaveStyle.setSelectedIndex(0);
        }else{
            comboSaveStyle.setSelectedIndex(1);
        }
        checkMultiYAxis.setSelected(displaySettings.isMultiYAxis());
        checkMinMax.setSelected(displaySettings.isShowMinMax());
        checkThreshold.setSelected(displaySettings.isShowThreshold());
        showOrder.setSelected(displaySettings.isShowOrder());
        // The unit conversion value is split into two independent flags by PMSUtil;
        // getUnitConversionSetting rebuilds the value from the two checkboxes when saving.
        int iUnitConversion = displaySettings.getUnitConversionConfig();
        oSaveInKMGUnit.setSelected(false);
        if(PMSUtil.isSaveUnitSupported(iUnitConversion))
        {
            oSaveInKMGUnit.setSelected(true);
        }
        oDisplayKMGUnit.setSelected(false);
        if(PMSUtil.isDisplayUnitSupported(iUnitConversion))
        {
            oDisplayKMGUnit.setSelected(true);
        }
        // The aggregate checkboxes are only filled in when the feature is supported; otherwise
        // loadMaxMinDisplay has hidden them and their state is ignored when saving.
        if(PMSUtil.isMTNFeatureSupported())
        {
        	addMinMaxfeature();
        }
        oCheckDynamicYAxis.setSelected(displaySettings.isDynamicYAxis());
        // Area indicator 0 and 1 select the matching entry; every other value, including
        // negatives, selects index 2.
        if(displaySettings.getAreaIndi()== 0){
            comboAreaIndicator.setSelectedIndex(0);
        }else if(displaySettings.getAreaIndi() == 1){
            comboAreaIndicator.setSelectedIndex(1);
        }else{
            comboAreaIndicator.setSelectedIndex(2);
        }
    }

	/**
	 * Sets the table options and then re-applies their mutual rules, so a stored combination that
	 * the rules forbid is cleared or disabled right away.
	 */
	private void iniDisplayTableCheckBox(
			IDispalySettings displaySettings) {
		checkOnlyMinMax.setSelected(displaySettings.isShowOnlyMinMaxData());
        checkShowException.setSelected(displaySettings.isShowException());
        checkFailureReason.setSelected(displaySettings.isShowFailureReason());
        mergeSameTemplate.setSelected(displaySettings.isMergeSameTemplate());
        enableDisableTableSettings();
	}

	/**
	 * Only the exact value 1 checks a box; 0, the disabled marker 2 or any other value leaves it
	 * unchecked.
	 */
	private  void addMinMaxfeature() {
		
		if(displaySettings.getShowMaxAggValue()==1)
		{
			checkMaxAggrValue.setSelected(true);
		}else
		{
			checkMaxAggrValue.setSelected(false);
		}
		
		if(displaySettings.getShowMinAggValue()==1)
		{
			checkMinAggValue.setSelected(true);
		}else
		{
			checkMinAggValue.setSelected(false);
		}
	}

	/**
	 * Registers the shared listener on the controls whose changes affect other controls; the help
	 * icon gets a mouse listener for both clicks and motion.
	 */
	private void addActionListner()
    {
        butIndicator1.addActionListener(actionlistner);
        butIndicator2.addActionListener(actionlistner);
        checkBoxAutoRefresh.addActionListener(actionlistner);
        checkGropuIndi.addActionListener(actionlistner);
        checkThreshold.addActionListener(actionlistner);
        oCheckDynamicYAxis.addActionListener(actionlistner);
        comboThemeMode.addActionListener(actionlistner);
        comboResMode.addActionListener(actionlistner);
        checkShowException.addActionListener(actionlistner);
        checkOnlyMinMax.addActionListener(actionlistner);
		checkFailureReason.addActionListener(actionlistner);
		mergeSameTemplate.addActionListener(actionlistner);
		
		helpLabel.addMouseListener(mouseListener);
		helpLabel.addMouseMotionListener(mouseListener);
    }

    /**
     * Builds the shared action listener and the help icon mouse listener. The colour buttons open
     * a modal JColorChooser dialog whose OK button reports back to this same listener.
     */
    private void initActionListner()
    {
        actionlistner = new ActionListener()
        {
            // Remembers which colour button opened the current dialog, so the later OK event knows
            // which button to repaint.
            JButton recentButton;
            @Override
            public void actionPerformed(ActionEvent e)
            {
                Object source = e.getSource();
                if(null == source){
                    return;
                }
                
                if(source.equals(butIndicator1))
                {
                    // A fresh chooser is created on each click, so the dialog does not start from
                    // the previously picked colour.
                    colorChooser = new JColorChooser();
                    recentButton = butIndicator1;
                    // The dialog is modal, so setVisible blocks until it closes; the cancel
                    // listener is null, which leaves the button colour unchanged on cancel.
                    JDialog dialog = JColorChooser.createDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("PICK_COLOR"), true,
                    		colorChooser, this, null);
                    dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                    dialog.setResizable(true);
                    // The dialog keeps its packed size as a minimum so it can only grow when
                    // resized.
                    dialog.setMinimumSize(dialog.getSize());
                    dialog.setVisible(true);
                }
                // The colour dialog's OK button sends an event with action command "OK" and that
                // button as its source, so none of the branches below match it; only the
                // remembered button's background changes.
                if(("OK").equals(e.getActionCommand()))
                {
                    Color c = colorChooser.getColor();
                    if (null != c){
                        recentButton.setBackground(c);
                    }
                }

                if(source.equals(butIndicator2))
                {
                    colorChooser = new JColorChooser();
                    recentButton = butIndicator2;
                    JDialog dialog = JColorChooser.createDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("PICK_COLOR"), true, colorChooser,
                            this, null);
                    dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                    dialog.setResizable(true);
                    dialog.setMinimumSize(dialog.getSize());
                    dialog.setVisible(true);
                }
                else if (source.equals(checkBoxAutoRefresh))
                {
                    comboAutoRefTime.setEnabled(checkBoxAutoRefresh.isSelected());
                }
                else if(source.equals(checkGropuIndi))
                {
                    // The second colour and the area indicator only make sense when indicators are
                    // grouped, so unchecking grouping disables both.
                    butIndicator2.setEnabled(checkGropuIndi.isSelected());
                    comboAreaIndicator.setEnabled(checkGropuIndi.isSelected());
                }
                else if(source.equals(comboThemeMode))
                {
                    // A theme change rebuilds the result mode list; the new selection there fires
                    // the comboResMode branch, which stores the mode and refreshes the table and
                    // graph controls again.
                    enableDisableGraphSettings();
                    updateDisplayModeCombo();   
                }
                else if (source.equals(comboResMode))
                {
                    // Stores the index straight into the shared settings object, so
                    // updateDisplayModeCombo later reads the mode the user last picked.
                    displaySettings.setResultMode(comboResMode.getSelectedIndex());
                    enableDisableTableSettings();
                    enableDisableGraphSettings();
                }
				else if (source.equals(checkShowException) || source.equals(checkFailureReason)
						|| source.equals(checkOnlyMinMax) || source.equals(mergeSameTemplate)) {
					// Checking or unchecking "only min/max" also opens the help dialog before the
					// table rules are re-applied.
					if (source.equals(checkOnlyMinMax)) {
						HelpDialogManager.getInstance().showHelp(PMSFrameworkUtil.getMainFrame());
					}
					enableDisableTableSettings();
				}
            }

            // Graph mode is any result mode whose text is not the NEWDQ.TABLE string. Colour,
            // grouping, threshold and area options need graph mode and the indicator theme (index
            // 1), multiple Y axes need graph mode and the resource theme (index 0), and min/max,
            // order and dynamic Y axis need graph mode alone.
            private void enableDisableGraphSettings()
            {
                boolean isGraph = !PerfResourceMgr.getInstance().getResString("NEWDQ.TABLE").equals(comboResMode.getSelectedItem());
                
                boolean isGraphAndIndi = isGraph && 1 == comboThemeMode.getSelectedIndex();
                checkGropuIndi.setEnabled(isGraphAndIndi);
                checkThreshold.setEnabled(isGraphAndIndi);
                butIndicator1.setEnabled(isGraphAndIndi);
                butIndicator2.setEnabled(isGraphAndIndi);
                lblIndicator1.setEnabled(isGraphAndIndi);
                lblIndicator2.setEnabled(isGraphAndIndi);
                lblAreaIndicator.setEnabled(isGraphAndIndi);
                comboAreaIndicator.setEnabled(isGraphAndIndi);
                
                checkMultiYAxis.setEnabled(isGraph && RES_THEME_INDEX == comboThemeMode.getSelectedIndex());
                checkMinMax.setEnabled(isGraph);
                showOrder.setEnabled(isGraph);
                oCheckDynamicYAxis.setEnabled(isGraph);
            }
        };
        
        mouseListener = new GraphSettingsMouseInputAdapter();
        
    }
    
    @SuppressWarnings("serial")
    static class GraphSettingsMouseInputAdapter extends MouseInputAdapter{
        @Override
        public void mouseClicked(MouseEvent event) {
            if(SwingUtilities.isLeftMouseButton(event) && 1 == event.getClickCount()){
                HelpDialogManager.getInstance().showHelp(PMSFrameworkUtil.getMainFrame());
            }
        }
    }

    /**
     * Replaces the result mode list to suit the theme: two entries (graph, table) for the
     * indicator theme and three (line chart, bar chart, table) otherwise. It maps the old
     * selection into the new list using the previous index and the stored mode, for example table
     * at index 2 with stored mode 2 becomes index 1 after switching to the indicator theme.
     */
    private void updateDisplayModeCombo()
    {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        // Read before setModel replaces the list, because the index refers to the old list.
        int prevIndex = comboResMode.getSelectedIndex();
        int resultMode = displaySettings.getResultMode();
        
        if(INDI_THEME_INDEX == comboThemeMode.getSelectedIndex())
        {
            comboResMode.setModel(new DefaultComboBoxModel<String>(new String[] {
                    resMgr.getResString("NEWDQ.GRAPH"), resMgr.getResString("NEWDQ.TABLE") }));
            // Coming from the first entry (line chart), stored mode 0 stays graph and modes 1 or 2
            // map to index 1, table.
            if 		(0 == prevIndex){
            	comboResMode.setSelectedIndex(0 == resultMode ? 0 : 1);
            }
            else {
            	// Coming from a later entry, only a stored table mode (2) maps to table at index
            	// 1; bar chart (1) falls back to graph at 0.
            	comboResMode.setSelectedIndex(2 == resultMode ? 1 : 0);
            }
        }
        else
        {
            comboResMode.setModel(new DefaultComboBoxModel<String>(new String[] {
                    resMgr.getResString("LINE_CHART"), resMgr.getResString("BAR_CHART"), resMgr.getResString("TABLE") }));
            
            // Coming from the graph entry, the stored mode is used as the index directly, so 0
            // gives line chart and 1 gives bar chart.
            if (0 == prevIndex){
            	comboResMode.setSelectedIndex(resultMode);
            }
            else
            {
            	// Coming from table, stored mode 0 gives line chart and any other mode, such as 1
            	// written by the two-entry list, gives table at index 2.
            	comboResMode.setSelectedIndex(0 == resultMode ? 0 : 2);
            }
        }
        
    }
    
    /**
     * Keeps the table options consistent. Outside table mode, exception, failure reason and
     * only-min/max are disabled and only-min/max is cleared. In table mode with only-min/max
     * checked, the other three are cleared and disabled. Otherwise, only-min/max stays enabled
     * only while none of the other three is checked, so the two groups exclude each other.
     */
    private void enableDisableTableSettings()
    {
        if(!PerfResourceMgr.getInstance().getResString(STR_KEY).equals(comboResMode.getSelectedItem()))
        {
            checkShowException.setEnabled(false);
            checkFailureReason.setEnabled(false);
            checkOnlyMinMax.setEnabled(false);
            checkOnlyMinMax.setSelected(false);
            // Merging same templates stays available outside table mode, unlike the other table
            // options.
            mergeSameTemplate.setEnabled(true);
        }
        else if(checkOnlyMinMax.isSelected())
        {
            checkShowException.setEnabled(false);
            checkShowException.setSelected(false);
            checkFailureReason.setEnabled(false);
            checkFailureReason.setSelected(false);
            mergeSameTemplate.setEnabled(false);
            mergeSameTemplate.setSelected(false);
        }
        else
        {
            checkShowException.setEnabled(true);
            checkFailureReason.setEnabled(true);
            mergeSameTemplate.setEnabled(true);
            checkOnlyMinMax.setEnabled(!(checkFailureReason.isSelected() || checkShowException.isSelected() || mergeSameTemplate.isSelected()));
        }
    }

    /**
     * Creates all controls first, then lays out three stacked sections: basic settings in row 0,
     * graph settings in row 1 and table settings in row 2.
     */
    private void initComponents()
    {
        initialize();
        // Runs before layout so that the aggregate checkboxes are already hidden when they are
        // added to the basic panel.
        loadMaxMinDisplay();
        setLayout(new GridBagLayout());
        initBasicSettingPanel();
        initGraphSettingPanel();
        tableSettings.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("NEWDQ.TABLETITLE")));
        tableSettings.setLayout(new GridBagLayout());
        tableSettings.add(checkShowException, new GridBagConstraints(0, 0, 1, 1, 0.5, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 8, 10, 10), 0, 0));
		tableSettings.add(onlyMinMaxPanel, new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 8, 10, 10), 0, 0));
        tableSettings.add(checkFailureReason, new GridBagConstraints(0, 1, 1, 1, 0.5, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 8, 10, 10), 0, 0));
		tableSettings.add(mergeSameTemplate, new GridBagConstraints(1, 1, 1, 1, 0.5, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 8, 10, 10), 0, 0));
        add(tableSettings, new GridBagConstraints(0, 2, 1, 1, 0.5, 0.5, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Rows: grouping, multiple Y axes and area indicator; first colour, min/max and dynamic Y
     * axis; second colour, optional order box and threshold.
     */
    private void initGraphSettingPanel()
    {
        graphSettings.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("NEWDQ.LINETITLE")));
        graphSettings.setLayout(new GridBagLayout());

        graphSettings.add(checkGropuIndi, new GridBagConstraints(0, 0, 1, 1, 0.1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 8, 4, 0), 0, 0));
        graphSettings.add(checkMultiYAxis, new GridBagConstraints(2, 0, 1, 1, 0.2, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 4), 0, 0));
        graphSettings.add(lblAreaIndicator, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 4), 0, 0));
        graphSettings.add(comboAreaIndicator, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 4), 0, 0));

        graphSettings.add(lblIndicator1, new GridBagConstraints(0, 1, 1, 1, 0.2, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 4, 0), 0, 0));
        graphSettings.add(butIndicator1, new GridBagConstraints(1, 1, 1, 1, 0.2, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        graphSettings.add(checkMinMax, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 4), 0, 0));
        graphSettings.add(oCheckDynamicYAxis, new GridBagConstraints(3, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 4), 0, 0));

        graphSettings.add(lblIndicator2, new GridBagConstraints(0, 2, 1, 1, 0.2, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        graphSettings.add(butIndicator2, new GridBagConstraints(1, 2, 1, 1, 0.2, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));

        // When the order box is shown it takes column 2 and pushes the threshold box to column 3;
        // otherwise the threshold box sits in column 2.
        int gridx = 2;
        if(isShowOrder) {
        	graphSettings.add(showOrder, new GridBagConstraints(gridx, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
            		GridBagConstraints.NONE, new Insets(10, 10, 10, 4), 0, 0));
        	gridx++;
		}

		graphSettings.add(checkThreshold, new GridBagConstraints(gridx, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 10, 10, 4), 0, 0));

        add(graphSettings,
                new GridBagConstraints(0, 1, 1, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
                        0, 0), 0, 0));
    }

    /**
     * Rows: theme and auto refresh; result mode and aggregate boxes; save style and unit
     * conversion. The empty panels with weight 1 absorb extra width so the controls stay packed to
     * the left.
     */
    private void initBasicSettingPanel()
    {
        basicSettingsPanel.setLayout(new GridBagLayout());
        basicSettingsPanel.add(themesMode, new GridBagConstraints(0, 0, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(comboThemeMode, new GridBagConstraints(1, 0, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(checkBoxAutoRefresh, new GridBagConstraints(2, 0, 1, 1, 0, 0.25,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 25, 0, 0), 0, 0));
        basicSettingsPanel.add(comboAutoRefTime, new GridBagConstraints(3, 0, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(new JPanel(), new GridBagConstraints(4, 0, 1, 1, 1, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        basicSettingsPanel.add(lblResultMode, new GridBagConstraints(0, 1, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(comboResMode, new GridBagConstraints(1, 1, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(checkMaxAggrValue, new GridBagConstraints(2, 1, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(checkMinAggValue, new GridBagConstraints(3, 1, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        basicSettingsPanel.add(lblSaveStyle, new GridBagConstraints(0, 2, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        basicSettingsPanel.add(comboSaveStyle, new GridBagConstraints(1, 2, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        basicSettingsPanel.add(oUnitConversion, new GridBagConstraints(2, 2, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        basicSettingsPanel.add(oDisplayKMGUnit, new GridBagConstraints(3, 2, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        basicSettingsPanel.add(oSaveInKMGUnit, new GridBagConstraints(4, 2, 1, 1, 0, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0, 0));
        basicSettingsPanel.add(new JPanel(), new GridBagConstraints(2, 2, 3, 1, 1, 0.25, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        add(basicSettingsPanel, new GridBagConstraints(0, 0, 1, 1, 0.5, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Builds every control with its resource text, mnemonics and default state; nothing is laid
     * out here.
     */
    private void initialize()
    {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        basicSettingsPanel = new JPanel();
        basicSettingsPanel.setBorder(BorderFactory.createTitledBorder(resMgr.getResString("NEWDQ.DQSETTINGS")));
        lblResultMode = new JLabel(resMgr.getResString("NEWDQ.RESMODELBL"));
        comboResMode = new JComboBox<String>();
        // The initial result mode list is the two-entry list; updateDisplayModeCombo replaces it
        // whenever the theme combo fires.
        comboResMode.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("NEWDQ.GRAPH"),
                resMgr.getResString("NEWDQ.TABLE"), }));
        themesMode = new JLabel(resMgr.getResString("NEWDQ.THEMES"));
        comboThemeMode = new JComboBox<String>();
        comboThemeMode.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("NEWDQ.ALLINDICATOR"),
                resMgr.getResString("NEWDQ.SINGLEINDICATOR") }));
        lblSaveStyle = new JLabel(resMgr.getResString("NEWDQ.SAVESTYLE"));
        comboSaveStyle = new JComboBox<String>();
        comboSaveStyle.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("NEWDQ.SINGLEFILE"),
                resMgr.getResString("NEWDQ.MULTIFILE") }));
        checkMinMax = new JCheckBox(resMgr.getResString("NEWDQ.SHOWMINMAX"));
        showOrder = new JCheckBox(resMgr.getResString("NEWDQ.SHOWORDER"));
        checkMaxAggrValue = new JCheckBox(resMgr.getResString("NEWDQ.SHOWMAXAGGVALUE"));
        checkMinAggValue = new JCheckBox(resMgr.getResString("NEWDQ.SHOWMINAGGVALUE"));
        oCheckDynamicYAxis = new JCheckBox(resMgr.getResString("NEWDQ.DYNAMIC_Y_AXIS"));
        checkThreshold = new JCheckBox(resMgr.getResString("NEWDQ.SHOWTHRESHOLD"));
        checkBoxAutoRefresh = new JCheckBox(resMgr.getResString("NEWDQ.AUTOREFRESH"));
        checkBoxAutoRefresh.setMnemonic('A');
        comboAutoRefTime = new JComboBox<String>();
        // These five entries line up index by index with getTimePeriodBasedonIndex and
        // getIndexBasedOnTime (5, 10, 15, 30 and 60 minutes).
        comboAutoRefTime.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("5Min"),
                resMgr.getResString("10Min"), resMgr.getResString("15Min"), resMgr.getResString("30Min"),
                resMgr.getResString("1Hour") }));
        oUnitConversion = new JLabel(resMgr.getResString("NEWDQ.UNITCONVR"));
        oSaveInKMGUnit = new JCheckBox(resMgr.getResString("NEWDQ.SAVERAWDATA"));
        // Both unit options start checked, which getUnitConversionSetting maps to 3;
        // populateExistingValues overwrites them from the stored value.
        oSaveInKMGUnit.setSelected(true);
        oDisplayKMGUnit = new JCheckBox(resMgr.getResString("NEWDQ.DISPLAYUNIT"));
        oDisplayKMGUnit.setSelected(true);
        graphSettings = new JPanel();
        checkGropuIndi = new JCheckBox(resMgr.getResString("NEWDQ.GRUOPINDI"));
        checkGropuIndi.setMnemonic('G');
        lblIndicator1 = new JLabel(resMgr.getResString("NEWDQ.INDIONECOLR"));
        lblIndicator2 = new JLabel(resMgr.getResString("NEWDQ.INDITWOCOLR"));
        butIndicator1 = new JButton("..."); 
        butIndicator1.setMnemonic('C');
        butIndicator2 = new JButton("...");
        butIndicator2.setMnemonic('O');
        lblAreaIndicator = new JLabel(resMgr.getResString("NEWDQ.AERAINDI"));
        comboAreaIndicator = new JComboBox<String>();
        comboAreaIndicator.setModel(new DefaultComboBoxModel<String>(new String[] { resMgr.getResString("NEWDQ.NONE"),
                resMgr.getResString("NEWDQ.FIRSTINDI"), resMgr.getResString("NEWDQ.SECINDI") }));
        checkMultiYAxis = new JCheckBox(resMgr.getResString("NEWDQ.ISMULTIYAXIS"));

        tableSettings = new JPanel();
        checkShowException = new JCheckBox(resMgr.getResString("NEWDQ.SHOWEXPDATA"));
        checkShowException.setMnemonic('X');
        checkFailureReason = new JCheckBox(resMgr.getResString("NEWDQ.SHOWFAILRES"));
        checkFailureReason.setMnemonic('F');
        checkOnlyMinMax = new JCheckBox(resMgr.getResString("NEWDQ.SHOWONLYMINMAX"));
        checkOnlyMinMax.setMnemonic('M');
		mergeSameTemplate = new JCheckBox(resMgr.getResString("NEWDQ.MERGE_SAME_TEMPLATE"));
		
		// The only-min/max checkbox and the help icon share a left-aligned flow panel so they sit
		// together in one table grid cell.
		helpLabel = new JLabel(new ImageIcon(this.getClass().getResource("/com/huawei/u2000/framework/help/help.gif")));
        helpLabel.setToolTipText(FrameworkResource.getString("help"));
        onlyMinMaxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
        onlyMinMaxPanel.add(checkOnlyMinMax);
        onlyMinMaxPanel.add(helpLabel);
    }

    /**
     * Hides the max/min aggregate boxes when the feature is unsupported; updateDispalaySettings
     * treats hidden boxes as disabled and stores 2.
     */
    private void loadMaxMinDisplay() {
         
        if(!PMSUtil.isMTNFeatureSupported())
        {
        	 checkMaxAggrValue.setVisible(false);
             checkMinAggValue.setVisible(false);
        }
       
	}

	/**
	 * Detaches the shared listener from the listed controls and drops the reference.
	 */
	public void clearObject()
    {
        butIndicator1.removeActionListener(actionlistner);
        butIndicator2.removeActionListener(actionlistner);
        checkBoxAutoRefresh.removeActionListener(actionlistner);
        checkGropuIndi.removeActionListener(actionlistner);
        checkThreshold.removeActionListener(actionlistner);
        comboThemeMode.removeActionListener(actionlistner);
        checkShowException.removeActionListener(actionlistner);
        checkOnlyMinMax.removeActionListener(actionlistner);
        checkFailureReason.removeActionListener(actionlistner);
        mergeSameTemplate.removeActionListener(actionlistner);
        actionlistner = null;
    }

    /**
     * Writes every control back into the given settings object and keeps it as the current one.
     * The result mode is the raw combo index, so its meaning depends on which list the theme has
     * installed.
     */
    public void updateDispalaySettings(IDispalySettings settings)
    {
        this.displaySettings = settings;
        settings.setResultMode(comboResMode.getSelectedIndex());
        if(0 == comboThemeMode.getSelectedIndex()){
            settings.setTheme(RES_THEME_INDEX);
        }else{
            settings.setTheme(INDI_THEME_INDEX);
        }
        settings.setAutoRefresh(checkBoxAutoRefresh.isSelected());
        // The period is written only while auto refresh is on; otherwise the object keeps whatever
        // period it already had.
        if (checkBoxAutoRefresh.isSelected())
        {
            settings.setAutoRefteshTimePeriod(getTimePeriodBasedonIndex(comboAutoRefTime.getSelectedIndex()));
        }
        settings.setNeedtoGroup(checkGropuIndi.isSelected());
        settings.setShowException(checkShowException.isSelected());
        settings.setShowFailureReason(checkFailureReason.isSelected());
        settings.setShowOnlyMinMaxData(checkOnlyMinMax.isSelected());
        settings.setFirstIndicatorColor(butIndicator1.getBackground());
        settings.setSecondIndicatorColor(butIndicator2.getBackground());
        settings.setMultiYAxis(checkMultiYAxis.isSelected());
        settings.setShowMinMax(checkMinMax.isSelected());
        settings.setShowOrder(showOrder.isSelected());
        settings.setShowThreshold(checkThreshold.isSelected());
        // A visible box stores 1 or 0 for checked or unchecked; a hidden box stores 2.
        settings.setShowMaxAggValue(checkMaxAggrValue.isVisible()? (checkMaxAggrValue.isSelected() ? 1 : 0) : MAX_MIN_AGGR_DISABLE);
        settings.setShowMinAggValue(checkMinAggValue.isVisible()? (checkMinAggValue.isSelected() ? 1 : 0) : MAX_MIN_AGGR_DISABLE);
        settings.setAreaIndi(comboAreaIndicator.getSelectedIndex());
        settings.setSaveStyle(comboSaveStyle.getSelectedIndex());
        settings.setUnitConversionConfig(getUnitConversionSetting());
        settings.setDynamicYAxis(oCheckDynamicYAxis.isSelected());
        settings.setMergeSameTemplate(mergeSameTemplate.isSelected());
    }

    // 0: neither option, 1: display only, 2: save only, 3: both
    private int getUnitConversionSetting()
    {
        // Starts at 3 (both) and is lowered only when at least one box is unchecked; for example
        // display checked and save unchecked gives 1.
        int iVal = 3;
        boolean isDisplaySelected = oDisplayKMGUnit.isSelected();
        boolean isSaveUnitSelected = oSaveInKMGUnit.isSelected();
        if(!isDisplaySelected && !isSaveUnitSelected)
        {
            iVal = 0;
        }
        else if(isDisplaySelected && !isSaveUnitSelected)
        {
            iVal = 1;
        }
        else if(!isDisplaySelected && isSaveUnitSelected)
        {
            iVal = 2;
        }
        return iVal;
    }

    /**
     * Converts a refresh combo index to minutes; an index outside 0 to 4, such as -1 for no
     * selection, returns -1.
     */
    private int getTimePeriodBasedonIndex(int selectedIndex)
    {
        switch (selectedIndex)
        {
            case 0:
                return 5;
            case 1:
                return 10;
            case 2:
                return 15;
            case 3:
                return 30;
            case 4:
                return 60;
        }
        return -1;
    }

    /**
     * Reverse of getTimePeriodBasedonIndex; any period not in the list falls back to index 0.
     */
    private int getIndexBasedOnTime(int autoRefteshTimePeriod)
    {
        switch (autoRefteshTimePeriod)
        {
            case 5:
                return 0;
            case 10:
                return 1;
            case 15:
                return 2;
            case 30:
                return 3;
            case 60:
                return 4;
        }
        return 0;
    }

    /**
     * Does nothing; listeners are removed by clearObject.
     */
    @Override
    public void clearObjects()
    {

    }

    /**
     * Does nothing; settings are written out by updateDispalaySettings.
     */
    @Override
    public void updateSettings(IDispalySettings displaySettings)
    {

    }

}
