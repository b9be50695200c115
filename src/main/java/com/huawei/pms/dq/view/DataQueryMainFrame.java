/*
 * Builds and runs one shared Swing window for performance data queries, with a query panel on top,
 * a tabbed result area in the middle and a button panel at the bottom. getInstance creates the
 * frame on first use and registers it with a destructor registry. jbinit builds the widgets, and
 * reinit calls setToNull and then jbinit to rebuild them, keeping the search string and mode.
 * constructJtabbedPane resets the result area, then builds one result tab per resource type on a
 * pool thread while a progress dialog is shown, and adds each tab on the event thread.
 * Per-resource chart selections are kept in userSelectionMap, which every tab switch clears.
 */
package com.huawei.pms.dq.view;

import com.huawei.cmf.slipwindow.util.CommonValidatorUtil;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.dq.datamodel.DQUserSelectionData;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.common.DataQueryButtonPanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleBITSPanel;
import com.huawei.pms.dq.view.query.CustomDateTimeDlg;
import com.huawei.pms.dq.view.query.DataQueryQueryPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSDefaultEventHandler;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DataQueryMainFrame extends PerfBaseFrame implements ChangeListener, IPMSObjectDeallocator
{
	private static final long serialVersionUID = 4303858856621784428L;
	/**
	 * The one shared frame. setNull clears it, so the next getInstance call builds a new frame.
	 */
	private static DataQueryMainFrame m_oDataQueryFrame;
	/**
	 * Set true by jbinit and false by setToNULL. The failure path of constructJtabbedPane shows
	 * its error dialog only while this is true.
	 */
	private boolean	bIsOpenWnd					= false;
	private PerfResourceMgr resMgr 				= PerfResourceMgr.getInstance();
	
	private DataQueryQueryPanel m_QueryPanel;
	private JTabbedPane m_ResultPanel;
	private DataQueryButtonPanel m_ButtonPanel;
	private BaseInternalDialog progressDialog;
	
	private transient IPMSEventHandler m_oEventHandler = new PMSDefaultEventHandler();

	private JPanel containerPanel;
	private CustomDateTimeDlg customTimeDialog = null;
	private TimeBucketInfo timeBucket = null;
	private boolean isTemplateChanged;
	/**
	 * Saved from the old query panel by setToNull and written into the new one by jbinit, so the
	 * search survives a reinit.
	 */
	private int selSearchIndex	= 0;
	private String keyword	= "";
	/**
	 * Created empty by jbinit and set to null by setToNull. The methods that read it expect jbinit
	 * to have run since the last setToNull.
	 */
	private HashMap<IResourceInfo,DQUserSelectionData> userSelectionMap = null;
	/**
	 * While true, the persist methods ignore their input and the map is left unchanged.
	 */
	private boolean resetUserSelection = false;
	private int displayMode = 0;
	private int timesOption= 0; 
	/**
	 * True only while stateChanged handles a tab switch, so code called from there can tell a tab
	 * change from other updates.
	 */
	private boolean isTabChangeEvent = false;
	private int profileDisplayMode = 0;
	/**
	 * When false, createCustomTime does not show the dialog and decides from the dialog's current
	 * OK state.
	 */
	private boolean displayCustomDialog = true;
	/**
	 * Set by constructJtabbedPane when the template type is 1. stateChanged then recomputes the
	 * times option on each tab switch.
	 */
	private boolean isTemplateMgmtquery = false;
	private boolean autoRefreshEnabled = false;

	/**
	 * Enables the help key on the root pane before jbinit builds the content.
	 */
	private DataQueryMainFrame()
	{
		HelpManager.getInstance().enableHelpKey(getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_MAIN"));
		jbinit();
	}
	

	/**
	 * The new frame is registered with the destructor once, at the moment it is created.
	 */
	public static DataQueryMainFrame getInstance()
	{
		if (null == m_oDataQueryFrame)
		{
			m_oDataQueryFrame = new DataQueryMainFrame();
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_oDataQueryFrame);
		}
		return m_oDataQueryFrame;
	}

	private static void setNull()
	{
		m_oDataQueryFrame = null;
	}

	/**
	 * Replaces the dialog with a new one preloaded with these times, so any state held by the
	 * previous dialog is dropped.
	 */
	public void setCustomTime(Calendar startTime, Calendar endTime)
	{
		customTimeDialog = new CustomDateTimeDlg();
		customTimeDialog.setFromTime(startTime);
		customTimeDialog.setToTime(endTime);
	}
	
	/**
	 * Creates the dialog on first use if jbinit or setCustomTime has not already done so.
	 */
	public CustomDateTimeDlg getCustomeTimeDialog() 
	{
		if(customTimeDialog == null)
		{
			customTimeDialog = new CustomDateTimeDlg();
		}
		return customTimeDialog;
	}
	
	/**
	 * The steps run in a fixed order. reinit rebuilds every panel. Listeners are then cleared and
	 * the result area emptied. The change listener is added again because clearResultPanel removes
	 * it. The profile display mode is copied into both displayMode and the template's settings.
	 * The tabs are then built on a pool thread, and the progress dialog is made visible only after
	 * that task is queued.
	 */
	public void constructJtabbedPane(final IDataQueryTemplateInfo idq)
	{
		DebugTracer.trace(1, this.getClass().getName(), "constructJtabbedPane", "Entry constructJtabbedPane");
		reinit();
		m_ButtonPanel.correctRefreshStatus();
		m_oEventHandler.removeAllListeners();
		clearResultPanel();
		m_ResultPanel.addChangeListener(this);
		getProfileDisplayModeFromServer();
		// Only the template's bucket id is kept. It is wrapped in a new TimeBucketInfo that
		// becomes the frame's selected bucket.
		int timeBucket = idq.getCustomSettings().getTimeBucket();
		TimeBucketInfo time = new TimeBucketInfo();
		time.setId(timeBucket);
		this.timeBucket = time;
		displayMode = profileDisplayMode;
		idq.getCustomSettings().setDisplayMode(profileDisplayMode);

		// disposeProgressDlg sets the field to null, so each query after a finished one gets a new
		// dialog.
		if (progressDialog == null)
		{
			progressDialog = new DgProgressDlg(resMgr.getResString("BROWSE_DQ_PROGRESS_INFO"));
		}
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				try
				{
					// Runs on the pool thread. Each tab is added through runOnEventThread, so an
					// exception thrown there ends up in the catch below.
					initTab(idq);
				}
				catch (Exception ex)
				{
					// On failure the progress dialog is hidden on the event thread, and an error
					// is shown only if the window is still marked open.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							if (null != progressDialog)
							{
								progressDialog.setVisible(false);
							}
							if (bIsOpenWnd)
							{
								CommonUtility.showErrorMsgDlg(resMgr.getResString("OPERATION_FAILED"), -1);
							}
						}
					});
					DebugTracer.trace(" An exception occurred while data query\n "+ ex);
					DebugTracer.trace(ex);
				}
				finally
				{
					// Runs after both success and failure. invokeLater keeps the order, so on
					// failure the hide queued above runs before this final cleanup and disposal.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							DebugTracer.trace(1, getClass().getName(), "constructJtabbedPane ", "PMS Thread --> Enter getting the custom setting details thread");

							if(null != m_ButtonPanel)
							{
								m_ButtonPanel.setDataQueryTemplate(idq);
							}

							int resSize = idq.getResourceConfig().getAllResourceInfo().size();
							int selTimeBucket = idq.getCustomSettings().getTimeBucket();
						
							// Example: a type-2 template with 1 resource and bucket 2 disables the
							// times option, while 3 resources, or 1 resource with bucket 0,
							// enables it.
							if (1 == idq.getTemplateType())
							{
								boolean isToEnable = m_QueryPanel.isStandardTimeBucket(selTimeBucket);
								enableTimesOption(isToEnable);
								isTemplateMgmtquery = true;
							}
							else
							{
								isTemplateMgmtquery = false;
								if ((1 == resSize) && (0 != selTimeBucket))
								{
									enableTimesOption(false);
								}
								else
								{
									enableTimesOption(true);
								}
							}
							disposeProgressDlg();
							
							DebugTracer.trace(1, getClass().getName(), "constructJtabbedPane ", "PMS Thread --> Exit getting the custom setting details thread");
						}
					});
				}
			}
		};
		ThreadPool.getInstance().execute(runnable);
		progressDialog.setVisible(true);
		DebugTracer.trace(1, this.getClass().getName(), "constructJtabbedPane", "Exit from constructJtabbedPane");
	}

	/**
	 * Setting the field to null after dispose makes the next constructJtabbedPane create a fresh
	 * dialog.
	 */
	public void disposeProgressDlg()
	{
		if (null != progressDialog)
		{
			progressDialog.setVisible(false);
			progressDialog.dispose();
			progressDialog = null;
		}
	}

	private void enableTimesOption(boolean toEnable)
	{
	}

	/**
	 * On the event thread the task runs inline. From other threads invokeAndWait blocks the caller
	 * until the task is done, so tabs are added in loop order and before the final selection. An
	 * interrupt restores the thread's flag and rethrows. A failure inside the task is rethrown
	 * with its cause as an IllegalStateException.
	 */
	private void runOnEventThread(Runnable task)
	{
		if (SwingUtilities.isEventDispatchThread())
		{
			task.run();
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(task);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
		catch (InvocationTargetException e)
		{
			throw new IllegalStateException(e.getCause());
		}
	}
	/**
	 * Adds one tab per resource type key of the template. The tab name starts as the type name and
	 * is replaced by the subtype name when at least one resource qualifies and that name is
	 * non-empty. Only the first qualifying resource is used, and the lookup depends only on the
	 * type ids, not on that resource.
	 */
	private void initTab(IDataQueryTemplateInfo idq)
	{
		ResTypeInfo resTypeInfo;
		boolean blnTabPresent = false;
		for (Iterator<ResTypeInfo> iterator = idq.getResourcesByResType().keySet().iterator(); iterator.hasNext(); )
		{
			resTypeInfo = iterator.next();
			final DataQueryResultTabPanel resPanel = new DataQueryResultTabPanel(idq, resTypeInfo, m_oEventHandler, m_ResultPanel);
			blnTabPresent = true;
			String tabName = resTypeInfo.getResourceTypeName();
			String subTabName = "";
			List<IResourceInfo> resourceInfos = idq.getResourceConfig().getAllResourceInfo();
			for (IResourceInfo resourceInfo : resourceInfos) {
				// Resources that are not members are skipped, unless the query was opened from the
				// monitor-config member panel; in that case every resource qualifies.
				if (!((PerfModule.getInstance().getJumpToDataQueryFromMonitorConfigMemberPanel()) || (idq.getResourceConfig().isMember(resourceInfo.getLogicId())))) {
					continue;
				}
				final ResSubTypeInfo resSubType =  getResSubType(resTypeInfo.getResourceTypeId(), resTypeInfo.getMainResTypeID());
				subTabName = CommonUtility.getNameForResourceSubType(resSubType);
				if (subTabName!= null && !subTabName.isEmpty()) {
					tabName = subTabName;
				}
				break;
			}
			
			// blnTabPresent is already true even when this check skips the add, so the final
			// selection step still runs.
			if (null != m_ResultPanel && null != m_oEventHandler)
			{
				final String finalTabName = tabName;
				runOnEventThread(new Runnable()
				{
					public void run()
					{
						m_ResultPanel.addTab(finalTabName, resPanel);
						m_oEventHandler.addListener(resPanel);
					}
				});
			}
		}
		// After all tabs exist, the first tab is selected and the Save and auto-refresh buttons
		// are set from its contents.
		if (blnTabPresent && m_ResultPanel != null){
			runOnEventThread(new Runnable()
			{
				public void run()
				{
					m_ResultPanel.setSelectedIndex(0);
					enableDisableButtons((DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent());
					checkBITSType((DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent());
				}
			});
		}		
	}
	
	/**
	 * Picks the resource type to search. If the query was opened from monitor config, it uses the
	 * node selected in the resource type tree. Else, if the query was not opened from outside and
	 * mainResTypeID is -1, it uses resTypeTab. Otherwise it uses mainResTypeID. It then scans the
	 * top-level subtypes in order. Example: resTypeTab 7, with subtypes 3 and 5 where 5 has child
	 * 7, returns that child. With no match it returns the last subtype scanned, or null for an
	 * empty list or a PerfException.
	 */
	public ResSubTypeInfo getResSubType(int resTypeTab,int mainResTypeID) {
		int oResourceTypeID =  -1 ;
		ResourceTypeInfo oResTypeInfo = null;
		try {
			if(PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig()) {
				oResourceTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
				oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResourceTypeID);

			}else if (!PerfModule.getInstance().isJumpToDataQueryFromOuside() && -1 == mainResTypeID) {
				oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeTab);
			} else {
				oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(mainResTypeID);
			} 
		} catch (PerfException e1) {
			DebugTracer.trace(1, this.getClass().getName(), "getIndicatorPanel", e1.getMessage());
			return null;
		}
		List<ResSubTypeInfo> l_subResourceTypeList = oResTypeInfo.getResSubTypeInfoList();
		ResSubTypeInfo l_ResSubTypeInfo = null;
		int sze = l_subResourceTypeList.size();
		for (int i = 0 ; i < sze ; i++)
		{
			l_ResSubTypeInfo = l_subResourceTypeList.get(i);
			if (l_ResSubTypeInfo.getSubTypeId() == resTypeTab)
			{
				break;
			}
			ArrayList<Object>alRetValues =  checkSubTypeList(l_ResSubTypeInfo, resTypeTab);
			if ((Boolean)(alRetValues.get(0)))
			{
				l_ResSubTypeInfo = (ResSubTypeInfo)(alRetValues.get(1));
				break;
			}
		}
		return l_ResSubTypeInfo;
	}
	/**
	 * Returns a two-element list, [Boolean found, ResSubTypeInfo]. The second element is the child
	 * at this level where the search stopped: the match itself, the child whose subtree holds the
	 * match, or the last child when nothing matched. A node with a null child list returns [false,
	 * the node itself].
	 */
	private ArrayList<Object> checkSubTypeList(final ResSubTypeInfo lResSubTypeInfo, final int resTypeTab)
	{
		boolean resourceFound = false;
		ResSubTypeInfo l_subresourcetypeinfo = lResSubTypeInfo;
		List<ResSubTypeInfo> l_subResTypeList = l_subresourcetypeinfo.getResSubTypeInfoList();
		if (l_subResTypeList != null)
		{
			for (int j = 0 ,size = l_subResTypeList.size();j < size ; j++)
			{
				l_subresourcetypeinfo = l_subResTypeList.get(j);
				if (l_subresourcetypeinfo.getSubTypeId() == resTypeTab)
				{
					resourceFound = true;
					break;
				}
				if ((Boolean)(checkSubTypeList(l_subresourcetypeinfo, resTypeTab)).get(0))
				{
					resourceFound = true;
					break;
				}
			}
		}
		ArrayList<Object> alRetList = new ArrayList<Object>();
		alRetList.add(resourceFound);
		alRetList.add(l_subresourcetypeinfo);
		return alRetList;
	}
	
	/**
	 * Adds a plain placeholder tab before any query runs. It is not a DataQueryResultTabPanel, so
	 * clearResultPanel skips its cleanup call.
	 */
	private void constructinitJtabbedPane()
	{
		JPanel resPanel = new JPanel();
		m_ResultPanel.addTab(resMgr.getResString("DATAQUERY_RESULT_TAB_NAME"), resPanel);
		getProfileDisplayModeFromServer();
	}

	/**
	 * setToNull must run before jbinit: it saves the search state and removes the old container
	 * before the new one is added.
	 */
	public void reinit()
	{
		setToNull();
		jbinit();
	}
	/**
	 * Creates a new user-selection map, custom time dialog and set of panels each time it runs.
	 * Only the saved search string and mode carry over.
	 */
	private void jbinit()
	{
		DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Entering jbInit");
		userSelectionMap = new HashMap<IResourceInfo,DQUserSelectionData>(5);
		bIsOpenWnd = true;
		timesOption = 0;
		m_ResultPanel = new JTabbedPane();
		// The previous dialog, and any custom range held in it, is replaced here.
		customTimeDialog = new CustomDateTimeDlg();
		m_QueryPanel = new DataQueryQueryPanel(m_oEventHandler);
			m_QueryPanel.setBorder(BorderFactory.createEtchedBorder());
		constructinitJtabbedPane();
		//Set the search string and search mode.
		m_QueryPanel.setSearchString(keyword);
		m_QueryPanel.setSearchMode(selSearchIndex);
		m_ResultPanel.setBorder(BorderFactory.createEmptyBorder());
			
		m_ButtonPanel = new DataQueryButtonPanel();
		m_ButtonPanel.setBorder(BorderFactory.createEtchedBorder());
		setTitle(PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME"));
		setLayout(new BorderLayout());
			
		containerPanel = new JPanel();
		containerPanel.setLayout(new BorderLayout());
		containerPanel.setBorder(new EmptyBorder(new Insets(0,12,0,12)));
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// The container is half the screen width and 63% of its height. Example: a 1920x1080
		// screen gives 960x680, since 1080*0.63 = 680.4 is truncated.
		int x = (screenSize.width/2);
		int y = (int)((screenSize.height)* 0.63);
		containerPanel.setSize(new Dimension(x, y));
		containerPanel.add(m_QueryPanel, BorderLayout.PAGE_START);
		containerPanel.add(m_ResultPanel, BorderLayout.CENTER);
		containerPanel.add(m_ButtonPanel, BorderLayout.PAGE_END);
		add(containerPanel, BorderLayout.CENTER);
		DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Exiting jbInit");
	}
	

	public DataQueryQueryPanel getDataQueryPanel()
	{
		return m_QueryPanel;
	}

	/**
	 * Returns null when no tab is selected.
	 */
	public DataQueryResultTabPanel getActiveTab()
	{
		return (DataQueryResultTabPanel) (m_ResultPanel.getSelectedComponent());
	}

	public boolean isBOpenWnd()
	{
		return bIsOpenWnd;
	}

	/**
	 * Listeners are removed first so that no tab gets events while the panels are torn down. The
	 * search mode and string are read before the query panel is discarded. The frame has no
	 * content until jbinit runs again.
	 */
	public void setToNull()
	{
		m_oEventHandler.removeAllListeners();
		userSelectionMap = null;
		if (null != m_QueryPanel)
		{
			selSearchIndex	= m_QueryPanel.getSearchMode();
			keyword	= m_QueryPanel.getSearchString();
			m_QueryPanel.setToNull();
			m_QueryPanel.removeAll();
			m_QueryPanel = null;
		}
		if (null != m_ResultPanel)
		{
			clearResultPanel();
			m_ResultPanel = null;
		}
		if (null != m_ButtonPanel)
		{
			m_ButtonPanel.clean();
			m_ButtonPanel.destroy();
			m_ButtonPanel = null;
		}
		if (null != containerPanel)
		{
			remove(containerPanel);
			containerPanel.removeAll();
			containerPanel = null;
		}
	}
	
	/**
	 * The frame stops listening before tabs are removed, so removing them does not call
	 * stateChanged on panels that are being torn down. Each result tab gets its own cleanup before
	 * removeAll.
	 */
	private void clearResultPanel()
	{
		m_ResultPanel.removeChangeListener(this);
		int tabCount = m_ResultPanel.getComponentCount();
		Component component;
		for (int i = 0; i < tabCount; i++)
		{
			component = m_ResultPanel.getComponent(i);
			if (component instanceof DataQueryResultTabPanel)
			{
				((DataQueryResultTabPanel) component).setToNull();
			}
		}
		m_ResultPanel.removeAll();
	}

	/**
	 * Enables the help key again later, on the event thread, through WindowActivatedRun.
	 */
	public void windowActivated()
	{
		DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "enter windowActivated");
		JRootPane rootPane = this.getRootPane();
		SwingUtilities.invokeLater(new WindowActivatedRun(rootPane));
		DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "Exit windowActivated");
	}

	/**
	 * A non-empty directory has its contents deleted recursively; the directory itself is not
	 * removed in that case. A plain file or an empty directory is deleted directly.
	 */
	private boolean deleteFiles(File file)
	{
		if (file == null)
		{
			DebugTracer.trace("the file is null.");
			return false;
		}
		String[] fileArray = file.list();
		if (file.isDirectory() && fileArray != null && 0 != fileArray.length)
		{
			return deleteFilesInDirectorIteratively(file);
		} else
		{
			return file.delete();
		}
	}

	/**
	 * Stops at the first entry that cannot be deleted and returns false; entries deleted before
	 * that stay deleted.
	 */
	private boolean deleteFilesInDirectorIteratively(File directory)
	{
		File[] files = directory.listFiles();
		if (files == null)
		{
			DebugTracer.trace("the files is null.");
			return false;
		}
		for(File file : files)
		{
			 if (file.isFile())
			 {
			     if (!file.delete())
			     {
			         return false;
			     }
			 }
			 else
			 {
			     if (!deleteFiles(file))
			     {
			         return false;
			     }
			 }
		}
		return true;
	}
	/**
	 * Holds the root pane taken when windowActivated was called, and enables the help key on it
	 * when run.
	 */
	static class WindowActivatedRun implements Runnable
	{
		JRootPane rootPane;

		WindowActivatedRun(JRootPane rootPane)
		{
			this.rootPane = rootPane;
		}

		public void run()
		{
			HelpManager.getInstance().enableHelpKey(rootPane, PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_MAIN"));
		}
	}

	/**
	 * Deletes entries in the table-customization directory whose names start with "TableCustomize"
	 * (indexOf 0 means a prefix match). It then queues setToNull on the event thread. An invalid
	 * path returns early, before that teardown is queued.
	 */
	public void windowClosed()
	{
		DebugTracer.trace(1, this.getClass().getName(), "windowClosed", "Exit windowClosed");
        File fileConfigXml = null;
        try
        {
            fileConfigXml = new File(PerfConstants.TABLE_CUST_ABS_PATH_PREFIX + PerfConstants.TABLE_CUST_REL_PATH_PREFIX);
            if (!CommonValidatorUtil.vaildatePath(fileConfigXml))
            {
            	DebugTracer.trace("invalid file path");
                return;
            }
            fileConfigXml = fileConfigXml.getCanonicalFile();
        }
        catch (IOException e)
        {
        	DebugTracer.trace(e);
        }
		File [] fileArray = fileConfigXml.listFiles();
		if ((fileConfigXml.exists()) && (fileConfigXml.isDirectory()) && (fileArray != null))
		{
			for(File file : fileArray)
			{
				if (file.getName().indexOf("TableCustomize") == 0)
				{
					deleteFiles(file);
				}
			}
		}
		SwingUtilities.invokeLater(new Runnable(){

			public void run() 
			{
				setToNull();	
			}
		});
		
		DebugTracer.trace(1, this.getClass().getName(), "windowClosed", "Exit windowClosed");
	}
	
	
	public DataQueryQueryPanel getQueryPanel()
	{
		return this.m_QueryPanel;
	}
	public void setQueryPanel(DataQueryQueryPanel queryPanel)
	{
		m_QueryPanel = queryPanel;
	}
	public JTabbedPane getResultPanel()
	{
		return m_ResultPanel;
	}
	/**
	 * Runs on every tab switch. It clears the stored chart selections and updates the Save and
	 * auto-refresh buttons for the newly selected tab. A null selection does nothing.
	 */
	public void stateChanged(ChangeEvent e)
	{
		DataQueryResultTabPanel tabPanel = (DataQueryResultTabPanel)(((JTabbedPane)e.getSource()).getSelectedComponent());
		if (null != tabPanel)
		{
			isTabChangeEvent = true;
			if (isTemplateMgmtquery)
			{
				// Only for template-management queries is the times option recomputed from the
				// frame's selected bucket.
				boolean isToEnable = this.m_QueryPanel.isStandardTimeBucket(timeBucket.getId());
				enableTimesOption(isToEnable);
			}
			clearUserSelection();
			enableDisableButtons(tabPanel);
			checkBITSType(tabPanel);
			isTabChangeEvent = false;
		}
	}
	
	/**
	 * Auto-refresh is allowed only for BITS resource types. With a null tab the button panel gets
	 * true, the same as for a non-BITS type.
	 */
	private void checkBITSType(DataQueryResultTabPanel tabPanel)
	{
		boolean isBITS  = false;
		if(null != tabPanel)
		{
			isBITS = DataQueryBITSUtil.isBITSResourceType(tabPanel.getResTypeInfo().getResourceTypeId());
		}
		if(isBITS)
		{
		  m_ButtonPanel.setAutoRefreshDisable(false);
		}else
		{
		  m_ButtonPanel.setAutoRefreshDisable(true);
		}
	}
	/**
	 * Save is enabled if any graph or BITS panel has a chart, or any table panel has data. The
	 * loop stops at the first such panel. A null component list leaves the Save button unchanged.
	 */
	private void enableDisableButtons(DataQueryResultTabPanel tabPanel)
	{
		List<DataQueryBasePanel> lDataQueryGraphPanelList = tabPanel.getDisplayPanelComponents();
		boolean isAtleastOneChartAvailable = false;
		if (lDataQueryGraphPanelList != null)
		{
			for(DataQueryBasePanel basePanel : lDataQueryGraphPanelList)
			{
				if((basePanel instanceof DataQueryGraphPanel))
				{
					boolean isChartAvailble = basePanel.isChartAvailable();
					if (isChartAvailble)
					{
						isAtleastOneChartAvailable = true;
						break;
					}
				}
				if((basePanel instanceof DataQueryTablePanel))
				{
					boolean isDataAvailble = ((DataQueryTablePanel)basePanel).isDataAvailable();
					if (isDataAvailble)
					{
						isAtleastOneChartAvailable = true;
						break;
					}
				}
				if((basePanel instanceof DataQuerySimpleBITSPanel))
				{
					boolean isChartAvailble = basePanel.isChartAvailable();
					if (isChartAvailble)
					{
						isAtleastOneChartAvailable = true;
						break;
					}
				}
			}
			m_ButtonPanel.setSaveButtonEnabled(isAtleastOneChartAvailable);
		}	
	}

	/**
	 * Reads display details for the current user with argument 0. On a PerfException the previous
	 * profileDisplayMode is kept and the multi-Y-axis option is not updated.
	 */
	private void getProfileDisplayModeFromServer()
	{
		try
		{
			DisplayDetails aDisplayDetails = PerfCommonController.getInstance().getDisplayDetails(PerfModule.getUserId(), 0);
			profileDisplayMode = aDisplayDetails.getIDataDisplayMode();
			if(m_QueryPanel != null)
			{
				m_QueryPanel.setShowMultipleYAxis(aDisplayDetails.isBIsMultiYAxis());
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}
	}

	public DataQueryButtonPanel getButtonPanel()
	{
		return m_ButtonPanel;
	}
	public int getSelectedDisplayMode()
	{
		return displayMode;
	}
	public void setSelectedDisplayMode(int displayMode)
	{
		this.displayMode = displayMode;
	}
	/**
	 * The previous range is saved first, so a cancel puts it back in the dialog. On OK, both
	 * calendars are set to the default time zone, converted with switchGMTCalendar and stored in
	 * selectedItem.
	 */
	public boolean createCustomTime(TimeBucketInfo selectedItem)
	{	
		boolean isOkClicked = false;	
		Calendar prev_StTime = customTimeDialog.getFromTime();
		Calendar prev_EndTime = customTimeDialog.getToTime();
		if (displayCustomDialog)
		{
			customTimeDialog.setVisible(true);
			customTimeDialog.requestFocus();	
		}
		
		if (customTimeDialog.isOkClicked()){
				Calendar startTime = customTimeDialog.getFromTime();
				startTime.setTimeZone(TimeZone.getDefault());
				TimeDateFormatUtil.switchGMTCalendar(startTime);
				Calendar endTime = customTimeDialog.getToTime();
				endTime.setTimeZone(TimeZone.getDefault());
				TimeDateFormatUtil.switchGMTCalendar(endTime);
				selectedItem.setOStartTIme(startTime);
				selectedItem.setOEndTime(endTime);
				isOkClicked = true; 
		}
		else
		{
			customTimeDialog.setFromTime(prev_StTime);
			customTimeDialog.setToTime(prev_EndTime);
			isOkClicked = false;
		}
		return isOkClicked;
	}


	public boolean isTemplateChanged() 
	{
		return isTemplateChanged;
	}
	public void setTemplateChanged(boolean isTemplateChanged) 
	{
		this.isTemplateChanged = isTemplateChanged;
	}
	
	
	/**
	 * Bucket 0 leaves the settings untouched. Otherwise the end is now and the start is moved
	 * back: 1 by one hour, -1 by twelve hours, 2 by one day, 3 by seven days, 4 by one month and 5
	 * by one year. Example: bucket 3 at 10:00 gives a start of 10:00 seven days earlier. Any other
	 * id makes the start equal to the end.
	 */
	public void setStartAndEndTime(final CustomSettings customSettings, int timeBucket)
	{
		if(0 == timeBucket)
		{
			return;
		}
		Calendar oCalEndTime = Calendar.getInstance();
		customSettings.setEndTime(oCalEndTime);
		Calendar oCalStartTime = Calendar.getInstance();
		switch (timeBucket)
		{
			case 2:
				oCalStartTime.add(Calendar.DAY_OF_YEAR, -1);
				break;

			case 3:
				oCalStartTime.add(Calendar.DAY_OF_MONTH, -7);
				break;

			case 4:
				// In January this moves to December of the previous year; a day past the end of the
				// previous month is clamped to its last day.
				oCalStartTime.add(Calendar.MONTH, -1);
				break;

			case 5:
				oCalStartTime.add(Calendar.YEAR, -1);
				break;

			case 1:
				oCalStartTime.add(Calendar.HOUR_OF_DAY, -1);
				break;
			case -1:
				oCalStartTime.add(Calendar.HOUR_OF_DAY, -12);
				break;

			default:
				break;
		}
			customSettings.setStartTime(oCalStartTime);
	}
	
	/**
	 * Defaults to id 2 when no bucket is set, which setStartAndEndTime turns into a one-day
	 * window.
	 */
	public TimeBucketInfo getSelectedTimeBucket()
	{
		if(null == timeBucket)
		{
			timeBucket = new TimeBucketInfo();
			timeBucket.setId(2);
		}
		return timeBucket;
	}
	
	public void setSelectedTimeBucket(TimeBucketInfo time)
	{
		timeBucket = time;
	}
	
	/**
	 * Builds a new object on each call, so callers never share it with the frame's selected
	 * bucket.
	 */
	public TimeBucketInfo getTimeBucketInfo(int timeBucket)
	{
		TimeBucketInfo timeBucketInfo = new TimeBucketInfo();
		timeBucketInfo.setId(timeBucket);
		return timeBucketInfo;
	}
	
	/**
	 * Creates the resource's entry on first use. Any later call overwrites the stored index.
	 */
	public void persistAreaChartSelection(IResourceInfo resource, int rowIndex)
	{
		if(!resetUserSelection)
		{
			DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
			if(null == userSelectionData)
			{
				userSelectionData = new DQUserSelectionData();
				userSelectionMap.put(resource,userSelectionData);
			}		
			userSelectionData.setAreaChartIndex(rowIndex);
		}
	}	

	public void persistIndicatorUnitSelection(IResourceInfo resource, String indiUnit)
	{
		if(!resetUserSelection)
		{
			DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
			if(null == userSelectionData)
			{
				userSelectionData = new DQUserSelectionData();
				userSelectionMap.put(resource,userSelectionData);
			}		
			userSelectionData.setSelIndiUnit(indiUnit);
		}
	}	
	
	/**
	 * A resource with no entry gives the defaults: index 0 here, "" for the unit and false for
	 * both changed flags.
	 */
	public int getAreaChartIndex(IResourceInfo resource)
	{
		DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
		if(null == userSelectionData)
		{
			return 0;
		}
		return userSelectionData.getAreaChartIndex();
	}

	public String getSelectedIndiUnit(IResourceInfo resource)
	{
		DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
		if(null == userSelectionData)
		{
			return "";
		}
		return userSelectionData.getSelIndiUnit();
	}

	public boolean isAreaChartChanged(IResourceInfo resource)
	{
		DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
		if(null == userSelectionData)
		{
			return false;
		}
		return userSelectionData.isAreaChartChanged();
	}

	public boolean isIndiUnitChanged(IResourceInfo resource)
	{
		DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
		if(null == userSelectionData)
		{
			return false;
		}
		return userSelectionData.isIndiUnitChanged();
	}
	
	/**
	 * Called on every tab change, so the stored selections apply only within the current tab.
	 */
	public void clearUserSelection()
	{
		//To clear the graph tab configurations persisted for each tab.
		userSelectionMap.clear();
	}

	public boolean isTabChangeEvent()
	{
		return isTabChangeEvent;
	}

	public boolean isDisplayCustomDailog() 
	{
		return displayCustomDialog;
	}

	public void setDisplayCustomDailog(boolean isDisplayCustomDialog) 
	{
		this.displayCustomDialog = isDisplayCustomDialog;
	}
	
	/**
	 * Tears the frame down fully. removeAll runs on the shared instance before setNull clears that
	 * reference, and the next getInstance then builds a new frame.
	 */
	public void setToNULL()
	{
	  setToNull();
	  m_oDataQueryFrame.removeAll();
	  setNull();
	  bIsOpenWnd = false;	
	}

	public void setResetUserSelection(boolean resetUserSelection) 
	{
		this.resetUserSelection = resetUserSelection;
	}

	public int getTimesOption() 
	{
		 return timesOption ;
	}
	
	public int getProfileDisplayMode()
	{
		return profileDisplayMode;
	}


	public void setProfileDisplayMode(int profileDisplayMode) 
	{
		this.profileDisplayMode = profileDisplayMode;
	}


	public boolean isAutoRefreshEnabled()
	{
		return autoRefreshEnabled;
	}


	public void setAutoRefreshEnabled(boolean autoRefreshEnabled)
	{
		this.autoRefreshEnabled = autoRefreshEnabled;
	}

	/**
	 * A modal progress dialog that cannot be closed from its frame controls. Its Close button
	 * disposes it. Its size is fixed at 490x120.
	 */
	public static class DgProgressDlg extends BaseInternalDialog
	{

		private static final long serialVersionUID = -2142166818757293816L;
		private JLabel m_oProgressLbl = null;
		private JButton closeButton = new JButton(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));
		
		/**
		 * Disposes only this dialog. The frame's progressDialog field still refers to it until
		 * disposeProgressDlg runs.
		 */
		private transient ActionListener closeButtionListener = new ActionListener(){
			public void actionPerformed(ActionEvent actionEvent)
			{
				dispose();
			}
		};

		public DgProgressDlg(String progressStr)
		{
			setModal(true);
			setClosable(false);
			PMSFrameworkUtil.setParentWindow(this);
			initProgressbar(progressStr);
			closeButton.addActionListener(closeButtionListener);
		}
		
		public void perform(IProgressBarDlg progressBarDlg)
		{
			
		}
		
		private void initProgressbar(String progressStr)
		{
			ImageIcon progressIcon = (ImageIcon)ResourceMng.getInstance().getIconDirect("pms/commonProgress.gif");
			m_oProgressLbl = new JLabel(progressIcon);
			m_oProgressLbl.setBorder(BorderFactory.createTitledBorder(progressStr + ", " + PerfResourceMgr.getInstance().getResString("PLEASE_WAIT")));
			setTitle(progressStr);
			getContentPane().setLayout(new GridBagLayout());
			// The label spans both columns of row 0. In row 1 an empty panel with weight 1.0 takes
			// the spare width, which keeps the Close button at its fixed 80x21 on the right.
			getContentPane().add(m_oProgressLbl, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 5), 0, 0));
			getContentPane().add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 2, 5, 5), 0, 0));
			getContentPane().add(closeButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 2, 5, 5), 0, 0));
			closeButton.setPreferredSize(new Dimension(80,21));
			closeButton.setMinimumSize(new Dimension(80,21));
			closeButton.setMaximumSize(new Dimension(80,21));
			setSize(490, 120);
			setResizable(false);
		}
	}
}
