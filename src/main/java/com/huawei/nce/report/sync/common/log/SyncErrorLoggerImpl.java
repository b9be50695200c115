/*
 * Stores sync records that failed as rows in an error log table and reads them back. A write
 * reduces each record to its task's key fields, taken from the task's static info, and joins them
 * into a key string. It stores a row with task, key, component and key JSON. If a row with the
 * same primary key exists, its retry count is raised and its timestamp renewed instead of
 * inserting another. A read turns the stored key JSON back into maps.
 */
package com.huawei.nce.report.sync.common.log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerRecordPage;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.SyncTaskUtils;
import com.huawei.pure.frame.sync.component.SyncStaticInfo;
import com.huawei.pure.frame.sync.component.SyncStaticInfoManager;
import com.huawei.pure.frame.sync.log.ErrorLoggerRecord;
import com.huawei.pure.frame.sync.log.SyncErrorLogger;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.u2020.perfreportwebsite.constants.PerfConstants;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SyncErrorLoggerImpl implements SyncErrorLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncErrorLoggerImpl.class);

    private final ErrorLoggerDao errorLoggerDao;

    private final SyncTaskUtils taskUtils = SyncTaskUtils.getInstance();

    public SyncErrorLoggerImpl(ErrorLoggerDao errorLoggerDao) {
        this.errorLoggerDao = errorLoggerDao;
    }

    @Override
    public void writeErrorRecord(List<Map<String, Object>> records, String taskName, String component) {
        try {
            writeError(records, taskName, component);
        } catch (SyncException e) {
            LOGGER.error("write error record failed.", e);
        }
    }

    @Override
    public void writeErrorRecord(Map<String, Object> records, String taskName, String component) {
        try {
            writeError(records, taskName, component);
        } catch (SyncException e) {
            LOGGER.error("write error log failed", e);
        }
    }

    private void writeError(List<Map<String, Object>> records, String taskName, String component)
            throws SyncException {
        taskUtils.checkEmpty(records, "record key");

        // The key fields are looked up here to cut each record down to its keys. The single-key
        // overload looks them up again for every key.
        List<String> keyFields = getKeyFields(taskName);

        List<Map<String, Object>> recordKeys = taskUtils.getKeys(records, keyFields);

        for (Map<String, Object> recordKey : recordKeys) {
            writeError(recordKey, taskName, component);
        }
    }

    private void writeError(Map<String, Object> recordKey, String taskName, String component) throws SyncException {
        taskUtils.checkNull(recordKey, "record key");
        taskUtils.checkNull(taskName, "task name");

        List<String> keyFields = getKeyFields(taskName);

        String key = taskUtils.getKeyString(recordKey, keyFields);
        // The key maps are stored as JSON so that readErrorLog can rebuild them later.
        ErrorLoggerRecord errorLoggerRecord = new ErrorLoggerRecord(taskName, key, component, JsonUtil.toJson(
                recordKey));

        writeError(errorLoggerRecord);
    }

    private void writeError(ErrorLoggerRecord record) throws SyncException {
        try {
            // The primary-key lookup decides between update and insert. The first failure is
            // stored with the initial retry count, and each repeat adds one, so a count of 2
            // becomes 3.
            ErrorLoggerRecord tmpRecord = this.errorLoggerDao.selectByPrimaryKey(record);
            if (tmpRecord != null) {
                tmpRecord.setRetryCount(tmpRecord.getRetryCount() + 1);
                tmpRecord.setTimeStamp(System.currentTimeMillis());
                this.errorLoggerDao.updateByPrimaryKey(tmpRecord);
            } else {
                record.setRetryCount(PerfConstants.RETRY_INIT_COUNT);
                record.setTimeStamp(System.currentTimeMillis());
                this.errorLoggerDao.insert(record);
            }
        } catch (Throwable e) {
            // Any database error is wrapped so that callers handle a single exception type.
            throw new SyncException("sql.opera.error", e);
        }
    }

    private List<String> getKeyFields(String taskName) throws SyncException {
        SyncStaticInfo staticInfo = SyncStaticInfoManager.getInstance().getStaticInfo(taskName);
        // An unregistered task or one with no key fields is rejected here with a SyncException.
        taskUtils.checkNull(staticInfo, "task static information");

        List<String> keyFields = staticInfo.getKeyFields();
        taskUtils.checkEmpty(keyFields, "key fields");
        return keyFields;
    }

    public List<Map<String, Object>> readErrorLog(ErrorLoggerRecordPage loggerRecordPage) {
        List<ErrorLoggerRecord> logRecords = this.errorLoggerDao.select(loggerRecordPage);

        // A null result from the DAO becomes an empty list.
        if (logRecords == null) {
            return Collections.emptyList();
        }

        List<Map<String, Object>> recordKeys = new LinkedList<>();
        for (ErrorLoggerRecord logRecord : logRecords) {
            // Rows whose JSON cannot be parsed are logged and skipped, so the list may be shorter
            // than the rows read.
            appendRecordKey(logRecord, recordKeys);
        }

        return recordKeys;
    }

    public int delErrorLog(ErrorLoggerRecord errorLoggerRecord) {
        // Deletes the row that matches the given record's primary key and returns the DAO's
        // result.
        return this.errorLoggerDao.deleteByPrimaryKey(errorLoggerRecord);
    }

    private void appendRecordKey(ErrorLoggerRecord logRecord, List<Map<String, Object>> recordKeys) {
        try {
            String keyJson = logRecord.getKeyJson();
            Map<String, Object> recordKey = JsonUtil.fromJson(keyJson, new MapReference());
            recordKeys.add(recordKey);
        } catch (Exception e) {
            LOGGER.error("read error log failed.", e);
        }
    }

    /**
     * The named subclass carries the generic Map type to Jackson, so the key JSON is read as a
     * Map<String, Object>.
     */
    static class MapReference extends TypeReference<Map<String, Object>> {

    }
}
