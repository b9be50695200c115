/*
 * MyBatis mapper that returns row counts per indicator group and period for a collection type
 * code.
 */
package com.huawei.ncepms.splittable.dao;

import com.huawei.ncepms.splittable.model.TableKeyCount;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CollectionMapper {
    List<TableKeyCount> getTableKeyCounts(@Param("collectionType") int collectionType);
}
