package com.huawei.pmsutility.common.util;

import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalDialog;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.framework.windowmanagement.WindowManager;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This class implements PMS Framework util class.
 *
 */
public class PMSFrameworkUtil {
    
    
    /**
     * Module id to open module object. Hashtable rejects null values, so a module cannot register
     * null.
     */
    private static Hashtable<Integer, Object> htModuleObjects = new Hashtable<Integer, Object>();
    
    private static Hashtable<Integer, ArrayList<?>> htModuleTreeNodeMap = new Hashtable<Integer, ArrayList<?>>();
    
    
	private static boolean bIsJump;
	
	private static boolean isErrorMsgDisplay = false;
    
    public static void setSelectedNodeForModule(int moduleId, ArrayList<?> alselNodeAndRow)
	{
    	// A null list throws here, because Hashtable does not accept null values.
    	htModuleTreeNodeMap.put(moduleId, alselNodeAndRow);
	}
    
    public static ArrayList<?> getSelectedNodeForModule(int moduleId) 
	{
    	return htModuleTreeNodeMap.get(moduleId) ;
	}

	/**
	 * Gets the window manger from ObjectStore.
	 * 
	 * @return the instance of WindowManager.
	 */
	public static WindowManager getWindowManager() {
		// Must use the same "WindowsManger" spelling as setWindowManager. Returns null before it
		// is set.
		return (WindowManager) ObjectStore.getInstance().get("WindowsManger");
	}

	/**
	 * set WindowManager to Object store.
	 * 
	 * @param oWindowManager
	 *            instance of WindowManager
	 */
	public static void setWindowManager(WindowManager oWindowManager) {
		ObjectStore.getInstance().put("WindowsManger", oWindowManager);
	}

	/**
	 * Gets main frame from ObjectStore.
	 * 
	 * @return JFrame instance
	 */
	public static JFrame getMainFrame() {
		// Returns null until setMainFrame has been called.
		return (JFrame) ObjectStore.getInstance().get("MainFrame");
	}

	/**
	 * Sets main frame to Objectstore
	 * 
	 * @param a_mainFrame
	 *            - instance of the JFrame
	 */
	public static void setMainFrame(JFrame a_mainFrame) {
		ObjectStore.getInstance().put("MainFrame", a_mainFrame);
	}
	// GUI Helper API
	
	
	public static void setCenterLocation(Component com) {
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension sd = tk.getScreenSize();
		// Example: a 1920x1080 screen and an 800x600 component give (560, 240). A component larger
		// than the screen gets negative coordinates.
		int x = (sd.width - com.getWidth()) / 2;
		int y = (sd.height - com.getHeight()) / 2;
		com.setLocation(x, y);
	}

