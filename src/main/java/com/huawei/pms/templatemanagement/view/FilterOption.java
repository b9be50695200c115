/*
 * One row of an attribute filter: an operator combo, a value input, an add button and a delete
 * button (or a blank placeholder on the first row), laid out as a single four-column grid. The
 * value input is a combo of name/value pairs when the condition's field type is 2 and a trimmed
 * text field otherwise. The add and delete clicks call back into the owning FilterPanel, which is
 * set by addFilterListner and must be set before a click arrives. That panel also rewrites
 * sequence after rows are inserted or removed. getFilter copies the widgets' current operator and
 * value into the shared FilterCondition and returns that same object.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterOperatorTypeValue;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.FilterUIUtilities;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public class FilterOption extends JPanel {

	private static final long serialVersionUID = -7281528531462825209L;

	/**
	 * The condition this row edits; getFilter writes into it and hands back this same instance, so
	 * the panel and this row share it.
	 */
	private FilterCondition condition;

	private PMSIconButton butAdd = null;

	private JComboBox<MultiFilterOperator> comboEquality;

	private JPanel filterValuePanel;
	private JPanel filterequalityPanel;
	private JTextField valuetextField;
	private JComboBox<FilterComboNameValue> valueComboField;

	/**
	 * Owning panel, assigned only by addFilterListner; the add and delete handlers call
	 * addCondition and removeCondition on it.
	 */
	private FilterPanel parent;

	/**
	 * When true, the delete button is replaced by an empty 20x20 label so the grid still gets four
	 * cells and the row cannot be removed from the UI.
	 */
	private boolean isFirst;

	private PMSIconButton butDelete = null;

	/**
	 * Attached to comboEquality, whose action command is "EQU", so every operator change is stored
	 * in condition immediately.
	 */
	private transient FilterListner filterListner = null;

	/**
	 * Index of this row among the panel's children; the panel relies on it being equal to the
	 * child index when inserting after or removing this row.
	 */
	private int sequence;

	private transient MouseMotionListener oMouseListener;

	/**
	 * Re-validates the operator/value pair whenever the operator changes; on rejection
	 * validateInput resets the operator combo.
	 */
	private transient ActionListener operValueActionListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent actionevent) {
			validateInput(comboEquality);
		}
	};

	/**
	 * Same check triggered from the value combo; on rejection the value combo is reset instead.
	 */
	private transient ActionListener valueActionListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent actionevent) {
			validateInput(valueComboField);
		}
	};

	/**
	 * Order matters: the components need condition to fill the operator list and value input, the
	 * default operator can only be selected once the combo is filled, and the layout adds panels
	 * built in the earlier steps.
	 */
	public FilterOption(final FilterCondition filterCondition, final int sequence, final boolean isFirst) {
		this.condition = filterCondition;
		this.sequence = sequence;
		this.isFirst = isFirst;
		filterListner = new FilterListner();

		initFilterComponents();
		setDefaultFilterSelection();
		initFilterOptionPanelForFirst();
	}

	/**
	 * Builds all widgets with fixed sizes: a 250x20 value panel, a 100x20 operator panel and 20x20
	 * buttons, so every row lines up in the same columns.
	 */
	private void initFilterComponents() {

		filterValuePanel = new JPanel();
		filterValuePanel.setLayout(new BorderLayout());
		Dimension inputBoxSize = new Dimension(250, 20);
		filterValuePanel.setPreferredSize(inputBoxSize);
		filterValuePanel.setMaximumSize(inputBoxSize);
		filterValuePanel.setMinimumSize(inputBoxSize);

		filterequalityPanel = new JPanel();
		filterequalityPanel.setLayout(new BorderLayout());
		Dimension equSizePanel = new Dimension(100, 20);
		filterequalityPanel.setPreferredSize(equSizePanel);
		filterequalityPanel.setMaximumSize(equSizePanel);
		filterequalityPanel.setMinimumSize(equSizePanel);
		filterequalityPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		String fileName = "pms/symbolplus.gif";
		ImageIcon image = (ImageIcon) ResourceMng.getInstance().getIconDirect(fileName);
		butAdd = new PMSIconButton();
		butAdd.setIcon(image);
		Dimension addButSize = new Dimension(20, 20);
		butAdd.setPreferredSize(addButSize);
		butAdd.setMaximumSize(addButSize);
		butAdd.setFocusable(true);
		butAdd.setMinimumSize(addButSize);
		butAdd.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		butAdd.addMouseListener(new MouseAdapter() {

			/**
			 * function to react to mouse click on plus icon
			 *
			 * @param MouseEvent: Event
			 */
			@Override
			public void mouseClicked(final MouseEvent e) {

				// getFilter first pushes the current widget state into condition, then CloneUtil
				// makes a separate copy so the new row does not share this row's object.
				FilterCondition cloneFilter = getFilter();
				if (null == cloneFilter) {
					return;
				}
				cloneFilter = (FilterCondition) CloneUtil.getClone(cloneFilter);
				// Text rows start the new row with an empty value; combo rows (type 2) keep the
				// selected value.
				if (cloneFilter.getFieldType() != 2) {
					cloneFilter.setValue("");
				}
				// The copy is inserted directly below this row, at sequence + 1.
				parent.addCondition(cloneFilter, sequence);
			}
		});

		comboEquality = new JComboBox<MultiFilterOperator>();
		// Both listeners are attached before the combo is filled and before the command is set, so
		// events fired while items are added carry the default command and match no branch in
		// filterActionPerformed; validateInput may also run before valueComboField exists, which
		// is why it checks for null.
		comboEquality.addActionListener(filterListner);
		comboEquality.addActionListener(operValueActionListener);
		populateComboEquality();
		comboEquality.setActionCommand("EQU");
		Dimension equSize = new Dimension(100, 20);
		comboEquality.setPreferredSize(equSize);
		comboEquality.setMaximumSize(equSize);
		comboEquality.setMinimumSize(equSize);
		comboEquality.setName("comboEquality");

		fileName = "pms/symbolminus.gif";
		image = (ImageIcon) ResourceMng.getInstance().getIconDirect(fileName);
		butDelete = new PMSIconButton();
		butDelete.setIcon(image);
		butDelete.setPreferredSize(new Dimension(20, 20));
		butDelete.setMaximumSize(new Dimension(20, 20));
		butDelete.setMinimumSize(new Dimension(20, 20));

		butDelete.addMouseListener(new MouseAdapter() {

			/**
			 * function to react to mouse click on minus icon
			 *
			 * @param MouseEvent: Event
			 */
			@Override
			public void mouseClicked(final MouseEvent e) {

				// Row 0 is never removed, so the panel always keeps at least one row.
				if (0 == sequence) {
					return;
				}
				parent.removeCondition(condition, sequence);
			}
		});

		// The model starts empty and is filled only for type 2 fields in initUpdateInputArea.
		DefaultComboBoxModel<FilterComboNameValue> model = new DefaultComboBoxModel<>();
		valueComboField = new JComboBox<FilterComboNameValue>(model);
		valueComboField.setName("valueComboField");
		valueComboField.addActionListener(valueActionListener);
		// Must run last here, since it places comboEquality and either valueComboField or a new
		// text field into their panels.
		initUpdateInputArea();
	}

	/**
	 * This method is responsible for set the equality combo box.
	 */
	private void setDefaultFilterSelection() {
		comboEquality.setSelectedItem(condition.getEqualityOprator());
	}

	private void initUpdateInputArea() {
		// Type 2 uses the value combo; any other type uses a text field whose initial text is
		// condition's value cast to String, so non-combo values must be Strings or null.
		int colType = condition.getFieldType();
		switch (colType) {
			case 2:
				updateComboValueFiled(condition.getComboNameValueList(), condition.getValue());
				updateValuePanel(valueComboField);
				updateEqualityPanel(comboEquality);
				break;
			default:
				valuetextField = PerfCommonUtil.getFilterAttributeSearchTextField();
				updateValuePanel(valuetextField);
				updateEqualityPanel(comboEquality);
				valuetextField.setText((String) condition.getValue());
				// Each text field gets its own listener that mirrors the text into the tooltip.
				oMouseListener = new MouseMovedListener();
				valuetextField.addMouseMotionListener(oMouseListener);
				break;
		}
	}

	/**
	 * Populates the value combo box with values from column data
	 *
	 * @param list
	 * @param selectedItem
	 */
	private void updateComboValueFiled(final List<FilterComboNameValue> list, final Object selectedItem) {
		// The cast holds because valueComboField was constructed with a DefaultComboBoxModel.
		@SuppressWarnings("unchecked")
		DefaultComboBoxModel<FilterComboNameValue> valuemodel = (DefaultComboBoxModel<FilterComboNameValue>) valueComboField
				.getModel();

		// A blank entry is added first, so index 0 is the empty choice; a null selectedItem
		// selects it. Example: values "A" and "B" with selectedItem "B" give [blank, A, B] with B
		// selected. If nothing matches, setSelectedItem(null) clears the selection; on duplicates
		// the last match wins.
		FilterComboNameValue seletedValue = null;
		if (null != list) {
			valuemodel.addElement(new FilterComboNameValue());
			for (int i = 0; i < list.size(); i++) {
				FilterComboNameValue value = list.get(i);
				valuemodel.addElement(value);
				// Each entry's value must be non-null, since equals is called on it.
				if (value.getValue().equals(selectedItem)) {
					seletedValue = value;
				}
			}
		}
		if (null == selectedItem) {
			valueComboField.setSelectedIndex(0);
		} else {
			valueComboField.setSelectedItem(seletedValue);
		}
	}

	private void updateValuePanel(JComponent comp) {
		// The component is 180 wide inside the 250-wide value panel; updateUI refreshes its look
		// after the add.
		Dimension inputBoxSize = new Dimension(180, 20);
		comp.setPreferredSize(inputBoxSize);
		comp.setMaximumSize(inputBoxSize);
		comp.setMinimumSize(inputBoxSize);
		filterValuePanel.add(comp, BorderLayout.CENTER);

		filterValuePanel.updateUI();
	}

	private void updateEqualityPanel(JComponent comp) {
		if (filterequalityPanel != null) {
			filterequalityPanel.add(comp, BorderLayout.CENTER);
			filterequalityPanel.updateUI();
		}
	}

	/**
	 * This method is an ActionListener for ADD, DEL and EQU components. Based on the action command there are three task will be performed on
	 * the basis i.e ADD, DEL, EQU by this function .
	 *
	 * @param atrActionCommand
	 */
	private void filterActionPerformed(final String atrActionCommand) {

		// Only "EQU" is set as a command in this class, on comboEquality.
		if (atrActionCommand.equals("ADD")) {
			FilterCondition cloneFilter = (FilterCondition) CloneUtil.getClone(condition);
			parent.addCondition(cloneFilter, sequence);

		} else if (atrActionCommand.equals("DEL")) {
			if (0 == sequence) {
				return;
			}
			parent.removeCondition(condition, sequence);
		} else if (atrActionCommand.equals("EQU")) {
			// Stores the newly chosen operator in condition at once, so condition tracks the combo
			// even before getFilter is called.
			MultiFilterOperator equalOperator = (MultiFilterOperator) comboEquality.getSelectedItem();
			condition.setEqualityOprator(equalOperator);
		}
	}

	/**
	 * This Method organizes the contents of a panel by laying its components out in a rectangular table. The layout is "compressed" :
	 * columns are only wide enough to fit the widest component and rows are only high enough to enough to fit the tallest component. The
	 * layout of the components in the server panel in a filter option is done through SpringLayout in this method
	 */
	private void initFilterOptionPanelForFirst() {
		// The four children added below must match the 1x4 grid passed to createCompactGrids,
		// which is why a placeholder label takes the delete button's cell on the first row.
		this.setName("com.huawei.pms.topoviewmanagement.view.filter.FilterOption");
		this.setLayout(new SpringLayout());
		add(filterequalityPanel);
		add(filterValuePanel);
		add(butAdd);
		if (!isFirst) {
			this.add(butDelete);
		} else {
			JLabel lab = new JLabel("");
			Dimension dimension = new Dimension(20, 20);
			lab.setPreferredSize(dimension);
			lab.setMaximumSize(dimension);
			lab.setMinimumSize(dimension);
			this.add(lab);
		}
		FilterUIUtilities.createCompactGrids(this, 1, 4, 10, 10, 10, 2);
	}

	/**
	 * add filter listener to the objects
	 *
	 * @param filterPanel
	 */
	public void addFilterListner(final FilterPanel filterPanel) {
		parent = filterPanel;
	}

	/**
	 * Called by the panel after rows are inserted or removed, so the click handlers act on the
	 * current index; it returns the value it was given.
	 */
	public int setSequence(final int sequence) {
		this.sequence = sequence;
		return sequence;
	}

	/**
	 * remove all listener and do clean job before remove.
	 */
	public void disposePanel() {

		// Detaches only the operator-to-condition listener; the validation and mouse listeners
		// stay attached.
		comboEquality.removeActionListener(filterListner);

	}

	/**
	 * return constructed filter object Method Name: getFilter
	 */
	public FilterCondition getFilter() {
		// The operator always comes from the combo. For type 2 the value is set only when an item
		// is selected, otherwise the previous value stays. For text rows it is the trimmed text,
		// e.g. "  abc " becomes "abc".
		condition.setEqualityOprator((MultiFilterOperator) comboEquality.getSelectedItem());
		Object filterValue = null;
		if (condition.getFieldType() == 2) {
			FilterComboNameValue selItem = (FilterComboNameValue) valueComboField.getSelectedItem();
			if (selItem != null) {
				condition.setValue(selItem.getValue());
			}
		} else {
			filterValue = String.valueOf(valuetextField.getText().trim());
			condition.setValue(filterValue);
		}
		return condition;
	}

	/**
	 * This method is used to add elements to comboEquality.
	 */
	private void populateComboEquality() {
		// Makes one MultiFilterOperator per entry, in list order, copying its name and value; the
		// list must be non-null.
		List<FilterOperatorTypeValue> operatorTypeValueList = condition.getOperatorTypeValueList();
		for (FilterOperatorTypeValue operatorType : operatorTypeValueList) {
			MultiFilterOperator multifilterOperator = new MultiFilterOperator();
			multifilterOperator.setOperatorName(operatorType.getOperatorName());
			multifilterOperator.setOperatorValue(operatorType.getOperatorValue());
			comboEquality.addItem(multifilterOperator);
		}

	}

	private void validateInput(final JComboBox<?> combo) {
		// Only combo-valued fields are checked: operator value 2 together with selected value "10"
		// is rejected with a formatted error built from the operator name and value name. The
		// combo that fired the event is then reset to index 0, e.g. changing the operator to one
		// with value 2 while "10" is selected puts the operator combo back to its first entry.
		int fieldType = condition.getFieldType();
		if (fieldType == 2) {
			MultiFilterOperator selectedOperatorType = null;
			FilterComboNameValue selectedNameValue = null;

			// Null checks cover calls made during construction, before both combos exist.
			if (comboEquality != null) {
				selectedOperatorType = (MultiFilterOperator) comboEquality.getSelectedItem();
			}

			if (valueComboField != null) {
				selectedNameValue = (FilterComboNameValue) valueComboField.getSelectedItem();
			}

			if (selectedOperatorType != null && selectedOperatorType.getOperatorValue() == 2
					&& selectedNameValue != null
					&& "10".equals(selectedNameValue.getValue())) {
				Object[] arrObjPattern = { selectedOperatorType.getOperatorName(),
						selectedNameValue.getName() };
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), MessageFormat.format(
						PerfResourceMgr.getInstance().getResString("INVALID_FILTER_PROMPT"), //$NON-NLS-1$
						arrObjPattern));
				combo.setSelectedIndex(0);
			}

		}
	}

	/**
	 *
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException {
		// Default serialization only; the transient listener fields come back null after
		// readObject.
		out.defaultWriteObject();
	}

	/**
	 *
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	/**
	 * @return the sequence
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * inner class
	 */
	class FilterListner implements ActionListener {
		/**
		 * Method name : actionPerformed
		 */

		@Override
		public void actionPerformed(final ActionEvent evt) {
			// Forwards the source's action command, which for comboEquality is "EQU".
			String atrActionCommand = evt.getActionCommand();
			filterActionPerformed(atrActionCommand);
		}
	}

	/**
	 * Shows the text field's content as its tooltip.
	 */
	static class MouseMovedListener implements MouseMotionListener {
		/**
		 * Holds the last component an event came from; each text field has its own instance.
		 */
		JTextField oTextField = null;

		@Override
		public void mouseMoved(final MouseEvent oEvent) {
			// The tooltip is updated only for non-empty text, so clearing the field leaves the
			// previous tooltip in place.
			oTextField = (JTextField) oEvent.getComponent();
			if (oTextField.getText().length() != 0)
				oTextField.setToolTipText(oTextField.getText());
		}

		@Override
		public void mouseDragged(final MouseEvent oEvent) {
			// Dragging keeps the tooltip in sync the same way as moving.
			oTextField = (JTextField) oEvent.getComponent();
			if (oTextField.getText().length() != 0)
				oTextField.setToolTipText(oTextField.getText());
		}

	}

}
