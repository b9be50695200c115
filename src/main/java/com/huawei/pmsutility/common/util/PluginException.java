package com.huawei.pmsutility.common.util;

/**
* <p>
* This is common exception throwed from  PMS
* </p>
* 
*/
public class PluginException extends Exception{

    private static final long serialVersionUID = -2892552513569197812L;
    /**
     * Stays 0 when the message-only constructor is used.
     */
    private int iErrorCode;
	/**
     * @param aExecptionString Exception Message.
     */
	public PluginException(String aExecptionString)
	{
		super(aExecptionString);
	}
	
	public PluginException(int iErrorCode, String aExecptionString)
	{
		super(aExecptionString);
		this.iErrorCode = iErrorCode;
	}	

	public int getErrorCode() 
	{
		return iErrorCode;
	}
}
