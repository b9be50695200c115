/*
 * Keeps one lazily created manager that passes localized string lookups to PluginResourceMgr and
 * takes part in teardown through PMSObjectDestructor. getInstance builds the instance on first
 * use, registers it with the destructor, and on every call gives it a fresh empty bundle list.
 * setToNULL clears the ResourceBundle cache for each non-null bundle in that list. It then drops
 * the instance, so the next getInstance builds and registers a new one.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class PmsResAttrManager implements IPMSObjectDeallocator
{
    /**
     * 唯一实例
     */
    private volatile static PmsResAttrManager singleInstance = null;

    private ArrayList<ResourceBundle> m_resBundleList;

    /**
     * 获取唯一实例，首次创建时注册到对象析构器
     * 
     * @return PmsResAttrManager
     */
    public static synchronized PmsResAttrManager getInstance()
    {
        if (null == singleInstance)
        {
            singleInstance = new PmsResAttrManager();
            PMSObjectDestructor.getInstance().addObjectToDestructor(singleInstance);
        }

        // Runs on every call, not only the first, so each caller leaves the shared list empty
        // again.
        singleInstance.m_resBundleList = new ArrayList<ResourceBundle>();

        return singleInstance;
    }

    private static synchronized void setNull()
    {
        singleInstance = null;
    }

    /**
     * 私有构造函数
     */
    private PmsResAttrManager()
    {
    }

    /**
     * 根据key,返回国际化的值
     * 
     * @param strKey
     * @return String:国际化的值
     */
    public String getResString(String strKey)
    {
        return PluginResourceMgr.getInstance().getResString(strKey);
    }
    
    @Override
    public void setToNULL()
    {
        if (m_resBundleList == null)
        {
            DebugTracer.trace(1, this.getClass().getName(), "", "m_resBundleList is NULL");
        }
        else
        {
            for (ResourceBundle res : m_resBundleList)
            {
                if (null != res)
                {
                    // clearCache drops the cache for the caller's class loader as a whole, so it
                    // repeats once per non-null entry rather than once per bundle.
                    ResourceBundle.clearCache();
                    res = null;
                }
            }
        }
        setNull();
    }
}
