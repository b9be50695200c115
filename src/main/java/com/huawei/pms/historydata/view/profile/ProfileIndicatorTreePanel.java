/*
 * Shows the indicators of one resource type as a checkable tree with a text filter, and returns or
 * presets the checked indicators for profile settings. The constructor only lays out the filter
 * row and an empty scroll pane and wires the Query button and key listener. The tree is built when
 * resourceTypeChanged fetches the type's indicator list through IndicatorSelctionControler. That
 * fetch also fills initalSelected, which setSelectedIndicators searches to map saved indicators
 * onto tree IDs, while getSelectedIndicator reads the checked ones back. While a tree exists the
 * panel listens on IndicatorSelectionHandler, and each check change goes through
 * getIndicatorGroupInfo to decide whether the tree's period-status enabling is run.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * 
 * 远程监视属性设置中的指标信息
 */
public class ProfileIndicatorTreePanel extends IIndicatorPanel implements IIndicatorSelectionListener
{ 
    private static final long serialVersionUID = 1369293496999968144L;
    
    private JButton butQuery;
    
    private JPanel filterPanel;
    
    private IndicatorTree m_oIndicatorTree;
    
    private JScrollPane scrolInidiSelection;
    
    private JTextField txtFilter;
    
    private transient ActionListener queryListner = null;
    
    private transient KeyListener queryKeyListner = null;
    
    /**
     * Indicator list from the last successful server fetch; setSelectedIndicators matches saved
     * entries against it with indexOf, so matching depends on TemplateIndicatorInfo equality. It
     * is null until a fetch succeeds and again after an empty result.
     */
    private List<TemplateIndicatorInfo> initalSelected = null;
    
    private int resTypeId = -1;
    /**
     * When false, setSelectedIndicators returns at once, so neither
     * updateDefaultIndicatorsFromServer nor any other caller can preset checks.
     */
    private boolean isInitIndicators = true;
    
    /**
     * The tree is not built here, so until resourceTypeChanged is called the scroll pane is empty
     * and filtering does nothing because m_oIndicatorTree is null. initListners must run before
     * addListners, or null listeners would be attached.
     */
    public ProfileIndicatorTreePanel(int resTypeId, boolean isInitIndicators)
    {
    	this.resTypeId = resTypeId;
    	this.isInitIndicators = isInitIndicators;
        initComponents();
        initListners();
        addListners();
    }
    
