/*
 * Starts report data sync once Spring has built the bean. On the calling thread, init registers
 * the topo sync static info, the task and component builders, the stored sync tasks and the topic
 * consumer, then runs DomainInit. A named background thread then waits one second, starts the
 * active pipeline listener, adds default "active", "timeout" and "async" config entries where they
 * are missing, and runs ReportInitManager. The task type strings registered here must match those
 * that InitSyncTaskInfo stores.
 */
package com.huawei.nce.report.sync.init;

import com.huawei.nce.report.customer.init.ReportInitManager;
import com.huawei.nce.report.sync.TopoSyncTaskExecutorBuilder;
import com.huawei.nce.report.sync.active.ActivePipeline;
import com.huawei.nce.report.sync.active.ReportActiveDao;
import com.huawei.nce.report.sync.component.TopoEventConsumer;
import com.huawei.nce.report.sync.component.TopoSyncComponentBuilder;
import com.huawei.nce.report.sync.domain.DomainInit;
import com.huawei.pure.common.rhm.RhmMessageManager;
import com.huawei.pure.frame.sync.SyncComponentBuilders;
import com.huawei.pure.frame.sync.component.SyncStaticInfo;
import com.huawei.pure.frame.sync.component.SyncStaticInfoManager;
import com.huawei.pure.frame.task.manager.TaskFrameBuilders;
import com.huawei.pure.sdk.config.CommConfig;
import com.huawei.util.ReportUncheckExceptionHandler;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataSyncManager
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DataSyncManager.class);

    /**
     * Delay in milliseconds before the background initialization starts.
     */
    private static final int INTERNAL = 1000;
    private static final String THREAD_NAME = "DataSyncManager-init";

    @Autowired
    private TopoSyncTaskExecutorBuilder taskBuilder;

    @Autowired
    private TopoEventConsumer topoEventConsumer;

    @Autowired
    private TopoSyncComponentBuilder topoSyncComponentBuilder;

    @Autowired
    private InitSyncTaskInfo initSyncTaskInfo;

    @Autowired
    private ActivePipeline activePipeline;

    /**
     * 初始化
     */
    @PostConstruct
    public void init()
    {
        LOGGER.warn("init DataSyncManager begin...");
        registerSyncComponent();
        registerDemoComponent();

        // Runs off the startup thread, so init returns without waiting. An interruption during the
        // sleep skips both the active setup and ReportInitManager.
        Thread thread = new Thread(() -> {
            try
            {
                // 延迟1秒执行初始化active
                Thread.sleep(INTERNAL);
                initActiveController();
                ReportInitManager initManager = new ReportInitManager();
                initManager.init();
            }
            catch (InterruptedException e)
            {
                if (LOGGER.isWarnEnabled())
                {
                    LOGGER.warn("init initActiveController fail: {}", e);
                }
            }

        });

        thread.setName(THREAD_NAME);
        // Unchecked exceptions thrown in the background work go to this handler instead of being
        // lost silently.
        thread.setUncaughtExceptionHandler(new ReportUncheckExceptionHandler());
        thread.start();

        LOGGER.info("init DataSyncManager success.");

    }

    private void initActiveController()
    {

        try
        {
            // The listener starts before the config is seeded. An IllegalThreadStateException here
            // is caught, and the default entries below are then not written.
            activePipeline.listen();
            // add active flag
            CommConfig config = ReportActiveDao.getConfig().getConfig("active");
            // A default is added only when the entry is missing, so values already stored are kept
            // across restarts.
            if (config == null)
            {
                ReportActiveDao.getConfig().addConfig("active", "false");
            }

            CommConfig configTimeOut = ReportActiveDao.getConfig().getConfig("timeout");
            if (configTimeOut == null)
            {
                ReportActiveDao.getConfig().addConfig("timeout", "900000");
            }

            CommConfig configAsync = ReportActiveDao.getConfig().getConfig("async");
            if (configAsync == null)
            {
                ReportActiveDao.getConfig().addConfig("async", "false");
            }
        }
        catch (IllegalThreadStateException e)
        {
            LOGGER.error("init active controller failed.", e);

        }

    }

    private void registerDemoComponent()
    {
        DomainInit.init();
    }

    private void registerSyncComponent()
    {
        // The static info, with key field objId, ties the task name to the two task types that
        // initTaskBuilder registers next.
        initStaticInfo();
        initTaskBuilder();
        initSyncTask();
        initMessageListener();
    }

    private void initSyncTask()
    {
        initSyncTaskInfo.initSyncTaskInfo();
    }

    private void initStaticInfo()
    {
        List<String> topoKeyFields = new LinkedList<>();
        topoKeyFields.add("objId");

        SyncStaticInfo staticInfo = new SyncStaticInfo();
        staticInfo.setTaskName("topo.data.sync.task.name");
        staticInfo.setTaskType("topo.data.sync.task.type");
        staticInfo.setRedoTaskType("topo.data.sync.redo");
        staticInfo.setKeyFields(topoKeyFields);
        SyncStaticInfoManager.getInstance().addStaticInfo(staticInfo);
    }

    private void initTaskBuilder()
    {
        // The main and redo types share one task builder and one component builder, so both run
        // through the same sync components.
        TaskFrameBuilders.getInstance().registerTaskBuilder("topo.data.sync.task.type", taskBuilder);
        TaskFrameBuilders.getInstance().registerTaskBuilder("topo.data.sync.redo", taskBuilder);
        SyncComponentBuilders.getInstance().registerBuilder("topo.data.sync.task.type", topoSyncComponentBuilder);
        SyncComponentBuilders.getInstance().registerBuilder("topo.data.sync.redo", topoSyncComponentBuilder);
    }

    private void initMessageListener()
    {
        // The consumer is attached last, after the builders and tasks it may trigger are
        // registered.
        RhmMessageManager.getInstance().addChangeEventConsumer("Topo_object_change_event_topic", "report-rhm-group",
                topoEventConsumer);
    }

}
