/*
 * Holds boolean flags in a map seeded with two known keys, both false. getValue falls back to the
 * caller's default for absent keys, and setValue refuses keys that were never seeded.
 */
package com.huawei.pmsutility.common.configuration;

import java.util.HashMap;

/**
 * @ClassName DynamicConfigManager
 * @description 简单配置管理器
 */
public class DynamicConfigManager {

    // 单例类
    private volatile static DynamicConfigManager instance = new DynamicConfigManager();

    // 是否跳过模板和csv的二次确认
    public static final String NEED_SKIP_CSV_RECONFIRM = "NEED_SKIP_CSV_RECONFIRM";

    // 是否保存风险模板
    public static final String NEED_SAVE_RISK_CSV = "NEED_SAVE_RISK_CSV";
    // 保存相关配置
    private HashMap<String, Boolean> config = new HashMap<String, Boolean>();

    // 构造方法
    private DynamicConfigManager() {
        // Seeding both keys is what lets setValue accept them.
        resetDefault();
    }

    // 获取实例
    public static DynamicConfigManager getInstance() {
        if (instance == null) {
            instance = new DynamicConfigManager();
        }
        return instance;
    }

    // 重置为默认设置
    public void resetDefault() {
        config.put(NEED_SKIP_CSV_RECONFIRM, false);
        config.put(NEED_SAVE_RISK_CSV, false);
    }

    // 获取配置项
    public boolean getValue(String key, boolean defaultVal) {
        Boolean val = config.get(key);
        // Also returns defaultVal after setValue(key, null), since the stored null unboxes
        // nowhere.
        return val == null ? defaultVal : val;

    }

    // 设置配置项
    public boolean setValue(String key, Boolean value) {
        // Unknown keys are rejected: setValue("X", true) returns false, and getValue("X", false)
        // stays false.
        if (config.containsKey(key)) {
            config.put(key, value);
            return true;
        }
        return false;
    }
}
