/*
 * Holds static sync task info in one shared instance and answers key-field lookups. addStaticInfo
 * files each info under its trimmed task name and maps both its task type and its redo task type
 * to that name. getKeyFields then resolves a type to a name, and the name to the info's key
 * fields. A miss at either step, or an info without key fields, yields an empty list rather than
 * null.
 */
package com.huawei.pure.frame.sync.component;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步静态表信息
 *
 */
public final class SyncStaticInfoManager {
    private static SyncStaticInfoManager ourInstance = new SyncStaticInfoManager();

    /**
     * Maps the trimmed task type and the trimmed redo task type to the trimmed task name; a null
     * type is stored under the null key.
     */
    private final Map<String, String> typeToName = new HashMap<>();
    private final Map<String, SyncStaticInfo> nameToStaticInfo = new HashMap<>();

    private SyncStaticInfoManager() {
    }

    /**
     * 单例
     *
     * @return SyncStaticInfoManager
     */
    public static SyncStaticInfoManager getInstance() {
        return ourInstance;
    }

    /**
     * 根据类型获取主键信息
     *
     * @param taskType 任务类型
     * @return List
     */
    public List<String> getKeyFields(String taskType) {
        // taskType must be non-null, because it is trimmed before the lookup.
        String taskName = typeToName.get(taskType.trim());
        if (taskName == null) {
            return Collections.emptyList();
        }

        return getKeyFieldsByName(taskName);
    }

    /**
     * 根据名字获取主键信息
     *
     * @param taskName 任务名
     * @return List
     */
    public List<String> getKeyFieldsByName(String taskName) {
        // The name is looked up as given, without trimming, so it has to match the trimmed form
        // that addStaticInfo stored.
        SyncStaticInfo staticInfo = nameToStaticInfo.get(taskName);
        if (staticInfo == null) {
            return Collections.emptyList();
        }

        List<String> fields = staticInfo.getKeyFields();
        if (fields == null) {
            fields = Collections.emptyList();
        }

        return fields;
    }

    /**
     * 添加数据
     *
     * @param staticInfo 数据
     */
    public void addStaticInfo(SyncStaticInfo staticInfo) {
        if (staticInfo == null || staticInfo.getTaskName() == null) {
            return;
        }

        String taskName = staticInfo.getTaskName().trim();
        // Adding the same name again replaces the info, but the type entries from the earlier info
        // still map to that name.
        nameToStaticInfo.put(taskName, staticInfo);
        typeToName.put(staticInfo.getTaskType() == null ? null : staticInfo.getTaskType().trim(), taskName);
        typeToName.put(staticInfo.getRedoTaskType() == null ? null : staticInfo.getRedoTaskType().trim(),
            taskName);
    }

    /**
     * 获取静态表基本信息
     *
     * @param taskName 任务名
     * @return SyncStaticInfo
     */
    public SyncStaticInfo getStaticInfo(String taskName) {
        return nameToStaticInfo.get(taskName.trim());
    }
}
