/*
 * Translates diagnose error codes into display text, and DiagnoseAsnUtil uses it for each code of
 * an abnormal entry. A single instance, created when the class loads, fills a shared map with
 * localized texts for one HTTP code and three PMS codes. handleErrorCode drops the success and
 * partial-success codes, uses the map when it has the code, and otherwise asks ErrorCodeReader.
 */
package com.huawei.pms.instancediagnose;

import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The handler of errorCode in response of Diagnose.
 *
 */
public final class DiagnoseErrorCodeHandler {
    /**
     * For this code and PMS_PARTIAL_SUCCEED, handleErrorCode returns no text.
     */
    private static final long PMS_SUCCEED = 0L;

    private static final long PMS_PARTIAL_SUCCEED = 2L;

    private static final long HTTP_ERROR_503 = 503L;

    private static final long ERR_PROVISION_GATEWAY_DOWN = 1074200637L;

    private static final long ERR_PMS_SYNC_DATA_IN_PROGRESS = 956304285L;

    private static final long ERR_PMS_DB_UPDATE_STATIC_DATA_FAILED = 956304284L;

    /**
     * The map is static but is filled by the constructor of the single instance.
     */
    private static final Map<Long, String> ERROR_DESC_MAP = new ConcurrentHashMap<>();

    /**
     * Declared after ERROR_DESC_MAP, so the map already exists when this constructor's init()
     * writes to it.
     */
    private static final DiagnoseErrorCodeHandler INSTANCE = new DiagnoseErrorCodeHandler();

    private final ErrorCodeReader errorCodeReader;

    private DiagnoseErrorCodeHandler() {
        this.errorCodeReader = ErrorCodeReader.getInstance();
        init();
    }

    private void init() {
        PerfResourceMgr resourceMgr = PerfResourceMgr.getInstance();
        // http error
        ERROR_DESC_MAP.put(HTTP_ERROR_503, resourceMgr.getResString("Diagnose.ErrorCode.Http503"));
        // pms error
        ERROR_DESC_MAP.put(ERR_PROVISION_GATEWAY_DOWN,
            resourceMgr.getResString("Diagnose.ErrorCode.PROVISION_GATEWAY_DOWN"));
        ERROR_DESC_MAP.put(ERR_PMS_SYNC_DATA_IN_PROGRESS,
            resourceMgr.getResString("Diagnose.ErrorCode.PMS_SYNC_DATA_IN_PROGRESS"));
        ERROR_DESC_MAP.put(ERR_PMS_DB_UPDATE_STATIC_DATA_FAILED,
            resourceMgr.getResString("Diagnose.ErrorCode.PMS_DB_UPDATE_STATIC_DATA_FAILED"));
    }

    public static DiagnoseErrorCodeHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Convert errorCode into description.<p>
     * this method is used for converting errorCode into description.
     * 0 or 2 is not parsed.
     *
     * @param errorCode BigInteger
     * @return Optional<String>
     */
    public Optional<String> handleErrorCode(BigInteger errorCode) {
        // The comparison uses longValue, which keeps only the low 64 bits of a larger value.
        if (errorCode == null || PMS_SUCCEED == errorCode.longValue()
            || PMS_PARTIAL_SUCCEED == errorCode.longValue()) {
            String msg = MessageFormat.format("Error code of :{0}, drop this", errorCode);
            DebugTracer.trace(msg);
            return Optional.empty();
        }
        // Code 503 returns the Http503 text from the map. A code such as 7 is not in the map and
        // goes to ErrorCodeReader, where a null description gives an empty Optional.
        if (ERROR_DESC_MAP.containsKey(errorCode.longValue())) {
            return Optional.of(ERROR_DESC_MAP.get(errorCode.longValue()));
        }

        return Optional.ofNullable(errorCodeReader.getErrorDesc(errorCode));
    }
}
