/*
 * Builds a modal internal dialog that assembles a data-query template for one VPN resource type.
 * It holds time and granularity options, a one-entry VPN list with an add button, and tabs that
 * pair a resource panel with an indicator panel for each sub type, nested per sub-member where a
 * type has them. The constructor runs jbInit, which builds the panels, pushes template or jump
 * data into them and sets the buttons. The current VPN drives getResourceFromServer, whose member
 * list decides which tabs exist and which panels count as empty. getDataQueryTemplate reads every
 * panel back into the template; both panel maps are keyed by sub-type id.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.dataquery.common.QueryTimeBucketObject;
import com.huawei.pms.dataquery.controller.IPerfDataQueryController;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicatorInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicators;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResource;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class shows the data query dialog. 
 */
public class PerfVPNDataQueryFilterDlg extends BaseInternalDialog implements IPerfDataQueryFilterDialog
{
	private static final long serialVersionUID = -8943357330016979772L;
	/**
     * IConfigurationMgmtController
     */
    private final transient  IConfigurationMgmtController m_configCtrl = ConfigurationMgmtControllerImpl.getInstance();
    
    /**
     * Tab id count
     */
    private Map<Integer, Integer> m_oSubTypeId_TabCountMap = new HashMap<Integer, Integer>();

    /**
     * DQ panel object, containing the query time,choice of start time and end time.
     */
    private PerfDataQueryFilterOptionPanel m_PerfDataQueryFilterOptionPanel;

    /**
     * Resource subtype list
     */
    private List<ResSubTypeInfo> m_ResSubTypeList;

    /**
     * Resource style type
     */
    private int m_ResStyleType;

    /**
     * m_TabbedPane - tabbed pane object
     */
    private JTabbedPane m_TabbedPane;

    /**
     * Maps a sub type that has sub-members to the nested JTabbedPane holding one tab per
     * sub-member. verifyAndCreateSubMemTabPanel fills it, so each parent gets a single top-level
     * tab; reInitializeComponents empties every pane and clears the map before rebuilding.
     */
    private Map<Integer, JTabbedPane> subMemHashMap = new HashMap<Integer, JTabbedPane>(0);
    /**
     * Filter Button panel object
     */
    private PerfDataQueryFilterButtonPanel m_PerfDataQueryFilterButtonPanel;

    /**
     * Resource type id
     */
    private int m_ResourceTypeId;
    
    /**
	 * PerfDQTemplateInfo transient  object
	 */
    private transient  PerfDQTemplateInfo m_PerfDQTemplateInfo;
    
    /**
     * Instance of Resource Mgr
     */
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
    
    /**
     * List of PerfDQResourceInfo objects
     */
    private List<PerfDQResourceInfo> m_PerfDQResourceInfoList;

    /**
     * List of PerfDQIndicatorInfo
     */
    private List<PerfDQIndicators> m_PerfDQIndicatorsList;

    /**
     * Map of PerfDataQueryResourceSelePanel objects
     */
    private Map<Integer, PerfDataQueryResourceSelePanel> m_ResourcePanelList = null;
    
    /**
     * Map of PerfDataQuerySelectIndiPanel objects
     */
    private Map<Integer, PerfDataQuerySelectIndiPanel> m_IndicatorPanelList = null;
    
    /**
	 * ResourceTypeInfo transient  object
	 */
    private transient  ResourceTypeInfo m_ResourceTypeInfo = null;
    
    /**
     * object for PerfDataQueryVPNPanel 
     */
    private PerfDataQueryVPNPanel m_PerfDataQueryVPNPanel;
    
    /**
     * Component handed to the search dialog
     */
    private JComponent m_ToBeSearched = null;
    
    /**
     * object for JPanel 
     */
    private JPanel m_VpnPanel = null;
	
	/**
     * JButton for adding VPN detail
     */
    private JButton m_addButton = null;
    
	/**
	 * PerfDQResourceBasicInfo transient  object
	 */
    private transient PerfDQResourceBasicInfo m_selectedVpnInfo = null;
    
    /**
	 * PerfDQResourceBasicInfo transient  object
	 */
    private transient PerfDQResourceBasicInfo m_CurrSelVpnInfo = null;
	
	/**
     * List of StResource objects
     */
    private List<StResource> m_CurrSelVpnService = null;
    
	/**
     * VPN Selection dialog object
     */
    private PerfDQVPNSelectionDlg m_PerfDQVPNSelectionSlipDlg = null;
    
    /**
     * VPN Selection dialog for PWE3
     */
    private PerfDataQueryVPNResourceSeleDlg m_PerfDQVPNSelectionDlg = null;
    
    /**
     * object for JList
     */
    private JList<PerfDQResourceBasicInfo> m_VpnList = null;
    
    /**
     * object for DefaultListModel
     */
    private DefaultListModel<PerfDQResourceBasicInfo> m_defaultListModel = null;

    /**
     * object for JScrollPane
     */
    private JScrollPane m_VpnScrollPane = null;
    
    /**
	 * boolean variable for checking VPN type.
	 */
	private boolean ifPWE3Vpn = false;
    
    /**
     * object for PerfDQResourceListByResource
     */
    private transient PerfDQResourceListByResource oResourceList = null;

    /**
     * Constructor. 
     * Intializing the Data Query Simple Dialog Object. 
     */
    public PerfVPNDataQueryFilterDlg(JFrame parent, int a_ResourceTypeId, PerfDQTemplateInfo a_PerfDQTemplateInfo) throws PerfException
    {
        // modal for swing dialog
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        // F1 on the root pane opens the DATA_QUERY help resource; initCompone registers the same
        // key again once construction is complete.
        HelpManager.getInstance().enableHelpKey(
                getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY"));
        // A PerfException from jbInit passes through unchanged, so its message and code reach the
        // caller. Any other exception is traced, the VPN panel's data is cleared, and the
        // exception is replaced by a PerfException carrying the PMS_RUNTIME_ERROR text.
        try
        {
            jbInit(parent, a_ResourceTypeId, a_PerfDQTemplateInfo);
        }
        catch(PerfException e)
        {
        	throw e;
        }
        catch(Exception e)
        {
        	DebugTracer.trace(e);
            // m_PerfDataQueryVPNPanel is still null when the failure happened before
            // initComponents created it.
            if(null != m_PerfDataQueryVPNPanel)
			{
            	m_PerfDataQueryVPNPanel.clear();
			}
            throw new PerfException(PerfResourceMgr.getInstance()
					.getResString("PMS_RUNTIME_ERROR"));
        }        
    }
    
    /**
     * jbInit. 
     * 
     * @param parent JFrame
     * @param a_ResourceTypeId int
     * @throws PerfException 
     */
    private void jbInit(JFrame parent,int a_ResourceTypeId,PerfDQTemplateInfo a_PerfDQTemplateInfo) throws PerfException
    {
        // The order below matters. initComponents builds every panel, including the button panel,
        // so setCreate can only follow it. initialize then pushes template or jump data into the
        // tabs built so far, and the title and button steps read that populated state.
        m_ResourceTypeId = a_ResourceTypeId; 
        m_PerfDQTemplateInfo = a_PerfDQTemplateInfo;
        // These two type ids choose the PWE3 path for a template's or jump's VPN and for the add
        // button.
        if(m_ResourceTypeId == 1034 || m_ResourceTypeId == 77001){
            ifPWE3Vpn = true;
        }
        setLayout(new GridBagLayout());
        setSize(750, 600);
        setResizable(false);
        m_ResourcePanelList = new HashMap<Integer, PerfDataQueryResourceSelePanel>(1);
        m_IndicatorPanelList = new HashMap<Integer, PerfDataQuerySelectIndiPanel>(0);
        initComponents();
        // No template means a new one is being created; enableButtonsForEmptyResPanel keeps Save
        // hidden while isCreate is true.
        if(null == a_PerfDQTemplateInfo)
        {
        	m_PerfDataQueryFilterButtonPanel.setCreate(true);
        }
        else
        {
        	m_PerfDataQueryFilterButtonPanel.setCreate(false);
        }
        setLocationRelativeTo(parent);
        initialize();                
        setDialogTitle();
        initDialogEscListener();
        // changeFilterButtonStatus runs first, and setButtonStatus then overrides its result with
        // the choice based on the template.
        changeFilterButtonStatus();
        setButtonStatus();
        initCompone();
    }
    
    /**
     *  Initialize the components 
     */
    private void initCompone()
    {
        // Closing the internal frame goes through the same cleanup as Cancel: the VPN panel data
        // is cleared, and a jump from monitor configuration returns there.
        this.addInternalFrameListener(new InternalFrameAdapter(){
    		@Override
            public void internalFrameClosing(InternalFrameEvent e)
            {
                cancelActionPerformed();
            }            
        });
        
        // Sub-type id whose tab is to be preselected; the loop looks it up among the sub types and
        // their sub-members to get the matching tab title.
        int selResSubid = -1;
    
        String resName = null;
        // For a type with sub-members only its sub-member list is searched, since those ids own
        // the tabs. The inner break leaves only the inner loop, so the outer loop keeps going,
        // while the break in the plain branch ends the search.
        for(ResSubTypeInfo ress  : m_ResSubTypeList)
        {            
            if(CommonUtility.hasQosSubMembers(ress))
            {
                for(ResSubTypeInfo resSub : ress.getResSubTypeInfoList())
                {
                    if(resSub.getSubTypeId() == selResSubid)
                    {
                        resName = CommonUtility.getNameForResourceSubType(resSub);
                        break;
                    }                
                }                                    
            }
            else
            {
                if(ress.getSubTypeId() == selResSubid)
                {
                    resName = CommonUtility.getNameForResourceSubType(ress);
                    break;
                }            
            }
        }
        
        if( null != resName )
        {
            // A top-level tab whose panel holds a JTabbedPane first is a parent with sub-members,
            // so the title is matched against its nested tabs; any other tab is matched by its own
            // title.
            for(int i =0;i<m_TabbedPane.getComponentCount() ;i++)
            {            
                if(((JPanel)m_TabbedPane.getComponent(i)).getComponent(0) instanceof JTabbedPane)
                {
                    JTabbedPane jtpane = (JTabbedPane) ((JPanel)m_TabbedPane.getComponent(i)).getComponent(0);
                    for(int j = 0 ; j < jtpane.getComponentCount() ; j++)
                    {
                        if(resName.equals(jtpane.getTitleAt(j)))
                        {
                            ((JTabbedPane)((JPanel)m_TabbedPane.getComponent(i)).getComponent(0)).setSelectedIndex(j);
                        }
                    }
                }
                else
                {
                    if(resName.equals(m_TabbedPane.getTitleAt(i)))
                    {
                        m_TabbedPane.setSelectedIndex(i);
                    }
                } 
            }
        }
        //for assigning the help file
        HelpManager.getInstance().enableHelpKey(rootPane,PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY"));
        
        setComponentCodes();

        reisterKeyListener();        
        // Save starts hidden even when a template is being edited; later calls to
        // enableButtonsForEmptyResPanel can show it again.
        m_PerfDataQueryFilterButtonPanel.setVisibleForSaveButton(false);
        // Both jump flags are reset only after every construction step that reads them has run, so
        // they steer the setup of this one dialog.
        PerfModule.getInstance().setJumpToDataQuery(false);
        PerfModule.getInstance().setJumpToDataQueryFromMonitorConfigMemberPanel(false);
    }
    
    /**
     * Sets the dialog Name
     */
    private void setComponentCodes()
    {
        // All four named components must already exist, which is why this runs from initCompone,
        // after initComponents and initVpnPanel.
        m_PerfDataQueryFilterOptionPanel.setName(m_ResMgr.getResString("PMS_PERF_VPN_DATAQUERY_FILTER_DLG_perfDataQueryFilterOptionPanel"));
        m_TabbedPane.setName(m_ResMgr.getResString("PMS_PERF_VPN_DATAQUERY_FILTER_DLG_tabbedPane"));
        m_PerfDataQueryFilterButtonPanel.setName(m_ResMgr.getResString("PMS_PERF_VPN_DATAQUERY_FILTER_DLG_perfDataQueryFilterButtonPanel"));
        m_addButton.setName(m_ResMgr.getResString("PMS_PERF_VPN_DATAQUERY_FILTER_DLG_Add_VPN_resource_button"));
        setName(m_ResMgr.getResString("PMS_PERF_VPN_DATAQUERY_FILTER_DLG"));
    }
    
    /**
     * Checks the status for the "Ok" and "Save" buttons
     * 
     */
    private void setButtonStatus()
    {
        // An existing template starts with OK, Save and Save As shown, and a new one starts with
        // them hidden. enableClearBtn then sets Clear from the actual selections, and
        // setButtonForJump may show OK again.
        if(null ==  m_PerfDQTemplateInfo )
        {
            enableButtonsForEmptyResPanel(false);
        }
        else
        {
            enableButtonsForEmptyResPanel(true);
        }

        enableClearBtn();
        setButtonForJump();
    }

    /**
     * Verifies whether Jump to Data Query is on and then shows the Ok button. 
     */
    private void setButtonForJump()
    {
        // On a jump, OK is shown as soon as any resource panel holds a selected resource, even for
        // a new template where setButtonStatus has just hidden it.
        if (PerfModule.getInstance().isJumpToDataQuery())
        {
            boolean temp = isAllResourceEmpty();

            if (false == temp)
            {
                m_PerfDataQueryFilterButtonPanel.setVisibleForOKButton(true);
            }

        }
    }
    
    /**
     * Initialize components. 
     * @throws PerfException 
     */
    private void initComponents() throws PerfException
    {
        // Creation order matters. setSubResourceTypeInfo must set m_ResStyleType and
        // m_ResSubTypeList before initVpnPanel and the tab builders read them. The button panel
        // must exist before the tabs, which hand it to every panel. m_TabbedPane must exist before
        // initVpnPanel, because its jump path rebuilds the tabs.
        m_PerfDataQueryFilterOptionPanel = new PerfDataQueryFilterOptionPanel(m_ResourceTypeId);
        m_PerfDataQueryFilterOptionPanel.formatPanel();
        m_PerfDataQueryFilterOptionPanel.setPreferredSize(new Dimension(720, 85));
        m_PerfDataQueryFilterOptionPanel.setMinimumSize(new Dimension(720, 85));

        m_PerfDataQueryVPNPanel = new PerfDataQueryVPNPanel();
        // Loads the VPN panel's table for this resource type. The add button's non-PWE3 path,
        // initSlipTable, opens its selection dialog only when this table has rows.
        m_PerfDataQueryVPNPanel.initLinkResourceTabledata(this.m_ResourceTypeId);
        
        m_PerfDataQueryFilterButtonPanel = new PerfDataQueryFilterButtonPanel(this);
        m_PerfDataQueryFilterButtonPanel.setPreferredSize(new Dimension(720, 80));
        m_PerfDataQueryFilterButtonPanel.setMinimumSize(new Dimension(720, 80));
        
        setSubResourceTypeInfo(m_ResourceTypeId);
        
        initTabbedPane();
        
        initVpnPanel();
        
        // On a jump, initVpnPanel has already built the tabs from the fetched members through
        // reInitializeComponents, so they are not built a second time.
        if (false == PerfModule.getInstance().isJumpToDataQuery())
        {
            initializeAllTabs();
        }

        m_PerfDataQueryFilterOptionPanel.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);

        // The dialog is four stacked rows in one GridBagLayout column: options in row 0, the VPN
        // panel in row 1, the tabs in row 2 and the buttons in row 3. The buttons row's ipady of
        // -48 makes that row shorter than the panel's preferred height.
        this.getContentPane().add(
                this.m_PerfDataQueryFilterOptionPanel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 12, 2, 12), 0, 0));
        
