package com.huawei.pmsutility.dataquery.datamodel;

import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains the detail information of a resource. It contains the list of resourceBasicInfo
 * 
 */
public class PerfDQResourceDetails
{
    /**
     * Details of the device
     */
    private PerfDeviceDetails device; 

    /**
     * List of Sub map Info
     */
    private List<SubmapInfo> oSubMapInfoList;
    
    /**
     * List of RecourseBasicInfo
     */
    private List<PerfDQResourceBasicInfo> resBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);

    /**
     * This method sets the Sub map Info list
     *   
     * @param oSubMapInfoList
     *            The Sub map Info
     */
    public void setSubMapInfoList(List<SubmapInfo> oSubMapInfoList)
    {
        this.oSubMapInfoList = oSubMapInfoList;
    }
    
    /**
     * getSubmapInfoList
     * 
     * @return List<SubmapInfo>
     *        Sub Map Information List
     */
    public List<SubmapInfo> getSubmapInfoList()
    {
        // Null until setSubMapInfoList is called, since there is no default list.
        return oSubMapInfoList;
    }
    /**
     * This method adds the RecourseBasicInfo
     * 
     * @param resBasicInfo
     *            The RecourseBasicInfo
     */
    public void addResBasicInfoList(PerfDQResourceBasicInfo resBasicInfo)
    {
        // setResBasicInfoList may have stored null; an empty list is made here so adding does not
        // throw.
        if (null == resBasicInfoList)
        {
            resBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);
        }
        // Null entries and duplicates are appended as given.
        resBasicInfoList.add(resBasicInfo);
    }

    /**
     * getDevice
     * @return device
     *        Contains the details of the device  
     */
    public PerfDeviceDetails getDevice()
    {
        return device;
    }

    /**
     * This method sets the Device Details 
     *   
     * @param device
     *            The device to which resource belongs to.
     */
    public void setDevice(PerfDeviceDetails device)
    {
        this.device = device;
    }

    /**
     * getResBasicInfoList
     * 
     * @return List<PerfDQResourceBasicInfo> returns the List of ResourceBasicInfo 
     */
    public List<PerfDQResourceBasicInfo> getResBasicInfoList()
    {
        // Live list, not a copy. It is null if null was passed to the setter and nothing has been
        // added since.
        return resBasicInfoList;
    }

    /**
     * This method sets the List of ResourceBasicInfo 
     *   
     * @param resBasicInfoList
     *          List of resBasicInfoList
     */
    public void setResBasicInfoList(List<PerfDQResourceBasicInfo> resBasicInfoList)
    {
        // Stored by reference, so later addResBasicInfoList calls add to the caller's list.
        this.resBasicInfoList = resBasicInfoList;
    }
}
