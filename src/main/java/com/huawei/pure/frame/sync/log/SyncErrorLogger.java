package com.huawei.pure.frame.sync.log;

import java.util.List;
import java.util.Map;

/**
 * 记录表数据同步异常日志
 *
 */
public interface SyncErrorLogger {
    /**
     * 写错误记录
     *
     * @param resKeyList    资源记录key
     * @param taskName      任务名
     * @param componentType 组件类型
     */
    void writeErrorRecord(List<Map<String, Object>> resKeyList, String taskName, String componentType);

    /**
     * 写错误记录
     *
     * @param keyJson       主键数据
     * @param taskName      任务名
     * @param componentType 组件类型
     */
    void writeErrorRecord(Map<String, Object> keyJson, String taskName, String componentType);
}
