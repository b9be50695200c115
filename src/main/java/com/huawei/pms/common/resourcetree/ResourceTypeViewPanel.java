/*
 * Hosts the navigator's left side as a scrolling tabbed pane of the shared topology, resource-type
 * and group tree panels, each tab shown as a 24x24 icon with the view name as tooltip.
 * setViewTypeVisible either rebuilds the tabs from the factory's supported-view list or strips
 * them down to the resource-type tab, and the change listener is detached during those edits. A
 * tab change, whether from the user or from setDefaultTabItem, checks server status, initializes
 * the selected panel and stores its index as the last selected view, which the next rebuild
 * restores. The cleanup methods release the panels and null the pane, after which only
 * null-checked methods may be called.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pms.common.view.PerfTopoTreeSearchDialog;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class holds left panel view <br>
 * 
 */
public class ResourceTypeViewPanel extends IResourceTypeViewPanel {
	private static final long serialVersionUID = -19514914885757605L;
	/**
	 * Set to null by both cleanup methods; getSelectTabIndex, setDefaultTabItem, addTabItem and
	 * getSeletedTreePanel dereference it without a check, so they must not run after cleanup.
	 */
	protected JTabbedPane m_LeftTreeTabbedPane = null;
	/**
	 * Transient, so it is null after deserialization; addTreeTabListener creates it lazily, and
	 * its null check keeps at most one instance attached.
	 */
	private transient LeftTreeTabListener leftTreeTabListener;

	/**
	 * Constructor which initializes the panel
	 * 
	 * @param moduleiId
	 */
	public ResourceTypeViewPanel(int moduleiId) {
		setLayout(new BorderLayout());
		setName("ResourceTypeViewPanel");
		m_LeftTreeTabbedPane = new JTabbedPane();
		m_LeftTreeTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		add(m_LeftTreeTabbedPane, BorderLayout.CENTER);
		// The Ctrl+F binding is installed only if topology is enabled at construction time;
		// enabling it later adds no binding.
		if (ResourceTypeViewFactory.getInstance().isTopoEnabled()) {
			addcontrolFListener();
		}
	}

