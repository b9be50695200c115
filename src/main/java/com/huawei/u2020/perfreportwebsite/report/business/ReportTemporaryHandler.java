/*
 * Builds SQL text for a #HisAvgData temporary table that holds one report's indicator columns. The
 * constructor waits for the application context, then loads indicator metadata for the report's
 * columns through ReportIndicatorDao into indicatorMap, keyed by indicator id. Every later SQL
 * builder reads that map. createTempTable gives the table definition, getInsertSql the select list
 * that fills the table, and getExeQuerySql the query that reads it back with the report column
 * names as aliases. Columns without metadata are left out of all three.
 */
package com.huawei.u2020.perfreportwebsite.report.business;

import com.huawei.nce.report.customer.bean.ReportIndicatorBean;
import com.huawei.nce.report.customer.dao.ReportIndicatorDao;
import com.huawei.nce.report.sync.InvAppContextAware;
import com.huawei.u2020.perfreportwebsite.report.constants.ReportEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportTemporaryHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportTemporaryHandler.class);
    /**
     * With the 3-second PERIOD, this allows 51 sleeps, about 153 seconds, before the constructor
     * stops waiting.
     */
    private static final int DEFAULT_RETRY_COUNT = 50;
    private static final int FIRST_INDEX = 0;
    /**
     * Data type codes compared with ReportIndicatorBean.getDataType in getColumnSql and
     * getInsertColumnSql.
     */
    private static final String LONG_STR_DATA_TYPE = "13";
    private static final String DATETIME_TYPE = "6";
    /**
     * Prefix of numeric indicator ids such as I100; the WITH_NUM mode strips it to get the number.
     */
    private static final String PMS_INDICATOR_START = "I";
    private static final String COMMON_FORMAT_STR = "'%s'";
    private static final int PERIOD = 3;
    /**
     * getIType value that marks PMS indicators in getInsertColumnSql.
     */
    private static final int PMS_INDICATOR = 1;
    private static final String LONG_STR_COLUMN = "varchar(3073)";
    private static final String DATE_TIME_COLUMN = "datetime";
    private static final String COMMON_STR_COLUMN = "varchar(250)";
    private static final String SQL_AS_STR = " as ";
    private final List<String> columnsList;
    private final Integer groupId;
    /**
     * Filled once in the constructor and only read afterwards, by every SQL builder.
     */
    private final Map<String, ReportIndicatorBean> indicatorMap = new HashMap<>();

    public ReportTemporaryHandler(List<String> columnsList, Integer groupId) {
        this.columnsList = columnsList;
        this.groupId = groupId;
        // Polls every 3 seconds until InvAppContextAware returns a context. An interrupt is logged
        // and the loop keeps polling, with that attempt still counted.
        int retryCount = 0;
        while (InvAppContextAware.getAppContext() == null) {
            try {
                retryCount++;
                TimeUnit.SECONDS.sleep(PERIOD);
            } catch (InterruptedException e) {
                LOGGER.error("sleep error.", e);
            }
            // Checked after the increment, so if the context never appears the loop ends after the
            // 51st sleep.
            if (retryCount > DEFAULT_RETRY_COUNT) {
                break;
            }
        }
        // Runs after both fields are assigned, because joinColumns reads columnsList.
        initIndicator();
    }

    /**
     * Returns the table name and its column list. For example, indicator I100 stored in column
     * C100 with data type 2 gives #HisAvgData(LOGIC_ID INTEGER null,COLLECT_TIME DATETIME
     * null,INSERT_TIME DATETIME null, C100 FLOAT null). No create keyword is added here.
     */
    public String createTempTable() {
        return String.format(Locale.ROOT,
                "%s(LOGIC_ID INTEGER null,COLLECT_TIME DATETIME null,INSERT_TIME DATETIME null%s)",
                "#HisAvgData", getTempColumns());
    }

    private String getTempColumns() {
        if (columnsList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columnsList.size(); i++) {
            String columnSql = getColumnSql(columnsList.get(i));
            // An empty result means the indicator has no metadata, so neither a comma nor a column
            // is added.
            if (!columnSql.isEmpty()) {
                sb.append(",").append(columnSql);
            }
        }
        return sb.toString();
    }

    /**
     * Runs while indicatorMap is still empty, so in the WITH_STR mode every column passes the null
     * check and is quoted. For columns I100, I200 and cellName, the query gets indicatorIdStr
     * 'I100','I200','cellName' and indicatorId 100,200. Each returned bean is stored under its
     * indicator id, and a later bean with the same id replaces an earlier one.
     */
    private void initIndicator() {
        ReportIndicatorDao reportIndicatorDao = InvAppContextAware.getAppContext().getBean(ReportIndicatorDao.class);
        Map<String, String> map = new HashMap<>();
        map.put("indicatorIdStr", joinColumns(",", ReportEnum.ColumnsOpr.WITH_STR.ordinal()));
        map.put("indicatorId", joinColumns(",", ReportEnum.ColumnsOpr.WITH_NUM.ordinal()));
        List<ReportIndicatorBean> reportIndicatorBeans = reportIndicatorDao.qryIndicatorById(map);
        for (ReportIndicatorBean bean : reportIndicatorBeans) {
            indicatorMap.put(bean.getIndicatorId(), bean);
        }
    }

    /**
     * Maps the indicator's data type to a column type: 13 becomes varchar(3073), 6 becomes
     * datetime, 2 becomes FLOAT, and any other code becomes varchar(250). An id without metadata
     * gives an empty string.
     */
    private String getColumnSql(String indicatorId) {
        String tempId = indicatorId;
        ReportIndicatorBean reportIndicator = indicatorMap.get(tempId);
        if (reportIndicator == null) {
            return "";
        }
        if (LONG_STR_DATA_TYPE.equals(reportIndicator.getDataType())) {
            return String.format(Locale.ROOT, " %s %s null",
                    reportIndicator.getTableColumnName(), LONG_STR_COLUMN);
        } else if (DATETIME_TYPE.equals(reportIndicator.getDataType())) {
            return String.format(Locale.ROOT, " %s %s null",
                    reportIndicator.getTableColumnName(), DATE_TIME_COLUMN);
        } else if ("2".equals(reportIndicator.getDataType())) {
            return String.format(Locale.ROOT, " %s %s null",
                    reportIndicator.getTableColumnName(), "FLOAT");
        } else {
            return String.format(Locale.ROOT, " %s %s null",
                    reportIndicator.getTableColumnName(), COMMON_STR_COLUMN);
        }
    }

    /**
     * The text ends with the select list and has no from clause. Example: a PMS indicator in
     * column C100 gives insert into #HisAvgData select LOGIC_ID,COLLECT_TIME,INSERT_TIME ,case
     * when C100>=0 then C100 else null end.
     */
    public String getInsertSql() {
        return String.format(Locale.ROOT,
                "insert into %s select LOGIC_ID,COLLECT_TIME,INSERT_TIME %s",
                "#HisAvgData", getInsertColumnSql());
    }

    private String getInsertColumnSql() {
        if (columnsList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        for (String column : columnsList) {
            ReportIndicatorBean reportIndicator = indicatorMap.get(column);
            // Columns without metadata have no column in the temporary table and are left out.
            // Columns that are not PMS indicators are copied by name unchanged. PMS values below
            // zero become null, and PMS datetime columns are copied as they are.
            if (reportIndicator == null) {
                continue;
            }
            if (reportIndicator.getIType() != PMS_INDICATOR) {
                sb.append(",").append(column);
            } else {
                if (DATETIME_TYPE.equals(reportIndicator.getDataType())) {
                    sb.append("," + reportIndicator.getTableColumnName());
                } else {
                    sb.append(String.format(Locale.ROOT, ",case when %s>=0 then %s else null end",
                            indicatorMap.get(column).getTableColumnName(),
                            reportIndicator.getTableColumnName()));
                }
            }
        }
        return sb.toString();
    }

    private String joinColumns(String split, Integer type) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columnsList.size(); i++) {
            if (type == null) {
                ReportIndicatorBean indicator = indicatorMap.get(columnsList.get(i));
                if (indicator == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(split);
                }
                String tempColumnName = indicator.getTableColumnName();
                sb.append(tempColumnName);
                // The alias is added only when the names differ: C100 for I100 gives C100 as I100,
                // while a column stored under its own name appears once.
                if (!columnsList.get(i).equals(tempColumnName)) {
                    sb.append(SQL_AS_STR + columnsList.get(i));
                }
            } else if (type == ReportEnum.ColumnsOpr.WITH_STR.ordinal()) {
                if (indicatorMap.get(columnsList.get(i)) == null
                        || !Character.isDigit(columnsList.get(i).charAt(1))) {
                    if (i != FIRST_INDEX) {
                        sb.append(split);
                    }
                    sb.append(String.format(Locale.ROOT, COMMON_FORMAT_STR, columnsList.get(i)));
                }
            } else if (type == ReportEnum.ColumnsOpr.WITH_NUM.ordinal()) {
                if (columnsList.get(i).startsWith(PMS_INDICATOR_START) && Character.isDigit(
                        columnsList.get(i).charAt(1))) {
                    // The emptiness check avoids a leading comma when earlier columns were
                    // skipped.
                    if (i != FIRST_INDEX && !"".equals(sb.toString())) {
                        sb.append(split);
                    }
                    sb.append(columnsList.get(i).replaceAll(PMS_INDICATOR_START, ""));
                } else {
                    LOGGER.error("type: {} not illegal", type);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Reads the temporary table back, for example select C100 as I100 from #HisAvgData.
     */
    public String getExeQuerySql() {
        return String.format(Locale.ROOT, "select %s from %s", joinColumns(",", null),
                "#HisAvgData");
    }

    /**
     * Group id of the report's first data source as parsed by ReportDefineLoader, or null when the
     * report had no data source.
     */
    public Integer getGroupId() {
        return groupId;
    }
}
