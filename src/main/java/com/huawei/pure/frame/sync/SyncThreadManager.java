/*
 * Holds one process-wide thread pool for sync tasks, obtained from ThreadPools under the name
 * "sync-task" with six threads when the class is initialized.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.common.thread.ThreadPools;

public final class SyncThreadManager {
    private static SyncThreadManager ourInstance = new SyncThreadManager();
    /**
     * A compile-time constant, so it already holds its value when ourInstance is built above.
     */
    private static final int THREAD_NUM = 6;
    private final ThreadPool syncThreadPool =
            ThreadPools.getInstance().getThreadPool("sync-task", THREAD_NUM);

    private SyncThreadManager(){
    }

    public static SyncThreadManager getInstance() {
        return ourInstance;
    }

    public ThreadPool getSyncThreadPool() {
        return syncThreadPool;
    }
}
