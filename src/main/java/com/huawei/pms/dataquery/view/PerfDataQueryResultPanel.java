/*
 * A Swing panel, kept as a single shared instance, that shows the result view of the current data
 * query template. loadDisplayPanel reads the result style from the button panel: styles 5 and 7
 * give a tabbed layout with one tab per resource sub type, and any other style gives one panel for
 * the template's resource type. Display panels come from the factory and are cached in
 * displayPanelMap by resource type ID and display mode, so rebuilding the view reuses them. Tab
 * titles map back to resource type IDs through resTypeNnameIDMap, which the tab mouse handler and
 * updateView use to pick the active panel and refresh its paging data. While bIgnoreRefreshEvent
 * is set, loadDisplayPanel returns at once, and initialize resets all of this state unless the
 * jump flag is set, in which case it only consumes the flag.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.dataquery.datamodel.PerfDataQueryDataModel;
import com.huawei.pms.dataquery.datamodel.PerfDataQueryPagingObject;
import com.huawei.pms.dataquery.datamodel.PerfDisplayPanelSet;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.PaneLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * This class is responsible for displaying 
 * Selected display mode.
 */
public class PerfDataQueryResultPanel extends JPanel
{
	private static final long				serialVersionUID				= -6027759052259907432L;

	/**
	 * Created lazily by getInstance and set back to null by destroy, after which getInstance
	 * builds a fresh panel.
	 */
	private static PerfDataQueryResultPanel	perfDataQueryResultPanel		= null;

	/**
	 * These three shared objects are fetched once per instance; being transient, default
	 * serialization skips them and they come back null after readObject.
	 */
	private final transient PerfDataQueryDataModel			dqDataModel			= PerfDataQueryDataModel
																				.getInstance();

	private final transient PerfDQDisplayPanelFactoryDlg	displayPanelFactory	= PerfDQDisplayPanelFactoryDlg
																				.getInstance();

	private final transient PerfDataQueryPagingObject		pagingObj			= PerfDataQueryPagingObject
																				.getInstance();

	/**
	 * Resource type whose panel was last built or activated, as returned by getCurrentResTypeID; 0
	 * means none.
	 */
	private int												resTypeID;

	/**
	 * Panel cache keyed by resource type ID, where each list holds display mode and panel pairs;
	 * addToPanelMap appends to it and getFromPanelMap returns the last non-null match.
	 */
	private transient HashMap<Integer, ArrayList<PerfDisplayPanelSet>>				displayPanelMap;

	private IPerfDataQueryDisplayPanelInterface				activeDisplayPanel;

	private JTabbedPane										tabbedPane;

	/**
	 * Set only around the paging update in resourceTypeTab_MouseClicked; while it is true,
	 * loadDisplayPanel does nothing.
	 */
	private boolean											bIgnoreRefreshEvent				= false;

	/**
	 * Guards one-time creation of tabbedPane, so the same pane and its single mouse listener are
	 * reused across rebuilds.
	 */
	private boolean											isInitialized					= false;

	private transient PerfDQTemplateInfo							dqTemplateInfo;

	/**
	 * Tab title to resource type ID, filled while tabs are built; if two titles are equal, the
	 * later put wins.
	 */
	private HashMap<String, Integer>						resTypeNnameIDMap				= new HashMap<String, Integer>(0);

	private PaneLayout										paneLayout						= new PaneLayout();

	/**
	 * When true, the next initialize only clears this flag and skips the reset, so each set skips
	 * exactly one reset.
	 */
	private boolean											isJumpDataAlreadyPopulated		= false;
	
	/**
	 * Recreated on every tabbed build and holds the panel added for each resource type ID.
	 */
	private HashMap<Integer, IPerfDataQueryDisplayPanelInterface>	activePanelMap;

	/**
	 * This constructor initialize the hash map
	 */
	private PerfDataQueryResultPanel()
	{
		// Only the cache is created here; the tabbed pane waits until a tabbed layout is first
		// needed.
		displayPanelMap = new HashMap<Integer, ArrayList<PerfDisplayPanelSet>>(0);
	}

