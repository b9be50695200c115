package com.huawei.ncepms.common.dao;

import org.apache.ibatis.annotations.Param;

/**
 * 接口查询和写入接口
 *
 */
public interface PMSHandleInfoMapper {
    /**
     * 向数据库中写入接口信息
     *
     * @param nodeName 节点名
     */
    void insertNodeInfo(@Param("nodeName") String nodeName);

    /**
     * 获取所有的接口个数
     *
     * @return 接口个数
     */
    int getNodesNum();
}
