/*
 * Supplies the PMSDB schema name through one shared instance; the name is read once from the
 * PMS_DB_NAME environment variable when the class initializes, replaced by PMSDB when unset or
 * empty, and never changes afterwards.
 */
package com.huawei.ncepms.common.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;

import org.springframework.util.StringUtils;

/**
 * This service provides name of PMSDB
 * 
 *
 */
public final class PmsDbNameService {
    private static final Logger LOGGER = OssLogFactory.getLog(PmsDbNameService.class);
    /**
     * Must stay below LOGGER: static fields initialize in declaration order and this constructor
     * logs, so LOGGER has to exist first.
     */
    private static final PmsDbNameService THIS_OBJECT = new PmsDbNameService();

    private volatile String currentName;

    private static final String PMSDB_ENV_KEY = "PMS_DB_NAME";
    private static final String PMSDB_NAME_DEFAULT = "PMSDB";

    private PmsDbNameService() {
        LOGGER.warn("Init PMSDB name");

        currentName = System.getenv(PMSDB_ENV_KEY);

        LOGGER.warn("Current PMSDB is {}", currentName);

        if (StringUtils.isEmpty(currentName)) {
            LOGGER.error("There is no environment variable for {}, use default!", PMSDB_ENV_KEY);
            currentName = PMSDB_NAME_DEFAULT;
        }
    }

    public static PmsDbNameService getInstance() {
        return THIS_OBJECT;
    }

    public String getCurrentName() {
        return this.currentName;
    }
}
