/*
 * Builds a Swing dialog where the user picks a performance indicator, a collection granularity and
 * optional high and low thresholds with a colour each, and writes the choice back into a shared
 * IndicatorThresholdDataModel. The constructor fills the combos from that model and builds
 * threshold fields whose allowed range comes from the indicator's unit and data type. It then lays
 * out the panels and finally loads any cached settings for the selected indicator into the
 * widgets. Changing the indicator updates the model and reloads cached values and ranges; ticking
 * a threshold box enables its value field and colour combo. OK validates the input, stores a new
 * ConfigSettingsDataModel in the model's input map under a key built from the indicator, clears
 * the cancelled flag, and then either just closes or opens a ViewMatrixDlg on the same model.
 */
package com.huawei.pms.testmatrix.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.testmatrix.datamodel.ConfigSettingsDataModel;
import com.huawei.pms.testmatrix.datamodel.IndicatorThresholdDataModel;
import com.huawei.pms.testmatrix.datamodel.InstanceIndicatorKey;
import com.huawei.pms.testmatrix.datamodel.PerfViewMatrixThresholdInfo;
import com.huawei.pms.testmatrix.view.TestMatrixColorComboRendererEditor.ColorCellRenderer;
import com.huawei.pms.testmatrix.view.TestMatrixColorComboRendererEditor.ColorExt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Purpose: It's class for Matrix Settings.<br>
 * Description: It is responsible for displaying Matrix Settings.<br>
 *
 */

public class MatrixIndicatorSettingDlg extends BaseInternalDialog {
	private static final long serialVersionUID = -2863863663664909298L;
	/**
	 * When true, OK only closes the dialog; when false, OK opens a ViewMatrixDlg on the same
	 * settings model and closes this one.
	 */
	private boolean isSettingOpen = false;
	/**
	 * Shared model that the constructor reads and the listeners write; the choices leave this
	 * dialog only through it and through the ViewMatrixDlg built from it.
	 */
	protected IndicatorThresholdDataModel settingsData;
	protected JCheckBox lowThreshold;
	protected JCheckBox highThreshold;
	/**
	 * Mirrors the granularity combo: set to item 0 during the build and updated by the combo's
	 * listener.
	 */
	protected int selectedGranularity;
	
	private JPanel indicatorMainPanel;
	
	private JLabel indicatorLabel;
	
	private JComboBox<PerfIndicatorInfo> indicatorCombobox;
	private JPanel indicatorPanel;
	/**
	 * Set only when the model has no selected indicator yet and whenever the indicator combo
	 * fires.
	 */
	protected PerfIndicatorInfo selectedIndicator;
	/**
	 * Unit of the selected indicator; the value "%" switches both threshold fields to the range 0
	 * to 100.
	 */
	private String strIndiUnit = "";
	
	private JPanel thresholdPanel;
	
	private JPanel granularityPanel;
	private JLabel granularityLabel;
	private JComboBox<Integer> granularityComboBox;
	private PerfNumberTextField highthresholdValue;
	private JComboBox<ColorExt> highThresholdColorComboBox;
	private JComboBox<ColorExt> lowThresholdColorComboBox;
	private PerfNumberTextField lowThresholdValue;
	private DefaultComboBoxModel<Integer> granularityModel;

	private JPanel buttonPanel;
	private JButton okButton;
	private JButton cancelButton;
	/**
	 * Built in addComponents, which also attaches it to the OK button.
	 */
	private transient ActionListener okButtonListener;
	private transient ActionListener cancelButtonListener;
	private PerfResourceMgr m_ResMgr = null;

