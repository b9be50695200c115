/*
 * Mapper with one method, fetched through MapperManager to run the snapshot initialisation.
 */
package com.huawei.nce.report.sync.topo.dao.mapper;

public interface PmsResSnapshotMapper {
    void initSnapshot();
}
