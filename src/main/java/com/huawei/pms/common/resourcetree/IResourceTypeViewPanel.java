package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.PerfException;

import javax.swing.JPanel;

/**
 * 
 * Resource type view panel abstracts class for the resource type tree GUI window
 *  
 */
public abstract class IResourceTypeViewPanel extends JPanel implements Cloneable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 4079126635213400173L;

    /**
     * Sets whether the view type is visible
     * 
     * @param aFlag
     */
    public abstract void setViewTypeVisible(boolean aFlag);

    /**
     * Gets resource view type(resource view panel or group view panel)
     * 
     * @return The resource type
     */
    public abstract int getResViewType();

    /**
     * Sets resource view type(resource view panel or group view panel)
     * 
     * @param aViewType
     */
    public abstract void setResViewType(int aViewType);

    /**
     * This method is used to set the Default Tree Tab Item if the tree has a
     * multiple tree view
     * 
     * @param aSelectedTreeId
     * @throws PerfException
     */
    public abstract void setDefaultTabItem(int aSelectedTreeId) throws PerfException;

    /**
     * This method return the ID of the Selected Tree Tab
     * 
     * @return integer
     */
    public abstract int getSelectTabIndex();

    /**
     * This method returns the selected panel from the resource tree
     * 
     * @return iResourceView
     */
    public abstract IResourceView getSeletedTreePanel();

    /**
     * This method returns the Resource type panel index in the tab pane
     * 
     * @return the tab index
     */
    public abstract int getIndexOfResTypePanel();

    /**
     * This method is used to clone the view panel
     * 
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Object.clone makes a shallow copy. The clone shares child components, listeners and
        // field values with the original. Without the Cloneable marker on this class, the call
        // would throw CloneNotSupportedException.
        return super.clone();
    }
}
