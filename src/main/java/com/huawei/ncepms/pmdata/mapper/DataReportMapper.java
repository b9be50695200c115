package com.huawei.ncepms.pmdata.mapper;

import com.huawei.ncepms.pmdata.pojo.ColumnInfo;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface DataReportMapper {
    /**
     * 获取表列信息
     *
     * @param tableName 表名
     * @return List 列信息集合
     */
    List<ColumnInfo> getColumnInfo(String tableName);

    /**
     * 获取资源类型的监控指标
     *
     * @param resTypeId 资源类型ID
     * @return 监控指标ID
     */
    List<Integer> queryMonitorIndis(int resTypeId);

    /**
     * 根据指标组获取资源类型ID
     *
     * @param indiGroupId 指标组ID
     * @return 资源类型ID
     */
    long getResTypeIDByIndiGroupID(long indiGroupId);

    /**
     * 查询资源类型和指标组的对应关系
     *
     * @return [{indiGroupId, resTypeId},]
     */
    List<Map<String, Object>> queryResTypeIDIndiGrpIDMap();

    /**
     * 根据资源信息获取资源的逻辑ID
     *
     * @param resourceInfoList 资源信息集合
     * @return Integer 逻辑Id
     */
    Integer getLogicIdBasedOnResID(Map<String, Object> resourceInfoList);

    /**
     * 根据网元获取资源的逻辑ID
     *
     * @param resourceInfo 资源参数
     * @return 逻辑Id集合
     */
    List<Map<String, Object>> getLogicIdByNEs(List<Integer> resourceInfo);

    /**
     * 插入性能数据
     *
     * @return 插入条数
     */
    int insertPMData(@Param("tblName") String tblName, @Param("valColumn") Collection<String> kpiLst,
                     @Param("dataMaps") List<Map<String, Object>> dataMaps)
        throws SQLException;

    /**
     * 更新KPI表
     *
     * @return 1/0
     */
    int updateKPIData(@Param("kpiTable") String pvTableName, @Param("logicId") long logicID,
                      @Param("valStr") String kpiName);

    /**
     * 查询TCA网元，资源ID和资源名称
     *
     * @param resourceInfoList 资源信息
     * @return 网元，资源ID和资源名称
     */
    List<Map<String, Object>> getTCAResource(Map<String, Object> resourceInfoList);

    /**
     * 查询所有的网元，资源ID和资源名称
     *
     * @return 网元，资源ID和资源名称
     */
    List<Map<String, Object>> queryAllTcaRes();

    /**
     * 查询TCA网元资源名称
     *
     * @param resId 资源ID
     * @return 资源名称
     */
    List<String> queryTcaResName(String resId);

    /**
     * 同步KPI数据
     *
     * @param kpiTbl 网元KPI逻辑表
     * @param dataTbl 网元KPI物理表
     * @param propStr 需要同步的字段
     * @return 同步成功条数
     */
    int syncKpiData(@Param("kpiTbl") String kpiTbl, @Param("dataTbl") String dataTbl, @Param("propStr") String propStr,
                    @Param("logicLst") Collection<Integer> logicLst, @Param("collectTime") String monitorTime);
}
