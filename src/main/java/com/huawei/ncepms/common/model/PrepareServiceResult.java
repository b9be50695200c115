/*
 * Pairs an int return code, 0 until set, with the list of ServiceCerts entries it reports, which
 * stays null until setData is called.
 */
package com.huawei.ncepms.common.model;

import java.util.List;

public class PrepareServiceResult
{
    /**
     * 返回码
     */
    private int returnCode;
    
    /**
     * 返回码结果
     */
    private List<ServiceCerts> data;
    
    public int getReturnCode()
    {
        return returnCode;
    }
    
    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ServiceCerts> getData()
    {
        return data;
    }
    
    public void setReturnCode(int returnCode)
    {
        this.returnCode = returnCode;
    }
    
    public void setData(List<ServiceCerts> data)
    {
        this.data = data;
    }
    
}
