package com.huawei.clouddragon.pmsdataservice.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;

/**
 * Returns nothing, so a failed check surfaces through the exception or the context.
 */
public interface PMSDataServiceHealthDelegate {
    /**
     * healthCheck
     * Health检查
     * 
     * @param context HttpContext
     * @throws ServiceException remoteService Exception
     */
    void healthCheck(HttpContext context) throws ServiceException;
}
