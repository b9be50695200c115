/*
 * Holds one test path as a source and a destination resource, plus a display name that the
 * constructor builds once and toString returns. The name has the form source:destination. In TWAMP
 * mode the destination device name and a slash go before the destination; the device name comes
 * from the DEV_NAME attribute or, when that is empty, from an NE-id lookup through the shared
 * controller. When the destination's toString is null, the name is just the source. When either
 * resource is null, the name stays null. The setters change the fields without rebuilding the
 * name.
 */
package com.huawei.pms.testpathplugin.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.testpathplugin.view.GenerateSelectTestPathPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private String strTestName;
    private StResource src = null;
    private StResource dst = null;
    
    public Path(StResource sourceStRes, StResource destStRes) {
        if (null != sourceStRes && null != destStRes) {
            if (null != destStRes.toString()) {
                String strDevName = "";

                // TWAMP test names include the destination device name
                if (GenerateSelectTestPathPanel.isTwamp()) {
                    strDevName = destStRes.getAttributeValueByAttrKey("DEV_NAME");
                    if (strDevName.isEmpty()) {
                        strDevName = getDevName(destStRes.getNeID());
                    }

                    strDevName += "/";
                }
                // For example, with source A, device R1 and destination B, TWAMP mode gives A:R1/B
                // and other modes give A:B.
                this.strTestName = sourceStRes.toString() + ":" + strDevName + destStRes.toString();
            } else {
                this.strTestName = sourceStRes.toString();
            }
        }
        this.src = sourceStRes;
        this.dst = destStRes;
    }

    /**
     * Returns the name of the first device found for the NE id. It returns an empty string when
     * the lookup finds nothing or throws PerfException; the exception is only traced.
     */
    private String getDevName(int iNEID)
    {

        String strDevName = "";
        List<Integer> deviceIDList = new ArrayList<Integer>();

        deviceIDList.add(iNEID);
        List<DeviceInfo> oDevInfo = null;
        try {
            oDevInfo = CommonController.getInstance().getDeviceInfoByDeviceIDList(deviceIDList);
            if(oDevInfo.isEmpty() == false) {
                strDevName = oDevInfo.get(0).getDeviceName();
            }
        } catch (PerfException e) {
            DebugTracer.trace(e.toString());
        }

        return strDevName;
    }

    @Override
    public String toString(){
        return this.strTestName;
    }

    public StResource getSrc() {
        return src;
    }

    public void setSrc(StResource src) {
        this.src = src;
    }

    public StResource getDst() {
        return dst;
    }

    public void setDst(StResource dst) {
        this.dst = dst;
    }

    public String getStrTestName() {
        return strTestName;
    }

    public void setStrTestName(String strTestName) {
        this.strTestName = strTestName;
    }

}
