package com.huawei.pms.common.resourcetree;

import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.LogUtility;

/**
 * class to create the instance of each type of resourcetreeView.
 * 
 * 
 */
public class ResourceViewFactory
{
    /**
     * creates the reference of selected view type.
     * 
     * @param aViewType
     *            integer
     * @param moduleId
     *            integer
     * @return IResourceView
     * @throws PerfException
     */
    public static IResourceView getResourceView(int aViewType, int moduleId) throws PerfException
    {
        LogUtility.logResponseValues("ResourceViewFactory", "getResourceView", "Entering");
        
        IResourceView resView = null;

        // View ids: 0 topology, 1 resource type, 2 group. Any other id is logged and raises
        // PerfException, so callers never receive null.
        switch (aViewType)
        {
        // topology view
        case 0:
            resView = TopoViewTreePanel.getInstance();
            break;
        // resource type view
        case 1:
            // Group view state is cleaned up before the resource type view is returned.
            GroupViewTreePanel.cleanUp();
            resView = PerfResourceTypeTreePanel.getModuleSpecificInstance(moduleId);
            break;
        // group view
        case 2:
            resView = GroupViewTreePanel.getInstance(2);
            break;
        default:
            LogUtility.logResponseValues("getResourceView --Does not support  view id", "aViewType", "" + aViewType);

            throw new PerfException("Does not support  view id ");
        }

        LogUtility.logResponseValues("ResourceViewFactory", "getResourceView", "Exiting");
        return resView;
    }

}
