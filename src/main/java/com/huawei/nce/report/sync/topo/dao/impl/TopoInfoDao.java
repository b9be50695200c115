/*
 * Implements the topology node mapper contract with fixed results and no database access: every
 * int-returning method gives 0, and the methods returning a Long or a bean give null.
 */
package com.huawei.nce.report.sync.topo.dao.impl;

import com.huawei.nce.report.sync.topo.bean.TopoTsnodeBean;
import com.huawei.nce.report.sync.topo.dao.mapper.TopoInfoMapper;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TopoInfoDao implements TopoInfoMapper
{

    @Override
    public int initSnapshot() {
        return 0;
    }

    @Override
    public Long getSnapshotCount() {
        // Null rather than a count, so a caller that unboxes this to a long gets a
        // NullPointerException.
        return null;
    }

    @Override
    public int deleteByPrimaryKey(String selectId) {
        return 0;
    }

    @Override
    public int insert(TopoTsnodeBean nodeBean) {
        return 0;
    }

    @Override
    public TopoTsnodeBean selectByPrimaryKey(String selectId) {
        // Always null, so callers cannot tell a missing key from any other lookup.
        return null;
    }

    @Override
    public int updateByPrimaryKey(Map<String, Object> paramMap) {
        return 0;
    }

    @Override
    public int deleteDataNotInSource() {
        return 0;
    }

    @Override
    public int addSourceDataKeys(TopoTsnodeBean record) {
        return 0;
    }

}
