package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;

import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * Base panel for the device tree views.
 */
public abstract class InterfaceDeviceTreePanel extends JPanel {
    private static final long serialVersionUID = -5221940149130725957L;

    /**
     * Grab the focus of the tree to the tree.
     */
    public abstract void setFocus();

    /**
     * @param resTypeID
     *            The type of the resource.
     */
    public abstract void setResTypeID(int resTypeID);

    /**
     * Reloads the resource view for the current selection. The submap panel loads resources for a
     * selected device and clears the view for any other node.
     */
    public abstract void deviceSelectionChange();

    /**
     * @return the user object of the selected node, or null if none.
     */
    public abstract Object getSelectedNodeInfo();

    /**
     * @param iDeviceId - the id of the device to select
     */
    public abstract void selectNodeForDevice(int iDeviceId);

    /**
     * Method to refresh the tree while the user changes the criteria in the
     * filter tab.
     */
    public abstract void filterTree();

    /**
     * @param oFilterCriteria
     *            - new filter Criteria.
     */
    public abstract void setFilterCriteria(DeviceSubmapFilterCriteria oFilterCriteria);

    /**
     * @return - return the tree attribute.
     */
    public abstract JTree getTree();
}
