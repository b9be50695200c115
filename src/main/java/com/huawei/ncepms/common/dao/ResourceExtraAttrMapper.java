package com.huawei.ncepms.common.dao;

import com.huawei.ncepms.common.model.ResTypeExtraAttrColumn;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 资源扩展属性查询
 */
public interface ResourceExtraAttrMapper {
    /**
     * 通过resTypeId来查询资源扩展属性字段信息
     *
     * @param resTypeId 资源类型Id
     * @return 资源扩展属性字段信息
     */
    List<ResTypeExtraAttrColumn> queryExtAttributeColumns(@Param("resTypeId") Integer resTypeId);

    /**
     * 通过resId查找资源扩展属性字段
     *
     * @param tableName 表名
     * @param columns 字段列表
     * @param resIdList 资源ID列表
     * @return 结果集
     */
    List<Map<String, Object>> queryResAttributeByResId(@Param("tableName") String tableName,
                                                       @Param("columns") List<String> columns,
                                                       @Param("resIdList") List<String> resIdList);

    /**
     * 通过logicId查找资源扩展属性字段
     *
     * @param tableName 表名
     * @param columns 字段列表
     * @param logicIdList 逻辑ID列表
     * @return 结果集
     */
    List<Map<String, Object>> queryResAttributeByLogicId(@Param("tableName") String tableName,
                                                         @Param("columns") List<String> columns,
                                                         @Param("logicIdList") List<Long> logicIdList);

}
