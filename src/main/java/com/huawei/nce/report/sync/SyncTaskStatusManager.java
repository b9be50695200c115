package com.huawei.nce.report.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * 定时器任务执行状态管理
 */
public final class SyncTaskStatusManager {
    private static SyncTaskStatusManager ourInstance = new SyncTaskStatusManager();
    /**
     * Status per "taskName_type" key in a plain HashMap. Every access holds the class monitor,
     * which is what guards the map.
     */
    private final Map<String, SyncExecuteStatus> taskStatusMap = new HashMap<>();

    private SyncTaskStatusManager() {

    }

    public static SyncTaskStatusManager getInstance() {
        return ourInstance;
    }

    /**
     * set task status
     *
     * @param taskName task name.
     * @param type task type.
     * @param status task status.
     */
    public void setStatus(final String taskName, final String type, final SyncExecuteStatus status) {
        // Locks on the class object; calls nested from compareAndSet re-enter the same monitor.
        synchronized (SyncTaskStatusManager.class) {
            // Joining with "_" makes "a_b" with "c" and "a" with "b_c" share the key "a_b_c".
            String key = taskName + "_" + type;
            this.taskStatusMap.put(key, status);
        }
    }

    /**
     * compare and set task status .
     *
     * @param taskName task name.
     * @param type task type.
     * @param except except status
     * @param update update status
     * @return status before set
     */
    public SyncExecuteStatus compareAndSet(final String taskName, final String type, final SyncExecuteStatus except,
                                           final SyncExecuteStatus update) {
        SyncExecuteStatus status;
        // The read and the conditional write happen under one lock, so two callers cannot both see
        // NORMAL and both set RUNNING.
        synchronized (SyncTaskStatusManager.class) {
            status = getStatus(taskName, type);
            // status is never null here, because getStatus stores NORMAL for unknown keys.
            if (status.equals(except)) {
                setStatus(taskName, type, update);
            }
        }
        return status;
    }

    /**
     * get status .
     *
     * @param taskName task name.
     * @param type task type.
     * @return get status .
     */
    public SyncExecuteStatus getStatus(final String taskName, final String type) {
        SyncExecuteStatus status;
        synchronized (SyncTaskStatusManager.class) {
            String key = taskName + "_" + type;
            SyncExecuteStatus temp = this.taskStatusMap.get(key);
            // An unknown key is stored as NORMAL, so the method never returns null, and each new
            // key adds an entry to the map.
            if (temp == null) {
                this.taskStatusMap.put(key, SyncExecuteStatus.NORMAL);
            }
            status = this.taskStatusMap.get(key);
        }
        return status;
    }
}
