/*
 * Reports whether a device id belongs to a submap or any submap below it. It checks the submap's
 * own device ids first, then recurses depth-first through its children. Each child is resolved by
 * id through the map stored under the "SUBMAP_INFO" key.
 */
package com.huawei.pms.submaputility.datamodel;

import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;

import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class SubmapDataUtil {

    /**
     * To check if deviceId is present in submap or in its child submaps
     */
    public static boolean isDeviceInSubmap(Map<String, Object> oMap, int iDeviceId, SubmapInfo oSubmapInfo) {
        // A null submap or device list ends that branch as false, which also covers child ids
        // missing from the lookup map.
        if (null == oSubmapInfo || null == oSubmapInfo.getLstofDeviceIds()) {
            return false;
        }
        IntArrayList oDeviceIdList = oSubmapInfo.getLstofDeviceIds();
        if (oDeviceIdList.contains(iDeviceId)) {
            return true;
        }
        List<String> oChildSubmapIdList = oSubmapInfo.getLstOfChildSubmapIds();
        SubmapInfo oChildSubmap = null;
        Map<String, SubmapInfo> oSubMapIdInfoMap = (Map<String, SubmapInfo>) oMap.get("SUBMAP_INFO");
        for (String strChildSubmapId : oChildSubmapIdList) {
            oChildSubmap = oSubMapIdInfoMap.get(strChildSubmapId);
            // The first matching child stops the search, so later siblings are never visited.
            if (SubmapDataUtil.isDeviceInSubmap(oMap, iDeviceId, oChildSubmap)) {
                return true;
            }
        }
        return false;
    }
}
