/*
 * Keeps in-memory lookups backed by database mappers: indicator group to resource type and KPI
 * flag, TCA resource id to name, resource id to logic id per resource type, and KPI indicator
 * columns per group. Each lookup loads lazily on first use or on a miss and stores the result in a
 * static map shared by all instances. Two scheduled jobs clear and rebuild parts of this state.
 * The TCA names are reloaded at minutes 29 and 59. The KPI column lists are dropped at minutes 14,
 * 29, 44 and 59, and the reset time is recorded for queryResetUtc.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.google.common.collect.Lists;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.pmdata.config.DataMapper;
import com.huawei.ncepms.pmdata.mapper.DataKpiMapper;
import com.huawei.ncepms.pmdata.mapper.DataReportMapper;
import com.huawei.ncepms.pmdata.pojo.ResTypeVal;
import com.huawei.ncepms.pmdata.service.CacheMgrService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
public class CacheMgrServiceImpl implements CacheMgrService {
    private static final Logger LOGGER = OssLogFactory.getLogger(CacheMgrServiceImpl.class);

    private static final Map<String, String> TCA_RES_NAME_MAP = new ConcurrentHashMap<>();
    private static final Map<Integer, ResTypeVal> INDIGRP_RESTYPE_MAP = new ConcurrentHashMap<>();
    /**
     * Outer key is the resource type id; the inner map goes from resource id to logic id. The
     * inner maps are synchronized HashMaps, which accept the null logic ids that queryLogicId may
     * store.
     */
    private static final Map<Integer, Map<String, Integer>> LOGIC_ID_MAP = new ConcurrentHashMap<>();
    /**
     * Collections.synchronizedMap locks on the map itself, so getKpiIndis can hold that same lock
     * across its check and load.
     */
    private static final Map<Integer, List<String>> KPI_COLUMN_MAP = Collections.synchronizedMap(new HashMap<>());
    /**
     * Largest number of NE ids sent in one getLogicIdByNEs query: 120 ids become queries of 50, 50
     * and 20.
     */
    private static final int NE_BATCH = 50;

    private static LocalDateTime lastestUtcTime = LocalDateTime.MIN;

    @Autowired
    private DataMapper dataMapper;

    /**
     * Spring cron with seconds first, firing at second 0 of minutes 29 and 59 each hour. Clearing
     * first drops names of resources that no longer appear in the reload.
     */
    @Scheduled(cron = "0 29/30 * * * ?")
    public void synchronizer() {
        TCA_RES_NAME_MAP.clear();
        tcaCacheInit();
    }

    /**
     * Merges every row into the map without clearing it; callers only run it while the map is
     * empty.
     */
    private void resTypeCacheInit() {
        dataMapper.getMapper(DataKpiMapper.class).initMapIndiGrpToResType()
                .forEach(map -> {
                    boolean isKpi = false;
                    // An ISKPI value of 1 marks a KPI group; any other value leaves the flag
                    // false.
                    if (MapUtils.getInteger(map, "ISKPI") == 1) {
                        isKpi = true;
                    }
                    int indiGroupId = MapUtils.getInteger(map, "INDIGRPID");
                    int resTypeId = MapUtils.getInteger(map, "RESTYPEID");
                    INDIGRP_RESTYPE_MAP.put(indiGroupId, new ResTypeVal(resTypeId, isKpi));
                });
    }

    @Override
    public int queryResType(final int indiGrpId) {
        // The whole table is loaded by the first call that finds the cache empty; after that, an
        // unknown group id yields 0.
        if (MapUtils.isEmpty(INDIGRP_RESTYPE_MAP)) {
            resTypeCacheInit();
        }
        if (INDIGRP_RESTYPE_MAP.get(indiGrpId) == null) {
            return 0;
        }
        return INDIGRP_RESTYPE_MAP.get(indiGrpId).getResTypeId();
    }

    @Override
    public boolean isKpiIndiGrp(final int indiGrpId) {
        if (MapUtils.isEmpty(INDIGRP_RESTYPE_MAP)) {
            resTypeCacheInit();
        }
        if (INDIGRP_RESTYPE_MAP.get(indiGrpId) == null) {
            return false;
        }
        return INDIGRP_RESTYPE_MAP.get(indiGrpId).isKpi();
    }

    @Override
    public String queryTcaResName(final String resId) {
        if (MapUtils.isEmpty(TCA_RES_NAME_MAP)) {
            tcaCacheInit();
        }
        // On a miss, the single resource is queried and the first name returned is cached. If none
        // comes back, "" is returned and nothing is cached, so the next call for that id queries
        // again.
        if (!TCA_RES_NAME_MAP.containsKey(resId)) {
            List<String> resNames = dataMapper.getMapper(DataReportMapper.class).queryTcaResName(resId);
            if (CollectionUtils.isNotEmpty(resNames)) {
                String resName = resNames.get(0);
                TCA_RES_NAME_MAP.put(resId, resName);
                return resName;
            } else {
                return "";
            }
        } else {
            return TCA_RES_NAME_MAP.get(resId);
        }
    }

    private void tcaCacheInit() {
        // The empty-id entry keeps the map non-empty even when the reload returns no rows, so
        // queryTcaResName does not rerun the full load on every call; it also makes an empty
        // resource id resolve to an empty name.
        TCA_RES_NAME_MAP.put("", "");
        dataMapper.getMapper(DataReportMapper.class).queryAllTcaRes()
                .forEach(tcaRes -> TCA_RES_NAME_MAP.put(MapUtils.getString(tcaRes, "RESID"), MapUtils.getString(tcaRes, "RESNAME")));

        LOGGER.warn("[Cache INFO][TCA] Initialization completed!");
    }

    @Override
    public void refreshLogicByNe(Integer neId) {
        refreshLogicByNes(Lists.newArrayList(neId));
    }

    @Override
    public void refreshLogicByNes(List<Integer> neIds) {
        if (CollectionUtils.isEmpty(neIds)) {
            return;
        }
        Lists.partition(neIds, NE_BATCH).forEach(subNeLst -> {
            List<Map<String, Object>> logicIdByNEs = dataMapper.getMapper(DataReportMapper.class).getLogicIdByNEs(subNeLst);
            logicIdByNEs.forEach(logicInfo -> {
                int resTypeId = MapUtils.getInteger(logicInfo, "RESTYPEID");
                LOGIC_ID_MAP.computeIfAbsent(resTypeId, key -> Collections.synchronizedMap(new HashMap<>()));
                LOGIC_ID_MAP.get(resTypeId).put(MapUtils.getString(logicInfo, "RESID"), MapUtils.getInteger(logicInfo, "LOGICID"));
            });
        });
    }

    @Override
    public Integer queryLogicId(String resId, int resTypeId) {
        // Creating the inner map first lets the get below be followed by a lookup without a null
        // check.
        LOGIC_ID_MAP.computeIfAbsent(resTypeId, key -> Collections.synchronizedMap(new HashMap<>()));

        Integer logicId = LOGIC_ID_MAP.get(resTypeId).get(resId);
        //找不到，代表还没生成这个逻辑id，再查一次数据库
        if (logicId == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("resId", resId);
            map.put("resTypeId", resTypeId);
            logicId = dataMapper.getMapper(DataReportMapper.class).getLogicIdBasedOnResID(map);
            // The database result is cached even when null. A null entry reads the same as a miss,
            // so the next call queries again.
            LOGIC_ID_MAP.get(resTypeId).put(resId, logicId);
        }
        return logicId;
    }

    /**
     * Fires at minutes 14, 29, 44 and 59. Clearing forces getKpiIndis to reload column lists.
     */
    @Scheduled(cron = "00 14/15 * * * ?")
    public void kpiCacheReset() {
        LOGGER.warn("[Cache Info] Reset Periodic Cache!");
        KPI_COLUMN_MAP.clear();
        setLastestUtcTime(LocalDateTime.now(ZoneOffset.UTC));
    }

    @Override
    public LocalDateTime queryResetUtc() {
        return lastestUtcTime;
    }

    @Override
    public List<String> getKpiIndis(int indiGrpId) {
        // Holding the map's own lock makes the check and load one step relative to kpiCacheReset's
        // clear, so each group is queried at most once between resets even with concurrent
        // callers.
        synchronized (KPI_COLUMN_MAP) {
            if (!KPI_COLUMN_MAP.containsKey(indiGrpId)) {
                KPI_COLUMN_MAP.put(indiGrpId, dataMapper.getMapper(DataKpiMapper.class).getKpiIndiLst(indiGrpId));
            }
            return KPI_COLUMN_MAP.get(indiGrpId);
        }
    }

    public static void setLastestUtcTime(LocalDateTime lastestUtcTime) {
        CacheMgrServiceImpl.lastestUtcTime = lastestUtcTime;
    }
}
