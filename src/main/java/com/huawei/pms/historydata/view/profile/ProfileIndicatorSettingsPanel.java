/*
 * Lays out a resource tree beside an indicator panel and caches per-type indicator selections as
 * the user moves between resource types. The indicator panel is a single ProfileIndicatorTreePanel
 * or a CompositeProfileIndicatorTabPanel, chosen by the type's style number. updateIndicators
 * swaps it when the newly selected type needs the other kind. indicatorstoSave keeps selections
 * made for types no longer shown, seeded from ProfileSettings on first use, so revisiting a type
 * restores them instead of server defaults. setIndicators writes the cache plus the current
 * selection to ProfileSettings or SaveHistoryProfileSettings.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.model.SaveHistoryProfileSettings;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * This class creates both the Resource and Indicator panel for the History Profile Template view.
 * 
 * This generates the resource tree and indicator panel components and updates the indicator panel on resource
 * selection. Default arrange the panel in the series. {resource panel | Indicator panel }
 * 
 */
public class ProfileIndicatorSettingsPanel extends JPanel
{
    private static final long serialVersionUID = 2105205593394659553L;
    
    /**
     * Left-hand resource tree, constructed with a reference back to this panel.
     */
    private ProfileResourceTreePanel resourceTreePanel;
    
    /**
     * Right-hand panel for the current type, replaced in updateIndicators when the newly selected
     * type's style needs the other panel kind.
     */
    private IIndicatorPanel indicatorSelectionPanel;
    
    private int resTypeId = -1; // The field holds the Type id of the resource.
    
    /**
     * Passed to every indicator panel created here. It also decides whether cached selections are
     * replayed into a new composite panel.
     */
    private boolean isInitIndicators = true;
    
    /**
     * Per-type indicator lists kept across resource switches. Entries are added or replaced, the
     * whole map is swapped for the ProfileSettings map when found empty in updateIndicators, and
     * clearObjects empties it.
     */
    private Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave =
            new HashMap<Integer, List<TemplateIndicatorInfo>>();
         
    /**
     * 
     * <Constructor for template profile indicator settings panel>
     * 
     * @throws PerfException
     */
    public ProfileIndicatorSettingsPanel(int resTypeid, boolean isInitIndicators) throws PerfException
    {
        this.resTypeId = resTypeid;
        this.isInitIndicators = isInitIndicators;
        initComponents();
        
    }
    
