/*
 * Builds the locale-dependent text for performance threshold-crossing alarms: label names, alarm
 * names by numeric ID, and the comma-separated "label=value" strings that describe an alarm's
 * subject and where it was crossed. The static initializer reads the OSS_LANG environment variable
 * once at class load and fills the label and alarm-name maps with Chinese text when it equals
 * zh_CN, otherwise with English. After loading, the maps are only read. queryConstant and
 * queryAlarmName are plain lookups, while getBasicInfo and getLocationString join record, report
 * and threshold fields behind those labels.
 */
package com.huawei.ncepms.pmdata.util;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.ncepms.historydatahandle.bean.IndicatorRecord;
import com.huawei.ncepms.pmdata.pojo.ResDataReport;
import com.huawei.ncepms.pmdata.pojo.TcaThreshold;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections4.MapUtils;

/**
 * 工具类
 */
public final class AlarmUtil {
    /**
     * Maps each resource type ID that gets an extra interface-description field to the attribute
     * name printed there; its keys match the entries of SPECIAL_TCA_RES_TYPE, so lookups from
     * getLocationString find a value.
     */
    private static final Map<Integer, String> INTERFACE_ALINAME = new ConcurrentHashMap<Integer, String>();

    /**
     * Resource types whose location string gains a third, interface-description part; contains()
     * on a boxed int compares by value, so 1005 matches.
     */
    private static final List<Integer> SPECIAL_TCA_RES_TYPE = Arrays.asList(1005, 60004);

    /**
     * Label key to display text in the chosen language; filled only by the static initializer and
     * read without locking afterwards.
     */
    private static final Map<String, String> CONSTANTS = new HashMap<String, String>();

    /**
     * Alarm ID, held as a decimal string, to alarm name; queryAlarmName converts the int ID before
     * lookup.
     */
    private static final Map<String, String> ALARM_NAME_MAP = new HashMap<String, String>();
    /**
     * 获取系统环境变量的Key
     */
    private static final String OSS_LANG_ENV = "OSS_LANG";
    /**
     * Evaluated once when the class loads, so changing OSS_LANG later has no effect; any value
     * other than exactly zh_CN, including an unset variable, selects English.
     */
    private static final boolean IS_CN = "zh_CN".equals(SystemUtil.getenv(OSS_LANG_ENV));

    private static final int RES_1005 = 1005;

    private static final int RES_60004 = 60004;

    static {
        // Both maps must be filled from the same language branch so labels and alarm names agree.
        if (IS_CN) {
            initStaticPropCn();
            initAlarmNameCn();
        } else {
            initStaticPropUs();
            initAlarmNameUs();
        }

        INTERFACE_ALINAME.put(RES_1005, "TDT_INTERFACE_ATTRIBUTE");
        INTERFACE_ALINAME.put(RES_60004, "VSM_INTERFACE_ATTRIBUTE");
    }

    private AlarmUtil() {

    }

    /**
     * Both init methods use the same key set, so callers can use one key list whatever the
     * language.
     */
    private static void initStaticPropCn() {
        CONSTANTS.put("PMS_ALARM_RES_ID", "资源ID");
        CONSTANTS.put("PMS_ALARM_GRANULARITY", "周期");
        CONSTANTS.put("PMS_ALARM_INDICATOR_ID", "指标ID");
        CONSTANTS.put("PMS_ALARM_IS_HIGH_TRIGGER", "门限类型");
        CONSTANTS.put("PMS_ALARM_RES_NAME", "资源名称");
        CONSTANTS.put("PMS_ALARM_INDICATOR_NAME", "指标名称");
        CONSTANTS.put("PMS_ALARM_INDICATOR_VALUE", "指标值");
        CONSTANTS.put("PMS_ALARM_MINUTES", "分钟");
        CONSTANTS.put("PMS_ALARM_HIGH_THRESHOLD", "高");
        CONSTANTS.put("PMS_ALARM_TCAThresh", "门限值");
        CONSTANTS.put("PMS_ALARM_INTERFACE_DESC", "接口描述");
        CONSTANTS.put("PMS_ALARM_LOW_THRESHOLD", "低");
    }