	/**
	 * Method to add listener for topo search dialog
	 */
	private void addcontrolFListener() {

		// Opens a new topology search dialog on each press, but only while the selected tab is the
		// topology tree; on any other tab the key does nothing.
		Action controlFKeyAction = new AbstractAction() {

			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {

				Component selecetedTab = m_LeftTreeTabbedPane
						.getSelectedComponent();

				if (selecetedTab instanceof TopoViewTreePanel) {
					PerfTopoTreeSearchDialog searchDlg = new PerfTopoTreeSearchDialog();
					searchDlg.setVisible(true);
				}
			}
		};
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F,
				InputEvent.CTRL_DOWN_MASK);
		// The same stroke and action key go into both input maps, so Ctrl+F reaches this action
		// whether focus is inside this panel or elsewhere in its window.
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
				"ControlFListener");
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
				"ControlFListener");
		getActionMap().put("ControlFListener", controlFKeyAction);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.huawei.pms.common.resourcetree.IResourceTypeViewPanel#
	 * setViewTypeVisible(boolean)
	 */
	@Override
	public void setViewTypeVisible(boolean isVisible) {

		// Errors from either branch are traced and swallowed, so callers never see a
		// PerfException; updateUI runs in both cases to redraw the changed tab set.
		if (isVisible) {
			try {
				addTabItem();
			} catch (PerfException e) {
				DebugTracer.trace(e);
			}
		} else {
			try {
				removeTabItem();
			} catch (PerfException e) {
				DebugTracer.trace(e);
			}
		}

		updateUI();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.pms.common.resourcetree.IResourceTypeViewPanel#getResViewType
	 * ()
	 */
	@Override
	public int getResViewType() {
		int viewType = 0;
		// The reported view type is just the selected tab index, or -1 when no tab is selected; it
		// equals a view id only when the tab order matches the ids.
		viewType = getSelectTabIndex();
		return viewType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.huawei.pms.common.resourcetree.IResourceTypeViewPanel#
	 * setResViewType(int)
	 */
	@Override
	public void setResViewType(int resourceTypeViewId) {

		// Requests are ignored unless the module is jumping to monitor configuration or instance
		// creation; in those cases setDefaultTabItem uses the id as a tab index.
		if ((PerfModule.getInstance().isJumpToMonitorConfig())
				|| (PerfModule.getInstance().isJumpToCreateInstance())) {

			try {
				setDefaultTabItem(resourceTypeViewId);
			} catch (PerfException e) {
				DebugTracer.trace(e);
			}
		}

	}

	/**
	 * @param resourceTypeViewName
	 * @param image
	 * @param lowerPanel
	 * @param tooltip
	 */
	public void addTreeTab(String resourceTypeViewName, ImageIcon image,
			IResourceView lowerPanel, String tooltip) {
		if (null != m_LeftTreeTabbedPane) {
			// Silently adds nothing once the pane has been nulled by cleanup; the icon must be
			// non-null because getResizedImageIcon reads its image.
			image = getResizedImageIcon(image);
			m_LeftTreeTabbedPane.addTab(resourceTypeViewName, image,
					lowerPanel, tooltip);
		}

	}

	/**
	 * Method to set the default view based on view mode
	 * 
	 * @param viewMode
	 * @throws PerfException
	 */
	@Override
	public void setDefaultTabItem(int viewMode) throws PerfException {

		// Only the upper bound is checked: with 2 tabs, viewMode 2 changes nothing.
		// setSelectedIndex itself accepts -1 but throws for other negative values.
		if (m_LeftTreeTabbedPane.getTabCount() > viewMode) {
			m_LeftTreeTabbedPane.setSelectedIndex(viewMode);
			m_LeftTreeTabbedPane.scrollRectToVisible(new Rectangle(0, viewMode));
			// Called directly as well as through the listener, so the selection handling runs even
			// when the index did not change or the listener is detached. When the index did change
			// and the listener is attached, the handling runs twice.
			leftTreeTabChangeActionPerformed();

			// Selecting index 1 also enables the resource-type button on the shared
			// PerfResourceTypeTreePanel; other indexes leave that button untouched.
			if (viewMode == 1) {
				PerfResourceTypeTreePanel.getInstance().setEnableResTypeBtn(true);
			}
		}

	}

	public void addTreeTabListener() {
		// A second call while a listener is attached adds nothing, so this listener fires the
		// handler at most once per change.
		if (leftTreeTabListener == null) {
			leftTreeTabListener = new LeftTreeTabListener();
			m_LeftTreeTabbedPane.addChangeListener(leftTreeTabListener);
		}
	}

	private void removeTreeTabListener() {
		if (null != leftTreeTabListener) {
			m_LeftTreeTabbedPane.removeChangeListener(leftTreeTabListener);
			leftTreeTabListener = null;	
		}
	}
	

	private class LeftTreeTabListener implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			leftTreeTabChangeActionPerformed();
		}

	}

	private void leftTreeTabChangeActionPerformed()

	{

		DebugTracer.trace(1, getClass().getName(),
				"leftTreeTabChangeActionPerformed",
				"Enter leftTreeTabChangeActionPerformed");

		IResourceView leftTreePanel = null;

		// Everything between the entry and exit traces runs only when the module's active window
		// id is 3; for any other id a tab change only writes the two traces.
		if (3 == (PerfModule.getInstance()
				.getActiveWindowId())) {

			try {
				// The server check comes first. On failure, the error dialog is parented to the
				// desktop pane's first component, and the method returns before the panel is
				// initialized or the last view is recorded.
				PerfHandShakeManager.getInstance().verifyServerStatus();
			} catch (PerfException ex) {
				CommonUtility.showErrorMsgDlg(FrameworkUtilities
						.getWindowManager().getDesktopPane()
						.getComponent(0), ex.getMessage(),
						ex.getErrorCode());
				DebugTracer
						.trace(1,
								getClass().getName(),
								"leftTreeTabChangeActionPerformed",
								"Exist leftTreeTabChangeActionPerformed for Exception Occured while checking the server status");
				return;
			}

			try {
				leftTreePanel = getSeletedTreePanel();
				if (null != leftTreePanel) {
					// initializeFrame runs on every tab change, not only the first; for the group
					// tree, the shared instance-details table is refreshed as well.
					leftTreePanel.initializeFrame();

					if (leftTreePanel instanceof GroupViewTreePanel) {
						GroupInstanceDetailsTablePanel.getInstance()
								.refreshTableData();
					}

					if (m_LeftTreeTabbedPane != null) {
						// This stored index is what addTabItem restores on the next rebuild, so it
						// is saved on every switch.
						PerfMenuItemHandler.getInstance().setLastSelectedView(
								getSelectTabIndex());
						// Hide the bubble info window when the view changes.
						PerfResourceMgmtTopoViewPanel.setVisibleBubble(false);
						HelpManager.getInstance().enableHelpKey(
								m_LeftTreeTabbedPane,
								PerfHelpFileResourceMgr.getInstance()
										.getHelpResource("INSTANCE_MGMT"));
						m_LeftTreeTabbedPane.requestFocusInWindow();
					}
				}
			} catch (PerfException exp) {
				// Initialization failures are traced and swallowed; the new tab stays selected.
				DebugTracer.trace(exp);
				DebugTracer
						.trace(1,
								getClass().getName(),
								"leftTreeTabChangeActionPerformed",
								"Exist leftTreeTabChangeActionPerformed for PerfException Occured");
			}
		}

		DebugTracer.trace(1, getClass().getName(),
				"leftTreeTabChangeActionPerformed",
				"Exist leftTreeTabChangeActionPerformed");
	}

	private void addTabItem() throws PerfException {

		int tabCount = m_LeftTreeTabbedPane.getTabCount();
		// Rebuilds only when fewer than 3 tabs exist; with all three present, the current tabs and
		// selection are kept.
		if (tabCount < 3) {
			int selectView = PerfMenuItemHandler.getInstance()
					.getLastSelectedView();
			// The listener is detached before removeAll and reattached after the selection is
			// restored, so neither the removals nor setSelectedIndex run the tab-change handler.
			removeTreeTabListener();
			m_LeftTreeTabbedPane.removeAll();

			List<Integer> supportedViews = ResourceTypeViewFactory.getInstance()
					.getSupportedViews();

			// View ids: 0 = topology, 1 = resource type, 2 = group
			for (int i = 0; i < supportedViews.size(); i++) {

				if (1 == supportedViews.get(i)) {
					ImageIcon image = (ImageIcon) ResourceMng.getInstance()
							.getIconDirect("pms/Navigator_ResType.gif");
					image = getResizedImageIcon(image);
					m_LeftTreeTabbedPane
							.addTab(
									"",
									image,
									PerfResourceTypeTreePanel
											.getModuleSpecificInstance(-1),
									IResourceView.RESOURCE_TYPE_VIEW_NAME);
				}
				if (0 == supportedViews.get(i)) {
					ImageIcon image = (ImageIcon) ResourceMng.getInstance()
							.getIconDirect("pms/Navigator_Topo.gif");
					image = getResizedImageIcon(image);
					m_LeftTreeTabbedPane.addTab("", image,
							TopoViewTreePanel.getInstance(),
							IResourceView.TOPO_VIEW_NAME);
				}
				if (2 == supportedViews.get(i)) {
					ImageIcon image = (ImageIcon) ResourceMng.getInstance()
							.getIconDirect("pms/Navigator_Group.gif");
					image = getResizedImageIcon(image);
					m_LeftTreeTabbedPane.addTab("", image,
							GroupViewTreePanel.getInstance(2),
							IResourceView.GROUP_VIEW_NAME);
				}
			}

			// selectView must be -1 or below the new tab count, or setSelectedIndex throws; a
			// stored 2 with only two supported views fails here.
			m_LeftTreeTabbedPane.setSelectedIndex(selectView);
			addTreeTabListener();

		}
	}
	
	 /**
     * Method getResizedImageIcon
     * Method to get resize the image
     * @param imageIcon ImageIcon type
     * @return ImageIcon modified
     */
	private ImageIcon getResizedImageIcon(ImageIcon imageIcon) {
		// Always scales to 24x24 with smooth scaling, whatever the source aspect ratio; a null
		// icon throws here.
		Image image = imageIcon.getImage();
		Image newImage = image.getScaledInstance(24, 24, Image.SCALE_SMOOTH);
		ImageIcon newimageIcon = new ImageIcon(newImage);
		return newimageIcon;
	}

	private void removeTabItem() throws PerfException {

		// Detached so that removing the selected tab does not run the tab-change handler; it is
		// reattached at the end even when the pane is null.
		removeTreeTabListener();
		if (null != m_LeftTreeTabbedPane) {

			// getComponents returns an array, so removing tabs inside the loop does not disturb
			// the iteration; topology and group panels are removed and the resource-type panel
			// stays.
			for (Component comp : m_LeftTreeTabbedPane.getComponents()) {

				if (comp instanceof TopoViewTreePanel) {
					m_LeftTreeTabbedPane.remove(comp);
				}
				if (comp instanceof GroupViewTreePanel) {
					m_LeftTreeTabbedPane.remove(comp);
				}
			}
			// The shared instances are also removed by reference; JTabbedPane.remove does nothing
			// for a component already gone from the pane.
			if (ResourceTypeViewFactory.getInstance().isTopoEnabled()) {
				m_LeftTreeTabbedPane.remove(TopoViewTreePanel.getInstance());
			}
			m_LeftTreeTabbedPane.remove(GroupViewTreePanel
					.getInstance(2));
		}

		addTreeTabListener();
	}

	/**
	 * Gets the selected tab index
	 * 
	 * @return int
	 */
	@Override
	public int getSelectTabIndex() {

		return m_LeftTreeTabbedPane.getSelectedIndex();
	}

	/**
	 * Gets the reference of selected tree panel.
	 * 
	 * @return IResourceView
	 */
	@Override
	public IResourceView getSeletedTreePanel() {
		// The cast expects every tab to hold an IResourceView; the result is null when no tab is
		// selected.
		Component selectedTab = m_LeftTreeTabbedPane.getSelectedComponent();
		return (IResourceView) selectedTab;
	}

	/**
	 * Releases the topology and resource-type panels through their setToNULL methods, then empties
	 * and nulls the pane; group panels are only removed, not released.
	 */
	public void setToNullONLogOut() {
		if (null != m_LeftTreeTabbedPane) {

			Component[] totalComp = m_LeftTreeTabbedPane.getComponents();
			if (null != totalComp) {

				for (int i = 0; i < totalComp.length; i++) {
					if (totalComp[i] instanceof IResourceView) {

						IResourceView instance = (IResourceView) totalComp[i];
						if (instance instanceof TopoViewTreePanel) {
							TopoViewTreePanel newinstance = (TopoViewTreePanel) instance;
							newinstance.setToNULL();
						}

						if (instance instanceof PerfResourceTypeTreePanel) {
							PerfResourceTypeTreePanel newinstance = (PerfResourceTypeTreePanel) instance;
							newinstance.setToNULL();
						}
					}
				}
			}
			m_LeftTreeTabbedPane.removeAll();
			m_LeftTreeTabbedPane = null;
		}
	}

	/**
	 * Gets the tab count value
	 * 
	 * @return int
	 */
	public int getTreeTabCount() {
		if (null != m_LeftTreeTabbedPane) {
			return m_LeftTreeTabbedPane.getTabCount();
		}
		return 0;
	}

	/**
	 * Gets the Resource tree panel index
	 * 
	 * @return int
	 */
	@Override
	public int getIndexOfResTypePanel() {
		int index = -1;
		if (null != m_LeftTreeTabbedPane) {
			int tabCount = m_LeftTreeTabbedPane.getTabCount();
			// Returns the first tab that holds a PerfResourceTypeTreePanel, or -1 when there is
			// none or the pane has already been cleaned up.
			for (int i = 0; i < tabCount; i++) {
				Component component = m_LeftTreeTabbedPane.getComponentAt(i);
				if (component instanceof PerfResourceTypeTreePanel) {
					index = i;
					return index;
				}

			}
		}
		return index;

	}

	/**
	 * Same as setToNullONLogOut, except that only the topology panel is released; the
	 * resource-type panel is just removed from the pane.
	 */
	public void setToNull() {
		if (null != m_LeftTreeTabbedPane) {

			Component[] totalComp = m_LeftTreeTabbedPane.getComponents();
			if (null != totalComp) {

				for (int i = 0; i < totalComp.length; i++) {
					if (totalComp[i] instanceof IResourceView) {

						IResourceView instance = (IResourceView) totalComp[i];
						if (instance instanceof TopoViewTreePanel) {
							TopoViewTreePanel newinstance = (TopoViewTreePanel) instance;
							newinstance.setToNULL();
						}
					}
				}
			}
			m_LeftTreeTabbedPane.removeAll();
			m_LeftTreeTabbedPane = null;
		}
	}

}
