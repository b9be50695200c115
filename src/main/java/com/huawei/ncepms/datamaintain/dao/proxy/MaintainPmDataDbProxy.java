/*
 * Static pass-through that looks up the mapper on each call and returns its usage value for
 * dbName; database exceptions are not caught here.
 */
package com.huawei.ncepms.datamaintain.dao.proxy;

import com.huawei.ncepms.datamaintain.dao.MaintainDaoManager;
import com.huawei.ncepms.datamaintain.dao.MaintainPmDataDbMapper;

public final class MaintainPmDataDbProxy {

    private MaintainPmDataDbProxy() {

    }

    public static long getDbUsage(String dbName) {

        return MaintainDaoManager.getInstance().getMapper(MaintainPmDataDbMapper.class).getDbUsage(dbName);
    }
}