        getContentPane().add(m_VpnPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 12, 5, 12), 0, 0));

        this.getContentPane().add(this.m_TabbedPane,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 12, 5, 12), 0, 0));

        this.getContentPane().add(
                this.m_PerfDataQueryFilterButtonPanel,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 12, 0, 12), 0, -48));
    }

    /**
     * Initialize VPN panel.
     * 
     * 
     */
    private void initVpnPanel() throws PerfException
    {
        // With a null layout, the list's scroll pane and the add button are placed by absolute
        // bounds inside the 720 by 80 panel.
        m_VpnPanel = new JPanel(null);
        String strTitle = this.getResourceTypeName();
        m_VpnPanel.setBorder(BorderFactory.createTitledBorder(strTitle));
        m_VpnPanel.setPreferredSize(new Dimension(720, 80));
        m_VpnPanel.setMinimumSize(new Dimension(720, 80));

        m_addButton = new JButton(m_ResMgr.getResString("VPN_Resource_Button"));
        m_addButton.setBounds(560, 50, 150, 21);
        m_addButton.setMnemonic('R');
        
        m_VpnScrollPane =  new JScrollPane();
        m_defaultListModel = new DefaultListModel<PerfDQResourceBasicInfo>();
        // The list is disabled, so the user cannot select in it; it only displays the one chosen
        // VPN.
        m_VpnList = new JList<PerfDQResourceBasicInfo>(m_defaultListModel);
        m_VpnList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_VpnList.setEnabled(false);
        m_VpnScrollPane.getViewport().setView(m_VpnList);
        m_VpnScrollPane.setBounds(8, 18, 704, 27);

        m_VpnPanel.add(m_VpnScrollPane);
        m_VpnPanel.add(m_addButton);
        
        m_addButton.addActionListener(new AddButtonActionListener(this));
        
        // With a template, its parent VPN becomes both the selected and the current VPN, and
        // getStResourcesFromService needs the current one before anything is fetched.
        if(null != m_PerfDQTemplateInfo)
        {
            m_selectedVpnInfo = m_PerfDQTemplateInfo.getParentResourceInfo();
            
            if (null != m_selectedVpnInfo)
    		{
                m_CurrSelVpnInfo = m_selectedVpnInfo;
                
        		// PWE3 types load the VPN's services through the configuration controller and keep
        		// its selected resources. Other types fetch the VPN's member resources if none are
        		// held yet and fill the matching resource trees.
        		if(ifPWE3Vpn)
        		{
                    m_configCtrl.getResourceInfoPanel(false, m_ResourceTypeId, m_ResStyleType, getStResourcesFromService(), true);
                    m_CurrSelVpnService  = m_configCtrl.getSelectedResourceInfo();
                }
                else
                {
                	if( null == oResourceList)
                    {
                    	getResourceFromServer();
                    }
                	initializeSub();
                }
        		
        		// The list shows one VPN, so any earlier entry is removed before the template's
        		// VPN is added.
        		if(!m_defaultListModel.isEmpty())
    			{
    				m_defaultListModel.clear();
    			}
    			
            	m_defaultListModel.addElement(m_selectedVpnInfo);	
            	setCurrSelVpnInfo(m_selectedVpnInfo);
    		}
        }
        
        // A jump takes the first link selected in monitor configuration as the VPN; get(0)
        // requires that list to be non-empty.
        if(PerfModule.getInstance().isJumpToDataQuery())
        {
        	PerfDataQueryJumpListener listener = PerfDataQueryJumpListener.getInstance();

            m_selectedVpnInfo = listener.getSelectedLinksFromMonitorConfig().get(0);
            m_CurrSelVpnInfo = m_selectedVpnInfo;

            if(ifPWE3Vpn)
            {
				JPanel oPanel = m_configCtrl.getResourceInfoPanel(false, m_ResourceTypeId, m_ResStyleType, getStResourcesFromService(), true);
				// A null info panel from the controller aborts construction with PerfException
				// code 101, which the constructor passes on unchanged.
				if(null == oPanel)
				{
					throw new PerfException(101, null);
				}
				
				m_CurrSelVpnService  = m_configCtrl.getSelectedResourceInfo();
            }
			// Fetches the VPN's members and builds tabs only for them, which is why initComponents
			// skips initializeAllTabs on a jump.
			reInitializeComponents();
            m_defaultListModel.addElement(m_selectedVpnInfo);
        }
    }
    
    /**
     * getResourceTypeName - Get resource type name
     * 
     */
    private String getResourceTypeName()
    {
        // The border title is the text of the node selected in the module-specific resource type
        // tree. It falls back to the VPN_PANEL_BORDER string when nothing is selected, the text is
        // empty, or getting the tree throws a PerfException.
        String strTitle = null;
		try
		{
			PerfResourceTypeTreePanel oDataQueryTree = PerfResourceTypeTreePanel
					.getModuleSpecificInstance(2);
			if (null != oDataQueryTree.getTheSelectedNode())
			{
				strTitle = oDataQueryTree.getTheSelectedNode().toString();
			}
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
		}

        if (null == strTitle || "".equals(strTitle))
        {
            strTitle = m_ResMgr.getResString("VPN_PANEL_BORDER");
        }
        return strTitle;
    }
    
    /**
     * Wraps the current VPN's name and id in a one-element StResource list, the argument taken by
     * both getResourceInfoPanel and getVPNMemberResources. m_CurrSelVpnInfo must be set first, or
     * the first call on it throws a NullPointerException.
     */
    private ArrayList<StResource> getStResourcesFromService()
	{
		ArrayList<StResource> l_vpnService = new ArrayList<StResource>();
		StResource l_vpn = new StResource();
		
		l_vpn.setResName(m_CurrSelVpnInfo.getResourceName());
		l_vpn.setResID(m_CurrSelVpnInfo.getResourceId());
		l_vpn.setTDTName("");
		l_vpn.setMainType(-1);
		l_vpn.setSubType(-1);
		l_vpnService.add(l_vpn);
		return l_vpnService;
	}

    /**
    *  Initialize Tabbed pane.
    * 
    */
   private void initTabbedPane()
   {
       // Only the size is fixed here; tabs are added later by createTab and
       // verifyAndCreateSubMemTabPanel.
       m_TabbedPane = new JTabbedPane();
       m_TabbedPane.setPreferredSize(new Dimension(720, 355));
       m_TabbedPane.setMinimumSize(new Dimension(720, 355));
   }

    /**
     * Change the filter button panel status. Like okButton, savaButton ,savaAsButton.
     * 
     */
    void changeFilterButtonStatus()
    {
        // When the selected tab has no resource panel, or its panel is empty, the buttons stay
        // shown as long as any other tab's panel is non-empty. For example, an empty selected tab
        // plus one filled tab leaves OK and Save As visible.
        PerfDataQueryResourceSelePanel l_PerfDataQueryResourceSelePanel = getResPanelForSelectedTab();
        if(null == l_PerfDataQueryResourceSelePanel || l_PerfDataQueryResourceSelePanel.isEmpty())
        {
            boolean visibility = false;
            //Check for all tab's resource panel before making the buttons invisible
            for(PerfDataQueryResourceSelePanel l_PerfDataQueryResSelePanel : m_ResourcePanelList.values())
            {
                if(!l_PerfDataQueryResSelePanel.isEmpty())
                {
                    visibility = true;
                    break;
                }
            }
            
            enableButtonsForEmptyResPanel(visibility);
            return;
        }
               
        // A non-empty selected tab with at least one selected resource shows the buttons; with
        // none selected the button state is left as it was.
        if (0 != l_PerfDataQueryResourceSelePanel.getSelectedResFromPanel().size())
        {
            enableButtonsForEmptyResPanel(true);
        }
    }
    
    /**
     * reInitializeComponents. 
     */
    public void reInitializeComponents()
    {
    	/*
    	 *  Remove all the tabbed panes and reinitialize all tabbed pane
    	 */
    	try 
        {
    		// A failed fetch is only traced. oResourceList then keeps whatever it held before,
    		// because the assignment in getResourceFromServer never completes.
    		getResourceFromServer();
		} 
    	catch (PerfException e) 
    	{
    		 DebugTracer.trace(
    		           1,
    		           this.getClass().getName(),
    		           "PerfVPNDataQueryFilterDlg",
    		           e.getMessage());
		}
    	 // Removing all tabs and clearing the nested-pane cache makes
    	 // verifyAndCreateSubMemTabPanel create fresh nested panes during the rebuild.
    	 if(m_TabbedPane != null)
         {
    		 m_TabbedPane.removeAll();
    		 for(JTabbedPane tmpSubMemPane : subMemHashMap.values())
    		 {
    			 tmpSubMemPane.removeAll();
    		 }
    		 subMemHashMap.clear();
         }
    	 
    	 // With no member list at all (the first fetch failed) no tab is rebuilt.
    	 List<PerfDQResourceInfo> oResourceInfoLst = null == oResourceList ? new ArrayList<PerfDQResourceInfo>(0) : oResourceList.getResourceInfoLst();
    	 ResSubTypeInfo oResSubTypeInfo = null;
    	 Iterator<ResSubTypeInfo> itr = null;
    	 PerfDQResourceInfo oPerfDQResourceInfo = null;
    	 int iSubTypeId = -1;
    	 
    	 //Clear the List Then Fill the data list
    	 if (null != m_IndicatorPanelList)
         {
    		 m_IndicatorPanelList.clear();
         }
    	 
    	 if (null != m_ResourcePanelList)
         {
     		m_ResourcePanelList.clear();
     	 }
    	 
    	 // Every sub type is compared with every member resource. A plain sub type gets a tab when
    	 // a member has its id. A sub type with sub-members gets nested tabs for the sub-members
    	 // that some member matches. For example, members of types 10 and 11, with 11 a sub-member
    	 // of parent 20, yield a tab for 10 and a tab for 20 containing 11.
    	 itr = m_ResSubTypeList.iterator();
    	 while(itr.hasNext())
    	 {
    		 oResSubTypeInfo = itr.next();
    		 iSubTypeId = oResSubTypeInfo.getSubTypeId();
    		 oPerfDQResourceInfo = null;
    		 int liSz = oResourceInfoLst.size();
    		 
    		 for(int i =0 ; i< liSz ; i++)
    		 {
    			 oPerfDQResourceInfo = oResourceInfoLst.get(i);
    			 if(iSubTypeId == oPerfDQResourceInfo.getResType().getId() && !CommonUtility.hasQosSubMembers(oResSubTypeInfo))
    			 {
    				 createTab(oResSubTypeInfo);
    			 }
    			 else if(CommonUtility.hasQosSubMembers(oResSubTypeInfo))
				{
					// Types with sub-members get a nested tab pane
					List<ResSubTypeInfo> oResSubTypeInfoSubMem = oResSubTypeInfo
							.getResSubTypeInfoList();

					for (ResSubTypeInfo oResSubMemSubTypeInfo : oResSubTypeInfoSubMem)
					{
						JTabbedPane tmpSubMemTabPane = null;
						if (oResSubMemSubTypeInfo.getSubTypeId() == oPerfDQResourceInfo
								.getResType().getId())
						{
							tmpSubMemTabPane = verifyAndCreateSubMemTabPanel(oResSubTypeInfo);
							createSubMemberTabPanel(oResSubMemSubTypeInfo,
									tmpSubMemTabPane);
						}
					}
				}
    		 }
    	 }

    }
    
    /**
     * initialize alltabs. 
     */
    private void initializeAllTabs()
    {
        // With no member list, because no VPN has been fetched, a tab is built for every plain sub
        // type and every sub-member. With a member list, only the sub types that match a member
        // get tabs, through createMemberTabPanel.
        Iterator<ResSubTypeInfo> oItr = m_ResSubTypeList.iterator();
		ResSubTypeInfo oResSubTypeInfo = null;
		JTabbedPane oTmpSubMemTabPane = null;
		
        if(null == oResourceList)
		{
        while (oItr.hasNext())
        {
        	oResSubTypeInfo = oItr.next();
        	
			if (!CommonUtility.hasQosSubMembers(oResSubTypeInfo))
        	{
        		createTab(oResSubTypeInfo);
        	}
			else 
			{
				// Types with sub-members get a nested tab pane
				List<ResSubTypeInfo> oResSubTypeInfoSubMem = oResSubTypeInfo
						.getResSubTypeInfoList();
				oTmpSubMemTabPane = null;
				
				for (ResSubTypeInfo  oResSubMemSubTypeInfo : oResSubTypeInfoSubMem)
				{
					// The nested pane is fetched or created once per parent and then reused for
					// all its sub-members.
					if(null == oTmpSubMemTabPane)
					{
						//For 1st time it will create else it will get the tab pane
						oTmpSubMemTabPane = verifyAndCreateSubMemTabPanel(oResSubTypeInfo);
					}
					createSubMemberTabPanel(oResSubMemSubTypeInfo, oTmpSubMemTabPane);
				}
			}
        }
		}
		else
		{
			List<PerfDQResourceInfo> oResInfoList = oResourceList.getResourceInfoLst();
			while (oItr.hasNext())
	        {
	        	// createMemberTabPanel advances oItr itself, by one sub type per call.
	        	createMemberTabPanel(oItr, oResInfoList);
	        }
		}
    }
    
    /**
     * Create the individual tab panels. 
     * @param oItr Iterator<ResSubTypeInfo>
     * @param oResInfoList List<PerfDQResourceInfo>
     */
    private void createMemberTabPanel(Iterator<ResSubTypeInfo> oItr,
			List<PerfDQResourceInfo> oResInfoList)
	{
		// Takes one sub type from the caller's iterator, then scans all members. A plain sub type
		// gets a tab for each member with its id. A sub type with sub-members is handed to
		// createTabPanel with each member, which adds the nested tabs for the sub-members that
		// match.
		ResSubTypeInfo oResSubTypeInfo = oItr.next();
		for (PerfDQResourceInfo oResInfo : oResInfoList)
		{
			if (oResInfo.getResType().getId() == oResSubTypeInfo
					.getSubTypeId() && (false == CommonUtility.hasQosSubMembers(oResSubTypeInfo)))
			{
				createTab(oResSubTypeInfo);

			}
			else if(CommonUtility.hasQosSubMembers(oResSubTypeInfo))
			{
				createTabPanel(oResSubTypeInfo, oResInfo);
			}
		}
	}
    
    /**
     * Create the individual tab panels. 
     * @param oResSubTypeInfo ResSubTypeInfo
     * @param oResInfo PerfDQResourceInfo
     */
    private void createTabPanel(ResSubTypeInfo oResSubTypeInfo,
			PerfDQResourceInfo oResInfo)
	{
		// Types with sub-members get a nested tab pane
		List<ResSubTypeInfo> oResSubTypeInfoSubMem = oResSubTypeInfo
				.getResSubTypeInfoList();
		// verifyAndCreateSubMemTabPanel runs for every sub-member, matching or not, so the
		// parent's top-level tab exists even when none of its sub-members match this member.
		for (ResSubTypeInfo oResSubMemSubTypeInfo : oResSubTypeInfoSubMem)
		{
			JTabbedPane tmpSubMemTabPane = verifyAndCreateSubMemTabPanel(oResSubTypeInfo);
			if (oResSubMemSubTypeInfo.getSubTypeId() == oResInfo.getResType()
					.getId())
			{
				createSubMemberTabPanel(oResSubMemSubTypeInfo,
						tmpSubMemTabPane);
			}
		}
	}
    
    /**
     * Creates the tab panels. 
     * @param a_ResSubTypeInfo ResSubTypeInfo - Resource Sub type Information
     */
    private void createTab(ResSubTypeInfo a_ResSubTypeInfo)
    {
        // Each tab panel holds the resource panel at index 0 and the indicator panel at index 1.
        // getResPanelForSelectedTab and getIndiPanelForSelectdTab read component 0 and depend on
        // that order.
        JPanel l_tabPanel = new JPanel();
        l_tabPanel.setLayout(new GridBagLayout());
        l_tabPanel.setBounds(2, 5, 695, 300);

        String strTabTitle = CommonUtility.getNameForResourceSubType(a_ResSubTypeInfo);
        // The sub-type id is the key in both panel maps and the id in each panel's PerfDQNameID,
        // which getResourcePanelFromId and getIndicatorPanel match on.
        int iTabId = a_ResSubTypeInfo.getSubTypeId();
        PerfDQNameID oPerfDQNameId = new PerfDQNameID();
        oPerfDQNameId.setId(iTabId);
        oPerfDQNameId.setM_Name(strTabTitle);

        PerfDataQueryResourceSelePanel oPerfDataQueryResSelePanel = new PerfDataQueryResourceSelePanel(this, m_ResStyleType, iTabId);
        oPerfDataQueryResSelePanel.setPreferredSize(new Dimension(345, 265));
        oPerfDataQueryResSelePanel.setMinimumSize(new Dimension(345, 265));
        oPerfDataQueryResSelePanel.setScrollBoundForVPN();
        oPerfDataQueryResSelePanel.setM_PerfDQNameId(oPerfDQNameId);
        oPerfDataQueryResSelePanel.setM_filterButtonPanel(this.m_PerfDataQueryFilterButtonPanel);
        m_ResourcePanelList.put(iTabId, oPerfDataQueryResSelePanel);

        PerfDataQuerySelectIndiPanel l_PerfDataQuerySelectIndiPanel = new PerfDataQuerySelectIndiPanel();
        l_PerfDataQuerySelectIndiPanel.setPreferredSize(new Dimension(339, 265));
        l_PerfDataQuerySelectIndiPanel.setMinimumSize(new Dimension(339, 265));
        l_PerfDataQuerySelectIndiPanel.getIndiScrollPane().setBounds(10, 20, 320, 210);
        l_PerfDataQuerySelectIndiPanel.getAdvanceButton().setBounds(230, 235, 100, 21);
        l_PerfDataQuerySelectIndiPanel.setAlignmentForVPN();
        l_PerfDataQuerySelectIndiPanel.setM_PerfDQNameId(oPerfDQNameId);
        l_PerfDataQuerySelectIndiPanel.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);
        l_PerfDataQuerySelectIndiPanel.setParentDlg(this);
        m_IndicatorPanelList.put(iTabId, l_PerfDataQuerySelectIndiPanel);

        l_tabPanel.add(oPerfDataQueryResSelePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));

        l_tabPanel.add(l_PerfDataQuerySelectIndiPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));


        // The tab is appended at the current tab count, and that position is recorded against the
        // sub-type id. For example, with 2 tabs present the new tab goes to index 2 and 2 is
        // stored.
        int l_TabCount = m_TabbedPane.getTabCount();
        m_oSubTypeId_TabCountMap.put(iTabId, l_TabCount);
        m_TabbedPane.insertTab(strTabTitle, null, l_tabPanel, strTabTitle, l_TabCount);
        // The button panel is given each new indicator panel in turn, so after a build it holds
        // the one from the last tab created.
        m_PerfDataQueryFilterButtonPanel.setIndiPanel(l_PerfDataQuerySelectIndiPanel);
    }
   
    /**
     * Get Data Query Template in PerfVPNDataQueryFilterDlg. getPerfDQTemplateInfo
     * @return PerfDQTemplateInfo
     */
    @Override
    public PerfDQTemplateInfo getDataQueryTemplate() throws PerfException
    {
        // The indicators are matched to the VPN's members, so they are fetched if none are held
        // yet (a PWE3 dialog fetches them only from a tab's add button).
        if (null == oResourceList)
        {
            getResourceFromServer();
        }
        // Reads every panel into the template, creating the template first when none was supplied.
        updateVPNTemplate();
        return m_PerfDQTemplateInfo;
    }
    
    /**
     * This method validates the tab data.
     * 
     * @throws PerfException
     */
    void validateTabData() throws PerfException
    {

        // Fails when no tab has any resource or indicator selected. Otherwise, each top-level sub
        // type that has a resource panel must have both resources and indicators selected, or
        // neither. For example, 2 resources with 0 indicators throws SELECT_INDICATOR_ERROR
        // followed by that sub type's name.
        if (isAllTabEmpty())
        {
            throw new PerfException(m_ResMgr.getResString("SELECT_RESOURCE_ERROR"));
        }

        int iSubResTypeSize = m_ResSubTypeList.size();
        PerfDataQueryResourceSelePanel oResPanel = null;
        PerfDataQuerySelectIndiPanel oIndiPanel = null;
        for (int i = 0; i < iSubResTypeSize; i++)
        {
            int l_subNameId = m_ResSubTypeList.get(i).getSubTypeId();
            oResPanel = getResourcePanelFromId(l_subNameId);
            if (null != oResPanel)
            {
                oIndiPanel = getIndicatorPanel(l_subNameId);
                String l_subTypeName = CommonUtility.getNameForResourceSubType(m_ResSubTypeList.get(i));
                int sizeSeletedRes = 0;
                // An empty panel counts as zero selected resources without being asked for its
                // selection.
                if(!oResPanel.isEmpty())
                {
                    sizeSeletedRes = oResPanel.getSelectedResFromPanel().size();
                }
                int sizeSeletedIndi = oIndiPanel.getSelectedIndicator().size();
                if (0 == sizeSeletedRes && 0 != sizeSeletedIndi)
                {
                    throw new PerfException(m_ResMgr.getResString("SELECT_RESOURCE_ERROR") + " " + l_subTypeName);
                }
                else if (0 != sizeSeletedRes && 0 == sizeSeletedIndi)
                {
                    throw new PerfException(m_ResMgr.getResString("SELECT_INDICATOR_ERROR") + " " + l_subTypeName);
                }
            }
        }

    }

    /**
     * This method validates if the tab data is empty
     * 
     * @return boolean
     * @throws PerfException
     */
    public boolean validateTabData(int mode) throws PerfException
    {
        // Runs the same checks as validateTabData(), plus a limit of 10 indicators per tab. With
        // 11 selected, it shows NOT_EXCEED_10_INDICATORS over that indicator panel and returns
        // false instead of throwing. The limit is checked before the resource and indicator
        // pairing.
        if (isAllTabEmpty())
        {
            throw new PerfException(m_ResMgr.getResString("SELECT_RESOURCE_ERROR"));
        }

        int l_subResTypeSize = m_ResSubTypeList.size();
        PerfDataQueryResourceSelePanel l_resPanel = null;
        PerfDataQuerySelectIndiPanel l_indiPanel = null;
        for (int i = 0; i < l_subResTypeSize; i++)
        {
            int l_subNameId = m_ResSubTypeList.get(i).getSubTypeId();

            l_resPanel = getResourcePanelFromId(l_subNameId);

            if (null != l_resPanel)
            {
                l_indiPanel = getIndicatorPanel(l_subNameId);

                String l_subTypeName = CommonUtility.getNameForResourceSubType(m_ResSubTypeList.get(i));
                int sizeSeletedRes = 0;
                if(!l_resPanel.isEmpty())
                {
                    sizeSeletedRes = l_resPanel.getSelectedResFromPanel().size();
                }
                int sizeSeletedIndi = l_indiPanel.getSelectedIndicator().size();
                
                if (10 < sizeSeletedIndi)
                {
                    CommonUtility.showInformationDlg(l_indiPanel, m_ResMgr.getResString("NOT_EXCEED_10_INDICATORS"));

                    return false;
                }
                if (0 == sizeSeletedRes && 0 != sizeSeletedIndi)
                {
                    throw new PerfException(m_ResMgr.getResString("SELECT_RESOURCE_ERROR") + " " + l_subTypeName);
                }
                else if (0 != sizeSeletedRes && 0 == sizeSeletedIndi)
                {
                    throw new PerfException(m_ResMgr.getResString("SELECT_INDICATOR_ERROR") + " " + l_subTypeName);
                }
            }
        }
        return true;

    }

    /**
     * This method validates all tab data
     * @return boolean
     * @throws PerfException 
     */
    boolean isAllTabEmpty() throws PerfException
    {
        // True only when resources and indicators are both empty on every tab; a single selected
        // indicator or resource makes it false.
        boolean isAllEmpty = false;

        if (isAllResourceEmpty() && isAllIndicatorEmpty())
        {
            isAllEmpty = true;
        }

        return isAllEmpty;
    }

    /**
     * Checks whether all resources are empty.
     * 
     * @return boolean
     */
    boolean isAllResourceEmpty()
    {
        // Walks the top-level sub types and stops at the first one reported non-empty. A sub type
        // with sub-members is checked across all its sub-member panels by isSeletedResEmpty.
        boolean isAllEmpty = true;
        int iSubResTypeSize = m_ResSubTypeList.size();

        for (int i = 0; i < iSubResTypeSize; i++)
        {
            ResSubTypeInfo oResSubInfo = m_ResSubTypeList.get(i);
            isAllEmpty = isSeletedResEmpty(isAllEmpty, iSubResTypeSize, i, oResSubInfo);
            
            if (!isAllEmpty)
            {
                break;
            }

        }
        return isAllEmpty;
    }

    /**
     * Checks whether all selected resource are empty.
     * 
     * @param isAllEmpty
     * @param iSubResTypeSize
     * @param i
     * @param oResSubInfo
     * @return isAllEmpty boolean
     */
    private boolean isSeletedResEmpty(boolean isAllEmpty, int iSubResTypeSize, int i, ResSubTypeInfo oResSubInfo)
    {
        // isAllResourceEmpty stops at the first false, so the incoming flag is always true here.
        // The result is false exactly when some non-empty panel for this sub type, or for one of
        // its sub-members, has a selected resource. Panels missing from the map are skipped. For
        // example, with sub-members 31 and 32, an empty panel 31 and one selection on panel 32,
        // the result is false.
        Iterator<ResSubTypeInfo> iter;
        ResSubTypeInfo oResSubSubInfo;
        // A type without sub-members has its own resource panel.
        List<ResSubTypeInfo> oSubList = CommonUtility.hasQosSubMembers(oResSubInfo) ? oResSubInfo.getResSubTypeInfoList() : Collections.singletonList(oResSubInfo);
        for(iter = oSubList.iterator();iter.hasNext();)
        {
            oResSubSubInfo = iter.next();
            int iSubNameId = oResSubSubInfo.getSubTypeId();
            PerfDataQueryResourceSelePanel oResPanel = getResourcePanelFromId(iSubNameId);
           
            if (null == oResPanel)
            {
                continue;
            }

            if(oResPanel.isEmpty())
            {
                if(i == iSubResTypeSize - 1)
                {
                    isAllEmpty = true;
                }
                continue;
            }
            
            int iSizeSeletedRes = oResPanel.getSelectedResFromPanel().size();
            
            if(0 != iSizeSeletedRes)
            {
                isAllEmpty = false;
                break;
            }
            
            if(!iter.hasNext())
            {
                isAllEmpty = true;
            }  
        }
        return isAllEmpty;
    }
    
    /**
     * Checks whether all Indicator are empty.
     * 
     * @return boolean
     */
    private boolean isAllIndicatorEmpty()
    {

        // Returns false at the first panel, plain or sub-member, that has a selected indicator. A
        // null from getIndicatorPanel, which happens when there are no panels at all, counts as
        // zero selected.
        boolean isAllEmpty = true;
        int iSubResTypeSize = m_ResSubTypeList.size();
        PerfDataQuerySelectIndiPanel oIndiPanel = null;
        Iterator<ResSubTypeInfo> it;
        ResSubTypeInfo resSubSubInfo;
        for (int i = 0; i < iSubResTypeSize; i++)
        {
            ResSubTypeInfo oResSub = m_ResSubTypeList.get(i);
            
            if (CommonUtility.hasQosSubMembers(oResSub))
            {
                for(it = oResSub.getResSubTypeInfoList().iterator();it.hasNext();)
                {
                    resSubSubInfo = it.next();
                    int iSubNameId = resSubSubInfo.getSubTypeId();

                    oIndiPanel = getIndicatorPanel(iSubNameId);
                    int iSizeSeletedIndi = null == oIndiPanel ? 0 : oIndiPanel.getSelectedIndicator().size();

                    if (0 != iSizeSeletedIndi)
                    {
                        isAllEmpty = false;
                        break;
                    }
                    if (!it.hasNext())
                    {
                        isAllEmpty = true;
                    }
                }
                
                if(!isAllEmpty)
            	{
            		return isAllEmpty;
            	}
            }
            else
            {
                int iSubNameId = oResSub.getSubTypeId();

                oIndiPanel = getIndicatorPanel(iSubNameId);

                int iSizeSeletedIndi = null == oIndiPanel ? 0 : oIndiPanel.getSelectedIndicator().size();

                if (iSizeSeletedIndi != 0)
                {
                    isAllEmpty = false;
                    return isAllEmpty;
                }
                if (i == iSubResTypeSize - 1)
                {
                    isAllEmpty = true;
                }
            }
        }

        return isAllEmpty;
    }

    /**
     * get Indicator details for the id
     * 
     * @param iID int
     * @return PerfDataQuerySelectIndiPanel - Indicator Information
     */
    private PerfDataQuerySelectIndiPanel getIndicatorPanel(int iID)
    {

        // Matches on each panel's own PerfDQNameID id rather than on the map key.
        PerfDataQuerySelectIndiPanel oIndiPanel = null;
        Iterator<PerfDataQuerySelectIndiPanel> itr = m_IndicatorPanelList.values().iterator();
        while (itr.hasNext())
        {
            oIndiPanel = itr.next();

            int iSubId = oIndiPanel.getM_PerfDQNameId().getId();
            if (iSubId == iID)
            {
                break;
            }
        }

        return oIndiPanel;
    }
    
    /**
     * Get resource details for the id
     * 
     * @param a_Id int
     * @return PerfDataQueryResourceSelePanel - Resource Information
     */
    private PerfDataQueryResourceSelePanel getResourcePanelFromId(int a_Id)
    {
        // Matches on each panel's PerfDQNameID id and returns null when no panel has that id;
        // callers use the null to skip sub types that have no tab.
        PerfDataQueryResourceSelePanel l_resPanel = null;
        Iterator<PerfDataQueryResourceSelePanel> itr = m_ResourcePanelList.values().iterator();
        while (itr.hasNext())
        {
            l_resPanel = itr.next();
            int l_subId = l_resPanel.getM_PerfDQNameId().getId();

            if (l_subId == a_Id)
            {
                return l_resPanel;
            }
        }
        return null;
    }
    
    /**
     * Update the PerfDQTemplateInfo object
     * 
     */
    private void updateVPNTemplate()
    {
        // getPerfDQTemplateInfo must run first, because for a new template it creates
        // m_PerfDQTemplateInfo, which every later step writes into.
        getPerfDQTemplateInfo();
        updateOptionPanel();
        updateVPNPanel();
        updateResourcePanels();
        updateInicatorPanels();
    }
    
    /**
     * Update the selected VPN to the PerfDQTEmplateInfo object
     */
    private void updateVPNPanel()
    {
        // Stores the current VPN, the one the member list was fetched for, rather than
        // m_selectedVpnInfo.
        m_PerfDQTemplateInfo.setParentResourceInfo(m_CurrSelVpnInfo);
    }
    
    /**
     * Update the Indicator information of all panels to the PerfDQTemplateInfo object
     */
    private void updateInicatorPanels()
    {
        // Rebuilds the indicator list from scratch. For each sub type (or each of its sub-members)
        // and each fetched member with that id, the panel's selected indicators are converted. The
        // entry is appended once per resource selected on the matching resource panel; for
        // example, 3 selected resources give 3 references to the same PerfDQIndicators.
        // oResourceList must be non-null; getDataQueryTemplate fetches it first when none is held.
        PerfDQNameID oPanelNameID = null;
        PerfDQIndicators oSelectedIndicators = null;
        m_PerfDQIndicatorsList.clear();
        int l_subResTypeSize = m_ResSubTypeList.size();
        PerfDataQuerySelectIndiPanel oIndiPanel = null;

        for (int i = 0; i < l_subResTypeSize; i++)
        {
        	List<PerfDQResourceInfo> oResInfoList = oResourceList.getResourceInfoLst();
        	List<Integer> oSubNameIdList = new ArrayList<Integer>(0);
        	ResSubTypeInfo resSubTypeInfo = m_ResSubTypeList.get(i);
            int iSubNameId;
            
        	if(CommonUtility.hasQosSubMembers(resSubTypeInfo))
        	{
        		List<ResSubTypeInfo> oResSubTypeInfoLst = resSubTypeInfo.getResSubTypeInfoList();
				for (ResSubTypeInfo resSubMemResTypeInfo : oResSubTypeInfoLst)
				{
					oSubNameIdList.add(resSubMemResTypeInfo.getSubTypeId());
				}
        	}
        	else
        	{
        		oSubNameIdList.add(resSubTypeInfo.getSubTypeId());
        	}
        	
			for (Integer integer : oSubNameIdList) {
				iSubNameId = integer;
				for (PerfDQResourceInfo oResInfo : oResInfoList)
				{

					if (oResInfo.getResType().getId() == iSubNameId)
					{
						oSelectedIndicators = new PerfDQIndicators();

						oIndiPanel = getIndicatorPanel(iSubNameId);

						oPanelNameID = oIndiPanel.getM_PerfDQNameId();
						// update indicator information
						List<PerfDataQueryIndicatorInfo> oPerfDataQueryIndicatorInfoList = oIndiPanel
								.getSelectedIndicator();
						int iLogicType = oIndiPanel.getLogicalOperator();

						List<PerfDQIndicatorInfo> oPerfDQIndicatorInfo = getDQIndiFromDataQueryIndi(oPerfDataQueryIndicatorInfoList);
						// The type, logic operator and indicator list are set only when at least
						// one indicator is selected; otherwise the new PerfDQIndicators is still
						// appended with none of them set.
						if (0 < oPerfDQIndicatorInfo.size())
						{
							oSelectedIndicators.setM_ResType(oPanelNameID);
							oSelectedIndicators.setLogicType(iLogicType);
							oSelectedIndicators
									.setIndicatorInfoList(oPerfDQIndicatorInfo);

							oIndiPanel
									.setArrayIndicatorListforModify(oPerfDataQueryIndicatorInfoList);
						}

						PerfDataQueryResourceSelePanel oResPanel = getResourcePanelFromId(iSubNameId);
						// Without a resource panel for this id the method stops here, before
						// setIndiInfos is reached.
						if(  oResPanel == null)
						{
						    DebugTracer.trace("the oResPanel is null.");
						    return;
						}
						// one indicator entry per selected resource
						int sze = oResPanel.getSelectedResFromPanel().size();
						for(int iResIndex = 0 ; iResIndex < sze ; iResIndex++)
						{
							m_PerfDQIndicatorsList.add(oSelectedIndicators);
						}
					}
				}
			}

        }
        m_PerfDQTemplateInfo.setIndiInfos(m_PerfDQIndicatorsList);
    }
    
    /**
     * Get Indicator details for PerfDQTemplate 
     * 
     * @param a_DataQueryList List<PerfDataQueryIndicatorInfo>
     * @return List<PerfDQIndicatorInfo> - Indicator Information
     */
    private List<PerfDQIndicatorInfo> getDQIndiFromDataQueryIndi(List<PerfDataQueryIndicatorInfo> a_DataQueryList)
    {
        // Converts each panel indicator into the template form one to one, keeping the order; the
        // value is stored as its String.valueOf text.
        Iterator<PerfDataQueryIndicatorInfo> itr = a_DataQueryList.iterator();
        List<PerfDQIndicatorInfo> l_PerfDQIndicatorInfoList = new ArrayList<PerfDQIndicatorInfo>(a_DataQueryList.size());

        while (itr.hasNext())
        {
            PerfDQIndicatorInfo l_PerfDQIndicatorInfo = new PerfDQIndicatorInfo();
            PerfDataQueryIndicatorInfo l_PerfDataQueryIndicatorInfo = itr.next();
            l_PerfDQIndicatorInfo.setIndicator(l_PerfDataQueryIndicatorInfo.getIndicatorInfo());
            l_PerfDQIndicatorInfo.setOperator(l_PerfDataQueryIndicatorInfo.getOperator());
            l_PerfDQIndicatorInfo.setValue(String.valueOf(l_PerfDataQueryIndicatorInfo.getValue()));
            l_PerfDQIndicatorInfoList.add(l_PerfDQIndicatorInfo);
        }

        return l_PerfDQIndicatorInfoList;
    }
    
    /**
     * Update the Resource information of all panels to the PerfDQTEmplateInfo object
     */
    private void updateResourcePanels()
    {
        // The list is cleared first, so repeated saves do not accumulate. Only non-empty panels
        // with at least one selected resource add an entry, typed by the panel's PerfDQNameID, and
        // each such panel also receives that list as its selected VPN resources.
        Iterator<PerfDataQueryResourceSelePanel> itr = m_ResourcePanelList.values().iterator();
        PerfDQNameID l_PanelNameID = null;
        PerfDQResourceInfo l_selectedresourceInfo = null;
        m_PerfDQResourceInfoList.clear();
        while (itr.hasNext())
        {
            PerfDataQueryResourceSelePanel l_resPanel = itr.next();
            
            if(!l_resPanel.isEmpty())
            {
                // get selected resource informations
                l_PanelNameID = l_resPanel.getM_PerfDQNameId();
                List<PerfDQResourceDetails> l_PerfDQResourceDetailsList = l_resPanel.getSelectedResFromPanel();
                
                if(0 < l_PerfDQResourceDetailsList.size())
                {
                    l_selectedresourceInfo = new PerfDQResourceInfo();
                    l_selectedresourceInfo.setResType(l_PanelNameID);
                    l_selectedresourceInfo.setResourceDetailsList(l_PerfDQResourceDetailsList);
                    m_PerfDQResourceInfoList.add(l_selectedresourceInfo);
                    l_resPanel.setSectectedVPNResource(l_PerfDQResourceDetailsList);
                }
            }   
             
        }

        m_PerfDQTemplateInfo.setResourceList(m_PerfDQResourceInfoList);
    }
    
    /**
     * Update the time frame and granularity of the option panel to the PerfDQTemplateInfo object
     * 
     */
    private void updateOptionPanel()
    {
        // Copies the option panel's time index, start and end calendars, and granularity into the
        // template, the reverse of populateFilterOptionPanel.
        QueryTimeBucketObject l_QueryTimeBucketObject = m_PerfDataQueryFilterOptionPanel.getSelectedTime();
        int l_recentTime = l_QueryTimeBucketObject.getTimeIndex();
        // set time bucket
        m_PerfDQTemplateInfo.setTimeBucket(l_recentTime);

        CollectionPeriod l_CollectionPeriod = l_QueryTimeBucketObject.getPriodTime();
        Calendar l_startDate = l_CollectionPeriod.getStartDate();
        Calendar l_endDate = l_CollectionPeriod.getEndDate();

        m_PerfDQTemplateInfo.setStartTime(l_startDate);
        m_PerfDQTemplateInfo.setEndTime(l_endDate);

        // set granularity
        GranularityModel l_granularity = m_PerfDataQueryFilterOptionPanel.getSelectedGransIndex();

        m_PerfDQTemplateInfo.setGranularityPeriod(l_granularity);
    }
    
    /**
     * Getting the PerfDQTemplateInfo object. 
     * 
     */
    private void getPerfDQTemplateInfo()
    {
        // A new template receives the dialog's own resource and indicator lists. The resource type
        // id is set on every call, including for a supplied template.
        if(null == m_PerfDQTemplateInfo)
        {
            m_PerfDQTemplateInfo = new PerfDQTemplateInfo();
            m_PerfDQTemplateInfo.setResourceList(m_PerfDQResourceInfoList);
            m_PerfDQTemplateInfo.setIndiInfos(m_PerfDQIndicatorsList);
        }

        m_PerfDQTemplateInfo.setResTypeID(m_ResourceTypeId);
    }
    
    
    /**
     * initialize and populate dialog with database data . 
     * 
     * 
     * @throws PerfException 
     */
    @Override
    public void initialize() throws PerfException
    {
        // Populate DQ filter panel object values if PerfDQTemplateInfo is not null.
        populateFilterOptionPanel();  
        // populateVPNPanel only records the template's VPN. initResIndiList must come before
        // populateAllTabPanels, which reads m_PerfDQResourceInfoList.
        populateVPNPanel();
        // Initialize resource List and indicator list.
        initResIndiList();
        populateAllTabPanels();
    }
    
    /**
     * Populate the VPN Panel with values in PerfDQTemplateInfo objects
     * @throws PerfException 
     */
    private void populateVPNPanel() throws PerfException
    {
        // Without a template, m_selectedVpnInfo keeps its value, which initVpnPanel may already
        // have set from a jump, since it runs earlier.
        if (null != m_PerfDQTemplateInfo)
        { 
        	m_selectedVpnInfo = m_PerfDQTemplateInfo.getParentResourceInfo();
        }
    }
    
    /**
     * get Resource and Idicator details for the tab panels.
     */
    private void initResIndiList()
    {
        // A new template starts with one empty resource entry and one empty indicator entry per
        // plain sub type and per sub-member; a supplied template's lists are used as they are.
        if (null == m_PerfDQTemplateInfo)
        {
            m_PerfDQResourceInfoList = new ArrayList<PerfDQResourceInfo>(1);
            m_PerfDQIndicatorsList = new ArrayList<PerfDQIndicators>(1);
            initAllResIndiInfo();
        }
        else
        {
            m_PerfDQResourceInfoList = m_PerfDQTemplateInfo.getResourceList();
            m_PerfDQIndicatorsList = m_PerfDQTemplateInfo.getIndiInfos();
        }
    }
    
    /**
     * initializing Resource and Idicator details for the tab panels.
     */
    private void initAllResIndiInfo()
    {
        // A sub type with sub-members contributes its sub-members instead of itself, matching the
        // ids that own tabs. Each entry gets its own PerfDQNameID carrying the id and the display
        // name.
        Iterator<ResSubTypeInfo> itr = m_ResSubTypeList.iterator();
        ResSubTypeInfo l_resSubTypeInfo;
        while (itr.hasNext())
        {
        	ResSubTypeInfo l_mainResSubTypeInfo = itr.next();	
        	
        	ArrayList<ResSubTypeInfo> resInfoList = new ArrayList<ResSubTypeInfo>(0);
        	if(CommonUtility.hasQosSubMembers(l_mainResSubTypeInfo))
        	{
        		List<ResSubTypeInfo> resSubTypeInfoList = l_mainResSubTypeInfo.getResSubTypeInfoList();
        		for(ResSubTypeInfo l_subMemberInfo : resSubTypeInfoList)
        		{
        			resInfoList.add(l_subMemberInfo);
        		}
        	}
        	else
        	{
        		resInfoList.add(l_mainResSubTypeInfo);
        	}
        	
        	
        	PerfDQNameID l_NameId = null;
        	PerfDQResourceInfo l_PerfDQResourceInfo;
        	PerfDQIndicators l_PerfDQIndicators;
        	for(Iterator<ResSubTypeInfo> it = resInfoList.iterator() ;it.hasNext();)
        	{		
        		l_resSubTypeInfo = it.next();
        		
        		int l_ResSubType = l_resSubTypeInfo.getSubTypeId();
                String l_subTypeName = CommonUtility.getNameForResourceSubType(l_resSubTypeInfo);

                l_NameId = new PerfDQNameID(l_ResSubType, l_subTypeName);

                l_PerfDQResourceInfo = new PerfDQResourceInfo();
                l_PerfDQResourceInfo.setResType(l_NameId);
                ArrayList<PerfDQResourceDetails> l_ResourceDetailsList = new ArrayList<PerfDQResourceDetails>(10);
                l_PerfDQResourceInfo.setResourceDetailsList(l_ResourceDetailsList);

                m_PerfDQResourceInfoList.add(l_PerfDQResourceInfo);

                l_PerfDQIndicators = new PerfDQIndicators();
                l_PerfDQIndicators.setM_ResType(l_NameId);
                ArrayList<PerfDQIndicatorInfo> l_IndiInfoList = new ArrayList<PerfDQIndicatorInfo>(10);
                l_PerfDQIndicators.setIndicatorInfoList(l_IndiInfoList);
                m_PerfDQIndicatorsList.add(l_PerfDQIndicators);
        	}
        	
        }
    }
    
    /**
     * populate FilterOption time frame and granularity with the information in PerfDQTemplateInfo
     * objects.
     */
    private void populateFilterOptionPanel()
    {
        // Only with a template are its time bucket, start and end period, and granularity put back
        // into the option panel; without one the panel keeps its own defaults.
        if (null != m_PerfDQTemplateInfo)
        {

            int iTimeBucket = m_PerfDQTemplateInfo.getTimeBucket();
            m_PerfDataQueryFilterOptionPanel.setSelectedTime(iTimeBucket);

            Calendar oCalStartTime = m_PerfDQTemplateInfo.getStartTime();
            Calendar oCalEndTime = m_PerfDQTemplateInfo.getEndTime();

            CollectionPeriod oCollectionPeriod = new CollectionPeriod();
            oCollectionPeriod.setStartDate(oCalStartTime);
            oCollectionPeriod.setEndDate(oCalEndTime);

            QueryTimeBucketObject l_QueryTimeBucketObject = new QueryTimeBucketObject();
            l_QueryTimeBucketObject.setPriodTime(oCollectionPeriod);

            m_PerfDataQueryFilterOptionPanel.setTimeBucket(l_QueryTimeBucketObject);

            GranularityModel oGranularity = m_PerfDQTemplateInfo.getGranularityPeriod();

            m_PerfDataQueryFilterOptionPanel.setGranularity(oGranularity);
        }
    }
    
    /**
     * Populate all panels.
     * @throws PerfException 
     */
    private void populateAllTabPanels() throws PerfException
    {
        // Each sub type is expanded to itself or to its sub-members. An id's tab is populated when
        // an entry with that id exists, taken from the fetched members on a jump and from
        // m_PerfDQResourceInfoList otherwise. The sub-type id is passed as the tab index because
        // both panel maps are keyed by it.
        Iterator<ResSubTypeInfo> itr = m_ResSubTypeList.iterator();
        if(PerfModule.getInstance().isJumpToDataQuery())
        {
        // Without a member list (its fetch failed) there is nothing to populate.
        while (null != oResourceList && itr.hasNext())
        {
        	ArrayList<ResSubTypeInfo> oResInfoList = createResSubTypeInfo(itr);
        	for(ResSubTypeInfo oResSubTypeInfo : oResInfoList)
        	{
        		for(Object abc : oResourceList.getResourceInfoLst())
        		{
        			PerfDQResourceInfo oPerfDQResourceInfo = (PerfDQResourceInfo) abc;
        			if(oResSubTypeInfo.getSubTypeId() == oPerfDQResourceInfo.getResType().getId())
        			{
        				int iTabIndex = oResSubTypeInfo.getSubTypeId();
                		populateTabPanel(oResSubTypeInfo, iTabIndex);
        			}
        		}
        	}
        	
        	
        	
        }
        }
        else
        {
        	while (itr.hasNext())
            {
        		ArrayList<ResSubTypeInfo> oResInfoList = createResSubTypeInfo(itr);
        		for(ResSubTypeInfo oResSubTypeInfo : oResInfoList)
        		{
        			
        			for(Object oPerfDQResourceInfoObj : m_PerfDQResourceInfoList)
        			{
        				PerfDQResourceInfo oPerfDQResourceInfo = (PerfDQResourceInfo)oPerfDQResourceInfoObj;
        				if(oResSubTypeInfo.getSubTypeId() == oPerfDQResourceInfo.getResType().getId())
            			{
        					int iTabIndex = oResSubTypeInfo.getSubTypeId();
                    		populateTabPanel(oResSubTypeInfo, iTabIndex);
            			}
        			}
        		}
            	
            }
        }
    }
    
    /**
     * Create the ResSubTypeInfo
     * @param itr Iterator<ResSubTypeInfo>
     * @return ArrayList<ResSubTypeInfo>
     */
    private ArrayList<ResSubTypeInfo> createResSubTypeInfo(Iterator<ResSubTypeInfo> itr)
    {
    	// Takes one sub type from the iterator and returns its sub-members, or the sub type alone
    	// when it has none.
    	ResSubTypeInfo l_mainResSubTypeInfo = itr.next();
    	ArrayList<ResSubTypeInfo> resInfoList = new ArrayList<ResSubTypeInfo>(0);
    	if (CommonUtility.hasQosSubMembers(l_mainResSubTypeInfo))
    	{
    		List<ResSubTypeInfo> resSubTypeInfoList = l_mainResSubTypeInfo
    				.getResSubTypeInfoList();
    		for (ResSubTypeInfo l_resSubTypeInfo : resSubTypeInfoList)
    		{
    			resInfoList.add(l_resSubTypeInfo);
    		}
    	}
    	else
    	{
    		resInfoList.add(l_mainResSubTypeInfo);
    	}
    	
    	return resInfoList;
    	
    }
    
    /**
     * Populate the tab panel.
     * @param a_ResSubTypeInfo API Returns the ResSubTypeInfo 
     * @param a_tabIndex API Returns the tabIndex
     * @throws PerfException 
     */
    private void populateTabPanel(ResSubTypeInfo a_ResSubTypeInfo, int a_tabIndex) throws PerfException
    {
        // Resources are restored before indicators; each step does nothing when no panel exists
        // for the id.
        populateResPanel(a_ResSubTypeInfo, a_tabIndex);
        populateIndiPanel(a_ResSubTypeInfo, a_tabIndex);
    }
    
    /**
     * Populate the Resource panel.
     * @param a_ResSubTypeInfo ResSubTypeInfo - sub type information
     * @param iTabIndex int
     * @throws PerfException 
     */
    private void populateResPanel(ResSubTypeInfo a_ResSubTypeInfo, int iTabIndex) throws PerfException
    {
        // A template's resource details for this id are marked in the tree. On a jump, the member
        // resources chosen in monitor configuration are marked as well, after the template's.
        int iSubTypeId = a_ResSubTypeInfo.getSubTypeId();
        PerfDataQueryResourceSelePanel oResSelectPanel = m_ResourcePanelList.get(iTabIndex);
        if (null != oResSelectPanel)
        {
            if (null != m_PerfDQTemplateInfo)
            { 
                Iterator<PerfDQResourceInfo>itr = m_PerfDQResourceInfoList.iterator();
                int iResSubId = -1;
                List<PerfDQResourceDetails> oPerfDQResourceDetailsList;
                while (itr.hasNext())
                {
                    PerfDQResourceInfo oResInfo = itr.next();
                    iResSubId = oResInfo.getResType().getId();
                    if (iSubTypeId == iResSubId)
                    {
                        oPerfDQResourceDetailsList = oResInfo.getResourceDetailsList();
                        oResSelectPanel.setSectectedVPNResource(oPerfDQResourceDetailsList);
                        oResSelectPanel.updateSelectedTree(oPerfDQResourceDetailsList, iTabIndex);
                    }
                }
            }
            
            if (PerfModule.getInstance().isJumpToDataQuery())
            {
                PerfDataQueryJumpListener listener = PerfDataQueryJumpListener.getInstance();

                List<PerfDQResourceDetails> oPerfDQResourceDetailsList = listener.getSelectedMemberResourcesFromMonitorConfig(iSubTypeId);
                if(false == oPerfDQResourceDetailsList.isEmpty())
                {
                    oResSelectPanel.updateSelectedTree(oPerfDQResourceDetailsList, iTabIndex);
                }

            }
        }
    }
    
    /**
     * Populate the Indicator panel.
     * @param a_ResSubTypeInfo ResSubTypeInfo
     * @param a_tabIndex int
     * @throws PerfException 
     */
    private void populateIndiPanel(ResSubTypeInfo a_ResSubTypeInfo, int a_tabIndex) throws PerfException
    {
        int iSubTypeId = a_ResSubTypeInfo.getSubTypeId();
        PerfDataQuerySelectIndiPanel oIndiSelectPanel = m_IndicatorPanelList.get(a_tabIndex);
        if (null != oIndiSelectPanel)
        {
            // Coming from monitor configuration, the selected instance's indicators are
            // preselected and the advance button is enabled; a template's indicators for this id
            // are then applied after them.
            if(PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig() )
            {
                ArrayList<PerfDataQueryIndicatorInfo> l_PerfDataQueryIndiatorInfoList = PopupMenuOperation.getInstance(1).getIndicatorsOftheSelectedInstance(iSubTypeId);

                oIndiSelectPanel.setIndicatorSelection(l_PerfDataQueryIndiatorInfoList);
                oIndiSelectPanel.setM_AdvanceButton(true);
            }
            
            if (null != m_PerfDQTemplateInfo)
            {
            	Iterator<PerfDQIndicators>itr = m_PerfDQIndicatorsList.iterator();
                int iIndiSubId = -1;
                while (itr.hasNext())
                {
                    PerfDQIndicators oIndicators = itr.next();
                    iIndiSubId = oIndicators.getM_ResType().getId();
                    if (iSubTypeId == iIndiSubId)
                    {
                    	delegateIndiInfoPopulate(oIndiSelectPanel, oIndicators);
                    }
                }
            }
           
        }
    }
    
    /**
     * Populate the Indicator panel.
     * @param a_IndiSelectPanel PerfDataQuerySelectIndiPanel
     * @param a_perfDQIndicators PerfDQIndicators
     */
    private void delegateIndiInfoPopulate(PerfDataQuerySelectIndiPanel a_IndiSelectPanel, PerfDQIndicators a_perfDQIndicators)
    {
		// Converts template indicators back to the panel form, leaving the value unset when it is
		// null, then sets the modify list, the logic operator and the selection on the panel.
		List<PerfDQIndicatorInfo> l_PerfDQIndicatorInfoList = a_perfDQIndicators.getIndicatorInfoList();
		
		ArrayList<PerfDataQueryIndicatorInfo> l_PerfDataQueryIndiatorInfoList = new ArrayList<PerfDataQueryIndicatorInfo>(
				l_PerfDQIndicatorInfoList.size());
		Iterator<PerfDQIndicatorInfo> itr = l_PerfDQIndicatorInfoList.iterator();
		while(itr.hasNext())
		{
			 PerfDQIndicatorInfo l_PerfDQIndicatorInfo = itr.next();
			 PerfDataQueryIndicatorInfo l_PerfDataQueryIndicatorInfo = new PerfDataQueryIndicatorInfo();
			 l_PerfDataQueryIndicatorInfo.setIndicatorInfo(l_PerfDQIndicatorInfo.getIndicator());
			 l_PerfDataQueryIndicatorInfo.setOperator(l_PerfDQIndicatorInfo.getOperator());
			 String l_Value = l_PerfDQIndicatorInfo.getValue();
			 if(null != l_Value)
			 {
				 l_PerfDataQueryIndicatorInfo.setValue(l_Value);
			 }
			 l_PerfDataQueryIndiatorInfoList.add(l_PerfDataQueryIndicatorInfo);
		}
		
		int l_logicType = a_perfDQIndicators.getLogicType();
		a_IndiSelectPanel.setArrayIndicatorListforModify(l_PerfDataQueryIndiatorInfoList);
		a_IndiSelectPanel.setLogicalOperator(l_logicType);
		a_IndiSelectPanel.setIndicatorSelection(l_PerfDataQueryIndiatorInfoList);
	}
    
    /**
     * setSubResourceTypeInfo for SubResource Type information.
     * 
     * @param a_resourceTypeId int
     */
    private void setSubResourceTypeInfo(int a_resourceTypeId)
    {
        try
        {
            // On a PerfException only a trace is written, and the three fields keep their earlier
            // values, which are null and 0 during construction.
            m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(a_resourceTypeId);
            m_ResStyleType = m_ResourceTypeInfo.getResStyleType();
            m_ResSubTypeList = m_ResourceTypeInfo.getResSubTypeInfoList();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
    }
    
    /**
     * Clear all the data for VPN 
     */
    @Override
    public void cancelActionPerformed()
    {
        // The monitor-configuration flag is read before dispose, and the monitor configuration
        // view is opened after dispose only when the dialog was reached from there.
        boolean bIsJumpFromMonitorConfig = PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig();
        if (null  != m_PerfDataQueryVPNPanel)
		{
        	m_PerfDataQueryVPNPanel.clear();
		}
        dispose();
        
        if(bIsJumpFromMonitorConfig)
        {
            PerfModule.getInstance().monitorConfiguration();
        }
    }
    
    /**
     * clearSelectedInfo to clear the Selected Info.
     * 
     */
    @Override
    public void clearSelectedInfo()
    {
        // Clears the indicator lists and panels on every tab, resets only the non-empty resource
        // panels, and turns Clear and Save off through the button panel's static switch.
        Iterator<PerfDataQuerySelectIndiPanel> l_IndiItr = m_IndicatorPanelList.values().iterator();
        while(l_IndiItr.hasNext())
        {
            PerfDataQuerySelectIndiPanel l_IndiPanel = l_IndiItr.next();
            l_IndiPanel.clearList();
            l_IndiPanel.removeIndicatorPanel();
        }
        
        Iterator<PerfDataQueryResourceSelePanel> l_ResItr = m_ResourcePanelList.values().iterator();
        while(l_ResItr.hasNext())
        {
            PerfDataQueryResourceSelePanel l_resPanel = l_ResItr.next();
            if(!l_resPanel.isEmpty())
            {
                l_resPanel.clearSelectedInfo(false);
            }
        }
        
        PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(false);
                
    }
    
    /**
     * Enable Clear button   
     */
    public void enableClearBtn()
    {
    	
        // Clear and Save are enabled when any indicator or any resource is selected anywhere; for
        // example, one indicator with no resources still enables them.
        boolean isIndicatorSel = isAllIndicatorEmpty();
        boolean isResourceSel = isAllResourceEmpty();
        boolean isEnabled = !isIndicatorSel || !isResourceSel;
        PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(isEnabled);
    }
    
    /**
     * showSaveAsDialog for save dialog
     */
    @Override
    public void showSaveAsDialog()
    {   
    }
    
    /**
	 * return Data Query Filter ButtonPanel
	 * @return PerfDataQueryFilterButtonPanel
	 */
	@Override
	public PerfDataQueryFilterButtonPanel getFilterButtonPanel()
	{
		return m_PerfDataQueryFilterButtonPanel;
	}
    
    /**
     * Sets the Datauery Simple Dialog title.	 
     */
    @Override
    public void setDialogTitle()
    {
        if (null != m_PerfDQTemplateInfo)
        {
            // An existing template's name is appended in square brackets after the base title.
            String l_templateName = m_PerfDQTemplateInfo.getPerfDQTemplateNameId().getDqTemplateName();

            setTitle(m_ResMgr.getResString("DQ_SIMPLE_DIALOG_TITLE") + " [" + l_templateName + "]");
        }
        else
        {
            setTitle(m_ResMgr.getResString("DQ_SIMPLE_DIALOG_TITLE"));
        }
    }
    
    /**
     * This method is used for cloase dialog when esc button is pressed.
     * 
     */
    private void initDialogEscListener()
    {
        // Escape anywhere in the focused window runs the same steps as cancelActionPerformed: it
        // clears the VPN panel, disposes the dialog, and returns to monitor configuration when the
        // dialog was reached from there.
        ActionListener l_actionListener = new ActionListener()
        {
 
            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                boolean bIsJumpFromMonitorConfig = PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig();
            	if (null  != m_PerfDataQueryVPNPanel)
        		{
        			m_PerfDataQueryVPNPanel.clear();
        		}
                dispose();
                
                if(bIsJumpFromMonitorConfig)
                {
                    PerfModule.getInstance().monitorConfiguration();
                }
            }
        };

        KeyStroke l_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        
        rootPane.registerKeyboardAction(l_actionListener, l_stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * return getResourcePanelValue
     * @return Collection<PerfDataQueryResourceSelePanel>
     */
    public Collection<PerfDataQueryResourceSelePanel> getResourcePanelValue()
    {
        // Returns the map's live values view, so a rebuild by reInitializeComponents changes what
        // callers see.
        return m_ResourcePanelList.values();
    }
    
    /**
     * return PerfDataQuerySelectIndiPanel
     * @return Collection<PerfDataQuerySelectIndiPanel>
     */
    public Collection<PerfDataQuerySelectIndiPanel> getIndiPanelList()
    {
        // Returns the map's live values view, which reflects later rebuilds.
        return m_IndicatorPanelList.values();
    }
    
    /**
     * return Selected Tab in PerfDataQueryResourceSelePanel
     * @return PerfDataQueryResourceSelePanel
     */
    public PerfDataQueryResourceSelePanel getResPanelForSelectedTab()
    {
    	PerfDataQueryResourceSelePanel l_PerfDataQueryResourceSelePanel = null;
        // When no tab is selected the first tab is used, and null is returned when there are no
        // tabs at all.
        int index = m_TabbedPane.getSelectedIndex();
        
        if(-1 == index)
        {
            if(0 < m_TabbedPane.getTabCount())
            {
                index = 0;
            }
            else
            {
                return null;
            }
        }
        
        // The panel map is keyed by sub-type id, not tab position, so the panel is taken from the
        // selected tab (for a type with sub-members, the selected tab of its nested pane), which
        // holds it first.
        JPanel c = (JPanel) m_TabbedPane.getComponentAt(index);
        if (c.getComponent(0) instanceof JTabbedPane)
        {
            c = (JPanel) ((JTabbedPane) c.getComponent(0)).getSelectedComponent();
        }
        // The nested pane may have no selected tab, in which case null is returned.
        if (null != c)
        {
            l_PerfDataQueryResourceSelePanel = (PerfDataQueryResourceSelePanel) c.getComponent(0);
        }
        return l_PerfDataQueryResourceSelePanel;
    }
    
    /**
     * return Selected Tab in PerfDataQuerySelectIndiPanel
     * @return PerfDataQuerySelectIndiPanel
     */
    public PerfDataQuerySelectIndiPanel getIndiPanelForSelectdTab()
    {
        PerfDataQuerySelectIndiPanel l_PerfDataQuerySelectIndiPanel = null;
        // Requires a selected top-level tab; for a parent with sub-members, the nested pane's
        // selected tab is used. The id read from that tab's resource panel is the key into
        // m_IndicatorPanelList.
        int index = m_TabbedPane.getSelectedIndex();
        JPanel c = (JPanel)m_TabbedPane.getComponent(index);
        int subTabIndex = -1;
       
        if(c.getComponent(0) instanceof JTabbedPane)
        subTabIndex =   ((JTabbedPane) c.getComponent(0)).getSelectedIndex();
       
       
        int resSubId=-1;
        // With a member list only the sub types that have members get a tab, so positions need
        // not follow m_ResSubTypeList: the tab's resource panel, held first, carries its sub-type id.
        if(subTabIndex!=-1)
            c = (JPanel) ((JTabbedPane) c.getComponent(0)).getComponentAt(subTabIndex);
        resSubId = ((PerfDataQueryResourceSelePanel) c.getComponent(0)).getM_PerfDQNameId().getId();
        
        
        l_PerfDataQuerySelectIndiPanel = m_IndicatorPanelList.get(resSubId);
        return l_PerfDataQuerySelectIndiPanel;
    }
    
    /**
     * Getting the Indicator Panel for the selected Tab
     * @param tabIndex int
     * @return PerfDataQuerySelectIndiPanel
     */
    public PerfDataQuerySelectIndiPanel getIndiPanelForSelectdTab(int tabIndex)
    {
        PerfDataQuerySelectIndiPanel l_PerfDataQuerySelectIndiPanel = null;
       
        // The argument is used directly as a key of m_IndicatorPanelList, which is keyed by
        // sub-type id.
        l_PerfDataQuerySelectIndiPanel = m_IndicatorPanelList.get(tabIndex);
        
        return l_PerfDataQuerySelectIndiPanel;
    }
    
    /**
     * Enable or disable the ok, add and save as buttons
     * @param bln boolean
     */
    private void enableButtonsForEmptyResPanel(boolean bln)
    {
    	// OK and Save As follow bln, and Save also requires an existing template. For example, bln
    	// true while creating shows OK and Save As but keeps Save hidden.
    	boolean isCreate = m_PerfDataQueryFilterButtonPanel.isCreate();
    	m_PerfDataQueryFilterButtonPanel.setVisibleForOKButton(bln);
		m_PerfDataQueryFilterButtonPanel.setVisibleForSaveButton(bln&&(!isCreate));
		m_PerfDataQueryFilterButtonPanel.setVisibleForSaveAsButton(bln);
    }
    
    /**
     * It registers Ctrl+F - Find Key for the Simple Dialog
     * 
     */   
    private void reisterKeyListener() 
    {
        // Ctrl+F anywhere in the focused window opens a search dialog on the component chosen by
        // setSearchPanel.
        KeyStroke oKeySroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK);            
        rootPane.registerKeyboardAction(getKeyActionListener(), oKeySroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Each key press creates a new PerfDQSearchDlg. m_ToBeSearched is still null if setSearchPanel
     * has not yet chosen a component.
     */
    private ActionListener getKeyActionListener()
    {
        ActionListener oActionListener = new ActionListener(){
 
            @Override
            public void actionPerformed(ActionEvent oEvent)
            {            
                    setSearchPanel();                    
                    PerfDQSearchDlg m_PerfDQSearchDlg = new PerfDQSearchDlg(m_ToBeSearched);
                    m_PerfDQSearchDlg.setVisible(true);
            }
        };

        return oActionListener;
    }

    /**
     * Sets the Search option in Advanced Indicator Panel
     * 
     */       
    void setSearchPanel()
    {
        // A last click inside the selected tab's indicator panel targets that panel. No recorded
        // click targets the selected tab's resource panel. A click recorded outside the panel
        // leaves the previous target in place.
        PerfDataQuerySelectIndiPanel l_PerfDataQuerySelectIndiPanel = getIndiPanelForSelectdTab();
    
        Point pClick = l_PerfDataQuerySelectIndiPanel.getM_PointLastClicked();
        if(null != pClick)
        {
            if(l_PerfDataQuerySelectIndiPanel.contains(pClick))
            {
                m_ToBeSearched = l_PerfDataQuerySelectIndiPanel;
            }
        }
        else
        {
            PerfDataQueryResourceSelePanel l_PerfDataQueryResourceSelePanel = getResPanelForSelectedTab();
            m_ToBeSearched = l_PerfDataQueryResourceSelePanel;            
        }
    }

	public int getResourceTypeId() {
		return m_ResourceTypeId;
	}

	/**
	 * The VPN taken from a template or a jump, which initVPNPlugin also preselects;
	 * m_CurrSelVpnInfo is the one that fetches and saves use.
	 */
	public PerfDQResourceBasicInfo getMselectedVpnInfo() {
		return m_selectedVpnInfo;
	}

	public void setMselectedVpnInfo(PerfDQResourceBasicInfo vpnInfo) {
		this.m_selectedVpnInfo = vpnInfo;
	}
	
	/**
	 * For non-PWE3 types the VPN selection dialog is opened over the VPN panel only when its table
	 * has rows, and the table is refreshed after setVisible returns. Otherwise a
	 * PMS_NO_RES_FOR_RESTYPE message is shown. A PerfException is reported in an error dialog with
	 * its code.
	 */
	private void initSlipTable(PerfVPNDataQueryFilterDlg vpnDialog)
	{
		try
		{
			if(m_PerfDataQueryVPNPanel.getVPNTable().getModel().getRowCount() > 0)
			{
				m_PerfDQVPNSelectionSlipDlg = new PerfDQVPNSelectionDlg(vpnDialog);
				m_PerfDQVPNSelectionSlipDlg.setM_VpnPanel(m_PerfDataQueryVPNPanel);
				m_PerfDQVPNSelectionSlipDlg.initVPNPanel();
				m_PerfDQVPNSelectionSlipDlg.setVPNSelection();
				m_PerfDQVPNSelectionSlipDlg.setVisible(true);
				m_PerfDataQueryVPNPanel.getVPNTable().updateUI();
			}
			else
			{
				CommonUtility.showInformationDlg(m_ResMgr.getResString("PMS_NO_RES_FOR_RESTYPE"));
			}
	}
		catch(PerfException e1)
		{
			CommonUtility.showErrorMsgDlg(e1.getMessage(), e1.getErrorCode());
	}
	}
	
	/**
	 * For PWE3 types the resource selection dialog opens with m_selectedVpnInfo preselected by id
	 * and name, or with a null list when no VPN has been selected yet.
	 */
	private void initVPNPlugin(PerfVPNDataQueryFilterDlg vpnDialog)
	{
	    ArrayList<StResource> l_selVPNResList = null;
	    
	    if(null != m_selectedVpnInfo)
	    {
    	    l_selVPNResList = new ArrayList<StResource>();
    	    StResource l_selVPNService = new StResource();
    	    
    	    l_selVPNService.setResID(m_selectedVpnInfo.getResourceId());
    	    l_selVPNService.setResName(m_selectedVpnInfo.getResourceName());
    	    
    	    l_selVPNResList.add(l_selVPNService);
	    }
	    
	    m_PerfDQVPNSelectionDlg = new PerfDataQueryVPNResourceSeleDlg(vpnDialog, m_ResourceTypeId, m_ResStyleType, l_selVPNResList);
	    m_PerfDQVPNSelectionDlg.setVisible(true);
		
	}
	
	/**
	 * Requires oResourceList. Each member entry fills the tree of every resource panel with the
	 * same type id; panels are then marked empty or not by whether any member has their id.
	 */
	public void initializeSub() throws PerfException
	{
        PerfDataQueryResourceSelePanel resourcePanel;
        PerfDQResourceInfo oResourceInfo;
		
        List<PerfDQResourceInfo> oResourceInfoLst = oResourceList.getResourceInfoLst();
		
		for(Iterator<PerfDQResourceInfo> resourceInfoItr = oResourceInfoLst.iterator(); resourceInfoItr.hasNext();)
		{
			oResourceInfo = resourceInfoItr.next();
			for (Iterator<PerfDataQueryResourceSelePanel> resourcePanelItr =  m_ResourcePanelList.values().iterator(); resourcePanelItr.hasNext();)
			{
				resourcePanel = resourcePanelItr.next();
				if(oResourceInfo.getResType().getId() ==  resourcePanel.getM_PerfDQNameId().getId())
				{
					resourcePanel.populateResourceTreeForVPNResource(oResourceInfo);
				}
			}
		}
		
		updateResourcePanelStatus(oResourceInfoLst);
	}
	
	/**
	 * Relies on m_CurrSelVpnInfo being set. A PerfException from the controller propagates and
	 * leaves oResourceList unchanged.
	 */
	public void getResourceFromServer() throws PerfException{

        IPerfDataQueryController l_IPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();
        // Member resources are fetched for every VPN type, keyed on the currently selected VPN.
        oResourceList = l_IPerfDataQueryController.getVPNMemberResources(getStResourcesFromService(), m_ResourceTypeId);
        
        // While no member list is held every panel is marked empty and the buttons are hidden.
        if( null == oResourceList)
		{
        	setAllResourcePanelEmpty();
			return;
		}
	}
	
	/**
	 * Marks every resource panel empty and hides OK, Save and Save As.
	 */
	void setAllResourcePanelEmpty()
	{
		for(PerfDataQueryResourceSelePanel resPanel : m_ResourcePanelList.values())
        {
            resPanel.setEmpty(true);
        }
		
		enableButtonsForEmptyResPanel(false);
	}
	
	/**
	 * A panel becomes non-empty when some member entry has its id, and empty otherwise. For
	 * example, members of types 5 and 7 with panels 5 and 6 leave panel 5 non-empty and panel 6
	 * empty. With an empty member list no panel's status changes.
	 */
	private void updateResourcePanelStatus(List<PerfDQResourceInfo> aResourceInfoList)
	{
		int sizeResInfoList = aResourceInfoList.size(); 
		PerfDataQueryResourceSelePanel resPanel;
		PerfDQResourceInfo resourceInfo;
		Iterator<Integer> it = m_ResourcePanelList.keySet().iterator();
		
		while(it.hasNext())
		{
			resPanel = m_ResourcePanelList.get(it.next());
            for (int c = 0; c < sizeResInfoList; c++)
            {
                resourceInfo = aResourceInfoList.get(c);
                if(resourceInfo.getResType().getId() == resPanel.getM_PerfDQNameId().getId())
                {
                    resPanel.setEmpty(false);
                    break;
                }
                else
                {
                	if(c == sizeResInfoList -1)
                	{
                		resPanel.setEmpty(true);
                	}
                }
            }
		}
	}

	public PerfDQResourceBasicInfo getCurrSelVpnInfo() {
		return m_CurrSelVpnInfo;
	}

	/**
	 * The current VPN is the one getResourceFromServer fetches members for and the one
	 * updateVPNPanel saves into the template.
	 */
	public void setCurrSelVpnInfo(PerfDQResourceBasicInfo currSelVpnInfo) {
		this.m_CurrSelVpnInfo = currSelVpnInfo;
	}
	
	public List<StResource> getCurrSelVpnService() {
		return m_CurrSelVpnService;
	}
	
	public void setCurrSelVpnService(List<StResource> currSelVpnservice) {
		this.m_CurrSelVpnService = currSelVpnservice;
	}
	
	public JList<PerfDQResourceBasicInfo> getVpnList() {
		return m_VpnList;
	}
	
	public DefaultListModel<PerfDQResourceBasicInfo> getDefaultListModel() {
		return m_defaultListModel;
	}
	
	/**
	 * Keeps the list at a single entry by clearing it before adding.
	 */
	public void setElementInList(PerfDQResourceBasicInfo aPerfDQResourceBasicInfo) {
		if(!m_defaultListModel.isEmpty())
		{
			m_defaultListModel.clear();
		}
		m_defaultListModel.addElement(aPerfDQResourceBasicInfo);
	}

	/**
	 * Returns true as soon as any resource panel reports a positive getM_iSelectedIndiCunt, and
	 * false when all report zero or there are no panels.
	 */
	@Override
	public boolean areResouresDeletedFromServer() {
		Iterator<PerfDataQueryResourceSelePanel> m_PerfDQResourceInfoListItr = m_ResourcePanelList.values().iterator();
        PerfDataQueryResourceSelePanel l_perfDataQueryResourceSelePanel = null;
        while(m_PerfDQResourceInfoListItr.hasNext())
        {
            l_perfDataQueryResourceSelePanel = m_PerfDQResourceInfoListItr.next();
            if(l_perfDataQueryResourceSelePanel.getM_iSelectedIndiCunt() > 0)
            {
            	return true;
            }
        }
		return false;
	}
	
	/**
	 * Create the Tab Panel for the sub-members of a resource sub type.
	 * @param l_ResSubTypeInfo ResSubTypeInfo
	 */
	private JTabbedPane verifyAndCreateSubMemTabPanel(
			ResSubTypeInfo l_ResSubTypeInfo)
	{
		// The first call for a parent id wraps a new nested pane in a JPanel, appends it as the
		// last top-level tab titled with the parent's name, and caches it; later calls return the
		// cached pane. getResPanelForSelectedTab recognises such tabs by the JTabbedPane at index
		// 0 of the wrapper.
		if (!subMemHashMap.containsKey(l_ResSubTypeInfo.getSubTypeId()))
		{
			JTabbedPane l_subMemberPane = new JTabbedPane();

			JPanel subMemPanel = new JPanel();
			subMemPanel.add(l_subMemberPane);
			String strSubMemPanelTitle = CommonUtility.getNameForResourceSubType(l_ResSubTypeInfo);

			subMemHashMap.put(l_ResSubTypeInfo.getSubTypeId(), l_subMemberPane);
			m_TabbedPane.insertTab(strSubMemPanelTitle, null, subMemPanel,
					strSubMemPanelTitle, m_TabbedPane.getTabCount());
			return l_subMemberPane;

		}
		else
		{
			return subMemHashMap.get(l_ResSubTypeInfo.getSubTypeId());
		}
	}
	
	/**
	 * Creates the tab panels for the sub-members of a resource sub type
	 * @param oResSubTypeInfo ResSubTypeInfo
	 * @param a_SubMemberPane JTabbedPane
	 */
	private void createSubMemberTabPanel(ResSubTypeInfo oResSubTypeInfo,
			JTabbedPane a_SubMemberPane)
	{
		// Uses the same layout and registration as createTab, but the tab goes into the parent's
		// nested pane, and the position recorded in m_oSubTypeId_TabCountMap is the position
		// within that pane.
		JPanel oTabPanel = new JPanel();
		oTabPanel.setLayout(new GridBagLayout());
		oTabPanel.setBounds(2, 5, 695, 300);

		String strTabTitle = CommonUtility.getNameForResourceSubType(oResSubTypeInfo);
		int iTabId = oResSubTypeInfo.getSubTypeId();
		PerfDQNameID oPerfDQNameId = new PerfDQNameID();
		oPerfDQNameId.setId(iTabId);
		oPerfDQNameId.setM_Name(strTabTitle);

		PerfDataQueryResourceSelePanel oPerfDataQueryResourceSelePanel = new PerfDataQueryResourceSelePanel(
				this, m_ResStyleType, iTabId);
		oPerfDataQueryResourceSelePanel.setPreferredSize(new Dimension(345,
				265));
		oPerfDataQueryResourceSelePanel.setMinimumSize(new Dimension(345, 265));
		oPerfDataQueryResourceSelePanel.setScrollBoundForVPN();
		oPerfDataQueryResourceSelePanel.setM_PerfDQNameId(oPerfDQNameId);
		oPerfDataQueryResourceSelePanel
				.setM_filterButtonPanel(this.m_PerfDataQueryFilterButtonPanel);
		m_ResourcePanelList.put(iTabId, oPerfDataQueryResourceSelePanel);

		PerfDataQuerySelectIndiPanel oPerfDataQuerySelectIndiPanel = new PerfDataQuerySelectIndiPanel();
		oPerfDataQuerySelectIndiPanel.setPreferredSize(new Dimension(339, 265));
		oPerfDataQuerySelectIndiPanel.setMinimumSize(new Dimension(339, 265));
		oPerfDataQuerySelectIndiPanel.getIndiScrollPane().setBounds(10, 20,
				320, 210);
		oPerfDataQuerySelectIndiPanel.getAdvanceButton().setBounds(
				230, 235, 100, 21);
		oPerfDataQuerySelectIndiPanel.setAlignmentForVPN();
		oPerfDataQuerySelectIndiPanel.setM_PerfDQNameId(oPerfDQNameId);
		oPerfDataQuerySelectIndiPanel
				.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);
		oPerfDataQuerySelectIndiPanel.setParentDlg(this);
		m_IndicatorPanelList.put(iTabId, oPerfDataQuerySelectIndiPanel);

		oTabPanel
				.add(oPerfDataQueryResourceSelePanel, new GridBagConstraints(0,
						0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0,
						0));

		oTabPanel
				.add(oPerfDataQuerySelectIndiPanel, new GridBagConstraints(1, 0,
						1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));


		int iTabCount = a_SubMemberPane.getTabCount();
		m_oSubTypeId_TabCountMap.put(iTabId, iTabCount);
		a_SubMemberPane.insertTab(strTabTitle, null, oTabPanel, strTabTitle, iTabCount);
		m_PerfDataQueryFilterButtonPanel.setIndiPanel(oPerfDataQuerySelectIndiPanel);
	}
	
	/**
	 * returns the ResourceTypeInfo. 
	 * @return ResourceTypeInfo Object of ResourceTypeInfo
	 */
	public ResourceTypeInfo getResourceTypeInfo()
	{
	    return m_ResourceTypeInfo ;
	}
	
	/**
	 * AddButtonActionListener - call dialog to get selected vpn detail
	 *
	 */
	
	class AddButtonActionListener implements ActionListener
	{
		/**
		 * The dialog given here is passed on to the constructors of the selection dialogs.
		 */
		PerfVPNDataQueryFilterDlg parent = null;
		AddButtonActionListener(PerfVPNDataQueryFilterDlg vpnDialog)
		{
			parent = vpnDialog;
		}
		

		/**
		 * Call dialog to get seleted vpn detail.
		 * @param e ActionEvent
		 */
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			// Non-PWE3 types pick their VPN from the VPN table, and PWE3 types through the
			// resource selection dialog.
			if(!ifPWE3Vpn)
			{
				initSlipTable(parent);
			}
			else
			{
				initVPNPlugin(parent);
			}
		}
	}

	

}