	/**
	 * Creates a bare dialog: no settings model, no widgets and no listeners, since only the other
	 * constructor runs the build steps.
	 */
	public MatrixIndicatorSettingDlg() {
		super();
	}
	/*
	 * Instantiates a new matrix indicator setting dlg.
	 *
	 * @param settingsData the indicator threshold settings
	 * @param isSetting whether the dialog is opened from the settings
	 */
	public MatrixIndicatorSettingDlg(IndicatorThresholdDataModel settingsData,boolean isSetting) {
		this.settingsData = settingsData;
		m_ResMgr = PerfResourceMgr.getInstance();
		setTitle(m_ResMgr.getResString("CONFIG_TITLE"));
		isSettingOpen = isSetting;
		// The order matters: initComponents reads the model's lists, addComponents needs the
		// widgets it creates, and the last step of addComponents fills them from the cache.
		initComponents();
		addComponents();
		handleEscapeKey();
	}

	/**
	 * This method initializes all Panels components.
	 *
	 * @return nothing
	 */
	private void initComponents() {
		indicatorMainPanel = new JPanel();
		indicatorPanel = new JPanel();
		indicatorLabel = new JLabel(m_ResMgr.getResString("PQM_INDICATOR"));
		indicatorCombobox = new JComboBox<PerfIndicatorInfo>();
		// Item 0 of this list becomes the default indicator when the model has none selected.
		List<PerfIndicatorInfo> indiValues = settingsData.getIndicatorInfoList();
		for (PerfIndicatorInfo indi : indiValues) {
			indicatorCombobox.addItem(indi);
		}
		// Writing the default back means every later call to getSelectedIndicator in this class
		// sees a value.
		if(null == settingsData.getSelectedIndicator()){
			selectedIndicator = indicatorCombobox.getItemAt(0);
			settingsData.setSelectedIndicator(selectedIndicator);
		}
		// The unit must be known before buildThresholdTextFieldBasedOnDataType runs, because it
		// chooses the range from it.
		strIndiUnit =  settingsData.getSelectedIndicator().getIndiUnit();
		if(null != settingsData.getSelectedIndicator()){
			// This selection happens before the listener below is added, so no cache reload fires
			// here; addComponents performs that reload once the layout is done.
			indicatorCombobox.setSelectedItem(settingsData.getSelectedIndicator());
		}
		// Keeps the model, the local copy and the unit in step with the combo, then reloads cached
		// thresholds and recomputes field ranges for the newly chosen indicator.
		indicatorCombobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				selectedIndicator = (PerfIndicatorInfo) indicatorCombobox.getSelectedItem();
				settingsData.setSelectedIndicator(selectedIndicator);
				strIndiUnit = selectedIndicator.getIndiUnit();
				setCachedMapValuesToUI();
			}
		});
		
		thresholdPanel = new JPanel();
		highThreshold = new JCheckBox(m_ResMgr.getResString("UP_THRESHOLD"));
		
		// Creates both threshold fields; the setEnabled calls just below need them to exist, and
		// both fields start disabled until their box is ticked.
		buildThresholdTextFieldBasedOnDataType();
		highthresholdValue.setEnabled(false);
		lowThreshold = new JCheckBox(m_ResMgr.getResString("LOW_THRESHOLD"));
		lowThresholdValue.setEnabled(false);
		granularityPanel = new JPanel();
		granularityLabel = new JLabel(m_ResMgr.getResString("COLLECT_GRAN"));
		granularityComboBox = new JComboBox<Integer>();
		
		granularityModel = new DefaultComboBoxModel<Integer>();
		for (int i = 0; i < (settingsData.getGranList()).size(); i++) {
			granularityModel.addElement((settingsData.getGranList()).get(i));
		}
		
		granularityComboBox.setModel(granularityModel);
		// Item 0 of the granularity list is always the starting value and is written to the model;
		// the listener below tracks later changes.
		selectedGranularity = granularityModel.getElementAt(0);
		settingsData.setSelectedGranularity(selectedGranularity);
		granularityComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				selectedGranularity = (Integer) granularityModel
						.getSelectedItem();
				settingsData.setSelectedGranularity(selectedGranularity);
			}
		});
		
		//ColorComboBox
		ColorExt[] highThresholdColors = {
		        (new TestMatrixColorComboRendererEditor()).new ColorExt(
		                Color.red.getRGB()),
		        (new TestMatrixColorComboRendererEditor()).new ColorExt(
		                Color.green.getRGB()),
		        (new TestMatrixColorComboRendererEditor()).new ColorExt(
		                Color.blue.getRGB()) };

		// Item 0 of each array is the initial selection, so high defaults to red and low to green;
		// both lists hold the same three colours in a different order.
		highThresholdColorComboBox = new JComboBox<ColorExt>(highThresholdColors);
		// Three rows show every colour without a scroll bar.
		highThresholdColorComboBox.setMaximumRowCount(3);
		// An editable combo displays its editor, so the colour editor set below paints the closed
		// box.
		highThresholdColorComboBox.setEditable(true);
		highThresholdColorComboBox.setRenderer(new ColorCellRenderer());
		Color color = (Color)highThresholdColorComboBox.getSelectedItem();
		// The editor is seeded with the initial selection, read back as a Color.
		ComboBoxEditor editor = new TestMatrixColorComboBoxEditor(color);
		highThresholdColorComboBox.setEditor(editor);
		
		ColorExt[] lowThresholdColors = {
		        (new TestMatrixColorComboRendererEditor()).new ColorExt(
		                Color.green.getRGB()),
		        (new TestMatrixColorComboRendererEditor()).new ColorExt(
		                Color.red.getRGB()),
		        (new TestMatrixColorComboRendererEditor()).new ColorExt(
		                Color.blue.getRGB()) };

		lowThresholdColorComboBox = new JComboBox<ColorExt>(lowThresholdColors);
		lowThresholdColorComboBox.setMaximumRowCount(3);
		lowThresholdColorComboBox.setEditable(true);
		lowThresholdColorComboBox.setRenderer(new ColorCellRenderer());
		Color lowColor = (Color)lowThresholdColorComboBox.getSelectedItem();
		ComboBoxEditor lowEditor = new TestMatrixColorComboBoxEditor(lowColor);
		lowThresholdColorComboBox.setEditor(lowEditor);
		// Both colour combos stay disabled until their threshold box is ticked.
		lowThresholdColorComboBox.setEnabled(false);
		highThresholdColorComboBox.setEnabled(false);
		
		// Unticking also clears the value text, so ticking again starts empty; the chosen colour
		// is kept.
		lowThreshold.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				if (lowThreshold.isSelected()) {
					lowThresholdValue.setEnabled(true);
					lowThresholdColorComboBox.setEnabled(true);
				} else {
					lowThresholdValue.setText("");
					lowThresholdValue.setEnabled(false);
					lowThresholdColorComboBox.setEnabled(false);
				}
			}
		});
		highThreshold.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				if (highThreshold.isSelected()) {
					highthresholdValue.setEnabled(true);
					highThresholdColorComboBox.setEnabled(true);
				} else {
					highthresholdValue.setText("");
					highthresholdValue.setEnabled(false);
					highThresholdColorComboBox.setEnabled(false);
				}
			}
		});
		
		buttonPanel = new JPanel();
		okButton = new JButton(m_ResMgr.getResString("OKButton"));
		okButton.addActionListener(okButtonListener);
		cancelButton = new JButton(m_ResMgr.getResString("CancelButton"));
		
		
	}
	
	/**
	 * Range rule: unit "%" gives 0 to 100; any other unit uses the data-type helpers, e.g. data
	 * type 4 gives -2147483648 to 18446744073709551615.
	 */
	private void buildThresholdTextFieldBasedOnDataType(){
		int selectedDataType = settingsData.getSelectedIndicator().getDataType();
		
		lowThresholdValue = new PerfNumberTextField();
		String minValue = "0";
		String maxValueForPercentageIndicators = "100";
		String min ;
		String max ;
		
		if(strIndiUnit.equals("%")){
			min = minValue;
			max = maxValueForPercentageIndicators;
		}else{
			min = getMinValueBasedOnDataType(selectedDataType);
			max = getMaxValueBasedOnDataType(selectedDataType);
		}
		int iMaxLength = 22;
		int iFraction = 2;
		
		// Both fields get the same bounds, parsed from the strings as doubles, and the same
		// remaining arguments.
		highthresholdValue = new PerfNumberTextField(Double
				.parseDouble(min), Double.parseDouble(max),iMaxLength,iFraction,3);
		lowThresholdValue = new PerfNumberTextField(Double
				.parseDouble(min), Double.parseDouble(max),iMaxLength,iFraction,3);
		
		String minStingValue = String.valueOf(min);
		String maxStingValue = String.valueOf(max);
		// Tooltip shows the range as min-max, e.g. "0-100" for a percentage indicator or
		// "0-2147483647" for data type 1.
		highthresholdValue.setToolTipText(minStingValue+'-'+maxStingValue);
		lowThresholdValue.setToolTipText(minStingValue+'-'+maxStingValue);
	}
	
	/**
	 * Data types 1 to 3 and any unlisted type give "0", type 4 gives "-2147483648" and type 5
	 * gives "-9.223372036854776E18"; callers parse the string as a double.
	 */
	public String getMinValueBasedOnDataType(int aIndiDataType){
		String minValueForIntegers = "-2147483648";
		String minValueForFloat = "-9.223372036854776E18";
		String minValue = "0";
		
		String min = minValue;
		switch(aIndiDataType){
		case 1: min = minValue;
				break;
				
		case 2: min = minValue;
				break;
				
		case 3: min = minValue;
				break;
				
		case 4: min = minValueForIntegers;
				break;
				
		case 5: min = minValueForFloat;
				break;
				
		}
	return min;
	}
	
	/**
	 * Data type 1 and any unlisted type give "2147483647"; types 2 to 5 give
	 * "18446744073709551615", which parses to about 1.8E19 as a double.
	 */
	public String getMaxValueBasedOnDataType(int aIndiDataType){
		
		String maxValueForIntegers = "2147483647";
		String maxValueForFloat = "18446744073709551615";
		
		String max = maxValueForIntegers;
		switch(aIndiDataType){
		
		case 1: max = maxValueForIntegers;
				break;
				
		case 2: max = maxValueForFloat;
				break;
				
		case 3: max = maxValueForFloat;
				break;
				
		case 4: max = maxValueForFloat;
				break;
				
		case 5: max = maxValueForFloat;
				break;
				
		}
		return max;
	}
	/**
	 * This method fills the indicator window components with cached values
	 *
	 * @return nothing
	 */
	private void setCachedMapValuesToUI() {
		// The key is built from the selected indicator alone, the same way OK builds the key it
		// stores under, so cached entries are found per indicator.
		InstanceIndicatorKey instanceIndiKey = new InstanceIndicatorKey();
		instanceIndiKey.setIndiInfo(settingsData.getSelectedIndicator());
		ConfigSettingsDataModel storedModel = settingsData
				.getInputMap().get(instanceIndiKey);
		// Cached values are shown only when an entry exists and the model's cached flag is set;
		// otherwise the form resets to empty, unticked thresholds and granularity item 0.
		if (null != storedModel && settingsData.isCachedValue()) {
			// Ticking a box with setSelected does not fire its action listener, so the field and
			// colour combo are enabled here by hand.
			if (null != storedModel.getHighThresholdValue()) {
				// Double.toString shows a stored 80 as "80.0".
				highthresholdValue.setText(Double.toString(storedModel
						.getHighThresholdValue().getThresholdValue()));
				highThreshold.setSelected(true);
				highthresholdValue.setEnabled(true);
				highThresholdColorComboBox.setSelectedItem(storedModel.getHighThresholdValue().getThresholdColor());
				highThresholdColorComboBox.setEnabled(true);
				
			} else {
				highThreshold.setSelected(false);
				highthresholdValue.setEnabled(false);
				highThresholdColorComboBox.setEnabled(false);
			}
			if (null != storedModel.getLowThresholdValue()) {
				lowThresholdValue.setText(Double.toString(storedModel
						.getLowThresholdValue().getThresholdValue()));
				lowThreshold.setSelected(true);
				lowThresholdValue.setEnabled(true);
				lowThresholdColorComboBox.setSelectedItem(storedModel.getLowThresholdValue().getThresholdColor());
				lowThresholdColorComboBox.setEnabled(true);
			} else {
				lowThreshold.setSelected(false);
				lowThresholdValue.setEnabled(false);
				lowThresholdColorComboBox.setEnabled(false);
			}
			granularityComboBox.setSelectedItem(storedModel
					.getSelectedGranularity());
			indicatorCombobox.setSelectedItem(settingsData.getSelectedIndicator());
			
		} else {
			highthresholdValue.setText("");
			lowThresholdValue.setText("");
			highThreshold.setSelected(false);
			lowThreshold.setSelected(false);
			highthresholdValue.setEnabled(false);
			lowThresholdValue.setEnabled(false);
			granularityComboBox.setSelectedItem(granularityComboBox.getItemAt(0));
		}
		// Ranges are recomputed on each call because the indicator may have changed; an indicator
		// with unit "%" gets 0 to 100 whatever its data type.
		if(strIndiUnit.equals("%")){
			highthresholdValue.setMin(0);
			highthresholdValue.setMax(100);
			lowThresholdValue.setMin(0);
			lowThresholdValue.setMax(100);
		}else{
			int dataType = settingsData.getSelectedIndicator().getDataType();
			highthresholdValue.setMin(Double
					.valueOf(getMinValueBasedOnDataType(dataType)));
			highthresholdValue.setMax(Double
					.valueOf(getMaxValueBasedOnDataType(dataType)));
			lowThresholdValue.setMin(Double
					.valueOf(getMinValueBasedOnDataType(dataType)));
			lowThresholdValue.setMax(Double
					.valueOf(getMaxValueBasedOnDataType(dataType)));
		}
		
		// Tooltips are rebuilt from each field's own bounds after the update.
		String minStingValue = String.valueOf(highthresholdValue.getMin());
		String maxStingValue = String.valueOf(highthresholdValue.getMax());
		highthresholdValue.setToolTipText(minStingValue+'-'+maxStingValue);
		
		minStingValue = String.valueOf(lowThresholdValue.getMin());
		maxStingValue = String.valueOf(lowThresholdValue.getMax());
		lowThresholdValue.setToolTipText(minStingValue+'-'+maxStingValue);
	}

	/**
	 * This method adds all Panels components in Indicator windows
	 *
	 * @return nothing
	 */
	private void addComponents() {
		indicatorMainPanel.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.insets = new Insets(10, 20, 0, 10);		
		indicatorCombobox.setPreferredSize(new Dimension(300, 20));
		indicatorPanel.add(indicatorLabel);
		indicatorPanel.add(indicatorCombobox);
		indicatorPanel.setBorder(BorderFactory.createTitledBorder(m_ResMgr.getResString("INDI_BORDER")));
		indicatorPanel.setPreferredSize(new Dimension(400, 70));
		indicatorMainPanel.add(indicatorPanel, c);
		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		// Rows use gridy 0, 10, 120 and 160; GridBagLayout gives empty rows no size, so these
		// values only set the top-to-bottom order.
		c.gridy = 10;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.insets = new Insets(10, 20, 0, 10);		
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		// With the panel's default flow layout the constraints argument is not used; the high
		// check box, field and colour combo sit in order, then the low set, wrapping within the
		// panel width.
		thresholdPanel.add(highThreshold,c);
		highthresholdValue.setPreferredSize(new Dimension(180, 20));
		thresholdPanel.add(highthresholdValue);
		thresholdPanel.add(highThresholdColorComboBox);
		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = 10;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.insets = new Insets(10, 20, 0, 10);
		
		lowThresholdValue.setPreferredSize(new Dimension(180, 20));
		thresholdPanel.add(lowThreshold,c);
		thresholdPanel.add(lowThresholdValue);
		thresholdPanel.add(lowThresholdColorComboBox);
		thresholdPanel.setBorder(BorderFactory.createTitledBorder(m_ResMgr.getResString("THRESHOLD_BORDER")));
		thresholdPanel.setPreferredSize(new Dimension(400, 100));
		// The threshold panel is placed with the constraints built just above, row 10.
		indicatorMainPanel.add(thresholdPanel, c);
		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridx = 0;
		c.gridy = 120;
		c.insets = new Insets(10, 20, 0, 10);
		granularityPanel.add(granularityLabel);
		granularityPanel.add(granularityComboBox);
		granularityPanel.setBorder(BorderFactory.createTitledBorder(m_ResMgr.getResString("GRAN_BORDER")));
		granularityPanel.setPreferredSize(new Dimension(400, 70));
		indicatorMainPanel.add(granularityPanel, c);
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy = 160;		
		// OK handler; it is built here, after every widget exists, because it reads nearly all of
		// them.
		okButtonListener = new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent arg0) {
				okButtonActionPerformed();
			}

			public void okButtonActionPerformed() {
				
				// A failed check leaves the dialog open and the model unchanged; validateInput has
				// already shown the message.
				if(!validateInput()){
					return;
				}
				
				PerfViewMatrixThresholdInfo highthresoldInfo = new PerfViewMatrixThresholdInfo();
				PerfViewMatrixThresholdInfo lowthresoldInfo = new PerfViewMatrixThresholdInfo();
				ConfigSettingsDataModel dataModel = new ConfigSettingsDataModel();
				// Only ticked thresholds are written, so an unticked one is missing from the new
				// entry, while the model-level value set by an earlier OK stays as it was.
				if (lowThreshold.isSelected() && !(lowThresholdValue.getText().trim().equalsIgnoreCase(""))) {
					lowthresoldInfo.setThresholdValue(Double
							.parseDouble(lowThresholdValue.getText()));
					lowthresoldInfo.setThresholdColor((Color) lowThresholdColorComboBox.getSelectedItem());
					dataModel.setLowThresholdValue(lowthresoldInfo);
					settingsData.setLowThresholdValue(lowthresoldInfo);
				}
				
				if (highThreshold.isSelected() && !(highthresholdValue.getText().trim().equalsIgnoreCase(""))) {
					highthresoldInfo.setThresholdValue(Double
							.parseDouble(highthresholdValue.getText()));
					
					highthresoldInfo.setThresholdColor((Color) highThresholdColorComboBox.getSelectedItem());
					dataModel.setHighThresholdValue(highthresoldInfo);
					settingsData.setHighThresholdValue(highthresoldInfo);
				}
				// Granularity is read from the combo itself rather than from the
				// selectedGranularity field; both normally hold the same value.
				dataModel.setSelectedGranularity((Integer) granularityComboBox
						.getSelectedItem());
				
				//set the selected indicator info into data model
				PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)indicatorCombobox.getSelectedItem();
				dataModel.setSelectedIndicator(indiInfo);
				
				//put the indi info object against unique key 
				InstanceIndicatorKey instanceIndiKey = new InstanceIndicatorKey();
				instanceIndiKey.setIndiInfo(indiInfo);
				// Replaces any earlier entry for the same indicator, so reopening with the cached
				// flag set shows the last saved values.
				settingsData.getInputMap().put(instanceIndiKey, dataModel);
				settingsData.setCancelled(false);
				
				// The flag chosen at construction decides whether OK continues to the matrix view
				// or only closes.
				if(!isSettingOpen){
					try {
						// The new dialog is built before this one is disposed, so if its
						// construction throws, this dialog stays open and shows the error message.
						ViewMatrixDlg matrixDlg = new ViewMatrixDlg(settingsData);
						MatrixIndicatorSettingDlg.this.dispose();
						matrixDlg.setVisible(true);
					} catch (Exception e) {
						DebugTracer.trace(e);
						PerfCommonUtil.showErrorMsgDlg(MatrixIndicatorSettingDlg.this, e.getMessage());
					}
				}else{
					MatrixIndicatorSettingDlg.this.dispose();
				}
			}
			
			// Checks run in order and the first failure shows its message and returns false; e.g.
			// low 50 with high 50 passes the empty checks but fails the low-below-high check.
			private boolean validateInput(){
				
				boolean isValidInput = false;
				// Computed before the checks, but it matters only when both thresholds are ticked
				// and filled, e.g. low 20 and high 80 both red fails.
				boolean isSameColor = highThresholdColorComboBox.getSelectedItem().equals(lowThresholdColorComboBox.getSelectedItem());
				if(!highThreshold.isSelected() && !lowThreshold.isSelected()){
					
					CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("HIGH_OR_LOW_THRESHOLD_ERROR"),-1);
					return isValidInput;
				}
				
				if(highThreshold.isSelected() && highthresholdValue.getText().trim().equalsIgnoreCase("")){
					
					CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("HIGH_THRESHOLD_ERROR"),-1);
					return isValidInput;
				}
				
				if(lowThreshold.isSelected() && lowThresholdValue.getText().trim().equalsIgnoreCase("")){
					
					CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("LOW_THRESHOLD_ERROR"),-1);
					return isValidInput;
				}
				
				//Low threshold should be less than High threshold.
				
				if(lowThreshold.isSelected() && highThreshold.isSelected() &&  !(lowThresholdValue.getText().trim().equalsIgnoreCase("")) 
						&& !(highthresholdValue.getText().trim().equalsIgnoreCase("")) && Double.valueOf(lowThresholdValue.getText()) >=  Double.valueOf(highthresholdValue.getText())){
					
					CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("LOW_MORE_THAN_HIGH_THRESHOLD"),-1);
					return isValidInput;
				}
				
				//Low threshold color and High threshold color should not be same
				
				if(lowThreshold.isSelected() && highThreshold.isSelected() &&  !(lowThresholdValue.getText().trim().equalsIgnoreCase("")) 
						&& !(highthresholdValue.getText().trim().equalsIgnoreCase("")) && isSameColor){
					
					CommonUtility.showErrorMsgDlg(m_ResMgr.getResString("LOW_HIGH_THRESHOLD_SAME_COLOR"),-1);
					return isValidInput;
				}
				
				isValidInput = true;
				return isValidInput;
			}
		};
		// Cancel marks the model cancelled and closes without touching the input map.
		cancelButtonListener = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				settingsData.setCancelled(true);
				MatrixIndicatorSettingDlg.this.dispose();
			}
			};
		okButton.addActionListener(okButtonListener);
		buttonPanel.add(okButton);
		
		cancelButton.addActionListener(cancelButtonListener);
		buttonPanel.add(cancelButton);
		
		indicatorMainPanel.add(buttonPanel, c);
		indicatorMainPanel.setBorder(BorderFactory.createEtchedBorder());
		indicatorMainPanel.setPreferredSize(new Dimension(500, 500));
		
		// Runs only after every widget exists and sits in its panel; with no usable cached entry
		// it resets the form.
		setCachedMapValuesToUI();
		
		
		add(indicatorMainPanel);
		// The dialog is sized to 500 by 350, shorter than the 500 by 500 preferred size of the
		// main panel.
		setSize(500, 350);
	}
	
	/* Handle escape key to close dialog
	 * param 
	 * @return nothing
	 */
	
	private void handleEscapeKey(){
		// Escape only disposes the dialog; unlike Cancel, it leaves the model's cancelled flag
		// unchanged.
		ActionListener l_actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				MatrixIndicatorSettingDlg.this.dispose();
			}
		};
	
	KeyStroke l_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0); 
	// WHEN_IN_FOCUSED_WINDOW fires the binding whichever component inside the dialog has focus.
	rootPane.registerKeyboardAction(l_actionListener, l_stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);   
	}
}
