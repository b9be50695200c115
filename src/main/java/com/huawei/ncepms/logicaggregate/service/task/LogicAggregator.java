/*
 * Runs one aggregation task, turning the member resources' records at one collect time into one
 * result record per indicator group of a logic instance. aggregate stores the task in a field.
 * initResourceAggregators then loads the monitored indicator groups with their formulas, the
 * member resources and the resource type's extra attribute names, and builds one
 * LogicResourceAggregator per group. Each aggregator is fed every member record read for the
 * task's period and time. Its output is stamped with the task's NE id, period and collect time and
 * then written. The task and the aggregators are bean fields, so each aggregate call replaces the
 * state left by the previous one.
 */
package com.huawei.ncepms.logicaggregate.service.task;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.common.service.ResourceExtraAttrService;
import com.huawei.ncepms.logicaggregate.bean.model.IndicatorFormula;
import com.huawei.ncepms.logicaggregate.bean.model.IndicatorGroupFormula;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationTask;
import com.huawei.ncepms.logicaggregate.bean.model.PmsResource;
import com.huawei.ncepms.logicaggregate.bean.pojo.MonitorIndGroupDetail;
import com.huawei.ncepms.logicaggregate.service.AccessIndicatorException;
import com.huawei.ncepms.logicaggregate.service.AggregateNotSupportException;
import com.huawei.ncepms.logicaggregate.service.LogicAggIndicatorService;
import com.huawei.ncepms.logicaggregate.service.LogicAggInstanceService;
import com.huawei.ncepms.logicaggregate.service.LogicPerfDataRepository;
import com.huawei.ncepms.splittable.constants.TableType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * 逻辑资源聚合计算的聚合计算模块
 * <p>
 * 聚合模块需要完成的任务：<br/>
 * 1. 读取实例绑定的实例指标组得到指标组详细信息(以指标组ID为键)
 * 2. 获取逻辑聚合实例绑定的资源实例清单<br/>
 * 3. 按照实例指标组分组、并遍历资源实例清单，读取资源实例指标数据，依次计算出逻辑实例指标数据 <br/>
 * 4. 将逻辑实例指标数据写入库中 <br/>
 * </p>
 */
