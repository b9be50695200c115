/*
 * Internal frame that hosts a SettingPane for a TableColumnInfo. pop shows it, and dispose
 * releases the pane before the frame and then drops the pane reference.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

public class SettingInternalFrame extends BaseInternalDialog {
	private static final long serialVersionUID = -7752995092676838991L;

	private SettingPane content;
	
	/**
	 * Constructs a new SettingInternalFrame object
	 * 
	 * @param tblColInfo
	 *            TableColumnInfo
	 */
	public SettingInternalFrame(TableColumnInfo tblColInfo) {
		super(false);
		setTitle(PerfResourceMgr.getInstance().getResString(
		"TableCustomizeDlg.title"));
		// The pane's listener calls this class's overriding dispose, so the pane is released too.
		content = new SettingPane(tblColInfo, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
		this.setContentPane(content);

		pack();
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Hides the given column
	 * 
	 * @param column
	 *            int
	 */
	public void setHideColumn(int column)
	{
		content.setHideColumn(column);
	}
	
	public void pop() {
		setVisible(true);
	}

	/**
	 * Dispose command
	 * 
	 * 
	 */
	public void dispose() {
		// After the first call content is null. A second call fails at content.dispose, the
		// exception is caught and traced, and super.dispose is not reached again.
		try {
			content.dispose();
			super.dispose();
			content = null;
		} catch (Exception ex) {
			DebugTracer.trace(ex);
		}
	}
}
