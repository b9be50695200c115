/*
 * Answers history performance report queries by running database stored procedures or DAO group
 * queries, and packs the rows, a total count and the start time into a HistoryDQResponse.
 * getHistoryData either hands the work to an async task manager or runs getHistoryRecords inline.
 * getHistoryRecords validates the request, then calls the COMMON_CUSTOMIZING procedure when a
 * template id is present, or otherwise a procedure named by the request type. For types in the
 * CMCC filter map, the user's authorised network elements are written through AUTH_CUSTOMIZING on
 * the same connection before the query, or are turned into a WHERE clause on the DAO path.
 * getThreshold runs a per-resource-type threshold procedure only when that procedure exists.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.nce.report.sync.active.ReportActiveDao;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.config.CommConfig;
import com.huawei.u2020.future.FutureManager;
import com.huawei.u2020.future.IwebHttpContext;
import com.huawei.u2020.iweb.DBInfo;
import com.huawei.u2020.iweb.ReportCommTools;
import com.huawei.u2020.iweb.ReportDbUtils;
import com.huawei.u2020.iweb.ReportThreshold;
import com.huawei.u2020.perfreportwebsite.delegate.IWEBHistoryDataServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.DQCondition;
import com.huawei.u2020.perfreportwebsite.model.DQExpression;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQResponse;
import com.huawei.u2020.perfreportwebsite.model.ThresholdResponse;
import com.huawei.u2020.perfreportwebsite.report.business.ReportTemporaryHandler;
import com.huawei.u2020.perfreportwebsite.report.constants.ReportConstants;
import com.huawei.u2020.perfreportwebsite.report.dao.PerfReportDao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.servlet.http.Cookie;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean that implements the history data delegate; it keeps no per-request state, and both
 * helper fields are created once and shared by all calls.
 */
@Component
public class IWEBHistoryDataServiceDelegateImpl implements IWEBHistoryDataServiceDelegate {
    private static final OssLog LOGGER = OssLogFactory.getLogger(IWEBHistoryDataServiceDelegateImpl.class);

    /**
     * Positions 1 to 13 of the COMMON_CUSTOMIZING call; positions 1 to 9 are the same for the
     * per-type procedures, where 8 is the output cursor and 9 the output count.
     */
    private static final int GROUP_ID_INDEX = 13;

    private static final int QUERY_TEMP_INDEX = 12;

    private static final int INSERT_TEMP_INDEX = 11;

    private static final int CREATE_TEMP_INDEX = 10;

    /**
     * Multiplier on the period when the time window is shifted back, so a period of 900 moves both
     * bounds by 900000.
     */
    private static final int ONE_SECOND = 1000;

    /**
     * Upper bound on procedure calls for CMCC filter types in callProcedureHandler, counting the
     * first call, so there are at most two retries.
     */
    private static final int RETRY_COUNT = 3;

    private static final int COUNT_INDEX = 9;

    private static final int RESULTSET_INDEX = 8;

    private static final int ORDERANDRANGE_INDEX = 7;

    private static final int FILTER_INDEX = 6;

    private static final int COLUMN_INDEX = 5;

    private static final int PERIOD_INDEX = 4;

    private static final int ENDTIME_INDEX = 3;

    private static final int STARTTIME_INDEX = 2;

    private static final int ZONE_OFFSET_INDEX = 1;

    /**
     * Largest row count a request may ask for through its range; validate rejects anything above
     * it or at zero or below.
     */
    private static final int MAX_RANGE = 1000000;

    /**
     * Responses are cut to this many characters before logging, so large result sets do not flood
     * the log.
     */
    private static final int LOG_MAX_LEN = 1000;

    private static final String TYPE_DEFINE = "type";

    private static final String ACTIVE_TRUE = "true";

    private static final String NE_HEADER_DEFINE = "NE=";

    /**
     * Both helpers are shared by every request this bean handles.
     */
    private final ReportThreshold reportThreshold = new ReportThreshold();

    private final ReportCommTools reportCommTools = new ReportCommTools();

    @Autowired
    private PerfReportDao perfReportDao;

