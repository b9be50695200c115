package com.huawei.ncepms.aggregate.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.service.AggUserConfigService;
import com.huawei.ncepms.common.service.UserConfigManager;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * UserCfg configuration for aggregation
 */
@Component
public class AggUserConfigServiceImpl implements AggUserConfigService {
    private static final Logger LOGGER = OssLogFactory.getLogger(AggUserConfigServiceImpl.class);

    private static final String AGG_MIN_MAX_ENABLE_DEFAULT = "0";

    private static final String AGG_ENABLED = "1";

    /**
     * Whether to aggregate min/max indicator; "0" disables it, and so does no value (the default, as for the split
     * of the min/max tables).
     *
     * @return boolean
     */
    @Override
    public boolean isMaxMinAggEnabled() {
        String configMaxMinAggEnable = UserConfigManager.queryUserCfg("AGG_MIN_MAX_ENABLE");
        if (StringUtils.isEmpty(configMaxMinAggEnable)) {
            configMaxMinAggEnable = AGG_MIN_MAX_ENABLE_DEFAULT;
        }
        LOGGER.warn("Query user config of AGG_MIN_MAX_ENABLE: {}", configMaxMinAggEnable);
        // Any value other than "0", such as "false", keeps min/max aggregation on.
        return !AGG_MIN_MAX_ENABLE_DEFAULT.equals(configMaxMinAggEnable);
    }

    /**
     * Whether need to aggregate, default is yes.
     *
     * @return boolean
     */
    @Override
    public boolean isAggEnabled() {
        String configAggEnable = UserConfigManager.queryUserCfg("PMS_NEED_AGGREGATION");
        LOGGER.warn("Query user config of PMS_NEED_AGGREGATION: {}", configAggEnable);
        // A missing or empty setting counts as "1", so aggregation is on by default. Any other
        // value, such as "true" or "0", turns it off.
        if (StringUtils.isEmpty(configAggEnable)) {
            configAggEnable = AGG_ENABLED;
        }
        return AGG_ENABLED.equals(configAggEnable);
    }
}
