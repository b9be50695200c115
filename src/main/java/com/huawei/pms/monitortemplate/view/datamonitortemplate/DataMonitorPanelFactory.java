/*
 * Builds and holds the Swing content of a data monitoring template dialog: a template name row
 * with an optional filter button, an auto checkbox that can show granularity and role combos, and
 * an indicator area whose layout depends on the style of the resource type selected in the
 * resource type tree. A single shared instance, created by getInstance, keeps the state of the
 * dialog it last served. getPanel resets that state and builds the top row, and for dialog type 0
 * createAction builds the indicator area and records each tab's indicator tree root in
 * resIdTreeRootMap, which getSelectedIndicatorList and getSelectedIndicatorsFromTree later walk. A
 * static list of registered dialogs is told about name edits, auto checkbox clicks and granularity
 * or role changes. getPanel must run before the getters that read the name field, the auto
 * checkbox or the resource type info.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.common.view.AccessCompositeTempPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.TemplateIndicatorFilterDialog;
import com.huawei.pms.monitortemplate.view.common.DataTabbedPane;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.LinkTabPanel;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pms.monitortemplate.view.common.VPNTabbedPane;
import com.huawei.pms.sla.view.SLATemplateMainPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.resourcetree.RoleInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * Implements IPMSObjectDeallocator so that getInstance can register the shared instance with
 * PMSObjectDestructor.
 */
public class DataMonitorPanelFactory implements IPMSObjectDeallocator
{
	/**
	 * Shared instance, created lazily by getInstance and cleared by setNull, so every dialog works
	 * on the same fields.
	 */
	private static DataMonitorPanelFactory	m_instance		= null;
	/**
	 * Dialog type copied from the parent dialog in getPanel; types 1 and 2 get no filter button in
	 * initMainPanel.
	 */
	private int									m_iDlgType		= -1;
	/**
	 * Resource type of the node selected in the resource type tree, set by each createAction; the
	 * filter button, the role helpers and the selection getters read it, and it is null until
	 * createAction first runs.
	 */
	private ResourceTypeInfo							m_oResourceTypeInfo;
	/**
	 * Both maps are emptied at the start of every getPanel call.
	 */
	private HashMap<?, ?>							m_oId_IndicatorListMap;
	private HashMap<Integer, Integer>						m_oResId_TempIdMap;
	/**
	 * Raised only while a style 7 panel is rebuilt with reCreate and lowered again at the end of
	 * that case, so isFiltered reports true only during such a rebuild.
	 */
	boolean 								isFiltered=false;
	/**
	 * Added as the only entry of getIndicatorTreeList for resource styles other than 4, 5 and 7.
	 */
	private IndicatorTree	m_SingleIndicatorTree;
	
	/**
	 * Indicator trees per VPN sub type
	 */
	private HashMap<Integer, IndicatorTree>	m_VPNSubTypeToTreeMap;
	/**
	 * Dialogs to notify; created by getInstance and set to null by setNull, so addListener and
	 * removeListener need getInstance to have run first.
	 */
	private static List<PerfMonitorTemplateBaseDialog>	m_oListenerList	= null;
	/**
	 * Indicator IDs chosen in the filter dialog; setFilteredIndicatorsToModel applies them during
	 * the next createAction, which then sets this back to null so the filter shapes one rebuild
	 * only.
	 */
	private List<Integer> m_FilteredIndiIdList;
	private JButton m_FilterBtn;
	/**
	 * Root node of each indicator tree in the current indicator area, keyed by resource type ID,
	 * or by sub type ID for VPN styles; cleared and refilled by every createAction.
	 */
	private final IntObjectHashMap<PerfCheckNode>	resIdTreeRootMap;
	/**
	 * Cache used by createGranularityModel, fetched again whenever the requested resource type ID
	 * differs from the cached one.
	 */
	private ResourceTypeInfo m_ResourceTypeInfo=null;
	
	private JTextField m_templateNameTextField;
	/**
	 * Compares granularity display text in checkStart so a stored granularity can be matched to a
	 * combo item by its text.
	 */
	private Collator m_collator = Collator.getInstance();
	
	
	private SLATemplateMainPanel 		m_oSLATemplateMainPanel;
	private PerfMonitorTemplateBaseDialog m_oDialog;

	/**
	 * Root node of the indicator tree of the resource type itself; null when it has none, as for
	 * VPN sub types
	 */
	private PerfCheckNode oRootNode ;

	/**
	 * Red asterisk next to the name field; getPanel hides it for dialog type 2.
	 */
	private JLabel m_ocompLabel;
	/**
	 * Auto checkbox; ticking it adds the role and granularity controls to mainPanel and unticking
	 * removes them.
	 */
	private JCheckBox m_autoCheckBox;
	private JComboBox<GranularityModel> m_granularityComboBox;
	private List<StGranularity> m_lstGranularity;
	/**
	 * Every granularity model built by createGranularityModel, including ones kept out of the
	 * combo; getGranularity searches it when the combo is not shown.
	 */
	private Set<GranularityModel> m_granVec = null;
	private JLabel m_granularityLabel;
	private JComboBox<RoleInfo> m_roleTypeComboBox;
	private JLabel m_roletypeLabel;
	private JPanel mainPanel;
	/**
	 * Only stopBackgroundThread uses this panel, and only when it is not null.
	 */
	private CompositeTempPanel modifyPanel;
	private int modifyStyleInfo = -1;
	/**
	 * Indicator component currently placed in mainPanel; a rebuild with reCreate removes it before
	 * adding the new one.
	 */
	private JComponent mainComp = null;
	/**
	 * Child resource type used by the composite filter dialog and restored on rebuild; -1 until
	 * the filter button picks the first sub type or a caller sets it.
	 */
	private int compositeChildResID = -1;
	/**
	 * Kept so selectRole can detach the role listener while it changes the selection itself.
	 */
	private ActionListener roleListner = null;
	/**
	 * Role last handled; the role listener ignores an event that reports this same role.
	 */
	private RoleInfo selectedRole = null;
	/**
	 * Composite panel built for resource style 7; the filter button reads its sub type list.
	 */
	private CompositeTempPanel comp;

	/**
	 * Only getInstance calls this; the maps and set start empty with zero initial capacity.
	 */
	private DataMonitorPanelFactory()
	{
		m_oId_IndicatorListMap=new HashMap<Object, Object>(0);
		m_oResId_TempIdMap=new HashMap<Integer, Integer>(0);
		resIdTreeRootMap=new IntObjectHashMap<PerfCheckNode>(0);
		m_granVec = new HashSet<GranularityModel>(0);
	}

