package com.huawei.pmsutility.common.util;

/**
 * <p>功能描述: 类ProcessInfo封装进程ID,进程句柄,模块ID的信息<p>
 */
public class ProcessInfo
{
    /**
     * 进程ID
     */
    protected int iProcId;
    
    /**
     * 进程句柄
     */
    protected int iProcHandle;
    
    /**
     * 模块ID（全局模块，控制模块等信息）
     */
    protected byte iModuleId;
    
    /**
     * 
     * <p>功能描述: 构造函数<p>
     * @param procId
     * @param procHandle
     */
    public ProcessInfo(int procId, int procHandle)
    {
        // iModuleId is not set here and stays 0 until setModuleId is called.
        iProcId = procId;
        iProcHandle = procHandle;
    }
    
    /**
     * 
     * <p>功能描述: 获取进程Id的方法<p>
     * @return iProcId
     */
    public int getProcId()
    {
        return iProcId;
    }
    
    /**
     * 
     * <p>功能描述: 设置进程Id的方法<p>
     * @param iProcId
     */
    public void setProcId(int iProcId)
    {
        this.iProcId = iProcId;
    }
    
    /**
     * 
     * <p>功能描述: 获取进程句柄的方法<p>
     * @return iProcHandle
     */
    public int getProcHandle()
    {
        return iProcHandle;
    }
    
    /**
     * 
     * <p>功能描述: 设置进程句柄的方法<p>
     * @param iProcHandle
     */
    public void setProcHandle(int iProcHandle)
    {
        this.iProcHandle = iProcHandle;
    }

    /**
     * 
     * <p>功能描述: 获取模块ID的方法（全局模块，控制模块等信息）<p>
     * @return byte
     */
    public byte getModuleId()
    {
        return iModuleId;
    }

    /**
     * <p>功能描述: 设置模块ID的方法（全局模块，控制模块等信息）<p>
     * @param iModuleId
     */
    public void setModuleId(byte iModuleId)
    {
        this.iModuleId = iModuleId;
    }
}
