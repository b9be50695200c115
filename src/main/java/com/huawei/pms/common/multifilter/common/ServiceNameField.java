/*
 * Panel pairing an editable service-name text field with a red '*' mandatory marker.
 * getServiceName returns the typed text as is, without trimming it or checking for emptiness.
 */
package com.huawei.pms.common.multifilter.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * 
 * This class provides a component for entering a service name for the perf
 * monitor client Advance Filter Dialog, marked as mandatory.
 * 
 */
public class ServiceNameField extends JPanel {
	private static final long serialVersionUID = 9109619553024012460L;

	private static final int GRID_ZERO = 0;
	private static final int GRID_ONE = 1;

	private static final int WIDTH_EIGHTY = 80;

	private static final int HEIGHT_TWENTIES = 20;

	private static final double WEIGHTX_NINE = 0.9;

	private static final double WEIGHTX_ONE = 0.1;

	private JTextField serviceNameTextField;
	private JLabel mandatoryLabel;



	public ServiceNameField() {
		jbInit();
	}

	private void jbInit() {
		setLayout(new GridBagLayout());
		initComponent();
		addComponent();

	}

	private void addComponent() {
		// Replaces the layout set in jbInit with a fresh GridBagLayout before anything is added.
		this.setLayout(new GridBagLayout());
		// The field takes 0.9 of the spare width and stretches; the marker in column 1 keeps its
		// preferred size with a 1-pixel left gap.
		this.add(serviceNameTextField, new GridBagConstraints(GRID_ZERO,
				GRID_ZERO, 1, 1, WEIGHTX_NINE, 1.0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(mandatoryLabel, new GridBagConstraints(GRID_ONE, GRID_ZERO,
				GRID_ONE, GRID_ONE, WEIGHTX_ONE, 1.0,
				GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(
						0, 1, 0, 0), 0, 0));
		
	}

	private void initComponent() {
		serviceNameTextField = new JTextField();
		// Preferred and maximum size are 80 by 20 pixels, but GridBagLayout ignores maximum size,
		// so the horizontal fill can still widen the field.
		serviceNameTextField.setPreferredSize(new Dimension(WIDTH_EIGHTY,
				HEIGHT_TWENTIES));
		serviceNameTextField.setMaximumSize(new Dimension(WIDTH_EIGHTY,
				HEIGHT_TWENTIES));
		serviceNameTextField.setEditable(true);

		mandatoryLabel = new JLabel("*");
		mandatoryLabel.setForeground(Color.RED);

		

	}


	
	public String getServiceName() {
		// Before any typing this returns an empty string.
		return serviceNameTextField.getText();
	}
	
}
