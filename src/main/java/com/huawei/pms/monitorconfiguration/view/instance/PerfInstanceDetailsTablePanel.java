/*
 * Builds and refreshes the single monitor instance details view for one resource type, picking its
 * layout from the resource style the server reports for that type. Styles 1, 2, 3 and 8 show the
 * shared slip table alone, while styles 4, 5 and 7 put it above a member info panel in a vertical
 * split pane. loadPanel(int) either rebuilds fully or refreshes lightly, depending on whether the
 * requested type matches the last one loaded. The full path runs through getResStyleFromServer,
 * the layout switch and updateInstanceInfo. A selection listener on the slip table rebuilds the
 * member info panel, and reloadTable swaps it into the split pane while keeping the chosen tab.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.membermonitorconfiguration.view.MemberInstanceInfoPanel;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pms.monitorconfiguration.view.MonitorConfigJumpListener;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel showing the monitor instance details table.
 */
public class PerfInstanceDetailsTablePanel extends JPanel implements IPMSObjectDeallocator
{
    private static final long serialVersionUID = -2462872922010546337L;
	/**
     * Creating Singleton instance
     */
    private static PerfInstanceDetailsTablePanel m_instance = null;

    /**
     * Panel object
     */
    private final JPanel m_centerPnl;

    /**
     * Multifilter query panel
     */
    PerfMonitorConfigMultiQueryPanel m_MultiFilterQueryPanel = null;

    /**
     * resource type id
     */
    private int m_resTypeId = -1;

    /**
     * Resource style id
     */
    private int m_resStyleId = -1;

    /**
     * slip panel
     */
    private SlipPanel l_slipPnl = null;

    /**
     * Multi member table component
     */
    private JSplitPane m_oSplitPane = null;

    /**
     * Multi member info panel
     */
    private MemberInstanceInfoPanel m_oInfoPanel = null;

    /**
     * Performance table listener object
     */
    private transient PerfListListener l_PerfListListener = null;
    /**
     * Type id of the last full load, starting at 0. loadPanel(int) rebuilds only when the
     * requested id differs from it or when coming from the group management view, and
     * resetOldResId sets it to -2 to force the next rebuild.
     */
    private int resTypeIdOld;
    /**
     * Default constructor
     */
    private PerfInstanceDetailsTablePanel()
    {
        m_centerPnl = new JPanel();
        setLayout(new BorderLayout());
        // The listener is created once and reused for the panel's lifetime, so the remove-then-add
        // in addSlectionChangedListenerToTable works on the same object each time.
        l_PerfListListener = new PerfListListener();
        // The query panel is fetched once here and used throughout for the filter condition, its
        // data model and enabling the filter button.
        m_MultiFilterQueryPanel = PerfMonitorConfigMultiQueryPanel.getInstance();
        add(m_centerPnl, BorderLayout.CENTER);
    }