    private static void initStaticPropUs() {
        CONSTANTS.put("PMS_ALARM_RES_ID", "Resource ID");
        CONSTANTS.put("PMS_ALARM_GRANULARITY", "Granularity");
        CONSTANTS.put("PMS_ALARM_INDICATOR_ID", "Indicator ID");
        CONSTANTS.put("PMS_ALARM_IS_HIGH_TRIGGER", "Threshold Type");
        CONSTANTS.put("PMS_ALARM_RES_NAME", "Resource Name");
        CONSTANTS.put("PMS_ALARM_INDICATOR_NAME", "Indicator Name");
        CONSTANTS.put("PMS_ALARM_INDICATOR_VALUE", "Indicator Value");
        CONSTANTS.put("PMS_ALARM_MINUTES", "Minutes");
        CONSTANTS.put("PMS_ALARM_HIGH_THRESHOLD", "High");
        CONSTANTS.put("PMS_ALARM_TCAThresh", "Threshold");
        CONSTANTS.put("PMS_ALARM_INTERFACE_DESC", "Interface Description");
        CONSTANTS.put("PMS_ALARM_LOW_THRESHOLD", "Low");
    }

    /**
     * IDs 4097 to 4100 are severity names and 4201 to 4230 are indicator-specific names; 4219 has
     * no entry in either language.
     */
    private static void initAlarmNameCn() {
        ALARM_NAME_MAP.put("4097","性能紧急告警");
        ALARM_NAME_MAP.put("4098","性能重要告警");
        ALARM_NAME_MAP.put("4099","性能次要告警");
        ALARM_NAME_MAP.put("4100","性能提示告警");

        ALARM_NAME_MAP.put("4201","设备性能指标越限");
        ALARM_NAME_MAP.put("4202","BRAS接入数越限");
        ALARM_NAME_MAP.put("4203","BRAS地址池统计数据越限");
        ALARM_NAME_MAP.put("4204","单板性能指标越限");
        ALARM_NAME_MAP.put("4205","接口流量越限");

        ALARM_NAME_MAP.put("4206","UDP探测-UDP路径时延越限");
        ALARM_NAME_MAP.put("4207","UDP探测-UDP路径丢包率越限");

        ALARM_NAME_MAP.put("4208","TCP探测-TCP路径时延越限");
        ALARM_NAME_MAP.put("4209","TCP探测-TCP路径丢包率越限");

        ALARM_NAME_MAP.put("4210","SNMP探测-SNMP路径时延越限");
        ALARM_NAME_MAP.put("4211","SNMP探测-SNMP路径丢包率越限");

        ALARM_NAME_MAP.put("4212","ICMP探测-ICMP路径时延越限");
        ALARM_NAME_MAP.put("4213","ICMP探测-ICMP路径丢包率越限");

        ALARM_NAME_MAP.put("4214","Jitter探测-Jitter路径时延越限");
        ALARM_NAME_MAP.put("4215","Jitter探测-Jitter路径丢包率越限");
        ALARM_NAME_MAP.put("4216","Jitter探测-Jitter路径时延抖动越限");

        ALARM_NAME_MAP.put("4217","FTP探测-FTP连接平均时延越限");
        ALARM_NAME_MAP.put("4218","FTP探测-FTP传输速率越限");

        ALARM_NAME_MAP.put("4220","DNS探测-DNS解析时延越限");
        ALARM_NAME_MAP.put("4221","DNS探测-DNS解析错误率越限");

        ALARM_NAME_MAP.put("4222","HTTP探测-时延越限");
        ALARM_NAME_MAP.put("4223","HTTP探测-DNS解析时延越限");
        ALARM_NAME_MAP.put("4224","HTTP探测-TCP连接时延越限");
        ALARM_NAME_MAP.put("4225","HTTP探测-HTTP交易时延越限");

        ALARM_NAME_MAP.put("4226","设备IP包流量越限");
        ALARM_NAME_MAP.put("4227","设备SNMP包流量越限");
        ALARM_NAME_MAP.put("4228","设备TCP包流量越限");
        ALARM_NAME_MAP.put("4229","设备UDP包流量越限");

        ALARM_NAME_MAP.put("4230","PW特性指标越限");
    }

