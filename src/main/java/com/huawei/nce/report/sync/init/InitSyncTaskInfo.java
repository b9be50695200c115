/*
 * Seeds the scheduler's task table with three fixed sync task definitions in one group: a daily
 * topo sync, an hourly topo redo and an hourly ifdata sync. A task is inserted only when no row
 * exists for its name and type, so rows already stored, with any schedule they hold, are left
 * unchanged. An insert failure is logged and the remaining tasks are still attempted.
 */
package com.huawei.nce.report.sync.init;

import com.huawei.nce.report.sync.SyncTaskDao;
import com.huawei.pure.frame.task.manager.model.FrameTask;
import com.huawei.pure.frame.task.manager.model.FrameTaskKey;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

@Component
public class InitSyncTaskInfo
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InitSyncTaskInfo.class);
    private static final int FIVE = 5;
    private static final int TEN = 10;
    private static final int SIXTY = 60;
    private static final long ONE_THOUSAND = 1000L;
    @Autowired
    private SyncTaskDao syncTaskDao;

    /**
     * 初始化
     */
    public void initSyncTaskInfo()
    {
        List<FrameTask> syncTask = initFrameTasks();
        for (FrameTask task : syncTask)
        {
            addSyncTaskInfo(task);
        }
    }

    /**
     * add task
     *
     * @param task 任务信息
     */
    public void addSyncTaskInfo(FrameTask task)
    {
        // The key is name plus type. The topo and redo tasks share a name and differ only by type.
        FrameTaskKey key = new FrameTaskKey(task.getName(), task.getType());
        // A row found here is not updated from the definition passed in.
        FrameTask tmpTask = syncTaskDao.selectByPrimaryKey(key);
        if (tmpTask == null)
        {
            try
            {
                syncTaskDao.insert(task);
            }
            catch (DataAccessException e)
            {
                // Only logged, so startup continues with the next task.
                LOGGER.error("add task failed.{}", task, e);
            }

        }
    }

    private List<FrameTask> initFrameTasks()
    {
        List<FrameTask> syncTask = new LinkedList<>();
        FrameTask frameTask = getTopoFrameTask();
        syncTask.add(frameTask);

        frameTask = getRedoTopoFrameTask();
        syncTask.add(frameTask);

        frameTask = getIfDataFrameTask();
        syncTask.add(frameTask);

        return syncTask;
    }

    private FrameTask getTopoFrameTask()
    {

        int oneDay = 1;
        FrameTask frameTask = new FrameTask();
        frameTask.setName("topo.data.sync.task.name");
        frameTask.setType("topo.data.sync.task.type");
        frameTask.setPerDayHour("20:00:00");
        frameTask.setLoopType("per.day");
        frameTask.setPerLoopVar(oneDay);
        // First run 5 * 60 * 1000 = 300000 ms after now. After that the task loops per day at the
        // hour "20:00:00".
        frameTask.setNexExecTime(System.currentTimeMillis() + FIVE * SIXTY * ONE_THOUSAND);
        frameTask.setGroup("resource.sync.task.group");
        return frameTask;
    }

    private FrameTask getRedoTopoFrameTask()
    {
        int oneHour = 1;
        int execMinPerHour = 10;
        FrameTask frameTask = new FrameTask();
        frameTask.setName("topo.data.sync.task.name");
        frameTask.setType("topo.data.sync.redo");
        frameTask.setPerHourMin(execMinPerHour);
        frameTask.setLoopType("per.hour");
        frameTask.setPerLoopVar(oneHour);
        // 10 * 60 * 60 = 36000 in int, then times 1000L gives 36000000 ms as a long, ten hours
        // from now. After that it runs hourly at minute 10.
        frameTask.setNexExecTime(System.currentTimeMillis() + TEN * SIXTY * SIXTY * ONE_THOUSAND);
        frameTask.setGroup("resource.sync.task.group");
        return frameTask;
    }

    private FrameTask getIfDataFrameTask()
    {
        int oneHour = 1;
        int execMinPerHour = 10;
        FrameTask frameTask = new FrameTask();
        frameTask.setName("ifdata.data.sync.task.name");
        frameTask.setType("ifdata.data.sync.task.type");
        frameTask.setPerHourMin(execMinPerHour);
        frameTask.setLoopType("per.hour");
        frameTask.setPerLoopVar(oneHour);
        // Same ten-hour first delay and hourly minute-10 schedule as the redo task, under its own
        // name and type.
        frameTask.setNexExecTime(System.currentTimeMillis() + TEN * SIXTY * SIXTY * ONE_THOUSAND);
        frameTask.setGroup("resource.sync.task.group");
        return frameTask;
    }

}
