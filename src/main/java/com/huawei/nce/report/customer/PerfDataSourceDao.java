/*
 * Holds PerfDataSource objects in an in-memory map keyed by id, behind one shared instance
 * returned by instance(). Inserts put entries into the map. Selects read them back in the order of
 * the keys asked for.
 */
package com.huawei.nce.report.customer;

import com.huawei.pure.report.dao.PerfDataSourceMapper;
import com.huawei.pure.report.model.PerfDataSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PerfDataSourceDao implements PerfDataSourceMapper {

    private static final PerfDataSourceDao INST = new PerfDataSourceDao();

    private static final int ONE_RECORD = 1;

    /**
     * Keyed by getId(); inserting a second source with the same id replaces the first.
     */
    private final Map<String, PerfDataSource> keyDataSourceMap = new HashMap<>();

    private PerfDataSourceDao() {
    }

    public static PerfDataSourceDao instance() {
        return INST;
    }

    @Override
    public List<PerfDataSource> selectByKes(List<String> keys) {
        if (keys == null) {
            return Collections.emptyList();
        }

        List<PerfDataSource> dataSources = new LinkedList<>();

        for (String key : keys) {
            PerfDataSource dataSource = this.keyDataSourceMap.get(key);
            if (dataSource != null) {
                dataSources.add(dataSource);
            }
        }

        return dataSources;
    }

    @Override
    public int insert(List<PerfDataSource> dataSources) {
        for (PerfDataSource dataSource : dataSources) {
            this.keyDataSourceMap.put(dataSource.getId(), dataSource);
        }
        return dataSources.size();
    }

    @Override
    public int insert(PerfDataSource dataSource) {
        this.keyDataSourceMap.put(dataSource.getId(), dataSource);
        return ONE_RECORD;
    }
}
