package com.huawei.u2020.perfreportwebsite.report.dao.mapper;

import com.huawei.u2020.perfreportwebsite.model.ReportIndicator;
import com.huawei.u2020.perfreportwebsite.model.ReportResource;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * mybatis执行数据库操作
 */
public interface ReportConfigMapper {

    /**
     * 获取资源组
     *
     * @param parentId  表id
     * @return 返回资源组信息
     */
    List<ReportResource> getPmsResource(@Param("parentId") int parentId);

    /**
     * 获取资源组信息
     *
     * @param parentId  表Id
     * @return 返回资源组信息
     */
    List<ReportResource> getPmsGrpResource(@Param("parentId") int parentId);

    /**
     * 获取资源组信息
     *
     * @param indicatorGrpId 资源组ID
     * @return 返回查询信息
     */
    List<ReportIndicator> getPmsIndicatorIds(@Param("indicatorGrpId") String indicatorGrpId);

    /**
     * 获取属性值
     *
     * @param indicatorIds 中观属性Id
     * @return 返回获取指定资源组的所有资源信息
     */
    List<ReportIndicator> getPmsProperties(@Param("indicatorGrpId") String indicatorIds);

    /**
     * 获取资源Id信息
     *
     * @param resType 资源组类型
     * @return 返回资源信息
     */
    List<ReportResource> getIndicatorGrpName(@Param("groupId") String resType);

    /**
     * 获取MEU或BTS信息
     *
     * @param parentId 父资源ID
     * @return 返回查询结果
     */
    List<ReportResource> getMemberResource(@Param("parentId") int parentId);

    /**
     * 获取板卡信息
     *
     * @param parentId 父资源Id
     * @return 返回查询信息
     */
    List<ReportResource> getTdtResource(@Param("parentId") int parentId);

    /**
     * 获取BTS、MEU资源组信息
     *
     * @param pmsResTypeId 资源类型Id
     * @return 返回查询结果
     */
    List<ReportResource> getMemberGrpResource(@Param("pmsResTypeId") int pmsResTypeId);
}
