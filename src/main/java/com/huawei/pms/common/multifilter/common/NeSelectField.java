/*
 * Panel with a read-only text field, a red '*' marker and a '...' button for picking network
 * elements. The button opens a TopoSelectDialog given the current selection, then checks it for OK
 * once setVisible returns. On OK, the chosen list replaces the stored one and the field shows
 * their names. getNeNames and getNeIds walk the same stored list in the same order, so the
 * semicolon-separated results line up item by item.
 */
package com.huawei.pms.common.multifilter.common;

import com.huawei.pms.dq.view.query.TopoSelectDialog;
import com.huawei.pmsutility.dq.common.StNeDetailedInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * 
 * This class provides a component for selecting NEs for the perf monitor
 * client Advance Filter Dialog. The selected NE names are shown in a
 * read-only text field.
 * 
 */
public class NeSelectField extends JPanel {
	private static final long serialVersionUID = 9109619553024012460L;

	/**
	 * GRAID_ZERO, GRAID_ONE and GRAID_TWO also serve as plain numbers: dialog arguments, loop
	 * starts and the last-index offset.
	 */
	private static final int GRAID_ZERO = 0;
	private static final int GRAID_ONE = 1;
	private static final int GRAID_TWO = 2;
	private static final int WIDTH_EIGHTY = 80;
	private static final int WIDTH_THIRTY = 30;
	private static final int HEIGHT_TWENTIES = 20;
	private static final double WEIGHTX_EIGHT = 0.8;
	private static final double WEIGHTX_ONE = 0.1;

	private JTextField neSelectTextField;
	private JLabel mandatoryLabel;
	private JButton neSelectButton;
     /**
      * Starts empty and is replaced wholesale by each OK result, never appended to.
      */
     private ArrayList<StNeDetailedInfo> neSelectList;

	public NeSelectField() {
        neSelectList = new ArrayList<StNeDetailedInfo>();
		jbInit();
	}

	private void jbInit() {
		setLayout(new GridBagLayout());
		initComponent();
		addComponent();

	}

	private void addComponent() {
		this.setLayout(new GridBagLayout());
		this.add(neSelectTextField, new GridBagConstraints(GRAID_ZERO, GRAID_ZERO, GRAID_ONE, GRAID_ONE, WEIGHTX_EIGHT, 1.0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0,
						0, 0, 0), 0, 0));
		// The marker and button each take 0.1 of spare width but keep their preferred size, since
		// fill is NONE.
		this.add(mandatoryLabel, new GridBagConstraints(GRAID_ONE, GRAID_ZERO, GRAID_ONE, GRAID_ONE, WEIGHTX_ONE, 1.0,
				GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(
						0, 1, 0, 0), 0, 0));
		this.add(neSelectButton, new GridBagConstraints(GRAID_TWO, GRAID_ZERO, GRAID_ONE, GRAID_ONE, WEIGHTX_ONE, 1.0,
				GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(
						0, 1, 0, 0), 0, 0));
	}

	private void initComponent() {
		neSelectTextField = new JTextField();
		neSelectTextField.setPreferredSize(new Dimension(WIDTH_EIGHTY,
				HEIGHT_TWENTIES));
		neSelectTextField.setMaximumSize(new Dimension(WIDTH_EIGHTY,
				HEIGHT_TWENTIES));
		// Read-only, so the text changes only through the selection dialog.
		neSelectTextField.setEditable(false);

		mandatoryLabel = new JLabel("*");
		mandatoryLabel.setForeground(Color.RED);

		neSelectButton = new JButton();
		neSelectButton.setText("...");
		neSelectButton.setPreferredSize(new Dimension(WIDTH_THIRTY,
				HEIGHT_TWENTIES));
		neSelectButton.setMaximumSize(new Dimension(WIDTH_THIRTY,
				HEIGHT_TWENTIES));
		ActionListener neSelectListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				onNeSelectBtnActionPerformed();
			}
		};
		neSelectButton.addActionListener(neSelectListener);

	}

	private void onNeSelectBtnActionPerformed() {
		TopoSelectDialog neSelectDialog = new TopoSelectDialog(GRAID_ZERO, neSelectList,
				GRAID_ZERO);
		neSelectDialog.setName("AdvanceSettingPanel_m_TopoSelectDialog");
		neSelectDialog.setVisible(true);

		// Cancelling leaves both the stored list and the text unchanged.
		if (neSelectDialog.isOKClicked()) {
            ArrayList<StNeDetailedInfo> selectList = neSelectDialog.getSelectedDeviceInfo();
			neSelectList = selectList;
			if (!neSelectList.isEmpty()) {
				neSelectTextField.setText(getNeNames());
				neSelectTextField.updateUI();

			} else {
				// An empty OK result clears the text and empties neSelectList, so both getters
				// then return "".
				neSelectTextField.setText("");
			}
		}

	}

	public String getNeNames() {
		StringBuilder neNameBuilder = new StringBuilder("");
		for (int i = GRAID_ZERO; i < neSelectList.size(); i++) {
			neNameBuilder.append(neSelectList.get(i).getNeName());
			// The separator goes only between items: names A, B, C give "A;B;C" with no trailing
			// semicolon.
			if (i < neSelectList.size() - GRAID_ONE) {
				neNameBuilder.append(";");
			}
		}
		return neNameBuilder.toString();
	}

	public String getNeIds() {
		StringBuilder neIdBuilder = new StringBuilder("");
		for (int i = GRAID_ZERO; i < neSelectList.size(); i++) {
			// Same order and separators as getNeNames, so the nth id belongs to the nth name.
			neIdBuilder.append(neSelectList.get(i).getNeId());
			if (i < neSelectList.size() - GRAID_ONE) {
				neIdBuilder.append(";");
			}
		}
		return neIdBuilder.toString();

	}
	
}
