/*
 * Answers whether report sync is switched on by reading the active field from the stored
 * configuration. A missing entry, a read failure, or any value other than "true" after trimming
 * counts as off.
 */
package com.huawei.nce.report.sync.active;

import com.huawei.pure.sdk.config.CommConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 配置控制器
 *
 */
@Component
public final class ReportActiveController {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportActiveController.class);

    private static final String ACTIVE_TRUE = "true";

    private static ReportActiveController ourInstance = new ReportActiveController();

    private ReportActiveController() {
    }

    public static ReportActiveController getInstance() {
        return ourInstance;
    }

    /**
     * 是否激活，配置值为 "true" 时激活
     *
     * @return 是否活动的
     */
    public boolean isActive() {
        boolean result = false;
        try {
            CommConfig config = ReportActiveDao.getConfig().getConfig(ReportActiveConst.CONFIG_ACTIVE);
            if (config != null) {
                String active = config.getFieldValue();
                // For example, " true " gives true and "TRUE" gives false. Any Throwable raised
                // here or by the lookup is caught below, so callers only ever get a boolean.
                result = ACTIVE_TRUE.equals(active.trim());
            }
        } catch (Throwable e) {
            LOGGER.error("Get active failed.Default value false.");
        }
        return result;
    }
}
