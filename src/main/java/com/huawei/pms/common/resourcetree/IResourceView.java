package com.huawei.pms.common.resourcetree;

import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;

/**
 * Base for resource tree views. A subclass receives tree selection events and must also implement
 * the deallocation contract of IPMSObjectDeallocator.
 */
public abstract class IResourceView extends JPanel implements
        TreeSelectionListener, IPMSObjectDeallocator
{
    /**
     * These labels are looked up once, at class initialization. Changing resources later does not
     * update them.
     */
    public static final String RESOURCE_TYPE_VIEW_NAME = PerfResourceMgr
            .getInstance().getResString("RES_VIEW_LABEL");

    public static final String TOPO_VIEW_NAME = PerfResourceMgr.getInstance()
            .getResString("TOPO_VIEW_LABEL");

    public static final String GROUP_VIEW_NAME = PerfResourceMgr.getInstance()
            .getResString("GROUP_VIEW_LABEL");

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 4332009382059807200L;

    /**
     * Selects the default node in the Tree.
     */
    public abstract void setDefaultSelected();

    /**
     * This method returns resource type object which is expected
     * 
     * @return returns the Selected Resource Type Tree Node
     */
    public abstract PerfResourceTypeTreeNode getSelectedResourceType();

    /**
     * Get resource type ID
     * 
     * @return reource type Id
     */
    public abstract int getSelectedResourceTypeID();

    /**
     * Method to create resource type tree
     * 
     * @throws PerfException
     */
    public abstract void initializeFrame() throws PerfException;

    /**
     * method to get the tree type
     * 
     * 
     */
    public abstract int getTreeType();

    /**
     * update the resource statistics of the resource tree node
     * 
     * @param viewType
     * @param isRootNode
     */
    public void updateResourceStatistics(int viewType, boolean isRootNode)
    {
        // The work is handed to the statistics controller; the view stores no statistics itself.
        // viewType and isRootNode are passed through unchanged.
        ResourceStatController.getController().asynUpdateResStatistics(
                viewType, isRootNode);
    }
}
