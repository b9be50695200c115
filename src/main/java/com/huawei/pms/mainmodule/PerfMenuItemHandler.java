/*
 * Handles the performance module's menu commands through one lazily created singleton. It opens or
 * brings forward two managed MDI windows, the template window (active window id 1) and the monitor
 * configuration window (id 3), and a set of dialogs that are reused through PMSFrameworkUtil
 * module keys. Each window loads a resource type tree from ResourceTypeViewFactory for its module
 * id (1 or -1) into one shared pair of fields, and activation moves that tree into the active
 * window's left split pane. Open flags are set on registration and cleared by the close handlers,
 * and they decide when dropResourceTree may let go of the tree. release clears both windows'
 * state, empties the split pane and clears the singleton last.
 */
package com.huawei.pms.mainmodule;

import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.common.resourcestatistics.view.ResourceCountPanel;
import com.huawei.pms.common.resourcetree.IResourceTypeViewPanel;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.ResourceTypeViewPanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.customperiod.view.CustomPeriodSettingDlg;
import com.huawei.pms.datadump.view.DumpPMDataDialog;
import com.huawei.pms.datadump.view.PerfLifeCycleConfigDlg;
import com.huawei.pms.dq.view.query.FilterableTopoTreeFactory;
import com.huawei.pms.dq.view.query.QueryDialog;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.npms.view.ExportToNPMSDialog;
import com.huawei.pms.npms.view.RollbackInstancesDialog;
import com.huawei.pms.npms.view.SynchToNPMSDialog;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.huawei.pms.schedulepolicy.view.SchedulePolicyDlg;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnExportAllInstReq;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.framework.windowmanagement.WindowManager;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;
import com.swimap.mdi.WindowState;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

public class PerfMenuItemHandler implements ICommandProcessor, IPMSObjectDeallocator
{
	/**
	 * Created by getInstance and cleared only by setNull. Several instance methods read the flags
	 * and tree through this field rather than through this, so they see nothing once it is null.
	 */
	private static PerfMenuItemHandler oPerfMenuItemHandler = null;

	private CommonTemplateBaseFrame oPerfDataMonitorTemplatePanel;

	private PerfMonitorConfigFrame  oPerfMonitorConfigPanel;

	/**
	 * Stays null when no PerfModule instance existed at construction time.
	 * getWindowIdFromWindowManager then returns 0, and the window registration paths depend on it
	 * being set.
	 */
	private WindowManager m_oWindowMgr = null;

	/**
	 * Tree handed to the left panel by TabComponentListener and moved between windows on
	 * activation. It is assigned the same object as commonTaskTreeBrowser whenever a tree is
	 * loaded.
	 */
	private IResourceTypeViewPanel taskTreeBrowser = null;
	
	/**
	 * Together with the three flags below, these must all be false before dropResourceTree
	 * releases the shared tree. The template and monitor instance flags are set only after
	 * registerWindowEX succeeds.
	 */
	private boolean isTCATemplateWindowOpen = false;

	private boolean isMonitorTemplateWindowOpen = false;

	private boolean isMonitorInstanceWindowOpen = false;
 
	private boolean isTCAAlarmWindowOpen = false;
	
	/**
	 * Tree returned by the factory on the latest successful load. The deactivation handlers use it
	 * to restore taskTreeBrowser.
	 */
	private IResourceTypeViewPanel commonTaskTreeBrowser = null;
	
	/**
	 * True from the start of a menu-driven open of the monitor window until its registration
	 * succeeds. While it is true, monitorInstWindowActivated leaves the tab selection to
	 * monitorConfiguration.
	 */
	private boolean isMonitorWinFiredFromMenu = false;
	
	/**
	 * Tab index restored on the tree when the monitor window is opened or activated. It starts at
	 * 0.
	 */
	private int lastSelectedView = 0;
	
	/**
	 * Kept so that monitorMgmtWindowclosed can remove exactly this listener from the template
	 * frame.
	 */
	private TabComponentListener monitorTemplateTabListener = null;

