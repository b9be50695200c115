/*
 * Internal dialog that wraps a SettingPane built from a TableColumnInfo and forwards column
 * hiding, resource type and KPI visibility settings to that pane. Closing the frame or pressing
 * Escape disposes the pane and then the dialog. Enter clicks the pane's OK button. The action
 * listener handed to the pane disposes the dialog.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class SettingDialog extends ISettingDialog{

    private static final long serialVersionUID = -3779850445799573797L;

    private SettingPane content;
    
    /**
     * Constructs a new SettingDialog object
     * 
     * @param parent JFrame 
     * @param tblColInfo TableColumnInfo 
     */
    public SettingDialog(JFrame parent, TableColumnInfo tblColInfo) {
    	this.setTitle(PerfResourceMgr.getInstance().getResString(
				"TableCustomizeDlg.title"));
        // The title is set first, then the pane and key bindings are built, and then the help key
        // is bound to the root pane.
        init(tblColInfo);
		
		HelpManager.getInstance().enableHelpKey(
				getRootPane(),
						PerfHelpFileResourceMgr.getInstance().getHelpResource(
								"Table_Customization"));
        
    }

    /**
     * Initialization
     * 
     * @param tblColInfo TableColumnInfo 
     */
    private void init(TableColumnInfo tblColInfo) {
    	 
        // The listener given to the pane disposes only this dialog, not the pane.
        content = new SettingPane(tblColInfo, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        // Closing through the frame disposes the pane before the dialog, so the pane is released
        // along with the dialog.
        this.addInternalFrameListener(new InternalFrameAdapter() {
        	@Override
        	public void internalFrameClosing(InternalFrameEvent e) {
        		content.dispose(); 
        		dispose();
        	}
        });
        this.setContentPane(content);
        escapeKeyAction(this);
        enterKeyAction(this);
        // Packing runs after the content pane is set, so the dialog is sized to the pane.
        pack();
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
    }


	/**
	 * 
	 * escape event
	 * 
	 * @param aDlg
	 *            BaseInternalDialog
	 */
	public void escapeKeyAction(BaseInternalDialog aDlg) {
		Action escapeKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent actionEvent) {
				content.dispose(); 
				dispose();
			}
		};
		// The key is bound in both the focused-ancestor map and the focused-window map under one
		// action name, so Escape works wherever focus sits in the dialog's window.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
						"escapeKeyReleased");
		aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
						"escapeKeyReleased");
		aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
	}

	/**
	 * 
	 * enter event
	 * 
	 * @param aDlg
	 *            BaseInternalDialog
	 */
	public void enterKeyAction(BaseInternalDialog aDlg) {
		Action enterKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent actionEvent) {
				// Enter does not act directly. It clicks the OK button, so the same handlers run
				// as for a mouse click.
				content.getButOk().doClick();
			}
		};
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "enterKeyReleased");
		aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "enterKeyReleased");
		aDlg.getRootPane().getActionMap().put("enterKeyReleased", enterKeyAction);
	}
    
    @Override
    public void setHideColumn(int column) {
    	content.setHideColumn(column);
    }

    @Override
    public void setResourceInfo(ResourceTypeInfo resTypeInfo) {
        // Copies the style type, type ID and KPI flag from resTypeInfo into the pane. resTypeInfo
        // must not be null.
        content.setResStyleId(resTypeInfo.getResStyleType());
        content.setResTypeId(resTypeInfo.getResTypeID());
        content.setKpiVisible(resTypeInfo.isKPISupportedFlag());
    }

    @Override
    public void isKPISupported(Boolean isUpported) {
        // Performs only the KPI step of setResourceInfo.
        content.setKpiVisible(isUpported);
    }
    
}
