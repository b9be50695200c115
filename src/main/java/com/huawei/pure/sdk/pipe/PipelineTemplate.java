/*
 * Treats a directory as a simple file-based queue. A background task repeatedly lists the regular
 * files directly in cacheFileDir, passes each file's text to the handler in sorted path order,
 * deletes the file, then sleeps three seconds. Files go through the cached SecurityFileUtil for
 * the empty base path. A listing failure gives an empty round, and read or handler failures are
 * logged with the file deleted either way.
 */
package com.huawei.pure.sdk.pipe;

import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.common.thread.ThreadPools;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.pure.sdk.file.SecurityFileUtil;
import com.huawei.pure.sdk.file.SecurityFileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PipelineTemplate {
    private static final Logger LOGGER = LoggerFactory.getLogger(PipelineTemplate.class);

    private static final int DEFAULT_PERIOD_SECOND = 3;

    private static final int THREAD_NUM = 1;

    private final int period = DEFAULT_PERIOD_SECOND;

    private final SecurityFileUtil securityFileUtil;

    private final String name;
    private final String cacheFileDir;
    private final PipelineHandler handler;

    /**
     * @param name   参数
     * @param cacheFileDir   参数
     * @param handler   参数
     */
    public PipelineTemplate(String name, String cacheFileDir, PipelineHandler handler) {
        this.name = name;
        this.cacheFileDir = cacheFileDir;
        this.handler = handler;
        // Every pipeline shares the cached instance for the empty base path.
        securityFileUtil = SecurityFileUtils.getInstance("");
    }

    /**
     * 启动文件管道监听线程.
     */
    public void listen() {
        LOGGER.warn("start {} pipeline,dir:{}", name, cacheFileDir);
        // Asks ThreadPools for a pool under this pipeline's name with THREAD_NUM threads.
        ThreadPool listenThread = ThreadPools.getInstance().getThreadPool(name, THREAD_NUM);

        listenThread.execute(() -> {
            try {
                // Only an interrupted sleep ends the loop; IOException and CommException are
                // caught inside accept.
                while (true) {
                    accept();
                    TimeUnit.SECONDS.sleep(period);
                }
            } catch (InterruptedException e) {
                LOGGER.error("listen error.", e);
            }
        });

        LOGGER.warn("Quit pipeline.");
    }

    private void accept() {
        List<String> filePaths = getPipelines();

        // Canonical paths are sorted as plain strings, so /cache/f10 is handled before /cache/f2.
        // File names must sort lexically for processing order to hold.
        Collections.sort(filePaths);

        for (String filePath : filePaths) {
            try {
                handler.handler(getFileContent(filePath));
            } catch (CommException | IOException e) {
                LOGGER.error("listen error.", e);
            } finally {
                try {
                    Files.delete(Paths.get(filePath));
                } catch (IOException e) {
                    LOGGER.error("delete file failed.", e);
                }
            }
        }
    }

    private String getFileContent(String filePath) throws IOException {
        return securityFileUtil.readFile(filePath);
    }

    private List<String> getPipelines() {
        List<String> filePaths;
        try {
            filePaths = getStringFilePath();
        } catch (IOException e) {
            LOGGER.error("get files failed.", e);
            filePaths = Collections.emptyList();
        }
        return filePaths;
    }

    private List<String> getStringFilePath() throws IOException {
        // Non-recursive and unfiltered: only regular files directly inside cacheFileDir are
        // returned.
        List<File> cacheFiles = securityFileUtil.getFiles(cacheFileDir);
        LOGGER.warn("get files {}", cacheFiles);
        if (cacheFiles == null || cacheFiles.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> filePaths = new LinkedList<>();
        for (File file : cacheFiles) {
            try {
                // Canonical paths are what get sorted, read and deleted. A file whose path cannot
                // be resolved is skipped this round.
                String fileName = file.getCanonicalPath();
                filePaths.add(fileName);
            } catch (IOException e) {
                LOGGER.error("get files name failed.", e);
            }
        }
        return filePaths;
    }
}
