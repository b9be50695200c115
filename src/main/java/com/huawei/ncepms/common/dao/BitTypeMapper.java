package com.huawei.ncepms.common.dao;

import java.util.List;

/**
 * 支路类型查询
 *
 */
public interface BitTypeMapper {
    /**
     * 获取所有支路类型ID
     *
     * @return 支路类型ID列表
     */
    List<Integer> getBitsTypeId();
}
