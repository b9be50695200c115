/*
 * Declares cached lookups: logic id by resource id and type, resource type by indicator group,
 * resource names, KPI checks, and refreshes by logic id.
 */
package com.huawei.ncepms.pmdata.service;

import java.time.LocalDateTime;
import java.util.List;

public interface CacheMgrService {
    boolean isKpiIndiGrp(int indiGrpId);

    Integer queryLogicId(String resId, int resTypeId);

    String queryTcaResName(String resId);

    void refreshLogicByNe(Integer logicId);

    void refreshLogicByNes(List<Integer> logicIds);

    LocalDateTime queryResetUtc();

    List<String> getKpiIndis(int resTypeId);

    int queryResType(int indiGrpId);
}
