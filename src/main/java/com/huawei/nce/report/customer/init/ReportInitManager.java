/*
 * Fills the in-memory indicator and data source stores from a JSON file under the app root, then
 * starts a RequestPipeline listener. The file is parsed into ReportDomains, and each domain's data
 * source, perf indicators and report indicators go to the three shared singletons. Errors while
 * loading are logged rather than thrown, so the listener can still start with partly filled or
 * empty stores.
 */
package com.huawei.nce.report.customer.init;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.nce.report.customer.PerfDataSourceDao;
import com.huawei.nce.report.customer.PerfIndicatorDao;
import com.huawei.nce.report.customer.ReportIndicatorDao;
import com.huawei.nce.report.customer.req.RequestPipeline;
import com.huawei.pure.report.dao.PerfDataSourceMapper;
import com.huawei.pure.report.dao.PerfIndicatorMapper;
import com.huawei.pure.report.dao.ReportIndicatorMapper;
import com.huawei.pure.report.model.PerfDataSource;
import com.huawei.pure.report.model.PerfIndicator;
import com.huawei.pure.report.model.ReportIndicator;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.exception.CommException;
import com.huawei.pure.sdk.file.SecurityFileUtil;
import com.huawei.pure.sdk.file.SecurityFileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportInitManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportInitManager.class);

    /**
     * With an app root of "/opt/app" this is "/opt/app/etc/cache/init.json"; File.separatorChar
     * and File.separator give the same character.
     */
    private static final String REPORT_INIT_FILE = CommEnvUtil.getInstance().getAppRoot() + File.separatorChar
        + "etc" + File.separatorChar + "cache" + File.separator + "init.json";

    private final SecurityFileUtil securityFileUtil = SecurityFileUtils.getInstance(DefaultEnvUtil.getAppRoot());

    /**
     * These fields hold the shared singletons, so data inserted here is what any other caller of
     * instance() reads.
     */
    private final ReportIndicatorMapper reportIndicatorMapper = ReportIndicatorDao.instance();

    private final PerfIndicatorMapper perfIndicatorMapper = PerfIndicatorDao.instance();

    private final PerfDataSourceMapper dataSourceMapper = PerfDataSourceDao.instance();


    /**
     * Loading runs synchronously and finishes before listen() is called; if it throws a runtime
     * exception that is not caught below, the listener is never started.
     */
    public void init() {
        LOGGER.warn("init ReportInitManager begin...");

        // 初始化指标信息
        initIndicatorData();

        RequestPipeline listener = new RequestPipeline();
        listener.listen();

        LOGGER.info("init ReportInitManager success.");
    }

    private void initIndicatorData() {
        try {
            // A missing file becomes a CommException so that it is logged through the same catch
            // as the other failures.
            if (!Files.exists(Paths.get(REPORT_INIT_FILE))) {
                throw new CommException("system.internal.err", "init file is not exist");
            }
            String content = securityFileUtil.readFile(REPORT_INIT_FILE);
            ReportDomains initDomain = JsonUtil.fromJson(content, ReportDomains.class);
            List<ReportInitDomain> reportDomains = initDomain.getReportInitDomains();
            // A null or empty domain list counts as a failure and loads nothing.
            if (reportDomains == null || reportDomains.isEmpty()) {
                throw new CommException("system.internal.err", "init report domain failed");
            }
            // Domains load in file order, and an id that appears again in a later domain replaces
            // the earlier entry in its store. If a domain fails, the domains already loaded stay
            // in the stores.
            for (ReportInitDomain reportDomain : reportDomains) {
                addReportDomain(reportDomain);
            }
        } catch (IOException | IllegalArgumentException | CommException e) {
            LOGGER.error("init report failed.", e);
        }
    }

    /**
     * The three parts are independent: a missing part is skipped without stopping the others.
     */
    private void addReportDomain(ReportInitDomain reportDomain) {
        addPerfDataSource(reportDomain);
        addPerfIndicators(reportDomain);
        addReportIndicators(reportDomain);
    }

    private void addReportIndicators(ReportInitDomain reportDomain) {
        List<ReportIndicator> tempReportIndicators = reportDomain.getReportIndicators();
        // Null and empty lists are both skipped, so insert is only called with at least one entry.
        if (tempReportIndicators != null && !tempReportIndicators.isEmpty()) {
            reportIndicatorMapper.insert(tempReportIndicators);
        }
    }

    private void addPerfIndicators(ReportInitDomain reportDomain) {
        List<PerfIndicator> tempPerfIndicators = reportDomain.getPerfIndicators();
        if (tempPerfIndicators != null && !tempPerfIndicators.isEmpty()) {
            perfIndicatorMapper.insert(tempPerfIndicators);
        }
    }

    private void addPerfDataSource(ReportInitDomain reportDomain) {
        PerfDataSource dataSource = reportDomain.getPerfDataSource();
        if (dataSource != null) {
            dataSourceMapper.insert(dataSource);
        }
    }
}