    private static void initAlarmNameUs() {
        ALARM_NAME_MAP.put("4097", "Performance Critical Alarm");
        ALARM_NAME_MAP.put("4098", "Performance Major Alarm");
        ALARM_NAME_MAP.put("4099", "Performance Minor Alarm");
        ALARM_NAME_MAP.put("4100", "Performance Warning alarm");

        ALARM_NAME_MAP.put("4201", "The device performance indicator exceeds the threshold");
        ALARM_NAME_MAP.put("4202", "The number of BRAS accesses exceeds the threshold");
        ALARM_NAME_MAP.put("4203", "The statistics data of the BRAS address pool exceeds the threshold");
        ALARM_NAME_MAP.put("4204", "The card performance indicator exceeds the threshold");
        ALARM_NAME_MAP.put("4205", "The interface traffic exceeds the threshold");

        ALARM_NAME_MAP.put("4206", "The UDP delay of UDP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4207", "The UDP packet loss ratio of UDP probe exceeds the threshold");

        ALARM_NAME_MAP.put("4208", "The TCP delay of TCP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4209", "The TCP packet loss ratio of TCP probe exceeds the threshold");

        ALARM_NAME_MAP.put("4210", "The SNMP delay of SNMP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4211", "The SNMP packet loss ratio of SNMP probe exceeds the threshold");

        ALARM_NAME_MAP.put("4212", "The ICMP delay of ICMP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4213", "The ICMP packet loss ratio of ICMP probe exceeds the threshold");

        ALARM_NAME_MAP.put("4214", "The Jitter delay of Jitter probe exceeds the threshold");
        ALARM_NAME_MAP.put("4215", "The Jitter packet loss ratio of Jitter probe exceeds the threshold");
        ALARM_NAME_MAP.put("4216", "The delay jitter of Jitter probe exceeds the threshold");

        ALARM_NAME_MAP.put("4217", "The average FTP connection delay of FTP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4218", "The FTP transmission rate of FTP probe exceeds the threshold");

        ALARM_NAME_MAP.put("4220", "The DNS parse delay of DNS probe exceeds the threshold");
        ALARM_NAME_MAP.put("4221", "The DNS parse error ratio of DNS probe exceeds the threshold");

        ALARM_NAME_MAP.put("4222", "The delay of HTTP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4223", "The DNS parse delay of HTTP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4224", "The TCP connection delay of HTTP probe exceeds the threshold");
        ALARM_NAME_MAP.put("4225", "The HTTP transaction delay of HTTP probe exceeds the threshold");

        ALARM_NAME_MAP.put("4226", "The IP traffic exceeds the threshold");
        ALARM_NAME_MAP.put("4227", "The SNMP traffic exceeds the threshold");
        ALARM_NAME_MAP.put("4228", "The TCP traffic exceeds the threshold");
        ALARM_NAME_MAP.put("4229", "The UDP traffic exceeds the threshold");

        ALARM_NAME_MAP.put("4230", "PW Special Indicator exceeds the threshold");
    }

    /**
     * Returns null for a key that was never put, because this is a plain HashMap get.
     */
    public static String queryConstant(String index) {
        return CONSTANTS.get(index);
    }

    /**
     * Unknown IDs give an empty string instead of null; for example 4219 becomes "4219", finds no
     * key, and returns "".
     */
    public static String queryAlarmName(int alarmId) {
        return MapUtils.getString(ALARM_NAME_MAP, String.valueOf(alarmId), "");
    }

