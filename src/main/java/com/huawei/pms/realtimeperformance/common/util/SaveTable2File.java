package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pmsutility.common.util.CommonUtility;

/**
 * Base of the classes that save the tables of a real-time monitoring window to a file.
 */
public abstract class SaveTable2File {
    /**
     * @return the file name typed in quotes without them
     */
    protected static String getFileName(String fileName) {
        return CommonUtility.getFileName(fileName);
    }
}
