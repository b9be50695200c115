package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;

import java.util.List;

/**
 * Singleton holding the indicator role attribute settings.
 */
public class RoleSupport
{
    /**
     * Created lazily and shared. Only getInstance and setNull are synchronized; instance fields
     * are read and written without locking.
     */
    private static RoleSupport instance = null;

    private boolean isModifyRoleSupport;

    private List<IndicatorRoleAttribute> indiRoleAttrLst = null;

    private boolean isChanged = false;

    /**
     * Default construtor
     */
    private RoleSupport()
    {
        // Each new instance starts with role modification supported.
        isModifyRoleSupport = true;
    }

    /**
     * Create an instance of the RoleSupport. If an instance is already present,
     * return the instance.
     * 
     * @return RoleSupport instance
     */
    public synchronized static RoleSupport getInstance()
    {
        if (null == instance)
        {
            instance = new RoleSupport();
        }

        return instance;
    }

    /**
     * set null to instance variable
     */
    private synchronized static void setNull()
    {
        instance = null;
    }

    /**
     * this method use to get role support status
     * 
     * @return true/false
     */
    public boolean getRoleSupport()
    {
        return isModifyRoleSupport;
    }

    /**
     * this method use set role support value
     * 
     * @param isSupport
     */
    public void setRoleSupport(boolean isSupport)
    {
        isModifyRoleSupport = isSupport;
    }

    /**
     * this method use for clear object
     */
    public void clearObject()
    {
        // Drops the shared instance. The next getInstance builds a fresh one with support true,
        // isChanged false and a null list. Existing references keep the old state.
        setNull();
    }

    /**
     * get eidted status
     * 
     * @return true if chnaged
     */
    public boolean isChanged()
    {
        return isChanged;
    }

    /**
     * set status of selection change
     * 
     * @param isChanged
     */
    public void setChanged(boolean isChanged)
    {
        this.isChanged = isChanged;
    }

    /**
     * @return the indiRoleAttrLst
     */
    public List<IndicatorRoleAttribute> getIndiRoleAttrLst()
    {
        return indiRoleAttrLst;
    }

    /**
     * @param indiRoleAttrLst the indiRoleAttrLst to set
     */
    public void setIndiRoleAttrLst(List<IndicatorRoleAttribute> indiRoleAttrLst)
    {
        // Stores the caller's list itself, so later changes to it show through getIndiRoleAttrLst.
        this.indiRoleAttrLst = indiRoleAttrLst;
    }

}