    /**
     * Both listeners are kept in fields so clearObject can detach the same instances later.
     */
    private void initListners()
    {
        queryListner = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                butFilterActionPerformed();
            }
        };
        
        queryKeyListner = new KeyListener()
        {
            @Override
            public void keyTyped(KeyEvent e)
            {
            }
            
            @Override
            public void keyReleased(KeyEvent e)
            {
                // Enter runs the filter with the current text. Backspace reruns it only once the
                // field has become empty; keyReleased sees the text after the deletion, so
                // removing the last character triggers a search with an empty string without
                // pressing Query.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    butFilterActionPerformed();
                }
                
                // 特殊处理退格键--删除字符,如果为空，全量查询
                if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                {
                    String searchString = txtFilter.getText();
                    
                    if (searchString.isEmpty())
                    {
                        butFilterActionPerformed();
                    }
                }
                
            }
            
            @Override
            public void keyPressed(KeyEvent e)
            {
            }
        };
    }
    
    /**
     * Detaches exactly the two listener instances attached in the constructor.
     */
    @Override
    public void clearObject()
    {
    	txtFilter.removeKeyListener(queryKeyListner);
    	butQuery.removeActionListener(queryListner);
    }
    /**
     * 根据当前的“指标过滤串”过滤指标树
     */
    private void butFilterActionPerformed()
    {
        // 获取过滤字符串
        if (null != txtFilter && null != m_oIndicatorTree)
        {
        	String searchString = txtFilter.getText();
            // 根据当前的“指标过滤串”过滤指标树中的指标
            m_oIndicatorTree.searchIndicator(searchString);
        }
    }
    
    /**
     * 添加界面监听
     */
    private void addListners()
    {
        butQuery.addActionListener(queryListner);
        
        txtFilter.addKeyListener(queryKeyListner);
    }
    
    /**
     * Rebuilds the tree from a fresh server fetch on each call, replacing the viewport content,
     * and registers this panel for selection events each time a non-empty list arrives.
     */
    private void initIndicatorTree()
    {
        JPanel p = new JPanel();
        // A null or empty result shows a plain label instead of the tree. In that case the tree
        // field is cleared and the selection listener is removed.
        List<TemplateIndicatorInfo> inidators = getIndicatorsFromServer();
        if(null != inidators && 0!=inidators.size())
        {
	        m_oIndicatorTree = new IndicatorTree(inidators, new PerfCheckRenderer(), false, true);
	        IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
	        scrolInidiSelection.setViewportView(m_oIndicatorTree);
        }
        else
        {
        	m_oIndicatorTree = null;
        	initalSelected = null;
        	IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
        	p.add(new JLabel("No Supported Indicators"));
        	scrolInidiSelection.setViewportView(p);
        	
        }
    }
    
    /**
     * Returns the indicator group list for resTypeId and also stores it in initalSelected. On
     * PerfException it only traces and returns null, leaving initalSelected as it was.
     */
    private List<TemplateIndicatorInfo> getIndicatorsFromServer()
    {
    	try {
			DataTemplateResModel model = IndicatorSelctionControler.getIndicatorListforResourceType(resTypeId, false);
			initalSelected = model.getIndicatorGrpLst();
			return model.getIndicatorGrpLst();
		} catch (PerfException e) {
			DebugTracer.trace(e);
			
		}
		return null;
    }
    private void initComponents()
    {
        scrolInidiSelection = new JScrollPane();
        
        // m_oIndicatorTree is still null here, so the pane starts empty until initIndicatorTree
        // sets the viewport.
        scrolInidiSelection.setViewportView(m_oIndicatorTree);
        filterPanel = new JPanel();
        txtFilter = new JTextField();
        butQuery = new JButton();
        
        butQuery.setText(PerfResourceMgr.getInstance().getResString("DQ_QUERY"));
        butQuery.setMnemonic('Q');
        resizeButtons(butQuery);
        
        filterPanel.setLayout(new java.awt.GridBagLayout());
        
        // The filter row gives the text field 0.9 of extra width and the button 0.1, with a
        // 4-pixel gap. The outer panel stacks this row above the scroll pane, and only the scroll
        // pane gets vertical weight, so resizing grows the tree area.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        gridBagConstraints.weightx = 0.9;
        filterPanel.add(txtFilter, gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        gridBagConstraints.weightx = 0.1;
        filterPanel.add(butQuery, gridBagConstraints);
        
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        
        jPanel1.add(filterPanel, gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        
        jPanel1.add(scrolInidiSelection, gridBagConstraints);
        
        this.setLayout(new java.awt.GridBagLayout());
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        this.add(jPanel1, gridBagConstraints);
        
    }
    
    /**
     * 统一设置按钮大小
     */
    private void resizeButtons(JButton but)
    {
        but.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        
        but.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        
        but.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    }
    
    /**
     * The new type is stored before rebuilding because initIndicatorTree reads resTypeId through
     * getIndicatorsFromServer; getSelectedIndicator and updateDefaultIndicatorsFromServer key on
     * it too.
     */
    @Override
    public void resourceTypeChanged(int resTypeId) 
    {
    	this.resTypeId = resTypeId;
    	initIndicatorTree();
    }
    
    /**
     * Builds a new TemplateIndicatorInfo for each checked indicator and returns a map with exactly
     * one entry keyed by the current resTypeId; without a tree that entry holds an empty list. For
     * example, type 5 with two checked indicators gives {5=[t1, t2]}.
     */
    @Override
    public Map<Integer, List<TemplateIndicatorInfo>> getSelectedIndicator() 
    {
    	List<TemplateIndicatorInfo> slectedTemplates = new ArrayList<TemplateIndicatorInfo>();
    	if(null != m_oIndicatorTree)
    		for (PerfIndicatorInfo indi : m_oIndicatorTree.getSelectedPerfIndicators())
    		{
    			TemplateIndicatorInfo template = new TemplateIndicatorInfo();
    			// The group id is overwritten with 0 on the indicator object returned by the tree
    			// before it is wrapped.
    			indi.setIndiGrpId(0);
    			template.setIndicatorInfo(indi);
    			slectedTemplates.add(template);
    		}
    	Map<Integer, List<TemplateIndicatorInfo>> indiMap = new HashMap<Integer, List<TemplateIndicatorInfo>>();
    	indiMap.put(resTypeId, slectedTemplates);
    	
        return indiMap;
    }
    
    /**
     * The resTypeID argument is not used. Entries in list are matched against initalSelected and
     * checked by indicator ID, and entries not found there are ignored.
     */
    @Override
    public void setSelectedIndicators(int resTypeID, List<TemplateIndicatorInfo> list) 
    {
    	if(!isInitIndicators)
    		return;
    	if(null == this.initalSelected)
    	{
    		//connecting to server and get the full list again who is all indicator's selection false.
    		initalSelected = getIndicatorsFromServer();
    	}
    	// If the refetch also fails, initalSelected is still null and nothing is checked.
    	if(null == initalSelected)
    		return;
    	for(TemplateIndicatorInfo indi : list)
    	{
    		int index = initalSelected.indexOf(indi);
        	if(-1 != index)
        	{
        	    // The ID is taken from the fetched entry found by indexOf, not from the caller's
        	    // entry.
        	    m_oIndicatorTree.setSelected(initalSelected.get(index).getIndicatorInfo().getIndiID() , true);
        	}
    	}
    	
    }
    
	@Override
	public void updateDefaultIndicatorsFromServer(){
		// Loads the saved profile for resTypeId and, if it lists at least one indicator, checks
		// those in the tree through setSelectedIndicators. A null profile or an empty list leaves
		// the current checks unchanged.
		DebugTracer.trace(1, this.getClass().getName(),
				"updateDefaultIndicatorsFromServer() Enter", "Getting Indicatros for " + resTypeId);
		ProfileSettings profileSettings = null;
		try {
			profileSettings = new HistoryDataServerController().
					getProfileSettingesDetails(resTypeId);
		} catch (PerfException e) {
			// A server failure is traced and returns, with no exit trace and no change to the selection.
			DebugTracer.trace(e);
			return;
		}
		if (null != profileSettings && null != profileSettings.getIndicators()
				&& profileSettings.getIndicators().size() > 0 ){
			setSelectedIndicators(resTypeId, profileSettings.getIndicators());
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"updateDefaultIndicatorsFromServer() exit ", "Getting Indicatros for " + resTypeId);
	}
	
	public int resourceTypeId() {
		return this.resTypeId;
	}
	/**
	 * Handles an indicator selection event by updating the indicator tree
	 * for the selected node.
	 * @param eventObj
	 * @throws PerfException
	 */
	public void notifyEvent(IndicatorSelectionEvent eventObj) throws PerfException 
	{
		// Events without a source are ignored. Any other source is cast to PerfCheckNode, so a
		// source of another type raises ClassCastException.
		if( null == eventObj.getSource()){
			return;
		}
		
		IndicatorSelectionEvent oSelectionEvent = eventObj; 
		PerfCheckNode oSelectedNode = (PerfCheckNode)oSelectionEvent.getSource();
		
		// Passing false means an unchecked node is processed as well as a checked one.
		enableIndicatorTreesForSelectedNode(oSelectedNode, false);
		
	}
	
	/**
	 * Enables the respective checked nodes based on selected period indicator.
	 * 
	 * @param oSelectedNode
	 * @param doIgnoreUnselect
	 */
	public void enableIndicatorTreesForSelectedNode(PerfCheckNode oSelectedNode, boolean doIgnoreUnselect)
	{
		// With doIgnoreUnselect false, as from notifyEvent, unchecked nodes continue.
		// getIndicatorGroupInfo then decides whether the unchecked indicator matters.
		boolean bIsSelected = oSelectedNode.isSelected();
		
		// no need to check unselected indicators except when notifying union of selected indicators to the registered panels
		if (doIgnoreUnselect && (!bIsSelected))
		{
			//nothing to do
			return;
		}
		IndicatorGroupInfo oIndicatorInfo =  getIndicatorGroupInfo(oSelectedNode);
		if(null == oIndicatorInfo)
		{
			return;
		}
		
		// Only groups accepted by IndicatorUtil.isPtnTransIndiGrp are handled; for any other group
		// the method ends without touching the tree.
		if(IndicatorUtil.isPtnTransIndiGrp(oIndicatorInfo.getIndicatorGrpId()))
		{
			int iCurrentPeriodSupportStatus = oIndicatorInfo.getPeriodSupportStatus();
			List<PerfIndicatorInfo> oSelectedIndicators = getIndicatorForPeriod(iCurrentPeriodSupportStatus);
			
			// If any checked indicator in such a group already has the group's period support
			// status, the tree is left alone; only when none matches is
			// enableIndicatorsWithPeriodSupportStatus called. For example, group status 2 with a
			// checked indicator at status 2 returns here, while checked ones all at status 1 lead
			// to the call.
			if(!oSelectedIndicators.isEmpty())
			{
				return;
			}
			
			m_oIndicatorTree.enableIndicatorsWithPeriodSupportStatus();
		}
	}
	
	/**
	 * retrives the indicator information for given period support status.
	 * 
	 * @param iCurrentPeriodSupportStatus
	 * @return
	 */
	private List<PerfIndicatorInfo> getIndicatorForPeriod(int iCurrentPeriodSupportStatus) 
	{
		// Keeps the tree's checked indicators whose group passes isPtnTransIndiGrp and whose
		// period support status equals the argument. It returns an empty list, never null, when
		// none match.
		List<PerfIndicatorInfo> oSelectedIndiList = new ArrayList<PerfIndicatorInfo>(0);
		
		for (PerfIndicatorInfo indi : m_oIndicatorTree.getSelectedPerfIndicators()) 
		{
			if(IndicatorUtil.isPtnTransIndiGrp(indi.getIndiGrpId()) && iCurrentPeriodSupportStatus == indi.getPeriodSupportStatus())
				oSelectedIndiList.add(indi);
		}
		
		return oSelectedIndiList;
	}
	
	/**
	 * Maps a toggled node to its indicator group, or to null when the change is ignored. A group
	 * node gives its own info. An indicator node gives its parent's group, except when it was
	 * unchecked while something in that group subtree is still checked. An "All" node with
	 * children gives the group of its first enabled child, or of its first child if none is
	 * enabled. Any other node gives null.
	 */
	private IndicatorGroupInfo getIndicatorGroupInfo(PerfCheckNode oSelectedNode)
	{
		IndicatorGroupInfo oIndiGroupInfo = null;		
		
		if (oSelectedNode.getUserObject() instanceof IndicatorGroupInfo)
		{
			// for indicator group selections
			oIndiGroupInfo = (IndicatorGroupInfo) oSelectedNode.getUserObject();
		}
		else if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo)
		{
			// for indicator selection changes: need to create union of selected indicator periodicity
			PerfCheckNode oIndiGroupNode = (PerfCheckNode)oSelectedNode.getParent();
			
			if (oIndiGroupNode.getUserObject() instanceof IndicatorGroupInfo)
			{
				// no action
			}
			else
			{
				return null;
			}
			
			// for unselecting an indicator, we need to check if any other is selected. Else, no need to change period settings
			if (!oSelectedNode.isSelected())
			{
				// check for atleast one selected indicator in the panel
				Enumeration<?> oChildNodes = oIndiGroupNode.breadthFirstEnumeration();
				
				// The breadth-first walk starts at the group node itself, so a still-checked group
				// node also makes the result null.
				while (oChildNodes.hasMoreElements())
				{
					PerfCheckNode oChildNode = (PerfCheckNode)oChildNodes.nextElement();
					
					if (oChildNode.isSelected())
					{
						// at least one other indicator in selected.
						return null;
					}
				}
			}
			
			oIndiGroupInfo = (IndicatorGroupInfo) oIndiGroupNode.getUserObject();
		}
		else if (oSelectedNode.getUserObject() instanceof String 
		           && 0 == java.text.Collator.getInstance().compare(
		                                                            PerfResourceMgr.getInstance()
		                                                            .getResString("All"),
		                                                            oSelectedNode.getUserObject())
		           && 0 < oSelectedNode.getChildCount())
		{
		    // The match against the localized "All" resource string uses Collator, so equality
		    // follows the default locale's collation rather than String.equals.
		    PerfCheckNode indiGroupNode = null;
		    for (int i = 0; i < oSelectedNode.getChildCount(); i++) 
		    {
                PerfCheckNode childGroupNode = (PerfCheckNode) oSelectedNode.getChildAt(i);
                
                if (childGroupNode.isEnabled())
                {
                    indiGroupNode = childGroupNode;
                    break;
                }
            }
		    
		    // With no enabled child the first child is used; the child count is already known to
		    // be above zero here.
		    if (null == indiGroupNode)
		    {
		        indiGroupNode = (PerfCheckNode) oSelectedNode.getChildAt(0);
		    }
		    
			// If the chosen child is not a group node, the result stays null.
			if (indiGroupNode.getUserObject() instanceof IndicatorGroupInfo)
	        {
	            oIndiGroupInfo = (IndicatorGroupInfo) indiGroupNode.getUserObject();
	        }
	        else 
			{
			    return oIndiGroupInfo;
			}
		   
		}
		else
		{
			return oIndiGroupInfo;
		}
		
		return oIndiGroupInfo;
	
	}
    
}
