package com.huawei.clouddragon.pmsdataservice.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConf;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConfResp;
import com.huawei.clouddragon.pmsdataservice.model.MaintainResp;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpStatus;

/**
 * Each method declares ServiceException, so callers must handle it even for the status and config
 * getters. doPromptDumpTask and setDefaultLifeCycleConfigs report through a MaintainResp.
 * cancelPromptDumpTask and doAutoMaintain return nothing, so they can signal failure only by
 * throwing or through the context. The getters return model objects whose fields may be null.
 */
public interface PMSDataServiceMaintainDelegate {
    /**
     * doPromptDumpTask Task
     * 执行dump任务
     * 
     * @param context HttpContext
     * @param promptDumpConfig PromptDumpConfig
     * @return MaintainResp
     * @throws ServiceException remoteService Exception
     */
    MaintainResp doPromptDumpTask(HttpContext context, PromptDumpConfig promptDumpConfig) throws ServiceException;
    
    /**
     * cancelPromptDumpTask
     * 取消进行的dump任务
     * 
     * @param context HttpContext
     * @throws ServiceException remoteService Exception
     */
    void cancelPromptDumpTask(HttpContext context) throws ServiceException;
    
    
    /**
     * getPromptDumpTaskStatus
     * 
     * 获取进行的dump任务状态
     * 
     * @param context HttpContext
     * @return PromptDumpStatus
     */
    PromptDumpStatus getPromptDumpTaskStatus(HttpContext context) throws ServiceException;
    
    /**
     * getDefaultLifeCycleConfigs
     * 获取默认的生命周期
     * 
     * @param context HttpContext
     * @return DefaultLifeCycleConfResp
     */
    DefaultLifeCycleConfResp getDefaultLifeCycleConfigs(HttpContext context) throws ServiceException;
    
    /**
     * setDefaultLifeCycleConfigs
     * 设置默认的生命周期
     * 
     * @param context HttpContext
     * @param defaultLifeCycleConf DefaultLifeCycleConf
     * @return MaintainResp
     */
    MaintainResp setDefaultLifeCycleConfigs(HttpContext context, DefaultLifeCycleConf defaultLifeCycleConf) throws ServiceException;
    
    /**
     * doAutoMaintain
     * 触发autoMaintain
     * 
     * @param context HttpContext
     */
    void doAutoMaintain(HttpContext context) throws ServiceException;
}