	/**
	 * This method is used to get the singleton instance 
	 * of this class.
	 * 
	 * @return PerfDataQueryResultPanel
	 */
	public static PerfDataQueryResultPanel getInstance()
	{
		// The first call creates the panel, and later calls return the same one until destroy
		// clears the field.
		if (null == perfDataQueryResultPanel)
		{
			perfDataQueryResultPanel = new PerfDataQueryResultPanel();
		}
		return perfDataQueryResultPanel;
	}

	/**
	 * This method is used to set the perfDataQueryResultPanel - null.
	 */
	private static void setNull()
	{
		perfDataQueryResultPanel = null;

	}

	/**
	 * This method initializes the display panel.
	 */
	public void initialize()
	{		
		DebugTracer.trace(1, this.getClass().getName(), "initialize", "Enter initialize");
		

		// Consumes the flag and leaves the model, cache and shown content untouched.
		if ( isJumpDataAlreadyPopulated)
		{
			isJumpDataAlreadyPopulated = false ;
			return  ;
		}
		
		HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource( "DATA_QUERY_MAIN" ));
		PerfDataQueryNavigationPanel.getInstance().disEnableComponent();
		// The model, cache, title map and selection are all reset so the next load builds every
		// panel fresh.
		dqDataModel.clearDataModel();

