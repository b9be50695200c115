/*
 * Shows a read-only help dialog whose text is four resource strings, sized 320 by 500 and placed
 * against the main application frame. getInstance lazily creates one shared manager. Each showHelp
 * disposes the previous dialog before building a new one, so repeated calls leave at most one
 * dialog from this manager open. The text area is built once and reused in every later dialog.
 */
package com.huawei.pmsutility.common.help;

import com.huawei.pmsutility.common.constants.HelpConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.framework.resource.FrameworkResource;
import com.swimap.iview.framework.util.FrameworkUtilities;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * manager the help dialog shows
 * 
 * 
 */
public class HelpDialogManager
{
	private JDialog helpDialog = null;
	/**
	 * Built lazily by getTextArea and kept for the manager's lifetime, so the resource strings are
	 * read only on first show.
	 */
	private JTextArea textArea = null;
	private static HelpDialogManager manager;
	private static final String title = FrameworkResource.getString("help");
	
	private static final int DIALOG_WIDTH = 320;
	
	public static synchronized HelpDialogManager getInstance()
	{
		if (null == manager)
		{
			manager = new HelpDialogManager();
		}
		return manager;
	}
	
	public void showHelp(Window parent)
	{
		// Disposing first keeps repeated help clicks from stacking several dialogs.
		closeDialog();
		showDialog(parent);
	}
	
	private void closeDialog()
	{
		if(null != helpDialog)
		{
			helpDialog.dispose();
			helpDialog =null;
		}
	}
	
	private void showDialog(Window parent)
	{
		helpDialog = new JDialog(parent,title);
        helpDialog.setResizable(true);
        Container container = helpDialog.getContentPane();
        JPanel textPanel = new JPanel(new GridBagLayout());
        textArea = getTextArea();
        textPanel.add(textArea,
        		new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        new Insets(10, 10, 0, 10), 0, 0));
        container.add(textPanel);
        setDialogPosition(helpDialog);
        helpDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        helpDialog.setVisible(true);
	}
	private void setDialogPosition(JDialog helpDialog) 
    { 
            // Example: a main frame at x=100 with width 1200 gives dialog_x = 100 + 1200 - 320 =
            // 980, so both right edges meet at 1300.
            Point framePoint=getDialogWinPoint();
            // Right-align the dialog with the right edge of the main window
            int dialog_x=(int)(framePoint.getX()+getFrameWidth()-DIALOG_WIDTH);
            // Top-align the dialog with the main window
            int dialog_y;
            dialog_y = (int) framePoint.getY();
            int dialog_h= 500 ;
            helpDialog.setLocation(dialog_x,dialog_y);
            helpDialog.setSize(DIALOG_WIDTH, dialog_h); 
    } 
	private int getFrameWidth()
	{
		return FrameworkUtilities.getMainFrame().getWidth();
	}
	private Point getDialogWinPoint()
	{
		// getLocationOnScreen throws IllegalComponentStateException when the main frame is not
		// showing on screen.
		return FrameworkUtilities.getMainFrame().getLocationOnScreen();
	}
	
	private JTextArea getTextArea()
	{
		if (null==textArea)
		{
			textArea = new JTextArea(15,20);
			textArea.setEditable(false);
			textArea.setWrapStyleWord(true);
			textArea.setLineWrap(true);
			// The four lines are joined with newlines, and no newline follows the last one.
			StringBuilder text = new StringBuilder();
			PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
			text.append(resMgr.getResString(HelpConstants.SHOW_MIN_MAX_VALUE_HELP_LINE1));
			text.append("\n");
			text.append(resMgr.getResString(HelpConstants.SHOW_MIN_MAX_VALUE_HELP_LINE2));
			text.append("\n");
			text.append(resMgr.getResString(HelpConstants.SHOW_MIN_MAX_VALUE_HELP_LINE3));
			text.append("\n");
			text.append(resMgr.getResString(HelpConstants.SHOW_MIN_MAX_VALUE_HELP_LINE4));
			textArea.setText(text.toString());
		}
		return textArea;
	}
	
}