	/**
	 * A single split pane reused by addComponentsToLeftPanel for both windows. release sets it to
	 * null.
	 */
	private JSplitPane splitPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);


	/**
	 * Not synchronized. A call after release or setToNULL builds a fresh handler with default
	 * flags and no windows.
	 */
	public static PerfMenuItemHandler getInstance()
	{
		if (null == oPerfMenuItemHandler)
		{
			oPerfMenuItemHandler = new PerfMenuItemHandler();
		}
		return oPerfMenuItemHandler;
	}

	/**
	 * release clears the static field as its last step, so a later isInstanceExists returns false.
	 */
	public static void nullify()
	{
		DebugTracer.trace(1,"PerfMenuItemHandler","nullify","Enter-nullify");
		if (null != oPerfMenuItemHandler)
		{
			oPerfMenuItemHandler.release();
		}
	}

	private static void setNull()
	{
		oPerfMenuItemHandler = null;
	}

	/**
	 * Lets callers test for the singleton without the side effect of getInstance creating one.
	 */
	public static boolean isInstanceExists()
	{
		return (null != oPerfMenuItemHandler);
	}

	/**
	 * When PerfModule has no instance, neither the window manager nor init is set up, and the
	 * handler stays mostly inert.
	 */
	private PerfMenuItemHandler()
	{
		if (null != PerfModule.getInstance())
		{
			m_oWindowMgr = PerfModule.getInstance().getWindowMgr();
			init();
		}
	}	
	
	/**
	 * Creates the resource type tree browser for the given module.
	 * @throws PerfException
	 * @throws ModuleManagementException
	 */
	private void loadResourceTypeTreeBrowser(int moduleID) throws PerfException, ModuleManagementException
	{
		DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Enter loadResourceTypeTreeBrowser");				
		try
		{
			// The module id selects the factory's tree: 1 on the template path, -1 on the monitor
			// path.
			commonTaskTreeBrowser = ResourceTypeViewFactory.getInstance().getModuleSpecificInstance(moduleID);
			commonTaskTreeBrowser.setName("CommonTree");
			TCAThreadExecutor.getInstance(1).activateTCAStatusChecker();
			// Both fields now point at the same object. The deactivation handlers depend on this
			// to reset taskTreeBrowser.
			taskTreeBrowser = commonTaskTreeBrowser;
			DebugTracer.trace(1,this.getClass().getName(),"loadResourceTypeTreeBrowser():", " commonTaskTreeBrowser ::" + commonTaskTreeBrowser );
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(1,"PerfMenuItemHandler","loadResourceTypeTreeBrowser",ex.getMessage());
			// Only these two error codes reach the caller's catch, which drops the tree and shows
			// an error dialog. Any other code, say 5, is traced and swallowed, and the fields keep
			// their previous values.
			if(ex.getErrorCode() == 8 || ex.getErrorCode()== 1074200600)
			{
				throw ex;
			}
			else
			{				
				DebugTracer.trace(ex);
				// Returning here also skips the exit trace below.
				return;
			}
		}
		DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exit loadResourceTypeTreeBrowser ");
	}
	
	/**
	 * Both results are discarded. The calls are made only to obtain these singletons when the
	 * handler is built.
	 */
	private void init()
	{
		SubmapDataModel.getInstance();

		PopupMenuOperation.getInstance(1);
	}

	/**
	 * A null panel is ignored. Otherwise the tree is added to the window manager's left area under
	 * the localized "Performance" title.
	 */
	public void addTreeToLeftPanel(final IResourceTypeViewPanel oPerfResourceTreePanel)
	{
		if (null == oPerfResourceTreePanel)
		{
			return;
		}

		m_oWindowMgr.addLeftPanel(oPerfResourceTreePanel, PerfResourceMgr.getInstance().getResString("Performance"));
	}
		
	public void monitorTemplateManagement()
	{
		final String traceMsg = "Enter monitor templateManagment m_oPerfDataMonitorTemplatePanel is :" + oPerfDataMonitorTemplatePanel;
		DebugTracer.trace(1, this.getClass().getName(), "MenuItemHandler", traceMsg);

		try
		{
			final PMSGlobalObjMgr globalObjMgr = PMSGlobalObjMgr.getInstance();
			// A null frame means the template window has not been opened, or was closed and
			// cleared by monitorMgmtWindowclosed.
			if (null == oPerfDataMonitorTemplatePanel)
			{
				DebugTracer.trace(1, this.getClass().getName(), "MenuItemHandler", "template window is not opened");				
				// The active id is set before the tree load, so activation handling that runs
				// during registration sees id 1.
				PerfModule.getInstance().setActiveWindowId(1);
				PerfHandShakeManager.getInstance().verifyServerStatus();
				loadResourceTypeTreeBrowser(1);
				PerfResourceTypeTreePanel.getInstance().setDefaultSelected();
				
				oPerfDataMonitorTemplatePanel = globalObjMgr.getPerfDataMonitorTemplateFrame();
				// The listener is kept in a field so the close handler can remove this exact
				// instance.
				monitorTemplateTabListener = new TabComponentListener(oPerfDataMonitorTemplatePanel);
				oPerfDataMonitorTemplatePanel.addComponentListener(monitorTemplateTabListener);
				oPerfDataMonitorTemplatePanel.setTitle(PerfResourceMgr.getInstance().getResString("TEMPLATE_CONFIG_TITLE"));
				// A result of -1 means registration failed. The window state is still set to
				// maximized before that result is checked.
				final int iError = m_oWindowMgr.registerWindowEX(oPerfDataMonitorTemplatePanel);
				oPerfDataMonitorTemplatePanel.setWindowState(WindowState.MAX_STATE);
				if (-1 != iError)
				{
					isMonitorTemplateWindowOpen = true;
				}
				else
				{
					// Clearing the frame on failure makes the next menu call take the creation
					// branch again instead of trying to re-front a window that was never
					// registered.
					oPerfDataMonitorTemplatePanel.setToNULL();
					oPerfDataMonitorTemplatePanel = null;
				}
			}
			else if (oPerfDataMonitorTemplatePanel.isOpened())
			{
				// Only an opened frame is brought to the front. A non-null frame that reports not
				// opened falls through with no action.
				DebugTracer.trace(1, this.getClass().getName(), "MenuItemHandler", "template window is already opened");				
				oPerfDataMonitorTemplatePanel.toFront();
				DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exit templateManagement");
				return;
			}
		}
		catch (final PerfException ex)
		{
			final String msg = "Exception Occured: " + ex;
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule",msg);
			// Any failure while building the window releases the module 1 tree, so a half-loaded
			// tree is not left behind.
			dropResourceTree(1);
			if (ex.getMessage() != null)
			{				
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),ex.getMessage(),ex.getErrorCode());
			}
		}
		catch (final ModuleManagementException ex)
		{
			final String msg = "Exception Occured: " + ex;
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule",msg);
			dropResourceTree(1);
			if (ex.getMessage() != null)
			{				
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),ex.getMessage());
			}
		}
		DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exit monitor templateManagement");
	}

	/**
	 * Runs when the template window closes. The listener is removed before the frame reference is
	 * dropped, because after that it can no longer be reached.
	 */
	public void monitorMgmtWindowclosed()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","entering monitorMgmtWindowclosed");
		final PMSGlobalObjMgr globalObjMgr = PMSGlobalObjMgr.getInstance();
		if (null != oPerfDataMonitorTemplatePanel)
		{
			oPerfDataMonitorTemplatePanel.removeComponentListener(monitorTemplateTabListener);
		}
		monitorTemplateTabListener = null;
		globalObjMgr.clearPerfDataMonitorTemplateFrame();
		oPerfDataMonitorTemplatePanel = null;
		oPerfMenuItemHandler.isMonitorTemplateWindowOpen = false;
		// The tree is released only when none of the four open flags is still set; see
		// dropResourceTree.
		dropResourceTree(1);
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","exiting monitorMgmtWindowclosed");
	}

	/**
	 * Clears the monitor window's state and asks for the module -1 tree to be dropped. Does
	 * nothing when the singleton is already null.
	 */
	public void monitorInstanceWindowclosed()
	{
		DebugTracer.trace(1, "PerfMenuItemHandler.java", "Entering into monitorInstanceWindowclosed", "");
		if (null != oPerfMenuItemHandler)
		{
			oPerfMonitorConfigPanel = null;
			oPerfMenuItemHandler.isMonitorInstanceWindowOpen = false;
			dropResourceTree(-1);
		}
		
		DebugTracer.trace(1, "PerfMenuItemHandler.java", "Exiting from monitorInstanceWindowclosed", "");
	}

	public void monitorMgmtWindowActivated() throws PerfException, ModuleManagementException 
	{
		// The previous id must be read before it is overwritten with 1. It decides whether the
		// monitor window should receive a copy of the tree.
		final int previousWindowID = PerfModule.getInstance().getActiveWindowId();
		PerfModule.getInstance().setActiveWindowId(1);
		loadResourceTypeTreeBrowser(1);
		if (null != taskTreeBrowser)
		{
			// The template window shows the tree without the view type selector, while the monitor
			// window turns it on.
			taskTreeBrowser.setViewTypeVisible(false);
			//set QueryData and TemplateMgmt help
			HelpManager.getInstance().enableHelpKey(oPerfMenuItemHandler.commonTaskTreeBrowser.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("r_query_data_monitor_template"));
			IResourceTypeViewPanel taskTreeBrowserClone = null;
			try
			{
				// A Swing component can have only one parent. The original tree goes into this
				// window's split pane, so another window can only keep a clone. If cloning fails,
				// the clone stays null.
				taskTreeBrowserClone = (IResourceTypeViewPanel) taskTreeBrowser.clone();
			}
			catch (CloneNotSupportedException e)
			{
				DebugTracer.trace(1, "PerfMenuItemHandler", "monitorMgmtWindowDeActivated", e.getMessage());
			}
			// Only when switching over from the monitor window (id 3) does that window get the
			// clone for its left panel.
			if (previousWindowID == 3 && null != oPerfMonitorConfigPanel)
			{
				oPerfMonitorConfigPanel.addLeftPanel(taskTreeBrowserClone);
			}

			// The false argument lays the tree out at 200 by 841 pixels, with no statistics table
			// below it.
			oPerfDataMonitorTemplatePanel.addLeftPanel(addComponentsToLeftPanel(taskTreeBrowser,false));
			PerfModule.getInstance().setActiveWindowId(1);
		}
	}

	/**
	 * Points taskTreeBrowser back at the tree from the latest load, ready for the next
	 * componentShown.
	 */
	public void monitorMgmtWindowDeActivated()
	{
		taskTreeBrowser = oPerfMenuItemHandler.commonTaskTreeBrowser;
	}

	public void monitorInstWindowDeActivated()
	{
		DebugTracer.trace("enter monitorInstWindowDeActivated");
		if(null != oPerfMenuItemHandler && null != oPerfMenuItemHandler.commonTaskTreeBrowser){
			taskTreeBrowser = oPerfMenuItemHandler.commonTaskTreeBrowser;
		}
	}

	/**
	 * Mirrors monitorMgmtWindowActivated for the monitor window, using module -1 and active id 3.
	 */
	public void monitorInstWindowActivated() throws PerfException, ModuleManagementException 
	{
		final int previousWindowID = PerfModule.getInstance().getActiveWindowId();
		final PerfModule perfModuleInstance = PerfModule.getInstance();
		if(null == perfModuleInstance){
			return;
		}

		PerfModule.getInstance().setActiveWindowId(3);
		loadResourceTypeTreeBrowser(-1);

		if (null != taskTreeBrowser)
		{
			// During a menu-driven open, monitorConfiguration has already applied
			// lastSelectedView. Otherwise the view tabs are shown and the saved tab is restored
			// here.
			if(!isMonitorWinFiredFromMenu){
				taskTreeBrowser.setViewTypeVisible(true);
				taskTreeBrowser.setDefaultTabItem(lastSelectedView);
			}
      //set DataMonitor help			
			HelpManager.getInstance().enableHelpKey(taskTreeBrowser.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("Performance_Monitoring_Management"));
			IResourceTypeViewPanel taskTreeBrowserClone = null;
			try
			{
				taskTreeBrowserClone = (IResourceTypeViewPanel) taskTreeBrowser.clone();
			}
			catch (CloneNotSupportedException e)
			{
				DebugTracer.trace(1, "PerfMenuItemHandler", "monitorInstWindowDeActivated", e.getMessage());
			}
			// When switching over from the template window (id 1), that window keeps a clone of
			// the tree.
			if (previousWindowID == 1 && null != oPerfDataMonitorTemplatePanel)
			{
				oPerfDataMonitorTemplatePanel.addLeftPanel(taskTreeBrowserClone);
			}

			// The true argument places the tree above the resource statistics table.
			oPerfMonitorConfigPanel.addLeftPanel(addComponentsToLeftPanel(taskTreeBrowser,true));
			PerfModule.getInstance().setActiveWindowId(3);
		}
	}

	/**
	 * The factory's per-module tree is cleared first, whether or not the handler fields are kept.
	 */
	public void dropResourceTree(final int moduleID)
	{
		if (ResourceTypeViewFactory.isInstanceExists())
		{
			ResourceTypeViewFactory.getInstance().setNULLbyModuleID(moduleID);
		}
		if(null == oPerfMenuItemHandler){
			DebugTracer.trace("oPerfMenuItemHandler is null");
			return;
		}
		
	  // The handler's tree fields are cleared only when no tracked window is open. For example,
	  // closing the template window while isMonitorInstanceWindowOpen is true leaves
	  // commonTaskTreeBrowser in place.
	  if (!oPerfMenuItemHandler.isMonitorTemplateWindowOpen && !oPerfMenuItemHandler.isTCATemplateWindowOpen && !oPerfMenuItemHandler.isMonitorInstanceWindowOpen && !oPerfMenuItemHandler.isTCAAlarmWindowOpen)
	  {
	    taskTreeBrowser = oPerfMenuItemHandler.commonTaskTreeBrowser;
	    if(null != taskTreeBrowser){
	    	taskTreeBrowser = null;
	    	oPerfMenuItemHandler.commonTaskTreeBrowser = null;
	    }
	  }

	}

	/**
	 * Opens the monitor configuration window, or brings it forward if it is already open. Errors
	 * are caught and shown, so every normal return yields 0.
	 */
	public int monitorConfiguration()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter monitorConfiguration");
		try
		{
			// The server state is read once and used by both branches below.
			final boolean isServerUp = PerfHandShakeManager.getInstance().isPMServerRunning();
			if (null == oPerfMonitorConfigPanel)
			{				
				// A new window is never built while the server is down. The thrown exception goes
				// to the catch below.
				if (!isServerUp)
				{
					throw new PerfException(PerfResourceMgr.getInstance().getResString("Failedtoconnecttotheserver"));	
				}
				// Set before registration, so that activation events fired while the window is
				// registered skip the tab restore.
				isMonitorWinFiredFromMenu = true;
				PerfModule.getInstance().setActiveWindowId(3);
				loadResourceTypeTreeBrowser(-1);
				oPerfMonitorConfigPanel = PerfMonitorConfigFrame.getInstance();
				// The saved tab is applied here, which is why monitorInstWindowActivated skips
				// that step while the flag is set.
				if (null != commonTaskTreeBrowser)
				{
					commonTaskTreeBrowser.setDefaultTabItem(lastSelectedView);
				}
				
				IResourceView treeViewPanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(-1);
				if (null != treeViewPanel)
				{
					treeViewPanel.setDefaultSelected();
				}
				// Unlike the template window's listener, this one is not stored, so
				// monitorInstanceWindowclosed does not remove it.
				oPerfMonitorConfigPanel.addComponentListener(new TabComponentListener(oPerfMonitorConfigPanel));
				oPerfMonitorConfigPanel.setTitle(PerfResourceMgr.getInstance().getResString("MONITOR_CONFIG_TITLE"));
				final int iError = m_oWindowMgr.registerWindowEX(oPerfMonitorConfigPanel);
				oPerfMonitorConfigPanel.setWindowState(WindowState.MAX_STATE);
				// On success both flags are updated. On -1 the frame is discarded so the next call
				// starts over.
				if (-1 != iError)
				{
					isMonitorInstanceWindowOpen = true;
					isMonitorWinFiredFromMenu = false;
				}
				else
				{
					oPerfMonitorConfigPanel.setToNULL();
					oPerfMonitorConfigPanel = null;
				}
			}
			else if(oPerfMonitorConfigPanel.isBOpenWnd())
			{
				// The existing window is refreshed and brought forward before the server check, so
				// the user sees the window and then the error.
				DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","m_oPerfMonitorConfigPanel is not null");
				oPerfMonitorConfigPanel.toFront();
				try
				{
					oPerfMonitorConfigPanel.transferFocus();
				}
				catch(ClassCastException e)
				{
					final String msg = "Exception detail: "+ e.getLocalizedMessage();
					DebugTracer.trace(1,this.getClass().getName(),"transferFocus",msg);
				}
				// Resets the old resource id on both the panel held by PMSGlobalObjMgr and the
				// PerfInstanceDetailsTablePanel singleton.
				PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel().resetOldResId();
				PerfInstanceDetailsTablePanel.getInstance().resetOldResId();
				// Looks up the framework window id by the localized title set when the window was
				// created.
				m_oWindowMgr.activateWindow(getWindowIdFromWindowManager(3));
				PerfModule.getInstance().setActiveWindowId(3);
				isMonitorInstanceWindowOpen = true;
				isMonitorWinFiredFromMenu = false;

				// An existing window is not closed when the server is down. The error is only
				// reported.
				if (!isServerUp)
				{
					throw new PerfException(PerfResourceMgr.getInstance().getResString("Failedtoconnecttotheserver"));	
				}
			}
		}
		catch (final PerfException |ModuleManagementException ex)
		{
			final String msg = "Exception Occured: " + ex;
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule",msg);
			// Every failure releases the module -1 tree, including the server-down case on an
			// existing window.
			dropResourceTree(-1);
			if (ex.getMessage() != null)
			{
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),ex.getMessage());
			}
		}
		DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exit monitorConfiguration");
		return 0;
	}

	/**
	 * Maps the logical ids 3, 0 and 1 to a framework window id by matching frame titles against
	 * localized resource strings. It returns 0 when there is no manager, no frame matches, or any
	 * other id is passed.
	 */
	public int getWindowIdFromWindowManager(final int windowId)
	{
		int iRetValue = 0;

		if (null == m_oWindowMgr)
		{
			return iRetValue;
		}

		final Set<Integer> keys = m_oWindowMgr.getInternalFrameStore().keySet();
		final Iterator<Integer> itr = keys.iterator();
		Object frame = null;
		while (itr.hasNext())
		{
			// Each stored frame is cast to InternalFrame. A match does not stop the loop, so the
			// last matching frame wins.
			frame = m_oWindowMgr.getInternalFrameStore().get(itr.next());
			final InternalFrame pmsFrame = (InternalFrame) frame;
			// Example: for windowId 3, a frame titled with the MONITOR_CONFIG_TITLE text and
			// window id 7 gives 7. Renaming that title resource changes the lookup as well as the
			// window caption.
			if (windowId == 3 && pmsFrame.getTitle().equals(PerfResourceMgr.getInstance().getResString("MONITOR_CONFIG_TITLE")))
			{
				iRetValue = pmsFrame.getWindowId();
			}
			else if (windowId == 0 && pmsFrame.getTitle().equals(PerfResourceMgr.getInstance().getResString("TCA_MONITOR_TEMPLATE_TITLE")))
			{
				iRetValue = pmsFrame.getWindowId();
			}
			else if (windowId == 1 && pmsFrame.getTitle().equals(PerfResourceMgr.getInstance().getResString("TEMPLATE_CONFIG_TITLE")))
			{
				iRetValue = pmsFrame.getWindowId();
			}
		}

		return iRetValue;
	}
	
	/**
	 * Shows the query dialog and, when the user confirms, starts a history data query session
	 * through a class loaded by name.
	 */
	public void dataQuery()
	{
		DebugTracer.trace(1,this.getClass().getName(),"PerfMenuItemHandler","Enter DataQuery");
		QueryDialog slidingQueryDialog = null;
		// Module key 106 marks a query dialog that is already visible. In that case it is re-shown
		// instead of being built again.
		if (!PMSFrameworkUtil.isModuleVisible(106))
		{
			try
			{
				// A construction failure is shown to the user and ends the command.
				slidingQueryDialog = new QueryDialog(true,true);
			}
			catch(PerfException e)
			{
				PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
				return;
			}
			slidingQueryDialog.setTitle(PerfResourceMgr.getInstance().getResString("Query_Menu"));
			slidingQueryDialog.setSearchString("");
			// The query runs with false before the dialog is first shown.
			slidingQueryDialog.performQuery(false);
			slidingQueryDialog.setVisible(false);
			// isOkClicked is read once setVisible(true) returns.
			slidingQueryDialog.setVisible(true);
			if (slidingQueryDialog.isOkClicked())
			{
				try
				{
					// The history data manager is located by name and its static getInstance is
					// invoked by reflection, so this file holds no compile-time reference to that
					// class.
					final Class<?> oClassObj = Class.forName("com.huawei.pms.historydata.controller.HistoryDataManager");					
					Method oNewInstance = null;
					
					oNewInstance = oClassObj.getMethod("getInstance");
					final Object singleTon = oNewInstance.invoke(null);
					// If the returned object does not implement IHistoryDataPlugin, no session
					// starts and execution goes on to the cleanup below.
					if (singleTon instanceof IHistoryDataPlugin)
					{
						((IHistoryDataPlugin) singleTon).startDatQuerySession(slidingQueryDialog.getDataQueryTemplateInfo());
					}
				}
				catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException e)
				{
					// On a reflection failure, module key 106 is removed and the method returns
					// before the dialog's own cleanup lines.
					PMSFrameworkUtil.setDefaultCursor();
					PMSFrameworkUtil.removeModuleObject(106);
					DebugTracer.trace(e);
					CommonUtility.showErrorMsgDlg(e.toString(), -1);
					return;
				}
			}
			// Reached after a cancel or a started session. The dialog removes its module object
			// and clears its references.
			slidingQueryDialog.removeModuleObject();
			slidingQueryDialog.setToNull();
		}
		else
		{
			// The object stored under key 106 is cast directly to QueryDialog.
			slidingQueryDialog = (QueryDialog) PMSFrameworkUtil.getModuleObject(106);
			slidingQueryDialog.setVisible(false);
			slidingQueryDialog.setVisible(true);
		}
	}

	/**
	 * Opens the schedule policy dialog, reusing the visible one registered under module key 103.
	 */
	public void scheduledPolicy()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter SchedulePolicy");
		try
		{
			// Checked before either branch, so a failure here neither creates nor re-shows the
			// dialog.
			PerfHandShakeManager.getInstance().verifyServerStatus();
			if (!PMSFrameworkUtil.isModuleVisible(103))
			{
				final SchedulePolicyDlg schedulePolicyDlg = new SchedulePolicyDlg();
				// The dialog is registered under key 103 before it is shown, so a second menu call
				// finds it and re-shows it.
				PMSFrameworkUtil.setModuleObject(103, schedulePolicyDlg);
				schedulePolicyDlg.setVisible(true);
			}else{
				final SchedulePolicyDlg schedulePolicyDlg  = (SchedulePolicyDlg) PMSFrameworkUtil.getModuleObject(103);
				schedulePolicyDlg.setVisible(false);
				schedulePolicyDlg.setVisible(true);
			}


		}
		catch (final PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exception Occured: " + ex);
			if (ex.getMessage() != null)
			{
				// The error dialog is parented to the first component of the framework desktop
				// pane.
				CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), ex.getMessage(), ex.getErrorCode());
			}
		}
	}

	/**
	 * Opens the PM data dump dialog when the server is running. The stored dialog under module key
	 * 102 is re-shown when that key is visible.
	 */
	public void dumpPMData(){
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter SchedulePolicy");
			try{
				if(!PerfHandShakeManager.getInstance().isPMServerRunning()){
					throw new PerfException(PerfResourceMgr.getInstance().getResString("ServerDown"));
				}
				if (!PMSFrameworkUtil.isModuleVisible(102)){
					// Unlike scheduledPolicy, the new dialog is not passed to setModuleObject
					// here.
					new DumpPMDataDialog();
				}else{
					final DumpPMDataDialog dumpPmDataDialog = (DumpPMDataDialog)PMSFrameworkUtil.getModuleObject(102);
					dumpPmDataDialog.setVisible(false);
					dumpPmDataDialog.setVisible(true);
				}
			}
			catch(final PerfException ex){
				final String msg = "Exception Occured: "+ ex;	
				DebugTracer.trace(1,this.getClass().getName(),"PerfModule",msg);
				if (ex.getMessage() != null)
				{			
					CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),ex.getMessage(),ex.getErrorCode());
				}								
			}			
	}

	/**
	 * Same flow as dumpPMData, for the life cycle configuration dialog under module key 101.
	 */
	public void lifeCycleConfigration()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter SchedulePolicy");
			try
			{						
				if(!PerfHandShakeManager.getInstance().isPMServerRunning())
				{
					throw new PerfException(PerfResourceMgr.getInstance().getResString("ServerDown"));
				}				
				if (!PMSFrameworkUtil.isModuleVisible(101))
				{
					new PerfLifeCycleConfigDlg();
				}
				else{
					final PerfLifeCycleConfigDlg perfLifeCycleConfigDlg = (PerfLifeCycleConfigDlg)PMSFrameworkUtil.getModuleObject(101);
					perfLifeCycleConfigDlg.setVisible(false);
					perfLifeCycleConfigDlg.setVisible(true);
				}					
			}
			catch(final PerfException ex)
			{								
				final String msg = "Exception Occured: "+ ex;	
				DebugTracer.trace(1,this.getClass().getName(),"PerfModule",msg);
				if (ex.getMessage() != null)
				{			
					CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),ex.getMessage(),ex.getErrorCode());
				}								
			}			
	}
	
	/**
	 * Same flow as dumpPMData, for the custom period dialog under module key 104.
	 */
	public void customPeriodSetting()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter SchedulePolicy");
		try
		{
			if(!PerfHandShakeManager.getInstance().isPMServerRunning()){
				throw new PerfException(PerfResourceMgr.getInstance().getResString("ServerDown"));
			}
			// Only assigned in the reuse branch. The new dialog in the other branch is not kept.
			CustomPeriodSettingDlg customDlg=null;
			if (!PMSFrameworkUtil.isModuleVisible(104))
			{ new CustomPeriodSettingDlg();
			}
			else
			{
				 customDlg = (CustomPeriodSettingDlg) PMSFrameworkUtil.getModuleObject(104);	
				customDlg.setVisible(false);
				customDlg.setVisible(true);
			}

		}
		catch (final PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exception Occured: " + ex);
			if (ex.getMessage() != null)
			{			
				CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),ex.getMessage(),ex.getErrorCode());		
			}
		}
	}
	
	/**
	 * Starts an export of all instances through the export dialog, after checking the server and
	 * any export-all already running.
	 */
	public void exportToNPMS()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter exportToNPMS");
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// While an export-all is running, the user is informed and no dialog is created.
			if (PMSUtil.isExportAllDoing())
			{				
				CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance().getResString("OperationIsDoingNow"));
				return;
			}
			ExportToNPMSDialog exportDlg  = null;			
			// Module key 110 marks a visible export dialog. In that case it is shown again without
			// a new confirmation.
			if (!PMSFrameworkUtil.isModuleVisible(110))
			{
				exportDlg = new ExportToNPMSDialog();
				ExportToNPMSDialog.centerLocate(exportDlg);
				exportDlg.toFront();
				exportDlg.setSelected(true);	
				// A true result means the dialog was already disposed, by a cancel, a lock failure
				// or an export error, so it must not be shown.
				if (confirmOperationDoing(exportDlg))
				{
					return;
				}				
				exportDlg.setVisible(true);
				return;
			}
			// The stored object is type-checked before the cast. A mismatch is only traced.
			final Object exportDlgBuckup = PMSFrameworkUtil.getModuleObject(110);
			
			if (exportDlgBuckup instanceof ExportToNPMSDialog)
			{
				exportDlg = (ExportToNPMSDialog)exportDlgBuckup;
				exportDlg.setVisible(true);
				return;				
			}
			DebugTracer.traceError("Data conversion failed in exportToNPMS()");
			return;
		}
		catch (final PerfException ex)
		{
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exception Occured: ");
			if (ex.getMessage() != null)
			{			
				CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),ex.getMessage(),ex.getErrorCode());		
			}
		}
	}

	/**
	 * Asks the user to confirm the export and starts it under an operation lock.
	 * Returns true when the export dialog should not be shown.
	 */
	private boolean confirmOperationDoing(final ExportToNPMSDialog exportDlg)
	{
		// Confirmation and export run only when the dialog reports no operation in progress.
		// Otherwise this returns false and the dialog is shown as is.
		if(!exportDlg.getIsOperationDoing())
		{
			int result = JOptionPane.NO_OPTION ;
			boolean needSubscribe = false;
			final String message = PerfResourceMgr.getInstance().getResString("SynchOrExportAllConfirmMsg");		
			// With the flag set, the confirm dialog receives an array of the message and the check
			// box, and JOptionPane lays each element out in turn. needSubscribe is read from the
			// box after the dialog closes, and the box starts selected.
			if(PerfCommonUtil.isShowSubscribeInstanceFlag()){
				JCheckBox subscribeCheck= new JCheckBox(PerfResourceMgr.getInstance().getResString("ExportInstanceSubscribeCheck"));
				subscribeCheck.setSelected(true);
				subscribeCheck.setVisible(false);
				final List<Object> list = getObjectList(message,subscribeCheck);
				result =JOptionPane.showConfirmDialog(exportDlg,list.toArray(),PerfResourceMgr.getInstance().getResString("ConfirmMessage"),JOptionPane.YES_NO_OPTION);
				needSubscribe=subscribeCheck.isSelected();
			}
			else{
				result =JOptionPane.showConfirmDialog(exportDlg,message,PerfResourceMgr.getInstance().getResString("ConfirmMessage"),JOptionPane.YES_NO_OPTION);	
			}
			// Any answer other than YES, including closing the dialog, disposes the export dialog
			// and returns true.
			if(JOptionPane.YES_OPTION != (result))
			{
				exportDlg.dispose();
				return true;
			}
			DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","exportToNPMS with subcribe: ");
			final AsnExportAllInstReq oAsnExportReq = new AsnExportAllInstReq();
			// The integer user id is widened to BigInteger for the request.
			oAsnExportReq.setUserID(BigInteger.valueOf((long) PerfModule.getUserId()));
			oAsnExportReq.setNeedSubscribeInstance(needSubscribe);
			int index = 0;
			// The call returns -1 when no lock is obtained. Otherwise it returns the index that
			// the release call must carry.
			LockOperationInfo info = new LockOperationInfo(index, 0, 5);
			index = LockOperationUtil.getOrReleaseLock(info);
			LockOperationInfo releaseLockInfo = null;
			if(-1 == index)
			{
				exportDlg.dispose();
				return true;
			}
			// The release info is built from the returned index and handed to exportData, which
			// then owns releasing the lock on success.
			releaseLockInfo = new LockOperationInfo(index,0,5);				
			try
			{
				exportDlg.exportData(releaseLockInfo, oAsnExportReq);
			}
			catch(PerfException e)
			{
				DebugTracer.trace(1,"PerfMenuItemHandler","exportToNPMS","dispose export dialog for exception");
				exportDlg.dispose();
				// On an export failure the lock is released here with the same info, after the
				// dialog is disposed.
				LockOperationUtil.getOrReleaseLock(releaseLockInfo);
				return true;
			}
		}
		return false;
	}

	/**
	 * The order matters: the message is shown above the check box.
	 */
	private List<Object> getObjectList(final String message,final JCheckBox subscribeCheck)
	{
		final List<Object> list = new ArrayList<>();
		list.add(message);
		list.add(subscribeCheck);
		return list;
	}
	
	/**
	 * Like exportToNPMS, but for synchronization under module key 111. The confirmation is asked
	 * inline.
	 */
	public void synchronizeToNPMS()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter synchronizeToNPMS");
		try
		{		
			PerfHandShakeManager.getInstance().verifyServerStatus();
			if (PMSUtil.isExportAllDoing())
			{
				CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance().getResString("OperationIsDoingNow"));
				return;
			}
			SynchToNPMSDialog synchDlg = null;			
			if (!PMSFrameworkUtil.isModuleVisible(111))
			{				
				synchDlg = new SynchToNPMSDialog();			
				SynchToNPMSDialog.centerLocate(synchDlg);
				synchDlg.toFront();
				synchDlg.setSelected(true);
				// Confirmation is skipped while the progress panel reports an operation in
				// progress.
				if (! synchDlg.getProgressPanel().getIsOperationDoing())
				{
					final String confirmDialogTitle = PerfResourceMgr.getInstance().getResString("ConfirmMessage");
					final int result =JOptionPane.showConfirmDialog(synchDlg,PerfResourceMgr.getInstance().getResString("SynchOrExportAllConfirmMsg"),confirmDialogTitle,JOptionPane.YES_NO_OPTION);					
					if(JOptionPane.YES_OPTION != (result))
					{
						synchDlg.dispose();						
						return;
					}
				}
				// The progress panel controls are set before the dialog becomes visible.
				synchDlg.getProgressPanel().setSynchButtonStatus(true);
				synchDlg.getProgressPanel().setSynchRadioButtonStatus(true);
				synchDlg.getProgressPanel().setLabelStatus(false);
				synchDlg.getProgressPanel().setCloseButtonStatus(true);				
				synchDlg.setVisible(true);				
			}
			else
			{
				// The object stored under key 111 is cast without a type check, unlike the export
				// path.
				synchDlg = (SynchToNPMSDialog) PMSFrameworkUtil.getModuleObject(111);				
				synchDlg.setVisible(true);
			}
		}
		catch (final PerfException ex)
		{
			final String traceMsg = "Exception Occured: " + ex;
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule",traceMsg);
			if (ex.getMessage() != null)
			{			
				CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),ex.getMessage(),ex.getErrorCode());		
			}
		}
	}

	/**
	 * Method rollbackFromNPMS. This method performs the roll back operation
	 *  
	 */
	public void rollbackFromNPMS()
	{
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Enter rollbackFromNPMS");
		try
		{
			PerfHandShakeManager.getInstance().verifyServerStatus();
						
			RollbackInstancesDialog oRollbackDlg = null;
			
			// Module key 114 marks a visible rollback dialog, which is re-shown instead of being
			// built again.
			if (!PMSFrameworkUtil.isModuleVisible(114))
			{				
				oRollbackDlg = new RollbackInstancesDialog();
				if (!oRollbackDlg.getIsOperationDoing())
				{					
					RollbackInstancesDialog.centerLocate(oRollbackDlg);
					oRollbackDlg.toFront();
					oRollbackDlg.setSelected(true);
					final int iOption = CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),PerfResourceMgr.getInstance().getResString("NPMS_ROLLBACK_MSG"));
					// An option of 0 runs the rollback. The dialog's visibility then follows the
					// boolean that rollback returns.
					if (0 == iOption)
					{
						final boolean bValue = oRollbackDlg.rollback();
						oRollbackDlg.setVisible(bValue);
					}										
					// The dialog is disposed in this branch whatever the user chose.
					oRollbackDlg.dispose();
				}
							
			}
			else{
				oRollbackDlg = (RollbackInstancesDialog) PMSFrameworkUtil.getModuleObject(114);				
				oRollbackDlg.setVisible(true);
			}
		}
		catch (final PerfException ex)
		{						
			DebugTracer.trace(1,this.getClass().getName(),"PerfModule","Exception Occured: " + ex);
			if (ex.getMessage() != null)
			{			
				CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),ex.getMessage(),ex.getErrorCode());		
			}
		}		
		DebugTracer.trace(1,this.getClass().getName(),"MenuItemHandler","Exit rollbackFromNPMS");
	}

	/**
	 * Tears the handler down. The close handlers run first and setNull runs last, because
	 * dropResourceTree returns early once the static field is null.
	 */
	public void release()
	{
		DebugTracer.trace(1,"PerfMenuItemHandler","release","Enter-release");
		if (null != oPerfMenuItemHandler)
		{
			if (null != oPerfMonitorConfigPanel)
			{
				oPerfMonitorConfigPanel.setToNULL();
			}
			// The order matters: clearing the instance window first leaves only the template flag,
			// so monitorMgmtWindowclosed can let dropResourceTree clear the tree fields.
			oPerfMenuItemHandler.monitorInstanceWindowclosed();
			oPerfMenuItemHandler.monitorMgmtWindowclosed();
		}
		// Each child of the split pane is cleared and removed, with resource tree and count panels
		// asked to clear their own state first.
		if(null != splitPanel){
			final Component [] comps = splitPanel.getComponents();
			for(int i = 0;i< comps.length ;i++){
				if(comps[i] instanceof ResourceTypeViewPanel){
					final ResourceTypeViewPanel newInstance = (ResourceTypeViewPanel)comps[i];
					newInstance.setToNull();										
				}
				if(comps[i] instanceof ResourceCountPanel){
					final ResourceCountPanel newInstance = (ResourceCountPanel)comps[i];
					newInstance.setToNull();
				}
				splitPanel.remove(comps[i]);
				comps[i] = null;
			}
			splitPanel.removeAll();
			splitPanel.removeNotify();
			splitPanel=null;			
		}
		// Clears the topology tree factory before the singleton reference is dropped.
		FilterableTopoTreeFactory.getInstance().setToNULL();
		setNull();
		DebugTracer.trace(1,"PerfMenuItemHandler","release","Exit-release");
	}

	/**
	 * Re-adds the handler's current tree to the window manager's left area each time the watched
	 * frame is shown.
	 */
	private class TabComponentListener extends ComponentAdapter
	{
		private PerfBaseFrame m_oPerfBasePanel;

		public TabComponentListener(final PerfBaseFrame oModifyBasePanel)
		{
			m_oPerfBasePanel = oModifyBasePanel;
		}

		@Override
		public void componentShown(final ComponentEvent e)
		{
			// The cast to Object lets the instanceof test compile however PerfBaseFrame and
			// RTPMonitorDetailsPanel are related.
			if((Object) m_oPerfBasePanel instanceof RTPMonitorDetailsPanel){
				// real-time monitor panels keep their own left panel
				DebugTracer.trace(" m_oPerfBasePanel is instance of RTPMonitorDetailsPanel");
			} else{
				// Reads taskTreeBrowser when the frame is shown, not when the listener is built,
				// so it picks up the latest tree. A null tree is ignored by addTreeToLeftPanel.
				addTreeToLeftPanel(PerfMenuItemHandler.this.taskTreeBrowser);				
			}
		}

		@Override
		public void componentHidden(final ComponentEvent oEvent)
		{

		}
	}

	/**
	 * May return null after dropResourceTree or setToNULL.
	 */
	public IResourceTypeViewPanel getPerfTaskTreeBrowser()
	{
		return taskTreeBrowser;
	}

	/**
	 * Method checkModalChildForDialog. Checks whether the window registered for
	 * the given id currently has a modal child dialog open.
	 * 
	 * @param activeWindowId
	 * @return true if a modal child dialog is open
	 */
	public boolean checkModalChildForDialog(final int activeWindowId)
	{
		boolean retValue = false;
		// Goes through getInstance, which creates a handler if the singleton was released. Ids
		// with no matching frame map to 0.
		final int windowId = PerfMenuItemHandler.getInstance().getWindowIdFromWindowManager(activeWindowId);
		final InternalFrame window = FrameworkUtilities.getWindowManager().getWindow(windowId);

		if ((null != window) && (window.getModalChild() != null))
		{
			retValue = true;
		}
		return retValue;
	}
	
	/**
	 * Rebuilds the shared split pane for the window being activated and returns that same pane
	 * each time.
	 */
	private JSplitPane addComponentsToLeftPanel(final JComponent component, final boolean isMonitorWindow)
	{  
		// Earlier children are removed first, so the pane holds only the new layout.
		splitPanel.removeAll();
		splitPanel.setName("resourceStat.splitPanel");
		if (isMonitorWindow)
		{
			// Fixing all four sizes at 200 by 300 keeps the tree from taking the table's space.
			component.setSize(new Dimension(200, 300));
			component.setPreferredSize(new Dimension(200, 300));
			component.setMaximumSize(new Dimension(200, 300));
			component.setMinimumSize(new Dimension(200, 300));
			splitPanel.setOrientation(JSplitPane.VERTICAL_SPLIT);
			splitPanel.setOneTouchExpandable(true);
			// A resize weight of 0.5 divides extra height evenly between the tree and the table,
			// and the divider starts 510 pixels from the top.
			splitPanel.setResizeWeight(0.5);
			splitPanel.setVisible(true);
			splitPanel.setTopComponent(component);
			splitPanel.setBottomComponent(ResourceStatController.getController().getTableView());
			splitPanel.setDividerLocation(510);
			splitPanel.updateUI();

		}
		else
		{
			// Without the table the tree is fixed at 200 by 841 pixels.
			component.setSize(new Dimension(200, 841));
			component.setPreferredSize(new Dimension(200, 841));
			component.setMaximumSize(new Dimension(200, 841));
			component.setMinimumSize(new Dimension(200, 841));
			// Added without a constraint, so JSplitPane places it in the first empty slot, which
			// is the top one after removeAll. The orientation stays as last set.
			splitPanel.add(component);
		}		
		return splitPanel;
	}

	/**
	 * Only clears references and the singleton. Unlike release, it does not reset the open flags,
	 * drop the factory trees or empty the split pane.
	 */
	public void setToNULL()
	{
		DebugTracer.trace("enter setToNULL");
		setNull();
		oPerfDataMonitorTemplatePanel = null;
		oPerfMonitorConfigPanel = null;
		m_oWindowMgr = null;
		taskTreeBrowser = null;
		commonTaskTreeBrowser = null;
	}

	/**
	 * The tab index used by monitorConfiguration and monitorInstWindowActivated when restoring the
	 * tree's view.
	 */
	public int getLastSelectedView()
	{
		return lastSelectedView;
	}

	public void setLastSelectedView(final int lastSelectedView)
	{
		this.lastSelectedView = lastSelectedView;
	}
}