		displayPanelMap.clear();
		activeDisplayPanel = null;
		dqTemplateInfo = null;
		resTypeID = 0;
		resTypeNnameIDMap.clear();
		if (tabbedPane != null)
		{
			tabbedPane.removeAll();
		}
		// Removes whatever view was shown and repaints the empty panel.
		this.removeAll();
		this.updateUI();
		PerfDataQueryButtonPanel.getInstance().setSaveButtonEnabled( false );
		DebugTracer.trace(1, this.getClass().getName(), "initialize", "Exit initialize");

	}

	/**
	 * This method loads the correct panel depending on the display mode. It
	 * checks whether the panel for this mode is already created. If it is not
	 * created, a new panel is created.
	 * 
	 * @param aDisplayMode
	 *            int display mode
	 */
	public void loadDisplayPanel(final int aDisplayMode)
	{
		// Blocks reloads triggered while a tab click is updating the paging data.
		if ( bIgnoreRefreshEvent )
		{
			return ;
		}

		DebugTracer.trace(1, this.getClass().getName(), "loadDisplayPanel", "Enter loadDisplayPanel");

		// The template is read again on each load, so both builders below work on the current
		// template.
		dqTemplateInfo = dqDataModel.getCurrentDataQueryTemplate();

		int l_resStyle = PerfDataQueryButtonPanel.getInstance().getResStyle();

		// Styles 5 and 7 get one tab per resource sub type; any other style gets a single panel,
		// built for single or multiple resources.
		if (l_resStyle == 5 || l_resStyle == 7 )
		{
			createTabbedPane( aDisplayMode );
		}
		else
		{
			createSimplePanel( aDisplayMode, dqDataModel.isMultipleResChartMode() );
		}
		DebugTracer.trace(1, this.getClass().getName(), "loadDisplayPanel", "Exit loadDisplayPanel");
	}

	/**
	 * Shows a single display panel for the current resource type.
	 * 
	 * @param aDisplayMode
	 * @param bIsMultipleRes 
	 */
	private void createSimplePanel(final int aDisplayMode, final boolean bIsMultipleRes)
	{
		DebugTracer.trace(1, this.getClass().getName(), "createSimplePanel", "Enter createSimplePanel");

		// Looks up the cache by the template's resource type and this mode; on a miss, the factory
		// result is cached. Because getFromPanelMap skips null panels, a null result is requested
		// from the factory again on the next load.
		IPerfDataQueryDisplayPanelInterface l_displayPanel = getFromPanelMap(dqTemplateInfo
				.getResTypeID(), aDisplayMode);

		/*
		 * Check whether the panel for the DQ table is already created.
		 */
		if (null == l_displayPanel)
		{
			l_displayPanel = displayPanelFactory.getDisplayPanelForDisplayMode(
					aDisplayMode, bIsMultipleRes);

			addToPanelMap(dqTemplateInfo.getResTypeID(), aDisplayMode, l_displayPanel);
		}
		// The paging object is told the multi-resource flag before the panel builds its display.
		PerfDataQueryPagingObject.getInstance().setMultiResTableDisplayMode( bIsMultipleRes );
		resTypeID = dqTemplateInfo.getResTypeID();
		activeDisplayPanel = l_displayPanel;
		// With no panel, the method returns before removing the current content of this panel.
		if(activeDisplayPanel == null)
		{
			DebugTracer.trace("the activeDisplayPanel is null.");
			return;
		}
		activeDisplayPanel.createDisplay();
		activeDisplayPanel.enableDisableSaveButton();

		// The cast requires factory panels to be JPanel subclasses; otherwise a ClassCastException
		// is thrown.
		loadDisplayPanelToResPanel( (JPanel) activeDisplayPanel );
		DebugTracer.trace(1, this.getClass().getName(), "createSimplePanel", "Exit createSimplePanel");
	}

	/**
	 * Builds one tab per resource sub type and restores the previously selected tab.
	 * 
	 * @param aDisplayMode
	 */
	private void createTabbedPane(final int aDisplayMode)
	{
		DebugTracer.trace(1, this.getClass().getName(), "createTabbedPane", "Enter createTabbedPane");
		
		int	iselectedTabIndex = 0;
		// On later calls the pane still holds the previous build, so its selection can be read
		// before it is cleared.
		initializeTabbedPane();
		int index =-1;
		int subInd=-1;
		
		PerfDQResourceInfo selectedResourceTye=null;

		// Records the previous outer index, inner index (-1 when the outer tab is flat) and title,
		// so the same resource type can be reselected after the rebuild.
		if(tabbedPane.getComponentCount() > 0 )
		{
			String l_resTypeName = null;
			if(tabbedPane.getSelectedComponent() instanceof JTabbedPane)
			{
				index = tabbedPane.getSelectedIndex();
				JTabbedPane o_TabbedPane = (JTabbedPane)tabbedPane.getSelectedComponent();
	
				subInd  = o_TabbedPane.getSelectedIndex();
				if (subInd >= 0)
				{
					l_resTypeName  = o_TabbedPane.getTitleAt(subInd);
				}
	
			}
			else
			{
				index = tabbedPane.getSelectedIndex();
				l_resTypeName = tabbedPane.getTitleAt(index);
				subInd=-1;
			}
			
			// The title is only looked up when the map has entries and a title was found;
			// otherwise the fallback below by index applies.
			if(resTypeNnameIDMap == null || resTypeNnameIDMap.isEmpty() || l_resTypeName == null)
			{
			}
			else
			{
				selectedResourceTye = findselectedResType( dqTemplateInfo.getResourceList(), l_resTypeName );
			}
		}

		iselectedTabIndex = getSelectedTabIndex();

		if(selectedResourceTye == null)
		{
			// Fallback: the template resource at the old outer tab index, or 0 when none was
			// selected. For example, old outer tab 2 gives resource list element 2, so the list
			// must have an entry there.
			selectedResourceTye = dqTemplateInfo.getResourceList().get(iselectedTabIndex);
		}
		// All tabs are rebuilt from the current resource type info.
		tabbedPane.removeAll();
		boolean isDefSet = false;

		activePanelMap = new HashMap<Integer, IPerfDataQueryDisplayPanelInterface> (0);
		ResourceTypeInfo resInfo = PerfDataQueryButtonPanel.getInstance().
									getResourceTypeInfo();
		
		if(resInfo == null)
		{
			DebugTracer.trace("the resInfo is null.");
			return;
		}
		// A sub type with QoS sub members becomes a nested tab pane; any other sub type becomes a
		// flat tab only if the template has a matching resource with a non-empty resource list.
		for (final ResSubTypeInfo resSubTypeInfo : resInfo.getResSubTypeInfoList())
		{
			if( CommonUtility.hasQosSubMembers(resSubTypeInfo) )
			{				
				isDefSet = addSubMembersToPane( aDisplayMode, selectedResourceTye, isDefSet,
											    resSubTypeInfo );
			}
			else
			{
				PerfDQResourceInfo oPerfDQResInfo = getSelectedPerfDQResInfo( resSubTypeInfo );

				if (null == oPerfDQResInfo
						|| PerfDataQueryFilterButtonPanel.isResListEmptyForResType(oPerfDQResInfo))
				{
					continue;
				}

				final PerfDQNameID iResType = oPerfDQResInfo.getResType();

				final int iResTypeID = iResType.getId();

				// The same title text is used for the tab, which lets the click handler map the
				// title back to this ID.
				resTypeNnameIDMap.put(getNameForResourceSubType(iResType), iResTypeID);

				IPerfDataQueryDisplayPanelInterface oDisplayPanel = getFromPanelMap(
						iResTypeID, aDisplayMode);

				if (null == oDisplayPanel)
				{
					// For a new panel, the paging resource list is pointed at this type and
					// resTypeID is set to it before the factory call.
					pagingObj.updateResourceList(iResTypeID, null, false);
					resTypeID = iResTypeID;
					oDisplayPanel = displayPanelFactory.getDisplayPanelForDisplayMode(
							aDisplayMode, false);							
					
					// Only the panel of the selected resource type builds its display now; the
					// others build theirs when their tab is clicked.
					if(selectedResourceTye.getResType().getId() == iResTypeID)
					{
						if(oDisplayPanel == null)
						{
							DebugTracer.trace("the oDisplayPanel is null.");
							// Returns before the rebuilt tab pane is placed in this panel.
							return;
						}
						oDisplayPanel.createDisplay();
					}
					addToPanelMap(iResTypeID, aDisplayMode, oDisplayPanel);
					

					bIgnoreRefreshEvent = false;
					String strTabName = getNameForResourceSubType(iResType);
					tabbedPane.add((JPanel) oDisplayPanel, strTabName);
				}
				else
				{
					if(selectedResourceTye.getResType().getId() == iResTypeID)
					{
						oDisplayPanel.createDisplay();
					}

					tabbedPane.add((JPanel) oDisplayPanel, getNameForResourceSubType(iResType));
				}

				if (!isDefSet)
				{
					isDefSet = true;
				}
				activePanelMap.put(iResTypeID, oDisplayPanel);
			}
		}

		// index and subInd refer to the tab layout before the rebuild. Positions that the rebuilt
		// panes no longer have are not restored.
		if (-1 == subInd && index ==-1)
		{
			// With no earlier selection, resTypeID is reset instead of keeping the last newly
			// created type.
			resTypeID = 0; // no tab was selected before
		}
		else if( -1 == subInd  && index >=0 )
		{
			// The old outer index is restored only if the rebuilt pane still has that many tabs.
			if (index < tabbedPane.getTabCount())
			{
				tabbedPane.setSelectedIndex(index);
			}
		}
		else if (index < tabbedPane.getTabCount())
		{
			tabbedPane.setSelectedIndex(index);
			// The inner index is restored only when the tab at that position is nested again and
			// has enough inner tabs.
			if (tabbedPane.getComponent(index) instanceof JTabbedPane
					&& subInd < ((JTabbedPane) tabbedPane.getComponent(index)).getTabCount())
			{
				((JTabbedPane)  tabbedPane.getComponent(index)).setSelectedIndex(subInd);
			}

		}
		
		// Places the tab pane as the sole child of this panel.
		loadDisplayPanelToResPanel( (JComponent) tabbedPane );

	}

	/**
	 * @return the selected tab index, or 0 if no tab is selected
	 */
	private int getSelectedTabIndex()
	{
		// For example, no selection (-1) gives 0, and a selection of 3 gives 3.
		int lastSeleIndex = tabbedPane.getSelectedIndex();

		int iselectedTabIndex = 0;

		if (-1 == lastSeleIndex)
		{
			iselectedTabIndex = 0;
		}
		else
		{
			iselectedTabIndex = lastSeleIndex;
		}
		return iselectedTabIndex;
	}

	/**
	 * Creates the tabbed pane on first use.
	 */
	private void initializeTabbedPane()
	{
		if (!isInitialized)
		{
			tabbedPane = new JTabbedPane();
			// The listener is attached once, since the pane is reused.
			tabbedPane.addMouseListener(new PerfDQTabPanelMouseAdapter());
			isInitialized = true;
		}
	}

	/**
	 * Adds a nested tabbed pane holding the sub member panels of the given sub type.
	 * 
	 * @param aDisplayMode
	 * @param selectedResourceTye
	 * @param isDefSet
	 * @param resSubTypeInfo
	 * @return the updated isDefSet flag
	 */
	private boolean addSubMembersToPane(final int aDisplayMode,
			PerfDQResourceInfo selectedResourceTye, boolean isDefSet,
			final ResSubTypeInfo resSubTypeInfo)
	{
		PerfDQResourceInfo oPerfDQResInfo;
		// Count of all template resources: if the nested pane already holds at least that many
		// components when a new panel is made, it is emptied first.
		final int subTypeSize = dqTemplateInfo.getResourceList().size();

		// Each call makes a new nested pane with its own tab listener.
		final JTabbedPane oTabbedPane = new JTabbedPane();
		oTabbedPane.addMouseListener(new PerfDQTabPanelMouseAdapter());

		// Counts only children with no template resource; children with an empty resource list are
		// skipped without counting.
		int cnt = 0;
		for (final ResSubTypeInfo resSubSubTypeInfo : resSubTypeInfo.getResSubTypeInfoList())
		{
			oPerfDQResInfo = getSelectedPerfDQResInfo(resSubSubTypeInfo);
			if (null == oPerfDQResInfo)
			{
				cnt++;
				continue;
			}

			if (PerfDataQueryFilterButtonPanel.isResListEmptyForResType(oPerfDQResInfo))
			{
				continue;
			}

			final PerfDQNameID oResType = oPerfDQResInfo.getResType();
			final int iResTypeID = oResType.getId();

			resTypeNnameIDMap.put(getNameForResourceSubType(oResType), iResTypeID);

			IPerfDataQueryDisplayPanelInterface oDisplayPanel = getFromPanelMap(
					iResTypeID, aDisplayMode);

			if (null == oDisplayPanel)
			{
				pagingObj.updateResourceList(iResTypeID, null, false);
				resTypeID = iResTypeID;

				oDisplayPanel = displayPanelFactory.getDisplayPanelForDisplayMode(
						aDisplayMode, false);
				

				if(selectedResourceTye.getResType().getId() == iResTypeID)
				{
					if(oDisplayPanel == null)
					{
						DebugTracer.trace("the oDisplayPanel is null.");
						// Unlike createTabbedPane, a null panel here throws an exception to the
						// caller.
						throw new IllegalArgumentException("oDisplayPanel is null");
					}
					oDisplayPanel.createDisplay();
				}
				addToPanelMap(iResTypeID, aDisplayMode, oDisplayPanel);

				if (oTabbedPane.getComponents().length >= subTypeSize)
				{
					oTabbedPane.removeAll();
				}
				bIgnoreRefreshEvent = false;

				String strTabName = getNameForResourceSubType(oResType);

				oTabbedPane.add((JPanel) oDisplayPanel, strTabName);

			}
			else
			{
				if(selectedResourceTye.getResType().getId() == iResTypeID)
				{
					oDisplayPanel.createDisplay();
				}				
				oTabbedPane.add((JPanel) oDisplayPanel, getNameForResourceSubType(oResType));
			}

			if (!isDefSet)
			{
				isDefSet = true;
			}
			activePanelMap.put(iResTypeID, oDisplayPanel);
		}

		// The outer tab is added unless every child lacked a template resource. For example, with
		// 3 children of which 1 lacks a resource, cnt is 1, which is not 3, so the tab is added
		// even if the other two were skipped as empty.
		if (cnt != resSubTypeInfo.getResSubTypeInfoList().size())
		{
			oPerfDQResInfo = getSelectedPerfDQResInfo(resSubTypeInfo);

			PerfDQNameID oResType = null;

			// With no template resource for the parent sub type, a name ID is built from the sub
			// type's own ID and name to title the tab.
			if (null == oPerfDQResInfo)
			{
				oResType = new PerfDQNameID();
				oResType.setId(resSubTypeInfo.getSubTypeId());
				oResType.setM_Name(resSubTypeInfo.getSubTypeName());
			}
			else
			{
				oResType = oPerfDQResInfo.getResType();
			}

			String strTabName = getNameForResourceSubType(oResType);
			tabbedPane.add(strTabName, oTabbedPane);
		}
		return isDefSet;
	}

	/**
	 * Returns the first template resource whose type ID equals the ID mapped to typeName, or null.
	 * typeName must be a map key, or unboxing the null lookup throws a NullPointerException.
	 */
	private PerfDQResourceInfo findselectedResType(List<PerfDQResourceInfo> arrayList, String typeName)
	{
		
		final Iterator<PerfDQResourceInfo> oIterator = arrayList.iterator();
		
		PerfDQResourceInfo perfDQResourceInfo=null;
		while (oIterator.hasNext())
		{
			 perfDQResourceInfo = oIterator.next();
			 
			if(perfDQResourceInfo.getResType().getId() == (resTypeNnameIDMap.get(typeName)).intValue())
			{				
				return perfDQResourceInfo;
			}
		}
		return null;
	}
	
	/**
	 * @param resSubSubTypeInfo
	 * @return the template resource info matching the sub type, or null
	 */
	private PerfDQResourceInfo getSelectedPerfDQResInfo( final ResSubTypeInfo resSubSubTypeInfo )
	{
		// Linear scan; the first resource whose type ID equals the sub type ID wins, and null is
		// returned when none match.
		PerfDQResourceInfo oPerfDQResrInfo  = null;
		for ( final PerfDQResourceInfo oPerfDQResInfo : dqTemplateInfo.getResourceList() )
		{
			if (oPerfDQResInfo.getResType().getId() == resSubSubTypeInfo
					.getSubTypeId())
			{
				oPerfDQResrInfo = oPerfDQResInfo;
				break;
			}
		}

		return oPerfDQResrInfo;
	}

	/**
	 * This Method is used to get the Respective resource Sub Type name.
	 * 
	 * @param oResourceTypeInfo
	 * @return tabName
	 */
	private String getNameForResourceSubType(final PerfDQNameID oResourceTypeInfo)
	{

		if (null == oResourceTypeInfo)
		{
			// An empty title is used for a missing name ID.
			return "";
		}
		String strResTypeName;
		// For example, ID 12 gives the key "12_VPN_MEMBER".
		final String strResTypeNameKey = oResourceTypeInfo.getId() + "_VPN_MEMBER";

		strResTypeName = PerfResourceMgr.getInstance().getResString(strResTypeNameKey);

		// When the lookup returns text that the collator ranks equal to the key itself, the title
		// falls back to the resource string for the type's name.
		if ( 0 == java.text.Collator.getInstance().compare(strResTypeNameKey, strResTypeName) )
		{
			strResTypeName = PerfResourceMgr.getInstance().getResString(
					oResourceTypeInfo.getM_Name());
		}
		return strResTypeName;
	}

	/**
	 * This method adds the display panels in the resource panel to the hash map.
	 * @param aResTypeID int
	 * @param aDisplayMode int
	 * @param aDisplayPanel IPerfDataQueryDisplayPanelInterface
	 */
	private void addToPanelMap(final int aResTypeID, final int aDisplayMode,
			final IPerfDataQueryDisplayPanelInterface aDisplayPanel)
	{
		// A new pair is appended even if this mode is already cached; getFromPanelMap then returns
		// the newest non-null one.
		ArrayList<PerfDisplayPanelSet> l_disPanelSetList = displayPanelMap.get( aResTypeID );
		
		if ( null == l_disPanelSetList )
		{
			l_disPanelSetList = new ArrayList<PerfDisplayPanelSet>(0);
		}
		
		final PerfDisplayPanelSet l_panelSet = new PerfDisplayPanelSet();
		l_panelSet.setDisplayMode( aDisplayMode );
		l_panelSet.setDisplayPanel( aDisplayPanel );
		
		l_disPanelSetList.add( l_panelSet );
		displayPanelMap.put( aResTypeID, l_disPanelSetList);
	}

	/**
	 * It Indicates which resource type is loaded on the screen
	 * @return selected ResouceType ID
	 */
	public int getCurrentResTypeID()
	{
		return resTypeID;
	}

	/**
	 * Static nested task that holds its target panel explicitly and repaints it on the event
	 * thread.
	 */
	static class LoadDisplayPanelToResPanelRun implements Runnable
	{
		PerfDataQueryResultPanel	perfDataQueryResultPanel;

		LoadDisplayPanelToResPanelRun( final PerfDataQueryResultPanel perfDataQueryResultPanel	)
		{
			this.perfDataQueryResultPanel = perfDataQueryResultPanel;
		}

		public void run()
		{
			DebugTracer.trace(1, this.getClass().getName(), "loadDisplayPanelToResPanel ",
					"PMS Thread --> Enter updating the data query result panel thread");
			perfDataQueryResultPanel.updateUI();
			DebugTracer.trace(1, this.getClass().getName(), "loadDisplayPanelToResPanel ",
					"PMS Thread --> Exit updating the data query result panel thread");
		}
	}

	/**
	 * add the activeDisplayPanel to the ResultPanel
	 * @param aDisplayPanel 
	 */
	private void loadDisplayPanelToResPanel(final JComponent aDisplayPanel)
	{
		this.removeAll();
		// The layout is set again on each swap, before the single child is added.
		setLayout(paneLayout);		
		add(aDisplayPanel);

		// Passes the static instance, which is this panel while the singleton is live; queuing the
		// repaint lets it run after the current event finishes.
		SwingUtilities
				.invokeLater( new LoadDisplayPanelToResPanelRun( perfDataQueryResultPanel ) );

	}

	/**
	 * Get Instance of DataQuery DisplayPanelInterface
	 * @param resTypeID
	 * @param aDisplayMode
	 * @return IPerfDataQueryDisplayPanelInterface
	 */
	private IPerfDataQueryDisplayPanelInterface getFromPanelMap(final int resTypeID, final int aDisplayMode)
	{
		// Scans the whole list, so the last pair with a matching mode and non-null panel wins;
		// returns null when the type has no list or no such pair.
		final ArrayList<PerfDisplayPanelSet> l_listDisplayPanel = displayPanelMap.get( resTypeID );
		
		IPerfDataQueryDisplayPanelInterface l_displayPanel = null;
		
		if( null != l_listDisplayPanel )
		{
			final Iterator<PerfDisplayPanelSet> l_itrDisplayPanel =  l_listDisplayPanel.iterator();
			PerfDisplayPanelSet l_perfDisplayPanelSet = null;
			
			while( l_itrDisplayPanel.hasNext() )
			{
				l_perfDisplayPanelSet = l_itrDisplayPanel.next();
				if( aDisplayMode == l_perfDisplayPanelSet.getDisplayMode() && null != l_perfDisplayPanelSet.getDisplayPanel() )
				{
					l_displayPanel = l_perfDisplayPanelSet.getDisplayPanel();
				}				
			}
		}
		
		return l_displayPanel;
	}

	/**
	 * This method is used to clear the panel map.
	 */
	public void clear()
	{
		// Empties the cache, title map and tabs, but leaves activeDisplayPanel, resTypeID and the
		// shown content as they are.
		if( null != displayPanelMap)
		{
			final Collection<ArrayList<PerfDisplayPanelSet>>	l_disPanelSet 	= displayPanelMap.values();
			
			for ( final ArrayList<PerfDisplayPanelSet> arrayList : l_disPanelSet )
			{
				arrayList.clear();
			}
			
			displayPanelMap.clear();
		}
		
		if ( null != resTypeNnameIDMap )
		{
			resTypeNnameIDMap.clear();
		}
		
		if (null != tabbedPane)
		{
			tabbedPane.removeAll();
		}
	}

	/**
	 * This method used to free the resources allocated to
	 *  this classes instance.
	 */
	public void destroy()
	{
		// Drops the content and clears the shared instance, so the next getInstance builds a new
		// panel.
		this.removeAll();
		setNull();
	}

	/**
	 * This method returns the active display panel.
	 * @return active display panel
	 */
	public IPerfDataQueryDisplayPanelInterface getActivePanel()
	{
		return activeDisplayPanel;
	}

	/**
	 * @return the isJumpDataAlreadyPopulated
	 */
	public boolean isJumpDataAlreadyPopulated()
	{
		return isJumpDataAlreadyPopulated;
	}

	/**
	 * @param isJumpDataAlreadyPopulated the isJumpDataAlreadyPopulated to set
	 */
	public void setJumpDataAlreadyPopulated( final boolean isJumpDataAlreadyPopulated )
	{
		this.isJumpDataAlreadyPopulated = isJumpDataAlreadyPopulated;
	}

	/**
	 * Lets callers run the same refresh as a tab click on whatever tab is selected.
	 */
	public void updateView()
	{
		resourceTypeTab_MouseClicked();
	}

	/**
	 * Activates the display panel of the selected tab and refreshes its data.
	 */
	private void resourceTypeTab_MouseClicked()
	{		
		int subInd=-1;
		
		String lResTypeName=null;
		
		// A nested outer tab is resolved through its inner selection; with no inner tab selected,
		// nothing changes.
		if(tabbedPane.getSelectedComponent() instanceof JTabbedPane)
		{
			final JTabbedPane jTabbedPane =(JTabbedPane)tabbedPane.getSelectedComponent();

			subInd  = jTabbedPane.getSelectedIndex();
			if ( -1 == subInd )
			{
				return;
			}
			lResTypeName  = jTabbedPane.getTitleAt(subInd);
		}
		else
		{
			final int index = tabbedPane.getSelectedIndex();
			// If no outer tab is selected, getTitleAt(-1) throws, and the mouse adapter catches
			// and traces it.
			lResTypeName = tabbedPane.getTitleAt(index);
			subInd=-1;
		}

		PerfDataQueryNavigationPanel.getInstance().setSelectedShowYAxis( false );
		PerfDataQueryNavigationPanel.getInstance().setNeedUpdateIndilist( true );

		// An empty map means no tabs were built, for example in single-panel mode, so only a trace
		// is written.
		if ( !resTypeNnameIDMap.isEmpty() )
		{
			// The title must be a map key; otherwise unboxing null throws a NullPointerException.
			resTypeID = ( resTypeNnameIDMap.get( lResTypeName ) ).intValue();

			if( -1 ==  subInd )
			{
				activeDisplayPanel = (IPerfDataQueryDisplayPanelInterface) tabbedPane
						.getSelectedComponent();
			}
			else
			{
				final JTabbedPane oTabbedPane = (JTabbedPane)tabbedPane.getSelectedComponent();
				activeDisplayPanel = (IPerfDataQueryDisplayPanelInterface) oTabbedPane
						.getSelectedComponent();

			}

			// The flag brackets the paging update so that loadDisplayPanel calls made meanwhile
			// return at once. If the update throws, the flag stays set until the mouse adapter
			// resets it.
			bIgnoreRefreshEvent = true;
			pagingObj.updateResourceList(resTypeID, null, true);
			bIgnoreRefreshEvent = false;

			// The panel builds its display from the updated paging data, then sets the save button
			// state.
			activeDisplayPanel.createDisplay();
			activeDisplayPanel.enableDisableSaveButton();
		}
		else
		{
			DebugTracer.trace("");
		}
	}

	/**
	 * This class handles the resource type tab click
	 */
	class PerfDQTabPanelMouseAdapter extends MouseAdapter
	{
		public void mousePressed(final MouseEvent e)
		{
			try
			{
				// Any exception is traced, and the ignore flag is cleared so that later loads are
				// not blocked.
				resourceTypeTab_MouseClicked();
			}
			catch (final Exception e1)
			{
				DebugTracer.trace(e1);
				bIgnoreRefreshEvent = false;
			}
		}
	}

	/**
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException
	{
		// Default serialization, so every transient field, including the cache, is null after
		// readObject.
		out.defaultWriteObject();
	}

	/**
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(final ObjectInputStream in) throws IOException,
			ClassNotFoundException
	{
		in.defaultReadObject();
	}

}
