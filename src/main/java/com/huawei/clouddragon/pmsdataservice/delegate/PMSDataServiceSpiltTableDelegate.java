package com.huawei.clouddragon.pmsdataservice.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;

/**
 * Returns nothing, so a split failure shows as a ServiceException or through the context.
 */
public interface PMSDataServiceSpiltTableDelegate {
    /**
     * doSplitTable
     * 触发spiltTable
     * @param context HttpContext
     * @throws ServiceException remoteService Exception
     */
    void doSplitTable(HttpContext context) throws ServiceException;
}
