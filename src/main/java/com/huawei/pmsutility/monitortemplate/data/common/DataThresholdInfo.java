package com.huawei.pmsutility.monitortemplate.data.common;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

/**
 * 
 * This class is the model of ThresholdInfo
 * 
 */
public class DataThresholdInfo extends ThresholdInfo
{
    /**
     * DataThresholdInfo constructor
     * 
     * @param isHigh 
     */
    public DataThresholdInfo(boolean isHigh)
    {
        super(isHigh);
        // New thresholds default to the localized "Warning" alarm level, resolved at construction.
        setM_AlarmLevel(PerfResourceMgr.getInstance().getResString("Warning"));
    }

}
