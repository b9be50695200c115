/*
 * Holds a DataBean payload alongside two separate int codes, retCode and returnCode; both default
 * to 0 and are set independently, with no link kept between them.
 */
package com.huawei.ncepms.common.model;

public class QeuryCertsResult
{
    private DataBean data;
    
    private int retCode;
    
    private int returnCode;
    
    public DataBean getData()
    {
        return data;
    }
    
    public int getRetCode()
    {
        return retCode;
    }
    
    public int getReturnCode()
    {
        return returnCode;
    }
    
    public void setData(DataBean data)
    {
        this.data = data;
    }
    
    public void setRetCode(int retCode)
    {
        this.retCode = retCode;
    }
    
    public void setReturnCode(int returnCode)
    {
        this.returnCode = returnCode;
    }
    
}
