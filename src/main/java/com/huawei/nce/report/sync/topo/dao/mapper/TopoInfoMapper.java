/*
 * Declares the topology node operations: snapshot initialisation and count, insert, select, update
 * and delete by key, adding source data keys, and deleting data not in the source.
 */
package com.huawei.nce.report.sync.topo.dao.mapper;

import com.huawei.nce.report.sync.topo.bean.TopoTsnodeBean;

import java.util.Map;

public interface TopoInfoMapper
{
    int initSnapshot();

    Long getSnapshotCount();

    int deleteByPrimaryKey(String selectId);

    int insert(TopoTsnodeBean nodeBean);

    TopoTsnodeBean selectByPrimaryKey(String dataKey);

    int updateByPrimaryKey(Map<String, Object> record);

    int deleteDataNotInSource();

    int addSourceDataKeys(TopoTsnodeBean dataKey);
}
