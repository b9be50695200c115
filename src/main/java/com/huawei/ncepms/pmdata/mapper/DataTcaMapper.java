package com.huawei.ncepms.pmdata.mapper;

import com.huawei.ncepms.pmdata.pojo.AlarmRecord;
import com.huawei.ncepms.pmdata.pojo.TcaThreshold;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for threshold alarms. queryTemplateId returns Long and queryInterfaceName returns
 * String, so either can be null when no row matches. The id and record collections are bound under
 * the name "list". alarmTable and svTable are passed as table names, not row values.
 */
public interface DataTcaMapper {
    /**
     * 查询tca 指标和阈值
     *
     * @param tmplId 模板id
     * @return List<TcaThreshold>  阈值
     */
    List<TcaThreshold> queryTcaConfig(long tmplId);

    /**
     * 查询模板配置的id
     *
     * @param hisDatasResId 性能资源id
     * @param hisResTypeId 资源类型id
     * @return Long
     */
    Long queryTemplateId(@Param("resId") String hisDatasResId, @Param("resTypeId") long hisResTypeId);

    /**
     * 查询阈值告警的ID
     *
     * @return 告警编码
     */
    List<Map<String, Object>> queryAlarmId();

    /**
     * 查询网元对应接口的名称
     *
     * @param resId 资源ID
     * @return 接口名称
     */
    String queryInterfaceName(int resId);

    /**
     * 根据逻辑ID查询阈值告警数据
     *
     * @return 阈值告警数据
     */
    List<Map<String, Object>> queryAlarmData(@Param("alarmTable") String alarmTable,
                                             @Param("list") Collection<Integer> logicIdLst);

    /**
     * 根据逻辑ID查询阈值告警级别
     *
     * @return 阈值告警级别数据
     */
    List<Map<String, Object>> queryAlarmLevel(@Param("alarmTable") String alarmTable,
                                              @Param("list") Collection<Integer> logicIdLst);

    /**
     * 插入阈值告警数据
     *
     * @return 插入条数
     */
    int insertAlarmData(@Param("alarmTable") String alarmTable, @Param("list") Collection<AlarmRecord> alarmRecords);

    /**
     * 更新实例表中的告警状态
     *
     * @param svTable 实例表
     * @param alarmStatus 告警状态
     * @param logicId 逻辑ID
     * @return int
     */
    int updateSvMoninst(@Param("svTable") String svTable, @Param("alarmStatus") int alarmStatus,
                        @Param("logicId") int logicId);
}
