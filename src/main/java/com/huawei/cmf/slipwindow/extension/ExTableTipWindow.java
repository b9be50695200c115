package com.huawei.cmf.slipwindow.extension;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * the table tip window
 */
public class ExTableTipWindow extends JWindow {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -607366770738198478L;

	/**
	 * the jpanel to show the tip information
	 */
	private JPanel jPanel = new JPanel();

	private JLabel tipLabel = new JLabel();

	/**
	 * The constructor of ExTableTipWindow
	 * 
	 * @param parent
	 */
	public ExTableTipWindow(Frame parent) {
		super(parent);
		jbInit();
	}

	/**
	 * jbInit
	 */
	private void jbInit() {
		jPanel.setLayout(new BorderLayout());
		// The label gets non-empty placeholder text so it has a text height before any tip is set.
		tipLabel.setText("  ");
		getContentPane().add(jPanel, BorderLayout.CENTER);
		jPanel.add(tipLabel, BorderLayout.CENTER);
		jPanel.setBackground(new Color(52, 97, 139));
		tipLabel.setForeground(new Color(255, 255, 255));
	}

	/**
	 * set the show information
	 * 
	 * @param str
	 */
	public void setShowTip(String str) {
		this.tipLabel.setText(str);
		// Packing resizes the window to the new text; without it, a longer tip would be clipped to
		// the old size.
		this.pack();
	}
}
