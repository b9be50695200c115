/*
 * Loads logic-aggregate indicator definitions from the PMS database through
 * LogicAggIndicatorMapper and regroups the flat rows into maps keyed by indicator group ID. The
 * load path first builds a lookup of every indicator's stored formula and uses it to expand
 * agg({id}) references in each formula, then groups the rewritten indicators. The monitoring path
 * groups the indicators of one logic instance into group details that carry the group's collection
 * settings and the list of its indicator IDs. Both paths get their mapper from the injected dao
 * manager for the PMS database name.
 */
package com.huawei.ncepms.logicaggregate.dao.proxy;

import com.huawei.ncepms.common.model.MonitorIndicator;
import com.huawei.ncepms.common.utils.SQLPrinter;
import com.huawei.ncepms.logicaggregate.bean.pojo.LogicAggIndicator;
import com.huawei.ncepms.logicaggregate.bean.pojo.MonitorIndGroupDetail;
import com.huawei.ncepms.logicaggregate.dao.LogicAggDaoManager;
import com.huawei.ncepms.logicaggregate.dao.LogicAggIndicatorMapper;
import com.huawei.ncepms.logicaggregate.formula.FormulaParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogicAggIndicatorProxy {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogicAggIndicatorProxy.class);

    /**
     * Supplies the mapper bound to the PMS database name, and the SQL session that is used only to
     * render statements for debug logging.
     */
    @Autowired
    private LogicAggDaoManager daoManager;

    /**
     * load resource aggregate indicators
     *
     * @return resource aggregate indicators
     */
    public Map<Integer, List<LogicAggIndicator>> loadResAggIndicators() {
        LOGGER.warn("Loading logic aggregate start");
        LogicAggIndicatorMapper indicatorMapper =
                daoManager.getMapper(LogicAggIndicatorMapper.class, daoManager.getPmsDbName());
        List<LogicAggIndicator> indicators = indicatorMapper.loadResAggIndicators();
        // The formula lookup built below keys each indicator ID as a string, which matches the
        // digit text the agg({id}) substitution extracts; a duplicate ID makes toMap throw
        // IllegalStateException, and a null formula makes it throw NullPointerException.
        LOGGER.warn("Loading logic aggregate indicator size: {}", indicators.size());
        // Conversion formula required for calculation: formula of all indicators. If an indicator is in the aggType,
        // the formula of the indicator is replaced with the formula of the corresponding aggType indicator. In the
        // pair, the key is the indicatorId and the value is the formula.
        Map<String, String> indFormulaMap = indicators.stream().collect(Collectors.toMap(
                model -> String.valueOf(model.getIndicatorId()), LogicAggIndicator::getFormula));
        Map<Integer, List<LogicAggIndicator>> indicatorMap = new HashMap<>();
        // Indicator information encapsulation
        indicators.forEach(rawIndicator -> {
            // A group's list is created the first time the group is seen, and the order within a
            // list follows the order in which the mapper returned the rows.
            int indGrpId = rawIndicator.getIndicatorGrpId();
            if (!indicatorMap.containsKey(indGrpId)) {
                List<LogicAggIndicator> indiList = new ArrayList<>();
                indicatorMap.put(indGrpId, indiList);
            }
            // The lookup values were captured before this loop rewrites any formula, so expansion
            // goes one level deep: an agg reference inside a substituted formula stays as written.
            String fixFormula =
                    FormulaParseUtils.unBoxAggTypeExpression(rawIndicator.getFormula(), indFormulaMap);
            // The indicator object itself is rewritten, so callers of this method get the expanded
            // formula rather than the stored one.
            rawIndicator.setFormula(fixFormula);
            indicatorMap.get(indGrpId).add(rawIndicator);
        });
        // This logs the number of groups, not the number of indicators.
        LOGGER.warn("Loading logic aggregate end with size: {}", indicatorMap.size());
        return indicatorMap;
    }

    /**
     * query indicators for resource Monitoring
     *
     * @param logicId logic id
     * @return indicator groups
     */
    public Map<Integer, MonitorIndGroupDetail> queryResourceMonitorIndicators(long logicId) {
        LOGGER.warn("Query resource monitoring indicators");
        // The SQL is rendered only at debug level because rendering builds a parameter map and
        // asks SQLPrinter for the statement text; it is logged and not executed.
        if (LOGGER.isDebugEnabled()) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("logicId", logicId);
            String sql = SQLPrinter.getNamespaceSql(daoManager.getMapperMgr().getSqlSession(),
                    LogicAggIndicatorMapper.class, "queryResMonitorIndicators", paramsMap);
            LOGGER.debug(sql);
        }
        List<MonitorIndicator> indicators =
                daoManager.getMapper(LogicAggIndicatorMapper.class, daoManager.getPmsDbName())
                        .queryResMonitorIndicators(logicId);
        LOGGER.warn("Queried monitoring indicator size: {}", indicators.size());
        // An empty result returns a new, mutable empty map.
        if (CollectionUtils.isEmpty(indicators)) {
            return new HashMap<>();
        }
        Map<Integer, MonitorIndGroupDetail> groupMap = new HashMap<>();
        indicators.forEach(ind -> {
            int indGrpId = ind.getIndicatorGroupId();
            // computeIfAbsent builds the detail only for the first row of each group, so the
            // collect period, template ID and resource type ID come from that row, and later rows
            // add only their indicator IDs; rows (group 7, indicator 101) and (group 7, indicator
            // 102) become one detail for group 7 holding [101, 102].
            MonitorIndGroupDetail indGroupDetail =
                    groupMap.computeIfAbsent(indGrpId, key -> {
                                MonitorIndGroupDetail tmpGroupDetail = new MonitorIndGroupDetail();
                                tmpGroupDetail.setIndicatorGroupId(indGrpId);
                                tmpGroupDetail.setCollectPeriod(ind.getCollectPeriod());
                                tmpGroupDetail.setMonitorTemplateId(ind.getMonitorTemplateId());
                                tmpGroupDetail.setPmsResTypeId(ind.getPmsResTypeId());
                                tmpGroupDetail.setMonitorIndicators(new ArrayList<>());
                                return tmpGroupDetail;
                            }
                    );
            indGroupDetail.getMonitorIndicators().add(ind.getIndicatorId());
        });
        LOGGER.warn("Convert to group size: {}", groupMap.size());
        return groupMap;
    }
}
