/*
 * Shows the indicator trees of a composite resource type as tabs, one per member subtype, with a
 * nested tab pane for members that have QoS sub-members. The constructor loads the parent type
 * info, builds the tabs and registers each leaf ProfileIndicatorTreePanel in allMemberResPanel,
 * keyed by its resource type id. That map is how the other methods reach the members. Tab
 * selection changes refresh the tree panel just shown. Selections are read back by merging the
 * maps of all registered members.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CompositeProfileIndicatorTabPanel extends IIndicatorPanel implements ChangeListener
{
    /**
     * Default Serial ID
     */
    private static final long serialVersionUID = -9092291818249095933L;
    
    /**
     * Top-level tabs, one per direct subtype of the parent; a tab holds either a tree panel or a
     * nested JTabbedPane of QoS members.
     */
    private JTabbedPane memberTab;
    
    /**
     * Holds leaf tree panels only, keyed by resource type id; nested panes are not stored. A
     * repeated id keeps only the panel registered last, though both stay visible as tabs.
     */
    private Map<Integer, IIndicatorPanel> allMemberResPanel = new HashMap<Integer, IIndicatorPanel>();
    
    private int parentResTypeid;
    
    private ResourceTypeInfo resInfo;// parent resource Type
                                     
    /**
     * Controls the server-default refresh on tab change and whether setSelectedIndicators does
     * anything. Member panels themselves are always built with true.
     */
    private boolean isInitIndicators = true;
    
    /**
     * 
     * <Constructor for template profile indicator panel. Parameter is resource type id>
     * 
     * @throws PerfException
     */
    public CompositeProfileIndicatorTabPanel(int iMainResTypeid, boolean isInitIndicators) throws PerfException
    {
        parentResTypeid = iMainResTypeid;
        // Must be set before initComponents, because adding the first tab to a JTabbedPane selects
        // it and fires stateChanged, which already reads this flag.
        this.isInitIndicators = isInitIndicators;
        // Loads resInfo, which initComponents iterates; reversing the two calls would dereference
        // null.
        getParentrestypeInfo();
        initComponents();
        // A single cell with fill BOTH and non-zero weights lets the tab pane take all the space
        // of this panel.
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5D;
        gridBagConstraints.weighty = 0.5D;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        add(memberTab, gridBagConstraints);
        
    }
    
    private void getParentrestypeInfo() throws PerfException
    {
        resInfo = PerfCommonController.getInstance().getResourceTypeInfo(parentResTypeid);
    }
    
    private void initComponents() throws PerfException
    {
        memberTab = new JTabbedPane();
        memberTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        // The listener is attached before any tab is added, so the automatic selection of the
        // first tab runs stateChanged and sets up that first tree during construction.
        memberTab.addChangeListener(this);
        for(ResSubTypeInfo subres : resInfo.getResSubTypeInfoList())
        {
            ResourceTypeInfo mianResTypeInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(subres.getSubTypeId());
            // A member with QoS sub-members gets a nested tab pane with one tree per QoS subtype,
            // and no tree panel of its own.
            if(CommonUtility.hasQosSubMembers(subres))
            {
                
                JTabbedPane oQoSTabbedPane = new JTabbedPane();
                // Same listener as the outer pane, so switching QoS tabs refreshes the shown tree
                // the same way.
                oQoSTabbedPane.addChangeListener(this);
                oQoSTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                for(ResSubTypeInfo qos : subres.getResSubTypeInfoList())
                {
                    ResourceTypeInfo qosResTypeInfo =
                            PerfCommonController.getInstance().getResourceTypeInfo(qos.getSubTypeId());
                    
                    String strTabName = CommonUtility.getNameForResourceSubType(qos);
                    
                    oQoSTabbedPane.addTab(strTabName, getTabPanel(qosResTypeInfo));
                    oQoSTabbedPane.setName(strTabName);
                }
                
                String strTabName = CommonUtility.getNameForResourceSubType(subres);
                
                oQoSTabbedPane.setName(strTabName);
                
                memberTab.addTab(strTabName, oQoSTabbedPane);
                // setName runs once per member, so the pane ends up named after the last member
                // added.
                memberTab.setName(strTabName);
            }
            else
            {
                String strTabName = CommonUtility.getNameForResourceSubType(subres);
                
                memberTab.addTab(strTabName, getTabPanel(mianResTypeInfo));
                memberTab.setName(strTabName);
            }
            
        }
    }
    
    /**
     * 
     * <Returns the tab panel component for the subtab panel>
     * 
     * @param qosResTypeInfo
     * @return the indicator tree panel registered for the resource type
     */
    private JComponent getTabPanel(ResourceTypeInfo qosResTypeInfo)
    {
        // Each leaf is built with true whatever isInitIndicators holds, and is registered under
        // its own type id so the forwarding methods can find it.
        IIndicatorPanel panel = new ProfileIndicatorTreePanel(qosResTypeInfo.getResTypeID(), true);
        allMemberResPanel.put(qosResTypeInfo.getResTypeID(), panel);
        return panel;
    }
    
    /**
     * Holds no references to release here; the member map is left as it is.
     */
    @Override
    public void clearObject()
    {
        
    }
    
    @Override
    public void resourceTypeChanged(int resTypeId)
    {
        // Ids with no leaf panel, including members that only own a nested QoS pane, are ignored.
        IIndicatorPanel panel = allMemberResPanel.get(resTypeId);
        if(null != panel)
        {
            // The panel found for resTypeId is given resTypeId itself.
            panel.resourceTypeChanged(resTypeId);
        }
    }
    
    @Override
    public Map<Integer, List<TemplateIndicatorInfo>> getSelectedIndicator()
    {
        // Builds a new map from the maps of all members. If two members report the same key, the
        // one the HashMap iterates last wins.
        Map<Integer, List<TemplateIndicatorInfo>> selectedIndicators =
                new HashMap<Integer, List<TemplateIndicatorInfo>>();
        for(Map.Entry<Integer, IIndicatorPanel> entrySet : allMemberResPanel.entrySet())
        {
            if(null != entrySet.getValue())
            {
                for(Map.Entry<Integer, List<TemplateIndicatorInfo>> eachPanel : entrySet.getValue()
                        .getSelectedIndicator().entrySet())
                {
                    selectedIndicators.put(eachPanel.getKey(), eachPanel.getValue());
                }
            }
            
        }
        return selectedIndicators;
    }
    
    @Override
    public void updateDefaultIndicatorsFromServer()
    {
        try
        {
            // Walks the same tree as initComponents. Every leaf id looked up must have a registered
            // panel, or get returns null and the call throws NullPointerException. A PerfException
            // stops the remaining members and is only traced.
            for(ResSubTypeInfo subres : resInfo.getResSubTypeInfoList())
            {
                ResourceTypeInfo mianResTypeInfo =
                        PerfCommonController.getInstance().getResourceTypeInfo(subres.getSubTypeId());
                if(CommonUtility.hasQosSubMembers(subres))
                {
                    for(ResSubTypeInfo qos : subres.getResSubTypeInfoList())
                    {
                        ResourceTypeInfo qosResTypeInfo =
                                PerfCommonController.getInstance().getResourceTypeInfo(qos.getSubTypeId());
                        allMemberResPanel.get(qosResTypeInfo.getResTypeID()).updateDefaultIndicatorsFromServer();
                    }
                    // initComponents registers no panel for a member with QoS children, so this
                    // finds one only if some leaf shares the member's id; the null check covers
                    // the usual miss.
                    IIndicatorPanel parentPanel = allMemberResPanel.get(subres.getSubTypeId());
                    if(null != parentPanel)
                    {
                        parentPanel.updateDefaultIndicatorsFromServer();
                    }
                }
                else
                {
                    allMemberResPanel.get(mianResTypeInfo.getResTypeID()).updateDefaultIndicatorsFromServer();
                }
            }
        }
        catch(PerfException e)
        {
            DebugTracer.trace(e);
        }
        
    }
    
    /**
     * 
     * When tab panel changes, updates the selected member panel.
     */
    @Override
    public void stateChanged(ChangeEvent e)
    {
        Object source = e.getSource();
        // The source is the outer pane or one of the nested QoS panes; both are handled alike.
        if(source instanceof JTabbedPane)
        {
            JTabbedPane selectedTab = (JTabbedPane)source;
            Component tab = selectedTab.getSelectedComponent();
            // When the outer pane switches to a member holding a nested pane, the selected
            // component is a JTabbedPane and nothing is refreshed; the nested pane keeps its last
            // selection.
            if(tab instanceof ProfileIndicatorTreePanel)
            {
                ProfileIndicatorTreePanel eachMemebr = (ProfileIndicatorTreePanel)tab;
                // Passes the panel its own type id, so the tree reloads for the type it was built
                // for.
                eachMemebr.resourceTypeChanged(eachMemebr.resourceTypeId());
                if(isInitIndicators)
                {
                    eachMemebr.updateDefaultIndicatorsFromServer();
                }
            }
        }
        
    }
    
    @Override
    public void setSelectedIndicators(int resTypeId, List<TemplateIndicatorInfo> list)
    {
        // Does nothing when initialization is off or the list is null or empty. Otherwise only the
        // member registered for the id is updated, and unknown ids are dropped.
        if(isInitIndicators && null != list && !list.isEmpty())
        {
            if(null != allMemberResPanel.get(resTypeId))
            {
                allMemberResPanel.get(resTypeId).setSelectedIndicators(resTypeId, list);
            }
        }
        
    }
}
