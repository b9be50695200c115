/*
 * Provides a product module base that, once initSecurityModule runs, fetches the security adapter
 * from the module manager and caches the current user's ID and name in static fields. Any code can
 * then read them through the static getters without holding a module instance.
 */
package com.huawei.pmsutility;

import com.huawei.u2000.framework.module.AbstractProductBaseModule;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.modulemanagement.ModuleManager;

public class BasePerfModule extends AbstractProductBaseModule
{
    /**
     * Static, so one value is shared by every instance; reads before initSecurityModule has run
     * return 0 and null, the language defaults.
     */
    private static int iUserId;
    private static String userName;
    protected EmfSecurityInterface m_mainSecurityInterface = null;

    public BasePerfModule(ModuleManager moduleManager)
    {
        super(moduleManager);
    }

    public static int getUserId()
    {
        return iUserId;
    }

    private static void setUserId(int iUserId)
    {
        BasePerfModule.iUserId = iUserId;
    }

    public static String getUserName()
    {
        return userName;
    }

    private static void setUserName(String userName)
    {
        BasePerfModule.userName = userName;
    }

    @Override
    protected String getLicenseMappingFile()
    {        
        return null;
    }
    
    protected void initSecurityModule() throws ModuleManagementException
    {
        m_mainSecurityInterface = (EmfSecurityInterface) getLocalReference("com.swimap.adapter.message.sm");
        setUserId(m_mainSecurityInterface.getUserID());
        setUserName(m_mainSecurityInterface.getUsername());
    }

}