    /**
     * 
     * @return PerfInstanceDetailsTablePanel instance
     */
    public static PerfInstanceDetailsTablePanel getInstance()
    {
        // The first call creates the panel and registers it with PMSObjectDestructor. Later calls
        // return the same object until nullify or setToNULL clears the static reference.
        if (null == m_instance)
        {
            m_instance = new PerfInstanceDetailsTablePanel();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_instance);
        }
        return m_instance;
    }

    /**
     * Method will be used for get new instance of this component.
     */
    public static void nullify()
    {
        // Does nothing when no instance exists. Otherwise setToNull releases the listener and slip
        // panel and clears the static reference, so the next getInstance builds a fresh panel.
        if (null != m_instance) m_instance.setToNull();
    }

    /**
     * making instance to null
     */
    private static void setNull()
    {
        // Only clears the static reference and leaves the old object's components as they are.
        m_instance = null;
    }

    /**
     * This method will be called when we load this panel
     * 
     * @param aResTypeId
     * @throws PerfException
     */
    public void loadPanel(int aResTypeId, TopoViewMonitorFilterCondition oFilterCondition) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "loadPanel ",
                "Entering loadPanel");
        HelpManager.getInstance().enableHelpKey(this, PerfHelpFileResourceMgr.getInstance().getHelpResource("MAIN_INSTANCE_MGMT"));
        m_centerPnl.setLayout(new BorderLayout());
        // Both ids are recorded before the style lookup, so loadPanel(int) treats this type as
        // current even if the lookup fails.
        m_resTypeId = aResTypeId;
        resTypeIdOld = aResTypeId;
        String err = "";
        // l_oldID stays -1 whenever the lookup throws or finds no type info, and that is what
        // decides the exception at the end.
        int l_oldID = -1;
        m_resStyleId = -1;
        try
        {
            // Getting resource style from the application server
            m_resStyleId = getResStyleFromServer(m_resTypeId);
            l_oldID = m_resStyleId;
        }
        // If the resource style cannot be fetched, the default style is used below
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }

        // Example: a failed lookup leaves -1, so the type is shown with the plain slip table
        // layout of style 1 instead of an empty center panel.
        if (m_resStyleId == -1) m_resStyleId = 1;    // set default case
        l_slipPnl = SlipPanel.getInstance(1);
        // The previous load's components are removed before the new layout is added, so switching
        // between a single table and a split pane never leaves both in place.
        m_centerPnl.removeAll();
        initSlipPanelBasedonResStyle();

        // In jump mode the data for the resources held by the jump listener is loaded instead. The
        // method then returns before the filter, the component names and the deferred reload, and
        // it does not throw even when the style lookup failed.
        if (PerfModule.getInstance().isJumpToMonitorConfig())
        {
            getDataForSpecificMonitorInstances();
            return;
        }
        updateInstanceInfo(oFilterCondition);
        setComponentCodes();
        // m_oSplitPane may still hold a pane from an earlier load, so the style check limits the
        // deferred reload to member styles, for which handleMultimemberPath has just created a new
        // pane.
        if ((null != m_oSplitPane) &&
                ((5 == m_resStyleId) || (4 == m_resStyleId) || (7 == m_resStyleId)))
        {
            // Queued on the Swing event thread so the reload runs after the current event, once
            // the new split pane has been added to the center panel.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                	 DebugTracer.trace(1, this.getClass().getName(), "loadPanel ",
                     "PMS Thread --> Enter reloading the instance details table panel thread");
                    reloadTable(m_oSplitPane);
                    DebugTracer.trace(1, this.getClass().getName(), "loadPanel ",
                    "PMS Thread --> Exit  reloading the instance details table panel thread");
                }
            });
        }
        // The exception comes only after the panel has been built with the default style, so
        // callers get a usable view and the failure together. loadPanel(int) catches and traces
        // it.
        if (-1 == l_oldID)
        {
            throw new PerfException(err);
        }

        DebugTracer.trace(1, this.getClass().getName(), "loadPanel ", "Exiting loadPanel");
    }

    /**
     * This method will be called when we load this panel
     * 
     * @param oFilterCondition
     * @throws PerfException
     */
    public void loadPanel(TopoViewMonitorFilterCondition oFilterCondition) throws PerfException
    {

        // Reloads the current type with a caller-supplied filter, always rebuilding and skipping
        // the resTypeIdOld check that loadPanel(int) makes.
        loadPanel(m_resTypeId, oFilterCondition);
    }

    /**
     * This method will be called when we load this panel
     * 
     * @param aResTypeId
     * @throws PerfException
     */
    public void loadPanel(int aResTypeId) throws PerfException
    {
        HelpManager.getInstance().enableHelpKey(this, PerfHelpFileResourceMgr.getInstance().getHelpResource("MAIN_INSTANCE_MGMT"));
        try
        {
        	// Example: after type 12 was loaded, loadPanel(12) takes the light refresh below.
        	// loadPanel(15), a jump from the group management view, or any call after
        	// resetOldResId rebuilds the panel instead.
        	if((aResTypeId != resTypeIdOld) || PerfModule.getInstance().isJumpFromGroupMgmtView())
        	{
        		resTypeIdOld = aResTypeId;
        		m_resTypeId = aResTypeId;
        		TopoViewMonitorFilterCondition l_filterObj = null;
        		// This default filter matches the one updateInstanceInfo builds for a null filter:
        		// granularity 0, monitor type 2 and the type id as condition string.
        		l_filterObj = new TopoViewMonitorFilterCondition(m_resTypeId, false);
        		l_filterObj.setGranularity(0);
        		l_filterObj.setMonitorType(2);
        		l_filterObj.setConditionStr(m_resTypeId);

        		// The filter is stored for the type and the query panel's data model is updated
        		// before the rebuild, so the rebuild reads the new type's settings.
        		PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
        		m_MultiFilterQueryPanel.updateDataModel(aResTypeId);
        		loadPanel(aResTypeId, l_filterObj);
        		
        	}
        	else
        	{
        		
        		// The light refresh is skipped for -1, the id clearTable passes, and before any
        		// slip panel exists.
        		if ((aResTypeId != -1) && (null != l_slipPnl))
        		{
        			m_MultiFilterQueryPanel.updateDataModel(aResTypeId);
        			l_slipPnl.updateButtonPnlStatus();
        			l_slipPnl.initPopUpMenu();
        			setSplitLocation();
        		}
        	}
        }
        catch (Exception e)
        {
            // Any exception, including the PerfException from a full load whose style lookup
            // failed, is traced here and not passed on to the caller.
            DebugTracer.trace(e);
        }
        this.requestFocus();
    }

    /**
     * initialising slippanel and adding to the center panle
     * 
     */
    private void initSlipPanelBasedonResStyle()
    {
        // Any other style only traces the case and leaves the center panel empty, because
        // loadPanel has already removed its old components.
        switch (m_resStyleId)
        {
        case 1:
        case 2:
        case 3:
        case 8:
            	// Intilisazing slip panel
                l_slipPnl.initSlipTablePanel(m_resTypeId, m_resStyleId);
                // Single-table styles use the taller 818 by 516 size, while member styles shrink
                // the slip panel to 818 by 300 to make room for the info panel.
                l_slipPnl.setPreferredSize(new Dimension(818, 516));
                m_centerPnl.add(l_slipPnl, BorderLayout.CENTER);
            break;
        case 4:
        case 5:
        case 7:
            handleMultimemberPath();
            break;
        default:
            DebugTracer.trace("Default case statement encountered in loadpanel in ");
        }
    }

    private void handleMultimemberPath()
    {
        // The slip table must be initialised first, because createSplitPane puts the slip panel on
        // top and builds the info panel from it.
        l_slipPnl.initSlipTablePanel(m_resTypeId, m_resStyleId);

        m_oSplitPane = createSplitPane();
        m_centerPnl.add(m_oSplitPane, BorderLayout.CENTER);
        // createSplitPane can only set a divider of 0 because the new pane has no parent yet, so
        // the half-height divider is set later on the event queue. For example, a center height of
        // 600 gives a divider at 300.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                final int iDevLoc = m_centerPnl.getHeight() / 2;
                m_oSplitPane.setDividerLocation(iDevLoc);
            }
        });
        final BasicTable m_oSvTable = l_slipPnl.getSvTablePanel()
                .getTable();
        if (null == m_oSvTable) return;
        // Row 0 is selected before the listener is added below. If the listener is still on this
        // table's selection model from an earlier load, this selection also rebuilds the info
        // panel.
        if (m_oSvTable.getRowCount() != 0)
        {
            m_oSvTable.getSelectionModel().setSelectionInterval(0, 0);
        }

        addSlectionChangedListenerToTable(m_oSvTable, m_oSplitPane);
    }

    /**
     * Clears the table and disables the filter and instance buttons
     */
    public void clearTable()
    {
        // loadPanel(-1) rebuilds for type -1, unless -1 was already the last type, in which case
        // it neither rebuilds nor refreshes. The filter, query and instance buttons are disabled
        // afterwards either way.
        try
        {
            loadPanel(-1);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }

        if (null != m_MultiFilterQueryPanel)
        {
            m_MultiFilterQueryPanel.setEnableFilterBtn(false);
        }
        PMSGlobalObjMgr.getInstance().getMonitorInstanceQueryPanel().setButtonStatus(
                false);
        PMSGlobalObjMgr.getInstance()
                .getMonitorInstanceButtonPanel().setButtonStatus(false);
    }

    /**
     * Refreshes the data of the slip table
     */
    public void refreshSlipTable()
    {
        // Does nothing before the first load or after setToNull.
        if (null != l_slipPnl)
        {
        	l_slipPnl.refreshTableData();
        }
    }

    /**
     * Loads the data of the monitor instances given by the jump listener
     */
    private void getDataForSpecificMonitorInstances()
    {
        // Reads through the slip panel with id 1, the same one loadPanel assigns to l_slipPnl,
        // passing the resource list held by MonitorConfigJumpListener.
        SlipPanel.getInstance(1).getJumpData(
                MonitorConfigJumpListener.getInstance().getM_ResourceList());
    }

    /**
     * Releases the listener and the components held by this panel
     */
    public void setToNull()
    {
        // The listener is detached and the slip panel released only when a slip panel exists. That
        // branch also clears the jump-to-monitor-config flag, so a later load does not take the
        // jump path, and drops the listener reference.
        if (null != l_slipPnl)
        {
            SvTablePanel tblPanel = l_slipPnl.getSvTablePanel();
            if (null != tblPanel)
            {
                tblPanel.getTable().getSelectionModel().removeListSelectionListener(
                        l_PerfListListener);
            }
            l_slipPnl.setToNULL();
            l_slipPnl = null;
            PerfModule.getInstance().setJumpToMonitorConfig(false);
            l_PerfListListener = null;
        }
        setNull();

        m_oSplitPane = null;
        m_oInfoPanel = null;
    }

    /**
     * Sets the component names from the resource strings
     */
    private void setComponentCodes()
    {
        // The names come from the resource strings and are set on the shared button panel, the
        // center panel and this panel.
        PMSGlobalObjMgr.getInstance()
                .getMonitorInstanceButtonPanel().setName(
                        PerfResourceMgr.getInstance().getResString(
                                "PMS_PERFINSTANCEDETAILSTABLEPANEL_m_buttonPnl"));
        m_centerPnl.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERFINSTANCEDETAILSTABLEPANEL_m_centerPnl"));
        this.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERFINSTANCEDETAILSTABLEPANEL"));

    }

    /**
     * Fetches the resource style of the given resource type from the server
     * 
     * @param aResTypeId
     * @return the resource style, or -1 if no resource type info is found
     * @throws PerfException
     */
    public int getResStyleFromServer(int aResTypeId) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "getResStyleFromServer",
                "Entering getResStyleFromServer resTypeId is:" + aResTypeId);
        ResourceTypeInfo l_resTypeInfo = null;
        try
        {
            // A PerfException from the controller is rethrown as a new PerfException carrying only
            // the message, so the original cause and stack trace are not kept.
            l_resTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(aResTypeId);
        }
        catch (PerfException e)
        {
            throw new PerfException(e.getMessage());
        }
        if (null != l_resTypeInfo)
        {
            int l_resStyle = l_resTypeInfo.getResStyleType();
            DebugTracer.trace(1, this.getClass().getName(), "getResStyleFromServer",
                    "got the resource type info and resStyleTypeIs:"
                            + l_resStyle);
            return l_resStyle;
        }
        DebugTracer.trace(1, this.getClass().getName(), "getResStyleFromServer",
                "resourceType info not proper and Exiting getResStyleFromServer");
        // -1 means no type info was found. loadPanel treats this the same as a failed lookup: it
        // falls back to style 1 and throws at the end.
        return -1;
    }

    /**
     * Method will be used to update instance information.
     */
    public void updateInstanceInfo(TopoViewMonitorFilterCondition l_filterObj)
    {
        DebugTracer.trace(1, this.getClass().getName(), "updateInstanceInfo ",
                "Entering updateInstanceInfo");
        // A null filter is replaced by the default for the current type, so callers may pass null
        // to reset the filter.
        if (null == l_filterObj)
        {
            l_filterObj = new TopoViewMonitorFilterCondition(m_resTypeId, false);
            l_filterObj.setGranularity(0);
            l_filterObj.setMonitorType(2);
            l_filterObj.setConditionStr(m_resTypeId);
        }
        if (null != m_MultiFilterQueryPanel)
        {
            m_MultiFilterQueryPanel.setResourceTypeId(m_resTypeId);
        }
        // Buttons are enabled only for a real type; -1, as used by clearTable, disables them.
        setButtonPnlStatus(-1 != m_resTypeId);
        // The parameter is reassigned above, so a final copy is needed for the anonymous Runnable
        // to capture it.
        final TopoViewMonitorFilterCondition filter = l_filterObj;

        // The filter condition is applied on the event queue, after the current event that builds
        // the layout in loadPanel.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                m_MultiFilterQueryPanel.setFilterCondition(filter);
            }
        });
        DebugTracer.trace(1, this.getClass().getName(), "updateInstanceInfo ",
                "Exiting updateInstanceInfo");
    }

    /**
     * 
     * @param flag
     */
    public void setButtonPnlStatus(boolean flag)
    {
        DebugTracer.trace(1, this.getClass().getName(), "setButtonPnlStatus ",
                "Entering setButtonPnlStatus");
        // Without the query panel, neither the filter button nor the create button is touched.
        if (m_MultiFilterQueryPanel == null)
        {
            DebugTracer.trace("the m_MultiFilterQueryPanel is null.");
            return;
        }
        m_MultiFilterQueryPanel.setEnableFilterBtn(flag);
        // Example: flag true without the create privilege enables the filter button but leaves the
        // create button disabled.
        MonitorInstanceButtonPanel.getInstance()
                .setCreateButtonStatus(
                        flag &&
                                PerfModule.getInstance().isPrivToCreateMonitorInstance());
        DebugTracer.trace(1, this.getClass().getName(), "setButtonPnlStatus ",
                "Exiting setButtonPnlStatus");
    }

    /**
     * This listener will be called then table's selection change
     */
    class PerfListListener implements ListSelectionListener
    {
        /**
         * constructor
         * 
         */
        PerfListListener()
        {
        	// no code implementation required
        }

        /**
         * Selection change will be handled here
         */
        public void valueChanged(ListSelectionEvent e)
        {
            // Intermediate events, such as those during a drag, are skipped so the info panel is
            // rebuilt once per final selection.
            if (e.getValueIsAdjusting())
            {
                return;
            }
            // Style 3 is included although it gets no split pane, and reloadTable() acts only when
            // m_oSplitPane is set.
            if ((m_resStyleId == 5) ||
                    (m_resStyleId == 3) ||
                    (m_resStyleId == 4) ||
                    (m_resStyleId == 7))
            {

                // A new info panel is built from the slip panel for the new selection, then placed
                // into the split pane by reloadTable.
                m_oInfoPanel = new MemberInstanceInfoPanel(l_slipPnl, m_resTypeId);
                PerfInstanceDetailsTablePanel.this.reloadTable();
            }
        }
    }

    /**
     * UT[MONITOR_INSTANCE] register table selection change listener
     * 
     * @param svTable
     * @param splitPane
     */
    private void addSlectionChangedListenerToTable(BasicTable svTable, JSplitPane splitPane)
    {
        // Removing first keeps the same listener from being registered twice when a selection
        // model is reused across loads.
        svTable.getSelectionModel().removeListSelectionListener(l_PerfListListener);
        svTable.getSelectionModel().addListSelectionListener(l_PerfListListener);
    }

    /**
     * @param splitPane
     * 
     *            UT[MONITOR_INSTANCE] (MEMBER_STYLE) reload table info panel in
     *            split pane when fresh data / select different instance /
     *            modify data in list row, etc.
     */
    public void reloadTable(JSplitPane splitPane)
    {
        // tab is the tabbed pane's current index and mainTab the info panel's own selected tab.
        // Both stay 0 when the info panel, its tabbed pane or its selected component is missing.
        int tab = 0;
        int mainTab=0;
        if((null != m_oInfoPanel) && (null != m_oInfoPanel.getM_oTabbedPane()) && (null != m_oInfoPanel.getM_oTabbedPane().getSelectedComponent())){
        	mainTab=m_oInfoPanel.getSelectedTab();
        	tab=m_oInfoPanel.getM_oTabbedPane().getSelectedIndex();
        }
         if(null!=m_oInfoPanel)
        {
            // The current tab index is written back into the info panel before the tabbed pane's
            // selection is restored.
            m_oInfoPanel.setSelectedTab(tab);
        }
        // Example: with 3 tabs, mainTab 1 and tab 2, the tabbed pane is set to index 2 again. When
        // mainTab is not below the tab count, the whole block is skipped.
        if (null != m_oInfoPanel && null != m_oInfoPanel.getM_oTabbedPane() && null != m_oInfoPanel.getM_oTabbedPane().getSelectedComponent() && m_oInfoPanel.getM_oTabbedPane().getTabCount() > mainTab)
        {
        	if (m_oInfoPanel.getM_oTabbedPane().getSelectedComponent() instanceof MemberInstanceTablePanel)
        	{
        		int count = m_oInfoPanel.getM_oTabbedPane().getTabCount();
        		if (mainTab >= count)
        		{
        			mainTab=0;
        			m_oInfoPanel.getM_oTabbedPane().setSelectedIndex(mainTab);
        		}
        		else
        		{
        			m_oInfoPanel.getM_oTabbedPane().setSelectedIndex(tab);
        		
        		}
        	} 
        	else
        	{
        		m_oInfoPanel.getM_oTabbedPane().setSelectedIndex(tab);
        	}
        }
        // The slip panel is set to the split layout height of 300 before the bottom component is
        // replaced.
        l_slipPnl.setPreferredSize(new Dimension(818, 300));
        if (null != m_oInfoPanel)
        {
            // The bottom is cleared and then set to the current info panel, so a panel built by
            // the selection listener replaces the one shown before.
            m_oSplitPane.setBottomComponent(null);
            m_oSplitPane.setBottomComponent(m_oInfoPanel);
        }
        
        setSplitLocation();
    }
    private void setSplitLocation()
    {
    	int iDevLoc = 0; 
    	// Skipped while the pane has no parent, as right after createSplitPane. For example, a
    	// parent 500 pixels high gives a divider at 250.
    	if (null != m_oSplitPane && null != m_oSplitPane.getParent())
        {
        	iDevLoc = m_oSplitPane.getParent().getHeight() / 2;
        	m_oSplitPane.setDividerLocation(iDevLoc);
        }
    }
    /**
     * Reloads the info panel, refreshes the table data and selects the first row
     */
    public void reloadTableAfterUpdate()
    {
        // The info panel is reloaded before the table data is refreshed, then row 0 is selected,
        // which rebuilds the info panel through the selection listener. l_slipPnl is used without
        // a null check, so a load must come first.
        this.reloadTable();
        l_slipPnl.getSvTablePanel().refreshTableData();
        BasicTable oSlipTable = l_slipPnl.getSvTablePanel()
                .getTable();
        if ((null != oSlipTable) && (0 < oSlipTable.getRowCount()))
        {
        	oSlipTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * reload table
     * 
     */
    public void reloadTable()
    {
        // Does nothing for single-table layouts, where no split pane was created.
        if (null != m_oSplitPane) this.reloadTable(m_oSplitPane);
    }

    /**
     * UT[MONITOR_INSTANCE]Multi Member Table uses a split pane with the slip
     * table on top and the member info panel below.</br>
     * 
     * @return
     */
    public JSplitPane createSplitPane()
    {
        // The local variable shadows the field, so the caller stores the returned pane. The call
        // also replaces m_oInfoPanel with a new panel on tab 0.
        JSplitPane m_oSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        m_oSplitPane.setTopComponent(l_slipPnl);
        l_slipPnl.setPreferredSize(new Dimension(818, 300));
        m_oInfoPanel = new MemberInstanceInfoPanel(l_slipPnl, m_resTypeId);
        m_oInfoPanel.setSelectedTab(0);
        
        m_oSplitPane.setBottomComponent(null);
        m_oSplitPane.setBottomComponent(m_oInfoPanel);
        m_oSplitPane.setOneTouchExpandable(true);
        // A weight of 0.5 shares any extra or lost height evenly between the slip table and the
        // info panel.
        m_oSplitPane.setResizeWeight(0.5);
        int iDevLoc = 0;
        // A newly created pane has no parent, so the divider starts at 0 here and
        // handleMultimemberPath sets the real location later.
        if(null != m_oSplitPane.getParent())
        {
        	iDevLoc = m_oSplitPane.getParent().getHeight() / 2;
        }
        m_oSplitPane.setDividerLocation(iDevLoc);
        return m_oSplitPane;
    }

    /**
     * acquiring the selected row of the slippanel's SVtable
     * 
     * @return int
     */
    public int getM_lastSelectedRow()
    {
        // Example: with no row selected, getSelectedRow returns -1 and this returns 0, the same as
        // when no slip panel exists.
        if (null != l_slipPnl)
        {
            int lastSelectedRow = l_slipPnl.getSvTablePanel().getTable()
                    .getSelectedRow();
            return ((-1 != lastSelectedRow) ? lastSelectedRow : 0);
        }
        else
        {
            return 0;
        }
    }

    /**
     * Resets the old resource type id so that the next load reloads the panel.
     */
    public void resetOldResId()
    {
        // -2 equals no id this class passes, not even the -1 used by clearTable, so the next
        // loadPanel(int) always rebuilds.
        resTypeIdOld = -2;
    }

    /**
     * Reloads the member info panel when the selected instance is in the updated list
     */
    public void reloadMemberTable(List<Integer> updateDataList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                "Entering reloadMemberTable and m_resStyleId:" + m_resStyleId);
        // The style is -1 only before the first loadPanel, which replaces -1 with style 1. If this
        // lookup fails, the style stays -1 and nothing below runs.
        if (m_resStyleId == -1)
        {
            DebugTracer.trace(1, 
            		this.getClass().getName(), 
            		"reloadMemberTable ", "m_resStyleId is:" + m_resStyleId + "and resTypeId is:" + m_resTypeId);
            try
            {
                m_resStyleId = getResStyleFromServer(m_resTypeId);
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
            DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                    "got resStyleId:" + m_resStyleId);
        }
        // Same member styles as the selection listener, including style 3.
        if ((m_resStyleId == 5) ||
            (m_resStyleId == 3) ||
            (m_resStyleId == 4) ||
            (m_resStyleId == 7))
        {
            DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                "entered by checking m_resStyleId");
            if (null != l_slipPnl && null != l_slipPnl.getSvTablePanel() && null != l_slipPnl.getSvTablePanel().getTable())
            {
                DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                        "Entering checking for row Index");
                int selRowIndex = l_slipPnl.getSvTablePanel().getTable()
                        .getSelectedRow();
                DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                        "Entering checking for row Index ---:" + selRowIndex);
                if (-1 != selRowIndex)
                {
                    DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                            "Entering checking for row Index not -1---:" + selRowIndex);
                    SvTableModel tableModel = (SvTableModel) l_slipPnl.getSvTablePanel()
                            .getTable().getModel();
                    if (null == tableModel) return;
                    // The first column of the selected row is read as the instance id, and a
                    // missing int value counts as 0.
                    AsnRowData data = (AsnRowData) tableModel.getRow(selRowIndex);
                    int instanceId = (null != data.get(0).getIval()) ? data.get(0).getIval()
                            .intValue() : 0;
                    // m_oInfoPanel is read without a null check, so this path expects an info
                    // panel built by an earlier load or selection.
                    int iselTabIndex = m_oInfoPanel.getSelectedTab();
                    // Example: with instance 42 selected and [17, 42] updated, the info panel is
                    // rebuilt and keeps its tab. With only [17], the current panel stays.
                    if (updateDataList.contains(instanceId))
                    {
                        DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                                "again reloading member table");
                        m_oInfoPanel = new MemberInstanceInfoPanel(l_slipPnl, m_resTypeId);
                        // The old tab is restored only when its index is not above the new panel's
                        // tab count.
                        if (iselTabIndex <= m_oInfoPanel.getTabCount())
                            m_oInfoPanel.setSelectedTab(iselTabIndex);
                        if (null != m_oSplitPane)
                        {
                            m_oSplitPane.setBottomComponent(m_oInfoPanel);
                        }
                    }
                }
                else
                {
                    DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                            "again reloading member table");
                    final BasicTable oSlipTable = l_slipPnl.getSvTablePanel()
                            .getTable();
                    // With no selection, selecting row 0 fires the selection listener, which
                    // builds the info panel for that row.
                    if (oSlipTable.getRowCount() > 0)
                    {
                    	oSlipTable.getSelectionModel().setSelectionInterval(0, 0);
                    }
                }
            }
            else if (null == l_slipPnl)
            {
                DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                        "l_slipPnl is null");
            }
            else if (null == l_slipPnl.getSvTablePanel())
            {
                DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                        "l_slipPnl.getSvTablePane() is null");
            }
            else if (null == l_slipPnl.getSvTablePanel().getTable())
            {
                DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
                        "l_slipPnl.getSvTablePane().getTable() is null");
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "reloadMemberTable ",
        "Exiting reloadMemberTable and m_resStyleId:" + m_resStyleId);
    }

    /**
     * making instance to null
     */
    public void setToNULL()
    {
        // Unlike setToNull, this only clears the static reference and leaves the listener and slip
        // panel attached.
        setNull();
    }

    /**
     * validating the table
     * 
     * @param listBasicTableColumn
     */
    public void validateTableByResType(List<BasicTableColumn> listBasicTableColumn, int resType)
    {
        // Delegates the columns and type to the slip panel, and does nothing before the first
        // load.
        if (null != l_slipPnl)
        {
            l_slipPnl.validateSlipTable(listBasicTableColumn, resType);
        }
    }

    /**
     * Refreshes the slip table of a multi member style when it has no rows
     */
    public void handleMultimember()
    {
        // For member styles with an empty table, the slip panel with id 1 is refreshed. l_slipPnl
        // is used without a null check, so a load must come first.
        if ((m_resStyleId == 5)
                || (m_resStyleId == 4)
                || (m_resStyleId == 7))
        {
        	BasicTable m_oSvTable = l_slipPnl.getSvTablePanel().getTable();
            if (null == m_oSvTable) return;
            if (m_oSvTable.getRowCount() == 0)
            {
                SlipPanel.getInstance(1).refreshTable();
            }
        }
    }

    /**
     * @param infoPanel
     *            the m_oInfoPanel to set
     */
    public void setInfoPanel(MemberInstanceInfoPanel infoPanel)
    {
        // Replaces the panel that the next reloadTable puts into the split pane.
        m_oInfoPanel = infoPanel;
    }

    /**
     * @return the m_resTypeId
     */
    public int getM_resTypeId()
    {
        return m_resTypeId;
    }

    /**
     * @param m_resTypeId
     *            the m_resTypeId to set
     */
    public void setM_resTypeId(int m_resTypeId)
    {
        // Changes the type used by loadPanel(filter) and updateInstanceInfo without touching
        // resTypeIdOld.
        this.m_resTypeId = m_resTypeId;
    }

    /**
     * @return the m_oSplitPane
     */
    public JSplitPane getM_oSplitPane()
    {
        return m_oSplitPane;
    }

    /**
     * @param m_oSplitPane
     *            the m_oSplitPane to set
     */
    public void setM_oSplitPane(final JSplitPane m_oSplitPane)
    {
        // Replaces the pane used by reloadTable and setSplitLocation, but does not add it to the
        // center panel.
        this.m_oSplitPane = m_oSplitPane;
    }

	public int getTabIndex() {
		return tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}
	private int tabIndex;

}