    /**
     * Only validates and runs the DAO group query; unlike getHistoryData, it has no async path.
     */
    @Override
    public HistoryDQResponse getFilterData(HttpContext context, HistoryDQRequest request) throws ServiceException {
        return this.getGroupFilterRecords(request, context);
    }

    /**
     * Chooses async or inline execution on each call from the "async" config entry, which must
     * trim to exactly "true"; a missing entry means inline. The caller's session header, user id
     * header and cookies are copied into an IwebHttpContext so the work no longer depends on the
     * servlet request.
     */
    @Override
    public HistoryDQResponse getHistoryData(HttpContext context, HistoryDQRequest request) throws ServiceException {
        try {
            CommConfig config = ReportActiveDao.getConfig().getConfig("async");
            boolean result = false;
            if (config != null) {
                String active = config.getFieldValue();
                result = ACTIVE_TRUE.equals(active.trim());
            }
            String bspsession = context.getHttpServletRequest().getHeader("bspsession");
            String userId = context.getHttpServletRequest().getHeader("userId");
            Cookie[] iwebCookie = context.getHttpServletRequest().getCookies();
            IwebHttpContext iwebHttpContext = new IwebHttpContext();
            iwebHttpContext.setBspSession(bspsession);
            iwebHttpContext.setUserId(userId);
            iwebHttpContext.setCookies(iwebCookie);
            if (result) {
                return FutureManager.getHistoryTask(context, iwebHttpContext, request);
            } else {
                return getHistoryRecords(request, iwebHttpContext);
            }
        } catch (ExecutionException | InterruptedException e) {
            LOGGER.error("get history data error {}", e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new ServiceException("getHistoryData error", "get history data error.");
        }
    }

    /**
     * Logs the full request and checks columns, type and range before the group query.
     */
    private HistoryDQResponse getGroupFilterRecords(HistoryDQRequest request, HttpContext context)
        throws ServiceException {
        LOGGER.warn("Get Filter Records Request: {}", JsonUtil.toJson(request));

        // check column and range
        this.validate(request);

        IwebHttpContext iwebHttpContext = new IwebHttpContext();
        iwebHttpContext.setBspSession(context.getHttpServletRequest().getHeader("bspsession"));
        iwebHttpContext.setBspSession(context.getHttpServletRequest().getHeader("userId"));
        iwebHttpContext.setCookies(context.getHttpServletRequest().getCookies());
        return getGroupDetail(request, context);
    }

    /**
     * Runs the template-driven query in one call: the procedure gets the time window and filters,
     * plus three SQL strings from the handler that create a temp table, fill it and query it,
     * along with the handler's group id as text.
     */
    private HistoryDQResponse commonCustomizing(ReportTemporaryHandler reportTemporaryHandler, HistoryDQRequest request)
        throws ServiceException {
        String execQuerySql = this.getRangeSql(request, reportTemporaryHandler.getExeQuerySql());
        String createTemp = reportTemporaryHandler.createTempTable();
        String insertTemp = reportTemporaryHandler.getInsertSql();
        Integer groupId = reportTemporaryHandler.getGroupId();
        DBInfo dbInfo = reportCommTools.getDataBaseInfo();
        // The connection and statement close when the method exits, and the cursor is read before
        // that, so rows must be copied out inside this block.
        try (Connection conn = ReportDbUtils.openConnection(dbInfo);
            CallableStatement callStmt = conn.prepareCall(String.format(Locale.ENGLISH, "call %s(?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?)", "COMMON_CUSTOMIZING"))) {
            // Calendar.ZONE_OFFSET is in milliseconds and leaves out daylight saving, so a server
            // at UTC+8 passes 28800000.
            callStmt.setInt(ZONE_OFFSET_INDEX, Calendar.getInstance().get(Calendar.ZONE_OFFSET));
            callStmt.setLong(STARTTIME_INDEX, request.getStartTime());
            callStmt.setLong(ENDTIME_INDEX, request.getEndTime());
            callStmt.setLong(PERIOD_INDEX, request.getPeriod());
            callStmt.setString(COLUMN_INDEX, ReportDbUtils.getColumns(request));
            callStmt.setString(FILTER_INDEX, ReportDbUtils.getFilterSql(request));
            callStmt.setString(ORDERANDRANGE_INDEX, ReportDbUtils.getOrderAndRang(request));
            // Out parameters must be registered before execute; the cursor is read with getObject
            // and the count with getInt.
            callStmt.registerOutParameter(RESULTSET_INDEX, Types.REF_CURSOR);
            callStmt.registerOutParameter(COUNT_INDEX, Types.INTEGER);
            callStmt.setString(CREATE_TEMP_INDEX, createTemp);
            callStmt.setString(INSERT_TEMP_INDEX, insertTemp);
            callStmt.setString(QUERY_TEMP_INDEX, execQuerySql);
            callStmt.setString(GROUP_ID_INDEX, String.valueOf(groupId));
            callStmt.execute();
            HistoryDQResponse rsp = new HistoryDQResponse();
            rsp.setTime(request.getStartTime());
            rsp.setTotal(callStmt.getInt(COUNT_INDEX));
            // Rows are copied up to the range total, while the total field carries the procedure's
            // own count, so total can be larger than the number of rows returned.
            try (ResultSet rs = (ResultSet) callStmt.getObject(RESULTSET_INDEX)) {
                List<Map<String, Object>> rows = ReportDbUtils.getRows(rs, ReportDbUtils.getTotal(request.getRange()));
                rsp.setResultSet(rows);
                String sqlRsp = JsonUtil.toJson(rsp);
                if (sqlRsp.length() > LOG_MAX_LEN) {
                    sqlRsp = sqlRsp.substring(0, LOG_MAX_LEN);
                }
                LOGGER.warn("getHistoryData response : {}", sqlRsp);
                return rsp;
            }
        } catch (SQLException e) {
            throw new ServiceException("getHistoryData error", "execute sql error.");
        }
    }

    /**
     * Calls the procedure whose name is the request type; the name goes into the SQL text, which
     * is why validate limits type to word characters, dots and dollars.
     */
    private HistoryDQResponse callProcedure(HistoryDQRequest request, IwebHttpContext context) throws ServiceException {
        DBInfo dbInfo = reportCommTools.getDataBaseInfo();
        try (Connection conn = ReportDbUtils.openConnection(dbInfo);
            CallableStatement callStmt = conn.prepareCall(String.format(Locale.ENGLISH, "call %s(?,?,?,?,?,?,"
                + "?,?,?)", request.getType()))) {
            // For CMCC filter types, authorised network elements are recorded on this same
            // connection before the query runs; if the user has none, an empty response is
            // returned and no query runs.
            if (ReportConstants.getCMCCFilterMap().containsKey(request.getType())) {
                List<String> list = this.authHandler(conn, context);
                if (list.isEmpty()) {
                    return new HistoryDQResponse();
                }
            }
            callStmt.setInt(ZONE_OFFSET_INDEX, Calendar.getInstance().get(Calendar.ZONE_OFFSET));
            callStmt.setLong(STARTTIME_INDEX, request.getStartTime());
            callStmt.setLong(ENDTIME_INDEX, request.getEndTime());
            callStmt.setLong(PERIOD_INDEX, request.getPeriod());
            callStmt.setString(COLUMN_INDEX, ReportDbUtils.getColumns(request));
            callStmt.setString(FILTER_INDEX, ReportDbUtils.getFilterSql(request));
            callStmt.setString(ORDERANDRANGE_INDEX, ReportDbUtils.getOrderAndRang(request));
            callStmt.registerOutParameter(RESULTSET_INDEX, Types.REF_CURSOR);
            callStmt.registerOutParameter(COUNT_INDEX, Types.INTEGER);
            LOGGER.warn("call {}({},{},{},{},{},{},{},{})", request.getType(),
                Calendar.getInstance().get(Calendar.ZONE_OFFSET), request.getStartTime(), request.getEndTime(),
                request.getPeriod(), ReportDbUtils.getColumns(request), ReportDbUtils.getFilterSql(request),
                ReportDbUtils.getOrderAndRang(request), ReportDbUtils.getOrderAndRang(request));
            callStmt.execute();
            HistoryDQResponse rsp = new HistoryDQResponse();
            rsp.setTime(request.getStartTime());
            rsp.setTotal(callStmt.getInt(COUNT_INDEX));
            try (ResultSet rs = (ResultSet) callStmt.getObject(RESULTSET_INDEX)) {
                List<Map<String, Object>> rows = ReportDbUtils.getRows(rs, ReportDbUtils.getTotal(request.getRange()));
                rsp.setResultSet(rows);
                String sqlRsp = JsonUtil.toJson(rsp);
                if (sqlRsp.length() > LOG_MAX_LEN) {
                    sqlRsp = sqlRsp.substring(0, LOG_MAX_LEN);
                }
                LOGGER.warn("getHistoryData response : {}", sqlRsp);
                return rsp;
            }
        } catch (SQLException e) {
            throw new ServiceException("getHistoryData error", "execute sql error.");
        }
    }

    /**
     * Routes the request: a template handler goes to COMMON_CUSTOMIZING; CMCC filter types may be
     * re-queried over earlier windows; all other types get one procedure call.
     */
    private HistoryDQResponse callProcedureHandler(ReportTemporaryHandler reportTemporaryHandler,
        HistoryDQRequest request, IwebHttpContext context) throws ServiceException {
        LOGGER.warn("getHistoryData request : {}", JsonUtil.toJson(request));
        LOGGER.warn("ZONE OFFSET IS : {}", String.valueOf(Calendar.getInstance().get(Calendar.ZONE_OFFSET)));
        if (reportTemporaryHandler != null) {
            return commonCustomizing(reportTemporaryHandler, request);
        } else if (ReportConstants.getCMCCFilterMap().containsKey(request.getType())) {
            HistoryDQResponse resp = callProcedure(request, context);
            int qryCount = 1;
            // no data yet: step the time window back by one period and query again
            while (resp.getResultSet().isEmpty() && qryCount < RETRY_COUNT) {
                // The request object itself is changed, so its start time and the response time
                // reflect the last window tried; with period 900 and two retries, the window ends
                // up 1800000 earlier.
                request.setStartTime(request.getStartTime() - request.getPeriod() * ONE_SECOND);
                request.setEndTime(request.getEndTime() - request.getPeriod() * ONE_SECOND);
                resp = callProcedure(request, context);
                qryCount++;
            }
            return resp;
        } else {
            return callProcedure(request, context);
        }
    }

    /**
     * Public entry for the inline path, also reachable by the async manager; validation runs
     * before any handler is built.
     */
    public HistoryDQResponse getHistoryRecords(HistoryDQRequest request, IwebHttpContext context)
        throws ServiceException {
        String templateId = request.getTemplateId();

        // check column and range
        this.validate(request);

        ReportTemporaryHandler reportTemporaryHandler = null;
        // A non-empty template id selects the temp-table path, and the type must then parse as an
        // integer or parseInt throws.
        if (!StringUtils.isEmpty(templateId)) {
            reportTemporaryHandler = new ReportTemporaryHandler(request.getCommonData(),
                    Integer.parseInt(request.getType()));
        }
        return callProcedureHandler(reportTemporaryHandler, request, context);
    }

    /**
     * Counts every matching row by running the same DAO query with the range cleared, so no order
     * or paging clause limits it; this changes the caller's map.
     */
    private long getGroupTotal(Map<String, String> reqMap) {
        reqMap.put("range", StringUtils.EMPTY);
        long total;
        if (ReportConstants.getGroupFilterMap().get(reqMap.get(TYPE_DEFINE)) != null) {
            total = perfReportDao.qryCommGroupFilter(reqMap).size();
        } else {
            total = perfReportDao.queryGroupDetail(reqMap).size();
        }
        return total;
    }

    /**
     * Builds one parameter map for the DAO: columns, filter, type, order and range, the
     * network-element WHERE clause, and then each filter condition by name.
     */
    private HistoryDQResponse getGroupDetail(HistoryDQRequest request, HttpContext context) {
        LOGGER.warn("Enter getGroupDetail request : {}", request);
        List<Map<String, Object>> report;
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("columns", ReportDbUtils.getColumns(request));
        reqMap.put("filter", ReportDbUtils.getFilterSql(request));
        reqMap.put(TYPE_DEFINE, request.getType());
        reqMap.put("range", ReportDbUtils.getOrderAndRang(request));
        reqMap.put("neIdFilter", prepareSql(context, reqMap));
        // Must run after the fixed keys are put, because putIfAbsent keeps those keys from being
        // replaced by condition names.
        mapReqHandler(request, reqMap);
        if (ReportConstants.getGroupFilterMap().get(request.getType()) != null) {
            report = perfReportDao.qryCommGroupFilter(reqMap);
        } else {
            report = perfReportDao.queryGroupDetail(reqMap);
        }
        HistoryDQResponse rsp = new HistoryDQResponse();
        rsp.setResultSet(report);
        rsp.setTime(request.getStartTime());
        // Counted after the page query because getGroupTotal blanks the range in the shared map.
        rsp.setTotal(this.getGroupTotal(reqMap));
        String sqlRsp = JsonUtil.toJson(rsp);
        if (sqlRsp.length() > LOG_MAX_LEN) {
            sqlRsp = sqlRsp.substring(0, LOG_MAX_LEN);
        }
        LOGGER.warn("getGroupDetail response : {}", sqlRsp);
        return rsp;
    }

    /**
     * Returns an empty list when ADM_PROCEDURES has no procedure named resTypeId plus
     * "_THRESHOLD", so a missing procedure is never called.
     */
    @Override
    public List<ThresholdResponse> getThreshold(HttpContext context, String resTypeId) throws ServiceException {
        DBInfo dbInfo = reportCommTools.getDataBaseInfo();
        try (Connection conn = ReportDbUtils.openConnection(dbInfo)) {
            String procedureName = resTypeId + "_THRESHOLD";
            int count = this.count(conn, procedureName);
            if (count <= 0) {
                return Collections.emptyList();
            }
            return this.reportThreshold.getThreshold(resTypeId, conn, procedureName);
        } catch (SQLException e) {
            throw new ServiceException("getThreshold error", "execute sql error.");
        }
    }

    /**
     * Gives the first column of the first row, or 0 when the query returns no row.
     */
    private int count(Connection conn, String procedureName) throws SQLException {
        try (PreparedStatement statement = this.getStatement(conn)) {
            statement.setString(1, procedureName);
            try (ResultSet query = statement.executeQuery()) {
                if (query.next()) {
                    return query.getInt(1);
                }
                return 0;
            }
        }
    }

    private PreparedStatement getStatement(Connection conn) throws SQLException {
        return conn.prepareStatement("select count(1) from ADM_PROCEDURES where OBJECT_NAME=?");
    }

    /**
     * Each column must be 1 to 100 word characters; a null type passes; the range total must be
     * from 1 to MAX_RANGE.
     */
    private void validate(HistoryDQRequest request) throws ServiceException {
        List<String> commonData = request.getCommonData();
        for (String column : commonData) {
            if (!column.matches("\\w{1,100}")) {
                throw new ServiceException("column not right");
            }
        }
        // the type is used as the procedure name in the call statement
        String type = request.getType();
        if (type != null && !type.matches("[\\w.$]+")) {
            throw new ServiceException("type not right");
        }
        int total = ReportDbUtils.getTotal(request.getRange());
        if (total <= 0 || total > MAX_RANGE) {
            throw new ServiceException("range not right");
        }
    }

    /**
     * Combines the handler's query SQL with the request's columns, filter and order clause into
     * the statement run against the temp table.
     */
    private String getRangeSql(HistoryDQRequest request, String querySql) {
        String columns = ReportDbUtils.getColumns(request);
        String filters = ReportDbUtils.getFilterSql(request);
        String orderAndRang = ReportDbUtils.getOrderAndRang(request);

        StringBuilder sql = ReportDbUtils.buildSql(querySql, columns, filters, orderAndRang);
        return sql.toString();
    }

    /**
     * Adds each filter condition as a map entry keyed by its name; with repeated names, the first
     * value is kept.
     */
    private void mapReqHandler(HistoryDQRequest request, Map<String, String> reqMap) {
        DQCondition filter = request.getFilter();
        if (filter != null && !CollectionUtils.isEmpty(filter.getCondList())) {
            for (DQExpression expression : filter.getCondList()) {
                reqMap.putIfAbsent(expression.getName(), expression.getValue());
            }
        }
    }

    /**
     * A "*" entry means every element is allowed: -1 is inserted and the list ["-1"] is returned.
     * Otherwise each entry containing "NE=" has that text removed and is inserted as an integer,
     * and the full list is returned, so a non-empty list lets the query run even when no entry
     * matched.
     */
    private List<String> authHandler(Connection conn, IwebHttpContext context) {
        List<String> neList = AuthUtil.filterAuthDeviceForLnk(context);
        if (neList.contains("*")) {
            this.insertAuth(conn, -1);
            List<String> ret = new ArrayList<>();
            ret.add("-1");
            return ret;
        } else {
            for (String neId : neList) {
                if (neId.indexOf(NE_HEADER_DEFINE) != -1) {
                    this.insertAuth(conn, Integer.parseInt(neId.replaceAll(NE_HEADER_DEFINE, "")));
                }
            }
            return neList;
        }
    }

    /**
     * Runs the one-argument AUTH_CUSTOMIZING procedure; SQL errors are only logged, so a failed
     * insert does not stop the report query.
     */
    private void insertAuth(Connection conn, Integer neId) {
        try (CallableStatement callStmt = conn.prepareCall(String.format(Locale.ROOT, "call %s(?)",
            "AUTH_CUSTOMIZING"))) {
            callStmt.setLong(1, neId);
            callStmt.execute();
        } catch (SQLException e) {
            LOGGER.error("prepareSql fail {}", e);
        }
    }

    /**
     * Returns the network-element WHERE clause for the DAO: empty for types outside the CMCC
     * filter map or for a "*" grant, an IN list for the granted elements, and a condition that
     * never matches when nothing is granted.
     */
    private String prepareSql(HttpContext context, Map<String, String> reqMap) {
        String neFilterSql;
        if (ReportConstants.getCMCCFilterMap().get(reqMap.get(TYPE_DEFINE)) == null) {
            return StringUtils.EMPTY;
        }
        String bspsession = context.getHttpServletRequest().getHeader("bspsession");
        String userId = context.getHttpServletRequest().getHeader("userId");
        Cookie[] iwebCookie = context.getHttpServletRequest().getCookies();
        IwebHttpContext iwebHttpContext = new IwebHttpContext();
        iwebHttpContext.setBspSession(bspsession);
        iwebHttpContext.setUserId(userId);
        iwebHttpContext.setCookies(iwebCookie);
        List<String> neList = AuthUtil.filterAuthDeviceForLnk(iwebHttpContext);
        if (neList.contains("*")) {
            return StringUtils.EMPTY;
        } else if (!neList.isEmpty()) {
            List<String> tmpList = new ArrayList<>();
            // Only entries containing "NE=" are kept, with it removed, so ["NE=12","NE=34","X"]
            // becomes the list 12,34.
            for (String neId : neList) {
                if (neId.indexOf(NE_HEADER_DEFINE) != -1) {
                    tmpList.add(neId.replaceAll(NE_HEADER_DEFINE, ""));
                }
            }
            // These two link types match a row when either end's element is granted, giving "where
            // (cANE IN (12,34) OR cZNE IN (12,34))"; other types use "where NE_ID IN (12,34)".
            if ("p_DmsPerfIPBearLinkDetail".equals(reqMap.get(TYPE_DEFINE))
                || "p_DmsPerfIPBearTraffic".equals(reqMap.get(TYPE_DEFINE))) {
                neFilterSql = String.format(Locale.ROOT, "where (cANE IN (%s) OR cZNE IN (%s))",
                    StringUtils.join(tmpList, ","),
                    StringUtils.join(tmpList, ","));
            } else {
                neFilterSql = String.format(Locale.ROOT, "where NE_ID IN (%s)",
                    StringUtils.join(tmpList, ","));
            }
            return neFilterSql;
        } else {
            // A user with no granted elements gets a filter that is always false, so the query
            // returns no rows instead of every row.
            return "WHERE 1=2";
        }
    }
}