@Component
@Scope(value = "prototype", proxyMode = ScopedProxyMode.DEFAULT)
public class LogicAggregator {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogicAggregator.class);

    @Autowired
    private LogicAggInstanceService aggInstanceService;

    @Autowired
    private LogicAggIndicatorService aggIndicatorService;

    @Autowired
    private ResourceExtraAttrService aggAttributeService;

    @Autowired
    private LogicPerfDataRepository perfDataRepository;

    /**
     * Current task; set at the start of aggregate and read by every step after it.
     */
    private LogicAggregationTask task;

    /**
     * Keyed by indicator group ID and rebuilt for each task; HashMap leaves the order in which
     * groups are processed unspecified.
     */
    private final Map<Integer, LogicResourceAggregator> aggregators = new HashMap<>();

    @PostConstruct
    public void init() {
        LOGGER.debug("LogicAggregator bean init, hashcode: {}", this.hashCode());
    }

    /**
     * 逻辑资源聚合计算的聚合计算模块 入口
     *
     * @param inputTask 聚合任务
     * @throws ServiceException 读取指标信息失败时抛出
     */
    public void aggregate(LogicAggregationTask inputTask) throws ServiceException {
        LOGGER.warn("[Logic.Aggregator] start aggregate task: {}", inputTask);
        // Must be set before initResourceAggregators, which reads logicId and pmsResTypeId from
        // it.
        this.task = inputTask;

        // 指标组ID为键，初始化当前聚合任务的资源聚合模块集合
        initResourceAggregators();

        // 计算
        for (Map.Entry<Integer, LogicResourceAggregator> entry : aggregators.entrySet()) {
            LogicResourceAggregator resAggregator = entry.getValue();
            // 执行聚合
            doAggregate(resAggregator);
            // 输出结果
            output(resAggregator);
        }

        LOGGER.warn("[Logic.Aggregator] end aggregate task: {}", task);
    }

    /**
     * 获取当前任务相关的资源聚合模块
     * <p>
     * 1. 获取所有相关配置信息 <br/>
     * 2. 各个指标组为单位，初始化资源聚合模块，并缓存 <br/>
     * </p>
     */
    private void initResourceAggregators() throws ServiceException {
        LOGGER.warn("[Logic.Aggregator] init resource aggregators");
        // Cleared so that groups from the previous task on this bean are not run again.
        aggregators.clear();

        // 获取指标资源 信息
        Map<Integer, IndicatorGroupFormula> indicatorGroups = getAggIndGroupDetail();
        LOGGER.warn("[Logic.Aggregator] 1.indicator info ready, size:{}", indicatorGroups.size());

        // 获取逻辑聚合实例绑定的资源实例
        List<PmsResource> members = aggInstanceService.getAggMembersByLogicId(task.getLogicId());
        LOGGER.warn("[Logic.Aggregator] 2.member instance info ready, size:{}", members.size());

        // 获取PMS资源 属性信息
        List<String> attributes = aggAttributeService.getResTypeExtraAttrNames(task.getPmsResTypeId());
        LOGGER.warn("[Logic.Aggregator] 3.resource attribute info ready, size:{}", attributes.size());

        // The member and attribute lists are fetched once per task, and the same list objects are
        // given to every group aggregator.
        LOGGER.warn("[Logic.Aggregator] all ready, start to init resource aggregators");

        // 逐个指标组初始化
        indicatorGroups.forEach((indGrpId, groupDetail) -> {
            LOGGER.warn("[Logic.Aggregator] init with indicator group id: {}", indGrpId);
            // 资源聚合模块初始化
            LogicResourceAggregator resourceAggregator = new LogicResourceAggregator(task.getLogicId(), groupDetail,
                    members, attributes);
            // 缓存以备后续使用
            aggregators.put(indGrpId, resourceAggregator);
        });
        LOGGER.warn("[Logic.Aggregator] init resource aggregators, size: {}", aggregators.size());
    }

    /**
     * 获取逻辑资源聚合指标组详细信息
     * <p>
     *     不支持聚合的指标组被跳过，每个指标组只保留实例所监控指标的计算公式。
     * </p>
     *
     * @return 以指标组为键，指标组详细信息为值的map
     * @throws ServiceException 读取指标计算公式失败时抛出
     */
    private Map<Integer, IndicatorGroupFormula> getAggIndGroupDetail() throws ServiceException {
        // 查询逻辑聚合实例所有指标组
        Map<Integer, MonitorIndGroupDetail> indicatorGroups =
                aggIndicatorService.getMonitorIndGroupByLogicId(task.getLogicId());
        // 指标组详细信息
        Map<Integer, IndicatorGroupFormula> indicatorGrpMap = new HashMap<>();
        // Only the values are used; each group's entry is keyed by its own indicatorGroupId below.
        for (MonitorIndGroupDetail monitorGroup : indicatorGroups.values()) {

            Integer indicatorGrpId = monitorGroup.getIndicatorGroupId();

            // 逻辑聚合指标组详细信息
            IndicatorGroupFormula logicAggIndGrp = new IndicatorGroupFormula();
            logicAggIndGrp.setPmsResTypeId(monitorGroup.getPmsResTypeId());
            logicAggIndGrp.setCollectPeriod(monitorGroup.getCollectPeriod());
            logicAggIndGrp.setIndicatorGroupId(indicatorGrpId);

            // 获取聚合指标计算公式
            List<IndicatorFormula> indicatorFormulas;
            // AggregateNotSupportException drops only this group. AccessIndicatorException aborts
            // the whole task as a ServiceException that keeps just the message, so nothing is
            // aggregated for this task.
            try {
                indicatorFormulas = aggIndicatorService.getIndFormulaByGroupId(indicatorGrpId);
            } catch (AggregateNotSupportException e) {
                LOGGER.warn("[Logic.Aggregator] error: {}", e.getMessage());
                // 该指标组没有可聚合指标: 忽略该指标组
                continue;
            } catch (AccessIndicatorException e) {
                LOGGER.warn("[Logic.Aggregator] fatal error: {}", e.getMessage());
                // 读取异常: 作为服务异常抛出
                throw new ServiceException(e.getMessage());
            }

            // 只保留实例所监控指标的计算公式
            List<Integer> indicators = monitorGroup.getMonitorIndicators();
            // Keeps only formulas whose indicator ID is in the monitored list. If none match, the
            // group is still kept with no formulas, and its output later becomes an INVALID record
            // with no data.
            List<IndicatorFormula> monitorIndFormulas = indicatorFormulas.stream()
                    .filter(ele -> indicators.contains(ele.getIndicatorId())).collect(Collectors.toList());
            logicAggIndGrp.setIndicatorFormulas(monitorIndFormulas);

            indicatorGrpMap.put(indicatorGrpId, logicAggIndGrp);
        }
        return indicatorGrpMap;
    }

    /**
     * 逻辑资源聚合计算的聚合计算模块 聚合计算
     * <p>
     *      一次性读取所有成员资源在该时间点的数据，逐条更新聚合结果
     * </p>
     *
     * @param resAggregator 当前聚合任务下某个指标组的逻辑资源聚合器
     */
    private void doAggregate(LogicResourceAggregator resAggregator) {
        // Reads every member record of this group in one call, filtered by the task's resource
        // type, granularity and collect time.
        List<Record> records = perfDataRepository.getData(resAggregator.getMembers(), task.getPmsResTypeId(),
                resAggregator.getIndicatorGroupId(), task.getGranularity(), task.getCollectTime());
        LOGGER.warn("[Logic.Aggregator] @@@@ input size: {}", records.size());
        LOGGER.debug("[Logic.Aggregator] @@@@ input {}", records);
        for (Record memberRecord : records) {
            resAggregator.aggregate(memberRecord);
        }
    }

    /**
     * 聚合计算结果输出
     * <p>
     * 从逻辑资源聚合器中获取计算结果，并写入各自的指标表
     * </p>
     *
     * @param resAggregator 逻辑资源聚合器
     */
    private void output(LogicResourceAggregator resAggregator) {
        Optional<Record> output = resAggregator.output();
        // An empty result skips the write for this group only; the loop moves on to the next
        // group.
        if (!output.isPresent()) {
            LOGGER.warn("Logic.Aggregator] @@@ output is null! indicatorGroupId: {}",
                    resAggregator.getIndicatorGroupId());
            return;
        }
        Record outputRec = output.get();
        // The aggregator sets only the logic id, validity, indicator data and group id; NE id,
        // period, collect time and table type come from the task here.
        outputRec.setNeId(task.getNeId());
        outputRec.setPeriod(task.getGranularity());
        outputRec.setCollectTime(task.getCollectTime());
        outputRec.setTableType(TableType.NORMAL_TABLE);
        perfDataRepository.writeRecord(outputRec);
    }
}