	/**
	 * Binds the escape key of the specified dialog to an action that
	 * disposes the dialog.
	 * 
	 * @param aDlg
	 *            the dialog to add the action to.
	 */
	public static void escapeKeyAction(final BaseInternalDialog aDlg) {
		// Implement generic ESC action.
		Action escapeKeyAction = new AbstractAction() {
			
			private static final long serialVersionUID = 7907811179032313456L;
						
			@Override
			public void actionPerformed(ActionEvent e) {
				aDlg.dispose();
			}
		};

		// Configuring the event for releasing the events
		KeyStroke Escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Binding both input maps makes ESC dispose the dialog whether focus is inside the root
		// pane or elsewhere in the window.
		aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(Escape, "escapeKeyReleased");
		aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(Escape, "escapeKeyReleased");
		aDlg.getRootPane().getActionMap()
				.put("escapeKeyReleased", escapeKeyAction);
	}
	
	
	public static void setWaitCursor()
	{
		final JFrame oFrame = getMainFrame();
		// Swing components are touched only on the event dispatch thread; from any other thread
		// the change is queued with invokeLater.
		if(SwingUtilities.isEventDispatchThread())
		  {
			if(null != oFrame)
			  {
				// The glass pane must be visible for its cursor to show over the whole frame.
				oFrame.getGlassPane().setVisible(true);
				oFrame.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			  }
		  }
		else
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				
				@Override
				public void run() {
					if(null != oFrame)
						{
							oFrame.getGlassPane().setVisible(true);
							oFrame.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						}
				}
			});
		}
	}
	
	
	public static void setDefaultCursor()
	{
		final JFrame oFrame = getMainFrame();
		if(SwingUtilities.isEventDispatchThread())
		  {
			if(null != oFrame)
			  {
				// Hiding the glass pane undoes setWaitCursor.
				oFrame.getGlassPane().setVisible(false);
				oFrame.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			  }
		  }
		else
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				
				@Override
				public void run() {
					if(null != oFrame)
						{
							oFrame.getGlassPane().setVisible(false);
							oFrame.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						}
				}
			});
		}
		
	}


	
	/**
	 * Sets the innermost modal child of the active window, or the active window itself, as modal parent of the dialog
	 * @param dialog
	 */
	public static void setParentWindow(BaseInternalDialog dialog) 
	{
		InternalFrame parentInternalFrame = (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();			
		if(null != parentInternalFrame)
		{			
			
			InternalDialog child = (InternalDialog) parentInternalFrame.getModalChild();
						
			// After a jump, an open modal child is disposed. The new dialog is then parented to
			// the active frame itself, because child is cleared.
			if(bIsJump && null!= child)
			  {
				CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("OPERATION_IN_PROGRESS"));
				child.setVisible(false);
				child.dispose();
				child = null;
				
			 }
			
			InternalDialog requiredChild = null;
			// Walks down to the innermost modal child.
			while (child != null) 
			{
		        requiredChild = child;
		        child = (InternalDialog) child.getModalChild();
		    }
			
			if(null != requiredChild)
			{
				// A parent still on layer 0 is raised to PALETTE_LAYER. Parents already on a
				// higher layer keep it.
				if (0 == requiredChild.getLayer())
		        {
					requiredChild.setLayer(JLayeredPane.PALETTE_LAYER);
		        }

		        dialog.setModalParent(requiredChild);
			}
			else
			{
				dialog.setModalParent((InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow());
			}
		}
	}
	
	/**
	 * Disposes the modal child of the active window if the user has jumped while an operation is running,
	 * unless the instance create dialog is requested
	 * @param isInstanceCreateDlg
	 */
	public synchronized static void removeChildDialog(boolean isInstanceCreateDlg)
	{
		// Needs an active window; a null one fails at getModalChild().
		InternalFrame parentInternalFrame = (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();
		InternalDialog child = (InternalDialog) parentInternalFrame.getModalChild();
		
		// Every path clears bIsJump. isErrorMsgDisplay becomes true only when a child was actually
		// disposed.
		if(bIsJump)
		 {
				if(null != child && !isInstanceCreateDlg)
				{
					child.setVisible(false);
					child.dispose();
					isErrorMsgDisplay  = true;
					bIsJump = false;
				}
				else
				{
					isErrorMsgDisplay  = false;
					bIsJump = false;
				}
		 }
		else
			{
			isErrorMsgDisplay  = false;
			bIsJump = false;
			}
	}
	
	/**
	 * Set parent dialog in modal parent
	 * @param insBaseDialog
	 */
	public static void setParentWindow_New(BaseInternalDialog insBaseDialog)
	 {
		// Unlike setParentWindow, this ignores bIsJump and needs a non-null active window.
		InternalFrame parentInternalFrame = (InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow();			
		InternalDialog child = (InternalDialog) parentInternalFrame.getModalChild();
		
		InternalDialog requiredChild = null;
		while (child != null) 
		{
	        requiredChild = child;
	        child = (InternalDialog) child.getModalChild();
	    }
		
		if(null != requiredChild)
		{
			if (0 == requiredChild.getLayer())
	        {
				requiredChild.setLayer(JLayeredPane.PALETTE_LAYER);
	        }

			insBaseDialog.setModalParent(requiredChild);
		}
		else
		{
			insBaseDialog.setModalParent((InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow());
		}
		
		
	 }
	public static void setParentWindowForInternalDialog(BaseInternalDialog oInternalDialog)
	{
		InternalFrame oParentInternalFrame = (InternalFrame)FrameworkUtilities.getWindowManager().getActiveWindow();
		if(null != oParentInternalFrame)
		{
			// The chain starts at the active frame itself. With no modal child, the frame becomes
			// the parent and may itself be raised to PALETTE_LAYER.
			while(null != oParentInternalFrame.getModalChild())
			{
				oParentInternalFrame = oParentInternalFrame.getModalChild();
			}
			if (0 == oParentInternalFrame.getLayer())
			{
				oParentInternalFrame.setLayer(JLayeredPane.PALETTE_LAYER);
			}
			oInternalDialog.setModalParent(oParentInternalFrame);
		}
		else
		{
			DebugTracer.trace(1, "PMSFrameworkUtil", "setParentWindowForInternalDialog()","the parent frame of dialog is null");
		}
	}

	public static void setCursor(final Cursor cursor)
	{
		setCursor(getMainFrame(), cursor);
	}
	
	public static void setCursor(final Component parent, final Cursor cursor)
    {
        // Ignored when no main frame or parent is available.
        if (parent == null)
        {
            return;
        }
        
        if (SwingUtilities.isEventDispatchThread())
        {
            parent.setCursor(cursor);
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    parent.setCursor(cursor);
                }
            });
        }
    }


    /**
     * gets the object registered for the module
     * 
     * @param moduleId
     */
    public static Object getModuleObject(int moduleId) 
    {
        return htModuleObjects.get(moduleId);        
    }

    /**
     * A module has to register its object with this method to identify that the module is 
     * open and running.
     * @param moduleId module Id which has to be registered
     * @param modObject
     */
    public static void setModuleObject(int moduleId, Object modObject) 
    {
        // modObject must be non-null, because Hashtable rejects null values.
        htModuleObjects.put(moduleId, modObject);        
    }
    
    /**
     * remove the module object after the module has been closed.
     * @param moduleId
     */
    public static void removeModuleObject(int moduleId) 
    {
        htModuleObjects.remove(moduleId);        
    }

    /**
     * checks if the module is visible
     * @param moduleId
     */
    public static boolean isModuleVisible(int moduleId) 
    {        
        boolean retVal = true;
        Object modObject = htModuleObjects.get(moduleId);
        
        if(null == modObject)
        {
            retVal = false;
        }
        
        return retVal;        
    }

    /**
     * checks if some operation is running
     * @return true if any module object is registered
     */
    public static boolean isOperationRunning()
    {
        // Any registered module counts as a running operation.
        if(htModuleObjects.isEmpty())
        {
            return false;
        }
        
        return true;
    }

	public static void setIsJumpToMonitorConfig(boolean isJump)
	{
		PMSFrameworkUtil.bIsJump = isJump;
	}
	
	public static boolean isErrorMsgDisplay() {
		return isErrorMsgDisplay;
	}

	public static void setErrorMsgDisplay(boolean isErrorMsgDisplay) {
		PMSFrameworkUtil.isErrorMsgDisplay = isErrorMsgDisplay;
	}
	
	public static boolean isDTEnabled()
    {
       
        boolean isDTEnabled=false;
        String value = System.getProperty("lctflag");
        
        try
        {
            // parseBoolean returns false for null or for any text other than "true" in any case.
            isDTEnabled=Boolean.parseBoolean(value);
        }
        catch(Exception ex)
        {
        	isDTEnabled=false;
        }
        DebugTracer.trace(1,"PMSFrameworkUtil","isDTEnabled()",""+isDTEnabled);
        
        return isDTEnabled;
        
    }
	public static void setSeparate(final BaseInternalDialog a_dlg){
		// Detaches the dialog from any modal parent.
		a_dlg.setParentDefault(false);
		a_dlg.setModalParent(null);
	}
}
