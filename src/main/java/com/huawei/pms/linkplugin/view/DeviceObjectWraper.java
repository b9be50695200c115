package com.huawei.pms.linkplugin.view;

import com.huawei.pmsutility.common.asngen.plugincommon.AsnDevDetailInfo;
import com.huawei.pmsutility.common.util.PMSUtil;

/**
 * <p>
 * This is wrapper class for Device to show object name in combo box
 * </p>
 */
class DeviceObjectWraper
{
    /*Wrapped Device*/
    private AsnDevDetailInfo device;
    
    
    /**
     * constructor of <code>DeviceObjectWraper</code>
     * @param device		The device to be wrapped
     */
    DeviceObjectWraper(AsnDevDetailInfo device)
    {
        this.device = device;
    }

    /**
     * toString.
     * @return 	String	String representation of this object
     */
    public String toString()
    {
        // A combo box shows this text, so it returns the device name. A null device makes this
        // throw NullPointerException.
        return PMSUtil.bytesConvertString(device.getDevName());
    }


	public AsnDevDetailInfo getDevice() {
		return device;
	}
    
}//end class DeviceObjectWraper