    /**
     * Produces five "label=value" parts joined by ", ". In English, with monitor period 15 and
     * highOrLow 1, the result is "Resource Name=R, Indicator Name=I, Granularity=15Minutes,
     * Threshold Type=High, Indicator ID=X", since no space is placed before the minutes unit.
     */
    public static String getBasicInfo(IndicatorRecord indiRecord, ResDataReport resData, int highOrLow) {
        String resNameStr = CONSTANTS.get("PMS_ALARM_RES_NAME") + "=" + resData.getResName();
        String indiNameStr = CONSTANTS.get("PMS_ALARM_INDICATOR_NAME") + "=" + indiRecord.getIndicatorName();
        String granularityStr = CONSTANTS.get("PMS_ALARM_GRANULARITY") + "=" + resData.getMonitorPeriod()
                + CONSTANTS.get("PMS_ALARM_MINUTES");
        String triggerStr = CONSTANTS.get("PMS_ALARM_IS_HIGH_TRIGGER") + "=";
        // Only 0 means a low threshold; every other value, negative ones included, is labelled
        // high.
        if (highOrLow == 0) {
            triggerStr = triggerStr + CONSTANTS.get("PMS_ALARM_LOW_THRESHOLD");
        } else {
            triggerStr = triggerStr + CONSTANTS.get("PMS_ALARM_HIGH_THRESHOLD");
        }
        String indiIdStr = CONSTANTS.get("PMS_ALARM_INDICATOR_ID") + "=" + indiRecord.getIndicatorId();
        // Locale.ROOT keeps the format independent of the JVM default locale.
        return String.format(Locale.ROOT, "%s, %s, %s, %s, %s", resNameStr, indiNameStr, granularityStr, triggerStr, indiIdStr);
    }

    /**
     * Describes the threshold and the measured value, each followed by the indicator's unit, and
     * adds an interface-description part for the special resource types.
     */
    public static String getLocationString(IndicatorRecord indiRecord, TcaThreshold threshold, ResDataReport resData) {
        String indiValUnit = indiRecord.getIndiValueUnit();
        String thresholdStr = CONSTANTS.get("PMS_ALARM_TCAThresh") + "=";
        // A non-null dynamic trigger takes priority over the static trigger value, so a
        // dynamically computed threshold is the one reported.
        if (threshold.getDyncTrigger() != null) {
            // Four fixed decimals with a dot separator under Locale.ROOT; a dynamic trigger of
            // 12.5 with unit ms gives "Threshold=12.5000 ms".
            thresholdStr =
                    thresholdStr + String.format(Locale.ROOT, "%.4f", threshold.getDyncTrigger()) + " " + indiValUnit;
        } else {
            thresholdStr = thresholdStr + String.format(Locale.ROOT, "%.4f", threshold.getTriggerVal()) + " "
                    + indiValUnit;
        }
        // The indicator value is concatenated as-is rather than formatted to four decimals, so its
        // digits follow the value's own string form.
        String indiValueStr = CONSTANTS.get("PMS_ALARM_INDICATOR_VALUE") + "=" + indiRecord.getIndiValue() + " "
                + indiValUnit;
        int resTypeId = resData.getResTypeId();
        // For type 1005 or 60004 the result has three parts, and for all other types it has two.
        if (SPECIAL_TCA_RES_TYPE.contains(resTypeId)) {
            // The description is the fixed attribute name for the resource type, e.g. type 60004
            // yields "Interface Description=VSM_INTERFACE_ATTRIBUTE" in English, not a
            // per-resource value.
            String aliasName = INTERFACE_ALINAME.get(resTypeId);
            String interfaceAliasStr = CONSTANTS.get("PMS_ALARM_INTERFACE_DESC") + "=" + aliasName;
            return String.format(Locale.ROOT, "%s, %s, %s", thresholdStr, indiValueStr, interfaceAliasStr);
        } else {
            return String.format(Locale.ROOT, "%s, %s", thresholdStr, indiValueStr);
        }
    }

}
