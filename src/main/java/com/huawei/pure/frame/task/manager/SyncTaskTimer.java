/*
 * Runs one polling round of scheduled tasks. run asks DefaultTaskInfoManager for the due tasks and
 * hands each one to a worker from the SyncTaskExecutor thread pool, then returns without waiting
 * for them. Each worker looks up an executor for the task type through TaskFrameBuilders, runs it,
 * and saves the task's result code and message both before and after the run.
 */
package com.huawei.pure.frame.task.manager;

import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.common.thread.ThreadPools;
import com.huawei.pure.frame.task.manager.api.FrameTaskExecutor;
import com.huawei.pure.frame.task.manager.dao.FrameTaskMapper;
import com.huawei.pure.frame.task.manager.model.FrameTask;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定义同步任务处理类
 *
 */
public class SyncTaskTimer {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncTaskTimer.class);
    private static final int DEFAULT_POOL_NUM = 3; // 默认的执行线程池大小

    private final TaskInfoManager taskInfoManager;
    private final TaskFrameBuilders executorBuilder = TaskFrameBuilders.getInstance();

    /**
     * 构造函数
     *
     * @param taskDao dao
     */
    public SyncTaskTimer(FrameTaskMapper taskDao) {
        this.taskInfoManager = new DefaultTaskInfoManager(taskDao);
    }

    /**
     * 执行同步任务
     */
    public void run() {
        LOGGER.info("Enter sync task timer");

        List<FrameTask> tasks = taskInfoManager.getExecTasks();
        if (tasks == null || tasks.isEmpty()) {
            LOGGER.info("there is no task to run");
            return;
        }

        // 按轮询时间执行任务
        for (FrameTask task : tasks) {
            ThreadPool taskExecutorThread = ThreadPools.getInstance().getThreadPool("SyncTaskExecutor",
                    DEFAULT_POOL_NUM);
            taskExecutorThread.execute(() -> execSyncTask(task));
        }

        LOGGER.info("Quit sync task timer. task:{}", tasks.size());
    }

    /**
     * 执行同步任务
     *
     * @param task 任务数据
     */
    private void execSyncTask(FrameTask task) {
        FrameTaskResult taskResult = new FrameTaskResult();

        try {
            // The task is stored once before execution, with the default result code and message.
            task.setExecCode(taskResult.getRetCode());
            task.setExecMessage(taskResult.getMessage());

            // 执行前先记录任务信息
            taskInfoManager.setExecResult(task);
            // If there is no builder or executor for the type, a TaskException is thrown here, and
            // its id and message become the stored result.
            FrameTaskExecutor taskExecutor = executorBuilder.buildExecutor(task.getType());

            // The executor's result replaces the default one. If an exception is thrown,
            // taskResult keeps the default values plus the code and message set in the catch
            // block.
            taskResult = taskExecutor.execute(task); // 执行任务
        } catch (TaskException e) {
            taskResult.setRetCode(e.getId());
            taskResult.setMessage(e.getMessage());

            LOGGER.error("run task failed.", e);
        } catch (Exception e) {
            // Any other failure is recorded under the fixed code system.internal.err, with the
            // exception's message.
            taskResult.setRetCode("system.internal.err");
            taskResult.setMessage(e.getMessage());

            LOGGER.error("run task failed.", e);
        } finally {
            // 任务执行码
            task.setExecCode(taskResult.getRetCode());

            // 任务执行信息
            task.setExecMessage(taskResult.getMessage());

            // 记录任务执行结果
            taskInfoManager.setExecResult(task);

            // Logged after the finally block has saved the task row, whether the run succeeded or
            // failed.
            LOGGER.info("run task result:{}", task);
        }
    }
}
