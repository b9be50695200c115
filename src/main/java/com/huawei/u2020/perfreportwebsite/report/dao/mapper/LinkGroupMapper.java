package com.huawei.u2020.perfreportwebsite.report.dao.mapper;

import java.util.List;
import java.util.Map;

/**
 * mybatis操作数据库类
 */
public interface LinkGroupMapper {
    /**
     * 查询资源组
     *
     * @param param 查询参数
     * @return 返回查询结果
     */
    List<Map<String, Object>> queryLinkGroup(Map<String, String> param);
}
