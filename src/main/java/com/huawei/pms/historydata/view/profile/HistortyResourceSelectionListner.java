package com.huawei.pms.historydata.view.profile;

import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * This is the listener for the resource panel. History Profile Template listens for any changes in the selected
 * resource. If a change is found, this class will be invoked to update the indicator panel
 * 
 */
public class HistortyResourceSelectionListner implements TreeSelectionListener
{
    /**
     * Never null-checked, so a null passed to the constructor fails on the first selection.
     */
    private ProfileIndicatorSettingsPanel basePanel;
    
    /**
     * Handles the selection made in resource panel. It gets the resource type id of selected resource and updates the
     * indicator panel.
     * 
     * @param path
     *            the node (A tree path contains the path of the node)
     */
    private void handleSelection(TreePath path)
    {
        if(path != null)
        {
            // Every node must be a PerfCheckNode whose user object is a
            // PerfResourceMainTypeAndSubTypes. Any other node throws ClassCastException.
            PerfCheckNode node = (PerfCheckNode)path.getLastPathComponent();
            PerfResourceMainTypeAndSubTypes resNode = (PerfResourceMainTypeAndSubTypes)node.getUserObject();
            basePanel.updateIndicators(resNode.getMainTypeNode().getNodeTypeId());
        }
    }
    
    /**
     * Checks whether there is any value changed in the resource panel
     * 
     * @param e
     *            - TreeSelectionEvent
     */
    @Override
    public void valueChanged(TreeSelectionEvent e)
    {
        // Use the new lead selection path, so a path leaving the selection is not taken as the
        // current one. It is null when the selection has been cleared.
        TreePath path = e.getNewLeadSelectionPath();
        if(path == null)
        {
            return;// do nothing
        }
        handleSelection(path);
    }
    
    /**
     * Constructor
     * 
     * @param basePanel
     */
    public HistortyResourceSelectionListner(ProfileIndicatorSettingsPanel basePanel)
    {
        this.basePanel = basePanel;
    }
    
}