    private void initComponents() throws PerfException
    {
        ResourceTypeInfo mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        
        // The style number alone decides the panel kind. updateIndicators uses the same grouping,
        // so both switches must change together.
        switch(mianResTypeInfo.getResStyleType())
        {
            // styles shown in a single indicator tree
            case 1:
            case 2:
            case 3:
            case 6:
            case 8:
                indicatorSelectionPanel = new ProfileIndicatorTreePanel(resTypeId, isInitIndicators);
                break;
            // composite styles shown as member tabs
            case 4:
            case 5:
            case 7:
                indicatorSelectionPanel = new CompositeProfileIndicatorTabPanel(resTypeId, isInitIndicators);
                break;
            default:
                break;
        }
        
        // Initiate the resource tree
        resourceTreePanel = new ProfileResourceTreePanel(this, resTypeId);
        
        setLayout(new GridBagLayout());
        
        resourceTreePanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString(
                "NEWDQ.ResourceType")));
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Column 0 holds the tree and column 1 the indicators. Equal weights split extra space
        // evenly, and the insets leave 5 pixels on the left, right and bottom.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5D;
        gridBagConstraints.weighty = 0.5D;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        add(resourceTreePanel, gridBagConstraints);
        
        indicatorSelectionPanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString(
                "NEWDQ.Indicators")));
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5D;
        gridBagConstraints.weighty = 0.5D;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        add(indicatorSelectionPanel, gridBagConstraints);
        
    }
    
    /**
     * Clears the references to the Objects
     * 
     */
    public void clearObjects()
    {
        resourceTreePanel.clearObjects();
        indicatorSelectionPanel.clearObject();
        // Also drops cached selections, so a later updateIndicators reseeds them from
        // ProfileSettings.
        indicatorstoSave.clear();
    }
    
    /**
     * Collects the selected indicators and stores them in the profile settings, or in the history profile settings
     * when not saving to the server.
     */
    public void setIndicators(boolean isSaveServer)
    {
        // The current panel's selection overwrites cached entries with the same key before
        // anything is written. Example: cache {10:[a]} and panel {10:[b], 11:[c]} give {10:[b],
        // 11:[c]}.
        Map<Integer, List<TemplateIndicatorInfo>> selectedIndicators =
                indicatorSelectionPanel.getSelectedIndicator();
        for(Map.Entry<Integer, List<TemplateIndicatorInfo>> entrySet : selectedIndicators.entrySet())
        {
            indicatorstoSave.put(entrySet.getKey(), entrySet.getValue());
        }
         
        // Runs in both modes, so saving to history still empties the ProfileSettings indicator
        // list.
        ProfileSettings.getInstance().clearIndicators();
        for(Map.Entry<Integer, List<TemplateIndicatorInfo>> entrySet : indicatorstoSave.entrySet())
        {
            if(isSaveServer)
            {
                // In server mode each type is stored by id and also appended to the flat indicator
                // list.
                ProfileSettings.getInstance().setIndicatorstoSave(entrySet.getKey(), entrySet.getValue());
                ProfileSettings.getInstance().addIndicators(entrySet.getValue());
            }
            else
            {
                SaveHistoryProfileSettings.getInstance().setIndicatorstoSave(entrySet.getKey(), entrySet.getValue());
            }
        }
    }
    
    /**
     * When the resource panel selection changes, keeps the indicators selected for the previous resource type and
     * updates the indicator panel for the new one.
     * 
     * @param resourceTypeId
     *            - Id of the resource type
     */
    public void updateIndicators(int resourceTypeId)
    {
        // Seeds the cache from ProfileSettings only while it is empty, so saved selections count
        // as already made.
        if(indicatorstoSave.isEmpty())
        {
            indicatorstoSave = ProfileSettings.getInstance().getIndicatorstoSave();
        }
        // Looks up the outgoing type, because resTypeId has not been switched yet; the panel's
        // selection below is also the outgoing one.
        ResourceTypeInfo mianResTypeInfo = getResourceTypeInfo();
        Map<Integer, List<TemplateIndicatorInfo>> selectedIndicators =
                indicatorSelectionPanel.getSelectedIndicator();
        // Reselecting the same type caches nothing; the panel is only refreshed below.
        if(null != selectedIndicators && resourceTypeId != this.resTypeId)
        {
            // A non-empty list under the outgoing id is cached under that id. Example: leaving
            // type 10 with {10:[x]} stores 10 -> [x], and returning to 10 later restores [x]
            // instead of server defaults.
            if(null != selectedIndicators.get(resTypeId) && selectedIndicators.get(resTypeId).size() > 0)
            {
                indicatorstoSave.put(resTypeId, selectedIndicators.get(resTypeId));
            }
            else if(null != mianResTypeInfo
                    && (mianResTypeInfo.getResStyleType() == 5
                            || mianResTypeInfo.getResStyleType() == 4 || mianResTypeInfo
                            .getResStyleType() == 7))
            {
                for(Map.Entry<Integer, List<TemplateIndicatorInfo>> entrySet : selectedIndicators.entrySet())
                {
                    indicatorstoSave.put(entrySet.getKey(), entrySet.getValue());
                }
            }
        }
        this.resTypeId = resourceTypeId; // new resource type
        mianResTypeInfo = getResourceTypeInfo(); // fetch details
        
        // Filled only on the branches that re-add a panel; the values repeat the column-1 layout
        // of initComponents.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        if(null != mianResTypeInfo) // update panel
        {
            switch(mianResTypeInfo.getResStyleType())
            {
                // styles shown in a single indicator tree
                case 1:
                case 2:
                case 3:
                case 6:
                case 8:
                    // A tree panel is reused across tree styles and only given the new type id. A
                    // composite panel is replaced because it cannot show a single tree.
                    if(!(indicatorSelectionPanel instanceof ProfileIndicatorTreePanel))
                    {
                        remove(indicatorSelectionPanel);
                        indicatorSelectionPanel = new ProfileIndicatorTreePanel(resourceTypeId, isInitIndicators);
                        gridBagConstraints.gridx = 1;
                        gridBagConstraints.gridy = 0;
                        gridBagConstraints.fill = GridBagConstraints.BOTH;
                        gridBagConstraints.weightx = 0.5D;
                        gridBagConstraints.weighty = 0.5D;
                        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
                        add(indicatorSelectionPanel, gridBagConstraints);
                    }
                    indicatorSelectionPanel.resourceTypeChanged(resourceTypeId);
                    break;
                // composite styles shown as member tabs
                case 4:
                case 5:
                case 7:
                    // A composite panel is always rebuilt, because its tabs are fixed to the
                    // member types of the parent it was made for.
                    remove(indicatorSelectionPanel);
                    try
                    {
                        indicatorSelectionPanel =
                                new CompositeProfileIndicatorTabPanel(resourceTypeId, isInitIndicators);
                    }
                    catch(PerfException e)
                    {
                        // If construction fails, the old panel reference remains and is added back
                        // into the same cell.
                        DebugTracer.trace(e);
                    }
                    gridBagConstraints.gridx = 1;
                    gridBagConstraints.gridy = 0;
                    gridBagConstraints.fill = GridBagConstraints.BOTH;
                    gridBagConstraints.weightx = 0.5D;
                    gridBagConstraints.weighty = 0.5D;
                    gridBagConstraints.insets = new Insets(0, 5, 5, 5);
                    add(indicatorSelectionPanel, gridBagConstraints);
                    // Replays every cached entry; the composite panel passes each one only to a
                    // member registered under that key and ignores the rest.
                    if(isInitIndicators)
                    {
                        for(Map.Entry<Integer, List<TemplateIndicatorInfo>> entrySet : indicatorstoSave.entrySet())
                        {
                            indicatorSelectionPanel.setSelectedIndicators(entrySet.getKey(), entrySet.getValue());
                        }
                    }
                    // Returns early, so composites skip the step below that restores a single id
                    // or loads server defaults.
                    return;
                default:
                    break;
            }
        }
        
        // Reached for tree styles, and when the type info is null or its style is in neither
        // group. With no cached list for the new type the panel loads server defaults; otherwise
        // the cached list is restored.
        if(!indicatorstoSave.containsKey(this.resTypeId)) // set auto selection
        // indicators.
        {
            indicatorSelectionPanel.updateDefaultIndicatorsFromServer();
        }
        else
        // select change made
        {
            indicatorSelectionPanel.setSelectedIndicators(this.resTypeId, indicatorstoSave.get(this.resTypeId));
        }
    }
    
    // helper method to get details about resources
    private ResourceTypeInfo getResourceTypeInfo()
    {
        // Returns null after tracing a PerfException; updateIndicators checks for null before
        // using the result.
        ResourceTypeInfo mianResTypeInfo = null;
        try
        {
            mianResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        }
        catch(PerfException e)
        {
            DebugTracer.trace(e);
        }
        return mianResTypeInfo;
    }
    
}
