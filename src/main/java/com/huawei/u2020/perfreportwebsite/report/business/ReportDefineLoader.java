/*
 * Keeps an in-memory cache of report definitions read from JSON files named report_query_*.json in
 * the out folder of the app share directory. At startup a helper thread loads them after a
 * one-second delay, and a scheduler reloads them every hour. getReportDefine also re-reads a
 * single file when its modification time has moved on. Four concurrent maps share the state:
 * modification times are keyed by file name, while file path, parsed definition and
 * temporary-table handler are keyed by the report name found inside the JSON. The two
 * clearReportCache methods keep those maps in step.
 */
package com.huawei.u2020.perfreportwebsite.report.business;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.u2020.perfreportwebsite.report.model.DsDefine;
import com.huawei.u2020.perfreportwebsite.report.model.FieldDefine;
import com.huawei.u2020.perfreportwebsite.report.model.ReportDefine;
import com.huawei.util.ReportUncheckExceptionHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ReportDefineLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportDefineLoader.class);
    /**
     * Resolved once when the class loads; every folder scan and every cached path is built on this
     * folder.
     */
    private static final String REPORT_CLASS_PATH = DefaultEnvUtil.getAppShareDir() + File.separator + "out";
    private static final String REPORT_FILE_SUFFIX = ".json";
    private static final String REPORT_FILE_HEAD = "report_query_";
    /**
     * Seconds between scheduled reloads: 60 × 60 = 3600, one hour, used both as the first delay
     * and as the fixed delay.
     */
    private static final long REPORT_REFRESH_INTERVAL = 60L * 60L;
    /**
     * Milliseconds the startup thread sleeps before its first load.
     */
    private static final int INTERNAL = 1000;
    private static final String THREAD_NAME = "ReportDefineLoader-init";
    /**
     * Keyed by file name, not report name; getReportDefine compares these times with the file on
     * disk to decide whether to parse it again.
     */
    private final Map<String, Long> reportModifyTimeHolder = new ConcurrentHashMap<>();
    private final Map<String, String> reportPathHolder = new ConcurrentHashMap<>();
    private final Map<String, ReportDefine> reportDefineHolder = new ConcurrentHashMap<>();
    /**
     * One handler per report, built during refresh from the definition's field names and the group
     * id of its first data source.
     */
    private final Map<String, ReportTemporaryHandler> reportTempHandler = new ConcurrentHashMap<>();
    private volatile ScheduledExecutorService executorService;

    @PostConstruct
    private void loadConfigToBean() {
        // The first load runs on its own thread so bean startup does not wait for file parsing or
        // for the ReportTemporaryHandler constructor, which can block while it polls for the
        // application context.
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(INTERNAL);
                refreshReportDefine();
            } catch (InterruptedException e) {
                LOGGER.warn("init initActiveController fail", e);
            }
        });

        thread.setName(THREAD_NAME);
        thread.setUncaughtExceptionHandler(new ReportUncheckExceptionHandler());
        thread.start();
        executorService = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, each reload starts an hour after the previous one ends, so a slow
        // reload never overlaps the next.
        executorService.scheduleWithFixedDelay(this::refreshReportDefine, REPORT_REFRESH_INTERVAL,
                REPORT_REFRESH_INTERVAL, TimeUnit.SECONDS);
    }

    @PreDestroy
    private void shutdownScheduler() {
        // Copied to a local so the null check and the shutdown use the same value of the volatile
        // field.
        ScheduledExecutorService service = executorService;
        if (service != null) {
            service.shutdownNow();
        }
    }

    /**
     * Rescans the folder and parses every matching file. If there is no folder or no matching
     * file, all four caches are emptied. Otherwise entries are only added or replaced, so a report
     * whose file has vanished stays cached until getReportDefine finds the file missing. A failure
     * in one file is logged and skipped, and the remaining files are still read.
     */
    public void refreshReportDefine() {
        File[] reportDefineFiles = getTotalReportDefines();
        // listFiles returns null when the folder cannot be listed; that case is treated the same
        // as an empty folder.
        if (reportDefineFiles == null || reportDefineFiles.length == 0) {
            clearReportCache();
            return;
        }
        for (File tmpFile : reportDefineFiles) {
            String name = tmpFile.getName();
            // The cached path is built from the folder constant and the file name, not from the
            // canonical path used for reading.
            String clsPath = REPORT_CLASS_PATH + File.separator + name;
            try (InputStream resourceAsStream = Files
                    .newInputStream(Paths.get(tmpFile.getCanonicalPath()))) {
                long currentModifyTime = tmpFile.lastModified();
                // The time is recorded before parsing, so it is kept even when the JSON then fails
                // to parse.
                reportModifyTimeHolder.put(name, currentModifyTime);
                ReportDefine reportDefine = JsonUtil.fromJson(resourceAsStream,
                        ReportDefine.class);
                String reportName = reportDefine.getReportName();
                // The report name from the JSON content, not the file name, is the key. If two
                // files declare the same report name, the file processed last wins.
                reportPathHolder.put(reportName, clsPath);
                reportDefineHolder.put(reportName, reportDefine);
                // Building the handler queries indicator metadata and may wait up to about 153
                // seconds for the application context, so one refresh can take minutes.
                reportTempHandler.put(reportName, new ReportTemporaryHandler(
                        getColumnList(reportDefine), getGroupId(reportDefine)));
            } catch (IllegalArgumentException e) {
                LOGGER.error("init report define file:{} parsing error!", clsPath);
                LOGGER.error("init fail:", e);
            } catch (FileNotFoundException e) {
                LOGGER.error("Read Define File FileNotFoundException error!", e);
            } catch (IOException e) {
                LOGGER.error("Read Define File IOException error!", e);
            }
        }
    }

    private List<String> getColumnList(ReportDefine reportDefine) {
        List<String> retList = new ArrayList<>();
        for (FieldDefine fieldDefine : reportDefine.getReportFields()) {
            retList.add(fieldDefine.getName());
        }
        return retList;
    }

    /**
     * Only the group id of the first data source is used, parsed as an int; an empty data source
     * list gives null. For example, a first data source with group id "12" yields 12.
     */
    private Integer getGroupId(ReportDefine reportDefine) {
        List<DsDefine> dsDefines = reportDefine.getReportDs();
        if (!dsDefines.isEmpty()) {
            return Integer.parseInt(dsDefines.get(0).getPerfDataDefine().getGroupId());
        }
        return null;
    }

    /**
     * Returns the cached definition, parsing the file again first when its modification time is
     * later than the recorded one. An unknown report gives null. A deleted file or a failed parse
     * removes the report from all caches and gives null. A re-read replaces only the definition;
     * the handler built at refresh is kept. Example: recorded time 1000 and file time 2000, so the
     * file is parsed, the recorded time becomes 2000, and the new definition is returned.
     */
    public ReportDefine getReportDefine(String reportName) {
        if (reportDefineHolder.containsKey(reportName)) {
            String path = reportPathHolder.get(reportName);
            File defineFile = new File(path);
            if (!defineFile.exists()) {
                clearReportCache(reportName);
                return null;
            }
            long currentModified = defineFile.lastModified();
            String fileName = defineFile.getName();
            // A missing time counts as 0, so any existing file is treated as newer and parsed
            // again.
            long lastModified = reportModifyTimeHolder.get(fileName) == null ? 0
                    : reportModifyTimeHolder.get(fileName);
            if (currentModified > lastModified) {
                boolean isParseSuccess = true;
                // Stored before parsing; if parsing fails, the report is removed below, and its
                // time entry with it.
                reportModifyTimeHolder.put(fileName, currentModified);
                try (InputStream resourceAsStream = Files.newInputStream(Paths.get(path))) {
                    ReportDefine reportDefine = JsonUtil.fromJson(resourceAsStream,
                            ReportDefine.class);
                    reportDefineHolder.put(reportName, reportDefine);
                } catch (IllegalArgumentException e) {
                    isParseSuccess = false;
                    LOGGER.error("read report define file:{} parsing error!", path, e);
                } catch (FileNotFoundException e) {
                    isParseSuccess = false;
                    LOGGER.error("read report define file error! not exist!", e);
                } catch (IOException e) {
                    LOGGER.error("read report define file error! ", e);
                }
                if (!isParseSuccess) {
                    clearReportCache(reportName);
                    return null;
                }
            }
            return reportDefineHolder.get(reportName);
        }
        return null;
    }


    /**
     * Removes one report from all four maps. The time entry is found through the stored path
     * because that map is keyed by file name, so the path must be read before its own entry is
     * removed.
     */
    private void clearReportCache(String reportName) {
        String path = reportPathHolder.get(reportName);
        if (path != null) {
            reportModifyTimeHolder.remove(new File(path).getName());
        }
        reportDefineHolder.remove(reportName);
        reportPathHolder.remove(reportName);
        reportTempHandler.remove(reportName);
    }

    private void clearReportCache() {
        reportModifyTimeHolder.clear();
        reportDefineHolder.clear();
        reportPathHolder.clear();
        reportTempHandler.clear();
    }

    /**
     * Lists only files that start with report_query_ and end in .json. A missing folder gives an
     * empty array.
     */
    private File[] getTotalReportDefines() {
        File filePath = new File(REPORT_CLASS_PATH);
        if (!filePath.exists()) {
            return new File[0];
        }
        return filePath.listFiles((dir, name) -> name.startsWith(REPORT_FILE_HEAD) && name.endsWith(REPORT_FILE_SUFFIX));
    }
}
