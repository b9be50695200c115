package com.huawei.pms.historydata.view.profile;

import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Base panel for displaying and selecting the indicators of a resource type.
 * 
 */
public abstract class IIndicatorPanel extends JPanel
{
    /**
     * ProfileIndicatorSettingsPanel swaps between ProfileIndicatorTreePanel and
     * CompositeProfileIndicatorTabPanel through this type and calls each method below on whichever
     * one is shown.
     */
    private static final long serialVersionUID = 6823079066471180326L;
    
    /**
     * Clears References
     */
    abstract public void clearObject();
    
    /**
     * Updates the details base on changes in selected Resource Type.
     * 
     * @param newTypeNodeId
     */
    public abstract void resourceTypeChanged(int newTypeNodeId);
    
    /**
     * Return the selected indicators for the resource type ID.
     * 
     * @return Map of resourcetypeID and its indicators selected.
     */
    public abstract Map<Integer, List<TemplateIndicatorInfo>> getSelectedIndicator();
    
    /**
     * Highlight the indicator in the tree panel if its available in the server.
     */
    public abstract void updateDefaultIndicatorsFromServer();
    
    /**
     * Highlight the indicator in the tree for the resource type provided as parameter.
     * 
     * @param resourceTypeId
     * @param list
     *            of Template Indicator Information
     */
    public abstract void setSelectedIndicators(int resourceTypeId, List<TemplateIndicatorInfo> list);
}
