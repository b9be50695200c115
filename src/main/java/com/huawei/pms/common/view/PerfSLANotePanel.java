package com.huawei.pms.common.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class for the SLA Note panel UI.
 */
public class PerfSLANotePanel extends JPanel
{
	private static final long serialVersionUID = -4005739925486563664L;
	
	/**
	 * Constructor
	 */
	public PerfSLANotePanel() {
		// Layout is set before initNotePanel so the CENTER constraint lets the label fill the
		// panel.
		this.setLayout(new BorderLayout());
		initNotePanel();
	}
	
	/**
	 * Adding the note information onto the panel.
	 */
	private void initNotePanel()
	{
		JLabel noteLabel = new JLabel();
		// Text is read once at construction.
		noteLabel.setText(PerfResourceMgr.getInstance().getResString("SLA_DEFAULT_NOTE"));
		add(noteLabel,BorderLayout.CENTER);
	}

}
