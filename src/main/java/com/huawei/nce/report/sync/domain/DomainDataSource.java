/*
 * Reads demo records from a JSON file under the application share directory and hands them to the
 * sync framework in pages. prepareSync must run first to load the whole file into memory. Each
 * getNextDataSet call then converts the next slice to field maps, advancing a shared offset until
 * the list is exhausted.
 */
package com.huawei.nce.report.sync.domain;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.bean.CommonBeanUtils;
import com.huawei.pure.sdk.exception.CommException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * demo data source
 */
public class DomainDataSource implements SyncDataSource {
    private static final Logger LOGGER = LoggerFactory.getLogger(DomainDataSource.class);

    /**
     * Page size. Example: with 1200 records the calls return 500, 500 and 200 records, then null.
     */
    private static final int MAX_DEFINE = 500;

    private final String sourceFile = DefaultEnvUtil.getAppShareDir() + File.separator + "report" + File.separator + "source.json";

    /**
     * Index of the next record to hand out; only getNextDataSet advances it.
     */
    private int offset;

    private final DomainFileUtil fileUtil = new DomainFileUtil();

    private List<DomainModel> sourceRecords = new ArrayList<>();

    @Override
    public void prepareSync() throws SyncException {
        try {
            String json = fileUtil.readFile(sourceFile);
            // ListReference carries the generic element type, which a plain class literal would
            // lose to erasure.
            sourceRecords = JsonUtil.fromJson(json, new ListReference());
        } catch (IOException e) {
            LOGGER.error("read file failed", e);
            // The IOException is logged here because only a code and message go into the
            // SyncException.
            throw new SyncException("file.opera.error", "read file failed");
        }
    }

    @Override
    public boolean isSuccessInGetSource() {
        // Always reports success; a read failure has already surfaced as an exception from
        // prepareSync.
        return true;
    }

    @Override
    public SyncDataSet getNextDataSet() {
        SyncDataSet dataSet = new SyncDataSet();
        List<Map<String, Object>> resultRecord = dataSet.getSyncData();
        int start = offset;
        // i and offset move together, and the offset test stops the page at the end of the list.
        for (int i = start; i < start + MAX_DEFINE && offset < sourceRecords.size(); i++) {
            addRecordToMap(resultRecord, i);
            offset++;
        }

        // An empty page is returned as null. A record that fails conversion is skipped while
        // offset still advances, so a page in which every conversion fails also comes back as
        // null.
        if (dataSet.getSyncData().size() == 0) {
            dataSet = null;
        }

        return dataSet;
    }

    private void addRecordToMap(List<Map<String, Object>> resultRecord, int i) {
        DomainModel record = sourceRecords.get(i);
        try {
            Map<String, Object> recordMap = CommonBeanUtils.getInstance().getObjectMap(record);
            resultRecord.add(recordMap);
        } catch (CommException e) {
            LOGGER.error("");
        }
    }

    static class ListReference extends TypeReference<List<DomainModel>> {
    }
}
