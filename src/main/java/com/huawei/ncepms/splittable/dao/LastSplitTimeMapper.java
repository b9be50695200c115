/*
 * MyBatis mapper that reads, updates and inserts the time the split-table rollover last ran;
 * LastSplitTimeProxy wraps each call with a mapper bound to the default PMS database.
 */
package com.huawei.ncepms.splittable.dao;

import com.huawei.ncepms.splittable.pojo.LastSplitDateTime;

import java.time.LocalDateTime;

import org.apache.ibatis.annotations.Param;

public interface LastSplitTimeMapper {
    /**
     * 获取到上一次的采集分表rollover过程执行的时间
     *
     * @return 上一次执行采集分表rollover过程的时间
     */
    LastSplitDateTime getLastSplitTime();

    /**
     * 更新上一次采集分表rollover过程执行的的时间
     *
     * @param newDate 新的rollover过程的时间
     */
    void updateLastSplitTime(@Param("newDate") LocalDateTime newDate);

    /**
     * 插入上一次分表rollover过程执行的时间
     *
     * @param newDate 为要更新到表中的时间
     */
    void insertLastSplitTime(@Param("newDate") LocalDateTime newDate);
}
