package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.LogUtility;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Singleton that caches one ResourceTypeViewPanel per module id and builds its tree tabs. The
 * instance is registered with PMSObjectDestructor when it is created.
 */
public class ResourceTypeViewFactory implements IPMSObjectDeallocator {
	/**
	 * Static, but created in the constructor and set to null by cleanUp and setNull. Instance
	 * methods that read it without a check need getInstance to have run since the last cleanup.
	 */
	private static HashMap<Integer, ResourceTypeViewPanel> m_moduleSpecInstances = null;
	private static ResourceTypeViewFactory m_instance = null;
	private boolean isTopoEnabled = false;

	private ResourceTypeViewFactory() {
		super();
		initModuleSpecInstances();
		// Read once, when the instance is built.
		isTopoEnabled = CommonController.getInstance().isDisplayIpDomainSubnetList();
	}

	/**
	 * 
	 * <p>
	 * Creates the map holding the module specific instances
	 * </p>
	 * 
	 * 
	 */
    private static void initModuleSpecInstances() {
		m_moduleSpecInstances = new HashMap<Integer, ResourceTypeViewPanel>(10);
		return;
	}

	/**
	 * 
	 * <p>
	 * Get the singleton instance of this class
	 * </p>
	 * 
	 * @return ResourceTypeeViewFactory A singleton instance of this class
	 * 
	 */
	public static synchronized ResourceTypeViewFactory getInstance() {
		if (m_instance == null) {
			m_instance = new ResourceTypeViewFactory();
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_instance);
		}
		return m_instance;
	}

	/**
	 * 
	 * <p>
	 * Cleans up the ResourceTypeViewFactory objects
	 * </p>
	 * 
	 */
	public static synchronized void cleanUp() {

		LogUtility.logResponseValues("ResourceTypeViewFactory", "createLowerPanel", "Entering");
		PerfResourceTypeTreePanel.cleanUp();

		if (null != m_instance) {
			if (null != m_moduleSpecInstances) {
				// iterate over a copy, the entries are removed from the map while cleaning
				Iterator<Integer> oIt = new ArrayList<Integer>(m_moduleSpecInstances.keySet()).iterator();
				Integer moduleID = null;
				while (oIt.hasNext()) {
					moduleID = oIt.next();
					// Calls setToNullONLogOut on the panel and removes its entry.
					m_instance.setNULLbyModuleIDOnLogOut(moduleID);
				}
				m_moduleSpecInstances.clear();
				oIt = null;
				moduleID = null;
			}
			// The next getInstance builds a fresh factory and map.
			m_instance = null;
		}

		if (null != m_moduleSpecInstances) {
			m_moduleSpecInstances = null;
		}

		LogUtility.logResponseValues("ResourceTypeViewFactory", "createLowerPanel", "Entering");
	}

	/**
	 * 
	 * <p>
	 * Sets the old module specific instances related to previous module to null
	 * </p>
	 * 
	 * 
	 */
	private static synchronized void setNull() {
		// Unlike cleanUp, this drops the panels without calling their setToNull methods or
		// PerfResourceTypeTreePanel.cleanUp.
		if (null != m_moduleSpecInstances) {
			m_moduleSpecInstances.clear();
			m_moduleSpecInstances = null;
		}

		if (null != m_instance) {
			m_instance = null;
		}

	}

	/**
	 * 
	 * <p>
	 * Is the singleton instance of this class created
	 * </p>
	 * 
	 * @return boolean True if an instance of this class is created else false
	 * 
	 */
	public static synchronized boolean isInstanceExists() {
		return (null != m_instance);
	}

	/**
	 * 
	 * <p>
	 * Get the resource type tree panel for the specified module id
	 * </p>
	 * 
	 * @param moduleID
	 *            module ID
	 * @return ResourceTypeViewPanel Instance of ResourceTypeViewPanel
	 * @throws PerfException
	 * 
	 */
	public ResourceTypeViewPanel getModuleSpecificInstance(int moduleID) 	
			throws PerfException {
		LogUtility.logResponseValues("ResourceTypeViewFactory", "getModuleSpecificInstance", "Entering");
		ResourceTypeViewPanel l_resTypePanel = m_moduleSpecInstances.get(moduleID);
		if (null == l_resTypePanel) {
			l_resTypePanel = new ResourceTypeViewPanel(moduleID);
			List<Integer> supportedViews = new ArrayList<Integer>(3);
			// Module -1 gets the configured views. Every other module gets only the resource tree
			// view (1).
			if (moduleID == -1) {				
				supportedViews = getSupportedViews();
			} else {
				supportedViews.add(1);
			}
			cretaeLeftTreeTabPanel(supportedViews, moduleID, l_resTypePanel);
			l_resTypePanel.addTreeTabListener();
			// Cached only after the tabs are built, so if tab creation throws, the next call tries
			// again.
			m_moduleSpecInstances.put(moduleID, l_resTypePanel);
		} else {
			// A cached panel with no tabs gets only the resource tree tab back, even for module
			// -1.
			int tabCount = l_resTypePanel.getTreeTabCount();
			if (0 >= tabCount) {
				List<Integer> supportedViews = new ArrayList<Integer>(3);
				supportedViews.add(1);
				cretaeLeftTreeTabPanel(supportedViews, moduleID, l_resTypePanel);
			}
		}
		LogUtility.logResponseValues("ResourceTypeViewFactory",
				"getModuleSpecificInstance", "Exiting");
		return l_resTypePanel;
	}

	public List<Integer> getSupportedViews() {
		// PMS_VIEWTYPE_VISIBILITY is a bit mask. A missing value (parseInt(null) throws
		// NumberFormatException) or a non-numeric one falls back to 7.
		int isupportedView = 7;
		List<Integer> supportedViews = null;
		String supprtedView = PerfResourceConfMgr.getInstance().getResString(
				"PMS_VIEWTYPE_VISIBILITY");
		try {
			isupportedView = Integer.parseInt(supprtedView);
		} catch (NumberFormatException e) {
			isupportedView = 7;
		}
		boolean isTopoSupport = isTopoEnabled;
		// Only 7, 6, 3 and 2 are accepted; any other value, such as 0, 1, 4 or 5, becomes 7.
		// Example: 6 = 4|2 gives topology, if enabled, plus resource tree; 3 = 2|1 gives resource
		// tree plus group.
		switch (isupportedView) {
		case 7:
			supportedViews = addViews(isupportedView, isTopoSupport);
			break;		
		case 6:
			supportedViews = addViews(isupportedView, isTopoSupport);
			break;
		case 3:
			supportedViews = addViews(isupportedView, isTopoSupport);
			break;
		case 2:
			supportedViews = addViews(isupportedView, isTopoSupport);
			break;
		default:
			isupportedView = 7;
			supportedViews = addViews(isupportedView, isTopoSupport);
			break;
		}
		return supportedViews;
	}

	// bit 4: topology view (0), bit 2: resource tree view (1), bit 1: group view (2)
	private List<Integer> addViews(int isupportedView, boolean isTopoSupport) {
		// Views are added as topology, resource tree, group, which becomes the tab order. Example:
		// 7 with topology enabled gives [0, 1, 2].
		List<Integer> supportedViews = new ArrayList<Integer>(3);
		if (((isupportedView & 4) == 4)
				&& (isTopoSupport)) {				
			supportedViews.add(0);
			isTopoEnabled = true;
		}
		if ((isupportedView & 2) == 2) {
			supportedViews.add(1);
		}
		if ((isupportedView & 1) == 1) {
			supportedViews.add(2);
		}

		return supportedViews;
	}

	

	private void cretaeLeftTreeTabPanel(List<Integer> supportedViews,
			int moduleID, ResourceTypeViewPanel l_resTypePanel)
			throws PerfException {
		for (int i = 0; i < supportedViews.size(); i++) {
			IResourceView lowerPanel = null;
			// The resource tree view is always built with module id -1; topology and group use the
			// caller's module id.
			if(1 == supportedViews.get(i)){
        		lowerPanel = createLowerPanel(supportedViews.get(i), -1);
            } else {
            	lowerPanel = createLowerPanel(supportedViews.get(i), moduleID);
            }
			// A view id other than 0, 1 or 2 gets no tab.
			ImageIcon image = null;
			if(1 == supportedViews.get(i)){
				image = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/Navigator_ResType.gif");
				l_resTypePanel.addTreeTab("", image, lowerPanel, IResourceView.RESOURCE_TYPE_VIEW_NAME);
			}
			if(0 == supportedViews.get(i)){
				image = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/Navigator_Topo.gif");
				l_resTypePanel.addTreeTab("", image, lowerPanel, IResourceView.TOPO_VIEW_NAME);
			}
			if(2 == supportedViews.get(i)){
				image = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/Navigator_Group.gif");
				l_resTypePanel.addTreeTab("", image, lowerPanel, IResourceView.GROUP_VIEW_NAME);
			}
		}
	}


	/**
	 * 
	 * <p>
	 * Create appropriate lower panel for the view type selected
	 * </p>
	 * 
	 * @param aViewType
	 * @param moduleId
	 * @return IResourceView the created panel, null if it could not be created
	 * @throws PerfException
	 * 
	 */

	public IResourceView createLowerPanel(int aViewType, int moduleId) throws PerfException {
        LogUtility.logResponseValues("ResourceTypeViewFactory", "createLowerPanel", "Entering");
		IResourceView iResView = null;
		try {
			iResView = ResourceViewFactory.getResourceView(aViewType, moduleId);
		} catch (PerfException e) {
			// Error code 8 propagates to the caller. Any other PerfException is traced, and null
			// is returned.
			if (e.getErrorCode() == 8) {
				throw e;
			} else {
				LogUtility.logResponseValues("ResourceTypeViewFactory",
						"createLowerPanel", "exception occured creating panel");
				DebugTracer.trace(e);
			}
		}
		LogUtility.logResponseValues("ResourceTypeViewFactory", "createLowerPanel", "Entering");
		return iResView;
	}

	


	/**
	 * 
	 * <p>
	 * Sets the old module specific instances related to previous module to null
	 * </p>
	 * 
	 * @param moduleID
	 *            int
	 * 
	 */
	public void setNULLbyModuleIDOnLogOut(int moduleID) {
		// Does nothing once the map is null. Removing an id that is not cached has no effect.
		if (null != m_moduleSpecInstances) {
			ResourceTypeViewPanel l_resTypePanel = m_moduleSpecInstances
					.get(moduleID);
			if (null != l_resTypePanel) {
				l_resTypePanel.setToNullONLogOut();
			}
			m_moduleSpecInstances.remove(Integer.valueOf(moduleID));
		}
	}

	/**
	 * 
	 * <p>
	 * get the resourcetreeviewpanel for of the current module
	 * </p>
	 * 
	 * @param moduleID
	 *            int
	 * @return ResourceTypeViewPanel Instance of ResourceTypeViewPanel
	 * 
	 */
	public ResourceTypeViewPanel getResourceTypeViewPanel(int moduleID) {
		ResourceTypeViewPanel l_ResourcePanel = null;
		l_ResourcePanel = m_moduleSpecInstances
				.get(moduleID);
		return l_ResourcePanel;
	}

	/**
	 * 
	 * <p>
	 * Gets the selected tree panel
	 * </p>
	 * 
	 * @param moduleID
	 *            int
	 * @return IResourceView
	 */
	public IResourceView getSelectedTreePanel(int moduleID) {
		// A panel must already be cached for moduleID, because the lookup result is used without a
		// null check.
		ResourceTypeViewPanel l_ResourcePanel = getResourceTypeViewPanel(moduleID);
		IResourceView selectedTreePanel = l_ResourcePanel
				.getSeletedTreePanel();
		return selectedTreePanel;
	}

	/**
	 * 
	 * <p>
	 * Sets the old module specific instances related to previous module to null
	 * </p>
	 * 
	 */
	public void setToNULL() {
		ResourceTypeViewFactory.setNull();
	}

	/**
	 * 
	 * <p>
	 * Sets the old module specific instances related to current module to null
	 * </p>
	 * 
	 * @param moduleID
	 *            int
	 * 
	 */
	public void setNULLbyModuleID(int moduleID) {
		// Same as setNULLbyModuleIDOnLogOut, except the panel's setToNull is called instead of
		// setToNullONLogOut.
		if (null != m_moduleSpecInstances) {
			ResourceTypeViewPanel l_resTypePanel = m_moduleSpecInstances
					.get(moduleID);
			if (null != l_resTypePanel) {
				l_resTypePanel.setToNull();
			}
			m_moduleSpecInstances.remove(Integer.valueOf(moduleID));
		}
	}

	/**
	 * 
	 * <p>
	 * Get the selected tree tab index
	 * </p>
	 * 
	 * @param moduleID
	 *            int
	 * @return int
	 */
	public int getSelectedTreeIndex(int moduleID) {
		ResourceTypeViewPanel l_ResourcePanel = getResourceTypeViewPanel(moduleID);
		// Stays -1 when no panel is cached for the module.
		int selectedIndex = -1;
		if (null != l_ResourcePanel) {
			selectedIndex = l_ResourcePanel.getSelectTabIndex();
		}
		return selectedIndex;
	}

	/**
	 * 
	 * <p>
	 * Get the selected resource type object id
	 * </p>
	 * 
	 * @param treeType
	 * @return int
	 */
	public int getSelectedResourceTypeID(int treeType) {
		// treeType is used as the module id for the panel lookup. Returns -1 when that panel has
		// no selected view.
		IResourceView treeViewPanel = getSelectedTreePanel(treeType);
		return (null != treeViewPanel) ? treeViewPanel
				.getSelectedResourceTypeID() : -1;
	}

	public PerfResourceTypeTreeNode getSelectedResourceType(int treeType) {
		IResourceView treeViewPanel = getSelectedTreePanel(treeType);
		return (null != treeViewPanel) ? treeViewPanel
				.getSelectedResourceType() : null;
	}

	/**
	 * 
	 * <p>
	 * Gets the selected tree type
	 * </p>
	 * 
	 * @param treeType
	 * @return int
	 */
	public int getSelectedTreeType(int treeType) {
		IResourceView treeViewPanel = getSelectedTreePanel(treeType);
		return (null != treeViewPanel) ? treeViewPanel.getTreeType() : -1;
	}

	public boolean isTopoEnabled() {
		return isTopoEnabled;
	}
}
