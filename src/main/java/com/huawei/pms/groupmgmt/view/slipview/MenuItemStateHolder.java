package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.pmsutility.group.model.GroupType;

/**
 * 
 * MenuItemStateHolder
 * 
 */
public class MenuItemStateHolder
{
    /**
     * Holds selection facts as given; nothing here keeps them consistent with each other. For
     * example, a count of 0 with isSameState true is stored as is. All flags start false and the
     * count starts at 0.
     */
    private boolean isLogicalAggInstance    = false;

    private boolean isHavingSameGan         = false;

    private boolean isSameState             = false;

    private boolean isHavingSameInstance    = false;
    
    /**
     * Has no initializer, so it starts false like the other flags.
     */
    private boolean canDelete;

    /**
     * Stays null until set, so callers of the getter must allow null.
     */
    private String  instanceState           = null;
    
    private int     numberofInstanceSelected = 0;
    
    /**
     * Stays null until set.
     */
    private GroupType groupType;



    /**
     * @return isLogicalAggInstance
     */
    public boolean isLogicalAggInstance()
    {
        return isLogicalAggInstance;
    }

    /**
     * @param isLogicalAggInstance true/false Set
     */
    public void setLogicalAggInstance(boolean isLogicalAggInstance)
    {
        this.isLogicalAggInstance = isLogicalAggInstance;
    }

    /**
     * @return isHavingSameGan
     */
    public boolean isHavingSameGan()
    {
        return isHavingSameGan;
    }

    /**
     * @param isHavingSameGan true/false flag
     */
    public void setHavingSameGan(boolean isHavingSameGan)
    {
        this.isHavingSameGan = isHavingSameGan;
    }

    /**
     * @return isSameState
     */
    public boolean isSameState()
    {
        return isSameState;
    }

    /**
     * @param isSameState true/false Same State flag
     */
    public void setSameState(boolean isSameState)
    {
        this.isSameState = isSameState;
    }

    /**
     * @return isHavingSameInstance
     */
    public boolean isHavingSameInstance()
    {
        return isHavingSameInstance;
    }

    /**
     * @param isHavingSameInstance true/false instance flag
     */
    public void setHavingSameInstance(boolean isHavingSameInstance)
    {
        this.isHavingSameInstance = isHavingSameInstance;
    }

    /**
     * @return canDelete true/false
     */
    public boolean isCanDelete()
    {
        return canDelete;
    }

    /**
     * @param canDelete true/false can delete
     */
    public void setCanDelete(boolean canDelete)
    {
        this.canDelete = canDelete;
    }

    /**
     * @return instanceState
     */
    public String getInstanceState()
    {
        return instanceState;
    }

    /**
     * @param instanceState Instance State
     */
    public void setInstanceState(String instanceState)
    {
        this.instanceState = instanceState;
    }

    /**
     * @return numberofInstanceSelected
     */
    public int getNumberofInstanceSelected()
    {
        return numberofInstanceSelected;
    }

    /**
     * @param numberofInstanceSelected selected instance number
     */
    public void setNumberofInstanceSelected(int numberofInstanceSelected)
    {
        this.numberofInstanceSelected = numberofInstanceSelected;
    }

    /**
     * @return the groupType
     */
    public GroupType getGroupType() {
        return groupType;
    }

    /**
     * @param groupType the groupType to set
     */
    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }
  
}
