/*
 * Declares the two schedule operations on selected monitor instances: a change that reports
 * overall success as a boolean, and a cancel that reports progress through a receiver. Both can
 * throw PerfException.
 */
package com.huawei.pms.schedulepolicy.controller;

import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.schedulepolicy.data.SchDataMonitorModel;
import com.huawei.pmsutility.common.PerfException;

import java.util.HashMap;
import java.util.List;

public interface IChangeAndCaneclScheduleController
{
    /**
     * Function to modify instance
     * @param rowIndexs array containing the instance Id   
     * @return true-success or false-failure
     * @throws PerfException 
     */
    public boolean changeSchedulePolicy(int[] rowIndexs, SliderViewStruct oSliderViewStruct,
            int iScheDuleID, HashMap<Integer, SchDataMonitorModel> i_DataMap, List<Integer> failList)
            throws PerfException;
    /**
     * Returns nothing; callers learn each row's outcome only through the progressRecv they pass
     * in.
     */
    public void cancelSchedulePolicy(int[] rowIndexs, SliderViewStruct oSliderViewStruct,
            InstanceProgressRecv progressRecv)
            throws PerfException;
    
}
