/*
 * Polls a shared "active" directory for files that switch report sync on or off and writes each
 * file's value into the stored configuration. One background thread lists the directory every
 * three seconds and sorts the canonical paths. For each path it reads the active property, checks
 * that it is true or false, stores it through ReportActiveDao, and deletes the file whether or not
 * the read succeeded.
 */
package com.huawei.nce.report.sync.active;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.common.thread.ThreadPools;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.sdk.file.SecurityFileUtil;
import com.huawei.pure.sdk.file.SecurityFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 配置响应变化
 *
 */
@Component
public class ActivePipeline {
    private static final Logger LOGGER = LoggerFactory.getLogger(ActivePipeline.class);

    /**
     * Pool size of one, so all files are handled serially by a single thread.
     */
    private static final int SINGLE = 1;

    /**
     * Seconds to sleep between two scans of the directory.
     */
    private static final int PERIOD = 3;

    /**
     * 是否活动的
     */
    private static final String TRUE = "true";

    /**
     * 是否活动的
     */
    private static final String FALSE = "false";

    /**
     * Files dropped into this folder under the app share directory are the pipeline's input; the
     * trailing separator is part of the path handed to the file utility.
     */
    private static final String ACTIVE_DIR = DefaultEnvUtil.getAppShareDir() + File.separator + "active"
            + File.separator;

    /**
     * The file utility is rooted at the same share directory that ACTIVE_DIR sits under, and it is
     * used only to list that folder.
     */
    private final SecurityFileUtil fileUtil = SecurityFileUtils.getInstance(DefaultEnvUtil.getAppShareDir());

    /**
     * 启动监听用户配置变化，用于实时响应配置变化
     */
    public void listen() {
        LOGGER.warn("start active pipeline.");
        ThreadPool listenThread = ThreadPools.getInstance().getThreadPool("active-pipeline", SINGLE);
        // The loop runs on the pool thread, so listen returns right after submitting it.
        listenThread.execute(() -> {
            try {
                while (true) {
                    List<String> filePaths = getPipelines();
                    // When several files wait, sorting by name applies them in name order, so the
                    // last file's value is the one left stored.
                    Collections.sort(filePaths);
                    for (String filePath : filePaths) {
                        updateActive(filePath);
                    }

                    TimeUnit.SECONDS.sleep(PERIOD);
                }
            } catch (Exception e) {
                LOGGER.error("listen error.", e);
            }
        });

        LOGGER.warn("Quit active pipeline.");
    }

    private void updateActive(String filePath) {
        try {
            String active = getActiveValue(filePath);
            ReportActiveDao.getConfig().updateConfig(ReportActiveConst.CONFIG_ACTIVE, active);
        } catch (SyncException e) {
            LOGGER.error("update active failed.", e);
        } catch (IOException e) {
            LOGGER.error("IO excepiton update active failed.");
        } catch (Throwable e) {
            LOGGER.error("excepiton : update active failed.", e);
        }
    }

    /**
     * 读取文件中的激活值，读取后删除该文件
     */
    private String getActiveValue(String filePath) throws SyncException, IOException {
        String active = "";
        try {
            try (InputStream inputStream = Files.newInputStream(Paths.get(filePath))) {
                Properties properties = new Properties();
                properties.load(inputStream);
                active = properties.getProperty(ReportActiveConst.CONFIG_ACTIVE);
                // Surrounding whitespace is allowed, but the untrimmed value is what is returned
                // and stored.
                if (!TRUE.equals(active.trim()) && !FALSE.equals(active.trim())) {
                    throw new SyncException("system.internal.err", "unknown active value " + active);
                }
            }
        } finally {
            // The file is removed even when parsing fails or the value is rejected, so a bad file
            // is not read again every three seconds.
            deleteFile(filePath);
        }
        return active;
    }

    private void deleteFile(String filePath) {
        boolean result;
        File file = new File(filePath);
        // A file already gone is not treated as an error.
        if (file.exists()) {
            result = file.delete();
            if (!result) {
                LOGGER.error("delete file {} failed.", file.getPath());
            }
        }
    }

    private List<String> getPipelines() {
        List<String> filePaths;
        try {
            filePaths = getStringFilePath();
        } catch (IOException e) {
            LOGGER.error("get files failed.", e);
            // A listing failure yields no paths, so this round does nothing and the next scan
            // tries again.
            filePaths = Collections.emptyList();
        }
        return filePaths;
    }

    private List<String> getStringFilePath() throws IOException {
        List<File> files = this.fileUtil.getFiles(ACTIVE_DIR);
        if (files == null || files.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> filePaths = new LinkedList<>();

        for (File file : files) {
            String fileName;
            try {
                // A file whose canonical path cannot be resolved is logged and left out, and the
                // other files are still returned.
                fileName = file.getCanonicalPath();
                filePaths.add(fileName);
            } catch (IOException e) {
                LOGGER.error("get file name failed.", e);
            }
        }

        return filePaths;
    }
}
