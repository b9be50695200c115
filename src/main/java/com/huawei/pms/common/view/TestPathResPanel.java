/*
 * Reads a resource type's generate-policy bit field, fetched through the PerfCommonController
 * singleton, to classify the type and to tell whether test path generation is on. Both public
 * methods go through getResourceTypeInfo, which turns a PerfException into null, so a failed
 * lookup yields 0 or false.
 */
package com.huawei.pms.common.view;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

public class TestPathResPanel {

    /**
     * Checks whether the resource type is device or interface
     */
    public static int isDeviceOrInterface(int resTypeId) {

        int type = 0;
        ResourceTypeInfo resinfo = getResourceTypeInfo(resTypeId);

        if (null != resinfo) {
            type = resinfo.getiGeneratePolicy();
            // Bits 2 and 3 of the policy give the type; for example a policy of 6 (binary 110)
            // shifts to 1 and masks to 1.
            type = type >> 2;
            type = type & 0x3;
        }
        // On a hub the result is always 1, even when the lookup failed.
        if (PMSUtil.getIsHub()) {
            type = 1;
        }
        return type;
    }

    /**
     * Checks whether the test path generate policy is enabled or not
     */
    public static boolean isTestGenerationPolicyEnabled(int resTypeId) {

        boolean isGenerationPolicySupported = false;
        ResourceTypeInfo resinfo = getResourceTypeInfo(resTypeId);

        if (null != resinfo) {

            int generationPolicy = resinfo.getiGeneratePolicy();
            // Only the low two bits count: a policy of 5 gives 1 (true), 6 gives 2 (false), and 0
            // or 3 fall to the default and stay false.
            generationPolicy = generationPolicy & 0x3;

            switch (generationPolicy) {

            case 1:
                isGenerationPolicySupported = true;
                break;
            case 2:
                isGenerationPolicySupported = false;
                break;
            default:
                break;
            }
        }

        return isGenerationPolicySupported;
    }

    /**
     * Returns the resource type information of the passed resource type id
     */
    private static ResourceTypeInfo getResourceTypeInfo(int resTypeId) {

        ResourceTypeInfo l_resTypeInfo = null;
        try {
            l_resTypeInfo = 
                PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        } catch (PerfException e) {

            // The exception is traced and dropped, so callers get null.
            DebugTracer.trace("Exception while gettingthe resource type info");

        }
        return l_resTypeInfo;
    }
}
