/*
 * Static pass-through helpers that fetch PMSHandleInfoMapper for the default PMS database on every
 * call. One writes a node name and the other counts stored nodes, with no checks or error
 * handling.
 */
package com.huawei.ncepms.common.dao.proxy;

import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.dao.PMSHandleInfoMapper;

/**
 * 接口信息查询和写入
 *
 */
public final class PMSHandleInfoProxy {

    private PMSHandleInfoProxy() {
    }

    /**
     * 向数据插入当前通信接口信息
     *
     * @param nodeName 通信接口名称
     */
    public static void insertNodeInfo(String nodeName) {
        CommonDaoManager.getInstance().getMapper(PMSHandleInfoMapper.class).insertNodeInfo(nodeName);
    }

    /**
     * 获取当前所有的接口个数
     *
     * @return 接口个数
     */
    public static int getNodesNum() {
        return CommonDaoManager.getInstance().getMapper(PMSHandleInfoMapper.class).getNodesNum();
    }

}
