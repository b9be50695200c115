/*
 * Sets up and tears down the proxy module. load registers ProxyTask's request handlers with the
 * task dispatcher for this process and starts a one-thread scheduler that runs ProxyTimerTask on a
 * period given in minutes. It then registers the HFTP init and upload-data packet factories.
 * unload stops the scheduler, and the executor field is the only state the two methods share.
 */
package com.huawei.pmsproxy;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.pmsproxy.framework.ModuleActivator;
import com.huawei.pmsproxy.framework.webserver.sysmonitor.U2ACommunicator;
import com.huawei.pmsproxy.service.ProxyTimerTask;
import com.huawei.pmsproxy.util.CommonUtil;
import com.huawei.trans.hftp.packets.HFTPInitPacketFactory;
import com.huawei.trans.hftp.packets.HFTPUploadDataPacketFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxyModuleActivator implements ModuleActivator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ProxyModuleActivator.class);
    
    private ScheduledExecutorService scheduledExecutor;
    
    @Override
    public void load() throws Exception
    {
        LOGGER.info("enter load");
        // 注册任务
        LOGGER.info("registerTask begin");
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(U2ACommunicator.INSTANCE.getProcessInfo());
        // The dispatcher's handlers are the TaskDes-annotated methods of ProxyTask, each tied to
        // its own command code.
        taskDispatcherMgr.registerTask(ProxyTask.class);
        LOGGER.info("registerTask end");
        // 注册定时器任务
        LOGGER.info("ProxyTimerTask register begin");
        scheduledExecutor =Executors.newScheduledThreadPool(1);
        // An initial delay of 0 runs the task at once. With one thread, runs never overlap, and if
        // a run throws, later runs are suppressed.
        scheduledExecutor.scheduleAtFixedRate(new ProxyTimerTask(), 0, CommonUtil.getCleanTaskPeriod(), TimeUnit.MINUTES);
        LOGGER.info("ProxyTimerTask register end");
        
        // 注册HFTP任务
        LOGGER.info("HFTP init begin");
        HFTPInitPacketFactory initPacketFactory = new HFTPInitPacketFactory();
        initPacketFactory.register();
        HFTPUploadDataPacketFactory uploadDataPacketFactory = new HFTPUploadDataPacketFactory();
        uploadDataPacketFactory.register();
        LOGGER.info("HFTP init end");
        LOGGER.info("exit load");
    }

    @Override
    public void unload() throws Exception
    {
        LOGGER.info("enter and exit");
        if (scheduledExecutor != null)
        {
            // shutdownNow interrupts a running timer task, and clearing the field makes a second
            // unload skip this block.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

}
