package com.huawei.pmsutility.common.communicate;

import java.util.List;

/**
 * Listener for res type.
 * @param <T> T is InternalResInfo or InternalResInfoFM.
 */
public interface PDTListener<T>
{

    /**
     *process the response 
     *for request PERF_CMD_EMS_INFO_BY_PDTID_RES or PERF_CMD_EMS_INFO_BY_PDTID_REQ_FM.
     *@param result result
     */
    void handleInternalInfo(List<T> result);
    
    /**
     * Get restype id.
     * @return id
     */
    int getResTypeIDVal();

}
