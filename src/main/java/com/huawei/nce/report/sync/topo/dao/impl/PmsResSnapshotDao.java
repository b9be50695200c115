/*
 * Runs the snapshot initialisation statement through a mapper looked up by data source name. The
 * MapperManager and data source come only through the setters, so both must be set before
 * initSnapshot is called.
 */
package com.huawei.nce.report.sync.topo.dao.impl;

import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.nce.report.sync.topo.dao.inf.IPmsResSnapshotDao;
import com.huawei.nce.report.sync.topo.dao.mapper.PmsResSnapshotMapper;

public class PmsResSnapshotDao implements IPmsResSnapshotDao {
    private String dataSource;

    private MapperManager mapperManager;

    @Override
    public void initSnapshot() {
        // With no manager set the call does nothing and reports nothing.
        if (mapperManager == null) {
            return;
        }

        // A fresh mapper is looked up on every call, so a later setDataSource takes effect on the
        // next call.
        PmsResSnapshotMapper mapper = (PmsResSnapshotMapper) mapperManager.getMapper(PmsResSnapshotMapper.class,
                dataSource);
        mapper.initSnapshot();
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public MapperManager getMapperManager() {
        return mapperManager;
    }

    public void setMapperManager(MapperManager mapperManager) {
        this.mapperManager = mapperManager;
    }
}
