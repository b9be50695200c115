/*
 * Static helper that counts rows through InstanceCountMapper on the default PMS database.
 */
package com.huawei.ncepms.common.dao.proxy;

import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.dao.InstanceCountMapper;

/**
 * 监控实例信息辅助查询
 *
 */
public final class InstanceCountProxy {

    private InstanceCountProxy() {
    }

    /**
     * 判断当前是否配置明细组（即该版本是否使用明细组）
     *
     * @return true--使用明细组，false--没有使用明细组
     */
    public static boolean haveInstance() {
        // Only a strictly positive count gives true. A count of zero gives false.
        return CommonDaoManager.getInstance().getMapper(InstanceCountMapper.class).countInstances() > 0;
    }
}
