package com.huawei.pmsutility.dataquery.datamodel;

/**
 * This class contains the details of a device
 * 
 * 
 */
public class PerfDeviceDetails
{
    /**
     * Id of the device
     */
    private int iDevID;
    
    /**
     * Name of the device
     */
    private String strDevName;
    
    /**
     * getDevID
     * 
     * @return int 
     *        device ID
     */
    public int getDevID()
    {
        // 0 until setDevID is called.
        return iDevID;
    }
    
    /**
     * This method sets the Device ID
     *   
     * @param devID
     *            The Device ID.
     */
    public void setDevID(int devID)
    {
        iDevID = devID;
    }
    
    /**
     * getDevName
     * 
     * @return String
     *       device name 
     */
    public String getDevName()
    {
        // Null until setDevName is called; neither setter validates its input.
        return strDevName;
    }
    
    /**
     * This method sets the device Name
     *   
     * @param devName
     *            The device name.
     */
    public void setDevName(String devName)
    {
        strDevName = devName;
    }
}
