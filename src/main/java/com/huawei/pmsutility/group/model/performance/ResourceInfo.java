package com.huawei.pmsutility.group.model.performance;

import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;

/**
 * Use this class to encapsulate the details of a resource. Logic id ,resourceName & ResourceType are minimum required info. However for some other
 * operations , like fetching the device details, device info can also be populated.
 * 
 * 
 */
public class ResourceInfo {

    /**
     * An unset logicId reads as 0. The logic id, name and type are the minimum a resource needs.
     */
    private int logicId;

    private String resourceName;

    private ResTypeInfo resTypeInfo;

    /**
     * Filled only for operations that need device details, such as fetching them; otherwise it may
     * stay null.
     */
    private DeviceInfo deviceInfo;

    /**
     * @return the logicId
     */
    public final int getLogicId()
    {
        return logicId;
    }

    /**
     * @param logicId
     *            the logicId to set
     */
    public final void setLogicId(final int logicId)
    {
        this.logicId = logicId;
    }

    /**
     * @return the resourceName
     */
    public final String getResourceName()
    {
        return resourceName;
    }

    /**
     * @param resourceName
     *            the resourceName to set
     */
    public final void setResourceName(final String resourceName)
    {
        this.resourceName = resourceName;
    }

    /**
     * @return the resTypeInfo
     */
    public final ResTypeInfo getResTypeInfo()
    {
        return resTypeInfo;
    }

    /**
     * @param resTypeInfo
     *            the resTypeInfo to set
     */
    public final void setResTypeInfo(final ResTypeInfo resTypeInfo)
    {
        this.resTypeInfo = resTypeInfo;
    }

    /**
     * @return the deviceInfo
     */
    public final DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    /**
     * @param deviceInfo
     *            the deviceInfo to set
     */
    public final void setDeviceInfo(final DeviceInfo deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }
}
