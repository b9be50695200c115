/*
 * Decides whether a reported indicator value crosses a threshold that scales with its own recent
 * average, instead of a fixed value. queryConfig loads two user settings into a shared static
 * config, the averaging count and required duration plus the set of indicators. doDyncAlarm keeps
 * a sample window per logic id and indicator in a concurrent map: it fills the window, then
 * compares each new value with average times trigger value, and returns a threshold only after
 * enough consecutive crossings. Changing the settings clears all windows.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.alibaba.fastjson.JSON;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.UserConfigManager;
import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;
import com.huawei.ncepms.pmdata.pojo.AlarmIndex;
import com.huawei.ncepms.pmdata.pojo.DyncAlarm;
import com.huawei.ncepms.pmdata.pojo.DyncConfig;
import com.huawei.ncepms.pmdata.pojo.ResDataReport;
import com.huawei.ncepms.pmdata.pojo.TcaThreshold;
import com.huawei.ncepms.pmdata.service.AlarmDyncService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class AlarmDyncServiceImpl implements AlarmDyncService {
    private static final OssLog LOGGER = OssLogFactory.getLogger(AlarmDyncServiceImpl.class);
    /**
     * Upper bound of the accepted range 1 to 10 for both the averaging count and the duration.
     */
    private static final int CONFIG_VAL_LIMIT = 10;
    private static final int CONFIG_VAL_LENGTH = 2;
    /**
     * Used when the configured averaging count or duration lies outside 1 to 10.
     */
    private static final int DEFAULT_AVERAGE = 4;
    private static final int DEFAULT_DURATION = 3;
    /**
     * At most 30 distinct indicators are taken from the indicator list.
     */
    private static final int DYNC_INDI_LIMIT = 30;
    /**
     * The value "0,0" switches the dynamic check off.
     */
    private static final String DEFAULT_DYNC_CONFIG = "0,0";
    private static final String DYNC_CONFIG_KEY = "PMS_AVERAGE_AND_DURATION";
    private static final String DYNC_INDICATOR_KEY = "PMS_SUPPORT_DYNAMIC_TCA_INDICATOR_LIST";
    private static final DyncConfig DYNC_CONFIG_CACHE = new DyncConfig();
    /**
     * Sample window and crossing counters for each logic id and indicator pair, shared by all
     * calls.
     */
    private static final Map<AlarmIndex, DyncAlarm> DYNC_ALARM_CACHE = new ConcurrentHashMap<>();

    /**
     * Runs once at start-up and then at second 0 of minutes 14, 29, 44 and 59 of each hour; each
     * run first logs every cached window.
     */
    @PostConstruct
    @Scheduled(cron = "00 14/15 * * * ?")
    public void queryConfig() {
        DYNC_ALARM_CACHE.forEach((index, value) -> LOGGER.warn("{}-{}", index.toString(), value.toString()));
        String dyncConfig = UserConfigManager.queryUserCfg(DYNC_CONFIG_KEY);
        String dyncIndiStr = UserConfigManager.queryUserCfg(DYNC_INDICATOR_KEY);
        // A missing setting or the "0,0" value disables the check and clears the stored config
        // string, so a later valid value is always parsed again.
        if (StringUtils.isEmpty(dyncConfig) || StringUtils.isEmpty(dyncIndiStr) || DEFAULT_DYNC_CONFIG.equals(dyncConfig)) {
            DYNC_CONFIG_CACHE.setDyncOn(false);
            DYNC_CONFIG_CACHE.setConfigStr(null);
            return;
        }
        // Unchanged settings keep the existing windows; a rejected string also stays stored, so it
        // is not parsed again and the check stays off.
        if (dyncConfig.equals(DYNC_CONFIG_CACHE.getConfigStr()) && dyncIndiStr.equals(DYNC_CONFIG_CACHE.getIndisStr())) {
            return;
        }
        DYNC_CONFIG_CACHE.setConfigStr(dyncConfig);
        DYNC_CONFIG_CACHE.setIndisStr(dyncIndiStr);
        // Windows are dropped whenever the settings change, because their sizes and counts may no
        // longer match.
        DYNC_ALARM_CACHE.clear();
        String[] configStrs = dyncConfig.split(",");
        // Needs exactly two values, e.g. "4,3"; "4" or "4,3,2" disables the check.
        if (configStrs.length != CONFIG_VAL_LENGTH) {
            DYNC_CONFIG_CACHE.setDyncOn(false);
            return;
        }
        // setParam throws NumberFormatException for a non-number in either setting, including an
        // indicator entry with spaces, since Integer.parseInt does not trim.
        try {
            setParam(configStrs, dyncIndiStr);
        } catch (NumberFormatException e) {
            LOGGER.error("Parse dynamic tca config failed, please check...!");
            DYNC_CONFIG_CACHE.setDyncOn(false);
            return;
        }
        DYNC_CONFIG_CACHE.setDyncOn(true);
        LOGGER.warn("Dynamic alarm function is enabled...!! Config : {}", JSON.toJSONString(DYNC_CONFIG_CACHE));
    }

    /**
     * For example "5,2" sets averaging 5 and duration 2, while "0,12" falls back to 4 and 3. Once
     * 30 indicators are held, later entries are not parsed at all.
     */
    private void setParam(String[] configStrs, String dyncIndiStr) {
        DYNC_CONFIG_CACHE.setAverager(DEFAULT_AVERAGE);
        int averConfig = Integer.parseInt(configStrs[0]);
        if (averConfig >= 1 && averConfig <= CONFIG_VAL_LIMIT) {
            DYNC_CONFIG_CACHE.setAverager(averConfig);
        }
        DYNC_CONFIG_CACHE.setDuration(DEFAULT_DURATION);
        int duraConfig = Integer.parseInt(configStrs[1]);
        if (duraConfig >= 1 && duraConfig <= CONFIG_VAL_LIMIT) {
            DYNC_CONFIG_CACHE.setDuration(duraConfig);
        }
        Set<Integer> dyncIndis = new HashSet<>(DYNC_INDI_LIMIT);
        for (String indiStr : dyncIndiStr.split(",")) {
            if (dyncIndis.size() < DYNC_INDI_LIMIT) {
                dyncIndis.add(Integer.parseInt(indiStr));
            }
        }
        DYNC_CONFIG_CACHE.setIndicators(dyncIndis);
    }

    @Override
    public boolean isDyncIndi(Integer indicatorId) {
        // False whenever the check is off, whatever indicators are stored.
        return DYNC_CONFIG_CACHE.isDyncOn() && DYNC_CONFIG_CACHE.getIndicators().contains(indicatorId);
    }

    @Override
    public TcaThreshold doDyncAlarm(ResDataReport resData, IndicatorRecord indiRecord,
            List<TcaThreshold> thresholds) {
        // Windows are keyed by logic id and the indicator id cast to int.
        AlarmIndex idx = new AlarmIndex(resData.getLogicId(), (int) indiRecord.getIndicatorId());
        LocalDateTime collectTime = resData.getMonitorTime();
        // A non-numeric value throws NumberFormatException to the caller.
        Double indiVal = Double.parseDouble(indiRecord.getIndiValue());
        // The first sample for a pair only starts its window and never alarms.
        if (DYNC_ALARM_CACHE.get(idx) == null) {
            DyncAlarm dyncAlarm = new DyncAlarm();
            dyncAlarm.setLastCtime(collectTime);
            dyncAlarm.getIndiVals().add(indiVal);
            DYNC_ALARM_CACHE.put(idx, dyncAlarm);
            return null;
        }
        DyncAlarm dyncAlarm = DYNC_ALARM_CACHE.get(idx);
        LocalDateTime lastCtime = dyncAlarm.getLastCtime();
        // Samples older than the last one are ignored and leave the window unchanged.
        if (collectTime.isBefore(lastCtime)) {
            return null;
        } else if (Duration.between(lastCtime, collectTime).toMinutes() > resData.getMonitorPeriod()) {
            dyncAlarm.resetAll();
            dyncAlarm.getIndiVals().add(indiVal);
            dyncAlarm.setLastCtime(collectTime);
            return null;
        }
        // With averaging 4, samples two to four only fill the window; the fifth sample is the
        // first one compared.
        if (dyncAlarm.getIndiVals().size() < DYNC_CONFIG_CACHE.getAverager()) {
            dyncAlarm.getIndiVals().add(indiVal);
            dyncAlarm.setLastCtime(collectTime);
            return null;
        }
        double sumVal = dyncAlarm.getIndiVals().stream().reduce(Double::sum).orElse(0.0);
        // Divides by the configured count, not by the list size.
        double avgVal = sumVal / DYNC_CONFIG_CACHE.getAverager();
        for (TcaThreshold threshold : thresholds) {
            // The trigger value acts as a multiplier: average 200 with trigger 1.5 gives 300, so a
            // high threshold crosses at 320. The first crossing threshold in list order wins.
            double thresholdVal = avgVal * threshold.getTriggerVal();
            int highOrLow = threshold.getHighOrLow();
            if (highOrLow == 0 && indiVal < thresholdVal) {
                dyncAlarm.incrLowTimes(indiVal, collectTime);
                // The computed value is written onto the shared threshold object even when null is
                // returned.
                threshold.setDyncTrigger(thresholdVal);
                // Returns the threshold only once the low counter reaches the configured duration.
                return (dyncAlarm.getLowTimes() >= DYNC_CONFIG_CACHE.getDuration()) ? threshold : null;
            } else if (highOrLow == 1 && indiVal > thresholdVal) {
                dyncAlarm.incrUpTimes(indiVal, collectTime);
                threshold.setDyncTrigger(thresholdVal);
                return (dyncAlarm.getUpTimes() >= DYNC_CONFIG_CACHE.getDuration()) ? threshold : null;
            }
        }
        // No threshold crossed, so the crossing counters are reset with this sample.
        dyncAlarm.resetTimes(indiVal, collectTime);
        return null;
    }
}
