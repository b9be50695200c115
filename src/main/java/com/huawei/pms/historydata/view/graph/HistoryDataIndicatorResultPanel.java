/*
 * Base result panel holding a HistoryDataCompareAllResultPanel and a row of Print, Save and Close
 * buttons, which forward to that panel's print preview, save or cleanup. The constructor creates
 * the parts, lays them out, wires listeners and starts a resize timer, in that order. Subclasses
 * extend the protected steps. The timer polls once a second and calls the resetDialogSize hook
 * when the window size changed, until the dialog is hidden or closed.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JPanel;

public class HistoryDataIndicatorResultPanel extends JPanel  implements  ActionListener
{
	private static final long serialVersionUID = 5021556156435929903L;
	
	private JButton butClose;
	
	protected HistoryDataCompareAllResultPanel resultPanel;

	protected JButton butSave,butPrint;

	protected JPanel buttonPanel;

	protected HistoryDataDailog baseDailog;
	
	private transient Timer reSizeTimer;

	
	public HistoryDataIndicatorResultPanel(HistoryDataDailog basedialog) {
		baseDailog = basedialog;
		// These protected steps can be overridden and run inside this constructor, so an override
		// runs before the subclass's own field initializers.
		initComponents();
		initPanel();		
		addActionlistners();
		autoRefreshDialogSize();
	}

	protected void initComponents() {

		resultPanel = new HistoryDataCompareAllResultPanel();
		buttonPanel = new JPanel();
		butPrint = new JButton(PerfResourceMgr.getInstance().getResString(
				"NEWDQ.Print"));
		butPrint.setMnemonic('P');
		// Print and Save start disabled; nothing in this class enables them.
		butPrint.setEnabled(false);
		butSave = new JButton(PerfResourceMgr.getInstance().getResString("NEWDQ.Save"));
		butSave.setMnemonic('S');
		butSave.setEnabled(false);
		butClose = new JButton(PerfResourceMgr.getInstance().getResString("NEWDQ.CLOSE"));
		
		butPrint.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butPrint.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butPrint.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butSave.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butSave.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butSave.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butClose.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butClose.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butClose.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);

	}	

	protected void addActionlistners() {
		butClose.addActionListener(this);
		butSave.addActionListener(this);
		butPrint.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		// Separate checks, one per button; any other source is ignored.
		if(e.getSource().equals(butClose)) {
			closeActionPerformed();
		}
		if(e.getSource().equals(butSave)) {
			saveActionPerfomed();
		}
		if(e.getSource().equals(butPrint)) {
			printActionPerfomed();
		}
	}
	
	private void printActionPerfomed() {
		resultPanel.printPriview();
		
	}

	private void saveActionPerfomed() {
		try {
			resultPanel.saveGraphs();
		} catch (Exception e) {
			DebugTracer.trace(e);
			// Any save failure is traced and shown in an error dialog owned by the base dialog.
			CommonUtility.showErrorMsgDlg(baseDailog, e.getMessage());
		}
	}

	protected void closeActionPerformed() {
		// Reached from the Close button and again from the dialog's close event. clearObjects
		// checks its fields for null and Timer.cancel may be repeated, so the second run is
		// tolerated.
		butClose.removeActionListener(this);
		butSave.removeActionListener(this);
		butPrint.removeActionListener(this);
		resultPanel.clearObjects();
		removeAll();
		baseDailog.setVisible(false);
		// The default java.util.Timer thread is not a daemon, so cancelling here lets the polling
		// thread end.
		reSizeTimer.cancel();
	}

	protected void initPanel() {
		buttonPanel.setLayout(new GridBagLayout());
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10,4, 10, 4);
		buttonPanel.add(butPrint,gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10,4, 10, 4);
		buttonPanel.add(butSave,gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 4,10, 4);
		buttonPanel.add(butClose,gridBagConstraints);
	}
	
	/**
	 * Empty hook for subclasses; it is called on the timer's background thread, not the Swing
	 * event thread.
	 */
	protected void resetDialogSize(){
		
	}
	
	public void autoRefreshDialogSize() {
		reSizeTimer = new Timer();
		// First check after 1000 ms, then every 1000 ms.
		reSizeTimer.schedule(new TimerTask() {
			public void run() {
				if (baseDailog.isVisible()) {
					if (CommonUtility.isWindowSizeChanged()) {
						resetDialogSize();
					}
				} else {
					// Once the dialog is hidden, the task cancels its own timer.
					reSizeTimer.cancel();
				}
			}
		}, 1000, 1000);
	}

}