	/**
	 * Lazily creates the shared instance together with a new empty listener list and registers it
	 * for destruction; later calls return the same object until setToNULL clears the static
	 * fields.
	 */
	public static DataMonitorPanelFactory getInstance()
	{
		if (null == m_instance)
		{
			m_instance = new DataMonitorPanelFactory();
			m_oListenerList = new ArrayList<PerfMonitorTemplateBaseDialog>(0);
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_instance);
		}
		return m_instance;
	}

	public static void addListener(PerfMonitorTemplateBaseDialog oDlg)
	{
		m_oListenerList.add(oDlg);
	}
	
	public static void removeListener(PerfMonitorTemplateBaseDialog oDlg)
	{
		m_oListenerList.remove(oDlg);
	}
	
	/**
	 * Fired on every key typed in the name field and by the select-all checkbox; each registered
	 * modify or create dialog re-runs its name-field handler, and dialogs of any other type are
	 * skipped.
	 */
	public static void notifyListener()
	{
		if (null == m_oListenerList)
		{
			return;
		}
		// Indexed loop over the live list, so the list must not change while dialogs handle the
		// call.
		for (int i = 0; i < m_oListenerList.size(); i++)
		{
			PerfMonitorTemplateModifyDialog oDlg;
            if (m_oListenerList.get(i) instanceof PerfMonitorTemplateModifyDialog)
            {
                oDlg = (PerfMonitorTemplateModifyDialog) m_oListenerList.get(i);
                oDlg.templateNameTextFieldActionPerformed();
            }else if (m_oListenerList.get(i) instanceof PerfMonitorTemplateCreateDialog)
            {
                PerfMonitorTemplateCreateDialog oDlg2 = (PerfMonitorTemplateCreateDialog) m_oListenerList.get(i);
                oDlg2.templateNameTextFieldActionPerformed();
            }
		}
	}
	
	/**
	 * Unlike notifyListener, only modify dialogs are told; the auto checkbox handler calls this
	 * before it changes the layout.
	 */
	public static void checkBoxListener()
	{
		if (null == m_oListenerList)
		{
			return;
		}
		for (int i = 0; i < m_oListenerList.size(); i++)
		{
			PerfMonitorTemplateModifyDialog oDlg;
            if (m_oListenerList.get(i) instanceof PerfMonitorTemplateModifyDialog)
            {
                oDlg = (PerfMonitorTemplateModifyDialog) m_oListenerList.get(i);
                oDlg.templateNameTextFieldActionPerformed();
            }
		}
	}
	
	/**
	 * Tells each registered modify dialog that the granularity changed; used by the granularity
	 * combo and by a role change.
	 */
	public static void granularityListener()
	{
		if (null == m_oListenerList)
		{
			return;
		}
		for (int i = 0; i < m_oListenerList.size(); i++)
		{
			PerfMonitorTemplateModifyDialog oDlg;
			if (m_oListenerList.get(i) instanceof PerfMonitorTemplateModifyDialog)
			{
				oDlg = (PerfMonitorTemplateModifyDialog) m_oListenerList.get(i);
				oDlg.granularityActionPerformed();
			}
		}
		
	}

    /**
     * Selected leaves hold a PerfIndicatorInfo and their parent an IndicatorGroupInfo, else the
     * casts throw. Each result is marked as monitored. Without a tree the list is empty.
     */
    public List<TemplateIndicatorInfo> getSelectedIndicatorsFromTree()
    {
        if (null == oRootNode)
        {
            return new ArrayList<TemplateIndicatorInfo>(0);
        }
        // Breadth-first order, so the result lists indicators level by level in tree order.
        Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
        DataTemplateIndicatorInfo oTmplIndiInfo = null;
        List<TemplateIndicatorInfo> oTmplIndiInfoList = new ArrayList<TemplateIndicatorInfo>(0);
        while (oNodeList.hasMoreElements())
        {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isLeaf() && oNode.isSelected())
            {
                PerfIndicatorInfo oIndiInfo = (PerfIndicatorInfo) oNode.getUserObject();
                IndicatorGroupInfo oGrpInfo = (IndicatorGroupInfo) ((PerfCheckNode) oNode.getParent()).getUserObject();
                
                oTmplIndiInfo = new DataTemplateIndicatorInfo(oGrpInfo, oIndiInfo);
                oTmplIndiInfo.setMonitor(true);
                oTmplIndiInfoList.add(oTmplIndiInfo);
            }
        }

        return oTmplIndiInfoList;
    }
	
	/**
	 * Resets per-dialog state and builds the panel by dialog type: type 0 builds the top row and
	 * the indicator area, types 1 and 2 build only the top row, and type 2 also disables the name
	 * field and hides the asterisk. Any other type leaves mainPanel null, so null is returned.
	 */
	public JPanel getPanel(PerfMonitorTemplateBaseDialog oParentDlg, int iTemplateId) throws PerfException 
	{
		// Kept for the composite panel's selection callback and for the granularity map read by
		// getCommoGran.
		m_oDialog=oParentDlg;
		m_iDlgType = oParentDlg.getDialogType();
		mainPanel = null;
		if(null != m_oId_IndicatorListMap)
		{
			m_oId_IndicatorListMap.clear();
		}
		if(null != m_oResId_TempIdMap)
		{
			m_oResId_TempIdMap.clear();
		}
		switch(oParentDlg.getDialogType())
		{
			case 0:
				// Must come before createAction, because initMainPanel adds the name field and the
				// style 7 case adds the auto checkbox that this call creates.
				initNameField();
				mainPanel = createAction(0,false);
				setComponentCodes();
    			break;
    			
            case 1:
            	initNameField();
    			mainPanel = viewModiyAction(iTemplateId,1);
    			setComponentCodes();
            	break;
            	
            case 2:
            	initNameField();
    			mainPanel = viewModiyAction(iTemplateId,2);
    			m_templateNameTextField.setEnabled(false);
    			m_ocompLabel.setVisible(false);
    			setComponentCodes();
            	break;

            default:
                break;
        }
		DebugTracer.trace(1,this.getClass().getName(),"initializeTemplateDetails","Exit initializeTemplateDetails");
		return mainPanel;
	
	}
	
	/**
	 * Creates the name field with tooltip and key listeners, then the auto checkbox and
	 * granularity controls; reading the selected tree node can throw PerfException.
	 */
	private void initNameField() throws PerfException
	{
		m_templateNameTextField = PerfCommonUtil.getTemplateNameTextField();
		m_templateNameTextField.setName(PerfResourceMgr.getInstance().getResString("DataMonitorPanelFactory_m_templateNameTextField"));
        m_templateNameTextField.setPreferredSize(new Dimension(380, 20));
		m_templateNameTextField.addMouseMotionListener(new MouseMotionAdapter(){
		   public void mouseMoved(MouseEvent event)
           {
               // The tooltip shows the trimmed name; an empty or blank name removes the tooltip.
               if(getTemplateName().length()==0){
                   m_templateNameTextField.setToolTipText(null);
                }
               else
                m_templateNameTextField.setToolTipText(m_templateNameTextField.getText().trim());
           }
        });
		// Each typed key notifies all registered dialogs through notifyListener.
		m_templateNameTextField.addKeyListener(new InitNameFieldKeyListener());
		m_templateNameTextField.addMouseMotionListener(new MouseMotionListener() {
		
		    public void mouseMoved(MouseEvent e) {
		        if(getTemplateName().length()==0){
		            m_templateNameTextField.setToolTipText(null);
		         }
		        else
		         m_templateNameTextField.setToolTipText(m_templateNameTextField.getText());
		    }
		    public void mouseDragged(MouseEvent mouseEvent) {
		        
		    }
		});
        
		initCheckBoxAndComBox();
	}
	
	/**
	 * Returns the live map, which the next getPanel call empties.
	 */
	public Map<Integer, Integer> getResIdTempIdMap()
	{
		return m_oResId_TempIdMap;
	}
	
	/**
	 * Builds the top row in grid columns 0 to 3: label, name field with horizontal weight 0.5,
	 * asterisk, and for dialog types other than 1 and 2 a filter button. createAction then places
	 * the indicator area in the rows below.
	 */
	private JPanel initMainPanel()
	{
		JPanel mainPanel = new JPanel();
		JLabel templateNameLabel = new JLabel(PerfResourceMgr.getInstance().getResString("TemplateNameLabel"));
		mainPanel.setLayout(new GridBagLayout());
		// Creates the asterisk label before the null check below reads it.
		initMainPanelComponents();
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());
	    topPanel.add(templateNameLabel,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
	                    new Insets(0, 0, 7, 0), 0, 0));
	    topPanel.add(m_templateNameTextField, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
	                    GridBagConstraints.BOTH,new Insets(0, 0, 7, 0), 0, 0));
	    if(null != m_ocompLabel){
	    	topPanel.add(m_ocompLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
		                    GridBagConstraints.BOTH,new Insets(0, 0, 7, 0), 0, 0));
	    }
	    //Adding filter btn and adding filtered indicator ids to tree model
	    if(2 != m_iDlgType && 1 != m_iDlgType)
	    {
	    	m_FilterBtn = new JButton(PerfResourceMgr.getInstance().getResString("FilterOptionButton"));
	    	m_FilterBtn.setMnemonic('F');
	    	m_FilterBtn.setName("FilterOptionButton");
	    	m_FilterBtn.setMaximumSize(new Dimension(85,21));
	    	m_FilterBtn.setMinimumSize(new Dimension(85,21));
	    	m_FilterBtn.setPreferredSize(new Dimension(85,21));
			topPanel.add(m_FilterBtn, new GridBagConstraints(3, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST,
						GridBagConstraints.NONE, new Insets(0, 0, 7, 0), 0, 0));
			m_FilterBtn.addActionListener(new ActionListener()
			{
				// For style 7 the filter dialog gets the composite child type, defaulting to the
				// first sub type, plus the selected role; any other style gets the resource type
				// ID and role -1.
				public void actionPerformed(ActionEvent event)
				{
					TemplateIndicatorFilterDialog dlg = null;

					if (m_oResourceTypeInfo.getResStyleType() == 7) {
						if (compositeChildResID == -1) {
							ResSubTypeInfo resInfo = comp.getResTypeInfo().getResSubTypeInfoList().get(0);
							if (null != resInfo) {
								compositeChildResID = resInfo.getSubTypeId();
							}
						}
						dlg = new TemplateIndicatorFilterDialog(compositeChildResID,getSelectedRoleId());
					} else {
						dlg = new TemplateIndicatorFilterDialog(m_oResourceTypeInfo.getResTypeID(),-1);
					}

					// Closing the filter dialog with its close button keeps the current indicators
					// and filter untouched.
					if (dlg.isBCloseButtonPressed()) {
						return;
					}
					m_FilteredIndiIdList = dlg.getFilteredIndiIdList();
					try
					{
						// Rebuilds only the indicator area with the new filter, keeping the top
						// row and its listeners.
						createAction(0, true);
					}
					catch (PerfException e)
					{
						DebugTracer.trace(e);
					}
				}
			});
	    }
	    
	    // The top row has zero vertical weight, so extra height goes to the indicator area, which
	    // createAction gives a weight of 0.9.
	    mainPanel.add(topPanel, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0));
	    mainPanel.setName(PerfResourceMgr.getInstance().getResString("DataMonitorPanelFactory_m_mainPanel"));
	    
	    return mainPanel;
	}
	
	private void initMainPanelComponents()
	{
		m_ocompLabel = new JLabel("*");
		m_ocompLabel.setForeground(Color.RED);
	    addTemplateMouseListener();
	    
	}
	
	/**
	 * Adds one more tooltip listener that, like the ones in initNameField, shows the trimmed name
	 * or removes the tooltip when the name is empty.
	 */
	private void addTemplateMouseListener()
	{
        m_templateNameTextField.addMouseMotionListener(new MouseMotionAdapter(){
            public void mouseMoved(MouseEvent event)
            {
                if(getTemplateName().length()==0){
                    m_templateNameTextField.setToolTipText(null);
                 }
                else
                m_templateNameTextField.setToolTipText(m_templateNameTextField.getText().trim());
            }
         });
	}
	
	/**
	 * After this, getInstance builds a fresh instance with an empty listener list, so dialogs
	 * registered earlier are no longer notified.
	 */
	private static void setNull()
	{
		m_instance = null;
		m_oListenerList = null;
	}
	
	private void setComponentCodes()
	{
		m_templateNameTextField.setName(PerfResourceMgr.getInstance().getResString("DataMonitorPanelFactory_m_templateNameTextField"));
	}
	
	/**
	 * Calculates the common indicators in thelist of indicators which forms base indicator list
	 * and filtered indicator list
	 * @param aIndiList
	 * 						- filtered indicator List
	 * @param l_subTypeResTemplateIndicatorInfoList
	 * 												 - list of indicators for the tab
	 * @return
	 * 				  		 - list of indicators common to both
	 */
	private ArrayList<TemplateIndicatorInfo> extractFilteredIndicators(List<Integer> aIndiList,List<TemplateIndicatorInfo> l_subTypeResTemplateIndicatorInfoList)
	{
		ArrayList<TemplateIndicatorInfo> indiList=new ArrayList<TemplateIndicatorInfo>();
		Iterator<TemplateIndicatorInfo> itr=null;
		TemplateIndicatorInfo info=null;
		int aIndiId=0;
		int origIndiId=0;
		// The outer loop runs over filter IDs, so the result follows the filter order and repeats
		// an indicator once per repeated ID; IDs absent from the tab are dropped. Example: filter
		// [5, 2] over tab indicators with IDs [2, 3, 5] gives [5, 2].
		for (Iterator<Integer> aIndiItr=aIndiList.iterator();aIndiItr.hasNext();)
		{
			aIndiId=aIndiItr.next();
			for(itr=l_subTypeResTemplateIndicatorInfoList.iterator();itr.hasNext();)
			{
				info=itr.next();
				origIndiId=info.getIndicatorInfo().getIndiID();
				if(aIndiId==origIndiId){
					indiList.add(info);
				}
			}
		}
		return indiList;
	
	}
	
	
	/**
	 * Creates the JComponent which has all the indicators grouped by TAB s
	 */
	private JPanel createAction(int iOperationType,boolean reCreate) throws PerfException
	{
		// A rebuild with reCreate swaps only the previous indicator component; otherwise a new
		// main panel with a new top row is made.
		if(reCreate){
			if(mainComp!=null && mainPanel != null)
				mainPanel.remove(mainComp);
		}else{
			mainPanel =	initMainPanel();
		}
		
		DataTemplateResModel oDataTemplateResModel = null;
		// The resource type comes from the node currently selected in the resource type tree, not
		// from the template.
		int iNodeTypeId=PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
		m_oResourceTypeInfo=PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeId);
		int resStyle = m_oResourceTypeInfo.getResStyleType();
        JComponent dataPanel;
        // mainPanel can still be null when a rebuild is asked for before any panel was built.
        if (mainPanel == null)
        {
            throw new PerfException("main panel is null");
        }
		switch(resStyle)
        {
            case 1:
			case 6:
            {
            	oDataTemplateResModel = PerfDataMonitorTemplateMgmtController.getInstance().getIndicatorListforResourceType(iNodeTypeId);
                setFilteredIndicatorsToModel(oDataTemplateResModel);
                dataPanel=null;
                // A trend-capable tabbed pane is used only when the model supports trend and trend
                // is enabled in the module; otherwise a plain tab panel is used.
                if(oDataTemplateResModel.isSupportTrend() && PerfModule.getInstance().isTrendEnabled())
                	dataPanel=new DataTabbedPane(oDataTemplateResModel,null);
                else
                	dataPanel=new SimpleTabPanel(oDataTemplateResModel,null);
                
                // Row 1 spanning two columns with vertical weight 0.9, under the top row.
                mainPanel.add(dataPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.9, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                        new Insets(0, 0, 0, 0), 0, 0));
                mainComp=dataPanel;
                break;
            }
            case 2:
            case 3:
            case 8:
            	// Link-like styles 2, 3 and 8 load their indicators through the common controller
            	// and are named and typed after the resource type before the filter is applied.
            	oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(m_oResourceTypeInfo.getResTypeID(),iNodeTypeId);
                oDataTemplateResModel.setResTypeName(m_oResourceTypeInfo.getResTypeName());
                oDataTemplateResModel.setResType(m_oResourceTypeInfo.getResTypeID());
                setFilteredIndicatorsToModel(oDataTemplateResModel);
                LinkTabPanel oTabPanel = new LinkTabPanel(oDataTemplateResModel);
                mainPanel.add(oTabPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.9, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                        new Insets(0, 0, 0, 0), 0, 0));
                mainComp=oTabPanel;
                break;
            // VPN styles: each sub type becomes a tab, or when it has QoS sub members, a nested
            // tabbed pane holding one tab per QoS sub type.
            case 4:
            case 5:
                int resListSize,subResListSize;
                ResSubTypeInfo oResSubTypeInfo = null;
                ResSubTypeInfo oQoSResSubTypeInfo = null;
                VPNTabbedPane oVPNTabbedPane = new VPNTabbedPane();
                VPNTabbedPane oQoSTabbedPane  = null;
                oVPNTabbedPane.setBounds(10, 20, 602, 245);
                resListSize = m_oResourceTypeInfo.getResSubTypeInfoList().size();
                for (int i = 0; i < resListSize; i++)
                {
                	boolean isResPresent = false;
                    oResSubTypeInfo = m_oResourceTypeInfo.getResSubTypeInfoList().get(i);
                    if (CommonUtility.hasQosSubMembers(oResSubTypeInfo))
                    {
                    	oQoSTabbedPane = new VPNTabbedPane();
                        oQoSTabbedPane.setBounds(10, 20, 400, 150);
                        subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();
                        TemplateResModel templateResModel = null;
                        for (int j = 0; j < subResListSize; j++)
                        {
                            oQoSResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(j);
                            templateResModel = addTemplateResModelToVPNTabbedPane(oQoSResSubTypeInfo, oQoSTabbedPane);
                            // A nested pane counts as present once any of its sub types loads a
                            // non-empty indicator group list. Example: sub types loading an empty
                            // list, a failed load (null) and three groups give true only at the
                            // third.
                            if(!isResPresent && templateResModel != null && !templateResModel.getIndicatorGrpLst().isEmpty())
                            	isResPresent = true;
                        }
                        String strTabName = CommonUtility.getNameForResourceSubType(oResSubTypeInfo);
                        oQoSTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                        oQoSTabbedPane.setName("VPNTabbedPane" + strTabName);
                        DebugTracer.trace(1, this.getClass().getName(), "$$$$", oQoSTabbedPane
                                .getName());
                        // A nested pane with no indicators at all is left out of the outer tabs.
                        if(isResPresent)
                        	oVPNTabbedPane.addVPNTabbedPane(strTabName, oQoSTabbedPane);
                    }
                    else
                    {
                        addTemplateResModelToVPNTabbedPane(oResSubTypeInfo, oVPNTabbedPane);
                    }
                }

                mainPanel.add(oVPNTabbedPane, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.9, GridBagConstraints.CENTER,GridBagConstraints.BOTH,
                                new Insets(0, 0, 0, 0), 0, 0));
				mainComp=oVPNTabbedPane;
                break;
            case 7:
                // On rebuild the old composite panel is removed and isFiltered stays true until
                // the end of this case, while the new panel initializes.
                if(reCreate){
                	removeCompositePanel();
                	isFiltered=true;
                }
				
				// This one resource type gets the access variant of the composite panel, bound to
				// the selected role.
				if(m_oResourceTypeInfo.getResTypeID() == 90122){
					comp = new AccessCompositeTempPanel(0, 0, getSelectedRoleId());
				}
				else{
					comp = new CompositeTempPanel(0, 0);
				}
				// Register the classobject to the controller object which is responsible for providing the callback
				// while selecting/unselecting the resources.
				comp.registerResourceSelectionListener(m_oDialog);
				JPanel compPanel = comp.initialize(m_oResourceTypeInfo);
				m_oResourceTypeInfo=PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeId);
				compPanel.updateUI();
				// For this style the auto checkbox sits in row 1 and the composite panel in row 2,
				// spanning four columns.
				mainPanel.add(m_autoCheckBox, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,  
						GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
				mainPanel.add(compPanel, new GridBagConstraints(0, 2, 4, 1, 1.0, 0.9, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                        new Insets(0, 0, 0, 0), 0, 0));
				// On rebuild, the resource type selection is restored and the child last chosen in
				// compositeChildResID is shown again.
				if(reCreate){
					comp.initResourceTypeSelection();
					comp.addComponentOnNodeChange(getCompositeChildResID());
				}
				isFiltered=false;
                break;
            default:
                break;
        }
		// The roots of the indicator trees just built, by the resource type (sub type for VPN
		// styles) of their panels, are the ones getSelectedIndicatorList reads.
		resIdTreeRootMap.clear();
		// Components that do not implement IResTabListener leave the map empty, so
		// getSelectedIndicatorList then returns empty lists. Two tabs with the same resource type
		// keep only the later root.
		if (mainComp instanceof IResTabListener)
		{
			for (SimpleTabPanel oTabPanel : ((IResTabListener) mainComp).getSimpleResComponent())
			{
				if (null != oTabPanel.getIndicatorTree())
				{
					resIdTreeRootMap.put(oTabPanel.getResType(), oTabPanel.getIndicatorTree().getRootNode());
				}
			}
		}
		oRootNode = resIdTreeRootMap.get(m_oResourceTypeInfo.getResTypeID());
		mainPanel.updateUI();
		// The filter is used up; the next rebuild shows all indicators unless the filter dialog
		// supplies a new list.
		m_FilteredIndiIdList = null;
		return mainPanel;
	}

	
	/**
	 * Removes the composite panel from the main panel
	 */
	private void removeCompositePanel() {
		// Only direct children are checked, and only the first CompositeTempPanel found is
		// removed.
		Component[] arrComponent = mainPanel.getComponents()  ;
		for (Component component : arrComponent)
		{
			if(component instanceof CompositeTempPanel)
			{
				mainPanel.remove(component);
				break;
			}	
		}
	}

	/**
	 * Adds the indicator model of the given sub type as a tab to the VPN tabbed pane
	 * @param oResSubTypeInfo
	 * @param oVPNTabbedPane
	 * @return the added model, or null if the indicators could not be loaded
	 */
	private TemplateResModel addTemplateResModelToVPNTabbedPane(ResSubTypeInfo oResSubTypeInfo, VPNTabbedPane oVPNTabbedPane) throws PerfException
    {
        DataTemplateResModel oDataTemplateResModel;
        try
        {
            // A failed load is traced and yields null with no tab added; createAction treats null
            // as a sub type without indicators.
            oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(
                            m_oResourceTypeInfo.getResTypeID(), oResSubTypeInfo.getSubTypeId());
        }catch(PerfException e)
        {
        	DebugTracer.trace(e);
        	return null;
        }
        oDataTemplateResModel.setResStyle( oResSubTypeInfo.getSubTypeId() );
        oDataTemplateResModel.setResTypeName( oResSubTypeInfo.getSubTypeName() );
        // The resource type is set to the sub type ID, which becomes the key createAction uses in
        // resIdTreeRootMap and getSelectedIndicatorList looks up for VPN styles.
        oDataTemplateResModel.setResType(oResSubTypeInfo.getSubTypeId());
        ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                        oResSubTypeInfo.getSubTypeId());
        // The final style comes from the sub type's own resource type info, replacing the value
        // set a few lines above.
        oDataTemplateResModel.setResStyle(oResourceTypeInfo.getResStyleType());
        String strTabName = CommonUtility.getNameForResourceSubType(oResSubTypeInfo);
       	// The tab name from CommonUtility replaces the sub type name set above.
       	oDataTemplateResModel.setResTypeName(strTabName);
        setFilteredIndicatorsToModel(oDataTemplateResModel);
        oVPNTabbedPane.addTabPanel(oDataTemplateResModel);
        return oDataTemplateResModel;
    }
	
	/**
	 * Builds only the top row; no indicator area is added.
	 */
	private JPanel viewModiyAction(int iTemplateId, int iOperationType ) throws PerfException
	{
		JPanel oPanel=initMainPanel();
		return oPanel;
	}

	/**
	 * Delegates to the modify panel's setUpdateStatus when one is set, and does nothing otherwise.
	 */
	public void stopBackgroundThread()
	{
        if (modifyPanel != null)
        {
            modifyPanel.setUpdateStatus();
        }
	}
	
	/**
	 * VPN styles 4 and 5 give one entry per sub type; all others one entry keyed by the resource
	 * type ID. A key without an indicator tree gets an empty list.
	 */
	public HashMap<Integer, List<DataTemplateIndicatorInfo>> getSelectedIndicatorList()
	{
		HashMap<Integer, List<DataTemplateIndicatorInfo>> oIndiInfoMap 
										= new HashMap<Integer, List<DataTemplateIndicatorInfo>>(0);
										
        if (5 == m_oResourceTypeInfo.getResStyleType()
                        || m_oResourceTypeInfo.getResStyleType() == 4)
        {
            List<ResSubTypeInfo> oSubTypeInfoList = m_oResourceTypeInfo.getResSubTypeInfoList();

            // Keys are sub type IDs, the same keys addTemplateResModelToVPNTabbedPane gives the
            // tabs, so each sub type finds its own tree.
            for (ResSubTypeInfo oResInfo : oSubTypeInfoList)
            {
            	List<DataTemplateIndicatorInfo> oIndiList = getSelectedIndicatorListForResType(oResInfo.getSubTypeId());
                oIndiInfoMap.put(oResInfo.getSubTypeId(), oIndiList);
            }
        }
        else
        {
        	List<DataTemplateIndicatorInfo> oIndiList = getSelectedIndicatorListForResType(m_oResourceTypeInfo.getResTypeID());
            oIndiInfoMap.put(m_oResourceTypeInfo.getResTypeID(), oIndiList);
        }
		
		return oIndiInfoMap;
	}
	
	/**
	 * Same breadth-first walk and casts as getSelectedIndicatorsFromTree, but entries are not
	 * marked as monitored. A type with no recorded tree root gives an empty list.
	 */
	private List<DataTemplateIndicatorInfo> getSelectedIndicatorListForResType(int iResTypeId)
	{
		final PerfCheckNode perfCheckNode = resIdTreeRootMap.get(iResTypeId);
		if (null == perfCheckNode)
		{
			return new ArrayList<DataTemplateIndicatorInfo>(0);
		}
		Enumeration<?> oNodeList = perfCheckNode.breadthFirstEnumeration();
		DataTemplateIndicatorInfo oTmplIndiInfo = null;
		List<DataTemplateIndicatorInfo> oTmplIndiInfoList = new ArrayList<DataTemplateIndicatorInfo>(0);
		while(oNodeList.hasMoreElements())
		{
			PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
			if(oNode.isLeaf() && oNode.isSelected())
			{
				PerfIndicatorInfo oIndiInfo = (PerfIndicatorInfo) oNode.getUserObject();
				IndicatorGroupInfo oGrpInfo =(IndicatorGroupInfo)((PerfCheckNode)oNode.getParent()).getUserObject();
				oTmplIndiInfo = new DataTemplateIndicatorInfo(oGrpInfo,oIndiInfo);
				oTmplIndiInfoList.add(oTmplIndiInfo);
			}
		}
		return oTmplIndiInfoList;
		
	}
	
	/**
	 * Stores the trimmed name; needs initNameField to have created the field.
	 */
	public void updateName(String name)
	{
		m_templateNameTextField.setText(name.trim());
	}
	
	public void enableTemplateTxtField(boolean enable){
		m_templateNameTextField.setEnabled(enable);
	}
	
	/**
	 * Delegates to the SLA template panel, which must be set for this to work.
	 */
	public void updateDataModel()
	{
		m_oSLATemplateMainPanel.updateDataModel();
	}
	public SLATemplateMainPanel getSLATemplateMainPanel()
	{
		return m_oSLATemplateMainPanel;
	}
	
	
	/**
	 * Trimmed text of the name field; the tooltip listeners use it to test for an empty name.
	 */
	public String getTemplateName() {
		
		return m_templateNameTextField.getText().trim();
	}
	
	/**
	 * Returns a new checkbox on every call, placed with absolute bounds; clicking it notifies all
	 * registered dialogs.
	 */
	public JCheckBox getSelectAllCheckBox()
	{
		JCheckBox oCheckBox = new JCheckBox();
		oCheckBox.setBounds(54, 254, 100, 20);
		oCheckBox.setText(PerfResourceMgr.getInstance().getResString("SELECT_ALL_CHECKBOX"));
		oCheckBox.addActionListener(new GetSelectAllCheckBoxActionListener());
		return oCheckBox;
	}

	static class GetSelectAllCheckBoxActionListener implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			notifyListener();
		}
	}
	
	static class InitNameFieldKeyListener implements KeyListener
	{
		public void keyTyped(KeyEvent event){
			notifyListener();
		}

		public void keyPressed(KeyEvent event)
        {
           
        }

        public void keyReleased(KeyEvent event)
        {
           
        }
	}
	
	
	/**
	 * Styles 4, 5 and 7 give every non-null tree in the sub type map; any other style gives the
	 * single tree as is, so the list can hold a null entry. Before createAction sets the resource
	 * type the list is empty.
	 */
	public List<IndicatorTree> getIndicatorTreeList()
	{
		List<IndicatorTree> oTreeList = new ArrayList<IndicatorTree>(1);
		if(m_oResourceTypeInfo!=null)
		{
	        if (5 == m_oResourceTypeInfo.getResStyleType()
	                        || m_oResourceTypeInfo.getResStyleType() == 4
	                        || m_oResourceTypeInfo.getResStyleType() == 7)
	        {
				if (null!=m_VPNSubTypeToTreeMap && m_VPNSubTypeToTreeMap.size() > 0)
				{
					IndicatorTree oTree = null;
					for (Iterator<Integer> oSubTypeIdItr = m_VPNSubTypeToTreeMap.keySet().iterator(); oSubTypeIdItr.hasNext();)
					{
						oTree = m_VPNSubTypeToTreeMap.get(oSubTypeIdItr.next());
						if(null!=oTree)
							oTreeList.add(oTree);
					}
				}
			}
	        else
	        {
	        	oTreeList.add(m_SingleIndicatorTree);
	        }
		}
		return oTreeList;
	}
	
	/**
	 * For node types other than 90122 this builds the granularity label and combo; for 90122 both
	 * are set to null, which getGranularity and checkStart test for. The granularity set is
	 * cleared first so models of a previous dialog do not remain.
	 */
	private void initCheckBoxAndComBox() throws PerfException
    {
        int resTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        m_granVec.clear();
        if (90122 != resTypeID)
        {
        	m_granularityLabel = new JLabel(PerfResourceMgr.getInstance().getResString("GranularityLabel"));
        	m_granularityComboBox = new JComboBox<GranularityModel>();
        	m_lstGranularity = ConfigurationMgmtControllerImpl.getInstance().getGranulartyListForMonitorInstance(resTypeID);
            
            createGranularityModel(resTypeID);
            m_granularityComboBox.addActionListener(new CheckBoxAndComBoxActionListener());
        }
        else
        {
        	m_granularityLabel = null;
        	m_granularityComboBox = null;
        }
        m_autoCheckBox = new JCheckBox();
        m_autoCheckBox.setText(PerfResourceMgr.getInstance().getResString("AUTO_LABLE"));
        m_autoCheckBox.addActionListener(new ActionListener(){

            // The modify dialogs are notified before the layout changes.
            public void actionPerformed(ActionEvent e)
            {
            	checkBoxListener();
            	if(m_autoCheckBox.isSelected()){
            		// For this resource type a new role combo and listener are made on every tick,
            		// then the user is told if an auto template already exists for the role.
            		if(m_oResourceTypeInfo.getResTypeID() == 90122){
            			populateRoleCombo(m_oResourceTypeInfo);
            			addRoleListener();
            		}
                    checkIfAutoNeedToBeSupportedForRole(getSelectedRoleInfo());
            		if(m_roletypeLabel != null && m_roleTypeComboBox != null){
            			// Role controls go in row 1, columns 1 and 2, and the indicator area is
            			// rebuilt for the selected role.
            			mainPanel.add(m_roletypeLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,GridBagConstraints.EAST, 
        						GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        				mainPanel.add(m_roleTypeComboBox, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,GridBagConstraints.WEST, 
        						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        				reloadPanel();
            		}
            		
                    /*
                     * If m_granularityComboBox has NA option then the combobox do not set to the parent so that need to do check
                     */
                    if(m_granularityComboBox != null)
                    {
                        mainPanel
                                .add(m_granularityLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0,
                                                                10), 0, 0));
                        mainPanel.add(m_granularityComboBox, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
                    }
            	}
            	else
            	{
            		// Unticking removes the role controls and drops their state so the next tick
            		// builds them again, then rebuilds the indicator area; the granularity
            		// controls are removed and the panel repainted.
            		if(m_roletypeLabel != null && m_roleTypeComboBox != null){
            			mainPanel.remove(m_roletypeLabel);
            			mainPanel.remove(m_roleTypeComboBox);
            			clearRoleItems();
            			reloadPanel();
            		}
                    /*
                     * If m_granularityComboBox has NA option then the combobox do not set to the parent so that need to do check
                     */
                    if(m_granularityComboBox != null)
                    {
                        mainPanel.remove(m_granularityLabel);
                        mainPanel.remove(m_granularityComboBox);
                        mainPanel.repaint();
                    }
            	}
            
            }});
        
    }
	
    /*
     * Creates Granularity Model with textual value for Granularity values
     */
	private void createGranularityModel(int typeID) throws PerfException
	{
	    int resTypeID = typeID;
		
        if (null != m_lstGranularity && 0 != m_lstGranularity.size())
		{
            ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
		    
		    GranularityModel oGranularityModel = null;
		    StGranularity oStGranularity = null;
		    for (int i = 0; i < m_lstGranularity.size(); i++)
		    {
		        oStGranularity = m_lstGranularity.get(i);
		        oGranularityModel = new GranularityModel();
		        /*
		         *  To display NA for Switch or Packet Switch
		         */
		        if(m_lstGranularity.get(i).getGranValue() == 0)
		        {
		            oGranularityModel.setValue(oStGranularity.getGranValue());
		            // Refreshes the cached resource type info only when there is none or it
		            // belongs to another type ID.
		            if (null == m_ResourceTypeInfo || (m_ResourceTypeInfo != null && m_ResourceTypeInfo.getResTypeID() != resTypeID))
                 {
                 	m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
                 }
                 /** Logical switch and transmission resource types show NA as granularity **/
                    if ((30001 <= resTypeID && 30033 >= resTypeID)||(m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")) || (m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN")) || (m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION")))
                    {
                        oGranularityModel.setStrGran("NA");
                    }
                    else 
                    {
                        oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
                    }
		            
		            oGranularityModel.setType(oStGranularity.getGranType());
		            this.m_granularityComboBox.addItem(oGranularityModel);
		            // Disabling here affects the whole combo, including items added after this
		            // one.
		            this.m_granularityComboBox.setEnabled(false);
		        }
		        else
				{
					if((oResourceTypeInfo.getTdtNameList().contains("IP-PTN")==true) || (oResourceTypeInfo.getTdtNameList().contains("TRANSMIT")==true) || (oResourceTypeInfo.getTdtNameList().contains("TRANSMISSION")==true))
					{
						if(m_lstGranularity.get(i).getGranType() != 0)
						{
							oGranularityModel.setValue(oStGranularity.getGranValue());
				            oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
				          
				            oGranularityModel.setType(oStGranularity.getGranType());
				            this.m_granVec.add(oGranularityModel);
				            // continue skips the shared add at the end of the loop, since the
				            // model was already added to the set here.
				            continue;
						}
					}
				    oGranularityModel.setValue(oStGranularity.getGranValue());
		            oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
		            oGranularityModel.setType(oStGranularity.getGranType());
		            this.m_granularityComboBox.addItem(oGranularityModel);  
				}
		        this.m_granVec.add(oGranularityModel);
		    }
		}
	}
	
	/**
	 * Node type 90122 uses the granularity common to all selected nodes, or a model with value
	 * 9998 when they differ. Other types use the combo selection, or null when there is no combo.
	 */
	public GranularityModel getGranularity()
	{
		GranularityModel l_SelectedItem = null;
		int resTypeID=0;
		try {
			// If the tree lookup fails the type ID stays 0 and the combo branch is used.
			resTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		if (resTypeID == 90122){
			l_SelectedItem = getCommoGran();//return common granularity of resTypes
			if(l_SelectedItem == null){
				l_SelectedItem = new GranularityModel();
				l_SelectedItem.setValue(9998);
				l_SelectedItem.setStrGran(CustomerPeriodUtil.formatGranularity(9998));
			}
			return l_SelectedItem;
		}else if (this.m_granularityComboBox != null)
		{
			l_SelectedItem = (GranularityModel) m_granularityComboBox.getSelectedItem();
            /*
             *  When the combo box is not displayed, the 15 minutes granularity is used if available
             */
            if(null == m_granularityComboBox.getParent())
            {
                GranularityModel temp = null;
                for (Iterator<GranularityModel> iterator = m_granVec.iterator(); iterator.hasNext();)
                {
                    temp = iterator.next();
                    if(null != temp){
                        if(15 == (temp.getValue()))
                        {
                            l_SelectedItem = temp;
                            break;
                        }
                    }
                    
                }
            }
            return l_SelectedItem;
		} else
		{			
			return null;
		}
	}
	
	
	/**
	 * 1 when the auto checkbox is ticked, 0 otherwise; needs initNameField to have created the
	 * checkbox.
	 */
	public int getState()
	{
		if(this.m_autoCheckBox.isSelected())
			return 1;
		else
			return 0;
	}
	
	static class CheckBoxAndComBoxActionListener implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			granularityListener();
		}
	}
	
	/**
	 * Returns the granularity that every selected node maps to in the dialog's map, compared with
	 * equals. Example: nodes a and b both mapping to an equal model give that model; b missing or
	 * different gives null. With no dialog, map or node list it returns null, and one node gives
	 * its own entry, possibly null.
	 */
	private GranularityModel getCommoGran(){
		HashMap<Integer, GranularityModel> gMap = null;
		List<Integer> selIds = null;
		try {
			if(m_oDialog != null){
				gMap = m_oDialog.getGranularitiesSelected();
				selIds = m_oDialog.getSelectedNodes();
			}
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		boolean isSame = true;
		GranularityModel tempGran = null;
		if(gMap != null && selIds != null){
			int count = 0;
			GranularityModel gran = null;
			for (Integer restype : selIds) {
				gran = gMap.get(restype);
				if(count>=1 && (gran == null || !gran.equals(tempGran))){
					isSame = false;
					break;
				}
				tempGran = gran;
				count++;
			}
		}
		if(!isSame){
			tempGran = null;
		}
		return tempGran;
	}
	
	private void addRoleListener() {
		// A new selection of the same role is ignored; otherwise the role is checked for an
		// existing auto template, stored, announced to the modify dialogs and the indicator area
		// is rebuilt.
		roleListner = new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				RoleInfo currRole = (RoleInfo)m_roleTypeComboBox.getSelectedItem();
				if(currRole.equals(selectedRole))
					return;
				checkIfAutoNeedToBeSupportedForRole(currRole);
				selectedRole = currRole;
				granularityListener();
				reloadPanel();
			}
		};
		m_roleTypeComboBox.addActionListener(roleListner);
	}

	/**
	 * gets the role id for selected role info object
	 * @return
	 */
	private int getSelectedRoleId(){
		// -1 unless the resource type is 90122 and the role combo exists and has items.
		int roleId = -1;
		if(m_oResourceTypeInfo.getResTypeID() == 90122 && m_roleTypeComboBox != null && m_roleTypeComboBox.getItemCount() != 0){
			RoleInfo roleInfo = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
			roleId = roleInfo.getRoleId();
		}
		return roleId;
	}
	
	/**
	 * gets the selected role info object
	 * @return
	 */
	private RoleInfo getSelectedRoleInfo(){
		RoleInfo roleInfo = null;
		if(m_oResourceTypeInfo.getResTypeID() == 90122 && m_roleTypeComboBox != null && m_roleTypeComboBox.getItemCount() != 0){
			roleInfo = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
		}
		return roleInfo;
	}
	
	/**
	 * used to check if the selected role has auto template support
	 * @param roleInfo
	 */
	private void checkIfAutoNeedToBeSupportedForRole(RoleInfo roleInfo) {
		boolean isExist = false;
		// A failing lookup shows the error, unticks the auto checkbox and leaves isExist false, so
		// no information dialog follows.
		try {
			int roleId = -1;
			if(roleInfo != null)
				roleId = roleInfo.getRoleId();
			int resTypeID=PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
			isExist = PerfDataMonitorTemplateMgmtController.getInstance().isExistTemplate(resTypeID,0,roleId);
		} catch (PerfException e) {
			DebugTracer.trace(1,this.getClass().getName(),"check template is exist",e.getMessage());
			CommonUtility.showErrorMsgDlg(e.getMessage(),-1);
			m_autoCheckBox.setSelected(false);
		}
		if(isExist){
			String msg = "";
			// With no role the generic message is shown; otherwise the role name is inserted into
			// the formatted message.
			if(roleInfo == null)
				msg = PerfResourceMgr.getInstance().getResString("AUTO_TEMPLATE_SNE");
			else
				msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("AUTO_TEMPLATE"),new String[]{roleInfo.getRoleName()});
			CommonUtility.showInformationDlg(msg);
		}
	}
	
	/**
	 * Creates a new label and combo on each call; adding the first role selects it in the combo,
	 * so selectedRole starts as the first role, or null when there are none.
	 */
	private void populateRoleCombo(ResourceTypeInfo resourceTypeInfo) {
		m_roletypeLabel = new JLabel(PerfResourceMgr.getInstance().getResString("ROLE_TYPE_LABEL"));
		m_roleTypeComboBox = new JComboBox<RoleInfo>();
		if(resourceTypeInfo != null && resourceTypeInfo.getLstRoleInfo() != null){
			for (RoleInfo roleInfo : resourceTypeInfo.getLstRoleInfo()) {
				m_roleTypeComboBox.addItem(roleInfo);
			}
			selectedRole = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
		}
	}
	
	/**
	 * Rebuilds only the indicator area; a failure is traced and the old area has already been
	 * removed.
	 */
	private void reloadPanel() {
		try {
			createAction(0,true);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
	}

	/**
	 * Applies a stored template's auto flag, granularity and role to the controls and adds the
	 * granularity or role widgets to oPanel. optionType true leaves them editable; false shows
	 * them read-only.
	 */
	public void checkStart(PerfMonitoringTemplateDetails pTemplateDetails, boolean optionType, JPanel oPanel){
		int isAutoTask = pTemplateDetails.isAutoTask();
		GranularityModel l_SelectedItem = pTemplateDetails.getGranularity();
		int roleId = pTemplateDetails.getRoleId();
		// Not an auto template: the checkbox is unticked and editable only when optionType is
		// true.
		if(1 != isAutoTask)
    	{
			if (optionType)
			{
    			m_autoCheckBox.setSelected(false);
    			m_autoCheckBox.setEnabled(true);
			}else{
				m_autoCheckBox.setSelected(false);
				m_autoCheckBox.setEnabled(false);
			}
    	}
		else
		{
			if(m_oResourceTypeInfo.getResTypeID() == 90122){
				populateRoleCombo(m_oResourceTypeInfo);//populate role from base resource type
			}
			// With optionType true the checkbox is only enabled when a role combo exists;
			// otherwise its enabled state is left as it was.
			if(optionType)
			{
				m_autoCheckBox.setSelected(true);
				if(m_roleTypeComboBox != null){
					m_autoCheckBox.setEnabled(true);
				}
			}
			else
			{
				m_autoCheckBox.setSelected(true);
				m_autoCheckBox.setEnabled(false);
				if(m_roleTypeComboBox != null){
					m_roleTypeComboBox.setEnabled(false);
				}
			}
			
		/*
		 * If m_granularityComboBox has NA option then the combobox do not set to the parent so that need to do check
		 */
			if(null != m_granularityComboBox)
			{
				m_granularityComboBox.setEnabled(optionType);

				GranularityModel l_SelectedItem2 = null;
				// Matches the stored granularity by its trimmed display text, so a model that is
				// not equal to any combo item can still select the matching entry.
				for (int i = 0; i < m_granularityComboBox.getItemCount(); i++)
				{
					l_SelectedItem2 = m_granularityComboBox.getItemAt(i);
					if (0 == m_collator.compare(l_SelectedItem2.toString().trim(), l_SelectedItem.toString().trim()))
					{
						m_granularityComboBox.setSelectedIndex(i);
						break;
					}
				}
				// If the stored model equals no item, this leaves the selection found by the text
				// match in place.
				m_granularityComboBox.setSelectedItem(l_SelectedItem);
				// An empty spacer takes column 1 so the label and combo land in columns 2 and 3 of
				// row 1.
				oPanel.add(new JPanel(), new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
				oPanel.add(m_granularityLabel, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,	GridBagConstraints.EAST,GridBagConstraints.NONE,
						new Insets(0, 0, 0, 10), 0, 0));
				oPanel.add(m_granularityComboBox, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			}
			// The stored role is selected before the listener is attached, so restoring it does
			// not trigger a rebuild.
			if(null != m_roleTypeComboBox){
				selectRole(roleId);
				addRoleListener();
				oPanel.add(m_roletypeLabel, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,	GridBagConstraints.EAST,GridBagConstraints.NONE,
						new Insets(0, 0, 0, 10), 0, 0));
				oPanel.add(m_roleTypeComboBox, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			}
		}
	}

	/**
	 * Detaches the role listener while selecting so this programmatic change causes no rebuild. If
	 * no role has the given ID, the selection and selectedRole stay as they were.
	 */
	private void selectRole(int roleId) {
		if(m_roleTypeComboBox == null)
			return;
		RoleInfo l_SelectedItem = null;
		if(roleListner != null)
			m_roleTypeComboBox.removeActionListener(roleListner);
		for (int i = 0; i < m_roleTypeComboBox.getItemCount(); i++)
		{
			l_SelectedItem = m_roleTypeComboBox.getItemAt(i);
			if (roleId == l_SelectedItem.getRoleId())
			{
				m_roleTypeComboBox.setSelectedIndex(i);
				selectedRole = l_SelectedItem;
				break;
			}
		}
		if(roleListner != null)
			m_roleTypeComboBox.addActionListener(roleListner);
	}
	
	/**
	 * Check if the filter list is empty if not get the indicators from the model and the filtered indicators
	 * set common indicators into the model.This function is called when the indicators are displayed for the tab.
	 * @param oDataTemplateResModel
	 * 							- this object contains template information of tab
	 */
	public void setFilteredIndicatorsToModel(DataTemplateResModel oDataTemplateResModel)
	{
		List<TemplateIndicatorInfo> o_fiteredTemplateIndiInfo=null;
		// With no filter, or an empty one, the model keeps all its indicators.
		if(null!=m_FilteredIndiIdList && m_FilteredIndiIdList.size()>0)
		{
			o_fiteredTemplateIndiInfo = oDataTemplateResModel.getIndicatorGrpLst();
			
			o_fiteredTemplateIndiInfo= extractFilteredIndicators(m_FilteredIndiIdList,o_fiteredTemplateIndiInfo);
			oDataTemplateResModel.setIndicatorGrpLst(o_fiteredTemplateIndiInfo);
		}
		
	}
	public void setToNULL()
	{
		setNull();
	}
	public boolean isFiltered(){
		return isFiltered;
	}

	public int getRoleId() {
		return getSelectedRoleId();
	}
	
	/**
	 * Only drops the references and listener state; the caller removes the widgets from the panel.
	 */
	private void clearRoleItems(){
		m_roleTypeComboBox = null;
		m_roletypeLabel = null;
		roleListner = null;
		selectedRole = null;
	}

    /**
     * Does nothing until initNameField has created the checkbox.
     */
    public void enableAutoTemplate(boolean b)
    {
        if(null != m_autoCheckBox){
            m_autoCheckBox.setEnabled(b);
        }
    }

	public int getModifyStyleInfo() {
		return modifyStyleInfo;
	}

	public void setModifyStyleInfo(int modifyStyleInfo) {
		this.modifyStyleInfo = modifyStyleInfo;
	}
	

	/**
	 * @return the compositeChildResID
	 */
	public int getCompositeChildResID() {
		return compositeChildResID;
	}

	/**
	 * @param compositeChildResID the compositeChildResID to set
	 */
	public void setCompositeChildResID(int compositeChildResID) {
		this.compositeChildResID = compositeChildResID;
	}
	
}
